/*
 * Binds a 13-slot chat layout to the fields of EditableListBinding, keeps the root layout in a
 * field of its own, and sets the font on one edit text and one text view. invalidateAll sets bit
 * 0x2 and requests a rebind. executeBindings consumes the bits, applies the fonts and then
 * executes the nested header binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.valrinia.marketing.R;

public class ChatBinding extends EditableListBinding  {
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);

  public static final SparseIntArray sViewsWithIds;

  // dirty flag
  public  long mDirtyFlags = -1L;

  // views
  @NonNull
  public final RelativeLayout mRoot;

  // included layout and view ids mapped to their index in the bindings array
  static {
    // The include sits inside the view at slot 0, and its binding is stored at slot 3. The
    // constructor casts that slot to StatusHeaderBinding.
    sIncludes.setIncludes(0, new String[]{"top_bar_global"}, new int[]{3}, new int[]{R.layout.top_bar_global});
    // Ids for views without expressions, in slots 4 to 12. Slots 0 to 2 are the root, the text
    // view and the edit text, and slot 3 is the include.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view_chat, 4);
    sViewsWithIds.put(R.id.rl_typing, 5);
    sViewsWithIds.put(R.id.view_border, 6);
    sViewsWithIds.put(R.id.rl_typing_main, 7);
    sViewsWithIds.put(R.id.rl_attachment, 8);
    sViewsWithIds.put(R.id.im_attachment, 9);
    sViewsWithIds.put(R.id.rl_edt, 10);
    sViewsWithIds.put(R.id.rl_send, 11);
    sViewsWithIds.put(R.id.im_send, 12);
  }

  public ChatBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public ChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 1 as the observable local field count. Each cast must match the view class at its
    // slot, or construction throws ClassCastException.
    super(bindingComponent, root, 1 

, (EditText) bindings[2], (ImageView) bindings[9], (ImageView) bindings[12], (RecyclerView) bindings[4], (RelativeLayout) bindings[8], (RelativeLayout) bindings[10], (RelativeLayout) bindings[11], (RelativeLayout) bindings[5], (RelativeLayout) bindings[7], (StatusHeaderBinding) bindings[3], (TextView) bindings[1], (View) bindings[6]);
    this.editText.setTag(null);
    // The root at slot 0 is held by this class rather than passed to the base constructor.
    this.mRoot = (RelativeLayout) bindings[0];
    this.mRoot.setTag(null);
    setContainedBinding(this.includedBinding);



    this.titleView.setTag(null);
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
      // Fonts are applied only when bit 0x2 was pending, as written by invalidateAll.
      if ((dirtyFlags & 0x2L) != 0) {

              app.ui.font.FontApplier.setEditTextFont(this.editText, "RobotoRegular");
                          app.ui.font.FontApplier.setTextViewFont(this.titleView, "RobotoRegular");
      }
    // The header binding executes on every pass, independent of this binding's bits.
    ViewDataBinding.executeBindingsOn(includedBinding);

}
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (includedBinding.hasPendingBindings()) {
        return true;
    }
      return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Replaces all bits with 0x2, the only bit executeBindings tests.
        mDirtyFlags = 2L;
    }
    includedBinding.invalidateAll();
    requestRebind();
}
}
