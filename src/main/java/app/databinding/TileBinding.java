/*
 * Holds final references to a tile's icon, container, title and footer layouts and two text views.
 * It also has a mutable CategoryViewModel item, whose setter subclasses must supply.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.data.model.CategoryViewModel;

public abstract class TileBinding extends ViewDataBinding {

    public final ImageView icon;
    public final LinearLayout container;
    public final RelativeLayout titleLayout;
    public final RelativeLayout footerLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * The only non-final field. The constructor does not set it, so it is null until something
     * assigns it.
     */
    public CategoryViewModel item;

    public TileBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, LinearLayout container, RelativeLayout titleLayout, RelativeLayout footerLayout, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);

        this.icon = icon;
        this.container = container;
        this.titleLayout = titleLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;

    }

    /**
     * Abstract, so every concrete subclass decides what happens when an item is set.
     */
    public abstract void setItem(CategoryViewModel item);

}
