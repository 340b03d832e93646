/*
 * Exposes the entries of one form layout as typed final fields, filled once by a subclass
 * constructor. Fifteen of the sixteen entries are views: containers, a scroll view, three text
 * inputs, a divider, two action texts and a popup container. The sixteenth, toolbar, is a nested
 * binding. The ViewDataBinding base receives only the binding component, root and local field
 * count, and the views are stored here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The views of the new-tax screen (new_tax) that CreateNewTax reads. */
public abstract class NewTaxBinding extends ViewDataBinding {
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.RelativeLayout fullLayout;
    /**
     * toolbar holds the binding object of an included layout, not a View, so its views are reached
     * through that binding's own fields.
     */
    public final app.databinding.ContentSectionBinding toolbar;
    public final android.widget.RelativeLayout headerLayout;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.RelativeLayout titleLayout;
    public final com.google.android.material.textfield.TextInputLayout inputLayoutName;
    /**
     * etTaxName and etTaxPercentage are typed as EditTextWithCustomError while etTaxNumber is a
     * plain EditText, so only the first two offer that type's methods without a cast.
     */
    public final co.valrinia.marketing.utils.views.EditTextWithCustomError etTaxName;
    public final com.google.android.material.textfield.TextInputLayout inputLayoutRate;
    public final co.valrinia.marketing.utils.views.EditTextWithCustomError etTaxPercentage;
    public final android.widget.EditText etTaxNumber;
    public final android.view.View lineView;
    public final android.widget.TextView tvSave;
    public final android.widget.TextView tvDelete;
    public final android.widget.RelativeLayout popupContainer;

    /**
     * Parameters follow the field order, and a subclass must pass each view in its place. Three of
     * the first four parameters are RelativeLayouts, and tvSave and tvDelete are both TextViews,
     * so a swap among them still compiles.
     */
    protected NewTaxBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.RelativeLayout rootLayout,
            android.widget.RelativeLayout fullLayout,
            app.databinding.ContentSectionBinding toolbar,
            android.widget.RelativeLayout headerLayout,
            androidx.core.widget.NestedScrollView scrollView,
            android.widget.LinearLayout contentLayout,
            android.widget.RelativeLayout titleLayout,
            com.google.android.material.textfield.TextInputLayout inputLayoutName,
            co.valrinia.marketing.utils.views.EditTextWithCustomError etTaxName,
            com.google.android.material.textfield.TextInputLayout inputLayoutRate,
            co.valrinia.marketing.utils.views.EditTextWithCustomError etTaxPercentage,
            android.widget.EditText etTaxNumber,
            android.view.View lineView,
            android.widget.TextView tvSave,
            android.widget.TextView tvDelete,
            android.widget.RelativeLayout popupContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.fullLayout = fullLayout;
        this.toolbar = toolbar;
        this.headerLayout = headerLayout;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.titleLayout = titleLayout;
        this.inputLayoutName = inputLayoutName;
        this.etTaxName = etTaxName;
        this.inputLayoutRate = inputLayoutRate;
        this.etTaxPercentage = etTaxPercentage;
        this.etTaxNumber = etTaxNumber;
        this.lineView = lineView;
        this.tvSave = tvSave;
        this.tvDelete = tvDelete;
        this.popupContainer = popupContainer;
    }
}
