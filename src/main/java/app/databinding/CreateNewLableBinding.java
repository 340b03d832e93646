/*
 * Holds typed references to the views of one layout as public final fields, together with the
 * binding object of a nested top bar. The protected constructor receives every view in a fixed
 * positional order from a concrete subclass. It passes the shared binding arguments to
 * ViewDataBinding and stores each view in its field; the binding work itself is left to that
 * subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The views of the new-label screen (create_new_lable) that CreateNewLable reads. */
public abstract class CreateNewLableBinding extends ViewDataBinding {
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.RelativeLayout mainLayout;
    /**
     * includedBar holds the nested layout's binding object, not a View, so that layout's views are
     * reached through the binding's own fields.
     */
    public final app.databinding.ContentSectionBinding includedBar;
    public final android.widget.ScrollView scrollView;
    public final android.widget.LinearLayout fieldsLayout;
    public final android.widget.TextView titleText;
    /**
     * inputEdit is the only EditText here. The binding keeps no copy of its text, so the current
     * value must be read from the view.
     */
    public final android.widget.EditText inputEdit;
    public final android.widget.TextView hintText;
    public final android.widget.RelativeLayout checkLayout;
    public final android.widget.ImageView checkIcon;
    public final android.widget.TextView parentNameView;
    /**
     * divider is a plain View, so only base View operations apply to it without a cast.
     */
    public final android.view.View divider;
    public final android.widget.RelativeLayout listContainer;
    public final android.widget.LinearLayout listLayout;
    public final android.widget.RelativeLayout shareLayout;
    public final android.widget.TextView shareText;
    public final android.widget.LinearLayout buttonsLayout;
    public final android.widget.RelativeLayout footerLayout;
    public final android.widget.TextView errorText;
    public final android.widget.RelativeLayout actionLayout;
    public final android.widget.TextView cancelText;
    public final android.widget.LinearLayout errorLayout;

    /**
     * Callers pass views by position. For example, CategoryFormBinding hands over slot 6 of its
     * mapped array, cast to EditText, as the seventh view argument, and it lands in inputEdit.
     */
    protected CreateNewLableBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.RelativeLayout rootLayout,
            android.widget.RelativeLayout mainLayout,
            app.databinding.ContentSectionBinding includedBar,
            android.widget.ScrollView scrollView,
            android.widget.LinearLayout fieldsLayout,
            android.widget.TextView titleText,
            android.widget.EditText inputEdit,
            android.widget.TextView hintText,
            android.widget.RelativeLayout checkLayout,
            android.widget.ImageView checkIcon,
            android.widget.TextView parentNameView,
            android.view.View divider,
            android.widget.RelativeLayout listContainer,
            android.widget.LinearLayout listLayout,
            android.widget.RelativeLayout shareLayout,
            android.widget.TextView shareText,
            android.widget.LinearLayout buttonsLayout,
            android.widget.RelativeLayout footerLayout,
            android.widget.TextView errorText,
            android.widget.RelativeLayout actionLayout,
            android.widget.TextView cancelText,
            android.widget.LinearLayout errorLayout) {
        // The superclass constructor runs first, and the fields are assigned only after it
        // returns.
        super(_bindingComponent, _root, _localFieldCount);
        // No null checks are made, so a view absent from the mapped tree arrives as null and stays
        // null in its field.
        this.rootLayout = rootLayout;
        this.mainLayout = mainLayout;
        this.includedBar = includedBar;
        this.scrollView = scrollView;
        this.fieldsLayout = fieldsLayout;
        this.titleText = titleText;
        this.inputEdit = inputEdit;
        this.hintText = hintText;
        this.checkLayout = checkLayout;
        this.checkIcon = checkIcon;
        this.parentNameView = parentNameView;
        this.divider = divider;
        this.listContainer = listContainer;
        this.listLayout = listLayout;
        this.shareLayout = shareLayout;
        this.shareText = shareText;
        this.buttonsLayout = buttonsLayout;
        this.footerLayout = footerLayout;
        this.errorText = errorText;
        this.actionLayout = actionLayout;
        this.cancelText = cancelText;
        this.errorLayout = errorLayout;
    }
}
