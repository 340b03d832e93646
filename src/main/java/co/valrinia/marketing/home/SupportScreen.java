/*
 * Runs a support-request form. On start it asks the server for account details and support types
 * (request 5007) and fills a spinner from the reply. Submitting checks the title, then the email
 * text, then the email format, and shows one error popup under the first field that fails; if all
 * pass, it sends the ticket as request 5065. An image can be picked from the gallery (activity
 * result 61) or the camera (62), and its path, name, size and mime are kept in fields that both
 * submission and upload read. When the ticket reply arrives and a path is set,
 * UploadAttachmentTask compresses the image off the main thread and posts the bytes as request
 * 5066, whose reply finishes the screen; without an attachment the 5065 reply finishes it
 * directly.
 */
package co.valrinia.marketing.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.inbuiltGallery.DeviceFolderActivity;
import co.valrinia.marketing.utils.PickFromCameraorGallery;

import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.ui.font.FontApplier;
import app.databinding.SlidingPanelBinding6;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;

import com.bumptech.glide.Glide;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * onStringResponse, the StringCallback method, branches on the same codes (5007, 5065, 5066) that
 * this class passes to each ApiRequest it creates.
 */
public class SupportScreen extends AppCompatActivity implements StringCallback {

    public SlidingPanelBinding6 binding;
    public BaseApplicationBM app;

    /**
     * Filled only by parseSupportResponse from the 5007 reply; each value joins the info text only
     * when it is non-blank and not the literal string "null".
     */
    public String mobileNumber, businessName, address, planDetails, websiteUrl;
    /**
     * Attachment state. attachmentPath is the only one of these that the code tests to decide
     * whether an attachment exists, and it counts only when non-blank and not "null" in any case;
     * the picker results set all of them, while removing the attachment resets only the path.
     */
    public String attachmentPath = "", mimeType = "";
    public String attachmentSize = "", attachmentName = "";
    public Bitmap attachmentBitmap = null;
    public Uri attachmentUri = null;

    public final Pattern emailPattern = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");

    /**
     * Parallel lists filled together from the 5007 reply, so spinner position i names the type
     * whose ID is supportTypeIds.get(i); selectedSupportIndex is the last position the spinner
     * reported and stays 0 until then.
     */
    public List<String> supportTypeNames = new ArrayList<>();
    public List<String> supportTypeIds = new ArrayList<>();
    public int selectedSupportIndex = 0;
    public String emailBody = "";

    /**
     * Compressed image bytes written by UploadAttachmentTask in the background and read in its
     * onPostExecute; null means nothing is sent.
     */
    public byte[] attachmentBytes = null;

    /**
     * Set in onCreate and reset to null in onDestroy.
     */
    public static SupportScreen instance;

    /**
     * The base context is replaced before any resources load, so resource and string lookups in
     * this activity go through the context that BaseApplicationBM.wrapContext returns.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }

    /**
     * Uses matches(), so the pattern must cover the entire input; callers pass trimmed text,
     * because a leading or trailing space would make it fail.
     */
    public final boolean isValidEmail(String email) {
        return emailPattern.matcher(email).matches();
    }

    /**
     * Swaps the picker row for the preview row and has Glide load the file at attachmentPath into
     * menuIcon; the rowFourLayout click in onCreate performs the reverse swap.
     */
    public final void showAttachmentPreview() {
        binding.rowOneLayout.setVisibility(View.GONE);
        binding.rowTwoLayout.setVisibility(View.VISIBLE);
        Glide.with(this).load(attachmentPath).into(binding.menuIcon);
    }

    /**
     * Opens the in-app folder browser for a result under request code 61; onActivityResult reads
     * its "path" and "mime" extras.
     */
    public final void openGallery() {
        Intent intent = new Intent(this, DeviceFolderActivity.class);
        intent.putExtra("from", "TESTIMONIALS");
        intent.putExtra("code", "gallery");
        intent.putExtra("crop", "T");
        intent.putExtra("mainsize", "2");
        startActivityForResult(intent, 61);
    }

    /**
     * Adds the child's left and top to point, then recurses with the parent as the new child until
     * the parent equals root, which gives the child's offset inside root. Example: a field at top
     * 40 inside a layout at top 300 under root gives y = 340. root must be an ancestor of child,
     * since every parent on the way is cast to ViewGroup.
     */
    public final void accumulateOffset(ViewGroup root, ViewParent viewParent, View child, Point point) {
        ViewGroup parentGroup = (ViewGroup) viewParent;
        point.x += child.getLeft();
        point.y += child.getTop();
        if (!parentGroup.equals(root)) {
            accumulateOffset(root, parentGroup.getParent(), parentGroup, point);
        }
    }

    /**
     * Builds a borderless, cancelable picker dialog 90% as wide as the visible window frame. Its
     * fb_poup row opens the gallery and twitter_poup opens the camera picker for result 62, while
     * gp_poup and tv_remove only dismiss; the attachment itself is removed by the rowFourLayout
     * click instead. Any exception while building the dialog means no dialog appears.
     */
    public final void showImageOptionsDialog() {
        try {
            final Rect displayRectangle = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setCancelable(true);

            View dialogView = LayoutInflater.from(this).inflate(R.layout.pop_up_pick_image, null);

            TextView tvShareText = (TextView) dialogView.findViewById(R.id.header_Share);
            TextView tvFacebook = (TextView) dialogView.findViewById(R.id.fb_poup);
            TextView tvGoogle = (TextView) dialogView.findViewById(R.id.gp_poup);
            TextView tvTwitter = (TextView) dialogView.findViewById(R.id.twitter_poup);
            TextView tvRemove = (TextView) dialogView.findViewById(R.id.tv_remove);

            RelativeLayout rlRemove = (RelativeLayout) dialogView.findViewById(R.id.rl_remove);
            // These visibilities are provisional: the attachment check below sets rl_remove,
            // view_last and view1 again, and those later calls decide what shows.
            rlRemove.setVisibility(View.VISIBLE);
            LinearLayout selectionLayout = (LinearLayout) dialogView.findViewById(R.id.selection_layout1);
            View view1 = dialogView.findViewById(R.id.view1);
            View viewLast = dialogView.findViewById(R.id.view_last);

            selectionLayout.setVisibility(View.GONE);
            view1.setVisibility(View.VISIBLE);
            viewLast.setVisibility(View.GONE);

            tvShareText.setText(getResources().getString(R.string.choose_picture_from));
            tvFacebook.setText(getResources().getString(R.string.choose_picture));
            tvTwitter.setText(getResources().getString(R.string.take_a_picture));
            tvGoogle.setText(getResources().getString(R.string.choose_picture_web));
            tvRemove.setText(R.string.remove_image_lable);

            tvFacebook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    openGallery();
                }
            });

            tvGoogle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { dialog.dismiss(); }
            });

            dialogView.findViewById(R.id.RLGP_share).setVisibility(View.GONE);
            dialogView.findViewById(R.id.view1).setVisibility(View.GONE);

            // The remove row and its divider show only when an attachment path is set, by the same
            // three-part test that validateAndSubmit and onStringResponse use.
            if (attachmentPath != null && attachmentPath.trim().length() > 0 && !attachmentPath.equalsIgnoreCase("null")) {
                dialogView.findViewById(R.id.rl_remove).setVisibility(View.VISIBLE);
                dialogView.findViewById(R.id.view_last).setVisibility(View.VISIBLE);
                dialogView.findViewById(R.id.view1).setVisibility(View.GONE);
            } else {
                dialogView.findViewById(R.id.rl_remove).setVisibility(View.GONE);
                dialogView.findViewById(R.id.view_last).setVisibility(View.GONE);
                dialogView.findViewById(R.id.view1).setVisibility(View.GONE);
                dialogView.findViewById(R.id.view_middle).setVisibility(View.GONE);
            }

            tvRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { dialog.dismiss(); }
            });

            tvTwitter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent i = new Intent(SupportScreen.this, PickFromCameraorGallery.class);
                    i.putExtra("TODO", "Camera");
                    i.putExtra("CROP_REQUIRED", true);
                    i.putExtra("MultiplePics", "F");
                    i.putExtra("FROMCLASS", "TESTIMONIALS");
                    // Result 62 is handled in onActivityResult, which first requires
                    // PickFromCameraorGallery.imagePath to be non-blank.
                    startActivityForResult(i, 62);
                }
            });

            dialog.setContentView(dialogView);
            // The width is applied after setContentView; the cast truncates, so 0.9 × 1080 gives
            // 972.
            dialog.getWindow().setLayout((int) (displayRectangle.width() * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * The popup sizes are worked out on the first showErrorPopup call and then reused, with
     * paddingLeft, assigned last, as the sign that they exist. errorField holds the id of the
     * field the current error belongs to ("1" for the email input, "2" for the title input), and
     * errorShown says an error is on screen.
     */
    public int errorPopupWidth;
    public int paddingBottom;
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public View errorPopupView = null;
    public String errorField = "";
    public boolean errorShown = false;

    /**
     * Inflates a new error_popup view holding the message and inserts it into rowSevenLayout under
     * the field for fieldId. A new view is added on every call, so the caller removes any previous
     * popup first. Any exception is swallowed, so the popup may not appear even though errorField
     * has already been updated.
     */
    public final void showErrorPopup(String errorMessage, String fieldId) {
        try {
            errorField = fieldId;
            // Zero means the sizes were never computed. Because paddingLeft is set last, a failure
            // partway through leaves it at zero and the whole block runs again on the next call.
            if (paddingLeft <= 0) {
                paddingRight = AppUtils.intDpToPixels(35, this);
                paddingTop = AppUtils.intDpToPixels(26, this);
                paddingBottom = AppUtils.intDpToPixels(38, this);
                errorPopupWidth = (int) AppUtils.percentOf(67.97F, AppUtils.getScreenWidth(this));
                paddingLeft = AppUtils.intDpToPixels(40, this);
            }

            // The inflated view is kept in errorPopupView so removeErrorPopup and the text
            // watchers can take it out later.
            errorPopupView = LayoutInflater.from(this).inflate(R.layout.error_popup, null);
            TextView tvText = (TextView) errorPopupView.findViewById(R.id.tv_txt);
            tvText.setText(errorMessage);
            FontApplier.setTextViewFont(tvText, "RobotoRegular");
            tvText.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            tvText.setTypeface(AppPrefs.getRobotoRegularTypeface(this));
            ViewCompat.setElevation(errorPopupView, 1.684377E7F);

            // Rule 11 aligns the popup to the parent's right and rule 3 places
            // it below the anchor. Any fieldId other than "1" or "2" gets no anchor and sits at
            // the top.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(11);

            if (fieldId.equalsIgnoreCase("1")) {
                layoutParams.addRule(3, R.id.input_layout_email);
            } else if (fieldId.equalsIgnoreCase("2")) {
                layoutParams.addRule(3, R.id.input_layout_title);
            }

            // The popup is added on top of the form rows; bringToFront and requestLayout make it
            // draw above its siblings once it is added.
            binding.rowSevenLayout.addView(errorPopupView, layoutParams);
            errorPopupView.bringToFront();
            errorPopupView.invalidate();
            binding.rowSevenLayout.requestLayout();
        } catch (Exception e) { }
    }

    /**
     * Does nothing when no popup is shown. Clearing the field afterwards is what makes the later
     * null checks in validateAndSubmit and the text watchers skip a second removal.
     */
    public final void removeErrorPopup() {
        if (errorPopupView != null) {
            binding.rowSevenLayout.removeView(errorPopupView);
            binding.rowSevenLayout.requestLayout();
            errorPopupView = null;
        }
    }

    /**
     * Scrolls so the view's top lines up with the top of scrollView, using accumulateOffset to sum
     * offsets from the view up to the scroll view; x is fixed at 0, so only vertical scrolling
     * happens.
     */
    public final void scrollToView(androidx.core.widget.NestedScrollView scrollView, View view) {
        Point point = new Point();
        accumulateOffset(scrollView, view.getParent(), view, point);
        scrollView.smoothScrollTo(0, point.y);
    }

    /**
     * The checks run in a fixed order and stop at the first failure: title (confirmInput)
     * non-blank, email (passwordInput) non-blank, then email matching emailPattern. Only when all
     * three pass is the ticket sent, with its reply arriving in onStringResponse as 5065. Example:
     * title "Login issue" with email "a@b" fails the last check, scrolls to passwordLayout and
     * shows the popup under the email field.
     */
    public final void validateAndSubmit() {
        // Earlier popups and inline errors are cleared first so only the current failure is shown.
        errorShown = false;

        if (errorPopupView != null) {
            removeErrorPopup();
        }

        binding.confirmInput.setError(null);
        binding.passwordInput.setError(null);

        if (binding.confirmInput.getText().toString().trim().length() > 0) {
            if (binding.passwordInput.getText().toString().trim().length() > 0) {
                if (isValidEmail(binding.passwordInput.getText().toString().trim())) {
                    // The trimmed email text is passed to JsonParams under the key EmailID; Title,
                    // Description and the rest are then put into the object it returns.
                    JSONObject jsonObject = new JsonParams().buildParamsWithPair(true, true, false, this, "EmailID", binding.passwordInput.getText().toString().trim());
                    try {
                        jsonObject.put("Title", "" + binding.confirmInput.getText().toString().trim());
                        jsonObject.put("Description", "" + binding.emailInput.getText().toString().trim());
                        // SupportType is sent only when support types were loaded.
                        if (selectedSupportIndex < supportTypeIds.size()) {
                            jsonObject.put("SupportType", "" + supportTypeIds.get(selectedSupportIndex));
                        }

                        // isAttachment tells the server whether an upload follows: "T" when
                        // attachmentPath passes the usual test, for example a path like
                        // /sdcard/pic.jpg, otherwise "F". The same test in onStringResponse
                        // decides whether the upload task runs.
                        String isAttachment = "F";
                        if (attachmentPath != null && attachmentPath.trim().length() > 0 && !attachmentPath.equalsIgnoreCase("null")) {
                            isAttachment = "T";
                        }
                        jsonObject.put("isAttachment", "" + isAttachment);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Request code 5065 routes the reply to the ticket branch of onStringResponse.
                    new ApiRequest(this, 5065, jsonObject, this, true).dispatchRequest();
                } else {
                    if (errorShown) return;
                    Drawable errorDrawable = getResources().getDrawable(R.drawable.ic_error);
                    // The error icon is drawn at half its intrinsic size, so a 48×48 icon shows at
                    // 24×24; the integer division drops any odd pixel.
                    errorDrawable.setBounds(0, 0, errorDrawable.getIntrinsicWidth() / 2, errorDrawable.getIntrinsicHeight() / 2);
                    // Scrolling first puts the field, and the popup anchored below it, on screen
                    // when the error appears.
                    scrollToView(binding.scrollView, binding.passwordLayout);
                    binding.passwordInput.setError(getString(R.string.enter_valid_email_id_validation), errorDrawable);
                    errorShown = true;
                    showErrorPopup(getString(R.string.enter_valid_email_id_validation), "1");
                }
            } else {
                if (errorShown) return;
                Drawable errorDrawable = getResources().getDrawable(R.drawable.ic_error);
                errorDrawable.setBounds(0, 0, errorDrawable.getIntrinsicWidth() / 2, errorDrawable.getIntrinsicHeight() / 2);
                scrollToView(binding.scrollView, binding.passwordLayout);
                binding.passwordInput.setError(getString(R.string.email_mandatory_error), errorDrawable);
                errorShown = true;
                showErrorPopup(getString(R.string.email_mandatory_error), "1");
            }
        } else {
            if (errorShown) return;
            Drawable errorDrawable = getResources().getDrawable(R.drawable.ic_error);
            errorDrawable.setBounds(0, 0, errorDrawable.getIntrinsicWidth() / 2, errorDrawable.getIntrinsicHeight() / 2);
            scrollToView(binding.scrollView, binding.confirmLayout);
            binding.confirmInput.setError(getString(R.string.email_mandatory_titile), errorDrawable);
            errorShown = true;
            showErrorPopup(getString(R.string.email_mandatory_titile), "2");
        }
    }

    /**
     * Results 61 (gallery) and 62 (camera) are handled the same way. The file's name and formatted
     * size go into titleText and footerText; then the path, URI, the bitmap held in
     * PickFromCameraorGallery.loadedBitmap and the "mime" extra are stored, and the preview is
     * shown. Any other request code, or a result that is not OK, changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == 61 && data != null) {
            // Without a "path" extra there is nothing to attach, so the existing attachment is
            // left as it was.
            if (!data.hasExtra("path")) return;
            try {
                File file = new File(data.getStringExtra("path"));
                Uri fileUri = Uri.fromFile(file);
                // The label update has its own try, so a failure there still lets the attachment
                // be stored below.
                try {
                    attachmentName = file.getName();
                    attachmentSize = AppUtils.formatFileSize(file.length());
                    binding.footerText.setText(attachmentSize);
                    binding.titleText.setText(attachmentName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                attachmentUri = fileUri;
                attachmentPath = data.getStringExtra("path");
                attachmentBitmap = PickFromCameraorGallery.loadedBitmap;
                mimeType = data.getStringExtra("mime");
                showAttachmentPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 62) {
            // For the camera flow the static PickFromCameraorGallery.imagePath must be non-blank,
            // while the file itself is still read from the "path" extra of data.
            if (PickFromCameraorGallery.imagePath == null) return;
            if (PickFromCameraorGallery.imagePath.trim().length() <= 0) return;
            try {
                File file = new File(data.getStringExtra("path"));
                Uri fileUri = Uri.fromFile(file);
                try {
                    attachmentName = file.getName();
                    attachmentSize = AppUtils.formatFileSize(file.length());
                    binding.footerText.setText(attachmentSize);
                    binding.titleText.setText(attachmentName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                attachmentUri = fileUri;
                attachmentPath = data.getStringExtra("path");
                attachmentBitmap = PickFromCameraorGallery.loadedBitmap;
                mimeType = data.getStringExtra("mime");
                showAttachmentPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hides the sliding panel by clearing its colors and setting its height to 0, then finishes
     * the activity 500 ms later on the UI thread.
     */
    @Override
    public void onBackPressed() {
        binding.panelContentLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.slidingPanel.setCoveredFadeColor(getResources().getColor(R.color.transparent));
        binding.slidingPanel.setPanelHeight(0);
        // Let the panel collapse before the screen is finished
        Thread t = new Thread() {
            public void run() {
                try {
                    // wait needs the thread to hold its own monitor, hence the synchronized block;
                    // t is local and no notify is sent on it, so the wait always ends by timeout.
                    synchronized (this) {
                        wait(500L);
                        runOnUiThread(new Runnable() {
                            public void run() {
                                SupportScreen.this.finish();
                            }
                        });
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        t.start();
    }

    // Loads the account details and the support types (request 5007)
    public final void requestSupportDetails() {
        new ApiRequest(this, 5007, new JsonParams().buildParamsWithPair(true, true, false, this, "null", "null"), this, true).dispatchRequest();
    }

    /**
     * Sizes the sliding panel and form rows from the screen dimensions, then sends request 5007.
     * It needs binding to be set already, since every step writes into it.
     */
    public final void setupViews() {
        // Before Lollipop the panel height uses a different AppConstants scale; the same height is
        // reused for rowThreeLayout below.
        int panelHeight = (int) AppUtils.percentOf(AppConstants.cardScaleMedium, AppUtils.getScreenHeight(this));
        if (!AppUtils.checkLollipopOrLater()) {
            panelHeight = (int) AppUtils.percentOf(AppConstants.thumbnailScaleMedium, AppUtils.getScreenHeight(this));
        }

        binding.includedBinding.labelHome.setText(getString(R.string.support));
        binding.slidingPanel.setPanelHeight(panelHeight);

        // Each view's layout params are read, changed and set back, so its other params are kept;
        // each cast requires the view's parent to be the matching layout type.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.rowThreeLayout.getLayoutParams();
        layoutParams.height = panelHeight;
        int marginPx = BaseApplicationBM.sideMargin;
        layoutParams.setMargins(marginPx, 0, marginPx, 0);
        binding.rowThreeLayout.setLayoutParams(layoutParams);

        int iconSize = (int) AppUtils.percentOf(4.5F, AppUtils.getScreenWidth(this));
        int iconMarginTop = (int) AppUtils.percentOf(2.61F, AppUtils.getScreenHeight(this));
        int iconMarginRight = (int) AppUtils.percentOf(5.55F, AppUtils.getScreenWidth(this));

        RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams) binding.includedBinding.navHome.getLayoutParams();
        iconParams.height = iconSize;
        iconParams.width = iconSize;
        // The right margin is half the left one, and the top and bottom margins are equal.
        iconParams.setMargins(iconMarginRight, iconMarginTop, iconMarginRight / 2, iconMarginTop);
        binding.includedBinding.navHome.setLayoutParams(iconParams);

        // Half of paddingH goes on each side, so every form row gets the same horizontal inset;
        // the divider gets 8 extra pixels on each side.
        int paddingH = (int) AppUtils.percentOf(11.12F, AppUtils.getScreenWidth(this));
        RelativeLayout.LayoutParams confirmLayoutParams = (RelativeLayout.LayoutParams) binding.confirmLayout.getLayoutParams();
        binding.confirmLayout.setPadding(paddingH / 2, (int) AppUtils.percentOf(3.120F, AppUtils.getScreenHeight(this)), paddingH / 2, 0);
        binding.confirmLayout.setLayoutParams(confirmLayoutParams);

        RelativeLayout.LayoutParams passwordLayoutParams = (RelativeLayout.LayoutParams) binding.passwordLayout.getLayoutParams();
        binding.passwordLayout.setPadding(paddingH / 2, (int) AppUtils.percentOf(3.120F, AppUtils.getScreenHeight(this)), paddingH / 2, 0);
        binding.passwordLayout.setLayoutParams(passwordLayoutParams);

        RelativeLayout.LayoutParams countryLayoutParams = (RelativeLayout.LayoutParams) binding.countrySpinner.getLayoutParams();
        countryLayoutParams.setMargins(paddingH / 2, (int) AppUtils.percentOf(3.120F, AppUtils.getScreenHeight(this)), paddingH / 2, 0);
        binding.countrySpinner.setLayoutParams(countryLayoutParams);

        RelativeLayout.LayoutParams dividerLayoutParams = (RelativeLayout.LayoutParams) binding.dividerView.getLayoutParams();
        dividerLayoutParams.setMargins(paddingH / 2 + 8, 0, paddingH / 2 + 8, 0);
        binding.dividerView.setLayoutParams(dividerLayoutParams);

        RelativeLayout.LayoutParams rowTwoLayoutParams = (RelativeLayout.LayoutParams) binding.rowTwoLayout.getLayoutParams();
        rowTwoLayoutParams.setMargins(paddingH / 2, (int) AppUtils.percentOf(2.00F, AppUtils.getScreenHeight(this)), paddingH / 2, 0);
        binding.rowTwoLayout.setLayoutParams(rowTwoLayoutParams);

        RelativeLayout.LayoutParams emailLayoutParams = (RelativeLayout.LayoutParams) binding.emailLayout.getLayoutParams();
        emailLayoutParams.setMargins(paddingH / 2, (int) AppUtils.percentOf(2.34F, AppUtils.getScreenHeight(this)), paddingH / 2, (int) AppUtils.percentOf(2.34F, AppUtils.getScreenHeight(this)));
        binding.emailLayout.setLayoutParams(emailLayoutParams);

        // Black at 40% alpha forms the dimmed backdrop; onBackPressed switches it to transparent
        // before closing.
        binding.panelContentLayout.setBackgroundColor(getResources().getColor(R.color.black));
        binding.panelContentLayout.setAlpha(0.4F);

        // tabMore acts as the submit control: its click, set in onCreate, calls validateAndSubmit.
        binding.includedBinding.tabMore.setVisibility(View.VISIBLE);
        requestSupportDetails();
    }

    /**
     * setTheme runs before setContentView so the chosen theme applies to the inflated layout, and
     * setupViews follows the inflation because it needs binding.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.lockPortraitOrientation(this);

        boolean isNewer = AppUtils.checkLollipopOrLater();
        setTheme(isNewer ? R.style.dashboard_main_theme_popups : R.style.AppTheme_POPUPS_Pre);

        app = (BaseApplicationBM) getApplication();
        binding = DataBindingUtil.setContentView(this, R.layout.support_screen);

        instance = this;

        setupViews();

        // The home tab closes the screen through the same delayed path as the Back key.
        binding.includedBinding.tabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { onBackPressed(); }
        });

        binding.rowOneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { showImageOptionsDialog(); }
        });

        // Removing the attachment resets only attachmentPath. That is enough for submission to
        // send "F" and skip the upload, because both test only the path.
        binding.rowFourLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attachmentPath = "";
                binding.rowTwoLayout.setVisibility(View.GONE);
                binding.rowOneLayout.setVisibility(View.VISIBLE);
                binding.menuIcon.setImageResource(0);
            }
        });

        binding.includedBinding.tabMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { validateAndSubmit(); }
        });

        // An "email" extra prefills the email input unless it is the literal "null" in any case.
        if (getIntent().hasExtra("email") && !getIntent().getStringExtra("email").equalsIgnoreCase("null")) {
            binding.passwordInput.setText(getIntent().getStringExtra("email").trim());
        }

        // The chosen position is stored for validateAndSubmit, which maps it to an ID through
        // supportTypeIds.
        binding.countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem = parent.getItemAtPosition(position).toString();
                selectedSupportIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        // Typing in the title clears the error only when it belongs to the title field ("2"), so
        // an email error stays until the email is edited; the passwordInput watcher below does the
        // same for "1".
        binding.confirmInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (getErrorField(SupportScreen.this).equalsIgnoreCase("2")) {
                    setErrorShown(SupportScreen.this, false);
                    if (errorPopupView != null) removeErrorPopupFor(SupportScreen.this);
                    getBinding(SupportScreen.this).confirmInput.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        binding.passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (getErrorField(SupportScreen.this).equalsIgnoreCase("1")) {
                    setErrorShown(SupportScreen.this, false);
                    if (errorPopupView != null) removeErrorPopupFor(SupportScreen.this);
                    getBinding(SupportScreen.this).passwordInput.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
    }

    public static void removeErrorPopupFor(SupportScreen screen) { /* accessor for inner class */
        screen.removeErrorPopup();
    }

    /**
     * Clears the static instance so it no longer refers to a destroyed screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    public static void showImageOptionsFor(SupportScreen screen) { /* accessor for inner class */
        screen.showImageOptionsDialog();
    }

    /**
     * The static getters and setters from here on take the screen as a parameter; the text
     * watchers and UploadAttachmentTask use several of them, and each setter returns the value it
     * stored.
     */
    public static String getAttachmentPath(SupportScreen screen) {
        return screen.attachmentPath;
    }

    public static String setAttachmentPath(SupportScreen screen, String path) {
        screen.attachmentPath = path;
        return path;
    }

    public static void launchGallery(SupportScreen screen) {
        screen.openGallery();
    }

    public static SlidingPanelBinding6 getBinding(SupportScreen screen) {
        return screen.binding;
    }

    public static void submitTicket(SupportScreen screen) {
        screen.validateAndSubmit();
    }

    public static String getErrorField(SupportScreen screen) {
        return screen.errorField;
    }

    public static boolean setErrorShown(SupportScreen screen, boolean value) {
        screen.errorShown = value;
        return value;
    }

    /**
     * Parses the 5007 reply, and fills nothing unless "Error" is the string "null". A missing
     * required key throws JSONException, which is caught and logged, so parsing stops at that
     * point and keeps whatever was already set.
     */
    public final void parseSupportResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String error = jsonObject.getString("Error");
            if (error.equalsIgnoreCase("null")) {
                businessName = jsonObject.getString("BusinessName");
                mobileNumber = jsonObject.getString("MobileNo");
                address = jsonObject.getString("Address");
                planDetails = jsonObject.getString("PlanDetails");
                websiteUrl = jsonObject.getString("WebsiteURL");

                PackageInfo packageInfo = null;
                try {
                    packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                String appVersion = packageInfo.versionName;

                // Each non-blank, non-"null" value adds a line such as " \n Mobile Number : "
                // followed by the value, in the fixed order mobile, business, website, plan,
                // address; blank values add nothing.
                StringBuilder sb = new StringBuilder();
                if (mobileNumber != null && mobileNumber.trim().length() > 0 && !mobileNumber.equalsIgnoreCase("null")) {
                    sb.append(" \n Mobile Number : ");
                    sb.append(mobileNumber);
                }
                if (businessName != null && businessName.trim().length() > 0 && !businessName.equalsIgnoreCase("null")) {
                    sb.append(" \n Business Name : ");
                    sb.append(businessName);
                }
                if (websiteUrl != null && websiteUrl.trim().length() > 0 && !websiteUrl.equalsIgnoreCase("null")) {
                    sb.append(" \n Website URL : ");
                    sb.append(websiteUrl);
                }
                if (planDetails != null && planDetails.trim().length() > 0 && !planDetails.equalsIgnoreCase("null")) {
                    sb.append(" \n Plan Details : ");
                    sb.append(planDetails);
                }
                if (address != null && address.trim().length() > 0 && !address.equalsIgnoreCase("null")) {
                    sb.append(" \n Address : ");
                    sb.append(address);
                }

                // The Android release string, any matching code name and the app version are
                // always appended, after the account lines.
                sb.append(" \n\n android : ");
                sb.append(Build.VERSION.RELEASE);

                // Finds the code name for the running API level by reading every public field of
                // Build.VERSION_CODES. They are static, so getInt ignores the Object passed. A
                // field equal to SDK_INT adds " , NAME , sdk=N", and a field that cannot be read
                // keeps -1 and never matches.
                for (Field field : Build.VERSION_CODES.class.getFields()) {
                    String codeName = field.getName();
                    int androidApiLevel = -1;
                    try {
                        androidApiLevel = field.getInt(new Object());
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    if (androidApiLevel == Build.VERSION.SDK_INT) {
                        sb.append(" , ");
                        sb.append(codeName);
                        sb.append(" , ");
                        sb.append("sdk=");
                        sb.append(androidApiLevel);
                    }
                }

                sb.append(" \n App Version : ");
                sb.append(appVersion);

                emailBody = "mailto:" + Uri.encode("support@helpdesk.example") + "?subject=" + getResources().getString(R.string.email_subject) + "&body=" + Uri.encode("\n\n \n\n \n\n\n\n\n" + sb.toString());
                emailBody = sb.toString();

                // A non-empty ListSupportTypes array fills both lists in step and gives the
                // spinner a new adapter; optString yields "" for a missing key, so the lists stay
                // aligned. A missing or empty array hides the spinner and divider and leaves
                // supportTypeIds empty, so validateAndSubmit omits SupportType.
                JSONArray listSupportTypes = jsonObject.optJSONArray("ListSupportTypes");
                if (listSupportTypes != null && listSupportTypes.length() > 0) {
                    for (int i = 0; i < listSupportTypes.length(); i++) {
                        supportTypeNames.add(listSupportTypes.getJSONObject(i).optString("SupportType"));
                        supportTypeIds.add(listSupportTypes.getJSONObject(i).optString("TypeID"));
                    }

                    ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, R.layout.layout_spinner_item, supportTypeNames);
                    spinnerAdapter.setDropDownViewResource(R.layout.layout_spinner_item);
                    binding.countrySpinner.setAdapter(spinnerAdapter);
                    binding.countrySpinner.setVisibility(View.VISIBLE);
                    binding.dividerView.setVisibility(View.VISIBLE);
                } else {
                    binding.countrySpinner.setVisibility(View.GONE);
                    binding.dividerView.setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Progress is hidden before anything else, and a bad response returns at once. 5007 fills the
     * form data, 5065 either starts the upload task or finishes the screen, and 5066 finishes it;
     * a null result for any of them does nothing further.
     */
    @Override
    public void onStringResponse(int requestCode, String result, Boolean badResponse) throws Exception {
        ProgressHelper.hideProgress();
        if (badResponse) return;

        if (requestCode != 5007) {
            if (requestCode != 5065) {
                if (requestCode == 5066 && result != null) {
                    finish();
                }
            } else {
                if (result == null) return;
                // The same test that set isAttachment to "T" decides here whether the image still
                // has to be uploaded.
                if (attachmentPath != null && attachmentPath.trim().length() > 0 && !attachmentPath.equalsIgnoreCase("null")) {
                    new UploadAttachmentTask().execute();
                } else {
                    finish();
                }
            }
        } else if (result != null) {
            parseSupportResponse(result);
        }
    }

    public static byte[] setAttachmentBytes(SupportScreen screen, byte[] bytes) {
        screen.attachmentBytes = bytes;
        return bytes;
    }

    public static byte[] getAttachmentBytes(SupportScreen screen) {
        return screen.attachmentBytes;
    }

    public static BaseApplicationBM getApp(SupportScreen screen) {
        return screen.app;
    }

    public static String getMimeType(SupportScreen screen) {
        return screen.mimeType;
    }

    /**
     * Compresses the attachment image off the UI thread, then posts the bytes as request 5066,
     * which onStringResponse answers by finishing the screen.
     */
    public class UploadAttachmentTask extends AsyncTask<Void, Void, String> {

        public UploadAttachmentTask() { }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Any progress indicator still showing is hidden before a new one with the upload
            // message is shown.
            ProgressHelper.hideProgress();
            ProgressHelper.showProgress(SupportScreen.this, getResources().getString(R.string.progress_dialog_message));
        }

        @Override
        public String doInBackground(Void... params) {
            try {
                // Runs on a background thread: the application object compresses the image at
                // attachmentPath and the bytes go into attachmentBytes. On an exception the field
                // keeps its previous value, and the task's result is null in every case.
                setAttachmentBytes(SupportScreen.this, getApp(SupportScreen.this).compressImage(getAttachmentPath(SupportScreen.this)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            // onPostExecute runs on the UI thread, and it puts the picked file's mime into the
            // shared static AppConstants.JPEG_EXTENSION before the upload request is created.
            AppConstants.JPEG_EXTENSION = getMimeType(SupportScreen.this);
            if (getAttachmentBytes(SupportScreen.this) != null) {
                new ApiRequest(SupportScreen.this, 5066, getAttachmentBytes(SupportScreen.this), "", SupportScreen.this, false).dispatchRequest();
            } else {
                ProgressHelper.hideProgress();
            }
        }
    }
}
