package co.valrinia.marketing.home;

import android.content.Intent;
import android.view.View;
import app.databinding.MainDrawerBinding;
import app.databinding.RecyclerListBinding;
import app.network2.StringCallback;
import app.ui.keyboard.KeyboardHeightPopup;
import app.ui.keyboard.KeyboardListener;
import app.ui.setup.BusinessItem;
import app.ui.setup.HomeTile;
import app.ui.setup.ServiceItem;
import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.CacheStrategy;
import app.util.IconFactory;
import co.valrinia.marketing.R;
import co.valrinia.marketing.boomerWeb.QrCodeScanning;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the drawer menu, business list and tab labels from the home-data response. It also serves
 * as keyboard listener, click listener and StringCallback.
 */
public class Home extends androidx.appcompat.app.AppCompatActivity implements KeyboardListener, View.OnClickListener, StringCallback {
    public KeyboardHeightPopup presenter;
    public RecyclerListBinding listBinding;
    public MainDrawerBinding binding;
    public String emptyMessage = "", businessName = "", businessId2 = "", languageCode = "", countryCode = "", locationId = "";
    public CacheStrategy viewMode = CacheStrategy.DEFAULT;
    /**
     * loadHomeData checks this before updating the navigation menu.
     */
    public static Home instance;
    public String activeTab = "";
    public String pendingPath = "";
    public String bookingFeature = "";
    public ArrayList<BusinessItem> businessItems = new ArrayList<>();
    public ArrayList<BusinessItem> categoryItems = new ArrayList<>();
    public ArrayList<HomeTile> contentLinks = new ArrayList<>();
    public ArrayList<HomeTile> catalogItems = new ArrayList<>();
    public ArrayList<HomeTile> businessItems2 = new ArrayList<>();
    public ArrayList<HomeTile> reservationItems = new ArrayList<>();
    public ArrayList<HomeTile> appointmentItems = new ArrayList<>();
    public ArrayList<HomeTile> menuItems = new ArrayList<>();
    public ArrayList<ServiceItem> bannerItems = new ArrayList<>();
    public boolean needsRefresh = false;
    public boolean dataLoaded = false;
    public int currentTabIndex = 0, badgeCount = 0;
    public String pendingOrderIds = null;
    public String lastHelpKey = "", addedFlag = "", welcomeText = "", headerText = "", footerText = "", fallbackPage = "";
    public boolean skipTabReload = false, openSubscriptions = false;
    public String accessFlag = "F";
    /**
     * This stays true until a response carries ShowCreateInvoice.
     */
    public boolean allowRefresh = true;
    public c.b.k.b_2 progressDialog = null;
    public boolean graphVisible = true;
    public int updateRequestCode = 10011;

    
    /**
     * Applies a home-data JSON response. It refreshes all lists, stores the default business in
     * AppPrefs, rebuilds the drawer menu and opens a tab.
     */
    public void loadHomeData(String data) {
            try {
                JSONObject json = new JSONObject(data);
                // The response is applied only when Error is the text "null". A missing Error key
                // throws, and the outer catch drops the whole response.
                if (json.getString("Error").equalsIgnoreCase("null")) {
                    // The lists are cleared first so that a repeated load replaces entries rather
                    // than appending them.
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
                    // BusinessID2 routes away from this screen. A real ID routes at once. The text
                    // "null" with a non-empty ListBusiness falls through to normal parsing. The
                    // text "null" with no businesses also routes. Any exception thrown in this
                    // block is swallowed and parsing carries on.
                    if(json.has("BusinessID2")){
                        if (!json.optString("BusinessID2").equalsIgnoreCase("null")){
                            routeAfterCategory(json.optString("BusinessID2"));
                            return;
                        }else if(jArray1 != null && jArray1.length() > 0){

                        }else {
                            routeAfterCategory(json.optString("BusinessID2"));
                            return;
                        }

                    }} catch (Exception e){ }
                    headerText = json.optString("UserName");
                    footerText = json.optString("UserPicture");
                    fallbackPage = json.optString("UserEmailID");

                    if (json.has("LocationID") ) {
                        // A JSON null LocationID reads back as the text "null" and is not stored.
                        if (json.getString("LocationID") != null && !json.getString("LocationID").equalsIgnoreCase("null"))
                            AppPrefs.setLocationId(this, json.optString("LocationID"));
                    }
                    if (fallbackPage != null && !fallbackPage.equalsIgnoreCase("null") && fallbackPage.trim().length() > 0) {
                        AppPrefs.setFmUserEmail(this, fallbackPage);
                    }
                    // allowRefresh changes only when ShowCreateInvoice is present. "T" enables it,
                    // any other value disables it, and a missing key leaves the previous value.
                    if (json.has("ShowCreateInvoice")) {
                        if (json.optString("ShowCreateInvoice").equalsIgnoreCase("T")) {
                            allowRefresh = true;
                        } else {
                            allowRefresh = false;
                        }
                    }
                    if (headerText != null && !headerText.equalsIgnoreCase("null") && headerText.trim().length() > 0) {
                        // The literal placeholder "FM_UserName" is never stored as the user name.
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
                    // This is reset on each load and then set to the BusinessID of the first
                    // business not flagged default. It stays empty when every business is flagged
                    // default.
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
                            // The colour is picked by position in ListBusiness, so reordering the
                            // businesses changes their colours.
                            businessItem.color = viewMode.getColor(i);
                            businessItems.add(businessItem);
                            // If several businesses are flagged default, each one overwrites the
                            // stored prefs and labels, so the last one wins.
                            if (businessItem.isDefault != null && businessItem.isDefault.equalsIgnoreCase("T")) {
                                isDefault = true;
                                AppPrefs.setBusinessId(this, businessItem.businessId);
                                AppPrefs.setBusinessName(this, businessItem.name);
                                AppPrefs.setKeySiteUrl(this, websiteurl1);
                                AppPrefs.setWebsiteId(this, businessItem.websiteId);
                                AppPrefs.setBusinessLogo(this, businessItem.logo);

                                // dataLoaded records whether the default business belongs to the
                                // account id already held in AppPrefs.
                                if (businessItem.accountId.equalsIgnoreCase(AppPrefs.getAccountId(this))) {
                                    dataLoaded = true;
                                } else {
                                    dataLoaded = false;
                                }
                                AppConstants.lastSearchQuery = businessItem.mobileNo;
                                listBinding.textView1.setText(businessItem.name.trim());
                                listBinding.textView2.setText(businessItem.name.trim());
                                String siteUel = businessItem.url.trim().replace("http://", "").replace("https://", "");
                                listBinding.textView4.setText(siteUel);
                                IconFactory.IconBuilder builder = IconFactory.getInstance().createBuilder();
                                // The name must not be empty. charAt(0) throws
                                // StringIndexOutOfBoundsException, which neither JSONException
                                // catch handles.
                                builder.build(String.valueOf(businessItem.name.charAt(0)), businessItem.color);
                            } else {
                                if(!AppUtils.isNotNullOrEmpty(AppConstants.authToken)){
                                    AppConstants.authToken = businessItem.businessId;
                                }
                                categoryItems.add(businessItem);
                            }
                        }
                        // When no business is flagged DefaultBusiness "T", the first listed
                        // business is stored as the default and the home data is reloaded. This
                        // pass returns before the menu is built, so menuItems stays cleared until
                        // that reload completes. Here the stored site URL is the one without its
                        // scheme.
                        if (!isDefault && businessItems.size() > 0) {
                            AppPrefs.setBusinessId(this, businessItems.get(0).businessId);
                            AppPrefs.setBusinessName(this, businessItems.get(0).name);
                            AppPrefs.setKeySiteUrl(this, businessItems.get(0).url);
                            AppPrefs.setWebsiteId(this, businessItems.get(0).websiteId);
                            AppPrefs.setBusinessLogo(this, businessItems.get(0).logo);
                            reloadHome();
                            return;
                        }
                    } {
                        BusinessItem businessItem = new BusinessItem();
                        businessItem.name = getResources().getString(R.string.create_a_new_website);
                        businessItem.url = "Add";
                        categoryItems.add(businessItem);
                    }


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

                            // A tile whose isInteraction is empty or not T, F, P or S goes into no
                            // list and no menu, but it still sets the tab labels below. A
                            // subscriptions S tile is listed only when ShowSubscription is "T".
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

                    // The menu order is fixed: P tiles, the interactions header, T tiles, the
                    // content header and content links, the integrations header and F tiles, then
                    // S tiles with no header of their own. The interactions header is always
                    // added, so menuItems is never empty past this point and get(0) below cannot
                    // go out of bounds.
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
                            // A JSON null LinkLabel becomes an empty subtitle rather than the text
                            // "null".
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


                    // The integrations header is added only when there are F tiles, so an empty
                    // section shows no header.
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
                    // "T" shows the URL line under the name with no top padding. Otherwise the URL
                    // line is hidden and the name gets 28 pixels of top padding.
                    if (AppUtils.isNotNullOrEmpty(accessFlag) && accessFlag.equalsIgnoreCase("T")) {
                        listBinding.textView1.setPadding(0,0,0,0);
                        listBinding.textView4.setVisibility(View.VISIBLE);
                    } else {
                        listBinding.textView1.setPadding(0,28,0,0);
                        listBinding.textView4.setVisibility(View.GONE);
                    }

                    JSONArray array = json.optJSONArray("ListSocialConnectedAccounts");
                    if (array != null && array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            ServiceItem serviceItem = new ServiceItem();
                            // getString throws on any missing field. That JSONException reaches
                            // the outer catch, so the help key, adapter, tab and labels are all
                            // skipped for this load. Only accounts with Connected "T" are kept.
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
                            if (serviceItem.connected.equalsIgnoreCase("T")) {
                                bannerItems.add(serviceItem);
                            }
                        }
                    }
                    // Key of the last menu entry placed before the "S" items
                    lastHelpKey = "";
                    try{
                        // This follows the menu order. The tile just before the S tiles is the
                        // last F tile, else the last content link, else the last T tile. With no S
                        // tiles the key stays empty.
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
                            // With no P tiles, index 0 is the interactions header, whose title is
                            // not set here.
                            activeTab = menuItems.get(0).title;
                            listBinding.recyclerView.setAdapter(new FilterAdapter());
                        }
                        // skipTabReload is a one-shot flag set by refresh(true). Consuming it here
                        // keeps the current tab and skips the version fields for this one load.
                        if (skipTabReload) {
                            skipTabReload = false;
                        } else {
                            // getString throws when LatestAppVersionNo is missing. The catch below
                            // then also skips opening a tab and the label loop.
                            emptyMessage = json.getString("LatestAppVersionNo");
                            welcomeText = json.optString("VersionUpdateMsg");
                            addedFlag = json.optString("isMandatoryUpdate");

                            // The navigation menu is updated only when a version number came back
                            // and both the static instance and the frame container exist.
                            if (emptyMessage != null && emptyMessage.trim().length() > 0 && instance != null && binding.frameContainer != null)
                                updateNavigationMenu();


                            // When openSubscriptions is set, the subscriptions tile is opened if
                            // present. If it is absent, or opening it throws, the first menu entry
                            // is opened instead.
                            if (!openSubscriptions) {
                                openTab(menuItems.get(0).title, menuItems.get(0).subtitle);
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
                                        openTab(menuItems.get(index).title, menuItems.get(index).subtitle);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        openTab(menuItems.get(0).title, menuItems.get(0).subtitle);
                                    }
                                } else
                                    openTab(menuItems.get(0).title, menuItems.get(0).subtitle);
                            }
                        }


                        // This runs over the finished menu, so these labels override the ones set
                        // from ListInteractionsLinks. When a title occurs more than once, the last
                        // one in menu order wins. bookingFeature ends as the last appointments or
                        // reservations title.
                        ArrayList<String> icons=new ArrayList<>();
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
     * Passing true sets skipTabReload before the request, so the next load keeps the current tab.
     */
    public void refresh(boolean b) {
        if (b) {
            skipTabReload = true;
        }
        requestAppInfo();
    }

    public final void startQrScanner() {
        Intent intent = new Intent(this, QrCodeScanning.class);
                // Request code 71 identifies the scanner result when it comes back to this class.
                startActivityForResult(intent, 71);
    }

}
