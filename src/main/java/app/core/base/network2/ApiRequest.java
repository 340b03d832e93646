/*
 * Packs what one network call needs into a single mutable object, but sends nothing itself. It
 * holds a table of endpoint URLs made by appending path strings to two base URLs, the caller's
 * payload, item list and request codes, a progress flag, the pieces for a multipart body, an
 * access token, and the StringCallback that gets the response text. Building an instance runs
 * every field initializer first. The constructor body then sets the remaining URLs and defaults,
 * stores the context, loads the access token through it, and only after that copies in the
 * caller's arguments and picks the callback. refreshAccessToken can be called again later and
 * reloads only when AppUtils.isNotNullOrEmpty rejects the current token.
 */
package app.core.base.network2;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.config.ApiUrls;
import app.network2.StringCallback;
import app.util.AppPrefs;
import app.util.AppUtils;
import java.util.ArrayList;

/**
 * Every field is public and there are no getters or setters, so outside code reads and writes the
 * state directly; the only behaviour here is loading the token in refreshAccessToken.
 */
public class ApiRequest {
    /**
     * Set once when the class is initialized; each BM and BMV3 URL below appends its path with no
     * separator, so any slash needed before the path must already end this value.
     */
    public static final String baseUrl = ApiUrls.apiBaseUrl;
    /**
     * Not final, so it can be reassigned, but the four URLs built from it are computed per
     * instance at construction: an instance made before a reassignment keeps the old prefix, one
     * made after uses the new one.
     */
    public static String appBaseUrl = ApiUrls.appstoreApiUrl;
    /**
     * Defaults to true, but the only constructor always overwrites it with its showProgress
     * argument.
     */
    public boolean showProgress = true;
    /**
     * The constructor replaces this reference with the caller's list, so after construction
     * itemList is whatever the caller passed, null included.
     */
    public ArrayList<String> itemList = new ArrayList<>();
    /**
     * Set to empty again in the constructor; nothing in this class writes any other value.
     */
    public String message = "";
    /**
     * Null until the constructor assigns the caller's array, which may itself be null.
     */
    public byte[] payload = null;
    /**
     * The constructor assigns this from either target or context.
     */
    public StringCallback callback = null;

    /**
     * The -1 never survives construction, because the only constructor sets this to 5 and puts the
     * caller's code in requestCode2; code that branches on the caller's code has to read
     * requestCode2.
     */
    public int requestCode = -1;

    /**
     * Each URL here is an instance field initializer, run in declaration order before the
     * constructor body on every construction; with a base value X ending in a slash, this gives X
     * followed by BMV3/GetDomainData.
     */
    public String domainDataUrl = baseUrl + "BMV3/GetDomainData";

    /**
     * Paths under BM/ and BMV3/ are mixed throughout the table, so check the prefix of each field
     * rather than assume it from its neighbours.
     */
    public String verifyJioUserUrl = baseUrl + "BM/VerifyJioUser";

    public String thirdPartyCatalogItemsUrl = baseUrl + "BMV3/Get3PartyCatalogItems";

    public String addOrRemoveCatalogItemUrl = baseUrl + "BMV3/AddorRemoveCatalogItem";

    public String thirdPartyCatalogDetailsUrl = baseUrl + "BMV3/Get3PartyCatalogDetails";

    public String domainSslDataUrl = baseUrl + "BMV3/GetDomainSSLData";

    public String domainPurchaseTransactionUrl = baseUrl + "BMV3/GetDomainPurchaseTransaction";

    public String createOfferUrl = baseUrl + "BM/CreateOffer";

    public String updateOfferUrl = baseUrl + "BM/UpdateOffer";

    public String deleteOfferUrl = baseUrl + "BM/DeleteOffer";

    public String uploadOfferPictureUrl = baseUrl + "BM/UploadOfferPicture";

    public String getProductsUrl = baseUrl + "BMV3/GetProducts";

    public String updateCatalogPriceUrl = baseUrl + "BMV3/UpdateCatalogPrice";

    public String getPhotosUrl = baseUrl + "BM/GetPhotos";

    public String deletePhotosUrl = baseUrl + "BM/DeletePhotos";

    public String reOrderPhotosUrl = baseUrl + "BM/ReOrderPhotos";

    public String uploadFromWebPhotoUrl = baseUrl + "BM/UploadFromWebPhoto";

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

    public String uploadChatPictureUrl = baseUrl + "BM/UploadChatPicture";

    public String logoutWebSessionsUrl = baseUrl + "BMV3/LogoutWebSessions";

    public String getWebSessionsUrl = baseUrl + "BMV3/GetWebSessions";

    public String checkWebAccessUrl = baseUrl + "BMV3/CheckWebAccess";

    public String createCategoryUrl = baseUrl + "BM/CreateCategory";

    public String deleteCatalogImagesUrl = baseUrl + "BM/DeleteCatalogImages";

    public String reOrderPictureCatalogUrl = baseUrl + "BM/ReOrderPictureCatalog";

    public String uploadCatalogPictureUrl = baseUrl + "BM/UploadCatalogPicture";

    public String uploadPictureCatalogUrl = baseUrl + "BM/UploadPictureCatalog";

    public String getPictureCatalogUrl = baseUrl + "BM/GetPictureCatalog";

    public String deletePictureCatalogUrl = baseUrl + "BM/DeletePictureCatalog";

    public String deletePhotoCatalogUrl = baseUrl + "BM/DeletePhotoCatalog";

    public String getCatalogsUrl = baseUrl + "BM/GetCatalogs";

    public String assignCatalogToLocationUrl = baseUrl + "BM/AssignCatalogtoLocation";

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

    /**
     * Field names do not always match their path text letter for letter; only the string value
     * goes into the request, so renaming a field leaves the call unchanged, but editing a path
     * string changes the endpoint that is reached.
     */
    public String getPredefinedFieldsUrl = baseUrl + "BMV3/GetPredifinedFields";

    public String getCustomFieldsUrl = baseUrl + "BMV3/GetCustomFields";

    public String addCustomFieldUrl = baseUrl + "BMV3/AddCustomField";

    public String addPredefinedFieldsUrl = baseUrl + "BMV3/AddPredifinedFields";

    public String getLiveStatusUrl = baseUrl + "BM/GetLiveStatus";

    public String addLiveStatusUrl = baseUrl + "BM/AddLiveStatus";

    public String uploadLiveStatusPhotoUrl = baseUrl + "BM/UploadLivestatusphoto";

    public String profileRatingUrl = baseUrl + "BM/ProfileRating";

    public String changeThemeUrl = baseUrl + "BM/ChangeTheme";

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

    public String updateTemplateBgImageUrl = baseUrl + "BM/UpdateTemplateBGImage";

    public String deleteTemplateBgImageUrl = baseUrl + "BM/DeleteTemplateBGImage";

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

    public String getTagsUrl = baseUrl + "BM/GetTags";

    public String addTagsUrl = baseUrl + "BM/AddTags";

    public String deleteMyTagUrl = baseUrl + "BM/DeleteMyTag";

    public String createNewTagUrl = baseUrl + "BM/CreateNewTag";

    public String getManagersUrl = baseUrl + "BM/GetManagers";

    public String addManagerUrl = baseUrl + "BM/AddManager";

    public String removeManagerUrl = baseUrl + "BM/RemoveManager";

    public String getManagerInvitationsUrl = baseUrl + "BM/GetManagerInvitations";

    public String changeInvitationStatusUrl = baseUrl + "BM/ChanageInvitationStatus";

    public String updateGeoLocationUrl = baseUrl + "BM/UpdateGEOLocation";

    public String sendCodeForDeleteBusinessUrl = baseUrl + "BMV3/SendCodeForDeleteBusiness";

    public String addLocationTimingsUrl = baseUrl + "BM/AddLocationTimings";

    public String getLocationTimingUrl = baseUrl + "BM/GetLocationTiming";

    public String getCategoriesAndStatesUrl = baseUrl + "BM/GetCategoriesAndStates";

    public String addLocationUrl = baseUrl + "BM/AddLocation";

    public String updateLocationUrl = baseUrl + "BM/UpdateLocation";

    public String getLocationInformationUrl = baseUrl + "BM/GetLocationInformation";

    /**
     * Unlike its neighbours this URL does not use baseUrl, so a change to ApiUrls leaves it
     * untouched; it ends in address=, so a caller must append a URL-encoded address value to
     * complete the query.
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

    public String getCitiesUrl = baseUrl + "BM/GetCities";

    public String getBusinessAddressUrl = baseUrl + "BM/GetBusinessAddress";

    public String getBusinessCategoriesUrl = baseUrl + "BM/GetBusinessCategories";

    public String updateBusinessTypeUrl = baseUrl + "BM/UpdateBusinessType";

    public String uploadAboutPictureUrl = baseUrl + "BM/UploadAboutPicture";

    public String uploadBusinessCoverPhotoUrl = baseUrl + "BM/UploadBusinessCoverPhoto";

    public String getBusinessInfoForSupportUrl = baseUrl + "BM/GetBusinessInfoForSupport";

    public String getBusinessLocationsUrl = baseUrl + "BM/GetBusinessLocations";

    public String getCountriesUrl = baseUrl + "BM/GetCountries";

    public String getOnBoardingCitiesUrl = baseUrl + "BMV3/GetOnBoardingCities";

    public String sendVerificationCodeUrl = baseUrl + "BM/SendVerificationCode";

    public String resendVerificationCodeUrl = baseUrl + "BM/ReSendVerificationCode";

    public String verificationCallUrl = baseUrl + "BM/VerificationCall";

    public String verifyMobileUrl = baseUrl + "BM/VerifyMobile";

    public String getUserInfoUrl = baseUrl + "BM/GetUserInfo";

    public String updateInfoUrl = baseUrl + "BM/UpdateInfo";

    public String getSettingsUrl = baseUrl + "BMV3/GetSettings";

    public String updateSettingsUrl = baseUrl + "BMV3/UpdateSettings";

    public String changeRegMobileNoUrl = baseUrl + "BMV3/ChangeRegMobileNo";

    public String verifyUpdatedMobileNoUrl = baseUrl + "BMV3/VerifyUpdatedMobileNo";

    public String changeRegMobileNoResendCodeUrl = baseUrl + "BMV3/ChangeRegMobileNoResendCode";

    public String updateLanguageUrl = baseUrl + "BMV3/UpdateLanguage";

    public String getSubscriptionsUrl = baseUrl + "BM/GetSubscriptions";

    public String getPlansUrl = baseUrl + "BM/GetPlans";

    public String htiUnRegConfirmationUrl = baseUrl + "BM/HTIUnRegConfirmation";

    public String applyVoucherCodeUrl = baseUrl + "BM/ApplyVoucherCode";

    public String getOperatorsUrl = baseUrl + "BM/GetOperators";

    public String getPaymentMethodsUrl = baseUrl + "BM/GetPaymentMethods";

    public String getPlanDurationsUrl = baseUrl + "BM/GetPlanDurations";

    public String makePaymentLogUrl = baseUrl + "BM/MakePaymentLog";

    public String paymentConfirmationUrl = baseUrl + "BM/PaymentConfirmation";

    public String playStorePaymentConfirmationUrl = baseUrl + "BM/PlayStorePaymentConfirmation";

    public String addNewChannelUrl = baseUrl + "BM/AddNewChannel";

    public String connectToChannelUrl = baseUrl + "BM/ConnectToChannel";

    public String getAllReferCardsUrl = baseUrl + "BM/GerAllReferCards";

    public String inviteBusinessUrl = baseUrl + "BM/InviteBusiness";

    public String getOrderDetailsUrl = baseUrl + "BM/GetOrderDetails";

    public String changeOrderStatusUrl = baseUrl + "BM/ChangeOrderStatus";

    public String getOrdersUrl = baseUrl + "BM/GetOrders";

    public String getManagerInfoAndBusinessLocationsUrl = baseUrl + "BM/GetManagerInfoAndBusinessLocations";

    public String changeManagerUrl = baseUrl + "BM/ChangeManager";

    public String appLogoutUrl = baseUrl + "BM/AppLogout";

    public String appDownloadLogUrl = baseUrl + "BM/AppDownloadLog";

    public String uploadUserPicUrl = baseUrl + "BM/UploadUserPic";

    public String getLeftMenuUrl = baseUrl + "BMV3/GetLeftMenu_V4";

    public String getHomeScreenCardsUrl = baseUrl + "BM/GetHomeScreenCards";

    public String getDashboardNewUrl = baseUrl + "BMV3/GetDashboardNew";

    public String invoiceGetCompanyProfileUrl = baseUrl + "BM/invoiceGetCompanyProfile";

    public String invoiceUpdateCompanyProfileUrl = baseUrl + "BM/invoiceUpdateCompanyProfile";

    public String invoiceGetCompanyMoreInfoUrl = baseUrl + "BM/invoiceGetCompanyMoreInfo";

    public String invoiceGetPaymentOptionsUrl = baseUrl + "BM/invoiceGetPaymentOptions";

    public String invoiceUpdateThemeColorUrl = baseUrl + "BM/invoiceUpdateThemeColor";

    public String invoiceUpdateLogoUrl = baseUrl + "BM/invoiceUpdateLogo";

    public String invoiceUpdateTermsOrNotesUrl = baseUrl + "BM/invoiceUpdateTermsOrNotes";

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

    /**
     * From here the four URLs use appBaseUrl as read at construction time, and append the path
     * directly with no BM/ or BMV3/ segment.
     */
    public String getAppDetailsUrl = appBaseUrl + "GetAppDetails";

    /**
     * Distinct from appLogoutUrl above, which is the BM/AppLogout path on baseUrl.
     */
    public String appLogoutBaseUrl = appBaseUrl + "AppLogout";

    public String getCategoryAppsUrl = appBaseUrl + "GetCategoryApps";

    public String getAppsV2Url = appBaseUrl + "GetApps_V2";

    /**
     * Shares its last segment with getCategoriesUrl but sits under BMV3/ instead of BM/, so the
     * two strings point to different endpoints.
     */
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

    public String updateIntegrationStatusUrl = baseUrl + "BMV3/UpdateIntegrationStatus";

    public String getTestimonialsUrl = baseUrl + "BMV3/GetTestimonials";

    public String addTestimonialsUrl = baseUrl + "BMV3/AddTestimonials";

    public String updateTestimonialsUrl = baseUrl + "BMV3/UpdateTestimonials";

    public String deleteTestimonialsUrl = baseUrl + "BMV3/DeleteTestimonials";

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

    /**
     * Sits under BM/ although the fields around it use BMV3/.
     */
    public String addUpdateLocationUrl = baseUrl + "BM/AddUpdateLocation";

    public String getLocationsUrl = baseUrl + "BMV3/GetLocations";

    public String updateSocialAccountsUrl = baseUrl + "BMV3/UpdateSocialAccounts";

    public String getLabelsTreeUrl = baseUrl + "BMV3/GetLabelsTree";

    public String getParentLabelsUrl = baseUrl + "BMV3/GetParentLabels";

    public String createNewLabelUrl = baseUrl + "BMV3/CreateNewLabel";

    /**
     * The fields from here down have no initializer. The URL fields get their values in the
     * constructor and the rest get constructor defaults or arguments, so until the constructor
     * body runs they hold null, false or 0.
     */
    public String editLabelUrl;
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
     * Starts null and nothing in this class sets it; any view here is assigned by outside code.
     */
    public View overlayView;
    /**
     * Together with lineBreak and boundary these are the pieces of a multipart body: in that
     * format a part delimiter line is two dashes, the boundary and a line break, and the closing
     * delimiter also adds two dashes after the boundary.
     */
    public String boundaryDashes;
    public String lineBreak;
    public String boundary;
    /**
     * Holds a Content-Type header value, not a URL; because it embeds the same boundary, a body
     * built from boundaryDashes and boundary matches the header.
     */
    public String imageUploadUrl;
    /**
     * Cleared and then loaded through refreshAccessToken during construction.
     */
    public String accessToken;
    /**
     * Typed as Object and left null here, so any code that stores a value in it must cast when
     * reading it back.
     */
    public Object retrofit;
    public Object apiTag;
    /**
     * Only initialized to false; nothing in this class reads or changes it.
     */
    public boolean busy;
    /**
     * Stored before the token read and also used as the fallback source of the callback, so one
     * object can serve as both the token source and the response receiver.
     */
    public Context context;
    /**
     * The request code supplied by the caller; requestCode beside it is always 5 after
     * construction.
     */
    public int requestCode2;
    /**
     * Starts empty in the constructor; nothing here assigns any other value.
     */
    public String requestPath;

    /**
     * Builds one request. The caller's code is kept in requestCode2, not requestCode. The payload
     * and item list are stored by reference, without copying, so later changes by the caller show
     * through. The callback comes from target only when target is an androidx Fragment; for
     * anything else, including a non-Fragment listener, it comes from context. Whichever object is
     * chosen must implement StringCallback, or the cast throws ClassCastException. context must
     * not be null: the access token is read through it.
     */
    public ApiRequest(Context context, int requestCode2, byte[] payload, ArrayList<String> itemList, Object target, boolean showProgress) {
        // These twelve URLs are set in the constructor body rather than by initializers; each is
        // the same kind of string, built from baseUrl after all the initializers above have run.
        this.editLabelUrl = baseUrl + "BMV3/EditLabel";
        this.deleteLabelUrl = baseUrl + "BMV3/DeleteLabel";
        // Same path string as reOrderCatalogItemsUrl, so both fields target one endpoint unless
        // one of them is reassigned.
        this.reOrderCatalogItemsV2Url = baseUrl + "BM/ReOrderCatalogItems";
        this.getAppOrResUrl = baseUrl + "BMV3/GetAppOrRes";
        this.markAppOrResCompleteUrl = baseUrl + "BMV3/MarkAppOrResComplete";
        this.updateAppOrResUrl = baseUrl + "BMV3/UpdateAppOrRes";
        this.getTaxesUrl = baseUrl + "BMV3/GetTaxes";
        this.addUpdateTaxesUrl = baseUrl + "BMV3/AddUpdateTaxes";
        this.deleteTaxUrl = baseUrl + "BMV3/DeleteTax";
        this.sendSupportEmailUrl = baseUrl + "BMV3/SendSupportEmail";
        this.uploadSupportAttachmentUrl = baseUrl + "BMV3/UploadSupportAttachment";
        this.updateTokenUrl = baseUrl + "BMV3/UpdateToken";
        this.overlayView = null;
        this.boundaryDashes = "--";
        // Carriage return plus line feed, the line ending multipart bodies use, rather than the
        // platform line separator.
        this.lineBreak = "\r\n";
        // Millisecond time makes the boundary differ between instances built in different
        // milliseconds; two built in the same millisecond share it, for example a time of 1234
        // gives apiclient-1234 for both.
        this.boundary = "apiclient-" + System.currentTimeMillis();
        // Must follow the boundary line because it reads this.boundary; for example, boundary
        // apiclient-1234 gives multipart/form-data;boundary=apiclient-1234.
        this.imageUploadUrl = "multipart/form-data;boundary=" + this.boundary;
        this.accessToken = "";
        this.retrofit = null;
        this.apiTag = null;
        this.busy = false;
        // Overrides the -1 initializer; the caller's value never goes here.
        this.requestCode = 5;
        this.itemList.clear();
        this.context = context;
        // accessToken is cleared above, so any value the call stores is not overwritten; the call
        // reads the token through context, so it comes after context is set.
        refreshAccessToken();
        // Arguments are stored as given and none is checked, so a null payload or item list stays
        // null.
        this.requestCode2 = requestCode2;
        this.payload = payload;
        this.itemList = itemList;
        this.showProgress = showProgress;
        // message and requestPath are reset to empty strings, so neither is null right after
        // construction.
        this.message = "";
        this.requestPath = "";
        // instanceof is false for null, so a null target falls through to the context branch.
        if (target instanceof Fragment) {
            this.callback = (StringCallback) target;
        } else {
            // An Activity or other context that does not implement StringCallback therefore fails
            // while the request object is being built, before anything is sent, not later when a
            // response arrives.
            this.callback = (StringCallback) context;
        }
    }

    /**
     * Public so callers can retry the load later. Once AppUtils.isNotNullOrEmpty accepts
     * accessToken, later calls leave it unchanged, so a newly stored token is picked up only if
     * accessToken is cleared first.
     */
    public void refreshAccessToken() {
        // Negated test: the stored token is read only when the current value is rejected, as it is
        // right after the constructor clears it.
        if (!AppUtils.isNotNullOrEmpty(accessToken)) {
            // The value from AppPrefs is stored as returned; if the check rejects it again, the
            // next call to this method repeats the read.
            accessToken = AppPrefs.getAccessToken(context);
        }
    }
}
