/*
 * Binds the rich-text editor screen. A static table maps each layout view id to a slot in a
 * 65-entry array, the constructor fills that array through mapBindings, casts each slot to the
 * type the parent class expects, and then registers the nested header binding. The only state is
 * mDirtyFlags, guarded by synchronizing on the instance: invalidateAll() sets it,
 * hasPendingBindings() reads it together with the header's state, and executeBindings() clears it
 * and forwards the pass to header. No bound expressions of its own are evaluated, so a rebind only
 * affects the included layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import co.valrinia.marketing.richtext.RichEditor;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class EditorActivityBinding extends RichEditorPanelBinding {

    /**
     * Both tables are shared by every instance and built once when the class loads. mapBindings
     * reads them to know where each view and the included binding belong.
     */
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    // included top bar layout, then the binding index of each view id
    static {
        // 65 is the size of the bindings array, slots 0 to 64. The include says the view in slot 1
        // holds a top_bar_fragments layout whose binding goes in slot 2.
        INCLUDES = new IncludedLayouts(65);
        INCLUDES.setIncludes(1, new String[]{"top_bar_fragments"}, new int[]{2}, new int[]{co.valrinia.marketing.R.layout.top_bar_fragments});
        VIEW_IDS = new SparseIntArray();
        // Slots 3 to 64 come from view ids. Slots 0 and 1 are not listed, so mapBindings places
        // those from the tags on the views, and slot 2 is filled by the include.
        VIEW_IDS.put(co.valrinia.marketing.R.id.main_layout, 3);
        VIEW_IDS.put(co.valrinia.marketing.R.id.activity_main, 4);
        VIEW_IDS.put(co.valrinia.marketing.R.id.rl_bottom_sheet_main, 5);
        VIEW_IDS.put(co.valrinia.marketing.R.id.rl_content, 6);
        VIEW_IDS.put(co.valrinia.marketing.R.id.editor, 7);
        VIEW_IDS.put(co.valrinia.marketing.R.id.horzontal_list, 8);
        VIEW_IDS.put(co.valrinia.marketing.R.id.action_undo, 9);
        VIEW_IDS.put(co.valrinia.marketing.R.id.im_undo, 10);
        VIEW_IDS.put(co.valrinia.marketing.R.id.action_redo, 11);
        VIEW_IDS.put(co.valrinia.marketing.R.id.im_redo, 12);
        VIEW_IDS.put(co.valrinia.marketing.R.id.action_bold, 13);
        VIEW_IDS.put(co.valrinia.marketing.R.id.im_bold, 14);
        VIEW_IDS.put(co.valrinia.marketing.R.id.action_italic, 15);
        VIEW_IDS.put(co.valrinia.marketing.R.id.im_italic, 16);
        VIEW_IDS.put(co.valrinia.marketing.R.id.action_subscript, 17);
        VIEW_IDS.put(co.valrinia.marketing.R.id.im_subscript, 18);
        VIEW_IDS.put(co.valrinia.marketing.R.id.action_superscript, 19);
        VIEW_IDS.put(co.valrinia.marketing.R.id.im_superscript, 20);
        VIEW_IDS.put(co.valrinia.marketing.R.id.action_strikethrough, 21);
        VIEW_IDS.put(co.valrinia.marketing.R.id.im_strikethrough, 22);
        VIEW_IDS.put(co.valrinia.marketing.R.id.action_underline, 23);
        VIEW_IDS.put(co.valrinia.marketing.R.id.im_underline, 24);
        VIEW_IDS.put(co.valrinia.marketing.R.id.action_heading2, 25);
        VIEW_IDS.put(co.valrinia.marketing.R.id.im_heading2, 26);
        VIEW_IDS.put(co.valrinia.marketing.R.id.action_heading3, 27);
        VIEW_IDS.put(co.valrinia.marketing.R.id.im_heading3, 28);
        VIEW_IDS.put(co.valrinia.marketing.R.id.action_heading4, 29);
        VIEW_IDS.put(co.valrinia.marketing.R.id.im_heading4, 30);
        VIEW_IDS.put(co.valrinia.marketing.R.id.action_heading5, 31);
        VIEW_IDS.put(co.valrinia.marketing.R.id.im_heading5, 32);
        VIEW_IDS.put(co.valrinia.marketing.R.id.action_heading6, 33);
        VIEW_IDS.put(co.valrinia.marketing.R.id.im_heading6, 34);
        VIEW_IDS.put(co.valrinia.marketing.R.id.action_txt_color, 35);
        VIEW_IDS.put(co.valrinia.marketing.R.id.im_txt_color, 36);
        VIEW_IDS.put(co.valrinia.marketing.R.id.action_bg_color, 37);
        VIEW_IDS.put(co.valrinia.marketing.R.id.im_bg_color, 38);
        VIEW_IDS.put(co.valrinia.marketing.R.id.action_indent, 39);
        VIEW_IDS.put(co.valrinia.marketing.R.id.im_indent, 40);
        VIEW_IDS.put(co.valrinia.marketing.R.id.action_outdent, 41);
        VIEW_IDS.put(co.valrinia.marketing.R.id.im_outdent, 42);
        VIEW_IDS.put(co.valrinia.marketing.R.id.action_align_left, 43);
        VIEW_IDS.put(co.valrinia.marketing.R.id.im_align_left, 44);
        VIEW_IDS.put(co.valrinia.marketing.R.id.action_align_center, 45);
        VIEW_IDS.put(co.valrinia.marketing.R.id.im_align_center, 46);
        VIEW_IDS.put(co.valrinia.marketing.R.id.action_align_right, 47);
        VIEW_IDS.put(co.valrinia.marketing.R.id.im_align_right, 48);
        VIEW_IDS.put(co.valrinia.marketing.R.id.action_heading1, 49);
        VIEW_IDS.put(co.valrinia.marketing.R.id.im_heading1, 50);
        VIEW_IDS.put(co.valrinia.marketing.R.id.action_insert_bullets, 51);
        VIEW_IDS.put(co.valrinia.marketing.R.id.im_insert_bullets, 52);
        VIEW_IDS.put(co.valrinia.marketing.R.id.action_insert_numbers, 53);
        VIEW_IDS.put(co.valrinia.marketing.R.id.im_insert_numbers, 54);
        VIEW_IDS.put(co.valrinia.marketing.R.id.action_blockquote, 55);
        VIEW_IDS.put(co.valrinia.marketing.R.id.im_blockquote, 56);
        VIEW_IDS.put(co.valrinia.marketing.R.id.action_insert_image, 57);
        VIEW_IDS.put(co.valrinia.marketing.R.id.im_insert_image, 58);
        VIEW_IDS.put(co.valrinia.marketing.R.id.action_insert_product, 59);
        VIEW_IDS.put(co.valrinia.marketing.R.id.im_insert_view_details, 60);
        VIEW_IDS.put(co.valrinia.marketing.R.id.action_insert_link, 61);
        VIEW_IDS.put(co.valrinia.marketing.R.id.im_insert_link, 62);
        VIEW_IDS.put(co.valrinia.marketing.R.id.action_insert_checkbox, 63);
        VIEW_IDS.put(co.valrinia.marketing.R.id.im_insert_checkbox, 64);
    }

    /**
     * -1 sets every bit, so a new binding reports pending changes until executeBindings() first clears it.
     */
    public long mDirtyFlags = -1L;

    /**
     * Walks the inflated hierarchy under root once with mapBindings, producing the array the other
     * constructor consumes. The size 65 must exceed every slot used in the tables, or a mapped
     * view would fall outside the array.
     */
    public EditorActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, INCLUDES, VIEW_IDS));
    }

    /**
     * Each slot is cast to the exact type the parent constructor expects at that parameter
     * position, for example slot 7 (the editor id) as RichEditor and slot 8 as
     * HorizontalScrollView. Changing a table entry without the matching cast throws
     * ClassCastException, or silently wires the wrong view when the types agree.
     */
    public EditorActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RelativeLayout) bindings[45], (RelativeLayout) bindings[43], (RelativeLayout) bindings[47],
                (RelativeLayout) bindings[37], (RelativeLayout) bindings[55], (RelativeLayout) bindings[13], (RelativeLayout) bindings[49],
                (RelativeLayout) bindings[25], (RelativeLayout) bindings[27], (RelativeLayout) bindings[29], (RelativeLayout) bindings[31],
                (RelativeLayout) bindings[33], (RelativeLayout) bindings[39], (RelativeLayout) bindings[51], (RelativeLayout) bindings[63],
                (RelativeLayout) bindings[57], (RelativeLayout) bindings[61], (RelativeLayout) bindings[53], (RelativeLayout) bindings[59],
                (RelativeLayout) bindings[15], (RelativeLayout) bindings[41], (RelativeLayout) bindings[11], (RelativeLayout) bindings[21],
                (RelativeLayout) bindings[17], (RelativeLayout) bindings[19], (RelativeLayout) bindings[35], (RelativeLayout) bindings[23],
                (RelativeLayout) bindings[9], (LinearLayout) bindings[4], (RichEditor) bindings[7], (HorizontalScrollView) bindings[8],
                (ImageView) bindings[46], (ImageView) bindings[44], (ImageView) bindings[48], (ImageView) bindings[38],
                (ImageView) bindings[56], (ImageView) bindings[14], (ImageView) bindings[50], (ImageView) bindings[26], (ImageView) bindings[28],
                (ImageView) bindings[30], (ImageView) bindings[32], (ImageView) bindings[34], (ImageView) bindings[40],
                (ImageView) bindings[52], (ImageView) bindings[64], (ImageView) bindings[58], (ImageView) bindings[62],
                (ImageView) bindings[54], (ImageView) bindings[60], (ImageView) bindings[16], (ImageView) bindings[42],
                (ImageView) bindings[12], (ImageView) bindings[22], (ImageView) bindings[18], (ImageView) bindings[20],
                (ImageView) bindings[36], (ImageView) bindings[24], (ImageView) bindings[10], (RelativeLayout) bindings[3],
                (RelativeLayout) bindings[5], (RelativeLayout) bindings[6], (RelativeLayout) bindings[1], (SlidingUpPanelLayout) bindings[0],
                (ContentSectionBinding) bindings[2]);
        // Setting the tag to null removes any tag left from the layout, since mapBindings has
        // already used it to place the view.
        this.panelThirty.setTag(null);
        this.slidingLayout.setTag(null);
        // Registers header as a child of this binding, so a rebind it requests is routed through
        // this one.
        setContainedBinding(header);
        // Stores this binding on root, so DataBindingUtil can return it later for that view.
        setRootTag(root);
        // Runs last because invalidateAll() dereferences header and sets the flags only once every
        // field is assigned.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The lock pairs with the ones in hasPendingBindings() and invalidateAll(). A flag set on
        // another thread is either cleared here or set after this point and left for the next
        // scheduled pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs header's pending bindings as part of this pass.
        executeBindingsOn(header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This check runs outside the lock because header guards its own flags. Work waiting only
        // in the nested binding still makes this binding report pending.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only value this class writes besides 0. executeBindings() never tests
            // which bit is set, so any nonzero value has the same effect.
            mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        // Schedules a pass instead of running it now, so several invalidations before the next
        // frame lead to one pass.
        requestRebind();
    }

}
