package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The views of the layout that MainActivityBinding3 binds. */
public abstract class MainActivityBindingBase extends ViewDataBinding {
    public final android.widget.LinearLayout linearLayout1;
    public final android.widget.ImageView imageView1;
    public final android.widget.RelativeLayout relativeLayout1;
    public final co.valrinia.marketing.utils.ProgressWheel progressWheel1;
    public final android.widget.RelativeLayout relativeLayout2;
    public final android.widget.RelativeLayout relativeLayout3;
    public final com.sothree.slidinguppanel.SlidingUpPanelLayout panel4;
    public final app.databinding.ContentSectionBinding includedBinding;
    public final android.widget.RelativeLayout slidingPanel;
    public final android.view.View view1;
    public final android.widget.LinearLayout linearLayout2;
    public final android.webkit.WebView webView1;

    protected MainActivityBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout linearLayout1,
            android.widget.ImageView imageView1,
            android.widget.RelativeLayout relativeLayout1,
            co.valrinia.marketing.utils.ProgressWheel progressWheel1,
            android.widget.RelativeLayout relativeLayout2,
            android.widget.RelativeLayout relativeLayout3,
            com.sothree.slidinguppanel.SlidingUpPanelLayout panel4,
            app.databinding.ContentSectionBinding includedBinding,
            android.widget.RelativeLayout slidingPanel,
            android.view.View view1,
            android.widget.LinearLayout linearLayout2,
            android.webkit.WebView webView1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout1 = linearLayout1;
        this.imageView1 = imageView1;
        this.relativeLayout1 = relativeLayout1;
        this.progressWheel1 = progressWheel1;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.panel4 = panel4;
        this.includedBinding = includedBinding;
        this.slidingPanel = slidingPanel;
        this.view1 = view1;
        this.linearLayout2 = linearLayout2;
        this.webView1 = webView1;
    }
}
