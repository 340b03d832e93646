/*
 * Collects a mobile number and a country, asks the server to log in, and on success opens
 * OtpVerification with the number and account. On create it starts a background read of the stored
 * push token, reads the network country ISO, sizes views from screen percentages and requests the
 * country list. The country reply fills the static countries list, and applyDefaultCountry picks
 * the entry whose mobileCode matches the ISO to set dialCode, countryId and the "+code" label. A
 * login tap waits for a non-empty deviceToken by polling a handler every 100 ms and then sends the
 * request. Both replies return through onStringResponse, keyed by request id, and the many static
 * fields keep their values beyond this instance.
 */
package com.valrinia.onboardings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.onboarding.GetStarted;
import co.valrinia.marketing.onboarding.SearchCountries;

import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;
import app.util.callback.ActionCallback;
import app.util.callback.CallbackManager;
import app.databinding.EditFieldBinding;
import app.network2.ApiRequest;
import app.network2.StringCallback;
import app.data.model.Country;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogInScreen extends AppCompatActivity implements StringCallback {

    public EditFieldBinding binding;
    public static String accountName;
    public String errorMessage;
    public static Activity currentActivity;

    public static boolean allowCalls = true;
    /**
     * dialCode starts as "91" and changes only when applyDefaultCountry finds a match. Because it
     * is static, a new instance begins with the last chosen code.
     */
    public static String dialCodeLabel, dialCode = "91", mobileNumber = null;
    public static String otpCode = "";
    public static String mobile = "";
    public String countryName, countryCode;

    public static String otpDialCode = "";

    public static boolean searchFlag = false, selectFlag = false;
    /**
     * Stays -1 until a country matches. Nothing here sets it back to -1, so a match from an
     * earlier fetch or instance still counts later.
     */
    public static int selectedIndex = -1;

    public String countryIso;
    public static ArrayList<Country> countries = new ArrayList<>();
    /**
     * Sent as CountryID in the login request when no country has matched.
     */
    public String countryId = "111";
    public Handler handler;
    public BaseApplicationBM application = null;
    public String deviceToken;
    public String pendingValue = null;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentActivity = this;
        binding = DataBindingUtil.setContentView(LogInScreen.this, R.layout.log_in_screen);
        // Only a "from" value of "create" (any case) clears the intro first-visit flag.
        if (getIntent().hasExtra("from")) {
            if (getIntent().getStringExtra("from").equalsIgnoreCase("create")) {
                AppPrefs.setIntroScreensFirstVisit(this, false);
            }
        }

        if (getIntent().hasExtra("refreecode")) {
            // The referral code is stored unless it is the literal text "null" or "EMPTY" in any
            // case.
            if (!getIntent().getStringExtra("refreecode").equalsIgnoreCase("null") && !getIntent().getStringExtra("refreecode").equalsIgnoreCase("EMPTY")) {
                AppPrefs.setReferCode(this, getIntent().getStringExtra("refreecode"));
            }
        }

        initViews();
    }

    @Override
    public void onStringResponse(int request_id, String result, Boolean error) throws Exception {
        ProgressHelper.isProgressShowing();

        // Failed requests fall through with no dialog or retry here.
        if (!error) {
            switch (request_id) {
                // These ids match the ones passed to ApiRequest in fetchCountries (3092)
                // and sendLoginRequest (3091).
                case 3092:
                    if (result != null) {
                        handleCountriesResponse(result);
                    }
                    break;
                case 3091:
                    if (result != null) {
                        handleLoginResponse(result);
                    }
                    break;
            }
        }
    }

    /**
     * Handle user login response.
     *
     * @param result - API response.
     */
    public final void handleLoginResponse(String result) {
        try {
            JSONObject object = new JSONObject(result);
            // Success is signalled by Error holding the literal text "null", and any other text is
            // shown in a dialog. A missing key throws JSONException, which is only logged below.
            errorMessage = object.getString("Error").trim();
            if (object.getString("Error").equalsIgnoreCase("null")) {
                otpCode = object.optString("Code").trim();
                accountName = object.getString("RetString").trim();

                // Country settings are saved only on success. The dictionary value is the label
                // text, for example "+91 ".
                AppPrefs.setCountryDictionary(LogInScreen.this, binding.firstLabel.getText().toString());
                AppPrefs.setCountryId(LogInScreen.this, countryId);
                AppPrefs.setCountryCode(LogInScreen.this, dialCode);
                AppPrefs.setCountryName(LogInScreen.this, countryName);

                String localeLang = getResources().getConfiguration().locale.getDisplayLanguage();

                // equalsIgnoreCase also matches a lowercase ISO such as "id". Any one of the three
                // conditions turns language settings on.
                if (countryIso.equalsIgnoreCase("ID") || BaseApplicationBM.currentLanguage.equalsIgnoreCase("in") || localeLang.equalsIgnoreCase("Bahasa Indonesia")) {
                    AppPrefs.setShowLanguageSettings(LogInScreen.this,true);
                } else {
                    AppPrefs.setShowLanguageSettings(LogInScreen.this,false);
                }

                Intent otpIntent = new Intent(LogInScreen.this, OtpVerification.class);
                otpDialCode = dialCode;
                mobile = binding.inputField.getText().toString().trim();

                // The code extra is added only when the server returned a non-blank Code. The call
                // extra is always "false".
                if (otpCode.trim().length() > 0) {
                    otpIntent.putExtra("code", otpCode);
                }

                otpIntent.putExtra("mobile", mobile);
                otpIntent.putExtra("account", accountName);
                otpIntent.putExtra("call", "false");

                startActivity(otpIntent);

            } else {
                DialogHelper.showMessageDialog(LogInScreen.this, object.getString("Error"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adjust all views inside layout .
     */
    public final void adjustLayout() {
        // Both sizes come from percentOf of the screen width and do not match the numbers in their
        // names. The top margins use percentages of the screen height instead.
        int screen_width_18 = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(LogInScreen.this));
        int screen_width_10 = (int) AppUtils.percentOf(4.55f, AppUtils.getScreenWidth(LogInScreen.this));
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) binding.leftIcon.getLayoutParams();
        layoutParams1.height = screen_width_10;
        layoutParams1.width = screen_width_10;
        layoutParams1.setMargins(AppUtils.intDpToPixels(10, this), (int) AppUtils.percentOf(5.2f, AppUtils.getScreenHeight(LogInScreen.this)), AppUtils.intDpToPixels(10, this), AppUtils.intDpToPixels(10, this));
        binding.leftIcon.setLayoutParams(layoutParams1);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) binding.thirdLabel.getLayoutParams();
        layoutParams2.setMargins(screen_width_18, (int) AppUtils.percentOf(5.2f, AppUtils.getScreenHeight(LogInScreen.this)), (int) AppUtils.percentOf(17.78f, AppUtils.getScreenWidth(LogInScreen.this)), 0);
        binding.thirdLabel.setLayoutParams(layoutParams2);
        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) binding.thirdRow.getLayoutParams();
        layoutParams3.setMargins(screen_width_18, (int) AppUtils.percentOf(4.33f, AppUtils.getScreenHeight(LogInScreen.this)), screen_width_18, AppUtils.intDpToPixels(15, this));
        binding.thirdRow.setLayoutParams(layoutParams3);
        RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) binding.secondLabel.getLayoutParams();
        layoutParams4.setMargins(screen_width_18, screen_width_18, screen_width_18, screen_width_18);
        binding.secondLabel.setLayoutParams(layoutParams4);

        binding.fourthLabel.setPadding(screen_width_18, 0, screen_width_18, screen_width_18);

        // Tablet layouts switch to larger fixed sp text sizes, and phones keep the layout's sizes.
        if (AppUtils.isTabletLayout(this)) {
            binding.fourthLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            binding.secondLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            binding.inputField.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }
    }

    /**
     * Initialise and declare all views
     */
    public final void initViews() {
        application = (BaseApplicationBM) getApplication();

        // Message 1 drives the token poll. removeMessages(1) drops queued copies, so two quick
        // taps still run a single polling chain.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {


                if (msg.what == 1) {
                    handler.removeMessages(1); // Remove any pending posts of messages with code 1 that are in the queue
                    onTokenCheckTick();
                }
            }
        };
        startTokenTask();
        // TokenFetchTask runs asynchronously, so deviceToken is usually still null here. The
        // second start happens only if it already equals "".
        if (deviceToken != null && deviceToken.equals("")) {
            startTokenTask();
        }

        TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
        // Get the iso
        countryIso = telephonyManager.getNetworkCountryIso();

        // A null, blank or literal "null" ISO falls back to "US".
        if (countryIso == null || countryIso.trim().length() <= 0 || countryIso.equalsIgnoreCase("null")) {
            countryIso = "US";
        }

        adjustLayout();

        /*Set click listener*/
        binding.secondLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login runs only for non-blank input, and otherwise an error is shown on the
                // field.
                if (getBinding(LogInScreen.this).inputField.getText().toString().trim().length() > 0) {
                    onLoginTapped();
                } else {
                    getBinding(LogInScreen.this).inputField.setError(getString(R.string.invalid_mobile_no));
                }
            }
        });

        binding.secondRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no countries loaded, for example after a failed or still pending fetch, a
                // tap refetches instead of opening the picker. Request code 1 matches the check in
                // onActivityResult.
                if (countries.size() > 0) {
                    CallbackManager.getInstance().execute(LogInScreen.this, new ActionCallback() {
                        @Override
                        public void onAction() {
                            final Intent country_intent = new Intent(LogInScreen.this, SearchCountries.class);
                            country_intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivityForResult(country_intent, 1);
                        }
                    });
                } else {
                    refreshCountries();
                }
            }
        });

        binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the error, and the login button stays visible only while the
                // trimmed input is non-empty.
                getBinding(LogInScreen.this).inputField.setError(null);
                if (s.toString().trim().length() > 0) {
                    getBinding(LogInScreen.this).secondLabel.setVisibility(View.VISIBLE);
                } else {
                    getBinding(LogInScreen.this).secondLabel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.firstRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Leaving clears the stored account id. GetStarted is started only when no
                // instance is recorded in GetStarted.currentActivity, which avoids a second copy.
                AppPrefs.setAccountId(LogInScreen.this, "");
                if (GetStarted.currentActivity == null) {
                    Intent i = new Intent(LogInScreen.this, GetStarted.class);
                    startActivity(i);
                }
                finish();
            }
        });

        /*Get hold of all countries.*/
        fetchCountries();
    }

    /**
     * Get hold of all countries from server
     */
    public final void fetchCountries() {
        // Clearing first leaves the list empty until the reply arrives, so the country row
        // refetches if it is tapped meanwhile.
        countries.clear();

        JSONObject object = new JSONObject();

        new ApiRequest(LogInScreen.this,
                3092, object, LogInScreen.this, true).dispatchRequest();

    }

    /**
     * Handle all countries response.
     *
     * @param result - API response.
     */
    public final void handleCountriesResponse(String result) {
        try {
            JSONObject json = new JSONObject(result);
            errorMessage = json.getString("Error").trim();
            if (json.getString("Error").equalsIgnoreCase("null")) {
                JSONArray countryObject = json.getJSONArray("Countries");
                // Code, Country, CountryID and MobileCode are required. A missing one throws,
                // which stops the loop with the list partly filled and skips applyDefaultCountry.
                // The other keys are copied only when present.
                for (int i = 0; i < countryObject.length(); i++) {
                    Country country = new Country();
                    country.code = countryObject.getJSONObject(i).getString("Code");
                    country.countryName = countryObject.getJSONObject(i).getString("Country");
                    country.countryId = countryObject.getJSONObject(i).getString("CountryID");
                    country.mobileCode = countryObject.getJSONObject(i).getString("MobileCode");
                    if (countryObject.getJSONObject(i).has("StateID")) {
                        country.stateId = countryObject.getJSONObject(i).getString("StateID");
                    }
                    if (countryObject.getJSONObject(i).has("StateName")) {
                        country.stateName = countryObject.getJSONObject(i).getString("StateName");
                    }
                    if (countryObject.getJSONObject(i).has("CityID")) {
                        country.cityId = countryObject.getJSONObject(i).getString("CityID");
                    }
                    if (countryObject.getJSONObject(i).has("CityName")) {
                        country.cityName = countryObject.getJSONObject(i).getString("CityName");
                    }
                    if (countryObject.getJSONObject(i).has("VaticanCity")) {
                        country.vaticanCity = countryObject.getJSONObject(i).getString("VaticanCity");
                    }
                    if (countryObject.getJSONObject(i).has("AllowCalls")) {
                        country.allowCalls = countryObject.getJSONObject(i).getString("AllowCalls");
                    }

                    countries.add(country);
                }
                applyDefaultCountry();
            } else {
                // A server error shows a dialog through the helper's finishing variant instead of
                // filling the list.
                DialogHelper.showMessageDialogFinish(LogInScreen.this, json.getString("Error"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Find the user device country.
     * Add its country name,id ,dial code to respective places.
     */
    public final void applyDefaultCountry() {
        // The ISO is compared with mobileCode, while code becomes the dial code. For example, ISO
        // "in" matching mobileCode "IN" with code "91" gives the label "+91 ". There is no break,
        // so if several entries match, the last one wins.
        for (int i = 0; i < countries.size(); i++) {
            if (countryIso != null && countryIso.length() > 0 && countryIso.equalsIgnoreCase(countries.get(i).mobileCode)) {
                dialCode = countries.get(i).code;
                countryName = countries.get(i).countryName;
                // Calls are allowed only for "T" in any case, and any other value disables them.
                if (countries.get(i).allowCalls.equalsIgnoreCase("T")) {
                    allowCalls = true;
                } else {
                    allowCalls = false;
                }
                countryCode = countries.get(i).mobileCode;
                countryId = countries.get(i).countryId;
                selectedIndex = i;

                AppPrefs.setCountryName(LogInScreen.this, countryName);
            }
        }

        // The label changes only when selectedIndex is not -1 and the ISO is non-empty.
        if (selectedIndex != -1 && countryIso != null && countryIso.length() > 0) {
            dialCodeLabel = "+" + dialCode + " ";
            binding.firstLabel.setText(dialCodeLabel);
        }
    }

    public final void startTokenTask() {
        // On Lollipop or later the token is read in the background. Otherwise deviceToken is
        // assigned synchronously, so the login tap proceeds at once.
        if (AppUtils.checkLollipopOrLater()) {
            new TokenFetchTask().execute();
        } else {
            // Fixed token value used when no token is fetched
            deviceToken = "52637236429328374233jsdb8949384775";
        }
    }

    public final void onLoginTapped() {
        // With no token yet, a progress dialog shows and a tick is scheduled after 100 ms. The
        // tick calls attemptLogin once a token appears.
        if (deviceToken == null || deviceToken.length() <= 0) {
            ProgressHelper.showProgress(LogInScreen.this, getResources().getString(R.string.progress_dialog_message));
            handler.sendEmptyMessageDelayed(1, 100);
        } else {
            attemptLogin();
        }
    }

    /**
     * Start login progress processing.
     */
    private void attemptLogin() {
        // The token is checked again because both the tap path and the tick path arrive here.
        if (deviceToken != null && deviceToken.length() > 0) {
            if (AppUtils.isInternetAvailable(LogInScreen.this)) {
                sendLoginRequest();
            } else {
                DialogHelper.showMessageDialog(LogInScreen.this, getResources().getString(R.string.internet_error));
            }
        }
    }

    public final void onTokenCheckTick() {
        // Each tick without a token restarts TokenFetchTask and posts the next tick. Polling
        // continues until a token appears or onDestroy removes the messages.
        if (deviceToken == null || deviceToken.length() <= 0) {
            startTokenTask();
            handler.sendEmptyMessageDelayed(1, 100);
        } else {
            // If the progress dialog is no longer showing, no login is attempted.
            if (ProgressHelper.isProgressShowing()) {
                attemptLogin();
            }
        }
    }

    private static EditFieldBinding getBinding(LogInScreen activity) {
        return activity.binding;
    }

    private void refreshCountries() {
        fetchCountries();
    }

    /**
     * Send user sign in request.
     */
    public final void sendLoginRequest() {
        JSONObject object = new JSONObject();

        try {
            mobileNumber = binding.inputField.getText().toString().trim();
            // The dial code and number are joined with no separator, so "91" + "9876543210" gives
            // "919876543210".
            object.put("MobileNo", dialCode + mobileNumber);
            object.put("CountryID", countryId);
            object.put("DeviceType", "android");
            // On Lollipop or later, the stored new-token value is set to "" and the fetched token
            // is sent. On older versions TokenID is sent empty.
            if (AppUtils.checkLollipopOrLater()) {
                AppPrefs.setNewFcmToken(LogInScreen.this, "");
                object.put("TokenID", deviceToken);
            } else {
                object.put("TokenID", "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new ApiRequest(LogInScreen.this,
                3091, object, LogInScreen.this, true).dispatchRequest();

    }

    /**
     * Reads the stored token off the main thread into deviceToken, which the main-thread tick
     * reads. A second read happens if the first gives null, blank or the literal "null".
     */
    public class TokenFetchTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
        }

        @Override
        public Void doInBackground(Void... params) {
            if (AppUtils.checkLollipopOrLater()) {
                deviceToken = loadDeviceToken();
            } else {
                try {
                    deviceToken = loadDeviceToken();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (deviceToken == null || deviceToken.equalsIgnoreCase("null") || deviceToken.trim().length() <= 0) {
                try {
                    deviceToken = loadDeviceToken();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(Void unused) {


        }
    }

    /**
     * Assigns the field itself and also returns it, so the caller's assignment writes the same
     * value again.
     */
    public final String loadDeviceToken() {
        deviceToken = AppPrefs.getFcmToken(getApplicationContext());

        return deviceToken;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The picker returns an ISO in the "Result" extra, and the country match is run again with
        // it.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                countryIso = intent.getStringExtra("Result");
                applyDefaultCountry();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Removing every message stops the token poll once the activity is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Does the same as a tap on the first row, clearing the account id and returning to
        // GetStarted.
        AppPrefs.setAccountId(LogInScreen.this, "");
        if (GetStarted.currentActivity == null) {
            Intent i = new Intent(LogInScreen.this, GetStarted.class);
            startActivity(i);
        }
        finish();
    }
}
