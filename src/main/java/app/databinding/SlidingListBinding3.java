/*
 * Stores final references to the views of a screen built around a SlidingUpPanelLayout: a main
 * container, a ListView with a ProgressBar, an action button, shadow, content, bottom and sheet
 * layouts, an arrow icon, three text views and the nested includedBinding. The constructor passes
 * bindingComponent, root and localFieldCount to ViewDataBinding and copies each remaining argument
 * into the field of the same name. It adds no other behavior.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class SlidingListBinding3 extends ViewDataBinding {

    public final LinearLayout mainContainer;
    public final Button actionButton;
    public final RelativeLayout shadowLayout;
    public final ImageView arrowIcon;
    public final ListView listView;
    public final RelativeLayout contentLayout;
    public final ProgressBar progressBar;
    public final RelativeLayout bottomLayout;
    public final RelativeLayout sheetLayout;
    public final SlidingUpPanelLayout slidingPanel;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * This is a nested binding, not a view, so the included section's views are reached through
     * it.
     */
    public final ContentSectionBinding includedBinding;
    public final TextView footerText;

    /**
     * Position alone matches each argument to its field, so the RelativeLayout and TextView
     * parameters must be passed in this exact order. Nulls are stored unchecked.
     */
    public SlidingListBinding3(Object bindingComponent, View root, int localFieldCount, LinearLayout mainContainer,
                               Button actionButton, RelativeLayout shadowLayout, ImageView arrowIcon, ListView listView,
                               RelativeLayout contentLayout, ProgressBar progressBar, RelativeLayout bottomLayout,
                               RelativeLayout sheetLayout, SlidingUpPanelLayout slidingPanel, TextView titleText,
                               TextView subtitleText, ContentSectionBinding includedBinding, TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.mainContainer = mainContainer;
        this.actionButton = actionButton;
        this.shadowLayout = shadowLayout;
        this.arrowIcon = arrowIcon;
        this.listView = listView;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.bottomLayout = bottomLayout;
        this.sheetLayout = sheetLayout;
        this.slidingPanel = slidingPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.includedBinding = includedBinding;
        this.footerText = footerText;
    }
}
