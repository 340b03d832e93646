/*
 * Runs a form screen that builds a new invoice, or edits a saved one when a non-blank invoiceID
 * extra arrives, and talks to the server through ApiRequest with this activity as the
 * StringCallback. Start-up asks for the country list first; parseCountries then chains to either
 * the invoice defaults (new) or the saved invoice (edit), and onStringResponse routes each reply
 * by its numeric type to a parse method that fills the shared lists and views. Service rows, the
 * discount and taxes feed the chain recalculateServiceTotal, calculateSubTotal, calculateDiscount
 * and calculateGrandTotal, which keep the amounts as strings in fields and text views. Saving runs
 * validateInvoice, buildInvoiceJson and sendSaveRequest, and a successful first save of a new
 * invoice opens a preview whose OK result closes the screen. Listener and runnable classes from
 * core.app.base.invoice get this activity and reach its state through the static get, set and
 * access helpers at the end.
 */
package co.valrinia.marketing.invoice;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding.SlidingFormBinding;
import core.app.base.invoice.AddAnotherClickListener;
import core.app.base.invoice.AddAnotherItemListener;
import core.app.base.invoice.AddressListener;
import core.app.base.invoice.AddressTextWatcher;
import core.app.base.invoice.BackThread;
import core.app.base.invoice.CancelDialogListener;
import core.app.base.invoice.CityClickListener;
import core.app.base.invoice.ClientNameListener;
import core.app.base.invoice.ClientNameWatcher;
import core.app.base.invoice.ContactsClickListener;
import core.app.base.invoice.CountryClickListener;
import core.app.base.invoice.DateClickListener;
import core.app.base.invoice.DelayedLoadRunnable;
import core.app.base.invoice.DelayedRefreshRunnable;
import core.app.base.invoice.DiscountClickListener;
import core.app.base.invoice.EmailWatcher;
import core.app.base.invoice.FlatRateWatcher;
import core.app.base.invoice.HeaderBackListener;
import core.app.base.invoice.HeightUpdateListener;
import core.app.base.invoice.HideAnimationListener;
import core.app.base.invoice.HideButtonListener;
import core.app.base.invoice.InvoiceNoListener;
import core.app.base.invoice.Line1Listener;
import core.app.base.invoice.Line2Listener;
import core.app.base.invoice.PermissionDialogListener;
import core.app.base.invoice.PhoneWatcher;
import core.app.base.invoice.PreviewClickListener;
import core.app.base.invoice.ProductsToggleListener;
import core.app.base.invoice.RateFocusListener;
import core.app.base.invoice.RateTextWatcher;
import core.app.base.invoice.ScrollToItemRunnable;
import core.app.base.invoice.ScrollToTopRunnable;
import core.app.base.invoice.ScrollTouchListener;
import core.app.base.invoice.SearchCloseListener;
import core.app.base.invoice.SearchTouchListener;
import core.app.base.invoice.ServiceDescFocusListener;
import core.app.base.invoice.ServiceDescTouchListener;
import core.app.base.invoice.ServiceDescWatcher;
import core.app.base.invoice.ServicePriceFocusListener;
import core.app.base.invoice.ServicePriceTouchListener;
import core.app.base.invoice.ServicePriceWatcher;
import core.app.base.invoice.ServiceQtyFocusListener;
import core.app.base.invoice.ServiceQtyTouchListener;
import core.app.base.invoice.ServiceQtyWatcher;
import core.app.base.invoice.ServiceTitleFocusListener;
import core.app.base.invoice.ServiceTitleIconListener;
import core.app.base.invoice.ServiceTitleTouchListener;
import core.app.base.invoice.ServiceTitleWatcher;
import core.app.base.invoice.ServicesScrollListener;
import core.app.base.invoice.StateClickListener;
import core.app.base.invoice.SuggestionClickListener;
import core.app.base.invoice.SuggestionTouchListener;
import core.app.base.invoice.SuggestionsThread;
import core.app.base.invoice.TaxClickListener;
import core.app.base.invoice.TaxToggleListener;
import core.app.base.invoice.ZipListener;
import app.settings2.ServiceItem;
import core.app.base.invoice.model.SuggestionItem;
import app.settings2.ProfileSettings;
import app.data.model.Country;
import app.network2.ApiRequest;
import app.network2.StringCallback;
import app.network2.JsonParams;
import app.util.AppConstants;
import app.util.DialogHelper;
import app.util.AppPrefs;
import app.util.ProgressHelper;
import app.util.AppUtils;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.utils.CustomScrollView;
import co.valrinia.marketing.utils.listUI.CommonListSeletion;
import co.valrinia.marketing.utils.views.EditTextWithCustomError;
import co.valrinia.marketing.utils.webviews.ApplicationWebView;

import com.google.android.material.textfield.TextInputLayout;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This activity is useful for creating Invoice
 */
public class CreateInvoice extends AppCompatActivity implements DatePickerDialog.OnDateSetListener,
        StringCallback {
    /**
     * Static, so one list is shared by every instance of the screen and outlives it;
     * requestCountries and clearData empty it, parseCountries appends to it, and
     * isVaticanCityCountry searches it by countryId.
     */
    public static ArrayList<Country> countries = new ArrayList<>();
    public RelativeLayout hideButtonLayout;
    public View stateBar;
    public RelativeLayout searchLayout;
    public View addressLine2Bar;
    public LinearLayout hidingLayout;
    public LinearLayout emailPhoneLayout;
    public LinearLayout cityStateLayout;
    public TextView clientNameLabel;
    public TextView invoiceNoLabel;
    public TextView dateLabel;
    public TextView dateText;
    public TextView countryText;
    public TextView discountCurrencyText;
    public int invoiceYear;
    public TextView countryLabel;
    /**
     * invoiceMonth is 0-based after initViews, parseInvoiceDetails and openDatePicker, but 1-based
     * after parseInvoiceDateFromDash; each path that builds invoiceDate from it adds one only when
     * it holds the 0-based value.
     */
    public int invoiceMonth;
    public TextView zipCodeLabel;
    public int invoiceDay;
    public TextView addressLine1Label;
    public TextView addressLine2Label;
    public TextView subTotalText;
    public TextView totalDiscountText;
    public ImageView slideImage;
    public TextView stateText;
    public TextView cityText;
    public TextView stateLabel;
    public DisplayMetrics displayMetrics;
    public TextView cityLabel;
    public TextView addressLabel;
    public TextView grandTotalText;
    public TextView grandTotalLabel;
    public TextView subTotalLabel;
    public TextView totalDiscountLabel;
    public EditText flatRateEdit;
    public EditTextWithCustomError invoiceNoEdit;
    public EditTextWithCustomError zipCodeEdit;
    public EditTextWithCustomError clientNameEdit;
    public EditTextWithCustomError addressLine1Edit;
    public EditTextWithCustomError addressLine2Edit;
    public EditTextWithCustomError addressEdit;
    public RelativeLayout productsTitleLayout;
    public RelativeLayout taxTitleLayout;
    public RelativeLayout scrollMainLayout;
    public TextView productsTitle;
    public TextView taxTitle;
    public TextView doneText;
    public TextView anotherItemText;
    public ImageView productsTitleIcon;
    public ImageView taxTitleIcon;
    public RelativeLayout doneItemLayout;
    public RelativeLayout addAnotherLayout;
    public TextView percentLabel;
    /**
     * Data binding for the create_invoice layout, set in onCreate; initViews also looks many of
     * the same views up again with findViewById and keeps them in the fields above and below.
     */
    public SlidingFormBinding binding;
    public TextView flatLabel;
    public TextView discountLabel;
    public AppUtils utils;
    public TextView totalDiscountTitle;
    public BaseApplicationBM app;
    public CardView searchCard;
    public View clientNameBar;
    /**
     * Size code from the mainsize extra, read in setupContacts; adjustLayoutForScreen knows "0",
     * "1" and "2", and "0" stays in force when no extra is passed.
     */
    public String mainSize = "0";
    /**
     * Builds the JSON bodies for the defaults, suggestions and invoice details requests; the
     * country, state and save requests build their bodies without it.
     */
    public JsonParams requestBuilder = new JsonParams();
    public LinearLayout emailPhoneGroup = null;
    public EditText percentRateEdit = null;
    /**
     * Discount mode: "T" shows the flat field and subtracts the value, any other value (initially
     * "F") shows the percent field; in edit mode parseInvoiceDetails replaces it with the saved
     * DiscountFlat.
     */
    public String discountType = "F";
    public String clientName = "";
    public String clientEmail = "";
    public String clientPhone = "";
    public String invoiceNo = "";
    /**
     * Sent as SaveType in every save body; starts as "Sa" and is replaced by the status extra when
     * one is passed.
     */
    public String saveType = "Sa";
    public String previewUrl = "";
    /**
     * stateNames and stateIds are parallel lists, index i of one matching index i of the other;
     * parseStates appends to both and a country change empties both.
     */
    public ArrayList<String> stateNames = new ArrayList<>();
    public ArrayList<String> stateIds = new ArrayList<>();
    /**
     * countryNames and countryIds are parallel lists filled entry by entry in parseCountries
     * together with the static countries list.
     */
    public ArrayList<String> countryNames = new ArrayList<>();
    public ArrayList<String> countryIds = new ArrayList<>();
    /**
     * Tax rows shown by TaxAdapter. In each entry, enabled holds the server's isFlat, code the tax
     * value (a rate when enabled is "F", otherwise a flat amount), calculatedAmount the computed
     * amount of a rate tax, value the id joined into TaxIDs, and active "T" or "F" for the
     * checkbox.
     */
    public ArrayList<ProfileSettings> taxes = new ArrayList<>();
    public ArrayList<SuggestionItem> suggestions = new ArrayList<>();
    /**
     * Service rows with title, description, price, units and total kept as strings; a new invoice
     * starts with one blank row whose units are "1" and total "0", while edit mode starts empty
     * and is filled by parseInvoiceDetails.
     */
    public ArrayList<ServiceItem> services = new ArrayList<>();
    public int itemCount = 0;
    public ArrayList<Object> itemList = new ArrayList<>();
    public String searchType = "";
    public String countryHeader = "";
    public String stateHeader = "";
    public String selectedCityText = "";
    public String cityHeader = "";
    public String stateName = "";
    public String stateId = "";
    public String cityName = "";
    public String cityId = "";
    public String tempText = "";
    public String tempValue = "";
    public String clientAddress = "";
    /**
     * Holds the sum of all service row totals before any discount, written by calculateSubTotal
     * and shown in subTotalText; calculateDiscount derives subTotal from it, and a value of "0" or
     * "0.00" makes both discount and grand total zero.
     */
    public String discountAmount = "0";
    /**
     * Amount after the discount, written by calculateDiscount and shown in totalDiscountText;
     * calculateGrandTotal adds the active taxes to it.
     */
    public String subTotal = "0";
    /**
     * Final amount with active taxes, truncated to two decimals; validateInvoice only saves when
     * it parses to more than zero.
     */
    public String grandTotal = "0";
    public String countryName = "";
    public String countryId = "";
    public String detailsResponse = "";
    public String currency = "";
    public String zipCode = "";
    /**
     * countriesResponse, saveResponse, detailsResponse and defaultsResponse keep the raw reply
     * text that onStringResponse stores before calling the matching parse method without
     * arguments.
     */
    public String countriesResponse = "";
    public String saveResponse = "";
    public String taxIds = "";
    public String discountValue = "";
    public String defaultsResponse = "";
    /**
     * Set once the first save of a new invoice succeeds; from then on sendSaveRequest uses request
     * type 4057, buildInvoiceJson adds invoiceID, and parseSaveResponse no longer overwrites
     * invoiceId.
     */
    public boolean previewOpened = false;
    /**
     * True when a non-blank invoiceID extra arrives; it selects the edit flow in onCreate,
     * initViews, parseCountries, buildInvoiceJson, parseSaveResponse and TaxAdapter.
     */
    public boolean saveMode = false;
    /**
     * Set when a different country is picked, so the next openStateList fetches states again
     * instead of opening the cached list.
     */
    public boolean stateChanged = false;
    public boolean taxFlag = false;
    public ListView searchList = null;
    public ListView servicesList = null;
    public ListView taxesList = null;
    public CustomScrollView scrollView = null;
    public ServiceAdapter serviceAdapter = null;
    public TaxAdapter taxAdapter = null;
    /**
     * Index of a chosen tax row, -1 meaning none; clearData resets it and only the static setter
     * and getter touch it here.
     */
    public int selectedTaxIndex = -1;
    public boolean cbChecked = false;
    /**
     * When false, calculateGrandTotal skips taxes, buildInvoiceJson sends an empty TaxIDs and, for
     * a new invoice, TaxAdapter hides every amount; despite the name it gates the taxes rather
     * than the discount.
     */
    public boolean discountEnabled = true;
    /**
     * Mirrors whether cityStateLayout is hidden; every place that applies the VaticanCity check
     * sets both together.
     */
    public boolean cityStateHidden = false;
    public boolean pendingFlag = false;
    public boolean refreshFlag = false;
    /**
     * Both calendars take the current time when the activity object is built; onDateSet replaces
     * only the year, month and day of selectedDate and compares it with todayDate.
     */
    public Calendar selectedDate = Calendar.getInstance();
    public Calendar todayDate = Calendar.getInstance();
    /**
     * Kept as year, month and day joined by "-" with a trailing space, e.g. "-3-5 " after the year
     * for day 5 of month 3; buildInvoiceJson trims it before sending and sends "" while it is null
     * or blank.
     */
    public String invoiceDate = null;
    public boolean newInvoice = false;
    public boolean checkboxEnabled = false;
    public String invoiceId = "";
    public String previousValue = "";
    /**
     * Whether hidingLayout should come back into view when the suggestion card closes;
     * parseSuggestions and clearSearch read it, and setHidingExpanded writes it.
     */
    public boolean hidingExpanded = false;
    public boolean submitFlag = false;
    public float touchOffset = 0.0f;
    public final Pattern emailPattern =
            Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                    "\\@" +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                    "(" +
                    "\\." +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                    ")+"
            );
    /**
     * False while the contacts picker is open; onActivityResult sets it back to true for every
     * result except a 290 result.
     */
    public boolean returnedFromPicker = true;
    /**
     * Replaced through setTimer, so code holding the old reference keeps using the old Timer.
     */
    public Timer timer = new Timer();
    public final long delayMillis = 1000L;
    public Typeface typefaceRegular = null;
    public Typeface typefaceLabel = null;
    public Typeface typefaceSymbol = null;
    public Typeface typefaceBold = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The orientation lock and the version-dependent theme are applied before setContentView,
        // since a theme set after inflation does not restyle views that already exist.
        AppUtils.lockPortraitOrientation(CreateInvoice.this);

        setTheme(AppUtils.checkLollipopOrLater() ? R.style.dashboard_main_theme_popups : R.style.AppTheme_POPUPS_Pre);

        binding = DataBindingUtil.setContentView(this, R.layout.create_invoice);
        // The three hints get a trailing "*" to mark the fields validateInvoice requires: client
        // name, email and mobile number.
        binding.textInputLayout4.setHint(getResources().getString(R.string.client_name) + "*");
        binding.textInputLayout2.setHint(getResources().getString(R.string.your_email_id) + "*");
        binding.textInputLayout3.setHint(getResources().getString(R.string.mobile_number) + "*");

        stateHeader = getResources().getString(R.string.hint_popup_state);
        cityHeader = getResources().getString(R.string.city);
        countryHeader = getResources().getString(R.string.topbar_text_select_country);
        displayMetrics = getResources().getDisplayMetrics();

        // Both extras are optional; without invoiceID the id stays "" and the screen runs as a new
        // invoice, without status saveType stays "Sa".
        Intent intent = getIntent();
        if (intent.hasExtra("invoiceID")) {
            invoiceId = intent.getStringExtra("invoiceID");
        }

        if (intent.hasExtra("status")) {
            saveType = intent.getStringExtra("status");
        }

        // saveMode must be decided before initViews, because initViews adds the blank service row
        // and today's date only when saveMode is false.
        if (invoiceId.trim().length() > 0) {
            saveMode = true;
        } else {
            saveMode = false;
        }


        initViews();


        // Edit mode dims and disables the tax controls, hides the add and products title rows and
        // relabels the done button as update; parseInvoiceDetails applies the same tax state again
        // once the saved invoice has loaded.
        if (saveMode) {
            newInvoice = false;
            checkboxEnabled = false;

            taxTitleIcon.setImageResource(R.mipmap.ic_check_box_uncheck);
            taxTitleLayout.setEnabled(false);
            taxTitleIcon.setEnabled(false);
            taxesList.setEnabled(false);
            taxTitleLayout.setAlpha(0.5f);
            taxesList.setAlpha(0.5f);
            addAnotherLayout.setVisibility(View.GONE);
            doneText.setText(getResources().getString(R.string.btn_update));
            addressEdit.requestFocus();
            binding.toolbar.labelHome.setText(getResources().getString(R.string.edit_invoice));
            productsTitleLayout.setVisibility(View.GONE);

        } else {
            newInvoice = true;
            checkboxEnabled = true;

            taxTitleIcon.setImageResource(R.mipmap.ic_check_bo_checked);
            taxTitleLayout.setEnabled(true);
            taxTitleIcon.setEnabled(true);
            taxesList.setEnabled(true);
            taxTitleLayout.setAlpha(1.0f);
            taxesList.setAlpha(1.0f);
            addAnotherLayout.setVisibility(View.VISIBLE);
        }

        // setupContacts runs after the mode block because it reads the mainsize extra and sizes
        // the sliding panel through adjustLayoutForScreen.
        setupContacts();

        // Hidden in both modes, overriding the VISIBLE set in the new-invoice branch just above.
        addAnotherLayout.setVisibility(View.GONE);

        // initViews has already set the label to preview; this sets it again by mode so an edit
        // shows update.
        if (saveMode) {
            doneText.setText(getResources().getString(R.string.btn_update));
        } else {
            doneText.setText(getResources().getString(R.string.preview));
        }


    }

    @Override
    public void onResume() {

        super.onResume();


    }

    /**
     * Wraps the incoming context through BaseApplicationBM.wrapContext before the activity
     * attaches to it, so resources are read through the wrapped context.
     */
    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(BaseApplicationBM.wrapContext(context));
    }

    /**
     * This function is used for loading the values in th screen default
     */
    public final void initViews() {
        // Binds every view field, seeds the new-invoice row and date, wires all listeners and,
        // through applyFonts, starts the country request; onCreate calls it once, after saveMode
        // is known.
        utils = new AppUtils();
        app = (BaseApplicationBM) getApplication();


        binding.toolbar.labelHome.setText(R.string.create_invoice);


        clientNameLabel = (TextView) findViewById(R.id.tv_client_name);
        addressLine1Label = (TextView) findViewById(R.id.tv_address_line1);
        addressLine2Label = (TextView) findViewById(R.id.tv_address_line2);
        dateLabel = (TextView) findViewById(R.id.tv_date);
        invoiceNoLabel = (TextView) findViewById(R.id.tv_invoice_no);
        dateText = (TextView) findViewById(R.id.edt_date);
        countryLabel = (TextView) findViewById(R.id.tv_country);
        zipCodeLabel = (TextView) findViewById(R.id.tv_zip_cod);
        addressLabel = (TextView) findViewById(R.id.tv_address);
        subTotalText = (TextView) findViewById(R.id.tv_sub_total);
        subTotalLabel = (TextView) findViewById(R.id.tv_sub_total_lable);
        totalDiscountLabel = (TextView) findViewById(R.id.tv_total_discount_lable);
        discountLabel = (TextView) findViewById(R.id.tv_discount_lable);
        totalDiscountTitle = (TextView) findViewById(R.id.tv_total_discount_lable);
        discountCurrencyText = (TextView) findViewById(R.id.tv_currency_symbol_discount);
        stateLabel = (TextView) findViewById(R.id.tv_state);
        stateText = (TextView) findViewById(R.id.edt_state);
        cityLabel = (TextView) findViewById(R.id.tv_city);
        cityText = (TextView) findViewById(R.id.edt_city);
        totalDiscountText = (TextView) findViewById(R.id.tv_total_discount);
        grandTotalText = (TextView) findViewById(R.id.tv_grand_total);
        grandTotalLabel = (TextView) findViewById(R.id.tv_grand_total_lable);
        clientNameBar = findViewById(R.id.view_client_name);
        stateBar = findViewById(R.id.view_state);
        addressLine2Bar = findViewById(R.id.view_add_line_2);

        emailPhoneGroup = (LinearLayout) findViewById(R.id.lay_email_phone);
        invoiceNoEdit = (EditTextWithCustomError) findViewById(R.id.edt_invoice_no);
        addressLine1Edit = (EditTextWithCustomError) findViewById(R.id.edt_address_line_1);
        addressLine2Edit = (EditTextWithCustomError) findViewById(R.id.edt_address_line_2);
        clientNameEdit = (EditTextWithCustomError) findViewById(R.id.edt_client_name);
        zipCodeEdit = (EditTextWithCustomError) findViewById(R.id.edt_zip_code);
        countryText = (TextView) findViewById(R.id.edt_country);
        addressEdit = (EditTextWithCustomError) findViewById(R.id.edt_address);
        // The country starts from the stored preference, so isVaticanCityCountry and openStateList
        // work with that id until the user picks another country.
        countryText.setText(AppPrefs.getCountryName(CreateInvoice.this));
        countryName = AppPrefs.getCountryName(CreateInvoice.this);
        countryId = AppPrefs.getCountryId(CreateInvoice.this);
        cityStateLayout = (LinearLayout) findViewById(R.id.layout_city_state);

        doneItemLayout = (RelativeLayout) findViewById(R.id.done_item);
        addAnotherLayout = (RelativeLayout) findViewById(R.id.add_another_item);
        doneText = (TextView) findViewById(R.id.txt_item_done);
        anotherItemText = (TextView) findViewById(R.id.txt_item_another);
        slideImage = (ImageView) findViewById(R.id.im_slid);
        searchCard = (CardView) findViewById(R.id.card_search_details);
        scrollMainLayout = (RelativeLayout) findViewById(R.id.rl_scroll_main);
        hideButtonLayout = (RelativeLayout) findViewById(R.id.rl_hide_btn);
        hidingLayout = (LinearLayout) findViewById(R.id.ll_hiding);
        emailPhoneLayout = (LinearLayout) findViewById(R.id.lay_email_phone);

        searchList = (ListView) findViewById(R.id.listview_search);
        taxesList = (ListView) findViewById(R.id.listView_taxes);
        servicesList = (ListView) findViewById(R.id.listView_products_services);


        // Lets the EditTexts inside each service row take focus; without it the ListView keeps
        // focus on the row itself.
        servicesList.setItemsCanFocus(true);
        serviceAdapter = new ServiceAdapter();
        taxAdapter = new TaxAdapter();
        flatLabel = (TextView) findViewById(R.id.tv_flat);
        percentLabel = (TextView) findViewById(R.id.tv_per);
        percentRateEdit = (EditText) findViewById(R.id.tv_rate);
        flatRateEdit = (EditText) findViewById(R.id.tv_rate_flat);
        // The percent field gets the shared key listener here, and updateDiscountLayout sets it
        // again when percent mode is chosen.
        percentRateEdit.setKeyListener(BaseApplicationBM.KeyListenerProvider.getInstance());
        searchLayout = (RelativeLayout) findViewById(R.id.rl_search_layout);
        scrollView = (CustomScrollView) findViewById(R.id.invoice_scrollview);
        productsTitle = (TextView) findViewById(R.id.tv_products_title);
        taxTitle = (TextView) findViewById(R.id.tv_tax_title);
        productsTitleIcon = (ImageView) findViewById(R.id.im_products_title);
        taxTitleIcon = (ImageView) findViewById(R.id.im_tax_title);

        productsTitleLayout = (RelativeLayout) findViewById(R.id.rl_title);
        taxTitleLayout = (RelativeLayout) findViewById(R.id.rl_tax_title);

        // Only a new invoice gets a blank row and today's date here; edit mode fills both later
        // from parseInvoiceDetails.
        if (!saveMode) {
            ServiceItem sItem = new ServiceItem();
            sItem.title = "";
            sItem.description = "";
            sItem.price = "";
            sItem.units = "1";
            sItem.total = "0";
            services.add(sItem);

            Calendar calendar = Calendar.getInstance();

            invoiceYear = calendar.get(Calendar.YEAR);
            invoiceDay = calendar.get(Calendar.DAY_OF_MONTH);
            invoiceMonth = calendar.get(Calendar.MONTH);

            // Calendar.MONTH is 0-based, so one is added, e.g. month index 2 is written as 3.
            invoiceDate = invoiceYear + "-" + (invoiceMonth + 1) + "-"
                    + invoiceDay + " ";
            displayInvoiceDate(invoiceDate);
        }

        // The discount area starts in percent mode, matching the initial discountType "F" and the
        // layout updateDiscountLayout uses for that value.
        flatRateEdit.setVisibility(View.GONE);
        percentRateEdit.setVisibility(View.VISIBLE);
        percentLabel.setTextColor(getResources().getColor(
                R.color.dark_green));
        flatLabel.setTextColor(getResources().getColor(
                R.color.abbbusiness_light_grey));
        discountCurrencyText.setVisibility(View.GONE);
        // applyFonts also calls loadCountryData, so the first network request starts from here.
        applyFonts();

        binding.toolbar.tabHome.setOnClickListener(
                new HeaderBackListener(CreateInvoice.this));

        dateText.setOnClickListener(
                new DateClickListener(CreateInvoice.this));


        countryText.setOnClickListener(new CountryClickListener(CreateInvoice.this));


        stateText.setOnClickListener(new StateClickListener(CreateInvoice.this));


        cityText.setOnClickListener(new CityClickListener(CreateInvoice.this));


        hideButtonLayout.setOnClickListener(
                new HideButtonListener(CreateInvoice.this));

        clientNameEdit.addTextChangedListener(
                new ClientNameWatcher(CreateInvoice.this));

        // addressLine1Edit is the email field and addressLine2Edit the phone field, as
        // captureValues reads them into clientEmail and clientPhone.
        addressLine1Edit.addTextChangedListener(
                new EmailWatcher(CreateInvoice.this));

        addressLine2Edit.addTextChangedListener(
                new PhoneWatcher(CreateInvoice.this));


        flatRateEdit.addTextChangedListener(
                new FlatRateWatcher(CreateInvoice.this));

        searchList.setEnabled(true);
        searchList.setOnTouchListener(
                new SearchTouchListener(CreateInvoice.this));

        percentRateEdit.setOnFocusChangeListener(
                new RateFocusListener(CreateInvoice.this));
        // The action listeners are assigned directly to the actionListener field of each
        // EditTextWithCustomError rather than through a setter.
        addressLine1Edit.actionListener =
                new Line1Listener(CreateInvoice.this);
        addressLine2Edit.actionListener =
                new Line2Listener(CreateInvoice.this);
        clientNameEdit.actionListener =
                new ClientNameListener(CreateInvoice.this);
        addressEdit.actionListener =
                new AddressListener(CreateInvoice.this);
        zipCodeEdit.actionListener =
                new ZipListener(CreateInvoice.this);
        invoiceNoEdit.actionListener =
                new InvoiceNoListener(CreateInvoice.this);

        taxTitleIcon.setOnClickListener(
                new TaxToggleListener(CreateInvoice.this));

        productsTitleIcon.setOnClickListener(
                new ProductsToggleListener(CreateInvoice.this));

        binding.linearLayout14.setOnClickListener(
                new DiscountClickListener(CreateInvoice.this));
        binding.txtSecondaryButton.setOnClickListener(
                new SearchCloseListener(CreateInvoice.this));

        doneItemLayout.setOnClickListener(
                new PreviewClickListener(CreateInvoice.this));

        // initViews sets add-another, the done label and done visibility for the new-invoice case;
        // onCreate sets them again afterwards by mode.
        addAnotherLayout.setVisibility(View.GONE);

        doneText.setText(getResources().getString(R.string.preview));

        doneItemLayout.setVisibility(View.VISIBLE);

        addAnotherLayout.setOnClickListener(
                new AddAnotherClickListener(CreateInvoice.this));

        addressEdit.setVerticalScrollBarEnabled(true);
        addressEdit.addTextChangedListener(
                new AddressTextWatcher(CreateInvoice.this));

        scrollMainLayout.setOnTouchListener(
                new ScrollTouchListener(CreateInvoice.this));
        // Scrolling starts enabled; parseSuggestions and clearSearch set it to enabled again
        // whenever the suggestion card changes.
        setScrolling("T");

        percentRateEdit.addTextChangedListener(
                new RateTextWatcher(CreateInvoice.this));

        // Dark overlay behind the sliding panel: black at 0.4 alpha, the same value
        // adjustLayoutForScreen ends with and onBackPressed clears.
        binding.linearLayout1.setBackgroundColor(getResources().getColor(
                R.color.black));
        binding.linearLayout1.setAlpha(0.4f);
    }

    /**
     * This function is used for
     * setting fonts to fields
     */
    public final void applyFonts() {
        // The four typefaces are kept in fields so all three adapters can reuse them for every row
        // they build.
        typefaceRegular = AppPrefs.getRobotoRegularTypeface(CreateInvoice.this);
        typefaceBold = AppPrefs.getRobotoBoldTypeface(CreateInvoice.this);
        typefaceSymbol = AppPrefs.getRobotoLightTypeface(CreateInvoice.this);
        typefaceLabel = AppPrefs.getRobotoMediumTypeface(CreateInvoice.this);

        discountCurrencyText.setTypeface(typefaceSymbol);
        productsTitle.setTypeface(typefaceBold);
        taxTitle.setTypeface(typefaceLabel);
        doneText.setTypeface(typefaceBold);
        anotherItemText.setTypeface(typefaceBold);
        grandTotalText.setTypeface(typefaceBold);
        grandTotalLabel.setTypeface(typefaceBold);
        dateLabel.setTypeface(typefaceLabel);
        clientNameLabel.setTypeface(typefaceLabel);
        zipCodeLabel.setTypeface(typefaceLabel);
        countryLabel.setTypeface(typefaceLabel);

        addressLine1Label.setTypeface(typefaceLabel);
        addressLine2Label.setTypeface(typefaceLabel);
        cityLabel.setTypeface(typefaceLabel);
        stateLabel.setTypeface(typefaceLabel);
        invoiceNoLabel.setTypeface(typefaceLabel);
        addressLabel.setTypeface(typefaceLabel);

        clientNameEdit.setTypeface(typefaceBold);
        addressLine1Edit.setTypeface(typefaceBold);
        zipCodeEdit.setTypeface(typefaceBold);
        addressLine2Edit.setTypeface(typefaceBold);
        countryText.setTypeface(typefaceBold);
        invoiceNoEdit.setTypeface(typefaceBold);
        addressEdit.setTypeface(typefaceBold);
        stateText.setTypeface(typefaceBold);
        cityText.setTypeface(typefaceBold);
        dateText.setTypeface(typefaceBold);


        percentLabel.setTypeface(typefaceBold);
        flatLabel.setTypeface(typefaceBold);
        subTotalText.setTypeface(typefaceBold);
        percentRateEdit.setTypeface(typefaceBold);
        flatRateEdit.setTypeface(typefaceBold);
        totalDiscountText.setTypeface(typefaceBold);
        subTotalLabel.setTypeface(typefaceBold);
        discountLabel.setTypeface(typefaceBold);
        totalDiscountLabel.setTypeface(typefaceBold);

        // Starts the country request, then applies the VaticanCity check with whatever the
        // countries list holds at this moment; parseCountries repeats the check once the reply has
        // filled the list.
        loadCountryData();
        if (isVaticanCityCountry()) {
            cityStateHidden = true;
            cityStateLayout.setVisibility(View.GONE);
        } else {
            cityStateHidden = false;
            cityStateLayout.setVisibility(View.VISIBLE);

        }
    }

    /**
     * This function is used for
     * loading the screen depending on the resolution
     */
    public final void adjustLayoutForScreen() {
        // Panel height is a share of the screen height chosen by mainSize, with thumbnail scales
        // below Lollipop; a mainSize other than "0", "1" or "2" keeps the medium card height set
        // here.
        int fieldHeight = (int) AppUtils.percentOf(
                AppConstants.cardScaleMedium, AppUtils.getScreenHeight(CreateInvoice.this));

        if (mainSize.equalsIgnoreCase("0")) {
            fieldHeight = (int) AppUtils.percentOf(
                    AppConstants.cardScaleLarge, AppUtils.getScreenHeight(CreateInvoice.this));
            if (!AppUtils.checkLollipopOrLater()) {
                fieldHeight = (int) AppUtils.percentOf(
                        AppConstants.thumbnailScaleLarge, AppUtils.getScreenHeight(CreateInvoice.this));
            }
        } else if (mainSize.equalsIgnoreCase("1")) {
            fieldHeight = (int) AppUtils.percentOf(
                    AppConstants.cardScaleMedium, AppUtils.getScreenHeight(CreateInvoice.this));
            if (!AppUtils.checkLollipopOrLater()) {
                fieldHeight = (int) AppUtils.percentOf(
                        AppConstants.thumbnailScaleMedium, AppUtils.getScreenHeight(CreateInvoice.this));
            }
        } else if (mainSize.equalsIgnoreCase("2")) {
            fieldHeight = (int) AppUtils.percentOf(
                    AppConstants.cardScaleSmall, AppUtils.getScreenHeight(CreateInvoice.this));
            if (!AppUtils.checkLollipopOrLater()) {
                fieldHeight = (int) AppUtils.percentOf(
                        AppConstants.thumbnailScaleSmall, AppUtils.getScreenHeight(CreateInvoice.this));
            }
        }

        LinearLayout.LayoutParams rParamsLayout =
                (LinearLayout.LayoutParams) binding.relativeLayout4.getLayoutParams();
        rParamsLayout.height = fieldHeight;
        // Size "0" keeps the full side margins; the other sizes drop them and clear the overlay,
        // though the last lines of the method set the overlay to black at 0.4 again for every
        // size.
        if (mainSize.equalsIgnoreCase("0")) {
            rParamsLayout.setMargins(BaseApplicationBM.sideMargin,
                    0, BaseApplicationBM.sideMargin, 0);
        } else {
            binding.linearLayout1.setBackgroundColor(getResources().getColor(
                    R.color.transparent));
            binding.linearLayout1.setAlpha(1f);
            rParamsLayout.setMargins(0, 0, 0, 0);
        }
        binding.relativeLayout4.setLayoutParams(rParamsLayout);
        binding.slidingLayout.setPanelHeight(fieldHeight);


        // The header sizes scale with the screen: the contacts image is a third larger than the
        // back button, e.g. headerHeight 48 gives 48/3 + 48 = 64 px on each side.
        int headerHeight = (int) AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(CreateInvoice.this));
        int topMargin = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(CreateInvoice.this));
        int leftMargin = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(CreateInvoice.this));

        RelativeLayout.LayoutParams lParamsLayout = (RelativeLayout.LayoutParams) binding.imageView7.getLayoutParams();
        lParamsLayout.height = headerHeight / 3 + headerHeight;
        lParamsLayout.width = headerHeight / 3 + headerHeight;
        // With leftMargin 40 and topMargin 20 the image gets left 20, top 10 + 20 = 30 and right
        // 40, while the back button below gets left 40, top 20, right 20 and bottom 20.
        lParamsLayout.setMargins(leftMargin / 2, topMargin / 2 + topMargin, leftMargin, 0);
        binding.imageView7.setLayoutParams(lParamsLayout);

        RelativeLayout.LayoutParams lParamsBack = (RelativeLayout.LayoutParams) binding.toolbar.navHome.getLayoutParams();
        lParamsBack.height = headerHeight;
        lParamsBack.width = headerHeight;
        lParamsBack.setMargins(leftMargin, topMargin, leftMargin / 2, topMargin);
        binding.toolbar.navHome.setLayoutParams(lParamsBack);

        // Only tablet layouts get the larger 23sp title; phones keep the layout's text size.
        if (AppUtils.isTabletLayout(
                CreateInvoice.this)) {
            binding.toolbar.labelHome.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23f);
        }

        binding.linearLayout1.setBackgroundColor(getResources().getColor(
                R.color.black));
        binding.linearLayout1.setAlpha(0.4f);
    }

    /**
     * This function is used for opening the
     * state list.
     */
    public final void openStateList() {
        // Requires a chosen country, otherwise only an error dialog appears; with one it opens the
        // cached states or fetches them first.
        AppUtils.hideKeyboard(CreateInvoice.this);

        if (countryId.length() > 0
                && !countryId.equalsIgnoreCase("")) {

            // Cached states are reused unless the country changed; otherwise the flag is cleared
            // and the states are fetched, and parseStates calls back into this method once names
            // have arrived.
            if (stateNames.size() > 0 && !stateChanged) {

                // The current state text is passed as State so the picker receives it; the two
                // branches differ only in that extra, "" when nothing is filled in yet.
                String tempState = stateText.getText().toString().trim();
                if (tempState != null && tempState.length() > 0) {
                    // The margins are halved before the picker opens; onActivityResult sets them
                    // to zero when any result comes back.
                    setHalfMargins();
                    Intent intent = new Intent(CreateInvoice.this,
                            CommonListSeletion.class);
                    intent.putExtra("Header", stateHeader);
                    intent.putExtra("State", tempState);
                    intent.putStringArrayListExtra("StateNames", stateNames);
                    intent.putExtra("mainsize", "2");
                    intent.putStringArrayListExtra("StateIds", stateIds);

                    // Request code 21 is handled in onActivityResult, which stores the chosen name
                    // and id and clears the city when the state changed.
                    startActivityForResult(intent, 21);
                } else {
                    setHalfMargins();
                    Intent intent = new Intent(CreateInvoice.this,
                            CommonListSeletion.class);
                    intent.putExtra("Header", stateHeader);
                    intent.putExtra("State", "");
                    intent.putStringArrayListExtra("StateNames", stateNames);
                    intent.putExtra("mainsize", "2");
                    intent.putStringArrayListExtra("StateIds", stateIds);

                    startActivityForResult(intent, 21);
                }
                overridePendingTransition(R.anim.abc_slide_in_bottom,
                        0);
            } else {

                stateChanged = false;
                loadStates();

            }
        } else {
            DialogHelper.showMessageDialog(CreateInvoice.this, getResources().getString(R.string.logis_error_country));
        }


    }


    /**
     * This function is used for
     * clearing the array list
     */
    public final void clearData() {

        // Empties the shared lists, including the static countries list, and resets location and
        // tax selection; onBackPressed calls it before the screen closes.
        taxes.clear();
        services.clear();
        suggestions.clear();

        countries.clear();
        countryIds.clear();
        countryNames.clear();
        stateIds.clear();
        stateNames.clear();


        cityId = "";
        stateId = "";
        countryId = "";
        cityName = "";
        stateName = "";
        countryName = "";
        stateChanged = false;
        selectedTaxIndex = -1;
        cbChecked = false;
        taxFlag = false;

    }

    /**
     * This function is used for
     * setting up the contacts button and the screen size
     */
    public final void setupContacts() {

        // mainsize must be read before adjustLayoutForScreen below uses it; without the extra
        // mainSize stays "0".
        if (getIntent().hasExtra("mainsize")) {
            mainSize = getIntent().getStringExtra("mainsize");

        }

        binding.imageView7.setImageResource(R.mipmap.ic_contacts);

        binding.relativeLayout7.setVisibility(View.VISIBLE);

        binding.relativeLayout7.setOnClickListener(
                new ContactsClickListener(CreateInvoice.this));


        // Sizing runs here rather than in initViews, after the contacts button is set up and
        // mainSize is known.
        adjustLayoutForScreen();


    }

    /**
     * This function is used for
     * requesting the list of countries
     */
    public final void requestCountries() {
        // State lists are cleared too, because the states belong to a country and the country list
        // is about to be replaced; parseCountries appends to the emptied lists.
        countries.clear();
        stateNames.clear();
        stateIds.clear();
        countryNames.clear();
        countryIds.clear();
        countries.clear();

        // Replies of type 4047 come back through onStringResponse, which stores the text and calls
        // parseCountries.
        JSONObject mObject = new JSONObject();
        new ApiRequest(CreateInvoice.this,
                4047, mObject,
                CreateInvoice.this, true).dispatchRequest();
    }

    /**
     * This function is used for
     * requesting the defaults invoice values
     */

    public final void requestInvoiceDefaults() {
        // Replies of type 4049 are stored as defaultsResponse and parsed by parseInvoiceDefaults.
        JSONObject object = requestBuilder.buildParamsWithPair(true, true, false, CreateInvoice.this, "null", "");
        new ApiRequest(CreateInvoice.this,
                4049, object,
                CreateInvoice.this, true).dispatchRequest();
    }

    /**
     * This function is used for
     * requesting the States of the country
     */
    public final void requestStates() {
        JSONObject mObj = new JSONObject();

        ArrayList<String> queryList = new ArrayList<>();

        // The country id is sent as a query string, e.g. countryId "12" gives "?countryid=12"; the
        // reply of type 4046 goes to parseStates.
        String stateQuery = "?countryid=" + countryId;
        queryList.add(stateQuery);

        new ApiRequest(CreateInvoice.this,
                4046, mObj,
                queryList, CreateInvoice.this, true).dispatchRequest();
    }

    /**
     * This function is used for
     * requesting the list of suggestions
     */
    public final void requestSuggestions() {
        // The prefix comes from the field matching searchType: "name" the client name, "email"
        // addressLine1Edit and "phoneno" addressLine2Edit; any other type sends only SearchType.
        HashMap<String, String> params = new HashMap<>();
        if (searchType.equalsIgnoreCase("name")) {
            params.put("Prefix",
                    clientNameEdit.getText().toString().trim());
        } else if (searchType.equalsIgnoreCase("email")) {
            params.put("Prefix",
                    addressLine1Edit.getText().toString().trim());
        } else if (searchType.equalsIgnoreCase("phoneno")) {
            params.put("Prefix",
                    addressLine2Edit.getText().toString().trim());
        }

        // The reply of type 4058 goes to parseSuggestions.
        params.put("SearchType", searchType);
        JSONObject object = requestBuilder.buildParamsFromMap(true, true, false, CreateInvoice.this, params);
        new ApiRequest(CreateInvoice.this,
                4058, object,
                CreateInvoice.this, true).dispatchRequest();
    }

    /**
     * This function is used for
     * getting the invoice details
     */
    public final void requestInvoiceDetails() {

        // Sends invoiceId as InvoiceID; the reply of type 4059 is stored as detailsResponse and
        // parsed by parseInvoiceDetails.
        JSONObject invoiceObj = requestBuilder.buildParamsWithPair(true, true, false, CreateInvoice.this, "InvoiceID", invoiceId);

        new ApiRequest(CreateInvoice.this,
                4059, invoiceObj,
                CreateInvoice.this, true).dispatchRequest();

    }

    /**
     * This method is used for sending the
     * save invoice details to server.
     */
    public final void sendSaveRequest() {
        // The body reads the captured string fields rather than the views, so captureValues must
        // run first; validateInvoice does that before saveInvoice reaches here.
        JSONObject saveObject = buildInvoiceJson();

        ApiRequest createSave = new ApiRequest(CreateInvoice.this,
                4056, saveObject,
                CreateInvoice.this, true);

        // A new invoice's first save uses type 4056; edits and any save after a preview use 4057,
        // and both replies go to parseSaveResponse.
        if (saveMode || previewOpened) {
            createSave = new ApiRequest(CreateInvoice.this,
                    4057, saveObject,
                    CreateInvoice.this, true);
        }
        createSave.dispatchRequest();
    }

    /**
     * This function is used for building the
     * invoice request body
     */
    public final JSONObject buildInvoiceJson() {
        // Builds the save body from the captured fields; if a put throws, the stack trace is
        // printed and the object is returned with whatever was added before the failure.
        JSONObject object = new JSONObject();
        try {
            object.put("BusinessID", AppPrefs.getBusinessId(CreateInvoice.this));
            object.put("AccountID", AppPrefs.getAccountId(CreateInvoice.this));
            object.put("ClientName", clientName);
            object.put("EmailID", clientEmail);
            // The phone is passed through AppUtils.removeSpecialChars before sending; the other
            // captured fields go as they are.
            object.put("PhoneNo", AppUtils.removeSpecialChars(clientPhone));
            object.put("Address", clientAddress);
            object.put("CityID", cityId);
            object.put("StateID", stateId);
            object.put("CountryID", countryId);
            object.put("ZipCode", zipCode);
            object.put("InvoiceNo", invoiceNo);
            object.put("SaveType", saveType);
            // A blank discount is sent as "0" so the server always gets a value.
            if (discountValue.trim().length() > 0) {
                object.put("Discount", discountValue);
            } else {
                object.put("Discount", "0");
            }
            object.put("DiscountFlat", discountType);
            if (invoiceDate != null && invoiceDate.trim().length() > 0) {
                object.put("InvoiceDate", invoiceDate.trim());
            } else {
                object.put("InvoiceDate", "");
            }
            // Only a new invoice sends TaxIDs, built from the active rows, e.g. active rows with
            // value "3" and "7" give "3,7"; an edit sends invoiceID instead.
            if (!saveMode) {
                if (discountEnabled) {
                    taxIds = "";
                    for (int i = 0; i < taxes.size(); i++) {
                        if (taxes.get(i).active.equalsIgnoreCase("T")) {
                            taxIds = taxIds.length() > 0 ? taxIds + "," + taxes.get(i).value : taxes.get(i).value;
                        }
                    }
                    object.put("TaxIDs", taxIds);
                } else {
                    object.put("TaxIDs", "");
                }
                // After a preview the same invoiceID is sent again, so later saves name the
                // invoice the first save created.
                if (previewOpened) {
                    object.put("invoiceID", invoiceId);
                }
            } else {
                object.put("invoiceID", invoiceId);
            }
            // Every service row is sent, blank ones included; a price or unit count that is
            // exactly "" goes as "0", while any other text, even only spaces, is sent unchanged.
            JSONArray servicesArray = new JSONArray();
            for (int i = 0; i < services.size(); i++) {
                JSONObject serviceObject = new JSONObject();
                serviceObject.put("Title", services.get(i).title);
                serviceObject.put("Description", services.get(i).description);
                if (services.get(i).price.equalsIgnoreCase("") && services.get(i).price.trim().length() <= 0) {
                    serviceObject.put("Price", "0");
                } else {
                    serviceObject.put("Price", services.get(i).price);
                }
                if (services.get(i).units.equalsIgnoreCase("") && services.get(i).units.trim().length() <= 0) {
                    serviceObject.put("Units", "0");
                } else {
                    serviceObject.put("Units", services.get(i).units);
                }
                servicesArray.put(serviceObject);
            }
            object.put("Services", servicesArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * This function is used for
     * displaying the search layout of suggestions
     */
    public final void showSearchCard(final String pageType) {

        // Shows the suggestion card under the field being searched and hides the section below it
        // so the card can take that space.
        searchCard.setVisibility(View.VISIBLE);
        searchList.setVisibility(View.VISIBLE);
        // When the client name has focus the email and phone row is hidden too, so the card sits
        // directly under the name field.
        if (clientNameEdit.hasFocus()) {
            emailPhoneGroup.setVisibility(View.GONE);
        }

        hidingLayout.setVisibility(View.GONE);

        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Margins and padding are raw pixel values and do not scale with screen density.
        layoutParams.setMargins(18, 0, 18, 0);
        searchList.setPadding(5, 0, 5, 0);

        // Placement follows pageType; a type other than "name", "email" or "phoneno" leaves the
        // card with no BELOW rule.
        if (pageType.equalsIgnoreCase("name")) {
            layoutParams.addRule(RelativeLayout.BELOW,
                    R.id.edt_client_name);
        } else if (pageType.equalsIgnoreCase("email") || pageType.equalsIgnoreCase("phoneno")) {
            layoutParams.addRule(RelativeLayout.BELOW,
                    R.id.lay_email_phone);
        }

        searchCard.setLayoutParams(layoutParams);
    }

    /**
     * This function is used for capturing the
     * values entered by User
     */
    public final void captureValues() {
        // Copies every form field into its string field, trimmed; buildInvoiceJson and
        // validateInvoice work from these copies.
        clientName = clientNameEdit.getText().toString().trim();
        clientPhone = addressLine2Edit.getText().toString().trim();
        clientEmail = addressLine1Edit.getText().toString().trim();
        invoiceNo = invoiceNoEdit.getText().toString().trim();
        clientAddress = addressEdit.getText().toString().trim();
        zipCode = zipCodeEdit.getText().toString().trim();

        // The discount comes from the flat field when discountType is "T" and from the percent
        // field otherwise, the same choice calculateDiscount makes.
        discountValue = (discountType.equalsIgnoreCase("T") ?
                flatRateEdit : percentRateEdit).getText()
                .toString()
                .trim();

    }

    /**
     * This function is used for
     * displaying the invoice date
     */

    public final void displayInvoiceDate(final String invoiceDate) {
        // Parsing takes year, month and day from the start of the text, so single-digit months and
        // days and the trailing space are accepted; the system locale names the weekday and month.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd",
                Resources.getSystem().getConfiguration().locale);
        Date date = null;
        try {
            date = sdf1.parse(invoiceDate);


            SimpleDateFormat sdf = new SimpleDateFormat(
                    "EEE, MMM dd, yyyy",
                    Resources.getSystem().getConfiguration().locale);

            // Formatted with the weekday first, then cut down to day, month name and year below.
            String invoiceDateNew = sdf.format(date);

            invoiceDateNew = invoiceDateNew.trim();
            // The formatted text is "EEE, MMM dd, yyyy". Dropping everything up to and including
            // the first comma and space removes the weekday, whatever its length.
            invoiceDateNew = invoiceDateNew.substring(invoiceDateNew.indexOf(", ") + 2, invoiceDateNew.length
                    ());
            // The comma becomes a second space, so splitting "MMM dd  yyyy" on one space gives the
            // parts MMM, dd, an empty string and yyyy.
            invoiceDateNew = invoiceDateNew.replace(",", " ");
            String[] dateParts = invoiceDateNew.split(" ");

            // Parts 1, 0 and 3 give "dd MMM yyyy", the same day, month name and year order
            // parseInvoiceDetails reads from the server's InvoiceDate.
            invoiceDateNew = dateParts[1] + " " + dateParts[0]
                    + " " + dateParts[3];

            dateText.setText(invoiceDateNew);

        } catch (ParseException e) {
            // On a parse failure the stack trace is printed and dateText keeps its previous text.
            e.printStackTrace();
        }

    }

    /**
     * This function is used for handling the
     * response in the activity
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A preview that comes back OK ends this screen with RESULT_OK; any other 290 result
        // returns here without resetting the margins.
        if (requestCode == 290) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
            return;
        }

        // Contact picker result: the first entry of the "key" list fills the phone field, and the
        // optional extras fill zip, email, address (only when not empty) and client name.
        if (requestCode == 33) {
            if (resultCode == RESULT_OK) {
                ArrayList<String> contactList = intent
                        .getStringArrayListExtra("key");

                if (contactList.size() > 0) {
                    addressLine2Edit.setText(contactList.get(0));
                }

                if (intent.hasExtra("postal_code")) {
                    binding.edtZipCode.setText(intent.getStringExtra("postal_code"));
                }

                if (intent.hasExtra("email")) {
                    addressLine1Edit.setText(intent.getStringExtra
                            ("email"));
                }

                if (intent.hasExtra("address")) {
                    if (AppUtils.isNotNullOrEmpty(intent.getStringExtra
                            ("address"))) {
                        addressEdit.setText(intent.getStringExtra("address"));
                    }
                }

                if (intent.hasExtra("Result")) {
                    binding.edtClientName.setText(intent.getStringExtra
                            ("Result"));
                }


            }
        }

        // For every result other than 290, the picker flag is restored and the margins halved
        // before launch are set to zero.
        returnedFromPicker = true;
        if (binding.relativeLayout4 != null) {
            LinearLayout.LayoutParams rParamsLayout =
                    (LinearLayout.LayoutParams) binding.relativeLayout4.getLayoutParams();
            rParamsLayout.setMargins(0, 0, 0, 0);
            binding.relativeLayout4.setLayoutParams(rParamsLayout);
        }

        if (requestCode == 21) {

            if (resultCode == RESULT_OK) {

                // Picking a different state clears the city, since a city chosen earlier may not
                // belong to the new state.
                if (stateName != null
                        && !stateName.equalsIgnoreCase(intent.getStringExtra("SELECTED_STATE")
                        .trim())) {

                    cityText.setText("");
                    cityId = "";
                    cityName = "";
                }

                stateName = intent
                        .getStringExtra("SELECTED_STATE");

                stateId = intent.getStringExtra("SELECTED_STATE_ID");


                stateText.setText(stateName);
            }
        } else if (requestCode == 22) {

            // City picker result: the name and id are stored and shown; the state is left as it
            // was.
            if (resultCode == RESULT_OK) {
                cityName = intent
                        .getStringExtra("SELECTED_CITY");

                cityId = intent.getStringExtra("SELECTED_CITY_ID");
                cityText.setText(cityName);

            }
        }


        if (resultCode == RESULT_OK && requestCode == 200) {

            Uri uri;

            Cursor cursor1 = null;
            try {

                uri = intent.getData();
                cursor1 = getContentResolver().query(uri, null, null, null,
                        null);
                cursor1.moveToFirst();

                cursor1.getString(cursor1
                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                cursor1.getString(cursor1
                        .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                cursor1.getString(cursor1
                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

            } catch (Exception e) {

                e.printStackTrace();
            }

            if (cursor1 != null) {
                cursor1.close();
            }
        }

        // The country picker returns its choice under the SELECTED_STATE and SELECTED_STATE_ID
        // keys.
        if (requestCode == 43) {

            if (resultCode == RESULT_OK) {

                countryId = intent.getStringExtra("SELECTED_STATE_ID");

                // A different country clears the state, the city and the cached state lists, and
                // sets stateChanged so the next openStateList fetches the new country's states.
                if (countryName != null
                        && !countryName.equalsIgnoreCase(intent.getStringExtra("SELECTED_STATE")
                        .trim())) {
                    stateText.setText("");
                    stateId = "";
                    stateName = "";
                    cityText.setText("");
                    cityId = "";
                    cityName = "";
                    stateNames.clear();
                    stateIds.clear();
                    stateChanged = true;

                }

                countryName = intent
                        .getStringExtra("SELECTED_STATE");

                countryText.setText(countryName);

                RelativeLayout.LayoutParams layoutParams;
                // Both branches build the same layout params; only the city and state row's
                // visibility differs with the VaticanCity flag.
                if (isVaticanCityCountry()) {
                    cityStateHidden = true;
                    cityStateLayout.setVisibility(View.GONE);
                    layoutParams =
                            new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT);
                } else {
                    cityStateHidden = false;
                    cityStateLayout.setVisibility(View.VISIBLE);
                    layoutParams =
                            new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT);
                }
                layoutParams.addRule(RelativeLayout.BELOW,
                        R.id.lay_email_phone);


                hidingLayout.setLayoutParams(layoutParams);
            }
        }

    }

    /**
     * This function is used for saving
     * the invoice.
     */
    public final void saveInvoice() {

        // Sends without further checks; validateInvoice is the caller that checks the form first.
        sendSaveRequest();

    }

    /**
     * This function is used for handling the
     * response from the Server
     */

    @Override
    public void onStringResponse(int type, String response,
                                 Boolean oAuthError) throws Exception {

        // The progress indicator is hidden and the panel margins set to zero for every reply,
        // before the reply is checked.
        ProgressHelper.hideProgress();

        if (binding.relativeLayout4 != null) {
            LinearLayout.LayoutParams rParamsLayout = (LinearLayout.
                    LayoutParams) binding.relativeLayout4.getLayoutParams();
            rParamsLayout.setMargins(0, 0, 0, 0);
            binding.relativeLayout4.setLayoutParams(rParamsLayout);
        }

        // When oAuthError is true nothing is parsed and no dialog is shown here; an empty or null
        // reply shows the no-response dialog.
        if (!oAuthError) {
            if (response != null && response.length() > 0) {


                // Each request type maps to one parse method, and both save types share
                // parseSaveResponse; unknown types are ignored.
                switch (type) {

                    case 4047:
                        countriesResponse = response;
                        parseCountries();
                        break;

                    case 4046:
                        parseStates(response);
                        break;

                    case 4058:
                        parseSuggestions(response);
                        break;

                    case 4059:
                        detailsResponse = response;
                        parseInvoiceDetails();

                        break;

                    case 4049:
                        defaultsResponse = response;
                        parseInvoiceDefaults();
                        break;

                    case 4056:
                    case 4057:
                        saveResponse = response;
                        parseSaveResponse();
                        break;

                    default:
                        break;
                }
            } else {
                DialogHelper.showMessageDialog(CreateInvoice.this, getResources().getString(R.string.alert_dialog_server_no_response));
            }
        }
    }

    /**
     * This function is used for parsing the
     * save response from the Server
     */
    public final void parseSaveResponse() {
        try {
            JSONObject responseObject = new JSONObject(saveResponse);
            // "Error" read as the text "null" means success, since org.json returns a JSON null as
            // that text.
            if (responseObject.getString("Error").equalsIgnoreCase("null")) {
                if (responseObject.has("RetString")) {
                    // RetString "1" is success, any other value shows the default error toast, and
                    // a reply without RetString does nothing.
                    if (responseObject.optString("RetString").equalsIgnoreCase("1")) {
                        if (!saveMode) {
                            // invoiceId is taken from the first successful save only; later
                            // previews keep the same id.
                            if (!previewOpened) {
                                invoiceId
                                        = responseObject.optString("InvoiceID");
                            }
                            previewOpened = true;
                            previewUrl = responseObject.optString("PreviewURL");
                            Intent intent = new Intent(CreateInvoice.this, ApplicationWebView.class);
                            intent.putExtra("CLASSNAME", "INVOICEPREVIEW");
                            intent.putExtra("mainsize", "2");
                            intent.putExtra("invoiceno", invoiceId);
                            intent.putExtra("URL", previewUrl);

                            // The preview opens with request code 290, and onActivityResult
                            // finishes this screen when it returns OK.
                            startActivityForResult(intent, 290);
                            overridePendingTransition(R.anim.abc_slide_in_bottom,
                                    0);
                        } else {

                            // An edit closes the screen with RESULT_OK right after a successful
                            // update, with no preview.
                            setResult(RESULT_OK);
                            finish();

                        }
                    } else {
                        Toast.makeText(app, getResources().getString(R.string
                                .error_msg_default), Toast.LENGTH_SHORT).show();
                    }

                }

            } else {
                DialogHelper.showMessageDialog(CreateInvoice.this, responseObject.getString("Error"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * This function is used for parsing the
     * invoice details response from the Server
     */
    public final void parseInvoiceDetails() {
        try {
            // Tax controls are disabled before parsing and again at the end, so saved taxes stay
            // fixed even when parsing stops early.
            taxTitleLayout.setEnabled(false);
            taxTitleIcon.setEnabled(false);
            taxesList.setEnabled(false);
            taxTitleLayout.setAlpha(0.5f);
            taxesList.setAlpha(0.5f);
            JSONObject responseObject = new JSONObject(detailsResponse);

            // Currency is applied before the Error check, so it shows even when the reply reports
            // an error.
            if (!responseObject.optString("Currency")
                    .equalsIgnoreCase("null")) {
                currency = responseObject.optString("Currency");
            }

            discountCurrencyText.setText(currency);
            flatLabel.setText(currency);

            JSONObject clientInfo = responseObject
                    .optJSONObject("ClientInfo");
            // Nothing below runs without ClientInfo; the error dialog is shown only when Error is
            // not "null".
            if (responseObject.optString("Error").equalsIgnoreCase("null")) {
                if (clientInfo != null) {
                    JSONArray servicesArray = responseObject
                            .optJSONArray("ListServices");

                    JSONArray taxesArray = responseObject
                            .optJSONArray("ListTaxes");


                    // Rows are appended to services; in edit mode initViews added no blank row, so
                    // the list holds only the saved rows.
                    if (servicesArray != null && servicesArray.length() > 0) {
                        for (int i = 0; i < servicesArray.length(); i++) {
                            JSONObject serviceObject = servicesArray.optJSONObject(i);
                            ServiceItem serviceItem = new ServiceItem();

                            if (!serviceObject.optString("Title").equalsIgnoreCase("null")) {
                                serviceItem.title = serviceObject.optString("Title");
                            }

                            if (!serviceObject.optString("Description").equalsIgnoreCase("null")) {
                                serviceItem.description = serviceObject.optString("Description");
                            }

                            if (!serviceObject.optString("Price").equalsIgnoreCase("null")) {
                                serviceItem.price = serviceObject.optString("Price");
                            }

                            if (!serviceObject.optString("Units").equalsIgnoreCase("null")) {
                                serviceItem.units = serviceObject.optString("Units");
                            }

                            if (!serviceObject.optString("Total").equalsIgnoreCase("null")) {
                                serviceItem.total = serviceObject.optString("Total");
                            }


                            services.add(serviceItem);
                        }
                    }

                    // The adapter is attached only when rows exist, and the list height is then
                    // fitted to all rows.
                    if (services.size() > 0) {
                        productsTitleLayout.setVisibility(View.GONE);
                        servicesList.setVisibility(View.VISIBLE);
                        servicesList.setAdapter(serviceAdapter);
                        fitListViewToContent(servicesList);
                    } else {
                        productsTitleLayout.setVisibility(View.GONE);

                        servicesList.setVisibility(View.GONE);
                        servicesList.setAdapter(null);
                    }

                    // Each value is taken only when the server text is not "null", so missing
                    // values keep their defaults.
                    if (!clientInfo.optString("Discount")
                            .equalsIgnoreCase("null")) {
                        discountValue = clientInfo
                                .optString("Discount");
                    }

                    if (!clientInfo.optString("DiscountFlat")
                            .equalsIgnoreCase("null")) {
                        discountType = clientInfo
                                .optString("DiscountFlat");
                    }


                    if (!clientInfo.optString("SubTotal")
                            .equalsIgnoreCase("null")) {
                        subTotal = clientInfo
                                .optString("SubTotal");
                    }

                    // discountAmount needs the pre-discount sum: flat mode adds the discount back
                    // to SubTotal, e.g. SubTotal 85 and Discount 15 give "100.0"; percent mode
                    // sums the row totals and truncates, and with no rows it stays unchanged.
                    if (discountType.equalsIgnoreCase("T")) {
                        discountAmount = String.valueOf(
                                Double.parseDouble(subTotal) +
                                        Double.parseDouble(discountValue));
                    } else {
                        double amount
                                = 0.0;
                        if (services.size() > 0) {

                            for (int i = 0; i < services.size(); i++) {
                                amount
                                        += Double.parseDouble(services.get(i)
                                        .total);
                            }

                            discountAmount = String.valueOf(roundToScale(amount, 2));

                        }
                    }

                    // The sum before discount is shown next to the currency; the saved SubTotal
                    // itself is not displayed here.
                    subTotalText.setText(currency.trim()
                            + discountAmount.trim
                            ());

                    // Flat mode shows the flat field with the currency symbol and highlights the
                    // flat label; percent mode shows the percent field and hides the symbol.
                    if (discountType.equalsIgnoreCase("T")) {
                        if (!discountValue.equalsIgnoreCase("null")) {
                            flatRateEdit.setText(discountValue
                                    .trim
                                            ());
                        }


                        flatRateEdit.setVisibility(View.VISIBLE);
                        percentRateEdit.setVisibility(View.GONE);
                        if (!currency.equalsIgnoreCase("null")) {
                            discountCurrencyText.setText(currency);
                            (discountCurrencyText)
                                    .setVisibility(View.VISIBLE);
                        }
                        discountCurrencyText.setTextColor(getResources()
                                .getColor
                                        (R.color
                                                .dark_green));
                        flatLabel.setTextColor(getResources().getColor(R
                                .color.dark_green));

                        percentLabel.setTextColor(getResources().getColor(R
                                .color.light_description_text));
                    } else {
                        if (!discountValue.equalsIgnoreCase("null")) {
                            percentRateEdit.setText(
                                    discountValue.trim());
                        }

                        percentRateEdit.setVisibility(View.VISIBLE);
                        flatRateEdit.setVisibility(View.GONE);
                        discountCurrencyText.setVisibility(View.GONE);


                        flatLabel.setTextColor(getResources().getColor(R
                                .color.light_description_text));

                        percentLabel.setTextColor(getResources().getColor(R
                                .color.dark_green));
                    }

                    // Every saved tax is marked active "T", since only the taxes applied to the
                    // invoice come back.
                    if (taxesArray != null && taxesArray.length() > 0) {
                        for (int i = 0; i < taxesArray.length(); i++) {
                            JSONObject taxObject = taxesArray.optJSONObject(i);
                            ProfileSettings taxItem = new ProfileSettings();
                            if (!taxObject.optString("TaxName").equalsIgnoreCase("null")) {
                                taxItem.name = taxObject.optString("TaxName");
                            }

                            if (!taxObject.optString("isFlat").equalsIgnoreCase("null")) {
                                taxItem.enabled = taxObject.optString("isFlat");
                            }

                            if (!taxObject.optString("TaxNumber").equalsIgnoreCase("null")) {
                                taxItem.number = taxObject.optString("TaxNumber");
                            }


                            if (!taxObject.optString("TaxValue").equalsIgnoreCase("null")) {
                                taxItem.code = taxObject.optString("TaxValue");
                            }

                            if (!taxObject.optString("TaxNumber").equalsIgnoreCase("null")) {
                                taxItem.value = taxObject.optString("TaxNumber");
                            }

                            taxItem.active = "T";

                            // A flat tax's CalculatedAmount replaces its code, which TaxAdapter
                            // and calculateGrandTotal use as its amount; a rate tax keeps its rate
                            // in code and stores the amount in calculatedAmount.
                            if (!taxObject.optString("CalculatedAmount").equalsIgnoreCase("null")) {
                                if (taxItem.enabled.equalsIgnoreCase("T")) {
                                    taxItem.code = taxObject.optString("CalculatedAmount");
                                } else {
                                    taxItem.calculatedAmount = taxObject.optString("CalculatedAmount");
                                }
                            }


                            taxes.add(taxItem);
                        }
                    }


                    // With no saved taxes the whole tax section is hidden and the adapter removed.
                    if (taxes.size() > 0) {
                        taxTitleLayout.setVisibility(View.VISIBLE);
                        taxesList.setVisibility(View.VISIBLE);

                        taxesList.setAdapter(taxAdapter);
                        fitListViewToContent(taxesList);
                    } else {

                        taxTitleLayout.setVisibility(View.GONE);
                        taxesList.setVisibility(View.GONE);
                        taxesList.setAdapter(null);
                    }


                    // Client and location fields are read the same way, each skipped when the
                    // server text is "null".
                    if (!clientInfo.optString("ClientName")
                            .equalsIgnoreCase("null")) {
                        clientName = clientInfo
                                .optString("ClientName");
                    }

                    if (!clientInfo.optString("EmailID")
                            .equalsIgnoreCase("null")) {
                        clientEmail = clientInfo
                                .optString("EmailID");
                    }

                    if (!clientInfo.optString("PhoneNo")
                            .equalsIgnoreCase("null")) {
                        clientPhone = clientInfo
                                .optString("PhoneNo");
                    }


                    if (!clientInfo.optString("Address")
                            .equalsIgnoreCase("null")) {
                        clientAddress = clientInfo
                                .optString("Address");
                    }

                    if (!clientInfo.optString("StateID")
                            .equalsIgnoreCase("null")) {
                        stateId = clientInfo
                                .optString("StateID");
                    }

                    if (!clientInfo.optString("State")
                            .equalsIgnoreCase("null")) {
                        stateName = clientInfo
                                .optString("State");
                    }

                    if (!clientInfo.optString("CityID")
                            .equalsIgnoreCase("null")) {
                        cityId = clientInfo
                                .optString("CityID");
                    }

                    if (!clientInfo.optString("City")
                            .equalsIgnoreCase("null")) {
                        cityName = clientInfo
                                .optString("City");
                    }

                    if (!clientInfo.optString("CountryID")
                            .equalsIgnoreCase("null")) {
                        countryId = clientInfo
                                .optString("CountryID");
                    }

                    if (!clientInfo.optString("Country")
                            .equalsIgnoreCase("null")) {
                        countryName = clientInfo
                                .optString("Country");
                    }

                    if (!clientInfo.optString("ZipCode")
                            .equalsIgnoreCase("null")) {
                        zipCode = clientInfo
                                .optString("ZipCode");
                    }


                    if (!clientInfo.optString("InoviceNo")
                            .equalsIgnoreCase("null")) {
                        invoiceNo = clientInfo
                                .optString("InoviceNo");
                    }

                    if (!clientInfo.optString("InvoiceDate")
                            .equalsIgnoreCase("null")) {
                        invoiceDate = clientInfo
                                .optString("InvoiceDate");


                        // The saved date is read as day, month name and year separated by spaces,
                        // then rewritten as year-month-day for displayInvoiceDate and for sending.
                        String[] dateParts = invoiceDate.split(" ");
                        invoiceYear = Integer.parseInt(dateParts[2]);

                        invoiceDay = Integer
                                .parseInt(dateParts[0]);

                        // The month name is parsed with the system locale's "MMM" pattern; if
                        // parsing fails the calendar keeps the current month.
                        Calendar cal = Calendar.getInstance();
                        try {
                            cal.setTime(new SimpleDateFormat("MMM",
                                    Resources.getSystem().getConfiguration().locale).parse(dateParts[1]));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Calendar.MONTH is 0-based, so the rebuilt date below adds one.
                        invoiceMonth = cal.get(Calendar.MONTH);

                        invoiceDate = invoiceYear + "-"
                                + (invoiceMonth + 1) + "-" + invoiceDay
                                + " ";
                        displayInvoiceDate(invoiceDate);
                    }


                    // The text fields are set from the parsed values only after all of them are
                    // read.
                    clientNameEdit.setText(
                            clientName.trim());

                    clientNameEdit.clearFocus();
                    addressLine1Edit.setText(
                            clientEmail.trim());
                    addressLine2Edit.setText(
                            clientPhone.trim());
                    addressEdit.setText(
                            clientAddress.trim());
                    stateText.setText(
                            (stateName.trim()));
                    cityText.setText(
                            (cityName.trim()));
                    countryText.setText(
                            countryName.trim());
                    zipCodeEdit.setText(
                            zipCode.trim());
                    invoiceNoEdit.setText(
                            (invoiceNo.trim()));

                    // Applies the VaticanCity check for the saved country, with the same layout
                    // params either way.
                    RelativeLayout.LayoutParams layoutParams;
                    if (isVaticanCityCountry()) {
                        cityStateHidden = true;
                        cityStateLayout.setVisibility(View.GONE);
                        layoutParams =
                                new RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.MATCH_PARENT,
                                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                    } else {
                        cityStateHidden = false;
                        cityStateLayout.setVisibility(View.VISIBLE);
                        layoutParams =
                                new RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.MATCH_PARENT,
                                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                    }
                    layoutParams.addRule(RelativeLayout.BELOW,
                            R.id.lay_email_phone);
                    hidingLayout.setLayoutParams(layoutParams);

                    // The saved GrandTotal is shown as is; it is recomputed only when a later edit
                    // triggers calculateSubTotal.
                    if (!clientInfo.optString("GrandTotal")
                            .equalsIgnoreCase("null")) {
                        grandTotal = clientInfo
                                .optString("GrandTotal");
                    }

                    grandTotalText.setText(currency.trim() +
                            grandTotal
                                    .trim());

                    serviceAdapter.notifyDataSetChanged();

                    // Tax controls are disabled again after the lists are bound.
                    taxTitleLayout.setEnabled(false);
                    taxTitleIcon.setEnabled(false);
                    taxesList.setEnabled(false);
                    taxTitleLayout.setAlpha(0.5f);
                    taxesList.setAlpha(0.5f);
                    clientNameEdit.clearFocus();

                    addressEdit.requestFocus();


                }
            } else {
                DialogHelper.showMessageDialog(CreateInvoice.this,
                        responseObject
                                .getString("Error"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The refresh runnable is posted 200 ms later whether or not parsing succeeded.
        final Handler handler333 = new Handler();
        handler333.postDelayed(new DelayedRefreshRunnable(CreateInvoice.this), 200);

    }

    /**
     * This function is used for parsing the
     * response from the Server and
     * this function is used for
     * getting the default values
     */
    public final void parseInvoiceDefaults() {
        try {
            // Fills a new invoice's currency, suggested invoice number and selectable taxes, then
            // binds the blank service row.
            JSONObject responseObject = new JSONObject(defaultsResponse);
            String defaultsError = responseObject.getString("Error");
            if (defaultsError.equalsIgnoreCase("null")) {


                new JSONArray();

                // The currency is shown with a trailing space in the two currency labels, and
                // every total starts at the currency followed by "0.00".
                currency = responseObject.optString("Currency");
                discountCurrencyText.setText(currency + " ");
                binding.textView10.setText(currency + " ");

                subTotalText.setText(currency + "0.00");
                totalDiscountText.setText(currency + "0.00");
                grandTotalText.setText(currency + "0.00");
                invoiceNo = responseObject.optString("InvoiceNo");
                invoiceNoEdit.setText(invoiceNo);
                // Default taxes start unchecked with active "F"; nothing in this method marks them
                // active.
                if (responseObject.has("Taxes")) {
                    JSONArray taxesArray = responseObject
                            .optJSONArray("Taxes");

                    if (taxesArray.length() > 0) {
                        for (int i = 0; i < taxesArray.length(); i++) {
                            ProfileSettings taxItem = new ProfileSettings();

                            taxItem.name = taxesArray.optJSONObject(i)
                                    .optString("TaxName");
                            taxItem.number = taxesArray.optJSONObject(i)
                                    .optString("TaxNo");

                            taxItem.code = taxesArray.optJSONObject(i)
                                    .optString("TaxValue");
                            taxItem.enabled = taxesArray.optJSONObject(i)
                                    .optString("isFlat");
                            taxItem.value = taxesArray.optJSONObject(i)
                                    .optString("TaxID");
                            taxItem.active = "F";
                            taxes.add(taxItem);

                        }

                        taxesList.setVisibility(View.VISIBLE);
                        taxTitleLayout.setVisibility(View.VISIBLE);
                        taxesList.setAdapter(taxAdapter);
                        fitListViewToContent(taxesList);
                    } else {
                        taxesList.setVisibility(View.GONE);
                        taxTitleLayout.setVisibility(View.GONE);
                    }
                }

                // Binds the blank row initViews added and fits the list to it.
                servicesList.setAdapter(serviceAdapter);
                fitListViewToContent(servicesList);

            } else {
                DialogHelper.showMessageDialog(CreateInvoice.this, defaultsError);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final Handler handler2 = new Handler();
        // The load runnable is posted 100 ms later whether or not parsing succeeded.
        handler2.postDelayed(new DelayedLoadRunnable(CreateInvoice.this), 100);
    }

    /**
     * This function is used to calculate the
     * sub total and discount amount.
     */
    public final void calculateDiscount() {
        try {
            // Reads the discount again from the visible field so the calculation uses what is
            // typed right now.
            discountValue = discountType.equalsIgnoreCase("T") ? flatRateEdit.getText().toString().trim()
                    : percentRateEdit.getText().toString().trim();

            // Only a non-zero services sum is discounted; "", "null", "0" and "0.00" set both
            // subTotal and grandTotal to "0.00".
            if (discountAmount.length() > 0
                    && !discountAmount.equalsIgnoreCase("")
                    && !discountAmount.equalsIgnoreCase("null")
                    && !discountAmount.equalsIgnoreCase("0.00") && !discountAmount.equalsIgnoreCase("0")
                    && !discountAmount.equalsIgnoreCase("null")) {
                if (discountValue.length() > 0
                        && !discountValue.equalsIgnoreCase("null")
                        && !discountValue.equalsIgnoreCase("")) {
                    // A flat discount is subtracted, e.g. "100.00" minus "15" gives "85.0", which
                    // is truncated to "85.00" below.
                    if (discountType.equalsIgnoreCase("T")) {

                        subTotal = String.valueOf(Double.parseDouble(discountAmount)
                                - Double
                                .parseDouble(discountValue));


                    } else {
                        // A percentage discount goes through computeDiscountedAmount, e.g. 10 on
                        // "100.00" gives "90.00".
                        subTotal = computeDiscountedAmount(discountAmount, discountValue, true);

                    }
                } else {
                    // A blank discount leaves the amount as the full services sum.
                    subTotal = discountAmount;
                }

                // The grand total is computed before subTotal is truncated below, so taxes are
                // calculated on the untruncated value.
                calculateGrandTotal();
            } else {
                // The zero grand total is shown at once, since calculateGrandTotal is skipped on
                // this path.
                subTotal = "0.00";
                grandTotal = "0.00";
                grandTotalText.setText(currency + grandTotal);
            }

            // Truncates to two decimals for display, e.g. "85.0" becomes "85.00"; if a value fails
            // to parse, the exception is printed and the texts keep their old values.
            subTotal = String.valueOf(roundToScale(Double.parseDouble(subTotal), 2));


            (totalDiscountText).setText(currency + subTotal);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Returns the amount after the percentage discount, or the
     * discount itself when getDiscountedAmount is false.
     */
    public final String computeDiscountedAmount(String amount, String discountValue, boolean getDiscountedAmount) {

        // Example with discount "10" on "100.00": the base is 100.00, the rate 0.1000, the
        // discount 10.000000, and the result 90.000000 cut to 90.00; with the flag false the
        // unscaled 10.000000 is returned instead.
        double pAmount = Double.parseDouble(discountValue);

        BigDecimal baseAmount = roundToScale(Double.parseDouble(amount), 2);
        // The rate is truncated to four decimals, so 18 becomes 0.1800 and a rate finer than
        // 0.0001 loses its extra digits.
        BigDecimal discountPercent = roundToScale(pAmount / 100, 4);
        BigDecimal discountAmount = baseAmount.multiply(discountPercent);

        // The result is cut to two decimals with DOWN, for example 90.00 minus 16.200000 gives
        // 73.80.
        BigDecimal result = baseAmount.subtract(discountAmount).setScale(2, RoundingMode.DOWN);
        if (getDiscountedAmount) {
            return String.valueOf(result);
        }
        // Returns the discount unscaled, e.g. 18 on 90.00 gives "16.200000"; calculateGrandTotal
        // truncates it to "16.20".
        return String.valueOf(discountAmount);

    }

    /**
     * Truncates the value towards zero to the given scale.
     */
    public static BigDecimal roundToScale(double value, int scale) {
        BigDecimal decimal;
        RoundingMode mode;
        // String.valueOf gives BigDecimal the shortest decimal text of the double, so 0.1 + 0.2 is
        // read as 0.30000000000000004 and truncated to 0.30 rather than expanded from its binary
        // form; zero takes the CEILING branch with the same result.
        if (value > 0.0) {
            decimal = new BigDecimal(String.valueOf(value));
            mode = RoundingMode.FLOOR;
        } else {
            decimal = new BigDecimal(String.valueOf(value));
            mode = RoundingMode.CEILING;
        }
        return decimal.setScale(scale, mode);
    }

    /**
     * This function is used for
     * setting the grand total value
     */
    public final void calculateGrandTotal() {
        // Runs only when subTotal is set and the services sum is not "0" or "0.00"; otherwise
        // grandTotal and its text keep their previous values.
        if (subTotal.length() > 0 && !subTotal.equalsIgnoreCase("")
                && !discountAmount.equalsIgnoreCase("0") &&
                !discountAmount.equalsIgnoreCase("0.00")) {
            double taxGrandTotal = 0.0;

            // With taxes enabled, each rate tax's amount is recomputed from subTotal and written
            // into its row before the active taxes are summed.
            if (discountEnabled) {


                for (int i = 0; i < taxes.size(); i++) {
                    // Maps a tax index to its child view, e.g. tax 3 with the first visible
                    // position 2 and no headers is child 1.
                    int index = i
                            - (taxesList.getFirstVisiblePosition() - taxesList
                            .getHeaderViewsCount());


                    // If any tax row is not currently laid out as a child, the method returns
                    // before summing, leaving grandTotal unchanged.
                    if (index >= 0 && index < taxesList.getChildCount()) {
                        View listRowView = taxesList.getChildAt(index);
                        TextView amountText = (TextView) listRowView
                                .findViewById(R.id.tv_tax_amount);

                        // A rate tax gets its amount from computeDiscountedAmount and is
                        // truncated, e.g. 18 on "90.00" gives "16.20"; a flat tax only has its
                        // code truncated to two decimals in place.
                        if ((taxes.get(i)).enabled
                                .equalsIgnoreCase("F")) {
                            (taxes.get(i)).calculatedAmount = String.valueOf(roundToScale(Double.valueOf(computeDiscountedAmount(subTotal,
                                    (taxes.get(i)).code, false)), 2));
                            amountText.setText(currency
                                    + (taxes.get(i)).calculatedAmount);
                        } else {
                            (taxes.get(i)).code = String.valueOf(roundToScale(Double.parseDouble((taxes.get(i)).code), 2));
                            amountText.setText(currency
                                    + (taxes.get(i)).code);
                        }
                    } else {
                        return;
                    }
                }


                if (subTotal.length() > 0
                        && !subTotal.equalsIgnoreCase("")) {
                    if (taxes.size() > 0) {
                        for (int i = 0; i < taxes.size(); i++) {
                            // Only active taxes count: rate taxes add calculatedAmount and flat
                            // taxes add code, e.g. "90.00" with an active 18 rate gives 106.2.
                            if (taxes.get(i).active.equalsIgnoreCase("T")) {
                                taxGrandTotal += Double.parseDouble(
                                        taxes.get(i).enabled
                                                .equalsIgnoreCase("F") ?
                                                (taxes.get(i)).calculatedAmount
                                                : (taxes.get(i))
                                                .code);

                            }

                        }
                        grandTotal = String.valueOf(
                                Double.parseDouble(subTotal)
                                        + taxGrandTotal);
                    } else {
                        grandTotal = subTotal;
                    }
                }
            } else {
                // With taxes disabled the grand total equals the discounted amount.
                grandTotal = subTotal;
            }


            // Truncates and shows the total, e.g. 106.2 becomes "106.20".
            grandTotal = String.valueOf(roundToScale(Double.parseDouble(grandTotal), 2));

            grandTotalText.setText(currency + grandTotal);
        }
    }

    /**
     * This function is used for requesting the update invoice
     */
    public final void updateInvoice() {

        // Edit mode's only step after countries load: fetch the saved invoice.
        requestInvoiceDetails();
    }


    /**
     * This function is used for
     * setting the defaults for an invoice
     */
    public final void loadDefaultSettings() {


        // New mode's only step after countries load: fetch the defaults.
        requestInvoiceDefaults();


    }

    /**
     * This function is used for parsing
     * the states response from the server.
     */
    public final void parseStates(String response) {


        try {
            // Appends to the cached state lists without clearing them; the lists are emptied by a
            // country change and by requestCountries.
            JSONObject responseObject = new JSONObject(response);
            if (responseObject.getString("Error").equalsIgnoreCase("null")) {
                JSONArray stateArray = responseObject
                        .getJSONArray("States");

                // When the reply has no states the picker never opens and no message is shown.
                if (stateArray.length() > 0) {
                    for (int i = 0; i < stateArray.length(); i++) {
                        JSONObject stateObject = stateArray
                                .getJSONObject(i);

                        stateNames.add(stateObject
                                .getString("State"));
                        stateIds.add(stateObject
                                .getString("StateID"));
                    }
                }
                // Re-enters openStateList only when states were returned. With stateNames filled, it
                // opens the picker instead of fetching again.
                if (stateNames.size() > 0) {
                    openStateList();
                }
            } else {
                DialogHelper.showMessageDialog(CreateInvoice.this,
                        responseObject
                                .getString("Error"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * This function is used for parsing
     * the countries response from the server.
     */

    public final void parseCountries() {
        try {
            // Each entry must carry Code, Country, CountryID and MobileCode; a missing one throws,
            // ends parsing with the lists partly filled and skips the next request.
            JSONObject responseObject = new JSONObject(countriesResponse);
            if (responseObject.getString("Error")
                    .equalsIgnoreCase("null")) {
                JSONArray countryArray = responseObject
                        .getJSONArray("Countries");

                for (int i = 0; i < countryArray.length(); i++) {
                    Country country = new Country();

                    country.code = countryArray.getJSONObject(i)
                            .getString("Code");
                    country.countryName = countryArray.getJSONObject(i)
                            .getString("Country");
                    country.countryId = countryArray.getJSONObject(i)
                            .getString("CountryID");
                    country.mobileCode = countryArray.getJSONObject(i)
                            .getString("MobileCode");

                    // StateID, StateName, CityID, CityName, VaticanCity and AllowCalls are
                    // optional and set only when present.
                    if (countryArray.getJSONObject(i).has("StateID")) {
                        country.stateId = countryArray.getJSONObject(i)
                                .getString("StateID");
                    }

                    if (countryArray.getJSONObject(i).has("StateName")) {
                        country.stateName = countryArray.getJSONObject(i)
                                .getString("StateName");
                    }

                    if (countryArray.getJSONObject(i).has("CityID")) {
                        country.cityId = countryArray.getJSONObject(i)
                                .getString("CityID");
                    }

                    if (countryArray.getJSONObject(i).has("CityName")) {
                        country.cityName = countryArray.getJSONObject(i)
                                .getString("CityName");
                    }

                    if (countryArray.getJSONObject(i).has("VaticanCity")) {
                        country.vaticanCity = countryArray.getJSONObject(i)
                                .getString("VaticanCity");
                    }
                    if (countryArray.getJSONObject(i).has("AllowCalls")) {
                        country.allowCalls = countryArray.getJSONObject(i)
                                .getString("AllowCalls");
                    }


                    countries.add(country);

                    countryIds.add(country.countryId);
                    countryNames.add(country.countryName);
                }
                // The VaticanCity check is applied once the country list is complete, with the
                // same layout params either way.
                RelativeLayout.LayoutParams layoutParams;
                if (isVaticanCityCountry()) {
                    cityStateHidden = true;
                    cityStateLayout.setVisibility(View.GONE);
                    layoutParams =
                            new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT);
                } else {
                    cityStateHidden = false;
                    cityStateLayout.setVisibility(View.VISIBLE);
                    layoutParams =
                            new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT);
                }
                layoutParams.addRule(RelativeLayout.BELOW,
                        R.id.lay_email_phone);
                hidingLayout.setLayoutParams(layoutParams);


                // The country reply starts the next request: defaults for a new invoice, the saved
                // invoice for an edit.
                if (!saveMode) {
                    loadDefaultSettings();
                } else {
                    updateInvoice();
                }
            } else {
                DialogHelper.showMessageDialog(CreateInvoice.this,
                        responseObject
                                .getString("Error"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * This function is used for parsing
     * the suggestions response from the Server.
     */
    public final void parseSuggestions(String response) {

        try {
            JSONObject responseObject = new JSONObject(response);
            // An error reply is dropped without a dialog, and a reply without ListSuggestions
            // changes nothing on screen.
            String suggestionsError = responseObject.getString("Error");
            if (suggestionsError.equalsIgnoreCase("null")) {

                if (responseObject.has("ListSuggestions")) {
                    JSONArray itemsArray = responseObject
                            .optJSONArray("ListSuggestions");

                    // A non-empty result replaces the old suggestions, shows the card and disables
                    // nothing; an empty one hides the card below.
                    if (itemsArray.length() > 0) {
                        suggestions.clear();
                        for (int i = 0; i < itemsArray.length(); i++) {
                            SuggestionItem suggestionItem = new SuggestionItem();

                            suggestionItem.clientName = itemsArray.optJSONObject(i)
                                    .optString("ClientName");
                            suggestionItem.email = itemsArray.optJSONObject(i)
                                    .optString("EmailID");
                            suggestionItem.phone = itemsArray.optJSONObject(i)
                                    .optString("PhoneNo");

                            suggestionItem.address = itemsArray.optJSONObject(i)
                                    .optString("Address");

                            suggestionItem.cityId = itemsArray.optJSONObject(i)
                                    .optString("CityID");

                            suggestionItem.city = itemsArray.optJSONObject(i)
                                    .optString("City");


                            suggestionItem.countryId = itemsArray.optJSONObject(i)
                                    .optString("CountryID");

                            suggestionItem.country = itemsArray.optJSONObject(i)
                                    .optString("Country");


                            suggestionItem.stateId = itemsArray.optJSONObject(i)
                                    .optString("StateID");


                            suggestionItem.state = itemsArray.optJSONObject(i)
                                    .optString("State");


                            suggestionItem.zipCode = itemsArray.optJSONObject(i)
                                    .optString("ZipCode");


                            suggestions.add(suggestionItem);
                        }

                        if (suggestions.size() > 0) {
                            (searchList).setVisibility(View.VISIBLE);
                            searchCard.setVisibility(View.VISIBLE);

                            if (clientNameEdit
                                    .hasFocus()) {
                                emailPhoneGroup.setVisibility(View.GONE);
                            }

                            hidingLayout.setVisibility(View.GONE);

                            // Scrolling stays enabled while the card is shown.
                            setScrolling("T");

                            // A new adapter is built for every result, and the list is sized to at
                            // most four rows.
                            SuggestionAdapter adapter = new SuggestionAdapter();
                            (searchList)
                                    .setAdapter(adapter);
                            fitListViewToRows(searchList,
                                    suggestions.size());

                            // Positions the card under the field matching searchType.
                            showSearchCard(searchType);

                        } else {
                            (searchList).setVisibility(View.GONE);

                            if (clientNameEdit
                                    .hasFocus()) {
                                emailPhoneGroup.setVisibility(View.VISIBLE);
                            }
                            if (hidingExpanded) {
                                hidingLayout.setVisibility(View.VISIBLE);
                            } else {
                                hidingLayout.setVisibility(View.GONE);
                            }
                            searchCard.setVisibility(View.GONE);

                            setScrolling("T");
                            (searchList)
                                    .setAdapter(null);
                        }
                    } else {
                        // An empty result clears the list and restores the section hidden for the
                        // card.
                        suggestions.clear();
                        (searchList).setVisibility(View.GONE);
                        if (clientNameEdit
                                .hasFocus()) {
                            emailPhoneGroup.setVisibility(View.VISIBLE);
                        }
                        if (hidingExpanded) {
                            hidingLayout.setVisibility(View.VISIBLE);
                        } else {
                            hidingLayout.setVisibility(View.GONE);
                        }
                        searchCard.setVisibility(View.GONE);

                        setScrolling("T");
                        (searchList)
                                .setAdapter(null);
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The suggestions thread starts after every reply, including errors and parse failures.
        new SuggestionsThread(CreateInvoice.this).start();
    }

    /**
     * Inner class for handling the functionality of
     * displaying suggestions
     */
    public class SuggestionAdapter extends BaseAdapter {
        /** The screen, for the row listeners in core.app.base.invoice. */
        public CreateInvoice activity() {
            // Lets the row listeners created in getView reach the activity's state.
            return CreateInvoice.this;
        }

        public LayoutInflater inflater = null;
        public int selectedPosition = -1;

        @Override
        public int getCount() {
            // Row count follows the live suggestions list, so changes to that list show after the
            // adapter is refreshed.
            return suggestions.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem returns the position itself, not the suggestion; listeners read suggestions
            // by index.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int pos, View convertView,
                            ViewGroup parent) {


            // A new row is inflated on every call, so the holder read back from the tag below is
            // always the one just built.
            View vi = ((LayoutInflater) CreateInvoice.this
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.suggetions_list_item, null);

            SuggestionViewHolder holder = new SuggestionViewHolder();

            holder.nameView = (TextView) vi.findViewById(R.id.name);
            holder.emailView = (TextView) vi.findViewById(R.id.email);
            holder.phoneView = (TextView) vi.findViewById(R.id.phone);

            vi.setTag(holder);


            // convertView is never reused, so this only reassigns the same holder.
            if (convertView != null) {
                holder = (SuggestionViewHolder) vi.getTag();
            }

            holder.nameView.setTypeface(typefaceBold);
            holder.emailView.setTypeface(typefaceBold);
            holder.phoneView.setTypeface(typefaceBold);


            holder.nameView.setText(suggestions.get(pos).clientName);

            holder.emailView.setText(suggestions.get(pos).email);

            holder.phoneView.setText(suggestions.get(pos).phone);

            // The field being searched is shown at full opacity and the other two at half.
            if (searchType.equalsIgnoreCase("name")) {
                holder.nameView.setAlpha(1.0f);
                holder.emailView.setAlpha(0.5f);
                holder.phoneView.setAlpha(0.5f);
            } else if (searchType.equalsIgnoreCase("email")) {
                holder.nameView.setAlpha(0.5f);
                holder.emailView.setAlpha(1.0f);
                holder.phoneView.setAlpha(0.5f);
            } else if (searchType.equalsIgnoreCase("phoneno")) {
                holder.nameView.setAlpha(0.5f);
                holder.emailView.setAlpha(0.5f);
                holder.phoneView.setAlpha(1.0f);
            }

            // Each row's click listener gets its index so it can read that suggestion.
            vi.setOnClickListener(new SuggestionClickListener(SuggestionAdapter.this, pos));

            vi.setOnTouchListener(new SuggestionTouchListener(SuggestionAdapter.this));

            return vi;
        }

        /**
         * This is a view holder class
         * for loading the suggestion
         */
        class SuggestionViewHolder {
            public TextView nameView;
            public TextView emailView;
            public TextView phoneView;

            public SuggestionViewHolder() {
            }
        }
    }


    /**
     * This function is used for
     * loading the suggestions depending on the network connection
     */
    public final void loadSuggestionsIfOnline() {

        // Suggestions are fetched only while the name, email or phone field has focus; offline, a
        // dialog is shown instead.
        if (AppUtils.isInternetAvailable(
                CreateInvoice.this)) {
            // Old suggestions are cleared before the request so stale rows are not shown alongside
            // the new reply.
            if (addressLine1Edit.hasFocus()
                    || addressLine2Edit.hasFocus()
                    || clientNameEdit.hasFocus()) {
                suggestions.clear();
                requestSuggestions();
            }
        } else {
            DialogHelper.showMessageDialog(CreateInvoice.this, getResources().getString(R.string.internet_error));
        }
    }

    /**
     * This function is used for requesting the state names list
     */
    public final void loadStates() {
        // Always fetches; openStateList decides whether the cached list can be used instead.
        requestStates();
    }

    /**
     * Inner class for displaying
     * taxes on the screen
     */

    public class TaxAdapter extends BaseAdapter {
        /** The screen, for the row listeners in core.app.base.invoice. */
        public CreateInvoice activity() {
            return CreateInvoice.this;
        }

        public LayoutInflater inflater = null;
        public int selectedPosition = -1;
        public TaxViewHolder holder = null;

        @Override
        public int getCount() {
            // Row count follows the live taxes list.
            return taxes.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            // A new row is inflated on every call; the holder field ends up holding the last row
            // built.
            View vi = ((LayoutInflater) CreateInvoice.this
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.taxes_list_item, null);


            holder = new
                    TaxViewHolder();

            holder.nameView = (TextView) vi
                    .findViewById(R.id.tv_tax_name);
            holder.amountView = (TextView) vi
                    .findViewById(R.id.tv_tax_amount);
            holder.selectIcon = (ImageView) vi
                    .findViewById(R.id.im_tax_select);
            holder.selectLayout = (RelativeLayout) vi
                    .findViewById(R.id.rl_select);

            vi.setTag(holder);


            if (convertView != null) {
                holder = (TaxViewHolder) vi.getTag();
            }

            holder.amountView.setTypeface(typefaceBold);
            holder.nameView.setTypeface(typefaceBold);
            // Text size is 15sp for both fields whatever the layout specifies.
            holder.amountView.setTextSize(15);
            holder.nameView.setTextSize(15);

            // A rate tax shows its rate in the name, e.g. name "Tax A" with code "18" reads "Tax A
            // (18%)"; a flat tax shows the name alone.
            if (taxes.get(position).name.length() > 0
                    && !taxes.get(position).name.equalsIgnoreCase("")) {
                if (taxes.get(position).enabled
                        .equalsIgnoreCase("F")) {
                    (holder.nameView)
                            .setText(taxes.get(position).name + " ("
                                    + taxes.get(position).code + "%)");
                } else {
                    (holder.nameView)
                            .setText(taxes.get(position).name);
                }
            }

            // A rate tax shows its calculated amount and a flat tax its code; an empty code leaves
            // the layout's default text.
            if (taxes.get(position).code.length() > 0
                    && !taxes.get(position).code.equalsIgnoreCase("")) {
                if (taxes.get(position).enabled
                        .equalsIgnoreCase("F")) {
                    (holder.amountView)
                            .setText(currency
                                    + taxes.get(position).calculatedAmount);
                } else {
                    (holder.amountView)
                            .setText(currency
                                    + taxes.get(position).code);
                }
            }

            // Only active "F" shows the unchecked box; any other value shows checked.
            if (taxes.get(position).active
                    .equalsIgnoreCase("F")) {
                holder.selectIcon
                        .setImageResource(R.mipmap.ic_check_box_uncheck);
            } else {
                holder.selectIcon
                        .setImageResource(R.mipmap.ic_check_bo_checked);
            }


            // In new mode the amount is visible only when taxes are enabled and the row is active;
            // edit mode leaves every amount visible.
            if (!saveMode) {
                if (discountEnabled && taxes.get(position).active
                        .equalsIgnoreCase("T")) {
                    holder.amountView
                            .setVisibility(View.VISIBLE);
                } else {
                    holder.amountView
                            .setVisibility(View.GONE);
                }
            }

            // The click listener gets the row index so it can toggle that tax.
            vi.setOnClickListener(new TaxClickListener(TaxAdapter.this, position));


            return vi;
        }

        /**
         * This inner class is useful for
         * recycling the views
         */

        class TaxViewHolder {
            public RelativeLayout selectLayout;
            public ImageView selectIcon;
            public TextView nameView;
            public TextView amountView;

            public TaxViewHolder() {
            }
        }

    }

    /**
     * This function is used for
     * adjusting the listview height to size
     */
    public static void
    fitListViewToRows(ListView list, int count) {
        // Sizes a list to at most four rows so a long suggestion list does not push the form down.
        ListAdapter listAdapter = list.getAdapter();
        if (count > 4) {
            count = 4;
        }
        // Without an adapter there is nothing to measure and the height is left unchanged.
        if (listAdapter == null) {
            return;
        }

        // Rows are measured against the list's current width, so a list not yet laid out measures
        // with width zero.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(list.getWidth(),
                View.MeasureSpec.AT_MOST);
        int totalHeight = 0;
        View item = null;
        for (int i = 0; i < count
                ; i++) {
            item = listAdapter.getView(i, null, list);

            // Only the first row gets explicit layout params before measuring.
            if (i == 0) {
                item.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            item.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += item.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = list.getLayoutParams();
        // Example with six suggestions of 100 px and a 1 px divider: four rows are counted, giving
        // 400 + 3 = 403 px.
        params.height = totalHeight
                + (list.getDividerHeight() * (count - 1));
        list.setLayoutParams(params);
        list.requestLayout();
    }

    /**
     * This function is used for
     * adjusting the listview height to fit inside the view group
     */

    public static void fitListViewToContent(ListView myListView) {
        // Gives the list a fixed height equal to all of its rows so it shows them without
        // scrolling of its own; it must run after setAdapter.
        ListAdapter myListAdapter = myListView.getAdapter();
        if (myListAdapter == null) {
            return;
        }
        // Rows are measured at the list's current width, unbounded in height.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(myListView.getWidth(), View.MeasureSpec.AT_MOST);
        int totalHeight = 0;
        View myView = null;
        for (int size = 0; size < myListAdapter.getCount(); size++) {
            myView = myListAdapter.getView(size, null, myListView);
            if (size == 0) {
                myView.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            myView.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += myView.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = myListView.getLayoutParams();
        // Example with three rows of 120 px and a 2 px divider: 360 + 2 × 2 = 364 px.
        params.height = totalHeight + (myListView.getDividerHeight() * (myListAdapter.getCount() - 1));
        myListView.setLayoutParams(params);
        myListView.requestLayout();
    }

    /**
     * This function is used for requesting the
     * country list from the server
     */

    public final void loadCountryData() {

        // Only requests; parseCountries handles the reply and chains the next request.
        requestCountries();


    }

    /**
     * Inner class for handling the functionality of
     * displaying services
     */

    public class ServiceAdapter extends BaseAdapter {
        /** The screen, for the row listeners in core.app.base.invoice. */
        public CreateInvoice activity() {
            return CreateInvoice.this;
        }

        public LayoutInflater inflater = null;
        public int selectedPosition = -1;
        public ServiceViewHolder holder = null;

        @Override
        public int getCount() {

            // Row count follows the live services list.
            return services.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView,
                            final ViewGroup parent) {


            // Each call inflates a fresh row and attaches new listeners, so the row's fields show
            // exactly what services holds at the moment of binding.
            int pos = position;

            View vi = ((LayoutInflater) CreateInvoice.this
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.products_services_list_item, null);

            holder = new
                    ServiceViewHolder();

            holder.currencyPriceLabel = (TextView) vi
                    .findViewById(R.id.tv_price_unit);
            holder.titleLayout =
                    (TextInputLayout) vi.findViewById(R.id.input_layout_edt_products_title);
            holder.quantityLabel = (TextView) vi
                    .findViewById(R.id.tv_quantity);
            holder.priceUnitLabel = (TextView) vi
                    .findViewById(R.id.tv_currency_symbol_price_per_unit);
            holder.titleEdit = (EditTextWithCustomError) vi
                    .findViewById(R.id.edt_products_title);
            holder.descEdit = (EditTextWithCustomError) vi
                    .findViewById(R.id.edt_products_desp);
            holder.removeLayout = (RelativeLayout)
                    vi.findViewById(R.id.rl_remove);
            holder.titleEachLayout = (RelativeLayout) vi
                    .findViewById(R.id.rl_title_each);
            holder.productsTitleEach = (TextView) vi
                    .findViewById(R.id.tv_products_title_each);
            holder.titleEachIcon = (ImageView) vi
                    .findViewById(R.id.im_products_title_each);
            holder.priceEdit = (EditText) vi
                    .findViewById(R.id.edt_price_unit);
            holder.qtyEdit = (EditText) vi
                    .findViewById(R.id.edt_quantity);
            holder.priceOfEachText = (TextView) vi
                    .findViewById(R.id.edt_price_of_each);
            holder.addAnotherLayout = (RelativeLayout) vi
                    .findViewById(R.id.rl_add_another);
            holder.anotherItemText = (TextView) vi
                    .findViewById(R.id.tv_another_item);

            vi.setTag(holder);


            if (convertView != null) {
                holder = (ServiceViewHolder) vi.getTag();
            }


            holder.titleLayout.setHint(getResources().getString(R.string.title_lable) + "*");
            holder.quantityLabel.setText(getResources().getString(R.string.units_lable) + "*");
            holder.currencyPriceLabel.setText(getResources().getString(R.string.price_per_unit) + "*");
            holder.quantityLabel.setTypeface(typefaceLabel);
            holder.currencyPriceLabel.setTypeface(typefaceLabel);
            holder.priceOfEachText.setTypeface(typefaceBold);
            holder.productsTitleEach.setTypeface(typefaceLabel);
            holder.anotherItemText.setTypeface(typefaceLabel);
            holder.qtyEdit.setTypeface(typefaceBold);
            holder.priceEdit.setTypeface(typefaceBold);
            holder.titleEdit.setTypeface(typefaceBold);
            holder.descEdit.setTypeface(typefaceBold);
            holder.priceUnitLabel.setTypeface(typefaceSymbol);

            holder.titleEdit.setHint(getResources().getString(R.string.title_lable) + "*");

            // Clears focus from whatever view holds it on each bind, so binding a row ends any
            // edit in progress.
            View view = getCurrentFocus();
            if (view != null) {
                view.clearFocus();
            }

            // Only the last row shows the add-another area.
            if (pos < services.size() && pos == services.size() - 1) {
                holder.addAnotherLayout.setVisibility(View.VISIBLE);

            } else {
                holder.addAnotherLayout.setVisibility(View.GONE);
            }

            // The currency is shown with a leading space next to the price.
            holder.priceUnitLabel.setText(
                    " " + currency);
            holder.priceUnitLabel.setVisibility(View.VISIBLE);


            // The row label is the products_services string, " - " and a 1-based number, e.g. the
            // third row ends in "- 3".
            holder.titleEdit.clearFocus();

            (holder.productsTitleEach)
                    .setText(getResources().getText(
                            R.string.products_services)
                            + " - " + (pos + 1));

            // Each field is filled only when its stored value is non-empty; otherwise the freshly
            // inflated field keeps its layout default.
            if (services.get(pos).title.length() > 0
                    && !services.get(pos).title
                    .equalsIgnoreCase("")) {

                holder.titleEdit.setText(
                        services.get(pos).title);
            }

            if (services.get(pos).description.trim()
                    .length() > 0
                    && !services.get(pos).description.trim()
                    .equalsIgnoreCase("")) {

                holder.descEdit.setText(
                        services.get(pos).description.trim());
            }

            if (services.get(pos).price.length() > 0
                    && !services.get(pos).price
                    .equalsIgnoreCase("")) {

                holder.priceEdit.setText(
                        services.get(pos).price);
            }

            if (services.get(pos).total.length() > 0
                    && !services.get(pos).total
                    .equalsIgnoreCase("")) {

                holder.priceOfEachText.setText(
                        services.get(pos).total);
            }

            if (services.get(pos).units.length() > 0
                    && !services.get(pos).units
                    .equalsIgnoreCase("")) {

                holder.qtyEdit.setText(
                        services.get(pos).units);
            }


            // Title, price and quantity watchers get only the adapter, while the description
            // watcher also gets the row position.
            holder.anotherItemText.setOnClickListener(new AddAnotherItemListener(ServiceAdapter.this));


            holder.titleEachIcon.setOnClickListener(new ServiceTitleIconListener(ServiceAdapter.this, position));


            // Touch and focus listeners get the row position so they can update and scroll to the
            // right service.
            holder.titleEdit.setOnTouchListener(new ServiceTitleTouchListener(ServiceAdapter.this, position));


            holder.descEdit.setOnTouchListener(new ServiceDescTouchListener(ServiceAdapter.this, position));


            holder.priceEdit.setOnTouchListener(new ServicePriceTouchListener(ServiceAdapter.this, position));


            holder.qtyEdit.setOnTouchListener(new ServiceQtyTouchListener(ServiceAdapter.this, position));


            // The title focus listener also receives the parent list.
            holder.titleEdit.setOnFocusChangeListener(new ServiceTitleFocusListener(ServiceAdapter.this, position, parent));


            holder.descEdit.setOnFocusChangeListener(new ServiceDescFocusListener(ServiceAdapter.this, position));

            holder.priceEdit.setOnFocusChangeListener(new ServicePriceFocusListener(ServiceAdapter.this, position));

            holder.qtyEdit.setOnFocusChangeListener(new ServiceQtyFocusListener(ServiceAdapter.this, position));


            // A new watcher is added for each bind; since each bind uses a fresh row, a row never
            // carries a watcher from an earlier bind.
            holder.titleEdit.addTextChangedListener(new ServiceTitleWatcher(ServiceAdapter.this));


            holder.descEdit.addTextChangedListener(new ServiceDescWatcher(ServiceAdapter.this, position));


            holder.priceEdit.addTextChangedListener(new ServicePriceWatcher(ServiceAdapter.this));


            holder.qtyEdit.addTextChangedListener(new ServiceQtyWatcher(ServiceAdapter.this));


            // The list's scroll listener is set again on every row bind, replacing the previous
            // one.
            servicesList.setOnScrollListener(new ServicesScrollListener(ServiceAdapter.this));

            return vi;
        }

        /**
         * This is a view holder class
         */

        public class ServiceViewHolder {
            public EditText priceEdit;
            public EditText qtyEdit;
            public TextInputLayout titleLayout;
            public EditTextWithCustomError titleEdit;
            public EditTextWithCustomError descEdit;
            public RelativeLayout removeLayout;
            public RelativeLayout addAnotherLayout;
            public RelativeLayout titleEachLayout;
            public ImageView titleEachIcon;
            public TextView priceUnitLabel;
            public TextView currencyPriceLabel;
            public TextView quantityLabel;
            public TextView priceOfEachText;
            public TextView anotherItemText;
            public TextView productsTitleEach;
        }


    }

    /**
     * This function is used for
     * scrolling up the view
     */

    public final void scrollToTop() {
        // The scroll is posted so it runs after the current layout pass rather than immediately.
        scrollView.post(new ScrollToTopRunnable(CreateInvoice.this));
    }

    /**
     * This function is used for
     * scrolling to particular service
     */

    public final void scrollToServiceItem(final int index) {

        // Clamps the index to the last row, e.g. 5 with three rows gives 2; with no rows it
        // becomes -1.
        final int newIndex = index >= services.size() - 1 ? services.size() - 1
                : index;

        // Posted to the scroll view so it runs after pending layout.
        scrollView.post(new ScrollToItemRunnable(CreateInvoice.this, newIndex));
    }

    /**
     * This function is used for parsing
     * the temporary values hyphen separated date
     */
    public final void parseInvoiceDateFromDash(final String dateString) {
        // Reads a "d-M-yyyy" form, built by onDateSet from the values openDatePicker set, and
        // writes "yyyy-M-d " back. The month here is already 1-based, so unlike the other paths
        // nothing is added.
        String[] dateParts = dateString.split("-");
        if (dateParts != null && dateParts.length > 0) {
            // Day, month and year come from parts 0, 1 and 2; with parts "5" and "3" invoiceDay is
            // 5 and invoiceMonth 3.
            invoiceMonth = Integer.valueOf(dateParts[1].trim());

            invoiceYear = Integer.valueOf(dateParts[2].trim());

            invoiceDay = Integer.valueOf(dateParts[0].trim());

            // The rebuilt date is shown at once through displayInvoiceDate.
            invoiceDate = invoiceYear + "-" + invoiceMonth + "-"
                    + invoiceDay + " ";
            displayInvoiceDate(invoiceDate);
        }
    }

    /**
     * This function is used to
     * show the date picker for a hyphen separated date
     */
    public final void openDatePicker(final String dateString) {
        // Reads year, month and day from positions 0, 1 and 2 of a year-month-day string.
        String[] dateParts = dateString.split("-");
        if (dateParts != null && dateParts.length > 0) {
            invoiceMonth = Integer.valueOf(dateParts[1].trim());
            invoiceYear = Integer.valueOf(dateParts[0].trim());
            invoiceDay = Integer.valueOf(dateParts[2].trim());

            // invoiceDate keeps the "yyyy-M-d " shape while the picker is open, so a dismissed
            // picker leaves a valid date behind.
            invoiceDate = invoiceYear + "-" + invoiceMonth + "-"
                    + invoiceDay + " ";
            // The picker takes a 0-based month, so month 4 is passed as 3.
            invoiceMonth--;

            // A failure showing the picker is printed and the fields keep the values just set.
            try {
                DatePickerDialog.newInstance(
                        CreateInvoice.this, invoiceYear,
                        invoiceMonth, invoiceDay)
                        .show(getSupportFragmentManager(), "datepicker");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This function is used for setting the date
     * when user selects it
     */
    @Override
    public void onDateSet(DatePickerDialog datePickerDialogFragment,
                  int year, int month, int day) {

        // Only year, month and day are replaced; the time-of-day fields keep the values from when
        // the field was initialised.
        selectedDate.set(year, month, day);
        java.util.Date todaysDate, selectedDateString;

        if (selectedDate.getTime() != null) {


            todaysDate = todayDate.getTime();
            selectedDateString = selectedDate.getTime();
            // A date on or after todayDate is accepted and stored with the month made 1-based.
            if (selectedDateString.after(todaysDate)
                    || selectedDateString.equals(todaysDate)) {

                invoiceDate = year + "-" + (month + 1)
                        + "-"
                        + day + " ";
                displayInvoiceDate(invoiceDate);
            } else {

                // An earlier date restores the date that openDatePicker stored; invoiceMonth is
                // 0-based at this point, hence the added one.
                if (invoiceDate != null && invoiceDate.length() > 0
                        && !invoiceDate.equalsIgnoreCase("")) {
                    parseInvoiceDateFromDash(invoiceDay + "-" + (invoiceMonth + 1) + "-" + invoiceYear);
                }

                // The validation dialog is shown after the previous date has been restored.
                DialogHelper.showMessageDialog(CreateInvoice.this, getResources().getString(R.string.validation_date));

            }

        }
    }

    /**
     * This function is used for returning
     * the validation feature on save button click.
     */
    public final boolean validateInvoice() {


        boolean startChecking = false;
        // Captures first so every check below and buildInvoiceJson use the same trimmed values.
        captureValues();
        // Client name, email and phone must all be non-empty before the service rows are checked.
        if (clientName.trim().length() > 0
                && !clientName.equalsIgnoreCase("")
                && clientEmail.trim().length() > 0
                && !clientEmail.equalsIgnoreCase("")
                && clientPhone.trim().length() > 0
                && !clientPhone.equalsIgnoreCase("")) {

            // All three field bars are reset to the normal colour at 0.2 alpha.
            clientNameBar.setBackgroundColor(getResources()
                    .getColor(R.color.divider_dark_green));

            addressLine2Bar.setBackgroundColor(getResources()
                    .getColor(R.color.divider_dark_green));

            stateBar.setBackgroundColor(getResources()
                    .getColor(R.color.divider_dark_green));

            clientNameBar.setAlpha(0.2f);
            addressLine2Bar.setAlpha(0.2f);
            stateBar.setAlpha(0.2f);

            // Marks each visible row's title valid or invalid; the price calls leave the row
            // unchanged because setServiceFieldValid only acts on "title".
            if (services.size() > 0) {
                for (int i = 0; i < services.size(); i++) {
                    if (services.get(i).title.length() > 0 && !services.get(i)
                            .title.equalsIgnoreCase("")) {
                        setServiceFieldValid(i, true, "title");
                        if (services.get(i).price.length() > 0 && !services.get
                                (i).price.equalsIgnoreCase("")) {
                            setServiceFieldValid(i, true, "price");
                        } else {
                            setServiceFieldValid(i, false, "price");

                        }
                    } else {
                        setServiceFieldValid(i, false, "title");

                        if (services.get(i).price.length() > 0 && !services.get
                                (i).price.equalsIgnoreCase("")) {
                            setServiceFieldValid(i, true, "price");
                        } else {
                            setServiceFieldValid(i, false, "price");

                        }
                    }
                }

                // Stops at the first row without a title or a price; saving needs every row to
                // have both.
                for (int i = 0; i < services.size(); i++) {
                    if (services.get(i).title.length() > 0 && !services.get(i)
                            .title.equalsIgnoreCase("null")) {
                        if (services.get(i).price.length() > 0 && !services.get
                                (i).price.equalsIgnoreCase("null")) {
                            startChecking = true;

                        } else {
                            startChecking = false;
                            break;
                        }
                    } else {
                        startChecking = false;
                        break;
                    }
                }

                // A row missing either field shows the mandatory-fields dialog and returns false.
                if (!startChecking) {
                    DialogHelper.showMessageDialog(CreateInvoice.this, getResources().getString(R.string.mandatory_fields));

                    return startChecking;
                } else {
                    // The grand total must parse above zero and the email must match emailPattern
                    // before saving.
                    if (grandTotal.trim().length() > 0 &&
                            Double.parseDouble(grandTotal) > 0) {
                        // Only this path calls saveInvoice and returns true.
                        if (isValidEmail(addressLine1Edit.getText().toString().trim())) {
                            saveInvoice();
                            startChecking = true;
                        } else {
                            startChecking = false;
                            DialogHelper.showMessageDialog(CreateInvoice.this, getResources().getString(R.string.enter_valid_email_id_validation));
                        }

                    } else {
                        startChecking = false;
                        DialogHelper.showMessageDialog(CreateInvoice.this, getResources().getString(R.string.grand_total_error));
                    }
                }

            } else {
                // With no service rows at all the mandatory-fields dialog is shown and false
                // returned.
                startChecking = false;
                DialogHelper.showMessageDialog(CreateInvoice.this, getResources().getString(R.string.mandatory_fields));
            }


            return startChecking;

        } else {
            // Each empty field's bar turns red at full alpha; stateBar is the bar for the email
            // and addressLine2Bar the bar for the phone.
            if (clientName.trim().length() <= 0) {
                clientNameBar.setBackgroundColor(getResources()
                        .getColor(R.color.red));
                clientNameBar.setAlpha(1.0f);
            } else {
                clientNameBar.setBackgroundColor(getResources()
                        .getColor(R.color.divider_dark_green));
                clientNameBar.setAlpha(0.2f);

            }

            if (clientEmail.trim().length() <= 0) {
                stateBar.setBackgroundColor(getResources()
                        .getColor(R.color.red));
                stateBar.setAlpha(1.0f);
            } else {
                stateBar.setBackgroundColor(getResources()
                        .getColor(R.color.divider_dark_green));
                stateBar.setAlpha(0.2f);

            }

            if (clientPhone.trim().length() <= 0) {
                addressLine2Bar.setBackgroundColor(getResources()
                        .getColor(R.color.red));
                addressLine2Bar.setAlpha(1.0f);
            } else {
                addressLine2Bar.setBackgroundColor(getResources()
                        .getColor(R.color.divider_dark_green));
                addressLine2Bar.setAlpha(0.2f);

            }


            // Row titles are marked here too so every missing field is flagged at once.
            if (services.size() > 0) {
                for (int i = 0; i < services.size(); i++) {
                    if (services.get(i).title.length() > 0 && !services.get(i)
                            .title.equalsIgnoreCase("")) {
                        setServiceFieldValid(i, true, "title");
                        if (services.get(i).price.length() > 0 && !services.get
                                (i).price.equalsIgnoreCase("")) {
                            setServiceFieldValid(i, true, "price");
                        } else {
                            setServiceFieldValid(i, false, "price");

                        }
                    } else {
                        setServiceFieldValid(i, false, "title");

                        if (services.get(i).price.length() > 0 && !services.get
                                (i).price.equalsIgnoreCase("")) {
                            setServiceFieldValid(i, true, "price");
                        } else {
                            setServiceFieldValid(i, false, "price");

                        }
                    }
                }
            }

            // startChecking is still false on this path, so the dialog always shows and false is
            // returned.
            if (!startChecking) {
                DialogHelper.showMessageDialog(CreateInvoice.this, getResources().getString(R.string.mandatory_fields));

            }


            return startChecking;

        }
    }

    /**
     * This function is used for checking the contacts
     * permissions before opening the contacts list
     */
    public final void checkContactsPermission()
    {


        // The contacts picker needs both read and write permission; only the missing ones are
        // requested.
        int hasWriteContactPermission = ContextCompat
                .checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS);


        int hasReadContactsPermission = ContextCompat
                .checkSelfPermission(this, Manifest.permission.READ_CONTACTS);

        if (hasWriteContactPermission == PackageManager.PERMISSION_GRANTED &&
                hasReadContactsPermission == PackageManager.PERMISSION_GRANTED) {

            // With both granted the picker opens directly.
            openContactsPicker();


        } else {


            // Request code 100 asks for write only, 101 for read only and 102 for both;
            // onRequestPermissionsResult handles each.
            if (hasReadContactsPermission == PackageManager.PERMISSION_GRANTED
                    ) {
                // ask for missing permissions
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_CONTACTS},
                        100);

            } else if (hasWriteContactPermission
                    == PackageManager.PERMISSION_GRANTED) {
                // ask for missing permissions
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_CONTACTS},
                        101);
            } else {
                // ask for missing permissions
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_CONTACTS,
                                Manifest.permission.READ_CONTACTS},
                        102);
            }


            ActivityCompat
                    .shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_CONTACTS);


        }


    }

    public final void openContactsPicker() {
        // Hides the keyboard and halves the margins before the picker covers the screen;
        // onActivityResult undoes the margins.
        AppUtils.hideKeyboard(CreateInvoice.this);
        setHalfMargins();

        // Cleared here and set back to true when any result returns.
        returnedFromPicker = false;
        Intent intent = new Intent(CreateInvoice.this,
                CommonListSeletion.class);
        // Edit mode sends size "1" and new mode "2".
        intent.putExtra("mainsize", saveMode ? "1" : "2");
        intent.putExtra("from", "contacts");
        // Result code 33 is handled in onActivityResult, which fills the client fields.
        startActivityForResult(intent, 33);
        overridePendingTransition(R.anim.abc_slide_in_bottom,
                0);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        // A result with no permissions carries nothing to handle.
        if (permissions.length == 0) return;

        switch (requestCode) {
            case 100: {
                // After a denial, false means the system will not prompt again, so the dialog
                // offering SETTINGS is shown. true means asking again is still possible.
                boolean canAskAgain = shouldShowRequestPermissionRationale(permissions[0]);
                if (grantResults.length > 0 && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED) {

                    openContactsPicker();

                } else {

                    if (!canAskAgain) {
                        showContactsPermissionDialog("2");
                    } else {
                        checkContactsPermission();

                    }

                }
                break;

            }

            case 101: {
                // Same flow as 100 for the read permission.
                boolean canAskAgain = shouldShowRequestPermissionRationale(permissions[0]);
                if (grantResults.length > 0 && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED) {

                    openContactsPicker();

                } else {

                    if (!canAskAgain) {
                        showContactsPermissionDialog("2");
                    } else {
                        checkContactsPermission();

                    }

                }
                break;

            }

            case 102: {
                boolean canAskAgain = shouldShowRequestPermissionRationale(
                        permissions[0]);
                // Code 102 needs both grants; permissions[0] is the write permission, as the
                // request listed it first.
                if (grantResults.length > 1 && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED && grantResults[1]
                        == PackageManager.PERMISSION_GRANTED) {

                    openContactsPicker();

                } else {

                    // A permanent denial offers the settings dialog; otherwise the whole check
                    // runs again and asks once more.
                    if (!canAskAgain) {
                        showContactsPermissionDialog("2");
                    } else {
                        checkContactsPermission();
                    }

                }
                break;

            }

            default:
                break;
        }
    }

    public final void showContactsPermissionDialog(String permission_type) {

        // The dialog cannot be dismissed by tapping outside, so the user must choose one of the
        // two buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setCancelable(false);

        builder.setMessage(getResources().getString(R.string.contacts_permission));

        // Type "1" labels the button ALLOW and any other type SETTINGS; the listener receives the
        // same type.
        String s1 = permission_type.equalsIgnoreCase("1") ? "ALLOW" :
                "SETTINGS";
        builder.setPositiveButton(s1, new PermissionDialogListener(CreateInvoice.this, permission_type));
        builder.setNegativeButton("CANCEL", new CancelDialogListener(CreateInvoice.this));
        builder.show();
    }

    /**
     * Clearing resources on exiting the screen
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; BackThread, started last, receives the activity.
        AppUtils.hideKeyboard(CreateInvoice.this);

        // Clears the shared lists first, including the static countries list.
        clearData();
        binding.linearLayout1.setBackgroundColor(getResources().getColor(
                R.color.transparent));
        binding.slidingLayout.setCoveredFadeColor(getResources().getColor(
                R.color.transparent));
        // Collapses the panel and clears both overlay colours before the thread starts.
        binding.slidingLayout.setPanelHeight(0);


        new BackThread(CreateInvoice.this).start();
    }

    /**
     * This function is used for
     * halving the side margins of the main layout
     */

    public final void setHalfMargins() {

        // Callers set half margins before opening a picker; onActivityResult and onStringResponse
        // reset them.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.relativeLayout4.getLayoutParams();
        // Halves the side margins. Callers that reset them set zero, not the full
        // BaseApplicationBM.sideMargin.
        params.setMargins(BaseApplicationBM.sideMargin / 2, 0, BaseApplicationBM.sideMargin / 2, 0);
        binding.relativeLayout4.setLayoutParams(params);

    }

    /**
     * This function is used for enabling or
     * disabling the scrolling.
     */
    public final void setScrolling(final String scrollStatus) {

        // "T" in any letter case enables scrolling; any other value disables it.
        if (scrollStatus.equalsIgnoreCase("T")) {
            scrollView.setEnableScrolling(true);
        } else {
            scrollView.setEnableScrolling(false);
        }
    }

    /**
     * This function is used for clearing
     * the search
     */
    public final void clearSearch() {
        // Restores the form after a search: scrolling on, card hidden, email and phone row back
        // when the name field has focus.
        setScrolling("T");
        (searchList).setVisibility(View.GONE);

        // The section below comes back only if it was expanded before the card covered it.
        if (clientNameEdit.hasFocus()) {
            emailPhoneGroup.setVisibility(View.VISIBLE);
        }

        if (hidingExpanded) {
            hidingLayout.setVisibility(View.VISIBLE);
        } else {
            hidingLayout.setVisibility(View.GONE);
        }

        searchCard.setVisibility(View.GONE);
        (searchList).setAdapter(null);
    }

    /**
     * This function is used for
     * displaying the Discount layout depending on the user's
     * selection
     */
    public final void updateDiscountLayout() {
        // discountType must be set first; "F" switches to the percent field and any other value to
        // the flat field.
        if (discountType.equalsIgnoreCase("F")) {
            flatRateEdit.setVisibility(View.GONE);
            percentRateEdit.setVisibility(View.VISIBLE);
            // The entered value is cleared on every switch, so the new mode starts empty.
            percentRateEdit.setText("");
            percentRateEdit.requestFocus();
            // The percent field gets the shared key listener again each time it is shown.
            percentRateEdit.setKeyListener(BaseApplicationBM.KeyListenerProvider.getInstance());
            percentLabel.setTextColor(getResources().getColor(
                    R.color.dark_green));
            flatLabel.setTextColor(getResources().getColor(
                    R.color.abbbusiness_light_grey));
            (discountCurrencyText)
                    .setVisibility(View.GONE);
        } else {
            (flatRateEdit)
                    .setVisibility(View.VISIBLE);
            flatRateEdit.setText("");
            (percentRateEdit)
                    .setVisibility(View.GONE);
            flatRateEdit.requestFocus();
            percentLabel.setTextColor(getResources().getColor(
                    R.color.abbbusiness_light_grey));
            flatLabel.setTextColor(getResources().getColor(
                    R.color.dark_green));
            (discountCurrencyText)
                    .setVisibility(View.VISIBLE);
        }
    }

    /**
     * This function is used for calculating the
     * total amount of all services
     */
    public final void calculateSubTotal() {

        // With no rows the previous sum is kept; otherwise the row totals are added up.
        if (services.size() > 0) {

            double amount
                    = 0.0;
            for (int i = 0; i < services.size(); i++) {
                // Rows with an empty total are skipped, e.g. "37.50" and "12.00" give 49.5, shown
                // as "49.50".
                if (!services.get(i).total.equalsIgnoreCase("")) {
                    amount += Double.parseDouble(services.get(i)
                            .total);
                }
            }
            discountAmount = String.valueOf(roundToScale(amount, 2));

        }
        // The sum is shown before the discount is applied to it.
        subTotalText.setText(currency + discountAmount);
        calculateDiscount();

    }

    /**
     * This function is used for marking the
     * title field of a service row as valid or invalid
     */
    public final void setServiceFieldValid(final int postion, boolean validFlag,
                                           String field) {
        // Only a row currently laid out as a child can be marked, e.g. position 5 with the first
        // visible position 3 is child 2; others are left as they are.
        int index = postion
                - (servicesList.getFirstVisiblePosition() - servicesList
                .getHeaderViewsCount());
        if (index >= 0
                && index < servicesList.getChildCount()) {
            View listRowView = servicesList.getChildAt(index);
            View service_title = listRowView
                    .findViewById(R.id.view_title);
            listRowView.findViewById(R.id.view_price_per_unit);
            // Only the title bar changes; any other field name leaves the row untouched.
            if (field.equalsIgnoreCase("title")) {
                if (validFlag) {
                    service_title.setBackgroundColor(getResources().getColor(R
                            .color.divider_dark_green));
                    service_title.setAlpha(0.2f);
                } else {
                    service_title.setBackgroundColor(getResources().getColor(R
                            .color.red));
                    service_title.setAlpha(1.0f);
                }
            }
        }
    }

    /**
     * This function is used for
     * calculating the total price of each row of service
     */
    public final void recalculateServiceTotal(TextView priceOfEach, int position) {

        // Recomputes every row, not just the edited one, e.g. price "12.5" and units "3" give
        // 37.5, stored as "37.50".
        for (int i = 0; i < services.size(); i++) {
            if (services.get(i).price.length() > 0
                    && !services.get(i).price
                    .equalsIgnoreCase("")
                    && services.get(i).units
                    .length() > 0
                    && !services.get(i).units
                    .equalsIgnoreCase("")
                    && !services.get(i).price
                    .equalsIgnoreCase("0")
                    && !services.get(i).units
                    .equalsIgnoreCase("0")) {
                try {


                    // The product is truncated to two decimals through roundToScale.
                    BigDecimal result = roundToScale(
                            Double.parseDouble(services.get(i).price)
                                    * Double
                                    .parseDouble(services.get(i).units), 2);
                    services.get(i).total = String.valueOf(result);
                } catch (Exception e) {

                    e.printStackTrace();
                    // A price or unit count that fails to parse gives a total of "0".
                    services.get(i).total = "0";
                }

            } else {
                // An empty price or unit count, or exactly "0", gives a total of "0".
                services.get(i).total = "0";

            }
        }

        // position must be a valid index into services.
        priceOfEach.setText(services.get(position).total);

        calculateSubTotal();
    }

    /**
     * This function is used for storing a changed
     * field of a service and recalculating its row total
     */
    public final void updateServiceItem(String value, int position, String field) {
        // The field names are the keys the row listeners pass; an out-of-range position stores
        // nothing.
        if (services.size() > position) {
            // The title key is matched as written, "titile".
            if (field.equalsIgnoreCase("titile")) {
                services.get(position).title = value;
            }
            if (field.equalsIgnoreCase("desp")) {
                services.get(position).description = value;
            }
            if (field.equalsIgnoreCase("price_per_unit")) {
                services.get(position).price = value;
            }
            if (field.equalsIgnoreCase("no_units")) {
                services.get(position).units = value;
            }
            if (field.equalsIgnoreCase("final_price_each")) {
                services.get(position).total = value;
            }
        }
        // Totals are recalculated only when the row is on screen, so a change to an off-screen row
        // is stored without updating the totals.
        int index = position - (servicesList.getFirstVisiblePosition() - servicesList.getHeaderViewsCount());
        if (index >= 0 && index < servicesList.getChildCount()) {
            recalculateServiceTotal((TextView) servicesList.getChildAt(index).findViewById(R.id.edt_price_of_each), position);
        }
    }

    /**
     * This function is used for
     * validating the email id
     */
    public final boolean isValidEmail(String input) {
        // The whole input must fit emailPattern; validateInvoice passes the trimmed email text.
        return emailPattern.matcher(input).matches();
    }

    /**
     * Returns true when the selected country is
     * flagged as a VaticanCity country
     */
    public final boolean isVaticanCityCountry() {
        // Returns true only when the entry whose id matches countryId, ignoring case, has
        // VaticanCity "T"; an empty list gives false.
        if (countries.size() > 0) {
            for (int i = 0; i < countries.size(); i++) {
                if (countryId.equalsIgnoreCase(
                        countries.get(i).countryId)
                        && countries.get(i).vaticanCity
                        .equalsIgnoreCase("T")) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void collapseHidingLayout() {
        // Animates from the current height down to zero.
        ValueAnimator anim = createHeightAnimator(hidingLayout.getHeight(), 0);
        // HideAnimationListener receives the activity for the end of the collapse.
        anim.addListener(new HideAnimationListener(CreateInvoice.this));
        anim.start();
    }

    /**
     * This function is used
     * to change the height of
     * view element
     */

    public final ValueAnimator createHeightAnimator(int from, int to) {
        // Animates integer heights between the two values.
        ValueAnimator anim = ValueAnimator.ofInt(from, to);
        // HeightUpdateListener receives the activity for each animation step.
        anim.addUpdateListener(
                new HeightUpdateListener(CreateInvoice.this));

        return anim;
    }

    public final void expandHidingLayout() {
        // The layout is made visible before measuring so its natural height can be found.
        hidingLayout.setVisibility(View.VISIBLE);
        final int widthSpec
                = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightSpec
                = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Measuring with no limits gives the full height the content needs.
        hidingLayout.measure(widthSpec, heightSpec);

        AppUtils.intDpToPixels(100, CreateInvoice.this);

        final int hPx
                = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                Float.parseFloat("0.0f"), displayMetrics);
        // Animates from zero up to the measured height plus hPx.
        ValueAnimator va = createHeightAnimator(0, hidingLayout
                .getMeasuredHeight()
                + hPx);
        va.start();
    }

    /**
     * Static pass-throughs follow: each reads, writes or calls the named member of the given
     * activity, and each setter returns the value it stored.
     */
    public static boolean getTaxFlag(CreateInvoice activity) {

        return activity.taxFlag;
    }

    /**
     * Runs the discount and grand-total calculation with the activity's current field text.
     */
    public static void accessCalculateDiscount(CreateInvoice activity) {

        activity.calculateDiscount();
    }

    public static EditText getPercentRateEdit(CreateInvoice activity) {

        return activity.percentRateEdit;
    }

    public static EditTextWithCustomError getAddressLine1Edit(CreateInvoice activity) {

        return activity.addressLine1Edit;
    }

    public static EditTextWithCustomError getAddressLine2Edit(CreateInvoice activity) {

        return activity.addressLine2Edit;
    }

    public static EditTextWithCustomError getAddressEdit(CreateInvoice activity) {

        return activity.addressEdit;
    }

    public static String getInvoiceDate(CreateInvoice activity) {

        return activity.invoiceDate;
    }

    public static EditTextWithCustomError getZipCodeEdit(CreateInvoice activity) {

        return activity.zipCodeEdit;
    }

    public static EditTextWithCustomError getInvoiceNoEdit(CreateInvoice activity) {

        return activity.invoiceNoEdit;
    }

    public static boolean isDiscountEnabled(CreateInvoice activity) {

        return activity.discountEnabled;
    }

    public static ListView getTaxesList(CreateInvoice activity) {

        return activity.taxesList;
    }

    public static ImageView getTaxTitleIcon(CreateInvoice activity) {

        return activity.taxTitleIcon;
    }

    /**
     * Returns the live list itself, so changes through it change what TaxAdapter and the totals
     * read.
     */
    public static ArrayList getTaxes(CreateInvoice activity) {

        return activity.taxes;
    }

    public static void accessCalculateGrandTotal(CreateInvoice activity) {

        activity.calculateGrandTotal();
    }

    public static TaxAdapter getTaxAdapter(CreateInvoice activity) {

        return activity.taxAdapter;
    }

    public static ArrayList getServices(CreateInvoice activity) {

        return activity.services;
    }

    public static ServiceAdapter getServiceAdapter(CreateInvoice activity) {

        return activity.serviceAdapter;
    }

    public static ListView getServicesList(CreateInvoice activity) {

        return activity.servicesList;
    }

    public static void accessScrollToTop(CreateInvoice activity) {

        activity.scrollToTop();
    }

    public static void accessUpdateDiscountLayout(CreateInvoice activity) {

        activity.updateDiscountLayout();
    }

    public static boolean isSaveMode(CreateInvoice activity) {

        return activity.saveMode;
    }

    public static boolean accessValidateInvoice(CreateInvoice activity) {

        return activity.validateInvoice();
    }

    public static String getPreviousValue(CreateInvoice activity) {

        return activity.previousValue;
    }

    public static SlidingFormBinding getBinding(CreateInvoice activity) {

        return activity.binding;
    }

    public static Typeface getTypefaceBold(CreateInvoice activity) {

        return activity.typefaceBold;
    }

    public static ArrayList getCountryIds(CreateInvoice activity) {

        return activity.countryIds;
    }

    /**
     * Changes only the stored id; stateText is not updated.
     */
    public static String setStateId(CreateInvoice activity, String value) {
        activity.stateId = value;
        return value;
    }

    /**
     * Replaces the activity's Timer; the old one is not cancelled here.
     */
    public static Timer setTimer(CreateInvoice activity, Timer value) {
        activity.timer = value;
        return value;
    }

    public static void accessCheckContactsPermission(CreateInvoice activity) {

        activity.checkContactsPermission();
    }

    public static void accessScrollToServiceItem(CreateInvoice activity, int position) {

        activity.scrollToServiceItem(position);
    }

    public static void accessUpdateServiceItem(CreateInvoice activity, String value, int position, String field) {

        activity.updateServiceItem(value, position, field);
    }

    /**
     * Changes only the flag; the layout's visibility changes only when another method reads it.
     */
    public static boolean setHidingExpanded(CreateInvoice activity, boolean value) {
        activity.hidingExpanded = value;
        return value;
    }

    public static TextView getStateText(CreateInvoice activity) {

        return activity.stateText;
    }

    public static int setSelectedTaxIndex(CreateInvoice activity, int value) {
        activity.selectedTaxIndex = value;
        return value;
    }

    public static void accessOpenContactsPicker(CreateInvoice activity) {

        activity.openContactsPicker();
    }

    public static void accessSetScrolling(CreateInvoice activity, String value) {

        activity.setScrolling(value);
    }

    public static boolean setNewInvoice(CreateInvoice activity, boolean value) {
        activity.newInvoice = value;
        return value;
    }

    /**
     * Checks against the activity's current countryId and countries list.
     */
    public static boolean accessIsVaticanCityCountry(CreateInvoice activity) {

        return activity.isVaticanCityCountry();
    }

    public static String setSearchType(CreateInvoice activity, String value) {
        activity.searchType = value;
        return value;
    }

    public static ArrayList getCountryNames(CreateInvoice activity) {

        return activity.countryNames;
    }

    public static boolean setCheckboxEnabled(CreateInvoice activity, boolean value) {
        activity.checkboxEnabled = value;
        return value;
    }

    public static LinearLayout getCityStateLayout(CreateInvoice activity) {

        return activity.cityStateLayout;
    }

    /**
     * Clears the country and state lists and starts the country request chain again.
     */
    public static void accessLoadCountryData(CreateInvoice activity) {

        activity.loadCountryData();
    }

    /**
     * The value must be a year-month-day string with "-" separators.
     */
    public static void accessOpenDatePicker(CreateInvoice activity, String value) {

        activity.openDatePicker(value);
    }

    /**
     * Changes only the flag; clearData resets it to false.
     */
    public static boolean setTaxFlag(CreateInvoice activity, boolean value) {
        activity.taxFlag = value;
        return value;
    }

    public static TextView getCountryText(CreateInvoice activity) {

        return activity.countryText;
    }

    public static String setDiscountType(CreateInvoice activity, String value) {
        activity.discountType = value;
        return value;
    }

    public static void accessOpenStateList(CreateInvoice activity) {

        activity.openStateList();
    }

    public static boolean setRefreshFlag(CreateInvoice activity, boolean value) {
        activity.refreshFlag = value;
        return value;
    }

    public static Typeface getTypefaceLabel(CreateInvoice activity) {

        return activity.typefaceLabel;
    }

    public static String getStateId(CreateInvoice activity) {

        return activity.stateId;
    }

    public static String setSaveType(CreateInvoice activity, String value) {
        activity.saveType = value;
        return value;
    }

    /**
     * Affects the next grand total, save body and tax row binding; nothing is recalculated here.
     */
    public static boolean setDiscountEnabled(CreateInvoice activity, boolean value) {
        activity.discountEnabled = value;
        return value;
    }

    public static Typeface getTypefaceSymbol(CreateInvoice activity) {

        return activity.typefaceSymbol;
    }

    public static TextView getCityText(CreateInvoice activity) {

        return activity.cityText;
    }

    public static String setPreviousValue(CreateInvoice activity, String value) {
        activity.previousValue = value;
        return value;
    }

    public static boolean setCityStateHidden(CreateInvoice activity, boolean value) {
        activity.cityStateHidden = value;
        return value;
    }

    public static String getCurrency(CreateInvoice activity) {

        return activity.currency;
    }

    public static String getCityHeader(CreateInvoice activity) {

        return activity.cityHeader;
    }

    /**
     * Changes only the stored id; countryText and the cached states are not updated.
     */
    public static String setCountryId(CreateInvoice activity, String value) {
        activity.countryId = value;
        return value;
    }

    public static boolean setCbChecked(CreateInvoice activity, boolean value) {
        activity.cbChecked = value;
        return value;
    }

    public static void accessCalculateSubTotal(CreateInvoice activity) {

        activity.calculateSubTotal();
    }

    public static LinearLayout getHidingLayout(CreateInvoice activity) {

        return activity.hidingLayout;
    }

    public static String setCountryName(CreateInvoice activity, String value) {
        activity.countryName = value;
        return value;
    }

    public static int getSelectedTaxIndex(CreateInvoice activity) {

        return activity.selectedTaxIndex;
    }

    /**
     * Changes only the stored id; cityText is not updated.
     */
    public static String setCityId(CreateInvoice activity, String value) {
        activity.cityId = value;
        return value;
    }

    public static boolean isHidingExpanded(CreateInvoice activity) {

        return activity.hidingExpanded;
    }

    public static boolean isCbChecked(CreateInvoice activity) {

        return activity.cbChecked;
    }

    public static ImageView getSlideImage(CreateInvoice activity) {

        return activity.slideImage;
    }

    public static String setCityName(CreateInvoice activity, String value) {
        activity.cityName = value;
        return value;
    }

    /**
     * Halves the panel's side margins before a picker opens.
     */
    public static void accessSetHalfMargins(CreateInvoice activity) {

        activity.setHalfMargins();
    }

    public static String setStateName(CreateInvoice activity, String value) {
        activity.stateName = value;
        return value;
    }

    public static void accessCollapseHidingLayout(CreateInvoice activity) {

        activity.collapseHidingLayout();
    }

    public static String getCountryHeader(CreateInvoice activity) {

        return activity.countryHeader;
    }

    public static String setZipCode(CreateInvoice activity, String value) {
        activity.zipCode = value;
        return value;
    }

    public static void accessClearSearch(CreateInvoice activity) {

        activity.clearSearch();
    }

    public static void accessExpandHidingLayout(CreateInvoice activity) {

        activity.expandHidingLayout();
    }

    /**
     * False while the contacts picker is open, true otherwise.
     */
    public static boolean isReturnedFromPicker(CreateInvoice activity) {

        return activity.returnedFromPicker;
    }

    public static ArrayList getSuggestions(CreateInvoice activity) {

        return activity.suggestions;
    }

    public static ListView getSearchList(CreateInvoice activity) {

        return activity.searchList;
    }

    public static EditTextWithCustomError getClientNameEdit(CreateInvoice activity) {

        return activity.clientNameEdit;
    }

    public static LinearLayout getEmailPhoneGroup(CreateInvoice activity) {

        return activity.emailPhoneGroup;
    }

    public static CardView getSearchCard(CreateInvoice activity) {

        return activity.searchCard;
    }

    /**
     * Returns the current Timer, which setTimer may have replaced.
     */
    public static Timer getTimer(CreateInvoice activity) {

        return activity.timer;
    }

    public static boolean isNewInvoice(CreateInvoice activity) {

        return activity.newInvoice;
    }

    public static TextView getDateText(CreateInvoice activity) {

        return activity.dateText;
    }

    public static String getSearchType(CreateInvoice activity) {

        return activity.searchType;
    }

    /**
     * Fetches suggestions only when online and a name, email or phone field has focus.
     */
    public static void accessLoadSuggestionsIfOnline(CreateInvoice activity) {

        activity.loadSuggestionsIfOnline();
    }

    /**
     * True in new mode and false in edit mode, as set in onCreate unless setCheckboxEnabled
     * changed it.
     */
    public static boolean isCheckboxEnabled(CreateInvoice activity) {

        return activity.checkboxEnabled;
    }
}
