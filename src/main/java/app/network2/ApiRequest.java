/*
 * Builds and sends the app's backend HTTP calls through Volley, one request per instance. A
 * constructor sets the caller's code (requestCode2), JSON data and listener. dispatchRequest maps
 * that code to an endpoint URL and to one of several send methods; each builds headers into the
 * shared AppConstants.headerCache, keeps a per-instance copy for Volley's later getHeaders call,
 * queues the request and reads the reply's "Error" field. Results reach the listener as
 * onStringResponse(code, text, isError), except where a -22, -9, 401 or HTTP_GONE outcome opens a
 * dialog, or where postCommand refreshes screens directly. Two static flags gate dispatchRequest:
 * defaultFlag from send until a listener answers, and pendingFlag while a token refresh runs,
 * which saves the new token and calls dispatchRequest again.
 */
package app.network2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.api.ApiTag;
import app.category.CategoryPagerAdapter;
import app.config.ApiUrls;
import app.config.AppConfig;
import app.dashboard.DashboardFragment;
import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;
import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.home.Home;
import co.valrinia.marketing.manageWebsite.TagsScreen;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

/**
 * Instances are not reset between dispatches: a second dispatchRequest on the same object reuses
 * its accessToken, header snapshot, overlay view and itemList as the previous call left them.
 */
public class ApiRequest {
    /**
     * Static and shared by every instance: sendJsonRequest and postCommand overwrite it with each
     * parsed reply before branching, so with two requests in flight handleResponse sees whichever
     * reply was parsed last. It stays null until the first such reply.
     */
    public static JSONObject lastResponse;
    /**
     * Final and static, so it is fixed once at class initialisation; every static and instance URL
     * built from it captures that value as a plain string, and postJson's header override tests
     * request URLs against it to decide whether to keep the auth and Host headers.
     */
    public static final String baseUrl = ApiUrls.apiBaseUrl;
    /**
     * Not final: the four instance URLs built from it (getAppDetailsUrl to getAppsV2Url) take the
     * value current when each instance is constructed, while postJson compares against the value
     * current when Volley asks for headers.
     */
    public static String appBaseUrl = ApiUrls.appstoreApiUrl;
    public static String orderInvoiceUrl = ApiUrls.orderInvoiceUrl;
    /**
     * buildHeaders turns a non-blank value into the Host header only when AppConfig.brandCode
     * equals AppConstants.PLAN_CODE_B and userType is not "A"; sendRefreshTokenRequest applies the
     * brand test alone and does not check for blank.
     */
    public static String hostName = ApiUrls.emptyValue;
    public static String accountKeyName = ApiUrls.helpUrl;
    public static String deviceId = ApiUrls.appId;
    public static String languageKey = ApiUrls.chatBaseUrl;
    public static String accessKeyName = ApiUrls.chatAnimationUrl;
    public static String pageKeyName = ApiUrls.chatHelpUrlPrefix;
    public static String authHeaderName = ApiUrls.termsUrl;
    public static String appKeyName = ApiUrls.privacyPolicyUrl;
    /**
     * Static URLs like this one are computed once when the class loads, while the instance URL
     * fields further down are rebuilt for each new ApiRequest; dispatchRequest reads both kinds
     * the same way, this one for code 3001.
     */
    public static final String offersUrl = ApiRequest.baseUrl + "BM/GetOffers";
    public static String orderStatusUrl = ApiRequest.baseUrl + "BM/GetOrderStatus";
    public static String pageUrl = "http://site.example:200/?page_id=";
    public static String commonApiUrl = ApiUrls.local("https://rest.site.example/Common/");
    public static String termsPath = "termsandconditions/";
    public static String privacyPath = "privacy";
    /**
     * refreshToken posts here with the refresh token, unique id, bare access token and account id;
     * sendRefreshTokenRequest turns the reply's RetString into the new "Basic " token and
     * re-dispatches the failed request.
     */
    public static String accessTokenUrl = ApiRequest.baseUrl + "BMV3/GetAccessToken";
    /**
     * Code 5008 sends to this static URL through sendRequest; the instance field getLeftMenuUrl,
     * used by code 5039 through sendJsonRequest, points at a different path.
     */
    public static String leftMenuUrl = ApiRequest.baseUrl + "BMV3/GetLeftMenu";
    public static String notificationsUrl = ApiRequest.baseUrl + "BMV3/GetNotifications";
    public static String removeNotificationUrl = ApiRequest.baseUrl + "BMV3/RemoveNotification";
    public Bitmap bitmap;
    /**
     * Holds the full multipart body that sendImageRequest assembles (part header, file bytes,
     * closing boundary) before handing it to ByteArrayRequest.
     */
    public byte[] imageBytes;
    /**
     * Only decides whether a progress message is shown before a request is queued; the listeners
     * call hideProgress whatever its value.
     */
    public boolean showProgress = true;
    /**
     * Every send method except postWithSuffix and sendRefreshTokenRequest appends each entry in
     * order to its URL with no separator: a URL ending in /GetCities with entries "/5" and "/9"
     * becomes .../GetCities/5/9. Two constructors replace this list with the caller's own, which
     * is then shared, not copied.
     */
    public ArrayList<String> itemList = new ArrayList<>();
    /**
     * Holds a full URL from the outside-service constructor; dispatchRequest passes it to postJson
     * for codes 3088, 3089 and 4015 to 4017, and sends nothing for 3088 or 3089 while it is empty.
     */
    public String message = "";
    /**
     * dispatchRequest uses this as the id appended to upload URLs (OfferID, PostID, AlbumID,
     * ItemID, ID, BusinessID, or a path segment for 4082), and sendImageRequest sends it as the
     * tagline header for code 4068.
     */
    public String domainName = "";
    /**
     * The raw file bytes that writeMultipartFile copies into the single uploaded_file part; only
     * the two byte[] constructors set it, so it is null on instances built any other way.
     */
    public byte[] payload = null;
    /**
     * Called only by postCommand, after handleResponse, when a reply carries an Error other than
     * "null", -22 or an eligible -9.
     */
    public JsonCallback dialogHandler = null;
    /**
     * Receives results as onStringResponse(requestCode2, text, isError); isError is true for
     * server-reported errors and failed calls, and the text is empty when there was no usable
     * reply.
     */
    public StringCallback callback = null;
    /**
     * Each constructor writes its own fixed value here (0, 1, 7, 3 or 8); the caller's code lives
     * in requestCode2, which is what dispatchRequest and the per-code checks test.
     */
    public int requestCode = -1;
	//domain ssl options, domain purchase.
	public String domainDataUrl = baseUrl + "BMV3/GetDomainData";
	/**
	 * Instance URL fields like these are rebuilt for every new ApiRequest from the static baseUrl.
	 * Codes 5097 to 6003 map onto this group in declaration order, from domainDataUrl for 5097 to
	 * domainPurchaseTransactionUrl for 6003.
	 */
	public String verifyJioUserUrl = baseUrl + "BM/VerifyJioUser";
	public String thirdPartyCatalogItemsUrl = baseUrl + "BMV3/Get3PartyCatalogItems";
	public String addOrRemoveCatalogItemUrl = baseUrl + "BMV3/AddorRemoveCatalogItem";
	public String thirdPartyCatalogDetailsUrl = baseUrl + "BMV3/Get3PartyCatalogDetails";
	public String domainSslDataUrl = baseUrl + "BMV3/GetDomainSSLData";
	public String domainPurchaseTransactionUrl = baseUrl + "BMV3/GetDomainPurchaseTransaction";
	
	//manage offer urls
	public String createOfferUrl = baseUrl + "BM/CreateOffer";
	public String updateOfferUrl = baseUrl + "BM/UpdateOffer";
	public String deleteOfferUrl = baseUrl + "BM/DeleteOffer";
	/**
	 * Upload endpoints such as this one are not posted as JSON: code 4038 passes it to
	 * sendImageRequest with AccountID and BusinessID from AppPrefs and OfferID from domainName
	 * appended as a query string.
	 */
	public String uploadOfferPictureUrl = baseUrl + "BM/UploadOfferPicture";
	public String getProductsUrl = baseUrl + "BMV3/GetProducts";
	public String updateCatalogPriceUrl = baseUrl + "BMV3/UpdateCatalogPrice";

	public String getPhotosUrl = baseUrl + "BM/GetPhotos";
	public String deletePhotosUrl = baseUrl + "BM/DeletePhotos";
	public String reOrderPhotosUrl = baseUrl + "BM/ReOrderPhotos";
	public String uploadFromWebPhotoUrl = baseUrl + "BM/UploadFromWebPhoto";
	/**
	 * Code 4041 sends an image here with AlbumID from domainName. It is one of the six codes for
	 * which isNonFatalCode is false, so a -9 reply shows the Error text in a message dialog and
	 * reaches the callback with isError true instead of opening the plan upgrade dialog.
	 */
	public String uploadPhotoUrl = baseUrl + "BM/UploadPhoto";
	public String uploadBlogPhotosUrl = baseUrl + "BM/UploadBlogPhotos";
	public String getBlogPhotosUrl = baseUrl + "BM/GetBlogPhotos";
	public String createAlbumUrl = baseUrl + "BM/CreateAlbum";
	public String updateAlbumNameUrl = baseUrl + "BM/UpdateAlbumName";
	public String deleteAlbumUrl = baseUrl + "BM/DeleteAlbum";
	public String updateAlbumPhotosUrl = baseUrl + "BM/UpdateAlbumPhotos";
	public String getAlbumsUrl = baseUrl + "BM/GetAlbums";
	public String reorderAlbumsUrl = baseUrl + "BM/ReorderAlbums";
	public String deleteBlogPhotosUrl = baseUrl + "BMV3/DeleteBlogPhotos";
	
	public String getPostsUrl = baseUrl + "BM/GetPosts";
	public String createPostUrl = baseUrl + "BM/CreatePost";
	public String updatePostUrl = baseUrl + "BM/UpdatePost";
	public String deletePostUrl = baseUrl + "BM/DeletePost";
	public String uploadPostPictureUrl = baseUrl + "BM/UploadPostPicture";
	
	public String getReviewsUrl = baseUrl + "BM/GetReviews";
	public String addReviewReplyUrl = baseUrl + "BM/AddReviewReply";
	public String getReviewTransactionUrl = baseUrl + "BM/GetReviewTransaction";
	public String markAsTestimonialUrl = baseUrl + "BM/MarkAsTestimonial";
	public String sendApiInstructionsUrl = baseUrl + "BM/SendAPIInstructions";
	
	public String getCallsLogUrl = baseUrl + "BM/GetCallsLog";
	public String getMessagesUrl = baseUrl + "BM/GetMessages";
	public String getTransactionLogUrl = baseUrl + "BM/GetTransactionLog";
	public String sendMessageReplyUrl = baseUrl + "BM/SendMessageReply";
	/**
	 * Code 4097 builds a query from ManagerID, BusinessID and MessageID, the last taken from
	 * itemList's first entry, then clears itemList so sendImageRequest does not append the ids a
	 * second time.
	 */
	public String uploadChatPictureUrl = baseUrl + "BM/UploadChatPicture";
	
	//bm v3 urls.
	public String logoutWebSessionsUrl = baseUrl + "BMV3/LogoutWebSessions";
	public String getWebSessionsUrl = baseUrl + "BMV3/GetWebSessions";
	public String checkWebAccessUrl = baseUrl + "BMV3/CheckWebAccess";
	
	public String createCategoryUrl = baseUrl + "BM/CreateCategory";
	public String deleteCatalogImagesUrl = baseUrl + "BM/DeleteCatalogImages";
	public String reOrderPictureCatalogUrl = baseUrl + "BM/ReOrderPictureCatalog";
	public String uploadCatalogPictureUrl = baseUrl + "BM/UploadCatalogPicture";
	/**
	 * Code 4082 builds this URL from path segments rather than a query: the account id, the
	 * location id and domainName, each after a slash.
	 */
	public String uploadPictureCatalogUrl = baseUrl + "BM/UploadPictureCatalog";
	public String getPictureCatalogUrl = baseUrl + "BM/GetPictureCatalog";
	public String deletePictureCatalogUrl = baseUrl + "BM/DeletePictureCatalog";
	public String deletePhotoCatalogUrl = baseUrl + "BM/DeletePhotoCatalog";
	public String getCatalogsUrl = baseUrl + "BM/GetCatalogs";
	public String assignCatalogToLocationUrl = baseUrl + "BM/AssignCatalogtoLocation";
	/**
	 * Codes 3023 and 3030 both post here, and both are in isSpecialRequest, so these calls go out
	 * without the auth header.
	 */
	public String getCategoriesUrl = baseUrl + "BM/GetCategories";
	public String deleteItemizedCatalogUrl = baseUrl + "BM/DeleteItemizedCatalog";
	public String getCategoryItemsUrl = baseUrl + "BM/GetCategoryItems";
	public String editCategoryNameUrl = baseUrl + "BM/EditCategoryName";
	public String deleteCategoryUrl = baseUrl + "BM/DeleteCategory";
	public String reOrderCatalogItemsUrl = baseUrl + "BM/ReOrderCatalogItems";
	public String addCatalogItemUrl = baseUrl + "BM/AddCatalogItem";
	public String updateCategoryItemUrl = baseUrl + "BM/UpdateCategoryItem";
	public String deleteCategoryItemUrl = baseUrl + "BM/DeleteCategoryItem";
	public String createCatalogUrl = baseUrl + "BM/CreateCatalog";
	public String editCatalogNameUrl = baseUrl + "BM/EditCatalogName";
	public String getCatalogItemSharingUrl = baseUrl + "BM/GetCatalogItemSharingURL";
	public String getPredefinedFieldsUrl = baseUrl + "BMV3/GetPredifinedFields";
	public String getCustomFieldsUrl = baseUrl + "BMV3/GetCustomFields";
	public String addCustomFieldUrl = baseUrl + "BMV3/AddCustomField";
	public String addPredefinedFieldsUrl = baseUrl + "BMV3/AddPredifinedFields";
	
	//live status urls
	public String getLiveStatusUrl = baseUrl + "BM/GetLiveStatus";
	public String addLiveStatusUrl = baseUrl + "BM/AddLiveStatus";
	public String uploadLiveStatusPhotoUrl = baseUrl + "BM/UploadLivestatusphoto";
	
	//website builder urls.
	public String profileRatingUrl = baseUrl + "BM/ProfileRating";
	public String changeThemeUrl = baseUrl + "BM/ChangeTheme";
	/**
	 * Two codes share each of these: 3047 and 3049 post here, while 3048 and 3050 post to
	 * updateWebsiteFontUrl.
	 */
	public String updateWebsiteColorsUrl = baseUrl + "BM/UpdateWebsiteColors";
	public String updateWebsiteFontUrl = baseUrl + "BM/UpdateWebsiteFont";
	public String getEnableDisableFeaturesUrl = baseUrl + "BMV3/GetEnableDisableFeatures";
	public String updateFeatureStatusUrl = baseUrl + "BMV3/UpdateFeatureStatus";
	public String updateTabNameUrl = baseUrl + "BM/UpdateTabName";
	public String getLogoOptionsUrl = baseUrl + "BM/GetLogoOptions";
	public String deleteBusinessLogoUrl = baseUrl + "BMV3/DeleteBusinessLogo";
	public String setLogoOptionsUrl = baseUrl + "BM/SetLogoOptions";
	public String getWebsiteTemplatesUrl = baseUrl + "BM/GetWebsiteTemplates";
	public String getMyDomainNameUrl = baseUrl + "BMV3/GetMyDomainName";
	public String addDomainNameUrl = baseUrl + "BM/AddDomainName";
	public String getThemeImagesUrl = baseUrl + "BM/GetThemeImagesNew";
	public String publishWebsiteUrl = baseUrl + "BM/PublishWebsiteV2";
	
	public String getFmHandleUrl = baseUrl + "BM/GetFMHandle";
	public String updateFmHandleUrl = baseUrl + "BM/UpdateFMHandle";
	public String getCoverPhotosUrl = baseUrl + "BM/GetCoverPhotos";
	public String deleteCoverPhotoUrl = baseUrl + "BM/DeleteCoverPhoto";
	public String updateCoverTagLineUrl = baseUrl + "BM/UpdateCoverTagLine";
	public String getSampleWebsitesUrl = baseUrl + "BM/GetSampleWebsites";
	public String getWebsiteStylingsUrl = baseUrl + "BM/GetWebsiteStylings";
	public String setWebsiteStylingsUrl = baseUrl + "BM/SetWebsiteStylins";
	public String uploadCoverUrl = baseUrl + "BM/UploadCover";
	/**
	 * Code 4072 appends Accountid and WebsiteID as a query. Code 4073 also sends
	 * deleteTemplateBgImageUrl through sendImageRequest, with the account and website ids as path
	 * segments, so both go out as a multipart upload of payload.
	 */
	public String updateTemplateBgImageUrl = baseUrl + "BM/UpdateTemplateBGImage";
	public String deleteTemplateBgImageUrl = baseUrl + "BM/DeleteTemplateBGImage";
	/**
	 * Codes 4067 and 4074 both upload here, with lowercase accountid and businessid query names,
	 * the latter taken from domainName.
	 */
	public String uploadBusinessLogoUrl = baseUrl + "BM/UploadBusinessLogo";
	public String getDomainDetailsUrl = baseUrl + "BMV3/GetDomainDetails";
	public String updateBusinessHandleUrl = baseUrl + "BMV3/UpdateBusinessHandle";
	public String manageWebsiteTabsUrl = baseUrl + "BMV3/ManageWebsiteTabs";
	public String getWebsiteColorsUrl = baseUrl + "BMV3/GetWebsiteColors";
	public String setWebsiteColorsUrl = baseUrl + "BMV3/SetWebsiteColors";
	public String getWebsiteFontsUrl = baseUrl + "BMV3/GetWebsiteFonts";
	public String setWebsiteFontUrl = baseUrl + "BMV3/SetWebsiteFont";
	public String updateWebsitePageNameUrl = baseUrl + "BMV3/UpdateWebsitePageName";
	public String updateWebsitePageStatusUrl = baseUrl + "BMV3/UpdateWebsitePageStatus";
	public String updatePageOrderUrl = baseUrl + "BMV3/UpdatePageOrder";
	public String getHomePageContentUrl = baseUrl + "BMV3/GetHomePageContent";
	public String updateHomePageElementsUrl = baseUrl + "BMV3/UpdateHomePageElements";
	
	/**
	 * Code 3057 reaches this through postCommand. On success the reply is kept in
	 * AppConstants.userJsonCache, TagsScreen reloads from it, and callback.onStringResponse is not
	 * called. The other tag URLs (3058, 3059, 5044) go through sendJsonRequest.
	 */
	public String getTagsUrl = baseUrl + "BM/GetTags";
	public String addTagsUrl = baseUrl + "BM/AddTags";
	public String deleteMyTagUrl = baseUrl + "BM/DeleteMyTag";
	public String createNewTagUrl = baseUrl + "BM/CreateNewTag";
	
	public String getManagersUrl = baseUrl + "BM/GetManagers";
	public String addManagerUrl = baseUrl + "BM/AddManager";
	/**
	 * For code 3068, handleResponse shows fixed texts when Error is -3 or -1. Any other Error for
	 * this code falls to the generic dialog showing the Error value, followed by the callback with
	 * isError true.
	 */
	public String removeManagerUrl = baseUrl + "BM/RemoveManager";
	public String getManagerInvitationsUrl = baseUrl + "BM/GetManagerInvitations";
	public String changeInvitationStatusUrl = baseUrl + "BM/ChanageInvitationStatus";
	public String updateGeoLocationUrl = baseUrl + "BM/UpdateGEOLocation";
	
	//business manager
	public String sendCodeForDeleteBusinessUrl = baseUrl + "BMV3/SendCodeForDeleteBusiness";
	
	//locations and businesses.
	public String addLocationTimingsUrl = baseUrl + "BM/AddLocationTimings";
	public String getLocationTimingUrl = baseUrl + "BM/GetLocationTiming";
	public String getCategoriesAndStatesUrl = baseUrl + "BM/GetCategoriesAndStates";
	public String addLocationUrl = baseUrl + "BM/AddLocation";
	public String updateLocationUrl = baseUrl + "BM/UpdateLocation";
	public String getLocationInformationUrl = baseUrl + "BM/GetLocationInformation";
	/**
	 * Code 8 posts here through postWithSuffix, which appends requestPath after the trailing
	 * address= and sends no body and no auth header. Constructors leave requestPath empty, so the
	 * query value is whatever requestPath holds when dispatchRequest runs.
	 */
	public String geocodeUrl = "http://maps.googleapis.com/maps/api/geocode/json?address=";
	public String deleteLocationUrl = baseUrl + "BM/DeleteLocation";
	public String deleteBusinessUrl = baseUrl + "BM/DeleteBusiness";
	public String getSocialNetworkDataUrl = baseUrl + "BM/GetSocialNetworkData";
	public String deleteSocialChannelUrl = baseUrl + "BM/DeleteSocialChannel";
	public String getLocationDetailsUrl = baseUrl + "BM/GetLocationDetails";
	public String updateBusinessBasicInfoUrl = baseUrl + "BM/UpdateBusinessBasicInfo";
	public String updateBusinessContactsUrl = baseUrl + "BM/UpdateBusinessContacts";
	public String getLocationContactUsUrl = baseUrl + "BM/GetLocationContactUs";
	public String addBusinessUrl = baseUrl + "BM/AddBusiness";
	public String updateBusinessDetailsUrl = baseUrl + "BM/UpdateBusinessDetails";
	/**
	 * Posted to by code 3084, and copied into requestUrl6006 for code 6006.
	 */
	public String getCitiesUrl = baseUrl + "BM/GetCities";
	public String getBusinessAddressUrl = baseUrl + "BM/GetBusinessAddress";
	public String getBusinessCategoriesUrl = baseUrl + "BM/GetBusinessCategories";
	public String updateBusinessTypeUrl = baseUrl + "BM/UpdateBusinessType";
	public String uploadAboutPictureUrl = baseUrl + "BM/UploadAboutPicture";
	public String uploadBusinessCoverPhotoUrl = baseUrl + "BM/UploadBusinessCoverPhoto";
	public String getBusinessInfoForSupportUrl = baseUrl + "BM/GetBusinessInfoForSupport";
	public String getBusinessLocationsUrl = baseUrl + "BM/GetBusinessLocations";
	
	//onboarding countries and cities
	public String getCountriesUrl = baseUrl + "BM/GetCountries";
	public String getOnBoardingCitiesUrl = baseUrl + "BMV3/GetOnBoardingCities";
	/**
	 * Code 3091, like 3090, 3095, 3023, 3030 and 6008, is in isSpecialRequest, so this call
	 * carries no auth header.
	 */
	public String sendVerificationCodeUrl = baseUrl + "BM/SendVerificationCode";
	public String resendVerificationCodeUrl = baseUrl + "BM/ReSendVerificationCode";
	public String verificationCallUrl = baseUrl + "BM/VerificationCall";
	/**
	 * Code 3095 posts here without an auth header. handleTokenResponse saves any AccessToken,
	 * RefreshToken and jbm from a successful reply, and handleResponse shows other Error values as
	 * a long toast.
	 */
	public String verifyMobileUrl = baseUrl + "BM/VerifyMobile";
	
	//self care
	
	public String getUserInfoUrl = baseUrl + "BM/GetUserInfo";
	public String updateInfoUrl = baseUrl + "BM/UpdateInfo";
	public String getSettingsUrl = baseUrl + "BMV3/GetSettings";
	public String updateSettingsUrl = baseUrl + "BMV3/UpdateSettings";
	public String changeRegMobileNoUrl = baseUrl + "BMV3/ChangeRegMobileNo";
	public String verifyUpdatedMobileNoUrl = baseUrl + "BMV3/VerifyUpdatedMobileNo";
	public String changeRegMobileNoResendCodeUrl = baseUrl + "BMV3/ChangeRegMobileNoResendCode";
	/**
	 * For code 5077, buildHeaders sends AppConstants.DEFAULT_LANGUAGE_CODE as the language header
	 * instead of the stored app language.
	 */
	public String updateLanguageUrl = baseUrl + "BMV3/UpdateLanguage";
	
	//subscription
	
	public String getSubscriptionsUrl = baseUrl + "BM/GetSubscriptions";
	public String getPlansUrl = baseUrl + "BM/GetPlans";
	public String htiUnRegConfirmationUrl = baseUrl + "BM/HTIUnRegConfirmation";
	//add voucher
	public String applyVoucherCodeUrl = baseUrl + "BM/ApplyVoucherCode";
	public String getOperatorsUrl = baseUrl + "BM/GetOperators";
	public String getPaymentMethodsUrl = baseUrl + "BM/GetPaymentMethods";
	public String getPlanDurationsUrl = baseUrl + "BM/GetPlanDurations";
	public String makePaymentLogUrl = baseUrl + "BM/MakePaymentLog";
	public String paymentConfirmationUrl = baseUrl + "BM/PaymentConfirmation";
	public String playStorePaymentConfirmationUrl = baseUrl + "BM/PlayStorePaymentConfirmation";
	
	//social marketing
	
	public String addNewChannelUrl = baseUrl + "BM/AddNewChannel";
	public String connectToChannelUrl = baseUrl + "BM/ConnectToChannel";
	public String getAllReferCardsUrl = baseUrl + "BM/GerAllReferCards";
	public String inviteBusinessUrl = baseUrl + "BM/InviteBusiness";
	public String getOrderDetailsUrl = baseUrl + "BM/GetOrderDetails";
	public String changeOrderStatusUrl = baseUrl + "BM/ChangeOrderStatus";
	public String getOrdersUrl = baseUrl + "BM/GetOrders";
	/** The order print page that OrderDetailsPage posts LocationID, AccountID and OrderID to. */
	public static String printUrl = baseUrl + "BM/PrintOrder";
	public String getManagerInfoAndBusinessLocationsUrl = baseUrl + "BM/GetManagerInfoAndBusinessLocations";
	public String changeManagerUrl = baseUrl + "BM/ChangeManager";
	public String appLogoutUrl = baseUrl + "BM/AppLogout";
	/**
	 * Code 3090 posts here without an auth header; a non-blank RetString in a successful reply is
	 * stored as AppConstants.businessName.
	 */
	public String appDownloadLogUrl = baseUrl + "BM/AppDownloadLog";
	public String uploadUserPicUrl = baseUrl + "BM/UploadUserPic";
	
	//Home screen
	public String getLeftMenuUrl = baseUrl + "BMV3/GetLeftMenu_V4";
	public String getHomeScreenCardsUrl = baseUrl + "BM/GetHomeScreenCards";
	/**
	 * Code 5045 posts here through postCommand, which refreshes the dashboard fragment instead of
	 * calling back; it is also the only code for which buildHeaders reuses a non-empty header
	 * cache.
	 */
	public String getDashboardNewUrl = baseUrl + "BMV3/GetDashboardNew";
	
	//E-Invoice
	
	public String invoiceGetCompanyProfileUrl = baseUrl + "BM/invoiceGetCompanyProfile";
	public String invoiceUpdateCompanyProfileUrl = baseUrl + "BM/invoiceUpdateCompanyProfile";
	public String invoiceGetCompanyMoreInfoUrl = baseUrl + "BM/invoiceGetCompanyMoreInfo";
	public String invoiceGetPaymentOptionsUrl = baseUrl + "BM/invoiceGetPaymentOptions";
	public String invoiceUpdateThemeColorUrl = baseUrl + "BM/invoiceUpdateThemeColor";
	public String invoiceUpdateLogoUrl = baseUrl + "BM/invoiceUpdateLogo";
	public String invoiceUpdateTermsOrNotesUrl = baseUrl + "BM/invoiceUpdateTermsOrNotes";
	/**
	 * Codes 4050, 4056 and 4057 send these invoice URLs through postMultipart, whose body is
	 * requestData's JSON text under a multipart/form-data content type.
	 */
	public String invoiceAddTaxesUrl = baseUrl + "BM/invoiceAddTaxes";
	public String invoiceGetTaxesUrl = baseUrl + "BM/invoiceGetTaxes";
	public String invoiceGetSuggestionsUrl = baseUrl + "BM/invoiceGetSuggestions";
	public String createNewInvoiceUrl = baseUrl + "BM/CreateNewInvoice";
	public String invoiceGetCurrenciesUrl = baseUrl + "BM/invoiceGetCurrencies";
	public String createSimpleInvoiceUrl = baseUrl + "BM/CreateSimpleInvoice";
	public String invoiceGetPaymentGatewaysUrl = baseUrl + "BM/invoiceGetPaymentGateways";
	public String invoiceUpdatePaymentGatewaysUrl = baseUrl + "BM/invoiceUpdatePaymentGateways";
	public String invoiceGetInvoicesUrl = baseUrl + "BM/invoiceGetInvoices";
	public String invoiceGetInvoiceDetailsUrl = baseUrl + "BM/invoiceGetInvoiceDetails";
	public String deleteInvoiceUrl = baseUrl + "BM/DeleteInvoice";
	public String invoiceGetInvoiceDetailsForEditUrl = baseUrl + "BM/invoiceGetInvoiceDetailsforEdit";
	public String editInvoiceUrl = baseUrl + "BM/EditInvoice";
	public String invoiceGetSimpleInvoiceDetailsUrl = baseUrl + "BM/invoiceGetSimpleInvoiceDetails";
	public String editSimpleInvoiceUrl = baseUrl + "BM/EditSimpleInvoice";
	public String invoicePaidByCashUrl = baseUrl + "BM/InvoicePaidByCash";
	public String updateInvoiceStatusUrl = baseUrl + "BM/UpdateInvoiceStatus";
	public String updateInvoicePreviewStatusUrl = baseUrl + "BM/UpdateInvoicePreveiwStatus";
	
	public String enableDisableECommerceUrl = baseUrl + "BM/EnableDisableECommerce";
	public String enableDisableCodUrl = baseUrl + "BM/EnableDisableCOD";
	public String updateDeliveryChargesUrl = baseUrl + "BM/UpdateDeliveryCharges";
	public String getCategoryDeliveryChargesUrl = baseUrl + "BM/getCategoryDeliveryCharges";
	public String updateCategoryDeliveryChargesUrl = baseUrl + "BM/UpdateCategoryDeliveryCharges";
	public String updateTaxUrl = baseUrl + "BM/UpdateTax";
	public String updateCategoryTaxChargesUrl = baseUrl + "BM/UpdateCategoryTAXCharges";
	public String updateTermsUrl = baseUrl + "BM/UpdateTerms";
	public String getTermsUrl = baseUrl + "BM/GetTerms";
	public String getEcommerceSettingsUrl = baseUrl + "BM/GetEcommerceSettings";
	public String getLogisticCitiesUrl = baseUrl + "BM/GetLogisticCities";
	public String getOrderDeliveryCitiesUrl = baseUrl + "BM/GetOrderDeliveryCities";
	public String updateLogisticSettingsUrl = baseUrl + "BM/UpdateLogisticSettings";
	public String getOrderDeliveryCountriesUrl = baseUrl + "BM/GetOrderDeliveryCountries";
	public String getLogisticSettingsUrl = baseUrl + "BM/GetLogisticSettings";
	public String getCatalogItemImagesUrl = baseUrl + "BM/GetCatalogItemImages";

	//appgallery urls
	public String getAppDetailsUrl = appBaseUrl + "GetAppDetails";
	public String appLogoutBaseUrl = appBaseUrl + "AppLogout";
	public String getCategoryAppsUrl = appBaseUrl + "GetCategoryApps";
	public String getAppsV2Url = appBaseUrl + "GetApps_V2";
	public String getCategoriesV3Url = baseUrl + "BMV3/GetCategories";
	public String getSubCategoriesUrl = baseUrl + "BMV3/SubCategories";
	public String getSiteElementsUrl = baseUrl + "BMV3/SiteElements";
	public String getTemplateStylesUrl = baseUrl + "BMV3/TemplateStyles";
	public String getThemesUrl = baseUrl + "BMV3/GetThemes";
	public String onboardingUrl = baseUrl + "BMV3/Onboarding";
	public String createAccountUrl = baseUrl + "BMV3/CreateAccount";
	public String verifyMobileV3Url = baseUrl + "BMV3/VerifyMobile";
	public String createWebsiteV3Url = baseUrl + "BMV3/CreateWebsite_V3";
	public String searchCategoriesUrl = baseUrl + "BMV3/SearchCategories";
	public String getAboutUsDescriptionUrl = baseUrl + "BMV3/GetAboutUsDescription";
	public String getMyAddonsUrl = baseUrl + "BMV3/GetMyAddons";

	//testimonial and service label urls.
	public String updateIntegrationStatusUrl = baseUrl + "BMV3/UpdateIntegrationStatus";
	public String getTestimonialsUrl = baseUrl + "BMV3/GetTestimonials";
	public String addTestimonialsUrl = baseUrl + "BMV3/AddTestimonials";
	public String updateTestimonialsUrl = baseUrl + "BMV3/UpdateTestimonials";
	public String deleteTestimonialsUrl = baseUrl + "BMV3/DeleteTestimonials";
	/**
	 * Codes 5032 and 5055 upload here and to uploadServicesPictureUrl, with ID taken from
	 * domainName.
	 */
	public String uploadTestimonialPictureUrl = baseUrl + "BMV3/UploadTestimonailPicture";
	public String manualTestimonialsUrl = baseUrl + "BMV3/ManualTestimonials";
	public String getServicesUrl = baseUrl + "BMV3/GetServices";
	public String addServicesUrl = baseUrl + "BMV3/AddServices";
	public String updateServicesUrl = baseUrl + "BMV3/UpdateServices";
	public String deleteServiceUrl = baseUrl + "BMV3/DeleteService";
	public String uploadServicesPictureUrl = baseUrl + "BMV3/UploadServicesPicture";
	public String getServiceParentLabelsUrl = baseUrl + "BMV3/GetServiceParentLabels";
	public String createNewServiceLabelUrl = baseUrl + "BMV3/CreateNewServiceLabel";
	public String updateServiceLabelUrl = baseUrl + "BMV3/UpdateServiceLabel";
	public String deleteServiceLabelUrl = baseUrl + "BMV3/DeleteServiceLabel";
	public String getServiceLabelsUrl = baseUrl + "BMV3/GetServiceLabels";
	public String getServiceLabelsTreeUrl = baseUrl + "BMV3/GetServiceLabelsTree";

	//manage location urls.
	public String addUpdateLocationUrl = baseUrl + "BM/AddUpdateLocation";
	public String getLocationsUrl = baseUrl + "BMV3/GetLocations";
	public String updateSocialAccountsUrl = baseUrl + "BMV3/UpdateSocialAccounts";

	//extra urls
	public String getLabelsTreeUrl = baseUrl + "BMV3/GetLabelsTree";
	public String getParentLabelsUrl = baseUrl + "BMV3/GetParentLabels";
	public String createNewLabelUrl = baseUrl + "BMV3/CreateNewLabel";
    public String editLabelUrl = baseUrl + "BMV3/EditLabel";
    /**
     * These fields have no initializer on their declaration. The instance initializer assigns
     * deleteLabelUrl and the ten fields after it, and most constructors set requestPath to ""; the
     * rest are null unless assigned from outside.
     */
    public String purchaseUrl;
    public String offerDetailsUrl;
    public String addOfferUrl;
    public String removeOfferUrl;
    public String uploadOfferUrl;
    /**
     * postWithSuffix appends this to its URL; it is the only send method that reads it.
     */
    public String requestPath;
    public String reviewsUrl;
    public String reviewsReplyUrl;
    public String reviewsDetailUrl;
    public String testimonialsUrl;
    public String chatUrl;
    public String chatDetailUrl;
    public String chatLogUrl;
    public String chatReplyUrl;
    public String chatImageUrl;
    public String chatRemoveSessionUrl;
    public String chatSessionUrl;
    public String fbPostsListUrl;
    public String fbPostUrl;
    public String fbUploadPictureUrl;
    public String photosUrl;
    public String photosRemoveUrl;
    public String photosReOrderUrl;
    public String uploadWebPhotoUrl;
    public String productsUrl;
    public String offersDetailUrl;
    public String updateCoverTagLine;
    public String blogPhotosUrl;
    public String blogPhotosRemoveUrl;
    public String addOfferPictureUrl;
    public String getFacebookPagesUrl;
    public String saveFacebookPagesUrl;
    public String getPhotoBlogUrl;
    public String sendMessageUrl;
    public String unsubscribeMessageNumberUrl;
    public String updateUserProfileUrl;
    public String updateFacebookProfileUrl;
    public String getWebsiteGalleriesUrl;
    public String getWebsiteGalleryUrl;
    public String uploadBusinessCoverPhoto;
    public String getNotificationsUrl;
    public String reviewTransactionUrl;
    public String addOperatorsUrl;
    public String getPaymentLogsUrl;
    public String removeOperatorsUrl;
    public String updateDataUrl;
    public String getNotificationCountUrl;
    public String updateNotificationTokenUrl;
    public String removeNotificationTokenUrl;
    public String getCountryCodeUrl;
    public String changeThemeStatusUrl;
    public String updateSocialAccountsUrl2;
    public String deleteLabelUrl;
    public String reOrderCatalogItemsV2Url;
    public String getAppOrResUrl;
    public String markAppOrResCompleteUrl;
    public String updateAppOrResUrl;
    public String getTaxesUrl;
    public String addUpdateTaxesUrl;
    public String deleteTaxUrl;
    public String sendSupportEmailUrl;
    public String uploadSupportAttachmentUrl;
    public String updateTokenUrl;
    /**
     * Field initializers run in textual order, so this copies the string getCitiesUrl already
     * holds; assigning getCitiesUrl later does not change it. Code 6006 posts here.
     */
    public String requestUrl6006 = getCitiesUrl;
    /**
     * dispatchRequest inflates this at most once per instance and adds it to the Activity's
     * content view when the device is offline on a first page. Its retry and close handlers remove
     * it through this reference.
     */
    public View overlayView;
    // Assigned once per instance, outside the declarations
    public final String twoHyphens;
    /**
     * As with twoHyphens, these cannot change once the instance is built, unlike the mutable fields
     * around them.
     */
    public final String lineEnd;
    /**
     * Built from the construction time, e.g. apiclient-123456789 if currentTimeMillis returned
     * 123456789. writeMultipartFile opens the part with "--" plus this value, sendImageRequest
     * closes the body with "--" plus it plus "--", and multipartContentType names the same value.
     */
    public final String boundary;
    public final String multipartContentType;
    public Retrofit retrofit;
    public ApiTag apiTag;
    /**
     * Set true when sendJsonRequest starts and false in its success listener; the other send
     * methods and that method's error listener leave it as it is.
     */
    public boolean busy;
    /**
     * Used for resources, preferences, dialogs and connectivity checks. showRetryDialog,
     * showErrorDialog, dispatchRequest's overlay and hideOverlayAndGoBack cast it to Activity. The
     * two dialog methods swallow a failed cast and show nothing, while the overlay paths throw
     * ClassCastException.
     */
    public Context context;
    /**
     * The caller's request code. dispatchRequest's switch picks the endpoint from it, and the
     * listeners, isNonFatalCode, isSpecialRequest, buildHeaders and handleResponse compare it with
     * fixed codes. ApiRequest(Context, Object) leaves it at 0.
     */
    public int requestCode2;
    /**
     * JSON body for the JSON and multipart send methods, kept by reference. hasMorePages reads its
     * PageNumber and PageNo keys, and postWithSuffix ignores it.
     */
    public JSONObject requestData;
    /**
     * Starts empty. buildHeaders and refreshAccessToken load it from AppPrefs while it is empty,
     * and handleTokenResponse and the refresh listener overwrite it with "Basic " plus a new
     * token, so once set it is reused for this instance's later requests.
     */
    public String accessToken;
    public String pendingText = "";
    public String requestTag;
    public String requestUrl;
    public String businessId;
    public String userId;
    public String appVersion;
    public String platformName;
    public String languageCode;
    public String timeZone;
    public String countryCode;
    public String mobileNumber;
    public String emailAddress;
    public String fileName;
    public String fileType;
    public String mediaUrl;
    public String searchText;
    public String startDate;
    public String endDate;
    public String pageIndex;
    public String pageSize;
    public String sortOrder;
    public String filterType;

    // Runs before the body of every constructor below.
    {
		// Assigns the URL fields declared without an initializer. A constructor beginning with
		// this(...) does not run this block itself; the block runs once, in the constructor
		// delegated to, which lets the final fields below be assigned here exactly once per
		// object.
		deleteLabelUrl = baseUrl + "BMV3/DeleteLabel";
		reOrderCatalogItemsV2Url = baseUrl + "BM/ReOrderCatalogItems";
		getAppOrResUrl = baseUrl + "BMV3/GetAppOrRes";
		markAppOrResCompleteUrl = baseUrl + "BMV3/MarkAppOrResComplete";
		updateAppOrResUrl = baseUrl + "BMV3/UpdateAppOrRes";
		getTaxesUrl = baseUrl + "BMV3/GetTaxes";
		addUpdateTaxesUrl = baseUrl + "BMV3/AddUpdateTaxes";
		deleteTaxUrl = baseUrl + "BMV3/DeleteTax";
		sendSupportEmailUrl = baseUrl + "BMV3/SendSupportEmail";
		uploadSupportAttachmentUrl = baseUrl + "BMV3/UploadSupportAttachment";
		updateTokenUrl = baseUrl + "BMV3/UpdateToken";

		//multipart request setup.
		overlayView = null;
		twoHyphens = "--";
		lineEnd = "\r\n";
		boundary = "apiclient-" + System.currentTimeMillis();
		multipartContentType = "multipart/form-data;boundary=" + boundary;
		// An empty token makes the first buildHeaders call load the saved token from AppPrefs.
		accessToken = "";
		retrofit = null;
		apiTag = null;
		busy = false;
    }

	/**
	 * ctx must implement StringCallback unless objectInstance is a Fragment; otherwise the
	 * cast below throws ClassCastException. A non-Fragment objectInstance, including null, is
	 * ignored and ctx is used.
	 */
	public ApiRequest(Context ctx,int codeRequest,JSONObject jsonObject,Object objectInstance
			,boolean progressShow)
	{
		// requestCode 0 marks this constructor. jsonObject is stored by reference, so changes the
		// caller makes to it before dispatch are what gets sent.
		requestCode = 0;
		context = ctx;
		requestCode2 = codeRequest;
		requestData = jsonObject;
		showProgress = progressShow;
		
		itemList.clear();
		message = "";
		requestPath = "";
		// A Fragment caller must implement StringCallback. Every other caller relies on ctx
		// implementing it. Either cast throws ClassCastException at construction if the interface
		// is missing.
		callback = objectInstance instanceof Fragment ? (StringCallback) objectInstance : (StringCallback) ctx;
		// Only request code 3057 gets a JsonCallback, chosen by the same Fragment-or-ctx rule.
		// For every other code, dialogHandler stays null, so users of it must check for null
		// first.
		if(codeRequest==3057)
			dialogHandler = objectInstance instanceof Fragment ?  (JsonCallback) objectInstance : (JsonCallback) ctx;
		
	}

    /**
     * Builds one request and binds its listener. requestCode2 is the caller's code for matching
     * the response. requestData is kept as given, and parentObject decides where results are
     * delivered. Both the fragment and the context must implement StringCallback, or
     * construction fails.
     */
    public ApiRequest(Context context, final int requestCode2, JSONObject requestData, Object parentObject, boolean showProgress,boolean cancelable) {
        // requestCode 1 marks this constructor; the URL constructor delegates here and then fills
        // in message.
        requestCode = 1;
        this.context = context;
        this.requestCode2 = requestCode2;
        this.requestData = requestData;
        this.showProgress = showProgress;
        this.itemList.clear();
        this.message = "";
        this.requestPath = "";
        // the listener is the fragment when one is given, otherwise the context
        if (parentObject instanceof Fragment) {
            // The cast throws ClassCastException when the fragment does not implement
            // StringCallback. It does not fall back to the context in that case.
            this.callback = (StringCallback) parentObject;
        }
        else {
            // This branch is taken for a null parentObject too. A context that does not implement
            // StringCallback throws ClassCastException, and a null context leaves callback
            // null without throwing.
            this.callback = (StringCallback) context;
        }
    }

    /** Posts to a full url of an outside service (the web image searches, 4015 to 4017). */
    public ApiRequest(Context context, int requestCode2, JSONObject requestData, String url, Object parentObject, boolean showProgress) {
        // Delegates with cancelable true, then stores the URL in message for postJson. postJson's
        // header override drops the auth and Host headers when the URL contains neither baseUrl
        // nor appBaseUrl.
        this(context, requestCode2, requestData, parentObject, showProgress, true);
        this.message = url;
    }

    /**
     * Either listener must be a Fragment that implements StringCallback, or context must
     * implement it. Otherwise the cast below throws ClassCastException. A listener that is neither
     * a Fragment nor null is ignored in favour of context.
     */
    public ApiRequest(Context context, int requestCode2, JSONObject requestData, ArrayList<String> downloadList, Object listener, boolean showProgress)
    {
        // requestCode 7 marks this constructor. downloadList itself becomes itemList, so its
        // entries are appended to the request URL and later changes the caller makes to the list
        // show up. A null list makes the send methods throw NullPointerException when they test
        // its size.
        requestCode = 7;

        this.context = context;
        this.requestCode2 = requestCode2;
        this.requestData = requestData;
        this.showProgress = showProgress;
        this.itemList = downloadList;
        message = "";
        requestPath = "";
        if (listener instanceof Fragment)
            callback = (StringCallback)listener;
        else
            callback = (StringCallback)context;
    }

    /**
     * If classInstance is a Fragment, it receives the callbacks; otherwise classInstance is
     * ignored even when it implements the listener. A null classInstance falls through to context,
     * because instanceof is false for null. Whichever object is chosen must implement
     * StringCallback, or the cast throws ClassCastException. A null context with a
     * non-Fragment classInstance leaves callback null. The payload array is stored by reference,
     * so later changes to it by the caller show up here.
     */
    public ApiRequest(Context context, int requestCode, byte[] payload, String domainName, Object classInstance, boolean showProgress) {
        // The caller's code goes to requestCode2.
        this.requestCode = 3;

        // The context is also the callback target unless classInstance is a Fragment.
        this.context = context;
        this.requestCode2 = requestCode;
        // payload becomes the file part of sendImageRequest's body, and domainName the id that
        // dispatchRequest appends to upload URLs.
        this.payload = payload;
        this.domainName = domainName;
        this.showProgress = showProgress;

        // Every request starts with an empty list.
        itemList.clear();
        message = "";
        requestPath = "";

        // a fragment caller gets the callbacks itself, otherwise the context does
        if (classInstance instanceof Fragment)
            callback = (StringCallback) classInstance;
        else
            callback = (StringCallback) context;
    }

    /**
     * Builds a request bound to one screen, for its error dialogs. A Fragment passed as callback
     * receives the results; otherwise the context does, and must implement StringCallback.
     */
    public ApiRequest(Context context, Object callback) {
        // Only context, callback and requestCode 8 are set. requestCode2 stays 0, which matches no
        // case in dispatchRequest's switch, and requestData stays null, which hasMorePages treats
        // as page 1.
        requestCode = 8;
        this.context = context;
        if (callback instanceof Fragment)
            this.callback = (StringCallback) callback;
        else
            this.callback = (StringCallback) context;
    }

    /** An upload of payload whose ids (ChatScreen's message id, then its location id) travel in itemList. */
    public ApiRequest(Context context, int requestCode, byte[] payload, ArrayList<String> ids, Object classInstance, boolean showProgress) {
        // The delegated constructor clears a fresh itemList, which is then replaced by ids itself.
        // sendImageRequest appends every id to the URL unless a dispatch case reads and clears
        // them first, as 4097 does.
        this(context, requestCode, payload, "", classInstance, showProgress);
        this.itemList = ids;
    }

    /**
     * Returns false only for 3067, 4003, 5016, 3060, 4041 and 5072, so a -9 reply for these codes
     * skips the direct plan upgrade dialog. Traced: 3067, 4003, 5016 and 3060 use sendJsonRequest,
     * whose -9 path calls handleResponse, and its first check still shows the upgrade dialog
     * before calling back with isError true. 4041 and 5072 use sendImageRequest, which shows -9 as
     * message text and calls back with isError true.
     */
    public final boolean isNonFatalCode() {
        return requestCode2 != 3067 &&
                requestCode2 != 4003 &&
                requestCode2 != 5016 &&
                requestCode2 != 3060 &&
                requestCode2 != 4041 &&
                requestCode2 != 5072;
    }


    /**
     * Clears the global defaultFlag first, so the retry dialog's button, which calls
     * dispatchRequest, is not blocked by the flag dispatchRequest set when this request was sent.
     */
    public final void showInternetError() {
        AppConstants.defaultFlag = false;
        showRetryDialog(context.getResources().getString(R.string.internet_error));
    }

    public final void refreshToken() {

        AppUtils.logMessage("refreshing token 410");

        JSONObject data = new JSONObject();

        try {
            // The access token is stored with a "Basic" prefix; replace removes every occurrence
            // of that text and trim drops the space, so "Basic abc123" is sent as "abc123".
            data.put("RefreshToken", AppPrefs.getRefreshToken(context));
            data.put("JBM", AppPrefs.getUniqueId(context));
            data.put("AccessToken", AppPrefs.getAccessToken(context).replace("Basic", "").trim());
            data.put("AccountID", AppPrefs.getAccountId(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The reply is handled in sendRefreshTokenRequest, which re-dispatches this instance's
        // request when the reply carries a new token.
        sendRefreshTokenRequest(accessTokenUrl, data);

    }

    public final boolean hasMorePages() {

        // A request with neither PageNumber nor PageNo counts as page 1. PageNo is read second and
        // wins when both keys exist, and a non-numeric value makes Integer.parseInt throw
        // NumberFormatException out of this method.
        int pageNumber = 1;

        if (requestData != null) {
            if (requestData.has("PageNumber")) {
                pageNumber = Integer.parseInt(requestData.optString("PageNumber"));
            }

            if (requestData.has("PageNo")) {
                pageNumber = Integer.parseInt(requestData.optString("PageNo"));
            }
        }

        // True whenever the device is online; offline, true only past page 1. Offline with PageNo
        // "2" gives true, so dispatchRequest goes on to the send method, which shows the retry
        // dialog. Offline with no page keys gives false, and dispatchRequest shows the full-screen
        // overlay.
        return AppUtils.isInternetAvailable(context) || pageNumber != 1;
    }

    public final void showPlanUpgradeMessage(@Nullable JSONObject response) {

        // With a null response nothing is shown. Otherwise the dialog opens even without a
        // PlanUpgradeMessage, with an empty message text.
        if (response != null) {

            String upgradeMessage = "";
            if (AppUtils.isNotNullOrEmpty(response.optString("PlanUpgradeMessage")))
                upgradeMessage = response.optString("PlanUpgradeMessage");

            DialogHelper.showUpgradeAccountDialog(context, "", upgradeMessage, AppPrefs.getBusinessId(context), "", "");
        }
    }

    /**
     * Uploads payload as one multipart file part to url, which dispatchRequest has already filled
     * with query or path ids.
     */
    public final void sendImageRequest(String url) {

        // Connectivity is checked before headers or body are built; offline, nothing is queued and
        // showInternetError opens the retry dialog.
        if (AppUtils.isInternetAvailable(context)) {

            // request header
            buildHeaders("");
            Map<String, String> stringMapKeys = new HashMap<>();
            // buildHeaders("") has just rebuilt the shared cache with no Content-Type, since "" is
            // none of C, A or M; the content type carrying the boundary is passed separately to
            // ByteArrayRequest. The copy returned here keeps the auth and tagline additions out of
            // the shared cache.
            HashMap<String, String> headers = getCachedHeaders("");

            // The auth header is added only when buildHeaders left it out and the code is not in
            // isSpecialRequest; for special codes this request carries none.
            if (!isSpecialRequest() &&
                    !headers.containsKey(AppConstants.AUTH_HEADER_NAME)) {
                headers.put(AppConstants.AUTH_HEADER_NAME, accessToken);
            }

            // Only code 4068 sends domainName as a tagline header, and only when it is non-blank
            // and not the text "null"; for the other upload codes domainName goes into the URL.
            if (requestCode2 == 4068) {
                if (domainName != null && domainName.trim().length() > 0 && !domainName.equalsIgnoreCase("null")) {
                    headers.put("tagline", domainName);
                }
            }

            AppUtils.logStringValue("Request headers final", "" + headers.keySet());

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bos);

            try {

                // A null JPEG_EXTENSION is set to "image/jpg" on the shared AppConstants and stays
                // set for later uploads. Only "image/png", compared ignoring case, picks the .png
                // file name.
                if (AppConstants.JPEG_EXTENSION == null)
                    AppConstants.JPEG_EXTENSION = "image/jpg";

                if (AppConstants.JPEG_EXTENSION.equalsIgnoreCase("image/png")) {
                    writeMultipartFile(dos, payload, "circle_logo.png");
                    AppUtils.logStringValue("image type ", "circle_logo.png");
                } else {
                    writeMultipartFile(dos, payload, "circle_logo.jpg");
                    AppUtils.logStringValue("image type ", "circle_logo.jpg");
                }

                // closing multipart boundary after the file data...
                dos.writeBytes("--" + boundary + "--\r\n");

                // Assigned only after the closing boundary is written, so the array holds the
                // whole body.
                imageBytes = bos.toByteArray();

            } catch (IOException e) {
                e.printStackTrace();
            }

            if (showProgress) {
                ProgressHelper.showProgress(context, context.getResources().getString(R.string.progress_dialog_message));
            }

            if (itemList.size() > 0) {
                for (int i = 0; i < itemList.size(); i++) {
                    url = url + itemList.get(i);
                }
            }

            AppUtils.logStringValue("JSON Image Request: ", url);
            ByteArrayRequest jsonArrayRequest = new ByteArrayRequest(url, headers, multipartContentType, imageBytes,
                    response -> {
                        // defaultFlag is cleared before anything else so that dispatchRequest is
                        // open again whatever the reply holds.
                        AppConstants.defaultFlag = false;
                        ProgressHelper.hideProgress();
                        // Decoded with the platform default charset, which is UTF-8 on Android.
                        String data =
                                new String(response.data);

                        AppUtils.logStringValue("JSON Image Response data: ", data);

                        pendingText = "";
                        bitmap = null;

                        // A null, blank or "null" deviceToken is left unchanged. A token
                        // containing "Acme" or "acme" is handed to PendingDataTask,
                        // which clears it when done. Any other token is cleared at once.
                        if (AppConstants.deviceToken != null && !AppConstants.deviceToken.equalsIgnoreCase("null") && AppConstants.deviceToken.trim().length() > 0) {

                            if (AppConstants.deviceToken.contains("Acme") ||
                                    AppConstants.deviceToken.contains("acme") ||
                                    AppConstants.deviceToken.contains("Acme agency") ||
                                    AppConstants.deviceToken.contains("acme agency")) {
                                new PendingDataTask().execute();
                            } else {
                                AppConstants.deviceToken = "";
                            }
                        }

                        try {

                            // The body is parsed by Gson and re-serialised into an org.json
                            // JSONObject. Text that is not a JSON object throws inside this try;
                            // the exception is printed and no callback runs, though the progress
                            // is already hidden.
                            JsonParser parser = new JsonParser();
                            JsonElement mJson = parser.parse(data);
                            Gson gson = new Gson();
                            JSONObject json = new JSONObject(gson.toJson(mJson));

                            // A default Gson omits null members, so {"Error":null} comes back with
                            // no Error key and takes the success path, while the text "null" is
                            // caught by the equalsIgnoreCase test. "-22" opens the dialog whose OK
                            // button calls AppUtils.logout, and an eligible "-9" opens the plan
                            // upgrade dialog; neither calls back. Any other value is shown as text
                            // and reported with isError true.
                            if (json.has("Error")) {

                                if (!json.optString("Error").equalsIgnoreCase("null")) {

                                    if (json.optString("Error").equalsIgnoreCase("-22")) {
                                        showErrorDialog(context, "-22", null);
                                    } else if (json.optString("Error").equalsIgnoreCase("-9") && isNonFatalCode()) {
                                        showErrorDialog(context, "-9", json);
                                    } else {
                                        DialogHelper.showMessageDialog(context, json.optString("Error"));
                                        callback.onStringResponse(requestCode2, data, true);
                                    }
                                } else {
                                    callback.onStringResponse(requestCode2, data, false);
                                }
                            } else {
                                callback.onStringResponse(requestCode2, data, false);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    },
                    error -> {
                        AppConstants.defaultFlag = false;
                        ProgressHelper.hideProgress();

                        // 401 and AppConstants.HTTP_GONE go to showErrorDialog without a callback,
                        // and HTTP_GONE starts a token refresh that re-sends this request on
                        // success. Every other failure shows the no-response text and reports
                        // isError true with an empty body.
                        if (error != null) {
                            try {
                                if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                                    showErrorDialog(context, "401", null);
                                    return;
                                } else if (error.networkResponse != null && error.networkResponse.statusCode == AppConstants.HTTP_GONE) {
                                    showErrorDialog(context, AppConstants.HTTP_GONE.toString(), null);
                                    return;
                                }

                                DialogHelper.showMessageDialog(context, context.getResources().getString(R.string.alert_dialog_server_no_response));

                                try {
                                    callback.onStringResponse(requestCode2, "", true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return;

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Reached when Volley passes a null error, or when showing a dialog above
                        // throws before its return.
                        DialogHelper.showMessageDialog(context, context.getResources().getString(R.string.internet_error));
                    }
            );

            //set default retry policy...
            jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 0, 1.0F));

            //adding request to request queue...
            BaseApplicationBM.getInstance().addToRequestQueue(jsonArrayRequest);

        } else {
            ProgressHelper.hideProgress();

            showInternetError();
        }
    }

    /**
     * The main JSON POST path, used by most codes. Along with postCommand it records lastResponse
     * for handleResponse; it also applies token replies and marks busy.
     */
    public final void sendJsonRequest(String url) {

        busy = true;
        // hideProgress runs unconditionally, so an earlier request's progress is closed here even
        // when showProgress is false.
        ProgressHelper.hideProgress();

        if (showProgress) {
            ProgressHelper.showProgress(context, context.getResources().getString(R.string.progress_dialog_message));
        }

        // Unlike sendImageRequest, this method shows the progress before the connectivity check;
        // offline, the progress is hidden again and the retry dialog is shown.
        if (AppUtils.isInternetAvailable(context)) {

            if (itemList.size() > 0) {
                for (int i = 0; i < itemList.size(); i++) {
                    url = url + itemList.get(i);
                }
            }

            // Builds the JSON headers now, but Volley reads them only when it sends, through the
            // getHeaders override below. That override copies this instance's snapshot, so a
            // rebuild of the shared cache by another instance in between does not change them.
            buildHeaders("C");

            AppUtils.logStringValue("URL", url);
            AppUtils.logJsonValue("data", requestData);

            AppUtils.logStringValue("Request headers", AppConstants.headerCache + "");

            // 1: POST
            Request<JSONObject> jsonObjectRequest = new JsonObjectRequest(1, url, requestData,
                    response -> {
                        // response
                        AppConstants.defaultFlag = false;

                        AppUtils.logJsonValue("Response in_server_normal", response);

                        pendingText = "";

                        busy = false;

                        // Progress is hidden one second later on this thread's Looper; for codes
                        // 5097 and 5006 this listener leaves it showing.
                        new Handler().postDelayed(
                                () -> {
                                    if (requestCode2 != 5097
                                            && requestCode2 != 5006) {
                                        ProgressHelper.hideProgress();
                                    }
                                },
                                1000);

                        try {

                            JsonParser parser = new JsonParser();
                            JsonElement mJson = parser.parse(response + "");
                            Gson gson = new Gson();
                            // Stored before branching, so that handleResponse, called below, sees
                            // this reply.
                            lastResponse = new JSONObject(gson.toJson(mJson));

                            if (lastResponse.has("Error")) {

                                if (!lastResponse.optString("Error").equalsIgnoreCase("null")) {
                                    if (lastResponse.optString("Error").equalsIgnoreCase("-22")) {
                                        showErrorDialog(context, "-22", null);
                                    } else if (lastResponse.optString("Error").equalsIgnoreCase("-9")) {
                                        // For the six codes where isNonFatalCode is false, -9
                                        // reaches handleResponse, which still opens the upgrade
                                        // dialog and then calls back with isError true.
                                        if (isNonFatalCode()) {
                                            showErrorDialog(context, "-9", lastResponse);
                                        } else {
                                            handleResponse(lastResponse, true, response + "", false);
                                        }
                                    } else {
                                        handleResponse(lastResponse, true, response + "", false);
                                    }
                                } else {

                                    // Code 3090 stores a usable RetString as
                                    // AppConstants.businessName; a blank RetString or the text
                                    // "null" leaves the name unchanged.
                                    if (requestCode2 == 3090) {
                                        if (lastResponse.has("RetString") &&
                                                lastResponse.optString("RetString") != null &&
                                                !lastResponse.optString("RetString").equalsIgnoreCase("null") &&
                                                lastResponse.optString("RetString").trim().length() > 0) {
                                            AppConstants.businessName = lastResponse.optString("RetString");
                                        }
                                    }

                                    // Token replies (codes 5006, 3095 and 5004) update
                                    // accessToken, AppPrefs and, when it already has an auth
                                    // entry, the shared header cache before the callback runs, so
                                    // a request the callback starts picks up the new token.
                                    handleTokenResponse(requestCode2, response + "");

                                    callback.onStringResponse(requestCode2, response + "", false);
                                }
                            } else {

                                if (requestCode2 == 3090) {
                                    if (lastResponse.has("RetString") &&
                                            lastResponse.optString("RetString") != null &&
                                            !lastResponse.optString("RetString").equalsIgnoreCase("null") &&
                                            lastResponse.optString("RetString").trim().length() > 0) {
                                        AppConstants.businessName = lastResponse.optString("RetString");
                                        // This branch also saves the name through
                                        // AppPrefs.setKeyDownloadId. A JSON null Error lands here
                                        // too, because the Gson round trip drops it.
                                        AppPrefs.setKeyDownloadId(context, AppConstants.businessName);
                                    }
                                }

                                handleTokenResponse(requestCode2, response + "");

                                callback.onStringResponse(requestCode2, response + "", false);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }, error -> {

                AppConstants.defaultFlag = false;

                // networkResponse is null for failures with no HTTP reply, such as no connection
                // or a timeout, so the code that logs it sits in a try.
                AppUtils.logValue("error onErrorResponse ", error);
                AppUtils.logStringValue("error onErrorResponse message ", error.getMessage());
                try {
                    AppUtils.logIntegerValue("error onErrorResponse code ", error.networkResponse.statusCode);
                    AppUtils.logStringValue("error onErrorResponse headers ", error.networkResponse.headers.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }


                ProgressHelper.hideProgress();
                try {
                    // A failure whose message mentions a javax.net.ssl class shows a fixed message
                    // and stops with no callback. A null message makes contains throw, which is
                    // caught, and handling continues below.
                    if (error.getMessage().contains("javax.net.ssl.")) {
                        DialogHelper.showMessageDialog(context,
                                "Something went wrong, please try again later.");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // With an HTTP reply other than 401 and HTTP_GONE, handleError shows the server's
                // Message field. With no reply, both branches below show the no-response text and
                // call back with an empty body and isError true.
                if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {
                    showErrorDialog(context, "401", null);
                } else if (error != null && error.networkResponse != null && error.networkResponse.statusCode == AppConstants.HTTP_GONE) {
                    showErrorDialog(context, AppConstants.HTTP_GONE.toString(), null);
                } else if (error.networkResponse != null) {
                    AppUtils.logValue("onErrorResponse error ", error);
                    handleError(error, false);
                } else {
                    if (error.toString().contains("com.android.volley.NoConnectionError")) {

                        try {

                            String noServerResponse =
                                    context.getResources().getString(R.string.alert_dialog_server_no_response);

                            DialogHelper.showMessageDialog(context, noServerResponse);

                            try {
                                callback.onStringResponse(requestCode2, "", true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {

                        try {

                            String noServerResponse =
                                    context.getResources().getString(R.string.alert_dialog_server_no_response);

                            DialogHelper.showMessageDialog(context, noServerResponse);

                            try {
                                callback.onStringResponse(requestCode2, "", true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            })
            {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {

                    // Volley calls this at send time. The copy lets the auth header be added
                    // without touching the snapshot, and special codes send none.
                    HashMap<String, String> data_header = ApiRequest.this.getCachedHeaders("C");
                    if (!ApiRequest.this.isSpecialRequest() && !data_header.containsKey(AppConstants.AUTH_HEADER_NAME))
                        data_header.put(AppConstants.AUTH_HEADER_NAME, ApiRequest.this.accessToken);

                    AppUtils.logStringValue("Request headers final", data_header.keySet() + "");

                    return data_header;
                }
            };

            // set retry policy time out...
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 0, 1f));

            //adding request to request queue...
            BaseApplicationBM.getInstance().addToRequestQueue(jsonObjectRequest);

        } else {
            ProgressHelper.hideProgress();

            showInternetError();
        }
    }

    public final void sendSimpleRequest(String url) {

        // Differs from sendJsonRequest in that busy is untouched, and lastResponse, token replies
        // and the 3090 business name are not handled. Progress is also hidden as soon as the reply
        // arrives. Codes 5008, 5009 and 5012 to 5014 come here through sendRequest.
        ProgressHelper.hideProgress();
        if (showProgress) {
            ProgressHelper.showProgress(context, context.getResources().getString(R.string.progress_dialog_message));
        }

        if (AppUtils.isInternetAvailable(context)) {

            if (itemList.size() > 0) {
                for (int i = 0; i < itemList.size(); i++) {
                    url = url + itemList.get(i);
                }
            }

            buildHeaders("C");

            AppUtils.logStringValue("URL ", url);
            AppUtils.logJsonValue("Request data ", requestData);
            AppUtils.logStringValue("Request headers", AppConstants.headerCache + "");

            // 1: POST
            Request<JSONObject> jsonObjectRequest = new JsonObjectRequest(1, url, requestData,
                    response -> {
                        // response
                        AppConstants.defaultFlag = false;

                        AppUtils.logJsonValue("Response ", response);
                        pendingText = "";
                        ProgressHelper.hideProgress();

                        try {

                            JsonParser parser = new JsonParser();
                            JsonElement mJson = parser.parse(response + "");
                            Gson gson = new Gson();
                            JSONObject json = new JSONObject(gson.toJson(mJson));

                            // Same Error handling as sendImageRequest's listener: -22 and eligible
                            // -9 open dialogs with no callback, and any other Error is shown and
                            // reported with isError true.
                            if (json.has("Error")) {
                                if (!json.optString("Error").equalsIgnoreCase("null")) {
                                    if (json.optString("Error").equalsIgnoreCase("-22")) {
                                        showErrorDialog(context, "-22", null);
                                    } else if (json.optString("Error").equalsIgnoreCase("-9") && isNonFatalCode()) {
                                        showErrorDialog(context, "-9", json);
                                    } else {
                                        DialogHelper.showMessageDialog(context, json.optString("Error"));
                                        callback.onStringResponse(requestCode2, response + "", true);
                                    }
                                } else {
                                    callback.onStringResponse(requestCode2, response + "", false);
                                }
                            } else {
                                callback.onStringResponse(requestCode2, response + "", false);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }, error -> {

                AppConstants.defaultFlag = false;
                ProgressHelper.hideProgress();

                // Any failure other than 401 and HTTP_GONE, with or without an HTTP reply, shows
                // the no-response text and calls back; the server's Message field is not read
                // here.
                if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {
                    showErrorDialog(context, "401", null);
                } else if (error != null && error.networkResponse != null && error.networkResponse.statusCode == AppConstants.HTTP_GONE) {
                    showErrorDialog(context, AppConstants.HTTP_GONE.toString(), null);
                } else {
                    DialogHelper.showMessageDialog(context, context.getResources().getString(R.string.alert_dialog_server_no_response));

                    try {
                        callback.onStringResponse(requestCode2, "", true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            })
            {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {

                    HashMap<String, String> data_header = ApiRequest.this.getCachedHeaders("C");
                    if (!ApiRequest.this.isSpecialRequest() && !data_header.containsKey(AppConstants.AUTH_HEADER_NAME))
                        data_header.put(AppConstants.AUTH_HEADER_NAME, ApiRequest.this.accessToken);

                    AppUtils.logStringValue("Request headers final", data_header.keySet() + "");

                    return data_header;
                }
            };

            // set retry policy time out...
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 0, 1f));

            //adding request to request queue...
            BaseApplicationBM.getInstance().addToRequestQueue(jsonObjectRequest);

        } else {
            ProgressHelper.hideProgress();

            showInternetError();
        }
    }

    /** The same request as sendSimpleRequest, under the name the request codes call. */
    public final void sendRequest(String url) {
        sendSimpleRequest(url);
    }

    /**
     * Posts requestData under a multipart content type and reads the reply as plain text; used by
     * 3039, 4050, 4056, 4057, 4077, 4079 and 4088.
     */
    public final void postMultipart(String isReq) {
        ProgressHelper.hideProgress();
        if (showProgress) {
            ProgressHelper.showProgress(context, context.getResources()
                    .getString(R.string.progress_dialog_message));
        }
        if (AppUtils.isInternetAvailable(context)) {
            StringRequest stringRequest;
            // isReq is the URL; itemList entries are appended to it as in the other send methods.
            if (itemList.size() > 0) {
                for (int i = 0; i < itemList.size(); i++) {
                    isReq = isReq + itemList.get(i);
                }
            }
            String url11 = isReq;
            // userType "M" puts Content-Type multipart/form-data into the shared cache and into
            // the snapshot that getHeaders copies.
            buildHeaders("M");
            AppUtils.logStringValue("URL", url11);
            AppUtils.logJsonValue("Request data", requestData);
            AppUtils.logStringValue("Request headers", "" + AppConstants.headerCache);

            // A StringRequest delivers the reply as raw text, which is then parsed and handled the
            // same way as sendSimpleRequest's JSON replies.
            stringRequest = new StringRequest(Request.Method.POST, url11,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            AppConstants.defaultFlag = false;
                            AppUtils.logStringValue("Response data ", response);
                            pendingText = "";
                            ProgressHelper.hideProgress();
                            try {
                                // Normalise the response through Gson before reading the error code
                                JsonParser parser = new JsonParser();
                                JsonElement mJson = parser.parse(response);
                                Gson gson = new Gson();
                                String output = gson.toJson(mJson);
                                JSONObject jsonResponse = new JSONObject(output);
                                if (jsonResponse.has("Error")) {
                                    if (!jsonResponse.optString("Error").equalsIgnoreCase("null")) {
                                        if (jsonResponse.optString("Error").equalsIgnoreCase("-22")) {
                                            showErrorDialog(context, "-22", null);
                                        } else if (jsonResponse.optString("Error").equalsIgnoreCase("-9")
                                                && isNonFatalCode()) {
                                            showErrorDialog(context, "-9", jsonResponse);
                                        } else {
                                            DialogHelper.showMessageDialog(context, jsonResponse.optString("Error"));
                                            callback.onStringResponse(requestCode2, response.toString(), true);
                                        }
                                    } else {
                                        callback.onStringResponse(requestCode2, response.toString(), false);
                                    }
                                } else {
                                    callback.onStringResponse(requestCode2, response.toString(), false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    AppConstants.defaultFlag = false;
                    ProgressHelper.hideProgress();
                    if (error != null && error.networkResponse != null && error.networkResponse.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        showErrorDialog(context, "401", null);
                    } else if (error != null && error.networkResponse != null && error.networkResponse.statusCode == AppConstants.HTTP_GONE.intValue()) {
                        showErrorDialog(context, AppConstants.HTTP_GONE.toString(), null);
                    } else {
                        DialogHelper.showMessageDialog(context, context.getResources()
                                .getString(R.string.alert_dialog_server_no_response));
                        try {
                            callback.onStringResponse(requestCode2, "", true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }) {
                @Override
                public byte[] getBody() throws AuthFailureError {
                    byte[] body = new byte[0];
                    try {
                        // The bytes sent are requestData's JSON text encoded as UTF-8, so
                        // requestData must not be null for this method.
                        body = requestData.toString().getBytes("utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    return body;
                }

                @Override
                public String getBodyContentType() {
                    // Matches the Content-Type that buildHeaders("M") placed in the header
                    // snapshot.
                    return "multipart/form-data";
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = ApiRequest.this.getCachedHeaders("M");
                    if (!ApiRequest.this.isSpecialRequest()) {
                        if (!headers.containsKey(AppConstants.AUTH_HEADER_NAME)) {
                            headers.put(AppConstants.AUTH_HEADER_NAME, ApiRequest.this.accessToken);
                        }
                    }
                    AppUtils.logStringValue("Request headers final", headers.keySet() + "");
                    return headers;
                }

            };
            // A 60000 ms timeout, zero retries and backoff multiplier 1: a call that times out
            // fails once after a minute and is not re-sent. Every send method in this class uses
            // the same policy.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 0, 1.0F));

            BaseApplicationBM.getInstance().addToRequestQueue(stringRequest);
        } else {
            ProgressHelper.hideProgress();
            showInternetError();
        }

    }

    /**
     * Used for the app-store URLs built from appBaseUrl and for full outside URLs held in message.
     */
    public final void postJson(String url) {
        ProgressHelper.hideProgress();
        if (showProgress) {
            ProgressHelper.showProgress(context, context.getResources().getString(R.string.progress_dialog_message));
        }
        if (AppUtils.isInternetAvailable(context)) {
            String url2;
            if (itemList.size() > 0) {
                url2 = url;
                for (int i = 0; i < itemList.size(); i++) {
                    url2 = url2 + itemList.get(i);
                }
            } else {
                url2 = url;
            }

            // userType "A" sets the JSON content type but never adds a Host header, since
            // buildHeaders skips Host for "A".
            buildHeaders("A");
            AppUtils.logStringValue("URL ", url2 + requestData);
            AppUtils.logStringValue("Request headers", "" + AppConstants.headerCache);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    url2, requestData,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            AppConstants.defaultFlag = false;
                            AppUtils.logJsonValue("Response data ", response);
                            pendingText = "";
                            ProgressHelper.hideProgress();

                            try {
                                JsonParser parser = new JsonParser();
                                JsonElement mJson = parser.parse(String.valueOf(response));
                                Gson gson = new Gson();
                                String output = gson.toJson(mJson);
                                JSONObject jsonResponse = new JSONObject(output);
                                if (jsonResponse.has("Error")) {
                                    // Order matters. A "null" Error succeeds first, then code 4010
                                    // with -9 goes straight to the callback with isError true.
                                    // Only after that do -22 and eligible -9 open dialogs, so 4010
                                    // never shows the plan upgrade dialog from here. Any other
                                    // value is shown as text and reported as an error.
                                    if (jsonResponse.optString("Error").equalsIgnoreCase("null")) {
                                        callback.onStringResponse(requestCode2, response.toString(), false);
                                    } else if (requestCode2 == 4010
                                            && jsonResponse.optString("Error").equalsIgnoreCase("-9")) {
                                        callback.onStringResponse(requestCode2, response.toString(), true);
                                    } else if (jsonResponse.optString("Error").equalsIgnoreCase("-22")) {
                                        showErrorDialog(context, "-22", null);
                                    } else if (jsonResponse.optString("Error").equalsIgnoreCase("-9") && isNonFatalCode()) {
                                        showErrorDialog(context, "-9", jsonResponse);
                                    } else {
                                        DialogHelper.showMessageDialog(context, jsonResponse.optString("Error"));
                                        callback.onStringResponse(requestCode2, response.toString(), true);
                                    }
                                } else {
                                    callback.onStringResponse(requestCode2, response.toString(), false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();

                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    AppConstants.defaultFlag = false;
                    AppUtils.logValue("Response error ", error);
                    try {
                        AppUtils.logIntegerValue("Response error code ", error.networkResponse.statusCode);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    ProgressHelper.hideProgress();
                    if (error != null && error.networkResponse != null && error.networkResponse.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        AppUtils.logValue("Response error ", error);
                        showErrorDialog(context, "401", null);
                    } else if (error != null && error.networkResponse != null && error.networkResponse.statusCode == AppConstants.HTTP_GONE.intValue()) {
                        AppUtils.logValue("Response error ", error);
                        showErrorDialog(context, AppConstants.HTTP_GONE.toString(), null);
                    } else {
                        DialogHelper.showMessageDialog(context, context.getResources()
                                .getString(R.string.alert_dialog_server_no_response));
                        try {
                            callback.onStringResponse(requestCode2, "", true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }) {

                /**
                 * Passing some request headers
                 * */
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();

                    // The test uses the URL argument, before itemList entries were appended, and
                    // matches baseUrl or appBaseUrl anywhere in it. Unlike the other getHeaders
                    // overrides, this one adds no auth header when it is missing, so only what
                    // buildHeaders put in the snapshot is sent.
                    HashMap<String, String> headers = ApiRequest.this.getCachedHeaders("A");
                    // Only the app's own hosts receive the auth and host headers
                    if (!url.contains(appBaseUrl) && !url.contains(baseUrl)) {
                        headers.remove(AppConstants.AUTH_HEADER_NAME);
                        headers.remove("Host");
                    }
                    AppUtils.logStringValue("Request headers final", headers.keySet() + "");
                    return headers;
                }

            };

            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 0, 1.0F));

            BaseApplicationBM.getInstance().addToRequestQueue(jsonObjectRequest);
        } else {
            ProgressHelper.hideProgress();
            showInternetError();
        }

    }

    /**
     * Posts with no body to a URL plus requestPath; in the dispatch switch only code 8 uses it.
     */
    public final void postWithSuffix(String baseUrl) {
        ProgressHelper.hideProgress();
        if (showProgress) {
            ProgressHelper.showProgress(context, context.getResources()
                    .getString(R.string.progress_dialog_message));
        }
        // The parameter baseUrl hides the static field of the same name, and the URL is the
        // argument plus requestPath, with no itemList entries. The body is null, so Volley sends
        // none, and the progress is shown before the connectivity check.
        String url = baseUrl + requestPath;
        if (AppUtils.isInternetAvailable(context)) {
            AppUtils.logStringValue("URL ", url);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    url, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            AppConstants.defaultFlag = false;
                            AppUtils.logJsonValue("Response data ", response);
                            ProgressHelper.hideProgress();

                            try {
                                JsonParser parser = new JsonParser();
                                JsonElement mJson = parser.parse(String.valueOf(response));
                                Gson gson = new Gson();
                                String output = gson.toJson(mJson);
                                JSONObject jsonResponse = new JSONObject(output);
                                // A non-null Error is shown as text and reported with isError
                                // true, without the -22 or -9 dialogs that the other send methods
                                // open.
                                if (jsonResponse.has("Error")) {
                                    if (jsonResponse.optString("Error").equalsIgnoreCase("null")) {
                                        callback.onStringResponse(requestCode2, response.toString(), false);
                                    } else {
                                        DialogHelper.showMessageDialog(context, jsonResponse.optString("Error"));
                                        callback.onStringResponse(requestCode2, response.toString(), true);
                                    }
                                } else {
                                    if (jsonResponse.optString("Error").equalsIgnoreCase("-22")) {
                                        showErrorDialog(context, "-22", null);
                                    } else if (jsonResponse.optString("Error").equalsIgnoreCase("-9") && isNonFatalCode()) {
                                        showErrorDialog(context, "-9", jsonResponse);
                                    } else {
                                        callback.onStringResponse(requestCode2, response.toString(), false);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    AppConstants.defaultFlag = false;
                    ProgressHelper.hideProgress();
                    if (error != null && error.networkResponse != null && error.networkResponse.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        showErrorDialog(context, "401", null);
                    } else if (error != null && error.networkResponse != null && error.networkResponse.statusCode == AppConstants.HTTP_GONE.intValue()) {
                        showErrorDialog(context, AppConstants.HTTP_GONE.toString(), null);
                    } else {
                        DialogHelper.showMessageDialog(context, context.getResources()
                                .getString(R.string.alert_dialog_server_no_response));
                        try {
                            callback.onStringResponse(requestCode2, "", true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }) {

                /**
                 * Passing some request headers
                 * */
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    AppPrefs.getFmSessionId(BaseApplicationBM.getAppContext());
                    BaseApplicationBM.currentLanguage.equalsIgnoreCase("in");
                    // Only Content-Type is sent: the request carries no auth, Host or language
                    // header, and the shared cache is not read.
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    return headers;
                }

            };

            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 0, 1.0F));

            BaseApplicationBM.getInstance().addToRequestQueue(jsonObjectRequest);
        } else {
            ProgressHelper.hideProgress();
            showInternetError();
        }

    }

    /**
     * Posts for codes 3057, 4033 and 5045, whose successful replies feed shared state and screen
     * refreshes rather than the callback.
     */
    public final void postCommand(String isReq) {
        ProgressHelper.hideProgress();
        if (showProgress) {
            ProgressHelper.showProgress(context, context.getResources().getString(R.string.progress_dialog_message));
        }
        if (AppUtils.isInternetAvailable(context)) {
            if (itemList.size() > 0) {
                for (int i = 0; i < itemList.size(); i++) {
                    isReq = isReq + itemList.get(i);
                }
            }
            String url = isReq;

            buildHeaders("C");
            AppUtils.logStringValue("URL ", url);
            AppUtils.logJsonValue("Request data ", requestData);
            AppUtils.logStringValue("Request headers", "" + AppConstants.headerCache);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    url, requestData,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            AppConstants.defaultFlag = false;
                            AppUtils.logJsonValue("Response ", response);
                            pendingText = "";
                            try {
                                JsonParser parser = new JsonParser();
                                JsonElement mJson = parser.parse(String.valueOf(response));
                                Gson gson = new Gson();
                                String output = gson.toJson(mJson);
                                // Stored in the static lastResponse as in sendJsonRequest, but on
                                // success this method never calls callback.onStringResponse;
                                // results reach screens through AppConstants.userJsonCache and the
                                // refresh calls below.
                                lastResponse = new JSONObject(output);
                                if (lastResponse.has("Error")) {
                                    if (lastResponse.optString("Error").equalsIgnoreCase("null")) {
                                        // userJsonCache keeps the JSONObject Volley delivered, not
                                        // the Gson copy. It is written only on success, so after
                                        // an error it still holds the previous successful reply.
                                        AppConstants.userJsonCache = response;
                                        // For 3057 the tags screen reloads only when
                                        // TagsScreen.instance is set. For 5045 the fragment at
                                        // index 0 of CategoryPagerAdapter.fragments is refreshed
                                        // only once Home reports dashboardLoaded; the cast throws
                                        // if that fragment is not a DashboardFragment, and the
                                        // exception is caught below.
                                        if (requestCode2 == 3057 && TagsScreen.instance != null) {
                                            TagsScreen.instance.loadTagsFromConfig();
                                        } else if (requestCode2 == 5045 &&
                                                Home.instance != null && Home.instance.dashboardLoaded == true) {
                                            ((DashboardFragment) CategoryPagerAdapter.fragments.get(0)).applyDashboardData();

                                        }
                                        // Progress is hidden in this listener on success and in
                                        // each of the -22, -9 and other error branches.
                                        ProgressHelper.hideProgress();
                                    } else if (lastResponse.optString("Error").equalsIgnoreCase("-22")) {
                                        ProgressHelper.hideProgress();
                                        showErrorDialog(context, "-22", null);
                                    } else if (lastResponse.optString("Error").equalsIgnoreCase("-9") && isNonFatalCode()) {
                                        ProgressHelper.hideProgress();
                                        showErrorDialog(context, "-9", lastResponse);
                                    } else {
                                        ProgressHelper.hideProgress();
                                        handleResponse(AppConstants.userJsonCache, true, response.toString(), true);
                                        dialogHandler.onJsonResponse(requestCode2, null, true);
                                    }
                                } else {
                                    AppConstants.userJsonCache = response;
                                    // With no Error key, 5045 has a third route: if Home's checks
                                    // fail, the first pager fragment is still refreshed when it is
                                    // non-null and a DashboardFragment.
                                    if (requestCode2 == 3057 && TagsScreen.instance != null) {
                                        TagsScreen.instance.loadTagsFromConfig();
                                    } else if (requestCode2 == 5045 &&
                                            Home.instance != null && Home.instance.dashboardLoaded == true) {
                                        ((DashboardFragment) CategoryPagerAdapter.fragments.get(0)).applyDashboardData();
                                    } else if (requestCode2 == 5045 && CategoryPagerAdapter.fragments.get(0) != null &&
                                            CategoryPagerAdapter.fragments.get(0) instanceof DashboardFragment) {
                                        ((DashboardFragment) CategoryPagerAdapter.fragments.get(0)).applyDashboardData();
                                    }

                                    ProgressHelper.hideProgress();

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    AppConstants.defaultFlag = false;
                    ProgressHelper.hideProgress();
                    if (error != null && error.networkResponse != null && error.networkResponse.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        showErrorDialog(context, "401", null);
                    } else if (error != null && error.networkResponse != null && error.networkResponse.statusCode == AppConstants.HTTP_GONE.intValue()) {
                        showErrorDialog(context, AppConstants.HTTP_GONE.toString(), null);
                    } else {
                        // A failure with no HTTP reply only hides the progress: no dialog is shown
                        // and no callback runs. With a reply, handleError runs with
                        // potentialRC1Error true.
                        if (error != null && error.networkResponse != null) {
                            AppUtils.logValue("Response error", error);
                            handleError(error, true);
                        }
                    }
                }
            }) {

                /**
                 * Passing some request headers
                 * */
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = ApiRequest.this.getCachedHeaders("C");
                    if (!ApiRequest.this.isSpecialRequest()) {
                        if (!headers.containsKey(AppConstants.AUTH_HEADER_NAME)) {
                            headers.put(AppConstants.AUTH_HEADER_NAME, ApiRequest.this.accessToken);
                        }
                    }
                    AppUtils.logStringValue("Request headers final", headers.keySet() + "");
                    return headers;
                }

            };
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 0, 1.0F));

            BaseApplicationBM.getInstance().addToRequestQueue(jsonObjectRequest);
        } else {
            ProgressHelper.hideProgress();
            showInternetError();
        }

    }

    /**
     * Posts the refresh request with its own fixed headers; on success it installs the new token
     * and re-dispatches the request that failed.
     */
    public final void sendRefreshTokenRequest(String url, JSONObject jsonObject) {
        if (AppUtils.isInternetAvailable(context)) {

            // pendingFlag is global and stays set for the whole exchange; while it is set,
            // showErrorDialog starts no second refresh and dispatchRequest sends nothing.
            AppConstants.pendingFlag = true;
            // Headers are built from scratch, not from AppConstants.headerCache, so the refresh
            // carries no auth or language header.
            final HashMap<String, String> headers = new HashMap<>();
            headers.put("Accept", "application/json");
            headers.put("Content-Type", "application/json; charset=utf-8");

            if (AppConfig.brandCode.equalsIgnoreCase(AppConstants.PLAN_CODE_B)) {

                headers.put("Host", hostName);
            }


            AppUtils.logStringValue("refresh token URL ", url);
            AppUtils.logJsonValue("refresh token  Request data ", jsonObject);

            Request<JSONObject> jsonRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                JsonParser parser = new JsonParser();
                                JsonElement mJson = parser.parse(String.valueOf(response));

                                Gson gson = new Gson();
                                String json = gson.toJson(mJson);

                                JSONObject responseObj = new JSONObject(json);
                                // A reply without RetString, or with the text "null" in it, leaves
                                // the token unchanged, and the failed request is not re-sent.
                                if (responseObj.has("RetString")) {

                                    if (!responseObj.optString("RetString").equalsIgnoreCase("null")) {
                                        AppUtils.logStringValue("refresh Response ", "5 ");

                                        // The new token is kept with a "Basic " prefix in this
                                        // instance, in AppPrefs and in the shared header cache, so
                                        // both the re-dispatched request and later instances use
                                        // it.
                                        accessToken = "Basic " + responseObj.optString("RetString");

                                        AppPrefs.setAccessToken(context, accessToken);
                                        AppConstants.headerCache.put(AppConstants.AUTH_HEADER_NAME, accessToken);

                                        // pendingFlag must be cleared before dispatchRequest,
                                        // which returns without sending while it is set;
                                        // defaultFlag was already cleared by the listener that saw
                                        // the HTTP_GONE reply.
                                        AppConstants.pendingFlag = false;

                                        dispatchRequest();
                                    } else {
                                        AppUtils.logStringValue("refresh Response ", "11 ");
                                    }
                                } else {
                                    AppUtils.logStringValue("refresh Response ", "10 ");
                                }
                                AppUtils.logStringValue("refresh Response ", "12 ");
                            } catch (Exception e) {
                                e.printStackTrace();
                                AppUtils.logStringValue("refresh Response 7 ", " " + e.getMessage());
                            }
                            // Cleared again here so the flag drops on every success-listener path:
                            // no RetString, a "null" one, or an exception while parsing.
                            AppConstants.pendingFlag = false;
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    AppConstants.pendingFlag = false;
                    try {
                        AppUtils.logValue(" error Response ", error);
                        AppUtils.logStringValue(" error Response ", error.getMessage());
                        AppUtils.logStringValue(" error Response ", error.getLocalizedMessage());
                        AppUtils.logIntegerValue(" error Response ", error.networkResponse.statusCode);
                        AppUtils.logStringValue(" error Response ", error.networkResponse + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 401 opens the dialog whose OK button calls AppUtils.logout. A failure with
                    // no HTTP reply shows nothing, and the original request is not re-sent.
                    if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {

                        showErrorDialog(context, "401", null);
                    } else if (error != null && error.networkResponse != null
                            && error.networkResponse.statusCode == AppConstants.HTTP_GONE) {

                        showErrorDialog(context, AppConstants.HTTP_GONE.toString(), null);
                    } else if (error != null && error.networkResponse != null) {
                        handleError(error, true);
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    AppUtils.logStringValue(" refresh token headers ", headers + "");
                    return headers;
                }
            };
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(
                    60000,
                    0,
                    1.0f));
            BaseApplicationBM.getInstance().addToRequestQueue(jsonRequest);
        } else {
            // Offline, the retry dialog's button calls dispatchRequest, which re-sends the
            // original request rather than this refresh.
            ProgressHelper.hideProgress();
            showInternetError();
        }
    }


    /**
     * Writes this instance's accessToken into the shared cache, replacing any token already there.
     * buildHeaders calls it right after clearing the cache, and special codes get no entry.
     */
    public final void applyAuthHeader() {
        if (!isSpecialRequest()) {
            AppConstants.headerCache.put(AppConstants.AUTH_HEADER_NAME, accessToken);
        }
    }

    public final void writeMultipartFile(DataOutputStream request, byte[] imageBytes, String fileName) throws IOException {
        // Writes one form-data part named uploaded_file: the boundary line, the
        // Content-Disposition line carrying fileName, a blank line, the bytes and a trailing CRLF.
        // The caller writes the closing boundary.
        request.writeBytes("--" + boundary + "\r\n");
        request.writeBytes("Content-Disposition: form-data; name=\"uploaded_file\"; filename=\"" + fileName + "\"\r\n");
        request.writeBytes("\r\n");

        ByteArrayInputStream fileInputStream = new ByteArrayInputStream(imageBytes);

        // Copies in chunks of at most 1 MiB: a 2,621,440-byte image goes out as 1,048,576,
        // 1,048,576 and 524,288 bytes, after which the loop ends.
        int maxBufferSize = 1024 * 1024;
        int bytesAvailable = fileInputStream.available();
        int bufferSize = Math.min(bytesAvailable, maxBufferSize);
        byte[] buffer = new byte[bufferSize];

        // Logs the first chunk's size: 300,000 bytes gives 292 KB and 0 MB by integer division.
        int sizeInKb = bufferSize / 1024;
        AppUtils.logIntegerValue("final_checkk size kbs: ", sizeInKb);
        AppUtils.logIntegerValue("final_checkk size mbs: ", sizeInKb / 1024);

        // ByteArrayInputStream.read fills the whole request when that many bytes remain, so
        // writing bufferSize bytes writes exactly what was read; read returns 0 or -1 once the
        // array is used up.
        int bytesRead = fileInputStream.read(buffer, 0, bufferSize);
        while (bytesRead > 0) {
            request.write(buffer, 0, bufferSize);
            bytesAvailable = fileInputStream.available();
            bufferSize = Math.min(bytesAvailable, maxBufferSize);
            bytesRead = fileInputStream.read(buffer, 0, bufferSize);
        }


        request.writeBytes("\r\n");
    }


    /**
     * Shows a non-cancelable dialog with message, whose only button re-runs dispatchRequest.
     */
    public final void showRetryDialog(final String message) {
        try {
            Rect rectgle = new Rect();
            // The cast to Activity throws for any other Context. The empty catch at the end
            // swallows it, so no dialog appears and nothing is retried.
            android.view.Window window = ((Activity) context).getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Not cancelable, and the cancel label is hidden below, so the try-again button is the
            // only way to close it.
            dialog.setCancelable(false);
            Typeface robotoRegular = AppPrefs.getRobotoRegularTypeface(context);
            Typeface robotoMedium = AppPrefs.getRobotoMediumTypeface(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            View dialogView = inflater.inflate(R.layout.dialog_material_designs, null);
            final TextView cancelTV = (TextView) dialogView.findViewById(R.id.alert_cancel);
            final TextView okTV = (TextView) dialogView.findViewById(R.id.alert_ok);
            final LinearLayout buttonsLayoutLL = (LinearLayout) dialogView.findViewById(R.id.buttons_layout);
            buttonsLayoutLL.setPadding(20, 0, 20, 20);
            TextView headerTV = (TextView) dialogView.findViewById(R.id.alert_header);
            headerTV.setTextSize(20);
            TextView bodyTV = (TextView) dialogView.findViewById(R.id.alert_msg);
            bodyTV.setText(message);
            headerTV.setText(context.getResources().getString(R.string.app_name));
            cancelTV.setText(context.getResources().getString(R.string.alert_dialog_cancel));

            okTV.setText(context.getResources().getString(R.string.try_again));
            headerTV.setTypeface(robotoMedium);
            cancelTV.setTypeface(robotoMedium);
            okTV.setTypeface(robotoMedium);
            bodyTV.setTypeface(robotoRegular);
            cancelTV.setVisibility(View.GONE);
            okTV.setVisibility(View.VISIBLE);
            okTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // dispatchRequest runs before dismiss; if another request still holds
                    // defaultFlag or pendingFlag, it sends nothing and the dialog closes anyway.
                    dispatchRequest();

                    dialog.dismiss();

                }
            });
            dialog.setContentView(dialogView);
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.show();
        } catch (Exception e) {
        }

    }


    /**
     * The parameter context hides the field, so the dialog uses the one passed in, while
     * refreshToken and showPlanUpgradeMessage use the field.
     */
    public void showErrorDialog(final Context context, final String type, @Nullable final JSONObject response) {
        final Dialog dialog;

        final TextView cancelTV, okTV;

        AppUtils.logMessage("gottinto  createDialogLogout : " + type);

        // HTTP_GONE starts a token refresh only when none is pending. No dialog is shown, and
        // sendRefreshTokenRequest re-sends the failed request when a new token arrives.
        if (type.equalsIgnoreCase(AppConstants.HTTP_GONE.toString())) {
            if (!AppConstants.pendingFlag)
                refreshToken();
        } else if (type.equalsIgnoreCase("-9")) {

            showPlanUpgradeMessage(response);

        } else {

            try {
                android.graphics.Rect rectgle = new android.graphics.Rect();

                android.view.Window window = ((Activity) context).getWindow();
                window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
                dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setCancelable(false);

                Typeface robotoRegular = AppPrefs.getRobotoRegularTypeface(context);
                Typeface robotoMedium = AppPrefs.getRobotoMediumTypeface(context);
                LayoutInflater inflater = LayoutInflater.from(context);
                View dialogView = inflater.inflate(R.layout.dialog_material_designs, null);
                cancelTV = (TextView) dialogView.findViewById(R.id.alert_cancel);

                okTV = (TextView) dialogView.findViewById(R.id.alert_ok);
                LinearLayout buttonsLayoutLL = (LinearLayout) dialogView.findViewById(R.id.buttons_layout);
                buttonsLayoutLL.setPadding(20, 0, 20, 20);
                TextView headerTV = (TextView) dialogView.findViewById(R.id.alert_header);
                headerTV.setTextSize(20);
                TextView bodyTV = (TextView) dialogView.findViewById(R.id.alert_msg);

                // The text defaults to the internet error string, while "-22" and "401" pick their
                // own; whatever the text, the OK button logs out.
                String message = context.getResources().getString(R.string.internet_error);

                if (type.equalsIgnoreCase("-22")) {
                    message = context.getResources().getString(R.string.no_business_error);
                } else if (type.equalsIgnoreCase("401")) {
                    message = context.getResources().getString(R.string.unauth_access);
                }


                bodyTV.setText(message);

                headerTV.setText(context.getResources().getString(R.string.app_name));
                cancelTV.setText(context.getResources().getString(R.string.alert_dialog_cancel));

                okTV.setText(context.getResources().getString(R.string.okay));
                headerTV.setTypeface(robotoMedium);
                cancelTV.setTypeface(robotoMedium);
                okTV.setTypeface(robotoMedium);
                bodyTV.setTypeface(robotoRegular);
                cancelTV.setVisibility(View.GONE);
                okTV.setVisibility(View.VISIBLE);
                okTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The dialog is not cancelable and its cancel button is hidden, so closing
                        // it always goes through AppUtils.logout.
                        AppUtils.logout(context);
                        dialog.dismiss();

                    }
                });
                dialog.setContentView(dialogView);
                dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                dialog.show();


            } catch (Exception e) {
            }
        }
    }

    /**
     * Only request codes 5006, 3095 and 5004 carry tokens.
     */
    public final void handleTokenResponse(int requestCode, String response) {

        if (requestCode == 5006 || requestCode == 3095 || requestCode == 5004) {
            AppUtils.logMessage("service resposmse_tokenrefres_ch ");

            if (AppUtils.isNotNullOrEmpty(response)) {
                try {
                    AppUtils.logMessage("service resposmse_tokenrefres_ch 1 ");
                    JSONObject jsonObject = new JSONObject(response);

                    // Parses the raw reply text, not the Gson copy, so a JSON null Error reads as
                    // "null" here. A reply with no Error key makes getString throw JSONException;
                    // the catch prints it and nothing is updated.
                    if (jsonObject.getString("Error").equalsIgnoreCase("null")) {
                        AppUtils.logMessage("service resposmse_tokenrefres_ch 2");

                        if (jsonObject.has("AccessToken")) {
                            AppUtils.logMessage("service resposmse_tokenrefres_ch 3");
                            if (AppUtils.isNotNullOrEmpty(jsonObject.optString("AccessToken"))) {
                                AppUtils.logMessage("service resposmse_tokenrefres_ch 4");
                                // The shared cache gets the new token only when it already has an
                                // auth entry. An empty cache is refilled by the next buildHeaders,
                                // which reads the saved token.
                                accessToken = "Basic " + jsonObject.optString("AccessToken");
                                if (AppConstants.headerCache.size() > 0 && AppConstants.headerCache.containsKey(AppConstants.AUTH_HEADER_NAME)) {
                                    AppConstants.headerCache.put(AppConstants.AUTH_HEADER_NAME, "Basic " + jsonObject.optString("AccessToken"));
                                }
                                AppPrefs.setAccessToken(context, "Basic " + jsonObject.optString("AccessToken"));
                            }
                        }
                        if (jsonObject.has("RefreshToken")) {
                            if (AppUtils.isNotNullOrEmpty(jsonObject.optString("RefreshToken"))) {
                                AppUtils.logMessage("service resposmse_tokenrefres_ch 3");

                                AppPrefs.setRefreshToken(context, jsonObject.optString("RefreshToken"));
                            }
                        }
                        // The lowercase jbm value is saved as the unique id that refreshToken
                        // later sends as JBM.
                        if (jsonObject.has("jbm")) {
                            if (AppUtils.isNotNullOrEmpty(jsonObject.optString("jbm"))) {
                                AppUtils.logMessage("service resposmse_tokenrefres_ch 3");

                                AppPrefs.setUniqueId(context, jsonObject.optString("jbm"));
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * When isRequestSuccessful is false nothing happens. Decisions come from the static
     * lastResponse, not the response argument, and only when it contains "Error".
     */
    public final void handleResponse(JSONObject response, boolean isRequestSuccessful, String responseText, boolean fullClass) {

        if (isRequestSuccessful) {
            try {
                // Branches are tried in order, so -9 is caught by the first one for every code,
                // ahead of the code-specific cases; 5039 and 5045 then show nothing for any other
                // Error.
                if (lastResponse != null && lastResponse.has("Error")) {
                    if (!lastResponse.optString("Error").equalsIgnoreCase("null")
                            && lastResponse.optString("Error").equalsIgnoreCase("-9")) {
                        String message = "";
                        if (lastResponse.optString("PlanUpgradeMessage") != null &&
                                lastResponse.optString("PlanUpgradeMessage").trim().length() > 0 &&
                                !lastResponse.optString("PlanUpgradeMessage").equalsIgnoreCase("null")) {
                            message = lastResponse.optString("PlanUpgradeMessage");
                        }

                        DialogHelper.showUpgradeAccountDialog(context, "", message,
                                AppPrefs.getBusinessId(context), "", "");
                    } else if (requestCode2 == 5039 &&
                            !lastResponse.optString("Error").equalsIgnoreCase("null")) {
                        // no message for this request
                    } else if (requestCode2 == 5045 &&
                            !lastResponse.optString("Error").equalsIgnoreCase("null")) {
                        // no message for this request
                    } else if (requestCode2 == 3068
                            && lastResponse.optString("Error").equalsIgnoreCase("-3")) {
                        DialogHelper.showMessageDialog(context, context.getString(R.string.remove_manger_fail));
                    } else if (requestCode2 == 3068
                            && lastResponse.optString("Error").equalsIgnoreCase("-1")) {
                        DialogHelper.showMessageDialog(context, context.getString(R.string.remove_self));
                    } else if (requestCode2 == 5048
                            && lastResponse.optString("Error").equalsIgnoreCase("-2")) {
                        DialogHelper.showMessageDialog(context, context.getString(R.string.same_handler_error));
                    } else if (requestCode2 == 5006
                            && lastResponse.optString("Error").equalsIgnoreCase("-2")) {
                        DialogHelper.showMessageDialog(context, context.getString(R.string.number_exist));
                    } else if (requestCode2 == 3095) {
                        // Codes 3095 and 5006 reach these branches for Error values not matched
                        // above (5006's -2 is matched above) and show the raw Error text as a long
                        // toast.
                        if (lastResponse.optString("Error") != null && lastResponse.optString("Error").trim().length() > 0) {
                            Toast.makeText(context, "" + lastResponse.optString("Error"), Toast.LENGTH_LONG).show();
                        }
                    } else if (requestCode2 == 5006) {
                        if (lastResponse.optString("Error") != null && lastResponse.optString("Error").trim().length() > 0) {
                            Toast.makeText(context, "" + lastResponse.optString("Error"), Toast.LENGTH_LONG).show();
                        }
                    } else if (requestCode2 == 5075) {
                        // Code 5075 maps -1 and -2 to fixed texts and shows any other non-empty
                        // Error as it is.
                        if (lastResponse.optString("Error") != null &&
                                lastResponse.optString("Error").trim().length() > 0 &&
                                lastResponse.optString("Error").trim().equalsIgnoreCase("-1")) {
                            DialogHelper.showMessageDialog(context, context.getString(R.string.invalid_verfy_code));
                        } else if (lastResponse.optString("Error") != null &&
                                lastResponse.optString("Error").trim().length() > 0 &&
                                lastResponse.optString("Error").trim().equalsIgnoreCase("-2")) {
                            DialogHelper.showMessageDialog(context, context.getString(R.string.mobilenumber_exited));
                        } else {
                            if (AppUtils.isNotNullOrEmpty(lastResponse.optString("Error"))) {
                                DialogHelper.showMessageDialog(context, lastResponse.optString("Error"));
                            }
                        }
                    } else if (requestCode2 == 5062 || lastResponse.optString("Error").equalsIgnoreCase("null")) {
                        // Code 5062 reaches the callback with isError false even when Error holds
                        // a code, and returns before the fullClass step below.
                        this.callback.onStringResponse(requestCode2, responseText.toString(), false);
                        return;
                    } else {

                        if (!lastResponse.optString("Error").equalsIgnoreCase("null")) {
                            DialogHelper.showMessageDialog(context, lastResponse.optString("Error"));
                        }
                    }

                    // fullClass true comes from postCommand and means no callback: 3057 reloads
                    // the tags and 5045 refreshes the dashboard, as postCommand does on success.
                    // With false, the reply is reported with isError true.
                    if (fullClass) {
                        if (requestCode2 == 3057
                                && TagsScreen.instance != null) {
                            TagsScreen.instance.loadTagsFromConfig();
                            return;
                        }

                        if (requestCode2 == 5045 &&
                                Home.instance != null && Home.instance.dashboardLoaded) {
                            ((DashboardFragment) CategoryPagerAdapter.fragments.get(0)).applyDashboardData();
                        }
                    } else {

                        this.callback.onStringResponse(requestCode2, responseText.toString(), true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns a Volley failure into a dialog or a callback, chosen by HTTP status, the presence of a
     * reply and the request code.
     */
    public final void handleError(VolleyError error, boolean potentialRC1Error) {

        String errorStr;

        NetworkResponse networkResponse = error.networkResponse;

        // 401 opens the logout dialog and nothing else runs; HTTP_GONE gets no special treatment
        // here and is handled like any other HTTP error.
        if (networkResponse != null && networkResponse.statusCode == 401) {
            showErrorDialog(context, "401", null);
        } else {
            if (networkResponse != null) {
                errorStr = context.getResources().getString(R.string.alert_dialog_server_no_response);

                byte[] htmlBodyBytes = error.networkResponse.data;
                String jsonString;
                try {

                    jsonString = new String(htmlBodyBytes, "UTF-8");
                    JSONObject jObject = new JSONObject(jsonString);
                    errorStr = jObject.optString("Message");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // errorStr starts as the no-response text and is replaced by the body's Message field
            // when the body parses as a JSON object; a body without Message gives an empty text. A
            // body {"Message":"Invalid request"} shows Invalid request.
            if (error.networkResponse != null) {
                errorStr = context.getResources().getString(R.string.alert_dialog_server_no_response);

                String jsonString;
                try {
                    byte[] htmlBodyBytes = error.networkResponse.data;
                    jsonString = new String(htmlBodyBytes, "UTF-8");
                    JSONObject jObject = new JSONObject(jsonString);
                    errorStr = jObject.optString("Message");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 5039 and 5045 get no dialog and are reported with an empty body and isError
                // true; every other code gets the dialog and no callback.
                if (requestCode2 != 5039 && requestCode2 != 5045) {
                    DialogHelper.showMessageDialog(context, errorStr);
                } else {
                    try {
                        this.callback.onStringResponse(requestCode2, "", true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // With no HTTP reply the dialog again skips 5039 and 5045, and potentialRC1Error
                // true skips the callback.
                if (requestCode2 != 5039 && requestCode2 != 5045) {
                    DialogHelper.showMessageDialog(context, context.getResources()
                            .getString(R.string.alert_dialog_server_no_response));
                }

                if (potentialRC1Error) {
                    return;
                }

                try {
                    this.callback.onStringResponse(requestCode2, "", true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void dispatchRequest() {
        AppUtils.logMessage("VolleyServiceNAviaytion 1");
        // Both global flags must be clear. pendingFlag is set while a token refresh runs, and
        // defaultFlag is set from the send below until a listener or showInternetError clears it;
        // a call while either is set returns silently.
        if (!AppConstants.pendingFlag && !AppConstants.defaultFlag) {

            if (!hasMorePages()) {

                AppUtils.logMessage("VolleyServiceNAviaytion 2");
                // context must be an Activity here, or the cast throws ClassCastException; the
                // overlay goes into its content view.
                ViewGroup parentLayout = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);

                LayoutInflater inflater = LayoutInflater.from(context);
                // Inflated once per instance and reused on later offline attempts, so its click
                // handlers are set only once.
                if (overlayView == null) {

                    overlayView = inflater.inflate(R.layout.retry_full_screen, null);
                    overlayView.findViewById(R.id.card_retry).setOnClickListener(v -> hideOverlayAndRefresh(parentLayout, v));
                    // The overlay for services 5039 and 5045 cannot be closed
                    if (requestCode2 != 5039 && requestCode2 != 5045) {
                        overlayView.findViewById(R.id.rl_close).setVisibility(View.VISIBLE);
                    } else {
                        overlayView.findViewById(R.id.rl_close).setVisibility(View.GONE);
                    }
                    overlayView.findViewById(R.id.rl_close).setOnClickListener(v -> hideOverlayAndGoBack(parentLayout, v));
                }
                try {
                    // Removing first keeps addView from receiving a view that already has a
                    // parent, which ViewGroup rejects with IllegalStateException; removing a view
                    // that is not a child does nothing.
                    parentLayout.removeView(overlayView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                parentLayout.addView(overlayView);

            } else {
                AppUtils.logMessage("VolleyServiceNAviaytion 3 service is " + requestCode2);
                // Set before the send method runs, and cleared again by that method's listeners or
                // by showInternetError; the overlay path above never sets it.
                AppConstants.defaultFlag = true;
                // Each service code selects its endpoint and the kind of request that is sent;
                // unknown codes send nothing.
                switch (requestCode2) {
                    case 8:
                        postWithSuffix(geocodeUrl);
                        break;
                    case 38:
                        sendJsonRequest(createCatalogUrl);
                        break;
                    case 3001:
                        sendJsonRequest(offersUrl);
                        break;
                    case 3002:
                        sendJsonRequest(getPostsUrl);
                        break;
                    case 3003:
                        sendJsonRequest(getPhotosUrl);
                        break;
                    case 3004:
                        sendJsonRequest(deletePhotosUrl);
                        break;
                    case 3005:
                        sendJsonRequest(reOrderPhotosUrl);
                        break;
                    case 3006:
                        sendJsonRequest(updateOfferUrl);
                        break;
                    case 3007:
                        sendJsonRequest(createOfferUrl);
                        break;
                    case 3008:
                        sendJsonRequest(deleteOfferUrl);
                        break;
                    case 3009:
                        sendJsonRequest(updatePostUrl);
                        break;
                    case 3010:
                        sendJsonRequest(createPostUrl);
                        break;
                    case 3011:
                        sendJsonRequest(deletePostUrl);
                        break;
                    case 3012:
                        sendJsonRequest(getCallsLogUrl);
                        break;
                    case 3013:
                        sendJsonRequest(getMessagesUrl);
                        break;
                    case 3014:
                        sendJsonRequest(getReviewsUrl);
                        break;
                    case 3015:
                        sendJsonRequest(sendApiInstructionsUrl);
                        break;
                    case 3016:
                        sendJsonRequest(getTransactionLogUrl);
                        break;
                    case 3017:
                        sendJsonRequest(sendMessageReplyUrl);
                        break;
                    case 3018:
                        sendJsonRequest(addReviewReplyUrl);
                        break;
                    case 3019:
                        sendJsonRequest(getReviewTransactionUrl);
                        break;
                    case 3020:
                        sendJsonRequest(markAsTestimonialUrl);
                        break;
                    case 3021:
                        sendJsonRequest(getCatalogsUrl);
                        break;
                    case 3022:
                        sendJsonRequest(assignCatalogToLocationUrl);
                        break;
                    // 3023 and 3030 share one endpoint, and both are in isSpecialRequest, so they
                    // go out without the auth header.
                    case 3023:
                    case 3030:
                        sendJsonRequest(getCategoriesUrl);
                        break;
                    case 3024:
                        sendJsonRequest(editCatalogNameUrl);
                        break;
                    case 3025:
                        sendJsonRequest(deleteItemizedCatalogUrl);
                        break;
                    case 3026:
                        sendJsonRequest(getCategoryItemsUrl);
                        break;
                    case 3027:
                        sendJsonRequest(editCategoryNameUrl);
                        break;
                    case 3028:
                        sendJsonRequest(deleteCategoryUrl);
                        break;
                    case 3029:
                        sendJsonRequest(reOrderCatalogItemsUrl);
                        break;
                    case 3031:
                        sendJsonRequest(addCatalogItemUrl);
                        break;
                    case 3032:
                        sendJsonRequest(deleteCategoryItemUrl);
                        break;
                    case 3033:
                        sendJsonRequest(updateCategoryItemUrl);
                        break;
                    case 3034:
                        sendJsonRequest(getEcommerceSettingsUrl);
                        break;
                    case 3035:
                        sendJsonRequest(enableDisableCodUrl);
                        break;
                    case 3036:
                        sendJsonRequest(enableDisableECommerceUrl);
                        break;
                    case 3037:
                        sendJsonRequest(updateDeliveryChargesUrl);
                        break;
                    case 3038:
                        sendJsonRequest(getCategoryDeliveryChargesUrl);
                        break;
                    case 3039:
                        // 3039, 4050, 4056, 4057, 4077, 4079 and 4088 use postMultipart; most
                        // other codes use sendJsonRequest.
                        postMultipart(updateCategoryDeliveryChargesUrl);
                        break;
                    case 3040:
                        sendJsonRequest(updateTaxUrl);
                        break;
                    case 3042:
                    case 4093:
                        sendJsonRequest(updateTermsUrl);
                        break;
                    case 3043:
                        sendJsonRequest(getTermsUrl);
                        break;
                    case 3044:
                        sendJsonRequest(getLiveStatusUrl);
                        break;
                    case 3045:
                        sendJsonRequest(addLiveStatusUrl);
                        break;
                    case 3046:
                        sendJsonRequest(profileRatingUrl);
                        break;
                    case 3047:
                    case 3049:
                        sendJsonRequest(updateWebsiteColorsUrl);
                        break;
                    case 3048:
                    case 3050:
                        sendJsonRequest(updateWebsiteFontUrl);
                        break;
                    case 3051:
                        sendJsonRequest(getEnableDisableFeaturesUrl);
                        break;
                    case 3052:
                        sendJsonRequest(updateFeatureStatusUrl);
                        break;
                    case 3053:
                        sendJsonRequest(updateTabNameUrl);
                        break;
                    case 3054:
                        sendJsonRequest(getLogoOptionsUrl);
                        break;
                    case 3055:
                        sendJsonRequest(setLogoOptionsUrl);
                        break;
                    case 3056:
                        sendJsonRequest(getWebsiteTemplatesUrl);
                        break;
                    case 3057:
                        // 3057, 4033 and 5045 use postCommand, which on success updates
                        // AppConstants.userJsonCache and refreshes screens instead of calling
                        // back.
                        postCommand(getTagsUrl);
                        break;
                    case 3058:
                        sendJsonRequest(addTagsUrl);
                        break;
                    case 3059:
                        sendJsonRequest(createNewTagUrl);
                        break;
                    case 3060:
                        sendJsonRequest(addDomainNameUrl);
                        break;
                    case 3061:
                        sendJsonRequest(sendApiInstructionsUrl);
                        break;
                    case 3062:
                        sendJsonRequest(getThemeImagesUrl);
                        break;
                    case 3063:
                        sendJsonRequest(publishWebsiteUrl);
                        break;
                    case 3064:
                        sendJsonRequest(getFmHandleUrl);
                        break;
                    case 3065:
                        sendJsonRequest(updateFmHandleUrl);
                        break;
                    case 3066:
                        sendJsonRequest(getManagersUrl);
                        break;
                    case 3067:
                        sendJsonRequest(addManagerUrl);
                        break;
                    case 3068:
                        sendJsonRequest(removeManagerUrl);
                        break;
                    case 3069:
                        sendJsonRequest(getLocationTimingUrl);
                        break;
                    case 3070:
                        sendJsonRequest(addLocationTimingsUrl);
                        break;
                    case 3071:
                        // The stored country id is appended as a query string; 3086 and 4046 post
                        // to the same endpoint without it.
                        sendJsonRequest(getCategoriesAndStatesUrl + "?countryid=" + AppPrefs.getCountryId(context));
                        break;
                    case 3072:
                        sendJsonRequest(getLocationInformationUrl);
                        break;
                    case 3073:
                        sendJsonRequest(addLocationUrl);
                        break;
                    case 3074:
                        sendJsonRequest(updateLocationUrl);
                        break;
                    case 3075:
                        sendJsonRequest(deleteBusinessUrl);
                        break;
                    case 3076:
                        sendJsonRequest(deleteLocationUrl);
                        break;
                    case 3077:
                        sendJsonRequest(getSocialNetworkDataUrl);
                        break;
                    case 3078:
                        sendJsonRequest(deleteSocialChannelUrl);
                        break;
                    case 3079:
                        sendJsonRequest(getLocationDetailsUrl);
                        break;
                    case 3080:
                        sendJsonRequest(updateBusinessBasicInfoUrl);
                        break;
                    case 3081:
                        sendJsonRequest(addBusinessUrl);
                        break;
                    case 3082:
                        sendJsonRequest(updateBusinessContactsUrl);
                        break;
                    case 3083:
                        sendJsonRequest(updateBusinessDetailsUrl);
                        break;
                    case 3084:
                        sendJsonRequest(getCitiesUrl);
                        break;
                    case 3085:
                        sendJsonRequest(getBusinessAddressUrl);
                        break;
                    case 3086:
                    case 4046:
                        sendJsonRequest(getCategoriesAndStatesUrl);
                        break;
                    case 3087:
                        sendJsonRequest(getBusinessCategoriesUrl);
                        break;
                    case 3088:
                        // 3088 and 3089 post to the URL held in message and send nothing while it
                        // is empty.
                        if (!message.equalsIgnoreCase(""))
                            postJson(message);
                        break;
                    case 3089:
                        if (!message.equalsIgnoreCase(""))
                            postJson(message);
                        break;
                    case 3090:
                        sendJsonRequest(appDownloadLogUrl);
                        break;
                    case 3091:
                        sendJsonRequest(sendVerificationCodeUrl);
                        break;
                    case 3092:
                    case 4047:
                        sendJsonRequest(getOnBoardingCitiesUrl);
                        break;
                    case 3093:
                        sendJsonRequest(resendVerificationCodeUrl);
                        break;
                    case 3094:
                        sendJsonRequest(verificationCallUrl);
                        break;
                    case 3095:
                        sendJsonRequest(verifyMobileUrl);
                        break;
                    case 3096:
                        sendJsonRequest(updateInfoUrl);
                        break;
                    case 3097:
                        sendJsonRequest(getUserInfoUrl);
                        break;
                    case 3098:
                        sendJsonRequest(getSubscriptionsUrl);
                        break;
                    case 3099:
                        sendJsonRequest(updateBusinessTypeUrl);
                        break;
                    case 4000:
                        sendJsonRequest(uploadAboutPictureUrl);
                        break;
                    case 4001:
                        sendJsonRequest(getManagerInvitationsUrl);
                        break;
                    case 4002:
                        sendJsonRequest(changeInvitationStatusUrl);
                        break;
                    case 4003:
                        sendJsonRequest(addNewChannelUrl);
                        break;
                    case 4004:
                        sendJsonRequest(connectToChannelUrl);
                        break;
                    case 4005:
                        sendJsonRequest(getAllReferCardsUrl);
                        break;
                    case 4006:
                        sendJsonRequest(inviteBusinessUrl);
                        break;
                    case 4007:
                        sendJsonRequest(getCoverPhotosUrl);
                        break;
                    case 4008:
                        sendJsonRequest(deleteCoverPhotoUrl);
                        break;
                    case 4009:
                        sendJsonRequest(updateCoverTagLineUrl);
                        break;
                    case 4010:
                        // 4010, 4011, 4012 and 4035 go through postJson to URLs built from
                        // appBaseUrl.
                        postJson(getAppDetailsUrl);
                        break;
                    case 4011:
                        postJson(appLogoutBaseUrl);
                        break;
                    case 4012:
                        postJson(getCategoryAppsUrl);
                        break;
                    case 4013:
                        sendJsonRequest(getOrderDetailsUrl);
                        break;
                    case 4014:
                        sendJsonRequest(changeOrderStatusUrl);
                        break;
                    case 4015:
                    case 4016:
                    case 4017:
                        postJson(message);
                        break;
                    case 4018:
                    case 4019:
                        sendJsonRequest(getOrdersUrl);
                        break;
                    case 4020:
                        sendJsonRequest(getPlansUrl);
                        break;
                    case 4021:
                        sendJsonRequest(htiUnRegConfirmationUrl);
                        break;
                    case 4022:
                    case 5062:
                        sendJsonRequest(applyVoucherCodeUrl);
                        break;
                    case 4023:
                        sendJsonRequest(getOperatorsUrl);
                        break;
                    case 4024:
                        sendJsonRequest(getPaymentMethodsUrl);
                        break;
                    case 4025:
                        sendJsonRequest(getPlanDurationsUrl);
                        break;
                    case 4026:
                        sendJsonRequest(makePaymentLogUrl);
                        break;
                    case 4027:
                        sendJsonRequest(paymentConfirmationUrl);
                        break;
                    case 4028:
                        sendJsonRequest(playStorePaymentConfirmationUrl);
                        break;
                    case 4029:
                        sendJsonRequest(getSampleWebsitesUrl);
                        break;
                    case 4030:
                        sendJsonRequest(getManagerInfoAndBusinessLocationsUrl);
                        break;
                    case 4031:
                        sendJsonRequest(changeManagerUrl);
                        break;
                    case 4032:
                        sendJsonRequest(appLogoutUrl);
                        break;
                    case 4033:
                        postCommand(getHomeScreenCardsUrl);
                        break;
                    case 4034:
                        sendJsonRequest(orderStatusUrl);
                        break;
                    case 4035:
                        postJson(getAppsV2Url);
                        break;
                    case 4038:
                        // Upload codes append the stored ids and domainName as a query, so with
                        // domainName "57" this URL ends in &OfferID=57; sendImageRequest then
                        // appends any itemList entries after it.
                        sendImageRequest(uploadOfferPictureUrl + "?AccountID=" + AppPrefs.getAccountId(context) + "&BusinessID=" + AppPrefs.getBusinessId(context) + "&OfferID=" + domainName);
                        break;
                    case 4039:
                        sendImageRequest(uploadPostPictureUrl + "?AccountID=" + AppPrefs.getAccountId(context) + "&BusinessID=" + AppPrefs.getBusinessId(context) + "&PostID=" + domainName);
                        break;
                    case 4040:
                        sendJsonRequest(uploadFromWebPhotoUrl);
                        break;
                    case 4041:
                        sendImageRequest(uploadPhotoUrl + "?AccountID=" + AppPrefs.getAccountId(context) + "&BusinessID=" + AppPrefs.getBusinessId(context) + "&AlbumID=" + domainName);
                        break;
                    case 4042:
                        sendJsonRequest(invoiceUpdateThemeColorUrl);
                        break;
                    case 4043:
                        sendImageRequest(invoiceUpdateLogoUrl + "?businessid=" + AppPrefs.getBusinessId(context) + "&accountid=" + AppPrefs.getAccountId(context));
                        break;
                    case 4044:
                        sendJsonRequest(invoiceGetCompanyProfileUrl);
                        break;
                    case 4045:
                        sendJsonRequest(invoiceUpdateCompanyProfileUrl);
                        break;
                    case 4048:
                        sendJsonRequest(invoiceGetCurrenciesUrl);
                        break;
                    case 4049:
                        sendJsonRequest(invoiceGetTaxesUrl);
                        break;
                    case 4050:
                        postMultipart(invoiceAddTaxesUrl);
                        break;
                    case 4051:
                        sendJsonRequest(invoiceGetCompanyMoreInfoUrl);
                        break;
                    case 4052:
                        sendJsonRequest(invoiceGetPaymentGatewaysUrl);
                        break;
                    case 4053:
                        sendJsonRequest(invoiceUpdatePaymentGatewaysUrl);
                        break;
                    case 4054:
                        sendJsonRequest(createSimpleInvoiceUrl);
                        break;
                    case 4055:
                        sendJsonRequest(editSimpleInvoiceUrl);
                        break;
                    case 4056:
                        postMultipart(createNewInvoiceUrl);
                        break;
                    case 4057:
                        postMultipart(editInvoiceUrl);
                        break;
                    case 4058:
                        sendJsonRequest(invoiceGetSuggestionsUrl);
                        break;
                    case 4059:
                        sendJsonRequest(invoiceGetInvoiceDetailsForEditUrl);
                        break;
                    case 4060:
                        sendJsonRequest(deleteInvoiceUrl);
                        break;
                    case 4061:
                        sendJsonRequest(invoiceGetInvoiceDetailsUrl);
                        break;
                    case 4062:
                        sendJsonRequest(invoiceGetSimpleInvoiceDetailsUrl);
                        break;
                    case 4063:
                        sendJsonRequest(invoicePaidByCashUrl);
                        break;
                    case 4064:
                        sendJsonRequest(invoiceGetInvoicesUrl);
                        break;
                    case 4065:
                        sendImageRequest(uploadBusinessCoverPhotoUrl + "?accountid=" + AppPrefs.getAccountId(context) + "&businessid=" + domainName);
                        break;
                    case 4066:
                        sendImageRequest(getBusinessInfoForSupportUrl + "?accountid=" + AppPrefs.getAccountId(context) + "&businessid=" + domainName);
                        break;
                    case 4067:
                    case 4074:
                        sendImageRequest(uploadBusinessLogoUrl + "?accountid=" + AppPrefs.getAccountId(context) + "&businessid=" + domainName);
                        break;
                    case 4068:
                        sendImageRequest(uploadCoverUrl + "?AccountID=" + AppPrefs.getAccountId(context) + "&BusinessID=" + AppPrefs.getBusinessId(context));
                        break;
                    case 4070:
                        sendJsonRequest(getWebsiteStylingsUrl);
                        break;
                    case 4072:
                        sendImageRequest(updateTemplateBgImageUrl + "?Accountid=" + AppPrefs.getAccountId(context) + "&WebsiteID=" + AppPrefs.getWebsiteId(context));
                        break;
                    case 4073:
                        // 4073 builds its URL from path segments, account id then website id, and
                        // still sends it as a multipart upload.
                        sendImageRequest(deleteTemplateBgImageUrl + "/" + AppPrefs.getAccountId(context) + "/" + AppPrefs.getWebsiteId(context));
                        break;
                    case 4075:
                        sendJsonRequest(getLogisticCitiesUrl);
                        break;
                    case 4076:
                        sendJsonRequest(getOrderDeliveryCitiesUrl);
                        break;
                    case 4077:
                    case 4079:
                        postMultipart(updateLogisticSettingsUrl);
                        break;
                    case 4078:
                        sendJsonRequest(getOrderDeliveryCountriesUrl);
                        break;
                    case 4080:
                        sendImageRequest(uploadUserPicUrl + "?AccountID=" + AppPrefs.getAccountId(context));
                        break;
                    case 4081:
                        sendImageRequest(uploadLiveStatusPhotoUrl + "?AccountID=" + AppPrefs.getAccountId(context) + "&BusinessID=" + domainName);
                        break;
                    case 4082:
                        sendImageRequest(uploadPictureCatalogUrl + "/" + AppPrefs.getAccountId(context) + "/" + AppPrefs.getLocationId(context) + "/" + domainName);
                        break;
                    case 4083:
                        sendJsonRequest(deleteCatalogImagesUrl);
                        break;
                    case 4084:
                        sendImageRequest(uploadCatalogPictureUrl + "?AccountID=" + AppPrefs.getAccountId(context) + "&BusinessID=" + AppPrefs.getBusinessId(context) + "&ItemID=" + domainName);
                        break;
                    case 4085:
                        sendJsonRequest(getPictureCatalogUrl);
                        break;
                    case 4086:
                        sendJsonRequest(deletePictureCatalogUrl);
                        break;
                    case 4087:
                        sendJsonRequest(deletePhotoCatalogUrl);
                        break;
                    case 4088:
                        postMultipart(updateCategoryTaxChargesUrl);
                        break;
                    case 4089:
                        sendJsonRequest(getCatalogItemImagesUrl);
                        break;
                    case 4090:
                        sendJsonRequest(getLogisticSettingsUrl);
                        break;
                    case 4091:
                        sendJsonRequest(createCategoryUrl);
                        break;
                    case 4094:
                        sendJsonRequest(invoiceUpdateTermsOrNotesUrl);
                        break;
                    case 4095:
                        sendJsonRequest(reOrderPictureCatalogUrl);
                        break;
                    case 4096:
                        sendJsonRequest(updateGeoLocationUrl);
                        break;
                    case 4097:
                        try {
                            // itemList.get(0) throws IndexOutOfBoundsException on an empty list;
                            // the catch prints it and nothing is sent.
                            String url = uploadChatPictureUrl + "?ManagerID=" + AppPrefs.getAccountId(context) + "&BusinessID=" + AppPrefs.getBusinessId(context) + "&MessageID=" + itemList.get(0);
                            itemList.clear();
                            sendImageRequest(url);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 4098:
                        sendJsonRequest(getCatalogItemSharingUrl);
                        break;
                    case 4099:
                        sendJsonRequest(getCategoriesV3Url);
                        break;
                    case 5000:
                        sendJsonRequest(getSubCategoriesUrl);
                        break;
                    case 5001:
                        sendJsonRequest(getSiteElementsUrl);
                        break;
                    case 5002:
                        sendJsonRequest(getTemplateStylesUrl);
                        break;
                    case 5004:
                        sendJsonRequest(onboardingUrl);
                        break;
                    case 5005:
                        sendJsonRequest(createAccountUrl);
                        break;
                    case 5006:
                        sendJsonRequest(verifyMobileV3Url);
                        break;
                    case 5007:
                        sendJsonRequest(getBusinessLocationsUrl);
                        break;
                    case 5008:
                        // 5008, 5009 and 5012 to 5014 use sendRequest, which skips the busy flag,
                        // lastResponse and the token handling that sendJsonRequest performs.
                        sendRequest(leftMenuUrl);
                        break;
                    case 5009:
                        sendRequest(orderStatusUrl);
                        break;
                    case 5010:
                        sendJsonRequest(getMyAddonsUrl);
                        break;
                    case 5011:
                        sendJsonRequest(updateIntegrationStatusUrl);
                        break;
                    case 5012:
                        sendRequest(getAboutUsDescriptionUrl);
                        break;
                    case 5013:
                        sendRequest(notificationsUrl);
                        break;
                    case 5014:
                        sendRequest(removeNotificationUrl);
                        break;
                    case 5015:
                        sendJsonRequest(getCountriesUrl);
                        break;
                    case 5016:
                        sendJsonRequest(getMyDomainNameUrl);
                        break;
                    case 5017:
                        sendJsonRequest(createWebsiteV3Url);
                        break;
                    case 5018:
                        sendJsonRequest(searchCategoriesUrl);
                        break;
                    case 5019:
                        sendJsonRequest(manageWebsiteTabsUrl);
                        break;
                    case 5020:
                        sendJsonRequest(getWebsiteColorsUrl);
                        break;
                    case 5021:
                        sendJsonRequest(setWebsiteColorsUrl);
                        break;
                    case 5022:
                        sendJsonRequest(getWebsiteFontsUrl);
                        break;
                    case 5023:
                        sendJsonRequest(setWebsiteFontUrl);
                        break;
                    case 5024:
                        sendJsonRequest(updatePageOrderUrl);
                        break;
                    case 5025:
                        sendJsonRequest(updateWebsitePageStatusUrl);
                        break;
                    case 5026:
                        sendJsonRequest(updateWebsitePageNameUrl);
                        break;
                    case 5027:
                        sendJsonRequest(getHomePageContentUrl);
                        break;
                    case 5028:
                        sendJsonRequest(updateHomePageElementsUrl);
                        break;
                    case 5029:
                        sendJsonRequest(getTestimonialsUrl);
                        break;
                    case 5030:
                        sendJsonRequest(addTestimonialsUrl);
                        break;
                    case 5031:
                        sendJsonRequest(updateTestimonialsUrl);
                        break;
                    case 5032:
                        sendImageRequest(uploadTestimonialPictureUrl + "?AccountID=" + AppPrefs.getAccountId(context) + "&BusinessID=" + AppPrefs.getBusinessId(context) + "&ID=" + domainName);
                        break;
                    case 5033:
                        sendJsonRequest(deleteTestimonialsUrl);
                        break;
                    case 5034:
                        sendJsonRequest(addUpdateLocationUrl);
                        break;
                    case 5035:
                        sendJsonRequest(getLocationsUrl);
                        break;
                    case 5036:
                        sendJsonRequest(updateSocialAccountsUrl);
                        break;
                    case 5037:
                        sendJsonRequest(getLabelsTreeUrl);
                        break;
                    case 5038:
                        sendJsonRequest(deleteBusinessLogoUrl);
                        break;
                    case 5039:
                        sendJsonRequest(getLeftMenuUrl);
                        break;
                    case 5040:
                        sendJsonRequest(getParentLabelsUrl);
                        break;
                    case 5041:
                        sendJsonRequest(createNewLabelUrl);
                        break;
                    case 5042:
                        sendJsonRequest(editLabelUrl);
                        break;
                    case 5043:
                        sendJsonRequest(deleteLabelUrl);
                        break;
                    case 5044:
                        sendJsonRequest(deleteMyTagUrl);
                        break;
                    case 5045:
                        // 5045 uses postCommand, and buildHeaders reuses the existing header cache
                        // for it.
                        postCommand(getDashboardNewUrl);
                        break;
                    case 5046:
                        sendJsonRequest(getThemesUrl);
                        break;
                    case 5047:
                        sendJsonRequest(changeThemeUrl);
                        break;
                    case 5048:
                        sendJsonRequest(updateBusinessHandleUrl);
                        break;
                    case 5049:
                        sendJsonRequest(getDomainDetailsUrl);
                        break;
                    case 5050:
                        sendJsonRequest(getAppOrResUrl);
                        break;
                    case 5051:
                        sendJsonRequest(updateAppOrResUrl);
                        break;
                    case 5052:
                        sendJsonRequest(getServicesUrl);
                        break;
                    case 5053:
                        sendJsonRequest(addServicesUrl);
                        break;
                    case 5054:
                        sendJsonRequest(updateServicesUrl);
                        break;
                    case 5055:
                        sendImageRequest(uploadServicesPictureUrl + "?AccountID=" + AppPrefs.getAccountId(context) + "&BusinessID=" + AppPrefs.getBusinessId(context) + "&ID=" + domainName);
                        break;
                    case 5056:
                        sendJsonRequest(deleteServiceUrl);
                        break;
                    case 5057:
                        sendJsonRequest(getTaxesUrl);
                        break;
                    case 5058:
                        sendJsonRequest(addUpdateTaxesUrl);
                        break;
                    case 5060:
                        sendJsonRequest(deleteTaxUrl);
                        break;
                    case 5061:
                        sendJsonRequest(sendCodeForDeleteBusinessUrl);
                        break;
                    case 5063:
                        sendJsonRequest(getSettingsUrl);
                        break;
                    case 5064:
                        sendJsonRequest(updateSettingsUrl);
                        break;
                    case 5065:
                        sendJsonRequest(sendSupportEmailUrl);
                        break;
                    case 5066:
                        // uploadSupportAttachmentUrl is sent as it is, with no ids appended.
                        sendImageRequest(uploadSupportAttachmentUrl);
                        break;
                    case 5067:
                        sendJsonRequest(getPredefinedFieldsUrl);
                        break;
                    case 5068:
                        sendJsonRequest(getCustomFieldsUrl);
                        break;
                    case 5069:
                        sendJsonRequest(addCustomFieldUrl);
                        break;
                    case 5070:
                        sendJsonRequest(addPredefinedFieldsUrl);
                        break;
                    case 5071:
                        sendJsonRequest(getProductsUrl);
                        break;
                    case 5072:
                        sendImageRequest(uploadBlogPhotosUrl + "?AccountID=" + AppPrefs.getAccountId(context) + "&BusinessID=" + AppPrefs.getBusinessId(context));
                        break;
                    case 5073:
                        sendJsonRequest(getBlogPhotosUrl);
                        break;
                    case 5074:
                        sendJsonRequest(changeRegMobileNoUrl);
                        break;
                    case 5075:
                        sendJsonRequest(verifyUpdatedMobileNoUrl);
                        break;
                    case 5076:
                        sendJsonRequest(changeRegMobileNoResendCodeUrl);
                        break;
                    case 5077:
                        sendJsonRequest(updateLanguageUrl);
                        break;
                    case 5078:
                        sendJsonRequest(getServiceParentLabelsUrl);
                        break;
                    case 5079:
                        sendJsonRequest(createNewServiceLabelUrl);
                        break;
                    case 5080:
                        sendJsonRequest(updateServiceLabelUrl);
                        break;
                    case 5081:
                        sendJsonRequest(deleteServiceLabelUrl);
                        break;
                    case 5082:
                        sendJsonRequest(getServiceLabelsUrl);
                        break;
                    case 5083:
                        sendJsonRequest(getServiceLabelsTreeUrl);
                        break;
                    case 5084:
                        sendJsonRequest(createAlbumUrl);
                        break;
                    case 5085:
                        sendJsonRequest(updateAlbumNameUrl);
                        break;
                    case 5086:
                        sendJsonRequest(deleteAlbumUrl);
                        break;
                    case 5087:
                        sendJsonRequest(updateAlbumPhotosUrl);
                        break;
                    case 5088:
                        sendJsonRequest(getAlbumsUrl);
                        break;
                    case 5089:
                        sendJsonRequest(reorderAlbumsUrl);
                        break;
                    case 5090:
                        sendJsonRequest(updateInvoicePreviewStatusUrl);
                        break;
                    case 5091:
                        sendJsonRequest(manualTestimonialsUrl);
                        break;
                    case 5092:
                        sendJsonRequest(deleteBlogPhotosUrl);
                        break;
                    case 5093:
                        sendJsonRequest(getWebSessionsUrl);
                        break;
                    case 5094:
                        sendJsonRequest(checkWebAccessUrl);
                        break;
                    case 5095:
                        sendJsonRequest(logoutWebSessionsUrl);
                        break;
                    case 5096:
                        sendJsonRequest(updateTokenUrl);
                        break;
                    case 5097:
                        sendJsonRequest(domainDataUrl);
                        break;
                    case 5098:
                        sendJsonRequest(verifyJioUserUrl);
                        break;
                    case 5099:
                        sendJsonRequest(thirdPartyCatalogItemsUrl);
                        break;
                    case 6000:
                        sendJsonRequest(addOrRemoveCatalogItemUrl);
                        break;
                    case 6001:
                        sendJsonRequest(thirdPartyCatalogDetailsUrl);
                        break;
                    case 6002:
                        sendJsonRequest(domainSslDataUrl);
                        break;
                    case 6003:
                        sendJsonRequest(domainPurchaseTransactionUrl);
                        break;
                    case 6005:
                        sendJsonRequest(updateCatalogPriceUrl);
                        break;
                    case 6006:
                        // requestUrl6006 holds the same URL as getCitiesUrl, which code 3084 posts
                        // to.
                        sendJsonRequest(requestUrl6006);
                        break;
                    case 6007:
                        sendJsonRequest(markAppOrResCompleteUrl);
                        break;
                    case 6009:
                        sendJsonRequest(updateInvoiceStatusUrl);
                        break;
                    case 6010:
                        sendJsonRequest(reOrderCatalogItemsV2Url);
                        break;

                    default:

                        break;
                }
            }
        }
    }

    public void refreshAccessToken() {
        // Loads the saved token only while the field is empty, so a token set on this instance by
        // a refresh or token reply is kept.
        if (!AppUtils.isNotNullOrEmpty(accessToken)) {
            accessToken = AppPrefs.getAccessToken(context);
        }
    }

    /**
     * Per-instance copy of the headers from this instance's last buildHeaders call. It is null
     * until then, in which case getCachedHeaders copies the shared cache as it stands.
     */
    private HashMap<String, String> headerSnapshot;

    /**
     * Returns a new map on each call, so the getHeaders overrides can add headers without changing
     * the snapshot or the shared cache.
     */
    public final HashMap<String, String> getCachedHeaders(String userType) {
        return headerSnapshot == null ? new HashMap<>(AppConstants.headerCache) : new HashMap<>(headerSnapshot);
    }

    // Reuses the cached headers only for request 5045; otherwise rebuilds them.
    public final HashMap<String, String> buildHeaders(String userType) {

        // For 5045, a non-empty cache keeps its language, auth and Content-Type from whichever
        // request built it last, and only Host may be added. An empty cache falls through to the
        // full rebuild.
        if (AppConstants.headerCache.size() > 0 && requestCode2 == 5045) {
            if (hostName.trim().length() > 0) {
                if (!userType.equalsIgnoreCase("A")) {
                    if (AppConfig.brandCode.equalsIgnoreCase(AppConstants.PLAN_CODE_B))
                        AppConstants.headerCache.put("Host", hostName);
                }
            }
            headerSnapshot = new HashMap<>(AppConstants.headerCache);
            return AppConstants.headerCache;
        }

        // Clearing the shared map is why each request keeps its own snapshot: an instance that
        // built headers earlier but has not been sent yet reads its snapshot, not this cache.
        AppConstants.headerCache.clear();

        // Reads the field context, since the local one is declared below.
        if (!AppUtils.isNotNullOrEmpty(accessToken)) {
            accessToken = AppPrefs.getAccessToken(context);
        }
        // Logs four asterisks when AppUtils.isNotNullOrEmpty accepts the token, and nothing after
        // the label otherwise; the token itself is not logged.
        AppUtils.logMessage("Acesstokenn" + (AppUtils.isNotNullOrEmpty(accessToken) ? "****" : ""));
        String tempLang = "";
        // This local application context hides the field for the rest of the method, and the
        // language preference is read through it.
        Context context= BaseApplicationBM.getAppContext();
        try {

            // Refreshes the shared BaseApplicationBM.currentLanguage from preferences on every
            // rebuild; a failure here keeps the previous value.
            BaseApplicationBM.currentLanguage = AppPrefs.getAppLanguage(context);

        } catch (Exception e) {
            e.printStackTrace();
        }
        String langCode=BaseApplicationBM.currentLanguage;
        // Code 5077 sends AppConstants.DEFAULT_LANGUAGE_CODE instead of the stored language.
        if( 5077==requestCode2)
            langCode  = (AppConstants.DEFAULT_LANGUAGE_CODE);
        // Worked values: "in" becomes "id" and "en" stays "en"; with code 5077 the default code
        // goes through the same mapping.
        if (langCode.equalsIgnoreCase("in")) {
            tempLang = "id";
        }else{
            tempLang=langCode;
        }

        if (hostName.trim().length() > 0) {
            if (!userType.equalsIgnoreCase("A")) {
                if (AppConfig.brandCode.equalsIgnoreCase(AppConstants.PLAN_CODE_B))
                    AppConstants.headerCache.put("Host", hostName);
            }
        }
        AppConstants.headerCache.put("Accept", "application/json");
        AppConstants.headerCache.put("language", tempLang);

        // Auth is added after Accept and language and before Content-Type; special codes get no
        // auth entry.
        applyAuthHeader();
        // C and A get the JSON content type, M gets multipart/form-data, and any other value, such
        // as the "" from sendImageRequest, gets none.
        if (userType.equalsIgnoreCase("C") || userType.equalsIgnoreCase("A")) {
            AppConstants.headerCache.put("Content-Type", "application/json; charset=utf-8");
        } else if (userType.equalsIgnoreCase("M")) {
            AppConstants.headerCache.put("Content-Type", "multipart/form-data");
        }


        AppUtils.logMessage("Headers " + AppConstants.headerCache);
        // The snapshot is taken last, so it holds every header set above.
        headerSnapshot = new HashMap<>(AppConstants.headerCache);
        return AppConstants.headerCache;
    }

    /**
     * These six codes go out without the auth header: applyAuthHeader skips them and the
     * getHeaders overrides do not add it. The result is a boxed Boolean that callers unbox with !.
     */
    public final Boolean isSpecialRequest() {
        return requestCode2 == 3090 ||
                requestCode2 == 6008 ||
                requestCode2 == 3023 ||
                requestCode2 == 3030 ||
                requestCode2 == 3091 ||
                requestCode2 == 3095;
    }


    /**
     * Removes the overlay and retries; if the device is still offline on page 1, dispatchRequest
     * adds the same overlay back.
     */
    private void hideOverlayAndRefresh(ViewGroup view, View v) {
        try {
            view.removeView(overlayView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dispatchRequest();
    }

    /**
     * Removes the overlay and lets the Activity handle back navigation without retrying. Because
     * the overlay path never set defaultFlag, other requests can still dispatch.
     */
    private void hideOverlayAndGoBack(ViewGroup view, View v) {
        try {
            view.removeView(overlayView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((Activity) context).onBackPressed();
    }

    // Deletes the uploaded image whose path AppConstants.deviceToken holds, in the background, then clears it.
    public class PendingDataTask extends AsyncTask<Void, Void, String> {

        public PendingDataTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(Void... voids) {
            // Runs on a background thread and reads the static deviceToken at the time it runs,
            // not when execute was called.
            BaseApplicationBM.deleteMediaFile(AppConstants.deviceToken);
            return "";
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            // onPostExecute runs on the main thread after doInBackground returns, so the token is
            // cleared only once the deletion call has finished.
            AppConstants.deviceToken = "";
        }
    }
}
