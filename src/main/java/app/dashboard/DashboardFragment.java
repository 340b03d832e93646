/*
 * Builds the home dashboard: a scrolling list of summary cards plus an optional visits line chart,
 * filled from the cached dashboard JSON and kept in step with what the user does on the cards.
 * Creating the view runs loadUserName and then setupViews. setupViews first restores dismissed
 * tips, then runs initDimensions, which sizes the layout and sends the page request through
 * loadDashboardData. applyDashboardData reads AppConstants.userJsonCache, rebuilds dashboardCards
 * (and the chart lists when graph data is present), puts a new DashboardAdapter on them and
 * decides which of the list, the chart area and the empty-state view is shown. Card clicks either
 * start other screens or send an invitation status request whose reply returns through
 * onStringResponse, with dashboardCards, selectedIndex and pendingAction shared between the
 * adapter, that request and its handler.
 */
package app.dashboard;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.valrinia.marketing.R;
import co.valrinia.marketing.addons.AppDetailsPage;
import co.valrinia.marketing.catalogs.AddItem;
import co.valrinia.marketing.contactus.ContactUs;
import co.valrinia.marketing.ecommercesettings.EcommerceSettings;
import co.valrinia.marketing.gallery.GalleryListPopup;
import co.valrinia.marketing.home.Home;
import co.valrinia.marketing.home.OptionalScreenForCenterReplacing;
import co.valrinia.marketing.invoice.AppStore;
import co.valrinia.marketing.invoice.InvoiceType;
import co.valrinia.marketing.invoice.PaymentOptionsInvoice;
import co.valrinia.marketing.manageWebsite.WebsiteHome;
import co.valrinia.marketing.messages.ChatScreen;
import co.valrinia.marketing.orders.OrderDetailsPage;
import co.valrinia.marketing.posts.CreateOffer;
import co.valrinia.marketing.posts.CreatePost;
import co.valrinia.marketing.posts.PostAndOffers;
import co.valrinia.marketing.reviews.ReviewsReply;
import co.valrinia.marketing.services.AddEditService;
import co.valrinia.marketing.utils.webviews.ApplicationWebView;

import com.github.mikephil.charting.charts.LineChart;

import app.billing.error.ValidationException;
import app.databinding.ChartBaseBinding;
import app.databinding.DetailBinding;
import app.databinding.DetailHeaderBinding;
import app.databinding.ImageGridBinding;
import app.databinding.LinearGridBinding;
import app.databinding.ProfileHeaderBinding2;
import app.databinding.ProfileHeaderBinding4;
import app.network2.ApiRequest;
import app.network2.JsonCallback;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.ui.setup.DashboardCard;
import app.ui.setup.Reminder;
import app.ui.setup.SetupStep;
import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Implements StringCallback and JsonCallback so ApiRequest can report replies to it, and
 * OnChartGestureListener so the chart can report gestures. The JSON and gesture callbacks are
 * empty, so onStringResponse is the only reply handler that acts. The host activity is cast to
 * Home in many methods, so this fragment only works inside a Home activity.
 */
public class DashboardFragment extends Fragment implements StringCallback, JsonCallback, OnChartGestureListener {

    /**
     * Static flag: set true in onCreateView and false again in onDestroyView() and onDetach().
     */
    public static boolean active = false;
    /**
     * Pixel sizes set by initDimensions and read by the view holder constructors and layout code.
     * They stay 0 until initDimensions has run, so holders must not be created before that.
     */
    public int smallMargin,bottomMargin,tinyGap;
    public DashboardAdapter adapter;
    /**
     * Side length in pixels of the square order thumbnails in OrderHolder, taken as a share of
     * screen width.
     */
    public int imageSize = 0;
    /**
     * Crop sizes copied from the dashboard response in the form width, letter x, height. They are
     * split only when a promotion card opens the matching create screen, and the two parts are
     * written to AppPrefs as crop width and height.
     */
    public String catalogDimensions = "";
    public String postPictureDimensions = "";
    public String offerPictureDimensions= "";
    /**
     * Copied from ShowProductVariations and passed unchanged to the add-item screen as
     * showProductVariants.
     */
    public String showProductVariations= "";
    /**
     * Set to true only for the length of onRetry's reload. Together with refreshing, it selects
     * which ApiRequest form loadDashboardData builds.
     */
    public boolean forceRefresh = false;
    /**
     * Server flags copied from ShowTaxCharges and ShowDeliveryCharges and passed to the add-item
     * screen. They hold "T" until the first response replaces them.
     */
    public String showTaxCharges = "T";
    public String showDeliveryCharges = "T";
    public String lastSearch = "";
    /**
     * True when the last response's IsNotificationExists was "T", compared ignoring case.
     */
    public boolean hasNotifications = false;
    public String pendingToken = "";
    /**
     * Visit counts read from GraphData and shown next to the chart. setupChartData shows 0 for
     * null, blank or the text "null".
     */
    public String totalVisits = "";
    public String thisMonthVisits = "";
    /**
     * Filled by loadUserName from AppPrefs.getFcmToken.
     */
    public String userName;
    /**
     * The list the adapter displays. The adapter keeps this same list object, so every add or
     * remove here needs a matching notify call or a new adapter, or the view and the data drift
     * apart.
     */
    public ArrayList<DashboardCard> dashboardCards = new ArrayList<>();
    public ChartBaseBinding binding;
    /**
     * pageNumber is sent as PageNumber with every dashboard request and is set back to 1 after an
     * invitation is accepted. The other two are layout sizes set in initDimensions.
     */
    public int pageNumber = 1,rowPadding,iconSize;
    public int verticalGap,horizontalPadding,sideMargin,mediumGap,innerPadding;
    public int smallGap;
    /**
     * Index in dashboardCards of the invitation being answered; -1 means none. It must hold a
     * valid index before sendInviteStatus runs, because that method reads the card at this index.
     */
    public int selectedIndex = -1;
    /**
     * Status sent with the invitation request: "A" for accept, "D" for decline.
     * handleDeleteResponse sets it to null after handling the reply, so the click listeners set it
     * again before each request.
     */
    public String pendingAction = "";
    /**
     * True while a pull-to-refresh is running. onStringResponse and applyDashboardData clear it
     * and stop the spinner, and while it is set loadDashboardData builds the request with its last
     * flag false.
     */
    public boolean refreshing = false;
    public View rootView;
    /**
     * Saved dismissal records, one per dismissed tip id, holding business id, dismissal time and
     * tip id. dismissedTipIds holds the tip ids of the current business that are still inside the
     * seven-day window, and applyDashboardData uses it to skip those tips.
     */
    public ArrayList<Reminder> tipHistory = new ArrayList<>();
    public ArrayList<String> dismissedTipIds = new ArrayList<>();
    /**
     * Parallel chart lists: point i has label chartLabels[i] and value chartValues[i]. They are
     * cleared and refilled together, and only when a response carries visits and a non-empty
     * graph. Otherwise they keep their earlier contents, which the visibility checks still read.
     */
    public ArrayList<String> chartLabels = new ArrayList<>();
    public ArrayList<Float> chartValues = new ArrayList<>();
    /**
     * View type codes stored in DashboardCard.viewType and returned by getItemViewType. They are
     * final fields with literal values, which makes them constants the adapter can use as switch
     * case labels; if they lost the final modifier or literal initializer, those switches would no
     * longer compile.
     */
    public final int typeStack = 1;
    public final int typeMessages = 2;
    public final int typeOrders = 3;
    public final int typeReviews = 4;
    public final int typeReservations = 5;
    public final int typePromotions = 6;

    /**
     * Replies in JSON form get no handling here; the dashboard reacts only through
     * onStringResponse.
     */
    @Override
    public void onJsonResponse(int line, JSONObject json, Boolean failed) throws Exception {

    }

    /**
     * Reloads the dashboard with forceRefresh set, so loadDashboardData builds its request with
     * the last flag false; methodName and params are not read. The flag is cleared right after the
     * call, so it affects only the request built inside it.
     */
    public void onRetry(String methodName, String params) {
        forceRefresh = true;
        loadDashboardData();
        forceRefresh = false;
    }

    /**
     * Gesture callback required by OnChartGestureListener. Like the others it does nothing; the
     * chart is registered as gesture source only in setupViews.
     */
    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    /**
     * Turns each DashboardCard into one row, choosing layout and holder from card.viewType. It
     * keeps the list reference it is given rather than a copy, so later changes to dashboardCards
     * show after a notify call. Binding reads the fragment's sizes, crop strings and flags, and
     * click handlers write selectedIndex and pendingAction back for the invitation request.
     */
    public class DashboardAdapter extends RecyclerView.Adapter {

        public Context context;
        public List<DashboardCard> cards;

        public DashboardAdapter(Context context, List<DashboardCard> cards) {
            this.cards = cards;
            this.context = context;
        }

        /**
         * Maps each view type to its layout and holder class. Tips and invitations share the stack
         * layout and TipHolder; each of the other five types has its own. Holder constructors
         * apply the fragment's pixel sizes, so initDimensions must have run. Any other type
         * returns null.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // create a new view
            switch (viewType) {
                case typeStack:
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_list_item_stack_card, parent, false);
                    TipHolder stackHolder = new TipHolder(view);
                    return stackHolder;
                case typeMessages:
                    View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_list_item_messages_card, parent, false);
                    MessageHolder messageHolder = new MessageHolder(view2);
                    return messageHolder;
                case typeOrders:
                    View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_list_item_order_card, parent, false);
                    OrderHolder orderHolder = new OrderHolder(view3);
                    return orderHolder;
                case typeReviews:
                    View view4 = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_list_item_review_card, parent, false);
                    ReviewHolder reviewHolder = new ReviewHolder(view4);
                    return reviewHolder;
                case typeReservations:
                    View view5 = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_list_item_reservation_card, parent, false);
                    ReservationHolder reservationHolder = new ReservationHolder(view5);
                    return reservationHolder;
                case typePromotions:
                    View view6 = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_list_item_promotion_card, parent, false);
                    PromotionHolder promotionHolder = new PromotionHolder(view6);
                    return promotionHolder;
                default:
                    return null;
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so a fresh adapter with no cards draws nothing.
            return cards != null ? cards.size() : 0;
        }

        /**
         * The type returned here decides which holder onCreateViewHolder builds and which class
         * onBindViewHolder casts to. Each card's viewType must therefore match the fields
         * applyDashboardData filled for it.
         */
        @Override
        public int getItemViewType(int position) {
            return cards.get(position).viewType;
        }

        /**
         * Fills the holder for the card at position and attaches its click listeners. The
         * listeners capture card and position as they are at bind time, and those values change
         * only when the row is bound again. Each branch keeps its binding so the shared
         * executePendingBindings call at the end can run; a null card or unknown type returns
         * before that call.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            final DashboardCard card = cards.get(position);

            if (card == null) {
                return;
            }

            ViewDataBinding cardBinding;
            switch (card.viewType) {

                case typeStack:

                    // Tip text comes from the card. The extra row is shown only on the card built
                    // from index 0 of the server's tip list, where isFirstTip is "T". If that tip
                    // was dismissed, no remaining tip card shows the row.
                    if (card.kind.equalsIgnoreCase("tips")) {
                        TipHolder tholder = (TipHolder) holder;
                        tholder.getBinding().valueLabel3.setText(card.tipHeader);
                        tholder.getBinding().valueLabel4.setText(card.tipDescription);
                        tholder.getBinding().valueLabel2.setText(getResources().getString(R.string.dismiss));
                        tholder.getBinding().valueLabel1.setText(getResources().getString(R.string.activate));
                        boolean showDismiss = card.isFirstTip.equalsIgnoreCase("T");
                        RelativeLayout row = tholder.getBinding().rowContainer;
                        if (showDismiss){
                            row.setVisibility(View.VISIBLE);
                        }
                        else {
                            row.setVisibility(View.GONE);
                        }
                    }
                    else if (card.kind.equalsIgnoreCase("inviations")){
                        TipHolder tholder = (TipHolder) holder;
                        tholder.getBinding().linearRow2.setVisibility(View.VISIBLE);
                        tholder.getBinding().rowContainer.setVisibility(View.GONE);
                        tholder.getBinding().valueLabel3.setText(card.inviteUserName);
                        tholder.getBinding().valueLabel4.setText(card.description);
                        tholder.getBinding().valueLabel1.setText(getResources().getString(R.string.invitation_accept));
                        tholder.getBinding().valueLabel2.setText(getResources().getString(R.string.invitation_decline));
                    }
                    // Both listeners are attached to every stack card and test kind again on
                    // click, so a stack card of any other kind ignores taps.
                    TipHolder tholder = (TipHolder) holder;
                    tholder.getBinding().valueLabel1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Accept stores "A" and this card's bind-time position, which
                            // sendInviteStatus uses to find the BusinessID. The reply comes back
                            // as request 4002 and is handled in handleDeleteResponse.
                            if (card.kind.equalsIgnoreCase("inviations")){
                                pendingAction = "A";
                                selectedIndex = position;
                                sendInviteStatus();
                            } else if (card.kind.equalsIgnoreCase("tips")){
                                // A tip's primary button opens its NavURL in the in-app web view,
                                // tagged with CLASSNAME TIPS, and slides up from the bottom.
                                Intent moveIntent = new Intent(getActivity(), ApplicationWebView.class);
                                moveIntent.putExtra("CLASSNAME", "TIPS");
                                moveIntent.putExtra("URL", card.tipNavUrl);
                                startActivity(moveIntent);
                                getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                            }
                        }
                    });
                    tholder.getBinding().valueLabel2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Decline follows the same path as accept with status "D". On success
                            // handleDeleteResponse removes only this card instead of reloading
                            // everything.
                            if (card.kind.equalsIgnoreCase("inviations")){
                                pendingAction = "D";
                                selectedIndex = position;
                                sendInviteStatus();
                            }
                            else if (card.kind.equalsIgnoreCase("tips")){
                                // A dismissal is stored once per tip id. The record keeps the
                                // business id as name, the current time as dueDate and the tip id
                                // as description; loadDismissedTips later uses these to expire the
                                // record after seven days and to match it to the business. The
                                // whole history list is saved on each new dismissal.
                                if (!dismissedTipIds.contains(card.tipId)){
                                    Reminder r = new Reminder();
                                    r.name = AppPrefs.getBusinessId(getActivity());
                                    r.dueDate = Calendar.getInstance();
                                    r.description = card.tipId;
                                    tipHistory.add(r);
                                    dismissedTipIds.add(card.tipId);
                                    AppPrefs.saveDismissCards(getActivity(), tipHistory);
                                }
                                // The holder's current adapter position is read at click time. If
                                // removing at that index throws, the fallback searches for the
                                // card by tipId instead.
                                int currentPosition = tholder.getAdapterPosition();
                                try {
                                    dashboardCards.remove(currentPosition);
                                    DashboardAdapter.this.notifyItemRemoved(currentPosition);
                                } catch (Exception e){
                                    e.printStackTrace();
                                    // The fallback compares tip ids ignoring case and removes only
                                    // the first match.
                                    for (int i = 0; i<dashboardCards.size(); i++){
                                        if (card.tipId.equalsIgnoreCase(dashboardCards.get(i).tipId)){
                                            dashboardCards.remove(i);
                                            DashboardAdapter.this.notifyItemRemoved(i);
                                            break;
                                        }
                                    }
                                }
                                // layoutStats is the empty-state view. It is shown only once no
                                // card is left and no graph is visible.
                                if (dashboardCards.size() > 0){
                                    binding.layoutStats.setVisibility(View.GONE);
                                }
                                else if (chartLabels.size() > 0 && AppPrefs.getShowGraph(getActivity()).equalsIgnoreCase("T")){
                                    binding.layoutStats.setVisibility(View.GONE);
                                }
                                else {
                                    binding.layoutStats.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
                    cardBinding = tholder.getBinding();
                    break;
                // The messages card shows up to two threads taken from ListMessages, with
                // MessagesCount in parentheses after the header. applyDashboardData builds this
                // card only from a non-empty list, using optString, so the first-thread fields are
                // never null.
                case typeMessages:
                    if (card.kind.equalsIgnoreCase("msgs")) {
                        ((MessageHolder) holder).getBinding().label3.setText(getString(R.string.messages_header) + "(" + card.messagesCount + ")");
                        ((MessageHolder) holder).getBinding().label1.setText(card.message.trim());
                        ((MessageHolder) holder).getBinding().label4.setText(card.userName.trim());
                        ((MessageHolder) holder).getBinding().label7.setText(card.createdOn.trim());
                        // The second thread and its divider show only when messageId2 is non-null,
                        // non-blank and not the text "null", which is what optString gives for a
                        // JSON null. Otherwise both are hidden, which also clears anything a
                        // reused holder showed before.
                        if (card.messageId2 != null && card.messageId2.trim().length() > 0 && !card.messageId2.equalsIgnoreCase("null")) {
                            ((MessageHolder) holder).getBinding().divider.setVisibility(View.VISIBLE);
                            ((MessageHolder) holder).getBinding().panel2.setVisibility(View.VISIBLE);
                            ((MessageHolder) holder).getBinding().label2.setText(card.message2.trim());
                            ((MessageHolder) holder).getBinding().label5.setText(card.userName2.trim());
                            ((MessageHolder) holder).getBinding().label8.setText(card.createdOn2.trim());
                        } else {
                            ((MessageHolder) holder).getBinding().divider.setVisibility(View.GONE);
                            ((MessageHolder) holder).getBinding().panel2.setVisibility(View.GONE);
                        }

                        ((MessageHolder) holder).getBinding().label6.setOnClickListener(new View.OnClickListener() {
                            // The header link switches the host activity to its full message list.
                            @Override
                            public void onClick(View v) {
                                ((Home) getActivity()).showMessages();
                            }
                        });
                        ((MessageHolder) holder).getBinding().panel1.setOnClickListener(new View.OnClickListener() {
                            // Each thread row opens ChatScreen for its own thread, passing
                            // MessageID, the user name as title and the AccountID as userID.
                            @Override
                            public void onClick(View v) {
                                Intent tomsg = new Intent(getActivity(), ChatScreen.class);
                                tomsg.putExtra("MessageID", card.messageId);
                                tomsg.putExtra("title", card.userName);
                                tomsg.putExtra("userID", card.accountId);
                                startActivity(tomsg);
                            }
                        });
                        ((MessageHolder) holder).getBinding().panel2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent tomsg = new Intent(getActivity(), ChatScreen.class);
                                tomsg.putExtra("MessageID", card.messageId2);
                                tomsg.putExtra("title", card.userName2);
                                tomsg.putExtra("userID", card.accountId2);
                                startActivity(tomsg);
                            }
                        });
                    }
                    cardBinding = ((MessageHolder) holder).getBinding();
                    break;
                case typeOrders:
                    // An order picture loads through Glide, cropped to fill, when its URL is
                    // present. Otherwise the bundled no-image picture loads, stretched with
                    // FIT_XY. Both branches set the scale type because holders are reused between
                    // cards.
                    if (card.orderItemPicture != null && card.orderItemPicture.trim().length() > 0 && !card.orderItemPicture.trim().equalsIgnoreCase("null")){
                        ((OrderHolder) holder).getBinding().image1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        Glide.with(getActivity()).load(card.orderItemPicture).into(((OrderHolder) holder).getBinding().image1);
                    }
                    else {
                        ((OrderHolder) holder).getBinding().image1.setScaleType(ImageView.ScaleType.FIT_XY);
                        Glide.with(getActivity()).load(R.mipmap.catalog_no_image).into(((OrderHolder) holder).getBinding().image1);
                    }
                    ((OrderHolder) holder).getBinding().text9.setText(card.orderItemName.trim());
                    ((OrderHolder) holder).getBinding().text10.setText("by "+card.orderUserName.trim());
                    // The second order row and its divider show only when orderId2 is set,
                    // non-blank and not "null", and the second picture follows the same fallback
                    // as the first.
                    if (card.orderId2 != null && card.orderId2.trim().length()  >0 && !card.orderId2.equalsIgnoreCase("null")){
                        ((OrderHolder) holder).getBinding().view6.setVisibility(View.VISIBLE);
                        ((OrderHolder) holder).getBinding().panel4.setVisibility(View.VISIBLE);
                        if (card.orderItemPicture2 != null && card.orderItemPicture2.trim().length() > 0 && !card.orderItemPicture2.trim().equalsIgnoreCase("null")) {
                            ((OrderHolder) holder).getBinding().image2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            Glide.with(getActivity()).load(card.orderItemPicture2).into(((OrderHolder) holder).getBinding().image2);
                        }
                        else {
                            ((OrderHolder) holder).getBinding().image2.setScaleType(ImageView.ScaleType.FIT_XY);
                            Glide.with(getActivity()).load(R.mipmap.catalog_no_image).into(((OrderHolder) holder).getBinding().image2);
                        }
                        ((OrderHolder) holder).getBinding().view10.setText(card.orderItemName2.trim());
                        ((OrderHolder) holder).getBinding().text11.setText("by "+card.orderUserName2.trim());
                    }
                    else {
                        ((OrderHolder) holder).getBinding().view6.setVisibility(View.GONE);
                        ((OrderHolder) holder).getBinding().panel4.setVisibility(View.GONE);
                    }
                    ((OrderHolder) holder).getBinding().view3.setOnClickListener(new View.OnClickListener() {
                        // The header link switches the host to its order list.
                        @Override
                        public void onClick(View v) {
                            ((Home) getActivity()).showOrders();
                        }
                    });
                    ((OrderHolder) holder).getBinding().panel3.setOnClickListener(new View.OnClickListener() {
                        // Order rows open OrderDetailsPage for their OrderID with request code 36.
                        // The call goes through the fragment, so the result is routed back to this
                        // fragment.
                        @Override
                        public void onClick(View v) {
                            Intent tologs = new Intent(getActivity(), OrderDetailsPage.class);
                            tologs.putExtra("OrderID", card.orderId);
                            startActivityForResult(tologs, 36);
                            getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                        }
                    });
                    ((OrderHolder) holder).getBinding().panel4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent tologs = new Intent(getActivity(), OrderDetailsPage.class);
                            tologs.putExtra("OrderID", card.orderId2);
                            startActivityForResult(tologs, 36);
                            getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                        }
                    });
                    cardBinding = ((OrderHolder) holder).getBinding();
                    break;
                case typeReviews:
                    // The reviews card shows ReviewsCount in its header and up to two reviews. A
                    // trailing space is added after each rating, and dates were already formatted
                    // in applyDashboardData.
                    if (card.kind.equalsIgnoreCase("reviews")) {
                        ((ReviewHolder) holder).getBinding().textView7.setText(getString(R.string.reviews_header) + "(" + card.reviewsCount + ")");
                        ((ReviewHolder) holder).getBinding().textView4.setText(card.reviewUserName.trim());
                        ((ReviewHolder) holder).getBinding().textView10.setText(card.reviewCreatedOn.trim());
                        ((ReviewHolder) holder).getBinding().textView5.setText(card.reviewRating.trim()+" ");
                        ((ReviewHolder) holder).getBinding().textView1.setText(card.reviewTitle.trim());
                        // The second review row uses the same non-blank, non-"null" test on
                        // reviewId2 as the other two-item cards.
                        if (card.reviewId2 != null && card.reviewId2.trim().length() > 0 && !card.reviewId2.equalsIgnoreCase("null")){
                            ((ReviewHolder) holder).getBinding().view1.setVisibility(View.VISIBLE);
                            ((ReviewHolder) holder).getBinding().relativeLayout3.setVisibility(View.VISIBLE);
                            ((ReviewHolder) holder).getBinding().textView2.setText(card.reviewTitle2.trim());
                            ((ReviewHolder) holder).getBinding().textView3.setText(card.reviewUserName2.trim());
                            ((ReviewHolder) holder).getBinding().textView9.setText(card.reviewCreatedOn2.trim());
                            ((ReviewHolder) holder).getBinding().textView6.setText(card.reviewRating2.trim()+" ");
                        }
                        else {
                            ((ReviewHolder) holder).getBinding().view1.setVisibility(View.GONE);
                            ((ReviewHolder) holder).getBinding().relativeLayout3.setVisibility(View.GONE);
                        }

                        ((ReviewHolder) holder).getBinding().textView8.setOnClickListener(new View.OnClickListener() {
                            // The header link switches the host to its review list.
                            @Override
                            public void onClick(View v) {
                                ((Home) getActivity()).showReviews();
                            }
                        });
                        ((ReviewHolder) holder).getBinding().relativeLayout2.setOnClickListener(new View.OnClickListener() {
                            // Review rows open ReviewsReply with id, title, full text and rating.
                            // Unlike order rows they start through the activity with request code
                            // 0, so the activity, not this fragment, receives the result.
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), ReviewsReply.class);
                                intent.putExtra("ReviewID", card.reviewId);
                                intent.putExtra("ReviewTitle", card.reviewTitle);
                                intent.putExtra("ReviewDescription", card.reviewText);
                                intent.putExtra("ReviewStars", card.reviewRating);
                                getActivity().startActivityForResult(intent, 0);
                                getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                            }
                        });
                        ((ReviewHolder) holder).getBinding().relativeLayout3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), ReviewsReply.class);
                                intent.putExtra("ReviewID", card.reviewId2);
                                intent.putExtra("ReviewTitle", card.reviewTitle2);
                                intent.putExtra("ReviewDescription", card.reviewText2);
                                intent.putExtra("ReviewStars", card.reviewRating2);
                                getActivity().startActivityForResult(intent, 0);
                                getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                            }
                        });
                    }
                    cardBinding = ((ReviewHolder) holder).getBinding();
                    break;
                case typeReservations:
                    // The reservations header shows the AppConstants.TAB_RESERVATIONS label and
                    // AppOrResCount in parentheses.
                    if (card.kind.equalsIgnoreCase("reservations")) {
                        ((ReservationHolder) holder).getBinding().phoneNumber.setText(AppConstants.TAB_RESERVATIONS + "(" + card.appOrResCount + ")");
                        ((ReservationHolder) holder).getBinding().location.setText(card.resUserName.trim() );
                        // The seat count is shown as the number followed by the persons string,
                        // for example "4" plus that string. Null, blank, "0" or "null" clear the
                        // text.
                        if (card.resNoOfSeats == null || card.resNoOfSeats.equalsIgnoreCase("0") || card.resNoOfSeats.trim().length()  < 1 || card.resNoOfSeats.equalsIgnoreCase("null")){
                            ((ReservationHolder) holder).getBinding().hoursOpen.setVisibility(View.GONE);
                            ((ReservationHolder) holder).getBinding().hoursOpen.setText("");
                        }
                        else {
                            ((ReservationHolder) holder).getBinding().hoursOpen.setVisibility(View.VISIBLE);
                            ((ReservationHolder) holder).getBinding().hoursOpen.setText(card.resNoOfSeats.trim() + getString(R.string.persons));
                        }
                        // This booking-type check runs after the seat check and overrides its
                        // visibility. Type "A", compared ignoring case, hides the field; any other
                        // type shows it, with empty text when seats were missing.
                        if (card.resBookingType.equalsIgnoreCase("A")){
                            ((ReservationHolder) holder).getBinding().hoursOpen.setVisibility(View.GONE);
                        }
                        else {
                            ((ReservationHolder) holder).getBinding().hoursOpen.setVisibility(View.VISIBLE);
                        }
                        ((ReservationHolder) holder).getBinding().main.setText(card.resUserEmail.trim());
                        ((ReservationHolder) holder).getBinding().distance.setText(card.resBookingDate.trim());
                        ((ReservationHolder) holder).getBinding().typeText.setText(card.resUserPhone.trim());
                        // The second reservation fills the inner row and repeats the same seat and
                        // booking-type rules on the fields ending in 2.
                        if (card.resId2 != null && card.resId2.trim().length()  >0 && !card.resId2.equalsIgnoreCase("null")){
                            ((ReservationHolder) holder).getBinding().divider.setVisibility(View.VISIBLE);
                            ((ReservationHolder) holder).getBinding().infoRowTwo.setVisibility(View.VISIBLE);
                            if (card.resNoOfSeats2 == null || card.resNoOfSeats2.trim().length() < 1 || card.resNoOfSeats2.equalsIgnoreCase("0")|| card.resNoOfSeats2.equalsIgnoreCase("null")){
                                ((ReservationHolder) holder).getBinding().openHoursInside.setVisibility(View.GONE);
                                ((ReservationHolder) holder).getBinding().openHoursInside.setText("");
                            }
                            else {
                                ((ReservationHolder) holder).getBinding().openHoursInside.setVisibility(View.VISIBLE);
                                ((ReservationHolder) holder).getBinding().openHoursInside.setText(card.resNoOfSeats2.trim() + getString(R.string.persons));
                            }
                            if (card.resBookingType2.equalsIgnoreCase("A")){
                                ((ReservationHolder) holder).getBinding().openHoursInside.setVisibility(View.GONE);
                            }
                            else {
                                ((ReservationHolder) holder).getBinding().openHoursInside.setVisibility(View.VISIBLE);
                            }
                            ((ReservationHolder) holder).getBinding().locationInside.setText(card.resUserName2.trim());
                            ((ReservationHolder) holder).getBinding().distanceInside.setText(card.resBookingDate2.trim());
                            ((ReservationHolder) holder).getBinding().mainInside.setText(card.resUserEmail2.trim());
                            ((ReservationHolder) holder).getBinding().timeInside.setText(card.resUserPhone2.trim());
                        }
                        else {
                            ((ReservationHolder) holder).getBinding().divider.setVisibility(View.GONE);
                            ((ReservationHolder) holder).getBinding().infoRowTwo.setVisibility(View.GONE);
                        }

                        ((ReservationHolder) holder).getBinding().phoneNumberInside.setOnClickListener(new View.OnClickListener() {
                            // All three reservation tap targets call Home.showDefaultMessage and
                            // open no booking screen.
                            @Override
                            public void onClick(View v) {
                                ((Home) getActivity()).showDefaultMessage();
                            }
                        });
                        ((ReservationHolder) holder).getBinding().infoRowTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((Home) getActivity()).showDefaultMessage();
                            }
                        });
                        ((ReservationHolder) holder).getBinding().infoRowOne.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((Home) getActivity()).showDefaultMessage();
                            }
                        });
                    }
                    cardBinding = ((ReservationHolder) holder).getBinding();
                    break;
                case typePromotions:
                    // Promotion cards show header title and icon, an optional subtitle, the
                    // description and a banner. The subtitle is hidden when the trimmed title is
                    // empty.
                    if (card.kind.equalsIgnoreCase("promotions")){
                        ((PromotionHolder) holder).getBinding().linearLayout3.setVisibility(View.VISIBLE);
                        ((PromotionHolder) holder).getBinding().tvPromotionHeader.setText(card.headerTitle.trim());
                        if (AppUtils.isNotNullOrEmpty(card.promoTitle.trim())){
                            ((PromotionHolder) holder).getBinding().tvPromotionSubtitle.setVisibility(View.VISIBLE);
                        }
                        else {
                            ((PromotionHolder) holder).getBinding().tvPromotionSubtitle.setVisibility(View.GONE);
                        }
                        ((PromotionHolder) holder).getBinding().tvPromotionSubtitle.setText(card.promoTitle.trim());
                        ((PromotionHolder) holder).getBinding().tvPromotionDescription.setText(card.promoDescription.trim() + " ");
                        // A single button title fills the middle action. Only when it is absent
                        // are the end and start actions set up from the right and left titles;
                        // when it is present, those two keep whatever visibility the holder
                        // already had.
                        if (card.singleButtonTitle != null && card.singleButtonTitle.trim().length() > 0 && !card.singleButtonTitle.equalsIgnoreCase("null")){
                            ((PromotionHolder) holder).getBinding().tvPromotionMiddleAction.setVisibility(View.VISIBLE);
                            ((PromotionHolder) holder).getBinding().tvPromotionMiddleAction.setText(card.singleButtonTitle);
                        }
                        else {
                            ((PromotionHolder) holder).getBinding().tvPromotionMiddleAction.setText("");
                            ((PromotionHolder) holder).getBinding().tvPromotionMiddleAction.setVisibility(View.GONE);
                            if (card.rightButtonTitle != null && card.rightButtonTitle.trim().length() > 0 && !card.rightButtonTitle.equalsIgnoreCase("null")){
                                ((PromotionHolder) holder).getBinding().tvPromotionEndAction.setVisibility(View.VISIBLE);
                                ((PromotionHolder) holder).getBinding().tvPromotionEndAction.setText(card.rightButtonTitle);
                            }
                            else {
                                ((PromotionHolder) holder).getBinding().tvPromotionEndAction.setText("");
                                ((PromotionHolder) holder).getBinding().tvPromotionEndAction.setVisibility(View.GONE);
                            }
                            if (card.leftButtonTitle != null && card.leftButtonTitle.trim().length() > 0 && !card.leftButtonTitle.equalsIgnoreCase("null")){
                                ((PromotionHolder) holder).getBinding().tvPromotionStartAction.setVisibility(View.VISIBLE);
                                ((PromotionHolder) holder).getBinding().tvPromotionStartAction.setText(card.leftButtonTitle);
                            }
                            else {
                                ((PromotionHolder) holder).getBinding().tvPromotionStartAction.setText("");
                                ((PromotionHolder) holder).getBinding().tvPromotionStartAction.setVisibility(View.GONE);
                            }
                        }
                        // Header icon and banner load through Glide, and only the banner has a
                        // placeholder while it loads.
                        Glide.with(getActivity()).load(card.headerIcon).into(((PromotionHolder) holder).getBinding().imageView2);
                        Glide.with(getActivity()).load(card.bannerId).placeholder(R.drawable.ic_glide_place_holder).into(((PromotionHolder) holder).getBinding().imageView3);

                        ((PromotionHolder) holder).getBinding().imageView3.setOnClickListener(new View.OnClickListener() {
                            // Tapping the banner acts only for the one card type tested here, and
                            // only with a usable navigationUrl, which opens through an ACTION_VIEW
                            // intent.
                            @Override
                            public void onClick(View v) {
                                if (card.cardType.equalsIgnoreCase("youtube")){
                                    if (card.navigationUrl != null && card.navigationUrl.trim().length() > 0 && !card.navigationUrl.trim().equalsIgnoreCase("null")){
                                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                                Uri.parse(card.navigationUrl));
                                        startActivity(intent);
                                    }
                                }
                            }
                        });
                        ((PromotionHolder) holder).getBinding().tvPromotionMiddleAction.setOnClickListener(new View.OnClickListener() {
                            // The middle action opens a screen chosen by cardType, compared
                            // ignoring case; a type not listed does nothing. Most branches first
                            // store a name in the static AppConstants.DASHBOARD_NAV_TYPE_KEY so it
                            // is set when the next screen starts.
                            @Override
                            public void onClick(View v) {
                                if (card.cardType.equalsIgnoreCase("offers")){
                                    // The crop size comes from the server string split on x: the
                                    // first part is the width, the second the height. For example
                                    // "800x600" stores width 800 and height 600. This branch needs
                                    // both parts; a string without x leaves the stored crop size
                                    // as it was.
                                    if (AppUtils.isNotNullOrEmpty(offerPictureDimensions)){
                                        String[] dimens = offerPictureDimensions.split("x");
                                        if (dimens !=  null && dimens.length > 1){
                                            AppPrefs.setCropHeight(getActivity(), dimens[1]);
                                            AppPrefs.setCropWidth(getActivity(),dimens[0]);
                                        }
                                    }
                                    AppConstants.DASHBOARD_NAV_TYPE_KEY = "offer";
                                    // The create-offer screen opens through the activity with
                                    // REQUEST_CODE_ADD_ITEM, marked with type C and subtype
                                    // dashboard_card. CLEAR_TOP with SINGLE_TOP reuses an existing
                                    // instance on the back stack.
                                    Intent to = new Intent(getActivity(), CreateOffer.class);
                                    to.putExtra("from","leftmenu");
                                    to.putExtra("type","C");
                                    to.putExtra("subtype","dashboard_card");
                                    to.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    getActivity().startActivityForResult(to, AppConstants.REQUEST_CODE_ADD_ITEM);
                                    getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                                }
                                else if (card.cardType.equalsIgnoreCase("post")){
                                    if (AppUtils.isNotNullOrEmpty(postPictureDimensions)){
                                        String[] dimens = postPictureDimensions.split("x");
                                        if (dimens !=  null && dimens.length > 0){
                                            AppPrefs.setCropHeight(getActivity(), dimens[1]);
                                            AppPrefs.setCropWidth(getActivity(),dimens[0]);
                                        }
                                    }
                                    // Post creation mirrors the offer branch, using the post crop
                                    // size and the CreatePost screen.
                                    AppConstants.DASHBOARD_NAV_TYPE_KEY = "post";
                                    Intent to = new Intent(getActivity(), CreatePost.class);
                                    to.putExtra("from","leftmenu");
                                    to.putExtra("type","C");
                                    to.putExtra("subtype","dashboard_card");
                                    to.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    getActivity().startActivityForResult(to, AppConstants.REQUEST_CODE_ADD_ITEM);
                                    getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                                }
                                else if (card.cardType.equalsIgnoreCase("gallery")){
                                    // The gallery card opens the gallery list popup with mainsize
                                    // 0 and from W, again returning to the activity under
                                    // REQUEST_CODE_ADD_ITEM.
                                    AppConstants.DASHBOARD_NAV_TYPE_KEY = "gallery";
                                    Intent to = new Intent(getActivity(), GalleryListPopup.class);
                                    to.putExtra("mainsize","0");
                                    to.putExtra("title",  AppConstants.TAB_GALLERY);
                                    to.putExtra("from","W");
                                    to.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    getActivity().startActivityForResult(to, AppConstants.REQUEST_CODE_ADD_ITEM);
                                    getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                                }
                                else if (card.cardType.equalsIgnoreCase("services")){
                                    // The service editor gets the currency symbol, which
                                    // applyDashboardData stores in AppConstants.currentTabName,
                                    // and AppConstants.TRUE_FLAG, which holds the response's
                                    // IsServiceLists.
                                    AppConstants.DASHBOARD_NAV_TYPE_KEY = "service";
                                    Intent to = new Intent(getActivity(), AddEditService.class);
                                    to.putExtra("from", "leftmenu");
                                    to.putExtra("mainsize", "0");
                                    to.putExtra("lablemandatory", AppConstants.TRUE_FLAG);
                                    to.putExtra("currency",""+AppConstants.currentTabName);
                                    to.putExtra("type", "C");
                                    to.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    getActivity().startActivityForResult(to, AppConstants.REQUEST_CODE_ADD_ITEM);
                                    getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                                } else if (card.cardType.equalsIgnoreCase("catalog")){
                                    // The catalog branch sets the crop size from
                                    // CatalogDimensions, then opens AddItem with the tax, delivery
                                    // and variation flags copied from the last response.
                                    if (AppUtils.isNotNullOrEmpty(catalogDimensions)){
                                        String[] dimens = catalogDimensions.split("x");
                                        if (dimens !=  null && dimens.length > 0){
                                            AppPrefs.setCropHeight(getActivity(), dimens[1]);
                                            AppPrefs.setCropWidth(getActivity(),dimens[0]);
                                        }
                                    }
                                    AppConstants.DASHBOARD_NAV_TYPE_KEY = "catalog";
                                    Intent to = new Intent(getActivity(), AddItem.class);
                                    to.putExtra("mainsize", "0");
                                    to.putExtra("type", "add");
                                    to.putExtra("currency", AppConstants.currentTabName);
                                    to.putExtra("show_tax", "" + showTaxCharges);
                                    to.putExtra("show_DC", "" + showDeliveryCharges);
                                    to.putExtra("showProductVariants", showProductVariations);
                                    getActivity().startActivityForResult(to, AppConstants.REQUEST_CODE_ADD_ITEM);
                                    getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                                }
                                else if (card.cardType.equalsIgnoreCase("addons")){
                                    // Add-on cards open the details page only when AppID is
                                    // non-blank and not "null"; otherwise the tap does nothing and
                                    // the nav key is left unchanged.
                                    if (card.appId != null && card.appId.trim().length() > 0 && !card.appId.trim().equalsIgnoreCase("null")){
                                        AppConstants.DASHBOARD_NAV_TYPE_KEY = "addons";
                                        Intent nextDetails = new Intent(getActivity(), AppDetailsPage.class);
                                        nextDetails.putExtra("AppName", "");
                                        nextDetails.putExtra("AppID", card.appId);
                                        startActivity(nextDetails);
                                    }
                                }
                                else if (card.cardType.equalsIgnoreCase("browser")){
                                    // Browser cards open navigationUrl in the in-app web view,
                                    // titled with the card header, and use
                                    // REQUEST_CODE_PREVIEW_ITEM.
                                    AppConstants.DASHBOARD_NAV_TYPE_KEY = "browser";
                                    Intent to = new Intent(getActivity(), ApplicationWebView.class);
                                    to.putExtra("CLASSNAME", "TIPS");
                                    to.putExtra("title", card.headerTitle);
                                    to.putExtra("URL", card.navigationUrl);
                                    getActivity().startActivityForResult(to, AppConstants.REQUEST_CODE_PREVIEW_ITEM);
                                    getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                                }
                                else if (card.cardType.equalsIgnoreCase("plans")){
                                    // Plans open the shared screen container in its subscriptions
                                    // mode.
                                    AppConstants.DASHBOARD_NAV_TYPE_KEY = "plans";
                                    Intent to = new Intent(getActivity(), OptionalScreenForCenterReplacing.class);
                                    to.putExtra("type", "subscriptions");
                                    to.putExtra("titile", "" + AppConstants.SUBSCRIPTIONS_KEY);
                                    startActivity(to);
                                }
                                else if (card.cardType.equalsIgnoreCase("social")){
                                    openSocialAccounts();
                                }
                                else if (card.cardType.equalsIgnoreCase("website")){
                                    Intent manageWebsite = new Intent(getActivity(), WebsiteHome.class);
                                    manageWebsite.putExtra("from","home");
                                    startActivity(manageWebsite);
                                }
                                else if (card.cardType.equalsIgnoreCase("youtube")){
                                    if (card.navigationUrl != null && card.navigationUrl.trim().length() > 0 && !card.navigationUrl.trim().equalsIgnoreCase("null")){
                                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                                Uri.parse(card.navigationUrl));
                                        startActivity(intent);
                                    }
                                }
                                else if (card.cardType.equalsIgnoreCase("starfish")){
                                    // The last branch logs and then delegates to
                                    // AppUtils.openFindMyBusinessLink.
                                    AppUtils.logMessage("got inot starfish_navi");
                                    AppUtils.openFindMyBusinessLink(getActivity());

                                }
                            }
                        });
                        ((PromotionHolder) holder).getBinding().tvPromotionEndAction.setOnClickListener(new View.OnClickListener() {
                            // The end and start action listeners are empty, so those buttons can
                            // be shown but do nothing when tapped.
                            @Override
                            public void onClick(View v) {


                            }
                        });
                        ((PromotionHolder) holder).getBinding().tvPromotionStartAction.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                            }
                        });
                    }
                    cardBinding = ((PromotionHolder) holder).getBinding();
                    break;
                default:
                    return;
            }
            // Applies pending data-binding changes now instead of on the next frame, so the row is
            // complete before RecyclerView measures it.
            cardBinding.executePendingBindings();
        }

        /**
         * Binds the messages layout once and applies the fragment's sizes: side padding, small and
         * vertical gaps, and square avatar images horizontalPadding pixels wide. The casts assume
         * these views sit in RelativeLayouts.
         */
        public class MessageHolder extends RecyclerView.ViewHolder {
            public DetailHeaderBinding binding;

            public MessageHolder(View v) {
                super(v);
                binding = DataBindingUtil.bind(v);
                binding.linearFirst.setPadding(horizontalPadding,0,horizontalPadding,0);
                RelativeLayout.LayoutParams rowParams = (RelativeLayout.LayoutParams) binding.linearSecond.getLayoutParams();
                rowParams.setMargins(0,0,0,smallMargin);
                binding.linearSecond.setLayoutParams(rowParams);
                binding.panel3.setPadding(0,verticalGap,0,smallMargin);
                binding.panel1.setPadding(0,smallMargin,0,verticalGap);
                RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) binding.panel6.getLayoutParams();
                rlp.setMargins(0,0,sideMargin,0);
                binding.panel6.setLayoutParams(rlp);
                rlp = (RelativeLayout.LayoutParams) binding.imageFirst.getLayoutParams();
                rlp.width = horizontalPadding;
                rlp.height = horizontalPadding;
                binding.imageFirst.setLayoutParams(rlp);
                binding.panel2.setPadding(0,smallMargin,0,verticalGap);
                rlp= (RelativeLayout.LayoutParams) binding.panel7.getLayoutParams();
                rlp.setMargins(0,0,sideMargin,0);
                binding.panel7.setLayoutParams(rlp);
                rlp = (RelativeLayout.LayoutParams) binding.imageSecond.getLayoutParams();
                rlp.width = horizontalPadding;
                rlp.height = horizontalPadding;
                binding.imageSecond.setLayoutParams(rlp);
            }

            public DetailHeaderBinding getBinding() {
                return binding;
            }
        }

        /**
         * Binds the shared tip and invitation layout once. It sets padding for the rows and both
         * buttons and side margins on the divider; the primary button gets horizontalPadding on
         * its outer side.
         */
        public class TipHolder extends RecyclerView.ViewHolder {
            public LinearGridBinding binding;

            public TipHolder(View v) {
                super(v);
                binding = DataBindingUtil.bind(v);
                binding.linearRow3.setPadding(horizontalPadding,verticalGap,horizontalPadding,0);
                RelativeLayout.LayoutParams rowParams = (RelativeLayout.LayoutParams) binding.linearRow2.getLayoutParams();
                rowParams.setMargins(0,0,0,smallMargin);
                binding.linearRow2.setLayoutParams(rowParams);
                binding.valueLabel4.setPadding(0,smallGap,0,0);
                LinearLayout.LayoutParams dividerParams = (LinearLayout.LayoutParams) binding.divider.getLayoutParams();
                dividerParams.setMargins(sideMargin,smallGap,sideMargin,0);
                binding.divider.setLayoutParams(dividerParams);
                binding.valueLabel2.setPadding(innerPadding,smallGap,innerPadding,smallGap);
                binding.valueLabel1.setPadding(innerPadding,smallGap,horizontalPadding,smallGap);
            }

            public LinearGridBinding getBinding() {
                return binding;
            }
        }

        /**
         * Binds the orders layout once. Both thumbnails become squares of imageSize pixels, with
         * sideMargin to their right and bottomMargin below.
         */
        public class OrderHolder extends RecyclerView.ViewHolder {
            public ProfileHeaderBinding2 binding;

            public OrderHolder(View v) {
                super(v);
                binding = DataBindingUtil.bind(v);
                binding.panel1.setPadding(horizontalPadding,0,horizontalPadding,0);
                RelativeLayout.LayoutParams rowParams = (RelativeLayout.LayoutParams) binding.panel2.getLayoutParams();
                rowParams.setMargins(0,0,0,smallMargin);
                binding.panel2.setLayoutParams(rowParams);
                binding.panel5.setPadding(0,verticalGap,0,smallMargin);
                binding.panel3.setPadding(0,smallMargin,0,0);
                RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) binding.image1.getLayoutParams();
                rlp.width = imageSize;
                rlp.height = imageSize;
                rlp.setMargins(0,0,sideMargin,bottomMargin);
                binding.image1.setLayoutParams(rlp);
                binding.panel4.setPadding(0,smallMargin,0,0);
                rlp= (RelativeLayout.LayoutParams) binding.image2.getLayoutParams();
                rlp.width = imageSize;
                rlp.height = imageSize;
                rlp.setMargins(0,0,sideMargin,bottomMargin);
                binding.image2.setLayoutParams(rlp);
            }

            public ProfileHeaderBinding2 getBinding() {
                return binding;
            }
        }

        /**
         * Binds the reservations layout only; unlike the other holders it adjusts no sizes.
         */
        public class ReservationHolder extends RecyclerView.ViewHolder {
            public DetailBinding binding;

            public ReservationHolder(View v) {
                super(v);
                binding = DataBindingUtil.bind(v);
            }

            public DetailBinding getBinding() {
                return binding;
            }
        }

        /**
         * Binds the promotion layout once. It pads the text blocks by horizontalPadding, spaces
         * the action buttons, and makes both header icons squares of iconSize pixels with mirrored
         * margins.
         */
        public class PromotionHolder extends RecyclerView.ViewHolder {
            public ProfileHeaderBinding4 binding;

            public PromotionHolder(View v) {
                super(v);
                binding = DataBindingUtil.bind(v);
                binding.relativeLayout2.setPadding(horizontalPadding,0,horizontalPadding,0);
                binding.tvPromotionSubtitle.setPadding(horizontalPadding,0,horizontalPadding,0);
                binding.tvPromotionDescription.setPadding(horizontalPadding,0,horizontalPadding,0);
                LinearLayout.LayoutParams lineParams = (LinearLayout.LayoutParams) binding.view1.getLayoutParams();
                lineParams.setMargins(sideMargin,smallGap,sideMargin,0);
                binding.view1.setLayoutParams(lineParams);
                binding.tvPromotionMiddleAction.setPadding(innerPadding,smallGap,innerPadding,smallGap);
                binding.tvPromotionStartAction.setPadding(innerPadding,smallGap,horizontalPadding,smallGap);
                binding.tvPromotionEndAction.setPadding(innerPadding,smallGap,horizontalPadding,smallGap);
                RelativeLayout.LayoutParams rlp;
                rlp = (RelativeLayout.LayoutParams) binding.imageView2.getLayoutParams();
                rlp.width = iconSize;
                rlp.height = iconSize;
                rlp.setMargins(0,verticalGap,smallMargin,smallMargin);
                binding.imageView2.setLayoutParams(rlp);
                rlp = (RelativeLayout.LayoutParams) binding.imageView1.getLayoutParams();
                rlp.width = iconSize;
                rlp.height = iconSize;
                rlp.setMargins(smallMargin,verticalGap,0,smallMargin);
                binding.imageView1.setLayoutParams(rlp);
            }

            public ProfileHeaderBinding4 getBinding() {
                return binding;
            }
        }


        /**
         * Binds the reviews layout once and sets the side padding and the gaps around both review
         * rows.
         */
        public class ReviewHolder extends RecyclerView.ViewHolder {
            public ImageGridBinding binding;

            public ReviewHolder(View v) {
                super(v);
                binding = DataBindingUtil.bind(v);
                binding.linearLayout1.setPadding(horizontalPadding,0,horizontalPadding,0);
                RelativeLayout.LayoutParams rowParams = (RelativeLayout.LayoutParams) binding.linearLayout2.getLayoutParams();
                rowParams.setMargins(0,0,0,smallMargin);
                binding.linearLayout2.setLayoutParams(rowParams);
                binding.relativeLayout4.setPadding(0,verticalGap,0,smallMargin);
                binding.relativeLayout3.setPadding(0,smallMargin,0,verticalGap);
            }

            public ImageGridBinding getBinding() {
                return binding;
            }
        }
    }

    /**
     * The remaining gesture callbacks are empty too, so drags on the chart only scroll it.
     */
    @Override
    public void onChartScale(MotionEvent me, float valueX, float valueY) {

    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {

    }

    @Override
    public void onChartTranslate(MotionEvent me, float valueX, float valueY) {

    }

    /**
     * Works out every pixel size with AppUtils.percentOf, cast to int. Screen height is the base
     * for rowPadding, iconSize, verticalGap, smallMargin, mediumGap, smallGap and bottomMargin;
     * screen width is the base for horizontalPadding, sideMargin, innerPadding, tinyGap and
     * imageSize. It also sets the chart height and chart-area padding, then starts the dashboard
     * request. Everything after the initDimensions call in setupViews therefore runs after that
     * request has been sent.
     */
    public final void initDimensions(){
        rowPadding = (int) AppUtils.percentOf(28,AppUtils.getScreenHeight(getActivity()));//28%
        iconSize = (int) AppUtils.percentOf(2.61f,AppUtils.getScreenHeight(getActivity()));
        verticalGap = (int) AppUtils.percentOf(3.12f,AppUtils.getScreenHeight(getActivity()));
        horizontalPadding = (int) AppUtils.percentOf(5.55f,AppUtils.getScreenWidth(getActivity()));
        smallMargin = (int) AppUtils.percentOf(1.56f,AppUtils.getScreenHeight(getActivity()));
        sideMargin = (int) AppUtils.percentOf(2.78f,AppUtils.getScreenWidth(getActivity()));
        mediumGap = (int) AppUtils.percentOf(3.23f,AppUtils.getScreenHeight(getActivity()));
        smallGap = (int) AppUtils.percentOf(2.08f,AppUtils.getScreenHeight(getActivity()));
        innerPadding = (int) AppUtils.percentOf(3.69f,AppUtils.getScreenWidth(getActivity()));
        bottomMargin = (int) AppUtils.percentOf(2.65f,AppUtils.getScreenHeight(getActivity()));
        tinyGap = (int) AppUtils.percentOf(1.86f,AppUtils.getScreenWidth(getActivity()));
        imageSize = (int) AppUtils.percentOf(11.75f,AppUtils.getScreenWidth(getActivity()));

        // The chart height uses the screen-height base and the padding is applied on left, right
        // and bottom of the chart area, leaving its top flush.
        int chartHeight = (int) AppUtils.percentOf(21.4f,AppUtils.getScreenHeight(getActivity()));
        int layoutPad = (int) AppUtils.percentOf(3.5f,AppUtils.getScreenHeight(getActivity()));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.chart.getLayoutParams();
        params.height = chartHeight;
        binding.chart.setLayoutParams(params);
        binding.layoutFilter.setPadding( layoutPad, 0,  layoutPad , layoutPad );
        loadDashboardData();
    }

    /**
     * Registers the Home instance if none is registered, then sends request 5045 with the current
     * pageNumber. The two branches differ only in the last ApiRequest argument: false during
     * pull-to-refresh or onRetry, true otherwise. onStringResponse has no branch for 5045;
     * applyDashboardData builds the screen from the cached JSON.
     */
    public final void loadDashboardData(){
        if(Home.instance == null)
        {
            ((Home)getActivity()).registerInstance();
        }

        ApiRequest task = forceRefresh || refreshing ?  new ApiRequest(getActivity(), 5045, new JsonParams().
                buildParamsWithPair(true,
                        true, false, getActivity(), "PageNumber", String.valueOf(pageNumber)), this, false) :
                new ApiRequest(getActivity(), 5045, new JsonParams().
                        buildParamsWithPair(true,
                                true, false, getActivity(), "PageNumber", String.valueOf(pageNumber)), this, true);
        task.dispatchRequest();
    }

    /**
     * Styles the chart after setupChartData has set its data: no legend, white X labels at the
     * bottom with one label per whole index, no right axis. The left axis gets a zero minimum and
     * white labels, and is then disabled. The label count equals the number of labels so each
     * point can carry its own.
     */
    public final void styleChart(){
        Typeface regularType = Typeface.createFromAsset(getResources().getAssets(), "fonts/Roboto-Regular.ttf");
        binding.chart.invalidate();
        Legend l = binding.chart.getLegend();
        l.setEnabled(false);
        l.setDrawInside(false);
        XAxis xl = binding.chart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setTypeface(Typeface.DEFAULT_BOLD);
        xl.setTextSize(10f);
        xl.setTextColor(Color.WHITE);
        xl.setDrawGridLines(false);
        xl.setDrawAxisLine(true);
        xl.setAvoidFirstLastClipping(false);
        xl.setGranularityEnabled(true);
        xl.setGranularity(1f);
        xl.enableGridDashedLine(10,10,10);
        xl.setGridColor(Color.parseColor("#70ffffff"));
        xl.setLabelCount(chartLabels.size());
        xl.setTypeface(regularType);

        // Maps an X value to the label at its rounded index; for example 2.4 gives chartLabels[2].
        // An index past the end returns an empty string. A negative index throws inside the try,
        // and the catch also returns an empty string.
        xl.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                try {
                    int vv = Math.round(value);
                    if (vv < chartLabels.size()) {
                        return chartLabels.get(vv);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }

        });
        YAxis leftAxis = binding.chart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setTextColor(Color.WHITE);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawLabels(true);
        leftAxis.setTypeface(regularType);
        leftAxis.setTextColor(Color.WHITE);
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0);
        leftAxis.setGridColor(0);
        leftAxis.setTextSize(10f);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setDrawZeroLine(false);
        YAxis rightAxis = binding.chart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setGridColor(Color.WHITE);
        leftAxis.setEnabled(false);
        // A final invalidate redraws the chart with the new style.
        binding.chart.invalidate();
    }

    /**
     * Writes the visit totals, showing 0 for null, blank or "null", then builds one point per
     * label, with x as the index and y as the matching chartValues element. It sets the styled
     * data set on the chart passed in; styleChart, called right after, handles axes and redraw.
     */
    public final void setupChartData(int count, float value, LineChart mBarChart) {
        Typeface regularType = Typeface.createFromAsset(getResources().getAssets(), "fonts/Roboto-Bold.ttf");

        if (thisMonthVisits != null && thisMonthVisits.trim().length() > 0 && !thisMonthVisits.equalsIgnoreCase("null")) {
            binding.textValueOne.setText(thisMonthVisits);
        }
        else {
            binding.textValueOne.setText("0");
        }

        if (totalVisits != null && totalVisits.trim().length() > 0 && !totalVisits.equalsIgnoreCase("null")) {
            binding.textLabelOne.setText(totalVisits);
        }
        else {
            binding.textLabelOne.setText("0");
        }
        long millis = System.currentTimeMillis();
        TimeUnit.MILLISECONDS.toHours(millis);

        ArrayList<Entry> yVals = new ArrayList<Entry>();

        // If chartValues were shorter than chartLabels, the catch would skip the missing points.
        // applyDashboardData adds to both lists in the same loop, so their sizes match.
        for (int i = 0; i < chartLabels.size(); i++) {
            try {
                yVals.add(new Entry(i, chartValues.get(i)));
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        LineDataSet set1 = new LineDataSet(yVals, "DataSet 1");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(Color.WHITE);
        set1.setValueTextColor(Color.WHITE);
        set1.setValueTextSize(25f);
        set1.setValueTypeface(regularType);
        set1.setDrawFilled(true);
        set1.setDrawValues(true);
        set1.setFillAlpha(65);
        set1.setFillColor(0);
        set1.setHighLightColor(0);
        set1.setDrawCircles(true);
        set1.setLineWidth(1.5f);
        set1.setCircleRadius(3f);
        set1.setCircleHoleRadius(1.5f);
        set1.setColor(Color.parseColor("#77ffffff"));
        set1.setCircleColor(Color.WHITE);
        set1.setHighLightColor(Color.WHITE);
        set1.setHighlightEnabled(false);
        LineData data = new LineData(set1);
        data.setValueTextColor(Color.WHITE);
        data.setValueTextSize(12f);
        // Each point's label is floored and then shortened by formatCount: 1250.7 becomes 1250 and
        // then "1k". If formatCount throws, the plain floored number is shown.
        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                try {
                    return formatCount((int) Math.floor(value));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return String.valueOf((int) Math.floor(value));
            }
        });

        mBarChart.getAxisLeft().setGranularityEnabled(true);
        mBarChart.setData(data);
    }

    /**
     * Restores dismissed tips before initDimensions sends the request, so dismissedTipIds is
     * filled before applyDashboardData filters tips. It then sets up the vertical list, the
     * pull-to-refresh handler and chart interaction.
     */
    public final void setupViews(){
        loadDismissedTips();
        initDimensions();

        binding.recycler.setHasFixedSize(true);

        // The 1 passed here is the vertical orientation, and reverse layout is off.
        binding.recycler.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
        binding.recycler.setNestedScrollingEnabled(false);
        binding.refreshLayout.setColorSchemeResources(R.color.gradient_start,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                R.color.colorPrimary);
        // Pull-to-refresh sets refreshing, empties the shown list at once and reloads. The
        // refreshing flag selects the false-flag request form and is cleared when a reply arrives.
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshing = true;
                dashboardCards.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                loadDashboardData();
            }
        });

        // The chart allows drag but no scaling, pinch or double-tap zoom, and highlighting during
        // drag is off. It has no viewport padding but extra offsets around the plot, and animates
        // both axes over 1.5 seconds.
        binding.chart.getDescription().setEnabled(false);
        binding.chart.setTouchEnabled(true);
        binding.chart.setOnChartGestureListener(this);
        binding.chart.setDragEnabled(true);
        binding.chart.setScaleEnabled(false);
        binding.chart.setDrawGridBackground(false);
        binding.chart.setHighlightPerDragEnabled(false);
        binding.chart.setGridBackgroundColor(Color.WHITE);
        binding.chart.setPinchZoom(false);
        binding.chart.setDoubleTapToZoomEnabled(false);
        binding.chart.setViewPortOffsets(0f, 0f, 0f, 0f);
        binding.chart.setExtraOffsets(30f, 20f, 30f, 50f);
        binding.chart.animateXY(1500, 1500);
    }

    /**
     * Stores the value from AppPrefs.getFcmToken in userName and returns it.
     */
    public final String loadUserName(){
        return userName = AppPrefs.getFcmToken(getActivity());
    }

    /**
     * Handles string replies from every request sent here. Each reply first hides progress and the
     * keyboard and stops a running refresh. After that, only a successful 4002 (invitation status)
     * and a failed 5039 are acted on, and exceptions are caught and printed.
     */
    @Override
    public void onStringResponse(int line, String response, Boolean failed) throws Exception {

        ProgressHelper.hideProgress();
        AppUtils.hideKeyboard(getActivity());
        if (refreshing ){
            refreshing = false;
            binding.refreshLayout.setRefreshing(false);
        }

        try {
            if (!failed) {
                if (response != null) {
                    if (line == 4002) {
                        handleDeleteResponse(response);
                    }
                }
            }
            else {
                // For a failed 5039 the dialog shows the body's Error field, or the internet error
                // string when the body is empty. A non-JSON body throws, is caught below, and
                // shows no dialog.
                if (line == 5039) {
                    String errorMessage;
                    if (response != null && response.trim().length() > 0){
                        errorMessage = new JSONObject(response).optString("Error");
                    }
                    else {
                        errorMessage = getResources().getString(R.string.internet_error);
                    }
                    showErrorDialog(errorMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shortens a count to whole thousands, millions or billions, using the suffix at index decimal
     * / 3 - 1. Traced: 999 gives "999"; 1234 gives "1k"; 1999 gives "2k", because it first rounds
     * to two decimals (2.00) before the int cast drops the fraction; 45678 gives "45k"; 1500000
     * gives "1m".
     */
    public String formatCount(Integer count) {
        String[] arr = {"k", "m", "b", "t"};

        // decimal is the number of whole tens in count, for example 4 for 45678, then stepped down
        // to a multiple of three. Zero is special-cased because log10 of 0 is negative infinity.
        // Negative counts give NaN, which casts to 0, so they come back unchanged.
        int decimal = count != 0 ? (int) Math.log10(count) : 0;
        if (decimal >= 3) {
            while (decimal % 3 != 0) {
                decimal--;
            }
        }

        double mod = Math.pow(10, decimal);
        if (decimal >= 3) {
            // Math.round on the value times 100, divided by 100.0, rounds to two decimals; the int
            // cast then truncates, so only whole units show before the suffix.
            return (int) (Math.round((count / mod) * 100.0) / 100.0) + arr[decimal / 3 - 1];
        } else {
            return "" + count;
        }
    }

    /**
     * Shows a modal, non-cancelable error message with only a try-again button. The width fills
     * the screen and the title is the app name.
     */
    public void showErrorDialog(String message){
        try {
            Rect displayRectangle = new Rect();
            Window window = getActivity().getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);

            Typeface tfRobotoRegular = AppPrefs.getRobotoRegularTypeface(getActivity());
            Typeface tfRobotoLight = AppPrefs.getRobotoMediumTypeface(getActivity());
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_material_designs, null);
            TextView cancelButton = (TextView)v.findViewById(R.id.alert_cancel);
            TextView okButton = (TextView)v.findViewById(R.id.alert_ok);
            LinearLayout buttonHolder = (LinearLayout) v.findViewById(R.id.buttons_layout);
            buttonHolder.setPadding(20,0,20,20);
            TextView title = (TextView)v.findViewById(R.id.alert_header);
            title.setTextSize(20);
            TextView description = (TextView)v.findViewById(R.id.alert_msg);
            description.setText(message);
            title.setText(getActivity().getResources().getString(R.string.app_name));
            cancelButton.setText(getActivity().getResources().getString(R.string.alert_dialog_cancel));
            okButton.setText(getActivity().getResources().getString(R.string.try_again));

            title.setTypeface(tfRobotoLight);
            cancelButton.setTypeface(tfRobotoLight);
            okButton.setTypeface(tfRobotoLight);
            description.setTypeface(tfRobotoRegular);

            cancelButton.setVisibility(View.GONE);
            okButton.setVisibility(View.VISIBLE);

            // Try again reloads the dashboard before closing, so a new failure can open a fresh
            // dialog.
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadDashboardData();
                    dialog.dismiss();
                }
            });
            dialog.setContentView(v);
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Any exception while building the dialog, such as having no attached activity, is
            // swallowed, so nothing is shown.
            dialog.show();
        } catch (Exception e){
        }
    }

    /**
     * Shows or hides the chart area. applyDashboardData sets the same view again on each load, so
     * a later load can undo this.
     */
    public void setLayoutVisible(boolean visible){
        if (visible){
            binding.layoutFilter.setVisibility(View.VISIBLE);
        }
        else {
            binding.layoutFilter.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the dashboard layout through data binding and marks the fragment active before
     * setupViews, which also sends the first dashboard request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.dashboard, container, false);
        rootView = binding.getRoot();
        active = true;
        loadUserName();
        setupViews();
        return rootView;
    }

    /**
     * Sets the host's pending deep-link type back to NONE so it is not followed again; with no
     * attached activity it does nothing.
     */
    public final void resetDeeplink(){
        if (((Home)getActivity()) != null){
            ((Home) getActivity()).deepLinkType = SetupStep.NONE;
        }
    }

    @Override
    public void onDestroyView() {
        active = false;
        super.onDestroyView();
    }

    /**
     * Sends the stored new push token once, as request 5096 with DeviceType android and TokenID.
     * The stored value is cleared right after dispatch, without waiting for the reply, and also
     * when building the request throws. Null, blank or "null" tokens send nothing.
     */
    public final void registerDeviceToken(){

        String token = AppPrefs.getNewFcmToken(getActivity());

        if (token != null && token.trim().length() > 0 && !token.equalsIgnoreCase("null")){

            try {
                boolean showProgress = false;
                JSONObject jsonObject = new JsonParams().buildParamsWithPair(true,
                        showProgress, false, getActivity(), "DeviceType", "android");
                try {
                    jsonObject.put("TokenID", token);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ApiRequest task = new ApiRequest(getActivity(), 5096, jsonObject, this, false);
                task.dispatchRequest();
                AppPrefs.setNewFcmToken(getActivity(), "");
            }
            catch (Exception e){
                AppPrefs.setNewFcmToken(getActivity(), "");
                e.printStackTrace();
            }
        }
    }


    /**
     * Sets the nav key to social and opens the shared screen container in its social-accounts
     * mode; used by promotion cards and deep links.
     */
    public final void openSocialAccounts(){
        AppConstants.DASHBOARD_NAV_TYPE_KEY = "social";
        Intent intent = new Intent(getActivity(), OptionalScreenForCenterReplacing.class);
        intent.putExtra("type", "socialaccounts");
        intent.putExtra("titile", "" + AppConstants.TAB_SOCIAL_ACCOUNTS);
        startActivity(intent);
    }

    public DashboardFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onDetach() {
        active = false;
        super.onDetach();
    }

    /**
     * Opens the screen for a pending setup step. Steps that assign to are started after
     * resetDeeplink with request code 74 through this fragment. The others start their screen
     * themselves: ADDONS uses code 52 and then clears to, and DASHBOARD opens nothing.
     * ADDSOCIALCHANNEL returns through its own branch.
     */
    public final void navigateToDeeplink(SetupStep step){

        AppUtils.logMessage("deeplink_track dashboard deeplinkNavigation with "+step);
        if (step == SetupStep.ADDSOCIALCHANNEL){
            openSocialAccounts();
            resetDeeplink();
        }
        else {
            Intent to = null;
            if (step == SetupStep.MANAGEWEBSITE){
                to = new Intent(getActivity(), WebsiteHome.class);
                to.putExtra("from","home");
            }
            else if (step == SetupStep.DOMIAN){
                AppConstants.DASHBOARD_NAV_TYPE_KEY = "addons";
                Intent nextDetails = new Intent(getActivity(), AppDetailsPage.class);
                nextDetails.putExtra("AppName", "");
                // The AppID is a fixed value passed as it stands; the same one is used for a
                // domain request in applyDashboardData.
                nextDetails.putExtra("AppID", "63095121764571");
                startActivity(nextDetails);
            }
            else if (step == SetupStep.DASHBOARD){
            }
            else if (step == SetupStep.ECOMERCESETTINGS){
                to = new Intent(getActivity(), EcommerceSettings.class);
            }
            else if (step == SetupStep.CREATEINVOICE){
                to = new Intent(getActivity(), InvoiceType.class);
            }
            else if (step == SetupStep.APPOINTMENTS){
                // Appointments open the shared screen container in the mode named by the
                // lowercased reservations tab label.
                AppConstants.DASHBOARD_NAV_TYPE_KEY = AppConstants.TAB_RESERVATIONS;
                Intent movetoCatalogs = new Intent(getActivity(), OptionalScreenForCenterReplacing.class);
                movetoCatalogs.putExtra("type", AppConstants.TAB_RESERVATIONS.toLowerCase());
                movetoCatalogs.putExtra("titile", "" + AppConstants.TAB_RESERVATIONS);
                startActivity(movetoCatalogs);
            }
            else if (step == SetupStep.ADDONS){
                to = new Intent(getActivity(), AppStore.class);
                startActivityForResult(to, 52);
                to = null;
            }
            else if (step == SetupStep.DELIVERY){
                AppConstants.DASHBOARD_NAV_TYPE_KEY = "addons";
                Intent nextDetails = new Intent(getActivity(), AppDetailsPage.class);
                nextDetails.putExtra("AppName", "");
                nextDetails.putExtra("fromDeeplink", "T");
                nextDetails.putExtra("AppID", "68348483221240");
                startActivity(nextDetails);
            }
            else if (step == SetupStep.CONTACTUS){
                to  = new Intent(getActivity(), ContactUs.class);
                to.putExtra("title", "Contact Us");
            }
            else if (step == SetupStep.GALLERY){
                AppConstants.TAB_GALLERY = AppConstants.TAB_GALLERY;
                Intent movetoCatalogs = new Intent(getActivity(), GalleryListPopup.class);
                movetoCatalogs.putExtra("mainsize","0");
                movetoCatalogs.putExtra("title",  AppConstants.TAB_GALLERY);
                movetoCatalogs.putExtra("from","W");
                movetoCatalogs.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(movetoCatalogs);
                getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
            }
            else if (step == SetupStep.SETUPPAYMENTS){
                to = new Intent(getActivity(), PaymentOptionsInvoice.class);
                to.putExtra("mainsize","0");
            }
            else if (step == SetupStep.POSTS){
                AppConstants.TAB_POSTS = AppConstants.TAB_POSTS;
                // PostAndOffers.mode is static and must be set before the screen starts: "F"
                // here for posts, "T" for offers.
                PostAndOffers.mode = "F";
                Intent movetoCatalogs = new Intent(getActivity(), PostAndOffers.class);
                movetoCatalogs.putExtra("title",  AppConstants.TAB_POSTS);
                movetoCatalogs.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                movetoCatalogs.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(movetoCatalogs);
                getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
            }
            else if (step == SetupStep.OFFERS){
                PostAndOffers.mode = "T";
                AppConstants.TAB_OFFERS = AppConstants.TAB_OFFERS;
                Intent movetoCatalogs = new Intent(getActivity(), PostAndOffers.class);
                movetoCatalogs.putExtra("title",  AppConstants.TAB_OFFERS);
                movetoCatalogs.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                movetoCatalogs.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(movetoCatalogs);
                getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
            }
            // The deep link is cleared before the screen starts, so it is consumed even if
            // starting fails.
            resetDeeplink();
            if(to!=null)
            {
                startActivityForResult(to, 74);
            }

        }
    }

    /**
     * Reloads saved dismissal records, drops those seven or more days away from now, and keeps in
     * dismissedTipIds the tip ids recorded for the current business id. The trimmed history is
     * saved back, and a missing history is saved as empty. Example: records 10, 2 and 8 days old
     * give indexesToRemove "0,2", the 2-day one stays, and its tip id is kept if its name matches.
     */
    public final void loadDismissedTips(){
        tipHistory.clear();
        dismissedTipIds.clear();
        tipHistory = AppPrefs.getDismissCards(getActivity());
        if (tipHistory == null){
            tipHistory = new ArrayList<>();
        }
        else {
            String subscriptionKey = AppPrefs.getBusinessId(getActivity());
            String indexesToRemove = "";
            ArrayList<String> dismissedTipsIds = new ArrayList<>();
            for (int i = 0; i < tipHistory.size(); i++ ){
                Calendar dueDate = tipHistory.get(i).dueDate;
                Calendar todayDay = Calendar.getInstance();
                // Whole days between now and the record time, taken as an absolute value, so a
                // record dated in the future also expires after seven days.
                long diff = TimeUnit.MILLISECONDS.toDays( Math.abs( todayDay.getTimeInMillis()-dueDate.getTimeInMillis() ) );

                if (diff >= 7){
                    if(indexesToRemove.trim().length() > 0){
                        indexesToRemove = indexesToRemove.trim()+","+i;
                    }
                    else {
                        indexesToRemove = ""+i;
                    }
                }
                else {
                    // Records from other business ids stay saved but do not hide tips for the
                    // current business.
                    if (tipHistory.get(i).name.equalsIgnoreCase(subscriptionKey)){
                        dismissedTipIds.add(tipHistory.get(i).description);
                    }
                }

            }
            if (indexesToRemove.trim().length() > 0){
                String [] indexesArr = indexesToRemove.split(",");
                // remove from the highest index down so earlier removals do not shift later ones
                for (int i = indexesArr.length - 1; i >= 0; i--){
                    try {
                        int toRemove = Integer.parseInt(indexesArr[i]);
                        tipHistory.remove(toRemove);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }
        AppPrefs.saveDismissCards(getActivity(),tipHistory);
    }

    /**
     * Builds the screen from the static AppConstants.userJsonCache, not from a parameter, so the
     * cache must hold the dashboard response before this runs. It also copies server flags into
     * fields and shared AppConstants, triggers host navigation after the load and registers the
     * push token. Everything runs in one try, so an exception stops all later steps, including
     * token registration.
     */
    public void applyDashboardData(){
        try {

            if (refreshing) {
                refreshing = false;
                binding.refreshLayout.setRefreshing(false);
            }

            JSONArray ordersList = AppConstants.userJsonCache.optJSONArray("ListOrders");
            JSONArray messagesList = AppConstants.userJsonCache.optJSONArray("ListMessages");
            JSONArray reviewsList = AppConstants.userJsonCache.optJSONArray("ListReviews");
            JSONArray invitationsList = AppConstants.userJsonCache.optJSONArray("ListInvitations");
            JSONArray tipsArray = AppConstants.userJsonCache.optJSONArray("ListPowerTips");
            JSONArray reservationsListList = AppConstants.userJsonCache.optJSONArray("ListAppOrRes");
            JSONArray promotionsList = AppConstants.userJsonCache.optJSONArray("ListCards");

            // optString returns an empty string for a missing key, so these fields are never null
            // after a load.
            postPictureDimensions = AppConstants.userJsonCache.optString("PostPictureDimensions");
            offerPictureDimensions = AppConstants.userJsonCache.optString("OfferPictureDimensions");
            catalogDimensions = AppConstants.userJsonCache.optString("CatalogDimensions");
            showProductVariations = AppConstants.userJsonCache.optString("ShowProductVariations");

            // Notification state is copied into hasNotifications and, when a Home instance is
            // registered, into the host's notification icon.
            try {
                if (AppConstants.userJsonCache.has("IsNotificationExists")) {
                    AppUtils.logMessage("got into notifications json function ");
                    hasNotifications = AppConstants.userJsonCache.optString("IsNotificationExists").equalsIgnoreCase("T");
                    if(Home.instance != null)
                    {
                        AppUtils.logMessage("got into notifications not null instance function ");
                        ((Home) getActivity()).updateNotificationIcon(AppConstants.userJsonCache.optString("IsNotificationExists").equalsIgnoreCase("T"));
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            // Subscription state is written to AppPrefs only when IsSubscribed is present and
            // non-empty: "T" stores true, any other value false, and absence leaves the stored
            // value as it was.
            if (AppConstants.userJsonCache.has("IsSubscribed") && AppUtils.isNotNullOrEmpty(AppConstants.userJsonCache.optString("IsSubscribed"))){
                AppPrefs.setPaySuccess(getActivity(), AppConstants.userJsonCache.optString("IsSubscribed").equalsIgnoreCase("T") ? true : false);
            }

            // Graph data is replaced only when TotalVisits is usable and the inner GraphData array
            // is non-empty. Otherwise the previous chart lists and chart stay as they were, and
            // any exception here is caught without stopping card building.
            try {
                if (AppConstants.userJsonCache.has("GraphData")) {
                    JSONObject graphObject = AppConstants.userJsonCache.optJSONObject("GraphData");
                    JSONArray graphArray = graphObject.optJSONArray("GraphData");
                    thisMonthVisits = graphObject.optString("ThisMonthVisits");
                    totalVisits = graphObject.optString("TotalVisits");
                    if (totalVisits != null && totalVisits.trim().length() > 0 && !totalVisits.equalsIgnoreCase("null") && graphArray != null && graphArray.length() > 0){
                        chartValues.clear();
                        chartLabels.clear();
                        for (int i = 0; i < graphArray.length(); i++) {
                            JSONObject valObj = graphArray.getJSONObject(i);
                            chartLabels.add(valObj.optString("DisMonth"));
                            try {
                                // A value that does not parse as a float is stored as 0, so both
                                // lists keep the same length.
                                chartValues.add((Float.parseFloat(valObj.optString("DisValue"))));
                            } catch (Exception e) {
                                chartValues.add((Float.parseFloat("0")));
                                e.printStackTrace();
                            }
                        }

                        // With exactly two points, the chart is narrowed to a third of the screen
                        // width.
                        if (chartValues.size() == 2){
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.chart.getLayoutParams();
                            params.width = AppUtils.getScreenWidth(getActivity())/3;
                            binding.chart.setLayoutParams(params);
                        }
                        setupChartData(10, 30, binding.chart);
                        styleChart();
                    }
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }

            // The chart area follows the show-graph setting here; the block near the end of this
            // method sets it again using both the setting and the labels.
            if (AppPrefs.getShowGraph(getActivity()).equalsIgnoreCase("T")){
                binding.layoutFilter.setVisibility(View.VISIBLE);
            }
            else {
                binding.layoutFilter.setVisibility(View.GONE);
            }

            // Cards are always rebuilt from scratch, in this order: invitations, messages,
            // reservations, orders, reviews, promotions, tips.
            dashboardCards.clear();
            JSONArray tickersList = AppConstants.userJsonCache.optJSONArray("ListCouponTypes");
            AppConstants.currentTabName = AppConstants.userJsonCache.optString("CurrencySymbol");
            showTaxCharges = AppConstants.userJsonCache.optString("ShowTaxCharges");
            showDeliveryCharges = AppConstants.userJsonCache.optString("ShowDeliveryCharges");
            // Currency symbol and IsServiceLists are stored in shared AppConstants fields, which
            // the service and catalog create screens receive from the promotion card handler.
            AppConstants.TRUE_FLAG = AppConstants.userJsonCache.optString("IsServiceLists");

            // ListCouponTypes entries become ValidationException objects in
            // AppConstants.messageThreads, with ID in message and ApplyTo in detail. The shared
            // list is cleared only when the new list is non-empty.
            if (tickersList != null && tickersList.length() > 0){
                AppConstants.messageThreads.clear();
                for (int i = 0; i<tickersList.length(); i++){
                    ValidationException ex = new ValidationException();
                    ex.message = tickersList.getJSONObject(i).optString("ID");
                    ex.detail = tickersList.getJSONObject(i).optString("ApplyTo");
                    AppConstants.messageThreads.add(ex);
                }
            }

            // Each invitation becomes its own stack card.
            if (invitationsList != null && invitationsList.length() > 0) {
                for (int i = 0; i < invitationsList.length(); i++) {
                    DashboardCard dashboardCard = new DashboardCard();
                    JSONObject invObj = invitationsList.getJSONObject(i);
                    dashboardCard.id = invObj.optString("ID");
                    dashboardCard.businessId = invObj.optString("BusinessID");
                    dashboardCard.managerId = invObj.optString("ManagerID");
                    dashboardCard.businessName = invObj.optString("BusinessName");
                    dashboardCard.invitedOn = invObj.optString("InvitedOn");
                    dashboardCard.inviteUserName = invObj.optString("UserName");
                    dashboardCard.imageId = invObj.optString("ImageID");
                    dashboardCard.description = invObj.optString("Description");
                    dashboardCard.kind = "inviations";
                    dashboardCard.viewType = typeStack;
                    dashboardCards.add(dashboardCard);
                }
            }

            // Messages, reservations, orders and reviews each collapse into one card holding the
            // first two list items, with fields ending in 2 for the second. The loop stops after
            // index 1.
            if (messagesList != null && messagesList.length() > 0) {
                DashboardCard dashboardCard = new DashboardCard();
                dashboardCard.messagesCount = AppConstants.userJsonCache.optString("MessagesCount");
                for (int i = 0; i < messagesList.length(); i++) {
                    JSONObject msgObj = messagesList.getJSONObject(i);
                    if (i == 0){
                        dashboardCard.userName = msgObj.optString("UserName");
                        dashboardCard.accountId = msgObj.optString("AccountID");
                        dashboardCard.createdOn = AppUtils.formatDateLabel(msgObj.optString("CreatedOn").replace("T"," "));
                        dashboardCard.messageId = msgObj.optString("MessageID");
                        dashboardCard.message = msgObj.optString("Message");
                    }
                    else if (i == 1){
                        dashboardCard.userName2 = msgObj.optString("UserName");
                        dashboardCard.accountId2 = msgObj.optString("AccountID");
                        dashboardCard.createdOn2 = AppUtils.formatDateLabel(msgObj.optString("CreatedOn").replace("T"," "));
                        dashboardCard.messageId2 = msgObj.optString("MessageID");
                        dashboardCard.message2 = msgObj.optString("Message");
                        break;
                    }
                }
                dashboardCard.kind = "msgs";
                dashboardCard.viewType = typeMessages;
                dashboardCards.add(dashboardCard);
            }

            if (reservationsListList != null && reservationsListList.length() > 0) {
                DashboardCard dashboardCard = new DashboardCard();
                dashboardCard.appOrResCount = AppConstants.userJsonCache.optString("AppOrResCount");
                for (int i = 0; i < reservationsListList.length(); i++) {
                    JSONObject msgObj = reservationsListList.getJSONObject(i);
                    if (i == 0){
                        dashboardCard.resId = msgObj.optString("AppOrResID");
                        dashboardCard.resAccountId = msgObj.optString("AccountId");
                        dashboardCard.resBookingDate = msgObj.optString("BookingDate");
                        dashboardCard.resUserPhone = msgObj.optString("UserPhone");
                        dashboardCard.resUserEmail = msgObj.optString("UserEmailId");
                        dashboardCard.resComments = msgObj.optString("Comments");
                        dashboardCard.resIsConfirmed = msgObj.optString("IsConfirmed");
                        dashboardCard.resRequestedDate = msgObj.optString("RequestedDate");
                        dashboardCard.resNoOfSeats = msgObj.optString("NoOfSeats");
                        dashboardCard.resBookingType = msgObj.optString("BookingType");
                        dashboardCard.resUserName = msgObj.optString("UserName");
                        dashboardCard.resLocationId = msgObj.optString("LocationId");
                    }
                    else if (i == 1){
                        dashboardCard.resId2 = msgObj.optString("AppOrResID");
                        dashboardCard.resAccountId2 = msgObj.optString("AccountId");
                        dashboardCard.resBookingDate2 = msgObj.optString("BookingDate");
                        dashboardCard.resUserPhone2 = msgObj.optString("UserPhone");
                        dashboardCard.resUserEmail2 = msgObj.optString("UserEmailId");
                        dashboardCard.resComments2 = msgObj.optString("Comments");
                        dashboardCard.resIsConfirmed2 = msgObj.optString("IsConfirmed");
                        dashboardCard.resRequestedDate2 = msgObj.optString("RequestedDate");
                        dashboardCard.resNoOfSeats2 = msgObj.optString("NoOfSeats");
                        dashboardCard.resBookingType2 = msgObj.optString("BookingType");
                        dashboardCard.resUserName2= msgObj.optString("UserName");
                        dashboardCard.resLocationId2 = msgObj.optString("LocationId");
                        break;

                    }
                }
                dashboardCard.kind = "reservations";
                dashboardCard.viewType = typeReservations;
                dashboardCards.add(dashboardCard);
            }

            // The kind "orders" is set during the first pass; the second pass breaks before
            // reaching it.
            if (ordersList != null && ordersList.length() > 0){
                DashboardCard dashboardCard = new DashboardCard();
                dashboardCard.ordersCount = AppConstants.userJsonCache.optString("OrdersCount");

                for (int i = 0; i < ordersList.length(); i++){
                    JSONObject orderObj = ordersList.getJSONObject(i);
                    if (i == 0){
                        dashboardCard.orderId = orderObj.optString("OrderID");
                        dashboardCard.orderItemName = orderObj.optString("ItemName");
                        dashboardCard.orderItemPicture = orderObj.optString("ItemPicture");
                        dashboardCard.orderUserName = orderObj.optString("UserName");
                    }
                    else if (i == 1){
                        dashboardCard.orderId2 = orderObj.optString("OrderID");
                        dashboardCard.orderItemName2 = orderObj.optString("ItemName");
                        dashboardCard.orderItemPicture2 = orderObj.optString("ItemPicture");
                        dashboardCard.orderUserName2 = orderObj.optString("UserName");
                        break;
                    }
                    dashboardCard.kind = "orders";
                }
                dashboardCard.viewType = typeOrders;
                dashboardCards.add(dashboardCard);
            }

            if (reviewsList != null && reviewsList.length() > 0){
                DashboardCard dashboardCard = new DashboardCard();
                dashboardCard.reviewsCount = AppConstants.userJsonCache.optString("ReviewsCount");

                for (int i = 0; i < reviewsList.length(); i++){
                    JSONObject reviewObj = reviewsList.getJSONObject(i);
                    if (i == 0){
                        dashboardCard.reviewUserName = reviewObj.optString("UserName");
                        dashboardCard.reviewAccountId = reviewObj.optString("AccountID");
                        dashboardCard.reviewCreatedOn = AppUtils.formatDateLabel(reviewObj.optString("CreatedOn").replace("T"," "));
                        dashboardCard.reviewId = reviewObj.optString("ReviewID");
                        dashboardCard.reviewTitle = reviewObj.optString("Title");
                        dashboardCard.reviewText= reviewObj.optString("Review");
                        dashboardCard.reviewRating = reviewObj.optString("Rating");
                    }
                    else if (i == 1){
                        dashboardCard.reviewUserName2 = reviewObj.optString("UserName");
                        dashboardCard.reviewAccountId2 = reviewObj.optString("AccountID");
                        dashboardCard.reviewCreatedOn2 = AppUtils.formatDateLabel(reviewObj.optString("CreatedOn").replace("T"," "));
                        dashboardCard.reviewId2 = reviewObj.optString("ReviewID");
                        dashboardCard.reviewTitle2 = reviewObj.optString("Title");
                        dashboardCard.reviewText2= reviewObj.optString("Review");
                        dashboardCard.reviewRating2 = reviewObj.optString("Rating");
                        break;
                    }
                }
                dashboardCard.viewType = typeReviews;
                dashboardCard.kind = "reviews";
                dashboardCards.add(dashboardCard);
            }

            // Each promotion becomes its own card, carrying the button titles, navigation URL,
            // card type and app id that the adapter's handlers read.
            if (promotionsList !=  null && promotionsList.length() > 0){
                for (int i = 0; i < promotionsList.length(); i++) {
                    DashboardCard dashboardCard = new DashboardCard();
                    JSONObject powerObj = promotionsList.getJSONObject(i);
                    dashboardCard.headerIcon = powerObj.optString("HeaderIcon");
                    dashboardCard.headerTitle = powerObj.optString("HeaderTitle");
                    dashboardCard.bannerId = powerObj.optString("BannerID");
                    dashboardCard.promoTitle = powerObj.optString("Title");
                    dashboardCard.promoDescription = powerObj.optString("Description");
                    dashboardCard.singleButtonTitle = powerObj.optString("SingleButtonTitle");
                    dashboardCard.leftButtonTitle = powerObj.optString("LeftButtonTitle");
                    dashboardCard.rightButtonTitle = powerObj.optString("RightButtonTitle");
                    dashboardCard.navigationUrl = powerObj.optString("NavigationURL");
                    dashboardCard.cardType = powerObj.optString("CardType");
                    dashboardCard.appId = powerObj.optString("AppID");
                    dashboardCard.kind = "promotions";
                    dashboardCard.viewType = typePromotions;
                    dashboardCards.add(dashboardCard);
                }
            }

            // Each tip not already dismissed becomes a card. isFirstTip depends on the tip's index
            // in the server array, not its place among shown cards.
            if (tipsArray !=  null && tipsArray.length() > 0){
                for (int i = 0; i < tipsArray.length(); i++) {
                    DashboardCard dashboardCard = new DashboardCard();
                    JSONObject powerObj = tipsArray.getJSONObject(i);
                    if (dismissedTipIds != null && dismissedTipIds.size() > 0 && dismissedTipIds.contains(powerObj.optString("ID"))){

                    }
                    else {
                        if (i == 0){
                            dashboardCard.isFirstTip = "T";
                        }
                        else {
                            dashboardCard.isFirstTip = "F";
                        }
                        dashboardCard.tipDescription = powerObj.optString("Description");
                        dashboardCard.tipHeader = powerObj.optString("HeaderText");
                        dashboardCard.tipId = powerObj.optString("ID");
                        dashboardCard.tipNavUrl = powerObj.optString("NavURL");
                        dashboardCard.kind = "tips";
                        dashboardCard.viewType = typeStack;
                        dashboardCards.add(dashboardCard);
                    }

                }
            }

            // With cards, the empty state is hidden and a new adapter is attached. Without cards
            // but with a visible graph, the list is detached and hidden and only the chart area
            // shows. With neither, only the empty state shows.
            if (dashboardCards.size() > 0) {
                if (chartLabels.size() > 0) {
                    if (AppPrefs.getShowGraph(getActivity()).equalsIgnoreCase("T"))
                    {
                        binding.layoutFilter.setVisibility(View.VISIBLE);
                    }else{
                        binding.layoutFilter.setVisibility(View.GONE);
                    }
                } else {
                    binding.layoutFilter.setVisibility(View.GONE);
                }
            binding.layoutStats.setVisibility(View.GONE);
                if (dashboardCards.size() > 0) {
                    adapter = new DashboardAdapter(getActivity(), dashboardCards);
                    binding.recycler.setAdapter(adapter);
                    binding.recycler.setVisibility(View.VISIBLE);
                } else {
                    binding.recycler.setAdapter(null);
                    binding.recycler.setVisibility(View.GONE);
                }
            } else {
                if (chartLabels.size() > 0  && AppPrefs.getShowGraph(getActivity()).equalsIgnoreCase("T")) {
                    if (dashboardCards.size() > 0) {
                        adapter = new DashboardAdapter(getActivity(), dashboardCards);
                        binding.recycler.setAdapter(adapter);
                        binding.recycler.setVisibility(View.VISIBLE);
                    } else {
                        binding.recycler.setAdapter(null);
                        binding.recycler.setVisibility(View.GONE);
                    }
                    if (chartLabels.size() > 0){
                        binding.layoutFilter.setVisibility(View.VISIBLE);
                    }
                    else {
                        binding.layoutFilter.setVisibility(View.GONE);
                    }

                    binding.layoutStats.setVisibility(View.GONE);
                }
                else {
                    binding.recycler.setAdapter(null);
                    binding.layoutStats.setVisibility(View.VISIBLE);
                    binding.layoutFilter.setVisibility(View.GONE);
                    binding.recycler.setVisibility(View.GONE);
                }
            }
            // This final check decides the chart area for every case above: it is visible only
            // when the show-graph setting is "T" and labels exist.
            if (AppPrefs.getShowGraph(getActivity()).equalsIgnoreCase("T") &&  chartLabels.size() > 0)
            {
                binding.layoutFilter.setVisibility(View.VISIBLE);
            }else{
                binding.layoutFilter.setVisibility(View.GONE);
            }

            if(Home.instance == null)
            {
                ((Home)getActivity()).registerInstance();
            }

            // After a load, the host opens a notification target if it came from a notification,
            // otherwise its listing screen when its header is visible.
            if (((Home)getActivity()).fromNotification) {
                ((Home)getActivity()).openNotificationTarget();
            }
            else if (((Home)getActivity()).headerVisible) {
                ((Home)getActivity()).openListingScreen();
            }


            AppUtils.logMessage("deeplink_track dashboard Condition 0");
            AppUtils.logMessage("deeplink_track dashboard Condition "+((Home)getActivity()).deepLinkPending);
            AppUtils.logMessage("deeplink_track dashboard Condition "+((Home)getActivity()).deepLinkType.equals(SetupStep.NONE));
             // A pending domain request takes precedence over a pending deep link. Its flag is
             // cleared first so the next load does not repeat it.
             if (((Home)getActivity()).domainRequested) {
                ((Home)getActivity()).domainRequested = false;

                AppConstants.DASHBOARD_NAV_TYPE_KEY = "addons";
                Intent nextDetails = new Intent(getActivity(), AppDetailsPage.class);
                nextDetails.putExtra("AppName", "");
                nextDetails.putExtra("AppID", "63095121764571");
                startActivity(nextDetails);
            }
            else if (((Home)getActivity()).deepLinkPending && !((Home)getActivity()).deepLinkType.equals(SetupStep.NONE)){

                AppUtils.logMessage("deeplink_track dashboard Condition 1");
                ((Home)getActivity()).deepLinkPending = false;
                navigateToDeeplink(((Home)getActivity()).deepLinkType);
            }
            registerDeviceToken();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Sends request 4002 with Status set to pendingAction and BusinessID from the card at
     * selectedIndex, with progress shown. Both values must be set by the accept or decline
     * listener first.
     */
    public final void sendInviteStatus(){
        boolean showProgress = true;
        JSONObject jsonObject = new JsonParams().buildParamsWithPair(true,
                showProgress, false, getActivity(), "Status", pendingAction);
        try {
            jsonObject.put("BusinessID", dashboardCards.get(selectedIndex).businessId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRequest task = new ApiRequest(getActivity(), 4002, jsonObject, this, true);
        task.dispatchRequest();
    }

    /**
     * Handles the 4002 invitation-status reply. org.json returns the text "null" for a JSON null,
     * so an Error equal to "null" means success; any other Error text is shown in a message
     * dialog. A missing key throws and is caught.
     */
    public final void handleDeleteResponse(String response){
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("Error").equalsIgnoreCase("null")) {

                // A RetString other than "-1" is saved as the current business id.
                if (!jsonObject.getString("RetString").equalsIgnoreCase("-1")) {
                    AppPrefs.setBusinessId(getActivity(), jsonObject.getString("RetString"));
                }

                // Accepting clears the list and asks the host to refresh from page 1, so the next
                // load runs for the stored business id.
                if (pendingAction.equalsIgnoreCase("A")){
                    dashboardCards.clear();
                    binding.recycler.setAdapter(null);
                    selectedIndex = -1;
                    pendingAction = null;
                    pageNumber = 1;
                    ((Home)getActivity()).refresh(false);
                }
                else {
                    // Declining removes only that card. The range-changed notice rebinds later
                    // rows, which updates the positions captured by their click listeners. The
                    // empty state then shows only if no card is left and no graph is visible.
                    dashboardCards.remove(selectedIndex);
                    binding.recycler.getAdapter().notifyItemRemoved(selectedIndex);
                    binding.recycler.getAdapter().notifyItemRangeChanged(selectedIndex, dashboardCards.size());
                    selectedIndex = -1;
                    pendingAction = null;
                    if (dashboardCards.size() > 0){
                        binding.layoutStats.setVisibility(View.GONE);
                    }
                    else {
                        if (chartLabels.size() > 0  && AppPrefs.getShowGraph(getActivity()).equalsIgnoreCase("T"))
                        {
                            binding.layoutStats.setVisibility(View.GONE);
                        }else{
                            binding.layoutStats.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                DialogHelper.showMessageDialog(getActivity(), jsonObject.getString("Error"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
