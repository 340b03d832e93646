package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The views of the layout that ProductSwitchBinding binds. */
public abstract class ProductSwitchBindingBase extends ViewDataBinding {
    public final android.widget.ImageView imageView1;
    public final android.widget.RelativeLayout relativeLayout1;
    public final android.widget.RelativeLayout panelSecond;
    public final android.widget.RelativeLayout relativeLayout2;
    public final android.widget.TextView label;
    public final android.view.View view1;

    protected ProductSwitchBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView imageView1,
            android.widget.RelativeLayout relativeLayout1,
            android.widget.RelativeLayout panelSecond,
            android.widget.RelativeLayout relativeLayout2,
            android.widget.TextView label,
            android.view.View view1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
        this.relativeLayout1 = relativeLayout1;
        this.panelSecond = panelSecond;
        this.relativeLayout2 = relativeLayout2;
        this.label = label;
        this.view1 = view1;
    }
}
