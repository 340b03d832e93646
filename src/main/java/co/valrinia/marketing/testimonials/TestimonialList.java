/*
 * Shows a two-tab screen with a vertical RecyclerView of testimonials, all built from one
 * data-bound layout. onCreate inflates the layout and stores the binding and the activity in
 * static fields. It then sets the header title from the intent and calls initViews, which sizes
 * views from screen percentages, configures the list and click handlers, and builds the tab pager.
 * String results arrive through onStringResponse, which can pass JSON to parseTestimonials; that
 * fills the shared testimonials list and switches between the list views and the empty-state
 * views. Item holders read the pixel sizes that applyLayoutDimensions computes, so that method
 * must run before any holder is created.
 */
package co.valrinia.marketing.testimonials;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;

import app.util.AppConstants;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.databinding.TabbedPagerBinding;
import app.databinding.ProfileHeaderBinding;
import app.network2.StringCallback;
import app.testimonials.TestimonialsPagerAdapter;
import app.model.StringPair;
import app.model.TestimonialItem;
import d.a.a.k0.decoration.SpacingItemDecoration;

import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements StringCallback so string results reach onStringResponse. binding and activity are
 * static so static helpers such as applyListMargin can reach the live screen, and onDestroy sets
 * both to null.
 */
public class TestimonialList extends AppCompatActivity implements StringCallback {


    /**
     * Stays null until the first non-empty parse. After that it is replaced on page 1 loads and
     * only notified on later pages.
     */
    public TestimonialAdapter adapter;
    public LinearLayoutManager layoutManager;
    public BaseApplicationBM app;
	/**
	 * parseTestimonials clears the list only while this is 1, so any other value makes results
	 * append. No code in this class changes it from 1.
	 */
	public int page = 1;
	public static TabbedPagerBinding binding;
	public static Activity activity;
	public ArrayList<TestimonialItem> testimonials = new ArrayList<TestimonialItem>();
	/**
	 * isLoading is set false when a result is parsed. hasItems becomes true in showTestimonials
	 * and false in showEmptyState.
	 */
	public boolean isLoading = false, hasItems = true;
	/**
	 * Pixel sizes set by applyLayoutDimensions and read by every TestimonialViewHolder
	 * constructor; they are 0 until that method runs.
	 */
	public int itemSize, itemPaddingStart, itemPaddingVertical, itemPaddingTop;
	/**
	 * Static and rebuilt by setupTabs, which clears it first so repeated setups do not duplicate
	 * tabs.
	 */
	public static ArrayList<StringPair> tabs = new ArrayList<StringPair>();	
	
	/**
	 * Parses Testimonials JSON response
	 * */
	public final void parseTestimonials(String json) {
		try {
			TestimonialItem item;
			JSONObject response = new JSONObject(json);
			// Only a response whose Error value reads as the text null, in any case, is processed.
			// A missing Error key throws JSONException, which is caught below and leaves the views
			// unchanged.
			if (response.getString("Error").equalsIgnoreCase("null")) {
				// Clearing only on page 1 lets later pages add to what is already loaded.
				if (page == 1) {
					testimonials.clear();
				}
				JSONArray items = response.optJSONArray("ListTestimonials");
				// A missing or empty array skips adding and goes to the empty state. On page 1 the
				// list was just cleared, so the empty view shows; on later pages the earlier items
				// stay visible.
				if (items != null && items.length() > 0) {
					for (int i = 0; i < items.length(); i++) {
						item = new TestimonialItem();
						// optString returns an empty string for absent keys, so every field is
						// non-null even when the server omits it.
						item.title = items.getJSONObject(i).optString("Title");
						item.description = items.getJSONObject(i).optString("Description");
						item.imageId = items.getJSONObject(i).optString("ImageID");
						item.thumbnailId = items.getJSONObject(i).optString("Thumb_ImageID");
						item.createdOn = items.getJSONObject(i).optString("CreatedOn");
						item.userName = items.getJSONObject(i).optString("UserName");
						item.id = items.getJSONObject(i).optString("ID");
						testimonials.add(item);
					}
					showTestimonials();
				} else {
					showEmptyState();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Static accessors that let TestimonialViewHolder read the sizes of the owning activity.
	 */
	public static int getItemSize(TestimonialList act) {
		return act.itemSize;
	}
	
	
	public static int getItemPaddingStart(TestimonialList act) {
		return act.itemPaddingStart;
	}
	
	
	public static int getItemPaddingVertical(TestimonialList act) {
		return act.itemPaddingVertical;
	}
	
	
	public static int getItemPaddingTop(TestimonialList act) {
		return act.itemPaddingTop;
	}
	

	/**
	 * Sets equal left and right margins of px pixels on firstContainer. It does nothing when no
	 * screen is live or px is zero or negative. The cast requires firstContainer's parent to be a
	 * LinearLayout.
	 */
	public static void applyListMargin(int px) {
		if (activity != null) {
			if (activity != null && px > 0) {
				LinearLayout.LayoutParams listParams = (LinearLayout.LayoutParams) binding.firstContainer.getLayoutParams();
				listParams.setMargins(px, 0, px, 0);
				binding.firstContainer.setLayoutParams(listParams);
			}
		}
	}
	
	
	/**
	 * Sizes the screen's views relative to the screen dimensions
	 * */
	public final void applyLayoutDimensions() {
		// Apply top container height
		int maxHeight = (int) AppUtils.percentOf(AppConstants.bannerScaleSmall, AppUtils.getScreenHeight(this));
		// Add spacing between the recycler view items
		binding.recyclerView.addItemDecoration(new SpacingItemDecoration(AppUtils.intDpToPixels(20, this)));
		
		// Apply top container dimensions
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.topContainer.getLayoutParams();
		// maxHeight comes from bannerScaleSmall applied to screen height, so the banner scales
		// with the device rather than using a fixed dp value.
		params.height = maxHeight;
		// Side margins come from the shared BaseApplicationBM.sideMargin, and the top margin from
		// getCenteredMargin of the same height.
		params.setMargins(BaseApplicationBM.sideMargin, AppUtils.getCenteredMargin(maxHeight), BaseApplicationBM.sideMargin, 0);
		binding.topContainer.setLayoutParams(params);
		
		// Apply fourth layout margins
		int marginTop = (int) AppUtils.percentOf(17.97f, AppUtils.getScreenHeight(this));
		params = (RelativeLayout.LayoutParams) binding.fourthRowLayout.getLayoutParams();
		params.setMargins(0, marginTop, 0, 0);
		binding.fourthRowLayout.setLayoutParams(params);
		
		// Apply third icon dimensions
		int size = (int) AppUtils.percentOf(27.78f, AppUtils.getScreenWidth(this));
		params = (RelativeLayout.LayoutParams) binding.thirdIcon.getLayoutParams();
		params.height = size;
		params.width = size;
		binding.thirdIcon.setLayoutParams(params);
		
		// Apply second image dimensions
		size = (int) AppUtils.percentOf(18.53f, AppUtils.getScreenWidth(this));
		int marginV = (int) AppUtils.percentOf(9.37f, AppUtils.getScreenHeight(this));
		int margin = (int) AppUtils.percentOf(3.69f, AppUtils.getScreenWidth(this));
		params = (RelativeLayout.LayoutParams) binding.secondIcon.getLayoutParams();
		params.height = size;
		params.width = size;
		params.setMargins(0, 0, margin, marginV);
		binding.secondIcon.setLayoutParams(params);
		
		// Apply first image dimensions
		size = (int) AppUtils.percentOf(15.81f, AppUtils.getScreenWidth(this));
		// This margin is also used below as the search label padding, so changing it affects both.
		margin = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));
		params = (RelativeLayout.LayoutParams) binding.firstIcon.getLayoutParams();
		params.height = size;
		params.width = size;
		params.setMargins(0, 0, margin, margin);
		binding.firstIcon.setLayoutParams(params);
		
		// Apply search label padding
		binding.contentSection.labelSearch.setPadding(margin, margin, margin, margin);

		// Apply top bar home icon dimensions
		size = (int) AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(this));
		marginV = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this));
		margin = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));
		params = (RelativeLayout.LayoutParams) binding.contentSection.navHome.getLayoutParams();
		params.height = size;
		params.width = size;
		// The right margin is half the left one, which keeps the icon closer to the title that
		// follows it.
		params.setMargins(margin, marginV, margin/2, marginV);
		binding.contentSection.navHome.setLayoutParams(params);
		
		// On tablet layouts these three labels get fixed sp sizes; on other layouts they keep the
		// sizes from the layout file.
		if (AppUtils.isTabletLayout(this)) {
			binding.contentSection.labelProfile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
			binding.secondLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
			binding.firstLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
			
		}
		
		// Apply list margins
		margin = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this));
		// The list's side margins are derived from screen height, not width.
		params = (RelativeLayout.LayoutParams) binding.recyclerView.getLayoutParams();
		params.setMargins(margin, 0, margin, 0);
		binding.recyclerView.setLayoutParams(params);
		
		// These four values feed TestimonialViewHolder, so they must be set before the adapter
		// inflates rows.
		itemSize = (int) AppUtils.percentOf(15.75f, AppUtils.getScreenWidth(this));
		itemPaddingStart = (int) AppUtils.percentOf(3.69f, AppUtils.getScreenWidth(this));
		itemPaddingVertical = (int) AppUtils.percentOf(1.04f, AppUtils.getScreenHeight(this));
		itemPaddingTop = (int) AppUtils.percentOf(3.12f, AppUtils.getScreenHeight(this));
		
	}
	
	
	/**
	 * Shows list of Testimonials
	 * */
	public final void showTestimonials() {
		// Sets hasItems true even when the list turns out empty, although the empty branch below
		// then shows the empty-state views.
		hasItems = true;
		if (testimonials != null && testimonials.size() > 0) {
			// Show testimonial list view
			binding.fourthRowLayout.setVisibility(View.GONE);
			binding.secondIcon.setVisibility(View.GONE);
			binding.thirdRowLayout.setVisibility(View.VISIBLE);
			
			// A new adapter is created on first show and on any page 1 load, so a reload binds
			// fresh. Later pages share the same list object and only need notifyDataSetChanged.
			if (adapter == null) {
				adapter = new TestimonialAdapter(this, testimonials);
				binding.recyclerView.setAdapter(adapter);
			} else if (page == 1){
				adapter = new TestimonialAdapter(this, testimonials);
				binding.recyclerView.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
		} else {
			// Show Testimonial empty state
			binding.fourthRowLayout.setVisibility(View.VISIBLE);
			binding.secondIcon.setVisibility(View.VISIBLE);
			binding.thirdRowLayout.setVisibility(View.GONE);
			// Detaching the adapter drops any old rows while the empty state is shown.
			binding.recyclerView.setAdapter(null);

		}
	}
	
	
	/**
	 * Unlike showTestimonials, this leaves the adapter alone; rows already loaded stay visible if
	 * the list is non-empty.
	 */
	public final void showEmptyState() {
		hasItems = false;
		if (testimonials != null && testimonials.size() > 0) {
			// Show testimonial list view
			binding.fourthRowLayout.setVisibility(View.GONE);
			binding.secondIcon.setVisibility(View.GONE);
			binding.thirdRowLayout.setVisibility(View.VISIBLE);
		} else {
			// Show Testimonial empty state
			binding.fourthRowLayout.setVisibility(View.VISIBLE);
			binding.secondIcon.setVisibility(View.VISIBLE);
			binding.thirdRowLayout.setVisibility(View.GONE);
		}
	}
	
	
	public final void setupTabs() {
		binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
		binding.viewPager.setVisibility(View.VISIBLE);
		tabs.clear();
		// Builds exactly two tabs: index 0 uses the manual label with code TM, and index 1 uses
		// the user label with code TU. The pager adapter receives this shared list.
		for (int i = 0; i < 2; i++) {
			StringPair tab = new StringPair();
			if (i == 0) {
				tab.first = getResources().getString(R.string.testimonaila_manual);
				tab.second = "TM";
			}
			if (i == 1) {
				tab.first = getResources().getString(R.string.testimonaila_user);
				tab.second = "TU";
			}
			tabs.add(tab);
		}
		binding.viewPager.setAdapter(new TestimonialsPagerAdapter(getSupportFragmentManager(), this, tabs));
		binding.tabLayout.setupWithViewPager(binding.viewPager);
		// With only two pages, an offscreen limit of 2 keeps both tab fragments alive while the
		// user switches between them.
		binding.viewPager.setOffscreenPageLimit(2);
	}


	@Override
	public void attachBaseContext(Context mBase) {
		// Wraps the base context through BaseApplicationBM before the activity uses it, so
		// resources are resolved through the wrapped context.
		super.attachBaseContext(BaseApplicationBM.wrapContext(mBase));
	}

	public final void initViews() {
		// Runs first so the item sizes exist before the recycler view gets its adapter.
		applyLayoutDimensions();
		app = (BaseApplicationBM) getApplication();
		binding.contentSection.labelSearch.setVisibility(View.GONE);
		// Init the recycler view as a vertical list
		binding.recyclerView.setHasFixedSize(true);
		layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		binding.recyclerView.setLayoutManager(layoutManager);
		// Nested scrolling is turned off, so the list does not pass its scroll along to a
		// scrolling parent.
		binding.recyclerView.setNestedScrollingEnabled(false);
		// Home button action
		binding.contentSection.tabHome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The home button reuses onBackPressed, so its keyboard and status-bar cleanup
				// runs too.
				onBackPressed();
			}
		});

		// More button visibility and action
		binding.contentSection.tabMore.setVisibility(View.VISIBLE);
		binding.contentSection.tabMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(AppUtils.createHelpIntent("testimonialslist", "testimonialslist"));
				overridePendingTransition(R.anim.abc_slide_in_top, 0);
			}
		});
		binding.firstRowLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens CreateTestimonial in create mode, type C, and passes the current header
				// title. Request code 9 is shared with the edit path in the adapter.
				Intent i = new Intent(TestimonialList.this, CreateTestimonial.class);
				i.putExtra("from", "website");
				i.putExtra("type", "C");
				i.putExtra("title_main", binding.contentSection.labelProfile.getText().toString().trim());
			
				// CLEAR_TOP with SINGLE_TOP reuses an existing CreateTestimonial in the task
				// instead of stacking a second one.
				i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivityForResult(i, 9);
				overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
			}
		});
		
		setupTabs();
		
	}

	@Override
	public void onBackPressed() {
		// Hides the keyboard and makes secondContainer and the status bar transparent before the
		// activity finishes, so the exit transition shows no leftover background.
		AppUtils.hideKeyboard(this);
		binding.secondContainer.setBackgroundColor(getResources().getColor(R.color.transparent));
		AppUtils.setTransparentStatusBar(this);
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The orientation is locked before the layout is inflated; the screen-percentage sizes
		// assume portrait dimensions.
		AppUtils.lockPortraitOrientation(this);
		binding = DataBindingUtil.setContentView(this, R.layout.testimonial_list);
		// Publishing the instance lets static helpers like applyListMargin act on this screen.
		activity = this;
		Intent intent = getIntent();
		if (intent.hasExtra("title")) {
			String title = intent.getStringExtra("title");
			// A title that is null or the text null is ignored, so the label keeps its layout
			// default.
			if (title != null && !title.equalsIgnoreCase("null")) {
				binding.contentSection.labelProfile.setText(intent.getStringExtra("title"));
			}
		}
		initViews();
	}

	@Override
	public void onDestroy() {
		// Clearing the statics makes applyListMargin and late callbacks see that no screen is
		// live.
		activity = null;
		binding = null;
		super.onDestroy();
	}

	@Override
	public void onStringResponse(final int callbackCode, final String result, final Boolean success) throws Exception {
		// The shared progress indicator is hidden even if the screen is already gone.
		ProgressHelper.hideProgress();
		// A result that arrives after onDestroy is dropped, because binding is null by then.
		if (binding == null) {
			return;
		}
		if (binding.progressWheel.getVisibility() == View.VISIBLE) {
			binding.progressWheel.setVisibility(View.GONE);
		}
		// The views are reset to the empty state first; parseTestimonials then switches to the
		// list when items arrive.
		binding.fourthRowLayout.setVisibility(View.VISIBLE);
		binding.secondIcon.setVisibility(View.VISIBLE);
		binding.thirdRowLayout.setVisibility(View.GONE);
		if (!success) {
			if (result != null && result.length() > 0 && callbackCode == 5029) {
				isLoading = false;
				parseTestimonials(result);
			}
		} else {
			new JSONObject(result);
		}
	}
	
	
	/**
	 * Holds the same list reference that was passed in, so items appended to testimonials appear
	 * after notifyDataSetChanged.
	 */
	public class TestimonialAdapter extends RecyclerView.Adapter<TestimonialAdapter.TestimonialViewHolder> {
		public int selectedPosition = -1;
		public List<TestimonialItem> items;
		public Context context;

		public TestimonialAdapter(Context context, List<TestimonialItem> items) {
			this.items = items;
			this.context = context;
		}

		@Override
		public void onBindViewHolder(TestimonialViewHolder holder, final int position) {

			final TestimonialItem item = items.get(position);
			holder.getBinding().labelText.setText(item.title);
			holder.getBinding().subtitleText.setText(item.description);
			// The author line is prefixed with a dash; an empty userName shows only the dash and a
			// space.
			holder.getBinding().titleText.setText("- " + item.userName);
			RequestBuilder<Drawable> req = null;
			// A thumbnail loads only when it is non-blank and not the text null. Otherwise the
			// placeholder image is stretched with FIT_XY.
			if(item.thumbnailId != null && item.thumbnailId.trim().length() > 0 && !item.thumbnailId.equalsIgnoreCase("null")) {
				holder.getBinding().backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
				req = Glide.with(TestimonialList.this).load(item.thumbnailId).centerCrop();

			} else {
				holder.getBinding().backgroundImage.setScaleType(ImageView.ScaleType.FIT_XY);
				req = Glide.with(TestimonialList.this).load(R.mipmap.catalog_no_image);
				
			}
			req.into(holder.getBinding().backgroundImage);
			holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					
					// Opens CreateTestimonial in edit mode, type E, prefilled with this item's
					// fields and the header title.
					Intent i = new Intent(TestimonialList.this, CreateTestimonial.class);
					i.putExtra("from", "website");
					i.putExtra("type", "E");
					i.putExtra("id", ""+item.id);
					i.putExtra("name", ""+item.userName);
					i.putExtra("titile", ""+item.title);
					i.putExtra("desp", ""+item.description);
					i.putExtra("title_main", binding.contentSection.labelProfile.getText().toString().trim());
					// The image extra is added only when imageId is non-blank and not the text
					// null; otherwise CreateTestimonial receives no image extra.
					if (item.imageId.trim().length() > 0 && !item.imageId.equalsIgnoreCase("null")) {
						i.putExtra("image", ""+item.imageId);
					}
					i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivityForResult(i, 9);
					overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
				
				}
			});
			
			// Applies the binding changes at once, so a recycled row does not show the previous
			// item's data for a frame.
			holder.getBinding().executePendingBindings();
		}

		@Override
		public TestimonialViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
			// The item view is inflated with attachToRoot false because RecyclerView attaches row
			// views itself.
			View view = LayoutInflater.from(context).inflate(R.layout.testimonials_list_item, viewGroup, false);
			return new TestimonialViewHolder(view);
		}

		@Override
		public int getItemCount() {
			return items != null ? items.size() : 0;
		}

		public class TestimonialViewHolder extends RecyclerView.ViewHolder {
			public ProfileHeaderBinding binding;

			/**
			 * Each holder makes the image a square of itemSize pixels and applies the padding
			 * values computed for the activity. Holders created before applyLayoutDimensions runs
			 * would get 0 for all of these.
			 */
			public TestimonialViewHolder(View itemView) {
				super(itemView);
				binding = DataBindingUtil.bind(itemView);
				ViewGroup.LayoutParams params = binding.backgroundImage.getLayoutParams();
				params.height = getItemSize(TestimonialList.this);
				params.width = getItemSize(TestimonialList.this);
				binding.backgroundImage.setLayoutParams(params);
				binding.rightLayout.setPadding(getItemPaddingStart(TestimonialList.this), 0, 0, 0);
				binding.subtitleText.setPadding(0, getItemPaddingVertical(TestimonialList.this), 0, getItemPaddingVertical(TestimonialList.this));
				binding.topLayout.setPadding(0, getItemPaddingTop(TestimonialList.this), 0, 0);
			}

			public ProfileHeaderBinding getBinding() {
				return binding;
			}
		}

	}

}
