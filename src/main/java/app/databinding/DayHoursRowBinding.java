/*
 * Binds a row layout whose views are found through an eleven-slot lookup: slot 0 is the root
 * LinearLayout, and slots 1 to 10 come from the id table. The ten found views go to the parent
 * constructor, while the root stays in this class. The binding holds no variables, so a pass only
 * clears the dirty flag that invalidateAll() sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import co.valrinia.marketing.R;

public class DayHoursRowBinding extends ItemBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots start at 1 because slot 0 holds the root view. The highest slot is 10, which gives the
    // array size of 11 used below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txt_days, 1);
    sViewsWithIds.put(R.id.days, 2);
    sViewsWithIds.put(R.id.dropdown, 3);
    sViewsWithIds.put(R.id.remove, 4);
    sViewsWithIds.put(R.id.txt_open_hrs, 5);
    sViewsWithIds.put(R.id.edt_open_hrs, 6);
    sViewsWithIds.put(R.id.dropdown1, 7);
    sViewsWithIds.put(R.id.txt_close, 8);
    sViewsWithIds.put(R.id.edt_close_hrs, 9);
    sViewsWithIds.put(R.id.dropdown2, 10);
  }
  // views
  public final LinearLayout dayRowLayout;

  public DayHoursRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public DayHoursRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts are positional and must follow the parent constructor's parameter order. A slot
    // holding another view type throws ClassCastException when the row is created.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (RelativeLayout) bindings[3]
        , (RelativeLayout) bindings[7]
        , (RelativeLayout) bindings[10]
        , (TextView) bindings[9]
        , (TextView) bindings[6]
        , (ImageView) bindings[4]
        , (TextView) bindings[8]
        , (TextView) bindings[1]
        , (TextView) bindings[5]
        );
    this.dayRowLayout = (LinearLayout) bindings[0];
    this.dayRowLayout.setTag(null);
    // Attaches this binding to the root view so the binding can be looked up from that view later.
    setRootTag(root);
    invalidateAll();
  }

  // marks everything dirty and schedules a rebind
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit. hasPendingBindings() and executeBindings() only compare the flags against zero, so the exact value is
        // never read.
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
