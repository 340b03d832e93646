package co.valrinia.marketing.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import app.aboutus.AboutUsFragment;
import app.databinding.MainDrawerBinding;
import app.databinding.ScrollListBinding3;
import app.gallery.GalleryListFragment;
import app.network2.StringCallback;
import app.orders.OrdersPagerAdapter;
import app.orders.PendingOrdersFragment;
import app.posts.PostsFragment;
import app.ui.social.SocialChannelsFragment;
import app.category.CategoryPagerAdapter;
import app.category.ProfileFragment;
import app.appointments.AppointmentsFragment;
import app.appointments.AppointmentsPagerAdapter;
import app.ui.keyboard.KeyboardListener;
import app.ui.setup.HomeTile;
import app.ui.setup.LinkItem;
import app.ui.setup.MenuEntry;
import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.catalog.labels.LabelsFragment;
import co.valrinia.marketing.R;
import co.valrinia.marketing.catalogs.CreateNewLable;
import co.valrinia.marketing.catalogs.ParentLablesPopUp;
import co.valrinia.marketing.invoice.InvoiceDisplay;
import co.valrinia.marketing.messages.ChatScreen;
import co.valrinia.marketing.orders.OrderDetailsPage;
import co.valrinia.marketing.posts.PostAndOffers;
import co.valrinia.marketing.reviews.ReviewsReply;
import co.valrinia.marketing.utils.PickFromCameraorGallery;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main activity behind the drawer. The static instance and currentPage let other screens reach it,
 * and onActivityResult uses currentPage to decide which fragment gets a result.
 */
public class Home extends androidx.appcompat.app.AppCompatActivity implements KeyboardListener, View.OnClickListener, StringCallback {
    public static Home instance;
    /**
     * Page key compared case-insensitively everywhere. While it is empty, none of the
     * page-specific branches in onActivityResult match.
     */
    public static String currentPage = "";
    public MainDrawerBinding binding;
    public ScrollListBinding3 contentBinding;
    public boolean servicesMode = false;
    public boolean fromNotification = false;
    public String fromFlag = "F";
    public boolean headerVisible = false;
    public String invoiceId = "";
    public String languageCode = "";
    public String locationId = "";
    public String accountId = "";
    public String businessId = "";
    public String businessId2 = "";
    public String countryCode = "";
    public String deviceLabel = "";
    public String emptyMessage = "";
    public boolean pendingMenuFlag = false;
    public String fallbackPage = "";
    /**
     * Order statuses, one tab each in setupTabs. loadOrderStatuses appends here without clearing
     * the list first.
     */
    public ArrayList<LinkItem> businessList = new ArrayList<>();
    public int badgeCount = 0;
    public boolean dashboardLoaded = false;
    public c.b.k.b_2 progressDialog = null;
    public e.k.a.e.a.a.a updateManager = null;
    public int updateRequestCode = 10011;
    public boolean updateStarted = false;
    public e.k.a.e.a.b.a updateListener = null;
    public String pendingPath = "";
    public String pendingTarget = "";
    /**
     * Comma-separated order ids. Only the first one is ever opened. Null or blank means nothing is
     * pending.
     */
    public String pendingOrderIds = null;
    public String addedFlag = "";
    public ArrayList<MenuEntry> notifications = new ArrayList<>();
    public NotificationAdapter drawerPanel = null;
    public ArrayList<HomeTile> menuItems = new ArrayList<>();
    public int currentTabIndex = 0;
    public boolean showFooter = false;

    /**
     * Picks a screen from AppConstants.DASHBOARD_NAV_TYPE_KEY, ignoring case. Any value other than
     * post, offer, service or catalog starts nothing and only clears headerVisible.
     */
    public void openListingScreen() {
        Intent intent;
        String str;
        this.headerVisible = false;
        if (AppConstants.DASHBOARD_NAV_TYPE_KEY.equalsIgnoreCase("post")) {
            // The posts/offers choice is passed through this static field rather than an extra, so
            // it has to be set before the activity is started.
            PostAndOffers.offersFlag = "F";
            intent = new Intent(this, PostAndOffers.class);
            str = AppConstants.TAB_POSTS;
        } else if (!AppConstants.DASHBOARD_NAV_TYPE_KEY.equalsIgnoreCase("offer")) {
            if (AppConstants.DASHBOARD_NAV_TYPE_KEY.equalsIgnoreCase("service")) {
                Intent intent2 = new Intent(this, ParentLablesPopUp.class);
                intent2.putExtra("mainsize", "0");
                intent2.putExtra("services", "T");
                intent2.putExtra("title", AppConstants.TAB_SERVICES);
                intent2.putExtra("from", "L");
                intent2.setFlags(603979776);
                startActivity(intent2);
                overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
            } else if (!AppConstants.DASHBOARD_NAV_TYPE_KEY.equalsIgnoreCase("catalog")) {
            } else {
                Intent intent3 = new Intent(this, ParentLablesPopUp.class);
                intent3.putExtra("mainsize", "0");
                intent3.putExtra("title", AppConstants.TAB_CATALOG);
                intent3.putExtra("from", "L");
                intent3.setFlags(603979776);
                startActivity(intent3);
                overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
            }
            // The service and catalog paths start their own activity. Returning here keeps the
            // shared tail below from starting a second one.
            return;
        } else {
            PostAndOffers.offersFlag = "T";
            intent = new Intent(this, PostAndOffers.class);
            str = AppConstants.TAB_OFFERS;
        }
        intent.putExtra("title", str);
        intent.setFlags(603979776);
        intent.setFlags(268435456);
        startActivity(intent);
        overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
    }

    /**
     * Copies notification extras into fields only when FROMGCM is "T". An extra is taken only if
     * it is present, not the literal "null" and not blank; otherwise the field keeps its earlier
     * value. The field names do not match the keys: OrderID goes to emptyMessage, type to
     * businessId2, status to accountId, notification_type to languageCode, msgid to countryCode
     * and reviewid to deviceLabel. openNotificationTarget reads them under these names.
     */
    public final void handleNotificationIntent(Intent intent) {
        String str = "";
        if (intent.hasExtra("FROMGCM") && intent.getStringExtra("FROMGCM").equalsIgnoreCase("T")) {
            this.fromNotification = true;
        } else {
            this.fromNotification = false;
        }
        // Reset before parsing, so a review id from an earlier notification is not reused when the
        // new one has none.
        this.deviceLabel = str;
        if (this.fromNotification) {
            if (intent.hasExtra("BusinessID") && !intent.getStringExtra("BusinessID").equalsIgnoreCase("null") && intent.getStringExtra("BusinessID").trim().length() > 0) {
                this.businessId = intent.getStringExtra("BusinessID");
            }
            if (intent.hasExtra("OrderID") && !intent.getStringExtra("OrderID").equalsIgnoreCase("null") && intent.getStringExtra("OrderID").trim().length() > 0) {
                this.emptyMessage = intent.getStringExtra("OrderID");
            }
            if (intent.hasExtra("invoiceID") && !intent.getStringExtra("invoiceID").equalsIgnoreCase("null") && intent.getStringExtra("invoiceID").trim().length() > 0) {
                this.invoiceId = intent.getStringExtra("invoiceID");
            }
            if (intent.hasExtra("type") && !intent.getStringExtra("type").equalsIgnoreCase("null") && intent.getStringExtra("type").trim().length() > 0) {
                this.businessId2 = intent.getStringExtra("type");
            }
            if (intent.hasExtra("status") && !intent.getStringExtra("status").equalsIgnoreCase("null") && intent.getStringExtra("status").trim().length() > 0) {
                this.accountId = intent.getStringExtra("status");
            }
            if (intent.hasExtra("notification_type") && !intent.getStringExtra("notification_type").equalsIgnoreCase("null") && intent.getStringExtra("notification_type").trim().length() > 0) {
                this.languageCode = intent.getStringExtra("notification_type");
            }
            if (intent.hasExtra("msgid") && !intent.getStringExtra("msgid").equalsIgnoreCase("null") && intent.getStringExtra("msgid").trim().length() > 0) {
                this.countryCode = intent.getStringExtra("msgid");
            }
            if (intent.hasExtra("locationID") && !intent.getStringExtra("locationID").equalsIgnoreCase("null") && intent.getStringExtra("locationID").trim().length() > 0) {
                this.locationId = intent.getStringExtra("locationID");
            }
            if (intent.hasExtra("reviewid") && !intent.getStringExtra("reviewid").equalsIgnoreCase("null") && intent.getStringExtra("reviewid").trim().length() > 0) {
                this.deviceLabel = intent.getStringExtra("reviewid");
            }
            try {
                if (this.fromNotification) {
                    String str2 = "dashboard";
                    // When another page is showing, the first menu page is opened and the target
                    // itself is not opened here. If the menu is still empty, this returns with
                    // fromNotification left true, so the notification state stays pending.
                    if (!currentPage.equalsIgnoreCase(str2)) {
                        if (this.menuItems.size() > 0) {
                            currentPage = str2;
                            openMenuPage(this.menuItems.get(0).key, this.menuItems.get(0).title);
                        } else {
                            return;
                        }
                    } else if (this.languageCode.equalsIgnoreCase("manager")) {
                        if (this.menuItems.size() > 0) {
                            openMenuPage(this.menuItems.get(0).key, this.menuItems.get(0).title);
                        } else {
                            return;
                        }
                    } else if (this.languageCode.equalsIgnoreCase("AppOrRes")) {
                        // "AppOrRes" does nothing on the dashboard.
                        return;
                    } else {
                        if (this.languageCode.equalsIgnoreCase(str2)) {
                            openMenuPage(this.menuItems.get(0).key, this.menuItems.get(0).title);
                        } else {
                            openNotificationTarget();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (AppConstants.hasPendingSync && intent.hasExtra("new") && intent.getStringExtra("new").equalsIgnoreCase("business")) {
            AppConstants.hasPendingSync = false;
            recreate();
        }
    }

    /**
     * Consumes the stored notification once. fromNotification is cleared first, so a second call
     * does nothing until a new notification sets it.
     */
    public void openNotificationTarget() {
        Intent intent;
        Intent intent2;
        if (this.fromNotification) {
            this.fromNotification = false;
            this.businessId = "";
            String str2 = "BusinessID";
            String str3 = "notification_type";
            String str4 = "invoice";
            String str5 = "FROMGCM";
            // Order and invoice screens start for result (request 36) with the slide-in animation.
            // Message and review screens use plain startActivity and return early. An unrecognised
            // type falls back to the first menu page.
            if (this.languageCode.equalsIgnoreCase("order")) {
                intent2 = new Intent(this, OrderDetailsPage.class);
                intent2.putExtra("OrderID", this.emptyMessage);
            } else if (this.languageCode.equalsIgnoreCase(str4)) {
                intent2 = new Intent(this, InvoiceDisplay.class);
                intent2.putExtra("invoiceID", this.invoiceId);
                intent2.putExtra("status", "P");
                intent2.putExtra("type", this.businessId2);
                intent2.putExtra(str2, this.businessId);
                intent2.putExtra(str3, str4);
                intent2.putExtra(str5, "T");
            } else if (this.languageCode.equalsIgnoreCase("message")) {
                // Any open chat screen is finished first, so only one chat screen is left and it
                // shows the new MessageID.
                Activity chatActivity = ChatScreen.instance;
                if (chatActivity != null) {
                    chatActivity.finish();
                }
                intent = new Intent(this, ChatScreen.class);
                intent.putExtra("MessageID", this.countryCode);
                intent.putExtra("locationID", this.locationId);
                startActivity(intent);
                return;
            } else if (this.languageCode.equalsIgnoreCase("review")) {
                intent = new Intent(this, ReviewsReply.class);
                intent.putExtra("ReviewID", this.deviceLabel);
                startActivity(intent);
                return;
            } else if (this.languageCode.equalsIgnoreCase("AppOrRes")) {
                showDefaultMessage();
                return;
            } else {
                openMenuPage(this.menuItems.get(0).key, this.menuItems.get(0).title);
                return;
            }
            startActivityForResult(intent2, 36);
            overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
        }
    }

    /**
     * An "Error" value of the string "null" means success, and any other value is shown as a
     * dialog. Statuses are saved and the UI is built only when at least one arrived, so an empty
     * array changes nothing on screen.
     */
    public final void loadOrderStatuses(String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.getString("Error").equalsIgnoreCase("null")) {
                JSONArray jSONArray = jSONObject.getJSONArray("OrderStatusses");
                for (int i = 0; i < jSONArray.length(); i++) {
                    LinkItem statusItem = new LinkItem();
                    statusItem.name = jSONArray.getJSONObject(i).getString("Status");
                    statusItem.id = jSONArray.getJSONObject(i).getString("StatusID");
                    this.businessList.add(statusItem);
                }
                if (this.businessList.size() > 0) {
                    AppPrefs.saveOrderStatuses(this, this.businessList);
                    AppPrefs.setOrderStatus(this, true);
                    // A pending "order" target with ids opens that order instead of building the
                    // tabs. If no ids are pending, the tabs are built as usual.
                    if (!this.pendingTarget.equalsIgnoreCase("order")) {
                        setupTabs();
                    } else if (this.pendingOrderIds == null || this.pendingOrderIds.trim().length() <= 0) {
                        setupTabs();
                    } else {
                        openPendingOrder();
                    }
                }
            } else {
                DialogHelper.showMessageDialog(this, jSONObject.getString("Error"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens only the first id. For example, "12,15" opens order 12. Both pending fields are then
     * cleared so the order is opened once.
     */
    public final void openPendingOrder() {
        if (this.pendingOrderIds != null && this.pendingOrderIds.trim().length() > 0) {
            Intent intent = new Intent(this, OrderDetailsPage.class);
            intent.putExtra("OrderID", this.pendingOrderIds.split(",")[0]);
            startActivity(intent);
            overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
            this.pendingOrderIds = null;
            this.pendingTarget = "";
        }
    }

    public final void setupTabs() {
        this.binding.tabLayout.setVisibility(View.VISIBLE);
        this.binding.viewPager.setAdapter(new OrdersPagerAdapter(x(), this, this.businessList));
        // Mode 0 is TabLayout's scrollable mode, so a long status list scrolls instead of
        // squeezing the tabs.
        this.binding.tabLayout.setTabMode(0);
        MainDrawerBinding drawerBinding = this.binding;
        drawerBinding.tabLayout.setupWithViewPager(drawerBinding.viewPager);
        // Keeps up to five pages on each side of the current one alive, so switching status tabs
        // does not rebuild their fragments.
        this.binding.viewPager.setOffscreenPageLimit(5);
        this.binding.includedToolbar.ivSearch.setImageResource(R.mipmap.ic_search_white);
        this.binding.includedToolbar.searchLayout.setVisibility(View.VISIBLE);
    }

    public final void loadNotifications(String str) {
        // Parse the notifications JSON and rebuild the side drawer list.
        try {
            JSONObject root = new JSONObject(str);
            // When the response carries an error, nothing changes and the drawer is not opened.
            if (root.getString("Error").equalsIgnoreCase("null")) {
                updateNotificationIcon(false);
                JSONArray list = new JSONObject(str).optJSONArray("ListNotifications");
                drawerPanel.b(null);
                // The list is rebuilt from scratch on every load, so entries from earlier loads
                // are dropped.
                notifications.clear();
                if (list != null && list.length() > 0) {
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject item = list.getJSONObject(i);
                        MenuEntry entry = new MenuEntry();
                        // optString yields an empty string for a missing key, so incomplete items
                        // are still listed.
                        entry.id = item.optString("ID");
                        entry.feature = item.optString("Feature");
                        entry.params = item.optString("Params");
                        entry.title = item.optString("Title");
                        entry.description = item.optString("Description");
                        entry.imageId = item.optString("ImageID");
                        try {
                            // The "T" between date and time is replaced by a space before
                            // formatting. If formatting fails, the entry is still added without
                            // createdOn.
                            entry.createdOn = AppUtils.formatDateLabel(item.optString("CreatedOn").replace("T", " "));
                        } catch (Exception ex) {
                        }
                        notifications.add(entry);
                    }
                    if (notifications.size() > 0) {
                        // Detaching and reattaching the adapter makes the list rebind fully. The
                        // height is then recomputed because the list sits in a scroll container.
                        contentBinding.itemList.setAdapter(null);
                        contentBinding.itemList.setAdapter(drawerPanel);
                        drawerPanel.notifyDataSetChanged();
                        setListViewHeightBasedOnChildren(contentBinding.itemList);
                        contentBinding.leftLayout.setVisibility(View.GONE);
                        contentBinding.customScroll.setVisibility(View.VISIBLE);
                    } else {
                        // An empty list shows the empty-state layout and hides the scroll list.
                        contentBinding.leftLayout.setVisibility(View.VISIBLE);
                        contentBinding.customScroll.setVisibility(View.GONE);
                    }
                } else {
                    contentBinding.leftLayout.setVisibility(View.VISIBLE);
                    contentBinding.customScroll.setVisibility(View.GONE);
                }
                contentBinding.refreshLayout.setEnabled(true);
                if (!binding.drawerLayout.C(5)) {
                    binding.drawerLayout.J(5);
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Results are routed by requestCode and by currentPage. Fragments are read from static adapter
     * caches at the pager's current position, so each cast depends on which adapter is set at that
     * moment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The calendar account result (request 73) is handled before, and independently of, the
        // routing below.
        if (requestCode == 73 && resultCode == -1 && data.hasExtra("authAccount") && AppUtils.isNotNullOrEmpty(data.getStringExtra("authAccount"))) {
            ((AppointmentsFragment) AppointmentsPagerAdapter.fragmentCache.get(0)).addToCalendarAccount(data.getStringExtra("authAccount"));
        }
        // -1 is RESULT_OK. A result that is not OK is forwarded only on AboutUs, and only when the
        // picker has left a non-blank image path.
        if (resultCode != -1) {
            try {
                if (currentPage.equalsIgnoreCase("AboutUs")) {
                    String pickedImagePath = PickFromCameraorGallery.imagePath;
                    if (pickedImagePath != null && pickedImagePath.trim().length() > 0 && currentPage.equalsIgnoreCase("AboutUs")) {
                        ((AboutUsFragment) CategoryPagerAdapter.fragments.get(0)).onPickResult(requestCode, data);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // A catalog addition refreshes the label list. The footer menu is closed first if
                // it is open.
                if (data != null && data.hasExtra("added") && AppUtils.isNotNullOrEmpty(data.getStringExtra("added")) && data.getStringExtra("added").equalsIgnoreCase("jio") && currentPage.equalsIgnoreCase("Catalog")) {
                    if (this.showFooter) {
                        setMenuOpen(false);
                    }
                    ((LabelsFragment) CategoryPagerAdapter.fragments.get(this.binding.viewPager.getCurrentItem())).onResumeRefresh();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Successful results are routed to the fragment of the page that is currently shown.
            try {
                // Requests 21, crop and pick are checked before any page test, so they apply on
                // every page.
                if (requestCode == 21) {
                    ((LabelsFragment) CategoryPagerAdapter.fragments.get(this.binding.viewPager.getCurrentItem())).onReorderDone();
                } else if (requestCode == AppConstants.RESULT_CODE_CROP) {
                    resetHeader();
                    this.dashboardLoaded = true;
                    this.headerVisible = true;
                    // Clearing the adapter first makes the pager drop its existing fragments
                    // before the dashboard adapter replaces them.
                    this.binding.viewPager.setAdapter(null);
                    this.binding.viewPager.setAdapter(new CategoryPagerAdapter(x(), "Dashboard", 1));
                } else if (requestCode == AppConstants.RESULT_CODE_PICK) {
                    try {
                        if (data != null && data.hasExtra("fromJioPort")) {
                            resetHeader();
                            this.dashboardLoaded = true;
                            this.headerVisible = true;
                            this.binding.viewPager.setAdapter(null);
                            this.binding.viewPager.setAdapter(new CategoryPagerAdapter(x(), "Dashboard", 1));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (!currentPage.equalsIgnoreCase("AboutUs")) {
                    // Requests 9 and 8 only reload posts, and only on the Posts or Offers page.
                    if (requestCode != 9 && requestCode != 8) {
                        if (currentPage.equalsIgnoreCase("Gallery")) {
                            // On the Gallery page, request 5084 with album_id passes that album
                            // on. Any other result on this page reloads the whole list.
                            if (requestCode != 5084 || data == null || !data.hasExtra("album_id")) {
                                if (((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)) != null) {
                                    ((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).reloadData();
                                }
                            } else {
                                if (((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)) != null) {
                                    ((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).onReloadFinished(data.getStringExtra("album_id"));
                                }
                            }
                        } else if (requestCode == 66) {
                            if (currentPage.equalsIgnoreCase("orders") && data != null && data.hasExtra("pos_selected")) {
                                ((PendingOrdersFragment) OrdersPagerAdapter.fragments.get(this.binding.viewPager.getCurrentItem())).changeOrderStatus(data.getIntExtra("pos_selected", -1));
                            }
                        } else if (requestCode != 48 && requestCode != 49) {
                            // A "edit" result reopens the label editor with the id and name. The
                            // parent is passed only when "parent" is "T". A "create" result always
                            // opens the editor in services mode. Both come back as request 67.
                            // Otherwise a label was picked: the title is set, the list is
                            // filtered, and the early return skips the slide animation.
                            if (requestCode == AppConstants.RESULT_CODE_BASE) {
                                if (currentPage.equalsIgnoreCase("Catalog") || this.servicesMode) {
                                    if (data.hasExtra("edit")) {
                                        Intent intent = new Intent(this, CreateNewLable.class);
                                        intent.putExtra("mainsize", "0");
                                        intent.putExtra("edit", "T");
                                        if (this.servicesMode) {
                                            intent.putExtra("services", "T");
                                        }
                                        intent.putExtra("id", data.getStringExtra("id"));
                                        intent.putExtra("name", data.getStringExtra("name"));
                                        if (data.hasExtra("parent") && data.getStringExtra("parent").equalsIgnoreCase("T")) {
                                            intent.putExtra("parentid", data.getStringExtra("parentid"));
                                            intent.putExtra("parentname", data.getStringExtra("parentname"));
                                        }
                                        startActivityForResult(intent, 67);
                                    } else if (data.hasExtra("create")) {
                                        Intent intent2 = new Intent(this, CreateNewLable.class);
                                        intent2.putExtra("services", "T");
                                        intent2.putExtra("mainsize", "0");
                                        startActivityForResult(intent2, 67);
                                    } else {
                                        this.binding.includedToolbar.tvTitle.setText(data.getStringExtra("name").trim());
                                        setMenuOpen(true);
                                        ((LabelsFragment) CategoryPagerAdapter.fragments.get(this.binding.viewPager.getCurrentItem())).filterByLabel(data.getStringExtra("id"), data.getStringExtra("name"));
                                        return;
                                    }
                                    overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                                }
                            } else if (requestCode == 14) {
                                if (currentPage.equalsIgnoreCase("Catalog")) {
                                    ((LabelsFragment) CategoryPagerAdapter.fragments.get(this.binding.viewPager.getCurrentItem())).refreshList();
                                }
                            } else if (requestCode == 29) {
                                if (currentPage.equalsIgnoreCase("socialaccounts")) {
                                    ((SocialChannelsFragment) CategoryPagerAdapter.fragments.get(this.binding.viewPager.getCurrentItem())).refresh();
                                }
                            } else if (requestCode == 29) {
                                if (currentPage.equalsIgnoreCase("socialaccounts")) {
                                    ((SocialChannelsFragment) CategoryPagerAdapter.fragments.get(this.binding.viewPager.getCurrentItem())).refresh();
                                }
                            } else if (requestCode == 20 || requestCode == 61) {
                                if (currentPage.equalsIgnoreCase("account")) {
                                    ((ProfileFragment) CategoryPagerAdapter.fragments.get(this.binding.viewPager.getCurrentItem())).handlePickedMedia(requestCode, data);
                                }
                            } else if (requestCode == AppConstants.RESULT_CODE_GALLERY) {
                                if (currentPage.equalsIgnoreCase("Services")) {
                                    ((LabelsFragment) CategoryPagerAdapter.fragments.get(this.binding.viewPager.getCurrentItem())).refreshList();
                                }
                            } else if (requestCode == 123123) {
                                currentPage.equalsIgnoreCase("subscriptions");
                            } else if (requestCode == 71 && !currentPage.equalsIgnoreCase("webaccess")) {
                                openWebAccess();
                            }
                        } else if (currentPage.equalsIgnoreCase("invoices")) {
                            setupViewPager();
                        }
                    } else if ((currentPage.equalsIgnoreCase("Posts") || currentPage.equalsIgnoreCase("Offers")) && ((PostsFragment) CategoryPagerAdapter.fragments.get(0)) != null) {
                        ((PostsFragment) CategoryPagerAdapter.fragments.get(0)).reloadPosts();
                    }
                } else if (currentPage.equalsIgnoreCase("AboutUs")) {
                    ((AboutUsFragment) CategoryPagerAdapter.fragments.get(0)).onPickResult(requestCode, data);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        if (requestCode == this.updateRequestCode && resultCode != -1) {
            this.addedFlag.equalsIgnoreCase("T");
        }
    }
}
