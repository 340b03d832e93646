/*
 * Holds final references to the views of a RecyclerView-based screen: back, share and close image
 * views, a ProgressWheel, the RecyclerView, the empty, add and arrow containers, a content layout,
 * and two text views. The constructor forwards the first three arguments to ViewDataBinding and
 * copies the others into same-named fields. Nothing here decides which of these views is shown.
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

public abstract class PhotoGridBinding2 extends ViewDataBinding {

    public final ImageView backButton;
    public final ImageView shareButton;
    public final ImageView closeButton;
    public final ProgressWheel progressWheel;
    public final RecyclerView recyclerView;
    public final RelativeLayout emptyLayout;
    public final RelativeLayout addLayout;
    public final LinearLayout contentLayout;
    public final RelativeLayout arrowLayout;
    public final TextView emptyText;
    public final TextView addText;

    /**
     * Same-typed arguments, such as the three ImageViews, are told apart only by position, so a
     * caller that swaps them still compiles.
     */
    public PhotoGridBinding2(Object bindingComponent, View root, int localFieldCount, ImageView backButton, ImageView shareButton,
                             ImageView closeButton, ProgressWheel progressWheel, RecyclerView recyclerView, RelativeLayout emptyLayout,
                             RelativeLayout addLayout, LinearLayout contentLayout, RelativeLayout arrowLayout, TextView emptyText,
                             TextView addText) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.closeButton = closeButton;
        this.progressWheel = progressWheel;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.addLayout = addLayout;
        this.contentLayout = contentLayout;
        this.arrowLayout = arrowLayout;
        this.emptyText = emptyText;
        this.addText = addText;
    }
}
