/*
 * Shows the apps of one category in a list and opens a details screen for the app a user taps.
 * onCreate binds the layout, reads the category name, id and invoice flag from the intent, then
 * calls initViews. initViews sets up the list and top bar and calls initTypefaces, which loads the
 * fonts and then starts the request through loadApps and requestCategoryApps. The reply arrives in
 * onStringResponse, which stores it in responseJson and calls parseAppsResponse. parseAppsResponse
 * fills the shared apps list and attaches a CategoryAdapter, whose rows read that list and the
 * typefaces set earlier.
 */
package co.valrinia.marketing.addons;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;

import app.databinding.ListFragmentBinding;
import app.addons.AddonInfoHolder;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.util.DialogHelper;
import app.util.AppPrefs;
import app.util.ProgressHelper;
import app.util.AppUtils;

import com.koushikdutta.ion.Ion;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.databinding.DataBindingUtil;

/**
 * AppsCategoryList activity for getting the apps list of a category
 */
public class AppsCategoryList extends Activity implements View.OnClickListener,
		StringCallback {

	/**
	 * Filled in initTypefaces before the request is sent, so they are set by the time
	 * CategoryAdapter styles rows.
	 */
	public Typeface typefaceBold = null, headerTypeface = null, descriptionTypeface = null,
			typefaceLight = null;
	/**
	 * categoryName and categoryId stay null when the matching extra is missing; responseJson holds
	 * the last raw reply for parseAppsResponse.
	 */
	public String categoryName, categoryId, responseJson = null;
	public BaseApplicationBM app;

	public ListView listView = null;
	public JsonParams paramsBuilder = new JsonParams();
	/**
	 * True only when the From_invoice extra equals "T" in any letter case.
	 */
	public boolean fromInvoice=false;
	public AppUtils utils;
	/**
	 * Backs CategoryAdapter: in each holder, first is the name, second the description, third the
	 * logo URL and fourth the app id.
	 */
	public ArrayList<AddonInfoHolder> apps = new ArrayList<>();


	public  ListFragmentBinding binding;


	/*
	 * Wrap the base context through the application
	 */
	@Override
	public void attachBaseContext(Context base) {
		// Resources for this activity are looked up through the context that
		// BaseApplicationBM.wrapContext returns.
		super.attachBaseContext(BaseApplicationBM.wrapContext(base));

	}

	/*
	 * Request the apps of this category
	 */
	public final void loadApps() {
		requestCategoryApps();

	}
	
	/*
	 * Execute the api request
	 */
	public final void requestCategoryApps() {
		HashMap<String, String> params = new HashMap<>();
		params.put("CategoryID", categoryId);
		// The flag travels as text, for example true becomes "T" and false becomes "F".
		params.put("ForInvoice", fromInvoice ? "T" :"F");

		// Code 4012 is the value onStringResponse switches on, and this activity receives the
		// reply as the StringCallback.
		new ApiRequest(AppsCategoryList.this, 4012, paramsBuilder.buildParamsFromMap(true, true, false, this, params), AppsCategoryList.this, true).dispatchRequest();
	}
	
	/*
	 * Parse the json  
	 */
	public final void  parseAppsResponse() {
		try {
			JSONObject resobj = new JSONObject(responseJson);
			// getString throws if "Error" is absent, and the catch below hides the spinner and
			// shows the empty state.
			String errorMsg = resobj.getString("Error");
			// Success is signalled by the literal text "null" in Error; any other text is shown to
			// the user as a dialog.
			if (errorMsg.equalsIgnoreCase("null")) {
				JSONArray jsrary = resobj.getJSONArray("Apps");
				// The list is cleared only when the reply holds apps, so an empty array leaves
				// earlier entries in place.
				if (jsrary.length() > 0) {
					apps.clear();
				
				for (int i = 0; i < jsrary.length(); i++) {
					JSONObject obj = jsrary.getJSONObject(i);
					AddonInfoHolder baseCategory = new AddonInfoHolder();
					baseCategory.first = obj.getString("AppName");
					baseCategory.second = obj.getString("Description");
					baseCategory.third = obj.getString("Logo");
					baseCategory.fourth = obj.getString("AppID");
					apps.add(baseCategory);
				}
				}
				// With no apps after parsing, the spinner and empty state are left as they were.
				if (apps.size() > 0) {
					listView.setVisibility(View.VISIBLE);
					binding.spinner.setVisibility(View.GONE);
					binding.emptyStateLayout.setVisibility(View.GONE);
					listView.setAdapter(new CategoryAdapter());
				}
			}else {
				DialogHelper.showMessageDialog(this,errorMsg);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			binding.spinner.setVisibility(View.GONE);
			binding.emptyStateLayout.setVisibility(View.VISIBLE);
		}
	}
	
	/*
	 * Initialise GUI components and call methods from here
	 */
	public final void initViews() {
		utils=new AppUtils();
		app = (BaseApplicationBM) getApplication();
		listView= (ListView)findViewById(R.id.listView);
		ColorDrawable cd = new ColorDrawable(getResources().getColor(R.color.light_divider_thin));
		listView.setDivider(cd);
		listView.setDividerHeight(1);
		binding.topBarInclude.label2.setText(categoryName);
		binding.topBarInclude.iconFour.setImageResource(R.mipmap.ic_back);
		binding.topBarInclude.panel1.setOnClickListener(this);
		binding.topBarInclude.iconTwo.setImageResource(0);


		binding.topBarInclude.panel7.setEnabled(false);

		// initTypefaces also sends the request, so it runs only after listView and the top bar are
		// ready for parseAppsResponse.
		initTypefaces();

		float baseHeight, baseWidth, viewHeight, viewWidth;
		baseHeight = 2.61f;
		baseWidth = 5f;
		int screenHeight =  utils.getScreenHeight(this);
		int screenWidth = utils.getScreenWidth(this);
		// percentOf with 5 and the screen height gives both sides of the square back icon; with
		// 2.61 and the screen width it gives the icon's four margins.
		viewWidth = (float) utils.percentOf(baseWidth, screenHeight);
		viewHeight = (float) utils.percentOf(baseHeight, screenWidth);
		int pixelHeight = (int) viewWidth;
		int pixelWidth = (int) viewWidth;
		int pixelWidthMarginAll = (int) viewHeight;
		// This cast needs the back icon's parent to be a RelativeLayout, or it throws
		// ClassCastException.
		RelativeLayout.LayoutParams backbutton = (RelativeLayout.LayoutParams) binding.topBarInclude.iconFour.getLayoutParams();
		backbutton.height = pixelHeight;
		backbutton.width = pixelWidth;
		backbutton.setMargins(pixelWidthMarginAll, pixelWidthMarginAll, pixelWidthMarginAll, pixelWidthMarginAll);
		binding.topBarInclude.iconFour.setLayoutParams(backbutton);


		
	}

	/*
	 * Initialize Typefaces here
	 */
	public final void initTypefaces() {

		typefaceBold = AppPrefs.getRobotoBoldTypeface(this);
		typefaceLight=AppPrefs.getRobotoLightTypeface(this);
		descriptionTypeface=AppPrefs.getRobotoRegularTypeface(this);
		headerTypeface=AppPrefs.getRobotoMediumTypeface(this);
		loadApps();// Request the apps of this category
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// A click on the view with this id closes the screen.
		case R.id.rl_home_back:
			finish();
			break;
		}

	}

	/**
	 * Reads the outer apps list directly, so the row count is its size whenever the list asks.
	 */
	public class CategoryAdapter extends BaseAdapter {
		public LayoutInflater layoutInflater = null;
		public int selectedPosition = -1;

		public class ViewHolder {
			public TextView header, description;
			public ImageView icon;
		}

		@Override
		public int getCount() {
			return apps.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the row index, not the holder; the app itself is looked up in apps by that
			// index.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View row, ViewGroup parent) {

			// A new row is inflated on every call and replaces the one passed in, so the holder
			// read back from the tag is the one just made.
			ViewHolder holder = new ViewHolder();
			LayoutInflater inflater = (LayoutInflater) AppsCategoryList.this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.apps_category_list_item, null);
			holder.header = (TextView) row.findViewById(R.id.txt_apps_categry_header);
			holder.description = (TextView) row.findViewById(R.id.txt_apps_categry_description);
			holder.icon= (ImageView) row.findViewById(R.id.imageview_apps_catgry);
			row.setTag(holder);
			if (row != null) {
				holder = (ViewHolder) row.getTag();
			}
			holder.header.setTypeface(headerTypeface);
			holder.header.setText((apps.get(position).first));

			holder.description.setTypeface(descriptionTypeface);
			holder.description.setText((apps.get(position).second));
			// Ion fetches the logo from its URL and sets it into the icon when the fetch finishes.
			Ion.with(AppsCategoryList.this).load(apps.get(position).third).intoImageView(holder.icon);

			// position is final, so each row's click opens the details of its own app, passing
			// AppName and AppID.
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(AppsCategoryList.this, AppDetailsPage.class);
					intent.putExtra("AppName", (apps.get(position).first));
					intent.putExtra("AppID", (apps.get(position).fourth));
					startActivity(intent);
				}
			});
			row.setBackgroundColor(Color.WHITE);
			return row;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before initViews, which dereferences binding.topBarInclude.
		binding = DataBindingUtil.setContentView(this, R.layout.common_list_view);
		Bundle bun = getIntent().getExtras();
		if (bun != null) {
			if (bun.getString("CatgryName") != null) {
				categoryName = bun.getString("CatgryName");
			}
			if (bun.getString("CatgryID") != null) {
				categoryId = bun.getString("CatgryID");

			}
			// Any value other than "T", a missing extra or a missing bundle leaves the flag false.
			if(bun.getString("From_invoice") != null){
				if(bun.getString("From_invoice").equalsIgnoreCase("T")){
					fromInvoice = true;
				}else {
					fromInvoice=false;
				}
			}else {
				fromInvoice=false;
			}
		}else {
			fromInvoice=false;
		}
		// Runs after the extras are read, so categoryName and categoryId are set for the top bar
		// and the request.
		initViews();
	}

	@Override
	public void onStringResponse(int httpStatus, String response,
			Boolean dismissDialog) throws Exception {
		// The progress indicator is hidden for every reply, whatever its code.
		ProgressHelper.hideProgress();
		switch (httpStatus) {
		case 4012:
			// The reply is parsed only when dismissDialog is false and the response is not null;
			// any other case, and any other code, is ignored.
			if (!dismissDialog) {
				if (response != null) {
					responseJson = response;
					parseAppsResponse();
				}
			}
			break;

		default:
			break;
		}

	}

}
