/*
 * Keeps typed references to a layout's views: an EditText, two ImageViews, a RecyclerView, five
 * RelativeLayouts, a title TextView, a divider View and a nested StatusHeaderBinding. The
 * constructor takes them in a fixed order and stores each in a final field, so none can be swapped
 * for the life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EditableListBinding extends ViewDataBinding {

    /**
     * Views inside this nested binding are reached through it, not through fields of this class.
     */
    public final StatusHeaderBinding includedBinding;

    public final EditText editText;

    public final ImageView imageView;

    public final ImageView imageViewAlt;

    public final RecyclerView recyclerView;

    public final RelativeLayout containerLayout;
    public final RelativeLayout contentLayout;
    public final RelativeLayout footerLayout;

    public final RelativeLayout headerLayout;
    public final RelativeLayout emptyLayout;

    public final TextView titleView;
    public final View divider;

    /**
     * Five parameters share the RelativeLayout type, and two share ImageView. Passing them in
     * another order still compiles but stores each view under the wrong name, so callers must
     * follow this exact sequence.
     */
    public EditableListBinding(Object bindingComponent, View root, int localFieldCount,
                               EditText editText, ImageView imageView, ImageView imageViewAlt, RecyclerView recyclerView,
                               RelativeLayout containerLayout, RelativeLayout contentLayout,
                               RelativeLayout footerLayout, RelativeLayout headerLayout,
                               RelativeLayout emptyLayout, StatusHeaderBinding includedBinding,
                               TextView titleView,
                               View divider) {
        super(bindingComponent, root, localFieldCount);

        this.editText = editText;
        this.imageView = imageView;
        this.imageViewAlt = imageViewAlt;

        this.recyclerView = recyclerView;
        this.containerLayout = containerLayout;
        this.contentLayout = contentLayout;

        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.emptyLayout = emptyLayout;

        this.includedBinding = includedBinding;
        this.titleView = titleView;
        this.divider = divider;

    }
}
