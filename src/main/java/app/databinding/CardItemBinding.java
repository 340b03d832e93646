/*
 * Holds final references to the eight views of one item layout: an ImageView, three
 * RelativeLayouts and four TextViews. The constructor forwards the binding component, root and
 * local-field count to ViewDataBinding, then stores each view in its field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {

    /**
     * Arguments are positional. The three RelativeLayouts and the four TextViews each share a
     * type, so a reordered call compiles but binds the wrong views.
     */
    public CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageResMainStore
        , RelativeLayout rlleft
        , RelativeLayout rlMainBeds
        , RelativeLayout rlRight
        , TextView filters
        , TextView textBeds
        , TextView textRating
        , TextView textReviews
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageResMainStore = imageResMainStore;
        this.rlleft = rlleft;
        this.rlMainBeds = rlMainBeds;
        this.rlRight = rlRight;
        this.filters = filters;
        this.textBeds = textBeds;
        this.textRating = textRating;
        this.textReviews = textReviews;
    }
    public final ImageView imageResMainStore;
    public final RelativeLayout rlleft;
    public final RelativeLayout rlMainBeds;
    public final RelativeLayout rlRight;
    public final TextView filters;
    public final TextView textBeds;
    public final TextView textRating;
    public final TextView textReviews;

}
