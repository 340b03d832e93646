/*
 * Bundles final references to a card layout's views: one image, two RelativeLayouts and five
 * TextViews for title, subtitle, price, date and status. The constructor stores them in the order
 * given after initialising ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderCardBinding2 extends ViewDataBinding {
    public final ImageView imageView;
    public final RelativeLayout headerLayout;
    public final RelativeLayout contentLayout;

    public final TextView titleView;

    public final TextView subtitleView;
    public final TextView priceView;

    public final TextView dateView;
    public final TextView statusView;

    /**
     * There are five consecutive TextView parameters. A swapped argument compiles but puts, for
     * example, the price view into dateView.
     */
    public HeaderCardBinding2 (Object bindingComponent, View root, int localFieldCount,
                               ImageView imageView, RelativeLayout headerLayout, RelativeLayout
                                       contentLayout, TextView titleView, TextView subtitleView, TextView priceView,
                               TextView dateView, TextView statusView) {
        // Base set-up comes first, as Java requires.
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;

        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;

        this.dateView = dateView;
        this.statusView = statusView;
    }
}
