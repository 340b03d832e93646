/*
 * Runs a Pixabay image search for the stored keyword, shows the hits in a grid and turns a picked
 * image into a media-store entry for the hosting web-search activity. requestPhotos sends request
 * code 4017, onStringResponse stores the body, and parseSearchResults fills the static photos list
 * and sets a fresh PhotoGridAdapter. A tap either toggles the photo in the activity's
 * selectedItems (multi-pick) or sets currentImageUrl and runs ImageDownloadTask, which leaves its
 * result in PickFromCameraorGallery's static fields. In multi-pick mode each finished download
 * calls loadNextPage, which walks selectedItems by loadedCount. The three static lists are shared
 * by every instance and are cleared in onCreateView.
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
import android.widget.AbsListView;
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

import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;

import app.model2.AddressFields;

import app.network2.ApiRequest;
import app.network2.StringCallback;
import app.config.ApiUrls;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Search tab that lists Pixabay photos and hands the picked image over to the
 * web search screen.
 */
public class PixabaySearchFragment extends Fragment implements StringCallback, View.OnClickListener
{
	/**
	 * Grid data source. Each entry holds the preview URL in city, the large image URL in region,
	 * and the full-HD URL (or the large one when absent) in street.
	 */
	public static ArrayList<AddressFields> photos = new ArrayList<AddressFields>();
	/**
	 * Preview URLs (city) of the current picks; parseSearchResults skips hits whose preview is
	 * listed here, because those photos are already at the front of photos.
	 */
	public static ArrayList<String> selectedUrls = new ArrayList<String>();
	/**
	 * Picks that survive a new search: requestPhotos copies them back into photos before sending
	 * the request.
	 */
	public static ArrayList<AddressFields> selectedPhotos = new ArrayList<AddressFields>();

	public View rootView;
	public ImageView hintImage;
	public TextView hintText, headerView;
	public EditText searchEdit;
	public GridView photoGrid;
	public RelativeLayout clearLayout;
	public SpannableString headerSpan;
	public PhotoGridAdapter gridAdapter;
	public View topBar;
	public boolean viewCreated = false;
	public boolean visibleToUser = false;
	/**
	 * Ends up holding the position getView bound last, not the position that was tapped.
	 */
	public int selectedIndex = -1;
	public Typeface fontDefault = null, fontHeader = null, fontTitle = null, fontSearch = null;
	public TextView titleView = null;
	public TextView subtitleView = null;
	public String query, source;
	public String lastUrl = null;
	public String responseJson = null;
	/**
	 * Media-store paths of the multi-pick downloads, in the order they finished.
	 */
	public ArrayList<String> pendingUrls = new ArrayList<String>();
	public ImageView searchIcon;
	public int pageIndex = 0;
	public RelativeLayout searchLayout;
	public BaseApplicationBM appInstance;
	public String selectedLabel = null;
	public String currentImageUrl = null;
	public boolean fullResolution = true;
	public boolean searching = false;
	public boolean selecting = false;
	public boolean loaded = false;
	public AppUtils pixabayHelper;
	/**
	 * Number of multi-pick downloads stored so far, and the index in selectedItems of the next one
	 * to fetch.
	 */
	public int loadedCount = 0;

	/**
	 * Starts one more download while the activity's selectedItems outnumber the images stored so
	 * far. Each successful multi-pick download calls back here, so with 3 items selected and
	 * loadedCount at 0 the chain runs three times. Each run downloads the selected item at index
	 * loadedCount.
	 */
	public final void loadNextPage()
	{
		// Stops the chain once loadedCount reaches the selection size; with an empty selection no
		// download starts.
		if (((WebSearchBaseCalss) getActivity()).selectedItems.size() > loadedCount)
		{
			AddressFields nextItem = (AddressFields) ((WebSearchBaseCalss) getActivity()).selectedItems.get(loadedCount);
			// street is used because it holds the highest-resolution URL parseSearchResults found
			// for the hit.
			setCurrentImageUrl(this, nextItem.street);
			new ImageDownloadTask().execute();
		}
	}

	/**
	 * Turns responseJson into grid entries. There are three outcomes: hits are appended and the
	 * grid is shown; zero hits with earlier picks still in photos keeps the grid and shows a
	 * no-results toast; zero hits with no picks hides the grid and shows the no-results hint.
	 */
	public final void parseSearchResults()
	{
		try
		{
			JSONObject rootJson = new JSONObject(responseJson);
			JSONArray hitsArray = rootJson.optJSONArray("hits");
			String totalHits = rootJson.optString("totalHits");

			// The count is compared as text, so only the exact string "0" leads to the no-results
			// branch.
			if (!totalHits.equalsIgnoreCase("0"))
			{
				for (int count = 0; count < hitsArray.length(); count++)
				{
					AddressFields addrObj = new AddressFields();
					// getString throws when a hit lacks this key or largeImageURL; the catch at
					// the end then ends the whole parse, leaving photos only partly filled.
					addrObj.city = hitsArray.optJSONObject(count).getString("previewURL");
					addrObj.region = hitsArray.optJSONObject(count).getString("largeImageURL");
					// A hit with fullHDURL stores it in street; otherwise street repeats the large
					// image URL, so street is never left unset for a parsed hit.
					addrObj.street = hitsArray.optJSONObject(count).has("fullHDURL") ? hitsArray
							.optJSONObject(count).getString("fullHDURL")
							: hitsArray.optJSONObject(count).getString("largeImageURL");
					addrObj.postalCode = "P";
					// Skips a hit whose preview URL is already in selectedUrls.
					if (!selectedUrls.contains(addrObj.city))
						photos.add(addrObj);
				}

				headerView.setVisibility(View.VISIBLE);
				hintImage.setVisibility(View.GONE);
				hintText.setVisibility(View.GONE);
				photoGrid.setVisibility(View.VISIBLE);
				// A new adapter is set instead of notifying the old one; it reads the static list,
				// which now holds the carried picks followed by the new hits.
				gridAdapter = new PhotoGridAdapter();
				photoGrid.setAdapter(gridAdapter);
				((WebSearchBaseCalss) getActivity()).updateEditButton();
			} else
			{
				// Here photos can only contain the picks that requestPhotos copied back, since no
				// hits were added.
				if (selectedPhotos.size() > 0 && photos.size() > 0)
				{
					headerView.setVisibility(View.VISIBLE);
					hintImage.setVisibility(View.GONE);
					hintText.setVisibility(View.GONE);
					photoGrid.setVisibility(View.VISIBLE);
					gridAdapter = new PhotoGridAdapter();
					photoGrid.setAdapter(gridAdapter);
					((WebSearchBaseCalss) getActivity()).updateEditButton();
					Toast.makeText(getActivity(), getResources().getString(R.string.no_results), Toast.LENGTH_SHORT)
							.show();
				} else
				{
					headerView.setVisibility(View.GONE);
					photoGrid.setVisibility(View.GONE);
					hintImage.setVisibility(View.INVISIBLE);
					hintText.setVisibility(View.VISIBLE);
					hintText.setText(getResources().getString(R.string.no_results));
				}
			}
		} catch (JSONException e)
		{
			// Parse errors are only logged; the views keep whatever state they had before.
			e.printStackTrace();
		}
	}

	/**
	 * Needs rootView already inflated. It sets the empty state: dimmed hint image and hint text
	 * shown, grid, top bar and search bar hidden.
	 */
	public final void initViews()
	{
		pixabayHelper = new AppUtils();

		appInstance = (BaseApplicationBM) getActivity().getApplication();

		topBar = rootView.findViewById(R.id.topBar);
		topBar.setVisibility(View.GONE);

		searchIcon = (ImageView) rootView.findViewById(R.id.search);
		clearLayout = (RelativeLayout) rootView.findViewById(R.id.search_photos_clear);

		searchLayout = (RelativeLayout) rootView.findViewById(R.id.serch_layout);
		searchLayout.setVisibility(View.GONE);
		clearLayout.setVisibility(View.GONE);

		photoGrid = (GridView) rootView.findViewById(R.id.grid_photos);
		headerView = (TextView) rootView.findViewById(R.id.header_photos);
		searchEdit = (EditText) rootView.findViewById(R.id.photos_edit_search);

		// Must come after headerView and searchEdit are found, because loadFonts sets their
		// typefaces and calls setupHeader, which writes headerView.
		loadFonts();

		searchLayout.setOnClickListener(this);

		hintImage = (ImageView) rootView.findViewById(R.id.search_layer_photos);
		hintImage.setVisibility(View.VISIBLE);
		hintImage.setAlpha(0.2F);
		hintText = (TextView) rootView.findViewById(R.id.textView_hint_photos);
		hintText.setVisibility(View.VISIBLE);
		hintText.setAlpha(0.4F);
		photoGrid.setVisibility(View.GONE);

		searchEdit = (EditText) rootView.findViewById(R.id.photos_edit_search);
	}

	/**
	 * Loads three typefaces, applies the regular one to the search box, then builds the header,
	 * which uses fontHeader.
	 */
	public final void loadFonts()
	{
		fontTitle = AppPrefs.getRobotoBoldTypeface(getActivity());
		fontSearch = AppPrefs.getRobotoRegularTypeface(getActivity());
		fontHeader = AppPrefs.getRobotoLightTypeface(getActivity());
		searchEdit.setTypeface(fontSearch);

		setupHeader();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Clears the static lists so that picks and results from an earlier instance don't show up
		// in the new grid.
		rootView = inflater.inflate(R.layout.search_photos, container, false);
		query = AppPrefs.getFlickerKeyword(getActivity());
		source = "Google";
		selectedPhotos.clear();
		photos.clear();
		selectedUrls.clear();
		initViews();
		viewCreated = true;

		return rootView;
	}

	@Override
	public void setUserVisibleHint(boolean visible)
	{
		super.setUserVisibleHint(visible);
		// When the tab becomes visible, it marks Pixabay as the refresh target. It searches only
		// if isTrialActive is set, and clears that flag first so that later visibility changes
		// don't repeat the search.
		visibleToUser = visible;
		if (visibleToUser)
		{
			AppConstants.WEB_SEARCH_REFRESH_KEY = "Pixabay";
			if (AppConstants.isTrialActive)
			{
				AppConstants.isTrialActive = false;
				query = AppPrefs.getFlickerKeyword(getActivity());
				startSearch();
			}
		}
	}

	public final void startSearch()
	{
		requestPhotos();
	}

	/**
	 * Resets photos to the carried picks and sends the search. Uri.encode percent-escapes the
	 * query, so "red car" becomes red%20car. At most 100 hits are requested. Code 4017 is what
	 * onStringResponse checks.
	 */
	public final void requestPhotos()
	{
		int rotator = 0;
		((WebSearchBaseCalss) getActivity()).applyBottomPadding(rotator);
		photos.clear();
		if (selectedPhotos.size() > 0)
			photos.addAll(selectedPhotos);

		JSONObject obj = new JSONObject();

		String encodedKey = Uri.encode("YOUR_PIXABAY_API_KEY");
		String encodedQuery = Uri.encode(query);
		String apiUrl = ApiUrls.local("https://pixabay.com/api/") + "?key=" + encodedKey + "&q=" + encodedQuery
				+ "&per_page=100&image_type=photo&response_group=high_resolution";

		new ApiRequest(getActivity(), 4017, obj, apiUrl, this, true)
				.dispatchRequest();
	}

	/**
	 * Binds photos to grid cells. Each cell loads the preview URL (city) with Picasso; in
	 * multi-pick mode it also shows a checkbox and dims selected thumbnails to 0.6 alpha.
	 */
	public class PhotoGridAdapter extends BaseAdapter
	{

		/**
		 * These hold the views of the most recently bound cell only; the click listener relies on
		 * the captured position, not on these fields.
		 */
		public ImageView thumbView = null;
		public ImageView checkBox = null;

		public int getCount()
		{
			return photos.size();
		}

		public Object getItem(int position)
		{
			return position;
		}

		public long getItemId(int position)
		{
			return position;
		}

		public View getView(final int position, View convertView, ViewGroup parent)
		{
			View photosView = null;
			// Reuses a recycled cell when the grid supplies one, so a cell is inflated only when
			// none is available.
			if (convertView == null)
			{
				LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(
						android.content.Context.LAYOUT_INFLATER_SERVICE);
				photosView = layoutInflater.inflate(R.layout.photos_grid_view_item, null);
			} else
			{
				photosView = convertView;
			}

			thumbView = (ImageView) photosView.findViewById(R.id.thumb_picture);
			checkBox = (ImageView) photosView.findViewById(R.id.checkbox);
			ImageView selectedGreenTicket = (ImageView) photosView.findViewById(R.id.check_selected);
			// The green tick is hidden on every bind; selection is shown by the checkbox and alpha
			// instead.
			selectedGreenTicket.setVisibility(View.GONE);

			try
			{
				// An OutOfMemoryError from one thumbnail is caught so the rest of the grid still
				// binds.
				Picasso.with(getActivity()).load(photos.get(position).city)
						.into(thumbView);
			} catch (OutOfMemoryError e)
			{
				e.printStackTrace();
			}

			// When multi-pick is off, the checkbox visibility from the layout is left unchanged.
			if (((WebSearchBaseCalss) getActivity()).multiplePics)
			{
				checkBox.setVisibility(View.VISIBLE);
				checkBox.setImageResource((((WebSearchBaseCalss) getActivity()).selectedItems
						.contains(photos.get(position))) ? R.mipmap.ic_check_bo_checked
						: R.mipmap.ic_check_box_uncheck);
				thumbView.setAlpha((((WebSearchBaseCalss) getActivity()).selectedItems.contains(photos
						.get(position))) ? 0.6F : 1.0F);
			}

			thumbView.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					// Toggling a photo keeps the counters, selectedItems, selectedPhotos and
					// selectedUrls in step.
					if (((WebSearchBaseCalss) getActivity()).multiplePics)
					{
						if (((WebSearchBaseCalss) getActivity()).selectedItems.contains(photos.get(position)))
						{
							// Deselecting gives the slot back to both counters; a value of -1 is
							// left as it is.
							if (PickFromCameraorGallery.remainingPicks != -1)
							{
								PickFromCameraorGallery.remainingPicks = PickFromCameraorGallery.remainingPicks + 1;
							}
							if (((WebSearchBaseCalss) getActivity()).pictureLimit != -1)
								((WebSearchBaseCalss) getActivity()).pictureLimit += 1;

							((WebSearchBaseCalss) getActivity()).selectedItems.remove(photos.get(position));
							if (selectedPhotos.contains(photos.get(position)))
								selectedPhotos.remove(photos.get(position));

							if (getSelectedUrls().contains(photos.get(position).city))
								getSelectedUrls().remove(photos.get(position).city);
						} else
						{
							// Selecting needs a free slot. With pictureLimit 2, two taps select
							// and the limit drops to 0; a third tap selects nothing and shows an
							// alert only when fromClass is gallerylist or addItem.
							if (((WebSearchBaseCalss) getActivity()).pictureLimit > 0)
							{
								((WebSearchBaseCalss) getActivity()).pictureLimit -= 1;
								((WebSearchBaseCalss) getActivity()).selectedItems.add(photos.get(position));
								if (!selectedPhotos.contains(photos.get(position)))
									selectedPhotos.add(photos.get(position));
								if (!getSelectedUrls().contains(photos.get(position).city))
									getSelectedUrls().add(photos.get(position).city);
							} else if ((((WebSearchBaseCalss) getActivity()).fromClass != null && ((WebSearchBaseCalss) getActivity()).fromClass
									.equalsIgnoreCase("gallerylist"))
									|| (((WebSearchBaseCalss) getActivity()).fromClass != null && ((WebSearchBaseCalss) getActivity()).fromClass
											.equalsIgnoreCase("addItem")))
							{
								DialogHelper.showMessageDialogNonCancelable(getActivity(),
										getResources().getString(
												R.string.selct_pic_alert33));
							}
						}
						// Redraws the cells so checkbox images and alpha reflect the new
						// selection.
						gridAdapter.notifyDataSetChanged();
					} else
					{
						// Each non-empty URL overwrites the one before, so the download uses
						// street if set, else region, else city.
						if (photos.get(position).city.length() > 0
								&& !photos.get(position).city.equalsIgnoreCase(""))
						{
							setCurrentImageUrl(PixabaySearchFragment.this, photos.get(position).city);
						}
						if (photos.get(position).region.length() > 0
								&& !photos.get(position).region.equalsIgnoreCase(""))
						{
							setCurrentImageUrl(PixabaySearchFragment.this, photos.get(position).region);
						}
						if (photos.get(position).street.length() > 0
								&& !photos.get(position).street.equalsIgnoreCase(""))
						{
							setCurrentImageUrl(PixabaySearchFragment.this, photos.get(position).street);
						}
						if (fullResolution)
							new ImageDownloadTask().execute();
						else
							new ImageDownloadTask().execute();
					}
				}
			});

			getPhotoGrid(PixabaySearchFragment.this).setOnScrollListener(new AbsListView.OnScrollListener()
			{
				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState)
				{
					onScrollSettled();
				}

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
						int totalItemCount)
				{
				}

				public final void onScrollSettled()
				{
				}
			});
			// Runs on every bind, so selectedIndex follows the grid's drawing order.
			setSelectedIndex(PixabaySearchFragment.this, position);
			return photosView;
		}
	}

	/**
	 * Fetches currentImageUrl as a bitmap on a worker thread, saves it to the media store, and
	 * hands the path and bitmap over through PickFromCameraorGallery's static fields;
	 * onPostExecute then decides what happens next.
	 */
	public class ImageDownloadTask extends AsyncTask<Void, Void, String>
	{

		public File tempFile = null;
		public Bitmap bitmap = null;

		public ImageDownloadTask()
		{
		}

		@Override
		public void onPreExecute()
		{
			// Hides any open progress dialog first so only one is shown.
			ProgressHelper.hideProgress();
			ProgressHelper.showProgress(getActivity(), getResources().getString(R.string.progress_dialog_message));

			boolean multiplePics = ((WebSearchBaseCalss) getActivity()).multiplePics;
		}

		@Override
		public String doInBackground(final Void... arg)
		{
			try
			{
				// Cleared before the fetch so that a failure leaves imagePath null, which
				// onPostExecute treats as an error.
				PickFromCameraorGallery.imagePath=null;
				PickFromCameraorGallery.loadedBitmap=null;
				// submit().get() blocks this worker thread until Glide has loaded the image;
				// failures throw and land in the catch.
				Bitmap bitmap = (Bitmap) Glide.with(getActivity()).asBitmap()
						.load(getCurrentImageUrl(PixabaySearchFragment.this)).submit()
						.get();
				// insertImage returns the new entry's URI as a string (null if the insert fails);
				// the current time in milliseconds is used as the title.
				PickFromCameraorGallery.imagePath = MediaStore.Images.Media.insertImage(getActivity()
						.getContentResolver(), bitmap, String.valueOf(System.currentTimeMillis()),
						"LiveFeedTEMP");
				PickFromCameraorGallery.loadedBitmap=bitmap;
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			// The return value is unused; the result travels through the static fields.
			return "";
		}

		@Override
		public void onPostExecute(final String result)
		{
			// Continues only when hideProgress returns true.
			if (ProgressHelper.hideProgress())
			{
				if (PickFromCameraorGallery.imagePath != null)
				{
					// Multi-pick: records the path, advances loadedCount, then starts the next
					// download through loadNextPage.
					if (((WebSearchBaseCalss) getActivity()).multiplePics)
					{
						getPendingUrls(PixabaySearchFragment.this).add(PickFromCameraorGallery.imagePath);
						incrementLoadedCount(PixabaySearchFragment.this);
						continueLoadingPage(PixabaySearchFragment.this);
					} else if (!(CropActivity.getActivityInstance() == null))
					{
						// When a crop screen instance already exists, only the progress dialog is
						// closed.
						ProgressHelper.hideProgress();
					} else
					{
						((WebSearchBaseCalss) getActivity()).openCropOrFinish();
					}
				} else
				{
					// The error dialog's retry downloads the same currentImageUrl again.
					showMessage(PixabaySearchFragment.this, getActivity(), getResources().getString(R.string.web_images_error));
				}
			}
		}
	}

	/**
	 * Puts the bold Pixabay label in place of the placeholder in the results header. Tapping the
	 * header opens the Pixabay site through an ACTION_VIEW intent.
	 */
	public final void setupHeader()
	{
		String header = "*" + getResources().getString(R.string.results_from_lable);
		String pixabayBold = "<b>" + getResources().getString(R.string.pixabay_lable) + "</b>";
		header = header.replace(AppConstants.NAME_PLACEHOLDER, pixabayBold);
		headerView.setText(Html.fromHtml(header));
		// The HTML-rendered text is copied into a span so it can be set as SPANNABLE with link
		// movement below.
		headerSpan = new SpannableString(headerView.getText());

		headerView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Uri uri = Uri.parse("https://pixabay.com");
				startActivity(new Intent(Intent.ACTION_VIEW, uri));
			}
		});

		headerView.setTypeface(fontHeader);
		headerView.setText(headerSpan, TextView.BufferType.SPANNABLE);
		headerView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	@Override
	public void onStringResponse(int requestCode, String response, Boolean isError)
			throws Exception
	{
		// The progress dialog is closed for every response. Only a non-error, non-null response to
		// request 4017 is parsed; error responses change nothing else.
		ProgressHelper.hideProgress();
		if (!isError)
		{
			if (requestCode == 4017 && response != null)
			{
				responseJson = response;
				parseSearchResults();
			}
		}

	}

	public static void setQueryAndSearch(PixabaySearchFragment fragment, String query)
	{
		// Clears the flag so that the next time the tab becomes visible it doesn't search again
		// with the stored keyword.
		AppConstants.isTrialActive = false;
		fragment.query = query;
		fragment.startSearch();
	}

	public static void showMessage(PixabaySearchFragment fragment, Context mContext, String errorMsg)
	{
		fragment.showErrorDialog(mContext, errorMsg);
	}

	public static String getCurrentImageUrl(PixabaySearchFragment fragment)
	{
		return fragment.currentImageUrl;
	}

	public static String setCurrentImageUrl(PixabaySearchFragment fragment, String currentImageUrl)
	{
		fragment.currentImageUrl = currentImageUrl;
		return currentImageUrl;
	}

	public static boolean isFullResolution(PixabaySearchFragment fragment)
	{
		return fragment.fullResolution;
	}

	public static GridView getPhotoGrid(PixabaySearchFragment fragment)
	{
		return fragment.photoGrid;
	}

	public static int setSelectedIndex(PixabaySearchFragment fragment, int i)
	{
		fragment.selectedIndex = i;
		return i;
	}

	public static ArrayList getPendingUrls(PixabaySearchFragment fragment)
	{
		return fragment.pendingUrls;
	}

	public static void continueLoadingPage(PixabaySearchFragment fragment)
	{
		fragment.loadNextPage();
	}

	public static ArrayList getSelectedUrls()
	{
		return selectedUrls;
	}

	/**
	 * Returns the value before the increment: 0 when loadedCount goes from 0 to 1.
	 */
	public static int incrementLoadedCount(PixabaySearchFragment fragment)
	{
		return fragment.loadedCount++;
	}

	public static PhotoGridAdapter getGridAdapter(PixabaySearchFragment fragment)
	{
		return fragment.gridAdapter;
	}

	/**
	 * Builds a cancelable two-button dialog sized to 90% of the visible frame width; a 1080 px
	 * frame gives 972 px. Any exception, such as a context that isn't an Activity, is swallowed
	 * and no dialog is shown.
	 */
	public final void showErrorDialog(final Context mContext, String tryAgainMsg)
	{

		try
		{

			// Visible display frame, used for the dialog width
			Rect rectangle = new Rect();
			Window window = ((Activity) mContext).getWindow();
			window.getDecorView().getWindowVisibleDisplayFrame(rectangle);

			final Dialog dialog = new Dialog(mContext);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			dialog.setCancelable(true);
			Typeface customFont = AppPrefs.getRobotoRegularTypeface(mContext);
			Typeface customFontBold = AppPrefs.getRobotoMediumTypeface(mContext);
			LayoutInflater inflater = LayoutInflater.from(mContext);
			View layout;
			layout = inflater.inflate(R.layout.dialog_material_designs, null);
			TextView neutralDialogButton = (TextView) layout.findViewById(R.id.alert_cancel);
			TextView positiveDialogButton = (TextView) layout.findViewById(R.id.alert_ok);
			LinearLayout msgLayout = (LinearLayout) layout.findViewById(R.id.buttons_layout);
			msgLayout.setPadding(20, 0, 20, 20);

			TextView headerDialogTextView = (TextView) layout.findViewById(R.id.alert_header);
			headerDialogTextView.setTextSize(20);
			TextView messageDialogTextView = (TextView) layout.findViewById(R.id.alert_msg);
			messageDialogTextView.setText(tryAgainMsg);

			headerDialogTextView.setText(mContext.getResources().getString(R.string.app_name));
			neutralDialogButton.setText(mContext.getResources().getString(R.string.alert_dialog_cancel));
			positiveDialogButton.setText(mContext.getResources().getString(R.string.try_again));
			headerDialogTextView.setTypeface(customFontBold);
			neutralDialogButton.setTypeface(customFontBold);
			positiveDialogButton.setTypeface(customFontBold);
			messageDialogTextView.setTypeface(customFont);
			neutralDialogButton.setVisibility(View.VISIBLE);
			positiveDialogButton.setVisibility(View.VISIBLE);

			// Set the click listener for OK button
			positiveDialogButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					dialog.dismiss();
					// Try Again restarts the download with the current currentImageUrl.
					new ImageDownloadTask().execute();
				}
			});

			// Set the click listener for Cancel button
			neutralDialogButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					dialog.dismiss();
				}
			});

			dialog.setContentView(layout);
			dialog.getWindow().setLayout((int) (rectangle.width() * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
			// Display the dialog
			dialog.show();

		} catch (Exception e)
		{
		}

	}

	/**
	 * searchLayout registers this listener, but taps on it do nothing.
	 */
	@Override
	public void onClick(View v)
	{
	}
}
