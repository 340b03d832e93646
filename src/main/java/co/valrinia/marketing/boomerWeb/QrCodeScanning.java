/*
 * Scans QR codes with the back camera and posts each new code to the server, along with the
 * account, the business and the last known coordinates. A response whose "Error" field is the text
 * "null" closes the screen with RESULT_OK. onQRCodeRead gates reads through three shared flags
 * (success, scanPending, lastScanned), and sendScan builds and dispatches the request.
 * onStringResponse and handleResponse then reset those flags, so a code that failed is not resent
 * while it stays in view. Coordinates come from fetchLocation at creation, either directly or
 * after the permission prompt, and stay 0.0 while the permission is missing.
 */
package co.valrinia.marketing.boomerWeb;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.google.android.gms.maps.model.LatLng;

import app.config.AppConfig;
import app.ui.webdevices.WebLoginDevicesFragment;
import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.LocationHelper;
import app.util.ProgressHelper;
import app.util.permission.PermissionCallback;
import app.util.permission.PermissionHelper;
import app.databinding.ScannerBinding;
import app.network2.ApiRequest;
import app.network2.StringCallback;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class QrCodeScanning extends AppCompatActivity implements QRCodeReaderView.OnQRCodeReadListener, StringCallback {
    public BaseApplicationBM app;
    public ScannerBinding binding;
    public AppUtils appUtils;

    /**
     * Trimmed text of the code being sent; it is copied into lastScanned when the server rejects
     * it or the request fails.
     */
    public String clientId = "";
    public String responseJson = "";

    /**
     * onQRCodeRead ignores a read equal to this (case-insensitive), so a rejected code held in
     * front of the camera is not posted again; it starts empty, so the first non-blank read
     * passes.
     */
    public String lastScanned = "";
    /**
     * Set just before sendScan and cleared by the response handlers; while it is true every read
     * is dropped.
     */
    public boolean scanPending = false;
    /**
     * Set once the server accepts a code, so reads arriving before finish() takes effect are
     * ignored.
     */
    public boolean success = false;

    public Double longitude = 0.0, latitude = 0.0;

    public boolean permissionRequested = false;
    /**
     * US symbols keep '.' as the decimal separator whatever the device locale; four places, e.g.
     * 12.345678 is sent as "12.3457" and 0.0 as "0.0000".
     */
    public DecimalFormat coordinateFormat = new DecimalFormat("0.0000", DecimalFormatSymbols.getInstance(Locale.US));

    /**
     * With fine location granted, it copies the helper's fix when one exists and stops its updates
     * once latitude is non-zero. Without the permission it resets both coordinates to 0.0, which
     * sendScan then posts.
     */
    public final void fetchLocation() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationHelper locationHelper = new LocationHelper(this);
            if (locationHelper.hasLocation()) {
                latitude = locationHelper.getLatitude();
                longitude = locationHelper.getLongitude();
                if (latitude != 0) locationHelper.stopUpdates();
            }
        } else {
            latitude = 0.0;
            longitude = 0.0;
        }
        final LatLng latLng = new LatLng(latitude, longitude);
        Log.d("latitude", String.valueOf(latitude));
        Log.d("longitude", String.valueOf(longitude));
    }

    /**
     * Prompts at most once per activity instance. Both callbacks call fetchLocation, so a denial
     * still leaves the scan flow working with 0.0 coordinates; on pre-M devices or when already
     * granted it goes straight to fetchLocation.
     */
    public final void requestLocationPermission() {
        if (!permissionRequested) {
            permissionRequested = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) !=
                            PackageManager.PERMISSION_GRANTED) {
                PermissionHelper.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                        "Please provide location permission for a better experience",
                        new PermissionHelper.PermissionRequest()
                                .setMessage("Please provide location permission for a better experience")
                                .setTitle(getResources().getString(R.string.app_name))
                                .setSendToSettings(true), new PermissionCallback() {
                            @Override
                            public void onPermissionGranted() {
                                fetchLocation();
                            }

                            @Override
                            public void onPermissionDenied(Context context, ArrayList<String> permissions) {
                                fetchLocation();
                            }
                        });
            } else {
                fetchLocation();
            }
        }
    }

    public final void setupLayout() {
        binding.topBarInclude.labelProfile.setText(R.string.boomer_web);

        // Mode "1" while the web devices screen is open, else "0"
        String iconPanelMode = WebLoginDevicesFragment.activity != null ? "1" : "0";

        // The starting value already matches mode "1"; the checks below replace it with the scale
        // for the current mode.
        int iconHeightDp = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(this));
        if (iconPanelMode.equalsIgnoreCase("0"))
            iconHeightDp = (int) AppUtils.percentOf(AppConstants.bannerScaleSmall, AppUtils.getScreenHeight(this));
        if (iconPanelMode.equalsIgnoreCase("1"))
            iconHeightDp = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(this));
        if (iconPanelMode.equalsIgnoreCase("2"))
            iconHeightDp = (int) AppUtils.percentOf(AppConstants.iconScaleMedium, AppUtils.getScreenHeight(this));

        // Half of the screen height left over after the block, used as the bar's top margin; e.g.
        // a 2000 px screen and a 300 px block give (2000 - 300) / 2 = 850.
        int marginHeightDp = ((AppUtils.getScreenHeight(this) - iconHeightDp) / 2);
        // Reader
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.bottomBar.getLayoutParams();
        // Only mode "0" insets the bar by sideMargin on the left and right; the other mode spans
        // the full width.
        if (iconPanelMode.equalsIgnoreCase("0"))
            layoutParams.setMargins(BaseApplicationBM.sideMargin, marginHeightDp, BaseApplicationBM.sideMargin, 0);
        else layoutParams.setMargins(0, marginHeightDp, 0, 0);
        binding.bottomBar.setLayoutParams(layoutParams);
        // Cross btn
        int iconHeightDpC = (int) (AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(this)));
        marginHeightDp = (int) (AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this)));
        int marginWidthDp = (int) (AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this)));
        RelativeLayout.LayoutParams layoutParamsC = (RelativeLayout.LayoutParams) binding.topBarInclude.navHome.getLayoutParams();
        layoutParamsC.height = iconHeightDpC;
        layoutParamsC.width = iconHeightDpC;
        // The right margin is half of the left so the title sits closer to the button.
        layoutParamsC.setMargins(marginWidthDp, marginHeightDp, marginWidthDp / 2, marginHeightDp);
        binding.topBarInclude.navHome.setLayoutParams(layoutParamsC);
        if (AppUtils.isTabletLayout(this))
            binding.topBarInclude.labelProfile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23.0f);

        app = (BaseApplicationBM) getApplication();
        appUtils = new AppUtils();
        // The listener is attached before startCamera so that decoded frames reach onQRCodeRead;
        // focus is retried every 2000 ms.
        binding.scannerView.setAutofocusInterval(2000L);
        binding.scannerView.setOnQRCodeReadListener(this);
        binding.scannerView.setBackCamera();
        binding.scannerView.startCamera();
        binding.topBarInclude.tabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public final void showInternetError() {
        DialogHelper.showMessageDialog(this, getResources().getString(R.string.internet_error));
    }

    /**
     * An "Error" value equal to "null" (case-insensitive) means acceptance. Any other value is
     * shown in a dialog and the code is remembered so it is not resent. A missing field or bad
     * JSON only clears scanPending, so the same code can be read and sent again.
     */
    public final void handleResponse() {
        final JSONObject jObject;
        try {
            jObject = new JSONObject(responseJson);
            if (jObject.getString("Error").equalsIgnoreCase("null")) {
                success = true;
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                lastScanned = clientId;
                scanPending = false;
                DialogHelper.showMessageDialog(this, jObject.getString("Error"));
            }
        } catch (JSONException e) {
            scanPending = false;
            e.printStackTrace();
        }
    }

    /**
     * Coordinates go as formatted strings. The reply comes back to onStringResponse under request
     * code 5094, with this activity as the callback. Without connectivity only the error dialog is
     * shown.
     */
    public final void sendScan() {
        if (AppUtils.isInternetAvailable(this)) {
            final JSONObject params = new JSONObject();
            try {
                params.put("ClientID", clientId);
                params.put("AccountID", AppPrefs.getAccountId(this));
                params.put("BusinessID", AppPrefs.getBusinessId(this));
                params.put("Latitude", coordinateFormat.format(latitude));
                params.put("Longitude", coordinateFormat.format(longitude));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            new ApiRequest(this, 5094, params, this, true).dispatchRequest();
        } else {
            showInternetError();
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(BaseApplicationBM.wrapContext(base));
    }

    /**
     * A transport error is treated like a rejection, so the code goes into lastScanned. A null
     * body only clears scanPending, so the same code may be retried. Other request codes are
     * ignored, and an exception from handling clears the pending flag.
     */
    @Override
    public void onStringResponse(int requestCode, String response, Boolean error) throws Exception {
        ProgressHelper.hideProgress();
        AppUtils.hideKeyboard(this);
        try {
            if (error) {
                lastScanned = clientId;
                scanPending = false;
                return;
            }
            if (response == null) {
                scanPending = false;
                return;
            }
            switch (requestCode) {
                case 5094:
                    responseJson = response;
                    handleResponse();
                    break;
            }
        } catch (Exception e) {
            scanPending = false;
            e.printStackTrace();
        }
    }

    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        // If text is null, equalsIgnoreCase returns false, so the null check that follows is what
        // rejects it; blank text and the literal "null" are skipped too.
        if (!success)
            if (!scanPending)
                if (!lastScanned.equalsIgnoreCase(text) && text != null && text.trim().length() > 0 &&
                        !text.equalsIgnoreCase("null")) {
                    scanPending = true;
                    clientId = text.trim();
                    sendScan();
                }
    }

    @Override
    public void onBackPressed() {
        // The overlay is cleared and the status bar made transparent before the screen leaves.
        binding.overlay.setBackgroundColor(getResources().getColor(R.color.transparent));
        AppUtils.setTransparentStatusBar(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.lockPortraitOrientation(this);
        binding = DataBindingUtil.setContentView(this, R.layout.qrcodescanning);
        String bottomText = getResources().getString(R.string.visit_web_boomer).replace(AppConstants.NAME_PLACEHOLDER, "<b>" + AppConfig.webHost + "</b>");
        binding.statusText.setText(Html.fromHtml(bottomText));

        setupLayout();
        requestLocationPermission();
        // Runs right after the prompt is requested; while the prompt is still open the permission
        // is not yet granted, so this sets 0.0 until a callback fetches again.
        fetchLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopped here and restarted in onResume, pairing with the startCamera in setupLayout.
        if (binding != null && binding.scannerView != null) binding.scannerView.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding != null && binding.scannerView != null) binding.scannerView.startCamera();
    }

}
