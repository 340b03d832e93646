/*
 * Drives one Android screen for editing a business's About Us text and its single attached media
 * item, which is either a picked image or a YouTube video. onCreate binds the layout, registers a
 * style broadcast receiver and calls setupListeners, which sizes views in setupLayout and then
 * requests the saved data. Every network reply comes back through onStringResponse, which
 * dispatches on the request id. Saving sends the editor HTML and media choice first; only when a
 * new image was picked in image mode is it then compressed and uploaded in a background task
 * before the screen closes. Picker screens report back through onActivityResult by request code,
 * and static lists in AppConstants carry photo and image selections between screens.
 */
package co.valrinia.marketing.aboutus;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.crop.MultipicsCrop;
import co.valrinia.marketing.inbuiltGallery.MediaInterationActivity;
import co.valrinia.marketing.manageWebsite.WebsiteHome;
import co.valrinia.marketing.posts.CommonListAndScollviewClasss;
import co.valrinia.marketing.posts.PostAndOffers;
import co.valrinia.marketing.richtext.RichEditor;
import co.valrinia.marketing.richtext.RichTextReceiver;
import co.valrinia.marketing.utils.CommonScreen;
import co.valrinia.marketing.utils.PickFromCameraorGallery;
import co.valrinia.marketing.utils.services.DeleteImagesService;

import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.util.image.transform.CircleTransform;
import app.util.youtube.YoutubeIdParser;
import app.model.profile.ProfileInfo;
import app.ui.font.FontApplier;
import app.ui.keyboard.KeyboardHeightPopup;
import app.ui.keyboard.KeyboardListener;
import app.databinding.FormLayoutBinding;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Business "About Us" screen: lets the business edit a rich-text description,
 * attach either a gallery/camera image or a YouTube video as media, and save
 * the result back to the server.
 */
public class AboutUs extends AppCompatActivity implements KeyboardListener, View.OnClickListener, StringCallback {

    /**
     * Set in onCreate and cleared in onDestroy; the style broadcast receiver ignores broadcasts
     * once this is null.
     */
    public static Activity instance;
    /** Gallery/media path of the image the user picked. */
    public String imagePath = "";
    /**
     * MIME string from the picker result; it is copied into AppConstants.JPEG_EXTENSION just
     * before the upload request is sent.
     */
    public String imageMime = "";
    /**
     * Trimmed URL as entered; saveAboutUs sends it as YoutubeLink only when mediaType is "V" and
     * youtubeId is non-empty.
     */
    public String youtubeUrl = "";
    /**
     * Set by parseYoutubeId or from the loaded data; parseYoutubeId resets it to an empty string
     * when no id can be extracted.
     */
    public String youtubeId = "";
    /**
     * Thumbnail address built from youtubeId; a non-blank value makes a tap on the YouTube cell
     * open the options dialog instead of the URL screen.
     */
    public String youtubeThumbUrl = "";
    /** Current media mode: "N" = none, "I" = image, "V" = video. */
    public String mediaType = "N";
    public String defaultMediaType = "C";
    public String pendingId = "";
    /**
     * Filled from the loaded ImageID; the same value is also written to imagePath so the saved
     * image can be drawn in the image cell.
     */
    public String imageId = "";
    public String imageSourceFlag = "F";
    public Bitmap imageBitmap = null;
    public Uri imageUri = null;
    /**
     * True only after a picker returned a new image; it decides whether a successful save also
     * uploads the image and whether onDestroy queues the path for deletion.
     */
    public boolean hasNewImage = false;
    /**
     * Chooses how updateMediaView shows a selection: true plays the fade-and-slide sequence, false
     * paints the filled state at once. Picker results and applyYoutubeUrl recompute it from
     * mediaType, true only while no media is chosen yet.
     */
    public boolean canSwitchMedia = true;
    public boolean uploadInProgress = false;
    public String unusedText = "";
    public String descriptionHtml = "";
    public String unusedTextB = "";
    public String unusedTextC = "";
    public String unusedTextD = "";
    public byte[] imageBytes = null;
    public boolean unusedFlagA = false;
    public boolean unusedFlagB = false;
    public boolean unusedFlagC = false;
    /**
     * These toolbar flags mirror the editor's current styles; applyStyles overwrites them from
     * editor callbacks, and onClick flips them locally before toggling the editor.
     */
    public boolean boldActive = false;
    public boolean italicActive = false;
    public boolean unusedFlagO = false;
    public boolean underlineActive = false;
    public boolean unusedFlagQ = false;
    public boolean unusedFlagR = false;
    public boolean unusedFlagS = false;
    public boolean unusedFlagT = false;
    public boolean unusedFlagU = false;
    public boolean unusedFlagV = false;
    public boolean orderedActive = false;
    public boolean bulletsActive = false;
    public boolean unusedFlagY = false;
    public boolean unusedFlagZ = false;
    public boolean showEditorError = false;
    /**
     * Tint for an off bold, italic or underline icon; activeIconColor below marks the style as on.
     */
    public int inactiveIconColor = Color.parseColor("#5c5c5c");
    public int activeIconColor = Color.parseColor("#21b4cb");
    /**
     * Set once a photo list reply is handled; from then on the insert-image button reuses
     * AppConstants.orderList instead of asking the server again.
     */
    public boolean photosLoaded = false;
    public BaseApplicationBM app;
    /**
     * Time and raw position of the last touch-down on the editor, compared on touch-up to tell a
     * tap from a drag.
     */
    public long touchDownTime = 0;
    public float touchDownX;
    public float touchDownY;
    /**
     * Lets the editor's initial-load callback scroll the page only the first time it reports
     * ready.
     */
    public boolean pendingScroll = true;
    public Animation fadeInAnimation, fadeOutAnimation;
    /**
     * Pixel sizes computed in setupLayout from screen percentages; updateMediaView later derives
     * its slide distance from buttonSize and smallGap, so they must be set before any media state
     * is shown.
     */
    public int buttonSize, iconHeight, iconWidth, topMargin, paddingSmall, borderWidth, smallGap, sideMargin;
    /**
     * True while a failed save's error should be shown again on focus; validateAndSave sets it and
     * any text change in either input clears it.
     */
    public boolean textChanged = false;
    public boolean uploadPending = false;
    public FormLayoutBinding binding;
    /**
     * Reports keyboard height to onKeyboardHeightChanged; its listener is attached in onResume and
     * removed in onPause.
     */
    public KeyboardHeightPopup keyboardHeightPopup;
    public int unusedCounter = 0;
    /** ============ RICH TEXT EDITOR MEMBERS ============ */
    public RichTextReceiver richTextReceiver;
    /**
     * The receiver is registered for the "richtext" action in onCreate and unregistered in
     * onDestroy.
     */
    public IntentFilter richTextFilter;
    /**
     * Raw screen Y of the last tap on the editor, recorded by the touch listener set in onCreate.
     */
    public int tapY = 0;
    /**
     * Editor content height captured once, on the first ready callback.
     */
    public int contentHeight = 0;
    /**
     * Y position of dividerM1, refreshed on every ready callback of the editor.
     */
    public int scrollOffset = 0;
    /**
     * Returns the plain text of an HTML string via Html.fromHtml, or an empty string for empty
     * input; the argument must be non-null because its length is read first. The text-change
     * listener uses the result to choose between black and hint text colour.
     */
    public static String stripHtml(String html) {
        if (html.length()>0)
        {
            return Html.fromHtml(html).toString();
        }
        else
        {
            return "";
        }
    }
    /**
     * The error popup currently attached to rowT0, or null; removeErrorPopup detaches it and
     * resets this to null.
     */
    public View errorPopupView = null;
    /**
     * Code passed to showValidationPopup; "2" is what validateAndSave uses for an empty editor and
     * what the editor's focus handler checks before showing the popup again.
     */
    public String errorCode = "2";
    /** ============ TOOLBAR SIZING ============ */
    public int strokeWidth = 0;
    public int smallIconSize;
    /**
     * Width given to the heading toolbar icon instead of the common icon width; setupLayout sets
     * it before any styleToolbarIcon call reads it.
     */
    public int headingWidth = 0;
    public int unusedSlotB = 0;
    public int unusedSlotC = 0;
    /**
     * Reset to false by every click and set true only by the heading button; on the two SDK levels
     * singled out in the text-change listener, styles sync from the editor only while it is true.
     */
    public boolean allowTextSync = false;
    public int lastFocusId = 0;
    /**
     * Longest press in milliseconds that still counts as a tap on the editor.
     */
    public static int tapTimeout = 200;
    /**
     * Upper-cased style names last reported by the editor, adjusted locally when the user taps
     * bold, italic or underline.
     */
    public ArrayList<String> activeStyles = new ArrayList<String>();
    /**
     * Holds the heading level as text; applyStyles replaces it with activeStyles.toString(), for
     * example "[BOLD, H2]", and the heading button rewrites it in place.
     */
    public String headingFlags = "N";
    public boolean compactLayout = false;

    /**
     * Every resource lookup in this activity goes through the context returned by
     * BaseApplicationBM.wrapContext.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }

    /**
     * Resets the main layout's margins and hides the keyboard while the
     * formatting bar is present.
     */
    public final void clearImageMargins() {
        // Runs only when the formatting scroller exists; it is called before leaving the editor
        // for the link, product or image screens and from onPause.
        if (binding!=null && binding.horizontalScroller!=null)
        {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.rowW0.getLayoutParams();
            lp.setMargins(0, 0, 0, 0);
            binding.rowW0.setLayoutParams(lp);
            AppUtils.hideKeyboard(this);
        }
    }
    
    /**
     * Switches the gallery / YouTube cells between the selectable chooser
     * state and the filled "selected media" state, playing the slide animation
     * when {@code select} is true and animating back otherwise.
     */
    public final void updateMediaView(boolean select, final String destination) {
        // With switching allowed the change is animated: selecting fades out the other cell and
        // the fade-out listener below slides the chosen cell, while deselecting slides the chosen
        // cell back and fades the other one in. With switching blocked, the else branch at the end
        // paints the filled state directly.
        if (canSwitchMedia) {
            if (select) {
                // Destination "I" is the image cell rowB1, so selecting it fades out the YouTube
                // cell rowC1 and disables it so it cannot be tapped while hidden; "V" does the
                // reverse.
                if (destination.equalsIgnoreCase("I")) {
                    mediaType = "I";
                    binding.rowC1.startAnimation(fadeOutAnimation);
                    binding.rowC1.setEnabled(false);
                } else if (destination.equalsIgnoreCase("V")) {
                    mediaType = "V";
                    binding.rowB1.startAnimation(fadeOutAnimation);
                    binding.rowB1.setEnabled(false);
                }
            } else {
                int width = AppUtils.getScreenWidth(this);
                mediaType = "N";
                // Half the button size plus one and a half gaps gives the slide distance; if
                // buttonSize is 320 and smallGap 57, length = 57 + 57/2 + 320/2 = 57 + 28 + 160 =
                // 245 px.
                int _100dp = buttonSize / 2;
                if (destination.equalsIgnoreCase("I")) {
                    int length = smallGap + smallGap / 2 + _100dp;
                    // Slides the image cell back left by the same distance it moved right when
                    // selected; the end callback then restores the empty upload look and
                    // re-enables the YouTube cell.
                    ViewPropertyAnimator rowBTranslateAnimation = binding.rowB1.animate().setDuration(500).withLayer().xBy(
                            -1 * length);
                    rowBTranslateAnimation.setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            // binding is null after onDestroy, so an animation that ends after the
                            // screen closed changes nothing.
                            if (binding!=null)
                            {
                                try {
                                    fadeInAnimation.setDuration(600);
                                    binding.rowC1.startAnimation(fadeInAnimation);
                                    binding.labelI1.setAlpha(1.0f);
                                    binding.rowC1.setEnabled(true);
                                    binding.iconD1.setVisibility(View.VISIBLE);
                                    binding.labelH1.setText(getResources().getString(R.string.upload_images).replace(AppConstants.NUMBER_PLACEHOLDER, "\n"));
                                    binding.labelH1.setTextColor(getResources().getColor(R.color.noimage_txt_color));
                                    binding.iconC1.setImageResource(0);
                                    binding.iconC1.setVisibility(View.GONE);
                                    binding.iconB1.setBackground(getResources().getDrawable(R.drawable.home_round_bg));
                                    binding.iconB1.setAlpha(0.3f);
                                    // Switching is allowed again only after the reset has
                                    // finished, so a tap during the slide takes the direct path.
                                    canSwitchMedia = true;
                                }
                                catch(Exception e)
                                {e.printStackTrace();}
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {
                        }
                    });

                } else if (destination.equalsIgnoreCase("V")) {
                    int length = smallGap + smallGap / 2 + _100dp;
                    // Moves the YouTube cell right by the distance; selection set its translation
                    // to minus that distance, so this brings it back to zero.
                    ViewPropertyAnimator rowCTranslateAnimation = binding.rowC1.animate().setDuration(500).withLayer().xBy(
                            1 * length);
                    rowCTranslateAnimation.setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            if (binding != null) {
                                try {
                                    fadeInAnimation.setDuration(600);
                                    binding.rowB1.startAnimation(fadeInAnimation);
                                    binding.labelI1.setAlpha(1.0f);
                                    binding.rowB1.setEnabled(true);
                                    binding.iconO1.setImageResource(R.mipmap.ic_youtube_black);
                                    binding.labelK1.setText(getResources().getString(R.string.paste_youtube_url).replace(AppConstants.NUMBER_PLACEHOLDER, "\n"));
                                    binding.labelK1.setTextColor(getResources().getColor(R.color.noimage_txt_color));
                                    binding.iconN1.setImageResource(0);
                                    binding.iconN1.setImageDrawable(null);
                                    binding.iconN1.setVisibility(View.GONE);
                                    binding.iconM1.setBackground(getResources().getDrawable(R.drawable.home_round_bg));
                                    binding.iconM1.setAlpha(0.3f);
                                    canSwitchMedia = true;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {
                        }
                    });

                }

            }
            // Installing empty callbacks replaces whatever listener the shared fade-in animation
            // held from an earlier call.
            fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // The shared fade-out animation gets a new listener on every call, so when it ends the
            // slide uses this call's destination.
            fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Hides labelI1 as soon as the other cell starts fading.
                    binding.labelI1.setAlpha(0f);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Checked again at the end because the flag may have been cleared while the
                    // fade ran; when false, no slide happens.
                    if (canSwitchMedia)
                    {
                        int width = AppUtils.getScreenWidth(AboutUs.this);
                        int _100dp = buttonSize / 2;
                        int margingLeftRight = (width / 2 - _100dp) / 2;
                        int _10dp = sideMargin / 2;
                        if (destination.equalsIgnoreCase("I")) {
                            int length = smallGap + smallGap / 2 + _100dp;
                            // Slides the image cell right by the computed distance, then draws the
                            // picked image as a circle in iconC1 and shows the edit label.
                            ViewPropertyAnimator rowBTranslateAnimation = binding.rowB1.animate().setDuration(500).withLayer().xBy(
                                    1 * length);
                            rowBTranslateAnimation.setListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animator) {
                                }

                                @Override
                                public void onAnimationEnd(Animator animator) {
                                    if (binding!=null && binding.iconB1!=null)
                                    {
                                        try {
                                            binding.iconB1.setBackground(getResources().getDrawable(R.drawable.home_round_bg_black));
                                            binding.iconB1.setAlpha(0.6f);
                                            binding.iconC1.setVisibility(View.VISIBLE);
                                            Glide.with(AboutUs.this).load(imagePath).transform(new CircleTransform(AboutUs.this)).into(  binding.iconC1);
                                            binding.iconD1.setVisibility(View.GONE);
                                            binding.labelH1.setText(R.string.edit_lable);
                                            binding.labelH1.setTextColor(getResources().getColor(R.color.white));
                                        }
                                        catch(Exception e)
                                        {e.printStackTrace();}
                                    }

                                }

                                @Override
                                public void onAnimationCancel(Animator animator) {
                                }

                                @Override
                                public void onAnimationRepeat(Animator animator) {
                                }
                            });

                        } else if (destination.equalsIgnoreCase("V")) {
                            int length = smallGap + smallGap / 2 + _100dp;
                            // Unlike the image case, this sets an absolute translation of minus
                            // the distance, moving the YouTube cell left; deselecting adds the
                            // distance back with xBy.
                            ViewPropertyAnimator rowCTranslateAnimation = binding.rowC1.animate().setDuration(500).withLayer().translationX(-1 * length);
                            rowCTranslateAnimation.setListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animator) {
                                }

                                @Override
                                public void onAnimationEnd(Animator animator) {
                                    if (binding!=null && binding.iconM1!=null)
                                    {
                                        try {
                                            binding.iconM1.setBackground(getResources().getDrawable(R.drawable.home_round_bg_black));
                                            binding.iconM1.setAlpha(0.6f);
                                            binding.iconN1.setVisibility(View.VISIBLE);
                                            // Loads the YouTube thumbnail into iconN1 cropped to a
                                            // circle and swaps the icon to the play symbol.
                                            Glide.with(AboutUs.this).load(youtubeThumbUrl).transform(new CircleTransform(AboutUs.this)).into(  binding.iconN1);
                                            binding.iconO1.setImageResource(R.mipmap.ic_youtube_play);
                                            binding.labelK1.setText(R.string.edit_lable);
                                            binding.labelK1.setTextColor(getResources().getColor(R.color.white));
                                        }
                                        catch(Exception e)
                                        {e.printStackTrace();}
                                    }
                                }

                                @Override
                                public void onAnimationCancel(Animator animator) {
                                }

                                @Override
                                public void onAnimationRepeat(Animator animator) {
                                }
                            });

                        }
                    }


                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            // No animation here: the chosen cell takes its filled look at once and the other cell
            // is only disabled, not faded.
            if (destination.equalsIgnoreCase("I")) {
                mediaType = "I";
                binding.rowC1.setEnabled(false);
                binding.iconB1.setBackground(getResources().getDrawable(R.drawable.home_round_bg_black));
                binding.iconB1.setAlpha(0.6f);
                binding.iconC1.setVisibility(View.VISIBLE);
                Glide.with(AboutUs.this).load(imagePath).transform(new CircleTransform(AboutUs.this)).into( binding.iconC1);
                binding.iconD1.setVisibility(View.GONE);
                binding.labelH1.setText(R.string.edit_lable);
                binding.labelH1.setTextColor(getResources().getColor(R.color.white));
            } else if (destination.equalsIgnoreCase("V")) {
                mediaType = "V";
                binding.rowB1.setEnabled(false);
                binding.iconM1.setBackground(getResources().getDrawable(R.drawable.home_round_bg_black));
                binding.iconM1.setAlpha(0.6f);
                binding.iconN1.setVisibility(View.VISIBLE);
                Glide.with(AboutUs.this).load(youtubeThumbUrl).transform(new CircleTransform(AboutUs.this)).into( binding.iconN1);
                binding.iconO1.setImageResource(R.mipmap.ic_youtube_play);
                binding.labelK1.setText(R.string.edit_lable);
                binding.labelK1.setTextColor(getResources().getColor(R.color.white));
            }
            // labelI1 is hidden in the direct path too, matching what the fade-out start does in
            // the animated path.
            binding.labelI1.setAlpha(0f);
        }

    }

    /** Launches the camera-picker activity with a count of ten. */
    public final void openCameraPicker() {
        Intent intent = new Intent(AboutUs.this, MultipicsCrop.class);
        intent.putExtra("type", "camera");
        intent.putExtra("count", "10");
        intent.putExtra("FROMCLASS", "richtext");
        // Request code 20 is handled in onActivityResult by inserting every path in
        // AppConstants.tabNames into the editor, the same handling the gallery and web pickers
        // get.
        startActivityForResult(intent, 20);
    }

    /**
     * Applies a YouTube URL entered on the picker screen when a video id can
     * be parsed from it.
     */
    public void applyYoutubeUrl(String url) {
        // Nothing happens when no video id can be extracted from the trimmed URL, and that failed
        // parse leaves youtubeId empty.
        if (parseYoutubeId(url.trim())) {
            youtubeUrl = url.trim();
            //https://img.youtube.com/vi/{videoId}/hqdefault.jpg
            youtubeThumbUrl = "https://img.youtube.com/vi/"+youtubeId+"/hqdefault.jpg";
            // Animates only when no media is set yet; replacing an existing image or video paints
            // the video state at once.
            if (mediaType.equalsIgnoreCase("N"))
            {
                canSwitchMedia = true;
            }
            else
            {
                canSwitchMedia = false;
            }
            updateMediaView(true, "V");
            AppUtils.hideKeyboard(this);
        }

    }
    /**
     * Returns false for null without touching youtubeId; otherwise stores the extracted id, or an
     * empty string when extraction gives null, and reports whether an id was found.
     */
    public final boolean parseYoutubeId(String url) {
        if (url == null) return false;
        String id = YoutubeIdParser.extractVideoId(url);
        youtubeId = (id!=null)?id:"";
        return (id!=null);
    }

    /** Opens the in-app media gallery chooser for a cropped image. */
    public final void openMediaGallery() {
        Intent intent = new Intent(AboutUs.this, MediaInterationActivity.class);
        intent.putExtra("from", "ABOUTUS");
        intent.putExtra("code", "gallery");
        intent.putExtra("crop", "T");
        intent.putExtra("mainsize", "2");
        // Request code 61: onActivityResult reads the "path" and "mime" extras from the result and
        // shows the image in the image cell.
        startActivityForResult(intent, 61);
        overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
    }
    /**
     * Same as the camera picker except for type "gallery" and the extra mainsize; inline images
     * return under request code 20.
     */
    public final void openGalleryPicker() {
        Intent intent = new Intent(AboutUs.this, MultipicsCrop.class);
        intent.putExtra("type", "gallery");
        intent.putExtra("count", "10");
        intent.putExtra("FROMCLASS", "richtext");
        intent.putExtra("mainsize", "2");
        startActivityForResult(intent, 20);
    }

    /** Fetches the business "About Us" HTML + media info for pre-population. */
    public final void loadAboutData() {
        // Request id 5012 routes the reply through onStringResponse to applyAboutData.
        new ApiRequest(this,
                5012,
                new JsonParams().buildParamsWithExtraPair(true, true, false, AboutUs.this, "null", "null"),
                AboutUs.this,
                true, true).dispatchRequest();
    }

    /** Loads the business photo list that backs the "choose from photos" option. */
    public final void loadPhotoList() {
        // Asks for page 1 of the photos; reply id 5073 goes to applyPhotoList, which opens the
        // photo chooser.
        new ApiRequest(this,
                5073,
                new JsonParams().buildParamsWithExtraPair(true, true, false, AboutUs.this, "PageNumber", "1"),
                AboutUs.this,
                true, true).dispatchRequest();
    }
    /** Handles the image upload response and closes the screen on success. */
    public final void handleUpdateResult(String json) {
        // Closes the screen only when "Error" is the literal string "null" and "RetString" is "1";
        // any other reply leaves the screen open, and a missing key throws a JSONException that is
        // only logged.
        if (json != null) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject != null) {
                    if (jsonObject.getString("Error").equalsIgnoreCase("null")) {
                        if (jsonObject.getString("RetString").equalsIgnoreCase("1")) {
                            finishAfterUpdate();
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Computes screen-relative sizes for the header, media row, description row
     * and formatting toolbar, then loads the "About Us" data.
     */
    public final void setupLayout() {
        // Container height is a percentage of screen height and the top margin centres it
        // vertically; a 1920 px screen with an 800 px container gives (1920 - 800) / 2 = 560 px.
        int adapterHeight = (int) AppUtils.percentOf(AppConstants.bannerScaleSmall, AppUtils.getScreenHeight(this));
        int marginTop = (AppUtils.getScreenHeight(AboutUs.this) - adapterHeight) / 2;
        // In compact layout the container keeps the same height but gets no top margin.
        if (compactLayout)
        {
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) binding.contentContainer.getLayoutParams();
            params2.height = adapterHeight;
            params2.setMargins(BaseApplicationBM.sideMargin, 0, BaseApplicationBM.sideMargin, 0);
            binding.contentContainer.setLayoutParams(params2);
        }
        else
        {
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) binding.contentContainer.getLayoutParams();
            params2.height = adapterHeight;
            params2.setMargins(BaseApplicationBM.sideMargin, marginTop, BaseApplicationBM.sideMargin, 0);
            binding.contentContainer.setLayoutParams(params2);
        }

        // The home icon is a square sized from screen width, with top and bottom margins taken
        // from screen height.
        int headerIconWidth = (int) AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(this));
        int headerIconHeight = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this));
        int headerIconMarginTopLeft = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.headerInclude.navHome.getLayoutParams();
        params.height = headerIconWidth;
        params.width = headerIconWidth;
        params.setMargins(headerIconMarginTopLeft, headerIconHeight, headerIconMarginTopLeft / 2, headerIconHeight);
        binding.headerInclude.navHome.setLayoutParams(params);
        binding.headerInclude.tabProfile.setVisibility(View.VISIBLE);
        // The profile tab is made visible and serves as a help button for this screen.
        binding.headerInclude.tabProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AppUtils.createHelpIntent("aboutus", "aboutus"));
                overridePendingTransition(R.anim.abc_slide_in_top, 0);
            }
        });

        // These sizes go into fields because updateMediaView and styleToolbarIcon read them later.
        buttonSize = (int) AppUtils.percentOf(29.64f, AppUtils.getScreenWidth(this));
        smallIconSize = (int) AppUtils.percentOf(8.53f, AppUtils.getScreenWidth(this));
        iconWidth=(int) AppUtils.percentOf(8.53f, AppUtils.getScreenWidth(this));
        iconHeight= (int) AppUtils.percentOf(3.39f, AppUtils.getScreenHeight(this));
        topMargin=(int) AppUtils.percentOf(3.95f, AppUtils.getScreenHeight(this));
        paddingSmall=(int) AppUtils.percentOf(3.95f, AppUtils.getScreenHeight(this));
        borderWidth= (int) AppUtils.percentOf(1.05f, AppUtils.getScreenHeight(this));
        smallGap= (int) AppUtils.percentOf(5.28f, AppUtils.getScreenWidth(this));
        sideMargin=(int) AppUtils.percentOf(11.12f, AppUtils.getScreenWidth(this));

        binding.labelI1.setPadding(smallGap, 0, smallGap, 0);
        binding.rowX0.setPadding(sideMargin / 2, 0, sideMargin / 2, 0);
        binding.inputLayout.setPadding(sideMargin / 2, 0, sideMargin / 2, 0);
        // Both media cells are squares of buttonSize with no margins; their later slides are
        // measured from this position.
        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) binding.rowB1.getLayoutParams();
        params3.height = params3.width = buttonSize;
        params3.setMargins(0, 0, 0, 0);
        binding.rowB1.setLayoutParams(params3);
        RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) binding.rowC1.getLayoutParams();
        params4.height = params4.width = buttonSize;
        params4.setMargins(0, 0, 0, 0);
        binding.rowC1.setLayoutParams(params4);
        RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) binding.rowU0.getLayoutParams();
        params5.setMargins(sideMargin / 2, topMargin, sideMargin / 2, 0);
        binding.rowU0.setLayoutParams(params5);
        RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) binding.iconD1.getLayoutParams();
        params6.height = params6.width = smallIconSize;
        params6.setMargins(0, 0, 0, borderWidth);
        binding.iconD1.setLayoutParams(params6);
        RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) binding.iconO1.getLayoutParams();
        params7.height = iconHeight;
        params7.width = iconWidth;
        params7.setMargins(0, 0, 0, borderWidth);
        binding.iconO1.setLayoutParams(params7);
        int vmarginTop = (int) AppUtils.percentOf(7.5f, AppUtils.getScreenHeight(this));
        RelativeLayout.LayoutParams params8 = (RelativeLayout.LayoutParams) binding.rowT0.getLayoutParams();
        params8.setMargins(0, vmarginTop, 0, 0);
        binding.rowT0.setLayoutParams(params8);
        RelativeLayout.LayoutParams params9 = (RelativeLayout.LayoutParams) binding.labelJ1.getLayoutParams();
        params9.setMargins(sideMargin / 2, sideMargin / 2, sideMargin / 2, sideMargin / 2);
        binding.labelJ1.setLayoutParams(params9);
        binding.labelJ1.setPadding(0, AppUtils.intDpToPixels(11, this), 0, AppUtils.intDpToPixels(11, this));
        borderWidth = (int) AppUtils.percentOf(1.05f, AppUtils.getScreenHeight(this));
        RelativeLayout.LayoutParams params10 = (RelativeLayout.LayoutParams) binding.labelF1.getLayoutParams();
        params10.setMargins(sideMargin / 2, 0, sideMargin / 2, sideMargin / 2);
        binding.labelF1.setLayoutParams(params10);
        binding.labelF1.setPadding(0, AppUtils.intDpToPixels(11, this), 0, AppUtils.intDpToPixels(11, this));
        //SET CONTENT FOR FORMATTING LAYOUT
        int iconLeftRightMarginValue = (int) AppUtils.percentOf(2.8f, AppUtils.getScreenWidth(this));
        // Formatting toolbar metrics: icon height and side margin come from screen width, the
        // vertical margin from screen height, and the heading icon uses headingWidth as its width.
        strokeWidth = (int) AppUtils.percentOf(1f, AppUtils.getScreenWidth(this));
        int darkBgIconWidth = (int) AppUtils.percentOf(4.1f, AppUtils.getScreenWidth(this));
        headingWidth = (int) AppUtils.percentOf(6f, AppUtils.getScreenWidth(this));
        int marginupDown = (int) AppUtils.percentOf(2.0f, AppUtils.getScreenHeight(this));
        // headingWidth must be set before these calls because styleToolbarIcon reads it for the
        // heading icon.
        styleToolbarIcon(binding.iconL0, darkBgIconWidth, iconLeftRightMarginValue, marginupDown);
        styleToolbarIcon(binding.iconA1, darkBgIconWidth, iconLeftRightMarginValue, marginupDown);
        styleToolbarIcon(binding.iconK1, darkBgIconWidth, iconLeftRightMarginValue, marginupDown);
        styleToolbarIcon(binding.iconN0, darkBgIconWidth, iconLeftRightMarginValue, marginupDown);
        styleToolbarIcon(binding.iconU0, darkBgIconWidth, iconLeftRightMarginValue, marginupDown);
        styleToolbarIcon(binding.iconW0, darkBgIconWidth, iconLeftRightMarginValue, marginupDown);
        styleToolbarIcon(binding.iconY0, darkBgIconWidth, iconLeftRightMarginValue, marginupDown);
        styleToolbarIcon(binding.iconX0, darkBgIconWidth, iconLeftRightMarginValue, marginupDown);
        styleToolbarIcon(binding.iconZ0, darkBgIconWidth, iconLeftRightMarginValue, marginupDown);
        // The data request goes out only after all sizes exist, since its reply can run
        // updateMediaView, which uses buttonSize and smallGap.
        loadAboutData();
    }

    /** Shows the confirmation toast, refreshes the live website, and returns {@code RESULT_OK}. */
    public final void finishAfterUpdate() {
            // Asks the website screen, through its static instance, to reload so the change shows,
            // then returns RESULT_OK to the caller and closes.
            WebsiteHome.instance.reloadWebView();
            Toast.makeText(this, R.string.update_msg, Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK);
            finish();

    }
    @Override
    public void onKeyboardHeightChanged(int i, int i1) {
        // The formatting toolbar is shown only while the keyboard has a positive height; zero or
        // negative hides it.
        if (i<=0)
        {
            binding.horizontalScroller.setVisibility(View.GONE);
        }
        else
        {
            binding.horizontalScroller.setVisibility(View.VISIBLE);
        }
    }

    /** Populates the description and media cards from the "About Us" API response. */
    public final void applyAboutData(String response) {
        // Malformed JSON is only logged and the screen keeps its empty state.
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject != null) {
                if (jsonObject.getString("Error").equalsIgnoreCase("null")) {
                    // Each field is taken only when present, not the literal "null" and not blank,
                    // so an absent value keeps the field's current default.
                    if (jsonObject.has("Description") && jsonObject.optString("Description") != null && !jsonObject.optString("Description").equalsIgnoreCase("null") && jsonObject.optString("Description").trim().length()>0) {
                        descriptionHtml = jsonObject.optString("Description");
                        // Switches the editor from hint colour to black before inserting the saved
                        // HTML.
                        if (descriptionHtml.trim().length()>0)
                        {
                            binding.richEditor.setEditorFontColor(getResources().getColor(R.color.black));
                        }
                        binding.richEditor.setHtml(descriptionHtml.trim());
                    }
                    if (jsonObject.has("ImageID") && jsonObject.optString("ImageID") != null && !jsonObject.optString("ImageID").equalsIgnoreCase("null") && jsonObject.optString("ImageID").trim().length()>0) {
                        // ImageID serves both as the stored id and as the path Glide loads into
                        // the image cell.
                        imageId = jsonObject.optString("ImageID");
                        imagePath = jsonObject.optString("ImageID");
                    }
                    if (jsonObject.has("MediaType") && jsonObject.optString("MediaType") != null && !jsonObject.optString("MediaType").equalsIgnoreCase("null") && jsonObject.optString("MediaType").trim().length()>0) {
                        mediaType = jsonObject.optString("MediaType");
                    }
                    if (jsonObject.has("YoutubeURL") && jsonObject.optString("YoutubeURL") != null && !jsonObject.optString("YoutubeURL").equalsIgnoreCase("null") && jsonObject.optString("YoutubeURL").trim().length()>0) {
                        youtubeUrl = jsonObject.optString("YoutubeURL");
                    }
                    if (jsonObject.has("YoutubeID") && jsonObject.optString("YoutubeID") != null && !jsonObject.optString("YoutubeID").equalsIgnoreCase("null") && jsonObject.optString("YoutubeID").trim().length()>0) {
                        youtubeId = jsonObject.optString("YoutubeID");
                        // The thumbnail address is rebuilt from the loaded id rather than read
                        // from the reply.
                        youtubeThumbUrl = "https://img.youtube.com/vi/"+youtubeId+"/hqdefault.jpg";
                    }
                    // Forces the animated path so loaded media slides into its filled state; a
                    // MediaType other than "V" or "I" leaves both cells empty.
                    canSwitchMedia = true;
                    if (mediaType.equalsIgnoreCase("V"))// Pre populate the youtube view
                    {
                        updateMediaView(true, "V");
                    }
                    else if (mediaType.equalsIgnoreCase("I"))
                    {
                        updateMediaView(true, "I");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** =========================== INITIAL LOAD OF PHOTO LIST FOR RICH TEXT ================================== */
    public final void applyPhotoList(String response) {
        try {
            AppUtils.hideKeyboard(this);
            photosLoaded = true;
            // The reply is parsed with Gson and serialised again before org.json reads it, so the
            // same text passes through two parsers.
            JsonParser parser = new JsonParser();
            JsonElement mJson = parser.parse(String.valueOf(response));
            Gson gson = new Gson();
            String intakeDetails =
                    gson.toJson(mJson);
            JSONObject orderListObj = new JSONObject(intakeDetails);
            // A missing or empty "Photos" array leaves the shared lists untouched, so the chooser
            // below opens only if an earlier load filled orderList.
            JSONArray profileInfoJsonArray = orderListObj.optJSONArray("Photos");
            if (profileInfoJsonArray != null && profileInfoJsonArray.length()>0)
            {
                // The shared static lists are rebuilt from scratch and the chooser's page number
                // reset to 1.
                AppConstants.orderList.clear();
                AppConstants.selectedTabs.clear();
                CommonListAndScollviewClasss.pageNumber = 1;
                // Three fixed entries titled "c", "g" and "w" always come before the photos in the
                // list.
                ProfileInfo ls = new ProfileInfo();
                ls.title = "c";
                AppConstants.orderList.add(ls);

                ProfileInfo ls2 = new ProfileInfo();
                ls2.title = "g";
                AppConstants.orderList.add(ls2);

                ProfileInfo ls3 = new ProfileInfo();
                ls3.title = "w";
                AppConstants.orderList.add(ls3);
                for (int pi = 0; pi < profileInfoJsonArray.length(); pi++) {
                    JSONObject pobj = profileInfoJsonArray.getJSONObject(pi);
                    ProfileInfo tvi = new ProfileInfo();
                    // Picture goes into title and ID into summary; selectedTabs keeps titles
                    // already added, so two entries with the same Picture and different IDs keep
                    // only the first ID.
                    tvi.title = pobj.optString("Picture");//image
                    tvi.summary = pobj.optString("ID");//imageID
                    if (!AppConstants.selectedTabs.contains(tvi.title))//To avoid duplicate records
                    {
                        AppConstants.selectedTabs.add(tvi.title);//To avoid duplicate records
                        AppConstants.orderList.add(tvi);
                    }

                }
            }

            // Request code 420 brings the chooser's choice back to onActivityResult, which inserts
            // selected images or opens a picker.
            if (AppConstants.orderList!=null && AppConstants.orderList.size()>0)
            {
                AppUtils.hideKeyboard(this);
                Intent goIntent = new Intent(this, CommonListAndScollviewClasss.class);
                goIntent.putExtra("from", "");
                goIntent.putExtra("subtype", "posts");
                goIntent.putExtra("type", "richtextphotos");
                startActivityForResult(goIntent,420);
                overridePendingTransition(R.anim.abc_slide_in_bottom,0);
            }
            else
            {
                // With no list to show, the user picks an image source from the dialog instead.
                showImageSourceDialog();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /** Opens the standalone YouTube URL picker screen. */
    public final void openYoutubeScreen()
    {
        // Started without a request code, so the chosen URL does not come back through
        // onActivityResult.
        Intent intent=new Intent(this, CommonScreen.class);
        intent.putExtra("type", "youtube");
        intent.putExtra("subtype", "aboutus");
        intent.putExtra("mainsize", "1");
        startActivity(intent);
        overridePendingTransition(R.anim.abc_slide_in_bottom,0);
    }
    /**
     * Shows the "update / remove" options dialog shown when the user taps a
     * media cell.
     */
    public final void showMediaOptionsDialog() {

        // Any failure while building or showing the dialog is swallowed, so the tap then does
        // nothing.
        try {

            final Dialog dialog2 = new Dialog(AboutUs.this);

            Rect displayRectangle = new Rect();
            Window window = getWindow();
            // The visible window frame supplies the width used to size the dialog below.
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
            dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog2.setCancelable(true);

            // The shared picker layout is relabelled: fb_poup picks media, twitter_poup takes a
            // picture or removes the URL, gp_poup removes the image.
            View view = LayoutInflater.from(AboutUs.this).inflate(R.layout.pop_up_pick_image, null);
            TextView header_Share = (TextView) view.findViewById(R.id.header_Share);

            TextView text_poup = (TextView) view.findViewById(R.id.fb_poup);
            TextView text_take_picture = (TextView) view.findViewById(R.id.gp_poup);
            TextView text_share = (TextView) view.findViewById(R.id.twitter_poup);
            LinearLayout selection_layout1 = (LinearLayout) view.findViewById(R.id.selection_layout1);
            View view1 = (View) view.findViewById(R.id.view1);
            View view_middle = (View) view.findViewById(R.id.view_middle);
            selection_layout1.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            RelativeLayout RLGP_share = (RelativeLayout) view.findViewById(R.id.RLGP_share);
            header_Share.setText(getResources().getString(R.string.choose_picture_from));
            text_poup.setText(getResources().getString(R.string.choose_picture));
            text_share.setText(getResources().getString(R.string.take_a_picture));
            text_take_picture.setText(R.string.remove_image_lable);
            // The remove-image row and its divider are visible only in image mode.
            if (mediaType.equalsIgnoreCase("I"))
            {
                RLGP_share.setVisibility(View.VISIBLE);
                view_middle.setVisibility(View.VISIBLE);
            }
            else
            {
                RLGP_share.setVisibility(View.GONE);
                view_middle.setVisibility(View.GONE);
            }
            // Video mode relabels the first two rows to update and remove the URL and hides the
            // remove-image row.
            if (mediaType.equalsIgnoreCase("V"))
            {
                text_poup.setText(R.string.update_utube_url);
                text_share.setText(R.string.remoe_utube_url);
                RLGP_share.setVisibility(View.GONE);
                view_middle.setVisibility(View.GONE);
            }

            text_poup.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog2.dismiss();
                    // For no media or an image this opens the gallery under request code 61, for
                    // video the URL screen. canSwitchMedia is cleared here, but onActivityResult
                    // and applyYoutubeUrl set it again from mediaType.
                    if (mediaType.equalsIgnoreCase("I") || mediaType.equalsIgnoreCase("N"))
                    {
                        canSwitchMedia = false;
                        openMediaGallery();
                    }
                    else if (mediaType.equalsIgnoreCase("V"))
                    {
                        canSwitchMedia = false;
                        openYoutubeScreen();
                    }

                }

            });

            text_share.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    dialog2.dismiss();
                    if (mediaType.equalsIgnoreCase("I") || mediaType.equalsIgnoreCase("N"))
                    {
                        canSwitchMedia = false;
                        // Camera capture with cropping returns under request code 62.
                        Intent intent = new Intent(AboutUs.this, MediaInterationActivity.class);
                        intent.putExtra("TODO", "Camera");
                        intent.putExtra("CROP_REQUIRED", true);

                        intent.putExtra("MultiplePics", "F");
                        intent.putExtra("FROMCLASS", "ABOUTUS");
                        startActivityForResult(intent, 62);
                    }
                    else if (mediaType.equalsIgnoreCase("V"))
                    {
                        //Remove the youtube url
                        youtubeThumbUrl = "";
                        // Clears the URL and thumbnail but leaves youtubeId; saveAboutUs still
                        // sends empty YouTube fields because mediaType is no longer "V".
                        youtubeUrl = "";
                        mediaType = "N";
                        // Switching must be allowed so updateMediaView takes the animated branch
                        // and slides the YouTube cell back.
                        canSwitchMedia = true;
                        hasNewImage = false;
                        updateMediaView(false, "V");
                    }
                }

            });
            text_take_picture.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog2.dismiss();
                    if (mediaType.equalsIgnoreCase("I") )
                    {
                        //Remove the image
                        mediaType = "N";
                        // Clears every image field; hasNewImage false also keeps onDestroy from
                        // queuing the path for deletion.
                        imagePath = "";
                        imageUri = null;
                        imageBitmap = null;
                        imageMime = "";
                        canSwitchMedia = true;
                        hasNewImage = false;
                        updateMediaView(false, "I");
                    }
                    else if (mediaType.equalsIgnoreCase("V"))
                    {
                    }
                }

            });
            dialog2.setContentView(view);
            // Dialog width is 90 percent of the visible frame, so 1080 px gives 972 px; height
            // wraps its content.
            dialog2.getWindow().setLayout((int) ((double) displayRectangle.width() * 0.9D), ViewGroup.LayoutParams.WRAP_CONTENT);
            // Keeps the keyboard hidden while the dialog is up.
            dialog2.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog2.show();
        } catch (Exception ex) {

        }
    }

    /**
     * Shows the "choose photo from gallery / camera / web" dialog used by the
     * rich-text editor to insert inline images.
     */
    public final void showImageSourceDialog() {
        // Uses the same layout as the media options dialog, but all three rows are inline image
        // sources for the editor and each leads to request code 20.
        try {

            final Dialog dialog2 = new Dialog(this);

            Rect displayRectangle = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
            dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog2.setCancelable(true);

            View view = LayoutInflater.from(AboutUs.this).inflate(R.layout.pop_up_pick_image, null);
            TextView header_Share = (TextView) view.findViewById(R.id.header_Share);

            TextView text_poup = (TextView) view.findViewById(R.id.fb_poup);
            TextView text_take_picture = (TextView) view.findViewById(R.id.gp_poup);
            TextView text_share = (TextView) view.findViewById(R.id.twitter_poup);
            RelativeLayout RLGP_share = (RelativeLayout) view.findViewById(R.id.RLGP_share);
            LinearLayout selection_layout1 = (LinearLayout) view.findViewById(R.id.selection_layout1);
            View view1 = (View) view.findViewById(R.id.view1);
            View view_middle = (View) view.findViewById(R.id.view_middle);
            selection_layout1.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            // The middle divider is always visible here because the third row is always shown.
            view_middle.setVisibility(View.VISIBLE);
            header_Share.setText(getResources().getString(R.string.choose_picture_from));
            text_poup.setText(getResources().getString(R.string.choose_picture));
            text_share.setText(getResources().getString(R.string.take_a_picture));
            text_take_picture.setText(getResources().getString(R.string.choose_picture_web));
            text_take_picture.setVisibility(View.VISIBLE);

            text_poup.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog2.dismiss();
                    openGalleryPicker();
                }

            });

            text_take_picture.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog2.dismiss();
                    openWebPicker();
                }

            });

            text_share.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog2.dismiss();
                    openCameraPicker();
                }

            });
            // Install the view
            dialog2.setContentView(view);
            dialog2.getWindow().setLayout((int) ((double) displayRectangle.width() * 0.9D), ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog2.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog2.show();
        } catch (Exception ex) {

        }
    }
    /**
     * Popup text paddings and maximum width in pixels, computed on the first popup;
     * popupPaddingLeft still at zero means they have not been computed.
     */
    public int popupPaddingLeft;
    public int popupPaddingRight;
    public int popupPaddingTop;
    public int popupPaddingBottom;
    public int popupMaxWidth;
    /** Shows a generic error popup anchored below the description input. */
    public final void showErrorPopup(View view, final String errorMsg) {
        // Exceptions are swallowed, so a failed popup simply does not appear.
        try
        {
            if (popupPaddingLeft<=0)
            {
                popupPaddingRight = AppUtils.intDpToPixels(35, this);
                popupPaddingTop = AppUtils.intDpToPixels(26, this);
                popupPaddingBottom = AppUtils.intDpToPixels(38, this);
                popupMaxWidth = (int) AppUtils.percentOf(67.97f, AppUtils.getScreenWidth(this));
                popupPaddingLeft = AppUtils.intDpToPixels(40, this);
            }
            errorPopupView = (View) LayoutInflater.from(this).inflate(R.layout.error_popup, null);
            TextView tvTxt=(TextView)errorPopupView.findViewById(R.id.tv_txt);
            tvTxt.setText(errorMsg);
            FontApplier.setTextViewFont(tvTxt, "RobotoRegular");
            tvTxt.setPadding(popupPaddingLeft, popupPaddingTop, popupPaddingRight, popupPaddingBottom);
            tvTxt.setTypeface(AppPrefs.getRobotoRegularTypeface(this));
            ViewCompat.setElevation(errorPopupView, 1.684377E07F);
            // The popup sits at the right edge of rowT0 directly below the description input
            // container.
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params2.addRule(RelativeLayout.BELOW, R.id.input_layout_edt_desp);
            binding.rowT0.addView(errorPopupView, params2);
            errorPopupView.bringToFront();
            errorPopupView.invalidate();
            binding.rowT0.requestLayout();
        }
        catch(Exception e)
        {}
    }
    /**
     * Shows a validation popup. When {@code errorCode} is "1" and the view is
     * the description input, the popup is anchored to that input; for the
     * rich-text editor it is anchored below the content row.
     */
    public final void showValidationPopup(View view, String errorMsg, final String errorCode) {
        try
        {
            // Removing the previous popup first keeps at most one popup from this method on
            // screen.
            removeErrorPopup();
            if (popupPaddingLeft<=0)
            {
                popupPaddingRight = AppUtils.intDpToPixels(35, this);
                popupPaddingTop = AppUtils.intDpToPixels(26, this);
                popupPaddingBottom = AppUtils.intDpToPixels(38, this);
                popupMaxWidth = (int) AppUtils.percentOf(67.97f, AppUtils.getScreenWidth(this));
                popupPaddingLeft = AppUtils.intDpToPixels(40, this);
            }
            errorPopupView = (View) LayoutInflater.from(this).inflate(R.layout.error_popup, null);
            TextView tvTxt=(TextView)errorPopupView.findViewById(R.id.tv_txt);
            // For code "1" on the description input, the caller's message is replaced with a fixed
            // string resource.
            if (errorCode.equalsIgnoreCase("1") && view.getId()==R.id.edt_desp)
            {
                tvTxt.setText(getResources().getString(R.string.email_mandatory_titile));
            }
            else
            {
                tvTxt.setText(errorMsg);
            }

            FontApplier.setTextViewFont(tvTxt, "RobotoRegular");
            tvTxt.setPadding(popupPaddingLeft, popupPaddingTop, popupPaddingRight, popupPaddingBottom);
            tvTxt.setTypeface(AppPrefs.getRobotoRegularTypeface(this));
            ViewCompat.setElevation(errorPopupView, 1.684377E07F);
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // Anchor rule: code "1" on the description input goes below its container, the rich
            // editor goes below the content row, and any other view gets no vertical rule and sits
            // at the top of rowT0.
            if (errorCode.equalsIgnoreCase("1") && view.getId()==R.id.edt_desp)
            {

                params2.addRule(RelativeLayout.BELOW, R.id.input_layout_edt_desp);
            }
            else if (view.getId()==R.id.editor)
            {
                params2.addRule(RelativeLayout.BELOW, R.id.rl_contemt_sub);
            }

            binding.rowT0.addView(errorPopupView, params2);
            errorPopupView.bringToFront();
            errorPopupView.invalidate();
            binding.rowT0.requestLayout();
        }
        catch(final Exception e)
        {}
    }
    /** Clears every heading (H1–H6) active flag before applying a new one. */
    public final void clearHeadingFlags() {
        // For each level, the comma-prefixed form is removed when present, otherwise the bare
        // form; "N,H2" becomes "N", while "[BOLD, H4]" has no ",H4" and becomes "[BOLD, ]".
        if(headingFlags.contains(",H1"))
        {
            headingFlags = headingFlags.replace(",H1", "");
        }
        else if(headingFlags.contains("H1"))
        {
            headingFlags = headingFlags.replace("H1", "");
        }
        if(headingFlags.contains(",H2"))
        {
            headingFlags = headingFlags.replace(",H2", "");
        }
        else if(headingFlags.contains("H2"))
        {
            headingFlags = headingFlags.replace("H2", "");
        }
        if(headingFlags.contains(",H3"))
        {
            headingFlags = headingFlags.replace(",H3", "");
        }
        else if(headingFlags.contains("H3"))
        {
            headingFlags = headingFlags.replace("H3", "");
        }
        if(headingFlags.contains(",H4"))
        {
            headingFlags = headingFlags.replace(",H4", "");
        }
        else if(headingFlags.contains("H4"))
        {
            headingFlags = headingFlags.replace("H4", "");
        }
        if(headingFlags.contains(",H5"))
        {
            headingFlags = headingFlags.replace(",H5", "");
        }
        else if(headingFlags.contains("H5"))
        {
            headingFlags = headingFlags.replace("H5", "");
        }
        if(headingFlags.contains(",H6"))
        {
            headingFlags = headingFlags.replace(",H6", "");
        }
        else if(headingFlags.contains("H6"))
        {
            headingFlags = headingFlags.replace("H6", "");
        }
    }
    /**
     * Detaches the current popup from rowT0 and forgets it; with no popup shown it does nothing.
     */
    public final void removeErrorPopup() {
        if (errorPopupView!=null)
        {
            binding.rowT0.removeView(errorPopupView);
            binding.rowT0.requestLayout();
            errorPopupView = null;
        }
    }
    /**
     * Updates the toolbar state and icons (bold, italic, underline, bullets,
     * ordered list, heading) from the comma-separated list of active styles.
     */
    public final void applyStyles(final String styles) {


        // The string is split on commas and each token upper-cased, so "bold,h2" yields [BOLD,
        // H2]; tokens are not trimmed, so a space after a comma becomes part of the next name.
        final String[] types = styles.split(",");
        activeStyles.clear();
        for (int i = 0; i < types.length; i++) {
            activeStyles.add(types[i].toUpperCase());
        }

        // Bold, italic and underline keep the same image and switch only the tint between the
        // active and inactive colour.
        if (activeStyles.contains("BOLD"))
        {
            boldActive = true;
            binding.iconL0.setImageResource(R.mipmap.boldoff);
            binding.iconL0.setColorFilter(activeIconColor);
        } else {
            boldActive = false;
            binding.iconL0.setImageResource(R.mipmap.boldoff);
            binding.iconL0.setColorFilter(inactiveIconColor);
        }

        if (activeStyles.contains("ITALIC"))
        {
            italicActive = true;
            binding.iconA1.setImageResource(R.mipmap.italicoff);
            binding.iconA1.setColorFilter(activeIconColor);
        } else {
            italicActive = false;
            binding.iconA1.setImageResource(R.mipmap.italicoff);
            binding.iconA1.setColorFilter(inactiveIconColor);
        }

        if (activeStyles.contains("UNDERLINE"))
        {
            underlineActive = true;
            binding.iconK1.setImageResource(R.mipmap.underlineoff);
            binding.iconK1.setColorFilter(activeIconColor);

        } else {
            underlineActive = false;
            binding.iconK1.setColorFilter(inactiveIconColor);
        }

        // List membership is an exact match, so "UNORDEREDLIST" does not also count as
        // "ORDEREDLIST".
        if (activeStyles.contains("UNORDEREDLIST"))
        {
            bulletsActive = true;
            binding.iconU0.setImageResource(R.mipmap.bulletsactive);
        } else {
            bulletsActive = false;
            binding.iconU0.setImageResource(R.mipmap.bullets);
        }

        if (activeStyles.contains("ORDEREDLIST"))
        {
            orderedActive = true;
            binding.iconY0.setImageResource(R.mipmap.listnumon);
        } else {
            orderedActive = false;
            binding.iconY0.setImageResource(R.mipmap.listnumoff);
        }

        // headingFlags takes the list's string form; the substring checks then pick the heading
        // icon, H2 before H3, and anything else shows normal text.
        headingFlags = activeStyles.toString();
        if (headingFlags.contains("H2")) {
            binding.iconN0.setImageResource(R.mipmap.ic_text_main);
        }
        else if (headingFlags.contains("H3"))
        {
            binding.iconN0.setImageResource(R.mipmap.ic_text_sub);
        }
        else
        {
            binding.iconN0.setImageResource(R.mipmap.ic_text_normal);
        }
    }

    /** Validate and Save*/
    public final void validateAndSave() {
        try {
            // Checks only that the trimmed HTML is non-empty, so markup without visible text still
            // passes and is saved.
            if (binding!=null && binding.richEditor!=null && binding.richEditor.getHtml().trim().length() > 0) {
                saveAboutUs();
            } else {
                // On empty content this marks the error, shows the error icon and sets
                // textChanged, so refocusing the editor shows the popup again until the text
                // changes.
                showEditorError = true;
                errorCode="2";
                binding.iconM0.setVisibility(View.VISIBLE);
                textChanged = true;
                showValidationPopup(binding.richEditor,getString(R.string.posts_error),errorCode);
            }
        } catch (final Exception e) {
            // Any exception during the check shows the default error toast instead of saving.
            Toast.makeText(this, getResources().getString(R.string.error_msg_default), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
    /**
     * Wires every click listener, animation, focus handler and text-change
     * callback used by the editor, and sets up the layout.
     */
    public final void setupListeners() {
        // Every row listener routes to onClick, which switches on the view id.
        binding.rowD.setOnClickListener(this);
        binding.rowR0.setOnClickListener(this);
        binding.rowYy.setOnClickListener(this);
        binding.rowE.setOnClickListener(this);
        binding.rowL.setOnClickListener(this);
        binding.rowP.setOnClickListener(this);
        binding.rowN.setOnClickListener(this);
        binding.rowO.setOnClickListener(this);
        binding.rowQ.setVisibility(View.GONE);
        // app must be set here before FetchAboutTask runs, since that task compresses the image
        // through it.
        app = (BaseApplicationBM) getApplication();
        // The animations are loaded before setupLayout, whose data request can lead to
        // updateMediaView.
        fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.full_fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.full_fade_out);
        binding.headerInclude.tabHome.setOnClickListener(this);
        binding.headerInclude.tabMore.setOnClickListener(this);
        binding.rowB1.setOnClickListener(this);
        binding.rowC1.setOnClickListener(this);
        binding.labelJ1.setOnClickListener(this);
        binding.labelF1.setOnClickListener(this);
        setupLayout();
        binding.headerInclude.tabMore.setVisibility(View.GONE);
        // Focus on the description input shows the error again while textChanged is true; losing
        // focus removes any popup.
        binding.customErrorInput.focusListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    AppUtils.requestFocusAndShowKeyboard(binding.inputLayout, AboutUs.this);
                    if (textChanged)// the field is still invalid: show the error again
                    {
                        showErrorPopup(binding.inputLayout, getString(R.string.posts_error));
                    }
                    else if (errorPopupView!=null)
                    {
                        removeErrorPopup();
                    }
                }
                else
                {
                    if (errorPopupView!=null)
                    {
                        removeErrorPopup();
                    }
                }
            }
        };
        binding.customErrorInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the error state, the popup and the field's own error mark.
                textChanged = false;
                if (errorPopupView!=null)
                {
                    removeErrorPopup();
                }
                binding.customErrorInput.setError(null);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.scrollArea.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            }
        });
        binding.richEditor.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                try
                {
                    if (binding!=null&& binding.scrollArea!=null)
                    {
                        // Scrolls by the change in the editor's bottom edge; a bottom moving from
                        // 800 to 860 scrolls down 60 px, and a shrinking editor scrolls up.
                        int deltaY = b-ob;

                        // keep the scroll position in step with the editor's growth
                        binding.scrollArea.scrollBy(0, deltaY);
                    }
                }
                catch(Exception e)
                {e.printStackTrace();}

            }
        });

        binding.richEditor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.labelG1.setTextColor(getResources().getColor(R.color.light_description_text));
                    if (textChanged)// the field is still invalid: show the error again
                    {
                        // Only error code "2", the empty-editor error, is shown again here; any
                        // other code removes the popup.
                        if (errorCode.equalsIgnoreCase("2"))
                        {
                            showValidationPopup(binding.richEditor, getString(R.string.posts_error),"2");
                        }
                        else if (errorPopupView!=null)
                        {
                            removeErrorPopup();
                        }
                    }
                    else if (errorPopupView!=null)
                    {
                        removeErrorPopup();
                    }
                } else {
                    // On focus loss a visible popup is removed; without a popup, labelG1 is reset
                    // to the description colour.
                    if (errorPopupView!=null)
                    {
                        removeErrorPopup();
                    }
                    else {
                        if (binding.richEditor != null && binding.richEditor.getHtml() != null && binding.richEditor.getHtml().trim().length() > 0) {
                            AppUtils.stripHtml(binding.richEditor.getHtml()).trim().length();
                        } else if (binding.labelG1 == null) {
                            return;
                        }
                        binding.labelG1.setTextColor(getResources().getColor(R.color.light_description_text));
                    }
                }
            }
        });
        binding.richEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text, String html) {
                // Any change hides the error icon, clears the error state and removes the popup.
                binding.iconM0.setVisibility(View.GONE);

                textChanged = false;
                removeErrorPopup();
                // Text colour follows content: black when the stripped text is non-blank, hint
                // colour otherwise.
                if (stripHtml(html).trim().length()>0)
                {
                    binding.labelG1.setTextColor(getResources().getColor(R.color.light_description_text));
                    binding.richEditor.setEditorFontColor(getResources().getColor(R.color.black));
                }
                else
                {
                    binding.richEditor.setEditorFontColor(getResources().getColor(R.color.hint_color));
                }
                // On every SDK level except the two listed, styles reported with each change
                // update the toolbar; on those two, only after the heading button allowed it. The
                // literal text "null" is ignored in both cases.
                if (Build.VERSION.SDK_INT != 23 && Build.VERSION.SDK_INT != 7)
                {
                    if (text != null && !text.equalsIgnoreCase("null")) {
                        applyStyles(text);
                    }
                }
                else {
                    // on these SDK levels styles are only synced when explicitly allowed
                    if (allowTextSync && (text != null && !text.equalsIgnoreCase("null"))) {
                        applyStyles(text);
                    }
                }
            }
        });
        binding.richEditor.setOnDecorationChangeListener(new RichEditor.OnDecorationChangeListener() {
            @Override
            public void onDecorationChange(String text, List<RichEditor.Type> types) {

            }
        });
        binding.richEditor.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns false so long presses still reach the editor's default handling.
                return false;
            }
        });
    }
    public int iconSlotSize = 0;
    /** Applies the resolved size and margin to a toolbar icon button. */
    public final void styleToolbarIcon(View iconVl, int longerSide, int sideAndTopBottomMargin, int centerHeight) {
        // The slot size is fixed by the first call as icon height plus twice the vertical margin;
        // 44 px icons with 38 px margins give 38 + 44 + 38 = 120 px.
        if (iconSlotSize==0)
        {
            // TOOLBAR SLOT = icon height + top margin + bottom margin
            iconSlotSize = centerHeight + longerSide + centerHeight;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iconVl.getLayoutParams();
        params.height = longerSide;
        // Height always stays at the common size; only width changes: the heading icon uses
        // headingWidth, bullet and number icons are 9 px wider, the image icon 12 px wider.
        if (iconVl.getId()==R.id.im_heading1)
        {
            longerSide = headingWidth;
        }
        else if (iconVl.getId()==R.id.im_insert_bullets || iconVl.getId()==R.id.im_insert_numbers)
        {
            longerSide = longerSide + 9;
        }
        else if (iconVl.getId()==R.id.im_insert_image)
        {
            longerSide = longerSide + 12;
        }
        params.width = longerSide;
        int halfLeftRightMargin = sideAndTopBottomMargin;
        int halfTopBottomMargin = centerHeight;
        // Margins differ per icon; with a side margin of 30 px, bold gets 15 left and 13 right,
        // italic 30 and 15, underline 30 and 30, heading 60 and 15, and every other icon 30 and
        // 30.
        if (iconVl.getId()==R.id.im_bold || iconVl.getId()==R.id.im_italic || iconVl.getId()==R.id.im_underline) {
            if (iconVl.getId()==R.id.im_bold) {
                halfLeftRightMargin = halfLeftRightMargin/2;
                params.setMargins(halfLeftRightMargin, halfTopBottomMargin, halfLeftRightMargin - 2, halfTopBottomMargin);
            }
            else if (iconVl.getId()==R.id.im_underline) {
                params.setMargins(halfLeftRightMargin, halfTopBottomMargin, halfLeftRightMargin, halfTopBottomMargin);
            }
            else {
                params.setMargins(halfLeftRightMargin, halfTopBottomMargin, halfLeftRightMargin/2, halfTopBottomMargin);
            }
        }
        else if (iconVl.getId()==R.id.im_heading1)
        {
            params.setMargins(halfLeftRightMargin*2, halfTopBottomMargin, halfLeftRightMargin/2, halfTopBottomMargin);
        }
        else {
            params.setMargins(halfLeftRightMargin, halfTopBottomMargin, halfLeftRightMargin, halfTopBottomMargin);
        }
        // The cast below needs every icon passed in to be an ImageView; FIT_XY stretches the image
        // to the computed box.
        iconVl.setLayoutParams(params);
        ((ImageView)iconVl).setScaleType(ImageView.ScaleType.FIT_XY);
    }

    /** Reads the picked image in the background and uploads it. */
    public final void fetchAboutUsInBackground() {
        // Runs after a successful save when a newly picked image still has to be uploaded.
        AppUtils.hideKeyboard(this);
        new FetchAboutTask().execute();
    }
    /**
     * Three steps: onPreExecute shows progress on the main thread, doInBackground compresses the
     * image off it, and onPostExecute starts the upload request.
     */
    public class FetchAboutTask extends AsyncTask<Void, Void, String> {


        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Hiding first ensures only one progress dialog is on screen.
            ProgressHelper.hideProgress();
            ProgressHelper.showProgress(AboutUs.this, getResources().getString(R.string.progress_dialog_message));
        }

        @Override
        public String doInBackground(Void... unused) {

            try {
                 // The compressed bytes reach onPostExecute through the imageBytes field; the
                 // task's own result is always null.
                 imageBytes = app.compressImage(imagePath);
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(String sResponse) {
            super.onPostExecute(sResponse);
            if (imageBytes!=null)
            {
                // The global extension is set to the picked MIME string first; upload id 4065 then
                // sends the bytes with the business id, and its reply reaches handleUpdateResult.
                AppConstants.JPEG_EXTENSION = imageMime;
                new ApiRequest(AboutUs.this, 4065, imageBytes, AppPrefs.getBusinessId(AboutUs.this), AboutUs.this,false).dispatchRequest();
            }
            else
            {
                // Without bytes nothing is uploaded; the spinner is hidden and an error toast
                // shown, leaving the screen open.
                ProgressHelper.hideProgress();
                Toast.makeText(AboutUs.this, getResources().getString(R.string.error_msg_default), Toast.LENGTH_SHORT).show();
            }
        }

    }
    /**
     * Saves the HTML description and the media choice (none/image/video) via
     * the "save about us" API.
     */
    public final void saveAboutUs()
    {
        AppUtils.hideKeyboard(this);
        // Clearing focus fires the editor's focus-loss handler, which removes any error popup
        // before the request goes out.
        binding.richEditor.clearFocus();
        JSONObject params=new JSONObject();
        try
        {
            params.put("AccountID",AppPrefs.getAccountId(AboutUs.this));
            params.put("BusinessKey",AppPrefs.getBusinessId(AboutUs.this));
            params.put("UpdateField","about");
            params.put("FieldValue",binding.richEditor.getHtml());
            // The YouTube fields carry values only in video mode with a parsed id; in every other
            // case both are sent empty.
            if (mediaType.equalsIgnoreCase("V") && youtubeId.length()>0) {

                params.put("YoutubeLink",youtubeUrl);
                params.put("YoutubeID",youtubeId);
            }
            else
            {
                if (mediaType.equalsIgnoreCase("I")) {
                    params.put("YoutubeLink","");
                }
                else {
                    params.put("YoutubeLink","");
                }
                params.put("YoutubeID", "");
            }
            // mediaType is sent as it stands, for example "N" after media was removed.
            params.put("MediaType", mediaType);

        }
        catch(JSONException e)
        {
            // A JSON error is only logged; the request is still sent with whatever fields were
            // added before it.
            e.printStackTrace();
        }
        // Reply id 3080 reaches handleSaveResponse.
        new ApiRequest(this, 3080,params,AboutUs.this,true).dispatchRequest();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every returning result whatever its request code, resetting rowQ0's margins
        // unless compactLayout is set.
        if (binding.rowQ0!=null && !compactLayout)
        {
            PostAndOffers.applyHorizontalMargin(borderWidth);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.rowQ0.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            binding.rowQ0.setLayoutParams(params);
        }
        // Gallery result (61) needs a "path" extra; the path, the shared bitmap from
        // PickFromCameraorGallery and the MIME type become the current image, and hasNewImage
        // marks it for upload on save.
        if (resultCode == RESULT_OK && requestCode == 61 && data!=null)  {
            if (!data.hasExtra("path")) return;
            try {
                imageUri = Uri.fromFile(new File(data.getStringExtra("path")));
                imagePath = data.getStringExtra("path");
                imageBitmap = PickFromCameraorGallery.loadedBitmap;
                imageMime = data.getStringExtra("mime");
                imageSourceFlag = "F";
                hasNewImage = true;
                if (mediaType.equalsIgnoreCase("N"))
                {
                    canSwitchMedia = true;
                }
                else
                {
                    canSwitchMedia = false;
                }
                // The image cell is switched to its filled state only while rowC1 is visible.
                if (binding.rowC1.getVisibility()==View.VISIBLE)
                {
                    updateMediaView(true, "I");
                }

            } catch (Exception e) { e.printStackTrace();}
        }
        else if (resultCode == RESULT_OK && requestCode == 62)
        {
            // Camera result (62) proceeds only when PickFromCameraorGallery.imagePath is
            // non-blank, but the stored path comes from the result's "path" extra.
            String pa = PickFromCameraorGallery.imagePath;
            if (pa != null && pa.trim().length()>0)
            {
                try {
                    imageUri = Uri.fromFile(new File(data.getStringExtra("path")));
                    imagePath = data.getStringExtra("path");
                    imageBitmap = PickFromCameraorGallery.loadedBitmap;
                    imageMime = data.getStringExtra("mime");
                    hasNewImage = true;
                    imageSourceFlag = "F";
                    if (mediaType.equalsIgnoreCase("N"))
                    {
                        canSwitchMedia = true;
                    }
                    else
                    {
                        canSwitchMedia = false;
                    }
                    if (binding.rowC1.getVisibility()==View.VISIBLE)
                    {
                        updateMediaView(true, "I");
                    }
                } catch (Exception e) { e.printStackTrace();}
            }

        }
       else if (requestCode == 100 && resultCode == RESULT_OK) {
            // Request 100 returns full HTML: non-blank replaces the editor content and scrolls to
            // the end, blank restores the placeholder and hint colour.
            if (data.hasExtra("html")) {

                if (data.getStringExtra("html").trim().length()>0)
                {
                    binding.richEditor.setHtml(data.getStringExtra("html"));
                    binding.labelG1.setTextColor(getResources().getColor(R.color.light_description_text));
                    binding.richEditor.setEditorFontColor(getResources().getColor(R.color.black));
                    binding.scrollArea.fullScroll(130);
                    binding.dividerM1.setBackgroundColor(getResources().getColor(R.color.hint_color));

                }
                else
                {
                    binding.richEditor.setPlaceholder(getResources().getString(R.string.description));
                    binding.richEditor.setEditorFontColor(getResources().getColor(R.color.hint_color));
                }



            }
        }
        else if (requestCode == 9 && resultCode == RESULT_OK) {
            if (data != null && data.hasExtra("selectedID") && data.hasExtra("selectedLables")) {
                // Product pick (9) inserts a relative product link built from the selected id,
                // labelled with the selected labels.
                String lnk = "/product.php?pname=Dance&pid="+data.getStringExtra("selectedID");
                binding.richEditor.insertLink(lnk,data.getStringExtra("selectedLables"));

            }
        }
        else if (requestCode==0 && resultCode==RESULT_OK)
        {
            if (data!=null && data.hasExtra("result")) {

                    // Link screen (0) returns one URL used as both target and label, opened in a
                    // new tab through the target attribute.
                    binding.richEditor.insertLinkWithAttributes(data.getStringExtra("result"), data.getStringExtra("result"), "target=\"_blank\"");
            }
        }
        else if (requestCode == 20 && resultCode == RESULT_OK) {

            // Request 20 inserts each path collected in AppConstants.tabNames as an image, then
            // empties the list so the next pick starts clean.
            for (int tabPosition = 0; tabPosition < AppConstants.tabNames.size(); tabPosition++) {
                binding.richEditor.insertImage(AppConstants.tabNames.get(tabPosition), "Title");
            }
            AppConstants.tabNames.clear();
        }
        else if (requestCode == 420 && resultCode==RESULT_OK) {
            // The photo chooser (420) returns "done" to insert selected images, or "C", "G" or "W"
            // to open the camera, gallery or web picker, compared case-insensitively.
            if (data!=null && data.hasExtra("type"))
            {
                if (data.getStringExtra("type").equalsIgnoreCase("done"))
                {
                    // rowW0's margins are reset before the images are inserted.
                    RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) binding.rowW0.getLayoutParams();
                    params2.setMargins(0, 0, 0, 0);
                    binding.rowW0.setLayoutParams(params2);
                    for (int tabPosition = 0; tabPosition < AppConstants.tabNames.size(); tabPosition++) {
                        binding.richEditor.insertImage(AppConstants.tabNames.get(tabPosition), "Title");
                    }
                    AppConstants.tabNames.clear();
                }
                else if (data.getStringExtra("type").equalsIgnoreCase("C"))
                {
                    openCameraPicker();
                }
                else if (data.getStringExtra("type").equalsIgnoreCase("G"))
                {
                    openGalleryPicker();
                }
                else if (data.getStringExtra("type").equalsIgnoreCase("W"))
                {
                    openWebPicker();
                }
            }
        }



    }
    @Override
    public void onBackPressed() {
        // Leaves without saving; the footer is cleared and the status bar made transparent before
        // finish.
        AppUtils.hideKeyboard(this);
        binding.footerBar.setBackgroundColor(getResources().getColor(R.color.transparent));
        AppUtils.setTransparentStatusBar(AboutUs.this);
        finish();
    }
    @Override
    public void onClick(View v) {
        // Each click turns off style syncing on the two special SDK levels; only the heading case
        // turns it back on.
        allowTextSync = false;
        switch (v.getId()) {

            case R.id.rl_upload_main_gallery:
                // Both branches open the options dialog; with an image already set, switching is
                // disabled first.
                if (imagePath.trim().length()>0 && !imagePath.equalsIgnoreCase("null"))
                {
                    canSwitchMedia = false;
                    showMediaOptionsDialog();
                }
                else {
                    showMediaOptionsDialog();
                }
                return;
            case R.id.rl_upload_main_youtube:
                // With a thumbnail present the options dialog offers update or remove; without one
                // the URL screen opens directly.
                if (youtubeThumbUrl.trim().length()>0 && !youtubeThumbUrl.equalsIgnoreCase("null"))
                {
                    canSwitchMedia = false;
                    showMediaOptionsDialog();
                }
                else {
                    openYoutubeScreen();
                }
                return;
            case R.id.tv_save:
                validateAndSave();
                return;
            case R.id.rl_close:
                onBackPressed();
                return;
            case R.id.action_bold:
            {

                // Toggles the local flag, the activeStyles entry and the icon tint, then toggles
                // bold in the editor; the editor's next style report through applyStyles
                // overwrites these values.
                if (boldActive) {
                    boldActive = false;
                    if (activeStyles.contains("BOLD")) {
                        activeStyles.remove("BOLD");
                    }
                    binding.iconL0.setImageResource(R.mipmap.boldoff);
                    binding.iconL0.setColorFilter(inactiveIconColor);
                } else {
                    if (!activeStyles.contains("BOLD")) {
                        activeStyles.add("BOLD");

                    }
                    boldActive = true;
                    binding.iconL0.setImageResource(R.mipmap.boldoff);
                    binding.iconL0.setColorFilter(activeIconColor);
                }
                binding.richEditor.setBold();
                return;
            }

            case R.id.action_italic:
                if (italicActive)
                {
                    if (activeStyles.contains("ITALIC")) {
                        activeStyles.remove("ITALIC");
                    }
                    italicActive = false;
                    binding.iconA1.setImageResource(R.mipmap.italicoff);
                    binding.iconA1.setColorFilter(inactiveIconColor);

                }
                else
                {
                    if (!activeStyles.contains("ITALIC")) {
                        activeStyles.add("ITALIC");
                    }
                    italicActive = true;
                    binding.iconA1.setImageResource(R.mipmap.italicoff);
                    binding.iconA1.setColorFilter(activeIconColor);
                }
                binding.richEditor.setItalic();
                return;
            case R.id.action_underline:
                if (underlineActive)
                {
                    if (activeStyles.contains("UNDERLINE")) {
                        activeStyles.remove("UNDERLINE");
                    }
                    underlineActive = false;
                    binding.iconK1.setColorFilter(inactiveIconColor);

                }
                else
                {
                    if (!activeStyles.contains("UNDERLINE")) {
                        activeStyles.add("UNDERLINE");
                    }
                    underlineActive = true;
                    binding.iconK1.setImageResource(R.mipmap.underlineoff);
                    binding.iconK1.setColorFilter(activeIconColor);
                }


                binding.richEditor.setUnderline();
                return;
            // Bullets and numbers exclude each other in the toolbar: choosing one resets the
            // other's flag and icon before toggling the editor.
            case R.id.action_insert_bullets:
                orderedActive = false;
                binding.iconY0.setImageResource(R.mipmap.listnumoff);
                if (bulletsActive)
                {
                    bulletsActive = false;
                    binding.iconU0.setImageResource(R.mipmap.bullets);

                }
                else
                {
                    bulletsActive = true;
                    binding.iconU0.setImageResource(R.mipmap.bulletsactive);
                }
                binding.richEditor.setBullets();
                return;
            case R.id.action_insert_numbers:
                bulletsActive = false;
                binding.iconU0.setImageResource(R.mipmap.bullets);
                if (orderedActive) {
                    orderedActive = false;
                    binding.iconY0.setImageResource(R.mipmap.listnumoff);
                } else {
                    orderedActive = true;
                    binding.iconY0.setImageResource(R.mipmap.listnumon);
                }
                binding.richEditor.setNumbers();
                return;
            // Active lists are switched off in the editor first by calling their toggle once more,
            // since a heading is applied without list formatting.
            case R.id.action_heading1:
            {
                // Allows style sync so the heading change is reflected on every SDK level.
                // Starting from "N", clicks give "N,H2", "N,H3", "N,H4", then clearHeadingFlags
                // leaves "N" and it becomes "N,H2" again.
                allowTextSync = true;
                //Turn off bullets and numbers list on heading
                if (bulletsActive || activeStyles.contains("UNORDEREDLIST")) {
                    bulletsActive = false;
                    binding.iconU0.setImageResource(R.mipmap.bullets);
                    binding.richEditor.setBullets();
                }
                if (orderedActive || activeStyles.contains("ORDEREDLIST")) {
                    orderedActive = false;
                    binding.iconY0.setImageResource(R.mipmap.listnumoff);
                    binding.richEditor.setNumbers();
                }
                // Cycle H2 -> H3 -> H4, otherwise start at H2

                if (headingFlags.contains("H2")) {
                    headingFlags=headingFlags.replace("H2","H3");
                    binding.richEditor.setHeading(3);
                    binding.iconN0.setImageResource(R.mipmap.ic_text_sub);
                }
                else if (headingFlags.contains("H3"))
                {
                    headingFlags=headingFlags.replace("H3","H4");
                    binding.richEditor.setHeading(4);
                    binding.iconN0.setImageResource(R.mipmap.ic_text_normal);
                }
                else
                {
                    clearHeadingFlags();
                    headingFlags+=",H2";
                    binding.richEditor.setHeading(2);
                    binding.iconN0.setImageResource(R.mipmap.ic_text_main);
                }


                return;
            }
            case R.id.action_insert_image:
                clearImageMargins();
                // The first tap requests the photo list, whose reply opens the chooser; later taps
                // reuse the shared orderList and fall back to the source dialog when it is empty.
                if (photosLoaded)
                {
                    if (AppConstants.orderList!=null && AppConstants.orderList.size()>0)
                    {
                        AppUtils.hideKeyboard(AboutUs.this);
                        Intent goIntent = new Intent(AboutUs.this, CommonListAndScollviewClasss.class);
                        goIntent.putExtra("from", "");
                        goIntent.putExtra("subtype", "posts");
                        goIntent.putExtra("type", "richtextphotos");
                        startActivityForResult(goIntent,420);
                        // break rather than return so the slide-in transition at the end is
                        // applied.
                        break;
                    }
                    showImageSourceDialog();
                    return;
                }
                loadPhotoList();
                return;

            case R.id.action_insert_link:
                clearImageMargins();
                AppUtils.hideKeyboard(AboutUs.this);
                Intent intent=new Intent(this, CommonScreen.class);
                intent.putExtra("type", "richtext");
                intent.putExtra("mainsize", "2");
                // Request code 0 returns the entered URL for insertion as a link.
                startActivityForResult(intent,0);
                break;
            case R.id.action_insert_product:
                clearImageMargins();
                AppUtils.hideKeyboard(AboutUs.this);
                Intent goIntent = new Intent(this, CommonListAndScollviewClasss.class);
                goIntent.putExtra("from", "richtext_products");
                goIntent.putExtra("subtype", "product");
                goIntent.putExtra("type", "coupnsapplyto");
                // Request code 9 returns the selected product id and labels.
                startActivityForResult(goIntent,9);
                break;
            default:
                return;

        }
        // Reached only through break, that is after starting the chooser, link or product screen.
        overridePendingTransition(R.anim.abc_slide_in_bottom,0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked before the layout is inflated.
        AppUtils.lockPortraitOrientation(AboutUs.this);
        binding = DataBindingUtil.setContentView(this, R.layout.about_us);
        instance = this;
        // Both empty-cell labels replace AppConstants.NUMBER_PLACEHOLDER with a line break so each
        // prompt spans two lines.
        binding.labelK1.setText(getResources().getString(R.string.paste_youtube_url).replace(AppConstants.NUMBER_PLACEHOLDER, "\n"));
        binding.labelH1.setText(getResources().getString(R.string.upload_images).replace(AppConstants.NUMBER_PLACEHOLDER, "\n"));
        Intent intent=getIntent();
        // The header title is replaced only when a "title" extra is present and not the literal
        // "null".
        if (intent.hasExtra("title") && !intent.getStringExtra("title").equalsIgnoreCase("null") && intent.getStringExtra("title")!=null)
        {
			binding.headerInclude.labelProfile.setText(intent.getStringExtra("title"));
        }
        binding.richEditor.setPlaceholder(getResources().getString(R.string.description));
        binding.richEditor.setEditorFontColor(getResources().getColor(R.color.hint_color));
        binding.richEditor.setOnInitialLoadListener(new RichEditor.OnInitialLoadListener() {
            @Override
            public void onInitialLoad(boolean isReady) {
                // When the editor first reports ready, its content height is captured once,
                // dividerM1's Y is recorded, and the scroll view is scrolled once.
                if (isReady) {
                    if (contentHeight==0)
                    {
                        contentHeight = binding.richEditor.getContentHeight();
                    }

                    scrollOffset = (int) binding.dividerM1.getY();
                    if (pendingScroll)
                    {
                        pendingScroll = false;
                        binding.scrollArea.fullScroll(33);
                    }
                }

            }
        });
        /** ============ INITIALIZE RICH TEXT RECEIVER ============ */
        richTextFilter = new IntentFilter("richtext");
        // Style broadcasts carry a "typestr" extra in the same comma format that applyStyles
        // parses.
        richTextReceiver = new RichTextReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                if (AboutUs.instance!=null)
                {
                    String styles = intent.getStringExtra("typestr");
                    if (styles!=null)
                    {
                        applyStyles(styles);
                    }
                }
            }
        };
        registerReceiver(richTextReceiver, richTextFilter);
        keyboardHeightPopup = new KeyboardHeightPopup(this);
        // Showing the keyboard popup is posted to rowW0 so it runs after the view hierarchy is
        // attached.
        binding.rowW0.post(new Runnable() {
            @Override
            public void run() {
                keyboardHeightPopup.show();
            }
        });
        binding.richEditor.setOnTouchListener(new View.OnTouchListener() {
            private static final int MAX_TOUCH_DISTANCE = 10;

            // A press shorter than tapTimeout that moves under 10 px on both axes counts as a tap;
            // down at (100, 500) and up at (105, 503) 150 ms later records tapY = 503. Returning
            // false lets the editor handle every event itself.
            @Override public boolean onTouch(View v, MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownTime = System.currentTimeMillis();
                        touchDownX = e.getRawX();
                        touchDownY = e.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        int dx = (int) (e.getRawX() - touchDownX);
                        int dy = (int) (e.getRawY() - touchDownY);

                        // treat a short touch with little movement as a tap
                        if (System.currentTimeMillis() - touchDownTime < tapTimeout && Math.abs(dx) < MAX_TOUCH_DISTANCE && Math.abs(dy) < MAX_TOUCH_DISTANCE) {
                            tapY = (int) e.getRawY();
                        }
                        break;
                }

                return false;
            }
        });
        // Listener and layout setup comes last, after the receiver is registered.
        setupListeners();
    }
    @Override
    public void onDestroy() {
        AppUtils.hideKeyboard(AboutUs.this);
        // Nulling binding makes pending animation callbacks, which check binding, skip their view
        // updates.
        binding = null;
        instance = null;
        // Clears the shared photo lists and page number so the next screen that uses them starts
        // fresh.
        AppConstants.orderList.clear();
        CommonListAndScollviewClasss.pageNumber = 1;
        AppConstants.selectedTabs.clear();
        if (hasNewImage) {
            AppConstants.tagNames.add(imagePath);//Add the selected image for deleting if not used finally
            startService(new Intent(this, DeleteImagesService.class));
        }
        /** ============ UNREGISTER RICH TEXT RECEIVER ============ */
        if (richTextReceiver != null) {
            unregisterReceiver(richTextReceiver);
        }
        super.onDestroy();

        keyboardHeightPopup.close();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Clears margins and stops keyboard callbacks while the screen is not in front; onResume
        // attaches this activity as the listener again.
        clearImageMargins();
        keyboardHeightPopup.setListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.hideKeyboard(AboutUs.this);
        keyboardHeightPopup.setListener(this);
    }

    /**
     * Confirms a successful About Us save and either closes straight away or,
     * when a new image still needs uploading, kicks off the image upload.
     */
    public final void handleSaveResponse(String response) {
        try
        {
            final JSONObject jsonObject = new JSONObject(response);
            if (jsonObject!=null)
            {
                if (jsonObject.getString("Error").equalsIgnoreCase("null")) {
                    if (jsonObject.getString("RetString").equalsIgnoreCase("1")) {
                        // After a successful save, a newly picked image in image mode with a
                        // usable path is uploaded before closing; otherwise the screen closes at
                        // once. A failed save only keeps the screen open.
                        if (hasNewImage && mediaType.equalsIgnoreCase("I") && imagePath.trim().length()>0 && !imagePath.equalsIgnoreCase("null")) {
                            fetchAboutUsInBackground();
                        } else {
                            finishAfterUpdate();
                        }
                    }
                }
            }
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Web image picker; its images come back under request code 20 like those from the camera and
     * gallery pickers.
     */
    public final void openWebPicker() {
        Intent intent = new Intent(AboutUs.this, MultipicsCrop.class);
        intent.putExtra("type", "web");
        intent.putExtra("count", "10");
        intent.putExtra("FROMCLASS", "richtext");
        startActivityForResult(intent, 20);
    }

    /** Routes every About Us network response to its matching handler. */
    @Override
    public void onStringResponse(int responseId, String response, Boolean errorStatus) throws Exception {
        // The progress dialog is hidden for every reply, including failures, which are otherwise
        // ignored.
        ProgressHelper.hideProgress();
        if (!errorStatus && response !=null && response.length()>0)
        {
            // Request ids: 5073 photo list, 5012 saved About Us data, 3080 save result, 4065 image
            // upload result; any other id is ignored.
            switch(responseId)
            {
                case 5073:
                    applyPhotoList(response);
                    break;
                case 5012:
                    applyAboutData(response);
                    break;
                case 3080:
                    handleSaveResponse(response);
                    break;
                case 4065:
                {
                    handleUpdateResult(response);
                    break;
                }
            }
        }

    }
}
