/*
 * Keeps final references to twenty members of one data-binding layout, including a
 * SlidingUpPanelLayout, an EditText and a nested ContentSectionBinding. They are set once by the
 * constructor after ViewDataBinding receives the binding component, root view and local-field
 * count. Callers work with the widgets through these fields, while the root stays with the base
 * class.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class SlidingPanelBinding7 extends ViewDataBinding {
    public final LinearLayout linearLayout1;
    public final TextView textView1;
    public final TextView textView2;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final LinearLayout linearLayout2;
    public final RelativeLayout relativeLayout1;
    public final LinearLayout linearLayout3;
    public final RelativeLayout relativeLayout2;
    public final RelativeLayout relativeLayout3;
    public final RelativeLayout relativeLayout4;
    /**
     * Typing the field as SlidingUpPanelLayout gives callers that library layout's own methods
     * directly, without a cast.
     */
    public final SlidingUpPanelLayout slidingUpPanelLayout;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    /**
     * The nested binding is not a view; whatever it covers is reached through its fields.
     */
    public final ContentSectionBinding includedBinding;
    public final TextView textView6;
    /**
     * editText1 is a plain EditText, so only the standard EditText API is available on it here.
     */
    public final EditText editText1;
    public final View view1;
    public final View view2;

    /**
     * Arguments map by position. textView3 to textView5 are three adjacent TextView parameters,
     * and textView1 and textView2 are another pair, so a swap inside either run compiles and
     * mis-assigns text targets.
     */
    public SlidingPanelBinding7(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout linearLayout1, TextView textView1, TextView textView2, ImageView imageView1,
        ImageView imageView2, LinearLayout linearLayout2, RelativeLayout relativeLayout1,
        LinearLayout linearLayout3, RelativeLayout relativeLayout2,
        RelativeLayout relativeLayout3, RelativeLayout relativeLayout4,
        SlidingUpPanelLayout slidingUpPanelLayout, TextView textView3, TextView textView4,
        TextView textView5, ContentSectionBinding includedBinding, TextView textView6,
        EditText editText1, View view1, View view2) {
        // The base call comes first and takes the local-field count that bounds which observable
        // local fields the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout1 = linearLayout1;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.linearLayout2 = linearLayout2;
        this.relativeLayout1 = relativeLayout1;
        this.linearLayout3 = linearLayout3;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.relativeLayout4 = relativeLayout4;
        this.slidingUpPanelLayout = slidingUpPanelLayout;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.includedBinding = includedBinding;
        this.textView6 = textView6;
        this.editText1 = editText1;
        this.view1 = view1;
        this.view2 = view2;
    }
}
