/*
 * Binds the image-upload layout to BaseViewBinding. mapBindings fills a 13-slot array: eleven
 * slots come from sViewsWithIds and slots 0 and 1 come from binding tags. The constructor hands
 * twelve of those slots to the superclass and keeps slot 0 as rootLayout. Bit 0x1, set by
 * invalidateAll, makes executeBindings apply a font to captionText once per invalidation.
 * executeBindings swaps mDirtyFlags to 0 under the lock before it touches any view.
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
import co.valrinia.marketing.utils.views.RoundRectCornerImageView;
import co.valrinia.marketing.utils.views.SquareImageView;

public class ImageUploadBinding extends BaseViewBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.rl_image, 2);
    sViewsWithIds.put(R.id.im_main, 3);
    sViewsWithIds.put(R.id.im_main_dummy, 4);
    sViewsWithIds.put(R.id.im_main2, 5);
    sViewsWithIds.put(R.id.rl_remove, 6);
    sViewsWithIds.put(R.id.im_remove, 7);
    sViewsWithIds.put(R.id.rl_no_image, 8);
    sViewsWithIds.put(R.id.rl_upload_main_gallery, 9);
    sViewsWithIds.put(R.id.im_logo_bg, 10);
    sViewsWithIds.put(R.id.im_logo_bg2, 11);
    sViewsWithIds.put(R.id.im_logo_placeholder, 12);
  }

  // views
  public final RelativeLayout rootLayout;
  // dirty flag
  public long mDirtyFlags = -1;

  public ImageUploadBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public ImageUploadBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // The arguments follow the superclass parameter order, not slot order, so a layout change must
    // keep sViewsWithIds and this cast list in step. For example, slot 3 (im_main) becomes the
    // first RoundRectCornerImageView, slot 5 (im_main2) the second, and slot 4 (im_main_dummy) the
    // SquareImageView.
    super(bindingComponent, root, 0, (ImageView) bindings[10], (ImageView) bindings[11],
        (ImageView) bindings[12], (RoundRectCornerImageView) bindings[3],
        (RoundRectCornerImageView) bindings[5], (SquareImageView) bindings[4],
        (ImageView) bindings[7], (RelativeLayout) bindings[2], (RelativeLayout) bindings[8],
        (RelativeLayout) bindings[6], (RelativeLayout) bindings[9], (TextView) bindings[1]);
    this.rootLayout = (RelativeLayout) bindings[0];
    // These two views were located through their binding tags. The tags are cleared once fields
    // hold the views, before setRootTag marks the root.
    this.rootLayout.setTag(null);
    this.captionText.setTag(null);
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
        FontApplier.setTextViewFont(this.captionText, "RobotoRegular");
      }
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true while any flag bit is set, that is, from invalidateAll until the next
    // executeBindings zeroes the field.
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
