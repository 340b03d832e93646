/*
 * Loads a company's profile from a web service, lets the user edit it in a form and sends it back.
 * onCreate binds the layout, reads the country from AppPrefs and calls initViews, which sizes the
 * layout, finds the views, sets the fonts and then requests the company info. Each request passes
 * this activity as its callback, and onStringResponse switches on the request id to pick a parser.
 * The chain runs in this order: the company info response fills the form and requests currencies
 * and states, and the states response requests the country list, which decides whether the city
 * and state row is visible. State, city and currency are picked in CommonListSeletion through
 * startActivityForResult with request codes 21, 22 and 45, and the picks come back through
 * onActivityResult. Save checks the business name and the email, shows an error popup on failure,
 * and otherwise posts the form and finishes with a result.
 */
package co.valrinia.marketing.invoice;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;


import co.valrinia.marketing.R;
import co.valrinia.marketing.addons.AppDetailsPage;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.utils.listUI.CommonListSeletion;
import co.valrinia.marketing.utils.views.EditTextWithCustomError;

import app.util.AppUtils;
import app.util.AppConstants;
import app.util.DialogHelper;
import app.util.ProgressHelper;
import app.util.AppPrefs;
import app.databinding.FormBinding;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.network2.ApiRequest;
import app.data.model.Country;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that also serves as the StringCallback for every ApiRequest it creates, so a single
 * onStringResponse receives the ids 4044 to 4048 and routes each to its parser.
 */
public class CompanyProfile extends AppCompatActivity implements StringCallback {
    /**
     * Set to this screen in onCreate and cleared to null in onDestroy.
     */
    public static CompanyProfile activeInstance;
    /**
     * Static, so it is shared by every instance of the screen and outlives any one of them;
     * requestCountries clears it before each fetch and parseCountries appends to it.
     */
    public static ArrayList<Country> countryList = new ArrayList<Country>();
    public String pageMode = "F";
    public String tempText = "";
    public String tempCode = "";
    public String tempName = "";
    /**
     * Set true by the state click handler just before it fetches states, and set back to false by
     * parseStates only when the service reports no error.
     */
    public boolean stateLoading = false;
    /**
     * Null until initViews creates it; every request that builds parameters with it (company info,
     * currencies, submit) must therefore run after initViews.
     */
    public JsonParams requestBuilder = null;
    public boolean enabled = true;
    public boolean hasChanges = false;
    public boolean dirty = false;
    public boolean validating = false;
    public boolean focusPending = true;
    public boolean saving = false;
    /**
     * The int fields defaultMode, rowSpacing, innerPadding and dividerSpacing hold pixel sizes or
     * modes; initViews computes rowSpacing, innerPadding and dividerSpacing as percentages of the
     * screen width.
     */
    public int defaultMode = 1;
    public int rowSpacing = 0;
    public int innerPadding = 0;
    public int dividerSpacing = 0;
    /**
     * stateNames and stateIds are parallel lists in which index i of one pairs with index i of the
     * other; parseStates fills both together and the state picker receives both.
     */
    public ArrayList<String> stateNames = new ArrayList<String>();
    public ArrayList<String> stateIds = new ArrayList<String>();
    /**
     * currencyNames, currencySymbols and countryIds are parallel lists filled together by
     * parseCurrencies, so the same index gives one currency's name, its symbol and its country id.
     */
    public ArrayList<String> currencyNames = new ArrayList<String>();
    public ArrayList<String> currencySymbols = new ArrayList<String>();
    public ArrayList<String> countryIds = new ArrayList<String>();
    public final Pattern emailPattern = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
    /**
     * Passed to each picker as the "mainsize" extra.
     */
    public String listSize = "2";
    /**
     * Selects the sizing branch in setupLayoutSizes and whether the dropdown margins change; the
     * values "0", "1" and "2" are handled, and "1" is the default.
     */
    public String layoutType = "1";
    /**
     * The three header strings are filled from resources in onCreate and sent as the "Header"
     * extra of the matching picker.
     */
    public String stateHeader = "";
    public String currencyHeader = "";
    public String cityHeader = "";
    public String stateName = "";
    /**
     * stateId and cityId come first from the company info and then from picker results;
     * submitProfile sends both, and the city picker needs a non-empty stateId.
     */
    public String stateId = "";
    public String cityName = "";
    public String cityId = "";
    public String countryHint = "";
    public String stateHint = "";
    /**
     * Raw body of the country list response (id 4047), stored by onStringResponse before
     * parseCountries reads it.
     */
    public String countriesJson = "";
    public String address = "";
    public String businessName = "";
    public String businessPhone = "";
    /**
     * Read from AppPrefs in onCreate; it is sent as the countryid query of the state request,
     * submitted as CountryID, and matched against countryList to decide city and state visibility.
     */
    public String countryId = "";
    /**
     * Holds the country name from AppPrefs and is written into startsOnEdit when the company info
     * arrives.
     */
    public String startsOn = "";
    public String mobileNumber = "";
    public String zipCode = "";
    /**
     * Country id of the chosen currency; when it is empty, parseCurrencies replaces it with the
     * response's DefaultCountry, and saveCurrencySymbol uses it to find the symbol.
     */
    public String currencyCountryId = "";
    public String currencyName = "";
    public String email = "";
    public String website = "";
    public Typeface secondaryFont = null;
    public Typeface headingFont = null;
    public Typeface titleFont = null;
    public Typeface primaryFont = null;
    /**
     * The popup currently shown by showErrorPopup, or null after hideErrorPopup; several listeners
     * test it before asking for a hide.
     */
    public View errorPopupView = null;
    /**
     * Set true whenever a validation popup is shown, for the business name and for the email
     * alike, and cleared by text edits in either input; the focus listeners re-show the popup only
     * while it is true.
     */
    public boolean businessNameError = false;
    public boolean emailError = false;
    /**
     * "1" anchors the popup below the business name row and "2" below the email row; the focus
     * listeners compare it to decide which popup to re-show.
     */
    public String errorField = "";
    public FormBinding binding;
    /**
     * Paddings in pixels for the popup text, converted from 40, 26, 35 and 38 dp in initViews.
     */
    public int leftPadding;
    public int topPadding;
    public int rightPadding;
    public int bottomPadding;
    public int headerHeight;
    public BaseApplicationBM app;
    public TextView businessNameView;
    public View businessNameDivider;
    public TextView currencyLabel;
    public TextView currencyView;
    public LinearLayout cityStateLayout;
    public TextView addressLabel;
    public TextView streetOneLabel;
    public TextView streetTwoLabel;
    public TextView startsOnLabel;
    public TextView zipLabel;
    public View streetOneDivider;
    public View cityDivider;
    public View stateDivider;
    public View zipDivider;
    public AppUtils utils;
    public TextView businessPhoneLabel;
    public EditTextWithCustomError businessPhoneEdit;
    public TextView mobileLabel;
    public TextView emailLabel;
    public TextView cityLabel;
    public TextView stateLabel;
    public TextView saveView;
    public TextView stateView;
    public TextView cityView;
    public EditText businessNameEdit;
    public EditText streetOneEdit;
    public EditText streetTwoEdit;
    public EditText startsOnEdit;
    public EditText zipEdit;
    public TextView mobileEdit;
    public EditText emailEdit;
    public EditText websiteEdit;
    public ImageView dropdownIcon;
    public TextView websiteLabel;
    public View startsOnDivider;

    /**
     * Static forwarders that take the instance as their first argument; the anonymous listeners in
     * initViews reach fields and methods through them, and the setters return the value they
     * assign.
     */
    public static boolean validateFormFor(CompanyProfile instance) {
        return instance.validateForm();
    }

    public static EditText getEmailEditText(CompanyProfile instance) {
        return instance.emailEdit;
    }

    public static void adjustDropdownMarginsFor(CompanyProfile instance) {
        instance.adjustDropdownMargins();
    }

    public static String getStateHeader(CompanyProfile instance) {
        return instance.stateHeader;
    }

    public static String getListSize(CompanyProfile instance) {
        return instance.listSize;
    }

    public static ArrayList getStateIds(CompanyProfile instance) {
        return instance.stateIds;
    }

    public static boolean setStateLoading(CompanyProfile instance, boolean val) {
        return instance.stateLoading = val;
    }

    public static void triggerStateLoad(CompanyProfile instance) {
        instance.loadStates();
    }

    public static String getStateId(CompanyProfile instance) {
        return instance.stateId;
    }

    public static TextView getCityView(CompanyProfile instance) {
        return instance.cityView;
    }

    public static String getCityHeader(CompanyProfile instance) {
        return instance.cityHeader;
    }

    public static ArrayList getCurrencyNames(CompanyProfile instance) {
        return instance.currencyNames;
    }

    public static boolean isValidEmail(CompanyProfile instance, String txt) {
        return instance.matchesEmail(txt);
    }

    public static TextView getCurrencyView(CompanyProfile instance) {
        return instance.currencyView;
    }

    public static String getCurrencyHeader(CompanyProfile instance) {
        return instance.currencyHeader;
    }

    public static ArrayList getCurrencyCountryIds(CompanyProfile instance) {
        return instance.countryIds;
    }

    public static void triggerCurrencyLoad(CompanyProfile instance) {
        instance.loadCurrencies();
    }

    public static String getErrorField(CompanyProfile instance) {
        return instance.errorField;
    }

    public static void hideErrorPopupFor(CompanyProfile instance, RelativeLayout view) {
        instance.hideErrorPopup(view);
    }

    public static boolean setEmailError(CompanyProfile instance, boolean val) {
        return instance.emailError = val;
    }

    public static void triggerSave(CompanyProfile instance) {
        instance.saveProfile();
    }

    public static FormBinding getBinding(CompanyProfile instance) {
        return instance.binding;
    }

    public static void scrollToViewFor(CompanyProfile instance, NestedScrollView view, View artist) {
        instance.scrollToView(view, artist);
    }

    public static boolean isBusinessNameError(CompanyProfile instance) {
        return instance.businessNameError;
    }

    public static boolean setBusinessNameError(CompanyProfile instance, boolean val) {
        return instance.businessNameError = val;
    }

    public static void showErrorPopupFor(CompanyProfile instance, RelativeLayout view, String msg, String field) {
        instance.showErrorPopup(view, msg, field);
    }

    public static ArrayList getStateNames(CompanyProfile instance) {
        return instance.stateNames;
    }

    public static TextView getStateView(CompanyProfile instance) {
        return instance.stateView;
    }

    /**
     * For any layoutType other than "0", insets rowOneLayout by half of sideMargin on each side
     * while a picker is open; resetDropdownMargins undoes it when the result returns. For example,
     * a sideMargin of 40 gives 20 px left and right, while for "0" the params are set back
     * unchanged.
     */
    public final void adjustDropdownMargins() {
        LinearLayout.LayoutParams rowParams = (LinearLayout.LayoutParams) binding.rowOneLayout.getLayoutParams();
        if (!layoutType.equalsIgnoreCase("0")) {
            rowParams.setMargins(BaseApplicationBM.sideMargin / 2, 0, BaseApplicationBM.sideMargin / 2, 0);
        }
        binding.rowOneLayout.setLayoutParams(rowParams);
    }

    /**
     * Request id 4044; the response goes to parseCompanyInfo. The parameters come from
     * requestBuilder, so this must not run before initViews has created it.
     */
    public final void requestCompanyInfo() {
        JSONObject params = requestBuilder.buildParamsWithPair(true, true, false, this, "null", "");
        ApiRequest network = new ApiRequest(this, 4044, params, this, true);
        network.dispatchRequest();
    }

    /**
     * Parses countriesJson and appends one Country per entry to the static countryList; an Error
     * value of the literal string "null" means success. Any other value is shown through
     * DialogHelper.showMessageDialogFinish and the list is left untouched.
     */
    public final void parseCountries() {
        try {
            JSONObject jsonObjRecv = new JSONObject(countriesJson);
            if (jsonObjRecv.getString("Error").equalsIgnoreCase("null")) {
                JSONArray jsonArray = jsonObjRecv.getJSONArray("Countries");
                for (int i = 0; i < jsonArray.length(); i++) {
                    Country c = new Country();
                    // Code, Country, CountryID and MobileCode are read with getString, which
                    // throws JSONException when a key is missing; that stops the loop, keeps the
                    // entries added so far and skips the visibility update. The optional keys
                    // below are checked with has and otherwise keep the Country defaults.
                    c.code = jsonArray.getJSONObject(i).getString("Code");
                    c.countryName = jsonArray.getJSONObject(i).getString("Country");
                    c.countryId = jsonArray.getJSONObject(i).getString("CountryID");
                    c.mobileCode = jsonArray.getJSONObject(i).getString("MobileCode");

                    if (jsonArray.getJSONObject(i).has("StateID")) {
                        c.stateId = jsonArray.getJSONObject(i).getString("StateID");
                    }
                    if (jsonArray.getJSONObject(i).has("StateName")) {
                        c.stateName = jsonArray.getJSONObject(i).getString("StateName");
                    }
                    if (jsonArray.getJSONObject(i).has("CityID")) {
                        c.cityId = jsonArray.getJSONObject(i).getString("CityID");
                    }
                    if (jsonArray.getJSONObject(i).has("CityName")) {
                        c.cityName = jsonArray.getJSONObject(i).getString("CityName");
                    }
                    if (jsonArray.getJSONObject(i).has("VaticanCity")) {
                        c.vaticanCity = jsonArray.getJSONObject(i).getString("VaticanCity");
                    }
                    if (jsonArray.getJSONObject(i).has("AllowCalls")) {
                        c.allowCalls = jsonArray.getJSONObject(i).getString("AllowCalls");
                    }
                    countryList.add(c);
                }
                // The visibility is decided after the whole list is parsed, because
                // isVaticanCityCountry scans the list for countryId.
                if (isVaticanCityCountry()) {
                    cityStateLayout.setVisibility(View.GONE);
                } else {
                    cityStateLayout.setVisibility(View.VISIBLE);
                }
            } else {
                DialogHelper.showMessageDialogFinish(this, jsonObjRecv.getString("Error"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the static list first so that the append in parseCountries does not stack a second
     * copy on an earlier fetch; the body is an empty JSON object and the id is 4047.
     */
    public final void requestCountries() {
        countryList.clear();
        JSONObject wParam = new JSONObject();
        ApiRequest network = new ApiRequest(this, 4047, wParam, this, true);
        network.dispatchRequest();
    }

    /**
     * Request id 4048 for the currency list; the response goes to parseCurrencies.
     */
    public final void requestCurrencies() {
        JSONObject tmp = requestBuilder.buildParamsWithPair(true, true, false, this, "null", "");
        ApiRequest network = new ApiRequest(this, 4048, tmp, this, true);
        network.dispatchRequest();
    }

    // Adds up the offsets of target and its parents until baseElement is reached.
    public final void accumulateOffset(ViewGroup baseElement, ViewParent current, View target, Point accumulator) {
        // Precondition: every ancestor from target up to baseElement must be a ViewGroup and
        // baseElement must be one of them. Recursion stops once the parent equals baseElement, so
        // baseElement's own position is not added. For example, a target with top 30 inside a row
        // with top 200 inside the scroll view gives y = 230.
        ViewGroup parent = (ViewGroup) current;
        accumulator.x += target.getLeft();
        accumulator.y += target.getTop();
        if (!parent.equals(baseElement)) {
            accumulateOffset(baseElement, parent.getParent(), parent, accumulator);
        }
    }

    /**
     * The country filter travels as a URL suffix through the ApiRequest overload that takes a
     * string list, e.g. countryId "12" gives "?countryid=12"; the id is 4046.
     */
    public final void requestStates() {
        JSONObject jParam = new JSONObject();
        ArrayList<String> wParam = new ArrayList<String>();
        wParam.add("?countryid=" + countryId);
        ApiRequest network = new ApiRequest(this, 4046, jParam, wParam, this, true);
        network.dispatchRequest();
    }

    /**
     * Copies the trimmed text of seven inputs into their fields so that validateForm can check
     * businessName; street two and the starts-on field are not read.
     */
    public final void readFormFields() {
        businessName = businessNameEdit.getText().toString().trim();
        zipCode = zipEdit.getText().toString().trim();
        address = streetOneEdit.getText().toString().trim();
        businessPhone = businessPhoneEdit.getText().toString().trim();
        mobileNumber = mobileEdit.getText().toString().trim();
        email = emailEdit.getText().toString().trim();
        website = websiteEdit.getText().toString().trim();
    }

    /**
     * Loads four typefaces but applies only primaryFont to every label and input. It runs after
     * the views are found, and its last step starts the company info fetch, which begins the whole
     * loading chain.
     */
    public final void applyFonts() {
        secondaryFont = AppPrefs.getRobotoBoldTypeface(this);
        primaryFont = AppPrefs.getRobotoRegularTypeface(this);
        titleFont = AppPrefs.getRobotoLightTypeface(this);
        headingFont = AppPrefs.getRobotoMediumTypeface(this);
        saveView.setTypeface(primaryFont);
        currencyLabel.setTypeface(primaryFont);
        businessNameView.setTypeface(primaryFont);
        zipLabel.setTypeface(primaryFont);
        startsOnLabel.setTypeface(primaryFont);
        streetOneLabel.setTypeface(primaryFont);
        streetTwoLabel.setTypeface(primaryFont);
        cityLabel.setTypeface(primaryFont);
        stateLabel.setTypeface(primaryFont);
        addressLabel.setTypeface(primaryFont);
        businessPhoneLabel.setTypeface(primaryFont);
        mobileLabel.setTypeface(primaryFont);
        websiteLabel.setTypeface(primaryFont);
        emailLabel.setTypeface(primaryFont);
        currencyView.setTypeface(primaryFont);
        businessNameEdit.setTypeface(primaryFont);
        zipEdit.setTypeface(primaryFont);
        startsOnEdit.setTypeface(primaryFont);
        streetOneEdit.setTypeface(primaryFont);
        streetTwoEdit.setTypeface(primaryFont);
        stateView.setTypeface(primaryFont);
        cityView.setTypeface(primaryFont);
        businessPhoneEdit.setTypeface(primaryFont);
        mobileEdit.setTypeface(primaryFont);
        websiteEdit.setTypeface(primaryFont);
        emailEdit.setTypeface(primaryFont);
        // fetch the company information
        loadCompanyInfo();
    }

    /**
     * Sets the form height to a percentage of the screen height chosen by layoutType. The starting
     * values equal the "1" branch, so any other value falls back to them.
     */
    public final void setupLayoutSizes() {
        float scale = AppConstants.iconScaleLarge;
        int height = (int) AppUtils.percentOf(scale, AppUtils.getScreenHeight(this));
        if (layoutType.equalsIgnoreCase("0")) {
            scale = AppConstants.bannerScaleSmall;
            height = (int) AppUtils.percentOf(scale, AppUtils.getScreenHeight(this));
        } else if (layoutType.equalsIgnoreCase("1")) {
            scale = AppConstants.iconScaleLarge;
            height = (int) AppUtils.percentOf(scale, AppUtils.getScreenHeight(this));
        } else if (layoutType.equalsIgnoreCase("2")) {
            scale = AppConstants.iconScaleMedium;
            height = (int) AppUtils.percentOf(scale, AppUtils.getScreenHeight(this));
        }

        // Form layout params
        ViewGroup.LayoutParams params = binding.formLayout.getLayoutParams();
        // The cast assumes formLayout sits in a RelativeLayout; only layoutType "0" adds side
        // margins, and the top margin comes from AppUtils.getCenteredMargin for the computed
        // height.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) params;
        layoutParams.height = height;


        if (layoutType.equalsIgnoreCase("0")) {
            layoutParams.setMargins(BaseApplicationBM.sideMargin, AppUtils.getCenteredMargin(height), BaseApplicationBM.sideMargin, 0);
        } else {
            layoutParams.setMargins(0, AppUtils.getCenteredMargin(height), 0, 0);
        }
        binding.formLayout.setLayoutParams(layoutParams);

        // The toolbar icon is a square of 4.5% of the screen width, with vertical margins of 2.61%
        // of the height, a left margin of 5.55% of the width and a right margin of half that. On a
        // 1080 px wide screen this gives a 48 px icon with a 59 px left margin and a 29 px right
        // margin after int truncation.
        int cSize = (int) AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(this));
        int cMargin = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this));
        int sMargin = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));

        // RelativeLayout params
        ViewGroup.LayoutParams lp = binding.toolbarBinding.navHome.getLayoutParams();
        RelativeLayout.LayoutParams iconLayout = (RelativeLayout.LayoutParams) lp;

        iconLayout.height = cSize;
        iconLayout.width = cSize;
        iconLayout.setMargins(sMargin, cMargin, sMargin / 2, cMargin);

        binding.toolbarBinding.navHome.setLayoutParams(iconLayout);
        // On tablet layouts the toolbar title is set to 23sp.
        if (AppUtils.isTabletLayout(this)) {
            binding.toolbarBinding.labelHome.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
        }
    }

    /**
     * Replaces stateNames and stateIds with the states of each non-empty response. stateLoading is
     * reset only on a successful response, and an error keeps it as it was.
     */
    public final void parseStates(String jsonStr) {
        try {
            JSONObject jsonObjRecv = new JSONObject(jsonStr);

            if (jsonObjRecv.getString("Error").equalsIgnoreCase("null")) {
                // optJSONArray gives null when States is missing. A missing or empty array leaves
                // the previous names and ids in place, e.g. "States":[] keeps the old lists but
                // still resets stateLoading.
                JSONArray jsonArray = jsonObjRecv.optJSONArray("States");
                if (jsonArray != null) {
                    if (jsonArray.length() > 0) {
                        stateNames.clear();
                        stateIds.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject e = jsonArray.getJSONObject(i);
                            stateNames.add(e.getString("State"));
                            stateIds.add(e.getString("StateID"));
                        }
                    }
                }
                stateLoading = false;
            } else {
                DialogHelper.showMessageDialog(this, jsonObjRecv.getString("Error"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the currency list and appends each entry to the three parallel lists, which are not
     * cleared here; a missing CurrencySymbol is stored as an empty string by optString, so the
     * lists stay aligned by index.
     */
    public final void parseCurrencies(String response) {

        try {
            JSONObject jsonObjRecv = new JSONObject(response);
            if (jsonObjRecv.getString("Error").equalsIgnoreCase("null")) {

                JSONArray jsonArray = jsonObjRecv.getJSONArray("ListCurrencies");
                // An empty or blank currencyCountryId takes DefaultCountry, e.g. "" and
                // DefaultCountry "5" select the entry whose CountryID is "5".
                if (currencyCountryId.trim().length() <= 0 || currencyCountryId.trim().equalsIgnoreCase("")) {
                    currencyCountryId = jsonObjRecv.optString("DefaultCountry");
                }
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject e = jsonArray.getJSONObject(i);
                        countryIds.add(e.getString("CountryID"));
                        currencySymbols.add(e.optString("CurrencySymbol"));
                        currencyNames.add(e.getString("Currency"));
                        // The comparison ignores case, and when several entries share the id, the
                        // last one sets currencyName and the text shown.
                        if (currencyCountryId.equalsIgnoreCase(e.getString("CountryID"))) {
                            currencyName = e.getString("Currency");
                            currencyView.setText(currencyName.trim());
                        }
                    }
                }
            } else {
                DialogHelper.showMessageDialog(this, jsonObjRecv.getString("Error"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the fields and inputs from CompanyInfo, with optString turning a missing key into an
     * empty string, then requests currencies and states. When CompanyInfo is absent nothing more
     * is loaded, and a JSONException is swallowed without any message.
     */
    public final void parseCompanyInfo(String response) {
        try {

            JSONObject jsonObjRecv = new JSONObject(response);
            String Error = jsonObjRecv.getString("Error");
            if (Error.equalsIgnoreCase("null")) { // no error from the service


                if (jsonObjRecv.has("CompanyInfo")) {

                    JSONObject vJsonObj = jsonObjRecv.getJSONObject("CompanyInfo");


                    // data to fill the fields
                    businessName = vJsonObj.optString("BusinessName");
                    businessPhone = vJsonObj.optString("BusinessPhoneNo");
                    cityName = vJsonObj.optString("City");
                    cityId = vJsonObj.optString("CityID");
                    mobileNumber = vJsonObj.optString("MobileNo");
                    stateName = vJsonObj.optString("State");
                    stateId = vJsonObj.optString("StateID");
                    zipCode = vJsonObj.optString("ZipCode");
                    address = vJsonObj.optString("Address");
                    cityId = vJsonObj.optString("CityID");
                    stateId = vJsonObj.optString("StateID");
                    // currencyCountryId has to be set before loadCurrencies below, because
                    // parseCurrencies matches against it to show the selected currency.
                    currencyCountryId = vJsonObj.optString("CurrencyCountryID");
                    website = vJsonObj.optString("Website");
                    email = vJsonObj.optString("EmailID");

                    businessNameEdit.setText(businessName);
                    businessPhoneEdit.setText(businessPhone);
                    zipEdit.setText(zipCode);

                    stateView.setText(stateName);
                    cityView.setText(cityName);
                    mobileEdit.setText(mobileNumber);
                    streetOneEdit.setText(address);
                    // The starts-on input gets the country name read from AppPrefs in onCreate,
                    // not a value from this response.
                    startsOnEdit.setText(startsOn);
                    websiteEdit.setText(website);
                    emailEdit.setText(email);
                    // load currencies and states
                    loadCurrencies();
                    loadStates();
                }
            } else {
                DialogHelper.showMessageDialog(this, Error);
            }
        } catch (JSONException ex) {
        }

    }

    /**
     * Shows a single validation popup: any earlier popup is detached from its parent before a
     * fresh one is inflated and its text set. The popup is aligned right and placed below the
     * business name row for field "1" or the email row for field "2"; exceptions are swallowed, so
     * a failure shows nothing.
     */
    public final void showErrorPopup(RelativeLayout view, String message, String field) {
        try {
            errorField = field;
            if (errorPopupView != null && errorPopupView.getParent() instanceof ViewGroup) {
                ((ViewGroup) errorPopupView.getParent()).removeView(errorPopupView);
            }
            errorPopupView = LayoutInflater.from(this).inflate(R.layout.error_popup, null);
            TextView displayTextView = (TextView) errorPopupView.findViewById(R.id.tv_txt);
            displayTextView.setText(message);
            RelativeLayout subLayout = (RelativeLayout) errorPopupView.findViewById(R.id.rl_sub);
            RelativeLayout mainLayout = (RelativeLayout) errorPopupView.findViewById(R.id.rl_main);

            // The typeface is set twice, and the regular Roboto set afterwards is the one that
            // takes effect.
            displayTextView.setTypeface(primaryFont);
            displayTextView.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
            displayTextView.setTypeface(AppPrefs.getRobotoRegularTypeface(this));

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            if (errorField.equalsIgnoreCase("1")) {
                layoutParams.addRule(RelativeLayout.BELOW, R.id.rl_error_business_name);
            } else if (errorField.equalsIgnoreCase("2")) {
                layoutParams.addRule(RelativeLayout.BELOW, R.id.input_layout_email);
            }
            try {
                view.removeView(errorPopupView);
            } catch (Exception e) {
            }
            view.addView(errorPopupView, layoutParams);
            errorPopupView.bringToFront();
            errorPopupView.invalidate();
            view.requestLayout();
        } catch (Exception e) {
        }
    }

    /**
     * Removes the popup from the given layout and clears the reference, so the layout passed in
     * should be the one the popup was added to. If removeView throws, the reference is kept.
     */
    public final void hideErrorPopup(RelativeLayout view) {
        if (errorPopupView != null) {
            try {
                view.removeView(errorPopupView);
                view.requestLayout();
                errorPopupView = null;
            } catch (Exception e) {
            }
        }
    }

    /**
     * Counterpart of adjustDropdownMargins that zeroes rowOneLayout's margins for layoutType other
     * than "0"; onActivityResult calls it for every result, cancelled ones included.
     */
    public final void resetDropdownMargins() {
        LinearLayout.LayoutParams rowParams = (LinearLayout.LayoutParams) binding.rowOneLayout.getLayoutParams();
        if (!layoutType.equalsIgnoreCase("0")) {
            rowParams.setMargins(0, 0, 0, 0);
        }
        binding.rowOneLayout.setLayoutParams(rowParams);
    }

    /**
     * Scrolls vertically to the offset of artist within the scroll view's content; the horizontal
     * offset is computed but not used.
     */
    public final void scrollToView(NestedScrollView scrollView, View artist) {
        Point accumulator = new Point();

        accumulateOffset(scrollView, artist.getParent(), artist, accumulator);

        scrollView.smoothScrollTo(0, accumulator.y);
    }

    /**
     * The order matters: setupLayoutSizes needs the binding made in onCreate, requestBuilder must
     * exist before applyFonts because applyFonts starts the company info request, and the views
     * must be found before applyFonts sets their typefaces.
     */
    public final void initViews() {

        setupLayoutSizes();

        leftPadding = AppUtils.intDpToPixels(40, this);
        rightPadding = AppUtils.intDpToPixels(35, this);
        topPadding = AppUtils.intDpToPixels(26, this);
        bottomPadding = AppUtils.intDpToPixels(38, this);
        // headerHeight is 67.97% of the screen width and innerPadding is 6%, reduced to 4.67% on
        // tablet layouts; on a 1080 px screen innerPadding is 64 px on a phone layout.
        headerHeight = (int) AppUtils.percentOf(67.97f, AppUtils.getScreenWidth(this));
        app = (BaseApplicationBM) getApplication();
        rowSpacing = (int) AppUtils.percentOf(28.12f, AppUtils.getScreenWidth(this));
        innerPadding = (int) AppUtils.percentOf(6f, AppUtils.getScreenWidth(this));
        dividerSpacing = (int) AppUtils.percentOf(1.86f, AppUtils.getScreenWidth(this));
        if (AppUtils.isTabletLayout(this)) {
            innerPadding = (int) AppUtils.percentOf(4.67f, AppUtils.getScreenWidth(this));
        }
        // The toolbar tab acts as the back button and so runs the onBackPressed steps of this
        // class.
        binding.toolbarBinding.tabHome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });

        utils = new AppUtils();
        app = (BaseApplicationBM) getApplication();
        requestBuilder = new JsonParams();

        binding.toolbarBinding.labelHome.setText(R.string.company_profile);

        businessNameView = (TextView) findViewById(R.id.txt_Business_name);
        currencyLabel = (TextView) findViewById(R.id.tv_currency);
        currencyView = (TextView) findViewById(R.id.edt_currency);
        addressLabel = (TextView) findViewById(R.id.tv_address);
        streetOneLabel = (TextView) findViewById(R.id.tv_street_one);
        streetTwoLabel = (TextView) findViewById(R.id.tv_street_two);
        startsOnLabel = (TextView) findViewById(R.id.txt_starts_on);
        zipLabel = (TextView) findViewById(R.id.tv_zip_cod);
        businessPhoneLabel = (TextView) findViewById(R.id.tv_business_phone);
        mobileLabel = (TextView) findViewById(R.id.tv_mobile);
        saveView = (TextView) findViewById(R.id.tv_save);
        cityStateLayout = (LinearLayout) findViewById(R.id.layout_city_state);
        emailLabel = (TextView) findViewById(R.id.tv_email);
        websiteLabel = (TextView) findViewById(R.id.tv_website);
        stateLabel = (TextView) findViewById(R.id.tv_state);
        stateView = (TextView) findViewById(R.id.edt_state);
        cityLabel = (TextView) findViewById(R.id.tv_city);
        cityView = (TextView) findViewById(R.id.edt_city);
        businessNameEdit = (EditText) findViewById(R.id.edt_bnamee);
        streetOneEdit = (EditText) findViewById(R.id.edt_street_1);
        streetTwoEdit = (EditText) findViewById(R.id.edt_street_2);
        startsOnEdit = (EditText) findViewById(R.id.edt_start_on);
        zipEdit = (EditText) findViewById(R.id.edt_zip_code);
        businessPhoneEdit = (EditTextWithCustomError) findViewById(R.id.edt_business_phone);
        mobileEdit = (EditText) findViewById(R.id.edt_mobile);
        emailEdit = (EditText) findViewById(R.id.edt_email);
        websiteEdit = (EditText) findViewById(R.id.edt_website);
        dropdownIcon = (ImageView) findViewById(R.id.dropdown);
        streetOneDivider = (View) findViewById(R.id.view_street_1);
        businessNameDivider = (View) findViewById(R.id.view_bname);
        cityDivider = (View) findViewById(R.id.view_city);
        startsOnDivider = (View) findViewById(R.id.view_start_on);
        stateDivider = (View) findViewById(R.id.view_state_original);
        zipDivider = (View) findViewById(R.id.view_zipcode);
        // apply fonts
        applyFonts();
        // Save first requires a business name; the email is optional, so an empty one saves
        // directly. A non-empty email must match emailPattern, and a mismatch scrolls to
        // phoneLayout, puts the error on phoneInput and shows popup "2" in rowTwoLayout instead of
        // saving.
        saveView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                if (CompanyProfile.validateFormFor(CompanyProfile.this)) {
                    if (CompanyProfile.getEmailEditText(CompanyProfile.this).getText().toString().trim().length() > 0) {
                        if (!CompanyProfile.isValidEmail(CompanyProfile.this, CompanyProfile.getEmailEditText(CompanyProfile.this).getText().toString().trim())) {

                            // The error icon is drawn at half its intrinsic size, e.g. a 48 by 48
                            // drawable is bounded to 24 by 24.
                            Drawable dr = getResources().getDrawable(R.drawable.ic_error);
                            dr.setBounds(0, 0, dr.getIntrinsicWidth() / 2, dr.getIntrinsicHeight() / 2);
                            CompanyProfile.scrollToViewFor(CompanyProfile.this, CompanyProfile.getBinding(CompanyProfile.this).scrollView, CompanyProfile.getBinding(CompanyProfile.this).phoneLayout);
                            CompanyProfile.getBinding(CompanyProfile.this).phoneInput.setError("" + getResources().getString(R.string.enter_valid_email_id_validation), dr);
                            CompanyProfile.setBusinessNameError(CompanyProfile.this, true);
                            CompanyProfile.showErrorPopupFor(CompanyProfile.this, CompanyProfile.getBinding(CompanyProfile.this).rowTwoLayout, "" + getResources().getString(R.string.enter_valid_email_id_validation), "2");
                        } else {
                            CompanyProfile.triggerSave(CompanyProfile.this);
                        }
                    } else {
                        CompanyProfile.triggerSave(CompanyProfile.this);
                    }
                }
            }
        });

        // Once states are loaded, opens the picker with the current state preselected, or an empty
        // preselection when the field is blank, and passes the names and ids as parallel lists
        // under request code 21. With no states loaded it fetches them, and the user has to tap
        // again after they arrive.
        stateView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                if (CompanyProfile.getStateNames(CompanyProfile.this).size() > 0) {
                    String state = CompanyProfile.getStateView(CompanyProfile.this).getText().toString().trim();
                    if (state != null && state.length() > 0) {
                        CompanyProfile.adjustDropdownMarginsFor(CompanyProfile.this);
                        Intent intent = new Intent(CompanyProfile.this, CommonListSeletion.class);
                        intent.putExtra("Header", CompanyProfile.getStateHeader(CompanyProfile.this));
                        intent.putExtra("State", state);
                        intent.putStringArrayListExtra("StateNames", CompanyProfile.getStateNames(CompanyProfile.this));
                        intent.putExtra("mainsize", CompanyProfile.getListSize(CompanyProfile.this));
                        intent.putStringArrayListExtra("StateIds", CompanyProfile.getStateIds(CompanyProfile.this));
                        startActivityForResult(intent, 21);
                    } else {
                        CompanyProfile.adjustDropdownMarginsFor(CompanyProfile.this);
                        Intent intent = new Intent(CompanyProfile.this, CommonListSeletion.class);
                        intent.putExtra("Header", CompanyProfile.getStateHeader(CompanyProfile.this));
                        intent.putExtra("State", "");
                        intent.putStringArrayListExtra("StateNames", CompanyProfile.getStateNames(CompanyProfile.this));
                        intent.putExtra("mainsize", CompanyProfile.getListSize(CompanyProfile.this));
                        intent.putStringArrayListExtra("StateIds", CompanyProfile.getStateIds(CompanyProfile.this));
                        startActivityForResult(intent, 21);
                    }

                    overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                } else {
                    CompanyProfile.setStateLoading(CompanyProfile.this, true);
                    CompanyProfile.triggerStateLoad(CompanyProfile.this);
                }

            }
        });


        // The city picker loads cities itself from State_ID with "load" set to "city", so it opens
        // only when a state id is set; otherwise a select-state dialog is shown. Request code 22.
        cityView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                if (CompanyProfile.getStateId(CompanyProfile.this) != null && CompanyProfile.getStateId(CompanyProfile.this).length() > 0 && !CompanyProfile.getStateId(CompanyProfile.this).equalsIgnoreCase("")) {

                    String city = CompanyProfile.getCityView(CompanyProfile.this).getText().toString().trim();
                    if (city != null && city.length() > 0) {
                        CompanyProfile.adjustDropdownMarginsFor(CompanyProfile.this);
                        Intent intent = new Intent(CompanyProfile.this, CommonListSeletion.class);
                        intent.putExtra("Header", CompanyProfile.getCityHeader(CompanyProfile.this));
                        intent.putExtra("State_ID", CompanyProfile.getStateId(CompanyProfile.this));
                        intent.putExtra("CityName", city);
                        intent.putExtra("load", "city");
                        intent.putExtra("mainsize", CompanyProfile.getListSize(CompanyProfile.this));
                        startActivityForResult(intent, 22);
                    } else {
                        CompanyProfile.adjustDropdownMarginsFor(CompanyProfile.this);
                        Intent intent = new Intent(CompanyProfile.this, CommonListSeletion.class);
                        intent.putExtra("Header", CompanyProfile.getCityHeader(CompanyProfile.this));
                        intent.putExtra("State_ID", CompanyProfile.getStateId(CompanyProfile.this));
                        intent.putExtra("CityName", "");
                        intent.putExtra("mainsize", CompanyProfile.getListSize(CompanyProfile.this));
                        intent.putExtra("load", "city");
                        startActivityForResult(intent, 22);
                    }
                    overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                } else {
                    DialogHelper.showMessageDialog(CompanyProfile.this, getResources().getString(R.string.selct_valid_state));
                }

            }
        });


        // The currency picker reuses the state keys: the names go under "StateNames", the country
        // ids under "StateIds", "State" is always empty and "type" is "contains". Request code 45,
        // and an empty list triggers a currency fetch instead.
        currencyView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {

                if (CompanyProfile.getCurrencyNames(CompanyProfile.this).size() > 0) {
                    String currency = CompanyProfile.getCurrencyView(CompanyProfile.this).getText().toString().trim();
                    if (currency != null && currency.length() > 0) {
                        CompanyProfile.adjustDropdownMarginsFor(CompanyProfile.this);
                        Intent intent = new Intent(CompanyProfile.this, CommonListSeletion.class);
                        intent.putExtra("Header", CompanyProfile.getCurrencyHeader(CompanyProfile.this));
                        intent.putExtra("State", "");
                        intent.putExtra("type", "contains");
                        intent.putStringArrayListExtra("StateNames", CompanyProfile.getCurrencyNames(CompanyProfile.this));
                        intent.putExtra("mainsize", CompanyProfile.getListSize(CompanyProfile.this));
                        intent.putStringArrayListExtra("StateIds", CompanyProfile.getCurrencyCountryIds(CompanyProfile.this));
                        startActivityForResult(intent, 45);
                    } else {
                        CompanyProfile.adjustDropdownMarginsFor(CompanyProfile.this);
                        Intent intent = new Intent(CompanyProfile.this, CommonListSeletion.class);
                        intent.putExtra("Header", CompanyProfile.getCurrencyHeader(CompanyProfile.this));
                        intent.putExtra("State", "");
                        intent.putExtra("type", "contains");
                        intent.putStringArrayListExtra("StateNames", CompanyProfile.getCurrencyNames(CompanyProfile.this));
                        intent.putExtra("mainsize", CompanyProfile.getListSize(CompanyProfile.this));
                        intent.putStringArrayListExtra("StateIds", CompanyProfile.getCurrencyCountryIds(CompanyProfile.this));
                        startActivityForResult(intent, 45);
                    }
                    overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                } else {
                    CompanyProfile.triggerCurrencyLoad(CompanyProfile.this);
                }

            }
        });


        // The listener is assigned to a field of the bound input rather than set through
        // setOnFocusChangeListener. On focus it shows the keyboard and re-shows the business name
        // popup while that error is pending, and on blur it hides any popup.
        binding.emailInput.focusChangeListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    AppUtils.requestFocusAndShowKeyboard(CompanyProfile.getBinding(CompanyProfile.this).emailInput, CompanyProfile.this);
                    if (CompanyProfile.isBusinessNameError(CompanyProfile.this) && CompanyProfile.getErrorField(CompanyProfile.this).equalsIgnoreCase("1")) {
                        CompanyProfile.showErrorPopupFor(CompanyProfile.this, CompanyProfile.getBinding(CompanyProfile.this).progressLayout, CompanyProfile.this.getString(R.string.business_name_error), "1");
                    } else {
                        if (errorPopupView != null) {
                            CompanyProfile.hideErrorPopupFor(CompanyProfile.this, CompanyProfile.getBinding(CompanyProfile.this).progressLayout);
                        }
                    }
                } else {
                    if (errorPopupView != null) {
                        CompanyProfile.hideErrorPopupFor(CompanyProfile.this, CompanyProfile.getBinding(CompanyProfile.this).progressLayout);
                    }
                }
            }
        };


        // Same pattern for the email error: with field "2" and the error flag still set, focus
        // re-shows the popup in rowTwoLayout; otherwise, and on blur, any popup is hidden.
        binding.phoneInput.focusChangeListener = new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    AppUtils.requestFocusAndShowKeyboard(CompanyProfile.getBinding(CompanyProfile.this).phoneInput, CompanyProfile.this);
                    if (CompanyProfile.getErrorField(CompanyProfile.this).equalsIgnoreCase("2")&&CompanyProfile.isBusinessNameError(CompanyProfile.this)) {
                        CompanyProfile.showErrorPopupFor(CompanyProfile.this, CompanyProfile.getBinding(CompanyProfile.this).rowTwoLayout, "" + getResources().getString(R.string.enter_valid_email_id_validation), "2");
                    } else {
                        if (errorPopupView != null) {
                            CompanyProfile.hideErrorPopupFor(CompanyProfile.this, CompanyProfile.getBinding(CompanyProfile.this).rowTwoLayout);
                        }
                    }
                } else {
                    if (errorPopupView != null) {
                        CompanyProfile.hideErrorPopupFor(CompanyProfile.this, CompanyProfile.getBinding(CompanyProfile.this).rowTwoLayout);
                    }
                }
            }
        };

        binding.emailInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Any edit dismisses the business name error: clearing businessNameError stops the
            // focus listener from re-showing the popup, and the popup is hidden from whichever
            // layout currently holds it.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                CompanyProfile.setEmailError(CompanyProfile.this, true);
                CompanyProfile.setBusinessNameError(CompanyProfile.this, false);
                if (errorPopupView != null) {
                    CompanyProfile.hideErrorPopupFor(CompanyProfile.this, (RelativeLayout) errorPopupView.getParent());
                }
                CompanyProfile.getBinding(CompanyProfile.this).emailLayout.setError(null);
                CompanyProfile.getBinding(CompanyProfile.this).emailInput.setError(null);
            }
        });


        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Hides the keyboard only while scrolling down, e.g. 100 to 140 hides it and 140
                // to 100 does not.
                if (scrollY > oldScrollY) {
                    AppUtils.hideKeyboard(CompanyProfile.this);
                }
            }
        });

        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Any edit of phoneInput clears the email error state the same way, hiding the popup
            // from rowTwoLayout, where the email popup is placed.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                CompanyProfile.setEmailError(CompanyProfile.this, true);
                CompanyProfile.setBusinessNameError(CompanyProfile.this, false);
                if (errorPopupView != null) {
                    CompanyProfile.hideErrorPopupFor(CompanyProfile.this, CompanyProfile.getBinding(CompanyProfile.this).rowTwoLayout);
                }
                CompanyProfile.getBinding(CompanyProfile.this).phoneLayout.setError(null);
                CompanyProfile.getBinding(CompanyProfile.this).phoneInput.setError(null);
            }
        });


    }

    /**
     * Looks up the symbol at the index of currencyCountryId in countryIds and stores it in
     * AppConstants.pendingSearchTerm; e.g. ids ["3","7"] with symbols ["A","B"] and id "7" store
     * "B". An id that is not found gives index -1, and the resulting exception is caught, leaving
     * the old value.
     */
    public final void saveCurrencySymbol() {
        try {
            int i = countryIds.indexOf(currencyCountryId);
            AppConstants.pendingSearchTerm = currencySymbols.get(i);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A RetString of "1" stores the currency symbol, shows a success toast and returns RESULT_OK;
     * any other value returns RESULT_CANCELED. The screen finishes in both cases, but a service
     * error only shows a dialog and keeps the screen open.
     */
    public final void parseUpdateResponse(String response) {
        try {
            JSONObject jsonObjRecv = new JSONObject(response);
            String Error = jsonObjRecv.getString("Error");
            if (Error.equalsIgnoreCase("null")) {// no error from the service
                String RetString = jsonObjRecv.getString("RetString");
                if (RetString.equalsIgnoreCase("1")) { // success
                    saveCurrencySymbol();
                    Toast.makeText(this, getResources().getString(R.string.update_msg), Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                } else { // failure
                    Toast.makeText(app, getResources().getString(R.string.error_msg_default), Toast.LENGTH_SHORT).show();
                    setResult(RESULT_CANCELED);
                }
                finish();
            } else {
                DialogHelper.showMessageDialog(this, Error);
            }
        } catch (JSONException ex) {
        }
    }

    /**
     * Reads the inputs again so the values sent match what is on screen; the ids come from the
     * fields set by the company info and the pickers, and countryId comes from AppPrefs. If a put
     * throws, the request is still sent with the keys added so far.
     */
    public final void submitProfile() {
        JSONObject tmpParam = requestBuilder.buildParamsWithPair(true, true, false, this, "null", "");
        try {
            address = streetOneEdit.getText().toString().trim();
            businessName = businessNameEdit.getText().toString().trim();
            zipCode = zipEdit.getText().toString().trim();
            businessPhone = businessPhoneEdit.getText().toString().trim();
            mobileNumber = mobileEdit.getText().toString().trim();
            email = emailEdit.getText().toString().trim();
            website = websiteEdit.getText().toString().trim();

            tmpParam.put("BusinessName", businessName);
            tmpParam.put("Address", address);
            tmpParam.put("CityID", cityId);
            tmpParam.put("StateID", stateId);
            tmpParam.put("CountryID", countryId);
            tmpParam.put("ZipCode", zipCode);
            tmpParam.put("BusinessPhoneNo", businessPhone);
            tmpParam.put("MobileNo", mobileNumber);
            tmpParam.put("CurrencyCountryID", currencyCountryId);
            tmpParam.put("Website", website);
            tmpParam.put("EmailID", email);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRequest network = new ApiRequest(this, 4045, tmpParam, this, true);
        network.dispatchRequest();
    }


    /**
     * Only the business name is checked, after readFormFields. When it is empty the method scrolls
     * to emailLayout, puts the error on emailInput, shows popup "1" in progressLayout and turns
     * the name divider red; otherwise six dividers are reset to green.
     */
    public final boolean validateForm() {
        boolean retval = true;
        readFormFields();
        if (businessName.trim().length() <= 0) {
            retval = false;
            Drawable dr = getResources().getDrawable(R.drawable.ic_error);
            dr.setBounds(0, 0, dr.getIntrinsicWidth() / 2, dr.getIntrinsicHeight() / 2);
            CompanyProfile.scrollToViewFor(CompanyProfile.this, binding.scrollView, binding.emailLayout);
            binding.emailInput.setError(getString(R.string.business_name_error), dr);
            businessNameError = true;
            showErrorPopupFor(CompanyProfile.this, binding.progressLayout, getString(R.string.business_name_error), "1");
            businessNameDivider.setBackgroundColor(getResources().getColor(R.color.red));
        } else {
            businessNameDivider.setBackgroundColor(getResources().getColor(R.color.divider_dark_green));
            streetOneDivider.setBackgroundColor(getResources().getColor(R.color.divider_dark_green));
            startsOnDivider.setBackgroundColor(getResources().getColor(R.color.divider_dark_green));
            stateDivider.setBackgroundColor(getResources().getColor(R.color.divider_dark_green));
            cityDivider.setBackgroundColor(getResources().getColor(R.color.divider_dark_green));
            zipDivider.setBackgroundColor(getResources().getColor(R.color.divider_dark_green));
        }

        return retval;
    }


    @Override
    public void attachBaseContext(Context newBase) {
        // Every context this activity uses is wrapped by BaseApplicationBM.wrapContext, so
        // resources such as the strings read in onCreate come from the wrapped context.
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs before the request code is checked, so the dropdown margins are restored even when
        // a picker is cancelled.
        resetDropdownMargins();
        if (requestCode == 21) {  // custom state
            if (resultCode != RESULT_OK) {
                return;
            } else {
                if (stateName != null) {
                    // A different state, compared after trimming and ignoring case, clears the
                    // city because it belonged to the old state; e.g. Texas to Ohio clears the
                    // city, while texas to Texas keeps it.
                    if (!stateName.equalsIgnoreCase(data.getStringExtra("SELECTED_STATE").trim())) {
                        cityView.setText("");
                        cityId = "";
                        cityName = "";
                    }
                }
                stateName = data.getStringExtra("SELECTED_STATE");
                stateId = data.getStringExtra("SELECTED_STATE_ID");
                stateView.setText(stateName);

            }
        } else if (requestCode == 22) {  // custom city
            if (resultCode != RESULT_OK) {
                return;
            } else {
                cityName = data.getStringExtra("SELECTED_CITY");
                cityId = data.getStringExtra("SELECTED_CITY_ID");
                cityView.setText(cityName);

            }
        } else if (requestCode == 45) {   // currency screen
            if (resultCode != RESULT_OK) {
                return;
            } else {
                // The picker returns a currency under the state result keys, so SELECTED_STATE_ID
                // carries the currency's country id.
                currencyName = data.getStringExtra("SELECTED_STATE");
                currencyCountryId = data.getStringExtra("SELECTED_STATE_ID");
                currencyView.setText("" + currencyName.trim());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Asks AppDetailsPage to reload when it resumes, and resets the keyboard, checkbox
        // background and status bar before the default back handling closes the screen.
        AppDetailsPage.reloadOnResume = true;
        AppUtils.hideKeyboard(this);
        binding.checkboxLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        AppUtils.setTransparentStatusBar(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Portrait is locked and the headers and countryId are set before initViews, because
        // initViews starts the loading chain and the state request reads countryId.
        super.onCreate(savedInstanceState);
        AppUtils.lockPortraitOrientation(this);
        binding = DataBindingUtil.setContentView(this, R.layout.company_profile_list_item);
        activeInstance = this;
        stateHeader = getResources().getString(R.string.hint_popup_state);
        cityHeader = getResources().getString(R.string.city);
        currencyHeader = getResources().getString(R.string.selct_valid_currency);
        countryId = AppPrefs.getCountryId(this);
        startsOn = AppPrefs.getCountryName(this);
        initViews();
    }

    @Override
    public void onDestroy() {
        // Clears the static reference so it no longer points at a destroyed screen.
        CompanyProfile.activeInstance = null;
        super.onDestroy();
    }

    @Override
    public void onStringResponse(int id, String type, Boolean status) throws Exception {
        // The progress indicator is hidden for every response, but only responses with status
        // false are parsed; an empty or null body shows a no-response dialog.
        ProgressHelper.hideProgress();
        if (status == false) {
            if (type != null && type.length() > 0) {
                switch (id) {
                    case 4044: {
                        parseCompanyInfo(type);
                        break;
                    }
                    case 4045: {
                        parseUpdateResponse(type);
                        break;
                    }
                    case 4046: {
                        // Every state response also starts a fresh country fetch, and its result
                        // then sets the city and state visibility; the states are parsed right
                        // away without waiting for it.
                        loadCountries();
                        parseStates(type);
                        break;
                    }
                    case 4047: {
                        // The raw body is stored first because parseCountries reads countriesJson
                        // rather than taking a parameter.
                        countriesJson = type;
                        parseCountries();
                        break;
                    }
                    case 4048: {
                        parseCurrencies(type);
                        break;
                    }
                    default:
                        break;
                }
            } else {
                DialogHelper.showMessageDialog(this, getResources().getString(R.string.alert_dialog_server_no_response));
            }
        }
    }

    /**
     * Thin wrappers that each map to one request: currencies 4048, company info 4044, states 4046,
     * save 4045 and countries 4047.
     */
    public final void loadCurrencies() {
        requestCurrencies();
    }

    public final void loadCompanyInfo() {
        requestCompanyInfo();
    }

    public final void loadStates() {
        requestStates();
    }

    public final void saveProfile() {
        submitProfile();
    }

    public final void loadCountries() {
        requestCountries();
    }

    /**
     * matches requires the whole string to fit the pattern, so a leading or trailing space fails,
     * which is why the callers trim first.
     */
    public final boolean matchesEmail(String txt) {
        Matcher m = emailPattern.matcher(txt);
        return m.matches();
    }

    // Whether the selected country is flagged "VaticanCity", which hides the city and state fields.
    public final boolean isVaticanCityCountry() {
        // Scans countryList for the first entry whose countryId equals the selected one, ignoring
        // case, and returns true when its vaticanCity flag is "T" in any case. An empty list
        // returns false, which keeps the city and state row visible.
        if (countryList.size() > 0) {
            for (int i = 0; i < countryList.size(); i++) {
                if (countryId.equalsIgnoreCase(countryList.get(i).countryId)) {
                    if (countryList.get(i).vaticanCity.equalsIgnoreCase("T")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
