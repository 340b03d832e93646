/*
 * Lets the user pick logistics countries across a two-tab ViewPager, keeping the lists in static
 * fields so the tab fragments and the static helpers can reach them. onCreate sizes the header,
 * installs the pager adapter and requests the country list (code 3092). The first reply fills
 * allCountries and chains a request for the saved selection (4078), which is merged into the
 * displayed list before both tabs are refreshed. Search text filters allCountries by name prefix
 * into displayedCountries, and a save (4079) posts selectedCountries and finishes with RESULT_OK
 * when the server reports no error.
 */
package co.valrinia.marketing.ecommercesettings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;

import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;

import app.databinding.TabLayoutBinding;

import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;

import app.logistics.search.LogisticsPagerAdapter;
import app.logistics.search.LogisticsSearchFragment;
import app.logistics.search.LogisticsSearchFragment2;
import app.logistics.search.LogisticsSelectionFragment;
import app.logistics.search.model.CityItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogisticsCountrySelection extends AppCompatActivity implements View.OnClickListener, StringCallback {

    /**
     * Backs the search tab; parseCountries and filterCountries rebuild it, and it is static so
     * fragments and syncSelections can use it without an instance.
     */
    public static ArrayList<CityItem> displayedCountries = new ArrayList<>();
    /**
     * Set in onCreate and nulled in onDestroy, so getCurrentActivity returns null outside that
     * window.
     */
    public static Activity instance = null;
    /**
     * Countries the user has picked, matched to other lists by countryId without regard to case;
     * buildSettingsJson sends every entry in it.
     */
    public static ArrayList<CityItem> selectedCountries = new ArrayList<>();
    /**
     * Filled only on the first country load and used as the source that filterCountries narrows.
     */
    public static ArrayList<CityItem> allCountries = new ArrayList<>();
    public TabLayoutBinding binding;
    /**
     * layoutMode comes from the "mainsize" extra, and its values "0", "1" and "2" choose the
     * header height; searchText is the current filter.
     */
    public String layoutMode = "0", searchText = "";
    public ViewPager viewPager;
    public AppUtils utils;
    public BaseApplicationBM baseApp;
    /**
     * Stays true until the first country reply is parsed; it decides whether fetchCountries clears
     * the selection and whether parseCountries fills allCountries.
     */
    public boolean firstLoad = true;
    /**
     * Holds the raw save reply until handleSaveResponse parses it.
     */
    public String responseJson = "";
    public JsonParams requestBuilder = new JsonParams();

    // Copies the countries flagged "T" in the displayed list into the selection, then refreshes the other tab.
    public static void syncSelections(int tabindex) {
        // Each displayed item flagged "T" replaces the selected entry with the same countryId, or
        // is appended if none matches, so both lists end up sharing one object; for example, a
        // flagged id "7" absent from the selection is added once, and a second call replaces it
        // instead of duplicating it. Entries are never removed here.
        for (int i = 0; i < displayedCountries.size(); i++) {
            if (displayedCountries.get(i).selected.equalsIgnoreCase("T")) {
                CityItem countryNewItem = new CityItem();
                countryNewItem = displayedCountries.get(i);
                boolean inc = false;
                for (int j = 0; j < selectedCountries.size(); j++) {
                    if (selectedCountries.get(j).countryId.equalsIgnoreCase(displayedCountries.get(i).countryId)) {
                        inc = true;
                       selectedCountries.set(j, countryNewItem);

                    }
                }
                if (!inc) {
                    selectedCountries.add(countryNewItem);

                }
            }


        }
        for (int i = 0; i < selectedCountries.size(); i++) {
        }
        // Nothing is refreshed unless the fragment at tabindex is cached; index 1 refreshes the
        // search fragment at 0, index 0 refreshes the selection fragment at 1, and any other index
        // does nothing.
        if (LogisticsPagerAdapter.fragmentCache.get(tabindex) != null) {
            if (tabindex == 1) {
                if (LogisticsPagerAdapter.fragmentCache.get(0) != null) {
                    LogisticsSearchFragment searchFragment = (LogisticsSearchFragment) LogisticsPagerAdapter.fragmentCache.get(0);
                    LogisticsSearchFragment.refreshList(searchFragment);
                }
            } else if (tabindex == 0) {
                LogisticsSelectionFragment selectedFragment = (LogisticsSelectionFragment) LogisticsPagerAdapter.fragmentCache.get(1);
                LogisticsSelectionFragment.refreshList(selectedFragment);
            }
        }

    }

    public static void notifySearchText(final Activity activity, String text) {
        // The activity passed in must be a LogisticsCountrySelection, because applySearchText
        // casts it.
        applySearchText(activity, text);
    }

    public static void applySearchText(Activity activity, String text) {
        LogisticsCountrySelection logisticsSelection = (LogisticsCountrySelection) activity;
        // The new text is stored and the list filtered only when the selection list and the
        // current searchText are both non-null.
        if (LogisticsCountrySelection.selectedCountries != null && logisticsSelection.searchText != null) {
            logisticsSelection.searchText = text;
            logisticsSelection.filterCountries();
        }
    }

    public static Activity getCurrentActivity() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The application's wrapped context is attached in place of the raw one.
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must be set before setupListeners, since applyLayoutSizes reads
        // binding.headerLayout; setupViews runs last because it starts the network fetch.
        AppUtils.lockPortraitOrientation(this);
        binding = DataBindingUtil.setContentView(this, R.layout.logistics_selection_layout);
        instance = this;

        setupListeners();
        setupViews();
    }

    @Override
    public void onDestroy() {
        // The lists are static, so without clearing they would carry over into the next instance
        // of this screen.
        instance = null;
        allCountries.clear();
        selectedCountries.clear();
        displayedCountries.clear();
        super.onDestroy();
    }

    public final void setupViews() {
        utils = new AppUtils();
        baseApp = (BaseApplicationBM) getApplication();
        viewPager = (ViewPager) findViewById(R.id.viewpager_logistics);
        binding.sliding_tabs.setTabMode(TabLayout.MODE_FIXED);
        viewPager.setAdapter(new LogisticsPagerAdapter(getSupportFragmentManager(), this));
        binding.sliding_tabs.setupWithViewPager(viewPager);
        // A limit of 2 exceeds the one neighbouring page, so both tab fragments stay alive while
        // the user switches tabs.
        viewPager.setOffscreenPageLimit(2);

        binding.top_bar.labelSearch.setText(getResources().getString(R.string.btn_update));
        binding.top_bar.labelHome.setText(getResources().getString(R.string.selct_cntries));
        binding.top_bar.labelSearch.setVisibility(View.VISIBLE);
        binding.top_bar.labelSearch.setOnClickListener(this);
        AppPrefs.getRobotoRegularTypeface(this);
        // Called after the adapter is set, so the replies can refresh fragments the pager has
        // created.
        fetchCountries();
    }

    public final void setupListeners() {
        binding.top_bar.tabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Without the extra, layoutMode keeps its default "0".
        if (getIntent().hasExtra("mainsize")) {
            layoutMode = getIntent().getStringExtra("mainsize");
        }

        applyLayoutSizes();
    }

    public final void applyLayoutSizes() {
        // The iconScaleLarge height is the fallback for any mode other than "0", "1" or "2"; mode
        // "1" yields the same value.
        int layoutHeight = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(this));
        if (layoutMode.equalsIgnoreCase("0")) {
            layoutHeight = (int) AppUtils.percentOf(AppConstants.bannerScaleSmall,
                    AppUtils.getScreenHeight(this));
        } else if (layoutMode.equalsIgnoreCase("1")) {
            layoutHeight = (int) AppUtils.percentOf(AppConstants.iconScaleLarge,
                    AppUtils.getScreenHeight(this));
        } else if (layoutMode.equalsIgnoreCase("2")) {
            layoutHeight = (int) AppUtils.percentOf(AppConstants.iconScaleMedium,
                    AppUtils.getScreenHeight(this));
        }

        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) binding.headerLayout.getLayoutParams();
        layoutParams.height = layoutHeight;

        // Only mode "0" adds side margins; every mode uses a top margin from getCenteredMargin of
        // the chosen height.
        if (layoutMode.equalsIgnoreCase("0")) {
            layoutParams.setMargins(BaseApplicationBM.sideMargin, AppUtils.getCenteredMargin(layoutHeight), BaseApplicationBM.sideMargin, 0);
        } else {
            layoutParams.setMargins(0, AppUtils.getCenteredMargin(layoutHeight), 0, 0);
        }

        binding.headerLayout.setLayoutParams(layoutParams);

        // Icon size and margins scale with screen width and height, and the int casts drop
        // fractions; the right margin is half the horizontal margin.
        int iconSize = (int) AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(this));
        int verticalMargin = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this));
        int horizontalMargin = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));

        RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) binding.top_bar.navHome.getLayoutParams();
        imageParams.height = iconSize;
        imageParams.width = iconSize;
        imageParams.setMargins(horizontalMargin, verticalMargin, horizontalMargin / 2, verticalMargin);
        binding.top_bar.navHome.setLayoutParams(imageParams);

        // Tablets get a fixed 23sp title; other devices keep the layout's size.
        if (AppUtils.isTabletLayout(this)) {
            binding.top_bar.labelHome.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
        }
    }

    public final void fetchCountries() {
        // The displayed list is always rebuilt, but the selection is cleared only on the first
        // load, so later reloads keep the user's picks and parseCountries re-flags them.
        displayedCountries.clear();
        if (firstLoad) selectedCountries.clear();
        JSONObject jsonobject = new JSONObject();
        ApiRequest apiRequest =
                new ApiRequest(this, 3092, jsonobject, this, true);
        apiRequest.dispatchRequest();
    }

    @Override
    public void onStringResponse(int requestCode, String response, Boolean error) throws Exception {
        // The progress indicator is hidden before any check, so it also disappears on error; an
        // error returns silently, while an empty reply shows a dialog.
        ProgressHelper.hideProgress();
        if (error) return;
        if (response == null || response.length() <= 0) {
            DialogHelper.showMessageDialog(this,
                    getResources().getString(R.string.alert_dialog_server_no_response));
            return;
        }

        // These request codes match those passed to ApiRequest in this class: 3092 lists
        // countries, 4078 loads the saved selection, and 4079 saves.
        switch (requestCode) {
            case 3092:
                parseCountries(response);
                break;
            case 4078:
                parseSelectedCountries(response);
                break;
            case 4079:
                responseJson = response;
                handleSaveResponse();
                break;
            default:
                break;
        }

    }

    public final void parseCountries(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Success means the "Error" field holds the text "null", compared without regard to
            // case; any other text is shown to the user.
            if (jsonObject.getString("Error").equalsIgnoreCase("null")) {
                JSONArray countryArray = jsonObject.getJSONArray("Countries");
                if (countryArray.length() > 0) {
                    for (int i = 0; i < countryArray.length(); i++) {
                        JSONObject countryObject = countryArray.getJSONObject(i);
                        CityItem countryItem = new CityItem();
                        countryItem.countryName = countryObject.getString("Country");
                        countryItem.countryId = countryObject.getString("CountryID");
                        // Countries already in the selection are flagged "T". On the first load
                        // the selection was just cleared, so nothing is flagged until the saved
                        // selection arrives.
                        if (selectedCountries.size() > 0) {
                            for (int j = 0; j < selectedCountries.size(); j++) {
                                if (selectedCountries.get(j).countryId.equalsIgnoreCase(countryItem.countryId)) {
                                    countryItem.selected = "T";
                                }
                            }
                        }
                        displayedCountries.add(countryItem);
                        // allCountries is filled only once, so later reloads do not duplicate its
                        // entries.
                        if (firstLoad) allCountries.add(countryItem);
                    }
                }
                // The first load chains the selected-countries request. Later loads only refresh
                // the list held by LogisticsPagerAdapter.
                if (firstLoad) {
                    firstLoad = false;
                    fetchSelectedCountries();
                } else {
                    if (LogisticsPagerAdapter.fragmentCache.get(0) != null) {
                        LogisticsSearchFragment fragment = (LogisticsSearchFragment) LogisticsPagerAdapter.fragmentCache.get(0);
                        LogisticsSearchFragment.refreshList(fragment);
                    }
                }
            } else {
                DialogHelper.showMessageDialog(this, jsonObject.getString("Error"));
            }
        } catch (JSONException e) {
            // Malformed JSON is logged and reported to the user.
            e.printStackTrace();
            DialogHelper.showMessageDialog(this,
                    getResources().getString(R.string.alert_dialog_server_no_response));
        }
    }

    public final void filterCountries() {
        // Names shorter than the trimmed text are skipped, and the rest must start with the text,
        // ignoring case; for example, "ger" keeps "Germany" and drops "Niger".
        int textlength = searchText.trim().length();
        displayedCountries.clear();

        if (searchText != null && searchText.length() > 0 && (!searchText.equalsIgnoreCase(""))) {
            for (int i = 0; i < allCountries.size(); i++) {
                String text = allCountries.get(i).countryName;
                if (textlength <= text.length()) {
                    if (text.toLowerCase().startsWith(searchText.toString().toLowerCase())) {
                        displayedCountries.add(allCountries.get(i));
                    }
                }
            }
        } else {
            // With no search text, the full list is copied back.
            displayedCountries.clear();
            for (int i = 0; i < allCountries.size(); i++) {
                displayedCountries.add(allCountries.get(i));

            }

        }
        // Displayed entries whose id is flagged in the selection are replaced by the selected
        // objects, so ticks stay visible after filtering even when the allCountries item carries
        // no flag.
        for (int i = 0; i < selectedCountries.size(); i++) {
            if (selectedCountries.get(i).selected.equalsIgnoreCase("T")) {
                CityItem countryNewItem = new CityItem();
                countryNewItem = selectedCountries.get(i);
                for (int j = 0; j < displayedCountries.size(); j++) {
                    if (selectedCountries.get(i).countryId.equalsIgnoreCase(displayedCountries.get(j).countryId)) {
                        displayedCountries.set(j, countryNewItem);
                    }

                }
            }
        }

        // Only the search tab is refreshed, since the selection itself did not change.
        if (LogisticsPagerAdapter.fragmentCache.get(0) != null) {
            LogisticsSearchFragment fragment = (LogisticsSearchFragment) LogisticsPagerAdapter.fragmentCache.get(0);
            LogisticsSearchFragment.refreshList(fragment);
        }
    }

    public final void fetchSelectedCountries() {
        // The list is cleared before the request so that the reply rebuilds it from the server's
        // saved state.
        selectedCountries.clear();
        ApiRequest apiRequest =
                new ApiRequest(this, 4078,
                        requestBuilder.buildParamsWithPair(true, true, false,
                                this, "null", "null"), this, true);
        apiRequest.dispatchRequest();
    }

    public final void parseSelectedCountries(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("Error").equalsIgnoreCase("null")) {
                JSONArray countryArray = jsonObject.getJSONArray("Countries");
                if (countryArray.length() > 0) {
                    for (int i = 0; i < countryArray.length(); i++) {
                        JSONObject countryObject = countryArray.getJSONObject(i);
                        CityItem countryItem = new CityItem();
                        countryItem.countryName = countryObject.getString("Country");
                        countryItem.countryId = countryObject.getString("CountryID");
                        // Every country the server returns as saved is marked selected.
                        countryItem.selected = "T";

                        selectedCountries.add(countryItem);

                    }
                }
                // Displayed entries with matching ids are swapped for the selected objects, so
                // toggling an item in the search tab changes the same object held in the
                // selection.
                for (int i = 0; i < selectedCountries.size(); i++) {
                    for (int j = 0; j < displayedCountries.size(); j++) {
                        if (selectedCountries.get(i).countryId.equalsIgnoreCase(displayedCountries.get(j).countryId)) {

                            CityItem countryNewItem = new CityItem();
                            countryNewItem = selectedCountries.get(i);
                            countryNewItem.selected = "T";
                            displayedCountries.set(j, countryNewItem);
                        }

                    }
                }
                // The first call refreshes the search tab and the second the selection tab; the
                // flagged displayed items are already selected, so they replace their entries
                // instead of being added again.
                syncSelections(1);
                syncSelections(0);
            } else {
                DialogHelper.showMessageDialog(this, jsonObject.getString("Error"));
            }
        } catch (JSONException e) {
            // A malformed reply is only printed here, with no dialog.
            e.printStackTrace();
        }
    }

    public final void saveSelection() {
        JSONObject param = buildSettingsJson();
        ApiRequest apiRequest =
                new ApiRequest(this, 4079, param, this, true);
        apiRequest.dispatchRequest();
    }

    public final JSONObject buildSettingsJson() {
        JSONObject cityJson = new JSONObject();
        try {
            JSONArray array = new JSONArray();

            // Each selected country becomes one entry with empty CityID and Areas, whatever its
            // selected flag holds.
            for (int i = 0; i < selectedCountries.size(); i++) {
                JSONObject object = new JSONObject();
                object.put("CountryID", selectedCountries.get(i).countryId);
                object.put("CityID", "");
                object.put("Areas", "");
                array.put(object);
            }

            cityJson.put("ListCities", array);
            // The settings type is the fixed value "MCO", and the business and account ids are
            // read from AppPrefs.
            cityJson.put("LogisticSettings", "MCO");
            cityJson.put("BusinessID", AppPrefs.getBusinessId(this));
            cityJson.put("AccountID", AppPrefs.getAccountId(this));

        } catch (JSONException e) {
            // On a JSON failure the partly filled object is still returned and sent.
            e.printStackTrace();
        }

        return cityJson;
    }

    public final void handleSaveResponse() {
        try {
            JSONObject response = new JSONObject(responseJson);
            String error = response.getString("Error");
            if (error.equalsIgnoreCase("null")) {
                // On success the caller receives RESULT_OK and the screen closes; on an error
                // message the user stays here to retry.
                setResult(RESULT_OK);
                finish();
            } else {
                DialogHelper.showMessageDialog(this, error);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            DialogHelper.showMessageDialog(this,
                    getResources().getString(R.string.alert_dialog_server_no_response));
        }
    }

    @Override
    public void onClick(View v) {
        // The header-left and top-bar ids close the screen without saving; tv_edit saves only when
        // at least one country is selected and otherwise shows a toast.
        switch (v.getId()) {
            case R.id.button_HeaderLeft:
            case R.id.textView_TopBar:
                finish();
                break;
            case R.id.tv_edit:
                if (selectedCountries.size() > 0) {
                    saveSelection();
                } else {
                    Toast.makeText(LogisticsCountrySelection.this, R.string.logis_error_country,Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden and the action bar and status bar are reset before the default
        // back handling closes the screen.
        AppUtils.hideKeyboard(LogisticsCountrySelection.this);
        binding.llActions.setBackgroundColor(
                getResources().getColor(R.color.transparent));
        AppUtils.setTransparentStatusBar(this);
        super.onBackPressed();
    }
}
