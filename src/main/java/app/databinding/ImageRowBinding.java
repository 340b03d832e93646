/*
 * Holds final references to the views of one row: an icon, a left and a right RelativeLayout
 * panel, a title TextView and a divider, so callers read fields rather than searching the view
 * tree.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageRowBinding extends ViewDataBinding {

    /*=========== Views with IDs Start ===============*/
    public final ImageView          leftIcon;
    public final RelativeLayout     leftPanel;
    public final RelativeLayout     rightPanel;
    public final TextView           titleText;
    public final View               divider;
    /*=========== Views with IDs End ===============*/

    public ImageRowBinding(Object obj, View rootView, int bindingIndex, ImageView imgView, RelativeLayout parent1, RelativeLayout container1, TextView textView1, View dividerView) {
        // ViewDataBinding is set up first. The five assignments that follow copy the arguments as
        // they are, so a null view stays null in its field.
        super(obj, rootView, bindingIndex);
        this.leftIcon = imgView;
        this.leftPanel = parent1;
        this.rightPanel = container1;
        this.titleText = textView1;
        this.divider = dividerView;
    }
}
