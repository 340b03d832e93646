/*
 * Binds a seven-slot list layout to the fields of ProgressRecyclerBinding and sets the font on one
 * text view. It has no includes and no nested binding, so its only state is bit 0x1 of
 * mDirtyFlags. invalidateAll sets that bit and requests a rebind, and executeBindings consumes it
 * to apply the font.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.ProgressWheel;

public class PostsBinding3 extends ProgressRecyclerBinding {
  /**
   * Null because this layout has no include, and it is passed to mapBindings as such.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // dirty flag
  public  long mDirtyFlags = -1L;

  // view ids mapped to their index in the bindings array
  static {
    // Slots 2 to 6; slot 0 is the root RelativeLayout and slot 1 the only TextView, the one that
    // receives the font.
    sViewsWithIds.put(R.id.rl_empty, 2);
    sViewsWithIds.put(R.id.im_emprty, 3);
    sViewsWithIds.put(R.id.rl_content_main, 4);
    sViewsWithIds.put(R.id.recycler_viewposts, 5);
    sViewsWithIds.put(R.id.progressBar, 6);
  }

  public PostsBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public PostsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 as the count of observable local fields, then each slot cast to the type expected
    // at that position.
    super(bindingComponent, root, 0 

, (ImageView) bindings[3], (ProgressWheel) bindings[6], (RecyclerView) bindings[5], (RelativeLayout) bindings[4], (LinearLayout) bindings[2], (RelativeLayout) bindings[0], (TextView) bindings[1]);
    this.emptyLayout.setTag(null);

    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  @SuppressWarnings({"unchecked","RedundantCast","synthetic-access"})
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
      // Tests bit 0x1, matching the value invalidateAll writes.
      if ((dirtyFlags & 0x1L) != 0) {

              app.ui.font.FontApplier.setTextViewFont(this.textView, "RobotoRegular");
      }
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
  public void invalidateAll() {
    synchronized (this) {
        // Overwrites the flags with bit 0x1 alone before the rebind is scheduled.
        mDirtyFlags = 1L;
    }
    requestRebind();
}
}
