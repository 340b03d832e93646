/*
 * Loads the account's current logistics coverage from the server, shows it as a single-choice list
 * and posts the chosen option back. onCreate binds the layout, reads the size mode from the intent
 * and sizes the header, then builds the option labels and sends request 4090. onStringResponse
 * routes that reply to parseLogistics, which fills logisticsItems and attaches OptionAdapter.
 * Tapping a row makes it the only selected row, and some rows open a city or country picker for
 * result 31. Saving turns the selected position into a code plus a ListCities entry sent as
 * request 4077. Whether a city ID is known decides between six rows and four, and parseLogistics,
 * getView, the row click handler and buildSaveJson all map positions on that basis.
 */
package co.valrinia.marketing.ecommercesettings;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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

import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;

import app.databinding.ListPanelBinding2;

import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;

import app.logistics.search.model.SearchCriteria;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the update text and as the callback for both network requests, so
 * all server replies arrive in onStringResponse.
 */
public class LogisticsSettings extends AppCompatActivity implements
View.OnClickListener,
        StringCallback {
    /**
     * Assigned in initViews from getApplication; not available before onCreate runs.
     */
    public BaseApplicationBM app;
    public AppUtils utils;
    public ListPanelBinding2 binding;
    /**
     * Pixel height of the top layout, recomputed in applyLayoutSizes from the screen height and
     * the size mode.
     */
    public int headerHeight = 0;
    /**
     * Raw body of request 4090, stored by onStringResponse just before parseLogistics reads it;
     * null until the first reply arrives.
     */
    public String cityResponse = null;
    /**
     * Size mode "0", "1" or "2", replaced by the "mainsize" intent extra in setupListeners; it
     * picks the header height, the header margins and whether adjustButtonMargins does anything.
     */
    public String mainSize = "1";
    public Typeface fontRegular = null,
            fontMedium = null,
            fontLight = null,
            fontBold = null;
    /**
     * Looked up with findViewById in initViews; readAreasText reads the first row's EditText
     * through it.
     */
    public ListView listView = null;
    /**
     * One entry per displayed option, in display order: location holds the label text and gender
     * holds "T" for the chosen row and "F" for every other row. parseLogistics appends to it
     * without clearing it first.
     */
    public ArrayList<SearchCriteria> logisticsItems = new ArrayList<>();
    /**
     * Six labels added in a fixed order in initViews; when a city ID is known, the list index
     * equals the row position.
     */
    public ArrayList<String> optionLabels = new ArrayList<>();
    /**
     * city, country and their IDs keep "" unless the server sends a value other than the text
     * "null"; a blank cityId switches every position mapping to the four-row layout.
     */
    public String city = "";
    public String country = "";
    public String cityId = "";
    public String countryId = "";
    /**
     * Code sent by the server for the current setting; parseLogistics uses it only to decide which
     * row starts selected.
     */
    public String logisticType = "";
    /**
     * Free text for the first option. It is filled from the server, kept in step by the row's
     * TextWatcher and readAreasText, and sent as "Areas" when saving.
     */
    public String areasText = "";
    public String saveResponse = "";
    public JsonParams requestParams = new JsonParams();
    /**
     * Created in parseLogistics; the row click handler calls notifyDataSetChanged on it to redraw
     * the radio icons.
     */
    public OptionAdapter adapter = null;

    @Override
    public void attachBaseContext(Context ctx) {
        // Every resource lookup in this activity goes through the context that
        // BaseApplicationBM.wrapContext returns for the base context.
        super.attachBaseContext(BaseApplicationBM.wrapContext(ctx));
    }

    public final void loadLogistics() {
        // Called from initViews only after optionLabels is filled, because parseLogistics copies
        // those labels when the reply arrives.
        requestLogistics();
    }

    /**
     * Finds the row marked "T" and turns its index into a code. With a city ID: 0 gives PCI with
     * the city and areas, 1 gives OCI with the city, 3 gives ACO with the country, 5 gives AWO
     * with empty IDs. Without one: 1 gives ACO and 3 gives AWO. Any other index adds neither a
     * ListCities entry nor a LogisticSettings key. For example, cityId "12" with row 1 selected
     * yields LogisticSettings "OCI" and ListCities [{CountryID "", CityID "12", Areas ""}], plus
     * the business and account IDs.
     */
    public final JSONObject buildSaveJson() {
        JSONObject json = new JSONObject();
        try {

            JSONArray jsonArray = new JSONArray();

            // Only the selected option is sent; its position decides the logistic code
            for (int i = 0; i < logisticsItems.size(); i++) {
                // The row click handler clears every flag before setting one, so at most one index
                // passes this test.
                if (logisticsItems.get(i).gender.equalsIgnoreCase("T")) {


                    // Same city test as parseLogistics and getView, so the index here refers to
                    // the same row that the user saw.
                    if (cityId != null && !cityId.equalsIgnoreCase("null") &&

                            cityId.trim().length() > 0) {
                        if (i == 0) {
                            // Refreshes areasText from the on-screen field just before it is sent,
                            // in case the TextWatcher missed a change.
                            readAreasText();
                            JSONObject json_ = new JSONObject();
                            json_.put("CountryID", "");
                            json_.put("CityID", cityId);
                            json_.put("Areas", this.areasText);
                            jsonArray.put(json_);
                            json.put("LogisticSettings", "PCI");

                        } else if (i == 1) {

                            JSONObject json_ = new JSONObject();
                            json_.put("CountryID", "");
                            json_.put("CityID", cityId);
                            json_.put("Areas", "");
                            jsonArray.put(json_);
                            json.put("LogisticSettings", "OCI");

                        } else if (i == 3) {

                            JSONObject json_ = new JSONObject();
                            json_.put("CountryID", countryId);
                            json_.put("CityID", "");
                            json_.put("Areas", "");
                            jsonArray.put(json_);
                            json.put("LogisticSettings", "ACO");

                        } else if (i == 5) {
                            JSONObject json_ = new JSONObject();
                            json_.put("CountryID", "");
                            json_.put("CityID", "");
                            json_.put("Areas", "");
                            jsonArray.put(json_);
                            json.put("LogisticSettings", "AWO");

                        }
                    } else {
                        // Without a city the first two labels were removed, so index 1 is the
                        // across-country row and index 3 is the anywhere row.
                        if (i == 1) {

                            JSONObject json_ = new JSONObject();
                            json_.put("CountryID", countryId);
                            json_.put("CityID", "");
                            json_.put("Areas", "");
                            jsonArray.put(json_);
                            json.put("LogisticSettings", "ACO");

                        } else if (i == 3) {

                            JSONObject json_ = new JSONObject();
                            json_.put("CountryID", "");
                            json_.put("CityID", "");
                            json_.put("Areas", "");
                            jsonArray.put(json_);
                            json.put("LogisticSettings", "AWO");

                        }
                    }
                }
            }

            // ListCities is added even when nothing is selected; it is then an empty array and
            // LogisticSettings is absent.
            json.put("ListCities", jsonArray);
            json.put("BusinessID", AppPrefs.getBusinessId(LogisticsSettings.this));
            json.put("AccountID", AppPrefs.getAccountId(LogisticsSettings.this));


        } catch (JSONException e) {
            // If a put fails, the object is returned with whatever keys were added before the
            // failure.
            e.printStackTrace();
        }

        return json;
    }

    /**
     * Changes nothing in modes "0" and "2"; otherwise it gives the empty layout side margins of
     * half the side margin, using integer division, so a side margin of 41 px gives 20 px on each
     * side. onActivityResult sets these margins back to 0.
     */
    public final void adjustButtonMargins() {
        if (!mainSize.equalsIgnoreCase("2") &&
                !mainSize.equalsIgnoreCase("0")) {

            if (binding.emptyLayout != null) {
                LinearLayout.LayoutParams param =
                        (LinearLayout.LayoutParams) binding.emptyLayout.getLayoutParams();

                param.setMargins(
                        (int) BaseApplicationBM.sideMargin / 2,
                        0,
                        (int) BaseApplicationBM.sideMargin / 2,
                        0);

                binding.emptyLayout.setLayoutParams(param);
            }

        }
    }

    public final void parseLogistics() {
        try {
            // Expects the reply to have Error, City, Areas, Logistic, Country, CountryID and
            // CityID keys; a missing key throws JSONException, which is printed and stops parsing
            // before the adapter is attached.
            JSONObject jsObj = new JSONObject(cityResponse);

            String error = jsObj.getString("Error");
            // Success is signalled by Error being the text "null". org.json's getString returns a
            // JSON null as that same text, which is also why each field below is skipped when it
            // reads "null".
            if (error.equalsIgnoreCase("null")) {

                if (!jsObj.getString("City").equalsIgnoreCase("null")) {
                    city = jsObj.getString("City");
                }

                if (!jsObj.getString("Areas").equalsIgnoreCase("null")) {
                    areasText = jsObj.getString("Areas");
                }
                if (!jsObj.getString("Logistic").equalsIgnoreCase("null")) {
                    logisticType = jsObj.getString("Logistic");
                }

                if (!jsObj.getString("Country").equalsIgnoreCase("null")) {
                    country = jsObj.getString("Country");
                }
                if (!jsObj.getString("CountryID").equalsIgnoreCase("null")) {
                    countryId = jsObj.getString("CountryID");
                }

                if (!jsObj.getString("CityID").equalsIgnoreCase("null")) {
                    cityId = jsObj.getString("CityID");
                }
                ArrayList<String> labels = new ArrayList<>();
                // Works on a copy so that removing entries in the cityless branch leaves
                // optionLabels intact for later calls.
                labels.addAll(optionLabels);

                adapter = new OptionAdapter();

                // City known: all six labels become rows. The server code chooses the starting row
                // (PCI 0, OCI 1, LCI 2, ACO 3, MCO 4, AWO 5). The update button is hidden for LCI
                // and MCO and shown for the rest.
                if (cityId != null && !cityId.equalsIgnoreCase("null") &&
                        cityId.trim().length() > 0) {

                    for (int i = 0; i < labels.size(); i++) {
                        SearchCriteria spinner = new SearchCriteria();
                        spinner.location = labels.get(i);
                        spinner.gender = "F";
                        // Example: logisticType "OCI" leaves row 0 at "F", sets row 1 to "T" and
                        // shows the update button, and rows 2 to 5 stay "F".
                        if (logisticType.equalsIgnoreCase("PCI")) {
                            if (i == 0) {
                                spinner.gender = "T";
                                binding.titleText.setVisibility(View.VISIBLE);


                            }
                        } else if (logisticType.equalsIgnoreCase("OCI")) {
                            if (i == 1) {
                                spinner.gender = "T";
                                binding.titleText.setVisibility(View.VISIBLE);


                            }
                        } else if (logisticType.equalsIgnoreCase("LCI")) {
                            if (i == 2) {
                                spinner.gender = "T";
                                binding.titleText.setVisibility(View.GONE);


                            }
                        } else if (logisticType.equalsIgnoreCase("ACO")) {
                            if (i == 3) {
                                spinner.gender = "T";
                                binding.titleText.setVisibility(View.VISIBLE);

                            }
                        } else if (logisticType.equalsIgnoreCase("MCO")) {
                            if (i == 4) {
                                spinner.gender = "T";
                                binding.titleText.setVisibility(View.GONE);


                            }
                        } else if (logisticType.equalsIgnoreCase("AWO")) {
                            if (i == 5) {
                                spinner.gender = "T";
                                binding.titleText.setVisibility(View.VISIBLE);


                            }
                        }
                        logisticsItems.add(spinner);
                    }
                } else {
                    // Without a city the two city-based options are not offered
                    labels.remove(1);
                    // Index 1 is removed before index 0 so that the second call still removes the
                    // original first label; doing it in the other order would drop the original
                    // labels 0 and 2.
                    labels.remove(0);

                    // Four rows remain, in this order: list of cities (LCI), across the country
                    // (ACO), multiple countries (MCO) and anywhere (AWO). An unknown or empty code
                    // leaves every row at "F".
                    for (int i = 0; i < labels.size(); i++) {
                        SearchCriteria spinner = new SearchCriteria();
                        spinner.location = labels.get(i);
                        spinner.gender = "F";
                        if (logisticType.equalsIgnoreCase("LCI")) {
                            if (i == 0) {
                                spinner.gender = "T";
                                binding.titleText.setVisibility(View.GONE);


                            }
                        } else if (logisticType.equalsIgnoreCase("ACO")) {
                            if (i == 1) {
                                spinner.gender = "T";
                                binding.titleText.setVisibility(View.VISIBLE);


                            }
                        } else if (logisticType.equalsIgnoreCase("MCO")) {
                            if (i == 2) {
                                spinner.gender = "T";
                                binding.titleText.setVisibility(View.GONE);


                            }
                        } else if (logisticType.equalsIgnoreCase("AWO")) {
                            if (i == 3) {
                                spinner.gender = "T";
                                binding.titleText.setVisibility(View.VISIBLE);


                            }
                        }
                        logisticsItems.add(spinner);
                    }
                }


                // Attached only after logisticsItems is fully built, because getCount reads that
                // list directly.
                listView.setAdapter(adapter);


            } else {
                // A server error leaves logisticsItems empty and no adapter attached, so the list
                // shows nothing.
                DialogHelper.showMessageDialog(LogisticsSettings.this, error);


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void requestLogistics() {
        // The reply comes back to onStringResponse tagged 4090, which routes it to parseLogistics.
        new ApiRequest(LogisticsSettings.this, 4090, requestParams.buildParamsWithPair(
                true, true, false, this,
                "null", "null"), this, true).dispatchRequest();
    }

    public final void initViews() {
        // Runs after setupListeners in onCreate, so the layout is already sized before the labels
        // and the request are set up.
        utils = new AppUtils();
        app = (BaseApplicationBM) getApplication();

        binding.includedBar.labelHome.setText(getResources().getString(R.string.logistics_changes));
        binding.titleText.setText(getResources().getString(R.string.btn_update));
        binding.titleText.setOnClickListener(this);
        this.listView = (ListView) findViewById(R.id.listView_logistics);

        // The order of these six labels fixes the position numbers that every other method in this
        // class relies on.
        optionLabels.add(getResources().getString(R.string.parts_city));
        optionLabels.add(getResources().getString(R.string.only_in));
        optionLabels.add(getResources().getString(R.string.list_cities));
        optionLabels.add(getResources().getString(R.string.across));
        optionLabels.add(getResources().getString(R.string.multple_cntries));
        optionLabels.add(getResources().getString(R.string.anywhere));

        binding.titleText.setOnClickListener(this);


        loadLogistics();
    }

    public final void applyLayoutSizes() {
        // Defaults to the large icon scale, so a mode other than "0", "1" or "2" keeps this
        // height.
        headerHeight = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(LogisticsSettings.this));

        if (mainSize.equalsIgnoreCase("0")) {
            headerHeight = (int) AppUtils.percentOf(AppConstants.bannerScaleSmall, AppUtils.getScreenHeight(LogisticsSettings.this));


        } else if (mainSize.equalsIgnoreCase("1")) {
            headerHeight = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(LogisticsSettings.this));

        } else if (mainSize.equalsIgnoreCase("2")) {
            headerHeight = (int) AppUtils.percentOf(AppConstants.iconScaleMedium, AppUtils.getScreenHeight(LogisticsSettings.this));

        }

        // The cast requires topLayout to sit inside a RelativeLayout; the top margin centres the
        // header for its computed height.
        RelativeLayout.LayoutParams param =
                (RelativeLayout.LayoutParams)
                        binding.topLayout.getLayoutParams();

        param.height = headerHeight;

        // Only mode "0" also gives the header side margins of the full side margin.
        if (mainSize.equalsIgnoreCase("0")) {
            param.setMargins((int) BaseApplicationBM.sideMargin,
                    AppUtils.getCenteredMargin(headerHeight), BaseApplicationBM.sideMargin, 0);

        } else {
            param.setMargins(0, AppUtils.getCenteredMargin(headerHeight), 0, 0);

        }


        binding.topLayout.setLayoutParams(param);
        // Scales the back icon from the screen width and its spacing from the screen height and
        // width; the right margin is half the left margin, which keeps the label close to the
        // icon.
        int iconSize = (int) AppUtils.percentOf(4.50f, AppUtils.getScreenWidth(LogisticsSettings.this));
        int vSpace = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(LogisticsSettings.this));
        int hSpace = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(LogisticsSettings.this));

        RelativeLayout.LayoutParams backPram =
                (RelativeLayout.LayoutParams)
                        binding.includedBar.navHome.getLayoutParams();

        backPram.height = iconSize;
        backPram.width = iconSize;
        backPram.setMargins(hSpace, vSpace,
                hSpace / 2, vSpace);
        binding.includedBar.navHome.setLayoutParams(backPram);

        // Tablet layouts get a fixed 23sp title instead of the default size.
        if (AppUtils.isTabletLayout(LogisticsSettings.this)) {
            binding.includedBar.labelHome.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
        }
    }

    // The areas field is in the first row of the list
    public final void readAreasText() {
        // Any exception here is caught and ignored, so a failed read leaves areasText at its
        // previous value.
        try {

            // getChildAt counts only visible children, so subtracting the first visible position
            // turns adapter position 0 into a child index. If row 0 has scrolled off screen, the
            // index is negative and getChildAt returns null; the exception that follows is caught
            // and ignored.
            EditText editText3 = (EditText) listView.getChildAt(0 - listView.getFirstVisiblePosition()).findViewById(R.id.edt_areas_descrption);


            // A field that exists but is empty clears areasText, so the blank check in onClick
            // then stops the save.
            if (editText3 != null && editText3.length() > 0) {
                this.areasText = editText3.getText().toString();


            } else {
                this.areasText = "";

            }

        } catch (Exception e) {

        }

    }

    public final void setupListeners() {


        binding.includedBar.tabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The top bar's home tab acts like the system back button, including the keyboard
                // and colour steps in onBackPressed.
                onBackPressed();
            }
        });

        // The mode has to be read before applyLayoutSizes, because every size there depends on it.
        if (getIntent().hasExtra("mainsize")) {
            mainSize = getIntent().getStringExtra("mainsize");
        }

        applyLayoutSizes();
    }

    public final void submitSave() {
        JSONObject Obj = buildSaveJson();
        // The reply comes back to onStringResponse tagged 4077, which routes it to
        // handleSaveResponse.
        new ApiRequest(LogisticsSettings.this, 4077, Obj, this, true).dispatchRequest();
    }

    public final void handleSaveResponse() {
        try {

            JSONObject jsonObj = new JSONObject(saveResponse);
            String error = jsonObj.getString("Error");
            // As with loading, success means Error reads "null". RESULT_OK then tells the calling
            // screen that the setting changed.
            if (error.equalsIgnoreCase("null")) {


                setResult(RESULT_OK);
                finish();
            } else {
                // On failure the screen stays open with the current selection, so the user can try
                // again.
                DialogHelper.showMessageDialog(LogisticsSettings.this, error);


            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Removes the side margins that adjustButtonMargins set just before a picker opened.
        if (binding.emptyLayout != null) {
            LinearLayout.LayoutParams param =
                    (LinearLayout.LayoutParams) binding.emptyLayout.getLayoutParams();

            param.setMargins(0, 0, 0, 0);

            binding.emptyLayout.setLayoutParams(param);

        }

        // A picker started with request code 31 that returns RESULT_OK means the choice was saved
        // there, so this screen also closes with RESULT_OK.
        if (requestCode == 31 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard, makes the footer transparent and sets a transparent status bar
        // before the default back handling finishes the activity.
        AppUtils.hideKeyboard(LogisticsSettings.this);

        binding.footerLayout.setBackgroundColor(
                getResources().getColor(R.color.transparent));


        AppUtils.setTransparentStatusBar(LogisticsSettings.this);

        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        // The keyboard is hidden first, so any text still being typed is done before the areas
        // field is read.
        AppUtils.hideKeyboard(LogisticsSettings.this);
        switch (v.getId()) {

            case R.id.button_HeaderLeft:
            case R.id.textView_TopBar:
                finish();
                break;
            case R.id.tv_save:
                // Stays -1 unless the first row is the selected one; only in that case is the
                // areas text read and required.
                int isAreas = -1;
                for (int i = 0; i < logisticsItems.size(); i++) {
                    if (logisticsItems.get(i).gender.equalsIgnoreCase("T")) {
                        if (i == 0) {
                            isAreas = 0;
                            readAreasText();
                            break;
                        }
                    }
                }

                // Example: areas typed as three spaces gives a trimmed length of 0, so the toast
                // is shown and nothing is sent.
                if (isAreas == 0 && this.areasText.trim().length() <= 0) {
                    Toast.makeText(LogisticsSettings.this, getResources().getString(R.string.error_ares), Toast.LENGTH_LONG).show();
                    return;
                }

                // The network check comes before building the request, so an offline save only
                // shows a dialog.
                if (AppUtils.isInternetAvailable(LogisticsSettings.this)) {
                    submitSave();
                } else {
                    DialogHelper.showMessageDialog(LogisticsSettings.this, getResources()
                            .getString(R.string.internet_error));
                }

                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, binds the layout, then sizes the views before initViews
        // starts the load request.
        AppUtils.lockPortraitOrientation(this);
        binding = DataBindingUtil.setContentView(LogisticsSettings.this, R.layout.logistics);
        setupListeners();
        initViews();

    }

    @Override
    public void onStringResponse(int apiId, String response, Boolean isError) throws Exception {
        // The progress indicator is hidden for every reply, including errors and empty bodies.
        ProgressHelper.hideProgress();
        // When isError is true nothing else happens here, so any error message is left to the
        // request layer.
        if (!isError) {
            if (response != null && response.length() > 0) {

                // Replies with any other ID are ignored.
                switch (apiId) {
                    case 4090:
                        cityResponse = response;
                        parseLogistics();
                        break;
                    case 4077:
                        saveResponse = response;
                        handleSaveResponse();
                        break;
                }

            } else {
                DialogHelper.showMessageDialog(LogisticsSettings.this, getResources().
                        getString(R.string.alert_dialog_server_no_response));
            }
        }
    }


    /**
     * Draws logisticsItems as rows with a radio icon, an optional arrow and an areas field, and
     * handles row taps. Its labels, arrows and pickers follow the same six-row or four-row layout
     * as parseLogistics.
     */
    public class OptionAdapter extends BaseAdapter {


        public LayoutInflater inflater = null;

        public int mainSize = -1;

        public boolean expanded = false;
        public int selectedPosition = -1, focusedPosition = -1;

        @Override
        public int getCount() {
            return logisticsItems.size();
        }

        @Override
        public Object getItem(int paramInt) {
            // Returns the position itself; callers get the data from logisticsItems, not from this
            // method.
            return Integer.valueOf(paramInt);
        }

        @Override
        public long getItemId(int paramInt) {
            return paramInt;
        }

        @Override
        public View getView(final int position, View row, ViewGroup parent) {

            // A new row is inflated on every call and any recycled view is ignored, so each row
            // gets fresh listeners and none are left over from another position.
            row =
                    ((LayoutInflater) getSystemService(
                            LAYOUT_INFLATER_SERVICE)).
                            inflate(R.layout.logistics_list_item, null);


            OptionViewHolder holder = new OptionViewHolder();
            holder.optionText = (TextView) row.findViewById(R.id.txt_logistic_option);
            holder.radioIcon = (ImageView) row.findViewById(R.id.radio_select_logistics);
            holder.areasLayout = (LinearLayout) row.findViewById(R.id.lay_areas);
            holder.areasDisc = (EditText) row.findViewById(R.id.edt_areas_descrption);
            holder.navgtionIcon = (ImageView) row.findViewById(R.id.navgtion);
            row.setTag(holder);

            if (row != null) {
                holder = (OptionViewHolder) row.getTag();
            }

            // The areas block starts hidden and is shown further down only for the selected first
            // row when a city is known.
            holder.areasLayout.setVisibility(View.GONE);

            holder.optionText.setTypeface(fontBold);

            // Option labels carry a placeholder that is replaced by the city or country name
            if (cityId != null && !cityId.equalsIgnoreCase("null") &&
                    cityId.trim().length() > 0) {


                // City known: rows 0 and 1 insert the city name and rows 2 and 3 the country name.
                // The arrow shows on rows 2 and 4, the rows whose tap opens a picker.
                if (position == 0 || position == 1) {
                    holder.optionText.setText(logisticsItems.get(position).location.
                            replace(AppConstants.NAME_PLACEHOLDER, city));

                    holder.navgtionIcon.setVisibility(View.GONE);
                } else if (position == 2) {
                    holder.optionText.setText(logisticsItems.get(position).location.
                            replace(AppConstants.NAME_PLACEHOLDER, country));

                    holder.navgtionIcon.setVisibility(View.VISIBLE);


                } else if (position == 3) {
                    holder.optionText.setText(logisticsItems.get(position).location.
                            replace(AppConstants.NAME_PLACEHOLDER, country));

                    holder.navgtionIcon.setVisibility(View.GONE);

                } else if (position == 4) {
                    holder.optionText.setText(logisticsItems.get(position).location);

                    holder.navgtionIcon.setVisibility(View.VISIBLE);
                } else if (position == 5) {

                    holder.optionText.setText(logisticsItems.get(position).location);
                    holder.navgtionIcon.setVisibility(View.GONE);
                }
            } else {
                // No city: rows 0 and 1 insert the country name and rows 2 and 3 show their labels
                // as they are. The arrow shows on rows 0 and 2, the rows that open a picker here.
                if (position == 0) {
                    holder.optionText.setText(logisticsItems.get(position).location.
                            replace(AppConstants.NAME_PLACEHOLDER, country));

                    holder.navgtionIcon.setVisibility(View.VISIBLE);

                } else if (position == 1) {
                    holder.optionText.setText(logisticsItems.get(position).location.
                            replace(AppConstants.NAME_PLACEHOLDER, country));

                    holder.navgtionIcon.setVisibility(View.GONE);


                } else if (position == 2) {
                    holder.optionText.setText(logisticsItems.get(position).location);
                    holder.navgtionIcon.setVisibility(View.VISIBLE);
                } else if (position == 3) {
                    holder.optionText.setText(logisticsItems.get(position).location);
                    holder.navgtionIcon.setVisibility(View.GONE);
                }
            }


            // The "off" and "on" tags record the state shown by the radio icon.
            if (logisticsItems.get(position).gender.equalsIgnoreCase("F")) {
                holder.radioIcon.setImageResource(R.mipmap.radio_unselect);
                holder.radioIcon.setTag("off");
            } else {
                if (position == 0 && cityId != null && !cityId.equalsIgnoreCase("null") &&
                        cityId.trim().length() > 0) {

                    // Set before the TextWatcher below is attached, so filling the field does not
                    // fire it. The field is refilled from areasText on every redraw, so typed text
                    // survives notifyDataSetChanged.
                    holder.areasDisc.setText(areasText);
                    holder.areasLayout.setVisibility(View.VISIBLE);


                } else {


                    holder.areasLayout.setVisibility(View.GONE);

                }

                holder.radioIcon.setImageResource(R.mipmap.radio_selected);
                holder.radioIcon.setTag("on");
            }


            holder.areasDisc.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Puts the cursor at the end of the existing text when the first row's field
                    // gains focus.
                    if (hasFocus && position == 0) {
                        try {
                            if (v instanceof EditText) {
                                ((EditText) v).setSelection(((EditText) v).getText().toString().length());
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            });

            holder.areasDisc.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only the first row's field updates areasText, keeping it current while the
                    // user types so a save can still read it when the row is off screen.
                    if (position == 0) {
                        AppUtils.logMessage("printing_text_ " + s.toString());
                        areasText = s.toString();
                    }
                }
            });

            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.hideKeyboard(LogisticsSettings.this);

                    // All rows are cleared before the tapped row is marked, which keeps exactly
                    // one row selected; the redraw then moves the radio icon.
                    for (int i = 0; i < logisticsItems.size(); i++) {
                        logisticsItems.get(i).gender = "F";
                    }

                    logisticsItems.get(position).gender = "T";
                    adapter.notifyDataSetChanged();


                    // City known: leaving row 0 first saves its typed text. Row 2 opens the city
                    // picker and row 4 the country picker, both with mode "2" and request code 31,
                    // and the update button is hidden while a picker is open. Other rows show the
                    // button.
                    if (cityId != null && !cityId.equalsIgnoreCase("null") &&
                            cityId.trim().length() > 0) {

                        if (position != 0) {
                            readAreasText();
                            OptionAdapter.this.selectedPosition = 0;
                        }

                        if (position == 2) {
                            adjustButtonMargins();
                            Intent intent = new Intent(LogisticsSettings.this, LogisticsCitySelction.class);
                            intent.putExtra("mainsize", "2");
                            binding.titleText.setVisibility(View.GONE);
                            startActivityForResult(intent, 31);
                            overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                        } else if (position == 4) {
                            adjustButtonMargins();
                            Intent intent = new Intent(LogisticsSettings.this, LogisticsCountrySelection.class);
                            intent.putExtra("mainsize", "2");
                            binding.titleText.setVisibility(View.GONE);
                            startActivityForResult(intent, 31);
                            overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                        } else {
                            binding.titleText.setVisibility(View.VISIBLE);
                        }

                    } else {

                        // No city: the same steps run with the four-row positions, so row 0 opens
                        // the city picker and row 2 the country picker.
                        readAreasText();
                        OptionAdapter.this.selectedPosition = 0;


                        if (position == 0) {
                            adjustButtonMargins();
                            Intent intent = new Intent(LogisticsSettings.this, LogisticsCitySelction.class);
                            intent.putExtra("mainsize", "2");
                            binding.titleText.setVisibility(View.GONE);
                            startActivityForResult(intent, 31);
                            overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                        } else if (position == 2) {
                            adjustButtonMargins();
                            Intent intent = new Intent(LogisticsSettings.this, LogisticsCountrySelection.class);
                            intent.putExtra("mainsize", "2");
                            binding.titleText.setVisibility(View.GONE);
                            startActivityForResult(intent, 31);
                            overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                        } else {
                            binding.titleText.setVisibility(View.VISIBLE);
                        }
                    }


                }
            });


            return row;
        }

        /**
         * Holds the views of a single row; a new holder is made for every row that getView
         * inflates.
         */
        public class OptionViewHolder {
            public TextView optionText;
            public ImageView radioIcon;
            public LinearLayout areasLayout;
            public EditText areasDisc;
            public ImageView navgtionIcon;

        }
    }


}
