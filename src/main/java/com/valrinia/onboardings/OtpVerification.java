/*
 * Runs the screen where a user enters a four-digit one-time code, filling it by hand, from an
 * "otpreceived" broadcast, or from a "code" intent extra, and submits it once all four inputs hold
 * a character. Every edit to an input goes through submitIfComplete to submitWithNetworkCheck,
 * which waits for a device token through timerHandler and then sends request 5006
 * (submitRegistrationRequest) when a CreateAccount instance exists, or 3095 (submitVerifyRequest)
 * otherwise. All requests report back to onStringResponse, which dispatches by numeric request
 * code to a parser that saves preferences and routes to Home, ManagerInvitations, NoBusinessScreen
 * or an in-place website panel. Which flow applies is decided at many points by static state
 * elsewhere: LogInScreen.currentActivity and CreateAccount.getInstance() being non-null. A
 * 60-second countdown gates the resend control, and static flags shared with the key listeners
 * drive backspace focus movement.
 */
package com.valrinia.onboardings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.helpHead.ServiceChatHead;
import co.valrinia.marketing.home.Home;
import co.valrinia.marketing.manageWebsite.WebsiteHome;
import co.valrinia.marketing.managers.ManagerInvitations;
import co.valrinia.marketing.onboarding.GetStarted;
import co.valrinia.marketing.onboarding.NoBusinessScreen;
import co.valrinia.marketing.onboarding.receivers.OtpReceiver;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.util.ProgressHelper;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.AppConstants;
import app.util.DialogHelper;
import app.databinding.ComposeFormBinding;
import app.network2.StringCallback;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.callback.ResultCallback;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own StringCallback, so every ApiRequest it dispatches answers through
 * onStringResponse, told apart only by the integer request code passed when the request was built.
 */
public class OtpVerification extends AppCompatActivity implements StringCallback {
    /**
     * Set by the four TextWatchers whenever an input holds a non-blank character; the arrow image,
     * the submit click and submitIfComplete all require every one of them to be true.
     */
    public boolean firstDigitFilled = false, secondDigitFilled = false, thirdDigitFilled = false, fourthDigitFilled = false;
    /**
     * Static "already empty" markers read by the key listeners: a backspace on an empty input
     * moves focus back only when the marker is already true, otherwise it just sets it, so the
     * first backspace after a digit is erased does not jump fields.
     */
    public static boolean secondDigitEmpty = true, thirdDigitEmpty = true, fourthDigitEmpty = true;
    /**
     * Loaded once in setupScreen; animateViewVisibility starts these same shared objects and
     * attaches a listener to them on each call.
     */
    public Animation fadeIn, fadeOut, zoomIn, zoomOut, fadeInFromZero;
    /**
     * Starts as the "code" extra, which prefills the inputs; readEnteredCode later overwrites it
     * with the four inputs joined, just before a submission.
     */
    public String enteredCode = "";
    /**
     * At most one timer runs: startResendTimer cancels the previous one before creating another,
     * and onDestroy cancels the current one.
     */
    public CountDownTimer resendTimer;

    /**
     * Raw response bodies kept for the parsers, which take no arguments; verifyResponse is written
     * by both the 3095 and the 5006 responses.
     */
    public String accountResponse = null, verifyResponse = null, resendResponse = null, errorMessage = null;
    /**
     * Filled lazily in logScreenView from ServiceChatHead.instance.
     */
    public ResultCallback tracker;
    /**
     * email, mobile and userName stay "" unless the matching extra is non-blank; deviceToken stays
     * null until requestDeviceToken or DeviceTokenTask assigns it, and submission waits for it to
     * be non-empty.
     */
    public String email = "", mobile = "", userName = "", deviceToken;
    /**
     * Registered in onCreate with receiverFilter and unregistered in onDestroy.
     */
    public OtpReceiver smsReceiver;
    public IntentFilter receiverFilter;
    /**
     * Static so the receiver can check it: true from onCreate and onResume, false after onStop or
     * onDestroy, and broadcasts arriving while it is false are ignored.
     */
    public static boolean isVisible;
    public JsonParams requestBuilder = new JsonParams();
    public ComposeFormBinding binding;
    /**
     * Static handle set in onCreate and cleared in onDestroy, exposed through getCurrentActivity.
     */
    public static Activity currentActivity;
    /**
     * Taken from the "account" extra; sent as a query parameter and body field by resendOtp and as
     * AccountID by submitVerifyRequest.
     */
    public String accountId = "";
    /**
     * 60000 ms total with 1000 ms ticks gives a countdown displayed from about 00:59 down to 00:00
     * before onFinish swaps in the resend text.
     */
    public long otpTimeoutMillis = 60000L, tickIntervalMillis = 1000L;

    @Override
    public void attachBaseContext(Context newbase) {
        // The base context is wrapped by BaseApplicationBM.wrapContext before the activity gets
        // it, so resources this activity resolves come from the wrapped context.
        super.attachBaseContext((BaseApplicationBM.wrapContext(newbase)));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are read before any layout work because the presence of a code decides the theme,
        // which must be applied before setContentView to take effect.
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        if (intent.hasExtra("code")) {
            enteredCode = intent.getStringExtra("code");
        }
        if (intent.hasExtra("account")) {
            accountId = intent.getStringExtra("account");
        }
        // A non-blank prefilled code, for example "4821", switches to the Transparent theme and
        // hides linearLayout5 below, since the code will be submitted without manual entry.
        if (enteredCode.trim().length() > 0) {
            setTheme(R.style.Transparent);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.otp_verification);
        binding.linearLayout5.setVisibility(enteredCode.trim().length() > 0 ? View.GONE : View.VISIBLE);
        currentActivity = OtpVerification.this;
        isVisible = true;
        // The countdown is started here and again from setupScreen; the second start cancels and
        // replaces the first timer.
        startCountdown();

        receiverFilter = new IntentFilter("otpreceived");

        // On each "otpreceived" broadcast while visible, the first four characters of the "msg"
        // extra are put into subject, bodyInput, to and et in that order; each setText fires that
        // input's TextWatcher, so the flags are set and the fourth one triggers submitIfComplete.
        smsReceiver = new OtpReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                if (isVisible) {
                    String msg = intent.getStringExtra("msg");
                    // Messages whose trimmed length is under four characters leave the inputs
                    // unchanged.
                    if (msg.trim().length() >= 4) {
                        binding.subject.setText("" + msg.charAt(0));
                        binding.bodyInput.setText("" + msg.charAt(1));
                        binding.to.setText("" + msg.charAt(2));
                        binding.et.setText("" + msg.charAt(3));
                    }
                    // The watchers run synchronously inside setText, so by this point the flags
                    // already reflect the four characters just placed.
                    if (firstDigitFilled && secondDigitFilled && thirdDigitFilled && fourthDigitFilled) {
                        AppUtils.hideKeyboard(OtpVerification.this);
                    }
                }
            }
        };
        // Registered once per onCreate; the matching unregisterReceiver is in onDestroy.
        registerReceiver(smsReceiver, receiverFilter);

        // mobile, email and name are kept only when present and non-blank, so a blank extra leaves
        // the field at "".
        if (intent.hasExtra("mobile")) {
            if (intent.getStringExtra("mobile") != null && intent.getStringExtra("mobile").trim().length() > 0) {
                mobile = intent.getStringExtra("mobile");
            }
        }
        if (intent.hasExtra("email")) {

            if (intent.getStringExtra("email") != null && intent.getStringExtra("email").trim().length() > 0) {
                email = intent.getStringExtra("email");
            }
        }
        if (intent.hasExtra("name")) {
            if (intent.getStringExtra("name") != null && intent.getStringExtra("name").trim().length() > 0) {
                userName = intent.getStringExtra("name");
            }
        }
        // Runs last because setupScreen can submit immediately (prefilled code, call or resend
        // extras), and those requests read accountId, email and userName set above.
        setupScreen();
    }

    /**
     * Final route for a verified user without a business: marks onboarding as not finished ("F"),
     * flags zero businesses, opens NoBusinessScreen through a WeakReference to this activity and
     * closes this screen. Reached from handleVerifyResponse when RetString is "1", blank or
     * "null".
     */
    public final void completeOnboarding() {
        AppPrefs.setIsOnboardFinish(this, "F");
        AppPrefs.setZeroBusiness(this, Boolean.TRUE);
        NoBusinessScreen.launch(new WeakReference<>(this), false);
        finish();
    }

    /**
     * Builds the screen: initial visuals, device token request, the four inputs' watchers, focus
     * and key listeners, the heading text with the phone number, an optional immediate call or
     * resend request, and the prefilled-code submission.
     */
    public final void setupScreen() {
        // The arrow starts dimmed at half alpha and is only brightened by a watcher when all four
        // flags are true.
        binding.arrowImage.setAlpha(0.5f);
        binding.arrowImage.setImageResource(R.mipmap.ic_round_front_black);

        fadeIn = android.view.animation.AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        fadeOut = android.view.animation.AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
        zoomIn = android.view.animation.AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        zoomOut = android.view.animation.AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_out);
        fadeInFromZero = android.view.animation.AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in_from_zero);

        // The "call" and "resend" extras are read now but only acted on further down, and only in
        // the create-account flow.
        Intent callResendIntent = getIntent();
        String callMeOtp = callResendIntent.getStringExtra("call");
        String reSendOtpStr = callResendIntent.getStringExtra("resend");
        // On Lollipop or later the token is read by an AsyncTask, so right after this call
        // deviceToken is usually still null; on older versions it is set synchronously.
        requestDeviceToken();
        // Only a token that is exactly "" requests again; a null or non-empty token starts the
        // SmsRetriever client instead.
        if (deviceToken != null && deviceToken.equals("")) {
            requestDeviceToken();
        } else {
            SmsRetriever.getClient(OtpVerification.this).startSmsRetriever();
        }

        // All four underline views start white; each watcher turns its own underline to
        // gradient_start while its input has a character.
        binding.dividerView.setBackgroundColor(getResources().getColor(R.color.white));
        binding.shadowView.setBackgroundColor(getResources().getColor(R.color.white));

        binding.spacerView.setBackgroundColor(getResources().getColor(R.color.white));
        binding.lineView.setBackgroundColor(getResources().getColor(R.color.white));

        // Shared watcher pattern: a non-blank input sets its flag, colours its underline and moves
        // focus to the next input; a blank input clears the flag and resets the underline. Then
        // the arrow is recomputed and submitIfComplete runs, so any edit that leaves all four
        // filled, including replacing a digit, starts a submission.
        binding.subject.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().trim().length() > 0) {
                    firstDigitFilled = true;
                    binding.dividerView.setBackgroundColor(getResources().getColor(R.color.gradient_start));
                    // Moves the cursor to bodyInput so typing continues into the next position
                    // without a tap.
                    binding.bodyInput.requestFocus();
                } else {
                    firstDigitFilled = false;
                    binding.dividerView.setBackgroundColor(getResources().getColor(R.color.white));
                }
                if (firstDigitFilled && secondDigitFilled && thirdDigitFilled && fourthDigitFilled) {
                    binding.arrowImage.setAlpha(1.0f);
                    binding.arrowImage.setImageResource(R.mipmap.ic_round_front_gradient);
                } else {
                    binding.arrowImage.setAlpha(0.5f);
                    binding.arrowImage.setImageResource(R.mipmap.ic_round_front_black);
                }
                // Called on every change, not only on the last input, so filling the inputs in any
                // order submits once the final gap is filled.
                submitIfComplete();
            }
        });
        // Same pattern as the first input, plus it clears secondDigitEmpty so that the next
        // backspace here only arms the marker rather than moving focus back.
        binding.bodyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().trim().length() > 0) {
                    secondDigitEmpty = false;
                    binding.shadowView.setBackgroundColor(getResources().getColor(R.color.gradient_start));
                    secondDigitFilled = true;
                    binding.to.requestFocus();
                } else {
                    secondDigitFilled = false;
                    binding.shadowView.setBackgroundColor(getResources().getColor(R.color.white));
                }
                if (firstDigitFilled && secondDigitFilled && thirdDigitFilled && fourthDigitFilled) {
                    binding.arrowImage.setAlpha(1.0f);
                    binding.arrowImage.setImageResource(R.mipmap.ic_round_front_gradient);
                } else {
                    binding.arrowImage.setAlpha(0.5f);
                    binding.arrowImage.setImageResource(R.mipmap.ic_round_front_black);
                }
                submitIfComplete();
            }
        });

        // Same pattern for the input named to, which clears thirdDigitEmpty and passes focus on to
        // et.
        binding.to.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().trim().length() > 0) {
                    thirdDigitEmpty = false;
                    binding.spacerView.setBackgroundColor(getResources().getColor(R.color.gradient_start));
                    thirdDigitFilled = true;
                    binding.et.requestFocus();
                } else {
                    thirdDigitFilled = false;
                    binding.spacerView.setBackgroundColor(getResources().getColor(R.color.white));
                }
                if (firstDigitFilled && secondDigitFilled && thirdDigitFilled && fourthDigitFilled) {
                    binding.arrowImage.setAlpha(1.0f);
                    binding.arrowImage.setImageResource(R.mipmap.ic_round_front_gradient);
                } else {
                    binding.arrowImage.setAlpha(0.5f);
                    binding.arrowImage.setImageResource(R.mipmap.ic_round_front_black);
                }
                submitIfComplete();
            }
        });
        // Same pattern for et, but with no focus move because no input follows it.
        binding.et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().trim().length() > 0) {
                    fourthDigitEmpty = false;
                    binding.lineView.setBackgroundColor(getResources().getColor(R.color.gradient_start));
                    fourthDigitFilled = true;
                } else {
                    fourthDigitFilled = false;
                    binding.lineView.setBackgroundColor(getResources().getColor(R.color.white));
                }
                if (firstDigitFilled && secondDigitFilled && thirdDigitFilled && fourthDigitFilled) {
                    binding.arrowImage.setAlpha(1.0f);
                    binding.arrowImage.setImageResource(R.mipmap.ic_round_front_gradient);
                } else {
                    binding.arrowImage.setAlpha(0.5f);
                    binding.arrowImage.setImageResource(R.mipmap.ic_round_front_black);
                }
                submitIfComplete();
            }
        });


        // Any focus change, gained or lost since the flag b is ignored, puts the cursor after the
        // trimmed text.
        binding.subject.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                binding.subject.setSelection(binding.subject.getText().toString().trim().length());
            }
        });
        binding.bodyInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                binding.bodyInput.setSelection(binding.bodyInput.getText().toString().trim().length());
                // Arriving at an already empty input sets its marker, so a single backspace there
                // moves focus back at once.
                if (binding.bodyInput.getText().toString().trim().length() <= 0) {
                    secondDigitEmpty = true;
                }
            }
        });
        binding.to.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                binding.to.setSelection(binding.to.getText().toString().trim().length());
                if (binding.to.getText().toString().trim().length() <= 0) {
                    thirdDigitEmpty = true;
                }
            }
        });
        binding.et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                binding.et.setSelection(binding.et.getText().toString().trim().length());
                if (binding.et.getText().toString().trim().length() <= 0) {
                    fourthDigitEmpty = true;
                }
            }
        });

        // rlAddAttachData is a manual submit that does nothing until all four flags are true; it
        // hides the keyboard first and then follows the same path as automatic submission.
        binding.rlAddAttachData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (firstDigitFilled && secondDigitFilled && thirdDigitFilled && fourthDigitFilled) {
                    AppUtils.hideKeyboard(OtpVerification.this);
                    submitWithNetworkCheck();
                }
            }
        });
        // layoutPaypal closes this screen.
        binding.layoutPaypal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Resend only works while attachmentImage is visible, which startResendTimer hides and the
        // timer's onFinish shows, so resends are possible only after the countdown has ended.
        binding.rlAddAttachImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.attachmentImage.getVisibility() == View.VISIBLE) {
                    resendOtp();
                }
            }
        });
        // These listeners act on events whose action is not ACTION_DOWN, after the editor has
        // already applied the key. Backspace trace on bodyInput holding "5": the editor erases it
        // and the watcher clears the flag, the release finds it empty with secondDigitEmpty false,
        // sets it true and consumes the key; a second backspace then moves focus to subject.
        binding.bodyInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        // A non-empty input is left to the default editor handling by falling
                        // through to return false.
                        if (binding.bodyInput.getText().toString().trim().length() > 0) {

                        } else {
                            if (binding.bodyInput.hasFocus() && secondDigitEmpty) {
                                binding.subject.requestFocus();
                            }
                            secondDigitEmpty = true;
                            return true;
                        }
                    } else {
                        // When bodyInput already holds one character, a further key goes forward:
                        // to "to" with the cursor at its end if it is filled, or else into "to" as
                        // the digit from mapKeyToDigit.
                        if (binding.bodyInput.getText().toString().trim().length() == 1) {
                            if (binding.to.getText().toString().trim().length() > 0) {
                                binding.to.requestFocus();
                                binding.to.setSelection(binding.to.getText().toString().trim().length());
                            } else {
                                binding.to.setText(mapKeyToDigit(keyCode));
                                binding.to.requestFocus();
                            }

                        }
                    }
                }
                return false;
            }
        });
        // Same backspace and overflow handling as bodyInput, one position later, using
        // thirdDigitEmpty and moving back to bodyInput or forward to et.
        binding.to.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        if (binding.to.getText().toString().trim().length() > 0) {
                        } else {
                            if (binding.to.hasFocus() && thirdDigitEmpty) {
                                binding.bodyInput.requestFocus();
                            }
                            thirdDigitEmpty = true;
                            return true;
                        }

                    } else {
                        if (binding.to.getText().toString().trim().length() == 1) {
                            if (binding.et.getText().toString().trim().length() > 0) {
                                binding.et.requestFocus();
                                binding.et.setSelection(binding.et.getText().toString().trim().length());
                            } else {
                                binding.et.setText(mapKeyToDigit(keyCode));
                                binding.et.requestFocus();
                            }
                        }
                    }

                }
                return false;
            }
        });
        // et has only backspace handling, moving back to "to", because no input follows it.
        binding.et.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        if (binding.et.getText().toString().trim().length() > 0) {
                        } else {
                            if (binding.et.hasFocus() && fourthDigitEmpty) {
                                binding.to.requestFocus();
                            }
                            fourthDigitEmpty = true;
                            return true;
                        }

                    }

                }
                return false;
            }
        });
        // subject has only forward overflow handling, into bodyInput, because no input precedes
        // it.
        binding.subject.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    if (keyCode != KeyEvent.KEYCODE_DEL) {
                        if (binding.subject.getText().toString().trim().length() == 1) {
                            if (binding.bodyInput.getText().toString().trim().length() > 0) {
                                binding.bodyInput.requestFocus();
                                binding.bodyInput.setSelection(binding.bodyInput.getText().toString().trim().length());
                            } else {
                                binding.bodyInput.setText(mapKeyToDigit(keyCode));
                                binding.bodyInput.requestFocus();
                            }
                        }
                    }
                }
                return false;
            }
        });

        // The heading is the str_otp_txt resource with AppConstants.PRICE_PLACEHOLDER replaced by
        // " +" and a dial code; the branches below overwrite it, so the last matching one wins.
        String str = getString(R.string.str_otp_txt).replace(AppConstants.PRICE_PLACEHOLDER, " +" + LogInScreen.otpDialCode);

        CreateAccount.encodedMobile.trim().length();
        // The number shown defaults to CreateAccount.encodedMobile and is replaced by
        // LogInScreen.mobile while the login screen is alive.
        String mobileNo = CreateAccount.encodedMobile;


        if (LogInScreen.currentActivity != null) {
            str = getString(R.string.str_otp_txt).replace(AppConstants.PRICE_PLACEHOLDER, " +" + LogInScreen.otpDialCode);
            LogInScreen.mobile.trim().length();
            mobileNo = LogInScreen.mobile;
        }

        try {
            // The create-account flow takes precedence: with dial code "44" and number "7700900"
            // the placeholder becomes " +44 7700900". With neither screen alive the text keeps
            // only " +" and LogInScreen.otpDialCode.
            if (CreateAccount.getInstance() != null) {
                str = getString(R.string.str_otp_txt).replace(AppConstants.PRICE_PLACEHOLDER, " +" + CreateAccount.savedDialCode + " " + mobileNo);
            } else if (LogInScreen.currentActivity != null) {
                str = getString(R.string.str_otp_txt).replace(AppConstants.PRICE_PLACEHOLDER, " +" + LogInScreen.otpDialCode + " " + mobileNo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // unsetTo shows the text chosen above.
        binding.unsetTo.setText(str);

        // The form fades or zooms in depending on whether containerLayout is visible, then padding
        // and icon sizes are scaled to the screen.
        animateViewVisibility(binding.layForm, true);
        adjustLayoutSizes();
        // Only in the create-account flow can an extra request be made on entry; "call" set to
        // "true" wins over "resend" set to "true", so at most one of 3094 or 3093 is sent.
        if (CreateAccount.getInstance() != null) {
            if (callMeOtp != null && callMeOtp.equalsIgnoreCase("true")) {
                requestCallOtp();
            } else if (reSendOtpStr != null && reSendOtpStr.equalsIgnoreCase("true")) {
                resendOtp();
            }
        }

        // Prefilled-code path: each setText below runs its watcher, so the fourth one submits
        // through submitIfComplete, and then the keyboard is hidden. Any exception while filling
        // restarts the countdown instead.
        if (enteredCode.trim().length() > 0) {
            try {
                if (enteredCode.trim().length() >= 3) {
                    binding.subject.setText("" + enteredCode.charAt(0));
                    binding.bodyInput.setText("" + enteredCode.charAt(1));
                    binding.to.setText("" + enteredCode.charAt(2));
                    binding.et.setText("" + enteredCode.charAt(3));
                }
                if (firstDigitFilled && secondDigitFilled && thirdDigitFilled && fourthDigitFilled) {
                    AppUtils.hideKeyboard(OtpVerification.this);
                }
            } catch (Exception e) {
                startCountdown();
            }
        } else {
            // Without a prefilled code the countdown is simply restarted for manual entry.
            startCountdown();
        }
        // Clears these CreateAccount statics now that this screen has taken over code entry.
        CreateAccount.resendEnabled = false;
        CreateAccount.callEnabled = false;
        // The title is the login title while LogInScreen is alive; otherwise it is the
        // create-account title only if a CreateAccount instance exists, and is left unchanged when
        // neither exists.
        if (LogInScreen.currentActivity != null) {
            binding.unsetCompose.setText(R.string.log_in_otp_title);
        } else {
            if (CreateAccount.getInstance() == null) {
                return;
            }
            binding.unsetCompose.setText(R.string.ca_otp_title);
        }
    }

    /**
     * Delegates to startResendTimer.
     */
    public final void startCountdown() {
        startResendTimer();
    }


    /**
     * Showing starts fadeInFromZero when containerLayout is visible, or zoomOut otherwise, and
     * makes the view visible when the animation starts; hiding starts zoomIn and sets GONE when it
     * ends, also hiding layForm for the view whose id is rl_bottom_buttons_front. The Animation
     * objects are shared fields, so each call replaces the listener on that shared instance.
     */
    public final void animateViewVisibility(final View view, boolean visible) {
        if (visible) {
            final Animation animation;
            if (binding.containerLayout.getVisibility() == View.VISIBLE) {
                view.startAnimation((animation = fadeInFromZero));
            } else {
                view.startAnimation((animation = zoomOut));
            }
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            view.startAnimation((zoomIn));
            zoomIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.GONE);
                    if (view.getId() == R.id.rl_bottom_buttons_front) {
                        binding.layForm.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });


        }
    }

    /**
     * Turns a key code into the digit typed: KEYCODE_7 gives "7", while any key outside KEYCODE_0
     * to KEYCODE_9, such as KEYCODE_A, gives "0".
     */
    public final String mapKeyToDigit(int keyCode) {
        String value = keyCode == KeyEvent.KEYCODE_0 ? "0" : keyCode == KeyEvent.KEYCODE_1 ? "1" : keyCode == KeyEvent.KEYCODE_2 ? "2" : keyCode == KeyEvent.KEYCODE_3 ? "3" : keyCode == KeyEvent.KEYCODE_4 ? "4" : keyCode == KeyEvent.KEYCODE_5 ? "5" : keyCode == KeyEvent.KEYCODE_6 ? "6" : keyCode == KeyEvent.KEYCODE_7 ? "7" : keyCode == KeyEvent.KEYCODE_8 ? "8" : keyCode == KeyEvent.KEYCODE_9 ? "9" : "0";
        return value;
    }

    /**
     * Run by timerHandler. With no token yet it requests one again, which starts a new
     * DeviceTokenTask on Lollipop or later, and re-checks 100 ms later. Once a token exists it
     * submits only if the progress dialog shown by submitWithNetworkCheck was still up, so a wait
     * whose dialog was already dismissed ends without sending anything.
     */
    public final void submitOtp() {
        if (deviceToken == null || !(deviceToken.length() > 0)) {
            requestDeviceToken();
            timerHandler.sendEmptyMessageDelayed(1, 100L);
        } else {
            boolean wasShowing = ProgressHelper.isProgressShowing();
            ProgressHelper.hideProgress();
            if (wasShowing) {
                readEnteredCode();
                if (CreateAccount.getInstance() != null) {
                    submitRegistrationRequest();
                } else {
                    submitVerifyRequest();
                }
            }
        }
    }

    /**
     * Joins the trimmed contents of the four inputs in order: "4", "8", "2", "1" gives "4821"; an
     * input left blank shortens the code.
     */
    public final void readEnteredCode() {
        enteredCode = binding.subject.getText().toString().trim() + binding.bodyInput.getText().toString().trim() + binding.to.getText().toString().trim() + binding.et.getText().toString().trim();
    }

    // Retries the submission until a device token is available
    public Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 is the only one handled; removing any queued copies before calling
            // submitOtp keeps at most one retry pending, since submitOtp may queue the next one.
            switch (msg.what) {
                case 1:
                    timerHandler.removeMessages(1);
                    submitOtp();
                    break;
            }
        }
    };

    /**
     * Entry point for every submission. Without internet a message dialog is shown and nothing is
     * sent; with no device token a progress dialog is shown and submitOtp takes over 100 ms later;
     * otherwise the code is read and request 5006 (CreateAccount instance present) or 3095 is sent
     * immediately.
     */
    public final void submitWithNetworkCheck() {
        if (AppUtils.isInternetAvailable(this)) {
            if (deviceToken == null || !(deviceToken.length() > 0)) {
                ProgressHelper.showProgress(OtpVerification.this, getResources().getString(R.string.progress_dialog_message));
                timerHandler.sendEmptyMessageDelayed(1, 100L);
            } else {
                readEnteredCode();
                if (CreateAccount.getInstance() != null) {
                    submitRegistrationRequest();
                } else {
                    submitVerifyRequest();
                }
            }
        } else {
            DialogHelper.showMessageDialog(this, getResources().getString(R.string.internet_error));
        }
    }

    /**
     * Leaves through the website panel to Home. setActionsEnabled(true) disables the panel's text
     * actions first, the CreateAccount screen is finished, and Home is started with CLEAR_TOP and
     * SINGLE_TOP, which reuses a Home already on the back stack.
     */
    public final void goHome(View view) {
        AppUtils.logMessage("got_inot_checkinggg freeeeee");
        setActionsEnabled(true);
        AppConstants.isFirstLaunch = false;
        if (CreateAccount.getInstance() != null) CreateAccount.getInstance().finish();
        Intent i = new Intent(this, Home.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
        finish();
    }

    /**
     * Any exception thrown while switching to the panel is logged and printed, and the screen
     * stays as it was.
     */
    public final void showWebsiteScreen() {
        try {
            showWebsiteLayout();
        } catch (Exception e) {
            AppUtils.logMessage("got_inot_checkinggg Exception : " + e.getMessage());
            e.printStackTrace();
        }
    }

    //     code : 3093
    public final void resendOtp() {
        // The account id is sent both as a query string extra ("?accountid=") and as the AccountID
        // body field; the response comes back as code 3093 and is parsed by setupWebsiteLayout.
        ArrayList<String> extraParam = new ArrayList<>();
        extraParam.add("?accountid=" + accountId);
        JSONObject params = requestBuilder.buildParamsWithPair(false, false, false, this, "AccountID", accountId);
        new ApiRequest(this, 3093, params, extraParam, this, true).dispatchRequest();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the website panel is showing, the text actions are re-enabled here, because the
        // click handlers that open Home or a browser disable them before leaving.
        isVisible = true;
        if (binding != null && binding.containerLayout != null && binding.containerLayout.getVisibility() == View.VISIBLE) {
            setActionsEnabled(false);
        }
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onStop() {
        super.onStop();
        // From now until the next onResume, code broadcasts are ignored by the receiver.
        isVisible = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static handle, unregisters the receiver from onCreate, and cancels the timer
        // so its onTick and onFinish stop touching the binding after destruction.
        currentActivity = null;
        isVisible = false;

        unregisterReceiver(smsReceiver);
        if (resendTimer != null) {
            resendTimer.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is only honoured while containerLayout is GONE; while the website panel is shown,
        // or the container is merely INVISIBLE, the press is swallowed.
        if (binding.containerLayout.getVisibility() == View.GONE) {
            super.onBackPressed();
        }
    }

    public final void adjustLayoutSizes() {
        // Padding and icon sizes are percentages of screen width or height; each (int) cast
        // truncates, so a computed 59.94 becomes 59 pixels.
        int spaceHorizontal = ((int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this)));
        int spaceVertical = ((int) AppUtils.percentOf(3.13f, AppUtils.getScreenHeight(this)));
        int bottomHeight = ((int) AppUtils.percentOf(12.7f, AppUtils.getScreenHeight(this)));
        binding.unsetCompose.setPadding(spaceHorizontal, spaceVertical, spaceHorizontal, bottomHeight);
        binding.outerLayout.setPadding(spaceHorizontal, 0, spaceHorizontal, spaceHorizontal);

        int imageDims = ((int) AppUtils.percentOf(14.8f, AppUtils.getScreenWidth(this)));

        RelativeLayout.LayoutParams firstIconParams = (RelativeLayout.LayoutParams) binding.attachImage.getLayoutParams();
        RelativeLayout.LayoutParams secondIconParams = (RelativeLayout.LayoutParams) binding.arrowImage.getLayoutParams();

        firstIconParams.width = imageDims;
        firstIconParams.height = imageDims;
        secondIconParams.width = imageDims;
        secondIconParams.height = imageDims;

        binding.attachImage.setLayoutParams(firstIconParams);
        binding.arrowImage.setLayoutParams(secondIconParams);
        // attachmentImage is sized to the same value as the horizontal padding.
        int smallerSide = spaceHorizontal;
        RelativeLayout.LayoutParams thirdIconParams = (RelativeLayout.LayoutParams) binding.attachmentImage.getLayoutParams();
        thirdIconParams.width = smallerSide;
        thirdIconParams.height = smallerSide;
        binding.attachmentImage.setLayoutParams(thirdIconParams);
    }

    /**
     * Parses the 3093 (resend) response. A missing Error or RetString key throws JSONException,
     * which is only printed; an Error equal to "null" in any case restarts the countdown, and any
     * other Error text is shown through DialogHelper.showMessageDialogFinish. The trimmed Error is
     * stored in errorMessage either way.
     */
    public final void setupWebsiteLayout() {
        try {
            JSONObject json = new JSONObject(accountResponse);
            errorMessage = json.getString("Error").trim();
            if (json.getString("Error").equalsIgnoreCase("null")) {
                startCountdown();
                json.getString("RetString").equalsIgnoreCase("1");
            } else {
                DialogHelper.showMessageDialogFinish(this, json.getString("Error"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //     code : 3094
    public final void requestCallOtp() {
        // Uses true as the first flag and the literal "null" key and value; the response arrives
        // as code 3094 and is parsed by parseRegistrationResponse.
        JSONObject dataObject = requestBuilder.buildParamsWithPair(true, false, false, OtpVerification.this, "null", "null");

        new ApiRequest(this, 3094, dataObject, OtpVerification.this, true).dispatchRequest();
    }

    /**
     * Parses the 3094 response exactly as setupWebsiteLayout parses 3093, but from resendResponse.
     */
    public final void parseRegistrationResponse() {
        try {
            JSONObject json = new JSONObject(resendResponse);
            errorMessage = json.getString("Error").trim();
            if (json.getString("Error").equalsIgnoreCase("null")) {
                startCountdown();
                json.getString("RetString").equalsIgnoreCase("1");
            } else {
                DialogHelper.showMessageDialogFinish(OtpVerification.this, json.getString("Error"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void startResendTimer() {
        // Hiding attachmentImage disables the resend click until onFinish shows it again, while
        // unsetSubject shows the remaining time.
        binding.rlAddAttachImage.setVisibility(View.VISIBLE);
        binding.unsetSubject.setVisibility(View.VISIBLE);
        binding.attachmentImage.setVisibility(View.GONE);
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        // Each tick shows whole seconds left: 59400 ms gives 59 and " 00:59", while 8700 ms gives
        // 8 and " 00:08", padded to two digits below ten.
        resendTimer = new CountDownTimer(otpTimeoutMillis, tickIntervalMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                binding.unsetSubject.setText(seconds >= 10 ? " 00:" + seconds : " 00:0" + seconds);
            }

            @Override
            public void onFinish() {
                // Shows the resend control and replaces the countdown with the resend text.
                binding.unsetSubject.setVisibility(View.VISIBLE);
                binding.attachmentImage.setVisibility(View.VISIBLE);
                binding.unsetSubject.setText(R.string.resend_otp);
            }
        }.start();
    }

    //      3095
    public final void submitVerifyRequest() {
        // Body for code 3095: DeviceType "android", AccountID, Code and TokenID. On Lollipop or
        // later the stored new FCM token preference is cleared and deviceToken is sent; on older
        // versions TokenID is "". A JSONException here is only printed and the request is still
        // dispatched.
        JSONObject dataObject = requestBuilder.buildParamsWithPair(false, false, false, OtpVerification.this, "DeviceType", "android");
        try {
            dataObject.put("AccountID", accountId);
            dataObject.put("Code", enteredCode);
            if (AppUtils.checkLollipopOrLater()) {
                AppPrefs.setNewFcmToken(this, "");
                dataObject.put("TokenID", deviceToken);
            } else {
                dataObject.put("TokenID", "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new ApiRequest(this, 3095, dataObject, OtpVerification.this, true).dispatchRequest();
    }

    /**
     * Parses the 3095 response. A non-blank Error other than "null" is shown and nothing else
     * happens. Otherwise the verified status is saved and RetString picks the route: "2" or "3"
     * open ManagerInvitations, any other non-blank value other than "null" becomes the business
     * id, and "1", blank or "null" end in completeOnboarding.
     */
    public final void handleVerifyResponse() {
        try {
            JSONObject json = new JSONObject(verifyResponse);
            // optString with "null" as the default means a response without an Error key counts as
            // success.
            String error = json.optString("Error", "null").trim();
            if (error.length() > 0 && !error.equalsIgnoreCase("null")) {
                errorMessage = error;
                DialogHelper.showMessageDialog(this, error);
                return;
            }
            // The account id is saved only in the login flow and only when it is non-blank and not
            // "null".
            if (accountId != null && !accountId.equalsIgnoreCase("null") && accountId.trim().length() > 0 && LogInScreen.currentActivity != null) {
                AppPrefs.setAccountId(this, accountId);
            }
            AppPrefs.setVerifiedStatus(this, "true");

            // RetString "1" only closes the login and get-started screens and then falls through
            // to completeOnboarding.
            if (json.optString("RetString").equalsIgnoreCase("1")) {
                if (LogInScreen.currentActivity != null) {
                    LogInScreen.currentActivity.finish();
                }
                if (GetStarted.currentActivity != null)
                    GetStarted.currentActivity.finish();
            } else if (json.optString("RetString").equalsIgnoreCase("2")) {
                // "2" and "3" differ only in the new-user flag: "2" stores "NO", "3" stores "YES".
                // Both open ManagerInvitations, close the earlier screens and this one, and return
                // before completeOnboarding.
                AppPrefs.setVerifiedStatus(this, "true");
                Intent invitationsIntent = new Intent(OtpVerification.this, ManagerInvitations.class);
                AppPrefs.setNewUser(this, "NO");
                startActivity(invitationsIntent);
                if (LogInScreen.currentActivity != null)
                    LogInScreen.currentActivity.finish();
                if (GetStarted.currentActivity != null)
                    GetStarted.currentActivity.finish();
                finish();
                return;
            } else if (json.optString("RetString").equalsIgnoreCase("3")) {
                // Show Manager Invitations screen
                AppPrefs.setVerifiedStatus(this, "true");
                Intent invitationsIntent = new Intent(OtpVerification.this, ManagerInvitations.class);
                AppPrefs.setNewUser(this, "YES");
                startActivity(invitationsIntent);
                if (LogInScreen.currentActivity != null) LogInScreen.currentActivity.finish();
                if (GetStarted.currentActivity != null)
                    GetStarted.currentActivity.finish();
                finish();
                return;
            } else {
                // Any other value, for example "5821", is treated as the business id: onboarding
                // is marked finished, "5821" is saved as the business id and the in-onboarding
                // flag is cleared.
                if (json.optString("RetString") != null && !json.optString("RetString").trim().equalsIgnoreCase("null") && json.optString("RetString").trim().length() > 0) {
                    AppPrefs.setVerifiedStatus(this, "true");
                    AppPrefs.setIsOnboardFinish(this, "T");
                    AppPrefs.setBusinessId(this, json.getString("RetString"));
                    AppPrefs.setIsInOnboard(this, "F");
                    // A stored refer code counts only when it is non-null, non-blank and not
                    // "null", "EMPTY" or "domain" in any case; then voucher request 5062 is sent
                    // and its handler does the navigation. Otherwise Home is opened straight away.
                    if (AppPrefs.getReferCode(this) != null && !AppPrefs.getReferCode(this).equalsIgnoreCase("null")
                            && !AppPrefs.getReferCode(this).equalsIgnoreCase("EMPTY") && !AppPrefs.getReferCode(this).equalsIgnoreCase("domain")
                            && AppPrefs.getReferCode(this).trim().length() > 0) {
                        submitVoucher();
                    } else {
                        Intent intent = new Intent(OtpVerification.this, Home.class);
                        this.startActivity(intent);

                        if (LogInScreen.currentActivity != null) {
                            LogInScreen.currentActivity.finish();
                        }
                        if (GetStarted.currentActivity != null)
                            GetStarted.currentActivity.finish();
                        OtpVerification.this.finish();
                    }
                    // Returning here keeps the business-id route from reaching completeOnboarding.
                    return;
                } else {
                    AppPrefs.setVerifiedStatus(this, "true");
                    if (LogInScreen.currentActivity != null) {
                        LogInScreen.currentActivity.finish();
                    }
                    if (GetStarted.currentActivity != null)
                        GetStarted.currentActivity.finish();
                }
            }
            // Reached only when RetString is "1", blank or "null".
            completeOnboarding();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //      5006
    public final void submitRegistrationRequest() {
        // Body for code 5006: the first builder flag is true, with DeviceType "android", Code,
        // AddBusiness "F" and OnboardingID from preferences. EmailID and UserName are added only
        // when non-blank and not "null".
        JSONObject dataObject = requestBuilder.buildParamsWithPair(true, false, false, OtpVerification.this, "DeviceType", "android");
        try {
            dataObject.put("Code", enteredCode);
            dataObject.put("AddBusiness", "F");
            if (email != null && !email.equalsIgnoreCase("null") && email.trim().length() > 0) {
                dataObject.put("EmailID", email);
            }
            if (userName != null && !userName.equalsIgnoreCase("null") && userName.trim().length() > 0) {
                dataObject.put("UserName", userName);
            }
            dataObject.put("OnboardingID", AppPrefs.getOnboardId(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new ApiRequest(this, 5006, dataObject, OtpVerification.this, true).dispatchRequest();
    }

    /**
     * Parses the 5006 response without checking its Error field. The text is parsed with Gson,
     * written back to a string and loaded into an org.json object. Any exception, parse failures
     * included, is caught and printed at the end, leaving the screen unchanged.
     */
    public final void handleRegistrationSuccess() {
        try {
            JsonParser parser = new JsonParser();
            JsonElement el = parser.parse(verifyResponse);
            Gson gson = new Gson();
            String json = gson.toJson(el);
            JSONObject jsonObj = new JSONObject(json);

            Bundle params = new Bundle();
            // A missing NavButtons key keeps "1,2", which updateNavButtons reads when the website
            // panel is shown.
            navButtons = jsonObj.has("NavButtons") ? jsonObj.optString("NavButtons") : "1,2";
            // The notice labels are shown only when both the header and the description are
            // present and non-empty; otherwise both are hidden.
            if (jsonObj.has("Notify_Msg_Header") && jsonObj.has("Notify_Msg_Desc") &&
                    AppUtils.isNotNullOrEmpty(jsonObj.optString("Notify_Msg_Header")) &&
                    AppUtils.isNotNullOrEmpty(jsonObj.optString("Notify_Msg_Desc"))) {
                binding.icComposeProtect.labelTwo.setVisibility(View.VISIBLE);
                binding.icComposeProtect.labelOne.setVisibility(View.VISIBLE);
                binding.icComposeProtect.labelOne.setText(jsonObj.optString("Notify_Msg_Header"));
                binding.icComposeProtect.labelTwo.setText(jsonObj.optString("Notify_Msg_Desc"));
            } else {
                binding.icComposeProtect.labelTwo.setVisibility(View.GONE);
                binding.icComposeProtect.labelOne.setVisibility(View.GONE);
            }
            // The new-account analytics event is logged only on the first visit to the intro
            // screens, and the FirebaseAnalytics instance is created on the application first if
            // it does not exist yet.
            if (AppPrefs.isIntroScreensFirstVisit(this)) {
                if (BaseApplicationBM.getInstance().firebaseAnalytics != null) {
                    BaseApplicationBM.getInstance().firebaseAnalytics.logEvent(getResources().getString(R.string.firebase_new_account), params);
                } else {
                    BaseApplicationBM.getInstance().firebaseAnalytics =
                            FirebaseAnalytics.getInstance(BaseApplicationBM.getInstance());
                    BaseApplicationBM.getInstance().firebaseAnalytics.logEvent(getResources().getString(R.string.firebase_new_account), params);
                }
            }

            // The verified state, the user's email and name, and finished onboarding are saved
            // before routing, so they hold whether the voucher path or a direct route follows.
            AppPrefs.setVerifiedStatus(OtpVerification.this, "true");
            AppPrefs.setFmUserEmail(this, email);
            AppPrefs.setFmUserName(this, userName);
            AppPrefs.setIsOnboardFinish(this, "T");
            AppPrefs.setIsInOnboard(this, "F");

            // Same refer-code test as handleVerifyResponse; a usable code sends 5062, and
            // handleVoucherResponse then does the routing.
            if (AppPrefs.getReferCode(OtpVerification.this) != null && !AppPrefs.getReferCode(OtpVerification.this).equalsIgnoreCase("null")
                    && !AppPrefs.getReferCode(this).equalsIgnoreCase("EMPTY") && !AppPrefs.getReferCode(this).equalsIgnoreCase("domain") &&
                    AppPrefs.getReferCode(OtpVerification.this).trim().length() > 0) {
                submitVoucher();
            } else {
                // In the login flow Home replaces both the login screen and this one; otherwise
                // the earlier screens are finished and this activity stays open, switching to the
                // website panel.
                if (LogInScreen.currentActivity != null) {
                    Intent intent = new Intent(OtpVerification.this, Home.class);
                    OtpVerification.this.startActivity(intent);
                    LogInScreen.currentActivity.finish();
                    OtpVerification.this.finish();
                } else {
                    if (GetStarted.currentActivity != null) {
                        GetStarted.currentActivity.finish();
                    }
                    if (WebsiteHome.instance != null) {
                        WebsiteHome.instance.finish();
                    }

                    if (CreateAccount.getInstance() != null) CreateAccount.getInstance().finish();
                    showWebsiteScreen();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //   5062
    public final void submitVoucher() {
        // Clears the first-launch flag before sending code 5062 with the stored refer code as
        // VoucherCode; the builder is called with its first two flags true.
        AppConstants.isFirstLaunch = false;
        JSONObject dataObject = requestBuilder.buildParamsWithPair(true, true, false, OtpVerification.this, "null", "null");
        try {
            dataObject.put("VoucherCode", AppPrefs.getReferCode(OtpVerification.this));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiRequest request = new ApiRequest(OtpVerification.this, 5062, dataObject, OtpVerification.this, true);
        request.dispatchRequest();
    }

    /**
     * Runs after every watcher change, so a submission starts each time the four inputs become
     * full.
     */
    public final void submitIfComplete() {
        if (firstDigitFilled && secondDigitFilled && thirdDigitFilled && fourthDigitFilled) {
            AppUtils.hideKeyboard(this);
            submitWithNetworkCheck();
        }
    }

    /**
     * The argument is inverted: true disables textOne, textTwo, textThree and textSix, and false
     * enables them; textFour and textFive are not touched.
     */
    public final void setActionsEnabled(boolean enabled) {
        binding.icComposeProtect.textOne.setEnabled(!enabled);
        binding.icComposeProtect.textTwo.setEnabled(!enabled);
        binding.icComposeProtect.textThree.setEnabled(!enabled);
        binding.icComposeProtect.textSix.setEnabled(!enabled);
    }

    public final void requestDeviceToken() {
        // On Lollipop or later the token is read off the main thread by DeviceTokenTask; on older
        // versions a fixed literal is used at once.
        if (AppUtils.checkLollipopOrLater()) {
            new DeviceTokenTask().execute();
        } else {
            deviceToken = "52637236429328374233jsdb8949384775";
        }
    }

    /**
     * Comma-separated list of button numbers from the 5006 response; updateNavButtons tests it
     * with contains, so "1,2" shows textOne and textTwo.
     */
    public String navButtons = "1,2";

    @Override
    public void onStringResponse(int requestCode, String result, Boolean isError) throws Exception {
        // The progress dialog is hidden for every response, success or error, before dispatching
        // on the request code.
        ProgressHelper.hideProgress();

        // Success responses are routed by code, and a null result is ignored. On error, only 5006
        // has a case; every other code ends once the progress dialog is hidden.
        if (!isError) {
            switch (requestCode) {
                case 3093: {
                    // onResend
                    if (result != null) {

                        accountResponse = result;
                        setupWebsiteLayout();
                    }
                    break;
                }
                case 3094: {
                    // Call-request response, parsed by parseRegistrationResponse.
                    if (result != null) {

                        resendResponse = result;
                        parseRegistrationResponse();
                    }
                    break;
                }
                case 3095: {
                    if (result != null) {

                        verifyResponse = result;
                        handleVerifyResponse();
                    }
                    break;
                }
                case 5006: {
                    // The registration response goes into the same verifyResponse field used by
                    // 3095 before handleRegistrationSuccess reads it.
                    if (result != null) {

                        verifyResponse = result;
                        handleRegistrationSuccess();
                    }
                    break;
                }
                case 5062: {
                    if (result != null) {

                        // Voucher response, passed directly to its handler.
                        handleVoucherResponse(result);
                    }
                    break;

                }
            }
        } else {
            switch (requestCode) {
                case 5006: {
                    try {
                        JsonParser parser = new JsonParser();
                        JsonElement el = parser.parse(verifyResponse);
                        Gson gson = new Gson();
                        String json = gson.toJson(el);
                        JSONObject jsonObj = new JSONObject(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    }

    /**
     * Parses the 5062 response. The get-started, website and create-account screens are finished
     * first, whatever the outcome. An Error of "null" with RetString "1" clears the refer code,
     * marks it as applied once and shows the success toast; a non-"null" Error clears and marks it
     * too, and shows the error text when non-blank. An Error of "null" with any other RetString
     * leaves the refer code unchanged and shows nothing.
     */
    public final void handleVoucherResponse(String result) {
        try {
            JSONObject json = new JSONObject(result);
            if (GetStarted.currentActivity != null) {
                GetStarted.currentActivity.finish();
            }
            if (WebsiteHome.instance != null) {
                WebsiteHome.instance.finish();
            }

            if (CreateAccount.getInstance() != null) CreateAccount.getInstance().finish();
            if (json.getString("Error").equalsIgnoreCase("null")) {
                if (json.getString("RetString").equalsIgnoreCase("1")) {
                    AppPrefs.setReferCode(OtpVerification.this, "");
                    AppPrefs.setReferCodeAppliesOnce(OtpVerification.this, "T");
                    Toast toast = Toast.makeText(OtpVerification.this, getResources().getString(R.string.voucher_success), Toast.LENGTH_LONG);
                    toast.show();
                }
            } else {
                AppPrefs.setReferCode(OtpVerification.this, "");
                AppPrefs.setReferCodeAppliesOnce(OtpVerification.this, "T");
                if (json.getString("Error") != null && json.getString("Error").trim().length() > 0) {
                    Toast toast = Toast.makeText(OtpVerification.this, " " + json.getString("Error"), Toast.LENGTH_LONG);
                    toast.show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Routing runs even after a JSONException: the login flow opens Home and closes this
        // screen, and any other flow switches to the website panel in place.
        if (LogInScreen.currentActivity != null) {
            // Open Home in this case
            Intent intent1 = new Intent(OtpVerification.this, Home.class);
            OtpVerification.this.startActivity(intent1);
            if (GetStarted.currentActivity != null)
                GetStarted.currentActivity.finish();
            OtpVerification.this.finish();
        } else {
            showWebsiteScreen();
        }
    }

    /**
     * Fills deviceToken in the background; both branches call loadDeviceToken, and the
     * older-version branch also catches and prints exceptions.
     */
    public class DeviceTokenTask extends AsyncTask<Void, Void, Void> {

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
            return null;
        }

        @Override
        public void onPostExecute(Void v) {
        }
    }

    public final String loadDeviceToken() {
        // Reads the FCM token stored in AppPrefs and saves it into the field as well as returning
        // it. A null or empty result keeps submitOtp retrying every 100 ms.
        deviceToken = AppPrefs.getFcmToken(getApplicationContext());
        return deviceToken;
    }

    /**
     * Reports which state the screen is in to the tracker, taking ServiceChatHead.instance if no
     * tracker is set yet. Checks run in order: "S" when containerLayout is visible, else "L" in
     * the login flow, else "C" in the create-account flow, and nothing otherwise. Called from
     * showWebsiteLayout after the container is shown, so that call reports "S".
     */
    public final void logScreenView() {
        try {
            if (ServiceChatHead.instance != null && tracker == null) {
                tracker = ServiceChatHead.instance;
            }
            if (tracker != null) {
                if (binding.containerLayout.getVisibility() == View.VISIBLE) {
                    tracker.onResult("OtpVerification", "S");
                } else if (LogInScreen.currentActivity != null) {
                    tracker.onResult("OtpVerification", "L");
                } else if (CreateAccount.getInstance() != null) {
                    tracker.onResult("OtpVerification", "C");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void updateNavButtons() {
        // Only when AppUtils.isAppVariant() is false: all five text buttons are hidden, then each
        // one whose digit appears in navButtons is shown, so "1,3" shows textOne and textThree.
        // This is a substring test, so "12" would also show textOne and textTwo.
        if (!AppUtils.isAppVariant()) {
            binding.icComposeProtect.textOne.setVisibility(View.GONE);
            binding.icComposeProtect.textTwo.setVisibility(View.GONE);
            binding.icComposeProtect.textThree.setVisibility(View.GONE);
            binding.icComposeProtect.textFour.setVisibility(View.GONE);
            binding.icComposeProtect.textFive.setVisibility(View.GONE);
            if (navButtons.contains("1")) {
                binding.icComposeProtect.textOne.setVisibility(View.VISIBLE);
            }
            if (navButtons.contains("2")) {
                binding.icComposeProtect.textTwo.setVisibility(View.VISIBLE);
            }
            if (navButtons.contains("3")) {
                binding.icComposeProtect.textThree.setVisibility(View.VISIBLE);
            }
            if (navButtons.contains("4")) {
                binding.icComposeProtect.textFour.setVisibility(View.VISIBLE);
            }
            if (navButtons.contains("5")) {
                binding.icComposeProtect.textFive.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Switches this activity into the website panel in place. It enables the text actions, shows
     * boxLayout and hides holderLayout, applies navButtons, then makes containerLayout visible,
     * which from then on blocks back presses and re-enables actions in onResume. Finally it
     * zoom-hides layoutPaypal and rlAddAttachData and reports the "S" state.
     */
    public final void showWebsiteLayout() {
        AppUtils.logMessage("got_inot_checkinggg websiteLiveNewChanges");
        setActionsEnabled(false);
        binding.boxLayout.setVisibility(View.VISIBLE);
        binding.holderLayout.setVisibility(View.GONE);
        updateNavButtons();
        binding.containerLayout.setVisibility(View.VISIBLE);
        animateViewVisibility(binding.layoutPaypal, false);
        animateViewVisibility(binding.rlAddAttachData, false);
        logScreenView();
        // textSix is underlined and shows the stored site URL.
        TextView siteName = binding.icComposeProtect.textSix;
        siteName.setPaintFlags(siteName.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.icComposeProtect.textSix.setText(AppPrefs.getKeySiteUrl(this));
        binding.icComposeProtect.textFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.openFindMyBusinessLink(OtpVerification.this);
            }
        });
        // Disables the actions, then opens the stored site URL with "/index.php" appended in an
        // ACTION_VIEW intent; onResume re-enables the actions on return.
        binding.icComposeProtect.textSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.logMessage("got_inot_checkinggg rlSiteName");
                setActionsEnabled(true);
                Uri uri = Uri.parse(AppPrefs.getKeySiteUrl(OtpVerification.this) + "/index.php");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        });
        // textOne and textThree both go to Home through goHome with no extra.
        binding.icComposeProtect.textOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goHome(v);
            }
        });
        binding.icComposeProtect.textThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goHome(v);
            }
        });
        // Like goHome, but Home receives a "navigate" extra of "prining".
        binding.icComposeProtect.textTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.logMessage("got_inot_checkinggg tvPro");
                setActionsEnabled(true);
                AppConstants.isFirstLaunch = false;
                if (CreateAccount.getInstance() != null) CreateAccount.getInstance().finish();
                Intent intent = new Intent(OtpVerification.this, Home.class);
                intent.putExtra("navigate", "prining");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        });
        // Same as textTwo except the "navigate" extra is "domain".
        binding.icComposeProtect.textFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.logMessage("got_inot_checkinggg tvPro");
                setActionsEnabled(true);
                AppConstants.isFirstLaunch = false;
                if (CreateAccount.getInstance() != null) CreateAccount.getInstance().finish();
                Intent intent = new Intent(OtpVerification.this, Home.class);
                intent.putExtra("navigate", "domain");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        });
    }

}
