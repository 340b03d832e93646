/*
 * Runs an editing screen for an about-us description: a rich text editor with a formatting
 * toolbar, plus at most one attached image or YouTube video. On view creation it sizes the layout,
 * wires the listeners and requests the saved details (request 5012). onStringResponse sends each
 * API reply, by its request code, to a handler that fills the editor and media buttons, opens the
 * photo list or confirms a save. Click handlers, activity results and animation callbacks all read
 * and write the same fields, such as mediaType ("N", "I" or "V"), mediaEditable and the picked
 * image path, so these must be set before applyMediaViews runs. The static binding and instance
 * are set in onCreateView and nulled when the view or fragment is destroyed, and callbacks that
 * arrive later check for null first.
 */
package app.aboutus;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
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
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.crop.MultipicsCrop;
import co.valrinia.marketing.home.Home;
import co.valrinia.marketing.inbuiltGallery.MediaInterationActivity;
import co.valrinia.marketing.posts.CommonListAndScollviewClasss;
import co.valrinia.marketing.richtext.RichEditor;
import co.valrinia.marketing.utils.CommonScreen;
import co.valrinia.marketing.utils.PickFromCameraorGallery;

import app.util.AppUtils;
import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.ProgressHelper;
import app.util.image.transform.CircleTransform;
import app.util.youtube.YoutubeIdParser;
import app.ui.font.FontApplier;
import app.databinding.RichEditorFormBinding;
import app.model.profile.ProfileInfo;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen to show and edit the center about us information.
 */
public class AboutUsFragment extends Fragment implements View.OnClickListener, StringCallback {

	/**
	 * Root of the inflated layout, returned from onCreateView.
	 */
	public View rootView = null;
	/**
	 * Static, so code outside the fragment can reach the views. It is valid only between
	 * onCreateView and onDestroyView, and asynchronous callbacks here test it for null before
	 * touching any view.
	 */
	public static RichEditorFormBinding binding = null;
	public String imageUrl = "";
	/**
	 * Points at the live fragment while its view exists. onActivityResult ignores results that
	 * arrive while it is null.
	 */
	public static AboutUsFragment instance = null;
	/**
	 * MIME type from the picker's "mime" extra. Before the upload it is copied into the global
	 * AppConstants.JPEG_EXTENSION.
	 */
	public String mimeType = "";
	/**
	 * URL the user entered or the server returned. saveDescription sends it only while mediaType
	 * is "V".
	 */
	public String youtubeUrl = "";
	/**
	 * Video id parsed from the URL by extractYoutubeId, or read from the server reply. It is empty
	 * when parsing fails.
	 */
	public String youtubeId = "";
	/**
	 * Thumbnail address built from youtubeId. A non-blank value tells the video button click to
	 * open the options popup instead of the URL screen.
	 */
	public String youtubeThumbUrl = "";
	/**
	 * Attached media kind: "N" for none, "I" for image, "V" for video. It is sent unchanged as
	 * MediaType when saving, and it decides which popup rows appear.
	 */
	public String mediaType = "N";
	public String mediaKind = "C";
	/**
	 * imageId receives the server's ImageID. The same value is also copied into imageUrl, which
	 * Glide loads as the thumbnail.
	 */
	public String pendingValue = "", imageId = "";
	/**
	 * Set to "F" after every single-image pick.
	 */
	public String multiplePicsFlag = "F";
	public Animation fadeInAnimation, fadeOutAnimation;
	public BaseApplicationBM application;
	/**
	 * Bitmap copied from the static PickFromCameraorGallery.loadedBitmap after a pick. The popup's
	 * remove option nulls it.
	 */
	public Bitmap pickedBitmap = null;
	/**
	 * File URI built from the picked path. It is cleared together with imageUrl when the image is
	 * removed.
	 */
	public Uri pickedUri = null;
	/**
	 * True after a new image is picked. When mediaType is also "I", a successful save triggers the
	 * image upload instead of the plain success toast.
	 */
	public boolean imageChanged = false;
	/**
	 * Selects the applyMediaViews path. True plays the fade and slide animations used when media
	 * is first added or removed. False applies the media views at once, which is the path used
	 * when one media item replaces another.
	 */
	public boolean mediaEditable = true;
	public boolean mediaPicked = false;
	public String pendingTitle = "";
	public String description = "";
	public String pendingText = "";
	public String pendingDetail = "";
	public String pendingLabel = "";
	/**
	 * Compressed image bytes produced by DetailsLoadTask on its background thread and sent with
	 * request 4065.
	 */
	public byte[] pickedBytes = null;
	public boolean saveRequested = false;
	/**
	 * Heading state string. It starts as "N". Heading clicks rewrite it as a comma list such as
	 * "N,H2", and updateToolbarState replaces it with the toString of tagList, for example "[BOLD,
	 * H2]".
	 */
	public String editorTags = "N";
	/**
	 * Uppercased formatting tag names reported by the editor. updateToolbarState rebuilds it on
	 * each text change, and toolbar clicks add or remove single entries.
	 */
	public ArrayList<String> tagList = new ArrayList<>();
	/**
	 * These toolbar toggles mirror tagList. They decide the icon tint and whether the next click
	 * turns a style on or off.
	 */
	public boolean boldOn = false;
	public boolean italicOn = false;
	public boolean headingOn = false;
	public boolean underlineOn = false;
	public boolean noticeShown = false;
	public boolean photoRequested = false;
	public boolean popupShown = false;
	public boolean isSaving = false;
	public boolean imageLoaded = false;
	public boolean videoLoaded = false;
	public boolean orderedListOn = false;
	public boolean bulletListOn = false;
	public boolean clickEnabled = false;
	public boolean dialogOpen = false;
	public boolean titleVisible = false;
	public boolean fieldBlocked = false;
	public boolean autoScroll = false;
	public boolean emptyError = false;
	/**
	 * Grey tint for inactive toolbar icons. activeIconColor on the next line is the tint for
	 * active ones.
	 */
	public int defaultIconColor = Color.parseColor("#5c5c5c");
	public int activeIconColor = Color.parseColor("#21b4cb");
	/**
	 * Set once the photo list reply has been handled. After that, insert-image clicks reuse
	 * AppConstants.orderList instead of requesting the list again.
	 */
	public boolean photosReady = false;
	/**
	 * Longest press, in milliseconds, that still counts as a tap when the editor records a scroll
	 * target.
	 */
	public static int clickDelay = 200;
	/**
	 * Raw screen coordinates of the last ACTION_DOWN in the editor. They are compared with
	 * ACTION_UP to tell a tap from a drag.
	 */
	public float touchDownX, touchDownY;
	/**
	 * Time of that ACTION_DOWN, in epoch milliseconds.
	 */
	public long touchTime = 0;
	/**
	 * Makes the first ready callback of the editor scroll the panel to the top, and only that
	 * first one.
	 */
	public boolean firstLoad = true;
	/**
	 * Set when a save fails validation and cleared on any text change. The focus handlers read it
	 * to decide whether to show the error popup again.
	 */
	public boolean hasError = false;
	public boolean pendingRefresh = false;
	public int selectedCount = 0;
	/**
	 * Raw screen Y of the last tap in the editor. After the keyboard opens, the panel is scrolled
	 * so that this point ends up above the toolbar.
	 */
	public int scrollTarget = 0;
	/**
	 * Editor content height, captured at the first ready callback that sees it still at zero.
	 */
	public int contentHeight = 0;
	/**
	 * Y position of topDivider, refreshed on every ready callback of the editor.
	 */
	public int scrollOffset = 0;
	/**
	 * The error popup currently attached to optionContainer3, or null when none is shown.
	 */
	public View errorView = null;
	/**
	 * Which field the pending error belongs to. Only "2", the description, makes the editor's
	 * focus handler show the popup again.
	 */
	public String errorCode = "2";
	public int iconMarginBase = 0;
	/**
	 * Set by the first styleToolbarIcon call to twice the top margin plus the icon width. It is
	 * used as the toolbar height when scrolling above the keyboard.
	 */
	public int toolbarBaseHeight = 0;
	/**
	 * Width of the heading toolbar icon, computed in applyLayoutSizes before the icons are styled.
	 */
	public int headingIconWidth = 0;
	/**
	 * Keyboard height after the last adjustment, zero while hidden. The delayed scroll does
	 * nothing when it is zero or less.
	 */
	public int keyboardOffset = 0;
	public int toolbarHeight = 0;
	/**
	 * True only between a heading click and the next click. It lets a text change update the
	 * toolbar even on the two SDK levels that otherwise skip it.
	 */
	public boolean headingChanged = false;
	/**
	 * Correction added to each reported keyboard height. It is learned from the first
	 * hidden-keyboard event.
	 */
	public int keyboardHeight = 0;

	/**
	 * Pixel sizes computed as screen percentages in applyLayoutSizes. buttonSize,
	 * horizontalSpacing and footerMargin also drive the slide distances in applyMediaViews.
	 */
	public int mediaThumbWidth;
	public int iconHeight;
	public int buttonSize;
	public int smallIconSize;
	public int topMargin;
	public int iconMargin;
	public int bottomMargin;
	public int horizontalSpacing;
	public int footerMargin;
	/**
	 * Error popup paddings, computed once, the first time a popup is shown. errorPadLeft being
	 * zero or less means they are not computed yet.
	 */
	public int errorPadRight;
	public int errorPadTop;
	public int errorPadBottom;
	public int errorArrowWidth;
	public int errorPadLeft;

	/**
	 * Called when another activity you launched exits, giving you the
	 * requestCode you started it with, the resultCode it returned, and any
	 * additional data from it.
	 * 
	 * @param requestCode
	 *            request code to identify the caller.
	 * @param resultCode
	 *            result code to verify whether it is expected or not.
	 * @param resultIntent
	 *            response data from other intent execution.
	 */
	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent resultIntent) {
		// Forwards only RESULT_OK results to onPickResult. A result that arrives after the view is
		// gone is dropped, because binding or instance is then null.
		super.onActivityResult(requestCode, resultCode, resultIntent);
		if ((binding == null) || (instance == null)) {
			return;
		}
		if (resultCode == Activity.RESULT_OK) {
			onPickResult(requestCode, resultIntent);
		}
	}

	/**
	 * Called when the content view is first created.
	 * 
	 * @param inflater
	 *            layout inflater object to inflate the xml layout.
	 * @param container
	 *            parent view group object of this view.
	 * @param savedInstance
	 *            bundle to store the data that should be saved when certain
	 *            scenarios occur like screen rotation.
	 * @return inflated view for this fragments content.
	 */
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstance) {
		// Set the layout view.
		binding = DataBindingUtil.inflate(inflater, R.layout.center_about_us, container, false);
		// The binding is stored statically first, and every later setup step reads views through
		// it.
		rootView = binding.getRoot();
		instance = this;
		// The tag bar stays hidden until onKeyboardVisibilityChanged reports a visible keyboard.
		binding.tagScroller.setVisibility(View.GONE);
		binding.contentEditor.setPlaceholder(getResources().getString(R.string.description));
		// Hint colour while the editor is empty. The text-change listener switches to black once
		// there is plain text.
		binding.contentEditor.setEditorFontColor(getResources().getColor(R.color.hint_color));
		binding.contentEditor.setBackgroundColor(getResources().getColor(R.color.pale_grey));

		// initialize the content editor
		binding.contentEditor.setOnInitialLoadListener(new RichEditor.OnInitialLoadListener() {
			@Override
			public void onInitialLoad(boolean isReady) {
				// Runs only when the editor reports it is ready. contentHeight is captured once,
				// scrollOffset is refreshed each time, and only the first ready call scrolls the
				// panel to the top.
				if (isReady) {
					if (contentHeight == 0) {
						contentHeight = binding.contentEditor.getContentHeight();
					}
					scrollOffset = (int) binding.topDivider.getY();
					if (firstLoad) {
						firstLoad = false;
						binding.scrollPanel.fullScroll(View.FOCUS_UP);
					}
				}
			}
		});

		// remember the touch position of a tap in the editor
		binding.contentEditor.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Tap detection: ACTION_DOWN records time and raw position. ACTION_UP accepts a
				// tap only when it is under clickDelay and moved under 10 pixels on both axes.
				// Example: down at (100, 500), up 150 ms later at (104, 506), so scrollTarget
				// becomes 506.
				int action = event.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					touchTime = System.currentTimeMillis();
					touchDownX = event.getRawX();
					touchDownY = event.getRawY();
					break;
				case MotionEvent.ACTION_UP:
					int moveX = (int) (event.getRawX() - touchDownX);
					int moveY = (int) (event.getRawY() - touchDownY);
					if (System.currentTimeMillis() - touchTime < clickDelay) {
						if ((Math.abs(moveX) < 10) && (Math.abs(moveY) < 10)) {
							scrollTarget = (int) event.getRawY();
						}
					}
					break;
				}
				// Returning false leaves the event to the editor, so cursor placement and
				// selection still work.
				return false;
			}
		});

		// apply button click handlers
		setupViews();
		return rootView;
	}

	/**
	 * Releases the binding and clears the shared photo lists.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		binding = null;
		instance = null;
		AppConstants.orderList.clear();
		CommonListAndScollviewClasss.pageNumber = 1;
		AppConstants.selectedTabs.clear();
	}

	/**
	 * Releases the binding and the static instance.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		binding = null;
		instance = null;
	}

	/**
	 * Setup all the views displayed by this fragment and all corresponding
	 * events wired to them.
	 */
	public final void setupViews() {
		// The placeholder inside the string resource is replaced by a newline, so the button
		// caption breaks onto two lines.
		binding.bodyLabel.setText(getResources().getString(R.string.upload_images)
				.replace(AppConstants.NUMBER_PLACEHOLDER, "\n"));
		binding.footerLabel.setText(
				getResources().getString(R.string.paste_youtube_url).replace(AppConstants.NUMBER_PLACEHOLDER, "\n"));
		// Each container sends its clicks to onClick, which dispatches on the view id.
		binding.sectionContainer6.setOnClickListener(this);
		binding.sectionContainer20.setOnClickListener(this);
		binding.sectionContainer27.setOnClickListener(this);
		binding.sectionContainer14.setOnClickListener(this);
		binding.sectionContainer18.setOnClickListener(this);
		binding.sectionContainer16.setOnClickListener(this);
		binding.sectionContainer7.setOnClickListener(this);
		binding.sectionContainer17.setOnClickListener(this);
		binding.sectionContainer19.setVisibility(View.GONE);
		// The application object supplies compressImage to DetailsLoadTask, so it must be set
		// before any upload starts.
		application = (BaseApplicationBM) getActivity().getApplication();
		// Both animations are loaded once and shared. applyMediaViews replaces their listeners on
		// every call.
		fadeInAnimation = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.full_fade_in);
		fadeOutAnimation = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.full_fade_out);
		binding.optionContainer10.setOnClickListener(this);
		binding.optionContainer11.setOnClickListener(this);
		binding.hintLabel.setOnClickListener(this);
		binding.titleLabel.setOnClickListener(this);
		// applyLayoutSizes ends by requesting the about-us details, so the reply can fill the
		// editor and media buttons.
		applyLayoutSizes();

		// register focus handler for title edit field
		binding.titleInput.focusChangeListener = (v, gainedFocus) -> handleTitleFocus(v, gainedFocus);

		// register text change handler for title edit field
		binding.titleInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(final CharSequence sequence, final int start, final int count,
					final int after) {

			}

			@Override
			public void onTextChanged(final CharSequence sequence, final int start, final int before, final int count) {
				// Any edit of the title clears the pending error, its popup and the field's own
				// error mark.
				hasError = false;
				if (errorView != null) {
					removeErrorPopup();
				}

				binding.titleInput.setError(null);
			}

			@Override
			public void afterTextChanged(final Editable editable) {

			}
		});

		// scroll changes need no handling
		binding.scrollPanel.setOnScrollChangeListener(
				(NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) -> {
				});

		// handle layout changes of content editor
		binding.contentEditor.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
					int oldRight, int oldBottom) {
				// When the editor's bottom edge moves, the panel scrolls by the same amount so the
				// text being typed stays in place. Example: bottom goes from 800 to 860, so the
				// panel scrolls down 60; a shrinking editor scrolls it back up.
				if (binding != null) {
					if (binding.scrollPanel != null) {
						int scrollBy = bottom - oldBottom;
						try {
							binding.scrollPanel.scrollBy(0, scrollBy);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		});

		// when focus in content editor is changed, toggle validation errors
		binding.contentEditor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			// On gaining focus, a pending description error ("2") shows its popup again; otherwise
			// any popup is removed. On losing focus, an open popup is removed, and the description
			// label always keeps the light description colour.
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					binding.subtitleLabel.setTextColor(getResources().getColor(R.color.light_description_text));
					if (hasError) {
						if (errorCode.equalsIgnoreCase("2")) {
							showValidationError(binding.contentEditor, getString(R.string.posts_error), "2");
						} else {
							if (errorView != null) {
								removeErrorPopup();
							}
						}
					} else {
						if (errorView != null) {
							removeErrorPopup();
						}
					}
				} else {
					if (errorView != null) {
						removeErrorPopup();
					} else {
						if ((binding.contentEditor != null) && (binding.contentEditor.getHtml() != null)
								&& (binding.contentEditor.getHtml().trim().length() > 0)) {
							String plainText = AppUtils.stripHtml(binding.contentEditor.getHtml());
							plainText = plainText.trim();
							binding.subtitleLabel
									.setTextColor(getResources().getColor(R.color.light_description_text));
						} else {
							if (binding.subtitleLabel != null) {
								binding.subtitleLabel.setTextColor(getResources().getColor(R.color.light_description_text));
							}
						}
					}
				}
			}
		});

		// on every text change in content edit, update the tool bar icons
		binding.contentEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
			@Override
			public void onTextChange(String text, String html) {
				// Typing hides the marker that saveAbout shows for an empty description, and
				// clears the pending error together with its popup.
				binding.imageIcon7.setVisibility(View.GONE);
				hasError = false;
				removeErrorPopup();
				// The font colour follows the plain text, not the HTML: black once there is
				// visible text, hint colour when only markup or whitespace remains.
				String plainText = stripHtml(html);
				plainText = plainText.trim();
				if (plainText.length() > 0) {
					binding.subtitleLabel.setTextColor(getResources().getColor(R.color.light_description_text));
					binding.contentEditor.setEditorFontColor(getResources().getColor(R.color.black));
				} else {
					binding.contentEditor.setEditorFontColor(getResources().getColor(R.color.hint_color));
				}

				// The toolbar is resynced from the editor's tag text whenever that text is
				// non-null and not the literal "null". On API levels M and ECLAIR_MR1 this happens
				// only right after a heading click.
				if (((Build.VERSION.SDK_INT != Build.VERSION_CODES.M)
						&& (Build.VERSION.SDK_INT != Build.VERSION_CODES.ECLAIR_MR1)
						&& (text != null) && (!text.equalsIgnoreCase("null")))
						|| ((headingChanged) && (text != null) && (!text.equalsIgnoreCase("null")))) {
					updateToolbarState(text);
				}
			}
		});

		// styling
		binding.contentEditor.setOnDecorationChangeListener(new RichEditor.OnDecorationChangeListener() {
			// Decoration changes are not handled; toolbar state comes from the text-change
			// callback instead.
			@Override
			public void onDecorationChange(final String text, final List<RichEditor.Type> types) {
			}
		});

		// long clicks in content edit are not consumed
		binding.contentEditor.setOnLongClickListener(new View.OnLongClickListener() {
			// Returning false lets the editor's own long-press handling, such as text selection,
			// go ahead.
			@Override
			public boolean onLongClick(View v) {
				return false;
			}
		});

	}

	/**
	 * Adjust layout parameters of editor toolbar icons based on margin and size
	 * percent.
	 * 
	 * @param targetIcon
	 *            reference to icon view that needs to be aligned.
	 * @param iconWidth
	 *            value of width in pixels.
	 * @param iconMarginLeft
	 *            margin value to be applied on left in pixels.
	 * @param iconMarginTop
	 *            margin value to be applied on top in pixels.
	 */
	public final void styleToolbarIcon(View targetIcon, int iconWidth, int iconMarginLeft, int iconMarginTop) {
		// Only the first call sets toolbarBaseHeight. With a top margin of 38 and an icon width of
		// 44, it becomes 38 * 2 + 44 = 120.
		if (toolbarBaseHeight == 0) {
			toolbarBaseHeight = iconMarginTop * 2 + iconWidth;
		}
		RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) targetIcon.getLayoutParams();
		// Height is fixed to the base icon width before the width is adjusted, so widened icons
		// keep the common height.
		imageParams.height = iconWidth;
		// Width adjustments: the heading icon uses headingIconWidth, the bullet and number icons
		// get 9 extra pixels, and the image icon gets 12.
		if (targetIcon.getId() == R.id.im_heading1) {
			iconWidth = headingIconWidth;
		} else if ((targetIcon.getId() == R.id.im_insert_bullets) || (targetIcon.getId() == R.id.im_insert_numbers)) {
			iconWidth += 9;
		} else if (targetIcon.getId() == R.id.im_insert_image) {
			iconWidth += 12;
		}
		imageParams.width = iconWidth;
		// Margins differ per icon. Bold halves its left margin and uses 2 less on the right: 30
		// gives left 15, right 13. Italic keeps the full left and halves the right: 30 and 15.
		// Underline uses the full margin on both sides.
		if ((targetIcon.getId() == R.id.im_bold) || (targetIcon.getId() == R.id.im_italic)
				|| (targetIcon.getId() == R.id.im_underline)) {
			int rightMargin = 0;
			if (targetIcon.getId() == R.id.im_bold) {
				iconMarginLeft = (iconMarginLeft / 2);
				rightMargin = iconMarginLeft - 2;
				imageParams.setMargins(iconMarginLeft, iconMarginTop, rightMargin, iconMarginTop);
			} else {
				if (targetIcon.getId() == R.id.im_underline) {
					imageParams.setMargins(iconMarginLeft, iconMarginTop, iconMarginLeft, iconMarginTop);
				} else {
					rightMargin = iconMarginLeft / 2;
					imageParams.setMargins(iconMarginLeft, iconMarginTop, rightMargin, iconMarginTop);
				}
			}
		} else if (targetIcon.getId() == R.id.im_heading1) {
			// The heading icon gets double the left margin and half on the right. With 30 that is
			// 60 left and 15 right.
			imageParams.setMargins(iconMarginLeft * 2, iconMarginTop, iconMarginLeft / 2, iconMarginTop);
		} else {
			imageParams.setMargins(iconMarginLeft, iconMarginTop, iconMarginLeft, iconMarginTop);
		}
		// FIT_XY stretches the image to the non-square sizes set above.
		targetIcon.setLayoutParams(imageParams);
		((ImageView) targetIcon).setScaleType(ImageView.ScaleType.FIT_XY);
	}

	/**
	 * Uploads the picked image in a background task.
	 */
	public final void fetchAboutUs() {
		// Each call builds a new task, because an AsyncTask instance can be executed only once.
		// The compression and request 4065 happen inside the task.
		AppUtils.hideKeyboard(getActivity());
		AsyncTask<Void, Void, String> detailsTask = new DetailsLoadTask();
		detailsTask.execute();
	}

	/**
	 * Validate the fields in about us screen and save to server.
	 * <ol>
	 * <li>verify the description not empty.
	 * <li>if there is error, show error popup through validation methods.
	 * <li>else invoke web api to save the data to server.
	 */
	public final void saveAbout() {
		// The emptiness check uses the raw HTML, so any markup counts as content even when it has
		// no visible text.
		try {
			if ((binding != null) && (binding.contentEditor != null)
					&& (binding.contentEditor.getHtml().trim().length() > 0)) {
				saveDescription();
				return;
			} else {
				// Records the error so the focus handlers can show it again. imageIcon7 stays
				// visible until the next text change.
				emptyError = true;
				errorCode = "2";
				binding.imageIcon7.setVisibility(View.VISIBLE);
				hasError = true;
				showValidationError(binding.contentEditor, getString(R.string.posts_error), "2");
			}
		} catch (Exception e) {
			// Any exception during validation or saving shows the generic error toast instead of
			// crashing.
			Toast.makeText(getActivity(), getResources().getString(R.string.error_msg_default), Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}

	/**
	 * Sends the description and the selected media details to the server.
	 */
	public final void saveDescription() {
		// Clearing focus makes the editor's focus handler remove any error popup before the
		// request goes out.
		AppUtils.hideKeyboard(getActivity());
		binding.contentEditor.clearFocus();
		JSONObject json = new JSONObject();
		try {
			json.put("AccountID", AppPrefs.getAccountId(getActivity()));
			json.put("BusinessKey", AppPrefs.getBusinessId(getActivity()));
			json.put("UpdateField", "about");
			json.put("FieldValue", binding.contentEditor.getHtml());
			// The link and id are sent only for a video whose id parsed. In every other case,
			// image or none, both are sent as empty strings.
			if (mediaType.equalsIgnoreCase("V") && youtubeId.length() > 0) {
				json.put("YoutubeLink", youtubeUrl);
				json.put("YoutubeID", youtubeId);
			} else {
				if (mediaType.equalsIgnoreCase("I")) {
					json.put("YoutubeLink", "");
				} else {
					json.put("YoutubeLink", "");
				}
				json.put("YoutubeID", "");
			}
			json.put("MediaType", mediaType);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Request 3080. The reply comes back through onStringResponse to handleSaveResponse.
		new ApiRequest(getActivity(), 3080, json, this, true).dispatchRequest();
	}

	/**
	 * Applies the latest values to fields from the fetched about us information
	 * with empty field checks. Also initializes the content editor with values
	 * from web api response.
	 * 
	 * @param stringData
	 *            response data from web api.
	 */
	public final void handleAboutResponse(String stringData) {
		// The fields are applied only when "Error" holds the text "null", in any case. A missing
		// "Error" key throws, and the catch below ignores the reply.
		try {
			JSONObject json = new JSONObject(stringData);
			if (json.getString("Error").equalsIgnoreCase("null")) {
				// Every optional field is taken only when it is present, not the literal "null"
				// and not blank. Otherwise the current value is kept.
				if ((json.has("Description")) && (json.optString("Description") != null)
						&& (!json.optString("Description").equalsIgnoreCase("null"))
						&& (json.optString("Description").trim().length() > 0)) {// Description
					description = json.optString("Description");
					// Initialize the Editor with Value so it will not act as
					// default HINT
					binding.contentEditor.setEditorFontColor(getResources().getColor(R.color.black));
					binding.contentEditor.setHtml(description.trim());
				}
				if ((json.has("ImageID")) && (json.optString("ImageID") != null)
						&& (!json.optString("ImageID").equalsIgnoreCase("null"))
						&& (json.optString("ImageID").trim().length() > 0)) {// ImageID
					imageId = json.optString("ImageID");
					imageUrl = json.optString("ImageID");
				}
				if ((json.has("MediaType")) && (json.optString("MediaType") != null)
						&& (!json.optString("MediaType").equalsIgnoreCase("null"))
						&& (json.optString("MediaType").trim().length() > 0)) {// MediaType
					mediaType = json.optString("MediaType");
				}
				if ((json.has("YoutubeURL")) && (json.optString("YoutubeURL") != null)
						&& (!json.optString("YoutubeURL").equalsIgnoreCase("null"))
						&& (json.optString("YoutubeURL").trim().length() > 0)) {// YoutubeURL
					youtubeUrl = json.optString("YoutubeURL");
				}
				if ((json.has("YoutubeID")) && (json.optString("YoutubeID") != null)
						&& (!json.optString("YoutubeID").equalsIgnoreCase("null"))
						&& (json.optString("YoutubeID").trim().length() > 0)) {// YoutubeID
					youtubeId = json.optString("YoutubeID");
					// The thumbnail address is built from the id alone. Example: id abc gives the
					// hqdefault image of video abc on the YouTube image host.
					youtubeThumbUrl = "https://img.youtube.com/vi/" + youtubeId + "/hqdefault.jpg";
				}

				// mediaEditable is forced true so the saved media appears with the full fade and
				// slide animation. A reply with MediaType "N" leaves the buttons as they are.
				mediaEditable = true;
				if (mediaType.equalsIgnoreCase("V")) {
					applyMediaViews(true, "V");
				} else {
					if (mediaType.equalsIgnoreCase("I")) {
						applyMediaViews(true, "I");
					}
				}
				return;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Handle response from server for photo list. This list is required to
	 * select the photos inbuilt in the app.
	 * <p>
	 * Creates the required data sources for the photo selection popup.
	 * 
	 * @param stringData
	 *            response data from web api.
	 */
	public final void handleMediaList(String stringData) {
		try {
			AppUtils.hideKeyboard(getActivity());
			// Marked ready before parsing, so later insert-image clicks use the cached list even
			// if this reply fails to parse.
			photosReady = true;

			// The reply is parsed with Gson, written back to JSON text and parsed again with
			// org.json to read the Photos array.
			JsonElement element = new JsonParser().parse(String.valueOf(stringData));
			String result = new Gson().toJson(element);
			JSONObject json = new JSONObject(result);
			JSONArray objArray = json.optJSONArray("Photos");

			// The shared list is rebuilt only when Photos has entries; an empty or missing array
			// leaves any earlier list in place.
			if ((objArray != null) && (objArray.length() > 0)) {
				// create the list
				AppConstants.orderList.clear();
				AppConstants.selectedTabs.clear();
				CommonListAndScollviewClasss.pageNumber = 1;
				// Three fixed entries, titled c, g and w, always come before the photos.
				ProfileInfo profileInfo = new ProfileInfo();
				profileInfo.title = "c";
				AppConstants.orderList.add(profileInfo);
				ProfileInfo profileInfo2 = new ProfileInfo();
				profileInfo2.title = "g";
				AppConstants.orderList.add(profileInfo2);
				ProfileInfo profileInfo3 = new ProfileInfo();
				profileInfo3.title = "w";
				AppConstants.orderList.add(profileInfo3);
				for (int index = 0; index < objArray.length(); index++) {
					JSONObject objInside = objArray.getJSONObject(index);
					ProfileInfo info = new ProfileInfo();
					info.title = objInside.optString("Picture");
					info.summary = objInside.optString("ID");
					// Photos with a repeated Picture value are skipped, using selectedTabs as the
					// set of seen titles. Example: pictures A, B, A give c, g, w, A, B.
					if (!AppConstants.selectedTabs.contains(info.title)) {
						AppConstants.selectedTabs.add(info.title);
						AppConstants.orderList.add(info);
					}
				}
			}

			// An empty list falls back to the picker popup. Otherwise the photo list screen opens
			// from the host activity with request 420, which onPickResult handles.
			if ((AppConstants.orderList == null) || (AppConstants.orderList.size() <= 0)) {
				showPickPopup();
			} else {
				AppUtils.hideKeyboard(getActivity());
				Intent galIntent = new Intent(getActivity(), CommonListAndScollviewClasss.class);
				galIntent.putExtra("from", "");
				galIntent.putExtra("subtype", "posts");
				galIntent.putExtra("type", "richtextphotos");
				getActivity().startActivityForResult(galIntent, 420);
				getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Open the youtube url screen for youtube video selection.
	 * 
	 * @see CommonScreen
	 */
	public final void openYoutubeScreen() {
		// Started without a request code, so no result for it is handled here.
		Intent i5 = new Intent(getActivity(), CommonScreen.class);
		i5.putExtra("type", "youtube");
		i5.putExtra("subtype", "centeraboutus");
		i5.putExtra("mainsize", "0");
		getActivity().startActivity(i5);
		getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
	}

	/**
	 * Show popup to display options. from gallery, update current youtube url,
	 * camera picture, remove current youtube url, etc.,
	 */
	public final void showGalleryPopup() {
		// The visible display frame gives the width for the dialog, 90 percent of it: 1080 pixels
		// gives 972.
		try {
			Rect r = new Rect();
			getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
			final Dialog dialog = new Dialog(getActivity());
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// this will be used to disable background shading
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.setCancelable(true);
			View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_up_pick_image, null);
			TextView shareHeadingView = (TextView) dialogView.findViewById(R.id.header_Share);
			TextView optionOneView = (TextView) dialogView.findViewById(R.id.fb_poup);
			TextView deleteOptionView = (TextView) dialogView.findViewById(R.id.gp_poup);
			TextView optionThreeView = (TextView) dialogView.findViewById(R.id.twitter_poup);
			LinearLayout optionsLayout = (LinearLayout) dialogView.findViewById(R.id.selection_layout1);
			View separatorOneView = (View) dialogView.findViewById(R.id.view1);
			View separatorTwoView = (View) dialogView.findViewById(R.id.view_middle);
			optionsLayout.setVisibility(View.GONE);
			separatorOneView.setVisibility(View.GONE);
			RelativeLayout popupStructure = (RelativeLayout) dialogView.findViewById(R.id.RLGP_share);
			shareHeadingView.setText(getResources().getString(R.string.choose_picture_from));
			optionOneView.setText(getResources().getString(R.string.choose_picture));
			optionThreeView.setText(getResources().getString(R.string.take_a_picture));
			deleteOptionView.setText(R.string.remove_image_lable);
			// Which rows show depends on mediaType. "I" shows choose, remove and camera. "N" hides
			// remove. "V" relabels the two visible rows to update URL and remove URL.
			if (mediaType.equalsIgnoreCase("I")) {
				popupStructure.setVisibility(View.VISIBLE);
				separatorTwoView.setVisibility(View.VISIBLE);
			} else {
				popupStructure.setVisibility(View.GONE);
				separatorTwoView.setVisibility(View.GONE);
			}
			if (mediaType.equalsIgnoreCase("V")) {
				optionOneView.setText(R.string.update_utube_url);
				optionThreeView.setText(R.string.remoe_utube_url);
				popupStructure.setVisibility(View.GONE);
				separatorTwoView.setVisibility(View.GONE);
			}
			// selecting choose picture option
			optionOneView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
					// Each row reads mediaType again at click time. Setting mediaEditable false
					// before launching makes onPickResult choose the path that fits the current
					// media.
					if ((mediaType.equalsIgnoreCase("I")) || (mediaType.equalsIgnoreCase("N"))) {
						mediaEditable = false;
						launchGalleryCrop();
					} else {
						if (mediaType.equalsIgnoreCase("V")) {
							mediaEditable = false;
							openYoutubeScreen();
						}
					}
				}
			});
			// selecting remove picture option
			deleteOptionView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
					// Only an image can be removed here: its path, URI, bitmap and MIME type are
					// cleared, and the reverse animation brings the video button back.
					if (mediaType.equalsIgnoreCase("I")) {
						mediaType = "N";
						imageUrl = "";
						pickedUri = null;
						pickedBitmap = null;
						mimeType = "";
						mediaEditable = true;
						imageChanged = false;
						applyMediaViews(false, "I");
					} else {
						if (mediaType.equalsIgnoreCase("V")) {
						}
					}
				}
			});
			// selecting take picture option
			optionThreeView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
					// For "I" or "N" this opens the camera with request 64. For "V" it clears the
					// video URL and thumbnail and animates the image button back.
					if ((mediaType.equalsIgnoreCase("I")) || (mediaType.equalsIgnoreCase("N"))) {
						mediaEditable = false;
						Intent cameraIntent = new Intent(getActivity(), MediaInterationActivity.class);
						cameraIntent.putExtra("TODO", "Camera");
						cameraIntent.putExtra("CROP_REQUIRED", true);
						cameraIntent.putExtra("MultiplePics", "F");
						cameraIntent.putExtra("FROMCLASS", "ABOUTUS");
						getActivity().startActivityForResult(cameraIntent, 64);
					} else {
						if (mediaType.equalsIgnoreCase("V")) {
							youtubeThumbUrl = "";
							youtubeUrl = "";
							mediaType = "N";
							mediaEditable = true;
							imageChanged = false;
							applyMediaViews(false, "V");
						}
					}
				}
			});
			// display popup
			dialog.setContentView(dialogView);
			// The window layout is set after setContentView. The soft keyboard stays hidden while
			// the dialog is open.
			dialog.getWindow().setLayout((int) (r.width() * .9), LinearLayout.LayoutParams.WRAP_CONTENT);
			dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			dialog.show();
		} catch (Exception e) {
		}

	}

	/**
	 * Show popup to display different options for picking picture.
	 */
	public final void showPickPopup() {
		// All three rows open MultipicsCrop with request 20 and differ only in the "type" extra.
		// The selected images come back through AppConstants.tabNames.
		try {
			Rect r = new Rect();
			getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
			final Dialog dialog = new Dialog(getActivity());
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// this will be used to disable background shading
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.setCancelable(true);
			LayoutInflater inflater = LayoutInflater.from(getActivity());
			View v = inflater.inflate(R.layout.pop_up_pick_image, null);
			TextView tv_header = (TextView) v.findViewById(R.id.header_Share);
			TextView tv_fb = (TextView) v.findViewById(R.id.fb_poup);
			TextView tv_gp = (TextView) v.findViewById(R.id.gp_poup);
			TextView tv_twitter = (TextView) v.findViewById(R.id.twitter_poup);
			RelativeLayout rl_gp_share = (RelativeLayout) v.findViewById(R.id.RLGP_share);
			LinearLayout ll_layout1 = (LinearLayout) v.findViewById(R.id.selection_layout1);
			View view1 = (View) v.findViewById(R.id.view1);
			ll_layout1.setVisibility(View.GONE);
			view1.setVisibility(View.GONE);
			// Unlike showGalleryPopup, the middle row is always shown here, relabelled for web
			// pictures.
			View view_middle = (View) v.findViewById(R.id.view_middle);
			view_middle.setVisibility(View.VISIBLE);
			tv_header.setText(getResources().getString(R.string.choose_picture_from));
			tv_fb.setText(getResources().getString(R.string.choose_picture));
			tv_twitter.setText(getResources().getString(R.string.take_a_picture));
			tv_gp.setText(getResources().getString(R.string.choose_picture_web));
			tv_gp.setVisibility(View.VISIBLE);

			// selecting choose picture option
			tv_fb.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
					launchGalleryMultiCrop();
				}
			});

			// selecting web picture option
			tv_gp.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
					launchWebMultiCrop();
				}
			});

			// selecting take picture option
			tv_twitter.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
					launchCameraCrop();
				}
			});
			// display popup
			dialog.setContentView(v);
			// The dialog is sized to 90 percent of the visible frame width, as in
			// showGalleryPopup.
			dialog.getWindow().setLayout((int) (r.width() * .9), LinearLayout.LayoutParams.WRAP_CONTENT);
			dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			dialog.show();
		} catch (Exception e) {
		}

	}

	/**
	 * Show an error popup below the title input indicating the error message
	 * string.
	 * 
	 * @param target
	 *            parent view where to display this error view.
	 * @param message
	 *            error message to be displayed.
	 */
	public final void showErrorPopup(View target, String message) {
		try {
			// Paddings are converted from dp once, on the first call, and reused by both popup
			// methods.
			if (errorPadLeft <= 0) {
				errorPadRight = AppUtils.intDpToPixels(35, getActivity());;
				errorPadTop = AppUtils.intDpToPixels(26, getActivity());
				errorPadBottom = AppUtils.intDpToPixels(38, getActivity());
				errorArrowWidth = (int) AppUtils.percentOf(67.97f, AppUtils.getScreenWidth(getActivity()));
				errorPadLeft = AppUtils.intDpToPixels(40, getActivity());
			}
			// A new popup view is inflated on every call. It is attached right-aligned below the
			// description input inside optionContainer3.
			errorView = LayoutInflater.from(getActivity()).inflate(R.layout.error_popup, null);
			TextView errorTextView = (TextView) errorView.findViewById(R.id.tv_txt);
			errorTextView.setText(message);
			FontApplier.setTextViewFont(errorTextView, "RobotoRegular");
			errorTextView.setPadding(errorPadLeft, errorPadTop, errorPadRight, errorPadBottom);
			errorTextView.setTypeface(AppPrefs.getRobotoRegularTypeface(getActivity()));
			RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			containerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			containerParams.addRule(RelativeLayout.BELOW, R.id.input_layout_edt_desp);
			binding.optionContainer3.addView(errorView, containerParams);
			errorView.bringToFront();
			errorView.invalidate();
			binding.optionContainer3.requestLayout();
		} catch (Exception e) {
		}
	}

	/**
	 * Show popup at the end of target at the bottom level indicating the error
	 * message string with right arrow at the bottom.
	 * 
	 * @param target
	 *            parent view where to display this error view.
	 * @param message
	 *            error message to be displayed.
	 * @param code
	 *            code to identify the view context like title, desp, etc.
	 */
	public final void showValidationError(View target, String message, String code) {
		try {
			// Any earlier popup is removed first, so at most one popup from this method is
			// attached.
			removeErrorPopup();
			if (errorPadLeft <= 0) {
				errorPadRight = AppUtils.intDpToPixels(35, getActivity());;
				errorPadTop = AppUtils.intDpToPixels(26, getActivity());
				errorPadBottom = AppUtils.intDpToPixels(38, getActivity());
				errorArrowWidth = (int) AppUtils.percentOf(67.97f, AppUtils.getScreenWidth(getActivity()));
				errorPadLeft = AppUtils.intDpToPixels(40, getActivity());
			}
			errorView = LayoutInflater.from(getActivity()).inflate(R.layout.error_popup, null);
			TextView errorTextView = (TextView) errorView.findViewById(R.id.tv_txt);
			// Code "1" on the edt_desp field swaps in the mandatory-title message and anchors the
			// popup below that input. A target with the editor id anchors it below rl_contemt_sub.
			// Other targets get only the right alignment.
			if (code.equalsIgnoreCase("1") && (target.getId() == R.id.edt_desp)) {
				message = getResources().getString(R.string.email_mandatory_titile);
			}
			errorTextView.setText(message);
			FontApplier.setTextViewFont(errorTextView, "RobotoRegular");
			errorTextView.setPadding(errorPadLeft, errorPadTop, errorPadRight, errorPadBottom);
			errorTextView.setTypeface(AppPrefs.getRobotoRegularTypeface(getActivity()));
			RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			contentParams.addRule((RelativeLayout.ALIGN_PARENT_RIGHT));
			if ((code.equalsIgnoreCase("1")) && (target.getId() == R.id.edt_desp)) {
				contentParams.addRule(RelativeLayout.BELOW, R.id.input_layout_edt_desp);
			} else {
				if (target.getId() == R.id.editor) {
					contentParams.addRule(RelativeLayout.BELOW, R.id.rl_contemt_sub);
				}
			}
			binding.optionContainer3.addView(errorView, contentParams);
			errorView.bringToFront();
			errorView.invalidate();
			binding.optionContainer3.requestLayout();
		} catch (Exception e) {
		}
	}

	/**
	 * Removes the heading tags H1 to H6 from the current editor tags. Used to
	 * change the heading values on click of heading icon.
	 */
	public final void toggleHeadingTags() {
		// For each level from H1 to H6, the comma-prefixed form is removed if present, otherwise
		// the bare form. Example: "N,H2" becomes "N", and "H3" becomes "".
		if (editorTags.contains(",H1")) {
			editorTags = editorTags.replace(",H" + 1, "");
		} else {
			if (editorTags.contains("H" + 1)) {
				editorTags = editorTags.replace("H" + 1, "");
			}
		}
		if (editorTags.contains(",H2")) {
			editorTags = editorTags.replace(",H" + 2, "");
		} else {
			if (editorTags.contains("H" + 2)) {
				editorTags = editorTags.replace("H" + 2, "");
			}
		}
		if (editorTags.contains(",H3")) {
			editorTags = editorTags.replace(",H" + 3, "");
		} else {
			if (editorTags.contains("H" + 3)) {
				editorTags = editorTags.replace("H" + 3, "");
			}
		}
		if (editorTags.contains(",H4")) {
			editorTags = editorTags.replace(",H" + 4, "");
		} else {
			if (editorTags.contains("H" + 4)) {
				editorTags = editorTags.replace("H" + 4, "");
			}
		}
		if (editorTags.contains(",H5")) {
			editorTags = editorTags.replace(",H" + 5, "");
		} else {
			if (editorTags.contains("H" + 5)) {
				editorTags = editorTags.replace("H" + 5, "");
			}
		}
		if (editorTags.contains(",H6")) {
			editorTags = editorTags.replace(",H" + 6, "");
		} else {
			if (editorTags.contains("H" + 6)) {
				editorTags = editorTags.replace("H" + 6, "");
			}
		}
	}

	/**
	 * Remove the existing error popup from parent view.
	 */
	public final void removeErrorPopup() {
		// Does nothing when no popup is attached. Nulling the field keeps later checks from
		// removing a detached view.
		if (errorView != null) {
			binding.optionContainer3.removeView(errorView);
			binding.optionContainer3.requestLayout();
			errorView = null;
		}
	}

	/**
	 * Resets the padding and margins of the bottom toolbar container and hides
	 * the keyboard.
	 */
	public final void resetMediaLayout() {
		// Does nothing once the view is gone. It undoes the padding and margin that
		// onKeyboardVisibilityChanged adds to lift the toolbar above the keyboard.
		if ((binding == null) || (binding.tagScroller == null)) {
			return;
		}
		binding.optionContainer6.setPadding(0, 0, 0, 0);
		RelativeLayout.LayoutParams containerLayout = (RelativeLayout.LayoutParams) binding.optionContainer6
				.getLayoutParams();
		containerLayout.setMargins(0, 0, 0, 0);
		binding.optionContainer6.setLayoutParams(containerLayout);
		AppUtils.hideKeyboard(getActivity());
	}

	/**
	 * Apply media files like image or youtube to the respective screen views.
	 * 
	 * @param load
	 *            validation for loading template views.
	 * @param type
	 *            the media type either image or a videio
	 */
	public final void applyMediaViews(boolean load, String type) {

		// With mediaEditable true the change is animated. With false the views are set at once,
		// which is how one media item replaces another without moving the buttons.
		if (mediaEditable) {
			// Loading fades out and disables the button of the other kind. The slide and thumbnail
			// load follow in the fade-out listener set further below.
			if (load) {

				// fade out the chosen media button
				if (type.equalsIgnoreCase("I")) {
					mediaType = "I";
					binding.optionContainer11.startAnimation(fadeOutAnimation);
					binding.optionContainer11.setEnabled(false);
				} else {
					if (type.equalsIgnoreCase("V")) {
						mediaType = "V";
						binding.optionContainer10.startAnimation(fadeOutAnimation);
						binding.optionContainer10.setEnabled(false);
					}
				}
			} else {
				int actualWidth = AppUtils.getScreenWidth(getActivity());
				int scaleWidth = (buttonSize / 2);
				int offsetWidth = ((actualWidth / 2) - scaleWidth);
				int moveValue = ((offsetWidth / 2) + (footerMargin / 2));
				// Unloading starts the button sliding back. mediaType becomes "N" at once, before
				// any animation ends.
				mediaType = "N";

				// slide in animation for the views
				if (type.equalsIgnoreCase("I")) {
					scaleWidth = (buttonSize / 2);
					// Slide distance is one and a half spacings plus half a button. Taking
					// percentOf as a plain percentage on a 1080-pixel-wide screen, spacing 57 and
					// button 320 give 57 + 28 + 160 = 245.
					offsetWidth = (horizontalSpacing + (horizontalSpacing / 2) + (buttonSize / 2));
					moveValue = ((offsetWidth / 2) + (footerMargin / 2));
					ViewPropertyAnimator rightEnter = binding.optionContainer10.animate();
					// optionContainer10 moves left by that distance, undoing the rightward slide
					// made when the image was loaded.
					rightEnter.setDuration(500L).xBy(0 - offsetWidth).withLayer();
					rightEnter.setListener(new Animator.AnimatorListener() {

						@Override
						public void onAnimationStart(Animator animation) {
						}

						@Override
						public void onAnimationRepeat(Animator animation) {

						}

						@Override
						public void onAnimationEnd(Animator animation) {
							// The animation can end after the view is destroyed, so the binding is
							// checked first.
							if (binding != null) {
								try {
									// Restores the empty image button: it fades the video button
									// back in, enables it, shows the upload caption and icon,
									// clears the thumbnail and dims the background to 0.3.
									fadeInAnimation.setDuration(600);
									binding.optionContainer11.startAnimation(fadeInAnimation);
									binding.captionLabel.setAlpha(1);
									binding.optionContainer11.setEnabled(true);
									binding.imageIcon24.setVisibility(View.VISIBLE);
									binding.bodyLabel.setText(getResources().getString(R.string.upload_images).replace(
											AppConstants.NUMBER_PLACEHOLDER, "\n"));
									binding.bodyLabel
											.setTextColor(getResources().getColor(R.color.noimage_txt_color));
									binding.imageIcon23.setImageResource(0);
									binding.imageIcon23.setVisibility(View.GONE);
									binding.imageIcon22
											.setBackground(
													getResources().getDrawable(R.drawable.home_round_bg));
									binding.imageIcon22.setAlpha(0.3f);
									// mediaEditable is set true only after the reset, so later
									// calls animate from a consistent state.
									mediaEditable = true;
								} catch (Exception ex) {
									ex.printStackTrace();
								}
							}
						}

						@Override
						public void onAnimationCancel(Animator animation) {

						}
					});
				} else {
					if (type.equalsIgnoreCase("V")) {
						scaleWidth = (buttonSize / 2);
						offsetWidth = (horizontalSpacing + (horizontalSpacing / 2) + (buttonSize / 2));
						moveValue = ((offsetWidth / 2) + (footerMargin / 2));
						ViewPropertyAnimator rightEnter = binding.optionContainer11.animate();
						// Mirror of the image case: optionContainer11 moves right by the offset,
						// back to where it was before its leftward slide.
						rightEnter.setDuration(500L).xBy(0 + offsetWidth).withLayer();
						rightEnter.setListener(new Animator.AnimatorListener() {

							@Override
							public void onAnimationStart(Animator animation) {
							}

							@Override
							public void onAnimationRepeat(Animator animation) {

							}

							@Override
							public void onAnimationEnd(Animator animation) {
								if (binding != null) {
									try {
										// Restores the empty video button: it fades the image
										// button back in, shows the YouTube icon and URL caption,
										// and clears the thumbnail.
										fadeInAnimation.setDuration(600);
										binding.optionContainer10.startAnimation(fadeInAnimation);
										binding.captionLabel.setAlpha(1);
										binding.optionContainer10.setEnabled(true);
										binding.imageIcon35
												.setImageResource(R.mipmap.ic_youtube_black);
										binding.footerLabel.setText(getResources().getString(R.string.paste_youtube_url)
												.replace(AppConstants.NUMBER_PLACEHOLDER, "\n"));
										binding.footerLabel
												.setTextColor(getResources().getColor(R.color.noimage_txt_color));
										binding.imageIcon34.setImageResource(0);
										binding.imageIcon34.setImageDrawable(null);
										binding.imageIcon34.setVisibility(View.GONE);
										binding.imageIcon33
												.setBackground(getResources().getDrawable(R.drawable.home_round_bg));
										binding.imageIcon33.setAlpha(0.3f);
										mediaEditable = true;
									} catch (Exception ex) {
										ex.printStackTrace();
									}
								}
							}

							@Override
							public void onAnimationCancel(Animator animation) {

							}
						});
					}
				}
			}

			// Replaces any earlier listener on the shared fade-in animation with one that does
			// nothing.
			fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {

				}
			});

			// Set on every call so the fade-out listener captures this call's type. Its start
			// hides captionLabel.
			fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
					binding.captionLabel.setAlpha(0);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// The slide runs only if mediaEditable is still true when the fade ends.
					// Otherwise the buttons stay where they are.
					if (mediaEditable) {
						int actualWidth = AppUtils.getScreenWidth(getActivity());
						int scaleWidth = (buttonSize / 2);
						int offsetWidth = ((actualWidth / 2) - scaleWidth);
						int moveValue = ((offsetWidth / 2) + (footerMargin / 2));
						ViewPropertyAnimator leftSlide = null;
						ViewPropertyAnimator rightSlide = null;
						if (type.equalsIgnoreCase("I")) {
							scaleWidth = (buttonSize / 2);
							offsetWidth = (horizontalSpacing + (horizontalSpacing / 2) + (buttonSize / 2));
							moveValue = ((offsetWidth / 2) + (footerMargin / 2));
							rightSlide = binding.optionContainer10.animate();
							// optionContainer10 slides right by the offset into the freed space.
							// When it arrives, it gets the dark background at 0.6 alpha, the
							// circular image from imageUrl and the edit caption.
							rightSlide.setDuration(500L).xBy(offsetWidth).withLayer();
							rightSlide.setListener(new Animator.AnimatorListener() {

								@Override
								public void onAnimationStart(Animator animation) {
								}

								@Override
								public void onAnimationRepeat(Animator animation) {

								}

								@Override
								public void onAnimationEnd(Animator animation) {
									if (binding != null) {
										try {
											binding.imageIcon22.setBackground(
													getResources().getDrawable(R.drawable.home_round_bg_black));
											binding.imageIcon22.setAlpha(0.6f);
											binding.imageIcon23.setVisibility(View.VISIBLE);
											Glide.with(getActivity()).load(imageUrl)
													.transform(new CircleTransform(getActivity()))
													.into(binding.imageIcon23);
											binding.imageIcon24.setVisibility(View.GONE);
											binding.bodyLabel.setText(R.string.edit_lable);
											binding.bodyLabel
													.setTextColor(getResources().getColor(R.color.white));
										} catch (Exception ex) {
											ex.printStackTrace();
										}

									}
								}

								@Override
								public void onAnimationCancel(Animator animation) {

								}
							});
						} else {
							if (type.equalsIgnoreCase("V")) {
								scaleWidth = (buttonSize / 2);
								offsetWidth = (horizontalSpacing + (horizontalSpacing / 2) + (buttonSize / 2));
								moveValue = ((offsetWidth / 2) + (footerMargin / 2));
								leftSlide = binding.optionContainer11.animate();
								// translationX sets an absolute offset, so optionContainer11 ends
								// at -offsetWidth however often this runs. The unload case above
								// moves it back with a relative +offsetWidth.
								leftSlide.setDuration(500L).translationX(-offsetWidth).withLayer();
								leftSlide.setListener(new Animator.AnimatorListener() {

									@Override
									public void onAnimationStart(Animator animation) {
									}

									@Override
									public void onAnimationRepeat(Animator animation) {

									}

									@Override
									public void onAnimationEnd(Animator animation) {
										if (binding != null) {
											try {
												binding.imageIcon33.setBackground(getResources()
														.getDrawable(R.drawable.home_round_bg_black));
												binding.imageIcon33.setAlpha(0.6f);
												binding.imageIcon34.setVisibility(View.VISIBLE);
												// Glide loads the thumbnail address into the
												// circular view, and the play icon replaces the
												// plain YouTube icon.
												Glide.with(getActivity()).load(youtubeThumbUrl)
														.transform(new CircleTransform(
																getActivity()))
														.into(binding.imageIcon34);
												binding.imageIcon35
														.setImageResource(R.mipmap.ic_youtube_play);
												binding.footerLabel.setText(R.string.edit_lable);
												binding.footerLabel
														.setTextColor(getResources().getColor(R.color.white));
											} catch (Exception ex) {
												ex.printStackTrace();
											}

										}

									}

									@Override
									public void onAnimationCancel(Animator animation) {

									}
								});
							}
						}
					}
				}
			});
		} else {
			// Immediate path: no animation. The other kind's button is disabled, and the thumbnail
			// and edit caption are shown in place.
			if (type.equalsIgnoreCase("I")) {
				mediaType = "I";
				binding.optionContainer11.setEnabled(false);
				binding.imageIcon22
						.setBackground(
								getResources().getDrawable(R.drawable.home_round_bg_black));
				binding.imageIcon22.setAlpha(0.6f);
				binding.imageIcon23.setVisibility(View.VISIBLE);
				Glide.with(getActivity()).load(imageUrl).transform(new CircleTransform(getActivity())).into(binding.imageIcon23);
				binding.imageIcon24.setVisibility(View.GONE);
				binding.bodyLabel.setText(R.string.edit_lable);
				binding.bodyLabel.setTextColor(getResources().getColor(R.color.white));
			} else if (type.equalsIgnoreCase("V")) {
				mediaType = "V";
				binding.optionContainer10.setEnabled(false);
				binding.imageIcon33.setBackground(getResources().getDrawable(R.drawable.home_round_bg_black));
				binding.imageIcon33.setAlpha(0.6f);
				binding.imageIcon34.setVisibility(View.VISIBLE);
				Glide.with(getActivity()).load(youtubeThumbUrl).transform(new CircleTransform(getActivity()))
						.into(binding.imageIcon34);
				binding.imageIcon35.setImageResource(R.mipmap.ic_youtube_play);
				binding.footerLabel.setText(R.string.edit_lable);
				binding.footerLabel.setTextColor(getResources().getColor(R.color.white));
			}
			// The shared caption is hidden in both immediate cases, as the fade-out start does on
			// the animated path.
			binding.captionLabel.setAlpha(0);
		}

	}

	/**
	 * Open the inbuilt gallery to pick and crop the about us image.
	 * 
	 * @see MediaInterationActivity
	 */
	public final void launchGalleryCrop() {
		// Started from the host activity with request 65. onPickResult reads the picked file from
		// the "path" and "mime" extras.
		Intent centerCropIntent = new Intent(getActivity(), MediaInterationActivity.class);
		centerCropIntent.putExtra("from", "ABOUTUS");
		centerCropIntent.putExtra("code", "gallery");
		centerCropIntent.putExtra("crop", "T");
		centerCropIntent.putExtra("mainsize", "0");
		centerCropIntent.putExtra("leftmenu", "T");
		getActivity().startActivityForResult(centerCropIntent, 65);
		getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
	}

	/**
	 * Open multipics crop screen with the camera.
	 * 
	 * @see MultipicsCrop
	 */
	public final void launchCameraCrop() {
		// Started from the fragment itself with request 20, so the result reaches this fragment's
		// onActivityResult. The chosen images are passed back through AppConstants.tabNames.
		Intent cropIntent = new Intent(getActivity(), MultipicsCrop.class);
		cropIntent.putExtra("type", "camera");
		cropIntent.putExtra("count", "10");
		cropIntent.putExtra("FROMCLASS", "richtext");
		startActivityForResult(cropIntent, 20);
	}

	/**
	 * Open multipics crop screen with web pictures.
	 * 
	 * @see MultipicsCrop
	 */
	public final void launchWebMultiCrop() {
		// Same as launchCameraCrop except that the type extra is "web".
		Intent cropIntent = new Intent(getActivity(), MultipicsCrop.class);
		cropIntent.putExtra("type", "web");
		cropIntent.putExtra("count", "10");
		cropIntent.putExtra("FROMCLASS", "richtext");
		startActivityForResult(cropIntent, 20);
	}

	/**
	 * Open multipics crop screen with the gallery.
	 * 
	 * @see MultipicsCrop
	 */
	public final void launchGalleryMultiCrop() {
		// Only the gallery variant also passes mainsize "2".
		Intent cropIntent = new Intent(getActivity(), MultipicsCrop.class);
		cropIntent.putExtra("type", "gallery");
		cropIntent.putExtra("count", "10");
		cropIntent.putExtra("FROMCLASS", "richtext");
		cropIntent.putExtra("mainsize", "2");
		startActivityForResult(cropIntent, 20);
	}

	/**
	 * Verify the taken picture to update the image view
	 * 
	 * @param requestCode
	 *            code to identify the caller.
	 * @param resultIntent
	 *            response data from other intent execution.
	 * @see PickFromCameraorGallery
	 */
	public void onPickResult(int requestCode, Intent resultIntent) {
		// Every result code is logged before binding is checked.
		AppUtils.logMessage("image_check_log request code " + requestCode);
		if (binding == null) {
			return;
		}
		// Gallery result (65). A missing "path" extra ends the handling. mediaEditable is true
		// only when no media was attached, so a first image animates in and a replacement is
		// applied at once. Example: replacing an existing image gives mediaType "I", so the
		// immediate path loads the new path.
		if ((requestCode == 65) && (resultIntent != null)) {
			if (!resultIntent.hasExtra("path")) {
				return;
			}
			try {
				pickedUri = Uri.fromFile(new File(resultIntent.getStringExtra("path")));
				imageUrl = resultIntent.getStringExtra("path");
				pickedBitmap = PickFromCameraorGallery.loadedBitmap;
				mimeType = resultIntent.getStringExtra("mime");
				multiplePicsFlag = "F";
				imageChanged = true;
				if (mediaType.equalsIgnoreCase("N")) {
					mediaEditable = true;
				} else {
					mediaEditable = false;
				}
				// The image is applied only while optionContainer11 is visible.
				if (binding.optionContainer11.getVisibility() == View.VISIBLE) {
					applyMediaViews(true, "I");
				}
				return;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if ((requestCode == 64)) {
			String path = PickFromCameraorGallery.imagePath;
			if ((path != null) && (path.trim().length() > 0)) {
				try {
					pickedUri = Uri.fromFile(new File(resultIntent.getStringExtra("path")));
					imageUrl = resultIntent.getStringExtra("path");
					pickedBitmap = PickFromCameraorGallery.loadedBitmap;
					mimeType = resultIntent.getStringExtra("mime");
					imageChanged = true;
					multiplePicsFlag = "F";
					if (mediaType.equalsIgnoreCase("N")) {
						mediaEditable = true;
					} else {
						mediaEditable = false;
					}
					if (binding.optionContainer11.getVisibility() == View.VISIBLE) {
						applyMediaViews(true, "I");
					}
					return;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if (requestCode == 100) {
			if (resultIntent.hasExtra("html")) {
				if (resultIntent.getStringExtra("html").trim().length() > 0) {
					binding.contentEditor
							.setHtml(resultIntent.getStringExtra("html"));
					binding.subtitleLabel.setTextColor(
							getResources().getColor(R.color.light_description_text));
					binding.contentEditor.setEditorFontColor(getResources().getColor(R.color.black));
					binding.scrollPanel.fullScroll(View.FOCUS_DOWN);
					binding.topDivider
							.setBackgroundColor(getResources().getColor(R.color.hint_color));
				} else {
					binding.contentEditor.setPlaceholder(getResources().getString(R.string.description));
					binding.subtitleLabel
							.setTextColor(getResources().getColor(R.color.transparent));
					binding.contentEditor.setEditorFontColor(getResources().getColor(R.color.hint_color));
				}
			}
			return;
		} else if (requestCode == 9) {
			if ((resultIntent != null) && (resultIntent.hasExtra("selectedID")) && (resultIntent.hasExtra("selectedLables"))) {
				String shareLink = "/product.php?pname=Dance&pid=" + resultIntent.getStringExtra("selectedID");
				binding.contentEditor.insertLink(shareLink, resultIntent.getStringExtra("selectedLables"));
			}
			return;
		} else if (requestCode == 0) {
			if ((resultIntent != null) && (resultIntent.hasExtra("result"))) {
				binding.contentEditor.insertLinkWithAttributes(resultIntent.getStringExtra("result"), resultIntent.getStringExtra("result"), "target=\"_blank\"");
			}
			return;
		} else if (requestCode == 20) {
			for (int k = 0; k < AppConstants.tabNames.size(); k++) {
				binding.contentEditor.insertImage(AppConstants.tabNames.get(k), "Title");
			}
			AppConstants.tabNames.clear();
			return;
		} else if (requestCode == 420) {
			if ((resultIntent != null) && (resultIntent.hasExtra("type"))) {
				if (resultIntent.getStringExtra("type").equalsIgnoreCase("done")) {
					RelativeLayout.LayoutParams containerLayout = (RelativeLayout.LayoutParams) binding.optionContainer6
							.getLayoutParams();
					containerLayout.setMargins(0, 0, 0, 0);
					binding.optionContainer6.setLayoutParams(containerLayout);
					for (int k = 0; k < AppConstants.tabNames.size(); k++) {
						binding.contentEditor.insertImage(AppConstants.tabNames.get(k), "Title");
					}
					AppConstants.tabNames.clear();
					return;
				} else {
					if (resultIntent.getStringExtra("type").equalsIgnoreCase("C")) {
						launchCameraCrop();
					} else {
						if (resultIntent.getStringExtra("type").equalsIgnoreCase("G")) {
							launchGalleryMultiCrop();
						} else if (resultIntent.getStringExtra("type").equalsIgnoreCase("W")) {
							launchWebMultiCrop();
						}
					}
					return;
				}
			}
		}
	}

	/**
	 * Handles the response of the image upload api.
	 *
	 * @param stringData
	 * 			 response data from web api.
	 *
	 */
	public final void handleDeleteResponse(String stringData) {
		// The success toast shows only when "Error" is the text "null" and "RetString" is "1".
		// Other replies are ignored without a message.
		try {
			if (stringData != null) {
				JSONObject json = new JSONObject(stringData);
				if ((json.getString("Error").equalsIgnoreCase("null"))
						&& (json.getString("RetString").equalsIgnoreCase("1"))) {
					showUpdateToast();
				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Sizes and positions the media buttons, labels and editor toolbar icons
	 * relative to the screen size, then loads the about us details.
	 */
	public final void applyLayoutSizes() {

		// Every size here is a percentage of the screen's width or height. Taking percentOf as a
		// plain percentage on a 1080 by 1920 screen: buttonSize 320, topMargin 75, footerMargin
		// 120.
		int cardHeight = (int) AppUtils.percentOf(AppConstants.cardScaleMedium, AppUtils.getScreenHeight(getActivity()));
		int cardMediaThumbHeight = 0;
		if (!AppUtils.checkLollipopOrLater()) {
			cardMediaThumbHeight = (int) AppUtils.percentOf(AppConstants.thumbnailScaleMedium,
					AppUtils.getScreenHeight(getActivity()));
		}
		AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(getActivity()));
		AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(getActivity()));
		AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(getActivity()));
		iconHeight = (int) AppUtils.percentOf(3.39f, AppUtils.getScreenHeight(getActivity()));
		topMargin = (int) AppUtils.percentOf(3.95f, AppUtils.getScreenHeight(getActivity()));
		iconMargin = (int) AppUtils.percentOf(3.95f, AppUtils.getScreenHeight(getActivity()));
		bottomMargin = (int) AppUtils.percentOf(1.05f, AppUtils.getScreenHeight(getActivity()));
		buttonSize = (int) AppUtils.percentOf(29.64f, AppUtils.getScreenWidth(getActivity()));
		smallIconSize = (int) AppUtils.percentOf(8.53f, AppUtils.getScreenWidth(getActivity()));
		mediaThumbWidth = (int) AppUtils.percentOf(8.53f, AppUtils.getScreenWidth(getActivity()));
		horizontalSpacing = (int) AppUtils.percentOf(5.28f, AppUtils.getScreenWidth(getActivity()));
		footerMargin = (int) AppUtils.percentOf(11.12f, AppUtils.getScreenWidth(getActivity()));
		binding.captionLabel.setPadding(horizontalSpacing, 0, horizontalSpacing, 0);
		// The host activity must be Home; its basePadding sets the side padding, and any other
		// host throws a ClassCastException here.
		binding.optionContainer8.setPadding(((Home) getActivity()).basePadding, 0, ((Home) getActivity()).basePadding, 0);
		binding.inputLayout.setPadding(((Home) getActivity()).basePadding, 0, ((Home) getActivity()).basePadding, 0);
		// Both media buttons are squares of buttonSize with no margins. The slide offsets in
		// applyMediaViews assume this size.
		RelativeLayout.LayoutParams topRightLayout = (RelativeLayout.LayoutParams) binding.optionContainer10.getLayoutParams();
		topRightLayout.width = buttonSize;
		topRightLayout.height = buttonSize;
		topRightLayout.setMargins(0, 0, 0, 0);
		binding.optionContainer10.setLayoutParams(topRightLayout);
		RelativeLayout.LayoutParams topLeftLayout = (RelativeLayout.LayoutParams) binding.optionContainer11.getLayoutParams();
		topLeftLayout.width = buttonSize;
		topLeftLayout.height = buttonSize;
		topLeftLayout.setMargins(0, 0, 0, 0);
		binding.optionContainer11.setLayoutParams(topLeftLayout);
		RelativeLayout.LayoutParams optionContainerLayout = (RelativeLayout.LayoutParams) binding.optionContainer4.getLayoutParams();
		// Half the footer margin goes on each side, and the top adds topMargin: with the numbers
		// above, 60, 135 and 60.
		optionContainerLayout.setMargins((footerMargin / 2), (topMargin + (footerMargin / 2)), (footerMargin / 2), 0);
		binding.optionContainer4.setLayoutParams(optionContainerLayout);
		RelativeLayout.LayoutParams overlayImageParams = (RelativeLayout.LayoutParams) binding.imageIcon24.getLayoutParams();
		overlayImageParams.width = smallIconSize;
		overlayImageParams.height = smallIconSize;
		overlayImageParams.setMargins(0, 0, 0, bottomMargin);
		binding.imageIcon24.setLayoutParams(overlayImageParams);
		RelativeLayout.LayoutParams overlayImageParams2 = (RelativeLayout.LayoutParams) binding.imageIcon35.getLayoutParams();
		overlayImageParams2.height = iconHeight;
		overlayImageParams2.width = mediaThumbWidth;
		overlayImageParams2.setMargins(0, 0, 0, bottomMargin);
		binding.imageIcon35.setLayoutParams(overlayImageParams2);
		// A third of 7.5 percent of the screen height becomes the editor's top margin: 1920 gives
		// 144, then 48.
		int editorRatio = (int) AppUtils.percentOf(7.5f, AppUtils.getScreenHeight(getActivity()));
		RelativeLayout.LayoutParams editorLayout = (RelativeLayout.LayoutParams) binding.optionContainer3.getLayoutParams();
		editorLayout.setMargins(0, editorRatio / 3, 0, 0);
		binding.optionContainer3.setLayoutParams(editorLayout);
		RelativeLayout.LayoutParams hintLabelLayout = (RelativeLayout.LayoutParams) binding.hintLabel.getLayoutParams();
		hintLabelLayout.setMargins(((Home) getActivity()).basePadding, (footerMargin / 2), ((Home) getActivity()).basePadding,
				(footerMargin / 2));
		binding.hintLabel.setLayoutParams(hintLabelLayout);
		binding.hintLabel.setPadding(0, AppUtils.intDpToPixels(11, getActivity()), 0, AppUtils.intDpToPixels(11, getActivity()));
		bottomMargin = (int) AppUtils.percentOf(1.05f, AppUtils.getScreenHeight(getActivity()));
		RelativeLayout.LayoutParams titleLabelLayout = (RelativeLayout.LayoutParams) binding.titleLabel.getLayoutParams();
		titleLabelLayout.setMargins(((Home) getActivity()).basePadding, 0, ((Home) getActivity()).basePadding,
				(footerMargin / 2) );
		binding.titleLabel.setLayoutParams(titleLabelLayout);
		binding.titleLabel.setPadding(0, AppUtils.intDpToPixels(11, getActivity()), 0, AppUtils.intDpToPixels(11, getActivity()));
		// Toolbar metrics on a 1080 by 1920 screen: spacing 30, icon width 44, heading width 64,
		// top margin 38. headingIconWidth must be set before styleToolbarIcon runs.
		int iconSpacing = (int) AppUtils.percentOf(2.8f, AppUtils.getScreenWidth(getActivity()));
		iconMarginBase =  (int) AppUtils.percentOf(1.0f, AppUtils.getScreenWidth(getActivity()));
		int iconWidth = (int) AppUtils.percentOf(4.1f, AppUtils.getScreenWidth(getActivity()));
		headingIconWidth = (int) AppUtils.percentOf(6.0f, AppUtils.getScreenWidth(getActivity()));
		int marginTop = (int) AppUtils.percentOf(2.0f, AppUtils.getScreenHeight(getActivity()));
		styleToolbarIcon(binding.imageIcon6, iconWidth, iconSpacing, marginTop);
		styleToolbarIcon(binding.imageIcon21, iconWidth, iconSpacing, marginTop);
		styleToolbarIcon(binding.imageIcon31, iconWidth, iconSpacing, marginTop);
		styleToolbarIcon(binding.imageIcon8, iconWidth, iconSpacing, marginTop);
		styleToolbarIcon(binding.imageIcon15, iconWidth, iconSpacing, marginTop);
		styleToolbarIcon(binding.imageIcon17, iconWidth, iconSpacing, marginTop);
		styleToolbarIcon(binding.imageIcon19, iconWidth, iconSpacing, marginTop);
		styleToolbarIcon(binding.imageIcon18, iconWidth, iconSpacing, marginTop);
		styleToolbarIcon(binding.imageIcon20, iconWidth, iconSpacing, marginTop);
		// The details request goes out last, after all views have their sizes.
		fetchAboutDetails();
	}

	/**
	 * Displays a toast with success message.
	 */
	public final void showUpdateToast() {
		// The empty string prefix turns the resource text into a String for the toast.
		Toast.makeText(getActivity(), "" + getResources().getString(R.string.update_msg), Toast.LENGTH_SHORT).show();
	}

	/**
	 * Fetches the description information from web api to populate the optional
	 * fields for about us representation.
	 */
	public final void fetchAboutDetails() {
		// Request 5012 with a placeholder "null" pair. onStringResponse sends the reply to
		// handleAboutResponse.
		new ApiRequest(getActivity(), 5012,
				new JsonParams().buildParamsWithExtraPair(true, true, false, getActivity(), "null", "null"), this,
				true, true)
				.dispatchRequest();
	}

	/**
	 * Fetches the photo list from web api that are inbuilt in the app. It
	 * includes photos from gallery and web.
	 */
	public final void fetchMediaList() {
		// Request 5073 for the first page. The reply is handled by handleMediaList, which then
		// opens the photo list or the pick popup.
		new ApiRequest(getActivity(), 5073,
				new JsonParams().buildParamsWithExtraPair(true, true, false, getActivity(), "PageNumber", "1"), this,
				true, true)
				.dispatchRequest();
	}

	/**
	 * Determine which request code is handled by this fragment and invoke the
	 * respective action for it.
	 * <ol>
	 * <li>3080 - handle save response
	 * <li>4065 - handle image upload response
	 * <li>5012 - handle about us response from api
	 * <li>5073 - handle photo list with url response from api
	 * </ol>
	 * 
	 * @see ApiRequest
	 * 
	 * @param statusCode
	 *            to verify against the result code.
	 * @param response
	 *            web api response data.
	 * @param isError
	 *            whether the api request is succeeded or not.
	 */
	@Override
	public void onStringResponse(int statusCode, String response, Boolean isError) throws Exception {
		// The progress dialog is hidden for every reply, including errors, before routing.
		ProgressHelper.hideProgress();
		// Error replies, empty replies and unknown request codes are ignored without any message.
		if ((!isError) && ((response != null) && (response.length() > 0))) {
			switch (statusCode) {
			case 5012: {
				handleAboutResponse(response);
				break;
			}
			case 5073: {
				handleMediaList(response);
				break;
			}
			case 3080: {
				handleSaveResponse(response);
				break;
			}
			case 4065: {
				handleDeleteResponse(response);
				break;
			}
			}
		}
	}

	/**
	 * Handles the success response of save or update api.
	 * 
	 * @param stringData
	 *            response data from web api.
	 */
	public final void handleSaveResponse(String stringData) {
		// After a successful save, a newly picked image that is still attached (mediaType "I", a
		// real path) starts the upload, and its toast follows reply 4065. Otherwise the toast
		// shows at once. Example: an image loaded only from the server has imageChanged false, so
		// only the toast appears.
		try {
			JSONObject json = new JSONObject(stringData);
			if ((json.getString("Error").equalsIgnoreCase("null"))
					&& (json.getString("RetString").equalsIgnoreCase("1"))) {
				if ((imageChanged) && (mediaType.equalsIgnoreCase("I")) && (imageUrl.trim().length() > 0)
						&& (!imageUrl.equalsIgnoreCase("null"))) {
					fetchAboutUs();
				} else {
					showUpdateToast();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Asynchronous task that reads the picked image and uploads it.
	 */
	public class DetailsLoadTask extends AsyncTask<Void, Void, String> {

		public DetailsLoadTask() {
			super();
		}

		@Override
		public String doInBackground(Void... params) {
			try {
				// Runs on a background thread. A compression failure only logs and leaves
				// pickedBytes as it was.
				pickedBytes = application.compressImage(imageUrl);
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			return null;
		}

		@Override
		public void onPostExecute(String result) {
			super.onPostExecute(result);
			// The upload goes out only when bytes exist. The global extension is set from the
			// picked MIME type just before the request.
			if (pickedBytes != null) {
				AppConstants.JPEG_EXTENSION = mimeType;
				// Request 4065 carries the bytes and the business id. Its reply goes to
				// handleDeleteResponse.
				new ApiRequest(getActivity(), 4065, pickedBytes,
						AppPrefs.getBusinessId(getActivity()), AboutUsFragment.this, false).dispatchRequest();
			}
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			// Any open progress dialog is hidden before a new one is shown. onStringResponse hides
			// it when the reply arrives.
			ProgressHelper.hideProgress();
			ProgressHelper.showProgress(getActivity(), getActivity().getResources().getString(
					R.string.progress_dialog_message));
		}
	}

	/**
	 * Handles clicks on the editor toolbar, the media buttons and the save
	 * button.
	 * 
	 * @param targetView
	 *            the view that was clicked through touch.
	 */
	@Override
	public void onClick(final View targetView) {
		// Reset on every click, so only a heading click leaves it true for the text-change
		// callback that follows.
		headingChanged = false;
		switch (targetView.getId()) {
		case R.id.action_bold: {
			ImageView toolIcon = null;
			// The icon resource is the same in both states; only the tint shows whether bold is
			// on. setBold then toggles the style in the editor itself.
			if (boldOn) {
				boldOn = false;
				if (tagList.contains("BOLD")) {
					tagList.remove("BOLD");
				}

				binding.imageIcon6.setImageResource(R.mipmap.boldoff);
				toolIcon = binding.imageIcon6;
				toolIcon.setColorFilter(defaultIconColor);
			} else {
				if (!tagList.contains("BOLD")) {
					tagList.add("BOLD");
				}
				boldOn = true;
				binding.imageIcon6.setImageResource(R.mipmap.boldoff);
				toolIcon = binding.imageIcon6;
				toolIcon.setColorFilter(activeIconColor);
			}

			binding.contentEditor.setBold();
			return;
		}
		// Italic follows the same toggle pattern as bold: the tagList entry, the flag and the tint
		// change together.
		case R.id.action_italic: {
			ImageView toolIcon = null;
			if (italicOn) {
				if (tagList.contains("ITALIC")) {
					tagList.remove("ITALIC");
				}
				italicOn = false;
				binding.imageIcon21.setImageResource(R.mipmap.italicoff);
				toolIcon = binding.imageIcon21;
				toolIcon.setColorFilter(defaultIconColor);
			} else {
				if (!tagList.contains("ITALIC")) {
					tagList.add("ITALIC");
				}
				italicOn = true;
				binding.imageIcon21.setImageResource(R.mipmap.italicoff);
				toolIcon = binding.imageIcon21;
				toolIcon.setColorFilter(activeIconColor);
			}

			binding.contentEditor.setItalic();
			return;
		}
		case R.id.action_underline: {
			ImageView toolIcon = null;
			// Turning underline off changes only the tint, not the image resource.
			if (underlineOn) {
				if (tagList.contains("UNDERLINE")) {
					tagList.remove("UNDERLINE");
				}
				underlineOn = false;
				toolIcon = binding.imageIcon31;
				toolIcon.setColorFilter(defaultIconColor);
			} else {
				if (!tagList.contains("UNDERLINE")) {
					tagList.add("UNDERLINE");
				}
				underlineOn = true;
				binding.imageIcon31.setImageResource(R.mipmap.underlineoff);
				toolIcon = binding.imageIcon31;
				toolIcon.setColorFilter(activeIconColor);
			}

			binding.contentEditor.setUnderline();
			return;
		}
		case R.id.action_heading1: {
			headingChanged = true;
			// Active lists are turned off in the editor before a heading is applied.
			if (bulletListOn || tagList.contains("UNORDEREDLIST")) {
				bulletListOn = false;
				binding.imageIcon15.setImageResource(R.mipmap.bullets);
				binding.contentEditor.setBullets();
			}

			if (orderedListOn || tagList.contains("ORDEREDLIST")) {
				orderedListOn = false;
				binding.imageIcon19.setImageResource(R.mipmap.listnumoff);
				binding.contentEditor.setNumbers();
			}
			// Each click moves the heading one step: none goes to H2, H2 to H3, H3 to H4, and H4
			// back to H2. Example: "N", then "N,H2", "N,H3", "N,H4", then "N,H2" again, because
			// toggleHeadingTags strips H4.
			if (editorTags.contains("H2")) {
				editorTags = editorTags.replace("H2", "H3");
				binding.contentEditor.setHeading(3);
				binding.imageIcon8.setImageResource(R.mipmap.ic_text_sub);
			} else if (editorTags.contains("H3")) {
				editorTags = editorTags.replace("H3", "H4");
				binding.contentEditor.setHeading(4);
				binding.imageIcon8.setImageResource(R.mipmap.ic_text_normal);
			} else {
				toggleHeadingTags();
				editorTags += ",H2";
				binding.contentEditor.setHeading(2);
				binding.imageIcon8.setImageResource(R.mipmap.ic_text_main);
			}
			return;
		}
		case R.id.action_insert_bullets: {
			// Bullets and numbers exclude each other in the icons: choosing one turns the other's
			// icon off before this one is toggled.
			orderedListOn = false;
			binding.imageIcon19.setImageResource(R.mipmap.listnumoff);
			if (bulletListOn) {
				bulletListOn = false;
				binding.imageIcon15.setImageResource(R.mipmap.bullets);
			} else {
				bulletListOn = true;
				binding.imageIcon15.setImageResource(R.mipmap.bulletsactive);
			}

			binding.contentEditor.setBullets();
			return;
		}
		case R.id.action_insert_numbers: {
			bulletListOn = false;
			binding.imageIcon15.setImageResource(R.mipmap.bullets);
			if (orderedListOn) {
				orderedListOn = false;
				binding.imageIcon19.setImageResource(R.mipmap.listnumoff);
			} else {
				orderedListOn = true;
				binding.imageIcon19.setImageResource(R.mipmap.listnumon);
			}

			binding.contentEditor.setNumbers();
			return;
		}
		case R.id.action_insert_image: {
			// With the photo list already loaded, the screen opens after a one-second timer: the
			// list screen (420), or the pick popup if the list is empty. Otherwise the list is
			// requested first, and its reply opens the screen.
			resetMediaLayout();
			if (photosReady) {

				CountDownTimer action = new CountDownTimer(1000L, 1000L) {

					@Override
					public void onTick(long millisUntilFinished) {
					}

					@Override
					public void onFinish() {
						if ((AppConstants.orderList == null) || (AppConstants.orderList.size() <= 0)) {
							showPickPopup();
						} else {
							AppUtils.hideKeyboard(getActivity());
							Intent galIntent = new Intent(getActivity(), CommonListAndScollviewClasss.class);
							galIntent.putExtra("from", "");
							galIntent.putExtra("subtype", "posts");
							galIntent.putExtra("type", "richtextphotos");
							getActivity().startActivityForResult(galIntent, 420);
							getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
						}
					}
				};
				action.start();
			} else {
				fetchMediaList();
			}
			return;
		}
		// Link entry opens with request 0. This case and the product case below end with break, so
		// only they reach the slide transition after the switch.
		case R.id.action_insert_link: {
			resetMediaLayout();
			AppUtils.hideKeyboard(getActivity());
			Intent i2 = new Intent(getActivity(), CommonScreen.class);
			i2.putExtra("type", "richtext");
			i2.putExtra("mainsize", "2");
			getActivity().startActivityForResult(i2, 0);
			break;
		}
		case R.id.action_insert_product: {
			resetMediaLayout();
			AppUtils.hideKeyboard(getActivity());
			Intent productIntent = new Intent(getActivity(), CommonListAndScollviewClasss.class);
			productIntent.putExtra("from", "richtext_products");
			productIntent.putExtra("subtype", "product");
			productIntent.putExtra("type", "coupnsapplyto");
			getActivity().startActivityForResult(productIntent, 9);
			break;
		}
		// With an image attached, mediaEditable is set false before the popup opens, so a
		// replacement pick is applied without animation.
		case R.id.rl_upload_main_gallery: {
			if (imageUrl.trim().length() > 0 && !imageUrl.equalsIgnoreCase("null")) {
				mediaEditable = false;
				showGalleryPopup();
			} else {
				showGalleryPopup();
			}
			return;
		}
		// With a video thumbnail, the popup offers update or remove. Without one, the URL screen
		// opens directly.
		case R.id.rl_upload_main_youtube: {
			if (youtubeThumbUrl.trim().length() > 0 && !youtubeThumbUrl.equalsIgnoreCase("null")) {
				mediaEditable = false;
				showGalleryPopup();
			} else {
				openYoutubeScreen();
			}
			return;
		}
		case R.id.tv_save: {
			saveAbout();
			return;
		}
		default:
			return;
		}
		getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
	}

	/**
	 * Validates the given youtube url and shows its thumbnail as the selected
	 * media.
	 * 
	 * @param url
	 *            youtube url entered by the user.
	 */
	public void applyYoutubeUrl(String url) {
		// The URL is trimmed first. Only a URL whose id parses changes anything. mediaEditable is
		// true only when no media is attached, so a first video animates in and a replacement is
		// applied at once.
		if (extractYoutubeId(url.trim())) {
			youtubeUrl = url.trim();
			youtubeThumbUrl = "https://img.youtube.com/vi/" + youtubeId + "/hqdefault.jpg";
			if (mediaType.equalsIgnoreCase("N")) {
				mediaEditable = true;
			} else {
				mediaEditable = false;
			}
			applyMediaViews(true, "V");
			AppUtils.hideKeyboard(getActivity());
		}
	}

	/**
	 * Reads the video id from the given youtube url into the youtube id field.
	 * 
	 * @param url
	 *            youtube url.
	 * @return true if a video id was found.
	 */
	public final boolean extractYoutubeId(String url) {
		// A null URL returns false and leaves youtubeId as it was. Otherwise youtubeId is
		// overwritten, becoming empty when parsing fails.
		boolean isValid = false;
		if (url == null) {
			return false;
		}
		String id = YoutubeIdParser.extractVideoId(url);
		if (id == null) {
			youtubeId = "";
		} else {
			youtubeId = id;
			isValid = true;
		}
		return isValid;
	}

	/**
	 * Adjusts the bottom toolbar and the scroll position of the editor when
	 * the keyboard is shown or hidden.
	 * 
	 * @param keyboardHeight
	 *            displayed keyboard height in pixels, zero or less when hidden
	 * @param x
	 *            not used
	 */
	public void onKeyboardVisibilityChanged(int keyboardHeight, int x) {
		try {
			// The parameter keyboardHeight shadows the field of the same name: this.keyboardHeight
			// is the stored correction, and the bare name is the reported height.
			this.toolbarHeight = this.toolbarBaseHeight;
			// On the first hidden report, the correction is set to half the reported height
			// without its sign. Example: -300 gives -150, which becomes 150. A report of 0 leaves
			// the correction at 0, so it is learned again next time.
			if (keyboardHeight <= 0) {
				if (this.keyboardHeight == 0) {
					this.keyboardHeight = keyboardHeight / 2;
					String str = String.valueOf(this.keyboardHeight);
					try {
						this.keyboardHeight = Integer.parseInt(str.replace("-", "").trim());
					} catch (Exception ex) {
						this.keyboardHeight = 0;
						ex.printStackTrace();
					}
				}
				binding.tagScroller.setVisibility(View.GONE);
				keyboardHeight = 0;
			} else {
				// A visible keyboard adds the stored correction: a reported 800 with a correction
				// of 150 gives 950.
				keyboardHeight += this.keyboardHeight;
				binding.tagScroller.setVisibility(View.VISIBLE);
			}

			this.keyboardOffset = keyboardHeight;

			// Before Lollipop, padding is also adjusted. When the keyboard is visible, the content
			// container is padded by the correction and the toolbar container gets a negative
			// bottom padding.
			if (!AppUtils.checkLollipopOrLater()) {
				if (keyboardHeight == 0) {
					binding.optionContainer2.setPadding(0, 0, 0, 0);
					binding.optionContainer6.setPadding(0, 0,
							0, keyboardHeight);
				} else {
					binding.optionContainer2.setPadding(0, 0, 0,
							this.keyboardHeight);
					binding.optionContainer6.setPadding(0, 0,
							0, -(keyboardHeight));
				}
			}

			// Both branches give optionContainer6 a bottom margin equal to the adjusted height,
			// which is zero while the keyboard is hidden.
			if (keyboardHeight == 0) {
				RelativeLayout.LayoutParams containerLayout = (RelativeLayout.LayoutParams) binding.optionContainer6
						.getLayoutParams();
				containerLayout.setMargins(0, 0, 0,
						keyboardHeight);

				binding.optionContainer6.setLayoutParams(containerLayout);
			} else {
				RelativeLayout.LayoutParams containerLayout = (RelativeLayout.LayoutParams) binding.optionContainer6
						.getLayoutParams();
				containerLayout.setMargins(0, 0, 0,
						keyboardHeight);
				binding.optionContainer6.setLayoutParams(containerLayout);
			}

			RelativeLayout.LayoutParams containerLayout = (RelativeLayout.LayoutParams) binding.tagScroller
					.getLayoutParams();
			containerLayout.setMargins(0, 0, 0, keyboardHeight);
			binding.tagScroller.setLayoutParams(containerLayout);
			// The 200 ms delay gives the layout time to move the tag bar. If the tapped Y lies
			// below the tag bar minus the toolbar height, the panel scrolls by the difference.
			// Example: tag bar at 1000, toolbar 120, tap at 1100, so it scrolls by 220.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					try {
						if (getActivity() == null) {
							return;
						}
						// Nothing is scrolled once the keyboard has been hidden again in the
						// meantime.
						if (keyboardOffset <= 0) {
							return;
						}
						int top = 0;
						if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
							top = (int) (binding.tagScroller.getY());
							top = (top - toolbarHeight);
							if (scrollTarget <= top) {
								return;
							}
							binding.scrollPanel.scrollBy(0, scrollTarget - top);
						} else {
							top = (int) (binding.tagScroller.getY());
							top = (top - toolbarHeight);
							if (scrollTarget <= top) {
								return;
							}
							binding.scrollPanel.scrollBy(0, scrollTarget - top);
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}, 200);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Resets the bottom toolbar padding and margins.
	 */
	public void resetBottomPadding() {
		// Delegates to resetMediaLayout, which does nothing once the view is gone.
		resetMediaLayout();
	}

	/**
	 * Hides the soft keyboard.
	 */
	public void hideLoader() {
		AppUtils.hideKeyboard(getActivity());
	}

	/**
	 * Removes the focus from the content editor.
	 */
	public void clearEditorFocus() {
		binding.contentEditor.clearFocus();
	}

	/**
	 * On click of each tool bar icon like bold, italic, etc., we need to
	 * activate the colors for respective icons. Hence this method will
	 * toggle them based on currently selected state.
	 * 
	 * @param tags
	 *            string value of tags as code comma separated.
	 */
	public void updateToolbarState(String tags) {
		// Tags must be separated by commas alone: each piece is uppercased as it stands, so
		// "bold,italic" gives BOLD and ITALIC, while a space after a comma stays part of the next
		// tag.
		String[] tagNamesArray = tags.split(",");
		tagList.clear();
		for (int i = 0; i < tagNamesArray.length; i++) {
			tagList.add(tagNamesArray[i].toUpperCase());
		}

		// Each style flag and icon is set from tagList alone, replacing whatever the toolbar
		// clicks last set.
		ImageView toolIcon = null;
		if (tagList.contains("BOLD")) {
			boldOn = true;
			binding.imageIcon6.setImageResource(R.mipmap.boldoff);
			toolIcon = binding.imageIcon6;
			toolIcon.setColorFilter(activeIconColor);
		} else {
			boldOn = false;
			binding.imageIcon6.setImageResource(R.mipmap.boldoff);
			toolIcon = binding.imageIcon6;
			toolIcon.setColorFilter(defaultIconColor);
		}

		if (tagList.contains("ITALIC")) {
			italicOn = true;
			binding.imageIcon21.setImageResource(R.mipmap.italicoff);
			toolIcon = binding.imageIcon21;
			toolIcon.setColorFilter(activeIconColor);
		} else {
			italicOn = false;
			binding.imageIcon21.setImageResource(R.mipmap.italicoff);
			toolIcon = binding.imageIcon21;
			toolIcon.setColorFilter(defaultIconColor);
		}

		if (tagList.contains("UNDERLINE")) {
			underlineOn = true;
			binding.imageIcon31.setImageResource(R.mipmap.underlineoff);
			toolIcon = binding.imageIcon31;
			toolIcon.setColorFilter(activeIconColor);
		} else {
			underlineOn = false;
			toolIcon = binding.imageIcon31;
			toolIcon.setColorFilter(defaultIconColor);
		}
		if (tagList.contains("UNORDEREDLIST")) {
			bulletListOn = true;
			binding.imageIcon15.setImageResource(R.mipmap.bulletsactive);
		} else {
			bulletListOn = false;
			binding.imageIcon15.setImageResource(R.mipmap.bullets);
		}
		if (tagList.contains("ORDEREDLIST")) {
			orderedListOn = true;
			binding.imageIcon19.setImageResource(R.mipmap.listnumon);
		} else {
			orderedListOn = false;
			binding.imageIcon19.setImageResource(R.mipmap.listnumoff);
		}

		// editorTags becomes the list's toString, such as "[BOLD, H2]". The heading icon shows H2
		// first, then H3, and the normal icon otherwise.
		editorTags = tagList.toString();
		if (editorTags.contains("H2")) {
			binding.imageIcon8.setImageResource(R.mipmap.ic_text_main);
		} else if (editorTags.contains("H3")) {
			binding.imageIcon8.setImageResource(R.mipmap.ic_text_sub);
		} else {
			binding.imageIcon8.setImageResource(R.mipmap.ic_text_normal);
		}
	}

	/**
	 * Removes the html tags from the html string.
	 * 
	 * @param html
	 *            raw html text.
	 * @return the plain text, or an empty string for empty input
	 */
	public static String stripHtml(String html) {
		// Empty input returns "" without calling Html.fromHtml. A null argument throws, because
		// its length is read first.
		String text = "";
		if (html.length() > 0) {
			text = Html.fromHtml(html).toString();
		}
		return text;
	}

	private void handleTitleFocus(View titleView, boolean hasFocus) {
		// Gaining focus shows the keyboard for the title input, plus the error popup if a save
		// failed validation. Losing focus removes any popup.
		if (hasFocus) {
			AppUtils.requestFocusAndShowKeyboard(binding.inputLayout, getActivity());
			if (hasError) {
				showErrorPopup(binding.inputLayout, getString(R.string.posts_error));
			} else {
				if (errorView != null) {
					removeErrorPopup();
				}
			}
		} else {
			if (errorView != null) {
				removeErrorPopup();
			}
		}
	}
}
