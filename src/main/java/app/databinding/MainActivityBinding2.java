/*
 * Binds a nine-slot screen that embeds the top_bar_fragments layout as a child
 * ContentSectionBinding and holds an image, a content LinearLayout and two text views.
 * invalidateAll, hasPendingBindings and executeBindings each deal with this binding's 0x2 bit and
 * then with the child, so the child is invalidated and flushed along with the parent. A pass gives
 * one text view a medium font and then runs the child's pending bindings.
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

import app.ui.font.FontApplier;

import co.valrinia.marketing.R;

public class MainActivityBinding2 extends ButtonBarBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Include data for nine slots: inside the view in slot 1, top_bar_fragments is bound into slot
    // 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(1, new String[] {"top_bar_fragments"}, new int[] {3}, new int[] {R.layout.top_bar_fragments});
    // Ids cover slots 4 to 8; slots 0 to 2 are not listed here, and slot 3 is the include.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_shadow, 4);
    sViewsWithIds.put(R.id.activity_main, 5);
    sViewsWithIds.put(R.id.ll_content, 6);
    sViewsWithIds.put(R.id.im_image, 7);
    sViewsWithIds.put(R.id.tv_content, 8);
  }

  /**
   * Starts at -1 when the object is created and becomes 0x2 once invalidateAll runs at the end of
   * the constructor.
   */
  public long mDirtyFlags = -1L;

  public MainActivityBinding2(DataBindingComponent bindingComponent, View root) {
    // 9 matches the IncludedLayouts size and is one above slot 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public MainActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 1. Slot 3 is cast to ContentSectionBinding, so it must hold the
    // binding of the include set up above.
    super(bindingComponent, root, 1, (LinearLayout) bindings[5],
        (RelativeLayout) bindings[0],
        (ImageView) bindings[7],
        (LinearLayout) bindings[6],
        (RelativeLayout) bindings[1],
        (LinearLayout) bindings[4],
        (ContentSectionBinding) bindings[3],
        (TextView) bindings[8],
        (TextView) bindings[2]);
    this.relativeLayout.setTag(null);
    this.llBusinessPaymentMethod.setTag(null);
    // Registers topLayout as a child binding. This must happen before invalidateAll, which calls into
    // topLayout.
    setContainedBinding(this.topLayout);
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidates the child too, so a single call marks the whole screen for rebinding.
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
    // The child is consulted only when this binding has no set bits.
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
    // Example: with flags 0x2 after construction, the first pass sets the medium font on textView;
    // later passes skip it while the flags stay 0.
    if ((dirtyFlags & 0x2L) != 0) {
        FontApplier.setTextViewFont(this.textView, "RobotoMedium");
    }
    // Always runs, whatever this binding's flags held, so the child's pending changes are applied
    // in the same pass.
    executeBindingsOn(topLayout);
  }
}
