/*
 * Abstract data-binding base that holds twelve views of one layout as public final fields. Each
 * field is set once, from the constructor argument at the same position. A subclass finds the
 * views and passes them in, and screens then reach the views through these fields, not through
 * findViewById.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import co.valrinia.marketing.utils.views.RoundRectCornerImageView;
import co.valrinia.marketing.utils.views.SquareImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** The views of the layout that ImageUploadBinding binds. */
public abstract class BaseViewBinding extends ViewDataBinding {
    /**
     * These references are fixed for the binding's life, so a view that is replaced in the layout
     * at run time is not followed.
     */
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    /**
     * Two fields use the app's RoundRectCornerImageView and one uses SquareImageView, so the views
     * at those positions must be of those types.
     */
    public final RoundRectCornerImageView roundRectCornerImageView1;
    public final RoundRectCornerImageView roundRectCornerImageView2;
    public final SquareImageView squareImageView1;
    public final ImageView imageView4;
    public final RelativeLayout relativeLayout1;
    public final RelativeLayout relativeLayout2;
    public final RelativeLayout relativeLayout3;
    public final RelativeLayout relativeLayout4;
    public final TextView captionText;

    /**
     * Views are assigned by position only. Passing two views of the same type in the wrong order
     * compiles, but it binds the wrong view to a field.
     */
    protected BaseViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView1,
            ImageView imageView2,
            ImageView imageView3,
            RoundRectCornerImageView roundRectCornerImageView1,
            RoundRectCornerImageView roundRectCornerImageView2,
            SquareImageView squareImageView1,
            ImageView imageView4,
            RelativeLayout relativeLayout1,
            RelativeLayout relativeLayout2,
            RelativeLayout relativeLayout3,
            RelativeLayout relativeLayout4,
            TextView captionText) {
        // The binding component, root and local field count go to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.roundRectCornerImageView1 = roundRectCornerImageView1;
        this.roundRectCornerImageView2 = roundRectCornerImageView2;
        this.squareImageView1 = squareImageView1;
        this.imageView4 = imageView4;
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.relativeLayout4 = relativeLayout4;
        this.captionText = captionText;
    }
}
