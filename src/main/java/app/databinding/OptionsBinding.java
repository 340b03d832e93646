/*
 * Binds a 10-slot layout with no includes. Three text views, two AppCompatImageViews, two
 * RelativeLayouts and two plain Views go to ListItemIconBinding, and the root LinearLayout is kept
 * in mboundView0. invalidateAll sets the 0x1 bit and requests a rebind. executeBindings clears the
 * flags and, when that bit was set, gives all three text views the same regular font.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.R;

import app.ui.font.FontApplier;

public class OptionsBinding extends ListItemIconBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1;

  /**
   * Holds slot 0, the root, which is not among the views passed to the parent constructor.
   */
  public final LinearLayout mboundView0;

  static {
    // Ids cover slots 4 to 9; slots 0 to 3 are not listed, and they are the root and the three
    // views cast to TextView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lay_option_1, 4);
    sViewsWithIds.put(R.id.im_option_1, 5);
    sViewsWithIds.put(R.id.view_option_1, 6);
    sViewsWithIds.put(R.id.lay_option_2, 7);
    sViewsWithIds.put(R.id.im_option_2, 8);
    sViewsWithIds.put(R.id.view_option_2, 9);
  }

  public OptionsBinding(DataBindingComponent bindingComponent, View root) {
    // 10 is one above slot 9, the highest slot used.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public OptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1],
        (AppCompatImageView) bindings[5],
        (AppCompatImageView) bindings[8],
        (RelativeLayout) bindings[4],
        (RelativeLayout) bindings[7],
        (TextView) bindings[2],
        (TextView) bindings[3],
        (View) bindings[6],
        (View) bindings[9]);
    this.bottomSheetTitleTxt.setTag(null);
    // Assigned after super returns, as a subclass final field must be; a root that is not a
    // LinearLayout fails here with ClassCastException.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvSelectAddress.setTag(null);
    this.tvSubTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x1 outright, replacing any other bits.
        mDirtyFlags = 0x1L;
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
    // Reading and zeroing the flags together under the lock means an invalidateAll during the font
    // calls triggers another pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Example: after construction the flags are 0x1, so the first pass sets all three fonts; once
    // they read 0, later passes do nothing.
    if ((dirtyFlags & 0x1L) != 0) {
        FontApplier.setTextViewFont(this.bottomSheetTitleTxt, "RobotoRegular");
        FontApplier.setTextViewFont(this.tvSelectAddress, "RobotoRegular");
        FontApplier.setTextViewFont(this.tvSubTitle, "RobotoRegular");
    }
  }
}
