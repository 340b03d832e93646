/*
 * Shows the website's pages from the shared AppConstants.galleryList in a vertical list where rows
 * can be dragged into a new order, renamed inline and toggled between visible ("A") and hidden.
 * The adapter uses galleryList itself as its data, so a drag swaps the shared list directly.
 * Rename and status changes are sent at once as requests 5026 and 5025. The page order is sent as
 * request 5024 only when a "reorder" broadcast arrives while the screen is in the foreground.
 * onStringResponse routes each successful reply to a handler that updates servicesList and
 * productsList, broadcasts "homerefresh" and reloads the WebsiteHome web view if one is showing.
 */
package co.valrinia.marketing.manageWebsite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MotionEventCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.manageWebsite.receivers.WebsiteHomeReceiver;

import app.databinding.ListFooterBinding;
import app.databinding.SearchBarBinding;
import app.media2.ColorPayload;
import app.media2.ContactRow;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.ProgressHelper;
import d.a.a.k0.decoration.callbacks.DragStartListener;
import d.a.a.k0.decoration.callbacks.ItemTouchAdapter;
import d.a.a.k0.decoration.callbacks.ItemTouchViewHolder;
import d.a.a.k0.decoration.callbacks.ReorderTouchCallback;
import app.ui.keyboard.KeyboardHeightPopup;
import app.ui.keyboard.KeyboardListener;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class ReorderFeatures extends AppCompatActivity implements StringCallback, DragStartListener, KeyboardListener {
    /**
     * Static, so it is shared by every instance; onDestroy nulls it along with activity.
     */
    public static ListFooterBinding binding;
    public static Activity activity;

    public ItemTouchHelper touchHelper;
    /**
     * Pixel sizes filled by setupSizes and read by PageViewHolder when each row is laid out, so
     * setupSizes must run before any holder is created.
     */
    public int itemSize, smallMargin, sideMargin, hairlineWidth, itemGap;
    public PageListAdapter pageAdapter;
    public KeyboardHeightPopup refresher;
    public WebsiteHomeReceiver homeReceiver;
    public IntentFilter receiverFilter;
    public LinearLayoutManager layoutManager;

    /**
     * pageIdsCsv is the order last built for sending, and savedPageIdsCsv is the order last
     * confirmed by request 5024; equal strings mean there is nothing to send.
     */
    public String mainSize = "0", pageIdsCsv = "", savedPageIdsCsv = "";
    public String renameTitle = null, statusTitle = null;

    public int unusedIndex = -1;
    public ArrayList<ContactRow> pageList = new ArrayList<>();


    /**
     * Index of the row whose rename or status request is in flight; the response handlers read it
     * and then reset it to -1.
     */
    public int selectedIndex = -1;
    /**
     * Pending names kept index for index with galleryList; the edit field writes into it, and
     * sendRename reads the new name from it.
     */
    public ArrayList<String> pageNames = new ArrayList<>();
    /**
     * Set to the row that is in inline edit mode, or -1 when no row is; while it is set,
     * afterTextChanged writes into pageNames at this index and onItemMove refuses to swap.
     */
    public int dragIndex = -1;
    public boolean pagesDirty = false;
    /**
     * True between onCreate or onResume and onPause or onStop; the "reorder" receiver sends the
     * order only while it is true.
     */
    public boolean resumed = false;
    /**
     * Blocks a second edit click from running while the first is still switching its row into edit
     * mode.
     */
    public boolean canClick = true;

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        AppUtils.checkLollipopOrLater();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.recyclerView.getLayoutParams();
        if (height > 0) {
            int margin = params.bottomMargin;
        }
        binding.recyclerView.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Every resource lookup in this activity goes through the context returned by
        // BaseApplicationBM.wrapContext.
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Row 0 is never dragged; its drag handle is also hidden in onBindViewHolder.
        if (viewHolder.getAdapterPosition() == 0) return;
        touchHelper.startDrag(viewHolder);
    }

    public final void setupSizes() {
        itemSize = (int) AppUtils.percentOf(5.7f, AppUtils.getScreenWidth(this));
        smallMargin = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));
        sideMargin = (int) AppUtils.percentOf(4.17f, AppUtils.getScreenWidth(this));
        hairlineWidth = (int) AppUtils.percentOf(0.05f, AppUtils.getScreenHeight(this));
        // Spans an icon plus a small margin on both sides; labels, the edit field and the divider
        // start this far in. For example, itemSize 61 and smallMargin 59 give 59 * 2 + 61 = 179.
        itemGap = (smallMargin * 2) + itemSize;
        int menuHeight = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(this));
        // Any mainSize other than "0", "1" or "2" keeps the iconScaleLarge height set just above.
        if (mainSize.equalsIgnoreCase("0")) {
            menuHeight = (int) AppUtils.percentOf(AppConstants.bannerScaleSmall, AppUtils.getScreenHeight(this));
        }else if (mainSize.equalsIgnoreCase("1")) {
            menuHeight = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(this));
        }else if(mainSize.equalsIgnoreCase("2")){
            menuHeight = (int) AppUtils.percentOf(AppConstants.iconScaleMedium, AppUtils.getScreenHeight(this));
        }
        // size the top bar; only the "0" screen size keeps side margins
        RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams) binding.linearTop.getLayoutParams();
        topParams.height = menuHeight;
        if (mainSize.equalsIgnoreCase("0")) {
            topParams.setMargins(BaseApplicationBM.sideMargin, AppUtils.getCenteredMargin(menuHeight),
                    BaseApplicationBM.sideMargin, 0);
        } else {
            topParams.setMargins(0, AppUtils.getCenteredMargin(menuHeight),
                    0, 0);
        }
        binding.linearTop.setLayoutParams(topParams);
        int searchHeight = (int) AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(this));
        int verticalMargin = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this));
        // This local shadows the sideMargin field, so only the help icon margins below use the
        // 5.55% value.
        int sideMargin = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.includedBinding.navMessages.getLayoutParams();
        params.height = searchHeight;
        params.width = searchHeight;
        params.setMargins(sideMargin, verticalMargin, (sideMargin / 2), verticalMargin);
        binding.includedBinding.navMessages.setLayoutParams(params);
        binding.includedBinding.tabMore.setVisibility(View.VISIBLE);
        binding.includedBinding.tabMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the help screen and slides it in from the top with no exit animation.
                startActivity(AppUtils.createHelpIntent("managepages","managepages"));
                overridePendingTransition(R.anim.abc_slide_in_top, 0);

            }
        });
        if(AppUtils.isTabletLayout(this)) {
            binding.includedBinding.labelProfile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
        }
    }

    public final void setupRecycler() {
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.includedBinding.tabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The sizes are set before the adapter is made, because each PageViewHolder reads them as
        // soon as it is created.
        setupSizes();
            for (int i = 0; i < AppConstants.galleryList.size(); i++) {
                // One name per gallery page, in gallery order, so pageNames lines up with
                // galleryList.
                pageNames.add(AppConstants.galleryList.get(i).pageName);
            }
            pageAdapter = new PageListAdapter(this, AppConstants.galleryList, this);
            binding.recyclerView.setAdapter(pageAdapter);
            // The callback passes drag moves to the adapter's onItemMove, which swaps galleryList.
            ReorderTouchCallback callback = new ReorderTouchCallback(pageAdapter, this);
            touchHelper = new ItemTouchHelper(callback);
            touchHelper.attachToRecyclerView(binding.recyclerView);

    }

    public final void sendRename() {
       // The name comes from pageNames, where the pending edit lives, and the id from galleryList
       // at the same index; the request goes only if both are non-blank.
       if (selectedIndex != -1 && selectedIndex < pageNames.size()) {
            String name = pageNames.get(selectedIndex);
            String pageId = AppConstants.galleryList.get(selectedIndex).pageId;
            if (name != null && name.trim().length() > 0 && pageId != null && pageId.trim().length() > 0) {
                try {
                    JsonParams jsonParams = new JsonParams();
                    JSONObject params = jsonParams.buildParamsWithPair(true, true, false, this, "PageID", pageId);
                    params.put("PageName", name);
                    // The reply comes back to onStringResponse with code 5026.
                    ApiRequest requests = new ApiRequest(this, 5026, params, this, true);
                    requests.dispatchRequest();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public final void sendPageOrder() {

        // Builds the page codes in the current list order, joined by commas with no spaces. For
        // example, codes 3, 7 and 9 give "3,7,9".
        pageIdsCsv = "";
        for (int i = 0; i < AppConstants.galleryList.size(); i++) {

            if (pageIdsCsv.trim().length() > 0) {
                pageIdsCsv += "," + AppConstants.galleryList.get(i).pageCode;
            } else {
                pageIdsCsv = "" + AppConstants.galleryList.get(i).pageCode;
            }

        }
        // An order equal to the last confirmed one is not sent again. Because savedPageIdsCsv
        // starts as "", the first call with a non-empty list always sends.
        if (!pageIdsCsv.equalsIgnoreCase(savedPageIdsCsv)) {
            if (pageIdsCsv != null && pageIdsCsv.trim().length() > 0) {
                try {
                    JsonParams jsonParams = new JsonParams();
                    JSONObject params = jsonParams.buildParamsWithPair(true, true, false, this, "Pages", pageIdsCsv);
                    pagesDirty = true;
                    ApiRequest requests = new ApiRequest(this, 5024, params, this, true);
                    requests.dispatchRequest();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden and the bottom bar and status bar are made transparent before the
        // screen finishes.
        AppUtils.hideKeyboard(this);
        binding.linearBottom.setBackgroundColor(getResources().getColor(R.color.transparent));
        AppUtils.setTransparentStatusBar(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.lockPortraitOrientation(this);

        binding = DataBindingUtil.setContentView(this, R.layout.reorder_features);
        activity = this;
        // mainSize picks the top bar height in setupSizes and stays "0" when the extra is absent.
        if (getIntent().hasExtra("mainsize")) {
            mainSize = getIntent().getStringExtra("mainsize");
        }
        resumed = true;

        setupRecycler();
        receiverFilter = new IntentFilter("reorder");
        // The page order is sent only from here: on a broadcast whose type is "reorder", only
        // while resumed, and only when galleryList has at least one page.
        homeReceiver = new WebsiteHomeReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                String type = intent.getStringExtra("type");

                if (type.equalsIgnoreCase("reorder")) {


                    if (AppConstants.galleryList != null && AppConstants.galleryList.size() > 0) {


                        if (resumed) {
                            sendPageOrder();
                        }
                    }
                }
            }
        };
        registerReceiver(homeReceiver, receiverFilter);

        Intent intent = getIntent();
        // The title is used only when it is present, non-null and not the literal text "null";
        // otherwise the layout's label stays.
        if (intent.hasExtra("title") && intent.getStringExtra("title") != null && !intent.getStringExtra("title").equalsIgnoreCase("null")) {
            binding.includedBinding.labelProfile.setText(intent.getStringExtra("title"));
        }
        refresher = new KeyboardHeightPopup(this);
        // The keyboard popup is shown in a posted task, so it runs after the layout is attached to
        // the window.
        binding.panelBottom.post(new Runnable() {
            @Override
            public void run() {
                refresher.show();
            }
        });

    }

    @Override
    public void onDestroy() {
        if (homeReceiver != null) {
            // Unregisters the receiver registered in onCreate, so no "reorder" broadcast reaches a
            // destroyed screen.
            unregisterReceiver(homeReceiver);
        }
        resumed = false;
        // Clearing the static fields stops them from holding on to the destroyed activity.
        activity = null;
        binding = null;
        super.onDestroy();
        refresher.close();
    }

    @Override
    public void onPause() {
        resumed = false;
        // Keyboard height changes reach this screen only between onResume and onPause.
        refresher.setListener(null);
        super.onPause();

    }


    @Override
    public void onRestart() {
        resumed = true;
        super.onRestart();

    }

    @Override
    public void onResume() {
        resumed = true;
        refresher.setListener(this);
        super.onResume();
    }


    @Override
    public void onStop() {
        resumed = false;
        super.onStop();
    }


    /**
     * The reply is parsed with Gson, written back to text and read again as a JSONObject; a
     * RetString of "1" means success, and any parse error is printed and swallowed.
     */
    public final void handleSaveResponse(String response) {
        try {
            JsonParser jsonParser = new JsonParser();
            JsonElement jsonTree = jsonParser.parse(response);
            String json = new Gson().toJson(jsonTree);
            JSONObject resultsObject = new JSONObject(json);
            if (resultsObject.optString("RetString").equalsIgnoreCase("1")) {
                Intent bi = new Intent();
                bi.setAction("homerefresh");
                bi.putExtra("type", "leftmenu");
                sendBroadcast(bi);
                AppConstants.productsList.clear();
                // On success productsList becomes the new gallery order plus the last servicesList
                // entry. If servicesList is empty, the get throws, and the catch also skips the
                // adapter refresh below.
                AppConstants.productsList.addAll(AppConstants.galleryList);
                AppConstants.productsList.add(AppConstants.servicesList.get(AppConstants.servicesList.size() - 1));

            }

            // The list is redrawn even when RetString is not "1".
            pageAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void handleRenameResponse(String response) {
        try {
            JsonParser jsonParser = new JsonParser();
            JsonElement jsonTree = jsonParser.parse(response);
            String json = new Gson().toJson(jsonTree);
            JSONObject resultsObject = new JSONObject(json);
            if (resultsObject.optString("RetString").equalsIgnoreCase("1")) {
                Intent bi = new Intent();
                bi.setAction("homerefresh");
                bi.putExtra("type", "leftmenu");
                sendBroadcast(bi);
                // The pending name becomes the page's stored name. It is then copied to every
                // servicesList and productsList entry with the same pageId, compared without
                // regard to case.
                AppConstants.galleryList.get(selectedIndex).pageName = pageNames.get(selectedIndex);
                for(int j=0; j<AppConstants.servicesList.size();j++){
                    if(AppConstants.galleryList.get(selectedIndex).pageId.equalsIgnoreCase(AppConstants.servicesList.get(j).pageId)){
                        AppConstants.servicesList.get(j).pageName = AppConstants.galleryList.get(selectedIndex).pageName;
                    }
                }
                for(int k=0; k<AppConstants.productsList.size();k++){
                    if(AppConstants.galleryList.get(selectedIndex).pageId.equalsIgnoreCase(AppConstants.productsList.get(k).pageId)){
                        AppConstants.productsList.get(k).pageName = AppConstants.galleryList.get(selectedIndex).pageName;
                    }
                }
                // Only the renamed row is redrawn; selectedIndex is cleared after it is used, so
                // it must not be reset before this point.
                pageAdapter.notifyItemChanged(selectedIndex);
                selectedIndex = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void handleStatusResponse(String response) {
        try {
            JsonParser jsonParser = new JsonParser();
            JsonElement jsonTree = jsonParser.parse(response);
            String json = new Gson().toJson(jsonTree);
            JSONObject resultsObject = new JSONObject(json);
            if (resultsObject.optString("RetString").equalsIgnoreCase("1")) {
                Intent bi = new Intent();
                bi.setAction("homerefresh");
                bi.putExtra("type", "leftmenu");
                sendBroadcast(bi);
                // galleryList already holds the flipped status from the click, so only
                // servicesList needs the copy.
                for(int j=0; j<AppConstants.servicesList.size();j++){
                    if(AppConstants.galleryList.get(selectedIndex).pageId.equalsIgnoreCase(AppConstants.servicesList.get(j).pageId)){
                        AppConstants.servicesList.get(j).pageStatus = AppConstants.galleryList.get(selectedIndex).pageStatus;
                    }
                }
                // productsList is rebuilt as the servicesList entries whose status is "A", in
                // servicesList order.
                AppConstants.productsList.clear();
                for (int i = 0; i < AppConstants.servicesList.size(); i++) {

                    if (AppConstants.servicesList.get(i).pageStatus.equalsIgnoreCase("A")) {
                        AppConstants.productsList.add(AppConstants.servicesList.get(i));
                    }
                }
                pageAdapter.notifyItemChanged(selectedIndex);
                selectedIndex = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void sendStatusChange() {
        // The status is read from galleryList, where the click handler has already flipped it; the
        // request goes only when the status and the page id are both non-blank.
        if (selectedIndex != -1 && selectedIndex < AppConstants.galleryList.size()) {
            String status = AppConstants.galleryList.get(selectedIndex).pageStatus;
            String pageId = AppConstants.galleryList.get(selectedIndex).pageId;
            if (status != null && status.trim().length() > 0 && pageId != null && pageId.trim().length() > 0) {
                try {
                    JsonParams jsonParams = new JsonParams();
                    JSONObject params = jsonParams.buildParamsWithPair(true, true, false, this, "PageID", pageId);
                    params.put("Status", status);
                    ApiRequest requests = new ApiRequest(this, 5025, params, this, true);
                    requests.dispatchRequest();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public void onStringResponse(int requestCode, String response, Boolean failed) throws Exception {
        // The progress indicator and keyboard are hidden for every reply, failed or not; a failed
        // reply changes nothing else.
        ProgressHelper.hideProgress();
        AppUtils.hideKeyboard(this);
        if (!failed) {
            switch (requestCode) {
                case 5024:
                    // The confirmed order is recorded before the reply is parsed, so the same
                    // order is not sent again even when RetString is not "1".
                    savedPageIdsCsv = pageIdsCsv;
                    if(WebsiteHome.viewBinding!=null) {
                        WebsiteHome.viewBinding.webView.reload();
                    }
                    handleSaveResponse(response);
                    break;
                case 5025:
                    if(WebsiteHome.viewBinding!=null) {
                        WebsiteHome.viewBinding.webView.reload();
                    }
                    handleStatusResponse(response);
                    break;
                case 5026:
                    if(WebsiteHome.viewBinding!=null) {
                        WebsiteHome.viewBinding.webView.reload();
                    }
                    handleRenameResponse(response);
                    break;
            }
        }
    }

    public class PageListAdapter extends RecyclerView.Adapter<PageListAdapter.PageViewHolder> implements ItemTouchAdapter {

        public int dragPosition = -1;
        public final DragStartListener listener;
        public List<ColorPayload> items;
        public Context context;

        public PageListAdapter(Context context, List<ColorPayload> items, DragStartListener listener) {
            this.listener = listener;
            this.items = items;
            this.context = context;
        }


        @Override
        public PageListAdapter.PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.website_reorder_popup_list_item, parent, false);
            return new PageViewHolder(view);

        }


        @Override
        public boolean onItemMove(int fromPosition, int toPosition) {
            // A move is refused while a row is being edited, or when it starts or ends at the
            // first or last row; refusing clears edit mode and redraws every row. A refused or
            // accepted move both return true.
            if (dragIndex != -1 || toPosition == 0 || toPosition == pageAdapter.getItemCount() - 1 || fromPosition == 0 || fromPosition == pageAdapter.getItemCount() - 1) {
                dragIndex = -1;
                pageAdapter.notifyDataSetChanged();
            } else {
                // Swapping the shared galleryList reorders the adapter's items too, because they
                // are the same list.
                Collections.swap(AppConstants.galleryList, fromPosition, toPosition);
                binding.recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
                notifyItemMoved(fromPosition, toPosition);
            }
            return true;
        }

        @Override
        public void onItemDismiss(int position) {

        }


        @Override
        public void onBindViewHolder(final PageViewHolder holder, final int position) {
            // Each bind resets the row to display mode: label shown, and edit field and confirm
            // button hidden.
            final ColorPayload item = items.get(position);
            holder.getBinding().editText.setText(item.pageName);
            holder.getBinding().label1.setText(item.pageName);
            int retColor = Color.WHITE;
            holder.getBinding().panel2.setBackgroundColor(retColor);
            // The first row hides its drag handle (panel3), edit button (panel1) and status button
            // (panel5). The last row hides only the drag handle, so neither end can be moved.
            holder.getBinding().panel1.setTag(position);
            holder.getBinding().panel4.setVisibility(View.GONE);
            holder.getBinding().editText.setVisibility(View.GONE);
            holder.getBinding().label1.setVisibility(View.VISIBLE);
            if (position == 0) {
                holder.getBinding().panel3.setVisibility(View.GONE);
                holder.getBinding().panel1.setVisibility(View.GONE);
                holder.getBinding().panel5.setVisibility(View.GONE);
            } else if (position == (AppConstants.galleryList.size() - 1)) {
                holder.getBinding().panel3.setVisibility(View.GONE);
                holder.getBinding().panel1.setVisibility(View.VISIBLE);
                holder.getBinding().panel5.setVisibility(View.VISIBLE);

            } else {
                holder.getBinding().panel3.setVisibility(View.VISIBLE);
                holder.getBinding().panel1.setVisibility(View.VISIBLE);
                holder.getBinding().panel5.setVisibility(View.VISIBLE);

            }


            // A status of "A" shows the visible eye; any other value shows the hidden one.
            if (item.pageStatus.equalsIgnoreCase("A")) {
                holder.getBinding().icon4.setImageResource(R.mipmap.ic_eye_visable);
            } else {
                holder.getBinding().icon4.setImageResource(R.mipmap.ic_eye_not_visable);
            }

            holder.getBinding().panel3.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (dragIndex == -1) {
                        // A drag starts on the first touch of the handle, but only when no row is
                        // being edited; returning false lets the touch go on to other handlers.
                        if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                            listener.onStartDrag(holder);
                        }
                    }

                    return false;
                }
            });

            holder.getBinding().getRoot().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });

            holder.getBinding().panel5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The status flips locally before the request: "A" becomes "D" and any other
                    // value becomes "A". If the request fails, galleryList keeps the flipped
                    // value. The row's place is read now, as a drag may have moved it since the
                    // bind.
                    selectedIndex = holder.getAdapterPosition();
                    if (AppConstants.galleryList.get(selectedIndex).pageStatus.equalsIgnoreCase("A")) {
                        AppConstants.galleryList.get(selectedIndex).pageStatus = "D";
                    } else {
                        AppConstants.galleryList.get(selectedIndex).pageStatus = "A";

                    }
                    sendStatusChange();
                }
            });

            holder.getBinding().panel1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's position is read at click time rather than from the bind-time
                    // position.
                    int position = holder.getAdapterPosition();
                    try {
                        if (canClick) {

                            canClick = false;
                            // When another row is in edit mode, only that row is redrawn, which
                            // returns it to display mode. Otherwise every row except this one is
                            // redrawn.
                            if (dragIndex != -1 && dragIndex != position) {
                                notifyItemChanged(dragIndex);
                                dragIndex = -1;

                            } else {
                                for (int i = 0; i < items.size(); i++) {
                                    if (i != position) {
                                        notifyItemChanged(i);
                                    }
                                }
                            }
                            // pageNames is rebuilt from the current gallery order before editing,
                            // one name per page, so it lines up with galleryList.
                            pageNames.clear();
                            for (int i = 0; i < AppConstants.galleryList.size(); i++) {
                                pageNames.add(AppConstants.galleryList.get(i).pageName);
                            }
                            // This row becomes the edit row; the layout changes below swap the
                            // label and the edit and status buttons for the edit field and the
                            // confirm button (panel4).
                            dragIndex = position;
                            holder.getBinding().panel1.setVisibility(View.GONE);
                            holder.getBinding().panel5.setVisibility(View.GONE);
                            holder.getBinding().panel4.setVisibility(View.VISIBLE);
                            holder.getBinding().editText.setVisibility(View.VISIBLE);
                            holder.getBinding().editText.requestFocus();
                            try{
                                // The try keeps a cursor past the shown text from aborting the
                                // switch into edit mode.
                                holder.getBinding().editText.setSelection(pageNames.get(position).length());
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            // The focus is set and the keyboard shown before the label is hidden;
                            // canClick is set back to true whether this succeeds or throws.
                            AppUtils.requestFocusAndShowKeyboard(holder.getBinding().editText,ReorderFeatures.this);
                            holder.getBinding().label1.setVisibility(View.GONE);
                            canClick = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        canClick = true;
                    }


                }
            });
            holder.getBinding().panel4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    // A blank pending name does nothing, so the row stays in edit mode.
                    if (pageNames.get(position).trim().length() > 0) {
                        // a name already used by any page is rejected
                        boolean isUnique = true;
                        // The loop also checks the row's own entry, so entering the row's current
                        // name, in any case, counts as taken and shows the error.
                        for (int i = 0; i < AppConstants.galleryList.size(); i++) {
                            if (AppConstants.galleryList.get(i).pageName.equalsIgnoreCase(pageNames.get(position).trim())) {
                                // The pending name is set back to the stored name, so a later
                                // confirm does not carry the rejected text.
                                pageNames.set(position, AppConstants.galleryList.get(position).pageName);
                                isUnique = false;
                                break;
                            }
                        }
                        holder.getBinding().panel1.setVisibility(View.VISIBLE);
                        holder.getBinding().panel5.setVisibility(View.VISIBLE);
                        holder.getBinding().panel4.setVisibility(View.GONE);
                        holder.getBinding().editText.setVisibility(View.GONE);
                        holder.getBinding().label1.setVisibility(View.VISIBLE);
                        // Edit mode ends before the rename is sent, so further typing no longer
                        // changes pageNames.
                        dragIndex = -1;
                        if (isUnique) {
                            // A rename is sent only for a non-blank name that differs from the
                            // stored one, ignoring case and surrounding spaces.
                            if (pageNames.get(position).trim().length() > 0 && !pageNames.get(position).trim().equalsIgnoreCase(AppConstants.galleryList.get(position).pageName.trim())) {
                                selectedIndex = position;
                                sendRename();
                            }
                        } else {
                            AppUtils.hideKeyboard(ReorderFeatures.this);
                            Toast.makeText(ReorderFeatures.this, R.string.pane_name_error, Toast.LENGTH_SHORT).show();
                            holder.getBinding().editText.setText(AppConstants.galleryList.get(position).pageName);
                        }
                    }


                }
            });
            holder.getBinding().editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    if (s.toString().trim().length() > 0) {
                        // When the last typed character is '>', '<' or '/', all three characters
                        // are removed from the whole text and the field is reset. For example,
                        // "Home/" becomes "Home". The new text no longer ends with one of them, so
                        // the setText call does not strip again.
                        if (s.toString().charAt(s.toString().length() - 1) == (char) 62 || s.toString().charAt(s.toString().length() - 1) == '<' || s.toString().charAt(s.toString().length() - 1) == '/') {
                            String mText = s.toString().replaceAll("<", "").replaceAll(">", "").replaceAll("/", "");
                            holder.getBinding().editText.setText(mText);
                            try{
                                // The cursor goes to the end only if something non-blank is left.
                                if(mText.trim().length()>0){
                            holder.getBinding().editText.setSelection(mText.length());
                        }}catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (dragIndex != -1) {
                        // The text is trimmed before it is stored, so pageNames never holds
                        // leading or trailing spaces from the field.
                        pageNames.set(dragIndex, s.toString().trim());

                    }
                }
            });

            holder.getBinding().executePendingBindings();
        }


        @Override
        public int getItemCount() {
            int retVal = 0;
            // A null item list shows an empty list.
            if (items != null) {
                retVal = items.size();
            }
            return retVal;
        }


        public class PageViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {
            public SearchBarBinding binding;

            public PageViewHolder(View itemView) {
                super(itemView);
                // Every icon is set square at itemSize. The label, the edit field and the divider
                // are pushed in by itemGap so they line up past the leading icon.
                binding = DataBindingUtil.bind(itemView);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.icon2.getLayoutParams();
                params.height = itemSize;
                params.width = itemSize;
                params.setMargins(smallMargin, smallMargin, sideMargin, smallMargin);
                binding.icon2.setLayoutParams(params);


                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) binding.icon1.getLayoutParams();
                params1.height = itemSize;
                params1.width = itemSize;
                params1.setMargins(smallMargin, smallMargin, sideMargin, smallMargin);
                binding.icon1.setLayoutParams(params1);


                RelativeLayout.LayoutParams params4 = (RelativeLayout.LayoutParams) binding.icon4.getLayoutParams();
                params4.height = itemSize;
                params4.width = itemSize;
                params1.setMargins(sideMargin, smallMargin, smallMargin, smallMargin);
                binding.icon4.setLayoutParams(params4);

                RelativeLayout.LayoutParams divider = (RelativeLayout.LayoutParams) binding.divider.getLayoutParams();
                divider.setMargins(itemGap, itemGap, smallMargin, 0);
                binding.divider.setLayoutParams(divider);

                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) binding.label1.getLayoutParams();
                params3.setMargins(itemGap, 0, 0, 0);
                binding.label1.setLayoutParams(params3);

                RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) binding.editText.getLayoutParams();
                params6.setMargins(itemGap, 0, 0, 0);
                binding.editText.setLayoutParams(params6);

                RelativeLayout.LayoutParams params5 = (RelativeLayout.LayoutParams) binding.icon3.getLayoutParams();
                params5.height = itemSize;
                params5.width = itemSize;
                // The middle icon gets half the small margin on each side, so it sits closer to
                // its neighbours than the others.
                params5.setMargins(smallMargin / 2, smallMargin, smallMargin / 2, smallMargin);
                binding.icon3.setLayoutParams(params5);

                RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) binding.label2.getLayoutParams();
                params7.setMargins(0, 0, smallMargin, 0);
                binding.label2.setLayoutParams(params7);
                // On a tablet layout the row text is set to 19sp; other layouts keep the size from
                // the layout.
                if(AppUtils.isTabletLayout(ReorderFeatures.this)) {
                    binding.label1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                    binding.editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                    binding.label2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                }

            }

            public SearchBarBinding getBinding() {
                return binding;
            }

            @Override
            public void onItemSelected() {
                // A row picked up for dragging gets a transparent background.
                itemView.setBackgroundColor(0);
            }

            @Override
            public void onItemClear() {

            }


        }


    }

}
