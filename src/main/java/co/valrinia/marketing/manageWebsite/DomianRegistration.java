/*
 * Shows the domain registration screen: the site URL, a row for editing the business handle, and
 * an action that either opens an upgrade prompt or the domain app's detail page. setupViews wires
 * the controls, sizes the layout from the mainsize extra and sends the domain-info request (tag
 * 5049). onStringResponse hands the reply to parseDomainInfo, which stores the handle, app ID,
 * verification flag and upgrade message and sets the handle row's visibility. The info is fetched
 * again when the detail page returns (request 4031) and on resume when the static needsRefresh
 * flag is set; static fields are reset in onDestroy.
 */
package co.valrinia.marketing.manageWebsite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.addons.AppDetailsPage;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.helpHead.HelpHeadWebview;

import app.databinding.DetailBaseBinding;
import app.network2.ApiRequest;
import app.network2.StringCallback;
import app.network2.JsonParams;
import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class DomianRegistration extends AppCompatActivity implements StringCallback {
    /**
     * Layout variant from the "mainsize" extra: "0", "1" and "2" pick different top heights in
     * applyLayoutSizes, and any other value keeps the default.
     */
    public String mainSize = "0";
    /**
     * Public and static, so it can be read without an instance; cleared to "" in onDestroy.
     */
    public static String businessHandle = "";

    public String domainAppId = "";
    /**
     * Non-empty only when the server sent a usable message; while set, the textThree action shows
     * the upgrade dialog instead of opening the detail page.
     */
    public String planUpgradeMessage = "";

    /**
     * When true at onResume, the info is re-requested once and the flag reset; onCreate and
     * onDestroy also reset it.
     */
    public static boolean needsRefresh = false;
    public boolean domainVerified = false;
    /**
     * Only consulted when the reply contains AllowHandleEdit; a missing key sets it false but then
     * leaves visibility unchanged.
     */
    public boolean allowHandleEdit = true;

    public static DetailBaseBinding binding;
    public static Activity activity;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }

    public final void requestDomainInfo() {
        ApiRequest mApiRequest = new ApiRequest(DomianRegistration.this, 5049,
                new JsonParams().buildParamsWithPair(true, true, false, this, "null", "null"), this, true);
        mApiRequest.dispatchRequest();
    }

    public final void parseDomainInfo(final String response) {
        try {
            JSONObject jsonResp = new JSONObject(response);
            // optString gives "" for missing keys, so absent fields reset the handle and app ID to
            // empty.
            businessHandle = jsonResp.optString("BusinessHandle");
            domainAppId = jsonResp.optString("DomainAppID");
            // Only "T", in any case, counts as verified; any other value or a missing key means
            // not verified.
            if (jsonResp.optString("DomainVerified").equalsIgnoreCase("T")) {
                domainVerified = true;
            } else {
                domainVerified = false;
            }
            if (jsonResp.has("AllowHandleEdit") && jsonResp.optString("AllowHandleEdit").equalsIgnoreCase("T")) {
                allowHandleEdit = true;
            } else {
                allowHandleEdit = false;
            }
            // The message is replaced only by a non-blank value other than "null"; otherwise the
            // previous value stays, which is why onResume clears it before re-requesting.
            if (jsonResp.optString("PlanUpgradeMessage") != null &&
                    jsonResp.optString("PlanUpgradeMessage").trim().length() > 0 &&
                    !jsonResp.optString("PlanUpgradeMessage").equalsIgnoreCase("null")) {
                planUpgradeMessage = jsonResp.optString("PlanUpgradeMessage");
            }
            // Example: DomainVerified "T" with no AllowHandleEdit hides the handle row; the same
            // reply with AllowHandleEdit "T" shows it again below.
            if (domainVerified) {
                binding.layoutThree.setVisibility(View.GONE);
            } else {
                binding.layoutThree.setVisibility(View.VISIBLE);
            }
            // When the server sends AllowHandleEdit, it decides the visibility instead.
            if (jsonResp.has("AllowHandleEdit")) {
                if (allowHandleEdit) {
                    binding.layoutThree.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutThree.setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked before the layout is inflated.
        AppUtils.lockPortraitOrientation(this);
        binding = DataBindingUtil.setContentView(DomianRegistration.this, R.layout.domain_registration);
        // Cleared on creation so a static flag left by an earlier instance does not trigger an
        // extra request on the first onResume.
        needsRefresh = false;
        binding.topBar.labelProfile.setText(getResources().getString(R.string.domain_registration));
        setupViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsRefresh) {
            needsRefresh = false;
            // Cleared first because parseDomainInfo keeps the old message when the new reply has
            // none.
            planUpgradeMessage = "";
            requestDomainInfo();
        }
    }

    @Override
    public void onBackPressed() {
        // The cleanup runs before super.onBackPressed, while this activity is still the one
        // showing.
        AppDetailsPage.reloadOnResume = true;
        AppUtils.hideKeyboard(this);
        binding.layoutBottom.setBackgroundColor(getResources().getColor(R.color.transparent));
        AppUtils.setTransparentStatusBar(this);
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4031 is the code used when opening AppDetailsPage; the info is refetched whatever the
        // result code.
        if (requestCode == 4031) {
            requestDomainInfo();
        }
    }

    public final void applyLayoutSizes() {
        int deftop = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(DomianRegistration.this));
        // "0" uses bannerScaleSmall, "2" uses iconScaleMedium, and "1" or any other value keeps
        // the iconScaleLarge default.
        if (mainSize.equalsIgnoreCase("0")) {
            deftop = (int) AppUtils.percentOf(AppConstants.bannerScaleSmall, AppUtils.getScreenHeight(DomianRegistration.this));
        } else if (mainSize.equalsIgnoreCase("1")) {
            deftop = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(DomianRegistration.this));
        } else if (mainSize.equalsIgnoreCase("2")) {
            deftop = (int) AppUtils.percentOf(AppConstants.iconScaleMedium, AppUtils.getScreenHeight(DomianRegistration.this));
        }
        RelativeLayout.LayoutParams topll = (RelativeLayout.LayoutParams) binding.layoutTop.getLayoutParams();
        topll.height = deftop;
        // Only variant "0" gets side margins; the top margin comes from getCenteredMargin for
        // every variant.
        if (mainSize.equalsIgnoreCase("0")) {
            topll.setMargins(BaseApplicationBM.sideMargin, AppUtils.getCenteredMargin(deftop), BaseApplicationBM.sideMargin, 0);
        } else {
            topll.setMargins(0, AppUtils.getCenteredMargin(deftop), 0, 0);
        }
        binding.layoutTop.setLayoutParams(topll);
        int defwh = (int) AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(DomianRegistration.this));
        int captureoffset = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(DomianRegistration.this));
        int sidemargin = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(DomianRegistration.this));
        RelativeLayout.LayoutParams backlp = (RelativeLayout.LayoutParams) binding.topBar.navHome.getLayoutParams();
        backlp.height = defwh;
        backlp.width = defwh;
        backlp.setMargins(sidemargin, captureoffset, (sidemargin / 2), captureoffset);
        binding.topBar.navHome.setLayoutParams(backlp);
        backlp = (RelativeLayout.LayoutParams) binding.topBar.navMessages.getLayoutParams();
        // The messages icon is a third larger than the home icon: with defwh 48, 48 + 16 = 64
        // pixels on each side.
        int rightsizing = defwh + (defwh / 3);
        backlp.width = rightsizing;
        backlp.height = rightsizing;
        backlp.setMargins(sidemargin, captureoffset, (sidemargin / 2), captureoffset);
        binding.topBar.navMessages.setLayoutParams(backlp);
        if (AppUtils.isTabletLayout(DomianRegistration.this)) {
            binding.topBar.labelProfile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23f);
        }
        binding.topBar.tabMore.setVisibility(View.VISIBLE);
        binding.topBar.tabMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openHelpTip("domainsettings");
            }
        });
        int eb1 = (int) getResources().getDimension(R.dimen.dimens_18);
        int eb2 = (int) getResources().getDimension(R.dimen.dimens_20);
        int eb3 = (int) getResources().getDimension(R.dimen.dimens_15);
        // The URL text is capped at the screen width minus one dimens_18 and two each of dimens_20
        // and dimens_15. For example, if these are 18, 20 and 15 px on a 1080-px screen, the cap
        // is 1080 - (18 + 40 + 30) = 992.
        int finalwidth = AppUtils.getScreenWidth(DomianRegistration.this) - (eb1 + (eb2 * 2) + (eb3 * 2));
        binding.textFour.setMaxWidth(finalwidth);
    }

    @Override
    public void onDestroy() {
        // Static state is reset so a later instance starts with no handle, no pending refresh and
        // no leftover binding.
        businessHandle = "";
        needsRefresh = false;
        binding = null;
        activity = null;
        super.onDestroy();
    }

    public final void setupViews() {
        binding.topBar.tabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Must be read before applyLayoutSizes below, which depends on mainSize.
        if (getIntent().hasExtra("mainsize")) {
            mainSize = getIntent().getStringExtra("mainsize");
        }
        String strDesp = getResources().getString(R.string.domain_registration_desp);
        // Replaces the placeholder token in the description with a line break.
        String strone = strDesp.replace(AppConstants.NUMBER_PLACEHOLDER, "\n");
        binding.textOne.setText(strone);
        binding.textFour.setText(AppPrefs.getKeySiteUrl(DomianRegistration.this).trim());
        applyLayoutSizes();
        binding.layoutThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DomianRegistration.this, ChangeHandler.class);
                intent.putExtra("from", "handler");
                startActivity(intent);
                overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
            }
        });
        binding.textThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message counts only when non-blank and not "null"; then the dialog is shown.
                // Otherwise the domain app's detail page opens with request code 4031, so
                // onActivityResult refetches when it returns.
                if (planUpgradeMessage != null && planUpgradeMessage.trim().length() > 0 &&
                        !planUpgradeMessage.trim().equalsIgnoreCase("null")) {
                    DialogHelper.showUpgradeAccountDialog(DomianRegistration.this, "APP_ID_PLACEHOLDER", planUpgradeMessage,
                            AppPrefs.getBusinessId(DomianRegistration.this), "", "");
                } else {
                    Intent intent = new Intent(DomianRegistration.this, AppDetailsPage.class);
                    intent.putExtra("AppName", "");
                    intent.putExtra("AppID", domainAppId);
                    startActivityForResult(intent, 4031);
                }
            }
        });
        // Sent after all views are wired, so parseDomainInfo can update layoutThree when the reply
        // arrives.
        requestDomainInfo();
    }

    @Override
    public void onStringResponse(int tag, String result, Boolean isError) throws Exception {
        ProgressHelper.hideProgress();
        // The body is parsed whenever it is non-null, whatever isError says; failures are caught
        // and printed, leaving the current state as it was, and tags other than 5049 are ignored.
        if (null != result) {
            switch (tag) {
                case 5049:
                    try {
                        parseDomainInfo(result);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
            }
        }
    }

    public final void openHelpTip(String classname) {
        // The intent is built from the application context and flagged to start in a new task; the
        // top slide-in animation is applied right after startActivity.
        Intent intent = new Intent(BaseApplicationBM.getAppContext(), HelpHeadWebview.class);
        intent.putExtra("CLASSNAME", "HELPTIPS");
        intent.putExtra("helpkey", classname);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.abc_slide_in_top, 0);
    }
}
