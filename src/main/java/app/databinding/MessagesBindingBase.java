package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The views of the layout that MessagesBinding binds. */
public abstract class MessagesBindingBase extends ViewDataBinding {
    public final android.widget.ImageView imageView1;
    public final android.widget.ImageView imageView2;
    public final android.widget.ImageView imageView3;
    public final co.valrinia.marketing.utils.ProgressWheel progressWheel1;
    public final androidx.recyclerview.widget.RecyclerView recyclerView1;
    public final android.widget.RelativeLayout relativeLayout1;
    public final android.widget.RelativeLayout relativeLayout2;
    public final android.widget.LinearLayout linearLayout1;
    public final android.widget.RelativeLayout panel3;
    public final android.widget.RelativeLayout relativeLayout3;
    public final android.widget.RelativeLayout relativeLayout4;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout1;
    public final android.widget.TextView label2;
    public final android.widget.TextView label1;
    public final android.view.View view1;

    protected MessagesBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView imageView1,
            android.widget.ImageView imageView2,
            android.widget.ImageView imageView3,
            co.valrinia.marketing.utils.ProgressWheel progressWheel1,
            androidx.recyclerview.widget.RecyclerView recyclerView1,
            android.widget.RelativeLayout relativeLayout1,
            android.widget.RelativeLayout relativeLayout2,
            android.widget.LinearLayout linearLayout1,
            android.widget.RelativeLayout panel3,
            android.widget.RelativeLayout relativeLayout3,
            android.widget.RelativeLayout relativeLayout4,
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout1,
            android.widget.TextView label2,
            android.widget.TextView label1,
            android.view.View view1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.progressWheel1 = progressWheel1;
        this.recyclerView1 = recyclerView1;
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayout2 = relativeLayout2;
        this.linearLayout1 = linearLayout1;
        this.panel3 = panel3;
        this.relativeLayout3 = relativeLayout3;
        this.relativeLayout4 = relativeLayout4;
        this.swipeRefreshLayout1 = swipeRefreshLayout1;
        this.label2 = label2;
        this.label1 = label1;
        this.view1 = view1;
    }
}
