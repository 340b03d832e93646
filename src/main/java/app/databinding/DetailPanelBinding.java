/*
 * Holds final references to the views of a panel layout, including an included
 * ContentSectionBinding, so callers reach views through fields instead of lookups. It has no
 * binding logic. A concrete subclass must pass every view into the constructor and implement the
 * ViewDataBinding methods.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DetailPanelBinding extends ViewDataBinding {
    public final LinearLayout topLayout;
    public final RelativeLayout headerLayout;
    public final TextView titleText;
    public final ListView listView;
    public final TextView subtitleText;
    public final RelativeLayout contentLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final RelativeLayout actionLayout;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final ContentSectionBinding includedBar;
    public final View divider;
    /**
     * Stores each argument as given, with no null checks; _bindingComponent, _root and
     * _localFieldCount go straight to the ViewDataBinding constructor first.
     */
    public DetailPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout topLayout, RelativeLayout headerLayout, TextView titleText, ListView listView, TextView subtitleText, RelativeLayout contentLayout, TextView firstText, TextView secondText, RelativeLayout actionLayout, LinearLayout leftLayout, LinearLayout rightLayout, ContentSectionBinding includedBar, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.listView = listView;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.actionLayout = actionLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.includedBar = includedBar;
        this.divider = divider;
    }
}
