/*
 * Abstract base binding that holds final references to seventeen views of a top bar: two images,
 * eight RelativeLayouts for the close, drop-down, help and right-side areas, left and right
 * LinearLayout containers, and five text views. Subclasses locate the views and pass them to the
 * constructor. The constructor hands the component, root and local field count to ViewDataBinding
 * before it stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TopBarBinding extends ViewDataBinding {
    public final ImageView closeImage;
    public final ImageView dropDownImage;
    public final RelativeLayout closeLayout;
    public final RelativeLayout dropDownLayout;
    public final RelativeLayout midelLayout;
    public final RelativeLayout rightDummyLayout;
    public final RelativeLayout helpLayout;
    public final RelativeLayout rightTwoLayout;
    public final LinearLayout leftContainer;
    public final LinearLayout rightContainer;
    public final RelativeLayout rightLayout;
    public final RelativeLayout rightDummyContainer;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;

    /**
     * Each parameter is stored in the field of the same name, so a subclass must pass the views in
     * exactly this order; swapping two views of the same type still compiles but wires the wrong
     * view.
     */
    public TopBarBinding(Object bindingComponent, View root, int localFieldCount,
                         ImageView closeImage
            , ImageView dropDownImage
            , RelativeLayout closeLayout
            , RelativeLayout dropDownLayout
            , RelativeLayout midelLayout
            , RelativeLayout rightDummyLayout
            , RelativeLayout helpLayout
            , RelativeLayout rightTwoLayout
            , LinearLayout leftContainer
            , LinearLayout rightContainer
            , RelativeLayout rightLayout
            , RelativeLayout rightDummyContainer
            , TextView titleText
            , TextView subtitleText
            , TextView firstLabel
            , TextView secondLabel
            , TextView thirdLabel
    ) {
        // Java requires the superclass to be built before any final field is assigned.
        super(bindingComponent, root, localFieldCount);

        this.closeImage = closeImage;
        this.dropDownImage = dropDownImage;
        this.closeLayout = closeLayout;
        this.dropDownLayout = dropDownLayout;
        this.midelLayout = midelLayout;
        this.rightDummyLayout = rightDummyLayout;
        this.helpLayout = helpLayout;
        this.rightTwoLayout = rightTwoLayout;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.rightLayout = rightLayout;
        this.rightDummyContainer = rightDummyContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }
}
