/*
 * Shows a paged, pull-to-refresh list of reviews fetched with request code 3014, and opens a reply
 * screen when a review is tapped. setUpViews loads page 1; reaching the list's end calls loadMore,
 * which advances pageNumber, and a swipe refresh resets to page 1. onStringResponse hands each
 * reply to parseReviews, which clears the reviews list on page 1, appends the parsed items and
 * then calls showReviews or showEmpty. The loading, hasMore and refreshing flags are shared by the
 * scroll listener, fetchReviews and the response handler. ReviewAdapter holds the same list
 * object, so notifyDataSetChanged shows new items.
 */
package app.reviews;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.reviews.ReviewsReply;

import app.databinding.RefreshListBinding2;
import app.databinding.SummaryBinding;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.reviews.model.Review;
import app.util.AppUtils;
import app.util.ProgressHelper;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReviewsFragment extends Fragment implements StringCallback {

    /**
     * Cleared by showEmpty and by loadMore's small-first-page check, and set again by showReviews
     * and by a refresh; while it is false the scroll listener requests nothing.
     */
    private boolean hasMore = true;
    /**
     * True from fetchReviews until a 3014 success response arrives, so scrolling cannot start a
     * second request for the same page.
     */
    private boolean loading = false;
    /**
     * Set by a swipe refresh so fetchReviews sends the page 1 request with its final flag false;
     * cleared when the response arrives.
     */
    private boolean refreshing = false;
    ReviewAdapter adapter;
    /**
     * The one list that both this fragment and ReviewAdapter read; parseReviews fills it, and page
     * 1 or a refresh empties it.
     */
    public ArrayList<Review> reviews = new ArrayList<Review>();
    RefreshListBinding2 binding;
    private View rootView;
    private LinearLayoutManager layoutManager;
    /**
     * Page number sent as PageNumber; loadMore increments it, while a refresh or setUpViews resets
     * it to 1.
     */
    int pageNumber = 1;
    /**
     * Pixel sizes computed in scaleLayout and read by each ReviewHolder, so scaleLayout must run
     * before any holder is created.
     */
    private int sidePadding, itemSpacing;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.reviews, container, false);
        rootView = binding.getRoot();
        setUpViews();
        return rootView;
    }

    /**
     * scaleLayout runs first so sidePadding and itemSpacing are set before the adapter builds
     * holders. The method then wires the list, the scroll listener and the refresh gesture, and
     * starts the page 1 load.
     */
    private void setUpViews() {
        scaleLayout();
        binding.recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.addOnScrollListener(scrollListener);

        binding.layoutTop.setVisibility(View.GONE);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts paging from scratch: page 1, paging re-enabled, and the old
                // items cleared with the adapter notified before the new request, so the list does
                // not show stale rows.
                pageNumber = 1;
                hasMore = true;
                refreshing = true;
                reviews.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                fetchReviews();
            }
        });
        pageNumber = 1;
        fetchReviews();
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            if (!loading) {
                if (hasMore) {
                    // Loads the next page once the last item is visible. For example, 10 items
                    // with the first visible at position 6 and 4 on screen gives 6 + 4 = 10 >= 10.
                    // The position check skips the -1 that LinearLayoutManager returns when
                    // nothing is visible.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                        loadMore();
                    }
                }
            }
        }
    };

    /**
     * Fetch reviews from the network
     */
    private void fetchReviews() {
        // Shows the progress wheel only when a later page is being appended to items already
        // listed.
        if (reviews.size() > 0 && pageNumber != 1) {
            binding.progressWheel.setVisibility(View.VISIBLE);
        }
        JsonParams params = new JsonParams();
        loading = true;

        ApiRequest request;
        // Both branches send the same parameters, with PageNumber added as an extra pair; the
        // final ApiRequest flag is true only for the first page 1 load, not for refreshes or later
        // pages.
        if (pageNumber != 1 || refreshing) {
            request = new ApiRequest(getActivity(), 3014, params.buildParamsWithExtraPair(true, true, true, getActivity(), "PageNumber", String.valueOf(pageNumber)), this, false);
        } else {
            request = new ApiRequest(getActivity(), 3014, params.buildParamsWithExtraPair(true, true, true, getActivity(), "PageNumber", String.valueOf(pageNumber)), this, true);
        }
        request.dispatchRequest();
    }

    /**
     * Display the list.
     */
    private void showReviews() {
        // Any non-empty page re-enables paging, undoing an earlier stop by loadMore or showEmpty;
        // an empty list instead shows the empty state and detaches the adapter.
        hasMore = true;
        if (reviews == null || reviews.size() <= 0) {
            binding.layoutBottom.setVisibility(View.VISIBLE);
            binding.imageRight.setVisibility(View.GONE);
            binding.layoutMiddle.setVisibility(View.GONE);
            binding.recyclerView.setAdapter(null);
            return;
        }

        binding.layoutBottom.setVisibility(View.GONE);
        binding.imageRight.setVisibility(View.GONE);
        binding.layoutMiddle.setVisibility(View.VISIBLE);


        // A new adapter is built on first display, or after the empty branch removed it from the
        // RecyclerView; otherwise the shared list already holds the new items and a change
        // notification is enough.
        if (adapter == null || binding.recyclerView.getAdapter() != adapter) {
            adapter = new ReviewAdapter(getActivity(), reviews);
            binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Stop paging; show the empty state when there are no reviews.
     */
    private void showEmpty() {
        // Called when a page returns no reviews. Paging stops; earlier pages stay visible if any
        // were loaded, and otherwise the empty state shows.
        hasMore = false;
        if (reviews == null || reviews.size() <= 0) {
            binding.layoutBottom.setVisibility(View.VISIBLE);
            binding.imageRight.setVisibility(View.GONE);
            binding.layoutMiddle.setVisibility(View.GONE);
        } else {
            binding.layoutBottom.setVisibility(View.GONE);
            binding.imageRight.setVisibility(View.GONE);
            binding.layoutMiddle.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onStringResponse(int requestCode, String response, Boolean isError) throws Exception {
        ProgressHelper.hideProgress();
        if (!isError) {
            if (response != null && response.length() > 0) {
                switch (requestCode) {
                    case 3014:
                        // Clears the request flags and both spinners before parsing, so the next
                        // scroll or refresh can start a new request.
                        loading = false;
                        refreshing = false;
                        if (binding.progressWheel.getVisibility() == View.VISIBLE) {
                            binding.progressWheel.setVisibility(View.GONE);
                        }
                        binding.refreshLayout.setRefreshing(false);
                        parseReviews(response);
                        break;

                    default:
                        break;
                }
            }
        } else {
            JSONObject object = new JSONObject(response);
        }
    }


    private void loadMore() {
        // A first page of 10 or fewer reviews is taken as the whole list. For example, 8 reviews
        // on page 1 stops paging, while 12 moves on to page 2.
        if (pageNumber == 1 && reviews.size() <= 10) {
            hasMore = false;
        } else {
            pageNumber++;
            binding.progressWheel.setVisibility(View.VISIBLE);
            fetchReviews();
        }
    }

    private void parseReviews(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);

            // Page 1 replaces the list, covering both the first load and a refresh; later pages
            // append.
            if (pageNumber == 1) {
                reviews.clear();
            }
            // getJSONArray and each getString throw JSONException when a key is missing, which
            // ends parsing at the catch below. Reviews added before that point stay in the list,
            // but showReviews is not called.
            JSONArray jsonArray = jsonObject.getJSONArray("Reviews");
            if (jsonArray.length() > 0) {
                Review review;
                for (int i = 0; i < jsonArray.length(); i++) {
                    review = new Review();
                    review.userName = jsonArray.getJSONObject(i).getString("UserName");
                    review.picture = jsonArray.getJSONObject(i).getString("Picture");
                    review.rating = jsonArray.getJSONObject(i).getString("Rating");
                    review.title = jsonArray.getJSONObject(i).getString("Title");
                    review.description = jsonArray.getJSONObject(i).getString("Review");
                    review.reviewId = jsonArray.getJSONObject(i).getString("ReviewID");
                    String date = "";
                    try {
                        // CreatedOn has its T separator replaced by a space before formatting.
                        // When the label equals the localized today string, the time of day is
                        // shown instead; a ParseException leaves the date empty.
                        date = AppUtils.formatDateLabel(jsonArray.getJSONObject(i).getString("CreatedOn").replace("T", " "));
                        if (date.equalsIgnoreCase(BaseApplicationBM.getAppContext().getResources().getString(R.string.today))) {
                            date = AppUtils.formatTimeOfDay(jsonArray.getJSONObject(i).getString("CreatedOn").replace("T", " "));
                        }
                        review.date = date;
                    } catch (ParseException e) {
                        e.printStackTrace();
                        review.date = "";
                    }
                    review.testimonial = jsonArray.getJSONObject(i).getString("Testimonial");
                    review.displayHtml = "<font color='#000000'>" + review.title + "</font>" + " " + review.description;
                    reviews.add(review);
                }
                showReviews();
            } else {
                showEmpty();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inner class so it can read the fragment's activity and scaled sizes; it keeps the fragment's
     * list reference itself rather than a copy.
     */
    public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.ReviewHolder> {
        Context context;
        int selectedPosition = -1;
        List<Review> reviews;

        public ReviewAdapter(Context context, List<Review> reviewList) {
            this.reviews = reviewList;
            this.context = context;
        }

        @Override
        public ReviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View v = inflater.inflate(R.layout.reviews_list_item, parent, false);
            return new ReviewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ReviewHolder holder, int i) {
            final Review review = reviews.get(i);
            String linkStr = review.displayHtml;
            holder.getBinding().textView1.setText(Html.fromHtml(linkStr));
            // trim needs non-null fields; parseReviews sets every one, with an empty date when
            // date parsing fails.
            holder.getBinding().textView2.setText(review.userName.trim());
            holder.getBinding().textView4.setText(review.date.trim());
            holder.getBinding().textView3.setText(review.rating.trim() + " ");
            holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping opens ReviewsReply with the review's ID, title, description, rating
                    // and testimonial flag. The activity, not the fragment, starts it with request
                    // code 0, so the result goes to the activity.
                    Intent intent = new Intent(getActivity(), ReviewsReply.class);
                    intent.putExtra("ReviewID", review.reviewId);
                    intent.putExtra("ReviewTitle", review.title);
                    intent.putExtra("ReviewDescription", review.description);
                    intent.putExtra("ReviewStars", review.rating);
                    intent.putExtra("is_Testimonial", review.testimonial);
                    getActivity().startActivityForResult(intent, 0);
                    getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                }
            });

            // Applies the bound values now instead of on the next frame, so recycled rows don't
            // briefly show old content.
            holder.getBinding().executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return this.reviews != null ? this.reviews.size() : 0;
        }

        public class ReviewHolder extends RecyclerView.ViewHolder {

            private SummaryBinding binding;

            public ReviewHolder(View itemView) {
                super(itemView);
                binding = DataBindingUtil.bind(itemView);
                binding.linearLayout1.setPadding(sidePadding, 0, sidePadding, 0);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.linearLayout2.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, itemSpacing);
                binding.linearLayout2.setLayoutParams(layoutParams);
            }

            public SummaryBinding getBinding() {
                return binding;
            }

        }
    }

    /**
     * Sizes the empty-state and corner images, the margins and the row spacing as percentages of
     * screen width or height. If percentOf returns that share of the size, a 1080-pixel-wide
     * screen gives sidePadding 59 after the int cast, since 5.55% of 1080 is 59.94.
     */
    private void scaleLayout() {
        sidePadding = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(getActivity()));
        itemSpacing = (int) AppUtils.percentOf(1.56f, AppUtils.getScreenHeight(getActivity()));

        int scaleSize = (int) AppUtils.percentOf(19.8f, AppUtils.getScreenHeight(getActivity()));
        RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) binding.layoutBottom.getLayoutParams();
        relativeLayoutParams.setMargins(0, scaleSize, 0, 0);
        binding.layoutBottom.setLayoutParams(relativeLayoutParams);


        scaleSize = (int) AppUtils.percentOf(27.78f, AppUtils.getScreenWidth(getActivity()));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.imageEmpty.getLayoutParams();
        params.height = scaleSize;
        params.width = scaleSize;
        binding.imageEmpty.setLayoutParams(params);


        scaleSize = (int) AppUtils.percentOf(18.53f, AppUtils.getScreenWidth(getActivity()));
        int scaleSize2 = (int) AppUtils.percentOf(9.37f, AppUtils.getScreenHeight(getActivity()));
        int scaleSize3 = (int) AppUtils.percentOf(3.69f, AppUtils.getScreenWidth(getActivity()));
        RelativeLayout.LayoutParams relativeLayoutParams1 = (RelativeLayout.LayoutParams) binding.imageRight.getLayoutParams();
        relativeLayoutParams1.height = scaleSize;
        relativeLayoutParams1.width = scaleSize;
        relativeLayoutParams1.setMargins(0, 0, scaleSize3, scaleSize2);
        binding.imageRight.setLayoutParams(relativeLayoutParams1);


        scaleSize = (int) AppUtils.percentOf(14.81f, AppUtils.getScreenWidth(getActivity()));
        scaleSize2 = (int) AppUtils.percentOf(7.42f, AppUtils.getScreenWidth(getActivity()));
        relativeLayoutParams1 = (RelativeLayout.LayoutParams) binding.imageLeft.getLayoutParams();
        relativeLayoutParams1.height = scaleSize;
        relativeLayoutParams1.width = scaleSize;
        relativeLayoutParams1.setMargins(0, 0, scaleSize2, scaleSize2);
        binding.imageLeft.setLayoutParams(relativeLayoutParams1);

        // Tablet layouts get larger fixed title and subtitle text sizes in sp.
        if (AppUtils.isTabletLayout(getActivity())) {
            binding.textSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0f);
            binding.textTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
        }
    }

}
