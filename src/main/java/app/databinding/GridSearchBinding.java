/*
 * Holds final references to the views of a searchable grid layout, together with an included
 * ContentSectionBinding, exposed as public fields. It has no binding logic. A concrete subclass
 * maps the views and implements the ViewDataBinding callbacks.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class GridSearchBinding extends ViewDataBinding {
    public final GridView gridView;
    public final TextView titleText;
    public final EditText searchInput;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final LinearLayout footerLayout;
    public final RelativeLayout contentLayout;
    public final RelativeLayout emptyLayout;
    public final TextView messageText;
    public final ContentSectionBinding includedBar;
    /**
     * Forwards only the first three arguments to ViewDataBinding and stores the rest as given; the
     * fields are final, so pointing a field at another view needs a new binding object.
     */
    public GridSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, GridView gridView, TextView titleText, EditText searchInput, ImageView iconLeft, ImageView iconRight, LinearLayout footerLayout, RelativeLayout contentLayout, RelativeLayout emptyLayout, TextView messageText, ContentSectionBinding includedBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridView = gridView;
        this.titleText = titleText;
        this.searchInput = searchInput;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.footerLayout = footerLayout;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.messageText = messageText;
        this.includedBar = includedBar;
    }
}
