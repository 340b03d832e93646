/*
 * Abstract binding base that keeps eight view references for a layout with a header, a
 * RecyclerView, a NestedScrollView and text and footer views. Each reference is public, final and
 * fixed by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollListBinding2 extends ViewDataBinding {
    public final RelativeLayout layoutHeader;
    public final RecyclerView recyclerView;
    public final ImageView imageIcon;
    public final LinearLayout layoutContent;
    public final NestedScrollView scrollView;
    public final TextView textPrimary;
    public final TextView textSecondary;
    public final LinearLayout layoutFooter;

    /**
     * Parameters are matched by position, so swapping the two LinearLayouts or the two TextViews
     * still compiles but binds the wrong views.
     */
    public ScrollListBinding2(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout layoutHeader, RecyclerView recyclerView, ImageView imageIcon, LinearLayout layoutContent, NestedScrollView scrollView, TextView textPrimary, TextView textSecondary, LinearLayout layoutFooter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutHeader = layoutHeader;
        this.recyclerView = recyclerView;
        this.imageIcon = imageIcon;
        this.layoutContent = layoutContent;
        this.scrollView = scrollView;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.layoutFooter = layoutFooter;
    }
}
