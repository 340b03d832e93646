/*
 * Abstract holder for an icon and a text label: a subclass passes in an ImageView and a TextView,
 * which are stored in public final fields after the first three arguments go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {

    // Layout component references
    public final ImageView imageViewMobile;
    public final TextView tvMobile;

    public IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageViewMobile, TextView tvMobile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewMobile = imageViewMobile;
        this.tvMobile = tvMobile;
    }

}
