package app.gallery;

import android.content.Context;
import android.content.Intent;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.crop.MultipicsCrop;
import co.valrinia.marketing.gallery.GalleryListPopup;
import co.valrinia.marketing.home.Home;
import co.valrinia.marketing.utils.CommonScreen;
import co.valrinia.marketing.utils.LargeImageScrollingActivityNew;

import app.databinding.ItemListBinding;
import app.databinding.PhotoGridBinding;
import app.gallery.model.Album;
import app.network2.ApiRequest;
import app.network2.StringCallback;
import app.network2.JsonParams;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;
import d.a.a.k0.decoration.callbacks.DragStartListener;
import d.a.a.k0.decoration.callbacks.ItemTouchAdapter;
import d.a.a.k0.decoration.callbacks.ItemTouchViewHolder;
import d.a.a.k0.decoration.callbacks.ReorderTouchCallback;
import app.ui.font.FontApplier;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements StringCallback so every ApiRequest built here reports to onStringResponse, and
 * DragStartListener so both adapters can pass a touched view holder to onStartDrag.
 */
public class GalleryListFragment extends Fragment implements StringCallback, DragStartListener {

    /**
     * Assigned in onCreateView. Nearly every method here reads it, so none of the public methods
     * may run before the view exists.
     */
    private ItemListBinding binding;
    private View rootView;

    /**
     * Committed photos of the open album, in server order or in the order last saved by
     * applySelectionChanges. handlePhotosResponse empties it for page 1 and appends to it for
     * later pages.
     */
    public ArrayList<Album> photos = new ArrayList<>();
    /**
     * Picture URLs in the same order as photos, handed whole to the full-screen viewer together
     * with the tapped position, so the two lists must stay index-aligned.
     */
    public ArrayList<String> photoPictureUrls = new ArrayList<>();
    /**
     * Photo ids picked for deletion while photoSelectMode is on. Each tap adds or removes an id
     * after a contains check, so an id is never held twice.
     */
    ArrayList<String> selectedPhotoIds = new ArrayList<>();
    /**
     * Working copy that photoAdapter displays and that drag reordering rearranges. It matches
     * photos except during an unsaved reorder, and cancelSelection copies photos back into it.
     */
    ArrayList<Album> photoItems = new ArrayList<>();

    /**
     * Committed album list. handleAlbumsResponse fills it without the Add row, while
     * applySelectionChanges copies albumItems into it with the Add row included.
     */
    public ArrayList<Album> albums = new ArrayList<>();
    public ArrayList<String> albumPictureUrls = new ArrayList<>();
    /**
     * Album ids picked for deletion while photoEditMode is on, toggled one per tap so no id
     * repeats. Taps on the Add row never reach it.
     */
    ArrayList<String> selectedAlbumIds = new ArrayList<>();
    /**
     * List behind albumAdapter. An Add placeholder, an Album whose albumId is the text Add, sits
     * at index 0 and the albums follow; reordering edits this list and cancelSelection rebuilds it
     * from albums.
     */
    ArrayList<Album> albumItems = new ArrayList<>();

    /**
     * Built once in setupViews and reused for every request except the rename, which builds its
     * own JsonParams.
     */
    private JsonParams requestParams = null;

    private boolean showPhotoSection = true;
    /**
     * True only while a page after the first is loading, from loadPhotos until onStringResponse
     * clears it. canLoadMore checks it so repeated scroll events cannot stack page requests.
     */
    private boolean pageLoading = false;
    /**
     * Set false when a photo page comes back with no entries and true again by any page that has
     * entries. canLoadMore stops paging while it is false.
     */
    private boolean hasMorePhotos = true;
    private boolean requestInFlight = false;
    private boolean selectionActive = false;
    private boolean albumSelectionActive = false;

    private boolean showAlbumSection = true;
    private boolean uploadInProgress = false;
    /**
     * Drives the album grid's delete selection: while true, album tiles show check marks, taps
     * toggle selectedAlbumIds, and the confirm dialog deletes those albums.
     */
    public boolean photoEditMode = false;
    /**
     * True while albums can be dragged to a new order. albumTouchHelper is attached,
     * AlbumAdapter.onItemMove swaps entries and onStartDrag starts album drags.
     */
    public boolean albumEditMode = false;
    private boolean hasMoreAlbums = true;
    private boolean deleteInFlight = false;
    /**
     * Set when a rename, a photo reorder, a photo delete or reloadData inside an album may change
     * what the album grid shows, and cleared by the next album list reply. resetScreen refetches
     * the albums while it is true.
     */
    private boolean reloadPending = false;
    /**
     * Starts at 1. Only loadNextPage raises it. A failed page reply steps it back down, and reloads
     * reset it to 1.
     */
    private int pageNumber = 1;
    private int albumPageNumber = 1;
    /**
     * Three-column grid for the photos in secondList, also handed to the scroll helpers through
     * getPhotoLayoutManager.
     */
    private GridLayoutManager photoLayoutManager;
    /**
     * Drag helper for photo reordering. setAlbumMode attaches it to secondList and detaches it,
     * and the error path and several reply handlers detach it as well.
     */
    private ItemTouchHelper photoTouchHelper;

    /**
     * Two-column grid for album tiles in itemsList.
     */
    private GridLayoutManager albumLayoutManager;
    /**
     * Drag helper for album reordering, attached to itemsList by setAlbumEditModeFlag(true) and
     * detached whenever that mode ends.
     */
    private ItemTouchHelper albumTouchHelper;
    /**
     * True while photos are being picked for deletion. Tiles show check marks and taps toggle
     * selectedPhotoIds instead of opening the viewer.
     */
    public boolean photoSelectMode = false;
    /**
     * True while photos can be reordered by drag. photoTouchHelper is attached,
     * PhotoAdapter.onItemMove swaps photoItems, and applySelectionChanges saves the new order.
     */
    public boolean albumSelectMode = false;
    /**
     * True on the album grid and false once an album is opened. Scrolling, paging, the delete
     * dialog and every mode switch branch on it.
     */
    public boolean isMainView = true;
    /**
     * Pixel sizes set by applyLayoutDimensions and read in each view holder's constructor, so they
     * must be set before the first holder is created; left at 0 the tiles and check icons would
     * collapse.
     */
    private int photoItemHeight = 0;
    private int itemSize = 0;
    private int itemInset = 0;
    private int albumItemHeight = 0;

    PhotoAdapter photoAdapter = null;
    AlbumAdapter albumAdapter = null;

    String selectedPhotoIdsText = null;
    String selectedAlbumIdsText = null;
    String albumId = "";
    String albumName = "";
    /**
     * Spacing from applyLayoutDimensions, used as the side padding of emptyLayout and the side
     * margins of clearIcon.
     */
    private int margin;
    /**
     * Loaded in setupViews with a 150 ms duration and null until then, so showBottomBar needs the
     * view to have been set up.
     */
    private Animation zoomInAnim;
    private Animation zoomOutAnim;
    private int editIndex = -1;

    /**
     * Pages photos in as the user scrolls inside an album. On the album grid it does nothing; it
     * stays added to secondList for the whole view lifetime.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (!isMainView) {
                // getChildCount counts only the rows laid out on screen, so the first visible
                // position plus this count lands just past the last visible item.
                int visibleChildCount = recyclerView.getChildCount();
                int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                int firstVisibleItemPosition = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                // Asks for the next page once at most two items remain below the view. Example: 30
                // items, first visible 19 and 9 children give 28 >= 28, so a page is requested;
                // with first visible 18 the sum is 27 and it waits.
                if ((firstVisibleItemPosition + visibleChildCount) >= (totalItemCount - 2)) {
                    loadNextPage();
                }
            }
        }
    };

    /**
     * On page 1, a result of fewer than 10 photos is taken as the whole album, so no further page
     * is requested. Example: 7 photos on page 1 stops paging. It also returns false while a page
     * is loading or after an empty page.
     */
    private boolean canLoadMore() {
        if (pageLoading || !hasMorePhotos)
            return false;
        if ((pageNumber == 1)) {
            if (photos.size() < 10)
                return false;
        }
        return true;
    }

    /**
     * Raises pageNumber before loadPhotos, which reads it into the PageNumber parameter. It runs
     * on every scroll step near the end, and canLoadMore turns the repeats into no-ops while a
     * page is loading.
     */
    private void loadNextPage() {
        if (!isMainView) {
            if (canLoadMore()) {
                pageNumber++;
                loadPhotos();
            }
        }
    }

    // Accessors for the scroll helpers (GalleryScrollListener and its delay threads).
    static ItemListBinding getBinding(GalleryListFragment fragment) {
        return fragment.binding;
    }

    /**
     * Needs zoomInAnim, which setupViews creates, so it must not be called before onCreateView.
     */
    static void showBottomBar(GalleryListFragment fragment) {
        fragment.binding.toolbarLayout.setVisibility(View.VISIBLE);
        fragment.binding.toolbarLayout.startAnimation(fragment.zoomInAnim);
    }

    static GridLayoutManager getAlbumLayoutManager(GalleryListFragment fragment) {
        return fragment.albumLayoutManager;
    }

    static GridLayoutManager getPhotoLayoutManager(GalleryListFragment fragment) {
        return fragment.photoLayoutManager;
    }

    /**
     * Mirrors pageLoading, which is true only while a page after the first is loading.
     */
    static boolean isLoading(GalleryListFragment fragment) {
        return fragment.pageLoading;
    }

    static boolean hasMore(GalleryListFragment fragment) {
        return fragment.hasMorePhotos;
    }

    /**
     * This and loadMorePhotos both reach the same private loadNextPage, so its album-view check
     * and canLoadMore apply to outside callers too.
     */
    static void loadNextPage(GalleryListFragment fragment) {
        fragment.loadNextPage();
    }

    static void loadMorePhotos(GalleryListFragment fragment) {
        fragment.loadNextPage();
    }

    /**
     * Every new view runs setupViews and, through it, a fresh album list request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.center_gallery_list, container, false);
        rootView = binding.getRoot();
        setupViews();
        return rootView;
    }

    private void setupViews() {
        binding.sendLayout.setBackgroundColor((getResources().getColor(R.color.white)));
        binding.contentLayoutB.setBackgroundColor((getResources().getColor(R.color.white)));
        binding.itemsList.setBackgroundColor((getResources().getColor(R.color.white)));
        binding.secondList.setBackgroundColor((getResources().getColor(R.color.white)));

        // Both animations use the application context and are shortened to 150 ms; the same two
        // objects are reused every time they play.
        zoomInAnim = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.zoom_in);
        zoomOutAnim = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.zoom_out);
        zoomInAnim.setDuration(150);
        zoomOutAnim.setDuration(150);
        // Runs before any adapter or holder exists because the view holder constructors read
        // photoItemHeight, itemSize and itemInset.
        applyLayoutDimensions();
        // Must exist before loadAlbumsFirstPage at the end of this method, which builds its
        // parameters from it.
        requestParams = new JsonParams();
        binding.secondList.setHasFixedSize(true);
        // Photos use three columns and albums two; both lists turn off nested scrolling, and only
        // the photo list gets the paging scroll listener.
        photoLayoutManager = new GridLayoutManager(getActivity(), 3);
        photoLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.secondList.setLayoutManager(photoLayoutManager);
        binding.secondList.setNestedScrollingEnabled(false);
        binding.secondList.addOnScrollListener(scrollListener);
        binding.itemsList.setHasFixedSize(true);
        albumLayoutManager = new GridLayoutManager(getActivity(), 2);
        albumLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.itemsList.setLayoutManager(albumLayoutManager);
        binding.itemsList.setNestedScrollingEnabled(false);
        binding.captionView.setText(getResources().getString(R.string.no_images_uploaded));
        binding.subtitleView.setText(getResources().getString(R.string.start_uploading_by_tapping_that_big_blue_button));
        // With neither photo mode on, a tap opens the picture source dialog; in photo delete or
        // reorder mode the tap only hides the bar. The album flags are not checked here.
        binding.toolbarLayout.setOnClickListener(v -> {
            if ((photoSelectMode == false) && (albumSelectMode == false)) {
                showPickImageDialogInternal();
            } else {
                binding.toolbarLayout.setVisibility(View.GONE);
            }
        });

        // Each adapter is wrapped in a ReorderTouchCallback for its ItemTouchHelper, and the
        // helpers stay detached until a reorder mode starts. Later refreshes replace photoAdapter
        // and albumAdapter, while these callbacks were built around these first instances.
        photoAdapter = new PhotoAdapter(getActivity(), photoItems, this);
        ReorderTouchCallback reorderCallback = new ReorderTouchCallback(photoAdapter, getActivity());
        photoTouchHelper = new ItemTouchHelper(reorderCallback);
        albumAdapter = new AlbumAdapter(getActivity(), albumItems, this);
        ReorderTouchCallback reorderCallbackAlbum = new ReorderTouchCallback(albumAdapter, getActivity());
        albumTouchHelper = new ItemTouchHelper(reorderCallbackAlbum);

        // Any text change, including setText calls made by this class, sets selectionActive and
        // shows the tick on clearIcon when the trimmed text is non-blank; a blank name hides it
        // and clears its image.
        binding.nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                selectionActive = true;
                if (s.toString().trim().length() > 0) {
                    binding.clearIcon.setImageResource(R.mipmap.ic_tick_gradient);
                    binding.clearIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.clearIcon.setVisibility(View.INVISIBLE);
                    binding.clearIcon.setImageResource(0);
                    binding.clearIcon.setImageResource(0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Tapping the overlay sends a rename only when the tick is showing and the trimmed name is
        // non-blank. A visible tick with a blank name shows the handler_validation toast instead,
        // and with the tick hidden the tap does nothing.
        binding.overlayLayout.setOnClickListener(v -> {
            if (binding.clearIcon.getVisibility() == View.VISIBLE) {
                if (binding.nameInput.getText().toString().trim().length() > 0) {
                    renameAlbumRequest();
                } else
                    Toast.makeText(getActivity(), getResources().getString(R.string.handler_validation), Toast.LENGTH_SHORT).show();
            }

        });

        // The album list is requested each time the view is set up, so the album grid refills
        // after every onCreateView.
        loadAlbumsFirstPage();
    }

    /**
     * Every size is an AppUtils.percentOf result over screen width or height, cast to int so any
     * fraction is dropped; for example a result of 303.7 becomes 303.
     */
    private void applyLayoutDimensions() {
        photoItemHeight = (int) AppUtils.percentOf(28.12f, AppUtils.getScreenWidth(getActivity()));
        albumItemHeight = (int) AppUtils.percentOf(37.32f, AppUtils.getScreenWidth(getActivity()));
        itemSize = (int) AppUtils.percentOf(6f, AppUtils.getScreenWidth(getActivity()));
        itemInset = (int) AppUtils.percentOf(1.86f, AppUtils.getScreenWidth(getActivity()));

        // Pushes footerLayout down from the top by a share of screen height, then makes menuIcon
        // square with equal width and height.
        int topMargin = (int) AppUtils.percentOf(19.8f, AppUtils.getScreenHeight(getActivity()));
        RelativeLayout.LayoutParams footerParams = (RelativeLayout.LayoutParams) binding.footerLayout.getLayoutParams();
        footerParams.setMargins(0, topMargin, 0, 0);
        binding.footerLayout.setLayoutParams(footerParams);

        int menuSize = (int) AppUtils.percentOf(27.78f, AppUtils.getScreenWidth(getActivity()));
        LinearLayout.LayoutParams menuParams = (LinearLayout.LayoutParams) binding.menuIcon.getLayoutParams();
        menuParams.height = menuSize;
        menuParams.width = menuSize;
        binding.menuIcon.setLayoutParams(menuParams);

        // searchIcon and backIcon are made square and placed by right and bottom margins. The
        // casts to RelativeLayout.LayoutParams hold only while those views sit inside
        // RelativeLayouts in the layout, or they throw ClassCastException.
        int searchSize = (int) AppUtils.percentOf(18.53f, AppUtils.getScreenWidth(getActivity()));
        int searchBottomMargin = (int) AppUtils.percentOf(9.37f, AppUtils.getScreenHeight(getActivity()));
        int searchRightMargin = (int) AppUtils.percentOf(3.69f, AppUtils.getScreenWidth(getActivity()));
        RelativeLayout.LayoutParams searchParams = (RelativeLayout.LayoutParams) binding.searchIcon.getLayoutParams();
        searchParams.height = searchSize;
        searchParams.width = searchSize;
        searchParams.setMargins(0, 0, searchRightMargin, searchBottomMargin);
        binding.searchIcon.setLayoutParams(searchParams);

        int backSize = (int) AppUtils.percentOf(14.81f, AppUtils.getScreenWidth(getActivity()));
        int backMargin = (int) AppUtils.percentOf(7.42f, AppUtils.getScreenWidth(getActivity()));
        RelativeLayout.LayoutParams backParams = (RelativeLayout.LayoutParams) binding.backIcon.getLayoutParams();
        backParams.height = backSize;
        backParams.width = backSize;
        backParams.setMargins(0, 0, backMargin, backMargin);
        binding.backIcon.setLayoutParams(backParams);

        // Tablet layouts get larger caption text: 24 sp for captionView and 18 sp for
        // subtitleView.
        if (AppUtils.isTabletLayout(getActivity())) {
            binding.captionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            binding.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }

        // The same 2.61 percent of screen height becomes margin and the right margin of both
        // grids, so the two lists line up when the view switches between them.
        margin = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(getActivity()));
        RelativeLayout.LayoutParams listParams = (RelativeLayout.LayoutParams) binding.secondList.getLayoutParams();
        listParams.setMargins(0, 0, (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(getActivity())), 0);
        binding.secondList.setLayoutParams(listParams);

        // clearIcon becomes a square of 5 percent of screen width with margin on both sides.
        int emptySize = (int) AppUtils.percentOf(5f, AppUtils.getScreenWidth(getActivity()));
        binding.emptyLayout.setPadding(margin, 0, margin, 0);
        RelativeLayout.LayoutParams emptyParams = (RelativeLayout.LayoutParams) binding.clearIcon.getLayoutParams();
        emptyParams.height = emptySize;
        emptyParams.width = emptySize;
        emptyParams.setMargins(margin, 0, margin, 0);
        binding.clearIcon.setLayoutParams(emptyParams);

        RelativeLayout.LayoutParams itemsParams = (RelativeLayout.LayoutParams) binding.itemsList.getLayoutParams();
        itemsParams.setMargins(0, 0, (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(getActivity())), 0);
        binding.itemsList.setLayoutParams(itemsParams);
    }

    /**
     * On the album grid this starts album delete selection; inside an album it does so only when
     * photos has entries, and with none it does nothing. Either way the host's header control is
     * disabled at half opacity until a tile is picked.
     */
    public void enterDeleteMode() {
        if (isMainView) {
            // Each round starts with no picks, so ids left from an earlier selection cannot be
            // deleted.
            selectedAlbumIds.clear();
            // When GalleryListPopup.currentActivity is set, getActivity() is cast to GalleryListPopup inside
            // a catch. Otherwise it is cast to Home with no catch, so getActivity() must be a Home whenever
            // currentActivity is null. This holds for every header update in this class.
            if (GalleryListPopup.currentActivity != null) {
                try {
                    ((GalleryListPopup) getActivity()).binding.top_bar.tabMore.setEnabled(false);
                    ((GalleryListPopup) getActivity()).binding.top_bar.tabMore.setAlpha(0.5f);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ((Home) getActivity()).binding.includedToolbar.panel7.setEnabled(false);
                ((Home) getActivity()).binding.includedToolbar.panel7.setAlpha(0.5f);
            }
            // Sets photoEditMode, the album delete selection flag, and redraws the tiles with
            // check marks.
            setAlbumEditModeState(true);
        } else if (photos.size() > 0) {
            selectedPhotoIds.clear();
            if (GalleryListPopup.currentActivity != null) {
                try {
                    ((GalleryListPopup) getActivity()).binding.top_bar.tabMore.setEnabled(false);
                    ((GalleryListPopup) getActivity()).binding.top_bar.tabMore.setAlpha(0.5f);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ((Home) getActivity()).binding.includedToolbar.panel7.setEnabled(false);
                ((Home) getActivity()).binding.includedToolbar.panel7.setAlpha(0.5f);
            }
            // Sets photoSelectMode, which also ends photo reorder mode and redraws photo tiles
            // with check marks.
            setPhotoEditMode(true);
        }
    }

    /**
     * Fetches the album list in one request, code 5088, answered in handleAlbumsResponse; no page
     * number is sent with it.
     */
    private void loadAlbumsFirstPage() {
        // Cleared again at the end of onStringResponse, whatever the reply.
        deleteInFlight = true;
        ApiRequest albumService = new ApiRequest(
                getActivity(),
                5088,
                requestParams.buildParamsWithExtraPair(true, true, false, getActivity(), "null", "null"),
                this,
                true
        );
        albumService.dispatchRequest();
    }

    /**
     * Photo grid adapter over the fragment's photoItems, reading the fragment's mode flags and
     * selection on every bind.
     */
    private class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> implements ItemTouchAdapter {
        /**
         * The fragment itself, told about each touch-down so a drag can begin when photo reorder
         * mode is on.
         */
        public final DragStartListener onItemChangeListener;

        private Context context;
        private List<Album> photoItemsList;
        private int selectedPosition = -1;

        public PhotoAdapter(Context context, List<Album> photoItems, DragStartListener onItemChangeListener) {

            this.onItemChangeListener = onItemChangeListener;
            // Stores a reference to the fragment's list, so clearing or refilling photoItems
            // changes what this adapter shows once it is notified.
            this.photoItemsList = photoItems;
            this.context = context;
        }

        @Override
        public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Photos and albums inflate the same gallery_list_item layout; each adapter shows or
            // hides the parts it needs.
            View view = LayoutInflater.from(context).inflate(R.layout.gallery_list_item, parent, false);
            return new PhotoViewHolder(view);
        }

        @Override
        public void onItemDismiss(int position) {
            if (photoSelectMode) {

            }
        }

        /**
         * Hides the bottom bar, then, only in photo reorder mode, walks the dragged item to its
         * target with adjacent swaps. Example: from 1 to 4 swaps 1-2, 2-3 and 3-4, so the item
         * lands at 4 and the three between move up by one.
         */
        @Override
        public boolean onItemMove(int fromPosition, int toPosition) {
            binding.toolbarLayout.setVisibility(View.GONE);

            if (albumSelectMode) {
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        if (i >= 0) {
                            try {
                                // Skips a swap that would reach past the last index.
                                if ((i + 1) <= (photoItems.size() - 1))
                                    Collections.swap(photoItems, i, i + 1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    // Upward moves swap each item with the one before it until toPosition is
                    // reached; example: from 4 to 1 swaps 4-3, 3-2 and 2-1.
                    for (int i = fromPosition; i > toPosition; i--) {
                        if (i >= 0) {
                            try {
                                Collections.swap(photoItems, i, i - 1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // Marks that the photo order was touched; resetScreen clears it.
                albumSelectionActive = true;
                // Notifies through the fragment's photoAdapter field, so the move reaches the
                // adapter refreshPhotoList last set on secondList even when this instance is an
                // earlier one.
                photoAdapter.notifyItemMoved(fromPosition, toPosition);

                return true;
            } else {
                // Outside photo reorder mode the list is left as it is and false is returned.
                return false;
            }
        }

        @Override
        public void onBindViewHolder(PhotoViewHolder holder, final int position) {
            // position is fixed at bind time and captured by the listeners below, so a tap uses
            // the index the row had when it was last bound.
            final Album img = photoItemsList.get(position);

            // In delete selection squareE and rowJ are shown and photoG shows ic_remove for a
            // picked id or ic_round_uncheck otherwise; in any other mode both views are hidden.
            if (photoSelectMode) {
                holder.getBinding().squareE.setVisibility(View.VISIBLE);
                holder.getBinding().rowJ.setVisibility(View.VISIBLE);
                if (selectedPhotoIds.contains(img.id)) {
                    holder.getBinding().photoG.setImageResource(R.mipmap.ic_remove);
                } else {
                    holder.getBinding().photoG.setImageResource(R.mipmap.ic_round_uncheck);
                }

            } else {
                holder.getBinding().squareE.setVisibility(View.GONE);
                holder.getBinding().rowJ.setVisibility(View.GONE);
            }
            // Loads the full picture, not thumbPicture, into photoA.
            Picasso.with(getActivity()).load(img.picture).into(holder.getBinding().photoA);
            holder.getBinding().photoA.setVisibility(View.VISIBLE);
            // Returns false so the touch is not consumed and the click and long-click listeners
            // still fire; onStartDrag decides whether a drag begins.
            holder.getBinding().getRoot().setOnTouchListener( new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        onItemChangeListener.onStartDrag(holder);
                    }
                    return false;
                }
            });
            // A long press outside delete selection turns on photo reorder mode and returns true,
            // which consumes the press so no click follows.
            holder.getBinding().getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (photoSelectMode == false) {
                        setAlbumMode(true);
                        return true;
                    } else {
                        return false;
                    }
                }

            });

            // In delete selection a tap toggles the photo's id; otherwise, unless reordering, it
            // opens the full-screen viewer at this position with every picture URL.
            holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (photoSelectMode) {
                        // A pick in delete selection ends photo reorder mode first, so the two
                        // modes are not left on together.
                        if (albumSelectMode) {
                            setAlbumMode(false);
                        }
                        // The id is read from photos, the committed list, at the bound position.
                        if (selectedPhotoIds.contains(photos.get(position).id))
                            selectedPhotoIds.remove(photos.get(position).id);
                        else
                            selectedPhotoIds.add(photos.get(position).id);

                        // The host's header control is enabled at full opacity while at least one
                        // photo is picked, and disabled at half opacity when the last pick is
                        // removed.
                        if ((selectedPhotoIds != null) && (selectedPhotoIds.size() > 0)) {
                            if (GalleryListPopup.currentActivity != null) {
                                ((GalleryListPopup) getActivity()).binding.top_bar.tabMore.setEnabled(true);
                                ((GalleryListPopup) getActivity()).binding.top_bar.tabMore.setAlpha(1f);
                            } else {
                                ((Home) getActivity()).binding.includedToolbar.panel7.setEnabled(true);
                                ((Home) getActivity()).binding.includedToolbar.panel7.setAlpha(1f);
                            }
                        } else {
                            if (GalleryListPopup.currentActivity != null) {
                                try {
                                    ((GalleryListPopup) getActivity()).binding.top_bar.tabMore.setEnabled(false);
                                    ((GalleryListPopup) getActivity()).binding.top_bar.tabMore.setAlpha(0.5f);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                ((Home) getActivity()).binding.includedToolbar.panel7.setEnabled(false);
                                ((Home) getActivity()).binding.includedToolbar.panel7.setAlpha(0.5f);
                            }
                        }
                        // Redraws only this row so its check icon follows the new state.
                        photoAdapter.notifyItemChanged(position);
                    } else if (!albumSelectMode) {
                        Intent myIntent = new Intent(getActivity(), LargeImageScrollingActivityNew.class);
                        myIntent.putStringArrayListExtra("imageArray", photoPictureUrls);
                        myIntent.putExtra("CurrentItem", position);
                        startActivity(myIntent);
                    }
                }
            });
            // Applies pending data binding changes at once so the row is complete before it is
            // drawn.
            holder.getBinding().executePendingBindings();
        }

        @Override
        public int getItemCount() {
            // Returns 0 when the list is null, so the grid shows no rows.
            return photoItemsList != null ? photoItemsList.size() : 0;
        }

        /**
         * Holder for one photo tile, sized from the fragment's pixel fields when it is created.
         */
        public class PhotoViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {
            private PhotoGridBinding binding;

            public PhotoViewHolder(View itemView) {
                super(itemView);
                binding = DataBindingUtil.bind(itemView);

                // photoA gets photoItemHeight and squareE receives the same params object, so both
                // views share one height and one set of layout rules.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.photoA.getLayoutParams();
                params.height = photoItemHeight;
                binding.photoA.setLayoutParams(params);
                binding.squareE.setLayoutParams(params);

                // photoG becomes an itemSize square with itemInset on every side.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.photoG.getLayoutParams();
                layoutParams.height = layoutParams.width = itemSize;
                layoutParams.setMargins(itemInset, itemInset, itemInset, itemInset);
                binding.photoG.setLayoutParams(layoutParams);

            }

            public PhotoGridBinding getBinding() {
                return binding;
            }

            /**
             * In delete selection a tile picked up by the touch helper gets a transparent
             * background.
             */
            @Override
            public void onItemSelected() {
                if (photoSelectMode)
                    itemView.setBackgroundColor(0);
            }

            @Override
            public void onItemClear() {
                if (albumSelectMode) {
                }
            }
        }
    }

    /**
     * Album grid adapter over albumItems, drawing the Add placeholder as a New album tile and
     * every other entry as an album.
     */
    private class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> implements ItemTouchAdapter {

        public final DragStartListener onItemChangeListener;

        private Context context;
        private List<Album> albumItemsList;
        private int selectedPosition = -1;

        public AlbumAdapter(Context context, List<Album> photoItems, DragStartListener onItemChangeListener) {

            this.onItemChangeListener = onItemChangeListener;
            this.albumItemsList = photoItems;
            this.context = context;
        }

        @Override
        public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Albums use the same gallery_list_item layout as photos.
            View view = LayoutInflater.from(context).inflate(R.layout.gallery_list_item, parent, false);
            return new AlbumViewHolder(view);
        }

        @Override
        public void onItemDismiss(int position) {
            if (!photoSelectMode) {

            }
        }

        /**
         * Works only in album reorder mode. A move that starts or ends on the Add row is refused
         * without a swap but still returns true, which keeps that row at index 0; other moves use
         * the same adjacent-swap walk as PhotoAdapter.
         */
        @Override
        public boolean onItemMove(int fromPosition, int toPosition) {
            binding.toolbarLayout.setVisibility(View.GONE);
            if (albumEditMode) {
                if ((albumItems.get(fromPosition).albumId.equalsIgnoreCase("Add")) || (albumItems.get(toPosition).albumId.equalsIgnoreCase("Add"))) {
                } else {
                    if (fromPosition < toPosition) {
                        for (int i = fromPosition; i < toPosition; i++) {
                            if (i >= 0) {
                                try {
                                    // Skips a swap that would reach past the last index.
                                    if ((i + 1) <= (albumItems.size() - 1))
                                        Collections.swap(albumItems, i, i + 1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        for (int i = fromPosition; i > toPosition; i--) {
                            if (i >= 0) {
                                try {
                                    Collections.swap(albumItems, i, i - 1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    // Notifies the fragment's current albumAdapter, which refreshAlbumList may
                    // have replaced since this instance's callback was built.
                    albumAdapter.notifyItemMoved(fromPosition, toPosition);
                }

                return true;
            } else {
                return false;
            }
        }

        @Override
        public void onBindViewHolder(AlbumViewHolder holder, final int position) {
            // squareE is hidden on every album tile, in every mode.
            final Album al = albumItemsList.get(position);
            holder.getBinding().squareE.setVisibility(View.GONE);

            // The placeholder is recognised by albumId equal to Add, ignoring case. It shows
            // squareD and photoF with the new_album caption and an empty count, and hides squareC,
            // photoA, photoZ and rowJ.
            if (al.albumId.equalsIgnoreCase("Add")) {
                holder.getBinding().squareD.setVisibility(View.VISIBLE);
                holder.getBinding().photoF.setVisibility(View.VISIBLE);
                holder.getBinding().captionL.setText(R.string.new_album);
                holder.getBinding().captionK.setText("");
                holder.getBinding().squareC.setVisibility(View.GONE);
                holder.getBinding().headerRow.setVisibility(View.VISIBLE);
                holder.getBinding().photoA.setVisibility(View.GONE);
                holder.getBinding().photoZ.setVisibility(View.GONE);
                holder.getBinding().rowJ.setVisibility(View.GONE);
            } else {
                // A real album shows squareC with its thumbnail, its name in captionL, and in
                // captionK the count followed by items_lable, for example 12 and the localized
                // word.
                holder.getBinding().squareC.setVisibility(View.VISIBLE);
                holder.getBinding().photoA.setVisibility(View.GONE);
                holder.getBinding().headerRow.setVisibility(View.VISIBLE);
                holder.getBinding().squareD.setVisibility(View.GONE);
                holder.getBinding().photoF.setVisibility(View.GONE);

                holder.getBinding().captionL.setText(al.name);
                holder.getBinding().captionK.setText(al.imagesCount + " " + getResources().getString(R.string.items_lable));
                // With delete selection on, photoZ and rowJ appear and photoG shows whether this
                // album id is in selectedAlbumIds.
                if (photoEditMode) {
                    holder.getBinding().photoZ.setVisibility(View.VISIBLE);
                    holder.getBinding().rowJ.setVisibility(View.VISIBLE);
                    if (selectedAlbumIds.contains(al.albumId)) {
                        holder.getBinding().photoG.setImageResource(R.mipmap.ic_remove);
                    } else {
                        holder.getBinding().photoG.setImageResource(R.mipmap.ic_round_uncheck);
                    }
                } else {
                    holder.getBinding().photoZ.setVisibility(View.GONE);
                    holder.getBinding().rowJ.setVisibility(View.GONE);
                }
                // Glide loads thumbPictureId and shows catalog_no_image both while loading and
                // when loading fails.
                Glide.with(getActivity()).load(al.thumbPictureId).placeholder(R.mipmap.catalog_no_image).
                        error(R.mipmap.catalog_no_image).into(holder.getBinding().squareC);
            }

            holder.getBinding().getRoot().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        onItemChangeListener.onStartDrag(holder);
                    }
                    return false;
                }
            });

            // A long press starts album reorder mode only outside delete selection and only when
            // the grid holds more than the Add row; with the Add tile alone the size is 1 and the
            // press is not consumed.
            holder.getBinding().getRoot().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if ((photoEditMode == false) && (albumItemsList.size() > 1)) {
                        setAlbumEditModeFlag(true);
                        return true;
                    } else {
                        return false;
                    }
                }
            });

            // In delete selection real albums toggle their id and the Add row is ignored. With
            // neither album mode on, the Add row opens album creation and any other tile opens
            // that album's photos.
            holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (photoEditMode) {
                        if (albumItemsList.get(position).albumId.equalsIgnoreCase("Add")) {
                        } else {
                            // Ends album reorder mode before the pick, so delete selection and
                            // reorder are not left on together.
                            setAlbumEditModeFlag(false);
                            try {
                                if (selectedAlbumIds.contains(al.albumId))
                                    selectedAlbumIds.remove(al.albumId);
                                else
                                    selectedAlbumIds.add(al.albumId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Enables the host's header control while any album is picked and
                            // disables it at half opacity when none is.
                            if ((selectedAlbumIds != null) && (selectedAlbumIds.size() > 0)) {
                                if (GalleryListPopup.currentActivity != null) {
                                    try {
                                        ((GalleryListPopup) getActivity()).binding.top_bar.tabMore.setEnabled(true);
                                        ((GalleryListPopup) getActivity()).binding.top_bar.tabMore.setAlpha(1f);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    ((Home) getActivity()).binding.includedToolbar.panel7.setEnabled(true);
                                    ((Home) getActivity()).binding.includedToolbar.panel7.setAlpha(1f);
                                }
                            } else {
                                if (GalleryListPopup.currentActivity != null) {
                                    try {
                                        ((GalleryListPopup) getActivity()).binding.top_bar.tabMore.setEnabled(false);
                                        ((GalleryListPopup) getActivity()).binding.top_bar.tabMore.setAlpha(0.5f);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    ((Home) getActivity()).binding.includedToolbar.panel7.setEnabled(false);
                                    ((Home) getActivity()).binding.includedToolbar.panel7.setAlpha(0.5f);
                                }
                            }
                            // Redraws only this tile so its check icon follows the new state.
                            albumAdapter.notifyItemChanged(position);
                        }
                    } else if (!albumEditMode) {
                        if (albumItemsList.get(position).albumId.equalsIgnoreCase("Add")) {
                            // Album creation starts from the host activity with request code 5084,
                            // so its result reaches the activity's onActivityResult, not this
                            // fragment. mainsize is 1 inside GalleryListPopup and 0 otherwise.
                            Intent mIntent = new Intent(getActivity(), CommonScreen.class);
                            mIntent.putExtra("type", "album");
                            mIntent.putExtra("mainsize", (GalleryListPopup.currentActivity != null) ? "1" : "0");
                            getActivity().startActivityForResult(mIntent, 5084);
                            getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                        } else {
                            // Switches to the photo level: all four mode flags are cleared before
                            // the album id and name are taken from this row.
                            isMainView = false;
                            photoEditMode = false;
                            albumEditMode = false;
                            albumSelectMode = false;
                            photoSelectMode = false;
                            albumId = albumItemsList.get(position).albumId;
                            albumName = albumItemsList.get(position).name;
                            // loadPhotos sends the current pageNumber, so it must already be 1
                            // here; resetScreen, reloadData, onReloadFinished and the destroy
                            // callbacks are what set it back to 1.
                            loadPhotos();
                        }
                    }
                }
            });
            holder.getBinding().executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return albumItemsList != null ? albumItemsList.size() : 0;
        }

        /**
         * Only photoG is sized in album holders; photoA keeps the height given by the layout.
         */
        public class AlbumViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {
            private PhotoGridBinding binding;

            public AlbumViewHolder(View itemView) {
                super(itemView);
                binding = DataBindingUtil.bind(itemView);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.photoG.getLayoutParams();
                layoutParams.height = layoutParams.width = itemSize;
                layoutParams.setMargins(itemInset, itemInset, itemInset, itemInset);
                binding.photoG.setLayoutParams(layoutParams);
            }

            public PhotoGridBinding getBinding() {
                return binding;
            }

            /**
             * A tile picked up during album delete selection gets a transparent background.
             */
            @Override
            public void onItemSelected() {
                if (photoEditMode) {
                    itemView.setBackgroundColor(0);
                }
            }

            @Override
            public void onItemClear() {
                if (albumEditMode) {
                }
            }
        }
    }

    /**
     * Leaves the current mode without saving. The host header control is re-enabled at full
     * opacity and its right-hand icon goes back to ic_cross in GalleryListPopup or ic_menu_white
     * in Home.
     */
    public void cancelSelection() {
        if (isMainView) {
            if (GalleryListPopup.currentActivity != null) {
                try {
                    ((GalleryListPopup) getActivity()).binding.top_bar.tabMore.setEnabled(true);
                    ((GalleryListPopup) getActivity()).binding.top_bar.tabMore.setAlpha(1f);
                    ((GalleryListPopup) getActivity()).binding.top_bar.navMessages.setImageResource(R.mipmap.ic_cross);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ((Home) getActivity()).binding.includedToolbar.panel7.setEnabled(true);
                ((Home) getActivity()).binding.includedToolbar.panel7.setAlpha(1f);
                ((Home) getActivity()).binding.includedToolbar.iconTwo.setImageResource(R.mipmap.ic_menu_white);
            }
            // Album delete selection: the picks are dropped and the mode ends.
            if (photoEditMode) {
                selectedAlbumIds.clear();
                setAlbumEditModeState(false);
            } else if (albumEditMode) {
                albumItems.clear();
                if ((albums.size() > 0) && (!albums.get(0).albumId.equalsIgnoreCase("Add"))) {
                    // The placeholder is an Album with only albumId set, to the text Add.
                    Album album = new Album();
                    album.albumId = "Add";
                    AppUtils.logMessage("Album_duplicate_add 3");
                    albumItems.add(album);
                }
                albumItems.addAll(albums);
                setAlbumEditModeFlag(false);
            } else
                updateEmptyState(true);
        } else {
            // Hides the soft keyboard before restoring the header.
            AppUtils.hideKeyboard(getActivity());
            if (GalleryListPopup.currentActivity != null) {
                try {
                    ((GalleryListPopup) getActivity()).binding.top_bar.tabMore.setEnabled(true);
                    ((GalleryListPopup) getActivity()).binding.top_bar.tabMore.setAlpha(1f);
                    ((GalleryListPopup) getActivity()).binding.top_bar.navMessages.setImageResource(R.mipmap.ic_cross);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ((Home) getActivity()).binding.includedToolbar.panel7.setEnabled(true);
                ((Home) getActivity()).binding.includedToolbar.panel7.setAlpha(1f);
                ((Home) getActivity()).binding.includedToolbar.iconTwo.setImageResource(R.mipmap.ic_menu_white);
            }
            // Photo delete selection drops its picks and ends the mode.
            if (photoSelectMode) {
                selectedPhotoIds.clear();
                setPhotoEditMode(false);
            } else if (albumSelectMode) {
                // Photo reorder copies photos back into photoItems, so the dragged order is lost.
                photoItems.clear();
                photoItems.addAll(photos);
                setAlbumMode(false);
            }
        }
    }

    /**
     * Saves a reorder and sends it. On the album grid it runs without checking albumEditMode:
     * albums takes albumItems with the Add row, and every real album id is followed by a comma, so
     * albums a and b give a,b, which goes through BaseApplicationBM.dropLastChar in
     * fetchAlbumsByIds. Inside an album it acts only in photo reorder mode.
     */
    public void applySelectionChanges() {
        if (isMainView) {

            selectedAlbumIdsText = "";
            albums.clear();
            albums.addAll(albumItems);
            for (int i = 0; i < albumItems.size(); i++) {
                if (!(albumItems.get(i).albumId.equalsIgnoreCase("Add")))
                    selectedAlbumIdsText += albumItems.get(i).albumId + ",";
            }

            // Nothing is sent when the grid holds only the Add row.
            if (selectedAlbumIdsText.trim().length() > 0) {
                fetchAlbumsByIds();
            }
        } else {
            // photos, photoPictureUrls and the id text are rebuilt from photoItems in one pass, so
            // the viewer's URL list follows the new order.
            if (albumSelectMode) {
                selectedPhotoIdsText = "";

                photos.clear();
                photos.addAll(photoItems);
                photoPictureUrls.clear();
                for (int i = 0; i < photoItems.size(); i++) {
                    photoPictureUrls.add(photoItems.get(i).picture);
                    selectedPhotoIdsText += photoItems.get(i).id + ",";
                }
                // An empty photoItems sends nothing.
                if (selectedPhotoIdsText.trim().length() > 0) {
                    fetchPhotosByIds();
                }
            }
        }
    }


    /**
     * Requests one page of the open album, code 3003, with PageNumber and AlbumID; the reply goes
     * to handlePhotosResponse.
     */
    private void loadPhotos() {
        try {
            requestInFlight = true;

            JSONObject params = requestParams.buildParamsWithExtraPair(true, true, false, getActivity(), "PageNumber", String.valueOf(pageNumber));
            params.put("AlbumID", albumId);
            ApiRequest photoService;
            // Page 1 passes true as the last ApiRequest argument. Later pages pass false, set
            // pageLoading and show loadingWheel instead.
            if (pageNumber == 1) {
                photoService = new ApiRequest(
                        getActivity(),
                        3003,
                        params,
                        this,
                        true
                );
            } else {
                pageLoading = true;
                binding.loadingWheel.setVisibility(View.VISIBLE);
                photoService = new ApiRequest(
                        getActivity(),
                        3003,
                        params,
                        this,
                        false
                );
            }
            photoService.dispatchRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the trimmed text of nameInput as the new name of albumId under request code 5085,
     * built on a fresh JsonParams rather than requestParams.
     */
    private void renameAlbumRequest() {
        try {
            JSONObject params = new JsonParams().buildParamsWithPair(true, true, false, getActivity(), "AlbumName", binding.nameInput.getText().toString().trim());
            params.put("AlbumID", albumId);
            ApiRequest renameService = new ApiRequest(
                    getActivity(),
                    5085,
                    params,
                    this,
                    true
            );
            renameService.dispatchRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refetches the level on screen. Inside an album it restarts at page 1 and sets reloadPending
     * so the album grid is refetched too when resetScreen returns to it.
     */
    public void reloadData() {
        if (isMainView) {
            loadAlbumsFirstPage();
        } else {
            pageNumber = 1;
            reloadPending = true;
            loadPhotos();
        }
    }

    /**
     * Non-cancelable confirmation built on the verify_mobile_number_confirmation_popup layout,
     * with app_name as header, delete_alert as text and two of its text views hidden. Any
     * exception while building it is swallowed and no dialog appears.
     */
    private void showDeleteConfirmDialog() {
        try {
            Rect displayRectangle = new Rect();
            getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
            final Dialog dialogBox = new Dialog(getActivity());
            dialogBox.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogBox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogBox.setCancelable(false);

            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View verifyLayoutView = inflater.inflate(R.layout.verify_mobile_number_confirmation_popup, null);

            TextView verifyMobilePopUpPhoneTV = verifyLayoutView.findViewById(R.id.verify_mobile_numbr_popup);
            TextView cancelTv = verifyLayoutView.findViewById(R.id.verify_mobile_popup_edit);

            TextView okayTv = verifyLayoutView.findViewById(R.id.verify_mobile_popup_okay);
            LinearLayout buttonLayout = verifyLayoutView.findViewById(R.id.buttons_layout);
            buttonLayout.setPadding(20, 0, 20, 20);

            TextView verifyMobileOTPHeaderTV = verifyLayoutView.findViewById(R.id.verify_mobile_header_verification);

            verifyMobileOTPHeaderTV.setTextSize(20.0F);
            TextView verifyMobileOTPTextTV = verifyLayoutView.findViewById(R.id.verify_mobile_text_confirmation);
            TextView verifyMobilePopupAlertTV = verifyLayoutView.findViewById(R.id.verify_mobile_sms_alert_text);

            verifyMobilePopupAlertTV.setText(getResources().getString(R.string.delete_alert));
            verifyMobileOTPHeaderTV.setText(getActivity().getResources().getString(R.string.app_name));

            verifyMobileOTPTextTV.setVisibility(View.GONE);
            verifyMobilePopUpPhoneTV.setVisibility(View.GONE);

            cancelTv.setText(getActivity().getResources().getString(R.string.alert_dialog_cancel));
            okayTv.setText(getActivity().getResources().getString(R.string.okay));

            FontApplier.setTextViewFont(verifyMobileOTPHeaderTV, "RobotoMedium");
            FontApplier.setTextViewFont(cancelTv, "RobotoMedium");
            FontApplier.setTextViewFont(okayTv, "RobotoMedium");
            FontApplier.setTextViewFont(verifyMobilePopUpPhoneTV, "RobotoRegular");
            FontApplier.setTextViewFont(verifyMobileOTPTextTV, "RobotoRegular");
            FontApplier.setTextViewFont(verifyMobilePopupAlertTV, "RobotoRegular");

            cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogBox.dismiss();
                }
            });

            // Okay deletes only when the matching delete selection is on and has picks: albums on
            // the grid, photos inside an album. The dialog closes either way.
            okayTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isMainView) {
                        if ((photoEditMode) && (selectedAlbumIds != null) && (selectedAlbumIds.size() > 0)) {
                            deleteSelectedAlbums();
                        }
                    } else {
                        if ((photoSelectMode) && (selectedPhotoIds != null) && (selectedPhotoIds.size() > 0)) {
                            deleteSelectedPhotos();
                        }
                    }
                    dialogBox.dismiss();
                }
            });

            dialogBox.setContentView(verifyLayoutView);
            // Full width, with height wrapping the content.
            dialogBox.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialogBox.show();
        } catch (Exception e) {
        }
    }

    /**
     * Public entry to the delete confirmation dialog.
     */
    public void showVerifyDialog() {
        showDeleteConfirmDialog();
    }

    /**
     * Sends the reordered photo ids as IDs under request code 3005; handlePhotoReorderResponse
     * handles the reply.
     */
    private void fetchPhotosByIds() {
        requestInFlight = true;

        ApiRequest photoService = new ApiRequest(
                getActivity(),
                3005,
                requestParams.buildParamsWithExtraPair(true, true, false, getActivity(), "IDs", BaseApplicationBM.dropLastChar(selectedPhotoIdsText)),
                this,
                true
        );
        photoService.dispatchRequest();
    }

    /**
     * Sends the album order as AlbumIDs under request code 5089, answered in
     * handleAlbumReorderResponse.
     */
    private void fetchAlbumsByIds() {
        requestInFlight = true;

        ApiRequest albumService = new ApiRequest(
                getActivity(),
                5089,
                requestParams.buildParamsWithExtraPair(true, true, false, getActivity(), "AlbumIDs", BaseApplicationBM.dropLastChar(selectedAlbumIdsText)),
                this,
                true
        );
        albumService.dispatchRequest();
    }


    /**
     * Cancelable picture source dialog with three choices. Each choice closes it and starts
     * MultipicsCrop from this fragment with request code 20, type gallery, web or camera, and the
     * open albumId.
     */
    private void showPickImageDialogInternal() {
        try {
            Rect displayRectangle = new Rect();
            Window window = getActivity().getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new
                    ColorDrawable(android.graphics.Color.TRANSPARENT));

            dialog.setCancelable(true);
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View chooseLayoutView = inflater.inflate(R.layout.pop_up_pick_image, null);
            TextView headerShare = chooseLayoutView.findViewById(R.id.header_Share);
            TextView fbShare = chooseLayoutView.findViewById(R.id.fb_poup);
            TextView twitterShare = chooseLayoutView.findViewById(R.id.twitter_poup);
            TextView gpShare = chooseLayoutView.findViewById(R.id.gp_poup);
            LinearLayout url_layout = chooseLayoutView.findViewById(R.id.selection_layout1);
            View view1 = chooseLayoutView.findViewById(R.id.view1);

            // The url row and its divider are hidden, leaving the three choices.
            url_layout.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);

            headerShare.setText(getResources().getString(R.string.choose_picture_from));
            fbShare.setText(getResources().getString(R.string.choose_picture));
            twitterShare.setText(getResources().getString(R.string.take_a_picture));
            gpShare.setText(getResources().getString(R.string.choose_picture_web));

            fbShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    dialog.dismiss();
                    Intent mIntent = new Intent(getActivity(), MultipicsCrop.class);
                    mIntent.putExtra("type", "gallery");
                    mIntent.putExtra("leftmenu", "T");
                    mIntent.putExtra("mainsize", "0");
                    mIntent.putExtra("albumid", albumId);
                    mIntent.putExtra("FROMCLASS", "gallerylist");
                    startActivityForResult(mIntent, 20);

                }
            });
            gpShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    dialog.dismiss();
                    Intent mIntent = new Intent(getActivity(), MultipicsCrop.class);
                    mIntent.putExtra("type", "web");
                    mIntent.putExtra("leftmenu", "T");
                    mIntent.putExtra("mainsize", "0");
                    mIntent.putExtra("albumid", albumId);
                    mIntent.putExtra("FROMCLASS", "gallerylist");
                    startActivityForResult(mIntent, 20);

                }
            });
            twitterShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    dialog.dismiss();
                    Intent mIntent = new Intent(getActivity(), MultipicsCrop.class);
                    mIntent.putExtra("type", "camera");
                    mIntent.putExtra("leftmenu", "T");
                    mIntent.putExtra("mainsize", "0");
                    mIntent.putExtra("albumid", albumId);
                    mIntent.putExtra("FROMCLASS", "gallerylist");
                    startActivityForResult(mIntent, 20);
                }
            });

            dialog.setContentView(chooseLayoutView);

            // Width is 90 percent of the visible display frame, truncated to int; a frame 1080
            // pixels wide gives 972.
            int width = (int) (displayRectangle.width() * 0.9);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Single entry for every reply. The keyboard and progress indicator are always hidden first,
     * and requestInFlight and deleteInFlight are cleared at the end on every path, including
     * errors, empty replies and codes with no case.
     */
    @Override
    public void onStringResponse(int requestCode, String response, Boolean error) throws Exception {
        AppUtils.hideKeyboard(getActivity());
        ProgressHelper.hideProgress();
        // Failure: stops the loading wheel, ends all four modes, detaches both drag helpers,
        // resets the header icons, and redraws the level on screen from the lists it already
        // holds.
        if (error) {
            if (pageLoading) {
                pageLoading = false;
                binding.loadingWheel.setVisibility(View.GONE);
            }
            if (uploadInProgress) {
                uploadInProgress = false;
                binding.loadingWheel.setVisibility(View.GONE);
            }
            // A failed photo page request while pageNumber is above 1 steps it back by one,
            // undoing the increment loadNextPage made. Page 1 is never lowered.
            if ((requestCode == 3003) && (pageNumber != 1))
                pageNumber--;
            photoSelectMode = false;
            albumSelectMode = false;
            // attachToRecyclerView(null) detaches the helper so no drag can start once the modes
            // are cleared.
            photoTouchHelper.attachToRecyclerView(null);
            photoEditMode = false;
            albumEditMode = false;
            albumTouchHelper.attachToRecyclerView(null);
            if (GalleryListPopup.currentActivity != null) {
                try {
                    ((GalleryListPopup) getActivity()).binding.top_bar.navMessages.setImageResource(R.mipmap.ic_edit);
                    ((GalleryListPopup) getActivity()).binding.top_bar.navHome.setImageResource(R.mipmap.ic_cross);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ((Home) getActivity()).binding.includedToolbar.iconTwo.setImageResource(R.mipmap.ic_edit);
                ((Home) getActivity()).binding.includedToolbar.iconFour.setImageResource(R.mipmap.ic_menu_white);
            }
            if (requestCode == 5086)
                updateEmptyState(true);
            // The bottom bar is hidden on the album grid and shown inside an album.
            if (isMainView) {
                binding.toolbarLayout.setVisibility(View.GONE);
                refreshAlbumList();
            } else {
                binding.toolbarLayout.setVisibility(View.VISIBLE);
                refreshPhotoList();
            }
        } else {
            // A null or empty success reply is dropped without touching any list.
            if ((response != null) && (response.length() > 0)) {
                switch (requestCode) {
                    case 5088:
                        // The album list reply clears reloadPending, since the refetch it asked
                        // for has now arrived.
                        reloadPending = false;
                        handleAlbumsResponse(response);
                        break;
                    case 3003:
                        // Clears the paging guard before parsing so the next scroll can ask for
                        // another page.
                        if (pageLoading) {
                            pageLoading = false;
                            binding.loadingWheel.setVisibility(View.GONE);
                        }
                        if (response.length() > 0)
                            handlePhotosResponse(response);
                        break;
                    case 5089:
                        handleAlbumReorderResponse(response);
                        break;
                    case 3005:
                        // Photo reorder, rename and photo delete replies set reloadPending before
                        // their handlers run, so resetScreen will refetch the album grid.
                        reloadPending = true;
                        handlePhotoReorderResponse(response);
                        break;
                    case 5085:
                        reloadPending = true;
                        handleRenameResponse(response);
                        break;
                    case 5086:
                        handleDeleteAlbumsResponse(response);
                        break;
                    case 3004:
                        reloadPending = true;
                        handleDeletePhotosResponse(response);
                        break;
                }
            }
        }
        requestInFlight = false;
        deleteInFlight = false;
    }

    /**
     * Error holding the text null means success; org.json's getString also returns that text for a
     * JSON null. With RetString 1, album reorder and delete selection end, albumTouchHelper is
     * detached and reorder_success is shown. Any other Error text goes to a message dialog, and a
     * missing key throws a JSONException that is only printed.
     */
    private void handleAlbumReorderResponse(String response) {
        ProgressHelper.hideProgress();
        if (response != null) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String errorResponse = jsonObject.getString("Error");
                if (errorResponse.equalsIgnoreCase("null")) {
                    if (jsonObject.getString("RetString").equalsIgnoreCase("1")) {
                        albumEditMode = false;
                        photoEditMode = false;

                        albumTouchHelper.attachToRecyclerView(null);
                        Toast.makeText(getActivity(), getResources().getString(R.string.reorder_success), Toast.LENGTH_SHORT).show();
                        setAlbumEditModeState(false);
                    }
                } else
                    DialogHelper.showMessageDialog(getActivity(), errorResponse);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same reply shape as the album reorder: on success with RetString 1, photo reorder and delete
     * selection end, photoTouchHelper is detached and reorder_success is shown.
     */
    private void handlePhotoReorderResponse(String response) {
        ProgressHelper.hideProgress();
        if (response != null) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String errorResponse = jsonObject.getString("Error");
                if (errorResponse.equalsIgnoreCase("null")) {
                    if (jsonObject.getString("RetString").equalsIgnoreCase("1")) {
                        albumSelectMode = false;
                        photoSelectMode = false;

                        photoTouchHelper.attachToRecyclerView(null);
                        Toast.makeText(getActivity(), getResources().getString(R.string.reorder_success), Toast.LENGTH_SHORT).show();
                        setPhotoEditMode(false);
                    }
                } else
                    DialogHelper.showMessageDialog(getActivity(), errorResponse);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On success with RetString 1 the photo level restarts: page 1, photo modes off, helper
     * detached, back and edit icons in the header, all photo lists and picks cleared, and
     * loadPhotos refetches the same album.
     */
    private void handleDeletePhotosResponse(String response) {
        ProgressHelper.hideProgress();
        if (response != null) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String errorResponse = jsonObject.getString("Error");
                if (errorResponse.equalsIgnoreCase("null")) {
                    if (jsonObject.getString("RetString").equalsIgnoreCase("1")) {
                        pageNumber = 1;
                        albumSelectMode = false;
                        photoSelectMode = false;
                        photoTouchHelper.attachToRecyclerView(null);
                        if (GalleryListPopup.currentActivity != null) {
                            try {
                                ((GalleryListPopup) getActivity()).binding.top_bar.navHome.setImageResource(R.mipmap.ic_back);
                                ((GalleryListPopup) getActivity()).binding.top_bar.navMessages.setImageResource(R.mipmap.ic_edit);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ((Home) getActivity()).binding.includedToolbar.iconFour.setImageResource(R.mipmap.ic_back);
                            ((Home) getActivity()).binding.includedToolbar.iconTwo.setImageResource(R.mipmap.ic_edit);
                        }

                        // The bottom bar follows the level: hidden on the album grid, shown inside
                        // an album.
                        if (isMainView)
                            binding.toolbarLayout.setVisibility(View.GONE);
                        else
                            binding.toolbarLayout.setVisibility(View.VISIBLE);
                        photos.clear();
                        photoItems.clear();
                        photoPictureUrls.clear();
                        selectedPhotoIds.clear();
                        loadPhotos();
                    }
                } else
                    DialogHelper.showMessageDialog(getActivity(), errorResponse);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else
            DialogHelper.showServerErrorDialog(getActivity());
    }

    /**
     * Success is judged by Error alone, with no RetString check. Both levels' modes end, both
     * helpers are detached, photo and album lists and picks are cleared, and the album list is
     * refetched.
     */
    private void handleDeleteAlbumsResponse(String response) {
        ProgressHelper.hideProgress();
        if (response != null) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String errorResponse = jsonObject.getString("Error");
                if (errorResponse.equalsIgnoreCase("null")) {
                    pageNumber = 1;
                    albumSelectMode = false;
                    photoSelectMode = false;
                    photoTouchHelper.attachToRecyclerView(null);
                    if (GalleryListPopup.currentActivity != null) {
                        try {
                            ((GalleryListPopup) getActivity()).binding.top_bar.navHome.setImageResource(R.mipmap.ic_cross);
                            ((GalleryListPopup) getActivity()).binding.top_bar.navMessages.setImageResource(R.mipmap.ic_edit);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ((Home) getActivity()).binding.includedToolbar.iconFour.setImageResource(R.mipmap.ic_menu_white);
                        ((Home) getActivity()).binding.includedToolbar.iconTwo.setImageResource(R.mipmap.ic_edit);
                    }

                    if (isMainView)
                        binding.toolbarLayout.setVisibility(View.GONE);
                    else
                        binding.toolbarLayout.setVisibility(View.VISIBLE);
                    photos.clear();
                    photoItems.clear();
                    photoPictureUrls.clear();
                    selectedPhotoIds.clear();
                    // Album paging restarts at 1 together with the cleared lists.
                    albumPageNumber = 1;
                    albumEditMode = false;
                    photoEditMode = false;
                    albumTouchHelper.attachToRecyclerView(null);
                    if (GalleryListPopup.currentActivity != null) {
                        try {
                            ((GalleryListPopup) getActivity()).binding.top_bar.navHome.setImageResource(R.mipmap.ic_cross);
                            ((GalleryListPopup) getActivity()).binding.top_bar.navMessages.setImageResource(R.mipmap.ic_edit);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ((Home) getActivity()).binding.includedToolbar.iconFour.setImageResource(R.mipmap.ic_menu_white);
                        ((Home) getActivity()).binding.includedToolbar.iconTwo.setImageResource(R.mipmap.ic_edit);
                    }

                    if (isMainView)
                        binding.toolbarLayout.setVisibility(View.GONE);
                    else
                        binding.toolbarLayout.setVisibility(View.VISIBLE);
                    albums.clear();
                    albumItems.clear();
                    albumPictureUrls.clear();
                    selectedAlbumIds.clear();
                    loadAlbumsFirstPage();
                } else
                    DialogHelper.showMessageDialog(getActivity(), errorResponse);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else
            DialogHelper.showServerErrorDialog(getActivity());
    }

    /**
     * On success the tick is hidden, the trimmed name becomes albumName and is shown as the host
     * title; other Error text goes to a message dialog.
     */
    private void handleRenameResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String errorResponse = jsonObject.getString("Error");
            if (errorResponse.equalsIgnoreCase("null")) {
                binding.clearIcon.setVisibility(View.INVISIBLE);
                binding.clearIcon.setImageResource(0);
                albumName = binding.nameInput.getText().toString().trim();
                if (GalleryListPopup.currentActivity != null) {
                    try {
                        ((GalleryListPopup) getActivity()).binding.top_bar.labelProfile.setText(albumName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else
                    ((Home) getActivity()).binding.includedToolbar.label3.setText(albumName);
                if (editIndex != -1) {
                    if (albumItems.size() > editIndex) {
                        for (int i = 0; i < albumItems.size(); i++) {
                            if (albumItems.get(i).albumId.equalsIgnoreCase(albumId)) {
                                albumItems.get(i).name = albumName;
                                break;
                            }
                        }
                    }
                    if (albums.size() > editIndex) {
                        for (int i = 0; i < albums.size(); i++) {
                            if (albums.get(i).albumId.equalsIgnoreCase(albumId)) {
                                albums.get(i).name = albumName;
                                break;
                            }
                        }
                    }
                }
                // Lets resetScreen redraw the album grid when no reload is pending.
                albumRenamed = true;
                Toast.makeText(getActivity(), getResources().getString(R.string.success_toat), Toast.LENGTH_SHORT).show();
            } else
                DialogHelper.showMessageDialog(getActivity(), errorResponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Rebuilds the album lists from scratch. The Add row is put in albumItems before the Error
     * check, so even an error reply leaves it as the only entry, and only a success reply
     * refreshes the grid.
     */
    private void handleAlbumsResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            albums.clear();
            albumItems.clear();
            albumPictureUrls.clear();
            Album album = new Album();
            album.albumId = "Add";
            AppUtils.logMessage("Album_duplicate_add 1");

            albumItems.add(album);

            String errorResponse = jsonObject.getString("Error");
            if (errorResponse.equalsIgnoreCase("null")) {
                // Each entry fills count, picture ids, thumbnail, album id and name, and albums
                // and albumItems receive the same Album object, so a change to one entry shows in
                // both lists.
                JSONArray jsonArray = jsonObject.getJSONArray("Albums");
                if (jsonArray.length() > 0) {
                    for (int index = 0; index < jsonArray.length(); index++) {
                        Album alb = new Album();
                        alb.imagesCount = jsonArray.getJSONObject(index).getString("ImagesCount");
                        alb.pictureId = jsonArray.getJSONObject(index).getString("PictureID");
                        alb.imageId = jsonArray.getJSONObject(index).getString("ImageID");
                        alb.thumbPictureId = jsonArray.getJSONObject(index).getString("ThumbPictureID");
                        alb.albumId = jsonArray.getJSONObject(index).getString("AlbumID");
                        alb.name = jsonArray.getJSONObject(index).getString("AlbumName");
                        albums.add(alb);
                        albumItems.add(alb);
                        albumPictureUrls.add(alb.picture);
                    }
                    hasMoreAlbums = true;
                    if (isMainView)
                        binding.toolbarLayout.setVisibility(View.GONE);
                    else
                        binding.toolbarLayout.setVisibility(View.VISIBLE);
                } else
                    hasMoreAlbums = false;
                refreshAlbumList();
            }

            for (int i = 0; i < albumItems.size(); i++) {
                AppUtils.logMessage("dsllndvd 11 " + albumItems.get(i).albumId);
            }
            // The host's header control is shown only when at least one real album exists.
            if ((albums != null) && (albums.size() > 0)) {
                if (GalleryListPopup.currentActivity != null) {
                    try {
                        if (albums.size() > 0)
                            ((GalleryListPopup) getActivity()).binding.top_bar.tabMore.setVisibility(View.VISIBLE);
                        else
                            ((GalleryListPopup) getActivity()).binding.top_bar.tabMore.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (albums.size() > 0)
                        ((Home) getActivity()).binding.includedToolbar.panel7.setVisibility(View.VISIBLE);
                    else
                        ((Home) getActivity()).binding.includedToolbar.panel7.setVisibility(View.GONE);
                }
            } else {
                if (GalleryListPopup.currentActivity == null)
                    ((Home) getActivity()).binding.includedToolbar.panel7.setVisibility(View.GONE);
                else {
                    try {
                        ((GalleryListPopup) getActivity()).binding.top_bar.tabMore.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the photo lists from one page. It returns at once if isMainView is true again by the
     * time the reply arrives.
     */
    private void handlePhotosResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (isMainView)
                return;
            // Page 1 empties the lists before the Error check, so a page 1 reply carrying an error
            // leaves them empty; later pages append.
            if (pageNumber == 1) {
                photos.clear();
                photoItems.clear();
                photoPictureUrls.clear();
            }
            if (GalleryListPopup.currentActivity == null)
                ((Home) getActivity()).binding.includedToolbar.iconFour.setImageResource(R.mipmap.ic_cross);
            else {
                try {
                    ((GalleryListPopup) getActivity()).binding.top_bar.navHome.setImageResource(R.mipmap.ic_cross);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            String errorResponse = jsonObject.getString("Error");
            if (errorResponse.equalsIgnoreCase("null")) {
                JSONArray jsonArray = jsonObject.getJSONArray("Photos");
                // A page with entries keeps hasMorePhotos true; an empty page sets it false, which
                // stops canLoadMore.
                if (jsonArray.length() > 0) {
                    for (int index = 0; index < jsonArray.length(); index++) {
                        Album album = new Album();
                        album.id = jsonArray.getJSONObject(index).getString("ID");
                        album.picture = jsonArray.getJSONObject(index).getString("Picture");
                        album.thumbPicture = jsonArray.getJSONObject(index).getString("ThumbPicture");
                        photos.add(album);
                        photoItems.add(album);
                        photoPictureUrls.add(album.picture);
                    }
                    hasMorePhotos = true;
                    if (isMainView) {
                        binding.toolbarLayout.setVisibility(View.GONE);
                    } else {
                        binding.toolbarLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    hasMorePhotos = false;
                }
                refreshPhotoList();
            }
            // The header control and emptyLayout are shown only while photos has entries.
            if ((photos != null) && (photos.size() > 0)) {
                if (GalleryListPopup.currentActivity == null)
                    ((Home) getActivity()).binding.includedToolbar.panel7.setVisibility(View.VISIBLE);
                else {
                    try {
                        ((GalleryListPopup) getActivity()).binding.top_bar.tabMore.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                binding.emptyLayout.setVisibility(View.VISIBLE);
            } else
                binding.emptyLayout.setVisibility(View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the photo level: hides the album grid, loads albumName into nameInput, sets the host
     * title, and shows either the photo grid or, with no photos, searchIcon and footerLayout.
     */
    private void refreshPhotoList() {
        binding.itemsList.setVisibility(View.GONE);
        if (isMainView)
            binding.toolbarLayout.setVisibility(View.GONE);
        else
            binding.toolbarLayout.setVisibility(View.VISIBLE);

        // setText fires the TextWatcher, which sets selectionActive and may show the tick; the two
        // lines after it hide the tick again.
        binding.nameInput.setText(albumName);
        binding.clearIcon.setVisibility(View.INVISIBLE);
        binding.clearIcon.setImageResource(0);

        // The host title and back icon are set only when albums has entries.
        if ((albums != null) && (albums.size() > 0)) {
            if (GalleryListPopup.currentActivity != null) {
                try {
                    ((GalleryListPopup) getActivity()).binding.top_bar.labelProfile.setText(albumName);
                    ((GalleryListPopup) getActivity()).binding.top_bar.navHome.setImageResource(R.mipmap.ic_back);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ((Home) getActivity()).binding.includedToolbar.label3.setText(albumName);
                ((Home) getActivity()).binding.includedToolbar.iconFour.setImageResource(R.mipmap.ic_back);
            }
        }
        binding.clearIcon.setVisibility(View.INVISIBLE);
        binding.clearIcon.setImageResource(0);
        if ((photos != null) && (photos.size() > 0)) {
            if (GalleryListPopup.currentActivity != null) {
                try {
                    ((GalleryListPopup) getActivity()).binding.top_bar.labelProfile.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else
                ((Home) getActivity()).binding.includedToolbar.panel7.setVisibility(View.VISIBLE);
            binding.searchIcon.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.GONE);
            binding.contentLayoutB.setVisibility(View.VISIBLE);
            binding.secondList.setVisibility(View.VISIBLE);
            // The host's action area is reached through GalleryListPopup.currentActivity or
            // Home.instance, not getActivity(); when Home.instance is null nothing is called.
            if (GalleryListPopup.currentActivity != null) {
                try {
                    ((GalleryListPopup) GalleryListPopup.currentActivity).setActionVisibility(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (Home.instance != null)
                Home.instance.setOverlayVisible(true);
            // Page 1 gets a new adapter set on secondList. A later page only notifies the existing
            // adapter and returns, so the list keeps its scroll position; only a null adapter is
            // replaced.
            if (pageNumber == 1) {
                photoAdapter = new PhotoAdapter(getActivity(), photoItems, this);
            } else {
                if (photoAdapter != null) {
                    photoAdapter.notifyDataSetChanged();
                    return;
                }
                photoAdapter = new PhotoAdapter(getActivity(), photoItems, this);
            }
            binding.secondList.setAdapter(photoAdapter);
        } else {
            binding.searchIcon.setVisibility(View.VISIBLE);
            binding.footerLayout.setVisibility(View.VISIBLE);
            if (GalleryListPopup.currentActivity != null) {
                try {
                    ((GalleryListPopup) GalleryListPopup.currentActivity).setActionVisibility(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (Home.instance != null)
                Home.instance.setOverlayVisible(false);

            binding.contentLayoutB.setVisibility(View.GONE);
            // With no photos the adapter is removed from secondList.
            binding.secondList.setAdapter(null);
        }

    }

    /**
     * Draws the album level. When called from handleAlbumsResponse, albumItems holds at least the
     * Add row, so the grid branch is taken even with zero albums; each call builds a new
     * AlbumAdapter, which redraws every tile.
     */
    private void refreshAlbumList() {
        binding.secondList.setVisibility(View.GONE);
        binding.toolbarLayout.setVisibility(View.GONE);
        if (GalleryListPopup.currentActivity != null) {
            try {
                ((GalleryListPopup) getActivity()).binding.top_bar.labelProfile.setText(AppConstants.TAB_GALLERY);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            ((Home) getActivity()).binding.includedToolbar.label3.setText(AppConstants.TAB_GALLERY);
        if ((albumItems != null) && (albumItems.size() > 0)) {
            if (GalleryListPopup.currentActivity != null) {
                try {
                    ((GalleryListPopup) getActivity()).binding.top_bar.tabMore.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else
                ((Home) getActivity()).binding.includedToolbar.panel7.setVisibility(View.VISIBLE);
            // Hides searchIcon and footerLayout and shows the grid container and itemsList.
            binding.searchIcon.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.GONE);
            binding.contentLayoutB.setVisibility(View.VISIBLE);
            binding.itemsList.setVisibility(View.VISIBLE);
            binding.secondList.setVisibility(View.GONE);
            if (GalleryListPopup.currentActivity != null) {
                try {
                    ((GalleryListPopup) GalleryListPopup.currentActivity).setActionVisibility(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (Home.instance != null)
                Home.instance.setOverlayVisible(true);
            albumAdapter = new AlbumAdapter(getActivity(), albumItems, this);
            binding.itemsList.setAdapter(albumAdapter);
        } else {
            binding.searchIcon.setVisibility(View.VISIBLE);
            binding.footerLayout.setVisibility(View.VISIBLE);
            if (isMainView)
                binding.toolbarLayout.setVisibility(View.GONE);
            else
                binding.toolbarLayout.setVisibility(View.VISIBLE);
            if (GalleryListPopup.currentActivity != null) {
                try {
                    ((GalleryListPopup) GalleryListPopup.currentActivity).setActionVisibility(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (Home.instance != null)
                Home.instance.setOverlayVisible(false);

            binding.contentLayoutB.setVisibility(View.GONE);
            binding.itemsList.setVisibility(View.GONE);
            binding.itemsList.setAdapter(null);
        }

    }

    /**
     * Joins the picked photo ids with commas as PhotoIDs under request code 3004, answered in
     * handleDeletePhotosResponse. requestInFlight is cleared if building the request throws.
     */
    private void deleteSelectedPhotos() {
        try {
            requestInFlight = true;
            String ids = "";
            for (int i = 0; i < selectedPhotoIds.size(); i++) {
                ids += selectedPhotoIds.get(i) + ",";
            }
            JSONObject params = requestParams.buildParamsWithExtraPair(true, true, false, getActivity(), "PhotoIDs", BaseApplicationBM.dropLastChar(ids));
            ApiRequest photoDeleteService = new ApiRequest(
                    getActivity(),
                    3004,
                    params,
                    this,
                    true
            );
            photoDeleteService.dispatchRequest();
        } catch (Exception e) {
            requestInFlight = false;
            e.printStackTrace();
        }
    }

    /**
     * Sends the picked album ids as a comma list under AlbumID with DeleteImages set to T, request
     * code 5086, answered in handleDeleteAlbumsResponse.
     */
    private void deleteSelectedAlbums() {
        try {
            requestInFlight = true;
            String ids = "";
            for (int i = 0; i < selectedAlbumIds.size(); i++) {
                ids += selectedAlbumIds.get(i) + ",";
            }
            JSONObject params = requestParams.buildParamsWithExtraPair(true, true, false, getActivity(), "AlbumID", BaseApplicationBM.dropLastChar(ids));
            params.put("DeleteImages", "T");
            ApiRequest albumDeleteService = new ApiRequest(
                    getActivity(),
                    5086,
                    params,
                    this,
                    true
            );
            albumDeleteService.dispatchRequest();
        } catch (Exception e) {
            requestInFlight = false;
            e.printStackTrace();
        }
    }

    /**
     * Turns album delete selection on or off. photoEditMode is set before
     * setAlbumEditModeFlag(false) runs, so that call skips its own header reset and the cross and
     * delete icons set here stay.
     */
    private void setAlbumEditModeState(boolean enabled) {
        photoEditMode = enabled;
        if (photoEditMode) {
            setAlbumEditModeFlag(false);
            if (GalleryListPopup.currentActivity != null) {
                try {
                    ((GalleryListPopup) getActivity()).binding.top_bar.navHome.setImageResource(R.mipmap.ic_cross);
                    ((GalleryListPopup) getActivity()).binding.top_bar.navMessages.setImageResource(R.mipmap.ic_delete);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ((Home) getActivity()).binding.includedToolbar.iconFour.setImageResource(R.mipmap.ic_cross);
                ((Home) getActivity()).binding.includedToolbar.iconTwo.setImageResource(R.mipmap.ic_delete);
            }

            binding.toolbarLayout.setVisibility(View.GONE);
        } else {
            if (GalleryListPopup.currentActivity != null) {
                try {
                    ((GalleryListPopup) getActivity()).binding.top_bar.navHome.setImageResource(R.mipmap.ic_cross);
                    ((GalleryListPopup) getActivity()).binding.top_bar.navMessages.setImageResource(R.mipmap.ic_edit);
                    ((GalleryListPopup) getActivity()).binding.top_bar.tabMore.setEnabled(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ((Home) getActivity()).binding.includedToolbar.iconFour.setImageResource(R.mipmap.ic_menu_white);
                ((Home) getActivity()).binding.includedToolbar.iconTwo.setImageResource(R.mipmap.ic_edit);
                ((Home) getActivity()).binding.includedToolbar.panel7.setEnabled(true);
            }
            if (!isMainView)
                binding.toolbarLayout.setVisibility(View.VISIBLE);
            else
                binding.toolbarLayout.setVisibility(View.GONE);
        }
        if ((photoEditMode == true) || (albumEditMode == true)) {
            updateEmptyState(false);
        } else
            updateEmptyState(true);
        // Redraws every album tile so the check marks appear or vanish.
        albumAdapter.notifyDataSetChanged();
    }

    /**
     * Turns album reorder on or off. On: cross and tick icons, albumTouchHelper attached to
     * itemsList, bottom bar hidden.
     */
    private void setAlbumEditModeFlag(boolean enabled) {
        albumEditMode = enabled;
        if (albumEditMode) {
            if (GalleryListPopup.currentActivity != null) {
                try {
                    ((GalleryListPopup) getActivity()).binding.top_bar.navHome.setImageResource(R.mipmap.ic_cross);
                    ((GalleryListPopup) getActivity()).binding.top_bar.navMessages.setImageResource(R.mipmap.ic_tick_gradient);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ((Home) getActivity()).binding.includedToolbar.iconFour.setImageResource(R.mipmap.ic_cross);
                ((Home) getActivity()).binding.includedToolbar.iconTwo.setImageResource(R.mipmap.ic_tick_gradient);
            }
            albumTouchHelper.attachToRecyclerView(binding.itemsList);
            binding.toolbarLayout.setVisibility(View.GONE);
        } else {
            // The header and bar are restored only when album delete selection is not on, so
            // ending reorder from inside that selection leaves its icons in place.
            if (!photoEditMode) {
                if (GalleryListPopup.currentActivity != null) {
                    try {
                        ((GalleryListPopup) getActivity()).binding.top_bar.tabMore.setEnabled(true);
                        ((GalleryListPopup) getActivity()).binding.top_bar.navHome.setImageResource(R.mipmap.ic_cross);
                        ((GalleryListPopup) getActivity()).binding.top_bar.navMessages.setImageResource(R.mipmap.ic_edit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ((Home) getActivity()).binding.includedToolbar.panel7.setEnabled(true);
                    ((Home) getActivity()).binding.includedToolbar.iconFour.setImageResource(R.mipmap.ic_menu_white);
                    ((Home) getActivity()).binding.includedToolbar.iconTwo.setImageResource(R.mipmap.ic_edit);
                }
                if (!isMainView)
                    binding.toolbarLayout.setVisibility(View.VISIBLE);
                else
                    binding.toolbarLayout.setVisibility(View.GONE);
            }
            albumTouchHelper.attachToRecyclerView(null);
        }
        if ((photoEditMode == true) || (albumEditMode == true)) {
            updateEmptyState(false);
        } else
            updateEmptyState(true);
        albumAdapter.notifyDataSetChanged();
    }

    /**
     * Turns photo delete selection on or off, always hiding the clearIcon tick first.
     * photoSelectMode is set before setAlbumMode(false), so that call leaves the header to this
     * method.
     */
    private void setPhotoEditMode(boolean enabled) {

        photoSelectMode = enabled;
        binding.clearIcon.setVisibility(View.INVISIBLE);
        binding.clearIcon.setImageResource(0);

        if (photoSelectMode) {
            setAlbumMode(false);
            if (GalleryListPopup.currentActivity != null) {
                try {
                    ((GalleryListPopup) getActivity()).binding.top_bar.navHome.setImageResource(R.mipmap.ic_cross);

                    ((GalleryListPopup) getActivity()).binding.top_bar.navMessages.setImageResource(R.mipmap.ic_delete);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ((Home) getActivity()).binding.includedToolbar.iconFour.setImageResource(R.mipmap.ic_cross);
                ((Home) getActivity()).binding.includedToolbar.iconTwo.setImageResource(R.mipmap.ic_delete);
            }

            if ((photos != null) && (photos.size() > 0))
                binding.emptyLayout.setVisibility(View.VISIBLE);
            else
                binding.emptyLayout.setVisibility(View.GONE);

            binding.toolbarLayout.setVisibility(View.GONE);
        } else {
            // Turning it off keeps the cross on the left while photo reorder is still on, and
            // shows the back icon otherwise.
            if (albumSelectMode) {
                if (GalleryListPopup.currentActivity == null)
                    ((Home) getActivity()).binding.includedToolbar.iconFour.setImageResource(R.mipmap.ic_cross);
                else {
                    try {
                        ((GalleryListPopup) getActivity()).binding.top_bar.navHome.setImageResource(R.mipmap.ic_cross);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                if (GalleryListPopup.currentActivity == null)
                    ((Home) getActivity()).binding.includedToolbar.iconFour.setImageResource(R.mipmap.ic_back);
                else {
                    try {
                        ((GalleryListPopup) getActivity()).binding.top_bar.navHome.setImageResource(R.mipmap.ic_back);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            if (GalleryListPopup.currentActivity != null) {
                try {
                    ((GalleryListPopup) getActivity()).binding.top_bar.navMessages.setImageResource(R.mipmap.ic_edit);
                    ((GalleryListPopup) getActivity()).binding.top_bar.tabMore.setEnabled(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ((Home) getActivity()).binding.includedToolbar.iconTwo.setImageResource(R.mipmap.ic_edit);
                ((Home) getActivity()).binding.includedToolbar.panel7.setEnabled(true);
            }

            if (isMainView)
                binding.toolbarLayout.setVisibility(View.GONE);
            else
                binding.toolbarLayout.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);
        }
        // Redraws every photo tile for the new check mark state.
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * Turns photo reorder on or off. On: cross and tick icons, photoTouchHelper attached to
     * secondList, bottom bar hidden. Off: the helper is detached, and the header and bar are
     * restored only when photo delete selection is not on.
     */
    private void setAlbumMode(boolean enabled) {
        albumSelectMode = enabled;
        if (albumSelectMode) {
            if (GalleryListPopup.currentActivity != null) {
                try {
                    ((GalleryListPopup) getActivity()).binding.top_bar.navHome.setImageResource(R.mipmap.ic_cross);
                    ((GalleryListPopup) getActivity()).binding.top_bar.navMessages.setImageResource(R.mipmap.ic_tick_gradient);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ((Home) getActivity()).binding.includedToolbar.iconFour.setImageResource(R.mipmap.ic_cross);
                ((Home) getActivity()).binding.includedToolbar.iconTwo.setImageResource(R.mipmap.ic_tick_gradient);
            }
            // Only after this attach can onStartDrag start a photo drag.
            photoTouchHelper.attachToRecyclerView(binding.secondList);
            binding.toolbarLayout.setVisibility(View.GONE);
        } else {
            if (!photoSelectMode) {
                if (GalleryListPopup.currentActivity != null) {
                    try {
                        ((GalleryListPopup) getActivity()).binding.top_bar.tabMore.setEnabled(true);
                        ((GalleryListPopup) getActivity()).binding.top_bar.navHome.setImageResource(R.mipmap.ic_back);
                        ((GalleryListPopup) getActivity()).binding.top_bar.navMessages.setImageResource(R.mipmap.ic_edit);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ((Home) getActivity()).binding.includedToolbar.panel7.setEnabled(true);
                    ((Home) getActivity()).binding.includedToolbar.iconFour.setImageResource(R.mipmap.ic_back);
                    ((Home) getActivity()).binding.includedToolbar.iconTwo.setImageResource(R.mipmap.ic_edit);
                }
                if (isMainView)
                    binding.toolbarLayout.setVisibility(View.GONE);
                else
                    binding.toolbarLayout.setVisibility(View.VISIBLE);
            }
            photoTouchHelper.attachToRecyclerView(null);
        }
        photoAdapter.notifyDataSetChanged();
    }

    private void animateBottomBarOutToggle() {
        if (isMainView) {
            if (binding.toolbarLayout.getVisibility() != View.VISIBLE)
                binding.toolbarLayout.startAnimation(zoomOutAnim);

            zoomOutAnim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                    if ((photoEditMode == true) || (albumEditMode == true))
                        binding.toolbarLayout.setVisibility(View.GONE);
                    else
                        binding.toolbarLayout.setVisibility(View.VISIBLE);
                }
            });
        } else {
            if (binding.toolbarLayout.getVisibility() != View.VISIBLE)
                binding.toolbarLayout.startAnimation(zoomOutAnim);

            zoomOutAnim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                    if ((photoSelectMode == true) || (albumSelectMode == true))
                        binding.toolbarLayout.setVisibility(View.GONE);
                    else
                        binding.toolbarLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    private void animateBottomBarToggle() {
        if (isMainView) {
            if (binding.toolbarLayout.getVisibility() == View.VISIBLE)
                binding.toolbarLayout.startAnimation(zoomInAnim);

            zoomInAnim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.toolbarLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }
            });
        } else {
            if (binding.toolbarLayout.getVisibility() == View.VISIBLE)
                binding.toolbarLayout.startAnimation(zoomInAnim);

            zoomInAnim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.toolbarLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {

                }
            });
        }
    }

    /**
     * Restarts the level on screen: the album list, or page 1 of the open album. Unlike reloadData
     * it leaves reloadPending as it is.
     */
    public void onReloadFinished(String msg) {
        if (isMainView) {
            loadAlbumsFirstPage();
        } else {
            pageNumber = 1;
            loadPhotos();
        }
    }

    private void updateEmptyState(boolean flag) {
    }

    /**
     * Photo paging and selection are reset so a recreated view starts at page 1. The album lists
     * are left as they are; setupViews requests them again.
     */
    @Override
    public void onDestroyView() {
        pageNumber = 1;
        photos.clear();
        photoItems.clear();
        selectedPhotoIds.clear();
        photoPictureUrls.clear();
        albumSelectMode = false;
        photoSelectMode = false;
        super.onDestroyView();
    }

    /**
     * Same reset as onDestroyView, for when the fragment itself is destroyed.
     */
    @Override
    public void onDestroy() {
        pageNumber = 1;
        photos.clear();
        photoItems.clear();
        selectedPhotoIds.clear();
        photoPictureUrls.clear();
        albumSelectMode = false;
        photoSelectMode = false;
        super.onDestroy();
    }

    /**
     * Called by both adapters on every touch-down. A drag starts only in the reorder mode of the
     * level on screen, albums with albumEditMode and photos with albumSelectMode; the setters for
     * those modes have already attached the matching helper.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        if (isMainView) {
            if (albumEditMode)
                albumTouchHelper.startDrag(viewHolder);
        } else {
            if (albumSelectMode)
                photoTouchHelper.startDrag(viewHolder);
        }
    }

    /**
     * Set by a successful rename and cleared by resetScreen once it has redrawn the album grid.
     */
    private boolean albumRenamed = false;

    /**
     * Returns from an album to the album grid: every mode and selection flag ends, photo data,
     * paging, albumId and albumName are reset, the album grid is shown and the host header shows
     * the gallery title.
     */
    public void resetScreen() {
        isMainView = true;
        photoEditMode = false;
        photoSelectMode = false;
        albumEditMode = false;
        albumSelectMode = false;
        selectionActive = false;
        albumSelectionActive = false;
        binding.clearIcon.setVisibility(View.INVISIBLE);
        binding.clearIcon.setImageResource(0);
        photos.clear();
        photoItems.clear();

        photoPictureUrls.clear();
        pageNumber = 1;
        hasMorePhotos = true;
        requestInFlight = false;
        albumId = "";
        albumName = "";
        // Redraws the album tiles so no check mark or drag state is left from an earlier mode.
        albumAdapter.notifyDataSetChanged();
        binding.toolbarLayout.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.GONE);
        // Detaches the photo drag helper so reordering cannot continue on the hidden grid.
        photoTouchHelper.attachToRecyclerView(null);
        binding.secondList.setVisibility(View.GONE);
        binding.itemsList.setVisibility(View.VISIBLE);

        binding.searchIcon.setVisibility(View.GONE);
        binding.footerLayout.setVisibility(View.GONE);
        binding.contentLayoutB.setVisibility(View.VISIBLE);
        binding.itemsList.setVisibility(View.VISIBLE);

        binding.secondList.setVisibility(View.GONE);
        if (GalleryListPopup.currentActivity != null) {
            try {
                ((GalleryListPopup) getActivity()).binding.top_bar.tabMore.setVisibility(View.VISIBLE);
                ((GalleryListPopup) getActivity()).binding.top_bar.navHome.setImageResource(R.mipmap.ic_cross);
                ((GalleryListPopup) getActivity()).binding.top_bar.labelProfile.setText(AppConstants.TAB_GALLERY);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ((Home) getActivity()).binding.includedToolbar.panel7.setVisibility(View.VISIBLE);
            ((Home) getActivity()).binding.includedToolbar.iconFour.setImageResource(R.mipmap.ic_menu_white);
            ((Home) getActivity()).binding.includedToolbar.label3.setText(AppConstants.TAB_GALLERY);
        }
        // A pending change refetches the album list, and reloadPending stays set until that reply
        // arrives. Without one, a finished rename only triggers a redraw.
        if (reloadPending) {
            loadAlbumsFirstPage();
        } else {
            if (albumRenamed) {
                albumRenamed = false;
                albumAdapter.notifyDataSetChanged();
            }
        }
    }

}
