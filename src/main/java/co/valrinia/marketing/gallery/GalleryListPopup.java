/*
 * Shows a gallery screen whose single ViewPager page is a GalleryListFragment, and passes the
 * top-bar buttons, back presses and activity results to that fragment. onCreate reads the "title"
 * and "mainsize" extras, then setupListeners calls configureLayout, which sizes the header from
 * mainSize and installs the pager adapter. The adapter records the live fragment in the static
 * fragments array under key 0. Click handlers, onActivityResult and onBackPressed all reach the
 * fragment through that array, and onDestroy clears it along with the static binding and
 * currentActivity.
 */
package co.valrinia.marketing.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentStatePagerAdapter;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;

import app.databinding.TabPagerBinding;
import app.gallery.GalleryListFragment;
import app.util.AppConstants;
import app.util.AppUtils;

public class GalleryListPopup extends AppCompatActivity {
	/**
	 * Static, so other code can reach these views; set to null in onDestroy.
	 */
	public static TabPagerBinding binding;
	/**
	 * Header size code from the "mainsize" extra: "0" (the default), "1" or "2".
	 */
	public String mainSize ="0";
	public static Activity currentActivity;
	public BaseApplicationBM app;
	public String title = "";
	public boolean loaded = false;

	/**
	 * Pager adapter with pageCount pages, of which only position 0 has content.
	 */
	public static class AlbumPagerAdapter extends FragmentStatePagerAdapter {

		/**
		 * Static, so it outlives any one adapter instance; holds the page fragment at key 0 until
		 * onDestroy clears it.
		 */
		public static SparseArray<Fragment> fragments = new SparseArray<Fragment>();

		public Fragment currentFragment = null;
		public String title = "";
		public String[] tabTitles = new String[2];
		public GalleryListFragment albumFragment;
		public int pageCount = 1;

		public AlbumPagerAdapter(FragmentManager fm, String s, int pageCount) {
			super(fm);
			this.title = s;
			this.pageCount = pageCount;
		}

		@Override
		public int getCount() {
			return this.pageCount;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			String text = "";
			switch (position) {
			case 0: {
				text = "";
				break;
			}
			case 1: {
				text = "";
				break;
			}
			}
			return text;
		}

		
		
		@Override
		public Fragment getItem(int position) {
			// Reuses one GalleryListFragment per adapter; any position other than 0 yields null.
			switch (position) {
			case 0: {
				if (albumFragment == null) {
					albumFragment = new GalleryListFragment();
				}
				currentFragment = albumFragment;
				fragments.put(0, currentFragment);
				break;
			}
			default:
				return null;
			}
			return currentFragment;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Object item = super.instantiateItem(container, position);
			if (position == 0) {
				fragments.put(0, (Fragment) item);
			}
			return item;
		}

	}

	public void setActionVisibility(boolean b) {
		if (b) {
			binding.top_bar.tabMore.setVisibility(View.VISIBLE);
		} else {
			binding.top_bar.tabMore.setVisibility(View.GONE);
		}
	}

	/**
	 * Header height is a percentage of screen height chosen by mainSize: "0" uses bannerScaleSmall
	 * and adds side margins, "1" uses iconScaleLarge, "2" uses iconScaleMedium, and any other
	 * value keeps the iconScaleLarge default. Needs binding, so it runs after onCreate's
	 * setContentView.
	 */
	public final void configureLayout() {

		float percentage = AppConstants.iconScaleLarge;
		int margin = (int) AppUtils.percentOf(percentage, AppUtils.getScreenHeight(this));
		if(mainSize.equalsIgnoreCase("0")){
			 percentage = AppConstants.bannerScaleSmall;
			 margin = (int) AppUtils.percentOf(percentage, AppUtils.getScreenHeight(this));
		}else if (mainSize.equalsIgnoreCase("1")) {
			 percentage = AppConstants.iconScaleLarge;
			 margin = (int) AppUtils.percentOf(percentage, AppUtils.getScreenHeight(this));
		}else if (mainSize.equalsIgnoreCase("2")) {
			 percentage = AppConstants.iconScaleMedium;
			 margin = (int) AppUtils.percentOf(percentage, AppUtils.getScreenHeight(this));
		}

		RelativeLayout.LayoutParams lparam = (RelativeLayout.LayoutParams) binding.headerLayout.getLayoutParams();
		lparam.height = margin;

		if(mainSize.equalsIgnoreCase("0")){
			lparam.setMargins(BaseApplicationBM.sideMargin, AppUtils.getCenteredMargin(margin), BaseApplicationBM.sideMargin, 0);
		}else {
			lparam.setMargins(0, AppUtils.getCenteredMargin(margin), 0, 0);
		}

		binding.headerLayout.setLayoutParams(lparam);

		// The back icon is square and sized from screen width; its margins come from screen width
		// and height, with 3 dp added to the top.
		int iconSize = (int)AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(this));
		int backY = (int)AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this));
		int backX = (int)AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));
		lparam = (RelativeLayout.LayoutParams) binding.top_bar.navHome.getLayoutParams();
		lparam.height = iconSize;
		lparam.width = iconSize;
		lparam.setMargins(backX, backY + (int) AppUtils.intDpToPixels(3, this), backX / 2, backY);
		binding.top_bar.navHome.setLayoutParams(lparam);

		if (AppUtils.isTabletLayout(this)) {
			binding.top_bar.labelProfile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
		}
		// Clears the old adapter before setting a new one-page adapter titled "Catalog".
		binding.viewpager.setAdapter(null);
		binding.viewpager.setAdapter(new AlbumPagerAdapter(this.getSupportFragmentManager(), "Catalog", 1));
	}

	/**
	 * Runs configureLayout first, then wires the top bar: home acts like back, and profile opens
	 * the "albumslist" help screen with a slide-in from the top.
	 */
	public final void setupListeners() {

		configureLayout();
		app = (BaseApplicationBM) getApplication();
		// ----- SET LISTENERS ----- //

		binding.top_bar.tabHome.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		binding.top_bar.tabProfile.setVisibility(View.VISIBLE);
		binding.top_bar.tabProfile.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				Intent i = AppUtils.createHelpIntent("albumslist", "albumslist");
				GalleryListPopup.this.startActivity(i);
				overridePendingTransition(R.anim.abc_slide_in_top, 0);
			}
		});

		binding.top_bar.tabMore.setVisibility(View.VISIBLE);
		binding.top_bar.navMessages.setImageResource(R.mipmap.ic_edit);

		binding.top_bar.tabMore.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// In the main view the fragment's edit modes decide the action, otherwise its
				// select modes: photo mode shows the verify dialog, album mode applies the
				// selection, and with neither mode set delete mode starts.
				if(((GalleryListFragment) AlbumPagerAdapter.fragments.get(0)).isMainView){

					if(((GalleryListFragment)  AlbumPagerAdapter.fragments.get(0)).photoEditMode) {
						((GalleryListFragment)  AlbumPagerAdapter.fragments.get(0)).showVerifyDialog();

					}else if (((GalleryListFragment)  AlbumPagerAdapter.fragments.get(0)).albumEditMode){
						((GalleryListFragment)  AlbumPagerAdapter.fragments.get(0)).applySelectionChanges();
					}else {
						((GalleryListFragment)  AlbumPagerAdapter.fragments.get(0)).enterDeleteMode();
					}
				}else {

					if(((GalleryListFragment)  AlbumPagerAdapter.fragments.get(0)).photoSelectMode) {
						((GalleryListFragment)  AlbumPagerAdapter.fragments.get(0)).showVerifyDialog();

					}else if (((GalleryListFragment)  AlbumPagerAdapter.fragments.get(0)).albumSelectMode){
						((GalleryListFragment)  AlbumPagerAdapter.fragments.get(0)).applySelectionChanges();
					}else {
						((GalleryListFragment)  AlbumPagerAdapter.fragments.get(0)).enterDeleteMode();
					}
				}

			}
		});

		binding.top_bar.tabAlerts.setVisibility(View.GONE);

	}

	@Override
	public void attachBaseContext(Context base) {
		// Passes the base context through BaseApplicationBM.wrapContext before the activity uses
		// it.
		super.attachBaseContext(BaseApplicationBM.wrapContext(base));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// Result 5084 with an "album_id" reloads for that album; any other result, including a
		// cancelled one, runs a full reloadData.
		if (requestCode == 5084 && data!=null && data.hasExtra("album_id")) {
			if (((GalleryListFragment)  AlbumPagerAdapter.fragments.get(0)) != null) {
				((GalleryListFragment)  AlbumPagerAdapter.fragments.get(0)).onReloadFinished(data.getStringExtra("album_id"));
			}
		} else {
			if (((GalleryListFragment)  AlbumPagerAdapter.fragments.get(0)) != null) {
				((GalleryListFragment)  AlbumPagerAdapter.fragments.get(0)).reloadData();
			}
		}

	}

	@Override
	public void onBackPressed() {

		// Back first leaves any select or edit mode, then returns from a sub-view to the main
		// view, and only closes the activity from the idle main view.
		if(((GalleryListFragment)  AlbumPagerAdapter.fragments.get(0)).photoSelectMode||((GalleryListFragment)  AlbumPagerAdapter.fragments.get(0)).albumSelectMode
				||((GalleryListFragment)  AlbumPagerAdapter.fragments.get(0)).photoEditMode||((GalleryListFragment)  AlbumPagerAdapter.fragments.get(0)).albumEditMode) {

			((GalleryListFragment)  AlbumPagerAdapter.fragments.get(0)).cancelSelection();
		}else if(!((GalleryListFragment)  AlbumPagerAdapter.fragments.get(0)).isMainView) {

			((GalleryListFragment)  AlbumPagerAdapter.fragments.get(0)).resetScreen();
		}else {
			AppUtils.hideKeyboard(GalleryListPopup.this);
			binding.footerLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
			AppUtils.setTransparentStatusBar(GalleryListPopup.this);
			super.onBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils.lockPortraitOrientation(this);
		binding =DataBindingUtil.setContentView(this, R.layout.gallery_list_popup);
		currentActivity = this;
		final Intent intent = getIntent();

		// The title is applied only when present and not the literal "null"; the field keeps a
		// trimmed copy.
		if (intent.hasExtra("title") && intent.getStringExtra("title") != null && !intent.getStringExtra("title").equalsIgnoreCase("null")) {
			title = intent.getStringExtra("title").trim();
			binding.top_bar.labelProfile.setText(intent.getStringExtra("title"));
		}
		if (intent.hasExtra("mainsize") ) {
			mainSize = getIntent().getStringExtra("mainsize");

		}

		// Runs last, so configureLayout sees the mainsize extra.
		setupListeners();

	}

	@Override
	public void onDestroy() {
		// Clears static references so they do not outlive this activity.
		binding = null;
		currentActivity = null;
		AlbumPagerAdapter.fragments.clear();

		super.onDestroy();
	}



}
