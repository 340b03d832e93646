/*
 * Abstract binding base for a drawer screen, keeping final references to a DrawerLayout, two
 * NavigationView instances, tab controls, a ViewPager, a FrameLayout and two nested bindings.
 * headerCard is a CardItemBinding2, so its title, price and cover views are reached as
 * headerCard.titleText and so on. includedToolbar is a StatusHeaderBinding, the same type
 * ActivityMainContentBinding holds. The constructor only passes the binding component, root and
 * local field count to ViewDataBinding and stores the rest.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import co.valrinia.marketing.addons.utils.PagerSlidingTabStrip;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

public abstract class MainDrawerBinding extends ViewDataBinding {

    public final DrawerLayout drawerLayout;
    public final ImageView imageLeft;
    public final ImageView imageRight;
    /**
     * Typed as the abstract CardItemBinding2, so only its declared fields are visible here,
     * whatever concrete class is passed in.
     */
    public final CardItemBinding2 headerCard;
    public final RelativeLayout contentPanel;
    public final NavigationView navigationView;
    public final NavigationView navigationBottom;
    public final RelativeLayout panelOne;
    public final RelativeLayout panelTwo;
    /**
     * tabLayout is Material's TabLayout, while tabStrip and ordersTabStrip share the
     * PagerSlidingTabStrip type and can be told apart only by argument order.
     */
    public final TabLayout tabLayout;
    public final PagerSlidingTabStrip tabStrip;
    public final PagerSlidingTabStrip ordersTabStrip;
    public final StatusHeaderBinding includedToolbar;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final FrameLayout frameContainer;
    public final ViewPager viewPager;

    /**
     * The nineteen view and binding arguments follow field declaration order, and this is the only
     * place the final fields are assigned.
     */
    public MainDrawerBinding(Object bindingComponent, View root, int localFieldCount, DrawerLayout drawerLayout, ImageView imageLeft, ImageView imageRight, CardItemBinding2 headerCard, RelativeLayout contentPanel, NavigationView navigationView, NavigationView navigationBottom, RelativeLayout panelOne, RelativeLayout panelTwo, TabLayout tabLayout, PagerSlidingTabStrip tabStrip, PagerSlidingTabStrip ordersTabStrip, StatusHeaderBinding includedToolbar, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, FrameLayout frameContainer, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.drawerLayout = drawerLayout;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.headerCard = headerCard;
        this.contentPanel = contentPanel;
        this.navigationView = navigationView;
        this.navigationBottom = navigationBottom;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.tabLayout = tabLayout;
        this.tabStrip = tabStrip;
        this.ordersTabStrip = ordersTabStrip;
        this.includedToolbar = includedToolbar;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.frameContainer = frameContainer;
        this.viewPager = viewPager;
    }

}
