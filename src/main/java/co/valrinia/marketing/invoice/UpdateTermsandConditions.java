/*
 * Edits one block of text, either store terms, invoice payment terms or invoice notes, chosen by
 * the "FROM" extra held in source. onCreate reads "FROM", "mainsize" and, for the invoice sources,
 * "TEXT". initViews then sizes the layout, sets the title, maximum length and character counter,
 * and either fetches the current store terms with request 3043 or fills the field from the passed
 * text. Pressing update with non-blank text sends request 4093 for store terms or 4094 otherwise.
 * onStringResponse stores each reply in fetchResponse or saveResponse before calling the method
 * that parses it. A save that returns "RetString" "1" copies invoice text into InvoiceSettings,
 * returns RESULT_OK and closes.
 */
package co.valrinia.marketing.invoice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.addons.AppDetailsPage;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.helpHead.ServiceChatHead;

import app.callback.ResultCallback;
import app.databinding.FormBinding5;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateTermsandConditions extends AppCompatActivity implements View.OnClickListener, StringCallback {

	/**
	 * Filled lazily in trackScreen from ServiceChatHead.instance when that instance exists.
	 */
	public ResultCallback analytics;
	public FormBinding5 binding;
	public AppUtils utils;

	public Typeface regularTypeface = null;
	public Typeface labelTypeface = null;
	public Typeface boldTypeface = null;
	public Typeface inputTypeface = null;
    public JsonParams requestHelper = new JsonParams();

    /**
     * Raw server replies; onStringResponse sets each one just before the matching parser reads it.
     */
    public String saveResponse = null;
    public String fetchResponse = null;
    /**
     * Comes from the "TEXT" extra for invoice sources, or from the fetched "RetString" for store
     * terms.
     */
    public String existingTerms = null;
    public boolean edited = false;
    public EditText termsEditText;
    public TextView termsLabel;
    public TextView charCountText = null;
    public RelativeLayout updateLayout;
    public TextView updateButtonText;
    public View errorView;
    public BaseApplicationBM application;
    /**
     * Holds the literal text "null" by default. With that value initViews and trackScreen take
     * their notes branches, and sendSaveRequest puts only AccountID before sending request 4094.
     */
    public String source = "null";
    /**
     * "0", "1" or "2" select the panel height in initViews; the caller passes it as the "mainsize"
     * extra.
     */
    public String mainSize = "0";

    /**
     * The reply arrives in onStringResponse under code 3043 and is routed to populateTerms.
     */
    public final void requestTerms() {
        JSONObject params = requestHelper.buildParamsWithPair(true, true, false, this, "null", "null");
        new ApiRequest(this, 3043, params, this, true).dispatchRequest();
    }

    /**
     * Success is signalled by an "Error" value equal to the text "null"; then "RetString" holds
     * the terms and the cursor is placed after the last character. A missing key throws
     * JSONException, which is printed and leaves the field unchanged.
     */
    public final void populateTerms() {
        try {
            JSONObject object = new JSONObject(fetchResponse);
            String error = object.getString("Error");
            if(error.equalsIgnoreCase("null"))  {
                existingTerms = object.getString("RetString");
                termsEditText.setText(existingTerms);
                termsEditText.setSelection(existingTerms.length());
            }
            else {
                DialogHelper.showMessageDialog(this, error);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public final void loadTerms() {
        requestTerms();
    }

    /**
     * Static accessors let the anonymous listeners in initViews reach the outer instance's fields.
     */
    public static String getSource(UpdateTermsandConditions ctx) {
        return ctx.source;
    }

    public static EditText getTermsEditText(UpdateTermsandConditions ctx) {
        return ctx.termsEditText;
    }
    public static TextView getCharCountText(UpdateTermsandConditions ctx) {
        return ctx.charCountText;
    }

    public final void initViews() {
        utils = new AppUtils();
        application = (BaseApplicationBM) getApplication();

        // "1" and any unrecognised value both keep the iconScaleLarge height; "0" uses
        // bannerScaleSmall and "2" uses iconScaleMedium.
        int mainHeight = (int) AppUtils.percentOf(AppConstants.iconScaleLarge , AppUtils.getScreenHeight(this));
        if (mainSize.equalsIgnoreCase("0")) {
            mainHeight = (int) AppUtils.percentOf(AppConstants.bannerScaleSmall , AppUtils.getScreenHeight(this));
        } else if (mainSize.equalsIgnoreCase("1")) {
            mainHeight = (int) AppUtils.percentOf(AppConstants.iconScaleLarge , AppUtils.getScreenHeight(this));
        } else if (mainSize.equalsIgnoreCase("2")) {
            mainHeight = (int) AppUtils.percentOf(AppConstants.iconScaleMedium , AppUtils.getScreenHeight(this));
        }
        int defaultMargin = 0;
        RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) binding.topLayout.getLayoutParams();
        layoutparams.height = mainHeight;
        // Only mainSize "0" gets side margins; every size gets a top margin from getCenteredMargin
        // of the chosen height.
        if (mainSize.equalsIgnoreCase("0")) {
            defaultMargin = BaseApplicationBM.sideMargin;
            layoutparams.setMargins(defaultMargin, AppUtils.getCenteredMargin(mainHeight), defaultMargin, 0);
        } else {
            layoutparams.setMargins(0, AppUtils.getCenteredMargin(mainHeight), 0, 0);
        }
        binding.topLayout.setLayoutParams(layoutparams);

        int topBarIconDimension = (int) AppUtils.percentOf(4.50f, AppUtils.getScreenWidth(this));
        int topBarIconMarginTop = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this));
        int topBarIconMarginLeft = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.includedBar.navHome.getLayoutParams();
        params.height = topBarIconDimension;
        params.width = topBarIconDimension;
        params.setMargins(topBarIconMarginLeft, topBarIconMarginTop, (topBarIconMarginLeft/2), topBarIconMarginTop);
        binding.includedBar.navHome.setLayoutParams(params);



        LinearLayout.LayoutParams firstLayoutparams = (LinearLayout.LayoutParams) binding.firstLayout.getLayoutParams();
        // The top-bar left margin is reused as the horizontal inset of the form, and the divider
        // also gets it as bottom margin, so spacing stays proportional to screen width.
        firstLayoutparams.setMargins(topBarIconMarginLeft, 0, topBarIconMarginLeft, 0);
        binding.firstLayout.setLayoutParams(firstLayoutparams);

        LinearLayout.LayoutParams dividerLayoutparams = (LinearLayout.LayoutParams) binding.divider.getLayoutParams();
        dividerLayoutparams.setMargins(topBarIconMarginLeft, 0, topBarIconMarginLeft, topBarIconMarginLeft);
        binding.divider.setLayoutParams(dividerLayoutparams);

        binding.labelText.setPadding(topBarIconMarginLeft, 0, (topBarIconMarginLeft/2), 0);
        binding.nameInput.setPadding(topBarIconMarginLeft, (topBarIconMarginLeft/2), topBarIconMarginLeft, (topBarIconMarginLeft/2));
        binding.hintText.setPadding(0, 0, topBarIconMarginLeft, 0);

        termsEditText = (EditText) findViewById(R.id.edt_Business_terms_ecommerce);
        termsLabel = (TextView) findViewById(R.id.txt_Business_terms_ecommerce);

        binding.includedBar.tabHome.setOnClickListener(this);
        // source is already set by onCreate at this point, so the tracked code matches the screen
        // shown.
        trackScreen();
        // Store terms and invoice terms share the ecomerce_terms length resource; notes and any
        // other source use invoice_notes.
        if (source.equalsIgnoreCase("ECOMERCE")) {
            binding.includedBar.labelProfile.setText(getResources().getString(R.string.set_terms_condition));
            termsLabel.setText(getResources().getString(R.string.set_terms_condition));
            setMaxLength(getResources().getInteger(R.integer.ecomerce_terms));
        }  else if(source.equalsIgnoreCase("INVOICETERMS")) {
            binding.includedBar.labelProfile.setText(getResources().getString(R.string.payment_terms));
            termsLabel.setText(getResources().getString(R.string.set_terms_condition));
            setMaxLength(getResources().getInteger(R.integer.ecomerce_terms));
        }
        else {
            binding.includedBar.labelProfile.setText(getResources().getString(R.string.notes));
            termsLabel.setText(getResources().getString(R.string.notes));
            setMaxLength(getResources().getInteger(R.integer.invoice_notes));
        }

        updateLayout = (RelativeLayout) findViewById(R.id.lay_update);
        errorView = findViewById(R.id.view_Business_terms_ecommerce);
        updateButtonText = (TextView) findViewById(R.id.textView_update_terms_ecommerce);
        charCountText = (TextView) findViewById(R.id.txt_terms_description_limit);

        // The counter starts at the full limit, 1500 for invoice sources and 4000 otherwise, and
        // stays hidden until the field gains focus.
        if(source.equalsIgnoreCase("INVOICETERMS") || source.equalsIgnoreCase("INVOICENOTES")) {
            charCountText.setText(String.valueOf(1500));
            updateButtonText.setText(getResources().getString(R.string.save));
        }
        else {
            charCountText.setText(String.valueOf(4000));
        }
        charCountText.setVisibility(View.GONE);

        updateLayout.setOnClickListener(this);
        // The counter shows the limit minus the current length; invoice notes holding 200
        // characters show 1300. The keyboard is hidden when the text reaches exactly 4000
        // characters.
        termsEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()==4000){
                    AppUtils.hideKeyboard(UpdateTermsandConditions.this);
                }
                if(getSource(UpdateTermsandConditions.this).equalsIgnoreCase("INVOICETERMS") || getSource(UpdateTermsandConditions.this).equalsIgnoreCase("INVOICENOTES")) {
                    getCharCountText(UpdateTermsandConditions.this).setText(""+(1500-getTermsEditText(UpdateTermsandConditions.this).getText().toString().length()));
                }
                else {
                    getCharCountText(UpdateTermsandConditions.this).setText(""+(4000-getTermsEditText(UpdateTermsandConditions.this).getText().toString().length()));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // On focus the remaining count is recomputed before the counter is shown, so it is correct
        // even when the text was set without typing.
        termsEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    if(getSource(UpdateTermsandConditions.this).equalsIgnoreCase("INVOICETERMS") || getSource(UpdateTermsandConditions.this).equalsIgnoreCase("INVOICENOTES")) {
                        getCharCountText(UpdateTermsandConditions.this).setText(""+(1500-getTermsEditText(UpdateTermsandConditions.this).getText().toString().length())+"");
                    }
                    else {
                        getCharCountText(UpdateTermsandConditions.this).setText("" + (4000 - getTermsEditText(UpdateTermsandConditions.this).getText().toString().length()) + "");
                    }
                    getCharCountText(UpdateTermsandConditions.this).setVisibility(View.VISIBLE);
                }
                else{
                    getCharCountText(UpdateTermsandConditions.this).setVisibility(View.GONE);
                }
            }
        });
        // Needs termsLabel and termsEditText, which are looked up above.
        loadTypefaces();
        // Store terms come from the server; invoice sources are prefilled from existingTerms. If
        // no "TEXT" extra was passed, existingTerms is null, the exception from its length() is
        // swallowed, and the field starts empty.
        if (source.equalsIgnoreCase("ECOMERCE")) {
            loadTerms();
        }  else if(source.equalsIgnoreCase("INVOICETERMS") || source.equalsIgnoreCase("INVOICENOTES")) {
            try {
                termsEditText.setText(existingTerms);
                termsEditText.setSelection(existingTerms.length());
            }
            catch (Exception e) {

            }
        }
    }

    /**
     * Only inputTypeface, the Roboto regular face, and labelTypeface, the medium face, are
     * applied; the other two are loaded but unused here.
     */
    public final void loadTypefaces() {
        regularTypeface = AppPrefs.getRobotoBoldTypeface(this);
        inputTypeface = AppPrefs.getRobotoRegularTypeface(this);
        boldTypeface = AppPrefs.getRobotoLightTypeface(this);
        labelTypeface = AppPrefs.getRobotoMediumTypeface(this);

        termsLabel.setTypeface(labelTypeface);
        termsEditText.setTypeface(inputTypeface);

    }

    /**
     * Replaces any existing filters with a single LengthFilter, so typed or pasted text beyond the
     * limit is cut off.
     */
    public void setMaxLength(int length) {
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(length);
        termsEditText.setFilters(FilterArray);
    }

    /**
     * AccountID is always sent; the other fields depend on source. A JSONException is only
     * printed, and the request is still dispatched with whatever was put before it.
     */
    public final void sendSaveRequest() {
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("AccountID", AppPrefs.getAccountId(UpdateTermsandConditions.this));
            if (source.equalsIgnoreCase("ECOMERCE")) {
                jsonRequest.put("BusinessID", AppPrefs.getBusinessId(UpdateTermsandConditions.this));
                jsonRequest.put("Terms", termsEditText.getText().toString());

            } else if(source.equalsIgnoreCase("INVOICETERMS"))  {
                jsonRequest.put("BusinessID", AppPrefs.getBusinessId(UpdateTermsandConditions.this));
                jsonRequest.put("Terms", termsEditText.getText().toString());
                jsonRequest.put("Notes", "");
                // isTerms "T" or "F" tells the server which of Terms or Notes carries the text;
                // the other field is sent empty.
                jsonRequest.put("isTerms", "T");
            }

            else if(source.equalsIgnoreCase("INVOICENOTES")) {
                jsonRequest.put("BusinessID", AppPrefs.getBusinessId(UpdateTermsandConditions.this));
                jsonRequest.put("Notes", termsEditText.getText().toString());
                jsonRequest.put("Terms", "");
                jsonRequest.put("isTerms", "F");
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

       // Store terms save under code 4093; all other sources use 4094, and onStringResponse treats
       // both codes the same way.
       new ApiRequest(UpdateTermsandConditions.this, source.equalsIgnoreCase("ECOMERCE")?4093:4094, jsonRequest, UpdateTermsandConditions.this, true).dispatchRequest();
    }
	@Override
	public void attachBaseContext(Context newBase){
		super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
	}
	/**
	 * Adopts ServiceChatHead.instance as the callback when none is set, then reports the screen
	 * with code "ES", "IT" or "N"; "N" covers notes and any other source. Any exception is printed
	 * and ignored.
	 */
	public final void trackScreen() {
		ServiceChatHead chathead;
		try {
			chathead = ServiceChatHead.instance;
			if(analytics == null) {
				if(chathead != null) {
					analytics = chathead;
				}
			}

			if (analytics != null) {
                if(source.equalsIgnoreCase("ECOMERCE")) {
                    analytics.onResult("UpdateTermsandConditions", "ES");
                }
                else if(source.equalsIgnoreCase("INVOICETERMS")) {
                    analytics.onResult("UpdateTermsandConditions", "IT");
                }
                else {
                    analytics.onResult("UpdateTermsandConditions", "N");
                }
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}

    public final void saveTerms() {
            sendSaveRequest();
    }

    /**
     * The screen closes only when "Error" is the text "null" and "RetString" is "1". Any other
     * "RetString" with no error leaves it open without a message. For invoice sources the new text
     * is written to InvoiceSettings' static fields before the result is set.
     */
    public final void handleSaveResponse() {
        try {
            JSONObject object = new JSONObject(saveResponse);
            String error = object.getString("Error");
            if(error.equalsIgnoreCase("null")) {
                String retString = object.getString("RetString");
                if(retString.equalsIgnoreCase("1")) {
                    if(source.equalsIgnoreCase("INVOICENOTES")) {
                        InvoiceSettings.notesContent = termsEditText.getText().toString();
                    }
                    else if(source.equalsIgnoreCase("INVOICETERMS")) {
                        InvoiceSettings.termsContent = termsEditText.getText().toString();
                    }
                    Toast.makeText(UpdateTermsandConditions.this, getResources().getString(R.string.update_msg), Toast.LENGTH_SHORT).show();
                    setResult(Activity.RESULT_OK);
                    finish();
                }

            }
            else {
                DialogHelper.showMessageDialog(this, error);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

	/**
	 * Sets AppDetailsPage.reloadOnResume, hides the keyboard and restores transparent backgrounds
	 * before the default back handling finishes the activity.
	 */
	@Override
	public void onBackPressed() {
		AppDetailsPage.reloadOnResume = true;
        AppUtils.hideKeyboard(UpdateTermsandConditions.this);
		binding.buttonLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
		AppUtils.setTransparentStatusBar(this);
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils.lockPortraitOrientation(this);

		binding = DataBindingUtil.setContentView(this, R.layout.terms_and_conditions_ecommerce);

        Intent i = getIntent();
        // "FROM" overrides the default source only when present.
        if(i.getStringExtra("FROM")!=null){
            source = i.getStringExtra("FROM");
        }
        if(getIntent().hasExtra("mainsize")) {
            mainSize = getIntent().getStringExtra("mainsize");
        }
        // "TEXT" is read only for the invoice sources and before initViews, which uses it to
        // prefill the field.
        if(source.equalsIgnoreCase("INVOICETERMS") || source.equalsIgnoreCase("INVOICENOTES")) {
            existingTerms = i.getStringExtra("TEXT");
        }
		initViews();

	}

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_close:
                onBackPressed();
                break;
            case R.id.lay_update:
                    // Whitespace-only input does not save; instead errorView is colored red.
                    if(termsEditText.getText().toString().trim().length()>0){
                        saveTerms();
                    }
                    else {
                        errorView.setBackgroundColor(Color.RED);
                    }

                break;
            default:
                break;
        }
    }
    @Override
    public void onStringResponse(int requestCode, String response, Boolean error) throws Exception {
        ProgressHelper.hideProgress();
        if(!error) {
            if(response != null && response.length() > 0x0) {
                switch (requestCode) {
                    case 3043:
                        fetchResponse = response;
                        populateTerms();
                        break;
                    case 4093:
                    case 4094:
                        saveResponse = response;
                        handleSaveResponse();
                        break;
                    default:
                        break;
                }
            }
            else {
                DialogHelper.showMessageDialog(this, getResources().getString(R.string.alert_dialog_server_no_response));
            }
        }
    }
}
