/*
 * Process-wide static values: fixed strings, limits and codes alongside mutable session, business,
 * UI and list state. Nearly every field is public, static and not final, so any class can read and
 * reassign it. The class holds no logic; each field keeps whatever was last written to it for as
 * long as the class stays loaded. State strings such as authToken and businessId start as empty
 * text rather than null, and every list starts empty, so readers can call length() or size()
 * before anything is stored.
 */
package app.util;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import app.media2.ColorPayload;
import app.model.profile.ProfileInfo;
import app.billing.error.ValidationException;
import app.settings2.ProfileSettings;
import app.ui.setup.LinkItem;
import app.ui.webdevices.model.DeviceItem;
import app.model.fields.custom.FieldItem;
import app.labels.model.LabelItem;
import d.a.a.t.image.ImageItem;
import app.model.catalog.CategoryLabel;

/**
 * Holds definition/constants for most commonly used variables across the app.
 */

public class AppConstants {

    /**
     * Request codes for gallery and camera picks; they differ from each other and from the 2550 to
     * 2554 block further down, so results carrying them stay distinguishable in one handler.
     */
    public static int REQUEST_CODE_GALLERY = 2001;
    public static int REQUEST_CODE_CAMERA = 2002;
    /**
     * A SimpleDateFormat pattern: four-digit year, two-digit month and day, an underscore, then
     * 24-hour hours, minutes and seconds, giving 15 characters whose text order matches time
     * order.
     */
    public static String TIMESTAMP_PATTERN = "yyyyMMdd_HHmmss";
    /**
     * Given without a leading dot, as is JPEG_EXTENSION further down, so a file name needs the dot
     * added before it.
     */
    public static String IMAGE_EXTENSION = "jpg";
    /** Marks where a string resource takes a name (the orders tab's empty message, the Flickr and Pixabay headers). */
    public static final String MASK_CARD_STAR = "**";
    public static String REVIEW_TYPE_CODE = "r";
    public static String DEFAULT_COUNTRY = "India";
    public static String COUNTRY_ID = "111";
    public static String COUNTRY_DIAL_CODE = "91";
    /**
     * Left at the Java default of false until something assigns it; statusBarHeight likewise
     * starts at 0.
     */
    public static boolean isSessionActive;
    public static int statusBarHeight;

    public static String authToken = "";
    public static String AUTH_HEADER_NAME = "Authorization";
    public static String savedSessionId = "";
    /**
     * Created once at class load and never replaced or cleared within this class, so entries put
     * here last for the life of the process.
     */
    public static HashMap<String, String> headerCache = new HashMap<>();

    public static String CURRENCY_SYMBOL = "\u20B9";
    public static  String PLAN_CODE_JB = "JB";
    public static  String PLAN_CODE_B = "B";

    /**
     * Size-tiered float values. In the thumbnail and card sets Large is above Medium, which is
     * above Small, and each card value is its thumbnail value plus 2, e.g. 93.32 + 2 = 95.32.
     */
    public static  float thumbnailScaleLarge = 93.32f;
    public static  float thumbnailScaleMedium = 92f;
    public static  float thumbnailScaleSmall = 90.7f;
    public static  float cardScaleLarge = 95.32f;
    public static  float cardScaleMedium = 94f;
    public static  float cardScaleSmall = 92.7f;
    public static  float bannerScaleLarge = 97.32f;
    public static  float bannerScaleMedium = 95.5f;
    public static  float bannerScaleSmall = 97.32f;
    public static  float iconScaleLarge = 95.7f;
    public static  float iconScaleMedium = 93.3f;

    /**
     * Each list is one shared instance created empty at class load; every holder of a reference
     * sees any later add or clear made through another reference.
     */
    public static  ArrayList<ColorPayload> offersList = new ArrayList<>();
    public static  ArrayList<ColorPayload> productsList = new ArrayList<>();
    public static  ArrayList<ColorPayload> servicesList = new ArrayList<>();
    public static  ArrayList<ColorPayload> postsList = new ArrayList<>();
    public static  ArrayList<ColorPayload> galleryList = new ArrayList<>();

    /**
     * Holds boxed Integer values, so remove(int) removes by position; removing an id by value
     * needs remove(Integer.valueOf(id)).
     */
    public static  ArrayList<Integer> selectedIds = new ArrayList<>();


    public static  ArrayList<ColorPayload> reservationsList = new ArrayList<>();

    public static  ArrayList<ColorPayload> reviewsList = new ArrayList<>();
    /**
     * Declared with a wildcard, so through these fields elements can be read only as Object and
     * nothing but null can be added.
     */
    public static  ArrayList<?> pendingOrders = new ArrayList<>();
    public static  ArrayList<?> pendingInvoices = new ArrayList<>();
    public static  ArrayList<?> pendingSubscriptions = new ArrayList<>();
    public static  ArrayList<?> pendingMessages = new ArrayList<>();

    public static  ArrayList<FieldItem> templateList = new ArrayList<>();
    public static  ArrayList<LinkItem> socialAccountsList = new ArrayList<>();

    public static  ArrayList<CategoryLabel> galleryItems = new ArrayList<>();
    public static  ArrayList<LabelItem> tagList = new ArrayList<>();
    public static  ArrayList<ProfileSettings> profileSettingsList = new ArrayList<>();
    public static  ArrayList<ValidationException> messageThreads = new ArrayList<>();

    public static  ArrayList<String> tabNames = new ArrayList<>();
    public static  ArrayList<ProfileInfo> orderList = new ArrayList<>();
    public static  ArrayList<String> selectedTabs = new ArrayList<>();
    public static  String currentTabName = "";
    public static boolean isRefreshing = false;
    public static boolean isFirstLaunch = true;
    /**
     * Starts at -1, below every valid list index, until a position is stored.
     */
    public static int selectedPosition = -1;
    public static String lastSearchQuery = "";

    /**
     * The same one-letter text flags, "T" here and FLAG_FALSE's "F", appear as literals in
     * DialogHelper, which tests the stored onboarding flag against "F" and passes "T" extras.
     */
    public static String TRUE_FLAG = "T";

    public static  ArrayList<String> tagNames = new ArrayList<>();

    public static  ArrayList<ImageItem> subscriptionList = new ArrayList<>();
    public static  boolean isNetworkAvailable = false;
    public static  String businessId = "";
    public static  String businessName = "";
    public static  String businessType = "";
    public static  String businessUrl = "";
    public static  boolean isSubscribed = false;
    /**
     * Starts as an empty JSONObject rather than null, so has() and the opt methods work before any
     * data is stored.
     */
    public static JSONObject userJsonCache = new JSONObject();
    public static  String LOG_TAG = "BEACON_LOG";
    public static  String deviceToken = "";
    /**
     * TAB_ values are capitalised labels while the _KEY values are lowercase: TAB_ORDERS is
     * "Orders" and ORDERS_KEY is "orders", so equals is false between them but equalsIgnoreCase is
     * true.
     */
    public static  String TAB_OFFERS = "Offers";
    public static  String TAB_COD = "cod";
    public static  String SMS_CODE_KEY = "str_code_sms";
    public static  String TAB_SOCIAL_ACCOUNTS = "Social Accounts";
    public static  String TAB_RESERVATIONS = "Reservations";
    public static  String TAB_POSTS = "Posts";
    public static  String TAB_GALLERY = "Gallery";
    public static  String TAB_CATALOG = "Catalog";
    public static  String TAB_SERVICES = "Services";
    public static  String TAB_MESSAGES = "Messages";
    public static  String MESSAGES_KEY = "messages";
    public static  String TAB_ORDERS = "Orders";
    public static   String TAB_DESKTOP_ACCESS = "Desktop Access";
    /**
     * DialogHelper's upgrade dialog sends this value as the "titile" extra when it opens the
     * subscriptions screen.
     */
    public static   String SUBSCRIPTIONS_KEY = "subscriptions";
    public static   String ORDERS_KEY = "orders";
    public static   String TAB_REVIEWS = "Reviews";
    public static   String TAB_DASHBOARD = "Dashboard";
    public static   String REVIEWS_KEY = "reviews";
    public static   String JPEG_EXTENSION = "jpeg";
    public static   String pendingUploadPath = "";
    public static   String pendingUploadName = "";
    /**
     * Computed at class load: String.replace removes every '.', so a dotted package-style name
     * becomes its parts run together.
     */
    public static final String APP_PACKAGE_KEY = "co.valrinia.marketing".replace(".", "");
    /** Marks a line break in a string resource (DomianRegistration's description). */
    public static final String MASK_NUMBER_HASH = "##";

    /**
     * Static fields initialise in the order written, so TAB_DASHBOARD above is already set here;
     * moved above it, these qualified reads would see null.
     */
    public static  String currentTab = AppConstants.TAB_DASHBOARD;
    public static  String defaultTab = AppConstants.TAB_DASHBOARD ;

    public static  String INSTAGRAM_TYPE = "INSTAGRAM";
    public static  String GOOGLE_PLUS_TYPE = "GOOGLE_PLUS";
    public static String MORE_TYPE = "MORE";

    public static String DASHBOARD_NAV_TYPE_KEY = "DASHBOARD_CARD_NAVIGATION_TYPE";

    public static String SHOW_ADD_VARIANT_KEY = "SHOW_ADD_VARIANT_ALERT";
    public static boolean isAddVariantShown = false;

    public static String ORDER_REFRESH_KEY = "ORDER_REFRESH_STATUS_ID";
    public static String WEB_SEARCH_REFRESH_KEY = "WEB_SEARCH_REFERSH_TAB";
    public static String INVOICE_REFRESH_KEY = "INVOICE_REFRESH_STATUS_ID";
    public static String pendingSearchTerm = "";

    public static String FLAG_FALSE = "F";
    public static boolean isOfflineMode = false;
    public static boolean isPremium = false;
    public static boolean isTrialActive = false;
    public static boolean isDirty=false;
    public static int cityId = 0;
    public static boolean hasPendingSync = false;
    public static String selectedImageTag = "";


    /**
     * Limits given as plain ints with no unit in this class; the image pair keeps width to height
     * at 100 to 150, that is 2 to 3.
     */
    public static int MAX_IMAGE_WIDTH  = 100;
    public static int MAX_IMAGE_HEIGHT=150;
    public static int MAX_TITLE_LENGTH = 15;
    public static int MAX_OFFER_TITLE_LENGTH = 100;
    public static int MAX_PRODUCT_NAME_LENGTH = 100;
    public static int MAX_SERVICE_NAME_LENGTH = 100;
    public static int MAX_PRODUCT_PRICE_LENGTH = 50;
    public static int MAX_SERVICE_PRICE_LENGTH = 50;
    public static int MAX_VARIANT_NAME_LENGTH = 50;
    public static int MAX_CATEGORY_NAME_LENGTH = 100;
    public static int MAX_TAG_NAME_LENGTH = 100;
    public static int MAX_UNIT_LENGTH = 50;
    public static int MAX_SKU_LENGTH = 50;
    public static int MAX_BUSINESS_NAME_LENGTH = 100;
    public static int MAX_ADDRESS_LINE_LENGTH = 100;
    public static int MAX_CITY_LENGTH = 50;
    public static int MAX_POST_TITLE_LENGTH = 100;
    public static int MAX_POST_SUBTITLE_LENGTH = 150;
    public static int MAX_POST_TAG_LENGTH = 15;
    public static int MAX_CUSTOMER_NAME_LENGTH = 50;
    public static int MAX_EMAIL_LENGTH = 100;
    public static int MAX_NOTE_LENGTH = 300;
    public static int MAX_STATE_LENGTH = 50;
    public static int MAX_COUNTRY_LENGTH = 50;
    public static int MAX_CONTACT_NAME_LENGTH = 50;

    /**
     * 2500 milliseconds, that is two and a half seconds.
     */
    public static int REQUEST_TIMEOUT_MS = 2500;
    /**
     * Five consecutive codes, 2550 through 2554, one apart.
     */
    public static int REQUEST_CODE_ADD_ITEM = 2550;
    public static int REQUEST_CODE_EDIT_ITEM = 2551;
    public static int REQUEST_CODE_DELETE_ITEM = 2552;
    public static int REQUEST_CODE_SHARE_ITEM = 2553;
    public static int REQUEST_CODE_PREVIEW_ITEM = 2554;

    /**
     * Both hold lowercase "dashboard" while TAB_DASHBOARD is "Dashboard", so only a
     * case-insensitive comparison treats them as the same.
     */
    public static   String DASHBOARD_SCREEN_NAME = "dashboard";
    public static   String DASHBOARD_SCREEN_ID = "dashboard";

    public static String INTEGRATION_HOME_SCREEN = "AppIntegrationScreenHome";

    public static String DEFAULT_LANGUAGE_CODE = "en";
    public static ArrayList<DeviceItem> menuItems = new ArrayList<>();
    public static boolean isMenuOpen = false;
    public static boolean isLanguageChanged = false;
    public static int launchCount = 0;

    /**
     * NAME_PLACEHOLDER and LINK_PLACEHOLDER are the same text "(***)", so replacing one in a
     * string also replaces the other; the remaining four differ from each other and from it.
     */
    public static String NAME_PLACEHOLDER = "(***)";
    public static String NUMBER_PLACEHOLDER = "(####)";
    public static String LINK_PLACEHOLDER = "(***)";
    public static String CODE_PLACEHOLDER = "(****)";
    public static String PRICE_PLACEHOLDER = "(^^^)";
    public static String DATE_PLACEHOLDER = "(^^^^)";
    public static String WEB_APP_HOST = "web.beacon.example";


    /**
     * A boxed Integer outside the -128 to 127 range that Integer.valueOf caches, so == against
     * another boxed 410 can be false; compare with equals or intValue().
     */
    public static final Integer HTTP_GONE = 410;

    /**
     * Boxed Booleans can hold null, and unboxing a null in a condition or with ! throws
     * NullPointerException.
     */
    public static Boolean defaultFlag = false;
    public static Boolean pendingFlag = false;

    /**
     * Each display name pairs with the code on the line after it; LANG_CODE_ENGLISH matches
     * DEFAULT_LANGUAGE_CODE, both "en".
     */
    public static String LANG_NAME_ENGLISH = "English";
    public static String LANG_CODE_ENGLISH = "en";
    public static String LANG_NAME_TELUGU = "తెలుగు (Telugu)";
    public static String LANG_CODE_TELUGU = "te";
    public static String LANG_NAME_SPANISH = "española (Spanish)";
    public static String LANG_CODE_SPANISH = "es";
    public static String LANG_NAME_CHINESE = "中文 (Chinese)";
    public static String LANG_CODE_CHINESE = "zh";

    public static String LANG_NAME_HINDI = "हिंदी (Hindi)";
    public static String LANG_CODE_HINDI = "hi";
    public static String LANG_NAME_INDONESIAN = "Bhasa (Bahasa Indonesia)";
    public static String LANG_CODE_INDONESIAN = "in";
    public static String PRODUCT_NAME_PARTNER = "NovaBeacon";
    public static String PRODUCT_NAME = "Beacon";

    public static String HELP_ADDON_ID_KEY = "help_forground_addon_id";

}
