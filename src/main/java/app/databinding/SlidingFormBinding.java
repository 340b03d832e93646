/*
 * Abstract holder for the view references of one large form layout: 118 public final fields
 * covering layouts, images, text and edit fields, list views, input layouts, dividers, a scroll
 * view, a sliding-up panel and one nested binding. A subclass finds the views and hands them all
 * to the protected constructor. That constructor forwards the binding component, root and local
 * field count to ViewDataBinding, then copies each argument into its field. No method here reads
 * or changes the views, so all behavior lives in the subclass and in the code that uses the
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The views of the layout that InvoiceActivityBindingImpl binds. */
public abstract class SlidingFormBinding extends ViewDataBinding {
    /**
     * Every field is final and set exactly once in the constructor, so a reference cannot be
     * replaced later; to wire a different view, the subclass has to pass it at construction time.
     * Fields follow the constructor's parameter order, not any grouping by type.
     */
    public final android.widget.LinearLayout linearLayout1;
    public final android.widget.RelativeLayout relativeLayout1;
    public final android.widget.ImageView imageView1;
    public final android.widget.LinearLayout linearLayout2;
    public final android.widget.RelativeLayout relativeLayout2;
    public final android.widget.LinearLayout linearLayout3;
    /**
     * cardView1 comes from androidx.cardview and is referenced by its full name, so that library
     * must be on the classpath for this class to compile.
     */
    public final androidx.cardview.widget.CardView cardView1;
    public final android.widget.ImageView imageView2;
    public final android.widget.RelativeLayout relativeLayout3;
    public final android.widget.ImageView imageView3;
    public final android.widget.ImageView imageView4;
    public final android.widget.ImageView imageView5;
    public final android.widget.ImageView imageView6;
    /**
     * Six fields use the app's EditTextWithCustomError type instead of plain EditText. Code that
     * needs members particular to that type must go through these fields, because the editText
     * fields are declared only as EditText.
     */
    public final co.valrinia.marketing.utils.views.EditTextWithCustomError edtAddress;
    public final co.valrinia.marketing.utils.views.EditTextWithCustomError edtAddressLine1;
    /**
     * editText1 through editText8 are plain EditText fields, interleaved with the
     * EditTextWithCustomError fields in declaration order. Nothing here links any EditText to a
     * neighbouring field.
     */
    public final android.widget.EditText editText1;
    public final co.valrinia.marketing.utils.views.EditTextWithCustomError edtAddressLine2;
    public final android.widget.EditText editText2;
    public final android.widget.EditText editText3;
    public final android.widget.TextView textView1;
    public final co.valrinia.marketing.utils.views.EditTextWithCustomError edtClientName;
    public final android.widget.EditText editText4;
    public final android.widget.TextView textView2;
    public final android.widget.TextView textView3;
    public final co.valrinia.marketing.utils.views.EditTextWithCustomError edtInvoiceNo;
    public final android.widget.EditText editText5;
    /**
     * Despite its prefix, edtState is declared as a TextView, not an EditText, so callers get only
     * TextView members from it. Changing its type would need the constructor parameter and the
     * subclass's argument changed in step.
     */
    public final android.widget.TextView edtState;
    public final co.valrinia.marketing.utils.views.EditTextWithCustomError edtZipCode;
    public final android.widget.EditText editText6;
    public final android.widget.ImageView imageView7;
    public final android.widget.ImageView imageView8;
    public final android.widget.ImageView imageView9;
    public final android.widget.ImageView imageView10;
    public final android.widget.ImageView imageView11;
    /**
     * The six TextInputLayout fields come from the Material components library; the declarations
     * alone do not tie any of them to a particular edit field.
     */
    public final com.google.android.material.textfield.TextInputLayout textInputLayout1;
    public final com.google.android.material.textfield.TextInputLayout textInputLayout2;
    public final com.google.android.material.textfield.TextInputLayout textInputLayout3;
    public final com.google.android.material.textfield.TextInputLayout textInputLayout4;
    public final com.google.android.material.textfield.TextInputLayout textInputLayout5;
    public final com.google.android.material.textfield.TextInputLayout textInputLayout6;
    public final co.valrinia.marketing.utils.CustomScrollView customScrollView1;
    public final android.widget.LinearLayout linearLayout4;
    public final android.widget.LinearLayout linearLayout5;
    public final android.widget.LinearLayout linearLayout6;
    public final android.widget.LinearLayout linearLayout7;
    /**
     * Three ListView fields; this class sets no adapter on them, so whatever fills them has to do
     * so after construction.
     */
    public final android.widget.ListView listView1;
    public final android.widget.ListView listView2;
    public final android.widget.ListView listView3;
    public final android.widget.LinearLayout linearLayout8;
    public final android.widget.LinearLayout linearLayout9;
    public final android.widget.LinearLayout linearLayout10;
    public final android.widget.LinearLayout linearLayout11;
    public final android.widget.LinearLayout linearLayout12;
    public final android.widget.LinearLayout linearLayout13;
    public final android.widget.RelativeLayout relativeLayout4;
    public final android.widget.RelativeLayout relativeLayout5;
    public final android.widget.RelativeLayout rlTopBarContainer;
    public final android.widget.RelativeLayout relativeLayout6;
    public final android.widget.RelativeLayout relativeLayout7;
    public final android.widget.LinearLayout linearLayout14;
    public final android.widget.RelativeLayout relativeLayout8;
    public final android.widget.RelativeLayout relativeLayout9;
    public final android.widget.RelativeLayout relativeLayout10;
    public final android.widget.RelativeLayout relativeLayout11;
    public final android.widget.RelativeLayout relativeLayout12;
    public final android.widget.RelativeLayout relativeLayout13;
    public final android.widget.RelativeLayout relativeLayout14;
    public final android.widget.RelativeLayout relativeLayout15;
    public final android.widget.RelativeLayout relativeLayout16;
    public final android.widget.RelativeLayout relativeLayout17;
    /**
     * slidingLayout is a SlidingUpPanelLayout from the com.sothree slidinguppanel library and is
     * the only field of that type; this class touches neither its panel state nor its listeners.
     */
    public final com.sothree.slidinguppanel.SlidingUpPanelLayout slidingLayout;
    public final android.widget.ImageView imageView12;
    public final android.widget.TextView textTitle;
    /**
     * toolbar holds a ContentSectionBinding, a nested binding object rather than a View. Its views
     * are therefore reached through that binding's own fields or its root, not by casting this
     * field.
     */
    public final app.databinding.ContentSectionBinding toolbar;
    public final android.widget.TextView textView4;
    public final android.widget.TextView textView5;
    public final android.widget.TextView textView6;
    public final android.widget.TextView textView7;
    public final android.widget.TextView textView8;
    public final android.widget.TextView textView9;
    public final android.widget.TextView textView10;
    public final android.widget.TextView textView11;
    public final android.widget.TextView textView12;
    public final android.widget.TextView tvDetailsHeader;
    public final android.widget.TextView tvDetailsSubheader;
    public final android.widget.TextView textView13;
    public final android.widget.TextView textView14;
    public final android.widget.TextView textView15;
    public final android.widget.TextView tvItemsHeader;
    public final android.widget.TextView textView16;
    public final android.widget.EditText editText7;
    public final android.widget.EditText editText8;
    public final android.widget.TextView textView17;
    public final android.widget.TextView textView18;
    public final android.widget.TextView textView19;
    public final android.widget.TextView textView20;
    public final android.widget.TextView textView21;
    public final android.widget.TextView textView22;
    public final android.widget.TextView textView23;
    public final android.widget.TextView textView24;
    /**
     * txtPrimaryButton and txtSecondaryButton are declared as TextView, not Button, so only
     * TextView and View members are available through them.
     */
    public final android.widget.TextView txtPrimaryButton;
    public final android.widget.TextView txtSecondaryButton;
    /**
     * The sixteen fields of bare View type expose only View members; anything more specific needs
     * a cast by the caller.
     */
    public final android.view.View view1;
    public final android.view.View view2;
    public final android.view.View view3;
    public final android.view.View view4;
    public final android.view.View view5;
    public final android.view.View view6;
    public final android.view.View view7;
    public final android.view.View view8;
    public final android.view.View view9;
    public final android.view.View view10;
    public final android.view.View view11;
    public final android.view.View view12;
    public final android.view.View view13;
    public final android.view.View view14;
    public final android.view.View view15;
    public final android.view.View view16;

    /**
     * Protected, so only subclasses or classes in this package can construct it. After the three
     * values for ViewDataBinding, it takes 118 positional view arguments in the same order as the
     * fields. Many neighbours share a type: linearLayout8 through linearLayout13 are six
     * LinearLayouts in a row, and relativeLayout8 through relativeLayout17 are ten
     * RelativeLayouts. Swapping two such arguments still compiles but silently wires the wrong
     * view to a field.
     */
    protected SlidingFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout linearLayout1,
            android.widget.RelativeLayout relativeLayout1,
            android.widget.ImageView imageView1,
            android.widget.LinearLayout linearLayout2,
            android.widget.RelativeLayout relativeLayout2,
            android.widget.LinearLayout linearLayout3,
            androidx.cardview.widget.CardView cardView1,
            android.widget.ImageView imageView2,
            android.widget.RelativeLayout relativeLayout3,
            android.widget.ImageView imageView3,
            android.widget.ImageView imageView4,
            android.widget.ImageView imageView5,
            android.widget.ImageView imageView6,
            co.valrinia.marketing.utils.views.EditTextWithCustomError edtAddress,
            co.valrinia.marketing.utils.views.EditTextWithCustomError edtAddressLine1,
            android.widget.EditText editText1,
            co.valrinia.marketing.utils.views.EditTextWithCustomError edtAddressLine2,
            android.widget.EditText editText2,
            android.widget.EditText editText3,
            android.widget.TextView textView1,
            co.valrinia.marketing.utils.views.EditTextWithCustomError edtClientName,
            android.widget.EditText editText4,
            android.widget.TextView textView2,
            android.widget.TextView textView3,
            co.valrinia.marketing.utils.views.EditTextWithCustomError edtInvoiceNo,
            android.widget.EditText editText5,
            android.widget.TextView edtState,
            co.valrinia.marketing.utils.views.EditTextWithCustomError edtZipCode,
            android.widget.EditText editText6,
            android.widget.ImageView imageView7,
            android.widget.ImageView imageView8,
            android.widget.ImageView imageView9,
            android.widget.ImageView imageView10,
            android.widget.ImageView imageView11,
            com.google.android.material.textfield.TextInputLayout textInputLayout1,
            com.google.android.material.textfield.TextInputLayout textInputLayout2,
            com.google.android.material.textfield.TextInputLayout textInputLayout3,
            com.google.android.material.textfield.TextInputLayout textInputLayout4,
            com.google.android.material.textfield.TextInputLayout textInputLayout5,
            com.google.android.material.textfield.TextInputLayout textInputLayout6,
            co.valrinia.marketing.utils.CustomScrollView customScrollView1,
            android.widget.LinearLayout linearLayout4,
            android.widget.LinearLayout linearLayout5,
            android.widget.LinearLayout linearLayout6,
            android.widget.LinearLayout linearLayout7,
            android.widget.ListView listView1,
            android.widget.ListView listView2,
            android.widget.ListView listView3,
            android.widget.LinearLayout linearLayout8,
            android.widget.LinearLayout linearLayout9,
            android.widget.LinearLayout linearLayout10,
            android.widget.LinearLayout linearLayout11,
            android.widget.LinearLayout linearLayout12,
            android.widget.LinearLayout linearLayout13,
            android.widget.RelativeLayout relativeLayout4,
            android.widget.RelativeLayout relativeLayout5,
            android.widget.RelativeLayout rlTopBarContainer,
            android.widget.RelativeLayout relativeLayout6,
            android.widget.RelativeLayout relativeLayout7,
            android.widget.LinearLayout linearLayout14,
            android.widget.RelativeLayout relativeLayout8,
            android.widget.RelativeLayout relativeLayout9,
            android.widget.RelativeLayout relativeLayout10,
            android.widget.RelativeLayout relativeLayout11,
            android.widget.RelativeLayout relativeLayout12,
            android.widget.RelativeLayout relativeLayout13,
            android.widget.RelativeLayout relativeLayout14,
            android.widget.RelativeLayout relativeLayout15,
            android.widget.RelativeLayout relativeLayout16,
            android.widget.RelativeLayout relativeLayout17,
            com.sothree.slidinguppanel.SlidingUpPanelLayout slidingLayout,
            android.widget.ImageView imageView12,
            android.widget.TextView textTitle,
            app.databinding.ContentSectionBinding toolbar,
            android.widget.TextView textView4,
            android.widget.TextView textView5,
            android.widget.TextView textView6,
            android.widget.TextView textView7,
            android.widget.TextView textView8,
            android.widget.TextView textView9,
            android.widget.TextView textView10,
            android.widget.TextView textView11,
            android.widget.TextView textView12,
            android.widget.TextView tvDetailsHeader,
            android.widget.TextView tvDetailsSubheader,
            android.widget.TextView textView13,
            android.widget.TextView textView14,
            android.widget.TextView textView15,
            android.widget.TextView tvItemsHeader,
            android.widget.TextView textView16,
            android.widget.EditText editText7,
            android.widget.EditText editText8,
            android.widget.TextView textView17,
            android.widget.TextView textView18,
            android.widget.TextView textView19,
            android.widget.TextView textView20,
            android.widget.TextView textView21,
            android.widget.TextView textView22,
            android.widget.TextView textView23,
            android.widget.TextView textView24,
            android.widget.TextView txtPrimaryButton,
            android.widget.TextView txtSecondaryButton,
            android.view.View view1,
            android.view.View view2,
            android.view.View view3,
            android.view.View view4,
            android.view.View view5,
            android.view.View view6,
            android.view.View view7,
            android.view.View view8,
            android.view.View view9,
            android.view.View view10,
            android.view.View view11,
            android.view.View view12,
            android.view.View view13,
            android.view.View view14,
            android.view.View view15,
            android.view.View view16) {
        // Java requires the super call first. ViewDataBinding receives the binding component, the
        // root view and the number of observable local fields the subclass tracks, and no view
        // field holds its reference until the assignments below run.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies one argument into the field of the same name with no null check.
        // A null argument therefore leaves that field null, and the problem surfaces only when a
        // caller first uses it.
        this.linearLayout1 = linearLayout1;
        this.relativeLayout1 = relativeLayout1;
        this.imageView1 = imageView1;
        this.linearLayout2 = linearLayout2;
        this.relativeLayout2 = relativeLayout2;
        this.linearLayout3 = linearLayout3;
        this.cardView1 = cardView1;
        this.imageView2 = imageView2;
        this.relativeLayout3 = relativeLayout3;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        // The order of assignments matches the parameter list. Adding a view means adding a field,
        // a parameter in the matching position and an assignment, and updating the subclass call
        // that supplies the arguments.
        this.edtAddress = edtAddress;
        this.edtAddressLine1 = edtAddressLine1;
        this.editText1 = editText1;
        this.edtAddressLine2 = edtAddressLine2;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.textView1 = textView1;
        this.edtClientName = edtClientName;
        this.editText4 = editText4;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.edtInvoiceNo = edtInvoiceNo;
        this.editText5 = editText5;
        this.edtState = edtState;
        this.edtZipCode = edtZipCode;
        this.editText6 = editText6;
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
        this.customScrollView1 = customScrollView1;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.linearLayout7 = linearLayout7;
        this.listView1 = listView1;
        this.listView2 = listView2;
        this.listView3 = listView3;
        this.linearLayout8 = linearLayout8;
        this.linearLayout9 = linearLayout9;
        this.linearLayout10 = linearLayout10;
        this.linearLayout11 = linearLayout11;
        this.linearLayout12 = linearLayout12;
        this.linearLayout13 = linearLayout13;
        this.relativeLayout4 = relativeLayout4;
        this.relativeLayout5 = relativeLayout5;
        this.rlTopBarContainer = rlTopBarContainer;
        this.relativeLayout6 = relativeLayout6;
        this.relativeLayout7 = relativeLayout7;
        this.linearLayout14 = linearLayout14;
        this.relativeLayout8 = relativeLayout8;
        this.relativeLayout9 = relativeLayout9;
        this.relativeLayout10 = relativeLayout10;
        this.relativeLayout11 = relativeLayout11;
        this.relativeLayout12 = relativeLayout12;
        this.relativeLayout13 = relativeLayout13;
        this.relativeLayout14 = relativeLayout14;
        this.relativeLayout15 = relativeLayout15;
        this.relativeLayout16 = relativeLayout16;
        this.relativeLayout17 = relativeLayout17;
        this.slidingLayout = slidingLayout;
        this.imageView12 = imageView12;
        this.textTitle = textTitle;
        // toolbar is stored like the views, but this constructor does not call setContainedBinding
        // on it, whereas TagsBinding does so for its included top bar.
        this.toolbar = toolbar;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.tvDetailsHeader = tvDetailsHeader;
        this.tvDetailsSubheader = tvDetailsSubheader;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.tvItemsHeader = tvItemsHeader;
        this.textView16 = textView16;
        this.editText7 = editText7;
        this.editText8 = editText8;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.textView22 = textView22;
        this.textView23 = textView23;
        this.textView24 = textView24;
        this.txtPrimaryButton = txtPrimaryButton;
        this.txtSecondaryButton = txtSecondaryButton;
        // The View fields come last in both the parameter list and the assignments, so a subclass
        // building its arguments from a slot array must supply them in this final position.
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.view8 = view8;
        this.view9 = view9;
        this.view10 = view10;
        this.view11 = view11;
        this.view12 = view12;
        this.view13 = view13;
        this.view14 = view14;
        this.view15 = view15;
        // After the last assignment all 118 fields are set. The constructor calls neither
        // invalidateAll nor requestRebind, so starting the first binding pass is left to the
        // subclass constructor.
        this.view16 = view16;
    }
}
