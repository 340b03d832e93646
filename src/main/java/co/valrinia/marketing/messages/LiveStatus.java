/*
 * Runs the live status screen: it fetches the list of available statuses, shows them in a list,
 * sends the one the user taps to the server, and shows the result in this screen's header and in
 * the messages fragment's label. Responses arrive through onStringResponse and are routed by
 * request id: 3044 goes to parseStatusList, 3045 to handleSubmitResponse and 4081 to
 * handleUpdateResponse. When pendingImageUri is set, a successful 3045 starts a second step: the
 * image is compressed off the main thread and uploaded as 4081. The binding and the running
 * activity are kept in static fields so loadStaticImage can reach the header image from outside.
 */
package co.valrinia.marketing.messages;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;

import app.databinding.ListViewBinding;
import app.core.common.messages.model.StatusItem;
import app.network2.ApiRequest;
import app.network2.StringCallback;
import app.network2.JsonParams;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.CacheStrategy;
import app.util.DialogHelper;
import app.util.ProgressHelper;

import app.messages.MessagesFragment;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * for setting status in live status page
 */
@SuppressLint("NewApi")
public class LiveStatus extends AppCompatActivity implements StringCallback {

	/**
	 * Static so loadStaticImage can use it; it is set in onCreate before currentActivity and
	 * cleared in onDestroy.
	 */
	public static ListViewBinding binding;
	public BaseApplicationBM app;
	/**
	 * Chooses the header height in applyLayoutSizes ("0", "1" or "2"); it is overwritten by the
	 * "mainsize" intent extra when that extra is present.
	 */
	public String layoutMode = "0";

	/**
	 * Backs StatusAdapter; parseStatusList appends to it, so loadStatuses clears it before each
	 * new request to avoid duplicate rows.
	 */
	public ArrayList<StatusItem> statuses = new ArrayList<>();
	public String currentStatus = null;
	public String currentImage = null;
	public String statusId = "";

	/**
	 * Filled from the tapped row and copied into currentStatus or currentImage only after the
	 * server reports success.
	 */
	public String selectedStatus = null;
	public String selectedImage = null;

	/**
	 * Holds the body of the 4081 upload response for handleUpdateResponse; uploadImage clears it
	 * before each upload.
	 */
	public String responseJson = null;
	public String uploadPath = "";

	public FrameLayout rootLayout = null;

	public boolean statusUpdated = false;

	/**
	 * A content URI string; when set, the status update sends an empty StatusId and is followed by
	 * an image upload, and the URI is deleted after a successful upload.
	 */
	public String pendingImageUri = null;

	public LinearLayout headerLayout = null;
	public RelativeLayout imageLayout = null;
	public TextView titleView = null;
	public TextView subtitleView = null;
	public LinearLayout contentLayout = null;

	public JsonParams params = new JsonParams();

	public String imagePath = "";
	public byte[] imageBytes = null;

	public static Activity currentActivity;

	/**
	 * Does nothing when AppUtils reports no connection, so the current list stays on screen.
	 */
	public final void loadStatuses() {
		if (AppUtils.isInternetAvailable(this)) {
			statuses.clear();
			requestStatuses();
		}
	}

	public final void requestStatuses() {
		// The "null"/"null" pair is passed to buildParamsWithPair, and the result is sent as
		// request 3044.
		JSONObject requestParams = new JsonParams().buildParamsWithPair(true, true,
				false, this, "null", "null");

		// 3044: fetch the list of live statuses
		new ApiRequest(this, 3044, requestParams, this,
				true).dispatchRequest();
	}

	@Override
	public void attachBaseContext(Context newContext) {
		super.attachBaseContext(BaseApplicationBM.wrapContext(newContext));
	}
	
	/**
	 * Both values of isRounded load the path into imageView2 through Glide.
	 */
	public final void loadImage(boolean isRounded, String path){

		if (isRounded) {

			Glide.with(this).load(path).into(binding.imageView2);
		}else{

			Glide.with(this).load(path).into(binding.imageView2);

		}
	}


	/**
	 * Handles the 4081 reply: an Error value of "null" marks success, and any other value is shown
	 * in a dialog; pendingImageUri is reset after the try, so it is cleared even when parsing
	 * fails.
	 */
	public final void handleUpdateResponse() {


		if (responseJson != null) {
			try {
				JSONObject jsonOb = new JSONObject(responseJson);
				String error = jsonOb.getString("Error");
				if (error.equalsIgnoreCase("null")) {

					if(pendingImageUri!=null){

						getContentResolver().delete(Uri.parse(pendingImageUri.toString()),
								null, null);
					}

					String result = jsonOb.getString("RetString");
					if (result.equalsIgnoreCase("1")) {
						// statusId is cleared because this status came from an uploaded image
						// rather than from a list entry.
						statusId = "";
						currentStatus = selectedStatus;
						MessagesFragment.binding.label2.setText(currentStatus);
						binding.textView3.setText(currentStatus);
						// The header image comes from the server's ImageUrl rather than from
						// selectedImage, because the picture was just uploaded.
						currentImage = jsonOb.getString("ImageUrl");
						if (currentImage != null
								&& currentImage.length() > 0
								&& !currentImage.equals("")
								&& !currentImage.equalsIgnoreCase("null")) {
							loadImage(true, currentImage);

						}
						final View list = binding.listView;
						list.postDelayed(new Runnable() {
							@Override
							public void run() {
								list.setEnabled(true);
							}
						}, 1000);
					}
				} else {
					DialogHelper.showMessageDialog(
							LiveStatus.this, error);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			pendingImageUri =null;
		} else {
			DialogHelper.showServerErrorDialog(this);
		}

	}

	/**
	 * For calculating the layout sizes, height, textsize, margins
	 * etc.<br>
	 * It will be different for tablet and phone
	 */
	public final void applyLayoutSizes() {

		// Mode "1" and any value other than "0", "1" or "2" keep this iconScaleLarge height.
		int linearheight = (int) AppUtils.percentOf(AppConstants.iconScaleLarge,
				AppUtils.getScreenHeight(this));

		if (layoutMode.equalsIgnoreCase("0")) {
			float percentage = AppConstants.bannerScaleSmall;
			linearheight = (int) AppUtils.percentOf(percentage,
					AppUtils.getScreenHeight(this));
		} else if (layoutMode.equalsIgnoreCase("1")) {
			float percentage = AppConstants.iconScaleLarge;
			linearheight = (int) AppUtils.percentOf(percentage,
					AppUtils.getScreenHeight(this));
		} else if (layoutMode.equalsIgnoreCase("2")) {
			float percentage = AppConstants.iconScaleMedium;
			linearheight = (int) AppUtils.percentOf(percentage,
					AppUtils.getScreenHeight(this));
		}

		RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) binding.linearLayout1
				.getLayoutParams();
		param.height = linearheight;

		// Only mode "0" adds BaseApplicationBM.sideMargin on both sides; both branches use the
		// same centred top margin.
		if (layoutMode.equalsIgnoreCase("0")) {
			int marginTop = AppUtils.getCenteredMargin(linearheight);
			param.setMargins(BaseApplicationBM.sideMargin, marginTop,
					BaseApplicationBM.sideMargin, 0);
		} else {
			int marginTop = AppUtils.getCenteredMargin(linearheight);
			param.setMargins(0, marginTop, 0, 0);
		}

		binding.linearLayout1.setLayoutParams(param);

		int heightDot = 0;
		int widthDot = 0;
		int topDot = 0;
		int leftDot = 0;

		widthDot = (int) AppUtils.percentOf(4.5f,
				AppUtils.getScreenWidth(this));
		// The dot is square; its width is scaled from screen width and its top margin from screen
		// height.
		heightDot = widthDot;
		topDot = (int) AppUtils.percentOf(2.61f,
				AppUtils.getScreenHeight(this));
		leftDot = (int) AppUtils.percentOf(5.55f,
				AppUtils.getScreenWidth(this));

		RelativeLayout.LayoutParams dotParam = (RelativeLayout.LayoutParams) binding.includedBinding.navHome
				.getLayoutParams();
		dotParam.height = heightDot;
		dotParam.width = widthDot;
		// The right margin is half the left one, using integer division, so a leftDot of 61 gives
		// a right margin of 30.
		dotParam.setMargins(leftDot, topDot, leftDot / 2, topDot);

		binding.includedBinding.navHome.setLayoutParams(dotParam);

		if (AppUtils.isTabletLayout(this)) {
			binding.includedBinding.labelProfile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
		}
	}


	/**
	 * Parses the 3044 reply: it appends one StatusItem per LiveStatus entry, attaches a new
	 * adapter, then reads the current status fields. If CurrentStatus, CurrentImage or
	 * CurrentStatusId is missing, getString throws after the adapter is set, so the list is shown
	 * but the tap listener below is never attached.
	 */
	public final void parseStatusList(String status) {
		try {

			JSONObject jsonOb = new JSONObject(status);
			String error = jsonOb.getString("Error");
			if (error.equalsIgnoreCase("null")) {

				JSONArray jarr = jsonOb.getJSONArray("LiveStatus");
				for (int i = 0; i < jarr.length(); i++) {
					JSONObject ins = jarr.getJSONObject(i);
					StatusItem item = new StatusItem();

					// Refers to the same array entry as ins.
					JSONObject itnObj = jarr.getJSONObject(i);

					item.liveStatus = itnObj.getString("LiveStatus");
					item.picture = ins.getString("Picture");
					item.statusId = ins
							.getString("StatusId");

					statuses.add(item);
				}

				StatusAdapter dialogListViewAdapter = new StatusAdapter();
				binding.listView.setAdapter(dialogListViewAdapter);

				binding.textView3.setText(jsonOb
						.getString("CurrentStatus"));

				currentStatus = jsonOb.getString("CurrentStatus");
				currentImage = jsonOb.getString("CurrentImage");

				statusId = jsonOb.getString("CurrentStatusId");

				// optString returns "" for a missing key, so the length check also rules out
				// absent values, as well as a literal "null".
				if (jsonOb.optString("CurrentImage") != null
						&& jsonOb.optString("CurrentImage").length() > 0
						&& !jsonOb.optString("CurrentImage").equalsIgnoreCase(
						"")
						&& !jsonOb.optString("CurrentImage").equalsIgnoreCase(
						"null")) {
					loadImage(true, jsonOb.optString("CurrentImage"));

				}


				binding.listView
						.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> parent,
													final View view, int position, long id) {
								// Each tap overwrites statusId and the selection fields before
								// postStatusSelection reads them.
								statusId = statuses.get(position).statusId;
								selectedStatus = statuses.get(position).liveStatus;
								selectedImage = statuses
										.get(position).picture;
								postStatusSelection();

							}
						});

			} else {

				DialogHelper.showMessageDialog(this,	error);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Handles the 3045 reply. statusUpdated becomes true whenever Error is "null", even if
	 * RetString is not "1". With RetString "1", the screen updates at once when no image is
	 * pending; otherwise the upload chain starts and the display waits for handleUpdateResponse.
	 */
	public final void handleSubmitResponse(String responseStatus) {
		if (responseStatus != null) {
			try {
				JSONObject jsonOb = new JSONObject(responseStatus);
				String error = jsonOb.getString("Error");
				if (error.equalsIgnoreCase("null")) {


					statusUpdated =true;

					String result = jsonOb.getString("RetString");
					if (result.equalsIgnoreCase("1")&&pendingImageUri ==null) {
						currentStatus = selectedStatus;
						currentImage = selectedImage;
						MessagesFragment.binding.label2.setText(currentStatus);
						binding.textView3.setText(currentStatus);
						if (currentImage != null && currentImage.length() > 0
								&& !currentImage.equals("")&&!currentImage.equalsIgnoreCase("null")) {
							loadImage(true, currentImage);

						}
						// The list is enabled again after a one-second pause, which the screen
						// does not wait for.
						final View list = binding.listView;
						list.postDelayed(new Runnable() {
							@Override
							public void run() {
								list.setEnabled(true);
							}
						}, 1000);
					}else if(result.equalsIgnoreCase("1")&&pendingImageUri !=null){
						uploadImage();
					}
				} else {
					DialogHelper.showMessageDialog(this,error);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			DialogHelper.showServerErrorDialog(this);
		}
	}

	public final void setupViews() {




		binding.includedBinding.tabHome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});


		// This must run before applyLayoutSizes, which reads layoutMode.
		if (getIntent().hasExtra("mainsize")) {

			layoutMode = getIntent().getStringExtra(
					"mainsize");
		}

		applyLayoutSizes();


		binding.relativeLayout4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(LiveStatus.this, CustomLiveStatus.class);
				// Passes the trimmed header text under the "statuss" key.
				intent.putExtra("statuss",""+binding.textView3.getText().toString().trim());
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				overridePendingTransition(R.anim.abc_slide_in_bottom, 0);


			}
		});


		// Runs last, once the listeners and sizes are in place.
		loadStatuses();
	}


	/**
	 * getItem returns the position rather than the item, so callers index statuses directly, as
	 * the tap listener does.
	 */
	public class StatusAdapter extends BaseAdapter {
		@SuppressLint("InflateParams")
		public View v;
		public LayoutInflater inflater = null;

		public CacheStrategy imageOptions = CacheStrategy.DEFAULT;

		@Override
		public int getCount() {
			return statuses.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("InflateParams")
		public class ViewHolder {
			public ImageView statusImage;
			public TextView statusText;

		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			v = convertView;
			ViewHolder holder;

			// Inflates and caches child views only for new rows; recycled rows reuse the holder
			// stored in the tag.
			if (convertView == null) {
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.live_status_list_item, null);

				// Creates a ViewHolder and store references to the two children
				// views
				holder = new ViewHolder();

				holder.statusText = (TextView) v.findViewById(R.id.textView_status);
				holder.statusImage = (ImageView) v.findViewById(R.id.im_status_item);



				v.setTag(holder);
			} else {
				holder = (ViewHolder) v.getTag();
			}

			if(statuses.get(position).picture != null
					&& statuses.get(position).picture.length() > 0
					&& !statuses.get(position).picture.equals("")
					&& !statuses.get(position).picture.equalsIgnoreCase("null")) {
				holder.statusImage.setVisibility(View.VISIBLE);

				Glide.with(LiveStatus.this).load(statuses.get(position).picture).into(holder.statusImage);
			} else {
				// Hiding the image view is needed because a recycled row may still show a previous
				// row's picture.
				holder.statusImage.setVisibility(View.GONE);
			}
			holder.statusText.setText(statuses.get(position).liveStatus);

			return v;
		}
	}

	@Override
	public void onBackPressed() {
		// Keyboard, background and status bar are reset before super.onBackPressed() finishes the
		// activity.
		AppUtils.hideKeyboard (LiveStatus.this);
		binding.linearLayout2.setBackgroundColor( getResources().getColor(R.color.transparent));
		AppUtils.setTransparentStatusBar( LiveStatus.this);
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils.lockPortraitOrientation(this);
		// binding must be assigned before setupViews, which reads it throughout.
		binding = DataBindingUtil.setContentView(this, R.layout.livestatus);
		currentActivity=this;
		app = (BaseApplicationBM) getApplication();
		binding.includedBinding.labelProfile.setText(R.string.live_status);
		setupViews();
	}

	@Override
	public void onDestroy() {
		// Clearing both statics makes loadStaticImage skip calls that arrive after the screen is
		// gone.
		binding=null;
		currentActivity=null;
		super.onDestroy();
	}

	@Override
	public void onStringResponse(int requestId, String response, Boolean isResponseFailure) throws Exception {

		// The progress indicator is hidden before the checks, so a failed or empty reply also
		// removes it; such replies are dropped without a dialog.
		ProgressHelper.hideProgress();

		if (isResponseFailure || response == null || response.length() <= 0) {
			return;
		}

		// Ids not listed here are ignored.
		switch (requestId) {
			// image upload
			case 4081:
				responseJson = response;
				handleUpdateResponse();
				break;
			// status list
			case 3044:
				parseStatusList(response);
				break;
			// status update
			case 3045:
				handleSubmitResponse(response);
				break;
		}

	}


	/**
	 * Compresses the image at imagePath in the background and then sends it as request 4081 to
	 * uploadPath.
	 */
	public class ImageDownloadTask extends AsyncTask<Void, Void, String> {

		@Override
		public void onPreExecute() {
			super.onPreExecute();
			// Hiding first keeps a single progress dialog on screen when one is already showing.
			ProgressHelper.hideProgress();
			ProgressHelper.showProgress (LiveStatus.this, getResources().getString(R.string.progress_dialog_message));
		}

		@Override
		public String doInBackground(Void... params) {

			try {
				// An exception leaves imageBytes as it was; the returned string is always null and
				// is not used.
				imageBytes = app.compressImage(imagePath);
			} catch (Exception e) {
				e.printStackTrace();

			}
			return null;
		}

		@Override
		public void onPostExecute(String result) {
			super.onPostExecute(result);

			// The upload is sent only when compression produced bytes.
			if (imageBytes != null) {

				// 4081: upload the selected image
				new ApiRequest( LiveStatus.this, 4081, imageBytes, uploadPath, LiveStatus.this, true).dispatchRequest();

			}

		}

	}

	public final void uploadImage() {
		responseJson = null;
		// Converts the pending content URI to a file path before compressing; it needs
		// pendingImageUri to be non-null.
		imagePath = app.getRealPath(Uri
				.parse(pendingImageUri));

		new ImageDownloadTask().execute();
	}



	public final void postStatusSelection() {
		// The "LiveStatus"/selectedStatus pair is passed to buildParamsWithPair, and StatusId is
		// added below.
		JSONObject jsonObInfo = new JsonParams().buildParamsWithPair(true,true,false, this, "LiveStatus", selectedStatus);

		try {
			// An empty StatusId is sent with a pending image, so the server does not tie the
			// update to a list entry.
			if(pendingImageUri!=null){
				jsonObInfo.put("StatusId", "");
			}else {
				jsonObInfo.put("StatusId", statusId);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// 3045: update the live status
		new ApiRequest(this, 3045, jsonObInfo, this, true).dispatchRequest();



	}

	/**
	 * Lets other code set the header image without a reference to this activity; currentActivity
	 * is non-null only between onCreate and onDestroy, which is also when binding is set.
	 */
	public static void loadStaticImage(String url){

		if (currentActivity != null) {
			Glide.with(currentActivity).load(url).into(binding.imageView2);
		}

	}

}
