package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The views of the layout that MessageCardBinding binds. */
public abstract class MessageCardBindingBase extends ViewDataBinding {
    public final android.widget.ImageView imageView1;
    public final android.widget.ImageView imageView2;
    public final android.widget.LinearLayout linearLayout1;
    public final android.widget.LinearLayout linearLayout2;
    public final android.widget.RelativeLayout relativeLayout1;
    public final android.widget.RelativeLayout relativeLayout2;
    public final android.widget.RelativeLayout relativeLayout3;
    public final android.widget.RelativeLayout relativeLayout4;
    public final android.widget.RelativeLayout relativeLayout5;
    public final android.widget.RelativeLayout relativeLayout6;
    public final android.widget.RelativeLayout relativeLayout7;
    public final android.widget.TextView label1;
    public final android.widget.TextView label7;
    public final android.widget.TextView textView1;
    public final android.widget.TextView label2;
    public final android.widget.TextView label6;
    public final android.widget.TextView textView2;
    public final android.widget.TextView label3;
    public final android.widget.TextView label8;
    public final android.view.View view1;

    protected MessageCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView imageView1,
            android.widget.ImageView imageView2,
            android.widget.LinearLayout linearLayout1,
            android.widget.LinearLayout linearLayout2,
            android.widget.RelativeLayout relativeLayout1,
            android.widget.RelativeLayout relativeLayout2,
            android.widget.RelativeLayout relativeLayout3,
            android.widget.RelativeLayout relativeLayout4,
            android.widget.RelativeLayout relativeLayout5,
            android.widget.RelativeLayout relativeLayout6,
            android.widget.RelativeLayout relativeLayout7,
            android.widget.TextView label1,
            android.widget.TextView label7,
            android.widget.TextView textView1,
            android.widget.TextView label2,
            android.widget.TextView label6,
            android.widget.TextView textView2,
            android.widget.TextView label3,
            android.widget.TextView label8,
            android.view.View view1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.relativeLayout4 = relativeLayout4;
        this.relativeLayout5 = relativeLayout5;
        this.relativeLayout6 = relativeLayout6;
        this.relativeLayout7 = relativeLayout7;
        this.label1 = label1;
        this.label7 = label7;
        this.textView1 = textView1;
        this.label2 = label2;
        this.label6 = label6;
        this.textView2 = textView2;
        this.label3 = label3;
        this.label8 = label8;
        this.view1 = view1;
    }
}
