/*
 * Binds a 19-slot screen that embeds one included layout as a child ContentSectionBinding. The
 * constructor maps the views, registers that child and invalidates both. invalidateAll,
 * hasPendingBindings and executeBindings each handle this binding's own dirty bit first and then
 * the child, so the child is invalidated and flushed together with the parent. A pass applies a
 * bold font to the section title and then runs the child's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.font.FontApplier;

import co.valrinia.marketing.R;

public class CatalogSearchBinding extends EditProfileBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Include data for 19 slots: inside the view in slot 1, the top_bar_fragments layout is bound
    // into slot 3, which the constructor casts to ContentSectionBinding.
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    sIncludes.setIncludes(1, new String[] {"top_bar_fragments"}, new int[] {3}, new int[] {R.layout.top_bar_fragments});
    // Ids cover slots 4 to 18; slots 0 to 2 are not listed here, and slot 3 is taken by the
    // include.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_shadow, 4);
    sViewsWithIds.put(R.id.activity_main, 5);
    sViewsWithIds.put(R.id.scrollvie, 6);
    sViewsWithIds.put(R.id.main_add_lay, 7);
    sViewsWithIds.put(R.id.search_layout_logistics, 8);
    sViewsWithIds.put(R.id.top_search_layout, 9);
    sViewsWithIds.put(R.id.search, 10);
    sViewsWithIds.put(R.id.edit_search_logistics, 11);
    sViewsWithIds.put(R.id.search_countries_clear, 12);
    sViewsWithIds.put(R.id.im_cross, 13);
    sViewsWithIds.put(R.id.recycler_viewposts, 14);
    sViewsWithIds.put(R.id.rl_empty, 15);
    sViewsWithIds.put(R.id.im_empty, 16);
    sViewsWithIds.put(R.id.rl_add, 17);
    sViewsWithIds.put(R.id.im_add, 18);
  }

  /**
   * An instance field despite sitting after the static block: it is -1 when the object is created
   * and becomes 0x2 once the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public CatalogSearchBinding(DataBindingComponent bindingComponent, View root) {
    // 19 matches the IncludedLayouts size and is one above slot 18, the highest index used.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  public CatalogSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The third argument, 1, is the local field count given to ViewDataBinding. Every cast is
    // checked here, so a slot holding a different view type fails with ClassCastException during
    // construction.
    super(bindingComponent, root, 1, (LinearLayout) bindings[5],
        (RelativeLayout) bindings[0],
        (EditText) bindings[11],
        (ImageView) bindings[18],
        (ImageView) bindings[13],
        (ImageView) bindings[16],
        (LinearLayout) bindings[7],
        (RecyclerView) bindings[14],
        (RelativeLayout) bindings[17],
        (RelativeLayout) bindings[1],
        (LinearLayout) bindings[15],
        (LinearLayout) bindings[4],
        (NestedScrollView) bindings[6],
        (ImageView) bindings[10],
        (RelativeLayout) bindings[12],
        (LinearLayout) bindings[8],
        (ContentSectionBinding) bindings[3],
        (RelativeLayout) bindings[9],
        (TextView) bindings[2]);
    this.relativeLayout2.setTag(null);
    this.rlLoading.setTag(null);
    // rlMainItem2 must be registered before invalidateAll runs, since invalidateAll calls
    // rlMainItem2.invalidateAll.
    setContainedBinding(this.rlMainItem2);
    this.tvSectionTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Forwards to the child before requesting a rebind, so the child's dirty state is reset along
    // with this one.
    rlMainItem2.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The child is consulted only when this binding's own flags are clear, since a set bit already
    // means a pass is due.
    if (rlMainItem2.hasPendingBindings()) {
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
    if ((dirtyFlags & 0x2L) != 0) {
        FontApplier.setTextViewFont(this.tvSectionTitle, "RobotoBold");
    }
    // Runs after the font step and whatever dirtyFlags held, so the child gets a chance to apply
    // its pending bindings on every pass of this binding.
    executeBindingsOn(rlMainItem2);
  }
}
