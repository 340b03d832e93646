/*
 * Turns the root view of an inflated layout into its typed ViewDataBinding object for the 175
 * layouts listed here, and also maps tag strings back to layout resource ids. A request arrives
 * with an R.layout id. The static layoutIds table turns that id into a dense internal number from
 * 1 to 175. getDataBinder uses that number to pick one of four createBindings methods, and the
 * chosen switch checks the root view's tag string before it constructs the matching binding class.
 * getLayoutId works in the other direction: it looks up a tag such as "layout/about_us_0" in
 * LayoutTagMap.tagToLayoutId and returns the R.layout id. Both tables are static, are filled in
 * static initializers, and are only read by this class afterwards, so every instance shares them.
 */
package co.valrinia.marketing;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.SwipeItemBinding2;
import app.databinding.TopBarFormBinding;
import app.databinding.BusinessFormBinding;
import app.databinding.ImageCropBinding2;
import app.databinding.DeliveryChargesBinding;
import app.databinding.AlbumPhotoBinding;
import app.databinding.EcommerceSettingsBinding;
import app.databinding.LogisticsAreasBinding;
import app.databinding.DigitsVerifyBinding;
import app.databinding.PaymentOptionsBinding;
import app.databinding.ActivityEditorBinding;
import app.databinding.TaxSwitchBinding;
import app.databinding.PhotoListBinding;
import app.databinding.TagItemBinding;
import app.databinding.MainItemBinding;
import app.databinding.ChangeNumberBinding;
import app.databinding.LogisticSearchBinding;
import app.databinding.HeaderBarBinding;
import app.databinding.FontPickerBinding;
import app.databinding.MainActivityBinding;
import app.databinding.LanguagesBinding;
import app.databinding.LogisticsBinding;
import app.databinding.WebsiteDemoBinding;
import app.databinding.WebsiteLiveBinding;
import app.databinding.PostsBinding;
import app.databinding.PhotosBottomSheetBinding;
import app.databinding.BusinessProfileBinding;
import app.databinding.ContactInfoBinding;
import app.databinding.MainActivityBinding2;
import app.databinding.CatalogSearchBinding;
import app.databinding.LogoUploadBinding;
import app.databinding.OptionsBinding;
import app.databinding.CatalogsBinding;
import app.databinding.BusinessItemBinding;
import app.databinding.PostsBinding2;
import app.databinding.CatalogMenuBinding;
import app.databinding.ArticleCardBinding;
import app.databinding.MainBinding;
import app.databinding.ItemImageBinding;
import app.databinding.TestimonialBinding;
import app.databinding.HomeCurveBinding;
import app.databinding.PaymentGatewaysBinding;
import app.databinding.HomeBinding;
import app.databinding.ThemeSettingsBinding;
import app.databinding.StatisticsBinding;
import app.databinding.FacebookLayoutBinding;
import app.databinding.ProductItemBinding;
import app.databinding.CategoryItemBinding;
import app.databinding.InvitationItemBinding;
import app.databinding.ViewPagerLayoutBinding;
import app.databinding.QrCodeReaderBinding;
import app.databinding.WebViewLayoutBinding;
import app.databinding.SlidingPanelLayoutBinding2;
import app.databinding.HomeLayoutBinding;
import app.databinding.RobotoTextLayoutBinding;
import app.databinding.PostsBinding3;
import app.databinding.ChatBinding;
import app.databinding.BusinessProfileBinding2;
import app.databinding.HomeCardsBinding;
import app.databinding.ContainerBinding;
import app.databinding.SignInBinding;
import app.databinding.TitleSubtitleBinding;
import app.databinding.MessageItemBinding;
import app.databinding.PayOptionsBinding;
import app.databinding.ContinueListBinding;
import app.databinding.GalleryGridBinding;
import app.databinding.PostsSelectionBinding;
import app.databinding.ToolbarBinding;
import app.databinding.WebsiteEditorBinding;
import app.databinding.PostsBinding4;
import app.databinding.MessageItemBinding2;
import app.databinding.SocialLinksBinding;
import app.databinding.MessageCardBinding;
import app.databinding.ProductSwitchBinding;
import app.databinding.MainActivityBinding3;
import app.databinding.LeftMenuItemBinding;
import app.databinding.MessagesBinding;
import app.databinding.GalleryItemBinding;
import app.databinding.ReorderActivityBinding;
import app.databinding.MapLocationBinding;
import app.databinding.AddClientBinding;
import app.databinding.HomeHeaderBinding;
import app.databinding.ReorderToolbarBinding;
import app.databinding.ReservationsRowBinding;
import app.databinding.ChannelsBinding;
import app.databinding.SignUpBinding;
import app.databinding.OrderCardBinding;
import app.databinding.EcommerceSettingsBinding2;
import app.databinding.MainActivityBinding4;
import app.databinding.LeftMenuItemBinding2;
import app.databinding.CropPicsBinding;
import app.databinding.PayOptionsBinding2;
import app.databinding.NoInternetBinding;
import app.databinding.MainActivityBinding5;
import app.databinding.ConnectedAccountsBinding;
import app.databinding.ProfileSettingsBinding;
import app.databinding.SettingsBinding;
import app.databinding.ColorPickerBinding;
import app.databinding.InvoiceActivityBindingImpl;
import app.databinding.PromotionalCardBindingImpl;
import app.databinding.EcommerceSettingsBindingImpl;
import app.databinding.DrawerItemBindingImpl;
import app.databinding.LogoScrollBinding;
import app.databinding.AppCatalogItemBinding;
import app.databinding.ShareOptionsBinding2;
import app.databinding.PostListBinding;
import app.databinding.ScanWebBinding;
import app.databinding.LogoBinding;
import app.databinding.PlaceholderBinding;
import app.databinding.StoreTimingsBinding;
import app.databinding.DayHoursRowBinding;
import app.databinding.ColorSwatchBinding;
import app.databinding.CategoryFormBinding;
import app.databinding.ReservationsCardBinding;
import app.databinding.SwitchRowBinding;
import app.databinding.NotificationsBinding;
import app.databinding.StatusItemBinding;
import app.databinding.EditCategoryBinding;
import app.databinding.TitlePopupBinding;
import app.databinding.ReviewLogBinding;
import app.databinding.OrderFormBinding;
import app.databinding.LogisticsBinding2;
import app.databinding.ProductFormBinding;
import app.databinding.EcommerceStatusBinding;
import app.databinding.PhotoSearchBinding;
import app.databinding.DiscountFormBindingImpl;
import app.databinding.ReviewCardBindingImpl;
import app.databinding.FeaturesBindingImpl;
import app.databinding.InviteBindingImpl;
import app.databinding.FacebookStatusBinding;
import app.databinding.BusinessAddressBinding;
import app.databinding.PhotosBinding;
import app.databinding.ReviewCardBinding;
import app.databinding.TagsBinding;
import app.databinding.BorderBinding;
import app.databinding.ImageUploadBinding;
import app.databinding.RichEditorBinding;
import app.databinding.CategorySelectBinding;
import app.databinding.ActivityEditorBinding2;
import app.databinding.PowerTipsBinding;
import app.databinding.ProfilePagesBinding;
import app.databinding.InvoiceDetailBinding;
import app.databinding.ProgressBinding;
import app.databinding.HomeBinding2;
import app.databinding.PostsOffersBinding;
import app.databinding.ReviewLogBinding2;
import app.databinding.PercentRowBinding;
import app.databinding.WebPageBinding;
import app.databinding.AddTagsBinding;
import app.databinding.AlbumNameBinding;
import app.databinding.ListContinueBinding;
import app.databinding.AddProductBinding;
import app.databinding.BusinessHoursBinding;
import app.databinding.CropImageBinding;
import app.databinding.PaymentOptionsBinding2;
import app.databinding.LoginBinding;
import app.databinding.OrderDetailsBinding;
import app.databinding.PricingPlansBinding;
import app.databinding.EditorActivityBinding;
import app.databinding.PhotosFragmentBinding;
import app.databinding.WebViewFragmentBinding;
import app.databinding.DeleteItemBinding;
import app.databinding.PostsListBinding;
import app.databinding.BottomSheetMainBinding;
import app.databinding.EditProfileBinding2;
import app.databinding.WebSearchBinding;
import app.databinding.PhotosListBinding;
import app.databinding.EcommerceSettingsBinding3;
import app.databinding.LogisticsBinding3;
import app.databinding.SelectionPopupBinding;
import app.databinding.PaymentOptionsBinding3;
import app.databinding.PhotosSearchBinding;
import app.databinding.BusinessTermsBinding;
import app.databinding.WebSearchBinding2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every field is static, so all instances of this mapper read the same two tables and an instance
 * carries no state of its own. The static block below runs when the class is first used, which
 * means layoutIds is fully populated before any method here can run. The public createBindings
 * methods are final, so a subclass cannot replace the group dispatch that getDataBinder relies on.
 * It can still override getDataBinder itself.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Numbering starts at 1, not 0, because layoutIds.get returns 0 for an R.layout id it does not
     * hold. getDataBinder treats 0 as "not registered here". A constant of 0 would make its layout
     * look the same as an unknown one, and that layout could then never be bound.
     */
    private static final int LAYOUT_ABOUTUS = 1;

    /**
     * The values run 1, 2, 3 and onward with no gaps, in the same alphabetical order as the layout
     * names. Each value also decides which createBindings method must hold its case, because
     * getDataBinder chooses the method from (value - 1) / 50. These are compile-time constants,
     * which is what lets them serve as case labels in the switches below.
     */
    private static final int LAYOUT_ACTIVEWEBLISTITEM = 2;

    /**
     * If two constants had the same value, both would become case labels in one switch, and Java
     * rejects a duplicate case label at compile time. So a copied number is caught early. A value
     * placed in the wrong range is not caught: getDataBinder would route it to a method without
     * its case, and that call would return null.
     */
    private static final int LAYOUT_ACTIVITYADDPREDEFINEDFIELD = 3;

    /**
     * The gap-free sequence matters for the group ranges. If a number were skipped, its slot would
     * stay empty and the later constants would still land in whichever block their own value
     * selects. So the group boundaries depend on the values, not on how many constants are
     * declared.
     */
    private static final int LAYOUT_ACTIVITYAPPSWEBVIEW = 4;

    private static final int LAYOUT_ACTIVITYDEVICEFOLDER = 5;

    private static final int LAYOUT_ACTIVITYLOCATIONMAP = 6;

    private static final int LAYOUT_ACTIVITYMAINFILEDS = 7;

    private static final int LAYOUT_ACTIVITYWEBLOGINDEVICES = 8;

    private static final int LAYOUT_ADDADDRESS = 9;

    private static final int LAYOUT_ADDITEM = 10;

    private static final int LAYOUT_ADDITEMLIST = 11;

    private static final int LAYOUT_ADDNEWTAG = 12;

    private static final int LAYOUT_ADDNEWTAGITEM = 13;

    private static final int LAYOUT_ADDREMOVEMANAGERLISTITEMS = 14;

    private static final int LAYOUT_ADDREMOVEMANAGERS = 15;

    private static final int LAYOUT_ADDRESSLISTITEM = 16;

    private static final int LAYOUT_APPSTORESEPERATELAYOUT = 17;

    private static final int LAYOUT_APPOINTMENTSCURRENT = 18;

    private static final int LAYOUT_APPOINTMENTSHISTORY = 19;

    private static final int LAYOUT_APPOINTMENTSLISTITEM = 20;

    private static final int LAYOUT_BOTTOMSHEETLFEATIRES = 21;

    private static final int LAYOUT_BUSINESSTIMINGSITEM = 22;

    private static final int LAYOUT_CATALOGFILEDSLISTITEM = 23;

    private static final int LAYOUT_CENTERABOUTUS = 24;

    private static final int LAYOUT_CENTERGALLERYLIST = 25;

    private static final int LAYOUT_CENTERPOSTSOFFERSMAIN = 26;

    private static final int LAYOUT_CHANGEHANDLER = 27;

    private static final int LAYOUT_CHANGENUMBER = 28;

    private static final int LAYOUT_CHANGENUMBERPREVIEW = 29;

    private static final int LAYOUT_CHANGETHEME = 30;

    private static final int LAYOUT_CHATSCREEN = 31;

    private static final int LAYOUT_CHATSCREENLISTITEM = 32;

    private static final int LAYOUT_CHOOSESOCIALCHANNEL = 33;

    private static final int LAYOUT_COLORPICKER = 34;

    private static final int LAYOUT_COLORPICKERITEM = 35;

    private static final int LAYOUT_COMMONLISTSELECTION = 36;

    private static final int LAYOUT_COMMONLISTSELECTIONITEM = 37;

    private static final int LAYOUT_COMMONLISTVIEW = 38;

    private static final int LAYOUT_COMMONLISTVIEWTAXES = 39;

    private static final int LAYOUT_COMMONSCREENINPUT = 40;

    private static final int LAYOUT_COMMONSELCTIONITEM = 41;

    private static final int LAYOUT_COMMONLISTANDSCOLLVIEWLAYOUT = 42;

    private static final int LAYOUT_COMPANYCOLORSLOGOS = 43;

    private static final int LAYOUT_COMPANYPROFILELISTITEM = 44;

    private static final int LAYOUT_CONTACTUSDISPLAY = 45;

    private static final int LAYOUT_COUNTRIESSUBITEM = 46;

    private static final int LAYOUT_CREATEACCOUNT = 47;

    private static final int LAYOUT_CREATEINVOICE = 48;

    private static final int LAYOUT_CREATENEWLABLE = 49;

    /**
     * 50 is the last value served by createBindingsFirstGroup: (50 - 1) / 50 = 0 with integer
     * division.
     */
    private static final int LAYOUT_CREATEOFFER = 50;

    /**
     * 51 opens the second block: (51 - 1) / 50 = 1. So this layout's case must live in
     * createBindingsSecondGroup and not after LAYOUT_CREATEOFFER in the first method.
     */
    private static final int LAYOUT_CREATEPOST = 51;

    private static final int LAYOUT_CREATESERVICE = 52;

    private static final int LAYOUT_CREATETESTIMONIAL = 53;

    private static final int LAYOUT_CROPACTIVITY = 54;

    private static final int LAYOUT_CROPTOPBAR = 55;

    private static final int LAYOUT_CUSTOMLIVESTTAUS = 56;

    /**
     * Worked routing for a middle value: 57 gives (57 - 1) / 50 = 56 / 50 = 1, so a dashboard
     * request is handled by the second group method.
     */
    private static final int LAYOUT_DASHBOARD = 57;

    private static final int LAYOUT_DASHBOARDLISTITEM = 58;

    private static final int LAYOUT_DASHBOARDLISTITEMMESSAGESCARD = 59;

    private static final int LAYOUT_DASHBOARDLISTITEMORDERCARD = 60;

    private static final int LAYOUT_DASHBOARDLISTITEMPROMOTIONCARD = 61;

    private static final int LAYOUT_DASHBOARDLISTITEMRESERVATIONCARD = 62;

    private static final int LAYOUT_DASHBOARDLISTITEMREVIEWCARD = 63;

    private static final int LAYOUT_DASHBOARDLISTITEMSTACKCARD = 64;

    private static final int LAYOUT_DAYSLIST = 65;

    private static final int LAYOUT_DELETEBUSINESS = 66;

    private static final int LAYOUT_DELVERYCHARGES = 67;

    private static final int LAYOUT_DESIGNLISTITEM = 68;

    private static final int LAYOUT_DIALOGOPTIONS = 69;

    private static final int LAYOUT_DOMAINREGISTRATION = 70;

    private static final int LAYOUT_DUMMY = 71;

    private static final int LAYOUT_DYNAMICOPTIONSITEM = 72;

    private static final int LAYOUT_ECOMMERCESETTINGS = 73;

    private static final int LAYOUT_ECOMMERCESETTINGSMAIN = 74;

    private static final int LAYOUT_ENABLEDIABLEFEATURESLISTITEM = 75;

    private static final int LAYOUT_ENNABLEDISABLEFEATURES = 76;

    private static final int LAYOUT_FACEBOOKPAGESLIST = 77;

    private static final int LAYOUT_FREECROPACTIVITY = 78;

    private static final int LAYOUT_GALLERYLIST = 79;

    private static final int LAYOUT_GALLERYLISTITEM = 80;

    private static final int LAYOUT_GALLERYLISTPOPUP = 81;

    private static final int LAYOUT_GETCOUNTRIES = 82;

    private static final int LAYOUT_GETLABLESLISTITEM = 83;

    private static final int LAYOUT_GETSTARTED = 84;

    private static final int LAYOUT_HELPHEADWEBVIEW = 85;

    private static final int LAYOUT_HOMEMAIN = 86;

    private static final int LAYOUT_HOMESLIDERLEFTMENU = 87;

    private static final int LAYOUT_HOMESLIDERNOTIFICATIONS = 88;

    private static final int LAYOUT_INVITATIONSCREEN = 89;

    private static final int LAYOUT_INVOICEDISPLAY = 90;

    private static final int LAYOUT_INVOICEPAYMENTOPTIONS = 91;

    private static final int LAYOUT_INVOICESETTINGS = 92;

    private static final int LAYOUT_INVOICETYPE = 93;

    private static final int LAYOUT_LANGUAGESETTINGS = 94;

    private static final int LAYOUT_LEAFTMENUHEADERITEM = 95;

    private static final int LAYOUT_LEFTMENUBUSINESSLISTITEM = 96;

    private static final int LAYOUT_LEFTMENULISTITEM = 97;

    private static final int LAYOUT_LISTCATEGROISONBOARD = 98;

    private static final int LAYOUT_LIVESTATUSLISTITEM = 99;

    /**
     * 100 still gives (100 - 1) / 50 = 1, which makes LAYOUT_LIVESTATUS the last case of the
     * second group.
     */
    private static final int LAYOUT_LIVESTATUS = 100;

    /**
     * 101 gives (101 - 1) / 50 = 2 and starts the third group, createBindingsThirdGroup.
     */
    private static final int LAYOUT_LOADINGITEMVIEW = 101;

    private static final int LAYOUT_LOGINSCREEN = 102;

    private static final int LAYOUT_LOGISTICS = 103;

    private static final int LAYOUT_LOGISTICSSELCTIONITEMSEARCH = 104;

    private static final int LAYOUT_LOGISTICSSELECTIONLAYOUT = 105;

    private static final int LAYOUT_MANAGERINVITATIONS = 106;

    private static final int LAYOUT_MANAGERLISTITEM = 107;

    private static final int LAYOUT_MESSAGELISTITEM = 108;

    private static final int LAYOUT_MESSAGESLIST = 109;

    private static final int LAYOUT_MULTIPICSCROP = 110;

    private static final int LAYOUT_MYADDONSLISTITEM = 111;

    private static final int LAYOUT_NEWTAX = 112;

    private static final int LAYOUT_ONBOARDINGCATEGORIES = 113;

    private static final int LAYOUT_ONBOARDSELECTTHEME = 114;

    private static final int LAYOUT_OPTIONALSCREENCENTERREPLACE = 115;

    private static final int LAYOUT_ORDERDETAILSPAGE = 116;

    private static final int LAYOUT_ORDERSTATUSCHANGESCREN = 117;

    private static final int LAYOUT_OTPCONFIRMATION = 118;

    private static final int LAYOUT_OTPVERIFICATION = 119;

    private static final int LAYOUT_PARENTLABLES = 120;

    private static final int LAYOUT_PARENTLABLESPOPUP = 121;

    private static final int LAYOUT_PAYMENTOPTIONS = 122;

    private static final int LAYOUT_PHOTOITEMMULTIPICS = 123;

    private static final int LAYOUT_PLAYSTOREPRICINGMAIN = 124;

    private static final int LAYOUT_POPUPICKIMAGE = 125;

    private static final int LAYOUT_POPUPEDITTEXT = 126;

    private static final int LAYOUT_POSTSOFFERS = 127;

    private static final int LAYOUT_POSTSOFFERSLISTITEM = 128;

    private static final int LAYOUT_PRICINGLAYOUTMAIN = 129;

    private static final int LAYOUT_PRICINGOPERATORS = 130;

    private static final int LAYOUT_PRICINGSCHEDULEMAIN = 131;

    private static final int LAYOUT_PUBLISHDEMOTEMP = 132;

    private static final int LAYOUT_PUBLISTDEMO = 133;

    private static final int LAYOUT_QRCODESCANNING = 134;

    private static final int LAYOUT_REFERALLIST = 135;

    private static final int LAYOUT_REORDERFEATURES = 136;

    private static final int LAYOUT_RETRYFULLSCREEN = 137;

    private static final int LAYOUT_REVIEWS = 138;

    private static final int LAYOUT_REVIEWSLIST = 139;

    private static final int LAYOUT_REVIEWSLISTITEM = 140;

    private static final int LAYOUT_REVIWRPLYSCREEN = 141;

    private static final int LAYOUT_RICHTEXTCOMMONUI = 142;

    private static final int LAYOUT_SEARCHPHOTOS = 143;

    private static final int LAYOUT_SELECTTAXLISTITEM = 144;

    private static final int LAYOUT_SERVICESLIST = 145;

    private static final int LAYOUT_SERVICESLISTITEM = 146;

    private static final int LAYOUT_SERVICESLISTPOPUP = 147;

    private static final int LAYOUT_SHARINGSLISTITEM = 148;

    private static final int LAYOUT_SIMPLEINVOICECREATION = 149;

    /**
     * 150 is the upper end of the third group: (150 - 1) / 50 = 149 / 50 = 2.
     */
    private static final int LAYOUT_SOCIALCHANNELSDISPLAY = 150;

    /**
     * 151 gives 150 / 50 = 3, which selects the fourth and last group method. Only 25 values
     * remain from here to 175, so that group holds half as many cases as each of the other three.
     */
    private static final int LAYOUT_SPLASHSCREEN = 151;

    private static final int LAYOUT_SUPPORTSCREEN = 152;

    private static final int LAYOUT_TAGSSCREEN = 153;

    private static final int LAYOUT_TAXESLISTITEMNEW = 154;

    private static final int LAYOUT_TAXLIST = 155;

    private static final int LAYOUT_TERMSANDCONDITIONSECOMMERCE = 156;

    private static final int LAYOUT_TESTIMONIALLIST = 157;

    private static final int LAYOUT_TESTIMONIALSFRAGMENT = 158;

    private static final int LAYOUT_TESTIMONIALSLISTITEM = 159;

    private static final int LAYOUT_THEMEBROWSERDISPLAY = 160;

    private static final int LAYOUT_TOPBARFRAGMENTS = 161;

    private static final int LAYOUT_TOPBARGLOBAL = 162;

    private static final int LAYOUT_USERPROFILE = 163;

    private static final int LAYOUT_USERPROFILESCREEN = 164;

    private static final int LAYOUT_VIEWPAGERLOGISTICSCITIES = 165;

    private static final int LAYOUT_WEBLISTHEADER = 166;

    private static final int LAYOUT_WEBVIEWAPPLICATION = 167;

    private static final int LAYOUT_WEBVIEWAPPLICATIONTWITTER = 168;

    private static final int LAYOUT_WEBSEARCHMAIN = 169;

    private static final int LAYOUT_WEBSITECOVERPICSITEM = 170;

    private static final int LAYOUT_WEBSITEHOME = 171;

    private static final int LAYOUT_WEBSITEHOMECOACHMARKSONE = 172;

    private static final int LAYOUT_WEBSITELIVESCREEN = 173;

    private static final int LAYOUT_WEBSITEMAIN = 174;

    /**
     * 175 is the highest value and matches the initial capacity given to layoutIds and
     * tagToLayoutId. A new layout would take 176, which still lands in the fourth group because
     * 175 / 50 = 3. A layout numbered 201 would give 200 / 50 = 4, and getDataBinder has no branch
     * for that index, so a fifth method and a fifth branch would be needed.
     */
    private static final int LAYOUT_WEBSITEREORDERPOPUPLISTITEM = 175;

    /**
     * Maps each R.layout resource id (the key) to its LAYOUT_ constant (the value). The initial
     * capacity of 175 equals the number of put calls, so the backing arrays never need to grow
     * while the static block runs. SparseIntArray keeps its keys sorted and finds them by binary
     * search, which takes about eight comparisons for 175 keys. It stores plain ints, so no
     * Integer objects are created.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(175);

    static {
        // The order of these puts has no effect on lookups, because SparseIntArray inserts each
        // key into its sorted position. A repeated key would quietly replace the earlier value, so
        // each R.layout id must appear only once. Here R.layout.about_us is mapped to 1, which
        // getDataBinder turns into methodIndex 0.
        layoutIds.put(R.layout.about_us, LAYOUT_ABOUTUS);
        // Each entry links one resource id to one constant. A layout that has a tag in
        // LayoutTagMap but no put here would be found by getLayoutId, but getDataBinder would then
        // return null for its id.
        layoutIds.put(R.layout.active_web_list_item, LAYOUT_ACTIVEWEBLISTITEM);
        layoutIds.put(R.layout.activity_add_predefined_field, LAYOUT_ACTIVITYADDPREDEFINEDFIELD);
        layoutIds.put(R.layout.activity_apps_webview, LAYOUT_ACTIVITYAPPSWEBVIEW);
        layoutIds.put(R.layout.activity_device_folder, LAYOUT_ACTIVITYDEVICEFOLDER);
        layoutIds.put(R.layout.activity_location_map, LAYOUT_ACTIVITYLOCATIONMAP);
        layoutIds.put(R.layout.activity_mainfileds, LAYOUT_ACTIVITYMAINFILEDS);
        layoutIds.put(R.layout.activity_web_login_devices, LAYOUT_ACTIVITYWEBLOGINDEVICES);
        layoutIds.put(R.layout.add_address, LAYOUT_ADDADDRESS);
        layoutIds.put(R.layout.add_item, LAYOUT_ADDITEM);
        layoutIds.put(R.layout.add_item_list, LAYOUT_ADDITEMLIST);
        layoutIds.put(R.layout.add_new_tag, LAYOUT_ADDNEWTAG);
        layoutIds.put(R.layout.add_new_tag_item, LAYOUT_ADDNEWTAGITEM);
        layoutIds.put(R.layout.add_remove_manager_list_items, LAYOUT_ADDREMOVEMANAGERLISTITEMS);
        layoutIds.put(R.layout.add_remove_managers, LAYOUT_ADDREMOVEMANAGERS);
        layoutIds.put(R.layout.address_list_item, LAYOUT_ADDRESSLISTITEM);
        layoutIds.put(R.layout.app_store_seperate_layout, LAYOUT_APPSTORESEPERATELAYOUT);
        layoutIds.put(R.layout.appointments_current, LAYOUT_APPOINTMENTSCURRENT);
        layoutIds.put(R.layout.appointments_history, LAYOUT_APPOINTMENTSHISTORY);
        layoutIds.put(R.layout.appointments_list_item, LAYOUT_APPOINTMENTSLISTITEM);
        layoutIds.put(R.layout.bottom_sheet_lfeatires, LAYOUT_BOTTOMSHEETLFEATIRES);
        layoutIds.put(R.layout.business_timings_item, LAYOUT_BUSINESSTIMINGSITEM);
        layoutIds.put(R.layout.catalog_fileds_list_item, LAYOUT_CATALOGFILEDSLISTITEM);
        layoutIds.put(R.layout.center_about_us, LAYOUT_CENTERABOUTUS);
        layoutIds.put(R.layout.center_gallery_list, LAYOUT_CENTERGALLERYLIST);
        layoutIds.put(R.layout.center_posts_offers_main, LAYOUT_CENTERPOSTSOFFERSMAIN);
        layoutIds.put(R.layout.change_handler, LAYOUT_CHANGEHANDLER);
        layoutIds.put(R.layout.change_number, LAYOUT_CHANGENUMBER);
        layoutIds.put(R.layout.change_number_preview, LAYOUT_CHANGENUMBERPREVIEW);
        layoutIds.put(R.layout.change_theme, LAYOUT_CHANGETHEME);
        layoutIds.put(R.layout.chat_screen, LAYOUT_CHATSCREEN);
        layoutIds.put(R.layout.chat_screen_list_item, LAYOUT_CHATSCREENLISTITEM);
        layoutIds.put(R.layout.choose_social_channel, LAYOUT_CHOOSESOCIALCHANNEL);
        layoutIds.put(R.layout.color_picker, LAYOUT_COLORPICKER);
        layoutIds.put(R.layout.color_picker_item, LAYOUT_COLORPICKERITEM);
        layoutIds.put(R.layout.common_list_selection, LAYOUT_COMMONLISTSELECTION);
        layoutIds.put(R.layout.common_list_selection_item, LAYOUT_COMMONLISTSELECTIONITEM);
        layoutIds.put(R.layout.common_list_view, LAYOUT_COMMONLISTVIEW);
        layoutIds.put(R.layout.common_list_view_taxes, LAYOUT_COMMONLISTVIEWTAXES);
        layoutIds.put(R.layout.common_screen_input, LAYOUT_COMMONSCREENINPUT);
        layoutIds.put(R.layout.common_selction_item, LAYOUT_COMMONSELCTIONITEM);
        layoutIds.put(R.layout.commonlistandscollviewlayout, LAYOUT_COMMONLISTANDSCOLLVIEWLAYOUT);
        layoutIds.put(R.layout.company_colors_logos, LAYOUT_COMPANYCOLORSLOGOS);
        layoutIds.put(R.layout.company_profile_list_item, LAYOUT_COMPANYPROFILELISTITEM);
        layoutIds.put(R.layout.contact_us_display, LAYOUT_CONTACTUSDISPLAY);
        layoutIds.put(R.layout.countriessubitem, LAYOUT_COUNTRIESSUBITEM);
        layoutIds.put(R.layout.create_account, LAYOUT_CREATEACCOUNT);
        layoutIds.put(R.layout.create_invoice, LAYOUT_CREATEINVOICE);
        layoutIds.put(R.layout.create_new_lable, LAYOUT_CREATENEWLABLE);
        // create_offer gets 50, the last value handled by the first group. A lookup of
        // R.layout.create_offer therefore ends at the final case of createBindingsFirstGroup.
        layoutIds.put(R.layout.create_offer, LAYOUT_CREATEOFFER);
        // create_post gets 51. Its case is the first one in createBindingsSecondGroup, even though
        // its put sits right after the first block's last entry.
        layoutIds.put(R.layout.create_post, LAYOUT_CREATEPOST);
        layoutIds.put(R.layout.create_service, LAYOUT_CREATESERVICE);
        layoutIds.put(R.layout.create_testimonial, LAYOUT_CREATETESTIMONIAL);
        layoutIds.put(R.layout.crop_activity, LAYOUT_CROPACTIVITY);
        layoutIds.put(R.layout.crop_topbar, LAYOUT_CROPTOPBAR);
        layoutIds.put(R.layout.custom_live_sttaus, LAYOUT_CUSTOMLIVESTTAUS);
        // Worked lookup: layoutIds.get(R.layout.dashboard) returns 57, and 56 / 50 = 1 sends the
        // view to the second group, where the tag must be "layout/dashboard_0".
        layoutIds.put(R.layout.dashboard, LAYOUT_DASHBOARD);
        layoutIds.put(R.layout.dashboard_list_item, LAYOUT_DASHBOARDLISTITEM);
        layoutIds.put(R.layout.dashboard_list_item_messages_card, LAYOUT_DASHBOARDLISTITEMMESSAGESCARD);
        layoutIds.put(R.layout.dashboard_list_item_order_card, LAYOUT_DASHBOARDLISTITEMORDERCARD);
        layoutIds.put(R.layout.dashboard_list_item_promotion_card, LAYOUT_DASHBOARDLISTITEMPROMOTIONCARD);
        layoutIds.put(R.layout.dashboard_list_item_reservation_card, LAYOUT_DASHBOARDLISTITEMRESERVATIONCARD);
        layoutIds.put(R.layout.dashboard_list_item_review_card, LAYOUT_DASHBOARDLISTITEMREVIEWCARD);
        layoutIds.put(R.layout.dashboard_list_item_stack_card, LAYOUT_DASHBOARDLISTITEMSTACKCARD);
        layoutIds.put(R.layout.days_list, LAYOUT_DAYSLIST);
        layoutIds.put(R.layout.delete_business, LAYOUT_DELETEBUSINESS);
        layoutIds.put(R.layout.delvery_charges, LAYOUT_DELVERYCHARGES);
        layoutIds.put(R.layout.design_list_item, LAYOUT_DESIGNLISTITEM);
        layoutIds.put(R.layout.dialog_options, LAYOUT_DIALOGOPTIONS);
        layoutIds.put(R.layout.domain_registration, LAYOUT_DOMAINREGISTRATION);
        layoutIds.put(R.layout.dummy, LAYOUT_DUMMY);
        layoutIds.put(R.layout.dynamic_options_item, LAYOUT_DYNAMICOPTIONSITEM);
        layoutIds.put(R.layout.e_commerce_settings, LAYOUT_ECOMMERCESETTINGS);
        layoutIds.put(R.layout.e_commerce_settings_main, LAYOUT_ECOMMERCESETTINGSMAIN);
        layoutIds.put(R.layout.enable_diable_features_list_item, LAYOUT_ENABLEDIABLEFEATURESLISTITEM);
        layoutIds.put(R.layout.ennable_disable_features, LAYOUT_ENNABLEDISABLEFEATURES);
        layoutIds.put(R.layout.facebook_pages_list, LAYOUT_FACEBOOKPAGESLIST);
        layoutIds.put(R.layout.free_crop_activity, LAYOUT_FREECROPACTIVITY);
        layoutIds.put(R.layout.gallery_list, LAYOUT_GALLERYLIST);
        layoutIds.put(R.layout.gallery_list_item, LAYOUT_GALLERYLISTITEM);
        layoutIds.put(R.layout.gallery_list_popup, LAYOUT_GALLERYLISTPOPUP);
        layoutIds.put(R.layout.get_countries, LAYOUT_GETCOUNTRIES);
        layoutIds.put(R.layout.get_lables_list_item, LAYOUT_GETLABLESLISTITEM);
        layoutIds.put(R.layout.getstarted, LAYOUT_GETSTARTED);
        layoutIds.put(R.layout.help_head_web_view, LAYOUT_HELPHEADWEBVIEW);
        layoutIds.put(R.layout.home_main, LAYOUT_HOMEMAIN);
        layoutIds.put(R.layout.home_slider_left_menu, LAYOUT_HOMESLIDERLEFTMENU);
        layoutIds.put(R.layout.home_slider_notifications, LAYOUT_HOMESLIDERNOTIFICATIONS);
        layoutIds.put(R.layout.invitation_screen, LAYOUT_INVITATIONSCREEN);
        layoutIds.put(R.layout.invoice_display, LAYOUT_INVOICEDISPLAY);
        layoutIds.put(R.layout.invoice_payment_options, LAYOUT_INVOICEPAYMENTOPTIONS);
        layoutIds.put(R.layout.invoice_settings, LAYOUT_INVOICESETTINGS);
        layoutIds.put(R.layout.invoice_type, LAYOUT_INVOICETYPE);
        layoutIds.put(R.layout.language_settings, LAYOUT_LANGUAGESETTINGS);
        layoutIds.put(R.layout.leaft_menu_header_item, LAYOUT_LEAFTMENUHEADERITEM);
        layoutIds.put(R.layout.left_menu_business_list_item, LAYOUT_LEFTMENUBUSINESSLISTITEM);
        layoutIds.put(R.layout.left_menu_list_item, LAYOUT_LEFTMENULISTITEM);
        layoutIds.put(R.layout.list_categrois_onboard, LAYOUT_LISTCATEGROISONBOARD);
        layoutIds.put(R.layout.live_status_list_item, LAYOUT_LIVESTATUSLISTITEM);
        // livestatus gets 100, the top of the second group. live_status_list_item, one line up,
        // gets 99, because the puts follow the alphabetical order of the names and "live_" sorts
        // before "lives".
        layoutIds.put(R.layout.livestatus, LAYOUT_LIVESTATUS);
        // loading_item_view gets 101, so the third group begins with this layout: (101 - 1) / 50 =
        // 2.
        layoutIds.put(R.layout.loading_item_view, LAYOUT_LOADINGITEMVIEW);
        layoutIds.put(R.layout.log_in_screen, LAYOUT_LOGINSCREEN);
        // Worked lookup: R.layout.logistics gives 103, and 102 / 50 = 2 selects
        // createBindingsThirdGroup, whose LAYOUT_LOGISTICS case checks for "layout/logistics_0".
        layoutIds.put(R.layout.logistics, LAYOUT_LOGISTICS);
        layoutIds.put(R.layout.logistics_selction_item_search, LAYOUT_LOGISTICSSELCTIONITEMSEARCH);
        layoutIds.put(R.layout.logistics_selection_layout, LAYOUT_LOGISTICSSELECTIONLAYOUT);
        layoutIds.put(R.layout.manager_invitations, LAYOUT_MANAGERINVITATIONS);
        layoutIds.put(R.layout.manager_list_item, LAYOUT_MANAGERLISTITEM);
        layoutIds.put(R.layout.message_list_item, LAYOUT_MESSAGELISTITEM);
        layoutIds.put(R.layout.messages_list, LAYOUT_MESSAGESLIST);
        layoutIds.put(R.layout.multipics_crop, LAYOUT_MULTIPICSCROP);
        layoutIds.put(R.layout.my_add_ons_list_item, LAYOUT_MYADDONSLISTITEM);
        layoutIds.put(R.layout.new_tax, LAYOUT_NEWTAX);
        layoutIds.put(R.layout.onboarding_categories, LAYOUT_ONBOARDINGCATEGORIES);
        layoutIds.put(R.layout.onboardselecttheme, LAYOUT_ONBOARDSELECTTHEME);
        layoutIds.put(R.layout.optional_screen_center_replace, LAYOUT_OPTIONALSCREENCENTERREPLACE);
        layoutIds.put(R.layout.order_details_page, LAYOUT_ORDERDETAILSPAGE);
        layoutIds.put(R.layout.order_status_change_scren, LAYOUT_ORDERSTATUSCHANGESCREN);
        layoutIds.put(R.layout.otp_confirmation, LAYOUT_OTPCONFIRMATION);
        layoutIds.put(R.layout.otp_verification, LAYOUT_OTPVERIFICATION);
        layoutIds.put(R.layout.parent_lables, LAYOUT_PARENTLABLES);
        layoutIds.put(R.layout.parent_lables_popup, LAYOUT_PARENTLABLESPOPUP);
        layoutIds.put(R.layout.payment_options, LAYOUT_PAYMENTOPTIONS);
        layoutIds.put(R.layout.photo_item_multi_pics, LAYOUT_PHOTOITEMMULTIPICS);
        layoutIds.put(R.layout.playstore_pricing_main, LAYOUT_PLAYSTOREPRICINGMAIN);
        layoutIds.put(R.layout.pop_up_pick_image, LAYOUT_POPUPICKIMAGE);
        layoutIds.put(R.layout.popup_edittext, LAYOUT_POPUPEDITTEXT);
        layoutIds.put(R.layout.posts_offers, LAYOUT_POSTSOFFERS);
        layoutIds.put(R.layout.posts_offers_list_item, LAYOUT_POSTSOFFERSLISTITEM);
        layoutIds.put(R.layout.pricing_layout_main, LAYOUT_PRICINGLAYOUTMAIN);
        layoutIds.put(R.layout.pricing_operators, LAYOUT_PRICINGOPERATORS);
        layoutIds.put(R.layout.pricing_schedule_main, LAYOUT_PRICINGSCHEDULEMAIN);
        layoutIds.put(R.layout.publish_demo_temp, LAYOUT_PUBLISHDEMOTEMP);
        layoutIds.put(R.layout.publist_demo, LAYOUT_PUBLISTDEMO);
        layoutIds.put(R.layout.qrcodescanning, LAYOUT_QRCODESCANNING);
        layoutIds.put(R.layout.referal_list, LAYOUT_REFERALLIST);
        layoutIds.put(R.layout.reorder_features, LAYOUT_REORDERFEATURES);
        layoutIds.put(R.layout.retry_full_screen, LAYOUT_RETRYFULLSCREEN);
        layoutIds.put(R.layout.reviews, LAYOUT_REVIEWS);
        layoutIds.put(R.layout.reviews_list, LAYOUT_REVIEWSLIST);
        layoutIds.put(R.layout.reviews_list_item, LAYOUT_REVIEWSLISTITEM);
        layoutIds.put(R.layout.reviw_rply_screen, LAYOUT_REVIWRPLYSCREEN);
        layoutIds.put(R.layout.richtext_common_ui, LAYOUT_RICHTEXTCOMMONUI);
        layoutIds.put(R.layout.search_photos, LAYOUT_SEARCHPHOTOS);
        layoutIds.put(R.layout.select_tax_list_item, LAYOUT_SELECTTAXLISTITEM);
        layoutIds.put(R.layout.services_list, LAYOUT_SERVICESLIST);
        layoutIds.put(R.layout.services_list_item, LAYOUT_SERVICESLISTITEM);
        layoutIds.put(R.layout.services_list_popup, LAYOUT_SERVICESLISTPOPUP);
        layoutIds.put(R.layout.sharings_list_item, LAYOUT_SHARINGSLISTITEM);
        layoutIds.put(R.layout.simple_invoice_creation, LAYOUT_SIMPLEINVOICECREATION);
        // social_channels_display gets 150, the last value in the third group.
        layoutIds.put(R.layout.social_channels_display, LAYOUT_SOCIALCHANNELSDISPLAY);
        // splash_screen gets 151. 150 / 50 = 3 makes it the first case of the fourth group.
        layoutIds.put(R.layout.splash_screen, LAYOUT_SPLASHSCREEN);
        layoutIds.put(R.layout.support_screen, LAYOUT_SUPPORTSCREEN);
        layoutIds.put(R.layout.tags_screen, LAYOUT_TAGSSCREEN);
        layoutIds.put(R.layout.taxes_list_item_new, LAYOUT_TAXESLISTITEMNEW);
        layoutIds.put(R.layout.taxlist, LAYOUT_TAXLIST);
        layoutIds.put(R.layout.terms_and_conditions_ecommerce, LAYOUT_TERMSANDCONDITIONSECOMMERCE);
        layoutIds.put(R.layout.testimonial_list, LAYOUT_TESTIMONIALLIST);
        layoutIds.put(R.layout.testimonials_fragment, LAYOUT_TESTIMONIALSFRAGMENT);
        layoutIds.put(R.layout.testimonials_list_item, LAYOUT_TESTIMONIALSLISTITEM);
        layoutIds.put(R.layout.theme_browser_display, LAYOUT_THEMEBROWSERDISPLAY);
        layoutIds.put(R.layout.top_bar_fragments, LAYOUT_TOPBARFRAGMENTS);
        layoutIds.put(R.layout.top_bar_global, LAYOUT_TOPBARGLOBAL);
        layoutIds.put(R.layout.user_profile, LAYOUT_USERPROFILE);
        layoutIds.put(R.layout.user_profile_screen, LAYOUT_USERPROFILESCREEN);
        layoutIds.put(R.layout.viewpager_logistics_cities, LAYOUT_VIEWPAGERLOGISTICSCITIES);
        layoutIds.put(R.layout.web_list_header, LAYOUT_WEBLISTHEADER);
        layoutIds.put(R.layout.web_view_application, LAYOUT_WEBVIEWAPPLICATION);
        layoutIds.put(R.layout.web_view_application_twitter, LAYOUT_WEBVIEWAPPLICATIONTWITTER);
        layoutIds.put(R.layout.websearch_main, LAYOUT_WEBSEARCHMAIN);
        layoutIds.put(R.layout.website_cover_pics_item, LAYOUT_WEBSITECOVERPICSITEM);
        layoutIds.put(R.layout.website_home, LAYOUT_WEBSITEHOME);
        layoutIds.put(R.layout.website_home_coach_marks_one, LAYOUT_WEBSITEHOMECOACHMARKSONE);
        layoutIds.put(R.layout.website_live_screen, LAYOUT_WEBSITELIVESCREEN);
        layoutIds.put(R.layout.website_main, LAYOUT_WEBSITEMAIN);
        // This is the last entry. After the block ends, layoutIds holds 175 keys, one per
        // constant, and nothing in this class writes to it again.
        layoutIds.put(R.layout.website_reorder_popup_list_item, LAYOUT_WEBSITEREORDERPOPUPLISTITEM);
    }

    /**
     * Returns the other mappers to consult alongside this one. There is exactly one: a mapper from
     * the androidx.databinding base adapters library. Each call builds a new list and a new mapper
     * object, so every caller gets its own list and nothing is cached here.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A capacity of 1 fits the single add below exactly.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The fully qualified name is needed because that library class has the same simple name,
        // DataBinderMapperImpl, as this class. Without the package prefix, the name would refer to
        // this class itself.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolves one root view. The R.layout id is turned into the dense constant through layoutIds,
     * the constant's block of 50 picks a createBindings method, and that method's switch checks
     * the tag and builds the binding. The method returns null when layoutIds does not know the id.
     * A known layout whose view has no tag throws RuntimeException here. A tag naming another
     * layout makes the group method throw IllegalArgumentException, which is a subclass of
     * RuntimeException, so a single catch for RuntimeException would catch both failures.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get yields 0 for an absent key, so an R.layout id this mapper did not
        // register becomes 0 here instead of causing an exception.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only ids this mapper registered pass this test. Any other id goes straight to the null
        // return at the end, and the view's tag is never read.
        if(localizedLayoutId > 0) {
            // The tag is read once and handed down, so the group method compares against the same
            // object that the null check below examined.
            final Object tag = view.getTag();
            // A null tag is rejected before any group is chosen. The group methods call equals on
            // a literal string, which would simply return false for null. Without this check, a
            // missing tag would be reported as an invalid tag instead of a missing one.
            if(tag == null) {
                // This is an unchecked exception, so it passes straight out of getDataBinder to
                // whoever asked for the binding, and no binding object is created.
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are handled in groups of 50, one method per group
            int methodIndex = (localizedLayoutId - 1) / 50;
            // Index 0 covers LAYOUT_ABOUTUS (1) through LAYOUT_CREATEOFFER (50).
            if (methodIndex == 0) {
                return createBindingsFirstGroup(component, view, localizedLayoutId, tag);
            }
            // Index 1 covers LAYOUT_CREATEPOST (51) through LAYOUT_LIVESTATUS (100).
            if (methodIndex == 1) {
                return createBindingsSecondGroup(component, view, localizedLayoutId, tag);
            }
            // Index 2 covers LAYOUT_LOADINGITEMVIEW (101) through LAYOUT_SOCIALCHANNELSDISPLAY
            // (150).
            if (methodIndex == 2) {
                return createBindingsThirdGroup(component, view, localizedLayoutId, tag);
            }
            // Index 3 covers LAYOUT_SPLASHSCREEN (151) through LAYOUT_WEBSITEREORDERPOPUPLISTITEM
            // (175). There is no branch for index 4 or above.
            if (methodIndex == 3) {
                return createBindingsFourthGroup(component, view, localizedLayoutId, tag);
            }
        }
        // Reached for unregistered ids. It would also be reached if a constant above 200 were
        // added without a new branch, because none of the four index tests would match.
        return null;
    }

    /**
     * Handles internal constants 1 to 50. Each case compares the tag with the exact string
     * "layout/<name>_0". On a match it returns a new binding built from component and view;
     * otherwise it throws IllegalArgumentException naming the layout and the tag it received. No
     * case falls through, because every block ends in return or throw. The method is public, so a
     * direct caller can pass an id outside 1 to 50 and receive null.
     */
    public final ViewDataBinding createBindingsFirstGroup(DataBindingComponent component, View view, int internalId, Object tag) {
        // Cases appear in ascending constant order, 1 through 50, matching the put order in the
        // static block. That order is only for reading: a switch picks its case by value, so
        // moving a case within this method changes nothing.
        switch(internalId) {
            // Every case repeats the same pattern. The equals call is made on the literal, so a
            // tag of any type can be compared without a cast and without risking a
            // NullPointerException. The throw reports both the layout name and the tag that
            // actually arrived.
            case  LAYOUT_ABOUTUS:
            {
                // The "_0" suffix is part of the expected string, so a tag that differs from
                // "layout/about_us_0" by even one character fails this test and reaches the throw
                // below.
                if ("layout/about_us_0".equals(tag)) {
                    // The constructor receives the very view whose tag just matched, together with
                    // the component passed into getDataBinder. This class keeps no reference to
                    // the new binding; it only returns it.
                    return new ActivityEditorBinding(component, view);
                }
                // String concatenation calls toString on the tag, so a tag that is not a String
                // still shows its own text in the message. The view is left without a binding.
                throw new IllegalArgumentException("The tag for about_us is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVEWEBLISTITEM:
            {
                if ("layout/active_web_list_item_0".equals(tag)) {
                    return new app.databinding.ItemTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for active_web_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYADDPREDEFINEDFIELD:
            {
                if ("layout/activity_add_predefined_field_0".equals(tag)) {
                    return new MainBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_add_predefined_field is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYAPPSWEBVIEW:
            {
                if ("layout/activity_apps_webview_0".equals(tag)) {
                    return new WebViewLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_apps_webview is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYDEVICEFOLDER:
            {
                if ("layout/activity_device_folder_0".equals(tag)) {
                    return new GalleryGridBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_folder is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYLOCATIONMAP:
            {
                if ("layout/activity_location_map_0".equals(tag)) {
                    return new MapLocationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_location_map is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMAINFILEDS:
            {
                if ("layout/activity_mainfileds_0".equals(tag)) {
                    return new MainActivityBinding5(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_mainfileds is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYWEBLOGINDEVICES:
            {
                if ("layout/activity_web_login_devices_0".equals(tag)) {
                    return new ScanWebBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_web_login_devices is invalid. Received: " + tag);
            }
            // The tag check is still required even though the layout id already chose this case.
            // The id comes from the caller, while the tag comes from the inflated view, and the
            // check confirms that both refer to add_address before the binding is constructed on
            // that view.
            case  LAYOUT_ADDADDRESS:
            {
                if ("layout/add_address_0".equals(tag)) {
                    return new StoreTimingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for add_address is invalid. Received: " + tag);
            }
            case  LAYOUT_ADDITEM:
            {
                if ("layout/add_item_0".equals(tag)) {
                    return new ProductFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for add_item is invalid. Received: " + tag);
            }
            case  LAYOUT_ADDITEMLIST:
            {
                if ("layout/add_item_list_0".equals(tag)) {
                    return new ImageUploadBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for add_item_list is invalid. Received: " + tag);
            }
            case  LAYOUT_ADDNEWTAG:
            {
                if ("layout/add_new_tag_0".equals(tag)) {
                    return new AddTagsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for add_new_tag is invalid. Received: " + tag);
            }
            case  LAYOUT_ADDNEWTAGITEM:
            {
                if ("layout/add_new_tag_item_0".equals(tag)) {
                    return new DeleteItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for add_new_tag_item is invalid. Received: " + tag);
            }
            case  LAYOUT_ADDREMOVEMANAGERLISTITEMS:
            {
                if ("layout/add_remove_manager_list_items_0".equals(tag)) {
                    return new SwipeItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for add_remove_manager_list_items is invalid. Received: " + tag);
            }
            case  LAYOUT_ADDREMOVEMANAGERS:
            {
                if ("layout/add_remove_managers_0".equals(tag)) {
                    return new MainItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for add_remove_managers is invalid. Received: " + tag);
            }
            case  LAYOUT_ADDRESSLISTITEM:
            {
                if ("layout/address_list_item_0".equals(tag)) {
                    return new ContactInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for address_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_APPSTORESEPERATELAYOUT:
            {
                if ("layout/app_store_seperate_layout_0".equals(tag)) {
                    return new PaymentGatewaysBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for app_store_seperate_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_APPOINTMENTSCURRENT:
            {
                if ("layout/appointments_current_0".equals(tag)) {
                    return new PostsBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for appointments_current is invalid. Received: " + tag);
            }
            case  LAYOUT_APPOINTMENTSHISTORY:
            {
                if ("layout/appointments_history_0".equals(tag)) {
                    return new PostsBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for appointments_history is invalid. Received: " + tag);
            }
            // The component argument is passed to the constructor unchanged. Nothing in this
            // method inspects it, so whatever the caller supplied, including null, goes straight
            // through to the binding.
            case  LAYOUT_APPOINTMENTSLISTITEM:
            {
                if ("layout/appointments_list_item_0".equals(tag)) {
                    return new ReservationsRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for appointments_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_BOTTOMSHEETLFEATIRES:
            {
                if ("layout/bottom_sheet_lfeatires_0".equals(tag)) {
                    return new SettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_lfeatires is invalid. Received: " + tag);
            }
            case  LAYOUT_BUSINESSTIMINGSITEM:
            {
                if ("layout/business_timings_item_0".equals(tag)) {
                    return new DayHoursRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for business_timings_item is invalid. Received: " + tag);
            }
            case  LAYOUT_CATALOGFILEDSLISTITEM:
            {
                if ("layout/catalog_fileds_list_item_0".equals(tag)) {
                    return new EcommerceStatusBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for catalog_fileds_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_CENTERABOUTUS:
            {
                if ("layout/center_about_us_0".equals(tag)) {
                    return new RichEditorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for center_about_us is invalid. Received: " + tag);
            }
            case  LAYOUT_CENTERGALLERYLIST:
            {
                if ("layout/center_gallery_list_0".equals(tag)) {
                    return new AlbumNameBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for center_gallery_list is invalid. Received: " + tag);
            }
            case  LAYOUT_CENTERPOSTSOFFERSMAIN:
            {
                if ("layout/center_posts_offers_main_0".equals(tag)) {
                    return new PostsListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for center_posts_offers_main is invalid. Received: " + tag);
            }
            case  LAYOUT_CHANGEHANDLER:
            {
                if ("layout/change_handler_0".equals(tag)) {
                    return new TopBarFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for change_handler is invalid. Received: " + tag);
            }
            // Worked mismatch: a view tagged "layout/change_number_preview_0" but requested with
            // R.layout.change_number lands here. It fails equals and throws with that preview tag
            // in the message. There is no fallback to the case for value 29.
            case  LAYOUT_CHANGENUMBER:
            {
                if ("layout/change_number_0".equals(tag)) {
                    return new ChangeNumberBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for change_number is invalid. Received: " + tag);
            }
            case  LAYOUT_CHANGENUMBERPREVIEW:
            {
                if ("layout/change_number_preview_0".equals(tag)) {
                    return new MainActivityBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for change_number_preview is invalid. Received: " + tag);
            }
            case  LAYOUT_CHANGETHEME:
            {
                if ("layout/change_theme_0".equals(tag)) {
                    return new HomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for change_theme is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATSCREEN:
            {
                if ("layout/chat_screen_0".equals(tag)) {
                    return new ChatBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_screen is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATSCREENLISTITEM:
            {
                if ("layout/chat_screen_list_item_0".equals(tag)) {
                    return new MessageItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_screen_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_CHOOSESOCIALCHANNEL:
            {
                if ("layout/choose_social_channel_0".equals(tag)) {
                    return new ChannelsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for choose_social_channel is invalid. Received: " + tag);
            }
            case  LAYOUT_COLORPICKER:
            {
                if ("layout/color_picker_0".equals(tag)) {
                    return new ColorPickerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for color_picker is invalid. Received: " + tag);
            }
            case  LAYOUT_COLORPICKERITEM:
            {
                if ("layout/color_picker_item_0".equals(tag)) {
                    return new ColorSwatchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for color_picker_item is invalid. Received: " + tag);
            }
            case  LAYOUT_COMMONLISTSELECTION:
            {
                if ("layout/common_list_selection_0".equals(tag)) {
                    return new PhotoSearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for common_list_selection is invalid. Received: " + tag);
            }
            case  LAYOUT_COMMONLISTSELECTIONITEM:
            {
                if ("layout/common_list_selection_item_0".equals(tag)) {
                    return new CategorySelectBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for common_list_selection_item is invalid. Received: " + tag);
            }
            case  LAYOUT_COMMONLISTVIEW:
            {
                if ("layout/common_list_view_0".equals(tag)) {
                    return new ListContinueBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for common_list_view is invalid. Received: " + tag);
            }
            case  LAYOUT_COMMONLISTVIEWTAXES:
            {
                if ("layout/common_list_view_taxes_0".equals(tag)) {
                    return new BottomSheetMainBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for common_list_view_taxes is invalid. Received: " + tag);
            }
            case  LAYOUT_COMMONSCREENINPUT:
            {
                if ("layout/common_screen_input_0".equals(tag)) {
                    return new BusinessFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for common_screen_input is invalid. Received: " + tag);
            }
            case  LAYOUT_COMMONSELCTIONITEM:
            {
                if ("layout/common_selction_item_0".equals(tag)) {
                    return new LogisticSearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for common_selction_item is invalid. Received: " + tag);
            }
            case  LAYOUT_COMMONLISTANDSCOLLVIEWLAYOUT:
            {
                if ("layout/commonlistandscollviewlayout_0".equals(tag)) {
                    return new CatalogSearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for commonlistandscollviewlayout is invalid. Received: " + tag);
            }
            case  LAYOUT_COMPANYCOLORSLOGOS:
            {
                if ("layout/company_colors_logos_0".equals(tag)) {
                    return new ThemeSettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for company_colors_logos is invalid. Received: " + tag);
            }
            case  LAYOUT_COMPANYPROFILELISTITEM:
            {
                if ("layout/company_profile_list_item_0".equals(tag)) {
                    return new BusinessProfileBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for company_profile_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_CONTACTUSDISPLAY:
            {
                if ("layout/contact_us_display_0".equals(tag)) {
                    return new SocialLinksBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for contact_us_display is invalid. Received: " + tag);
            }
            case  LAYOUT_COUNTRIESSUBITEM:
            {
                if ("layout/countriessubitem_0".equals(tag)) {
                    return new TitleSubtitleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for countriessubitem is invalid. Received: " + tag);
            }
            case  LAYOUT_CREATEACCOUNT:
            {
                if ("layout/create_account_0".equals(tag)) {
                    return new SignUpBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for create_account is invalid. Received: " + tag);
            }
            // Binding classes whose names end in Impl are constructed the same way as the rest.
            // All this method needs from a binding class is a constructor taking
            // (DataBindingComponent, View) and assignability to ViewDataBinding.
            case  LAYOUT_CREATEINVOICE:
            {
                if ("layout/create_invoice_0".equals(tag)) {
                    return new InvoiceActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for create_invoice is invalid. Received: " + tag);
            }
            case  LAYOUT_CREATENEWLABLE:
            {
                if ("layout/create_new_lable_0".equals(tag)) {
                    return new CategoryFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for create_new_lable is invalid. Received: " + tag);
            }
            // Value 50 is the last one this method serves: (50 - 1) / 50 = 0. A new case given
            // value 51 but placed after this one would never be reached here, because
            // getDataBinder sends 51 to the second group.
            case  LAYOUT_CREATEOFFER:
            {
                if ("layout/create_offer_0".equals(tag)) {
                    return new DiscountFormBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for create_offer is invalid. Received: " + tag);
            }
        }
        // Reached only when internalId matches no case, such as a direct call with 51.
        // getDataBinder never passes such a value to this method.
        return null;
    }

    /**
     * Handles constants 51 to 100 with the same tag check and the same throw as the first group,
     * and returns null for any other id.
     */
    public final ViewDataBinding createBindingsSecondGroup(DataBindingComponent component, View view, int internalId, Object tag) {
        // Only the 50 values from 51 to 100 have labels in this switch. The first group's labels
        // are absent, so the same number cannot be bound by two methods.
        switch(internalId) {
            // 51 is the smallest value here: (51 - 1) / 50 = 1.
            case  LAYOUT_CREATEPOST:
            {
                if ("layout/create_post_0".equals(tag)) {
                    return new ActivityEditorBinding2(component, view);
                }
                // The message names create_post, the layout this case expects, so the text shows
                // both the expected layout and the tag that arrived instead.
                throw new IllegalArgumentException("The tag for create_post is invalid. Received: " + tag);
            }
            case  LAYOUT_CREATESERVICE:
            {
                if ("layout/create_service_0".equals(tag)) {
                    return new AddProductBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for create_service is invalid. Received: " + tag);
            }
            case  LAYOUT_CREATETESTIMONIAL:
            {
                if ("layout/create_testimonial_0".equals(tag)) {
                    return new EditProfileBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for create_testimonial is invalid. Received: " + tag);
            }
            case  LAYOUT_CROPACTIVITY:
            {
                if ("layout/crop_activity_0".equals(tag)) {
                    return new ImageCropBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for crop_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_CROPTOPBAR:
            {
                if ("layout/crop_topbar_0".equals(tag)) {
                    return new HeaderBarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for crop_topbar is invalid. Received: " + tag);
            }
            case  LAYOUT_CUSTOMLIVESTTAUS:
            {
                if ("layout/custom_live_sttaus_0".equals(tag)) {
                    return new LogoUploadBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for custom_live_sttaus is invalid. Received: " + tag);
            }
            // The comparison is exact and case-sensitive, as String.equals is, so a tag spelled
            // "layout/Dashboard_0" fails here.
            case  LAYOUT_DASHBOARD:
            {
                if ("layout/dashboard_0".equals(tag)) {
                    return new StatisticsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dashboard is invalid. Received: " + tag);
            }
            // dashboard_list_item and its six card variants have the values 58 to 64, and each
            // keeps its own tag. The shared prefix does not matter, because equals compares whole
            // strings, so "layout/dashboard_list_item_0" never satisfies a card's case.
            case  LAYOUT_DASHBOARDLISTITEM:
            {
                if ("layout/dashboard_list_item_0".equals(tag)) {
                    return new HomeCardsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dashboard_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_DASHBOARDLISTITEMMESSAGESCARD:
            {
                if ("layout/dashboard_list_item_messages_card_0".equals(tag)) {
                    return new MessageCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dashboard_list_item_messages_card is invalid. Received: " + tag);
            }
            case  LAYOUT_DASHBOARDLISTITEMORDERCARD:
            {
                if ("layout/dashboard_list_item_order_card_0".equals(tag)) {
                    return new OrderCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dashboard_list_item_order_card is invalid. Received: " + tag);
            }
            case  LAYOUT_DASHBOARDLISTITEMPROMOTIONCARD:
            {
                if ("layout/dashboard_list_item_promotion_card_0".equals(tag)) {
                    return new PromotionalCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dashboard_list_item_promotion_card is invalid. Received: " + tag);
            }
            case  LAYOUT_DASHBOARDLISTITEMRESERVATIONCARD:
            {
                if ("layout/dashboard_list_item_reservation_card_0".equals(tag)) {
                    return new ReservationsCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dashboard_list_item_reservation_card is invalid. Received: " + tag);
            }
            case  LAYOUT_DASHBOARDLISTITEMREVIEWCARD:
            {
                if ("layout/dashboard_list_item_review_card_0".equals(tag)) {
                    return new ReviewCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dashboard_list_item_review_card is invalid. Received: " + tag);
            }
            case  LAYOUT_DASHBOARDLISTITEMSTACKCARD:
            {
                if ("layout/dashboard_list_item_stack_card_0".equals(tag)) {
                    return new PowerTipsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dashboard_list_item_stack_card is invalid. Received: " + tag);
            }
            case  LAYOUT_DAYSLIST:
            {
                if ("layout/days_list_0".equals(tag)) {
                    return new BusinessHoursBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for days_list is invalid. Received: " + tag);
            }
            case  LAYOUT_DELETEBUSINESS:
            {
                if ("layout/delete_business_0".equals(tag)) {
                    return new WebSearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for delete_business is invalid. Received: " + tag);
            }
            case  LAYOUT_DELVERYCHARGES:
            {
                if ("layout/delvery_charges_0".equals(tag)) {
                    return new DeliveryChargesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for delvery_charges is invalid. Received: " + tag);
            }
            case  LAYOUT_DESIGNLISTITEM:
            {
                if ("layout/design_list_item_0".equals(tag)) {
                    return new FontPickerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for design_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGOPTIONS:
            {
                if ("layout/dialog_options_0".equals(tag)) {
                    return new OptionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_options is invalid. Received: " + tag);
            }
            case  LAYOUT_DOMAINREGISTRATION:
            {
                if ("layout/domain_registration_0".equals(tag)) {
                    return new FacebookLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for domain_registration is invalid. Received: " + tag);
            }
            case  LAYOUT_DUMMY:
            {
                if ("layout/dummy_0".equals(tag)) {
                    return new ContainerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dummy is invalid. Received: " + tag);
            }
            case  LAYOUT_DYNAMICOPTIONSITEM:
            {
                if ("layout/dynamic_options_item_0".equals(tag)) {
                    return new ProductSwitchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dynamic_options_item is invalid. Received: " + tag);
            }
            // e_commerce_settings (73) and e_commerce_settings_main (74) are separate layouts with
            // separate tags and separate binding classes. Which class a layout gets is fixed only
            // by these case bodies, so renaming a binding class means editing its constructor call
            // here.
            case  LAYOUT_ECOMMERCESETTINGS:
            {
                if ("layout/e_commerce_settings_0".equals(tag)) {
                    return new EcommerceSettingsBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for e_commerce_settings is invalid. Received: " + tag);
            }
            case  LAYOUT_ECOMMERCESETTINGSMAIN:
            {
                if ("layout/e_commerce_settings_main_0".equals(tag)) {
                    return new EcommerceSettingsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for e_commerce_settings_main is invalid. Received: " + tag);
            }
            case  LAYOUT_ENABLEDIABLEFEATURESLISTITEM:
            {
                if ("layout/enable_diable_features_list_item_0".equals(tag)) {
                    return new SwitchRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for enable_diable_features_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_ENNABLEDISABLEFEATURES:
            {
                if ("layout/ennable_disable_features_0".equals(tag)) {
                    return new FeaturesBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for ennable_disable_features is invalid. Received: " + tag);
            }
            case  LAYOUT_FACEBOOKPAGESLIST:
            {
                if ("layout/facebook_pages_list_0".equals(tag)) {
                    return new ProfilePagesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for facebook_pages_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FREECROPACTIVITY:
            {
                if ("layout/free_crop_activity_0".equals(tag)) {
                    return new CropImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for free_crop_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_GALLERYLIST:
            {
                if ("layout/gallery_list_0".equals(tag)) {
                    return new PhotosListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for gallery_list is invalid. Received: " + tag);
            }
            case  LAYOUT_GALLERYLISTITEM:
            {
                if ("layout/gallery_list_item_0".equals(tag)) {
                    return new AlbumPhotoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for gallery_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_GALLERYLISTPOPUP:
            {
                if ("layout/gallery_list_popup_0".equals(tag)) {
                    return new MainActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for gallery_list_popup is invalid. Received: " + tag);
            }
            case  LAYOUT_GETCOUNTRIES:
            {
                if ("layout/get_countries_0".equals(tag)) {
                    return new CatalogsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for get_countries is invalid. Received: " + tag);
            }
            case  LAYOUT_GETLABLESLISTITEM:
            {
                if ("layout/get_lables_list_item_0".equals(tag)) {
                    return new ProductItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for get_lables_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_GETSTARTED:
            {
                if ("layout/getstarted_0".equals(tag)) {
                    return new SignInBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for getstarted is invalid. Received: " + tag);
            }
            case  LAYOUT_HELPHEADWEBVIEW:
            {
                if ("layout/help_head_web_view_0".equals(tag)) {
                    return new MainActivityBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for help_head_web_view is invalid. Received: " + tag);
            }
            case  LAYOUT_HOMEMAIN:
            {
                if ("layout/home_main_0".equals(tag)) {
                    return new MainActivityBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for home_main is invalid. Received: " + tag);
            }
            case  LAYOUT_HOMESLIDERLEFTMENU:
            {
                if ("layout/home_slider_left_menu_0".equals(tag)) {
                    return new DrawerItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for home_slider_left_menu is invalid. Received: " + tag);
            }
            case  LAYOUT_HOMESLIDERNOTIFICATIONS:
            {
                if ("layout/home_slider_notifications_0".equals(tag)) {
                    return new NotificationsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for home_slider_notifications is invalid. Received: " + tag);
            }
            case  LAYOUT_INVITATIONSCREEN:
            {
                if ("layout/invitation_screen_0".equals(tag)) {
                    return new InviteBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for invitation_screen is invalid. Received: " + tag);
            }
            case  LAYOUT_INVOICEDISPLAY:
            {
                if ("layout/invoice_display_0".equals(tag)) {
                    return new InvoiceDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for invoice_display is invalid. Received: " + tag);
            }
            case  LAYOUT_INVOICEPAYMENTOPTIONS:
            {
                if ("layout/invoice_payment_options_0".equals(tag)) {
                    return new PaymentOptionsBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for invoice_payment_options is invalid. Received: " + tag);
            }
            case  LAYOUT_INVOICESETTINGS:
            {
                if ("layout/invoice_settings_0".equals(tag)) {
                    return new EcommerceSettingsBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for invoice_settings is invalid. Received: " + tag);
            }
            case  LAYOUT_INVOICETYPE:
            {
                if ("layout/invoice_type_0".equals(tag)) {
                    return new EcommerceSettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for invoice_type is invalid. Received: " + tag);
            }
            case  LAYOUT_LANGUAGESETTINGS:
            {
                if ("layout/language_settings_0".equals(tag)) {
                    return new LanguagesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for language_settings is invalid. Received: " + tag);
            }
            case  LAYOUT_LEAFTMENUHEADERITEM:
            {
                if ("layout/leaft_menu_header_item_0".equals(tag)) {
                    return new LeftMenuItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for leaft_menu_header_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LEFTMENUBUSINESSLISTITEM:
            {
                if ("layout/left_menu_business_list_item_0".equals(tag)) {
                    return new BusinessItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for left_menu_business_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LEFTMENULISTITEM:
            {
                if ("layout/left_menu_list_item_0".equals(tag)) {
                    return new LeftMenuItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for left_menu_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LISTCATEGROISONBOARD:
            {
                if ("layout/list_categrois_onboard_0".equals(tag)) {
                    return new CategoryItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_categrois_onboard is invalid. Received: " + tag);
            }
            case  LAYOUT_LIVESTATUSLISTITEM:
            {
                if ("layout/live_status_list_item_0".equals(tag)) {
                    return new StatusItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for live_status_list_item is invalid. Received: " + tag);
            }
            // Value 100 is the top of this group: (100 - 1) / 50 = 1. Its tag,
            // "layout/livestatus_0", shares no full match with the
            // "layout/live_status_list_item_0" checked one case above.
            case  LAYOUT_LIVESTATUS:
            {
                if ("layout/livestatus_0".equals(tag)) {
                    return new FacebookStatusBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for livestatus is invalid. Received: " + tag);
            }
        }
        // Only a direct call with a value outside 51 to 100 gets here.
        return null;
    }

    /**
     * Handles constants 101 to 150. As in the other groups, each block either returns a new
     * binding or throws, so no call returns a binding built for a view whose tag names a different
     * layout.
     */
    public final ViewDataBinding createBindingsThirdGroup(DataBindingComponent component, View view, int internalId, Object tag) {
        switch(internalId) {
            // 101 is the first value here: (101 - 1) / 50 = 2.
            case  LAYOUT_LOADINGITEMVIEW:
            {
                if ("layout/loading_item_view_0".equals(tag)) {
                    return new ProgressBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for loading_item_view is invalid. Received: " + tag);
            }
            case  LAYOUT_LOGINSCREEN:
            {
                if ("layout/log_in_screen_0".equals(tag)) {
                    return new LoginBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for log_in_screen is invalid. Received: " + tag);
            }
            case  LAYOUT_LOGISTICS:
            {
                if ("layout/logistics_0".equals(tag)) {
                    return new LogisticsBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for logistics is invalid. Received: " + tag);
            }
            case  LAYOUT_LOGISTICSSELCTIONITEMSEARCH:
            {
                if ("layout/logistics_selction_item_search_0".equals(tag)) {
                    return new LogisticsAreasBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for logistics_selction_item_search is invalid. Received: " + tag);
            }
            case  LAYOUT_LOGISTICSSELECTIONLAYOUT:
            {
                if ("layout/logistics_selection_layout_0".equals(tag)) {
                    return new LogisticsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for logistics_selection_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_MANAGERINVITATIONS:
            {
                if ("layout/manager_invitations_0".equals(tag)) {
                    return new PostsBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for manager_invitations is invalid. Received: " + tag);
            }
            case  LAYOUT_MANAGERLISTITEM:
            {
                if ("layout/manager_list_item_0".equals(tag)) {
                    return new InvitationItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for manager_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_MESSAGELISTITEM:
            {
                if ("layout/message_list_item_0".equals(tag)) {
                    return new MessageItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for message_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_MESSAGESLIST:
            {
                if ("layout/messages_list_0".equals(tag)) {
                    return new MessagesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for messages_list is invalid. Received: " + tag);
            }
            case  LAYOUT_MULTIPICSCROP:
            {
                if ("layout/multipics_crop_0".equals(tag)) {
                    return new CropPicsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for multipics_crop is invalid. Received: " + tag);
            }
            case  LAYOUT_MYADDONSLISTITEM:
            {
                if ("layout/my_add_ons_list_item_0".equals(tag)) {
                    return new AppCatalogItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for my_add_ons_list_item is invalid. Received: " + tag);
            }
            // Every call constructs a new binding object and nothing is cached per view, so
            // calling getDataBinder twice for the same view builds two separate bindings.
            case  LAYOUT_NEWTAX:
            {
                if ("layout/new_tax_0".equals(tag)) {
                    return new EditCategoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for new_tax is invalid. Received: " + tag);
            }
            case  LAYOUT_ONBOARDINGCATEGORIES:
            {
                if ("layout/onboarding_categories_0".equals(tag)) {
                    return new BusinessAddressBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for onboarding_categories is invalid. Received: " + tag);
            }
            case  LAYOUT_ONBOARDSELECTTHEME:
            {
                if ("layout/onboardselecttheme_0".equals(tag)) {
                    return new LogoScrollBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for onboardselecttheme is invalid. Received: " + tag);
            }
            case  LAYOUT_OPTIONALSCREENCENTERREPLACE:
            {
                if ("layout/optional_screen_center_replace_0".equals(tag)) {
                    return new HomeBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for optional_screen_center_replace is invalid. Received: " + tag);
            }
            case  LAYOUT_ORDERDETAILSPAGE:
            {
                if ("layout/order_details_page_0".equals(tag)) {
                    return new OrderDetailsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for order_details_page is invalid. Received: " + tag);
            }
            case  LAYOUT_ORDERSTATUSCHANGESCREN:
            {
                if ("layout/order_status_change_scren_0".equals(tag)) {
                    return new SelectionPopupBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for order_status_change_scren is invalid. Received: " + tag);
            }
            case  LAYOUT_OTPCONFIRMATION:
            {
                if ("layout/otp_confirmation_0".equals(tag)) {
                    return new DigitsVerifyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for otp_confirmation is invalid. Received: " + tag);
            }
            case  LAYOUT_OTPVERIFICATION:
            {
                if ("layout/otp_verification_0".equals(tag)) {
                    return new WebsiteDemoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for otp_verification is invalid. Received: " + tag);
            }
            case  LAYOUT_PARENTLABLES:
            {
                if ("layout/parent_lables_0".equals(tag)) {
                    return new CatalogMenuBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for parent_lables is invalid. Received: " + tag);
            }
            case  LAYOUT_PARENTLABLESPOPUP:
            {
                if ("layout/parent_lables_popup_0".equals(tag)) {
                    return new ViewPagerLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for parent_lables_popup is invalid. Received: " + tag);
            }
            case  LAYOUT_PAYMENTOPTIONS:
            {
                if ("layout/payment_options_0".equals(tag)) {
                    return new PayOptionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for payment_options is invalid. Received: " + tag);
            }
            case  LAYOUT_PHOTOITEMMULTIPICS:
            {
                if ("layout/photo_item_multi_pics_0".equals(tag)) {
                    return new GalleryItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for photo_item_multi_pics is invalid. Received: " + tag);
            }
            case  LAYOUT_PLAYSTOREPRICINGMAIN:
            {
                if ("layout/playstore_pricing_main_0".equals(tag)) {
                    return new PayOptionsBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for playstore_pricing_main is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPICKIMAGE:
            {
                if ("layout/pop_up_pick_image_0".equals(tag)) {
                    return new ShareOptionsBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for pop_up_pick_image is invalid. Received: " + tag);
            }
            case  LAYOUT_POPUPEDITTEXT:
            {
                if ("layout/popup_edittext_0".equals(tag)) {
                    return new TitlePopupBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_edittext is invalid. Received: " + tag);
            }
            case  LAYOUT_POSTSOFFERS:
            {
                if ("layout/posts_offers_0".equals(tag)) {
                    return new PhotosBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for posts_offers is invalid. Received: " + tag);
            }
            case  LAYOUT_POSTSOFFERSLISTITEM:
            {
                if ("layout/posts_offers_list_item_0".equals(tag)) {
                    return new PostsOffersBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for posts_offers_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_PRICINGLAYOUTMAIN:
            {
                if ("layout/pricing_layout_main_0".equals(tag)) {
                    return new PricingPlansBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for pricing_layout_main is invalid. Received: " + tag);
            }
            case  LAYOUT_PRICINGOPERATORS:
            {
                if ("layout/pricing_operators_0".equals(tag)) {
                    return new PaymentOptionsBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for pricing_operators is invalid. Received: " + tag);
            }
            case  LAYOUT_PRICINGSCHEDULEMAIN:
            {
                if ("layout/pricing_schedule_main_0".equals(tag)) {
                    return new PaymentOptionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for pricing_schedule_main is invalid. Received: " + tag);
            }
            case  LAYOUT_PUBLISHDEMOTEMP:
            {
                if ("layout/publish_demo_temp_0".equals(tag)) {
                    return new WebsiteLiveBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for publish_demo_temp is invalid. Received: " + tag);
            }
            // publish_demo_temp (132) and publist_demo (133) are two distinct layout names. The
            // tag check uses each name exactly as spelled in layoutIds and LayoutTagMap, so
            // changing either spelling in only one of these places would break the match.
            case  LAYOUT_PUBLISTDEMO:
            {
                if ("layout/publist_demo_0".equals(tag)) {
                    return new ArticleCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for publist_demo is invalid. Received: " + tag);
            }
            case  LAYOUT_QRCODESCANNING:
            {
                if ("layout/qrcodescanning_0".equals(tag)) {
                    return new QrCodeReaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for qrcodescanning is invalid. Received: " + tag);
            }
            case  LAYOUT_REFERALLIST:
            {
                if ("layout/referal_list_0".equals(tag)) {
                    return new ContinueListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for referal_list is invalid. Received: " + tag);
            }
            case  LAYOUT_REORDERFEATURES:
            {
                if ("layout/reorder_features_0".equals(tag)) {
                    return new ReorderActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for reorder_features is invalid. Received: " + tag);
            }
            case  LAYOUT_RETRYFULLSCREEN:
            {
                if ("layout/retry_full_screen_0".equals(tag)) {
                    return new NoInternetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for retry_full_screen is invalid. Received: " + tag);
            }
            case  LAYOUT_REVIEWS:
            {
                if ("layout/reviews_0".equals(tag)) {
                    return new PostListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for reviews is invalid. Received: " + tag);
            }
            case  LAYOUT_REVIEWSLIST:
            {
                if ("layout/reviews_list_0".equals(tag)) {
                    return new ReviewLogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for reviews_list is invalid. Received: " + tag);
            }
            case  LAYOUT_REVIEWSLISTITEM:
            {
                if ("layout/reviews_list_item_0".equals(tag)) {
                    return new ReviewCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for reviews_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_REVIWRPLYSCREEN:
            {
                if ("layout/reviw_rply_screen_0".equals(tag)) {
                    return new ReviewLogBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for reviw_rply_screen is invalid. Received: " + tag);
            }
            case  LAYOUT_RICHTEXTCOMMONUI:
            {
                if ("layout/richtext_common_ui_0".equals(tag)) {
                    return new EditorActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for richtext_common_ui is invalid. Received: " + tag);
            }
            case  LAYOUT_SEARCHPHOTOS:
            {
                if ("layout/search_photos_0".equals(tag)) {
                    return new PhotosSearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for search_photos is invalid. Received: " + tag);
            }
            case  LAYOUT_SELECTTAXLISTITEM:
            {
                if ("layout/select_tax_list_item_0".equals(tag)) {
                    return new TaxSwitchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for select_tax_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_SERVICESLIST:
            {
                if ("layout/services_list_0".equals(tag)) {
                    return new PostsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for services_list is invalid. Received: " + tag);
            }
            case  LAYOUT_SERVICESLISTITEM:
            {
                if ("layout/services_list_item_0".equals(tag)) {
                    return new ItemImageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for services_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_SERVICESLISTPOPUP:
            {
                if ("layout/services_list_popup_0".equals(tag)) {
                    return new SlidingPanelLayoutBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for services_list_popup is invalid. Received: " + tag);
            }
            case  LAYOUT_SHARINGSLISTITEM:
            {
                if ("layout/sharings_list_item_0".equals(tag)) {
                    return new PostsSelectionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for sharings_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_SIMPLEINVOICECREATION:
            {
                if ("layout/simple_invoice_creation_0".equals(tag)) {
                    return new AddClientBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for simple_invoice_creation is invalid. Received: " + tag);
            }
            // Value 150 is the last one this group serves: (150 - 1) / 50 = 2.
            case  LAYOUT_SOCIALCHANNELSDISPLAY:
            {
                if ("layout/social_channels_display_0".equals(tag)) {
                    return new ConnectedAccountsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for social_channels_display is invalid. Received: " + tag);
            }
        }
        // As in the other groups, only a direct call with an id outside 101 to 150 reaches this
        // return.
        return null;
    }

    /**
     * Handles constants 151 to 175, the remainder after three full blocks of 50. Any new layouts
     * numbered up to 200 would need their cases here as well.
     */
    public final ViewDataBinding createBindingsFourthGroup(DataBindingComponent component, View view, int internalId, Object tag) {
        switch(internalId) {
                // 151 is the first value here: (151 - 1) / 50 = 3.
                case  LAYOUT_SPLASHSCREEN:
                {
                    if ("layout/splash_screen_0".equals(tag)) {
                        return new LogoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for splash_screen is invalid. Received: " + tag);
                }
                case  LAYOUT_SUPPORTSCREEN:
                {
                    if ("layout/support_screen_0".equals(tag)) {
                        return new OrderFormBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for support_screen is invalid. Received: " + tag);
                }
                case  LAYOUT_TAGSSCREEN:
                {
                    if ("layout/tags_screen_0".equals(tag)) {
                        return new TagsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tags_screen is invalid. Received: " + tag);
                }
                case  LAYOUT_TAXESLISTITEMNEW:
                {
                    if ("layout/taxes_list_item_new_0".equals(tag)) {
                        return new PercentRowBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for taxes_list_item_new is invalid. Received: " + tag);
                }
                case  LAYOUT_TAXLIST:
                {
                    if ("layout/taxlist_0".equals(tag)) {
                        return new PhotosFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for taxlist is invalid. Received: " + tag);
                }
                case  LAYOUT_TERMSANDCONDITIONSECOMMERCE:
                {
                    if ("layout/terms_and_conditions_ecommerce_0".equals(tag)) {
                        return new BusinessTermsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for terms_and_conditions_ecommerce is invalid. Received: " + tag);
                }
                case  LAYOUT_TESTIMONIALLIST:
                {
                    if ("layout/testimonial_list_0".equals(tag)) {
                        return new PhotoListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for testimonial_list is invalid. Received: " + tag);
                }
                case  LAYOUT_TESTIMONIALSFRAGMENT:
                {
                    if ("layout/testimonials_fragment_0".equals(tag)) {
                        return new PhotosBottomSheetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for testimonials_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_TESTIMONIALSLISTITEM:
                {
                    if ("layout/testimonials_list_item_0".equals(tag)) {
                        return new TestimonialBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for testimonials_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_THEMEBROWSERDISPLAY:
                {
                    if ("layout/theme_browser_display_0".equals(tag)) {
                        return new HomeLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for theme_browser_display is invalid. Received: " + tag);
                }
                case  LAYOUT_TOPBARFRAGMENTS:
                {
                    if ("layout/top_bar_fragments_0".equals(tag)) {
                        return new ToolbarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for top_bar_fragments is invalid. Received: " + tag);
                }
                // A tag that is some CharSequence other than a String fails this check even if it
                // holds the same characters, because String.equals returns true only when the
                // other object is also a String.
                case  LAYOUT_TOPBARGLOBAL:
                {
                    if ("layout/top_bar_global_0".equals(tag)) {
                        return new HomeHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for top_bar_global is invalid. Received: " + tag);
                }
                case  LAYOUT_USERPROFILE:
                {
                    if ("layout/user_profile_0".equals(tag)) {
                        return new ProfileSettingsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_USERPROFILESCREEN:
                {
                    if ("layout/user_profile_screen_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_profile_screen is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWPAGERLOGISTICSCITIES:
                {
                    if ("layout/viewpager_logistics_cities_0".equals(tag)) {
                        return new LogisticsBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for viewpager_logistics_cities is invalid. Received: " + tag);
                }
                case  LAYOUT_WEBLISTHEADER:
                {
                    if ("layout/web_list_header_0".equals(tag)) {
                        return new BorderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for web_list_header is invalid. Received: " + tag);
                }
                case  LAYOUT_WEBVIEWAPPLICATION:
                {
                    if ("layout/web_view_application_0".equals(tag)) {
                        return new WebPageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for web_view_application is invalid. Received: " + tag);
                }
                case  LAYOUT_WEBVIEWAPPLICATIONTWITTER:
                {
                    if ("layout/web_view_application_twitter_0".equals(tag)) {
                        return new WebViewFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for web_view_application_twitter is invalid. Received: " + tag);
                }
                case  LAYOUT_WEBSEARCHMAIN:
                {
                    if ("layout/websearch_main_0".equals(tag)) {
                        return new WebSearchBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for websearch_main is invalid. Received: " + tag);
                }
                case  LAYOUT_WEBSITECOVERPICSITEM:
                {
                    if ("layout/website_cover_pics_item_0".equals(tag)) {
                        return new TagItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for website_cover_pics_item is invalid. Received: " + tag);
                }
                case  LAYOUT_WEBSITEHOME:
                {
                    if ("layout/website_home_0".equals(tag)) {
                        return new BusinessProfileBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for website_home is invalid. Received: " + tag);
                }
                case  LAYOUT_WEBSITEHOMECOACHMARKSONE:
                {
                    if ("layout/website_home_coach_marks_one_0".equals(tag)) {
                        return new HomeCurveBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for website_home_coach_marks_one is invalid. Received: " + tag);
                }
                case  LAYOUT_WEBSITELIVESCREEN:
                {
                    if ("layout/website_live_screen_0".equals(tag)) {
                        return new RobotoTextLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for website_live_screen is invalid. Received: " + tag);
                }
                case  LAYOUT_WEBSITEMAIN:
                {
                    if ("layout/website_main_0".equals(tag)) {
                        return new WebsiteEditorBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for website_main is invalid. Received: " + tag);
                }
                // Value 175 is the highest constant: 174 / 50 = 3. A layout added after it needs
                // the value 176, a case in this switch, a put in layoutIds and a put in
                // tagToLayoutId. If any of these is missing, the new layout either cannot be found
                // or cannot be bound.
                case  LAYOUT_WEBSITEREORDERPOPUPLISTITEM:
                {
                    if ("layout/website_reorder_popup_list_item_0".equals(tag)) {
                        return new ReorderToolbarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for website_reorder_popup_list_item is invalid. Received: " + tag);
                }
        }
        // Reached for any id outside 151 to 175 when this method is called directly.
        return null;
    }

    /**
     * Overload for several root views. A null or empty array returns null. For a layout this
     * mapper knows, the first view must carry a tag, or a RuntimeException is thrown. Every path
     * that does not throw returns null, because none of the createBindings methods is called from
     * here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This check runs before views[0] is read, so an empty array returns null instead of
        // throwing ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        // The same translation as in the single-view overload: an unknown R.layout id becomes 0
        // and skips the tag check.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined. The other views in the array are never read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // The exception type and message are the same as in the single-view overload, so
                // callers see the same failure for a missing tag whichever overload they use.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Returned for unknown ids and for known ids whose first view has a tag alike.
        return null;
    }

    /**
     * Reverse lookup from a tag string to its R.layout id, with 0 meaning no match, the same
     * sentinel that layoutIds.get uses for absent keys. Example: "layout/chat_screen_0" gives
     * R.layout.chat_screen, which getDataBinder then maps to 31 and routes to the first group.
     */
    @Override
    public int getLayoutId(String tag) {
        // HashMap.get(null) would also find nothing here, since no null key is ever stored. This
        // branch returns the same 0 and simply skips the lookup.
        if (tag == null) {
            return 0;
        }
        // This is the first access to LayoutTagMap's static field, and that access is what
        // initializes the nested class. Its 175 puts therefore run on the first getLayoutId call
        // with a non-null tag, not when the outer class loads.
        Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
        // The explicit null test comes before unboxing, because unboxing a null Integer would
        // throw NullPointerException. An unregistered tag such as "layout/missing_0" yields 0
        // instead.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * The tag-to-id table lives in its own static nested class, so it is built only when first
     * read, not when DataBinderMapperImpl is initialized. Its keys are the same strings the
     * createBindings methods compare against, making it the inverse of those checks.
     */
    public static class LayoutTagMap {

        /**
         * An initial capacity of 175 makes HashMap allocate 256 buckets, the next power of two.
         * With the default load factor of 0.75 the resize threshold is 192, so all 175 entries go
         * in without a rehash.
         */
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(175);
        static {
            // Each key must be exactly the string the matching createBindings case compares with,
            // and each value must be an R.layout id that is also a key in layoutIds. A full round
            // trip for "layout/about_us_0" goes: tag, R.layout.about_us, constant 1, first group,
            // tag check, binding.
            tagToLayoutId.put("layout/about_us_0", R.layout.about_us);
            // A second put with an existing key would replace the earlier value, so if two layouts
            // shared a tag, only the last one would be reachable through getLayoutId.
            tagToLayoutId.put("layout/active_web_list_item_0", R.layout.active_web_list_item);
            tagToLayoutId.put("layout/activity_add_predefined_field_0", R.layout.activity_add_predefined_field);
            tagToLayoutId.put("layout/activity_apps_webview_0", R.layout.activity_apps_webview);
            tagToLayoutId.put("layout/activity_device_folder_0", R.layout.activity_device_folder);
            tagToLayoutId.put("layout/activity_location_map_0", R.layout.activity_location_map);
            tagToLayoutId.put("layout/activity_mainfileds_0", R.layout.activity_mainfileds);
            tagToLayoutId.put("layout/activity_web_login_devices_0", R.layout.activity_web_login_devices);
            tagToLayoutId.put("layout/add_address_0", R.layout.add_address);
            tagToLayoutId.put("layout/add_item_0", R.layout.add_item);
            tagToLayoutId.put("layout/add_item_list_0", R.layout.add_item_list);
            tagToLayoutId.put("layout/add_new_tag_0", R.layout.add_new_tag);
            tagToLayoutId.put("layout/add_new_tag_item_0", R.layout.add_new_tag_item);
            tagToLayoutId.put("layout/add_remove_manager_list_items_0", R.layout.add_remove_manager_list_items);
            tagToLayoutId.put("layout/add_remove_managers_0", R.layout.add_remove_managers);
            tagToLayoutId.put("layout/address_list_item_0", R.layout.address_list_item);
            tagToLayoutId.put("layout/app_store_seperate_layout_0", R.layout.app_store_seperate_layout);
            tagToLayoutId.put("layout/appointments_current_0", R.layout.appointments_current);
            tagToLayoutId.put("layout/appointments_history_0", R.layout.appointments_history);
            tagToLayoutId.put("layout/appointments_list_item_0", R.layout.appointments_list_item);
            tagToLayoutId.put("layout/bottom_sheet_lfeatires_0", R.layout.bottom_sheet_lfeatires);
            tagToLayoutId.put("layout/business_timings_item_0", R.layout.business_timings_item);
            tagToLayoutId.put("layout/catalog_fileds_list_item_0", R.layout.catalog_fileds_list_item);
            tagToLayoutId.put("layout/center_about_us_0", R.layout.center_about_us);
            tagToLayoutId.put("layout/center_gallery_list_0", R.layout.center_gallery_list);
            tagToLayoutId.put("layout/center_posts_offers_main_0", R.layout.center_posts_offers_main);
            tagToLayoutId.put("layout/change_handler_0", R.layout.change_handler);
            tagToLayoutId.put("layout/change_number_0", R.layout.change_number);
            tagToLayoutId.put("layout/change_number_preview_0", R.layout.change_number_preview);
            tagToLayoutId.put("layout/change_theme_0", R.layout.change_theme);
            tagToLayoutId.put("layout/chat_screen_0", R.layout.chat_screen);
            tagToLayoutId.put("layout/chat_screen_list_item_0", R.layout.chat_screen_list_item);
            tagToLayoutId.put("layout/choose_social_channel_0", R.layout.choose_social_channel);
            tagToLayoutId.put("layout/color_picker_0", R.layout.color_picker);
            tagToLayoutId.put("layout/color_picker_item_0", R.layout.color_picker_item);
            tagToLayoutId.put("layout/common_list_selection_0", R.layout.common_list_selection);
            tagToLayoutId.put("layout/common_list_selection_item_0", R.layout.common_list_selection_item);
            tagToLayoutId.put("layout/common_list_view_0", R.layout.common_list_view);
            tagToLayoutId.put("layout/common_list_view_taxes_0", R.layout.common_list_view_taxes);
            tagToLayoutId.put("layout/common_screen_input_0", R.layout.common_screen_input);
            tagToLayoutId.put("layout/common_selction_item_0", R.layout.common_selction_item);
            tagToLayoutId.put("layout/commonlistandscollviewlayout_0", R.layout.commonlistandscollviewlayout);
            tagToLayoutId.put("layout/company_colors_logos_0", R.layout.company_colors_logos);
            tagToLayoutId.put("layout/company_profile_list_item_0", R.layout.company_profile_list_item);
            tagToLayoutId.put("layout/contact_us_display_0", R.layout.contact_us_display);
            tagToLayoutId.put("layout/countriessubitem_0", R.layout.countriessubitem);
            tagToLayoutId.put("layout/create_account_0", R.layout.create_account);
            tagToLayoutId.put("layout/create_invoice_0", R.layout.create_invoice);
            tagToLayoutId.put("layout/create_new_lable_0", R.layout.create_new_lable);
            tagToLayoutId.put("layout/create_offer_0", R.layout.create_offer);
            tagToLayoutId.put("layout/create_post_0", R.layout.create_post);
            tagToLayoutId.put("layout/create_service_0", R.layout.create_service);
            tagToLayoutId.put("layout/create_testimonial_0", R.layout.create_testimonial);
            tagToLayoutId.put("layout/crop_activity_0", R.layout.crop_activity);
            tagToLayoutId.put("layout/crop_topbar_0", R.layout.crop_topbar);
            tagToLayoutId.put("layout/custom_live_sttaus_0", R.layout.custom_live_sttaus);
            tagToLayoutId.put("layout/dashboard_0", R.layout.dashboard);
            tagToLayoutId.put("layout/dashboard_list_item_0", R.layout.dashboard_list_item);
            tagToLayoutId.put("layout/dashboard_list_item_messages_card_0", R.layout.dashboard_list_item_messages_card);
            tagToLayoutId.put("layout/dashboard_list_item_order_card_0", R.layout.dashboard_list_item_order_card);
            tagToLayoutId.put("layout/dashboard_list_item_promotion_card_0", R.layout.dashboard_list_item_promotion_card);
            tagToLayoutId.put("layout/dashboard_list_item_reservation_card_0", R.layout.dashboard_list_item_reservation_card);
            tagToLayoutId.put("layout/dashboard_list_item_review_card_0", R.layout.dashboard_list_item_review_card);
            tagToLayoutId.put("layout/dashboard_list_item_stack_card_0", R.layout.dashboard_list_item_stack_card);
            tagToLayoutId.put("layout/days_list_0", R.layout.days_list);
            tagToLayoutId.put("layout/delete_business_0", R.layout.delete_business);
            tagToLayoutId.put("layout/delvery_charges_0", R.layout.delvery_charges);
            tagToLayoutId.put("layout/design_list_item_0", R.layout.design_list_item);
            tagToLayoutId.put("layout/dialog_options_0", R.layout.dialog_options);
            tagToLayoutId.put("layout/domain_registration_0", R.layout.domain_registration);
            tagToLayoutId.put("layout/dummy_0", R.layout.dummy);
            tagToLayoutId.put("layout/dynamic_options_item_0", R.layout.dynamic_options_item);
            tagToLayoutId.put("layout/e_commerce_settings_0", R.layout.e_commerce_settings);
            tagToLayoutId.put("layout/e_commerce_settings_main_0", R.layout.e_commerce_settings_main);
            tagToLayoutId.put("layout/enable_diable_features_list_item_0", R.layout.enable_diable_features_list_item);
            tagToLayoutId.put("layout/ennable_disable_features_0", R.layout.ennable_disable_features);
            tagToLayoutId.put("layout/facebook_pages_list_0", R.layout.facebook_pages_list);
            tagToLayoutId.put("layout/free_crop_activity_0", R.layout.free_crop_activity);
            tagToLayoutId.put("layout/gallery_list_0", R.layout.gallery_list);
            tagToLayoutId.put("layout/gallery_list_item_0", R.layout.gallery_list_item);
            tagToLayoutId.put("layout/gallery_list_popup_0", R.layout.gallery_list_popup);
            tagToLayoutId.put("layout/get_countries_0", R.layout.get_countries);
            tagToLayoutId.put("layout/get_lables_list_item_0", R.layout.get_lables_list_item);
            tagToLayoutId.put("layout/getstarted_0", R.layout.getstarted);
            tagToLayoutId.put("layout/help_head_web_view_0", R.layout.help_head_web_view);
            tagToLayoutId.put("layout/home_main_0", R.layout.home_main);
            tagToLayoutId.put("layout/home_slider_left_menu_0", R.layout.home_slider_left_menu);
            tagToLayoutId.put("layout/home_slider_notifications_0", R.layout.home_slider_notifications);
            tagToLayoutId.put("layout/invitation_screen_0", R.layout.invitation_screen);
            tagToLayoutId.put("layout/invoice_display_0", R.layout.invoice_display);
            tagToLayoutId.put("layout/invoice_payment_options_0", R.layout.invoice_payment_options);
            tagToLayoutId.put("layout/invoice_settings_0", R.layout.invoice_settings);
            tagToLayoutId.put("layout/invoice_type_0", R.layout.invoice_type);
            tagToLayoutId.put("layout/language_settings_0", R.layout.language_settings);
            tagToLayoutId.put("layout/leaft_menu_header_item_0", R.layout.leaft_menu_header_item);
            tagToLayoutId.put("layout/left_menu_business_list_item_0", R.layout.left_menu_business_list_item);
            tagToLayoutId.put("layout/left_menu_list_item_0", R.layout.left_menu_list_item);
            tagToLayoutId.put("layout/list_categrois_onboard_0", R.layout.list_categrois_onboard);
            tagToLayoutId.put("layout/live_status_list_item_0", R.layout.live_status_list_item);
            tagToLayoutId.put("layout/livestatus_0", R.layout.livestatus);
            tagToLayoutId.put("layout/loading_item_view_0", R.layout.loading_item_view);
            tagToLayoutId.put("layout/log_in_screen_0", R.layout.log_in_screen);
            tagToLayoutId.put("layout/logistics_0", R.layout.logistics);
            tagToLayoutId.put("layout/logistics_selction_item_search_0", R.layout.logistics_selction_item_search);
            tagToLayoutId.put("layout/logistics_selection_layout_0", R.layout.logistics_selection_layout);
            tagToLayoutId.put("layout/manager_invitations_0", R.layout.manager_invitations);
            tagToLayoutId.put("layout/manager_list_item_0", R.layout.manager_list_item);
            tagToLayoutId.put("layout/message_list_item_0", R.layout.message_list_item);
            tagToLayoutId.put("layout/messages_list_0", R.layout.messages_list);
            tagToLayoutId.put("layout/multipics_crop_0", R.layout.multipics_crop);
            tagToLayoutId.put("layout/my_add_ons_list_item_0", R.layout.my_add_ons_list_item);
            tagToLayoutId.put("layout/new_tax_0", R.layout.new_tax);
            tagToLayoutId.put("layout/onboarding_categories_0", R.layout.onboarding_categories);
            tagToLayoutId.put("layout/onboardselecttheme_0", R.layout.onboardselecttheme);
            tagToLayoutId.put("layout/optional_screen_center_replace_0", R.layout.optional_screen_center_replace);
            tagToLayoutId.put("layout/order_details_page_0", R.layout.order_details_page);
            tagToLayoutId.put("layout/order_status_change_scren_0", R.layout.order_status_change_scren);
            tagToLayoutId.put("layout/otp_confirmation_0", R.layout.otp_confirmation);
            tagToLayoutId.put("layout/otp_verification_0", R.layout.otp_verification);
            tagToLayoutId.put("layout/parent_lables_0", R.layout.parent_lables);
            tagToLayoutId.put("layout/parent_lables_popup_0", R.layout.parent_lables_popup);
            tagToLayoutId.put("layout/payment_options_0", R.layout.payment_options);
            tagToLayoutId.put("layout/photo_item_multi_pics_0", R.layout.photo_item_multi_pics);
            tagToLayoutId.put("layout/playstore_pricing_main_0", R.layout.playstore_pricing_main);
            tagToLayoutId.put("layout/pop_up_pick_image_0", R.layout.pop_up_pick_image);
            tagToLayoutId.put("layout/popup_edittext_0", R.layout.popup_edittext);
            tagToLayoutId.put("layout/posts_offers_0", R.layout.posts_offers);
            tagToLayoutId.put("layout/posts_offers_list_item_0", R.layout.posts_offers_list_item);
            tagToLayoutId.put("layout/pricing_layout_main_0", R.layout.pricing_layout_main);
            tagToLayoutId.put("layout/pricing_operators_0", R.layout.pricing_operators);
            tagToLayoutId.put("layout/pricing_schedule_main_0", R.layout.pricing_schedule_main);
            tagToLayoutId.put("layout/publish_demo_temp_0", R.layout.publish_demo_temp);
            tagToLayoutId.put("layout/publist_demo_0", R.layout.publist_demo);
            tagToLayoutId.put("layout/qrcodescanning_0", R.layout.qrcodescanning);
            tagToLayoutId.put("layout/referal_list_0", R.layout.referal_list);
            tagToLayoutId.put("layout/reorder_features_0", R.layout.reorder_features);
            tagToLayoutId.put("layout/retry_full_screen_0", R.layout.retry_full_screen);
            tagToLayoutId.put("layout/reviews_0", R.layout.reviews);
            tagToLayoutId.put("layout/reviews_list_0", R.layout.reviews_list);
            tagToLayoutId.put("layout/reviews_list_item_0", R.layout.reviews_list_item);
            tagToLayoutId.put("layout/reviw_rply_screen_0", R.layout.reviw_rply_screen);
            tagToLayoutId.put("layout/richtext_common_ui_0", R.layout.richtext_common_ui);
            tagToLayoutId.put("layout/search_photos_0", R.layout.search_photos);
            tagToLayoutId.put("layout/select_tax_list_item_0", R.layout.select_tax_list_item);
            tagToLayoutId.put("layout/services_list_0", R.layout.services_list);
            tagToLayoutId.put("layout/services_list_item_0", R.layout.services_list_item);
            tagToLayoutId.put("layout/services_list_popup_0", R.layout.services_list_popup);
            tagToLayoutId.put("layout/sharings_list_item_0", R.layout.sharings_list_item);
            tagToLayoutId.put("layout/simple_invoice_creation_0", R.layout.simple_invoice_creation);
            tagToLayoutId.put("layout/social_channels_display_0", R.layout.social_channels_display);
            tagToLayoutId.put("layout/splash_screen_0", R.layout.splash_screen);
            tagToLayoutId.put("layout/support_screen_0", R.layout.support_screen);
            tagToLayoutId.put("layout/tags_screen_0", R.layout.tags_screen);
            tagToLayoutId.put("layout/taxes_list_item_new_0", R.layout.taxes_list_item_new);
            tagToLayoutId.put("layout/taxlist_0", R.layout.taxlist);
            tagToLayoutId.put("layout/terms_and_conditions_ecommerce_0", R.layout.terms_and_conditions_ecommerce);
            tagToLayoutId.put("layout/testimonial_list_0", R.layout.testimonial_list);
            tagToLayoutId.put("layout/testimonials_fragment_0", R.layout.testimonials_fragment);
            tagToLayoutId.put("layout/testimonials_list_item_0", R.layout.testimonials_list_item);
            tagToLayoutId.put("layout/theme_browser_display_0", R.layout.theme_browser_display);
            tagToLayoutId.put("layout/top_bar_fragments_0", R.layout.top_bar_fragments);
            tagToLayoutId.put("layout/top_bar_global_0", R.layout.top_bar_global);
            tagToLayoutId.put("layout/user_profile_0", R.layout.user_profile);
            tagToLayoutId.put("layout/user_profile_screen_0", R.layout.user_profile_screen);
            tagToLayoutId.put("layout/viewpager_logistics_cities_0", R.layout.viewpager_logistics_cities);
            tagToLayoutId.put("layout/web_list_header_0", R.layout.web_list_header);
            tagToLayoutId.put("layout/web_view_application_0", R.layout.web_view_application);
            tagToLayoutId.put("layout/web_view_application_twitter_0", R.layout.web_view_application_twitter);
            tagToLayoutId.put("layout/websearch_main_0", R.layout.websearch_main);
            tagToLayoutId.put("layout/website_cover_pics_item_0", R.layout.website_cover_pics_item);
            tagToLayoutId.put("layout/website_home_0", R.layout.website_home);
            tagToLayoutId.put("layout/website_home_coach_marks_one_0", R.layout.website_home_coach_marks_one);
            tagToLayoutId.put("layout/website_live_screen_0", R.layout.website_live_screen);
            tagToLayoutId.put("layout/website_main_0", R.layout.website_main);
            // This is the last of the 175 entries, and it pairs with constant 175 through
            // layoutIds. A new layout needs a line here as well, or getLayoutId returns 0 for its
            // tag.
            tagToLayoutId.put("layout/website_reorder_popup_list_item_0", R.layout.website_reorder_popup_list_item);
        }
    }
}
