/*
 * Supplies the tabs of a ViewPager, one PendingOrdersFragment per status in the given list. Each
 * tab is titled with its status label and gets the status id and name as arguments. Each fragment
 * the pager creates or hands back is recorded by position in a static map and removed when the
 * pager destroys it, so other code can reach the live tab fragments by index.
 */
package app.orders;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.ui.setup.LinkItem;

import java.util.ArrayList;

/**
 * One PendingOrdersFragment tab per order status. fragments keeps each tab's fragment by position,
 * so the host can hand the status screen's result to the visible tab.
 */
public class OrdersPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Static, so every adapter instance shares it and it outlives any one adapter.
     */
    public static SparseArray<Fragment> fragments = new SparseArray<Fragment>();

    public ArrayList<LinkItem> statuses;

    public OrdersPagerAdapter(FragmentManager fm, Context context, ArrayList<LinkItem> mStatuses) {
        super(fm);
        statuses = mStatuses;
    }

    @Override
    public int getCount() {
        return statuses.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return statuses.get(position).label;
    }

    @Override
    public Fragment getItem(int position) {
        PendingOrdersFragment fragment = new PendingOrdersFragment();
        Bundle args = new Bundle();
        // The keys that PendingOrdersFragment.onCreateView reads.
        args.putString("statusID", statuses.get(position).id);
        args.putString("statusName", statuses.get(position).label);
        fragment.setArguments(args);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class may hand back a fragment it already holds instead of a new one from
        // getItem, so the map is updated from whatever it returns.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }
}
