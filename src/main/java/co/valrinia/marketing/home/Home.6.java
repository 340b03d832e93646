package co.valrinia.marketing.home;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.view.Gravity;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import app.aboutus.AboutUsFragment;
import app.base.core.databinding.HomeMainBinding;
import app.base.core.databinding.HomeSliderLeftMenuBinding;
import app.base.core.databinding.HomeSliderNotificationsBinding;
import app.gallery.GalleryListFragment;
import app.managers.ManagersFragment;
import app.network2.StringCallback;
import app.category.CategoryPagerAdapter;
import app.dashboard.DashboardFragment;
import app.base.core.pages.menu.BusinessItem;
import app.ui.setup.MenuEntry;
import app.base.core.pages.menu.PageItem;
import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.ui.keyboard.KeyboardHeightPopup;
import app.ui.keyboard.KeyboardListener;
import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.helpHead.ServiceChatHead;
import co.valrinia.marketing.invoice.InvoiceType;
import co.valrinia.marketing.manageWebsite.WebsiteHome;
import co.valrinia.marketing.onboarding.GetStarted;
import co.valrinia.marketing.orders.OrdersSearch;
import co.valrinia.marketing.richtext.RichTextReceiver;
import app.catalog.labels.LabelsFragment;

import java.util.ArrayList;
import org.json.JSONObject;

public class Home extends AppCompatActivity implements KeyboardListener, View.OnClickListener, StringCallback {
    public static Home instance;
    public static ArrayList<BusinessItem> cachedBusinesses = new ArrayList<>();
    public static String currentPage = "";
    public HomeMainBinding binding;
    public HomeSliderNotificationsBinding contentBinding;
    public HomeSliderLeftMenuBinding listBinding;
    public BaseApplicationBM app;
    public IntentFilter richTextFilter;
    public RichTextReceiver richTextReceiver;
    public IntentFilter refreshFilter;
    public HomeRefresh refreshReceiver;
    public KeyboardHeightPopup presenter;
    public int positionStart;
    public int positionEnd;
    public boolean dataLoaded = false;
    public String pendingPage = "";
    public boolean isSyncing = false;
    public boolean isPaused = false;
    public boolean isEnabled = true;
    public boolean dialogShown = false;
    public boolean permissionAsked = false;
    public boolean updateChecked = false;
    public ArrayList<BusinessItem> businessList = new ArrayList<>();
    public ArrayList<MenuEntry> menuEntries = new ArrayList<>();
    public ArrayList<PageItem> mainMenuItems = new ArrayList<>();
    public ArrayList<PageItem> extraMenuItems = new ArrayList<>();
    public ArrayList<PageItem> menuItems = new ArrayList<>();
    public int badgeCount = 0;
    public int currentTabIndex = 0;
    public boolean drawerShouldOpen = true;
    public boolean showFooter = false;
    public boolean inSubSubview = false;
    public String pendingOrderIds = null;
    public String lastHelpKey = "";
    public String lastNotificationType = "";
    public boolean printingRequested = false;
    public boolean domainRequested = false;
    public String deepLinkValue = "";
    public String deepLinkType = "";
    public String notificationId = "";
    public String notificationType = "";
    public boolean graphVisible = true;
    public String statusFlag = "F";
    public e.k.a.e.a.a.a appUpdateManager = null;
    public e.k.a.e.a.b.a installListener = null;

    @Override
    public void onBackPressed() {
        // Back checks the left side first, then the right, then page-specific states. Only when
        // none apply does it leave the app or return to the first menu page.
        if (binding.drawerLayout.C(Gravity.LEFT)) {
            binding.drawerLayout.d(Gravity.LEFT);
        } else if (binding.drawerLayout.C(Gravity.RIGHT)) {
            binding.drawerLayout.d(Gravity.RIGHT);
        } else if (currentPage.equalsIgnoreCase("managers") && ((ManagersFragment) CategoryPagerAdapter.fragments.get(0)).coachMarksShowing) {
            ((ManagersFragment) CategoryPagerAdapter.fragments.get(0)).hideCoachMarks();
        } else if (currentPage.equalsIgnoreCase("Catalog") && showFooter || currentPage.equalsIgnoreCase("Services") && showFooter) {
            setMenuOpen(false);
            ((LabelsFragment) CategoryPagerAdapter.fragments.get(0)).showCachedItems();
        } else if (currentPage.equalsIgnoreCase("Gallery")) {
            // Gallery inner view: cancel a selection if one is active, otherwise reset to the main
            // view. On the main view an edit mode is cancelled; with no edit mode, back falls
            // through to the same exit rule as other pages.
            if (!((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).isMainView) {
                if (((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).photoSelectMode || ((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).albumSelectMode) {
                    ((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).cancelSelection();
                } else {
                    ((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).resetScreen();
                }
            } else if (((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).photoEditMode || ((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).albumEditMode) {
                ((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).cancelSelection();
            } else if (currentPage.equalsIgnoreCase("dashboard") || menuItems.size() <= 0) {
                // This ends the whole process, not just the activity. The dashboard, or an empty
                // menu, is treated as the root.
                Process.killProcess(Process.myPid());
            } else {
                // The size check above guarantees that entry 0 exists.
                openPage(menuItems.get(0).type, menuItems.get(0).title);
            }
        } else if (currentPage.equalsIgnoreCase("dashboard") || menuItems.size() <= 0) {
            // Leaving the first page ends the app
            Process.killProcess(Process.myPid());
        } else {
            openPage(menuItems.get(0).type, menuItems.get(0).title);
        }
    }

    /**
     * Returns true only when the permission is already granted or the device is below API 23. On
     * false, a request with code 101 is pending and the outcome arrives in
     * onRequestPermissionsResult.
     */
    public final boolean checkCameraPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == 0) {
                return true;
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 101);
                return false;
            }
        } else {
            return true;
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101: {
                // After a denial, a false rationale means the user chose not to be asked again.
                // Showing dialog "3" then avoids a request loop.
                boolean shouldProvideRationale1 = shouldShowRequestPermissionRationale(permissions[0]);
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    sendAccountInfoRequest();
                } else {
                    if (!shouldProvideRationale1) {
                        showPermissionDialog("3");
                    } else {
                        // The request is made again, and a further denial lands back in this case.
                        checkCameraPermission();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Gallery cancels an active select or edit mode first, then steps out of an inner
            // view. Only on a plain main view does it use the same drawer sequence as other pages.
            case R.id.rl_home_back:
                if (currentPage.equalsIgnoreCase("Gallery")) {
                    if (((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).photoSelectMode || ((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).albumSelectMode || ((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).photoEditMode || ((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).albumEditMode) {
                        ((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).cancelSelection();
                    } else if (!((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).isMainView) {
                        ((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).resetScreen();
                    } else {
                        drawerShouldOpen = true;
                        binding.drawerLayout.d(Gravity.RIGHT);
                        binding.drawerLayout.J(Gravity.LEFT);
                    }
                } else if (currentPage.equalsIgnoreCase("Catalog") && showFooter) {
                    // Inside a sub-subview, back only steps out one level. The footer menu stays
                    // as it is.
                    if (inSubSubview) {
                        showBackNavigation(true);
                    } else {
                        setMenuOpen(false);
                        ((LabelsFragment) CategoryPagerAdapter.fragments.get(0)).showCachedItems();
                    }
                } else if (currentPage.equalsIgnoreCase("Services") && showFooter) {
                    setMenuOpen(false);
                    ((LabelsFragment) CategoryPagerAdapter.fragments.get(0)).showCachedItems();
                } else {
                    drawerShouldOpen = true;
                    binding.drawerLayout.d(Gravity.RIGHT);
                    binding.drawerLayout.J(Gravity.LEFT);
                }
                break;

            case R.id.rl_home_notification:
                // This works only on Catalog with the footer shown and no sub-subview open. Taps
                // on other pages are ignored.
                if (currentPage.equalsIgnoreCase("Catalog") && showFooter && !inSubSubview) {
                    binding.drawerLayout.d(Gravity.LEFT);
                    binding.drawerLayout.J(Gravity.RIGHT);
                }
                break;

            case R.id.rl_add_new:
                if (currentPage.equalsIgnoreCase("invoices")) {
                    Intent in = new Intent(Home.this, InvoiceType.class);
                    // CLEAR_TOP with SINGLE_TOP reuses an InvoiceType already on top instead of
                    // stacking a second one. Request code 48 marks the result.
                    in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivityForResult(in, 48);
                    // An exit animation of 0 keeps Home still while the new screen slides in from
                    // the bottom.
                    overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                }
                break;

            case R.id.rl_home_right_1:
                String type = "";
                AppUtils.logMessage("checking_notification type on click " + currentPage);
                if (currentPage.equalsIgnoreCase("Gallery")) {

                    // The main view acts on the edit flags and the inner view on the select flags.
                    // Only the Gallery right button reads the mode pair that matches its view.
                    if (((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).isMainView) {
                        if (((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).photoEditMode) {
                            ((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).showVerifyDialog();
                        } else if (((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).albumEditMode) {
                            ((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).applySelectionChanges();
                        } else {
                            ((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).onAlbumSelectionChanged();
                        }
                    } else {
                        if (((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).photoSelectMode) {
                            ((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).showVerifyDialog();
                        } else if (((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).albumSelectMode) {
                            ((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).applySelectionChanges();
                        } else {
                            ((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).onAlbumSelectionChanged();
                        }
                    }
                } else if (currentPage.equalsIgnoreCase("orders")) {
                    startActivity(new Intent(Home.this, OrdersSearch.class));
                } else {
                    // The page name maps to a help key. Pages not listed leave with no tip.
                    if (currentPage.equalsIgnoreCase("socialaccounts")) {
                        type = "socialaccountslist";
                    } else if (currentPage.equalsIgnoreCase("managers")) {
                        type = "managers";
                    } else if (currentPage.equalsIgnoreCase("addons")) {
                        type = "addons";
                    } else if (currentPage.equalsIgnoreCase("messages")) {
                        type = "messagelivestatus";
                    } else if (currentPage.equalsIgnoreCase("Offers")) {
                        type = "offerslist";
                    } else if (currentPage.equalsIgnoreCase("Posts")) {
                        type = "whatsnewlist";
                    } else if (currentPage.equalsIgnoreCase("AboutUs")) {
                        type = "aboutus";
                    } else if (currentPage.equalsIgnoreCase("reviews")) {
                        type = "reviewslist";
                    } else if (currentPage.equalsIgnoreCase("invoices")) {
                        type = "invoicelist";
                    } else if (currentPage.equalsIgnoreCase("Catalog")) {
                        type = "catalogitems";
                    } else if (currentPage.equalsIgnoreCase("Services")) {
                        type = "serviceslist";
                    } else if (currentPage.equalsIgnoreCase("reservations") || currentPage.equalsIgnoreCase("appointments")) {
                        // Reservations and appointments show the sync dialog in place of a help
                        // tip.
                        showSyncDialog();
                        return;
                    } else {
                        // Other pages have no help tip
                        break;
                    }

                    // This is reached only after a branch above has set type.
                    openHelpTip(type);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before anything touches binding.
        binding = DataBindingUtil.setContentView(this, R.layout.home_main);

        // These static flags are reset each time a Home is created.
        AppConstants.defaultFlag = false;
        AppConstants.hasPendingSync = false;

        BaseApplicationBM.appLanguage = AppPrefs.getAppLanguage(this);
        // instance is set before the sign-in check, so it is non-null even on the redirect path.
        // It stays that way until onDestroy.
        instance = this;

        binding.labelOne.setText("+" + getResources().getString(R.string.add_invoice));

        // The main screen is built only when the onboarding flag is "F" and a business id is
        // stored. On the other path the bindings, presenter and receivers stay null, and onDestroy
        // relies on that through its null checks.
        if (AppPrefs.getIsInOnboard(this).equalsIgnoreCase("F") && AppPrefs.getBusinessId(this).trim().length() > 0) {
            handleNotificationIntent(getIntent());

            // hasExtra is checked first, so a missing "navigate" extra leaves both flags false.
            printingRequested = getIntent().hasExtra("navigate") && getIntent().getStringExtra("navigate").equalsIgnoreCase("prining");
            domainRequested = getIntent().hasExtra("navigate") && getIntent().getStringExtra("navigate").equalsIgnoreCase("domain");

            businessList = new ArrayList<>();
            // The saved list is used only when it is non-empty; otherwise businessList stays a new
            // empty list.
            if (AppPrefs.getOrderStatusObjects(this) != null && AppPrefs.getOrderStatusObjects(this).size() > 0) {
                businessList = AppPrefs.getOrderStatusObjects(this);
            }

            // The layout is inflated with attachToRoot false and then added by hand, so the view
            // is added exactly once.
            listBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.home_slider_left_menu, binding.navigationView, false);
            binding.navigationView.addView(listBinding.p());

            contentBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.home_slider_notifications, binding.navigationBottom, false);
            binding.navigationBottom.addView(contentBinding.p());

            isEnabled = AppUtils.checkLollipopOrLater();

            presenter = new KeyboardHeightPopup(this);

            // show() is posted so it runs after the current pass, once the views are attached.
            binding.viewPager.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            getPresenter(Home.this).show();
                        }
                    }
            );

            setupViews();

            binding.drawerLayout.T(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, findViewById(R.id.navigationView_notifications));

            refreshFilter = new IntentFilter("homerefresh");
            refreshReceiver = new HomeRefresh() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    super.onReceive(context, intent);
                    String action = intent.getStringExtra("type");
                    // The "type" extra selects which part of the screen this broadcast updates.
                    if (action.equalsIgnoreCase("business_name")) {
                        getFooterBinding(Home.this).textView1.setText(intent.getStringExtra("business_name"));
                        getFooterBinding(Home.this).textView2.setText(intent.getStringExtra("business_name"));
                    } else if (action.equalsIgnoreCase("handle")) {
                        // The scheme is stripped so the footer shows only host and path.
                        String handle = intent.getStringExtra("handle").replace("http://", "").replace("https://", "");
                        getFooterBinding(Home.this).textView4.setText(handle);
                    } else if (action.equalsIgnoreCase("leftmenu")) {
                        Home.this.refresh(true);
                    } else if (action.equalsIgnoreCase("graph")) {
                        String visible = intent.getStringExtra("show");
                        // Any value other than "T" hides the graph.
                        if (visible.equalsIgnoreCase("T")) {
                            graphVisible = true;
                        } else {
                            graphVisible = false;
                        }

                        if (currentPage.equalsIgnoreCase("dashboard")) {
                            // The current pager item may not be a DashboardFragment yet. Failures
                            // are logged and ignored.
                            try {
                                ((DashboardFragment) CategoryPagerAdapter.fragments.get(binding.viewPager.getCurrentItem())).setLayoutVisible(graphVisible);
                            } catch (Exception exa) {
                                exa.printStackTrace();
                            }
                        }

                    } else if (action.equalsIgnoreCase("managerrefresh")) {
                        ((ManagersFragment) CategoryPagerAdapter.fragments.get(binding.viewPager.getCurrentItem())).refreshManagers(intent.getStringExtra("managers"));
                    } else if (currentPage.equalsIgnoreCase("dashboard") && (action.equalsIgnoreCase("messages") || action.equalsIgnoreCase("reviews") || action.equalsIgnoreCase("orders"))) {
                        String id = intent.getStringExtra("id");
                        try {
                            ((DashboardFragment) CategoryPagerAdapter.fragments.get(binding.viewPager.getCurrentItem())).onRetry(action, id);
                        } catch (Exception exa) {
                            exa.printStackTrace();
                        }
                    }
                }
            };
            // RECEIVER_NOT_EXPORTED limits this receiver to broadcasts from this app.
            ContextCompat.registerReceiver(this, refreshReceiver, refreshFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

            richTextFilter = new IntentFilter("richtext");
            richTextReceiver = new RichTextReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    super.onReceive(context, intent);
                    if (Home.instance != null) {
                        String type = intent.getStringExtra("typestr");

                        if (type != null && currentPage.equalsIgnoreCase("AboutUs")) {
                            try {
                                // The instanceof check keeps a different fragment at the current
                                // item from failing the cast.
                                if (CategoryPagerAdapter.fragments.get(binding.viewPager.getCurrentItem()) instanceof AboutUsFragment) {
                                    ((AboutUsFragment) CategoryPagerAdapter.fragments.get(binding.viewPager.getCurrentItem())).updateToolbarState(type);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }
            };
        } else {
            Intent intent = null;
            // "T" means onboarding is still in progress and resumes in WebsiteHome. Any other
            // state goes to GetStarted.
            if (AppPrefs.getIsInOnboard(this).equalsIgnoreCase("T")) {
                intent = new Intent(this, WebsiteHome.class);
                intent.putExtra("from", "onboard");
            } else {
                intent = new Intent(this, GetStarted.class);
            }
            startActivity(intent);
            // finish keeps Home out of the back stack of the redirected screen.
            finish();
        }
    }

    @Override
    public void onDestroy() {
        AppUtils.hideKeyboard(this);
        AppUtils.logMessage("checking_notification onDestroy");
        // currentPage is static, so it is cleared to keep a later Home from starting with a stale
        // page.
        currentPage = "";

        stopService(new Intent(BaseApplicationBM.getAppContext(), ServiceChatHead.class));

        // This receiver exists only on the signed-in path of onCreate.
        if (refreshReceiver != null) {
            unregisterReceiver(refreshReceiver);
        }
        try {
            if (richTextReceiver != null) {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered. The catch keeps the rest of teardown running.
                unregisterReceiver(richTextReceiver);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // instance is cleared before super.onDestroy, so the Home.instance check in the rich text
        // receiver ignores any later broadcast.
        instance = null;
        super.onDestroy();
        try {
            if (presenter != null) {
                presenter.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            if (appUpdateManager != null && installListener != null) {
                appUpdateManager.a(installListener);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent() still returns the launch intent here, because setIntent is not called. The
        // new intent is therefore passed directly.
        handleNotificationIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (presenter != null) {
                // The keyboard listener is detached while paused and reattached in onResume.
                presenter.setListener(null);

                if (currentPage.equalsIgnoreCase("AboutUs")) {
                    try {
                        if (CategoryPagerAdapter.fragments.get(binding.viewPager.getCurrentItem()) instanceof AboutUsFragment) {
                            ((AboutUsFragment) CategoryPagerAdapter.fragments.get(binding.viewPager.getCurrentItem())).resetBottomPadding();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            if (presenter != null) {
                // This mirrors onPause: the listener is reattached and the AboutUs loader hidden.
                presenter.setListener(this);

                if (currentPage.equalsIgnoreCase("AboutUs")) {
                    try {
                        if (CategoryPagerAdapter.fragments.get(binding.viewPager.getCurrentItem()) instanceof AboutUsFragment) {
                            ((AboutUsFragment) CategoryPagerAdapter.fragments.get(binding.viewPager.getCurrentItem())).hideLoader();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        h.a.b.b_2 branch = h.a.b.b_2.T();
        AppUtils.logMessage("deeplink_track onStart home 0");

        // Reads the deep link parameters once the link session is ready
        branch.e0(new h.a.b.b_2.g_2() {
            @Override
            public void a(JSONObject referringParams, h.a.b.d_2 error) {
                AppUtils.logMessage("deeplink_track initSession home 0");

                // Only a first launch with no error reads the link. An error or a later launch
                // sets isFirstLaunch back to true, so the next onStart will try again.
                if (error == null && AppConstants.isFirstLaunch) {
                    h.a.b.b_2.T().V();

                    try {
                        AppUtils.logMessage("deeplink_track 0");
                        // The checks run in a fixed order: "~feature", then "bmc", then the
                        // referring link. The first match wins and returns, so the later keys are
                        // read only when the earlier ones give nothing.
                        String value2 = referringParams.optString("~feature");
                        if (value2 != null && value2.equalsIgnoreCase("journeys")) {
                            AppUtils.logMessage("deeplink_track 1");
                            runRouteToStart(Home.this);
                            return;
                        }

                        AppUtils.logMessage("deeplink_track 2");

                        // optString gives "" for a missing key and "null" for a JSON null, so both
                        // are rejected along with blanks. The "appreferral" marker never counts as
                        // a deep link.
                        String value = referringParams.optString("bmc");
                        if (value != null && !value.equalsIgnoreCase("null") && value.trim().length() > 0 && !value.equalsIgnoreCase("appreferral")) {
                            AppUtils.logMessage("deeplink_track 3 " + value);

                            runProcessDeepLink(Home.this, value);
                            return;
                        }

                        String value3 = referringParams.optString("~referring_link");
                        // The fixed link prefix is stripped, so runProcessDeepLink receives only
                        // the path part. The same rejection rules as for "bmc" then apply.
                        value3 = value3.replace("https://deeplinks.example/", "");

                        AppUtils.logMessage("deeplink_track 4");

                        if (value3 != null && !value3.equalsIgnoreCase("null") && value3.trim().length() > 0 && !value3.equalsIgnoreCase("appreferral")) {
                            AppUtils.logMessage("deeplink_track 5 " + value3);
                            runProcessDeepLink(Home.this, value3);
                            return;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    AppConstants.isFirstLaunch = true;
                }
            }
        }, this.getIntent().getData(), Home.this);
    }
}
