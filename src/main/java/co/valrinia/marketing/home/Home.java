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
import app.network2.BusinessApiEndpoints;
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

public class Home extends androidx.appcompat.app.AppCompatActivity implements KeyboardListener, View.OnClickListener, StringCallback {

    public boolean isEnabled=true;

    public static Home instance;
    /*vars*/
    public static ArrayList<LinkItem> items=new ArrayList<>();
    public boolean loading=false,isSelecting,dashboardLoaded=false;
    public String activeTab="",addedFlag="",pageTitle="",emptyMessage="";
    public  Boolean pendingFlag=false;
    /*Adapter & binding*/
    public BaseApplicationBM app;
    public MainDrawerBinding binding;
    public ScrollListBinding3 contentBinding;
    public RecyclerListBinding listBinding;
    public static String currentPage="",dashboardSection ="DashBoard",currentSection="";
    public boolean allowRefresh=true;
    public   boolean footerVisible=false,headerVisible=false;

    public NotificationAdapter drawerPanel = null;
    public c.b.k.b_2.a dialogBuilder;
    public  boolean showCards=false,showSuccess=false;
    public  boolean isBusy=false,hasError=false,isDrawerLocked=false,dataLoaded=false;
    /*Various Model list*/
    public ArrayList<LinkItem> businessList=new ArrayList<>();
    public ArrayList<MenuEntry> notifications=new ArrayList<>();
    public ArrayList<BusinessItem> businessItems = new ArrayList<>();

    public ArrayList<BusinessItem> categoryItems=new ArrayList<>();
    public ArrayList<HomeTile> contentLinks = new ArrayList<>();
    public ArrayList<HomeTile> catalogItems=new ArrayList<>();
    public ArrayList<HomeTile> businessItems2 = new ArrayList<>();
    public ArrayList<HomeTile> reservationItems = new ArrayList<>();
    public ArrayList<HomeTile> appointmentItems = new ArrayList<>();
    public ArrayList<HomeTile> menuItems = new ArrayList<>();
    public ArrayList<ServiceItem> bannerItems = new ArrayList<>();
    public CacheStrategy viewMode = CacheStrategy.DEFAULT;
    /*vars*/
    public int iconSize=0,currentTabIndex = 0,badgeCount=0,selectedPosition=-1,extraPadding=0;
    public String fallbackPage = "";
    public boolean pendingResume=false,pendingReload=false,pendingSync=false,domainRequested=false,deepLinkPending=false, showMaxUsage=true,inSubSubview;
    public SetupStep deepLinkType = SetupStep.NONE;
    public String businessId="",dateValue="",businessName="",invoiceId="", accountId="",additionalInfo="";
    public Typeface typefaceRegular = null,titleFont = null,bodyFont = null,labelFont = null;
    public  String  languageCode="",countryCode="",deviceLabel="",locationId="";

    public String emailId="";
    public boolean graphVisible=true;

    public int dotSize;
    public int iconMarginLarge;
    public int iconMarginTiny;
    public int paddingLarge;
    public int paddingTop;
    public int bottomSpacing;
    public int basePadding;

    public KeyboardHeightPopup presenter;
    public RichTextReceiver richTextReceiver;
    public HomeRefresh refreshReceiver;
    public IntentFilter receiverFilter,richTextFilter;
    public String pendingOrderIds=null,notesStr="";
    public c.b.k.b_2 progressDialog = null;
    public String welcomeText="",headerText="",footerText="",lastHelpKey="";
    public String accessFlag="F";

    public  e.k.a.e.a.a.a appUpdateManager = null;
    public int updateRequestCode=10011;

    public  boolean isLocationGranted=false;
    public  e.k.a.e.a.b.a appUpdateManager2 = null;







    public void handleCachedResponse() {
        // Replays stored values through the same onResponse path that network replies use.
        onResponse(businessName,AppConstants.cityId);
    }




    public final void showCalendarSyncDialog() {
        dialogBuilder = new c.b.k.b_2.a(this);
        // The checkbox starts from the saved sync preference, and pendingFlag is reset to that
        // value each time the dialog opens.
        boolean[] DEFAULT2 = {pendingFlag=AppPrefs.isGoogleCalSync(Home.this)};

        dialogBuilder.i(new String[]{"Google Calendar"}, DEFAULT2, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
                pendingFlag=isChecked;
            }
        });
        dialogBuilder.l(getResources().getString(R.string.alert_dialog_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Choices take effect only on OK. Turning sync on goes through the appointments
                // fragment cached at index 0, which must be an AppointmentsFragment. Turning it
                // off writes the preference directly.
                if(pendingFlag){
                    AppointmentsFragment AppointmentsFragment = ((AppointmentsFragment)
                            AppointmentsPagerAdapter.fragmentCache.get(0));

                    AppointmentsFragment.retryCalendarPermission();
                }
                else{
                    AppPrefs.setGCalSync(Home.this, false);
                }

                dialog.cancel();


            }
        });

        c.b.k.b_2 dialog = dialogBuilder.a();
        dialog.setTitle(R.string.sync);
        dialog.show();
    }
    /**
     * Shows the header subtitle with the given message.
     */
    public void showHeaderSubtitle(String message) {

        binding.includedToolbar.headerSubtitle.setVisibility(View.VISIBLE);
        binding.includedToolbar.headerSubtitle.setText(message);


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






    public final void setupLayoutSizes() {

        // All sizes scale with screen width or height, so the layout keeps its proportions across
        // devices. The values stored in currentTabIndex and badgeCount are sizes here.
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
        // These casts require each view's parent to be a RelativeLayout. Any other parent throws
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                binding.includedToolbar.headerIcon.getLayoutParams();
        layoutParams.width = layoutParams.height = extraPadding;
        layoutParams.setMargins(basePadding, basePadding, basePadding, basePadding);
        binding.includedToolbar.headerIcon.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                binding.includedToolbar.itemList.getLayoutParams();
        params.width = params.height = extraPadding;
        params.setMargins(basePadding, basePadding, basePadding, basePadding);
        binding.includedToolbar.itemList.setLayoutParams(params);


        dotSize = (int) AppUtils.percentOf(4f, AppUtils.getScreenWidth(this));
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) binding.includedToolbar.refreshLayout.getLayoutParams();
        param.width = param.height = dotSize;
        param.setMargins(0, AppUtils.intDpToPixels(10, this), 0, 0);
        binding.includedToolbar.refreshLayout.setLayoutParams(param);

        RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams)
                binding.includedToolbar.leftLayout.getLayoutParams();
        lParams.width = lParams.height = extraPadding;
        // The left button gets half the horizontal margin of the other toolbar icons.
        lParams.setMargins(basePadding/2, basePadding, basePadding/2, basePadding);
        binding.includedToolbar.leftLayout.setLayoutParams(lParams);






        int lMargin = (int) AppUtils.percentOf(7.42f, AppUtils.getScreenWidth(this));
        int rMargin = (int) AppUtils.percentOf(1.39f, AppUtils.getScreenWidth(this));
        int tMargin = (int) AppUtils.percentOf(6.87f, AppUtils.getScreenHeight(this));
        int bMargin = (int) AppUtils.percentOf(3.64f, AppUtils.getScreenHeight(this));
        // When isEnabled is false, the top margin is replaced by the smaller bottom margin.
        tMargin=(!isEnabled)?bMargin:tMargin;

        RelativeLayout.LayoutParams layoutParamsx = (RelativeLayout.LayoutParams)
                listBinding.relativeLayout4.getLayoutParams();
        layoutParamsx.setMargins(lMargin,tMargin,rMargin,bMargin);
        listBinding.relativeLayout4.setLayoutParams(layoutParamsx);

        RelativeLayout.LayoutParams gridParams = (RelativeLayout.LayoutParams)
                listBinding.imageView1.getLayoutParams();
        int margin = AppUtils.intDpToPixels(15, this);
        gridParams.height = extraPadding;
        gridParams.setMargins(margin, margin, margin, margin);
        listBinding.imageView1.setLayoutParams(gridParams);

        // Top margin of textView4




        RelativeLayout.LayoutParams margins = (RelativeLayout.LayoutParams)
                listBinding.textView4.getLayoutParams();
        margins.setMargins(0, AppUtils.dpToPixels(1.5f, this), 0, 0);
        listBinding.textView4.setLayoutParams(margins);



        if (AppUtils.isTabletLayout(this)) {
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so tablet text sizes still follow the user's
            // font scale.
            listBinding.textView1.setTextSize(2, 23f);
            listBinding.textView4.setTextSize(2, 20f);
            binding.includedToolbar.headerTitle.setTextSize(2,24);
        }
        listBinding.recyclerView.setPadding(0, paddingTop, 0, 0);

        // App info is requested only after every size has been applied.
        requestAppInfo();


    }







    public final void updateTitleIcon(String pagename) {
        Drawable drawable=null;
        // The icon choice follows currentPage, not the pagename argument. The argument only
        // decides whether the icon is cleared.
        if(currentPage.equalsIgnoreCase("Catalog")||
                currentPage.equalsIgnoreCase("Services")){
            drawable = c.h.f.a.f(this, R.mipmap.ic_dropdown_white);

            // The dropdown arrow is sized from the title's line height, 0.7 wide by 0.4 tall. With
            // a 50 px line this gives 35 × 20. setCompoundDrawables draws nothing unless bounds
            // are set first.
            int height = (int) Math.round(binding.includedToolbar.headerTitle.getLineHeight() * 0.4);

            int width=(int) Math.round(binding.includedToolbar.headerTitle.getLineHeight() * 0.7);
            // Now Here we set the right icon
            drawable.setBounds(0, 0,width ,height);//width, height

        }


        else{
            if(currentPage.equalsIgnoreCase("Gallery")||
                    currentPage.equalsIgnoreCase("orders")||
                    currentPage.equalsIgnoreCase("reservations")||
                    currentPage.equalsIgnoreCase("appointments")){
                drawable = c.h.f.a.f(this, R.mipmap.ic_help);

                int height = (int) Math.round(binding.includedToolbar.headerTitle.getLineHeight() * 0.4);
                // The help icon is square, 0.6 of the line height on each side. With a 50 px line
                // this gives 30 × 30.
                int height2 = (int) Math.round(binding.includedToolbar.headerTitle.getLineHeight() * 0.6) ;
                int width=height2;
                    // Now Here we set the right icon
                drawable.setBounds(0, 0,width ,height2);//width, height

            }
            else{

                // On the "website" page the existing title drawable is kept instead of cleared.
                if(!pagename.equalsIgnoreCase("website"))
                    binding.includedToolbar.headerTitle.setCompoundDrawables(null, null, null, null);
            }
        }

        if(drawable!=null)
            binding.includedToolbar.headerTitle.setCompoundDrawables(null, null, drawable, null);


    }



    public final void checkAppVersionPopup()
    {
        AppUtils.emptyHook(this);

        String appVersion=BaseApplicationBM.getAppVersion(this);

        // Versions are compared as plain digit strings: dots are stripped and the shorter side
        // gets one trailing "0" so both lengths match. For example, app "1.2.3" becomes 123 and
        // key "1.3" becomes 130, so 123 < 130 and the popup path runs. Only one zero is ever
        // appended. Any non-digit left after stripping makes Long.parseLong throw.
        appVersion=appVersion.replace(".","");
        lastHelpKey=lastHelpKey.replace(".","");
        if(appVersion.length()>lastHelpKey.length()){
            lastHelpKey=lastHelpKey+"0";
        }
        if(lastHelpKey.length()>appVersion.length()){
            appVersion=appVersion+"0";
        }
        Long appVersionLong=Long.parseLong(appVersion);
        Long currentVersionLong=Long.parseLong(lastHelpKey);

        // drawer lock mode: 0 unlocks the left menu, 1 keeps it locked while the popup shows
        if(appVersionLong>=currentVersionLong){
            binding.frameContainer.setVisibility(View.GONE);
            binding.drawerLayout.T(0,findViewById(R.id.navigationView_left_menu));
            return;

        }

        // Any addedFlag other than "F" shows the popup on every call and records the key. With "F"
        // it shows only until the stored popup version matches the key.
        if(!addedFlag.equalsIgnoreCase("F")){
            if(!AppPrefs.getPopUpAppVersion(this).equalsIgnoreCase(lastHelpKey)) {
                AppPrefs.setPopUpAppVersion(this, lastHelpKey);
            }

            binding.frameContainer.setVisibility(View.VISIBLE);
            binding.drawerLayout.T(1,findViewById(R.id.navigationView_left_menu));

            binding.labelTwo.setVisibility(View.GONE);
            // A blank or literal "null" welcome text returns early, so labelFour keeps whatever
            // text it had before.
            if(welcomeText!=null){
                if(welcomeText.trim().length()<=0)
                    return;
                if(welcomeText.equalsIgnoreCase("null"))
                    return;


                binding.labelFour.setText(welcomeText);
            }

            return;
        }




        if(AppPrefs.getPopUpAppVersion(this).equalsIgnoreCase(lastHelpKey)){
            binding.frameContainer.setVisibility(View.GONE);
            binding.drawerLayout.T(0,findViewById(R.id.navigationView_left_menu));
            return;
        }


        binding.frameContainer.setVisibility(View.VISIBLE);

        binding.drawerLayout.T(1,findViewById(R.id.navigationView_left_menu));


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

    public final void logout() {
        // The refer code and language are read before clearSession and written back after it, so
        // they survive logout. Reading them after the clear would lose them.
        String lastReferId = AppPrefs.getReferCodeAppliesOnce(this);
        String languageCode = AppPrefs.getAppLanguage(this);
        AppPrefs.setAccountId(this, "");
        Intent intent = new Intent(this, GetStarted.class);
        intent.putExtra("lang", languageCode);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        app.clearSession(this);
        AppPrefs.setReferCodeAppliesOnce(this, lastReferId);
        AppPrefs.setIntroScreensFirstVisit(this, false);
        AppPrefs.setAppLanguage(this, languageCode);

        BaseApplicationBM.getInstance().clearData();

        // The static instance is finished and nulled, so later code holding Home.instance sees
        // null instead of a finished activity.
        if (instance != null) {
            instance.finish();
            instance = null;
        }
    }






    public void refreshSubscriptions(Activity context) {

        if (currentPage.equalsIgnoreCase("subscriptions")) {

            // The fragment at the pager's current position is cast to PricingFragment. This holds
            // only while the subscriptions page is showing, which the check above ensures.
            PricingFragment pricingFragment= ((PricingFragment) CategoryPagerAdapter.fragments.
                    get(binding.viewPager.getCurrentItem()));

            PricingFragment.refresh(((PricingFragment) CategoryPagerAdapter.fragments.get(binding.viewPager.getCurrentItem())));

            return;

        }
        return;

    }






    public final void redeemVoucher(String voucherId)
    {
        // Redeeming a voucher clears the first-launch flag before the request goes out.
        AppConstants.isFirstLaunch = false;
        String value = "null";

        // Both string parameters are passed as the literal text "null".
        JSONObject obj = new JsonParams().buildParamsWithPair(true,
                true, false, this, value, value);
        try {
            // A JSONException is only logged. The request is still sent, possibly without
            // VoucherCode.
            obj.put("VoucherCode", voucherId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The response arrives through this activity's StringCallback onResponse.
        new BusinessApiEndpoints(this, 5062,
                 obj, this,false).dispatchRequest();
    }


    public final void checkOnboardingState()
    {
        /*To get business id*/
        String verificationFlag = AppPrefs.getVerifiedStatus(this);
        String oBoardId = AppPrefs.getLocationId(this);
        String categoryId = AppPrefs.getBusinessId(this);
        // Routing happens when the onboarding flag is anything but "F" or the business id is
        // blank. Otherwise Home stays open untouched.
        if (!AppPrefs.getIsInOnboard(this).equalsIgnoreCase("F")  ||
                categoryId.trim().length()<=0) {


            Intent intent = null;
            if (categoryId == null || categoryId.equalsIgnoreCase("")
                    ||categoryId.trim().length()<=0) {


                 intent = new Intent(this, GetStarted.class);




            } else {

                intent = new Intent(this, WebsiteHome.class);

            }

            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();


        }
    }

    public final void saveBusinessId(String cId)
    {
        // The literal string "null" is treated the same as a missing or blank id.
        if (cId == null || cId.equalsIgnoreCase("null")
                ||cId.trim().length()<=0) {

            // All four stored ids are cleared together before sending the user to pick a category,
            // so no stale location or site URL outlives the business id.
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

            // App info is requested only after the new business id is saved.
            requestAppInfo();
        }
    }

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



            // A navigation-type link for a fully onboarded business is only recorded as
            // deepLinkType with deepLinkPending set. It is never stored as a refer code or
            // redeemed as a voucher.
            if (AppUtils.isDeeplinkNavType(codeS) &&  AppPrefs.getIsInOnboard(this).equalsIgnoreCase("F")
                     && categoryId.trim().length() > 0 ){
                 AppUtils.logMessage("deeplink_track verify  deeplinkNavType 3 ");
                // A stored refer code equal to this navigation link is cleared, so the same code
                // is not later treated as a voucher.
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


            // Every other non-empty code is stored as the refer code before routing, so it is
            // still available if the user is sent through onboarding.
            AppPrefs.setReferCode(this, codeS);
        }

        AppUtils.logMessage("deeplink_track verify  deeplinkNavType 7 ");


        // Onboarded users redeem in place: the subscriptions page gets the code via sendMessage,
        // the app variant opens CommonScreen, and otherwise the voucher request is sent directly.
        if (AppPrefs.getIsInOnboard(this).equalsIgnoreCase("F")
                && categoryId.trim().length() > 0) {
            if(currentPage!=null && currentPage.equalsIgnoreCase("SUBSCRIPTIONS")){
                sendMessage(codeS);

            }else {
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

            // Users not yet onboarded are routed away and this activity is finished. They go to
            // GetStarted with no business id, otherwise to WebsiteHome.
            Intent intent;
            if (categoryId == null || categoryId.equalsIgnoreCase("")
                    ||categoryId.trim().length()<=0) {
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

            // These flags clear the whole task, so Back cannot return to Home before onboarding is
            // complete.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();

        }
    }

    public static void setListViewHeightBasedOnChildren(ListView myListView) {

        ListAdapter listAdapter = myListView.getAdapter();
        // Without an adapter the list height is left unchanged.
        if (listAdapter == null) {
            // pre-condition
            return;
        }
        // Each row is measured at most as wide as the list and with unbounded height, so rows
        // report their full wrapped height.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(myListView.getWidth(), View.MeasureSpec.AT_MOST);
        int totalHeight = 0;
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            view = listAdapter.getView(i, null, myListView);
            if (i == 0) {
                view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = myListView.getLayoutParams();
        // Total height is the rows plus one divider between each pair. For example, 3 rows of 40
        // px with a 2 px divider give 120 + 2 × 2 = 124 px.
        params.height = totalHeight + (myListView.getDividerHeight() * (listAdapter.getCount() - 1));
        myListView.setLayoutParams(params);
        myListView.requestLayout();
    }

    public void enterTagSelection() {
        isSelecting = true;
        binding.includedToolbar.headerIcon.setImageResource(R.mipmap.ic_cross);
        binding.includedToolbar.itemList.setVisibility(View.VISIBLE);
        binding.includedToolbar.itemList.setImageResource(R.mipmap.tags_tickmark);
        ((TagsFragment) CategoryPagerAdapter.fragments.get(0)).enableSelection();
    }

}
