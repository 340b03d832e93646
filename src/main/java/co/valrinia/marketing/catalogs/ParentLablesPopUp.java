/*
 * Hosts a labels screen for either catalog items or services: a one-page ViewPager whose single
 * page is a LabelsFragment, with a top bar for close/back, help, search and a reorder tick. The
 * adapter records each fragment it creates in a static SparseArray, and the activity reaches the
 * page through it to refresh, filter, reorder or save. Two flags steer the back button:
 * inLabelMode (the list is filtered to one label picked in search) and selectionActive
 * (drag-and-drop reordering). Results from the search and label-editor screens come back to
 * onActivityResult and are routed by request code. onDestroy clears the static binding, instance
 * and fragment map.
 */
package co.valrinia.marketing.catalogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.onboarding.SearchCountries;

import app.databinding.PagerBinding;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.callback.ActionCallback;
import app.util.callback.CallbackManager;

public class ParentLablesPopUp extends AppCompatActivity {
    /**
     * Set in onCreate and cleared in onDestroy, as is the static binding below.
     */
    public static Activity instance = null;
    public static PagerBinding binding;
    public BaseApplicationBM app;
    public String mainSize = "0";
    public String title = "";
    /**
     * True when the starting intent has a "services" extra with any value. It picks the default
     * title, the help id and the extras passed to the search and editor screens.
     */
    public boolean servicesMode = false;

    public boolean inLabelMode = false;
    public boolean selectionActive = false;

    /**
     * Leaves reorder mode and hides the tick; when doSave is true, the page-0 fragment gets
     * finishSave(false).
     */
    public void cancelSelection(Boolean doSave) {
        selectionActive = false;
        binding.topBarInclude.tabMore.setVisibility(View.GONE);
        if (doSave)
            ((app.catalog.labels.LabelsFragment) CatalogPagerAdapter.fragments.get(0)).finishSave(false);
    }

    /**
     * Shows the cross and the tick and turns on drag-and-drop in the page-0 fragment. The cast
     * holds because getItem only ever places a LabelsFragment at position 0.
     */
    public void enterSelection() {
        selectionActive = true;
        binding.topBarInclude.navHome.setImageResource(R.mipmap.ic_cross);
        binding.topBarInclude.tabMore.setVisibility(View.VISIBLE);
        binding.topBarInclude.navMessages.setImageResource(R.mipmap.ic_tick_gradient);
        ((app.catalog.labels.LabelsFragment) CatalogPagerAdapter.fragments.get(0)).makeDragNDropEnabled();
    }

    public void setTitleText(String text) {
        binding.topBarInclude.labelHome.setText(text);
    }

    /**
     * True shows a back arrow for a filtered list, and the caller sets the title. False restores
     * the cross and the tab name for the current mode.
     */
    public void setBackMode(boolean state) {
        inLabelMode = state;
        if (inLabelMode) binding.topBarInclude.navHome.setImageResource(R.mipmap.ic_back);
        else {
            binding.topBarInclude.navHome.setImageResource(R.mipmap.ic_cross);
            binding.topBarInclude.labelHome.setText(servicesMode ? AppConstants.TAB_SERVICES : AppConstants.TAB_CATALOG);
        }
    }

    public final void layoutViews() {
        RelativeLayout.LayoutParams layoutParamsCountry = (RelativeLayout.LayoutParams) binding.toolbar.getLayoutParams();
        // Toolbar height is a share of the screen height, and the top margin is half of the
        // remaining height.
        int headerHeight = (int) (AppUtils.percentOf(AppConstants.bannerScaleSmall, AppUtils.getScreenHeight(this)));
        int marginHeightDp = ((AppUtils.getScreenHeight(this) - headerHeight) / 2);
        layoutParamsCountry.height = headerHeight;
        layoutParamsCountry.setMargins(BaseApplicationBM.sideMargin, marginHeightDp, BaseApplicationBM.sideMargin, 0);
        binding.toolbar.setLayoutParams(layoutParamsCountry);

        // Cross button
        int iconHeightDp = (int) (AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(this)));
        marginHeightDp = (int) (AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this)));
        int marginWidthDp = (int) (AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this)));
        layoutParamsCountry = (RelativeLayout.LayoutParams) binding.topBarInclude.navHome.getLayoutParams();
        layoutParamsCountry.height = iconHeightDp;
        layoutParamsCountry.width = iconHeightDp;
        // The extra 3 dp lowers the close button slightly against its bottom margin.
        layoutParamsCountry.setMargins(marginWidthDp, marginHeightDp + AppUtils.intDpToPixels(3, this), marginWidthDp / 2, marginHeightDp);
        binding.topBarInclude.navHome.setLayoutParams(layoutParamsCountry);
        if (AppUtils.isTabletLayout(this))
            binding.topBarInclude.labelHome.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23.0f);

        // Check button
        iconHeightDp = (int) (AppUtils.percentOf(4f, AppUtils.getScreenWidth(this)));
        layoutParamsCountry = (RelativeLayout.LayoutParams) binding.topBarInclude.navMore.getLayoutParams();
        layoutParamsCountry.height = iconHeightDp;
        layoutParamsCountry.width = iconHeightDp;
        layoutParamsCountry.setMargins(AppUtils.intDpToPixels(5, this), AppUtils.intDpToPixels(7, this), AppUtils.intDpToPixels(8, this), AppUtils.intDpToPixels(7, this));
        binding.topBarInclude.navMore.setLayoutParams(layoutParamsCountry);

        binding.topBarInclude.navMore.setVisibility(View.VISIBLE);

        // Detaching first makes the pager drop its previous adapter before the new one-page
        // adapter is attached.
        binding.pager.setAdapter(null);
        binding.pager.setAdapter(new CatalogPagerAdapter(getSupportFragmentManager(), "Catalog", 1));
    }

    /**
     * Restores the title saved in onCreate and rebuilds the pager. The static fragment map is not
     * cleared here, so entry 0 keeps the old fragment until getItem records a new one.
     */
    public void reloadAdapter() {
        binding.topBarInclude.labelHome.setText(title);
        binding.pager.setAdapter(null);
        binding.pager.setAdapter(new CatalogPagerAdapter(getSupportFragmentManager(), "Catalog", 1));
    }

    public final void bindListeners() {
        // Layout runs first so the pager and its adapter exist before the listeners below can
        // reach the fragment.
        layoutViews();
        app = (BaseApplicationBM) getApplication();
        binding.topBarInclude.tabHelp.setVisibility(View.GONE);
        binding.topBarInclude.tabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.topBarInclude.tabMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((app.catalog.labels.LabelsFragment) CatalogPagerAdapter.fragments.get(0)).onBackPressedReorder();
            }
        });
        binding.topBarInclude.tabProfile.setVisibility(View.VISIBLE);
        binding.topBarInclude.tabProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The help id depends on the mode and is passed as both arguments.
                String helpID = servicesMode ? "serviceslist" : "catalogitems";
                startActivity(AppUtils.createHelpIntent(helpID, helpID));
                overridePendingTransition(R.anim.abc_slide_in_top, 0);
            }
        });
        binding.topBarInclude.labelHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title and the search button open the same search screen; its result is
                // handled under REQUEST_CODE_EDIT_ITEM in onActivityResult.
                CallbackManager.getInstance().execute(ParentLablesPopUp.this, new ActionCallback() {
                    @Override public void onAction() {
                        final Intent i = new Intent(ParentLablesPopUp.this, SearchCountries.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        i.putExtra("from", "Catalogs");
                        i.putExtra("title", title);
                        // The search screen receives "services" as "T" or "F", whereas this screen
                        // only tests whether the extra is present.
                        i.putExtra("services", servicesMode ? "T" : "F");
                        startActivityForResult(i, AppConstants.REQUEST_CODE_EDIT_ITEM);
                    }
                });
            }
        });
        // The shared top bar keeps its drop-down hidden; this screen's opens the search.
        binding.topBarInclude.tabSearch.setVisibility(View.VISIBLE);
        binding.topBarInclude.tabSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallbackManager.getInstance().execute(ParentLablesPopUp.this, new ActionCallback() {
                    @Override public void onAction() {
                        final Intent i = new Intent(ParentLablesPopUp.this, SearchCountries.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        i.putExtra("from", "Catalogs");
                        i.putExtra("title", title);
                        i.putExtra("services", servicesMode ? "T" : "F");
                        startActivityForResult(i, AppConstants.REQUEST_CODE_EDIT_ITEM);
                    }
                });
            }
        });
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(BaseApplicationBM.wrapContext(base));
    }

    /**
     * Only RESULT_OK is handled. The first block runs for any request code: an "added" extra equal
     * to "jio" (case-insensitive) leaves label mode and refreshes the current page. The second
     * block routes by request code, and each block has its own try, so a failure in the first does
     * not skip the second.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            try {
                if (data != null && data.hasExtra("added") && AppUtils.isNotNullOrEmpty(data.getStringExtra("added")) && data.getStringExtra("added").equalsIgnoreCase("jio")) {
                    if (inLabelMode) {
                        setBackMode(false);
                    }
                    ((app.catalog.labels.LabelsFragment) CatalogPagerAdapter.fragments.get(binding.pager.getCurrentItem())).onResumeRefresh();
                }

            } catch (Exception er) {
                er.printStackTrace();
            }
            try {
                // Request codes 21, 14 and REQUEST_CODE_DELETE_ITEM all just refresh the current
                // page's list.
                if (requestCode == 21) {
                    ((app.catalog.labels.LabelsFragment) CatalogPagerAdapter.fragments.get(binding.pager.getCurrentItem())).refreshList();
                } else if (requestCode == AppConstants.REQUEST_CODE_EDIT_ITEM) {
                    // An "edit" extra opens the label editor with the label's id and name, plus
                    // the parent when "parent" is "T". A "create" extra opens it empty. Anything
                    // else is a label pick, which filters the list. Both editor paths use request
                    // code 67; a result under 67 is handled only by the "added" check above.
                    if (data.hasExtra("edit")) {
                        final Intent i = new Intent(this, CreateNewLable.class);
                        i.putExtra("mainsize", "0");
                        i.putExtra("edit", "T");
                        if (servicesMode) i.putExtra("services", "T");
                        i.putExtra("id", data.getStringExtra("id"));
                        i.putExtra("name", data.getStringExtra("name"));
                        if (data.hasExtra("parent") && data.getStringExtra("parent").equalsIgnoreCase("T")) {
                            i.putExtra("parentid", data.getStringExtra("parentid"));
                            i.putExtra("parentname", data.getStringExtra("parentname"));
                        }
                        startActivityForResult(i, 67);
                    } else {
                        if (data.hasExtra("create")) {
                            final Intent i = new Intent(this, CreateNewLable.class);
                            if (servicesMode) i.putExtra("services", "T");
                            i.putExtra("mainsize", "0");
                            startActivityForResult(i, 67);
                        } else {
                            binding.topBarInclude.labelHome.setText(data.getStringExtra("name").trim());
                            setBackMode(true);
                            ((app.catalog.labels.LabelsFragment) CatalogPagerAdapter.fragments.get(binding.pager.getCurrentItem())).filterByLabel(data.getStringExtra("id"), data.getStringExtra("name"));
                            // Returning skips the slide-in animation, which is meant only for the
                            // editor screen.
                            return;
                        }
                    }
                    overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                } else if (requestCode == 14) {
                    ((app.catalog.labels.LabelsFragment) CatalogPagerAdapter.fragments.get(binding.pager.getCurrentItem())).refreshList();
                } else if (requestCode == AppConstants.REQUEST_CODE_DELETE_ITEM) {
                    ((app.catalog.labels.LabelsFragment) CatalogPagerAdapter.fragments.get(binding.pager.getCurrentItem())).refreshList();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Within label mode, an active reorder is cancelled and saved first; otherwise the filter
        // is dropped and the cached items return. Outside label mode the screen closes, and
        // selectionActive is not consulted.
        if (inLabelMode) {
            if (selectionActive){
                cancelSelection(true);
            } else {
                setBackMode(false);
                ((app.catalog.labels.LabelsFragment) CatalogPagerAdapter.fragments.get(binding.pager.getCurrentItem())).showCachedItems();
            }
        } else {
            AppUtils.hideKeyboard(this);
            binding.headerLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
            AppUtils.setTransparentStatusBar(this);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.lockPortraitOrientation(this);

        binding = DataBindingUtil.setContentView(this, R.layout.parent_lables_popup);
        instance = this;

        final Intent i = getIntent();
        // The title is taken only when it is present and not the literal "null"; the stored copy
        // is trimmed but the displayed one is not.
        if (i.hasExtra("title") && i.getStringExtra("title") != null
                && !i.getStringExtra("title").equalsIgnoreCase("null")) {
            title = i.getStringExtra("title").trim();
            binding.topBarInclude.labelHome.setText(i.getStringExtra("title"));
        }
        if (i.hasExtra("mainsize"))
            mainSize = getIntent().getStringExtra("mainsize");

        // Must be set before bindListeners, whose click handlers and help id read it.
        this.servicesMode = i.hasExtra("services");
        // Shared gallery items are cleared before the fragment is created, so the page starts
        // without leftovers from an earlier screen.
        AppConstants.galleryItems.clear();
        bindListeners();
    }

    @Override
    public void onDestroy() {
        binding = null;
        instance = null;
        // Clearing the static map keeps a later instance from casting and calling fragments that
        // belonged to this one.
        CatalogPagerAdapter.fragments.clear();
        AppConstants.tagList.clear();
        super.onDestroy();
    }

    /**
     * Reports pageCount pages, but only position 0 yields a fragment, created once per adapter
     * instance and reused; any other position returns null.
     */
    public static class CatalogPagerAdapter extends FragmentPagerAdapter {

        public static SparseArray<Fragment> fragments = new SparseArray<>();
        public app.catalog.labels.LabelsFragment catalogFragment;
        public Fragment currentFragment = null;
        public String catalogName = "";
        public String[] titles = new String[] {};
        public int pageCount = 1;

        public CatalogPagerAdapter(FragmentManager fragmentManager, String catalogName, int pageCount) {
            super(fragmentManager);
            this.titles = new String[2];
            this.catalogName = catalogName;
            this.pageCount = pageCount;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Pages have no titles, so an empty string is returned for each.
            return "";
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    if (this.catalogFragment == null) {
                        this.catalogFragment = new app.catalog.labels.LabelsFragment();
                    }
                    currentFragment = this.catalogFragment;
                    break;
                default:
                    return null;
            }
            // getItem runs when the pager creates the page, and recording the fragment here is
            // what makes fragments.get(...) work in the activity's click and result handlers.
            fragments.put(position, currentFragment);
            return currentFragment;
        }
    }
}
