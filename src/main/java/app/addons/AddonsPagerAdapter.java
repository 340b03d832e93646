/*
 * Supplies the two pages of a tabbed pager: position 0 is the browser page and position 1 the
 * add-ons list, titled in that order from string resources. Each page fragment is created on its
 * first request and reused afterwards, and getItem records the page it returns in currentFragment
 * and in a static SparseArray.
 */
package app.addons;

import android.content.Context;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import co.valrinia.marketing.R;

public class AddonsPagerAdapter extends FragmentStatePagerAdapter {

    public String[] titles;
    public AddonsFragment addonsFragment;
    public AppsHomeFragment browserFragment;
    /**
     * Static, so it is shared by every adapter instance. Its keys are swapped against pager
     * positions: the browser page goes under 1 and the add-ons page under 0.
     */
    public static SparseArray<Fragment> fragments = new SparseArray<>();

    public Fragment currentFragment = null;

    public AddonsPagerAdapter(FragmentManager fm, Context mContext) {
        super(fm);
        titles = new String[2];
        titles[0] = mContext.getResources().getString(R.string.browser_lable);
        titles[1] = mContext.getResources().getString(R.string.my_add_ons_lable);

    }

    @Override
    public int getCount() {
        // The page count follows the titles array, which always holds 2.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];

    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {


            case 0:

                // Browser Fragment
                if (browserFragment == null) {
                    browserFragment = new AppsHomeFragment();
                }
                currentFragment=browserFragment;
                fragments.put(1, browserFragment);
                return browserFragment;
            case 1:

                // Addons fragment
                if (addonsFragment == null) {
                    addonsFragment = new AddonsFragment();
                }
                currentFragment=addonsFragment;
                fragments.put(0,addonsFragment);
                return addonsFragment;


            default:
                // Any position other than 0 or 1 gives null.
                return null;
        }


    }


}
