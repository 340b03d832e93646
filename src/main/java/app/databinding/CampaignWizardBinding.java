/*
 * Keeps typed, final references to the views of one data-binding layout, so callers reach each
 * view through a field instead of looking it up by id. The constructor is the only place these
 * fields get set. It first hands the binding component, root view and local-field count to
 * ViewDataBinding, then stores each remaining argument in the field of the same name. Because the
 * class is abstract, an instance exists only through a concrete subclass that calls this
 * constructor with every view supplied.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import co.valrinia.marketing.utils.ProgressWheel;
import co.valrinia.marketing.utils.views.EditTextPlus;

import com.google.android.material.textfield.TextInputLayout;

/**
 * There are 65 public fields besides the root held by ViewDataBinding: 63 view-typed ones and two
 * nested bindings. Being final, each field keeps the reference set in the constructor, but the
 * widget it points at stays mutable, so text, visibility and listeners can still be changed
 * through it.
 */
public abstract class CampaignWizardBinding extends ViewDataBinding {
    /**
     * The declared type fixes which API callers get without a cast. The eight EditTextPlus fields
     * and the three plain EditText fields are separate groups, so moving a widget between them
     * means changing the field, its constructor parameter and every caller together.
     */
    public final EditTextPlus editTextPlus1;
    public final EditText editText1;
    public final TextView textView1;
    public final EditText editText2;
    public final EditTextPlus editTextPlus2;
    public final EditTextPlus editTextPlus3;
    public final EditTextPlus editTextPlus4;
    public final EditTextPlus editTextPlus5;
    public final EditTextPlus editTextPlus6;
    public final EditTextPlus editTextPlus7;
    public final EditText editText3;
    public final EditTextPlus editTextPlus8;
    /**
     * Guideline is a ConstraintLayout helper that only positions constrained views and draws
     * nothing itself, so changing its visibility has no visible effect.
     */
    public final Guideline guideline;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final ImageView imageView7;
    public final ImageView imageView8;
    /**
     * The eight TextInputLayout fields are Material containers that can show hint and error text
     * for a text field. The numbering here does not pair them with any particular edit field.
     */
    public final TextInputLayout textInputLayout1;
    public final TextInputLayout textInputLayout2;
    public final TextInputLayout textInputLayout3;
    public final TextInputLayout textInputLayout4;
    public final TextInputLayout textInputLayout5;
    public final TextInputLayout textInputLayout6;
    public final TextInputLayout textInputLayout7;
    public final TextInputLayout textInputLayout8;
    public final ConstraintLayout constraintLayout1;
    public final ConstraintLayout constraintLayout2;
    public final ConstraintLayout constraintLayout3;
    /**
     * A ViewPager shows pages only once a PagerAdapter is assigned, and this class assigns none.
     */
    public final ViewPager viewPager;
    public final ProgressWheel progressWheel;
    /**
     * This class gives the RecyclerView no adapter, so it lists nothing until a caller sets one.
     */
    public final RecyclerView recyclerView;
    public final NestedScrollView nestedScrollView;
    public final RelativeLayout relativeLayout1;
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
    public final RelativeLayout relativeLayout14;
    public final RelativeLayout relativeLayout15;
    /**
     * Unlike the neighbouring fields, these two hold binding objects rather than views. The views
     * inside them are reached through those objects' own fields.
     */
    public final ItemDetailBinding innerBinding1;
    public final TextBinding innerBinding2;
    public final RelativeLayout relativeLayout16;
    public final RelativeLayout relativeLayout17;
    public final RelativeLayout relativeLayout18;
    public final RelativeLayout relativeLayout19;
    public final RelativeLayout relativeLayout20;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final View view1;
    public final View view2;
    public final View view3;

    /**
     * Parameters are positional, and many adjacent ones share a type, so a swapped pair still
     * compiles. For example, passing the widget meant for editTextPlus3 in the editTextPlus2 slot
     * silently wires field editTextPlus2 to the wrong view. Every final field must be assigned
     * exactly once here, so adding or removing one means editing the parameter list, the
     * assignments and every call site together.
     */
    public CampaignWizardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditTextPlus editTextPlus1, EditText editText1, TextView textView1, EditText editText2,
        EditTextPlus editTextPlus2, EditTextPlus editTextPlus3, EditTextPlus editTextPlus4,
        EditTextPlus editTextPlus5, EditTextPlus editTextPlus6, EditTextPlus editTextPlus7,
        EditText editText3, EditTextPlus editTextPlus8, Guideline guideline, ImageView imageView1,
        ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5,
        ImageView imageView6, ImageView imageView7, ImageView imageView8,
        TextInputLayout textInputLayout1, TextInputLayout textInputLayout2,
        TextInputLayout textInputLayout3, TextInputLayout textInputLayout4,
        TextInputLayout textInputLayout5, TextInputLayout textInputLayout6,
        TextInputLayout textInputLayout7, TextInputLayout textInputLayout8,
        ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2,
        ConstraintLayout constraintLayout3, ViewPager viewPager, ProgressWheel progressWheel,
        RecyclerView recyclerView, NestedScrollView nestedScrollView,
        RelativeLayout relativeLayout1, RelativeLayout relativeLayout2,
        RelativeLayout relativeLayout3, RelativeLayout relativeLayout4,
        RelativeLayout relativeLayout5, RelativeLayout relativeLayout6,
        RelativeLayout relativeLayout7, RelativeLayout relativeLayout8,
        RelativeLayout relativeLayout9, RelativeLayout relativeLayout10,
        RelativeLayout relativeLayout11, RelativeLayout relativeLayout12,
        RelativeLayout relativeLayout13, RelativeLayout relativeLayout14,
        RelativeLayout relativeLayout15, ItemDetailBinding innerBinding1, TextBinding innerBinding2,
        RelativeLayout relativeLayout16, RelativeLayout relativeLayout17,
        RelativeLayout relativeLayout18, RelativeLayout relativeLayout19,
        RelativeLayout relativeLayout20, TextView textView2, TextView textView3, TextView textView4,
        TextView textView5, View view1, View view2, View view3) {
        // Java requires the super call first. ViewDataBinding keeps _root as the view returned by
        // getRoot() and sizes its local-field listener slots from _localFieldCount, so that count
        // must cover every local-field index registered later.
        super(_bindingComponent, _root, _localFieldCount);
        // References are stored as given, with no null check. A null argument leaves its field
        // null, and the failure shows up only when a caller dereferences that field.
        this.editTextPlus1 = editTextPlus1;
        this.editText1 = editText1;
        this.textView1 = textView1;
        this.editText2 = editText2;
        this.editTextPlus2 = editTextPlus2;
        this.editTextPlus3 = editTextPlus3;
        this.editTextPlus4 = editTextPlus4;
        this.editTextPlus5 = editTextPlus5;
        this.editTextPlus6 = editTextPlus6;
        this.editTextPlus7 = editTextPlus7;
        this.editText3 = editText3;
        this.editTextPlus8 = editTextPlus8;
        this.guideline = guideline;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.textInputLayout1 = textInputLayout1;
        this.textInputLayout2 = textInputLayout2;
        this.textInputLayout3 = textInputLayout3;
        this.textInputLayout4 = textInputLayout4;
        this.textInputLayout5 = textInputLayout5;
        this.textInputLayout6 = textInputLayout6;
        this.textInputLayout7 = textInputLayout7;
        this.textInputLayout8 = textInputLayout8;
        this.constraintLayout1 = constraintLayout1;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout3 = constraintLayout3;
        this.viewPager = viewPager;
        this.progressWheel = progressWheel;
        this.recyclerView = recyclerView;
        this.nestedScrollView = nestedScrollView;
        this.relativeLayout1 = relativeLayout1;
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
        this.relativeLayout14 = relativeLayout14;
        this.relativeLayout15 = relativeLayout15;
        this.innerBinding1 = innerBinding1;
        this.innerBinding2 = innerBinding2;
        this.relativeLayout16 = relativeLayout16;
        this.relativeLayout17 = relativeLayout17;
        this.relativeLayout18 = relativeLayout18;
        this.relativeLayout19 = relativeLayout19;
        this.relativeLayout20 = relativeLayout20;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
    }
}
