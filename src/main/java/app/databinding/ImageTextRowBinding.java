/*
 * Holds typed references to a row layout with one image, one label, three panels and a divider,
 * each stored once by the constructor for callers to use directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextRowBinding extends ViewDataBinding {
    public final View divider;
    public final ImageView image;
    public final TextView label;
    public final RelativeLayout panelFirst;
    public final RelativeLayout panelSecond;
    public final RelativeLayout panelThird;

    /**
     * The image comes first, then the three panels, the label and finally the divider. Same-typed
     * panels swapped by a caller end up in the wrong fields without any error.
     */
    public ImageTextRowBinding(Object _bindingComponent, View _root, int _localFieldCount
                               , ImageView image, RelativeLayout panelFirst, RelativeLayout panelSecond, RelativeLayout panelThird
                               , TextView label, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.image = image;
        this.label = label;
        this.panelFirst = panelFirst;
        this.panelSecond = panelSecond;
        this.panelThird = panelThird;
    }
}
