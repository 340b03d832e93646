/*
 * Pager adapter that serves a single page whose fragment is picked from the category string given
 * at construction. getItem compares that string case-insensitively against fixed names and creates
 * each fragment once, caching it in an instance field so later calls on the same adapter reuse it.
 * "Posts" and "Offers" share one PostsFragment, and "Catalog" and "Services" share one
 * LabelsFragment. The chosen fragment is kept in currentFragment and written to the static
 * fragments array under key 0, which every instance of this class shares.
 */
package app.category;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.posts.PostsFragment;
import app.messages.MessagesFragment;
import app.dashboard.DashboardFragment;
import app.gallery.GalleryListFragment;
import app.aboutus.AboutUsFragment;
import app.managers.ManagersFragment;
import app.catalog.labels.LabelsFragment;
import pricing.PricingFragment;
import app.ui.social.SocialChannelsFragment;
import app.ui.webdevices.WebLoginDevicesFragment;
import app.reviews.ReviewsFragment;

public class CategoryPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Static, so all adapters of this class write into the same array; each recognised getItem(0)
     * call overwrites key 0, and nothing here clears it.
     */
    public static SparseArray<Fragment> fragments = new SparseArray<>();

    /**
     * Last fragment chosen by getItem; it stays null until a recognised category is resolved.
     */
    public Fragment currentFragment = null;

    /**
     * Read only in getItem; null or an unrecognised value takes the final else branch.
     */
    public String category = "";
    public String[] titles;
    public int count;

    /**
     * The count given replaces the initial 1 and is returned by getCount() unchanged. getPageTitle() gives an empty
     * title for every position.
     */
    public CategoryPagerAdapter(FragmentManager fm, String category, int count) {
        super(fm);
        this.category = category;
        this.titles = new String[2];
        this.count = 1;

        this.count = count;
    }

    /**
     * One cache slot per fragment type, filled on first request so repeated getItem calls hand
     * back the same instance.
     */
    public DashboardFragment dashboardFragment;
    public PostsFragment postsFragment;
    public MessagesFragment messagesFragment;
    public GalleryListFragment galleryFragment;
    public AboutUsFragment aboutUsFragment;
    public ManagersFragment managersFragment;
    public LabelsFragment catalogFragment;
    public PricingFragment subscriptionsFragment;
    public SocialChannelsFragment socialSharingFragment;
    public ProfileFragment accountFragment;
    public WebLoginDevicesFragment webAccessFragment;
    public ReviewsFragment reviewsFragment;

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    @Override
    public Fragment getItem(final int i) {

        // Only position 0 is served; a count above 1 makes the pager ask for positions that reach
        // the default branch.
        switch (i) {
            case 0: {
                // equalsIgnoreCase lets "dashboard" or "DASHBOARD" match as well.
                if (category != null && category.equalsIgnoreCase("Dashboard")) {

                    if (dashboardFragment == null) {
                        dashboardFragment = new DashboardFragment();
                    }
                    currentFragment = dashboardFragment;

                } else if (category != null && category.equalsIgnoreCase("Posts")) {

                    if (postsFragment == null) {
                        postsFragment = new PostsFragment();
                    }

                    currentFragment = postsFragment;

                } else if (category != null && category.equalsIgnoreCase("Offers")) {

                    if (postsFragment == null) {
                        postsFragment = new PostsFragment();
                    }

                    currentFragment = postsFragment;

                } else if (category != null && category.equalsIgnoreCase("Messages")) {

                    if (messagesFragment == null) {
                        messagesFragment = new MessagesFragment();
                    }

                    currentFragment = messagesFragment;

                } else if (category != null && category.equalsIgnoreCase("Gallery")) {

                    if (galleryFragment == null) {
                        galleryFragment = new GalleryListFragment();
                    }
                    currentFragment = galleryFragment;

                } else if (category != null && category.equalsIgnoreCase("AboutUs")) {

                    if (aboutUsFragment == null) {
                        aboutUsFragment = new AboutUsFragment();
                    }
                    currentFragment = aboutUsFragment;

                } else if (category != null && category.equalsIgnoreCase("managers")) {

                    if (managersFragment == null) {
                        managersFragment = new ManagersFragment();
                    }
                    currentFragment = managersFragment;

                } else if (category != null && category.equalsIgnoreCase("Catalog")) {

                    if (catalogFragment == null) {
                        catalogFragment = new LabelsFragment();
                    }
                    currentFragment = catalogFragment;
                } else if (category != null && category.equalsIgnoreCase("subscriptions")) {

                    if (subscriptionsFragment == null) {
                        subscriptionsFragment = new PricingFragment();
                    }
                    currentFragment = subscriptionsFragment;
                } else if (category != null && category.equalsIgnoreCase("reviews")) {

                    if (reviewsFragment == null) {
                        reviewsFragment = new ReviewsFragment();
                    }
                    currentFragment = reviewsFragment;
                } else if (category != null && category.equalsIgnoreCase("socialsharings")) {

                    if (socialSharingFragment == null) {
                        socialSharingFragment = new SocialChannelsFragment();
                    }
                    currentFragment = socialSharingFragment;

                } else if (category != null && category.equalsIgnoreCase("account")) {

                    if (accountFragment == null) {
                        accountFragment = new ProfileFragment();
                    }
                    currentFragment = accountFragment;
                } else if (category != null && category.equalsIgnoreCase("webaccess")) {

                    if (webAccessFragment == null) {
                        webAccessFragment = new WebLoginDevicesFragment();
                    }
                    currentFragment = webAccessFragment;
                } else if (category != null && category.equalsIgnoreCase("Services")) {

                    if (catalogFragment == null) {
                        catalogFragment = new LabelsFragment();
                    }
                    currentFragment = catalogFragment;

                } else {
                    // Unknown or null category: returns whatever currentFragment already holds
                    // (null on a first call) and skips updating the static array.
                    return currentFragment;
                }

                // Publishes the chosen fragment under key 0 so code holding only the class can
                // reach the current page.
                fragments.put(0, currentFragment);
                break;
            }

            default:
                // Any position other than 0 yields null.
                return null;
        }
        return currentFragment;
    }
}
