package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The views of the layout that SocialLinksBinding binds. */
public abstract class SocialLinksBindingBase extends ViewDataBinding {
    public final android.widget.LinearLayout headerLayout;
    public final android.widget.RelativeLayout contentLayout;
    public final co.valrinia.marketing.utils.views.EditTextWithCustomError fourthEdit;
    public final android.widget.EditText firstEdit;
    public final android.widget.EditText label5;
    public final android.widget.EditText label7;
    public final android.widget.EditText inputField;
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
    public final com.google.android.material.textfield.TextInputLayout textInputLayout1;
    public final androidx.core.widget.NestedScrollView nestedScrollView1;
    public final androidx.recyclerview.widget.RecyclerView recyclerView1;
    public final android.widget.RelativeLayout relativeLayout1;
    public final android.widget.RelativeLayout relativeLayout2;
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
    public final android.widget.RelativeLayout relativeLayout15;
    public final android.widget.RelativeLayout relativeLayout16;
    public final android.widget.RelativeLayout relativeLayout17;
    public final android.widget.LinearLayout linearLayout1;
    public final android.widget.RelativeLayout relativeLayout18;
    public final android.widget.RelativeLayout relativeLayout19;
    public final android.widget.RelativeLayout relativeLayout20;
    public final android.widget.RelativeLayout relativeLayout21;
    public final app.databinding.ContentSectionBinding includedBinding;
    public final android.widget.TextView thirdEdit;
    public final android.widget.TextView textView1;
    public final android.widget.TextView label1;
    public final android.widget.TextView label2;
    public final android.widget.TextView label6;
    public final android.widget.TextView label3;
    public final android.widget.TextView secondEdit;
    public final android.widget.TextView textView2;
    public final android.widget.TextView textView3;
    public final android.widget.TextView textView4;
    public final android.widget.TextView textView5;
    public final android.view.View view1;
    public final android.view.View view2;
    public final android.view.View view3;
    public final android.view.View view4;
    public final android.view.View view5;

    protected SocialLinksBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout headerLayout,
            android.widget.RelativeLayout contentLayout,
            co.valrinia.marketing.utils.views.EditTextWithCustomError fourthEdit,
            android.widget.EditText firstEdit,
            android.widget.EditText label5,
            android.widget.EditText label7,
            android.widget.EditText inputField,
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
            com.google.android.material.textfield.TextInputLayout textInputLayout1,
            androidx.core.widget.NestedScrollView nestedScrollView1,
            androidx.recyclerview.widget.RecyclerView recyclerView1,
            android.widget.RelativeLayout relativeLayout1,
            android.widget.RelativeLayout relativeLayout2,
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
            android.widget.RelativeLayout relativeLayout15,
            android.widget.RelativeLayout relativeLayout16,
            android.widget.RelativeLayout relativeLayout17,
            android.widget.LinearLayout linearLayout1,
            android.widget.RelativeLayout relativeLayout18,
            android.widget.RelativeLayout relativeLayout19,
            android.widget.RelativeLayout relativeLayout20,
            android.widget.RelativeLayout relativeLayout21,
            app.databinding.ContentSectionBinding includedBinding,
            android.widget.TextView thirdEdit,
            android.widget.TextView textView1,
            android.widget.TextView label1,
            android.widget.TextView label2,
            android.widget.TextView label6,
            android.widget.TextView label3,
            android.widget.TextView secondEdit,
            android.widget.TextView textView2,
            android.widget.TextView textView3,
            android.widget.TextView textView4,
            android.widget.TextView textView5,
            android.view.View view1,
            android.view.View view2,
            android.view.View view3,
            android.view.View view4,
            android.view.View view5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.fourthEdit = fourthEdit;
        this.firstEdit = firstEdit;
        this.label5 = label5;
        this.label7 = label7;
        this.inputField = inputField;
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
        this.textInputLayout1 = textInputLayout1;
        this.nestedScrollView1 = nestedScrollView1;
        this.recyclerView1 = recyclerView1;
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
        this.relativeLayout16 = relativeLayout16;
        this.relativeLayout17 = relativeLayout17;
        this.linearLayout1 = linearLayout1;
        this.relativeLayout18 = relativeLayout18;
        this.relativeLayout19 = relativeLayout19;
        this.relativeLayout20 = relativeLayout20;
        this.relativeLayout21 = relativeLayout21;
        this.includedBinding = includedBinding;
        this.thirdEdit = thirdEdit;
        this.textView1 = textView1;
        this.label1 = label1;
        this.label2 = label2;
        this.label6 = label6;
        this.label3 = label3;
        this.secondEdit = secondEdit;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
    }
}
