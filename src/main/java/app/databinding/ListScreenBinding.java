/*
 * Stores seven references for a list layout, including a RecyclerView and a nested
 * ContentSectionBinding, after handing the binding component, root view and local-field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding extends ViewDataBinding {
    public final LinearLayout linearLayout1;
    public final RelativeLayout relativeLayout1;
    /**
     * No adapter is assigned here, so the RecyclerView shows no rows until a caller provides one.
     */
    public final RecyclerView recyclerView;
    public final RelativeLayout relativeLayout2;
    public final LinearLayout linearLayout2;
    public final ContentSectionBinding includedBinding;
    public final TextView textView1;

    /**
     * Each argument lands in the field with its name. A null argument is stored as null, with no
     * check.
     */
    public ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout linearLayout1, RelativeLayout relativeLayout1, RecyclerView recyclerView,
        RelativeLayout relativeLayout2, LinearLayout linearLayout2,
        ContentSectionBinding includedBinding, TextView textView1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout1 = linearLayout1;
        this.relativeLayout1 = relativeLayout1;
        this.recyclerView = recyclerView;
        this.relativeLayout2 = relativeLayout2;
        this.linearLayout2 = linearLayout2;
        this.includedBinding = includedBinding;
        this.textView1 = textView1;
    }
}
