/*
 * Declares an abstract binding holding final references to a layout's panels, three labels, three
 * plain views and the binding of an included top bar. The constructor only stores what a subclass
 * passes in.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MainLayoutBinding extends ViewDataBinding {
    public final android.widget.LinearLayout iconPanel;
    public final android.widget.RelativeLayout main;
    public final android.widget.LinearLayout panel2;
    public final android.widget.LinearLayout panel3;
    public final android.widget.LinearLayout panel4;
    public final android.widget.RelativeLayout panel5;
    public final android.widget.LinearLayout panel6;
    public final android.widget.TextView text1;
    public final android.widget.TextView text2;
    public final android.widget.TextView text3;
    /**
     * Holds a nested binding rather than a view, so the included layout's own fields are reached
     * through it.
     */
    public final app.databinding.ContentSectionBinding topBar;
    public final android.view.View view2;
    public final android.view.View view3;
    public final android.view.View view5;
    /**
     * localFieldCount goes to ViewDataBinding to size its observed-field table. Every other
     * argument is stored unchanged in the final field of the same name.
     */
    public MainLayoutBinding(Object bindingComponent, View root, int localFieldCount
    , android.widget.LinearLayout iconPanel
    , android.widget.RelativeLayout main
    , android.widget.LinearLayout panel2
    , android.widget.LinearLayout panel3
    , android.widget.LinearLayout panel4
    , android.widget.RelativeLayout panel5
    , android.widget.LinearLayout panel6
    , android.widget.TextView text1
    , android.widget.TextView text2
    , android.widget.TextView text3
    , app.databinding.ContentSectionBinding topBar
    , android.view.View view2
    , android.view.View view3
    , android.view.View view5
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconPanel = iconPanel;
        this.main = main;
        this.panel2 = panel2;
        this.panel3 = panel3;
        this.panel4 = panel4;
        this.panel5 = panel5;
        this.panel6 = panel6;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.topBar = topBar;
        this.view2 = view2;
        this.view3 = view3;
        this.view5 = view5;
    }
}
