/*
 * Searches Flickr for photos that match a keyword and shows them in a grid, from which the user
 * picks one or several images to save into the device's media store. A search clears the static
 * photo lists, re-adds the photos already selected, and sends request 4015. onStringResponse
 * passes the body to handleSearchResult, which runs parsePhotos to fill the static photos list and
 * binds a new PhotoGridAdapter to it. In multi-pick mode a tap toggles a photo in the host
 * activity's selectedItems; otherwise a tap starts SaveImageTask at once. The header button saves
 * a multi-pick selection one task at a time through notifySelectionChanged, with selectionCount as
 * the cursor. The host activity is cast to WebSearchBaseCalss throughout, and results pass through
 * static fields of PickFromCameraorGallery.
 */
package app.flickr;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.crop.CropActivity;
import co.valrinia.marketing.utils.PickFromCameraorGallery;
import co.valrinia.marketing.websearch.WebSearchBaseCalss;

import app.model2.AddressFields;
import app.model2.StoredRecord;
import app.network2.ApiRequest;
import app.network2.StringCallback;
import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;
import app.config.ApiUrls;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlickrSearchFragment extends Fragment implements View.OnClickListener, StringCallback {
	View rootView;
	AppUtils viewHelper;
	GridView photoGrid;
	/**
	 * Static, so it is shared by every instance; it gets one thumbnail URL per parsed photo and is
	 * emptied at the start of each search.
	 */
	static ArrayList<String> thumbUrls = new ArrayList<String>();
	/**
	 * Backing list of the grid, shared statically; each entry keeps the large image URL in street,
	 * the thumbnail URL in city and "F" in postalCode.
	 */
	public static ArrayList<AddressFields> photos = new ArrayList<AddressFields>();
	EditText searchEdit;
	ImageView searchLayer;
	private boolean isCreated = false, isVisibleToUser = false;
	PhotoGridAdapter gridAdapter;
	ImageView searchIcon;
	RelativeLayout clearButton;
	RelativeLayout searchLayout;
	TextView hintText;
	BaseApplicationBM baseApp;
	private int selectedIndex = -1;
	Typeface defaultFont = null, headerFont = null, titleFont = null, bodyFont = null;
	TextView titleView = null;
	RelativeLayout loadingLayout = null;
	TextView statusView = null;
	String jsonResponse = null, query, sourceLabel;
	/**
	 * Photos this fragment has selected; requestPhotos puts them back into photos before each new
	 * search, so a selection survives a change of keyword.
	 */
	ArrayList<AddressFields> selectedPhotos = new ArrayList<AddressFields>();
	/**
	 * Media store URIs of the images saved during a multi-pick run, in the order they were saved.
	 */
	private ArrayList<String> selectedPaths = new ArrayList<String>();
	TextView headerView = null;
	private String callerTag = null;
	/**
	 * URL that the next SaveImageTask downloads; set just before every execute().
	 */
	private String largeImageUrl = null;
	private boolean defaultFlag = true;
	SpannableString headerText;
	View topBar;
	/**
	 * Index in selectedItems of the next photo to save in multi-pick, and also the count already
	 * saved; it is only ever incremented.
	 */
	int selectionCount = 0;
	int pendingCount = 0;

	public FlickrSearchFragment() {
	}

	// Parses the Flickr search response into records and adds each new photo
	// (large and thumbnail URL) to the shared lists
	public static List<StoredRecord> parsePhotos(String response) throws IOException {
		JSONObject data;
		try {
			List<StoredRecord> records = new ArrayList<StoredRecord>(20);
			data = new JSONObject(response);
			JSONObject photosObject = data.optJSONObject("photos");
			JSONArray docs = photosObject.optJSONArray("photo");
			for (int i = 0; i < docs.length(); i++) {
				JSONObject doc = docs.optJSONObject(i);
				StoredRecord record = new StoredRecord();
				// The StoredRecord fields are reused: updatedAt holds the photo id, count the
				// farm, version the server and value the secret; a missing key throws
				// JSONException, which is rethrown below as IOException.
				record.updatedAt = doc.getLong("id");
				record.label = doc.getString("title");
				record.count = doc.getInt("farm");
				record.version = doc.getInt("server");
				record.value = doc.getString("secret");
				records.add(record);
			}
			for (int i = 0; i < records.size(); i++) {
				AddressFields addressFields = new AddressFields();

				String thumb = "https://farm" + records.get(i).count + ".static.flickr.com/" + records.get(i).version
						+ "/" + records.get(i).updatedAt + "_" + records.get(i).value + "_m.jpg";
				thumbUrls.add(thumb);
				String url = "https://farm" + records.get(i).count + ".static.flickr.com/" + records.get(i).version
						+ "/" + records.get(i).updatedAt + "_" + records.get(i).value + "_b.jpg";
				addressFields.street = url;
				addressFields.city = thumb;
				addressFields.postalCode = "F";
				// Duplicates are dropped by two checks, equals() and a case-insensitive match on
				// the large URL, so photos re-added from selectedPhotos are not listed twice;
				// thumbUrls still receives every thumbnail.
				if (!photos.contains(addressFields)) {
					boolean found = false;
					for (int j = 0; j < photos.size(); j++) {
						if (photos.get(j).street.equalsIgnoreCase(addressFields.street)) {
							found = true;
							break;
						}
					}
					if (!found) {
						photos.add(addressFields);
					}
				}
			}
			// handleSearchResult ignores this list and reads the static photos list instead.
			return records;
		} catch (JSONException jex) {
			// Wrapping JSON errors lets callers catch a single checked exception type.
			throw new IOException("JSON ERROR: " + jex.getMessage());
		}
	}

	public static void searchWithKeyword(FlickrSearchFragment fragment, String keyword) {
		// Clearing the offline flag stops setUserVisibleHint from rerunning the saved-keyword
		// search the next time the tab is shown.
		AppConstants.isOfflineMode = false;
		fragment.query = keyword;
		fragment.searchPhotos();
	}

	private void initViews() {
		// Needs rootView to be inflated already; the grid, search field, search bar and top bar
		// start hidden, with a faded search layer and hint shown until results arrive.
		viewHelper = new AppUtils();
		baseApp = (BaseApplicationBM) getActivity().getApplication();
		topBar = rootView.findViewById(R.id.topBar);
		topBar.setVisibility(View.GONE);
		searchIcon = (ImageView) rootView.findViewById(R.id.search);
		clearButton = (RelativeLayout) rootView.findViewById(R.id.search_photos_clear);
		searchLayout = (RelativeLayout) rootView.findViewById(R.id.serch_layout);
		searchLayout.setVisibility(View.GONE);
		clearButton.setVisibility(View.GONE);
		photoGrid = (GridView) rootView.findViewById(R.id.grid_photos);
		headerView = (TextView) rootView.findViewById(R.id.header_photos);
		searchEdit = (EditText) rootView.findViewById(R.id.photos_edit_search);
		// Must run after headerView and searchEdit are found, because initFonts sets their
		// typefaces.
		initFonts();
		searchLayout.setOnClickListener(this);
		searchLayer = (ImageView) rootView.findViewById(R.id.search_layer_photos);
		searchLayer.setVisibility(View.VISIBLE);
		searchLayer.setAlpha(0.2f);
		hintText = (TextView) rootView.findViewById(R.id.textView_hint_photos);
		hintText.setVisibility(View.VISIBLE);
		hintText.setAlpha(0.4f);
		photoGrid.setVisibility(View.GONE);
		searchEdit = (EditText) rootView.findViewById(R.id.photos_edit_search);
		searchEdit.setVisibility(View.GONE);
	}

	private void initFonts() {
		titleFont = AppPrefs.getRobotoBoldTypeface(getActivity());
		bodyFont = AppPrefs.getRobotoRegularTypeface(getActivity());
		headerFont = AppPrefs.getRobotoLightTypeface(getActivity());
		searchEdit.setTypeface(bodyFont);
		// replace the * with the bold Flickr label
		String placeholder = "*" + getResources().getString(R.string.results_from_lable);
		placeholder = placeholder.replace(AppConstants.NAME_PLACEHOLDER,
				"<b>" + getResources().getString(R.string.flicker_lable) + "</b>");
		// The text is parsed as HTML, so the Flickr label appears in bold.
		headerView.setText(Html.fromHtml(placeholder));
		// The spannable copy is set back with BufferType.SPANNABLE and LinkMovementMethod so link
		// spans stay clickable; tapping anywhere else on the header opens the Flickr site with
		// ACTION_VIEW.
		headerText = new SpannableString(headerView.getText());
		headerView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse("https://www.flickr.com");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);

			}
		});
		headerView.setTypeface(headerFont);

		headerView.setText(headerText, TextView.BufferType.SPANNABLE);
		headerView.setMovementMethod(LinkMovementMethod.getInstance());

	}

	private void requestPhotos() {
		((WebSearchBaseCalss) getActivity()).applyBottomPadding(0);
		// Both static lists are cleared before each search, and current selections go back in
		// first so they keep their grid cells and checkmarks.
		thumbUrls.clear();
		photos.clear();
		if (selectedPhotos.size() > 0) {
			photos.addAll(selectedPhotos);
		}

		JSONObject params = new JSONObject();

		// Asks for 50 results; request id 4015 must match the id checked in onStringResponse.
		String url = buildSearchUrl("YOUR_FLICKR_API_KEY", query, 50);
		ApiRequest mBusinessApiEndpoints = new ApiRequest(getActivity(),
				4015, params, url, FlickrSearchFragment.this, true);
		mBusinessApiEndpoints.dispatchRequest();
	}

	static String buildSearchUrl(String apiKey, String searchTerms, int pageSize) {
		// The keyword is form-encoded, so "red car" becomes text=red+car; results are sorted by
		// relevance, limited by a minimum upload date and a fixed list of license ids, and
		// returned as plain JSON because nojsoncallback=1.
		String apiURL = ApiUrls.local("https://api.flickr.com/services/rest/") + "?method=flickr.photos.search&api_key=" + apiKey
				+ "&text=" + URLEncoder.encode(searchTerms) + "&per_page=" + pageSize
				+ "&sort=relevance"
				+ "&min_upload_date=2012-04-06%2000:00:00"
				+ "&license=4%2C5%2C6%2C9%2C10" + "&format=json" + "&nojsoncallback=1";
		return apiURL;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.search_photos, container, false);
		// Loads the saved keyword but does not search; a search starts from setUserVisibleHint or
		// searchWithKeyword.
		query = AppPrefs.getFlickerKeyword(getActivity());

		sourceLabel = "Flicker";
		selectedPhotos.clear();

		// Emptying the static list makes a recreated view start without stale photos from an
		// earlier instance.
		photos.clear();
		initViews();

		// Set last, so setUserVisibleHint searches only once the views exist.
		isCreated = true;
		return rootView;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Records the visible tab in WEB_SEARCH_REFRESH_KEY; the saved-keyword reload runs only
		// when the offline flag is set and the view exists, and the flag is cleared first so the
		// reload happens once.
		this.isVisibleToUser = isVisibleToUser;
		if (isVisibleToUser) {
			AppConstants.WEB_SEARCH_REFRESH_KEY = "Flickr";
			if(AppConstants.isOfflineMode && isCreated) {
				AppConstants.isOfflineMode = false;
				query = AppPrefs.getFlickerKeyword(getActivity());
				searchPhotos();
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_HeaderRight:
			// With more than one photo selected, or a caller tag of CatalogAddItem, photos are
			// saved one after another from index selectionCount; with exactly one, multi-pick is
			// switched off and that single large image is saved.
			if (((WebSearchBaseCalss) getActivity()).selectedItems.size() > 0) {

				if (((WebSearchBaseCalss) getActivity()).selectedItems.size() > 1
						|| (callerTag != null && callerTag.equalsIgnoreCase("CatalogAddItem"))) {
					notifySelectionChanged();
				} else {
					((WebSearchBaseCalss) getActivity()).multiplePics = false;
					largeImageUrl = ((AddressFields) ((WebSearchBaseCalss) getActivity()).selectedItems.get(0)).street;
					if (defaultFlag) {
						SaveImageTask task = new SaveImageTask();
						task.execute();
					} else {
						SaveImageTask task = new SaveImageTask();
						task.execute();
					}
				}
			} else {
				DialogHelper.showMessageDialog(getActivity(),
						getResources().getString(R.string.selct_pic_alert1));
			}
			break;
		case R.id.search_photos_clear:
			searchEdit.setText("");
			// falls through to show the keyboard
		case R.id.search:
		case R.id.serch_layout:
			AppUtils.requestFocusAndShowKeyboard(searchEdit, getActivity());
			break;
		default:
			break;

		}

	}

	private class SaveImageTask extends AsyncTask<Void, Void, String> {
		File tempFile = null;
		Bitmap bitmap = null;

		public SaveImageTask() {
		}

		@Override
		protected String doInBackground(Void... params) {
			try {
				// Clearing both results first means a failed download leaves imagePath null, which
				// onPostExecute turns into the retry dialog.
				PickFromCameraorGallery.imagePath = null;
				PickFromCameraorGallery.loadedBitmap = null;

				// submit().get() blocks until Glide has the bitmap, which is why this runs in
				// doInBackground; any exception is only logged.
				Bitmap bitmap = (Bitmap) Glide.with(getActivity()).asBitmap().load(largeImageUrl).submit().get();

				// insertImage returns a content URI string for the saved image, titled with the
				// current time in milliseconds.
				PickFromCameraorGallery.imagePath = MediaStore.Images.Media.insertImage(
						getActivity().getContentResolver(), bitmap, String.valueOf(System.currentTimeMillis()),
						"LiveFeedTEMP");
				PickFromCameraorGallery.loadedBitmap = bitmap;
			} catch (Exception e) {
				e.printStackTrace();
			}

			return "";
		}

		@Override
		protected void onPostExecute(String file_url) {
			if (ProgressHelper.hideProgress()) {

				if (PickFromCameraorGallery.imagePath != null) {
					// In multi-pick, each save records its path, advances selectionCount and
					// starts the next save; with 3 photos selected, indexes 0, 1 and 2 are saved
					// and the chain stops when the count reaches 3.
					if (((WebSearchBaseCalss) getActivity()).multiplePics) {
						selectedPaths.add(PickFromCameraorGallery.imagePath);
						selectionCount++;
						notifySelectionChanged();
					} else {
						// In single pick, an existing crop activity only gets its progress hidden;
						// otherwise the host opens the crop step or finishes.
						if (CropActivity.getActivityInstance() != null) {
							ProgressHelper.hideProgress();
						} else {
							((WebSearchBaseCalss) getActivity()).openCropOrFinish();
						}
					}

				} else {
					// The dialog's try-again button reruns SaveImageTask with the same
					// largeImageUrl.
					showErrorDialogFor(getActivity(), getResources().getString(R.string.web_images_error));
				}
			}
		}

		@Override
		protected void onPreExecute() {
			// Hides any progress dialog from an earlier task before showing a new one.
			ProgressHelper.hideProgress();
			ProgressHelper.showProgress(getActivity(), getResources().getString(R.string.progress_dialog_message));
		}

	}



	@Override
	public void onStringResponse(int mWhatRequest, String response, Boolean isSuccess) throws Exception {
		// Progress is hidden for every response, but only request 4015 with a non-null body is
		// handled; isSuccess is not checked.
		ProgressHelper.hideProgress();
		if (mWhatRequest == 4015 && response != null) {
			jsonResponse = response;
			handleSearchResult();
		}

	}

	private void searchPhotos() {

		requestPhotos();
	}

	public void showErrorDialogFor(final Context mContext, String message) {
		try {
			final Rect displayRectangle = new Rect();
			// mContext must be an Activity, because its window supplies the visible display frame.
			Window window = ((Activity) mContext).getWindow();
			window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
			final Dialog dialog = new Dialog(mContext);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			dialog.setCancelable(true);

			Typeface regular = AppPrefs.getRobotoRegularTypeface(mContext);
			Typeface medium = AppPrefs.getRobotoMediumTypeface(mContext);
			LayoutInflater inflater = LayoutInflater.from(mContext);
			View dialogView = (View) inflater.inflate(R.layout.dialog_material_designs, null);
			TextView cancel = (TextView) dialogView.findViewById(R.id.alert_cancel);
			TextView ok = (TextView) dialogView.findViewById(R.id.alert_ok);
			LinearLayout buttonFrame = (LinearLayout) dialogView.findViewById(R.id.buttons_layout);
			buttonFrame.setPadding(20, 0, 20, 20);
			TextView alert_header = (TextView) dialogView.findViewById(R.id.alert_header);
			alert_header.setTextSize(20);
			TextView msg = (TextView) dialogView.findViewById(R.id.alert_msg);
			msg.setText(message);
			alert_header.setText(mContext.getResources().getString(R.string.app_name));
			cancel.setText(mContext.getResources().getString(R.string.alert_dialog_cancel));
			ok.setText(mContext.getResources().getString(R.string.try_again));
			alert_header.setTypeface(medium);
			cancel.setTypeface(medium);
			ok.setTypeface(medium);
			msg.setTypeface(regular);
			cancel.setVisibility(View.VISIBLE);
			ok.setVisibility(View.VISIBLE);
			ok.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
					new SaveImageTask().execute();
				}
			});
			cancel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();

				}
			});

			dialog.setContentView(dialogView);
			// The dialog is 90 percent of the visible width, so a 1080-pixel frame gives 972
			// pixels.
			dialog.getWindow().setLayout((int) (displayRectangle.width() * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
			dialog.show();
		} catch (Exception e) {
		}
	}

	// Saves the next selected photo until every selected item has been saved
	private void notifySelectionChanged() {
		// Does nothing once selectionCount reaches the selection size; otherwise each
		// SaveImageTask calls back here in multi-pick, so this is what moves the save chain
		// forward.
		if (((WebSearchBaseCalss) getActivity()).selectedItems.size() > selectionCount) {
			largeImageUrl = ((AddressFields) ((WebSearchBaseCalss) getActivity()).selectedItems.get(selectionCount)).street;
			SaveImageTask task = new SaveImageTask();
			task.execute();

		}
	}

	public class PhotoGridAdapter extends BaseAdapter {
		/**
		 * These two fields are overwritten on every getView call, so they always point at the most
		 * recently bound cell.
		 */
		public ImageView thumbView = null;
		public ImageView checkBox = null;

		public PhotoGridAdapter() {

		}

		@Override
		public int getCount() {

			// Reads the static photos list directly, so the count follows that list; getItem
			// returns the position, not the photo.
			return photos.size();

		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View gridView = convertView;
			if (gridView == null) {
				LayoutInflater inflater = (LayoutInflater) getActivity()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				gridView = (View) inflater.inflate(R.layout.photos_grid_view_item, null);
			}
			thumbView = (ImageView) gridView.findViewById(R.id.thumb_picture);
			checkBox = (ImageView) gridView.findViewById(R.id.checkbox);
			ImageView checkSelectedImageView = (ImageView) gridView.findViewById(R.id.check_selected);
			// The selected-check overlay is always hidden, even in recycled cells.
			checkSelectedImageView.setVisibility(View.GONE);
			try {
				// Loads the large URL from street into the cell; an OutOfMemoryError only leaves
				// that cell without an image.
				Glide.with(getActivity()).load(photos.get(position).street).into(thumbView);
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			}
			// In multi-pick a selected cell shows a checked box and is dimmed to 0.6 alpha,
			// decided by membership in selectedItems.
			if (((WebSearchBaseCalss) getActivity()).multiplePics) {
				checkBox.setVisibility(View.VISIBLE);
				checkBox.setImageResource(((WebSearchBaseCalss) getActivity()).selectedItems.contains(photos
						.get(position)) ? R.mipmap.ic_check_bo_checked : R.mipmap.ic_check_box_uncheck);
				thumbView.setAlpha(((WebSearchBaseCalss) getActivity()).selectedItems.contains(photos.get(position)) ? 0.6f
						: 1.0f);
			}
			thumbView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (((WebSearchBaseCalss) getActivity()).multiplePics) {
						// Tapping a selected photo removes it and raises remainingPicks and
						// pictureLimit again unless they hold -1. Tapping an unselected photo adds
						// it only while pictureLimit is above 0, lowering it by one. Example: with
						// a limit of 2, two taps bring it to 0 and a third is refused; removing
						// one photo brings it back to 1.
						if (((WebSearchBaseCalss) getActivity()).selectedItems.contains(photos.get(position))) {
							if (PickFromCameraorGallery.remainingPicks != -1)
								PickFromCameraorGallery.remainingPicks++;

							((WebSearchBaseCalss) getActivity()).selectedItems.remove(photos.get(position));
							if (((WebSearchBaseCalss) getActivity()).pictureLimit != -1)
								((WebSearchBaseCalss) getActivity()).pictureLimit++;
							if (selectedPhotos.contains(photos.get(position))) {
								selectedPhotos.remove(photos.get(position));
							}
						} else {
							if (((WebSearchBaseCalss) getActivity()).pictureLimit > 0) {
								((WebSearchBaseCalss) getActivity()).pictureLimit--;
								((WebSearchBaseCalss) getActivity()).selectedItems.add(photos.get(position));
								if (!selectedPhotos.contains(photos.get(position))) {
									selectedPhotos.add(photos.get(position));
								}
							} else if ((((WebSearchBaseCalss) getActivity()).fromClass != null && ((WebSearchBaseCalss) getActivity()).fromClass
									.equalsIgnoreCase("gallerylist"))
									|| (((WebSearchBaseCalss) getActivity()).fromClass != null && ((WebSearchBaseCalss) getActivity()).fromClass
									.equalsIgnoreCase("addItem"))) {
								DialogHelper.showMessageDialogNonCancelable(getActivity(),
										getResources().getString
												(R.string.selct_pic_alert33));
							}
						}
						// Redraws every cell so checkboxes and dimming match the new selection.
						gridAdapter.notifyDataSetChanged();
					} else {
						// Outside multi-pick a tap saves the photo straight away.
						largeImageUrl = photos.get(position).street;
						if (defaultFlag) {
							SaveImageTask task = new SaveImageTask();
							task.execute();
						} else {
							SaveImageTask task = new SaveImageTask();
							task.execute();
						}
					}
				}
			});
			selectedIndex = position;
			return gridView;
		}
	}

	private void handleSearchResult() {

		if (jsonResponse != null) {
			try {
				// only checks that the response is valid JSON
				new JSONObject(jsonResponse);
				try {

					parsePhotos(jsonResponse);
					// A fresh adapter is bound whenever photos has entries, which includes
					// selections re-added before the search.
					if (photos.size() > 0) {
						headerView.setVisibility(View.VISIBLE);
						searchLayer.setVisibility(View.GONE);
						hintText.setVisibility(View.GONE);
						photoGrid.setVisibility(View.VISIBLE);
						gridAdapter = new PhotoGridAdapter();
						photoGrid.setAdapter(gridAdapter);
						((WebSearchBaseCalss) getActivity()).updateEditButton();
					} else {
						if (selectedPhotos.size() > 0) {
							headerView.setVisibility(View.VISIBLE);
							searchLayer.setVisibility(View.GONE);
							hintText.setVisibility(View.GONE);
							photoGrid.setVisibility(View.VISIBLE);
							gridAdapter = new PhotoGridAdapter();
							photoGrid.setAdapter(gridAdapter);
							((WebSearchBaseCalss) getActivity()).updateEditButton();
							Toast.makeText(getActivity(), getResources().getString(R.string.no_results),
									Toast.LENGTH_SHORT).show();
						} else {
							// With nothing to show, the grid and header are hidden and the hint
							// shows the no-results text; searchLayer becomes INVISIBLE, so it
							// still takes up its space.
							headerView.setVisibility(View.GONE);
							photoGrid.setVisibility(View.GONE);
							searchLayer.setVisibility(View.INVISIBLE);
							hintText.setVisibility(View.VISIBLE);
							hintText.setText(getResources().getString(R.string.no_results));
						}
					}
				} catch (IOException ioex) {
					// Parse errors are only logged, so the views keep whatever state they had
					// before.
					ioex.printStackTrace();
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			DialogHelper.showMessageDialog(getActivity(),getResources().getString(R.string.error_msg_default));
		}

	}

}
