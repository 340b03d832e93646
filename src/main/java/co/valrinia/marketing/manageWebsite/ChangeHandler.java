/*
 * Runs in one of two modes chosen by the "from" intent extra: editing the business handle, or
 * mapping a custom domain. In handle mode, a text watcher previews the input followed by
 * AppConfig.cookieDomain, and submitting sends request 5048. The reply to that request rewrites
 * the stored site URL, updates the website and registration screens, broadcasts "homerefresh" and
 * finishes. In domain mode, the input is checked against Patterns.DOMAIN_NAME and sent as request
 * 3060, and handleResponse shows a result, error or upgrade dialog. onCreate must set isMapDomain
 * before reportScreen and setupViews, since both read it.
 */
package co.valrinia.marketing.manageWebsite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.addons.AppDetailsPage;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.helpHead.ServiceChatHead;

import app.callback.ResultCallback;
import app.config.AppConfig;
import app.databinding.EditFormBinding;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeHandler extends AppCompatActivity implements StringCallback {

    public EditFormBinding binding;
    public String mainSize = "1";
    /**
     * Site URL loaded from prefs in setupViews. The 5048 reply rewrites it with the new handle.
     */
    public String handleUrl = "";
    /**
     * Lowercased domain captured just before submitDomain sends it.
     */
    public String domainName = "";

    /**
     * Screen reporter. reportScreen fills it from ServiceChatHead.instance only when it is still
     * null.
     */
    public ResultCallback analytics;
    public boolean isMapDomain = false;

    /**
     * Sends the trimmed input under "Handle" as request 5048. If building the request throws, the
     * exception is logged and nothing is sent.
     */
    public final void sendHandleCheck() {
        try {
            ApiRequest endpoints = new ApiRequest(ChangeHandler.this, 5048, new JsonParams().buildParamsWithPair(true, true, false
                    , this, "Handle", "" + binding.customErrorInput.getText().toString().trim()), this, true);
            endpoints.dispatchRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }

    /**
     * Needs a full match against the Android domain pattern, so "example.com" passes while
     * "example com" fails. The caller lowercases the value first.
     */
    public final boolean isValidDomain(String value) {
        Pattern DOMAIN_NAME_PATTERN = Patterns.DOMAIN_NAME;
        return DOMAIN_NAME_PATTERN.matcher(value).matches();
    }

    public final void applyLayoutSizes() {

        int upperSectionHeight = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(ChangeHandler.this));
        if (mainSize.equalsIgnoreCase("0")) {
            upperSectionHeight = (int) AppUtils.percentOf(AppConstants.bannerScaleSmall, AppUtils.getScreenHeight(ChangeHandler.this));
        } else if (mainSize.equalsIgnoreCase("1")) {
            upperSectionHeight = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(ChangeHandler.this));
        } else if (mainSize.equalsIgnoreCase("2")) {
            upperSectionHeight = (int) AppUtils.percentOf(AppConstants.iconScaleMedium, AppUtils.getScreenHeight(ChangeHandler.this));
        }
        // Unlike the tag screen, the computed height here is applied to topBar.
        RelativeLayout.LayoutParams lpl = (RelativeLayout.LayoutParams) binding.topBar.getLayoutParams();
        lpl.height = upperSectionHeight;
        if (mainSize.equalsIgnoreCase("0")) {
            lpl.setMargins(BaseApplicationBM.sideMargin, AppUtils.getCenteredMargin(upperSectionHeight), BaseApplicationBM.sideMargin, 0);
        } else {
            lpl.setMargins(0, AppUtils.getCenteredMargin(upperSectionHeight), 0, 0);
        }

        binding.topBar.setLayoutParams(lpl);

        int barIcon = (int) AppUtils.percentOf(4.5F, AppUtils.getScreenWidth(ChangeHandler.this));
        int iconwidth = (int) AppUtils.percentOf(2.61F, AppUtils.getScreenHeight(ChangeHandler.this));
        int iconmargin = (int) AppUtils.percentOf(5.55F, AppUtils.getScreenWidth(ChangeHandler.this));
        RelativeLayout.LayoutParams iconLayoutParams = (RelativeLayout.LayoutParams) binding.headerInclude.navHome.getLayoutParams();
        iconLayoutParams.height = barIcon;
        iconLayoutParams.width = barIcon;
        iconLayoutParams.setMargins(iconmargin, iconwidth, iconmargin / 2, iconwidth);
        binding.headerInclude.navHome.setLayoutParams(iconLayoutParams);
        if (AppUtils.isTabletLayout(ChangeHandler.this)) {
            binding.headerInclude.labelProfile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23.0F);
        }

    }

    /**
     * "Error" must be present, or getString throws and nothing is shown. With org.json, a JSON
     * null reads as the string "null", which selects the success branch. Error "-9" opens the
     * upgrade dialog and returns. Any other error text is shown as the message. On the success
     * branch, only RetString "1" shows the success message. Any other value returns silently.
     */
    public final void handleResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            String suggestRes = "";
            if (json.has("PlanUpgradeMessage")) {
                suggestRes = json.getString("PlanUpgradeMessage");
            }
            String featureID = "";
            if (json.has("FeatureID")) {
                featureID = json.getString("FeatureID");
            }
            String errMSG = "";
            if (json.has("ReferralMessage")) {
                errMSG = json.getString("ReferralMessage");
            }
            String err = json.getString("Error");
            String msg = "";
            if (!err.equalsIgnoreCase("null")) {
                if (err.equalsIgnoreCase("-9")) {
                    DialogHelper.showUpgradeAccountDialog(ChangeHandler.this, "229373052708566", suggestRes, AppPrefs.getBusinessId(ChangeHandler.this), featureID, errMSG);
                    return;
                }
                msg = err;
            } else {
                String retString = json.getString("RetString");
                if (!retString.equalsIgnoreCase("1")) {
                    return;
                } else {
                    // Marks the registration screen for refresh. The app details page is flagged
                    // only when an instance exists.
                    DomianRegistration.needsRefresh = true;
                    if (AppDetailsPage.instance != null) {
                        AppDetailsPage.reloadOnResume = true;
                    }
                    msg = ChangeHandler.this.getResources().getString(R.string.domain_mapping_success_msg);
                }
            }
            DialogHelper.showMessageDialog(ChangeHandler.this, msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void setupViews() {
        binding.headerInclude.tabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        if (getIntent().hasExtra("mainsize")) {
            mainSize = getIntent().getStringExtra("mainsize");
        }
        binding.customErrorInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // In handle mode, typing "myshop" shows "myshop" followed by cookieDomain.
                // Clearing the field empties the preview and returns before the button is made
                // visible.
                if (!isMapDomain) {
                    if (charSequence.toString().trim().length() > 0) {
                        binding.hintText.setText(charSequence.toString().trim() + AppConfig.cookieDomain);
                    } else {
                        binding.hintText.setText("");
                        return;
                    }
                } else {
                    if (charSequence.toString().trim().length() <= 0) {
                        return;
                    }
                }
                binding.subtitleText.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The watcher is registered above, so this setText already fills the preview for the
        // current handle. Placing the cursor is wrapped in try because it depends on the text that
        // was just set.
        if (!isMapDomain) {
            binding.customErrorInput.setText(DomianRegistration.businessHandle.trim());
            binding.headerInclude.labelProfile.setText(R.string.change_handler);
            try {
                binding.customErrorInput.setSelection(DomianRegistration.businessHandle.trim().length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.footerText.setVisibility(View.VISIBLE);
            binding.customErrorInput.setHint(R.string.hint_domain);
            binding.headerInclude.labelProfile.setText(R.string.map_ur_domain);
            binding.subtitleText.setText(R.string.connect_domain);
        }
        binding.subtitleText.setVisibility(View.VISIBLE);
        applyLayoutSizes();
        // handleUrl is read here, and the 5048 reply edits it later.
        handleUrl = AppPrefs.getKeySiteUrl(ChangeHandler.this).trim();
        binding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both modes need at least three characters after trimming. Shorter input gets a
                // mode-specific error dialog.
                if (binding.customErrorInput.getText().toString().trim().length() > 2) {
                    if (!isMapDomain) {
                        sendHandleCheck();
                    } else {
                        if (binding.customErrorInput.getText().toString().trim().length() <= 0 || isValidDomain(binding.customErrorInput.getText().toString().trim().toLowerCase())) {
                            // The lowercased value is stored before submitDomain, which reads
                            // domainName rather than the field.
                            domainName = binding.customErrorInput.getText().toString().trim().toLowerCase();
                            submitDomain();
                            AppUtils.hideKeyboard(ChangeHandler.this);
                        } else {
                            DialogHelper.showMessageDialog(ChangeHandler.this, ChangeHandler.this.getResources().getString(R.string.domain_validation));
                        }
                    }
                } else {
                    if (!isMapDomain) {
                        DialogHelper.showMessageDialog(ChangeHandler.this, ChangeHandler.this.getResources().getString(R.string.business_handle_error));
                    } else {
                        DialogHelper.showMessageDialog(ChangeHandler.this, ChangeHandler.this.getResources().getString(R.string.domain_validation));
                    }

                }
            }
        });


    }

    public final void submitDomain() {
        // The base parameters are built first, then DomainName is added and sent as request 3060.
        // If adding fails, the request is still sent without it.
        JSONObject obj = new JsonParams().buildParamsWithPair(true, true, false
                , this, "null", "null");
        try {
            obj.put("DomainName", domainName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRequest endpoints = new ApiRequest(ChangeHandler.this, 3060, obj, ChangeHandler.this, true);
        endpoints.dispatchRequest();
    }


    /**
     * Reports this screen with "M" in domain mode and "C" in handle mode. Any exception is logged
     * and swallowed, so reporting never stops onCreate.
     */
    public final void reportScreen() {
        try {
            if (ServiceChatHead.instance != null) {
                if (analytics == null) {
                    analytics = ServiceChatHead.instance;
                }
            }
            if (analytics != null) {
                analytics.onResult("ChangeHandler", isMapDomain ? "M" : "C");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        AppUtils.hideKeyboard(ChangeHandler.this);
        binding.buttonBar.setBackgroundColor(getResources().getColor(R.color.transparent));
        AppUtils.setTransparentStatusBar(ChangeHandler.this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.lockPortraitOrientation(this);
        binding = DataBindingUtil.setContentView(ChangeHandler.this, R.layout.change_handler);
        // True only when "from" equals "mapDomain", ignoring case. It is computed before
        // reportScreen and setupViews because both branch on it.
        isMapDomain = getIntent().hasExtra("from") && getIntent().getStringExtra("from").equalsIgnoreCase("mapDomain");
        reportScreen();
        setupViews();
    }

    @Override
    public void onStringResponse(int i, String s, Boolean aBoolean) throws Exception {
        // Only replies with a false flag are handled. A null body for 3060 is skipped.
        ProgressHelper.hideProgress();
        if (!aBoolean) {
            switch (i) {
                case 3060:
                    if (s != null) {
                        handleResponse(s);
                    }
                    break;
                case 5048:
                    // Every occurrence of the old handle in the URL is replaced, matching without
                    // regard to case, then the whole URL is lowercased. For example, with old
                    // handle "shop1" and input "MyShop", "shop1.site" becomes "myshop.site".
                    handleUrl = handleUrl.toLowerCase().replace(DomianRegistration.businessHandle.toLowerCase(), binding.customErrorInput.getText().toString().trim());
                    handleUrl = handleUrl.toLowerCase();
                    // The new URL is saved to prefs before other screens are updated with it.
                    AppPrefs.setKeySiteUrl(ChangeHandler.this, handleUrl);
                    // Navigation happens only when both the instance and its binding exist.
                    if (WebsiteHome.instance != null) {
                        if (WebsiteHome.viewBinding != null) {
                            WebsiteHome.instance.navigateToUrl(handleUrl);
                        }
                    }
                    if (DomianRegistration.binding != null) {
                        if (DomianRegistration.binding.textFour != null) {
                            DomianRegistration.binding.textFour.setText(handleUrl);
                        }
                    }
                    // The old handle is replaced only after the URL rewrite, because the replace
                    // call above needs the previous value to find it.
                    DomianRegistration.businessHandle = binding.customErrorInput.getText().toString().trim();

                    Toast.makeText(ChangeHandler.this, R.string.update_msg, Toast.LENGTH_SHORT).show();
                    // Broadcasts the new site URL with type "handle" to any "homerefresh"
                    // receivers before this screen closes.
                    Intent intent_upload = new Intent();
                    intent_upload.setAction("homerefresh");
                    intent_upload.putExtra("type", "handle");
                    intent_upload.putExtra("handle", handleUrl);
                    sendBroadcast(intent_upload);
                    AppUtils.hideKeyboard(ChangeHandler.this);
                    binding.buttonBar.setBackgroundColor(getResources().getColor(R.color.transparent));
                    AppUtils.setTransparentStatusBar(ChangeHandler.this);
                    ChangeHandler.this.finish();
                    break;
            }
        }
    }
}
