/*
 * Shows the invoice settings menu: company profile, online payments, taxes, colors and logos,
 * payment terms and notes, plus a help icon. onCreate sets the layout and optional title, then
 * initViews reads the size extra, lays out the header, wires each row to its editor screen and
 * calls initTypefaces. initTypefaces calls loadSettings, which sends request 4051. The reply
 * arrives in onStringResponse, and parseSettings copies it into static strings; the terms and
 * notes editors read those strings when opened. onActivityResult reloads after the colors and
 * logos screen returns and records a profile change, and onBackPressed reports that change to the
 * caller as the result.
 */
package co.valrinia.marketing.invoice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.helpHead.HelpHeadWebview;

import app.databinding.DetailBinding2;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements StringCallback so the request it sends delivers its reply back to this activity.
 */
public class InvoiceSettings extends AppCompatActivity implements StringCallback {
   
   // Binding
   public DetailBinding2 binding;
   
   // UI Utils
   public AppUtils uiUtils;
   
   // Application
   public BaseApplicationBM app;
   
   // Typefaces applied to the setting labels
   public Typeface regularTypeface, mediumTypeface, boldTypeface, lightTypeface;
   
   // JSON request params builder
   public JsonParams requestParamsBuilder;
   
   // Layouts
   public RelativeLayout ecommerceStatusLayout, codStatusLayout, deliveryChargesLayout, taxChargesLayout, termsLayout, logisticsSettingsLayout;
   
   // Text elements
   public TextView ecommerceStatusText, codStatusText, deliveryChargesText, taxChargesText, logisticsSettingsText, termsText;
   
   // Images
   public ImageView ecommerceSelectionIcon, codSelectionIcon, taxStatusIcon, ecommerceStatusIcon, logisticsSettingsIcon, termsIcon;
   
   
   // Static members   
   public static String sizeType = "0";
      
   
   // data from parsing
   public static String termsContent = "";
   /**
    * Static, so the values outlive this activity and are shared by every instance. parseSettings
    * writes them, turning a server "null" into an empty string.
    */
   public static String themeRed="", themeBlue="", themeGreen="", themeColor="", logoUrl="", logoThumbUrl="", notesContent="";
   
   // Flags
   public boolean settingsChanged = false;
    
   /**
    * Constructor.
    */
   public InvoiceSettings() {
      
      // Init typefaces used
      boldTypeface = null;
      mediumTypeface = null;
      regularTypeface = null;
      lightTypeface = null;
      
      // JSON request params builder
      requestParamsBuilder = new JsonParams();
      

   }

   /**
    * Called from initTypefaces() and after the colors and logos screen returns.
    */
   public final void loadSettings() {
      // Re-requests the settings from the server; the fields only change once the reply is parsed.
      hasCompanySettings();
   }
   
   public final void hasCompanySettings() {
      
      // Request code 4051 must match the case in onStringResponse, or the reply is ignored; this
      // activity is passed as the callback.
      ApiRequest dispatcher = new ApiRequest(this, 4051,
            requestParamsBuilder.buildParamsWithPair(true, true, false, this, "null", ""),
            this, true);
      
      dispatcher.dispatchRequest();
   }
   
   
   public final void openHelpWebview(String helpKey) {
      
      // helpKey chooses the help topic; the help icon below passes "invoicesettings".
      Intent activity = new Intent(BaseApplicationBM.getAppContext(), HelpHeadWebview.class);
      
      activity.putExtra("CLASSNAME", "HELPTIPS");
      activity.putExtra("helpkey", helpKey);
      
      activity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(activity);
      
      overridePendingTransition(R.anim.abc_slide_in_top, 0);
   }

   
   /**
    * Initialize view elements of the activity layout.
    */
   public final void initViews() {
      uiUtils = new AppUtils();
      app = (BaseApplicationBM)getApplication();

      // Read intent extras
      readIntentExtras();
      
      
      
      /***
       *  Views setup
       ***/
      
      ecommerceStatusLayout = (RelativeLayout) findViewById(R.id.lay_status_ecommerce);
      // Field names follow the view IDs, not the entries; for example, the "cod" row is labelled
      // and wired below as online payments.
      codStatusLayout = (RelativeLayout) findViewById(R.id.lay_status_cod);
      deliveryChargesLayout = (RelativeLayout) findViewById(R.id.lay_delvery_charges);
      taxChargesLayout = (RelativeLayout) findViewById(R.id.lay_tax_charges);
      termsLayout = (RelativeLayout) findViewById(R.id.lay_terms);
      logisticsSettingsLayout = (RelativeLayout) findViewById(R.id.lay_logistics_settings);
      
      logisticsSettingsText = (TextView) findViewById(R.id.txt_logistics_settings);
      
      ecommerceStatusText = (TextView) findViewById(R.id.txt_status_ecomrce);
      codStatusText = (TextView) findViewById(R.id.txt_status_cod);
      deliveryChargesText = (TextView) findViewById(R.id.txt_set_delvery_charges);
      taxChargesText = (TextView) findViewById(R.id.txt_set_tax_charges);
      termsText = (TextView) findViewById(R.id.txt_set_terms);
      
      ecommerceSelectionIcon = (ImageView) findViewById(R.id.slection_ecomerce_status);
      codSelectionIcon = (ImageView) findViewById(R.id.slection_cod_status);
      ecommerceStatusIcon = (ImageView) findViewById(R.id.set_ecomerce_status);
      taxStatusIcon = (ImageView) findViewById(R.id.set_tax_status);
      logisticsSettingsIcon = (ImageView) findViewById(R.id.set_logistics_settings);
      termsIcon = (ImageView) findViewById(R.id.set_terms);
      
      
      // Arrow icons and transparency
      ecommerceSelectionIcon.setImageResource(R.mipmap.ic_right_arrow);
      codSelectionIcon.setImageResource(R.mipmap.ic_right_arrow);
      
      // Arrows are drawn at 60% opacity.
      ecommerceSelectionIcon.setAlpha(0.6f);
      codSelectionIcon.setAlpha(0.6f);

      codSelectionIcon.setPadding(0, 0, 0, 0);
      ecommerceSelectionIcon.setPadding(0, 0, 0, 0);

      // One params object is shared by both arrow icons, so both sit right-aligned with no
      // margins; changing it later changes both.
      RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      layoutParams.setMargins(0, 0, 0, 0);
      layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      codSelectionIcon.setLayoutParams(layoutParams);
      ecommerceSelectionIcon.setLayoutParams(layoutParams);
      

      
      // Listener
      ecommerceStatusText.setText(R.string.company_profile);
      
      // Opened for result with code 53; onActivityResult turns an OK result into settingsChanged.
      ecommerceStatusLayout.setOnClickListener(new View.OnClickListener() {

         @Override
         public void onClick(View v) {
            
            Intent intent = new Intent(InvoiceSettings.this, CompanyProfile.class);
            startActivityForResult(intent, 53);
            overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
         }
      });
      
      
      codStatusText.setText(R.string.online_payments);
      // Started without a request code or animation, so its result is never seen here.
      codStatusLayout.setOnClickListener(new View.OnClickListener() {

         @Override
         public void onClick(View v) {
            
            Intent intent = new Intent(InvoiceSettings.this, PaymentOptionsInvoice.class);
            startActivity(intent);
         }
      });
      
      
      deliveryChargesText.setText(R.string.taxes);
      // The "delivery charges" row opens the taxes editor.
      deliveryChargesLayout.setOnClickListener(new View.OnClickListener() {

         @Override
         public void onClick(View v) {

            Intent intent = new Intent(InvoiceSettings.this, CreateEditTaxes.class);
            intent.putExtra("mainsize", "1");
            startActivity(intent);
            overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
         }
      });
      
      
      taxChargesText.setText(R.string.colorsandlogos);
      // The "tax charges" row opens colors and logos with code 47; an OK result there makes
      // onActivityResult reload the settings.
      taxChargesLayout.setOnClickListener(new View.OnClickListener() {

         @Override
         public void onClick(View v) {
            
            Intent intent = new Intent(InvoiceSettings.this, CompanyColorsAndLogos.class);
            intent.putExtra("mainsize", "1");
            startActivityForResult(intent, 47);
            overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
           
         }
      });
      

      logisticsSettingsText.setText(R.string.payment_terms);
      // Passes the terms text from the last parse; it is "" if no reply has been parsed yet.
      logisticsSettingsLayout.setOnClickListener(new View.OnClickListener() {

         @Override
         public void onClick(View v) {
            
            Intent intent = new Intent(InvoiceSettings.this, UpdateTermsandConditions.class);
            intent.putExtra("FROM", "INVOICETERMS");
            intent.putExtra("TEXT", termsContent);
            intent.putExtra("mainsize", "1");
            startActivity(intent);
            overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
            
         }
      });
      
      
      termsText.setText(R.string.notes);
      // The "terms" row opens the same editor in notes mode with notesContent.
      termsLayout.setOnClickListener(new View.OnClickListener() {

         @Override
         public void onClick(View v) {
            
            Intent intent = new Intent(InvoiceSettings.this, UpdateTermsandConditions.class);
            intent.putExtra("FROM", "INVOICENOTES");
            intent.putExtra("TEXT", notesContent);
            intent.putExtra("mainsize", "1");
            startActivity(intent);
            overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
            
         }
      });
      

      // back button
      binding.topBar.tabHome.setOnClickListener(new View.OnClickListener() {
         
         @Override
         public void onClick(View v) {
            onBackPressed();
         }
      });
      
      
      /***
       *  initTypefaces() calls loadSettings
       ***/
      initTypefaces();
      
      // The help icon is hidden by default in the top bar and shown only on this screen.
      binding.topBar.tabProfile.setVisibility(View.VISIBLE);
      
      binding.topBar.tabProfile.setOnClickListener(new View.OnClickListener() {
         
         @Override
         public void onClick(View v) {
            openHelpWebview("invoicesettings");
         }
      });
      
   }

   
   /**
    * Initialize typefaces used in this activity layout.
    * Calls loadSettings()
    */
   public final void initTypefaces() {
      // lightTypeface gets the regular Roboto face, as does regularTypeface.
      boldTypeface = AppPrefs.getRobotoBoldTypeface(this);
      lightTypeface = AppPrefs.getRobotoRegularTypeface(this);
      regularTypeface = AppPrefs.getRobotoRegularTypeface(this);
      mediumTypeface = AppPrefs.getRobotoMediumTypeface(this);
      
      
      // Every row label uses the regular face; the other loaded faces are not applied here.
      ecommerceStatusText.setTypeface(regularTypeface);
      codStatusText.setTypeface(regularTypeface);
      deliveryChargesText.setTypeface(regularTypeface);
      taxChargesText.setTypeface(regularTypeface);
      termsText.setTypeface(regularTypeface);
      logisticsSettingsText.setTypeface(regularTypeface);
      
      
      // Load invoice settings
      loadSettings();
      
   }

   
   // Apply layout sizes
   public final void applyLayoutSizes() {
      // Same sizing as the other screens, except that size type "2" uses iconScaleMedium, and any
      // unknown type keeps this iconScaleLarge fallback.
      int height = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(this));
      
      if (sizeType.equalsIgnoreCase("0")) {
         height = (int) AppUtils.percentOf(AppConstants.bannerScaleSmall, AppUtils.getScreenHeight(this));
      }
      else if (sizeType.equalsIgnoreCase("1")) {
         height = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(this));
      }
      else if (sizeType.equalsIgnoreCase("2")) {
         height = (int) AppUtils.percentOf(AppConstants.iconScaleMedium, AppUtils.getScreenHeight(this));
      }
      
      // Header
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.rootLayout.getLayoutParams();
      
      layoutParams.height = height;
      
      // Only size type "0" adds the side margin on both sides.
      if (sizeType.equalsIgnoreCase("0")) {
         layoutParams.setMargins(BaseApplicationBM.sideMargin, AppUtils.getCenteredMargin(height), BaseApplicationBM.sideMargin, 0);
      }
      else {
         layoutParams.setMargins(0, AppUtils.getCenteredMargin(height), 0, 0);
      }
      
      binding.rootLayout.setLayoutParams(layoutParams);
      
      // Back button - top bar
      int size = (int) AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(this));
      int margin1 = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this));
      int margin2 = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));
      
      RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.topBar.navHome.getLayoutParams();
      params.width = size;
      params.height = size;
      params.setMargins(margin2, margin1, margin2 / 2, margin1);
      
      binding.topBar.navHome.setLayoutParams(params);
      
      RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) binding.topBar.tabHome.getLayoutParams();
      // The tap area is one third larger than the 4.5%-of-width icon, e.g. 48 + 16 = 64 px on a
      // 1080 px wide screen.
      params2.width = size + (size / 3);
      params2.height = size + (size / 3);
      params2.setMargins(margin2, margin1, margin2 / 2, margin1);
      
      binding.topBar.tabHome.setLayoutParams(params2);
      
      
      // Font size
      if (AppUtils.isTabletLayout(this)) {
         // Tablets get a 23 sp title; phones keep the size from the layout.
         binding.topBar.labelHome.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) 23);
      }
   }
   
   
   
   // Parse settings from given JSON string
   public final void parseSettings(String paramString) {
      // A JSONException here, from bad JSON or a missing "Error" key, is only printed, and the
      // static fields keep their previous values.
      try {
         
         // data json object
         JSONObject json = new JSONObject(paramString);
         
         // The literal text "null" in any case means success; any other text is shown to the user
         // as the error message.
         if (json.getString("Error").equalsIgnoreCase("null")) {


            // optString gives "" for a missing key, and "null" is turned into "". For example,
            // {"Error":"null","Logo":"null","Notes":"Pay in 30 days"} leaves logoUrl "",
            // notesContent "Pay in 30 days" and termsContent "".
            if(!json.optString("Logo").equalsIgnoreCase("null")){

               logoUrl = json.optString("Logo");

            }else{
               logoUrl="";
            }

            if(!json.optString("Logo_Thumb").equalsIgnoreCase("null")){

               logoThumbUrl = json.optString("Logo_Thumb");

            }else{
               logoThumbUrl="";
            }

            if(!json.optString("Notes").equalsIgnoreCase("null")){
               notesContent = json.optString("Notes");
            }else{

               notesContent="";
            }

            if(!json.optString("Terms").equalsIgnoreCase("null")){
               termsContent = json.optString("Terms");
            }else{

               termsContent="";
            }


            // Theme components are stored as raw strings; nothing here converts them to numbers or
            // colors.
            if(!json.optString("ThemeBlue").equalsIgnoreCase("null")){
               themeBlue = json.optString("ThemeBlue");

            }else{

               themeBlue="";
            }

            if(!json.optString("ThemeGreen").equalsIgnoreCase("null")){
               themeGreen = json.optString("ThemeGreen");

            }else{

               themeGreen="";
            }

            if(!json.optString("ThemeRed").equalsIgnoreCase("null")){
               themeRed = json.optString("ThemeRed");

            }else{

               themeRed="";
            }

            if(!json.optString("ThemeColor").equalsIgnoreCase("null")){
               themeColor = json.optString("ThemeColor");

            }else{
               themeColor="";
            }

         }
         else {
            // Error Alert Dialog
            DialogHelper.showMessageDialog(this, json.getString("Error"));
         }
      }
      catch (JSONException e) {
         e.printStackTrace();
      }
   }
  
   
   /**
    * Get intent extras.
    */
   public final void readIntentExtras() {
      // The extra only replaces sizeType when present; the static default "0" otherwise stays from
      // any earlier value.
      if (getIntent().hasExtra("mainsize")) {
         sizeType = getIntent().getStringExtra("mainsize");
      }
      
      // Apply layout sizes
      applyLayoutSizes();
   }
   
   
   @Override
   public void attachBaseContext(Context newBase) {
      super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
   }
   
   
   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      
      // Returning OK from colors and logos (47) fetches the settings again so the static values
      // are refreshed.
      if ((requestCode == 47) && (resultCode == Activity.RESULT_OK)) {
         loadSettings();
      }
      
      // Returning OK from the company profile (53) only sets the flag; onBackPressed reports it to
      // the caller.
      if ((requestCode == 53)
            && (resultCode == Activity.RESULT_OK)) {
         settingsChanged = true;
      }
   }

   
   /**
    * Process the click on the 'Back' button.
    */
   @Override
   public void onBackPressed() {
      
      AppUtils.hideKeyboard(this);
      
      // Background color
      binding.contentLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
      
      AppUtils.setTransparentStatusBar(this);
      
      // Set result - append intent
      setResult((settingsChanged ? (Activity.RESULT_OK) : (Activity.RESULT_CANCELED)));
      // Finishes directly instead of calling super; RESULT_OK is reported only if the profile
      // screen returned OK at least once.
      finish();
   }
   
   
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      AppUtils.lockPortraitOrientation(this);
      
      // View binding
      binding = DataBindingUtil.setContentView(this, R.layout.invoice_settings);
      
      // extras
      if (getIntent().hasExtra("title")){
    	  // The title is replaced only when the extra is non-null and not the literal "null".
    	  if(getIntent().getStringExtra("title")!=null && !getIntent().getStringExtra("title").equalsIgnoreCase("null")){
    	  binding.topBar.labelHome.setText(getIntent().getStringExtra("title"));
    	  }
      }
      
      
      // Init layout elements
      initViews();
   }
   
   
   /**
    * The progress indicator is hidden for every reply, errored or not.
    */
   @Override
   public void onStringResponse(int requestCode, String paramString,
         Boolean errored) throws Exception {
      
      // Hide progress circle
      ProgressHelper.hideProgress();
      
      // An errored reply shows nothing further here.
      if (!errored) {
         
         // A null or empty body is shown as a server-no-response dialog, and parsing is skipped.
         if (paramString == null || paramString.length() <= 0) {
            // Server not responding
            DialogHelper.showMessageDialog(this, getResources().getString(R.string.alert_dialog_server_no_response));
            return;
         }
         
         // Only request 4051 is handled; replies to any other code are ignored.
         switch (requestCode) {
            case 4051:
               parseSettings(paramString);
               break;
         }
      }
   }
}
