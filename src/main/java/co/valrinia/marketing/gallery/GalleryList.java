/*
 * Shows the user's gallery photos in a three-column grid that loads page by page from the server,
 * and lets the user add, delete and drag-reorder them. After layout setup, initViews sends a
 * gallery-info request whose reply triggers the first page load. Every server reply comes back
 * through onStringResponse and is routed by request code to the photo, delete or reorder handler.
 * The flags deleteMode and reorderMode are shared by the activity, the adapter and the scroll
 * listener, and together they decide what a tap, a long press, a drag or a scroll does. Loaded
 * photos are kept in two parallel lists: photos holds the committed order, and reorderedPhotos is
 * the list the grid shows and a drag mutates.
 */
package co.valrinia.marketing.gallery;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.crop.MultipicsCrop;
import co.valrinia.marketing.manageWebsite.WebsiteHome;
import co.valrinia.marketing.utils.LargeImageScrollingActivityNew;

import app.util.AppConstants;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;
import app.ui.font.FontApplier;
import app.databinding.PhotoGridBinding;
import app.databinding.SlidingPhotoBinding;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.gallery.model.Album;

import d.a.a.k0.decoration.callbacks.DragStartListener;
import d.a.a.k0.decoration.callbacks.ItemTouchAdapter;
import d.a.a.k0.decoration.callbacks.ItemTouchViewHolder;
import d.a.a.k0.decoration.callbacks.ReorderTouchCallback;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements StringCallback so that every ApiRequest sent here answers through onStringResponse
 * with the request code it was sent with. Implements DragStartListener so that the adapter's touch
 * handler can ask the activity to begin a drag.
 */
public class GalleryList extends AppCompatActivity implements StringCallback, DragStartListener {

    /**
     * Built once in initViews. Each request in this class builds its parameters through
     * buildParamsWithExtraPair, adding exactly one extra key/value pair.
     */
    JsonParams requestBuilder = null;
    /**
     * busy is set before every request and cleared at the start of onStringResponse; onScrolled only
     * pages while it is false, so one scroll burst cannot send the same page twice. hasMorePhotos
     * turns false once a page returns an empty Photos array, which stops further paging.
     */
    boolean progressVisible = true, loadingMore = false, samsungDevice = false, refreshing = false, busy = false, pagingEnabled = true, loadedOnce = true, hasMorePhotos = true, supressUpdate = false, dirty = false, reorderMode = false, loadingInfo = false, deleteMode = false;
    /**
     * pageNumber starts at 1; page 1 replaces the lists and any later page appends to them.
     * cellHeight, cellWidth and cellMargin are pixel sizes taken from the screen width in
     * initViews, and each view holder reads them in its constructor, so they must be set before
     * the grid creates holders.
     */
    int pageNumber = 1, totalPages = 1, cellHeight = 0, cellWidth = 0, cellMargin = 0;
    /**
     * Built only when the user saves a new order: each photo id is followed by a comma, so ids 12,
     * 7 and 9 give "12,7,9,".
     */
    String selectedIdsCsv = null;
    BaseApplicationBM app = null;
    SlidingPhotoBinding binding;
    /**
     * Committed photo order as loaded from the server, or as last saved. The click handler looks
     * up ids in this list by adapter position.
     */
    ArrayList<Album> photos = new ArrayList<Album>();
    /**
     * The list handed to the adapter, and the one onItemMove swaps in place. It holds the same
     * Album instances as photos, so the two stay index-aligned until a drag.
     */
    ArrayList<Album> reorderedPhotos = new ArrayList<Album>();
    /**
     * Ids ticked in delete mode; an id is added on the first tap and removed on the next one.
     */
    ArrayList<String> photoIds = new ArrayList<String>();
    /**
     * Full-size picture URLs in the order of photos, passed to the full-screen viewer together
     * with the tapped position.
     */
    ArrayList<String> photoUrls = new ArrayList<String>();
    GalleryAdapter adapter = null;
    GridLayoutManager layoutManager;
    Animation zoomInAnimation, zoomOutAnimation;
    ItemTouchHelper itemTouchHelper;
    /**
     * Set after a picture is added; onDestroy reads it to reload the website view once this screen
     * closes.
     */
    boolean photosChanged=false;

    /**
     * Wraps the base context through BaseApplicationBM.wrapContext before the activity uses it, so
     * every resource lookup in this activity goes through the wrapped context.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }


    /**
     * The adapter calls this on every ACTION_DOWN on a cell. A drag starts only in reorder mode,
     * so taps in normal or delete mode never pick up an item.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        if (reorderMode) {
            itemTouchHelper.startDrag(viewHolder);
        }
    }

    /**
     * Request code 20 matches the one passed to startActivityForResult in createPickImageDialog.
     * Other codes, and any result except RESULT_OK, are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 20 && resultCode == RESULT_OK) {
            // The website screen is reloaded only when its static instance exists.
            if (WebsiteHome.instance != null) {
                WebsiteHome.instance.reloadWebView();
            }
            // Going back to page 1 makes the next photos reply clear the lists and set the adapter
            // again, so the new picture shows in its server position.
            pageNumber = 1;

            photosChanged=true;
            loadPhotos();
        }
    }


    /**
     * Back works in three levels: it leaves reorder mode, or else leaves delete mode, or else
     * collapses the panel and closes the screen. The action label is re-enabled first because
     * delete mode may have dimmed it.
     */
    @Override
    public void onBackPressed() {
        binding.topBar.labelSearch.setEnabled(true);
        binding.topBar.labelSearch.setAlpha(1);
        if (reorderMode) {
            // Throws away unsaved drag changes by copying the committed order back into the
            // displayed list; setReorderMode then refreshes the grid.
            reorderedPhotos.clear();
            reorderedPhotos.addAll(photos);
            setReorderMode(false);
        } else {
            if (deleteMode) {
                // Drops the selection so that the next visit to delete mode starts with nothing
                // ticked.
                photoIds.clear();
                setDeleteMode(false);
            } else {
                binding.headerLayout.setBackgroundColor(getResources().getColor(R.color.transparent));

                binding.slidingPanel.setCoveredFadeColor(getResources().getColor(R.color.transparent));
                // Collapses the sliding panel first; the activity finishes 500 ms later on the UI
                // thread.
                binding.slidingPanel.setPanelHeight(0);
                new Thread() {
                    public void run() {
                        try {
                            // wait(500) runs on this thread's own monitor, which no other code can
                            // reach, so it acts only as a pause; the finish call is posted back to
                            // the UI thread.
                            synchronized (this) {
                                wait(500);
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        binding.slidingPanel.setCoveredFadeColor(getResources().getColor(R.color.transparent));
                                        GalleryList.this.finish();
                                    }
                                });
                            }
                        } catch (InterruptedException ex) {
                            ex.printStackTrace();
                        }
                    }
                }.start();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.lockPortraitOrientation(this);

        // The theme is set before setContentView so the inflated layout picks it up. Lollipop and
        // later get the dashboard popup theme, and older releases get the pre-Lollipop one.
        setTheme(AppUtils.checkLollipopOrLater() ? R.style.dashboard_main_theme_popups : R.style.AppTheme_POPUPS_Pre);

        // The data binding created here is the root that every other method reaches views through.
        binding = DataBindingUtil.setContentView(this, R.layout.gallery_list);

        // Starts a 400 ms delayed restyle of the header. It lands after applyLayoutSizes has set
        // its 0.4 alpha, so the final header alpha is 0.6.
        highlightViewDelayed(binding.headerLayout);

        // Only pre-Lollipop Samsung devices set this flag. It decides whether cells show their
        // thumbnail in squareC or in photoA.
        if (!AppUtils.checkLollipopOrLater() && Build.MANUFACTURER.equalsIgnoreCase("samsung")) {
            samsungDevice = true;
        }

        Intent intent = getIntent();

        if (intent.hasExtra("title")) {
            // The title is kept from the layout when the extra is missing, null or the literal
            // text "null".
            if (intent.getStringExtra("title") != null && !intent.getStringExtra("title").equalsIgnoreCase("null")) {
                binding.topBar.labelProfile.setText(intent.getStringExtra("title"));
            }
        }

        initViews();
    }


    @Override
    public void onDestroy() {
        // Added pictures change the website content, so its web view is reloaded when this screen
        // goes away.
        if(photosChanged){
            if(WebsiteHome.viewBinding!=null){
                WebsiteHome.viewBinding.webView.reload();
            }
        }
        super.onDestroy();
    }

    /**
     * Sets up sizes, animations, the grid, the adapter and the click handlers, then starts
     * loading. The adapter is created here but attached to the RecyclerView only by
     * updateGalleryView, once the first page has photos.
     */
    private void initViews() {
        applyLayoutSizes();

        zoomInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        zoomOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_out);
        zoomInAnimation.setDuration(150);
        zoomOutAnimation.setDuration(150);


        app = (BaseApplicationBM) getApplication();

        // Fixed size is declared because cell sizes come from the screen, not from the content.
        binding.recyclerView.setHasFixedSize(true);


        layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);

        binding.recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so that the grid's own scroll events drive the overlay
        // animations and the paging in scrollListener.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.addOnScrollListener(scrollListener);

        // All three sizes are percentages of the screen width. Tablets override only cellWidth,
        // the side of the photoG button, with a smaller share.
        cellHeight = (int) AppUtils.percentOf(28.12f, AppUtils.getScreenWidth(this));
        cellWidth = (int) AppUtils.percentOf(6f, AppUtils.getScreenWidth(this));
        cellMargin = (int) AppUtils.percentOf(1.86f, AppUtils.getScreenWidth(this));
        if (AppUtils.isTabletLayout(this)) {
            cellWidth = (int) AppUtils.percentOf(4.67f, AppUtils.getScreenWidth(this));
        }


        // The adapter shows reorderedPhotos and reports drags back to this activity.
        adapter = new GalleryAdapter(this, reorderedPhotos, this);

        // The touch helper is built here but stays detached until setReorderMode(true) attaches it
        // to the grid.
        ReorderTouchCallback touchCallback = new ReorderTouchCallback(adapter, this);
        itemTouchHelper = new ItemTouchHelper(touchCallback);


        requestBuilder = new JsonParams();

        binding.topBar.tabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // labelSearch is the top bar's action button, and its meaning follows the mode. In reorder
        // mode it saves; in delete mode with a selection it asks for confirmation; otherwise it
        // enters delete mode.
        binding.topBar.labelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reorderMode) {
                    // Saving makes the dragged order the committed one: photos and photoUrls are
                    // rebuilt from reorderedPhotos before the request goes out.
                    selectedIdsCsv = "";
                    photos.clear();
                    photos.addAll(reorderedPhotos);
                    photoUrls.clear();
                    for (int i = 0; i < photos.size(); i++) {
                        photoUrls.add(photos.get(i).picture);
                        selectedIdsCsv += photos.get(i).id + ",";
                    }
                    saveOrder();
                } else {
                    if (deleteMode) {
                        if (photoIds != null && photoIds.size() > 0) {
                            showDeleteConfirmDialog();
                        } else {
                            // This branch is reached in delete mode with nothing ticked. Calling
                            // setDeleteMode(true) again only re-dims the button and refreshes the
                            // grid.
                            photoIds.clear();

                            binding.topBar.labelSearch.setEnabled(false);
                            binding.topBar.labelSearch.setAlpha(0.5f);
                            setDeleteMode(true);
                        }
                    } else {
                        photoIds.clear();

                        // The button stays dimmed and disabled until the first photo is ticked in
                        // the adapter's click handler.
                        binding.topBar.labelSearch.setEnabled(false);
                        binding.topBar.labelSearch.setAlpha(0.5f);
                        setDeleteMode(true);
                    }
                }
            }
        });

        // The overlay opens the add-picture dialog only in normal mode. In either edit mode a tap
        // just hides it so the grid can be used.
        binding.emptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deleteMode || reorderMode) {
                    binding.emptyLayout.setVisibility(View.GONE);
                } else {
                    createPickImageDialog();
                }
            }
        });

        // The reply to this first request is what triggers loading page 1.
        loadGalleryInfo();
    }



    /**
     * Plays the zoom-in only while the overlay is visible, and hides the overlay when it ends. The
     * listener is set right after startAnimation on the same UI-thread pass, before the first
     * frame draws, so it still gets the end callback.
     */
    private void animateOverlayIn() {
        if (binding.emptyLayout.getVisibility() == View.VISIBLE) {
            binding.emptyLayout.startAnimation(zoomInAnimation);
        }
        zoomInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.emptyLayout.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Plays the zoom-out only while the overlay is hidden. When the animation starts, the overlay
     * is made visible again unless an edit mode is active, so it never comes back over a delete or
     * reorder grid.
     */
    private void animateOverlayOut() {
        if (binding.emptyLayout.getVisibility() != View.VISIBLE) {
            binding.emptyLayout.startAnimation(zoomOutAnimation);
        }
        zoomOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                binding.emptyLayout.setVisibility(deleteMode || reorderMode ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * Reuses another popup's layout for the delete confirmation. Its number and confirmation texts
     * are hidden, and its alert text is replaced with the delete warning.
     */
    private void showDeleteConfirmDialog() {

        try {
            final Dialog dialog;
            LayoutInflater inflater;
            View promptView;
            TextView numberText = null, cancelButton = null, okayButton = null;
            TextView headerText = null, confirmationText = null, smsAlertText;

            final Rect windowSize = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(windowSize);

            dialog = new Dialog(this);//Create Dialog

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not cancellable, so only Cancel or OK close the dialog, and the selection stays
            // until one of them is pressed.
            dialog.setCancelable(false);

            inflater = LayoutInflater.from(this);
            promptView = inflater.inflate(R.layout.verify_mobile_number_confirmation_popup, null);

            numberText = (TextView) promptView.findViewById(R.id.verify_mobile_numbr_popup);
            cancelButton = (TextView) promptView.findViewById(R.id.verify_mobile_popup_edit);
            okayButton = (TextView) promptView.findViewById(R.id.verify_mobile_popup_okay);

            LinearLayout linear = (LinearLayout) promptView.findViewById(R.id.buttons_layout);
            linear.setPadding(20, 0, 20, 20);
            headerText = (TextView) promptView.findViewById(R.id.verify_mobile_header_verification);
            headerText.setTextSize(20);
            confirmationText = (TextView) promptView.findViewById(R.id.verify_mobile_text_confirmation);
            smsAlertText = (TextView) promptView.findViewById(R.id.verify_mobile_sms_alert_text);
            smsAlertText.setText(getResources().getString(R.string.delete_alert));

            headerText.setText(getResources().getString(R.string.app_name));
            confirmationText.setVisibility(View.GONE);
            numberText.setVisibility(View.GONE);
            cancelButton.setText(getResources().getString(R.string.alert_dialog_cancel));
            okayButton.setText(getResources().getString(R.string.okay));


            FontApplier.setTextViewFont(headerText, "RobotoMedium");
            FontApplier.setTextViewFont(cancelButton, "RobotoMedium");
            FontApplier.setTextViewFont(okayButton, "RobotoMedium");
            FontApplier.setTextViewFont(numberText, "RobotoRegular");
            FontApplier.setTextViewFont(confirmationText, "RobotoRegular");
            FontApplier.setTextViewFont(smsAlertText, "RobotoRegular");

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            okayButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The delete request goes out before the dialog is dismissed; its reply
                    // arrives later in handleDeleteResponse.
                    deleteSelected();
                    dialog.dismiss();
                }
            });

            dialog.setContentView(promptView);

            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.show();
        } catch (Exception Ex) {

        }
    }

    /**
     * Sends the ticked ids as request 3004 under "PhotoIDs". busy is set so that scrolling cannot
     * start a page load until the reply clears it.
     */
    private void deleteSelected() {

        busy = true;

        String ids = "";

        // Builds a comma-separated list with a trailing comma, for example ids 4 and 9 give
        // "4,9,", and the whole string is passed to dropLastChar.
        for (int i = 0; i < photoIds.size(); i++) {
            ids += photoIds.get(i) + ",";
        }

        new ApiRequest(this, 3004, requestBuilder.buildParamsWithExtraPair(true, true, false, this, "PhotoIDs", BaseApplicationBM.dropLastChar(ids)), this, true).dispatchRequest();
    }

    /**
     * Sends request 5088 with the placeholder pair "null"/"null". onStringResponse does not parse
     * the reply; it only uses it to start the first page load.
     */
    private void loadGalleryInfo() {
        loadingInfo = true;
        new ApiRequest(this, 5088, requestBuilder.buildParamsWithExtraPair(true, true, false, this, "null", "null"), this, true).dispatchRequest();
    }

    /**
     * Requests page pageNumber as request 3003. Page 1 and later pages differ in the last
     * ApiRequest argument. Later pages also show the inline progress wheel and set loadingMore, so
     * the reply knows to hide it again.
     */
    private void loadPhotos() {
        busy = true;

        if (pageNumber == 1) {
            new ApiRequest(this, 3003, requestBuilder.buildParamsWithExtraPair(true, true, false, this, "PageNumber", String.valueOf(pageNumber)), this, true).dispatchRequest();
        } else {
            loadingMore = true;
            binding.progressWheel.setVisibility(View.VISIBLE);
            new ApiRequest(this, 3003, requestBuilder.buildParamsWithExtraPair(true, true, false, this, "PageNumber", String.valueOf(pageNumber)), this, false).dispatchRequest();
        }


    }

    /**
     * Hides the progress indicator and reloads the website view on every reply, including paging
     * replies and failed ones. Replies that are null or empty are ignored apart from those two
     * steps and clearing busy.
     */
    @Override
    public void onStringResponse(int requestCode, String response, Boolean hasError) throws Exception {

        ProgressHelper.hideProgress();
        // Cleared before handling, so a request sent from a handler keeps paging blocked. Any
        // request that never answers leaves paging blocked.
        busy = false;
        if(WebsiteHome.viewBinding!=null){
            WebsiteHome.viewBinding.webView.reload();
        }

        if(!hasError){
            if (response != null && response.length() > 0) {
                switch (requestCode) {
                    case 3003:
                        if (loadingMore) {
                            loadingMore = false;
                            binding.progressWheel.setVisibility(View.GONE);
                        }
                        if (response.length() > 0) {
                            handlePhotosResponse(response);
                        }
                        break;

                    case 3004:
                        handleDeleteResponse(response);
                        break;

                    case 3005:
                        handleReorderResponse(response);
                        break;

                    // Clears loadingInfo and starts loading page 1, whatever the info reply
                    // contains.
                    case 5088:
                        loadingInfo = false;
                        loadPhotos();
                        break;
                }
            }
        }else{
            // On a failed page load the page counter is stepped back, which undoes the increment in
            // advancePage, so the next scroll asks for the same page again. Both modes are also
            // dropped and the grid is refreshed.
            if (loadingMore) {
                loadingMore = false;
                binding.progressWheel.setVisibility(View.GONE);
            }
            if(requestCode == 3003 && pageNumber!=1){
                pageNumber--;
            }
            deleteMode=false;
            reorderMode=false;

            // Detaching the helper and resetting the label and overlay makes the screen match both
            // modes being off. updateGalleryView then shows the grid or the empty state, depending
            // on what photos still holds.
            itemTouchHelper.attachToRecyclerView(null);
            binding.topBar.labelSearch.setText(R.string.edit_lable);
            binding.emptyLayout.setVisibility(View.VISIBLE);

            updateGalleryView();
        }
    }

    /**
     * Expects JSON whose "Error" field is the literal text "null" when no error occurred, and
     * whose "RetString" is "1" on success. Any other RetString changes nothing, and a parse
     * failure is only printed.
     */
    private void handleDeleteResponse(String response) {

        ProgressHelper.hideProgress();
        if (response != null) {

            try {
                JSONObject json = new JSONObject(response);

                String errorMessage = json.getString("Error");
                if (errorMessage.equalsIgnoreCase("null")) {

                    if (json.getString("RetString").equalsIgnoreCase("1")) {
                        // On success everything is reset to page 1 and all four lists are cleared
                        // before reloading, so no removed photo or stale selection survives.
                        pageNumber = 1;
                        reorderMode = false;
                        deleteMode = false;
                        itemTouchHelper.attachToRecyclerView(null);
                        binding.topBar.labelSearch.setText(R.string.edit_lable);
                        binding.emptyLayout.setVisibility(View.VISIBLE);
                        photos.clear();
                        reorderedPhotos.clear();
                        photoUrls.clear();
                        photoIds.clear();
                        loadPhotos();
                    }
                } else {
                    DialogHelper.showMessageDialog(this, errorMessage);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            // A null response shows the generic server error dialog; the caller never passes null,
            // because it filters out empty replies.
            DialogHelper.showServerErrorDialog(this);
        }
    }

    /**
     * Uses the same Error/RetString convention as the delete reply. photos and photoUrls were
     * already rebuilt before the request was sent, so this handler only updates the mode and the
     * button.
     */
    private void handleReorderResponse(String response) {

        ProgressHelper.hideProgress();
        if (response != null) {

            try {
                JSONObject json = new JSONObject(response);

                String errorMessage = json.getString("Error");
                if (errorMessage.equalsIgnoreCase("null")) {

                    if (json.getString("RetString").equalsIgnoreCase("1")) {

                        Toast.makeText(this, getResources().getString(R.string.reorder_success), Toast.LENGTH_SHORT).show();
                        reorderMode = false;
                        // setDeleteMode(false) resets the label to edit, shows the overlay again
                        // and refreshes the grid.
                        setDeleteMode(false);

                    }
                } else {
                    DialogHelper.showMessageDialog(this, errorMessage);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Sends the new order as request 3005 under "IDs", passing selectedIdsCsv with its trailing
     * comma to dropLastChar.
     */
    private void saveOrder() {
        busy = true;

        new ApiRequest(this, 3005, requestBuilder.buildParamsWithExtraPair(true, true, false, this, "IDs", BaseApplicationBM.dropLastChar(selectedIdsCsv)), this, true).dispatchRequest();
    }

    /**
     * Chooses between the grid and the empty-state layout based on the committed photos list. With
     * photos, the action button shows and the share button hides; with none, the reverse happens
     * and the adapter is detached.
     */
    private void updateGalleryView() {

        if (photos != null && photos.size() > 0) {

            binding.topBar.labelSearch.setVisibility(View.VISIBLE);
            binding.shareButton.setVisibility(View.GONE);

            binding.listLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);

            // On page 1 the adapter is set again, which rebinds the whole grid; later pages only
            // notify it, so the scroll position is kept while appending.
            if (pageNumber == 1) {
                binding.recyclerView.setAdapter(adapter);
            } else {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            binding.topBar.labelSearch.setVisibility(View.GONE);
            binding.shareButton.setVisibility(View.VISIBLE);

            binding.listLayout.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.recyclerView.setAdapter(null);
        }
    }

    /**
     * Turning reorder mode on sets the button to Save, attaches the drag helper and hides the
     * overlay. Turning it off detaches the helper, and it resets the label and overlay only when
     * delete mode is off.
     */
    private void setReorderMode(boolean reorder) {
        reorderMode = reorder;

        if (reorder) {
            binding.topBar.labelSearch.setText(R.string.save);
            itemTouchHelper.attachToRecyclerView(binding.recyclerView);
            binding.emptyLayout.setVisibility(View.GONE);
        } else {

            // This skip matters because setDeleteMode(true) sets deleteMode before calling here.
            // Without it the edit label and overlay would be restored right before delete mode
            // sets its own label.
            if (!deleteMode) {
                binding.topBar.labelSearch.setText(R.string.edit_lable);
                binding.emptyLayout.setVisibility(View.VISIBLE);
            }

            itemTouchHelper.attachToRecyclerView(null);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Assigns the flag first so that the nested setReorderMode(false) leaves the label alone.
     * Leaving delete mode always restores the edit label and the overlay.
     */
    private void setDeleteMode(boolean enabled) {
        this.deleteMode = enabled;

        if (enabled) {
            setReorderMode(false);
            binding.topBar.labelSearch.setText(R.string.delet_lble);
            binding.emptyLayout.setVisibility(View.GONE);
        } else {
            binding.topBar.labelSearch.setText(R.string.edit_lable);
            binding.emptyLayout.setVisibility(View.VISIBLE);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Parses one page of photos. On page 1 the three lists are cleared before the Error check, so
     * a page 1 reply that reports an error still leaves the grid data empty.
     */
    private void handlePhotosResponse(String json) {

        try {
            JSONObject jsonResponse = new JSONObject(json);

            if (pageNumber == 1) {
                photos.clear();
                reorderedPhotos.clear();
                photoUrls.clear();
            }

            String error = jsonResponse.getString("Error");

            if (error.equalsIgnoreCase("null")) {
                JSONArray photosArray = jsonResponse.getJSONArray("Photos");
                if (photosArray.length() > 0) {
                    for (int i = 0; i < photosArray.length(); i++) {
                        // Each entry's ID, Picture and ThumbPicture become one Album. That same
                        // instance goes into photos and reorderedPhotos, and its picture URL goes
                        // into photoUrls, keeping all three index-aligned.
                        Album photo = new Album();
                        photo.id = photosArray.getJSONObject(i).getString("ID");
                        photo.picture = photosArray.getJSONObject(i).getString("Picture");
                        photo.thumbPicture = photosArray.getJSONObject(i).getString("ThumbPicture");
                        photos.add(photo);
                        reorderedPhotos.add(photo);
                        photoUrls.add(photo.picture);
                    }

                    hasMorePhotos = true;

                    binding.emptyLayout.setVisibility(View.VISIBLE);

                } else{
                    // An empty Photos array ends paging for the life of this screen, because only
                    // a non-empty page sets the flag back to true.
                    hasMorePhotos = false;
                }
                // Runs for empty pages too, so an empty page 1 switches to the empty-state layout.
                updateGalleryView();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Increments before sending. If the request fails, onStringResponse decrements again so the
     * same page is retried, for example page 3 failing brings pageNumber back to 2.
     */
    private void advancePage() {
        pageNumber++;
        loadPhotos();
    }

    /**
     * Sizes the panel, the add area, the list margin and the buttons as percentages of the screen
     * height or width. Pre-Lollipop devices use thumbnailScaleLarge instead of cardScaleLarge for
     * the panel height.
     */
    private void applyLayoutSizes() {

        int availableHeight = (int) AppUtils.percentOf(AppConstants.cardScaleLarge, AppUtils.getScreenHeight(this));

        if(!AppUtils.checkLollipopOrLater()){
            availableHeight = (int) AppUtils.percentOf(AppConstants.thumbnailScaleLarge, AppUtils.getScreenHeight(this));
        }

        // The same height goes to the sliding panel and to addLayout, so the add area fills the
        // panel.
        binding.slidingPanel.setPanelHeight(availableHeight);

        LinearLayout.LayoutParams addLayoutParams = (LinearLayout.LayoutParams) binding.addLayout.getLayoutParams();
        addLayoutParams.height = availableHeight;
        addLayoutParams.setMargins(BaseApplicationBM.sideMargin, 0, BaseApplicationBM.sideMargin, 0);
        binding.addLayout.setLayoutParams(addLayoutParams);

        int topMargin = (int) AppUtils.percentOf(17.97f, AppUtils.getScreenHeight(this));

        RelativeLayout.LayoutParams listLayoutParams = (RelativeLayout.LayoutParams) binding.listLayout.getLayoutParams();
        listLayoutParams.setMargins(0, topMargin, 0, 0);
        binding.listLayout.setLayoutParams(listLayoutParams);

        int closeButtonSize = (int) AppUtils.percentOf(27.78f, AppUtils.getScreenWidth(this));

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.closeButton.getLayoutParams();
        layoutParams.height = closeButtonSize;
        layoutParams.width = closeButtonSize;
        binding.closeButton.setLayoutParams(layoutParams);

        int shareButtonSize = (int) AppUtils.percentOf(18.53f, AppUtils.getScreenWidth(this));
        int shareButtonMarginBottom = (int) AppUtils.percentOf(9.37f, AppUtils.getScreenHeight(this));
        int shareButtonMarginRight = (int) AppUtils.percentOf(3.69f, AppUtils.getScreenWidth(this));
        RelativeLayout.LayoutParams shareButtonLayoutParams = (RelativeLayout.LayoutParams) binding.shareButton.getLayoutParams();
        shareButtonLayoutParams.height = shareButtonSize;
        shareButtonLayoutParams.width = shareButtonSize;
        shareButtonLayoutParams.setMargins(0, 0, shareButtonMarginRight, shareButtonMarginBottom);
        binding.shareButton.setLayoutParams(shareButtonLayoutParams);

        int backButtonSize = (int) AppUtils.percentOf(15.81f, AppUtils.getScreenWidth(this));
        int buttonMargin = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) binding.backButton.getLayoutParams();
        layoutParams2.height = backButtonSize;
        layoutParams2.width = backButtonSize;
        layoutParams2.setMargins(0, 0, buttonMargin, buttonMargin);
        binding.backButton.setLayoutParams(layoutParams2);

        binding.topBar.labelSearch.setPadding(buttonMargin, buttonMargin, buttonMargin, buttonMargin);

        int iconSize = (int) AppUtils.percentOf(4.50f, AppUtils.getScreenWidth(this));
        int iconMarginTop = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this));
        int iconMarginLeft = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));
        RelativeLayout.LayoutParams iconLayoutParams = (RelativeLayout.LayoutParams) binding.topBar.navHome.getLayoutParams();
        iconLayoutParams.height = iconSize;
        iconLayoutParams.width = iconSize;
        iconLayoutParams.setMargins(iconMarginLeft, iconMarginTop, iconMarginLeft / 2, iconMarginTop);
        binding.topBar.navHome.setLayoutParams(iconLayoutParams);

        // Tablets get fixed larger text sizes in scaled pixels for the title, subtitle and profile
        // label.
        if (AppUtils.isTabletLayout(this)) {
            binding.topBar.labelProfile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
            binding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }

        // Sets the header's starting look; the delayed HighlightThread later raises its alpha to
        // 0.6.
        binding.headerLayout.setBackgroundColor(getResources().getColor(R.color.black));
        binding.headerLayout.setAlpha(0.4f);

    }

    /**
     * Inner, non-static adapter, so it reads the activity's deleteMode, reorderMode, photoIds,
     * samsungDevice and cell sizes directly. It implements ItemTouchAdapter so that
     * ReorderTouchCallback can pass drag moves into onItemMove.
     */
    public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder> implements ItemTouchAdapter {

        List<Album> photos;
        Context context;
        int selectedPosition = -1;
        private final DragStartListener dragCallback;

        /**
         * photos here is the list passed in by the activity, which is reorderedPhotos, and
         * callback is the activity itself.
         */
        public GalleryAdapter(Context context, List<Album> photos, DragStartListener callback) {
            this.dragCallback = callback;
            this.photos = photos;
            this.context = context;
        }

        @Override
        public GalleryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(context)
                    .inflate(R.layout.gallery_list_item, viewGroup, false);
            // Return a new holder instance
            GalleryViewHolder viewHolder = new GalleryViewHolder(v);
            return viewHolder;
        }

        /**
         * Listeners are set again on each bind because they capture the bound position. In delete
         * mode the squareE and rowJ views show, and photoG shows the remove or unchecked icon
         * depending on whether the photo's id is in photoIds.
         */
        @Override
        public void onBindViewHolder(final GalleryViewHolder holder, final int position) {
            final Album photo;

            photo = photos.get(position);

            if (deleteMode == true) {

                holder.getBinding().squareE.setVisibility(View.VISIBLE);
                holder.getBinding().rowJ.setVisibility(View.VISIBLE);

                if (photoIds.contains(photo.id)) {
                    holder.getBinding().photoG.setImageResource(R.mipmap.ic_remove);
                } else {
                    holder.getBinding().photoG.setImageResource(R.mipmap.ic_round_uncheck);
                }
            } else {
                holder.getBinding().squareE.setVisibility(View.GONE);
                holder.getBinding().rowJ.setVisibility(View.GONE);
            }

            // The thumbnail goes into whichever of squareC or photoA the view holder made visible
            // for this device.
            if (samsungDevice) {
                Glide.with(GalleryList.this)
                        .load(photo.thumbPicture)
                        .into(holder.getBinding().squareC);
            } else {
                Glide.with(GalleryList.this)
                        .load(photo.thumbPicture)
                        .into(holder.getBinding().photoA);
            }

            // Returns false so that the click and long-click handlers still receive the touch. The
            // ACTION_DOWN report starts a drag only when the activity is in reorder mode.
            holder.getBinding().getRoot().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        dragCallback.onStartDrag(holder);
                    }
                    return false;
                }
            });


            // A long press outside delete mode enters reorder mode and consumes the press; in
            // delete mode it returns false and does nothing.
            holder.getBinding().getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (!deleteMode) {
                        setReorderMode(true);

                        return true;
                    } else {
                        return false;
                    }
                }
            });


            holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view2) {

                    // Tapping toggles the photo's id in photoIds, enables the action button only
                    // while at least one id is ticked, and redraws just this cell. Leaving reorder
                    // mode first keeps the two modes exclusive.
                    if (deleteMode) {
                        setReorderMode(false);
                        if (photoIds.contains(GalleryList.this.photos.get(position).id)) {
                            photoIds.remove(GalleryList.this.photos.get(position).id);
                        } else {
                            photoIds.add(GalleryList.this.photos.get(position).id);
                        }

                        if (photoIds != null && photoIds.size() > 0) {
                            binding.topBar.labelSearch.setEnabled(true);
                            binding.topBar.labelSearch.setAlpha(1);
                        } else {
                            binding.topBar.labelSearch.setEnabled(false);
                            binding.topBar.labelSearch.setAlpha(0.5f);
                        }
                        adapter.notifyItemChanged(position);
                    } else {
                        // In normal mode a tap opens the full-size viewer at this position with
                        // every picture URL; in reorder mode a tap does nothing.
                        if (!reorderMode) {
                            startActivity(new Intent(GalleryList.this, LargeImageScrollingActivityNew.class).putStringArrayListExtra("imageArray", photoUrls).putExtra("CurrentItem", position));
                        }
                    }
                }
            });
            holder.getBinding().executePendingBindings();
        }

        @Override
        public void onItemDismiss(int position) {
            if (deleteMode) {

            }
        }

        /**
         * Any move hides the overlay. In reorder mode the item travels by adjacent swaps: moving
         * from 1 to 3 in [A,B,C,D] swaps (1,2) and then (2,3), giving [A,C,D,B]. Moving from 3 to
         * 1 swaps (3,2) and then (2,1), giving [A,D,B,C].
         */
        @Override
        public boolean onItemMove(int fromPosition, int toPosition) {

            binding.emptyLayout.setVisibility(View.GONE);

            if (reorderMode) {

                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        if (i >= 0) {
                            try {
                                // A forward swap is skipped when i + 1 would pass the last index,
                                // so a target beyond the list end stops at the last slot.
                                if ((i + 1) <= (reorderedPhotos.size() - 1))
                                    Collections.swap(reorderedPhotos, i, i + 1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        if (i >= 0) {
                            try {
                                Collections.swap(reorderedPhotos, i, i - 1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // Tells the grid that one item moved, so only the affected cells animate instead
                // of the whole grid rebinding.
                notifyItemMoved(fromPosition, toPosition);

                return true;
            } else {
                return false;
            }
        }

        /**
         * Reports 0 when the list is null.
         */
        @Override
        public int getItemCount() {
            if (photos != null) {
                return photos.size();
            }
            return 0;
        }

        /**
         * Binds the item view once and sizes its parts from the activity's cell fields. squareC or
         * photoA is shown depending on samsungDevice, matching where onBindViewHolder loads the
         * thumbnail.
         */
        public class GalleryViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {

            PhotoGridBinding binding;

            public PhotoGridBinding getBinding() {
                return binding;
            }

            public GalleryViewHolder(View itemView) {
                super(itemView);

                binding = DataBindingUtil.bind(itemView);

                if (samsungDevice) {
                    binding.photoA.setVisibility(View.GONE);
                    binding.squareC.setVisibility(View.VISIBLE);
                } else {
                    binding.photoA.setVisibility(View.VISIBLE);
                    binding.squareC.setVisibility(View.GONE);
                }

                RelativeLayout.LayoutParams imageLayoutParams = (RelativeLayout.LayoutParams) binding.photoA.getLayoutParams();
                imageLayoutParams.height = cellHeight;
                binding.photoA.setLayoutParams(imageLayoutParams);
                // squareE receives the same LayoutParams instance as photoA, so both take the
                // cellHeight height.
                binding.squareE.setLayoutParams(imageLayoutParams);

                RelativeLayout.LayoutParams buttonLayoutParams = (RelativeLayout.LayoutParams) binding.photoG.getLayoutParams();
                // photoG is a square cellWidth on each side, with cellMargin on all four edges.
                buttonLayoutParams.width = buttonLayoutParams.height = cellWidth;
                buttonLayoutParams.setMargins(cellMargin, cellMargin, cellMargin, cellMargin);
                binding.photoG.setLayoutParams(buttonLayoutParams);
            }

            @Override
            public void onItemSelected() {
                // Selecting an item clears its background only in delete mode.
                if (deleteMode) {
                    itemView.setBackgroundColor(Color.TRANSPARENT);
                }
            }

            @Override
            public void onItemClear() {
                if (reorderMode) {

                }
            }


        }
    }

    /**
     * Offers three sources for a new picture, each opening MultipicsCrop with request code 20, and
     * the result comes back in onActivityResult. The view ids do not describe the options; the
     * texts set below and the "type" extras pair them up as gallery, web and camera.
     */
    private void createPickImageDialog() {

        try {
            final Dialog dialog;
            LayoutInflater inflater;
            View promptView;
            TextView fbPopup, gpPopup, twitterPopup, headerShare;
            LinearLayout selection_layout1;
            View divider;
            final Rect windowSize = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(windowSize);

            dialog = new Dialog(this);//Create Dialog


            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);

            inflater = LayoutInflater.from(this);
            promptView = inflater.inflate(R.layout.pop_up_pick_image, null);

            fbPopup = (TextView) promptView.findViewById(R.id.fb_poup);
            headerShare = (TextView) promptView.findViewById(R.id.header_Share);
            gpPopup = (TextView) promptView.findViewById(R.id.gp_poup);
            twitterPopup = (TextView) promptView.findViewById(R.id.twitter_poup);
            selection_layout1 = (LinearLayout) promptView.findViewById(R.id.selection_layout1);
            divider = promptView.findViewById(R.id.view1);

            // The layout's first selection row and its divider are hidden, leaving the three
            // options used here.
            selection_layout1.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);

            headerShare.setText(getResources().getString(R.string.choose_picture_from));
            fbPopup.setText(getResources().getString(R.string.choose_picture));
            twitterPopup.setText(getResources().getString(R.string.take_a_picture));
            gpPopup.setText(getResources().getString(R.string.choose_picture_web));

            fbPopup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialog.dismiss();
                    Intent intent = new Intent(GalleryList.this, MultipicsCrop.class);
                    intent.putExtra("type", "gallery");
                    intent.putExtra("FROMCLASS", "gallerylist");
                    GalleryList.this.startActivityForResult(intent, 20);

                }

            });

            gpPopup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialog.dismiss();
                    Intent intent = new Intent(GalleryList.this, MultipicsCrop.class);
                    intent.putExtra("type", "web");
                    intent.putExtra("FROMCLASS", "gallerylist");
                    GalleryList.this.startActivityForResult(intent, 20);

                }

            });

            twitterPopup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialog.dismiss();
                    Intent intent = new Intent(GalleryList.this, MultipicsCrop.class);
                    intent.putExtra("type", "camera");
                    intent.putExtra("FROMCLASS", "gallerylist");
                    GalleryList.this.startActivityForResult(intent, 20);

                }

            });

            dialog.setContentView(promptView);
            // The dialog is 90% of the visible window width, for example 1080 pixels gives 972.
            double displayWidth = windowSize.width() * 0.9;
            dialog.getWindow().setLayout((int) displayWidth, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.show();
        } catch (Exception Ex) {

        }

    }

    /**
     * Acts only in normal mode. While the grid scrolls away from the top with content still below,
     * the overlay zooms out of view; once scrolling stops, it comes back after one second if it is
     * still hidden.
     */
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            if (!deleteMode && !reorderMode) {

                // State 0 is RecyclerView.SCROLL_STATE_IDLE. Any other state means dragging or
                // settling.
                if (newState == 0) {

                    // Once scrolling has stopped, bring the overlay back after a short delay
                    Thread splashTread = new Thread() {
                        public void run() {
                            try {
                                synchronized (this) {
                                    // Pauses on the thread's own monitor, which nothing else can
                                    // reach, then posts the overlay check to the UI thread.
                                    wait(1000);
                                    runOnUiThread(new Runnable() {
                                        public void run() {

                                            if (newState == 0) {
                                                if (binding.emptyLayout.getVisibility() != View.VISIBLE) {
                                                    animateOverlayOut();
                                                }
                                            }
                                        }
                                    });
                                }

                            } catch (InterruptedException ex) {
                                ex.printStackTrace();
                            }
                        }
                    };
                    splashTread.start();
                } else {

                    if (layoutManager.findFirstVisibleItemPosition() != 0) {
                        if (recyclerView.canScrollVertically(1)) {
                            animateOverlayIn();
                        }
                    }
                }
            }
        }

        // Asks for the next page when the visible cells reach the end of the list, there are still
        // pages to load and no request is in flight. For example, 9 visible children starting at
        // position 21 of 30 gives 21 + 9 >= 30, so advancePage runs.
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if (!deleteMode && !reorderMode) {

                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();


                if (hasMorePhotos) {
                    if (busy == false) {
                        if ((visibleItemCount + layoutManager.findFirstVisibleItemPosition()) >= totalItemCount) {

                            int position = layoutManager.findFirstVisibleItemPosition();

                            // findFirstVisibleItemPosition returns -1 when no item is laid out, so
                            // an empty grid never pages.
                            if (position >= 0) {
                                advancePage();
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Runs on the UI thread in onCreate; the restyle itself happens 400 ms later on the UI thread.
     */
    private void highlightViewDelayed(View view) {
        new HighlightThread(this, view).start();
    }

    /**
     * Static thread that holds the activity and the view to restyle. It pauses 400 ms on its own
     * monitor, then posts a HighlightTask to the activity's UI thread.
     */
    static class HighlightThread extends Thread {
        private final GalleryList list;
        private final View view;

        public HighlightThread(GalleryList list, View view) {
            this.list = list;
            this.view = view;
        }

        @Override
        public void run() {
            try {
                synchronized (this) {
                    wait(400);
                    list.runOnUiThread(new HighlightTask(this));
                }
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }

        /**
         * Reads the view and the activity through the thread's fields, which nested classes may
         * access, and sets the view to black at 0.6 alpha.
         */
        static class HighlightTask implements Runnable {

            private final HighlightThread thread;

            public HighlightTask(HighlightThread thread) {
                this.thread = thread;
            }

            @Override
            public void run() {

                thread.view.setBackgroundColor(thread.list.getResources().getColor(R.color.black));
                thread.view.setAlpha(0.60f);

            }
        }
    }

}
