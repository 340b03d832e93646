/*
 * Shows a paged list of testimonials in a RecyclerView. The "type" argument picks between "TM" and
 * "TU": both send request 5029 with a PageNo, and differ only in the ManualTestimonials flag and
 * in which controls are shown. onCreateView reads the arguments and runs setupViews and then
 * configureLayout. configureLayout sizes the views from screen percentages and starts the first
 * fetch for "TM"; "TU" waits until the tab becomes visible. Scrolling near the end appends a
 * loading placeholder row, advances pageNo and fetches again. onStringResponse removes the
 * placeholder, and parseTestimonials appends the page (or replaces the list on page 1) before
 * showTestimonials or showEmptyState updates the layout and the hasMore flag.
 */
package app.testimonials;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;

import app.databinding.ProfileHeaderBinding;
import app.databinding.ProgressBarBinding;
import app.databinding.ProgressGridBinding;
import app.model.TestimonialItem;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.util.AppUtils;
import app.util.ProgressHelper;
import d.a.a.k0.decoration.SpacingItemDecoration;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.reviews.ReviewsReply;
import co.valrinia.marketing.testimonials.CreateTestimonial;

import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TestimonialsFragment extends Fragment implements StringCallback {

    /**
     * Created in setupViews; the scroll listener reads child count, item count and first visible
     * position from it.
     */
    public LinearLayoutManager layoutManager;
    public ProgressGridBinding binding;
    public BaseApplicationBM app = null;
    /**
     * Filled from the "type" argument; compared case-insensitively against "TM" and "TU"
     * throughout.
     */
    public String type = "";
    /**
     * The same list object is handed to TestimonialsAdapter, so additions and removals here appear
     * in the list once the adapter is notified.
     */
    public ArrayList<TestimonialItem> testimonials = new ArrayList<>();
    public String title = "";
    /**
     * This field and the next three are computed in configureLayout and read in the
     * TestimonialViewHolder constructor, so they must be set before the first row is created.
     */
    public int avatarSize;
    public int avatarStartMargin;
    public int topMargin;
    public int bottomMargin;
    public TestimonialsAdapter adapter;
    public View rootView;
    /**
     * These two values double as RecyclerView view types: getItemViewType returns an item's type,
     * and onCreateViewHolder switches on 1 and 2.
     */
    public final int typeItem = 1;
    public final int typeLoading = 2;
    /**
     * Set true when a fetch starts and false when its response arrives, so scrolling cannot queue
     * a second page while one is in flight.
     */
    public boolean loading = false;
    /**
     * Set false by showEmptyState once a page comes back empty, which stops the scroll listener
     * from requesting further pages.
     */
    public boolean hasMore = true;
    /**
     * One-based page counter. addLoadingItem increments it, a failed response steps it back, and
     * onActivityResult resets it to 1.
     */
    public int pageNo = 1;

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int visibleItemCount = TestimonialsFragment.this.layoutManager.getChildCount();
            int totalItemCount = TestimonialsFragment.this.layoutManager.getItemCount();
            int firstVisibleItemPosition = TestimonialsFragment.this.layoutManager.findFirstVisibleItemPosition();
            // Triggers when the last item is on screen, e.g. 5 visible children starting at
            // position 15 of 20 items gives 5 + 15 >= 20. The position check skips the -1 returned
            // when nothing is laid out.
            if (!TestimonialsFragment.this.loading && TestimonialsFragment.this.hasMore && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                TestimonialsFragment.this.addLoadingItem();
            }
        }
    };

    /**
     * Sizes views as shares of the screen: with a 1080 px wide screen and percentOf returning that
     * share, imgSubmit becomes about 300 px square (27.78 percent). Runs from setupViews and ends
     * by starting the first fetch for "TM".
     */
    public final void configureLayout() {
        binding.rvContact.addItemDecoration(
                new SpacingItemDecoration(AppUtils.intDpToPixels(20, getActivity())));
        // This local shadows the topMargin field; the field is only assigned further down, through
        // this.topMargin.
        int topMargin = (int) AppUtils.percentOf(17.97f, AppUtils.getScreenHeight(getActivity()));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.bottomLayout.getLayoutParams();
        params.setMargins(0, topMargin, 0, 0);
        binding.bottomLayout.setLayoutParams(params);

        int size = (int) AppUtils.percentOf(27.78f, AppUtils.getScreenWidth(getActivity()));
        params = (RelativeLayout.LayoutParams) binding.imgSubmit.getLayoutParams();
        params.height = size;
        params.width = size;
        binding.imgSubmit.setLayoutParams(params);

        size = (int) AppUtils.percentOf(18.53f, AppUtils.getScreenWidth(getActivity()));
        topMargin = (int) AppUtils.percentOf(9.37f, AppUtils.getScreenHeight(getActivity()));
        int rightMargin = (int) AppUtils.percentOf(3.69f, AppUtils.getScreenWidth(getActivity()));
        params = (RelativeLayout.LayoutParams) binding.imgClose.getLayoutParams();
        params.height = size;
        params.width = size;
        params.setMargins(0, 0, rightMargin, topMargin);
        binding.imgClose.setLayoutParams(params);

        size = (int) AppUtils.percentOf(15.81f, AppUtils.getScreenWidth(getActivity()));
        int sideMargin = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(getActivity()));
        params = (RelativeLayout.LayoutParams) binding.imBack.getLayoutParams();
        params.height = size;
        params.width = size;
        params.setMargins(0, 0, sideMargin, sideMargin);
        binding.imBack.setLayoutParams(params);

        int padding = (int) AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(getActivity()));
        topMargin = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(getActivity()));
        rightMargin = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(getActivity()));

        // Tablet layouts get fixed larger text sizes in sp instead of the layout defaults.
        if (AppUtils.isTabletLayout(getActivity())) {
            binding.tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }

        // Stored in fields instead of applied here because the row views they size do not exist
        // yet; each new TestimonialViewHolder applies them.
        avatarSize = (int) AppUtils.percentOf(15.75f, AppUtils.getScreenWidth(getActivity()));
        avatarStartMargin = (int) AppUtils.percentOf(3.69f, AppUtils.getScreenWidth(getActivity()));
        this.topMargin = (int) AppUtils.percentOf(1.04f, AppUtils.getScreenHeight(getActivity()));
        bottomMargin = (int) AppUtils.percentOf(3.12f, AppUtils.getScreenHeight(getActivity()));
        // Reuses sideMargin, now taken from screen height, and splits it evenly between the list's
        // left and right margins.
        sideMargin = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(getActivity()));
        params = (RelativeLayout.LayoutParams) binding.rvContact.getLayoutParams();
        params.setMargins(sideMargin / 2, 0, sideMargin / 2, 0);
        binding.rvContact.setLayoutParams(params);

        // Only "TM" loads immediately; "TU" loads on first visibility in setUserVisibleHint.
        if (type.equalsIgnoreCase("TM"))
            fetchTestimonials();

    }

    /**
     * Called by the scroll listener. pageNo is advanced before the fetch so the request asks for
     * the next page. The placeholder row gives in-list progress and is removed again by
     * onStringResponse.
     */
    public final void addLoadingItem() {
        ++pageNo;
        TestimonialItem placeholder = new TestimonialItem();
        placeholder.type = typeLoading;
        testimonials.add(placeholder);
        if (binding.rvContact.getAdapter() != null) {
            // The placeholder is the last element, so its index is size - 1.
            binding.rvContact.getAdapter().notifyItemInserted(testimonials.size() - 1);
        }
        fetchTestimonials();
    }

    /**
     * Called after a non-empty page has been appended. On page 1 a fresh adapter replaces the old
     * one, because parseTestimonials cleared the list. Later pages only call notifyDataSetChanged
     * on the existing adapter.
     */
    public final void showTestimonials() {
        hasMore = true;
        if (testimonials != null && testimonials.size() > 0) {
            binding.bottomLayout.setVisibility(View.GONE);
            binding.imgClose.setVisibility(View.GONE);
            binding.lowerLayout.setVisibility(View.VISIBLE);
            if (this.adapter == null) {
                this.adapter = new TestimonialsAdapter(getActivity(), testimonials);
                this.binding.rvContact.setAdapter(this.adapter);
            } else {
                if (pageNo == 1) {
                    this.adapter = new TestimonialsAdapter(getActivity(), testimonials);
                    this.binding.rvContact.setAdapter(this.adapter);
                } else {
                    this.adapter.notifyDataSetChanged();
                }
            }
        } else {
            // With nothing to show, the empty layout returns and the adapter is detached; only
            // "TM" shows the close image here.
            binding.bottomLayout.setVisibility(View.VISIBLE);
            if (type.equalsIgnoreCase("TM"))
                binding.imgClose.setVisibility(View.VISIBLE);
            binding.lowerLayout.setVisibility(View.GONE);
            binding.rvContact.setAdapter(null);
        }
        // "TU" always hides the close image and the top layout, overriding the branches above.
        if (type.equalsIgnoreCase("TU")) {
            binding.imgClose.setVisibility(View.GONE);
            binding.topLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Called when a page returns no items. Clearing hasMore ends paging; if earlier pages exist
     * the list stays visible, otherwise the empty layout is shown.
     */
    public final void showEmptyState() {
        hasMore = false;
        if (testimonials != null && testimonials.size() > 0) {
            binding.bottomLayout.setVisibility(View.GONE);
            binding.imgClose.setVisibility(View.GONE);
            binding.lowerLayout.setVisibility(View.VISIBLE);

        } else {
            binding.bottomLayout.setVisibility(View.VISIBLE);
            binding.imgClose.setVisibility(View.VISIBLE);
            binding.lowerLayout.setVisibility(View.GONE);
        }
        if (type.equalsIgnoreCase("TU")) {
            binding.imgClose.setVisibility(View.GONE);
            binding.topLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Sets loading before dispatch so the scroll listener ignores scrolls until the response
     * arrives. For a type other than "TM" or "TU" no request is sent.
     */
    public final void fetchTestimonials() {
        loading = true;
        if (type.equalsIgnoreCase("TM")) {
            fetchManualTestimonials();
        } else if (type.equalsIgnoreCase("TU")) {
            fetchUserTestimonials();
        }
    }

    /**
     * Needs binding and type already set, so onCreateView calls it only after inflating and
     * reading the arguments.
     */
    public final void setupViews() {
        app = ((BaseApplicationBM) getActivity().getApplication());

        binding.rvContact.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvContact.setLayoutManager(layoutManager);
        binding.rvContact.setNestedScrollingEnabled(false);
        binding.rvContact.addOnScrollListener(scrollListener);
        // Opens CreateTestimonial in mode "C" with request code 9; a RESULT_OK answer makes
        // onActivityResult reload from page 1.
        binding.topLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intentTestimonialDetail = new Intent(getActivity(), CreateTestimonial.class);
                intentTestimonialDetail.putExtra("from", "website");
                intentTestimonialDetail.putExtra("type", "C");
                intentTestimonialDetail.putExtra("title_main", title);
                intentTestimonialDetail.setFlags(
                        Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intentTestimonialDetail, 9);
            }
        });
        // Runs after type is read in onCreateView, since the visibility rules depend on it.
        if (type.equalsIgnoreCase("TU")) {
            binding.imgClose.setVisibility(View.GONE);
            binding.topLayout.setVisibility(View.GONE);
            // The title stays in the layout but is drawn in a transparent color for "TU".
            binding.tvTitle.setTextColor(getResources().getColor(R.color.transparent));
        }
        // Runs last because it may start the first fetch, which expects the list and its layout
        // manager to be set up.
        configureLayout();
    }


    /**
     * Requests 8 and 9 returning RESULT_OK reload from page 1. parseTestimonials then clears the
     * list, and showTestimonials installs a new adapter.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && (requestCode == 9 || requestCode == 8)) {
            hasMore = true;
            pageNo = 1;
            fetchTestimonials();
        }
    }


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.testimonials_fragment, container, false);
        rootView = binding.getRoot();
        // Expects arguments carrying "type" and "title", as TestimonialsPagerAdapter.getItem
        // supplies; type must be read before setupViews.
        type = getArguments().getString("type");
        title = getArguments().getString("title");
        setupViews();
        return rootView;
    }


    /**
     * Lazy first load for "TU": fetches only when the tab becomes visible and the list is still
     * empty, so revisiting a loaded tab sends no request.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (type.equalsIgnoreCase("TU")) {
                if (testimonials.size() <= 0) {
                    fetchTestimonials();
                }
            }
        }
    }


    public final void fetchUserTestimonials() {
        try {
            JSONObject userObject;
            // For later pages the loading row in the list already shows progress, so the
            // full-screen progress wheel is hidden.
            if (testimonials.size() > 0 && pageNo != 1) {
                binding.progressWheel.setVisibility(View.GONE);
            }
            // Builds the request parameters with PageNo added as a string, e.g. "2" for the second
            // page.
            userObject = new JsonParams().buildParamsWithExtraPair(true, true, false, getActivity(),
                    "PageNo", String.valueOf(pageNo));
            // "F" here is the only request difference from fetchManualTestimonials, which sends
            // "T".
            userObject.put("ManualTestimonials", "F");
            loading = true;
            ApiRequest mRequest;
            // The final constructor flag is true only for page 1; later pages pass false.
            if (pageNo == 1) {
                mRequest = new ApiRequest(getActivity(), 5029, userObject, this, true);
            } else {
                mRequest = new ApiRequest(getActivity(), 5029, userObject, this, false);
            }
            mRequest.dispatchRequest();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same flow as fetchUserTestimonials but sends ManualTestimonials "T"; the response comes back
     * to onStringResponse with request code 5029.
     */
    public final void fetchManualTestimonials() {
        if (testimonials.size() > 0 && pageNo != 1) {
            binding.progressWheel.setVisibility(View.GONE);
        }
        try {
            JSONObject userObject = new JsonParams().buildParamsWithExtraPair(true, true, false, getActivity(),
                    "PageNo", String.valueOf(pageNo));
            userObject.put("ManualTestimonials", "T");
            loading = true;
            ApiRequest mRequest;
            if (pageNo == 1) {
                mRequest = new ApiRequest(getActivity(), 5029, userObject, this, true);
            } else {
                mRequest = new ApiRequest(getActivity(), 5029, userObject, this, false);
            }
            mRequest.dispatchRequest();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Every response first resets progress and loading and sets the layouts to the empty-state
     * arrangement. parseTestimonials, through showTestimonials or showEmptyState, then switches
     * back to the list when there are items.
     */
    public void onStringResponse(int requestCode, String response, Boolean hasError) throws Exception {
        ProgressHelper.hideProgress();
        loading = false;
        if (binding.progressWheel.getVisibility() == View.VISIBLE)
            binding.progressWheel.setVisibility(View.GONE);
        binding.bottomLayout.setVisibility(View.VISIBLE);
        if (type.equalsIgnoreCase("TM")) {
            binding.imgClose.setVisibility(View.VISIBLE);
        } else {
            binding.imgClose.setVisibility(View.GONE);

        }
        binding.lowerLayout.setVisibility(View.GONE);
        if (!hasError) {
            if (response != null && response.length() > 0) {
                switch (requestCode) {
                    case 5029:
                        // Drops the trailing placeholder added by addLoadingItem before parsing,
                        // so new items are appended after the real ones.
                        if (testimonials != null && testimonials.size() > 0) {
                            int lastItem = testimonials.size() - 1;
                            TestimonialItem lastItemObj = testimonials.get(lastItem);
                            if (lastItemObj.type == typeLoading) {
                                testimonials.remove(lastItem);
                            }
                        }
                        if (binding.rvContact.getAdapter() != null) {
                            binding.rvContact.getAdapter().notifyDataSetChanged();
                        }
                        loading = false;
                        parseTestimonials(response);
                        break;
                }
            }
        } else {
            // On error the placeholder is removed and pageNo is stepped back, so the next scroll
            // to the end asks for the same page again.
            if (testimonials.size() > 0 && testimonials.get(testimonials.size() - 1).type == typeLoading) {
                testimonials.remove(testimonials.size() - 1);
                if (binding.rvContact.getAdapter() != null) {
                    binding.rvContact.getAdapter().notifyDataSetChanged();
                }
                pageNo--;
            }
            // The parsed object is discarded; a body that is not valid JSON throws JSONException
            // out of this method.
            new JSONObject(response);
        }
    }

    /**
     * Acts only when the "Error" field holds the text "null", e.g.
     * {"Error":"null","ListTestimonials":[...]}. Any other value leaves the list unchanged. A
     * missing "Error" key throws, which is caught and printed.
     */
    public final void parseTestimonials(String response) {
        try {
            JSONObject Jallobject = new JSONObject(response);
            String statusString = Jallobject.getString("Error");
            if (statusString.equalsIgnoreCase("null")) {
                // Page 1 replaces the list, and later pages append to it, so a reload does not
                // duplicate entries.
                if (pageNo == 1) {
                    testimonials.clear();
                }
                JSONArray listTestimonial = Jallobject.optJSONArray("ListTestimonials");
                if (listTestimonial != null && listTestimonial.length() > 0) {
                    // Fields are read with optString, so a missing key becomes an empty string
                    // instead of throwing.
                    for (int loop2 = 0; loop2 < listTestimonial.length(); loop2++) {
                        TestimonialItem testimonialItem = new TestimonialItem();
                        testimonialItem.title = listTestimonial.getJSONObject(loop2)
                                .optString("Title");
                        testimonialItem.description = listTestimonial.getJSONObject(loop2)
                                .optString("Description");
                        testimonialItem.imageId = listTestimonial.getJSONObject(loop2)
                                .optString("ImageID");
                        testimonialItem.thumbImageId = listTestimonial.getJSONObject(loop2)
                                .optString("Thumb_ImageID");
                        testimonialItem.createdOn = listTestimonial.getJSONObject(loop2)
                                .optString("CreatedOn");
                        testimonialItem.userName = listTestimonial.getJSONObject(loop2)
                                .optString("UserName");
                        testimonialItem.id = listTestimonial.getJSONObject(loop2)
                                .optString("ID");
                        testimonialItem.rating = listTestimonial.getJSONObject(loop2)
                                .optString("Rating");
                        testimonialItem.type = typeItem;
                        testimonials.add(testimonialItem);
                    }
                    showTestimonials();
                } else {
                    // A missing or empty ListTestimonials array counts as the end of data.
                    showEmptyState();
                }
            }
        } catch (JSONException je) {
            je.printStackTrace();
        }
    }

    /**
     * Binds the fragment's testimonials list directly; items holds the same reference, so
     * getItemCount follows fragment-side changes.
     */
    public class TestimonialsAdapter extends RecyclerView.Adapter {

        public List<TestimonialItem> items;
        public int viewType = -1;
        public Context context;

        public TestimonialsAdapter(Context context, List<TestimonialItem> items) {
            this.items = items;
            this.context = context;
        }

        /**
         * Only view types 1 and 2 occur, because parseTestimonials and addLoadingItem give each
         * item typeItem or typeLoading.
         */
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            switch (viewType) {
                case 1:
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.testimonials_list_item, parent, false);
                    return new TestimonialViewHolder(itemView);
                case 2:
                    View loadingItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_item_view, parent, false);
                    return new LoadingViewHolder(loadingItem);

            }
            return null;
        }

        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TestimonialItem temp = items.get(position);
            if (temp != null) {
                switch (temp.type) {
                    case typeItem:
                        TestimonialsAdapter.TestimonialViewHolder viewHolder = (TestimonialsAdapter.TestimonialViewHolder) holder;
                        viewHolder.P().labelText.setText(temp.title);
                        viewHolder.P().subtitleText.setText(temp.description);
                        viewHolder.P().titleText.setText("- " + temp.userName);
                        RequestBuilder<Drawable> imageBuilder = null;
                        // The thumbnail is loaded center-cropped only when it is non-blank and not
                        // the text "null"; otherwise a bundled no-image drawable is stretched with
                        // FIT_XY.
                        if (temp.thumbImageId != null && temp.thumbImageId.trim().length() > 0 && !temp.thumbImageId.equalsIgnoreCase("null")) {
                            viewHolder.P().backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

                            imageBuilder = Glide.with(getActivity())
                                    .load(temp.thumbImageId)
                                    .centerCrop();
                        } else {
                            viewHolder.P().backgroundImage.setScaleType(ImageView.ScaleType.FIT_XY);
                            imageBuilder = Glide.with(getActivity())
                                    .load(R.mipmap.catalog_no_image);

                        }
                        imageBuilder.into(viewHolder.P().backgroundImage);


                        viewHolder.P().valueText.setText(temp.rating);
                        // For "TU" a tap opens ReviewsReply with the review's details; otherwise
                        // it opens CreateTestimonial in edit mode "E". Both use request code 9, so
                        // a RESULT_OK answer reloads page 1.
                        viewHolder.P().getRoot().setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                Intent intentTestimonialDetail;
                                if (type.equalsIgnoreCase("TU")) {
                                    intentTestimonialDetail = new Intent(getActivity(), ReviewsReply.class);
                                    intentTestimonialDetail.putExtra("ReviewID", temp.id);
                                    intentTestimonialDetail.putExtra("ReviewTitle", temp.title);
                                    intentTestimonialDetail.putExtra("ReviewDescription", temp.description);
                                    intentTestimonialDetail.putExtra("ReviewStars", temp.rating);
                                    intentTestimonialDetail.putExtra("is_Testimonial", "T");
                                    intentTestimonialDetail.putExtra("from", "Testimonials");
                                } else {
                                    intentTestimonialDetail = new Intent(getActivity(), CreateTestimonial.class);
                                    intentTestimonialDetail.putExtra("from", "website");
                                    intentTestimonialDetail.putExtra("type", "E");
                                    // The + "" concatenation turns a null field into the text
                                    // "null" rather than a null extra.
                                    intentTestimonialDetail.putExtra("id", temp.id + "");
                                    intentTestimonialDetail.putExtra("name", temp.userName + "");
                                    intentTestimonialDetail.putExtra("titile", temp.title + "");
                                    intentTestimonialDetail.putExtra("desp", temp.description + "");
                                    intentTestimonialDetail.putExtra("title_main", title);
                                    // The full image id is passed only when it is non-blank and
                                    // not the text "null".
                                    if (temp.imageId.trim().length() > 0 && !temp.imageId.equalsIgnoreCase("null")) {
                                        intentTestimonialDetail.putExtra("image", temp.imageId + "");
                                    }

                                }
                                intentTestimonialDetail.setFlags(
                                        Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivityForResult(intentTestimonialDetail, 9);
                            }
                        });
                        // Applies pending binding changes right away so the recycled row shows
                        // this item's data in the current frame.
                        viewHolder.P().executePendingBindings();
                        return;

                    case typeLoading:
                        TestimonialsAdapter.LoadingViewHolder viewHolderLoading = (TestimonialsAdapter.LoadingViewHolder) holder;
                        viewHolderLoading.P().executePendingBindings();
                        break;
                }

            }
        }

        public int getItemCount() {
            return this.items == null ? 0 : this.items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).type;
        }

        public class LoadingViewHolder extends RecyclerView.ViewHolder {
            public ProgressBarBinding binding;

            public LoadingViewHolder(View view) {
                super(view);
                this.binding = DataBindingUtil.bind(view);
            }

            public ProgressBarBinding P() {
                return this.binding;
            }
        }

        /**
         * Applies the avatar size and paddings the fragment computed in configureLayout once, when
         * the row is created, rather than on every bind.
         */
        public class TestimonialViewHolder extends RecyclerView.ViewHolder {

            public ProfileHeaderBinding binding;

            public TestimonialViewHolder(View view) {
                super(view);
                this.binding = DataBindingUtil.bind(view);

                ViewGroup.LayoutParams backgroundImageParams = binding.backgroundImage.getLayoutParams();
                backgroundImageParams.height = avatarSize;
                backgroundImageParams.width = avatarSize;
                binding.backgroundImage.setLayoutParams(backgroundImageParams);

                binding.rightLayout.setPadding(avatarStartMargin, 0, 0, 0);

                binding.subtitleText.setPadding(0, topMargin, 0, topMargin);

                binding.topLayout.setPadding(0, bottomMargin, 0, 0);
            }

            public ProfileHeaderBinding P() {
                return this.binding;
            }
        }
    }
}
