/*
 * Single-page adapter that picks its fragment from a category name, caching one instance per
 * fragment type in fields and recording the chosen one in a static array shared by all instances
 * under key 0. It recognises the same names as CategoryPagerAdapter except "webaccess" and
 * "Services". An optional showVoucher flag set at construction makes the first request for
 * "subscriptions" attach a Bundle with "nav" set to "voucher" to the PricingFragment. The flag is
 * consumed by that request, so the arguments are attached at most once per adapter.
 */
package app.category;

import android.os.Bundle;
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
import app.reviews.ReviewsFragment;

public class NavPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Static and shared across every NavPagerAdapter; key 0 is overwritten on each recognised
     * getItem(0) and never cleared here.
     */
    public static SparseArray<Fragment> fragments = new SparseArray<>();

    /**
     * Holds the last fragment picked; returned as-is when the category is not recognised.
     */
    public Fragment currentFragment = null;

    public String category = "";
    public String[] titles;
    public int count;
    /**
     * One-shot switch: true only until the first getItem(0) for "subscriptions" reads it.
     */
    public boolean showVoucher = false;

    /**
     * Leaves the voucher switch off, so "subscriptions" opens without extra arguments.
     */
    public NavPagerAdapter(FragmentManager fm, String category, int count) {
        super(fm);
        this.category = category;
        this.titles = new String[2];
        this.count = 1;

        this.count = count;

        showVoucher = false;
    }

    /**
     * Same as the three-argument constructor except the voucher switch comes from the caller.
     */
    public NavPagerAdapter(FragmentManager fm, String category, int count, boolean showVoucher) {
        super(fm);
        this.category = category;
        this.titles = new String[2];
        this.count = 1;

        this.count = count;

        this.showVoucher = showVoucher;
    }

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

        switch (i) {
            case 0: {
                // Comparisons ignore case, and a null category skips every branch to the final
                // else.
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

                    // For example, an adapter built with true gives the PricingFragment
                    // nav=voucher on its first getItem(0); a second call finds the flag false and
                    // returns the cached fragment with its arguments left as they were.
                    if(showVoucher) {

                        // not again
                        showVoucher = false;

                        // show voucher, by default set arguments
                        Bundle bundle = new Bundle();
                        bundle.putString("nav", "voucher");
                        currentFragment.setArguments(bundle);
                    }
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
                } else {
                    // Unrecognised names, including "webaccess" and "Services", return the
                    // previous fragment (null on a first call) without touching the static array.
                    return currentFragment;
                }

                fragments.put(0, currentFragment);
                break;
            }

            default:
                // Every position except 0 returns null.
                return null;
        }
        return currentFragment;
    }
}
