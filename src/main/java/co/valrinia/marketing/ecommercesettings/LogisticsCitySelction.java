/*
 * Lets the user choose logistics cities and their areas across two tab fragments, then saves the
 * choice. The list of cities matching a prefix is loaded with request 4075. On the first load
 * only, the saved selection is then loaded with request 4076 and merged in. A save posts request
 * 4077, and the activity finishes with RESULT_OK once the server reports no error. The static
 * lists allCities and selectedCities hold the state shared with the fragments, which are reached
 * through SearchTabsAdapter.fragments. The order matters: the cities response must arrive before
 * the saved selection so the merge can find matching ids.
 */
package co.valrinia.marketing.ecommercesettings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;

import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;

import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;
import app.databinding.TabbedPagerBinding2;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.logistics.search.LogisticsSearchFragment2;
import app.logistics.search.LogisticsSearchFragment3;
import app.logistics.search.model.CityItem;
import app.search.tabs.SearchTabsAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogisticsCitySelction extends AppCompatActivity implements View.OnClickListener, StringCallback {

	public BaseApplicationBM app;
	public AppUtils helper;
	public ViewPager viewPager;
	/**
	 * layoutmode picks the header scale in adjustLayout and may be replaced by the "mainsize"
	 * intent extra. searchPrefix is sent as the "Prefix" parameter and starts empty.
	 */
	public String layoutmode = "2", searchPrefix = "";
	public TabbedPagerBinding2 binding;
	/**
	 * Static, so it is shared with the tab fragments and outlives this instance. fetchAllCities
	 * empties it on every fetch.
	 */
	public static ArrayList<CityItem> allCities = new ArrayList<>();
	/**
	 * Stays true until the first cities response is parsed. While true, fetchAllCities clears
	 * selectedCities and the parse goes on to fetch the saved selection.
	 */
	public boolean firstLoad = true;
	/**
	 * Holds the raw body of the save response (4077) for actionsController to read.
	 */
	public String last90Msgs = "";
	public JsonParams request = new JsonParams();
	/**
	 * Set in onCreate and reset to null in onDestroy, so callers get null when no instance is
	 * alive.
	 */
	public static Activity activeInstance = null;
	public static Activity getActiveInstance() {
		return activeInstance;
	}
	public static void applyPrefixFrom(Activity contxt, String prefix){
		// The cast throws ClassCastException if any other Activity is passed.
		LogisticsCitySelction citiesActivity = (LogisticsCitySelction) contxt;
		// The prefix is only replaced while the current one is non-null. The refetch keeps
		// selectedCities because firstLoad is already false by then.
		if(allCities != null && citiesActivity.searchPrefix != null){
			citiesActivity.searchPrefix = prefix;
			citiesActivity.fetchAllCities();
		}
	}
	public static void setSearchPrefix(Activity contxt, String prefix){
		applyPrefixFrom(contxt, prefix);
	}
	/**
	 * Only cleared on the first load or by fetchSelectedCities, so selections survive prefix
	 * searches.
	 */
	public static ArrayList<CityItem> selectedCities = new ArrayList<>();
	/**
	 * Copies every city flagged "T" in allCities into selectedCities by case-insensitive cityId,
	 * replacing a match or appending. It never removes entries. Example: allCities A(T), B(F) with
	 * selectedCities A', C gives A, C. pos 1 then refreshes fragment 0 and pos 0 refreshes
	 * fragment 1, but only fragments.get(pos) is checked for null.
	 */
	public static void refreshPage(int pos){
		for(int i = 0 ; i < allCities.size(); i++){
			if(allCities.get(i).selected.equalsIgnoreCase("T")){
				// city is selected
				CityItem city = new CityItem();
				// The fresh CityItem is discarded; city is the same object held in allCities, so
				// later edits show in both lists.
				city = allCities.get(i);
				boolean exist = false;
				for(int x = 0; x < selectedCities.size(); x++){
					// The scan does not stop at a match, so every duplicate id is overwritten.
					if(selectedCities.get(x).cityId.equalsIgnoreCase(allCities.get(i).cityId)){
						// city exist
						selectedCities.set(x, city);
						exist = true;
					}
				}
				if(!exist){
					// new city
					selectedCities.add(city);
				}
			}
		}
		// refresh list
		if(SearchTabsAdapter.fragments.get(pos) != null){
			if(pos == 1){
				// cities tab
				if(SearchTabsAdapter.fragments.get(0) != null){
					LogisticsSearchFragment2 city = (LogisticsSearchFragment2) SearchTabsAdapter.fragments.get(0);
					city.refreshList(city);
				}
			}else if(pos == 0){
				// areas tab
				LogisticsSearchFragment3 area = (LogisticsSearchFragment3) SearchTabsAdapter.fragments.get(1);
				area.refreshList(area);
			}
		}
	}
	@Override
	public void attachBaseContext(Context newBase) {
		super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils.lockPortraitOrientation(this);
		// binding must exist before setupListeners, which calls adjustLayout and reads binding's
		// views.
		binding = DataBindingUtil.setContentView(this, R.layout.viewpager_logistics_cities);
		activeInstance = this;
		setupListeners();
		initViews();
	}

	public final void initViews(){
		helper = new AppUtils();
		app = (BaseApplicationBM) this.getApplication();

		// ---------------> TABBED VIEW PAGER <------------------
		binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
		this.viewPager = (ViewPager) findViewById(R.id.viewpager_logistics);
		this.viewPager.setAdapter(new SearchTabsAdapter(this.getSupportFragmentManager(),
				LogisticsCitySelction.this));
		binding.tabLayout.setupWithViewPager(viewPager);
		// Keeps neighbouring pages alive, so the fragments at indices 0 and 1 used by the refresh
		// methods stay attached.
		viewPager.setOffscreenPageLimit(2);

		binding.includedBinding.labelSearch.setText(getResources().getString(R.string.btn_update));
		binding.includedBinding.labelHome.setText(getResources().getString(R.string.selct_cities));
		binding.includedBinding.labelSearch.setVisibility(View.VISIBLE);
		binding.includedBinding.labelSearch.setOnClickListener(this);
		AppPrefs.getRobotoRegularTypeface(LogisticsCitySelction.this);
		// Get City List
		fetchAllCities();
	}
	public final void fetchAllCities(){
		// selectedCities is cleared only on the first load, so a prefix search narrows the list
		// without dropping earlier choices.
		allCities.clear();
		if(firstLoad){
			selectedCities.clear();

		}

		JSONObject cityList = request.buildParamsWithPair(true, true, false, this,
				"Prefix", searchPrefix);
		// Code 4075 routes the reply to parseCitiesResponse through onStringResponse.
		new ApiRequest(this, 4075, cityList, this, true).dispatchRequest();
	}
	public final void fetchSelectedCities(){
		selectedCities.clear();
		JSONObject selectedCityList = request.buildParamsWithPair(true, true, false, this,
				"null", "null");
		new ApiRequest(this, 4076, selectedCityList, this, true).dispatchRequest();
	}
	/**
	 * Mode "0" uses the small banner scale plus side margins, "1" the large icon scale and "2" the
	 * medium one. Any other value keeps the large scale set at the start.
	 */
	public final void adjustLayout(){
		float additionScale=AppConstants.iconScaleLarge;
		int additionSize=(int) AppUtils.percentOf(additionScale, AppUtils.getScreenHeight(this));

		if(layoutmode.equalsIgnoreCase("0")){
			additionScale=AppConstants.bannerScaleSmall;
			additionSize=(int) AppUtils.percentOf(additionScale, AppUtils.getScreenHeight(this));
		}else if(layoutmode.equalsIgnoreCase("1")){
			additionScale=AppConstants.iconScaleLarge;
			additionSize=(int) AppUtils.percentOf(additionScale, AppUtils.getScreenHeight(this));
		}else if(layoutmode.equalsIgnoreCase("2")){
			additionScale=AppConstants.iconScaleMedium;
			additionSize=(int) AppUtils.percentOf(additionScale, AppUtils.getScreenHeight(this));
		}

		RelativeLayout.LayoutParams topLayoutParams = (RelativeLayout.LayoutParams) binding.topLayout.getLayoutParams();
		topLayoutParams.height=additionSize;
		if(layoutmode.equalsIgnoreCase("0")){
			topLayoutParams.setMargins(BaseApplicationBM.sideMargin, AppUtils.getCenteredMargin(additionSize),
					BaseApplicationBM.sideMargin, 0);
		}else{
			topLayoutParams.setMargins(0, AppUtils.getCenteredMargin(additionSize), 0, 0);
		}
		binding.topLayout.setLayoutParams(topLayoutParams);

		RelativeLayout.LayoutParams forwordLeftIconLayoutParams;
		if(AppUtils.isTabletLayout(LogisticsCitySelction.this)){
			binding.includedBinding.labelHome.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23.0F);
		}
		// The home icon is a square sized from screen width. Its right margin is half the left
		// using integer division, so 59 gives 29.
		float topbar_buttonImageScale = (float) 4.5;
		int topbar_buttonImageSize = (int) AppUtils.percentOf(topbar_buttonImageScale, AppUtils.getScreenWidth(this));
		int topbar_margin_top = (int) AppUtils.percentOf((float) 2.61, AppUtils.getScreenHeight(this));
		int topbar_margin_left = (int) AppUtils.percentOf((float) 5.55, AppUtils.getScreenWidth(this));

		forwordLeftIconLayoutParams = (RelativeLayout.LayoutParams) binding.includedBinding.navHome.getLayoutParams();
		forwordLeftIconLayoutParams.height = topbar_buttonImageSize;
		forwordLeftIconLayoutParams.width = topbar_buttonImageSize;
		forwordLeftIconLayoutParams.setMargins(topbar_margin_left, topbar_margin_top, (topbar_margin_left/2), topbar_margin_top);
		binding.includedBinding.navHome.setLayoutParams(forwordLeftIconLayoutParams);
	}
	public final void setupListeners(){
		binding.includedBinding.tabHome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		// Read before adjustLayout so the extra decides the header size.
		if(getIntent().hasExtra("mainsize")){
			layoutmode = getIntent().getStringExtra("mainsize");
		}
		adjustLayout();
	}
	@Override
	public void onStringResponse(int reqCode, String response, Boolean isFailed)
			throws Exception {
		// Hidden on every callback. A failed request shows nothing further.
		ProgressHelper.hideProgress();
		if(!isFailed){
			// An empty body shows the no-response dialog; unknown request codes are ignored.
			if(response != null && response.length() > 0){
				switch(reqCode){
				case 4075:
					parseCitiesResponse(response);
					break;
				case 4076:
					parseSelectedCitiesResponse(response);
					break;
				case 4077:
					last90Msgs = response;
					actionsController();
					break;
				}
			}else{
				DialogHelper.showMessageDialog(this,getResources().getString(R.string.alert_dialog_server_no_response));
			}
		}
	}
	public final void parseCitiesResponse(String response){
		try{
			JSONObject res = new JSONObject(response);
			// Success is signalled by the literal string "null" in "Error". A missing key throws
			// JSONException, which is only printed.
			if(res.getString("Error").equalsIgnoreCase("null")){
				JSONArray catJSONArray = res.getJSONArray("Cities");
				if(catJSONArray.length() > 0){
					for(int i = 0; i < catJSONArray.length(); i++){
						JSONObject indexData = catJSONArray.getJSONObject(i);
						CityItem city = new CityItem();
						city.cityName = indexData.getString("City");
						city.cityId = indexData.getString("CityID");
						// check if this city is selected
						if(selectedCities.size() > 0){
							for(int x = 0; x < selectedCities.size(); x++){
								if(selectedCities.get(x).cityId.equalsIgnoreCase(city.cityId)){
									// selected city, update
									city.selected = "T";
									city.areas = selectedCities.get(x).areas;
								}
							}
						}
						city.stateName = indexData.getString("State");
						allCities.add(city);
					}
				}
				// Later prefix searches only redraw the cities fragment and stop here.
				if(!firstLoad){
					if(SearchTabsAdapter.fragments.get(0) != null){
						LogisticsSearchFragment2 city = (LogisticsSearchFragment2) SearchTabsAdapter.fragments.get(0);
						city.refreshList(city);
					}
					return;
				}
				// Cleared before the saved-selection request, so that request runs once per
				// activity.
				firstLoad = false;
				if(AppUtils.isInternetAvailable(this)){
					fetchSelectedCities();
				}else {
					DialogHelper.showMessageDialog(this, getResources().getString(R.string.internet_error));
				}
			}else{
				DialogHelper.showMessageDialog(this, res.getString("Error"));
			}
		}catch(JSONException us){
			us.printStackTrace();
		}
	}
	/**
	 * Adds each saved city as selected with its areas. Each matching slot in allCities then gets
	 * the same object, so both lists share it. Example: saved [X] with allCities [W, X] makes
	 * allCities[1] the saved X.
	 */
	public final void parseSelectedCitiesResponse(String response){
		try{
			JSONObject res = new JSONObject(response);
			if(res.getString("Error").equalsIgnoreCase("null")){
				JSONArray catJSONArray = res.getJSONArray("Cities");
				if(catJSONArray.length() > 0){
					for(int i = 0; i < catJSONArray.length(); i++){
						JSONObject indexData = catJSONArray.getJSONObject(i);
						CityItem city = new CityItem();
						city.cityName = indexData.getString("City");
						city.cityId = indexData.getString("CityID");
						city.stateName = indexData.getString("State");
						city.areas = indexData.getString("Areas");

						city.selected = "T";
						selectedCities.add(city);
					}
				}
				// update selection in City Array List
				for(int i = 0; i < selectedCities.size(); i++){
					for(int x = 0; x < allCities.size(); x++){
						if(selectedCities.get(i).cityId.equalsIgnoreCase(allCities.get(x).cityId)){
							CityItem city = new CityItem();
							city = selectedCities.get(i);
							city.selected = "T";
							allCities.set(x, city);
						}
					}
				}
				// Both tabs are redrawn; the merge inside refreshPage finds the ids already
				// present and adds nothing.
				refreshPage(1);
				refreshPage(0);
			}else{
				DialogHelper.showMessageDialog(this, res.getString("Error"));
			}
		}catch(JSONException us){
			us.printStackTrace();
		}
	}
	/**
	 * Clears input focus in both fragments so any pending edits are committed before
	 * buildSaveRequest reads selectedCities.
	 */
	public final void refreshPages(){
		// Clear focus from both views
		if(SearchTabsAdapter.fragments.get(0) != null){
			LogisticsSearchFragment2 city = (LogisticsSearchFragment2) SearchTabsAdapter.fragments.get(0);
			city.clearFocusOfSelected(city);
		}
		if(SearchTabsAdapter.fragments.get(1) != null){
			LogisticsSearchFragment3 area = (LogisticsSearchFragment3) SearchTabsAdapter.fragments.get(1);
			area.clearAreaFocus(area);
		}
	}
	@Override
	public void onBackPressed() {
		AppUtils.hideKeyboard(this);
		binding.thirdLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
		AppUtils.setTransparentStatusBar(this);
		super.onBackPressed();
	}
	@Override
	public void onDestroy()
	{
		// Only the instance reference is dropped; the static lists keep their data until the next
		// fetch.
		activeInstance = null;
		super.onDestroy();
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			// Closes without saving.
			case R.id.button_HeaderLeft: case R.id.textView_TopBar:
				finish();
				break;

			case R.id.tv_edit:

				// A save needs at least one selected city; otherwise only a toast appears.
				if(selectedCities.size() > 0){
					// refresh both sections
					refreshPages();
					saveRequest();
				}else{
					Toast.makeText(LogisticsCitySelction.this, R.string.logis_error_city, Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}
	/**
	 * Each selected city becomes an entry with an empty CountryID, its CityID and its Areas. The
	 * list is tagged with LogisticSettings "LCI" and the stored business and account ids. On
	 * JSONException the partly built object is still returned.
	 */
	public final JSONObject buildSaveRequest(){

		JSONObject saveRequest = new JSONObject();
		try{
			JSONArray selectedCitiesArray = new JSONArray();
			for(int i = 0; i < selectedCities.size(); i++){
				JSONObject indexJSON = new JSONObject();
				indexJSON.put("CountryID", "");
				indexJSON.put("CityID", selectedCities.get(i).cityId);
				indexJSON.put("Areas", selectedCities.get(i).areas);
				selectedCitiesArray.put(indexJSON);
			}
			saveRequest.put("ListCities", selectedCitiesArray);
			saveRequest.put("LogisticSettings", "LCI");

			saveRequest.put("BusinessID", AppPrefs.getBusinessId(this));
			saveRequest.put("AccountID", AppPrefs.getAccountId(this));
		}catch(JSONException ex){
			ex.printStackTrace();
		}
		return saveRequest;
	}
	public final void saveRequest(){
		JSONObject saveRequest = buildSaveRequest();
		// Code 4077 sends the reply to actionsController through last90Msgs.
		new ApiRequest(this, 4077, saveRequest, this, true).dispatchRequest();
	}
	/**
	 * When "Error" is "null" the caller gets RESULT_OK and the activity closes. Otherwise the
	 * message is shown and the screen stays open for another try.
	 */
	public final void actionsController(){
		try{
			JSONObject r = new JSONObject(last90Msgs);
			if(r.getString("Error").equalsIgnoreCase("null")){
				setResult(Activity.RESULT_OK);
				finish();
			}else{
				DialogHelper.showMessageDialog(this, r.getString("Error"));
			}
		}catch(JSONException js1){
			js1.printStackTrace();
		}
	}
}
