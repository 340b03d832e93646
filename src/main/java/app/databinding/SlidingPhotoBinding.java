/*
 * Keeps final references to the views of a RecyclerView screen inside a SlidingUpPanelLayout:
 * back, share and close image views, a ProgressWheel, the empty, add, list and header containers,
 * two text views and the nested topBar binding. The constructor forwards the first three arguments
 * to ViewDataBinding and assigns every other argument to its same-named field, once, with no
 * checks.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.valrinia.marketing.utils.ProgressWheel;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class SlidingPhotoBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final ImageView backButton;
    public final ImageView shareButton;
    public final ImageView closeButton;
    public final RelativeLayout headerLayout;
    public final ProgressWheel progressWheel;
    public final RecyclerView recyclerView;
    public final RelativeLayout emptyLayout;
    public final RelativeLayout addLayout;
    public final RelativeLayout listLayout;
    public final SlidingUpPanelLayout slidingPanel;
    /**
     * Held as a binding object, so the top bar's own views are reached one level further down.
     */
    public final ContentSectionBinding topBar;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * The three ImageView and four RelativeLayout parameters are told apart only by position. A
     * caller that swaps two of them compiles but attaches the wrong view to each field.
     */
    public SlidingPhotoBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, ImageView backButton,
                               ImageView shareButton, ImageView closeButton, RelativeLayout headerLayout, ProgressWheel progressWheel,
                               RecyclerView recyclerView, RelativeLayout emptyLayout, RelativeLayout addLayout,
                               RelativeLayout listLayout, SlidingUpPanelLayout slidingPanel, ContentSectionBinding topBar,
                               TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.closeButton = closeButton;
        this.headerLayout = headerLayout;
        this.progressWheel = progressWheel;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.addLayout = addLayout;
        this.listLayout = listLayout;
        this.slidingPanel = slidingPanel;
        this.topBar = topBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
