/*
 * Collects a four-digit verification code in four single-character boxes and sends it to the
 * server for one of two flows, chosen from intent extras: confirming a change of mobile number, or
 * a business code check. Typing or an incoming "otpreceived" broadcast fills the boxes, and the
 * boxes' text watchers keep one filled flag per box. Once all four flags are true, verifyOtp joins
 * the digits and dispatches an ApiRequest. The result comes back through onStringResponse, which
 * routes it by request code to a handler that updates preferences, opens the next screen or shows
 * a dialog. Static fields are shared with other screens: the live instance, the OTP-listening flag
 * and the focus-back flags.
 */
package co.valrinia.marketing.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.home.changeMobileNumber.ChangeNumber;
import co.valrinia.marketing.home.changeMobileNumber.ChangeNumberPreview;
import co.valrinia.marketing.onboarding.NoBusinessScreen;
import co.valrinia.marketing.onboarding.receivers.OtpReceiver;

import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;
import app.databinding.MultiFieldFormBinding;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class OtpConformation extends AppCompatActivity implements StringCallback {
    /**
     * Set in onCreate and cleared in onDestroy, so it is non-null only while this screen exists.
     */
    public static Activity instance;
    /**
     * True only in change-number mode while the screen is resumed and no request is in flight.
     * onCreate, onResume and every response except 5075 set it; onPause, onDestroy and each
     * request send clear it.
     */
    public static boolean isListeningForOtp = false;
    /**
     * Each flag guards one box against jumping back on the same delete that emptied it. A box's
     * watcher clears its flag when a digit arrives. Deleting that digit leaves the flag false, so
     * the key-up handler stays put and sets it to true. The next delete on the now-empty box then
     * moves focus back.
     */
    public static boolean moveBackFromSecond = true, moveBackFromThird = true, moveBackFromFourth = true;
    public MultiFieldFormBinding binding;
    public OtpReceiver otpReceiver;
    public IntentFilter otpFilter;
    /**
     * Filled by collectOtpCode just before a verification request is built.
     */
    public String otpCode = "";
    public String refId = "";
    public String newNumber = "";
    public String oldNumber = "";
    public boolean isChangeNumber = false;
    /**
     * The flags map to boxes as laid out in digit order: firstFilled tracks secondInput,
     * secondFilled fourthInput, thirdFilled thirdInput, and fourthFilled firstInput.
     */
    public boolean firstFilled = false;
    public boolean secondFilled = false;
    public boolean thirdFilled = false;
    public boolean fourthFilled = false;
    public boolean isDeleteBusiness = false;

    @Override
    public void attachBaseContext(Context newBase) {
        // Every resource lookup in this activity goes through the context returned by
        // BaseApplicationBM.wrapContext.
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }

    public final void setupLayout() {
        // Extra "mainsize": "0" is small, "1" large and "2" medium. A missing extra means "1", and
        // any other value keeps the large margin set on the next line.
        String mainSizeVal = getIntent().hasExtra("mainsize") ? getIntent().getStringExtra("mainsize") : "1";//by default large
        int margintopSO = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(OtpConformation.this));//large
        if (mainSizeVal.equalsIgnoreCase("0")) {//small
            margintopSO = (int) AppUtils.percentOf(AppConstants.bannerScaleSmall, AppUtils.getScreenHeight(OtpConformation.this));
        } else if (mainSizeVal.equalsIgnoreCase("1")) {//large
            margintopSO = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(OtpConformation.this));
        } else if (mainSizeVal.equalsIgnoreCase("2")) {//medium
            margintopSO = (int) AppUtils.percentOf(AppConstants.iconScaleMedium, AppUtils.getScreenHeight(OtpConformation.this));
        }

        RelativeLayout.LayoutParams layoutParamsES = (RelativeLayout.LayoutParams) binding.topLayout.getLayoutParams();
        if (mainSizeVal.equalsIgnoreCase("0")) {
            // Only the small layout gets side margins; the other sizes span the full width.
            layoutParamsES.setMargins(BaseApplicationBM.sideMargin, AppUtils.getCenteredMargin(margintopSO), BaseApplicationBM.sideMargin, 0);
        } else {
            layoutParamsES.setMargins(0, AppUtils.getCenteredMargin(margintopSO), 0, 0);
        }
        binding.topLayout.setLayoutParams(layoutParamsES);

        int iconSize = (int) AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(OtpConformation.this));//back arrow size
        int margintop = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(OtpConformation.this));//back arrow line margin
        int margin = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(OtpConformation.this));//back arrow horizontal margin

        RelativeLayout.LayoutParams layoutParamsBA = (RelativeLayout.LayoutParams) binding.contentSection.navHome.getLayoutParams();
        layoutParamsBA.height = iconSize;
        layoutParamsBA.width = iconSize;
        // The right margin is half the left one, which puts the title closer to the arrow than the
        // arrow is to the screen edge.
        layoutParamsBA.setMargins(margin, margintop, (margin / 2), margintop);
        binding.contentSection.navHome.setLayoutParams(layoutParamsBA);

        // On tablets the title text is set to a fixed 23sp.
        if (AppUtils.isTabletLayout(OtpConformation.this))
            binding.contentSection.labelHome.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
    }

    public final void initViews() {
        // Margins are set before any listener is attached, so the first layout pass already uses
        // them.
        setupLayout();
        //back press
        binding.contentSection.tabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The icon resends only while the fourth row is visible. Business mode is checked first,
        // and in neither mode does a tap do anything.
        binding.thirdIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.fourthRowLayout.getVisibility() == View.VISIBLE) {
                    //resend otp
                    if (isDeleteBusiness) {
                        resendBusinessOtp();
                    } else if (isChangeNumber) {
                        resendChangeNumberOtp();
                    }
                }
            }
        });
        binding.contentSection.labelHome.setText(R.string.verifi_otp);

        // secondInput holds the first digit. A non-blank value marks it filled, colours its
        // divider and moves focus on to fourthInput, which holds the second digit.
        binding.secondInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    firstFilled = true;
                    binding.secondDivider.setBackgroundColor(getResources().getColor(R.color.gradient_start));
                    binding.fourthInput.requestFocus();
                } else {
                    firstFilled = false;
                    binding.secondDivider.setBackgroundColor(getResources().getColor(R.color.black));
                }

                // Every watcher repeats this check, so the forward icon shows the full state
                // whichever box changed. It is opaque with the gradient when all four are filled
                // and dimmed to 50% otherwise.
                if (firstFilled && secondFilled && thirdFilled && fourthFilled) {
                    binding.secondIcon.setAlpha(1.0f);
                    binding.secondIcon.setImageResource(R.mipmap.ic_round_front_gradient);
                } else {
                    binding.secondIcon.setAlpha(0.5f);
                    binding.secondIcon.setImageResource(R.mipmap.ic_round_front_black);
                }
                // Called on every change, including programmatic setText, so filling the last
                // empty box starts verification with no button press.
                verifyIfComplete();
            }
        });

        binding.fourthInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // fourthInput holds the second digit. Receiving one clears moveBackFromSecond, so the
            // delete that later empties it does not also jump back.
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    moveBackFromSecond = false;
                    binding.fourthDivider.setBackgroundColor(getResources().getColor(R.color.gradient_start));
                    secondFilled = true;
                    binding.thirdInput.requestFocus();
                } else {
                    secondFilled = false;
                    binding.fourthDivider.setBackgroundColor(getResources().getColor(R.color.black));
                }

                if (firstFilled && secondFilled && thirdFilled && fourthFilled) {
                    binding.secondIcon.setAlpha(1.0f);
                    binding.secondIcon.setImageResource(R.mipmap.ic_round_front_gradient);
                } else {
                    binding.secondIcon.setAlpha(0.5f);
                    binding.secondIcon.setImageResource(R.mipmap.ic_round_front_black);
                }
                verifyIfComplete();
            }
        });

        binding.thirdInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // thirdInput holds the third digit and hands focus to firstInput, which holds the last
            // digit.
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    moveBackFromThird = false;
                    binding.thirdDivider.setBackgroundColor(getResources().getColor(R.color.gradient_start));
                    thirdFilled = true;
                    binding.firstInput.requestFocus();
                } else {
                    thirdFilled = false;
                    binding.thirdDivider.setBackgroundColor(getResources().getColor(R.color.black));
                }

                if (firstFilled && secondFilled && thirdFilled && fourthFilled) {
                    binding.secondIcon.setAlpha(1.0f);
                    binding.secondIcon.setImageResource(R.mipmap.ic_round_front_gradient);
                } else {
                    binding.secondIcon.setAlpha(0.5f);
                    binding.secondIcon.setImageResource(R.mipmap.ic_round_front_black);
                }
                verifyIfComplete();
            }
        });

        binding.firstInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // firstInput is the last digit, so it marks itself filled without moving focus
            // anywhere.
            public void afterTextChanged(Editable s) {


                if (s.toString().trim().length() > 0) {
                    moveBackFromFourth = false;
                    binding.firstDivider.setBackgroundColor(getResources().getColor(R.color.gradient_start));
                    fourthFilled = true;
                } else {
                    fourthFilled = false;
                    binding.firstDivider.setBackgroundColor(getResources().getColor(R.color.black));
                }

                if (firstFilled && secondFilled && thirdFilled && fourthFilled) {
                    binding.secondIcon.setAlpha(1.0f);
                    binding.secondIcon.setImageResource(R.mipmap.ic_round_front_gradient);
                } else {
                    binding.secondIcon.setAlpha(0.5f);
                    binding.secondIcon.setImageResource(R.mipmap.ic_round_front_black);
                }
                verifyIfComplete();

            }
        });

        binding.secondInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Puts the cursor after any existing character, so new typing or a delete acts on
                // the end of the box.
                binding.secondInput.setSelection(binding.secondInput.getText().toString().trim().length());
            }
        });

        binding.fourthInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                binding.fourthInput.setSelection(binding.fourthInput.getText().toString().trim().length());

                // A box that is empty on focus changes arms its flag, so the first delete there
                // moves straight back.
                if (binding.fourthInput.getText().toString().trim().length() <= 0) {
                    moveBackFromSecond = true;
                }
            }
        });

        binding.thirdInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                binding.thirdInput.setSelection(binding.thirdInput.getText().toString().trim().length());
                if (binding.thirdInput.getText().toString().trim().length() <= 0) {
                    moveBackFromThird = true;
                }
            }
        });

        binding.firstInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                binding.firstInput.setSelection(binding.firstInput.getText().toString().trim().length());
                if (binding.firstInput.getText().toString().trim().length() <= 0) {
                    moveBackFromFourth = true;
                }
            }
        });

        binding.fourthInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on events other than ACTION_DOWN, that is on key release, after the
                // edit has already changed the text.
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        // On a delete that leaves this box empty, focus goes back to secondInput
                        // only if the flag allows. The flag is then re-armed and the key consumed.
                        // Trace: the box holds "5" and the flag is false. The first delete empties
                        // it and does not move. The second delete finds the flag true and moves
                        // back.
                        if (binding.fourthInput.getText().toString().trim().length() <= 0) {
                            if (binding.fourthInput.hasFocus() && moveBackFromSecond) {
                                binding.secondInput.requestFocus();
                            }
                            moveBackFromSecond = true;
                            return true;
                        }

                    } else if (binding.fourthInput.getText().toString().trim().length() == 1) {
                        if (binding.thirdInput.getText().toString().trim().length() > 0) {
                            binding.thirdInput.requestFocus();
                            binding.thirdInput.setSelection(binding.thirdInput.getText().toString().trim().length());
                        } else {
                            // Keys that are not digits map to "0" in getNumberFromKeyCode, so a
                            // non-digit overflow key writes "0".
                            binding.thirdInput.setText(getNumberFromKeyCode(keyCode));
                            binding.thirdInput.requestFocus();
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
                        if (binding.thirdInput.getText().toString().trim().length() <= 0) {
                            if (binding.thirdInput.hasFocus() && moveBackFromThird) {
                                binding.fourthInput.requestFocus();
                            }
                            moveBackFromThird = true;
                            return true;
                        }

                    } else if (binding.thirdInput.getText().toString().trim().length() == 1) {
                        if (binding.firstInput.getText().toString().trim().length() > 0) {
                            binding.firstInput.requestFocus();
                            binding.firstInput.setSelection(binding.firstInput.getText().toString().trim().length());
                        } else {
                            binding.firstInput.setText(getNumberFromKeyCode(keyCode));
                            binding.firstInput.requestFocus();
                        }

                    }
                }

                return false;
            }
        });


        // As the last box, firstInput only handles the step back on delete; there is no box to
        // overflow into.
        binding.firstInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        if (binding.firstInput.getText().toString().trim().length() <= 0) {
                            if (binding.firstInput.hasFocus() && moveBackFromFourth) {
                                binding.thirdInput.requestFocus();
                            }
                            moveBackFromFourth = true;
                            return true;

                        }
                    }
                }
                return false;
            }
        });


        // As the first box, secondInput never steps back; it only overflows forward into
        // fourthInput.
        binding.secondInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() != KeyEvent.ACTION_DOWN) {
                    if (keyCode != KeyEvent.KEYCODE_DEL) {
                        if (binding.secondInput.getText().toString().trim().length() == 1) {
                            if (binding.fourthInput.getText().toString().trim().length() > 0) {
                                binding.fourthInput.requestFocus();
                                binding.fourthInput.setSelection(binding.fourthInput.getText().toString().trim().length());
                            } else {
                                binding.fourthInput.setText(getNumberFromKeyCode(keyCode));
                                binding.fourthInput.requestFocus();
                            }
                        }

                    }
                }

                return false;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.lockPortraitOrientation(this);
        binding = DataBindingUtil.setContentView(this, R.layout.otp_confirmation);


        instance = this;
        // Business mode is set only when extra "delete" equals "business", ignoring case. A blank
        // or missing extra leaves the default false.
        if (getIntent().hasExtra("delete") && getIntent().getStringExtra("delete") != null && getIntent().getStringExtra("delete").trim().length() > 0) {
            if (getIntent().getStringExtra("delete").equalsIgnoreCase("business"))
                isDeleteBusiness = true;
            else isDeleteBusiness = false;
        }

        //catch receiver
        otpFilter = new IntentFilter("otpreceived");
        // The receiver calls the OtpReceiver behaviour first, then autofills only in change-number
        // mode. It needs a "msg" extra of at least four characters after trimming. Characters 0 to
        // 3 go to the boxes in digit order, so "4719" fills 4, 7, 1, 9. Each setText fires that
        // box's watcher, so the last one starts verification.
        otpReceiver = new OtpReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                if(isChangeNumber) {
                    String autofilled = intent.getStringExtra("msg");
                    if (autofilled.trim().length() >= 4) {
                        binding.secondInput.setText("" + autofilled.charAt(0));
                        binding.fourthInput.setText("" + autofilled.charAt(1));
                        binding.thirdInput.setText("" + autofilled.charAt(2));
                        binding.firstInput.setText("" + autofilled.charAt(3));
                    }

                    // By now the watchers have run, so the keyboard is hidden only when all four
                    // boxes actually filled.
                    if (firstFilled && secondFilled && thirdFilled && fourthFilled) {
                        AppUtils.hideKeyboard(OtpConformation.this);
                    }
                }
            }
        };
        // From API 33 a runtime receiver must declare whether it is exported.
        // RECEIVER_NOT_EXPORTED accepts only broadcasts sent from inside this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(otpReceiver, otpFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(otpReceiver, otpFilter);
        }

         // A "changenumber" extra of "T" enables change-number mode and clears business mode, so
         // it wins if both extras were given. The refID, new and old values are copied only when
         // non-blank; otherwise they stay "".
         if (getIntent().hasExtra("changenumber") && getIntent().getStringExtra("changenumber") != null && getIntent().getStringExtra("changenumber").trim().length() > 0) {
            if (getIntent().getStringExtra("changenumber").equalsIgnoreCase("T")) {
                isListeningForOtp = true;
                //set initial focus
                binding.secondInput.requestFocus();

                AppUtils.requestFocusAndShowKeyboard(binding.secondInput, OtpConformation.this);
                isChangeNumber = true;
                isDeleteBusiness = false;
                if (getIntent().hasExtra("refID") && getIntent().getStringExtra("refID") != null && getIntent().getStringExtra("refID").trim().length() > 0)
                    refId = getIntent().getStringExtra("refID");
                if (getIntent().hasExtra("new") && getIntent().getStringExtra("new") != null && getIntent().getStringExtra("new").trim().length() > 0)
                    newNumber = getIntent().getStringExtra("new");
                if (getIntent().hasExtra("old") && getIntent().getStringExtra("old") != null && getIntent().getStringExtra("old").trim().length() > 0)
                    oldNumber = getIntent().getStringExtra("old");
            } else {
                isChangeNumber = false;
            }

        }

        if (isChangeNumber) {
                // The prompt's placeholder is replaced with " +", savedSessionId, a space and
                // newNumber. For example, "91" and "9876543210" give " +91 9876543210".
                String temp = getResources().getString(R.string.str_otp_txt).replace(AppConstants.PRICE_PLACEHOLDER, " +" + AppConstants.savedSessionId + " " + newNumber);
                binding.firstLabel.setText(temp);
        } else if (isDeleteBusiness) {
            String temp=getResources().getString(R.string.str_otp_txt).replace(AppConstants.PRICE_PLACEHOLDER, " +"+ AppConstants.lastSearchQuery);
            int length=AppConstants.lastSearchQuery.trim().length();
            if (length > 3) {
                for(int i=0;i<length-3;i++){
                    if(i==0)
                        temp=temp+(" *");
                    else temp=temp+("*");
                }
                temp=temp+( AppConstants.lastSearchQuery.substring(AppConstants.lastSearchQuery.length()-3,AppConstants.lastSearchQuery.length()));
            }
            String temp1=getResources().getString(R.string.str_otp_txt).replace(AppConstants.PRICE_PLACEHOLDER, " +"+ AppConstants.lastSearchQuery);
            // The label shows " +" followed by lastSearchQuery in full.
            binding.firstLabel.setText(temp1);

        }
        // Listeners are attached only after the mode flags and stored numbers are set, so any
        // callback they trigger sees the final mode.
        initViews();
        onCodeSent();
        // The first box gets focus and the keyboard again after initViews, which covers business
        // mode where the earlier request was skipped.
        AppUtils.requestFocusAndShowKeyboard(binding.secondInput, OtpConformation.this);
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard and makes the header and status bar transparent before leaving.
        AppUtils.hideKeyboard(this);
        binding.headerLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        AppUtils.setTransparentStatusBar(this);
        super.onBackPressed();
    }

    public final void resendChangeNumberOtp() {
        isListeningForOtp = false;
        // Only the reference id from the intent goes into this resend request.
        JSONObject obj = new JsonParams().buildParamsWithPair(true, false, false, OtpConformation.this, "RefID", refId);

        // Request code 5076; its reply reaches handleResendResponse through onStringResponse.
        new ApiRequest(OtpConformation.this, 5076, obj, this, true).dispatchRequest();

    }

    public final void onCodeSent() {

    }

    @Override
    public void onStringResponse(int request, String response, Boolean success) throws Exception {
        // Progress and keyboard are cleared before routing, whatever the request.
        ProgressHelper.hideProgress();
        AppUtils.hideKeyboard(OtpConformation.this);

        try {
            // In change-number mode, listening resumes after any reply except the 5075
            // verification, whose success path closes this screen.
            if(request!= 5075 && isChangeNumber) {
                isListeningForOtp = true;
            }
            if (!success && response != null) {
                // Dispatch by request code: 3075 is the business check, 5061 the business resend,
                // 5075 the number-change check and 5076 the number-change resend. Any other code
                // is ignored.
                switch (request) {
                    case 3075:
                        handleBusinessOtpResponse(response);
                        break;
                    case 5061:
                        handleBusinessResendResponse(response);
                        break;
                    case 5075:
                        handleChangeNumberResponse(response);
                        break;
                    case 5076:
                        handleResendResponse(response);
                        break;
                }

            }

        } catch (Exception ex) {
            // Exceptions thrown by the handlers are printed here and do not reach the network
            // callback's caller.
            ex.printStackTrace();
        }
    }

    public final void handleResendResponse(String response) {
        //resend OTP
        try {
            // The reply is only parsed. Malformed JSON is printed and onCodeSent is skipped.
            JSONObject j = new JSONObject(response);

            onCodeSent();
        } catch (
                JSONException e) {
            e.printStackTrace();
        }

    }

    public final void handleBusinessResendResponse(String response) {
        // resend business OTP
        try {
            JSONObject j = new JSONObject(response);

            onCodeSent();
        } catch (
                JSONException e) {
            e.printStackTrace();
        }
    }

    public final void handleBusinessOtpResponse(String response) {
        // verify OTP business OTP
        try {
            JSONObject j = new JSONObject(response);
            // Error equal to the text "null", ignoring case, counts as no error; any other text is
            // shown in a dialog. A missing key throws and is printed.
            String err=j.getString("Error");
            if (err.equalsIgnoreCase("null")) {
                // Only RetString "1" acts; other values leave the screen as it is.
                if (j.getString("RetString").equalsIgnoreCase("1")) {
                    // A non-empty FeatureID becomes the stored business id. Otherwise a pending
                    // authToken is used. With neither, the account is marked as having no
                    // business.
                    if ((j.has("FeatureID")) && AppUtils.isNotNullOrEmpty(j.optString("FeatureID"))) {
                        AppPrefs.setBusinessId((OtpConformation.this), j.optString("FeatureID"));
                        Intent intent = new Intent((OtpConformation.this), Home.class);
                        // Clearing the task means Back from Home cannot return to this screen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else if (AppUtils.isNotNullOrEmpty(AppConstants.authToken)) {
                        AppPrefs.setBusinessId(OtpConformation.this, AppConstants.authToken);
                        // The token is consumed once, so a later call does not reuse it.
                        AppConstants.authToken="";
                        Intent intent = new Intent((OtpConformation.this), Home.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        AppPrefs.setZeroBusiness(OtpConformation.this, true);
                         // The previous screen is passed weakly, so the launcher keeps no strong
                         // hold on an activity that finish() is about to close.
                         NoBusinessScreen.launch(new WeakReference<>(OtpConformation.this), false);
                        finish();
                    }

                }
            } else {
                DialogHelper.showMessageDialog(OtpConformation.this, err);
            }

        } catch (
                JSONException e) {
            e.printStackTrace();
        }
    }

    public final void handleChangeNumberResponse(String response) {

        // verify OTP
        try {
            JSONObject j = new JSONObject(response);
            String err = j.getString("Error");
            if (err.equalsIgnoreCase("null")) {
                String msg = null;
                // "-1" is an invalid code and "-2" means the new number is already taken. Both set
                // a message shown in the dialog below. Any error text other than "null" shows
                // nothing here.
                if (j.getString("RetString").equalsIgnoreCase("-1")) {
                    msg = getResources().getString(R.string.invalid_verfy_code);
                } else if (j.getString("RetString").equalsIgnoreCase("-2")) {
                    msg = getResources().getString(R.string.mobilenumber_exited);
                } else if (j.getString("RetString").equalsIgnoreCase("1")) {
                    // Home's static instance may be null if Home is not alive, so its header is
                    // updated only when present.
                    if(Home.instance!=null){
                        Home.instance.showHeaderSubtitle(newNumber);
                    }
                    String msg1 = getResources().getString(R.string.update_msg)+" "+oldNumber+" "+getResources().getString(R.string.to_lable)+" "+newNumber;
                    AppConstants.lastSearchQuery=newNumber;//remember the new number

                    // The success text's NUMBER placeholder becomes a line break, the PRICE
                    // placeholder the old number and the DATE placeholder the new one.
                    Toast.makeText(OtpConformation.this, (getResources().getString(R.string.phone_change_sucess)
                                    .replace(AppConstants.NUMBER_PLACEHOLDER, "\n")
                                            .replace(AppConstants.PRICE_PLACEHOLDER,oldNumber)
                                            .replace(AppConstants.DATE_PLACEHOLDER,newNumber)
                    ), Toast.LENGTH_LONG).show();
                    // The earlier screens of the change flow are closed through their static
                    // references before this one, so none of them remains on the back stack.
                    if(ChangeNumber.currentActivity!=null)
                        ChangeNumber.currentActivity.finish();
                    if(ChangeNumberPreview.activity!=null)
                        ChangeNumberPreview.activity.finish();

                    finish();

                }

                if (msg != null)
                    DialogHelper.showMessageDialog(OtpConformation.this, msg);


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    public final void resendBusinessOtp() {
        // The pair is literal "null" text; the resend flag below is what marks this request.
        final JSONObject object = new JsonParams().buildParamsWithPair(true, true, false, this, "null", "null");
        try {
            object.put("ReSendCode", "T");

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Request code 5061; its reply is handled by handleBusinessResendResponse.
        new ApiRequest(this, 5061, object, this, true).dispatchRequest();

    }

    /**
     * Maps the digit key codes to their characters, for example KEYCODE_7 gives "7". Any other key
     * code falls through to "0".
     */
    public final String getNumberFromKeyCode(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_0:
                return "0";
            case KeyEvent.KEYCODE_1:
                return "1";
            case KeyEvent.KEYCODE_2:
                return "2";
            case KeyEvent.KEYCODE_3:
                return "3";
            case KeyEvent.KEYCODE_4:
                return "4";
            case KeyEvent.KEYCODE_5:
                return "5";
            case KeyEvent.KEYCODE_6:
                return "6";
            case KeyEvent.KEYCODE_7:
                return "7";
            case KeyEvent.KEYCODE_8:
                return "8";
            case KeyEvent.KEYCODE_9:
                return "9";

        }

        return "0";
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish, including the ones from response handlers, ends with the slide-down exit
        // animation.
        overridePendingTransition(0, R.anim.slide_out_down_dialog);
    }

    @Override
    public void onDestroy() {
        instance = null;
        if (isChangeNumber)
            isListeningForOtp = false;
        // Pairs with the registration in onCreate; the receiver is registered once per instance.
        unregisterReceiver(otpReceiver);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Only change-number mode touches the static flag, so business mode never changes its
        // state.
        if (isChangeNumber)
            isListeningForOtp = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        if (isChangeNumber)
            isListeningForOtp = true;
        super.onResume();
    }

    public final void sendChangeNumberRequest() {
        // Listening stops while the check is in flight; the reply handler turns it back on except
        // for this request.
        isListeningForOtp = false;
        JSONObject obj = new JsonParams().buildParamsWithPair(true, false, false, OtpConformation.this, "null", "null");
        try {
            // Numbers are sent as savedSessionId joined directly to the number, for example "91"
            // and "9876543210" give "919876543210".
            obj.put("OldMobileNo", AppConstants.savedSessionId + oldNumber);
            obj.put("NewMobileNo", AppConstants.savedSessionId + newNumber);
            obj.put("RefID", refId);
            // otpCode must already be filled by collectOtpCode; verifyOtp guarantees that order.
            obj.put("Code", otpCode);

        } catch (Exception e) {
            e.printStackTrace();
        }
        new ApiRequest(OtpConformation.this, 5075, obj, this, true).dispatchRequest();
    }

    public final void verifyIfComplete() {

        // Runs after every box edit, so changing one digit of a complete code sends a second
        // request.
        if (firstFilled && secondFilled && thirdFilled && fourthFilled) {
            AppUtils.hideKeyboard(OtpConformation.this);
            verifyOtp();
        }

    }

    public final void sendBusinessOtpRequest() {
        // The stored business id is the pair value, and the code is added to it.
        final JSONObject object = new JsonParams().buildParamsWithPair(true, false, false, this, "BusinessID", AppPrefs.getBusinessId(OtpConformation.this));
        try {
            object.put("Code", otpCode);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Request code 3075; its reply goes to handleBusinessOtpResponse.
        new ApiRequest(this, 3075, object, this, true).dispatchRequest();

    }

    public final void verifyOtp() {
        // With no connection only a dialog appears. The boxes keep their digits, and the next edit
        // that completes them retries.
        if (AppUtils.isInternetAvailable((OtpConformation.this))) {
            collectOtpCode();
            // Business mode is checked first. With neither mode set, the code is collected but no
            // request is sent.
            if (isDeleteBusiness)
                sendBusinessOtpRequest();
            else if (isChangeNumber)
                sendChangeNumberRequest();
        } else
            DialogHelper.showMessageDialog(OtpConformation.this, getResources().getString(R.string.internet_error));
    }

    /**
     * Reads the boxes in digit order: secondInput, fourthInput, thirdInput, firstInput. Digits 4,
     * 7, 1 and 9 entered in that order give "4719".
     */
    public final void collectOtpCode() {
        //joins the four digit fields into the code
        otpCode = binding.secondInput.getText().toString().trim()
                + binding.fourthInput.getText().toString().trim()
                + binding.thirdInput.getText().toString().trim()
                + binding.firstInput.getText().toString().trim();
    }
}
