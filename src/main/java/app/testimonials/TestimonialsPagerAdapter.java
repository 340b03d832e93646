/*
 * Supplies one TestimonialsFragment per tab in a ViewPager. Each tab pair gives its title in first
 * and its fragment type in second.
 */
package app.testimonials;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.model.StringPair;

import java.util.ArrayList;

public class TestimonialsPagerAdapter extends FragmentStatePagerAdapter {

    public static SparseArray<Fragment> fragmentCache = new SparseArray();
    /**
     * Static, so every adapter instance shares it and the most recently constructed one replaces
     * it.
     */
    public static ArrayList<StringPair> tabs = new ArrayList<>();
    public Fragment currentFragment = null;
    public String title = "";
    public String type = "";

    public TestimonialsPagerAdapter(FragmentManager fm, Context context, ArrayList<StringPair> listTabs) {
        super(fm);
        tabs = listTabs;
    }

    public int getCount() {
        return tabs.size();
    }

    public CharSequence getPageTitle(int position) {
        return tabs.get(position).first;
    }

    /**
     * Builds a new fragment on each call, passing the tab's type and title as arguments; an index
     * past the tab list returns null.
     */
    public Fragment getItem(int position) {
        if (tabs.size() > position) {
            currentFragment = new TestimonialsFragment();
            Bundle data=new Bundle();
            data.putString("type",tabs.get(position).second);
            data.putString("title",tabs.get(position).first);
            this.currentFragment.setArguments(data);
            return this.currentFragment;
        }
        return null;
    }

}
