/*
 * Binds the rich-text editor screen's inflated views to typed fields and applies fonts to one
 * input and four labels. The static block sizes a 94-slot lookup with one include and maps layout
 * ids to slots 8 through 93. The first constructor has mapBindings fill an array from the root,
 * and the second casts each slot into the superclass fields. One bit of dirtyFlags gates the font
 * pass: invalidateAll() sets it and executeBindings() consumes it. The header include is
 * invalidated, executed and polled along with this binding. Construction ends with
 * invalidateAll(), which schedules the first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.ui.font.FontApplier;

import co.valrinia.marketing.R;
import co.valrinia.marketing.richtext.RichEditor;
import co.valrinia.marketing.utils.views.EditTextWithCustomError;

import com.google.android.material.textfield.TextInputLayout;

public class ActivityEditorBinding extends FormLayoutBinding {

    /**
     * Describes the one include: the view in slot 1 is its parent, and the included binding goes
     * into slot 7.
     */
    public static final IncludedLayouts includes;
    // view ids mapped to their index in the bindings array
    public static final SparseIntArray viewIds;
    /**
     * Bit 2 marks a pending font pass. The constructor starts it at -1, with all bits set, so the
     * first executeBindings() run sees bit 2.
     */
    public long dirtyFlags;
    // views
    public final RelativeLayout rootLayout;

    static {
        // Size 94 covers indices 0 through 93, and 93 is the highest slot assigned below, so every
        // mapped id has a place in the array.
        includes = new IncludedLayouts(94);
        // Slot 7 holds the include's binding, which matches the ContentSectionBinding cast in the
        // second constructor; slot 1 becomes rootLayout.
        includes.setIncludes(1, new String[] { "top_bar_fragments" }, new int[] { 7 }, new int[] { R.layout.top_bar_fragments });
        viewIds = new SparseIntArray();
        // mapBindings looks up each view's R.id here to find its slot. Slots 0 to 6 have no entry,
        // so mapBindings finds those views by tag instead.
        viewIds.put(R.id.rl_shadow, 8);
        viewIds.put(R.id.activity_main, 9);
        viewIds.put(R.id.rl_bottom_sheet_main, 10);
        viewIds.put(R.id.rl_main, 11);
        viewIds.put(R.id.scroll, 12);
        viewIds.put(R.id.rl_content, 13);
        viewIds.put(R.id.rl_main_top, 14);
        viewIds.put(R.id.rl_main_no_image, 15);
        viewIds.put(R.id.rl_empty_image_sub, 16);
        viewIds.put(R.id.rl_upload_main_gallery, 17);
        viewIds.put(R.id.im_logo_bg, 18);
        viewIds.put(R.id.im_logo_bg2, 19);
        viewIds.put(R.id.im_logo_placeholder, 20);
        viewIds.put(R.id.tv_or, 21);
        viewIds.put(R.id.rl_upload_main_youtube, 22);
        viewIds.put(R.id.im_youtube_bg, 23);
        viewIds.put(R.id.im_youtube_bg2, 24);
        viewIds.put(R.id.im_youtube_placeholder, 25);
        viewIds.put(R.id.rl_main_with_image, 26);
        viewIds.put(R.id.rl_edt, 27);
        viewIds.put(R.id.input_layout_edt_desp, 28);
        viewIds.put(R.id.edt_desp2, 29);
        viewIds.put(R.id.rl_contemt_sub, 30);
        viewIds.put(R.id.tv_desp_title, 31);
        viewIds.put(R.id.rl_error_editor, 32);
        viewIds.put(R.id.editor, 33);
        viewIds.put(R.id.im_error_editor, 34);
        viewIds.put(R.id.view_aply_to, 35);
        viewIds.put(R.id.view_edt, 36);
        viewIds.put(R.id.horzontal_list, 37);
        // Toolbar entries come in pairs: each action container takes an even slot and its icon the
        // next odd one, for example action_bold at 44 and im_bold at 45.
        viewIds.put(R.id.action_undo, 38);
        viewIds.put(R.id.im_undo, 39);
        viewIds.put(R.id.action_redo, 40);
        viewIds.put(R.id.im_redo, 41);
        viewIds.put(R.id.action_heading1, 42);
        viewIds.put(R.id.im_heading1, 43);
        viewIds.put(R.id.action_bold, 44);
        viewIds.put(R.id.im_bold, 45);
        viewIds.put(R.id.action_italic, 46);
        viewIds.put(R.id.im_italic, 47);
        viewIds.put(R.id.action_subscript, 48);
        viewIds.put(R.id.im_subscript, 49);
        viewIds.put(R.id.action_superscript, 50);
        viewIds.put(R.id.im_superscript, 51);
        viewIds.put(R.id.action_strikethrough, 52);
        viewIds.put(R.id.im_strikethrough, 53);
        viewIds.put(R.id.action_underline, 54);
        viewIds.put(R.id.im_underline, 55);
        viewIds.put(R.id.action_heading2, 56);
        viewIds.put(R.id.im_heading2, 57);
        viewIds.put(R.id.action_heading3, 58);
        viewIds.put(R.id.im_heading3, 59);
        viewIds.put(R.id.action_heading4, 60);
        viewIds.put(R.id.im_heading4, 61);
        viewIds.put(R.id.action_heading5, 62);
        viewIds.put(R.id.im_heading5, 63);
        viewIds.put(R.id.action_heading6, 64);
        viewIds.put(R.id.im_heading6, 65);
        viewIds.put(R.id.action_txt_color, 66);
        viewIds.put(R.id.im_txt_color, 67);
        viewIds.put(R.id.action_bg_color, 68);
        viewIds.put(R.id.im_bg_color, 69);
        viewIds.put(R.id.action_indent, 70);
        viewIds.put(R.id.im_indent, 71);
        viewIds.put(R.id.action_outdent, 72);
        viewIds.put(R.id.im_outdent, 73);
        viewIds.put(R.id.action_align_left, 74);
        viewIds.put(R.id.im_align_left, 75);
        viewIds.put(R.id.action_align_center, 76);
        viewIds.put(R.id.im_align_center, 77);
        viewIds.put(R.id.action_align_right, 78);
        viewIds.put(R.id.im_align_right, 79);
        viewIds.put(R.id.action_insert_bullets, 80);
        viewIds.put(R.id.im_insert_bullets, 81);
        viewIds.put(R.id.action_insert_numbers, 82);
        viewIds.put(R.id.im_insert_numbers, 83);
        viewIds.put(R.id.action_blockquote, 84);
        viewIds.put(R.id.im_blockquote, 85);
        viewIds.put(R.id.action_insert_image, 86);
        viewIds.put(R.id.im_insert_image, 87);
        viewIds.put(R.id.action_insert_product, 88);
        viewIds.put(R.id.im_insert_view_details, 89);
        viewIds.put(R.id.action_insert_link, 90);
        viewIds.put(R.id.im_insert_link, 91);
        viewIds.put(R.id.action_insert_checkbox, 92);
        viewIds.put(R.id.im_insert_checkbox, 93);
    }

    /**
     * The 94 must match the IncludedLayouts size above and exceed every index cast below.
     */
    public ActivityEditorBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree under root and returns a 94-element array. A slot whose view
        // was not found stays null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 94, includes, viewIds));
    }

    /**
     * The casts are positional and must follow the superclass constructor's parameter order. A
     * slot that holds a view of another type throws ClassCastException here, during construction.
     */
    public ActivityEditorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RelativeLayout) bindings[76], (RelativeLayout) bindings[74],
                (RelativeLayout) bindings[78], (RelativeLayout) bindings[68], (RelativeLayout) bindings[84],
                (RelativeLayout) bindings[44], (RelativeLayout) bindings[42], (RelativeLayout) bindings[56],
                (RelativeLayout) bindings[58], (RelativeLayout) bindings[60], (RelativeLayout) bindings[62],
                (RelativeLayout) bindings[64], (RelativeLayout) bindings[70], (RelativeLayout) bindings[80],
                (RelativeLayout) bindings[92], (RelativeLayout) bindings[86], (RelativeLayout) bindings[90],
                (RelativeLayout) bindings[82], (RelativeLayout) bindings[88], (RelativeLayout) bindings[46],
                (RelativeLayout) bindings[72], (RelativeLayout) bindings[40], (RelativeLayout) bindings[52],
                (RelativeLayout) bindings[48], (RelativeLayout) bindings[50], (RelativeLayout) bindings[66],
                (RelativeLayout) bindings[54], (RelativeLayout) bindings[38], (LinearLayout) bindings[9],
                (RelativeLayout) bindings[0], (RichEditor) bindings[33], (EditTextWithCustomError) bindings[4],
                (EditText) bindings[29], (HorizontalScrollView) bindings[37], (ImageView) bindings[77],
                (ImageView) bindings[75], (ImageView) bindings[79], (ImageView) bindings[69], (ImageView) bindings[85],
                (ImageView) bindings[45], (ImageView) bindings[34], (ImageView) bindings[43], (ImageView) bindings[57],
                (ImageView) bindings[59], (ImageView) bindings[61], (ImageView) bindings[63], (ImageView) bindings[65],
                (ImageView) bindings[71], (ImageView) bindings[81], (ImageView) bindings[93], (ImageView) bindings[87],
                (ImageView) bindings[91], (ImageView) bindings[83], (ImageView) bindings[89], (ImageView) bindings[47],
                (ImageView) bindings[18], (ImageView) bindings[19], (ImageView) bindings[20], (ImageView) bindings[73],
                (ImageView) bindings[41], (ImageView) bindings[53], (ImageView) bindings[49], (ImageView) bindings[51],
                (ImageView) bindings[67], (ImageView) bindings[55], (ImageView) bindings[39], (ImageView) bindings[23],
                (ImageView) bindings[24], (ImageView) bindings[25], (TextInputLayout) bindings[28],
                (RelativeLayout) bindings[10], (RelativeLayout) bindings[30], (RelativeLayout) bindings[13],
                (RelativeLayout) bindings[27], (RelativeLayout) bindings[16], (RelativeLayout) bindings[32],
                (RelativeLayout) bindings[11], (RelativeLayout) bindings[15], (RelativeLayout) bindings[14],
                (RelativeLayout) bindings[26], (LinearLayout) bindings[8], (RelativeLayout) bindings[17],
                (RelativeLayout) bindings[22], (NestedScrollView) bindings[12], (ContentSectionBinding) bindings[7],
                (TextView) bindings[6], (TextView) bindings[31], (TextView) bindings[2], (TextView) bindings[21],
                (TextView) bindings[5], (TextView) bindings[3], (View) bindings[35], (View) bindings[36]);
        // Starting with all bits set means the first executeBindings() applies the fonts even before invalidateAll() runs.
        this.dirtyFlags = -1L;
        // These views were located by tag, so their tags are cleared once the super call has
        // stored them.
        this.footerContainer.setTag(null);
        this.customErrorInput.setTag(null);
        // rootLayout is declared in this class, not the superclass, so it is assigned here from
        // slot 1, the include's parent.
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        // headerInclude is a superclass field, so the super(...) call must already have stored it
        // before it is registered here as a child binding.
        this.setContainedBinding(this.headerInclude);
        this.labelF1.setTag(null);
        this.labelH1.setTag(null);
        this.labelJ1.setTag(null);
        this.labelK1.setTag(null);
        // invalidateAll() comes last because it reads headerInclude and overwrites dirtyFlags. Every field
        // must be assigned before it runs.
        this.setRootTag(root);
        // After this call dirtyFlags is 2, not -1. The first executeBindings() computes 2 & 2 = 2
        // and runs the font pass.
        this.invalidateAll();
    }

    /**
     * Copies and clears the flags under the lock. A concurrent invalidateAll() either lands before the copy or
     * stays pending for the next call.
     */
    @Override
    public void executeBindings() {
        // Works on a local copy, so the font pass and the include's execution run outside the
        // lock.
        long dirtyFlags;
        synchronized(this){
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Only bit 2 is tested. Flags of 2 or -1 pass (-1 & 2 = 2), and 0 skips the pass (0 & 2 =
        // 0).
        if((dirtyFlags & 2L) != 0L) {
            // The input goes through the EditText variant and the four labels through the TextView
            // variant, each with a font key string.
            FontApplier.setEditTextFont(this.customErrorInput, "RobotoRegular");
            FontApplier.setTextViewFont(this.labelF1, "RobotoMedium");
            FontApplier.setTextViewFont(this.labelH1, "RobotoRegular");
            FontApplier.setTextViewFont(this.labelJ1, "RobotoMedium");
            FontApplier.setTextViewFont(this.labelK1, "RobotoRegular");
        }

        // Sits outside the bit check, so the include is handed a pass on every call, whatever this
        // binding's own flags were.
        ViewDataBinding.executeBindingsOn(this.headerInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock. The lock is released before the include is asked.
        synchronized(this){
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }

        // A pending include alone makes this binding report pending, even when dirtyFlags is 0.
        if(this.headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this){
            // Assigns instead of OR-ing, so any other bits, such as those left over from -1, are
            // dropped and only bit 2 remains.
            this.dirtyFlags = 2L;
        }

        // The include is invalidated too, so its own state is reapplied when executeBindingsOn
        // reaches it in the next pass.
        this.headerInclude.invalidateAll();
        // Runs after both bindings are marked dirty, so the scheduled pass sees both.
        this.requestRebind();
    }
}
