/*
 * Hosts a two-tab web image search screen and turns the pictures the user picks into local images
 * handed back to the caller, either directly or through a crop screen. onCreate reads the intent
 * extras and resets the shared static selection, then builds the views in initViews, but on API 23
 * and above only after the storage permission is granted. Tapping the done button picks a URL from
 * each selected item and runs LoadImageTask, which downloads the bitmap with Glide, or with
 * Picasso if that throws, and saves it to MediaStore. In multi-picture mode onPostExecute advances
 * selectedIndex and calls loadOrFinish, chaining one task per item until all are stored; in single
 * mode it goes to cropping or finishes. Static fields of this class, PickFromCameraorGallery and
 * AppConstants carry the selection, the saved image path and the results between these steps and
 * other screens.
 */
package co.valrinia.marketing.websearch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.crop.CropActivity;
import co.valrinia.marketing.crop.FreeCropActivity;
import co.valrinia.marketing.crop.MultipicsCrop;
import co.valrinia.marketing.utils.PickFromCameraorGallery;

import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;
import app.ui.keyboard.KeyboardHeightPopup;
import app.ui.keyboard.KeyboardListener;
import app.databinding.TabPagerBinding3;
import app.flickr.FlickrSearchFragment;
import app.flickr.PixabaySearchFragment;
import app.flickr.SearchPagerAdapter;
import co.valrinia.marketing.addons.utils.PagerSlidingTabStrip;
import app.model2.AddressFields;
import app.util.permission.PermissionCallback;
import app.util.permission.PermissionHelper;
import app.util.permission.PermissionHelper.PermissionRequest;
import d.a.a.t.image.ImageItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * Handles its own clicks for the search, clear and done views, and receives keyboard height
 * changes from KeyboardHeightPopup while resumed.
 */
public class WebSearchBaseCalss extends AppCompatActivity implements View.OnClickListener, KeyboardListener {
    public Typeface typefaceBold = null, typefaceLight = null, typefaceMedium = null,
            typefaceDefault = null;
    public TextView titleView = null;
    public ImageView searchIcon;
    public RelativeLayout clearLayout, searchLayout;
    public AppUtils utils;
    public BaseApplicationBM app;
    public RelativeLayout placeholderLayout = null;
    /**
     * Set in onCreate and cleared in onDestroy, so while it is non-null it points at the live
     * instance of this screen.
     */
    public static Activity currentActivity = null;
    public ViewPager viewPager = null;
    public PagerSlidingTabStrip tabs = null;
    public EditText searchEdit = null;
    public ArrayList<String> pathList = new ArrayList<>();
    public String savedSearch = null;
    public boolean multiSelect = false;
    /**
     * Static and shared with other classes, and cleared in onCreate. Each AddressFields entry is
     * read as a picked web image: postalCode holds "F" or "P", and street, city and region hold
     * candidate image URLs.
     */
    public static ArrayList<AddressFields> selectedItems = new ArrayList<>();
    public TextView editButton = null;
    /**
     * Static and set in onCreate from the MultiplePics extra. It chooses between chained loading
     * of every selected item and the single-image crop path.
     */
    public static boolean multiplePics = false;
    public String fromClass = null;
    /**
     * URL the next LoadImageTask downloads. It is set by onClick for a single pick, or by
     * onPreExecute for each item in multi-picture mode.
     */
    public String currentUrl = null;
    public boolean cropEnabled = true;
    public boolean freeCrop = false;
    /**
     * Index into selectedItems of the next item to load in multi-picture mode; onPostExecute
     * advances it after each stored image.
     */
    public int selectedIndex = 0;
    public int pictureLimit = 0;
    public ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Card size code from the mainsize extra: "0" is large, "1" medium and "2" small. Any other
     * value keeps the medium height set first in initViews.
     */
    public String mainSize = "1";
    public String fromTag = "";
    public boolean isLoading = false;
    public TabPagerBinding3 binding;
    /**
     * Created in onCreate, shown once the content layout posts, and closed in onDestroy.
     */
    public KeyboardHeightPopup keyboardPopup;

    // Shifts the top layout by the keyboard height while the current tab has results
    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        LinearLayout linearLayout;
        int padding;
        // Only the result list of the tab on screen is checked: page 0 uses the Pixabay list and
        // any other page uses the Flickr list. Nothing changes when that list is empty or when
        // checkLollipopOrLater returns true.
        if (binding.viewPager.getCurrentItem() == 0) {
            PixabaySearchFragment fragment = (PixabaySearchFragment) SearchPagerAdapter.fragmentCache.get(binding.viewPager.getCurrentItem());
            if (PixabaySearchFragment.photos.size() <= 0 || AppUtils.checkLollipopOrLater()) {
                return;
            }
            // A visible keyboard gives a negative bottom padding equal to its height, so 600 gives
            // -600 and pulls the content up; a height of 0 resets the padding to 0.
            if (height != 0) {
                linearLayout = binding.topLayout;
                padding = -height;
            } else {
                linearLayout = binding.topLayout;
                padding = height;
            }
        } else {
            FlickrSearchFragment fragment = (FlickrSearchFragment) SearchPagerAdapter.fragmentCache.get(binding.viewPager.getCurrentItem());
            if (FlickrSearchFragment.photos.size() <= 0 || AppUtils.checkLollipopOrLater()) {
                return;
            }
            if (height != 0) {
                linearLayout = binding.topLayout;
                padding = -height;
            } else {
                linearLayout = binding.topLayout;
                padding = height;
            }
        }
        linearLayout.setPadding(0, 0, 0, padding);
    }

    @Override
    public void attachBaseContext(Context c) {
        // The base context is swapped for the one from BaseApplicationBM.wrapContext before the
        // activity uses it, so resources resolve through the wrapped context.
        super.attachBaseContext(BaseApplicationBM.wrapContext(c));
    }

    /**
     * Called from onCreate below API 23 and from the permission grant callback; both paths end in
     * initViews.
     */
    public final void initViewsLater() {
        this.initViews();
    }

    /**
     * Same rule as onKeyboardHeightChanged, but with a value from the caller: a nonzero
     * bottomPadding becomes its negative, so 250 gives -250, and 0 clears the padding. It applies
     * only while the current tab's static photo list is non-empty and checkLollipopOrLater returns
     * false.
     */
    public void applyBottomPadding(int bottomPadding) {
        LinearLayout linearLayout;
        int padding;
        if (binding.viewPager.getCurrentItem() == 0) {
            PixabaySearchFragment fragment = (PixabaySearchFragment) SearchPagerAdapter.fragmentCache.get(binding.viewPager.getCurrentItem());
            if (PixabaySearchFragment.photos.size() <= 0 || AppUtils.checkLollipopOrLater()) {
                return;
            }
            if (bottomPadding != 0) {
                linearLayout = binding.topLayout;
                padding = -bottomPadding;
            } else {
                linearLayout = binding.topLayout;
                padding = bottomPadding;
            }
        } else {
            FlickrSearchFragment fragment = (FlickrSearchFragment) SearchPagerAdapter.fragmentCache.get(binding.viewPager.getCurrentItem());
            if (FlickrSearchFragment.photos.size() <= 0 || AppUtils.checkLollipopOrLater()) {
                return;
            }
            if (bottomPadding != 0) {
                linearLayout = binding.topLayout;
                padding = -bottomPadding;
            } else {
                linearLayout = binding.topLayout;
                padding = bottomPadding;
            }
        }
        linearLayout.setPadding(0, 0, 0, padding);
    }

    public final void requestStoragePermission() {
        // The rationale string serves both as the explanation text and as the message of the
        // PermissionRequest dialog, which takes the app name as its title.
        String rationale = this.getString(R.string.storage_permission_access);
        // Only WRITE_EXTERNAL_STORAGE is requested. A denial backs out of the screen, and
        // a grant builds the views.
        PermissionHelper.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, rationale, (new PermissionRequest()).setMessage(rationale).setTitle(this.getResources().getString(R.string.app_name)).setCancelable(true), new PermissionCallback() {
            @Override
            public void onPermissionDenied(Context context, ArrayList<String> deniedList) {
                super.onPermissionDenied(context, deniedList);
                WebSearchBaseCalss.this.onBackPressed();
            }

            @Override
            public void onPermissionGranted() {
                WebSearchBaseCalss.this.initViewsLater();
            }
        });
    }

    /**
     * Shows a retry dialog for a failed image load. Any exception thrown while building it is
     * swallowed and no dialog appears, for example the ClassCastException raised when the context
     * is not an Activity.
     */
    public final void showErrorDialog(Context context, String message) {
        try {
            Rect rectgle = new Rect();
            Window window = ((Activity)context).getWindow();
            // The visible display frame gives the usable window width that sizes the dialog below.
            window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
            final Dialog dialog = new Dialog(context);
            // Feature 1 is Window.FEATURE_NO_TITLE and must be requested before setContentView.
            // The transparent ColorDrawable lets the inflated layout draw its own background.
            dialog.requestWindowFeature(1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setCancelable(true);
            Typeface robotoRegult = AppPrefs.getRobotoRegularTypeface(context);
            Typeface robotoMedium = AppPrefs.getRobotoMediumTypeface(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            final View content = inflater.inflate(R.layout.dialog_material_designs, (ViewGroup)null);
            // acceptTextView (id alert_cancel) gets the cancel label and only dismisses;
            // rejectTextView (id alert_ok) gets the try-again label and retries the load.
            final TextView acceptTextView = (TextView)content.findViewById(R.id.alert_cancel);
            TextView rejectTextView = (TextView)content.findViewById(R.id.alert_ok);
            LinearLayout buttonLayout = (LinearLayout)content.findViewById(R.id.buttons_layout);
            buttonLayout.setPadding(20, 0, 20, 20);
            TextView messageHeaderTextView = (TextView)content.findViewById(R.id.alert_header);
            messageHeaderTextView.setTextSize(20.0F);
            TextView messageTextView = (TextView)content.findViewById(R.id.alert_msg);
            messageTextView.setText(message);
            messageHeaderTextView.setText(context.getResources().getString(R.string.app_name));
            acceptTextView.setText(context.getResources().getString(R.string.alert_dialog_cancel));
            rejectTextView.setText(context.getResources().getString(R.string.try_again));
            messageHeaderTextView.setTypeface(robotoMedium);
            acceptTextView.setTypeface(robotoMedium);
            rejectTextView.setTypeface(robotoMedium);
            messageTextView.setTypeface(robotoRegult);
            acceptTextView.setVisibility(View.VISIBLE);
            rejectTextView.setVisibility(View.VISIBLE);
            rejectTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // Retry starts a fresh task. In multi-picture mode the failed load did not
                    // advance selectedIndex, so the same item is fetched again.
                    LoadImageTask loadImageTask = new LoadImageTask();
                    loadImageTask.execute(new Void[0]);
                }
            });
            acceptTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(content);
            // Width is 90% of the visible frame, so 1080 px gives 972; -2 is WRAP_CONTENT for the
            // height.
            dialog.getWindow().setLayout((int)((double)rectgle.width() * 0.9D), -2);
            dialog.show();
        } catch (Exception ignored) {
        }

    }

    /**
     * Copies the static multiplePics flag onto the done button's visibility; initViews applies the
     * same rule when it first finds the button.
     */
    public void updateEditButton() {
        if (multiplePics) {
            editButton.setVisibility(View.VISIBLE);
        } else {
            editButton.setVisibility(View.GONE);
        }
    }

    /**
     * Drives the multi-picture chain: while selectedIndex is below the number of selected items it
     * loads the next one, otherwise it finishes, so with 3 items an index of 3 finishes. Without a
     * network it only shows the error and leaves selectedIndex unchanged, so a later tap on done
     * resumes from the same item.
     */
    public final void loadOrFinish() {
        if (AppUtils.isInternetAvailable(this)) {
            if (selectedItems.size() > selectedIndex) {
                LoadImageTask loadImageTask = new LoadImageTask();
                loadImageTask.execute(new Void[0]);
            } else {
                this.finishWithResult(selectedPaths);
            }
        } else {
            this.showInternetError();
        }

    }

    /**
     * Builds and wires the whole UI. It needs the binding created in onCreate and runs only once
     * the permission path allows it.
     */
    public final void initViews() {
        this.utils = new AppUtils();
        this.app = (BaseApplicationBM) this.getApplication();
        viewPager = findViewById(R.id.viewpager_websearch);
        savedSearch = AppPrefs.getFlickerKeyword(this);
        // The adapter gets a two-slot title array matching the two tabs set on the strip; an
        // offscreen limit of 1 keeps the neighbouring page alive.
        viewPager.setAdapter(new SearchPagerAdapter(this, getSupportFragmentManager(), new String[2]));
        tabs = findViewById(R.id.tabs_websearch);
        tabs.setNumberOfTabs(2);
        tabs.setShouldExpand(true);
        viewPager.setOffscreenPageLimit(1);
        tabs.setViewPager(viewPager);
        titleView = findViewById(R.id.tv_title);
        searchIcon = findViewById(R.id.search);
        clearLayout = findViewById(R.id.search_photos_clear);
        searchLayout = findViewById(R.id.serch_layout);
        clearLayout.setVisibility(View.GONE);
        // The bar's title shows the choose-picture label, and its search label is shown as a done
        // label in the gradient end colour.
        binding.includedBar.labelProfile.setText(this.getResources().getString(R.string.choose_picture_web));

        binding.includedBar.labelSearch.setText(R.string.done_lable);
        binding.includedBar.labelSearch.setVisibility(View.VISIBLE);
        binding.includedBar.labelSearch.setTextColor(this.getResources().getColor(R.color.gradient_end));

        searchEdit = findViewById(R.id.photos_edit_search);
        // Must come after titleView and searchEdit are found, because loadTypefaces sets their
        // fonts.
        loadTypefaces();
        searchLayout.setOnClickListener(this);
        // The keyboard is shown when the window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Action id 3 is EditorInfo.IME_ACTION_SEARCH. Returning true consumes it;
                // returning false lets other actions take their default.
                if (actionId == 3) {
                    if (searchEdit.getText().toString().trim().length() > 0) {
                        AppUtils.hideKeyboard(WebSearchBaseCalss.this);
                        // The trimmed keyword is stored first, and every branch below reads it
                        // back from AppPrefs rather than from the text box.
                        AppPrefs.setFlickerKeyword(WebSearchBaseCalss.this, searchEdit.getText().toString().trim());
                        AppConstants.isOfflineMode = true;
                        AppConstants.isPremium = true;
                        AppConstants.isTrialActive = true;
                        // The search is routed by the tab name in WEB_SEARCH_REFRESH_KEY: the
                        // Flickr label searches the fragment cached at key 2, "Pixabay" searches
                        // the one at key 0, and "Google" or any other name starts no search.
                        if (!AppConstants.WEB_SEARCH_REFRESH_KEY.equalsIgnoreCase(null) && !AppConstants.WEB_SEARCH_REFRESH_KEY.equalsIgnoreCase("null") && AppConstants.WEB_SEARCH_REFRESH_KEY.length() > 0) {
                            if (AppConstants.WEB_SEARCH_REFRESH_KEY.equalsIgnoreCase(WebSearchBaseCalss.this.getResources().getString(R.string.flicker_lable))) {
                                FlickrSearchFragment fragment = (FlickrSearchFragment) SearchPagerAdapter.fragmentCache.get(2);
                                FlickrSearchFragment.searchWithKeyword((FlickrSearchFragment) SearchPagerAdapter.fragmentCache.get(2), AppPrefs.getFlickerKeyword(WebSearchBaseCalss.this));
                            } else if (!AppConstants.WEB_SEARCH_REFRESH_KEY.equalsIgnoreCase("Google")) {
                                if (AppConstants.WEB_SEARCH_REFRESH_KEY.equalsIgnoreCase("Pixabay")) {
                                    PixabaySearchFragment fragment = (PixabaySearchFragment) SearchPagerAdapter.fragmentCache.get(0);
                                    PixabaySearchFragment.setQueryAndSearch((PixabaySearchFragment) SearchPagerAdapter.fragmentCache.get(0), AppPrefs.getFlickerKeyword(WebSearchBaseCalss.this));
                                }
                            }
                        }
                    } else {
                        // An empty or all-space query runs no search and shows the validation
                        // message.
                        DialogHelper.showMessageDialog(WebSearchBaseCalss.this, WebSearchBaseCalss.this.getResources().getString(R.string.search_validation));
                    }

                    return true;
                } else {
                    return false;
                }
            }
        });
        // A keyword saved by an earlier search is put back into the box with the caret after its
        // trimmed text, and the clear button is shown.
        if (AppPrefs.getFlickerKeyword(this) != null && !AppPrefs.getFlickerKeyword(this).equalsIgnoreCase("") && AppPrefs.getFlickerKeyword(this).length() > 0) {
            searchEdit.setText(AppPrefs.getFlickerKeyword(this));
            searchEdit.setSelection(searchEdit.getText().toString().trim().length());
            clearLayout.setVisibility(View.VISIBLE);
        }

        editButton = findViewById(R.id.tv_edit);
        editButton.setText(this.getResources().getString(R.string.done_lable));
        if (multiplePics) {
            editButton.setVisibility(View.VISIBLE);
        } else {
            editButton.setVisibility(View.GONE);
        }

        searchIcon.setOnClickListener(this);
        clearLayout.setOnClickListener(this);
        binding.includedBar.tabHome.setOnClickListener(this);
        editButton.setOnClickListener(this);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                // The clear button needs at least two non-space characters, so "a" hides it and
                // "ab" shows it. The restore above runs before this watcher is added, so a
                // restored one-character keyword still shows the button.
                if (searchEdit.getText().toString().trim().length() > 1) {
                    clearLayout.setVisibility(View.VISIBLE);
                } else {
                    clearLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
        // Top card height is a share of the screen height picked by mainSize; this first
        // assignment covers values other than "0", "1" and "2".
        int PickedHeight = (int) AppUtils.percentOf(AppConstants.cardScaleMedium, AppUtils.getScreenHeight(this));
        if (mainSize.equalsIgnoreCase("0")) {
            PickedHeight = (int) AppUtils.percentOf(AppConstants.cardScaleLarge, AppUtils.getScreenHeight(this));
        } else if (mainSize.equalsIgnoreCase("1")) {
            PickedHeight = (int) AppUtils.percentOf(AppConstants.cardScaleMedium, AppUtils.getScreenHeight(this));
        } else if (mainSize.equalsIgnoreCase("2")) {
            PickedHeight = (int) AppUtils.percentOf(AppConstants.cardScaleSmall, AppUtils.getScreenHeight(this));
        }

        LayoutParams mainparams = (LayoutParams) binding.topLayout.getLayoutParams();
        mainparams.height = PickedHeight;
        // Only the large size gets side margins. Every size gets the top margin that
        // getCenteredMargin returns for the chosen height.
        if (this.mainSize.equalsIgnoreCase("0")) {
            mainparams.setMargins(BaseApplicationBM.sideMargin, AppUtils.getCenteredMargin(PickedHeight), BaseApplicationBM.sideMargin, 0);
        } else {
            mainparams.setMargins(0, AppUtils.getCenteredMargin(PickedHeight), 0, 0);
        }

        binding.topLayout.setLayoutParams(mainparams);
        int tickPadding = (int) AppUtils.percentOf(5.55F, AppUtils.getScreenWidth(this));
        binding.includedBar.tabMore.setPadding(tickPadding, tickPadding, tickPadding, tickPadding);
        //Back button dimensions
        float backBtn = (float) ((int) AppUtils.percentOf(4.5F, AppUtils.getScreenWidth(this)));
        float backBtnPaddingV = (float) ((int) AppUtils.percentOf(2.61F, AppUtils.getScreenHeight(this)));
        float backBtnPaddingH = (float) ((int) AppUtils.percentOf(5.55F, AppUtils.getScreenWidth(this)));
        float backIcinside = (float) ((int) AppUtils.percentOf(4.17F, AppUtils.getScreenWidth(this)));
        float searchPadding = (float) ((int) AppUtils.percentOf(6.25F, AppUtils.getScreenHeight(this)));
        // Half the horizontal back-button padding, truncated again when applied, so 59 gives 29.5
        // and then 29.
        float iconPadding = backBtnPaddingH / 2.0F;
        LayoutParams p = (LayoutParams) binding.includedBar.navHome.getLayoutParams();
        p.height = (int) backBtn;
        p.width = (int) backBtn;
        p.setMargins((int) backBtnPaddingH, (int) backBtnPaddingV, (int) iconPadding, (int) backBtnPaddingV);
        binding.includedBar.navHome.setLayoutParams(p);
        LayoutParams params = (LayoutParams) binding.rightIcon.getLayoutParams();
        params.height = (int) backIcinside;
        params.width = (int) backIcinside;
        params.setMargins((int) iconPadding, (int) iconPadding, (int) iconPadding, (int) iconPadding);
        binding.rightIcon.setLayoutParams(params);
        params = (LayoutParams) binding.leftIcon.getLayoutParams();
        params.height = (int) backIcinside;
        params.width = (int) backIcinside;
        params.setMargins((int) iconPadding, (int) iconPadding, (int) iconPadding, (int) iconPadding);
        binding.leftIcon.setLayoutParams(params);
        // The footer is cast to LinearLayout params, unlike the RelativeLayout params used
        // elsewhere, and the cast holds only while its parent is a LinearLayout.
        LinearLayout.LayoutParams lnParams = (LinearLayout.LayoutParams) binding.footerLayout.getLayoutParams();
        lnParams.setMargins((int) backIcinside, (int) backIcinside, (int) backIcinside, (int) backIcinside);
        binding.footerLayout.setLayoutParams(lnParams);
        //Search layout
        params = (LayoutParams) binding.searchInput.getLayoutParams();
        params.height = (int) searchPadding;
        binding.searchInput.setLayoutParams(params);
        // On tablets the title font size is 24sp
        if (AppUtils.isTabletLayout(this)) {
            binding.includedBar.labelProfile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0F);
        }

    }

    /**
     * Only the regular face is applied, to the title and the search box; the other typefaces are
     * just stored in fields.
     */
    public final void loadTypefaces() {
        this.typefaceBold = AppPrefs.getRobotoBoldTypeface(this);
        this.typefaceDefault = AppPrefs.getRobotoRegularTypeface(this);
        this.typefaceMedium = AppPrefs.getRobotoLightTypeface(this);
        this.titleView.setTypeface(this.typefaceDefault);
        this.searchEdit.setTypeface(this.typefaceDefault);
    }

    /**
     * Returns RESULT_OK with no data Intent; the list passed in is not read here.
     */
    public void finishWithResult(ArrayList<String> pathList) {
        this.setResult(RESULT_OK);
        this.finish();
    }

    public final void showInternetError() {
        DialogHelper.showMessageDialog(this, this.getResources().getString(R.string.internet_error));
    }

    /**
     * Opens the free-form crop for a single image with request code 63, which onActivityResult in
     * this class does not act on. The Uri is sent as its string form.
     */
    public final void startFreeCrop(String path, Uri uri) {
        Intent i = new Intent(this, FreeCropActivity.class);
        i.putExtra("FROMWEB", "F");
        i.putExtra("WEB_COVERPIC", "T");
        i.putExtra("PATH", path);
        i.putExtra("from", this.fromTag);
        i.putExtra("mainsize", "2");
        i.putExtra("uri", "" + uri);
        startActivityForResult(i, 63);
        overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
    }

    /**
     * Runs after a single image is stored and always uses the static
     * PickFromCameraorGallery.imagePath set by LoadImageTask. Free crop wins when both flags are
     * set; with cropping off, the screen finishes with RESULT_OK and no data.
     */
    public void openCropOrFinish() {
        if (this.cropEnabled) {
            if (this.freeCrop) {
                this.startFreeCrop(PickFromCameraorGallery.imagePath, Uri.parse(PickFromCameraorGallery.imagePath));
            } else {
                Intent intent = new Intent(this, CropActivity.class);
                intent.putExtra("PATH", PickFromCameraorGallery.imagePath);
                intent.putExtra("FROMWEB", "T");
                // WEB_COVERPIC is "T" only for the WebsiteCoverPics caller; the null check avoids
                // calling equalsIgnoreCase on a missing extra.
                if (this.fromClass != null && this.fromClass.equalsIgnoreCase("WebsiteCoverPics")) {
                    intent.putExtra("WEB_COVERPIC", "T");
                } else {
                    intent.putExtra("WEB_COVERPIC", "F");
                }

                this.startActivityForResult(intent, 16);
                this.overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
            }
        } else {
            this.setResult(RESULT_OK);
            this.finish();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent i) {
        super.onActivityResult(requestCode, resultCode, i);
        // Only a successful fixed crop (code 16) is passed on: the stored image path goes back
        // under both "image" and "path", together with the mime type the task set.
        if (requestCode == 16 && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            intent.putExtra("image", PickFromCameraorGallery.imagePath);
            intent.putExtra("path", PickFromCameraorGallery.imagePath);
            intent.putExtra("mime", AppConstants.JPEG_EXTENSION);
            this.setResult(RESULT_OK, intent);
            this.finish();
        }

    }

    @Override
    public void onBackPressed() {
        // A MultipicsCrop screen that exists but has no picked items is finished along with this
        // one.
        if (MultipicsCrop.instance != null && MultipicsCrop.selectedItems.size() <= 0) {
            MultipicsCrop.instance.finish();
        }

        AppUtils.hideKeyboard(this);
        binding.leftLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        AppUtils.setTransparentStatusBar(WebSearchBaseCalss.this);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // The search and serch_layout ids, the clear button and rl_close all break out of the
        // switch and end by focusing the search box and showing the keyboard; tv_edit and unknown
        // ids return before that.
        switch(v.getId()) {
            case R.id.search:
            case R.id.serch_layout:
                break;
            case R.id.search_photos_clear:
                this.searchEdit.setText("");
                break;
            case R.id.rl_close:
                this.onBackPressed();
                break;
            case R.id.tv_edit:
                if (AppUtils.isInternetAvailable(this)) {
                    // More than one pick, or a caller of addItem or gallerylist, goes through
                    // loadOrFinish. Only a single pick from any other caller takes the
                    // URL-selection path below.
                    if (selectedItems.size() > 0) {
                        if (selectedItems.size() > 1) {
                            this.loadOrFinish();
                            return;
                        }

                        if (this.fromClass != null && this.fromClass.equalsIgnoreCase("addItem")) {
                            this.loadOrFinish();
                            return;
                        }

                        if (this.fromClass != null && this.fromClass.equalsIgnoreCase("gallerylist")) {
                            this.loadOrFinish();
                            return;
                        }

                        // For "F" the URL is street. For "P" the last non-empty value of city,
                        // region and street wins, so city "a", region "" and street "b" give "b".
                        // Any other code keeps the previous currentUrl.
                        if (selectedItems.get(0).postalCode.equalsIgnoreCase("F")) {
                            this.currentUrl = selectedItems.get(0).street;
                        } else if (selectedItems.get(0).postalCode.equalsIgnoreCase("P")) {
                            if (selectedItems.get(0).city.length() > 0 && !selectedItems.get(0).city.equalsIgnoreCase("")) {
                                this.currentUrl = selectedItems.get(0).city;
                            }

                            if (selectedItems.get(0).region.length() > 0 && !selectedItems.get(0).region.equalsIgnoreCase("")) {
                                this.currentUrl = selectedItems.get(0).region;
                            }

                            if (selectedItems.get(0).street.length() > 0 && !selectedItems.get(0).street.equalsIgnoreCase("")) {
                                this.currentUrl = selectedItems.get(0).street;
                            }
                        }

                        // Both branches start the same download; cropEnabled is checked later in
                        // openCropOrFinish.
                        if (this.cropEnabled) {
                            LoadImageTask loadImageTask = new LoadImageTask();
                            loadImageTask.execute(new Void[0]);
                        } else {
                            LoadImageTask loadImageTask = new LoadImageTask();
                            loadImageTask.execute(new Void[0]);
                        }
                    } else {
                        DialogHelper.showMessageDialog(this, this.getResources().getString(R.string.selct_pic_alert1));
                    }
                } else {
                    this.showInternetError();
                }
                return;
            default:
                return;
        }

        AppUtils.requestFocusAndShowKeyboard(this.searchEdit, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked before the layout is bound.
        AppUtils.lockPortraitOrientation(this);
        binding = DataBindingUtil.setContentView(this, R.layout.websearch_main);
        currentActivity = this;
        // Results from a previous visit are cleared, because onPostExecute appends each stored
        // multi-picture image to this list.
        AppConstants.subscriptionList.clear();
        this.fromClass = null;
        this.pictureLimit = 0;
        Intent intent = this.getIntent();
        if (intent.getStringExtra("FROMCLASS") != null) {
            this.fromClass = intent.getStringExtra("FROMCLASS");
        }

        // multiplePics is reset on each launch, but multiSelect is only ever set to true here.
        if (intent.getStringExtra("MultiplePics") != null && intent.getStringExtra("MultiplePics").equalsIgnoreCase("T")) {
            multiplePics = true;
            multiSelect = true;
        } else {
            multiplePics = false;
        }
        // When the extras are absent, cropping defaults to on and free crop to off.
        this.cropEnabled = intent.getBooleanExtra("CROP", true);
        this.freeCrop = intent.getBooleanExtra("freecrop", false);
        if (this.getIntent().hasExtra("from")) {
            this.fromTag = this.getIntent().getStringExtra("from");
        }

        if (this.getIntent().hasExtra("piclimit")) {
            // piclimit arrives as a string, and a non-numeric value makes parseInt throw
            // NumberFormatException.
            this.pictureLimit = Integer.parseInt(this.getIntent().getStringExtra("piclimit"));
        }

        if (this.getIntent().hasExtra("mainsize")) {
            this.mainSize = this.getIntent().getStringExtra("mainsize");
        }

        if (this.getIntent().hasExtra("leftmenu") && this.getIntent().getStringExtra("leftmenu").equalsIgnoreCase("T")) {
            ;
        }

        // The static selection is emptied so picks from a previous instance do not carry over.
        // These three AppConstants flags start false on each launch, and the search action in
        // initViews sets them to true.
        selectedItems.clear();
        this.selectedPaths.clear();
        AppConstants.isOfflineMode = false;
        AppConstants.isPremium = false;
        AppConstants.isTrialActive = false;
        // On API 23 and above the views are built only from the permission grant callback, so
        // after a denial initViews never runs.
        if (Build.VERSION.SDK_INT >= 23) {
            this.requestStoragePermission();
        } else {
            this.initViewsLater();
        }
        keyboardPopup = new KeyboardHeightPopup(this);
        // Showing the popup is posted to the content layout, so it happens after the view
        // hierarchy is attached.
        binding.contentLayout.post(new Runnable() {
            @Override
            public void run() {
                keyboardPopup.show();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        currentActivity = null;
        // The popup is closed here; its listener was already detached in onPause.
        keyboardPopup.close();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keyboard heights are delivered only between onResume and onPause.
        keyboardPopup.setListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        keyboardPopup.setListener(this);
    }

    /**
     * Downloads currentUrl on a background thread and saves it to MediaStore. onPreExecute picks
     * the URL, and onPostExecute routes the result into the multi-picture chain, cropping or the
     * retry dialog.
     */
    public class LoadImageTask extends AsyncTask<Void, Void, String> {
        public File tempFile = null;
        public Bitmap bitmap = null;
        public Bitmap previewBitmap = null;

        @Override
        public String doInBackground(Void... voids) {
            try {
                // submit().get() blocks this worker thread until Glide has decoded the bitmap, and
                // any failure falls through to a Picasso download of the same URL.
                Bitmap bitmap = (Bitmap) Glide.with(WebSearchBaseCalss.this).asBitmap().load(WebSearchBaseCalss.this.currentUrl).submit().get();
                AppUtils.logMessage("ksdjnvdsnkvns excuting");
                AppConstants.JPEG_EXTENSION = "image/jpg";
                // insertImage returns the content URI string of the saved image, or null if saving
                // fails; onPostExecute checks that value.
                PickFromCameraorGallery.imagePath = MediaStore.Images.Media.insertImage(WebSearchBaseCalss.this.getContentResolver(), bitmap, String.valueOf(System.currentTimeMillis()), "LiveFeedTEMP");
                PickFromCameraorGallery.loadedBitmap = bitmap;
            } catch (Exception e) {
                e.printStackTrace();

                try {
                    Bitmap imgBitmap = Picasso.with(WebSearchBaseCalss.this).load(WebSearchBaseCalss.this.currentUrl).get();
                    AppUtils.logMessage("ksdjnvdsnkvns excuting 11");
                    AppConstants.JPEG_EXTENSION = "image/jpg";
                    PickFromCameraorGallery.imagePath = MediaStore.Images.Media.insertImage(WebSearchBaseCalss.this.getContentResolver(), imgBitmap, String.valueOf(System.currentTimeMillis()), "LiveFeedTEMP");
                    PickFromCameraorGallery.loadedBitmap = imgBitmap;
                } catch (Exception fallbackError) {
                    fallbackError.printStackTrace();
                }
            }

            // The return value is not used; results travel through the static
            // PickFromCameraorGallery fields.
            return "";
        }

        @Override
        public void onPostExecute(String result) {
            AppUtils.logMessage("ksdjnvdsnkvns excuting 11000");
            // Work continues only when hideProgress returns true.
            if (ProgressHelper.hideProgress()) {
                if (PickFromCameraorGallery.imagePath != null) {
                    // Each stored image is added to subscriptionList and selectedPaths, then
                    // selectedIndex advances and loadOrFinish loads the next item or finishes.
                    // With 3 picks, loads run at index 0, 1 and 2, and then index 3 ends the
                    // chain.
                    if (WebSearchBaseCalss.multiplePics) {
                        ImageItem item = new ImageItem();
                        item.subtitle = "image/jpg";
                        item.title = PickFromCameraorGallery.imagePath;
                        item.status = String.valueOf(Uri.parse(PickFromCameraorGallery.imagePath));
                        item.image = PickFromCameraorGallery.loadedBitmap;
                        AppConstants.subscriptionList.add(item);
                        WebSearchBaseCalss.this.selectedPaths.add(PickFromCameraorGallery.imagePath);
                        WebSearchBaseCalss.this.selectedIndex++;
                        WebSearchBaseCalss.this.loadOrFinish();
                    } else if (CropActivity.getActivityInstance() != null) {
                        ProgressHelper.hideProgress();
                    } else {
                        WebSearchBaseCalss.this.openCropOrFinish();
                    }
                } else {
                    // A null path means both download attempts failed or saving returned null, and
                    // the dialog offers a retry.
                    WebSearchBaseCalss.this.showErrorDialog(WebSearchBaseCalss.this, WebSearchBaseCalss.this.getResources().getString(R.string.web_images_error));
                }
            }

        }

        @Override
        public void onPreExecute() {
            AppUtils.logMessage("ksdjnvdsnkvns loadingg baseee");
            // Glide's memory budget is raised before the download.
            Glide.get(WebSearchBaseCalss.this).setMemoryCategory(MemoryCategory.HIGH);
            // Any earlier progress dialog is hidden before a new one is shown.
            ProgressHelper.hideProgress();
            ProgressHelper.showProgress(WebSearchBaseCalss.this, WebSearchBaseCalss.this.getResources().getString(R.string.progress_dialog_message));
            // In multi-picture mode currentUrl is blanked, and selectedImagePath is set to null
            // before every load, so a load that fails in both attempts leaves the path null and
            // onPostExecute shows the retry dialog. Outside multi-picture mode this method keeps
            // the currentUrl set in onClick.
            if (WebSearchBaseCalss.multiplePics) {
                WebSearchBaseCalss.this.currentUrl = "";
            }
            PickFromCameraorGallery.imagePath = null;
            // Uses the same F/P rule as onClick, for the item at selectedIndex. selectedIndex must
            // be below selectedItems.size(), which loadOrFinish checks before it starts the task.
            if (WebSearchBaseCalss.multiplePics) {
                if (WebSearchBaseCalss.selectedItems.get(WebSearchBaseCalss.this.selectedIndex).postalCode.equalsIgnoreCase("F")) {
                    WebSearchBaseCalss.this.currentUrl = WebSearchBaseCalss.selectedItems.get(WebSearchBaseCalss.this.selectedIndex).street;
                } else if (WebSearchBaseCalss.selectedItems.get(WebSearchBaseCalss.this.selectedIndex).postalCode.equalsIgnoreCase("P")) {
                    if (WebSearchBaseCalss.selectedItems.get(WebSearchBaseCalss.this.selectedIndex).city.length() > 0 && !WebSearchBaseCalss.selectedItems.get(WebSearchBaseCalss.this.selectedIndex).city.equalsIgnoreCase("")) {
                        WebSearchBaseCalss.this.currentUrl = WebSearchBaseCalss.selectedItems.get(WebSearchBaseCalss.this.selectedIndex).city;
                    }

                    if (WebSearchBaseCalss.selectedItems.get(WebSearchBaseCalss.this.selectedIndex).region.length() > 0 && !WebSearchBaseCalss.selectedItems.get(WebSearchBaseCalss.this.selectedIndex).region.equalsIgnoreCase("")) {
                        WebSearchBaseCalss.this.currentUrl = WebSearchBaseCalss.selectedItems.get(WebSearchBaseCalss.this.selectedIndex).region;
                    }

                    if (WebSearchBaseCalss.selectedItems.get(WebSearchBaseCalss.this.selectedIndex).street.length() > 0 && !WebSearchBaseCalss.selectedItems.get(WebSearchBaseCalss.this.selectedIndex).street.equalsIgnoreCase("")) {
                        WebSearchBaseCalss.this.currentUrl = WebSearchBaseCalss.selectedItems.get(WebSearchBaseCalss.this.selectedIndex).street;
                    }
                }
            }

        }
    }
}
