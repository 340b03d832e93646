package app.network2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import app.api.ApiTag;
import app.config.ApiUrls;
import java.util.ArrayList;
import org.json.JSONObject;

import retrofit2.Retrofit;

/**
 * Holds endpoint URLs at two levels: statics shared by every instance, and instance fields that
 * describe one request and start unset.
 */
public class ApiRequest {
    /**
     * Shared by every instance for the life of the process. It stays null until something assigns
     * it, so readers have to handle null.
     */
    public static JSONObject accessTokenData;
    /**
     * The paths joined to this value start without a slash, so it must end with one. For a baseUrl
     * of "B/", offersUrl becomes "B/BM/GetOffers".
     */
    public static final String baseUrl = ApiUrls.apiBaseUrl;
    /**
     * Unlike baseUrl these statics are not final, so reassigning one changes it for every instance
     * and every later reader.
     */
    public static String appBaseUrl = ApiUrls.appstoreApiUrl;
    public static String orderInvoiceUrl = ApiUrls.orderInvoiceUrl;
    public static String hostName = ApiUrls.emptyValue;
    public static String accountKeyName = ApiUrls.helpUrl;
    public static String deviceId = ApiUrls.appId;
    public static String languageKey = ApiUrls.chatBaseUrl;
    public static String accessKeyName = ApiUrls.chatAnimationUrl;
    public static String pageKeyName = ApiUrls.chatHelpUrlPrefix;
    public static String authHeaderName = ApiUrls.termsUrl;
    public static String appKeyName = ApiUrls.privacyPolicyUrl;
    /**
     * Static fields initialize in textual order, so baseUrl must stay declared above every field
     * that concatenates it. These URLs are built once at class load and keep the value from that
     * moment.
     */
    public static final String offersUrl = ApiRequest.baseUrl + "BM/GetOffers";
    public static String orderStatusUrl = ApiRequest.baseUrl + "BM/GetOrderStatus";
    /**
     * The page id is appended directly after the trailing "page_id=".
     */
    public static String pageUrl = "http://site.example:200/?page_id=";
    /**
     * Ends in a slash, so a segment appended to it needs no leading one.
     */
    public static String commonApiUrl = "https://rest.site.example/Common/";
    public static String termsPath = "termsandconditions/";
    public static String privacyPath = "privacy";
    /**
     * Built once at class load like offersUrl, but not final, so it can be replaced at runtime. A
     * replacement does not follow baseUrl.
     */
    public static String accessTokenUrl = ApiRequest.baseUrl + "BMV3/GetAccessToken";
    public static String leftMenuUrl = ApiRequest.baseUrl + "BMV3/GetLeftMenu";
    public static String notificationsUrl = ApiRequest.baseUrl + "BMV3/GetNotifications";
    public static String removeNotificationUrl = ApiRequest.baseUrl + "BMV3/RemoveNotification";
    public Bitmap bitmap;
    public byte[] imageBytes;
    /**
     * A new request shows progress by default, and a caller has to clear this to run one silently.
     */
    public boolean showProgress = true;
    /**
     * Starts as an empty list rather than null, so it can be added to at once. Each instance gets
     * its own list.
     */
    public ArrayList<String> itemList = new ArrayList<>();
    /**
     * Both start as empty strings rather than null.
     */
    public String message = "";
    public String domainName = "";
    /**
     * payload, dialogHandler and callback stay null until a caller sets them.
     */
    public byte[] payload = null;
    public ErrorHandler dialogHandler = null;
    public ApiResponseListener callback = null;
    /**
     * Stays -1 until assigned.
     */
    public int requestCode = -1;
    /**
     * Per-instance endpoints. None is assigned in this class, so each stays null until set, and
     * none is derived from baseUrl here.
     */
    public String domainDataUrl;
    public String domainSslDataUrl;
    public String purchaseUrl;
    public String offerDetailsUrl;
    public String addOfferUrl;
    public String updateOfferUrl;
    public String removeOfferUrl;
    public String uploadOfferUrl;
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
    public String uploadPhotoUrl;
    public String productsUrl;
    public String offersDetailUrl;
    public String changeThemeUrl;
    public String profileRatingUrl;
    public String getEnableDisableFeaturesUrl;
    public String updateFeatureStatusUrl;
    public String updateWebsiteColorsUrl;
    public String updateWebsiteFontUrl;
    public String updateTabNameUrl;
    public String getLogoOptionsUrl;
    public String deleteBusinessLogoUrl;
    public String setLogoOptionsUrl;
    public String getWebsiteTemplatesUrl;
    public String getMyDomainNameUrl;
    public String addDomainNameUrl;
    public String getThemeImagesUrl;
    public String publishWebsiteUrl;
    public String getFmHandleUrl;
    public String updateFmHandleUrl;
    public String getCoverPhotosUrl;
    public String deleteCoverPhotoUrl;
    public String updateCoverTagLine;
    public String getSampleWebsitesUrl;
    public String getWebsiteStylingsUrl;
    public String setWebsiteStylingsUrl;
    public String uploadCoverUrl;
    public String updateTemplateBgImageUrl;
    public String deleteTemplateBgImageUrl;
    public String uploadBusinessLogoUrl;
    public String getDomainDetailsUrl;
    public String blogPhotosUrl;
    public String uploadBlogPhotosUrl;
    public String blogPhotosRemoveUrl;
    public String addOfferPictureUrl;
    public String getUserInfoUrl;
    public String updateInfoUrl;
    public String getFacebookPagesUrl;
    public String saveFacebookPagesUrl;
    public String getPhotoBlogUrl;
    public String sendMessageUrl;
    public String unsubscribeMessageNumberUrl;
    public String updateUserProfileUrl;
    public String updateFacebookProfileUrl;
    public String verificationCallUrl;
    public String updateBusinessHandleUrl;
    public String getWebsiteGalleriesUrl;
    public String getWebsiteGalleryUrl;
    public String manageWebsiteTabsUrl;
    public String getWebsiteColorsUrl;
    public String setWebsiteColorsUrl;
    public String getWebsiteFontsUrl;
    public String setWebsiteFontUrl;
    public String updateWebsitePageNameUrl;
    public String updateWebsitePageStatusUrl;
    public String updatePageOrderUrl;
    public String getHomePageContentUrl;
    public String updateHomePageElementsUrl;
    public String getTagsUrl;
    public String addTagsUrl;
    public String deleteMyTagUrl;
    public String createNewTagUrl;
    public String getManagersUrl;
    public String addManagerUrl;
    public String removeManagerUrl;
    public String changeInvitationStatusUrl;
    public String getManagerInvitationsUrl;
    public String updateGeoLocationUrl;
    public String sendCodeForDeleteBusinessUrl;
    public String getLocationTimingUrl;
    public String addLocationTimingsUrl;
    public String deleteLocationUrl;
    public String deleteBusinessUrl;
    public String getSocialNetworkDataUrl;
    public String deleteSocialChannelUrl;
    public String getLocationDetailsUrl;
    public String updateBusinessBasicInfoUrl;
    public String updateBusinessContactsUrl;
    public String getLocationContactUsUrl;
    public String addBusinessUrl;
    public String updateBusinessDetailsUrl;
    public String getCitiesUrl;
    public String getBusinessAddressUrl;
    public String getBusinessCategoriesUrl;
    public String updateBusinessTypeUrl;
    public String uploadAboutPictureUrl;
    public String uploadBusinessCoverPhoto;
    public String getBusinessInfoForSupportUrl;
    public String getBusinessLocationsUrl;
    public String getLeftMenuUrl;
    public String getHomeScreenCardsUrl;
    public String getDashboardNewUrl;
    public String getNotificationsUrl;
    public String addLocationUrl;
    public String updateLocationUrl;
    public String getLocationInformationUrl;
    public String getCountriesUrl;
    public String getOnBoardingCitiesUrl;
    public String sendVerificationCodeUrl;
    public String verifyMobileUrl;
    public String updateLanguageUrl;
    public String resendVerificationCodeUrl;
    public String getSubscriptionsUrl;
    public String getPlansUrl;
    public String htiUnRegConfirmationUrl;
    public String applyVoucherCodeUrl;
    public String getOperatorsUrl;
    public String makePaymentLogUrl;
    public String getPaymentMethodsUrl;
    public String getPlanDurationsUrl;
    public String paymentConfirmationUrl;
    public String playStorePaymentConfirmationUrl;
    public String changeRegMobileNoUrl;
    public String verifyUpdatedMobileNoUrl;
    public String changeRegMobileNoResendCodeUrl;
    public String reviewTransactionUrl;
    public String addOperatorsUrl;
    public String getPaymentLogsUrl;
    public String removeOperatorsUrl;
    public String updateDataUrl;
    public String getLiveStatusUrl;
    public String addLiveStatusUrl;
    public String uploadLiveStatusPhotoUrl;
    public String getSettingsUrl;
    public String updateSettingsUrl;
    public String getNotificationCountUrl;
    public String updateNotificationTokenUrl;
    public String removeNotificationTokenUrl;
    public String getCountryCodeUrl;
    public String changeThemeStatusUrl;
    public String checkWebAccessUrl;
    public String getWebSessionsUrl;
    public String logoutWebSessionsUrl;
    public String uploadChatPictureUrl;
    public String sendMessageReplyUrl;
    public String getTransactionLogUrl;
    public String getMessagesUrl;
    public String getCallsLogUrl;
    public String addNewChannelUrl;
    public String connectToChannelUrl;
    public String getAllReferCardsUrl;
    public String inviteBusinessUrl;
    public String getOrderDetailsUrl;
    public String changeOrderStatusUrl;
    public String getOrdersUrl;
    public String getManagerInfoAndBusinessLocationsUrl;
    public String changeManagerUrl;
    public String appLogoutUrl;
    public String appDownloadLogUrl;
    public String uploadUserPicUrl;
    public String getPostsUrl;
    public String createPostUrl;
    public String updatePostUrl;
    public String deletePostUrl;
    public String uploadPostPictureUrl;
    public String updateSocialAccountsUrl;
    public String getReviewsUrl;
    public String addReviewReplyUrl;
    public String createCatalogUrl;
    public String editCatalogNameUrl;
    public String getCatalogItemSharingUrl;
    public String getPredefinedFieldsUrl;
    public String getCustomFieldsUrl;
    public String addCustomFieldUrl;
    public String addPredefinedFieldsUrl;
    public String deleteCatalogImagesUrl;
    public String reOrderPictureCatalogUrl;
    public String uploadCatalogPictureUrl;
    public String uploadPictureCatalogUrl;
    public String getPictureCatalogUrl;
    public String deletePictureCatalogUrl;
    public String deletePhotoCatalogUrl;
    public String getCatalogsUrl;
    public String assignCatalogToLocationUrl;
    public String invoiceGetCompanyProfileUrl;
    public String invoiceUpdateCompanyProfileUrl;
    public String invoiceGetCompanyMoreInfoUrl;
    public String invoiceGetPaymentOptionsUrl;
    public String invoiceUpdateThemeColorUrl;
    public String invoiceUpdateLogoUrl;
    public String invoiceUpdateTermsOrNotesUrl;
    public String invoiceAddTaxesUrl;
    public String invoiceGetTaxesUrl;
    public String invoiceGetSuggestionsUrl;
    public String createNewInvoiceUrl;
    public String invoiceGetCurrenciesUrl;
    public String createSimpleInvoiceUrl;
    public String invoiceGetPaymentGatewaysUrl;
    public String invoiceUpdatePaymentGatewaysUrl;
    public String invoiceGetInvoicesUrl;
    public String invoiceGetInvoiceDetailsUrl;
    public String deleteInvoiceUrl;
    public String invoiceGetInvoiceDetailsForEditUrl;
    public String editInvoiceUrl;
    public String invoiceGetSimpleInvoiceDetailsUrl;
    public String editSimpleInvoiceUrl;
    public String invoicePaidByCashUrl;
    public String updateInvoiceStatusUrl;
    public String updateInvoicePreviewStatusUrl;
    public String enableDisableECommerceUrl;
    public String enableDisableCodUrl;
    public String updateDeliveryChargesUrl;
    public String getCategoryDeliveryChargesUrl;
    public String updateCategoryDeliveryChargesUrl;
    public String updateTaxUrl;
    public String updateCategoryTaxChargesUrl;
    public String updateTermsUrl;
    public String getTermsUrl;
    public String getEcommerceSettingsUrl;
    public String getLogisticCitiesUrl;
    public String getOrderDeliveryCitiesUrl;
    public String updateLogisticSettingsUrl;
    public String getOrderDeliveryCountriesUrl;
    public String getLogisticSettingsUrl;
    public String getCatalogItemImagesUrl;
    public String getAppDetailsUrl;
    public String appLogoutBaseUrl;
    public String getCategoryAppsUrl;
    public String getAppsV2Url;
    public String getCategoriesV3Url;
    public String getSubCategoriesUrl;
    public String getSiteElementsUrl;
    public String getTemplateStylesUrl;
    public String getThemesUrl;
    public String onboardingUrl;
    public String createAccountUrl;
    public String verifyMobileV3Url;
    public String createWebsiteV3Url;
    public String searchCategoriesUrl;
    public String getAboutUsDescriptionUrl;
    public String getMyAddonsUrl;
    public String updateIntegrationStatusUrl;
    public String getTestimonialsUrl;
    public String addTestimonialsUrl;
    public String updateTestimonialsUrl;
    public String deleteTestimonialsUrl;
    public String uploadTestimonialPictureUrl;
    public String manualTestimonialsUrl;
    public String getServicesUrl;
    public String addServicesUrl;
    public String updateServicesUrl;
    public String deleteServiceUrl;
    public String uploadServicesPictureUrl;
    public String getServiceParentLabelsUrl;
    public String createNewServiceLabelUrl;
    public String updateServiceLabelUrl;
    public String deleteServiceLabelUrl;
    public String getServiceLabelsUrl;
    public String getServiceLabelsTreeUrl;
    public String addUpdateLocationUrl;
    public String getLocationsUrl;
    public String updateSocialAccountsUrl2;
    public String getLabelsTreeUrl;
    public String getParentLabelsUrl;
    public View overlayView;
    // Assigned once per instance, outside the declarations
    public final String clientId;
    /**
     * As with clientId, these cannot change once the instance is built, unlike the mutable fields
     * around them.
     */
    public final String redirectUri;
    public final String scope;
    public final String clientSecret;
    public String verifyJioUserUrl;
    public Retrofit retrofit;
    public ApiTag apiTag;
    /**
     * False on a new instance.
     */
    public boolean busy;
    public Context context;
    /**
     * Defaults to 0, not -1 like requestCode.
     */
    public int requestCode2;
    public JSONObject requestData;
    public String requestPath2;
}
