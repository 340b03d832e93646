/*
 * An abstract base that stores eleven final view references for a list screen: two images, a
 * progress wheel, a RecyclerView, five containers and two text views. The constructor forwards the
 * binding arguments to ViewDataBinding and assigns each field once. The parameter order differs
 * from the field order, and every container parameter is stored under a field of another name, so
 * a subclass must pass views by constructor position.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.valrinia.marketing.utils.ProgressWheel;

public abstract class PhotoListBindingBase extends ViewDataBinding {
    public final RelativeLayout layoutTop;
    public final ImageView imageLeft;
    public final ProgressWheel progressWheel;
    public final RecyclerView recyclerView;
    public final RelativeLayout layoutMiddle;
    public final ImageView imageRight;
    public final RelativeLayout layoutLower;
    public final RelativeLayout layoutBottom;
    public final TextView textTitle;
    public final TextView textSubtitle;
    public final RelativeLayout layoutExtra;

    /**
     * For example, topLayout fills layoutTop and extraLayout fills layoutExtra, even though
     * extraLayout is the last parameter.
     */
    public PhotoListBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView imageLeft, ImageView imageRight, ProgressWheel progressWheel, RecyclerView recyclerView, RelativeLayout topLayout, RelativeLayout middleLayout, RelativeLayout lowerLayout, RelativeLayout bottomLayout, TextView textTitle, TextView textSubtitle, RelativeLayout extraLayout) {
        super(bindingComponent, root, localFieldCount);
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.progressWheel = progressWheel;
        this.recyclerView = recyclerView;
        this.layoutTop = topLayout;
        this.layoutMiddle = middleLayout;
        this.layoutLower = lowerLayout;
        this.layoutBottom = bottomLayout;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.layoutExtra = extraLayout;
    }
}
