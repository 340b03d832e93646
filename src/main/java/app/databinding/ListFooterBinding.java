/*
 * Exposes a footer layout's top and bottom containers, a RecyclerView and the binding of an
 * included content section, all set once by the constructor and never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListFooterBinding extends ViewDataBinding {
    public final LinearLayout linearBottom;
    public final LinearLayout linearTop;
    public final RelativeLayout panelBottom;
    public final RelativeLayout panelTop;
    /**
     * A separate binding object for an included layout rather than a plain view; that layout's
     * views are reached through it, not through this class.
     */
    public final ContentSectionBinding includedBinding;
    public final RecyclerView recyclerView;

    /**
     * The top views come first, the RecyclerView sits between them and the bottom views, and the
     * nested binding comes last. This differs from the field order.
     */
    public ListFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
                             , LinearLayout linearTop, RelativeLayout panelTop, RecyclerView recyclerView, RelativeLayout panelBottom, LinearLayout linearBottom
                             , ContentSectionBinding includedBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearBottom = linearBottom;
        this.linearTop = linearTop;
        this.panelBottom = panelBottom;
        this.panelTop = panelTop;
        this.includedBinding = includedBinding;
        this.recyclerView = recyclerView;
    }
}
