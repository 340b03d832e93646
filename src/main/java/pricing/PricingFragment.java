/*
 * Shows subscription plans as swipeable pages, each with store prices and a tappable feature list,
 * and sends purchases, vouchers and SMS unregistration to other screens. onCreateView calls
 * setupViews, and its setupFontsAndBilling binds the billing service. When that service connects,
 * its callback calls loadPlans, which posts request 4020, and onStringResponse passes the reply
 * body to parsePlansResponse. The parser needs the bound billingService for store prices. It fills
 * plans and featuresByPlan, reverses both into one shared order and calls setupPager, which
 * attaches PlanPagerAdapter, the dot row and the page listener. The inner adapters and listeners
 * read fragment state through the static accessors near the end, and replies to requests 4021 and
 * 4022 go to the unregister and redeem handlers.
 */
package pricing;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.home.Home;
import co.valrinia.marketing.home.OptionalScreenForCenterReplacing;
import co.valrinia.marketing.subscriptions.PricingOptionsMain;
import co.valrinia.marketing.utils.CommonScreen;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.CacheStrategy;
import app.util.DialogHelper;
import app.util.ProgressHelper;
import app.databinding.PagerBinding2;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.ui.setup.contact.ContactItem;
import app.ui.setup.contact.PlanItem;
import d.a.a.k0.pager.DepthPageTransformer;
import billing.BillingService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * PricingFragment handles the subscription plans.
 * Data fetched from network & displayed in the {@link ViewPager}.
 *
 */

public class PricingFragment extends Fragment implements View.OnClickListener, StringCallback {

    public AppUtils utils;
    public ViewPager pager;
    public PlanPagerAdapter pagerAdapter;
    public BaseApplicationBM app;
    public Typeface typefaceBold = null, typefaceMedium = null, typefaceRegular = null, typefaceLight = null;
    /**
     * Builds the parameter set sent with the plans request in requestPlans.
     */
    public JsonParams planHelper = new JsonParams();
    /**
     * Raw body of the last successful reply to request 4020. parsePlansResponse reads it from this
     * field rather than from an argument, so onStringResponse stores it before calling the parser.
     */
    public String subscriptionResponse = null;
    /**
     * Raw body of a reply to request 4021, read by handleUnregisterResponse.
     */
    public String voucherResponse = null;
    public RelativeLayout planLayout = null;
    public LinearLayout pageIndicator;
    public TextView headerText = null;
    public TextView planNameText = null;
    public TextView upgradeHintText = null;
    public TextView voucherText = null;
    /**
     * Plans in display order. After parsing, this is the reverse of the server's order, and page
     * positions, dot tags and featuresByPlan keys all index into it.
     */
    public ArrayList<PlanItem> plans = new ArrayList<PlanItem>();
    public ArrayList<?> extraList = new ArrayList<>();
    public ArrayList<String> keywords = new ArrayList<String>();
    public ArrayList<String> codes = new ArrayList<String>();

    public ArrayList<String> labels = new ArrayList<String>();
    public ArrayList<String> tags = new ArrayList<String>();
    /**
     * Feature lists keyed by page position as a decimal string ("0", "1", ...). Once both
     * collections are reversed in parsePlansResponse, key "2" belongs to plans.get(2).
     */
    public Map<String, ArrayList<ContactItem>> featuresByPlan = new HashMap<String, ArrayList<ContactItem>>();
    /**
     * Set as soon as bindService is called and cleared in onDestroyView, so unbindService runs at
     * most once for each bind.
     */
    public boolean serviceBound = false;
    /**
     * The user's plan ID from the server. Both the page logic and instantiateItem treat an empty
     * value or the text "null" as having no plan.
     */
    public String currentPlanId = "";
    public String currentPlanName = "";
    public String currentPlanExpiry = "";
    /**
     * Page index of the current plan within plans, or -1. setupPager writes it only when an ID
     * matches and never sets it back to -1, so after a reload with no match it keeps its earlier
     * value.
     */
    public int currentPlanIndex = -1;
    public int iconSize = 20;
    public boolean showUnregistered = false;
    public String smsShortCode = "";
    public String unRegKeyword = "";
    public boolean autoRenewal = false;
    /**
     * Static, so every instance of this fragment shares it. The shown code only ever clears it, in
     * onDestroyView, and showMessageDialog passes it on to Home.
     */
    public static Activity currentActivity;
    public String voucherOwner = "";
    public String headerPlanId = "";
    /**
     * Static value read by the OK handler in showMessageDialog.
     */
    public static String lastTag = null;
    /**
     * Raw body of a reply to request 4022, read by handleRedeemResponse.
     */
    public String redeemResponse = null;
    /**
     * SMS unregister dialog created by showSmsDialog. handleVoucher dismisses it when it exists.
     */
    public Dialog dialog;
    public String userId = "";
    /**
     * Store product IDs queried for prices. parsePlansResponse appends both keys of each plan that
     * has a monthly key, and neither requestPlans nor onCreateView empties this list.
     */
    public ArrayList<String> itemIds = new ArrayList<String>();
    public PagerBinding2 binding;
    public View rootView;


    /**
     * Remote billing interface, set when the service connects and set to null on disconnect.
     * parsePlansResponse calls it directly, so a null here ends that parse in its
     * NullPointerException handler.
     */
    public BillingService billingService = null;

    /**
     * Connection between activities and service for communication.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // After the system drops the service, later price fetches fail into the parser's
            // NullPointerException catch instead of calling a dead binder.
            billingService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name,
                                       IBinder service) {
            billingService = BillingService.BillingServiceStub.asInterface(service);

            // Plans are requested only once the billing interface exists, because parsing the
            // reply queries it for store prices. Each reconnect triggers a fresh request.
            loadPlans();
        }
    };

    public String voucherCode = "";
    public boolean voucherApplied = false;
    public Uri pendingUri = null;
    public boolean unusedFlag = false;
    public boolean isTablet = false;
    /**
     * Default pixel sizes; setupViews replaces these three and headerHeight with values derived
     * from the screen size before any page is built.
     */
    public int imageSize = 23;
    public int dotSize = 20;
    public int headerHeight = 68;

    /**
     * Loads available plans.
     */
    public final void loadPlans() {

        // Both the service callback and resetPager reload through here, and the actual request is
        // built in requestPlans.
        requestPlans();
    }

    /**
     * Parse response from the server for available plans.
     * Update data structures for populating view pager.
     * Force creation of pager items.
     */

    public final void parsePlansResponse() {
        // Reads the top-level flags first and, only when Error reads as "null", the plan array. A
        // missing Error or AutoRenewal field makes getString throw JSONException, which abandons
        // the whole parse and leaves the pager as it was.
        try {
            JSONObject responseObj = null;

            responseObj = new JSONObject(subscriptionResponse);

            responseObj.getString("Error").trim();

            // Only "T", in any case, turns auto-renewal on; any other value turns it off. The flag
            // decides which lower pages get a disabled button.
            if (responseObj.getString("AutoRenewal").equalsIgnoreCase("T")) {
                autoRenewal = true;
            } else {
                autoRenewal = false;
            }

            // ShowUnReg is optional, and an absent field keeps the previous value.
            if (responseObj.has("ShowUnReg")) {
                if (responseObj.getString("ShowUnReg").equalsIgnoreCase("T")) {
                    showUnregistered = true;
                } else {
                    showUnregistered = false;
                }
            }

            // Header text has its own try, so a failure here does not stop the plan parsing below.
            try {

                if (responseObj.has("HeaderDisplayString")) {
                    binding.secondLabel.setText(responseObj.optString("HeaderDisplayString"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (responseObj.has("HeaderDisplayPlanID")) {
                    headerPlanId = responseObj
                            .optString("HeaderDisplayPlanID");
                }
                // The header icon is chosen by a case-insensitive match against three fixed plan
                // ID strings. Any other ID shows the error icon, including the empty default when
                // HeaderDisplayPlanID is absent, and so does any exception in this block.
                if (headerPlanId.equalsIgnoreCase("64648836464343")) {
                    binding.iconImage.setImageResource(R.mipmap.ic_expire_savy);
                } else if (headerPlanId.equalsIgnoreCase("18587163983468")) {
                    binding.iconImage.setImageResource(R.mipmap.ic_expire_elite);
                } else if (headerPlanId
                        .equalsIgnoreCase("168020534566440")) {
                    binding.iconImage.setImageResource(R.mipmap.ic_expire_guru);
                } else {
                    binding.iconImage.setImageResource(R.mipmap.ic_webview_error);
                }
            } catch (Exception e) {
                binding.iconImage
                        .setImageResource(R.mipmap.ic_webview_error);
                e.printStackTrace();
            }

            // Keyword and short code are replaced only when their field exists: an empty value
            // clears an earlier one, an absent field keeps it. showSmsDialog uses both to build
            // the unregister SMS.
            if (responseObj.has("UnRegKeyword")) {
                if (responseObj.getString("UnRegKeyword").length() > 0) {
                    unRegKeyword = responseObj.getString("UnRegKeyword");
                } else {
                    unRegKeyword = "";
                }
            }
            if (responseObj.has("SMSShortCode")) {
                if (responseObj.getString("SMSShortCode").length() > 0) {
                    smsShortCode = responseObj.getString("SMSShortCode");
                } else {
                    smsShortCode = "";
                }
            }

            // org.json gives the text "null" for a JSON null, so a null Error, or the literal word
            // in any case, means success. Any other text is shown to the user in the else branch.
            if (responseObj.getString("Error").equalsIgnoreCase("null")) {

                // getJSONArray throws when BoomerPlans is missing, which ends the parse in the
                // JSONException catch.
                JSONArray pArr = responseObj.getJSONArray("BoomerPlans");
                currentPlanId = responseObj.optString("CurrentPlanID");
                if (responseObj.has("CurrnetPlan")) {
                    currentPlanName = responseObj.optString("CurrnetPlan");
                }
                currentPlanExpiry = responseObj
                        .optString("CurrentPlanExpiry");
                // With an empty array nothing is queried or added, and setupPager then builds a
                // pager with no pages.
                if (pArr.length() > 0) {

                    // First pass collects product IDs. Whenever the monthly key is non-empty both
                    // keys are added, so a plan with no yearly key adds an empty string. Plans
                    // without a monthly key add nothing.
                    for (int ii = 0; ii < pArr.length(); ii++) {
                        JSONObject obj = pArr.optJSONObject(ii);

                        // new google play implementation
                        if (!obj.optString("ANDROID_MO_KEY")
                                .equalsIgnoreCase("")) {
                            itemIds.add(obj.optString("ANDROID_MO_KEY"));
                            itemIds.add(obj.optString("ANDROID_YR_KEY"));
                        }
                    }

                    Bundle querySkus = new Bundle();
                    querySkus.putStringArrayList("ITEM_ID_LIST", itemIds);

                    // Asks the billing service for details of every collected ID in one call. This
                    // is synchronous on the calling thread, and a RemoteException lands in the
                    // catch at the end.
                    Bundle skuDetails = billingService.fetchDetails(3, getActivity().getPackageName(), "inapp", querySkus);

                    // Code 0 means the store returned DETAILS_LIST. With any other code no
                    // PlanItem gets store prices or a currency, and the pages show price text
                    // without amounts.
                    int response = skuDetails.getInt("RESPONSE_CODE");

                    // Second pass, in server order: one PlanItem and one feature list per entry,
                    // with jj as the feature key.
                    for (int jj = 0; jj < pArr.length(); jj++) {
                        JSONObject obj = pArr.optJSONObject(jj);


                        PlanItem planItem = new PlanItem();
                        planItem.planName = obj.optString("Plan");
                        planItem.planId = obj.optString("PlanID");
                        planItem.price = obj.optString("Price");

                        planItem.monthKey = obj.optString("ANDROID_MO_KEY");
                        planItem.yearKey = obj.optString("ANDROID_YR_KEY");

                        if (response == 0) {
                            // managing products info from play store based on responsecode
                            ArrayList<String> responseList = skuDetails.getStringArrayList("DETAILS_LIST");

                            // Each store entry is checked against both keys of this plan, so the
                            // monthly and yearly prices can come from different entries. When both
                            // match, the currency is taken from whichever matching entry comes
                            // later in DETAILS_LIST.
                            for (String thisResponse : responseList) {
                                JSONObject skuResponse = new JSONObject(thisResponse);
                                String sku = skuResponse.optString("productId");
                                String price = skuResponse.optString("price");

                                if (obj.optString("ANDROID_MO_KEY").equalsIgnoreCase(skuResponse.optString("productId"))) {

                                    planItem.currency = skuResponse.optString("price_currency_code");
                                    planItem.monthPrice = skuResponse.optString("price");
                                    // Micros are converted to units: "4990000" parses to
                                    // 4990000.0, and dividing by 1000000 gives 4.99, stored as
                                    // "4.99". An empty or non-numeric micros string throws
                                    // NumberFormatException, which none of this method's catches
                                    // handle, so it propagates out through onStringResponse.
                                    planItem.monthPriceValue = String.valueOf(Double.parseDouble(skuResponse.optString("price_amount_micros")) / 1000000);
                                }


                                if (obj.optString("ANDROID_YR_KEY").equalsIgnoreCase(skuResponse.optString("productId"))) {

                                    planItem.currency = skuResponse.optString("price_currency_code");
                                    planItem.yearPrice = skuResponse.optString("price");
                                    planItem.yearPriceValue = String.valueOf(Double.parseDouble(skuResponse.optString("price_amount_micros")) / 1000000);
                                }
                            }
                        }

                        // Features is required for each plan. Feature goes into name, Limit into
                        // phone, FeatureID into email and Feature_Desc into address;
                        // FeatureAdapter shows name and phone, and updateFeatureDescription shows
                        // address.
                        JSONArray fArr = obj.getJSONArray("Features");
                        ArrayList<ContactItem> fList = new ArrayList<ContactItem>();
                        for (int fi = 0; fi < fArr.length(); fi++) {
                            JSONObject fObj = fArr.getJSONObject(fi);
                            ContactItem fItem = new ContactItem();
                            fItem.name = fObj.optString("Feature");
                            fItem.phone = fObj.optString("Limit");
                            fItem.email = fObj.optString("FeatureID");
                            fItem.address = fObj.optString("Feature_Desc");
                            fList.add(fItem);
                        }
                        featuresByPlan.put(String.valueOf(jj), fList);
                        plans.add(planItem);
                    }
                }

                // Re-keys the features to match Collections.reverse below. With three plans, old
                // key "2" becomes "0", "1" stays "1" and old "0" becomes "2". This needs the keys
                // to run from 0 to size-1 without gaps, which the loop above produces.
                HashMap<String, ArrayList<ContactItem>> sorted = new HashMap<>();
                int iii = 0;
                for (int ii = (featuresByPlan.size() - 1); ii >= 0; ii--) {
                    sorted.put(String.valueOf(iii), featuresByPlan
                            .get(String.valueOf(ii)));
                    iii++;
                }
                featuresByPlan.clear();
                featuresByPlan.putAll(sorted);
                // After reversing, the last plan in the server's array becomes page 0, and its
                // features sit under key "0".
                Collections.reverse(plans);
                setupPager();
            } else {
                DialogHelper.showMessageDialog(getActivity(), responseObj.getString("Error"));
            }
        } catch (NullPointerException e) {
            // Null, remote and JSON failures are printed and swallowed. The user sees no message,
            // and the pager keeps whatever it showed before.
            e.printStackTrace();
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Send request to server for available plans
     */
    public final void requestPlans() {
        // Both collections are emptied before posting, so a reload replaces plans rather than
        // appending to them. The reply arrives in onStringResponse with id 4020. The flags and the
        // two "null" strings are passed to buildParamsWithPair as they stand.
        plans.clear();
        featuresByPlan.clear();

        new ApiRequest(getActivity(), 4020, planHelper.buildParamsWithPair(true, true, false,
                getActivity(), "null", "null"), this, true).dispatchRequest();
    }

    /**
     * Response handler for unregister.
     * Open message dialog with instructions for unregistration
     */
    public final void handleUnregisterResponse() {

        // Uses the same success test as the plans parser. Error reading "null" opens the SMS
        // unregister dialog, and any other text is shown as a message. Malformed JSON or a missing
        // Error field is printed and ignored.
        try {
            JSONObject responseObj = null;

            responseObj = new JSONObject(voucherResponse);
            if (responseObj.getString("Error").equalsIgnoreCase("null")) {


                showUnregisterDialog();

            } else {

                DialogHelper.showMessageDialog(getActivity(), responseObj.getString("Error"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Response handler for redeem voucher.
     * Open message dialog for redeem voucher response.
     */
    public final void handleRedeemResponse() {

        // Success needs Error reading "null" and RetString equal to "1". A success reply with any
        // other RetString shows nothing, and a missing RetString throws into the JSONException
        // catch.
        try {
            JSONObject responseObj = null;

            responseObj = new JSONObject(redeemResponse);
            if (responseObj.getString("Error").equalsIgnoreCase("null")) {
                if (responseObj.getString("RetString").equalsIgnoreCase("1")) {
                    // When the voucher owner matches the stored referral code, the code is marked
                    // as applied once and cleared. The error branch below does the same, so the
                    // stored code is cleared whether or not the server accepted it.
                    if (voucherOwner.equalsIgnoreCase(AppPrefs.getReferCode(getActivity()))) {
                        AppPrefs.setReferCodeAppliesOnce(getActivity(), "T");
                        AppPrefs.setReferCode(getActivity(), "");
                    }

                    // Uses this class's static dialog rather than DialogHelper, because its OK
                    // button also refreshes Home's subscriptions and resets the centre screen
                    // pager.
                    showMessageDialog(
                            getActivity(),
                            getResources()
                                    .getString(
                                            R.string.voucher_success));
                }
            } else {

                if (voucherOwner.equalsIgnoreCase(AppPrefs.getReferCode(getActivity()))) {
                    AppPrefs.setReferCodeAppliesOnce(getActivity(), "T");
                    AppPrefs.setReferCode(getActivity(), "");
                }
                DialogHelper.showMessageDialog(getActivity(), responseObj.getString("Error"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run after onCreateView has set binding and rootView. It finds the views and sizes,
     * creates the adapter, and ends with setupFontsAndBilling, which starts the billing bind that
     * later loads the plans.
     */
    public final void setupViews() {
        binding.sixthLabel.setText(getResources().getString(R.string.voucher_code_question) + "?");
        binding.fifthLabel.setText(getResources().getString(R.string.voucher_code_question) + "?");
        utils = new AppUtils();
        //getting the BaseApplicationBM for using different resources
        app = (BaseApplicationBM) getActivity().getApplication();


        if (AppUtils.isTabletLayout(getActivity())) {
            isTablet = true;
        }

        // Sizes are taken from the screen height, or the width for iconSize, through
        // AppUtils.percentOf and truncated to int. instantiateItem and FeatureAdapter read them
        // when they build pages and rows.
        imageSize = (int) AppUtils.percentOf(3, AppUtils.getScreenHeight(getActivity()));
        headerHeight = (int) AppUtils.percentOf(AppUtils.isTabletLayout(getActivity())
                ? 9 : 11.5f, AppUtils.getScreenHeight(getActivity()));
        AppUtils.isTabletLayout(getActivity());
        dotSize = (int) AppUtils.percentOf(2.5f, AppUtils.getScreenHeight(getActivity()));

        iconSize = (int) AppUtils.percentOf(4, AppUtils.getScreenWidth(getActivity()));//width

        headerText = (TextView) rootView.findViewById(R.id.header);
        pager = (ViewPager) rootView.findViewById(R.id.pager_plans_info);


        //set the visible portion of left & right pages of the ViewPager
        int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 66, getResources().getDisplayMetrics());
        // applyDimension scales 66 dp by screen density, for example 66 × 3.0 = 198 px on a
        // density-3 display. Passing it negated makes neighbouring pages overlap the current one
        // by that many pixels.
        pager.setPageMargin(-pageMargin);

        planNameText = (TextView) rootView.findViewById(R.id.planName);
        upgradeHintText = (TextView) rootView.findViewById(R.id.txt_hint_upgrade);
        voucherText = (TextView) rootView.findViewById(R.id.txt_voucher);

        // Created here but attached only in setupPager, after plans has been filled.
        pagerAdapter = new PlanPagerAdapter(getActivity());

        pageIndicator = (LinearLayout) rootView.findViewById(R.id.pageIndicator);

        // Passing true to setPageTransformer draws pages in reverse order, which a depth-style
        // transformer needs for the incoming page to sit on top.
        pager.setPageTransformer(true, new DepthPageTransformer());

        setupFontsAndBilling();

        voucherText.setOnClickListener(this);
        // The bottom button buys the plan on the page currently shown. The size check means taps
        // before plans load do nothing. Price is the yearly amount in units, such as "4.99", as
        // computed in parsePlansResponse.
        binding.firstLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (getPlans(PricingFragment.this) != null && getPlans(PricingFragment.this).size() > 0) {

                    Intent intent = new Intent(getActivity(), PricingOptionsMain.class);

                    intent.putExtra("PlanID", getPlans(PricingFragment.this).get(getBinding(PricingFragment.this).pager.getCurrentItem()).planId);
                    intent.putExtra("Price", getPlans(PricingFragment.this).get(getBinding(PricingFragment.this).pager.getCurrentItem()).yearPriceValue);
                    intent.putExtra("Currency", getPlans(PricingFragment.this).get(getBinding(PricingFragment.this).pager.getCurrentItem()).currency);
                    intent.putExtra("CLASSNAME", "PricingPlans");

                    intent.putExtra("BusinessID", getUserId(PricingFragment.this));
                    intent.putExtra("mainsize", "0");

                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                }
            }
        });
    }

    /**
     * Setup fonts used by different views, and
     * initiate billing service.
     */
    public final void setupFontsAndBilling() {

        //font faces for different purpose
        typefaceBold = AppPrefs.getRobotoBoldTypeface(getActivity());
        // Four shared typefaces are loaded once here. The page adapter uses typefaceMedium for
        // titles and typefaceLight for body text, and updateFeatureDescription uses
        // typefaceRegular.
        typefaceLight = AppPrefs.getRobotoRegularTypeface(getActivity());
        typefaceRegular = AppPrefs.getRobotoLightTypeface(getActivity());
        typefaceMedium = AppPrefs.getRobotoMediumTypeface(getActivity());

        headerText.setTypeface(typefaceMedium);
        planNameText.setTypeface(typefaceMedium);
        upgradeHintText.setTypeface(typefaceLight);
        voucherText.setTypeface(typefaceLight);
        // Setting an explicit package makes the bind intent target only that package, and
        // BIND_AUTO_CREATE starts the service if needed. serviceBound is set at once, before any
        // callback, so onDestroyView unbinds even if the service never connected.
        Intent serviceIntent =
                new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        getActivity().bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        serviceBound = true;

        try {
            // Only the pager that opens the voucher hands on arguments (nav=voucher).
            if (getArguments() != null && getArguments().getString("nav") != null && getArguments().getString("nav").equalsIgnoreCase("voucher")) {
                voucherText.performLongClick();
            }
        } catch (Exception e) {
            // Any exception from reading the arguments or the long click is printed and ignored,
            // and setup continues.
            e.printStackTrace();
        }
    }

    /**
     * Order matters: the binding and root view must exist before setupViews looks up views. The
     * collections are emptied first so a recreated view does not show plans from an earlier view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.pricing_layout_main, container, false);
        rootView = binding.getRoot();

        plans.clear();
        featuresByPlan.clear();

        // Stored here so both purchase buttons can pass it as BusinessID. handleVoucher reads it
        // again later.
        userId = AppPrefs.getBusinessId(getActivity());

        setupViews();

        Bundle params = new Bundle();
        // If the app-wide analytics instance already exists, the subscription visit event is
        // logged. Otherwise the instance is created on the application and the event named by
        // firebase_ap_download is logged instead.
        if (BaseApplicationBM.getInstance().firebaseAnalytics != null) {
            BaseApplicationBM.getInstance().firebaseAnalytics.logEvent(getResources().getString(R.string.firebase_subscription_visit), params);
        } else {
            BaseApplicationBM.getInstance().firebaseAnalytics = FirebaseAnalytics.getInstance(BaseApplicationBM.getInstance());
            BaseApplicationBM.getInstance().firebaseAnalytics.logEvent(this.getResources().getString(R.string.firebase_ap_download), params);
        }

        return rootView;
    }

    /**
     * Populate view pager.
     * Select current plant by default, and update
     * dot indicator.
     *
     */
    public void setupPager() {
        // Runs on the already reversed list, so currentPlanIndex is a page position. If no plan
        // matches, the field keeps its previous value.
        for (int ii = 0; ii < plans.size(); ii++) {
            if (currentPlanId.equalsIgnoreCase(plans.get(ii).planId)) {
                currentPlanIndex = ii;
                break;
            }
        }

        int selectedPos = 0;

        // The default page is the one whose ID matches one fixed plan string, or 0 if none does. A
        // page matching currentPlanId overrides it, and any exception during the search falls back
        // to the default.
        int guruPos = 0;
        try {
            for (int i = 0; i < plans.size(); i++) {
                if (plans.get(i).planId.equalsIgnoreCase("18587163983468")) {
                    guruPos = i;
                    break;
                }
            }

            //if current plan is not selected
            //select elite plan by default
            //otherwise select current plan

            selectedPos = guruPos;
            if (currentPlanId != null) {

                for (int mm = 0; mm < plans.size(); mm++) {
                    if (plans.get(mm).planId
                            .equalsIgnoreCase(currentPlanId)) {
                        selectedPos = mm;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            selectedPos = guruPos;
            e.printStackTrace();
        }

        planNameText.setText(currentPlanName);

        //Update pager adapter data set.
        pager.setAdapter(pagerAdapter);

        // Keeping every page alive keeps each page's ListView attached with its rows laid out.
        // updateFeatureDescription depends on this when it looks rows up by child index.
        pager.setOffscreenPageLimit(pagerAdapter.getCount());

        // One dot per page, tagged with its page index as a boxed Integer so findViewWithTag can
        // find it by equality, and page 0's dot starts selected. Dots are only appended, so
        // resetPager removes the old row before a reload.
        for (int s = 0; s < pagerAdapter.getCount(); s++) {
            ImageButton img = new ImageButton(getActivity());
            img.setTag(s);//dot indicator attached with the each item of pager
            img.setImageResource(R.drawable.dot_selector1);

            img.setBackgroundResource(0);
            img.setPadding(5, 5, 5, 5);

            // Dots use a fixed 30 × 30 px size and 8 px margins, not scaled by density.
            LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(30, 30);
            lParams.setMargins(8, 8, 8, 8);
            img.setLayoutParams(lParams);

            if (s == 0) {
                img.setSelected(true);
            }
            pageIndicator.addView(img);
        }

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                //show image as selected accordingly the page
                for (int n = 0; n < getPagerAdapter(PricingFragment.this).getCount(); n++) {
                    // Clears the selected state of every other dot and then selects this page's
                    // dot. The loop bound comes from the adapter count, which matches the number
                    // of dots added in setupPager.
                    if (n != position) {
                        ImageView iView = (ImageView) getPageIndicator(PricingFragment.this).findViewWithTag(n);
                        iView.setSelected(false);
                    }
                }

                ImageView img = (ImageView) getPageIndicator(PricingFragment.this).findViewWithTag(position);
                img.setSelected(true);

                // Example with three pages and currentPlanIndex 1. Page 0 is lower and enabled
                // unless auto-renewal is on. Page 2 is higher, so it is dimmed to 0.3 and
                // disabled. Page 1 shows the current-plan label and is disabled.
                if (position != getCurrentPlanIndex(PricingFragment.this)) {

                    String buttonText = getResources().getString(R.string.get_lable).replace(AppConstants.NAME_PLACEHOLDER,
                            getPlans(PricingFragment.this).get(position).planName);
                    if (position < getCurrentPlanIndex(PricingFragment.this)) {

                        // Because && binds tighter than ||, this reads as auto-renewal on, or no
                        // current plan and the last page. In either case the button is dimmed and
                        // disabled.
                        if (isAutoRenewal(PricingFragment.this) || (getCurrentPlanId(PricingFragment.this) == null || getCurrentPlanId(PricingFragment.this).equalsIgnoreCase("") || getCurrentPlanId(PricingFragment.this).equalsIgnoreCase("null")) && position == getPlans(PricingFragment.this).size() - 1) {
                            getBinding(PricingFragment.this).firstLabel.setText(buttonText);
                            getBinding(PricingFragment.this).firstLabel.setBackground(getResources().getDrawable(R.drawable.gradient_main));
                            getBinding(PricingFragment.this).firstLabel.setAlpha(0.3f);

                            getBinding(PricingFragment.this).firstLabel.setEnabled(false);

                        } else {
                            getBinding(PricingFragment.this).firstLabel.setText(buttonText);
                            getBinding(PricingFragment.this).firstLabel.setBackground(getResources().getDrawable(R.drawable.gradient_main));
                            getBinding(PricingFragment.this).firstLabel.setAlpha(1.0f);
                            getBinding(PricingFragment.this).firstLabel.setEnabled(true);
                        }
                    } else {

                        getBinding(PricingFragment.this).firstLabel.setText(buttonText);
                        getBinding(PricingFragment.this).firstLabel.setBackground(getResources().getDrawable(R.drawable.gradient_main));
                        getBinding(PricingFragment.this).firstLabel.setAlpha(0.3f);

                        getBinding(PricingFragment.this).firstLabel.setEnabled(false);

                        // When no plan matched (index -1), no position is lower, and this resets
                        // every non-current page to enabled after the disable above.
                        if (getCurrentPlanIndex(PricingFragment.this) == -1) {
                            getBinding(PricingFragment.this).firstLabel.setText(buttonText);
                            getBinding(PricingFragment.this).firstLabel.setBackground(getResources().getDrawable(R.drawable.gradient_main));
                            getBinding(PricingFragment.this).firstLabel.setAlpha(1.0f);
                            getBinding(PricingFragment.this).firstLabel.setEnabled(true);
                        }
                    }
                } else {

                    // The current plan's page uses the disabled-style background only when an
                    // expiry date is known. In both cases it gets the current-plan text, 0.6 alpha
                    // and no clicks.
                    if (getPlanExpiry(PricingFragment.this) != null && getPlanExpiry(PricingFragment.this).length() > 0 && !getPlanExpiry(PricingFragment.this).equalsIgnoreCase("")) {

                        getBinding(PricingFragment.this).firstLabel.setBackground(getResources().getDrawable(R.drawable.disabled_btn_round_corners));

                    } else {
                        getBinding(PricingFragment.this).firstLabel.setBackground(getResources().getDrawable(R.drawable.gradient_main));
                    }

                    getBinding(PricingFragment.this).firstLabel.setText(getResources().getString(R.string.crnt_plan));
                    getBinding(PricingFragment.this).firstLabel.setAlpha(0.6f);
                    getBinding(PricingFragment.this).firstLabel.setEnabled(false);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        // ViewPager reports onPageSelected only when the item changes, and a newly attached
        // adapter already sits on page 0. Moving to page 1 and back makes the listener run for
        // page 0, so its button and dots get set. With one plan or none the method returns here,
        // and the listener never runs for that page.
        if (selectedPos == 0) {
            if (plans.size() > 1) {
                pager.setCurrentItem(selectedPos + 1);
            } else {
                return;
            }
        }
        pager.setCurrentItem(selectedPos);
    }

    /**
     * Pager adapter.
     * Each pager item shows one plan with its prices and features.
     *
     */
    public class PlanPagerAdapter extends PagerAdapter {
        /**
         * Used only to obtain the LayoutInflater for each page.
         */
        public Context context;
        public LayoutInflater inflater;

        public PlanPagerAdapter(Context context) {
            this.context = context;
        }

        /**
         * The count reads plans at call time. setupPager attaches this adapter only after plans
         * has been filled, so the pager sees the final list.
         */
        @Override
        public int getCount() {
            return getPlans(PricingFragment.this).size();
        }

        /**
         * Each instantiateItem call overwrites this. With all pages kept alive, it holds the last
         * page built, not the page on screen.
         */
        public int currentPosition = 0;

        /**
         * Pages are the RelativeLayout roots returned by instantiateItem, and any other object
         * passed here fails the cast.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {

            return view == ((RelativeLayout) object);
        }

        /**
         * Builds one page. It sizes the header and icons from the fragment's pixel values, fills
         * in names and prices, sets the button with the same rules as onPageSelected, and attaches
         * a FeatureAdapter over the list at this position's key.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View viewLayout = inflater.inflate(R.layout.pricing_layout_pager_view,
                    container, false);

            currentPosition = position;

            ListView listView = (ListView) viewLayout
                    .findViewById(R.id.listView_plan_features);

            TextView planName = (TextView) viewLayout.findViewById(R.id.plan_name);

            TextView priceTextMonth = (TextView) viewLayout.findViewById(R.id.plan_price_month);
            TextView priceTextYr = (TextView) viewLayout.findViewById(R.id.plan_price_yr);
            TextView planCurrent = (TextView) viewLayout.findViewById(R.id.textView_plan_current);
            TextView planDuration = (TextView) viewLayout.findViewById(R.id.textView_plan_duration);
            RelativeLayout btnPlan = (RelativeLayout) viewLayout.findViewById(R.id.btn_plan);
            TextView planBtnText = (TextView) viewLayout.findViewById(R.id.textView_plan);

            ImageView planIcon = (ImageView) viewLayout.findViewById(R.id.im_plan);
            ImageView currentPlanIcon = (ImageView) viewLayout.findViewById(R.id.im_present_plan);

            TextView tvPlanName = (TextView) viewLayout.findViewById(R.id.tv_plan_name);
            TextView tvPriceTextMonth = (TextView) viewLayout.findViewById(R.id.tv_plan_price);
            RelativeLayout rrr = (RelativeLayout) viewLayout.findViewById(R.id.lay_toplayout);
            TextView tvPriceTextYr = (TextView) viewLayout.findViewById(R.id.tv_plan_price_yr);

            // The header height and both icon sizes come from setupViews, so a page's layout
            // scales with screen size rather than with layout XML alone.
            RelativeLayout.LayoutParams tRlp = (RelativeLayout.LayoutParams) rrr.getLayoutParams();
            tRlp.height = headerHeight;
            rrr.setLayoutParams(tRlp);

            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) planIcon.getLayoutParams();
            rlp.height = rlp.width = imageSize;
            planIcon.setLayoutParams(rlp);

            RelativeLayout.LayoutParams rlp1 = (RelativeLayout.LayoutParams) currentPlanIcon.getLayoutParams();
            rlp1.width = rlp1.height = dotSize;
            currentPlanIcon.setLayoutParams(rlp1);

            tvPlanName.setTypeface(getTitleTypeface(PricingFragment.this));
            tvPriceTextMonth.setTypeface(getTitleTypeface(PricingFragment.this));
            tvPriceTextYr.setTypeface(getTitleTypeface(PricingFragment.this));

            // On tablets the title and prices get fixed larger text sizes; phones keep the sizes
            // from the layout.
            if (isTabletLayout(PricingFragment.this)) {
                tvPlanName.setTextSize(27);
                tvPriceTextMonth.setTextSize(19);
                tvPriceTextYr.setTextSize(19);
            }

            planBtnText.setTypeface(getBodyTypeface(PricingFragment.this));
            priceTextMonth.setTypeface(getBodyTypeface(PricingFragment.this));
            priceTextYr.setTypeface(getBodyTypeface(PricingFragment.this));
            planName.setTypeface(getBodyTypeface(PricingFragment.this));

            planName.setText(getPlans(PricingFragment.this).get(position).planName);
            tvPlanName.setText(getPlans(PricingFragment.this).get(position).planName);

            // The plan icon is chosen by the same fixed ID strings as the header icon. Unknown IDs
            // get the same icon as the second ID.
            if (getPlans(PricingFragment.this).get(position).planId.equalsIgnoreCase("64648836464343")) {
                planIcon.setImageResource(R.mipmap.ic_savy);
            } else if (getPlans(PricingFragment.this).get(position).planId
                    .equalsIgnoreCase("18587163983468")) {
                planIcon.setImageResource(R.mipmap.elite);
            } else if (getPlans(PricingFragment.this).get(position).planId
                    .equalsIgnoreCase("168020534566440")) {
                planIcon.setImageResource(R.mipmap.guru);
            } else {
                planIcon.setImageResource(R.mipmap.elite);

            }

            // Prices are the store's formatted strings, so a store price of "$4.99" shows as
            // "$4.99/month" on top and "$4.99/ month" in the body. The yearly lines wrap the
            // yearly price in parentheses.
            tvPriceTextMonth.setText(getPlans(PricingFragment.this).get(position).monthPrice + "/" + getResources()
                    .getString(R.string.month_lable));
            priceTextMonth.setText(getPlans(PricingFragment.this).get(position).monthPrice + "/ " + getResources()
                    .getString(R.string.month_lable));

            priceTextYr.setText("(" + getPlans(PricingFragment.this).get(position).yearPrice + " /"
                    + getResources().getString(R.string.lable_yr) + ")");

            tvPriceTextYr.setText("(" + getResources().getString(R.string.paid_yrl_lable) + " " + getPlans(PricingFragment.this).get(position).yearPrice
                    + ")");

            // The current-plan marker depends only on an ID match, not on currentPlanIndex, so it
            // still shows when the index is stale.
            if (getCurrentPlanId(PricingFragment.this).equalsIgnoreCase(getPlans(PricingFragment.this).get(position).planId)) {
                currentPlanIcon.setVisibility(View.VISIBLE);
            } else {
                currentPlanIcon.setVisibility(View.GONE);
            }

            // The current plan's page shows its expiry when one is known; otherwise it shows only
            // the current-plan text. Either way the button is dimmed to 0.6 and disabled.
            if (position == getCurrentPlanIndex(PricingFragment.this)) {

                if (getPlanExpiry(PricingFragment.this) != null && getPlanExpiry(PricingFragment.this).length() > 0 && !getPlanExpiry(PricingFragment.this).equalsIgnoreCase("")) {
                    planCurrent.setVisibility(View.VISIBLE);
                    planDuration.setVisibility(View.VISIBLE);
                    planBtnText.setVisibility(View.GONE);
                    planCurrent.setText(getResources().getString(
                            R.string.crnt_plan));

                    planDuration.setText(getResources().getString(R.string.plan_expiray_date) + " : " + getPlanExpiry(PricingFragment.this));
                } else {
                    planBtnText.setVisibility(View.VISIBLE);
                    planDuration.setVisibility(View.GONE);
                    planCurrent.setVisibility(View.GONE);
                    planBtnText.setText(getResources().getString(
                            R.string.crnt_plan));
                }

                btnPlan.setAlpha(0.60f);
                btnPlan.setEnabled(false);
            } else {

                String buttonText = getResources().getString(R.string.get_lable).replace(AppConstants.NAME_PLACEHOLDER,
                        getPlans(PricingFragment.this).get(position).planName);

                // Lower pages are disabled when auto-renewal is on, or when there is no current
                // plan and this is the last page. Every other lower page is enabled at full
                // opacity.
                if (position < getCurrentPlanIndex(PricingFragment.this)) {
                    if (isAutoRenewal(PricingFragment.this)) {
                        btnPlan.setVisibility(View.VISIBLE);
                        planBtnText.setVisibility(View.VISIBLE);
                        planDuration.setVisibility(View.GONE);
                        planCurrent.setVisibility(View.GONE);

                        btnPlan.setBackgroundColor(getResources()
                                .getColor(R.color.white));
                        btnPlan.setAlpha(0.3f);
                        planBtnText.setText(buttonText);
                        btnPlan.setEnabled(false);
                    } else if ((getCurrentPlanId(PricingFragment.this) == null || getCurrentPlanId(PricingFragment.this).equalsIgnoreCase("") || getCurrentPlanId(PricingFragment.this)
                            .equalsIgnoreCase("null"))
                            && position == getPlans(PricingFragment.this).size() - 1) {
                        btnPlan.setVisibility(View.VISIBLE);
                        planBtnText.setVisibility(View.VISIBLE);
                        planDuration.setVisibility(View.GONE);
                        planCurrent.setVisibility(View.GONE);

                        btnPlan.setBackgroundColor(getResources()
                                .getColor(R.color.white));
                        planBtnText.setText(buttonText);
                        btnPlan.setAlpha(0.3f);
                        btnPlan.setEnabled(false);
                    } else {
                        btnPlan.setVisibility(View.VISIBLE);
                        planBtnText.setVisibility(View.VISIBLE);
                        planDuration.setVisibility(View.GONE);
                        planCurrent.setVisibility(View.GONE);
                        planBtnText.setText(buttonText);
                        btnPlan.setBackgroundColor(getResources()
                                .getColor(R.color.white));
                        btnPlan.setAlpha(1.0f);
                        btnPlan.setEnabled(true);

                    }

                } else {

                    // Higher pages are dimmed and disabled by default, mirroring the bottom button
                    // rules in onPageSelected.
                    btnPlan.setVisibility(View.VISIBLE);
                    planBtnText.setVisibility(View.VISIBLE);
                    planDuration.setVisibility(View.GONE);
                    planCurrent.setVisibility(View.GONE);

                    btnPlan.setBackgroundColor(getResources().getColor(
                            R.color.white));

                    planBtnText.setText(buttonText);
                    btnPlan.setAlpha(0.3f);
                    btnPlan.setEnabled(false);

                    // With no matched plan, every non-current page ends up enabled, overriding the
                    // disabled state set just above.
                    if (getCurrentPlanIndex(PricingFragment.this) == -1) {
                        btnPlan.setVisibility(View.VISIBLE);
                        planBtnText.setVisibility(View.VISIBLE);
                        planDuration.setVisibility(View.GONE);
                        planCurrent.setVisibility(View.GONE);

                        btnPlan.setBackgroundColor(getResources().getColor(
                                R.color.white));
                        planBtnText.setText(buttonText);
                        btnPlan.setAlpha(1.0f);
                        btnPlan.setEnabled(true);
                    }
                }
            }

            // The plan ID comes from this page's position, while price and currency come from the
            // page currently shown. The disabled states set above keep taps from arriving on pages
            // that are not actionable.
            btnPlan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(getActivity(), PricingOptionsMain.class);

                    intent.putExtra("PlanID", getPlans(PricingFragment.this).get(position).planId);
                    intent.putExtra("Price", getPlans(PricingFragment.this).get(getBinding(PricingFragment.this).pager.getCurrentItem()).yearPriceValue);
                    intent.putExtra("Currency", getPlans(PricingFragment.this).get(getBinding(PricingFragment.this).pager.getCurrentItem()).currency);
                    intent.putExtra("CLASSNAME", "PricingPlans");

                    intent.putExtra("BusinessID", getUserId(PricingFragment.this));
                    intent.putExtra("mainsize", "0");

                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                }
            });

            // The key is the position as a string, which matches the keys re-mapped in
            // parsePlansResponse, so each page lists its own plan's features.
            listView.setAdapter(new FeatureAdapter((featuresByPlan
                    .get(String.valueOf(position))), listView));

            ((ViewPager) container).addView(viewLayout);

            return viewLayout;
        }

        // Destroy the item from the ViewPager
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((RelativeLayout) object);
        }
    }

    /**
     * Features adapter.
     * Used for displaying available features in each pager item.
     *
     */

    public class FeatureAdapter extends BaseAdapter {

        /**
         * selectedPosition -1 means no row's description is open. holder and vi are overwritten on
         * each getView call, so they refer to the last row bound.
         */
        public CacheStrategy iconHelper = CacheStrategy.DEFAULT;
        public LayoutInflater inflater = null;
        public ArrayList<ContactItem> items = new ArrayList<ContactItem>();
        public int selectedPosition = -1;
        public FeatureViewHolder holder = null;
        public View vi;
        public ListView listView = null;

        /**
         * Keeps the list object passed in from featuresByPlan, and starts with no row open.
         */
        public FeatureAdapter(ArrayList<ContactItem> items, ListView listView) {
            super();
            this.items = items;
            selectedPosition = -1;
            this.listView = listView;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the ContactItem; callers needing the item
            // read items directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Inflation, fonts and sizes are set up only for new rows. A recycled row takes its
            // holder back from the view tag and skips that work.
            vi = convertView;
            if (convertView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) getActivity()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(R.layout.pricing_layout_pager_list_item, null);
                vi = convertView;

                holder = new FeatureViewHolder();

                holder.featureName = (TextView) convertView
                        .findViewById(R.id.feature_name);
                holder.featureStatus = (TextView) convertView
                        .findViewById(R.id.feature_status);

                holder.featureDescription = (TextView) convertView
                        .findViewById(R.id.feature_description);
                holder.unreadIcon = (ImageView) convertView
                        .findViewById(R.id.im_unread);


                holder.featureName.setTypeface(getBodyTypeface(PricingFragment.this));
                holder.featureStatus.setTypeface(getBodyTypeface(PricingFragment.this));

                if (AppUtils.isTabletLayout(getActivity())) {
                    holder.featureName.setTextSize(18);
                    holder.featureStatus.setTextSize(18);
                    holder.featureDescription.setTextSize(16);
                }
                RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) holder.unreadIcon.getLayoutParams();
                // The icon is made a square of the fragment's iconSize, which setupViews derives
                // from the screen width.
                rlp.width = getIconSize(PricingFragment.this);
                rlp.height = getIconSize(PricingFragment.this);
                holder.unreadIcon.setLayoutParams(rlp);


                convertView.setTag(holder);
            } else {
                holder = (FeatureViewHolder) convertView.getTag();
            }

            holder.featureName.setText(items.get(position).name);
            // The Limit value from the server is shown as the status text.
            holder.featureStatus.setText(items.get(position).phone);//value

            TextView description = holder.featureDescription;
            // A recycled row may still show a previous item's description. Hiding it and resetting
            // selectedPosition keeps the adapter state in line with what is on screen.
            if (description.getVisibility() == View.VISIBLE) {
                description.setVisibility(View.GONE);
                selectedPosition = -1;
            }

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping works as a toggle. With nothing open, the tapped row opens. Tapping
                    // the open row closes it. Tapping another row closes the old one and opens the
                    // new one. The old selectedPosition is passed in, so it is updated only after
                    // the call.
                    if (selectedPosition != -1) {
                        toggleFeatureDescription(PricingFragment.this,
                                vi, position, listView, items, selectedPosition);
                        if (selectedPosition != position) {
                            {
                                selectedPosition = position;
                            }
                        } else {
                            {
                                selectedPosition = -1;
                            }
                        }

                    } else {
                        toggleFeatureDescription(PricingFragment.this,
                                vi, position, listView, items, selectedPosition);
                        selectedPosition = position;
                    }
                }
            });
            return convertView;
        }

        public class FeatureViewHolder {
            public ImageView unreadIcon;
            public TextView featureName, featureStatus, featureDescription;
        }
    }

    /**
     * Shows the description of the tapped feature and hides
     * the one shown before.
     *
     */

    public final void updateFeatureDescription(View vi, int position,
                                               ListView listView, ArrayList<ContactItem> items,
                                               int currentPos) {
        // Rows are found by subtracting the first visible position, so position 5 with first
        // visible 3 is child 2. A row outside the visible range returns null, and the exception is
        // swallowed by the empty catch, stopping at that step.
        try {
            TextView tView = null;
            if (currentPos != -1) {
                if (position == currentPos) {
                    View lView = listView.getChildAt(position
                            - listView.getFirstVisiblePosition());
                    tView = (TextView) lView
                            .findViewById(R.id.feature_description);
                    tView.setVisibility(View.GONE);
                    // Closing returns early, so the regular typeface is applied only to a newly
                    // shown description.
                    return;
                } else {
                    View lView2 = listView.getChildAt(currentPos
                            - listView.getFirstVisiblePosition());
                    tView = (TextView) lView2
                            .findViewById(R.id.feature_description);
                    tView.setVisibility(View.GONE);

                    View lView1 = listView.getChildAt(position
                            - listView.getFirstVisiblePosition());

                    tView = (TextView) lView1
                            .findViewById(R.id.feature_description);
                    tView.setVisibility(View.VISIBLE);

                    tView.setText(items.get(position).address);
                }

            } else {
                View lView1 = listView.getChildAt(position
                        - listView.getFirstVisiblePosition());

                tView = (TextView) lView1
                        .findViewById(R.id.feature_description);
                tView.setVisibility(View.VISIBLE);
                tView.setText(items.get(position).address);

            }
            // tView is the newly shown description here, since both paths that reach this line end
            // by showing one.
            tView.setTypeface(typefaceRegular);
        } catch (Exception e) {
        }
    }


    /**
     * Open voucher screen which makes user capable of doing redeem.
     */
    public final void openVoucherScreen() {
        // Opens the voucher screen without a code; handleVoucher opens the same screen with one.
        Intent intent = new Intent(getActivity(), CommonScreen.class);
        intent.putExtra("type", "voucher");
        intent.putExtra("mainsize", "0");

        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
    }

    /**
     * Static so it can be called with any Activity context, such as from handleRedeemResponse. The
     * cast fails for non-Activity contexts. The dialog width is 90 % of the window's visible
     * frame, so a 720 px frame gives 648 px. Any failure is swallowed and no dialog shows.
     */
    public static void showMessageDialog(final Context context, String msg) {
        try {
            Rect displayRectangle = new Rect();
            Window window = ((Activity) context).getWindow();

            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            dialog.setCancelable(true);

            Typeface regularFont = AppPrefs.getRobotoRegularTypeface(context);
            Typeface semiboldFont = AppPrefs.getRobotoMediumTypeface(context);

            LayoutInflater factory = LayoutInflater.from(context);

            final View view = factory.inflate(R.layout.dialog_material_designs, null);

            TextView cancel = (TextView) view.findViewById(R.id.alert_cancel);
            TextView ok = (TextView) view.findViewById(R.id.alert_ok);
            LinearLayout buttonsLayout = (LinearLayout) view.findViewById(R.id.buttons_layout);

            buttonsLayout.setPadding(20, 0, 20, 20);

            TextView textViewTitle = (TextView) view.findViewById(R.id.alert_header);
            textViewTitle.setTextSize(20);

            TextView textViewMsg = (TextView) view.findViewById(R.id.alert_msg);

            textViewMsg.setText(msg);
            textViewTitle.setText(context.getResources().getString(R.string.app_name));

            cancel.setText(context.getResources().getString(R.string.alert_dialog_cancel));
            ok.setText(context.getResources().getString(R.string.okay));

            textViewTitle.setTypeface(semiboldFont);
            cancel.setTypeface(semiboldFont);
            ok.setTypeface(semiboldFont);

            textViewMsg.setTypeface(regularFont);

            // Only OK is shown; the cancel button stays in the layout but is hidden.
            cancel.setVisibility(View.GONE);

            ok.setVisibility(View.VISIBLE);

            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    // After dismissing, OK refreshes Home's subscriptions and resets the centre
                    // screen pager, but only for screens that currently have a live static
                    // instance. The static currentActivity passed to Home may be null.
                    if (Home.instance != null) {
                        Home.instance.refreshSubscriptions(getCurrentActivity());
                    }
                    if (OptionalScreenForCenterReplacing.instance != null) {
                        OptionalScreenForCenterReplacing.instance.resetPager(OptionalScreenForCenterReplacing.instance);
                    }

                    if (getLastTag() != null && getLastTag().length() > 0) {
                        getLastTag().equalsIgnoreCase("Tags");
                    }

                }
            });
            dialog.setContentView(view);

            dialog.getWindow().setLayout((int) (displayRectangle.width() * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);

            dialog.show();
        } catch (Exception e) {

        }
    }

    // Opens the voucher screen with the given voucher code
    public void handleVoucher(String voucherUniqueID) {
        // userId is refreshed from preferences first. A null or empty code does nothing. Otherwise
        // the SMS dialog and any showing DialogHelper dialog are closed before the voucher screen
        // opens with the code.
        try {
            userId = AppPrefs.getBusinessId(getActivity());

            if (voucherUniqueID != null && voucherUniqueID.length() > 0) {
                voucherCode = voucherUniqueID;
                voucherApplied = true;

                if (dialog != null) {
                    dialog.dismiss();
                }
                if (DialogHelper.currentDialog != null) {
                    if (DialogHelper.currentDialog.isShowing()) {
                        DialogHelper.currentDialog.dismiss();
                    }
                }

                Intent intent = new Intent(getActivity(), CommonScreen.class);
                intent.putExtra("type", "voucher");
                intent.putExtra("code", voucherCode);
                intent.putExtra("mainsize", "0");

                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the static value shared by all instances, or null after any instance's view has been
     * destroyed.
     */
    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static String getLastTag() {
        return lastTag;
    }

    /**
     * The static accessors below return the given fragment's fields as they are at call time. The
     * adapters and listeners above call them with PricingFragment.this.
     */
    public static String getUserId(PricingFragment fragment) {
        return fragment.userId;
    }

    public static PlanPagerAdapter getPagerAdapter(PricingFragment fragment) {
        return fragment.pagerAdapter;
    }

    public static LinearLayout getPageIndicator(PricingFragment fragment) {
        return fragment.pageIndicator;
    }

    public static int getCurrentPlanIndex(PricingFragment fragment) {
        return fragment.currentPlanIndex;
    }

    public static String getPlanExpiry(PricingFragment fragment) {
        return fragment.currentPlanExpiry;
    }

    public static boolean isAutoRenewal(PricingFragment fragment) {
        return fragment.autoRenewal;
    }

    public static String getCurrentPlanId(PricingFragment fragment) {
        return fragment.currentPlanId;
    }

    public static void reloadPlans(PricingFragment fragment) {
        fragment.loadPlans();
    }

    public static ArrayList<PlanItem> getPlans(PricingFragment fragment) {
        return fragment.plans;
    }

    public static Typeface getTitleTypeface(PricingFragment fragment) {
        return fragment.typefaceMedium;
    }

    public static boolean isTabletLayout(PricingFragment fragment) {
        return fragment.isTablet;
    }

    public static Typeface getBodyTypeface(PricingFragment fragment) {
        return fragment.typefaceLight;
    }

    public static int getIconSize(PricingFragment fragment) {
        return fragment.iconSize;
    }

    /**
     * Forwards to updateFeatureDescription on the given fragment, keeping the adapter's click
     * handler free of direct fragment calls.
     */
    public static void toggleFeatureDescription(PricingFragment fragment, View view, int position,
                                                ListView listView, ArrayList<ContactItem> items, int currentPos) {
        fragment.updateFeatureDescription(view, position, listView, items, currentPos);
    }

    public static Dialog getSmsDialog(PricingFragment fragment) {
        return fragment.dialog;
    }

    public static String getSmsShortCode(PricingFragment fragment) {
        return fragment.smsShortCode;
    }

    public static String getUnRegKeyword(PricingFragment fragment) {
        return fragment.unRegKeyword;
    }

    public static PagerBinding2 getBinding(PricingFragment fragment) {
        return fragment.binding;
    }

    /**
     * Returns the value it was given, so a caller can set and test the flag in one expression.
     */
    public static boolean setShowUnregistered(PricingFragment fragment, boolean show) {
        fragment.showUnregistered = show;
        return show;
    }

    //Clear all dots to set first
    public static void resetPager(Fragment fragment) {
        // Needs a PricingFragment; any other Fragment type throws ClassCastException. Nothing
        // happens until views exist. Detaching the adapter and removing dots first stops
        // setupPager from adding a second dot row when the reload completes.
        if (((PricingFragment) fragment).pager != null && ((PricingFragment) fragment).pageIndicator != null) {
            ((PricingFragment) fragment).pager.setAdapter(null);
            ((PricingFragment) fragment).pageIndicator.removeAllViews();
            ((PricingFragment) fragment).loadPlans();
        }
    }

    // Shows the unregister instructions dialog; OK opens the SMS app
    public final void showSmsDialog() {
        // Same layout and 90 % width rule as showMessageDialog, but not cancellable, so only OK
        // closes it. Any failure while building it is swallowed.
        try {
            Rect displayRectangle = new Rect();
            Window window = getActivity().getWindow();

            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

            dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setCancelable(false);

            Typeface regularFont = AppPrefs.getRobotoRegularTypeface(getActivity());
            Typeface semiboldFont = AppPrefs.getRobotoMediumTypeface(getActivity());

            LayoutInflater factory = LayoutInflater.from(getActivity());

            View view = factory.inflate(R.layout.dialog_material_designs, null);

            TextView cancel = (TextView) view.findViewById(R.id.alert_cancel);
            TextView ok = (TextView) view.findViewById(R.id.alert_ok);
            LinearLayout buttonsLayout = (LinearLayout) view.findViewById(R.id.buttons_layout);

            buttonsLayout.setPadding(20, 0, 20, 20);

            TextView textViewTitle = (TextView) view.findViewById(R.id.alert_header);
            textViewTitle.setTextSize(20);

            TextView textViewMsg = (TextView) view.findViewById(R.id.alert_msg);

            textViewMsg.setText(getActivity().getResources().getString(R.string.sms_alert_payment_unregister_carrier));
            textViewTitle.setText(getActivity().getResources().getString(R.string.app_name));

            cancel.setText(getActivity().getResources().getString(R.string.alert_dialog_cancel));
            ok.setText(getActivity().getResources().getString(R.string.okay));

            textViewTitle.setTypeface(semiboldFont);
            cancel.setTypeface(semiboldFont);
            ok.setTypeface(semiboldFont);

            textViewMsg.setTypeface(regularFont);

            cancel.setVisibility(View.GONE);

            ok.setVisibility(View.VISIBLE);

            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();

                    // OK composes an SMS to smsShortCode with unRegKeyword as its body.
                    // showUnregistered is cleared only when an activity started; with none
                    // available, the tap just closes the dialog.
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                    sendIntent.setData(Uri.parse("smsto:"));
                    sendIntent.setType("vnd.android-dir/mms-sms");
                    sendIntent.putExtra("address", new String(smsShortCode));
                    sendIntent.putExtra("sms_body", unRegKeyword);

                    try {
                        startActivity(sendIntent);
                        showUnregistered = false;
                    } catch (android.content.ActivityNotFoundException ex) {
                        return;
                    }
                    int loop = 0;
                    while (loop < 3) {
                        loop++;
                    }
                }
            });
            dialog.setContentView(view);

            dialog.getWindow().setLayout((int) (displayRectangle.width() * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);

            dialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Shows the SMS unregister dialog.
     *
     */
    public void showUnregisterDialog() {
        // Called by handleUnregisterResponse after a successful reply to request 4021.
        showSmsDialog();

    }

    @Override
    public void onDestroyView() {
        // currentActivity is static, so destroying any instance's view clears it for all
        // instances. Unbinding happens only when a bind was recorded, because unbinding a
        // connection that is not bound throws IllegalArgumentException.
        super.onDestroyView();
        currentActivity = null;
        voucherApplied = false;
        //unbinding this main screen with google play

        if (serviceBound) {
            getActivity().unbindService(serviceConnection);
            serviceBound = false;
        }
    }

    @Override
    public void onClick(View v) {
        // setupViews registers this listener only on the voucher text, so other views never reach
        // this switch.
        switch (v.getId()) {
            case R.id.txt_voucher: {
                openVoucherScreen();
                break;
            }
        }
    }

    @Override
    public void onStringResponse(int id, String response, Boolean isError) throws Exception {
        // The progress indicator is hidden for every reply, errors included. Error replies, null
        // bodies and unknown ids are dropped with no message. Each body is stored in its field
        // before its handler runs, because the handlers read the field, and anything a handler
        // does not catch propagates to the caller.
        ProgressHelper.hideProgress();

        if (!isError) {

            switch (id) {

                case 4020:
                    if (response != null) {
                        subscriptionResponse = response;
                        parsePlansResponse();
                    }
                    break;
                case 4021:
                    if (response != null) {
                        voucherResponse = response;
                        handleUnregisterResponse();
                    }
                    break;
                case 4022:
                    if (response != null) {
                        redeemResponse = response;
                        handleRedeemResponse();
                    }
                    break;
            }
        }
    }
}
