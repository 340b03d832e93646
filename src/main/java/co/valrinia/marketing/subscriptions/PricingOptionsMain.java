/*
 * Shows the payment methods available for a subscription purchase and sends the user on to the
 * matching flow. onCreate reads the plan, price, currency, feature and business extras. setupViews
 * then sizes the sliding panel and toolbar, and initViews finds the list and loads typefaces,
 * which sends the payment-methods request (API code 4024). Both API calls reply through
 * onStringResponse, which stores the raw JSON in a field and hands it to the matching parser, and
 * the list then fills from paymentMethods through PricingAdapter. Tapping a row opens a follow-up
 * screen or a voucher dialog whose code goes out as request 4022.
 */
package co.valrinia.marketing.subscriptions;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.home.Home;
import co.valrinia.marketing.home.OptionalScreenForCenterReplacing;
import co.valrinia.marketing.manageWebsite.TagsScreen;

import app.databinding.SlidingPanelBinding3;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.settings.ConfigTripleCopy;
import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;

import com.squareup.picasso.Picasso;

import pricing.PricingFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener for its header IDs, and StringCallback so each ApiRequest it
 * creates reports back to onStringResponse with the request code it was given.
 */
public class PricingOptionsMain extends AppCompatActivity implements View.OnClickListener, StringCallback {

    public ListView paymentList;
    public SlidingPanelBinding3 binding;
    /**
     * Size mode read from the mainsize extra. "0", "1" and "2" pick the Large, Medium and Small
     * scale constants in applyLayoutSizes, and "0" also adds side margins. Any other value keeps
     * the medium height computed first.
     */
    public String mainSize = "0";
    public AppUtils screenUtils;
    public BaseApplicationBM baseApplication;
    public Typeface headerTypeface = null, titleTypeface = null, lightTypeface = null, bodyTypeface = null;
    public JsonParams jsonBuilder = new JsonParams();
    /**
     * Filled by parsePaymentOptions and read by PricingAdapter. Entries are only appended, so a
     * second 4024 response adds its methods after the first set. Each entry holds the display name
     * in first, the method ID in second and the image address passed to Picasso in third.
     */
    public ArrayList<ConfigTripleCopy> paymentMethods = new ArrayList<ConfigTripleCopy>();
    /**
     * Raw JSON bodies kept from the last 4024 and 4022 replies. The parsers read these fields
     * instead of taking the text as an argument, so each field must be set before its parse call.
     */
    public String paymentsResponse = null, voucherResponse = null;
    /**
     * Filled from the launch extras and forwarded to the next payment screen. businessId also goes
     * into both request bodies, and voucherCode is reset to empty each time the voucher dialog
     * opens.
     */
    public String planId = null, featureId = null, voucherCode = "", businessId = null;
    public String price = "", currency = "";
    /**
     * Static so the static message dialog can read them. className is only overwritten when the
     * CLASSNAME extra is present, so otherwise a value from an earlier launch stays.
     * currentActivity points at the most recently created instance.
     */
    public static String className;
    public static Activity currentActivity;
    public Dialog popupDialog;

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static String getClassName() {
        return className;
    }

    @Override
    public void attachBaseContext(Context base) {
        // The wrapping happens before super, so the activity is attached to the wrapped context
        // rather than the one passed in.
        base = BaseApplicationBM.wrapContext(base);
        super.attachBaseContext(base);
    }

    /**
     * Sends the voucher code with the business ID as API request 4022. The reply comes back
     * asynchronously to onStringResponse, which hands it to parseVoucherResponse. If adding the
     * code to the params fails, the exception is only logged and the request is still sent without
     * it.
     */
    public final void sendVoucherRequest(String voucher) {
        voucherCode = voucher;
        JSONObject params = jsonBuilder.buildParamsWithPair(true, false, false, this, "BusinessID", businessId);
        try {
            params.put("VoucherCode", voucherCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRequest taskManager = new ApiRequest(this, 4022, params, this, true);
        taskManager.dispatchRequest();
    }


    /**
     * Static, so it can run with any Activity as context. The context is cast to Activity to
     * measure the visible window. Any exception here, including a failed cast, is caught and
     * discarded, and then no dialog appears.
     */
    public static void showMessageDialog(final Context context, String message) {

        try {

            Rect displayRectangle = new Rect();
            Window window = ((Activity) context).getWindow();
            // The visible display frame gives the usable window width, which later sizes the
            // dialog.
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    android.graphics.Color.TRANSPARENT));
            dialog.setCancelable(true);
            Typeface bodyTypeFace = AppPrefs.getRobotoRegularTypeface(context);
            Typeface headerTypeFace = AppPrefs.getRobotoMediumTypeface(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            View dialogView = inflater.inflate(R.layout.dialog_material_designs, null);
            TextView cancelBtn = (TextView) dialogView.findViewById(R.id.alert_cancel);
            TextView okbtn = (TextView) dialogView.findViewById(R.id.alert_ok);
            LinearLayout buttonLayout = (LinearLayout) dialogView.findViewById(R.id.buttons_layout);
            buttonLayout.setPadding(20, 0, 20, 20);
            TextView headerTxt = (TextView) dialogView.findViewById(R.id.alert_header);
            headerTxt.setTextSize(20);
            TextView bodyTxt = (TextView) dialogView.findViewById(R.id.alert_msg);

            bodyTxt.setText(message);
            headerTxt.setText(context.getResources().getString(R.string.app_name));
            cancelBtn.setText(context.getResources().getString(R.string.alert_dialog_cancel));
            okbtn.setText(context.getResources().getString(R.string.okay));

            headerTxt.setTypeface(headerTypeFace);
            cancelBtn.setTypeface(headerTypeFace);
            okbtn.setTypeface(headerTypeFace);
            bodyTxt.setTypeface(bodyTypeFace);

            // Only OK is visible. Leaving by back or by an outside touch (the dialog is
            // cancelable) skips the OK handler, so the follow-up below runs only for OK.
            cancelBtn.setVisibility(View.GONE);
            okbtn.setVisibility(View.VISIBLE);

            okbtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // OK closes the dialog, finishes the most recent PricingOptionsMain, then
                    // refreshes the screen named by the CLASSNAME extra. The name test ignores
                    // case, so "pricingplans" also matches.
                    dialog.dismiss();
                    if (PricingOptionsMain.getCurrentActivity() != null) {
                        PricingOptionsMain.getCurrentActivity().finish();
                    }
                    if (PricingOptionsMain.getClassName() != null && PricingOptionsMain.getClassName().length() > 0 && PricingOptionsMain.getClassName()
                            .equalsIgnoreCase("PricingPlans")) {
                        // Home's subscriptions and the replacing screen's pager are refreshed only
                        // when PricingFragment reports a current activity and each singleton
                        // instance exists.
                        if (((PricingFragment) null).getCurrentActivity() != null) {
                            if (Home.instance != null) {
                                Home.instance.refreshSubscriptions(((PricingFragment) null).getCurrentActivity());
                            }
                            if (OptionalScreenForCenterReplacing.instance != null) {
                                OptionalScreenForCenterReplacing.instance.resetPager(OptionalScreenForCenterReplacing.instance);
                            }
                        }
                    }
                    if (PricingOptionsMain.getClassName() != null && PricingOptionsMain.getClassName().length() > 0 && PricingOptionsMain.getClassName()
                            .equalsIgnoreCase("Tags")) {
                        // For the Tags caller, the tags screen's state is reset only while it has
                        // a current activity.
                        if (TagsScreen.getCurrentActivity() != null) {
                            TagsScreen.resetStateFor(TagsScreen.getCurrentActivity());
                        }
                    }

                }
            });

            dialog.setContentView(dialogView);
            // Width is 90% of the visible frame, truncated to int, so a 1080 px frame gives 972
            // px. Height wraps the content.
            dialog.getWindow().setLayout((int) (displayRectangle.width() * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();

        } catch (final Exception e) {
        }

    }

    /**
     * Called by the voucher dialog's OK button, which passes in the trimmed text, and forwards it
     * straight to sendVoucherRequest.
     */
    public final void applyVoucher(String originalText) {
        voucherCode = originalText;
        sendVoucherRequest(originalText);
    }

    /**
     * Reached from loadTypefaces at the end of initViews, so the list view and typefaces are ready
     * before the request goes out.
     */
    public final void loadPaymentOptions() {
        requestPaymentOptions();
    }

    /**
     * An "Error" value that is JSON null comes back from getString as the text "null", and that is
     * treated as success. Any other value is shown to the user. Bad JSON, a missing key or a
     * malformed entry throws JSONException, which is only logged. In that case methods parsed
     * before the bad entry stay in the list, but no adapter is set.
     */
    public final void parsePaymentOptions() {
        try {
            JSONObject jsonObject = new JSONObject(paymentsResponse);
            if (jsonObject.getString("Error").equalsIgnoreCase("null")) {
                JSONArray jsonArray = jsonObject.getJSONArray("PaymentMethods");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject data = jsonArray.getJSONObject(i);
                    ConfigTripleCopy model = new ConfigTripleCopy();
                    model.first = data.getString("PaymentMethod");
                    model.second = data.getString("MethodID");
                    model.third = data.getString("ImageID");
                    paymentMethods.add(model);
                }
                // A new adapter is set after each successful parse. It reads paymentMethods
                // directly, so its rows show the whole list, including any earlier entries.
                PricingAdapter adapter = new PricingAdapter();
                paymentList.setAdapter(adapter); //set the adapter
            } else {
                DialogHelper.showMessageDialog(this, jsonObject.getString("Error"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the payment methods for businessId as API code 4024 and adds the device type. As
     * with vouchers, a failure to add the extra key is only logged and the request still goes out.
     */
    public final void requestPaymentOptions() {
        JSONObject params = jsonBuilder.buildParamsWithPair(true, false, false, this, "BusinessID", businessId);
        try {
            params.put("DeviceType", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiRequest taskManager = new ApiRequest(this, 4024, params, this, true);
        taskManager.dispatchRequest();
    }

    /**
     * A success dialog appears only when Error is the text "null" and RetString is "1". Any other
     * RetString with no error shows nothing. That dialog's OK handler then finishes this screen
     * and refreshes the caller.
     */
    public final void parseVoucherResponse() {
        try {
            JSONObject jsonObject = new JSONObject(voucherResponse);
            if (jsonObject.getString("Error").equalsIgnoreCase("null")) {
                if (jsonObject.getString("RetString").equalsIgnoreCase("1")) {
                    showMessageDialog(PricingOptionsMain.this, getResources().getString(R.string.pay_success));
                }

            } else {
                DialogHelper.showMessageDialog(this, jsonObject.getString("Error"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run after the layout is bound in onCreate, since findViewById needs the content view.
     * It ends by loading typefaces, which starts the payment-methods request.
     */
    public final void initViews() {
        screenUtils = new AppUtils();
        baseApplication = (BaseApplicationBM) getApplication();

        paymentList = (ListView) findViewById(R.id.listView_pay_options);
        loadTypefaces();
    }

    /**
     * Typefaces are loaded before the request, so bodyTypeface is already set when PricingAdapter
     * first binds rows and when the voucher dialog styles its field.
     */
    public final void loadTypefaces() {
        headerTypeface = AppPrefs.getRobotoBoldTypeface(this);
        bodyTypeface = AppPrefs.getRobotoRegularTypeface(this);
        lightTypeface = AppPrefs.getRobotoLightTypeface(this);
        titleTypeface = AppPrefs.getRobotoMediumTypeface(this);
        loadPaymentOptions();
    }

    /**
     * Derives the sliding panel height as a percentage of screen height, chosen by mainSize and
     * platform level. For example, mode "0" on Lollipop or later uses cardScaleLarge, and on older
     * versions uses thumbnailScaleLarge. Needs binding to be set, so it runs from setupViews after
     * onCreate inflates the layout.
     */
    public final void applyLayoutSizes() {

        // Default for any mainSize other than "0", "1" or "2". Mode "1" recomputes this same value
        // unless the device is older than Lollipop.
        float h = (float) AppUtils.percentOf(AppConstants.cardScaleMedium, AppUtils.getScreenHeight(this));

        if (mainSize.equalsIgnoreCase("0")) {
            h = (float) AppUtils.percentOf(AppConstants.cardScaleLarge, AppUtils.getScreenHeight(this));
            if (!AppUtils.checkLollipopOrLater()) {
                h = (float) AppUtils.percentOf(AppConstants.thumbnailScaleLarge, AppUtils.getScreenHeight(this));
            }
        } else if (mainSize.equalsIgnoreCase("1")) {
            h = (float) AppUtils.percentOf(AppConstants.cardScaleMedium, AppUtils.getScreenHeight(this));
            if (!AppUtils.checkLollipopOrLater()) {
                h = (float) AppUtils.percentOf(AppConstants.thumbnailScaleMedium, AppUtils.getScreenHeight(this));
            }
        } else if (mainSize.equalsIgnoreCase("2")) {
            h = (float) AppUtils.percentOf(AppConstants.cardScaleSmall, AppUtils.getScreenHeight(this));
            if (!AppUtils.checkLollipopOrLater()) {
                h = (float) AppUtils.percentOf(AppConstants.thumbnailScaleSmall, AppUtils.getScreenHeight(this));
            }
        }

        // resize sliding panel layout
        ViewGroup.LayoutParams layoutParams = binding.centerLayout.getLayoutParams();
        // The int cast truncates, so a computed height of 812.7 becomes 812 px.
        layoutParams.height = (int) h;

        //apply margins
        if (mainSize.equalsIgnoreCase("0")) {
            // Mode "0" gives the left layout a black background at half opacity and the center
            // layout side margins of BaseApplicationBM.sideMargin. The cast below throws
            // ClassCastException unless the center layout's params are LinearLayout.LayoutParams.
            binding.leftLayout.setBackgroundColor(getResources().getColor(R.color.black));
            binding.leftLayout.setAlpha(.5f);
            ((LinearLayout.LayoutParams) layoutParams).setMargins(BaseApplicationBM.sideMargin, 0, BaseApplicationBM.sideMargin, 0);
        } else {
            binding.leftLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
            binding.leftLayout.setAlpha(1f);
            ((LinearLayout.LayoutParams) layoutParams).setMargins(0, 0, 0, 0);
        }

        // The params are set back so the new height and margins take effect, and the panel's
        // collapsed height is matched to the same value.
        binding.centerLayout.setLayoutParams(layoutParams);
        binding.slidingPanel.setPanelHeight((int) layoutParams.height);

        // top bar height,width
        float hIcon = (float) AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(this));
        // Icon size is 4.5% of screen width, vertical margins are 2.61% of height and horizontal
        // margins 5.55% of width. The right margin is half the left one, so a 60.0 px margin gives
        // 60 on the left and 30 on the right.
        float hIconMargin = (float) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this));
        float wIconMargin = (float) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.toolbarBinding.navHome.getLayoutParams();
        params.height = (int) hIcon;
        params.width = (int) hIcon;
        params.setMargins((int) wIconMargin, (int) hIconMargin, (int) (wIconMargin / 2), (int) hIconMargin);
        binding.toolbarBinding.navHome.setLayoutParams(params);

        // Tablet layouts get a 23sp toolbar label, and phones keep the size from the layout.
        if (AppUtils.isTabletLayout(this)) {
            binding.toolbarBinding.labelHome.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
        }

        // These calls run after the mainSize branch above, so the left layout always ends black at
        // 0.4 alpha, whatever mode was chosen.
        binding.leftLayout.setBackgroundColor(getResources().getColor(R.color.black));
        binding.leftLayout.setAlpha(.4f);
    }

    /**
     * Builds a dialog from popup_edittext that shows only the plain edit field and hides the
     * autocomplete one. OK starts disabled and faded until text is typed. Pressing it closes the
     * dialog and sends the trimmed code through applyVoucher. Any exception while building is
     * swallowed, and then no dialog is shown.
     */
    public final void showVoucherDialog() {
        try {
            voucherCode = "";
            Rect displayRectangle = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
            // Kept in a field so every button handler checks and dismisses this same instance.
            popupDialog = new Dialog(this);
            popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    android.graphics.Color.TRANSPARENT));
            popupDialog.setCancelable(true);
            LayoutInflater inflater = LayoutInflater.from(this);
            View popupSearchdialog = inflater.inflate(R.layout.popup_edittext, null);
            final EditText edt_bname_taglinepoup = (EditText) popupSearchdialog.findViewById(R.id.edt_bname_taglinepoup);
            edt_bname_taglinepoup.setTypeface(bodyTypeface);
            edt_bname_taglinepoup.setVisibility(View.VISIBLE);
            AutoCompleteTextView autocomplete_poup = (AutoCompleteTextView) popupSearchdialog.findViewById(R.id.autocomplete_poup);
            autocomplete_poup.setVisibility(View.GONE);
            edt_bname_taglinepoup.setHint(R.string.vocher_hint);
            ImageView clr_all = (ImageView) popupSearchdialog.findViewById(R.id.clear_all);
            final Button done_edit_taglinepoup = (Button) popupSearchdialog.findViewById(R.id.done_edit_taglinepoup);
            done_edit_taglinepoup.setText(getResources().getString(R.string.okay));
            done_edit_taglinepoup.setEnabled(false);
            done_edit_taglinepoup.setAlpha(0.4f);

            // enable the OK button only when a voucher code was typed
            edt_bname_taglinepoup.addTextChangedListener(new TextWatcher() {

                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Enabled state and alpha change together, so a disabled OK also looks faded
                    // at 0.4 opacity.
                    if (s.length() > 0) {
                        done_edit_taglinepoup.setEnabled(true);
                        done_edit_taglinepoup.setAlpha(1f);
                    } else {
                        done_edit_taglinepoup.setEnabled(false);
                        done_edit_taglinepoup.setAlpha(0.4f);
                    }
                }
            });

            Button cancel_edit_taglinepoup = (Button) popupSearchdialog
                    .findViewById(R.id.cancel_edit__taglinepoup);

            clr_all.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // Clearing the text fires onTextChanged with an empty string, which disables
                    // OK again.
                    edt_bname_taglinepoup.setText("");
                }
            });

            done_edit_taglinepoup.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // The isShowing check avoids dismissing a dialog that is already closed before
                    // the code is sent.
                    if (popupDialog.isShowing()) {
                        popupDialog.dismiss();
                    }
                    applyVoucher(edt_bname_taglinepoup.getText().toString().trim());
                }
            });

            cancel_edit_taglinepoup.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (popupDialog.isShowing()) {
                        popupDialog.dismiss();
                    }
                }
            });

            popupDialog.setContentView(popupSearchdialog);
            popupDialog.getWindow().setLayout((int) (displayRectangle.width() * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
            popupDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Sets the toolbar title and back action and reads mainsize before applyLayoutSizes uses it.
     * Only then does it call initViews, so the panel is sized before the payment request starts.
     */
    public final void setupViews() {
        binding.toolbarBinding.labelHome.setText(getResources().getString(R.string.topbar_pricing_options));
        binding.toolbarBinding.tabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar tab goes through onBackPressed, so the panel collapses and the
                // delayed finish runs instead of closing at once.
                onBackPressed();
            }
        });

        //get parameters
        if (getIntent().hasExtra("mainsize")) {
            mainSize = getIntent().getStringExtra("mainsize");
        }

        applyLayoutSizes();
        initViews();
    }

    @Override
    public void onBackPressed() {
        // The backdrop is cleared and the panel height dropped to zero at once on the UI thread.
        // finish is delayed so the collapse shows before the activity closes.
        binding.leftLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.slidingPanel.setCoveredFadeColor(getResources().getColor(R.color.transparent));
        binding.slidingPanel.setPanelHeight((int) 0);

        // let the panel collapse before closing the screen
        new Thread() {
            public void run() {
                try {
                    // wait needs the thread object's monitor, hence the synchronized block;
                    // without it wait throws IllegalMonitorStateException. Nothing notifies this
                    // object, so wait returns after about 500 ms.
                    synchronized (this) {
                        wait(500);

                        // View changes and finish must run on the UI thread, so they are posted
                        // back from the worker thread. If the wait is interrupted, finish is never
                        // called.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                binding.slidingPanel.setCoveredFadeColor(getResources().getColor(R.color.transparent));
                                finish();
                            }
                        });
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public void onClick(View v) {
        // Only the two header IDs close the screen, and clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.button_HeaderLeft:
                finish();
                break;
            case R.id.textView_TopBar:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.lockPortraitOrientation(this);
        // The theme is set before setContentView so the inflated layout uses the popup theme for
        // this platform level.
        int resourceId = (AppUtils.checkLollipopOrLater() ? R.style.dashboard_main_theme_popups : R.style.AppTheme_POPUPS_Pre);
        setTheme(resourceId);

        binding = DataBindingUtil.setContentView(this, R.layout.payment_options);
        // Recorded so the static message dialog can finish this screen later.
        currentActivity = this;

        //get parameters
        Bundle data = getIntent().getExtras();
        // Each extra replaces its default only when present. So price and currency stay empty
        // strings and planId and featureId stay null when missing.
        if (data != null) {
            if (data.getString("PlanID") != null) {
                planId = data.getString("PlanID");
            }

            if (data.getString("Price") != null) {
                price = data.getString("Price");
            }

            if (data.getString("Currency") != null) {
                currency = data.getString("Currency");
            }

            if (data.getString("FeatureID") != null) {
                featureId = data.getString("FeatureID");
            }

            if (data.getString("CLASSNAME") != null) {
                className = data.getString("CLASSNAME");
            }

            businessId = (data.getString("BusinessID") != null) ? data.getString("BusinessID") : AppPrefs.getBusinessId(this);
        } else {
            businessId = AppPrefs.getBusinessId(this);
        }

        businessId = AppPrefs.getBusinessId(this);
        // Must follow setContentView, because setupViews reads binding and finds views.
        setupViews();
    }

    /**
     * Binds paymentMethods into rows, each showing the method name, an optional image and, for the
     * voucher method ID, a hint line. getItem and getItemId both return the position.
     */
    public class PricingAdapter extends BaseAdapter {
        public LayoutInflater _inflater = null;

        public PricingAdapter() {
        }

        public int getCount() {
            return paymentMethods.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View currentView;

        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // currentView holds either the recycled view or a fresh inflation. The holder stored
            // in its tag saves repeated findViewById calls on reuse.
            currentView = convertView;
            if (convertView == null) {
                currentView = ((LayoutInflater) PricingOptionsMain.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pricing_options_list_item, null);
                holder = new ViewHolder();
                holder.titleView = (TextView) currentView.findViewById(R.id.txt_payment);
                holder.imageView = (ImageView) currentView.findViewById(R.id.im_pay);
                holder.layoutView = (RelativeLayout) currentView.findViewById(R.id.lay_payment);
                holder.hintView = (TextView) currentView.findViewById(R.id.txt_option_hint);
                currentView.setTag(holder);
            } else
                holder = (ViewHolder) convertView.getTag();

            holder.titleView.setTypeface(bodyTypeface);
            holder.hintView.setTypeface(bodyTypeface);
            // The hint is hidden first on every bind because a recycled row may still show it from
            // a voucher row.
            holder.hintView.setVisibility(View.GONE);

            if (paymentMethods.get(position).second.equalsIgnoreCase("77853358980344")) {
                holder.hintView.setText(getResources().getString(R.string.vocher_hint_pricing));
                holder.hintView.setVisibility(View.VISIBLE);
            }

            holder.titleView.setText(paymentMethods.get(position).first);

            // An image is requested only when third is non-empty and is not the text "null", which
            // is what getString returns for a JSON null.
            if (paymentMethods.get(position).third != null && paymentMethods.get(position).third.length() > 0 && !paymentMethods.get(position).third.equals("") && !paymentMethods.get(position).third.equalsIgnoreCase("null")) {
                Picasso.with(PricingOptionsMain.this).load(paymentMethods.get(position).third).into(holder.imageView);
            }

            // A new listener is attached on each bind and captures this row's position, so a
            // recycled view acts on the row it now shows.
            holder.layoutView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The method ID decides the next step. One ID opens PricingOperators, the
                    // voucher ID opens the voucher dialog, a third opens PlayStorePricingMain with
                    // MethodID added, and any other ID does nothing on tap. Plan and feature IDs
                    // are forwarded only when non-empty, and mainsize is always "1".
                    if (paymentMethods.get(position).second.equalsIgnoreCase("202226037613929")) {
                        Intent intent = new Intent(PricingOptionsMain.this, PricingOperators.class);
                        if (planId != null && planId.length() > 0 && !planId.equalsIgnoreCase("") && !planId.equalsIgnoreCase("")) {
                            intent.putExtra("PlanID", planId);
                        }

                        if (featureId != null && featureId.length() > 0 && !featureId.equalsIgnoreCase("") && !featureId.equalsIgnoreCase("")) {
                            intent.putExtra("FeatureID", featureId);
                        }
                        intent.putExtra("Price", price);
                        intent.putExtra("Currency", currency);
                        intent.putExtra("mainsize", "1");
                        intent.putExtra("ClassName", className);
                        intent.putExtra("BusinessID", businessId);
                        startActivity(intent);
                        // The next screen slides in from the bottom, and 0 gives this screen no
                        // exit animation.
                        overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                    } else if (paymentMethods.get(position).second.equalsIgnoreCase("77853358980344")) {
                        // voucher payment
                        showVoucherDialog();

                    } else if (paymentMethods.get(position).second.equalsIgnoreCase("55243144546248")) {
                        Intent intent = new Intent(PricingOptionsMain.this, PlayStorePricingMain.class);
                        if (planId != null && planId.length() > 0 && !planId.equalsIgnoreCase("") && !planId.equalsIgnoreCase("")) {
                            intent.putExtra("PlanID", planId);
                        }

                        if (featureId != null && featureId.length() > 0 && !featureId.equalsIgnoreCase("") && !featureId.equalsIgnoreCase("")) {
                            intent.putExtra("FeatureID", featureId);
                        }
                        intent.putExtra("Price", price);
                        intent.putExtra("Currency", currency);
                        intent.putExtra("mainsize", "1");
                        intent.putExtra("MethodID", paymentMethods.get(position).second);
                        intent.putExtra("ClassName", className);
                        intent.putExtra("BusinessID", businessId);
                        startActivity(intent);
                        overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                    }

                }
            });

            return currentView;
        }

        /**
         * Cached child views of one row, stored in the row's tag and reused when the row is
         * recycled.
         */
        public class ViewHolder {
            public TextView titleView, hintView;
            public ImageView imageView;
            public RelativeLayout layoutView;
        }
    }

    @Override
    public void onStringResponse(int apiCode, final String response, Boolean error) throws Exception {
        ProgressHelper.hideProgress();
        if (!error) {
            switch (apiCode) {
                case 4022:
                    if (response != null) {
                        voucherResponse = response;
                        parseVoucherResponse();
                    }
                    break;
                case 4024:

                    if (response != null) {
                        paymentsResponse = response;
                        parsePaymentOptions();
                    }

                    break;
            }
        }
    }
}
