/*
 * Runs a form screen that creates or edits an invoice from a client name, phone, optional e-mail
 * and amount, taking starting values and a currency from the launching intent. onCreate builds the
 * layout through initUi (sizing first, then view lookup and listeners), fills the fields, and
 * switches to edit mode when a non-blank invoice id arrived. Both submit buttons run
 * validateFields, which copies the inputs into fields and reports the first failing field with an
 * inline error and a popup; on success sendInvoiceRequest posts the values and the reply reaches
 * handleResponse through onStringResponse. The fields validationError, errorFieldId and
 * errorPopupView are shared between validation and the focus and text listeners, which re-show or
 * clear the popup. A contacts-permission path ends in openContactPicker, whose result fills the
 * phone, e-mail and name fields in onActivityResult.
 */
package co.valrinia.marketing.invoice;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.addons.AppDetailsPage;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.helpHead.ServiceChatHead;
import co.valrinia.marketing.utils.listUI.CommonListSeletion;
import co.valrinia.marketing.utils.views.EditTextWithCustomError;

import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;
import app.ui.font.FontApplier;
import app.databinding.ProfileFormBinding2;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.callback.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class SimpleInvoice extends AppCompatActivity implements StringCallback {
    /**
     * Points at the running instance from onCreate until onDestroy resets it to null.
     */
    public static Activity currentActivity = null;
    /**
     * Comes from the "mainsize" extra and defaults to "0"; applyLayoutSizes picks the card height
     * for "0", "1" or "2", and any other value keeps the medium height computed first and takes
     * the non-"0" margins.
     */
    private String mode = "0";
    private Typeface typefaceBold = null;
    private Typeface typefaceLabel = null;
    private Typeface typefaceInput = null;
    private Typeface typefaceError = null;
    private AppUtils helper;
    /**
     * One builder is reused for every submit of this screen.
     */
    private JsonParams requestBuilder = new JsonParams();
    private BaseApplicationBM application;

    private TextView labelClientName;
    private TextView labelEmail;
    private TextView labelPhone;
    private TextView labelAmount;
    private TextView labelCurrency, itemDoneText;
    private EditTextWithCustomError clientNameInput;
    private EditTextWithCustomError emailInput;
    private EditTextWithCustomError phoneInput;
    private EditTextWithCustomError amountInput;
    private RelativeLayout doneItemButton;
    private RelativeLayout addAnotherButton;

    private View clientNameDivider;
    private View amountDivider;

    /**
     * The four values below are refreshed from the inputs, trimmed, by readInputs inside
     * validateFields, so sendInvoiceRequest always sends what passed validation.
     */
    private String clientName;
    private String email;
    private String phone;
    private String amount;
    /**
     * Starts from the "status" extra; the button handlers overwrite it with "Sa" or "Se" only in
     * create mode, so an edit sends the incoming value back unchanged.
     */
    private String saveType = "";
    /**
     * Non-empty only after a share sheet was opened for a new invoice; onResume treats that as the
     * signal to finish.
     */
    private String shareUrl = "";

    private final Pattern emailPattern = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");

    /**
     * A non-blank value switches the screen into edit mode and is sent as InvoiceID.
     */
    private String invoiceId = "";
    private String currency = "";

    /**
     * Decided once in onCreate and read by the button handlers, response handling, tracking and
     * the contact picker extra.
     */
    private boolean editMode = false;

    /**
     * Popup metrics are computed lazily on the first popup; popupPaddingLeft staying at or below
     * zero is what marks them as not yet computed.
     */
    private int popupPaddingLeft;
    private int popupPaddingRight;
    private int popupPaddingTop;
    private int popupPaddingBottom;
    private int popupOffsetX;
    /**
     * At most one popup exists at a time; it is null when none is shown.
     */
    private View errorPopupView = null;
    /**
     * Holds "1" for name, "2" for amount, "3" for e-mail or "4" for phone, telling the listeners
     * which field owns the current error.
     */
    private String errorFieldId = "";
    /**
     * Stays true from the moment an error is reported until the user edits the flagged field or
     * validation runs again.
     */
    private boolean validationError = false;
    /**
     * Filled lazily from ServiceChatHead.instance in trackScreen.
     */
    private ResultCallback analyticsTracker;

    private ProfileFormBinding2 binding;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Every later resource lookup of this activity goes through the wrapped base context.
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.lockPortraitOrientation(this);

        // The theme has to be applied before setContentView below, or the inflated layout would
        // not pick it up.
        if (AppUtils.checkLollipopOrLater())
            setTheme(R.style.dashboard_main_theme_popups);
        else
            setTheme(R.style.AppTheme_POPUPS_Pre);

        // All later binding access, including initUi, depends on this inflation having happened
        // first.
        binding = DataBindingUtil.setContentView(this, R.layout.simple_invoice_creation);
        currentActivity = this;

        Intent intent = getIntent();

        // Read before initUi because applyLayoutSizes sizes the card from it.
        if (intent.hasExtra("mainsize"))
            mode = intent.getStringExtra("mainsize");

        binding.layoutOne.setHint(getResources().getString(R.string.amount_caps_mandatory) + "*");
        binding.editThree.setHint(getResources().getString(R.string.amount_caps_mandatory) + "*");
        // Must precede the extras below, since bindViews inside it assigns clientNameInput and the
        // other inputs that setText is called on.
        initUi();

        if (intent.hasExtra("invoiceID"))
            invoiceId = intent.getStringExtra("invoiceID");

        if (intent.hasExtra("status"))
            saveType = intent.getStringExtra("status");

        // Each extra, when present, must hold a non-null string, because its value is trimmed
        // directly.
        if (intent.hasExtra("name")) {
            clientName = intent.getStringExtra("name");

            clientNameInput.setText(clientName.trim());
        }

        if (intent.hasExtra("amount")) {
            amount = intent.getStringExtra("amount");

            amountInput.setText(amount.trim());
        }

        if (intent.hasExtra("number")) {
            phone = intent.getStringExtra("number");

            phoneInput.setText(phone.trim());
        }

        if (intent.hasExtra("email")) {
            email = intent.getStringExtra("email");

            emailInput.setText(email.trim());
        }

        if (intent.hasExtra("currency")) {

            AppUtils.logMessage("currenty_trackt : " + intent.getStringExtra("currency"));

            currency = intent.getStringExtra("currency");

            // The trailing space separates the currency symbol from the amount text beside it.
            labelCurrency.setText(currency.trim() + " ");
            binding.label5.setText(currency.trim());

        }

        // Falls back to AppConstants.pendingSearchTerm when no usable currency extra arrived.
        if(!AppUtils.isNotNullOrEmpty(currency)) {
            try {
                currency = AppConstants.pendingSearchTerm;

                labelCurrency.setText(currency.trim() + " ");
                binding.label5.setText(currency.trim());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Edit mode hides the second button, so only the done button can submit, and relabels it
        // and the title for updating.
        if (invoiceId.trim().length() > 0) {

            editMode = true;
            itemDoneText.setText(getResources().getString(R.string.btn_update));
            addAnotherButton.setVisibility(View.GONE);
            binding.includedBinding.labelHome.setText(getResources().getString(R.string.edit_invoice));

        } else {

            // In create mode the currency is always taken from AppConstants.pendingSearchTerm,
            // even over an extra, and only labelCurrency is set again; label5 keeps what was set
            // above.
            currency = AppConstants.pendingSearchTerm;
            labelCurrency.setText(currency.trim() + " ");
            editMode = false;
            addAnotherButton.setVisibility(View.VISIBLE);
        }

        // Called only after editMode is settled, because it reports "E" or "C" from it.
        trackScreen();

        // Posted to the main looper so focus and the keyboard are requested 200 ms after onCreate
        // has returned, not during it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                AppUtils.requestFocusAndShowKeyboard(binding.inputTwo,SimpleInvoice.this);

            }
        }, 200);
    }


    /**
     * Launches the list screen with request code 33, the code onActivityResult matches; it passes
     * "1" in edit mode and "2" otherwise, and narrows the button margins beforehand.
     */
    private void openContactPicker() {
        AppUtils.hideKeyboard(SimpleInvoice.this);

        applyButtonMargins();

        Intent i = new Intent(SimpleInvoice.this, CommonListSeletion.class);
        i.putExtra("mainsize", (editMode) ? "1" : "2");
        i.putExtra("from", "contacts");
        startActivityForResult(i, 33);
        overridePendingTransition(R.anim.abc_slide_in_bottom, 0);


    }

    private void submitInvoice() {
        sendInvoiceRequest();
    }

    /**
     * matches() tests the whole string, so leading or trailing text fails; callers trim first.
     */
    private boolean isValidEmail(final String email) {
        Matcher matcher = emailPattern.matcher(email);
        return matcher.matches();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clearing the static reference here keeps it from pointing at a destroyed activity.
        currentActivity = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        // An empty permissions array, which arrives when the request is interrupted, is ignored.
        if (permissions.length == 0) return;

        // The codes mirror requestContactsPermission: 100 asked for write only, 101 for read only,
        // 102 for both; 102 needs two results, both granted.
        switch (requestCode) {

            case 102:

                boolean shouldShowPermissi_ = shouldShowRequestPermissionRationale(permissions[0]);

                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                    openContactPicker();

                } else {

                    // A denial with no rationale to show means the system will not prompt again,
                    // so the settings dialog is shown; otherwise the request is repeated, which
                    // keeps prompting until the user grants or blocks it.
                    if (!shouldShowPermissi_) {

                        showPermissionDialog("2");

                    } else {

                        requestContactsPermission();

                    }
                }

                break;

            case 101:

                boolean shouldShowPermissionRationale = shouldShowRequestPermissionRationale(permissions[0]);

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    openContactPicker();

                } else {

                    if (!shouldShowPermissionRationale) {

                        showPermissionDialog("2");

                    } else {

                        requestContactsPermission();

                    }
                }

                break;

            case 100:

                boolean shouldShowPermissionRationale_ = shouldShowRequestPermissionRationale(permissions[0]);

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    openContactPicker();

                } else {

                    if (!shouldShowPermissionRationale_) {

                        showPermissionDialog("2");

                    } else {

                        requestContactsPermission();

                    }
                }

                break;

        }

    }

    /**
     * The picker needs both contacts permissions; only the missing ones are requested, with a code
     * telling which. For example, read granted and write missing requests write alone with code
     * 100. With both granted the picker opens at once.
     */
    private void requestContactsPermission() {
        if (ContextCompat.checkSelfPermission(SimpleInvoice.this, Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(SimpleInvoice.this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {

            if (ContextCompat.checkSelfPermission(SimpleInvoice.this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED)

                ActivityCompat.requestPermissions(SimpleInvoice.this, new String[]{Manifest.permission.WRITE_CONTACTS}, 100);

            else if (ContextCompat.checkSelfPermission(SimpleInvoice.this, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED)

                ActivityCompat.requestPermissions(SimpleInvoice.this, new String[]{Manifest.permission.READ_CONTACTS}, 101);

            else

                ActivityCompat.requestPermissions(SimpleInvoice.this, new String[]{Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS}, 102);

            ActivityCompat.shouldShowRequestPermissionRationale(SimpleInvoice.this, Manifest.permission.WRITE_CONTACTS);

        } else {

            openContactPicker();
        }

    }

    /**
     * Returns true only when name, amount and phone are non-empty and the e-mail is empty or
     * valid. Each failed check sets validationError, so only the first failure in the order name,
     * amount, phone is reported, and the e-mail is checked only after those three pass. Every
     * error path ends in the final return false.
     */
    private boolean validateFields() {

        readInputs();

        // Clearing the old popup and flags first is what lets the guards below report just the
        // first new failure.
        removeErrorPopup();
        validationError = false;
        errorFieldId = "";

        binding.inputTwo.setError(null);
        binding.inputOne.setError(null);
        binding.inputFour.setError(null);
        binding.inputThree.setError(null);

        // The values are already trimmed by readInputs, so the trim checks and the empty-string
        // checks agree; phone is tested through AppUtils.isNotNullOrEmpty.
        if (clientName.trim().length() > 0 && !clientName.equalsIgnoreCase("") && amount.trim().length() > 0 && !amount.equalsIgnoreCase("") && AppUtils.isNotNullOrEmpty(phone)) {

            // On passing the required fields, dividers return to the green colour at half alpha
            // before the e-mail check.
            clientNameDivider.setBackgroundColor(getResources().getColor(R.color.divider_dark_green));
            amountDivider.setBackgroundColor(getResources().getColor(R.color.divider_dark_green));

            binding.divider4.setBackgroundColor(getResources().getColor(R.color.divider_dark_green));

            binding.divider4.setAlpha(0.5f);
            clientNameDivider.setAlpha(0.5f);
            amountDivider.setAlpha(0.5f);

            // The e-mail is optional, but must be valid when given
            if (emailInput.getText().toString().trim().length() <= 0 || isValidEmail(emailInput.getText().toString().trim())) {
                return true;
            }

            if (!validationError) {

                Drawable errorDrawable = getResources().getDrawable(R.drawable.ic_error);
                // The icon is drawn at half its intrinsic size; a 48 by 48 drawable gets bounds of
                // 24 by 24.
                errorDrawable.setBounds(0, 0, errorDrawable.getIntrinsicWidth() / 2, errorDrawable.getIntrinsicHeight() / 2);

                // Scrolling comes before setting the error so the flagged field is on screen when
                // the popup is attached under it.
                scrollToView(binding.scrollView, binding.layoutThree);

                binding.inputThree.setError(getResources().getString(R.string.enter_valid_email_id_validation), errorDrawable);
                validationError = true;

                showErrorPopup(binding.layoutThree, getResources().getString(R.string.enter_valid_email_id_validation), "3");

            }

        } else {

            // The name error has priority over amount and phone because it is checked first.
            if (clientName.trim().length() <= 0 && !validationError) {

                Drawable errorDrawable = getResources().getDrawable(R.drawable.ic_error);
                errorDrawable.setBounds(0, 0, errorDrawable.getIntrinsicWidth() / 2, errorDrawable.getIntrinsicHeight() / 2);

                scrollToView(binding.scrollView, binding.layoutTwo);

                binding.inputTwo.setError(getString(R.string.client_name_error), errorDrawable);
                validationError = true;

                showErrorPopup(binding.layoutTwo, getString(R.string.client_name_error), "1");

            }

            // Reached only when the name passed, since validationError blocks it otherwise.
            if (amount.trim().length() <= 0 && !validationError) {

                Drawable errorDrawable = getResources().getDrawable(R.drawable.ic_error);
                errorDrawable.setBounds(0, 0, errorDrawable.getIntrinsicWidth() / 2, errorDrawable.getIntrinsicHeight() / 2);

                scrollToView(binding.scrollView, binding.layoutOne);

                binding.inputOne.setError(getString(R.string.amount_error), errorDrawable);
                validationError = true;

                showErrorPopup(binding.layoutOne, getString(R.string.amount_error), "2");

            }

            // Reached only when name and amount both passed.
            if (phone.trim().length() <= 0 && !validationError) {

                Drawable errorDrawable = getResources().getDrawable(R.drawable.ic_error);
                errorDrawable.setBounds(0, 0, errorDrawable.getIntrinsicWidth() / 2, errorDrawable.getIntrinsicHeight() / 2);

                scrollToView(binding.scrollView, binding.layoutFour);

                binding.inputFour.setError(getString(R.string.invalid_mobile_no), errorDrawable);
                validationError = true;

                showErrorPopup(binding.layoutFour, getString(R.string.invalid_mobile_no), "4");

            }

        }

        return false;
    }

    /**
     * A success reply carries "Error" as the literal string "null"; any other text is shown in a
     * dialog. A "RetString" of "1" counts as saved, any other value shows a generic toast and
     * keeps the screen open, and a missing RetString does nothing. A missing "Error" key throws
     * JSONException, which is only printed.
     */
    private void handleResponse(String result) {

        JSONObject responseJson;

        try {
            responseJson = new JSONObject(result);


            if (responseJson.getString("Error").equalsIgnoreCase("null")) {

                if (responseJson.has("RetString")) {

                    if (!responseJson.optString("RetString").equalsIgnoreCase("1")) {
                        Toast.makeText(application, getResources().getString(R.string.error_msg_default), Toast.LENGTH_SHORT).show();

                    } else {

                        // A new invoice saved through the second button opens a text share of
                        // "ShareURL" and returns without finishing; onResume finishes once the
                        // user comes back. Every other saved case toasts, sets RESULT_OK and
                        // finishes.
                        if (saveType.equalsIgnoreCase("Se")) {

                            if (!editMode) {

                                shareUrl = responseJson.optString("ShareURL");

                                Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                sendIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
                                sendIntent.setType("text/plain");
                                startActivity(sendIntent);

                                return;

                            } else {

                                Toast.makeText(application, getResources().getString(R.string.toast_msg_invoice_updated), Toast.LENGTH_SHORT).show();
                                setResult(RESULT_OK);
                            }


                        } else {

                            if (editMode)

                                Toast.makeText(application, getResources().getString(R.string.toast_msg_invoice_updated), Toast.LENGTH_SHORT).show();

                            else

                                Toast.makeText(application, getResources().getString(R.string.toast_msg_invoice_created), Toast.LENGTH_SHORT).show();

                            setResult(RESULT_OK);

                        }

                        finish();

                    }

                }

            } else {

                DialogHelper.showMessageDialog(SimpleInvoice.this, responseJson.getString("Error"));
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Narrows panel6's side margins to half the app side margin; with sideMargin 40 each side
     * becomes 20.
     */
    private void applyButtonMargins() {

        LinearLayout.LayoutParams buttonLayout = (LinearLayout.LayoutParams) binding.panel6.getLayoutParams();
        int padding = BaseApplicationBM.sideMargin;
        buttonLayout.setMargins(padding / 2, 0, padding / 2, 0);
        binding.panel6.setLayoutParams(buttonLayout);

    }

    /**
     * Adds the view's left and top, then each ancestor's, climbing until the parent is scrollView,
     * giving the offset inside the scroll content. Example: a view at top 30 in a container at top
     * 200 directly under the scroll view yields y = 230. The view must lie inside scrollView, or
     * the climb leaves the view tree and the cast or equals call fails.
     */
    private void accumulateOffset(ViewGroup scrollView, ViewParent parent, View view, Point screenPos){

        ViewGroup parentLayout = (ViewGroup)parent;

        screenPos.x = screenPos.x + view.getLeft();
        screenPos.y = screenPos.y + view.getTop();

        if(parentLayout.equals(scrollView)){

            return;

        }else{

            accumulateOffset(scrollView, parentLayout.getParent(),parentLayout,screenPos);

        }

    }

    /**
     * Every value is trimmed, so whitespace-only input counts as empty in validateFields.
     */
    private void readInputs() {

        clientName = clientNameInput.getText().toString().trim();
        phone = phoneInput.getText().toString().trim();
        email = emailInput.getText().toString().trim();
        amount = amountInput.getText().toString().trim();

    }


    /**
     * Runs after applyLayoutSizes from initUi; besides the lookups it wires both submit buttons
     * and the error-clearing listeners.
     */
    private void bindViews() {
        helper  = new AppUtils();
        application = (BaseApplicationBM) getApplication();

        binding.includedBinding.labelHome.setText(R.string.create_invoice);
        binding.layoutTwo.setHint(getResources().getString(R.string.client_name)+"*");
        binding.editTwo.setHint(getResources().getString(R.string.client_name)+"*");

        labelClientName = (TextView) findViewById(R.id.tv_client_name);                            // populate variables with their
        labelEmail = (TextView) findViewById(R.id.tv_email);                                // respective views
        labelPhone = (TextView) findViewById(R.id.tv_phone);
        labelAmount = (TextView) findViewById(R.id.tv_amount);
        labelCurrency = (TextView) findViewById(R.id.tv_currency);
        itemDoneText = (TextView) findViewById(R.id.txt_item_done);
        amountDivider = (View) findViewById(R.id.view_amount);
        clientNameDivider = (View) findViewById(R.id.view_client_name);
        phoneInput = (EditTextWithCustomError) findViewById(R.id.edt_phone);
        emailInput = (EditTextWithCustomError) findViewById(R.id.edt_email);
        amountInput = (EditTextWithCustomError) findViewById(R.id.edt_amount);
        clientNameInput = (EditTextWithCustomError) findViewById(R.id.edt_client_name);
        doneItemButton = (RelativeLayout) findViewById(R.id.done_item);
        addAnotherButton = (RelativeLayout) findViewById(R.id.add_another_item);

        // Replaces the identical back listener already set in initUi; both call onBackPressed.
        binding.includedBinding.tabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The done button marks a new invoice "Sa"; in edit mode saveType keeps its incoming
        // value.
        doneItemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateFields())
                {

                    if (!editMode)

                        saveType = "Sa";

                    submitInvoice();

                }
            }
        });

        // Marks a new invoice "Se", which makes handleResponse share the returned link instead of
        // finishing.
        addAnotherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (validateFields())
                {
                    if (!editMode)

                        saveType = "Se";

                    submitInvoice();
                }
            }
        });
        // Has to come after the lookups above, because it sets typefaces on those fields.
        setTypefaces();
        // On gaining focus, the field re-shows its popup if it holds the current error, otherwise
        // any other field's popup is removed; losing focus always removes the popup.
        binding.inputTwo.focusListener =  new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    AppUtils.requestFocusAndShowKeyboard(binding.layoutTwo,SimpleInvoice.this);
                    if (validationError && errorFieldId.equalsIgnoreCase("1")) {

                        showErrorPopup(binding.layoutTwo, getString(R.string.client_name_error), "1");

                    }else if(errorPopupView != null){
                        removeErrorPopup();
                    }
                } else {
                    if(errorPopupView != null){
                        removeErrorPopup();
                    }
                }
            }
        };
        binding.inputOne.focusListener =  new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    AppUtils.requestFocusAndShowKeyboard(binding.layoutOne,SimpleInvoice.this);
                    if (validationError && errorFieldId.equalsIgnoreCase("2")) {
                        showErrorPopup(binding.layoutOne, getString(R.string.amount_error), "2");

                    }else if(errorPopupView != null){
                        removeErrorPopup();
                    }
                } else {
                    if(errorPopupView != null){
                        removeErrorPopup();
                    }
                }
            }
        };
        // Unlike the name and amount listeners, this one does not request the keyboard itself.
        binding.inputThree.focusListener =  new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    if (validationError && errorFieldId.equalsIgnoreCase("3")) {
                        showErrorPopup(binding.layoutOne, getResources().getString(R.string.enter_valid_email_id_validation), "3");
                    }else if(errorPopupView != null){
                        removeErrorPopup();
                    }
                } else {
                    if(errorPopupView != null){
                        removeErrorPopup();
                    }
                }
            }
        };
        // Typing into the field that holds the error clears the flag, the popup and the inline
        // error; errorFieldId keeps its value until the next validation or popup.
        binding.inputTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (errorFieldId.equalsIgnoreCase("1")) {

                    validationError = false;

                    if (errorPopupView != null)

                        removeErrorPopup();

                    binding.inputTwo.setError(null);

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.inputOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (errorFieldId.equalsIgnoreCase("2")) {

                    validationError = false;

                    if (errorPopupView != null)

                        removeErrorPopup();

                    binding.inputOne.setError(null);

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.inputThree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (errorFieldId.equalsIgnoreCase("3")) {

                    validationError = false;

                    if (errorPopupView != null)

                        removeErrorPopup();

                    binding.inputThree.setError(null);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Labels use the medium weight and inputs the light weight; the bold and error typefaces are
     * only stored in fields.
     */
    private void setTypefaces() {
        typefaceBold = AppPrefs.getRobotoBoldTypeface(this);
        typefaceError = AppPrefs.getRobotoRegularTypeface(this);
        typefaceInput = AppPrefs.getRobotoLightTypeface(this);
        typefaceLabel = AppPrefs.getRobotoMediumTypeface(this);

        labelClientName.setTypeface(typefaceLabel);
        labelPhone.setTypeface(typefaceLabel);                                // set typefaces for the views
        labelEmail.setTypeface(typefaceLabel);
        labelAmount.setTypeface(typefaceLabel);
        clientNameInput.setTypeface(typefaceInput);
        phoneInput.setTypeface(typefaceInput);
        emailInput.setTypeface(typefaceInput);
        amountInput.setTypeface(typefaceInput);
    }

    /**
     * Picks the card height from screen height by mode, with separate thumbnail scales before
     * Lollipop, then sizes the back button and icon from screen width. The icon side is the back
     * button side plus a third of it in integer arithmetic, so 48 becomes 64.
     */
    private void applyLayoutSizes() {
        double h = AppUtils.percentOf(AppConstants.cardScaleMedium, AppUtils.getScreenHeight(this));
        int queryCardHeight = (int) h;        // calculate the heights
        if (mode.equalsIgnoreCase("0")) {
            h = AppUtils.percentOf(AppConstants.cardScaleLarge, AppUtils.getScreenHeight(this));
            queryCardHeight = (int) h;
            if (!AppUtils.checkLollipopOrLater()) {
                h = AppUtils.percentOf(AppConstants.thumbnailScaleLarge, AppUtils.getScreenHeight(this));
                queryCardHeight = (int) h;
            }
        } else if (mode.equalsIgnoreCase("1")) {
            h = AppUtils.percentOf(AppConstants.cardScaleMedium, AppUtils.getScreenHeight(this));
            queryCardHeight = (int) h;
            if (!AppUtils.checkLollipopOrLater()) {
                h = AppUtils.percentOf(AppConstants.thumbnailScaleMedium, AppUtils.getScreenHeight(this));
                queryCardHeight = (int) h;
            }
        } else if (mode.equalsIgnoreCase("2")) {
            h = AppUtils.percentOf(AppConstants.cardScaleSmall, AppUtils.getScreenHeight(this));
            queryCardHeight = (int) h;
            if (!AppUtils.checkLollipopOrLater()) {
                h = AppUtils.percentOf(AppConstants.thumbnailScaleSmall, AppUtils.getScreenHeight(this));
                queryCardHeight = (int) h;
            }
        }

        // Both labels get the same 11.7 dp top and bottom padding.
        binding.label15.setPadding(0, AppUtils.dpToPixels(11.7f,this),0,AppUtils.dpToPixels(11.7f,this));
        binding.label13.setPadding(0, AppUtils.dpToPixels(11.7f,this),0,AppUtils.dpToPixels(11.7f,this));

        LinearLayout.LayoutParams subQueryCardLayoutParams = (LinearLayout.LayoutParams) binding.panel6.getLayoutParams();
        subQueryCardLayoutParams.height = queryCardHeight;

        // Mode "0" dims panel3 and keeps full side margins; other modes make it transparent with
        // no margins.
        if (mode.equalsIgnoreCase("0")) {

            binding.panel3.setBackgroundColor(getResources().getColor(R.color.black));
            binding.panel3.setAlpha(0.6f);

            int padding = BaseApplicationBM.sideMargin;
            subQueryCardLayoutParams.setMargins(padding, 0, padding, 0);
        } else {

            binding.panel3.setBackgroundColor(getResources().getColor(R.color.transparent));

            binding.panel3.setAlpha(1f);

            subQueryCardLayoutParams.setMargins(0, 0, 0, 0);
        }

        binding.panel6.setLayoutParams(subQueryCardLayoutParams);

        // The sliding panel's collapsed height equals the card height chosen above.
        binding.slidingPanel.setPanelHeight(queryCardHeight);

        double backButtonHeight = AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(this));
        int backButtonDimen = (int) backButtonHeight;

        double topMarginForButtons = AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this));
        int topMargin = (int) topMarginForButtons;

        double marginStart = AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));
        int marginOfStart = (int) marginStart;

        RelativeLayout.LayoutParams backButtonLayoutParams = (RelativeLayout.LayoutParams) binding.includedBinding.navHome.getLayoutParams();
        backButtonLayoutParams.height = backButtonDimen;
        backButtonLayoutParams.width = backButtonDimen;
        backButtonLayoutParams.setMargins(marginOfStart, topMargin, marginOfStart / 2, topMargin);
        binding.includedBinding.navHome.setLayoutParams(backButtonLayoutParams);

        RelativeLayout.LayoutParams mainImageLayoutParams = (RelativeLayout.LayoutParams) binding.icon.getLayoutParams();
        backButtonDimen = backButtonDimen + (backButtonDimen / 3);
        mainImageLayoutParams.width = backButtonDimen;
        mainImageLayoutParams.height = backButtonDimen;
        // The icon's top margin is one and a half times the back button's; a topMargin of 50 gives
        // 75.
        mainImageLayoutParams.setMargins(marginOfStart / 2, topMargin + (topMargin / 2), marginOfStart, topMargin);
        binding.icon.setLayoutParams(mainImageLayoutParams);

        if (AppUtils.isTabletLayout(this)) {

            binding.includedBinding.labelHome.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23f);

        }

        // Runs last, so panel3 always ends black at 0.4 alpha, whatever the mode branch set.
        binding.panel3.setBackgroundColor(getResources().getColor(R.color.black));
        binding.panel3.setAlpha(0.4f);

    }

    /**
     * Handles only the picker's request 33 with RESULT_OK. The result must carry the "key" list,
     * whose first entry fills the field validated as phone; "email" and "Result" fill the e-mail
     * and name fields when present.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 33 && resultCode == RESULT_OK) {

            ArrayList<String> numbers = data.getStringArrayListExtra("key");

            if (numbers.size() > 0)

                binding.inputFour.setText(numbers.get(0));

            if (data.hasExtra("email"))

                binding.inputThree.setText(data.getStringExtra("email"));

            if (data.hasExtra("Result"))

                binding.inputTwo.setText(data.getStringExtra("Result"));

        }
    }

    /**
     * Sets AppDetailsPage.reloadOnResume, collapses the panel, and after 500 ms on a background
     * thread finishes on the UI thread with result 0. Each press starts its own thread.
     */
    @Override
    public void onBackPressed() {

        // The static flag is set before the delayed finish.
        AppDetailsPage.reloadOnResume = true;

        binding.panel3.setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.slidingPanel.setCoveredFadeColor(getResources().getColor(R.color.transparent));
        // Collapsing the panel to zero height starts the close; the delayed finish follows.
        binding.slidingPanel.setPanelHeight(0);

        Thread backTimer = new Thread() {
            public void run() {
                try {
                    // wait() needs the monitor of the object it is called on, which this
                    // synchronized block on the thread itself supplies; without it the call would
                    // throw IllegalMonitorStateException.
                    synchronized (this) {
                        wait(500);
                        // finish and the view change must run on the main thread, so they are
                        // handed back through runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                binding.slidingPanel.setCoveredFadeColor(getResources().getColor(R.color.transparent));
                                SimpleInvoice.this.setResult(0);
                                SimpleInvoice.this.finish();
                            }
                        });

                    }
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
        };

        backTimer.start();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Back from the share sheet after a new invoice was shared
        if (shareUrl.trim().length() > 0) {
            Toast.makeText(application, getResources().getString(R.string.toast_msg_invoice_created), Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK);
            finish();

        }

    }

    /**
     * "1" shows ALLOW and re-requests the permissions; any other mode shows SETTINGS, opens this
     * app's details page and closes the screen. Every call shown passes "2". The dialog cannot be
     * cancelled, so the user must pick a button, and CANCEL also closes the screen.
     */
    private void showPermissionDialog(String permissionMode) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(SimpleInvoice.this);

        dialogBuilder.setTitle(getResources().getString(R.string.app_name));
        dialogBuilder.setCancelable(false);

        dialogBuilder.setMessage(getResources().getString(R.string.contacts_permission));

        dialogBuilder.setPositiveButton(permissionMode.equalsIgnoreCase("1") ? "ALLOW" : "SETTINGS",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        if (permissionMode.equalsIgnoreCase("1")) {

                            requestContactsPermission();

                        } else {

                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // These flags keep the settings page out of the back stack and out of
                            // the recents list.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                            onBackPressed();
                        }
                    }
                });

        dialogBuilder.setNegativeButton("CANCEL",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        onBackPressed();

                    }
                });

        dialogBuilder.show();

    }

    private void showErrorPopup(View parent, String errorText, String fieldId) {

        // Exceptions are swallowed so a failed popup never interrupts validation; errorFieldId is
        // recorded first, so the listeners still know the errored field if the later steps fail.
        try {

            errorFieldId = fieldId;

            if (popupPaddingLeft <= 0) {

                popupPaddingRight = AppUtils.intDpToPixels(35, this);
                popupPaddingTop = AppUtils.intDpToPixels(26, this);
                popupPaddingBottom = AppUtils.intDpToPixels(38, this);
                double xOffsetNormal = AppUtils.percentOf(67.97f, AppUtils.getScreenWidth(this));
                popupOffsetX = (int) xOffsetNormal;
                popupPaddingLeft = AppUtils.intDpToPixels(40, this);

            }

            // Removing the previous popup first keeps at most one attached.
            removeErrorPopup();
            LayoutInflater inflater = LayoutInflater.from(this);
            errorPopupView = inflater.inflate(R.layout.error_popup, null);

            TextView tvEmailInfo = (TextView) errorPopupView.findViewById(R.id.tv_txt);
            tvEmailInfo.setText(errorText);
            FontApplier.setTextViewFont(tvEmailInfo, "RobotoRegular");
            tvEmailInfo.setPadding(popupPaddingLeft, popupPaddingTop, popupPaddingRight, popupPaddingBottom);
            tvEmailInfo.setTypeface(AppPrefs.getRobotoRegularTypeface(this));
            ViewCompat.setElevation(errorPopupView, 1.684377E07F);

            RelativeLayout.LayoutParams lMargin = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            // Each popup is anchored to the right edge of panel12 and placed below the row of the
            // field given by fieldId.
            lMargin.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            if (fieldId.equalsIgnoreCase("1")) {

                double tick = AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(this));
                int tickDimen = (int) tick;

                double tripleMarginD = AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));
                int tripleMarginI = (int) tripleMarginD;

                // Right inset is margin plus back-button size plus half the margin; a margin of 60
                // and a size of 48 give 138.
                int marginPlusTick = (tripleMarginI + tickDimen + tripleMarginI / 2);

                lMargin.addRule(RelativeLayout.BELOW, R.id.rl_client_name);
                lMargin.setMargins(0, 0, marginPlusTick, 0);

            } else if (fieldId.equalsIgnoreCase("2")) {

                lMargin.addRule(RelativeLayout.BELOW, R.id.rl_amount_new);
            } else if (fieldId.equalsIgnoreCase("3")) {

                lMargin.addRule(RelativeLayout.BELOW, R.id.input_layout_edt_email);
            } else if (fieldId.equalsIgnoreCase("4")) {

                lMargin.addRule(RelativeLayout.BELOW, R.id.input_layout_edt_phone);
            }

            // bringToFront and the layout request make the popup draw above the form rows it
            // overlaps.
            binding.panel12.addView(errorPopupView, lMargin);
            errorPopupView.bringToFront();
            errorPopupView.invalidate();
            binding.panel12.requestLayout();

        } catch (Exception ignored) {


        }

    }

    /**
     * The popup is removed from panel7 and from panel12 in separate try blocks, so a failure on
     * one still lets the other run, and the reference is always cleared afterwards.
     */
    private void removeErrorPopup() {

        if (errorPopupView != null) {

            try {

                binding.panel7.removeView(errorPopupView);
                binding.panel7.requestLayout();

            } catch (Exception e) {

                e.printStackTrace();

            }

            try {

                binding.panel12.removeView(errorPopupView);
                binding.panel12.requestLayout();

            } catch (Exception e) {

                e.printStackTrace();

            }

            errorPopupView = null;

        }

    }

    /**
     * The progress indicator is hidden on every reply; only request types 4054 and 4055, the
     * create and update calls from sendInvoiceRequest, are parsed, and failed or empty replies
     * show nothing further.
     */
    @Override
    public void onStringResponse(int requestType, String result, Boolean error) throws Exception {
        ProgressHelper.hideProgress();

        if (!error && result != null && result.length() > 0) {
            switch (requestType) {

                case 4054:
                case 4055:
                    handleResponse(result);
                    break;

            }
        }
    }

    /**
     * Scrolls only vertically, to the view's top offset inside the scroll content as summed by
     * accumulateOffset.
     */
    public void scrollToView(final NestedScrollView scrollView, final View view) {
        Point pos = new Point();
        accumulateOffset(scrollView, view.getParent(), view, pos);
        scrollView.smoothScrollTo(0, pos.y);
    }

    /**
     * panel8 starts the contacts flow: from Marshmallow on through the runtime permission check,
     * before it straight to the picker. Layout sizing runs before bindViews, which then looks up
     * the views.
     */
    private void initUi() {

        binding.includedBinding.tabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();

            }
        });

        binding.icon.setImageResource(R.mipmap.ic_contacts);
        binding.panel8.setVisibility(View.VISIBLE);

        binding.panel8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)

                    requestContactsPermission();

                else {

                    openContactPicker();
                }
            }
        });

        applyLayoutSizes();

        bindViews();
    }

    /**
     * Caches ServiceChatHead.instance on first use and reports the screen name with "E" for edit
     * or "C" for create; any exception is only printed.
     */
    private void trackScreen() {
        try {


            if (ServiceChatHead.instance != null && analyticsTracker == null) {

                analyticsTracker = ServiceChatHead.instance;

            }

            if (analyticsTracker != null) {

                analyticsTracker.onResult("SimpleInvoice", (editMode) ? "E" : "C");

            }

        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    /**
     * Sends the values already trimmed by readInputs, with the phone passed through
     * AppUtils.removeSpecialChars. InvoiceID is added only in edit mode, which also selects
     * request type 4055 instead of 4054; onStringResponse routes both types to handleResponse.
     */
    private void sendInvoiceRequest() {
        HashMap<String, String> mapOfData = new HashMap<>();
        mapOfData.put("ClientName", clientName);
        mapOfData.put("EmailID", email);
        mapOfData.put("PhoneNo", AppUtils.removeSpecialChars(phone));
        mapOfData.put("Amount", amount);
        mapOfData.put("SaveType", saveType);

        if (editMode) mapOfData.put("InvoiceID", invoiceId);

        if (editMode) {
            new ApiRequest(this, 4055, requestBuilder.buildParamsFromMap(true, true, false, this, mapOfData), this, true).dispatchRequest();
        } else {

            new ApiRequest(this, 4054, requestBuilder.buildParamsFromMap(true, true, false, this, mapOfData), this, true).dispatchRequest();
        }
    }
}
