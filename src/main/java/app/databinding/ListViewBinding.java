/*
 * Holds final references to fourteen members of one data-binding layout: thirteen views, including
 * a ListView, and one nested ContentSectionBinding. The constructor sets all of them after
 * initialising the ViewDataBinding base with the binding component, root view and local-field
 * count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListViewBinding extends ViewDataBinding {
    public final LinearLayout linearLayout1;
    public final RelativeLayout relativeLayout1;
    public final TextView textView1;
    public final TextView textView2;
    public final ImageView imageView1;
    public final ImageView imageView2;
    /**
     * A ListView displays items only through a ListAdapter, and this class sets none.
     */
    public final ListView listView;
    public final RelativeLayout relativeLayout2;
    public final RelativeLayout relativeLayout3;
    public final RelativeLayout relativeLayout4;
    public final RelativeLayout relativeLayout5;
    public final LinearLayout linearLayout2;
    /**
     * The nested binding gives access to the views of its own layout through its fields, not
     * through this class.
     */
    public final ContentSectionBinding includedBinding;
    public final TextView textView3;

    /**
     * relativeLayout2 to relativeLayout5 are four adjacent parameters of one type, so their order
     * at the call site must match these names exactly; the compiler cannot catch a swap.
     */
    public ListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout linearLayout1, RelativeLayout relativeLayout1, TextView textView1,
        TextView textView2, ImageView imageView1, ImageView imageView2, ListView listView,
        RelativeLayout relativeLayout2, RelativeLayout relativeLayout3,
        RelativeLayout relativeLayout4, RelativeLayout relativeLayout5,
        LinearLayout linearLayout2, ContentSectionBinding includedBinding, TextView textView3) {
        // The base takes the root and local-field count before any field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout1 = linearLayout1;
        this.relativeLayout1 = relativeLayout1;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.listView = listView;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.relativeLayout4 = relativeLayout4;
        this.relativeLayout5 = relativeLayout5;
        this.linearLayout2 = linearLayout2;
        this.includedBinding = includedBinding;
        this.textView3 = textView3;
    }
}
