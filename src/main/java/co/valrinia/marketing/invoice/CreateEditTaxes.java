/*
 * Edits a list of invoice taxes that is loaded from and saved to the server. On create it reads
 * the launch extras, builds the views, sizes a sliding panel and posts request 4049;
 * onStringResponse sends that reply to parseTaxesResponse, which fills the taxes list behind
 * TaxListAdapter. Each row holds a name, a number and a rate that is a percentage when enabled is
 * "F" and a flat amount otherwise. The row listeners write edits back into taxes through
 * setTaxField at the shared focusedPosition. Save runs validateTaxes, which sets validTaxes, then
 * posts buildTaxesJson as request 4050; a reply whose RetString is "1" finishes the activity with
 * RESULT_OK.
 */
package co.valrinia.marketing.invoice;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.helpHead.ServiceChatHead;
import co.valrinia.marketing.utils.views.EditTextWithCustomError;

import app.callback.ResultCallback;
import app.databinding.SlidingListBinding3;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.settings2.ProfileSettings;
import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives both server replies through StringCallback and tells them apart only by request code,
 * 4049 for loading and 4050 for saving.
 */
public class CreateEditTaxes extends AppCompatActivity implements StringCallback {
    public ListView listView = null;
    public RelativeLayout headerLayout = null;
    public RelativeLayout continueButton = null;
    public TextView continueText;
    public TextView bottomText;
    public ImageView emptyImage;
    public TextView emptyText;
    public Button addButton;
    /**
     * Backing data for the list. Each entry's code holds the rate text, enabled holds "F" for a
     * percentage or another value for a flat amount, and value holds the server TaxID. It stays
     * null until initViews runs.
     */
    public ArrayList<ProfileSettings> taxes = null;
    public TaxListAdapter adapter = null;
    /**
     * Index in taxes of the row the user last touched or focused, or -1 before any. Every text
     * watcher writes to this index, not to the position of the view that fired.
     */
    public int focusedPosition = -1;
    /**
     * True while one of the row's editable fields has focus. Text watchers check it so they only
     * write back while focusActive is true.
     */
    public boolean focusActive = false;
    /**
     * Written only by validateTaxes and read by buildTaxesJson. While it is false the save request
     * carries an empty InvoiceTaxes array.
     */
    public boolean validTaxes = false;
    public String saveResponse = "";
    public String taxesResponse = "";
    /**
     * Currency text from the load reply, shown beside flat-amount rates. It stays empty if the
     * reply has no Currency key.
     */
    public String currency = "";
    public SlidingListBinding3 binding;
    public AppUtils displayUtils;
    /**
     * Size code from the "mainsize" extra. applyLayoutSizing treats "0", "1" and "2" as large,
     * medium and small panels.
     */
    public String mainSize = "0";
    public BaseApplicationBM application;
    /**
     * Set when the "from" extra is "addItem". trackScreen then reports "C" rather than "E".
     */
    public boolean fromAddItem = false;
    public boolean fromEcommerce = false;
    public Typeface headerTypeface = null;
    public Typeface labelTypeface = null;
    public Typeface amountTypeface = null;
    public Typeface bottomTypeface = null;
    public JsonParams requestBuilder = new JsonParams();
    public ResultCallback analytics;

    @Override
    public void attachBaseContext(final Context base) {
        // Wraps the base context through the application helper before the activity uses it, so
        // resources resolve through the wrapped context.
        super.attachBaseContext(BaseApplicationBM.wrapContext(base));
    }

    public final void loadTaxes(){
        fetchTaxes();
    }

    public final void saveTaxes(){
        submitTaxes();
    }

    /**
     * Serialises the rows into InvoiceTaxes together with the business and account ids. Each row
     * becomes an object with TaxName, isFlat, TaxValue and TaxNo. If validTaxes is false the array
     * is left empty, so a single blank row saves as no taxes. A JSONException is only logged, and
     * whatever keys were already put are returned.
     */
    public final JSONObject buildTaxesJson(){
        JSONObject params = new JSONObject();

        try {
            JSONArray tax = new JSONArray();
            JSONObject obj;
            if (validTaxes) {

                for (int i = 0; i < taxes.size(); i++) {
                    obj = new JSONObject();
                    obj.put("TaxName",taxes.get(i).name);
                    obj.put("isFlat",taxes.get(i).enabled);
                    obj.put("TaxValue",taxes.get(i).code);
                    obj.put("TaxNo",taxes.get(i).number);
                    tax.put(obj);
                }

            }
            params.put("InvoiceTaxes",tax);
            params.put("BusinessID",AppPrefs.getBusinessId(this));
            params.put("AccountID",AppPrefs.getAccountId(this));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return params;
    }

    /**
     * Returns true when the save may go ahead and sets validTaxes to say whether any rows should
     * be sent. Blank means empty after trim. With two or more rows, every row needs both a name
     * and a rate, or the mandatory-fields dialog is shown and false is returned. With one row, two
     * cases return true: both fields blank, which sends no taxes, and both fields filled. For
     * example name "VAT" with rate "" matches the check at 165 and returns false. No rows shows
     * the dialog and returns false.
     */
    public final boolean validateTaxes(){

        // This first loop only reports each row's name and rate state to highlightInvalidField.
        // The pass or fail decision is made by the second loop.
        if(taxes.size() > 1) {
            for (int i = 0; i < taxes.size(); i++) {
                if (!taxes.get(i).name.trim().equalsIgnoreCase("") && taxes.get(i).name.trim().length() > 0 && !taxes.get(i).code.trim().equalsIgnoreCase("") && taxes.get(i).code.trim().length() > 0){
                    highlightInvalidField(i,true,true);
                    // TAX NAME NON EMPTY
                }
                if (!taxes.get(i).name.trim().equalsIgnoreCase("") && taxes.get(i).name.trim().length() > 0 && taxes.get(i).code.trim().equalsIgnoreCase("") && taxes.get(i).code.trim().length() <= 0){
                    highlightInvalidField(i,true,false);
                }
                if (taxes.get(i).name.trim().equalsIgnoreCase("") && taxes.get(i).name.trim().length() <= 0 && !taxes.get(i).code.trim().equalsIgnoreCase("") && taxes.get(i).code.trim().length() > 0){
                    highlightInvalidField(i,false,true);
                }
                if (taxes.get(i).name.trim().equalsIgnoreCase("") && taxes.get(i).name.trim().length() <= 0 && taxes.get(i).code.trim().equalsIgnoreCase("") && taxes.get(i).code.trim().length() <= 0){
                    highlightInvalidField(i,false,false);
                }
            }

            // Stops at the first row with a blank name or rate, so validTaxes is true only after
            // every row has passed.
            for (int i = 0; i < taxes.size(); i++) {

                if (taxes.get(i).name.trim().equalsIgnoreCase("") || taxes.get(i).name.trim().length() <= 0 || taxes.get(i).code.trim().equalsIgnoreCase("") || taxes.get(i).code.trim().length() <= 0) {
                    validTaxes = false;
                    DialogHelper.showMessageDialog(this, getResources().getString(R.string.mandatory_fields));
                    return false;
                } else {
                    validTaxes = true;
                }

            }

            return true;
        } else if(taxes.size() == 1){

            // A lone row with nothing in it counts as valid, with validTaxes false. buildTaxesJson
            // then sends an empty array.
            if (taxes.get(0).name.trim().equalsIgnoreCase("") && taxes.get(0).name.trim().length() <= 0 && taxes.get(0).code.trim().equalsIgnoreCase("") && taxes.get(0).code.trim().length() <= 0){
                validTaxes = false;
                return true;
            }
            if (!taxes.get(0).name.trim().equalsIgnoreCase("") && taxes.get(0).name.trim().length() > 0 && !taxes.get(0).code.trim().equalsIgnoreCase("") && taxes.get(0).code.trim().length() > 0){
                // TAX NAME NON EMPTY
                validTaxes = true;
                return true;
            }
            // Tests name and code without trimming. A name with a rate of only spaces does not
            // match here, fails the trimmed test at 160 as well, and reaches the final return
            // false without a dialog.
            if (!taxes.get(0).name.equalsIgnoreCase("") && taxes.get(0).name.length() > 0 && taxes.get(0).code.equalsIgnoreCase("") && taxes.get(0).code.length() <= 0){
                validTaxes = false;
                highlightInvalidField(0,true,false);
                return false;
            }
            // A rate without a name sets validTaxes false and then falls through to the return
            // false below.
            if (taxes.get(0).name.trim().equalsIgnoreCase("") && taxes.get(0).name.trim().length() <= 0 && !taxes.get(0).code.equalsIgnoreCase("") && taxes.get(0).code.length() > 0){
                validTaxes = false;
                highlightInvalidField(0,false,true);
            }

        } else {
            validTaxes = false;
            DialogHelper.showMessageDialog(this, getResources().getString(R.string.mandatory_fields));
            return false;
        }

        return false;
    }

    /**
     * Parses the load reply held in taxesResponse. The request counts as successful only when
     * Error is the literal string "null", compared without regard to case; any other value is
     * shown in a dialog. Each object in Taxes becomes one row. An empty Taxes array yields a
     * single blank percentage row so the user has something to fill in. A missing Error key throws
     * JSONException, which is only logged.
     */
    public final void parseTaxesResponse(){
        try {
            JSONObject taxesObject = new JSONObject(taxesResponse);
            String errorText = taxesObject.getString("Error");
            if(errorText.equalsIgnoreCase("null")){

                if(taxesObject.has("Currency")){
                    currency = taxesObject.optString("Currency");
                }

                JSONArray taxArray;

                taxArray = new JSONArray();
                ProfileSettings p;
                // If the reply has no Taxes key, nothing is added and the adapter is never
                // attached, so the list stays empty.
                if(taxesObject.has("Taxes")) {
                    taxArray = taxesObject.optJSONArray("Taxes");
                    if (taxArray.length() > 0) {

                        for (int i = 0; i < taxArray.length(); i++) {
                            p = new ProfileSettings();
                            p.name = taxArray.optJSONObject(i).optString("TaxName");
                            p.number = taxArray.optJSONObject(i).optString("TaxNo");
                            p.code = taxArray.optJSONObject(i).optString("TaxValue");
                            // isFlat is copied as text into enabled. getView treats only "F", in
                            // any case, as a percentage; every other value shows the flat-amount
                            // field.
                            p.enabled = taxArray.optJSONObject(i).optString("isFlat");
                            p.value = taxArray.optJSONObject(i).optString("TaxID");

                            taxes.add(p);
                        }

                        // The adapter is attached only after taxes is filled, so the first getView
                        // calls already see the loaded rows.
                        listView.setAdapter(adapter);
                    } else {
                        p = new ProfileSettings();
                        p.name = "";
                        p.number = "";
                        p.enabled = "F";
                        p.code = "";

                        taxes.add(p);
                        listView.setAdapter(adapter);
                    }


                }
            } else {
                DialogHelper.showMessageDialog(this,errorText);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts request 4049. Its reply comes back through onStringResponse, which hands it to
     * parseTaxesResponse.
     */
    public final void fetchTaxes(){
        JSONObject params = requestBuilder.buildParamsWithPair(true,true,false,this,"null","");
        ApiRequest ar = new ApiRequest(this, 4049, params, this, true);
        ar.dispatchRequest();
    }

    /**
     * Order matters here. taxes and adapter are created before loadTaxes posts the request, so
     * parseTaxesResponse always has a list to fill. initTypefaces must run before any row is
     * drawn, because getView reads the typeface fields.
     */
    public final void initViews(){
        displayUtils = new AppUtils();
        application = (BaseApplicationBM)getApplication();
        binding.includedBinding.labelHome.setText(R.string.taxes);
        binding.includedBinding.labelSearch.setText("+Add");

        continueButton = (RelativeLayout)findViewById(R.id.btn_continue);
        continueText = (TextView)findViewById(R.id.textView_cntinue);
        bottomText = (TextView)findViewById(R.id.tv_bottom_text);
        continueText.setText(R.string.save);
        continueButton.setVisibility(View.VISIBLE);
        bottomText.setVisibility(View.VISIBLE);

        adapter = new TaxListAdapter();
        listView = (ListView)findViewById(R.id.listView);
        listView.setDividerHeight(0);
        addButton = (Button)findViewById(R.id.add_btn);
        emptyImage = (ImageView)findViewById(R.id.im_empty);
        emptyText = (TextView)findViewById(R.id.textView_empty);
        taxes = new ArrayList<ProfileSettings>();

        binding.includedBinding.labelSearch.setVisibility(View.VISIBLE);

        binding.includedBinding.tabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation and save only run when at least one row exists. The remove handler
                // never leaves the list empty, so after a load that returned a Taxes array this
                // holds.
                if(taxes.size() > 0){ // USER HAVE ONE ATLEAST
                    if(validateTaxes()){
                        saveTaxes();
                    } 
                }

            }
        });

        // The "+Add" header label appends a blank percentage row, refreshes the list and scrolls
        // so the new last row is visible.
        binding.includedBinding.labelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProfileSettings p = new ProfileSettings();
                p.name = "";
                p.number = "";
                p.enabled = "F";
                p.code = "";

                taxes.add(p);
                adapter.notifyDataSetChanged();
                listView.setSelection(taxes.size()-1);
            }
        });

        initTypefaces();
        loadTaxes();
    }

    public final void initTypefaces(){
        headerTypeface = AppPrefs.getRobotoBoldTypeface(CreateEditTaxes.this);
        bottomTypeface = AppPrefs.getRobotoRegularTypeface(CreateEditTaxes.this);
        amountTypeface = AppPrefs.getRobotoRegularTypeface(CreateEditTaxes.this);
        labelTypeface = AppPrefs.getRobotoMediumTypeface(CreateEditTaxes.this);
        bottomText.setTypeface(bottomTypeface);
    }

    /**
     * Sizes the sliding bottom panel from a percentage of screen height chosen by mainSize. Before
     * Lollipop it uses the thumbnail constants instead of the card ones. Any other mainSize keeps
     * the cardScaleMedium height set at the start. The same height is given to both the bottom
     * layout and the panel, so the two stay in step.
     */
    public final void applyLayoutSizing(){

        int height = (int) (AppUtils.percentOf(AppConstants.cardScaleMedium, AppUtils.getScreenHeight(CreateEditTaxes.this)));
        if (mainSize.equalsIgnoreCase("0")) {
            height = (int) (AppUtils.percentOf(AppConstants.cardScaleLarge, AppUtils.getScreenHeight(CreateEditTaxes.this)));
            if(!AppUtils.checkLollipopOrLater()){
                height = (int) (AppUtils.percentOf(AppConstants.thumbnailScaleLarge, AppUtils.getScreenHeight(CreateEditTaxes.this)));
            }
        }else if (mainSize.equalsIgnoreCase("1")) {
            height = (int) (AppUtils.percentOf(AppConstants.cardScaleMedium, AppUtils.getScreenHeight(CreateEditTaxes.this)));
            if(!AppUtils.checkLollipopOrLater()){
                height = (int) (AppUtils.percentOf(AppConstants.thumbnailScaleMedium, AppUtils.getScreenHeight(CreateEditTaxes.this)));
            }
        } else if (mainSize.equalsIgnoreCase("2")) {
            height = (int) (AppUtils.percentOf(AppConstants.cardScaleSmall, AppUtils.getScreenHeight(CreateEditTaxes.this)));
            if(!AppUtils.checkLollipopOrLater()){
                height = (int) (AppUtils.percentOf(AppConstants.thumbnailScaleSmall, AppUtils.getScreenHeight(CreateEditTaxes.this)));
            }
        }
        LinearLayout.LayoutParams minParams = (LinearLayout.LayoutParams) binding.bottomLayout.getLayoutParams();
        minParams.height = height;

        // Size "0" gets dimmed content and side margins. The other sizes get no margins.
        if (mainSize.equalsIgnoreCase("0")) {
            binding.contentLayout.setBackgroundColor(getResources().getColor(R.color.black));
            binding.contentLayout.setAlpha((float) 0.6);
            minParams.setMargins(BaseApplicationBM.sideMargin, 0, BaseApplicationBM.sideMargin, 0);
        } else {
            binding.contentLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
            binding.contentLayout.setAlpha((float) 1);
            minParams.setMargins(0, 0, 0, 0);
        }

        binding.bottomLayout.setLayoutParams(minParams);
        binding.slidingPanel.setPanelHeight(height);

        // The back icon is a square whose side is taken from screen width. Its right margin is
        // half the left margin.
        int size = (int) (AppUtils.percentOf(4.5F, AppUtils.getScreenWidth(CreateEditTaxes.this)));
        int verMargin = (int) (AppUtils.percentOf(2.61F, AppUtils.getScreenHeight(CreateEditTaxes.this)));
        int hrdMargin = (int) (AppUtils.percentOf(5.55F, AppUtils.getScreenWidth(CreateEditTaxes.this)));

        RelativeLayout.LayoutParams backParams = (RelativeLayout.LayoutParams) binding.includedBinding.navHome.getLayoutParams();
        backParams.height = size;
        backParams.width = size;
        backParams.setMargins(hrdMargin, verMargin, hrdMargin/2, verMargin);
        binding.includedBinding.navHome.setLayoutParams(backParams);

        if(AppUtils.isTabletLayout(CreateEditTaxes.this)){
            binding.includedBinding.labelHome.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
        }

        // These run after the size branch above, so the content layout always ends up black at
        // alpha 0.4, whatever mainSize is.
        binding.contentLayout.setBackgroundColor(getResources().getColor(R.color.black));
        binding.contentLayout.setAlpha((float) 0.4);

    }

    /**
     * Turns a position in taxes into a child index among the rows on screen. The first visible
     * position minus the header count gives the number of rows scrolled off the top. For example,
     * with the first visible position at 3, no headers and position 5, the index is child 2. Rows
     * that are not on screen are skipped.
     */
    public final void highlightInvalidField(int position, boolean nameOK,boolean rateOK){
        int invisibleTopRows = (listView.getFirstVisiblePosition() - listView.getHeaderViewsCount());
        int itemPosition = position - invisibleTopRows;

        if (itemPosition >= 0 && itemPosition < listView.getChildCount()) {
            View currentView = listView.getChildAt(itemPosition);
            View startView = currentView.findViewById(R.id.view_start_on);
            View rateView = currentView.findViewById(R.id.view_rate);
        }
    }

    @Override
    public void onBackPressed() {
        int height = 0;
        binding.contentLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.slidingPanel.setCoveredFadeColor(getResources().getColor(R.color.transparent));
        binding.slidingPanel.setPanelHeight(height);
        new Thread() {
            public void run() {
                try {
                    // wait() may only be called while holding the object's monitor, hence the
                    // synchronized block. The pause runs on a background thread so the UI thread
                    // is not blocked.
                    synchronized (this) {
                        wait(500);
                        // finish and the view changes have to run on the UI thread, so they are
                        // posted back with runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                binding.slidingPanel.setCoveredFadeColor(getResources().getColor(R.color.transparent));
                                finish();
                            }
                        });

                    }
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.lockPortraitOrientation(CreateEditTaxes.this);
        // The theme is set before setContentView so the layout is inflated with it.
        if(AppUtils.checkLollipopOrLater()){
            setTheme(R.style.dashboard_main_theme_popups);
        }else {
            setTheme(R.style.AppTheme_POPUPS_Pre);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.common_list_view_taxes);
        // Empties a shared static list on every launch of this screen.
        AppConstants.profileSettingsList.clear();
        // Only the values "addItem" and "ecomerce" are recognised, spelled exactly as written and
        // matched without regard to case; any other value leaves both flags false.
        if(getIntent().hasExtra("from")){
            if(getIntent().getStringExtra("from").equalsIgnoreCase("addItem")){
                fromAddItem = true;
            } else if(getIntent().getStringExtra("from").equalsIgnoreCase("ecomerce")){
                fromEcommerce = true;
            }
        }
        trackScreen();
        setupFromIntent();
    }

    /**
     * The single write path from the row editors into taxes. A position past the end is ignored,
     * which protects against a stale focusedPosition after rows are removed. fieldName is matched
     * without regard to case, and an unknown name changes nothing.
     */
    public final void setTaxField(String value, int selectedPosition, String fieldName){
        if(taxes.size() > selectedPosition) {
            if (fieldName.equalsIgnoreCase("rate")) {
                taxes.get(selectedPosition).code = value;
            }
            if (fieldName.equalsIgnoreCase("number_id")) {
                taxes.get(selectedPosition).number = value;
            }
            if (fieldName.equalsIgnoreCase("name")) {
                taxes.get(selectedPosition).name = value;
            }
            if (fieldName.equalsIgnoreCase("is_flat")) { // IS IT FLAT or PERCENTAGE
                taxes.get(selectedPosition).enabled = value;
            }
        }
    }

    /**
     * Reads mainsize before initViews and applyLayoutSizing, because applyLayoutSizing depends on
     * it.
     */
    public final void setupFromIntent(){
        if(getIntent().hasExtra("mainsize")){
            mainSize = getIntent().getStringExtra("mainsize");
        }

        initViews();
        applyLayoutSizing();
    }

    public final void submitTaxes(){
        JSONObject params = buildTaxesJson();
        ApiRequest ar = new ApiRequest(this, 4050, params, this, true);
        ar.dispatchRequest();
    }

    /**
     * The progress indicator is hidden before anything else, whatever the outcome. When isError is
     * true nothing further happens, and an empty or null body shows the no-response dialog instead
     * of being parsed.
     */
    @Override
    public void onStringResponse(int requestCode, String stringResponse, Boolean isError) throws Exception {
        ProgressHelper.hideProgress();
        if(!isError) {
            if (stringResponse != null && stringResponse.length() > 0) {
                switch (requestCode) {
                    case 4049:
                        taxesResponse = stringResponse;
                        parseTaxesResponse();
                        break;
                    case 4050:
                        saveResponse = stringResponse;
                        handleSaveResponse();
                        break;
                }
            } else {
                DialogHelper.showMessageDialog(this, getResources().getString(R.string.alert_dialog_server_no_response));
            }
        }
    }

    /**
     * Uses ServiceChatHead.instance as the listener if none is set yet. It reports this screen
     * with "C" when opened from add-item and "E" otherwise. Any exception is only logged.
     */
    public final void trackScreen() {
        try {
            if(ServiceChatHead.instance != null && analytics == null){
                analytics = ServiceChatHead.instance;
            }
            if(analytics != null){
                analytics.onResult("CreateEditTaxes",fromAddItem?"C":"E");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Success needs Error to be "null" and RetString to be "1". Only then does the screen return
     * RESULT_OK to its caller and close. Any other RetString shows a generic error toast and keeps
     * the screen open for another attempt.
     */
    public final void handleSaveResponse(){
        try {
            JSONObject userObject = new JSONObject(saveResponse);
            String errorText = userObject.getString("Error");
            if(errorText.equalsIgnoreCase("null")){
                String serverResponse  = userObject.getString("RetString");

                if(serverResponse.equalsIgnoreCase("1")) {
                    Toast.makeText(CreateEditTaxes.this, getResources().getString(R.string.update_msg), Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                }else{
                    Toast.makeText(application, getResources().getString(R.string.error_msg_default), Toast.LENGTH_SHORT).show();
                }

            } else {
                DialogHelper.showMessageDialog(this,errorText);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds taxes to editable rows. Each getView inflates a fresh row and attaches new listeners.
     * Those listeners capture this row's position, but the text watchers and label clicks act on
     * focusedPosition.
     */
    public class TaxListAdapter extends BaseAdapter
    {
        public LayoutInflater inflater = null;
        public int selectedIndex = -1;
        public class TaxViewHolder{
            public TextView nameLabel,numberLabel,percentLabel, flatLabel,currencyLabel;
            public EditTextWithCustomError nameField, numberField,rateField;
            public EditText flatRateField;
            public RelativeLayout removeButton;
        }

        public TaxViewHolder holder = null;

        public int getCount()
        {
            return taxes.size();
        }

        public Object getItem(int position)
        {
            // Returns the position itself rather than the tax; callers needing the tax read taxes
            // directly.
            return position;
        }

        public long getItemId(int position)
        {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent)
        {
            LayoutInflater mInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new view is inflated on every call, even when convertView is supplied. The holder
            // read back from the tag is therefore the one just built, and no earlier row's
            // listeners are carried over.
            View vi = mInflater.inflate(R.layout.invoice_tax_list_item, null);
            holder = new TaxViewHolder();
            holder.nameLabel = (TextView)vi.findViewById(R.id.tv_tax_name);
            holder.numberLabel = (TextView)vi.findViewById(R.id.tv_number_id);
            holder.percentLabel = (TextView)vi.findViewById(R.id.tv_per);
            holder.flatLabel = (TextView)vi.findViewById(R.id.tv_flat);
            holder.currencyLabel = (TextView)vi.findViewById(R.id.tv_currency_symbol_discount);
            holder.nameField = (EditTextWithCustomError)vi.findViewById(R.id.edt_tax_name);
            holder.numberField = (EditTextWithCustomError)vi.findViewById(R.id.edt_num_id);
            holder.rateField = (EditTextWithCustomError)vi.findViewById(R.id.tv_rate);
            holder.flatRateField = (EditText)vi.findViewById(R.id.tv_rate_flat);
            holder.rateField.setKeyListener(BaseApplicationBM.KeyListenerProvider.getInstance());

            holder.removeButton = (RelativeLayout)vi.findViewById(R.id.remove_im);

            vi.setTag(holder);
            if(convertView != null){
                holder = (TaxViewHolder)vi.getTag();
            }

            holder.flatLabel.setTypeface(amountTypeface);
            holder.percentLabel.setTypeface(amountTypeface);
            holder.nameLabel.setTypeface(labelTypeface);
            holder.numberLabel.setTypeface(labelTypeface);
            holder.numberField.setTypeface(amountTypeface);
            holder.rateField.setTypeface(amountTypeface);
            holder.flatRateField.setTypeface(amountTypeface);
            holder.nameField.setTypeface(amountTypeface);

            // Fields are only filled when the stored value is non-blank. A fresh view starts
            // empty, so blank values need no clearing.
            if((taxes.get(position).name != null) && taxes.get(position).name.trim().length() > 0 && !taxes.get(position).name.equalsIgnoreCase("")){
                holder.nameField.setText(taxes.get(position).name.trim());
            }
            if((taxes.get(position).number != null) && taxes.get(position).number.trim().length() > 0 && !taxes.get(position).number.equalsIgnoreCase("")){
                holder.numberField.setText(taxes.get(position).number.trim());
            }

            if((taxes.get(position).code != null) && taxes.get(position).code.trim().length() > 0 && !taxes.get(position).code.equalsIgnoreCase("")){

                // The stored rate goes into the percentage field when enabled is "F" and into the
                // flat field otherwise. Both fields read the same code value.
                if(taxes.get(position).enabled.equalsIgnoreCase("F")){
                    holder.rateField.setText(taxes.get(position).code.trim());
                } else {
                    holder.flatRateField.setText(taxes.get(position).code.trim());
                }
            } else {
                holder.rateField.setText(null);
                holder.flatRateField.setText(null);
            }

            // Highlights the active mode label in dark green and dims the other one. The currency
            // symbol is shown only for flat amounts.
            if (taxes.get(position).enabled.equalsIgnoreCase("F")) {
                holder.currencyLabel.setVisibility(View.GONE);
                holder.flatRateField.setVisibility(View.GONE);
                holder.rateField.setVisibility(View.VISIBLE);
                holder.percentLabel.setTextColor(getResources().getColor(R.color.dark_green));
                holder.flatLabel.setTextColor(getResources().getColor(R.color.light_divider));
            } else {
                holder.currencyLabel.setVisibility(View.VISIBLE);
                holder.currencyLabel.setText(currency);
                holder.flatRateField.setVisibility(View.VISIBLE);
                holder.rateField.setVisibility(View.GONE);
                holder.percentLabel.setTextColor(getResources().getColor(R.color.light_divider));
                holder.flatLabel.setTextColor(getResources().getColor(R.color.dark_green));
            }

            // Switches the row to percentage mode and clears its rate. The visible views are found
            // by focusedPosition. The touch listener at 711 fires before this click and sets
            // focusedPosition to this row, so the views updated are normally this row's.
            holder.percentLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    taxes.get(position).enabled = "F";
                    taxes.get(position).code = "";
                    int invisibleTopRows = (listView.getFirstVisiblePosition() - listView.getHeaderViewsCount());
                    int itemPosition = focusedPosition - invisibleTopRows;

                    if (itemPosition >= 0 && itemPosition < listView.getChildCount()) {
                        View currentView = listView.getChildAt(itemPosition);
                        TextView lnstartText = (TextView)currentView.findViewById(R.id.tv_flat);
                        TextView ltEndText = (TextView)currentView.findViewById(R.id.tv_per);
                        TextView currencyText = (TextView)currentView.findViewById(R.id.tv_currency_symbol_discount);
                        currencyText.setVisibility(View.GONE);
                        ltEndText.setTextColor(getResources().getColor(R.color.dark_green));
                        lnstartText.setTextColor(getResources().getColor(R.color.light_divider));

                        EditText edtRate = (EditText)currentView.findViewById(R.id.tv_rate);
                        EditText ltFlat = (EditText)currentView.findViewById(R.id.tv_rate_flat);

                        edtRate.setVisibility(View.VISIBLE);
                        // The rate field gets focus before its text is cleared, so its focus
                        // listener has already set focusActive and focusedPosition when the
                        // watcher sees the empty text.
                        edtRate.requestFocus();
                        edtRate.setText("");
                        ltFlat.setVisibility(View.GONE);
                    }
                }
            });

            // Mirror of the percentage handler. It sets enabled to "T", clears the rate and shows
            // the flat field with the currency symbol.
            holder.flatLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    taxes.get(position).enabled = "T";
                    taxes.get(position).code = "";
                    int invisibleTopRows = (listView.getFirstVisiblePosition() - listView.getHeaderViewsCount());
                    int itemPosition = focusedPosition - invisibleTopRows;

                    if (itemPosition >= 0 && itemPosition < listView.getChildCount()) {
                        View currentView = listView.getChildAt(itemPosition);
                        EditText edtRate = (EditText)currentView.findViewById(R.id.tv_rate);
                        EditText ltFlat = (EditText)currentView.findViewById(R.id.tv_rate_flat);
                        TextView ltStartText = (TextView)currentView.findViewById(R.id.tv_flat);
                        TextView ltEndText = (TextView)currentView.findViewById(R.id.tv_per);
                        TextView currencyText = (TextView)currentView.findViewById(R.id.tv_currency_symbol_discount);
                        currencyText.setVisibility(View.VISIBLE);
                        currencyText.setText(currency);
                        ltEndText.setTextColor(getResources().getColor(R.color.light_divider));
                        ltStartText.setTextColor(getResources().getColor(R.color.dark_green));

                        ltFlat.setVisibility(View.VISIBLE);
                        ltFlat.requestFocus();
                        ltFlat.setText("");
                        edtRate.setVisibility(View.GONE);
                    }
                }
            });

            // Removing the last remaining row replaces it with a blank percentage row, so the list
            // is never left empty. With more rows it is simply removed, and later rows shift down
            // one position.
            holder.removeButton.setOnClickListener(new View.OnClickListener()
            {

                public void onClick(View v)
                {
                    if(taxes.size() == 1){
                        taxes.remove(position);
                        ProfileSettings p = new ProfileSettings();
                        p.name = "";
                        p.number = "";
                        p.enabled = "F";
                        p.code = "";
                        taxes.add(p);
                    } else {
                        taxes.remove(position);
                    }

                    adapter.notifyDataSetChanged();
                }
            });

            // Each touch listener records this row as focusedPosition and returns false. Returning
            // false lets the touch continue to the usual focus and click handling.
            holder.rateField.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    focusedPosition = position;
                    return false;
                }
            });

            holder.nameField.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    focusedPosition = position;
                    return false;
                }
            });

            holder.numberField.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    focusedPosition = position;
                    return false;
                }
            });

            holder.percentLabel.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    focusedPosition = position;
                    return false;
                }
            });

            holder.flatLabel.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    focusedPosition = position;
                    return false;
                }
            });

            // Assigned to a field of the custom EditText rather than through
            // setOnFocusChangeListener.
            holder.rateField.focusChangeListener = new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // On gaining focus it marks editing as active, records the row and moves the
                    // cursor to the end of the text.
                    if(hasFocus) {
                        focusActive = true;
                        if (focusedPosition != position) {
                            focusedPosition = position;
                        }
                        ((EditText) v).setSelection(((EditText) v).getText().toString().length());
                    }
                    else
                    {
                        focusActive = false;
                    }
                }
            };

            holder.flatRateField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(hasFocus) {
                        focusActive = true;
                        if (focusedPosition != position) {
                            focusedPosition = position;
                        }
                        ((EditText) v).setSelection(((EditText) v).getText().toString().length());
                    }
                    else
                    {
                        focusActive = false;
                    }
                }
            });

            holder.nameField.focusChangeListener = new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(hasFocus) {
                        focusActive = true;
                        if (focusedPosition != position) {
                            focusedPosition = position;
                        }
                        ((EditText) v).setSelection(((EditText) v).getText().toString().length());

                    }
                    else
                    {
                        focusActive = false;
                    }
                }
            };

            holder.numberField.focusChangeListener = new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(hasFocus) {
                        focusActive = true;
                        if (focusedPosition != position) {
                            focusedPosition = position;
                        }
                        ((EditText) v).setSelection(((EditText) v).getText().toString().length());

                    }
                    else
                    {
                        focusActive = false;
                    }
                }
            };

            // Percentage rates are capped at 100. Text over 100 is ignored, and the visible field
            // is reset to the stored code. For example, stored "12" with typed "120" parses to 120
            // and the field goes back to "12"; that reset fires this watcher again with "12",
            // which is within range. Text that does not parse as a number, including an empty
            // field, leaves the stored code as it was.
            holder.rateField.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {

                    if (!(s.toString() == null)) {
                        // Writes only when a row has been recorded and a field holds focus. The
                        // write goes to focusedPosition, not to the position captured by this
                        // getView call.
                        if (!(focusedPosition == -1) && focusActive) {
                            try {
                                double value = Double.parseDouble(s.toString().trim());
                                if (value > 100) {
                                    setTaxField(taxes.get(focusedPosition).code, focusedPosition, "rate");

                                    int invisibleTopRows = (listView.getFirstVisiblePosition() - listView.getHeaderViewsCount());
                                    int itemPosition = focusedPosition - invisibleTopRows;

                                    if (itemPosition >= 0 && itemPosition < listView.getChildCount()) {
                                        View currentView = listView.getChildAt(itemPosition);
                                        EditText editRate = (EditText) currentView.findViewById(R.id.tv_rate);
                                        editRate.setText(taxes.get(focusedPosition).code);
                                        editRate.setSelection(taxes.get(focusedPosition).code.length());
                                    }
                                } else {
                                    setTaxField(s.toString(), focusedPosition, "rate");
                                }
                            } catch (IndexOutOfBoundsException e) {
                                setTaxField(taxes.get(focusedPosition).code, focusedPosition, "rate");
                            } catch (NumberFormatException e) {
                                setTaxField(taxes.get(focusedPosition).code, focusedPosition, "rate");
                            }

                        }
                    }
                }
            });

            // Name edits are copied to the focused row unchanged, without trimming. getView and
            // validateTaxes trim when they read them.
            holder.nameField.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {

                    if (!(s.toString() == null)) {
                        if (!(focusedPosition == -1) && focusActive){
                            setTaxField(s.toString(), focusedPosition, "name");
                        }
                    }
                }
            });

            // Number edits are stored as typed. validateTaxes does not check them, so they may
            // stay blank.
            holder.numberField.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {

                    if (!(s.toString() == null)) {
                        if (!(focusedPosition == -1) && focusActive){
                            setTaxField(s.toString(), focusedPosition, "number_id");
                        }
                    }
                }
            });

            // Flat amounts are written to the same code field as percentages, but without the 100
            // cap or any number check.
            holder.flatRateField.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {

                    if (!(s.toString() == null)) {
                        if (!(focusedPosition == -1) && focusActive){
                            setTaxField(s.toString(), focusedPosition, "rate");
                        }
                    }
                }
            });

            // Returns the newly inflated row, with all of its listeners already attached.
            return vi;
        }
    }
}
