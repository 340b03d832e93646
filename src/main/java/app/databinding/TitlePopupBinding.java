/*
 * Binds a popup layout of 21 views that has no data expressions. mapBindings fills 21 slots, and
 * the constructor hands all of them, including the root at slot 0, to AutocompleteFormBinding.
 * Unlike the other bindings here, it keeps no mboundView0 field and clears the root tag through
 * the inherited rootLayout instead. invalidateAll sets a single dirty bit and requests a rebind,
 * and executeBindings only clears that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import co.valrinia.marketing.R;

/** Binds the popup_edittext layout: the root at slot 0, its views by id. */
public class TitlePopupBinding extends AutocompleteFormBinding {

    public static final IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        // Ids map to slots 1 to 20 in the order the constructor casts them. For example,
        // progress_bar at 12 must be a ProgressBar while divider_top at 19 may be any View; a
        // mismatch fails at the cast when the binding is created.
        VIEW_IDS.put(R.id.autocomplete_poup, 1);
        VIEW_IDS.put(R.id.done_edit_taglinepoup, 2);
        VIEW_IDS.put(R.id.card_view, 3);
        VIEW_IDS.put(R.id.left_icon, 4);
        VIEW_IDS.put(R.id.right_icon, 5);
        VIEW_IDS.put(R.id.title_text, 6);
        VIEW_IDS.put(R.id.cancel_edit__taglinepoup, 7);
        VIEW_IDS.put(R.id.edt_bname_taglinepoup, 8);
        VIEW_IDS.put(R.id.second_edit_text, 9);
        VIEW_IDS.put(R.id.label_one, 10);
        VIEW_IDS.put(R.id.label_two, 11);
        VIEW_IDS.put(R.id.progress_bar, 12);
        VIEW_IDS.put(R.id.content_layout, 13);
        VIEW_IDS.put(R.id.footer_layout, 14);
        VIEW_IDS.put(R.id.left_panel, 15);
        VIEW_IDS.put(R.id.right_panel, 16);
        VIEW_IDS.put(R.id.subtitle_text, 17);
        VIEW_IDS.put(R.id.hint_text, 18);
        VIEW_IDS.put(R.id.divider_top, 19);
        VIEW_IDS.put(R.id.divider_bottom, 20);
    }
    public long mDirtyFlags = -1L;

    public TitlePopupBinding(DataBindingComponent bindingComponent, View root) {
        // The 21 slots are one root plus the twenty ids above. Adding an id to VIEW_IDS requires
        // raising this count, or mapBindings has no slot for the new index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, INCLUDES, VIEW_IDS));
    }

    public TitlePopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.AutoCompleteTextView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            );
        // rootLayout is inherited rather than declared here. Clearing its tag and then calling
        // setRootTag makes this binding retrievable from root before the first rebind request.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
