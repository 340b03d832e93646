package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The views of the layout that ShareOptionsBinding2 binds, by the names its screens use. */
public abstract class ButtonPanelBinding extends ViewDataBinding {
    public final android.widget.RelativeLayout relativeLayout1;
    public final android.widget.RelativeLayout relativeLayout2;
    public final android.widget.RelativeLayout relativeLayout3;
    public final android.widget.Button btnNeutral;
    public final android.widget.ImageView imageView1;
    public final android.widget.ImageView imageView2;
    public final android.widget.ImageView imageView3;
    public final android.widget.TextView btnNegative;
    public final android.widget.TextView btnPositive;
    public final android.widget.TextView rateImage;
    public final android.widget.ImageView imageView4;
    public final android.widget.RelativeLayout relativeLayout4;
    public final android.widget.LinearLayout linearLayout1;
    public final android.widget.Button tvFacebook;
    public final android.widget.TextView tvGooglePlus;
    public final android.widget.TextView tvTwitter;
    public final android.view.View view1;
    public final android.view.View view2;
    public final android.view.View view3;
    public final android.view.View view4;

    protected ButtonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.RelativeLayout relativeLayout1,
            android.widget.RelativeLayout relativeLayout2,
            android.widget.RelativeLayout relativeLayout3,
            android.widget.Button btnNeutral,
            android.widget.ImageView imageView1,
            android.widget.ImageView imageView2,
            android.widget.ImageView imageView3,
            android.widget.TextView btnNegative,
            android.widget.TextView btnPositive,
            android.widget.TextView rateImage,
            android.widget.ImageView imageView4,
            android.widget.RelativeLayout relativeLayout4,
            android.widget.LinearLayout linearLayout1,
            android.widget.Button tvFacebook,
            android.widget.TextView tvGooglePlus,
            android.widget.TextView tvTwitter,
            android.view.View view1,
            android.view.View view2,
            android.view.View view3,
            android.view.View view4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.btnNeutral = btnNeutral;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.rateImage = rateImage;
        this.imageView4 = imageView4;
        this.relativeLayout4 = relativeLayout4;
        this.linearLayout1 = linearLayout1;
        this.tvFacebook = tvFacebook;
        this.tvGooglePlus = tvGooglePlus;
        this.tvTwitter = tvTwitter;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
    }
}
