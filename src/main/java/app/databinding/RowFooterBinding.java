/*
 * Holds a row's three panels, a linear container and the binding of an included content section,
 * each set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class RowFooterBinding extends ViewDataBinding {
    public final LinearLayout linearLayout;
    public final RelativeLayout panelFirst;
    public final RelativeLayout panelSecond;
    public final RelativeLayout panelThird;
    public final ContentSectionBinding includedBinding;

    /**
     * The panels come first and the LinearLayout and nested binding last, the reverse of the field
     * order; a subclass must pass views in this sequence.
     */
    public RowFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
                            , RelativeLayout panelFirst, RelativeLayout panelSecond, RelativeLayout panelThird
                            , LinearLayout linearLayout, ContentSectionBinding includedBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.panelFirst = panelFirst;
        this.panelSecond = panelSecond;
        this.panelThird = panelThird;
        this.includedBinding = includedBinding;
    }
}
