/*
 * Holds a card layout's title and subtitle TextViews and its root RelativeLayout, plus a Country
 * item slot whose setter a subclass must implement.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.data.model.Country;

public abstract class ItemCardBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;
    public final RelativeLayout rootLayout;

    /**
     * This field is public and not final. Nothing in this class assigns it, so it stays null until
     * set from outside.
     */
    public Country item;

    public ItemCardBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView, TextView
            subtitleView, RelativeLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.rootLayout = rootLayout;
    }

   /**
    * Being abstract, setItem keeps this class from being instantiated; a subclass supplies the
    * body.
    */
   public abstract void setItem(Country item);
}
