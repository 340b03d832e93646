/*
 * Screen with two choices: add a business, which opens Categories, or log out after a confirm
 * dialog. Logout sends request 4032 with this screen as callback, and onStringResponse sends the
 * reply to handleLogoutResponse. On success it clears the account id and notifications, resets the
 * cache while keeping the refer code, language and intro flag, opens GetStarted and closes the
 * Home instance and this screen. The launch helper starts it as the only screen of a new task.
 */
package co.valrinia.marketing.onboarding

import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.Ids
import app.network2.ApiRequest
import app.network2.StringCallback
import app.network2.JsonParams
import app.util.AppPrefs
import app.util.DialogBuilder
import app.util.DialogHelper
import app.util.ProgressHelper
import co.valrinia.marketing.R
import co.valrinia.marketing.baseApplication.BaseApplicationBM
import co.valrinia.marketing.home.Home
import co.valrinia.marketing.utils.views.TextViewPlus
import java.lang.ref.WeakReference
import org.json.JSONException
import org.json.JSONObject

class NoBusinessScreen : AppCompatActivity(), StringCallback {
    var logoutDialog: AlertDialog? = null
    var baseApplication: BaseApplicationBM? = null

    // region lifecycle
    override fun onBackPressed() {
        super.onBackPressed()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_business)
        initViews()
    }

    // endregion
    // region helper
    private fun initViews() {
        baseApplication = application as BaseApplicationBM
        val tv_add_business =
            findViewById<TextViewPlus>(Ids.tv_add_business)
        tv_add_business?.setOnClickListener {
            val intent = Intent(
                this@NoBusinessScreen,
                Categories::class.java
            )
            // Categories gets "no_business_add" under the "type_" key, which tells it where it was
            // opened from.
            intent.putExtra("type_", "no_business_add")
            startActivity(intent)
        }
        val logout =
            findViewById<TextViewPlus>(Ids.tv_logout)
        logout?.setOnClickListener {
            // The dialog is built once on the first tap and reused after that; tapping its confirm
            // button sends the logout request.
            if (logoutDialog == null) {
                val onClickListener =
                    DialogInterface.OnClickListener { dialogInterface, i ->
                        sendLogoutRequest()
                    }
                logoutDialog = DialogBuilder.buildConfirmDialog(
                    this,
                    resources.getString(R.string.alert_logout),
                    resources.getString(R.string.okay),
                    onClickListener
                )
            }
            if (logoutDialog != null) {
                // A dialog that is already up is dismissed and shown again, so repeated taps never
                // stack copies.
                if (logoutDialog!!.isShowing) logoutDialog!!.dismiss()
                logoutDialog!!.show()
            }
        }
    }

    private fun sendLogoutRequest() {
        try {
            val jsonParams = JsonParams()
            val param: JSONObject =
                jsonParams.buildParamsWithPair(
                    true,
                    false,
                    false,
                    this,
                    "null",
                    "null"
                )
            // The logout is sent with an empty BusinessID.
            param.put("BusinessID", "")
            // Request code 4032 must match the branch in onStringResponse, or the reply is
            // ignored.
            ApiRequest(
                this, 4032, param,
                this, true
            ).dispatchRequest()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    // endregion
    // region api
    override fun onStringResponse(requestCode: Int, response: String?, gzipUsed: Boolean?) {
        // The progress indicator is hidden for every response, even one that is skipped below.
        ProgressHelper.hideProgress()
        // A reply is handled only when gzipUsed is exactly false and the body is not null; a null
        // gzipUsed skips it as well.
        if (gzipUsed == false && response != null) {
            when (requestCode) {
                4032 -> handleLogoutResponse(response)
            }
        }
    }

    private fun handleLogoutResponse(response: String) {
        try {
            val json = JSONObject(response)
            // getString throws when "Error" is missing, and the catch below only prints that, so
            // the user sees nothing.
            val error = json.getString("Error")
            // Success is the literal text "null" in any case, not a JSON null; any other text is
            // shown as a message.
            if (error.equals("null", ignoreCase = true)) {
                // The refer code and language are read before resetCache and written back after
                // it, so they survive whatever the reset clears.
                val referCode = AppPrefs.getReferCodeAppliesOnce(this)
                val lang = AppPrefs.getAppLanguage(this)
                AppPrefs.setAccountId(this, "")
                val intent = Intent(this, GetStarted::class.java).putExtra("lang", lang)
                // CLEAR_TOP closes any screens above an existing GetStarted instead of stacking a
                // new one on them.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                val notification = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                notification.cancelAll()
                baseApplication?.resetCache(this)
                AppPrefs.setReferCodeAppliesOnce(this, referCode)
                AppPrefs.setIntroScreensFirstVisit(this, false)
                AppPrefs.setAppLanguage(this, lang)
                // The locale is refreshed after the language is restored, so the app keeps the
                // user's language once they are logged out.
                BaseApplicationBM.getInstance().updateLocale()
                // Home is closed through its static instance and that reference is cleared, so
                // pressing back cannot return to a logged-out home screen.
                if (Home.instance != null) {
                    Home.instance!!.finish()
                    Home.instance = null
                }
                finish()
            } else {
                DialogHelper.showMessageDialog(this, json.getString("Error"))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
    // endregion

    companion object {
        @JvmStatic
        fun launch(activityWeakReference: WeakReference<Activity?>, from: Boolean) {
            val intent = Intent(activityWeakReference.get(), NoBusinessScreen::class.java)
            intent.putExtra("from", from)
            // The flag mix clears the whole task, so this screen becomes its only entry.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // The reference is read again and the start is skipped when the activity has already
            // been collected.
            val act = activityWeakReference.get()
            if (act != null) {
                act.startActivity(intent)
            }
        }
    }
}
