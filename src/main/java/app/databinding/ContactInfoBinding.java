/*
 * Binds an 18-slot card layout that has no included layouts. Apart from the views handed to
 * HeaderCardBinding, it keeps the root LinearLayout in its own rootLayout field. The constructor
 * clears the tags on the root and six text views, stores the binding on the root and sets the 0x1
 * dirty bit. executeBindings later clears the flags and sets fonts on those six text views: bold
 * for headerCompanyName and regular for the others.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.font.FontApplier;

public class ContactInfoBinding extends HeaderCardBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1 and becomes 0x1 once the constructor's invalidateAll runs; it is accessed only
   * under synchronized(this).
   */
  public long mDirtyFlags = -1;

  /**
   * Holds slot 0, the root, which is not among the views passed to the parent constructor.
   */
  public final LinearLayout rootLayout;

  static {
    // Ids cover slots 7 to 17; slots 0 to 6 are not listed, and they are the root LinearLayout and
    // the six views cast to TextView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(co.valrinia.marketing.R.id.divider, 7);
    sViewsWithIds.put(co.valrinia.marketing.R.id.lay_top, 8);
    sViewsWithIds.put(co.valrinia.marketing.R.id.im_edt, 9);
    sViewsWithIds.put(co.valrinia.marketing.R.id.rl_address, 10);
    sViewsWithIds.put(co.valrinia.marketing.R.id.im_address, 11);
    sViewsWithIds.put(co.valrinia.marketing.R.id.rl_email, 12);
    sViewsWithIds.put(co.valrinia.marketing.R.id.im_email, 13);
    sViewsWithIds.put(co.valrinia.marketing.R.id.rl_phone, 14);
    sViewsWithIds.put(co.valrinia.marketing.R.id.im_phone, 15);
    sViewsWithIds.put(co.valrinia.marketing.R.id.rl_timings, 16);
    sViewsWithIds.put(co.valrinia.marketing.R.id.im_timings, 17);
  }

  public ContactInfoBinding(DataBindingComponent bindingComponent, View root) {
    // 18 is one above slot 17, the highest slot used.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  public ContactInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[7],
        (ImageView) bindings[11],
        (ImageView) bindings[9],
        (ImageView) bindings[13],
        (ImageView) bindings[15],
        (ImageView) bindings[17],
        (ConstraintLayout) bindings[8],
        (RelativeLayout) bindings[10],
        (RelativeLayout) bindings[12],
        (RelativeLayout) bindings[14],
        (RelativeLayout) bindings[16],
        (TextView) bindings[3],
        (TextView) bindings[4],
        (TextView) bindings[1],
        (TextView) bindings[5],
        (TextView) bindings[2],
        (TextView) bindings[6]);
    // Assigned only after super returns, because a subclass's final field cannot be set before the
    // parent constructor runs; a root of another type fails here with ClassCastException.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.taglineText.setTag(null);
    this.location.setTag(null);
    this.headerCompanyName.setTag(null);
    this.headlineText.setTag(null);
    this.categoryName.setTag(null);
    this.tvViewProfile.setTag(null);
    // Stores this binding on the root view so it can be found from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags with 0x1, the only bit executeBindings tests.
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
    // Reading and zeroing in one synchronized block keeps an invalidateAll made during the font
    // calls from being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Example: after construction the flags are 0x1, so the first pass sets all six fonts; with
    // flags 0 nothing is reapplied.
    if ((dirtyFlags & 0x1L) != 0) {
        FontApplier.setTextViewFont(this.taglineText, "RobotoRegular");
        FontApplier.setTextViewFont(this.location, "RobotoRegular");
        // Only the company name gets the bold font; the other five use the regular font.
        FontApplier.setTextViewFont(this.headerCompanyName, "RobotoBold");
        FontApplier.setTextViewFont(this.headlineText, "RobotoRegular");
        FontApplier.setTextViewFont(this.categoryName, "RobotoRegular");
        FontApplier.setTextViewFont(this.tvViewProfile, "RobotoRegular");
    }
  }
}
