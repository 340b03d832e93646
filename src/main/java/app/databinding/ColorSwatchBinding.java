package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.views.CustomCircleView;

/**
 * Fills CircleBinding from a 5-slot view array for one colour swatch. With nothing to bind, its
 * flag only records a pending pass.
 */
public class ColorSwatchBinding extends CircleBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 4 come from these ids, and slot 0 is the outer LinearLayout held in
    // swatchRowLayout. The 5 passed in the constructor must therefore reach index 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_12, 1);
    sViewsWithIds.put(R.id.f_12, 2);
    sViewsWithIds.put(R.id.Color12, 3);
    sViewsWithIds.put(R.id.check_selected_color12, 4);
  }
  // views
  public final LinearLayout swatchRowLayout;

  public ColorSwatchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ColorSwatchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CustomCircleView) bindings[3]
        , (ImageView) bindings[4]
        , (FrameLayout) bindings[2]
        , (RelativeLayout) bindings[1]
        );
    this.swatchRowLayout = (LinearLayout) bindings[0];
    this.swatchRowLayout.setTag(null);
    setRootTag(root);
    // Runs after the field initializer, so it replaces the all-ones start value with 0x1. hasPendingBindings() then
    // reports pending until executeBindings() clears it.
    invalidateAll();
  }

  // marks everything dirty and schedules a rebind
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // true while a rebind is pending
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  // nothing to bind; only clears the dirty flags
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
