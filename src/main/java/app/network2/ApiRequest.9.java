package app.network2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import co.valrinia.marketing.R;
import java.util.ArrayList;

// This file holds one part of the ApiRequest class: the dispatch logic that picks the
// endpoint for a service id, then either sends the request or shows the retry overlay.
// Members used here but declared in other parts of the class:
//   public static final String baseUrl
//   public String deleteServiceLabelUrl
//   public String getServiceLabelsUrl
//   public String getServiceLabelsTreeUrl
//   public String addUpdateLocationUrl
//   public String getLocationsUrl
//   public String updateSocialAccountsUrl
//   public String getLabelsTreeUrl
//   public String getParentLabelsUrl
//   public String createNewLabelUrl
//   public String editLabelUrl
//   public String deleteLabelUrl
//   public String reOrderCatalogItemsV2Url
//   public String getAppOrResUrl
//   public String markAppOrResCompleteUrl
//   public String updateAppOrResUrl
//   public String getTaxesUrl
//   public String sampleUrl
//   public String exportUrl
//   public String reportUrl
//   public String customUrl
//   public String downloadUrl
//   public View retryView
//   public Context context
//   public int requestCode2
//   private void hideOverlayAndRefresh(ViewGroup group, View view)
//   private void hideOverlayAndGoBack(ViewGroup group, View view)
//   public final boolean hasMorePages()
//   public final void sendImageRequest(String url)
//   public final void sendJsonRequest(String url)
//   public final void sendRequest(String url)
//   public final void postMultipart(String body)
//   public final void postJson(String body)
//   public final void postWithSuffix(String body)
//   public final void postCommand(String body)
public class ApiRequest {

    /**
     * Built from baseUrl once, when the class is initialized. Being final, it cannot be repointed
     * at run time. It is read by code 3001.
     */
    public static final String offersUrl = baseUrl + "BM/GetOffers";

    /**
     * Static and not final, so any reassignment changes the URL for every instance. It is read by
     * codes 4034 and 5009.
     */
    public static String orderStatusUrl = baseUrl + "BM/GetOrderStatus";
    /**
     * Static and not final; it is read by code 5008 through sendRequest. Code 5039 uses the
     * separate getLeftMenuUrl instance field.
     */
    public static String leftMenuUrl = baseUrl + "BMV3/GetLeftMenu";

    /**
     * Static and not final; it is read by code 5013.
     */
    public static String notificationsUrl = baseUrl + "BMV3/GetNotifications";
    /**
     * Static and not final; it is read by code 5014.
     */
    public static String removeNotificationUrl = baseUrl + "BMV3/RemoveNotification";

    public String domainDataUrl;
    public String verifyJioUserUrl;

    public String thirdPartyCatalogItemsUrl;

    public String addOrRemoveCatalogItemUrl;
    public String thirdPartyCatalogDetailsUrl;
    public String domainSslDataUrl;
    public String domainPurchaseTransactionUrl;
    public String domainRenewUrl;

    public String updateOfferUrl;
    public String deleteOfferUrl;
    public String uploadOfferPictureUrl;

    public String getProductsUrl;

    public String updateCatalogPriceUrl;

    public String getPhotosUrl;
    public String deletePhotosUrl;
    public String reOrderPhotosUrl;

    public String uploadFromWebPhotoUrl;
    public String uploadPhotoUrl;

    public String uploadBlogPhotosUrl;
    public String getBlogPhotosUrl;

    public String createAlbumUrl;
    public String updateAlbumNameUrl;
    public String deleteAlbumUrl;
    public String updateAlbumPhotosUrl;
    public String getAlbumsUrl;
    public String reorderAlbumsUrl;
    public String deleteBlogPhotosUrl;

    public String getPostsUrl;
    public String createPostUrl;
    public String updatePostUrl;
    public String deletePostUrl;
    public String uploadPostPictureUrl;

    public String getReviewsUrl;
    public String addReviewReplyUrl;
    public String getReviewTransactionUrl;
    public String markAsTestimonialUrl;

    public String sendApiInstructionsUrl;

    public String getCallsLogUrl;

    public String getMessagesUrl;
    public String getTransactionLogUrl;
    public String sendMessageReplyUrl;
    public String uploadChatPictureUrl;

    public String logoutWebSessionsUrl;
    public String getWebSessionsUrl;
    public String checkWebAccessUrl;

    public String createCategoryUrl;

    public String deleteCatalogImagesUrl;
    public String reOrderPictureCatalogUrl;

    public String uploadCatalogPictureUrl;
    public String uploadPictureCatalogUrl;
    public String getPictureCatalogUrl;

    public String deletePictureCatalogUrl;

    public String deletePhotoCatalogUrl;

    public String getCatalogsUrl;
    public String assignCatalogToLocationUrl;
    public String getCategoriesUrl;
    public String deleteItemizedCatalogUrl;
    public String getCategoryItemsUrl;

    public String editCategoryNameUrl;
    public String deleteCategoryUrl;
    public String reOrderCatalogItemsUrl;
    public String addCatalogItemUrl;
    public String updateCategoryItemUrl;
    public String deleteCategoryItemUrl;


    public String createCatalogUrl;
    public String editCatalogNameUrl;
    public String getCatalogItemSharingUrl;

    public String getPredefinedFieldsUrl;
    public String getCustomFieldsUrl;
    public String addCustomFieldUrl;
    public String addPredefinedFieldsUrl;

    public String getLiveStatusUrl;
    public String addLiveStatusUrl;
    public String uploadLiveStatusPhotoUrl;

    public String profileRatingUrl;
    public String changeThemeUrl;
    public String updateWebsiteColorsUrl;
    public String updateWebsiteFontUrl;
    public String getEnableDisableFeaturesUrl;
    public String updateFeatureStatusUrl;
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
    public String updateCoverTagLineUrl;
    public String getSampleWebsitesUrl;
    public String getWebsiteStylingsUrl;
    public String uploadCoverUrl;
    public String updateTemplateBgImageUrl;
    public String deleteTemplateBgImageUrl;

    public String uploadBusinessLogoUrl;
    public String getDomainDetailsUrl;
    public String updateBusinessHandleUrl;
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
    public String getManagerInvitationsUrl;
    public String changeInvitationStatusUrl;
    public String updateGeoLocationUrl;
    public String sendCodeForDeleteBusinessUrl;
    public String addLocationTimingsUrl;
    public String getLocationTimingUrl;
    public String getCategoriesAndStatesUrl;

    public String addLocationUrl;
    public String updateLocationUrl;
    public String getLocationInformationUrl;
    public String geocodeUrl;
    public String deleteLocationUrl;
    public String deleteBusinessUrl;
    public String getSocialNetworkDataUrl;
    public String deleteSocialChannelUrl;
    public String getLocationDetailsUrl;
    public String updateBusinessBasicInfoUrl;

    public String updateBusinessContactsUrl;

    public String addBusinessUrl;

    public String updateBusinessDetailsUrl;

    public String getCitiesUrl;

    public String getBusinessAddressUrl;
    public String getBusinessCategoriesUrl;
    public String updateBusinessTypeUrl;
    public String uploadAboutPictureUrl;
    public String uploadBusinessCoverPhotoUrl;

    public String getBusinessInfoForSupportUrl;
    public String getBusinessLocationsUrl;
    public String getCountriesUrl;
    public String getOnBoardingCitiesUrl;
    public String requestUrl6006;

    public String sendVerificationCodeUrl;
    public String resendVerificationCodeUrl;
    public String verificationCallUrl;
    public String verifyMobileUrl;

    public String getUserInfoUrl;

    public String updateInfoUrl;

    public String getSettingsUrl;
    public String updateSettingsUrl;
    public String changeRegMobileNoUrl;
    public String verifyUpdatedMobileNoUrl;
    public String changeRegMobileNoResendCodeUrl;
    public String updateLanguageUrl;
    public String getSubscriptionsUrl;
    public String getPlansUrl;
    public String htiUnRegConfirmationUrl;

    public String applyVoucherCodeUrl;

    public String getOperatorsUrl;
    public String getPaymentMethodsUrl;
    public String getPlanDurationsUrl;
    public String makePaymentLogUrl;
    public String paymentConfirmationUrl;
    public String playStorePaymentConfirmationUrl;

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
    public String getLeftMenuUrl;

    public String getHomeScreenCardsUrl;

    public String getDashboardNewUrl;

    public String invoiceGetCompanyProfileUrl;

    public String invoiceUpdateCompanyProfileUrl;
    public String invoiceGetCompanyMoreInfoUrl;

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


    /**
     * Request body for codes 3088 and 3089, where it must be non-empty to send, and for 4015 to
     * 4017, where it is sent unconditionally. It starts as an empty string rather than null, so
     * the equalsIgnoreCase check cannot throw unless a caller assigns null.
     */
    public String message = "";
    /**
     * Used as the id appended to the upload URLs, such as the OfferID, PostID, AlbumID or ItemID,
     * or a business id, depending on requestCode2. It must be set before dispatching those codes;
     * otherwise the empty string is sent as the id.
     */
    public String domainName = "";
    public byte[] payload = null;




    public int requestCode = -1;
    /**
     * Code 4097 reads only the first element as the MessageID and then clears the list.
     */
    public ArrayList<String> itemList = new ArrayList<>();

    /**
     * Sends the request chosen by requestCode2, or shows the retry overlay instead. It does
     * nothing at all unless both AppConstants.pendingFlag and AppConstants.defaultFlag are false.
     * Every branch that sends first sets defaultFlag to true, and nothing in this method clears it
     * again. A second call therefore sends nothing until defaultFlag is reset outside this method.
     */
    public void dispatchRequest() {
        AppUtils.logMessage("VolleyServiceNAviaytion 1");
        if (!AppConstants.pendingFlag && !AppConstants.defaultFlag) {

            // When hasMorePages() returns false, no request is sent and the full-screen retry
            // overlay is shown. defaultFlag is left unchanged in this branch, so a later call can
            // still dispatch.
            if (!hasMorePages()) {

                AppUtils.logMessage("VolleyServiceNAviaytion 2");
                // Assumes context is an Activity; any other Context fails this cast with a
                // ClassCastException. The overlay is attached to the window's content frame so
                // that it covers the whole screen.
                ViewGroup parentLayout = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);

                LayoutInflater inflater = LayoutInflater.from(context);
                // The overlay is inflated once and then reused for later calls on this object. The
                // click handlers and the close button's visibility are set only here, on first
                // inflation. So the requestCode2 in effect at that moment decides whether the
                // close button shows, even if later calls use a different code.
                if (retryView == null) {

                    retryView = inflater.inflate(R.layout.retry_full_screen, null);
                    // The retry card hands the parent layout to hideOverlayAndRefresh so that the
                    // overlay can be detached from the same container it was added to.
                    retryView.findViewById(R.id.card_retry).setOnClickListener(v -> hideOverlayAndRefresh(parentLayout, v));
                    // The overlay for services 5039 and 5045 cannot be closed
                    if (requestCode2 != 5039 && requestCode2 != 5045) {
                        retryView.findViewById(R.id.rl_close).setVisibility(View.VISIBLE);
                    } else {
                        retryView.findViewById(R.id.rl_close).setVisibility(View.GONE);
                    }
                    // The listener is attached even when the close button is hidden, so it only
                    // fires for the codes where the button is visible.
                    retryView.findViewById(R.id.rl_close).setOnClickListener(v -> hideOverlayAndGoBack(parentLayout, v));
                }
                try {
                    // Removes the reused overlay first because addView throws
                    // IllegalStateException for a view that already has a parent. Without this, a
                    // second failure on the same screen would crash instead of re-showing the
                    // overlay. Calling removeView on a layout that does not hold the view leaves
                    // that layout unchanged.
                    parentLayout.removeView(retryView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Adding the view last puts the overlay above the screen's existing content.
                parentLayout.addView(retryView);

            } else {
                AppUtils.logMessage("VolleyServiceNAviaytion 3 service is " + requestCode2);
                // Set before the switch, so it is set even when requestCode2 matches no case and
                // nothing is sent. That leaves further calls to this method blocked as well.
                AppConstants.defaultFlag = true;
                // Each service code selects its endpoint and the kind of request that is sent;
                // unknown codes send nothing.
                switch (requestCode2) {
                    case 8:
                        // Code 8 is the only one sent through postWithSuffix.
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
                        sendJsonRequest(domainRenewUrl);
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
                        // The codes that go through postMultipart are 3039, 4050, 4056, 4057,
                        // 4077, 4079 and 4088.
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
                        // The codes that use postCommand are 3057, 4033 and 5045.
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
                        // Sends to the same URL as code 3015.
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
                        // Only this code adds the stored country id as a query parameter. Codes
                        // 3086 and 4046 call the same base URL without it.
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
                        // For 3088 and 3089 the request is posted only when message is not empty;
                        // with an empty message nothing is sent, but defaultFlag stays true.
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
                        // 4010, 4011, 4012 and 4035 pass a URL field to postJson, whereas 3088,
                        // 3089 and 4015 to 4017 pass message.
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
                        // Unlike 3088 and 3089, these codes post message without checking whether
                        // it is empty.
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
                        // orderStatusUrl is sent through sendJsonRequest here, while code 5009
                        // sends the same URL through sendRequest.
                        sendJsonRequest(orderStatusUrl);
                        break;
                    case 4035:
                        postJson(getAppsV2Url);
                        break;
                    case 4038:
                        // domainName supplies the record id for this upload, here the OfferID.
                        // Values are concatenated verbatim, so domainName and the stored ids must
                        // already be valid inside a query string.
                        sendImageRequest(uploadOfferPictureUrl + "?AccountID=" + AppPrefs.getAccountId(context) + "&BusinessID=" + AppPrefs.getBusinessId(context) + "&OfferID=" + domainName);
                        break;
                    case 4039:
                        // Same URL shape as 4038, with domainName used as the PostID.
                        sendImageRequest(uploadPostPictureUrl + "?AccountID=" + AppPrefs.getAccountId(context) + "&BusinessID=" + AppPrefs.getBusinessId(context) + "&PostID=" + domainName);
                        break;
                    case 4040:
                        sendJsonRequest(uploadFromWebPhotoUrl);
                        break;
                    case 4041:
                        // Same URL shape as 4038, with domainName used as the AlbumID.
                        sendImageRequest(uploadPhotoUrl + "?AccountID=" + AppPrefs.getAccountId(context) + "&BusinessID=" + AppPrefs.getBusinessId(context) + "&AlbumID=" + domainName);
                        break;
                    case 4042:
                        sendJsonRequest(invoiceUpdateThemeColorUrl);
                        break;
                    case 4043:
                        // Parameter names here are lower-case and in the reverse order from the
                        // other upload URLs. Each endpoint keeps the exact spelling used for it,
                        // so copying a query string from another case changes the request.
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
                        // Here domainName is sent as the business id in place of the stored
                        // business id, which 4084 and others use.
                        sendImageRequest(uploadBusinessCoverPhotoUrl + "?accountid=" + AppPrefs.getAccountId(context) + "&businessid=" + domainName);
                        break;
                    case 4066:
                        sendImageRequest(getBusinessInfoForSupportUrl + "?accountid=" + AppPrefs.getAccountId(context) + "&businessid=" + domainName);
                        break;
                    case 4067:
                    case 4074:
                        // 4067 and 4074 build the same upload URL, with domainName as the business
                        // id.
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
                        // This endpoint takes the account and website ids as path segments rather
                        // than query parameters.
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
                        // domainName is used as the BusinessID here, not the stored business id.
                        sendImageRequest(uploadLiveStatusPhotoUrl + "?AccountID=" + AppPrefs.getAccountId(context) + "&BusinessID=" + domainName);
                        break;
                    case 4082:
                        // The ids are path segments in the order account, location, then
                        // domainName.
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
                            // MessageID comes from the first element of itemList. If the list is
                            // empty, get(0) throws IndexOutOfBoundsException, which the catch
                            // below absorbs, so no upload is sent and the list is not cleared.
                            String url = uploadChatPictureUrl + "?ManagerID=" + AppPrefs.getAccountId(context) + "&BusinessID=" + AppPrefs.getBusinessId(context) + "&MessageID=" + itemList.get(0);
                            // Clears the list before sending so that the stored message id is used
                            // by exactly one upload.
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
                        // This code and 5009 and 5012 to 5014 use sendRequest rather than
                        // sendJsonRequest.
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
                        // domainName supplies the testimonial ID for the uploaded picture.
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
                        // Code 5039 is one of the two codes whose retry overlay has no close
                        // button.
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
                        // Code 5045 is the other code whose retry overlay has no close button.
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
                        // domainName supplies the service ID for the uploaded picture.
                        sendImageRequest(uploadServicesPictureUrl + "?AccountID=" + AppPrefs.getAccountId(context) + "&BusinessID=" + AppPrefs.getBusinessId(context) + "&ID=" + domainName);
                        break;
                    case 5056:
                        sendJsonRequest(deleteServiceUrl);
                        break;
                    case 5057:
                        sendJsonRequest(getTaxesUrl);
                        break;
                    case 5058:
                        sendJsonRequest(sampleUrl);
                        break;
                    case 5060:
                        sendJsonRequest(exportUrl);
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
                        sendJsonRequest(reportUrl);
                        break;
                    case 5066:
                        // customUrl is sent as it is, with no ids appended.
                        sendImageRequest(customUrl);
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
                        sendJsonRequest(downloadUrl);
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
}
