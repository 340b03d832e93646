package co.valrinia.marketing.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import app.aboutus.AboutUsFragment;
import app.category.CategoryPagerAdapter;
import app.ui.setup.LinkItem;
import app.ui.setup.SetupStep;
import app.databinding.MainDrawerBinding;
import app.databinding.RecyclerListBinding;
import app.network2.BusinessApiEndpoints;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.settings.sessions.SessionItem;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.Constants;
import app.util.DialogHelper;
import app.ui.keyboard.KeyboardHeightPopup;
import app.ui.keyboard.KeyboardListener;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.helpHead.HelpHeadWebview;

import pricing.PricingFragment;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main screen that switches between sections by swapping the pager's CategoryPagerAdapter. It also
 * handles keyboard height changes, clicks and network string callbacks. Section state lives in the
 * public fields and in the static currentPage.
 */
public class Home extends androidx.appcompat.app.AppCompatActivity
        implements KeyboardListener, View.OnClickListener, StringCallback {

    /**
     * Static reference to the activity, set only by registerInstance.
     */
    public static Home instance;

    public KeyboardHeightPopup presenter;
    /**
     * Static, so every instance shares it. setMenuOpen and onKeyboardHeightChanged compare it
     * without case. getPageIcon matches it with case, so "Dashboard" there falls back to the
     * dashboard icon only by default.
     */
    public static String currentPage = "";
    public RecyclerListBinding listBinding;
    public MainDrawerBinding binding;

    public boolean loading = false;
    public String activeTab = "";
    public boolean isSelecting = false;
    public boolean isEnabled = true;
    public boolean isBusy = false;
    public boolean hasError = false;
    public boolean isDrawerLocked = false;
    public boolean dataLoaded = false;
    public ArrayList<LinkItem> businessList = new ArrayList<>();
    public int currentTabIndex = 0;
    public int badgeCount = 0;
    public int basePadding;
    public int extraPadding = 0;
    public String pendingPath = "";
    public boolean dashboardLoaded = false;
    public boolean showFooter = false;
    public String pageTitle = "";
    public String lastHelpKey = "";
    public boolean silentVersionCheck = false;
    public boolean refreshRequested = false;
    public boolean domainRequested = false;
    public boolean deepLinkPending = false;
    public SetupStep deepLinkType = SetupStep.NONE;
    public String businessId = "";
    public String emptyMessage = "";
    public String businessName = "";
    public String invoiceId = "";
    public String accountId = "";
    public String businessId2 = "";
    public String languageCode = "";
    public String countryCode = "";
    public String redirectPath = "";
    public String deviceLabel = "";

    public c.b.k.b_2 progressDialog = null;

    public e.k.a.e.a.b.a appUpdateManager2 = null;

    public void showDashboard() {
        activeTab = "dashboard";
        currentPage = "dashboard";
        if (listBinding.recyclerView.getAdapter() != null && listBinding.recyclerView.getAdapter().g() > 0) {
            listBinding.recyclerView.getAdapter().l();
            listBinding.recyclerView.n1(0);
        }

        resetHeader();
        binding.includedToolbar.labelThree.setText(Constants.TAB_DASHBOARD);
        dashboardLoaded = true;
        updateCompoundDrawable(currentPage);

        // The pager is emptied before each new adapter is set, so no page of the previous section
        // stays attached.
        binding.viewPager.setAdapter(null);
        binding.viewPager.setAdapter(new CategoryPagerAdapter(x(), "Dashboard", 1));
    }

    public void showGallery() {
        resetHeader();
        binding.includedToolbar.labelThree.setText(Constants.TAB_GALLERY);
        binding.includedToolbar.headerCard.setImageResource(R.mipmap.ic_edit);


        // Unlike the other sections, this does not change activeTab or currentPage. They keep the
        // previous section's values.
        binding.viewPager.setAdapter(null);
        binding.viewPager.setAdapter(new CategoryPagerAdapter(x(), "Gallery", 1));
    }

    public void registerInstance() {
        instance = this;
        dashboardLoaded = true;
    }

    public void showMessages() {
        resetHeader();
        activeTab = "messages";
        if (listBinding.recyclerView.getAdapter() != null) {
            listBinding.recyclerView.getAdapter().l();
        }
        pageTitle = Constants.TAB_MESSAGES;
        currentPage = Constants.MESSAGES_KEY;
        binding.includedToolbar.labelThree.setText(Constants.TAB_MESSAGES);
        binding.viewPager.setAdapter(null);
        updateCompoundDrawable(currentPage);
        binding.includedToolbar.headerCard.setImageResource(R.mipmap.ic_help);
        binding.includedToolbar.tabStrip.setVisibility(View.VISIBLE);

        binding.viewPager.setAdapter(new CategoryPagerAdapter(x(), "Messages", 1));
    }

    /**
     * In the app variant, the first pager fragment must be a PricingFragment, or the cast throws.
     * Otherwise the code is redeemed directly.
     */
    public final void sendMessage(String code) {
        if (AppUtils.isAppVariant()) {
            ((PricingFragment) CategoryPagerAdapter.fragments.get(0)).handleVoucher(code);
        } else {
            redeemVoucher(code);
        }
    }

    /**
     * The cached businessList is reused when it has entries. When it is null or empty, settings
     * request 4034 is sent first.
     */
    public void showOrders() {
        resetHeader();
        activeTab = "orders";
        if (listBinding.recyclerView.getAdapter() != null) {
            listBinding.recyclerView.getAdapter().l();
        }
        pageTitle = Constants.TAB_ORDERS;
        currentPage = Constants.ORDERS_KEY;
        binding.includedToolbar.labelThree.setText(Constants.TAB_ORDERS);
        binding.viewPager.setAdapter(null);
        updateCompoundDrawable(currentPage);
        if (businessList != null && businessList.size() > 0) {
            setupTabs();
        } else {
            fetchSettings();
        }
    }

    public void setOverlayVisible(boolean show) {
        binding.includedToolbar.tabStrip.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showReviews() {
        resetHeader();
        activeTab = "reviews";
        if (listBinding.recyclerView.getAdapter() != null) {
            listBinding.recyclerView.getAdapter().l();
        }
        pageTitle = Constants.TAB_REVIEWS;
        currentPage = Constants.REVIEWS_KEY;
        binding.includedToolbar.labelThree.setText(Constants.TAB_REVIEWS);
        binding.viewPager.setAdapter(null);
        updateCompoundDrawable(currentPage);
        binding.includedToolbar.headerCard.setImageResource(R.mipmap.ic_help);
        binding.includedToolbar.tabStrip.setVisibility(View.VISIBLE);
        binding.viewPager.setAdapter(new CategoryPagerAdapter(x(), "reviews", 1));
    }

    /**
     * Logout succeeds only when Error is the literal "null" and RetString is "1". Any other
     * RetString does nothing.
     */
    public final void handleLogoutResponse(String responseString) {
        try {
            JSONObject object = new JSONObject(responseString);
            String errorString = object.getString("Error");
            if (errorString.equalsIgnoreCase("null")) {

                String returnString = object.getString("RetString");
                if (returnString.equalsIgnoreCase("1")) {

                    Intent mainIntent = new Intent(this, Home.class);
                    // These flags clear the whole task, so the restarted Home is the only activity
                    // left.
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(mainIntent);
                    this.finish();

                }


            } else {
                DialogHelper.showMessageDialog(this, errorString);
            }
        } catch (JSONException e) {
            // A missing Error or RetString key throws here and is only logged. No dialog appears.
            e.printStackTrace();
        }
    }

    public void requestAppInfo() {
        resetHeader();
        // The label is indented by the sum of both paddings. basePadding is 0 unless set
        // elsewhere.
        binding.includedToolbar.labelThree.setPadding(extraPadding + basePadding, 0, 0, 0);
        binding.includedToolbar.headerCard.setImageResource(R.mipmap.ic_help);
        binding.includedToolbar.tabStrip.setVisibility(View.VISIBLE);
        binding.includedToolbar.labelThree.setText(Constants.TAB_SOCIAL_ACCOUNTS);
        binding.viewPager.setAdapter(null);

        final CategoryPagerAdapter categoryPagerAdapter;
        // The adapter is built for the "socialsharings" section, while getPageIcon keys this
        // section as "socialaccounts".
        categoryPagerAdapter = new CategoryPagerAdapter(x(), "socialsharings", 1);
        binding.viewPager.setAdapter(categoryPagerAdapter);
    }

    /**
     * Request 5039 sends the device type and app version. If the version lookup throws, an empty
     * string is sent.
     */
    public final void checkAppVersion() {
        HashMap<String, String> map = new HashMap<>();
        map.put("DeviceType", "android");
        try {
            map.put("AppVersion", BaseApplicationBM.getAppVersion(this));
        } catch (Exception e) {
            map.put("AppVersion", "");
            e.printStackTrace();
        }
        BusinessApiEndpoints apiCall;
        // Both branches build the same request. They differ only in the last flag, which follows
        // silentVersionCheck.
        apiCall = silentVersionCheck
                ? new BusinessApiEndpoints(this, 5039, new JsonParams().
                buildParamsWithMap(true, true, false, this, map), this, false)
                : new BusinessApiEndpoints(this, 5039, new JsonParams().
                buildParamsWithMap(true, true, false, this, map), this, true);
        apiCall.dispatchRequest();
    }

    /**
     * The server signals success with the literal string "null" in Error. Any other value is shown
     * in a dialog, and the shared session list is left untouched.
     */
    public final void handleSessionsResponse(String responseString) {
        JSONObject object;
        try {
            object = new JSONObject(responseString);
            if (!object.getString("Error").equalsIgnoreCase("null")) {
                DialogHelper.showMessageDialog(this, object.getString("Error"));
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Unparseable input is only logged. No screen change follows.
            return;
        }
        try {
            JSONArray array = object.optJSONArray("ListSessions");
            // SESSION_ITEMS is a shared static list that is rebuilt from scratch on each response.
            // A missing or empty ListSessions leaves it empty, and the no-sessions view is shown.
            Constants.SESSION_ITEMS.clear();
            if (array != null && array.length() > 0) {
                // Layout is one header row (viewType 1), one row per session (viewType 2), then a
                // closing action row. For example, 3 sessions give 5 items.
                SessionItem header = new SessionItem();
                header.title = getResources().getString(R.string.logged_devices);
                header.viewType = 1;
                header.iconRes = 0;
                Constants.SESSION_ITEMS.add(header);
                for (int i = 0; i < array.length(); i++) {
                    SessionItem item = new SessionItem();
                    item.deviceName = array.optJSONObject(i).optString("PC");
                    item.ipAddress = array.optJSONObject(i).optString("IPAddress");
                    // The T separator between date and time is turned into a space before both
                    // parts are formatted.
                    String connectedOn = array.optJSONObject(i).optString("ConnectedOn").replace("T", " ");
                    item.description = AppUtils.formatDate(connectedOn) + " " + AppUtils.formatTime(connectedOn);
                    item.browserIcon = array.optJSONObject(i).optString("BrowserICON");
                    String address = array.optJSONObject(i).optString("Address");
                    item.address = address;
                    // A newline is added only to a real address. The literal text "null" is kept
                    // as the address without one.
                    if (address != null && address.length() > 0 && !item.address.equalsIgnoreCase("null")) {
                        item.address = item.address + "\n";
                    }
                    item.iconRes = R.mipmap.ic_laptop;
                    item.viewType = 2;
                    Constants.SESSION_ITEMS.add(item);
                }
                // Closing row that logs out every session
                SessionItem logoutAll = new SessionItem();
                logoutAll.description = getResources().getString(R.string.log_out_all);
                logoutAll.viewType = 2;
                logoutAll.actionCode = "T";
                logoutAll.isAction = true;
                logoutAll.iconRes = R.mipmap.ic_logout_new;
                Constants.SESSION_ITEMS.add(logoutAll);
            }
        } catch (Exception e) {
            // A failure partway through keeps the rows added so far. Because the list is then
            // non-empty, it is still shown.
            e.printStackTrace();
        }
        ArrayList<SessionItem> list = Constants.SESSION_ITEMS;
        if (list != null && list.size() > 0) {
            showLoggedDevices();
            return;
        }
        showNoSessions();
    }

    /**
     * Request 5013 is sent only while online. isSelecting switches just the second-to-last
     * constructor flag.
     */
    public final void fetchSessionsIfOnline() {
        if (AppUtils.isInternetAvailable(this)) {
            BusinessApiEndpoints apiCall;
            apiCall = isSelecting
                    ? new BusinessApiEndpoints(this, 5013, new JsonParams().
                    buildParamsWithPair(true, true, false,
                            this, "null", "null"), this, false, true)
                    : new BusinessApiEndpoints(this, 5013, new JsonParams().
                    buildParamsWithPair(true, true, false,
                            this, "null", "null"), this, true, true);
            apiCall.dispatchRequest();
        } else {
            // When offline, an error dialog with action code N is shown instead.
            showActionDialog(getResources().getString(R.string.internet_error)
                    , "N");
        }
    }

    public final void fetchSettings() {

        BusinessApiEndpoints apiCall = new BusinessApiEndpoints(this, 4034
                , new JsonParams().
                buildParamsWithExtraPair(true, true, false,
                        this, "null", "null"), this, true);
        apiCall.dispatchRequest();
    }

    /**
     * Only on the AboutUs page, and only when the pager's current fragment is an AboutUsFragment,
     * does the pager follow the keyboard. A height of 0 gives a zero bottom margin, and a height
     * of 300 gives -300. The fragment is then told as well.
     */
    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {

        if (currentPage.equalsIgnoreCase("AboutUs")) {
            try {
                if (CategoryPagerAdapter.fragments.get(binding.viewPager.getCurrentItem())
                        instanceof AboutUsFragment) {
                    LinearLayout.LayoutParams layoutParams;
                    if (height == 0) {
                        layoutParams = (LinearLayout.LayoutParams)
                                binding.viewPager.getLayoutParams();
                        layoutParams.setMargins(0, 0, 0, height);
                        binding.viewPager.setLayoutParams(layoutParams);
                    } else {
                        layoutParams = (LinearLayout.LayoutParams)
                                binding.viewPager.getLayoutParams();
                        layoutParams.setMargins(0, 0, 0, -height);
                        binding.viewPager.setLayoutParams(layoutParams);

                    }
                    ((AboutUsFragment) CategoryPagerAdapter.fragments.get(binding.viewPager.getCurrentItem())).onKeyboardVisibilityChanged(height, orientation);
                }
                // This returns even when the current fragment is not an AboutUsFragment, so the
                // margin is left as it was. Only an exception falls through to the reset below.
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Every other page, or a failure above, gets a zero bottom margin. The cast needs the
        // pager to sit in a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                binding.viewPager.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        binding.viewPager.setLayoutParams(layoutParams);
    }

    /**
     * Nothing is sent without camera permission. If filling the JSON fails, the request still goes
     * out with whatever keys were set.
     */
    public final void sendAccountInfoRequest() {
        if (!checkCameraPermission()) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("AccountID", AppPrefs.getAccountId(this));
            object.put("BusinessID", AppPrefs.getBusinessId(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new BusinessApiEndpoints(this, 5093, object, this, true)
                .dispatchRequest();

    }

    /**
     * The context is wrapped before the superclass attaches it, so this activity's resources come
     * from the wrapped context.
     */
    @Override
    public void attachBaseContext(Context base) {

        super.attachBaseContext(BaseApplicationBM.wrapContext(base));
    }

    public final void openHelpTip(String key) {
        Intent intent = new Intent(BaseApplicationBM.getAppContext(),
                HelpHeadWebview.class);
        intent.putExtra("CLASSNAME", "HELPTIPS");
        intent.putExtra("helpkey", key);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // The tip slides in from the top, and 0 means this screen gets no exit animation.
        overridePendingTransition(R.anim.abc_slide_in_top, 0);
    }

    /**
     * Opening swaps the menu icon for a back arrow and hides the notification icon. Closing
     * restores both and the section title.
     */
    public void setMenuOpen(boolean value) {
        showFooter = value;
        if(value)
        {
            // Lock mode 1 keeps the left drawer closed while the back arrow is shown
            binding.drawerLayout.T(1, findViewById(R.id.navigationView_left_menu));
            binding.includedToolbar.menuIcon.setImageResource(R.mipmap.ic_back);
            // On Catalog the icon stays INVISIBLE and keeps its space, so the toolbar layout does
            // not shift. Other pages use GONE.
            if(currentPage.equalsIgnoreCase("Catalog"))
            {
                binding.includedToolbar.notificationIcon.setVisibility(View.INVISIBLE);
            }
            else
            {
                binding.includedToolbar.notificationIcon.setVisibility(View.GONE);
            }

        }
        else
        {
            // Lock mode 0 unlocks the left drawer again
            binding.drawerLayout.T(0, findViewById(R.id.navigationView_left_menu));
            binding.includedToolbar.menuIcon.setImageResource(R.mipmap.ic_menu_white);
            binding.includedToolbar.notificationIcon.setVisibility(View.VISIBLE);
            // The active bell is shown while loading is true.
            binding.includedToolbar.notificationIcon.setImageResource(loading
                    ? R.mipmap.ic_notifications_active
                    : R.mipmap.ic_notifications
            );

            // Only Services and Catalog get their title back here. Other pages keep whatever label
            // is set.
            if(currentPage.equalsIgnoreCase("Services"))
            {
                binding.includedToolbar.labelThree.setText(Constants.TAB_SERVICES);
            }
            else if(currentPage.equalsIgnoreCase("Catalog"))
            {
                binding.includedToolbar.labelThree.setText(Constants.TAB_CATALOG);
            }
        }
    }

    /**
     * Maps a page key to its left-menu icon. Matching is case-sensitive, and any unmatched key
     * gives the dashboard icon.
     */
    public final Drawable getPageIcon(final String path) {
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_dashboard);
        try {
            // A null path makes the switch throw. The exception is caught, and the dashboard
            // default is returned.
            switch (path) {
                case "dashboard": {
                    drawable = getResources().getDrawable(R.mipmap.ic_dashboard);
                    break;
                }
                case "Services": {
                    drawable = getResources().getDrawable(R.mipmap.ic_services);
                    break;
                }
                case "Catalog": {
                    drawable = getResources().getDrawable(R.mipmap.ic_catalog_left_menu);
                    break;
                }
                case "socialaccounts": {
                    drawable = getResources().getDrawable(R.mipmap.social);
                    break;
                }
                case "vochercode": {
                    drawable = c.y.a.a.h_2.b(getResources(), R.drawable.ic_leftmenu_vocher, null);
                    break;
                }
                case "reviews": {
                    drawable = getResources().getDrawable(R.mipmap.reviews);
                    break;
                }
                case "managers": {
                    drawable = getResources().getDrawable(R.mipmap.ic_moderaters);
                    break;
                }
                case "subscriptions": {
                    drawable = getResources().getDrawable(R.mipmap.ic_subscprtions);
                    break;
                }
                case "webaccess": {
                    drawable = c.y.a.a.h_2.b(getResources(), R.drawable.ic_desktop_access, null);
                    break;
                }
                case "Offers": {
                    drawable = getResources().getDrawable(R.mipmap.ic_offers);
                    break;
                }
                case "addons": {
                    drawable = getResources().getDrawable(R.mipmap.ic_add_ons);
                    break;
                }
                case "AboutUs": {
                    drawable = getResources().getDrawable(R.mipmap.ic_about_us);
                    break;
                }
                case "orders": {
                    drawable = getResources().getDrawable(R.mipmap.ic_orders);
                    break;
                }

                case "invoices": {
                    drawable = getResources().getDrawable(R.mipmap.ic_invoices);
                    break;
                }
                case "messages": {
                    drawable = getResources().getDrawable(R.mipmap.ic_messages);
                    break;
                }
                case "account": {
                    drawable = getResources().getDrawable(R.mipmap.ic_your_account);
                    break;
                }
                case "reservations": {
                    drawable = getResources().getDrawable(R.mipmap.ic_reservations);
                    break;
                }
                case "appointments": {
                    drawable = getResources().getDrawable(R.mipmap.ic_appointment);
                    break;
                }
                case "Gallery": {
                    drawable = getResources().getDrawable(R.mipmap.gallery);
                    break;
                }
                case "Posts": {
                    drawable = getResources().getDrawable(R.mipmap.ic_posts);
                    break;
                }
                case "website": {
                    drawable = getResources().getDrawable(R.mipmap.ic_manage_website);
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawable;
    }

    /**
     * Same mapping as getPageIcon but without "vochercode", which here falls back to the dashboard
     * icon.
     */
    public final Drawable getPageIconLegacy(final String path) {
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_dashboard);
        try {
            switch (path) {
                case "dashboard": {
                    drawable = getResources().getDrawable(R.mipmap.ic_dashboard);
                    break;
                }
                case "Services": {
                    drawable = getResources().getDrawable(R.mipmap.ic_services);
                    break;
                }
                case "Catalog": {
                    drawable = getResources().getDrawable(R.mipmap.ic_catalog_left_menu);
                    break;
                }
                case "socialaccounts": {
                    drawable = getResources().getDrawable(R.mipmap.social);
                    break;
                }
                case "reviews": {
                    drawable = getResources().getDrawable(R.mipmap.reviews);
                    break;
                }
                case "managers": {
                    drawable = getResources().getDrawable(R.mipmap.ic_moderaters);
                    break;
                }
                case "subscriptions": {
                    drawable = getResources().getDrawable(R.mipmap.ic_subscprtions);
                    break;
                }
                case "webaccess": {
                    drawable = c.y.a.a.h_2.b(getResources(), R.drawable.ic_desktop_access, null);
                    break;
                }
                case "Offers": {
                    drawable = getResources().getDrawable(R.mipmap.ic_offers);
                    break;
                }
                case "addons": {
                    drawable = getResources().getDrawable(R.mipmap.ic_add_ons);
                    break;
                }
                case "AboutUs": {
                    drawable = getResources().getDrawable(R.mipmap.ic_about_us);
                    break;
                }
                case "orders": {
                    drawable = getResources().getDrawable(R.mipmap.ic_orders);
                    break;
                }

                case "invoices": {
                    drawable = getResources().getDrawable(R.mipmap.ic_invoices);
                    break;
                }
                case "messages": {
                    drawable = getResources().getDrawable(R.mipmap.ic_messages);
                    break;
                }
                case "account": {
                    drawable = getResources().getDrawable(R.mipmap.ic_your_account);
                    break;
                }
                case "reservations": {
                    drawable = getResources().getDrawable(R.mipmap.ic_reservations);
                    break;
                }
                case "appointments": {
                    drawable = getResources().getDrawable(R.mipmap.ic_appointment);
                    break;
                }
                case "Gallery": {
                    drawable = getResources().getDrawable(R.mipmap.gallery);
                    break;
                }
                case "Posts": {
                    drawable = getResources().getDrawable(R.mipmap.ic_posts);
                    break;
                }
                case "website": {
                    drawable = getResources().getDrawable(R.mipmap.ic_manage_website);
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawable;
    }
}
