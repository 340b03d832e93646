/*
 * Binds the rich-text editor screen. mapBindings fills an 89-slot array from the root:
 * sViewsWithIds places slots 6 to 88, and binding tags supply slots 0 to 5. The constructor casts
 * those slots into the long argument list of RichEditorFormBinding, keeps slot 0 as rootLayout,
 * clears tags and calls invalidateAll. invalidateAll sets bit 0x1 and requests a rebind, and
 * hasPendingBindings reports any set bit. executeBindings takes and zeroes the flags under the
 * lock and, when bit 0x1 was set, applies fonts to one input and four labels.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.font.FontApplier;
import co.valrinia.marketing.R;
import co.valrinia.marketing.richtext.RichEditor;
import co.valrinia.marketing.utils.views.EditTextWithCustomError;

import com.google.android.material.textfield.TextInputLayout;

public class RichEditorBinding extends RichEditorFormBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 6 to 32 are the non-toolbar views. As the constructor casts them, slot 7 is the
    // NestedScrollView, 28 the RichEditor and 32 a HorizontalScrollView.
    sViewsWithIds.put(R.id.rl_main, 6);
    sViewsWithIds.put(R.id.scroll, 7);
    sViewsWithIds.put(R.id.rl_content, 8);
    sViewsWithIds.put(R.id.rl_main_top, 9);
    sViewsWithIds.put(R.id.rl_main_no_image, 10);
    sViewsWithIds.put(R.id.rl_empty_image_sub, 11);
    sViewsWithIds.put(R.id.rl_upload_main_gallery, 12);
    sViewsWithIds.put(R.id.im_logo_bg, 13);
    sViewsWithIds.put(R.id.im_logo_bg2, 14);
    sViewsWithIds.put(R.id.im_logo_placeholder, 15);
    sViewsWithIds.put(R.id.tv_or, 16);
    sViewsWithIds.put(R.id.rl_upload_main_youtube, 17);
    sViewsWithIds.put(R.id.im_youtube_bg, 18);
    sViewsWithIds.put(R.id.im_youtube_bg2, 19);
    sViewsWithIds.put(R.id.im_youtube_placeholder, 20);
    sViewsWithIds.put(R.id.rl_main_with_image, 21);
    sViewsWithIds.put(R.id.rl_edt, 22);
    sViewsWithIds.put(R.id.input_layout_edt_desp, 23);
    sViewsWithIds.put(R.id.edt_desp2, 24);
    sViewsWithIds.put(R.id.rl_contemt_sub, 25);
    sViewsWithIds.put(R.id.tv_desp_title, 26);
    sViewsWithIds.put(R.id.rl_error_editor, 27);
    sViewsWithIds.put(R.id.editor, 28);
    sViewsWithIds.put(R.id.im_error_editor, 29);
    sViewsWithIds.put(R.id.view_aply_to, 30);
    sViewsWithIds.put(R.id.view_edt, 31);
    sViewsWithIds.put(R.id.horzontal_list, 32);
    // From 33 to 88 the entries come in pairs: each action_ layout sits at an odd slot and its im_
    // icon at the next even slot, for example action_bold at 39 and im_bold at 40.
    sViewsWithIds.put(R.id.action_undo, 33);
    sViewsWithIds.put(R.id.im_undo, 34);
    sViewsWithIds.put(R.id.action_redo, 35);
    sViewsWithIds.put(R.id.im_redo, 36);
    sViewsWithIds.put(R.id.action_heading1, 37);
    sViewsWithIds.put(R.id.im_heading1, 38);
    sViewsWithIds.put(R.id.action_bold, 39);
    sViewsWithIds.put(R.id.im_bold, 40);
    sViewsWithIds.put(R.id.action_italic, 41);
    sViewsWithIds.put(R.id.im_italic, 42);
    sViewsWithIds.put(R.id.action_subscript, 43);
    sViewsWithIds.put(R.id.im_subscript, 44);
    sViewsWithIds.put(R.id.action_superscript, 45);
    sViewsWithIds.put(R.id.im_superscript, 46);
    sViewsWithIds.put(R.id.action_strikethrough, 47);
    sViewsWithIds.put(R.id.im_strikethrough, 48);
    sViewsWithIds.put(R.id.action_underline, 49);
    sViewsWithIds.put(R.id.im_underline, 50);
    sViewsWithIds.put(R.id.action_heading2, 51);
    sViewsWithIds.put(R.id.im_heading2, 52);
    sViewsWithIds.put(R.id.action_heading3, 53);
    sViewsWithIds.put(R.id.im_heading3, 54);
    sViewsWithIds.put(R.id.action_heading4, 55);
    sViewsWithIds.put(R.id.im_heading4, 56);
    sViewsWithIds.put(R.id.action_heading5, 57);
    sViewsWithIds.put(R.id.im_heading5, 58);
    sViewsWithIds.put(R.id.action_heading6, 59);
    sViewsWithIds.put(R.id.im_heading6, 60);
    sViewsWithIds.put(R.id.action_txt_color, 61);
    sViewsWithIds.put(R.id.im_txt_color, 62);
    sViewsWithIds.put(R.id.action_bg_color, 63);
    sViewsWithIds.put(R.id.im_bg_color, 64);
    sViewsWithIds.put(R.id.action_indent, 65);
    sViewsWithIds.put(R.id.im_indent, 66);
    sViewsWithIds.put(R.id.action_outdent, 67);
    sViewsWithIds.put(R.id.im_outdent, 68);
    sViewsWithIds.put(R.id.action_align_left, 69);
    sViewsWithIds.put(R.id.im_align_left, 70);
    sViewsWithIds.put(R.id.action_align_center, 71);
    sViewsWithIds.put(R.id.im_align_center, 72);
    sViewsWithIds.put(R.id.action_align_right, 73);
    sViewsWithIds.put(R.id.im_align_right, 74);
    sViewsWithIds.put(R.id.action_insert_bullets, 75);
    sViewsWithIds.put(R.id.im_insert_bullets, 76);
    sViewsWithIds.put(R.id.action_insert_numbers, 77);
    sViewsWithIds.put(R.id.im_insert_numbers, 78);
    sViewsWithIds.put(R.id.action_blockquote, 79);
    sViewsWithIds.put(R.id.im_blockquote, 80);
    sViewsWithIds.put(R.id.action_insert_image, 81);
    sViewsWithIds.put(R.id.im_insert_image, 82);
    sViewsWithIds.put(R.id.action_insert_product, 83);
    sViewsWithIds.put(R.id.im_insert_view_details, 84);
    sViewsWithIds.put(R.id.action_insert_link, 85);
    sViewsWithIds.put(R.id.im_insert_link, 86);
    sViewsWithIds.put(R.id.action_insert_checkbox, 87);
    sViewsWithIds.put(R.id.im_insert_checkbox, 88);
  }

  // views
  public final RelativeLayout rootLayout;
  // dirty flag
  public long mDirtyFlags = -1;

  /**
   * 89 covers slots 0 through 88, the largest index that sViewsWithIds assigns.
   */
  public RichEditorBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 89, sIncludes, sViewsWithIds));
  }

  public RichEditorBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // The arguments follow the alphabetical order of the views' id names rather than slot order.
    // The 28 action_ layouts come first, led by action_align_center (slot 71) and ended by
    // action_undo (slot 33). Then come editor, the edit fields and the HorizontalScrollView, then
    // the im_ icons, and on through the rl_, scroll, tv_ and view_ ids. A new view needs its cast
    // at the matching position, because neighbouring arguments of the same type would swap without
    // a compile error.
    super(bindingComponent, root, 0, (RelativeLayout) bindings[71], (RelativeLayout) bindings[69],
        (RelativeLayout) bindings[73], (RelativeLayout) bindings[63],
        (RelativeLayout) bindings[79], (RelativeLayout) bindings[39],
        (RelativeLayout) bindings[37], (RelativeLayout) bindings[51],
        (RelativeLayout) bindings[53], (RelativeLayout) bindings[55],
        (RelativeLayout) bindings[57], (RelativeLayout) bindings[59],
        (RelativeLayout) bindings[65], (RelativeLayout) bindings[75],
        (RelativeLayout) bindings[87], (RelativeLayout) bindings[81],
        (RelativeLayout) bindings[85], (RelativeLayout) bindings[77],
        (RelativeLayout) bindings[83], (RelativeLayout) bindings[41],
        (RelativeLayout) bindings[67], (RelativeLayout) bindings[35],
        (RelativeLayout) bindings[47], (RelativeLayout) bindings[43],
        (RelativeLayout) bindings[45], (RelativeLayout) bindings[61],
        (RelativeLayout) bindings[49], (RelativeLayout) bindings[33], (RichEditor) bindings[28],
        (EditTextWithCustomError) bindings[3], (EditText) bindings[24],
        (HorizontalScrollView) bindings[32], (ImageView) bindings[72], (ImageView) bindings[70],
        (ImageView) bindings[74], (ImageView) bindings[64], (ImageView) bindings[80],
        (ImageView) bindings[40], (ImageView) bindings[29], (ImageView) bindings[38],
        (ImageView) bindings[52], (ImageView) bindings[54], (ImageView) bindings[56],
        (ImageView) bindings[58], (ImageView) bindings[60], (ImageView) bindings[66],
        (ImageView) bindings[76], (ImageView) bindings[88], (ImageView) bindings[82],
        (ImageView) bindings[86], (ImageView) bindings[78], (ImageView) bindings[84],
        (ImageView) bindings[42], (ImageView) bindings[13], (ImageView) bindings[14],
        (ImageView) bindings[15], (ImageView) bindings[68], (ImageView) bindings[36],
        (ImageView) bindings[48], (ImageView) bindings[44], (ImageView) bindings[46],
        (ImageView) bindings[62], (ImageView) bindings[50], (ImageView) bindings[34],
        (ImageView) bindings[18], (ImageView) bindings[19], (ImageView) bindings[20],
        (TextInputLayout) bindings[23], (RelativeLayout) bindings[25],
        (RelativeLayout) bindings[8], (RelativeLayout) bindings[22],
        (RelativeLayout) bindings[11], (RelativeLayout) bindings[27],
        (RelativeLayout) bindings[6], (RelativeLayout) bindings[10],
        (RelativeLayout) bindings[9], (RelativeLayout) bindings[21],
        (RelativeLayout) bindings[12], (RelativeLayout) bindings[17],
        (NestedScrollView) bindings[7], (TextView) bindings[5], (TextView) bindings[26],
        (TextView) bindings[1], (TextView) bindings[16], (TextView) bindings[4],
        (TextView) bindings[2], (View) bindings[30], (View) bindings[31]);
    // The views reached through binding tags have those tags cleared once fields hold them.
    // rootLayout is assigned here because slot 0 is not among the superclass arguments.
    this.titleInput.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleLabel.setTag(null);
    this.bodyLabel.setTag(null);
    this.hintLabel.setTag(null);
    this.footerLabel.setTag(null);
    setRootTag(root);
    // invalidateAll comes last, so the font pass is requested only after every field has been
    // assigned.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // Copying and zeroing mDirtyFlags in one synchronized block means an invalidateAll that
    // arrives during the font work sets the bit again and causes a later pass, instead of being
    // lost.
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    // Bit 0x1 is the only flag this class sets, so fonts are reapplied once per invalidateAll. For
    // example, flags of 1 give 1 & 1 = 1 and run the block, while flags of 0 after a pass skip it.
    if ((dirtyFlags & 0x1L) != 0) {
      {
        // titleInput goes through the EditText variant. The four labels alternate between the
        // RobotoMedium and RobotoRegular names.
        FontApplier.setEditTextFont(this.titleInput, "RobotoRegular");
        FontApplier.setTextViewFont(this.titleLabel, "RobotoMedium");
        FontApplier.setTextViewFont(this.bodyLabel, "RobotoRegular");
        FontApplier.setTextViewFont(this.hintLabel, "RobotoMedium");
        FontApplier.setTextViewFont(this.footerLabel, "RobotoRegular");
      }
    }
  }

  /**
   * Returns true from invalidateAll until executeBindings zeroes the flags. The initial -1 also
   * counts, though the constructor replaces it with 1.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    // Assigning instead of OR-ing loses nothing, since 0x1 is the only bit in use.
    synchronized (this) {
      this.mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
