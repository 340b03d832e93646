/*
 * Binds an editor screen layout. mapBindings walks the inflated view tree once and fills a 96-slot
 * array, and the second constructor casts those slots into the superclass's view fields plus
 * mTitle. The layout included at slot 8 is held as contentSection, so every pass over this binding
 * also drives that nested binding. A dirty-flag word guarded by the instance lock holds the state:
 * invalidateAll sets bit 0x2 and schedules a rebind, and executeBindings takes and clears the
 * word, applying fonts to six text views when bit 0x2 was set. hasPendingBindings reports work if
 * either this word or the nested binding is dirty.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.font.FontApplier;

import co.valrinia.marketing.richtext.RichEditor;
import co.valrinia.marketing.utils.views.EditTextWithCustomError;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Must be built over the root of the matching inflated layout, because every cast in the second
 * constructor assumes a view type at a given slot; a different type at any slot throws
 * ClassCastException.
 */
public class ActivityEditorBinding2 extends RichEditorScrollBinding {

    /**
     * Built once in the static block and shared by every instance through the two-argument
     * constructor.
     */
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The 96 passed here is the same slot count that the constructor gives to mapBindings.
        INCLUDES = new IncludedLayouts(96);
        // The layout included inside the view at slot 1 is bound into slot 8, and the
        // constructor's cast of bindings[8] to ContentSectionBinding depends on this index.
        INCLUDES.setIncludes
                (1,
                        new String[]{"top_bar_fragments"},
                        new int[]{8},
                        new int[]{co.valrinia.marketing.R.layout.top_bar_fragments});
        // maps view ids to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Slots 9 to 95 are found by id here. Slots 0 to 8 are absent: they hold the root, views
        // reached by binding tag, and the included binding. Each index must agree with a
        // constructor cast; for example, rl_content goes to 13 and bindings[13] is cast to
        // RelativeLayout. SparseIntArray.put replaces an earlier value for the same key, so each
        // id must appear once.
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_shadow, 9);
        sViewsWithIds.put(co.valrinia.marketing.R.id.activity_main, 10);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_bottom_sheet_main, 11);
        sViewsWithIds.put(co.valrinia.marketing.R.id.nested, 12);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_content, 13);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_main_top, 14);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_main_no_image, 15);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_empty_image_sub, 16);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_upload_main_gallery, 17);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_logo_bg, 18);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_logo_bg2, 19);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_logo_placeholder, 20);
        sViewsWithIds.put(co.valrinia.marketing.R.id.tv_or, 21);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_upload_main_youtube, 22);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_youtube_bg, 23);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_youtube_bg2, 24);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_youtube_placeholder, 25);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_main_with_image, 26);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_edt, 27);
        sViewsWithIds.put(co.valrinia.marketing.R.id.input_layout_edt_desp, 28);
        sViewsWithIds.put(co.valrinia.marketing.R.id.edt_desp2, 29);
        sViewsWithIds.put(co.valrinia.marketing.R.id.view_edt, 30);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_contemt_sub, 31);
        sViewsWithIds.put(co.valrinia.marketing.R.id.tv_desp_title, 32);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_error_editor, 33);
        sViewsWithIds.put(co.valrinia.marketing.R.id.editor, 34);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_error_editor, 35);
        sViewsWithIds.put(co.valrinia.marketing.R.id.view_aply_to, 36);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_sharings_main, 37);
        sViewsWithIds.put(co.valrinia.marketing.R.id.recycler_crop_pics, 38);
        sViewsWithIds.put(co.valrinia.marketing.R.id.horzontal_list, 39);
        // Toolbar entries come in pairs: each action container at an even slot from 40 to 94 is
        // followed by its icon at the next odd slot, for example action_bold at 46 and im_bold at
        // 47.
        sViewsWithIds.put(co.valrinia.marketing.R.id.action_undo, 40);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_undo, 41);
        sViewsWithIds.put(co.valrinia.marketing.R.id.action_redo, 42);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_redo, 43);
        sViewsWithIds.put(co.valrinia.marketing.R.id.action_heading1, 44);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_heading1, 45);
        sViewsWithIds.put(co.valrinia.marketing.R.id.action_bold, 46);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_bold, 47);
        sViewsWithIds.put(co.valrinia.marketing.R.id.action_italic, 48);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_italic, 49);
        sViewsWithIds.put(co.valrinia.marketing.R.id.action_subscript, 50);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_subscript, 51);
        sViewsWithIds.put(co.valrinia.marketing.R.id.action_superscript, 52);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_superscript, 53);
        sViewsWithIds.put(co.valrinia.marketing.R.id.action_strikethrough, 54);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_strikethrough, 55);
        sViewsWithIds.put(co.valrinia.marketing.R.id.action_underline, 56);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_underline, 57);
        sViewsWithIds.put(co.valrinia.marketing.R.id.action_heading2, 58);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_heading2, 59);
        sViewsWithIds.put(co.valrinia.marketing.R.id.action_heading3, 60);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_heading3, 61);
        sViewsWithIds.put(co.valrinia.marketing.R.id.action_heading4, 62);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_heading4, 63);
        sViewsWithIds.put(co.valrinia.marketing.R.id.action_heading5, 64);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_heading5, 65);
        sViewsWithIds.put(co.valrinia.marketing.R.id.action_heading6, 66);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_heading6, 67);
        sViewsWithIds.put(co.valrinia.marketing.R.id.action_txt_color, 68);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_txt_color, 69);
        sViewsWithIds.put(co.valrinia.marketing.R.id.action_bg_color, 70);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_bg_color, 71);
        sViewsWithIds.put(co.valrinia.marketing.R.id.action_indent, 72);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_indent, 73);
        sViewsWithIds.put(co.valrinia.marketing.R.id.action_outdent, 74);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_outdent, 75);
        sViewsWithIds.put(co.valrinia.marketing.R.id.action_align_left, 76);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_align_left, 77);
        sViewsWithIds.put(co.valrinia.marketing.R.id.action_align_center, 78);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_align_center, 79);
        sViewsWithIds.put(co.valrinia.marketing.R.id.action_align_right, 80);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_align_right, 81);
        sViewsWithIds.put(co.valrinia.marketing.R.id.action_insert_bullets, 82);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_insert_bullets, 83);
        sViewsWithIds.put(co.valrinia.marketing.R.id.action_insert_numbers, 84);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_insert_numbers, 85);
        sViewsWithIds.put(co.valrinia.marketing.R.id.action_blockquote, 86);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_blockquote, 87);
        sViewsWithIds.put(co.valrinia.marketing.R.id.action_insert_image, 88);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_insert_image, 89);
        sViewsWithIds.put(co.valrinia.marketing.R.id.action_insert_product, 90);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_insert_view_details, 91);
        sViewsWithIds.put(co.valrinia.marketing.R.id.action_insert_link, 92);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_insert_link, 93);
        sViewsWithIds.put(co.valrinia.marketing.R.id.action_insert_checkbox, 94);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_insert_checkbox, 95);
    }

    /**
     * All 64 bits start set, so the binding already counts as pending before invalidateAll; the
     * constructor then narrows the word to 0x2. The field is public, but every read and write in
     * the methods below holds the instance lock.
     */
    public long mDirtyFlags = -1L;
    /**
     * The one view this class keeps itself: it is cast from slot 5 in the constructor and given
     * its own font in executeBindings.
     */
    public final TextView mTitle;

    /**
     * mapBindings walks root and returns the filled 96-slot array, using INCLUDES and
     * sViewsWithIds to decide where each view goes.
     */
    public ActivityEditorBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 96, INCLUDES, sViewsWithIds));
    }

    /**
     * Takes an already mapped array; every slot index used below must match sViewsWithIds or the
     * include table.
     */
    public ActivityEditorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. For example, slots
        // 78, 76 and 80 are the center, left and right alignment containers, slot 0 is the root
        // RelativeLayout, and slot 8 is the included binding.
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[78]
                , (RelativeLayout) bindings[76]
                , (RelativeLayout) bindings[80]
                , (RelativeLayout) bindings[70]
                , (RelativeLayout) bindings[86]
                , (RelativeLayout) bindings[46]
                , (RelativeLayout) bindings[44]
                , (RelativeLayout) bindings[58]
                , (RelativeLayout) bindings[60]
                , (RelativeLayout) bindings[62]
                , (RelativeLayout) bindings[64]
                , (RelativeLayout) bindings[66]
                , (RelativeLayout) bindings[72]
                , (RelativeLayout) bindings[82]
                , (RelativeLayout) bindings[94]
                , (RelativeLayout) bindings[88]
                , (RelativeLayout) bindings[92]
                , (RelativeLayout) bindings[84]
                , (RelativeLayout) bindings[90]
                , (RelativeLayout) bindings[48]
                , (RelativeLayout) bindings[74]
                , (RelativeLayout) bindings[42]
                , (RelativeLayout) bindings[54]
                , (RelativeLayout) bindings[50]
                , (RelativeLayout) bindings[52]
                , (RelativeLayout) bindings[68]
                , (RelativeLayout) bindings[56]
                , (RelativeLayout) bindings[40]
                , (LinearLayout) bindings[10]
                , (RelativeLayout) bindings[0]
                , (RichEditor) bindings[34]
                , (EditTextWithCustomError) bindings[4]
                , (EditText) bindings[29]
                , (HorizontalScrollView) bindings[39]
                , (ImageView) bindings[79]
                , (ImageView) bindings[77]
                , (ImageView) bindings[81]
                , (ImageView) bindings[71]
                , (ImageView) bindings[87]
                , (ImageView) bindings[47]
                , (ImageView) bindings[35]
                , (ImageView) bindings[45]
                , (ImageView) bindings[59]
                , (ImageView) bindings[61]
                , (ImageView) bindings[63]
                , (ImageView) bindings[65]
                , (ImageView) bindings[67]
                , (ImageView) bindings[73]
                , (ImageView) bindings[83]
                , (ImageView) bindings[95]
                , (ImageView) bindings[89]
                , (ImageView) bindings[93]
                , (ImageView) bindings[85]
                , (ImageView) bindings[91]
                , (ImageView) bindings[49]
                , (ImageView) bindings[18]
                , (ImageView) bindings[19]
                , (ImageView) bindings[20]
                , (ImageView) bindings[75]
                , (ImageView) bindings[43]
                , (ImageView) bindings[55]
                , (ImageView) bindings[51]
                , (ImageView) bindings[53]
                , (ImageView) bindings[69]
                , (ImageView) bindings[57]
                , (ImageView) bindings[41]
                , (ImageView) bindings[23]
                , (ImageView) bindings[24]
                , (ImageView) bindings[25]
                , (TextInputLayout) bindings[28]
                , (NestedScrollView) bindings[12]
                , (RecyclerView) bindings[38]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[31]
                , (RelativeLayout) bindings[13]
                , (RelativeLayout) bindings[27]
                , (RelativeLayout) bindings[16]
                , (RelativeLayout) bindings[33]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[15]
                , (RelativeLayout) bindings[14]
                , (RelativeLayout) bindings[26]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[37]
                , (RelativeLayout) bindings[17]
                , (RelativeLayout) bindings[22]
                , (ContentSectionBinding) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[32]
                , (TextView) bindings[2]
                , (TextView) bindings[21]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (View) bindings[36]
                , (View) bindings[30]
        );
        // Resets the binding tags left from inflation once mapBindings has filled the array, so
        // those markers do not stay on the views.
        this.headerContainer.setTag(null);
        this.titleInput.setTag(null);
        // Slot 5 is not in sViewsWithIds, so this view was located by its binding tag.
        this.mTitle = (TextView) bindings[5];
        this.mTitle.setTag(null);
        this.optionContainer7.setTag(null);
        // Makes this binding the container of the nested one, so rebind requests from the nested
        // binding are routed through this one.
        this.setContainedBinding(this.contentSection);
        this.titleLabel.setTag(null);
        this.bodyLabel.setTag(null);
        this.hintLabel.setTag(null);
        this.footerLabel.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        this.setRootTag(root);
        // Sets bit 0x2 and schedules the first pass, which applies the fonts.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are read and reset inside one lock, so an invalidateAll arriving during the
        // font work below sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Example: after construction the word is 0x2, and 0x2 & 0x2 is nonzero, so all six fonts
        // are applied. The word is then 0, so later passes skip this block until invalidateAll
        // runs again. The starting value -1 would also pass this test.
        if ((dirtyFlags & 0x2L) != 0) {
            FontApplier.setEditTextFont(this.titleInput, "RobotoRegular");
            FontApplier.setTextViewFont(this.mTitle, "RobotoMedium");
            FontApplier.setTextViewFont(this.titleLabel, "RobotoMedium");
            FontApplier.setTextViewFont(this.bodyLabel, "RobotoRegular");
            FontApplier.setTextViewFont(this.hintLabel, "RobotoMedium");
            FontApplier.setTextViewFont(this.footerLabel, "RobotoRegular");
        }
        // Runs on every pass whatever the local flags were, so the nested binding's pending
        // changes are applied within this pass.
        ViewDataBinding.executeBindingsOn(this.contentSection);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        contentSection.invalidateAll();
        requestRebind();
    }

}
