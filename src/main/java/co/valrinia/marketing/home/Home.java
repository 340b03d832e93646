/*
 * Runs the main signed-in screen: a toolbar, a left drawer menu, a right notifications drawer and
 * a view pager whose adapter openSection replaces for each menu section. Each server call made
 * here passes this activity as the StringCallback, and onStringResponse routes each reply by
 * request code, such as 5039 to loadHomeData and 5013 to loadNotifications. Start-up runs
 * onCreate, then setupViews, setupLayoutSizes and checkAppVersion, and the 5039 reply builds the
 * menu and opens a section. The handlers share the static currentPage and instance fields and cast
 * the fragments of CategoryPagerAdapter by page name.
 */
package co.valrinia.marketing.home;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.manageWebsite.WebsiteHome;
import co.valrinia.marketing.onboarding.Categories;
import co.valrinia.marketing.onboarding.GetStarted;
import co.valrinia.marketing.richtext.RichTextReceiver;
import co.valrinia.marketing.utils.CommonScreen;
import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.CacheStrategy;
import app.ui.keyboard.KeyboardHeightPopup;
import app.ui.keyboard.KeyboardListener;
import app.databinding.MainDrawerBinding;
import app.databinding.RecyclerListBinding;
import app.databinding.ScrollListBinding3;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.category.CategoryPagerAdapter;
import app.appointments.AppointmentsFragment;
import app.appointments.AppointmentsPagerAdapter;
import app.ui.setup.BusinessItem;
import app.ui.setup.HomeTile;
import app.ui.setup.LinkItem;
import app.ui.setup.MenuEntry;
import app.ui.setup.ServiceItem;
import app.ui.setup.SetupStep;
import pricing.PricingFragment;
import feature.tags.TagsFragment;

import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.addons.AddonsPagerAdapter;
import app.dashboard.DashboardFragment;
import app.aboutus.AboutUsFragment;
import app.ui.webdevices.model.DeviceItem;
import app.util.DialogHelper;
import co.valrinia.marketing.helpHead.HelpHeadWebview;
import java.util.HashMap;
import org.json.JSONArray;
import app.util.IconFactory;
import co.valrinia.marketing.boomerWeb.QrCodeScanning;
import app.gallery.GalleryListFragment;
import app.orders.OrdersPagerAdapter;
import app.orders.PendingOrdersFragment;
import app.posts.PostsFragment;
import app.ui.social.SocialChannelsFragment;
import app.category.ProfileFragment;
import app.catalog.labels.LabelsFragment;
import co.valrinia.marketing.catalogs.CreateNewLable;
import co.valrinia.marketing.catalogs.ParentLablesPopUp;
import co.valrinia.marketing.invoice.InvoiceDisplay;
import co.valrinia.marketing.messages.ChatScreen;
import co.valrinia.marketing.orders.OrderDetailsPage;
import co.valrinia.marketing.posts.PostAndOffers;
import co.valrinia.marketing.reviews.ReviewsReply;
import co.valrinia.marketing.utils.PickFromCameraorGallery;
import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.view.Gravity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import app.managers.ManagersFragment;
import co.valrinia.marketing.helpHead.ServiceChatHead;
import co.valrinia.marketing.invoice.InvoiceType;
import co.valrinia.marketing.orders.OrdersSearch;
import android.net.Uri;
import android.provider.Settings;
import android.widget.AdapterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import d.a.a.invoices.InvoiceStatusPagerAdapter;
import app.network2.ApiRequest;
import app.util.ProgressHelper;
import app.util.callback.ActionCallback;
import app.util.callback.CallbackManager;
import co.valrinia.marketing.onboarding.SearchCountries;
import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.tabs.TabLayout;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.ImageView;
import app.util.image.transform.CircleTransform;
import app.databinding.ProfileHeaderBinding3;
import app.databinding.ShareOptionsBinding;
import app.databinding.ThreeRowBinding;
import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.daimajia.swipe.util.Attributes;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import androidx.appcompat.app.AlertDialog;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

/**
 * Receives keyboard height changes from the popup in onKeyboardHeightChanged, toolbar clicks
 * through onClick for the panels registered in setupViews, and every ApiRequest reply through
 * onStringResponse. Most public fields are read and written from inner listeners, the two adapters
 * and the static accessors at the end of the class.
 */
public class Home extends AppCompatActivity implements KeyboardListener, View.OnClickListener, StringCallback {

    /**
     * Set in onCreate from AppUtils.checkLollipopOrLater before setupViews runs; when false,
     * setupLayoutSizes gives the drawer header its bottom margin as the top margin too.
     */
    public boolean isEnabled=true;

    /**
     * The live activity, set in onCreate and registerInstance and cleared in onDestroy and logout.
     * updateNotificationIcon, the rich text receiver and the version popup check in loadHomeData
     * test it for null before touching views.
     */
    public static Home instance;
    /*vars*/
    public static ArrayList<LinkItem> items=new ArrayList<>();
    /**
     * loading records whether the notifications icon is in its active state, so setMenuOpen can
     * redraw the right icon. isSelecting is true while a pull-to-refresh or a notification delete
     * is in flight, and also during tag selection. dashboardLoaded is set when a dashboard adapter
     * goes in and cleared by resetHeader.
     */
    public boolean loading=false,isSelecting,dashboardLoaded=false;
    /**
     * activeTab holds the title of the highlighted left-menu row, which FilterAdapter compares
     * with each row's title. addedFlag holds isMandatoryUpdate from the home data, where only "F"
     * counts as optional. pageTitle is the title of the open section, reused when Catalog or
     * Services is rebuilt.
     */
    public String activeTab="",addedFlag="",pageTitle="",orderId="";
    /**
     * Working value of the single checkbox in showCalendarSyncDialog, read when OK is pressed.
     */
    public  Boolean pendingFlag=false;
    /*Adapter & binding*/
    public BaseApplicationBM app;
    /**
     * Binding for home_main, set first in onCreate; it holds the drawers, toolbar, tabs and pager.
     */
    public MainDrawerBinding binding;
    /**
     * Binding for the notifications drawer content, inflated in onCreate only on the signed-in
     * path; it stays null on the redirect path.
     */
    public ScrollListBinding3 contentBinding;
    /**
     * Binding for the left-menu drawer content; setupLayoutSizes sizes its views, so it must be
     * inflated before setupViews runs.
     */
    public RecyclerListBinding listBinding;
    /**
     * currentPage is static and holds the key of the open section; most handlers branch on it
     * case-insensitively, and onDestroy resets it to empty.
     */
    public static String currentPage="",dashboardSection ="DashBoard",currentSection="";
    /**
     * Set from ShowCreateInvoice in the home data ("T" gives true, any other value false) and read
     * by updatePanelVisibility on the invoices page.
     */
    public boolean allowRefresh=true;
    public   boolean footerVisible=false,headerVisible=false;

    /**
     * Adapter of the notifications list, created in setupViews; loadNotifications closes any open
     * swipe row on it before rebinding.
     */
    public NotificationAdapter drawerPanel = null;
    /**
     * Rebuilt on every call of showCalendarSyncDialog.
     */
    public AlertDialog.Builder dialogBuilder;
    public  boolean showCards=false,showSuccess=false;
    /**
     * hasError is set by clearCatalog. dataLoaded is true when the default business's AccountID
     * equals the signed-in account, and it gates the delete-business row of the business switcher.
     */
    public  boolean isBusy=false,hasError=false,isDrawerLocked=false,dataLoaded=false;
    /*Various Model list*/
    public ArrayList<LinkItem> businessList=new ArrayList<>();
    /**
     * Rows of the notifications drawer, rebuilt from each 5013 reply; NotificationAdapter reads it
     * through getSectionItems, and selectedPosition indexes into it.
     */
    public ArrayList<MenuEntry> notifications=new ArrayList<>();
    /**
     * Every business from ListBusiness in reply order, default included; loadHomeData falls back
     * to its first entry when none is marked default.
     */
    public ArrayList<BusinessItem> businessItems = new ArrayList<>();

    /**
     * Rows of the business switcher: the non-default businesses followed by one "create a new
     * website" row whose url is "Add". FilterAdapter shows this list while isSyncing is true.
     */
    public ArrayList<BusinessItem> categoryItems=new ArrayList<>();
    /**
     * Entries of ListContentLinks in reply order; the title of the last one can become
     * lastHelpKey.
     */
    public ArrayList<HomeTile> contentLinks = new ArrayList<>();
    /**
     * Groups of ListInteractionsLinks split by isInteraction: catalogItems takes "T",
     * businessItems2 "S", reservationItems "F" and appointmentItems "P"; loadHomeData joins them
     * into menuItems.
     */
    public ArrayList<HomeTile> catalogItems=new ArrayList<>();
    public ArrayList<HomeTile> businessItems2 = new ArrayList<>();
    public ArrayList<HomeTile> reservationItems = new ArrayList<>();
    public ArrayList<HomeTile> appointmentItems = new ArrayList<>();
    /**
     * The flattened left-menu list, header rows included, rebuilt by loadHomeData; index 0 is what
     * back navigation and several notification paths open.
     */
    public ArrayList<HomeTile> menuItems = new ArrayList<>();
    /**
     * Social channels from ListSocialConnectedAccounts whose Connected value is "T".
     */
    public ArrayList<ServiceItem> bannerItems = new ArrayList<>();
    /**
     * Supplies each business's colour from its index in ListBusiness.
     */
    public CacheStrategy viewMode = CacheStrategy.DEFAULT;
    /*vars*/
    public int iconSize=0,currentTabIndex = 0,badgeCount=0,selectedPosition=-1,extraPadding=0;
    /**
     * Holds UserEmailID from the home data; it is saved to prefs only when non-blank and not
     * "null".
     */
    public String fallbackPage = "";
    /**
     * deepLinkPending is set together with deepLinkType when handleDeepLink receives a
     * navigation-type code for an onboarded user. inSubSubview marks a deeper Catalog sub-list
     * level, which the back control leaves through showBackNavigation.
     */
    public boolean pendingResume=false,pendingReload=false,pendingSync=false,domainRequested=false,deepLinkPending=false, showMaxUsage=true,inSubSubview;
    public SetupStep deepLinkType = SetupStep.NONE;
    /**
     * Values copied from notification extras by handleNotificationIntent; each keeps its earlier
     * value when the matching extra is missing, blank or "null".
     */
    public String businessId="",dateValue="",businessName="",invoiceId="", notificationStatus="",additionalInfo="";
    /**
     * titleFont is the bold face set in setupViews and used for the text of every notification
     * row.
     */
    public Typeface typefaceRegular = null,titleFont = null,bodyFont = null,labelFont = null;
    public  String  notificationKind="",messageId="",reviewId="",locationId="";

    public String emailId="";
    public boolean graphVisible=true;

    /**
     * Pixel sizes computed once in setupLayoutSizes from shares of the screen size, then reused by
     * the toolbar and the menu row holders.
     */
    public int dotSize;
    public int iconMarginLarge;
    public int iconMarginTiny;
    public int paddingLarge;
    public int paddingTop;
    public int bottomSpacing;
    public int basePadding;

    /**
     * Created in onCreate and shown once the pager has been laid out; onResume attaches this
     * activity as its listener and onPause removes it, so height changes arrive only while
     * resumed.
     */
    public KeyboardHeightPopup presenter;
    /**
     * The rich text receiver is registered only while AboutUs is open (openSection case 12),
     * unregistered on any other openSection call and in onDestroy. refreshReceiver stays
     * registered for the whole signed-in lifetime.
     */
    public RichTextReceiver richTextReceiver;
    public HomeRefresh refreshReceiver;
    public IntentFilter receiverFilter,richTextFilter;
    /**
     * pendingOrderIds holds the Params string of the tapped notification, whose format depends on
     * the target: comma-separated order ids or invoice fields, or colon-separated pairs.
     * handlePendingNavigation and openPendingOrder consume it.
     */
    public String pendingOrderIds=null,notesStr="";
    /**
     * Holds the last permission dialog so its own buttons can dismiss it.
     */
    public AlertDialog progressDialog = null;
    /**
     * welcomeText holds VersionUpdateMsg for the update overlay. lastHelpKey first holds the title
     * of the last menu entry before the "S" entries, then is replaced by LatestAppVersionNo unless
     * skipTabReload is set; checkAppVersionPopup strips and pads it in place.
     */
    public String welcomeText="",headerText="",footerText="",lastHelpKey="";
    /**
     * ShowWebsiteUrl from the home data; "T" shows the website caption in the drawer header and
     * the URL on business rows.
     */
    public String accessFlag="F";

    public  AppUpdateManager appUpdateManager = null;
    /**
     * Compared with the request code at the end of onActivityResult.
     */
    public int updateRequestCode=10011;

    public  boolean isLocationGranted=false;
    public  InstallStateUpdatedListener appUpdateManager2 = null;







    public boolean shouldRefresh = false;
    public boolean pendingAction = false, pendingUpdate = false;
    public String pendingPath = "";
    /**
     * True while Catalog or Services shows a sub-list with the back arrow; setMenuOpen keeps it in
     * step with the toolbar, and onBackPressed and onClick read it.
     */
    public boolean showFooter = false;
    /**
     * Chooses the last ApiRequest argument in checkAppVersion: true sends false, false sends true.
     */
    public boolean silentVersionCheck = false;
    public boolean refreshRequested = false;
    public String invoiceType = "";
    public String redirectPath = "";
    /**
     * Title of the last appointments or reservations menu entry, set by the title loop at the end
     * of loadHomeData; showDefaultMessage opens it.
     */
    public String bookingFeature = "";
    public boolean needsRefresh = false;
    /**
     * skipTabReload makes the next loadHomeData rebuild the menu without reading the version
     * fields or opening a section, and is cleared there. openSubscriptions makes loadHomeData open
     * the subscriptions entry instead of the first one.
     */
    public boolean skipTabReload = false, openSubscriptions = false;
    /**
     * Set when the label picker is started from Services, so the REQUEST_CODE_EDIT_ITEM result is
     * handled for Services as well as Catalog.
     */
    public boolean servicesMode = false;
    /**
     * True when the current intent carries FROMGCM "T"; openNotificationTarget clears it so a
     * target opens once.
     */
    public boolean fromNotification = false;
    public String fromFlag = "F";
    public boolean pendingMenuFlag = false;
    public boolean updateStarted = false;
    /**
     * Feature of the tapped notification, which selects the branch of handlePendingNavigation;
     * "order" also changes how loadOrderStatuses finishes.
     */
    public String pendingTarget = "";
    public static ArrayList<BusinessItem> cachedBusinesses = new ArrayList<>();
    public int positionStart;
    public int positionEnd;
    public String pendingPage = "";
    /**
     * True while the left drawer shows the business switcher instead of the menu; FilterAdapter
     * and MenuHolder pick their list and layout from it.
     */
    public boolean isSyncing = false;
    public boolean isPaused = false;
    public boolean dialogShown = false;
    public boolean permissionAsked = false;
    public boolean updateChecked = false;
    public ArrayList<MenuEntry> menuEntries = new ArrayList<>();
    public ArrayList<HomeTile> mainMenuItems = new ArrayList<>();
    public ArrayList<HomeTile> extraMenuItems = new ArrayList<>();
    public boolean drawerShouldOpen = true;
    public String lastNotificationType = "";
    public boolean printingRequested = false;
    public String deepLinkValue = "";
    public String notificationId = "";
    public String notificationType = "";
    public String statusFlag = "F";
    public int pressCount;
    public String responseText = "";
    public boolean openDrawer = true;
    public boolean hasFooter = false;
    public boolean messageShown = false;
    public int selectedIndex = 0;
    public String strLink = "";
    public String sectionName = "";
    /**
     * Set when a menu or business row is tapped so further taps are ignored; it is cleared only
     * when a drawer is next opened.
     */
    public boolean reloadPending = false;
    public boolean refreshPending = false;
    public String label = "";
    public String nameText = "";
    public String secondaryPath    = "";
    public boolean isRefreshing    = false;
    public ArrayList<HomeTile> catalogItems2 = new ArrayList<>();
    public Typeface footerTf = null;
    public Typeface bodyTf = null;
    public Typeface titleTf = null;

    /**
     * Feeds businessName to onStringResponse as a failed reply for the request code held in
     * AppConstants.cityId. With status true only codes 5013 and 5039 react, and 5039 parses the
     * given text as JSON to find an error to show. Exceptions are printed.
     */
    public void handleCachedResponse() {
        try { onStringResponse(AppConstants.cityId, businessName, true); } catch (Exception e) { e.printStackTrace(); }
    }




    /**
     * Offers one checkbox for calendar sync, preset from the saved setting. On OK a checked box
     * asks the appointments fragment at cache index 0 to retry the calendar permission, and an
     * unchecked box saves sync as off. The help control on reservations and appointments pages
     * opens this dialog.
     */
    public final void showCalendarSyncDialog() {
        dialogBuilder = new AlertDialog.Builder(this);
        // The array initializer also copies the saved value into pendingFlag, so pressing OK
        // without touching the box acts on the saved setting.
        boolean[] DEFAULT2 = {pendingFlag=AppPrefs.isGoogleCalSync(Home.this)};

        dialogBuilder.setMultiChoiceItems(new String[]{"Google Calendar"}, DEFAULT2, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
                pendingFlag=isChecked;
            }
        });
        dialogBuilder.setPositiveButton(getResources().getString(R.string.alert_dialog_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if(pendingFlag){
                    // Cache index 0 must hold an AppointmentsFragment, which holds only after a
                    // reservations or appointments page has installed AppointmentsPagerAdapter.
                    AppointmentsFragment AppointmentsFragment = ((AppointmentsFragment)
                            AppointmentsPagerAdapter.fragmentCache.get(0));

                    AppointmentsFragment.retryCalendarPermission();
                }
                else{
                    // Only the off state is written here; turning sync on is left to the
                    // fragment's permission flow.
                    AppPrefs.setGCalSync(Home.this, false);
                }

                dialog.cancel();


            }
        });

        AlertDialog dialog = dialogBuilder.create();
        dialog.setTitle(R.string.sync);
        dialog.show();
    }
    /**
     * Shows the header subtitle with the given message.
     */
    public void showHeaderSubtitle(String message) {

        binding.includedToolbar.label1.setVisibility(View.VISIBLE);
        binding.includedToolbar.label1.setText(message);


    }
    /**
     * Shows or hides the first panel depending on allowRefresh.
     */
    public void updatePanelVisibility() {
        if(allowRefresh)
            binding.panelOne.setVisibility(View.VISIBLE);
        else
            binding.panelOne.setVisibility(View.GONE);

    }






    /**
     * Sizes toolbar icons, the drawer header and the menu list from shares of the screen width and
     * height so the layout scales with the device, then sends the first home-data request. It
     * reads binding, listBinding and isEnabled, so onCreate must have set all three before
     * setupViews calls it.
     */
    public final void setupLayoutSizes() {

        // iconSize sizes menu row icons; currentTabIndex is used as a vertical spacing for row
        // margins in the holders, and badgeCount is used as padding.
        iconSize = (int) AppUtils.percentOf(4.55f, AppUtils.getScreenWidth(this));
        currentTabIndex = (int) AppUtils.percentOf(1.88f, AppUtils.getScreenHeight(this));
        bottomSpacing = (int) AppUtils.percentOf(2.18f, AppUtils.getScreenHeight(this));
        badgeCount = (int) AppUtils.percentOf(4f, AppUtils.getScreenWidth(this));
        paddingLarge = (int) AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(this));
        paddingTop = (int) AppUtils.percentOf(2.34f, AppUtils.getScreenHeight(this));
        iconMarginLarge = (int) AppUtils.percentOf(9.72f, AppUtils.getScreenWidth(this));
        iconMarginTiny = (int) AppUtils.percentOf(1.56f, AppUtils.getScreenHeight(this));
        extraPadding = (int) AppUtils.percentOf(5f, AppUtils.getScreenWidth(this));
        basePadding = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                binding.includedToolbar.iconFour.getLayoutParams();
        // Square icons: the same extraPadding value is used for width and height, with basePadding
        // on every side.
        layoutParams.width = layoutParams.height = extraPadding;
        layoutParams.setMargins(basePadding, basePadding, basePadding, basePadding);
        binding.includedToolbar.iconFour.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                binding.includedToolbar.iconTwo.getLayoutParams();
        params.width = params.height = extraPadding;
        params.setMargins(basePadding, basePadding, basePadding, basePadding);
        binding.includedToolbar.iconTwo.setLayoutParams(params);


        // dotSize keeps the notifications icon square, with a fixed 10 dp top margin converted to
        // pixels.
        dotSize = (int) AppUtils.percentOf(4f, AppUtils.getScreenWidth(this));
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) binding.includedToolbar.iconThree.getLayoutParams();
        param.width = param.height = dotSize;
        param.setMargins(0, AppUtils.intDpToPixels(10, this), 0, 0);
        binding.includedToolbar.iconThree.setLayoutParams(param);

        RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams)
                binding.includedToolbar.iconOne.getLayoutParams();
        lParams.width = lParams.height = extraPadding;
        // iconOne gets half the side margin of the other icons; with basePadding 40 that is 20
        // left and right and 40 top and bottom.
        lParams.setMargins(basePadding/2, basePadding, basePadding/2, basePadding);
        binding.includedToolbar.iconOne.setLayoutParams(lParams);






        // Margins of the drawer header row: left and right come from the width, top and bottom
        // from the height.
        int lMargin = (int) AppUtils.percentOf(7.42f, AppUtils.getScreenWidth(this));
        int rMargin = (int) AppUtils.percentOf(1.39f, AppUtils.getScreenWidth(this));
        int tMargin = (int) AppUtils.percentOf(6.87f, AppUtils.getScreenHeight(this));
        int bMargin = (int) AppUtils.percentOf(3.64f, AppUtils.getScreenHeight(this));
        // Without the flag the smaller bottom margin replaces the top margin, so both are equal.
        tMargin=(!isEnabled)?bMargin:tMargin;

        RelativeLayout.LayoutParams layoutParamsx = (RelativeLayout.LayoutParams)
                listBinding.relativeLayout4.getLayoutParams();
        layoutParamsx.setMargins(lMargin,tMargin,rMargin,bMargin);
        listBinding.relativeLayout4.setLayoutParams(layoutParamsx);

        RelativeLayout.LayoutParams gridParams = (RelativeLayout.LayoutParams)
                listBinding.imageView1.getLayoutParams();
        // The arrow image gets a fixed 15 dp margin all round and extraPadding as its height.
        int margin = AppUtils.intDpToPixels(15, this);
        gridParams.height = extraPadding;
        gridParams.setMargins(margin, margin, margin, margin);
        listBinding.imageView1.setLayoutParams(gridParams);

        // Top margin of textView4




        RelativeLayout.LayoutParams margins = (RelativeLayout.LayoutParams)
                listBinding.tvDrawerCaption.getLayoutParams();
        // The caption sits 1.5 dp below the title.
        margins.setMargins(0, AppUtils.dpToPixels(1.5f, this), 0, 0);
        listBinding.tvDrawerCaption.setLayoutParams(margins);



        if (AppUtils.isTabletLayout(this)) {
            // Tablet text sizes are in sp, so they still follow the user's font scale.
            listBinding.tvDrawerTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23f);
            listBinding.tvDrawerCaption.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
            binding.includedToolbar.label3.setTextSize(TypedValue.COMPLEX_UNIT_SP,24);
        }
        // Top padding separates the first menu row from the header.
        listBinding.recyclerView1.setPadding(0, paddingTop, 0, 0);

        // The home data (5039) is requested only after every size has been applied.
        checkAppVersion();


    }







    /**
     * Sets the drawable at the right of the toolbar title from the static currentPage: a dropdown
     * arrow for Catalog and Services, a help icon for Gallery, orders, reservations and
     * appointments, and none for other pages. The pagename argument only decides whether the title
     * keeps its drawable when it is "website", so callers set currentPage first.
     */
    public final void updateTitleIcon(String pagename) {
        Drawable drawable=null;
        if(currentPage.equalsIgnoreCase("Catalog")||
                currentPage.equalsIgnoreCase("Services")){
            drawable = ContextCompat.getDrawable(this, R.mipmap.ic_dropdown_white);

            // Sizes come from the title's line height; a 50 px line gives a 35 px wide, 20 px high
            // arrow.
            int height = (int) Math.round(binding.includedToolbar.label3.getLineHeight() * 0.4);

            int width=(int) Math.round(binding.includedToolbar.label3.getLineHeight() * 0.7);
            // Now Here we set the right icon
            drawable.setBounds(0, 0,width ,height);//width, height

        }


        else{
            if(currentPage.equalsIgnoreCase("Gallery")||
                    currentPage.equalsIgnoreCase("orders")||
                    currentPage.equalsIgnoreCase("reservations")||
                    currentPage.equalsIgnoreCase("appointments")){
                drawable = ContextCompat.getDrawable(this, R.mipmap.ic_help);

                int height = (int) Math.round(binding.includedToolbar.label3.getLineHeight() * 0.4);
                // The help icon is square at 0.6 of the line height, so a 50 px line gives 30 by
                // 30.
                int height2 = (int) Math.round(binding.includedToolbar.label3.getLineHeight() * 0.6) ;
                int width=height2;
                    // Now Here we set the right icon
                drawable.setBounds(0, 0,width ,height2);//width, height

            }
            else{

                // For website the title keeps its current drawable, in line with openSection,
                // which leaves the page state untouched for that key.
                if(!pagename.equalsIgnoreCase("website"))
                    binding.includedToolbar.label3.setCompoundDrawables(null, null, null, null);
            }
        }

        // A drawable replaces the title's right slot only when a page above chose one.
        if(drawable!=null)
            binding.includedToolbar.label3.setCompoundDrawables(null, null, drawable, null);


    }



    /**
     * Shows or hides the update overlay by comparing the installed version with lastHelpKey. Up to
     * date hides it and unlocks the left drawer. A mandatory update (addedFlag anything but "F")
     * saves the version and shows the overlay without its dismiss label. An optional update shows
     * it with that label unless this version was already dismissed. lastHelpKey is changed in
     * place, so the stored and compared value is the dot-free, padded form.
     */
    public final void checkAppVersionPopup()
    {
        AppUtils.emptyHook(this);

        String appVersion=BaseApplicationBM.getVersionName(this);

        // Versions are compared as plain digit strings: dots are stripped and the shorter side
        // gets trailing "0"s until both lengths match. For example, app "1.2.3" becomes 123 and
        // key "1.3" becomes 130, so 123 < 130 and the popup path runs. Any non-digit left after
        // stripping makes Long.parseLong throw.
        appVersion=appVersion.replace(".","");
        lastHelpKey=lastHelpKey.replace(".","");
        while(appVersion.length()>lastHelpKey.length()){
            lastHelpKey=lastHelpKey+"0";
        }
        while(lastHelpKey.length()>appVersion.length()){
            appVersion=appVersion+"0";
        }
        // For app 3.1.0 and latest 3.1 both sides become 310, so the equal case below hides the
        // overlay.
        Long appVersionLong=Long.parseLong(appVersion);
        Long currentVersionLong=Long.parseLong(lastHelpKey);

        // drawer lock mode: 0 unlocks the left menu, 1 keeps it locked while the popup shows
        if(appVersionLong>=currentVersionLong){
            binding.frameContainer.setVisibility(View.GONE);
            binding.drawerLayout.setDrawerLockMode(0,findViewById(R.id.navigationView_left_menu));
            return;

        }

        // An empty isMandatoryUpdate also lands here, since only "F" counts as optional.
        if(!addedFlag.equalsIgnoreCase("F")){
            // Saving the version here means that if the same version later arrives as optional,
            // the check below treats it as already dismissed.
            if(!AppPrefs.getPopUpAppVersion(this).equalsIgnoreCase(lastHelpKey)) {
                AppPrefs.setPopUpAppVersion(this, lastHelpKey);
            }

            binding.frameContainer.setVisibility(View.VISIBLE);
            binding.drawerLayout.setDrawerLockMode(1,findViewById(R.id.navigationView_left_menu));

            // labelTwo is the dismiss control, so a mandatory update leaves only the update
            // action.
            binding.labelTwo.setVisibility(View.GONE);
            // A blank or "null" message leaves labelFour with the text it already had.
            if(welcomeText!=null){
                if(welcomeText.trim().length()<=0)
                    return;
                if(welcomeText.equalsIgnoreCase("null"))
                    return;


                binding.labelFour.setText(welcomeText);
            }

            return;
        }




        // The dismiss handler saved this padded version, so an optional update is shown once per
        // version.
        if(AppPrefs.getPopUpAppVersion(this).equalsIgnoreCase(lastHelpKey)){
            binding.frameContainer.setVisibility(View.GONE);
            binding.drawerLayout.setDrawerLockMode(0,findViewById(R.id.navigationView_left_menu));
            return;
        }


        binding.frameContainer.setVisibility(View.VISIBLE);

        binding.drawerLayout.setDrawerLockMode(1,findViewById(R.id.navigationView_left_menu));


        binding.labelTwo.setVisibility(View.VISIBLE);
        if(welcomeText!=null){
            if(welcomeText.trim().length()<=0)
                return;
            if(welcomeText.equalsIgnoreCase("null"))
                return;


            binding.labelFour.setText(welcomeText);
        }




    }

    public final void adjustTitleWidth(boolean adjust) {
    }

    /**
     * Signs out: clears the account id, opens GetStarted with the current language, cancels every
     * notification of this app, resets the app cache, then restores the referral code and language
     * read before the reset. The static instance is finished, which may be a different Home than
     * the one this runs on.
     */
    public final void logout() {
        String lastReferId = AppPrefs.getReferCodeAppliesOnce(this);
        String languageCode = AppPrefs.getAppLanguage(this);
        AppPrefs.setAccountId(this, "");
        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing GetStarted in the task.
        Intent intent = new Intent(this, GetStarted.class);
        intent.putExtra("lang", languageCode);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // The values read above are written back after the reset so they survive whatever it
        // clears, and the intro first-visit flag is set to false.
        app.resetCache(this);
        AppPrefs.setReferCodeAppliesOnce(this, lastReferId);
        AppPrefs.setIntroScreensFirstVisit(this, false);
        AppPrefs.setAppLanguage(this, languageCode);

        // The locale is reapplied after the language has been restored.
        BaseApplicationBM.getInstance().updateLocale();

        if (instance != null) {
            instance.finish();
            instance = null;
        }
    }






    /**
     * Reloads plans on the shown PricingFragment when the subscriptions page is open and does
     * nothing on any other page. The fragment at the pager's current item must be a
     * PricingFragment.
     */
    public void refreshSubscriptions(Activity context) {

        if (currentPage.equalsIgnoreCase("subscriptions")) {

            PricingFragment pricingFragment= ((PricingFragment) CategoryPagerAdapter.fragments.
                    get(binding.viewPager.getCurrentItem()));

            pricingFragment.loadPlans();

            return;

        }
        return;

    }






    /**
     * Sends request 5062 with the voucher code. onStringResponse returns right after hiding
     * progress for 5062, so no result is shown from this activity. Clearing isFirstLaunch makes
     * the next link-session callback in onStart skip deep-link handling once and set the flag
     * again.
     */
    public final void redeemVoucher(String voucherId)
    {
        AppConstants.isFirstLaunch = false;
        String value = "null";

        JSONObject obj = new JsonParams().buildParamsWithPair(true,
                true, false, this, value, value);
        try {
            obj.put("VoucherCode", voucherId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiRequest(this, 5062,
                 obj, this,false).dispatchRequest();
    }


    /**
     * Restarts into GetStarted when no business id is saved, or into WebsiteHome when one is saved
     * but onboarding is not marked "F", clearing the task and finishing. A fully onboarded user
     * with a business stays here. onStart reaches this when the link feature is "journeys".
     */
    public final void checkOnboardingState()
    {
        /*To get business id*/
        String verificationFlag = AppPrefs.getVerifiedStatus(this);
        String oBoardId = AppPrefs.getLocationId(this);
        String categoryId = AppPrefs.getBusinessId(this);
        // Either unfinished onboarding or a blank business id leads to a restart.
        if (!AppPrefs.getIsInOnboard(this).equalsIgnoreCase("F")  ||
                categoryId.trim().length()<=0) {


            Intent intent = null;
            if (categoryId == null || categoryId.equalsIgnoreCase("")
                    ||categoryId.trim().length()<=0) {


                 intent = new Intent(this, GetStarted.class);




            } else {

                intent = new Intent(this, WebsiteHome.class);

            }

            // New task plus clear task leaves the chosen screen as the only activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();


        }
    }

    /**
     * Handles BusinessID2 from the home data. A missing value (null, "null" or blank) clears the
     * saved business, location, onboarding id and site URL and sends the user to Categories to add
     * a business. Any other value is saved and the home data is requested again, since
     * loadHomeData returned before building the menu.
     */
    public final void saveBusinessId(String cId)
    {
        if (cId == null || cId.equalsIgnoreCase("null")
                ||cId.trim().length()<=0) {

            AppPrefs.setBusinessId(this, "");
            AppPrefs.setLocationId(this,"");
            AppPrefs.setKeyOnboardId(this, "");
            AppPrefs.setKeySiteUrl(this, "");

            Intent intent = new Intent(this,
                    Categories.class);
            intent.putExtra("type_", "no_business_add");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();


        }else{
            AppPrefs.setBusinessId(this, cId);

            checkAppVersion();
        }
    }

    /**
     * Routes a link code. For an onboarded user with a business, a navigation-type code is only
     * recorded in deepLinkPending and deepLinkType. Other codes are saved as referral code, then
     * passed to the pricing fragment on the subscriptions page, shown on the voucher screen in the
     * app variant, or redeemed at once. Users not yet onboarded keep the code as referral and
     * restart into GetStarted or WebsiteHome.
     */
    public final void handleDeepLink(String codeS) {

        String verificationFlag = AppPrefs.getVerifiedStatus(this);
        String oBoardId = AppPrefs.getLocationId(this);
        String categoryId = AppPrefs.getBusinessId(this);


        AppUtils.logMessage("deeplink_track verify  deeplinkNavType 1 ");
        if (AppUtils.isNotNullOrEmpty(codeS)) {
            AppUtils.logMessage("deeplink_track verify  deeplinkNavType 2 "+codeS);

            AppUtils.logMessage("deeplink_track verify  deeplinkNavType 21 "+AppUtils.isDeeplinkNavType(codeS));

            AppUtils.logMessage("deeplink_track verify  deeplinkNavType 22 "+AppPrefs.getIsInOnboard(this).equalsIgnoreCase("F"));

            AppUtils.logMessage("deeplink_track verify  deeplinkNavType 23 "+(categoryId.trim().length() > 0));



            // All three conditions are needed; a navigation code from a user who is still
            // onboarding falls through and is stored as referral code.
            if (AppUtils.isDeeplinkNavType(codeS) &&  AppPrefs.getIsInOnboard(this).equalsIgnoreCase("F")
                     && categoryId.trim().length() > 0 ){
                 AppUtils.logMessage("deeplink_track verify  deeplinkNavType 3 ");
                // A saved referral equal to this navigation code is cleared so the code does not
                // stay stored as a referral.
                if(AppPrefs.getReferCode(this).equalsIgnoreCase(codeS)){
                 AppPrefs.setReferCode(this,"");
                }
                AppUtils.logMessage("deeplink_track verify  deeplinkNavType 5 ");

                // Remember the deep link type and stop here
                deepLinkPending = true;
                deepLinkType = AppUtils.parseDeeplinkNavType(codeS);

                  AppUtils.logMessage("deeplink_track deeplinkNavType after classification "+deepLinkType);
                  AppUtils.logMessage("deeplink_track deeplinkNavType after classification bool "+deepLinkPending);
                  return;

             }

            AppUtils.logMessage("deeplink_track verify  deeplinkNavType 6 ");


            // Non-navigation codes are saved as referral before the routing below.
            AppPrefs.setReferCode(this, codeS);
        }

        AppUtils.logMessage("deeplink_track verify  deeplinkNavType 7 ");


        // An empty code also reaches this step and is passed on as it is.
        if (AppPrefs.getIsInOnboard(this).equalsIgnoreCase("F")
                && categoryId.trim().length() > 0) {
            // On the subscriptions page the code goes to sendMessage, which hands it to the shown
            // PricingFragment or redeems it.
            if(currentPage!=null && currentPage.equalsIgnoreCase("SUBSCRIPTIONS")){
                sendMessage(codeS);

            }else {
                // The app variant opens CommonScreen in voucher mode with the code instead of
                // redeeming it.
                if (AppUtils.isAppVariant()) {
                    Intent intent = new Intent(this, CommonScreen.class);
                    intent.putExtra("type", "voucher");
                    intent.putExtra("code", codeS);
                    intent.putExtra("mainsize", "0");
                    startActivity(intent);
                    overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                } else {
                    redeemVoucher(codeS);
                }
            }
        } else {

            Intent intent;
            if (categoryId == null || categoryId.equalsIgnoreCase("")
                    ||categoryId.trim().length()<=0) {
                // The code is saved again only when it is not blank and not "null", so the next
                // screen can read it.
                if (codeS != null && !codeS.equalsIgnoreCase("null")&& codeS.trim().length()>0) {
                    AppPrefs.setReferCode(this,codeS);
                }
                intent = new Intent(this, GetStarted.class);
            }else{
                if (codeS != null && !codeS.equalsIgnoreCase("null")&& codeS.trim().length()>0) {
                    AppPrefs.setReferCode(this,codeS);
                }

                intent = new Intent(this, WebsiteHome.class);
            }

            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();

        }
    }

    /**
     * Sets the ListView's height to the sum of all row heights plus dividers, so a list inside a
     * scroll view shows every row. Each row is measured at most the list's width with unbounded
     * height. Three rows of 120 px with a 2 px divider give 360 + 2 × 2 = 364 px. A list without
     * an adapter is left as it is; the caller here calls it only with at least one row.
     */
    public static void setListViewHeightBasedOnChildren(ListView myListView) {

        ListAdapter listAdapter = myListView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(myListView.getWidth(), View.MeasureSpec.AT_MOST);
        int totalHeight = 0;
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            view = listAdapter.getView(i, null, myListView);
            if (i == 0) {
                // Only the first row is given explicit layout params before measuring.
                view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = myListView.getLayoutParams();
        params.height = totalHeight + (myListView.getDividerHeight() * (listAdapter.getCount() - 1));
        myListView.setLayoutParams(params);
        myListView.requestLayout();
    }

    /**
     * An appointment or reservation notification opens the booking section the menu holds, or
     * the first section when it holds none.
     */
    public void showDefaultMessage() {
        // bookingFeature is filled by the title loop at the end of loadHomeData.
        if (AppUtils.isNotNullOrEmpty(bookingFeature)) {
            openSection(bookingFeature, AppConstants.TAB_RESERVATIONS);
        } else {
            // menuItems must be non-empty; index 0 is the first appointment entry when the menu
            // has one, otherwise the interactions header row.
            openSection(menuItems.get(0).title, menuItems.get(0).subtitle);
        }
    }

    /**
     * Switches the toolbar to tag selection: a close icon, a tick icon and drag-and-drop on the
     * LabelsFragment at index 0. It sets the same isSelecting flag the notification refresh uses.
     */
    public void enterTagSelection() {
        isSelecting = true;
        binding.includedToolbar.iconFour.setImageResource(R.mipmap.ic_cross);
        binding.includedToolbar.iconTwo.setVisibility(View.VISIBLE);
        binding.includedToolbar.iconTwo.setImageResource(R.mipmap.tags_tickmark);
        ((LabelsFragment) CategoryPagerAdapter.fragments.get(0)).makeDragNDropEnabled();
    }


    /**
     * Marks webaccess as highlighted, redraws the menu and scrolls it to the top, then opens the
     * webaccess section under its stored title.
     */
    public final void openWebAccess() {
        activeTab = "webaccess";
        if (listBinding.recyclerView1.getAdapter() != null) {
            if (listBinding.recyclerView1.getAdapter().getItemCount() > 0) {
                listBinding.recyclerView1.getAdapter().notifyDataSetChanged();
                listBinding.recyclerView1.scrollToPosition(0);
            }
        }
        openSection("webaccess", AppConstants.TAB_DESKTOP_ACCESS);
    }

    public void setHeaderTitle(String headerTitle) {
        binding.includedToolbar.label3.setText(headerTitle);
    }

    /**
     * Clears the shared gallery and selection lists, hides the delete-business row and its
     * divider, sets hasError and requests the home data again.
     */
    public final void clearCatalog() {
        AppConstants.galleryItems.clear();
        AppConstants.selectedIds.clear();
        listBinding.relativeLayout1.setVisibility(View.GONE);
        listBinding.view1.setVisibility(View.GONE);
        hasError = true;
        checkAppVersion();
    }

    /**
     * Runs its work on the UI thread, so callers may be on any thread. The flag is stored through
     * setLoading so setMenuOpen can restore the right icon later; nothing changes while the
     * activity, its binding or the toolbar is missing.
     */
    public void updateNotificationIcon(final boolean hasNotifications) {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppUtils.logMessage("got into notifications function " + hasNotifications);
                    if (instance != null) {
                        if (binding != null) {
                            if (binding.includedToolbar != null) {
                                setLoading(Home.this, hasNotifications);
                                if (hasNotifications) {
                                    binding.includedToolbar.iconThree.setImageResource(co.valrinia.marketing.R.mipmap.ic_notifications_active);
                                } else {
                                    binding.includedToolbar.iconThree.setImageResource(co.valrinia.marketing.R.mipmap.ic_notifications);
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception ex) {
            AppUtils.logMessage("got into notifications exception " + ex.getMessage());
            ex.printStackTrace();
        }
    }

    /**
     * Only "T" (any case) enables scrolling of the notifications scroll view; any other value
     * disables it.
     */
    public final void setScrollingEnabled(String enable) {
        if (enable.equalsIgnoreCase("T")) {
            contentBinding.customScroll.setEnableScrolling(true);
        } else {
            contentBinding.customScroll.setEnableScrolling(false);
        }
    }

    /**
     * Shows a non-cancelable dialog with one OK button that signs the user out through logout;
     * onStringResponse uses it when the home data reports error -22. The context must be an
     * Activity, and any exception while building the dialog is swallowed, so nothing is shown.
     */
    public void showOkDialog(final Context context, final String msg) {
        try {
            Rect rectf = new Rect();
            ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(rectf);
            final Dialog alertDialog = new Dialog(context);
            alertDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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
            // Padding values are raw pixels, not dp.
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
                    // OK always signs out; there is no other way to close this dialog.
                    Home.runLogout(Home.this);
                    alertDialog.dismiss();
                }
            });
            alertDialog.setContentView(view1);
            alertDialog.getWindow().setLayout((WindowManager.LayoutParams.MATCH_PARENT), (WindowManager.LayoutParams.WRAP_CONTENT));
            alertDialog.show();
        } catch (Exception ex) {
        }
    }

    /**
     * Same dialog layout with a try-again button that requests the home data again through
     * checkAppVersion; onStringResponse shows it when request 5039 fails.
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
     * Try-again dialog whose action picks the retry: "N" reloads notifications, "RN" retries
     * deleting the selected notification, and any other value only closes the dialog. Both retries
     * check the connection again and can show this dialog once more.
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

    /**
     * Central section switch; category is the feature key and name the title shown. "vochercode"
     * opens the voucher screen and keeps the current page. "website" only starts WebsiteHome and
     * leaves currentPage and pageTitle as they were. Every other key records the page, adjusts the
     * toolbar and installs the section's pager adapter; a key not listed in the switch selects no
     * case, so the pager keeps its adapter.
     */
    public void openSection(String category, String name) {

        AppUtils.logMessage("checking_notification type : " + category);
        AppUtils.logMessage("checking_notification title : " + name);
        // Keys are compared case-insensitively here, but the switch below matches exact spellings,
        // so a key such as "Dashboard" passes these checks but selects no case below.
        if (category.equalsIgnoreCase("vochercode")) {
            Intent intent = new Intent(this, CommonScreen.class);
            intent.putExtra("type", "voucher");
            intent.putExtra("fromleftmenu", "T");
            intent.putExtra("mainsize", "0");
            startActivity(intent);
            overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
        } else {
            if (!category.equalsIgnoreCase("website")) {
                currentPage = category;
                pageTitle = name;
                footerVisible = false;
                // Leaves any sub-list mode: menu icon back and left drawer unlocked.
                setMenuOpen(false);
                AppConstants.tagList.clear();
            }
            // updateTitleIcon reads currentPage, which was set just above for every key but
            // website.
            updateTitleIcon(category);
            if (!category.equalsIgnoreCase("website")) {
                try {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (currentPage.equalsIgnoreCase("Gallery")) {
                    adjustTitleWidth(false);
                } else {
                    adjustTitleWidth(true);
                }
                // Only the account page shows panel5; every other page shows panel4.
                if (currentPage.equalsIgnoreCase("account")) {
                    binding.includedToolbar.panel5.setVisibility(View.VISIBLE);
                    binding.includedToolbar.panel4.setVisibility(View.GONE);
                } else {
                    binding.includedToolbar.panel7.setVisibility(View.GONE);
                    binding.includedToolbar.panel5.setVisibility(View.GONE);
                    binding.includedToolbar.panel4.setVisibility(View.VISIBLE);
                }
                // panel7 is hidden for all pages here; the cases that need it show it again.
                binding.includedToolbar.panel7.setVisibility(View.GONE);
                binding.includedToolbar.iconTwo.setImageResource(0);
                binding.includedToolbar.label3.setPadding(basePadding, 0, 0, 0);
                // Unregistering a receiver that is not registered throws, so the call is wrapped;
                // only the AboutUs case registers the receiver again.
                try {
                    if (richTextReceiver != null)
                        unregisterReceiver(richTextReceiver);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (!category.equalsIgnoreCase("website")) {
                    // Moves the menu highlight to this key and redraws the rows.
                    activeTab = category;
                    if (listBinding.recyclerView1.getAdapter() != null) {
                        listBinding.recyclerView1.getAdapter().notifyDataSetChanged();
                    }
                }
            }
            // The numbers are only case labels for the second switch; reservations and
            // appointments share one case.
            int selectedIndex = -1;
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
                    // Catalog: the title is padded to leave room for the left icon, the help icon
                    // shows, the gallery list is cleared and iconOne is hidden before the catalog
                    // pager is installed.
                    resetHeader();
                    binding.includedToolbar.label3.setPadding((extraPadding + basePadding), 0, 0, 0);
                    binding.includedToolbar.iconTwo.setImageResource(co.valrinia.marketing.R.mipmap.ic_help);
                    binding.includedToolbar.panel7.setVisibility(View.VISIBLE);
                    footerVisible = false;
                    AppConstants.galleryItems.clear();
                    binding.includedToolbar.iconOne.setVisibility(View.GONE);
                    binding.includedToolbar.label3.setText(name);
                    // Each case clears the pager before setting the new adapter.
                    binding.viewPager.setAdapter(null);
                    binding.viewPager.setAdapter(new CategoryPagerAdapter(getSupportFragmentManager(), "Catalog", 1));
                    break;
                }
                case 1: {
                    // The title is stored first because requestAppInfo reads it from
                    // TAB_SOCIAL_ACCOUNTS.
                    AppConstants.TAB_SOCIAL_ACCOUNTS = name;
                    requestAppInfo();
                    break;
                }
                case 2: {
                    resetHeader();
                    binding.includedToolbar.label3.setPadding((extraPadding + basePadding), 0, 0, 0);
                    binding.includedToolbar.iconTwo.setImageResource(co.valrinia.marketing.R.mipmap.ic_help);
                    binding.includedToolbar.panel7.setVisibility(View.VISIBLE);
                    binding.includedToolbar.label3.setText(name);
                    // offersMode is a shared static read by the posts fragment, so it is set
                    // before the adapter creates it; Posts sets it back to "F".
                    PostsFragment.offersMode = "T";
                    binding.viewPager.setAdapter(null);
                    binding.viewPager.setAdapter(new CategoryPagerAdapter(getSupportFragmentManager(), "Offers", 1));
                    break;
                }
                case 3: {
                    resetHeader();
                    binding.includedToolbar.label3.setPadding((extraPadding + basePadding), 0, 0, 0);
                    binding.includedToolbar.iconTwo.setImageResource(co.valrinia.marketing.R.mipmap.ic_help);
                    binding.tabLayout.setTabMode(1);
                    binding.includedToolbar.label3.setText(name);
                    binding.tabLayout.setVisibility(View.VISIBLE);
                    // Addons gets its own pager with tabs and keeps two pages on each side alive.
                    binding.viewPager.setAdapter(new AddonsPagerAdapter(getSupportFragmentManager(), this));
                    binding.tabLayout.setupWithViewPager(binding.viewPager);
                    binding.viewPager.setOffscreenPageLimit(2);
                    binding.includedToolbar.panel7.setVisibility(View.VISIBLE);
                    break;
                }
                case 4:
                case 18: {
                    resetHeader();
                    binding.includedToolbar.label3.setText(name);
                    binding.viewPager.setAdapter(null);
                    binding.includedToolbar.iconTwo.setImageResource(co.valrinia.marketing.R.drawable.ic_calender_new);
                    binding.includedToolbar.panel7.setVisibility(View.VISIBLE);
                    // Both booking sections use the appointments pager; the two-slot array starts
                    // empty.
                    binding.viewPager.setAdapter(new AppointmentsPagerAdapter(getSupportFragmentManager(), new String[2], this));
                    binding.tabLayout.setVisibility(View.VISIBLE);
                    binding.tabLayout.setTabMode(1);
                    binding.tabLayout.setupWithViewPager(binding.viewPager);
                    binding.viewPager.setOffscreenPageLimit(1);
                    break;
                }
                case 5: {
                    resetHeader();
                    binding.includedToolbar.label3.setText(name);
                    // The account title also goes into label2, which sits in panel5.
                    binding.includedToolbar.label2.setText(name);
                    binding.viewPager.setAdapter(null);
                    binding.viewPager.setAdapter(new CategoryPagerAdapter(getSupportFragmentManager(), "account", 1));
                    break;
                }
                case 6: {
                    // The title is kept so showDashboard can restore it later.
                    AppConstants.TAB_DASHBOARD = name;
                    resetHeader();
                    binding.includedToolbar.label3.setText(name);
                    dashboardLoaded = true;
                    binding.viewPager.setAdapter(null);
                    binding.viewPager.setAdapter(new CategoryPagerAdapter(getSupportFragmentManager(), "Dashboard", 1));
                    break;
                }
                case 7: {
                    resetHeader();
                    binding.includedToolbar.label3.setText(name);
                    binding.viewPager.setAdapter(null);
                    // Order tabs need the status list: a cached list builds them now, otherwise
                    // request 4034 runs and loadOrderStatuses builds them when its reply arrives.
                    if ((businessList != null) && (businessList.size() > 0)) {
                        setupTabs();
                    } else {
                        fetchSettings();
                    }
                    break;
                }
                case 8: {
                    resetHeader();
                    binding.includedToolbar.label3.setText(name);
                    binding.includedToolbar.label2.setText(name);
                    binding.viewPager.setAdapter(null);
                    binding.viewPager.setAdapter(new CategoryPagerAdapter(getSupportFragmentManager(), "webaccess", 1));
                    break;
                }
                case 9: {
                    resetHeader();
                    binding.includedToolbar.label3.setPadding((extraPadding + basePadding), 0, 0, 0);
                    binding.includedToolbar.iconTwo.setImageResource(co.valrinia.marketing.R.mipmap.ic_help);
                    binding.includedToolbar.panel7.setVisibility(View.VISIBLE);
                    binding.includedToolbar.label3.setText(name);
                    binding.viewPager.setAdapter(null);
                    binding.viewPager.setAdapter(new CategoryPagerAdapter(getSupportFragmentManager(), "Messages", 1));
                    break;
                }
                case 10: {
                    resetHeader();
                    binding.includedToolbar.label3.setText(name);
                    binding.includedToolbar.label3.setPadding((extraPadding + basePadding), 0, 0, 0);
                    binding.includedToolbar.iconTwo.setImageResource(co.valrinia.marketing.R.mipmap.ic_help);
                    binding.includedToolbar.panel7.setVisibility(View.VISIBLE);
                    PostsFragment.offersMode = "F";
                    binding.viewPager.setAdapter(null);
                    binding.viewPager.setAdapter(new CategoryPagerAdapter(getSupportFragmentManager(), "Posts", 1));
                    break;
                }
                case 11: {
                    resetHeader();
                    binding.includedToolbar.label3.setPadding((extraPadding + basePadding), 0, 0, 0);
                    binding.includedToolbar.iconTwo.setImageResource(co.valrinia.marketing.R.mipmap.ic_help);
                    binding.includedToolbar.panel7.setVisibility(View.VISIBLE);
                    binding.includedToolbar.label3.setText(name);
                    binding.viewPager.setAdapter(null);
                    binding.viewPager.setAdapter(new CategoryPagerAdapter(getSupportFragmentManager(), "managers", 1));
                    break;
                }
                case 12: {
                    try {
                        // AboutUs is the only page that listens for rich text broadcasts.
                        registerReceiver(richTextReceiver, richTextFilter);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    resetHeader();
                    binding.includedToolbar.label3.setPadding((extraPadding + basePadding), 0, 0, 0);
                    binding.includedToolbar.iconTwo.setImageResource(co.valrinia.marketing.R.mipmap.ic_help);
                    binding.includedToolbar.panel7.setVisibility(View.VISIBLE);
                    binding.includedToolbar.label3.setText(name);
                    binding.tabStrip.setNumberOfTabs(2);
                    binding.viewPager.setAdapter(null);
                    binding.viewPager.setAdapter(new CategoryPagerAdapter(getSupportFragmentManager(), "AboutUs", 1));
                    break;
                }
                case 13: {
                    resetHeader();
                    binding.includedToolbar.label3.setPadding((extraPadding + basePadding), 0, 0, 0);
                    binding.includedToolbar.iconTwo.setImageResource(co.valrinia.marketing.R.mipmap.ic_help);
                    binding.includedToolbar.panel7.setVisibility(View.VISIBLE);
                    binding.includedToolbar.label3.setText(name);
                    // The four invoice tabs are built once per process because items is static, so
                    // their labels keep the language in use when first built. Their codes are
                    // "All", "P", "Se" and "Sa".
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
                    // Shows the create-invoice panel only when the home data allowed it, then
                    // builds the status tabs.
                    updatePanelVisibility();
                    setupViewPager();
                    break;
                }
                case 14: {
                    resetHeader();
                    binding.includedToolbar.label3.setPadding((extraPadding + basePadding), 0, 0, 0);
                    binding.includedToolbar.iconTwo.setImageResource(co.valrinia.marketing.R.mipmap.ic_help);
                    binding.includedToolbar.panel7.setVisibility(View.VISIBLE);
                    binding.includedToolbar.label3.setText(name);
                    binding.viewPager.setAdapter(null);
                    binding.viewPager.setAdapter(new CategoryPagerAdapter(getSupportFragmentManager(), "reviews", 1));
                    break;
                }
                case 15: {
                    // Website management is a separate activity; this screen stays underneath.
                    final Intent intent = new Intent(this, WebsiteHome.class);
                    intent.putExtra("from", "home");
                    startActivity(intent);
                    break;
                }
                case 16: {
                    resetHeader();
                    binding.includedToolbar.label3.setPadding((extraPadding + basePadding), 0, 0, 0);
                    binding.includedToolbar.iconTwo.setImageResource(co.valrinia.marketing.R.mipmap.ic_help);
                    binding.includedToolbar.panel7.setVisibility(View.VISIBLE);
                    // Services is the one section that sets footerVisible.
                    footerVisible = true;
                    AppConstants.galleryItems.clear();
                    binding.includedToolbar.iconOne.setVisibility(View.GONE);
                    binding.includedToolbar.label3.setText(name);
                    binding.viewPager.setAdapter(null);
                    binding.viewPager.setAdapter(new CategoryPagerAdapter(getSupportFragmentManager(), "Services", 1));
                    break;
                }
                case 17: {
                    // showGallery takes its title from TAB_GALLERY, not from name.
                    showGallery();
                    break;
                }
                case 19: {
                    resetHeader();
                    binding.includedToolbar.label3.setText(name);
                    binding.viewPager.setAdapter(null);
                    binding.viewPager.setAdapter(new CategoryPagerAdapter(getSupportFragmentManager(), "subscriptions", 1));
                    break;
                }
            }
            binding.viewPager.getAdapter();
            // Rebuilds the dashboard when no pager fragment exists yet, or when the one at the
            // current item has no context; that fragment must be a DashboardFragment.
            if (category.equalsIgnoreCase("dashboard")) {
                if (CategoryPagerAdapter.fragments.size() > 0) {
                    DashboardFragment pagerFragment = (DashboardFragment) CategoryPagerAdapter.fragments.get(binding.viewPager.getCurrentItem());
                    if (pagerFragment.getContext() == null) {
                        showDashboard();
                    }
                } else {
                    showDashboard();
                }
            }
        }
    }

    /**
     * Opens the dashboard without going through openSection: highlight and page set to dashboard,
     * menu scrolled to the top, title from TAB_DASHBOARD and a new dashboard pager.
     */
    public void showDashboard() {
        activeTab = "dashboard";
        currentPage = "dashboard";
        if (listBinding.recyclerView1.getAdapter() != null && listBinding.recyclerView1.getAdapter().getItemCount() > 0) {
            listBinding.recyclerView1.getAdapter().notifyDataSetChanged();
            listBinding.recyclerView1.scrollToPosition(0);
        }

        resetHeader();
        binding.includedToolbar.label3.setText(AppConstants.TAB_DASHBOARD);
        dashboardLoaded = true;
        updateTitleIcon(currentPage);

        binding.viewPager.setAdapter(null);
        binding.viewPager.setAdapter(new CategoryPagerAdapter(getSupportFragmentManager(), "Dashboard", 1));
    }

    /**
     * Installs the gallery pager with the edit icon; currentPage and the highlight are left to the
     * caller.
     */
    public void showGallery() {
        resetHeader();
        binding.includedToolbar.label3.setText(AppConstants.TAB_GALLERY);
        binding.includedToolbar.iconTwo.setImageResource(R.mipmap.ic_edit);


        binding.viewPager.setAdapter(null);
        binding.viewPager.setAdapter(new CategoryPagerAdapter(getSupportFragmentManager(), "Gallery", 1));
    }

    /**
     * Makes this the static instance and marks the dashboard as loaded.
     */
    public void registerInstance() {
        instance = this;
        dashboardLoaded = true;
    }

    /**
     * Opens messages directly: highlight, page key, title from TAB_MESSAGES, help icon and the
     * messages pager.
     */
    public void showMessages() {
        resetHeader();
        activeTab = "messages";
        if (listBinding.recyclerView1.getAdapter() != null) {
            listBinding.recyclerView1.getAdapter().notifyDataSetChanged();
        }
        pageTitle = AppConstants.TAB_MESSAGES;
        currentPage = AppConstants.MESSAGES_KEY;
        binding.includedToolbar.label3.setText(AppConstants.TAB_MESSAGES);
        binding.viewPager.setAdapter(null);
        updateTitleIcon(currentPage);
        binding.includedToolbar.iconTwo.setImageResource(R.mipmap.ic_help);
        binding.includedToolbar.panel7.setVisibility(View.VISIBLE);

        binding.viewPager.setAdapter(new CategoryPagerAdapter(getSupportFragmentManager(), "Messages", 1));
    }

    /**
     * In the app variant the code goes to the PricingFragment at index 0, which must be the shown
     * subscriptions page; otherwise it is redeemed with request 5062.
     */
    public final void sendMessage(String code) {
        if (AppUtils.isAppVariant()) {
            ((PricingFragment) CategoryPagerAdapter.fragments.get(0)).handleVoucher(code);
        } else {
            redeemVoucher(code);
        }
    }

    /**
     * Opens orders directly; like openSection's orders case it builds tabs from cached statuses or
     * requests them.
     */
    public void showOrders() {
        resetHeader();
        activeTab = "orders";
        if (listBinding.recyclerView1.getAdapter() != null) {
            listBinding.recyclerView1.getAdapter().notifyDataSetChanged();
        }
        pageTitle = AppConstants.TAB_ORDERS;
        currentPage = AppConstants.ORDERS_KEY;
        binding.includedToolbar.label3.setText(AppConstants.TAB_ORDERS);
        binding.viewPager.setAdapter(null);
        updateTitleIcon(currentPage);
        if (businessList != null && businessList.size() > 0) {
            setupTabs();
        } else {
            fetchSettings();
        }
    }

    public void setOverlayVisible(boolean show) {
        binding.includedToolbar.panel7.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the reviews page directly with its stored title and help icon.
     */
    public void showReviews() {
        resetHeader();
        activeTab = "reviews";
        if (listBinding.recyclerView1.getAdapter() != null) {
            listBinding.recyclerView1.getAdapter().notifyDataSetChanged();
        }
        pageTitle = AppConstants.TAB_REVIEWS;
        currentPage = AppConstants.REVIEWS_KEY;
        binding.includedToolbar.label3.setText(AppConstants.TAB_REVIEWS);
        binding.viewPager.setAdapter(null);
        updateTitleIcon(currentPage);
        binding.includedToolbar.iconTwo.setImageResource(R.mipmap.ic_help);
        binding.includedToolbar.panel7.setVisibility(View.VISIBLE);
        binding.viewPager.setAdapter(new CategoryPagerAdapter(getSupportFragmentManager(), "reviews", 1));
    }

    /**
     * Handles a 3075 reply. Error "null" with RetString "1" restarts Home as the only activity;
     * another RetString does nothing; any other Error is shown in a dialog.
     */
    public final void handleLogoutResponse(String responseString) {
        try {
            JSONObject object = new JSONObject(responseString);
            String errorString = object.getString("Error");
            if (errorString.equalsIgnoreCase("null")) {

                String returnString = object.getString("RetString");
                if (returnString.equalsIgnoreCase("1")) {

                    Intent mainIntent = new Intent(this, Home.class);
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(mainIntent);
                    this.finish();

                }


            } else {
                DialogHelper.showMessageDialog(this, errorString);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the social sharing page: toolbar reset, help icon, title from TAB_SOCIAL_ACCOUNTS and
     * the socialsharings pager.
     */
    public void requestAppInfo() {
        resetHeader();
        binding.includedToolbar.label3.setPadding(extraPadding + basePadding, 0, 0, 0);
        binding.includedToolbar.iconTwo.setImageResource(R.mipmap.ic_help);
        binding.includedToolbar.panel7.setVisibility(View.VISIBLE);
        binding.includedToolbar.label3.setText(AppConstants.TAB_SOCIAL_ACCOUNTS);
        binding.viewPager.setAdapter(null);

        final CategoryPagerAdapter categoryPagerAdapter;
        categoryPagerAdapter = new CategoryPagerAdapter(getSupportFragmentManager(), "socialsharings", 1);
        binding.viewPager.setAdapter(categoryPagerAdapter);
    }

    /**
     * Sends request 5039 with the device type and app version; its reply drives loadHomeData,
     * which builds the menu and opens a section. Every path here that needs a fresh menu calls
     * this. If reading the version throws, AppVersion is sent empty.
     */
    public final void checkAppVersion() {
        HashMap<String, String> map = new HashMap<>();
        map.put("DeviceType", "android");
        try {
            map.put("AppVersion", BaseApplicationBM.getVersionName(this));
        } catch (Exception e) {
            map.put("AppVersion", "");
            e.printStackTrace();
        }
        ApiRequest apiCall;
        // silentVersionCheck only changes the last constructor argument.
        apiCall = silentVersionCheck
                ? new ApiRequest(this, 5039, new JsonParams().
                buildParamsFromMap(true, true, false, this, map), this, false)
                : new ApiRequest(this, 5039, new JsonParams().
                buildParamsFromMap(true, true, false, this, map), this, true);
        apiCall.dispatchRequest();
    }

    /**
     * Handles the 5093 reply by rebuilding AppConstants.menuItems as a header row, one row per
     * session and a closing log-out-all row, so two sessions give four rows. Any rows open the web
     * access page; an empty list starts the QR scanner. An Error value is shown and stops here.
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
            return;
        }
        try {
            JSONArray array = object.optJSONArray("ListSessions");
            // The shared list is cleared before parsing, so an empty or failed parse leaves it
            // empty.
            AppConstants.menuItems.clear();
            if (array != null && array.length() > 0) {
                DeviceItem header = new DeviceItem();
                header.title = getResources().getString(R.string.logged_devices);
                header.viewType = 1;
                header.iconRes = 0;
                AppConstants.menuItems.add(header);
                for (int i = 0; i < array.length(); i++) {
                    DeviceItem item = new DeviceItem();
                    item.pcName = array.optJSONObject(i).optString("PC");
                    item.ipAddress = array.optJSONObject(i).optString("IPAddress");
                    // The T between date and time is replaced by a space before formatting.
                    String connectedOn = array.optJSONObject(i).optString("ConnectedOn").replace("T", " ");
                    item.detail = AppUtils.formatDateLabel(connectedOn) + " " + AppUtils.formatTimeOnly(connectedOn);
                    item.browserIcon = array.optJSONObject(i).optString("BrowserICON");
                    String address = array.optJSONObject(i).optString("Address");
                    item.address = address;
                    // A real address gets a trailing newline so the next detail starts on its own
                    // line.
                    if (address != null && address.length() > 0 && !item.address.equalsIgnoreCase("null")) {
                        item.address = item.address + "\n";
                    }
                    item.iconRes = R.mipmap.ic_laptop;
                    item.viewType = 2;
                    AppConstants.menuItems.add(item);
                }
                // Closing row that logs out every session
                DeviceItem logoutAll = new DeviceItem();
                logoutAll.detail = getResources().getString(R.string.log_out_all);
                logoutAll.viewType = 2;
                logoutAll.flag = "T";
                logoutAll.logoutAction = true;
                logoutAll.iconRes = R.mipmap.ic_logout_new;
                AppConstants.menuItems.add(logoutAll);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If parsing threw midway, the rows added so far still open the page.
        ArrayList<DeviceItem> list = AppConstants.menuItems;
        if (list != null && list.size() > 0) {
            openWebAccess();
            return;
        }
        // No web session yet: the first web login starts with the scanner (request 71).
        startQrScanner();
    }

    /**
     * Requests 5013, the notifications list, whose reply goes to loadNotifications. During a
     * pull-to-refresh or delete (isSelecting) the fourth constructor argument is false, otherwise
     * true. Offline shows the retry dialog with action "N", which calls this again.
     */
    public final void fetchSessionsIfOnline() {
        if (AppUtils.isInternetAvailable(this)) {
            ApiRequest apiCall;
            apiCall = isSelecting
                    ? new ApiRequest(this, 5013, new JsonParams().
                    buildParamsWithPair(true, true, false,
                            this, "null", "null"), this, false, true)
                    : new ApiRequest(this, 5013, new JsonParams().
                    buildParamsWithPair(true, true, false,
                            this, "null", "null"), this, true, true);
            apiCall.dispatchRequest();
        } else {
            showActionDialog(getResources().getString(R.string.internet_error)
                    , "N");
        }
    }

    /**
     * Requests 4034, the order statuses, which loadOrderStatuses appends to businessList.
     */
    public final void fetchSettings() {

        ApiRequest apiCall = new ApiRequest(this, 4034
                , new JsonParams().
                buildParamsWithExtraPair(true, true, false,
                        this, "null", "null"), this, true);
        apiCall.dispatchRequest();
    }

    /**
     * Only on AboutUs with an AboutUsFragment shown: the pager's bottom margin becomes the
     * negative keyboard height (800 px gives −800) or 0 when closed, and the fragment is told. On
     * AboutUs the method returns after that step even when another fragment is shown; the reset at
     * the end runs for other pages or after an exception.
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
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                binding.viewPager.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        binding.viewPager.setLayoutParams(layoutParams);
    }

    /**
     * Needs camera permission first; when it is missing the system prompt is shown and
     * onRequestPermissionsResult calls this again after a grant. It then sends 5093 with the
     * account and business ids, answered in handleSessionsResponse. The webaccess menu row reaches
     * it.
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

        new ApiRequest(this, 5093, object, this, true)
                .dispatchRequest();

    }

    @Override
    public void attachBaseContext(Context base) {

        // Every resource lookup of this activity goes through the wrapped base context.
        super.attachBaseContext(BaseApplicationBM.wrapContext(base));
    }

    /**
     * Opens the help web view for the key; the intent is built on the application context, hence
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public final void openHelpTip(String key) {
        Intent intent = new Intent(BaseApplicationBM.getAppContext(),
                HelpHeadWebview.class);
        intent.putExtra("CLASSNAME", "HELPTIPS");
        intent.putExtra("helpkey", key);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.abc_slide_in_top, 0);
    }

    /**
     * true enters sub-list mode: back arrow, left drawer locked, notifications icon hidden. false
     * restores the menu and notifications icons and puts back the Services or Catalog title.
     * showFooter mirrors the value for onBackPressed and onClick.
     */
    public void setMenuOpen(boolean value) {
        showFooter = value;
        if(value)
        {
            // Lock mode 1 keeps the left drawer closed while the back arrow is shown
            binding.drawerLayout.setDrawerLockMode(1, findViewById(R.id.navigationView_left_menu));
            binding.includedToolbar.iconFour.setImageResource(R.mipmap.ic_back);
            if(currentPage.equalsIgnoreCase("Catalog"))
            {
                // On Catalog the icon stays INVISIBLE so it keeps its space; on other pages it is
                // GONE.
                binding.includedToolbar.iconThree.setVisibility(View.INVISIBLE);
            }
            else
            {
                binding.includedToolbar.iconThree.setVisibility(View.GONE);
            }

        }
        else
        {
            // Lock mode 0 unlocks the left drawer again
            binding.drawerLayout.setDrawerLockMode(0, findViewById(R.id.navigationView_left_menu));
            binding.includedToolbar.iconFour.setImageResource(R.mipmap.ic_menu_white);
            binding.includedToolbar.iconThree.setVisibility(View.VISIBLE);
            // loading, set by updateNotificationIcon, picks the active or plain icon.
            binding.includedToolbar.iconThree.setImageResource(loading
                    ? R.mipmap.ic_notifications_active
                    : R.mipmap.ic_notifications
            );

            if(currentPage.equalsIgnoreCase("Services"))
            {
                binding.includedToolbar.label3.setText(AppConstants.TAB_SERVICES);
            }
            else if(currentPage.equalsIgnoreCase("Catalog"))
            {
                binding.includedToolbar.label3.setText(AppConstants.TAB_CATALOG);
            }
        }
    }

    /**
     * Maps a feature key to its menu icon using exact, case-sensitive keys; an unknown key or a
     * failed lookup keeps the dashboard icon. loadHomeData stores the result as each tile's icon.
     */
    public final Drawable getPageIcon(final String path) {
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
                case "vochercode": {
                    drawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_leftmenu_vocher, null);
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
                    drawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_desktop_access, null);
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
     * Same mapping as getPageIcon except that it has no voucher case, so "vochercode" gets the
     * dashboard icon; loadHomeData stores the result as each tile's selectedIcon, drawn on the
     * highlighted row.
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
                    drawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_desktop_access, null);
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
     * Parses a 5039 reply into user profile, businesses, the left menu and the update fields. It
     * can stop early and request the data again, through saveBusinessId when BusinessID2 is set or
     * when no business is marked default. Otherwise it sets the menu adapter, may show the update
     * overlay, opens a section and copies section titles into AppConstants. A reply whose Error is
     * not "null" changes nothing.
     */
    public void loadHomeData(String data) {
            try {
                JSONObject json = new JSONObject(data);
                if (json.getString("Error").equalsIgnoreCase("null")) {
                    // All lists are cleared first, so each reply rebuilds them from scratch.
                    menuItems.clear();
                    contentLinks.clear();
                    catalogItems.clear();
                    businessItems2.clear();
                    reservationItems.clear();
                    appointmentItems.clear();
                    businessItems.clear();
                    categoryItems.clear();
                    bannerItems.clear();
                    JSONArray jArray1 = json.optJSONArray("ListBusiness");
                    try{
                    // BusinessID2 cases: a real id is saved and the data re-requested; "null" with
                    // a non-empty business list continues; "null" with no businesses goes to
                    // saveBusinessId, which sends the user to add one.
                    if(json.has("BusinessID2")){
                        if (!json.optString("BusinessID2").equalsIgnoreCase("null")){
                            saveBusinessId(json.optString("BusinessID2"));
                            return;
                        }else if(jArray1 != null && jArray1.length() > 0){

                        }else {
                            saveBusinessId(json.optString("BusinessID2"));
                            return;
                        }

                    }} catch (Exception e){ }
                    // UserName, UserPicture and UserEmailID are saved to prefs below only when
                    // non-blank and not "null".
                    headerText = json.optString("UserName");
                    footerText = json.optString("UserPicture");
                    fallbackPage = json.optString("UserEmailID");

                    if (json.has("LocationID") ) {
                        if (json.getString("LocationID") != null && !json.getString("LocationID").equalsIgnoreCase("null"))
                            AppPrefs.setLocationId(this, json.optString("LocationID"));
                    }
                    if (fallbackPage != null && !fallbackPage.equalsIgnoreCase("null") && fallbackPage.trim().length() > 0) {
                        AppPrefs.setFmUserEmail(this, fallbackPage);
                    }
                    if (json.has("ShowCreateInvoice")) {
                        if (json.optString("ShowCreateInvoice").equalsIgnoreCase("T")) {
                            allowRefresh = true;
                        } else {
                            allowRefresh = false;
                        }
                    }
                    if (headerText != null && !headerText.equalsIgnoreCase("null") && headerText.trim().length() > 0) {
                        if (!headerText.equalsIgnoreCase("FM_UserName"))
                            AppPrefs.setFmUserName(this, headerText);
                    }
                    if (footerText != null && !footerText.equalsIgnoreCase("null") && footerText.trim().length() > 0) {
                        AppPrefs.setFmUserPic(this, footerText);
                    }

                    IconFactory iconFactory = IconFactory.getInstance();
                    IconFactory.IconBuilder iconBuilder = iconFactory.createBuilder();

                    getResources().getColor(R.color.dark_green);
                    boolean isDefault = false;
                    // authToken ends as the id of the first business that is not the default, or
                    // empty.
                    AppConstants.authToken = "";
                    if (jArray1 != null && jArray1.length() > 0) {
                        for (int i = 0; i < jArray1.length(); i++) {
                            JSONObject json1 = jArray1.getJSONObject(i);
                            BusinessItem businessItem = new BusinessItem();
                            businessItem.businessId = json1.optString("BusinessID");
                            businessItem.logo = json1.optString("BusinessLogo");
                            String websiteUrl = json1.optString("WebsiteURL");
                            String websiteurl1 = json1.optString("WebsiteURL");
                            businessItem.url = websiteUrl.replace("http://", "").replace("https://", "");
                            businessItem.name = json1.optString("BusinessName");
                            businessItem.websiteId = json1.optString("WebsiteID");
                            businessItem.isDefault = json1.optString("DefaultBusiness");
                            businessItem.accountId = json1.optString("AccountID");
                            businessItem.mobileNo = json1.optString("MobileNo");
                            // The colour is chosen by position in the list.
                            businessItem.color = viewMode.getColor(i);
                            businessItems.add(businessItem);
                            // The default business becomes the saved current business and fills
                            // the drawer header, and it is kept out of categoryItems, so the
                            // switcher lists only the others.
                            if (businessItem.isDefault != null && businessItem.isDefault.equalsIgnoreCase("T")) {
                                isDefault = true;
                                AppPrefs.setBusinessId(this, businessItem.businessId);
                                AppPrefs.setBusinessName(this, businessItem.name);
                                AppPrefs.setKeySiteUrl(this, websiteurl1);
                                AppPrefs.setWebsiteId(this, businessItem.websiteId);
                                AppPrefs.setBusinessLogo(this, businessItem.logo);

                                // dataLoaded is true only when the signed-in account owns the
                                // default business.
                                if (businessItem.accountId.equalsIgnoreCase(AppPrefs.getAccountId(this))) {
                                    dataLoaded = true;
                                } else {
                                    dataLoaded = false;
                                }
                                AppConstants.lastSearchQuery = businessItem.mobileNo;
                                listBinding.tvDrawerTitle.setText(businessItem.name.trim());
                                listBinding.tvDrawerFooter.setText(businessItem.name.trim());
                                String siteUel = businessItem.url.trim().replace("http://", "").replace("https://", "");
                                listBinding.tvDrawerCaption.setText(siteUel);
                                IconFactory.IconBuilder builder = IconFactory.getInstance().createBuilder();
                                builder.build(String.valueOf(businessItem.name.charAt(0)), businessItem.color);
                            } else {
                                if(!AppUtils.isNotNullOrEmpty(AppConstants.authToken)){
                                    AppConstants.authToken = businessItem.businessId;
                                }
                                categoryItems.add(businessItem);
                            }
                        }
                        // With no default, the first business is saved as current and the data is
                        // requested again; the menu comes from that next reply.
                        if (!isDefault && businessItems.size() > 0) {
                            AppPrefs.setBusinessId(this, businessItems.get(0).businessId);
                            AppPrefs.setBusinessName(this, businessItems.get(0).name);
                            AppPrefs.setKeySiteUrl(this, businessItems.get(0).url);
                            AppPrefs.setWebsiteId(this, businessItems.get(0).websiteId);
                            AppPrefs.setBusinessLogo(this, businessItems.get(0).logo);
                            checkAppVersion();
                            return;
                        }
                    } {
                        // This block always runs, appending the "create a new website" row after
                        // any businesses; FilterAdapter tells it apart by its url "Add".
                        BusinessItem businessItem = new BusinessItem();
                        businessItem.name = getResources().getString(R.string.create_a_new_website);
                        businessItem.url = "Add";
                        categoryItems.add(businessItem);
                    }


                    // isInteraction sorts links into groups; subscriptions joins the "S" group
                    // only when ShowSubscription is "T". Other or blank values join no group but
                    // still update the tab titles below.
                    JSONArray jsonArray = json.optJSONArray("ListInteractionsLinks");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject feature = jsonArray.getJSONObject(i);
                            HomeTile feature1 = new HomeTile();
                            feature1.title = feature.optString("Feature");
                            feature1.subtitle = feature.optString("LinkLabel");
                            feature1.key = feature.optString("ImageID");
                            feature1.icon = getPageIcon(feature1.title);
                            feature1.selectedIcon = getPageIconLegacy(feature1.title);

                            if (feature.optString("isInteraction") != null && feature.optString("isInteraction").trim().length() > 0) {
                                if (feature.optString("isInteraction").equalsIgnoreCase("T")) {
                                    catalogItems.add(feature1);
                                } else if (feature.optString("isInteraction").equalsIgnoreCase("F")) {
                                    reservationItems.add(feature1);
                                } else if (feature.optString("isInteraction").equalsIgnoreCase("P")) {
                                    appointmentItems.add(feature1);
                                } else if (feature.optString("isInteraction").equalsIgnoreCase("S")) {
                                    if (feature.optString("Feature").equalsIgnoreCase("subscriptions")) {
                                        if (json.has("ShowSubscription") && json.optString("ShowSubscription").equalsIgnoreCase("T")) {
                                            businessItems2.add(feature1);
                                        }
                                    } else {
                                        businessItems2.add(feature1);
                                    }
                                }
                            }

                            if (feature1.title.equalsIgnoreCase("Offers")) {
                                AppConstants.TAB_OFFERS = feature.optString("LinkLabel");
                            } else if (feature1.title.equalsIgnoreCase("Posts")) {
                                AppConstants.TAB_POSTS = feature.optString("LinkLabel");
                            } else if (feature1.title.equalsIgnoreCase("Gallery")) {
                                AppConstants.TAB_GALLERY = feature.optString("LinkLabel");
                            } else if (feature1.title.equalsIgnoreCase("Catalog")) {
                                AppConstants.TAB_CATALOG = feature.optString("LinkLabel");
                            }
                        }
                    }

                    // Menu order: appointment entries, interactions header, catalog entries,
                    // content header and links, integrations header and reservation entries, then
                    // "S" entries. The content and integrations headers appear only when their
                    // lists are non-empty, and header rows use sortOrder 2. With appointment
                    // entries, index 0 is the first of them; without, it is the interactions
                    // header.
                    menuItems.addAll(appointmentItems);
                    // Section header rows are marked with sortOrder 2
                    HomeTile feature=new HomeTile();
                    feature.sortOrder = 2;
                    feature.subtitle = getResources().getString(R.string.interactions_left_menu_header);

                    menuItems.add(feature);

                    menuItems.addAll(catalogItems);


                    JSONArray jsonArray1 = json.optJSONArray("ListContentLinks");
                    if (jsonArray1 != null && jsonArray1.length() > 0) {
                        feature = new HomeTile();
                        feature.sortOrder = 2;
                        feature.subtitle = getResources().getString(R.string.content_left_menu_header);

                        menuItems.add(feature);

                        for (int i = 0; i < jsonArray1.length(); i++) {
                            JSONObject feature2 = jsonArray1.getJSONObject(i);
                            feature = new HomeTile();
                            feature.title = feature2.optString("Feature");
                            // A "null" label becomes an empty subtitle.
                            if (!feature2.optString("LinkLabel").equalsIgnoreCase("null")) {
                                feature.subtitle = feature2.optString("LinkLabel");
                            } else {
                                feature.subtitle = "";
                            }
                            feature.key = feature2.optString("ImageID");
                            feature.icon = getPageIcon(feature.title);
                            feature.selectedIcon = getPageIconLegacy(feature.title);

                            contentLinks.add(feature);

                            menuItems.add(feature);

                        }
                    }


                    if (reservationItems != null && reservationItems.size() > 0) {

                        feature = new HomeTile();
                        feature.sortOrder = 2;
                        feature.title = "leftmenuheader";
                        feature.subtitle = getResources().getString(R.string.integrations_left_menu_header);
                        menuItems.add(feature);

                        menuItems.addAll(reservationItems);

                    }

                    if (businessItems2 != null && businessItems2.size() > 0) {

                        menuItems.addAll(businessItems2);

                    }

                    accessFlag = json.optString("ShowWebsiteUrl");
                    if (AppUtils.isNotNullOrEmpty(accessFlag) && accessFlag.equalsIgnoreCase("T")) {
                        listBinding.tvDrawerTitle.setPadding(0,0,0,0);
                        listBinding.tvDrawerCaption.setVisibility(View.VISIBLE);
                    } else {
                        // Without the caption the title gets 28 px top padding instead.
                        listBinding.tvDrawerTitle.setPadding(0,28,0,0);
                        listBinding.tvDrawerCaption.setVisibility(View.GONE);
                    }

                    JSONArray array = json.optJSONArray("ListSocialConnectedAccounts");
                    if (array != null && array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            ServiceItem serviceItem = new ServiceItem();
                            // getString throws on a missing key, which ends the whole parse in the
                            // outer catch before the menu adapter is set.
                            serviceItem.channelId = jsonObject.getString("Channel_ID");
                            serviceItem.isProfileChannel = jsonObject.getString("IS_Profile_Channel");
                            serviceItem.socialChannel = jsonObject.getString("Social_Channel");
                            serviceItem.connected = jsonObject.getString("Connected");
                            serviceItem.fbPageAccessToken = jsonObject.getString("FB_Page_Access_Token");
                            serviceItem.fbPageId = jsonObject.getString("FB_Page_ID");
                            serviceItem.fbPageName = jsonObject.getString("FB_Page_Name");
                            serviceItem.fbProfileId = jsonObject.getString("FB_Profile_ID");
                            serviceItem.fbProfileName = jsonObject.getString("FB_Profile_Name");
                            serviceItem.managerFbAccessToken = jsonObject.getString("Manager_FB_Access_Token");
                            serviceItem.twRequestToken = jsonObject.getString("TW_Request_Token");
                            serviceItem.twRequestSecret = jsonObject.getString("TW_Request_Secret");
                            serviceItem.twAccessToken = jsonObject.getString("TW_Access_Token");
                            serviceItem.twUserId = jsonObject.getString("TW_User_ID");
                            serviceItem.twUserName = jsonObject.getString("TW_User_Name");
                            // Only connected channels are kept.
                            if (serviceItem.connected.equalsIgnoreCase("T")) {
                                bannerItems.add(serviceItem);
                            }
                        }
                    }
                    // Key of the last menu entry placed before the "S" items
                    lastHelpKey = "";
                    try{
                        // lastHelpKey takes the last title before the "S" entries, trying
                        // integrations, then content, then catalog; it stays empty when there are
                        // no "S" entries.
                        if(reservationItems.size() > 0 && businessItems2.size() > 0)
                            lastHelpKey = reservationItems.get(reservationItems.size()-1).title;
                        else if(contentLinks.size() > 0 && businessItems2.size() > 0)
                            lastHelpKey = contentLinks.get(contentLinks.size()-1).title;
                        else if(catalogItems.size() > 0 && businessItems2.size() > 0)
                            lastHelpKey = catalogItems.get(catalogItems.size()-1).title;
                    } catch (Exception e){
                        lastHelpKey = "";
                        e.printStackTrace();
                    }

                    try {
                        if (menuItems != null && menuItems.size() > 0){
                            // The first row starts highlighted, and a new adapter replaces the old
                            // one.
                            activeTab = menuItems.get(0).title;
                            listBinding.recyclerView1.setAdapter(new FilterAdapter());
                        }
                        // After refresh(true) only the menu is rebuilt: the version fields are not
                        // read and no section opens.
                        if (skipTabReload) {
                            skipTabReload = false;
                        } else {
                            // getString throws when LatestAppVersionNo is missing, and the catch
                            // below then skips opening a section and the title loop.
                            lastHelpKey = json.getString("LatestAppVersionNo");
                            welcomeText = json.optString("VersionUpdateMsg");
                            addedFlag = json.optString("isMandatoryUpdate");

                            // The overlay check runs only for a non-blank version with a live
                            // instance.
                            if (lastHelpKey != null && lastHelpKey.trim().length() > 0 && instance != null && binding.frameContainer != null)
                                checkAppVersionPopup();


                            // openSubscriptions opens the subscriptions entry when the menu has
                            // one, otherwise the first entry.
                            if (!openSubscriptions) {
                                openSection(menuItems.get(0).title, menuItems.get(0).subtitle);
                            } else {
                                int index = -1;
                                for (int i = 0; i < menuItems.size(); i++) {
                                    if (menuItems.get(i).title.equalsIgnoreCase("subscriptions")) {
                                        index = i;
                                        break;
                                    }
                                }
                                if (index != -1) {
                                    try {
                                        openSection(menuItems.get(index).title, menuItems.get(index).subtitle);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        openSection(menuItems.get(0).title, menuItems.get(0).subtitle);
                                    }
                                } else
                                    openSection(menuItems.get(0).title, menuItems.get(0).subtitle);
                            }
                        }


                        ArrayList<String> icons=new ArrayList<>();
                        // Section titles are copied from the menu into AppConstants for other
                        // screens; bookingFeature takes the last appointments or reservations
                        // title.
                        for (int i=0;i<menuItems.size();i++)
                        {
                            if(menuItems.get(i).title.equalsIgnoreCase("Posts")){
                                AppConstants.TAB_POSTS = menuItems.get(i).subtitle;
                            }
                            if(menuItems.get(i).title.equalsIgnoreCase("Catalog")){
                                AppConstants.TAB_CATALOG = menuItems.get(i).subtitle;
                            }
                            if(menuItems.get(i).title.equalsIgnoreCase("dashboard")){
                                AppConstants.TAB_DASHBOARD = menuItems.get(i).subtitle;
                            }
                            if(menuItems.get(i).title.equalsIgnoreCase("Gallery")){
                                AppConstants.TAB_GALLERY = menuItems.get(i).subtitle;
                            }
                            if(menuItems.get(i).title.equalsIgnoreCase("Offers")){
                                AppConstants.TAB_OFFERS = menuItems.get(i).subtitle;
                            }
                            if(menuItems.get(i).title.equalsIgnoreCase("messages")){
                                AppConstants.TAB_MESSAGES = menuItems.get(i).subtitle;
                            }
                            if(menuItems.get(i).title.equalsIgnoreCase("orders")){
                                AppConstants.TAB_ORDERS = menuItems.get(i).subtitle;
                            }
                            if(menuItems.get(i).title.equalsIgnoreCase("subscriptions")){
                                AppConstants.SUBSCRIPTIONS_KEY = menuItems.get(i).subtitle;
                            }
                            if(menuItems.get(i).title.equalsIgnoreCase("appointments") || menuItems.get(i).title.equalsIgnoreCase("reservations")){
                                AppConstants.TAB_RESERVATIONS = menuItems.get(i).subtitle;
                                bookingFeature = menuItems.get(i).title;
                            }
                            if(menuItems.get(i).title.equalsIgnoreCase("Offers")){
                                AppConstants.TAB_OFFERS = menuItems.get(i).subtitle;
                            }
                            if(menuItems.get(i).title.equalsIgnoreCase("Posts")){
                                AppConstants.TAB_POSTS = menuItems.get(i).subtitle;
                            }
                            if(menuItems.get(i).title.equalsIgnoreCase("Gallery")){
                                AppConstants.TAB_GALLERY = menuItems.get(i).subtitle;
                            }
                            if(menuItems.get(i).title.equalsIgnoreCase("Catalog")){
                                AppConstants.TAB_CATALOG = menuItems.get(i).subtitle;
                            }
                            if(menuItems.get(i).title.equalsIgnoreCase("Services")){
                                AppConstants.TAB_SERVICES = menuItems.get(i).subtitle;
                            }
                            if(menuItems.get(i).title.equalsIgnoreCase("socialaccounts")){
                                AppConstants.TAB_SOCIAL_ACCOUNTS = menuItems.get(i).subtitle;
                            }
                            if(menuItems.get(i).title.equalsIgnoreCase("webaccess")){
                                AppConstants.TAB_DESKTOP_ACCESS = menuItems.get(i).subtitle;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }


    }

    /**
     * true makes the next home-data reply rebuild only the menu; the "leftmenu" broadcast uses
     * this.
     */
    public void refresh(boolean b) {
        if (b) {
            skipTabReload = true;
        }
        checkAppVersion();
    }

    /**
     * Its result code 71 opens the web access page in onActivityResult unless that page is already
     * open.
     */
    public final void startQrScanner() {
        Intent intent = new Intent(this, QrCodeScanning.class);
                startActivityForResult(intent, 71);
    }


    /**
     * Opens a listing chosen by DASHBOARD_NAV_TYPE_KEY: "post" and "offer" open PostAndOffers with
     * mode "F" or "T" and the matching title, "service" and "catalog" open the label picker, and
     * any other key does nothing.
     */
    public void openListingScreen() {
        Intent intent;
        String str;
        this.headerVisible = false;
        if (AppConstants.DASHBOARD_NAV_TYPE_KEY.equalsIgnoreCase("post")) {
            // mode is a static on PostAndOffers, so it is set before the screen starts.
            PostAndOffers.mode = "F";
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
            return;
        } else {
            PostAndOffers.mode = "T";
            intent = new Intent(this, PostAndOffers.class);
            str = AppConstants.TAB_OFFERS;
        }
        intent.putExtra("title", str);
        intent.setFlags(603979776);
        // setFlags replaces the flags set on the line before, so the intent leaves with only
        // FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
    }

    /**
     * Copies notification extras into fields only when FROMGCM is "T". An extra is taken only if
     * it is present, not the literal "null" and not blank; otherwise the field keeps its earlier
     * value.
     */
    public final void handleNotificationIntent(Intent intent) {
        if (intent.hasExtra("FROMGCM") && intent.getStringExtra("FROMGCM").equalsIgnoreCase("T")) {
            this.fromNotification = true;
        } else {
            this.fromNotification = false;
        }
        // reviewId is cleared on every call, unlike the other fields, so a review id never carries
        // over from an earlier intent.
        this.reviewId = "";
        if (this.fromNotification) {
            if (intent.hasExtra("BusinessID") && !intent.getStringExtra("BusinessID").equalsIgnoreCase("null") && intent.getStringExtra("BusinessID").trim().length() > 0) {
                this.businessId = intent.getStringExtra("BusinessID");
            }
            if (intent.hasExtra("OrderID") && !intent.getStringExtra("OrderID").equalsIgnoreCase("null") && intent.getStringExtra("OrderID").trim().length() > 0) {
                this.orderId = intent.getStringExtra("OrderID");
            }
            if (intent.hasExtra("invoiceID") && !intent.getStringExtra("invoiceID").equalsIgnoreCase("null") && intent.getStringExtra("invoiceID").trim().length() > 0) {
                this.invoiceId = intent.getStringExtra("invoiceID");
            }
            if (intent.hasExtra("type") && !intent.getStringExtra("type").equalsIgnoreCase("null") && intent.getStringExtra("type").trim().length() > 0) {
                this.invoiceType = intent.getStringExtra("type");
            }
            if (intent.hasExtra("status") && !intent.getStringExtra("status").equalsIgnoreCase("null") && intent.getStringExtra("status").trim().length() > 0) {
                this.notificationStatus = intent.getStringExtra("status");
            }
            if (intent.hasExtra("notification_type") && !intent.getStringExtra("notification_type").equalsIgnoreCase("null") && intent.getStringExtra("notification_type").trim().length() > 0) {
                this.notificationKind = intent.getStringExtra("notification_type");
            }
            if (intent.hasExtra("msgid") && !intent.getStringExtra("msgid").equalsIgnoreCase("null") && intent.getStringExtra("msgid").trim().length() > 0) {
                this.messageId = intent.getStringExtra("msgid");
            }
            if (intent.hasExtra("locationID") && !intent.getStringExtra("locationID").equalsIgnoreCase("null") && intent.getStringExtra("locationID").trim().length() > 0) {
                this.locationId = intent.getStringExtra("locationID");
            }
            if (intent.hasExtra("reviewid") && !intent.getStringExtra("reviewid").equalsIgnoreCase("null") && intent.getStringExtra("reviewid").trim().length() > 0) {
                this.reviewId = intent.getStringExtra("reviewid");
            }
            // Routing: off the dashboard, currentPage is set to dashboard and the first menu entry
            // opens. On the dashboard a manager notification opens the first entry, AppOrRes does
            // nothing, dashboard opens the first entry, and other kinds go to
            // openNotificationTarget. Branches that check the menu return when it is empty.
            try {
                if (this.fromNotification) {
                    if (!currentPage.equalsIgnoreCase("dashboard")) {
                        if (this.menuItems.size() > 0) {
                            currentPage = "dashboard";
                            openSection(this.menuItems.get(0).title, this.menuItems.get(0).subtitle);
                        } else {
                            return;
                        }
                    } else if (this.notificationKind.equalsIgnoreCase("manager")) {
                        if (this.menuItems.size() > 0) {
                            openSection(this.menuItems.get(0).title, this.menuItems.get(0).subtitle);
                        } else {
                            return;
                        }
                    } else if (this.notificationKind.equalsIgnoreCase("AppOrRes")) {
                        return;
                    } else {
                        if (this.notificationKind.equalsIgnoreCase("dashboard")) {
                            openSection(this.menuItems.get(0).title, this.menuItems.get(0).subtitle);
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
     * Opens the screen for a notification once, since fromNotification is cleared first. "order"
     * and "invoice" open for result 36; "message" closes an open ChatScreen before starting a new
     * one; "review" opens the reply screen; AppOrRes opens the booking section; other kinds open
     * the first menu entry. businessId is cleared before the invoice intent is built, so its
     * BusinessID extra is empty.
     */
    public void openNotificationTarget() {
        Intent intent;
        Intent intent2;
        if (this.fromNotification) {
            this.fromNotification = false;
            this.businessId = "";
            if (this.notificationKind.equalsIgnoreCase("order")) {
                intent2 = new Intent(this, OrderDetailsPage.class);
                intent2.putExtra("OrderID", this.orderId);
            } else if (this.notificationKind.equalsIgnoreCase("invoice")) {
                intent2 = new Intent(this, InvoiceDisplay.class);
                intent2.putExtra("invoiceID", this.invoiceId);
                intent2.putExtra("status", "P");
                intent2.putExtra("type", this.invoiceType);
                intent2.putExtra("BusinessID", this.businessId);
                intent2.putExtra("notification_type", "invoice");
                intent2.putExtra("FROMGCM", "T");
            } else if (this.notificationKind.equalsIgnoreCase("message")) {
                Activity chatActivity = ChatScreen.instance;
                if (chatActivity != null) {
                    chatActivity.finish();
                }
                intent = new Intent(this, ChatScreen.class);
                intent.putExtra("MessageID", this.messageId);
                intent.putExtra("locationID", this.locationId);
                startActivity(intent);
                return;
            } else if (this.notificationKind.equalsIgnoreCase("review")) {
                intent = new Intent(this, ReviewsReply.class);
                intent.putExtra("ReviewID", this.reviewId);
                startActivity(intent);
                return;
            } else if (this.notificationKind.equalsIgnoreCase("AppOrRes")) {
                showDefaultMessage();
                return;
            } else {
                openSection(this.menuItems.get(0).title, this.menuItems.get(0).subtitle);
                return;
            }
            startActivityForResult(intent2, 36);
            overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
        }
    }

    /**
     * Handles the 4034 reply: statuses are appended to businessList and saved to prefs along with
     * the flag that marks them cached. Tabs are then built, unless the pending target is "order"
     * with ids, which opens that order instead. An Error is shown in a dialog.
     */
    public final void loadOrderStatuses(String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.getString("Error").equalsIgnoreCase("null")) {
                JSONArray jSONArray = jSONObject.getJSONArray("OrderStatusses");
                for (int i = 0; i < jSONArray.length(); i++) {
                    LinkItem statusItem = new LinkItem();
                    statusItem.label = jSONArray.getJSONObject(i).getString("Status");
                    statusItem.id = jSONArray.getJSONObject(i).getString("StatusID");
                    this.businessList.add(statusItem);
                }
                if (this.businessList.size() > 0) {
                    AppPrefs.saveOrderStatusObjects(this, this.businessList);
                    AppPrefs.setOrderStatus(this, true);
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

    public final void openPendingOrder() {
        if (this.pendingOrderIds != null && this.pendingOrderIds.trim().length() > 0) {
            Intent intent = new Intent(this, OrderDetailsPage.class);
            // Only the first comma-separated id is opened, so "812,905" opens order 812.
            intent.putExtra("OrderID", this.pendingOrderIds.split(",")[0]);
            startActivity(intent);
            overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
            // Pending values are cleared so the order opens once.
            this.pendingOrderIds = null;
            this.pendingTarget = "";
        }
    }

    /**
     * Builds the orders pager with one tab per status and keeps five pages alive on each side; the
     * right toolbar icon becomes search, which onClick opens for orders.
     */
    public final void setupTabs() {
        this.binding.tabLayout.setVisibility(View.VISIBLE);
        this.binding.viewPager.setAdapter(new OrdersPagerAdapter(getSupportFragmentManager(), this, this.businessList));
        this.binding.tabLayout.setTabMode(0);
        MainDrawerBinding drawerBinding = this.binding;
        drawerBinding.tabLayout.setupWithViewPager(drawerBinding.viewPager);
        this.binding.viewPager.setOffscreenPageLimit(5);
        this.binding.includedToolbar.iconTwo.setImageResource(R.mipmap.ic_search_white);
        this.binding.includedToolbar.panel7.setVisibility(View.VISIBLE);
    }

    public final void loadNotifications(String str) {
        // Parse the notifications JSON and rebuild the side drawer list.
        try {
            JSONObject root = new JSONObject(str);
            // A reply with an Error changes nothing.
            if (root.getString("Error").equalsIgnoreCase("null")) {
                // The notifications icon returns to its plain state.
                updateNotificationIcon(false);
                JSONArray list = new JSONObject(str).optJSONArray("ListNotifications");
                // Open swipe rows are closed before the list is rebuilt.
                drawerPanel.closeAllExcept(null);
                notifications.clear();
                if (list != null && list.length() > 0) {
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject item = list.getJSONObject(i);
                        MenuEntry entry = new MenuEntry();
                        entry.id = item.optString("ID");
                        entry.feature = item.optString("Feature");
                        entry.params = item.optString("Params");
                        entry.title = item.optString("Title");
                        entry.description = item.optString("Description");
                        entry.imageId = item.optString("ImageID");
                        try {
                            entry.createdOn = AppUtils.formatDateLabel(item.optString("CreatedOn").replace("T", " "));
                        } catch (Exception ex) {
                        }
                        notifications.add(entry);
                    }
                    if (notifications.size() > 0) {
                        // The adapter is set again and the list height fixed to all rows, since
                        // the list sits in a scroll view.
                        contentBinding.itemList.setAdapter(null);
                        contentBinding.itemList.setAdapter(drawerPanel);
                        drawerPanel.notifyDataSetChanged();
                        setListViewHeightBasedOnChildren(contentBinding.itemList);
                        // leftLayout is the empty-state view; it swaps with the scroll view
                        // depending on whether there are rows.
                        contentBinding.leftLayout.setVisibility(View.GONE);
                        contentBinding.customScroll.setVisibility(View.VISIBLE);
                    } else {
                        contentBinding.leftLayout.setVisibility(View.VISIBLE);
                        contentBinding.customScroll.setVisibility(View.GONE);
                    }
                } else {
                    contentBinding.leftLayout.setVisibility(View.VISIBLE);
                    contentBinding.customScroll.setVisibility(View.GONE);
                }
                contentBinding.refreshLayout.setEnabled(true);
                // The drawer at gravity 5 is opened if it is not open already.
                if (!binding.drawerLayout.isDrawerOpen(5)) {
                    binding.drawerLayout.openDrawer(5);
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Routes results to the shown page. Code 73 with an account passes it to the appointments
     * fragment's addToCalendarAccount. Results other than -1 only reach the AboutUs image picker.
     * A -1 result goes through the chain below by request code, where most branches check
     * currentPage and then cast the fragment at the current item or index 0.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 73 && resultCode == -1 && data.hasExtra("authAccount") && AppUtils.isNotNullOrEmpty(data.getStringExtra("authAccount"))) {
            ((AppointmentsFragment) AppointmentsPagerAdapter.fragmentCache.get(0)).addToCalendarAccount(data.getStringExtra("authAccount"));
        }
        if (resultCode != -1) {
            try {
                if (currentPage.equalsIgnoreCase("AboutUs")) {
                    String pickedImagePath = PickFromCameraorGallery.imagePath;
                    // Even a non -1 result is passed on when a picked image path exists.
                    if (pickedImagePath != null && pickedImagePath.trim().length() > 0 && currentPage.equalsIgnoreCase("AboutUs")) {
                        ((AboutUsFragment) CategoryPagerAdapter.fragments.get(0)).onPickResult(requestCode, data);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // An "added" value of "jio" on Catalog leaves sub-list mode and refreshes the
                // labels.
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
                // Checks run in order and the first match wins; on AboutUs every other code goes
                // to onPickResult, while codes 8 and 9 elsewhere reload posts on Posts or Offers.
                if (requestCode == 21) {
                    ((LabelsFragment) CategoryPagerAdapter.fragments.get(this.binding.viewPager.getCurrentItem())).refreshList();
                } else if (requestCode == AppConstants.REQUEST_CODE_ADD_ITEM) {
                    // Adding an item returns to a new dashboard pager; currentPage is left
                    // unchanged.
                    resetHeader();
                    this.dashboardLoaded = true;
                    this.headerVisible = true;
                    this.binding.viewPager.setAdapter(null);
                    this.binding.viewPager.setAdapter(new CategoryPagerAdapter(getSupportFragmentManager(), "Dashboard", 1));
                } else if (requestCode == AppConstants.REQUEST_CODE_PREVIEW_ITEM) {
                    try {
                        // A preview result rebuilds the dashboard only when it carries
                        // fromJioPort.
                        if (data != null && data.hasExtra("fromJioPort")) {
                            resetHeader();
                            this.dashboardLoaded = true;
                            this.headerVisible = true;
                            this.binding.viewPager.setAdapter(null);
                            this.binding.viewPager.setAdapter(new CategoryPagerAdapter(getSupportFragmentManager(), "Dashboard", 1));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (!currentPage.equalsIgnoreCase("AboutUs")) {
                    if (requestCode != 9 && requestCode != 8) {
                        // On Gallery every code but 8 and 9 lands here: 5084 with an album id
                        // finishes that album's reload, anything else reloads the list.
                        if (currentPage.equalsIgnoreCase("Gallery")) {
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
                            // The order status picked on result 66 is applied to the shown orders
                            // tab.
                            if (currentPage.equalsIgnoreCase("orders") && data != null && data.hasExtra("pos_selected")) {
                                ((PendingOrdersFragment) OrdersPagerAdapter.fragments.get(this.binding.viewPager.getCurrentItem())).changeOrderStatus(data.getIntExtra("pos_selected", -1));
                            }
                        } else if (requestCode != 48 && requestCode != 49) {
                            // Codes 48 and 49 skip this block and rebuild the invoice tabs on the
                            // invoices page instead.
                            if (requestCode == AppConstants.REQUEST_CODE_EDIT_ITEM) {
                                if (currentPage.equalsIgnoreCase("Catalog") || this.servicesMode) {
                                    // The label picker returns edit (CreateNewLable in edit mode,
                                    // result 67), create (a new label, always with services "T")
                                    // or a plain choice, which filters the list by that label in
                                    // sub-list mode.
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
                                        this.binding.includedToolbar.label3.setText(data.getStringExtra("name").trim());
                                        setMenuOpen(true);
                                        ((LabelsFragment) CategoryPagerAdapter.fragments.get(this.binding.viewPager.getCurrentItem())).filterByLabel(data.getStringExtra("id"), data.getStringExtra("name"));
                                        // Returning here skips the slide-in transition, since no
                                        // screen was started.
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
                                // Profile media results 20 and 61 go to the account page.
                                if (currentPage.equalsIgnoreCase("account")) {
                                    ((ProfileFragment) CategoryPagerAdapter.fragments.get(this.binding.viewPager.getCurrentItem())).handlePickedMedia(requestCode, data);
                                }
                            } else if (requestCode == AppConstants.REQUEST_CODE_DELETE_ITEM) {
                                if (currentPage.equalsIgnoreCase("Services")) {
                                    ((LabelsFragment) CategoryPagerAdapter.fragments.get(this.binding.viewPager.getCurrentItem())).refreshList();
                                }
                            } else if (requestCode == 123123) {
                                currentPage.equalsIgnoreCase("subscriptions");
                            } else if (requestCode == 71 && !currentPage.equalsIgnoreCase("webaccess")) {
                                // After the QR scanner the web access page opens unless it is
                                // already shown.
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

    /**
     * Back press order: close an open left drawer, then the right one, hide managers coach marks,
     * leave a Catalog or Services sub-list, step back inside the gallery, and otherwise return to
     * the first menu entry. On the dashboard or with an empty menu the whole process is killed.
     */
    @Override
    public void onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            binding.drawerLayout.closeDrawer(Gravity.LEFT);
        } else if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            binding.drawerLayout.closeDrawer(Gravity.RIGHT);
        } else if (currentPage.equalsIgnoreCase("managers") && ((ManagersFragment) CategoryPagerAdapter.fragments.get(0)).coachMarksShowing) {
            ((ManagersFragment) CategoryPagerAdapter.fragments.get(0)).hideCoachMarks();
        } else if (currentPage.equalsIgnoreCase("Catalog") && showFooter || currentPage.equalsIgnoreCase("Services") && showFooter) {
            // Leaving a sub-list shows the cached items again.
            setMenuOpen(false);
            ((LabelsFragment) CategoryPagerAdapter.fragments.get(0)).showCachedItems();
        } else if (currentPage.equalsIgnoreCase("Gallery")) {
            // Inside a gallery sub-view a selection is cancelled first, otherwise the main gallery
            // view returns; on the main view an edit mode is cancelled.
            if (!((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).isMainView) {
                if (((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).photoSelectMode || ((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).albumSelectMode) {
                    ((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).cancelSelection();
                } else {
                    ((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).resetScreen();
                }
            } else if (((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).photoEditMode || ((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).albumEditMode) {
                ((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).cancelSelection();
            } else if (currentPage.equalsIgnoreCase("dashboard") || menuItems.size() <= 0) {
                // killProcess ends the process at once rather than finishing the activity.
                Process.killProcess(Process.myPid());
            } else {
                openSection(menuItems.get(0).title, menuItems.get(0).subtitle);
            }
        } else if (currentPage.equalsIgnoreCase("dashboard") || menuItems.size() <= 0) {
            // Leaving the first page ends the app
            Process.killProcess(Process.myPid());
        } else {
            openSection(menuItems.get(0).title, menuItems.get(0).subtitle);
        }
    }

    /**
     * On API 23 and later returns true only when the camera permission is granted, otherwise
     * requests it with code 101 and returns false; older versions always return true.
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
                // An empty permissions array counts as needing a rationale, so the request is
                // repeated.
                boolean shouldProvideRationale1 = permissions.length == 0 || shouldShowRequestPermissionRationale(permissions[0]);
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    sendAccountInfoRequest();
                } else {
                    // Without a rationale the system will not ask again, so the dialog sends the
                    // user to app settings.
                    if (!shouldProvideRationale1) {
                        showPermissionDialog("3");
                    } else {
                        checkCameraPermission();
                    }
                }
                break;
            }
        }
    }

    /**
     * Handles the toolbar controls registered in setupViews by view id; each branch checks
     * currentPage and, on Gallery, the state flags of the fragment at index 0.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_home_back:
                // On Gallery the back control cancels a selection or edit, leaves a sub-view, or
                // opens the left drawer.
                if (currentPage.equalsIgnoreCase("Gallery")) {
                    if (((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).photoSelectMode || ((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).albumSelectMode || ((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).photoEditMode || ((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).albumEditMode) {
                        ((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).cancelSelection();
                    } else if (!((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).isMainView) {
                        ((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).resetScreen();
                    } else {
                        drawerShouldOpen = true;
                        binding.drawerLayout.closeDrawer(Gravity.RIGHT);
                        binding.drawerLayout.openDrawer(Gravity.LEFT);
                    }
                } else if (currentPage.equalsIgnoreCase("Catalog") && showFooter) {
                    // In a deeper Catalog level the control goes up one level through
                    // showBackNavigation; otherwise sub-list mode ends.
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
                    binding.drawerLayout.closeDrawer(Gravity.RIGHT);
                    binding.drawerLayout.openDrawer(Gravity.LEFT);
                }
                break;

            case R.id.rl_home_notification:
                // This control opens the right drawer only on Catalog in sub-list mode and not in
                // a deeper level.
                if (currentPage.equalsIgnoreCase("Catalog") && showFooter && !inSubSubview) {
                    binding.drawerLayout.closeDrawer(Gravity.LEFT);
                    binding.drawerLayout.openDrawer(Gravity.RIGHT);
                }
                break;

            case R.id.rl_add_new:
                // Creating an invoice starts InvoiceType for result 48, which rebuilds the invoice
                // tabs.
                if (currentPage.equalsIgnoreCase("invoices")) {
                    Intent in = new Intent(Home.this, InvoiceType.class);
                    in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivityForResult(in, 48);
                    overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                }
                break;

            case R.id.rl_home_right_1:
                String type = "";
                AppUtils.logMessage("checking_notification type on click " + currentPage);
                // The right control acts on the gallery selection, opens order search, opens the
                // calendar sync dialog or opens the page's help tip.
                if (currentPage.equalsIgnoreCase("Gallery")) {

                    // On the main view the edit modes are confirmed, in a sub-view the select
                    // modes are; with neither, delete mode starts.
                    if (((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).isMainView) {
                        if (((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).photoEditMode) {
                            ((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).showVerifyDialog();
                        } else if (((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).albumEditMode) {
                            ((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).applySelectionChanges();
                        } else {
                            ((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).enterDeleteMode();
                        }
                    } else {
                        if (((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).photoSelectMode) {
                            ((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).showVerifyDialog();
                        } else if (((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).albumSelectMode) {
                            ((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).applySelectionChanges();
                        } else {
                            ((GalleryListFragment) CategoryPagerAdapter.fragments.get(0)).enterDeleteMode();
                        }
                    }
                } else if (currentPage.equalsIgnoreCase("orders")) {
                    startActivity(new Intent(Home.this, OrdersSearch.class));
                } else {
                    // Each page maps to its help key; pages not listed reach the break below and
                    // open nothing.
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
                        showCalendarSyncDialog();
                        return;
                    } else {
                        // Other pages have no help tip
                        break;
                    }

                    openHelpTip(type);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Signed-in users (onboarding "F" and a business id) get the drawers, keyboard popup, views
     * and receivers, and setupViews sends the first home-data request. Anyone else is sent to
     * WebsiteHome while onboarding or to GetStarted, and this activity finishes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.home_main);

        // Both flags are reset for each new Home.
        AppConstants.defaultFlag = false;
        AppConstants.hasPendingSync = false;

        BaseApplicationBM.currentLanguage = AppPrefs.getAppLanguage(this);
        // instance is set before the onboarding check, so it is also set briefly on the redirect
        // path.
        instance = this;

        binding.labelOne.setText("+" + getResources().getString(R.string.add_invoice));

        if (AppPrefs.getIsInOnboard(this).equalsIgnoreCase("F") && AppPrefs.getBusinessId(this).trim().length() > 0) {
            // menuItems is still empty here, so this records the notification extras and
            // fromNotification; branches that need a menu entry return without opening one.
            handleNotificationIntent(getIntent());

            printingRequested = getIntent().hasExtra("navigate") && getIntent().getStringExtra("navigate").equalsIgnoreCase("prining");
            domainRequested = getIntent().hasExtra("navigate") && getIntent().getStringExtra("navigate").equalsIgnoreCase("domain");

            // Cached order statuses let the orders page build its tabs without request 4034.
            businessList = new ArrayList<>();
            if (AppPrefs.getOrderStatusObjects(this) != null && AppPrefs.getOrderStatusObjects(this).size() > 0) {
                businessList = AppPrefs.getOrderStatusObjects(this);
            }

            // Both drawer bindings must exist before setupViews, which sizes and wires their
            // views.
            listBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.home_slider_left_menu, binding.navigationView, false);
            binding.navigationView.addView(listBinding.getRoot());

            contentBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.home_slider_notifications, binding.navigationBottom, false);
            binding.navigationBottom.addView(contentBinding.getRoot());

            // Set before setupViews, since setupLayoutSizes reads it.
            isEnabled = AppUtils.checkLollipopOrLater();

            presenter = new KeyboardHeightPopup(this);

            // Posted to the pager so the popup is shown after the first layout pass.
            binding.viewPager.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            getPresenter(Home.this).show();
                        }
                    }
            );

            setupViews();

            // The notifications drawer is locked closed against swipes; the code opens it with
            // openDrawer.
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, findViewById(R.id.navigationView_notifications));

            receiverFilter = new IntentFilter("homerefresh");
            // Handles in-app refresh broadcasts by their type extra: drawer header name or site
            // handle, menu rebuild, dashboard graph visibility, the managers list, and a dashboard
            // retry for messages, reviews or orders by id.
            refreshReceiver = new HomeRefresh() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    super.onReceive(context, intent);
                    String action = intent.getStringExtra("type");
                    if (action.equalsIgnoreCase("business_name")) {
                        getListBinding(Home.this).tvDrawerTitle.setText(intent.getStringExtra("business_name"));
                        getListBinding(Home.this).tvDrawerFooter.setText(intent.getStringExtra("business_name"));
                    } else if (action.equalsIgnoreCase("handle")) {
                        String handle = intent.getStringExtra("handle").replace("http://", "").replace("https://", "");
                        getListBinding(Home.this).tvDrawerCaption.setText(handle);
                    } else if (action.equalsIgnoreCase("leftmenu")) {
                        Home.this.refresh(true);
                    } else if (action.equalsIgnoreCase("graph")) {
                        String visible = intent.getStringExtra("show");
                        if (visible.equalsIgnoreCase("T")) {
                            graphVisible = true;
                        } else {
                            graphVisible = false;
                        }

                        if (currentPage.equalsIgnoreCase("dashboard")) {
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
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
            registerReceiver(refreshReceiver, receiverFilter, Context.RECEIVER_NOT_EXPORTED);

            richTextFilter = new IntentFilter("richtext");
            // Forwards the rich text type to the AboutUs fragment; only openSection's AboutUs case
            // registers it.
            richTextReceiver = new RichTextReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    super.onReceive(context, intent);
                    if (Home.instance != null) {
                        String type = intent.getStringExtra("typestr");

                        if (type != null && currentPage.equalsIgnoreCase("AboutUs")) {
                            try {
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
            // "T" means onboarding is in progress, so the website setup continues.
            if (AppPrefs.getIsInOnboard(this).equalsIgnoreCase("T")) {
                intent = new Intent(this, WebsiteHome.class);
                intent.putExtra("from", "onboard");
            } else {
                intent = new Intent(this, GetStarted.class);
            }
            startActivity(intent);
            finish();
        }
    }

    /**
     * Clears the shared page state, stops the chat head service, unregisters both receivers,
     * clears instance, closes the keyboard popup and removes the update listener. refreshReceiver
     * is set only on the signed-in path, and the rich text receiver may not be registered, hence
     * the catch.
     */
    @Override
    public void onDestroy() {
        AppUtils.hideKeyboard(this);
        AppUtils.logMessage("checking_notification onDestroy");
        currentPage = "";

        stopService(new Intent(BaseApplicationBM.getAppContext(), ServiceChatHead.class));

        if (refreshReceiver != null) {
            unregisterReceiver(refreshReceiver);
        }
        try {
            if (richTextReceiver != null) {
                unregisterReceiver(richTextReceiver);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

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
            if (appUpdateManager != null && appUpdateManager2 != null) {
                appUpdateManager.unregisterListener(appUpdateManager2);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused activity parses new notification extras here; with the menu already built, the
        // routing in handleNotificationIntent can open a section.
        handleNotificationIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (presenter != null) {
                // The listener is removed so heights are not delivered while paused; onResume
                // attaches it again.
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
        // Re-enables the update button that its own click disabled.
        binding.labelThree.setEnabled(true);

        try {
            if (presenter != null) {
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

        // Starts a link session on every start with the intent's data. With no error and
        // isFirstLaunch set, the session is reset and the feature "journeys" goes to
        // checkOnboardingState, a bmc parameter to handleDeepLink, or else the referring link
        // minus its fixed prefix to handleDeepLink. An error or a cleared isFirstLaunch sets
        // isFirstLaunch again, so the next start handles links.
        Branch branch = Branch.getInstance();
        AppUtils.logMessage("deeplink_track onStart home 0");

        // Reads the deep link parameters once the link session is ready
        branch.initSession(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
                AppUtils.logMessage("deeplink_track initSession home 0");

                if (error == null && AppConstants.isFirstLaunch) {
                    Branch.getInstance().resetUserSession();

                    try {
                        AppUtils.logMessage("deeplink_track 0");
                        String value2 = referringParams.optString("~feature");
                        if (value2 != null && value2.equalsIgnoreCase("journeys")) {
                            AppUtils.logMessage("deeplink_track 1");
                            runRouteToStart(Home.this);
                            return;
                        }

                        AppUtils.logMessage("deeplink_track 2");

                        String value = referringParams.optString("bmc");
                        // Blank, "null" and "appreferral" values are ignored.
                        if (value != null && !value.equalsIgnoreCase("null") && value.trim().length() > 0 && !value.equalsIgnoreCase("appreferral")) {
                            AppUtils.logMessage("deeplink_track 3 " + value);

                            runProcessDeepLink(Home.this, value);
                            return;
                        }

                        String value3 = referringParams.optString("~referring_link");
                        // The fixed link prefix is removed so only the code after it is passed on.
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

    // Explains a denied permission; any answer but "1" offers the app's system settings.
    public final void showPermissionDialog(final String type) {
        // Type "3" shows the camera text and any other type the location text; only "1" labels the
        // positive button ALLOW, and for it that button starts nothing.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String title = this.getResources()
                .getString(R.string.app_name);

        builder.setTitle(title);
        builder.setCancelable(true);
        String message;
        if (type.equalsIgnoreCase("3")) {
           message = "Please enable camera permission in App Settings > Permissions to proceed.";
        } else {
            message = "Location access is restricted. In order to use Check In, please enable Location permission in the App Settings > Permissions.";
        }
        builder.setMessage(message);

        builder.setPositiveButton(type.equalsIgnoreCase("1") ? "ALLOW" : "SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!type.equalsIgnoreCase("1")) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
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

        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Stored in progressDialog so both buttons can dismiss it.
        progressDialog = builder.create();
        progressDialog.show();
    }

    /**
     * Leaves sub-list mode and, on Catalog or Services, hides the subtitle, restores pageTitle and
     * installs a new pager for that page.
     */
    public void refreshScreenAdapter() {
        setMenuOpen(false);
        if(currentPage.equalsIgnoreCase("Catalog")){
            binding.includedToolbar.label1.setVisibility(View.GONE);
            binding.includedToolbar.label3.setText(pageTitle);
            binding.viewPager.setAdapter(null);
            binding.viewPager.setAdapter(new CategoryPagerAdapter(getSupportFragmentManager(), "Catalog", 1));
        }

        if(currentPage.equalsIgnoreCase("Services")){
            binding.includedToolbar.label1.setVisibility(View.GONE);
            binding.includedToolbar.label3.setText(pageTitle);
            binding.viewPager.setAdapter(null);
            binding.viewPager.setAdapter(new CategoryPagerAdapter(getSupportFragmentManager(), "Services", 1));
        }
    }

    // Dispatches API responses by request code; status is set when the call failed.
    @Override
    public void onStringResponse(int requestCode, String response, Boolean status) throws Exception {
        // Progress and keyboard are hidden for every reply, including 5062, which then returns.
        ProgressHelper.hideProgress();
        AppUtils.hideKeyboard(this);

        if(requestCode == 5062) return;
        try {
            // On failure only 5039 produces a dialog, and 5013 stops the refresh; failures for
            // every other request code are dropped without feedback.
            if (status) {
                if (requestCode == 5013) {
                    contentBinding.refreshLayout.setRefreshing(false);
                    if (isSelecting) {
                        isSelecting = false;
                        contentBinding.refreshLayout.setEnabled(true);
                    }
                }
                // A 5039 failure with error -22 offers sign-out; any other error text, or the
                // internet error for an empty body, goes into a retry dialog. A body of
                // {"Error":"Timeout"} shows Timeout.
                if (requestCode == 5039) {
                    String errorMessage = "";
                    if (response != null && response.trim().length() > 0) {
                        JSONObject json = new JSONObject(response);
                        if(json.optString("Error").equalsIgnoreCase("-22")) {
                            showOkDialog(Home.this,getResources().getString(R.string.no_business_error));
                            return;
                        }else{
                            errorMessage = json.optString("Error");
                        }
                    } else {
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
                        // A 5013 success also stops the spinner and ends refresh mode before the
                        // list is rebuilt.
                        if(contentBinding.refreshLayout.isRefreshing())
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
                        handleSessionsResponse(response);
                        break;

                    default:
                        break;

                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Common reset before a page is shown: adjust-resize input, menu icon, no subtitle, every tab
     * strip hidden and tabs removed, pager cleared, dashboardLoaded false, and panel7 hidden but
     * left enabled and opaque for the next page.
     */
    public final void resetHeader(){
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        binding.includedToolbar.iconFour.setImageResource(R.mipmap.ic_menu_white);
        binding.includedToolbar.label1.setVisibility(View.GONE);
        binding.tabStrip.setVisibility(View.GONE);
        binding.ordersTabStrip.setVisibility(View.GONE);
        binding.panelOne.setVisibility(View.GONE);

        binding.tabLayout.setVisibility(View.GONE);
        binding.tabLayout.removeAllTabs();
        binding.viewPager.setAdapter(null);

        dashboardLoaded = false;
        binding.includedToolbar.panel7.setVisibility(View.GONE);
        binding.includedToolbar.panel7.setEnabled(true);
        binding.includedToolbar.panel7.setAlpha(1f);
    }

    public final void handleNotificationDelete(String response) {
        try {
            // selectedPosition must still hold the row chosen by the item click. That row is closed, and
            // selectedPosition is reset to -1 before the body is parsed.
            SwipeLayout sl = (SwipeLayout) contentBinding.itemList.getChildAt(selectedPosition);
            sl.close(true);
            selectedPosition = -1;

            JSONObject json = new JSONObject(response);
            // On success a row tapped for its target opens it through handlePendingNavigation when
            // Params is set and not "null"; otherwise the list reloads.
            if (json.getString("Error").equalsIgnoreCase("null")) {
                isSelecting = false;
                contentBinding.refreshLayout.setRefreshing(false);
                contentBinding.refreshLayout.setEnabled(true);

                if(pendingOrderIds != null && pendingOrderIds.length() > 0 && !pendingOrderIds.equalsIgnoreCase("null"))
                    handlePendingNavigation();
                else
                fetchSessionsIfOnline();
            } else {
                // On failure the pending target is dropped and the error is shown.
                pendingOrderIds = null;
                selectedPosition = -1;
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
            // selectedPosition is used as an index into notifications, so it must be set by a row click
            // and be in range; -1 would throw.
            ApiRequest req = new ApiRequest(this,
                    5014,
                    new JsonParams()
                            .buildParamsWithPair(true, true, false, Home.this,
                                    "NotificationID", String.valueOf(notifications.get(selectedPosition).id)),
                    this, true, true);
            // The 5014 reply goes to handleNotificationDelete.
            req.dispatchRequest();
        } else {
            // Offline shows a retry dialog whose "RN" action calls this again.
            showActionDialog(Home.this.getResources().getString(R.string.internet_error), "RN");
        }
    }

    /**
     * Wires the views once from onCreate: fonts, the notification adapter, sizes (which also send
     * the first home-data request), the menu list and every click, refresh, drawer and swipe
     * listener.
     */
    public final void setupViews() {
        titleFont = AppPrefs.getRobotoBoldTypeface(this);
        titleTf = AppPrefs.getRobotoRegularTypeface(this);
        bodyTf = AppPrefs.getRobotoLightTypeface(this);
        footerTf = AppPrefs.getRobotoMediumTypeface(this);
        app = (BaseApplicationBM) getApplicationContext();

        drawerPanel = new NotificationAdapter(null);
        // Single mode keeps at most one row swiped open.
        drawerPanel.setMode( Attributes.Mode.Single);
        contentBinding.itemList.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Home.getContentBinding(Home.this).itemList.removeOnLayoutChangeListener(this);
                Home.getContentBinding(Home.this).itemList.getChildCount();
            }
        });

        contentBinding.itemList.setAdapter(drawerPanel);
        // Runs after the adapters exist and ends with the first home-data request.
        setupLayoutSizes();

        listBinding.recyclerView1.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false);
        listBinding.recyclerView1.setLayoutManager(layoutManager);
        listBinding.recyclerView1.setNestedScrollingEnabled(false);

        binding.includedToolbar.panel1.setOnClickListener(this);
        binding.includedToolbar.panel6.setOnClickListener(this);
        binding.includedToolbar.panel7.setOnClickListener(this);
        binding.panelOne.setOnClickListener(this);
        // The header row toggles the business switcher: the arrow turns 180 degrees, isSyncing
        // flips, the delete row shows only when dataLoaded, and a new FilterAdapter is set because
        // the list and view types depend on isSyncing.
        listBinding.relativeLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.hideKeyboard(Home.this);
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

                Home.getListBinding(Home.this).recyclerView1.setAdapter(new FilterAdapter());
            }
        });

        // The title opens a help tip on Gallery, orders and booking pages, and on Catalog or
        // Services opens the label picker for REQUEST_CODE_EDIT_ITEM, recording servicesMode for
        // the result.
        binding.includedToolbar.panel3.setOnClickListener(new View.OnClickListener() {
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
                            iCategoryScreen.putExtra("services",
                                    (currentPage.equalsIgnoreCase("Services") ? "T" : "F"));
                            iCategoryScreen.putExtra("title", Home.getSectionTitle(Home.this)
                                    .trim());
                            servicesMode = currentPage.equalsIgnoreCase("Services");
                            Home.this.startActivityForResult(iCategoryScreen, AppConstants.REQUEST_CODE_EDIT_ITEM);
                        }
                    });
                }
            }
        });

        // This listener replaces the one set to this activity above. In Catalog sub-list mode it
        // asks the labels fragment to go back from reordering; otherwise it opens the right
        // drawer.
        binding.includedToolbar.panel6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentPage.equalsIgnoreCase("Catalog") && showFooter) {
                    LabelsFragment f = ((LabelsFragment)
                            CategoryPagerAdapter.fragments.get(0));
                    f.onBackPressedReorder();
                } else {
                    AppUtils.hideKeyboard(Home.this);
                    drawerShouldOpen = false;
                    binding.drawerLayout.openDrawer(Gravity.RIGHT);
                }
            }
        });

        binding.labelTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With addedFlag "T" the overlay stays; otherwise the padded latest version is
                // saved so the optional overlay stays hidden for it.
                if (Home.getLoginState(Home.this).equalsIgnoreCase("T")) {
                    binding.labelTwo.setVisibility(View.GONE);
                    binding.frameContainer.setVisibility(View.VISIBLE);
                    binding.drawerLayout.setDrawerLockMode(1, findViewById(R.id.navigationView_left_menu));
                } else {
                    AppPrefs.setPopUpAppVersion(Home.this, Home.getLatestVersion(Home.this));
                    binding.labelTwo.setVisibility(View.GONE);
                    binding.frameContainer.setVisibility(View.GONE);
                    binding.drawerLayout.setDrawerLockMode(0, findViewById(R.id.navigationView_left_menu));
                }
            }
        });

        // Opens the store listing for the app; for optional updates it also closes the overlay and
        // unlocks the drawer.
        binding.labelThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is disabled on tap and enabled again in onResume.
                binding.labelThree.setEnabled(false);

                Home.getApp(Home.this)
                        .openPlayStore("co.valrinia.marketing");
                if (Home.getLoginState(Home.this).equalsIgnoreCase("F")) {
                    binding.labelTwo.setVisibility(View.GONE);
                    binding.frameContainer.setVisibility(View.GONE);
                    binding.drawerLayout.setDrawerLockMode(0, findViewById(R.id.navigationView_left_menu));
                }
            }
        });


        contentBinding.refreshLayout.setColorScheme(R.color.dark_green,
                android.R.color.holo_blue_light,
                android.R.color.holo_purple,
                R.color.mastard_yellow);

        // Pull-to-refresh disables further pulls, marks isSelecting and reloads notifications; the
        // 5013 reply enables pulling again.
        contentBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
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
                                                               // Child indexes match adapter positions only while
                                                               // every row is laid out, which the full-height list
                                                               // provides.
                                                               SwipeLayout sl = (SwipeLayout) Home.getContentBinding(Home.this).itemList.getChildAt(position);
                                                               // A closed row is acted on; an open row is only
                                                               // closed.
                                                               if (String.valueOf(sl.getOpenStatus()).equalsIgnoreCase("Close")) {
                                                                   try {
                                                                       binding.drawerLayout.closeDrawer(Gravity.RIGHT);
                                                                       final String title = ((MenuEntry) Home.getSectionItems(Home.this).get(position)).feature;
                                                                       final String hash = ((MenuEntry) Home.getSectionItems(Home.this).get(position)).params;

                                                                       // Params and feature are stored for
                                                                       // handlePendingNavigation, then the row is deleted;
                                                                       // a successful delete opens the target.
                                                                       Home.setPendingVersion(Home.this, hash);
                                                                       Home.setSubtitle(Home.this, title);

                                                                       selectedPosition = position;
                                                                       ((SwipeLayout) Home.getContentBinding(Home.this).itemList.getChildAt(position)).close(true);

                                                                       if(selectedPosition != -1 && (selectedPosition < Home.getSectionItems(Home.this).size()))
                                                                           Home.runRefreshUi(Home.this);
                                                                   } catch (Exception e) {
                                                                       e.printStackTrace();
                                                                   }
                                                               }  else {
                                                                   sl.close(true);
                                                               }
                                                           }
                                                       }
        );

        contentBinding.itemList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                                                               @Override
                                                               public boolean onItemLongClick(AdapterView<?> listView, View itemView, int position, long id) {
                                                                   // A long press swipes the row open to show its
                                                                   // delete control.
                                                                   SwipeLayout sl = (SwipeLayout) Home.getContentBinding(Home.this).itemList.getChildAt(position);
                                                                   sl.open(true);
                                                                   return true;
                                                               }
                                                           }
        );


        binding.drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerStateChanged(int state) {
            }

            @Override
            public void onDrawerSlide(View view, float slideOffset) {
                AppUtils.hideKeyboard(Home.this);
            }

            @Override
            public void onDrawerOpened(View view) {
                // Opening any drawer clears reloadPending so menu taps work again.
                Home.setReloadPending(Home.this, false);
                if (view.getId() == R.id.navigationView_notifications) {
                    // Opening the notifications drawer reloads the list.
                    Home.runUpdateNavigation(Home.this);
                    ServiceChatHead.statusCode = "R";
                } else {
                    ServiceChatHead.statusCode = "L";
                    if (currentPage.equalsIgnoreCase("AboutUs")) {
                        AboutUsFragment f = ((AboutUsFragment) CategoryPagerAdapter.
                                fragments.get(binding.viewPager.getCurrentItem()));
                        f.clearEditorFocus();
                    }
                }
            }

            @Override
            public void onDrawerClosed(View view) {
                ServiceChatHead.statusCode = "C";
            }

        });


        listBinding.relativeLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deleting a business is offered only when the signed-in account owns the default
                // business.
                if (Home.isDataLoaded(Home.this)) {

                    Intent iDeleteBusiness = new Intent(Home.this, Deletebusiness.class);
                    startActivity(iDeleteBusiness);
                    overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                }

            }
        });


    }

    /**
     * Leaves a deeper Catalog level: back arrow, no right icon, and when asked the labels fragment
     * at index 0 finishes saving with false.
     */
    public void showBackNavigation(Boolean setProductsState) {
        inSubSubview = false;
        binding.includedToolbar.iconTwo.setVisibility(View.VISIBLE);
        binding.includedToolbar.iconFour.setImageResource((R.mipmap.ic_back));
        binding.includedToolbar.iconTwo.setImageResource(0);

        if(setProductsState) {
            LabelsFragment f = ((LabelsFragment)
                    CategoryPagerAdapter.fragments.get(0));
            f.finishSave(false);
        }
    }

    /**
     * Builds the invoice status tabs from the static items list after clearing the fragment cache.
     * Language "in" gets scrollable tabs, others fixed tabs filling the width; a limit of 4 keeps
     * all four tabs alive.
     */
    public void setupViewPager() {
        binding.viewPager.setAdapter(null);
        InvoiceStatusPagerAdapter.fragmentCache.clear();
        if (AppPrefs.getAppLanguage(this).equalsIgnoreCase("in")) {
            binding.viewPager.setAdapter(new InvoiceStatusPagerAdapter(getSupportFragmentManager(),
                    Home.this, items));
            binding.tabLayout.setVisibility(View.VISIBLE);
            binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            binding.viewPager.setAdapter(new InvoiceStatusPagerAdapter(getSupportFragmentManager(),
                    Home.this, items));
            binding.tabLayout.setVisibility(View.VISIBLE);
            binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
            binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.setOffscreenPageLimit(4);
    }

    // Opens the screen that the pending notification target points to.
    public final void handlePendingNavigation() {
        // Params formats by target: "message" and "review" use colon pairs, so "12:345" gives
        // location 12 and message 345; "invoice" uses invoice, type, location and business
        // separated by commas, so it needs four parts.
        String actionKey[] = pendingOrderIds.split(",");
        if (pendingTarget.equalsIgnoreCase("message")) {
            String[] mdata = pendingOrderIds.split(":");
            Intent iChat = new Intent(Home.this, ChatScreen.class);
            iChat.putExtra("MessageID", mdata[1]);
            iChat.putExtra("locationID", mdata[0]);
            startActivity(iChat);
        } else if (pendingTarget.equalsIgnoreCase("review")) {
            String[] mdata = pendingOrderIds.split(":");
            Intent iChat = new Intent(Home.this, ReviewsReply.class);
            iChat.putExtra("ReviewID", mdata[1]);
            startActivity(iChat);
        } else if (pendingTarget.equalsIgnoreCase("manager")) {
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
            // Cached statuses open the order now; otherwise 4034 loads them and loadOrderStatuses
            // opens it, since pendingTarget is still "order".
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
        // An unknown target keeps its pending values.
        return;
        }

        // Targets that start a screen are cleared here so they open once.
        pendingOrderIds = null;
        pendingTarget = "";
    }


    /**
     * Swipe list adapter for the notification rows; it reads rows through getSectionItems on every
     * call, so it follows whatever notifications holds.
     */
    public class NotificationAdapter extends BaseSwipeAdapter {

        public LayoutInflater inflater = null;

        public NotificationAdapter() {}

        // Rows are read from getSectionItems; a list passed here becomes that list, null keeps it.
        public NotificationAdapter(ArrayList<MenuEntry> entries) {
            if (entries != null) {
                notifications = entries;
            }
        }


        @Override
        public int getSwipeLayoutResourceId(int position) {
            return R.id.swipe;
        }


        @Override
        public void fillValues(final int position, View convertView) {

            // Returning false lets touches pass on to the list and the swipe.
            convertView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            SwipeLayout swipeLayout = (SwipeLayout)convertView.findViewById(getSwipeLayoutResourceId(position));
            swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
            // Rows are closed on bind so a reused view does not show an open swipe.
            swipeLayout.close(true);
            swipeLayout.close(false, false);

            LinearLayout delete = (LinearLayout) swipeLayout.findViewById(R.id.lay_del);


            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The delete control deletes the row at this position through
                    // deleteSelectedNotification.
                    selectedPosition = position;

                    SwipeLayout swipeLayout  = (SwipeLayout) getContentBinding(Home.this).itemList.getChildAt(position);
                    swipeLayout.close(true);
                    if (selectedPosition != -1 && selectedPosition < getSectionItems(Home.this).size()) {
                        runRefreshUi(Home.this);
                    }

                }
            });

            TextView tv_tit,tv_desp,tv_date;
            RelativeLayout main_view;
            ImageView im_logo;

            tv_tit=(TextView)convertView.findViewById(R.id.tv_titl);
            tv_desp=(TextView)convertView.findViewById(R.id.tv_desp);
            tv_date=(TextView)convertView.findViewById(R.id.tv_date);
            main_view=(RelativeLayout) convertView.findViewById(R.id.main_view);
            im_logo=(ImageView)convertView.findViewById(R.id.im_notification_logo);
            tv_tit.setText(((MenuEntry) getSectionItems(Home.this).get(position)).title);
            tv_desp.setText(((MenuEntry) getSectionItems(Home.this).get(position)).description);
            tv_date.setText(((MenuEntry) getSectionItems(Home.this).get(position)).createdOn);
            // All three texts use the bold face set in setupViews.
            tv_tit.setTypeface(getTypefaceBold(Home.this));
            tv_desp.setTypeface(getTypefaceBold(Home.this));
            tv_date.setTypeface(getTypefaceBold(Home.this));

            Picasso.with(Home.this).load(((MenuEntry) getSectionItems(Home.this).get(position)).imageId).into(im_logo);

        }

        @Override
        public View generateView(int position, ViewGroup viewGroup) {
            return LayoutInflater.from(Home.this).inflate(R.layout.notificatrion_list_item, null);
        }

        @Override
        public int getCount() {
            return getSectionItems(Home.this).size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself; entries are read from notifications directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }




    /**
     * Serves the left drawer list in two modes: business rows from categoryItems while isSyncing
     * is true, otherwise menu rows with headers. The list is chosen on every call, so a mode
     * change needs a new adapter, as the header click sets.
     */
    public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return (isSyncing(Home.this) ? getBusinessItems(Home.this) : getMenuItems(Home.this)).size();
        }

        @Override
        public int getItemViewType(int position) {
            // The view type is the business row's viewType or the tile's sortOrder: 3 business, 1
            // menu, 2 header.
            return isSyncing(Home.this) ? ((BusinessItem) getBusinessItems(Home.this).get(position)).viewType
                    : ((HomeTile) getMenuItems(Home.this).get(position)).sortOrder;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            if (isSyncing(Home.this)) {
                final BusinessItem item = (BusinessItem) getBusinessItems(Home.this).get(position);
                // Only viewType 3 rows are bound.
                if (item.viewType != 3) return;
                ServiceChatHead.statusFlag = "B";
                BusinessHolder bizHolder = (BusinessHolder) holder;
                bizHolder.getBinding().titleText.setText(item.name);
                bizHolder.getBinding().valueText.setText(item.url);

                // The create row shows its subtitle and no URL or logo.
                if (item.name.equalsIgnoreCase(getString(R.string.create_a_new_website))) {
                    bizHolder.getBinding().valueText.setVisibility(View.GONE);
                    bizHolder.getBinding().subtitleText.setVisibility(View.VISIBLE);
                    bizHolder.getBinding().iconImage.setVisibility(View.GONE);
                } else {
                    // URLs show only when ShowWebsiteUrl was "T".
                    if (AppUtils.isNotNullOrEmpty(getAccessFlag(Home.this)) && getAccessFlag(Home.this).equalsIgnoreCase("T")) {
                        bizHolder.getBinding().valueText.setVisibility(View.VISIBLE);
                    } else {
                        bizHolder.getBinding().valueText.setVisibility(View.GONE);
                    }
                    bizHolder.getBinding().subtitleText.setVisibility(View.GONE);
                    bizHolder.getBinding().iconImage.setVisibility(View.VISIBLE);
                    Glide.with(Home.this)
                            .load(item.logo)
                            .transform(new CircleTransform(Home.this))
                            .into(bizHolder.getBinding().iconImage);
                }
                bizHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // A tap closes the drawer, blocks further taps, leaves switcher mode and
                        // either opens Categories for the create row or saves the chosen business
                        // and requests the home data, which rebuilds the menu for it.
                        if (item != null && item.viewType == 3) {
                            binding.drawerLayout.closeDrawer(3);
                            if (!isReloadPending(Home.this)) {
                                setReloadPending(Home.this, true);
                                if (isSyncing(Home.this)) {
                                    setSyncing(Home.this, false);
                                    getListBinding(Home.this).imageView1.setRotation(
                                            getListBinding(Home.this).imageView1.getRotation() - 180.0f);
                                    if (item.url.equalsIgnoreCase("Add")) {
                                        getListBinding(Home.this).relativeLayout1.setVisibility(View.GONE);
                                        getListBinding(Home.this).view1.setVisibility(View.GONE);
                                        getListBinding(Home.this).recyclerView1.setAdapter(new FilterAdapter());
                                        Intent intent = new Intent(Home.this, Categories.class);
                                        intent.putExtra("From", "dashboard");
                                        startActivity(intent);
                                    } else {
                                        AppPrefs.setBusinessId(Home.this, item.businessId);
                                        AppPrefs.setBusinessName(Home.this, item.name);
                                        AppPrefs.setBusinessLogo(Home.this, item.logo);
                                        AppPrefs.setKeySiteUrl(Home.this, item.url);
                                        AppPrefs.setWebsiteId(Home.this, item.websiteId);
                                        runRefreshPrompts(Home.this);
                                    }
                                }
                            }
                        }
                    }
                });

                bizHolder.getBinding().executePendingBindings();
            } else {
                final HomeTile menuItem = (HomeTile) getMenuItems(Home.this).get(position);
                if (menuItem == null) return;
                switch (menuItem.sortOrder) {
                    case 1:
                        ServiceChatHead.statusFlag = "F";
                        MenuHolder menuHolder = (MenuHolder) holder;
                        menuHolder.getBinding().textTwo.setText(menuItem.subtitle);

                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                            // The row whose title equals activeTab is drawn selected with its
                            // selectedIcon.
                            if (getUserName(Home.this).equalsIgnoreCase(menuItem.title)) {
                                menuHolder.getBinding().rowEight.setBackground(
                                        getResources().getDrawable(R.drawable.left_menu_selected_round_corners));
                                menuHolder.getBinding().textTwo.setTextColor(
                                        getResources().getColor(R.color.left_menu_select_color));
                                menuHolder.getBinding().imageAvatar.setVisibility(View.VISIBLE);
                                menuHolder.getBinding().imageHeader.setVisibility(View.GONE);
                                menuHolder.getBinding().imageAvatar.setImageDrawable(menuItem.selectedIcon);
                            } else {
                                menuHolder.getBinding().imageAvatar.setVisibility(View.GONE);
                                menuHolder.getBinding().imageHeader.setVisibility(View.VISIBLE);
                                menuHolder.getBinding().textTwo.setTextColor(
                                        getResources().getColor(R.color.left_menu_unselect_color));
                                menuHolder.getBinding().rowEight.setBackground(
                                        getResources().getDrawable(R.drawable.left_menu_unselected_round_corners));
                            }
                        }
                        if (menuItem.icon != null) {
                            try {
                                ((MenuHolder) holder).getBinding().imageHeader.setImageDrawable(menuItem.icon);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        try {
                            // The divider shows under the row whose title equals pendingPath.
                            if (getPendingPath(Home.this) != null
                                    && getPendingPath(Home.this).trim().length() > 0
                                    && getPendingPath(Home.this).equalsIgnoreCase(menuItem.title)) {
                                ((MenuHolder) holder).getBinding().dividerOne.setVisibility(View.VISIBLE);
                            } else {
                                ((MenuHolder) holder).getBinding().dividerOne.setVisibility(View.GONE);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        menuHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                if (menuItem != null && menuItem.sortOrder == 1) {
                                    binding.drawerLayout.closeDrawer(3);
                                    if (!isReloadPending(Home.this)) {
                                        // webaccess checks the camera permission and loads
                                        // sessions instead of opening a section.
                                        if (menuItem.title.equalsIgnoreCase("webaccess")) {
                                            runCheckSection(Home.this);
                                        } else {
                                            // website and vochercode leave the highlight where it
                                            // is, since they do not change the page.
                                            if (!menuItem.title.equalsIgnoreCase("website")
                                                    && !menuItem.title.equalsIgnoreCase("vochercode")) {
                                                setUserName(Home.this, menuItem.title);
                                            }
                                            setReloadPending(Home.this, true);
                                            notifyDataSetChanged();
                                            getListBinding(Home.this).recyclerView1.scrollToPosition(0);
                                            openSection(menuItem.title, menuItem.subtitle);
                                        }
                                    }
                                }
                            }
                        });
                        menuHolder.getBinding().executePendingBindings();
                        break;
                    case 2:
                        HeaderHolder headerHolder = (HeaderHolder) holder;
                        headerHolder.getBinding().label.setText(menuItem.subtitle);
                        headerHolder.getBinding().executePendingBindings();
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row;
            if (viewType == 3) {
                row = LayoutInflater.from(Home.this)
                        .inflate(R.layout.left_menu_business_list_item, parent, false);
                return new BusinessHolder(row);
            } else if (viewType == 1) {
                row = LayoutInflater.from(Home.this)
                        .inflate(R.layout.left_menu_list_item, parent, false);
                return new MenuHolder(row);
            } else if (viewType == 2) {
                row = LayoutInflater.from(Home.this)
                        .inflate(R.layout.leaft_menu_header_item, parent, false);
                return new HeaderHolder(row);
            }
            // Unknown view types fall back to the menu row layout.
            row = LayoutInflater.from(Home.this)
                    .inflate(R.layout.left_menu_list_item, parent, false);
            return new MenuHolder(row);
        }


        public class HeaderHolder extends RecyclerView.ViewHolder {
            public ThreeRowBinding binding;
            public HeaderHolder(View itemView) {
                super(itemView);
                binding = DataBindingUtil.bind(itemView);
                binding.rowThird.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams sectionParams =
                        (RelativeLayout.LayoutParams) binding.rowSecond.getLayoutParams();
                // Header spacing is a full gap above and half below, so 36 gives 36 and 18, with
                // 18 top padding on the label.
                sectionParams.setMargins(0, currentTabIndex, 0, currentTabIndex / 2);
                binding.rowSecond.setLayoutParams(sectionParams);
                binding.label.setPadding(0, currentTabIndex / 2, 0, 0);
                if (AppUtils.isTabletLayout(Home.this)) {
                    binding.label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                }
            }
            public ThreeRowBinding getBinding() { return binding; }
        }

        public class MenuHolder extends RecyclerView.ViewHolder {
            public ProfileHeaderBinding3 binding;
            public MenuHolder(View itemView) {
                super(itemView);
                binding = DataBindingUtil.bind(itemView);
                // The layout is fixed when the holder is created, by the mode at that moment.
                if (isSyncing(Home.this)) {
                    binding.rowSeven.setVisibility(View.GONE);
                    binding.rowSix.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams badgeParams =
                            (RelativeLayout.LayoutParams) binding.imageBadge.getLayoutParams();
                    badgeParams.width  = iconMarginLarge;
                    badgeParams.height = iconMarginLarge;
                    // The vertical margin is one and a half times iconMarginTiny, so 30 gives 45.
                    badgeParams.setMargins(0, iconMarginTiny / 2 + iconMarginTiny,
                            0, iconMarginTiny / 2 + iconMarginTiny);
                    binding.imageBadge.setLayoutParams(badgeParams);
                    binding.rowNine.setPadding(badgeCount, badgeCount, 0, badgeCount);
                    RelativeLayout.LayoutParams textParams =
                            (RelativeLayout.LayoutParams) binding.textThree.getLayoutParams();
                    textParams.setMargins(iconMarginTiny, 0, 0, iconMarginTiny);
                    binding.textThree.setLayoutParams(textParams);
                    if (AppUtils.isTabletLayout(Home.this)) {
                        binding.textOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                        binding.textFour.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    }
                } else {
                    binding.rowSeven.setVisibility(View.VISIBLE);
                    binding.rowSix.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams imgParams =
                            (RelativeLayout.LayoutParams) binding.imageHeader.getLayoutParams();
                    imgParams.width = imgParams.height = iconSize;
                    binding.imageHeader.setLayoutParams(imgParams);
                    RelativeLayout.LayoutParams avatarParams =
                            (RelativeLayout.LayoutParams) binding.imageAvatar.getLayoutParams();
                    avatarParams.width = avatarParams.height = iconSize;
                    binding.imageAvatar.setLayoutParams(avatarParams);
                    RelativeLayout.LayoutParams rowParams =
                            (RelativeLayout.LayoutParams) binding.rowThree.getLayoutParams();
                    rowParams.setMargins(0, currentTabIndex, 0, currentTabIndex);
                    binding.rowThree.setLayoutParams(rowParams);
                    RelativeLayout.LayoutParams dividerParams =
                            (RelativeLayout.LayoutParams) binding.dividerOne.getLayoutParams();
                    dividerParams.setMargins(0, bottomSpacing, 0, bottomSpacing);
                    binding.dividerOne.setLayoutParams(dividerParams);
                    // Left text padding is one and a half times badgeCount, so 40 gives 60.
                    binding.textTwo.setPadding(badgeCount + badgeCount / 2, 0, 0, 0);
                    RelativeLayout.LayoutParams rowEightParams =
                            (RelativeLayout.LayoutParams) binding.rowEight.getLayoutParams();
                    // Row height is two gaps plus an icon, so 36 and 49 give 121.
                    rowEightParams.height = currentTabIndex * 2 + iconSize;
                    binding.rowEight.setLayoutParams(rowEightParams);
                    if (AppUtils.isTabletLayout(Home.this)) {
                        binding.textTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                    }
                }
            }
            public ProfileHeaderBinding3 getBinding() { return binding; }
        }

        public class BusinessHolder extends RecyclerView.ViewHolder {
            public ShareOptionsBinding binding;
            public BusinessHolder(View itemView) {
                super(itemView);
                binding = DataBindingUtil.bind(itemView);
                binding.rightLayout.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams iconParams =
                        (RelativeLayout.LayoutParams) binding.iconImage.getLayoutParams();
                iconParams.width = iconParams.height = iconMarginLarge;
                // Same one-and-a-half margin as the switcher-style menu row, so 30 gives 45.
                iconParams.setMargins(0, iconMarginTiny / 2 + iconMarginTiny,
                        0, iconMarginTiny / 2 + iconMarginTiny);
                binding.iconImage.setLayoutParams(iconParams);
                binding.bottomLayout.setPadding(badgeCount, badgeCount, 0, badgeCount);
                RelativeLayout.LayoutParams valueParams =
                        (RelativeLayout.LayoutParams) binding.subtitleText.getLayoutParams();
                valueParams.setMargins(iconMarginTiny, 0, 0, iconMarginTiny);
                binding.subtitleText.setLayoutParams(valueParams);
                if (AppUtils.isTabletLayout(Home.this)) {
                    binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                    binding.valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }
            }
            public ShareOptionsBinding getBinding() { return binding; }
        }
    }

    /*
     * Static accessors that the listeners and adapters above use to reach this activity's
     * members.
     */
    public static ScrollListBinding3 getContentBinding(Home home) { return home.contentBinding; }
    public static RecyclerListBinding getListBinding(Home home) { return home.listBinding; }
    /**
     * Returns notifications, the drawer rows.
     */
    public static ArrayList<MenuEntry> getSectionItems(Home home) { return home.notifications; }
    /**
     * Returns categoryItems, the switcher rows.
     */
    public static ArrayList<BusinessItem> getBusinessItems(Home home) { return home.categoryItems; }
    public static ArrayList<HomeTile> getMenuItems(Home home) { return home.menuItems; }
    public static KeyboardHeightPopup getPresenter(Home home) { return home.presenter; }
    public static Typeface getTypefaceBold(Home home) { return home.titleFont; }
    public static BaseApplicationBM getApp(Home home) { return home.app; }
    public static String getAccessFlag(Home home) { return home.accessFlag; }
    public static String getPendingPath(Home home) { return home.pendingPath; }
    /**
     * Returns addedFlag.
     */
    public static String getLoginState(Home home) { return home.addedFlag; }
    /**
     * Returns lastHelpKey, in its padded form once checkAppVersionPopup has run.
     */
    public static String getLatestVersion(Home home) { return home.lastHelpKey; }
    public static String getSectionTitle(Home home) { return home.pageTitle; }
    /**
     * Reads activeTab, the highlighted menu title; the setter below writes it.
     */
    public static String getUserName(Home home) { return home.activeTab; }
    public static void setUserName(Home home, String value) { home.activeTab = value; }
    public static boolean isSyncing(Home home) { return home.isSyncing; }
    public static void setSyncing(Home home, boolean value) { home.isSyncing = value; }
    public static boolean isReloadPending(Home home) { return home.reloadPending; }
    public static void setReloadPending(Home home, boolean value) { home.reloadPending = value; }
    public static boolean isDataLoaded(Home home) { return home.dataLoaded; }
    public static void setSelecting(Home home, boolean value) { home.isSelecting = value; }
    public static void setLoading(Home home, boolean value) { home.loading = value; }
    /**
     * These two write pendingOrderIds and pendingTarget from a tapped notification.
     */
    public static void setPendingVersion(Home home, String value) { home.pendingOrderIds = value; }
    public static void setSubtitle(Home home, String value) { home.pendingTarget = value; }
    /**
     * Deletes the selected notification.
     */
    public static void runRefreshUi(Home home) { home.deleteSelectedNotification(); }
    /**
     * Reloads the notifications list.
     */
    public static void runUpdateNavigation(Home home) { home.fetchSessionsIfOnline(); }
    /**
     * This and the next accessor both request the home data.
     */
    public static void runUpdateHeader(Home home) { home.checkAppVersion(); }
    public static void runRefreshPrompts(Home home) { home.checkAppVersion(); }
    public static void runLogout(Home home) { home.logout(); }
    public static void runProcessDeepLink(Home home, String code) { home.handleDeepLink(code); }
    public static void runRouteToStart(Home home) { home.checkOnboardingState(); }
    /**
     * Checks camera permission and loads web sessions.
     */
    public static void runCheckSection(Home home) { home.sendAccountInfoRequest(); }
    /**
     * Opens the help tip for the key.
     */
    public static void applyDeepLink(Home home, String key) { home.openHelpTip(key); }
}
