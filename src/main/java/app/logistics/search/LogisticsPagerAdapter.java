/*
 * Supplies a view pager with two tab pages, a search page at position 0 and a selection page at
 * position 1, titled from string resources loaded when the adapter is constructed. getItem builds
 * each page fragment once per adapter instance and hands back that same instance on later
 * requests. It also records the fragment in currentFragment and in the shared static
 * fragmentCache.
 */
package app.logistics.search;

import android.content.Context;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import co.valrinia.marketing.R;

public class LogisticsPagerAdapter extends FragmentStatePagerAdapter
{

    public LogisticsSearchFragment searchFragment;
    public LogisticsSelectionFragment selectionFragment;

    /**
     * Its length fixes the page count, so getCount and getPageTitle both read from it.
     */
    public String tabTitles[];

    /**
     * Static, so it is shared by every adapter instance. Each getItem call overwrites the entry for its
     * position.
     */
    public static SparseArray<Fragment> fragmentCache = new SparseArray<Fragment>();

    /**
     * Holds whichever fragment getItem returned last, which can be a neighbouring page the pager
     * is preloading rather than the one on screen.
     */
    public Fragment currentFragment = null;


    public LogisticsPagerAdapter(FragmentManager fm, Context context) {
        super(fm);

        tabTitles = new String[2];

        tabTitles[0] = context.getResources().getString(R.string.searc_tab_name);

        tabTitles[1] = context.getResources().getString(R.string.sel_tab_name);

    }

    @Override
    public int getCount() {

        return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return tabTitles[position];
    }

    /**
     * Lazily creates each fragment, so a repeated request for a position returns the same object.
     * Positions other than 0 and 1 fall through the switch and return null.
     */
    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;


        switch (position) {


            case 1:


                if (null == selectionFragment)
                    selectionFragment = new LogisticsSelectionFragment();

                fragment = selectionFragment;
                currentFragment = selectionFragment;

                fragmentCache.put(1,selectionFragment);

                break;

            case 0:

                if (null == searchFragment)
                    searchFragment = new LogisticsSearchFragment();

                fragment = searchFragment;
                currentFragment = searchFragment;

                fragmentCache.put(0,searchFragment);

                break;

        }

        return fragment;
    }


}
