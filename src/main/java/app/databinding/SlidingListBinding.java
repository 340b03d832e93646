/*
 * Holds the views of a layout that combines a list view, a sliding-up panel, a logo image, five
 * row layouts, a header container, a title label and an included ContentSectionBinding. Subclasses
 * pass them positionally, and the constructor forwards the binding component, root and local field
 * count to ViewDataBinding and stores each view in a public final field.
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

public abstract class SlidingListBinding extends ViewDataBinding {

    public final LinearLayout headerContainer;
    public final ImageView logoImage;
    public final RelativeLayout firstRowLayout, secondRowLayout;
    public final ListView listView;
    public final RelativeLayout thirdRowLayout,fourthRowLayout,fifthRowLayout;
    public final SlidingUpPanelLayout slidingPanel;
    public final ContentSectionBinding contentSection;
    public final TextView titleLabel;

    /**
     * firstRowLayout through fifthRowLayout share one type, so passing them out of order compiles
     * but binds the wrong rows.
     */
    public SlidingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        LinearLayout headerContainer, ImageView logoImage,
                                        RelativeLayout firstRowLayout, RelativeLayout secondRowLayout,
                                        ListView listView,
                                 RelativeLayout thirdRowLayout,RelativeLayout fourthRowLayout,
                                 RelativeLayout fifthRowLayout,
                                 SlidingUpPanelLayout slidingPanel, ContentSectionBinding contentSection,
                                 TextView titleLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerContainer = headerContainer;
        this.logoImage = logoImage;
        this.firstRowLayout = firstRowLayout;
        this.secondRowLayout = secondRowLayout;
        this.listView= listView;
        this.thirdRowLayout = thirdRowLayout;
        this.fourthRowLayout = fourthRowLayout;
        this.fifthRowLayout = fifthRowLayout;
        this.slidingPanel = slidingPanel;
        this.contentSection = contentSection;
        this.titleLabel = titleLabel;
    }

}
