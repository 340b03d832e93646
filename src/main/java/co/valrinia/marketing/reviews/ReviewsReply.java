/*
 * Shows one review with its reply thread, and lets the user post a reply or toggle the review's
 * testimonial status through remote requests. onCreate fills the header from intent extras, then
 * calls setupListeners, which wires the clicks and calls setupLayout; setupLayout sizes the views
 * and then calls loadReview. All three request types report to one callback: onStringResponse
 * sends 3019 to showReview, 3018 to handleReplyResult and 3020 to handleStatusResult, and each
 * handler parses a raw JSON string kept in a field. The comments list backs CommentsAdapter, and
 * its entry 0 is a placeholder for a header row. The tag on countText ("on" or "off") holds the
 * next status to request, and statusUpdated decides the result returned on back.
 */
package co.valrinia.marketing.reviews;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;

import app.util.AppConstants;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;

import app.databinding.ProductCardBinding;
import app.databinding.RecyclerListBinding2;

import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;

import app.core.common.model.reviews.ReviewTransaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements StringCallback so that responses arrive in onStringResponse, where the request type
 * passed to each ApiRequest picks the handler.
 */
public class ReviewsReply extends AppCompatActivity implements StringCallback {
    /**
     * Assigned in onCreate; every other method reads it without a null check, so none of them may
     * run before setContentView.
     */
    public RecyclerListBinding2 binding = null;
    public CommentsAdapter adapter;
    /**
     * Raw JSON body of the last review fetch. loadReview sets it to null and showReview parses it.
     */
    public String reviewResponse = null;
    /**
     * Raw body of the last reply post, parsed by handleReplyResult.
     */
    public String replyResponse = null;
    /**
     * Raw body of the last status request. updateStatus sets it to null and handleStatusResult
     * parses it.
     */
    public String statusResponse = null;
    /**
     * Current testimonial state, first from the intent extra and then from the server. It drives
     * the text and tag of countText and the priceText of the header row.
     */
    public boolean isTestimonial = false;
    /**
     * Status sent by the next updateStatus call: "T" when true, "F" when false. The click handlers
     * set it from the countText tag just before the call.
     */
    public boolean statusActive = true;
    public boolean statusChanged = false;
    /**
     * Stays "" when the extra is absent. It is sent as ReviewID in all three requests.
     */
    public String reviewId = "";
    public String fromTestimonials = "0";
    public String reviewTitle = "";
    public String reviewDescription = "";
    public String reviewRating = "";
    /**
     * Entry 0 is an empty header placeholder, followed by one entry per reply in server order. The
     * adapter holds this same list, so clearing it also empties the adapter.
     */
    public ArrayList<ReviewTransaction> comments = new ArrayList<>();
    public int smallMarginX, smallMarginY, tinyMarginX, tinyMarginY;
    public int cornerRadius;
    public String pendingFlag = "0";
    /**
     * Set after any status response with no error, even when RetString is not "1". onBackPressed
     * reads it.
     */
    public boolean statusUpdated = false;

    @Override
    public void attachBaseContext(Context base) {
        // Wraps the context before the activity attaches it, so resources resolve through the
        // wrapped context.
        super.attachBaseContext(BaseApplicationBM.wrapContext(base));
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.lockPortraitOrientation(this);
        binding = DataBindingUtil.setContentView(this, R.layout.reviews_list);
        Intent intent = getIntent();
        // Each extra needs both hasExtra and a non-null value; otherwise the field keeps its
        // default.
        if (intent.hasExtra("ReviewID")) {
            if (intent.getStringExtra("ReviewID") != null) {
                this.reviewId = intent.getStringExtra("ReviewID");
            }
        }
        if (intent.hasExtra("ReviewTitle")) {
            if (intent.getStringExtra("ReviewTitle") != null) {
                reviewTitle = intent.getStringExtra("ReviewTitle");
                binding.titleText.setText(reviewTitle);
            }
        }
        if (intent.hasExtra("ReviewDescription")) {
            if (intent.getStringExtra("ReviewDescription") != null) {
                reviewDescription = intent.getStringExtra("ReviewDescription");
                binding.subtitleText.setText(reviewDescription);

                // loadingLayout, which also carries the testimonial toggle click, is shown only
                // for a description that is not blank and is not the literal text "null". For
                // example, "null" gives GONE. If the extra exists but is null, the visibility from
                // the layout is kept.
                if (reviewDescription != null && reviewDescription.trim().length() > 0 && ! reviewDescription.equalsIgnoreCase("null")) {
                    binding.loadingLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.loadingLayout.setVisibility(View.GONE);
                }
            }
        } else {
            binding.loadingLayout.setVisibility(View.GONE);
        }
        // Lets a long title or description scroll inside its TextView.
        binding.titleText.setMovementMethod(new ScrollingMovementMethod());
        binding.subtitleText.setMovementMethod(new ScrollingMovementMethod());
        if (intent.hasExtra("ReviewStars") ) {
            if (intent.getStringExtra("ReviewStars") != null) {
                reviewRating = intent.getStringExtra("ReviewStars");
                // Only "1" to "5" choose an image. Any other value, such as "4.5" or "", leaves
                // actionIcon unchanged.
                if (reviewRating.equalsIgnoreCase("1")) {
                    binding.actionIcon.setImageResource(R.mipmap.rating_1);
                } else if (reviewRating.equalsIgnoreCase("2")) {
                    binding.actionIcon.setImageResource(R.mipmap.rating_2);
                } else if (reviewRating.equalsIgnoreCase("3")) {
                    binding.actionIcon.setImageResource(R.mipmap.rating_3);
                } else if (reviewRating.equalsIgnoreCase("4")) {
                    binding.actionIcon.setImageResource(R.mipmap.rating_4);
                } else if (reviewRating.equalsIgnoreCase("5")) {
                    binding.actionIcon.setImageResource(R.mipmap.rating_5);
                }
            }
        }
        if (intent.hasExtra("is_Testimonial")) {
            if (intent.getStringExtra("is_Testimonial") != null) {
                // "T" in any case gives true and any other non-null value gives false. When the
                // extra is absent, the field stays false.
                if (intent.getStringExtra("is_Testimonial").equalsIgnoreCase("T")) {
                    isTestimonial = true;
                } else {
                    isTestimonial = false;
                }
            }
        }
        // The tag holds the action the next tap requests. A testimonial gets "off" (remove) and
        // any other review gets "on" (mark).
        if (isTestimonial) {
            binding.countText.setText(getResources().getString(R.string.testimonial_remove));
            binding.countText.setTag("off");
        } else {
            binding.countText.setText(getResources().getString(R.string.testimonial_mark));
            binding.countText.setTag("on");
        }

        binding.topBarBinding.labelProfile.setText(R.string.review_reply);
        // setupListeners ends by calling setupLayout, which calls loadReview, so the first fetch
        // starts at the end of onCreate.
        setupListeners();
    }
    public final void loadReview() {
        JsonParams params = new JsonParams();
        // showReview appends to comments. Without this clear, a reload after posting a reply would
        // add duplicate rows, and notifying here stops the adapter from holding stale positions
        // while the request runs.
        comments.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        this.reviewResponse = null;
        // The response of type 3019 is routed to showReview.
        ApiRequest ticketRequest = new ApiRequest (this, 3019, params.buildParamsWithPair(true, true, false ,this,"ReviewID",reviewId), this, true);
        ticketRequest.dispatchRequest();
    }
    public final void updateStatus() {
        JsonParams params = new JsonParams();
        this.statusResponse = null;
        HashMap<String,String> tmpParams = new HashMap<>();
        tmpParams.put("ReviewID", reviewId);
        // Defaults to "F". For example, tag "on" makes statusActive true, which sends "T".
        String status = "F";
        if (statusActive) {
            status = "T";
        }
        tmpParams.put("Status", status);
        // The response of type 3020 is routed to handleStatusResult.
        ApiRequest ticketRequest = new ApiRequest (this, 3020, params.buildParamsFromMap(true, true, false ,this, tmpParams), this, true);
        ticketRequest.dispatchRequest();
    }
    public final void postComment() {
        AppUtils.hideKeyboard(this);
        JsonParams params = new JsonParams();
        HashMap<String,String> tmpParams = new HashMap<>();
        tmpParams.put("ReviewID", reviewId);
        // The text is trimmed. The send button calls this method only when the trimmed text is not
        // empty.
        tmpParams.put("Comment", binding.searchEditText.getText().toString().trim());
        // The response of type 3018 is routed to handleReplyResult, which clears the input only on
        // success.
        ApiRequest ticketRequest = new ApiRequest (this, 3018, params.buildParamsFromMap(true, true, false ,this, tmpParams), this, true);
        ticketRequest.dispatchRequest();
    }
    public final void showReview() {
        JSONObject reviewDetails;
        JSONArray replies;
        try {
            reviewDetails = new JSONObject(reviewResponse);
            Intent localIntent = new Intent();
            // The "homerefresh" broadcast, with type and id, goes out for every response that
            // parses, before the Error check. Receivers are told even when the server reports an
            // error.
            localIntent.setAction("homerefresh");
            localIntent.putExtra("type", "reviews");
            localIntent.putExtra("id", reviewId);
            sendBroadcast(localIntent);
            // Success means the Error value equals "null", ignoring case. A missing Error key
            // throws JSONException, which is caught at the end.
            if (reviewDetails.getString("Error").equalsIgnoreCase("null")) {
                if (reviewDetails.has("Title")) {
                    reviewTitle = reviewDetails.optString("Title");
                    binding.titleText.setText(reviewTitle);
                }
                if (reviewDetails.has("Review")) {
                    reviewDescription = reviewDetails.optString("Review");
                    binding.subtitleText.setText(reviewDescription);
                }
                // Runs even when the response has no Review key. In that case it uses the
                // description taken from the intent.
                if (reviewDescription != null && reviewDescription.trim().length() > 0 && ! reviewDescription.equalsIgnoreCase("null")) {
                    binding.loadingLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.loadingLayout.setVisibility(View.GONE);
                }
                if (reviewDetails.has("Rating")) {
                    reviewRating = reviewDetails.optString("Rating");
                    if (reviewRating.equalsIgnoreCase("1")) {
                        binding.actionIcon.setImageResource(R.mipmap.rating_1);
                    } else if (reviewRating.equalsIgnoreCase("2")) {
                        binding.actionIcon.setImageResource(R.mipmap.rating_2);
                    } else if (reviewRating.equalsIgnoreCase("3")) {
                        binding.actionIcon.setImageResource(R.mipmap.rating_3);
                    } else if (reviewRating.equalsIgnoreCase("4")) {
                        binding.actionIcon.setImageResource(R.mipmap.rating_4);
                    } else if (reviewRating.equalsIgnoreCase("5")) {
                        binding.actionIcon.setImageResource(R.mipmap.rating_5);
                    }
                }
                // Testimonial is required: getString throws when it is absent, and the reply list
                // is then never built.
                String testimonialFlag = reviewDetails.getString("Testimonial");
                if(testimonialFlag.equalsIgnoreCase("T")){
                    isTestimonial=true;
                }else {
                    isTestimonial=false;
                }
                if (isTestimonial){
                    binding.countText.setText(getResources().getString(R.string.testimonial_remove));
                    binding.countText.setTag("off");
                }else {
                    binding.countText.setText(getResources().getString(R.string.testimonial_mark));
                    binding.countText.setTag("on");
                }
                // ReviewTransactions and all five keys of each reply are required. If one is
                // missing, the throw leaves comments partly filled (the header plus earlier
                // replies) and no new adapter is attached.
                replies = reviewDetails.getJSONArray("ReviewTransactions");
                // empty entry backing the header row at position 0
                ReviewTransaction rating = new ReviewTransaction();
                comments.add(rating);
                for (int i = 0; i < replies.length(); i++) {
                    ReviewTransaction reply = new ReviewTransaction();
                    reply.comment = replies.getJSONObject(i).getString("Comment");
                    reply.memberType = replies.getJSONObject(i).getString("MemberType");
                    reply.createdOn = replies.getJSONObject(i).getString("CreatedOn");
                    reply.userName = replies.getJSONObject(i).getString("UserName");
                    reply.picture = replies.getJSONObject(i).getString("Picture");
                    comments.add(reply);
                }
                try {
                    // A new adapter is made on each load. Setting null first detaches the old
                    // adapter before this one is attached.
                    adapter = new CommentsAdapter(this, comments);
                    binding.recyclerView.setAdapter(null);
                    binding.recyclerView.setAdapter(adapter);

                    // The reply composer is shown only when IsAnonymousUser is "F". optString
                    // returns "" for a missing key, which hides it.
                    if (reviewDetails.optString("IsAnonymousUser").equalsIgnoreCase("F")) {
                        binding.listContainer.setVisibility(View.VISIBLE);
                    } else {
                        binding.listContainer.setVisibility(View.GONE);
                    }
                } catch (ArrayIndexOutOfBoundsException e) {
                }
            } else {
                // The server's error text is shown to the user as given.
                DialogHelper.showMessageDialog(this,reviewDetails.getString("Error"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public final void setupListeners() {
        binding.recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        binding.recyclerView.setLayoutManager(layoutManager);
        // With nested scrolling off, the list does not take part in scrolling of an enclosing
        // parent.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.topBarBinding.tabHome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.bottomLeftLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AppUtils.hideKeyboard(ReviewsReply.this);
                // A blank or whitespace-only reply shows a prompt and sends no request.
                if(binding.searchEditText.getText().toString().trim().length()>0) {
                    postComment();
                }else{
                    DialogHelper.showMessageDialog(ReviewsReply.this,getResources().getString(R.string.enter_message_dialog));
                }
            }
        });
        binding.loadingLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Any tag other than "on" or "off" leaves statusActive at its previous value
                // before the request.
                String status = binding.countText.getTag().toString().trim();
                if(status.equalsIgnoreCase("off")){
                    ReviewsReply.this.statusActive = false;
                }else if(status.equalsIgnoreCase("on")){
                    ReviewsReply.this.statusActive = true;
                }
                ReviewsReply.this.updateStatus();
            }
        });
        // Runs last so that the list's layout manager is set before setupLayout calls loadReview.
        setupLayout();
    }
    public final void setupLayout(){
        smallMarginX = (int) AppUtils.percentOf(1.05f,AppUtils.getScreenHeight(this));
        smallMarginY = (int) AppUtils.percentOf(4.17f,AppUtils.getScreenWidth(this));
        tinyMarginX = (int) AppUtils.percentOf(1.45f,AppUtils.getScreenHeight(this));
        tinyMarginY = (int) AppUtils.percentOf(4.45f,AppUtils.getScreenWidth(this));
        cornerRadius = AppUtils.dpToPixels(3.3f,this);

        Intent intent = getIntent();
        // fromTestimonials becomes "1" only when "from" equals "Testimonials", ignoring case.
        if (intent.hasExtra("from") && intent.getStringExtra("from").equalsIgnoreCase("Testimonials")) {
                fromTestimonials = "1";
        }

        int bannerHeight = (int) AppUtils.percentOf(AppConstants.bannerScaleSmall, AppUtils.getScreenHeight(this));
        // Centres the header vertically. For example, a screen height of 1920 and a banner of 480
        // give topMargin 720, which leaves the same space above and below.
        int topMargin = (AppUtils.getScreenHeight(this)-bannerHeight)/2;
        RelativeLayout.LayoutParams parms = (RelativeLayout.LayoutParams) binding.headerLayout.getLayoutParams();
        parms.height = bannerHeight;
        parms.setMargins(BaseApplicationBM.sideMargin,topMargin,BaseApplicationBM.sideMargin,0);
        binding.headerLayout.setLayoutParams(parms);

        // navHome is square, with its side taken from the screen width. Its right margin is half
        // of its left margin.
        int logoHeight = (int) AppUtils.percentOf(4.50f, AppUtils.getScreenWidth(this));
        topMargin = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this));
        int leftMargin = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));
        RelativeLayout.LayoutParams par = (RelativeLayout.LayoutParams) binding.topBarBinding.navHome.getLayoutParams();
        par.height = logoHeight;
        par.width = logoHeight;
        par.setMargins(leftMargin, topMargin, (int)leftMargin/2, topMargin);
        binding.topBarBinding.navHome.setLayoutParams(par);

        if(AppUtils.isTabletLayout(this)) {
            // Tablets get a fixed 23sp title. Other devices keep the size set in the layout.
            binding.topBarBinding.labelProfile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23.0f);
        }
        // Called last, so the fetch begins only after the views are sized.
        loadReview();
    }

    /**
     * Declared as an inner class so that it can read the activity's reviewTitle,
     * reviewDescription, reviewRating and isTestimonial directly when it binds the header row.
     */
    public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.CommentViewHolder> {
        public List<ReviewTransaction> items;
        public Context context;
        public int selectedPosition = -1;
        public CommentsAdapter(Context context, List<ReviewTransaction> items) {
            this.items = items;
            this.context = context;
        }
        public class CommentViewHolder extends RecyclerView.ViewHolder {
            public ProductCardBinding binding;
            public CommentViewHolder(View v) {
                super(v);
                // Attaches a ProductCardBinding to the inflated row view.
                binding = DataBindingUtil.bind(v);
            }
            public ProductCardBinding getBinding() {
                return binding;
            }
        }
        @Override
        public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates against the parent for its layout params but does not attach, because
            // RecyclerView adds the view itself.
            View v = LayoutInflater.from(this.context)
                    .inflate(R.layout.reviw_rply_screen, parent, false);
            return new CommentViewHolder(v);
        }
        @Override
        public void onBindViewHolder(final CommentViewHolder holder, int position) {
            // At position 0 this is the placeholder entry, and none of its fields are read.
            final ReviewTransaction item = items.get(position);
            // The header row shows none (the screen's block shows the review). Reply rows show either firstLayout or
            // secondLayout. Each branch sets all three layouts so that recycled views don't keep
            // the previous row's state.
            if (position == 0) {

                holder.getBinding().detailsLayout.setVisibility(View.GONE);
                holder.getBinding().firstLayout.setVisibility(View.GONE);
                holder.getBinding().secondLayout.setVisibility(View.GONE);
                holder.getBinding().subtitleText.setText(reviewTitle);
                holder.getBinding().titleText.setText(reviewDescription);
                // Uses the same description rule as the activity's header block: the row is shown
                // only for a description that is not blank and not "null".
                if (reviewDescription != null && reviewDescription.trim().length() > 0 && ! reviewDescription.equalsIgnoreCase("null")) {
                    holder.getBinding().mainLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.getBinding().mainLayout.setVisibility(View.GONE);
                }
                if (reviewRating != null) {
                    if (reviewRating.equalsIgnoreCase("1")) {
                        holder.getBinding().badgeImage.setImageResource(R.mipmap.rating_1);
                    } else if (reviewRating.equalsIgnoreCase("2")) {
                        holder.getBinding().badgeImage.setImageResource(R.mipmap.rating_2);
                    } else if (reviewRating.equalsIgnoreCase("3")) {
                        holder.getBinding().badgeImage.setImageResource(R.mipmap.rating_3);
                    } else if (reviewRating.equalsIgnoreCase("4")) {
                        holder.getBinding().badgeImage.setImageResource(R.mipmap.rating_4);
                    } else if (reviewRating.equalsIgnoreCase("5")) {
                        holder.getBinding().badgeImage.setImageResource(R.mipmap.rating_5);
                    }
                }
                // The tag on priceText follows the same "on"/"off" rule, but the click handler
                // below reads the activity's countText tag, not this one.
                if (isTestimonial){
                    holder.getBinding().priceText.setText(getResources().getString(R.string.testimonial_remove));
                    holder.getBinding().priceText.setTag("off");
                }else {
                    holder.getBinding().priceText.setText(getResources().getString(R.string.testimonial_mark));
                    holder.getBinding().priceText.setTag("on");
                }
            }else{
                // memberType "M" in any case uses firstLayout. Any other value uses secondLayout.
                if (item.memberType.equalsIgnoreCase("M")) {
                    holder.getBinding().firstLayout.setVisibility(View.VISIBLE);
                    holder.getBinding().secondLayout.setVisibility(View.GONE);
                    holder.getBinding().detailsLayout.setVisibility(View.GONE);
                    holder.getBinding().descriptionText.setText(item.comment);
                    holder.getBinding().extraText.setText(item.createdOn);
                    holder.getBinding().countText.setText(item.userName);
                } else {
                    holder.getBinding().firstLayout.setVisibility(View.GONE);
                    holder.getBinding().secondLayout.setVisibility(View.VISIBLE);
                    holder.getBinding().detailsLayout.setVisibility(View.GONE);
                    holder.getBinding().nameText.setText(item.comment);
                    holder.getBinding().statusText.setText(item.createdOn);
                    holder.getBinding().dateText.setText(item.userName);
                }
            }
            // Set on every row at each bind, replacing the previous listener. Inside this adapter,
            // binding resolves to the activity's binding, so each row triggers the same status
            // request as loadingLayout.
            holder.getBinding().mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String status = binding.countText.getTag().toString().trim();
                    if(status.equalsIgnoreCase("off")){
                        ReviewsReply.this.statusActive = false;
                    }else if(status.equalsIgnoreCase("on")){
                        ReviewsReply.this.statusActive = true;
                    }
                    ReviewsReply.this.updateStatus();
                }
            });
            // Applies the pending binding changes right away, so the row is correct before it is
            // measured and drawn.
            holder.getBinding().executePendingBindings();
        }
        @Override
        public int getItemCount() {
            // Guards against a null list, though the constructor is always given comments here.
            return (null != items ? items.size() : 0);
        }
    }

    /**
     * On success, clears the input and fetches the whole review again, so the new reply appears
     * through showReview rather than being added locally.
     */
    public final void handleReplyResult(){
        JSONObject reviewDetails;
        try {
            reviewDetails = new JSONObject(replyResponse);
            if (reviewDetails.getString("Error").equalsIgnoreCase("null")) {
                binding.searchEditText.setText("");
                loadReview();
            } else {
                DialogHelper.showMessageDialog(this,reviewDetails.getString("Error"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Only RetString "1" counts as a change, and statusActive then gives the new state. For
     * example, statusActive false sets isTestimonial false and the tag "on", so the next tap asks
     * to mark the review.
     */
    public final void handleStatusResult(){
        JSONObject reviewDetails;
        try {
            reviewDetails = new JSONObject(statusResponse);
            if (reviewDetails.getString("Error").equalsIgnoreCase("null")) {
                statusUpdated = true;
                if (reviewDetails.getString("RetString").equalsIgnoreCase("1")) {
                    statusChanged = true;
                    if (statusActive) {
                        isTestimonial = true;
                        binding.countText.setText(getResources().getString(R.string.testimonial_remove));
                        binding.countText.setTag("off");
                    } else {
                        isTestimonial = false;
                        binding.countText.setText(getResources().getString(R.string.testimonial_mark));
                        binding.countText.setTag("on");
                    }
                    try{
                        // Rebinds only the header row so that its priceText shows the new
                        // testimonial state.
                        if(adapter!= null)
                        adapter.notifyItemChanged(0);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            } else {
                DialogHelper.showMessageDialog(this,reviewDetails.getString("Error"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStringResponse(int requestType, String result, Boolean status) {
        // Hides the progress indicator and the keyboard for every response, whatever its type.
        ProgressHelper.hideProgress();
        AppUtils.hideKeyboard(this);
        // Responses are handled only when status is false. A null result or an unknown request
        // type is skipped.
        if (!status) {
            switch (requestType) {
                case 3019:
                    this.reviewResponse = result;
                    if (this.reviewResponse != null) {
                        showReview();
                    }
                    break;
                case 3018:
                    this.replyResponse = result;
                    if (this.replyResponse != null) {
                        handleReplyResult();
                    }
                    break;
                case 3020:
                    this.statusResponse = result;
                    if (this.statusResponse != null) {
                        handleStatusResult();
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        AppUtils.hideKeyboard(this);
        // Makes the footer and status bar transparent before the activity closes.
        binding.footerLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        AppUtils.setTransparentStatusBar(this);
        // RESULT_OK is set only after a successful status response when the screen was opened from
        // "Testimonials". Otherwise no result is set, so the caller gets the default
        // RESULT_CANCELED.
        if (statusUpdated) {
            if (getIntent().hasExtra("from") && getIntent().getStringExtra("from").equalsIgnoreCase("Testimonials")) {
                this.setResult(RESULT_OK);
            }
        }
        finish();
    }
}
