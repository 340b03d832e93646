/*
 * Binds a 14-slot screen that embeds the top_bar_fragments layout as a child
 * ContentSectionBinding. The screen also holds an EditTextWithCustomError, a TextInputLayout and
 * two text views. invalidateAll, hasPendingBindings and executeBindings each handle this binding's
 * 0x2 bit first and then delegate to the child, so parent and child are invalidated and flushed
 * together. A pass sets the edit field's font through setEditTextFont and the two text views'
 * fonts through setTextViewFont.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.views.EditTextWithCustomError;

import com.google.android.material.textfield.TextInputLayout;

import app.ui.font.FontApplier;

public class LogoUploadBinding extends BusinessNameInputBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Inside the view in slot 1, top_bar_fragments is bound into slot 5, which the constructor
    // casts to ContentSectionBinding.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(1, new String[] {"top_bar_fragments"}, new int[] {5}, new int[] {R.layout.top_bar_fragments});
    // Ids cover slots 6 to 13; slots 0 to 4 are not listed here, and slot 5 is the include.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_shadow, 6);
    sViewsWithIds.put(R.id.activity_main, 7);
    sViewsWithIds.put(R.id.rl_logo_main, 8);
    sViewsWithIds.put(R.id.rl_upload_main, 9);
    sViewsWithIds.put(R.id.im_logo_bg, 10);
    sViewsWithIds.put(R.id.im_logo_bg2, 11);
    sViewsWithIds.put(R.id.im_logo_placeholder, 12);
    sViewsWithIds.put(R.id.input_layout_status, 13);
  }

  /**
   * Starts at -1 on creation and becomes 0x2 when the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public LogoUploadBinding(DataBindingComponent bindingComponent, View root) {
    // 14 matches the IncludedLayouts size and is one above slot 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  public LogoUploadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 1. Slot 3 must be an EditTextWithCustomError and slot 13 a
    // TextInputLayout, or the casts throw ClassCastException.
    super(bindingComponent, root, 1, (LinearLayout) bindings[7],
        (RelativeLayout) bindings[0],
        (EditTextWithCustomError) bindings[3],
        (ImageView) bindings[10],
        (ImageView) bindings[11],
        (ImageView) bindings[12],
        (TextInputLayout) bindings[13],
        (RelativeLayout) bindings[1],
        (RelativeLayout) bindings[8],
        (LinearLayout) bindings[6],
        (RelativeLayout) bindings[9],
        (ContentSectionBinding) bindings[5],
        (TextView) bindings[2],
        (TextView) bindings[4]);
    this.rlHeader.setTag(null);
    this.editBusinessName.setTag(null);
    this.rlError.setTag(null);
    // topLayout must be registered as a child before invalidateAll reaches it.
    setContainedBinding(this.topLayout);
    this.tvSelectBusiness.setTag(null);
    this.tvWarningMessage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Resets the child's state before requesting a rebind, so both are due for a pass.
    topLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Checked only when this binding's own flags are clear, since a set bit already answers true.
    if (topLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Example: after construction the flags are 0x2, so the first pass sets all three fonts, and
    // later passes skip them until the next invalidateAll.
    if ((dirtyFlags & 0x2L) != 0) {
        FontApplier.setEditTextFont(this.editBusinessName, "RobotoRegular");
        FontApplier.setTextViewFont(this.tvSelectBusiness, "RobotoRegular");
        FontApplier.setTextViewFont(this.tvWarningMessage, "RobotoMedium");
    }
    // Runs on every pass after the font step, so the child's pending bindings are flushed through
    // this binding.
    executeBindingsOn(topLayout);
  }
}
