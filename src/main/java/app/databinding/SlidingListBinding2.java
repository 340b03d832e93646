/*
 * Stores final typed references to a screen with a sliding-up panel, a ListView, a RecyclerView,
 * containers and a nested ContentSectionBinding, passed in once by a concrete subclass. Nothing
 * here binds values.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class SlidingListBinding2 extends ViewDataBinding
{
    public final LinearLayout headerLayout;
    /**
     * A ListView takes a plain Adapter while the RecyclerView below takes a RecyclerView.Adapter,
     * so the two lists cannot share one adapter object.
     */
    public final ListView historyList;
    public final LinearLayout item;
    public final RelativeLayout layoutHistory;
    public final RecyclerView locationsList;
    public final RelativeLayout rlClearHis;
    public final SlidingUpPanelLayout slideHistory;
    public final ContentSectionBinding top_bar;
    /**
     * Holds a TextView, unlike the ViewPager fields of the same name in the tab bindings.
     */
    public final TextView viewpager;
    public SlidingListBinding2(final Object _bindingComponent, final View _root, final int _localFieldCount, final LinearLayout headerLayout, final ListView historyList, final LinearLayout item, final RelativeLayout layoutHistory, final RecyclerView locationsList, final RelativeLayout rlClearHis, final SlidingUpPanelLayout slideHistory, final ContentSectionBinding top_bar, final TextView viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.historyList = historyList;
        this.item = item;
        this.layoutHistory = layoutHistory;
        this.locationsList = locationsList;
        this.rlClearHis = rlClearHis;
        this.slideHistory = slideHistory;
        this.top_bar = top_bar;
        this.viewpager = viewpager;
    }
}
