/*
 * Keeps the views of a photo layout in public final fields: a header row, five plain ImageViews,
 * three SquareImageViews, three rows and two caption text views. A subclass supplies them to the
 * constructor, which passes the root and the tracked-field count to ViewDataBinding and stores
 * each view once. Callers then read the fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.utils.views.SquareImageView;

public abstract class PhotoGridBinding extends ViewDataBinding  {
    public final LinearLayout headerRow;
    public final ImageView photoZ;
    public final ImageView photoA;
    public final ImageView photoB;
    /**
     * squareC, squareD and squareE are typed as SquareImageView, unlike the plain ImageView photo
     * fields. Code that depends on that custom type must use these three fields.
     */
    public final SquareImageView squareC;
    public final SquareImageView squareD;
    public final SquareImageView squareE;
    public final ImageView photoF;
    public final ImageView photoG;
    public final RelativeLayout rowH;
    public final RelativeLayout rowI;
    public final RelativeLayout rowJ;
    public final TextView captionK;
    public final TextView captionL;

    /**
     * Arguments are positional. The five ImageView parameters are split around the three
     * SquareImageView ones, so their order must match this list exactly, or photos bind to the
     * wrong fields without any compile error.
     */
    public PhotoGridBinding(Object bindingComponent, View root, int localFieldCount,
                               LinearLayout headerRow,
                               ImageView photoZ,
                               ImageView photoA,
                               ImageView photoB,
                               SquareImageView squareC,
                               SquareImageView squareD,
                               SquareImageView squareE,
                               ImageView photoF,
                               ImageView photoG,
                               RelativeLayout rowH,
                               RelativeLayout rowI,
                               RelativeLayout rowJ,
                               TextView captionK,
                               TextView captionL) {
        // Runs the ViewDataBinding constructor first, as Java requires, passing the root view and
        // the number of observable fields the base class tracks.
        super(bindingComponent, root, localFieldCount);
        this.headerRow = headerRow;
        this.photoZ = photoZ;
        this.photoA = photoA;
        this.photoB = photoB;
        this.squareC = squareC;
        this.squareD = squareD;
        this.squareE = squareE;
        this.photoF = photoF;
        this.photoG = photoG;
        this.rowH = rowH;
        this.rowI = rowI;
        this.rowJ = rowJ;
        this.captionK = captionK;
        this.captionL = captionL;
    }
}
