/*
 * Carries typed references to every view of one large layout, plus the binding object of a nested
 * layout, as public final fields that callers read directly. The protected constructor takes all
 * of them in one fixed positional order. It passes the binding component, root and local field
 * count on to ViewDataBinding, then copies each argument into its field. Nothing here binds data
 * or reacts to changes; a concrete subclass supplies the views.
 */
package app.databinding;

import android.view.View;
import co.valrinia.marketing.utils.views.CustomCircleView;

import androidx.databinding.ViewDataBinding;

/** The views of the layout that ColorPickerBinding binds. */
public abstract class CircleMenuBinding extends ViewDataBinding {
    /**
     * The CustomCircleView fields hold the app's own view class from utils.views. This class only
     * keeps the references and never calls into them.
     */
    public final CustomCircleView customCircleView1;
    public final CustomCircleView customCircleView2;
    public final CustomCircleView customCircleView3;
    public final CustomCircleView customCircleView4;
    public final CustomCircleView customCircleView5;
    public final CustomCircleView customCircleView6;
    public final CustomCircleView customCircleView7;
    public final CustomCircleView customCircleView8;
    public final CustomCircleView customCircleView9;
    public final CustomCircleView customCircleView10;
    public final CustomCircleView customCircleView11;
    public final CustomCircleView customCircleView12;
    /**
     * mboundView0 is a RelativeLayout kept as a public final field like the rest, so callers can
     * reach it directly.
     */
    public final android.widget.RelativeLayout mboundView0;
    public final android.widget.RelativeLayout relativeLayout2;
    public final android.widget.TextView textView1;
    /**
     * The ImageView fields numbered 1 to 12 are declared here, while imageView13 is declared
     * further down among the layouts. Pick a field by its name, since the numbering does not
     * follow declaration order.
     */
    public final android.widget.ImageView imageView1;
    public final android.widget.ImageView imageView2;
    public final android.widget.ImageView imageView3;
    public final android.widget.ImageView imageView4;
    public final android.widget.ImageView imageView5;
    public final android.widget.ImageView imageView6;
    public final android.widget.ImageView imageView7;
    public final android.widget.ImageView imageView8;
    public final android.widget.ImageView imageView9;
    public final android.widget.ImageView imageView10;
    public final android.widget.ImageView imageView11;
    public final android.widget.ImageView imageView12;
    /**
     * The EditText fields give direct access to the text inputs. The binding keeps no copy of
     * their text, so any current value must be read from the view itself.
     */
    public final android.widget.EditText editText1;
    public final android.widget.EditText editText2;
    public final android.widget.EditText editText3;
    public final android.widget.EditText editText4;
    public final android.widget.EditText editText5;
    /**
     * frameLayout1 to frameLayout12 share one type, so the compiler cannot catch two of them
     * passed in swapped order.
     */
    public final android.widget.FrameLayout frameLayout1;
    public final android.widget.FrameLayout frameLayout2;
    public final android.widget.FrameLayout frameLayout3;
    public final android.widget.FrameLayout frameLayout4;
    public final android.widget.FrameLayout frameLayout5;
    public final android.widget.FrameLayout frameLayout6;
    public final android.widget.FrameLayout frameLayout7;
    public final android.widget.FrameLayout frameLayout8;
    public final android.widget.FrameLayout frameLayout9;
    public final android.widget.FrameLayout frameLayout10;
    public final android.widget.FrameLayout frameLayout11;
    public final android.widget.FrameLayout frameLayout12;
    /**
     * imageView13 sits between the frame layouts and the linear layouts in both the field list and
     * the constructor parameters, not next to imageView12.
     */
    public final android.widget.ImageView imageView13;
    public final android.widget.LinearLayout linearLayout1;
    public final android.widget.LinearLayout linearLayout2;
    public final android.widget.LinearLayout linearLayout3;
    public final android.widget.LinearLayout linearLayout4;
    /**
     * gridView1 and recyclerView1 are list containers. This class only stores them and sets no
     * adapter or layout manager, so they show items only once code outside this class configures
     * them.
     */
    public final android.widget.GridView gridView1;
    public final android.widget.LinearLayout linearLayout5;
    public final android.widget.LinearLayout linearLayout6;
    public final android.widget.LinearLayout linearLayout7;
    public final android.widget.LinearLayout linearLayout8;
    public final androidx.recyclerview.widget.RecyclerView recyclerView1;
    public final android.widget.RelativeLayout relativeLayout3;
    public final android.widget.RelativeLayout relativeLayout4;
    public final android.widget.RelativeLayout relativeLayout5;
    public final android.widget.RelativeLayout relativeLayout6;
    public final android.widget.RelativeLayout relativeLayout7;
    public final android.widget.RelativeLayout relativeLayout8;
    public final android.widget.RelativeLayout relativeLayout9;
    public final android.widget.RelativeLayout relativeLayout10;
    public final android.widget.RelativeLayout relativeLayout11;
    public final android.widget.RelativeLayout relativeLayout12;
    public final android.widget.RelativeLayout relativeLayout13;
    public final android.widget.RelativeLayout relativeLayout14;
    /**
     * relativeLayout1 is declared after relativeLayout14, and relativeLayout2 near the top. A
     * caller that follows the numbers instead of the declared order would pass views into the
     * wrong parameters.
     */
    public final android.widget.RelativeLayout relativeLayout1;
    public final android.widget.RelativeLayout relativeLayout15;
    public final android.widget.LinearLayout linearLayout9;
    /**
     * nestedScrollView1 comes from androidx.core rather than android.widget, so scrolling inside
     * it follows that library's nested-scroll behavior.
     */
    public final androidx.core.widget.NestedScrollView nestedScrollView1;
    public final android.widget.TextView textView2;
    public final android.widget.LinearLayout linearLayout10;
    /**
     * toolbar is a ContentSectionBinding object rather than a View, so the nested layout's views
     * are reached through that object's own fields.
     */
    public final ContentSectionBinding toolbar;
    /**
     * textView3 to textView8 are separate from textView1 and textView2, which are declared earlier
     * in the list.
     */
    public final android.widget.TextView textView3;
    public final android.widget.TextView textView4;
    public final android.widget.TextView textView5;
    public final android.widget.TextView textView6;
    public final android.widget.TextView textView7;
    public final android.widget.TextView textView8;
    public final android.widget.RelativeLayout relativeLayout16;
    public final android.widget.RelativeLayout relativeLayout17;
    public final android.widget.RelativeLayout relativeLayout18;
    public final android.widget.LinearLayout linearLayout11;
    public final android.widget.RelativeLayout relativeLayout19;
    /**
     * view1 is the only plain View reference, so only base View operations apply to it without a
     * cast.
     */
    public final android.view.View view1;

    /**
     * Every argument is positional, and many share a type: twelve CustomCircleViews, twelve
     * FrameLayouts, plus the ImageViews and RelativeLayouts. A call with two same-typed arguments
     * swapped still compiles and silently assigns the wrong view, so the caller must follow this
     * parameter order exactly.
     */
    protected CircleMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomCircleView customCircleView1,
            CustomCircleView customCircleView2,
            CustomCircleView customCircleView3,
            CustomCircleView customCircleView4,
            CustomCircleView customCircleView5,
            CustomCircleView customCircleView6,
            CustomCircleView customCircleView7,
            CustomCircleView customCircleView8,
            CustomCircleView customCircleView9,
            CustomCircleView customCircleView10,
            CustomCircleView customCircleView11,
            CustomCircleView customCircleView12,
            android.widget.RelativeLayout mboundView0,
            android.widget.RelativeLayout relativeLayout2,
            android.widget.TextView textView1,
            android.widget.ImageView imageView1,
            android.widget.ImageView imageView2,
            android.widget.ImageView imageView3,
            android.widget.ImageView imageView4,
            android.widget.ImageView imageView5,
            android.widget.ImageView imageView6,
            android.widget.ImageView imageView7,
            android.widget.ImageView imageView8,
            android.widget.ImageView imageView9,
            android.widget.ImageView imageView10,
            android.widget.ImageView imageView11,
            android.widget.ImageView imageView12,
            android.widget.EditText editText1,
            android.widget.EditText editText2,
            android.widget.EditText editText3,
            android.widget.EditText editText4,
            android.widget.EditText editText5,
            android.widget.FrameLayout frameLayout1,
            android.widget.FrameLayout frameLayout2,
            android.widget.FrameLayout frameLayout3,
            android.widget.FrameLayout frameLayout4,
            android.widget.FrameLayout frameLayout5,
            android.widget.FrameLayout frameLayout6,
            android.widget.FrameLayout frameLayout7,
            android.widget.FrameLayout frameLayout8,
            android.widget.FrameLayout frameLayout9,
            android.widget.FrameLayout frameLayout10,
            android.widget.FrameLayout frameLayout11,
            android.widget.FrameLayout frameLayout12,
            android.widget.ImageView imageView13,
            android.widget.LinearLayout linearLayout1,
            android.widget.LinearLayout linearLayout2,
            android.widget.LinearLayout linearLayout3,
            android.widget.LinearLayout linearLayout4,
            android.widget.GridView gridView1,
            android.widget.LinearLayout linearLayout5,
            android.widget.LinearLayout linearLayout6,
            android.widget.LinearLayout linearLayout7,
            android.widget.LinearLayout linearLayout8,
            androidx.recyclerview.widget.RecyclerView recyclerView1,
            android.widget.RelativeLayout relativeLayout3,
            android.widget.RelativeLayout relativeLayout4,
            android.widget.RelativeLayout relativeLayout5,
            android.widget.RelativeLayout relativeLayout6,
            android.widget.RelativeLayout relativeLayout7,
            android.widget.RelativeLayout relativeLayout8,
            android.widget.RelativeLayout relativeLayout9,
            android.widget.RelativeLayout relativeLayout10,
            android.widget.RelativeLayout relativeLayout11,
            android.widget.RelativeLayout relativeLayout12,
            android.widget.RelativeLayout relativeLayout13,
            android.widget.RelativeLayout relativeLayout14,
            android.widget.RelativeLayout relativeLayout1,
            android.widget.RelativeLayout relativeLayout15,
            android.widget.LinearLayout linearLayout9,
            androidx.core.widget.NestedScrollView nestedScrollView1,
            android.widget.TextView textView2,
            android.widget.LinearLayout linearLayout10,
            ContentSectionBinding toolbar,
            android.widget.TextView textView3,
            android.widget.TextView textView4,
            android.widget.TextView textView5,
            android.widget.TextView textView6,
            android.widget.TextView textView7,
            android.widget.TextView textView8,
            android.widget.RelativeLayout relativeLayout16,
            android.widget.RelativeLayout relativeLayout17,
            android.widget.RelativeLayout relativeLayout18,
            android.widget.LinearLayout linearLayout11,
            android.widget.RelativeLayout relativeLayout19,
            android.view.View view1) {
        // Must be the first statement, and the fields below are assigned only after it returns.
        // _localFieldCount is forwarded unchanged, as the subclass chose it.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final, so Java requires exactly one assignment per field in this
        // constructor. Adding a field means adding both a parameter and an assignment here, or the
        // class will not compile.
        this.customCircleView1 = customCircleView1;
        this.customCircleView2 = customCircleView2;
        this.customCircleView3 = customCircleView3;
        this.customCircleView4 = customCircleView4;
        this.customCircleView5 = customCircleView5;
        this.customCircleView6 = customCircleView6;
        this.customCircleView7 = customCircleView7;
        this.customCircleView8 = customCircleView8;
        this.customCircleView9 = customCircleView9;
        this.customCircleView10 = customCircleView10;
        this.customCircleView11 = customCircleView11;
        this.customCircleView12 = customCircleView12;
        // No cast or null check happens on any assignment, so a null argument simply leaves its
        // field null.
        this.mboundView0 = mboundView0;
        this.relativeLayout2 = relativeLayout2;
        this.textView1 = textView1;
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
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
        this.editText5 = editText5;
        this.frameLayout1 = frameLayout1;
        this.frameLayout2 = frameLayout2;
        this.frameLayout3 = frameLayout3;
        this.frameLayout4 = frameLayout4;
        this.frameLayout5 = frameLayout5;
        this.frameLayout6 = frameLayout6;
        this.frameLayout7 = frameLayout7;
        this.frameLayout8 = frameLayout8;
        this.frameLayout9 = frameLayout9;
        this.frameLayout10 = frameLayout10;
        this.frameLayout11 = frameLayout11;
        this.frameLayout12 = frameLayout12;
        this.imageView13 = imageView13;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.gridView1 = gridView1;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.linearLayout7 = linearLayout7;
        this.linearLayout8 = linearLayout8;
        this.recyclerView1 = recyclerView1;
        this.relativeLayout3 = relativeLayout3;
        this.relativeLayout4 = relativeLayout4;
        this.relativeLayout5 = relativeLayout5;
        this.relativeLayout6 = relativeLayout6;
        this.relativeLayout7 = relativeLayout7;
        this.relativeLayout8 = relativeLayout8;
        this.relativeLayout9 = relativeLayout9;
        this.relativeLayout10 = relativeLayout10;
        this.relativeLayout11 = relativeLayout11;
        this.relativeLayout12 = relativeLayout12;
        this.relativeLayout13 = relativeLayout13;
        this.relativeLayout14 = relativeLayout14;
        // relativeLayout1 is assigned here, after relativeLayout14, matching its position in the
        // parameter list.
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayout15 = relativeLayout15;
        this.linearLayout9 = linearLayout9;
        this.nestedScrollView1 = nestedScrollView1;
        this.textView2 = textView2;
        this.linearLayout10 = linearLayout10;
        // Keeps the nested binding object itself, so later changes to that binding are visible
        // through this field.
        this.toolbar = toolbar;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.relativeLayout16 = relativeLayout16;
        this.relativeLayout17 = relativeLayout17;
        this.relativeLayout18 = relativeLayout18;
        this.linearLayout11 = linearLayout11;
        this.relativeLayout19 = relativeLayout19;
        // view1 is both the last parameter and the last assignment, which keeps assignment order
        // identical to parameter order.
        this.view1 = view1;
    }
}
