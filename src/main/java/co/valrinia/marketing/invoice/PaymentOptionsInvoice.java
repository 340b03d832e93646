/*
 * Loads the payment gateways and COD settings from the server, lets the user pick gateways and
 * switch COD and SMS-on-COD, and saves each choice back. Three requests share one callback:
 * service 4052 fetches the settings, 3035 saves one COD or SMS toggle, and 4053 saves the chosen
 * gateways; onStringResponse hands each reply to its parser by that code. The fetched gateways are
 * split by their isWallet value into two lists, each shown by its own adapter, while allGateways
 * holds the same objects, so the save step sees every tap made in either list. A toggle flips its
 * flag before the request and records which flag was sent, so the reply handler can flip it back
 * on an error.
 */
package co.valrinia.marketing.invoice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.addons.AppDetailsPage;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.manageWebsite.WebsiteHome;

import app.databinding.ListScrollBinding;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.settings2.PaymentGateway;
import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentOptionsInvoice extends AppCompatActivity implements StringCallback {
    /**
     * Set to the running instance in onCreate and handed out by getCurrentActivity, so other code
     * can reach this screen without a reference.
     */
    public static Activity currentActivity;
    /**
     * When set before this screen resumes, onResume refetches the settings once and clears it;
     * onCreate and onDestroy both reset it to false.
     */
    public static boolean reloadOnResume;
    /**
     * Read only when AppStore returns with request code 52: true triggers one refetch, and any
     * such return clears it.
     */
    public static boolean reloadOnActivityResult;
    public ListScrollBinding binding;
    public AppUtils appUtils;
    public BaseApplicationBM app;
    public TextView continueText;
    public TextView bottomText;
    public TextView walletTitle;
    public TextView gatewaysTitle;
    public RelativeLayout walletsLayout;
    public RelativeLayout gatewaysLayout;
    public Button addButton;
    public ImageView emptyImage;
    public TextView emptyText;
    /**
     * Local state of the COD switch, set from AllowCOD on each fetch and flipped by the COD panel
     * before its save request.
     */
    public boolean codEnabled = false;
    /**
     * Local state of the SMS-on-COD switch, set from SMSonCOD on each fetch and flipped by the
     * third panel before its save request.
     */
    public boolean smsOnCod = false;
    public Typeface headingFont = null;
    public Typeface iconFont = null;
    public Typeface bodyFont = null;
    public Typeface captionFont = null;
    /**
     * Shared builder for the parameter objects of all three requests.
     */
    public JsonParams requestParams = new JsonParams();
    /**
     * Picks the header height scale in applyLayoutSizes; "0" also gives the header side margins.
     */
    public String layoutMode = "0";
    /**
     * Raw AllowCOD text from the last fetch; codEnabled is derived from it there.
     */
    public String allowCodStatus = "F";
    public String planUpgradeMessage = "";
    /**
     * Raw SMSonCOD text from the last fetch; smsOnCod is derived from it there.
     */
    public String smsOnCodStatus = "F";
    public ListView appListView = null;
    public ListView gatewaysListView = null;
    public RelativeLayout containerLayout = null;
    public RelativeLayout continueLayout = null;
    /**
     * Every fetched gateway in server order, holding the same objects as the two split lists, so a
     * tap in either adapter changes the entry that sendGatewaySelection reads.
     */
    public ArrayList<PaymentGateway> allGateways = null;
    /**
     * Entries whose isWallet is not "F", shown with checkboxes by WalletAdapter in appListView.
     */
    public ArrayList<PaymentGateway> nonWalletGateways = null;
    /**
     * Entries whose isWallet is "F", shown with radio icons by GatewayAdapter in gatewaysListView.
     */
    public ArrayList<PaymentGateway> walletGateways = null;
    public WalletAdapter walletAdapter = null;
    public GatewayAdapter gatewayAdapter = null;
    /**
     * True when the last fetch carried a non-blank PlanUpgradeMessage; while true, both COD panels
     * show the upgrade dialog instead of toggling.
     */
    public boolean planUpgradeRequired = false;
    public boolean pendingGatewaySave = false;
    /**
     * Names the toggle the next sendCodSettings call sends, AppConstants.TAB_COD or SMS_CODE_KEY;
     * any other value makes that call send nothing.
     */
    public String codActionType = "";
    /**
     * Copy of codActionType taken just before dispatch, read by parseSaveCodResponse to know which
     * flag to flip back on an error.
     */
    private String lastCodActionType = "";

    /**
     * Refetches everything; used on first load, on a flagged resume and after a flagged return
     * from AppStore.
     */
    public final void reloadSettings() {
        fetchSettings();
    }

    /**
     * Entry point of the bottom save button.
     */
    public final void saveGateways() {
        sendGatewaySelection();
    }

    /**
     * Sends service 4052; the reply travels through onStringResponse to parseGatewaysResponse.
     */
    public final void fetchSettings() {
        new ApiRequest(this, 4052, this.requestParams.buildParamsWithPair(true, true, false, this, "null", ""), this, true).dispatchRequest();
    }

    /**
     * Binds the views, creates the three empty lists and both adapters, and wires the click
     * handlers. The lists and adapters must exist before initFonts runs, because initFonts starts
     * the fetch whose reply fills them.
     */
    public final void initViews() {
        this.appUtils = new AppUtils();
        this.app = (BaseApplicationBM) getApplication();
        binding.includedBinding.labelHome.setText(co.valrinia.marketing.R.string.online_payments);
        // The header's search label is reused as an add button; its click, wired below, opens
        // AppStore.
        binding.includedBinding.labelSearch.setText('+' + getResources().getString(co.valrinia.marketing.R.string.add_));
        binding.includedBinding.labelSearch.setVisibility(View.VISIBLE);
        this.continueLayout = (RelativeLayout) findViewById(co.valrinia.marketing.R.id.btn_continue);
        this.continueText = (TextView) findViewById(co.valrinia.marketing.R.id.textView_cntinue);
        this.bottomText = (TextView) findViewById(co.valrinia.marketing.R.id.tv_bottom_text);
        this.continueText.setText(co.valrinia.marketing.R.string.save);
        this.continueLayout.setVisibility(View.VISIBLE);
        this.bottomText.setVisibility(View.VISIBLE);
        this.appListView = (ListView) findViewById(co.valrinia.marketing.R.id.listView);
        this.gatewaysListView = (ListView) findViewById(co.valrinia.marketing.R.id.listView_gateways);
        this.walletTitle = (TextView) findViewById(co.valrinia.marketing.R.id.tv_wallet);
        this.gatewaysTitle = (TextView) findViewById(co.valrinia.marketing.R.id.tv_gateways);
        this.walletsLayout = (RelativeLayout) findViewById(co.valrinia.marketing.R.id.rl_wallets);
        this.gatewaysLayout = (RelativeLayout) findViewById(co.valrinia.marketing.R.id.rl_gateways);
        this.appListView.setVisibility(View.VISIBLE);
        this.addButton = (Button) findViewById(co.valrinia.marketing.R.id.add_btn);
        this.emptyImage = (ImageView) findViewById(co.valrinia.marketing.R.id.im_empty);
        this.emptyText = (TextView) findViewById(co.valrinia.marketing.R.id.textView_empty);
        this.allGateways = new ArrayList<>();
        this.nonWalletGateways = new ArrayList<>();
        this.walletGateways = new ArrayList<>();
        this.walletAdapter = new WalletAdapter();
        this.gatewayAdapter = new GatewayAdapter();
        binding.includedBinding.tabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PaymentOptionsInvoice.this.onBackPressed();
            }
        });
        // A view keeps only its latest click listener, so the save listener set further down
        // replaces this one.
        this.continueLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PaymentOptionsInvoice.this.finish();
            }
        });
        // Besides setting fonts this sends the first settings fetch.
        initFonts();
        // Rule 3 below is BELOW the top bar.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        TextView textView2 = new TextView(this);
        textView2.setText(co.valrinia.marketing.R.string.paymet_options_app_store);
        textView2.setTextSize(15.0f);
        textView2.setTextColor(getResources().getColor(co.valrinia.marketing.R.color.dark_green));
        textView2.setVisibility(View.VISIBLE);
        layoutParams.setMargins(AppUtils.intDpToPixels(10, this), AppUtils.intDpToPixels(10, this), AppUtils.intDpToPixels(10, this), AppUtils.intDpToPixels(10, this));
        layoutParams.addRule(3, co.valrinia.marketing.R.id.topBar);
        textView2.setGravity(Gravity.CENTER);
        textView2.setTypeface(this.captionFont);
        textView2.setLayoutParams(layoutParams);
        // Replaces the finish listener set above: the bottom button now sends the gateway
        // selection, and the screen closes only after a save reply that carries RetString.
        this.continueLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PaymentOptionsInvoice.this.saveGateways();
            }
        });
        binding.includedBinding.labelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PaymentOptionsInvoice.this, AppStore.class);
                // Request code 52 is the value onActivityResult matches before deciding on a
                // refetch.
                PaymentOptionsInvoice.this.startActivityForResult(intent, 52);
            }
        });
        // The second panel acts as the COD switch.
        binding.secondPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While an upgrade is required the flag stays untouched and no request is sent.
                if (PaymentOptionsInvoice.this.planUpgradeRequired) {
                    PaymentOptionsInvoice invoice = PaymentOptionsInvoice.this;
                    DialogHelper.showUpgradeAccountDialog(invoice, "229373052708566", invoice.planUpgradeMessage,
                            AppPrefs.getBusinessId(PaymentOptionsInvoice.this), "", "");
                } else {
                    PaymentOptionsInvoice invoice = PaymentOptionsInvoice.this;
                    // The flag flips before the request is sent. The switch images are redrawn
                    // from it after the reply in parseSaveCodResponse, which reverts it on an error.
                    invoice.codEnabled = !invoice.codEnabled;
                    // Tells sendCodSettings to send codEnabled with isCOD "T".
                    invoice.codActionType = AppConstants.TAB_COD;
                    invoice.sendCodSettings();
                }
            }
        });
        // The third panel acts as the SMS-on-COD switch; updateSwitches shows its card only while
        // COD is on.
        binding.thirdPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PaymentOptionsInvoice.this.planUpgradeRequired) {
                    PaymentOptionsInvoice invoice = PaymentOptionsInvoice.this;
                    DialogHelper.showUpgradeAccountDialog(invoice, "229373052708566", invoice.planUpgradeMessage,
                            AppPrefs.getBusinessId(PaymentOptionsInvoice.this), "", "");
                } else {
                    PaymentOptionsInvoice invoice = PaymentOptionsInvoice.this;
                    invoice.pendingGatewaySave = true;
                    // Flipped before sending, as with COD; parseSaveCodResponse flips it back if
                    // the server reports an error.
                    invoice.smsOnCod = !invoice.smsOnCod;
                    invoice.codActionType = AppConstants.SMS_CODE_KEY;
                    invoice.sendCodSettings();
                }
            }
        });
        // Runs after the fetch has been sent, so sizing does not wait for the reply.
        applyLayoutSizes();
    }

    /**
     * Loads the four typefaces from AppPrefs and applies the caption face to the three labels,
     * then starts the fetch, so the fonts are in place before any reply is drawn.
     */
    public final void initFonts() {
        this.headingFont = AppPrefs.getRobotoBoldTypeface(this);
        this.captionFont = AppPrefs.getRobotoRegularTypeface(this);
        this.bodyFont = AppPrefs.getRobotoRegularTypeface(this);
        this.iconFont = AppPrefs.getRobotoMediumTypeface(this);
        this.bottomText.setTypeface(this.captionFont);
        this.gatewaysTitle.setTypeface(this.captionFont);
        this.walletTitle.setTypeface(this.captionFont);
        reloadSettings();
    }

    public final void applyLayoutSizes() {
        // Starts from the iconScaleLarge height, which is kept for any layoutMode other than "0",
        // "1" or "2".
        int percentOf = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(this));
        if (this.layoutMode.equalsIgnoreCase("0")) {
            percentOf = (int) AppUtils.percentOf(AppConstants.bannerScaleSmall, AppUtils.getScreenHeight(this));
        } else if (this.layoutMode.equalsIgnoreCase("1")) {
            percentOf = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(this));
        } else if (this.layoutMode.equalsIgnoreCase("2")) {
            percentOf = (int) AppUtils.percentOf(AppConstants.iconScaleMedium, AppUtils.getScreenHeight(this));
        }
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) binding.headerLayout.getLayoutParams();
        layoutParams2.height = percentOf;
        // Only mode "0" adds the application's side margin; every mode takes its top margin from
        // AppUtils.getCenteredMargin of the chosen height.
        if (this.layoutMode.equalsIgnoreCase("0")) {
            layoutParams2.setMargins(BaseApplicationBM.sideMargin, AppUtils.getCenteredMargin(percentOf), BaseApplicationBM.sideMargin, 0);
        } else {
            layoutParams2.setMargins(0, AppUtils.getCenteredMargin(percentOf), 0, 0);
        }
        binding.headerLayout.setLayoutParams(layoutParams2);
        // The nav icon becomes a square sized from screen width, with top and bottom margins from
        // screen height and a right margin half of its left margin.
        int percentOf2 = (int) AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(this));
        int percentOf3 = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this));
        int percentOf4 = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));
        RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) binding.includedBinding.navHome.getLayoutParams();
        layoutParams4.height = percentOf2;
        layoutParams4.width = percentOf2;
        layoutParams4.setMargins(percentOf4, percentOf3, percentOf4 / 2, percentOf3);
        binding.includedBinding.navHome.setLayoutParams(layoutParams4);
        // Tablet layouts get a larger 23sp title.
        if (AppUtils.isTabletLayout(this)) {
            binding.includedBinding.labelHome.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23.0f);
        }
        // The profile tab is repurposed to open the help screen for payment setup, sliding in from
        // the top.
        binding.includedBinding.tabProfile.setVisibility(View.VISIBLE);
        binding.includedBinding.tabProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PaymentOptionsInvoice.this.startActivity(AppUtils.createHelpIntent("setuppayments", "testimonialslist"));
                PaymentOptionsInvoice.this.overridePendingTransition(co.valrinia.marketing.R.anim.abc_slide_in_top, 0);
            }
        });
        RelativeLayout.LayoutParams layoutParams6 = (RelativeLayout.LayoutParams) binding.includedBinding.labelHome.getLayoutParams();
        // Rules 0 and 1 are LEFT_OF and RIGHT_OF, which keep the title between the edit and close
        // views.
        layoutParams6.addRule(0, co.valrinia.marketing.R.id.tv_edit);
        layoutParams6.addRule(1, co.valrinia.marketing.R.id.rl_close);
        binding.includedBinding.labelHome.setLayoutParams(layoutParams6);
        binding.includedBinding.labelHome.setGravity(Gravity.CENTER);
    }

    /**
     * Parses the 4052 reply. An Error value other than the text "null" shows a dialog that
     * finishes the screen; a missing Error key throws JSONException, which is only logged. Without
     * a ListGateways key nothing changes, not even the COD flags.
     */
    public final void parseGatewaysResponse(String response) {
        try {
            JSONObject jSONObject = new JSONObject(response);
            if (jSONObject.getString("Error").equalsIgnoreCase("null")) {
                if (jSONObject.has("ListGateways")) {
                    JSONArray optJSONArray = jSONObject.optJSONArray("ListGateways");
                    // All three lists are cleared together so a refetch replaces the entries
                    // rather than appending to them.
                    this.allGateways.clear();
                    this.walletGateways.clear();
                    this.nonWalletGateways.clear();
                    if (optJSONArray.length() > 0) {
                        for (int i = 0; i < optJSONArray.length(); i++) {
                            PaymentGateway paymentGateway = new PaymentGateway();
                            paymentGateway.appName = optJSONArray.optJSONObject(i).optString("AppName");
                            paymentGateway.active = optJSONArray.optJSONObject(i).optString("Active");
                            paymentGateway.businessAppId = optJSONArray.optJSONObject(i).optString("BusinessAppID");
                            paymentGateway.description = optJSONArray.optJSONObject(i).optString("Description");
                            paymentGateway.logoUrl = optJSONArray.optJSONObject(i).optString("Logo");
                            paymentGateway.isWallet = optJSONArray.optJSONObject(i).optString("isWallet");
                            this.allGateways.add(paymentGateway);
                            // isWallet "F" in any case goes to walletGateways; anything else,
                            // including a missing key read as an empty string, goes to
                            // nonWalletGateways.
                            if (paymentGateway.isWallet.equalsIgnoreCase("F")) {
                                this.walletGateways.add(paymentGateway);
                            } else {
                                this.nonWalletGateways.add(paymentGateway);
                            }
                        }
                    }
                    // Each section is hidden when its list is empty; otherwise its list is
                    // stretched to the height of all its rows so the page scrolls as a whole.
                    if (this.nonWalletGateways.size() > 0) {
                        this.walletsLayout.setVisibility(View.VISIBLE);
                        this.appListView.setAdapter(this.walletAdapter);
                        fitListViewHeight(this.appListView);
                    } else {
                        this.walletsLayout.setVisibility(View.GONE);
                        this.appListView.setAdapter(null);
                    }
                    if (this.walletGateways.size() > 0) {
                        this.gatewaysLayout.setVisibility(View.VISIBLE);
                        this.gatewaysListView.setAdapter(this.gatewayAdapter);
                        fitListViewHeight(this.gatewaysListView);
                    } else {
                        this.gatewaysLayout.setVisibility(View.GONE);
                        this.gatewaysListView.setAdapter(null);
                    }
                    // The save button shows only when at least one gateway was returned.
                    if (this.allGateways.size() > 0) {
                        this.continueLayout.setVisibility(View.VISIBLE);
                    } else {
                        this.continueLayout.setVisibility(View.GONE);
                    }
                    // Only "T" in any case turns the flag on; "F", an empty string or any other
                    // value turns it off.
                    String optString = jSONObject.optString("AllowCOD");
                    this.allowCodStatus = optString;
                    if (optString == null || !optString.equalsIgnoreCase("T")) {
                        this.codEnabled = false;
                    } else {
                        this.codEnabled = true;
                    }
                    String optString2 = jSONObject.optString("SMSonCOD");
                    this.smsOnCodStatus = optString2;
                    if (optString2 == null || !optString2.equalsIgnoreCase("T")) {
                        this.smsOnCod = false;
                    } else {
                        this.smsOnCod = true;
                    }
                    // Redrawn once both flags are set, so the SMS card visibility matches the
                    // fetched COD state.
                    updateSwitches();
                    // An absent, blank or literal "null" message clears the upgrade gate; any
                    // other text becomes the dialog message and blocks both toggles.
                    if (!jSONObject.has("PlanUpgradeMessage") || jSONObject.optString("PlanUpgradeMessage") == null || jSONObject.optString("PlanUpgradeMessage").trim().length() <= 0 || jSONObject.optString("PlanUpgradeMessage").equalsIgnoreCase("null")) {
                        this.planUpgradeMessage = "";
                        this.planUpgradeRequired = false;
                        return;
                    }
                    this.planUpgradeMessage = jSONObject.optString("PlanUpgradeMessage");
                    this.planUpgradeRequired = true;
                }
                return;
            }
            DialogHelper.showMessageDialogFinish(this, jSONObject.getString("Error"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and sends the 3035 request for whichever toggle codActionType names. For example,
     * tapping COD while it is off sets codEnabled true, so the body gets EnableStatus "T" and
     * isCOD "T"; tapping SMS while it is on sends EnableStatus "F" and isCOD "F". Any exception
     * while building is only logged and nothing is sent.
     */
    public final void sendCodSettings() {
        try {
            new JSONObject();
            JSONObject buildParamsWithPair = this.requestParams.buildParamsWithPair(true, true, false, this, "null", "null");
            if (this.codActionType.equalsIgnoreCase(AppConstants.TAB_COD)) {
                if (this.codEnabled) {
                    buildParamsWithPair.put("EnableStatus", "T");
                } else {
                    buildParamsWithPair.put("EnableStatus", "F");
                }
                buildParamsWithPair.put("isCOD", "T");
            } else {
                // An unknown action type returns without a request and leaves lastCodActionType as
                // it was.
                if (!this.codActionType.equalsIgnoreCase(AppConstants.SMS_CODE_KEY)) {
                    return;
                }
                if (this.smsOnCod) {
                    buildParamsWithPair.put("EnableStatus", "T");
                } else {
                    buildParamsWithPair.put("EnableStatus", "F");
                }
                buildParamsWithPair.put("isCOD", "F");
            }
            // Recorded and cleared before dispatch, so each tap sends once and the reply handler
            // knows which flag the reply concerns.
            this.lastCodActionType = this.codActionType;
            this.codActionType = "";
            new ApiRequest(this, 3035, buildParamsWithPair, this, true).dispatchRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the 3035 reply. On success it reloads the site page in WebsiteHome when that screen
     * exists, then redraws the switches from the flags already flipped by the tap. On an error it
     * flips back the flag named by lastCodActionType, redraws and shows the message, so the switch
     * returns to its last saved state.
     */
    public final void parseSaveCodResponse(String response) {
        try {
            String optString = new JSONObject(response).getString("Error");
            if (optString.equalsIgnoreCase("null")) {
                if (WebsiteHome.instance != null) WebsiteHome.instance.loadWebUrl(AppPrefs.getKeySiteUrl(this));
                updateSwitches();
                return;
            }
            // For example, COD was off, the tap set it on, the server refused, and this flips it
            // back to off.
            if (this.lastCodActionType.equalsIgnoreCase(AppConstants.TAB_COD)) {
                this.codEnabled = !this.codEnabled;
            } else if (this.lastCodActionType.equalsIgnoreCase(AppConstants.SMS_CODE_KEY)) {
                this.smsOnCod = !this.smsOnCod;
            }
            updateSwitches();
            DialogHelper.showMessageDialog(this, optString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws both switch images from the flags and tags each "on" or "off"; the SMS card shows
     * only while COD is on, whatever smsOnCod holds.
     */
    public final void updateSwitches() {
        RelativeLayout relativeLayout;
        int i;
        if (this.codEnabled) {
            binding.leftImage.setImageResource(co.valrinia.marketing.R.mipmap.switch_on);
            binding.leftImage.setTag("on");
            relativeLayout = binding.thirdCard;
            i = View.VISIBLE;
        } else {
            binding.leftImage.setImageResource(co.valrinia.marketing.R.mipmap.switch_off);
            binding.leftImage.setTag("off");
            relativeLayout = binding.thirdCard;
            i = View.GONE;
        }
        relativeLayout.setVisibility(i);
        if (this.smsOnCod) {
            binding.rightImage.setImageResource(co.valrinia.marketing.R.mipmap.switch_on);
            binding.rightImage.setTag("on");
            return;
        }
        binding.rightImage.setImageResource(co.valrinia.marketing.R.mipmap.switch_off);
        binding.rightImage.setTag("off");
    }

    /**
     * Wraps the base context through BaseApplicationBM before the activity uses it.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(BaseApplicationBM.wrapContext(base));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppUtils.lockPortraitOrientation(this);
        this.binding = DataBindingUtil.setContentView(this, co.valrinia.marketing.R.layout.invoice_payment_options);
        // Cleared here because initViews already sends a fetch, so the first onResume must not
        // send a second one.
        reloadOnResume = false;
        currentActivity = this;
        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only returns from the AppStore screen opened with code 52 matter here.
        if (requestCode != 52) {
            return;
        }
        // Refetches only when the static flag was set; the flag is cleared either way, so one
        // setting gives at most one refetch.
        if (reloadOnActivityResult) {
            reloadOnActivityResult = false;
            reloadSettings();
            return;
        }
        reloadOnActivityResult = false;
    }

    @Override
    public void onBackPressed() {
        // Asks AppDetailsPage to reload when it next resumes.
        AppDetailsPage.reloadOnResume = true;
        AppUtils.hideKeyboard(this);
        // Footer made transparent and status bar reset before the screen leaves.
        binding.footerLayout.setBackgroundColor(getResources().getColor(co.valrinia.marketing.R.color.transparent));
        AppUtils.setTransparentStatusBar(this);
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, including the first, which onCreate has already made a no-op by
        // clearing the flag.
        if (reloadOnResume) {
            reloadOnResume = false;
            reloadSettings();
        }
    }

    @Override
    public void onDestroy() {
        // Cleared so a pending reload request does not carry over to a later instance.
        reloadOnResume = false;
        super.onDestroy();
    }

    /**
     * Joins the businessAppId of every active entry from both lists, in server order, with commas,
     * and sends it as BusinessAppIDs in service 4053. For example, active entries with ids 12 and
     * 40 give "12,40"; with none active the value is an empty string.
     */
    public final void sendGatewaySelection() {
        String str = "";
        for (int i = 0; i < this.allGateways.size(); i++) {
            if (this.allGateways.get(i).active.equalsIgnoreCase("T")) {
                // The first active id starts the string; each later one is appended after a comma.
                if (str.trim().length() <= 0 || str.trim().equalsIgnoreCase("")) {
                    str = this.allGateways.get(i).businessAppId;
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append(str);
                    sb.append(',');
                    sb.append(this.allGateways.get(i).businessAppId);
                    str = sb.toString();
                }
            }
        }
        new ApiRequest(this, 4053, this.requestParams.buildParamsWithPair(true, true, false, this, "BusinessAppIDs", str), this, true).dispatchRequest();
    }

    /**
     * Handles the 4053 reply. On success it reloads the WebsiteHome page when that screen exists;
     * if RetString is present it toasts an update message for "1" or a default error for any other
     * value and closes the screen, while without RetString the screen stays open. An Error text
     * shows a dialog that finishes the screen.
     */
    public final void parseSaveGatewaysResponse(String response) {
        try {
            JSONObject jSONObject = new JSONObject(response);
            if (jSONObject.getString("Error").equalsIgnoreCase("null")) {
                if (WebsiteHome.instance != null) WebsiteHome.instance.loadWebUrl(AppPrefs.getKeySiteUrl(this));
                if (jSONObject.has("RetString")) {
                    if (jSONObject.optString("RetString").equalsIgnoreCase("1")) {
                        // The toast uses the application context, so it stays visible after finish
                        // closes this screen.
                        Toast.makeText(this.app, getResources().getString(co.valrinia.marketing.R.string.update_msg), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this.app, getResources().getString(co.valrinia.marketing.R.string.error_msg_default), Toast.LENGTH_SHORT).show();
                    }
                    finish();
                    return;
                }
                return;
            }
            DialogHelper.showMessageDialogFinish(this, jSONObject.getString("Error"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Single callback for all three requests: it hides the progress indicator, then routes by
     * service code. With isError true nothing further happens; a null or empty body shows a
     * no-response dialog; unknown service codes are ignored.
     */
    @Override
    public void onStringResponse(int serviceCode, String response, Boolean isError) throws Exception {
        ProgressHelper.hideProgress();
        if (!isError.booleanValue()) {
            if (response != null && response.length() > 0) {
                if (serviceCode != 3035) {
                    if (serviceCode != 4052) {
                        if (serviceCode == 4053) {
                            parseSaveGatewaysResponse(response);
                            return;
                        }
                        return;
                    }
                    parseGatewaysResponse(response);
                    return;
                }
                parseSaveCodResponse(response);
                return;
            }
            DialogHelper.showMessageDialog(this, getResources().getString(co.valrinia.marketing.R.string.alert_dialog_server_no_response));
        }
    }

    /**
     * Shows walletGateways as a single choice with radio icons.
     */
    public class GatewayAdapter extends BaseAdapter {
        public LayoutInflater inflater = null;
        public int selectedIndex = -1;

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Items are identified by position only; rows read their data straight from
         * walletGateways.
         */
        @Override
        public Object getItem(int i) {
            return Integer.valueOf(i);
        }

        public class GatewayViewHolder {
            public LinearLayout mainLayout;
            public ImageView picture;
            public ImageView selectIcon;
            public TextView nameText;
        }

        @Override
        public int getCount() {
            return PaymentOptionsInvoice.this.walletGateways.size();
        }

        /**
         * Inflates a row on each call and fills it from walletGateways at the given position: the
         * name, a radio icon chosen by active "T", and the logo loaded by Picasso with a
         * placeholder until it arrives.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View inflate = ((LayoutInflater) PaymentOptionsInvoice.this.getSystemService("layout_inflater"))
                    .inflate(co.valrinia.marketing.R.layout.payment_options_item, (ViewGroup) null);
            GatewayViewHolder gatewayViewHolder = new GatewayViewHolder();
            gatewayViewHolder.nameText = (TextView) inflate.findViewById(co.valrinia.marketing.R.id.tv_name);
            gatewayViewHolder.picture = (ImageView) inflate.findViewById(co.valrinia.marketing.R.id.im_pic);
            gatewayViewHolder.selectIcon = (ImageView) inflate.findViewById(co.valrinia.marketing.R.id.im_select);
            gatewayViewHolder.mainLayout = (LinearLayout) inflate.findViewById(co.valrinia.marketing.R.id.main_layout);
            inflate.setTag(gatewayViewHolder);
            if (convertView != null) {
                gatewayViewHolder = (GatewayViewHolder) inflate.getTag();
            }
            gatewayViewHolder.nameText.setTypeface(PaymentOptionsInvoice.this.bodyFont);
            gatewayViewHolder.nameText.setTextSize(15.0f);
            gatewayViewHolder.nameText.setText(PaymentOptionsInvoice.this.walletGateways.get(position).appName);
            if (PaymentOptionsInvoice.this.walletGateways.get(position).active.equalsIgnoreCase("T")) {
                gatewayViewHolder.selectIcon.setImageResource(co.valrinia.marketing.R.mipmap.radio_selected);
            } else {
                gatewayViewHolder.selectIcon.setImageResource(co.valrinia.marketing.R.mipmap.radio_unselect);
            }
            Picasso.with(PaymentOptionsInvoice.this)
                    .load(PaymentOptionsInvoice.this.walletGateways.get(position).logoUrl)
                    .placeholder(co.valrinia.marketing.R.mipmap.catalog_no_image).into(gatewayViewHolder.picture);
            // Single choice: only the tapped gateway stays active.
            inflate.setOnClickListener(new View.OnClickListener() {
                // Clears every entry, then marks the tapped one, so exactly one stays "T" and
                // notifyDataSetChanged redraws the radio icons.
                @Override
                public void onClick(View view) {
                    for (int i = 0; i < PaymentOptionsInvoice.this.walletGateways.size(); i++) {
                        PaymentOptionsInvoice.this.walletGateways.get(i).active = "F";
                    }
                    PaymentOptionsInvoice.this.walletGateways.get(position).active = "T";
                    PaymentOptionsInvoice.this.gatewayAdapter.notifyDataSetChanged();
                }
            });
            return inflate;
        }
    }

    /**
     * Shows nonWalletGateways as a multiple choice with checkbox icons.
     */
    public class WalletAdapter extends BaseAdapter {
        public LayoutInflater inflater = null;
        public int selectedIndex = -1;

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public Object getItem(int i) {
            return Integer.valueOf(i);
        }

        public class WalletViewHolder {
            public LinearLayout mainLayout;
            public ImageView picture;
            public ImageView selectIcon;
            public TextView nameText;
        }

        @Override
        public int getCount() {
            return PaymentOptionsInvoice.this.nonWalletGateways.size();
        }

        /**
         * Inflates a row on each call and fills it from nonWalletGateways at the given position:
         * the name, a checkbox icon chosen by active "T", and the logo loaded by Picasso with a
         * placeholder.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View inflate = ((LayoutInflater) PaymentOptionsInvoice.this.getSystemService("layout_inflater"))
                    .inflate(co.valrinia.marketing.R.layout.payment_options_item, (ViewGroup) null);
            WalletViewHolder walletViewHolder = new WalletViewHolder();
            walletViewHolder.nameText = (TextView) inflate.findViewById(co.valrinia.marketing.R.id.tv_name);
            walletViewHolder.picture = (ImageView) inflate.findViewById(co.valrinia.marketing.R.id.im_pic);
            walletViewHolder.selectIcon = (ImageView) inflate.findViewById(co.valrinia.marketing.R.id.im_select);
            walletViewHolder.mainLayout = (LinearLayout) inflate.findViewById(co.valrinia.marketing.R.id.main_layout);
            inflate.setTag(walletViewHolder);
            if (convertView != null) {
                walletViewHolder = (WalletViewHolder) inflate.getTag();
            }
            walletViewHolder.nameText.setTypeface(PaymentOptionsInvoice.this.bodyFont);
            walletViewHolder.nameText.setTextSize(15.0f);
            walletViewHolder.nameText.setText(PaymentOptionsInvoice.this.nonWalletGateways.get(position).appName);
            if (PaymentOptionsInvoice.this.nonWalletGateways.get(position).active.equalsIgnoreCase("T")) {
                walletViewHolder.selectIcon.setImageResource(co.valrinia.marketing.R.mipmap.ic_check_bo_checked);
            } else {
                walletViewHolder.selectIcon.setImageResource(co.valrinia.marketing.R.mipmap.ic_check_box_uncheck);
            }
            Picasso.with(PaymentOptionsInvoice.this)
                    .load(PaymentOptionsInvoice.this.nonWalletGateways.get(position).logoUrl)
                    .placeholder(co.valrinia.marketing.R.mipmap.catalog_no_image).into(walletViewHolder.picture);
            // Multiple choice: each tap toggles the entry.
            walletViewHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
                // Attached to the inner main layout rather than to the whole row as in
                // GatewayAdapter, so only taps on that layout toggle the entry.
                @Override
                public void onClick(View view) {
                    // Toggles only this entry between "T" and "F"; the other entries keep their
                    // state.
                    if (PaymentOptionsInvoice.this.nonWalletGateways.get(position).active.equalsIgnoreCase("T")) {
                        PaymentGateway paymentGateway = PaymentOptionsInvoice.this.nonWalletGateways.get(position);
                        paymentGateway.active = "F";
                    } else {
                        PaymentGateway paymentGateway2 = PaymentOptionsInvoice.this.nonWalletGateways.get(position);
                        paymentGateway2.active = "T";
                    }
                    PaymentOptionsInvoice.this.walletAdapter.notifyDataSetChanged();
                }
            });
            return inflate;
        }
    }

    /**
     * Returns the instance recorded by the latest onCreate.
     */
    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    // Sizes the list to the full height of its rows so it does not scroll on its own.
    public static void fitListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        // Without an adapter the list keeps its height.
        if (adapter != null) {
            // Integer.MIN_VALUE is the AT_MOST mode bit, so each row may be as wide as the list
            // but no wider.
            int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), Integer.MIN_VALUE);
            int i = 0;
            for (int i2 = 0; i2 < adapter.getCount(); i2++) {
                View view = adapter.getView(i2, null, listView);
                if (i2 == 0) {
                    view.setLayoutParams(new ViewGroup.LayoutParams(makeMeasureSpec, -2));
                }
                // A height spec of 0 is UNSPECIFIED, so each row reports its full natural height.
                view.measure(makeMeasureSpec, 0);
                i += view.getMeasuredHeight();
            }
            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
            // Adds one divider between each pair of rows; for example, three rows of 120 px with a
            // 2 px divider give 360 + 2 × 2 = 364 px.
            layoutParams.height = (listView.getDividerHeight() * (adapter.getCount() - 1)) + i;
            listView.setLayoutParams(layoutParams);
            listView.requestLayout();
        }
    }
}
