/*
 * Declares an abstract header binding with public final references to two images, seven container
 * layouts, six text views and one plain view. All of them are set once from constructor arguments.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileHeaderBinding2 extends ViewDataBinding {
    public final android.widget.ImageView image1;
    public final android.widget.ImageView image2;
    public final android.widget.LinearLayout panel1;
    public final android.widget.LinearLayout panel2;
    public final android.widget.RelativeLayout panel3;
    public final android.widget.RelativeLayout panel4;
    public final android.widget.RelativeLayout panel5;
    public final android.widget.RelativeLayout panel6;
    public final android.widget.RelativeLayout panel7;
    public final android.widget.TextView text10;
    public final android.widget.TextView text11;
    public final android.widget.TextView text8;
    public final android.widget.TextView text9;
    /**
     * view10 and view3 are typed as TextView, so callers can use text methods on them directly.
     */
    public final android.widget.TextView view10;
    public final android.widget.TextView view3;
    public final android.view.View view6;
    /**
     * Hands bindingComponent, root and localFieldCount to ViewDataBinding, then copies each view
     * argument into the same-named final field. Nothing is checked or cast here, so a subclass
     * must pass the views in this exact parameter order.
     */
    public ProfileHeaderBinding2(Object bindingComponent, View root, int localFieldCount
    , android.widget.ImageView image1
    , android.widget.ImageView image2
    , android.widget.LinearLayout panel1
    , android.widget.LinearLayout panel2
    , android.widget.RelativeLayout panel3
    , android.widget.RelativeLayout panel4
    , android.widget.RelativeLayout panel5
    , android.widget.RelativeLayout panel6
    , android.widget.RelativeLayout panel7
    , android.widget.TextView text10
    , android.widget.TextView text11
    , android.widget.TextView text8
    , android.widget.TextView text9
    , android.widget.TextView view10
    , android.widget.TextView view3
    , android.view.View view6
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image1 = image1;
        this.image2 = image2;
        this.panel1 = panel1;
        this.panel2 = panel2;
        this.panel3 = panel3;
        this.panel4 = panel4;
        this.panel5 = panel5;
        this.panel6 = panel6;
        this.panel7 = panel7;
        this.text10 = text10;
        this.text11 = text11;
        this.text8 = text8;
        this.text9 = text9;
        this.view10 = view10;
        this.view3 = view3;
        this.view6 = view6;
    }
}
