/*
 * Abstract holder for a card layout's views: an image, a reload image, a RelativeLayout and a
 * message TextView. A subclass constructor passes in the views it has located. This constructor
 * hands the component, root and local field count to ViewDataBinding and then stores each view in
 * a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {

    // Layout component references
    public final ImageView imageViewShow;
    public final ImageView imageViewReload;
    public final RelativeLayout widthText;
    public final TextView txtMsg;

    public CardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageViewShow, ImageView imageViewReload, RelativeLayout widthText, TextView txtMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewShow = imageViewShow;
        this.imageViewReload = imageViewReload;
        this.widthText = widthText;
        this.txtMsg = txtMsg;
    }

}
