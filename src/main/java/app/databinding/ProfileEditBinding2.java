/*
 * Keeps 93 public final fields for a large data-binding layout: seven EditTextWithCustomError
 * fields, seven TextInputLayout fields, twelve images, nineteen text views, many linear and
 * relative containers, scrolling and list containers, six plain Views and one nested
 * ContentSectionBinding. The constructor is the only writer. It initialises ViewDataBinding with
 * the binding component, root view and local-field count, then assigns each argument to the field
 * of the same name in declaration order. Callers then read and change the widgets through these
 * fields; the references themselves never change after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.valrinia.marketing.utils.views.EditTextWithCustomError;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The class is abstract, so it is instantiated only through a subclass that passes all 96
 * constructor arguments.
 */
public abstract class ProfileEditBinding2 extends ViewDataBinding {
    public final LinearLayout linearLayout1;
    public final RelativeLayout relativeLayout1;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final TextView textView1;
    public final TextView textView2;
    /**
     * editText1 to editText7 use the EditTextWithCustomError type rather than EditText, so its own
     * methods are reachable here without a cast. They are not contiguous in the parameter list:
     * textView3 sits between editText4 and editText5, and textView4 between editText6 and
     * editText7.
     */
    public final EditTextWithCustomError editText1;
    public final EditTextWithCustomError editText2;
    public final EditTextWithCustomError editText3;
    public final EditTextWithCustomError editText4;
    public final TextView textView3;
    public final EditTextWithCustomError editText5;
    public final EditTextWithCustomError editText6;
    public final TextView textView4;
    public final EditTextWithCustomError editText7;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final ImageView imageView7;
    public final ImageView imageView8;
    public final ImageView imageView9;
    public final ImageView imageView10;
    public final ImageView imageView11;
    /**
     * There are seven TextInputLayout fields, the same count as the edit fields, but nothing here
     * pairs textInputLayoutN with editTextN. That pairing comes only from the layout hierarchy.
     */
    public final TextInputLayout textInputLayout1;
    public final TextInputLayout textInputLayout2;
    public final TextInputLayout textInputLayout3;
    public final TextInputLayout textInputLayout4;
    public final TextInputLayout textInputLayout5;
    public final TextInputLayout textInputLayout6;
    public final TextInputLayout textInputLayout7;
    public final LinearLayout linearLayout2;
    public final LinearLayout linearLayout3;
    public final LinearLayout linearLayout4;
    public final LinearLayout linearLayout5;
    public final LinearLayout linearLayout6;
    public final LinearLayout linearLayout7;
    public final LinearLayout linearLayout8;
    /**
     * The NestedScrollView and RecyclerView are plain references. This class does not scroll the
     * first or give the second an adapter.
     */
    public final NestedScrollView nestedScrollView;
    public final RecyclerView recyclerView;
    public final RelativeLayout relativeLayout2;
    public final RelativeLayout relativeLayout3;
    public final RelativeLayout relativeLayout4;
    public final RelativeLayout relativeLayout5;
    public final RelativeLayout relativeLayout6;
    public final RelativeLayout relativeLayout7;
    public final RelativeLayout relativeLayout8;
    public final RelativeLayout relativeLayout9;
    public final RelativeLayout relativeLayout10;
    public final RelativeLayout relativeLayout11;
    public final RelativeLayout relativeLayout12;
    public final RelativeLayout relativeLayout13;
    /**
     * Suffix numbers do not follow position. linearLayout9 sits between relativeLayout13 and
     * relativeLayout14, and imageView12 comes after relativeLayout28, so a field's number is no
     * guide to where its constructor parameter appears.
     */
    public final LinearLayout linearLayout9;
    public final RelativeLayout relativeLayout14;
    public final RelativeLayout relativeLayout15;
    public final RelativeLayout relativeLayout16;
    public final RelativeLayout relativeLayout17;
    public final RelativeLayout relativeLayout18;
    public final RelativeLayout relativeLayout19;
    public final RelativeLayout relativeLayout20;
    public final RelativeLayout relativeLayout21;
    public final RelativeLayout relativeLayout22;
    public final RelativeLayout relativeLayout23;
    public final LinearLayout linearLayout10;
    public final LinearLayout linearLayout11;
    public final RelativeLayout relativeLayout24;
    public final RelativeLayout relativeLayout25;
    public final RelativeLayout relativeLayout26;
    public final RelativeLayout relativeLayout27;
    public final RelativeLayout relativeLayout28;
    /**
     * imageView12 is declared apart from imageView1 to imageView11, and its parameter sits
     * directly before itemBinding.
     */
    public final ImageView imageView12;
    /**
     * itemBinding has the same ContentSectionBinding type that other bindings name
     * includedBinding. It is a binding object, not a view, and its views are reached through its
     * own fields.
     */
    public final ContentSectionBinding itemBinding;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView textView9;
    public final TextView textView10;
    public final TextView textView11;
    public final TextView textView12;
    public final TextView textView13;
    public final TextView textView14;
    public final TextView textView15;
    public final TextView textView16;
    public final TextView textView17;
    public final TextView textView18;
    public final TextView textView19;
    /**
     * view1 to view6 are typed only as View, so anything beyond the base View API needs a cast.
     */
    public final View view1;
    public final View view2;
    public final View view3;
    public final View view4;
    public final View view5;
    public final View view6;

    /**
     * With 96 positional parameters and long runs of one type, such as the twelve RelativeLayout
     * parameters relativeLayout2 to relativeLayout13, a misordered argument compiles without
     * complaint. For example, putting relativeLayout8's widget in the relativeLayout7 slot makes
     * relativeLayout7 refer to the wrong container. Any added or removed field must be changed
     * here, in the assignments and at every call site together, because Java rejects a final field
     * left unassigned.
     */
    public ProfileEditBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout linearLayout1, RelativeLayout relativeLayout1, ImageView imageView1,
        ImageView imageView2, TextView textView1, TextView textView2, EditTextWithCustomError editText1,
        EditTextWithCustomError editText2, EditTextWithCustomError editText3,
        EditTextWithCustomError editText4, TextView textView3, EditTextWithCustomError editText5,
        EditTextWithCustomError editText6, TextView textView4, EditTextWithCustomError editText7,
        ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6,
        ImageView imageView7, ImageView imageView8, ImageView imageView9, ImageView imageView10,
        ImageView imageView11, TextInputLayout textInputLayout1, TextInputLayout textInputLayout2,
        TextInputLayout textInputLayout3, TextInputLayout textInputLayout4,
        TextInputLayout textInputLayout5, TextInputLayout textInputLayout6,
        TextInputLayout textInputLayout7, LinearLayout linearLayout2, LinearLayout linearLayout3,
        LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6,
        LinearLayout linearLayout7, LinearLayout linearLayout8, NestedScrollView nestedScrollView,
        RecyclerView recyclerView, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3,
        RelativeLayout relativeLayout4, RelativeLayout relativeLayout5,
        RelativeLayout relativeLayout6, RelativeLayout relativeLayout7,
        RelativeLayout relativeLayout8, RelativeLayout relativeLayout9,
        RelativeLayout relativeLayout10, RelativeLayout relativeLayout11,
        RelativeLayout relativeLayout12, RelativeLayout relativeLayout13,
        LinearLayout linearLayout9, RelativeLayout relativeLayout14,
        RelativeLayout relativeLayout15, RelativeLayout relativeLayout16,
        RelativeLayout relativeLayout17, RelativeLayout relativeLayout18,
        RelativeLayout relativeLayout19, RelativeLayout relativeLayout20,
        RelativeLayout relativeLayout21, RelativeLayout relativeLayout22,
        RelativeLayout relativeLayout23, LinearLayout linearLayout10, LinearLayout linearLayout11,
        RelativeLayout relativeLayout24, RelativeLayout relativeLayout25,
        RelativeLayout relativeLayout26, RelativeLayout relativeLayout27,
        RelativeLayout relativeLayout28, ImageView imageView12, ContentSectionBinding itemBinding,
        TextView textView5, TextView textView6, TextView textView7, TextView textView8,
        TextView textView9, TextView textView10, TextView textView11, TextView textView12,
        TextView textView13, TextView textView14, TextView textView15, TextView textView16,
        TextView textView17, TextView textView18, TextView textView19, View view1, View view2,
        View view3, View view4, View view5, View view6) {
        // ViewDataBinding needs the binding component, the root view returned later by getRoot(),
        // and a local-field count large enough for every observable local field the subclass
        // registers.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies only the reference, with no null check, so a null argument shows
        // up later as a NullPointerException at the first caller that uses that field.
        this.linearLayout1 = linearLayout1;
        this.relativeLayout1 = relativeLayout1;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
        this.textView3 = textView3;
        this.editText5 = editText5;
        this.editText6 = editText6;
        this.textView4 = textView4;
        this.editText7 = editText7;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.textInputLayout1 = textInputLayout1;
        this.textInputLayout2 = textInputLayout2;
        this.textInputLayout3 = textInputLayout3;
        this.textInputLayout4 = textInputLayout4;
        this.textInputLayout5 = textInputLayout5;
        this.textInputLayout6 = textInputLayout6;
        this.textInputLayout7 = textInputLayout7;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.linearLayout7 = linearLayout7;
        this.linearLayout8 = linearLayout8;
        this.nestedScrollView = nestedScrollView;
        this.recyclerView = recyclerView;
        this.relativeLayout2 = relativeLayout2;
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
        this.linearLayout9 = linearLayout9;
        this.relativeLayout14 = relativeLayout14;
        this.relativeLayout15 = relativeLayout15;
        this.relativeLayout16 = relativeLayout16;
        this.relativeLayout17 = relativeLayout17;
        this.relativeLayout18 = relativeLayout18;
        this.relativeLayout19 = relativeLayout19;
        this.relativeLayout20 = relativeLayout20;
        this.relativeLayout21 = relativeLayout21;
        this.relativeLayout22 = relativeLayout22;
        this.relativeLayout23 = relativeLayout23;
        this.linearLayout10 = linearLayout10;
        this.linearLayout11 = linearLayout11;
        this.relativeLayout24 = relativeLayout24;
        this.relativeLayout25 = relativeLayout25;
        this.relativeLayout26 = relativeLayout26;
        this.relativeLayout27 = relativeLayout27;
        this.relativeLayout28 = relativeLayout28;
        this.imageView12 = imageView12;
        // The nested binding is stored exactly like the views, with no extra wiring to this
        // binding in the code here.
        this.itemBinding = itemBinding;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
    }
}
