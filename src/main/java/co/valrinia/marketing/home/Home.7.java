package co.valrinia.marketing.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.aboutus.AboutUsFragment;
import app.category.CategoryPagerAdapter;
import app.ui.setup.BusinessItem;
import app.ui.setup.HomeTile;
import app.ui.setup.LinkItem;
import app.ui.setup.MenuEntry;
import app.ui.setup.ServiceItem;
import app.databinding.MainDrawerBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.ScrollListBinding3;
import d.a.a.invoices.InvoiceStatusPagerAdapter;
import app.base.core.network.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;
import app.base.core.util.callback.ActionCallback;
import app.base.core.util.callback.CallbackManager;
import app.ui.keyboard.KeyboardListener;
import app.catalog.labels.LabelsFragment;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.helpHead.ServiceChatHead;
import co.valrinia.marketing.invoice.InvoiceDisplay;
import co.valrinia.marketing.messages.ChatScreen;
import co.valrinia.marketing.onboarding.SearchCountries;
import co.valrinia.marketing.reviews.ReviewsReply;
import co.valrinia.marketing.richtext.RichTextReceiver;

import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public class Home extends androidx.appcompat.app.AppCompatActivity
                        implements KeyboardListener, View.OnClickListener, StringCallback {
    public static Home instance;
    /**
     * Static fields are shared by every Home instance and outlive any single one.
     */
    public static ArrayList<LinkItem> items = new ArrayList<>();
    public static String currentPage = "";
    public static String dashboardSection = "DashBoard";
    public static String currentSection = "";
    public c.b.k.b_2.a dialogBuilder;
    public MainDrawerBinding binding;
    public ScrollListBinding3 contentBinding;
    public RecyclerListBinding listBinding;
    public BaseApplicationBM app;
    public IntentFilter richTextFilter;
    public RichTextReceiver richTextReceiver;
    public IntentFilter receiverFilter;
    public HomeRefresh refreshReceiver;
    public int pressCount;
    public String responseText = "";
    public Boolean pendingFlag = Boolean.FALSE;
    public boolean openDrawer = true;
    public boolean hasFooter = false;
    public NotificationAdapter drawerPanel = null;
    public boolean isSelecting = false;
    public boolean messageShown = false;
    public boolean pendingReload = false;
    public ArrayList<MenuEntry> notifications = new ArrayList<>();
    public ArrayList<BusinessItem> businessItems = new ArrayList<>();
    public ArrayList<BusinessItem> categoryItems = new ArrayList<>();
    public ArrayList<HomeTile> contentLinks = new ArrayList<>();
    public ArrayList<HomeTile> catalogItems = new ArrayList<>();
    public ArrayList<HomeTile> businessItems2 = new ArrayList<>();
    public ArrayList<HomeTile> reservationItems = new ArrayList<>();
    public ArrayList<HomeTile> appointmentItems = new ArrayList<>();
    public ArrayList<HomeTile> menuItems = new ArrayList<>();
    public ArrayList<ServiceItem> bannerItems = new ArrayList<>();
    public int selectedIndex = 0;
    public int currentTabIndex = 0;
    /**
     * -1 means no notification row is selected.
     */
    public int nPosition = -1;
    public String strLink = "";
    public boolean dashboardLoaded = false;
    public boolean drawerShouldOpen = true;
    public boolean showFooter = false;
    public boolean inSubSubview = false;
    public Typeface tf = null;
    public Typeface footerTf = null;
    public Typeface bodyTf = null;
    public Typeface titleTf = null;
    public String pendingTarget = "";
    /**
     * null means no notification target is waiting to be opened.
     */
    public String pendingOrderIds = null;
    public String sectionName = "";
    public boolean reloadPending = false;
    public boolean refreshPending = false;
    public String bizId = "";
    public String bizName = "";
    public String invoiceID = "";
    public String accountId = "";
    public String strCountryCode = "";
    public String label = "";
    public String nameText = "";
    public c.b.k.b_2 progressDialog = null;
    public int updateRequestCode = 10011;
    public boolean isBusy = false;

    // Explains a denied permission; any answer but "1" offers the app's system settings.
    public final void showPermissionDialog(final String type) {
        final c.b.k.b_2.a builder = new c.b.k.b_2.a(this);
        String title = this.getResources()
                .getString(R.string.app_name);

        builder.o(title);
        builder.d(true);
        String message;
        // Type "3" gets the camera message; every other type gets the location message.
        if (type.equalsIgnoreCase("3")) {
           message = "Please enable camera permission in App Settings > Permissions to proceed.";
        } else {
            message = "Location access is restricted. In order to use Check In, please enable Location permission in the App Settings > Permissions.";
        }
        builder.h(message);

        // For type "1" the button reads ALLOW and its handler does nothing, because the settings
        // intent is skipped.
        builder.l(type.equalsIgnoreCase("1") ? "ALLOW" : "SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!type.equalsIgnoreCase("1")) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // These flags keep the settings screen out of the back stack and the recent
                    // apps list.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        builder.j("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The dialog is stored in progressDialog, which both button handlers dismiss; an exception
        // there is only printed.
        progressDialog = builder.a();
        progressDialog.show();
    }

    public void refreshScreenAdapter() {
        setMenuOpen(false);
        if(currentPage.equalsIgnoreCase("Catalog")){
            binding.toolbar.headerLabel.setVisibility(View.GONE);
            binding.toolbar.titleText.setText(sectionName);
            // The adapter is cleared before the new one is set, so the pager rebuilds its pages
            // even for the same section.
            binding.viewPager.setAdapter(null);
            binding.viewPager.setAdapter(new CategoryPagerAdapter(x(), "Catalog", 1));
        }

        if(currentPage.equalsIgnoreCase("Services")){
            binding.toolbar.headerLabel.setVisibility(View.GONE);
            binding.toolbar.titleText.setText(sectionName);
            binding.viewPager.setAdapter(null);
            binding.viewPager.setAdapter(new CategoryPagerAdapter(x(), "Services", 1));
        }
    }

    // Dispatches API responses by request code; status is set when the call failed.
    @Override
    public void onStringResponse(int requestCode, String response, Boolean status) throws Exception {
        ProgressHelper.hide();
        AppUtils.hideKeyboard(this);

        // 5062 is ignored, but only after the progress indicator and keyboard above have been
        // hidden.
        if(requestCode == 5062) return;
        try {
            // On failure only 5039 produces a dialog; failures for every other request code are
            // dropped without feedback.
            if (status) {
                if (requestCode == 5039) {
                    String errorMessage = "";
                    if (response != null && response.trim().length() > 0) {
                        JSONObject json = new JSONObject(response);
                        // Error "-22" shows the no-business dialog and returns, so no retry dialog
                        // is offered.
                        if(json.optString("Error").equalsIgnoreCase("-22")) {
                            showOkDialog(Home.this,getResources().getString(R.string.no_business_error));
                            return;
                        }else{
                            errorMessage = json.optString("Error");
                        }
                    } else {
                        // A blank or null failure body is reported as a connectivity error.
                        errorMessage = this.getResources().getString(R.string.internet_error);
                    }
                    showRetryDialog(errorMessage);
                }
            } else if (response != null) {
                switch (requestCode) {
                    case 3075: {
                        handleLogoutResponse(response);
                        break;
                    }
                    case 4034: {
                        loadOrderStatuses(response);
                        break;
                    }
                    case 5039: {
                        loadHomeData(response);
                        break;
                    }
                    case 5013: {
                        // Stops the pull-to-refresh spinner and, if the swipe listener started
                        // this load, re-enables the layout it disabled at 456.
                        if(contentBinding.refreshLayout.l())
                            contentBinding.refreshLayout.setRefreshing(false);

                        if(isSelecting) {
                            isSelecting = false;
                            contentBinding.refreshLayout.setEnabled(true);
                        }
                        loadNotifications(response);
                        break;
                    }
                    case 5014:
                        handleNotificationDelete(response);
                        break;
                    case 5093:
                        parseSessionList(response);
                        break;

                    default:
                        break;

                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void resetHeader(){
        // The window resizes for the keyboard again after any page that changed this.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        binding.toolbar.menuButton.setImageResource(R.mipmap.ic_menu_white);
        binding.toolbar.headerLabel.setVisibility(View.GONE);
        binding.tabStrip.setVisibility(View.GONE);
        binding.ordersTabStrip.setVisibility(View.GONE);
        binding.panelOne.setVisibility(View.GONE);

        binding.tabLayout.setVisibility(View.GONE);
        binding.tabLayout.z();
        // Detaching the adapter drops the previous section's pages.
        binding.viewPager.setAdapter(null);

        // The dashboard counts as not loaded until it is built again.
        dashboardLoaded = false;
        binding.toolbar.closeButton.setVisibility(View.GONE);
    }

    public final void handleNotificationDelete(String response) {
        try {
            // nPosition must still hold the row chosen by the item click. That row is closed, and
            // nPosition is reset to -1 before the body is parsed.
            SwipeLayout sl = (SwipeLayout) contentBinding.itemList.getChildAt(nPosition);
            sl.o(true);
            nPosition = -1;

            JSONObject json = new JSONObject(response);
            // Success is an Error of JSON null or the text "null", because getString turns a JSON
            // null into "null". A missing Error key throws and is caught below.
            if (json.getString("Error").equalsIgnoreCase("null")) {
                isSelecting = false;
                contentBinding.refreshLayout.setRefreshing(false);
                contentBinding.refreshLayout.setEnabled(true);

                // Pending navigation runs only for a real value: not null, not empty and not the
                // text "null". Otherwise the sessions are fetched.
                if(pendingOrderIds != null && pendingOrderIds.length() > 0 && !pendingOrderIds.equalsIgnoreCase("null"))
                    handlePendingNavigation();
                else
                fetchSessionsIfOnline();
            } else {
                // A failed delete drops any pending target ids, so a later success will not
                // navigate.
                pendingOrderIds = null;
                nPosition = -1;
                isSelecting = false;
                contentBinding.refreshLayout.setRefreshing(false);
                contentBinding.refreshLayout.setEnabled(true);
                DialogHelper.showMessageDialog(Home.this, json.getString("Error"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void deleteSelectedNotification() {
        if (AppUtils.isInternetAvailable(Home.this)) {
            // nPosition is used as an index into notifications, so it must be set by a row click
            // and be in range; -1 would throw.
            ApiRequest req = new ApiRequest(this,
                    5014,
                    new JsonParams()
                            .build(true, true, false, Home.this,
                                    "NotificationID", String.valueOf(notifications.get(nPosition).id)),
                    this, true, true);
            req.dispatchRequest();
        } else {
            // Offline, the request is not sent, and the dialog is shown with the "RN" tag instead.
            showActionDialog(Home.this.getResources().getString(R.string.internet_error), "RN");
        }
    }

    public final void setupViews() {
        tf = AppPrefs.getRobotoBoldTypeface(this);
        titleTf = AppPrefs.getRobotoRegularTypeface(this);
        bodyTf = AppPrefs.getRobotoLightTypeface(this);
        footerTf = AppPrefs.getRobotoMediumTypeface(this);
        app = (BaseApplicationBM) getApplicationContext();

        // The adapter starts without data.
        drawerPanel = new NotificationAdapter(null);
        drawerPanel.e( e.f.a.f.a.Single);
        contentBinding.itemList.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The listener removes itself on the first layout change, so its body runs only
                // once.
                Home.getContentBinding(Home.this).itemList.removeOnLayoutChangeListener(this);
                Home.getContentBinding(Home.this).itemList.getChildCount();
            }
        });

        contentBinding.itemList.setAdapter(drawerPanel);
        applyDimensions();

        listBinding.recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false);
        listBinding.recyclerView.setLayoutManager(layoutManager);
        listBinding.recyclerView.setNestedScrollingEnabled(false);

        binding.toolbar.menuAction.setOnClickListener(this);
        binding.toolbar.backButton.setOnClickListener(this);
        binding.toolbar.closeButton.setOnClickListener(this);
        binding.panelOne.setOnClickListener(this);
        listBinding.relativeLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.hideKeyboard(Home.this);
                // Each tap flips the arrow by 180 degrees and toggles the syncing flag. Expanding
                // shows the rows only when data is loaded, and the filter adapter is replaced on
                // every tap.
                if (Home.isSyncing(Home.this)) {
                    Home.getListBinding(Home.this).imageView1.setRotation(Home.getListBinding(Home.this).imageView1.getRotation() - 180);
                    Home.setSyncing(Home.this, false);

                    Home.getListBinding(Home.this).relativeLayout1.setVisibility(View.GONE);
                    Home.getListBinding(Home.this).view1.setVisibility(View.GONE);
                } else {
                    Home.getListBinding(Home.this).imageView1.setRotation(Home.getListBinding(Home.this).imageView1.getRotation() + 180);
                    Home.setSyncing(Home.this, true);

                    if (Home.isDataLoaded(Home.this)) {
                        Home.getListBinding(Home.this).relativeLayout1.setVisibility(View.VISIBLE);
                        Home.getListBinding(Home.this).view1.setVisibility(View.VISIBLE);
                    }
                }

                Home.getListBinding(Home.this).recyclerView.setAdapter(new FilterAdapter());
            }
        });

        binding.toolbar.listButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideKeyboard(Home.this);
                if(currentPage.equalsIgnoreCase("Gallery")) {
                    Home.applyDeepLink(Home.this, "albumslist");
                }else if(currentPage.equalsIgnoreCase("orders")) {
                    Home.applyDeepLink(Home.this, "orderslist");
                }else if(currentPage.equalsIgnoreCase("reservations") || currentPage.equalsIgnoreCase("appointments")) {
                    Home.applyDeepLink(Home.this, "appointmentlist");
                }else if((currentPage.equalsIgnoreCase("Catalog") ||
                        currentPage.equalsIgnoreCase("Services"))) {

                    CallbackManager.getInstance().execute(Home.this, new ActionCallback() {
                        @Override
                        public void onAction() {
                            Intent iCategoryScreen =
                                    new Intent(Home.this, SearchCountries.class);
                            iCategoryScreen.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            iCategoryScreen.putExtra("from", "Catalogs");
                            // The category screen receives "T" for Services and "F" for Catalog,
                            // and the section title is trimmed.
                            iCategoryScreen.putExtra("services",
                                    (currentPage.equalsIgnoreCase("Services") ? "T" : "F"));
                            iCategoryScreen.putExtra("title", Home.getSectionTitle(Home.this)
                                    .trim());
                            Home.this.startActivityForResult(iCategoryScreen, AppConstants.RESULT_CODE_BASE);
                        }
                    });
                }
            }
        });

        // This listener replaces the one set on backButton at 343, so this activity's onClick is
        // never called for that button.
        binding.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On the Catalog page with the footer shown, back is passed to pager fragment 0,
                // which must be a LabelsFragment.
                if (currentPage.equalsIgnoreCase("Catalog") && showFooter) {
                    LabelsFragment f = ((LabelsFragment)
                            CategoryPagerAdapter.fragments.get(0));
                    f.onBackPressedReorder();
                } else {
                    AppUtils.hideKeyboard(Home.this);
                    drawerShouldOpen = false;
                    binding.drawerLayout.J(Gravity.RIGHT);
                }
            }
        });

        binding.labelTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Home.getLoginState(Home.this).equalsIgnoreCase("T")) {
                    binding.labelTwo.setVisibility(View.GONE);
                    binding.frameContainer.setVisibility(View.VISIBLE);
                    binding.drawerLayout.T(1, findViewById(R.id.navigationView_left_menu));
                } else {
                    AppPrefs.setPopUpAppVersion(Home.this, Home.getLatestVersion(Home.this));
                    binding.labelTwo.setVisibility(View.GONE);
                    binding.frameContainer.setVisibility(View.GONE);
                    binding.drawerLayout.T(0, findViewById(R.id.navigationView_left_menu));
                }
            }
        });

        binding.labelThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is disabled on the first tap, and nothing in this class enables it
                // again.
                binding.labelThree.setEnabled(false);

                Home.getApp(Home.this)
                        .openStoreListing("co.valrinia.marketing");
                if (Home.getLoginState(Home.this).equalsIgnoreCase("F")) {
                    binding.labelTwo.setVisibility(View.GONE);
                    binding.frameContainer.setVisibility(View.GONE);
                    binding.drawerLayout.T(0, findViewById(R.id.navigationView_left_menu));
                }
            }
        });


        contentBinding.refreshLayout.setColorScheme(R.color.dark_green,
                android.R.color.holo_blue_light,
                android.R.color.holo_purple,
                R.color.mastard_yellow);

        contentBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.j_2() {
            @Override
            public void a() {
                // Pull-to-refresh disables the layout and marks a selection in progress; the 5013
                // response restores both.
                Home.getContentBinding(Home.this).refreshLayout.setEnabled(false);
                Home.setSelecting(Home.this, true);
                Home.runUpdateNavigation(Home.this);
            }
        });

        setScrollingEnabled("T");
        contentBinding.itemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                           @Override
                                                           public void onItemClick(AdapterView<?> listView,
                                                                                   View itemView, final int position, long id) {
                                                               SwipeLayout sl = (SwipeLayout) Home.getContentBinding(Home.this).itemList.getChildAt(position);
                                                               // The open status is compared as text. A tap on a
                                                               // row that is not closed only closes it and opens
                                                               // nothing.
                                                               if (String.valueOf(sl.getOpenStatus()).equalsIgnoreCase("Close")) {
                                                                   try {
                                                                       binding.drawerLayout.d(Gravity.RIGHT);
                                                                       final String title = ((MenuEntry) Home.getSectionItems(Home.this).get(position)).title;
                                                                       final String hash = ((MenuEntry) Home.getSectionItems(Home.this).get(position)).hash;

                                                                       Home.setPendingVersion(Home.this, hash);
                                                                       Home.setSubtitle(Home.this, title);

                                                                       nPosition = position;
                                                                       ((SwipeLayout) Home.getContentBinding(Home.this).itemList.getChildAt(position)).o(true);

                                                                       // Refresh runs only when the position is a valid
                                                                       // index into the section items.
                                                                       if(nPosition != -1 && (nPosition < Home.getSectionItems(Home.this).size()))
                                                                           Home.runRefreshUi(Home.this);
                                                                   } catch (Exception e) {
                                                                       e.printStackTrace();
                                                                   }
                                                               }  else {
                                                                   sl.o(true);
                                                               }
                                                           }
                                                       }
        );

        contentBinding.itemList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                                                               @Override
                                                               public boolean onItemLongClick(AdapterView<?> listView, View itemView, int position, long id) {
                                                                   SwipeLayout sl = (SwipeLayout) Home.getContentBinding(Home.this).itemList.getChildAt(position);
                                                                   sl.K(true);
                                                                   // Returning true consumes the long press, so the
                                                                   // item click listener does not also fire.
                                                                   return true;
                                                               }
                                                           }
        );


        binding.drawerLayout.setDrawerListener(new DrawerLayout.d_2() {

            @Override
            public void a(int state) {
            }

            @Override
            public void b(View view, float slideOffset) {
                AppUtils.hideKeyboard(Home.this);
            }

            @Override
            public void c(View view) {
                // For the notifications view the list is reloaded and statusCode set to "R"; any
                // other view sets "L".
                Home.setReloadPending(Home.this, false);
                if (view.getId() == R.id.navigationView_notifications) {
                    Home.runUpdateNavigation(Home.this);
                    ServiceChatHead.statusCode = "R";
                } else {
                    ServiceChatHead.statusCode = "L";
                    if (currentPage.equalsIgnoreCase("AboutUs")) {
                        // On the AboutUs page the current pager fragment must be an
                        // AboutUsFragment.
                        AboutUsFragment f = ((AboutUsFragment) CategoryPagerAdapter.
                                fragments.get(binding.viewPager.getCurrentItem()));
                        f.clearEditorFocus();
                    }
                }
            }

            @Override
            public void d(View view) {
                ServiceChatHead.statusCode = "C";
            }

        });


        listBinding.relativeLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete screen opens only once data has loaded; earlier taps do nothing.
                if (Home.isDataLoaded(Home.this)) {

                    Intent iDeleteBusiness = new Intent(Home.this, Deletebusiness.class);
                    startActivity(iDeleteBusiness);
                    overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                }

            }
        });


    }

    public void showBackNavigation(Boolean setProductsState) {
        inSubSubview = false;
        binding.toolbar.rightIcon.setVisibility(View.VISIBLE);
        binding.toolbar.menuButton.setImageResource((R.mipmap.ic_back));
        // Resource 0 leaves the right icon visible but with no image.
        binding.toolbar.rightIcon.setImageResource(0);

        // Pager fragment 0 must be a LabelsFragment when the products state is set.
        if(setProductsState) {
            LabelsFragment f = ((LabelsFragment)
                    CategoryPagerAdapter.fragments.get(0));
            f.finishSave(false);
        }
    }

    public void setupViewPager() {
        binding.viewPager.setAdapter(null);
        // The shared fragment cache is cleared before the new adapter is created.
        InvoiceStatusPagerAdapter.fragmentCache.clear();
        // Both branches build the same adapter. Only language "in" gets scrollable tabs; others
        // get fixed tabs that fill the width.
        if (AppPrefs.getAppLanguage(this).equalsIgnoreCase("in")) {
            binding.viewPager.setAdapter(new InvoiceStatusPagerAdapter(x(),
                    Home.this, items));
            binding.tabLayout.setVisibility(View.VISIBLE);
            binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            binding.viewPager.setAdapter(new InvoiceStatusPagerAdapter(x(),
                    Home.this, items));
            binding.tabLayout.setVisibility(View.VISIBLE);
            binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
            binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Keeps up to four pages on each side of the current page alive.
        binding.viewPager.setOffscreenPageLimit(4);
    }

    // Opens the screen that the pending notification target points to.
    public final void handlePendingNavigation() {
        // The comma split is used only by the invoice branch, which needs at least four parts in
        // the order invoice ID, type, location ID, business ID. For example, "A,B,C,D" sends
        // invoiceID A, type B, LocationID C and BusinessID D. pendingOrderIds must not be null
        // here; the caller at 285 checks that.
        String actionKey[] = pendingOrderIds.split(",");
        if (pendingTarget.equalsIgnoreCase("message")) {
            // A message target is expected as "location:message". For example, "5:42" opens the
            // chat with locationID 5 and MessageID 42, and a value without a colon has no index 1.
            String[] mdata = pendingOrderIds.split(":");
            Intent iChat = new Intent(Home.this, ChatScreen.class);
            iChat.putExtra("MessageID", mdata[1]);
            iChat.putExtra("locationID", mdata[0]);
            startActivity(iChat);
        } else if (pendingTarget.equalsIgnoreCase("review")) {
            // Only the part after the colon is used as the review ID; the part before it is
            // ignored.
            String[] mdata = pendingOrderIds.split(":");
            Intent iChat = new Intent(Home.this, ReviewsReply.class);
            iChat.putExtra("ReviewID", mdata[1]);
            startActivity(iChat);
        } else if (pendingTarget.equalsIgnoreCase("manager")) {
            // These branches clear the pending values themselves and return early, so the shared
            // clearing at the end is skipped. menuItems must hold at least one entry.
            pendingOrderIds = null;
            pendingTarget = "";
            openSection(menuItems.get(0).title, menuItems.get(0).subtitle);
            return;
        } else if (pendingTarget.equalsIgnoreCase("AppOrRes")) {
            pendingOrderIds = null;
            pendingTarget = "";
            showDefaultMessage();
            return;
        } else if (pendingTarget.equalsIgnoreCase("invitionstatus")) {
            pendingOrderIds = null;
            pendingTarget = "";
            openSection(menuItems.get(0).title, menuItems.get(0).subtitle);
            return;
        } else if (pendingTarget.equalsIgnoreCase("order")) {
            // The order branch returns without clearing pendingTarget or pendingOrderIds, so both
            // keep their values after this method.
            if(AppPrefs.getOrderStatus(this))
                openPendingOrder();
            else
                fetchSettings();
            return;
        } else if (pendingTarget.equalsIgnoreCase("invoice")) {
            Intent iOrders = new Intent(Home.this,
                    InvoiceDisplay.class);
            iOrders.putExtra("invoiceID", actionKey[0]);
            iOrders.putExtra("status", "P");
            iOrders.putExtra("FROMGCM", "T");
            iOrders.putExtra("BusinessID", actionKey[3]);
            iOrders.putExtra("type", actionKey[1]);
            iOrders.putExtra("LocationID", actionKey[2]);
            startActivity(iOrders);
            overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
        } else {
        // An unrecognised target leaves both pending values as they were.
        return;
        }

        // Only the message, review and invoice branches reach this point, and it clears the
        // pending state for them.
        pendingOrderIds = null;
        pendingTarget = "";
    }

}
