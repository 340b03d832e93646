/*
 * Shows a single services list page inside a sliding panel under a custom top bar, locked to
 * portrait. onCreate inflates the data-bound layout and reads the optional "title" and "mainsize"
 * extras. It then calls setupViews, which runs adjustLayout to size the footer and panel and to
 * install a one-page pager adapter, and after that wires the top-bar clicks. The binding and the
 * adapter's fragment map are static and shared with the nested adapter, and onDestroy clears both;
 * onActivityResult reaches the visible page through that map. A back press collapses the panel at
 * once and finishes the screen about half a second later.
 */
package co.valrinia.marketing.services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.onboarding.SearchCountries;

import app.databinding.SlidingPanelBinding2;
import app.catalog.labels.LabelsFragment;
import app.services.ui.ServicesListFragment;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.callback.ActionCallback;
import app.util.callback.CallbackManager;

public class ServicesListPopUp extends AppCompatActivity {

    /**
     * Static reference to the live instance, assigned in onCreate and reset to null in onDestroy,
     * so it is null before creation and after destruction.
     */
    public static Activity activity = null;
    /**
     * Static binding, valid only between onCreate and onDestroy; the nested adapter code and every
     * view change in this class go through it.
     */
    public static SlidingPanelBinding2 binding;
    /**
     * Size code from the "mainsize" extra: "0", "1" and "2" pick large, medium and small footer
     * heights, and any other text keeps the medium default set first in adjustLayout.
     */
    public String mainSize = "0";
    /**
     * Trimmed title from the intent that is sent on to SearchCountries; it stays empty when the
     * extra is missing, null or the literal text "null".
     */
    public String title = "";

    public BaseApplicationBM app;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }

    /**
     * Every size here is a percentage of the current screen width or height from
     * AppUtils.percentOf, so it scales with the device; binding must already be set before this
     * runs.
     */
    public final void adjustLayout() {

        // Medium card height is the fallback for any mainSize other than the three codes below.
        int footCardHeight = (int) AppUtils.percentOf(AppConstants.cardScaleMedium, AppUtils.getScreenHeight(this));

        if (mainSize.equalsIgnoreCase("0")) {
            footCardHeight = (int) AppUtils.percentOf(AppConstants.cardScaleLarge, AppUtils.getScreenHeight(this));
            // Before Lollipop each size uses the matching thumbnail scale instead of the card
            // scale.
            if (!AppUtils.checkLollipopOrLater()) {
                footCardHeight = (int) AppUtils.percentOf(AppConstants.thumbnailScaleLarge, AppUtils.getScreenHeight(this));
            }
        } else if (mainSize.equalsIgnoreCase("1")) {

            footCardHeight = (int) AppUtils.percentOf(AppConstants.cardScaleMedium, AppUtils.getScreenHeight(this));
            if (!AppUtils.checkLollipopOrLater()) {
                footCardHeight = (int) AppUtils.percentOf(AppConstants.thumbnailScaleMedium, AppUtils.getScreenHeight(this));
            }

        } else if (mainSize.equalsIgnoreCase("2")) {

            footCardHeight = (int) AppUtils.percentOf(AppConstants.cardScaleSmall, AppUtils.getScreenHeight(this));
            if (!AppUtils.checkLollipopOrLater()) {
                footCardHeight = (int) AppUtils.percentOf(AppConstants.thumbnailScaleSmall, AppUtils.getScreenHeight(this));
            }
        }

        // The cast needs the footer's parent to be a LinearLayout, or a ClassCastException is
        // thrown.
        LinearLayout.LayoutParams footLayout = (LinearLayout.LayoutParams) binding.footer.getLayoutParams();
        footLayout.height = footCardHeight;
        int padding = 0;
        // Size "0" gets a dimmed black header and sideMargin on both footer sides; every other
        // size gets a transparent, fully opaque header and no margins.
        if (mainSize.equalsIgnoreCase("0")) {
            binding.header.setBackgroundColor(getResources().getColor(R.color.black));
            binding.header.setAlpha(0.6f);
            padding = BaseApplicationBM.sideMargin;
            footLayout.setMargins(padding, 0, padding, 0);
        } else {
            binding.header.setBackgroundColor(getResources().getColor(R.color.transparent));
            binding.header.setAlpha(1.0f);
            footLayout.setMargins(0, 0, 0, 0);
        }

        binding.footer.setLayoutParams(footLayout);

        // The collapsed panel height equals the footer height, so the visible strip matches the
        // footer card.
        binding.slidingPanel.setPanelHeight(footCardHeight);

        //Adjusting the Top catalogs back button Styles
        int imgDim = (int) AppUtils.percentOf(4.50f, AppUtils.getScreenWidth(ServicesListPopUp.this));
        int mTop = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(ServicesListPopUp.this));
        int mLeft = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(ServicesListPopUp.this));


        // The back icon is a square of imgDim, with 3dp more space above it and half the left
        // margin on its right.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.topBarInclude.navHome.getLayoutParams();
        params.height = imgDim;
        params.width = imgDim;
        params.setMargins(mLeft, mTop + AppUtils.intDpToPixels(3, ServicesListPopUp.this), mLeft / 2, mTop);
        binding.topBarInclude.navHome.setLayoutParams(params);

        // Larger title text on tablets
        if (AppUtils.isTabletLayout(ServicesListPopUp.this)) {
            binding.topBarInclude.labelHome.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23f);
        }

        //Adjusting the Right side all buttons

        int mRightMenu = (int) AppUtils.percentOf(4.0f, AppUtils.getScreenWidth(ServicesListPopUp.this));
        RelativeLayout.LayoutParams paramsRM;

        //New Menu Button
        paramsRM = (RelativeLayout.LayoutParams) binding.topBarInclude.tabSearch.getLayoutParams();
        paramsRM.height = mRightMenu;
        paramsRM.width = mRightMenu;
        paramsRM.setMargins(AppUtils.intDpToPixels(5, ServicesListPopUp.this), AppUtils.intDpToPixels(7, ServicesListPopUp.this), 0, 0);
        binding.topBarInclude.tabSearch.setLayoutParams(paramsRM);
        binding.topBarInclude.tabSearch.setVisibility(View.GONE);

        // Any existing adapter is dropped before the new one-page adapter is attached.
        binding.pager.setAdapter(null);
        // setting up the adapter
        CatalogPagerAdapter catalogPagerAdapter = new CatalogPagerAdapter(getSupportFragmentManager(), "Catalog", 1);
        binding.pager.setAdapter(catalogPagerAdapter);
        // These header settings replace those chosen by size above, so every size ends with a
        // black header at 0.4 alpha.
        binding.header.setBackgroundColor(getResources().getColor(R.color.black));
        binding.header.setAlpha(0.4f);
    }

    @SuppressWarnings("ConstantConditions")
    public final void setupViews() {

        // Layout and adapter setup come first; the click listeners below need the binding already
        // in place.
        adjustLayout();

        app = (BaseApplicationBM) getApplication();

        binding.topBarInclude.tabHelp.setVisibility(View.GONE);
        // The home tab closes the screen through onBackPressed and its delayed finish.
        binding.topBarInclude.tabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // This and the menu button both open SearchCountries with the same extras. Its result
        // comes back with request code REQUEST_CODE_EDIT_ITEM.
        binding.topBarInclude.labelHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built and started only when CallbackManager.execute calls onAction
                // on this callback.
                CallbackManager.getInstance().execute(ServicesListPopUp.this, new ActionCallback() {
                    @Override
                    public void onAction() {
                        Intent replyIntent = new Intent(ServicesListPopUp.this, SearchCountries.class);
                        replyIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        // SearchCountries receives "from" set to "Catalogs" and the current
                        // trimmed title.
                        replyIntent.putExtra("from", "Catalogs");
                        replyIntent.putExtra("title", ServicesListPopUp.getTitle(ServicesListPopUp.this));
                        startActivityForResult(replyIntent, AppConstants.REQUEST_CODE_EDIT_ITEM);
                    }
                });

            }
        });
        binding.topBarInclude.tabSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallbackManager.getInstance().execute(ServicesListPopUp.this, new ActionCallback() {
                    @Override
                    public void onAction() {
                        Intent replyIntent = new Intent(ServicesListPopUp.this, SearchCountries.class);
                        replyIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        replyIntent.putExtra("from", "Catalogs");
                        replyIntent.putExtra("title", ServicesListPopUp.getTitle(ServicesListPopUp.this));
                        startActivityForResult(replyIntent, AppConstants.REQUEST_CODE_EDIT_ITEM);
                    }
                });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with RESULT_OK refresh the page the pager is showing; other result codes
        // are ignored.
        if (resultCode == RESULT_OK) {
            // The casts assume the fragment stored at the current index has that type; a wrong
            // type or a missing entry throws, and the catch only prints the trace.
            try {
                if (requestCode == AppConstants.REQUEST_CODE_DELETE_ITEM) {
                    ((ServicesListFragment) CatalogPagerAdapter.fragments.get(binding.pager.getCurrentItem())).reload("", "");
                } else if (requestCode == 14) {
                    ((LabelsFragment) CatalogPagerAdapter.fragments.get(binding.pager.getCurrentItem())).refreshList();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The panel collapses and the header clears at once; the screen finishes later so that
        // change is visible first.
        binding.header.setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.slidingPanel.setCoveredFadeColor(getResources().getColor(R.color.transparent));
        binding.slidingPanel.setPanelHeight(0);

        // Each back press starts its own thread that waits 500 ms and then posts finish to the UI
        // thread.
        Thread t = new Thread() {

            public void run() {
                try {
                    // wait() needs the monitor of the object it is called on, here the Thread
                    // itself; without synchronized it throws IllegalMonitorStateException. Nothing
                    // shown notifies it, so it normally runs the whole 500 ms.
                    synchronized (this) {
                        wait(500);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A later back press's timer finds the screen already closing.
                                if (isFinishing()) {
                                    return;
                                }
                                binding.slidingPanel.setCoveredFadeColor(getResources().getColor(R.color.transparent));
                                finish();
                            }
                        });
                    }
                } catch (InterruptedException ex) {
                    ex.printStackTrace();

                }
            }
        };
        t.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated layout picks it up.
        AppUtils.lockPortraitOrientation(this);
        setTheme(AppUtils.checkLollipopOrLater() ? R.style.dashboard_main_theme_popups : R.style.AppTheme_POPUPS_Pre);
        binding = DataBindingUtil.setContentView(this, R.layout.services_list_popup);
        activity = this;

        Intent intent = getIntent();

        // The label shows the extra as given, while the field keeps the trimmed copy.
        if (intent.hasExtra("title") && intent.getStringExtra("title") != null && !intent.getStringExtra("title").equalsIgnoreCase("null")) {
            title = intent.getStringExtra("title").trim();
            binding.topBarInclude.labelHome.setText(intent.getStringExtra("title"));
        }

        // Read before setupViews because adjustLayout branches on mainSize.
        if (intent.hasExtra("mainsize")) {
            mainSize = getIntent().getStringExtra("mainsize");
        }

        setupViews();
    }

    @Override
    public void onDestroy() {
        // Static state is cleared so a finished instance's binding and fragments are not kept
        // after destruction.
        binding = null;
        activity = null;
        CatalogPagerAdapter.fragments.clear();
        super.onDestroy();
    }

    public static String getTitle(ServicesListPopUp ap) {
        return ap.title;
    }

    //##################### PAGER ADAPTER ###################################//
    public static class CatalogPagerAdapter extends FragmentPagerAdapter {
        public Fragment currentFragment = null;
        /**
         * Static map from page position to fragment, filled by getItem and read by
         * onActivityResult; every adapter instance shares it, and onDestroy empties it.
         */
        public static SparseArray<Fragment> fragments = new SparseArray<>();
        public int count = 1;
        public String[] titles = new String[2];
        public String catalogName = "";

        /**
         * count becomes getCount's result, and so limits which positions the pager requests.
         */
        public CatalogPagerAdapter(FragmentManager fragmentManager, String catalogName, int count) {
            super(fragmentManager);
            this.catalogName = catalogName;
            this.count = count;
        }

        /**
         * Cached so repeated getItem(0) calls return the same fragment instance.
         */
        public ServicesListFragment firstFragment;

        @Override
        public Fragment getItem(int position) {


            // Only position 0 builds a page; any other position returns null.
            switch (position) {
                case 0:
                    if (firstFragment == null) {
                        firstFragment = new ServicesListFragment();
                    }
                    currentFragment = firstFragment;
                    fragments.put(0, currentFragment);
                    break;
                default:
                    return null;
            }
            return currentFragment;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Every page title is empty.
            return "";
        }

    }
}
