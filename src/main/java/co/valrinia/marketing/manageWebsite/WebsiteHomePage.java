/*
 * Edits a business website's home page: it loads the business name, tagline, logo, cover pictures
 * and feature toggles from the server, lets the user change them, and saves the changes.
 * setupListeners sends request 5027, whose reply fills the fields and builds two inner
 * RecyclerView adapters that read and write the activity's shared lists. Saving runs in order:
 * details (5028) when text or toggles changed, then a newly picked logo (4067 or a Retrofit
 * multipart call), then each local cover one at a time (4068), ending in finishWithResult. Every
 * ApiRequest reply lands in onStringResponse, and picked images return through onActivityResult.
 */
package co.valrinia.marketing.manageWebsite;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.inbuiltGallery.DeviceFolderActivity;
import co.valrinia.marketing.inbuiltGallery.MediaInterationActivity;
import co.valrinia.marketing.utils.PickFromCameraorGallery;
import id.zelory.compressor.Compressor;
import co.valrinia.marketing.utils.services.DeleteImagesService;
import co.valrinia.marketing.websearch.WebSearchBaseCalss;

import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;
import app.util.image.transform.CircleTransform;
import app.api.UploadApi;
import app.upload.ImageUploadResponse;
import app.databinding.InputErrorBinding;
import app.databinding.RegistrationFormBinding;
import app.databinding.ImageTextRowBinding;
import app.network2.StringCallback;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.media2.MediaItem;
import app.media2.SummaryRow;

import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WebsiteHomePage extends AppCompatActivity implements StringCallback {

    /**
     * Set by DataBindingUtil in onCreate and set back to null in onDestroy, which is why
     * finishWithResult checks it before touching contentLayout.
     */
    public RegistrationFormBinding binding = null;
    /**
     * Static handle to the live screen, set in onCreate and cleared in onDestroy;
     * showDeleteCoverDialog builds its dialog and reads its typefaces from this rather than from
     * the enclosing instance.
     */
    public static Activity activeInstance;
    public CoverPicsAdapter coverAdapter;
    public FeatureOptionsAdapter featureAdapter;
    /**
     * One entry per slot in the cover list. Entries with uploadedFlag "T" come from the server
     * reply; "F" entries are local slots, either blank or holding a picked file. Every
     * CoverPicsAdapter in this class is built on this same list object, so the adapter's items and
     * this field change together.
     */
    public ArrayList<MediaItem> coverPics = new ArrayList<>();
    /**
     * Upload queue rebuilt by uploadPendingCovers; CoverUploadTask compresses and removes its
     * head, one cover per round trip.
     */
    public ArrayList<MediaItem> pendingCoverPics = new ArrayList<>();
    /**
     * Feature toggles from the server; each row's detail holds "T" or "F" and code holds the key
     * sent back in FeatureIDs.
     */
    public ArrayList<SummaryRow> featureOptions = new ArrayList<>();
    /**
     * Positions of cover rows whose tagline the user typed into; saveWebsiteDetails turns them
     * into the CoverTaglines value. A position is added only once.
     */
    public ArrayList<Integer> changedCoverIndexes = new ArrayList<>();
    public Dialog popupDialog;
    public BaseApplicationBM app = null;
    /**
     * True while the full-screen rlProgress overlay is up; onBackPressed does nothing while it is
     * set.
     */
    public boolean progressVisible = false;
    /**
     * Position of the uploaded cover the user confirmed for deletion, read by requestDeleteCover
     * and handleDeleteCoverResponse; -1 until a deletion is confirmed, and any other value makes
     * onBackPressed set RESULT_CANCELED.
     */
    public int selectedCoverIndex = -1;
    /**
     * Maximum cover count from the CoverLimit field of the 5027 reply; while it is -1 the
     * add-cover button does nothing and the visibility checks always hide it.
     */
    public int coverLimit = -1;
    /**
     * Cover slot that the next image-picker result fills; set when a cover image is tapped and
     * reset to -1 once a cover result is handled.
     */
    public int pendingCoverIndex = -1;
    /**
     * logoRemoved becomes true after the server confirms logo removal and then blocks the
     * name-on-website switch; hasExistingLogo is true while the server holds a logo, which changes
     * what "remove" does in the picker.
     */
    public boolean logoRemoved = false, hasExistingLogo = false;
    public boolean dataSaved = false;
    public boolean nameChanged = false;
    public boolean addingCover = false;
    public boolean logoEdited = false;
    public boolean nameError = false;
    /**
     * Gate for the cover tagline TextWatcher; addNewCoverItem clears it for 1500 ms so rebinding
     * rows after notifyDataSetChanged isn't recorded as user edits.
     */
    public boolean adapterReady = true;
    /**
     * deleteLogoFlag is sent as DeleteLogo and stays "F" everywhere in this class; tagline keeps
     * the BusinessTagline value from the load reply.
     */
    public String businessName = "", deleteLogoFlag = "F", tagline = "";
    public String logoUrl = "", pendingText = "", logoMime = "";
    /**
     * selectedCoverIds collects the IDs of uploaded covers the user tapped to delete, comma
     * separated; showNameOnWebsite is "T" or "F" and mirrors the switch image.
     */
    public String selectedCoverIds = "", showNameOnWebsite = "";
    /**
     * File actually sent by uploadLogoRetrofit: either the picked file itself or the Compressor
     * output for large non-PNG files.
     */
    public File optimizedFile = null;
    /**
     * Pixel sizes computed once in initDimensions and setupListeners and read later by the error
     * popup and by both adapters' view holders, so they must be set before any holder is created.
     */
    public int paddingLeftPx, paddingRightPx, paddingTopPx, paddingBottomPx;
    public int featureItemMarginPx, coverItemHeightPx, coverMarginTopPx, coverMarginBottomPx, coverItemSizePx, coverItemMarginPx;
    public int featureItemWidthPx, featureItemHeightPx, featurePaddingPx, featurePaddingVerticalPx;
    public Typeface logoTypeface = null;
    public View errorPopupView = null;
    public Uri logoUri;
    public Bitmap logoBitmap;
    /**
     * Shared output of both AsyncTasks: the background step writes the compressed bytes here and
     * onPostExecute reads them on the main thread.
     */
    public byte[] logoBytes = null;
    public String logoPath = "";
    /**
     * coverWidth and coverHeight arrive as strings in the 5027 reply, are stored in AppPrefs and
     * are passed to the gallery picker as crop size extras.
     */
    public String coverWidth = "", coverHeight = "", logoTypeFlag = "D";

    @Override
    public void attachBaseContext(Context newBase) {
        // The activity runs on whatever context BaseApplicationBM.wrapContext returns, so
        // resources and strings are resolved through that wrapper.
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }

    /**
     * Reads views from binding, so it may run only after setContentView in onCreate;
     * setupListeners calls it first. Apart from sizing views it installs the help tab, the
     * toggle-row reveal and the name-on-website switch listeners.
     */
    public final void initDimensions() {
        paddingLeftPx = AppUtils.intDpToPixels(40, this);
        paddingRightPx = AppUtils.intDpToPixels(35, this);
        paddingTopPx = AppUtils.intDpToPixels(26, this);
        paddingBottomPx = AppUtils.intDpToPixels(38, this);
        featureItemMarginPx = (int) AppUtils.percentOf(67.97f, AppUtils.getScreenWidth(this));
        coverItemHeightPx = (int) AppUtils.percentOf(19.26f, AppUtils.getScreenHeight(this));
        coverItemSizePx = (int) AppUtils.percentOf(5.67f, AppUtils.getScreenWidth(this));
        coverItemMarginPx = (int) AppUtils.percentOf(1.86f, AppUtils.getScreenWidth(this));
        coverMarginTopPx = (int) AppUtils.percentOf(4.17f, AppUtils.getScreenHeight(this));
        coverMarginBottomPx = (int) AppUtils.percentOf(3.75f, AppUtils.getScreenHeight(this));
        final int finalLeftSpace = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));
        int finalRcBanner = (int) AppUtils.percentOf(AppConstants.bannerScaleSmall, AppUtils.getScreenHeight(this));
        // Centers the banner vertically: with a screen height of 2000 px and a banner height of
        // 400 px the top margin becomes (2000 - 400) / 2 = 800 px.
        int centerSpace = (AppUtils.getScreenHeight(this) - finalRcBanner) / 2;
        RelativeLayout.LayoutParams rlpBanner = (RelativeLayout.LayoutParams) binding.rlOterms.getLayoutParams();
        rlpBanner.height = finalRcBanner;
        rlpBanner.setMargins(BaseApplicationBM.sideMargin, centerSpace, BaseApplicationBM.sideMargin, 0);
        binding.rlOterms.setLayoutParams(rlpBanner);

        int finalIconSize = (int) AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(this));
        int termMarginTop = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this));
        RelativeLayout.LayoutParams rlpBack = (RelativeLayout.LayoutParams) binding.toplayout.navHome.getLayoutParams();
        rlpBack.height = finalIconSize;
        rlpBack.width = finalIconSize;
        // Both header icons get the same square size and margins, with the right margin at half
        // the left one.
        rlpBack.setMargins(finalLeftSpace, termMarginTop, (finalLeftSpace / 2), termMarginTop);
        binding.toplayout.navHome.setLayoutParams(rlpBack);
        RelativeLayout.LayoutParams rlpHelp = (RelativeLayout.LayoutParams) binding.toplayout.navProfile.getLayoutParams();
        rlpHelp.height = finalIconSize;
        rlpHelp.width = finalIconSize;
        rlpHelp.setMargins(finalLeftSpace, termMarginTop, (finalLeftSpace / 2), termMarginTop);
        binding.toplayout.navProfile.setLayoutParams(rlpHelp);

        // The help tab is always shown here and opens the help screen for this page, sliding in
        // from the top.
        binding.toplayout.tabProfile.setVisibility(View.VISIBLE);
        binding.toplayout.tabProfile.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                startActivity(AppUtils.createHelpIntent("websitehome", "WHP"));
                overridePendingTransition(R.anim.abc_slide_in_top, 0);
            }
        });
        int finalCropIconSize = (int) AppUtils.percentOf(16.67f, AppUtils.getScreenHeight(this));
        int finalTagLineTop = (int) AppUtils.percentOf(5.2f, AppUtils.getScreenHeight(this));
        RelativeLayout.LayoutParams rlpImagePlus = (RelativeLayout.LayoutParams) binding.topLayout.getLayoutParams();
        rlpImagePlus.height = finalCropIconSize;
        rlpImagePlus.width = finalCropIconSize;
        rlpImagePlus.setMargins(0, (finalTagLineTop / 2), 0, 0);
        binding.topLayout.setLayoutParams(rlpImagePlus);

        int finalLogoHeight = (int) AppUtils.percentOf(25.31f, AppUtils.getScreenHeight(this));
        LinearLayout.LayoutParams llpLogoFrame = (LinearLayout.LayoutParams) binding.rlReenterEmail.getLayoutParams();
        llpLogoFrame.height = finalLogoHeight;
        binding.rlReenterEmail.setLayoutParams(llpLogoFrame);

        int finalOkIconSize = (int) AppUtils.percentOf(8.53f, AppUtils.getScreenWidth(this));
        int finalOkIconMargin = (int) AppUtils.percentOf(1.05f, AppUtils.getScreenHeight(this));
        RelativeLayout.LayoutParams rlpLogoEdit = (RelativeLayout.LayoutParams) binding.passeyeImage.getLayoutParams();
        rlpLogoEdit.height = finalOkIconSize;
        rlpLogoEdit.width = finalOkIconSize;
        rlpLogoEdit.setMargins(0, 0, 0, finalOkIconMargin);
        binding.passeyeImage.setLayoutParams(rlpLogoEdit);

        int finalTagLinePadding = (int) AppUtils.percentOf(1.56f, AppUtils.getScreenHeight(this));
        binding.inputLayoutPassword.setPadding(finalLeftSpace, 0, finalLeftSpace, 0);
        binding.rlContacts.setPadding(finalLeftSpace, AppUtils.intDpToPixels(5, this), finalLeftSpace, 0);
        binding.inputLayoutReenterEmail.setPadding(finalLeftSpace, finalTagLinePadding, finalLeftSpace, 0);
        binding.recycleremail.setPadding(finalLeftSpace, 0, finalLeftSpace, coverMarginBottomPx);
        int finalQuotePaddings = (int) AppUtils.percentOf(1.83f, AppUtils.getScreenHeight(this));
        binding.tvSubtitle.setPadding(finalQuotePaddings, finalQuotePaddings, finalQuotePaddings, finalQuotePaddings);
        binding.tvPasserror.setPadding(finalQuotePaddings, finalQuotePaddings, finalQuotePaddings, finalQuotePaddings);
        LinearLayout.LayoutParams llpTagLine = (LinearLayout.LayoutParams) binding.tvSubtitle.getLayoutParams();
        llpTagLine.setMargins(finalLeftSpace, 0, finalLeftSpace, coverMarginTopPx);
        binding.tvSubtitle.setLayoutParams(llpTagLine);
        LinearLayout.LayoutParams llpCoverUpdate = (LinearLayout.LayoutParams) binding.tvPasserror.getLayoutParams();
        llpCoverUpdate.setMargins(finalLeftSpace, 0, finalLeftSpace, coverMarginTopPx);
        binding.tvPasserror.setLayoutParams(llpCoverUpdate);
        LinearLayout.LayoutParams llpFeatureOptions = (LinearLayout.LayoutParams) binding.linearLayout5.getLayoutParams();
        llpFeatureOptions.setMargins(finalLeftSpace, 0, finalLeftSpace, finalLeftSpace);
        binding.linearLayout5.setLayoutParams(llpFeatureOptions);
        // Tapping the contacts row reveals the name-on-website row and its switch image.
        binding.rlContacts.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                binding.rlEmail.setVisibility(View.VISIBLE);
                binding.closeImage.setVisibility(View.VISIBLE);
            }
        });

        // Tablet layouts get fixed larger text sizes in sp instead of the layout's defaults.
        if (AppUtils.isTabletLayout(this)) {

            binding.toplayout.labelProfile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
            binding.etPassword.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            binding.etReenterEmail.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            binding.tvPasserror.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
            binding.tvSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            binding.tvPass.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            binding.tvCaption.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }
        // Flips showNameOnWebsite between "T" and "F" and swaps the switch image to match; after
        // the server has removed the logo the tap is ignored.
        binding.rlEmail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (!logoRemoved) {
                    if (showNameOnWebsite.equalsIgnoreCase("T")) {

                        showNameOnWebsite = "F";
                        binding.closeImage.setImageResource(R.mipmap.switch_off);
                    } else {
                        showNameOnWebsite = "T";
                        binding.closeImage.setImageResource(R.mipmap.switch_on);
                    }
                }
            }
        });
    }

    /**
     * Called once from onCreate. The order matters: sizes first, then app (the AsyncTasks compress
     * through it), then the two lists and the listeners, then the feature row sizes, and last the
     * 5027 load request.
     */
    public final void setupListeners() {

        initDimensions();
        logoTypeface = AppPrefs.getRobotoRegularTypeface(this);
        app = (BaseApplicationBM) getApplication();
        binding.toplayout.tabMore.setVisibility(View.GONE);

        // recycleremail shows the cover slots and recyclerview the feature toggles; nested
        // scrolling is off on both so the outer NestedScrollView does all scrolling.
        binding.recycleremail.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setAutoMeasureEnabled(true);
        binding.recycleremail.setLayoutManager(layoutManager);
        binding.recycleremail.setNestedScrollingEnabled(false);

        binding.recyclerview.setHasFixedSize(true);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerview.setNestedScrollingEnabled(false);

        // The home tab goes through onBackPressed, so it is ignored while the progress overlay is
        // up.
        binding.toplayout.tabHome.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Add-cover button: acts only once coverLimit is known and the list is below it. For
        // example, with a limit of 3 and 2 covers a blank slot is appended and the button hides
        // until the slot gets a picture.
        binding.tvSubtitle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (coverLimit != -1) {
                    if (coverPics.size() < coverLimit) {

                        if (coverAdapter != null) {
                            coverAdapter.addNewCoverItem();
                        } else {
                            // Used only when no adapter exists yet: creates the first blank slot
                            // and a new adapter around coverPics.
                            final MediaItem item = new MediaItem();
                            item.uploadedFlag = "F";
                            item.imageUrl = "";
                            item.localPath = "";
                            item.tagline = "";
                            item.coverId = "";
                            item.isNew = true;
                            coverPics.add(item);
                            addingCover = true;
                            coverAdapter = new CoverPicsAdapter(WebsiteHomePage.this, coverPics);
                            binding.recycleremail.setAdapter(coverAdapter);

                        }

                        binding.tvSubtitle.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Feature row sizes; they must be set before FeatureOptionsAdapter creates holders, which
        // happens only after the 5027 reply.
        featureItemWidthPx = (int) AppUtils.percentOf(9.25f, AppUtils.getScreenWidth(this));
        featureItemHeightPx = (int) AppUtils.percentOf(2.85f, AppUtils.getScreenHeight(this));
        featurePaddingPx = (int) AppUtils.percentOf(2.78f, AppUtils.getScreenWidth(this));
        featurePaddingVerticalPx = (int) AppUtils.percentOf(1.87f, AppUtils.getScreenHeight(this));

        requestBusinessDetails();

        // Save button. A non-empty trimmed business name is required; the first step of the save
        // chain depends on what changed. For example, if only a new logo was picked (nameChanged
        // false, logoEdited true) the 5028 details request is skipped and the chain starts at the
        // logo upload.
        binding.tvPasserror.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (binding.etPassword.getText().toString().trim().length() > 0) {

                    if (nameChanged) {

                        saveWebsiteDetails();
                    } else if (logoEdited) {
                        uploadWebsiteLogo();
                    } else {
                        uploadPendingCovers();
                    }
                } else {
                    // Empty name: shows an error icon at half its intrinsic size, scrolls the
                    // field into view and opens the error bubble; nameError makes the bubble
                    // reappear whenever the field regains focus.
                    final Drawable dr = getResources().getDrawable(R.drawable.ic_error);
                    dr.setBounds(0, 0, dr.getIntrinsicWidth() / 2, dr.getIntrinsicHeight() / 2);
                    scrollToView(binding.nestedscroll, binding.inputLayoutPassword);
                    binding.etPassword.setError(getString(R.string.business_name_error), dr);
                    nameError = true;
                    showErrorPopup(binding.etPassword, getString(R.string.business_name_error));

                }
            }
        });
        binding.iconImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                showPhotoPickerDialog("logo");
            }
        });
        // focusListener is a field on the custom input view rather than the standard setter. On
        // focus the keyboard opens and the bubble is shown while nameError is set, otherwise
        // removed; losing focus always removes it.
        binding.etPassword.focusListener = new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    AppUtils.requestFocusAndShowKeyboard(binding.etPassword, WebsiteHomePage.this);
                    if (nameError) {
                        showErrorPopup(binding.etPassword, getString(R.string.business_name_error));
                    } else if (errorPopupView != null) {
                        removeErrorPopup();
                    }
                } else {
                    if (errorPopupView != null) {
                        removeErrorPopup();
                    }
                }
            }
        };
        // Returning false leaves every touch to the scroll view's normal handling.
        binding.nestedscroll.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        binding.etPassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any edit of the name marks the details as changed and clears the empty-name
                // error state, bubble and inline error.
                nameChanged = true;
                nameError = false;
                if (errorPopupView != null) {
                    removeErrorPopup();
                }
                binding.etPassword.setError(null);
            }
        });
        binding.etReenterEmail.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Tagline edits also set nameChanged, so any tagline change sends the save through
                // saveWebsiteDetails.
                nameChanged = true;
            }
        });
        binding.nestedscroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {

            }
        });

    }

    /**
     * Builds and sends the 5028 details request; its reply goes to handleSaveDetailsResponse,
     * which continues the save chain.
     */
    public final void saveWebsiteDetails() {

        try {

            // Joins the edited cover taglines as coverId```tagline pairs separated by ~~~. For
            // example, changed positions [0, 2] holding covers "11"/"Sun" and "13"/"Sea" give
            // "11```Sun~~~13```Sea". Positions no longer inside coverPics are skipped.
            String coverTaglines = "";
            if (changedCoverIndexes != null && changedCoverIndexes.size() > 0) {
                for (int i = 0; i < changedCoverIndexes.size(); i++) {
                    if (coverPics.size() > changedCoverIndexes.get(i)) {
                        MediaItem item = coverPics.get(changedCoverIndexes.get(i));
                        if (coverTaglines.trim().length() > 0) {
                            coverTaglines = coverTaglines + "~~~" + item.coverId + "```" + item.tagline;
                        } else {
                            coverTaglines = item.coverId + "```" + item.tagline;
                        }

                    }
                }
            }
            // Base parameters come from JsonParams with a "null"/"null" pair; the page fields are
            // then added on top.
            JSONObject paramsToSend = new JsonParams().buildParamsWithPair(true, true, false, this, "null", "null");
            paramsToSend.put("BusinessName", binding.etPassword.getText().toString().trim());
            paramsToSend.put("Tagline", binding.etReenterEmail.getText().toString().trim());
            paramsToSend.put("CoverTaglines", coverTaglines);
            // The switch value is sent only while its row is visible, which
            // handleBusinessDetailsResponse allows only when a logo exists; otherwise "T" is sent.
            if (binding.rlContacts.getVisibility() == View.VISIBLE) {
                paramsToSend.put("BusinessNameOnWebsite", showNameOnWebsite);
            } else {
                paramsToSend.put("BusinessNameOnWebsite", "T");
            }

            paramsToSend.put("DeletedCoverIDs", "");
            paramsToSend.put("DeleteLogo", deleteLogoFlag);
            String featureOptionIds = "";

            // Sends only the enabled toggles' codes, comma separated: codes A ("T"), B ("F") and C
            // ("T") give "A,C"; with none enabled the value is an empty string.
            for (int i = 0; i < featureOptions.size(); i++) {
                if (featureOptions.get(i).detail.equalsIgnoreCase("T")) {
                    if (featureOptionIds.trim().length() > 0) {
                        featureOptionIds = featureOptionIds + "," + featureOptions.get(i).code;
                    } else {
                        featureOptionIds = "" + featureOptions.get(i).code;
                    }
                }
            }
            paramsToSend.put("FeatureIDs", featureOptionIds);
            // The overlay shown here is hidden by onStringResponse when the reply arrives, or
            // immediately if building the request throws.
            showProgress(5028);
            new ApiRequest(this, 5028, paramsToSend, this, false).dispatchRequest();
        } catch (Exception e) {
            hideProgress();
            e.printStackTrace();
        }
    }

    /**
     * Queues every cover with uploadedFlag "F" and a real localPath (not empty and not the text
     * "null"); blank slots are skipped. If nothing is queued the screen closes straight away with
     * RESULT_OK.
     */
    public final void uploadPendingCovers() {

        pendingCoverPics.clear();
        for (int i = 0; i < coverPics.size(); i++) {

            if (coverPics.get(i).uploadedFlag.equalsIgnoreCase("F") && coverPics.get(i).localPath != null && coverPics.get(i).localPath.trim().length() > 0 && !coverPics.get(i).localPath.equalsIgnoreCase("null")) {

                pendingCoverPics.add(coverPics.get(i));
            }
        }
        if (pendingCoverPics.size() > 0) {

            startCoverUpload();
        } else {
            AppUtils.logMessage("screen_lag_test got into coverPhotoUploadVolleyRequuest done");
            finishWithResult();
        }
    }

    /**
     * Loop point of the cover uploads: called first from uploadPendingCovers and again by
     * handleCoverSavedResponse after each accepted cover, until the queue is empty and
     * finishWithResult runs.
     */
    public final void startCoverUpload() {

        if (pendingCoverPics.size() > 0) {
            new CoverUploadTask().execute();
        } else {
            finishWithResult();
        }
    }

    /**
     * Uploads one queued cover per execution: compresses the queue head off the main thread, then
     * sends it as request 4068 with its tagline.
     */
    public class CoverUploadTask extends AsyncTask<Void, Void, String> {

        @Override
        public void onPreExecute() {

            super.onPreExecute();
            AppUtils.logMessage("screen_lag_test dismissDialog 9");
            ProgressHelper.hideProgress();
            ProgressHelper.showProgress(WebsiteHomePage.this, getResources().getString(R.string.progress_dialog_message));
        }

        @Override
        public String doInBackground(Void... params) {

            try {
                // Reads the head without removing it; it is removed only in onPostExecute once
                // bytes exist. Exceptions are printed and null is returned either way.
                logoBytes = app.compressBitmapSmall(pendingCoverPics.get(0).localPath, pendingCoverPics.get(0).bitmap);
            } catch (Exception r) {
                r.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(String fname) {
            super.onPostExecute(fname);
            // AppConstants.JPEG_EXTENSION is static and is set to logoMime first, then replaced by
            // the cover's own MIME type whenever there are bytes to send.
            AppConstants.JPEG_EXTENSION = logoMime;
            if (logoBytes != null && logoBytes.length > 0) {
                AppConstants.JPEG_EXTENSION = pendingCoverPics.get(0).mimeType;
                String coverTagline = pendingCoverPics.get(0).tagline;
                // The tagline is read before the head is removed; removing it before dispatch
                // means the next startCoverUpload takes the following cover.
                pendingCoverPics.remove(0);
                new ApiRequest(WebsiteHomePage.this, 4068, logoBytes, coverTagline, WebsiteHomePage.this, false).dispatchRequest();
            } else {
                AppUtils.logMessage("screen_lag_test dismissDialog 10");
                ProgressHelper.hideProgress();

            }
        }

    }

    /**
     * Confirmation dialog for deleting a logo or a cover from the server. OK with type "logo"
     * sends 5038; any other type records the row index and sends 4008. Any exception, such as
     * activeInstance being null after onDestroy, is swallowed and no dialog appears.
     */
    public void showDeleteCoverDialog(final String type, final int index) {

        try {
            Rect r = new Rect();
            activeInstance.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            popupDialog = new Dialog(activeInstance);
            popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupDialog.setCancelable(true);
            Typeface tfregular = AppPrefs.getRobotoRegularTypeface(activeInstance);
            Typeface tfmedium = AppPrefs.getRobotoMediumTypeface(activeInstance);
            View sharePopup = LayoutInflater.from(activeInstance).inflate(R.layout.dialog_material_designs, null);
            TextView feed_delete_cancel = (TextView) sharePopup.findViewById(R.id.alert_cancel);
            TextView feed_delete_ok = (TextView) sharePopup.findViewById(R.id.alert_ok);
            LinearLayout llbuttons = (LinearLayout) sharePopup.findViewById(R.id.buttons_layout);
            llbuttons.setPadding(20, 0, 20, 20);
            TextView header = (TextView) sharePopup.findViewById(R.id.alert_header);
            header.setTextSize(20f);
            TextView msg = (TextView) sharePopup.findViewById(R.id.alert_msg);

            msg.setText(R.string.remove_alert);
            header.setText(getResources().getString(R.string.app_name));

            feed_delete_cancel.setText(getResources().getString(R.string.alert_dialog_cancel));

            feed_delete_ok.setText(getResources().getString(R.string.okay));

            header.setTypeface(tfmedium);
            feed_delete_cancel.setTypeface(tfmedium);
            feed_delete_ok.setTypeface(tfmedium);
            msg.setTypeface(tfregular);
            feed_delete_cancel.setVisibility(View.VISIBLE);
            feed_delete_ok.setVisibility(View.VISIBLE);
            feed_delete_ok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    popupDialog.dismiss();
                    if (type.equalsIgnoreCase("logo")) {
                        requestRemoveLogo();
                    } else {
                        // selectedCoverIndex is set only on confirmation; requestDeleteCover,
                        // handleDeleteCoverResponse and onBackPressed all read it afterwards.
                        selectedCoverIndex = index;
                        requestDeleteCover();
                    }
                }

            });
            feed_delete_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    popupDialog.dismiss();
                }

            });
            popupDialog.setContentView(sharePopup);
            popupDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupDialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Throws away a picked but unsaved logo. With force false only the state is cleared; with
     * force true the placeholder look (plus icon, upload text, dim background) is restored as
     * well.
     */
    public final void resetLogoView(boolean force) {

        logoEdited = false;
        logoRemoved = false;
        logoPath = "";
        logoUri = null;
        logoBitmap = null;
        logoMime = "";
        if (force) {
            binding.passeyeImage.setVisibility(View.VISIBLE);
            binding.tvPass.setText(getResources().getString(R.string.upload_your_logo).replace(AppConstants.NUMBER_PLACEHOLDER, "\n"));
            binding.tvPass.setTextColor(getResources().getColor(R.color.noimage_txt_color));
            binding.logoImage.setImageResource(0);
            binding.logoImage.setVisibility(View.GONE);
            binding.iconImage.setBackground(getResources().getDrawable(R.drawable.home_round_bg));
            binding.iconImage.setAlpha(0.3f);
        }
        // When the server already holds a logo it is reloaded into the circle, so the view shows
        // the saved logo again after a pending pick is dropped.
        if (hasExistingLogo && logoUrl != null) {
            Glide.with(WebsiteHomePage.this).load(logoUrl).transform(new CircleTransform(WebsiteHomePage.this)).into(binding.logoImage);
        }

    }

    /**
     * Three-option picker. Type "logo" offers gallery, camera and remove; type "cover" offers
     * gallery, camera and web search. Results come back in onActivityResult as 61 for the logo,
     * and as 20 or 12 for a cover.
     */
    public final void showPhotoPickerDialog(final String type) {

        try {
            Rect r = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            View sharePopup = LayoutInflater.from(this).inflate(R.layout.pop_up_pick_image, null);

            TextView header_Share = (TextView) sharePopup.findViewById(R.id.header_Share);
            TextView fb_Share = (TextView) sharePopup.findViewById(R.id.fb_poup);
            TextView gp_Share = (TextView) sharePopup.findViewById(R.id.gp_poup);
            TextView twitter_Share = (TextView) sharePopup.findViewById(R.id.twitter_poup);
            RelativeLayout RLgp_Share = (RelativeLayout) sharePopup.findViewById(R.id.RLGP_share);
            LinearLayout line1 = (LinearLayout) sharePopup.findViewById(R.id.selection_layout1);
            View view1 = sharePopup.findViewById(R.id.view1);
            View view2 = sharePopup.findViewById(R.id.view_middle);
            line1.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            header_Share.setText(getResources().getString(R.string.choose_picture_from));
            fb_Share.setText(getResources().getString(R.string.choose_picture));
            twitter_Share.setText(getResources().getString(R.string.take_a_picture));
            if (type.equalsIgnoreCase("logo")) {
                gp_Share.setText(R.string.remove_logo);
                // The remove option appears when either a local pick or a server logo URL exists;
                // with neither it is hidden together with its divider.
                if (logoUri != null && logoUri.toString().trim().length() > 0 && !logoUri.toString().trim().equalsIgnoreCase("null")) {
                    gp_Share.setVisibility(View.VISIBLE);
                    view1.setVisibility(View.GONE);
                } else if (logoUrl != null && logoUrl.trim().length() > 0) {
                    gp_Share.setVisibility(View.VISIBLE);
                    view1.setVisibility(View.GONE);
                } else {
                    gp_Share.setVisibility(View.GONE);
                    view1.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                }

            } else {
                // For covers the third option becomes the web image search instead of remove.
                gp_Share.setText(getResources().getString(R.string.choose_picture_web));
                view1.setVisibility(View.GONE);
            }

            // Gallery: the logo request asks for cropping only, while the cover request also
            // passes the server's crop width and height.
            fb_Share.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                    Intent i = null;
                    if (type.equalsIgnoreCase("logo")) {
                        i = new Intent(WebsiteHomePage.this, MediaInterationActivity.class);
                        i.putExtra("from", "BUSINESSLOGO");
                        i.putExtra("code", "gallery");
                        i.putExtra("crop", "T");
                        startActivityForResult(i, 61);
                    } else if (type.equalsIgnoreCase("cover")) {
                        i = new Intent(WebsiteHomePage.this, MediaInterationActivity.class);
                        i.putExtra("from", "WebsiteCoverPics");
                        i.putExtra("code", "gallery");
                        i.putExtra("width", coverWidth);
                        i.putExtra("height", coverHeight);
                        i.putExtra("crop", "T");
                        startActivityForResult(i, 20);
                    } else {
                        return;
                    }
                    overridePendingTransition(R.anim.abc_slide_in_bottom, 0);

                }
            });

            // Logo remove, by case: a server logo plus an unsaved new pick drops only the pick, a
            // server logo alone asks to delete it on the server, and with no server logo the local
            // pick is cleared and the placeholder restored. For covers this opens the web image
            // search with fixed-ratio cropping under request 12.
            gp_Share.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                    if (type.equalsIgnoreCase("logo")) {
                        if (hasExistingLogo) {
                            if (logoEdited) {
                                resetLogoView(false);
                            } else {
                                showDeleteCoverDialog("logo", -1);
                            }
                        } else {
                            resetLogoView(true);
                        }
                    } else {
                        Intent cropIntent = new Intent(WebsiteHomePage.this, WebSearchBaseCalss.class);
                        cropIntent.putExtra("from", "WebsiteCoverPics");
                        cropIntent.putExtra("CROP", true);
                        cropIntent.putExtra("freecrop", false);
                        startActivityForResult(cropIntent, 12);
                        overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                    }

                }

            });
            // Camera through the same media activity, asking for a single picture with cropping;
            // the request codes match the gallery path.
            twitter_Share.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                    Intent i = new Intent(WebsiteHomePage.this, MediaInterationActivity.class);
                    i.putExtra("TODO", "Camera");
                    i.putExtra("CROP_REQUIRED", true);
                    i.putExtra("MultiplePics", "F");
                    if (type.equalsIgnoreCase("logo")) {
                        i.putExtra("FROMCLASS", "BUSINESSLOGO");
                        startActivityForResult(i, 61);
                    } else if (type.equalsIgnoreCase("cover")) {
                        i.putExtra("FROMCLASS", "WebsiteCoverPics");
                        startActivityForResult(i, 20);
                    } else {
                        return;
                    }

                }
            });
            dialog.setContentView(sharePopup);
            // The dialog takes 90% of the visible window width, for example 972 px of a 1080 px
            // frame.
            dialog.getWindow().setLayout((int) ((double) r.width() * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.show();
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Cover result from gallery or camera. It is applied only when a cover slot was tapped
            // first (pendingCoverIndex set) and both the path extra and
            // DeviceFolderActivity.selectedBitmap are present; the picked image fills that slot.
            if (resultCode == Activity.RESULT_OK && requestCode == 20) {
                if (data != null) {

                    if (pendingCoverIndex != -1) {
                        if (data.hasExtra("path") && DeviceFolderActivity.selectedBitmap != null) {
                            try {
                                File file = new File(data.getStringExtra("path"));
                                coverPics.get(pendingCoverIndex).localUri = Uri.fromFile(file);
                                coverPics.get(pendingCoverIndex).localPath = data.getStringExtra("path");
                                coverPics.get(pendingCoverIndex).bitmap = DeviceFolderActivity.selectedBitmap;
                                coverPics.get(pendingCoverIndex).mimeType = data.getStringExtra("mime");
                                // Copies the bitmap's raw pixels into a buffer of exactly
                                // getByteCount bytes; for a 200×100 ARGB_8888 bitmap that is 200 ×
                                // 100 × 4 = 80000 bytes, kept as the slot's pixelData.
                                ByteBuffer buf = ByteBuffer.allocate(DeviceFolderActivity.selectedBitmap.getByteCount());
                                coverPics.get(pendingCoverIndex).bitmap.copyPixelsToBuffer(buf);
                                buf.rewind();
                                coverPics.get(pendingCoverIndex).pixelData = buf.array();
                                // The add button shows only while the list is below coverLimit:
                                // with a limit of 3 and 2 slots it shows, with 3 it hides. A
                                // coverLimit of -1 always hides it.
                                if (coverLimit <= (coverPics.size())) {
                                    binding.tvSubtitle.setVisibility(View.GONE);
                                } else {
                                    AppUtils.logMessage("cover track 4");
                                    binding.tvSubtitle.setVisibility(View.VISIBLE);
                                }
                                coverAdapter.notifyItemChanged(pendingCoverIndex);
                            } catch (Exception r) {
                                r.printStackTrace();
                            }
                            // Cleared so a later result without a new tap can't overwrite this
                            // slot.
                            pendingCoverIndex = -1;
                        }
                    }
                }
            } else if (resultCode == Activity.RESULT_OK && requestCode == 61 && data != null) {
                AppUtils.logMessage("image_check_log 1 " + data);

                if (data.hasExtra("path")) {
                    try {
                        // A progress dialog covers the load; it is hidden after the UI switches to
                        // edit mode, or on either failure path.
                        ProgressHelper.showProgress(this, getResources().getString(R.string.progress_dialog_message));
                        File file = new File(data.getStringExtra("path"));
                        AppUtils.logMessage("gotkjdnbjkdfn " + file.length());
                        logoUri = Uri.fromFile(file);
                        logoPath = data.getStringExtra("path");

                        // The logo bitmap comes through PickFromCameraorGallery.loadedBitmap,
                        // not the cover's handoff.
                        logoBitmap = PickFromCameraorGallery.loadedBitmap;
                        logoMime = data.getStringExtra("mime");
                        logoRemoved = false;
                    } catch (Exception o) {
                        AppUtils.logMessage("screen_lag_test dismissDialog 3");
                        ProgressHelper.hideProgress();
                        o.printStackTrace();
                        return;
                    }
                    try {
                        if (logoUri.toString().contains(".")) {
                            Glide.with(this).load(logoUri).transform(new CircleTransform(this)).into(binding.logoImage);
                        } else {
                            if (logoPath != null) {
                                Glide.with(this).load(logoPath).transform(new CircleTransform(this)).into(binding.logoImage);
                            }
                        }
                    } catch (Exception r) {
                        r.printStackTrace();
                    }

                    try {
                        // logoEdited makes the next save upload the logo, and the icon switches to
                        // the dark edit look.
                        logoEdited = true;
                        binding.iconImage.setBackground(getResources().getDrawable(R.drawable.home_round_bg_black));
                        binding.iconImage.setAlpha(0.6f);
                        binding.logoImage.setVisibility(View.VISIBLE);
                        binding.passeyeImage.setVisibility(View.GONE);
                        binding.tvPass.setText(R.string.edit_lable);
                        binding.tvPass.setTextColor(getResources().getColor(R.color.white));
                        AppUtils.logMessage("screen_lag_test dismissDialog 2");
                        ProgressHelper.hideProgress();
                        if (coverLimit <= (coverPics.size())) {
                            binding.tvSubtitle.setVisibility(View.GONE);
                        } else {
                            AppUtils.logMessage("cover track 5");
                            binding.tvSubtitle.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception r) {
                        AppUtils.logMessage("screen_lag_test dismissDialog 3");
                        ProgressHelper.hideProgress();
                        r.printStackTrace();
                    }
                }
            } else if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
                try {
                    File file = new File(data.getStringExtra("path"));
                    coverPics.get(pendingCoverIndex).localUri = Uri.fromFile(file);
                    coverPics.get(pendingCoverIndex).localPath = data.getStringExtra("path");
                    coverPics.get(pendingCoverIndex).bitmap = DeviceFolderActivity.selectedBitmap;
                    coverPics.get(pendingCoverIndex).mimeType = data.getStringExtra("mime");
                    ByteBuffer buf = ByteBuffer.allocate(DeviceFolderActivity.selectedBitmap.getByteCount());
                    coverPics.get(pendingCoverIndex).bitmap.copyPixelsToBuffer(buf);
                    buf.rewind();
                    coverPics.get(pendingCoverIndex).pixelData = buf.array();
                    if (coverLimit <= (coverPics.size())) {

                        binding.tvSubtitle.setVisibility(View.GONE);
                    } else {
                        AppUtils.logMessage("cover track 1");
                        binding.tvSubtitle.setVisibility(View.VISIBLE);
                    }
                    coverAdapter.notifyItemChanged(pendingCoverIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reset in every case, including after a failure.
                pendingCoverIndex = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates the error bubble, aligns it right and below the business name input inside
     * formLayout, and keeps it in errorPopupView so removeErrorPopup can detach it. Failures are
     * swallowed and nothing is shown.
     */
    public final void showErrorPopup(View view, String header) {

        try {
            errorPopupView = LayoutInflater.from(this).inflate(R.layout.error_popup, null);
            TextView headertextview = (TextView) errorPopupView.findViewById(R.id.tv_txt);
            headertextview.setText(header);

            RelativeLayout rlsub = (RelativeLayout) errorPopupView.findViewById(R.id.rl_sub);
            RelativeLayout rlmain = (RelativeLayout) errorPopupView.findViewById(R.id.rl_main);

            headertextview.setTypeface(logoTypeface);
            headertextview.setPadding(paddingLeftPx, paddingTopPx, paddingRightPx, paddingBottomPx);
            headertextview.setTypeface(AppPrefs.getRobotoRegularTypeface(WebsiteHomePage.this));

            ViewCompat.setElevation(errorPopupView, 1.684377E7f);
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            rlp.addRule(RelativeLayout.BELOW, R.id.input_layout_business_name);

            binding.formLayout.addView(errorPopupView, rlp);
            errorPopupView.bringToFront();
            errorPopupView.invalidate();
            binding.formLayout.requestLayout();

        } catch (Exception e) {
        }
    }

    /**
     * Does nothing when no bubble is attached; otherwise detaches it and clears the reference so
     * the focus and text listeners stop trying to remove it.
     */
    public final void removeErrorPopup() {

        if (null != errorPopupView) {
            binding.formLayout.removeView(errorPopupView);
            binding.formLayout.requestLayout();
            errorPopupView = null;
        }
    }

    /**
     * Scrolls the NestedScrollView so the target's top edge is at the top of the viewport, using
     * the target's offset summed through its parents.
     */
    public final void scrollToView(final NestedScrollView aMainScrollView, final View aTargetView) {
        Point childOffset = new Point();
        computeOffsetInGroup(aMainScrollView, aTargetView.getParent(), aTargetView, childOffset);
        aMainScrollView.smoothScrollTo(0, childOffset.y);
    }

    /**
     * Adds the target's offset to the accumulated offset and walks up the parents
     * until the root group is reached.
     */
    public final void computeOffsetInGroup(ViewGroup rootGroup, ViewParent aCurrentParent, View aTargetView, Point aAccumulatedOffset) {

        ViewGroup parentViewGroup = (ViewGroup) aCurrentParent;
        // Each level adds the view's position inside its parent. For example, a field at top 40
        // inside a layout at top 300 inside the scroll view gives y = 340.
        aAccumulatedOffset.x += aTargetView.getLeft();
        aAccumulatedOffset.y += aTargetView.getTop();
        // Stops once the parent is the root; the target must sit inside rootGroup, since every
        // parent on the way up is cast to ViewGroup.
        if (parentViewGroup.equals(rootGroup)) {
            return;
        } else {
            computeOffsetInGroup(rootGroup, parentViewGroup.getParent(), parentViewGroup, aAccumulatedOffset);
        }
    }

    /**
     * Initial load request (5027); its reply goes to handleBusinessDetailsResponse, and it is the
     * only reply that doesn't reload WebsiteHome's web view.
     */
    public final void requestBusinessDetails() {
        JSONObject paramsToSend = new JsonParams().buildParamsWithPair(true, true, false, this, "null", "null");
        new ApiRequest(this, 5027, paramsToSend, this, true).dispatchRequest();
    }

    /**
     * Sends the CoverID of the row at selectedCoverIndex as request 4008, so that index must be
     * set first, which showDeleteCoverDialog does.
     */
    public final void requestDeleteCover() {
        JSONObject paramsToSend = new JsonParams().buildParamsWithPair(true, true, false, this, "CoverID",
                coverPics.get(selectedCoverIndex).coverId);
        new ApiRequest(this, 4008, paramsToSend, this, true).dispatchRequest();
    }

    /**
     * Asks the server to remove the logo (5038); handleLogoRemovedResponse resets the logo UI when
     * it succeeds.
     */
    public final void requestRemoveLogo() {
        JSONObject paramsToSend = new JsonParams().buildParamsWithPair(true, true, false, this, "null", "null");
        new ApiRequest(this, 5038, paramsToSend, this, true).dispatchRequest();
    }

    /**
     * Applies the 5027 reply: name, tagline, logo, cover size limits, switch state, cover slots
     * and feature toggles, then the add button state. Any exception is printed and leaves the
     * screen partly filled.
     */
    public final void handleBusinessDetailsResponse(String response) {

        try {
            // The text goes through JsonParser and Gson before org.json parses it. The delete and
            // remove-logo replies are parsed directly instead.
            JsonElement json_body = new JsonParser().parse(response);
            String json_string = new Gson().toJson(json_body);
            JSONObject jsonRent = new JSONObject(json_string);

            businessName = jsonRent.optString("BusinessName");
            // The logo URL is kept only when non-empty and not the text "null"; otherwise it
            // becomes "", which later hides the switch row.
            logoUrl = jsonRent.optString("Logo") != null && jsonRent.optString("Logo").trim().length() > 0 && !jsonRent.optString("Logo").equalsIgnoreCase("null") ? jsonRent.optString("Logo") : "";
            tagline = jsonRent.optString("BusinessTagline");

            try {
                // A non-numeric CoverLimit throws into the inner catch, which skips the width,
                // height and AppPrefs writes while the rest of the reply is still applied.
                if (jsonRent.has("CoverLimit") && jsonRent.optString("CoverLimit").trim().length() > 0) {
                    coverLimit = Integer.parseInt(jsonRent.optString("CoverLimit"));
                }
                if (jsonRent.has("CoverWidth") && jsonRent.optString("CoverWidth").trim().length() > 0) {
                    coverWidth = jsonRent.optString("CoverWidth");
                }
                if (jsonRent.has("CoverHeight") && jsonRent.optString("CoverHeight").trim().length() > 0) {
                    coverHeight = jsonRent.optString("CoverHeight");
                }

                // Stored even when the reply had no size fields, in which case the "" defaults are
                // written.
                AppPrefs.setCropWidth(this, coverWidth);
                AppPrefs.setCropHeight(this, coverHeight);
            } catch (Exception r) {
                r.printStackTrace();
            }
            if (jsonRent.has("LogoOptions")) {
                // LogoOptions "N" or "L" turn the switch off and any other value turns it on; with
                // no LogoOptions field the earlier state is kept.
                if (jsonRent.getString("LogoOptions").equalsIgnoreCase("N") || jsonRent.getString("LogoOptions").equalsIgnoreCase("L")) {
                    showNameOnWebsite = "F";
                    binding.closeImage.setImageResource(R.mipmap.switch_off);
                } else {
                    showNameOnWebsite = "T";
                    binding.closeImage.setImageResource(R.mipmap.switch_on);
                }
            }
            JSONArray coverPicsArray = jsonRent.optJSONArray("CoverImages");
            JSONArray featureOptionsArray = jsonRent.optJSONArray("ListHomePageElements");
            // A non-empty server list replaces coverPics; server covers are marked uploaded, take
            // imageUrl from ImageID and keep their ID for deletion and tagline edits.
            if (coverPicsArray != null && coverPicsArray.length() > 0) {
                coverPics.clear();
                for (int i = 0; i < coverPicsArray.length(); i++) {
                    MediaItem item = new MediaItem();
                    item.uploadedFlag = "T";
                    item.imageUrl = coverPicsArray.getJSONObject(i).optString("ImageID");
                    item.tagline = coverPicsArray.getJSONObject(i).optString("Tagline");
                    item.coverId = coverPicsArray.getJSONObject(i).optString("ID");
                    coverPics.add(item);
                }
            }
            if (featureOptionsArray != null && featureOptionsArray.length() > 0) {
                featureOptions.clear();
                for (int i = 0; i < featureOptionsArray.length(); i++) {
                    SummaryRow item = new SummaryRow();
                    item.title = featureOptionsArray.getJSONObject(i).optString("ElementValue");
                    item.detail = featureOptionsArray.getJSONObject(i).optString("Enabled");
                    item.code = featureOptionsArray.getJSONObject(i).optString("ElementKey");
                    featureOptions.add(item);
                }
            }
            // An empty list gets one blank placeholder slot, and the add button is hidden so the
            // user fills that slot first.
            if (coverPics != null && coverPics.size() > 0) {
                coverAdapter = new CoverPicsAdapter(this, coverPics);
                binding.recycleremail.setAdapter(coverAdapter);
            } else {
                final MediaItem item = new MediaItem();
                item.uploadedFlag = "F";
                coverPics.add(item);
                coverAdapter = new CoverPicsAdapter(this, coverPics);
                binding.recycleremail.setAdapter(coverAdapter);
                addingCover = true;
                binding.tvSubtitle.setVisibility(View.GONE);
            }
            // With no feature options the whole feature block is hidden and no adapter is created.
            if (featureOptions != null && featureOptions.size() > 0) {
                binding.linearLayout5.setVisibility(View.VISIBLE);
                binding.recyclerview.setVisibility(View.VISIBLE);
                featureAdapter = new FeatureOptionsAdapter(this, featureOptions);
                binding.recyclerview.setAdapter(featureAdapter);
            } else {
                binding.linearLayout5.setVisibility(View.GONE);
            }
            // A server logo shows the switch row and the edit look; without one the switch is
            // forced to "F" and its row hidden.
            if (logoUrl != null && logoUrl.trim().length() > 0 && !logoUrl.equalsIgnoreCase("null")) {
                binding.rlContacts.setVisibility(View.VISIBLE);
                hasExistingLogo = true;
                Glide.with(this).load(logoUrl).transform(new CircleTransform(this)).into(binding.logoImage);
                binding.iconImage.setBackground(getResources().getDrawable(R.drawable.home_round_bg_black));
                binding.iconImage.setAlpha(0.6f);
                binding.logoImage.setVisibility(View.VISIBLE);
                binding.passeyeImage.setVisibility(View.GONE);
                binding.tvPass.setText(R.string.edit_lable);
                binding.tvPass.setTextColor(getResources().getColor(R.color.white));
            } else {
                showNameOnWebsite = "F";
                binding.rlContacts.setVisibility(View.GONE);
            }
            // setText here runs the TextWatchers added in setupListeners, which set nameChanged.
            binding.etPassword.setText(businessName.trim());
            binding.etReenterEmail.setText(tagline);
            try {
                // Puts the cursor after the trimmed name.
                binding.etPassword.setSelection(binding.etPassword.getText().toString().trim().length());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Final button state: hidden at or above coverLimit, and also hidden below it when the
            // only slot is a non-uploaded one such as the empty placeholder.
            if (coverLimit <= (coverPics.size())) {
                binding.tvSubtitle.setVisibility(View.GONE);
            } else {
                AppUtils.logMessage("cover track 3");
                binding.tvSubtitle.setVisibility(View.VISIBLE);
                if (coverPics.size() == 1 && !coverPics.get(0).uploadedFlag.equalsIgnoreCase("T")) {
                    binding.tvSubtitle.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Handles the 5028 reply. Only RetString "1" continues: the name is stored in AppPrefs, a
     * "homerefresh" broadcast carries the new name, and the chain moves to the logo or the covers.
     * Any other value stops the chain with the screen open.
     */
    public final void handleSaveDetailsResponse(String response) {

        try {
            JsonElement json_body = new JsonParser().parse(response);
            String json_string = new Gson().toJson(json_body);
            JSONObject jsonRent = new JSONObject(json_string);
            String returnString = jsonRent.optString("RetString");

            if (returnString.equalsIgnoreCase("1")) {

                AppPrefs.setBusinessName(this, binding.etPassword.getText().toString().trim());
                Intent bi = new Intent();
                bi.setAction("homerefresh");
                bi.putExtra("type", "business_name");
                bi.putExtra("business_name", binding.etPassword.getText().toString().trim());
                sendBroadcast(bi);
                if (logoEdited) {
                    uploadWebsiteLogo();
                } else {
                    uploadPendingCovers();
                }

            }
        } catch (Exception r) {
            r.printStackTrace();
        }
    }

    /**
     * File.length() returns 0 for a missing or empty file, so an empty logoPath goes to
     * LogoUploadTask and a real file goes to the Retrofit multipart upload.
     */
    public final void uploadWebsiteLogo() {
        AppUtils.logMessage("screen_lag_test enterd uploadWebsiteLogo");
        if (new File(logoPath).length() > 0) {
            uploadLogoRetrofit();
        } else {
            new LogoUploadTask().execute();
        }
    }

    /**
     * Handles the 4067 reply. For non-PNG logos the local path is added to AppConstants.tagNames
     * and DeleteImagesService is started, before RetString is checked; "1" then moves on to the
     * covers.
     */
    public final void handleLogoUploadResponse(String response) {

        try {
            JsonElement json_body = new JsonParser().parse(response);
            String json_string = new Gson().toJson(json_body);
            JSONObject jsonRent = new JSONObject(json_string);
            if (!logoMime.equalsIgnoreCase("image/png")) {
                ArrayList<String> files = new ArrayList<>();
                files.add(logoPath);
                if (files.size() > 0) {
                    AppConstants.tagNames.addAll(files);
                    final Intent i = new Intent(WebsiteHomePage.this, DeleteImagesService.class);
                    startService(i);
                }
            }
            if (jsonRent.optString("RetString").equalsIgnoreCase("1")) {
                uploadPendingCovers();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every ApiRequest reply arrives here. Both progress indicators and the keyboard are hidden
     * for every reply, including errors; only a non-error, non-empty reply is passed to a handler
     * chosen by request code, and codes not listed are ignored.
     */
    @Override
    public void onStringResponse(int requestCode, String response, Boolean isError) throws Exception {

        AppUtils.logMessage("screen_lag_test dismissDialog 1");
        ProgressHelper.hideProgress();

        hideProgress();
        AppUtils.hideKeyboard(this);
        // Every reply except the initial load makes WebsiteHome.instance, when present, reload its
        // web view.
        if (requestCode != 5027) {

            if (WebsiteHome.instance != null) {
                WebsiteHome.instance.reloadWebView();
            }
        }
        if (!isError) {
            if (response != null && response.length() > 0) {

                switch (requestCode) {
                    case 5027:
                        handleBusinessDetailsResponse(response);
                        break;
                    case 5028:
                        handleSaveDetailsResponse(response);
                        break;
                    case 4067:
                        handleLogoUploadResponse(response);
                        break;
                    case 4068:
                        handleCoverSavedResponse(response);
                        break;
                    case 4008:
                        handleDeleteCoverResponse(response);
                        break;
                    case 5038:
                        handleLogoRemovedResponse(response);
                        break;
                }
            }
        }

    }

    /**
     * Handles the 5038 reply. The Error field must be the text "null" (org.json's getString
     * returns "null" for a JSON null) for success handling; any other value is shown to the user.
     * RetString "1" then clears every logo field and restores the placeholder look.
     */
    public final void handleLogoRemovedResponse(String response) {

        try {
            JSONObject jsonRent = new JSONObject(response);
            if (jsonRent.getString("Error").equalsIgnoreCase("null")) {
                if (jsonRent.getString("RetString").equalsIgnoreCase("1")) {
                    hasExistingLogo = false;
                    dataSaved = true;
                    logoEdited = false;
                    // logoRemoved locks the name-on-website switch, and dataSaved makes
                    // onBackPressed set RESULT_CANCELED.
                    logoRemoved = true;
                    logoPath = "";
                    logoUri = null;
                    logoBitmap = null;
                    logoMime = "";
                    logoUrl = "";
                    binding.passeyeImage.setVisibility(View.VISIBLE);
                    binding.tvPass.setText(getResources().getString(R.string.upload_your_logo).replace(AppConstants.NUMBER_PLACEHOLDER, "\n"));
                    binding.tvPass.setTextColor(getResources().getColor(R.color.noimage_txt_color));
                    binding.logoImage.setImageResource(0);
                    binding.logoImage.setVisibility(View.GONE);
                    binding.iconImage.setBackground(getResources().getDrawable(R.drawable.home_round_bg));
                    binding.iconImage.setAlpha(0.3f);
                }
            } else {
                DialogHelper.showMessageDialog(this, jsonRent.getString("Error"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the 4008 reply. dataSaved is set whenever Error is "null", but the row at
     * selectedCoverIndex is removed locally only when RetString is also "1".
     */
    public final void handleDeleteCoverResponse(String response) {

        try {
            JSONObject jsonRent = new JSONObject(response);

            if (jsonRent.getString("Error").equalsIgnoreCase("null")) {
                dataSaved = true;
                if (jsonRent.getString("RetString").equalsIgnoreCase("1")) {
                    coverAdapter.removeCoverAt(selectedCoverIndex);
                }
            } else {
                DialogHelper.showMessageDialog(this, jsonRent.getString("Error"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the 4068 reply: "1" uploads the next queued cover, any other value stops the chain
     * with the screen open.
     */
    public final void handleCoverSavedResponse(String response) {

        try {
            JsonElement json_body = new JsonParser().parse(response);
            String json_string = new Gson().toJson(json_body);
            JSONObject jsonRent = new JSONObject(json_string);
            if (jsonRent.optString("RetString").equalsIgnoreCase("1")) {
                startCoverUpload();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the full-screen overlay and sets the flag that blocks back navigation; only
     * saveWebsiteDetails calls it.
     */
    public final void showProgress(int reqCode) {

        binding.rlProgress.setVisibility(View.VISIBLE);
        progressVisible = true;

    }

    public final void hideProgress() {

        binding.rlProgress.setVisibility(View.GONE);
        progressVisible = false;
    }

    /**
     * Fallback logo upload used when the file at logoPath is empty or missing: compresses in the
     * background, then sends the bytes as request 4067 with the business id.
     */
    public class LogoUploadTask extends AsyncTask<Void, Void, String> {

        @Override
        public void onPreExecute() {

            super.onPreExecute();
            AppUtils.logMessage("screen_lag_test dismissDialog 4");
            ProgressHelper.hideProgress();
            ProgressHelper.showProgress(WebsiteHomePage.this, getResources().getString(R.string.progress_dialog_message));
        }

        @Override
        public String doInBackground(Void... params) {

            try {
                // A null logoBitmap goes to compressBitmapSmall with the path and the null bitmap;
                // a non-null bitmap goes to compressImage with the path alone.
                if (logoBitmap == null) {

                    logoBytes = app.compressBitmapSmall(logoPath, logoBitmap);
                } else {
                    logoBytes = app.compressImage(logoPath);
                }
            } catch (Exception r) {
                r.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(String fname) {

            super.onPostExecute(fname);
            AppConstants.JPEG_EXTENSION = logoMime;
            if (logoBytes != null && logoBytes.length > 0) {
                AppConstants.JPEG_EXTENSION = logoMime;
                // Its reply comes back through onStringResponse to handleLogoUploadResponse.
                new ApiRequest(WebsiteHomePage.this, 4067, logoBytes, AppPrefs.getBusinessId(WebsiteHomePage.this), WebsiteHomePage.this, false).dispatchRequest();
            } else {
                AppUtils.logMessage("screen_lag_test dismissDialog 5");
                ProgressHelper.hideProgress();

            }
        }

    }

    /**
     * One row per feature option: the label shows the title, and the detail value decides the
     * switch image. Clicks write straight into the activity's featureOptions list.
     */
    public class FeatureOptionsAdapter extends RecyclerView.Adapter<FeatureOptionsAdapter.FeatureOptionViewHolder> {

        public List<SummaryRow> items;
        public int selectedPosition = -1;
        public Context context;

        public FeatureOptionsAdapter(Context context, List<SummaryRow> items) {
            this.items = items;
            this.context = context;
        }

        public class FeatureOptionViewHolder extends RecyclerView.ViewHolder {
            public ImageTextRowBinding binding;

            public FeatureOptionViewHolder(View view) {
                super(view);
                binding = DataBindingUtil.bind(view);

                // Uses the feature sizes computed in setupListeners.
                final RelativeLayout.LayoutParams rlpLoop = (RelativeLayout.LayoutParams) binding.image.getLayoutParams();
                rlpLoop.height = featureItemHeightPx;
                rlpLoop.width = featureItemWidthPx;
                rlpLoop.setMargins(featurePaddingPx, featurePaddingPx, 0, featurePaddingPx);
                binding.image.setLayoutParams(rlpLoop);
                binding.label.setPadding(0, featurePaddingVerticalPx, 0, featurePaddingVerticalPx);
                if (AppUtils.isTabletLayout(WebsiteHomePage.this)) {
                    binding.label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                }

            }

            public ImageTextRowBinding getBinding() {
                return binding;
            }

        }

        @Override
        public FeatureOptionViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.dynamic_options_item, parent, false);
            return new FeatureOptionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(FeatureOptionViewHolder holder, final int position) {
            final SummaryRow item = items.get(position);
            holder.getBinding().label.setText(item.title);
            // "T" shows the switch on and "F" shows it off; any other value hides the switch
            // panel, so the row can't be toggled.
            if (item.detail.equalsIgnoreCase("T")) {
                holder.getBinding().panelThird.setVisibility(View.VISIBLE);
                holder.getBinding().image.setImageResource(R.mipmap.switch_on);
            } else if (item.detail.equalsIgnoreCase("F")) {
                holder.getBinding().panelThird.setVisibility(View.VISIBLE);
                holder.getBinding().image.setImageResource(R.mipmap.switch_off);
            } else {
                holder.getBinding().panelThird.setVisibility(View.GONE);
            }

            // Flips the row's value in featureOptions, the list this adapter was built with, and
            // sets nameChanged so the next save sends FeatureIDs through saveWebsiteDetails.
            holder.getBinding().panelThird.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (featureOptions.get(position).detail.equalsIgnoreCase("T")) {
                        featureOptions.get(position).detail = "F";
                    } else {
                        featureOptions.get(position).detail = "T";
                    }
                    nameChanged = true;
                    notifyItemChanged(position);
                }
            });
            holder.getBinding().executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }
    }

    /**
     * One row per cover slot in coverPics: the image, a delete control and a tagline field. Rows
     * write taglines and deletions back into the activity's shared state.
     */
    public class CoverPicsAdapter extends RecyclerView.Adapter<CoverPicsAdapter.CoverPicViewHolder> {

        public List<MediaItem> items;
        public int selectedPosition = -1;
        public Context context;

        public CoverPicsAdapter(Context context, List<MediaItem> items) {
            this.items = items;
            this.context = context;
        }

        public class CoverPicViewHolder extends RecyclerView.ViewHolder {
            public InputErrorBinding binding;

            public CoverPicViewHolder(View view) {
                super(view);
                binding = DataBindingUtil.bind(view);

                // Uses the cover sizes from initDimensions.
                final RelativeLayout.LayoutParams rlpLoop = (RelativeLayout.LayoutParams) binding.firstRowLayout.getLayoutParams();
                rlpLoop.setMargins(0, coverMarginTopPx, 0, coverMarginBottomPx);
                binding.firstRowLayout.setLayoutParams(rlpLoop);
                final RelativeLayout.LayoutParams rlpImage = (RelativeLayout.LayoutParams) binding.firstIcon.getLayoutParams();
                rlpImage.height = coverItemHeightPx;
                binding.firstIcon.setLayoutParams(rlpImage);
                final RelativeLayout.LayoutParams rlpX = (RelativeLayout.LayoutParams) binding.thirdIcon.getLayoutParams();
                rlpX.height = coverItemSizePx;
                rlpX.width = coverItemSizePx;
                rlpX.setMargins(coverItemMarginPx, coverItemMarginPx, coverItemMarginPx, coverItemMarginPx);
                binding.thirdIcon.setLayoutParams(rlpX);
                if (AppUtils.isTabletLayout(WebsiteHomePage.this)) {
                    binding.inputEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                }

            }

            public InputErrorBinding getBinding() {
                return binding;
            }

        }

        @Override
        public CoverPicViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.website_cover_pics_item, parent, false);
            return new CoverPicViewHolder(view);
        }

        @Override
        public void onBindViewHolder(CoverPicViewHolder holder, final int position) {
            final MediaItem item = items.get(position);
            // The last row's keyboard action is Done and the others are Next, so the keyboard
            // moves down the tagline fields.
            if (position == items.size() - 1) {
                holder.getBinding().inputEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
            } else {
                holder.getBinding().inputEdit.setImeOptions(EditorInfo.IME_ACTION_NEXT);

            }
            // Server covers load from imageUrl dimmed to 0.7; local picks load from localUri at
            // full opacity; empty slots show the add placeholder at 0.3 with the delete row
            // hidden.
            if (item.uploadedFlag.equalsIgnoreCase("T")) {

                if (item.imageUrl != null && item.imageUrl.trim().length() > 0 && !item.imageUrl.equalsIgnoreCase("null")) {
                    Glide.with(WebsiteHomePage.this).load(item.imageUrl).centerCrop().into(holder.getBinding().firstIcon);
                    holder.getBinding().secondRowLayout.setVisibility(View.VISIBLE);
                    holder.getBinding().secondIcon.setVisibility(View.GONE);
                    holder.getBinding().titleLabel.setVisibility(View.GONE);
                    holder.getBinding().firstIcon.setAlpha(0.7f);
                }
            } else {
                if (item.localUri != null && !item.localUri.toString().equalsIgnoreCase("null") && item.localUri.toString().trim().length() > 0) {
                    Glide.with(WebsiteHomePage.this).load(item.localUri).centerCrop().dontAnimate().into(holder.getBinding().firstIcon);
                    holder.getBinding().secondRowLayout.setVisibility(View.VISIBLE);
                    holder.getBinding().secondIcon.setVisibility(View.GONE);
                    holder.getBinding().titleLabel.setVisibility(View.GONE);
                    holder.getBinding().firstIcon.setAlpha(1f);
                } else {
                    // The image is cleared as bitmap, drawable and resource, since a recycled
                    // holder may still show an earlier picture.
                    holder.getBinding().firstIcon.setImageBitmap(null);
                    holder.getBinding().firstIcon.setImageDrawable(null);
                    holder.getBinding().firstIcon.setImageResource(0);
                    holder.getBinding().secondRowLayout.setVisibility(View.GONE);
                    holder.getBinding().firstIcon.setAlpha(0.3f);
                    holder.getBinding().secondIcon.setVisibility(View.VISIBLE);
                    holder.getBinding().titleLabel.setVisibility(View.VISIBLE);
                }
            }
            if (item.tagline != null && item.tagline.trim().length() > 0 && !item.tagline.equalsIgnoreCase("null")) {
                holder.getBinding().inputEdit.setText(item.tagline);
            } else {
                holder.getBinding().inputEdit.setText("");
            }
            // A black background only behind rows that show an image.
            if (holder.getBinding().secondRowLayout.getVisibility() == View.VISIBLE) {
                holder.getBinding().firstRowLayout.setBackgroundColor(getResources().getColor(R.color.black));
            } else {
                holder.getBinding().firstRowLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
            // Every tap records the slot for the next picker result, but the picker opens only for
            // non-uploaded slots, so server covers can only be deleted, not replaced.
            holder.getBinding().firstIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    pendingCoverIndex = position;
                    if (!item.uploadedFlag.equalsIgnoreCase("T")) {
                        showPhotoPickerDialog("cover");
                    }

                }
            });
            // Server covers need a confirmed server delete; local or blank slots are removed at
            // once without a request.
            holder.getBinding().secondRowLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (items.get(position).uploadedFlag.equalsIgnoreCase("T")) {
                        selectedCoverIds = selectedCoverIds.trim().length() > 0 ? selectedCoverIds + "," + coverPics.get(position).coverId : "" + coverPics.get(position).coverId;
                        showDeleteCoverDialog("cover", position);
                    } else {
                        removeCoverAt(position);
                    }
                }
            });

            holder.getBinding().inputEdit.addTextChangedListener(new TextWatcher() {

                @Override
                public void afterTextChanged(Editable s) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                // Ignored while adapterReady is false. Otherwise it records the position once and
                // stores the trimmed text on the item, through both coverPics and items.
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    if (adapterReady) {

                        if (!changedCoverIndexes.contains(position)) {
                            changedCoverIndexes.add(position);
                        }

                        try {
                            coverPics.get(position).tagline = s.toString().trim();
                            items.get(position).tagline = s.toString().trim();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            holder.getBinding().executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        /**
         * Removes a slot locally; used for unsaved slots and after the server confirms a deletion.
         * coverLimit, when known, is raised by one.
         */
        public void removeCoverAt(final int position) {

            if (coverLimit != -1) {
                coverLimit++;
            }
            coverPics.get(position).tagline = "";
            items.get(position).tagline = "";
            coverPics.remove(position);
            try {
                changedCoverIndexes.remove("" + position);
            } catch (Exception r) {
                r.printStackTrace();
            }

            // The removal is announced, then the following rows are rebound, because the click
            // listeners captured their old positions.
            coverAdapter.notifyItemRemoved(position);
            notifyItemRangeChanged(position, getItemCount());

            AppUtils.logMessage("cover track 2");
            // The add button hides while any new slot still lacks a localPath: for [uploaded
            // cover, new blank slot] it stays hidden, and for an empty list it shows.
            if (coverPics.size() > 0) {
                boolean coverError = false;
                for (int i = 0; i < coverPics.size(); i++) {
                    AppUtils.logMessage("checcking_add_symbol " + coverPics.get(i).isNew);
                    if (coverPics.get(i).isNew && !(AppUtils.isNotNullOrEmpty(coverPics.get(i).localPath))) {

                        coverError = true;
                        break;
                    }
                }
                if (coverError) {
                    binding.tvSubtitle.setVisibility(View.GONE);
                } else {
                    binding.tvSubtitle.setVisibility(View.VISIBLE);
                }
            } else {
                binding.tvSubtitle.setVisibility(View.VISIBLE);
            }
            // After a 600 ms wait on a background thread, the adapter is rebuilt on the UI thread;
            // if the list is now empty a blank new slot is added and the add button hidden.
            Thread th = new Thread() {
                @Override
                public void run() {
                    try {
                        synchronized (this) {
                            this.wait(600);

                            WebsiteHomePage.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    if (coverPics.size() > 0) {
                                        coverAdapter = new CoverPicsAdapter(WebsiteHomePage.this, coverPics);
                                        binding.recycleremail.setAdapter(coverAdapter);
                                    } else {
                                        MediaItem item = new MediaItem();
                                        item.uploadedFlag = "F";
                                        item.imageUrl = "";
                                        item.localPath = "";
                                        item.tagline = "";
                                        item.coverId = "";
                                        item.isNew = true;
                                        coverPics.add(item);
                                        addingCover = true;
                                        coverAdapter = new CoverPicsAdapter(WebsiteHomePage.this, coverPics);
                                        binding.recycleremail.setAdapter(coverAdapter);
                                        binding.tvSubtitle.setVisibility(View.GONE);
                                    }

                                }
                            });
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            };

            th.start();

        }

        /**
         * Appends a blank new slot and refreshes the whole list, blocking tagline recording for
         * 1500 ms while rows rebind.
         */
        public void addNewCoverItem() {

            final MediaItem item = new MediaItem();
            item.uploadedFlag = "F";
            item.imageUrl = "";
            item.localPath = "";
            item.tagline = "";
            item.coverId = "";
            item.isNew = true;
            coverPics.add(item);
            addingCover = true;

            // Ignore tagline edits caused by rebinding until the list has settled.
            adapterReady = false;
            coverAdapter.notifyDataSetChanged();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapterReady = true;
                }
            }, 1500);
        }
    }

    /**
     * Uploads the logo file as a multipart request through Retrofit instead of ApiRequest, so its
     * reply is handled in the callback here and not in onStringResponse. Exceptions while building
     * the call are only logged.
     */
    public final void uploadLogoRetrofit() {

        try {
            AppUtils.logMessage("screen_lag_test enterd uploadFileThroughRetrofit");
            AppUtils.logMessage("image upload retrofit start " + logoPath);
            final File file = new File(logoPath);
            AppUtils.logMessage("image upload retrofit start 222 " + file.length());

            UploadApi service = AppUtils.createApiService(this);
            AppUtils.logMessage("image upload retrofit status " + (service != null));

            // The extension is "png" when the path ends in png and "jpg" for anything else, for
            // example "/a/logo.png" gives "png" and "/a/logo.webp" gives "jpg".
            String fileExt = "jpg";
            if (logoPath.endsWith("png")) {
                fileExt = "png";
            }

            // PNG files are never passed through Compressor; only large files of other types are
            // replaced by its result.
            if (AppUtils.isLargeFile(file) && !fileExt.equalsIgnoreCase("png")) {
                AppUtils.logMessage("entered into optimization");
                optimizedFile = new Compressor(this).compressToFile(file);
                AppUtils.logMessage("entered into optimization 2 " + optimizedFile.length());
            } else {
                optimizedFile = file;
                AppUtils.logMessage("entered into non-optimization " + optimizedFile.length());
            }
            AppUtils.logMessage("File length new " + optimizedFile.length());

            RequestBody requestFile = RequestBody.create(MediaType.parse(fileExt), optimizedFile);
            AppUtils.logMessage("Flow check 1 ");
            // The file part is named "picture", with the extension appended to the file name.
            MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("picture", optimizedFile.getName() + "." + fileExt, requestFile);
            AppUtils.logMessage("Flow check 2 ");
            RequestBody filename = RequestBody.create(MultipartBody.FORM, "hello, this is description speaking");
            AppUtils.logMessage("Flow check 3 ");
            // Sends the account id, business id, a fixed description part and the file.
            Call<ImageUploadResponse> call = service.uploadBusinessLogo(AppPrefs.getAccountId(this), AppPrefs.getBusinessId(this), filename, fileToUpload);
            AppUtils.logMessage("Flow check 4 ");
            AppUtils.logMessage("screen_lag_test enterd request intiated");

            call.enqueue(new Callback<ImageUploadResponse>() {
                @Override
                public void onResponse(final Call<ImageUploadResponse> call, final Response<ImageUploadResponse> response) {

                    AppUtils.logMessage("screen_lag_test dismissDialog 6");
                    ProgressHelper.hideProgress();
                    AppUtils.logMessage("screen_lag_test got into onResponse 1");
                    // Success needs an HTTP success, a body, and a null error in that body.
                    if (response.isSuccessful() && response.body() != null && response.body().getError() == null) {
                        AppUtils.logMessage("screen_lag_test got into onResponse 2");
                        // Same handoff as handleLogoUploadResponse: non-PNG logo paths go to
                        // AppConstants.tagNames and DeleteImagesService.
                        if (!logoMime.equalsIgnoreCase("image/png")) {
                            ArrayList<String> files = new ArrayList<>();
                            files.add(logoPath);
                            if (files.size() > 0) {
                                AppConstants.tagNames.addAll(files);
                                final Intent i = new Intent(WebsiteHomePage.this, DeleteImagesService.class);
                                startService(i);
                            }
                        }
                        AppUtils.logMessage("screen_lag_test got into onResponse 3");
                        // RetString "1" moves on to the covers; any other RetString is shown in a
                        // dialog and the chain stops.
                        if (response.body().getRetString() != null && response.body().getRetString().equalsIgnoreCase("1")) {
                            AppUtils.logMessage("screen_lag_test got into onResponse 4");
                            uploadPendingCovers();
                        } else {
                            DialogHelper.showMessageDialog(WebsiteHomePage.this, response.body().getRetString());
                        }
                    } else {
                        AppUtils.logMessage("screen_lag_test dismissDialog 7");
                        ProgressHelper.hideProgress();
                        // Closes the confirmation dialog if it is still showing before the error
                        // message appears.
                        if (popupDialog != null) {
                            if (popupDialog.isShowing()) {
                                popupDialog.dismiss();
                            }
                        }
                        // Shows the server's error text when it is present and not "null",
                        // otherwise the generic internet error string.
                        if (response.body() != null && response.body().getError() != null && !response.body().getError().equalsIgnoreCase("null")) {
                            DialogHelper.showMessageDialog(WebsiteHomePage.this, response.body().getError());
                        } else {
                            DialogHelper.showMessageDialog(WebsiteHomePage.this, getResources().getString(R.string.internet_error));
                        }

                    }

                }

                @Override
                public void onFailure(Call<ImageUploadResponse> call, Throwable t) {
                    AppUtils.logMessage("image upload retrofit fail " + t.getMessage());
                    AppUtils.logMessage("screen_lag_test dismissDialog 8");
                    ProgressHelper.hideProgress();
                    // Network failure: uses the dialog helper's finishing variant with the
                    // throwable's message.
                    DialogHelper.showMessageDialogFinish(WebsiteHomePage.this, t.getMessage());
                }
            });

        } catch (IOException r) {
            r.printStackTrace();
            AppUtils.logMessage("screen_lag_test exception retrofit " + r.getMessage());
        } catch (Exception r) {
            r.printStackTrace();
            AppUtils.logMessage("screen_lag_test exception retrofit " + r.getMessage());
        }
    }

    @Override
    public void onBackPressed() {

        // Ignored while the save overlay is up. RESULT_CANCELED is set only after a server-side
        // logo removal or cover deletion; otherwise no result is set before finishing.
        if (!progressVisible) {
            AppUtils.hideKeyboard(this);
            binding.contentLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
            AppUtils.setTransparentStatusBar(this);
            if (dataSaved || selectedCoverIndex != -1) {
                setResult(Activity.RESULT_CANCELED);
            }
            finish();

        }
    }

    /**
     * Every finish, including from finishWithResult, slides the screen out downward.
     */
    @Override
    public void finish() {

        super.finish();
        overridePendingTransition(0, R.anim.slide_out_down_dialog);
    }

    /**
     * The binding must exist before setupListeners, which sizes views and sends the load request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        AppUtils.lockPortraitOrientation(this);
        binding = DataBindingUtil.setContentView(this, R.layout.website_home);
        activeInstance = this;

        Intent i = getIntent();
        // A "title" extra other than the text "null" replaces the header label.
        if (i.hasExtra("title") && !i.getStringExtra("title").equalsIgnoreCase("null") && i.getStringExtra("title") != null) {
            binding.toplayout.labelProfile.setText(i.getStringExtra("title"));
        }
        // The placeholder in the upload-logo string is replaced with a line break.
        binding.tvPass.setText(getResources().getString(R.string.upload_your_logo).replace(AppConstants.NUMBER_PLACEHOLDER, "\n"));
        setupListeners();

    }

    /**
     * Local files of covers that were never uploaded are added to AppConstants.tagNames and
     * DeleteImagesService is started; then the static handle and the binding are cleared.
     */
    @Override
    public void onDestroy() {

        AppUtils.hideKeyboard(this);
        if (binding.etPassword != null) {
            binding.etPassword.setError(null);
        }
        ArrayList<String> files = new ArrayList<>();
        for (int i = 0; i < coverPics.size(); i++) {
            if (coverPics.get(i).uploadedFlag.equalsIgnoreCase("F")) {
                if (coverPics.get(i).localPath != null) {
                    if (!coverPics.get(i).localPath.equalsIgnoreCase("null") && coverPics.get(i).localPath.trim().length() > 0) {
                        files.add(coverPics.get(i).localPath);
                    }
                }
            }
        }
        if (files.size() > 0) {
            AppConstants.tagNames.addAll(files);
            final Intent i = new Intent(WebsiteHomePage.this, DeleteImagesService.class);
            startService(i);
        }
        activeInstance = null;
        binding = null;
        super.onDestroy();
    }

    /**
     * End of a complete save chain, also reached straight away when there are no covers to upload:
     * hides progress, reloads WebsiteHome's web view when present and finishes with RESULT_OK.
     */
    public final void finishWithResult() {
        AppUtils.logMessage("screen_lag_test enterd sucessBackNavigation");
        try {
            AppUtils.logMessage("screen_lag_test dismissDialog 0");
            ProgressHelper.hideProgress();
        } catch (Exception r) {
            r.printStackTrace();
        }
        try {

            if (WebsiteHome.instance != null) {
                WebsiteHome.instance.reloadWebView();
            }
            if (binding != null) {
                if (binding.contentLayout != null) {
                    binding.contentLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            }
            AppUtils.setTransparentStatusBar(WebsiteHomePage.this);
            setResult(Activity.RESULT_OK);
            finish();
        } catch (Exception r) {
            // Even if the cleanup throws, the screen still finishes with RESULT_OK.
            setResult(Activity.RESULT_OK);
            finish();
            r.printStackTrace();
        }
    }
}
