/*
 * Abstract binding base for a list screen inside a SlidingUpPanelLayout, holding eleven final
 * references that the constructor sets once, after ViewDataBinding takes the binding component,
 * root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class ListPanelBinding extends ViewDataBinding {

    public final LinearLayout listHeader;
    public final RelativeLayout headerRow;
    public final RelativeLayout emptyRow;
    public final RecyclerView recyclerView;
    public final RelativeLayout rowOne;
    public final RelativeLayout rowTwo;
    public final RelativeLayout rowThree;
    public final SlidingUpPanelLayout slidingPanel;
    /**
     * This nested binding has the same ContentSectionBinding type that ChannelsBinding builds from
     * its top_bar_fragments include, and its views sit behind this reference.
     */
    public final ContentSectionBinding includedPanel;
    public final TextView labelOne;
    public final TextView labelTwo;

    /**
     * Three RelativeLayout rows follow headerRow and emptyRow with no difference in type, so only
     * the argument order keeps each field on the right view.
     */
    public ListPanelBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout listHeader, RelativeLayout headerRow, RelativeLayout emptyRow, RecyclerView recyclerView, RelativeLayout rowOne, RelativeLayout rowTwo, RelativeLayout rowThree, SlidingUpPanelLayout slidingPanel, ContentSectionBinding includedPanel, TextView labelOne, TextView labelTwo) {
        super(bindingComponent, root, localFieldCount);
        this.listHeader = listHeader;
        this.headerRow = headerRow;
        this.emptyRow = emptyRow;
        this.recyclerView = recyclerView;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.slidingPanel = slidingPanel;
        this.includedPanel = includedPanel;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
    }

}
