/*
 * Binds a 28-slot screen that has no included layouts. The constructor maps the view tree, passes
 * 28 typed views to MainScreenBinding, clears the tags on six of them, stores the binding on the
 * root and invalidates. invalidateAll sets the single dirty bit 0x1 and requests a rebind.
 * executeBindings clears the flags under the lock and, when that bit was set, assigns fonts to
 * four text views and the keyword EditText through FontApplier. The fonts are therefore applied
 * again only after another invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.font.FontApplier;

public class CatalogsBinding extends MainScreenBinding {
  /**
   * No includes, so mapBindings fills the array only from the id table below and from binding
   * tags.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1 when the instance is created, and the constructor's invalidateAll narrows it to
   * 0x1; it is guarded by synchronized(this).
   */
  public long mDirtyFlags = -1;

  static {
    // Ids cover slots 6 to 27; slots 0 to 5 are not listed, and the constructor clears the tags on
    // six views.
    sViewsWithIds = new SparseIntArray();
    // Ids are written with the full co.valrinia.marketing.R prefix because R is not imported here.
    sViewsWithIds.put(co.valrinia.marketing.R.id.rl_topBar, 6);
    sViewsWithIds.put(co.valrinia.marketing.R.id.rl_back, 7);
    sViewsWithIds.put(co.valrinia.marketing.R.id.im_back, 8);
    sViewsWithIds.put(co.valrinia.marketing.R.id.rl_catalogstopBar, 9);
    sViewsWithIds.put(co.valrinia.marketing.R.id.rl_close_catalogs, 10);
    sViewsWithIds.put(co.valrinia.marketing.R.id.im_close_catalogs, 11);
    sViewsWithIds.put(co.valrinia.marketing.R.id.rl_home_help, 12);
    sViewsWithIds.put(co.valrinia.marketing.R.id.im_help, 13);
    sViewsWithIds.put(co.valrinia.marketing.R.id.rl_top_btns, 14);
    sViewsWithIds.put(co.valrinia.marketing.R.id.rl_edit_catalogs, 15);
    sViewsWithIds.put(co.valrinia.marketing.R.id.im_catalog_edit, 16);
    sViewsWithIds.put(co.valrinia.marketing.R.id.rl_back_catalogs, 17);
    sViewsWithIds.put(co.valrinia.marketing.R.id.im_catalog_back, 18);
    sViewsWithIds.put(co.valrinia.marketing.R.id.rl_content, 19);
    sViewsWithIds.put(co.valrinia.marketing.R.id.search_layout, 20);
    sViewsWithIds.put(co.valrinia.marketing.R.id.search_countries_clear, 21);
    sViewsWithIds.put(co.valrinia.marketing.R.id.recycler_view_categroies, 22);
    sViewsWithIds.put(co.valrinia.marketing.R.id.scrollvie, 23);
    sViewsWithIds.put(co.valrinia.marketing.R.id.main_add_lay, 24);
    sViewsWithIds.put(co.valrinia.marketing.R.id.im_no_search, 25);
    sViewsWithIds.put(co.valrinia.marketing.R.id.rl_bottom_buttons_front, 26);
    sViewsWithIds.put(co.valrinia.marketing.R.id.im_front, 27);
  }

  public CatalogsBinding(DataBindingComponent bindingComponent, View root) {
    // 28 is one above slot 27, the highest slot in the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }

  public CatalogsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root and is cast to FrameLayout, so a layout with any other root type fails
    // with ClassCastException here. The local field count is 0 because nothing is observed.
    super(bindingComponent, root, 0, (EditText) bindings[3],
        (ImageView) bindings[8],
        (ImageView) bindings[18],
        (ImageView) bindings[16],
        (ImageView) bindings[11],
        (ImageView) bindings[27],
        (ImageView) bindings[13],
        (ImageView) bindings[25],
        (LinearLayout) bindings[24],
        (RecyclerView) bindings[22],
        (RelativeLayout) bindings[7],
        (RelativeLayout) bindings[17],
        (RelativeLayout) bindings[26],
        (RelativeLayout) bindings[9],
        (RelativeLayout) bindings[10],
        (RelativeLayout) bindings[19],
        (RelativeLayout) bindings[15],
        (RelativeLayout) bindings[12],
        (FrameLayout) bindings[0],
        (RelativeLayout) bindings[6],
        (LinearLayout) bindings[14],
        (NestedScrollView) bindings[23],
        (RelativeLayout) bindings[21],
        (LinearLayout) bindings[20],
        (TextView) bindings[5],
        (TextView) bindings[2],
        (TextView) bindings[4],
        (TextView) bindings[1]);
    this.etKeywords.setTag(null);
    this.rlSecond.setTag(null);
    this.tvCategory.setTag(null);
    this.tvName.setTag(null);
    this.tvProductsLabel.setTag(null);
    this.tvTagLine.setTag(null);
    // Records this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets exactly 0x1 and discards any other bits that were set.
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
    synchronized(this) {
        // Taking and clearing the flags in one synchronized block keeps a concurrent invalidateAll
        // from being swallowed by this pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Example: the constructor leaves the flags at 0x1, so the first pass sets all five fonts, and
    // a later pass with flags 0 sets none.
    if ((dirtyFlags & 0x1L) != 0) {
        FontApplier.setTextViewFont(this.tvProductsLabel, "RobotoRegular");
        FontApplier.setTextViewFont(this.tvTagLine, "RobotoMedium");
        FontApplier.setTextViewFont(this.tvCategory, "RobotoMedium");
        FontApplier.setTextViewFont(this.tvName, "RobotoRegular");
        // The EditText goes through setTextViewFont here, while LogoUploadBinding uses
        // setEditTextFont for its input field.
        FontApplier.setTextViewFont(this.etKeywords, "RobotoMedium");
    }
  }
}
