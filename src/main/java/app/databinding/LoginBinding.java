package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ui.font.FontApplier;

import androidx.databinding.DataBindingComponent;

import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.views.EditTextWithCustomError;

import com.google.android.material.textfield.TextInputLayout;

/**
 * There are no includes, so includedLayouts is null and all 12 slots are views. Slots 0 to 2 have
 * no viewIdMap entry and slots 3 to 11 do.
 */
public class LoginBinding extends EditFieldBinding {

  public static final IncludedLayouts includedLayouts;
  public static final SparseIntArray viewIdMap;

  public final ScrollView scrollView;

  /**
   * Every bit is set, including bit 1, but invalidateAll() at the end of the constructor replaces it with
   * exactly 1.
   */
  public long dirtyFlags = -1;

  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.rl_cancle, 3);
    viewIdMap.put(R.id.im_close, 4);
    viewIdMap.put(R.id.rl_number, 5);
    viewIdMap.put(R.id.rl_country_code, 6);
    viewIdMap.put(R.id.tv_country_code, 7);
    viewIdMap.put(R.id.im_drop_down, 8);
    viewIdMap.put(R.id.input_layout_number, 9);
    viewIdMap.put(R.id.tv_txt, 10);
    viewIdMap.put(R.id.tv_log_in, 11);
  }

  public LoginBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
  }

  public LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
              , (ImageView) bindings[4]
              , (ImageView) bindings[8]
              , (TextInputLayout) bindings[9]
              , (EditTextWithCustomError) bindings[2]
              , (RelativeLayout) bindings[3]
              , (RelativeLayout) bindings[6]
              , (RelativeLayout) bindings[5]
              , (TextView) bindings[7]
              , (TextView) bindings[11]
              , (TextView) bindings[1]
              , (TextView) bindings[10]
    );

    // set and initialise views
    this.inputField.setTag(null);
    // scrollView is declared in this class rather than in EditFieldBinding, so it can only be
    // assigned after super() returns.
    this.scrollView = (ScrollView) bindings[0];
      this.scrollView.setTag(null);
      this.thirdLabel.setTag(null);

    // data-set root view
    setRootTag(root);

    // rebind, invalidate
    invalidateAll();
  }

  // runs the pending bindings
  @Override
  public void executeBindings() {
    long flags;
    synchronized (this) {
      // The flags are copied and cleared under the lock, and the fonts are applied outside it. An
      // invalidateAll() that arrives meanwhile stays pending for the next pass.
      flags = dirtyFlags;
      dirtyFlags = 0;
    }
    // apply the custom fonts after an invalidation
    if ((flags & 1L) != 0L) {
      FontApplier.setEditTextFont(inputField, "RobotoRegular");
      FontApplier.setTextViewFont(thirdLabel, "RobotoBold");
    }
  }

  // whether there are pending bindings
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // marks everything dirty and requests a rebind
  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }

    requestRebind();
  }
}
