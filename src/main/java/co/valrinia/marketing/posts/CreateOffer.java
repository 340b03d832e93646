/*
 * Shows a form for creating (offer type "C") or editing (type "E") a discount offer, checks it,
 * and sends it to the server, uploading a picked image afterwards when one was chosen. onCreate
 * turns intent extras into fields and form values, and setupListeners wires the views. The save
 * button runs validateForm and then submitOffer, and onStringResponse routes each server reply by
 * request code to handleSaveResponse, handleImageUploadResponse or handleDeleteResponse. After a
 * successful save, continueShareFlow and prepareShareTargets start shareToNextTarget, which
 * launches one share activity per selected target with request code 30; onActivityResult then
 * advances currentShareIndex until the list runs out, and finally shareToOtherApps (request 40) or
 * finishWithResult runs. The steps pass state through public fields: date strings, the apply-to
 * selection, per-field error flags and the share lists. The static binding and currentActivity are
 * cleared in onDestroy.
 */
package co.valrinia.marketing.posts;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ViewCompat;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.helpHead.HelpHeadWebview;
import co.valrinia.marketing.helpHead.ServiceChatHead;
import co.valrinia.marketing.home.Home;
import co.valrinia.marketing.inbuiltGallery.DeviceFolderActivity;
import co.valrinia.marketing.inbuiltGallery.MediaInterationActivity;
import co.valrinia.marketing.manageWebsite.WebsiteHome;
import co.valrinia.marketing.socialsharings.FacebookMultipleSharings;
import co.valrinia.marketing.socialsharings.SharingsOutOfApp;
import co.valrinia.marketing.socialsharings.TwitterMultipleSharings;
import co.valrinia.marketing.utils.PickFromCameraorGallery;
import co.valrinia.marketing.websearch.WebSearchBaseCalss;

import app.util.ProgressHelper;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.AppConstants;
import app.util.DialogHelper;
import app.databinding.ListItemBinding;
import app.databinding.ProfileEditBinding2;
import app.network2.ApiRequest;
import app.network2.StringCallback;
import app.callback.ResultCallback;
import app.ui.setup.ServiceItem;
import app.util.image.transform.CircleTransform;
import app.util.permission.PermissionCallback;
import app.util.permission.PermissionHelper;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import com.bumptech.glide.Glide;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateOffer extends AppCompatActivity implements DatePickerDialog.OnDateSetListener, View.OnClickListener, StringCallback {
    /**
     * Held statically and set to null in onDestroy. Delayed callbacks, such as the save-button
     * re-enable in submitOffer and the focus listeners, check it for null before they touch views.
     */
    public static ProfileEditBinding2 binding;
    public BaseApplicationBM app;
    /**
     * Ids of the products or categories chosen for apply-to ids "2" and "3". They come from the
     * request 9 result or the "applto" extra, and submitOffer sends them as ApplyTo.
     * showApplyToPicker resets them to "" whenever a new apply-to type is picked.
     */
    public String selectedIds = "";
    /**
     * Display text for the apply-to selection. For ids "2"/"3" it is shown in textView2. For id
     * "4" in edit mode it holds the "applto" extra, which is copied into editText6.
     */
    public String selectedLabels = "";
    /**
     * Link appended to every share message. In edit mode it comes from the ShareUrl extra, and
     * after a save from the response's ShareURL. When it is null or empty, the share code uses
     * defaultShareUrl instead.
     */
    public String shareUrl = "";
    /**
     * These three are copied from the save response only when the keys are present, and keep their
     * previous value otherwise.
     */
    public String planUpgradeMessage = "";
    public String featureId = "";
    public String referralMessage = "";
    /**
     * Image link put into every share intent and loaded by shareImageViaOther. It is set from the
     * "image" extra in edit mode and replaced by ImageUrl after a successful upload.
     */
    public String imageUrl = "";
    /**
     * Position in selectedShareTargets of the target being shared now. Each request 30 result adds
     * one, and shareToNextTarget resets it to 0 when the share loop ends.
     */
    public int currentShareIndex = 0;
    /**
     * Apply-to id taken from the message value of the chosen AppConstants.messageThreads entry.
     * "1" needs no extra input, "2" and "3" need a list selection (selectedIds), and "4" needs the
     * text in editText6. An empty value fails validation.
     */
    public String applyToId = "";
    /**
     * Text plus link handed to SharingsOutOfApp. It is rebuilt in shareToOtherApps from the
     * trimmed editText7 text, a newline, and shareUrl or defaultShareUrl.
     */
    public String shareMessage = "";
    /**
     * Names of the targets whose share activity returned result code 0, each followed by a comma,
     * e.g. "A,B,". shareToNextTarget drops the last comma before putting the names into the toast
     * text, then clears this field.
     */
    public String fbShareMessage = "";
    /**
     * Set once any share activity returns RESULT_OK. It chooses between the partial-failure and
     * the all-failed toast texts, and enables the success toast when nothing failed.
     */
    public boolean shareSuccess = false;
    /**
     * Set by prepareShareTargets when the selection holds the matching channel type. Any of these
     * three makes the share loop end in shareToOtherApps instead of finishWithResult.
     */
    public boolean instagramShare = false;
    /**
     * Whether the offer carries an image. It decides between the text-only and the image path in
     * shareToOtherApps, and whether onActivityResult deletes imageUri after request 40. It is
     * cleared in handleSaveResponse when deletePicture is "T".
     */
    public boolean isImage = false;
    public boolean pendingFlag = false;
    public boolean pendingPublicFlag = false;
    public boolean moreAppsShare = false;
    public boolean googlePlusShare = false;
    public String displayStartDate = "";
    public String secondaryText = "";
    /**
     * "C" or "E" from the "type" extra. "E" fills the form from extras and adds OfferID and
     * DeletePicture to the request. "C" selects request 3007, while any other value selects 3006
     * and the RetString path in handleSaveResponse.
     */
    public String offerType = "";
    /**
     * Server id of the offer. It comes from the "id" extra in edit mode, or from the save response
     * after a create. It is sent with update, delete and image-upload requests.
     */
    public String offerId = "";
    /**
     * Link of the image already stored on the server. It is set from the "image" extra or the
     * upload response, and only its presence is checked here (it sets isImage in onCreate).
     */
    public String uploadedImageUrl = "";
    /**
     * Local path of a picked image, or in edit mode the existing image link. Together with
     * imageChanged, a non-empty value makes a successful save upload the image.
     * handleImageUploadResponse sets it to null, and removing the image sets it to "".
     */
    public String localImagePath = "";
    /**
     * ShareURL from the latest save response, or "" when the response holds the literal "null".
     * The share code uses it when shareUrl is empty.
     */
    public String defaultShareUrl = "";
    /**
     * Mime type reported by the image picker. UploadImageTask copies it into
     * AppConstants.JPEG_EXTENSION before the upload request.
     */
    public String mimeType = "";
    /**
     * "T" after the user removes the picture, "F" after any new pick. It is sent as DeletePicture
     * only in edit requests, and handleSaveResponse reads it to clear isImage.
     */
    public String deletePicture = "F";
    /**
     * Compressed image bytes, filled on the background thread of UploadImageTask and read in its
     * onPostExecute. If compression fails, the value left from before decides whether the upload
     * is sent.
     */
    public byte[] imageBytes = null;
    public boolean fromDashboardCard = false;
    /**
     * True only after a new image is picked in onActivityResult, false again after removal. A save
     * uploads the image only when this is set, so an unchanged image in edit mode is not re-sent.
     */
    public boolean imageChanged = false;
    /**
     * Per-field error flags. They stop validateForm from setting an error twice, decide which
     * field owns the single error popup, and pick the scroll target. Each field's text watcher
     * clears its own flag on edit, and the focus listeners reopen the popup for a flagged field.
     */
    public boolean discountErrorShown = false;
    public boolean titleErrorShown = false;
    public boolean applyToErrorShown = false;
    public boolean codeErrorShown = false;
    public boolean limitErrorShown = false;
    /**
     * True when the "from" extra is "leftmenu". It keeps the PostAndOffers margin changes from
     * running, gives linearLayout1 side margins in applyLayoutSizes, and is passed on to the
     * apply-to list screen.
     */
    public boolean fromLeftMenu = false;
    /**
     * Bitmap left by the picker screens in static fields. It is stored alongside the path, while
     * the preview itself is loaded from the path.
     */
    public Bitmap imageBitmap = null;
    public Uri localImageUri = null;
    /**
     * Scratch calendar that onDateSet sets to the picked date before comparing it.
     */
    public Calendar selectedDate = Calendar.getInstance();
    public Calendar tempCalendar = Calendar.getInstance();

    /**
     * Start and end dates as calendars. onDateSet accepts an end date only when it is not before
     * startDateCalendar. Both are filled from the stored strings in edit mode, with the month part
     * minus one.
     */
    public Calendar startDateCalendar = Calendar.getInstance();
    public Calendar endDateCalendar = Calendar.getInstance();
    /**
     * Dates sent to the server, as year, one-based month and day joined by "-" with a trailing
     * space, which submitOffer trims. Null means not set. A pick of year Y, zero-based month 0 and
     * day 9 is stored as "Y-1-9 ".
     */
    public String startDate = null;
    public String endDate = null;
    /**
     * True once an end date has been accepted or loaded. It is cleared by clearEndDate and by the
     * no-end-date toggle.
     */
    public boolean endDateSet = false;
    /**
     * The error popup currently added to relativeLayout1, or null. showErrorPopup overwrites it,
     * so only the latest popup can be removed by removeErrorPopup.
     */
    public View errorPopupView = null;
    public boolean datePickerVisible = false;
    /**
     * Every channel shown in the share list: copies of Home.instance.bannerItems, then a local
     * Instagram-type and a More-type entry added in onCreate. SharingsAdapter renders this same
     * list object.
     */
    public ArrayList<ServiceItem> allShareTargets = new ArrayList<>();
    /**
     * Channel ids the user has toggled on in SharingsAdapter. It starts from the saved preference
     * and is saved again in continueShareFlow before sharing.
     */
    public ArrayList<String> selectedShareTypes = new ArrayList<>();
    /**
     * Targets to share to one by one. prepareShareTargets fills it from allShareTargets and
     * removes the Instagram, Google and More types, which shareToOtherApps handles instead.
     */
    public ArrayList<ServiceItem> selectedShareTargets = new ArrayList<>();
    public Typeface typeface = null;
    /**
     * Tells onDateSet and displayDate which date is being picked. The click handlers and onCreate
     * set it before they open the picker or call displayDate.
     */
    public boolean pickingStartDate = false;
    /**
     * Sent as isPublic "T" or "F", toggled by relativeLayout28 and loaded from the "visbility"
     * extra.
     */
    public boolean isPublic = true;
    /**
     * When true, LimitPerUser is sent as "-1", the limit field is emptied and disabled, and the
     * limit check is skipped. An extra "limit" of "-1" sets it in edit mode.
     */
    public boolean isUnlimited = false;
    /**
     * When true, EndDate is sent as "" and validateForm does not require an end date. Set when the
     * edit extras lack an end date or when the user ticks the toggle.
     */
    public boolean noEndDate = false;
    /**
     * Chooses the discount input: true reads editText4 and sends CouponTypeID "2", false reads
     * editText3 and sends "1". It starts false, and the "discounttype" extra can change it.
     */
    public boolean isPercentDiscount = false;
    /**
     * Width of relativeLayout16, measured once on its first global layout and used as the right
     * margin of the discount error popup.
     */
    public int viewWidth;
    /**
     * Passed to PostAndOffers.applyHorizontalMargin in onActivityResult to undo the wider margins
     * set by openGalleryPicker.
     */
    public int coverWidth;

    /**
     * Parts of the last accepted end date, with a zero-based month, written by onDateSet and reset
     * to 0 by clearEndDate.
     */
    public int endYear;

    public int endMonth;

    public int endDay;

    /**
     * Error popup text padding in pixels, converted from dp in applyLayoutSizes and applied in
     * showErrorPopup.
     */
    public int errorPaddingLeft;
    public int errorPaddingRight;
    public int errorPaddingTop;
    public int errorPaddingBottom;

    /**
     * Computed in applyLayoutSizes from the screen width.
     */
    public int headerHeight;
    /**
     * The running instance, set in onCreate and cleared in onDestroy.
     */
    public static Activity currentActivity;
    /**
     * Receives the screen report from trackScreen. It is taken from ServiceChatHead.instance when
     * that exists.
     */
    public ResultCallback tracker;
    public boolean pendingRefresh = false;

    /**
     * Downloads imageUrl as a bitmap with Ion, saves it through app.saveBitmapToGallery and opens
     * SharingsOutOfApp with that local Uri under request code 40. When the download yields no
     * bitmap nothing is launched and the screen stays open.
     */
    public final void shareImageViaOther() {
        Ion.with(this).load(imageUrl).withBitmap().asBitmap().setCallback(new FutureCallback<Bitmap>() {
            @Override
            public void onCompleted(Exception ex, Bitmap bitmap) {
                // The callback runs after the download completes. Ex carries any failure, in which
                // case the bitmap is null.
                if (bitmap != null) {
                    // Kept in a field so that onActivityResult can delete the saved copy once
                    // request 40 returns.
                    imageUri = app.saveBitmapToGallery(CreateOffer.this, imageUrl, bitmap);
                    Intent intent = new Intent(CreateOffer.this, SharingsOutOfApp.class);
                    intent.putExtra("message", shareMessage);
                    intent.putExtra("image_url", String.valueOf(imageUri));
                    intent.putExtra("isimage", isImage);
                    intent.putExtra("URL", imageUrl);
                    intent.putExtra("instagram_share", instagramShare);
                    intent.putExtra("google_plus_share", googlePlusShare);
                    intent.putExtra("more_apps_share", moreAppsShare);
                    startActivityForResult(intent, 40);
                }

            }
        });
    }

    /**
     * Reads the picked image and uploads it for the saved offer.
     */
    public class UploadImageTask extends AsyncTask<Void, Void, String> {

        public UploadImageTask() {
        }


        /**
         * Runs off the main thread and only compresses the file at localImagePath. A failure is
         * logged and leaves imageBytes as it was. The returned value is always null.
         */
        @Override
        public String doInBackground(Void... voids) {
            try {
                imageBytes = app.compressImage(localImagePath);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }


        /**
         * Runs on the main thread after compression. With bytes it sends upload request 4038 for
         * offerId, whose reply reaches handleImageUploadResponse. Without bytes it only hides the
         * progress dialog, and the save-and-share flow stops there.
         */
        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);

            // The picker's mime type is stored in the shared constant before the request is built.
            AppConstants.JPEG_EXTENSION = mimeType;
            if (imageBytes != null)
                new ApiRequest(CreateOffer.this, 4038, imageBytes, offerId, CreateOffer.this, false)
                        .dispatchRequest();

            else
                ProgressHelper.hideProgress();

        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Hides any dialog still showing from the save request before showing a new one, so at
            // most one progress dialog is visible.
            ProgressHelper.hideProgress();
            ProgressHelper.showProgress(CreateOffer.this, getResources().getString(R.string.progress_dialog_message));
        }
    }

    /**
     * Called only from handleSaveResponse once the offer has an id, because the upload request
     * carries offerId.
     */
    public final void uploadImage() {
        new UploadImageTask().execute();
    }

    /**
     * Last share step, for the Instagram, Google and More channels. It builds shareMessage and
     * opens SharingsOutOfApp under request 40. With an image it first needs storage write
     * permission, and shareImageViaOther supplies the image Uri.
     */
    public final void shareToOtherApps() {
        // An empty or null shareUrl falls back to defaultShareUrl, so the message ends with
        // whatever link the last save returned.
        if (shareUrl == null || shareUrl.length() <= 0 || shareUrl.equalsIgnoreCase("")) {
            shareMessage = binding.editText7.getText().toString().trim() + "\n" + defaultShareUrl;
        } else {
            shareMessage = binding.editText7.getText().toString().trim() + "\n" + shareUrl;
        }
        // Text-only offers skip the download and permission steps and pass no image extras.
        if (!isImage) {
            Intent intent = new Intent(CreateOffer.this, SharingsOutOfApp.class);
            intent.putExtra("message", shareMessage);
            intent.putExtra("isimage", isImage);
            intent.putExtra("instagram_share", instagramShare);
            intent.putExtra("google_plus_share", googlePlusShare);
            intent.putExtra("more_apps_share", moreAppsShare);
            startActivityForResult(intent, 40);
        } else {
            // The image has to be saved to the gallery before it can be shared, so writing needs
            // this permission.
            if (ContextCompat.checkSelfPermission(CreateOffer.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                shareImageViaOther();
            } else {
                PermissionHelper.requestPermissions(CreateOffer.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        "Please provide Storage permission to continue",
                        new PermissionHelper.PermissionRequest()
                                .setMessage("Please provide Storage permission to continue")
                                .setTitle(getResources().getString(R.string.app_name))
                                .setCancelable(false),
                        new PermissionCallback() {
                            @Override
                            public void onPermissionDenied(Context context, ArrayList<String> deniedPermissions) {
                                super.onPermissionDenied(context, deniedPermissions);
                                // A refusal closes the screen with RESULT_OK, skipping only the
                                // image share; the offer itself is already saved.
                                finishWithResult();
                            }

                            @Override
                            public void onPermissionGranted() {
                                shareImageViaOther();
                            }
                        });
            }
        }
    }

    /**
     * Shares to the target at currentShareIndex and returns. onActivityResult calls it again with
     * the index increased, so the list is walked one launched activity at a time. Past the end, or
     * on a target that is neither "F" nor "T", it shows the summary toast, resets the loop state
     * and goes on to shareToOtherApps or finishWithResult.
     */
    public final void shareToNextTarget() {
        // When the index is past the last target, control goes to the summary branch at the
        // bottom.
        if (selectedShareTargets.size() > currentShareIndex) {
            // Type Facebook
            if (selectedShareTargets.get(currentShareIndex).socialChannel.equalsIgnoreCase("F")) {
                Intent shareIntent = new Intent(this, FacebookMultipleSharings.class);
                shareIntent.putExtra("IS_PROFILE", selectedShareTargets.get(currentShareIndex).isProfileChannel);
                shareIntent.putExtra("FB_ID", selectedShareTargets.get(currentShareIndex).fbProfileId);
                shareIntent.putExtra("url", imageUrl);
                if (shareUrl == null || shareUrl.length() <= 0 || shareUrl.equalsIgnoreCase("")) {
                    shareIntent.putExtra("message", binding.editText7.getText().toString().trim() + "\n" + defaultShareUrl);
                } else {
                    shareIntent.putExtra("message", binding.editText7.getText().toString().trim() + "\n" + shareUrl);
                }
                // A profile target ("Y") posts with the manager token. A page target posts with
                // the page token and also passes the page id.
                if (selectedShareTargets.get(currentShareIndex).isProfileChannel.equalsIgnoreCase("Y")) {
                    shareIntent.putExtra("AccessToken", selectedShareTargets.get(currentShareIndex).managerFbAccessToken);
                } else {
                    shareIntent.putExtra("AccessToken", selectedShareTargets.get(currentShareIndex).fbPageAccessToken);
                    shareIntent.putExtra("FB_PAGE_ID", selectedShareTargets.get(currentShareIndex).fbPageId);

                }

                // Request code 30 sends the result back to onActivityResult, which records success
                // or failure for this target and moves to the next one.
                startActivityForResult(shareIntent, 30);
            } else if (selectedShareTargets.get(currentShareIndex).socialChannel.equalsIgnoreCase("T")) {
                Intent shareIntent = new Intent(this, TwitterMultipleSharings.class);
                shareIntent.putExtra("RequestToken", selectedShareTargets.get(currentShareIndex).twRequestToken);
                shareIntent.putExtra("RequestTokenSecret", selectedShareTargets.get(currentShareIndex).twRequestSecret);
                shareIntent.putExtra("TW_ID", selectedShareTargets.get(currentShareIndex).twUserId);
                shareIntent.putExtra("TW_NAME", selectedShareTargets.get(currentShareIndex).twUserName);
                shareIntent.putExtra("ImageURL", imageUrl);
                // Same fallback as above: a null or empty shareUrl uses defaultShareUrl.
                if (shareUrl == null || shareUrl.length() <= 0) {
                    shareIntent.putExtra("ShareURL", defaultShareUrl);
                } else {
                    shareIntent.putExtra("ShareURL", shareUrl);
                }
                shareIntent.putExtra("Description", binding.editText7.getText().toString().trim());
                startActivityForResult(shareIntent, 30);
            } else {
                // fbShareMessage holds the failed targets. With some success the partial-failure
                // text is used, with none the all-failed text. In both, the
                // AppConstants.NAME_PLACEHOLDER placeholder is replaced by the formatted names.
                if (fbShareMessage != null && fbShareMessage.length() > 0 && !fbShareMessage.equalsIgnoreCase("") && !fbShareMessage.equalsIgnoreCase("null")) {
                    // Removes the trailing comma left by the name collection in onActivityResult,
                    // e.g. "A,B," becomes "A,B".
                    fbShareMessage = BaseApplicationBM.dropLastChar(fbShareMessage);
                    String msg = "";
                    // Some target succeeded, so the partial-failure text is used.
                    if (shareSuccess) {
                        msg = (getResources().getString(R.string.share_fail)).replace(AppConstants.NAME_PLACEHOLDER, fbShareMessage);
                    } else {
                        msg = (getResources().getString(R.string.fb_one_fail)).replace(AppConstants.NAME_PLACEHOLDER, fbShareMessage);
                    }
                    Toast.makeText(CreateOffer.this, msg, Toast.LENGTH_SHORT).show();
                } else {
                    if (shareSuccess) {
                        Toast.makeText(CreateOffer.this, getResources().getString(R.string.fb_success), Toast.LENGTH_SHORT).show();
                    }
                }
                // Reset so that a later share run starts from the first target with no recorded
                // names or success.
                currentShareIndex = 0;
                fbShareMessage = "";
                shareSuccess = false;
                // The three other-app channels were removed from the per-target list, so they are
                // served here after the loop.
                if (instagramShare || googlePlusShare || moreAppsShare) {
                    shareToOtherApps();
                } else {
                    finishWithResult();
                }
            }
        } else {
            // Same summary as in the branch above. Example: target A returned 0 and target B
            // RESULT_OK, so fbShareMessage is "A," and shareSuccess is true; the toast shows
            // share_fail with "A" in place of the placeholder.
            if (fbShareMessage != null && fbShareMessage.length() > 0 && !fbShareMessage.equalsIgnoreCase("") && !fbShareMessage.equalsIgnoreCase("null")) {
                fbShareMessage = BaseApplicationBM.dropLastChar(fbShareMessage);
                String msg = "";
                if (shareSuccess) {
                    msg = (getResources().getString(R.string.share_fail)).replace(AppConstants.NAME_PLACEHOLDER, fbShareMessage);
                } else {
                    msg = (getResources().getString(R.string.fb_one_fail)).replace(AppConstants.NAME_PLACEHOLDER, fbShareMessage);
                }
                Toast.makeText(CreateOffer.this, msg, Toast.LENGTH_SHORT).show();
            } else {
                if (shareSuccess) {
                    Toast.makeText(CreateOffer.this, getResources().getString(R.string.fb_success), Toast.LENGTH_SHORT).show();
                }
            }
            // Reset as in the branch above, then the final step is picked the same way.
            currentShareIndex = 0;
            fbShareMessage = "";
            shareSuccess = false;
            if (instagramShare || googlePlusShare || moreAppsShare) {
                shareToOtherApps();
            } else {
                finishWithResult();
            }
        }
    }

    /**
     * Collects the selected share targets and starts sharing.
     */
    public final void prepareShareTargets() {

        // Keeps the channels whose id the user selected, in the order of allShareTargets. Entries
        // are appended to selectedShareTargets; onCreate is where that list is cleared.
        for (int i = 0; i < allShareTargets.size(); i++) {
            if (selectedShareTypes.contains(allShareTargets.get(i).channelId)) {
                selectedShareTargets.add(allShareTargets.get(i));
            }
        }
        // The flags and the stored statuses are reset first so that they reflect only the current
        // selection.
        instagramShare = false;
        googlePlusShare = false;
        moreAppsShare = false;

        // These preference flags let onCreate restore the Instagram and Google choices the next
        // time the screen opens.
        AppPrefs.setInstaShareStatus(CreateOffer.this, false);
        AppPrefs.setGoogleShareStatus(CreateOffer.this, false);

        int instaIndex = -1;
        int googleIndex = -1;
        int moreIndex = -1;

        // Records the position of each special channel so it can be taken out of the per-target
        // loop. These channels are shared through shareToOtherApps, driven by the flags set here.
        for (int i = 0; i < selectedShareTargets.size(); i++) {
            if (selectedShareTargets.get(i).channelId.equalsIgnoreCase(AppConstants.INSTAGRAM_TYPE)) {
                instagramShare = true;
                AppPrefs.setInstaShareStatus(CreateOffer.this, true);
                instaIndex = i;
            }
            if (selectedShareTargets.get(i).channelId.equalsIgnoreCase(AppConstants.GOOGLE_PLUS_TYPE)) {
                googlePlusShare = true;
                AppPrefs.setGoogleShareStatus(CreateOffer.this, true);
                googleIndex = i;
            }
            if (selectedShareTargets.get(i).channelId.equalsIgnoreCase(AppConstants.MORE_TYPE)) {
                moreAppsShare = true;
                moreIndex = i;
            }
        }

        // Each removal is wrapped, so an exception is only logged and the remaining steps still
        // run.
        if (instaIndex != -1) {
            try {
                selectedShareTargets.remove(instaIndex);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (googleIndex != -1) {
            try {
                selectedShareTargets.remove(googleIndex);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (moreIndex != -1) {
            try {
                selectedShareTargets.remove(moreIndex);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Any real target left starts the per-target loop. Otherwise the other-app share runs
        // directly, or the screen closes.
        if (selectedShareTargets.size() > 0) {
            shareToNextTarget();
        } else {
            if (moreAppsShare || instagramShare || googlePlusShare) {
                shareToOtherApps();
            } else {
                finishWithResult();
            }
        }
    }

    /**
     * Parses a start date of the form year-month-day.
     *
     * @param date
     */
    public final void parseStartDate(String date) {
        // Parses parts[0] as the year, parts[1] as the month and parts[2] as the day, trimming
        // each so the trailing space of stored strings is ignored. Fewer than three parts throws
        // ArrayIndexOutOfBoundsException and a non-number throws NumberFormatException; neither is
        // caught here.
        String[] parts = date.split("-");
        if (parts != null && parts.length > 0) {
            startMonth = Integer.valueOf(parts[1].trim());
            startYear = Integer.valueOf(parts[0].trim());
            startDay = Integer.valueOf(parts[2].trim());
            // The month is lowered by one before startDate is rebuilt. A month part of 5 and day
            // of 7 leave startMonth at 4, and the rebuilt string carries 4.
            startMonth--;
            startDate = startYear + "-" + startMonth + "-" + startDay + " ";
        }
    }

    /**
     * Parses an end date of the form year-month-day.
     *
     * @param date
     */
    public final void parseEndDate(String date) {
        // Same parsing as parseStartDate, writing the parts into the startYear, startMonth and
        // startDay fields and the rebuilt text into endDate. After it runs, those start fields
        // hold the end date's parts.
        String[] parts = date.split("-");
        if (parts != null && parts.length > 0) {
            startMonth = Integer.valueOf(parts[1].trim());
            startYear = Integer.valueOf(parts[0].trim());
            startDay = Integer.valueOf(parts[2].trim());
            startMonth--;
            endDate = startYear + "-" + startMonth + "-" + startDay + " ";
        }
    }

    /**
     * Start date parts, written by parseStartDate, parseEndDate and showDatePicker and passed to
     * the picker dialog.
     */
    public int startYear;

    public int startMonth;

    public int startDay;


    /**
     * Apply to picker dialog
     */
    public void showApplyToPicker() {

        // Lists the detail text of each AppConstants.messageThreads entry in a dialog. The tapped
        // position selects the entry at the same index, whose message becomes applyToId and
        // decides which extra input is shown.
        AppUtils.hideKeyboard(CreateOffer.this);
        List<String> labels = new ArrayList<String>();
        for (int i = 0; i < AppConstants.messageThreads.size(); i++) {
            labels.add(AppConstants.messageThreads.get(i).detail);

        }

        // items keeps the same order as messageThreads, so the dialog index can be used directly
        // on both.
        final CharSequence[] items = labels.toArray(new String[labels.size()]);
        AlertDialog.Builder authorWiseBuilder = new AlertDialog.Builder(CreateOffer.this);

        authorWiseBuilder.setTitle(getResources().getString(R.string.app_name));

        authorWiseBuilder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int item) {
                final String selectLabel = items[item].toString();

                // A new type cancels any earlier list selection, so ids of one type are never sent
                // under another.
                selectedLabels = "";
                selectedIds = "";
                binding.textView2.setText("");

                // relativeLayout19 gets the neutral color back, which undoes the red marking set
                // by validateForm.
                applyToId = AppConstants.messageThreads.get(item).message;
                binding.relativeLayout19.setBackgroundColor(getResources().getColor(R.color.hint_color));
                binding.textView1.setText(selectLabel);
                binding.textView19.setText(selectLabel);
                binding.textView2.setHint(selectLabel);
                // "1" hides the free-text input. "2" and "3" show the list picker row and return
                // early, so the final hide below does not run. "4" shows the free-text input. Any
                // other id returns with the visibility unchanged.
                if (applyToId.equalsIgnoreCase("1")) {

                    binding.textInputLayout6.setVisibility(View.GONE);
                } else if (applyToId.equalsIgnoreCase("2") || applyToId.equalsIgnoreCase("3")) {
                    binding.textInputLayout6.setVisibility(View.GONE);
                    binding.linearLayout3.setVisibility(View.VISIBLE);
                    return;

                } else if (applyToId.equalsIgnoreCase("4")) {
                    binding.textInputLayout6.setVisibility(View.VISIBLE);
                } else {
                    return;
                }
                // Reached for "1" and "4" only, where the list picker row is not used.
                binding.linearLayout3.setVisibility(View.GONE);
            }
        });
        // The dialog has no buttons; it closes when an item is tapped or when it is cancelled.
        AlertDialog mAlertDialog = authorWiseBuilder.create();
        mAlertDialog.show();


    }

    /**
     * Shows a one-button confirmation built from dialog_material_designs. OK dismisses it and
     * sends the delete request. The dialog can be cancelled with back or an outside tap. Any
     * exception, including a context that is not an Activity, is ignored and nothing is shown.
     */
    public void showDeleteDialog(Context context) {
        try {
            Rect rObj = new Rect();
            ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(rObj);
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background lets the layout's own shape show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Cancelling is the only way to back out, because the cancel button is hidden below.
            dialog.setCancelable(true);
            Typeface tf = AppPrefs.getRobotoRegularTypeface(context);
            Typeface headerTf = AppPrefs.getRobotoMediumTypeface(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            View editView = inflater.inflate(R.layout.dialog_material_designs, null);
            TextView cancel = (TextView) editView.findViewById(R.id.alert_cancel);
            TextView ok = (TextView) editView.findViewById(R.id.alert_ok);
            LinearLayout btn_layout = (LinearLayout) editView.findViewById(R.id.buttons_layout);
            // Padding here is in raw pixels, not dp.
            btn_layout.setPadding(20, 0, 20, 20);
            TextView header = (TextView) editView.findViewById(R.id.alert_header);
            header.setTextSize(20);
            TextView msgTxt = (TextView) editView.findViewById(R.id.alert_msg);
            msgTxt.setText(context.getResources().getString(R.string.delete_alert));
            header.setText(context.getResources().getString(R.string.app_name));
            cancel.setText(context.getResources().getString(R.string.alert_dialog_cancel));
            ok.setText(context.getResources().getString(R.string.okay));
            header.setTypeface(headerTf);
            cancel.setTypeface(headerTf);
            ok.setTypeface(headerTf);
            msgTxt.setTypeface(tf);
            cancel.setVisibility(View.GONE);
            ok.setVisibility(View.VISIBLE);
            // The dialog is dismissed before the request is sent. handleDeleteResponse later
            // closes the screen on success or shows the server's error.
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    requestDeleteOffer();
                }
            });
            dialog.setContentView(editView);
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Sends the request that deletes this offer.
     */
    public final void requestDeleteOffer() {
        // Sends request 3008 with the account, business and offer ids. The reply goes through
        // onStringResponse to handleDeleteResponse. A JSONException while building is only logged,
        // and the request is still sent.
        JSONObject deleteReq = new JSONObject();
        try {
            deleteReq.put("AccountID", AppPrefs.getAccountId(CreateOffer.this));
            deleteReq.put("BusinessID", AppPrefs.getBusinessId(CreateOffer.this));
            deleteReq.put("OfferID", offerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiRequest(CreateOffer.this, 3008, deleteReq, CreateOffer.this, true)
                .dispatchRequest();

    }

    /**
     * Sends the offer to be created (type "C") or updated.
     */
    public final void submitOffer() {

        // Builds the create or update request from the form and sends it; the reply reaches
        // handleSaveResponse through onStringResponse. The save button is disabled for the
        // duration, and both the delayed task below and onStringResponse enable it again.
        // OfferTypeId is always overwritten below by the discount mode.
        String offerTypeId = "2";
        JSONObject offerDataReq = new JSONObject();
        // Disabling the button blocks a second tap from sending a duplicate request while this one
        // is pending.
        binding.textView16.setEnabled(false);
        try {

            offerDataReq.put("LocationIDS", AppPrefs.getLocationId(CreateOffer.this));
            offerDataReq.put("AccountID", AppPrefs.getAccountId(CreateOffer.this));
            offerDataReq.put("BusinessID", AppPrefs.getBusinessId(CreateOffer.this));
            offerDataReq.put("Title", binding.editText7.getText().toString().trim());
            offerDataReq.put("Description", binding.editText2.getText().toString().trim());
            offerDataReq.put("CouponCode", binding.editText1.getText().toString().trim());
            offerDataReq.put("ApplyToID", applyToId);

            // ApplyTo depends on the type: ids for "2"/"3", typed text for "4", and "" for "1" or
            // anything else.
            if (applyToId.equalsIgnoreCase("2") || applyToId.equalsIgnoreCase("3")) {
                offerDataReq.put("ApplyTo", selectedIds);
            } else if (applyToId.equalsIgnoreCase("4")) {
                offerDataReq.put("ApplyTo", binding.editText6.getText().toString().trim());
            } else {
                offerDataReq.put("ApplyTo", "");
            }
            // Unlimited sends "-1"; otherwise the trimmed limit text is sent as typed, e.g. "5".
            offerDataReq.put("LimitPerUser", isUnlimited ? "-1" : binding.editText5.getText().toString().trim());

            // Trimming removes the trailing space of the stored form, so "Y-1-9 " is sent as
            // "Y-1-9"; a missing start date is sent as "".
            if (startDate != null && startDate.trim().length() > 0) {
                offerDataReq.put("StartDate", startDate.trim());
            } else {
                offerDataReq.put("StartDate", "");
            }
            // The no-end-date toggle wins over a stored value, sending EndDate as "".
            if (!noEndDate && endDate != null && endDate.trim().length() > 0) {
                offerDataReq.put("EndDate", endDate.trim());
            } else {
                offerDataReq.put("EndDate", "");
            }

            // Visibility is sent as "T" or "F".
            offerDataReq.put("isPublic", isPublic ? "T" : "F");
            // Percent mode sends editText4 with CouponTypeID "2"; the other mode sends editText3
            // with "1".
            if (isPercentDiscount) {
                offerTypeId = "2";
                offerDataReq.put("Discount", "" + binding.editText4.getText().toString().trim());
            } else {
                offerTypeId = "1";
                offerDataReq.put("Discount", "" + binding.editText3.getText().toString().trim());
            }
            offerDataReq.put("CouponTypeID", offerTypeId);
            // Only edits name the offer and say whether its picture should be deleted.
            if (offerType.equalsIgnoreCase("E")) {
                offerDataReq.put("OfferID", offerId);
                offerDataReq.put("DeletePicture", deletePicture);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            binding.textView16.setEnabled(true);
        }
        // The handler is created on the main thread, since this runs from a click, so the task
        // runs there too.
        Handler handler = new Handler();

        // Re-enables the save button shortly after the request is sent
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (binding != null)
                        if (binding.textView16 != null)
                            binding.textView16.setEnabled(true);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1000);
        // Create uses request 3007, and everything else uses 3006. Both go to handleSaveResponse.
        if (offerType.equalsIgnoreCase("C"))
            new ApiRequest(CreateOffer.this, 3007, offerDataReq, this, true)
                    .dispatchRequest();
        else
            new ApiRequest(CreateOffer.this, 3006, offerDataReq, this, true)
                    .dispatchRequest();

    }

    /**
     * Every resource and string lookup of this activity goes through the context returned by
     * BaseApplicationBM.wrapContext.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }

    /**
     * Handles the response of the create or edit request.
     */
    public final void handleSaveResponse(String response) {
        // Handles the reply to 3006/3007. On success it stores the share link and then uploads a
        // changed image, or moves straight to sharing. A JSON error, a missing Error key or an
        // Error other than "null" leaves the screen open with the fields it had already read.
        try {
            // A removed picture means the share steps must not offer an image.
            if (deletePicture.equalsIgnoreCase("T")) {
                isImage = false;
            }
            // The three optional messages are read before the Error check, so they are stored even
            // when the save failed.
            JSONObject offerJson = new JSONObject(response);
            if (offerJson.has("PlanUpgradeMessage")) {
                planUpgradeMessage = offerJson.getString("PlanUpgradeMessage");
            }
            if (offerJson.has("FeatureID")) {
                featureId = offerJson.getString("FeatureID");
            }
            if (offerJson.has("ReferralMessage")) {
                referralMessage = offerJson.getString("ReferralMessage");
            }
            // Success is signalled by the literal text "null" in Error; getString throws when the
            // key is missing, which ends up in the catch below.
            if (offerJson.getString("Error").equalsIgnoreCase("null")) {

                // optString gives "" for a missing key. The literal "null" is cleared, so shareUrl
                // keeps its previous value and defaultShareUrl becomes "".
                String url = offerJson.optString("ShareURL");
                defaultShareUrl = url;
                if (url != null && !url.equalsIgnoreCase("null"))
                    shareUrl = defaultShareUrl;
                else
                    defaultShareUrl = "";

                // After a create the new id has to be stored first, because the image upload is
                // sent for offerId.
                if (offerType.equalsIgnoreCase("C")) {
                    // OfferID from the create reply. It becomes "" when the reply has no such key.
                    offerId = offerJson.optString("OfferID");
                    // Only a new, non-empty local path is uploaded. In edit mode with an unchanged
                    // image, imageChanged is false and the upload is skipped.
                    if (localImagePath != null && !localImagePath.equalsIgnoreCase("null") && localImagePath.trim().length() > 0 && imageChanged) {
                        uploadImage();
                    } else {
                        continueShareFlow();
                    }
                } else {
                    // An update reply without RetString stops here, leaving the screen open.
                    if (!offerJson.has("RetString"))
                        return;
                    // With RetString "1" a changed image is uploaded first. Any other RetString
                    // value still goes on to sharing.
                    if (offerJson.getString("RetString").equalsIgnoreCase("1")) {
                        if (localImagePath != null && !localImagePath.equalsIgnoreCase("null") && localImagePath.trim().length() > 0 && imageChanged) {
                            uploadImage();
                        } else {
                            continueShareFlow();
                        }
                    } else {
                        continueShareFlow();
                    }
                }
            }
        } catch (final JSONException e) {
            e.printStackTrace();
        }
    }

    public Uri imageUri;


    /**
     * Every exit of the save, share and delete flows ends here, so the caller always gets
     * RESULT_OK.
     */
    public final void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Stores the chosen share targets and shares, or closes when none is chosen.
     */
    public final void continueShareFlow() {
        // With nothing selected the screen just closes. Otherwise the selection is stored for next
        // time and sharing starts.
        if (selectedShareTypes.size() > 0) {
            AppPrefs.saveDesiredSocialConnections(CreateOffer.this, selectedShareTypes);
            prepareShareTargets();
        } else {
            finishWithResult();
        }
    }

    /**
     * Handles every child result. First it undoes the gallery margin change. Request 30 steps the
     * share loop, 40 ends it, and 61, 62, 12 and 9 bring back a picked image or an apply-to
     * selection. Only 61 requires non-null data; the other branches read from their own sources.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // openGalleryPicker widened these margins before launching a child screen, so they are
        // reset whatever result comes back; the left-menu layout never changed them.
        if (binding != null && binding.linearLayout4 != null && !fromLeftMenu) {
            try {
                // Any exception from the shared margin call is ignored so that the result is still
                // handled.
                PostAndOffers.applyHorizontalMargin(coverWidth);
            } catch (Exception e) {
            }
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) binding.linearLayout4.getLayoutParams();
            layoutParams1.setMargins(0, 0, 0, 0);
            binding.linearLayout4.setLayoutParams(layoutParams1);
        }

        // Result of one Facebook or Twitter share launched by shareToNextTarget.
        if (requestCode == 30) {
            // 0 is Activity.RESULT_CANCELED. The current target's name is added to the failure
            // list, using the profile or page name for Facebook types and the user name otherwise.
            if (resultCode == 0) {
                if (selectedShareTargets.size() >= currentShareIndex) {
                    if (selectedShareTargets.get(currentShareIndex).socialChannel.equalsIgnoreCase("F")) {
                        if (selectedShareTargets.get(currentShareIndex).isProfileChannel.equalsIgnoreCase("Y")) {
                            fbShareMessage += selectedShareTargets.get(currentShareIndex).fbProfileName + ",";
                        } else {
                            fbShareMessage += selectedShareTargets.get(currentShareIndex).fbPageName + ",";
                        }
                    } else {
                        fbShareMessage += selectedShareTargets.get(currentShareIndex).twUserName + ",";
                    }
                }

            }
            // One RESULT_OK is enough for the toast to report partial success.
            if (resultCode == Activity.RESULT_OK) {
                if (selectedShareTargets.size() >= currentShareIndex) {
                    shareSuccess = true;
                }
            }
            // The index advances for every result, so each target is tried once and the loop
            // always ends.
            currentShareIndex++;
            shareToNextTarget();
        }
        // The SharingsOutOfApp screen has returned. The temporary gallery copy is removed if one
        // was made, and the screen closes.
        if (requestCode == 40) {
            if (isImage) {
                app.deleteFile(imageUri);
            }
            finishWithResult();
        }


        // Gallery result from openGalleryPicker. Without the "path" extra nothing is changed.
        if (resultCode == Activity.RESULT_OK && requestCode == 61 && data != null) {
            // This early return also skips the other result branches, which can't match request
            // code 61 anyway.
            if (!data.hasExtra("path"))
                return;
            try {
                final String path = data.getStringExtra("path");
                // The new pick replaces any previous image, marks it as changed and cancels a
                // pending picture deletion.
                localImageUri = Uri.fromFile(new File(path));
                localImagePath = data.getStringExtra("path");
                // The bitmap comes from a static field of DeviceFolderActivity, not from the
                // intent.
                imageBitmap = DeviceFolderActivity.selectedBitmap;
                mimeType = data.getStringExtra("mime");
                imageChanged = true;
                loadImagePreview(localImagePath);
                deletePicture = "F";
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Camera result from MediaInterationActivity. The path, bitmap and mime type are read
            // from static fields of PickFromCameraorGallery, and an empty path is ignored.
            if (resultCode == Activity.RESULT_OK && requestCode == 62) {
                if (PickFromCameraorGallery.imagePath != null && PickFromCameraorGallery.imagePath.trim().length() > 0) {
                    try {
                        localImageUri = Uri.fromFile(new File(PickFromCameraorGallery.imagePath));
                        localImagePath = PickFromCameraorGallery.imagePath;
                        // A null bitmap keeps the previous imageBitmap; the preview loads from the
                        // path in either case.
                        if (PickFromCameraorGallery.loadedBitmap != null)
                            imageBitmap = PickFromCameraorGallery.loadedBitmap;

                        mimeType = PickFromCameraorGallery.imageMimeType;

                        imageChanged = true;
                        deletePicture = "F";

                        loadImagePreview(localImagePath);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } else if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
                // Web image result from WebSearchBaseCalss. It reads the same "path" and "mime"
                // extras as the gallery branch.
                try {
                    localImageUri = Uri.fromFile(new File(data.getStringExtra("path")));
                    localImagePath = data.getStringExtra("path");
                    imageBitmap = DeviceFolderActivity.selectedBitmap;
                    mimeType = data.getStringExtra("mime");

                    imageChanged = true;
                    deletePicture = "F";

                    loadImagePreview(localImagePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (requestCode == 9 && resultCode == Activity.RESULT_OK) {

                // Apply-to list result. Both branches store the returned ids and labels the same
                // way, turning null extras into "", and show the labels in textView2; textView2's
                // watcher then makes its label visible.
                if (applyToId.equalsIgnoreCase("2")) {
                    if (data != null && data.hasExtra("selectedID") && data.hasExtra("selectedLables")) {
                        selectedIds = data.getStringExtra("selectedID");
                        selectedLabels = data.getStringExtra("selectedLables");
                        // A null label string leaves textView2 showing its previous text.
                        if (selectedLabels != null) {
                            binding.textView2.setText(selectedLabels);
                        } else {
                            selectedLabels = "";
                        }
                        if (selectedIds == null)
                            selectedIds = "";

                    }
                } else {
                    if (data != null && data.hasExtra("selectedID") && data.hasExtra("selectedLables")) {
                        selectedIds = data.getStringExtra("selectedID");
                        selectedLabels = data.getStringExtra("selectedLables");
                        if (selectedLabels != null) {
                            binding.textView2.setText(selectedLabels);
                        } else {
                            selectedLabels = "";
                        }
                        if (selectedIds == null)
                            selectedIds = "";
                    }
                }
            }
        }

    }

    /**
     * Hides the keyboard and resets the header background and status bar before the normal back
     * handling closes the screen. A missing color resource is logged and back still runs.
     */
    @Override
    public void onBackPressed() {
        try {

            // The keyboard is hidden first so that it doesn't stay over the previous screen.
            AppUtils.hideKeyboard(CreateOffer.this);
            binding.relativeLayout9.setBackgroundColor(getResources().getColor(R.color.transparent));
            AppUtils.setTransparentStatusBar(CreateOffer.this);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        super.onBackPressed();
    }

    /**
     * Routes the clicks of views registered with this listener. Every branch is wrapped, so an
     * exception is logged instead of crashing.
     */
    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.rl_upload_main_gallery:
                    showImagePickerPopup();
                    break;
                case R.id.rl_close:

                    onBackPressed();
                    break;
                case R.id.rl_sharings_main: // the delete button (shown when editing)
                case R.id.tv_delete:
                    showDeleteDialog(CreateOffer.this);

                    break;
                case R.id.tv_save:
                    // Nothing is sent unless every check passes. validateForm marks the fields
                    // that fail.
                    if (validateForm()) {
                        AppUtils.logMessage("CreateOfferInternet sucess");
                        submitOffer();
                    } else {
                        AppUtils.logMessage("CreateOfferInternet fail");
                    }
                    break;
                // Start date row. pickingStartDate must be set before the dialog opens, because
                // onDateSet reads it to decide which date it received.
                case R.id.rl_satrt_date:
                    pickingStartDate = true;
                    // With a date already shown, the dialog opens at the stored startDate;
                    // otherwise it opens at today.
                    if (binding.textView4.getText().toString().length() > 0) {
                        showDatePicker(startDate);
                    } else {

                        Calendar calendar = Calendar.getInstance();
                        // Calendar.MONTH is zero-based, which is also what
                        // DatePickerDialog.newInstance takes.
                        final DatePickerDialog datePicker = DatePickerDialog.newInstance(CreateOffer.this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                        datePicker.show(getSupportFragmentManager(), "datepicker");
                    }

                    break;
                // End date row, handled like the start row with pickingStartDate false.
                case R.id.rl_end_date:
                    pickingStartDate = false;
                    if (binding.textView3.getText().toString().length() > 0) {
                        showDatePicker(endDate);
                    } else {

                        Calendar calendar = Calendar.getInstance();
                        final DatePickerDialog datePicker = DatePickerDialog.newInstance(CreateOffer.this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                        datePicker.show(getSupportFragmentManager(), "datepicker");
                    }
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Show Date picker
     *
     * @param dateString
     */
    public final void showDatePicker(final String dateString) {
        // Opens the date dialog at the stored date of the field chosen by pickingStartDate. It
        // splits the string on "-" into year, month and day as parseStartDate does. A null string
        // throws here; the click handler catches it.
        String widgetDateString = null;

        String[] parts = dateString.split("-");
        // The start and end branches differ only in which fields they write.
        if (pickingStartDate) {
            if (parts != null && parts.length > 0) {

                startMonth = Integer.valueOf(parts[1].trim());
                startYear = Integer.valueOf(parts[0].trim());
                startDay = Integer.valueOf(parts[2].trim());
                // The rebuilt string carries the parsed month plus one, while the dialog gets the
                // parsed month minus one.
                widgetDateString = startYear + "-" + (startMonth + 1) + "-" + startDay + " ";
                startDate = widgetDateString;
                // The dialog takes a zero-based month, so a stored month part of 5 opens the
                // dialog at index 4, the fifth month.
                startMonth = startMonth - 1;
                try {
                    DatePickerDialog datePicker = DatePickerDialog.newInstance(CreateOffer.this, startYear, startMonth, startDay);


                    datePicker.show(getSupportFragmentManager(), "datepicker");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {
            if (parts != null && parts.length > 0) {

                endMonth = Integer.valueOf(parts[1].trim());
                endYear = Integer.valueOf(parts[0].trim());
                endDay = Integer.valueOf(parts[2].trim());

                widgetDateString = endYear + "-" + (endMonth + 1) + "-" + endDay + " ";
                endDate = widgetDateString;
                endMonth = endMonth - 1;
                try {
                    DatePickerDialog datePicker = DatePickerDialog.newInstance(CreateOffer.this, endYear, endMonth, endDay);


                    datePicker.show(getSupportFragmentManager(), "datepicker");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Builds the form. It binds the layout, reads the intent, and in edit mode fills every field
     * from extras. Then it assembles the share channels and finally calls setupListeners, which
     * creates the adapter over allShareTargets. That adapter is why the targets are filled before
     * it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is locked to portrait before the layout is set.
        AppUtils.lockPortraitOrientation(CreateOffer.this);
        // The binding is created here, before any view is touched; everything below depends on it.
        binding = DataBindingUtil.setContentView(CreateOffer.this, R.layout.create_offer);
        // Published for other code while this screen is alive, and cleared in onDestroy.
        currentActivity = CreateOffer.this;
        // The tracker is filled here and, if still missing, again in trackScreen.
        ServiceChatHead instance = ServiceChatHead.instance;
        if (instance != null) {
            tracker = instance;
        }
        try {
            // The autofill flag exists only from Android O, so older versions skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding.editText7.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The placeholder AppConstants.NUMBER_PLACEHOLDER is replaced by a newline, so the label
        // spans two lines.
        binding.textView13.setText(getResources().getString(R.string.upload_images).replace(AppConstants.NUMBER_PLACEHOLDER, "\n"));
        // offerType, fromDashboardCard and fromLeftMenu must be read before trackScreen and the
        // mode branches below, which depend on them.
        Intent intent = getIntent();
        if (intent.hasExtra("type")) {
            offerType = intent.getStringExtra("type");
        }
        if (intent.hasExtra("subtype")) {
            if (intent.getStringExtra("subtype").equalsIgnoreCase("dashboard_card")) {
                fromDashboardCard = true;
            }
        }
        if (intent.hasExtra("from")) {
            if (intent.getStringExtra("from").equalsIgnoreCase("leftmenu")) {
                fromLeftMenu = true;
            }
        }
        // trackScreen reports offerType and fromLeftMenu, so it runs only after both are known.
        trackScreen();

        // Start date display: any change resets the row color set by validateForm, and the label
        // textView15 is visible only while a date is shown.
        binding.textView4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.relativeLayout5.setBackgroundColor(getResources().getColor(R.color.hint_color));
                if (s.toString().trim().length() > 0)
                    binding.textView15.setTextColor(getResources().getColor(R.color.gray_text));
                else
                    binding.textView15.setTextColor(getResources().getColor(R.color.transparent));
            }
        });
        // End date display, treated the same way with relativeLayout10 and textView8.
        binding.textView3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.relativeLayout10.setBackgroundColor(getResources().getColor(R.color.hint_color));
                if (s.toString().trim().length() > 0)
                    binding.textView8.setTextColor(getResources().getColor(R.color.gray_text));
                else
                    binding.textView8.setTextColor(getResources().getColor(R.color.transparent));
            }
        });


        binding.textView17.setText(getResources().getString(R.string.aply_to));
        // The apply-to label textView17 is shown only when textView1 holds a choice.
        binding.textView1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0)
                    binding.textView17.setTextColor(getResources().getColor(R.color.gray_text));
                else
                    binding.textView17.setTextColor(getResources().getColor(R.color.transparent));
            }
        });
        // Fixed-amount mode is the default; in edit mode the "discounttype" extra can switch it to
        // percent.
        isPercentDiscount = false;
        binding.textInputLayout3.setVisibility(View.VISIBLE);
        binding.textInputLayout4.setVisibility(View.GONE);
        binding.textView11.setTextColor(getResources().getColor(R.color.grey_Light));
        binding.textView14.setTextColor(getResources().getColor(R.color.tealish));
        // Edit mode: the save button reads "update", and every form value is taken from the extras
        // the caller passed.
        if (offerType.equalsIgnoreCase("E")) {
            binding.textView16.setText(getResources().getString(R.string.btn_update));
            if (intent.hasExtra("id")) {
                offerId = intent.getStringExtra("id");
            }
            // The shared link starts as the offer's existing one, and a literal "null" becomes "".
            if (intent.hasExtra("ShareUrl")) {
                shareUrl = intent.getStringExtra("ShareUrl");
            }
            if (shareUrl == null || shareUrl.equalsIgnoreCase("null")) {
                shareUrl = "";
            }
            if (intent.hasExtra("expire_display_start")) {
                displayStartDate = intent.getStringExtra("expire_display");
                binding.textView4.setText(displayStartDate);
            }
            if (intent.hasExtra("expire_display_end")) {
                displayStartDate = intent.getStringExtra("expire_display_end");
                binding.textView4.setText(displayStartDate);
            }

            if (intent.hasExtra("start_date")) {
                startDate = intent.getStringExtra("start_date");
            }

            // An end date that is missing, blank or "null" turns on the no-end-date mode: the end
            // row is dimmed and disabled, and its box is shown ticked.
            if (intent.hasExtra("end_date") && intent.getStringExtra("end_date").trim().length() > 0 && !intent.getStringExtra("end_date").equalsIgnoreCase("null")) {
                endDate = intent.getStringExtra("end_date");
            } else {
                endDate = null;
                noEndDate = true;
                endDate = null;
                noEndDate = true;
                binding.textView3.setText("");
                binding.relativeLayout13.setEnabled(false);
                binding.relativeLayout13.setAlpha(0.5f);
                binding.imageView4.setImageResource(R.mipmap.ic_check_bo_checked);
            }


            // pickingStartDate is set before each displayDate call because displayDate writes to
            // the field it selects. The calendar gets the parts with the month minus one; a parse
            // failure is logged and leaves the calendar at the current date.
            if (startDate != null && startDate.trim().length() > 0 && !startDate.equalsIgnoreCase("null")) {
                pickingStartDate = true;
                displayDate(startDate);
                try {
                    String[] parts = startDate.split("-");
                    startDateCalendar.set(Calendar.MONTH, Integer.parseInt(parts[1]) - 1);
                    startDateCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(parts[2]));
                    startDateCalendar.set(Calendar.YEAR, Integer.parseInt(parts[0]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A loaded end date counts as accepted, as if it had been picked.
            if (endDate != null && endDate.trim().length() > 0 && !endDate.equalsIgnoreCase("null")) {
                pickingStartDate = false;
                endDateSet = true;
                displayDate(endDate);
                try {
                    String[] parts = endDate.split("-");
                    endDateCalendar.set(Calendar.MONTH, Integer.parseInt(parts[1]) - 1);
                    endDateCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(parts[2]));
                    endDateCalendar.set(Calendar.YEAR, Integer.parseInt(parts[0]));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


            // The cursor is moved to the end of the filled text.
            if (intent.hasExtra("desp")) {
                binding.editText2.setText(intent.getStringExtra("desp").trim());

                binding.editText2.setSelection(binding.editText2.getText().toString().trim().length());
            }
            if (intent.hasExtra("titile")) {
                binding.editText7.setText(intent.getStringExtra("titile").trim());

                binding.editText7.setSelection(binding.editText7.getText().toString().trim().length());
            }
            if (intent.hasExtra("code")) {
                binding.editText1.setText(intent.getStringExtra("code").trim());
            }
            // "T" means public; any other value means private. A missing extra keeps the default,
            // which is public.
            if (intent.hasExtra("visbility")) {
                if (intent.getStringExtra("visbility").equalsIgnoreCase("T")) {
                    isPublic = true;
                    binding.imageView11.setImageResource(R.mipmap.switch_on);
                } else {
                    isPublic = false;
                    binding.imageView11.setImageResource(R.mipmap.switch_off);
                }
            }
            // "-1" means unlimited. The limit row is disabled and emptied, mirroring the
            // linearLayout10 toggle.
            if (intent.hasExtra("limit")) {
                if (intent.getStringExtra("limit").equalsIgnoreCase("-1")) {
                    isUnlimited = true;
                } else {
                    isUnlimited = false;
                }
                if (!isUnlimited) {
                    binding.editText5.setText(intent.getStringExtra("limit"));
                    binding.relativeLayout24.setEnabled(true);
                    binding.relativeLayout24.setAlpha(1f);
                    binding.imageView7.setImageResource(R.mipmap.ic_check_box_uncheck);
                } else {
                    binding.editText5.setText("");
                    binding.relativeLayout24.setEnabled(false);
                    binding.relativeLayout24.setAlpha(0.5f);
                    binding.imageView7.setImageResource(R.mipmap.ic_check_bo_checked);
                }
            }

            // Restores the apply-to selection. For "4" the "applto" value is the typed text and
            // goes to editText6 through selectedLabels; for other ids it is the id list, and
            // "appltodisplay" gives the labels.
            if (intent.hasExtra("appltoID")) {
                applyToId = intent.getStringExtra("appltoID");
                if (intent.hasExtra("applto")) {
                    if (applyToId.equalsIgnoreCase("4")) {
                        selectedLabels = intent.getStringExtra("applto");
                    } else {
                        selectedIds = intent.getStringExtra("applto");
                        if (intent.hasExtra("appltodisplay")) {
                            selectedLabels = intent.getStringExtra("appltodisplay");
                        }
                    }
                }
                // The label is looked up by matching the message values of messageThreads. With no
                // match, the label is "".
                String applyTo = "";
                for (int i = 0; i < AppConstants.messageThreads.size(); i++) {
                    if (AppConstants.messageThreads.get(i).message.equalsIgnoreCase(applyToId)) {
                        applyTo = AppConstants.messageThreads.get(i).detail;
                        break;
                    }
                }


                binding.textView19.setTextColor(getResources().getColor(R.color.transparent));
                binding.textView1.setText(applyTo);
                binding.textView19.setText(applyTo);
                binding.textView2.setHint(applyTo);

                // Shows the same inputs that showApplyToPicker shows for each type. Type "1" also
                // clears selectedLabels.
                if (applyToId.equalsIgnoreCase("1")) {
                    binding.textInputLayout6.setVisibility(View.GONE);
                    binding.linearLayout3.setVisibility(View.GONE);
                    selectedLabels = "";
                } else if (applyToId.equalsIgnoreCase("2") || applyToId.equalsIgnoreCase("3")) {
                    binding.textInputLayout6.setVisibility(View.GONE);
                    binding.linearLayout3.setVisibility(View.VISIBLE);
                    binding.textView2.setText(selectedLabels);
                    binding.textView19.setTextColor(getResources().getColor(R.color.gray_text));
                } else if (applyToId.equalsIgnoreCase("4")) {
                    binding.textInputLayout6.setVisibility(View.VISIBLE);
                    binding.linearLayout3.setVisibility(View.GONE);
                    binding.editText6.setText(selectedLabels);

                }
            }

            // A missing discount or the literal "null" leaves the field empty.
            String discount = "";
            if ((intent.hasExtra("discount")) && !intent.getStringExtra("discount").equalsIgnoreCase("null")) {
                discount = intent.getStringExtra("discount");
            }
            // "1" fills the fixed-amount field and "2" the percent field. Any other value keeps
            // the default fixed-amount mode with an empty field.
            if (intent.hasExtra("discounttype")) {
                if (intent.getStringExtra("discounttype").equalsIgnoreCase("1")) {
                    isPercentDiscount = false;
                    binding.textInputLayout3.setVisibility(View.VISIBLE);
                    binding.textInputLayout4.setVisibility(View.GONE);
                    binding.editText3.setText(discount);

                    binding.textView11.setTextColor(getResources().getColor(R.color.grey_Light));
                    binding.textView14.setTextColor(getResources().getColor(R.color.tealish));
                } else if (intent.getStringExtra("discounttype").equalsIgnoreCase("2")) {
                    isPercentDiscount = true;
                    binding.editText4.setText(discount);
                    binding.textInputLayout3.setVisibility(View.GONE);
                    binding.textInputLayout4.setVisibility(View.VISIBLE);
                    binding.textView11.setTextColor(getResources().getColor(R.color.tealish));
                    binding.textView14.setTextColor(getResources().getColor(R.color.grey_Light));
                }

            }


            // The existing image link serves as the preview source, the local path and the share
            // image. imageChanged stays false, so saving does not upload it again.
            if (intent.hasExtra("image")) {
                uploadedImageUrl = intent.getStringExtra("image");
                localImagePath = intent.getStringExtra("image");
                imageUrl = localImagePath;
                loadImagePreview(uploadedImageUrl);
            }

            // An image counts as present only when the link is non-empty and not the literal
            // "null".
            if (uploadedImageUrl != null && uploadedImageUrl.trim().length() > 0 && !uploadedImageUrl.equalsIgnoreCase("null")) {
                isImage = true;
            }

        } else if (offerType.equalsIgnoreCase("C")) {
            // linearLayout11 is hidden when creating.
            binding.linearLayout11.setVisibility(View.GONE);
        }

        // Restores the channel selection stored by continueShareFlow. When the preference is null,
        // the empty list made at construction stays.
        if (AppPrefs.getDesiredSocialConnections(CreateOffer.this) != null) {
            selectedShareTypes = AppPrefs.getDesiredSocialConnections(CreateOffer.this);
        }
        // Both lists are cleared before being rebuilt, so nothing from an earlier screen is kept.
        allShareTargets.clear();
        selectedShareTargets.clear();

        {
            // Connected channels are copied from Home.instance. Without that instance only the two
            // local entries below are offered.
            if (Home.instance != null) {
                for (int i = 0; i < Home.instance.bannerItems.size(); i++) {
                    allShareTargets.add(Home.instance.bannerItems.get(i));
                }

            } else {
                allShareTargets.clear();
                selectedShareTargets.clear();
            }
        }


        // Instagram and More are not connected accounts. They are added locally with connected "F"
        // and are shared through shareToOtherApps.
        ServiceItem serviceItem = new ServiceItem();
        serviceItem.channelId = AppConstants.INSTAGRAM_TYPE;
        serviceItem.connected = "F";
        serviceItem.socialChannel = "I";
        serviceItem.icon = getResources().getDrawable(R.mipmap.instagram_icon);
        allShareTargets.add(serviceItem);

        // The serviceItem variable is reused, so each entry is a new object.
        serviceItem = new ServiceItem();
        serviceItem.channelId = AppConstants.MORE_TYPE;
        serviceItem.connected = "F";
        serviceItem.socialChannel = "M";
        serviceItem.icon = getResources().getDrawable(R.mipmap.ic_more);
        allShareTargets.add(serviceItem);

        // The flags stored by prepareShareTargets on the last run pre-select these two channels
        // again.
        if (AppPrefs.getInstaShareStatus(CreateOffer.this)) {
            selectedShareTypes.add(AppConstants.INSTAGRAM_TYPE);
        }

        if (AppPrefs.getGoogleShareStatus(CreateOffer.this)) {
            selectedShareTypes.add(AppConstants.GOOGLE_PLUS_TYPE);
        }
        // setupListeners needs the binding, the final allShareTargets list and the mode chosen
        // above.
        setupListeners();
        binding.itemBinding.labelProfile.setText(AppConstants.TAB_OFFERS);
        // The share section shows only when onboarding is "F" and a business id exists.
        // setupListeners attaches the adapter under the same condition.
        if (AppPrefs.getIsInOnboard(CreateOffer.this).equalsIgnoreCase("F") && AppPrefs.getBusinessId(CreateOffer.this).trim().length() > 0) {
            binding.linearLayout9.setVisibility(View.VISIBLE);
        } else {
            binding.linearLayout9.setVisibility(View.GONE);

        }
    }

    /**
     * The statics are cleared before super so that later callbacks see null rather than views of a
     * destroyed screen.
     */
    @Override
    public void onDestroy() {
        binding = null;
        currentActivity = null;
        super.onDestroy();
    }

    /**
     * Receives the picked date with a zero-based month and applies it to the date chosen by
     * pickingStartDate. An invalid pick shows validation_date and returns early, without changing
     * the display. An accepted pick is stored in the string and the calendar, then displayed.
     */
    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, final int year, final int month, final int day) {
        // The pick goes into a scratch calendar first, so it can be checked before any stored
        // value changes.
        selectedDate.set(year, month, day);
        if (pickingStartDate) {
            if (selectedDate.getTime() == null)
                return;
            datePickerVisible = false;
            binding.imageView6.setImageResource(R.mipmap.close_black);
            java.util.Date fromCalTime = endDateCalendar.getTime();
            java.util.Date toCalTime = selectedDate.getTime();
            Calendar nowCal = Calendar.getInstance();
            java.util.Date nowTime = nowCal.getTime();
            // A start date is accepted only when it is not before today.
            if (isDateNotBeforeToday(selectedDate)) {
                // A new start date clears the end date, which would otherwise be checked only
                // against the old start.
                clearEndDate();
                if (selectedDate.get(Calendar.YEAR) != nowCal.get(Calendar.YEAR)
                        || selectedDate.get(Calendar.MONTH) != nowCal.get(Calendar.MONTH)
                        || selectedDate.get(Calendar.DAY_OF_MONTH) != nowCal.get(Calendar.DAY_OF_MONTH)
                ) {
                    startDateCalendar.set(Calendar.MONTH, month);
                    startDateCalendar.set(Calendar.DAY_OF_MONTH, day);
                    startDateCalendar.set(Calendar.YEAR, year);
                    startDate = year + "-" + (month + 1) + "-" + day + " ";
                } else {
                    startDateCalendar.set(Calendar.MONTH, month);
                    startDateCalendar.set(Calendar.DAY_OF_MONTH, day);
                    startDateCalendar.set(Calendar.YEAR, year);
                    startDate = year + "-" + (month + 1) + "-" + day + " ";
                }

            } else {
                // On rejection the stored start string is parsed again so the start fields match
                // it.
                if (startDate != null && startDate.length() > 0 && !startDate.equalsIgnoreCase("")) {
                    parseStartDate(startDate);
                }
                DialogHelper.showMessageDialog(CreateOffer.this, getResources().getString(R.string.validation_date));
                return;
            }
        } else {
            if (selectedDate.getTime() == null)
                return;
            datePickerVisible = false;
            binding.imageView6.setImageResource(R.mipmap.close_black);
            // The end calendar takes the pick before the check, so it holds the new date even when
            // the check rejects it.
            endDateCalendar.set(Calendar.MONTH, month);
            endDateCalendar.set(Calendar.DAY_OF_MONTH, day);
            endDateCalendar.set(Calendar.YEAR, year);
            java.util.Date fromCalTime = startDateCalendar.getTime();
            java.util.Date toCalTime = selectedDate.getTime();
            // The end date must be on or after startDateCalendar and not before today. Example:
            // start day 10 and pick day 12 of the same month is accepted; pick day 8 is rejected.
            if ((toCalTime.after(fromCalTime) || toCalTime.equals(fromCalTime)) && isDateNotBeforeToday(selectedDate)) {
                endDateSet = true;
                endYear = year;
                endMonth = month;
                endDay = day;
                endDate = endYear + "-" + (endMonth + 1) + "-" + endDay + " ";
            } else {
                // On rejection the stored end string is parsed again, and the user sees the
                // validation message.
                if (endDate != null && endDate.length() > 0 && !endDate.equalsIgnoreCase("")) {
                    parseEndDate(endDate);
                }
                DialogHelper.showMessageDialog(CreateOffer.this, getResources().getString(R.string.validation_date));
                return;
            }
        }
        // Only accepted picks reach this line.
        displayDate(pickingStartDate ? startDate : endDate);
    }

    /**
     * Validates the offer form and marks the fields in error.
     */
    public final boolean validateForm() {
        // Checks every field in a fixed order: title, discount, code, apply-to, dates, limit. Each
        // failure marks its field and the returned result becomes false. An error is set up once
        // until the field's flag is cleared, the popup goes to the first failing field in priority
        // order, and the view scrolls to it. Any exception shows the default error and goes back.
        removeErrorPopup();
        AppUtils.logMessage("validation_issue_tracking 0");
        boolean isValid = true;
        try {
            // Without a binding, it shows the default error, finishes the screen and returns true.
            if (binding == null || binding.editText7 == null) {

                AppUtils.logMessage("validation_issue_tracking 8");
                Toast.makeText(CreateOffer.this, "" + getResources().getString(R.string.error_msg_default), Toast.LENGTH_SHORT).show();
                finish();
                return true;
            }

            // Empty title. removeErrorPopup just cleared errorPopupView, so this branch always
            // scrolls to the title and gives it the popup.
            if (binding.editText7.getText().toString().trim().length() > 0) {
                titleErrorShown = false;
            } else {

                if (errorPopupView == null) {
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_error);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 2, drawable.getIntrinsicHeight() / 2);
                    binding.nestedScrollView.scrollTo(0, (int) binding.textInputLayout1.getY());
                    binding.editText7.setError(this.getString(R.string.email_mandatory_titile), drawable);
                    titleErrorShown = true;
                    showErrorPopup(binding.textInputLayout1, this.getString(R.string.email_mandatory_titile), "T");
                }

                isValid = false;
            }
            AppUtils.logMessage("validation_issue_tracking 1");
            // Percent mode. The dot is removed before parsing, so "12.5" is read as 125 and "0.0"
            // as 0. Text that still does not parse keeps the default of 1 and passes the value
            // check.
            if (isPercentDiscount) {
                String dis = binding.editText4.getText().toString().trim();

                int disValue = 1;
                try {
                    disValue = Integer.parseInt(dis.replace(".", ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Empty field: the discount error is set up once, and the popup goes here only if
                // the title has none.
                if (binding.editText4.getText().toString().trim().length() <= 0) {
                    if (!discountErrorShown) {
                        Drawable drawable = getResources().getDrawable(R.drawable.ic_error);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 2, drawable.getIntrinsicHeight() / 2);
                        binding.editText4.setError(this.getString(R.string.email_mandatory_titile), drawable);
                        discountErrorShown = true;
                        if (!titleErrorShown) {
                            showErrorPopup(binding.textInputLayout4, this.getString(R.string.email_mandatory_titile), "D");
                        }

                    }
                    isValid = false;
                } else if (disValue > 0) {


                    // A positive value clears the discount flag.
                    discountErrorShown = false;
                } else {
                    if (!discountErrorShown) {
                        Drawable drawable = getResources().getDrawable(R.drawable.ic_error);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 2, drawable.getIntrinsicHeight() / 2);
                        binding.editText4.setError(this.getString(R.string.email_mandatory_titile), drawable);
                        discountErrorShown = true;
                        if (!titleErrorShown) {
                            showErrorPopup(binding.textInputLayout4, this.getString(R.string.email_mandatory_titile), "D");
                        }
                    }
                    isValid = false;
                }
            } else {
                // Fixed-amount mode: the value is parsed with the dot removed. Text that doesn't
                // parse throws and ends in the outer catch.
                String dis = binding.editText3.getText().toString().trim().replace(".", "");
                int disValue = 0;
                if (dis.trim().length() > 0) {
                    disValue = Integer.parseInt(dis);
                }

                // Checks run in order: empty, rejected by isPercentageValid, value zero or less,
                // then the whole-number part.
                if (binding.editText3.getText().toString().trim().length() <= 0) {
                    if (!discountErrorShown) {

                        Drawable drawable = getResources().getDrawable(R.drawable.ic_error);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 2, drawable.getIntrinsicHeight() / 2);
                        binding.editText3.setError(this.getString(R.string.email_mandatory_titile), drawable);
                        discountErrorShown = true;
                        if (!titleErrorShown) {
                            showErrorPopup(binding.textInputLayout3, this.getString(R.string.email_mandatory_titile), "D");
                        }

                    }

                    isValid = false;
                } else if (!AppUtils.isPercentageValid(binding.editText3.getText().toString())) {
                    // This case sets the invalid_percent_string message, unlike the others.
                    if (!discountErrorShown) {
                        Drawable drawable = getResources().getDrawable(R.drawable.ic_error);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 2, drawable.getIntrinsicHeight() / 2);
                        binding.editText3.setError(this.getString(R.string.invalid_percent_string), drawable);
                        discountErrorShown = true;
                        if (!titleErrorShown) {
                            showErrorPopup(binding.textInputLayout3, this.getString(R.string.invalid_percent_string), "D");
                        }
                    }

                    isValid = false;
                } else if (disValue <= 0) {
                    if (!discountErrorShown) {
                        Drawable drawable = getResources().getDrawable(R.drawable.ic_error);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 2, drawable.getIntrinsicHeight() / 2);
                        binding.editText3.setError(this.getString(R.string.email_mandatory_titile), drawable);
                        discountErrorShown = true;
                        if (!titleErrorShown) {
                            showErrorPopup(binding.textInputLayout3, this.getString(R.string.email_mandatory_titile), "D");
                        }

                    }

                    isValid = false;
                } else {
                    // With a dot, a whole part longer than two digits fails unless it is exactly
                    // "100". "150.5" fails, "100.00" and "99.5" pass, and "150" without a dot is
                    // not checked here.
                    String receivedValue = binding.editText3.getText().toString().trim();
                    boolean isWholeDigitGreaterThanTwo = true;
                    if (receivedValue.contains(".")) {
                        String[] digits = receivedValue.split("\\.");
                        if (digits[0].trim().length() > 2 && !digits[0].trim().equalsIgnoreCase("100"))
                            isWholeDigitGreaterThanTwo = false;

                    }
                    if (!isWholeDigitGreaterThanTwo) {

                        if (!discountErrorShown) {
                            Drawable drawable = getResources().getDrawable(R.drawable.ic_error);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 2, drawable.getIntrinsicHeight() / 2);
                            binding.editText3.setError(this.getString(R.string.email_mandatory_titile), drawable);
                            discountErrorShown = true;
                            if (!titleErrorShown) {
                                showErrorPopup(binding.textInputLayout3, this.getString(R.string.email_mandatory_titile), "D");
                            }
                        }
                        isValid = false;
                    } else {
                        discountErrorShown = false;
                    }

                }

            }

            AppUtils.logMessage("validation_issue_tracking 2");
            // Empty coupon code. The popup goes here only when neither the title nor the discount
            // holds it.
            if (binding.editText1.getText().toString().trim().length() > 0) {
                codeErrorShown = false;
            } else {

                if (!codeErrorShown) {
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_error);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 2, drawable.getIntrinsicHeight() / 2);
                    binding.editText1.setError(this.getString(R.string.email_mandatory_titile), drawable);
                    codeErrorShown = true;
                    if (!titleErrorShown && !discountErrorShown) {
                        showErrorPopup(binding.textInputLayout2, this.getString(R.string.email_mandatory_titile), "C");
                    }

                }
                isValid = false;
            }
            boolean isApplyError = false;

            AppUtils.logMessage("validation_issue_tracking 3");
            // A missing apply-to id turns relativeLayout19 red; it has no popup or error text.
            if (applyToId == null || applyToId.equalsIgnoreCase("null") || applyToId.trim().length() <= 0) {

                binding.relativeLayout19.setBackgroundColor(getResources().getColor(R.color.red));
                isApplyError = true;
                isValid = false;
            } else {
                binding.relativeLayout19.setBackgroundColor(getResources().getColor(R.color.hint_color));
                // Types "2" and "3" need a list selection; an empty one turns linearLayout5 red.
                if (applyToId.equalsIgnoreCase("2") || applyToId.equalsIgnoreCase("3")) {
                    if (selectedIds == null || selectedIds.equalsIgnoreCase("null") || selectedIds.trim().length() <= 0) {
                        binding.linearLayout5.setBackgroundColor(getResources().getColor(R.color.red));
                        isApplyError = true;
                        isValid = false;
                    } else {
                        binding.linearLayout5.setBackgroundColor(getResources().getColor(R.color.hint_color));
                    }
                } else {
                    binding.linearLayout5.setBackgroundColor(getResources().getColor(R.color.hint_color));
                    // Type "4" needs typed text. Its popup ("MO") shows only when no title, limit,
                    // code or discount error is flagged.
                    if (applyToId.equalsIgnoreCase("4")) {
                        if (binding.editText6.getText().toString().trim().length() > 0) {
                            applyToErrorShown = false;
                        } else {
                            if (!applyToErrorShown) {
                                Drawable drawable = getResources().getDrawable(R.drawable.ic_error);
                                drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 2, drawable.getIntrinsicHeight() / 2);
                                binding.editText6.setError(this.getString(R.string.email_mandatory_titile), drawable);
                                applyToErrorShown = true;
                                if (!titleErrorShown && !limitErrorShown && !codeErrorShown && !discountErrorShown) {
                                    showErrorPopup(binding.textInputLayout6, this.getString(R.string.email_mandatory_titile), "MO");
                                }

                            }
                            applyToErrorShown = true;
                            isApplyError = true;
                            isValid = false;
                        }
                    }
                }
            }
            boolean isDateError = false;

            AppUtils.logMessage("validation_issue_tracking 4");
            // The end date is required unless noEndDate is set. The start date below is always
            // required. Both are judged by the shown text, not the stored strings.
            if (noEndDate) {
                binding.relativeLayout10.setBackgroundColor(getResources().getColor(R.color.hint_color));
            } else {
                if (binding.textView3.getText().toString().trim().length() > 0) {
                    binding.relativeLayout10.setBackgroundColor(getResources().getColor(R.color.hint_color));
                } else {
                    binding.relativeLayout10.setBackgroundColor(getResources().getColor(R.color.red));
                    isDateError = true;
                    isValid = false;
                }

            }


            if (binding.textView4.getText().toString().trim().length() > 0) {
                binding.relativeLayout5.setBackgroundColor(getResources().getColor(R.color.hint_color));
            } else {

                binding.relativeLayout5.setBackgroundColor(getResources().getColor(R.color.red));
                isDateError = true;
                isValid = false;
            }


            AppUtils.logMessage("validation_issue_tracking 5");
            // Unlimited skips the limit check and clears any old limit error.
            if (!isUnlimited) {
                if (binding.editText5.getText().toString().trim().length() > 0) {
                    limitErrorShown = false;
                } else {

                    if (!limitErrorShown) {
                        Drawable drawable = getResources().getDrawable(R.drawable.ic_error);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 2, drawable.getIntrinsicHeight() / 2);
                        binding.editText5.setError(this.getString(R.string.email_mandatory_titile), drawable);
                        limitErrorShown = true;
                        // The limit popup ("L") shows only when no code, title or discount error
                        // holds it.
                        if (!codeErrorShown && !titleErrorShown && !discountErrorShown) {
                            showErrorPopup(binding.relativeLayout24, this.getString(R.string.email_mandatory_titile), "L");
                        }


                    }
                    limitErrorShown = true;
                    isValid = false;
                }
            } else {
                binding.editText5.setError(null);
                limitErrorShown = false;
            }


            AppUtils.logMessage("validation_issue_tracking 6");
            // The title already scrolled itself into view above. Otherwise the view scrolls to the
            // first failing section in this order: discount, code, apply-to, dates, limit.
            if (!titleErrorShown) {
                if (discountErrorShown) {
                    binding.nestedScrollView.scrollTo(0, (int) binding.relativeLayout21.getY());
                } else if (codeErrorShown) {
                    binding.nestedScrollView.scrollTo(0, (int) binding.textInputLayout2.getY());

                } else if (isApplyError) {
                    binding.nestedScrollView.scrollTo(0, (int) binding.relativeLayout2.getY());

                } else if (isDateError) {
                    binding.nestedScrollView.scrollTo(0, (int) binding.relativeLayout17.getY());

                } else if (limitErrorShown) {
                    binding.nestedScrollView.scrollTo(0, (int) binding.relativeLayout24.getY());

                }
            }

            AppUtils.logMessage("validation_issue_tracking 7");
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.logMessage("validation_issue_tracking " + e.getMessage());
            Toast.makeText(CreateOffer.this, "" + getResources().getString(R.string.error_msg_default), Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
        return isValid;
    }


    /**
     * Compares year, then month, then day of the input against today, and decides at the first
     * part that differs. A past year returns false even if the month is later. Today itself
     * returns true.
     */
    public final boolean isDateNotBeforeToday(Calendar inputDateTime) {
        Calendar todaysCal = Calendar.getInstance();

        // Only the calendar date counts; the time of day is never compared.
        int year = inputDateTime.get(Calendar.YEAR);
        if (year != todaysCal.get(Calendar.YEAR)) {
            return year > todaysCal.get(Calendar.YEAR);
        }

        int month = inputDateTime.get(Calendar.MONTH);
        if (month != todaysCal.get(Calendar.MONTH)) {
            return month > todaysCal.get(Calendar.MONTH);
        }

        int day = inputDateTime.get(Calendar.DAY_OF_MONTH);
        if (day != todaysCal.get(Calendar.DAY_OF_MONTH)) {
            return day > todaysCal.get(Calendar.DAY_OF_MONTH);
        }

        return true;
    }


    /**
     * Sizes and places the form views from fractions of the screen given to AppUtils.percentOf, so
     * the layout scales with the display. It also fills the error popup paddings and headerHeight.
     * It must run after the binding exists; setupListeners calls it.
     */
    public final void applyLayoutSizes() {

        int height = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(CreateOffer.this));
        // Centers linearLayout1 vertically: a screen height of 2000 px and a height of 400 px give
        // a top margin of 800 px.
        int topMargin = (AppUtils.getScreenHeight(CreateOffer.this) - height) / 2;
        int width = 0;

        RelativeLayout.LayoutParams layoutParams1;

        // The left-menu layout uses a different height and adds side margins; otherwise the block
        // spans the full width.
        if (fromLeftMenu) {
            height = (int) AppUtils.percentOf(AppConstants.bannerScaleSmall, AppUtils.getScreenHeight(CreateOffer.this));
            topMargin = (AppUtils.getScreenHeight(CreateOffer.this) - height) / 2;
            layoutParams1 = (RelativeLayout.LayoutParams) binding.linearLayout1.getLayoutParams();
            layoutParams1.height = height;
            layoutParams1.setMargins(BaseApplicationBM.sideMargin, topMargin, BaseApplicationBM.sideMargin, 0);
        } else {
            layoutParams1 = (RelativeLayout.LayoutParams) binding.linearLayout1.getLayoutParams();
            layoutParams1.height = height;
            layoutParams1.setMargins(0, topMargin, 0, 0);
        }

        binding.linearLayout1.setLayoutParams(layoutParams1);


        int iconWidth = (int) AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(CreateOffer.this));
        int iconTopMargin = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(CreateOffer.this));
        int iconLeftMargin = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(CreateOffer.this));
        // The right margin of the home icon is half its left margin.
        int iconRightMargin = iconLeftMargin / 2;
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) binding.itemBinding.navHome.getLayoutParams();
        layoutParams2.height = iconWidth;
        layoutParams2.width = iconWidth;
        layoutParams2.setMargins(iconLeftMargin, iconTopMargin, iconRightMargin, iconTopMargin);
        binding.itemBinding.navHome.setLayoutParams(layoutParams2);


        // The remaining measures are also fractions of the screen; most horizontal insets below
        // use half of leftRightMargin.
        int closeIconDim = (int) AppUtils.percentOf(29.64f, AppUtils.getScreenWidth(CreateOffer.this));
        int margin = (int) AppUtils.percentOf(3.95f, AppUtils.getScreenHeight(CreateOffer.this));
        int leftRightMargin = (int) AppUtils.percentOf(9.7f, AppUtils.getScreenWidth(CreateOffer.this));
        int leftRightPadding = (int) AppUtils.percentOf(12.5f, AppUtils.getScreenWidth(CreateOffer.this));
        int rightPadding = (int) AppUtils.percentOf(12.8f, AppUtils.getScreenWidth(CreateOffer.this));
        binding.relativeLayout20.setPadding(leftRightMargin / 2, 0, leftRightMargin / 2, 0);
        layoutParams2 = (RelativeLayout.LayoutParams) binding.relativeLayout26.getLayoutParams();
        layoutParams2.height = closeIconDim;
        layoutParams2.width = closeIconDim;
        layoutParams2.setMargins(0, 0, 0, 0);
        binding.relativeLayout26.setLayoutParams(layoutParams2);
        topMargin = (int) AppUtils.percentOf(8.53f, AppUtils.getScreenWidth(CreateOffer.this));
        int bottomMargin = (int) AppUtils.percentOf(1.05f, AppUtils.getScreenHeight(CreateOffer.this));
        layoutParams1 = (RelativeLayout.LayoutParams) binding.imageView10.getLayoutParams();
        layoutParams1.height = topMargin;
        layoutParams1.width = topMargin;
        layoutParams1.setMargins(0, 0, 0, bottomMargin);
        binding.imageView10.setLayoutParams(layoutParams1);

        layoutParams2 = (RelativeLayout.LayoutParams) binding.relativeLayout11.getLayoutParams();
        layoutParams2.setMargins(0, margin, 0, 0);
        binding.relativeLayout11.setLayoutParams(layoutParams2);


        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) binding.textView16.getLayoutParams();
        layoutParams3.setMargins(leftRightMargin / 2, leftRightMargin / 2, leftRightMargin / 2, leftRightMargin / 2);
        binding.textView16.setLayoutParams(layoutParams3);
        binding.textView16.setPadding(0, AppUtils.intDpToPixels(11, CreateOffer.this), 0, AppUtils.intDpToPixels(11, CreateOffer.this));

        float buttonMargin = (int) AppUtils.percentOf(1.05f, AppUtils.getScreenHeight(CreateOffer.this));
        layoutParams3 = (LinearLayout.LayoutParams) binding.linearLayout11.getLayoutParams();
        layoutParams3.setMargins(leftRightMargin / 2, 0, leftRightMargin / 2, leftRightMargin / 2);
        binding.linearLayout11.setLayoutParams(layoutParams3);
        binding.linearLayout11.setPadding(0, AppUtils.intDpToPixels(11, CreateOffer.this), 0, AppUtils.intDpToPixels(11, CreateOffer.this));

        RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) binding.textInputLayout1.getLayoutParams();
        layoutParams4.setMargins(leftRightMargin / 2, (int) AppUtils.percentOf(3.12f, AppUtils.getScreenHeight(CreateOffer.this)), leftRightMargin / 2, 0);
        binding.textInputLayout1.setLayoutParams(layoutParams4);


        layoutParams4 = (RelativeLayout.LayoutParams) binding.relativeLayout15.getLayoutParams();
        layoutParams4.setMargins(leftRightPadding / 2, (int) AppUtils.percentOf(1.1f, AppUtils.getScreenHeight(CreateOffer.this)), leftRightMargin / 2, (int) AppUtils.percentOf(2.34f, AppUtils.getScreenHeight(CreateOffer.this)));
        binding.relativeLayout15.setLayoutParams(layoutParams4);

        layoutParams4 = (RelativeLayout.LayoutParams) binding.relativeLayout21.getLayoutParams();
        layoutParams4.setMargins(leftRightMargin / 2, 0, leftRightMargin / 2, 0);
        binding.relativeLayout21.setLayoutParams(layoutParams4);

        // From here on, margin is reused for a quarter of leftRightMargin, the vertical gap
        // between sections.
        margin = leftRightMargin / 4;
        layoutParams4 = (RelativeLayout.LayoutParams) binding.textInputLayout2.getLayoutParams();
        layoutParams4.setMargins(leftRightMargin / 2, margin, leftRightMargin / 2, 0);
        binding.textInputLayout2.setLayoutParams(layoutParams4);

        layoutParams4 = (RelativeLayout.LayoutParams) binding.relativeLayout2.getLayoutParams();
        layoutParams4.setMargins(leftRightMargin / 2, margin, leftRightMargin / 2, 0);
        binding.relativeLayout2.setLayoutParams(layoutParams4);

        layoutParams4 = (RelativeLayout.LayoutParams) binding.relativeLayout17.getLayoutParams();
        layoutParams4.setMargins(leftRightPadding / 2, margin, leftRightMargin / 2, 0);
        binding.relativeLayout17.setLayoutParams(layoutParams4);


        layoutParams4 = (RelativeLayout.LayoutParams) binding.relativeLayout24.getLayoutParams();
        layoutParams4.setMargins(leftRightMargin / 2, 0, leftRightMargin / 2, 0);
        binding.relativeLayout24.setLayoutParams(layoutParams4);

        layoutParams4 = (RelativeLayout.LayoutParams) binding.imageView4.getLayoutParams();
        layoutParams4.setMargins(leftRightPadding / 2, 0, 0, 0);
        binding.imageView4.setLayoutParams(layoutParams4);

        layoutParams4 = (RelativeLayout.LayoutParams) binding.imageView7.getLayoutParams();
        layoutParams4.setMargins(leftRightPadding / 2, 0, 0, 0);
        binding.imageView7.setLayoutParams(layoutParams4);

        layoutParams4 = (RelativeLayout.LayoutParams) binding.relativeLayout28.getLayoutParams();
        layoutParams4.setMargins(rightPadding / 2, 0, leftRightMargin / 2, 0);
        binding.relativeLayout28.setLayoutParams(layoutParams4);

        layoutParams4 = (RelativeLayout.LayoutParams) binding.view3.getLayoutParams();
        layoutParams4.setMargins(leftRightMargin / 2, 0, leftRightMargin / 2, 0);


        // The share list height equals this width.
        width = (int) AppUtils.percentOf(22.28f, AppUtils.getScreenWidth(CreateOffer.this));
        ViewGroup.LayoutParams layoutParams = binding.recyclerView.getLayoutParams();
        layoutParams.height = width;
        binding.recyclerView.setLayoutParams(layoutParams);

        // These dp values are turned into pixels once here and used in showErrorPopup, which
        // therefore depends on this method having run.
        errorPaddingLeft = AppUtils.intDpToPixels(40, CreateOffer.this);
        errorPaddingRight = AppUtils.intDpToPixels(35, CreateOffer.this);
        errorPaddingTop = AppUtils.intDpToPixels(26, CreateOffer.this);
        errorPaddingBottom = AppUtils.intDpToPixels(38, CreateOffer.this);

        headerHeight = (int) AppUtils.percentOf(67.97f, AppUtils.getScreenWidth(CreateOffer.this));
    }


    /**
     * Shows a stored date such as "Y-1-9 " as day, month name and year in the field chosen by
     * pickingStartDate, and switches imageView6 to the close icon. A string that doesn't parse is
     * only logged, and the field keeps its text.
     */
    public final void displayDate(String inputDate) {
        // DateFormat.parse reads from the start and stops after the pattern, so the trailing space
        // is ignored and a one-digit month such as "1" still parses.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Resources.getSystem().getConfiguration().locale);
        try {
            String displayDate;
            if (pickingStartDate) {
                java.util.Date initialSourceDate = simpleDateFormat.parse(inputDate);
                SimpleDateFormat mSDF = new SimpleDateFormat("EEE, MMM dd, yyyy", Resources.getSystem().getConfiguration().locale);
                String formattedTime = mSDF.format(initialSourceDate).trim();
                // Drops the short weekday and its ", ". Example: "Mon, Jan 05, Y" becomes "Jan 05,
                // Y". The commas then become spaces, giving "Jan 05  Y".
                displayDate = formattedTime.substring(5, formattedTime.length());
                displayDate = displayDate.replace(",", " ");
                String[] actualdate = displayDate.split(" ");
                // Splitting on single spaces gives "Jan", "05", "" and "Y", because of the double
                // space. Index 3 is the year, so the text shown is "05 Jan Y".
                displayDate = actualdate[1] + " " + actualdate[0] + " " + actualdate[3];
                binding.imageView6.setImageResource(R.mipmap.close_black);
                binding.textView4.setText(displayDate);
            } else {
                java.util.Date initialSourceDate = simpleDateFormat.parse(inputDate);
                SimpleDateFormat mSDF = new SimpleDateFormat("EEE, MMM dd, yyyy", Resources.getSystem().getConfiguration().locale);
                String formattedTime = mSDF.format(initialSourceDate).trim();
                displayDate = formattedTime.substring(5, formattedTime.length());
                displayDate = displayDate.replace(",", " ");
                String[] actualdate = displayDate.split(" ");
                displayDate = actualdate[1] + " " + actualdate[0] + " " + actualdate[3];
                binding.imageView6.setImageResource(R.mipmap.close_black);
                binding.textView3.setText(displayDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports this screen to the tracker. It falls back to ServiceChatHead.instance when onCreate
     * found none, and does nothing when neither exists.
     */
    public final void trackScreen() {
        try {
            ServiceChatHead instance = ServiceChatHead.instance;
            if (instance != null && tracker == null) {
                tracker = instance;
            }
            if (tracker != null) {
                // The mode and whether the screen came from the left menu are passed as text.
                tracker.onResultDetailed("PostAndOffers", offerType, String.valueOf(fromLeftMenu));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows a picture menu at 90% of the visible window width. Its rows open the gallery (request
     * 61), the web search (12) or the camera (62), and a remove row appears only while
     * localImagePath is set. Any failure is ignored, so nothing is shown.
     */
    public final void showImagePickerPopup() {
        try {
            Rect rObj = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rObj);
            final Dialog dialog = new Dialog(CreateOffer.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

            dialog.setCancelable(true);
            LayoutInflater inflater = LayoutInflater.from(CreateOffer.this);
            View editView = inflater.inflate(R.layout.pop_up_pick_image, null);
            TextView headerTextView = (TextView) editView.findViewById(R.id.header_Share);
            TextView facebookTextView = (TextView) editView.findViewById(R.id.fb_poup);
            TextView googleTextView = (TextView) editView.findViewById(R.id.gp_poup);
            TextView twitterTextView = (TextView) editView.findViewById(R.id.twitter_poup);
            TextView removeTextView = (TextView) editView.findViewById(R.id.tv_remove);
            RelativeLayout rl_twitter = (RelativeLayout) editView.findViewById(R.id.rl_remove);
            rl_twitter.setVisibility(View.VISIBLE);
            LinearLayout selectionlayout1 = (LinearLayout) editView.findViewById(R.id.selection_layout1);
            View view1 = editView.findViewById(R.id.view1);
            View view3 = editView.findViewById(R.id.view_last);
            selectionlayout1.setVisibility(View.GONE);
            view1.setVisibility(View.VISIBLE);
            view3.setVisibility(View.GONE);
            headerTextView.setText(getResources().getString(R.string.choose_picture_from));
            facebookTextView.setText(getResources().getString(R.string.choose_picture));
            twitterTextView.setText(getResources().getString(R.string.take_a_picture));
            googleTextView.setText(getResources().getString(R.string.choose_picture_web));
            removeTextView.setText(R.string.remove_image_lable);
            // The remove row shows only when there is an image path. After
            // handleImageUploadResponse sets the path to null, the row is hidden again.
            if (localImagePath != null && localImagePath.trim().length() > 0 && !localImagePath.equalsIgnoreCase("null")) {
                rl_twitter.setVisibility(View.VISIBLE);
                view1.setVisibility(View.VISIBLE);

            } else {
                rl_twitter.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
            }
            // facebookTextView opens the gallery picker, whose result comes back as request 61.
            facebookTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialog.dismiss();
                    openGalleryPicker();
                }
            });
            // googleTextView opens the web image search with cropping on. Its result comes back as
            // request 12.
            googleTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialog.dismiss();
                    Intent picSelectionIntent = new Intent(CreateOffer.this, WebSearchBaseCalss.class);
                    picSelectionIntent.putExtra("from", "WebsiteCoverPics");
                    picSelectionIntent.putExtra("CROP", true);
                    picSelectionIntent.putExtra("freecrop", false);
                    startActivityForResult(picSelectionIntent, 12);
                    overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                }
            });
            // Removing only marks the picture: deletePicture "T" is sent with the next edit save,
            // and handleSaveResponse then clears isImage. The preview is reset to the empty
            // placeholder.
            removeTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialog.dismiss();
                    // imageChanged false and an empty path keep the next save from uploading
                    // anything.
                    deletePicture = "T";
                    imageChanged = false;
                    localImagePath = "";
                    binding.imageView10.setVisibility(View.VISIBLE);
                    binding.textView13.setText(CreateOffer.this.getResources().getString(R.string.upload_images).replace(AppConstants.NUMBER_PLACEHOLDER, "\n"));
                    binding.textView13.setTextColor(CreateOffer.this.getResources().getColor(R.color.noimage_txt_color));
                    binding.imageView9.setImageResource(0);
                    binding.imageView9.setVisibility(View.GONE);
                    binding.imageView8.setBackground(CreateOffer.this.getResources().getDrawable(R.drawable.home_round_bg));
                    binding.imageView8.setAlpha(0.3f);
                }
            });
            // twitterTextView opens the camera with cropping required. Its result is read from
            // PickFromCameraorGallery fields under request 62.
            twitterTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialog.dismiss();
                    Intent intent = new Intent(CreateOffer.this, MediaInterationActivity.class);
                    intent.putExtra("TODO", "Camera");
                    intent.putExtra("CROP_REQUIRED", true);
                    intent.putExtra("MultiplePics", "F");
                    intent.putExtra("FROMCLASS", "OFFER");
                    startActivityForResult(intent, 62);
                }
            });
            dialog.setContentView(editView);
            // The width comes from the visible frame measured at the top.
            dialog.getWindow().setLayout((int) (rObj.width() * 0.9), LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.show();
        } catch (Exception e) {

        }
    }


    /**
     * Switches the image tile from the empty placeholder to the edit look and loads the image into
     * imageView9 with a circular crop. The argument may be a local path or a server link.
     */
    public final void loadImagePreview(String url) {
        binding.imageView10.setVisibility(View.GONE);
        binding.textView13.setText(R.string.edit_lable);
        binding.textView13.setTextColor(Color.WHITE);
        binding.imageView8.setBackground(getResources().getDrawable(R.drawable.home_round_bg_black));
        binding.imageView8.setAlpha(0.6f);
        binding.imageView9.setVisibility(View.VISIBLE);

        // The load is asynchronous, so the preview appears after the tile has already changed.
        Glide.with(CreateOffer.this)
                .load(url)
                .transform(new CircleTransform(CreateOffer.this))
                .into(binding.imageView9);
    }

    /**
     * Adds an error bubble to relativeLayout1, right-aligned below the field the type names. For
     * "L", "T", "C", "MO" and "D" the message comes from resources and replaces msg; any other
     * type keeps msg with no anchor. Failures are ignored. Callers check errorPopupView for null
     * first, because it is overwritten here.
     */
    public final void showErrorPopup(View v, String msg, String type) {
        try {
            LayoutInflater inflater = LayoutInflater.from(CreateOffer.this);
            errorPopupView = inflater.inflate(R.layout.error_popup, null);
            TextView tv = (TextView) errorPopupView.findViewById(R.id.tv_txt);
            tv.setTypeface(typeface);
            tv.setPadding(errorPaddingLeft, errorPaddingTop, errorPaddingRight, errorPaddingBottom);
            tv.setTypeface(AppPrefs.getRobotoRegularTypeface(CreateOffer.this));
            // The large elevation and the bringToFront call below keep the bubble drawn over the
            // form fields.
            ViewCompat.setElevation(errorPopupView, 1.684377E07F);
            RelativeLayout.LayoutParams description_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            description_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // Each type places the bubble below a fixed view id in the layout.
            if (type.equalsIgnoreCase("L")) {
                msg = getResources().getString(R.string.error_limit);
                description_params.addRule(RelativeLayout.BELOW, R.id.input_layout_limit);
            } else if (type.equalsIgnoreCase("T")) {
                msg = getResources().getString(R.string.error_titile);
                description_params.addRule(RelativeLayout.BELOW, R.id.input_layout_title);
            } else if (type.equalsIgnoreCase("C")) {
                msg = getResources().getString(R.string.error_code);
                description_params.addRule(RelativeLayout.BELOW, R.id.input_layout_code);
            } else if (type.equalsIgnoreCase("MO")) {
                msg = getResources().getString(R.string.error_min_order);
                description_params.addRule(RelativeLayout.BELOW, R.id.rl_apply);
            } else if (type.equalsIgnoreCase("D")) {
                msg = getResources().getString(R.string.error_discount);
                description_params.addRule(RelativeLayout.BELOW, R.id.rl_enter_discount);
                // The discount bubble is moved in by viewWidth, the width measured in
                // setupListeners; until that measurement happens the value is 0.
                description_params.setMargins(0, 0, viewWidth, 0);
            }
            tv.setText(msg);

            // Added with these layout rules, then brought to the front and laid out again.
            binding.relativeLayout1.addView(errorPopupView, description_params);

            errorPopupView.bringToFront();
            errorPopupView.invalidate();
            binding.relativeLayout1.requestLayout();
        } catch (Exception e) {
        }
    }

    /**
     * Removes the tracked popup and forgets it, so the next showErrorPopup call can show a fresh
     * one.
     */
    public final void removeErrorPopup() {
        if (errorPopupView != null) {
            binding.relativeLayout1.removeView(errorPopupView);
            binding.relativeLayout1.requestLayout();
            errorPopupView = null;
        }
    }

    /**
     * Clears the end date fields and its display text. onDateSet calls it when a new start date is
     * accepted.
     */
    public final void clearEndDate() {
        endDateSet = false;
        endYear = 0;
        endMonth = 0;
        endDay = 0;
        endDate = null;
        binding.textView3.setText("");
    }

    /**
     * Handles every server reply. It always hides the progress dialog, enables the save button and
     * reloads WebsiteHome if open, then hands a non-empty success body to the handler for its
     * request code. On an error or empty body nothing else happens and the screen stays open.
     */
    @Override
    public void onStringResponse(int requestCode, String JSON, Boolean error) throws Exception {
        // Done for every reply, including errors, so a failed request never leaves the dialog
        // showing or the button disabled.
        ProgressHelper.hideProgress();
        AppUtils.logMessage("CreateOfferInternet processFinish");
        binding.textView16.setEnabled(true);
        // WebsiteHome, when open, reloads its web view after any offer request.
        if (WebsiteHome.instance != null) {
            WebsiteHome.instance.reloadWebView();
        }
        // Request codes: 3008 is delete, 3006 and 3007 are update and create, 4038 is the image
        // upload.
        if (!error) {
            if (JSON != null && JSON.length() > 0) {
                switch (requestCode) {
                    case 3008:
                        handleDeleteResponse(JSON);
                        break;

                    case 3006:
                    case 3007:
                        handleSaveResponse(JSON);
                        break;
                    case 4038:
                        handleImageUploadResponse(JSON);
                        break;

                }
            }
        }
    }

    /**
     * Handles the 4038 reply. On Error "null" with RetString "1" it stores the server image link,
     * marks the offer as having an image and goes on to sharing. Other replies leave the screen
     * open.
     */
    public final void handleImageUploadResponse(String JSON) {
        try {
            JSONObject jsonObject = new JSONObject(JSON);
            // A missing Error or RetString throws; the catch logs it.
            if (jsonObject.getString("Error").equalsIgnoreCase("null")) {
                if (jsonObject.getString("RetString").equalsIgnoreCase("1")) {

                    uploadedImageUrl = jsonObject.getString("ImageUrl");
                    imageUrl = jsonObject.getString("ImageUrl");
                    isImage = true;
                    continueShareFlow();
                }
            }
        } catch (JSONException je) {
            je.printStackTrace();
        }
        // Runs whatever the reply, so the local path is never uploaded twice.
        localImagePath = null;
    }

    /**
     * Closes the screen after a delete that reports Error "null" and RetString "1". A different
     * RetString does nothing. Any other Error text is shown in a dialog.
     */
    public final void handleDeleteResponse(String JSON) {
        try {
            JSONObject jsonObject = new JSONObject(JSON);
            String error = jsonObject.optString("Error");
            // optString gives "" for a missing key. That is not "null", so the empty text goes to
            // the dialog.
            if (error.equalsIgnoreCase("null")) {
                String retString = jsonObject.optString("RetString");
                if (retString.equalsIgnoreCase("1")) {
                    finishWithResult();
                }
            } else {
                // The server's error text is shown as it came.
                DialogHelper.showMessageDialog(CreateOffer.this, error);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires every listener and sets up sizes; onCreate calls it once after the share targets are
     * built. It also assigns app, which the upload and share steps later need.
     */
    public final void setupListeners() {

        // The width is read on the first layout pass, because before that it is 0. The listener
        // removes itself so it runs only once.
        ViewTreeObserver vto = binding.relativeLayout16.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    binding.relativeLayout16.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    viewWidth = binding.relativeLayout16.getWidth();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
        // app is first assigned here, so anything that calls app must run after setupListeners.
        app = (BaseApplicationBM) getApplication();

        typeface = AppPrefs.getRobotoRegularTypeface(CreateOffer.this);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setNestedScrollingEnabled(false);
        // The adapter is attached only when the share section is visible, under the same condition
        // onCreate uses.
        if (AppPrefs.getIsInOnboard(CreateOffer.this).equalsIgnoreCase("F") && AppPrefs.getBusinessId(CreateOffer.this).trim().length() > 0) {
            binding.linearLayout9.setVisibility(View.VISIBLE);
            SharingsAdapter adapter = new SharingsAdapter(this, allShareTargets);
            binding.recyclerView.setAdapter(adapter);
        } else {
            binding.linearLayout9.setVisibility(View.GONE);
        }

        // These views send their clicks to onClick, which dispatches on the view id.
        binding.itemBinding.tabHome.setOnClickListener(this);
        binding.linearLayout11.setOnClickListener(this);
        binding.textView16.setOnClickListener(this);
        binding.relativeLayout26.setOnClickListener(this);
        // The sizes are applied before any error popup can appear, because they fill its paddings.
        applyLayoutSizes();
        binding.textView11.setText(AppConstants.currentTabName);
        // Typing in a field clears its error flag, removes the popup and clears the field's error
        // text, so the next validation can mark it again. The watchers below do the same for their
        // fields.
        binding.editText7.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                titleErrorShown = false;
                if (errorPopupView != null) {
                    removeErrorPopup();
                }
                pendingRefresh = false;
                binding.editText7.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.editText6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                applyToErrorShown = false;
                if (errorPopupView != null) {
                    removeErrorPopup();
                }
                binding.editText6.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.editText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                codeErrorShown = false;
                if (errorPopupView != null) {
                    removeErrorPopup();
                }
                binding.editText1.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.editText5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                limitErrorShown = false;
                if (errorPopupView != null) {
                    removeErrorPopup();
                }
                binding.editText5.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The fixed-amount field also limits what can be typed, on top of clearing its error.
        binding.editText3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                discountErrorShown = false;
                if (errorPopupView != null) {
                    removeErrorPopup();
                }
                binding.editText3.setError(null);
                // With more than three characters and a dot, the value is parsed. Over 100, e.g.
                // "100.5", the field is cleared with a toast. Longer than five characters, e.g.
                // "99.999", it is also cleared.
                if (binding.editText3.getText().toString().trim().length() > 3 && binding.editText3.getText().toString().contains(".")) {
                    try {
                        double dis = Double.parseDouble(binding.editText3.getText().toString().trim());

                        // Clearing the text fires this watcher again with empty text, which passes
                        // through without effect.
                        if (dis > 100) {
                            binding.editText3.setText("");
                            Toast.makeText(CreateOffer.this, R.string.valid_percentage, Toast.LENGTH_SHORT).show();
                            return;
                        }


                        String s2 = binding.editText3.getText().toString().trim();
                        char[] str = s2.toCharArray();
                        for (int i = 0; i < str.length; i++) {
                        }

                        // Reached only when the value is at most 100.
                        if (s2.trim().length() > 5) {
                            binding.editText3.setText("");
                            Toast.makeText(CreateOffer.this, R.string.valid_percentage, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


                // Runs for every change, so any value longer than five characters is cleared, with
                // or without a dot.
                if (s.toString().trim().length() > 5) {

                    binding.editText3.setText("");
                    Toast.makeText(CreateOffer.this, R.string.valid_percentage, Toast.LENGTH_SHORT).show();
                }
            }
        });

        binding.editText4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                discountErrorShown = false;
                if (errorPopupView != null) {
                    removeErrorPopup();
                }
                binding.editText4.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The label textView19 is visible only while textView2 shows a selection.
        binding.textView2.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (s.toString().trim().length() > 0)
                    binding.textView19.setTextColor(getResources().getColor(R.color.gray_text));
                else
                    binding.textView19.setTextColor(getResources().getColor(R.color.transparent));
            }
        });

        binding.itemBinding.tabProfile.setVisibility(View.VISIBLE);
        // The help tab opens the "offers" help tip.
        binding.itemBinding.tabProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openHelpTip("offers");
            }
        });
        binding.imageView12.setOnClickListener(this);
        binding.relativeLayout23.setOnClickListener(this);
        binding.relativeLayout13.setOnClickListener(this);

        // On focus, each field shows the keyboard for its container and shows its popup again if
        // its flag is still set and no popup is open. On blur, any open popup is removed. These
        // are assigned to the view's focusChangeListener field.
        binding.editText5.focusChangeListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    if (binding != null) {
                        AppUtils.requestFocusAndShowKeyboard(binding.relativeLayout24, CreateOffer.this);
                        if (limitErrorShown) {
                            if (errorPopupView == null) {
                                showErrorPopup(binding.relativeLayout24, CreateOffer.this.getString(R.string.email_mandatory_titile), "L");
                            }
                        }
                    }
                } else {
                    if (errorPopupView != null && binding != null) {
                        removeErrorPopup();
                    }
                }
            }
        };

        binding.editText3.focusChangeListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    if (binding != null) {
                        AppUtils.requestFocusAndShowKeyboard(binding.textInputLayout3, CreateOffer.this);
                        if (discountErrorShown) {
                            if (errorPopupView == null) {
                                showErrorPopup(binding.textInputLayout3, CreateOffer.this.getString(R.string.email_mandatory_titile), "D");
                            }

                        }
                    }
                } else {
                    if (errorPopupView != null && binding != null) {
                        removeErrorPopup();
                    }
                }
            }
        };

        binding.editText4.focusChangeListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    if (binding != null) {
                        AppUtils.requestFocusAndShowKeyboard(binding.textInputLayout4, CreateOffer.this);
                        if (discountErrorShown) {
                            if (errorPopupView == null) {
                                showErrorPopup(binding.textInputLayout4, CreateOffer.this.getString(R.string.email_mandatory_titile), "D");
                            }

                        }
                    }
                } else {
                    if (errorPopupView != null && binding != null) {
                        removeErrorPopup();
                    }
                }
            }
        };

        binding.editText6.focusChangeListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    if (binding != null) {
                        AppUtils.requestFocusAndShowKeyboard(binding.textInputLayout6, CreateOffer.this);
                        if (applyToErrorShown) {
                            if (errorPopupView == null) {
                                showErrorPopup(binding.textInputLayout6, CreateOffer.this.getString(R.string.email_mandatory_titile), "MO");
                            }
                        }
                    }
                } else {
                    if (errorPopupView != null && binding != null) {
                        removeErrorPopup();
                    }
                }
            }
        };

        binding.editText1.focusChangeListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    if (binding != null) {
                        AppUtils.requestFocusAndShowKeyboard(binding.textInputLayout2, CreateOffer.this);
                        if (codeErrorShown) {
                            if (errorPopupView == null) {
                                showErrorPopup(binding.textInputLayout2, CreateOffer.this.getString(R.string.email_mandatory_titile), "C");
                            }
                        }
                    }
                } else {
                    if (errorPopupView != null && binding != null) {
                        removeErrorPopup();
                    }
                }
            }
        };

        binding.editText7.focusChangeListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    if (binding != null) {
                        AppUtils.requestFocusAndShowKeyboard(binding.textInputLayout1, CreateOffer.this);
                        if (titleErrorShown) {
                            if (errorPopupView == null) {
                                showErrorPopup(binding.textInputLayout1, CreateOffer.this.getString(R.string.email_mandatory_titile), "T");
                            }
                        }
                    }
                } else {
                    if (errorPopupView != null && binding != null) {
                        removeErrorPopup();
                    }
                }
            }
        };


        binding.imageView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no start date, this opens the picker at the shown date or at today. With a
                // start date, it clears it and the display and shows the drop-down icon again.
                if (startDate == null) {

                    if (binding.textView4.getText().toString().length() > 0) {
                        showDatePicker(startDate);
                    } else {

                        Calendar calendar = Calendar.getInstance();
                        final DatePickerDialog datePicker = DatePickerDialog.newInstance(CreateOffer.this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                        datePicker.show(getSupportFragmentManager(), "datepicker");
                    }

                } else {
                    // The stored date and its display are cleared together.
                    startDate = null;
                    binding.textView4.setText("");
                    binding.imageView6.setImageResource(R.mipmap.ic_drop_down);
                }
            }
        });


        // Tapping the apply-to row opens the type picker.
        binding.relativeLayout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showApplyToPicker();
            }
        });

        // Opens the product list for type "2" or the category list for type "3"; the result comes
        // back as request 9. For other types it hides relativeLayout25 and returns without opening
        // anything.
        binding.linearLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent;
                if (applyToId.equalsIgnoreCase("2")) {
                    intent = new Intent(CreateOffer.this, CommonListAndScollviewClasss.class);
                    if (fromLeftMenu) {
                        intent.putExtra("from", "leftmenu");
                    } else {
                        intent.putExtra("from", "");
                    }
                    intent.putExtra("subtype", "product");

                } else if (applyToId.equalsIgnoreCase("3")) {
                    intent = new Intent(CreateOffer.this, CommonListAndScollviewClasss.class);
                    if (fromLeftMenu) {
                        intent.putExtra("from", "leftmenu");
                    } else {
                        intent.putExtra("from", "");
                    }
                    intent.putExtra("subtype", "category");

                } else {
                    // No list exists for these types.
                    binding.relativeLayout25.setVisibility(View.GONE);
                    return;
                }
                // Both lists use the same screen and are told apart by the "subtype" extra.
                intent.putExtra("type", "coupnsapplyto");
                startActivityForResult(intent, 9);
                overridePendingTransition(R.anim.abc_slide_in_bottom, 0);

            }
        });


        // The fixed-amount field uses the shared key listener instance from BaseApplicationBM.
        binding.editText3.setKeyListener(BaseApplicationBM.KeyListenerProvider.getInstance());
        // Toggles unlimited use. Turning it on empties and disables the limit field, and turning
        // it off enables it again.
        binding.linearLayout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isUnlimited) {
                    isUnlimited = false;
                    binding.relativeLayout24.setEnabled(true);
                    binding.relativeLayout24.setAlpha(1f);
                    binding.imageView7.setImageResource(R.mipmap.ic_check_box_uncheck);
                } else {
                    isUnlimited = true;
                    binding.editText5.setText("");
                    binding.relativeLayout24.setEnabled(false);
                    binding.relativeLayout24.setAlpha(0.5f);
                    binding.imageView7.setImageResource(R.mipmap.ic_check_bo_checked);
                }
            }
        });


        // Toggles no end date. Turning it on drops the stored end date and disables the end row;
        // turning it off enables the row. Either way the end calendar is reset to now and
        // endDateSet is cleared.
        binding.linearLayout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The reset happens on both branches, so a re-enabled end date is compared
                // starting from a fresh calendar.
                endDateCalendar = Calendar.getInstance();
                endDateSet = false;
                if (noEndDate) {
                    noEndDate = false;
                    binding.relativeLayout13.setEnabled(true);
                    binding.relativeLayout13.setAlpha(1f);
                    binding.imageView4.setImageResource(R.mipmap.ic_check_box_uncheck);
                } else {
                    endDate = null;
                    noEndDate = true;
                    binding.textView3.setText("");
                    binding.relativeLayout13.setEnabled(false);
                    binding.relativeLayout13.setAlpha(0.5f);
                    binding.imageView4.setImageResource(R.mipmap.ic_check_bo_checked);
                }
            }
        });

        // Flips public visibility and its switch image; submitOffer sends the result.
        binding.relativeLayout28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isPublic) {
                    isPublic = false;
                    binding.imageView11.setImageResource(R.mipmap.switch_off);
                } else {
                    isPublic = true;
                    binding.imageView11.setImageResource(R.mipmap.switch_on);
                }
            }
        });

        // Switches to fixed-amount mode and empties the percent field, so only the visible field
        // carries a value.
        binding.linearLayout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isPercentDiscount = false;
                binding.editText4.setText("");
                binding.textInputLayout3.setVisibility(View.VISIBLE);
                binding.textInputLayout4.setVisibility(View.GONE);
                binding.textView11.setTextColor(getResources().getColor(R.color.grey_Light));
                binding.textView14.setTextColor(getResources().getColor(R.color.tealish));
                binding.textInputLayout3.requestFocus();

            }
        });
        // Switches to percent mode and empties the fixed-amount field.
        binding.linearLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isPercentDiscount = true;
                binding.editText3.setText("");
                binding.textInputLayout3.setVisibility(View.GONE);
                binding.textInputLayout4.setVisibility(View.VISIBLE);
                binding.textView11.setTextColor(getResources().getColor(R.color.tealish));
                binding.textView14.setTextColor(getResources().getColor(R.color.grey_Light));
                binding.textInputLayout4.requestFocus();
            }
        });

    }

    /**
     * Opens the help web view for the given key with a top slide-in animation.
     */
    public final void openHelpTip(String key) {
        Intent helpIntent = new Intent(BaseApplicationBM.getAppContext(), HelpHeadWebview.class);
        helpIntent.putExtra("CLASSNAME", "HELPTIPS");
        helpIntent.putExtra("helpkey", key);
        // The intent is built on the application context and carries FLAG_ACTIVITY_NEW_TASK.
        helpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(helpIntent);
        overridePendingTransition(R.anim.abc_slide_in_top, 0);
    }


    /**
     * Opens the in-app gallery with cropping on, under request 61. Outside the left-menu layout it
     * first widens the horizontal margins, which onActivityResult undoes when any result returns.
     */
    public final void openGalleryPicker() {

        if (!fromLeftMenu) {
            int x = BaseApplicationBM.sideMargin;
            // The margin is one and a half side margins: a side margin of 20 px gives 30 px.
            PostAndOffers.applyHorizontalMargin(x + (x / 2));
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) binding.linearLayout4.getLayoutParams();
            layoutParams1.setMargins(BaseApplicationBM.sideMargin, 0, BaseApplicationBM.sideMargin, 0);
            binding.linearLayout4.setLayoutParams(layoutParams1);

        }
        // The picked path and mime type come back as extras and are read in onActivityResult.
        Intent galleryIntent = new Intent(CreateOffer.this, MediaInterationActivity.class);
        galleryIntent.putExtra("from", "OFFER");
        galleryIntent.putExtra("code", "gallery");
        galleryIntent.putExtra("crop", "T");
        galleryIntent.putExtra("mainsize", "2");
        startActivityForResult(galleryIntent, 61);
        overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
    }


    // Shows the share targets that can be toggled for the offer
    public class SharingsAdapter extends RecyclerView.Adapter<SharingsAdapter.SharingViewHolder> {

        /**
         * The same list object as allShareTargets, so changes made to that list in onCreate are
         * what the adapter shows.
         */
        public List<ServiceItem> items;
        public Context context;
        public int selectedIndex = -1;


        /**
         * The context is used only to inflate the rows.
         */
        public SharingsAdapter(Context ctx, List<ServiceItem> items) {
            this.items = items;
            context = ctx;
        }


        @Override
        public SharingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.sharings_list_item, parent, false);
            return new SharingViewHolder(view);
        }


        /**
         * Draws one channel. The background is blue or grey depending on whether its id is in
         * selectedShareTypes, and the icons depend on socialChannel: "F", "I", "G", "M" or
         * anything else. Tapping toggles the id in selectedShareTypes and redraws the whole list.
         */
        @Override
        public void onBindViewHolder(SharingViewHolder holder, int position) {
            final ServiceItem item = items.get(position);
            // Selection is checked by channel id, so every entry sharing an id is shown as
            // selected together.
            if (selectedShareTypes.contains(item.channelId)) {
                holder.getBinding().itemContainer.setBackground(getResources().getDrawable(R.mipmap.bluecircle));
            } else {
                holder.getBinding().itemContainer.setBackground(getResources().getDrawable(R.mipmap.greycircle));
            }
            holder.getBinding().imageTwo.setVisibility(View.VISIBLE);
            // For Facebook-type entries, imageTwo is the channel badge and imageOne the account
            // picture.
            if (item.socialChannel.equalsIgnoreCase("F")) {
                if (selectedShareTypes.contains(item.channelId)) {
                    holder.getBinding().imageTwo.setImageResource(R.mipmap.facebook_icon);
                } else {
                    holder.getBinding().imageTwo.setImageResource(R.mipmap.fb_inactive);
                }
                String fbUrl;
                // "N" marks a page and uses the page id; any other value uses the profile id.
                if (item.isProfileChannel.equalsIgnoreCase("N")) {
                    fbUrl = "https://graph.facebook.com/" + item.fbPageId + "/picture?width=45&height=45";
                } else {
                    fbUrl = "https://graph.facebook.com/" + item.fbProfileId + "/picture?width=45&height=45";
                }
                Glide.with(CreateOffer.this)
                        .load(fbUrl)
                        .transform(new CircleTransform(CreateOffer.this))
                        .into(holder.getBinding().imageOne);
            } else if (item.socialChannel.equalsIgnoreCase("I")) {
                if (selectedShareTypes.contains(item.channelId)) {
                    Glide.with(CreateOffer.this).load(R.mipmap.instagram_icon)
                            .into(holder.getBinding().imageOne);
                } else {
                    Glide.with(CreateOffer.this).load(R.mipmap.instagram_icon_unselect)
                            .into(holder.getBinding().imageOne);
                }
                // Instagram, Google and More entries show one icon and hide the badge.
                holder.getBinding().imageTwo.setVisibility(View.GONE);
            } else if (item.socialChannel.equalsIgnoreCase("G")) {
                Glide.with(CreateOffer.this).load(R.mipmap.google_plus_icon)
                        .into(holder.getBinding().imageOne);
                holder.getBinding().imageTwo.setVisibility(View.GONE);
            } else if (item.socialChannel.equalsIgnoreCase("M")) {
                if (selectedShareTypes.contains(item.channelId)) {
                    Glide.with(CreateOffer.this).load(R.mipmap.ic_more_select)
                            .into(holder.getBinding().imageOne);
                } else {
                    Glide.with(CreateOffer.this).load(R.mipmap.ic_more_unselect)
                            .into(holder.getBinding().imageOne);
                }
                holder.getBinding().imageTwo.setVisibility(View.GONE);
            } else {
                // Any other channel is drawn as a Twitter account: a badge plus the profile image
                // for twUserName.
                if (selectedShareTypes.contains(item.channelId)) {
                    holder.getBinding().imageTwo.setImageResource(R.mipmap.ic_twitter);
                } else {
                    holder.getBinding().imageTwo.setImageResource(R.mipmap.tw_inactive);
                }
                // The picture link is built from the user name.
                final String twUrl = "https://twitter.com/" + item.twUserName + "/profile_image?size=original";
                Glide.with(CreateOffer.this)
                        .load(twUrl)
                        .transform(new CircleTransform(CreateOffer.this))
                        .into(holder.getBinding().imageOne);
            }

            // The click listener captures this row's item, so each row toggles its own channel.
            holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (selectedShareTypes.contains(item.channelId)) {
                        selectedShareTypes.remove(item.channelId);
                    } else {
                        selectedShareTypes.add(item.channelId);
                    }
                    // Every row is rebound, which also refreshes the other rows that share the
                    // tapped id.
                    notifyDataSetChanged();
                }
            });

            // Applies pending binding changes at once, so the row is correct before it is drawn.
            holder.getBinding().executePendingBindings();
        }


        @Override
        public int getItemCount() {
            // A null list gives an empty list instead of an exception.
            return (items != null ? items.size() : 0);
        }

        /**
         * Holds the data binding of one row layout, bound once when the holder is created.
         */
        public class SharingViewHolder extends RecyclerView.ViewHolder {

            public ListItemBinding dataBinding;

            public SharingViewHolder(View view) {
                super(view);
                // DataBindingUtil.bind attaches the generated binding to the inflated row view.
                dataBinding = DataBindingUtil.bind(view);
            }

            public ListItemBinding getBinding() {
                return dataBinding;
            }
        }
    }

}
