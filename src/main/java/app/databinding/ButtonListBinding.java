/*
 * Holds direct references to one layout's views, so callers reach a button, a list, a progress
 * bar, an empty-state layout, an image, three text views and a nested header binding without
 * looking them up by id. Every field is final and is set once by the constructor.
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

public abstract class ButtonListBinding extends ViewDataBinding {
    public final StatusHeaderBinding toolbarBinding;
    public final Button actionButton;
    public final RelativeLayout emptyLayout;
    public final ImageView imageView;
    public final ListView listView;
    public final ProgressBar progressBar;
    public final TextView messageView;
    public final TextView subtitleView;
    public final TextView footerView;

    public ButtonListBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton, RelativeLayout emptyLayout, ImageView
            imageView, ListView listView, ProgressBar progressBar, TextView messageView, TextView subtitleView,
                                StatusHeaderBinding toolbarBinding, TextView footerView) {
        // The component, the root view and the count of observed fields go to ViewDataBinding
        // first, because Java requires super before any field assignment.
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.emptyLayout = emptyLayout;
        this.imageView = imageView;
        this.listView = listView;
        this.progressBar = progressBar;
        this.messageView = messageView;
        this.subtitleView = subtitleView;
        this.toolbarBinding = toolbarBinding;
        this.footerView = footerView;
    }
}
