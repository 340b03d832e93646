/*
 * Binds a five-slot row layout to ImageRowBinding and gives its title a font. The constructor lets
 * ViewDataBinding.mapBindings collect the views into an array, casts them into the superclass
 * arguments, and then marks the binding dirty. invalidateAll sets bit 0x1 and asks for a rebind.
 * executeBindings takes and zeroes the flags under the lock and, when that bit was set, hands
 * titleText to FontApplier.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.font.FontApplier;
import co.valrinia.marketing.R;

public class CategorySelectBinding extends ImageRowBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 0 and 1 have no entry here, so mapBindings can only find those views through the binding
   * tags in the layout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.rl_catgories_main2, 2);
    sViewsWithIds.put(R.id.im_catgory_select, 3);
    sViewsWithIds.put(R.id.view, 4);
  }

  // dirty flag
  public long mDirtyFlags = -1;

  public CategorySelectBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public CategorySelectBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Slot numbers, not argument positions, tie views to types. For example, the view with id
    // im_catgory_select lands in slot 3 and is cast as the one ImageView argument. A 0 local field
    // count means no observable objects are watched.
    super(bindingComponent, root, 0, (ImageView) bindings[3], (RelativeLayout) bindings[0],
        (RelativeLayout) bindings[2], (TextView) bindings[1], (View) bindings[4]);
    this.leftPanel.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      {
        FontApplier.setTextViewFont(this.titleText, "RobotoRegular");
      }
    }
  }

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
    synchronized (this) {
      this.mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
