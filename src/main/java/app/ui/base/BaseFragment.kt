/*
 * An abstract Dagger-injected fragment base that ties a view model to the lifecycle and offers
 * shared dialog, toast, padding and navigation helpers. The lifecycle runs in this order: onAttach
 * creates the view model, onCreateView inflates getLayoutId(), onViewCreated runs initViews then
 * initObservers, and every onResume calls refreshData. showAlert and showCancelGoBAckPopup share
 * currentDialog, so only one of their dialogs is visible at a time. handleError turns GlobalAction
 * errors into a showAlert call.
 */
package app.ui.base

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import co.valrinia.marketing.R
import app.ui.action.GlobalAction
import app.ui.common.dimens.PaddingSizes
import app.ui.extensions.ProductUtils
import dagger.android.support.DaggerFragment

abstract class BaseFragment<VM : BaseViewModel> : DaggerFragment(){

    /**
     * Holds the last dialog built by showAlert or showCancelGoBAckPopup so the next call can
     * dismiss it first; showEditDialog does not record its dialog here.
     */
    private var currentDialog: AlertDialog? = null
    abstract fun initViews()
    open fun initObservers() {}
    abstract fun createViewModel(): VM?
    abstract fun getLayoutId(): Int
    /**
     * Reassigned on each attach from createViewModel and may be null; subclasses and callers can
     * read it but not replace it.
     */
    var viewModel: VM? = null
		private set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created before onCreateView and onViewCreated, so initViews and initObservers can
        // already reach it.
        viewModel = createViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(getLayoutId(), container, false)
    }

    abstract fun refreshData()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after view creation, so refreshData must
        // tolerate repeated calls.
        refreshData()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up before observers are registered, so observer callbacks find the views
        // ready.
        initViews()
        initObservers()
    }

    fun tintBackground(v: View?) {
        // activity!! throws if the fragment is not attached, so call this only while attached.
        v?.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.layoutSecond))
    }

    fun applyPadding(v: View?, layoutStyle: Int) {

        v?.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.layoutFirst))

        // Bottom padding is always 0, and any style other than 1, 2 or 3 leaves the padding
        // unchanged. For example, if horizontal were 16, style 2 would give 8 on each side and two
        // vertical units on top.
        when (layoutStyle) {
            1 -> {
                v?.setPadding(
                    PaddingSizes.horizontal,
                    PaddingSizes.vertical.unit(),
                    PaddingSizes.horizontal,
                    0
                )
            }

            2 -> {
                v?.setPadding(
                    PaddingSizes.horizontal / 2,
                    PaddingSizes.vertical.unit() * 2,
                    PaddingSizes.horizontal / 2,
                    0
                )
            }

            3 -> {
                v?.setPadding(0, PaddingSizes.vertical.unit() * 3, 0, 0)
            }
        }

    }

    /**
     * Generates Java overloads so Java callers can leave out lable.
     */
    @JvmOverloads
    fun handleError(globalActions: GlobalAction<*>, listener: DialogInterface.OnClickListener, lable: String = getString(R.string.try_again)) {
        val secondaryListener: DialogInterface.OnClickListener
        val exceptionMessage: String

        // Only the two ExceptionResource subtypes show a dialog. A null exception message falls
        // back to default_error_msg, and every other action returns with no UI.
        when (globalActions) {
            is GlobalAction.ExceptionResource.ErrorAction -> {
                secondaryListener = SafeDismissListener
                exceptionMessage = globalActions.exception.message
                    ?: getString(R.string.default_error_msg)
            }

            is GlobalAction.ExceptionResource.BackAction -> {
                secondaryListener = object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface?, i: Int) {
                        di?.dismiss()
                        // Handle back action
                        activity?.onBackPressed()
                    }
                }
                exceptionMessage = globalActions.exception.message
                    ?: getString(R.string.default_error_msg)
            }

            else -> {
                return
            }
        }

        // secondaryListener is always set at this point, so the dialog always gets a cancel button
        // next to the retry button.
        showAlert(exceptionMessage, listener, secondaryListener, lable)
    }

    fun showToast(message: String, duartion: Int= Toast.LENGTH_SHORT) {
        Toast.makeText(activity!!, message, duartion).show();
    }

    fun openHelpTips(
        top_filtered_name: String,
        i: Intent?
    ) {

        // A null intent does nothing.
        i?.let { innerI ->
            innerI.putExtra("CLASSNAME", "HELPTIPS")
            innerI.putExtra("helpkey", top_filtered_name)
            // Assigning flags replaces any flags the intent already had.
            innerI.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(innerI)
            activity?.overridePendingTransition(R.anim.push_up_in, 0)
        }
    }
    fun showAlert(
        msg: String, listener: DialogInterface.OnClickListener,
        listener1: DialogInterface.OnClickListener? = null,
        button_lable: String,
        negativeButtonId: Int = R.string.cancel,
        isCancelable: Boolean = false,
        @StringRes titleId: Int = R.string.dialog_title
    ) {

        // An empty or invalid message, or the literal "2", is replaced by the generic error text.
        val finalMsg = if (!ProductUtils.isValid(msg) || msg.equals("2", ignoreCase = true)
        ) {
            getString(R.string.default_error_msg)
        } else {
            msg
        }

        currentDialog?.let { currentAlertDialog ->
            // If there's a previous dialog that is still showing, dismiss it
            if (currentAlertDialog.isShowing) {
                currentAlertDialog.dismiss()
            }
        }

        AlertDialog.Builder(activity)
            .setTitle(titleId)
            .setMessage(finalMsg)
            .setCancelable(isCancelable)
            .setPositiveButton(button_lable, listener)
            .apply {
                // The negative button is added only when listener1 is given, so by default the
                // dialog has only a positive button.
                listener1?.let { negativeListener ->
                    setNegativeButton(negativeButtonId, negativeListener)
                }
            }
            .create()
            .also {
                currentDialog = it
                it.show()
            }


    }

    fun showCancelGoBAckPopup(
        msg: String, listener: DialogInterface.OnClickListener,
        listenerCancel: DialogInterface.OnClickListener,
        button_lable: String,
        negativeButtonId: Int = R.string.cancel,
        @StringRes titleId: Int = R.string.dialog_title
    ) {

        val finalMsg = if (!ProductUtils.isValid(msg) || msg.equals("2", ignoreCase = true)) {
            getString(R.string.default_error_msg)
        } else {
            msg
        }

        currentDialog?.let { currentAlertDialog ->
            if (currentAlertDialog.isShowing) {
                currentAlertDialog.dismiss()
            }
        }

        // Unlike showAlert, this dialog is never cancelable and always has both buttons.
        AlertDialog.Builder(activity)
            .setTitle(titleId)
            .setMessage(finalMsg)
            .setCancelable(false)
            .setPositiveButton(button_lable, listener)
            .setNegativeButton(negativeButtonId, listenerCancel)
            .create()
            .also {
                currentDialog = it
                it.show()
            }
    }

    /**
     * Prefills the edit field with displaylable. On OK, PromptInputListener calls block(id,
     * trimmedText) only when the text changed. The dialog is not stored in currentDialog, so it
     * can stack over an alert.
     */
    fun showEditDialog(
        title_id: Int, title: String, displaylable: String,
        id: String, block: (String, String) -> Unit
    ) {

        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
        val inflater: LayoutInflater = layoutInflater
        builder.setTitle(title)
        // Inflated with no parent because the dialog attaches the view.
        val dialogLayout: View? = inflater.inflate(R.layout.dialog_with_edittext, null);
        dialogLayout?.let {
            val editText: EditText? = it.findViewById(R.id.edittext)
            editText?.let {
                it.setText(displaylable)
            }
        }
        builder.setView(dialogLayout)

        builder.setPositiveButton(
            getString(R.string.ok),
            PromptInputListener(dialogLayout, displaylable, block, id)
        )
            .setNegativeButton(getString(R.string.cancel), DismissListener)
        builder.show()
    }

    object DismissListener : DialogInterface.OnClickListener {
        /**
         * Uses a non-null DialogInterface, whereas SafeDismissListener accepts null and skips the
         * dismiss.
         */
        override fun onClick(di: DialogInterface, i: Int) {
            di.dismiss()
        }
    }

    object SafeDismissListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface?, i: Int) {
            di?.dismiss()
        }
    }

    /**
     * Reads the EditText when the button is clicked, not when the listener is built, so it gets
     * the text the user typed.
     */
    class PromptInputListener(
        val dialogLayout: View?,
        val displayLabel: String,
        val block: (String, String) -> Unit,
        val id: String
    ) : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface?, i: Int) {
            di?.dismiss()
            dialogLayout?.let {
                val editText: EditText? = it.findViewById(R.id.edittext)
                editText?.let {
                    // isValid checks the untrimmed text, but the comparison and the reported value
                    // use the trimmed text. For example, with label "Home", the input " home "
                    // reports nothing, while "House" calls block(id, "House").
                    if (ProductUtils.isValid(it.text.toString())) {
                        // Only report the input when it differs from the label shown initially
                        if (!it.text.toString().trim().equals(displayLabel, ignoreCase = true)) {
                            block(id, it.text.toString().trim())
                        }

                    }
                }
            }
        }
    }

}
