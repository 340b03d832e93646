/*
 * Holds eight final view references for a three-part row: three containers, three icons and two
 * text labels, with no label for the third part. A subclass passes the views in. The constructor
 * forwards bindingComponent, root and localFieldCount to ViewDataBinding, then stores each view
 * once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BottomBarBindingBase extends ViewDataBinding {
    public final RelativeLayout layoutFirst;
    public final RelativeLayout layoutSecond;
    public final RelativeLayout layoutThird;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ImageView imageThird;
    public final TextView textFirst;
    public final TextView textSecond;

    public BottomBarBindingBase(Object bindingComponent, View root, int localFieldCount, RelativeLayout layoutFirst, RelativeLayout layoutSecond, RelativeLayout layoutThird, ImageView imageFirst, ImageView imageSecond, ImageView imageThird, TextView textFirst, TextView textSecond) {
        super(bindingComponent, root, localFieldCount);
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }
}
