/*
 * Shows the Play Store billing options for a plan or feature, lets the user pick one, and reports
 * the purchase outcome to the server. onCreate binds the Play billing service, and initViews
 * starts the durations request (4025). onStringResponse routes each reply by request code to
 * parseDurations, handlePurchaseResponse (4026) or handlePaymentResponse (4028). parseDurations
 * fills schedules with prices fetched from the billing service and preselects the first row; the
 * adapter and onScheduleRowSelected keep selectedBillingId and selectedProductId matched to the
 * tapped row. Tapping pay disables the button and sends 4026. applyPaymentResult takes a purchase
 * outcome, stores it on the static activeInstance and reports it as 4028, or saves it in AppPrefs
 * and offers a retry when offline.
 */
package co.valrinia.marketing.subscriptions;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.valrinia.marketing.R;
import co.valrinia.marketing.addons.AppDetailsPage;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.home.Home;
import co.valrinia.marketing.home.OptionalScreenForCenterReplacing;
import co.valrinia.marketing.manageWebsite.TagsScreen;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.billing.IabHelper;
import app.billing2.BillingActivity;
import app.billing2.settings.ScheduleItem;
import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;
import app.databinding.SlidingPanelBinding5;
import app.network2.StringCallback;
import app.network2.ApiRequest;
import pricing.PricingFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.databinding.DataBindingUtil;

/**
 * Listens for the pay and header clicks itself, and receives every ApiRequest reply through
 * StringCallback.onStringResponse.
 */
public class PlayStorePricingMain extends BillingActivity implements
        View.OnClickListener, StringCallback {

    public SlidingPanelBinding5 binding;
    /**
     * Layout size code read from the "mainsize" extra. "0", "1" and "2" select different panel
     * heights in applyLayoutSizes; any other value keeps the medium card height.
     */
    public String mainSize="0";
    public AppUtils helper;
    public Typeface titleTypeface=null;
    public Typeface headerTypeface=null;
    public Typeface boldTypeface=null;
    public Typeface bodyTypeface=null;

    public ListView optionsList;
    public ScheduleAdapter adapter;
    public RelativeLayout payButton,
            payLayout;
    /**
     * Rows shown by the list. They are cleared on each durations request and rebuilt in
     * parseDurations, and after a parse or a tap one row has selected "T".
     */
    public ArrayList<ScheduleItem> schedules = new ArrayList<ScheduleItem>();

    public BaseApplicationBM app;
    /**
     * Raw body of the 4025 reply, kept so parseDurations can read it.
     */
    public String durationsResponse = null;
    public String pendingPlanKey = null;
    /**
     * Raw body of the 4028 reply, read by handlePaymentResponse.
     */
    public String paymentResponse = null;

    /**
     * Set in onCreate. The static methods cast it to PlayStorePricingMain, so they need an
     * instance to have been created first.
     */
    public static Activity activeInstance;
    public String planId=null;
    public String pendingReference=null;
    public String methodId=null;
    /**
     * Null until parseDurations preselects the first row. onClick will not start a purchase while
     * it is null.
     */
    public String selectedBillingId=null;
    /**
     * When non-null and non-empty, it replaces planId in the 4025 request and sends MyChoice "T"
     * with 4026 and 4028.
     */
    public String featureId=null;

    /**
     * Taken from the 4025 reply and handed to setupBilling when the billing helper is first
     * created.
     */
    public static String androidSignature;

    /**
     * Android_SUB_Key of the selected row when autoRenewal is set, otherwise its Android_Key. This
     * is the key passed to refreshInventory.
     */
    public static String selectedProductId;

    public String smsKeyword = null;
    public String pendingPaymentRef=null;
    public String transactionId=null;
    public String pendingToken=null;
    public String errorLabel="";
    public String statusText="";

    /**
     * Set by applyPaymentResult. It chooses Success "T" or "F" in 4028 and decides what
     * handlePaymentFailure saves.
     */
    public boolean paymentSucceeded = false;

    public String errorDescription="";

    public String className="";

    /**
     * Null until the first successful 4026 reply creates it. onActivityResult forwards nothing
     * while it is null.
     */
    public IabHelper paymentHelper = null;

    /**
     * Comes from the "AutoRenewal" field of the 4025 reply. It picks the subscription or in-app
     * key and is sent as AutoRenewal in 4026.
     */
    public boolean autoRenewal = false;
    /**
     * Set only by showDuplicateDialog, so durations reloaded from that dialog are requested with
     * FromAndroidAutoRenewal "T".
     */
    public boolean fromAutoRenewal = false;

    public String pendingSku = null;
    /**
     * Raw body of the 4026 reply, read by handlePurchaseResponse.
     */
    public String purchaseResponse = null;

    /**
     * Purchase token from applyPaymentResult. It is sent in 4028, or saved to AppPrefs when there
     * is no connection.
     */
    public String paymentToken=null;

    /**
     * Price and currency from the launching extras, sent unchanged with 4026. Row prices come from
     * the billing service and are stored on each ScheduleItem instead.
     */
    public String price="";
    public String currency="";

    public String businessId=null;

    /**
     * Android_Key of every duration, sent to the billing service as ITEM_ID_LIST.
     */
    public ArrayList<String> productIds = new ArrayList<String>();

    /**
     * Set when the Play billing service connects and cleared on disconnect. parseDurations calls
     * it to fetch prices.
     */
    public billing.BillingService billingService;

    /**
     * Bound in onCreate with BIND_AUTO_CREATE.
     */
    public ServiceConnection billingConnection=new ServiceConnection() {

        public void onServiceConnected(ComponentName name, IBinder service) {
            // Wraps the raw IBinder in the service's client interface so its calls can be made
            // directly.
            billingService = billing.BillingService.BillingServiceStub.asInterface(service);
        }

        public void onServiceDisconnected(ComponentName name) {
            billingService = null;
        }
    };

    /**
     * Records a purchase outcome on activeInstance, re-enables the pay button, and passes the
     * outcome to reportPaymentResult. That method sends it as 4028 or saves it for later. The
     * context argument is not used.
     */
    public static void applyPaymentResult(Context context, boolean success,
                                          String errorMsg, String token) {
        ((PlayStorePricingMain) activeInstance).paymentToken = token;

        ((PlayStorePricingMain) activeInstance).payLayout.setEnabled(true);

        ((PlayStorePricingMain) activeInstance).paymentSucceeded = success;
        ((PlayStorePricingMain) activeInstance).errorDescription = errorMsg;
        ((PlayStorePricingMain) activeInstance).reportPaymentResult();
    }

    /**
     * Handles the duplicate-subscription case. It marks activeInstance as coming from auto
     * renewal, re-enables pay, and shows a one-button dialog whose OK reloads durations. The
     * context must be an Activity, because its window sizes the dialog.
     */
    public static void showDuplicateDialog(Context context) {
        // Any exception, such as a non-Activity context failing the cast, is swallowed and no
        // dialog appears.
        try {
            ((PlayStorePricingMain) activeInstance).fromAutoRenewal = true;

            ((PlayStorePricingMain) activeInstance).payLayout.setEnabled(true);

            Rect displayRectangle = new Rect();
            Window window = ((Activity) context).getWindow();

            // The visible display frame gives the usable window width that the dialog width is
            // derived from.
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A fully transparent window background lets the inflated layout's own background
            // show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable( 0));
            // The dialog cannot be dismissed with back, so the OK button is the only way out and
            // the reload always follows.
            dialog.setCancelable(false);

            Typeface dialogTypeface = AppPrefs.getRobotoRegularTypeface(context);
            Typeface cancelTypeface = AppPrefs.getRobotoMediumTypeface(context);

            LayoutInflater inflater1 = LayoutInflater.from(context);
            View promptsView = inflater1.inflate(R.layout.dialog_material_designs, null);
            TextView btnCancel = (TextView) promptsView.findViewById(R.id.alert_cancel);
            TextView btnOk = (TextView) promptsView.findViewById(R.id.alert_ok);
            LinearLayout lButtons = (LinearLayout) promptsView.findViewById(R.id.buttons_layout);
            lButtons.setPadding(20, 0, 20, 20);
            TextView tvHeader = (TextView) promptsView.findViewById(R.id.alert_header);
            tvHeader.setTextSize(20.0f);
            TextView tvMessage = (TextView) promptsView.findViewById(R.id.alert_msg);
            tvHeader.setText(context.getResources().getString(  R.string.app_name));
            btnCancel.setText(context.getResources().getString(  R.string.alert_dialog_cancel));
            btnOk.setText(context.getResources().getString(  R.string.continue_addbusiness));
            tvHeader.setTypeface(cancelTypeface);
            btnCancel.setTypeface(cancelTypeface);
            btnOk.setTypeface(cancelTypeface);
            tvMessage.setTypeface(dialogTypeface);

            // Only the OK button is offered; cancel stays hidden.
            btnCancel.setVisibility(View.GONE);
            btnOk.setVisibility(View.VISIBLE);

            tvMessage.setText(context.getResources().getString(  R.string.subscription_duplicate));

            btnOk.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                    // Because fromAutoRenewal is now true, this 4025 request is sent with
                    // FromAndroidAutoRenewal "T".
                    reloadDurations((PlayStorePricingMain) activeInstance);

                }
            });
            dialog.setContentView(promptsView);

            // The width is 90% of the visible frame, so a 1080 px frame gives (int)(1080 * 0.9) =
            // 972 px, and the height wraps the content.
            dialog.getWindow().setLayout((int) (displayRectangle.width() * 0.9),
                    LayoutParams.WRAP_CONTENT);
            dialog.show();
        } catch (Exception igNored) {

        }
    }

    /**
     * Shown after a successful purchase could not be reported while offline. Its "try again"
     * button calls reportPaymentResult again, which either sends 4028 or comes back here.
     */
    public void showRetryDialog(String message) {
        try {

            Rect displayRectangle = new Rect();
            Window window = this.getWindow();

            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable( 0));
            dialog.setCancelable(false);

            Typeface dialogTypeface = AppPrefs.getRobotoRegularTypeface(this);
            Typeface cancelTypeface = AppPrefs.getRobotoMediumTypeface(this);

            LayoutInflater inflater1 = LayoutInflater.from(this);
            View promptsView = inflater1.inflate(R.layout.dialog_material_designs, null);
            TextView btnCancel = (TextView) promptsView.findViewById(R.id.alert_cancel);
            TextView btnOk = (TextView) promptsView.findViewById(R.id.alert_ok);
            LinearLayout lButtons = (LinearLayout) promptsView.findViewById(R.id.buttons_layout);
            lButtons.setPadding(20, 0, 20, 20);
            TextView tvHeader = (TextView) promptsView.findViewById(R.id.alert_header);
            tvHeader.setTextSize(20.0f);
            TextView tvMessage = (TextView) promptsView.findViewById(R.id.alert_msg);
            tvMessage.setText(message);
            tvHeader.setText(getResources().getString(  R.string.app_name));
            btnCancel.setText(getResources().getString(  R.string.alert_dialog_cancel));
            btnOk.setText(getResources().getString(  R.string.try_again));
            tvHeader.setTypeface(cancelTypeface);
            btnCancel.setTypeface(cancelTypeface);
            btnOk.setTypeface(cancelTypeface);
            tvMessage.setTypeface(dialogTypeface);

            btnCancel.setVisibility(View.GONE);
            btnOk.setVisibility(View.VISIBLE);

            btnOk.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                    // Retries through the static helper, which calls reportPaymentResult on this
                    // activity.
                    retryPaymentReport(PlayStorePricingMain.this);

                }
            });
            dialog.setContentView(promptsView);

            dialog.getWindow().setLayout((int) (displayRectangle.width() * 0.9),
                    LayoutParams.WRAP_CONTENT);
            dialog.show();
        } catch (Exception igNored) {

        }
    }

    /**
     * Builds and sends the durations request. The reply arrives in onStringResponse under code
     * 4025.
     */
    public final void requestDurations(){
        // Old rows are dropped before the request so a reload does not append to them; invalidate
        // asks the list to redraw.
        schedules.clear();
        optionsList.invalidate();
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("AccountID",AppPrefs.getAccountId(this));
            jsonObject.put("BusinessID",businessId);
            jsonObject.put("PaymentMethodID","243926521910290");
            jsonObject.put("FromAndroidAutoRenewal",fromAutoRenewal?"T":"F");
            // A feature request and a plan request are mutually exclusive: with a feature id,
            // PlanID is sent empty, otherwise FeatureID is sent empty with planId.
            if(featureId!=null && featureId.length()>0
                    && !featureId.equalsIgnoreCase("") && !featureId.equalsIgnoreCase("")){
                jsonObject.put("FeatureID",featureId);
                jsonObject.put("PlanID","");
            }
            else{
                jsonObject.put("FeatureID", "");
                jsonObject.put("PlanID",planId);
            }
        }
        catch (JSONException e) {
            // A JSONException is only printed; the request is still sent with whatever fields were
            // added before it.
            e.printStackTrace();
        }
        // Request code 4025 is what onStringResponse uses to send the reply to parseDurations.
        ApiRequest queryTask = new ApiRequest(this, 4025, jsonObject, this, true);
        queryTask.dispatchRequest();
    }

    /**
     * Turns the 4025 reply into list rows. It reads the durations, asks the billing service for
     * their store prices, attaches a price to each row by key, and preselects the first row.
     */
    public final void parseDurations(){
        try{
            // The pay button is made visible before the reply is checked, so it also shows when
            // the reply carries an error.
            payButton.setVisibility(View.VISIBLE);
            JSONObject jsonObject = new JSONObject(durationsResponse);
            // The server marks success with the text "null" in Error; any other text is shown to
            // the user as the message.
            if (jsonObject.getString("Error").equalsIgnoreCase("null")) {
                JSONArray durationsArray = jsonObject.getJSONArray("Durations");
                androidSignature = jsonObject.getString("AndroidSignature");
                if(jsonObject.getString("AutoRenewal").equalsIgnoreCase("T")){
                    autoRenewal = true;
                }
                else{
                    autoRenewal = false;
                }
                // The first pass only collects every Android_Key, so one billing query can price
                // all rows.
                for(int i=0;i<durationsArray.length();i++){
                    JSONObject durationObject = durationsArray.getJSONObject(i);
                    productIds.add(durationObject.getString("Android_Key"));
                }
                Bundle querySkus = new Bundle();
                querySkus.putStringArrayList("ITEM_ID_LIST", productIds);
                // The bound billing service is queried for the keys as "inapp" items, and the
                // reply bundle carries a RESPONSE_CODE and a DETAILS_LIST.
                Bundle skuDetails = billingService.fetchDetails(3, getPackageName(),
                        "inapp", querySkus);
                // Only code 0 leads to reading DETAILS_LIST; with any other code the rows are
                // built without a price.
                int response = skuDetails.getInt("RESPONSE_CODE");
                for(int i=0;i<durationsArray.length();i++){
                    JSONObject durationObject = durationsArray.getJSONObject(i);
                    ScheduleItem scheduleItem = new ScheduleItem();
                    scheduleItem.duration = durationObject.getString("Duration");
                    scheduleItem.billingId = durationObject.getString("BillingID");
                    scheduleItem.androidKey = durationObject.getString("Android_Key");
                    scheduleItem.androidSubKey = durationObject.getString("Android_SUB_Key");
                    if (response == 0) {
                        ArrayList<String> responseList
                                = skuDetails.getStringArrayList("DETAILS_LIST");
                        // Each row scans the whole details list and takes the price whose
                        // productId equals its Android_Key, ignoring case. For example, 3 rows
                        // with 3 details make 9 comparisons.
                        for (String thisResponse : responseList) {
                            JSONObject object = new JSONObject(thisResponse);
                            String sku = object.getString("productId");
                            if(durationObject.getString("Android_Key").equalsIgnoreCase(sku)){
                                String price = object.getString("price");
                                scheduleItem.price = price;
                            }
                        }
                    }
                    // The first row starts selected, and its billing id and product key become the
                    // current choice before any tap.
                    if(i==0){
                        scheduleItem.selected = "T";
                        selectedBillingId = scheduleItem.billingId;
                        selectedProductId = autoRenewal?scheduleItem.androidSubKey:scheduleItem.androidKey;
                    }
                    else{
                        scheduleItem.selected = "F";
                    }
                    schedules.add(scheduleItem);
                }
                // The adapter is set only when at least one row exists; an empty reply leaves the
                // list as it was.
                if(schedules.size()>0){
                    adapter = new ScheduleAdapter();
                    optionsList.setAdapter(adapter);
                    payButton.setVisibility(View.VISIBLE);
                }
            } else {
                DialogHelper.showMessageDialog(this, jsonObject.getString("Error"));
            }
        }catch(JSONException e){
            e.printStackTrace();
        }catch (RemoteException e){
            e.printStackTrace();
        }
    }
    /**
     * Binds schedules to the list rows. A tap on a row's selection area makes that row the only
     * selected one and updates the current billing id and product key.
     */
    public class ScheduleAdapter extends BaseAdapter{
        public View rowView = null;
        public LayoutInflater inflater = null;
        public ScheduleViewHolder holder = null;
        @Override
        public int getCount() {
            return schedules.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the ScheduleItem.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Recycled rows reuse the holder stored in their tag; only new rows are inflated and
            // looked up.
            rowView = convertView;
            if (rowView == null) {
                inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                rowView = inflater.inflate(R.layout.pricing_schedule_list_item, null);
                holder = new ScheduleViewHolder();
                holder.recurrenceText = (TextView) rowView.findViewById(R.id.txt_recurrence);
                holder.priceText = (TextView) rowView.findViewById(R.id.txt_price);
                holder.radioImage = (ImageView) rowView.findViewById(R.id.radio_select);
                holder.selectionLayout = (RelativeLayout) rowView.findViewById(R.id.lay_selection);
                rowView.setTag(holder);
            } else {
                holder = (ScheduleViewHolder) convertView.getTag();
            }
            holder.recurrenceText.setTypeface(bodyTypeface);
            holder.recurrenceText.setText(schedules.get(position).duration);
            holder.priceText.setTypeface(bodyTypeface);
            holder.priceText.setText(schedules.get(position).price);
            // The row's selected flag chooses the radio image, and the tag records "on" or "off"
            // to match it.
            if (schedules.get(position).selected.equalsIgnoreCase("T")) {// selected
                holder.radioImage.setTag("on");
                holder.radioImage.setImageResource(R.mipmap.radio_selected);
            } else {
                holder.radioImage.setTag("off");
                holder.radioImage.setImageResource(R.mipmap.radio_unselect);
            }
            // With a single row there is nothing to choose, so the radio is hidden.
            if (schedules.size() > 1) {
                holder.radioImage.setVisibility(View.VISIBLE);
            } else {
                holder.radioImage.setVisibility(View.GONE);
            }
            holder.selectionLayout
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // All flags are cleared before onScheduleRowSelected sets the tapped
                            // one. Reversing the order would leave no row selected.
                            for (int i = 0; i < schedules.size(); i++) {
                                schedules.get(i).selected = "F";
                            }
                            onScheduleRowSelected(v);
                            // The billing id comes from the position captured when the row was
                            // bound, while the product key is set from the list's own position
                            // lookup.
                            PlayStorePricingMain.this.selectedBillingId = schedules.get(position).billingId;
                        }
                    });
            return rowView;
        }
        public class ScheduleViewHolder{
            public TextView recurrenceText,priceText;
            public ImageView radioImage;
            public RelativeLayout selectionLayout;
        }
    }
    /**
     * Hides the sliding panel by making it transparent with height 0, then finishes after a 500 ms
     * pause. It also flags AppDetailsPage to reload when it resumes.
     */
    public void onBackPressed() {
        AppDetailsPage.reloadOnResume = true;
        binding.rowThree.setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.slidingPanel.setCoveredFadeColor(getResources().getColor(
                R.color.transparent));
        binding.slidingPanel.setPanelHeight(0);
        // The pause runs on a background thread so the UI thread is not blocked. wait must hold
        // the thread object's monitor, hence the synchronized block, and finish is posted back to
        // the UI thread.
        Thread thread = new Thread() {
            public void run() {
                try {
                    synchronized (this) {
                        wait(500);
                        runOnUiThread(new Runnable() {
                            public void run() {
                                binding.slidingPanel.setCoveredFadeColor(getResources().getColor(
                                        R.color.transparent));
                                finish();
                            }
                        });
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };

        thread.start();
    }
    /**
     * The header button and top bar close the screen. The pay area starts a purchase only once a
     * row has been chosen.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_HeaderLeft:
            case R.id.textView_TopBar:
                finish();
                break;
            case R.id.lay_pay:
                if (selectedBillingId != null) {
                    // The button is disabled to stop repeat taps. Failures, activity results and
                    // applyPaymentResult enable it again.
                    payLayout.setEnabled(false);
                    startPurchaseFlow();
                } else {
                    DialogHelper.showMessageDialog(this,
                            getResources().getString( R.string.selct_service));
                }
                break;
        }
    }

    /**
     * Sets the theme and layout, binds the Play billing service, and reads the plan, feature,
     * price and caller extras. initViews then starts the durations request.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.lockPortraitOrientation(this);
        if (AppUtils.checkLollipopOrLater()) {
            setTheme(R.style.dashboard_main_theme_popups);
        } else {
            setTheme(R.style.AppTheme_POPUPS_Pre);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.playstore_pricing_main);

        initLayout();
        // Assigned here so the static callbacks can reach this screen.
        activeInstance = this;

        // The billing service is bound by its action and restricted to the Play Store package.
        // billingService stays null until onServiceConnected runs.
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        bindService(serviceIntent, billingConnection, Context.BIND_AUTO_CREATE);

        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            if(bundle.getString("PlanID")!=null){
                planId = bundle.getString("PlanID");
            }
            if(bundle.getString("ClassName")!=null){
                className = bundle.getString("ClassName");
            }
            if(bundle.getString("Price")!=null){
                price = bundle.getString("Price");
            }
            if(bundle.getString("Currency")!=null){
                currency = bundle.getString("Currency");
            }
            if(bundle.getString("MethodID")!=null){
                methodId = bundle.getString("MethodID");
            }
            if(bundle.getString("FeatureID")!=null){
                featureId = bundle.getString("FeatureID");
            }
            // BusinessID falls back to the stored business id when the extra is absent or there
            // are no extras.
            if(bundle.getString("BusinessID")!=null){
                businessId = bundle.getString("BusinessID");
            }
            else{
                businessId = AppPrefs.getBusinessId(this);
            }
        }
        else{
            businessId = AppPrefs.getBusinessId(this);
        }
        businessId = AppPrefs.getBusinessId(PlayStorePricingMain.this);
        // Runs last, after the extras are read, because it leads to requestDurations, which sends
        // planId, featureId and businessId.
        initViews();
    }

    /**
     * Makes the header's home tab behave like back, with its delayed close, and reads the size
     * code before the sizes are applied.
     */
    public final void initLayout() {

        binding.includedHeader.tabHome.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PlayStorePricingMain.this.onBackPressed();

            }
        });
        if(getIntent().hasExtra("mainsize")){
            mainSize = getIntent().getStringExtra("mainsize");
        }
        applyLayoutSizes();

    }
    /**
     * Sizes the panel and header from screen dimensions. The size code picks a card scale
     * constant, or a thumbnail scale constant before Lollipop, as a percentage of screen height
     * for the panel height.
     */
    public final void applyLayoutSizes(){
        int topPadding = (int) AppUtils
                .percentOf(AppConstants.cardScaleMedium, AppUtils.getScreenHeight(PlayStorePricingMain.this));
        if(mainSize.equalsIgnoreCase("0")){
            topPadding = (int) AppUtils
                    .percentOf(AppConstants.cardScaleLarge, AppUtils
                            .getScreenHeight(PlayStorePricingMain.this));
            if(!AppUtils.checkLollipopOrLater()){
                topPadding = (int) AppUtils
                        .percentOf(AppConstants.thumbnailScaleLarge, AppUtils
                                .getScreenHeight(PlayStorePricingMain.this));
            }
        }
        else if(mainSize.equalsIgnoreCase("1")){
            topPadding = (int) AppUtils
                    .percentOf(AppConstants.cardScaleMedium, AppUtils
                            .getScreenHeight(PlayStorePricingMain.this));
            if(!AppUtils.checkLollipopOrLater()){
                topPadding = (int) AppUtils
                        .percentOf(AppConstants.thumbnailScaleMedium, AppUtils
                                .getScreenHeight(PlayStorePricingMain.this));
            }
        }
        else if(mainSize.equalsIgnoreCase("2")){
            topPadding = (int) AppUtils
                    .percentOf(AppConstants.cardScaleSmall, AppUtils
                            .getScreenHeight(PlayStorePricingMain.this));
            if(!AppUtils.checkLollipopOrLater()){
                topPadding = (int) AppUtils
                        .percentOf(AppConstants.thumbnailScaleSmall, AppUtils
                                .getScreenHeight(PlayStorePricingMain.this));
            }
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)binding.rowFive.getLayoutParams();
        layoutParams.height = topPadding;
        // Only size "0" keeps the application's side margins on rowFive; the other sizes use no
        // margins.
        if(mainSize.equalsIgnoreCase("0")){
            layoutParams.setMargins(BaseApplicationBM.sideMargin,0,BaseApplicationBM.sideMargin,0);
        }
        else{
            binding.rowThree.setBackgroundColor(getResources().getColor(R.color.transparent));
            binding.rowThree.setAlpha(1.0f);
            layoutParams.setMargins(0,0,0,0);
        }
        binding.rowFive.setLayoutParams(layoutParams);
        // The sliding panel's visible height matches rowFive's height, so both use the same
        // computed value.
        binding.slidingPanel.setPanelHeight(topPadding);
        // The home dot is square, sized from screen width, with margins from screen height and
        // width.
        int dotSize = (int) AppUtils
                .percentOf(4.5f, AppUtils
                        .getScreenWidth(PlayStorePricingMain.this));
        int topMargin = (int) AppUtils
                .percentOf(2.61f, AppUtils.getScreenHeight(PlayStorePricingMain.this));
        int leftMargin = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(PlayStorePricingMain.this));
        RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams)binding.includedHeader.navHome.getLayoutParams();
        lParams.height = dotSize;
        lParams.width = dotSize;
        lParams.setMargins(leftMargin,topMargin,leftMargin/2,topMargin);
        binding.includedHeader.navHome.setLayoutParams(lParams);

        if(AppUtils.isTabletLayout(this)){
            binding.includedHeader.labelHome.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    23.0f);
        }
        // These lines run last, so rowThree ends black at 0.4 alpha for every size code, including
        // after the transparent set in the non-"0" branch.
        binding.rowThree.setBackgroundColor(getResources().getColor(R.color.black));
        binding.rowThree.setAlpha(0.4f);


    }

    /**
     * Every activity result re-enables pay first. Results are then offered to the billing helper,
     * and only unhandled ones reach the default handling.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        payLayout.setEnabled(true);
        if (paymentHelper == null) return;
        // Pass on the activity result to the helper for handling
        if (!paymentHelper.handleActivityResult(requestCode, resultCode, data)) {
            // not handled by the billing helper, so pass it to the default handling
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Finds the list and pay views and loads fonts; loading the fonts also starts the durations
     * request.
     */
    public final void initViews(){
        helper = new AppUtils();
        app = (BaseApplicationBM) getApplication();
        binding.includedHeader.labelHome.setText(getResources().getString(R.string.topbar_select_service_options));
        optionsList = (ListView) findViewById(R.id.listView_pay_options);
        payButton = (RelativeLayout) findViewById(R.id.pay_btn);
        payLayout = (RelativeLayout) findViewById(R.id.lay_pay);
        loadTypefaces();
        payLayout.setOnClickListener(this);
    }

    /**
     * Loads the fonts the adapter and dialogs use, then calls refreshDurations, so the request
     * starts only after bodyTypeface is set.
     */
    public final void loadTypefaces(){
        titleTypeface = AppPrefs.getRobotoBoldTypeface(this);
        bodyTypeface = AppPrefs.getRobotoRegularTypeface(this);
        boldTypeface = AppPrefs.getRobotoLightTypeface(this);
        headerTypeface = AppPrefs.getRobotoMediumTypeface(this);
        refreshDurations();
    }
    /**
     * The progress dialog is hidden for every reply. A failed reply (ApiRequest's error flag) does
     * nothing more, and a null response on success is ignored.
     */
    @Override
    public void onStringResponse(int requestCode, String response,
                                 Boolean failed) throws Exception {
        ProgressHelper.hideProgress();
        if (failed) {
            return;
        }
        // Each request code maps to its handler, and the raw body is stored in its field before
        // parsing.
        switch (requestCode) {
            case 4025:

                if (response != null) {
                    durationsResponse = response;
                    parseDurations();
                }
                break;
            case 4028:
                if (response != null) {
                    paymentResponse = response;
                    handlePaymentResponse();
                }
                break;
            case 4026:
                if (response != null) {
                    purchaseResponse = response;
                    handlePurchaseResponse();
                }
                break;
        }
    }
    /**
     * Handles the reply to the purchase request. On success it keeps the transaction data and
     * starts the store purchase: through refreshInventory if the billing helper exists, otherwise
     * by creating and activating the helper.
     */
    public final void handlePurchaseResponse() {
        try {
            JSONObject o = new JSONObject(purchaseResponse);
            if (o.getString("Error").equalsIgnoreCase("null")) {
                smsKeyword = o.getString("SMSKeyword");
                transactionId = o.getString("TransactionID");
                if (paymentHelper != null) {
                    refreshInventory(this, selectedProductId, autoRenewal);
                } else {
                    // The helper is created once with the signature from the durations reply and
                    // the auto renewal flag, then kept in paymentHelper so later purchases take
                    // the refreshInventory path.
                    setupBilling(true, false, androidSignature, autoRenewal);
                    paymentHelper = getHelper();
                    paymentHelper.setActive(true);
                }
            } else {
                // On a server error, pay is enabled again so the user can retry.
                payLayout.setEnabled(true);
                DialogHelper.showMessageDialog(
                        PlayStorePricingMain.this,
                        o.getString("Error"));

            }
        } catch (JSONException e) {
            payLayout.setEnabled(true);
            e.printStackTrace();
        }
    }
    /**
     * Handles the server's answer to a reported payment. Only Error "null" with RetString "1"
     * counts as success, which logs an analytics event for store installs and shows the success
     * dialog; other RetString values show nothing.
     */
    public final void handlePaymentResponse(){
        try{
            JSONObject jsonObject = new JSONObject(paymentResponse);
            if (jsonObject.getString("Error").equalsIgnoreCase("null")) {
                if(jsonObject.getString("RetString").equalsIgnoreCase("1")){
                    Bundle events = new Bundle();
                    if(AppUtils.isInstalledFromStore(this)){
                        // The analytics instance is created lazily if the application does not
                        // hold one yet, and then the same event is logged.
                        if(BaseApplicationBM.getInstance().firebaseAnalytics!=null){
                            BaseApplicationBM.getInstance().firebaseAnalytics.logEvent(
                                    getResources().getString(R.string.firebase_payment_done), events);
                        }
                        else{
                            BaseApplicationBM.getInstance().firebaseAnalytics = FirebaseAnalytics
                                    .getInstance(BaseApplicationBM.getInstance());
                            BaseApplicationBM.getInstance().firebaseAnalytics.logEvent(
                                    getResources().getString(R.string.firebase_payment_done), events);
                        }
                    }
                    showSuccessDialog(this, getResources().getString(R.string.pay_success));
                }
            } else {
                DialogHelper.showMessageDialog(
                        this,
                        jsonObject.getString("Error"));
            }
        }catch(JSONException e){
            e.printStackTrace();
        }
    }
    /**
     * Sends the outcome when online; offline, it saves it through handlePaymentFailure.
     */
    public final void reportPaymentResult(){
        if(AppUtils.isInternetAvailable(this)){
            submitPaymentResult();
        }
        else{
            handlePaymentFailure();
        }
    }

    /**
     * Reports the purchase outcome as request 4028, with transaction id, success flag, error text
     * and token. MyChoice follows the same feature-id test as the other requests.
     */
    public final void submitPaymentResult(){
        JSONObject object = new JSONObject();
        try{
            object.put("AccountID",AppPrefs.getAccountId(this));
            object.put("BusinessID",businessId);
            object.put("TransactionID",transactionId);
            // On success the error fields are sent empty. Both auto renewal branches send the same
            // token.
            if(paymentSucceeded){
                object.put("Success","T");
                object.put("ErrorCode","");
                object.put("ErrorDescription","");
                if(autoRenewal){
                    object.put("PaymentToken",paymentToken);
                }
                else{
                    object.put("PaymentToken",paymentToken);
                }
            }
            else{
                object.put("Success","F");
                object.put("ErrorCode","");
                object.put("ErrorDescription",errorDescription);
                object.put("PaymentToken",paymentToken);
            }
            // DataSignature is sent empty in every case.
            object.put("DataSignature","");
            if(featureId!=null && featureId.length()>0
                    && !featureId.equalsIgnoreCase("") && !featureId.equalsIgnoreCase("")){
                object.put("MyChoice","T");
            }
            else{
                object.put("MyChoice","F");
            }
        }catch(JSONException e){
            e.printStackTrace();
        }
        ApiRequest queryTask=new ApiRequest(this,
                4028,object,this,true);
        queryTask.dispatchRequest();
    }

    /**
     * Durations reload entry point, used by loadTypefaces and the duplicate dialog.
     */
    public final void refreshDurations(){
        requestDurations();
    }

    /**
     * Checks the connection before the purchase request and restores the pay button if there is
     * none.
     */
    public final void startPurchaseFlow(){
        if(AppUtils.isInternetAvailable(this)){
            startPurchase();
        }
        else{
            payLayout.setEnabled(true);
            showInternetError();
        }
    }

    public final void showInternetError(){
        DialogHelper.showMessageDialog(
                this,
                getResources().getString(R.string.internet_error));
    }

    /**
     * Sends the purchase request 4026 for the selected billing id. A successful reply continues in
     * handlePurchaseResponse. The connection is checked again here.
     */
    public final void startPurchase(){
        if(AppUtils.isInternetAvailable(this)){
            JSONObject object = new JSONObject();
            try{
                object.put("AccountID",AppPrefs.getAccountId(this));
                object.put("BusinessID",businessId);
                object.put("BillingID",selectedBillingId);
                object.put("PartnerID","");
                object.put("OperatorID","");
                object.put("Price",price);
                object.put("Currency",currency);
                if(featureId!=null && featureId.length()>0
                        && !featureId.equalsIgnoreCase("") && !featureId.equalsIgnoreCase("")){
                    object.put("MyChoice","T");
                }
                else{
                    object.put("MyChoice","F");
                }
                if(autoRenewal){
                    object.put("AutoRenewal","T");
                }
                else{
                    object.put("AutoRenewal","F");
                }
            }catch(JSONException e){
                e.printStackTrace();
            }
            ApiRequest queryTask=new ApiRequest(this,
                    4026,object,this,true);
            queryTask.dispatchRequest();
        }
        else{
            payLayout.setEnabled(true);
            showInternetError();
        }
    }

    /**
     * Saves the outcome to AppPrefs when it cannot be sent. A success is stored with its
     * transaction, token and choice and marked as not yet sent; a failure is marked as sent and
     * its ids are cleared.
     */
    public final void handlePaymentFailure(){
        if(paymentSucceeded){
            AppPrefs.setPaySent(this, false);
            AppPrefs.setPayTransactionId(this, transactionId);
            AppPrefs.setPayTokenId(this, paymentToken);
            AppPrefs.setPaySuccess(this, true);
            if(featureId!=null && featureId.length()>0 && !featureId.equalsIgnoreCase("")
                    && !featureId.equalsIgnoreCase("")){
                AppPrefs.setPayChoice(this, true);
            }
            else{
                AppPrefs.setPayChoice(this, false);
            }
        }
        else{
            AppPrefs.setPaySent(this, true);
            AppPrefs.setPayTransactionId(this, "");
            AppPrefs.setPayTokenId(this, "");
            AppPrefs.setPaySuccess(this, false);
            AppPrefs.setPayChoice(this, false);
        }
        // Only a successful purchase offers a retry. A failed one just shows the connection error.
        if(paymentSucceeded){
            showRetryDialog(getResources().getString(R.string.internet_error));
        }
        else{
            DialogHelper.showMessageDialog(this,
                    getResources().getString(R.string.internet_error));
        }
    }
    /**
     * Marks the row holding the tapped view as selected, sets the product key from that row's sub
     * or in-app key, and redraws the list. The caller must clear the other rows first.
     */
    public final void onScheduleRowSelected(View v) {
        // The tapped view is the row's selection layout, so the list resolves it to the position
        // of the row that contains it.
        int position = optionsList.getPositionForView(v);
        schedules.get(position).selected="T";
        selectedProductId = autoRenewal?schedules.get(position).androidSubKey:schedules.get(position).androidKey;
        adapter.notifyDataSetChanged();
    }
    /**
     * Wraps the base context through the application before the activity uses it.
     */
    public void attachBaseContext(Context base) {
        super.attachBaseContext(BaseApplicationBM.wrapContext(base));
    }
    /**
     * Shows the payment success message. Its only button closes the pricing options screen if one
     * is open, refreshes the caller named by className, and finishes this screen. Any exception
     * while building the dialog is swallowed.
     */
    public final void showSuccessDialog(Context context,String message){
        try{
            Rect displayRectangle = new Rect();
            Window window = ((Activity) context).getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable( 0));
            dialog.setCancelable(false);
            Typeface dialogTypeface = AppPrefs.getRobotoRegularTypeface(context);
            Typeface cancelTypeface = AppPrefs.getRobotoMediumTypeface(context);
            LayoutInflater inflater1 = LayoutInflater.from(context);
            View promptsView = inflater1.inflate(R.layout.dialog_material_designs, null);
            TextView btnCancel = (TextView) promptsView.findViewById(R.id.alert_cancel);
            TextView btnOk = (TextView) promptsView.findViewById(R.id.alert_ok);
            LinearLayout lButtons = (LinearLayout) promptsView.findViewById(R.id.buttons_layout);
            lButtons.setPadding(20, 0, 20, 20);
            TextView tvHeader = (TextView) promptsView.findViewById(R.id.alert_header);
            tvHeader.setTextSize(20.0f);
            TextView tvMessage = (TextView) promptsView.findViewById(R.id.alert_msg);
            tvMessage.setText(message);
            tvHeader.setText(context.getResources().getString(  R.string.app_name));
            btnCancel.setText(context.getResources().getString(  R.string.alert_dialog_cancel));
            btnOk.setText(context.getResources().getString(  R.string.okay));
            tvHeader.setTypeface(cancelTypeface);
            btnCancel.setTypeface(cancelTypeface);
            btnOk.setTypeface(cancelTypeface);
            tvMessage.setTypeface(dialogTypeface);
            btnCancel.setVisibility(View.GONE);
            btnOk.setVisibility(View.VISIBLE);
            btnOk.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                    // An open pricing options screen is closed along with this one.
                    if(PricingOptionsMain.getCurrentActivity()!=null){
                        PricingOptionsMain.getCurrentActivity().finish();
                    }
                    // "PricingPlans" callers get the home subscriptions and the optional center
                    // screen's pager refreshed.
                    if(className!=null && className.length()>0 && className.equalsIgnoreCase("PricingPlans")){
                        if(Home.instance!=null){
                            // refresh the subscription page shown on the home screen
                            Home.instance
                                    .refreshSubscriptions(((PricingFragment) null)
                                            .getCurrentActivity());
                        }
                        if(OptionalScreenForCenterReplacing.instance != null){
                            OptionalScreenForCenterReplacing.instance
                                    .resetPager(OptionalScreenForCenterReplacing.instance);
                        }
                    }
                    // "Tags" callers get the open tags screen reset.
                    if(className!=null && className.length()>0 && className.equalsIgnoreCase("Tags")){
                        if(TagsScreen.getCurrentActivity()!=null){
                            TagsScreen.resetStateFor(TagsScreen
                                    .getCurrentActivity());
                        }
                    }
                    finish();
                }
            });
            dialog.setContentView(promptsView);
            dialog.getWindow().setLayout((int) (displayRectangle.width() * 0.9),
                    LayoutParams.WRAP_CONTENT);
            dialog.show();
        }catch(Exception e){

        }
    }

    /**
     * Static bridges that let nested and static code act on a given instance. Each only forwards
     * to the matching field or method.
     */
    public static void retryPaymentReport(PlayStorePricingMain target) {
        target.reportPaymentResult();
    }

    /**
     * Sets the billing id on the target and returns the same value.
     */
    public static String setSelectedBillingId(PlayStorePricingMain target,
                                              String value) {
        target.selectedBillingId = value;
        return value;
    }

    /**
     * Used by the duplicate dialog to request durations again for the active screen.
     */
    public static void reloadDurations(PlayStorePricingMain target) {
        target.refreshDurations();
    }

    public static void selectSchedule(PlayStorePricingMain target,
                                      View value) {
        target.onScheduleRowSelected(value);
    }

    public static Typeface getTypeface(PlayStorePricingMain target) {
        return target.bodyTypeface;
    }

    /**
     * Returns the live list of rows, not a copy.
     */
    public static ArrayList getSchedules(PlayStorePricingMain target) {
        return target.schedules;
    }

    public static SlidingPanelBinding5 getBinding(PlayStorePricingMain target) {
        return target.binding;
    }

    public static String getClassName(PlayStorePricingMain target) {
        return target.className;
    }
}
