/*
 * Holds the views of an image cropping screen in public final fields: a top bar, a control bar, a
 * bottom bar, rows, a plain preview ImageView, an ImageCropView and a header section. A subclass
 * passes them to the constructor, which forwards the root and the tracked-field count to
 * ViewDataBinding and stores the rest unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.naver.android.helloyako.imagecrop.view.ImageCropView;

public abstract class ImageCropBinding extends ViewDataBinding  {
    public final LinearLayout topBar;
    public final RelativeLayout rowZ;
    public final LinearLayout controlBar;
    public final RelativeLayout rowB;
    public final RelativeLayout rowC;
    public final ImageView previewImage;
    /**
     * cropView uses ImageCropView from an imported library. It is the only view type in this class
     * that comes from outside Android and AndroidX.
     */
    public final ImageCropView cropView;
    public final RelativeLayout rowF;
    public final LinearLayout bottomBar;
    public final ContentSectionBinding headerInclude;

    /**
     * Arguments are positional, and several share the LinearLayout or RelativeLayout type, so the
     * order must match the parameter list or the bars and rows bind to the wrong fields.
     */
    public ImageCropBinding(Object bindingComponent, View root, int localFieldCount,
                               LinearLayout topBar,
                               RelativeLayout rowZ,
                               LinearLayout controlBar,
                               RelativeLayout rowB,
                               RelativeLayout rowC,
                               ImageView previewImage,
                               ImageCropView cropView,
                               RelativeLayout rowF,
                               LinearLayout bottomBar,
                               ContentSectionBinding headerInclude) {
        // The base ViewDataBinding constructor runs first, with the binding component, the root
        // view and the count of observable fields it tracks.
        super(bindingComponent, root, localFieldCount);
        this.topBar = topBar;
        this.rowZ = rowZ;
        this.controlBar = controlBar;
        this.rowB = rowB;
        this.rowC = rowC;
        this.previewImage = previewImage;
        this.cropView = cropView;
        this.rowF = rowF;
        this.bottomBar = bottomBar;
        this.headerInclude = headerInclude;
    }
}
