/*
 * Holds final references to a list screen's views: a button, containers, a logo image, a ListView,
 * a ProgressBar, empty-state and status texts, and the StatusHeaderBinding of an included top bar.
 * A concrete subclass passes all of them in once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListFragmentBinding extends ViewDataBinding {

    public final Button submitButton;
    public final RelativeLayout rootContainer;
    public final ImageView logoImage;
    public final ListView itemsListView;
    public final ProgressBar spinner;
    public final RelativeLayout emptyStateLayout;
    public final TextView emptyText;
    public final TextView footerText;
    /**
     * Unlike the other fields, this holds a child ViewDataBinding rather than a View.
     */
    public final StatusHeaderBinding topBarInclude;
    public final TextView statusText;

    /**
     * The three TextView arguments, emptyText, footerText and statusText, must keep their places,
     * since a swap still compiles.
     */
    public ListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button submitButton, RelativeLayout rootContainer, ImageView logoImage,
            ListView itemsListView, ProgressBar spinner, RelativeLayout emptyStateLayout,
            TextView emptyText, TextView footerText, StatusHeaderBinding topBarInclude,
            TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.rootContainer = rootContainer;
        this.logoImage = logoImage;
        this.itemsListView = itemsListView;
        this.spinner = spinner;
        this.emptyStateLayout = emptyStateLayout;
        this.emptyText = emptyText;
        this.footerText = footerText;
        this.topBarInclude = topBarInclude;
        this.statusText = statusText;
    }
}
