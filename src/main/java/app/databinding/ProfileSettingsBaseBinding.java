/*
 * Holds final references to the views of a profile settings layout, for a concrete binding
 * subclass to supply. Its only code is the constructor, which forwards the binding component, root
 * and local field count to ViewDataBinding. It then stores each view argument in the field of the
 * same name and adds no dirty-flag or rebind logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/**
 * Being abstract, the class leaves executeBindings and the other abstract ViewDataBinding methods
 * to its subclass.
 */
public abstract class ProfileSettingsBaseBinding extends ViewDataBinding {

    /**
     * The image views are assigned once in the constructor and, being final, cannot be replaced
     * later; a subclass that needs a different view must pass it at construction.
     */
    public final ImageView imageView1;

    public final ImageView imageView2;

    public final ImageView imageView3;

    public final ImageView imageView4;

    public final ImageView imageView5;

    public final ImageView imageView6;

    public final ImageView imageView7;

    public final ImageView imageView8;

    public final ImageView imageView9;

    public final ImageView imageView10;

    public final ImageView imageView11;

    public final ImageView imageView12;

    /**
     * Declared as NestedScrollView, so the subclass must pass a view of that type in this
     * position.
     */
    public final NestedScrollView scrollView;

    public final RelativeLayout relativeLayout1;

    public final RelativeLayout relativeLayout2;

    public final RelativeLayout relativeLayout3;

    public final RelativeLayout relativeLayout4;

    public final RelativeLayout relativeLayout5;

    public final RelativeLayout relativeLayout6;

    public final RelativeLayout relativeLayout7;

    public final RelativeLayout relativeLayout8;

    /**
     * The only LinearLayout among the layouts. It sits between relativeLayout8 and relativeLayout9
     * in the parameter list, which fixes where callers place it.
     */
    public final LinearLayout linearLayout;

    public final RelativeLayout relativeLayout9;

    public final RelativeLayout relativeLayout10;

    public final RelativeLayout relativeLayout11;

    public final RelativeLayout relativeLayout12;

    public final RelativeLayout relativeLayout13;

    public final RelativeLayout relativeLayout14;

    public final RelativeLayout relativeLayout15;

    public final RelativeLayout relativeLayout16;

    public final RelativeLayout relativeLayout17;

    public final RelativeLayout relativeLayout18;

    public final RelativeLayout relativeLayout19;

    public final RelativeLayout relativeLayout20;

    /**
     * The text views are stored as passed and nothing here checks them for null, so a missing view
     * only shows up when a subclass uses the field.
     */
    public final TextView textView1;

    public final TextView textView2;

    public final TextView textView3;

    public final TextView textView4;

    public final TextView textView5;

    public final TextView textView6;

    public final TextView textView7;

    public final TextView textView8;

    public final TextView textView9;

    public final TextView textView10;

    public final TextView textView11;

    /**
     * Declared as plain View, so any widget type can be passed in this last position.
     */
    public final View view;

    /**
     * The parameters run in long blocks of the same type, so two swapped arguments of one type
     * compile silently and bind the wrong view. Keep this order in step with every subclass's
     * super call.
     */
    public ProfileSettingsBaseBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4,
            ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8,
            ImageView imageView9, ImageView imageView10, ImageView imageView11, ImageView imageView12,
            NestedScrollView scrollView, RelativeLayout relativeLayout1, RelativeLayout relativeLayout2,
            RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5,
            RelativeLayout relativeLayout6, RelativeLayout relativeLayout7, RelativeLayout relativeLayout8,
            LinearLayout linearLayout, RelativeLayout relativeLayout9, RelativeLayout relativeLayout10,
            RelativeLayout relativeLayout11, RelativeLayout relativeLayout12, RelativeLayout relativeLayout13,
            RelativeLayout relativeLayout14, RelativeLayout relativeLayout15, RelativeLayout relativeLayout16,
            RelativeLayout relativeLayout17, RelativeLayout relativeLayout18, RelativeLayout relativeLayout19,
            RelativeLayout relativeLayout20, TextView textView1, TextView textView2, TextView textView3,
            TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8,
            TextView textView9, TextView textView10, TextView textView11, View view) {
        // The super call must come first; localFieldCount sizes the superclass's table of observed
        // local fields.
        super(bindingComponent, root, localFieldCount);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.imageView12 = imageView12;
        this.scrollView = scrollView;
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.relativeLayout4 = relativeLayout4;
        this.relativeLayout5 = relativeLayout5;
        this.relativeLayout6 = relativeLayout6;
        this.relativeLayout7 = relativeLayout7;
        this.relativeLayout8 = relativeLayout8;
        this.linearLayout = linearLayout;
        this.relativeLayout9 = relativeLayout9;
        this.relativeLayout10 = relativeLayout10;
        this.relativeLayout11 = relativeLayout11;
        this.relativeLayout12 = relativeLayout12;
        this.relativeLayout13 = relativeLayout13;
        this.relativeLayout14 = relativeLayout14;
        this.relativeLayout15 = relativeLayout15;
        this.relativeLayout16 = relativeLayout16;
        this.relativeLayout17 = relativeLayout17;
        this.relativeLayout18 = relativeLayout18;
        this.relativeLayout19 = relativeLayout19;
        this.relativeLayout20 = relativeLayout20;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.view = view;
    }

}
