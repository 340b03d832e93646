/*
 * Holds final references to a list panel's views and its included ContentSectionBinding. A
 * concrete subclass supplies them and implements the ViewDataBinding callbacks.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListPanelBinding2 extends ViewDataBinding {
    public final LinearLayout topLayout;
    public final RelativeLayout headerLayout;
    public final ListView listView;
    public final RelativeLayout emptyLayout;
    public final LinearLayout footerLayout;
    public final ContentSectionBinding includedBar;
    public final TextView titleText;
    /**
     * Stores each view unchanged after the super call; none is checked for null, so a missing view
     * surfaces only when its field is used.
     */
    public ListPanelBinding2(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout topLayout, RelativeLayout headerLayout, ListView listView, RelativeLayout emptyLayout, LinearLayout footerLayout, ContentSectionBinding includedBar, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.headerLayout = headerLayout;
        this.listView = listView;
        this.emptyLayout = emptyLayout;
        this.footerLayout = footerLayout;
        this.includedBar = includedBar;
        this.titleText = titleText;
    }
}
