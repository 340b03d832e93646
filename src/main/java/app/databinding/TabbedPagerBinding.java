/*
 * Holds the views of a tabbed screen: a view pager with both a tab layout and a sliding tab strip,
 * a recycler view, a progress wheel, three icons, four row layouts, a top layout, three linear
 * containers, two labels and an included ContentSectionBinding. A subclass constructor passes them
 * positionally after the binding component, root and local field count. The constructor hands
 * those three to ViewDataBinding and keeps every view in a public final field. Nothing here sets
 * fonts, registers the include or tracks dirty flags.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import co.valrinia.marketing.utils.ProgressWheel;
import co.valrinia.marketing.addons.utils.PagerSlidingTabStrip;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedPagerBinding extends ViewDataBinding {

    public final LinearLayout topContainer;
    public final RelativeLayout topLayout;
    public final ImageView firstIcon,secondIcon,thirdIcon;
    public final LinearLayout firstContainer;
    public final ProgressWheel progressWheel;
    public final RecyclerView recyclerView;
    public final RelativeLayout firstRowLayout,secondRowLayout,thirdRowLayout,fourthRowLayout;
    public final LinearLayout secondContainer;
    public final TabLayout tabLayout;
    public final PagerSlidingTabStrip tabStrip;
    /**
     * Held like a view; this class does not register it with setContainedBinding.
     */
    public final ContentSectionBinding contentSection;
    public final TextView firstLabel,secondLabel;
    public final ViewPager viewPager;

    /**
     * The three icons and the four row layouts each form a same-typed run, so the subclass's
     * argument order must match this list or views swap without a compile error.
     */
    public TabbedPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 LinearLayout topContainer, RelativeLayout topLayout,
                                 ImageView firstIcon,ImageView secondIcon,ImageView thirdIcon,
                                 LinearLayout firstContainer,
                                 ProgressWheel progressWheel, RecyclerView recyclerView,
                                 RelativeLayout firstRowLayout,
                                 RelativeLayout secondRowLayout,RelativeLayout thirdRowLayout,
                                 RelativeLayout fourthRowLayout,
                                 LinearLayout secondContainer, TabLayout tabLayout, PagerSlidingTabStrip tabStrip,
                                 ContentSectionBinding contentSection, TextView firstLabel,TextView secondLabel,
                                 ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topContainer = topContainer;
        this.topLayout = topLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.firstContainer = firstContainer;
        this.progressWheel = progressWheel;
        this.recyclerView = recyclerView;
        this.firstRowLayout = firstRowLayout;
        this.secondRowLayout = secondRowLayout;
        this.thirdRowLayout = thirdRowLayout;
        this.fourthRowLayout = fourthRowLayout;
        this.secondContainer = secondContainer;
        this.tabLayout = tabLayout;
        this.tabStrip = tabStrip;
        this.contentSection = contentSection;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.viewPager = viewPager;
    }
}
