/*
 * Supplies the search pager's tabs. The caller's title array is overwritten with localized labels.
 * getItem creates one Pixabay and one Flickr fragment on first use, reuses them afterwards and
 * records them in the static fragmentCache.
 */
package app.flickr;

import android.content.Context;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import co.valrinia.marketing.R;

import java.util.ArrayList;

/**
 * Pager adapter for the Pixabay and Flickr search tabs.
 */
public class SearchPagerAdapter extends FragmentStatePagerAdapter
{

	public String[] tabTitles;
	public ArrayList<?> pageList = new ArrayList<Object>();
	public FlickrSearchFragment flickrFragment;
	public PixabaySearchFragment pixabayFragment;
	public Fragment currentFragment = null;
	public static SparseArray<Fragment> fragmentCache = new SparseArray<Fragment>();

	public SearchPagerAdapter(Context c, FragmentManager fm, String[] titles)
	{
		super(fm);
		tabTitles = titles;
		// Writes into the caller's array, which needs at least two entries.
		tabTitles[0] = c.getResources().getString(R.string.pixabay_lable);
		tabTitles[1] = c.getResources().getString(R.string.flicker_lable);
		if (tabTitles.length == 3)
			tabTitles[2] = "Google";
	}

	// Returns total number of pages
	@Override
	public int getCount()
	{
		return tabTitles.length;
	}

	// Returns the fragment to display for that page
	@Override
	public Fragment getItem(int position)
	{
		switch (position)
		{
		// If position 2 is requested before any other position, currentFragment is still null and
		// null is returned.
		case 2:
			// Third page keeps whatever fragment was returned last
			break;
		case 1:
			if (flickrFragment == null)
			{
				flickrFragment = new FlickrSearchFragment();
			}
			currentFragment = flickrFragment;
			// The Flickr fragment is stored under key 2 and the Pixabay fragment under key 0, so
			// key 1 is never filled.
			fragmentCache.put(2, currentFragment);
			break;
		case 0:
			if (pixabayFragment == null)
			{
				pixabayFragment = new PixabaySearchFragment();
			}
			currentFragment = pixabayFragment;
			fragmentCache.put(0, currentFragment);
			break;
		default:
			return null;
		}

		return currentFragment;
	}

	// Returns the page title
	@Override
	public CharSequence getPageTitle(int position)
	{
		return tabTitles[position];
	}
}
