package app.network2;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.config.ApiUrls;
import java.util.ArrayList;
import org.json.JSONObject;

/**
 * Holds the endpoint URLs, built from baseUrl or appBaseUrl, together with the state of one
 * request. All URL fields are per-instance strings, so each new ApiRequest builds them again.
 */
public class ApiRequest {

	/**
	 * Default only. The constructor always overwrites this with its progressShow argument.
	 */
	public boolean showProgress = true;
	public ArrayList<String> itemList = new ArrayList<String>();
	public String message = "";
	public ApiResponseListener callback = null;
	public ErrorHandler dialogHandler = null;
	/**
	 * The constructor sets this to 0. The code passed in by the caller is kept in requestCode2, so
	 * read requestCode2 to tell requests apart.
	 */
	public int requestCode = -1;

	//base url.
	public static final String baseUrl = ApiUrls.apiBaseUrl;
	//appstore base url.
	public static String appBaseUrl = ApiUrls.appstoreApiUrl;

	//domain ssl options, domain purchase.
	public String domainDataUrl = baseUrl + "BMV3/GetDomainData";
	/**
	 * baseUrl is joined to the path with no separator in between, so baseUrl must already end with
	 * the path separator. Otherwise "BMV3/..." runs into the last segment of the host path.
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
	public String uploadOfferPictureUrl = baseUrl + "BM/UploadOfferPicture";
	public String getProductsUrl = baseUrl + "BMV3/GetProducts";
	public String updateCatalogPriceUrl = baseUrl + "BMV3/UpdateCatalogPrice";

	/**
	 * Paths in this group mix BM/ and BMV3/ prefixes one endpoint at a time. Moving a path to the
	 * other prefix sends the call to a different server method.
	 */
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
	
	//bm v3 urls.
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
	/**
	 * Resolves to the same path as reOrderCatalogItemsV2Url, which is set in the constructor.
	 * Changing one does not change the other.
	 */
	public String reOrderCatalogItemsUrl = baseUrl + "BM/ReOrderCatalogItems";
	public String addCatalogItemUrl = baseUrl + "BM/AddCatalogItem";
	public String updateCategoryItemUrl = baseUrl + "BM/UpdateCategoryItem";
	public String deleteCategoryItemUrl = baseUrl + "BM/DeleteCategoryItem";
	public String createCatalogUrl = baseUrl + "BM/CreateCatalog";
	public String editCatalogNameUrl = baseUrl + "BM/EditCatalogName";
	public String getCatalogItemSharingUrl = baseUrl + "BM/GetCatalogItemSharingURL";
	/**
	 * The path keeps its own spelling, which differs from the field name. The request goes to
	 * exactly this text, so edit the string only together with the server path.
	 */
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
	/**
	 * The field name has no "New" suffix but the path does. Callers reach GetThemeImagesNew
	 * through this field.
	 */
	public String getThemeImagesUrl = baseUrl + "BM/GetThemeImagesNew";
	/**
	 * The request goes to PublishWebsiteV2 even though the field name carries no version.
	 */
	public String publishWebsiteUrl = baseUrl + "BM/PublishWebsiteV2";
	
	public String getFmHandleUrl = baseUrl + "BM/GetFMHandle";
	public String updateFmHandleUrl = baseUrl + "BM/UpdateFMHandle";
	public String getCoverPhotosUrl = baseUrl + "BM/GetCoverPhotos";
	public String deleteCoverPhotoUrl = baseUrl + "BM/DeleteCoverPhoto";
	public String updateCoverTagLineUrl = baseUrl + "BM/UpdateCoverTagLine";
	public String getSampleWebsitesUrl = baseUrl + "BM/GetSampleWebsites";
	public String getWebsiteStylingsUrl = baseUrl + "BM/GetWebsiteStylings";
	/**
	 * The path spelling differs from the field name and is sent verbatim.
	 */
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
	/**
	 * The path spelling differs from the field name and is sent verbatim.
	 */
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
	 * The only URL here that uses neither baseUrl nor appBaseUrl. It ends in "address=", so the
	 * caller has to append a URL-encoded address, or spaces and '&' break the query.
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
	
	//onboarding countries and cities
	public String getCountriesUrl = baseUrl + "BM/GetCountries";
	public String getOnBoardingCitiesUrl = baseUrl + "BMV3/GetOnBoardingCities";
	public String sendVerificationCodeUrl = baseUrl + "BM/SendVerificationCode";
	public String resendVerificationCodeUrl = baseUrl + "BM/ReSendVerificationCode";
	public String verificationCallUrl = baseUrl + "BM/VerificationCall";
	public String verifyMobileUrl = baseUrl + "BM/VerifyMobile";
	
	//self care
	
	public String getUserInfoUrl = baseUrl + "BM/GetUserInfo";
	public String updateInfoUrl = baseUrl + "BM/UpdateInfo";
	public String getSettingsUrl = baseUrl + "BMV3/GetSettings";
	public String updateSettingsUrl = baseUrl + "BMV3/UpdateSettings";
	public String changeRegMobileNoUrl = baseUrl + "BMV3/ChangeRegMobileNo";
	public String verifyUpdatedMobileNoUrl = baseUrl + "BMV3/VerifyUpdatedMobileNo";
	public String changeRegMobileNoResendCodeUrl = baseUrl + "BMV3/ChangeRegMobileNoResendCode";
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
	/**
	 * The path spelling differs from the field name ("Ger" rather than "Get") and is sent exactly
	 * as written.
	 */
	public String getAllReferCardsUrl = baseUrl + "BM/GerAllReferCards";
	public String inviteBusinessUrl = baseUrl + "BM/InviteBusiness";
	public String getOrderDetailsUrl = baseUrl + "BM/GetOrderDetails";
	public String changeOrderStatusUrl = baseUrl + "BM/ChangeOrderStatus";
	public String getOrdersUrl = baseUrl + "BM/GetOrders";
	public String getManagerInfoAndBusinessLocationsUrl = baseUrl + "BM/GetManagerInfoAndBusinessLocations";
	public String changeManagerUrl = baseUrl + "BM/ChangeManager";
	/**
	 * Not the same endpoint as appLogoutBaseUrl, which sits under appBaseUrl.
	 */
	public String appLogoutUrl = baseUrl + "BM/AppLogout";
	public String appDownloadLogUrl = baseUrl + "BM/AppDownloadLog";
	public String uploadUserPicUrl = baseUrl + "BM/UploadUserPic";
	
	//Home screen
	public String getLeftMenuUrl = baseUrl + "BMV3/GetLeftMenu_V4";
	public String getHomeScreenCardsUrl = baseUrl + "BM/GetHomeScreenCards";
	public String getDashboardNewUrl = baseUrl + "BMV3/GetDashboardNew";
	
	//E-Invoice
	
	public String invoiceGetCompanyProfileUrl = baseUrl + "BM/invoiceGetCompanyProfile";
	/**
	 * These invoice paths start with a lowercase "invoice" while the rest start uppercase. The
	 * case is kept exactly as the server path.
	 */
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
	/**
	 * The path spelling differs from the field name and is sent verbatim.
	 */
	public String updateInvoicePreviewStatusUrl = baseUrl + "BM/UpdateInvoicePreveiwStatus";
	
	public String enableDisableECommerceUrl = baseUrl + "BM/EnableDisableECommerce";
	public String enableDisableCodUrl = baseUrl + "BM/EnableDisableCOD";
	public String updateDeliveryChargesUrl = baseUrl + "BM/UpdateDeliveryCharges";
	/**
	 * The path starts with a lowercase "get", unlike the surrounding paths. Keep the case as
	 * written.
	 */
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
	/**
	 * appBaseUrl is static and not final. These fields copy its value when each instance is
	 * constructed, so a later change to appBaseUrl reaches only requests created afterwards. As
	 * with baseUrl, it must end with the separator.
	 */
	public String appLogoutBaseUrl = appBaseUrl + "AppLogout";
	public String getCategoryAppsUrl = appBaseUrl + "GetCategoryApps";
	public String getAppsV2Url = appBaseUrl + "GetApps_V2";
	/**
	 * From here on, the prefix is baseUrl again despite the heading above. This differs from
	 * getCategoriesUrl only by BMV3/ versus BM/.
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

	//testimonial and service label urls.
	public String updateIntegrationStatusUrl = baseUrl + "BMV3/UpdateIntegrationStatus";
	public String getTestimonialsUrl = baseUrl + "BMV3/GetTestimonials";
	public String addTestimonialsUrl = baseUrl + "BMV3/AddTestimonials";
	public String updateTestimonialsUrl = baseUrl + "BMV3/UpdateTestimonials";
	public String deleteTestimonialsUrl = baseUrl + "BMV3/DeleteTestimonials";
	/**
	 * The path spelling differs from the field name and is sent verbatim.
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

	/**
	 * ctx must implement ApiResponseListener unless objectInstance is a Fragment; otherwise the
	 * cast below throws ClassCastException. A non-Fragment objectInstance, including null, is
	 * ignored and ctx is used.
	 */
	public ApiRequest(Context ctx,int codeRequest,JSONObject jsonObject,Object objectInstance
			,boolean progressShow)
	{
		// These are assigned here rather than at declaration. That still happens after every field
		// initializer above has run, so all URLs are set before the constructor returns.
		editLabelUrl = baseUrl + "BMV3/EditLabel";
		deleteLabelUrl = baseUrl + "BMV3/DeleteLabel";
		// Same path as reOrderCatalogItemsUrl. Both fields end up at BM/ReOrderCatalogItems.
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
		progressView = null;
		// Multipart parts are delimited by twoHyphens + boundary + lineEnd. The closing delimiter
		// appends twoHyphens after the boundary.
		twoHyphens = "--";
		// The multipart format requires CRLF. A bare "\n" can leave the server unable to split the
		// parts.
		lineEnd = "\r\n";
		// The clock supplies the only varying part. A millisecond value of 1234 gives
		// "apiclient-1234". Two requests built in the same millisecond get the same boundary, and
		// the boundary must not appear inside any part's content.
		boundary = "apiclient-" + System.currentTimeMillis();
		// Must come after boundary is set. For the example above, the header becomes
		// "multipart/form-data;boundary=apiclient-1234", which matches the delimiters written into
		// the body.
		multipartContentType = "multipart/form-data;boundary=" + boundary;
		responseString = "";
		retrofit = null;
		apiTag = null;
		requestCancelled = false;
		// Runs after the multipart fields are set but before context, requestData, showProgress
		// and callback are assigned. Anything init() does here therefore sees the default values
		// of those request fields.
		init();

		// The caller's code goes to requestCode2 below, not here.
		requestCode = 0;
		context = ctx;
		requestCode2 = codeRequest;
		// Only the reference is stored. Changes the caller makes to the JSONObject afterwards are
		// seen by this request.
		requestData = jsonObject;
		// Replaces the field default of true.
		showProgress = progressShow;
		
		itemList.clear();
		message = "";
		requestPath = "";
		// A Fragment caller must implement ApiResponseListener. Every other caller relies on ctx
		// implementing it. Either cast throws ClassCastException at construction if the interface
		// is missing.
		callback = objectInstance instanceof Fragment ? (ApiResponseListener) objectInstance : (ApiResponseListener) ctx;
		// Only request code 3057 gets an ErrorHandler, chosen by the same Fragment-or-ctx rule.
		// For every other code, dialogHandler stays null, so users of it must check for null
		// first.
		if(codeRequest==3057)
			dialogHandler = objectInstance instanceof Fragment ?  (ErrorHandler) objectInstance : (ErrorHandler) ctx;
		
	}
}
