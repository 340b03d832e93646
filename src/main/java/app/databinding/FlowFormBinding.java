/*
 * Holds final references to 17 members of one data-binding layout: sixteen views and one nested
 * ContentSectionBinding. All are set once by the constructor after the ViewDataBinding base
 * receives the binding component, root view and local-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.utils.flowlayout.FlowLayout;
import co.valrinia.marketing.utils.views.InteractiveScrollView;

public abstract class FlowFormBinding extends ViewDataBinding {
    public final LinearLayout linearLayout1;
    public final RelativeLayout relativeLayout1;
    public final EditText editText1;
    /**
     * FlowLayout and InteractiveScrollView are project view types, and these typed fields expose
     * their own methods without a cast.
     */
    public final FlowLayout flowLayout;
    public final ImageView imageView1;
    public final ProgressBar progressBar;
    public final RelativeLayout relativeLayout2;
    public final RelativeLayout relativeLayout3;
    public final RelativeLayout relativeLayout4;
    public final LinearLayout linearLayout2;
    public final InteractiveScrollView interactiveScrollView;
    public final LinearLayout linearLayout3;
    /**
     * includedBinding is a binding object, not a view, so the views inside it are reached through
     * its fields.
     */
    public final ContentSectionBinding includedBinding;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final View view1;

    /**
     * Arguments bind by position. relativeLayout2 to relativeLayout4 are three adjacent
     * RelativeLayout parameters, so exchanging two of them compiles and leaves the fields pointing
     * at the wrong widgets.
     */
    public FlowFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout linearLayout1, RelativeLayout relativeLayout1, EditText editText1,
        FlowLayout flowLayout, ImageView imageView1, ProgressBar progressBar,
        RelativeLayout relativeLayout2, RelativeLayout relativeLayout3,
        RelativeLayout relativeLayout4, LinearLayout linearLayout2,
        InteractiveScrollView interactiveScrollView, LinearLayout linearLayout3,
        ContentSectionBinding includedBinding, TextView textView1, TextView textView2,
        TextView textView3, View view1) {
        // This call must precede the assignments, and _localFieldCount has to cover every
        // observable local field the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout1 = linearLayout1;
        this.relativeLayout1 = relativeLayout1;
        this.editText1 = editText1;
        this.flowLayout = flowLayout;
        this.imageView1 = imageView1;
        this.progressBar = progressBar;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.relativeLayout4 = relativeLayout4;
        this.linearLayout2 = linearLayout2;
        this.interactiveScrollView = interactiveScrollView;
        this.linearLayout3 = linearLayout3;
        this.includedBinding = includedBinding;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.view1 = view1;
    }
}
