/*
 * Abstract binding base for a layout built on SlidingUpPanelLayout with a ListView, holding eleven
 * final references, including the nested includedHeader binding. Each is set once, after
 * ViewDataBinding takes the binding component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class SlidingPanelBinding5 extends ViewDataBinding {

    public final LinearLayout contentContainer;
    public final ImageView imageIcon;
    public final RelativeLayout rowOne;
    public final RelativeLayout rowTwo;
    public final ListView listView;
    public final RelativeLayout rowThree;
    public final RelativeLayout rowFour;
    public final RelativeLayout rowFive;
    public final SlidingUpPanelLayout slidingPanel;
    /**
     * This has the same ContentSectionBinding type as ListPanelBinding.includedPanel and
     * ChannelsBinding's top-bar slot, and its views are reached through this reference.
     */
    public final ContentSectionBinding includedHeader;
    public final TextView labelMain;

    /**
     * The five RelativeLayout rows share one type, so only argument order keeps rowOne to rowFive
     * on their intended views.
     */
    public SlidingPanelBinding5(Object bindingComponent, View root, int localFieldCount, LinearLayout contentContainer, ImageView imageIcon, RelativeLayout rowOne, RelativeLayout rowTwo, ListView listView, RelativeLayout rowThree, RelativeLayout rowFour, RelativeLayout rowFive, SlidingUpPanelLayout slidingPanel, ContentSectionBinding includedHeader, TextView labelMain) {
        super(bindingComponent, root, localFieldCount);
        this.contentContainer = contentContainer;
        this.imageIcon = imageIcon;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.listView = listView;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.slidingPanel = slidingPanel;
        this.includedHeader = includedHeader;
        this.labelMain = labelMain;
    }

}
