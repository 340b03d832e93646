/*
 * Binds a nine-slot list-row view tree. The constructor maps the inflated views into an array,
 * passes typed views to ShareOptionsBinding, clears their tags and marks the binding dirty.
 * invalidateAll sets a dirty bit and requests a rebind. executeBindings later takes and clears
 * that bit under the lock and passes three text views to FontApplier with fixed font names, so
 * fonts are set once per invalidation rather than on every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.R;

import app.ui.font.FontApplier;

public class BusinessItemBinding extends ShareOptionsBinding {
  /**
   * Null because this layout has no included layouts, so mapBindings relies on the id table below
   * and on the views' binding tags.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  /**
   * Field initializers run when the instance is created, so this starts at -1 (all bits set);
   * invalidateAll at the end of the constructor narrows it to 0x2. It is read and written only
   * inside synchronized(this).
   */
  public long mDirtyFlags = -1;

  static {
    sViewsWithIds = new SparseIntArray();
    // Maps view ids to slots 4 to 8 of the bindings array; slots 0 to 3 are not listed here.
    sViewsWithIds.put(R.id.rl_list_item_business, 4);
    sViewsWithIds.put(R.id.rl_image, 5);
    sViewsWithIds.put(R.id.im_pic, 6);
    sViewsWithIds.put(R.id.rl_tvs, 7);
    sViewsWithIds.put(R.id.view_seperation_business, 8);
  }

  public BusinessItemBinding(DataBindingComponent bindingComponent, View root) {
    // The array size of 9 is one above slot 8, the highest slot used.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public BusinessItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[6],
        (RelativeLayout) bindings[0],
        (RelativeLayout) bindings[5],
        (RelativeLayout) bindings[4],
        (RelativeLayout) bindings[7],
        (TextView) bindings[2],
        (TextView) bindings[1],
        (TextView) bindings[3],
        (View) bindings[8]);
    // Clears the tags that mapBindings used to locate these views, so the views no longer carry
    // binding tag data.
    this.leftLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.valueText.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any earlier bits are dropped and only 0x2, the bit
        // executeBindings tests, remains.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags under one lock means an invalidateAll arriving during the font
    // calls below sets a fresh bit and causes another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Example: after construction the flags are 0x2, so the first pass applies all three fonts;
    // the next pass sees 0 and skips them unless invalidateAll ran in between.
    if ((dirtyFlags & 0x2L) != 0) {
        FontApplier.setTextViewFont(this.titleText, "RobotoRegular");
        FontApplier.setTextViewFont(this.subtitleText, "RobotoLight");
        FontApplier.setTextViewFont(this.valueText, "RobotoRegular");
    }
  }
}
