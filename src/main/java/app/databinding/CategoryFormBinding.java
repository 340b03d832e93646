/*
 * Builds the concrete binding for one layout. Static tables tie view ids and one included layout
 * to slot numbers, mapBindings fills a twenty-two-slot array from the inflated tree, and the
 * constructor casts each slot to its type and passes the slots by position to
 * CreateNewLableBinding. One dirty bit tracks pending work. invalidateAll, hasPendingBindings and
 * executeBindings each also act on the included top bar's binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import co.valrinia.marketing.R;

/** Binds the create_new_lable layout: the root at slot 0, its views by id, its included top bar at the slot that INCLUDES gives. */
public class CategoryFormBinding extends CreateNewLableBinding {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = new IncludedLayouts(22);
        // The include sits inside the view at slot 0 and its binding is stored at slot 2, which is
        // why VIEW_IDS skips 2. The slot count of 22 must match the one given to mapBindings.
        INCLUDES.setIncludes(0, new String[]{"top_bar_fragments"}, new int[]{2}, new int[]{R.layout.top_bar_fragments});
        VIEW_IDS = new SparseIntArray();
        // For example, the view with id scroll_view lands at slot 3, is cast to ScrollView and
        // becomes the fourth view argument.
        VIEW_IDS.put(R.id.main_layout, 1);
        VIEW_IDS.put(R.id.scroll_view, 3);
        VIEW_IDS.put(R.id.fields_layout, 4);
        VIEW_IDS.put(R.id.title_text, 5);
        VIEW_IDS.put(R.id.input_edit, 6);
        VIEW_IDS.put(R.id.hint_text, 7);
        VIEW_IDS.put(R.id.check_layout, 8);
        VIEW_IDS.put(R.id.check_icon, 9);
        VIEW_IDS.put(R.id.parent_name_view, 10);
        VIEW_IDS.put(R.id.divider, 11);
        VIEW_IDS.put(R.id.list_container, 12);
        VIEW_IDS.put(R.id.list_layout, 13);
        VIEW_IDS.put(R.id.share_layout, 14);
        VIEW_IDS.put(R.id.share_text, 15);
        VIEW_IDS.put(R.id.buttons_layout, 16);
        VIEW_IDS.put(R.id.footer_layout, 17);
        VIEW_IDS.put(R.id.error_text, 18);
        VIEW_IDS.put(R.id.action_layout, 19);
        VIEW_IDS.put(R.id.cancel_text, 20);
        VIEW_IDS.put(R.id.error_layout, 21);
    }
    /**
     * Starts with every bit set, but this initializer runs only after the superclass constructor
     * returns. invalidateAll then sets it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public CategoryFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, INCLUDES, VIEW_IDS));
    }

    public CategoryFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (app.databinding.ContentSectionBinding) bindings[2]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            );
        // Clears the root's tag, links the top bar's binding as a child, and records this binding
        // on the root. invalidateAll comes last so that the first rebind is requested only after
        // all fields are set.
        this.rootLayout.setTag(null);
        setContainedBinding(this.includedBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        this.includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the child executes, so an invalidateAll that arrives meanwhile sets
            // the bit again rather than being wiped out.
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.includedBar);
    }
}
