package app.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** The views of the layout that ContactInfoBinding binds. */
public abstract class ContactInfoBindingBase extends ViewDataBinding {
    public final View view1;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ConstraintLayout constraintLayout1;
    public final RelativeLayout relativeLayout1;
    public final RelativeLayout relativeLayout2;
    public final RelativeLayout relativeLayout3;
    public final RelativeLayout relativeLayout4;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textOne;
    public final TextView textFive;
    public final TextView textTwo;
    public final TextView textSix;

    protected ContactInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            View view1,
            ImageView imageView1,
            ImageView imageView2,
            ImageView imageView3,
            ImageView imageView4,
            ImageView imageView5,
            ConstraintLayout constraintLayout1,
            RelativeLayout relativeLayout1,
            RelativeLayout relativeLayout2,
            RelativeLayout relativeLayout3,
            RelativeLayout relativeLayout4,
            TextView textThree,
            TextView textFour,
            TextView textOne,
            TextView textFive,
            TextView textTwo,
            TextView textSix) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view1 = view1;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.constraintLayout1 = constraintLayout1;
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.relativeLayout4 = relativeLayout4;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textOne = textOne;
        this.textFive = textFive;
        this.textTwo = textTwo;
        this.textSix = textSix;
    }
}
