/*
 * Shows one invoice in a sliding-panel screen and lets the user share, delete, mark it as paid in
 * cash or open it for editing. onCreate reads the invoice id, type, status and currency from the
 * launching intent. initScreen then builds the views, and applyTypefaces starts either a details
 * request (type "S") or a preview request. All five server calls report back through
 * onStringResponse, which sends each reply by its request id to a handler that fills the views.
 * The flags paidByCash and saved, set by the cash and save handlers, decide whether
 * closeWithResult returns RESULT_OK to the caller. Two inner adapters draw the service and tax
 * rows from serviceList and taxList, and only handlePreviewResponse adds to those lists.
 */
package co.valrinia.marketing.invoice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.utils.webviews.ApplicationWebView;

import app.databinding.SlidingPanelBinding8;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.settings2.ServiceItem;
import app.settings2.ProfileSettings;
import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own StringCallback, so every ApiRequest it starts reports back to
 * onStringResponse, where the id given to the request picks the handler.
 */
public class InvoiceDisplay extends AppCompatActivity implements StringCallback {
    /**
     * Request ids passed to ApiRequest; onStringResponse switches on these same values, and the
     * save call uses the literal 6009 in both places instead of a constant.
     */
    public static final int DELETE_INVOICE = 4060;
    public static final int GET_PREVIEW = 4061;
    public static final int GET_PAID_BY_CASH = 4063;
    /**
     * Request code for the edit screens.
     */
    private static final int EDIT_INVOICE = 51;
    public static final int GET_DETAILS = 4062;
    private SlidingPanelBinding8 binding;
    private JsonParams requestHelper;
    /**
     * Raw body of the last delete or preview reply. onStringResponse stores it here before calling
     * handleDeleteResponse or handlePreviewResponse, because those two take no argument and parse
     * this field.
     */
    private String responseJson;
    /**
     * Set in onCreate only when the intent carries FROMGCM "T" together with a LocationID that is
     * non-empty and not the text "null".
     */
    private boolean fromGcm;
    private String invoiceId;
    /**
     * Chooses three behaviours: "S" loads the details call and any other value the preview call;
     * "I" edits through CreateInvoice and any other value through SimpleInvoice; "P" makes the
     * delete button do nothing.
     */
    private String invoiceType;
    /**
     * Status code from the intent. "P" hides delete, edit and cash actions and is required before
     * the paid-through line shows. "Sa" makes the share button save first, and a successful save
     * changes it to "Se", so the next share goes straight to the share sheet.
     */
    private String status;
    /**
     * Set by handlePayByCashResponse from RetString; together with saved it selects RESULT_OK in
     * closeWithResult.
     */
    private boolean paidByCash;
    private String currency;
    private TextView paidThroughText;
    /**
     * Becomes true only after a successful save reply; a later back press then returns RESULT_OK
     * even without a cash payment.
     */
    private boolean saved;
    /**
     * Chooses the panel height scale in applyLayoutSizes: "0" large with side margins, "1" medium,
     * "2" small. Any other value keeps the medium height computed before the branches.
     */
    private String layoutMode;
    /**
     * Link placed as plain text in the share intent; both the details and the preview replies can
     * overwrite it.
     */
    private String shareUrl;
    /**
     * Filled from the preview reply even when that reply reports an error, and handed to the web
     * view as "URL".
     */
    private String previewUrl;
    private String paidThrough;
    /**
     * GrandTotal from the details reply, passed as "amount" to SimpleInvoice. displayGrandTotal is
     * the separate text shown in amountTotal.
     */
    private String detailGrandTotal;
    private String displayGrandTotal;
    private String discount;
    private String discountedValue;
    private String discountFlat;
    private String grandTotal;
    private String invoiceDate;
    private String subTotalValue;
    private String clientName;
    /**
     * Client name from the details reply, forwarded as "name" to SimpleInvoice. clientName holds
     * the preview reply's value instead.
     */
    private String detailClientName;
    private String emailId;
    private String phoneNo;
    /**
     * True when the notification's BusinessID matches the stored business id; when they differ,
     * onCreate stores the new id and leaves this false.
     */
    private boolean sameBusiness;
    private RelativeLayout topLayout;
    private RelativeLayout shareLayout;
    private RelativeLayout deleteLayout;
    private RelativeLayout payByCashLayout;
    private RelativeLayout onlineSupportLayout;
    private RelativeLayout discountLayout;
    private RelativeLayout subTotalLayout;
    private TextView subTotal;
    private TextView subTotalLabel;
    private TextView discountTotal;
    private TextView discountLabel;
    private TextView nameText;
    private TextView amountTotal;
    private TextView dateText;
    private TextView deleteText;
    private TextView productsTitle;
    private RelativeLayout taxTitleLayout;
    private TextView taxTitle;
    private ListView productsList;
    private ListView taxesList;
    private ScrollView scrollView;
    private RelativeLayout taxTitleContainer;
    /**
     * Both adapters are created in setupViews and read serviceList and taxList directly, so adding
     * to those lists and then calling fitListViewHeight is enough to refresh what is shown.
     */
    private ServiceAdapter productAdapter;
    private TaxAdapter taxAdapter;
    private AppUtils displayHelper;
    private Typeface lightTypeface;
    private Typeface headingTypeface;
    private Typeface paidThroughTypeface;
    private Typeface bodyTypeface;
    private String merchantInvoiceNo;

    private BaseApplicationBM app;
    /**
     * Tax rows parsed from ListTaxes. Items are appended and the list is never cleared, so it
     * keeps every row parsed during this activity's life.
     */
    private ArrayList<ProfileSettings> taxList;
    /**
     * Service rows parsed from ListServices, appended the same way as taxList.
     */
    private ArrayList<ServiceItem> serviceList;

    /**
     * String fields start as "" rather than null, so the many equalsIgnoreCase and trim calls on
     * them are safe before intent extras or server replies arrive. For example, with no "status"
     * extra, status stays "" and setupViews shows the delete, edit and cash actions.
     */
    public InvoiceDisplay() {
        this.taxList = new ArrayList<>();
        this.serviceList = new ArrayList<>();
        this.previewUrl = "";
        this.paidByCash = false;
        this.paidThroughText = null;
        this.topLayout = null;
        this.shareLayout = null;
        this.paidThrough = "";
        this.detailGrandTotal = "";
        this.displayGrandTotal = "";
        this.subTotal = null;
        this.discount = "";
        this.discountedValue = "";
        this.discountFlat = "";
        this.dateText = null;
        this.deleteText = null;
        this.productsTitle = null;
        this.taxTitle = null;
        this.currency = "";
        this.lightTypeface = null;
        this.headingTypeface = null;
        this.paidThroughTypeface = null;
        this.bodyTypeface = null;
        this.layoutMode = "0";
        this.saved = false;
        this.responseJson = "";
        this.invoiceId = "";
        this.status = "";
        this.productsList = null;
        this.taxesList = null;
        this.scrollView = null;
        this.discountLayout = null;
        this.subTotalLayout = null;
        this.discountTotal = null;
        this.discountLabel = null;
        this.subTotalLabel = null;
        this.clientName = "";
        this.subTotalValue = "";
        this.invoiceDate = "";
        this.taxTitle = null;
        this.taxTitleLayout = null;
        this.taxTitleContainer = null;
        this.amountTotal = null;
        this.productAdapter = null;
        this.taxAdapter = null;
        this.grandTotal = "";
        this.invoiceType = "";
        this.discountFlat = "";
        this.discountedValue = "";
        this.discount = "";
        this.shareUrl = "";
        this.detailClientName = "";
        this.emailId = "";
        this.phoneNo = "";
        this.merchantInvoiceNo = "";
        this.nameText = null;
        this.onlineSupportLayout = null;
        this.deleteLayout = null;
        this.payByCashLayout = null;
        this.fromGcm = false;
        this.sameBusiness = false;
        // Shared builder for all five requests, each of which sends the invoice id under the key
        // InvoiceID.
        this.requestHelper = new JsonParams();
    }

    // Sets the list's height to the summed height of all its rows and dividers.
    public static void fitListViewHeight(final ListView listView) {
        final ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        // AT_MOST with the list's current width lets each row wrap to that width. Before the list
        // has been laid out, getWidth() returns 0.
        final int measureSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); ++i) {
            final View listItem = adapter.getView(i, null, listView);
            if (i == 0) {
                listItem.setLayoutParams(new ViewGroup.LayoutParams(measureSpec, -2));
            }
            // A height spec of 0 is UNSPECIFIED with no size, so each row reports its natural
            // height instead of being clipped.
            listItem.measure(measureSpec, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        final ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows. For example, three rows of 40 px with a 2 px divider
        // give 120 + 2 × 2 = 124 px; an empty adapter gives 0.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
        // Setting the height directly lets a ListView inside the ScrollView show every row without
        // scrolling on its own.
        listView.requestLayout();
    }

    /**
     * Posts the invoice id under GET_PREVIEW; onStringResponse stores the reply in responseJson
     * and calls handlePreviewResponse.
     */
    public void requestPreview() {
        final ApiRequest serverRequest = new ApiRequest(this, GET_PREVIEW, requestHelper.buildParamsWithPair(true, true, false, (Context) this, "InvoiceID", invoiceId), (StringCallback) this, true);
        serverRequest.dispatchRequest();
    }

    /**
     * Posts the invoice id under GET_PAID_BY_CASH; called only after the user confirms the cash
     * dialog.
     */
    public void requestPayByCash() {
        final ApiRequest serverRequest = new ApiRequest(this, GET_PAID_BY_CASH, requestHelper.buildParamsWithPair(true, true, false, (Context) this, "InvoiceID", invoiceId), (StringCallback) this, true);
        serverRequest.dispatchRequest();
    }

    /**
     * Sends InvoiceID with SaveType "Se" under id 6009. A reply with no error makes
     * handleSaveResponse mark the invoice saved and open the share sheet.
     */
    public void sendSaveRequest() {
        final HashMap<String, String> args = new HashMap<>();
        args.put("InvoiceID", invoiceId);
        args.put("SaveType", "Se");
        final ApiRequest serverRequest = new ApiRequest(this, 6009, requestHelper.buildParamsFromMap(true, true, false, (Context) this, args), (StringCallback) this, true);
        serverRequest.dispatchRequest();
    }

    /**
     * Sizes the sliding panel from screen height. Each mode has one AppConstants scale for
     * Lollipop and later and a separate thumbnail scale for older releases, and the result is
     * truncated to whole pixels.
     */
    private void applyLayoutSizes() {
        int height = (int) AppUtils.percentOf(AppConstants.cardScaleMedium, AppUtils.getScreenHeight(this));
        if (layoutMode.equalsIgnoreCase("0")) {
            height = (int) AppUtils.percentOf(AppConstants.cardScaleLarge, AppUtils.getScreenHeight(this));
            if (!AppUtils.checkLollipopOrLater()) {
                height = (int) AppUtils.percentOf(AppConstants.thumbnailScaleLarge, AppUtils.getScreenHeight(this));
            }
        } else if (layoutMode.equalsIgnoreCase("1")) {
            height = (int) AppUtils.percentOf(AppConstants.cardScaleMedium, AppUtils.getScreenHeight(this));
            if (!AppUtils.checkLollipopOrLater()) {
                height = (int) AppUtils.percentOf(AppConstants.thumbnailScaleMedium, AppUtils.getScreenHeight(this));
            }
        } else if (layoutMode.equalsIgnoreCase("2")) {
            height = (int) AppUtils.percentOf(AppConstants.cardScaleSmall, AppUtils.getScreenHeight(this));
            if (!AppUtils.checkLollipopOrLater()) {
                height = (int) AppUtils.percentOf(AppConstants.thumbnailScaleSmall, AppUtils.getScreenHeight(this));
            }
        }
        // sectionContainer2 and the panel's collapsed height get the same value, so the visible
        // card and the panel stay the same size.
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.sectionContainer2.getLayoutParams();
        params.height = height;
        if (layoutMode.equalsIgnoreCase("0")) {
            params.setMargins(BaseApplicationBM.sideMargin, 0, BaseApplicationBM.sideMargin, 0);
        } else {
            binding.sectionContainer1.setBackgroundColor(getResources().getColor(R.color.transparent));
            binding.sectionContainer1.setAlpha(1.0f);
            params.setMargins(0, 0, 0, 0);
        }
        binding.sectionContainer2.setLayoutParams(params);
        binding.slidingPanel.setPanelHeight(height);
        // The home icon is a square sized from screen width, with top and bottom margins from
        // screen height and a right margin half its left margin.
        final int iconSize = (int) AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(this));
        final int iconTopMargin = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this));
        final int iconLeftMargin = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));
        final RelativeLayout.LayoutParams paramsIcon = (RelativeLayout.LayoutParams) binding.contentSection.navHome.getLayoutParams();
        paramsIcon.height = iconSize;
        paramsIcon.width = iconSize;
        paramsIcon.setMargins(iconLeftMargin, iconTopMargin, iconLeftMargin / 2, iconTopMargin);
        binding.contentSection.navHome.setLayoutParams(paramsIcon);
        // Tablet layouts get a larger fixed title size in sp; phones keep the size set in the
        // layout.
        if (AppUtils.isTabletLayout(this)) {
            binding.contentSection.labelHome.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23.0f);
        }
        // These two lines run in every mode, so sectionContainer1 always ends as black at 40%
        // opacity, whatever the else branch set earlier.
        binding.sectionContainer1.setBackgroundColor(getResources().getColor(R.color.black));
        binding.sectionContainer1.setAlpha(0.4f);
    }

    /**
     * The tabHome listener set here is replaced inside setupViews by one that calls
     * closeWithResult directly; since onBackPressed also calls closeWithResult, both lead to the
     * same delayed close.
     */
    private void initScreen() {
        binding.contentSection.tabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onBackPressed();
            }
        });
        // setupViews looks up the views, wires the buttons and, through applyTypefaces, starts the
        // first server request; applyLayoutSizes uses only binding views.
        this.setupViews();
        this.applyLayoutSizes();
    }

    /**
     * Success is an Error field that is JSON null, which optString returns as the text "null"; a
     * missing Error key returns "" and goes to the error branch. On success the status becomes
     * "Se" and saved becomes true, so the next share skips saving and a later close returns
     * RESULT_OK.
     */
    public void handleSaveResponse(final String response) {
        try {
            final JSONObject jsonObject = new JSONObject(response);
            final String errorCode = jsonObject.optString("Error");
            if (errorCode.equalsIgnoreCase("null")) {
                status = "Se";
                saved = true;
                shareInvoice();
            } else {
                // showMessageDialogFinish is used here, as in the other handlers that call it,
                // instead of the plain showMessageDialog.
                DialogHelper.showMessageDialogFinish((Context) this, jsonObject.getString("Error"));
            }
        } catch (final JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared confirm dialog: action "d" shows the delete warning and deletes on OK; any other
     * action shows the cash warning and marks the invoice paid by cash. The dialog cannot be
     * cancelled, so only its two buttons close it.
     */
    private void showConfirmationDialog(final String action) {
        try {
            final Rect r = new Rect();
            this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            final Dialog dialog = new Dialog((Context) this);
            dialog.requestWindowFeature(1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setCancelable(false);
            // Reuses the mobile-verification popup layout; the code and number views are hidden
            // below, and only the header, the alert text and the two buttons are used.
            final View mView = LayoutInflater.from((Context) this).inflate(R.layout.verify_mobile_number_confirmation_popup, (ViewGroup) null);
            final TextView verifyMobileNumber = (TextView) mView.findViewById(R.id.verify_mobile_numbr_popup);
            final TextView verifyMobileEdit = (TextView) mView.findViewById(R.id.verify_mobile_popup_edit);
            final TextView verifyMobileOkay = (TextView) mView.findViewById(R.id.verify_mobile_popup_okay);
            final LinearLayout verifyMobileCancelOkayLayout = (LinearLayout) mView.findViewById(R.id.buttons_layout);
            verifyMobileCancelOkayLayout.setPadding(20, 0, 20, 20);
            final TextView verifyMobileHeader = (TextView) mView.findViewById(R.id.verify_mobile_header_verification);
            verifyMobileHeader.setTextSize(20.0f);
            final TextView verifyMobileCode = (TextView) mView.findViewById(R.id.verify_mobile_text_confirmation);
            final TextView verifyMobileAlert = (TextView) mView.findViewById(R.id.verify_mobile_sms_alert_text);
            verifyMobileAlert.setText((CharSequence) (action.equalsIgnoreCase("d") ? this.getResources().getString(R.string.delete_alert) : this.getResources().getString(R.string.change_status_cash)));
            verifyMobileHeader.setText((CharSequence) this.getResources().getString(R.string.app_name));
            verifyMobileCode.setVisibility(View.GONE);
            verifyMobileNumber.setVisibility(View.GONE);
            verifyMobileEdit.setText((CharSequence) this.getResources().getString(R.string.alert_dialog_cancel));
            verifyMobileOkay.setText((CharSequence) this.getResources().getString(R.string.okay));
            verifyMobileHeader.setTypeface(headingTypeface);
            verifyMobileEdit.setTypeface(headingTypeface);
            verifyMobileOkay.setTypeface(headingTypeface);
            verifyMobileNumber.setTypeface(bodyTypeface);
            verifyMobileCode.setTypeface(bodyTypeface);
            verifyMobileAlert.setTypeface(bodyTypeface);
            verifyMobileEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    dialog.dismiss();
                }
            });
            // The dialog is dismissed before the request starts, so it is already gone when the
            // server replies.
            verifyMobileOkay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    dialog.dismiss();
                    if (action.equalsIgnoreCase("d")) {
                        deleteInvoice();
                    } else {
                        payByCash();
                    }
                }
            });
            dialog.setContentView(mView);
            dialog.getWindow().setLayout(-1, -2);
            dialog.show();
        } catch (final Exception e) {
        }
    }

    /**
     * Sends shareUrl as plain text through the system chooser; whatever shareUrl holds at that
     * moment is shared, "" included.
     */
    private void shareInvoice() {
        final Intent sendIntent = new Intent("android.intent.action.SEND");
        sendIntent.setType("text/plain");
        sendIntent.putExtra("android.intent.extra.TEXT", shareUrl);
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    /**
     * Same "null" Error test as the other handlers. RetString "1" hides the delete, edit and cash
     * actions, shows "paid through cash" and sets paidByCash; any other RetString only clears
     * paidByCash and leaves the screen unchanged.
     */
    public void handlePayByCashResponse(final String response) {
        try {
            final JSONObject jsonObject = new JSONObject(response);
            final String errorCode = jsonObject.optString("Error");
            if (errorCode.equalsIgnoreCase("null")) {
                final String resultValue = jsonObject.optString("RetString");
                if (resultValue.equalsIgnoreCase("1")) {
                    deleteLayout.setVisibility(View.GONE);
                    binding.contentSection.labelSearch.setVisibility(View.GONE);
                    payByCashLayout.setVisibility(View.GONE);
                    paidThroughText.setVisibility(View.VISIBLE);
                    paidThroughText.setText(R.string.paid_through_cash);
                    paidByCash = true;
                } else {
                    paidByCash = false;
                }
            } else {
                DialogHelper.showMessageDialogFinish((Context) this, jsonObject.getString("Error"));
            }
        } catch (final JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void attachBaseContext(final Context context) {
        // The base context is replaced by BaseApplicationBM.wrapContext before the activity uses
        // it, so resources read later come from the wrapped context.
        super.attachBaseContext(BaseApplicationBM.wrapContext(context));
    }

    /**
     * Makes the panel and overlay transparent and collapses the panel at once, then finishes about
     * 500 ms later on the UI thread. RESULT_OK is returned when a cash payment or a save succeeded
     * on this screen, otherwise RESULT_CANCELED.
     */
    private void closeWithResult() {
        binding.sectionContainer1.setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.slidingPanel.setCoveredFadeColor(getResources().getColor(R.color.transparent));
        binding.slidingPanel.setPanelHeight(0);
        final Thread logoTimer = new Thread() {
            @Override
            public void run() {
                try {
                    // wait needs the monitor of the object it is called on, here the Thread
                    // itself. Nothing calls notify, so it returns after the 500 ms timeout.
                    synchronized (this) {
                        this.wait(500L);
                        // setResult and finish are posted to the UI thread because this code runs
                        // on the timer thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                binding.slidingPanel.setCoveredFadeColor(getResources().getColor(R.color.transparent));
                                if (paidByCash == true || saved == true) {
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                } else {
                                    setResult(Activity.RESULT_CANCELED);
                                    finish();
                                }
                            }
                        });
                    }
                } catch (final InterruptedException ex) {
                    // An interrupt skips the posted Runnable, and then the activity does not
                    // finish.
                    ex.printStackTrace();
                }
            }
        };
        logoTimer.start();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK from the edit screen closes this one, and that
        // OK is passed on to the caller. Results for request code 290 from the preview web view
        // are ignored.
        if (requestCode == EDIT_INVOICE && resultCode == Activity.RESULT_OK) {
            this.setResult(Activity.RESULT_OK);
            this.finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back uses the same delayed close as the home tab, so the result code again depends on
        // paidByCash and saved.
        this.closeWithResult();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.lockPortraitOrientation(this);
        // The theme is set before setContentView so that the inflated layout uses it.
        final int themeId = AppUtils.checkLollipopOrLater() ? R.style.dashboard_main_theme_popups : R.style.AppTheme_POPUPS_Pre;
        this.setTheme(themeId);
        binding = DataBindingUtil.setContentView(this, R.layout.invoice_display);
        // Both reads take the same intent extras; the hasExtra read below overwrites invoiceId
        // whenever the key is present.
        final Bundle extras = this.getIntent().getExtras();
        if (extras.getString("invoiceID") != null) {
            invoiceId = extras.getString("invoiceID");
        }
        final Intent intent = this.getIntent();
        if (intent.hasExtra("invoiceID")) {
            invoiceId = intent.getStringExtra("invoiceID");
        }
        if (intent.hasExtra("merchantID")) {
            merchantInvoiceNo = intent.getStringExtra("merchantID");
        }
        if (intent.hasExtra("type")) {
            invoiceType = intent.getStringExtra("type");
        }
        if (intent.hasExtra("status")) {
            status = intent.getStringExtra("status");
        }
        if (intent.hasExtra("currency")) {
            currency = intent.getStringExtra("currency");
        }
        // A notification launch counts only with FROMGCM "T" and a LocationID that is non-empty
        // and not the text "null"; the LocationID is then stored in AppPrefs.
        if (intent.getStringExtra("FROMGCM") != null && intent.getStringExtra("FROMGCM").equalsIgnoreCase("T") && intent.getStringExtra("LocationID") != null && intent.getStringExtra("LocationID").length() > 0 && !intent.getStringExtra("LocationID").equalsIgnoreCase("") && !intent.getStringExtra("LocationID").equalsIgnoreCase("null")) {
            fromGcm = true;
            AppPrefs.setLocationId(this, intent.getStringExtra("LocationID"));
            // A BusinessID that differs from the stored one replaces it; an absent or "null"
            // BusinessID leaves the stored id and sameBusiness unchanged.
            if (intent.getStringExtra("BusinessID") != null && !intent.getStringExtra("BusinessID").equalsIgnoreCase("null")) {
                if (intent.getStringExtra("BusinessID").equalsIgnoreCase(AppPrefs.getBusinessId(this))) {
                    sameBusiness = true;
                } else {
                    sameBusiness = false;
                    AppPrefs.setBusinessId(this, intent.getStringExtra("BusinessID"));
                }
            }
        }
        // The intent fields must be read first, because setupViews and applyTypefaces use status,
        // invoiceType and invoiceId.
        this.initScreen();
    }

    /**
     * Entry point for the details load, called by applyTypefaces when invoiceType is "S".
     */
    public void loadDetails() {
        requestDetails();
    }

    /**
     * Called from the confirmation dialog's OK button for any action other than "d".
     */
    public void payByCash() {
        requestPayByCash();
    }

    /**
     * Called from the confirmation dialog's OK button for action "d".
     */
    public void deleteInvoice() {
        requestDeleteInvoice();
    }

    @Override
    public void onStringResponse(final int api_id, final String responseString, final Boolean error) throws Exception {
        // The progress indicator is hidden for every reply, including failed ones, before anything
        // else happens.
        ProgressHelper.hideProgress();
        // When error is true nothing else happens; an empty or null body on a successful call
        // shows the no-response dialog instead.
        if (!error) {
            if (responseString != null && responseString.length() > 0) {
                switch (api_id) {
                    case GET_DETAILS:
                        this.handleDetailsResponse(responseString);
                        break;
                    case DELETE_INVOICE:
                        // Delete and preview replies go through the responseJson field; the other
                        // three handlers take the string as an argument.
                        responseJson = responseString;
                        this.handleDeleteResponse();
                        break;
                    case GET_PREVIEW:
                        responseJson = responseString;
                        this.handlePreviewResponse();
                        break;
                    case GET_PAID_BY_CASH:
                        this.handlePayByCashResponse(responseString);
                        break;
                    // 6009 is the save request sent by sendSaveRequest.
                    case 6009:
                        this.handleSaveResponse(responseString);
                        break;
                }
            } else {
                DialogHelper.showMessageDialog((Context) this, this.getResources().getString(R.string.alert_dialog_server_no_response));
            }
        }
    }

    private void loadPreview() {
        requestPreview();
    }

    /**
     * RetString "1" sets RESULT_OK; any other value shows a generic error toast and sets
     * RESULT_CANCELED. Both cases finish at once, without the 500 ms delay of closeWithResult. A
     * non-null Error shows a dialog and keeps the screen open.
     */
    public void handleDeleteResponse() {
        try {
            final JSONObject jsonObject = new JSONObject(responseJson);
            final String errorCode = jsonObject.optString("Error");
            if (errorCode.equalsIgnoreCase("null")) {
                final String resultValue = jsonObject.optString("RetString");
                if (resultValue.equalsIgnoreCase("1")) {
                    setResult(RESULT_OK);
                } else {
                    Toast.makeText((Context) app, (CharSequence) this.getResources().getString(R.string.error_msg_default), Toast.LENGTH_SHORT).show();
                    setResult(RESULT_CANCELED);
                }
                finish();
            } else {
                DialogHelper.showMessageDialog((Context) this, errorCode);
            }
        } catch (final JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the header from the details call. getString("Error") throws when the key is missing,
     * and that exception is caught and printed, so nothing on screen changes.
     */
    public void handleDetailsResponse(final String response) {
        try {
            final JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("Error").equalsIgnoreCase("null")) {
                // Each field is skipped when it is JSON null (optString gives "null"), so earlier
                // values and the layout text stay in place.
                if (!jsonObject.optString("ClientName").equalsIgnoreCase("null")) {
                    detailClientName = jsonObject.optString("ClientName");
                    nameText.setText((CharSequence) detailClientName.trim());
                }
                if (!jsonObject.optString("PaidThrough").equalsIgnoreCase("null")) {
                    paidThrough = jsonObject.optString("PaidThrough");
                }
                // The paid-through line appears only when the text is non-blank and the status
                // from the intent is "P", for example PaidThrough "Card" with status "P"; in all
                // other cases it is hidden.
                if (paidThrough.trim().length() > 0 && status.equalsIgnoreCase("P")) {
                    paidThroughText.setVisibility(View.VISIBLE);
                    paidThroughText.setText((CharSequence) paidThrough.trim());
                } else {
                    paidThroughText.setVisibility(View.GONE);
                }
                if (!jsonObject.optString("Currency").equalsIgnoreCase("null")) {
                    currency = jsonObject.optString("Currency");
                }
                if (!jsonObject.optString("MerchantInvoiceNo").equalsIgnoreCase("null")) {
                    merchantInvoiceNo = jsonObject.optString("MerchantInvoiceNo");
                    binding.contentSection.labelHome.setText((CharSequence) merchantInvoiceNo);
                }
                // This path reuses the discount row for the email address and the sub-total row
                // below for the phone number. A missing, empty or "null" value shows "-" with the
                // label still set.
                if (!jsonObject.optString("EmailID").equalsIgnoreCase("null") && !jsonObject.optString("EmailID").equalsIgnoreCase("")) {
                    emailId = jsonObject.optString("EmailID");
                    discountLabel.setText((CharSequence) this.getResources().getString(R.string.your_email_id));
                    if (emailId.trim().length() > 0) {
                        discountTotal.setText((CharSequence) emailId);
                    } else {
                        discountTotal.setText((CharSequence) "-");
                    }
                } else {
                    discountLabel.setText((CharSequence) this.getResources().getString(R.string.your_email_id));
                    discountTotal.setText((CharSequence) "-");
                }
                if (!jsonObject.optString("PhoneNo").equalsIgnoreCase("null") && !jsonObject.optString("PhoneNo").equalsIgnoreCase("")) {
                    phoneNo = jsonObject.optString("PhoneNo");
                    subTotalLabel.setText((CharSequence) this.getResources().getString(R.string.mobile_number));
                    if (phoneNo.trim().length() > 0) {
                        subTotal.setText((CharSequence) phoneNo);
                    } else {
                        subTotal.setText((CharSequence) "-");
                    }
                } else {
                    subTotalLabel.setText((CharSequence) this.getResources().getString(R.string.mobile_number));
                    subTotal.setText((CharSequence) "-");
                }
                // amountTotal shows DisplayGrandTotal trimmed, while the raw GrandTotal is kept
                // only for passing to SimpleInvoice.
                if (!jsonObject.optString("DisplayGrandTotal").equalsIgnoreCase("null")) {
                    displayGrandTotal = jsonObject.optString("DisplayGrandTotal");
                    amountTotal.setText((CharSequence) displayGrandTotal.trim());
                }
                if (!jsonObject.optString("GrandTotal").equalsIgnoreCase("null")) {
                    detailGrandTotal = jsonObject.optString("GrandTotal");
                }
                if (!jsonObject.optString("ShareURL").equalsIgnoreCase("null")) {
                    shareUrl = jsonObject.optString("ShareURL");
                }
                // Service and tax headers and the preview trigger sectionContainer13 are hidden,
                // since this path fills no service or tax rows.
                taxTitleLayout.setVisibility(View.GONE);
                taxTitleContainer.setVisibility(View.GONE);
                binding.sectionContainer13.setVisibility(View.GONE);
            } else {
                DialogHelper.showMessageDialogFinish((Context) this, jsonObject.getString("Error"));
            }
        } catch (final JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the full invoice from the preview call and adds the service and tax rows. ClientInfo
     * holds the header values, and ListServices and ListTaxes hold the rows.
     */
    public void handlePreviewResponse() {
        try {
            final JSONObject jsonObj = new JSONObject(responseJson);
            final JSONObject clientInfoObject = jsonObj.optJSONObject("ClientInfo");
            final String errorCode = jsonObj.optString("Error");
            // PreviewURL is read before the error test, so it is kept even when the reply reports
            // an error.
            previewUrl = jsonObj.optString("PreviewURL");
            if (errorCode.equalsIgnoreCase("null")) {
                shareUrl = jsonObj.optString("ShareURL");
                paidThrough = jsonObj.optString("PaidThrough");
                clientName = clientInfoObject.optString("ClientName");
                if (paidThrough.trim().length() > 0 && status.equalsIgnoreCase("P")) {
                    paidThroughText.setVisibility(View.VISIBLE);
                    paidThroughText.setText((CharSequence) paidThrough.trim());
                } else {
                    paidThroughText.setVisibility(View.GONE);
                }
                discount = clientInfoObject.optString("Discount");
                discountedValue = clientInfoObject.optString("DiscountedValue");
                discountFlat = clientInfoObject.optString("DiscountFlat");
                grandTotal = clientInfoObject.optString("GrandTotal");
                invoiceDate = clientInfoObject.optString("InvoiceDate");
                merchantInvoiceNo = clientInfoObject.optString("MerchantInvoiceNo");
                subTotalValue = clientInfoObject.optString("SubTotal");
                nameText.setText((CharSequence) clientName);
                amountTotal.setText((CharSequence) grandTotal);
                dateText.setText((CharSequence) invoiceDate);
                binding.contentSection.labelHome.setText((CharSequence) merchantInvoiceNo);
                subTotal.setText((CharSequence) subTotalValue);
                // The discount row is hidden when either Discount or DiscountedValue is "null",
                // "0" or "0.00". For example, Discount "10" with DiscountedValue "5.00" shows the
                // row, while Discount "10" with DiscountedValue "0" hides it.
                if (discountedValue.equalsIgnoreCase("null") || discount.equalsIgnoreCase("0.00") || discount.equalsIgnoreCase("0") || discountedValue.equalsIgnoreCase("0.00") || discountedValue.equalsIgnoreCase("0") || discount.equalsIgnoreCase("null")) {
                    discountLayout.setVisibility(View.GONE);
                } else {
                    discountLayout.setVisibility(View.VISIBLE);
                }
                discountTotal.setText((CharSequence) discountedValue);
                // A flat discount ("T") shows the bare label; otherwise the percentage is
                // appended, so Discount "10" gives the label followed by " (10%)".
                if (discountFlat.equalsIgnoreCase("T")) {
                    discountLabel.setText((CharSequence) this.getResources().getString(R.string.discnt_low));
                } else {
                    discountLabel.setText((CharSequence) (this.getResources().getString(R.string.discnt_low) + " (" + discount + "%)"));
                }
                final JSONArray servicesArray = jsonObj.optJSONArray("ListServices");
                final JSONArray taxesArray = jsonObj.optJSONArray("ListTaxes");
                // Each service is appended to serviceList with all fields as strings; a field
                // missing from its object becomes "".
                if (servicesArray.length() > 0) {
                    for (int i = 0; i < servicesArray.length(); ++i) {
                        final JSONObject serviceObj = servicesArray.optJSONObject(i);
                        final ServiceItem item = new ServiceItem();
                        item.title = serviceObj.optString("Title");
                        item.description = serviceObj.optString("Description");
                        item.price = serviceObj.optString("Price");
                        item.units = serviceObj.optString("Units");
                        item.total = serviceObj.optString("Total");
                        serviceList.add(item);
                    }
                }
                // The rl_title header row and the products list appear only when at least one
                // service exists; otherwise the adapter is removed so the list draws nothing.
                if (serviceList.size() > 0) {
                    taxTitleLayout.setVisibility(View.VISIBLE);
                    productsList.setVisibility(View.VISIBLE);
                    productsList.setAdapter(productAdapter);
                    // Sizing runs after setAdapter because fitListViewHeight reads the adapter
                    // from the list.
                    fitListViewHeight(productsList);
                } else {
                    taxTitleLayout.setVisibility(View.GONE);
                    productsList.setVisibility(View.GONE);
                    productsList.setAdapter(null);
                }
                // isFlat is stored in the item's enabled field, which TaxAdapter later compares
                // with "F".
                if (taxesArray.length() > 0) {
                    for (int i = 0; i < taxesArray.length(); ++i) {
                        final JSONObject taxObj = taxesArray.optJSONObject(i);
                        final ProfileSettings taxItem = new ProfileSettings();
                        taxItem.name = taxObj.optString("TaxName");
                        taxItem.calculatedAmount = taxObj.optString("CalculatedAmount");
                        taxItem.enabled = taxObj.optString("isFlat");
                        taxItem.number = taxObj.optString("TaxNumber");
                        taxItem.value = taxObj.optString("TaxValue");
                        taxList.add(taxItem);
                    }
                }
                // The tax header and list are shown, and sized to their rows, only when taxList is
                // non-empty.
                if (taxList.size() > 0) {
                    taxTitleContainer.setVisibility(View.VISIBLE);
                    taxesList.setVisibility(View.VISIBLE);
                    taxesList.setAdapter(taxAdapter);
                    fitListViewHeight(taxesList);
                } else {
                    taxTitleContainer.setVisibility(View.GONE);
                    taxesList.setVisibility(View.GONE);
                    taxesList.setAdapter(null);
                }
            } else {
                DialogHelper.showMessageDialog((Context) this, errorCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the views, creates both adapters and wires the buttons. It ends by calling
     * applyTypefaces, which needs the views found here and starts the data load.
     */
    private void setupViews() {
        displayHelper = new AppUtils();
        app = (BaseApplicationBM) getApplication();
        binding.contentSection.labelHome.setText((CharSequence) merchantInvoiceNo);
        binding.contentSection.labelSearch.setText(R.string.edit_lable);
        paidThroughText = (TextView) findViewById(R.id.tv_paid_through);
        topLayout = (RelativeLayout) findViewById(R.id.rl_top);
        deleteLayout = (RelativeLayout) findViewById(R.id.rl_delete);
        payByCashLayout = (RelativeLayout) findViewById(R.id.rl_pay_by_cash);
        // Status "P" hides the delete, edit and cash actions; any other status shows all three.
        if (status.equalsIgnoreCase("P")) {
            deleteLayout.setVisibility(View.GONE);
            binding.contentSection.labelSearch.setVisibility(View.GONE);
            payByCashLayout.setVisibility(View.GONE);
        } else {
            deleteLayout.setVisibility(View.VISIBLE);
            binding.contentSection.labelSearch.setVisibility(View.VISIBLE);
            payByCashLayout.setVisibility(View.VISIBLE);
        }
        shareLayout = (RelativeLayout) findViewById(R.id.rl_share);
        onlineSupportLayout = (RelativeLayout) findViewById(R.id.rl_online_support);
        // The online support row is always hidden on this screen.
        onlineSupportLayout.setVisibility(View.GONE);
        subTotalLayout = (RelativeLayout) findViewById(R.id.rl_sub_total);
        discountLayout = (RelativeLayout) findViewById(R.id.rl_discount);
        subTotal = (TextView) findViewById(R.id.tv_sub_total);
        subTotalLabel = (TextView) findViewById(R.id.tv_sub_total_lable);
        discountTotal = (TextView) findViewById(R.id.tv_discount_total);
        discountLabel = (TextView) findViewById(R.id.tv_discount);
        nameText = (TextView) findViewById(R.id.tv_name);
        amountTotal = (TextView) findViewById(R.id.tv_amount_total);
        dateText = (TextView) findViewById(R.id.tv_date);
        deleteText = (TextView) findViewById(R.id.tv_delete);
        productsTitle = (TextView) findViewById(R.id.tv_products_title);
        taxTitle = (TextView) findViewById(R.id.tv_tax_title);
        taxTitleLayout = (RelativeLayout) findViewById(R.id.rl_title);
        taxTitleContainer = (RelativeLayout) findViewById(R.id.rl_tax_title);
        taxesList = (ListView) findViewById(R.id.listView_taxes);
        productsList = (ListView) findViewById(R.id.listView_products_services);
        productsList.setItemsCanFocus(true);
        productAdapter = new ServiceAdapter();
        taxAdapter = new TaxAdapter();
        // Replaces the listener set in initScreen, so the home tab calls closeWithResult without
        // going through onBackPressed.
        binding.contentSection.tabHome.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            public void onClick(final View v) {
                closeWithResult();
            }
        });
        // Status "Sa" saves first and shares only after a successful save reply; any other status
        // shares at once.
        shareLayout.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            public void onClick(final View v) {
                if (status.equalsIgnoreCase("Sa")) {
                    sendSaveRequest();
                } else {
                    shareInvoice();
                }
            }
        });
        // Invoices of type "P" show no confirmation dialog when delete is tapped.
        deleteLayout.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            public void onClick(final View v) {
                if (!invoiceType.equalsIgnoreCase("P")) {
                    InvoiceDisplay.this.showConfirmationDialog("d");
                }
            }
        });
        // Type "I" opens CreateInvoice with the id, status and "mainsize" "1". Any other type
        // opens SimpleInvoice with the id, currency, status, name, amount, email and "mainsize"
        // "1", plus "number" set to phoneNo. The shared putExtra below adds whichever last
        // key-value pair the branch chose.
        binding.contentSection.labelSearch.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            public void onClick(final View v) {
                Intent intent;
                String extraKey;
                String extraValue;
                if (invoiceType.equalsIgnoreCase("I")) {
                    intent = new Intent(InvoiceDisplay.this, CreateInvoice.class);
                    intent.putExtra("invoiceID", invoiceId);
                    intent.putExtra("status", status);
                    extraKey = "mainsize";
                    extraValue = "1";
                } else {
                    intent = new Intent(InvoiceDisplay.this, (Class<? extends Activity>) SimpleInvoice.class);
                    intent.putExtra("invoiceID", invoiceId);
                    intent.putExtra("currency", currency);
                    intent.putExtra("status", status);
                    intent.putExtra("name", detailClientName);
                    intent.putExtra("amount", detailGrandTotal);
                    intent.putExtra("email", emailId);
                    intent.putExtra("mainsize", "1");
                    extraKey = "number";
                    extraValue = phoneNo;
                }
                intent.putExtra(extraKey, extraValue);
                // Started under EDIT_INVOICE, so an OK from either edit screen closes this screen
                // with OK through onActivityResult.
                InvoiceDisplay.this.startActivityForResult(intent, InvoiceDisplay.EDIT_INVOICE);
                InvoiceDisplay.this.overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
            }
        });
        // Opens ApplicationWebView on previewUrl with SHARE "F". The details path hides this
        // trigger, so it can only be used after the preview load.
        binding.sectionContainer13.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                final Intent intent = new Intent(InvoiceDisplay.this, (Class<? extends Activity>) ApplicationWebView.class);
                intent.putExtra("CLASSNAME", "INVOICEPREVIEW");
                intent.putExtra("SHARE", "F");
                intent.putExtra("mainsize", "1");
                intent.putExtra("invoiceno", InvoiceDisplay.this.invoiceId);
                intent.putExtra("URL", InvoiceDisplay.this.previewUrl);
                InvoiceDisplay.this.startActivityForResult(intent, 290);
            }
        });
        payByCashLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // "p" is not "d", so OK in this dialog runs the cash request.
                showConfirmationDialog("p");
            }
        });
        this.applyTypefaces();
    }

    /**
     * Loads the four Roboto typefaces from AppPrefs and applies them, then starts the load:
     * invoiceType "S" requests details and any other type the preview. The typeface fields must be
     * set before the adapters or the confirm dialog use them.
     */
    private void applyTypefaces() {
        lightTypeface = AppPrefs.getRobotoBoldTypeface(this);
        bodyTypeface = AppPrefs.getRobotoRegularTypeface(this);
        paidThroughTypeface = AppPrefs.getRobotoLightTypeface(this);
        headingTypeface = AppPrefs.getRobotoMediumTypeface(this);
        paidThroughText.setTypeface(paidThroughTypeface);
        productsTitle.setTypeface(headingTypeface);
        taxTitle.setTypeface(headingTypeface);
        deleteText.setTypeface(bodyTypeface);
        subTotal.setTypeface(bodyTypeface);
        subTotalLabel.setTypeface(bodyTypeface);
        discountTotal.setTypeface(bodyTypeface);
        discountLabel.setTypeface(bodyTypeface);
        amountTotal.setTypeface(bodyTypeface);
        nameText.setTypeface(headingTypeface);
        dateText.setTypeface(bodyTypeface);
        if (invoiceType.equalsIgnoreCase("S")) {
            loadDetails();
        } else {
            loadPreview();
        }
        // Shows the tax section and sizes it for whatever taxList holds at this point;
        // handlePreviewResponse shows or hides it again and resizes it once taxes arrive.
        taxesList.setVisibility(View.VISIBLE);
        taxTitleContainer.setVisibility(View.VISIBLE);
        taxesList.setAdapter(taxAdapter);
        fitListViewHeight(taxesList);
    }

    /**
     * Posts the invoice id under DELETE_INVOICE; handleDeleteResponse then finishes the screen or
     * shows the error.
     */
    private void requestDeleteInvoice() {
        final ApiRequest serverRequest = new ApiRequest(this, DELETE_INVOICE, requestHelper.buildParamsWithPair(true, true, false, (Context) this, "InvoiceID", invoiceId), (StringCallback) this, true);
        serverRequest.dispatchRequest();
    }

    /**
     * Posts the invoice id under GET_DETAILS; the reply fills the header through
     * handleDetailsResponse.
     */
    private void requestDetails() {
        final ApiRequest serverRequest = new ApiRequest(this, InvoiceDisplay.GET_DETAILS, this.requestHelper.buildParamsWithPair(true, true, false, (Context) this, "InvoiceID", invoiceId), (StringCallback) this, true);
        serverRequest.dispatchRequest();
    }


    /**
     * Draws serviceList rows with the shared invoice_display_item layout. getView inflates a new
     * row on each call, which also suits fitListViewHeight, since it passes null as convertView.
     */
    private class ServiceAdapter extends BaseAdapter {
        LayoutInflater inflater;
        int selectedIndex;
        ServiceViewHolder holder;

        private class ServiceViewHolder {
            ImageView selectImage;
            RelativeLayout selectLayout;
            TextView nameView;
            TextView amountView;
        }

        public ServiceAdapter() {
            this.inflater = null;
            this.selectedIndex = -1;
            this.holder = null;
        }

        public int getCount() {
            return InvoiceDisplay.this.serviceList.size();
        }

        /**
         * Returns the position itself instead of the ServiceItem; callers that need the item read
         * serviceList directly.
         */
        public Object getItem(final int position) {
            return position;
        }

        public long getItemId(final int position) {
            return position;
        }

        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            final View itemView = ((LayoutInflater) InvoiceDisplay.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.invoice_display_item, (ViewGroup) null);
            this.holder = new ServiceViewHolder();
            this.holder.nameView = (TextView) itemView.findViewById(R.id.tv_tax_name);
            this.holder.amountView = (TextView) itemView.findViewById(R.id.tv_tax_amount);
            this.holder.selectImage = (ImageView) itemView.findViewById(R.id.im_tax_select);
            this.holder.selectImage.setVisibility(View.GONE);
            this.holder.selectLayout = (RelativeLayout) itemView.findViewById(R.id.rl_select);
            this.holder.amountView.setTypeface(InvoiceDisplay.this.bodyTypeface);
            this.holder.nameView.setTypeface(InvoiceDisplay.this.bodyTypeface);
            this.holder.nameView.setSingleLine(true);
            this.holder.amountView.setSingleLine(true);
            // Names show as title (price*units). For example, title "Logo", price "50" and units
            // "2" give "Logo (50*2)"; an empty or "null" title leaves the layout's default text.
            if (InvoiceDisplay.this.serviceList.get(position).title.length() > 0 && !InvoiceDisplay.this.serviceList.get(position).title.equalsIgnoreCase("") && !InvoiceDisplay.this.serviceList.get(position).title.equalsIgnoreCase("null")) {
                this.holder.nameView.setText((CharSequence) (InvoiceDisplay.this.serviceList.get(position).title + " (" + InvoiceDisplay.this.serviceList.get(position).price + "*" + InvoiceDisplay.this.serviceList.get(position).units + ")"));
            }
            // The total is set only when it is non-empty and not "null"; otherwise the row keeps
            // the layout's default amount text.
            if (InvoiceDisplay.this.serviceList.get(position).total.length() > 0 && !InvoiceDisplay.this.serviceList.get(position).total.equalsIgnoreCase("") && !InvoiceDisplay.this.serviceList.get(position).total.equalsIgnoreCase("null")) {
                this.holder.amountView.setText((CharSequence) InvoiceDisplay.this.serviceList.get(position).total);
            }
            return itemView;
        }
    }

    /**
     * Draws taxList rows with the same item layout as ServiceAdapter, with the select image
     * hidden.
     */
    private class TaxAdapter extends BaseAdapter {
        LayoutInflater inflater;
        int selectedIndex;
        TaxViewHolder holder;

        private class TaxViewHolder {
            ImageView selectImage;
            RelativeLayout selectLayout;
            TextView nameView;
            TextView amountView;
        }

        public TaxAdapter() {
            this.inflater = null;
            this.selectedIndex = -1;
            this.holder = null;
        }

        public int getCount() {
            return InvoiceDisplay.this.taxList.size();
        }

        public Object getItem(final int position) {
            return position;
        }

        public long getItemId(final int position) {
            return position;
        }

        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            final View itemView = ((LayoutInflater) InvoiceDisplay.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.invoice_display_item, (ViewGroup) null);
            this.holder = new TaxViewHolder();
            this.holder.nameView = (TextView) itemView.findViewById(R.id.tv_tax_name);
            this.holder.amountView = (TextView) itemView.findViewById(R.id.tv_tax_amount);
            this.holder.selectImage = (ImageView) itemView.findViewById(R.id.im_tax_select);
            this.holder.selectImage.setVisibility(View.GONE);
            this.holder.selectLayout = (RelativeLayout) itemView.findViewById(R.id.rl_select);
            itemView.setTag((Object) this.holder);
            if (convertView != null) {
                this.holder = (TaxViewHolder) itemView.getTag();
            }
            this.holder.amountView.setTypeface(InvoiceDisplay.this.bodyTypeface);
            this.holder.nameView.setTypeface(InvoiceDisplay.this.bodyTypeface);
            this.holder.nameView.setSingleLine(true);
            this.holder.amountView.setSingleLine(true);
            if (InvoiceDisplay.this.taxList.get(position).name.length() > 0 && !InvoiceDisplay.this.taxList.get(position).name.equalsIgnoreCase("") && !InvoiceDisplay.this.taxList.get(position).name.equalsIgnoreCase("null")) {
                // The enabled field holds isFlat. "F" appends the rate, so name "VAT" with value
                // "5" shows "VAT (5%)"; any other value shows the bare name.
                if (InvoiceDisplay.this.taxList.get(position).enabled.equalsIgnoreCase("F")) {
                    this.holder.nameView.setText((CharSequence) (InvoiceDisplay.this.taxList.get(position).name + " (" + InvoiceDisplay.this.taxList.get(position).value + "%)"));
                } else {
                    this.holder.nameView.setText((CharSequence) InvoiceDisplay.this.taxList.get(position).name);
                }
            }
            // CalculatedAmount is shown only when it is non-empty and not "null", following the
            // same rule as service totals.
            if (InvoiceDisplay.this.taxList.get(position).calculatedAmount.length() > 0 && !InvoiceDisplay.this.taxList.get(position).calculatedAmount.equalsIgnoreCase("") && !InvoiceDisplay.this.taxList.get(position).calculatedAmount.equalsIgnoreCase("null")) {
                this.holder.amountView.setText((CharSequence) InvoiceDisplay.this.taxList.get(position).calculatedAmount);
            }
            return itemView;
        }
    }
}
