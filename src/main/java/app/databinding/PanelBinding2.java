/*
 * Stores final references to one panel's icon, container, header and two text views, and passes
 * the first three constructor arguments to ViewDataBinding. It has no logic beyond the
 * assignments.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PanelBinding2 extends ViewDataBinding {

    public final ImageView icon;
    public final RelativeLayout container;
    public final RelativeLayout header;
    public final TextView title;
    public final TextView subtitle;

    /**
     * Arguments are stored as given, null included, and never reassigned.
     */
    public PanelBinding2(Object bindingComponent, View root, int localFieldCount, ImageView icon, RelativeLayout container,
                         RelativeLayout header, TextView title, TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.container = container;
        this.header = header;
        this.title = title;
        this.subtitle = subtitle;
    }
}
