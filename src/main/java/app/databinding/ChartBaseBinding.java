/*
 * Holds final references to nineteen views of a chart screen layout, which subclasses fill through
 * one constructor. The constructor hands bindingComponent, root and localFieldCount to
 * ViewDataBinding and stores each view argument unchanged in the field of the same name, so a
 * subclass must pass the views in parameter order. It declares no invalidation or execution of its
 * own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.LineChart;

public abstract class ChartBaseBinding extends ViewDataBinding {


    /**
     * Every field is final and set only in the constructor, so it never points at a different view
     * later; a null argument, such as a slot mapBindings left empty, stays null here.
     */
    public final LineChart chart;
    public final ImageView imageIcon;
    public final LinearLayout layoutHeader;
    public final RecyclerView recycler;
    public final RelativeLayout layoutFilter;
    public final LinearLayout layoutStats;
    public final LinearLayout layoutRange;
    public final RelativeLayout layoutDetails;
    public final LinearLayout layoutFooter;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView textTotal;
    public final TextView textAverage;
    public final TextView textMin;
    public final TextView textMax;
    public final TextView textDate;
    public final TextView textLabelOne;
    public final TextView textLabelTwo;
    public final TextView textValueOne;
    public final TextView textValueTwo;

    /**
     * Arguments are matched by position alone. Nine TextViews run together at the end, so swapping
     * two of them compiles but binds the wrong view.
     */
    public ChartBaseBinding(Object bindingComponent, View root, int localFieldCount, LineChart chart, ImageView imageIcon, LinearLayout layoutHeader, RecyclerView recycler, RelativeLayout layoutFilter, LinearLayout layoutStats, LinearLayout layoutRange, RelativeLayout layoutDetails, LinearLayout layoutFooter, SwipeRefreshLayout refreshLayout, TextView textTotal, TextView textAverage, TextView textMin, TextView textMax, TextView textDate, TextView textLabelOne, TextView textLabelTwo, TextView textValueOne, TextView textValueTwo) {
        super(bindingComponent, root, localFieldCount);
        this.chart = chart;
        this.imageIcon = imageIcon;
        this.layoutHeader = layoutHeader;
        this.recycler = recycler;
        this.layoutFilter = layoutFilter;
        this.layoutStats = layoutStats;
        this.layoutRange = layoutRange;
        this.layoutDetails = layoutDetails;
        this.layoutFooter = layoutFooter;
        this.refreshLayout = refreshLayout;
        this.textTotal = textTotal;
        this.textAverage = textAverage;
        this.textMin = textMin;
        this.textMax = textMax;
        this.textDate = textDate;
        this.textLabelOne = textLabelOne;
        this.textLabelTwo = textLabelTwo;
        this.textValueOne = textValueOne;
        this.textValueTwo = textValueTwo;
    }


}
