package co.valrinia.marketing.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.addons.AddonsPagerAdapter;
import app.databinding.MainDrawerBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.ScrollListBinding3;
import app.category.CategoryPagerAdapter;
import app.appointments.AppointmentsPagerAdapter;
import app.dashboard.DashboardFragment;
import app.ui.setup.HomeTile;
import app.ui.setup.LinkItem;
import app.network2.StringCallback;
import app.main.core.posts.PostsFragment;
import app.util.AppConstants;
import app.util.AppPrefs;
import app.main.core.util.Helper;
import app.ui.keyboard.KeyboardListener;
import c.b.k.b_2;
import androidx.appcompat.app.AppCompatActivity;
import co.valrinia.marketing.R;
import co.valrinia.marketing.manageWebsite.WebsiteHome;
import co.valrinia.marketing.richtext.RichTextReceiver;
import co.valrinia.marketing.utils.CommonScreen;

import java.util.ArrayList;

/**
 * Main screen. It switches sections by replacing the view pager's adapter and toolbar state
 * through openSection, and it hosts the shared alert dialogs.
 */
public class Home extends AppCompatActivity implements KeyboardListener, View.OnClickListener, StringCallback {
    /**
     * Static invoice filter entries, shared by every Home instance.
     */
    public static ArrayList<LinkItem> items = new ArrayList<>();
    public static String currentPage = "";
    public static String dashboardSection = "DashBoard";
    public static String currentSection = "";
    public String activeTab = "";
    public Boolean pendingFlag = false;
    public boolean allowRefresh = true, footerVisible = false, headerVisible = false;
    public NotificationAdapter drawerPanel = null;
    public boolean isSelecting = false, shouldRefresh = false;
    public boolean isEnabled = true, hasError = false, dataLoaded = false;
    public ArrayList<LinkItem> businessList = new ArrayList<>();
    public ArrayList<HomeTile> contentLinks = new ArrayList<>();
    public ArrayList<HomeTile> catalogItems = new ArrayList<>();
    public ArrayList<HomeTile> appointmentItems = new ArrayList<>();
    public int currentTabIndex = 0, badgeCount = 0, selectedPosition = -1, extraPadding = 0;
    public boolean dashboardLoaded = false;
    public Typeface labelFont = null;
    public String pageTitle = "", headerText = "", footerText = "", fallbackPage = "";
    public boolean pendingAction = false, pendingReload = false, pendingUpdate = false;
    public String emptyMessage = "";
    public String accountId = "", countryCode = "", deviceLabel = "";
    public b_2 progressDialog = null;
    public boolean isLocationGranted = false;
    public e.k.a.e.a.b.a appUpdateManager2 = null;
    public MainDrawerBinding binding;
    public ScrollListBinding3 contentBinding;
    public RecyclerListBinding listBinding;
    public RichTextReceiver richTextReceiver;
    public IntentFilter receiverFilter;
    public HomeRefresh homeRefresh;
    public IntentFilter homeFilter;
    public int bottomSpacing, basePadding;
    /**
     * Static handle that updateNotificationIcon checks before touching views.
     */
    public static Home instance;

    /**
     * activeTab is set before the list is touched. The list is reset and moved to position 0 only
     * when an adapter is attached and its g() is positive. openSection then maps "webaccess" to
     * case 8.
     */
    public final void openWebAccess() {
        activeTab = "webaccess";
        if (listBinding.recyclerView.getAdapter() != null) {
            if (listBinding.recyclerView.getAdapter().g() > 0) {
                listBinding.recyclerView.getAdapter().l();
                listBinding.recyclerView.n1(0);
            }
        }
        openSection("webaccess", AppConstants.TAB_WEB_ACCESS);
    }

    public void setHeaderTitle(String headerTitle) {
        binding.includedToolbar.titleText.setText(headerTitle);
    }

    /**
     * The shared gallery and selection lists are cleared, and hasError is set, before the app info
     * is requested again.
     */
    public final void clearCatalog() {
        AppConstants.galleryItems.clear();
        AppConstants.selectedItems.clear();
        listBinding.relativeLayout1.setVisibility(View.GONE);
        listBinding.view1.setVisibility(View.GONE);
        hasError = true;
        requestAppInfo();
    }

    /**
     * This may be called from any thread, because the view work is posted to the UI thread. The
     * catch covers only posting the Runnable. An exception inside run() is thrown later on the UI
     * thread, outside this try.
     */
    public void updateNotificationIcon(final boolean hasNotifications) {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Helper.logMessage("got into notifications function " + hasNotifications);
                    // The null checks on instance, binding and the toolbar make a late call a
                    // no-op instead of a crash.
                    if (instance != null) {
                        if (binding != null) {
                            if (binding.includedToolbar != null) {
                                setLoading(Home.this, hasNotifications);
                                if (hasNotifications) {
                                    binding.includedToolbar.notificationIcon.setImageResource(co.valrinia.marketing.R.mipmap.ic_notifications_active);
                                } else {
                                    binding.includedToolbar.notificationIcon.setImageResource(co.valrinia.marketing.R.mipmap.ic_notifications);
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception ex) {
            Helper.logMessage("got into notifications exception " + ex.getMessage());
            ex.printStackTrace();
        }
    }

    /**
     * Only "T" (any case) enables scrolling. Any other value, including an empty string, disables
     * it, and a null value throws.
     */
    public final void setScrollingEnabled(String enable) {
        if (enable.equalsIgnoreCase("T")) {
            contentBinding.customScroll.setEnableScrolling(true);
        } else {
            contentBinding.customScroll.setEnableScrolling(false);
        }
    }

    /**
     * context must be an Activity. Otherwise the cast throws, the empty catch swallows it, and no
     * dialog appears. Every failure while building the dialog is silent in the same way.
     */
    public void showOkDialog(final Context context, final String msg) {
        try {
            Rect rectf = new Rect();
            ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(rectf);
            final Dialog alertDialog = new Dialog(context);
            alertDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dialog is not cancelable and the cancel button is hidden, so OK is the only way
            // out, and OK always logs out.
            alertDialog.setCancelable(false);
            Typeface robotoNormal = AppPrefs.getRobotoRegularTypeface(context), robotoBold = AppPrefs.getRobotoMediumTypeface(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            View view1 = inflater.inflate(co.valrinia.marketing.R.layout.dialog_material_designs, null);
            TextView negativeTxt, positiveTxt;
            TextView titleText, message;
            LinearLayout buttonsLayout;
            negativeTxt = view1.findViewById(R.id.alert_cancel);
            positiveTxt = view1.findViewById(R.id.alert_ok);
            buttonsLayout = view1.findViewById(R.id.buttons_layout);
            buttonsLayout.setPadding(20, 0, 20, 20);
            titleText = view1.findViewById(R.id.alert_header);
            titleText.setTextSize(20);
            message = view1.findViewById(R.id.alert_msg);
            message.setText(msg);
            titleText.setText(context.getResources().getString(R.string.app_name));
            negativeTxt.setText(context.getResources().getString(R.string.alert_dialog_cancel));
            positiveTxt.setText(context.getResources().getString(R.string.okay));
            titleText.setTypeface(robotoBold);
            negativeTxt.setTypeface(robotoBold);
            positiveTxt.setTypeface(robotoBold);
            message.setTypeface(robotoNormal);
            negativeTxt.setVisibility(View.GONE);
            positiveTxt.setVisibility(View.VISIBLE);
            positiveTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logout is run with this activity, not with the context passed in.
                    Home.runLogout(Home.this);
                    alertDialog.dismiss();
                }
            });
            alertDialog.setContentView(view1);
            // The window size is set after setContentView so that the dialog spans the full width
            // with content height.
            alertDialog.getWindow().setLayout((WindowManager.LayoutParams.MATCH_PARENT), (WindowManager.LayoutParams.WRAP_CONTENT));
            alertDialog.show();
        } catch (Exception ex) {
        }
    }

    /**
     * The single try-again button dismisses the dialog first and then reruns runUpdateHeader.
     * Failures while building the dialog are swallowed silently.
     */
    public void showRetryDialog(final String msg) {
        try {
            Rect rectf = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rectf);
            final Dialog alertDialog = new Dialog(this);
            alertDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.setCancelable(false);
            Typeface robotoNormal = AppPrefs.getRobotoRegularTypeface(this), robotoBold = AppPrefs.getRobotoMediumTypeface(this);
            LayoutInflater inflater = LayoutInflater.from(this);
            View view1 = inflater.inflate(co.valrinia.marketing.R.layout.dialog_material_designs, null);
            TextView negativeTxt, positiveTxt;
            TextView titleText, message;
            LinearLayout buttonsLayout;
            negativeTxt = view1.findViewById(R.id.alert_cancel);
            positiveTxt = view1.findViewById(R.id.alert_ok);
            buttonsLayout = view1.findViewById(R.id.buttons_layout);
            buttonsLayout.setPadding(20, 0, 20, 20);
            titleText = view1.findViewById(R.id.alert_header);
            titleText.setTextSize(20);
            message = view1.findViewById(R.id.alert_msg);
            message.setText(msg);
            titleText.setText(getResources().getString(R.string.app_name));
            negativeTxt.setText(getResources().getString(R.string.alert_dialog_cancel));
            positiveTxt.setText(getResources().getString(R.string.try_again));
            titleText.setTypeface(robotoBold);
            negativeTxt.setTypeface(robotoBold);
            positiveTxt.setTypeface(robotoBold);
            message.setTypeface(robotoNormal);
            negativeTxt.setVisibility(View.GONE);
            positiveTxt.setVisibility(View.VISIBLE);
            positiveTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    Home.runUpdateHeader(Home.this);
                }
            });
            alertDialog.setContentView(view1);
            alertDialog.getWindow().setLayout((WindowManager.LayoutParams.MATCH_PARENT), (WindowManager.LayoutParams.WRAP_CONTENT));
            alertDialog.show();
        } catch (Exception ex) {
        }
    }

    /**
     * Only "N" and "RN" (case-insensitive) trigger a follow-up, and any other action just closes
     * the dialog. action must be non-null: it is read in the click listener, which runs outside
     * this try.
     */
    public void showActionDialog(final String msg, final String action) {
        try {
            Rect rectf = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rectf);
            final Dialog alertDialog = new Dialog(this);
            alertDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.setCancelable(false);
            Typeface robotoNormal = AppPrefs.getRobotoRegularTypeface(this), robotoBold = AppPrefs.getRobotoMediumTypeface(this);
            LayoutInflater inflater = LayoutInflater.from(this);
            View view1 = inflater.inflate(co.valrinia.marketing.R.layout.dialog_material_designs, null);
            TextView negativeTxt, positiveTxt;
            TextView titleText, message;
            LinearLayout buttonsLayout;
            negativeTxt = view1.findViewById(R.id.alert_cancel);
            positiveTxt = view1.findViewById(R.id.alert_ok);
            buttonsLayout = view1.findViewById(R.id.buttons_layout);
            buttonsLayout.setPadding(20, 0, 20, 20);
            titleText = view1.findViewById(R.id.alert_header);
            titleText.setTextSize(20);
            message = view1.findViewById(R.id.alert_msg);
            message.setText(msg);
            titleText.setText(getResources().getString(R.string.app_name));
            negativeTxt.setText(getResources().getString(R.string.alert_dialog_cancel));
            positiveTxt.setText(getResources().getString(R.string.try_again));
            titleText.setTypeface(robotoBold);
            negativeTxt.setTypeface(robotoBold);
            positiveTxt.setTypeface(robotoBold);
            message.setTypeface(robotoNormal);
            negativeTxt.setVisibility(View.GONE);
            positiveTxt.setVisibility(View.VISIBLE);
            positiveTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    if (action.equalsIgnoreCase("N")) {
                        Home.runUpdateNavigation(Home.this);
                    } else if (action.equalsIgnoreCase("RN")) {
                        Home.runRefreshUi(Home.this);
                    }
                }
            });
            alertDialog.setContentView(view1);
            alertDialog.getWindow().setLayout((WindowManager.LayoutParams.MATCH_PARENT), (WindowManager.LayoutParams.WRAP_CONTENT));
            alertDialog.show();
        } catch (Exception ex) {
        }
    }

    public void openSection(String category, String name) {

        Helper.logMessage("checking_notification type : " + category);
        Helper.logMessage("checking_notification title : " + name);
        // category must be non-null; this call throws otherwise. "vochercode" only launches
        // CommonScreen with voucher extras and changes no state in this activity.
        if (category.equalsIgnoreCase("vochercode")) {
            Intent intent = new Intent(this, CommonScreen.class);
            intent.putExtra("type", "voucher");
            intent.putExtra("fromleftmenu", "T");
            intent.putExtra("mainsize", "0");
            startActivity(intent);
            overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
        } else {
            // "website" skips these updates, so currentPage, pageTitle and activeTab keep the
            // previous section's values while WebsiteHome opens on top.
            if (!category.equalsIgnoreCase("website")) {
                currentPage = category;
                pageTitle = name;
                footerVisible = false;
                setMenuOpen(false);
                AppConstants.tagList.clear();
            }
            // This runs for every category except the voucher code, including "website".
            updateCompoundDrawable(category);
            if (!category.equalsIgnoreCase("website")) {
                try {
                    // With adjust-resize, the soft keyboard shrinks the layout instead of covering
                    // it.
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Only Gallery passes false here. Every other section passes true.
                if (currentPage.equalsIgnoreCase("Gallery")) {
                    updatePlaceholderState(false);
                } else {
                    updatePlaceholderState(true);
                }
                // Account swaps the menu row for the account row. Other sections hide the edit and
                // account rows and show the menu row.
                if (currentPage.equalsIgnoreCase("account")) {
                    binding.includedToolbar.accountLayout.setVisibility(View.VISIBLE);
                    binding.includedToolbar.menuLayout.setVisibility(View.GONE);
                } else {
                    binding.includedToolbar.editLayout.setVisibility(View.GONE);
                    binding.includedToolbar.accountLayout.setVisibility(View.GONE);
                    binding.includedToolbar.menuLayout.setVisibility(View.VISIBLE);
                }
                // Each call first hides help and resets the title's left padding to basePadding.
                // Sections that show the help icon then widen it to extraPadding + basePadding,
                // for example 16 + 40 = 56. A section that does neither keeps the plain inset.
                binding.includedToolbar.helpLayout.setVisibility(View.GONE);
                binding.includedToolbar.helpIcon.setImageResource(0);
                binding.includedToolbar.titleText.setPadding(basePadding, 0, 0, 0);
                // The rich-text receiver is unregistered on every section change and registered
                // again only for AboutUs, so at most one registration is live at a time. Android
                // throws IllegalArgumentException when unregistering a receiver that is not
                // registered, for example on the first change or when leaving a section other than
                // AboutUs. The catch absorbs that.
                try {
                    if (richTextReceiver != null)
                        unregisterReceiver(richTextReceiver);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (!category.equalsIgnoreCase("website")) {
                    activeTab = category;
                    if (listBinding.recyclerView.getAdapter() != null) {
                        listBinding.recyclerView.getAdapter().l();
                    }
                }
            }
            int selectedIndex = -1;
            // This switch on a String is case-sensitive, unlike the equalsIgnoreCase checks above.
            // "Dashboard" passes those checks, but it matches no case here, so selectedIndex stays
            // -1 and no section body runs. An unknown category also leaves the index at -1, after
            // the toolbar, receiver and tag list have already been reset. The numbers only link
            // this switch to the next one.
            switch (category) {
                case "Catalog":
                    selectedIndex = 0;
                    break;
                case "Offers":
                    selectedIndex = 2;
                    break;
                case "Posts":
                    selectedIndex = 10;
                    break;
                case "Services":
                    selectedIndex = 16;
                    break;
                case "dashboard":
                    selectedIndex = 6;
                    break;
                case "orders":
                    selectedIndex = 7;
                    break;
                case "appointments":
                    selectedIndex = 18;
                    break;
                case "reservations":
                    selectedIndex = 4;
                    break;
                case "invoices":
                    selectedIndex = 13;
                    break;
                case "account":
                    selectedIndex = 5;
                    break;
                case "website":
                    selectedIndex = 15;
                    break;
                case "managers":
                    selectedIndex = 11;
                    break;
                case "reviews":
                    selectedIndex = 14;
                    break;
                case "Gallery":
                    selectedIndex = 17;
                    break;
                case "AboutUs":
                    selectedIndex = 12;
                    break;
                case "addons":
                    selectedIndex = 3;
                    break;
                case "subscriptions":
                    selectedIndex = 19;
                    break;
                case "messages":
                    selectedIndex = 9;
                    break;
                case "webaccess":
                    selectedIndex = 8;
                    break;
                case "socialaccounts":
                    selectedIndex = 1;
                    break;
            }
            switch (selectedIndex) {
                case 0: {
                    resetHeader();
                    binding.includedToolbar.titleText.setPadding((extraPadding + basePadding), 0, 0, 0);
                    binding.includedToolbar.helpIcon.setImageResource(co.valrinia.marketing.R.mipmap.ic_help);
                    binding.includedToolbar.helpLayout.setVisibility(View.VISIBLE);
                    footerVisible = false;
                    // Catalog and Services both clear the shared gallery items before their pager
                    // is built.
                    AppConstants.galleryItems.clear();
                    binding.includedToolbar.actionIcon.setVisibility(View.GONE);
                    binding.includedToolbar.titleText.setText(name);
                    // The adapter is set to null first so that the previous section's pages are
                    // detached before the new adapter replaces them.
                    binding.viewPager.setAdapter(null);
                    binding.viewPager.setAdapter(new CategoryPagerAdapter(x(), "Catalog", 1));
                    break;
                }
                case 1: {
                    // Social accounts and Gallery skip resetHeader and delegate to their own setup
                    // methods.
                    AppConstants.TAB_SOCIAL_ACCOUNTS = name;
                    setupViewPager();
                    break;
                }
                case 2: {
                    resetHeader();
                    binding.includedToolbar.titleText.setPadding((extraPadding + basePadding), 0, 0, 0);
                    binding.includedToolbar.helpIcon.setImageResource(co.valrinia.marketing.R.mipmap.ic_help);
                    binding.includedToolbar.helpLayout.setVisibility(View.VISIBLE);
                    binding.includedToolbar.titleText.setText(name);
                    // offersMode is static. Offers sets "T" and Posts sets "F", and the value
                    // persists until one of those two sections is opened again.
                    PostsFragment.offersMode = "T";
                    binding.viewPager.setAdapter(null);
                    binding.viewPager.setAdapter(new CategoryPagerAdapter(x(), "Offers", 1));
                    break;
                }
                case 3: {
                    resetHeader();
                    binding.includedToolbar.titleText.setPadding((extraPadding + basePadding), 0, 0, 0);
                    binding.includedToolbar.helpIcon.setImageResource(co.valrinia.marketing.R.mipmap.ic_help);
                    // A tab mode of 1 is TabLayout.MODE_FIXED, so the tabs share the width instead
                    // of scrolling.
                    binding.tabLayout.setTabMode(1);
                    binding.includedToolbar.titleText.setText(name);
                    binding.tabLayout.setVisibility(View.VISIBLE);
                    binding.viewPager.setAdapter(new AddonsPagerAdapter(x(), this));
                    binding.tabLayout.setupWithViewPager(binding.viewPager);
                    binding.viewPager.setOffscreenPageLimit(2);
                    binding.includedToolbar.helpLayout.setVisibility(View.VISIBLE);
                    break;
                }
                case 4:
                // Reservations and appointments open the same pager. Its String array holds two
                // null entries.
                case 18: {
                    resetHeader();
                    binding.includedToolbar.titleText.setText(name);
                    binding.viewPager.setAdapter(null);
                    binding.includedToolbar.helpIcon.setImageResource(co.valrinia.marketing.R.drawable.ic_calender_new);
                    binding.includedToolbar.helpLayout.setVisibility(View.VISIBLE);
                    binding.viewPager.setAdapter(new AppointmentsPagerAdapter(x(), new String[2], this));
                    binding.tabLayout.setVisibility(View.VISIBLE);
                    binding.tabLayout.setTabMode(1);
                    binding.tabLayout.setupWithViewPager(binding.viewPager);
                    binding.viewPager.setOffscreenPageLimit(1);
                    break;
                }
                case 5: {
                    resetHeader();
                    binding.includedToolbar.titleText.setText(name);
                    binding.includedToolbar.accountTitle.setText(name);
                    binding.viewPager.setAdapter(null);
                    binding.viewPager.setAdapter(new CategoryPagerAdapter(x(), "account", 1));
                    break;
                }
                case 6: {
                    // The dashboard title is stored in a static so that it outlives this call.
                    AppConstants.TAB_DASHBOARD = name;
                    resetHeader();
                    binding.includedToolbar.titleText.setText(name);
                    dashboardLoaded = true;
                    binding.viewPager.setAdapter(null);
                    binding.viewPager.setAdapter(new CategoryPagerAdapter(x(), "Dashboard", 1));
                    break;
                }
                case 7: {
                    resetHeader();
                    binding.includedToolbar.titleText.setText(name);
                    binding.viewPager.setAdapter(null);
                    // Orders reuses the cached businessList when it has entries and fetches
                    // settings otherwise.
                    if ((businessList != null) && (businessList.size() > 0)) {
                        setupTabs();
                    } else {
                        fetchSettings();
                    }
                    break;
                }
                case 8: {
                    resetHeader();
                    binding.includedToolbar.titleText.setText(name);
                    binding.includedToolbar.accountTitle.setText(name);
                    binding.viewPager.setAdapter(null);
                    binding.viewPager.setAdapter(new CategoryPagerAdapter(x(), "webaccess", 1));
                    break;
                }
                case 9: {
                    resetHeader();
                    binding.includedToolbar.titleText.setPadding((extraPadding + basePadding), 0, 0, 0);
                    binding.includedToolbar.helpIcon.setImageResource(co.valrinia.marketing.R.mipmap.ic_help);
                    binding.includedToolbar.helpLayout.setVisibility(View.VISIBLE);
                    binding.includedToolbar.titleText.setText(name);
                    binding.viewPager.setAdapter(null);
                    binding.viewPager.setAdapter(new CategoryPagerAdapter(x(), "Messages", 1));
                    break;
                }
                case 10: {
                    resetHeader();
                    binding.includedToolbar.titleText.setText(name);
                    binding.includedToolbar.titleText.setPadding((extraPadding + basePadding), 0, 0, 0);
                    binding.includedToolbar.helpIcon.setImageResource(co.valrinia.marketing.R.mipmap.ic_help);
                    binding.includedToolbar.helpLayout.setVisibility(View.VISIBLE);
                    PostsFragment.offersMode = "F";
                    binding.viewPager.setAdapter(null);
                    binding.viewPager.setAdapter(new CategoryPagerAdapter(x(), "Posts", 1));
                    break;
                }
                case 11: {
                    resetHeader();
                    binding.includedToolbar.titleText.setPadding((extraPadding + basePadding), 0, 0, 0);
                    binding.includedToolbar.helpIcon.setImageResource(co.valrinia.marketing.R.mipmap.ic_help);
                    binding.includedToolbar.helpLayout.setVisibility(View.VISIBLE);
                    binding.includedToolbar.titleText.setText(name);
                    binding.viewPager.setAdapter(null);
                    binding.viewPager.setAdapter(new CategoryPagerAdapter(x(), "managers", 1));
                    break;
                }
                case 12: {
                    try {
                        // Registered only here. It stays registered until the next openSection
                        // call unregisters it, so reopening AboutUs does not register it twice.
                        registerReceiver(richTextReceiver, receiverFilter);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    resetHeader();
                    binding.includedToolbar.titleText.setPadding((extraPadding + basePadding), 0, 0, 0);
                    binding.includedToolbar.helpIcon.setImageResource(co.valrinia.marketing.R.mipmap.ic_help);
                    binding.includedToolbar.helpLayout.setVisibility(View.VISIBLE);
                    binding.includedToolbar.titleText.setText(name);
                    binding.tabStrip.setNumberOfTabs(2);
                    binding.viewPager.setAdapter(null);
                    binding.viewPager.setAdapter(new CategoryPagerAdapter(x(), "AboutUs", 1));
                    break;
                }
                case 13: {
                    resetHeader();
                    binding.includedToolbar.titleText.setPadding((extraPadding + basePadding), 0, 0, 0);
                    binding.includedToolbar.helpIcon.setImageResource(co.valrinia.marketing.R.mipmap.ic_help);
                    binding.includedToolbar.helpLayout.setVisibility(View.VISIBLE);
                    binding.includedToolbar.titleText.setText(name);
                    // The invoice filters live in the static items list. They are built only when
                    // it is empty, so they survive across Home instances. Their labels are
                    // resolved in the locale active when the list was first built. The url keys
                    // are "All", "P", "Se" and "Sa", in that order.
                    if ((items == null) || (items.size() <= 0)) {
                        for (int i = 0; i < 4; i++) {
                            final LinkItem navItem = new LinkItem();
                            if (i == 0) {
                                navItem.url = "All";
                                navItem.label = getResources().getString(co.valrinia.marketing.R.string.all_caps);
                            }
                            if (i == 1) {
                                navItem.url = "P";
                                navItem.label = getResources().getString(co.valrinia.marketing.R.string.paid);
                            }
                            if (i == 2) {
                                navItem.url = "Se";
                                navItem.label = getResources().getString(co.valrinia.marketing.R.string.sent);
                            }
                            if (i == 3) {
                                navItem.url = "Sa";
                                navItem.label = getResources().getString(co.valrinia.marketing.R.string.saved);
                            }
                            items.add(navItem);
                        }
                    }
                    updateDrawerVisibility();
                    setupInvoiceList();
                    break;
                }
                case 14: {
                    resetHeader();
                    binding.includedToolbar.titleText.setPadding((extraPadding + basePadding), 0, 0, 0);
                    binding.includedToolbar.helpIcon.setImageResource(co.valrinia.marketing.R.mipmap.ic_help);
                    binding.includedToolbar.helpLayout.setVisibility(View.VISIBLE);
                    binding.includedToolbar.titleText.setText(name);
                    binding.viewPager.setAdapter(null);
                    binding.viewPager.setAdapter(new CategoryPagerAdapter(x(), "reviews", 1));
                    break;
                }
                case 15: {
                    // Website opens a separate activity and leaves this pager unchanged.
                    final Intent intent = new Intent(this, WebsiteHome.class);
                    intent.putExtra("from", "home");
                    startActivity(intent);
                    break;
                }
                case 16: {
                    resetHeader();
                    binding.includedToolbar.titleText.setPadding((extraPadding + basePadding), 0, 0, 0);
                    binding.includedToolbar.helpIcon.setImageResource(co.valrinia.marketing.R.mipmap.ic_help);
                    binding.includedToolbar.helpLayout.setVisibility(View.VISIBLE);
                    footerVisible = true;
                    AppConstants.galleryItems.clear();
                    binding.includedToolbar.actionIcon.setVisibility(View.GONE);
                    binding.includedToolbar.titleText.setText(name);
                    binding.viewPager.setAdapter(null);
                    binding.viewPager.setAdapter(new CategoryPagerAdapter(x(), "Services", 1));
                    break;
                }
                case 17: {
                    showGallery();
                    break;
                }
                case 19: {
                    resetHeader();
                    binding.includedToolbar.titleText.setText(name);
                    binding.viewPager.setAdapter(null);
                    binding.viewPager.setAdapter(new CategoryPagerAdapter(x(), "subscriptions", 1));
                    break;
                }
            }
            binding.viewPager.getAdapter();
            // This check is case-insensitive, so it runs even when the switch above matched
            // nothing, for example for "DASHBOARD". It reads the static
            // CategoryPagerAdapter.fragments list at the pager's current item and casts it to
            // DashboardFragment. The cast only holds while that slot holds the dashboard page.
            // showDashboard runs when the list is empty or when the fragment's S() is null.
            if (category.equalsIgnoreCase("dashboard")) {
                if (CategoryPagerAdapter.fragments.size() > 0) {
                    DashboardFragment pagerFragment = (DashboardFragment) CategoryPagerAdapter.fragments.get(binding.viewPager.getCurrentItem());
                    if (pagerFragment.S() == null) {
                        showDashboard();
                    }
                } else {
                    showDashboard();
                }
            }
        }
    }
}
