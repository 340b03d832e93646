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

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.helpHead.ServiceChatHead;
import co.valrinia.marketing.home.Home;
import co.valrinia.marketing.manageWebsite.WebsiteHome;
import co.valrinia.marketing.managers.ManagerInvitations;
import co.valrinia.marketing.onboarding.GetStarted;
import co.valrinia.marketing.onboarding.NoBusinessScreen;
import co.valrinia.marketing.onboarding.receivers.OtpReceiver;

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

import e.k.e.f_2;
import e.k.e.l_2;
import e.k.e.q_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class OtpVerification extends AppCompatActivity implements StringCallback {
    public boolean firstDigitFilled = false, secondDigitFilled = false, thirdDigitFilled = false, fourthDigitFilled = false;
    public static boolean secondDigitEmpty = true, thirdDigitEmpty = true, fourthDigitEmpty = true;
    public Animation fadeIn, fadeOut, zoomIn, zoomOut, fadeInFromZero;
    public String enteredCode = "";
    public CountDownTimer resendTimer;

    public String accountResponse = null, verifyResponse = null, resendResponse = null, errorMessage = null;
    public ResultCallback tracker;
    public String email = "", mobile = "", userName = "", deviceToken;
    public OtpReceiver smsReceiver;
    public IntentFilter receiverFilter;
    public static boolean isVisible;
    public JsonParams requestBuilder = new JsonParams();
    public ComposeFormBinding binding;
    public static Activity currentActivity;
    public String accountId = "";
    public long otpTimeoutMillis = 60000L, tickIntervalMillis = 1000L;

    @Override
    public void attachBaseContext(Context newbase) {
        super.attachBaseContext((BaseApplicationBM.wrapContext(newbase)));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ComposeFormBinding) androidx.databinding.DataBindingUtil.setContentView(this, R.layout.otp_verification);

        Intent intent = getIntent();

        if (intent.hasExtra("code")) {
            enteredCode = intent.getStringExtra("code");
        }
        if (intent.hasExtra("account")) {
            accountId = intent.getStringExtra("account");
        }
        if (enteredCode.trim().length() > 0) {
            setTheme(R.style.Transparent);
        }
        binding.otpContainer.setVisibility(enteredCode.trim().length() > 0 ? View.GONE : View.VISIBLE);
        currentActivity = OtpVerification.this;
        isVisible = true;
        startCountdown();

        receiverFilter = new IntentFilter("otpreceived");

        smsReceiver = new OtpReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                if (isVisible) {
                    String msg = intent.getStringExtra("msg");
                    if (msg.trim().length() >= 3) {
                        binding.secondInput.setText("" + msg.charAt(0));
                        binding.fourthInput.setText("" + msg.charAt(1));
                        binding.thirdInput.setText("" + msg.charAt(2));
                        binding.firstInput.setText("" + msg.charAt(3));
                    }
                    if (firstDigitFilled && secondDigitFilled && thirdDigitFilled && fourthDigitFilled) {
                        AppUtils.hideKeyboard(OtpVerification.this);
                    }
                }
            }
        };
        registerReceiver(smsReceiver, receiverFilter);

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
        setupScreen();
    }

    public final void completeOnboarding() {
        AppPrefs.setIsOnboardFinish(this, "F");
        AppPrefs.setOnboardingCompletedPref(this, Boolean.TRUE);
        NoBusinessScreen.launch(new WeakReference<>(this), false);
        finish();
    }

    public final void setupScreen() {
        binding.secondIcon.setAlpha(0.5f);
        binding.secondIcon.setImageResource(R.mipmap.ic_round_front_black);

        fadeIn = android.view.animation.AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
        fadeOut = android.view.animation.AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);
        zoomIn = android.view.animation.AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        zoomOut = android.view.animation.AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_out);
        fadeInFromZero = android.view.animation.AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in_from_zero);

        Intent callResendIntent = getIntent();
        String callMeOtp = callResendIntent.getStringExtra("call");
        String reSendOtpStr = callResendIntent.getStringExtra("resend");
        requestDeviceToken();
        if (deviceToken != null && deviceToken.equals("")) {
            requestDeviceToken();
        } else {
            e.k.a.b.c_2.k(OtpVerification.this);
        }

        binding.secondDivider.setBackgroundColor(getResources().getColor(R.color.white));
        binding.fourthDivider.setBackgroundColor(getResources().getColor(R.color.white));

        binding.thirdDivider.setBackgroundColor(getResources().getColor(R.color.white));
        binding.firstDivider.setBackgroundColor(getResources().getColor(R.color.white));

        binding.secondInput.addTextChangedListener(new TextWatcher() {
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
                    binding.secondDivider.setBackgroundColor(getResources().getColor(R.color.gradient_start));
                    binding.fourthInput.requestFocus();
                } else {
                    firstDigitFilled = false;
                    binding.secondDivider.setBackgroundColor(getResources().getColor(R.color.white));
                }
                if (firstDigitFilled && secondDigitFilled && thirdDigitFilled && fourthDigitFilled) {
                    binding.secondIcon.setAlpha(1.0f);
                    binding.secondIcon.setImageResource(R.mipmap.ic_round_front_gradient);
                } else {
                    binding.secondIcon.setAlpha(0.5f);
                    binding.secondIcon.setImageResource(R.mipmap.ic_round_front_black);
                }
                submitIfComplete();
            }
        });
        binding.fourthInput.addTextChangedListener(new TextWatcher() {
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
                    binding.fourthDivider.setBackgroundColor(getResources().getColor(R.color.gradient_start));
                    secondDigitFilled = true;
                    binding.thirdInput.requestFocus();
                } else {
                    secondDigitFilled = false;
                    binding.fourthDivider.setBackgroundColor(getResources().getColor(R.color.white));
                }
                if (firstDigitFilled && secondDigitFilled && thirdDigitFilled && fourthDigitFilled) {
                    binding.secondIcon.setAlpha(1.0f);
                    binding.secondIcon.setImageResource(R.mipmap.ic_round_front_gradient);
                } else {
                    binding.secondIcon.setAlpha(0.5f);
                    binding.secondIcon.setImageResource(R.mipmap.ic_round_front_black);
                }
                submitIfComplete();
            }
        });

        binding.thirdInput.addTextChangedListener(new TextWatcher() {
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
                    binding.thirdDivider.setBackgroundColor(getResources().getColor(R.color.gradient_start));
                    thirdDigitFilled = true;
                    binding.firstInput.requestFocus();
                } else {
                    thirdDigitFilled = false;
                    binding.thirdDivider.setBackgroundColor(getResources().getColor(R.color.white));
                }
                if (firstDigitFilled && secondDigitFilled && thirdDigitFilled && fourthDigitFilled) {
                    binding.secondIcon.setAlpha(1.0f);
                    binding.secondIcon.setImageResource(R.mipmap.ic_round_front_gradient);
                } else {
                    binding.secondIcon.setAlpha(0.5f);
                    binding.secondIcon.setImageResource(R.mipmap.ic_round_front_black);
                }
                submitIfComplete();
            }
        });
        binding.firstInput.addTextChangedListener(new TextWatcher() {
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
                    binding.firstDivider.setBackgroundColor(getResources().getColor(R.color.gradient_start));
                    fourthDigitFilled = true;
                } else {
                    fourthDigitFilled = false;
                    binding.firstDivider.setBackgroundColor(getResources().getColor(R.color.white));
                }
                if (firstDigitFilled && secondDigitFilled && thirdDigitFilled && fourthDigitFilled) {
                    binding.secondIcon.setAlpha(1.0f);
                    binding.secondIcon.setImageResource(R.mipmap.ic_round_front_gradient);
                } else {
                    binding.secondIcon.setAlpha(0.5f);
                    binding.secondIcon.setImageResource(R.mipmap.ic_round_front_black);
                }
                submitIfComplete();
            }
        });


        binding.secondInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                binding.secondInput.setSelection(binding.secondInput.getText().toString().trim().length());
            }
        });
        binding.fourthInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                binding.fourthInput.setSelection(binding.fourthInput.getText().toString().trim().length());
                if (binding.fourthInput.getText().toString().trim().length() <= 0) {
                    secondDigitEmpty = true;
                }
            }
        });
        binding.thirdInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                binding.thirdInput.setSelection(binding.thirdInput.getText().toString().trim().length());
                if (binding.thirdInput.getText().toString().trim().length() <= 0) {
                    thirdDigitEmpty = true;
                }
            }
        });
        binding.firstInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                binding.firstInput.setSelection(binding.firstInput.getText().toString().trim().length());
                if (binding.firstInput.getText().toString().trim().length() <= 0) {
                    fourthDigitEmpty = true;
                }
            }
        });

        binding.nextButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (firstDigitFilled && secondDigitFilled && thirdDigitFilled && fourthDigitFilled) {
                    AppUtils.hideKeyboard(OtpVerification.this);
                    submitWithNetworkCheck();
                }
            }
        });
        binding.backButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.resendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.thirdIcon.getVisibility() == View.VISIBLE) {
                    resendOtp();
                }
            }
        });
        binding.fourthInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        if (binding.fourthInput.getText().toString().trim().length() > 0) {

                        } else {
                            if (binding.fourthInput.hasFocus() && secondDigitEmpty) {
                                binding.secondInput.requestFocus();
                            }
                            secondDigitEmpty = true;
                            return true;
                        }
                    } else {
                        if (binding.fourthInput.getText().toString().trim().length() == 1) {
                            if (binding.thirdInput.toString().trim().length() > 0) {
                                binding.thirdInput.requestFocus();
                                binding.thirdInput.setSelection(binding.thirdInput.getText().toString().trim().length());
                            } else {
                                binding.thirdInput.setText(mapKeyToDigit(keyCode));
                                binding.thirdInput.requestFocus();
                            }

                        }
                    }
                }
                return false;
            }
        });
        binding.thirdInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        if (binding.thirdInput.getText().toString().trim().length() > 0) {
                        } else {
                            if (binding.thirdInput.hasFocus() && thirdDigitEmpty) {
                                binding.fourthInput.requestFocus();
                            }
                            thirdDigitEmpty = true;
                            return true;
                        }

                    } else {
                        if (binding.thirdInput.getText().toString().trim().length() == 1) {
                            if (binding.firstInput.toString().trim().length() > 0) {
                                binding.firstInput.requestFocus();
                                binding.firstInput.setSelection(binding.firstInput.getText().toString().trim().length());
                            } else {
                                binding.firstInput.setText(mapKeyToDigit(keyCode));
                                binding.firstInput.requestFocus();
                            }
                        }
                    }

                }
                return false;
            }
        });
        binding.firstInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        if (binding.firstInput.getText().toString().trim().length() > 0) {
                        } else {
                            if (binding.firstInput.hasFocus() && fourthDigitEmpty) {
                                binding.thirdInput.requestFocus();
                            }
                            fourthDigitEmpty = true;
                            return true;
                        }

                    }

                }
                return false;
            }
        });
        binding.secondInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    if (keyCode != KeyEvent.KEYCODE_DEL) {
                        if (binding.secondInput.getText().toString().trim().length() == 1) {
                            if (binding.fourthInput.toString().trim().length() > 0) {
                                binding.fourthInput.requestFocus();
                                binding.fourthInput.setSelection(binding.fourthInput.getText().toString().trim().length());
                            } else {
                                binding.fourthInput.setText(mapKeyToDigit(keyCode));
                                binding.fourthInput.requestFocus();
                            }
                        }
                    }
                }
                return false;
            }
        });

        String str = getString(R.string.str_otp_txt).replace(AppConstants.MASK_PIN_CARET, " +" + LogInScreen.otpDialCode);

        CreateAccount.encodedMobile.trim().length();
        String mobileNo = CreateAccount.encodedMobile;


        if (LogInScreen.currentActivity != null) {
            str = getString(R.string.str_otp_txt).replace(AppConstants.MASK_PIN_CARET, " +" + LogInScreen.otpDialCode);
            LogInScreen.mobile.trim().length();
            mobileNo = LogInScreen.mobile;
        }

        try {
            if (CreateAccount.getInstance() != null) {
                str = getString(R.string.str_otp_txt).replace(AppConstants.MASK_PIN_CARET, " +" + CreateAccount.savedDialCode + " " + mobileNo);
            } else if (LogInScreen.currentActivity != null) {
                str = getString(R.string.str_otp_txt).replace(AppConstants.MASK_PIN_CARET, " +" + LogInScreen.otpDialCode + " " + mobileNo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.headerText.setText(str);

        animateViewVisibility(binding.bottomButtonsLayout, true);
        adjustLayoutSizes();
        if (CreateAccount.getInstance() != null) {
            if (callMeOtp != null && callMeOtp.equalsIgnoreCase("true")) {
                requestCallOtp();
            } else if (reSendOtpStr != null && reSendOtpStr.equalsIgnoreCase("true")) {
                resendOtp();
            }
        }

        if (enteredCode.trim().length() > 0) {
            try {
                if (enteredCode.trim().length() >= 3) {
                    binding.secondInput.setText("" + enteredCode.charAt(0));
                    binding.fourthInput.setText("" + enteredCode.charAt(1));
                    binding.thirdInput.setText("" + enteredCode.charAt(2));
                    binding.firstInput.setText("" + enteredCode.charAt(3));
                }
                if (firstDigitFilled && secondDigitFilled && thirdDigitFilled && fourthDigitFilled) {
                    AppUtils.hideKeyboard(OtpVerification.this);
                    submitWithNetworkCheck();
                }
            } catch (Exception e) {
                startCountdown();
            }
        } else {
            startCountdown();
        }
        CreateAccount.resendEnabled = false;
        CreateAccount.callEnabled = false;
        if (LogInScreen.currentActivity != null) {
            binding.secondLabel.setText(R.string.log_in_otp_title);
        } else {
            if (CreateAccount.getInstance() == null) {
                return;
            }
            binding.secondLabel.setText(R.string.ca_otp_title);
        }
    }

    public final void startCountdown() {
        startResendTimer();
    }


    public final void animateViewVisibility(final View view, boolean visible) {
        if (visible) {
            final Animation animation;
            if (binding.websiteLayout.getVisibility() == View.VISIBLE) {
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
                        binding.bottomButtonsLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });


        }
    }

    public final String mapKeyToDigit(int keyCode) {
        String value = keyCode == KeyEvent.KEYCODE_0 ? "0" : keyCode == KeyEvent.KEYCODE_1 ? "1" : keyCode == KeyEvent.KEYCODE_2 ? "2" : keyCode == KeyEvent.KEYCODE_3 ? "3" : keyCode == KeyEvent.KEYCODE_4 ? "4" : keyCode == KeyEvent.KEYCODE_5 ? "5" : keyCode == KeyEvent.KEYCODE_6 ? "6" : keyCode == KeyEvent.KEYCODE_7 ? "7" : keyCode == KeyEvent.KEYCODE_8 ? "8" : keyCode == KeyEvent.KEYCODE_9 ? "9" : "0";
        return value;
    }

    public final void submitOtp() {
        if (!(deviceToken.length() > 0)) {
            requestDeviceToken();
            timerHandler.sendEmptyMessageDelayed(1, 100L);
        } else {
            if (ProgressHelper.hideProgress()) {
                readEnteredCode();
                if (CreateAccount.getInstance() != null) {
                    submitRegistrationRequest();
                } else {
                    submitVerifyRequest();
                }
            }
        }
    }

    public final void readEnteredCode() {
        enteredCode = binding.secondInput.getText().toString().trim() + binding.fourthInput.getText().toString().trim() + binding.thirdInput.getText().toString().trim() + binding.firstInput.getText().toString().trim();
    }

    // Retries the submission until a device token is available
    public Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    timerHandler.removeMessages(1);
                    submitOtp();
                    break;
            }
        }
    };

    public final void submitWithNetworkCheck() {
        if (AppUtils.isInternetAvailable(this)) {
            if (!(deviceToken.length() > 0)) {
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
        ArrayList<String> extraParam = new ArrayList<>();
        extraParam.add("?accountid=" + accountId);
        JSONObject params = requestBuilder.buildParamsWithPair(false, false, false, this, "AccountID", accountId);
        new ApiRequest(this, 3093, params, extraParam, this, true).dispatchRequest();
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
        if (binding != null && binding.websiteLayout != null && binding.websiteLayout.getVisibility() == View.VISIBLE) {
            setActionsEnabled(false);
        }
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onStop() {
        super.onStop();
        isVisible = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        currentActivity = null;
        isVisible = false;

        unregisterReceiver(smsReceiver);
    }

    @Override
    public void onBackPressed() {
        if (binding.websiteLayout.getVisibility() == View.GONE) {
            super.onBackPressed();
        }
    }

    public final void adjustLayoutSizes() {
        int spaceHorizontal = ((int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this)));
        int spaceVertical = ((int) AppUtils.percentOf(3.13f, AppUtils.getScreenHeight(this)));
        int bottomHeight = ((int) AppUtils.percentOf(12.7f, AppUtils.getScreenHeight(this)));
        binding.secondLabel.setPadding(spaceHorizontal, spaceVertical, spaceHorizontal, bottomHeight);
        binding.firstLayout.setPadding(spaceHorizontal, 0, spaceHorizontal, spaceHorizontal);

        int imageDims = ((int) AppUtils.percentOf(14.8f, AppUtils.getScreenWidth(this)));

        RelativeLayout.LayoutParams firstIconParams = (RelativeLayout.LayoutParams) binding.firstIcon.getLayoutParams();
        RelativeLayout.LayoutParams secondIconParams = (RelativeLayout.LayoutParams) binding.secondIcon.getLayoutParams();

        firstIconParams.width = imageDims;
        firstIconParams.height = imageDims;
        secondIconParams.width = imageDims;
        secondIconParams.height = imageDims;

        binding.firstIcon.setLayoutParams(firstIconParams);
        binding.secondIcon.setLayoutParams(secondIconParams);
        int smallerSide = spaceHorizontal;
        RelativeLayout.LayoutParams thirdIconParams = (RelativeLayout.LayoutParams) binding.thirdIcon.getLayoutParams();
        thirdIconParams.width = smallerSide;
        thirdIconParams.height = smallerSide;
        binding.thirdIcon.setLayoutParams(thirdIconParams);
    }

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
        JSONObject dataObject = requestBuilder.buildParamsWithPair(true, false, false, OtpVerification.this, "null", "null");

        new ApiRequest(this, 3094, dataObject, OtpVerification.this, true).dispatchRequest();
    }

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
        binding.resendLayout.setVisibility(View.VISIBLE);
        binding.firstLabel.setVisibility(View.VISIBLE);
        binding.thirdIcon.setVisibility(View.GONE);
        resendTimer = new CountDownTimer(otpTimeoutMillis, tickIntervalMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                binding.firstLabel.setText(seconds >= 10 ? " 00:" + seconds : " 00:0" + seconds);
            }

            @Override
            public void onFinish() {
                binding.firstLabel.setVisibility(View.VISIBLE);
                binding.thirdIcon.setVisibility(View.VISIBLE);
                binding.firstLabel.setText(R.string.resend_otp);
            }
        }.start();
    }

    //      3095
    public final void submitVerifyRequest() {
        JSONObject dataObject = requestBuilder.buildParamsWithPair(false, false, false, OtpVerification.this, "DeviceType", "android");
        try {
            dataObject.put("AccountID", accountId);
            dataObject.put("Code", enteredCode);
            if (AppUtils.checkLollipopOrLater()) {
                AppPrefs.setUpdatedToken(this, "");
                dataObject.put("TokenID", deviceToken);
            } else {
                dataObject.put("TokenID", "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new ApiRequest(this, 3095, dataObject, OtpVerification.this, true).dispatchRequest();
    }

    public final void handleVerifyResponse() {
        try {
            JSONObject json = new JSONObject(verifyResponse);
            String error = json.optString("Error", "null").trim();
            if (error.length() > 0 && !error.equalsIgnoreCase("null")) {
                errorMessage = error;
                DialogHelper.showMessageDialog(this, error);
                return;
            }
            if (accountId != null && !accountId.equalsIgnoreCase("null") && accountId.trim().length() > 0 && LogInScreen.currentActivity != null) {
                AppPrefs.setAccountId(this, accountId);
            }
            AppPrefs.setVerifiedStatus(this, "true");

            if (json.optString("RetString").equalsIgnoreCase("1")) {
                if (LogInScreen.currentActivity != null) {
                    LogInScreen.currentActivity.finish();
                }
                if (GetStarted.currentActivity != null)
                    GetStarted.currentActivity.finish();
            } else if (json.optString("RetString").equalsIgnoreCase("2")) {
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
                if (json.optString("RetString") != null && !json.optString("RetString").trim().equalsIgnoreCase("null") && json.optString("RetString").trim().length() > 0) {
                    AppPrefs.setVerifiedStatus(this, "true");
                    AppPrefs.setIsOnboardFinish(this, "T");
                    AppPrefs.setBusinessId(this, json.getString("RetString"));
                    AppPrefs.setIsInOnboard(this, "F");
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
            completeOnboarding();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //      5006
    public final void submitRegistrationRequest() {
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
            dataObject.put("OnboardingID", AppPrefs.getOnboardingId(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new ApiRequest(this, 5006, dataObject, OtpVerification.this, true).dispatchRequest();
    }

    public final void handleRegistrationSuccess() {
        try {
            q_2 parser = new q_2();
            l_2 el = parser.c(verifyResponse);
            f_2 gson = new f_2();
            String json = gson.s(el);
            JSONObject jsonObj = new JSONObject(json);

            Bundle params = new Bundle();
            navButtons = jsonObj.has("NavButtons") ? jsonObj.optString("NavButtons") : "1,2";
            if (jsonObj.has("Notify_Msg_Header") && jsonObj.has("Notify_Msg_Desc") &&
                    AppUtils.isNotNullOrEmpty(jsonObj.optString("Notify_Msg_Header")) &&
                    AppUtils.isNotNullOrEmpty(jsonObj.optString("Notify_Msg_Desc"))) {
                binding.includedPanel.notifyDesc.setVisibility(View.VISIBLE);
                binding.includedPanel.notifyHeader.setVisibility(View.VISIBLE);
                binding.includedPanel.notifyHeader.setText(jsonObj.optString("Notify_Msg_Header"));
                binding.includedPanel.notifyDesc.setText(jsonObj.optString("Notify_Msg_Desc"));
            } else {
                binding.includedPanel.notifyDesc.setVisibility(View.GONE);
                binding.includedPanel.notifyHeader.setVisibility(View.GONE);
            }
            if (AppUtils.isIntroScreensFirstVisitOrLater(this)) {
                if (BaseApplicationBM.getInstance().firebaseAnalytics != null) {
                    BaseApplicationBM.getInstance().firebaseAnalytics.logEvent(getResources().getString(R.string.firebase_new_account), params);
                } else {
                    BaseApplicationBM.getInstance().firebaseAnalytics =
                            FirebaseAnalytics.getInstance(BaseApplicationBM.getInstance());
                    BaseApplicationBM.getInstance().firebaseAnalytics.logEvent(getResources().getString(R.string.firebase_new_account), params);
                }
            }

            AppPrefs.setVerifiedStatus(OtpVerification.this, "true");
            AppPrefs.setFmUserEmail(this, email);
            AppPrefs.setFmUserName(this, userName);
            AppPrefs.setIsOnboardFinish(this, "T");
            AppPrefs.setIsInOnboard(this, "F");

            if (AppPrefs.getReferCode(OtpVerification.this) != null && !AppPrefs.getReferCode(OtpVerification.this).equalsIgnoreCase("null")
                    && !AppPrefs.getReferCode(this).equalsIgnoreCase("EMPTY") && !AppPrefs.getReferCode(this).equalsIgnoreCase("domain") &&
                    AppPrefs.getReferCode(OtpVerification.this).trim().length() > 0) {
                submitVoucher();
            } else {
                if (LogInScreen.currentActivity != null) {
                    Intent intent = new Intent(OtpVerification.this, Home.class);
                    OtpVerification.this.startActivity(intent);
                    LogInScreen.currentActivity.finish();
                    OtpVerification.this.finish();
                } else {
                    if (GetStarted.currentActivity != null) {
                        GetStarted.currentActivity.finish();
                    }
                    if (WebsiteHome.currentActivity != null) {
                        WebsiteHome.currentActivity.finish();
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

    public final void submitIfComplete() {
        if (firstDigitFilled && secondDigitFilled && thirdDigitFilled && fourthDigitFilled) {
            AppUtils.hideKeyboard(this);
            submitWithNetworkCheck();
        }
    }

    public final void setActionsEnabled(boolean enabled) {
        binding.includedPanel.optionFirst.setEnabled(!enabled);
        binding.includedPanel.optionSecond.setEnabled(!enabled);
        binding.includedPanel.optionThird.setEnabled(!enabled);
        binding.includedPanel.siteName.setEnabled(!enabled);
    }

    public final void requestDeviceToken() {
        if (AppUtils.checkLollipopOrLater()) {
            new DeviceTokenTask().execute();
        } else {
            deviceToken = "52637236429328374233jsdb8949384775";
        }
    }

    public String navButtons = "1,2";

    @Override
    public void onStringResponse(int requestCode, String result, Boolean isError) throws Exception {
        ProgressHelper.hideProgress();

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
                    if (result != null) {

                        verifyResponse = result;
                        handleRegistrationSuccess();
                    }
                    break;
                }
                case 5062: {
                    if (result != null) {

                        handleVoucherResponse(result);
                    }
                    break;

                }
            }
        } else {
            switch (requestCode) {
                case 5006: {
                    try {
                        q_2 parser = new q_2();
                        l_2 el = parser.c(verifyResponse);
                        f_2 gson = new f_2();
                        String json = gson.s(el);
                        JSONObject jsonObj = new JSONObject(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    }

    public final void handleVoucherResponse(String result) {
        try {
            JSONObject json = new JSONObject(result);
            if (GetStarted.currentActivity != null) {
                GetStarted.currentActivity.finish();
            }
            if (WebsiteHome.currentActivity != null) {
                WebsiteHome.currentActivity.finish();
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
        deviceToken = AppPrefs.getFcmToken(getApplicationContext());
        return deviceToken;
    }

    public final void logScreenView() {
        try {
            if (ServiceChatHead.instance != null && tracker == null) {
                tracker = ServiceChatHead.instance;
            }
            if (tracker != null) {
                if (binding.websiteLayout.getVisibility() == View.VISIBLE) {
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
        if (!AppUtils.isAppVariant()) {
            binding.includedPanel.optionFirst.setVisibility(View.GONE);
            binding.includedPanel.optionSecond.setVisibility(View.GONE);
            binding.includedPanel.optionThird.setVisibility(View.GONE);
            binding.includedPanel.optionFourth.setVisibility(View.GONE);
            binding.includedPanel.optionFifth.setVisibility(View.GONE);
            if (navButtons.contains("1")) {
                binding.includedPanel.optionFirst.setVisibility(View.VISIBLE);
            }
            if (navButtons.contains("2")) {
                binding.includedPanel.optionSecond.setVisibility(View.VISIBLE);
            }
            if (navButtons.contains("3")) {
                binding.includedPanel.optionThird.setVisibility(View.VISIBLE);
            }
            if (navButtons.contains("4")) {
                binding.includedPanel.optionFourth.setVisibility(View.VISIBLE);
            }
            if (navButtons.contains("5")) {
                binding.includedPanel.optionFifth.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void showWebsiteLayout() {
        AppUtils.logMessage("got_inot_checkinggg websiteLiveNewChanges");
        setActionsEnabled(false);
        binding.successLayout.setVisibility(View.VISIBLE);
        binding.verificationLayout.setVisibility(View.GONE);
        updateNavButtons();
        binding.websiteLayout.setVisibility(View.VISIBLE);
        animateViewVisibility(binding.backButtonLayout, false);
        animateViewVisibility(binding.nextButtonLayout, false);
        logScreenView();
        TextView siteName = binding.includedPanel.siteName;
        siteName.setPaintFlags(siteName.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.includedPanel.siteName.setText(AppPrefs.getSiteUrl(this));
        binding.includedPanel.optionFifth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.handleFifthOption(OtpVerification.this);
            }
        });
        binding.includedPanel.siteName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.logMessage("got_inot_checkinggg rlSiteName");
                setActionsEnabled(true);
                Uri uri = Uri.parse(AppPrefs.getSiteUrl(OtpVerification.this) + "/index.php");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        });
        binding.includedPanel.optionFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goHome(v);
            }
        });
        binding.includedPanel.optionThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goHome(v);
            }
        });
        binding.includedPanel.optionSecond.setOnClickListener(new View.OnClickListener() {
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
        binding.includedPanel.optionFourth.setOnClickListener(new View.OnClickListener() {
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
