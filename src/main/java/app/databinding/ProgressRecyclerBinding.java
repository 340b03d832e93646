/*
 * Stores final references to one layout's views: an image, a ProgressWheel, a RecyclerView, two
 * RelativeLayouts, a LinearLayout and a TextView, all taken from the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.valrinia.marketing.utils.ProgressWheel;

public abstract class ProgressRecyclerBinding extends ViewDataBinding {
    public final ImageView imageView;
    /**
     * This class only holds the ProgressWheel reference and calls nothing on it.
     */
    public final ProgressWheel progressWheel;

    public final RecyclerView recyclerView;

    public final RelativeLayout relativeLayout;
    public final LinearLayout linearLayout;

    public final RelativeLayout emptyLayout;
    public final TextView textView;


    /**
     * relativeLayout and emptyLayout are both RelativeLayout, so exchanging them at a call site
     * compiles but binds each view to the other's field.
     */
    public ProgressRecyclerBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, ProgressWheel progressWheel, RecyclerView recyclerView, RelativeLayout relativeLayout, LinearLayout linearLayout, RelativeLayout emptyLayout, TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.progressWheel = progressWheel;
        this.recyclerView = recyclerView;

        this.relativeLayout = relativeLayout;
        this.linearLayout = linearLayout;

        this.emptyLayout = emptyLayout;
        this.textView = textView;

    }

}
