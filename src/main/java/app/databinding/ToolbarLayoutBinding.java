/*
 * Declares an abstract toolbar binding with public final references to an icon, a linear panel,
 * seven relative layouts, eleven text views and two plain views. All of them are taken from its
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {
    public final android.widget.ImageView icon;
    public final android.widget.LinearLayout panel;
    public final android.widget.RelativeLayout layout1;
    public final android.widget.RelativeLayout layout2;
    public final android.widget.RelativeLayout layout3;
    public final android.widget.RelativeLayout layout4;
    public final android.widget.RelativeLayout layout5;
    public final android.widget.RelativeLayout layout6;
    public final android.widget.RelativeLayout layout7;
    public final android.widget.TextView text1;
    public final android.widget.TextView text2;
    public final android.widget.TextView text3;
    public final android.widget.TextView text4;
    public final android.widget.TextView text5;
    public final android.widget.TextView text6;
    public final android.widget.TextView text7;
    public final android.widget.TextView text8;
    public final android.widget.TextView text9;
    public final android.widget.TextView text10;
    public final android.widget.TextView text11;
    public final android.view.View view1;
    public final android.view.View view2;
    /**
     * Subclasses must pass the views in this parameter order, since each argument is stored by
     * position into the final field of the same name. Nothing is checked.
     */
    public ToolbarLayoutBinding(Object bindingComponent, View root, int localFieldCount
    , android.widget.ImageView icon
    , android.widget.LinearLayout panel
    , android.widget.RelativeLayout layout1
    , android.widget.RelativeLayout layout2
    , android.widget.RelativeLayout layout3
    , android.widget.RelativeLayout layout4
    , android.widget.RelativeLayout layout5
    , android.widget.RelativeLayout layout6
    , android.widget.RelativeLayout layout7
    , android.widget.TextView text1
    , android.widget.TextView text2
    , android.widget.TextView text3
    , android.widget.TextView text4
    , android.widget.TextView text5
    , android.widget.TextView text6
    , android.widget.TextView text7
    , android.widget.TextView text8
    , android.widget.TextView text9
    , android.widget.TextView text10
    , android.widget.TextView text11
    , android.view.View view1
    , android.view.View view2
    ) {
        // ViewDataBinding records the root and component, and uses localFieldCount to size its
        // table of observed local fields.
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.panel = panel;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.layout5 = layout5;
        this.layout6 = layout6;
        this.layout7 = layout7;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.text10 = text10;
        this.text11 = text11;
        this.view1 = view1;
        this.view2 = view2;
    }
}
