/*
 * Shows a paged list of orders for one status, whose ID and name come from the fragment arguments.
 * loadData posts request 4018 with the page number and status. onStringResponse routes the reply
 * to parseOrdersResponse, which appends the orders, refreshes the shared orderStatuses list while
 * the tab is visible, and shows either the list or the empty view. A scroll listener asks for the
 * next page when the last row comes into view, guarded by isLoading and hasMore. Tapping a row's
 * status bar opens OrderStatusChangeScreen, and changeOrderStatus then posts request 4014, whose
 * successful reply removes the changed row.
 */
package app.orders;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.orders.OrderDetailsPage;
import co.valrinia.marketing.orders.OrderStatusChangeScreen;
import co.valrinia.marketing.utils.webviews.ApplicationWebView;

import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.orders.model.OrderItem;
import app.ui.setup.LinkItem;
import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own StringCallback, so each 4018 and 4014 request it dispatches answers
 * through onStringResponse.
 */
public class PendingOrdersFragment extends Fragment implements StringCallback {
    public AppUtils appUtils;
    public BaseApplicationBM baseApp;
    public View footerView;
    /**
     * parseOrdersResponse searches it by statusID to find statusLabel, the bottom-bar click
     * searches it to find defaultPos, and submitStatusChange indexes it with selectedPosition.
     */
    public static ArrayList<LinkItem> orderStatuses;
    public JsonParams factory;
    public ListView orderListView;
    public OrderListAdapter orderListAdapter;
    /**
     * One-based page number sent as PageNo. loadMore raises it before each next-page request, and
     * a failed 4018 response lowers it again, but never below 1.
     */
    public int pageNum = 1;
    /**
     * Set false once a page comes back with no orders, which stops loadMore. The reloads in
     * onCreateView, setUserVisibleHint and activity result 36 set it back to true.
     */
    public boolean hasMore = true;
    public ArrayList<OrderItem> orderList = new ArrayList<>();
    /**
     * isLoading means ready: loadMore asks for a page only while it is true. isVisibleToUser
     * decides whether a 4018 response may rewrite the shared status list.
     */
    public boolean isLoading = true, isVisibleToUser = false;
    /**
     * These mirror the latest onScroll values. loadMore compares totalItem with firstVisibleItem +
     * visibleItem, and firstVisibleItem restores the scroll position after the adapter is set
     * again.
     */
    public int scrolledstate = 0, visibleItem = 0, totalItem = 0, firstVisibleItem = 0;
    public View rootView;
    public TextView emptyText;
    public String statusLabel;
    public ImageView emptyImage;
    public boolean flag = true;
    /**
     * Lets the loading footer be removed once and only if it was added. loadData adds it only for
     * next-page requests, that is, when orderList already holds rows.
     */
    public boolean isFooterAdded = false;
    /**
     * changedPos is the orderList index of the row whose status bar was tapped. defaultPos is the
     * index of this tab's status in orderStatuses. selectedPosition is the index of the chosen new
     * status. The value -1 means none has been set yet.
     */
    public int changedPos = -1, defaultPos = -1, selectedPosition = -1;
    /**
     * Set at the end of onCreateView, so visibility hints or results that arrive before the views
     * exist do not start a load.
     */
    public boolean isOnCreate = false;
    public Typeface tf = null;
    public Typeface tfb = null;
    public Typeface tfr = null;
    public Typeface tfl = null;
    public String statusID = "";
    public String statusName = "";
    public ArrayList<String> strLstStatusID = new ArrayList<String>();
    public ArrayList<String> strLstStatusLabel = new ArrayList<String>();
    public ArrayList<String> strLstStatusUrl = new ArrayList<String>();
    public String orderStatus = null;
    public String newStatus = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 36:
                if (resultCode == getActivity().RESULT_OK) {
                    if (orderList != null && isOnCreate) {
                        orderList.clear();
                        pageNum = 1;
                        scrolledstate = 0;
                        visibleItem = 0;
                        totalItem = 0;
                        firstVisibleItem = 0;
                        isLoading = true;
                        hasMore = true;
                        // With no connection the list stays cleared and only a dialog is shown. A
                        // later reload or visibility change fills it again.
                        if (!AppUtils.isInternetAvailable(getActivity())) {
                            DialogHelper.showMessageDialog(getActivity(), getResources().getString(R.string.internet_error));
                        } else {
                            AppUtils.logMessage("vshdcbhdsbs order servce call 5");
                            loadData();
                        }
                    }
                }
                break;
            case 41:
                // The stored value is compared with "T" ignoring case, and any other value leaves
                // the list as it is. Unlike request 36, this path leaves hasMore, isLoading and
                // the scroll counters untouched.
                String refresh = AppPrefs.getStatusCheck(getActivity());
                if (refresh.equalsIgnoreCase("T")) {
                    orderList.clear();
                    pageNum = 1;
                    AppUtils.logMessage("vshdcbhdsbs order servce call 6");
                    loadData();
                }
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pending_orders, container, false);
        orderList.clear();
        pageNum = 1;
        hasMore = true;
        isLoading = true;
        rootView = view;
        // The fragment needs arguments holding statusID and statusName, because the bundle is read
        // without a null check.
        Bundle bundle = getArguments();
        statusID = bundle.getString("statusID");
        statusName = bundle.getString("statusName");
        setupViews();
        isOnCreate = true;
        return view;
    }

    /**
     * Clears the rows and returns to page 1 when online, and otherwise only shows the connection
     * dialog. hasMore, isLoading and the scroll counters keep their current values.
     */
    public void reloadOrders() {

        if (AppUtils.isInternetAvailable(getActivity())) {
            orderList.clear();
            pageNum = 1;
            AppUtils.logMessage("vshdcbhdsbs order servce call 7");
            loadData();
        } else {
            DialogHelper.showMessageDialog(getActivity(), getResources().getString(R.string.internet_error));
        }

    }

    /**
     * Returns false, so parseOrdersResponse goes straight to showing the rows instead of asking
     * for page 1 again.
     */
    public final boolean isRefreshRequired() {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (this.isVisibleToUser) {
            AppConstants.DASHBOARD_SCREEN_NAME = statusID;
            AppConstants.ORDER_REFRESH_KEY = statusID;
            // If statusID is null, blank or the text "null", the key is read again from the
            // arguments.
            if (AppConstants.ORDER_REFRESH_KEY == null || AppConstants.ORDER_REFRESH_KEY.trim().length() <= 0 || AppConstants.ORDER_REFRESH_KEY.equalsIgnoreCase("null")) {
                AppConstants.ORDER_REFRESH_KEY = getArguments().getString("statusID");
            }
            if (orderList != null && isOnCreate) {
                orderList.clear();
                pageNum = 1;
                scrolledstate = 0;
                visibleItem = 0;
                totalItem = 0;
                firstVisibleItem = 0;
                isLoading = true;
                hasMore = true;
                if (!AppUtils.isInternetAvailable(getActivity())) {
                    DialogHelper.showMessageDialog(getActivity(), getResources().getString(R.string.internet_error));
                } else {
                    AppUtils.logMessage("vshdcbhdsbs order servce call 2");
                    loadData();
                }
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppConstants.isAddVariantShown) {
            if (AppConstants.ORDER_REFRESH_KEY.equalsIgnoreCase(statusID)) {
                orderList.clear();
                pageNum = 1;
                AppConstants.isAddVariantShown = false;
                reloadOrders();
            }
        }
    }

    /**
     * Creates the helpers, adapter, footer and typefaces, fills in the empty-state text and sizes
     * the empty image. For one status ID it also starts the first load.
     */
    public final void setupViews() {
        appUtils = new AppUtils();
        baseApp = (BaseApplicationBM) getActivity().getApplication();
        factory = new JsonParams();
        orderListView = rootView.findViewById(R.id.listView_pending_orders);
        orderListAdapter = new OrderListAdapter();
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        footerView = inflater.inflate(R.layout.footer_loading_list_view, null);
        tfr = AppPrefs.getRobotoRegularTypeface(getActivity());
        tfl = AppPrefs.getRobotoLightTypeface(getActivity());
        tf = AppPrefs.getRobotoMediumTypeface(getActivity());
        tfb = AppPrefs.getRobotoBoldTypeface(getActivity());
        emptyText = rootView.findViewById(R.id.textView_no_orders);
        // The name placeholder becomes statusName, and the number placeholder then becomes a line
        // break.
        String order_str=getResources().getString(R.string.orders_empty_msg).replace(AppConstants.NAME_PLACEHOLDER, statusName);
        String text = order_str.replace(AppConstants.NUMBER_PLACEHOLDER,"\n");
        emptyText.setText(text);
        emptyImage = rootView.findViewById(R.id.orders_empty);
        emptyText.setTypeface(tfr);
        // Created once and shared by every instance; the visible tab's responses refill it.
        if (orderStatuses == null) {
            orderStatuses = new ArrayList<>();
        }
        // The same value sets both width and height, so the empty image is square and scales with
        // the screen width.
        float hei = (float) AppUtils.percentOf((float) 27.78, AppUtils.getScreenWidth(getActivity()));
        RelativeLayout.LayoutParams params_hei2 = (RelativeLayout.LayoutParams) emptyImage.getLayoutParams();
        params_hei2.height = (int) hei;
        params_hei2.width = (int) hei;
        emptyImage.setLayoutParams(params_hei2);
        // Only the tab whose statusID equals this fixed value loads here. The other tabs load when
        // setUserVisibleHint reports them visible.
        if ("214507837103382".equalsIgnoreCase(statusID)) {
            if (AppUtils.isInternetAvailable(getActivity())) {
                AppUtils.logMessage("vshdcbhdsbs order servce call 1");
                loadData();
            } else {
                DialogHelper.showMessageDialog(getActivity(), getResources().getString(R.string.internet_error));
            }
        }

    }

    /**
     * Sends PageNo and OrderStatus, for example {PageNo:"3", OrderStatus:statusID} on the third
     * page. With rows already shown, it adds the footer and passes false as the last ApiRequest
     * argument, and for a first page it passes true. Nothing is sent while the fragment is not
     * added.
     */
    public final void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("PageNo", String.valueOf(pageNum));
        params.put("OrderStatus", String.valueOf(statusID));
        if (isAdded()) {
            if (orderList.size() > 0) {
                orderListView.addFooterView(footerView);
                isFooterAdded = true;
                JSONObject lst = factory.buildParamsFromMap(true, true, false, getActivity(), params);
                ApiRequest request = new ApiRequest(getActivity(), 4018, lst, this, false);
                request.dispatchRequest();
            } else {
                orderList.clear();
                JSONObject lst = factory.buildParamsFromMap(true, true, false, getActivity(), params);
                ApiRequest request = new ApiRequest(getActivity(), 4018, lst, this, true);
                request.dispatchRequest();
            }

        }
    }

    /**
     * Binds rows straight from orderList. Each row reads its OrderItem by position, and the same
     * statusLabel is shown on every row.
     */
    public class OrderListAdapter extends BaseAdapter {
        public LayoutInflater inflater = null;

        @Override
        public int getCount() {
            return orderList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the index, not the OrderItem, so any code that needs the order reads
            // orderList itself.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates the row once and caches its views in a ViewHolder stored as the tag. It then
         * rebinds text, fonts and click listeners on every call, because a recycled view may hold
         * another order's data.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder viewholder;
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.pending_orders_item, null);
                viewholder = new ViewHolder();
                viewholder.orderid = convertView.findViewById(R.id.textView_orderid);
                viewholder.customername = convertView.findViewById(R.id.textView_customer_name);
                viewholder.date = convertView.findViewById(R.id.textView_date);
                viewholder.price = convertView.findViewById(R.id.textView_price);
                viewholder.items = convertView.findViewById(R.id.textView_quantity);
                viewholder.status_order = convertView.findViewById(R.id.status_order);
                viewholder.viewStatus = convertView.findViewById(R.id.tv_view_status);
                viewholder.packingId = convertView.findViewById(R.id.textView_packingId);
                viewholder.bottomLayout = convertView.findViewById(R.id.status_btm_layout);
                viewholder.packingLayout = convertView.findViewById(R.id.ll_packing);
                convertView.setTag(viewholder);

            } else {
                viewholder = (ViewHolder) convertView.getTag();
            }
            viewholder.orderid.setTypeface(tfb);
            viewholder.customername.setTypeface(tfr);
            viewholder.date.setTypeface(tfr);
            viewholder.price.setTypeface(tfb);
            viewholder.items.setTypeface(tfr);
            viewholder.status_order.setTypeface(tfr);
            viewholder.viewStatus.setTypeface(tfl);

            // The resource text is followed by two spaces, "#" and the orderId.
            viewholder.orderid.setText(getResources().getString(R.string.order) + "  #" + orderList.get(position).orderId);
            viewholder.customername.setText(orderList.get(position).customerName);
            viewholder.date.setText(orderList.get(position).date);
            viewholder.price.setText(orderList.get(position).totalAmount);
            // For example, totalItems "3" shows as "3 " followed by the items resource string.
            viewholder.items.setText(orderList.get(position).totalItems + " " + getResources().getString(R.string.items_str1));

            // The packing row shows only when packingId is non-empty. With a tracking URL the ID
            // is underlined through HTML and drawn in link blue, so "P1" becomes " <u>P1</u>";
            // without one it stays plain gray.
            if (AppUtils.isNotNullOrEmpty(orderList.get(position).packingId)) {
                viewholder.packingLayout.setVisibility(View.VISIBLE);
                String packingId = " " + orderList.get(position).packingId;
                if(AppUtils.isNotNullOrEmpty(orderList.get(position).trackOrderUrl)){
                    packingId = " <u>" + orderList.get(position).packingId + "</u>";
                    viewholder.packingId.setTextColor(getResources().getColor(R.color.hyperlink_blue1));
                }
                else{
                    viewholder.packingId.setTextColor(getResources().getColor(R.color.gray_text));
                }
                viewholder.packingId.setText(Html.fromHtml(packingId));
            } else {
                viewholder.packingLayout.setVisibility(View.GONE);
                // The text is cleared as well, so a recycled row does not keep the last order's
                // packing ID.
                viewholder.packingId.setText("");
            }

            // Every row shows one label, the one parseOrdersResponse found for this tab's
            // statusID.
            viewholder.status_order.setText(statusLabel);
            viewholder.viewStatus.setVisibility(View.GONE);

            // Opens the tracking URL in ApplicationWebView only when the URL is non-empty and is
            // not the text "null".
            viewholder.packingId.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderList.get(position).trackOrderUrl.length() > 0 && !orderList.get(position).trackOrderUrl.equalsIgnoreCase(null) && !orderList.get(position).trackOrderUrl.equalsIgnoreCase("") && !orderList.get(position).trackOrderUrl.equalsIgnoreCase("null")) {

                        Intent intent = new Intent(getActivity(), ApplicationWebView.class);
                        intent.putExtra("CLASSNAME", "TRACK");
                        intent.putExtra("URL", orderList.get(position).trackOrderUrl);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                    }
                }
            });

            // Records the tapped row in changedPos and publishes this tab's status index through
            // AppConstants.selectedPosition. Because the activity starts OrderStatusChangeScreen,
            // the result of request 66 goes to the activity. changeOrderStatus is the entry point
            // for the chosen index.
            viewholder.bottomLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    changedPos = position;

                    // If no status matches statusID, defaultPos keeps its previous value, which
                    // starts at -1.
                    for (int i = 0; i < orderStatuses.size(); i++) {
                        if (orderStatuses.get(i).id.equalsIgnoreCase(statusID)) {
                            defaultPos = i;
                            selectedPosition = i;
                            break;
                        }
                    }
                    AppConstants.selectedPosition = defaultPos;

                    Intent intent = new Intent(getActivity(), OrderStatusChangeScreen.class);
                    intent.putExtra("orderid", orderList.get(position).orderId);
                    intent.putExtra("default_pos", defaultPos);
                    intent.putExtra("mainsize", "0");
                    getActivity().startActivityForResult(intent, 66);
                    getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom, 0);

                }
            });

            // Set again on every getView call, and each new listener replaces the last. All of
            // them work on the fragment's fields, so scroll state carries over between them.
            orderListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                // Requests the next page once the end of the loaded rows is visible.
                public final void loadMore() {
                    // The equality holds only when the last item is on screen. For example, with
                    // 20 items, 8 visible and the first visible at 12, 12 + 8 = 20 and page 2 is
                    // requested. Once the footer is added it counts in totalItem, and isLoading
                    // blocks repeat requests.
                    if (totalItem == (firstVisibleItem + visibleItem) && hasMore && isLoading) {
                        // Cleared before dispatch and set back when a 4018 or 4014 response
                        // arrives, or at once when there is no connection.
                        isLoading = false;
                        if (appUtils.isInternetAvailable(getActivity())) {
                            pageNum++;
                            AppUtils.logMessage("vshdcbhdsbs order servce call 4");
                            loadData();
                        } else {
                            isLoading = true;
                            DialogHelper.showMessageDialog(getActivity(), getResources().getString(R.string.internet_error));
                        }
                    }
                }

                @Override
                public void onScrollStateChanged(AbsListView view,
                                                 int scrollState) {
                    scrolledstate = scrollState;
                    // The check runs on every scroll state change, that is, when scrolling starts,
                    // flings or stops. onScroll only records the numbers.
                    loadMore();

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem,
                                     int visibleItemCount, int totalItemCount) {
                    totalItem = totalItemCount;
                    visibleItem = visibleItemCount;
                    // The parameter shadows the field of the same name, so the qualified name is
                    // needed to store it.
                    PendingOrdersFragment.this.firstVisibleItem = firstVisibleItem;

                }
            });

            // Opens the details screen with OrderID and PackageID, but only while
            // OrderDetailsPage.activity is null. Because the fragment starts it, result 36 returns
            // to this fragment's onActivityResult and triggers the reload there.
            convertView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (OrderDetailsPage.activity == null) {
                                                try {
                                                    Intent startKnowMore = new Intent(getActivity(), OrderDetailsPage.class);
                                                    startKnowMore.putExtra("OrderID", orderList.get(position).orderId);
                                                    startKnowMore.putExtra("PackageID", orderList.get(position).packingId);
                                                    startKnowMore.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    startActivityForResult(startKnowMore, 36);
                                                    getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
            );
            return convertView;
        }

        /**
         * Holds each row's view lookups so that recycled rows skip findViewById.
         */
        public class ViewHolder {
            public TextView orderid, customername, date, price, items, viewStatus;
            public TextView status_order;
            public TextView packingId;
            public RelativeLayout bottomLayout;
            public LinearLayout packingLayout;
        }
    }

    /**
     * Ignores -1. Any other value is taken as an index into orderStatuses, and the order submitted
     * is the one at changedPos, which is set by the last status-bar tap.
     */
    public void changeOrderStatus(int position) {
        if (position != -1) {
            selectedPosition = position;
            submitStatusChange();
        }
    }

    /**
     * Sends the current tab status, the new StatusID, and the order and packing IDs of the tapped
     * row as request 4014. selectedPosition must be valid for orderStatuses and changedPos for
     * orderList.
     */
    public final void submitStatusChange() {
        HashMap<String, String> params = new HashMap<>();
        params.put("OrderStatus", statusID);
        // The status ID is stored in LinkItem.id (see parseOrdersResponse).
        params.put("StatusID", orderStatuses.get(selectedPosition).id);
        params.put("OrderID", orderList.get(changedPos).orderId);
        params.put("PackingID", orderList.get(changedPos).packingId);
        JSONObject lst = factory.buildParamsFromMap(true, true, false, getActivity(), params);
        ApiRequest request = new ApiRequest(getActivity(), 4014, lst, this, true);
        request.dispatchRequest();
    }

    @Override
    public void onStringResponse(int requestCode, String result, Boolean isError) throws Exception {

        // Hidden for every response, errors included. An error also removes the footer, undoes
        // the page step and re-arms paging.
        ProgressHelper.hideProgress();

        if (isError) {
            isLoading = true;
            if (requestCode == 4018) {
                if (isFooterAdded) {
                    orderListView.removeFooterView(footerView);
                    isFooterAdded = false;
                }
                // A failed page is undone: if page 3 fails, pageNum returns to 2, so the next
                // loadMore raises it to 3 and asks for that page again.
                if (pageNum > 1) {
                    pageNum--;
                }
            }
        } else {
            switch (requestCode) {

                // Each successful reply re-arms paging before parsing. A null body is skipped
                // without changing the view.
                case 4018:
                    isLoading = true;
                    if (result != null) {
                        parseOrdersResponse(result);
                    }
                    break;
                case 4014:
                    isLoading = true;
                    if (result != null) {
                        parseStatusChangeResponse(result);
                    }
                    break;
            }
        }
    }

    /**
     * The reply counts as success only when its Error field reads "null" ignoring case. A
     * JSONException anywhere stops the parse, which keeps the orders already added and skips the
     * view update.
     */
    public final void parseOrdersResponse(String result) {
        try {
            JSONObject jobj = new JSONObject(result);
            // This is also what getString returns for a JSON null. Any other text is shown as the
            // error, and the rows already on screen stay.
            if (!jobj.getString("Error").equalsIgnoreCase("null")) {
                if (orderList.size() > 0) {
                    if (isFooterAdded) {
                        orderListView.removeFooterView(footerView);
                        isFooterAdded = false;
                    }
                    // setAdapter returns the list to the top, so the saved first visible index is
                    // restored afterwards.
                    int pos = firstVisibleItem;
                    orderListView.setVisibility(View.VISIBLE);
                    orderListView.setAdapter(orderListAdapter);
                    orderListView.setSelection(pos);
                }
                DialogHelper.showMessageDialog(getActivity(), jobj.getString("Error"));
                return;
            }
            JSONArray orderArray = jobj.getJSONArray("Orders");

            // Only the visible tab rewrites the shared statuses. An empty OrderStatusses array
            // leaves the previous list in place.
            if (isVisibleToUser) {
                JSONArray orderArray1 = jobj.getJSONArray("OrderStatusses");
                if (orderArray1.length() > 0) {
                    orderStatuses.clear();
                    strLstStatusID.clear();
                    strLstStatusLabel.clear();
                    strLstStatusUrl.clear();
                    for (int j = 0; j < orderArray1.length(); j++) {
                        JSONObject orderObject = orderArray1.getJSONObject(j);
                        LinkItem item = new LinkItem();
                        // id holds the status ID, label the display name, and url the
                        // BookingURL when present (as OrderStatusChangeScreen reads them).
                        item.id = orderObject.getString("StatusID");
                        item.label = orderObject.getString("Status");

                        if(orderObject.has("BookingURL")){
                            item.url = orderObject.getString("BookingURL");
                        }

                        orderStatuses.add(item);
                    }
                }

            }

            // If no status matches, statusLabel keeps its previous value, which starts as null.
            if (orderStatuses.size() > 0) {

                for (int i = 0; i < orderStatuses.size(); i++) {
                    if (orderStatuses.get(i).id.equalsIgnoreCase(statusID)) {
                        statusLabel = orderStatuses.get(i).label;
                        break;
                    }
                }
            }

            // AppConstants.socialAccountsList is overwritten with the same LinkItem objects after
            // every successful response.
            AppConstants.socialAccountsList.clear();
            AppConstants.socialAccountsList.addAll(orderStatuses);


            // Any non-empty page keeps paging on, and only an empty page sets hasMore to false.
            if (orderArray.length() > 0) {

                for (int i = 0; i < orderArray.length(); i++) {
                    JSONObject orderObject = orderArray.getJSONObject(i);
                    OrderItem order = new OrderItem();
                    order.orderId = orderObject.getString("OrderID");
                    order.currency = orderObject.getString("Currency");
                    order.customerName = orderObject.getString("CustomerName");
                    try {
                        order.date = AppUtils.formatDateLabel(orderObject.getString("OrderDate"));
                    } catch (Exception e) {
                        order.date = "";
                        e.printStackTrace();
                    }
                    order.totalAmount = orderObject.getString("TotalAmount");
                    order.totalItems = orderObject.getString("TotalItems");
                    // optString gives an empty string when PackingID is missing, which getView
                    // then treats as no packing row. trackOrderUrl is set only when the key
                    // exists.
                    order.packingId = orderObject.optString("PackingID");
                    if (orderObject.has("TrackOrderURL")) {
                        order.trackOrderUrl = orderObject.getString("TrackOrderURL");
                    }
                    orderList.add(order);
                }
            } else {
                hasMore = false;
            }


            if (orderList.size() > 0) {


                if (isRefreshRequired()) {
                    if (AppUtils.isInternetAvailable(getActivity())) {
                        if (isFooterAdded) {
                            orderListView.removeFooterView(footerView);
                            isFooterAdded = false;
                        }

                        orderList.clear();
                        pageNum = 1;
                        AppUtils.logMessage("vshdcbhdsbs order servce call 3");
                        loadData();
                    } else {
                        DialogHelper.showMessageDialog(getActivity(), this.getResources().getString(R.string.internet_error));
                    }
                } else {

                    if (isFooterAdded) {
                        orderListView.removeFooterView(footerView);
                        isFooterAdded = false;
                    }
                    int pos = firstVisibleItem;
                    orderListView.setVisibility(View.VISIBLE);
                    orderListView.setAdapter(orderListAdapter);
                    orderListView.setSelection(pos);
                    emptyText.setVisibility(View.GONE);
                    emptyImage.setVisibility(View.GONE);
                }
            } else {
                orderListView.setVisibility(View.GONE);
                emptyText.setVisibility(View.VISIBLE);
                emptyImage.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * On success it first broadcasts "homerefresh" with the order's ID. It reads orderList at
     * changedPos before the removal, so the ID belongs to the changed order. The row is removed
     * only when RetString is "1".
     */
    public final void parseStatusChangeResponse(String result) {
        try {
            JSONObject jobj = new JSONObject(result);
            if (jobj.getString("Error").equalsIgnoreCase("null")) {
                Intent intent = new Intent();
                intent.setAction("homerefresh");
                intent.putExtra("type", "orders");
                intent.putExtra("id", orderList.get(changedPos).orderId);
                getActivity().sendBroadcast(intent);
                String status = jobj.getString("RetString");
                if (status.equalsIgnoreCase("1")) {
                    // The removal shifts later rows up by one. The visibility of the list and the
                    // empty view then follows the new size before the adapter redraws.
                    orderList.remove(changedPos);
                    if (orderList.size() > 0) {
                        orderListView.setVisibility(View.VISIBLE);
                        emptyText.setVisibility(View.GONE);
                        emptyImage.setVisibility(View.GONE);
                    } else {
                        orderListView.setVisibility(View.GONE);
                        emptyText.setVisibility(View.VISIBLE);
                        emptyImage.setVisibility(View.VISIBLE);
                    }
                    orderListAdapter.notifyDataSetChanged();
                }
            } else {
                // The server's error text is shown, and the row and list stay as they were.
                DialogHelper.showMessageDialog(getActivity(), jobj.getString("Error"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
