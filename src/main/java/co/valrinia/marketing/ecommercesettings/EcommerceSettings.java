/*
 * Runs the store settings screen: it fetches the current settings from the server, turns the reply
 * into enabled or dimmed rows and switch images, and opens sub-screens for delivery charges, tax,
 * logistics and terms. onCreate binds the layout, then setupListeners reads the mainsize extra and
 * sizes the views, and initViews finds the rows and starts request 3034. Replies from ApiRequest
 * come back through onStringResponse, which routes by request id: 3034 to applySettings, 3035 to
 * handleCodStatusResponse and 3036 to handleEcommerceStatusResponse; the last two share the
 * statusResponse field. Switch state is kept in the ImageView tags ("on"/"off") and in the
 * ecommerceEnabled and codAllowed strings. Sub-screen results update the cached charge and tax
 * fields, which are passed out again on the next launch.
 */
package co.valrinia.marketing.ecommercesettings;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.addons.AppDetailsPage;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.helpHead.HelpHeadWebview;
import co.valrinia.marketing.invoice.UpdateTermsandConditions;

import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;
import app.databinding.ScrollDetailBinding;
import app.network2.ApiRequest;
import app.network2.StringCallback;
import app.network2.JsonParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is both the click listener for the rows and the StringCallback for all three
 * requests, so onClick switches on view id and onStringResponse switches on request id.
 */
public class EcommerceSettings extends AppCompatActivity implements View.OnClickListener, StringCallback {

    /**
     * adjustLayout maps "0", "1" and "2" to different selection heights; any other value keeps the
     * iconScaleLarge default.
     */
    public String mainSize = "0";
    public RelativeLayout codStatusLayout, deliveryChargesLayout, taxChargesLayout, termsLayout, logisticsLayout, ecommerceStatusLayout;

    public ImageView ecommerceSwitch, codSwitch;
    public AppUtils utils;
    public ScrollDetailBinding binding;
    public BaseApplicationBM appInstance;

    public TextView logisticsText, ecommerceStatusText, codStatusText, deliveryChargesText, taxChargesText, termsText, navigationText, navigationButton;

    /**
     * Shared by the COD and e-commerce replies; each reply overwrites it just before its handler
     * reads it.
     */
    public String statusResponse = null;
    public String settingsResponse = null;
    /**
     * Cached server values, null until applySettings or a sub-screen result fills them; onClick
     * leaves null ones out of the sub-screen extras.
     */
    public String orderLessThanLimit = null, deliveryCharge = null, chargePerOrder = null, deliveryChargeType = null, taxType = null, tax = null;
    /**
     * Held as "T"/"F" and compared ignoring case; applySettings overwrites them and
     * handleCodStatusResponse flips codAllowed.
     */
    public String ecommerceEnabled = "F", codAllowed = "F";

    public Typeface titleTypeface = null, boldTypeface = null, lightTypeface = null, regularTypeface = null;
    /**
     * One builder, reused by every request this screen sends.
     */
    public JsonParams requestBuilder = new JsonParams();
    /**
     * Taken from the Currency key and forwarded to both the delivery and the tax screens.
     */
    public String currency = null;

    public String emptyText = "";

    /**
     * Needs binding, which onCreate sets first. The switch images start as off, but their tags
     * stay unset, so onClick ignores taps on the status rows until applySettings tags them.
     */
    public final void initViews() {
        utils = new AppUtils();
        appInstance = (BaseApplicationBM) this.getApplication();
        binding.toolbar.labelHome.setText(getResources().getString(R.string.catlg_settings_topbar));
        ecommerceStatusLayout = (RelativeLayout) findViewById(R.id.lay_status_ecommerce);
        codStatusLayout = (RelativeLayout) findViewById(R.id.lay_status_cod);
        // The COD row starts hidden, but later steps still enable, disable and dim it together
        // with the other rows.
        codStatusLayout.setVisibility(View.GONE);
        deliveryChargesLayout = (RelativeLayout) findViewById(R.id.lay_delvery_charges);
        taxChargesLayout = (RelativeLayout) findViewById(R.id.lay_tax_charges);
        termsLayout = (RelativeLayout) findViewById(R.id.lay_terms);
        logisticsLayout = (RelativeLayout) findViewById(R.id.lay_logistics_settings);
        navigationText = (TextView) findViewById(R.id.tv_naviagtion);
        navigationButton = (TextView) findViewById(R.id.tv_navigation_btn);
        logisticsText = (TextView) findViewById(R.id.txt_logistics_settings);

        ecommerceStatusText = (TextView) findViewById(R.id.txt_status_ecomrce);
        codStatusText = (TextView) findViewById(R.id.txt_status_cod);

        deliveryChargesText = (TextView) findViewById(R.id.txt_set_delvery_charges);
        taxChargesText = (TextView) findViewById(R.id.txt_set_tax_charges);
        termsText = (TextView) findViewById(R.id.txt_set_terms);

        ecommerceSwitch = (ImageView) findViewById(R.id.slection_ecomerce_status);
        codSwitch = (ImageView) findViewById(R.id.slection_cod_status);

        ecommerceSwitch.setImageResource(R.mipmap.switch_off);
        codSwitch.setImageResource(R.mipmap.switch_off);

        deliveryChargesLayout.setOnClickListener(this);
        taxChargesLayout.setOnClickListener(this);
        termsLayout.setOnClickListener(this);
        logisticsLayout.setOnClickListener(this);
        ecommerceStatusLayout.setOnClickListener(this);
        codStatusLayout.setOnClickListener(this);
        navigationButton.setOnClickListener(this);

        // Both calls need the views looked up above; reloadSettings sends the fetch whose reply
        // fills the rows.
        applyTypefaces();
        reloadSettings();
    }

    /**
     * Loads four typefaces from AppPrefs. Only the regular one is set on the row labels and on the
     * navigation text and button.
     */
    public final void applyTypefaces() {
        titleTypeface = AppPrefs.getRobotoBoldTypeface(this);
        regularTypeface = AppPrefs.getRobotoRegularTypeface(this);
        lightTypeface = AppPrefs.getRobotoLightTypeface(this);
        boldTypeface = AppPrefs.getRobotoMediumTypeface(this);
        ecommerceStatusText.setTypeface(regularTypeface);
        codStatusText.setTypeface(regularTypeface);
        deliveryChargesText.setTypeface(regularTypeface);
        taxChargesText.setTypeface(regularTypeface);
        termsText.setTypeface(regularTypeface);
        logisticsText.setTypeface(regularTypeface);
        navigationText.setTypeface(regularTypeface);
        navigationButton.setTypeface(regularTypeface);

    }

    /**
     * Runs after onClick has already flipped the tag, so it reads the new state. A tag of "off"
     * sends EnableStatus "F" and "on" sends "T". Example: the switch is on, the user taps, the tag
     * becomes "off", isEnabling is true and "F" goes out.
     */
    public final void updateEcommerceStatus() {
        JsonParams builder = requestBuilder;
        JSONObject requestParams = new JSONObject();
        boolean isEnabling = ecommerceSwitch.getTag().toString().equalsIgnoreCase("off");
        requestParams = builder.buildParamsWithPair(true, true, false,
            this, "EnableStatus", isEnabling ? "F" : "T");
        // Id 3036 routes the reply to handleEcommerceStatusResponse; an err reply for this id
        // reverts the switch instead.
        new ApiRequest(this, 3036, requestParams, this, true).dispatchRequest();

    }

    /**
     * The COD switch is not flipped before this call. The request asks for the opposite of
     * codAllowed ("F" sends "T", any other value sends "F"), and handleCodStatusResponse flips the
     * switch only after the server accepts.
     */
    public final void sendCodStatus() {
        JsonParams builder = requestBuilder;
        JSONObject requestParams = new JSONObject();
        boolean isCodEnabling = codAllowed.equalsIgnoreCase("F");
        requestParams = builder.buildParamsWithPair(true, true, false,
            this, "EnableStatus", isCodEnabling ? "T" : "F");
        // Id 3035 routes the reply to handleCodStatusResponse.
        new ApiRequest(this, 3035, requestParams, this, true).dispatchRequest();
    }

    /**
     * Thin wrapper called from onClick for the COD row.
     */
    public final void onCodSwitchClicked() {
        sendCodStatus();
    }

    /**
     * Thin wrapper called from onClick after the e-commerce tag has been flipped.
     */
    public final void onEcommerceSwitchClicked() {
        updateEcommerceStatus();
    }

    /**
     * Called from setupListeners after mainSize is read, so the extra decides the selection
     * height.
     */
    public final void adjustLayout() {
        // Size the selection area and toolbar icons as percentages of the screen
        int a = AppUtils.getScreenHeight(this);
        int heightOfSelection = (int) AppUtils.percentOf(AppConstants.iconScaleLarge,
            a);
        // Each branch replaces the default. Example: "2" picks iconScaleMedium, while "5" matches
        // no branch and keeps iconScaleLarge.
        if (mainSize.equalsIgnoreCase("0")) {
            heightOfSelection = (int) AppUtils.percentOf(
                AppConstants.bannerScaleSmall, a);
        } else if (mainSize.equalsIgnoreCase("1")) {
            heightOfSelection = (int) AppUtils.percentOf(
                AppConstants.iconScaleLarge, a);
        } else if (mainSize.equalsIgnoreCase("2")) {
            heightOfSelection = (int) AppUtils.percentOf(
                AppConstants.iconScaleMedium, a);
        }

        RelativeLayout.LayoutParams selletionLayer = (LayoutParams) binding.linearLayout1
            .getLayoutParams();
        selletionLayer.height = heightOfSelection;

        // Only "0" gets BaseApplicationBM.sideMargin on both sides; other sizes span the full
        // width. The top margin comes from getCenteredMargin of the chosen height in every case.
        if (mainSize.equalsIgnoreCase("0")) {
            selletionLayer.setMargins(BaseApplicationBM.sideMargin,
                AppUtils.getCenteredMargin(heightOfSelection), BaseApplicationBM.sideMargin, 0);
        } else {
            selletionLayer.setMargins(0,
                AppUtils.getCenteredMargin(heightOfSelection), 0, 0);

        }

        binding.linearLayout1.setLayoutParams(selletionLayer);

        int width = AppUtils.getScreenWidth(this);
        // Button size and side margin scale with the screen width, and the top margin with the
        // screen height, so the toolbar keeps its proportions across devices.
        int buttonSize = (int) AppUtils.percentOf(4.5f, width);

        int topMargin = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this));
        int rightMargin = (int) AppUtils.percentOf(5.55f, width);

        LayoutParams leftBtnLp = (LayoutParams) binding.toolbar.navHome.getLayoutParams();
        leftBtnLp.height = buttonSize;
        leftBtnLp.width = buttonSize;
        // setMargins takes left, top, right, bottom, so the right gap is half the left one by
        // integer division. Example: rightMargin 61 gives left 61 and right 30.
        leftBtnLp.setMargins(rightMargin, topMargin, rightMargin / 2, topMargin); //TOP MARGIN 2.61%
        binding.toolbar.navHome.setLayoutParams(leftBtnLp);

        LayoutParams helpBtnLp = (LayoutParams) binding.toolbar.tabHome.getLayoutParams();
        // The help tab is one third larger than the nav button, using integer division. Example:
        // buttonSize 48 gives 48 + 16 = 64, and 50 gives 50 + 16 = 66.
        int helpBtnDim = buttonSize + (buttonSize / 3);
        helpBtnLp.width = helpBtnDim;
        helpBtnLp.height = helpBtnDim;
        helpBtnLp.setMargins(rightMargin, topMargin, rightMargin / 2, topMargin);
        binding.toolbar.tabHome.setLayoutParams(helpBtnLp);
        binding.toolbar.tabProfile.setVisibility(View.VISIBLE);
        binding.toolbar.navProfile.setVisibility(View.VISIBLE);
        // Opens the help web view with helpkey "ecomsettings". FLAG_ACTIVITY_NEW_TASK is set
        // because the intent is built from the application context.
        binding.toolbar.navProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent helpPointingActivity = new Intent(BaseApplicationBM.getAppContext(),
                    HelpHeadWebview.class);
                helpPointingActivity.putExtra("CLASSNAME", "HELPTIPS");
                helpPointingActivity.putExtra("helpkey", "ecomsettings");
                helpPointingActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(helpPointingActivity);
                overridePendingTransition(R.anim.abc_slide_in_top, 0);
            }
        });
        // On tablet layouts the title is fixed at 23sp.
        if (AppUtils.isTabletLayout(this)) {
            binding.toolbar.labelHome.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }

    /**
     * Success is an Error value reading "null" in any case. On success codAllowed, the image and
     * the tag flip together; on a server error only a dialog is shown and the state stays as it
     * was. A reply without an Error key throws JSONException, which is only printed.
     */
    public final void handleCodStatusResponse() {
        try {
            JSONObject json = new JSONObject(statusResponse);
            String errorMessage = json.getString("Error");
            if (errorMessage.equalsIgnoreCase("null")) {
                if (codAllowed.equalsIgnoreCase("F")) {
                    codAllowed = "T";
                    codSwitch.setImageResource(R.mipmap.switch_on);
                    codSwitch.setTag("on");
                } else {
                    codAllowed = "F";
                    codSwitch.setImageResource(R.mipmap.switch_off);
                    codSwitch.setTag("off");
                }
            } else {
                DialogHelper.showMessageDialog(this, errorMessage);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The tag already holds the new state, so on success this method only applies that state to
     * the dependent rows.
     */
    public final void handleEcommerceStatusResponse() {
        try {
            JSONObject json = new JSONObject(statusResponse);
            String errorMessage = json.getString("Error");
            if (errorMessage.equalsIgnoreCase("null")) {
                // The tag already carries the state chosen in onClick. On an error reply the
                // dialog is shown and the switch returns to its earlier state.
                if (ecommerceSwitch.getTag().toString().equalsIgnoreCase("off")) {

                    // Turning the store off dims the dependent rows to 0.4 and disables them. Only
                    // the COD image is set to off; codAllowed and the COD tag are kept, so turning
                    // the store back on can restore the COD switch.
                    deliveryChargesLayout.setEnabled(false);
                    taxChargesLayout.setEnabled(false);
                    termsLayout.setEnabled(false);
                    logisticsLayout.setEnabled(false);
                    codStatusLayout.setEnabled(false);

                    codSwitch.setImageResource(R.mipmap.switch_off);

                    deliveryChargesLayout.setAlpha(0.4f);
                    taxChargesLayout.setAlpha(0.4f);
                    termsLayout.setAlpha(0.4f);
                    logisticsLayout.setAlpha(0.4f);
                    codStatusLayout.setAlpha(0.4f);

                } else {
                    deliveryChargesLayout.setEnabled(true);
                    taxChargesLayout.setEnabled(true);
                    termsLayout.setEnabled(true);
                    logisticsLayout.setEnabled(true);
                    codStatusLayout.setEnabled(true);

                    deliveryChargesLayout.setAlpha(1.0f);
                    taxChargesLayout.setAlpha(1.0f);
                    termsLayout.setAlpha(1.0f);
                    logisticsLayout.setAlpha(1.0f);
                    codStatusLayout.setAlpha(1.0f);

                    // Restores the COD switch from the kept codAllowed. Example: codAllowed "t"
                    // shows the on image and tags it "on".
                    if (codAllowed.equalsIgnoreCase("T")) {
                        codSwitch.setImageResource(R.mipmap.switch_on);
                        codSwitch.setTag("on");
                    } else {
                        codSwitch.setImageResource(R.mipmap.switch_off);
                        codSwitch.setTag("off");
                    }

                }
            } else {
                // The revert runs before the dialog, so the switch already shows the server's
                // state when the message appears.
                revertEcommerceSwitch();
                DialogHelper.showMessageDialog(this, errorMessage);
            }
        } catch (JSONException e) {
            // A malformed reply ends here with only a printed trace, and the switch keeps the
            // state set by the tap.
            e.printStackTrace();
        }
    }

    /**
     * Runs only when Error reads "null". Each field is copied only when its value is neither empty
     * nor the text "null", so earlier values or defaults survive. getString throws JSONException
     * for a missing key; the catch at the end then skips every later field and view update,
     * including the SupportEcommerce check that comes last.
     */
    public final void applySettings() {

        try {
            JSONObject json = new JSONObject(settingsResponse);
            String errorMessage = json.getString("Error");
            if (errorMessage.equalsIgnoreCase("null")) {
                // Example: EnableEcommerce "null" leaves ecommerceEnabled at its previous value,
                // which is "F" on the first load.
                if (json.getString("EnableEcommerce") != null && !json.getString("EnableEcommerce")
                    .equalsIgnoreCase("null") && !json.getString("EnableEcommerce")
                    .equalsIgnoreCase("") && json.getString("EnableEcommerce").length() > 0) {
                    ecommerceEnabled = json.getString("EnableEcommerce");
                }
                if (json.getString("AllowCOD") != null && !json.getString("AllowCOD")
                    .equalsIgnoreCase("null") && !json.getString("AllowCOD")
                    .equalsIgnoreCase("") && json.getString("AllowCOD").length() > 0) {
                    // EnableEcommerce is read above, so the check below sees this reply's value.
                    // The COD switch is drawn here only while the store is enabled.
                    codAllowed = json.getString("AllowCOD");

                    if (ecommerceEnabled.equalsIgnoreCase("T")) {
                        if (codAllowed.equalsIgnoreCase("T")) {
                            codSwitch.setImageResource(R.mipmap.switch_on);
                            codSwitch.setTag("on");
                        } else {
                            codSwitch.setImageResource(R.mipmap.switch_off);
                            codSwitch.setTag("off");
                        }
                    }
                }

                if (json.getString("DeliveryChargeType") != null && !json.getString("DeliveryChargeType")
                    .equalsIgnoreCase("null") && !json.getString("DeliveryChargeType")
                    .equalsIgnoreCase("") && json.getString("DeliveryChargeType").length() > 0) {
                    deliveryChargeType = json.getString("DeliveryChargeType");
                }

                if (json.getString("DeliveryCharges") != null && !json.getString("DeliveryCharges")
                    .equalsIgnoreCase("null") && !json.getString("DeliveryCharges")
                    .equalsIgnoreCase("") && json.getString("DeliveryCharges").length() > 0) {
                    deliveryCharge = json.getString("DeliveryCharges");
                }

                if (json.getString("ChargesLessThen") != null && !json.getString("ChargesLessThen")
                    .equalsIgnoreCase("null") && !json.getString("ChargesLessThen")
                    .equalsIgnoreCase("") && json.getString("ChargesLessThen").length() > 0) {
                    orderLessThanLimit = json.getString("ChargesLessThen");
                }

                if (json.getString("ChargesPerOrder") != null && !json.getString("ChargesPerOrder")
                    .equalsIgnoreCase("null") && !json.getString("ChargesPerOrder")
                    .equalsIgnoreCase("") && json.getString("ChargesPerOrder").length() > 0) {
                    chargePerOrder = json.getString("ChargesPerOrder");
                }

                if (json.getString("Currency") != null && !json.getString("Currency")
                    .equalsIgnoreCase("null") && !json.getString("Currency")
                    .equalsIgnoreCase("") && json.getString("Currency").length() > 0) {
                    currency = json.getString("Currency");
                }

                if (json.getString("TaxType") != null && !json.getString("TaxType")
                    .equalsIgnoreCase("null") && !json.getString("TaxType")
                    .equalsIgnoreCase("") && json.getString("TaxType").length() > 0) {
                    taxType = json.getString("TaxType");
                }

                if (json.getString("Tax") != null && !json.getString("Tax")
                    .equalsIgnoreCase("null") && !json.getString("Tax")
                    .equalsIgnoreCase("") && json.getString("Tax").length() > 0) {
                    tax = json.getString("Tax");
                }

                // SupportEcommerce (taken as sent) says whether the plan offers the store at all;
                // ecommerceEnabled keeps EnableEcommerce, the switch's own state.
                if (json.getString("SupportEcommerce").equalsIgnoreCase("T")) {
                    // The status row becomes usable and the navigation prompt is hidden. The
                    // status row and the COD row are undimmed whatever the enable state turns out
                    // to be.
                    ecommerceStatusLayout.setEnabled(true);
                    navigationText.setVisibility(View.GONE);
                    navigationButton.setVisibility(View.GONE);

                    ecommerceStatusLayout.setAlpha(1.0f);
                    codStatusLayout.setAlpha(1.0f);

                    // Only "F", in any case, counts as off. Any other value, including an
                    // unexpected string, takes the enabled branch.
                    if (ecommerceEnabled.equalsIgnoreCase("F")) {
                        deliveryChargesLayout.setEnabled(false);
                        taxChargesLayout.setEnabled(false);
                        termsLayout.setEnabled(false);
                        logisticsLayout.setEnabled(false);
                        codStatusLayout.setEnabled(false);

                        ecommerceSwitch.setImageResource(R.mipmap.switch_off);
                        codSwitch.setImageResource(R.mipmap.switch_off);
                        // Setting the tag here is what makes the status row respond in onClick.
                        ecommerceSwitch.setTag("off");

                        deliveryChargesLayout.setAlpha(0.4f);
                        taxChargesLayout.setAlpha(0.4f);
                        termsLayout.setAlpha(0.4f);
                        logisticsLayout.setAlpha(0.4f);
                        codStatusLayout.setAlpha(0.4f);

                    } else {

                        deliveryChargesLayout.setEnabled(true);
                        taxChargesLayout.setEnabled(true);
                        termsLayout.setEnabled(true);
                        logisticsLayout.setEnabled(true);
                        codStatusLayout.setEnabled(true);

                        ecommerceSwitch.setImageResource(R.mipmap.switch_on);
                        ecommerceSwitch.setTag("on");

                        deliveryChargesLayout.setAlpha(1.0f);
                        taxChargesLayout.setAlpha(1.0f);
                        termsLayout.setAlpha(1.0f);
                        logisticsLayout.setAlpha(1.0f);
                        codStatusLayout.setAlpha(1.0f);
                    }
                } else {

                    // The store is not offered: the navigation prompt is shown and every row, the
                    // status row included, is disabled and dimmed. No switch tag is set here, so
                    // on a first load the status row's tag stays null.
                    navigationText.setVisibility(View.VISIBLE);
                    navigationButton.setVisibility(View.VISIBLE);
                    deliveryChargesLayout.setEnabled(false);
                    taxChargesLayout.setEnabled(false);
                    termsLayout.setEnabled(false);
                    logisticsLayout.setEnabled(false);
                    ecommerceStatusLayout.setEnabled(false);
                    codStatusLayout.setEnabled(false);

                    codSwitch.setImageResource(R.mipmap.switch_off);

                    ecommerceStatusLayout.setAlpha(0.4f);
                    codStatusLayout.setAlpha(0.4f);
                    deliveryChargesLayout.setAlpha(0.4f);
                    taxChargesLayout.setAlpha(0.4f);
                    termsLayout.setAlpha(0.4f);
                    logisticsLayout.setAlpha(0.4f);

                }

            } else {
                // A server error shows the message and leaves the cached fields and the rows
                // unchanged.
                DialogHelper.showMessageDialog(this, errorMessage);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle arg0) {

        super.onCreate(arg0);
        // The layout is bound before setupListeners and initViews because both read binding.
        AppUtils.lockPortraitOrientation(this);
        binding = DataBindingUtil.setContentView(EcommerceSettings.this, R.layout.e_commerce_settings_main);

        // setupListeners reads the mainsize extra before its adjustLayout call uses it.
        setupListeners();
        initViews();

    }

    /**
     * Called from initViews and again when request 56 returns RESULT_OK.
     */
    public final void reloadSettings() {
        fetchSettings();
    }

    public final void fetchSettings() {
        // Sends the pair "null"/"null"; id 3034 sends the reply to applySettings.
        new ApiRequest(this, 3034, requestBuilder
            .buildParamsWithPair(true, true, false, this, "null", "null"), this, true).dispatchRequest();

    }

    public final void setupListeners() {
        // The back tab goes through onBackPressed, so the flag and the status bar steps there also
        // run for this tap.
        binding.toolbar.tabHome.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                onBackPressed();
            }
        });

        // Without the extra, mainSize keeps its "0" default.
        if (getIntent().hasExtra("mainsize")) {
            mainSize = getIntent().getStringExtra("mainsize");
        }

        adjustLayout();

        // The COD row and its divider are hidden on this screen.
        binding.relativeLayout5.setVisibility(View.GONE);
        binding.view3.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 10 && resultCode == RESULT_OK) {
            Toast.makeText(this, getResources().getString(R.string.success_toat), Toast.LENGTH_LONG).show();

            if (data != null) {
                // The returned keys differ from the sent ones: ChargesType (sent as Type),
                // OrderLessThen (sent as OrderLessThan), DeliveryCharge (sent as OrderPrice) and
                // ChargePerOrder (sent as OneOrder). A missing extra keeps the cached value.
                if (data.getStringExtra("ChargesType") != null) {
                    deliveryChargeType = data.getStringExtra("ChargesType");
                }
                if (data.getStringExtra("OrderLessThen") != null) {
                    orderLessThanLimit = data.getStringExtra("OrderLessThen");
                }
                if (data.getStringExtra("DeliveryCharge") != null) {
                    deliveryCharge = data.getStringExtra("DeliveryCharge");
                }
                if (data.getStringExtra("ChargePerOrder") != null) {
                    chargePerOrder = data.getStringExtra("ChargePerOrder");
                }
            }
        } else if (requestCode == 17 && resultCode == RESULT_OK) {
            Toast.makeText(this, getResources().getString(R.string.success_toat), Toast.LENGTH_LONG).show();

            if (data != null) {
                // This reuses the ChargesType key from the delivery result, but request code 17
                // routes it to taxType.
                if (data.getStringExtra("ChargesType") != null) {
                    taxType = data.getStringExtra("ChargesType");
                }
                if (data.getStringExtra("TAX") != null) {
                    tax = data.getStringExtra("TAX");
                }
            }


        } else if ((requestCode == 18 && resultCode == RESULT_OK)
            || (requestCode == 23 && resultCode == RESULT_OK)) {

            Toast.makeText(this, getResources().getString(R.string.success_toat), Toast.LENGTH_LONG).show();

        } else if ((requestCode == 56 && resultCode == RESULT_OK)) {
            // Refetches everything from the server and shows no toast.
            reloadSettings();
        }
    }

    @Override
    public void onBackPressed() {

        // The static flag on AppDetailsPage is set before leaving. The background and status bar
        // are then cleared, and the default back handling closes the screen.
        AppDetailsPage.reloadOnResume = true;
        AppUtils.hideKeyboard(this);
        binding.linearLayout2.setBackgroundColor(getResources()
            .getColor(R.color.transparent));

        AppUtils.setTransparentStatusBar(this);
        super.onBackPressed();

    }

    @Override
    public void onClick(View arg0) {
        Intent intent;
        int requestCode;
        switch (arg0.getId()) {
            // Both ids close the screen without the steps in onBackPressed.
            case R.id.button_HeaderLeft:
            case R.id.textView_TopBar:
                finish();
                break;
            case R.id.lay_status_ecommerce:
                String ecommerceButtonStatus = "";
                // The tag is null until applySettings has seen SupportEcommerce "T", so taps
                // before that do nothing.
                if (ecommerceSwitch.getTag() == null) {
                    break;
                }
                ecommerceButtonStatus = ecommerceSwitch.getTag().toString();
                // The switch flips before the request is sent. It flips back if the reply has err
                // set or carries a server error.
                if (ecommerceButtonStatus.equalsIgnoreCase("off")) {
                    ecommerceSwitch.setImageResource(R.mipmap.switch_on);
                    ecommerceSwitch.setTag("on");
                } else {
                    ecommerceSwitch.setImageResource(R.mipmap.switch_off);
                    ecommerceSwitch.setTag("off");
                }
                onEcommerceSwitchClicked();
                break;
            case R.id.lay_status_cod:
                String codButtonStatus = "";
                // The COD switch is left as is here; sendCodStatus works out the requested state
                // from codAllowed.
                if (codSwitch.getTag() == null) {
                    break;
                }
                codButtonStatus = codSwitch.getTag().toString();
                onCodSwitchClicked();
                break;
            case R.id.lay_delvery_charges:
                // DelveryCharges serves both the delivery and the tax screens, and the maintype
                // extra ("Delivery" or "Taxs") selects the mode. Cached values that are null are
                // not sent.
                intent = new Intent(this, DelveryCharges.class);
                if (currency != null) {
                    intent.putExtra("Currency", currency);
                }
                if (orderLessThanLimit != null) {
                    intent.putExtra("OrderLessThan", orderLessThanLimit);
                }

                if (deliveryCharge != null) {
                    intent.putExtra("OrderPrice", deliveryCharge);
                }

                if (chargePerOrder != null) {
                    intent.putExtra("OneOrder", chargePerOrder);
                }

                // Every sub-screen is opened with mainsize "1".
                intent.putExtra("mainsize", "1");

                if (deliveryChargeType != null) {
                    intent.putExtra("Type", deliveryChargeType);
                }
                intent.putExtra("maintype", "Delivery");
                // onActivityResult uses code 10 to copy the delivery values back.
                requestCode = 10;
                startActivityForResult(intent, requestCode);
                this.overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                break;
            case R.id.lay_tax_charges:
                intent = new Intent(this, DelveryCharges.class);
                if (tax != null) {
                    intent.putExtra("TAX", tax);
                }

                if (taxType != null) {
                    intent.putExtra("Type", taxType);
                }

                if (currency != null) {
                    intent.putExtra("Currency", currency);
                }

                intent.putExtra("mainsize", "1");
                intent.putExtra("maintype", "Taxs");
                // onActivityResult uses code 17 to copy taxType and tax back.
                requestCode = 17;
                startActivityForResult(intent, requestCode);
                this.overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                break;
            case R.id.lay_logistics_settings:
                intent = new Intent(this, LogisticsSettings.class);
                intent.putExtra("mainsize", "1");
                // A RESULT_OK for code 23 only shows the success toast.
                requestCode = 23;
                startActivityForResult(intent, requestCode);
                this.overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                break;
            case R.id.lay_terms:
                intent = new Intent(this, UpdateTermsandConditions.class);
                intent.putExtra("FROM", "ECOMERCE");
                intent.putExtra("mainsize", "1");
                // A RESULT_OK for code 18 only shows the success toast.
                requestCode = 18;
                startActivityForResult(intent, requestCode);
                this.overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                break;
        }
    }

    @Override
    public void onStringResponse(int requestId, String response, Boolean err) {
        // Progress is hidden for every reply, including errors. Replies with err set change no
        // state, except that a failed 3036 request returns the e-commerce switch to its earlier state.
        ProgressHelper.hideProgress();
        // A null response is also skipped, so its handler never parses null.
        if (!err) {
            switch (requestId) {
                case 3034:
                    settingsResponse = response;
                    if (settingsResponse != null) {
                        applySettings();
                    }
                    break;
                case 3035:
                    // 3035 and 3036 both write statusResponse, and each handler reads it right
                    // after it is set.
                    statusResponse = response;
                    if (statusResponse != null) {
                        handleCodStatusResponse();
                    }
                    break;
                case 3036:
                    statusResponse = response;
                    if (statusResponse != null) {
                        handleEcommerceStatusResponse();
                    }
                    break;
            }
        } else if (requestId == 3036) {
            revertEcommerceSwitch();
        }
    }

    /**
     * String.valueOf turns a null tag into "null", which takes the else branch and sets the switch
     * to off. Example: a tag of "off" left by a tap becomes "on" again.
     */
    private void revertEcommerceSwitch() {
        if ("off".equalsIgnoreCase(String.valueOf(ecommerceSwitch.getTag()))) {
            ecommerceSwitch.setImageResource(R.mipmap.switch_on);
            ecommerceSwitch.setTag("on");
        } else {
            ecommerceSwitch.setImageResource(R.mipmap.switch_off);
            ecommerceSwitch.setTag("off");
        }
    }

}
