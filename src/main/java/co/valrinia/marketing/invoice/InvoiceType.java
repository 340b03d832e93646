/*
 * Shows a sliding panel that lets the user pick one of two invoice kinds, a simple invoice or an
 * invoice with line items, by reusing two rows of a settings-style layout. onCreate sets the theme
 * and inflates the binding, then initViews sizes the panel and top-bar icons from screen
 * dimensions, hides the unused rows, relabels the two visible ones and wires the click handlers.
 * Both choices start their screen with request code 46, and onActivityResult turns an OK result
 * for that code into this screen's own OK result and closes it. Back collapses the panel first and
 * finishes half a second later, so the collapse is visible.
 */
package co.valrinia.marketing.invoice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.addons.AppDetailsPage;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.helpHead.HelpHeadWebview;

import app.databinding.SlidingPanelLayoutBinding;
import app.util.AppConstants;
import app.util.AppUtils;

public class InvoiceType extends AppCompatActivity {

    /**
     * Assigned in onCreate before initViews runs; every view lookup through the binding depends on
     * that order.
     */
    public SlidingPanelLayoutBinding binding;
    public AppUtils utils;
    public BaseApplicationBM application;

    public View taxChargesView = null;
    public View ecommerceView = null;
    public View codView = null;
    public View logisticsSettingsView = null;

    /**
     * Sent to SimpleInvoice as the "currency" extra; it starts as an empty string.
     */
    public String currency = "";
    public RelativeLayout ecommerceStatusLayout, codStatusLayout, deliveryChargesLayout, taxChargesLayout, termsLayout, logisticsSettingsLayout;
    public TextView ecommerceStatusText, codStatusText, deliveryChargesText, taxChargesText, termsText, logisticsSettingsText;
    /**
     * Static accessor so the anonymous click listener in initViews can read the field through the
     * outer instance.
     */
    public static String getCurrency(InvoiceType ctx) {
        return ctx.currency;
    }
    public Typeface headingTypeface = null;
    public Typeface bodyTypeface = null;
    public Typeface labelTypeface = null;
    public Typeface titleTypeface = null;
    /**
     * The bundle carries "CLASSNAME" set to "HELPTIPS" and the given key as "helpkey"; the help
     * screen slides in from the top with no exit animation for this one.
     */
    public final void openHelpPage(String classname) {
        Bundle basketBundle = new Bundle();
        Intent webviewIntent  = new Intent(BaseApplicationBM.getAppContext(), HelpHeadWebview.class);
        basketBundle.putString("CLASSNAME", "HELPTIPS");
        basketBundle.putString("helpkey", classname);
        webviewIntent.putExtras(basketBundle);
        webviewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(webviewIntent);
        overridePendingTransition(R.anim.abc_slide_in_top, 0);
    }
    /**
     * Static wrapper called from the tabMore listener with the key "createinvoicetype".
     */
    public static void showHelp(InvoiceType ctx, String classname) {
        ctx.openHelpPage(classname);
    }
    /**
     * Must run after the binding is set, and the steps depend on each other: the text views are
     * looked up before applyTypefaces uses them, and the row layouts are found before their
     * listeners are attached.
     */
    public final void initViews() {
        utils = new AppUtils();
        application = (BaseApplicationBM) getApplication();
        // The panel height is taken from screen height through percentOf, and pre-Lollipop devices
        // use a different scale constant.
        int mainHeight = (int) AppUtils.percentOf(AppConstants.cardScaleLarge, AppUtils.getScreenHeight(InvoiceType.this));
        if (!AppUtils.checkLollipopOrLater() ) {
            mainHeight = (int) AppUtils.percentOf(AppConstants.thumbnailScaleLarge, AppUtils.getScreenHeight(InvoiceType.this));
        }
        binding.slidingPanel.setPanelHeight(mainHeight);

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) binding.mainContainer.getLayoutParams();
        params1.height = mainHeight;
        // The side margin comes from a static value shared across the application, so it matches
        // other panels.
        int defaultMargin = BaseApplicationBM.sideMargin;
        params1.setMargins(defaultMargin, 0, defaultMargin, 0);
        binding.mainContainer.setLayoutParams(params1);

        // Icon size and margins scale with the screen. The messages icon is one third larger than
        // the home icon with integer division: a 48 px dimension gives 48 + 16 = 64 px.
        int topBarIconDimension = (int) AppUtils.percentOf(4.50f, AppUtils.getScreenWidth(InvoiceType.this));
        int topBarIconMarginTop = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(InvoiceType.this));
        int topBarIconMarginLeft = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(InvoiceType.this));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.contentSection.navHome.getLayoutParams();
        params.height = topBarIconDimension;
        params.width = topBarIconDimension;
        // The right margin is half the left margin, which keeps the icon closer to the title than
        // to the screen edge.
        params.setMargins(topBarIconMarginLeft, topBarIconMarginTop, (topBarIconMarginLeft/2), topBarIconMarginTop);
        binding.contentSection.navHome.setLayoutParams(params);

        RelativeLayout.LayoutParams ivParams = (RelativeLayout.LayoutParams) binding.contentSection.navMessages.getLayoutParams();
        ivParams.height = topBarIconDimension + (topBarIconDimension/3);
        ivParams.width = topBarIconDimension + (topBarIconDimension/3);
        ivParams.setMargins(topBarIconMarginLeft, topBarIconMarginTop, (topBarIconMarginLeft/2), topBarIconMarginTop);
        binding.contentSection.navMessages.setLayoutParams(ivParams);

        binding.contentSection.labelProfile.setText(getResources().getString(R.string.invoice_type));


        // Only the delivery-charges and tax-charges rows stay visible. They are relabelled below
        // as simple invoice and invoice with line items, and the other rows and their dividers are
        // hidden.
        ecommerceStatusLayout = (RelativeLayout) findViewById(R.id.lay_status_ecommerce);
        codStatusLayout = (RelativeLayout) findViewById(R.id.lay_status_cod);
        deliveryChargesLayout = (RelativeLayout) findViewById(R.id.lay_delvery_charges);
        taxChargesLayout = (RelativeLayout) findViewById(R.id.lay_tax_charges);
        termsLayout = (RelativeLayout) findViewById(R.id.lay_terms);
        logisticsSettingsLayout = (RelativeLayout) findViewById(R.id.lay_logistics_settings);

        codStatusLayout.setVisibility(View.GONE);
        ecommerceStatusLayout.setVisibility(View.GONE);
        deliveryChargesLayout.setVisibility(View.VISIBLE);
        taxChargesLayout.setVisibility(View.VISIBLE);
        termsLayout.setVisibility(View.GONE);
        logisticsSettingsLayout.setVisibility(View.GONE);

        taxChargesView = findViewById(R.id.view_tax_charges);
        ecommerceView = findViewById(R.id.view_enable_ecomerce);
        codView = findViewById(R.id.view_enable_cod);
        logisticsSettingsView = findViewById(R.id.view_logistics_settings);
        taxChargesView.setVisibility(View.GONE);
        codView.setVisibility(View.GONE);
        ecommerceView.setVisibility(View.GONE);
        logisticsSettingsView.setVisibility(View.GONE);

        logisticsSettingsText = (TextView) findViewById(R.id.txt_logistics_settings);
        ecommerceStatusText = (TextView) findViewById(R.id.txt_status_ecomrce);
        codStatusText = (TextView) findViewById(R.id.txt_status_cod);
        deliveryChargesText = (TextView) findViewById(R.id.txt_set_delvery_charges);
        taxChargesText = (TextView) findViewById(R.id.txt_set_tax_charges);
        termsText = (TextView) findViewById(R.id.txt_set_terms);

        deliveryChargesText.setText(getResources().getString(R.string.simple_invoice));
        taxChargesText.setText(getResources().getString(R.string.invoice_with_line_items));



        binding.contentSection.tabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Both rows use request code 46, so onActivityResult handles them the same way. CLEAR_TOP
        // with SINGLE_TOP reuses an existing instance of the target rather than stacking a new
        // one.
        deliveryChargesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InvoiceType.this, SimpleInvoice.class);

                intent.putExtra("currency", getCurrency(InvoiceType.this));
                intent.putExtra("mainsize", "1");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 46);
                overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
            }
        });
        taxChargesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This branch sends only "mainsize" and no currency extra.
                Intent intent = new Intent(InvoiceType.this, CreateInvoice.class);
                intent.putExtra("mainsize", "1");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 46);
                overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
            }
        });

        // Runs after the text views are found; it also dims sixthRowLayout to black at 0.4 alpha,
        // the backdrop that onBackPressed clears.
        applyTypefaces();
        binding.contentSection.tabMore.setVisibility(View.VISIBLE);
        binding.contentSection.tabMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHelp(InvoiceType.this, "createinvoicetype");
            }
        });
    }
    public final void applyTypefaces() {
        deliveryChargesText.setTypeface(labelTypeface);
        taxChargesText.setTypeface(labelTypeface);
        binding.sixthRowLayout.setBackgroundColor(getResources().getColor(R.color.black));
        binding.sixthRowLayout.setAlpha(Float.parseFloat("0.4"));
    }
    @Override
    public void attachBaseContext(Context newBase){
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }


    /**
     * Only request 46 returning RESULT_OK closes this screen and passes OK to its caller; a cancel
     * leaves the chooser open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 46 && resultCode == RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();

        }
    }
    /**
     * Sets AppDetailsPage.reloadOnResume, clears the backdrop and fade color, collapses the panel
     * to zero height, then finishes after a delay. It never calls super, so the delayed finish is
     * the only way this screen closes on back.
     */
    @Override
    public void onBackPressed() {
        AppDetailsPage.reloadOnResume = true;
        binding.sixthRowLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.slidingPanel.setCoveredFadeColor(getResources().getColor(R.color.transparent));
        binding.slidingPanel.setPanelHeight(0);
        // Let the panel collapse before the activity is finished
        Thread timer = new Thread() {
            public void run() {
                try {
                    // wait needs the monitor of the object it is called on, here the Thread
                    // itself; nothing notifies it, so wait(500) acts as a half-second sleep, and
                    // finish is posted back to the UI thread.
                    synchronized (this) {
                        wait(500);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                finish();

                            }
                        });
                    }
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
        };
        timer.start();
    }

    /**
     * The orientation lock and theme are applied before setContentView, so the inflated layout
     * picks up the chosen theme.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.lockPortraitOrientation(this);
        if(AppUtils.checkLollipopOrLater()) {
            setTheme(R.style.dashboard_main_theme_popups);
        }
        else {
            setTheme(R.style.AppTheme_POPUPS_Pre);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.invoice_type);
        initViews();


    }
}
