/*
 * Holds typed final references to fifteen views and one included layout binding of a single
 * screen, assigned once by a subclass constructor. PhotosBinding fills it from its mapped slots 0
 * to 15 in parameter order, so the slot numbers there and the parameter order here must change
 * together.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The views of the posts and offers screen (posts_offers) that PostAndOffers reads. */
public abstract class PostsOffersScreenBinding extends ViewDataBinding {
    public final android.widget.RelativeLayout rootLayout;
    /**
     * A binding, not a view. PhotosBinding registers it as a contained binding and forwards dirty
     * marks and bind passes to it.
     */
    public final app.databinding.ContentSectionBinding toolbar;
    public final android.widget.RelativeLayout postLayout;
    public final android.widget.RelativeLayout offerLayout;
    public final android.widget.ImageView mainImage;
    public final android.view.View topDivider;
    public final android.widget.RelativeLayout listLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.ProgressBar loadMoreProgress;
    public final android.widget.RelativeLayout emptyTextLayout;
    public final android.widget.ImageView emptyImage;
    public final android.widget.TextView emptyTitle;
    public final android.widget.TextView emptyMessage;
    public final android.widget.ImageView emptyArrow;
    /**
     * addButton is typed as a TextView, not a Button, so it is driven through the plain View and
     * TextView APIs.
     */
    public final android.widget.TextView addButton;
    public final android.widget.ImageView downArrow;

    /**
     * Several neighbouring parameters share a type, such as postLayout and offerLayout, or
     * emptyTitle and emptyMessage. A reordered argument therefore compiles and quietly puts the
     * wrong view in a field.
     */
    protected PostsOffersScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.RelativeLayout rootLayout,
            app.databinding.ContentSectionBinding toolbar,
            android.widget.RelativeLayout postLayout,
            android.widget.RelativeLayout offerLayout,
            android.widget.ImageView mainImage,
            android.view.View topDivider,
            android.widget.RelativeLayout listLayout,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.widget.ProgressBar loadMoreProgress,
            android.widget.RelativeLayout emptyTextLayout,
            android.widget.ImageView emptyImage,
            android.widget.TextView emptyTitle,
            android.widget.TextView emptyMessage,
            android.widget.ImageView emptyArrow,
            android.widget.TextView addButton,
            android.widget.ImageView downArrow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.postLayout = postLayout;
        this.offerLayout = offerLayout;
        this.mainImage = mainImage;
        this.topDivider = topDivider;
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.loadMoreProgress = loadMoreProgress;
        this.emptyTextLayout = emptyTextLayout;
        this.emptyImage = emptyImage;
        this.emptyTitle = emptyTitle;
        this.emptyMessage = emptyMessage;
        this.emptyArrow = emptyArrow;
        this.addButton = addButton;
        this.downArrow = downArrow;
    }
}
