/*
 * Runs the sign-up form that collects an email, a name and a mobile number, resolves a country
 * dialing code, and then either registers the account or goes to OTP entry. onCreate sets the
 * binding first and then calls setupListeners, which wires the fields and buttons, picks a default
 * country from the network and requests the country list. Server replies come back through
 * onStringResponse and are routed by request id to handleCountriesResponse or
 * handleRegisterResponse. The submit panel works only while all three fields are non-empty, and a
 * tap checks the email before continueSignUp reopens OTP entry or sends the register request.
 * Static fields hold the country list, the chosen dial code and the error flags, so these values
 * are shared beyond one instance.
 */
package com.valrinia.onboardings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.manageWebsite.WebsiteHome;
import co.valrinia.marketing.onboarding.SearchCountries;
import co.valrinia.marketing.utils.views.EditTextWithCustomError;
import co.valrinia.marketing.utils.webviews.ApplicationWebView;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;
import app.databinding.ClientFormBinding;
import app.data.model.Country;
import app.network2.ApiRequest;
import app.network2.StringCallback;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateAccount extends AppCompatActivity implements StringCallback, OnClickListener {
	/**
	 * Set in onCreate and cleared in onDestroy, so getInstance returns null whenever no form is
	 * alive.
	 */
	public static Activity instance = null;
	/**
	 * Shared list of countries. fetchCountries clears it before each request and
	 * handleCountriesResponse appends to it, so it holds one server reply at a time.
	 */
	public static ArrayList<Country> countries = new ArrayList<Country>();
	/**
	 * Code of the matched country. It is shown as "+code " in text1 and is prefixed, with no "+"
	 * or separator, to the number sent as MobileNo.
	 */
	public static String dialCode = "";
	public static String dialingCode;
	public static String mobileNumber = null;
	public static String tempCode = "";
	public static String encodedMobile = "";
	public static String savedDialCode = "";
	/**
	 * True only when the matched country's AllowCalls value equals "T", ignoring case.
	 */
	public static boolean allowCalls = true;
	/**
	 * continueSignUp reads this flag together with resendEnabled. If either is set and an account
	 * id is stored, the form skips registration and opens OTP entry directly. Both flags are also
	 * passed to that screen as "true" or "false" strings.
	 */
	public static boolean callEnabled = false;
	public static boolean resendEnabled = false;
	/**
	 * Set on both the invalid-email path and the number-exists path, with errorType recording
	 * which one. Typing in the email or number field clears it, so a stale error popup is not
	 * shown again on focus.
	 */
	public static boolean numberExists = false;
	/**
	 * Index in countries of the last match found by applySelectedCountry. It starts at -1, and
	 * while it is -1 the dialing code label is never filled.
	 */
	public static int selectedIndex = -1;
	/**
	 * Written once by the global layout listener. It ends up holding the on-screen y of the email
	 * field's top edge, because the getBottom value is overwritten by location[1].
	 */
	public static int layoutBottom = 0;
	public ClientFormBinding binding;
	public String countryIso;
	public String countryName;
	public String mobileCode;
	public final Pattern emailPattern = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" + "\\@"
			+ "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" + "(" + "\\."
			+ "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" + ")+");
	public String optionalText = null;
	public String errorMessage = null;
	public String countryId = "";
	public Dialog dialog;
	/**
	 * Pixel padding set by applyDimensions and applied to the error popup text. applyDimensions
	 * must therefore run before showErrorPopup, which setupListeners ensures.
	 */
	public int paddingTop;
	public int paddingBottom;
	public int paddingLeft;
	public int paddingRight;
	/**
	 * The popup view currently added to panel6, or null when none is shown. removeErrorPopup uses
	 * it to take the view out again.
	 */
	public View errorPopup = null;
	/**
	 * "1" marks an email error and "2" marks a mobile number that already exists. The focus
	 * listeners compare it with numberExists to decide whether to show the popup again.
	 */
	public String errorType = "";
	public int headerWidth;
	public BaseApplicationBM app = null;
	public Typeface typeface = null;

	@Override
	public void attachBaseContext(Context newBase) {
		super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
	}

	public static Activity getInstance() {
		return instance;
	}

	/**
	 * Runs as the delayed task posted by scrollToField, so focus and the keyboard arrive after the
	 * current focus change has finished.
	 */
	private void focusField(EditTextWithCustomError editTextWithCustomError) {
		AppUtils.requestFocusAndShowKeyboard(editTextWithCustomError, this);
	}

	/**
	 * Sizes and places the form's views as fractions of the screen width or height, so the layout
	 * scales with the device. It casts the binding's layout params to RelativeLayout params, so
	 * each view it touches must sit directly inside a RelativeLayout.
	 */
	public final void applyDimensions() {
		paddingLeft = AppUtils.intDpToPixels(40, this);
		paddingRight = AppUtils.intDpToPixels(35, this);
		paddingTop = AppUtils.intDpToPixels(26, this);
		paddingBottom = AppUtils.intDpToPixels(38, this);

		headerWidth = (int) AppUtils.percentOf(67.97f, AppUtils.getScreenWidth(this));

		int side = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));
		int iconExtraSide = (int) AppUtils.percentOf(14.8f, AppUtils.getScreenWidth(this));

		int iconSide = (int) AppUtils.percentOf(4.55f, AppUtils.getScreenWidth(this));
		LayoutParams roundLayoutParams = (LayoutParams) binding.icon4.getLayoutParams();
		roundLayoutParams.height = iconSide;
		roundLayoutParams.width = iconSide;
		binding.icon4.setLayoutParams(roundLayoutParams);

		// iconSide is reused here and now comes from screen height rather than width, so icon1 is
		// sized by height while its width comes from screen width.
		iconSide = (int) AppUtils.percentOf(8.33f, AppUtils.getScreenHeight(this));
		int iconWidth = (int) AppUtils.percentOf(19.03f, AppUtils.getScreenWidth(this));

		roundLayoutParams = (LayoutParams) binding.icon1.getLayoutParams();
		roundLayoutParams.height = iconSide;
		roundLayoutParams.width = iconWidth;
		roundLayoutParams.setMargins(side, (int) AppUtils.percentOf(5.20f, AppUtils.getScreenHeight(this)), 0, 0);
		binding.icon1.setLayoutParams(roundLayoutParams);

		roundLayoutParams = (LayoutParams) binding.text4.getLayoutParams();
		roundLayoutParams.setMargins(side, (int) AppUtils.percentOf(5.20f, AppUtils.getScreenHeight(this)),
				(int) AppUtils.percentOf(17.78f, AppUtils.getScreenWidth(this)), 0);
		binding.text4.setLayoutParams(roundLayoutParams);

		roundLayoutParams = (LayoutParams) binding.inputLayout1.getLayoutParams();
		roundLayoutParams.setMargins(side, (int) AppUtils.percentOf(3.0f, AppUtils.getScreenHeight(this)), side,
				AppUtils.intDpToPixels(0, this));
		binding.inputLayout1.setLayoutParams(roundLayoutParams);

		roundLayoutParams = (LayoutParams) binding.inputLayout2.getLayoutParams();
		roundLayoutParams.setMargins(side, (int) AppUtils.percentOf(3.0f, AppUtils.getScreenHeight(this)), side,
				AppUtils.intDpToPixels(5, this));
		binding.inputLayout2.setLayoutParams(roundLayoutParams);

		roundLayoutParams = (LayoutParams) binding.text3.getLayoutParams();
		// The bottom margin is one and a half icon sides using integer division. For example, an
		// iconExtraSide of 161 gives 161 + 80 = 241 pixels, which leaves room below the terms text
		// for the round icon3.
		roundLayoutParams.setMargins(side, 0, side, iconExtraSide + iconExtraSide / 2);
		binding.text3.setLayoutParams(roundLayoutParams);

		roundLayoutParams = (LayoutParams) binding.panel1.getLayoutParams();
		roundLayoutParams.setMargins(side, (int) AppUtils.percentOf(6.41f, AppUtils.getScreenHeight(this)), side,
				AppUtils.intDpToPixels(2, this));
		binding.panel1.setLayoutParams(roundLayoutParams);

		roundLayoutParams = (LayoutParams) binding.icon3.getLayoutParams();
		roundLayoutParams.width = iconExtraSide;
		roundLayoutParams.height = iconExtraSide;

		binding.icon3.setLayoutParams(roundLayoutParams);

		// Only on tablet layouts, the three inputs and the dialing code label are raised to 20sp.
		if (AppUtils.isTabletLayout(this)) {
			binding.input3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			binding.input2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			binding.input1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			binding.text1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		}
	}

	public final boolean checkEmailValid(String email) {
		return emailPattern.matcher(email).matches();
	}

	/**
	 * Parses the register reply. An Error value equal to "null" in any case means success, and
	 * RetString then decides the outcome: "-2" means the number already exists, any other
	 * non-empty value is taken as the new account id, and an empty value does nothing. If a key is
	 * missing, getString throws a JSONException, which is only printed, so no message reaches the
	 * user.
	 */
	public final void handleRegisterResponse(String response) {
		try {
			JSONObject jsObj = new JSONObject(response);
			errorMessage = jsObj.getString("Error").trim();
			if (jsObj.getString("Error").equalsIgnoreCase("null")) {
				if (jsObj.getString("RetString").trim().length() > 0) {
					// Clears all three field errors first so that only the number field shows one.
					// It then sets numberExists and errorType "2", which lets the number field's
					// focus listener show the popup again later.
					if (jsObj.getString("RetString").trim().equalsIgnoreCase("-2")) {
						binding.input3.setError(null);
						binding.input2.setError(null);
						binding.input1.setError(null);
						numberExists = true;
						errorType = "2";
						binding.input3.setError(getResources().getString(R.string.number_exist));
					} else {

						// Any other non-empty RetString is the new account, which the code confirms;
						// the form and country go to prefs and OTP entry opens with the extras that
						// continueSignUp sends.
						AppPrefs.setAccountId(this, jsObj.getString("RetString").trim());
						mobileNumber = AppUtils.removeLeadingZero(binding.input3.getText().toString().trim());

						AppPrefs.setCountryDictionary(this, binding.text1.getText().toString());
						AppPrefs.setCountryId(this, countryId);
						AppPrefs.setCountryCode(this, dialCode);
						AppPrefs.setCountryName(this, countryName);
						AppPrefs.setNewUser(this, "NO");
						AppPrefs.setFmUserEmail(this, binding.input1.getText().toString().trim());
						AppPrefs.setFmUserName(this, binding.input2.getText().toString().trim());

						// Settings for language are turned on when the country value is "ID", the
						// app language is "in", or the device's display language is "Bahasa
						// Indonesia". The same rule appears in continueSignUp, so both entry
						// points to OTP store the same flag.
						Locale locale = getResources().getConfiguration().locale;
						String curr = locale.getDisplayLanguage();
						if (countryIso.equalsIgnoreCase("ID") || BaseApplicationBM.currentLanguage.equalsIgnoreCase("in")
								|| curr.equalsIgnoreCase("Bahasa Indonesia")) {
							AppPrefs.setShowLanguageSettings(this, true);
						} else {
							AppPrefs.setShowLanguageSettings(this, false);
						}

						Intent dialog = new Intent(this, OtpVerification.class);
						dialog.putExtra("call", String.valueOf(callEnabled));
						dialog.putExtra("resend", String.valueOf(resendEnabled));
						dialog.putExtra("account", AppPrefs.getAccountId(this));
						dialog.putExtra("email", binding.input1.getText().toString().trim());
						dialog.putExtra("mobile", AppUtils.removeLeadingZero(binding.input3.getText().toString().trim()));
						dialog.putExtra("name", binding.input2.getText().toString().trim());

						// Opens OTP entry for a result, using AppConstants.REQUEST_TIMEOUT_MS as
						// the request code. onActivityResult acts only on code 1, so this result
						// takes no action here.
						startActivityForResult(dialog, AppConstants.REQUEST_TIMEOUT_MS);

					}
				}
			} else {
				// A non-"null" Error is shown through DialogHelper.showMessageDialogFinish, using
				// the server's own text.
				DialogHelper.showMessageDialogFinish(this, jsObj.getString("Error"));
			}
		} catch (final JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Builds a confirmation dialog with a transparent, title-free window and stores it in the
	 * dialog field, because the button listeners need it to dismiss. Confirming logs out to the
	 * login screen, while cancelling only closes the dialog.
	 */
	public void showWarningDialog(final Context context, String message) {
		Window window = null;
		try {
			Rect rectangle = new Rect();
			window = ((Activity) context).getWindow();
			(window).getDecorView().getWindowVisibleDisplayFrame(rectangle);

			dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			((dialog.getWindow())).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

			dialog.setCancelable(true);
			final Typeface typeFaceRegular = AppPrefs.getRobotoRegularTypeface(context);
			final Typeface typeFaceMedium = AppPrefs.getRobotoMediumTypeface(context);

			LayoutInflater factory = LayoutInflater.from(context);
			final View view = factory.inflate(R.layout.dialog_material_designs, null);

			final TextView cancelTextView = (TextView) view.findViewById(R.id.alert_cancel);
			final TextView okTextView = (TextView) view.findViewById(R.id.alert_ok);
			LinearLayout ll = (LinearLayout) view.findViewById(R.id.buttons_layout);
			ll.setPadding(20, 0, 20, 20);

			final TextView header = (TextView) view.findViewById(R.id.alert_header);
			header.setTextSize(20.0f);
			final TextView bodyTextView = (TextView) view.findViewById(R.id.alert_msg);
			bodyTextView.setText(message);
			header.setText(R.string.important_lable);
			cancelTextView.setText(context.getResources().getString(R.string.alert_dialog_cancel));
			okTextView.setText(context.getResources().getString(R.string.okay));
			header.setTypeface(typeFaceMedium);
			cancelTextView.setTypeface(typeFaceMedium);
			okTextView.setTypeface(typeFaceMedium);
			bodyTextView.setTypeface(typeFaceRegular);
			cancelTextView.setVisibility(View.VISIBLE);
			okTextView.setVisibility(View.VISIBLE);
			okTextView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					// The refer code values and the app language are read before clearPrefs, so
					// they survive the wipe. The language is written back, and the refer code is
					// passed on as an intent extra.
					String referCodeAppliesOnce = AppPrefs.getReferCodeAppliesOnce(CreateAccount.this);
					String referCode = AppPrefs.getReferCode(CreateAccount.this);
					// Finishes the website and OTP screens if their static references are set, so
					// that no screen from the signed-up session stays behind the login screen.
					if (WebsiteHome.instance != null) {
						WebsiteHome.instance.finish();
					}
					if (OtpVerification.getCurrentActivity() != null) {
						OtpVerification.getCurrentActivity().finish();
					}
					dialog.dismiss();
					String selectedTheme = AppPrefs.getAppLanguage(CreateAccount.this);
					AppPrefs.clearPrefs(context);
					Intent dialog = new Intent(CreateAccount.this, LogInScreen.class);
					// CLEAR_TOP with SINGLE_TOP reuses an existing LogInScreen and drops the
					// activities above it. The "from" extra tells that screen it was opened from
					// account creation.
					dialog.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					dialog.putExtra("from", "create");

					AppPrefs.setAppLanguage(CreateAccount.this, selectedTheme);

					// The refer code is forwarded only when it applies once ("F") and is not one
					// of the markers "null", "domain" or "EMPTY", compared without regard to case.
					if (referCodeAppliesOnce != null && referCodeAppliesOnce.equalsIgnoreCase("F") && referCode != null
							&& !referCode.equalsIgnoreCase("null") && !referCode.equalsIgnoreCase("domain")
							&& !referCode.equalsIgnoreCase("EMPTY"))
						dialog.putExtra("refreecode", referCode);
					startActivity(dialog);
					CreateAccount.this.finish();
				}
			});
			cancelTextView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) {
					dialog.dismiss();
				}
			});
			dialog.setContentView(view);
			// The layout is set after setContentView so the dialog fills the screen width and
			// wraps its content height.
			dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			dialog.show();

		} catch (Exception e) {

		}

	}

	/**
	 * Fills countries from the "Countries" array. Code, Country, CountryID and MobileCode are
	 * required, so a missing one throws and ends the loop. The state, city, VaticanCity and
	 * AllowCalls fields are copied only when present, so otherwise the Country object keeps its
	 * own defaults.
	 */
	public final void handleCountriesResponse(String response) {
		try {
			JSONObject jsonObject = new JSONObject(response);
			errorMessage = jsonObject.getString("Error").trim();
			if (jsonObject.getString("Error").equalsIgnoreCase("null")) {
				JSONArray mainArray = jsonObject.getJSONArray("Countries");
				for (int i = 0; i < mainArray.length(); i++) {
					Country country = new Country();
					country.code = mainArray.getJSONObject(i).getString("Code");
					country.countryName = mainArray.getJSONObject(i).getString("Country");
					country.countryId = mainArray.getJSONObject(i).getString("CountryID");
					country.mobileCode = mainArray.getJSONObject(i).getString("MobileCode");

					if (mainArray.getJSONObject(i).has("StateID")) {
						country.stateId = mainArray.getJSONObject(i).getString("StateID");
					}

					if (mainArray.getJSONObject(i).has("StateName")) {
						country.stateName = mainArray.getJSONObject(i).getString("StateName");
					}

					if (mainArray.getJSONObject(i).has("CityID")) {
						country.cityId = mainArray.getJSONObject(i).getString("CityID");
					}

					if (mainArray.getJSONObject(i).has("CityName")) {
						country.cityName = mainArray.getJSONObject(i).getString("CityName");
					}

					if (mainArray.getJSONObject(i).has("VaticanCity")) {
						country.vaticanCity = mainArray.getJSONObject(i).getString("VaticanCity");
					}

					if (mainArray.getJSONObject(i).has("AllowCalls")) {
						country.allowCalls = mainArray.getJSONObject(i).getString("AllowCalls");
					}

					countries.add(country);

				}

				// Selection uses the country id stored in AppPrefs, and that id must match a
				// CountryID from the list for the dialing code label to be filled.
				countryId = AppPrefs.getCountryId(this);

				applySelectedCountry();
			} else {
				DialogHelper.showMessageDialogFinish(this, jsonObject.getString("Error"));
			}
		} catch (final JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Clears the shared list before the request, so that handleCountriesResponse does not append
	 * to entries from an earlier load. Request id 3092 routes the reply back through
	 * onStringResponse.
	 */
	public final void fetchCountries() {
		countries.clear();
		final JSONObject jsonObject = new JSONObject();

		new ApiRequest(this, 3092, jsonObject, this, true)
				.dispatchRequest();
	}

	/**
	 * Opens the web view with slide-in animation; the result comes back with
	 * AppConstants.REQUEST_CODE_PREVIEW_ITEM.
	 */
	public final void openWebPage(String url, String title) {
		Intent intent = null;
		intent = new Intent(this, ApplicationWebView.class);

		// The CLASSNAME extra is the fixed value "TIPS", while the title and URL are passed in by
		// the caller.
		intent.putExtra("CLASSNAME", "TIPS");
		intent.putExtra("title", title);
		intent.putExtra("URL", url);
		startActivityForResult(intent, AppConstants.REQUEST_CODE_PREVIEW_ITEM);
		overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 is the country picker started by onClick. On RESULT_OK its "Result" and
		// "id" extras replace countryIso and countryId, and applySelectedCountry then updates the
		// dialing code.
		if (requestCode == 1) {
			if (resultCode == RESULT_OK) {
				countryIso = data.getStringExtra("Result");
				countryId = data.getStringExtra("id");

				applySelectedCountry();
			}
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before any other work so that getInstance can reach this form while it is being
		// built.
		instance = this;
		// The binding must exist before setupListeners, because every listener and every dimension
		// step reads views from it.
		binding = DataBindingUtil.setContentView(this, R.layout.create_account);

		setupListeners();

		Bundle bundle;
		bundle = new Bundle();
		// The sign-up analytics event is logged only when isInstalledFromStore is true. The
		// FirebaseAnalytics instance is created the first time it is needed and kept on the
		// application object.
		if (AppUtils.isInstalledFromStore(CreateAccount.this)) {
			if (BaseApplicationBM.getInstance().firebaseAnalytics == null)
				BaseApplicationBM.getInstance().firebaseAnalytics = FirebaseAnalytics.getInstance(BaseApplicationBM.getInstance());
			BaseApplicationBM.getInstance().firebaseAnalytics.logEvent(
					getResources().getString(R.string.firebase_signUp), bundle);
		}

		setupTermsText();

		try {
			// Finishes a login screen still on the stack and clears its static reference, so going
			// back from this form does not return to it.
			if (LogInScreen.currentActivity != null) {
				LogInScreen.currentActivity.finish();
				LogInScreen.currentActivity = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		// Cleared before super.onDestroy so getInstance stops returning this activity once it is
		// being torn down.
		instance = null;
		super.onDestroy();
	}

	@SuppressWarnings("deprecation")
	public final void setupListeners() {

		this.app = ((BaseApplicationBM) getApplication());

		// The submit panel starts disabled and becomes enabled only from the text watchers, once
		// all three fields are non-empty.
		binding.panel2.setEnabled(false);

		applyDimensions();

		typeface = AppPrefs.getRobotoRegularTypeface(this);

		binding.panel2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap with a valid email records the number and dial code in statics and returns
				// early through continueSignUp. With an invalid email, it marks error type "1" on
				// the email field instead.
				if (binding.input1.getText().toString().trim().length() > 0
						&& binding.input3.getText().toString().trim().length() > 0
						&& binding.input2.getText().toString().trim().length() > 0) {

					binding.input1.clearFocus();
					binding.input3.clearFocus();
					binding.input2.clearFocus();
					AppUtils.hideKeyboard(CreateAccount.this);

					if (checkEmailValid(binding.input1.getText().toString().trim())) {
						encodedMobile = AppUtils.removeLeadingZero(binding.input3.getText().toString().trim());
						savedDialCode = dialCode;
						continueSignUp();
						return;

					} else {
						binding.input3.setError(null);
						binding.input2.setError(null);
						numberExists = true;
						errorType = "1";
						binding.input1.setError(getString(R.string.enter_valid_email_id_validation));
					}

				}
				// This point is reached when a field is empty or the email is invalid. It dims and
				// disables the panel until a text watcher enables it again on the next edit.
				binding.panel2.setAlpha(0.5f);
				binding.panel2.setEnabled(false);
				binding.icon3.setImageResource(R.mipmap.ic_round_front_black);
			}

		});

		binding.input1.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				// The same check in each watcher. All three trimmed fields must be non-empty to
				// show the gradient icon and enable submit, so a field holding only spaces counts
				// as empty.
				if (binding.input1.getText().toString().trim().length() > 0
						&& binding.input3.getText().toString().trim().length() > 0
						&& binding.input2.getText().toString().trim().length() > 0) {
					binding.panel2.setAlpha(1.0f);
					binding.icon3.setImageResource(R.mipmap.ic_round_front_gradient);
					binding.panel2.setEnabled(true);
				} else {
					binding.panel2.setAlpha(0.5f);
					binding.panel2.setEnabled(false);
					binding.icon3.setImageResource(R.mipmap.ic_round_front_black);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Editing the email clears its error, resets numberExists and removes any popup,
				// so the next focus does not show an outdated message again.
				binding.input1.setError(null);
				numberExists = false;
				removeErrorPopup();

			}
		});

		binding.input3.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				if (binding.input1.getText().toString().trim().length() > 0
						&& binding.input3.getText().toString().trim().length() > 0
						&& binding.input2.getText().toString().trim().length() > 0) {
					binding.panel2.setAlpha(1.0f);
					binding.icon3.setImageResource(R.mipmap.ic_round_front_gradient);
					binding.panel2.setEnabled(true);
				} else {
					binding.panel2.setAlpha(0.5f);
					binding.panel2.setEnabled(false);
					binding.icon3.setImageResource(R.mipmap.ic_round_front_black);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Editing the number likewise clears its error, the numberExists flag and the
				// popup.
				binding.input3.setError(null);
				numberExists = false;
				removeErrorPopup();
			}
		});

		binding.input2.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				if (binding.input1.getText().toString().trim().length() > 0
						&& binding.input3.getText().toString().trim().length() > 0
						&& binding.input2.getText().toString().trim().length() > 0) {
					binding.panel2.setAlpha(1.0f);
					binding.icon3.setImageResource(R.mipmap.ic_round_front_gradient);
					binding.panel2.setEnabled(true);
				} else {
					binding.panel2.setAlpha(0.5f);
					binding.panel2.setEnabled(false);
					binding.icon3.setImageResource(R.mipmap.ic_round_front_black);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The name watcher clears the number field's error and leaves numberExists and the
				// popup unchanged.
				binding.input3.setError(null);
			}
		});

		binding.panel3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		binding.input3.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				// Every focus change hides the keyboard first. On gaining focus, scrollToField
				// then posts a delayed request that focuses the field and shows the keyboard
				// again.
				AppUtils.hideKeyboard(CreateAccount.this);

				if (hasFocus) {
					scrollToField(binding.input3);

					binding.input1.invalidate();
					// When the number-exists error is still active, gaining focus shows the error
					// and popup again and returns, so the popup is not removed. In every other
					// case an existing popup is removed, whether focus was gained or lost.
					if (numberExists && errorType.equalsIgnoreCase("2")) {
						binding.input3.setError(getString(R.string.number_exist));
						showErrorPopup(binding.input3, "2");
						return;
					}
					if (errorPopup == null)
						return;
				} else {
					if (errorPopup == null)
						return;
				}
				removeErrorPopup();
			}
		});

		binding.input1.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				AppUtils.hideKeyboard(CreateAccount.this);
				if (hasFocus) {
					scrollToField(binding.input1);
					// The email field shows its popup again only for errorType "1". Otherwise it
					// removes any popup in the same way as the number field.
					if (numberExists && errorType.equalsIgnoreCase("1")) {
						showErrorPopup(binding.input1, "1");
						return;
					}
					if (errorPopup == null)
						return;
				} else {
					if (errorPopup == null)
						return;
				}
				removeErrorPopup();
			}
		});

		binding.input2.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				AppUtils.hideKeyboard(CreateAccount.this);
				if (hasFocus) {
					scrollToField(binding.input2);
					binding.input2.invalidate();
				}
			}
		});

		binding.nested.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});

		binding.panel3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// this line is to get the local countryCode
		TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
		// A null or blank network country value, or the literal text "null", falls back to "US",
		// so the default country used before a selection is never empty.
		countryIso = tm.getNetworkCountryIso();
		if (countryIso == null) {
			countryIso = "US";
		} else if (countryIso != null && countryIso.trim().length() <= 0) {
			countryIso = "US";
		} else if (countryIso != null && countryIso.equalsIgnoreCase("null")) {
			countryIso = "US";
		}

		// panel4 uses this activity as its click listener, which opens the country search through
		// onClick.
		binding.panel4.setOnClickListener(this);
		binding.input1.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
					int oldRight, int oldBottom) {
			}
		});

		binding.input1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@SuppressLint("NewApi")
			@Override
			public void onGlobalLayout() {
				// The listener removes itself on the first pass, so the position is measured only
				// once, after the first layout.
				binding.input1.getViewTreeObserver().removeGlobalOnLayoutListener(this);

				layoutBottom = binding.input1.getBottom();

				// getLocationOnScreen fills x and y in screen coordinates. Only y is kept, and it
				// overwrites the getBottom value assigned just above.
				int[] location = new int[2];
				binding.input1.getLocationOnScreen(location);
				int editTextWidth = location[0];
				editTextWidth = binding.input1.getWidth();
				layoutBottom = location[1];
			}
		});

		binding.text2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping text2 asks the user to confirm before the logout-to-login flow in
				// showWarningDialog runs.
				showWarningDialog(CreateAccount.this, getString(R.string.log_in_warning));
			}
		});

		fetchCountries();
	}

	/**
	 * Scans countries for an id equal to countryId, ignoring case, and copies its code, name, call
	 * setting and mobile code into the form's fields. If several entries match, the last one wins.
	 * selectedIndex is static and is not reset here, so an index from an earlier match remains
	 * when nothing matches now.
	 */
	public final void applySelectedCountry() {
		for (int i = 0; i < countries.size(); i++) {
			if (countryId.equalsIgnoreCase(countries.get(i).countryId)) {
				dialCode = countries.get(i).code;
				countryName = countries.get(i).countryName;
				if (countries.get(i).allowCalls.equalsIgnoreCase("T")) {
					allowCalls = true;
				} else {
					allowCalls = false;
				}
				mobileCode = countries.get(i).mobileCode;
				countryId = countries.get(i).countryId;
				// After a match, countryIso holds the country's mobileCode. The "ID" comparison
				// before OTP entry therefore tests this value.
				countryIso = countries.get(i).mobileCode;
				selectedIndex = i;
				AppPrefs.setCountryName(CreateAccount.this, countryName);
			}
		}

		if (selectedIndex != -1) {
			if (countryIso != null && countryIso.length() > 0) {
				// For example, a code of "62" sets the label to "+62 ". The trailing space is part
				// of the text that handleRegisterResponse stores with setCountryDictionary.
				dialingCode = "+" + dialCode + " ";
				binding.text1.setText(dialingCode);
			}
		}
	}

	public final void continueSignUp() {
		// When either flag is set, OTP entry opens only if the stored account id is non-null, not
		// "null" and not blank. If the flags are set but no id is stored, nothing happens. With
		// neither flag set, the form registers through sendRegisterRequest.
		if (callEnabled || resendEnabled) {
			if (AppPrefs.getAccountId(this) != null && !AppPrefs.getAccountId(this).equalsIgnoreCase("null")
					&& AppPrefs.getAccountId(this).trim().length() > 0) {
				Intent dialog;
				Locale locale;
				String curr;
				locale = getResources().getConfiguration().locale;
				curr = locale.getDisplayLanguage();
				if (countryIso.equalsIgnoreCase("ID") || BaseApplicationBM.currentLanguage.equalsIgnoreCase("in")
						|| curr.equalsIgnoreCase("Bahasa Indonesia")) {
					AppPrefs.setShowLanguageSettings(this, true);
				} else {
					AppPrefs.setShowLanguageSettings(this, false);
				}

				dialog = new Intent(this, OtpVerification.class);
				dialog.putExtra("call", String.valueOf(callEnabled));
				dialog.putExtra("resend", String.valueOf(resendEnabled));
				dialog.putExtra("account", AppPrefs.getAccountId(this));
				dialog.putExtra("email", binding.input1.getText().toString().trim());
				dialog.putExtra("mobile", AppUtils.removeLeadingZero(binding.input3.getText().toString().trim()));
				dialog.putExtra("name", binding.input2.getText().toString().trim());

				startActivityForResult(dialog, AppConstants.REQUEST_TIMEOUT_MS);

			}
		} else {
			sendRegisterRequest();
		}
	}

	public final void scrollToField(final EditTextWithCustomError editTextWithCustomError) {
		// Focuses the field and shows the keyboard after a short delay.
		new Handler(Looper.getMainLooper()).postDelayed(() -> focusField(editTextWithCustomError), 100L);
	}

	/**
	 * Inflates a new error popup and pins it to the right of panel6, below the email input layout
	 * for type "1" or below rl_number for any other type. Its text is set only for type "2"; type
	 * "1" keeps the text from the error_popup layout.
	 */
	public final void showErrorPopup(View view, String type) {

		int whichView = 0;
		try {
			errorType = type;
			LayoutInflater mInflater = LayoutInflater.from(this);
			errorPopup = mInflater.inflate(R.layout.error_popup, null);
			TextView textViewSub = (TextView) errorPopup.findViewById(R.id.tv_txt);
			if (errorType.equalsIgnoreCase("2")) {
				textViewSub.setText(getResources().getString(R.string.number_exist));
			}

			RelativeLayout topRelativeLayout = (RelativeLayout) errorPopup.findViewById(R.id.rl_sub);
			RelativeLayout mainRelativeLayout = (RelativeLayout) errorPopup.findViewById(R.id.rl_main);
			textViewSub.setTypeface(typeface);
			textViewSub.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

			textViewSub.setTypeface(AppPrefs.getRobotoRegularTypeface(this));
			TypedValue elevationValue = new TypedValue();
			// The elevation is applied only when the theme resolves this attribute to a dimension,
			// so themes without it leave the popup flat.
			if (getTheme().resolveAttribute(16843770, elevationValue, true)
					&& elevationValue.type == TypedValue.TYPE_DIMENSION) {
				ViewCompat.setElevation(errorPopup, elevationValue.getDimension(getResources().getDisplayMetrics()));
			}


			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

			if (type.equalsIgnoreCase("1")) {
				params.addRule(RelativeLayout.BELOW, R.id.input_layout_email);
			} else {
				whichView = R.id.rl_number;
				params.addRule(RelativeLayout.BELOW, whichView);
			}

			// errorPopup now refers to the newly added view. A popup that was still shown before
			// this call stays in panel6 but is no longer tracked by the field.
			binding.panel6.addView(errorPopup, params);
			errorPopup.bringToFront();
			errorPopup.invalidate();
			binding.panel6.requestLayout();

		} catch (Exception e) {

		}
	}

	public final void removeErrorPopup() {

		// Does nothing when no popup is tracked. The reference is cleared even if removeView
		// throws, so later focus checks treat the popup as gone.
		if (errorPopup != null) {
			try {
				binding.panel6.removeView(errorPopup);
				binding.panel6.requestLayout();
			} catch (Exception e) {
				e.printStackTrace();
			}
			errorPopup = null;

		}
	}

	@Override
	public void onStringResponse(int id, String output, Boolean retainCache) throws Exception {
		// Progress is hidden before routing, for any request id. Id 3092 is the country list from
		// fetchCountries and 5005 is the register call from sendRegisterRequest. A null output or
		// any other id does nothing further.
		ProgressHelper.hideProgress();
		switch(id) {
			case 3092: {
				if (output != null)
					handleCountriesResponse(output);
			}
			break;
			case 5005: {
				if (output != null) {
					handleRegisterResponse(output);
				}
			}
		}
	}

	/**
	 * Builds the register payload from the current fields and statics and sends it as request
	 * 5005. The JSON put calls throw JSONException only for values put refuses; any exception is
	 * caught and printed, and no request is sent.
	 */
	public final void sendRegisterRequest() {
		try {
			JSONObject json = new JSONObject();

			// MobileNo is dialCode followed directly by the typed number after removeLeadingZero,
			// with no "+" or space.
			json.put("MobileNo", (dialCode + AppUtils.removeLeadingZero(binding.input3.getText().toString().trim())));
			json.put("CountryID", countryId);
			json.put("AccountID", AppPrefs.getAccountId(CreateAccount.this));
			json.put("EmailID", binding.input1.getText().toString().trim());
			json.put("UserName", binding.input2.getText().toString().trim());
			json.put("OnboardingID", AppPrefs.getOnboardId(CreateAccount.this));

			new ApiRequest(CreateAccount.this, 5005, json, CreateAccount.this, true).dispatchRequest();


		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View view) {
		view.getId();
		Intent country_intent = new Intent(this, SearchCountries.class);
		country_intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivityForResult(country_intent, 1);
	}

	/**
	 * Builds the terms sentence from accept_terms. The NUMBER placeholder becomes a line break,
	 * and the NAME and CODE placeholders become the two terms titles, which then get clickable,
	 * underlined, bold tealish spans.
	 */
	public final void setupTermsText() {
		String convertedText = getResources().getString(R.string.accept_terms).replace(AppConstants.NUMBER_PLACEHOLDER,
				"\n");
		String termsOfService = getResources().getString(R.string.terms_of_servicec);
		convertedText = convertedText.replace(AppConstants.NAME_PLACEHOLDER, termsOfService);
		String termsOfService2 = getResources().getString(R.string.terms_of_servicec2);
		convertedText = convertedText.replace(AppConstants.CODE_PLACEHOLDER, termsOfService2);

		final SpannableString termsOfServiceSpannableString = new SpannableString(convertedText);
		// indexOf finds the first occurrence of each title in the built text. The string must
		// contain both placeholders, because an index of -1 would make setSpan throw.
		int termsOfServiceStartIndex = convertedText
				.indexOf(getResources().getString(R.string.terms_of_servicec));

		int termsOfServiceStartIndex2 = convertedText.indexOf(getResources().getString(R.string.terms_of_servicec2));
		int termsOfServiceEndIndex = termsOfServiceStartIndex + termsOfService.length();
		int termsOfServiceEndIndex2 = termsOfServiceStartIndex2 + termsOfService2.length();
		ClickableSpan clickTermsButton = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				// Passes ApiRequest.authHeaderName as the URL to openWebPage, with the first terms
				// title as the page title.
				openWebPage(ApiRequest.authHeaderName,
						getResources().getString(R.string.terms_of_servicec));
				return;
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setUnderlineText(true);
				ds.setFakeBoldText(true);
				ds.setColor(CreateAccount.this.getResources().getColor(R.color.tealish));
			}
		};

		ClickableSpan clickTermsButton2 = new ClickableSpan() {
			@Override
			public void onClick(View view) {
				// The second span passes ApiRequest.appKeyName as the URL and the second terms
				// title as the title.
				openWebPage(ApiRequest.appKeyName,
						getResources().getString(R.string.terms_of_servicec2));
			}

			@Override
			public void updateDrawState(TextPaint textPaint) {
				super.updateDrawState(textPaint);
				textPaint.setUnderlineText(true);
				textPaint.setFakeBoldText(true);

				textPaint.setColor(CreateAccount.this.getResources().getColor(R.color.tealish));
			}
		};

		termsOfServiceSpannableString.setSpan(clickTermsButton, termsOfServiceStartIndex, termsOfServiceEndIndex,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		termsOfServiceSpannableString.setSpan(clickTermsButton2, termsOfServiceStartIndex2, termsOfServiceEndIndex2,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		// LinkMovementMethod is what routes taps on text3 to the ClickableSpan handlers; without
		// it the styled spans would not respond.
		binding.text3.setMovementMethod(LinkMovementMethod.getInstance());
		binding.text3.setText(termsOfServiceSpannableString);
	}
}
