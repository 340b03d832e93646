/*
 * Holds the backend endpoint addresses as per-instance strings, along with the state for one
 * request, and hands that state to app.network2.ApiRequest to send it. Every endpoint field is
 * built when an instance is created by appending a path to baseUrl or appBaseUrl, so each instance
 * reads the bases once. Both constructors set context first, then load the saved access token,
 * then pick the StringCallback that receives results: a Fragment owner if one is given, otherwise
 * the context. dispatchRequest passes context, requestCode2, requestData, message, callback and
 * showProgress to a new network2 instance. The two private overlay helpers remove overlayView from
 * a parent, then either dispatch again or go back in the Activity.
 */
package app.main.core.network;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import org.json.JSONObject;

import app.api.ApiTag;
import app.config.ApiUrls;
import app.network2.StringCallback;
import app.util.AppPrefs;
import app.util.AppUtils;
import retrofit2.Retrofit;

// Endpoint URLs of the backend API and the request setup.
public class ApiRequest {
    /**
     * Static final and read when the class initializes, so every instance shares it. Paths are
     * appended with no separator, so this value must supply its own trailing separator for a path
     * such as BM/GetPhotos to land correctly.
     */
    public static final String baseUrl = ApiUrls.apiBaseUrl;
    /**
     * Static but not final: the getAppDetailsUrl group below copies it when an instance is
     * created, so a new value here reaches only instances created after the change. Paths appended
     * to it carry no BM or BMV3 segment.
     */
    public static String appBaseUrl = ApiUrls.appstoreApiUrl;
    /**
     * Defaults to true. The six-argument constructor replaces it with the caller's flag, while the
     * two-argument constructor leaves it true. dispatchRequest passes it on.
     */
    public boolean showProgress = true;
    /**
     * Starts empty, and the six-argument constructor clears it again. It is not among the values
     * dispatchRequest forwards.
     */
    public ArrayList<String> itemList = new ArrayList<>();
    /**
     * Stays empty under the two-argument constructor. The six-argument one stores the caller's
     * text, which dispatchRequest forwards.
     */
    public String message = "";
    /**
     * Receives results. Each constructor sets it by casting either the owner or the context, so
     * the object chosen must implement StringCallback or construction throws ClassCastException. A
     * null context on the non-Fragment path casts to null and leaves this null.
     */
    public StringCallback callback = null;
    /**
     * The -1 here never survives construction, because both constructors set 8. The caller's own
     * code lives in requestCode2, and that is the one dispatchRequest forwards.
     */
    public int requestCode = -1;
    /**
     * Each endpoint is the shared base plus a path whose first segment, BM or BMV3, selects the
     * API version. The same action name can appear under both segments, as GetCategories and
     * VerifyMobile do, and those fields then point at different endpoints.
     */
    public String domainDataUrl = (baseUrl + "BMV3/GetDomainData");
    public String verifyJioUserUrl = (baseUrl + "BM/VerifyJioUser");
    public String thirdPartyCatalogItemsUrl = (baseUrl + "BMV3/Get3PartyCatalogItems");
    public String addOrRemoveCatalogItemUrl = (baseUrl + "BMV3/AddorRemoveCatalogItem");
    public String thirdPartyCatalogDetailsUrl = (baseUrl + "BMV3/Get3PartyCatalogDetails");
    public String domainSslDataUrl = (baseUrl + "BMV3/GetDomainSSLData");
    public String domainPurchaseTransactionUrl = (baseUrl + "BMV3/GetDomainPurchaseTransaction");
    public String createOfferUrl = (baseUrl + "BM/CreateOffer");
    public String updateOfferUrl = (baseUrl + "BM/UpdateOffer");
    public String deleteOfferUrl = (baseUrl + "BM/DeleteOffer");
    public String uploadOfferPictureUrl = (baseUrl + "BM/UploadOfferPicture");
    public String getProductsUrl = (baseUrl + "BMV3/GetProducts");
    public String updateCatalogPriceUrl = (baseUrl + "BMV3/UpdateCatalogPrice");
    public String getPhotosUrl = (baseUrl + "BM/GetPhotos");
    public String deletePhotosUrl = (baseUrl + "BM/DeletePhotos");
    public String reOrderPhotosUrl = (baseUrl + "BM/ReOrderPhotos");
    public String uploadFromWebPhotoUrl = (baseUrl + "BM/UploadFromWebPhoto");
    public String uploadPhotoUrl = (baseUrl + "BM/UploadPhoto");
    public String uploadBlogPhotosUrl = (baseUrl + "BM/UploadBlogPhotos");
    public String getBlogPhotosUrl = (baseUrl + "BM/GetBlogPhotos");
    public String createAlbumUrl = (baseUrl + "BM/CreateAlbum");
    public String updateAlbumNameUrl = (baseUrl + "BM/UpdateAlbumName");
    public String deleteAlbumUrl = (baseUrl + "BM/DeleteAlbum");
    public String updateAlbumPhotosUrl = (baseUrl + "BM/UpdateAlbumPhotos");
    public String getAlbumsUrl = (baseUrl + "BM/GetAlbums");
    public String reorderAlbumsUrl = (baseUrl + "BM/ReorderAlbums");
    public String deleteBlogPhotosUrl = (baseUrl + "BMV3/DeleteBlogPhotos");
    public String getPostsUrl = (baseUrl + "BM/GetPosts");
    public String createPostUrl = (baseUrl + "BM/CreatePost");
    public String updatePostUrl = (baseUrl + "BM/UpdatePost");
    public String deletePostUrl = (baseUrl + "BM/DeletePost");
    public String uploadPostPictureUrl = (baseUrl + "BM/UploadPostPicture");
    public String getReviewsUrl = (baseUrl + "BM/GetReviews");
    public String addReviewReplyUrl = (baseUrl + "BM/AddReviewReply");
    public String getReviewTransactionUrl = (baseUrl + "BM/GetReviewTransaction");
    public String markAsTestimonialUrl = (baseUrl + "BM/MarkAsTestimonial");
    public String sendApiInstructionsUrl = (baseUrl + "BM/SendAPIInstructions");
    public String getCallsLogUrl = (baseUrl + "BM/GetCallsLog");
    public String getMessagesUrl = (baseUrl + "BM/GetMessages");
    public String getTransactionLogUrl = (baseUrl + "BM/GetTransactionLog");
    public String sendMessageReplyUrl = (baseUrl + "BM/SendMessageReply");
    public String uploadChatPictureUrl = (baseUrl + "BM/UploadChatPicture");
    public String logoutWebSessionsUrl = (baseUrl + "BMV3/LogoutWebSessions");
    public String getWebSessionsUrl = (baseUrl + "BMV3/GetWebSessions");
    public String checkWebAccessUrl = (baseUrl + "BMV3/CheckWebAccess");
    public String createCategoryUrl = (baseUrl + "BM/CreateCategory");
    public String deleteCatalogImagesUrl = (baseUrl + "BM/DeleteCatalogImages");
    public String reOrderPictureCatalogUrl = (baseUrl + "BM/ReOrderPictureCatalog");
    public String uploadCatalogPictureUrl = (baseUrl + "BM/UploadCatalogPicture");
    public String uploadPictureCatalogUrl = (baseUrl + "BM/UploadPictureCatalog");
    public String getPictureCatalogUrl = (baseUrl + "BM/GetPictureCatalog");
    public String deletePictureCatalogUrl = (baseUrl + "BM/DeletePictureCatalog");
    public String deletePhotoCatalogUrl = (baseUrl + "BM/DeletePhotoCatalog");
    public String getCatalogsUrl = (baseUrl + "BM/GetCatalogs");
    public String assignCatalogToLocationUrl = (baseUrl + "BM/AssignCatalogtoLocation");
    public String getCategoriesUrl = (baseUrl + "BM/GetCategories");
    public String deleteItemizedCatalogUrl = (baseUrl + "BM/DeleteItemizedCatalog");
    public String getCategoryItemsUrl = (baseUrl + "BM/GetCategoryItems");
    public String editCategoryNameUrl = (baseUrl + "BM/EditCategoryName");
    public String deleteCategoryUrl = (baseUrl + "BM/DeleteCategory");
    public String reOrderCatalogItemsUrl = (baseUrl + "BM/ReOrderCatalogItems");
    public String addCatalogItemUrl = (baseUrl + "BM/AddCatalogItem");
    public String updateCategoryItemUrl = (baseUrl + "BM/UpdateCategoryItem");
    public String deleteCategoryItemUrl = (baseUrl + "BM/DeleteCategoryItem");
    public String createCatalogUrl = (baseUrl + "BM/CreateCatalog");
    public String editCatalogNameUrl = (baseUrl + "BM/EditCatalogName");
    public String getCatalogItemSharingUrl = (baseUrl + "BM/GetCatalogItemSharingURL");
    public String getPredefinedFieldsUrl = (baseUrl + "BMV3/GetPredifinedFields");
    public String getCustomFieldsUrl = (baseUrl + "BMV3/GetCustomFields");
    public String addCustomFieldUrl = (baseUrl + "BMV3/AddCustomField");
    public String addPredefinedFieldsUrl = (baseUrl + "BMV3/AddPredifinedFields");
    public String getLiveStatusUrl = (baseUrl + "BM/GetLiveStatus");
    public String addLiveStatusUrl = (baseUrl + "BM/AddLiveStatus");
    public String uploadLiveStatusPhotoUrl = (baseUrl + "BM/UploadLivestatusphoto");
    public String profileRatingUrl = (baseUrl + "BM/ProfileRating");
    public String changeThemeUrl = (baseUrl + "BM/ChangeTheme");
    public String updateWebsiteColorsUrl = (baseUrl + "BM/UpdateWebsiteColors");
    public String updateWebsiteFontUrl = (baseUrl + "BM/UpdateWebsiteFont");
    public String getEnableDisableFeaturesUrl = (baseUrl + "BMV3/GetEnableDisableFeatures");
    public String updateFeatureStatusUrl = (baseUrl + "BMV3/UpdateFeatureStatus");
    public String updateTabNameUrl = (baseUrl + "BM/UpdateTabName");
    public String getLogoOptionsUrl = (baseUrl + "BM/GetLogoOptions");
    public String deleteBusinessLogoUrl = (baseUrl + "BMV3/DeleteBusinessLogo");
    public String setLogoOptionsUrl = (baseUrl + "BM/SetLogoOptions");
    public String getWebsiteTemplatesUrl = (baseUrl + "BM/GetWebsiteTemplates");
    public String getMyDomainNameUrl = (baseUrl + "BMV3/GetMyDomainName");
    public String addDomainNameUrl = (baseUrl + "BM/AddDomainName");
    public String getThemeImagesUrl = (baseUrl + "BM/GetThemeImagesNew");
    public String publishWebsiteUrl = (baseUrl + "BM/PublishWebsiteV2");
    public String getFmHandleUrl = (baseUrl + "BM/GetFMHandle");
    public String updateFmHandleUrl = (baseUrl + "BM/UpdateFMHandle");
    public String getCoverPhotosUrl = (baseUrl + "BM/GetCoverPhotos");
    public String deleteCoverPhotoUrl = (baseUrl + "BM/DeleteCoverPhoto");
    public String updateCoverTagLineUrl = (baseUrl + "BM/UpdateCoverTagLine");
    public String getSampleWebsitesUrl = (baseUrl + "BM/GetSampleWebsites");
    public String getWebsiteStylingsUrl = (baseUrl + "BM/GetWebsiteStylings");
    public String setWebsiteStylingsUrl = (baseUrl + "BM/SetWebsiteStylins");
    public String uploadCoverUrl = (baseUrl + "BM/UploadCover");
    public String updateTemplateBgImageUrl = (baseUrl + "BM/UpdateTemplateBGImage");
    public String deleteTemplateBgImageUrl = (baseUrl + "BM/DeleteTemplateBGImage");
    public String uploadBusinessLogoUrl = (baseUrl + "BM/UploadBusinessLogo");
    public String getDomainDetailsUrl = (baseUrl + "BMV3/GetDomainDetails");
    public String updateBusinessHandleUrl = (baseUrl + "BMV3/UpdateBusinessHandle");
    public String manageWebsiteTabsUrl = (baseUrl + "BMV3/ManageWebsiteTabs");
    public String getWebsiteColorsUrl = (baseUrl + "BMV3/GetWebsiteColors");
    public String setWebsiteColorsUrl = (baseUrl + "BMV3/SetWebsiteColors");
    public String getWebsiteFontsUrl = (baseUrl + "BMV3/GetWebsiteFonts");
    public String setWebsiteFontUrl = (baseUrl + "BMV3/SetWebsiteFont");
    public String updateWebsitePageNameUrl = (baseUrl + "BMV3/UpdateWebsitePageName");
    public String updateWebsitePageStatusUrl = (baseUrl + "BMV3/UpdateWebsitePageStatus");
    public String updatePageOrderUrl = (baseUrl + "BMV3/UpdatePageOrder");
    public String getHomePageContentUrl = (baseUrl + "BMV3/GetHomePageContent");
    public String updateHomePageElementsUrl = (baseUrl + "BMV3/UpdateHomePageElements");
    public String getTagsUrl = (baseUrl + "BM/GetTags");
    public String addTagsUrl = (baseUrl + "BM/AddTags");
    public String deleteMyTagUrl = (baseUrl + "BM/DeleteMyTag");
    public String createNewTagUrl = (baseUrl + "BM/CreateNewTag");
    public String getManagersUrl = (baseUrl + "BM/GetManagers");
    public String addManagerUrl = (baseUrl + "BM/AddManager");
    public String removeManagerUrl = (baseUrl + "BM/RemoveManager");
    public String getManagerInvitationsUrl = (baseUrl + "BM/GetManagerInvitations");
    public String changeInvitationStatusUrl = (baseUrl + "BM/ChanageInvitationStatus");
    public String updateGeoLocationUrl = (baseUrl + "BM/UpdateGEOLocation");
    public String sendCodeForDeleteBusinessUrl = (baseUrl + "BMV3/SendCodeForDeleteBusiness");
    public String addLocationTimingsUrl = (baseUrl + "BM/AddLocationTimings");
    public String getLocationTimingUrl = (baseUrl + "BM/GetLocationTiming");
    public String getCategoriesAndStatesUrl = (baseUrl + "BM/GetCategoriesAndStates");
    public String addLocationUrl = (baseUrl + "BM/AddLocation");
    public String updateLocationUrl = (baseUrl + "BM/UpdateLocation");
    public String getLocationInformationUrl = (baseUrl + "BM/GetLocationInformation");
    /**
     * The only endpoint not built from a base field. It ends with the address query key, so a
     * caller appends the location text to form the full request, and that text needs URL encoding
     * if it holds spaces or reserved characters.
     */
    public String geocodeUrl = "http://maps.googleapis.com/maps/api/geocode/json?address=";
    public String deleteLocationUrl = (baseUrl + "BM/DeleteLocation");
    public String deleteBusinessUrl = (baseUrl + "BM/DeleteBusiness");
    public String getSocialNetworkDataUrl = (baseUrl + "BM/GetSocialNetworkData");
    public String deleteSocialChannelUrl = (baseUrl + "BM/DeleteSocialChannel");
    public String getLocationDetailsUrl = (baseUrl + "BM/GetLocationDetails");
    public String updateBusinessBasicInfoUrl = (baseUrl + "BM/UpdateBusinessBasicInfo");
    public String updateBusinessContactsUrl = (baseUrl + "BM/UpdateBusinessContacts");
    public String getLocationContactUsUrl = (baseUrl + "BM/GetLocationContactUs");
    public String addBusinessUrl = (baseUrl + "BM/AddBusiness");
    public String updateBusinessDetailsUrl = (baseUrl + "BM/UpdateBusinessDetails");
    public String getCitiesUrl = (baseUrl + "BM/GetCities");
    public String getBusinessAddressUrl = (baseUrl + "BM/GetBusinessAddress");
    public String getBusinessCategoriesUrl = (baseUrl + "BM/GetBusinessCategories");
    public String updateBusinessTypeUrl = (baseUrl + "BM/UpdateBusinessType");
    public String uploadAboutPictureUrl = (baseUrl + "BM/UploadAboutPicture");
    public String uploadBusinessCoverPhotoUrl = (baseUrl + "BM/UploadBusinessCoverPhoto");
    public String getBusinessInfoForSupportUrl = (baseUrl + "BM/GetBusinessInfoForSupport");
    public String getBusinessLocationsUrl = (baseUrl + "BM/GetBusinessLocations");
    public String getCountriesUrl = (baseUrl + "BM/GetCountries");
    public String getOnBoardingCitiesUrl = (baseUrl + "BMV3/GetOnBoardingCities");
    public String sendVerificationCodeUrl = (baseUrl + "BM/SendVerificationCode");
    public String resendVerificationCodeUrl = (baseUrl + "BM/ReSendVerificationCode");
    public String verificationCallUrl = (baseUrl + "BM/VerificationCall");
    public String verifyMobileUrl = (baseUrl + "BM/VerifyMobile");
    public String getUserInfoUrl = (baseUrl + "BM/GetUserInfo");
    public String updateInfoUrl = (baseUrl + "BM/UpdateInfo");
    public String getSettingsUrl = (baseUrl + "BMV3/GetSettings");
    public String updateSettingsUrl = (baseUrl + "BMV3/UpdateSettings");
    public String changeRegMobileNoUrl = (baseUrl + "BMV3/ChangeRegMobileNo");
    public String verifyUpdatedMobileNoUrl = (baseUrl + "BMV3/VerifyUpdatedMobileNo");
    public String changeRegMobileNoResendCodeUrl = (baseUrl + "BMV3/ChangeRegMobileNoResendCode");
    public String updateLanguageUrl = (baseUrl + "BMV3/UpdateLanguage");
    public String getSubscriptionsUrl = (baseUrl + "BM/GetSubscriptions");
    public String getPlansUrl = (baseUrl + "BM/GetPlans");
    public String htiUnRegConfirmationUrl = (baseUrl + "BM/HTIUnRegConfirmation");
    public String applyVoucherCodeUrl = (baseUrl + "BM/ApplyVoucherCode");
    public String getOperatorsUrl = (baseUrl + "BM/GetOperators");
    public String getPaymentMethodsUrl = (baseUrl + "BM/GetPaymentMethods");
    public String getPlanDurationsUrl = (baseUrl + "BM/GetPlanDurations");
    public String makePaymentLogUrl = (baseUrl + "BM/MakePaymentLog");
    public String paymentConfirmationUrl = (baseUrl + "BM/PaymentConfirmation");
    public String playStorePaymentConfirmationUrl = (baseUrl + "BM/PlayStorePaymentConfirmation");
    public String addNewChannelUrl = (baseUrl + "BM/AddNewChannel");
    public String connectToChannelUrl = (baseUrl + "BM/ConnectToChannel");
    public String getAllReferCardsUrl = (baseUrl + "BM/GerAllReferCards");
    public String inviteBusinessUrl = (baseUrl + "BM/InviteBusiness");
    public String getOrderDetailsUrl = (baseUrl + "BM/GetOrderDetails");
    public String changeOrderStatusUrl = (baseUrl + "BM/ChangeOrderStatus");
    public String getOrdersUrl = (baseUrl + "BM/GetOrders");
    public String getManagerInfoAndBusinessLocationsUrl = (baseUrl + "BM/GetManagerInfoAndBusinessLocations");
    public String changeManagerUrl = (baseUrl + "BM/ChangeManager");
    public String appLogoutUrl = (baseUrl + "BM/AppLogout");
    public String appDownloadLogUrl = (baseUrl + "BM/AppDownloadLog");
    public String uploadUserPicUrl = (baseUrl + "BM/UploadUserPic");
    public String getLeftMenuUrl = (baseUrl + "BMV3/GetLeftMenu_V4");
    public String getHomeScreenCardsUrl = (baseUrl + "BM/GetHomeScreenCards");
    public String getDashboardNewUrl = (baseUrl + "BMV3/GetDashboardNew");
    public String invoiceGetCompanyProfileUrl = (baseUrl + "BM/invoiceGetCompanyProfile");
    public String invoiceUpdateCompanyProfileUrl = (baseUrl + "BM/invoiceUpdateCompanyProfile");
    public String invoiceGetCompanyMoreInfoUrl = (baseUrl + "BM/invoiceGetCompanyMoreInfo");
    public String invoiceGetPaymentOptionsUrl = (baseUrl + "BM/invoiceGetPaymentOptions");
    public String invoiceUpdateThemeColorUrl = (baseUrl + "BM/invoiceUpdateThemeColor");
    public String invoiceUpdateLogoUrl = (baseUrl + "BM/invoiceUpdateLogo");
    public String invoiceUpdateTermsOrNotesUrl = (baseUrl + "BM/invoiceUpdateTermsOrNotes");
    public String invoiceAddTaxesUrl = (baseUrl + "BM/invoiceAddTaxes");
    public String invoiceGetTaxesUrl = (baseUrl + "BM/invoiceGetTaxes");
    public String invoiceGetSuggestionsUrl = (baseUrl + "BM/invoiceGetSuggestions");
    public String createNewInvoiceUrl = (baseUrl + "BM/CreateNewInvoice");
    public String invoiceGetCurrenciesUrl = (baseUrl + "BM/invoiceGetCurrencies");
    public String createSimpleInvoiceUrl = (baseUrl + "BM/CreateSimpleInvoice");
    public String invoiceGetPaymentGatewaysUrl = (baseUrl + "BM/invoiceGetPaymentGateways");
    public String invoiceUpdatePaymentGatewaysUrl = (baseUrl + "BM/invoiceUpdatePaymentGateways");
    public String invoiceGetInvoicesUrl = (baseUrl + "BM/invoiceGetInvoices");
    public String invoiceGetInvoiceDetailsUrl = (baseUrl + "BM/invoiceGetInvoiceDetails");
    public String deleteInvoiceUrl = (baseUrl + "BM/DeleteInvoice");
    public String invoiceGetInvoiceDetailsForEditUrl = (baseUrl + "BM/invoiceGetInvoiceDetailsforEdit");
    public String editInvoiceUrl = (baseUrl + "BM/EditInvoice");
    public String invoiceGetSimpleInvoiceDetailsUrl = (baseUrl + "BM/invoiceGetSimpleInvoiceDetails");
    public String editSimpleInvoiceUrl = (baseUrl + "BM/EditSimpleInvoice");
    public String invoicePaidByCashUrl = (baseUrl + "BM/InvoicePaidByCash");
    public String updateInvoiceStatusUrl = (baseUrl + "BM/UpdateInvoiceStatus");
    public String updateInvoicePreviewStatusUrl = (baseUrl + "BM/UpdateInvoicePreveiwStatus");
    public String enableDisableECommerceUrl = (baseUrl + "BM/EnableDisableECommerce");
    public String enableDisableCodUrl = (baseUrl + "BM/EnableDisableCOD");
    public String updateDeliveryChargesUrl = (baseUrl + "BM/UpdateDeliveryCharges");
    public String getCategoryDeliveryChargesUrl = (baseUrl + "BM/getCategoryDeliveryCharges");
    public String updateCategoryDeliveryChargesUrl = (baseUrl + "BM/UpdateCategoryDeliveryCharges");
    public String updateTaxUrl = (baseUrl + "BM/UpdateTax");
    public String updateCategoryTaxChargesUrl = (baseUrl + "BM/UpdateCategoryTAXCharges");
    public String updateTermsUrl = (baseUrl + "BM/UpdateTerms");
    public String getTermsUrl = (baseUrl + "BM/GetTerms");
    public String getEcommerceSettingsUrl = (baseUrl + "BM/GetEcommerceSettings");
    public String getLogisticCitiesUrl = (baseUrl + "BM/GetLogisticCities");
    public String getOrderDeliveryCitiesUrl = (baseUrl + "BM/GetOrderDeliveryCities");
    public String updateLogisticSettingsUrl = (baseUrl + "BM/UpdateLogisticSettings");
    public String getOrderDeliveryCountriesUrl = (baseUrl + "BM/GetOrderDeliveryCountries");
    public String getLogisticSettingsUrl = (baseUrl + "BM/GetLogisticSettings");
    public String getCatalogItemImagesUrl = (baseUrl + "BM/GetCatalogItemImages");
    /**
     * These four use appBaseUrl instead of baseUrl and append the action name with no version
     * segment. appLogoutBaseUrl is therefore a different address from appLogoutUrl, which goes
     * through baseUrl and BM.
     */
    public String getAppDetailsUrl = (appBaseUrl + "GetAppDetails");
    public String appLogoutBaseUrl = (appBaseUrl + "AppLogout");
    public String getCategoryAppsUrl = (appBaseUrl + "GetCategoryApps");
    public String getAppsV2Url = (appBaseUrl + "GetApps_V2");
    /**
     * Same action name as getCategoriesUrl but under BMV3, so the two fields name different
     * endpoints even though they differ only in the segment.
     */
    public String getCategoriesV3Url = (baseUrl + "BMV3/GetCategories");
    public String getSubCategoriesUrl = (baseUrl + "BMV3/SubCategories");
    public String getSiteElementsUrl = (baseUrl + "BMV3/SiteElements");
    public String getTemplateStylesUrl = (baseUrl + "BMV3/TemplateStyles");
    public String getThemesUrl = (baseUrl + "BMV3/GetThemes");
    public String onboardingUrl = (baseUrl + "BMV3/Onboarding");
    public String createAccountUrl = (baseUrl + "BMV3/CreateAccount");
    public String verifyMobileV3Url = (baseUrl + "BMV3/VerifyMobile");
    public String createWebsiteV3Url = (baseUrl + "BMV3/CreateWebsite_V3");
    public String searchCategoriesUrl = (baseUrl + "BMV3/SearchCategories");
    public String getAboutUsDescriptionUrl = (baseUrl + "BMV3/GetAboutUsDescription");
    public String getMyAddonsUrl = (baseUrl + "BMV3/GetMyAddons");
    public String updateIntegrationStatusUrl = (baseUrl + "BMV3/UpdateIntegrationStatus");
    public String getTestimonialsUrl = (baseUrl + "BMV3/GetTestimonials");
    public String addTestimonialsUrl = (baseUrl + "BMV3/AddTestimonials");
    public String updateTestimonialsUrl = (baseUrl + "BMV3/UpdateTestimonials");
    public String deleteTestimonialsUrl = (baseUrl + "BMV3/DeleteTestimonials");
    public String uploadTestimonialPictureUrl = (baseUrl + "BMV3/UploadTestimonailPicture");
    public String manualTestimonialsUrl = (baseUrl + "BMV3/ManualTestimonials");
    public String getServicesUrl = (baseUrl + "BMV3/GetServices");
    public String addServicesUrl = (baseUrl + "BMV3/AddServices");
    public String updateServicesUrl = (baseUrl + "BMV3/UpdateServices");
    public String deleteServiceUrl = (baseUrl + "BMV3/DeleteService");
    public String uploadServicesPictureUrl = (baseUrl + "BMV3/UploadServicesPicture");
    public String getServiceParentLabelsUrl = (baseUrl + "BMV3/GetServiceParentLabels");
    public String createNewServiceLabelUrl = (baseUrl + "BMV3/CreateNewServiceLabel");
    public String updateServiceLabelUrl = (baseUrl + "BMV3/UpdateServiceLabel");
    public String deleteServiceLabelUrl = (baseUrl + "BMV3/DeleteServiceLabel");
    public String getServiceLabelsUrl = (baseUrl + "BMV3/GetServiceLabels");
    public String getServiceLabelsTreeUrl = (baseUrl + "BMV3/GetServiceLabelsTree");
    public String addUpdateLocationUrl = (baseUrl + "BM/AddUpdateLocation");
    public String getLocationsUrl = (baseUrl + "BMV3/GetLocations");
    public String updateSocialAccountsUrl = (baseUrl + "BMV3/UpdateSocialAccounts");
    public String getLabelsTreeUrl = (baseUrl + "BMV3/GetLabelsTree");
    public String getParentLabelsUrl = (baseUrl + "BMV3/GetParentLabels");
    public String createNewLabelUrl = (baseUrl + "BMV3/CreateNewLabel");
    public String editLabelUrl = (baseUrl + "BMV3/EditLabel");
    /**
     * From here through getTaxesUrl, the six-argument constructor assigns each field again with
     * the same string, so both constructors end with identical values for these fields.
     */
    public String deleteLabelUrl = baseUrl + "BMV3/DeleteLabel";
    /**
     * Builds the same string as reOrderCatalogItemsUrl, so either field reaches the same endpoint.
     */
    public String reOrderCatalogItemsV2Url = baseUrl + "BM/ReOrderCatalogItems";
    public String getAppOrResUrl = baseUrl + "BMV3/GetAppOrRes";
    public String markAppOrResCompleteUrl = baseUrl + "BMV3/MarkAppOrResComplete";
    public String updateAppOrResUrl = baseUrl + "BMV3/UpdateAppOrRes";
    public String getTaxesUrl = baseUrl + "BMV3/GetTaxes";
    /**
     * These five have no initializer. Both constructors assign them, so they are set on every
     * instance once construction finishes.
     */
    public String addUpdateTaxesUrl;
    public String deleteTaxUrl;
    public String sendSupportEmailUrl;
    public String uploadSupportAttachmentUrl;
    public String updateTokenUrl;
    /**
     * Starts null in both constructors. The private overlay helpers remove whatever view it holds
     * from the ViewGroup they receive.
     */
    public View overlayView;
    /**
     * The four final strings below have no initializer, so Java requires each constructor to
     * assign each of them exactly once.
     */
    public final String dashes;
    public final String lineBreak;
    /**
     * Built from System.currentTimeMillis() when the instance is created, so two instances made in
     * the same millisecond share a boundary. multipartContentType carries it bare. In a multipart
     * body, each part delimiter is dashes + boundary + lineBreak, and the closing delimiter adds
     * dashes again after the boundary.
     */
    public final String boundary;
    public final String multipartContentType;
    public Retrofit retrofit;
    public ApiTag apiTag;
    public boolean busy;
    public Context context;
    /**
     * The caller's request code, forwarded by dispatchRequest. The two-argument constructor never
     * assigns it, so there it keeps Java's default of 0.
     */
    public int requestCode2;
    /**
     * The request body that dispatchRequest forwards. It stays null under the two-argument
     * constructor, which does not assign it.
     */
    public JSONObject requestData;
    /**
     * Each constructor resets it to empty and then calls refreshAccessToken. It is not among the
     * values dispatchRequest forwards.
     */
    public String accessToken;
    /**
     * Empty after the six-argument constructor but null after the two-argument one, which has no
     * assignment for it, and there is no field initializer to fall back on.
     */
    public String requestPath;

    /**
     * Builds a complete request for dispatchRequest, taking requestCode2, requestData, message and
     * showProgress from the caller. owner becomes the callback only when it is a Fragment; any
     * other owner, an Activity included, is ignored and context2 is cast instead. For example,
     * passing the same Activity as context2 and owner makes that Activity the callback.
     */
    public ApiRequest(Context context2, int requestCode2, JSONObject requestData, String message, Object owner, boolean showProgress) {
        this.deleteLabelUrl = baseUrl + "BMV3/DeleteLabel";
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
        this.dashes = "--";
        this.lineBreak = "\r\n";
        this.boundary = "apiclient-" + System.currentTimeMillis();
        this.multipartContentType = "multipart/form-data;boundary=" + this.boundary;
        this.accessToken = "";
        this.retrofit = null;
        this.apiTag = null;
        this.busy = false;
        this.requestCode = 8;
        this.context = context2;
        // If refreshAccessToken sets accessToken, that value is kept because the reset to "" runs
        // first. Moved above that reset, it would be wiped. It reads the saved token through
        // context, so it runs after context is assigned.
        refreshAccessToken();
        // These four values go to the sender along with context and callback. None is copied or
        // checked here, so a null requestData reaches dispatchRequest unchanged.
        this.requestCode2 = requestCode2;
        this.requestData = requestData;
        this.showProgress = showProgress;
        this.message = message;
        this.itemList.clear();
        this.requestPath = "";
        // A Fragment owner must itself implement StringCallback; otherwise the cast throws
        // ClassCastException and construction fails.
        if (owner instanceof Fragment) {
            this.callback = (StringCallback) owner;
        } else {
            // Reached for every owner that is not a Fragment, null included, so context2 must
            // implement StringCallback.
            this.callback = (StringCallback) context2;
        }
    }



    /**
     * Lighter constructor: it leaves requestCode2 at 0, requestData and requestPath null, message
     * empty, showProgress true and itemList as initialized. dispatchRequest on such an instance
     * forwards those defaults unchanged.
     */
    public ApiRequest(Context context, Object callback) {
        // Assigns only the non-final fields that lack initializers. The other URL fields already
        // hold their values from their initializers.
        addUpdateTaxesUrl = baseUrl + "BMV3/AddUpdateTaxes";
        deleteTaxUrl = baseUrl + "BMV3/DeleteTax";
        sendSupportEmailUrl = baseUrl + "BMV3/SendSupportEmail";
        uploadSupportAttachmentUrl = baseUrl + "BMV3/UploadSupportAttachment";
        updateTokenUrl = baseUrl + "BMV3/UpdateToken";
        overlayView = null;
        dashes = "--";
        lineBreak = "\r\n";
        boundary = "apiclient-" + System.currentTimeMillis();
        multipartContentType = "multipart/form-data;boundary=" + boundary;
        accessToken = "";
        retrofit = null;
        apiTag = null;
        busy = false;
        requestCode = 8;
        this.context = context;
        // refreshAccessToken() reads the saved token through this.context, so it runs after it.
        refreshAccessToken();

        // A fragment receives the results itself; otherwise the hosting context does.
        if (callback instanceof Fragment)
            this.callback = (StringCallback) callback;
        else
            this.callback = (StringCallback) context;
    }

    /** Keeps a token already set, else takes the saved one. */
    public void refreshAccessToken() {
        if (!AppUtils.isNotNullOrEmpty(accessToken)) {
            // AppPrefs.getAccessToken needs a Context, which is why both constructors call this
            // only after assigning context. Whatever context holds, null included, is handed over
            // as is.
            accessToken = AppPrefs.getAccessToken(context);
        }
    }

    /** Sends the request through the copy that holds the send methods, with the same fields. */
    public void dispatchRequest() {
        // The fully qualified name is needed because this class has the same simple name. A fresh
        // network2 instance is made on each call, and only these six values reach it; accessToken,
        // requestPath, itemList and the endpoint fields stay on this object. The code the other
        // side receives is requestCode2, not requestCode, and the already resolved callback fills
        // the owner slot.
        new app.network2.ApiRequest(context, requestCode2, requestData, message, callback, showProgress).dispatchRequest();
    }

    /**
     * Removes the overlay from its parent, then sends the request again through dispatchRequest.
     * The removal sits inside try, so an exception from it, such as one from a null parent, is
     * printed and the resend still happens.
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
     * Performs the same removal as hideOverlayAndRefresh, then asks the Activity to go back
     * instead of resending. context must be an Activity: the cast sits outside the try, so any
     * other Context, such as the application context, throws ClassCastException here.
     */
    private void hideOverlayAndGoBack(ViewGroup view, View v) {
        try {
            view.removeView(overlayView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((Activity) context).onBackPressed();
    }
}
