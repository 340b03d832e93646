/*
 * Holds final references to five views of one layout, set once by a subclass constructor and never
 * reassigned. The ViewDataBinding base receives only the binding component, root and local field
 * count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The views of the layout that AppCatalogItemBinding binds. */
public abstract class GalleryItemBinding2 extends ViewDataBinding {
    public final android.widget.ImageView imageView1;
    public final android.widget.ImageView imageView2;
    public final co.valrinia.marketing.inbuiltGallery.SquareImageView squareImageView1;
    public final android.view.View view1;
    public final android.widget.TextView textView1;

    /**
     * Subclasses must pass each view in this parameter order, because imageView1 and imageView2
     * share a type and swapping them would still compile.
     */
    protected GalleryItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView imageView1,
            android.widget.ImageView imageView2,
            co.valrinia.marketing.inbuiltGallery.SquareImageView squareImageView1,
            android.view.View view1,
            android.widget.TextView textView1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.squareImageView1 = squareImageView1;
        this.view1 = view1;
        this.textView1 = textView1;
    }
}
