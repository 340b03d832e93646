/*
 * Two-tab pager adapter for the search screen, titled from string resources, with a search
 * fragment at position 0 and a selection fragment at position 1. Each fragment is created once and
 * cached in a field. The static fragments array records the fragment for each position both when
 * getItem builds it and when instantiateItem hands one to the pager. Constructing a new adapter
 * empties that array first.
 */
package app.search.tabs;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import co.valrinia.marketing.R;

import app.logistics.search.LogisticsSearchFragment2;
import app.logistics.search.LogisticsSearchFragment3;

public class SearchTabsAdapter extends FragmentStatePagerAdapter {
    public String[] titles;

    /**
     * Static and shared; cleared in the constructor, then filled by position from getItem and
     * instantiateItem.
     */
    public static SparseArray<Fragment> fragments = new SparseArray<>();

    public Fragment currentFragment = null;

    public SearchTabsAdapter(FragmentManager fm, Context context) {
        super(fm);

        // Drops entries left by an earlier adapter so the array only refers to this adapter's
        // pages.
        fragments.clear();

        titles = new String[2];

        titles[0] = context.getResources().getString(R.string.searc_tab_name);
        titles[1] = context.getResources().getString(R.string.sel_tab_name);
    }

    public LogisticsSearchFragment2 searchFragment;
    public LogisticsSearchFragment3 selectionFragment;

    @Override
    public int getCount() {
        // Always 2, since the constructor allocates exactly two titles.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may hand back a fragment restored from saved state instead of calling
        // getItem, so recording it here keeps the array pointing at the instance actually shown.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                if (searchFragment == null) {
                    searchFragment = new LogisticsSearchFragment2();
                }
                currentFragment = searchFragment;
                fragments.put(0, currentFragment);
                return currentFragment;

            case 1:
                if (selectionFragment == null) {
                    selectionFragment = new LogisticsSearchFragment3();
                }

                currentFragment = selectionFragment;
                fragments.put(1, currentFragment);
                return currentFragment;
        }
        // Positions other than 0 and 1 yield null.
        return null;
    }
}
