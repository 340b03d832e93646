/*
 * Runs an invite screen inside a sliding panel: the user types or picks a mobile number, chooses a
 * country code and submits an invite, and the server's reply text is then offered through the
 * system share sheet. Two network calls, the country list and the invite itself, both report back
 * through onStringResponse, which routes by request id to parseCountries or shareInvite. The
 * static countries list holds parsed countries, so later country-code taps can open
 * SearchCountries at once. Country choices and picked contacts return through onActivityResult;
 * when several distinct contacts come back, they are offered in a dialog list backed by
 * ContactListAdapter.
 */
package co.valrinia.marketing.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.addons.AppDetailsPage;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.onboarding.SearchCountries;
import co.valrinia.marketing.utils.listUI.CommonListSeletion;

import app.util.AppConstants;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;
import app.util.AppPrefs;
import app.util.callback.ActionCallback;
import app.util.callback.CallbackManager;
import app.databinding.SlidingPanelBinding7;
import app.data.model.Country;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for every tappable view and as the StringCallback for both
 * ApiRequest calls, so all taps and all network replies come back into this one instance.
 */
public class InviteScreen extends AppCompatActivity implements View.OnClickListener, StringCallback {

    public AppUtils utils;
    public BaseApplicationBM app;
    public Rect visibleFrame;
    public Dialog popup;
    public ListView countriesList;
    public SlidingPanelBinding7 binding;
    public TextView headerText, subHeaderText, inviteButton, alertText, countryCodeText;
    public LinearLayout countryCodeLayout;
    public EditText mobileNumberInput;
    /**
     * Static, so parsed countries outlive this instance; onCreate and requestCountryList clear it,
     * and a non-empty list lets a country-code tap skip the network call.
     */
    public static ArrayList<Country> countries = new ArrayList<Country>();
    public String description = null;
    public String featureId = null;
    /**
     * Value returned by SearchCountries under "Result"; matchCountryCode compares it against each
     * country's mobileCode.
     */
    public String selectedCountryCode;
    public View mobileNumberDivider;
    /**
     * Distinct numbers from the last multi-number contact pick; ContactListAdapter reads it
     * through getSelectedContacts to build the popup rows.
     */
    public ArrayList<String> selectedContacts = new ArrayList<String>();
    public String fromList = "F";
    public ImageView contactsIcon;
    public JsonParams requestParams;
    /**
     * Raw response bodies kept between onStringResponse and the parse step that reads them.
     */
    public String countriesResponse = null, inviteResponse = null;
    /**
     * Layout size selector from the "mainsize" extra; applyLayoutSizes handles "0", "1" and "2",
     * and the default "0" picks the large card height with a dimmed margin layout.
     */
    public String mainSize = "0";
    public static Activity currentActivity = null;
    /**
     * Dial prefix as shown to the user, always with a leading "+"; it is set in initViews and
     * replaced by matchCountryCode.
     */
    public String countryCode = "";
    public static ArrayList<String> pendingList = new ArrayList<String>();
    public static Map<String, ArrayList<String>> cache = new HashMap<String, ArrayList<String>>();
    public Typeface robotoBold = null;
    public Typeface robotoMedium = null;
    public Typeface robotoLight = null;
    public Typeface typefaceRegular = null;

    /**
     * requestParams must exist before submitInvite, which builds the invite body from it.
     */
    public InviteScreen(){
        requestParams = new JsonParams();
    }

    @Override
    public void attachBaseContext(Context newBase){
        // Every context this activity uses goes through the application's wrapper, so resources it
        // loads come from the wrapped context.
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AppUtils.lockPortraitOrientation(this);
        // The popup theme depends on the platform check: Lollipop or later gets the dashboard
        // popup style, older devices get the pre-Lollipop variant.
        setTheme(AppUtils.checkLollipopOrLater() ? R.style.dashboard_main_theme_popups : R.style.AppTheme_POPUPS_Pre);
        binding = DataBindingUtil.setContentView(this, R.layout.invitation_screen);
        // Published in a static field so code outside this instance can reach the live screen
        // through getCurrentActivity; onDestroy sets it back to null.
        currentActivity = this;
        Bundle extras = getIntent().getExtras();
        // Each extra is copied only when present, so a missing extra keeps the field default (null
        // description and featureId, "F" for fromList).
        if(extras != null)
        {
            if(extras.getString("description")!= null)
            {
                description = extras.getString("description");
            }
            if(extras.getString("FeatureId") != null)
            {
                featureId = extras.getString("FeatureId");
            }
            if(extras.getString("FROMLIST") != null){
                fromList = extras.getString("FROMLIST");
            }
        }
        // Starts each screen with an empty country cache, so the first country-code tap always
        // fetches a fresh list.
        countries.clear();

        // setupToolbar runs before initViews because it reads the "mainsize" extra and sizes the
        // panel from the binding, which setContentView has already set up.
        setupToolbar();
        initViews();

    }

    /**
     * Finds the form views, wires the click handlers, sets the starting country code and installs
     * the live preview of the full number.
     */
    public final void initViews(){
        utils = new AppUtils();
        app = (BaseApplicationBM) getApplication();
        binding.includedBinding.labelHome.setText(getResources().getString(R.string.topbar_invite));
        mobileNumberInput = (EditText) findViewById(R.id.txt_mob_num);
        countryCodeText = (TextView) findViewById(R.id.txt_cntry_code);
        headerText = (TextView) findViewById(R.id.text_heder_invite);
        subHeaderText = (TextView) findViewById(R.id.text_sub_header_invite);
        inviteButton = (TextView) findViewById(R.id.btn_invite);
        alertText = (TextView) findViewById(R.id.text_alert);
        contactsIcon = (ImageView) findViewById(R.id.im_contactss);

        // A description extra overrides the layout's sub-header text; without it the layout text
        // stays.
        if(description != null){
            subHeaderText.setText(description);
        }
        countryCodeLayout=(LinearLayout) findViewById(R.id.lay_cntrycode_code);

        countryCodeText.setOnClickListener(this);
        contactsIcon.setOnClickListener(this);
        inviteButton.setOnClickListener(this);
        contactsIcon.setOnClickListener(this);
        countryCodeLayout.setOnClickListener(this);

        // The stored country code has no "+" of its own, so one is added; for a stored "44" the
        // label shows "+44".
        countryCode = AppPrefs.getCountryCode(InviteScreen.this);
        countryCode = "+"+countryCode;
        String countryCodeWithBraces = "("+countryCode+")";
        countryCodeText.setText(countryCode);
        mobileNumberDivider =findViewById(R.id.view_mob_num);
        // Each edit refreshes the preview line below the input: non-blank text shows alertText
        // with the styled number, and blank or whitespace-only text hides it.
        mobileNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.toString().trim().length() > 0){
                    alertText.setVisibility(View.VISIBLE);
                    // The preview joins prefix and raw text, so "+44" and "7700" give the number
                    // part "+447700" inside setHintText.
                    setHintText(countryCode + charSequence.toString());
                }else{
                    alertText.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        loadTypefaces();
    }


    /**
     * Loads the four Roboto weights from AppPrefs; it must run after initViews has found the
     * views, and the fields it fills are later read by setHintText and showCountryPopup.
     */
    public final void loadTypefaces(){
        robotoBold = AppPrefs.getRobotoBoldTypeface(InviteScreen.this);
        typefaceRegular = AppPrefs.getRobotoRegularTypeface(InviteScreen.this);
        robotoLight = AppPrefs.getRobotoLightTypeface(InviteScreen.this);
        robotoMedium = AppPrefs.getRobotoMediumTypeface(InviteScreen.this);
        countryCodeText.setTypeface(robotoMedium);
        mobileNumberInput.setTypeface(typefaceRegular);
        subHeaderText.setTypeface(robotoLight);
        headerText.setTypeface(robotoMedium);
        inviteButton.setTypeface(typefaceRegular);
    }


    public final void refreshCountries() {
            requestCountryList();
    }

    /**
     * Sizes the sliding panel from the screen height; mainSize picks a card scale, and devices
     * before Lollipop use the matching thumbnail scale instead.
     */
    public final void applyLayoutSizes(){
        // Starts from the medium card height, so a mainSize other than "0", "1" or "2" keeps the
        // medium size.
        int setHeight = (int) AppUtils.percentOf(AppConstants.cardScaleMedium, AppUtils.getScreenHeight(this));
        if(mainSize.equalsIgnoreCase("0")){
                 setHeight = (int) AppUtils.percentOf(AppConstants.cardScaleLarge, AppUtils.getScreenHeight(this));
                if(!AppUtils.checkLollipopOrLater()){
                    setHeight = (int) AppUtils.percentOf(AppConstants.thumbnailScaleLarge, AppUtils.getScreenHeight(this));
                }

        }else if(mainSize.equalsIgnoreCase("1")){
            setHeight = (int) AppUtils.percentOf(AppConstants.cardScaleMedium, AppUtils.getScreenHeight(this));
            if(!AppUtils.checkLollipopOrLater()){
                setHeight = (int) AppUtils.percentOf(AppConstants.thumbnailScaleMedium, AppUtils.getScreenHeight(this));
            }
        }
        else if(mainSize.equalsIgnoreCase("2")){
            setHeight = (int) AppUtils.percentOf(AppConstants.cardScaleSmall, AppUtils.getScreenHeight(this));
            if(!AppUtils.checkLollipopOrLater()){
                setHeight = (int) AppUtils.percentOf(AppConstants.thumbnailScaleSmall, AppUtils.getScreenHeight(this));
            }
        }

        // The same height sets both the inner layout and the collapsed panel height, so the panel
        // shows exactly that card.
        LinearLayout.LayoutParams layoutparams = (LinearLayout.LayoutParams) binding.relativeLayout4.getLayoutParams();
        layoutparams.height = setHeight;

        // Size "0" draws a dimmed black backdrop with side margins; the other sizes use a
        // transparent backdrop and no margins.
        if(mainSize.equalsIgnoreCase("0")){
            binding.relativeLayout2.setBackgroundColor(getResources().getColor(R.color.black));
            binding.relativeLayout2.setAlpha(0.6f);
            layoutparams.setMargins(BaseApplicationBM.sideMargin, 0, BaseApplicationBM.sideMargin, 0);
        }else{
            binding.relativeLayout2.setBackgroundColor(getResources().getColor(R.color.transparent));
            binding.relativeLayout2.setAlpha(1.0f);
            layoutparams.setMargins(0, 0, 0, 0);
        }
        binding.relativeLayout4.setLayoutParams(layoutparams);
        binding.slidingUpPanelLayout.setPanelHeight(setHeight);

        // Header icon size and spacing are fractions of the screen width and height, so the
        // toolbar scales with the device; the right margin is half the left one.
        int getHeaderIconSize = (int) AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(InviteScreen.this));
        int getHeaderIconTopMargin = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(InviteScreen.this));
        int titleTextLeftMargin = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(InviteScreen.this));

        RelativeLayout.LayoutParams lparams = (RelativeLayout.LayoutParams) binding.includedBinding.navHome.getLayoutParams();
        lparams.height = getHeaderIconSize;
        lparams.width = getHeaderIconSize;
        lparams.setMargins(titleTextLeftMargin, getHeaderIconTopMargin, titleTextLeftMargin / 2, getHeaderIconTopMargin);
        binding.includedBinding.navHome.setLayoutParams(lparams);

        if(AppUtils.isTabletLayout(InviteScreen.this)){
            binding.includedBinding.labelHome.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23f);
        }

        // Whichever branch ran above, the backdrop leaves this method black with alpha 0.4.
        binding.relativeLayout2.setBackgroundColor(getResources().getColor(R.color.black));
        binding.relativeLayout2.setAlpha(0.4f);

    }

    /**
     * Onclick Implementation
     */

    @Override
    public void onClick(View v) {
        // Both country-code views behave the same: with cached countries they open SearchCountries
        // with request code 1, otherwise they fetch the list, and parseCountries then opens
        // SearchCountries itself.
        switch (v.getId()) {
            case R.id.textView_TopBar:
                finish();
                break;
            case R.id.button_HeaderLeft:
                finish();
                break;
            case R.id.btn_invite:
                // Only a non-blank number is sent; the divider under the input turns green on send
                // and red when the field is blank.
                if(mobileNumberInput.getText().toString().trim().length() > 0 ){
                    mobileNumberDivider.setBackgroundColor(getResources().getColor(R.color.dark_green));
                    sendInvite();
                }else{
                    mobileNumberDivider.setBackgroundColor(Color.RED);
                }
                break;
            case R.id.im_contactss:
                AppUtils.hideKeyboard(InviteScreen.this);
                // Opens the contact picker with request code 33; onActivityResult reads its "key"
                // list of numbers.
                Intent intent = new Intent(InviteScreen.this, CommonListSeletion.class);
                intent.putExtra("mainsize", "1");
                intent.putExtra("from","contacts");
                startActivityForResult(intent, 33);
                overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                break;

            case R.id.txt_cntry_code:
                AppUtils.hideKeyboard(InviteScreen.this);
                if(countries.size() > 0){
                    CallbackManager.getInstance().execute(InviteScreen.this, new ActionCallback() {
                        @Override
                        public void onAction() {
                            Intent search_countries = new Intent(InviteScreen.this, SearchCountries.class);
                            search_countries.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivityForResult(search_countries,1);
                        }
                    });
                }else{
                    refreshCountries();
                }
                break;

            case R.id.lay_cntrycode_code:
                AppUtils.hideKeyboard(InviteScreen.this);
                if(countries.size() > 0){
                    CallbackManager.getInstance().execute(InviteScreen.this, new ActionCallback() {
                        @Override
                        public void onAction() {
                            Intent search_countries = new Intent(InviteScreen.this, SearchCountries.class);
                            search_countries.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivityForResult(search_countries,1);
                        }
                    });
                }else{
                    refreshCountries();
                }
                break;
        }
    }


    /**
     * Lists selectedContacts in the popup; a tapped row closes the dialog and copies its number
     * into the input field.
     */
    public class ContactListAdapter extends BaseAdapter {
        public LayoutInflater inflater = null;
        public int lastPosition = -1;

        @Override
        public int getCount() {
            // Counts straight from the activity's list, so it must not change while the popup is
            // showing without the adapter being told.
            return getSelectedContacts(InviteScreen.this).size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class ViewHolder {
            public TextView tv1;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A fresh row is inflated on every call; the holder is always taken from this new
            // view, so convertView is never reused.
            final View vi = inflater.inflate(R.layout.center_text_list_item, null);
            holder = new ViewHolder();
            holder.tv1 = (TextView) vi.findViewById(R.id.Catgry_name);
            vi.setTag(holder);

            if(convertView != null){
                holder= (ViewHolder) vi.getTag();
            }

            holder.tv1.setTypeface(getTypefaceRegular(InviteScreen.this));
            holder.tv1.setTextSize(17f);

            // getSelectedContacts returns a raw ArrayList, hence the cast of each element to
            // CharSequence.
            holder.tv1.setText((CharSequence) getSelectedContacts(InviteScreen.this).get(position));
            holder.tv1.setPadding(0, 5, 5, 5);

            vi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getPopup(InviteScreen.this).isShowing())
                        getPopup(InviteScreen.this).dismiss();
                    getMobileNumberInput(InviteScreen.this).setText((CharSequence) getSelectedContacts(InviteScreen.this).get(position));
                }
            });

            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int screenHeight = metrics.heightPixels;
            // Caps the list when it grows past the screen height divided by 1.4; with a 1920 px
            // screen that is about 1371 px, and a 1800 px visible frame then gives the list 1080
            // px.
            if(getCountriesList(InviteScreen.this).getHeight()> (screenHeight/1.4) ){
                getCountriesList(InviteScreen.this).setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)(getVisibleFrame(InviteScreen.this).height() * 0.6)));
            }

            return vi;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 33 is the contact picker: one number goes straight into the input, and several
        // are de-duplicated first.
        if (requestCode == 33) {
            if(resultCode == RESULT_OK && data != null){
                if(data.getStringArrayListExtra("key") != null){
                    selectedContacts.clear();
                    ArrayList<String> selectedNumbersList  = data.getStringArrayListExtra("key");
                    if(selectedNumbersList.size() == 1){
                        mobileNumberInput.setText(selectedNumbersList.get(0));
                    }else if(selectedNumbersList.size() > 1){
                        // Duplicates are dropped in order, so ["555", "555"] leaves one entry and
                        // fills the input directly instead of opening the popup.
                        for(int i=0; i<selectedNumbersList.size(); i++) {
                            if(!selectedContacts.contains(selectedNumbersList.get(i))) {
                                selectedContacts.add(selectedNumbersList.get(i));
                            }
                        }

                        if(selectedContacts.size() == 1){
                            mobileNumberInput.setText(selectedContacts.get(0));
                        }else if(selectedContacts.size() > 1){
                            showCountryPopup();
                        }

                    }
                }
            }
        }
        else if(requestCode == 1 && resultCode == RESULT_OK)
        {
            selectedCountryCode=data.getStringExtra("Result");
            matchCountryCode();
        }else if(requestCode == 3){
            mobileNumberInput.setText("");
            if(resultCode == RESULT_OK){
                mobileNumberInput.setText("");
                finish();
            }
        }else if(requestCode == 10 && resultCode == RESULT_OK){
            description = data.getStringExtra("description");
            featureId = data.getStringExtra("FeatureId");
            if(description != null){
                subHeaderText.setText(description);
            }
        }

    }

    /**
     * Shows a popup list of the picked contact numbers.
     */

    public final void showCountryPopup()
    {
        try {

            // The visible frame is stored in a field before the adapter exists, because
            // ContactListAdapter reads it through getVisibleFrame to cap the list height.
            visibleFrame = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
            popup = new Dialog(this);
            popup.requestWindowFeature(Window.FEATURE_NO_TITLE);

            popup.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));

            popup.setCancelable(true);
            LayoutInflater inflater = LayoutInflater
                    .from(this);
            View layout = inflater.inflate(
                    R.layout.pop_up_listview, null);
            countriesList = (ListView) layout
                    .findViewById(R.id.categries_list);
            TextView cancel = (TextView) layout
                    .findViewById(R.id.catgries_footer);
            TextView tcHeader = (TextView) layout.findViewById(R.id.header_selct);
            View hLine = (View) layout.findViewById(R.id.view_selct);
            RelativeLayout list_footer = (RelativeLayout) layout.findViewById(R.id.list_footer);

            hLine.setVisibility(View.VISIBLE);
            tcHeader.setVisibility(View.VISIBLE);

            list_footer.setGravity(Gravity.CENTER);
            list_footer
                    .setBackgroundColor(getResources().getColor(R.color.white));
            cancel.setText(getResources().getString(
                    R.string.alert_dialog_cancel));
            cancel.setTextSize(17f);
            cancel.setPadding(15, 15, 20, 15);
            cancel.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    getPopup(InviteScreen.this).dismiss();
                }
            });

            tcHeader.setTypeface(typefaceRegular);
            cancel.setTypeface(typefaceRegular);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int screenHeight = metrics.heightPixels;


            // The adapter is attached only when selectedContacts holds numbers; otherwise the
            // dialog shows with an empty list.
            if(selectedContacts.size() > 0){
                countriesList.setAdapter(new ContactListAdapter());
            }
            popup.setContentView(layout);
            // Width is 90% of the visible window frame, so a 1080 px wide frame gives a 972 px
            // dialog; height wraps its content.
            popup.getWindow().setLayout(
                    (int) (getVisibleFrame(InviteScreen.this).width() * 0.9),
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            popup.show();
        } catch (Exception e) {

        }
    }

    /**
     * Parses the country reply: an "Error" value equal to the string "null" means success, and
     * each country is appended to the static list before SearchCountries opens.
     */
    public final void parseCountries(){
        try
        {
            JSONObject jsonObject = new JSONObject(countriesResponse);
            if (jsonObject.getString("Error").equalsIgnoreCase(
                    "null"))
            {
                JSONArray jsonArray = jsonObject.getJSONArray("Countries");
                for (int i = 0; i < jsonArray.length(); i++)
                {
                    Country info = new Country();
                    // Code, Country, CountryID and MobileCode are read with getString, so any
                    // entry missing one of them throws and ends the loop in the catch below.
                    info.code = jsonArray.getJSONObject(i).getString(
                            "Code");
                    info.countryName = jsonArray.getJSONObject(i).getString(
                            "Country");
                    info.countryId = jsonArray.getJSONObject(i).getString(
                            "CountryID");
                    info.mobileCode = jsonArray.getJSONObject(i).getString(
                            "MobileCode");
                    // The state, city and flag fields are optional, and each is copied only when
                    // its key exists in the entry.
                    if (jsonArray.getJSONObject(i)
                            .has("StateID"))
                    {
                        info.stateId = jsonArray.getJSONObject(i).getString(
                                "StateID");
                    }
                    if (jsonArray.getJSONObject(i)
                            .has("StateName"))
                    {
                        info.stateName = jsonArray.getJSONObject(i)
                                .getString("StateName");
                    }
                    if (jsonArray.getJSONObject(i)
                            .has("CityID"))
                    {
                        info.cityId = jsonArray.getJSONObject(i).getString(
                                "CityID");
                    }
                    if (jsonArray.getJSONObject(i)
                            .has("CityName"))
                    {
                        info.cityName = jsonArray.getJSONObject(i).getString(
                                "CityName");
                    }
                    if (jsonArray.getJSONObject(i)
                            .has("VaticanCity"))
                    {
                        info.vaticanCity = jsonArray.getJSONObject(i)
                                .getString("VaticanCity");
                    }
                    if (jsonArray.getJSONObject(i)
                            .has("AllowCalls"))
                    {
                        info.allowCalls = jsonArray.getJSONObject(i).getString(
                                "AllowCalls");
                    }

                    countries.add(info);

                }

                // Opening the search is handed to CallbackManager rather than started here, the
                // same way the country-code taps do it.
                CallbackManager.getInstance().execute(InviteScreen.this, new ActionCallback() {
                    @Override
                    public void onAction() {
                        Intent search_countries = new Intent(InviteScreen.this, SearchCountries.class);
                        search_countries.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivityForResult(search_countries,1);
                    }
                });

            }
            else
            {
                // Any other "Error" value is shown to the user as the message text.
                DialogHelper.showMessageDialog(this,jsonObject.getString("Error"));
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Clears the cache, then sends request 3092 with an empty body; the reply arrives in
     * onStringResponse, which hands it to parseCountries.
     */
    public final void requestCountryList()
    {
        countries.clear();
        JSONObject obj = new JSONObject();
        new ApiRequest(InviteScreen.this, 3092, obj,
                InviteScreen.this, true).dispatchRequest();;
    }

    public final void sendInvite(){
        submitInvite();
    }

    /**
     * Sends request 4006 with the FeatureID pair plus MobileNo, which is the country code after
     * BaseApplicationBM.dropFirstChar followed by the trimmed digits the user typed.
     */
    public final void submitInvite(){
        JSONObject jsonObject = requestParams.buildParamsWithPair(true, true, false, InviteScreen.this, "FeatureID", featureId);
        try {
            jsonObject.put("MobileNo", BaseApplicationBM.dropFirstChar(countryCode) + mobileNumberInput.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiRequest(InviteScreen.this, 4006, jsonObject, InviteScreen.this, true).dispatchRequest();;
    }

    /**
     * Reads the invite reply: on success, RetString becomes the shared text; a "-9" in RetString
     * or in Error shows the R.string.alrdy_registered message; any other Error text is shown as
     * is.
     */
    public final void shareInvite(){

        try {
            JSONObject inviteJson = new JSONObject(inviteResponse);
            if (inviteJson.getString("Error").equalsIgnoreCase("null")) {
                if (!inviteJson.getString("RetString").equalsIgnoreCase("-9")) {
                    String share_text_cstm = inviteJson.getString("RetString");
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, share_text_cstm);
                    // Request code 3 ties the chooser's return to the branch in onActivityResult
                    // that clears the input and may close the screen.
                    startActivityForResult(Intent.createChooser(sharingIntent, ""), 3);
                } else {
                    DialogHelper.showMessageDialog(InviteScreen.this, getResources().getString(R.string.alrdy_registered));
                }
            } else {
                String errorMesage = inviteJson.getString("Error");
                if (errorMesage.equalsIgnoreCase("-9")) {
                    DialogHelper.showMessageDialog(InviteScreen.this, getResources()
                            .getString(R.string.alrdy_registered));
                } else {
                    DialogHelper.showMessageDialog(InviteScreen.this, inviteJson.getString("Error"));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onStringResponse(int requestId, String result, Boolean error) throws Exception {
        // The progress indicator is hidden on every reply, but error replies and null results are
        // then ignored without a message.
        ProgressHelper.hideProgress();
        if(error == false){
            // Routes by the id passed to ApiRequest: 3092 is the country list, 4006 is the invite.
            if(requestId == 3092){
                if(result != null){
                    countriesResponse = result;
                    parseCountries();
                }
            }else if(requestId == 4006){
                if(result != null){
                    inviteResponse = result;
                    shareInvite();
                }
            }
        }
    }


    /**
     * Sets the prefix from the country whose mobileCode equals selectedCountryCode, ignoring case;
     * the prefix is "+" plus that country's code field, not its mobileCode.
     */
    public final void matchCountryCode(){
        for (int i = 0; i < countries.size(); i++)
        {
            // The loop does not stop at a match, so if two countries share a mobileCode, the last
            // one in the list wins.
            if (selectedCountryCode != null && selectedCountryCode.length() > 0
                    && selectedCountryCode
                    .equalsIgnoreCase(countries.get(i).mobileCode))
            {
                countryCode =  "+"+countries.get(i).code;
                countryCodeText.setText(countryCode);

                if(mobileNumberInput.getText().toString().trim().length() > 0 ){
                    alertText.setVisibility(View.VISIBLE);
                    // This writes plain text, without the label and styling that setHintText adds
                    // while typing.
                    alertText.setText(countryCode+mobileNumberInput.getText().toString().trim().toString());
                }else{
                    alertText.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Builds the preview "hint_num_invite " plus the number; the label is 15 characters and the
     * space is index 15, so spans 0 to 15 style the label and spans from 16 style the number.
     */
    public final void setHintText(String enteredNumber){
        String colorString = "hint_num_invite " + enteredNumber;
        SpannableString spannable = new SpannableString(colorString);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.card_time)), 0                                             , 15,0);
        // For "+447700" (7 characters) the number span covers indices 16 to 23, which is exactly
        // the end of the text.
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.light_description_text)), 16, 16+enteredNumber.length(), 0);
        spannable.setSpan(new CustomTypefaceSpan("", robotoLight), 0, 15, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannable.setSpan(new CustomTypefaceSpan("", typefaceRegular), 16, 16+enteredNumber.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        alertText.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    /**
     * Applies a Typeface object to a span instead of a family name, so the loaded Roboto faces can
     * style parts of one TextView.
     */
    public  class CustomTypefaceSpan extends TypefaceSpan {

        public final Typeface typeface;

        public  CustomTypefaceSpan(String family, Typeface type) {
            super(family);
            typeface = type;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            applyCustomTypeFace(ds, typeface);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            applyCustomTypeFace(paint, typeface);
        }

        /**
         * Keeps any bold or italic the paint had that the new face lacks by faking it; an old
         * BOLD_ITALIC (3) with a NORMAL face gives fake 3, so both fake bold and a -0.25 skew are
         * set.
         */
        public final void applyCustomTypeFace(Paint paint, Typeface tf) {
            int oldStyle;
            Typeface old = paint.getTypeface();
            if (old == null) {
                oldStyle = 0;
            } else {
                oldStyle = old.getStyle();
            }

            int fake = oldStyle & ~tf.getStyle();
            if ((fake & Typeface.BOLD) != 0) {
                paint.setFakeBoldText(true);
            }

            if ((fake & Typeface.ITALIC) != 0) {
                paint.setTextSkewX(-0.25f);
            }

            paint.setTypeface(tf);
        }
    }

    /**
     * The header tab goes through onBackPressed, so it gets the same panel collapse and delayed
     * finish as the back key.
     */
    public final void setupToolbar() {
        binding.includedBinding.tabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // mainSize must be read before applyLayoutSizes, which picks the panel height from it.
        if(getIntent().hasExtra("mainsize")){
            mainSize = getIntent().getStringExtra("mainsize");
        }
        applyLayoutSizes();
    }



    /**
     * Clears the static references so the class no longer points to this destroyed screen or its
     * shared lists.
     */
    @Override
    public void onDestroy() {
        currentActivity = null;
        pendingList = null;
        cache = null;
        currentActivity = null;
        super.onDestroy();
    }

    /**
     * Collapses the panel to height 0 and clears its fade colours, then finishes on the UI thread
     * after a 500 ms wait on a background thread, so the collapse can show before the activity
     * closes.
     */
    @Override
    public void onBackPressed() {
        // Sets the AppDetailsPage static flag reloadOnResume before the screen closes.
        AppDetailsPage.reloadOnResume = true;
        binding.relativeLayout2.setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.slidingUpPanelLayout.setCoveredFadeColor(getResources().getColor(R.color.transparent));
        binding.slidingUpPanelLayout.setPanelHeight(0);
        new Thread() {
            @Override
            public void run() {
                try {
                    // wait needs the monitor of the object it is called on; here that is the
                    // Thread itself, and the wait simply times out after 500 ms.
                    synchronized (this) {
                        wait(500);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                InviteScreen.this.binding.slidingUpPanelLayout.setCoveredFadeColor(InviteScreen.this.getResources().getColor(R.color.transparent));
                                InviteScreen.this.finish();
                            }
                        });
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Static accessors give the inner adapter and listeners a way to read this instance's fields;
     * each returns the live field, which may still be null before initViews or showCountryPopup
     * has run.
     */
    public static SlidingPanelBinding7 getBinding(InviteScreen inviteScreen) {
        return inviteScreen.binding;
    }

    public static TextView getAlertText(InviteScreen inviteScreen) {
        return inviteScreen.alertText;
    }

    public static String getCountryCode(InviteScreen inviteScreen) {
        return inviteScreen.countryCode;
    }

    public static void updateHint(InviteScreen inviteScreen, String str){
        inviteScreen.setHintText(str);
    }

    public static Dialog getPopup(InviteScreen inviteScreen) {
        return inviteScreen.popup;
    }

    public static ArrayList getSelectedContacts(InviteScreen inviteScreen) {
        return inviteScreen.selectedContacts;
    }

    public static Typeface getTypefaceRegular(InviteScreen inviteScreen){
        return inviteScreen.typefaceRegular;
    }

    public static EditText getMobileNumberInput(InviteScreen inviteScreen){
        return inviteScreen.mobileNumberInput;
    }

    public static ListView getCountriesList(InviteScreen inviteScreen){
        return inviteScreen.countriesList;
    }

    public static Rect getVisibleFrame(InviteScreen inviteScreen){
        return inviteScreen.visibleFrame;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }
}
