/*
 * Holds an icon and two labels for a layout, stored from a subclass constructor that passes them
 * after the binding component, root and local field count it forwards to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageLabelsBinding extends ViewDataBinding {

    public final ImageView iconImage;

    public final TextView firstLabel;
    public final TextView secondLabel;

    public ImageLabelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView iconImage,TextView firstLabel, TextView secondLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }
}
