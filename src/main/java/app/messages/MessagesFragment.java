/*
 * Shows a paged list of chat messages loaded from the server and opens a chat screen for the
 * tapped row. onCreateView inflates the layout, sizes its views and requests page 1. Each response
 * comes back through onStringResponse, which clears the loading flags and passes the JSON to
 * parseMessages to fill the shared messages list. A scroll listener asks for the next page when
 * the end of the list is reached, and a swipe refresh starts again from page 1. pageNumber,
 * isLoading, isRefreshing and canLoadMore are fields shared by these paths, so they decide which
 * request goes out and whether the list is replaced or extended.
 */
package app.messages;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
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
import co.valrinia.marketing.messages.ChatScreen;
import co.valrinia.marketing.messages.LiveStatus;
import co.valrinia.marketing.utils.webviews.ApplicationWebView;

import app.databinding.ItemRowBinding;
import app.databinding.RefreshListBinding;
import app.messages.model.ChatMessage;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessagesFragment extends Fragment implements StringCallback {

    /**
     * Static reference set in onCreateView and cleared in onDestroy, so it is non-null only while
     * a created fragment exists.
     */
    public static MessagesFragment instance;
    View rootView;
    /**
     * Static binding that onDestroyView and onDestroy set back to null; onStringResponse checks it
     * so a response that arrives after the view is gone is dropped.
     */
    public static RefreshListBinding binding;
    /**
     * Page requested by the next fetch; 1 means the list is replaced, and higher values mean rows
     * are appended.
     */
    int pageNumber = 1;
    public MessageAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Backing list shared by reference with MessageAdapter, so changing it and calling
     * notifyDataSetChanged is enough to update the rows.
     */
    ArrayList<ChatMessage> messages = new ArrayList<>();
    Typeface regLight = null, robotoBold = null;
    /**
     * Set to false once a later page returns no rows, which stops the scroll listener from asking
     * for more until a refresh or reload resets it.
     */
    boolean canLoadMore = true;
    boolean isLoading = false, isRefreshing = false;
    /**
     * Pixel sizes computed from the screen in applyLayoutSizes and read by every
     * MessageViewHolder, so they must be set before the first holder is created.
     */
    int horizontalMargin, verticalMargin, timestampMargin;

    public MessagesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.messages_list, container, false);
        rootView = binding.getRoot();
        instance = MessagesFragment.this;
        initViews();
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Clears both statics so they hold no views or fragment after destruction.
        binding = null;
        instance = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        // Nulling the binding here is what makes the null check in onStringResponse drop late
        // network responses.
        binding = null;
        super.onDestroyView();
    }

    void initViews() {
        // Must run first: it fills the margin fields that the row holders read later.
        applyLayoutSizes();

        robotoBold = AppPrefs.getRobotoBoldTypeface(getActivity());
        regLight = AppPrefs.getRobotoRegularTypeface(getActivity());

        // Fixed size lets RecyclerView skip relayout of the list itself when only the adapter
        // contents change.
        binding.recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.addOnScrollListener(scrollListener);

        // Opens the live status screen as a new task, sliding in from the bottom.
        binding.panel4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), LiveStatus.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
            }
        });

        // Opens the web view screen with fixed extras; the title is passed as an empty string.
        binding.panel5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), ApplicationWebView.class);
                i.putExtra("title", "");
                i.putExtra("CLASSNAME", "liveanimation");
                i.putExtra("mainsize", "0");
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
            }
        });

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // While a later page is still loading, the refresh is cancelled and the spinner
                // hidden, so the two responses cannot mix pages.
                if (isLoading && pageNumber > 1) {
                    binding.swipeRefresh.setRefreshing(false);
                    return;
                }
                pageNumber = 1;
                canLoadMore = true;
                // Marks this as a swipe refresh, which makes fetchMessages send the page 1 request
                // with false as its final argument.
                isRefreshing = true;
                fetchMessages();
            }
        });
        // Loads the first page as soon as the views are ready.
        fetchMessages();
    }

    // Loads the next page once the list is scrolled to its end
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Example: with 20 rows, the first visible at position 14 and 6 children on screen, 14
            // + 6 >= 20, so the next page is requested.
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
            // A first visible position of -1 means no position was found, so an empty list never
            // triggers paging.
            if (!isLoading && canLoadMore && ((visibleItemCount + pastVisiblesItems) >= totalItemCount) && pastVisiblesItems >= 0) {
                loadNextPage();
            }
        }
    };

    private void loadNextPage() {
        // A first page with fewer than 10 rows is taken as the whole list: with 7 rows this
        // returns without a request.
        if (pageNumber == 1 && messages.size() < 10) {
            return;
        }

        // The page is advanced before the request, so parseMessages sees a value above 1 and
        // appends instead of clearing.
        pageNumber++;
        binding.progress.setVisibility(View.VISIBLE);
        fetchMessages();
    }

    /**
     * Restarts from page 1 without setting isRefreshing, so the page 1 request is sent with true
     * as its final argument.
     */
    public void reload() {
        pageNumber = 1;
        canLoadMore = true;
        fetchMessages();
    }

    private void fetchMessages() {
        // isLoading is cleared when onStringResponse gets any result for 3013. Until then,
        // scrolling never asks for another page.
        isLoading = true;
        // 3013 is the request code of the messages list call
        if (pageNumber == 1 && !isRefreshing) {
            // Only a first page that is not a swipe refresh passes true as the last ApiRequest
            // argument; every other fetch passes false, and the parameters are otherwise the same.
            new ApiRequest(getActivity(), 3013,
                    new JsonParams().buildParamsWithExtraPair(true,
                            true, true, getActivity(),
                            "PageNumber", String.valueOf(pageNumber)),
                    MessagesFragment.this, true).dispatchRequest();


        } else {
            new ApiRequest(getActivity(), 3013,
                    new JsonParams().buildParamsWithExtraPair(true,
                            true, true, getActivity(),
                            "PageNumber", String.valueOf(pageNumber)),
                    MessagesFragment.this, false).dispatchRequest();

        }
    }

    @Override
    public void onStringResponse(int requestCode, String result, Boolean isAuthError) throws Exception {
        // Called for every response, before the binding check, so the progress indicator is hidden
        // even if the view is gone.
        ProgressHelper.hideProgress();
        if (binding == null) {
            return;
        }
        if (requestCode == 3013) {
            // Flags and spinners are reset for any result of the list call, including errors and
            // empty bodies, so paging and refresh can be tried again.
            isLoading = false;
            binding.swipeRefresh.setRefreshing(false);
            isRefreshing = false;
            binding.progress.setVisibility(View.GONE);
        }
        // Auth errors, null and empty bodies stop here, leaving the current list unchanged.
        if (!isAuthError && result != null && result.length() > 0) {

            if (requestCode == 3013) {
                parseMessages(result);
            }
        }
    }

    private void parseMessages(String result) {
        try {
            JSONObject object = new JSONObject(result);
            // Any Error value other than the text null, with case ignored, is shown in a dialog
            // and the list is left as it was.
            String errorText = object.getString("Error");

            if (!errorText.equalsIgnoreCase("null")) {
                DialogHelper.showMessageDialog(getActivity(), object.getString("Error"));
            } else {
                // Only page 1 replaces the list; later pages are added to the end of it.
                if (pageNumber == 1) {
                    messages.clear();
                }

                binding.label2.setText(object.getString("LiveStatus").trim());

                JSONArray messagesArray = object.getJSONArray("messages");
                if (messagesArray.length() > 0) {
                    for (int i = 0; i < messagesArray.length(); i++) {

                        ChatMessage chatMessage = new ChatMessage();
                        chatMessage.message = messagesArray.getJSONObject(i).getString("Message");
                        chatMessage.messageId = messagesArray.getJSONObject(i).getString("MessageID");
                        chatMessage.picture = messagesArray.getJSONObject(i).getString("Picture");
                        chatMessage.messageRead = messagesArray.getJSONObject(i).getString("MessageRead");
                        try {
                            // UpdatedOn has its T replaced by a space first, so a value like
                            // yyyy-MM-ddTHH:mm:ss becomes yyyy-MM-dd HH:mm:ss before it is
                            // formatted.
                            String labelString = AppUtils.formatDateLabel(messagesArray.getJSONObject(i).getString("UpdatedOn").replace("T", " "));
                            // When the formatted label equals the localized today string, the time
                            // of day is shown instead of that word.
                            if (labelString.equalsIgnoreCase(BaseApplicationBM.getInstance().getResources().getString(R.string.today))) {
                                labelString = AppUtils.formatTimeOfDay(messagesArray.getJSONObject(i).getString("UpdatedOn").replace("T", " "));
                            }
                            // If formatting throws, the catch below leaves dateLabel unset and the
                            // row shows no badge.
                            chatMessage.dateLabel = labelString;
                        } catch (Exception e) {
                        }
                        chatMessage.userId = messagesArray.getJSONObject(i).getString("UserID");
                        chatMessage.userName = messagesArray.getJSONObject(i).getString("UserName");
                        chatMessage.locationId = messagesArray.getJSONObject(i).getString("LocationID");
                        chatMessage.locationName = messagesArray.getJSONObject(i).getString("LocationName");

                        messages.add(chatMessage);
                    }
                    // Rows exist, so the list panel is shown in place of bottomBar; the first
                    // filled response creates the adapter and later ones only notify it.
                    if (messages != null && messages.size() > 0) {
                        binding.bottomBar.setVisibility(View.GONE);
                        binding.panel1.setVisibility(View.VISIBLE);
                        if (binding.recyclerView.getAdapter() != null) {
                            binding.recyclerView.getAdapter().notifyDataSetChanged();
                        } else {
                            adapter = new MessageAdapter(getActivity(), messages);
                            binding.recyclerView.setAdapter(adapter);
                        }
                    } else {
                        // Shown only when the list is still empty after the rows were added.
                        binding.bottomBar.setVisibility(View.VISIBLE);
                        binding.panel1.setVisibility(View.GONE);
                    }
                } else {
                    // An empty page after rows are already loaded ends paging; an empty page 1 has
                    // just cleared the list, so canLoadMore stays true there.
                    if (messages.size() > 0) {
                        canLoadMore = false;
                    }
                    if (messages != null && messages.size() > 0) {
                        binding.bottomBar.setVisibility(View.GONE);
                        binding.panel1.setVisibility(View.VISIBLE);
                        if (binding.recyclerView.getAdapter() != null) {
                            binding.recyclerView.getAdapter().notifyDataSetChanged();
                        } else {
                            adapter = new MessageAdapter(getActivity(), messages);
                            binding.recyclerView.setAdapter(adapter);
                        }
                    } else {
                        // An empty first page ends here, showing bottomBar and hiding the list
                        // panel.
                        binding.bottomBar.setVisibility(View.VISIBLE);
                        binding.panel1.setVisibility(View.GONE);
                    }
                }
            }
        } catch (JSONException e) {
            // Parsing stops at the first missing key, so rows already added from this page stay in
            // the list.
            e.printStackTrace();
        }
    }

    private void applyLayoutSizes() {

        // The side and top spacing follow the screen size through AppUtils.percentOf, so rows
        // scale with the device instead of using fixed dp values.
        horizontalMargin = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(getActivity()));
        verticalMargin = (int) AppUtils.percentOf(3.120f, AppUtils.getScreenHeight(getActivity()));
        timestampMargin = (int) AppUtils.dpToPixels(3.3f, getActivity());

        // The top margin of bottomBar is also tied to screen height, which places it lower on
        // taller screens.
        int padding2Height = (int) AppUtils.percentOf(19.80f, AppUtils.getScreenHeight(getActivity()));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.bottomBar.getLayoutParams();
        params.setMargins(0, padding2Height, 0, 0);
        binding.bottomBar.setLayoutParams(params);

        // imageSecond is kept square, with height and width both set from the same screen-width
        // value.
        int imageSecondWidth = (int) AppUtils.percentOf(27.780f, AppUtils.getScreenWidth(getActivity()));
        LinearLayout.LayoutParams iparams = (LinearLayout.LayoutParams) binding.imageSecond.getLayoutParams();
        iparams.height = imageSecondWidth;
        iparams.width = imageSecondWidth;
        binding.imageSecond.setLayoutParams(iparams);

        binding.panel2.setPadding(horizontalMargin, 0, 0, 0);


        RelativeLayout.LayoutParams imageupdateparams = (RelativeLayout.LayoutParams) binding.imageFirst.getLayoutParams();
        // imageFirst is 7 dp smaller than the side margin on each side, and it is centred within
        // that margin by half-margin insets.
        imageupdateparams.width = horizontalMargin - (int) AppUtils.dpToPixels(7, getActivity());
        imageupdateparams.height = horizontalMargin - (int) AppUtils.dpToPixels(7, getActivity());
        imageupdateparams.setMargins(horizontalMargin / 2,
                verticalMargin,
                horizontalMargin / 2,
                verticalMargin);
        binding.imageFirst.setLayoutParams(imageupdateparams);


        RelativeLayout.LayoutParams initialsParams = (RelativeLayout.LayoutParams) binding.imageThird.getLayoutParams();
        // imageThird is square, twice the side margin plus 8 dp.
        initialsParams.width = (horizontalMargin * 2) + (int) AppUtils.dpToPixels(8, getActivity());
        initialsParams.height = (horizontalMargin * 2) + (int) AppUtils.dpToPixels(8, getActivity());
        binding.imageThird.setLayoutParams(initialsParams);

        RelativeLayout.LayoutParams viewParams = (RelativeLayout.LayoutParams) binding.divider.getLayoutParams();
        viewParams.setMargins(0, 0, horizontalMargin, 0);
        binding.divider.setLayoutParams(viewParams);

        // Only tablet layouts enlarge label1, to 24 sp.
        if (AppUtils.isTabletLayout(getActivity())) {
            binding.label1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        }
    }

    private int getSidePadding() {
        return horizontalMargin;
    }

    private int getVerticalMargin() {
        return verticalMargin;
    }

    private int getTimestampMargin() {
        return timestampMargin;
    }

    private Typeface getRegularTypeface() {
        return regLight;
    }

    private Typeface getBoldTypeface() {
        return robotoBold;
    }

    /**
     * Binds one row per ChatMessage from the fragment's shared list and reads the fragment's
     * typefaces and margins through its private getters.
     */
    public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {
        List<ChatMessage> items;
        /**
         * Starts at -1 and is not changed by the code shown.
         */
        int selectedPosition = -1;
        Context context;

        public MessageAdapter(Context context, List<ChatMessage> items) {
            this.items = items;
            this.context = context;
        }


        @Override
        public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.message_list_item, parent, false);
            return new MessageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MessageViewHolder holder, int position) {

            final ChatMessage message = items.get(position);
            holder.getBinding().valueView.setText(message.userName);

            // A messageRead value other than T, with case ignored, is styled as unread: bold
            // sender, bold message and the raw messageRead value in titleView.
            if (!message.messageRead.equalsIgnoreCase("T")) {

                // Each branch sets every view it touches, because recycled holders still carry the
                // state of the row they showed before.
                holder.getBinding().thirdLayout.setVisibility(View.GONE);
                holder.getBinding().titleView.setText(message.messageRead);

                holder.getBinding().valueView.setTypeface(getBoldTypeface());
                // The message is wrapped in b tags and rendered as HTML, so any markup in the text
                // is interpreted as well.
                holder.getBinding().subtitleView.setText(Html.fromHtml("<b>" + message.message + "</b>"));

                if (message.locationName != null && message.locationName.trim().length() > 0 && !message.locationName.equalsIgnoreCase("null")) {
                    // The unread branch takes the word before the location from a string resource,
                    // while the read branch below uses the literal text to.
                    holder.getBinding().detailView.setText(getResources().getString(R.string.to_lable) + " " + message.locationName);
                    holder.getBinding().detailView.setVisibility(View.VISIBLE);
                } else {
                    holder.getBinding().detailView.setVisibility(View.GONE);
                }

            } else {
                holder.getBinding().thirdLayout.setVisibility(View.GONE);
                holder.getBinding().titleView.setText("");

                holder.getBinding().subtitleView.setText(message.message);
                holder.getBinding().valueView.setTypeface(getRegularTypeface());

                if (message.locationName != null && message.locationName.trim().length() > 0 && !message.locationName.equalsIgnoreCase("null")) {
                    holder.getBinding().detailView.setText("to " + message.locationName);
                    holder.getBinding().detailView.setVisibility(View.VISIBLE);
                } else {
                    holder.getBinding().detailView.setVisibility(View.GONE);
                }
            }

            // The badge is hidden for a null, blank or literal null label, which includes rows
            // whose date could not be formatted.
            if (message.dateLabel != null && message.dateLabel.trim().length() > 0 && !message.dateLabel.trim().equalsIgnoreCase("null")) {
                holder.getBinding().badgeView.setVisibility(View.VISIBLE);
                holder.getBinding().badgeView.setText(message.dateLabel);
            } else {
                holder.getBinding().badgeView.setVisibility(View.GONE);
                holder.getBinding().badgeView.setText("");
            }

            holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Rows with a blank message id do not respond to taps; other rows pass the id,
                    // user name, user id and location id to ChatScreen.
                    if (message.messageId.trim().length() > 0) {
                        Intent intent = new Intent(getActivity(), ChatScreen.class);
                        intent.putExtra("MessageID", message.messageId);
                        intent.putExtra("title", message.userName);
                        intent.putExtra("userID", message.userId);
                        intent.putExtra("locationID", message.locationId);
                        startActivity(intent);
                    }
                }
            });

            // Applies the binding changes at once so the row is complete before it is measured.
            holder.getBinding().executePendingBindings();

        }


        @Override
        public int getItemCount() {
            // A null list is reported as zero rows.
            return items != null ? items.size() : 0;
        }

        /**
         * Sizes its row from the fragment's margins once, when the holder is created; rows bound
         * later reuse those sizes.
         */
        public class MessageViewHolder extends RecyclerView.ViewHolder {
            ItemRowBinding binding;

            MessageViewHolder(View view) {
                super(view);
                binding = DataBindingUtil.bind(view);

                // Uses half the vertical margin above and below each row, so two rows next to each
                // other are one full margin apart.
                binding.firstLayout.setPadding(getSidePadding(),
                        getVerticalMargin() / 2,
                        getSidePadding(),
                        getVerticalMargin() / 2
                );

                RelativeLayout.LayoutParams rowParams = (RelativeLayout.LayoutParams) binding.thirdLayout.getLayoutParams();
                rowParams.setMargins(0, 0, getSidePadding() / 2, 0);
                binding.thirdLayout.setLayoutParams(rowParams);

                RelativeLayout.LayoutParams iviewParams = (RelativeLayout.LayoutParams) binding.imageView.getLayoutParams();
                // The row image is square, as wide as the side margin.
                iviewParams.width = getSidePadding();
                iviewParams.height = getSidePadding();
                binding.imageView.setLayoutParams(iviewParams);

                RelativeLayout.LayoutParams viewTimeParams = (RelativeLayout.LayoutParams) binding.subtitleView.getLayoutParams();
                viewTimeParams.setMargins(0, getTimestampMargin(), 0, 0);
                binding.subtitleView.setLayoutParams(viewTimeParams);

                RelativeLayout.LayoutParams viewParams = (RelativeLayout.LayoutParams) binding.divider.getLayoutParams();
                // The divider is inset by the side margin at both ends, so it lines up with the
                // padded row content.
                viewParams.setMargins(getSidePadding(), 0, getSidePadding(), 0);
                binding.divider.setLayoutParams(viewParams);
            }

            public ItemRowBinding getBinding() {
                return binding;
            }

        }
    }
}
