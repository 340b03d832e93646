/*
 * Screen that shows the delete-business message and, when its title text is tapped, sends request
 * 5061 to the server. The reply comes back through onStringResponse, which filters it by token and
 * passes the body to handleResponse. A RetString of "1" opens OtpConformation marked for business
 * deletion. setupLayout sizes the card and the top bar and wires both click handlers, so it must
 * run after the layout is bound.
 */
package co.valrinia.marketing.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;

import app.util.AppConstants;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.databinding.InfoBinding;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class Deletebusiness extends AppCompatActivity implements StringCallback {

    public InfoBinding binding;






    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(BaseApplicationBM.wrapContext(base));
    }

    /**
     * Hides the keyboard and clears the list background and status bar before the normal back
     * handling closes the screen.
     */
    @Override
    public void onBackPressed() {
        AppUtils.hideKeyboard(Deletebusiness.this);
        binding.listLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        AppUtils.setTransparentStatusBar(Deletebusiness.this);
            super.onBackPressed();

    }

    /**
     * Card height and top margin come from the screen height. The home icon size and margins use
     * the same percentages as the help popup, so the two top bars match.
     */
    public final void setupLayout() {

        AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(Deletebusiness.this));
        int bannerWidth = (int) AppUtils.percentOf(AppConstants.bannerScaleSmall, AppUtils.getScreenHeight(Deletebusiness.this));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.rootLayout.getLayoutParams();
        params.height = bannerWidth;
        // Side margins come from the app-wide sideMargin. The top margin is whatever
        // AppUtils.getCenteredMargin returns for this height.
        params.setMargins(BaseApplicationBM.sideMargin, AppUtils.getCenteredMargin(bannerWidth), BaseApplicationBM.sideMargin, 0);
        binding.rootLayout.setLayoutParams(params);



        int checkfavIconSize = (int) AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(Deletebusiness.this));
        int height = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(Deletebusiness.this));
        int width = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(Deletebusiness.this));

        RelativeLayout.LayoutParams reTopBar = (RelativeLayout.LayoutParams) binding.topBar.navHome.getLayoutParams();
        reTopBar.height = checkfavIconSize;
        reTopBar.width = checkfavIconSize;
        reTopBar.setMargins(width, height, width / 2, height);
        binding.topBar.navHome.setLayoutParams(reTopBar);

        if (AppUtils.isTabletLayout(Deletebusiness.this)) {
            binding.topBar.labelHome.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
        }

          binding.topBar.tabHome.setOnClickListener(new View.OnClickListener() {
               public void onClick(View mView) {
                   onBackPressed();
               }
           });

        // Tapping the title text, not a button, sends the deletion request.
        binding.titleText.setOnClickListener(new View.OnClickListener() {
                      @Override
                        public void onClick(View view) {
                                sendResendRequest();
                          }
                      });
        binding.topBar.labelHome.setText(R.string.delee_busines);

    }

    /**
     * Builds the shared request parameters and adds ReSendCode "F". If put fails, the request is
     * still sent without that field. 5061 is the token onStringResponse checks to recognise the
     * reply.
     */
    public final void sendResendRequest() {
        JSONObject jobject = new JsonParams().buildParamsWithPair(true, true, false, Deletebusiness.this, "null", "null");
        try {
            jobject.put("ReSendCode", "F");
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiRequest request = new ApiRequest(Deletebusiness.this, 5061, jobject, Deletebusiness.this, true);
        request.dispatchRequest();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.lockPortraitOrientation(Deletebusiness.this);
        binding = DataBindingUtil.setContentView(Deletebusiness.this, R.layout.delete_business);
        initViews();
        // Every NUMBER_PLACEHOLDER becomes a line break, and every PRICE_PLACEHOLDER is filled
        // with AppConstants.lastSearchQuery.
        String lStrMask = (getResources().getString(R.string.delete_business_msg)).replace(AppConstants.NUMBER_PLACEHOLDER, "\n").replace(AppConstants.PRICE_PLACEHOLDER, AppConstants.lastSearchQuery);
        binding.subtitleText.setText(lStrMask);
    }

    public final void initViews() {
        setupLayout();
    }

    @Override
    public void onStringResponse(int jsonToken, String jsonReq, Boolean isLayoutRequired) throws Exception {
        // Progress and keyboard are hidden for every response, even ones ignored below.
        ProgressHelper.hideProgress();
        AppUtils.hideKeyboard(Deletebusiness.this);
        try {
            // Responses flagged isLayoutRequired, null bodies and any token other than 5061 are
            // dropped without effect.
            if (isLayoutRequired || jsonReq == null) return;
            if (jsonToken != 5061) return;
            handleResponse(jsonReq);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only a RetString of "1" moves on; any other value does nothing. A missing RetString or a
     * non-JSON body throws JSONException, which is printed and ignored, so the user stays on this
     * screen.
     */
    public final void handleResponse(String response) {
        try {
            JSONObject jsonObjectRepo = new JSONObject(response);
            String otpres = jsonObjectRepo.getString("RetString");
            if (otpres.equalsIgnoreCase("1")) {
                Intent i = new Intent(Deletebusiness.this,OtpConformation.class);
                i.putExtra("delete","business");
                startActivity(i);
               overridePendingTransition(R.anim.abc_slide_in_bottom, 0);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
