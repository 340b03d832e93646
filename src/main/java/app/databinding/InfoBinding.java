/*
 * Holds final references to the views of a simple informational layout: root, header and body
 * containers, a list layout, three text views, a footer layout and the nested topBar binding. Its
 * constructor forwards the first three arguments to ViewDataBinding and stores each remaining one
 * unchanged, with no null checks.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InfoBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final RelativeLayout headerLayout;
    public final RelativeLayout bodyLayout;
    public final LinearLayout listLayout;
    public final ContentSectionBinding topBar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;
    public final LinearLayout footerLayout;

    /**
     * topBar arrives as an already-built binding object rather than a view, so the caller must
     * create it before calling this constructor.
     */
    public InfoBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, RelativeLayout headerLayout,
                       RelativeLayout bodyLayout, LinearLayout listLayout, ContentSectionBinding topBar, TextView titleText,
                       TextView subtitleText, TextView footerText, LinearLayout footerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.listLayout = listLayout;
        this.topBar = topBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
    }
}
