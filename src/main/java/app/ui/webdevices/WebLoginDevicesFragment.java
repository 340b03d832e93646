/*
 * Shows the account's active web-login sessions as a list and lets the user scan a QR code or log
 * out of every session at once. The rows live in the static AppConstants.menuItems cache, so a new
 * view reuses them and only fetches when the cache is empty. loadSessions and requestLogout send
 * requests with codes 5093 and 5095, and onStringResponse routes each reply to its handler.
 * handleSessionsResponse rebuilds the cache as a header, one row per session and a trailing logout
 * row. Tapping that last row opens a confirmation dialog whose OK button sends the logout request;
 * a successful logout clears the cache and returns the Home activity to its dashboard.
 */
package app.ui.webdevices;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.boomerWeb.QrCodeScanning;
import co.valrinia.marketing.home.Home;

import app.config.AppConfig;
import app.databinding.ContentBinding;
import app.databinding.ItemViewBinding;
import app.databinding.ScrollListBinding2;
import app.network2.ApiRequest;
import app.network2.StringCallback;
import app.ui.webdevices.model.DeviceItem;
import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebLoginDevicesFragment extends Fragment implements StringCallback {
    /**
     * Inflated in onCreateView before setupViews runs, because setupViews reads its views straight
     * away.
     */
    public ScrollListBinding2 binding;

    public BaseApplicationBM app;
    /**
     * Static, so it is shared by every instance; it is set in onCreateView and cleared in
     * onDetach.
     */
    public static Activity activity;
    public AppUtils utils;
    public String pendingMessage = "";

    /**
     * Compile-time constants so the adapter can use them as switch labels; handleSessionsResponse
     * writes the same values as the literals 1 and 2.
     */
    public final int headerViewType = 1, itemViewType = 2;
    /**
     * The list the adapter renders; it is refilled from AppConstants.menuItems each time, and the
     * adapter keeps this same list object.
     */
    public ArrayList<DeviceItem> devices = new ArrayList<>();
    public DeviceListAdapter adapter = null;
    public LinearLayoutManager layoutManager;

    /**
     * The confirmation dialog built by the most recent showErrorDialog call; onOkClick and
     * onCancelClick dismiss it, so they rely on that call having run first.
     */
    public Dialog dialog = null;

    /**
     * Reloads the sessions on any RESULT_OK. The request code is not checked, so a successful QR
     * scan (started with code 72) or any other successful child activity refreshes the list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            loadSessions();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must come before setupViews, which dereferences binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_web_login_devices, container, false);
        setupViews();
        activity = getActivity();
        // The AppConstants.NAME_PLACEHOLDER marker in the string is swapped for the bold host;
        // Html.fromHtml renders the bold.
        String rawString = getResources().getString(R.string.visit_web_boomer).replace(AppConstants.NAME_PLACEHOLDER, "<b>" + AppConfig.webHost + "</b>");
        binding.textSecondary.setText(Html.fromHtml(rawString));
        // A non-empty cache from an earlier load is shown at once with no network call; an empty
        // cache triggers a fetch, and the list appears only when the reply arrives.
        if (AppConstants.menuItems.size() > 0) {
            devices.clear();
            devices.addAll(AppConstants.menuItems);
            adapter = new DeviceListAdapter(getActivity(), devices);
            binding.recyclerView.setAdapter(adapter);
        } else {
            loadSessions();
        }
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    /**
     * Renders the header and device rows; each item's viewType chooses the layout, so the rows
     * appear in list order.
     */
    public class DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public Context context;
        public ArrayList<DeviceItem> devices = new ArrayList<>();

        /**
         * Stores the caller's list reference, which replaces the empty list from the field
         * initializer, so later changes to the fragment's devices list show through this adapter.
         */
        public DeviceListAdapter(Context context, ArrayList<DeviceItem> devices) {
            this.devices = devices;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return devices.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            View view = null;
            switch (viewType) {
                case headerViewType:
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.web_list_header, parent, false);
                    viewHolder = new HeaderViewHolder(view);
                    break;
                case itemViewType:
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.active_web_list_item, parent, false);
                    viewHolder = new ActiveDeviceViewHolder(view);
                    break;
            }
            return viewHolder;
        }

        @Override
        public int getItemViewType(int position) {
            return devices.get(position).viewType;
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Holders are recycled, so every bind overwrites the text, the view model and the
            // click listener from the current item.
            final DeviceItem item = devices.get(position);
            if (item != null) {
                switch (item.viewType) {
                    case headerViewType:
                        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                        headerViewHolder.getBinding().titleText.setText(item.title);
                        headerViewHolder.getBinding().executePendingBindings();
                        break;
                    case itemViewType:
                        ActiveDeviceViewHolder deviceViewHolder = (ActiveDeviceViewHolder) holder;
                        deviceViewHolder.getBinding().setViewModel(item);
                        // Every device row gets a listener, but only the logout row (logoutAction
                        // true) reacts; tapping a session row does nothing.
                        deviceViewHolder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (item.logoutAction) {
                                    openErrorDialog(WebLoginDevicesFragment.this, getActivity(), getResources().getString(R.string.alert_logout));
                                }
                            }
                        });
                        deviceViewHolder.getBinding().executePendingBindings();
                        break;
                }
            }
        }

        /**
         * Binds the item layout so the DeviceItem becomes the row's view model; the header holder
         * below does the same for the header title.
         */
        public class ActiveDeviceViewHolder extends RecyclerView.ViewHolder {
            public ItemViewBinding binding;

            public ActiveDeviceViewHolder(View itemView) {
                super(itemView);
                this.binding = DataBindingUtil.bind(itemView);
            }

            public ItemViewBinding getBinding() {
                return binding;
            }
        }

        public class HeaderViewHolder extends RecyclerView.ViewHolder {
            public ContentBinding binding;

            public HeaderViewHolder(View itemView) {
                super(itemView);
                this.binding = DataBindingUtil.bind(itemView);
            }

            public ContentBinding getBinding() {
                return binding;
            }
        }
    }

    /**
     * Requires binding to be inflated and the fragment to be attached, since it reads the activity
     * and its Application, cast to BaseApplicationBM.
     */
    public final void setupViews() {
        utils = new AppUtils();
        app = (BaseApplicationBM) getActivity().getApplication();
        AppUtils.percentOf(AppConstants.cardScaleMedium, AppUtils.getScreenHeight(getActivity()));
        AppUtils.percentOf(AppConstants.cardScaleLarge, AppUtils.getScreenHeight(getActivity()));
        if (!AppUtils.checkLollipopOrLater()) {
            AppUtils.percentOf(AppConstants.thumbnailScaleLarge, AppUtils.getScreenHeight(getActivity()));
        }
        AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(getActivity()));
        AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(getActivity()));
        AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(getActivity()));
        // Tapping the primary text opens the QR scanner; its result comes back through
        // onActivityResult.
        binding.textPrimary.setOnClickListener(this::onScanClick);
        binding.recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        // With nested scrolling off, the list does not pass nested-scroll events to a scrolling
        // parent.
        binding.recyclerView.setNestedScrollingEnabled(false);
    }

    private void onScanClick(View view) {
        startActivityForResult(new Intent(getActivity(), QrCodeScanning.class), 72);
    }

    /**
     * The confirmation dialog is dismissed before the logout request is sent; the result arrives
     * later through onStringResponse with code 5095.
     */
    private void onOkClick(View view) {
        dialog.dismiss();
        requestLogout();
    }

    private void onCancelClick(View view) {
        dialog.dismiss();
    }

    /**
     * Success means the "Error" field holds the text "null" in any case. Any other value is shown
     * in a message dialog and the list stays as it was. A missing "Error" key throws
     * JSONException, which is printed and leaves the list unchanged. Example: two sessions give
     * four cached items: a header, two device rows and the logout row.
     */
    public final void handleSessionsResponse(String response) {
        JSONObject jObject = null;
        try {
            jObject = new JSONObject(response);
            if (!jObject.getString("Error").equalsIgnoreCase("null")) {
                DialogHelper.showMessageDialog(getActivity(), jObject.getString("Error"));
                return;
            }

            try {
                JSONArray items = jObject.optJSONArray("ListSessions");
                // The adapter is detached while the local and shared lists are emptied and
                // rebuilt. If building fails partway, the inner catch keeps the rows added so far,
                // and they are shown below.
                binding.recyclerView.setAdapter(null);
                devices.clear();
                AppConstants.menuItems.clear();

                // A missing or empty "ListSessions" leaves the cache empty, so the code below
                // sends the user to the dashboard instead of showing a list.
                if (items != null && items.length() > 0) {
                    // Header
                    DeviceItem item = new DeviceItem();
                    item.title = getResources().getString(R.string.logged_devices);
                    item.viewType = 1;
                    item.iconRes = 0;
                    AppConstants.menuItems.add(item);
                    // optJSONObject returns null for an entry that is not an object; the optString
                    // call on it then throws, the inner catch ends the loop, and the remaining
                    // entries and the logout row are skipped.
                    for (int i = 0; i < items.length(); i++) {
                        DeviceItem deviceItem = new DeviceItem();
                        deviceItem.pcName = items.optJSONObject(i).optString("PC");
                        deviceItem.ipAddress = items.optJSONObject(i).optString("IPAddress");
                        // The "T" between date and time is replaced with a space before
                        // formatting, and detail becomes the relative date, a space, then the
                        // time.
                        String timeStamp = items.optJSONObject(i).optString("ConnectedOn").replace("T", " ");
                        deviceItem.detail = AppUtils.formatRelativeDate(timeStamp) + " " + AppUtils.formatTimeOnly(timeStamp);
                        deviceItem.browserIcon = items.optJSONObject(i).optString("BrowserICON");
                        deviceItem.address = items.optJSONObject(i).optString("Address");
                        // optString returns "" for a missing key and the text "null" for a JSON
                        // null. Only a non-empty value other than "null" gets a newline appended,
                        // so a JSON null stays as the word "null".
                        if (deviceItem.address != null) {
                            if (deviceItem.address.length() > 0 && !deviceItem.address.equalsIgnoreCase("null")) {
                                deviceItem.address = deviceItem.address + "\n";
                            }
                        }
                        deviceItem.iconRes = R.mipmap.ic_laptop;
                        deviceItem.viewType = 2;
                        AppConstants.menuItems.add(deviceItem);
                    }
                    // The trailing row is the only item with logoutAction set, so it is the only
                    // row whose tap opens the confirmation dialog.
                    DeviceItem logout = new DeviceItem();
                    logout.detail = getResources().getString(R.string.log_out_all);
                    logout.viewType = 2;
                    logout.flag = "T";
                    logout.logoutAction = true;
                    logout.iconRes = R.mipmap.ic_logout_new;
                    AppConstants.menuItems.add(logout);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A non-empty cache is copied into devices and bound to a fresh adapter; otherwise the
            // hosting activity, which must be Home for the cast, shows its dashboard.
            if (AppConstants.menuItems != null && AppConstants.menuItems.size() > 0) {
                devices.clear();
                devices.addAll(AppConstants.menuItems);
                adapter = new DeviceListAdapter(getActivity(), devices);
                binding.recyclerView.setAdapter(adapter);
            } else {
                ((Home) getActivity()).showDashboard();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On success the shared cache is cleared, so the next onCreateView fetches the session list
     * again instead of showing the logged-out sessions. The toast uses the application from
     * setupViews.
     */
    public final void handleLogoutResponse(String response) {
        JSONObject jObject = null;
        try {
            jObject = new JSONObject(response);
            if (jObject.getString("Error").equalsIgnoreCase("null")) {
                AppConstants.menuItems.clear();
                ((Home) getActivity()).showDashboard();
                Toast.makeText(app, R.string.sucess_logout, Toast.LENGTH_SHORT).show();
            } else {
                DialogHelper.showMessageDialog(getActivity(), jObject.getString("Error"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the account and business IDs under request code 5093, with this fragment as callback.
     * If building the JSON fails, the error is printed and the request is still sent.
     */
    public final void loadSessions() {
        JSONObject request = new JSONObject();
        try {
            request.put("AccountID", AppPrefs.getAccountId(getActivity()));
            request.put("BusinessID", AppPrefs.getBusinessId(getActivity()));
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        new ApiRequest(getActivity(), 5093, request, this, true).dispatchRequest();
    }

    public final void requestLogout() {
        JSONObject request = new JSONObject();
        try {
            request.put("AccountID", AppPrefs.getAccountId(getActivity()));
            request.put("BusinessID", AppPrefs.getBusinessId(getActivity()));
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        // The same body as loadSessions, sent under code 5095, which onStringResponse routes to
        // handleLogoutResponse.
        new ApiRequest(getActivity(), 5095, request, this, true).dispatchRequest();

    }

    @Override
    public void onStringResponse(int requestCode, String responseValue, Boolean isError) throws Exception {
        ProgressHelper.hideProgress();
        AppUtils.hideKeyboard(getActivity());
        try {
            if (!isError && responseValue != null) {
                switch (requestCode) {
                    case 5093:
                        handleSessionsResponse(responseValue);
                        break;
                    case 5095:
                        handleLogoutResponse(responseValue);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static entry point the adapter's click listener uses to reach the instance method on the
     * given fragment.
     */
    public static void openErrorDialog(WebLoginDevicesFragment webLoginDevicesFragment, Context activity, String errorMsg) {
        webLoginDevicesFragment.showErrorDialog(activity, errorMsg);
    }

    /**
     * Builds the OK/Cancel confirmation dialog used before logging out. The context must be an
     * Activity for the cast to succeed. Any exception during setup is swallowed, and then no
     * dialog appears.
     */
    public final void showErrorDialog(Context activity, String errorMsg) {
        try {
            Rect rectgle = new Rect();
            Window window = ((Activity) activity).getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
            // Being cancelable, the dialog can also be closed with back or an outside tap, and
            // then no logout is sent.
            dialog.setCancelable(true);
            Typeface regularTypeface = AppPrefs.getRobotoRegularTypeface(activity);
            Typeface mediumTypeface = AppPrefs.getRobotoMediumTypeface(activity);
            View dialog_layout = LayoutInflater.from(activity).inflate(R.layout.dialog_material_designs, null);
            TextView cancelTextView = dialog_layout.findViewById(R.id.alert_cancel);
            TextView okTextView = dialog_layout.findViewById(R.id.alert_ok);
            LinearLayout buttoLayout = dialog_layout.findViewById(R.id.buttons_layout);
            // setPadding takes raw pixels, so this spacing does not scale with screen density.
            buttoLayout.setPadding(20, 0, 20, 20);
            TextView headerText = dialog_layout.findViewById(R.id.alert_header);
            headerText.setTextSize(20);
            TextView txt = dialog_layout.findViewById(R.id.alert_msg);
            txt.setText(errorMsg);
            headerText.setText(activity.getResources().getString(R.string.app_name));
            cancelTextView.setText(activity.getResources().getString(R.string.alert_dialog_cancel));
            okTextView.setText(activity.getResources().getString(R.string.okay));
            headerText.setTypeface(mediumTypeface);
            cancelTextView.setTypeface(mediumTypeface);
            okTextView.setTypeface(mediumTypeface);
            txt.setTypeface(regularTypeface);
            cancelTextView.setVisibility(View.VISIBLE);
            okTextView.setVisibility(View.VISIBLE);
            // Cancel only dismisses the dialog; OK dismisses it and then sends the logout request.
            cancelTextView.setOnClickListener(v->{this.onCancelClick(v);});
            okTextView.setOnClickListener(v->onOkClick(v));
            dialog.setContentView(dialog_layout);
            // Applied after setContentView so the window spans the full width and wraps its
            // content's height.
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.show();
        } catch (Exception exception) {
        }
    }
}
