/*
 * Runs a screen that takes an old mobile number (editDesc) and a new one (editTitle), checks that
 * neither is blank, and asks for confirmation in a dialog. After confirmation it sends both
 * numbers, each prefixed with the stored country code, as request 5074; the reply either puts an
 * error on one field or opens OtpConformation. The fields errorField, pendingError, isError and
 * popUp hold the error state. The validation and response code sets them, and the text watchers
 * and focus listeners read or clear them. onCreate must bind the layout before initViews, and
 * initViews stores the country code and reads mainsize before the layout sizing or any request
 * uses them.
 */
package co.valrinia.marketing.home.changeMobileNumber;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.home.OtpConformation;

import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.databinding.EditorFormBindingBase;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;

import androidx.databinding.DataBindingUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Change mobile number screen.
 *
 */
public class ChangeNumber extends AppCompatActivity implements StringCallback {


    //Variable declaration
	public EditorFormBindingBase binding;

    // Make the current Activity accessible
    public static Activity currentActivity;

    /**
     * Replaced by the "mainsize" intent extra in initViews; applyLayoutSizes picks the root bar
     * height from "0", "1" or "2", and any other value keeps the iconScaleLarge default.
     */
    public String mainsize = "0";
    /**
     * Kept as a field so the button listeners created in showMessageDialog can dismiss the same
     * dialog.
     */
    public Dialog dialog;
    /**
     * Field that holds the current error: "1" for editDesc (old number), "2" for editTitle (new
     * number), "" for none; showErrorPopup also uses it to choose which row the popup sits below.
     */
    public String errorField = "";
    /**
     * Chooses the message the focus listeners show again: "1" for the blank-input message
     * valid_number, "2" for the server rejection message of that field.
     */
    public String pendingError = "";
    public boolean isError = false;
    /**
     * The inflated error popup currently added to layoutEditor, or null; set to null by
     * removeErrorPopup so later null checks skip removal.
     */
    public View popUp = null;

    /**
     * Pixel paddings filled by applyLayoutSizes from 40, 35, 26 and 38 dp and applied to the popup
     * text; initViews sizes them before any listener can show a popup.
     */
    public int paddingLeft = 0;
    public int paddingRight = 0;
    public int paddingTop = 0;
    public int paddingBottom = 0;
    public int fixedHeight = 0;


    @Override
    public void attachBaseContext(Context newBase) {
        // The wrapped context is installed as the base before onCreate, so every resource lookup
        // in this activity goes through it.
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }


    /**Handling response*/
    public final void handleResponse(String response) {
        // A malformed body or a missing "Error" or "RetString" key throws JSONException, which is
        // caught and logged, so nothing changes on screen.
        try {
            JSONObject jsonMainObject = new JSONObject(response);

            // The branch runs only when the Error value reads as the text "null" in any case; any
            // other Error value leaves the screen untouched.
            if (jsonMainObject.getString("Error").equalsIgnoreCase("null")) {
                if (popUp != null)
                    removeErrorPopup();

                // Earlier field errors are cleared first, so each reply starts from a clean state
                // before a new error or the OTP screen.
                binding.editTitle.setError(null);
                binding.editDesc.setError(null);
                errorField = "";
                isError = false;

                /* -2 - new number already present in db
                 * -9 - old number invalid
                 * */

                if (jsonMainObject.getString("RetString").equalsIgnoreCase("-2")) {
                    // pendingError "2" makes the editTitle focus listener show mobilenumber_exited
                    // again instead of valid_number.
                    pendingError = "2";
                    Drawable img = getResources().getDrawable(R.drawable.ic_error);
                    // The icon is drawn at half its intrinsic size, e.g. a 48x48 drawable gets
                    // bounds 0,0,24,24.
                    img.setBounds(0, 0, img.getIntrinsicWidth() / 2, img.getIntrinsicHeight() / 2);
                    // Scrolls to the new number field before marking it, so the error and popup
                    // appear in view.
                    scrollToFieldView(binding.scrollContent, binding.inputLayoutTitle);
                    binding.editTitle.setError(getString(R.string.mobilenumber_exited), img);
                    isError = true;
                    errorField = "2";
                    showErrorPopup(binding.editTitle, getString(R.string.mobilenumber_exited));
                } else if (jsonMainObject.getString("RetString").equalsIgnoreCase("-9")) {
                    // Here the old number field is marked (errorField "1"); with pendingError "2"
                    // its focus listener shows invalid_mobile_number again.
                    pendingError = "2";
                    Drawable img = getResources().getDrawable(R.drawable.ic_error);
                    img.setBounds(0, 0, img.getIntrinsicWidth() / 2, img.getIntrinsicHeight() / 2);
                    scrollToFieldView(binding.scrollContent, binding.inputLayoutDesc);
                    binding.editDesc.setError(getString(R.string.invalid_mobile_number), img);
                    isError = true;
                    errorField = "1";
                    showErrorPopup(binding.editDesc, getString(R.string.invalid_mobile_number));
                } else {
                    // Any other RetString counts as success and is passed on as refID, e.g.
                    // RetString "4821" gives refID "4821"; old and new are the trimmed field text,
                    // without the country code prefix the request used.
                    Intent intent = new Intent(this, OtpConformation.class);
                    intent.putExtra("mainsize", "2");
                    intent.putExtra("changenumber", "T");
                    intent.putExtra("old", binding.editDesc.getText().toString().trim());
                    intent.putExtra("new", binding.editTitle.getText().toString().trim());
                    intent.putExtra("refID", "" + jsonMainObject.optString("RetString"));
                    startActivity(intent);
                    overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**Creating dialog message*/
    public void showMessageDialog(Context context, String message) {
        try {
            Rect displayRectangle = new Rect();
            Window window = ((Activity) context).getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
            // The dialog is stored in the field before the listeners are attached, since both
            // dismiss it through that field.
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);

            Typeface typeFaceRegular = AppPrefs.getRobotoRegularTypeface(context);
            Typeface typeFaceBold = AppPrefs.getRobotoMediumTypeface(context);

            LayoutInflater li = LayoutInflater.from(context);
            View convertView = li.inflate(R.layout.dialog_material_designs, null);
            TextView alertCancel = (TextView) convertView.findViewById(R.id.alert_cancel);
            TextView alertOk = (TextView) convertView.findViewById(R.id.alert_ok);
            LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.buttons_layout);
            // setPadding takes raw pixels, so this is 20 px on every screen density.
            layout.setPadding(20, 0, 20, 20);
            TextView header = (TextView) convertView.findViewById(R.id.alert_header);
            // Without a unit, setTextSize uses sp.
            header.setTextSize(20);
            TextView messageView = (TextView) convertView.findViewById(R.id.alert_msg);
            messageView.setGravity(Gravity.CENTER);
            messageView.setText(message);

            header.setText(context.getResources().getString(R.string.app_name));
            alertCancel.setText(context.getResources().getString(R.string.alert_dialog_cancel));
            alertOk.setText(context.getResources().getString(R.string.okay));

            header.setTypeface(typeFaceBold);
            alertCancel.setTypeface(typeFaceBold);
            alertOk.setTypeface(typeFaceBold);
            messageView.setTypeface(typeFaceRegular);

            alertCancel.setVisibility(View.VISIBLE);
            alertOk.setVisibility(View.VISIBLE);


            // Cancel only closes the dialog and keeps the entered numbers and state.
            alertCancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // OK closes the dialog and then sends the change request; this is the only path from
            // the screen to submitChangeRequest.
            alertOk.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                    submitChangeRequest();
                }
            });
            dialog.setContentView(convertView);
            // The window size is set after setContentView: full width, with height wrapping the
            // content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();
        } catch (Exception ignored) {
        }
    }


    //Making API call for changing number
    public final void submitChangeRequest() {
        try {
            final JsonParams parameters = new JsonParams();
            final JSONObject jsonParams = parameters.buildParamsWithPair(true, false, false, ChangeNumber.this, "null", "null");
            // Each number is the country code stored by initViews joined to the trimmed field text
            // after AppUtils.removeLeadingZero, so initViews must have run first.
            jsonParams.put("OldMobileNo", AppConstants.savedSessionId + AppUtils.removeLeadingZero(binding.editDesc.getText().toString().trim()));
            jsonParams.put("NewMobileNo", AppConstants.savedSessionId + AppUtils.removeLeadingZero(binding.editTitle.getText().toString().trim()));
			/*Make Api request*/
            final ApiRequest request = new ApiRequest(ChangeNumber.this, 5074, jsonParams, ChangeNumber.this, true);
            request.dispatchRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //------------------------------------------Helpers-----------------------------------------------
    public final void offsetToAncestor(ViewGroup ancestor, ViewParent descendant, View view, Point point) {
        // Adds view's left and top to point, then climbs one parent per call until descendant
        // equals ancestor. Example: a view with top 30 whose parent has top 200 inside ancestor
        // gives y = 30 + 200 = 230. Each parent up to ancestor must be a ViewGroup on view's
        // chain.
        ViewGroup viewParent = (ViewGroup) descendant;
        point.x += view.getLeft();
        point.y += view.getTop();
        if (viewParent.equals(ancestor)) {
            return;
        }
        offsetToAncestor(ancestor, viewParent.getParent(), viewParent, point);
    }

    public final void applyLayoutSizes() {
        // Pixel sizes come from dp values, so the popup padding scales with screen density.
        paddingLeft = AppUtils.intDpToPixels(40, ChangeNumber.this);
        paddingRight = AppUtils.intDpToPixels(35, ChangeNumber.this);
        paddingTop = AppUtils.intDpToPixels(26, ChangeNumber.this);
        paddingBottom = AppUtils.intDpToPixels(38, ChangeNumber.this);
        // fixedHeight is 67.97 percent of the screen width.
        fixedHeight = (int) AppUtils.percentOf(67.97f, AppUtils.getScreenWidth(ChangeNumber.this));

        // Starts at the iconScaleLarge height; the mainsize branches below can replace it.
        int rootHeight = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(ChangeNumber.this));

        if (mainsize.equalsIgnoreCase("0")) {
            rootHeight = (int) AppUtils.percentOf(AppConstants.bannerScaleSmall, AppUtils.getScreenHeight(ChangeNumber.this));
        } else if (mainsize.equalsIgnoreCase("1")) {
            rootHeight = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(ChangeNumber.this));
        } else if (mainsize.equalsIgnoreCase("2")) {
            rootHeight = (int) AppUtils.percentOf(AppConstants.iconScaleMedium, AppUtils.getScreenHeight(ChangeNumber.this));
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.rootBar.getLayoutParams();
        layoutParams.height = rootHeight;
        // Only mainsize "0" gets side margins from BaseApplicationBM.sideMargin; every value gets
        // a top margin from getCenteredMargin for the chosen height.
        if (mainsize.equalsIgnoreCase("0")) {
            layoutParams.setMargins(BaseApplicationBM.sideMargin, AppUtils.getCenteredMargin(rootHeight), BaseApplicationBM.sideMargin, 0);
        } else {
            layoutParams.setMargins(0, AppUtils.getCenteredMargin(rootHeight), 0, 0);
        }
        binding.rootBar.setLayoutParams(layoutParams);

        int iconSize = (int) AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(ChangeNumber.this));
        int marginVertical = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(ChangeNumber.this));
        int marginHorizontal = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(ChangeNumber.this));

        RelativeLayout.LayoutParams paramss = (RelativeLayout.LayoutParams) binding.topBarInclude.navHome.getLayoutParams();
        paramss.height = iconSize;
        paramss.width = iconSize;
        // The nav icon gets the full horizontal margin on the left and half of it on the right.
        paramss.setMargins(marginHorizontal, marginVertical, marginHorizontal / 2, marginVertical);
        binding.topBarInclude.navHome.setLayoutParams(paramss);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.topBarInclude.tabHome.getLayoutParams();
        // The tab icon is a third larger, with integer division, e.g. 48 becomes 48 + 16 = 64 and
        // 50 becomes 50 + 16 = 66.
        iconSize = iconSize + iconSize / 3;
        params.height = iconSize;
        params.width = iconSize;
        params.setMargins(marginHorizontal, marginVertical, marginHorizontal / 2, marginVertical);
        binding.topBarInclude.tabHome.setLayoutParams(params);

        // Only tablet layouts get the larger 23 sp label; others keep the layout's size.
        if (AppUtils.isTabletLayout(ChangeNumber.this)) {
            binding.topBarInclude.labelHome.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
        }
    }

    public final void showErrorPopup(View v, String message) {
        try {
            // Each call inflates a new view and stores it in popUp; callers remove the earlier
            // popup first where needed.
            popUp = LayoutInflater.from(ChangeNumber.this).inflate(R.layout.error_popup, null);
            TextView title = (TextView) popUp.findViewById(R.id.tv_txt);
            title.setText(message);
            RelativeLayout inlay = (RelativeLayout) popUp.findViewById(R.id.rl_sub);
            RelativeLayout box = (RelativeLayout) popUp.findViewById(R.id.rl_main);

            Typeface typeFaceRegular = AppPrefs.getRobotoRegularTypeface(ChangeNumber.this);
            title.setTypeface(typeFaceRegular);
            title.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            title.setTypeface(typeFaceRegular);

            // The large elevation, together with bringToFront below, draws the popup above the
            // form's other children.
            ViewCompat.setElevation(popUp, 1.684377E07F);

            // place at the right, below the field with the error
            RelativeLayout.LayoutParams paramsWW = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramsWW.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // errorField must already be set by the caller: "1" places the popup below rl_old, any
            // other value below rl_new.
            if (errorField.equalsIgnoreCase("1")) {
                paramsWW.addRule(RelativeLayout.BELOW, R.id.rl_old);
            } else {
                paramsWW.addRule(RelativeLayout.BELOW, R.id.rl_new);
            }

            // The RelativeLayout rules only take effect if layoutEditor is a RelativeLayout that
            // holds rl_old and rl_new.
            binding.layoutEditor.addView(popUp, paramsWW);
            popUp.bringToFront();
            popUp.invalidate();
            binding.layoutEditor.requestLayout();
        } catch (Exception e) {
        }
    }

    public final void removeErrorPopup() {
        try {
            // The null check lets callers call this more than once, and setting popUp to null
            // stops later checks from removing it again.
            if (popUp != null) {
                binding.layoutEditor.removeView(popUp);
                binding.layoutEditor.requestLayout();
                popUp = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void scrollToFieldView(NestedScrollView scrollView, View inputLayout) {
        // The point starts at 0,0 and collects the offsets; only its y is used, so the scroll is
        // vertical only.
        Point p = new Point();
        offsetToAncestor(scrollView, inputLayout.getParent(), inputLayout, p);
        scrollView.smoothScrollTo(0, p.y);
    }


    @Override
    public void onBackPressed() {
        // The keyboard is hidden and the background and status bar reset before
        // super.onBackPressed closes the screen.
        AppUtils.hideKeyboard(ChangeNumber.this);
        binding.layoutList.setBackgroundColor(getResources().getColor(R.color.transparent));
        AppUtils.setTransparentStatusBar(ChangeNumber.this);
        super.onBackPressed();
    }

    public final void initViews() {
        // The old number field gets focus and the keyboard first.
        AppUtils.requestFocusAndShowKeyboard(binding.editDesc, ChangeNumber.this);
        // savedSessionId is shared static state; the confirmation text and submitChangeRequest
        // both read it, so it is set here before any listener can fire.
        AppConstants.savedSessionId = AppPrefs.getCountryCode(this);
        // Both fields show the code as "(+code)".
        binding.textA.setText("(+" + AppConstants.savedSessionId + ")");
        binding.textC.setText("(+" + AppConstants.savedSessionId + ")");

        binding.topBarInclude.labelHome.setText(getResources().getString(R.string.change_mobile));
        binding.topBarInclude.tabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Without the extra, mainsize stays "0"; it must be read before applyLayoutSizes uses it.
        if (getIntent().hasExtra("mainsize")) {
            mainsize = getIntent().getStringExtra("mainsize");
        }

        applyLayoutSizes();

        // The old number is checked before the new one. When both are filled the confirmation
        // dialog opens; otherwise the first blank field gets valid_number with pendingError "1".
        binding.textB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (popUp != null)
                    removeErrorPopup();

                binding.editTitle.setError(null);
                binding.editDesc.setError(null);
                errorField = "";
                isError = false;

                if (binding.editDesc.getText().toString().trim().length() > 0) {
                    if (binding.editTitle.getText().toString().trim().length() > 0) {
                        // NUMBER_PLACEHOLDER becomes a line break, PRICE_PLACEHOLDER the old
                        // number and DATE_PLACEHOLDER the new number, each with the country code
                        // and after removeLeadingZero.
                        final String alertMessage = getResources().getString(R.string.change_number_one)
                                .replace(AppConstants.NUMBER_PLACEHOLDER, "\n")
                                .replace(AppConstants.PRICE_PLACEHOLDER,
                                        AppConstants.savedSessionId + AppUtils.removeLeadingZero(binding.editDesc.getText().toString().trim())).replace(AppConstants.DATE_PLACEHOLDER,
                                        AppConstants.savedSessionId + AppUtils.removeLeadingZero(binding.editTitle.getText().toString().trim()));
                        // Creating dialog to confirm
                        showMessageDialog(ChangeNumber.this, alertMessage);
                    } else {
                        pendingError = "1";
                        final Drawable img = getResources().getDrawable(R.drawable.ic_error);
                        img.setBounds(0, 0, img.getIntrinsicWidth() / 2, img.getIntrinsicHeight() / 2);
                        scrollToFieldView(binding.scrollContent, binding.inputLayoutTitle);
                        binding.editTitle.setError(getString(R.string.valid_number), img);
                        isError = true;
                        errorField = "2";
                        showErrorPopup(binding.editTitle, getString(R.string.valid_number));
                    }
                } else {
                    pendingError = "1";
                    final Drawable img = getResources().getDrawable(R.drawable.ic_error);
                    img.setBounds(0, 0, img.getIntrinsicWidth() / 2, img.getIntrinsicHeight() / 2);
                    scrollToFieldView(binding.scrollContent, binding.inputLayoutDesc);
                    binding.editDesc.setError(getString(R.string.valid_number), img);
                    isError = true;
                    errorField = "1";
                    showErrorPopup(binding.editDesc, getString(R.string.valid_number));
                }
            }
        });

        // When the field gains focus while it holds the current error, the popup matching
        // pendingError is shown again; in every other case an open popup is removed. Losing focus
        // removes the popup but keeps the error state, so the popup returns on the next focus.
        binding.editDesc.focusListener = new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus && errorField.equalsIgnoreCase("1")) {
                    AppUtils.requestFocusAndShowKeyboard(binding.editDesc, ChangeNumber.this);
                    if (isError && errorField.equalsIgnoreCase("1")) {
                        if (pendingError.equalsIgnoreCase("1"))
                            showErrorPopup(binding.editDesc, getString(R.string.valid_number));
                        else if (pendingError.equalsIgnoreCase("2"))
                            showErrorPopup(binding.editDesc, getString(R.string.invalid_mobile_number));

                        return;
                    }
                }
                if (popUp != null)
                    removeErrorPopup();
            }
        };

        // Works like the old number listener; here pendingError "2" shows mobilenumber_exited.
        binding.editTitle.focusListener = new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus && errorField.equalsIgnoreCase("2")) {
                    AppUtils.requestFocusAndShowKeyboard(binding.editTitle, ChangeNumber.this);
                    if (isError) {
                        if (pendingError.equalsIgnoreCase("1"))
                            showErrorPopup(binding.editTitle, getString(R.string.valid_number));
                        else if (pendingError.equalsIgnoreCase("2")) {
                            showErrorPopup(binding.editTitle, getString(R.string.mobilenumber_exited));
                        }
                        return;
                    }
                }

                if (popUp != null)
                    removeErrorPopup();
            }
        };

        binding.editDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit removes the popup, but error state is cleared only if the error belongs
                // to this field.
                if (popUp != null) {
                    removeErrorPopup();
                }
                if (isError && errorField.equalsIgnoreCase("1")) {
                    binding.editDesc.setError(null);
                    isError = false;
                    errorField = "";
                    pendingError = "";
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.editTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (popUp != null)
                    removeErrorPopup();
                // The error is cleared only when it belongs to this field, so typing here keeps an
                // error on editDesc.
                if (isError && errorField.equalsIgnoreCase("2")) {
                    binding.editTitle.setError(null);
                    isError = false;
                    errorField = "";
                    pendingError = "";
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// The orientation is locked before the layout is set.
		AppUtils.lockPortraitOrientation(ChangeNumber.this);
        // Points currentActivity at this screen until onDestroy sets it back to null.
        currentActivity = this;
        // binding must be set before initViews, because all later methods read views through it.
        binding = (EditorFormBindingBase) DataBindingUtil.setContentView(ChangeNumber.this, R.layout.change_number);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        currentActivity = null;
    }

    /**On response of Api request*/
    @Override
	public void onStringResponse(int requestId, String response, Boolean CallbackHeader) throws Exception {
        // The progress indicator is hidden for every reply, whatever its id.
        ProgressHelper.hideProgress();
        // Only a non-empty reply to request 5074 with CallbackHeader false is handled; anything
        // else just ends the progress.
        if (!CallbackHeader && response != null && response.length() > 0 && requestId == 5074) {
            handleResponse(response);
        }
    }
}
