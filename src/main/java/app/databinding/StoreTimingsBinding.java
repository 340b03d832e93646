/*
 * Builds the concrete binding for a form of nine text inputs, twelve labels and many container
 * views. The public constructor has mapBindings fill a 53-slot array from the include table and
 * the id table. The second constructor casts each slot and hands it to AddressFormBinding.
 * mDirtyFlags, guarded by this object's monitor, links the three overrides: invalidateAll() sets
 * bit 0x2 and requests a rebind, and executeBindings() takes and clears the bits, applies fonts
 * when 0x2 was set and then runs the nested top-bar binding, which hasPendingBindings() also
 * consults.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.ui.font.FontApplier;

import androidx.databinding.DataBindingComponent;

import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.views.EditTextWithCustomError;

import com.google.android.material.textfield.TextInputLayout;

public class StoreTimingsBinding extends AddressFormBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    // Sized to the 53 binding slots so every slot index used below fits.
    sIncludes = new ViewDataBinding.IncludedLayouts(53);
    // The view in slot 1 contains one included layout, whose binding mapBindings stores in slot
    // 23; that is why slot 23 is cast to ContentSectionBinding.
    sIncludes.setIncludes(1, 
        new String[] {"top_bar_fragments"},
        new int[] {23},
        new int[] {R.layout.top_bar_fragments});
    sViewsWithIds = new SparseIntArray();
    // Slots 24 to 52 are views found by id, slots 0 to 22 are views the layout tags for binding,
    // and slot 23 is the include. For example, R.id.nested lands in slot 25, which the super call
    // casts to NestedScrollView for nestedScrollView.
    sViewsWithIds.put(R.id.rl_shadow, 24);
    sViewsWithIds.put(R.id.nested, 25);
    sViewsWithIds.put(R.id.rl_content, 26);
    sViewsWithIds.put(R.id.rl_error, 27);
    sViewsWithIds.put(R.id.input_layout_name1, 28);
    sViewsWithIds.put(R.id.rl_primary, 29);
    sViewsWithIds.put(R.id.rl_primary_click, 30);
    sViewsWithIds.put(R.id.im_primary, 31);
    sViewsWithIds.put(R.id.input_layout_address_1, 32);
    sViewsWithIds.put(R.id.input_layout_landmark, 33);
    sViewsWithIds.put(R.id.ll_state_city, 34);
    sViewsWithIds.put(R.id.input_layout_state, 35);
    sViewsWithIds.put(R.id.input_layout_city, 36);
    sViewsWithIds.put(R.id.input_layout_postal_code, 37);
    sViewsWithIds.put(R.id.input_layout_address_2, 38);
    sViewsWithIds.put(R.id.input_layout_email, 39);
    sViewsWithIds.put(R.id.input_layout_mobile, 40);
    sViewsWithIds.put(R.id.view_btm, 41);
    sViewsWithIds.put(R.id.rl_timings, 42);
    sViewsWithIds.put(R.id.rl_timings_sub, 43);
    sViewsWithIds.put(R.id.rl_monday, 44);
    sViewsWithIds.put(R.id.rl_mon_start, 45);
    sViewsWithIds.put(R.id.view_mon_start, 46);
    sViewsWithIds.put(R.id.im_mon_start, 47);
    sViewsWithIds.put(R.id.rl_mon_close, 48);
    sViewsWithIds.put(R.id.view_mon_close, 49);
    sViewsWithIds.put(R.id.im_mon_close, 50);
    sViewsWithIds.put(R.id.rl_check, 51);
    sViewsWithIds.put(R.id.im_check_box, 52);
  }

  public StoreTimingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 53 is the highest slot, 52, plus one.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
  }
  public StoreTimingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 goes to ViewDataBinding. Each cast is positional against
    // AddressFormBinding's parameter list. Runs of same-typed arguments still compile when
    // swapped, while a slot holding a different view type throws ClassCastException here.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[1]
        , (RelativeLayout) bindings[0]
        , (EditTextWithCustomError) bindings[4]
        , (EditTextWithCustomError) bindings[10]
        , (EditTextWithCustomError) bindings[8]
        , (EditTextWithCustomError) bindings[11]
        , (EditTextWithCustomError) bindings[6]
        , (EditTextWithCustomError) bindings[12]
        , (EditTextWithCustomError) bindings[2]
        , (EditTextWithCustomError) bindings[9]
        , (EditTextWithCustomError) bindings[7]
        , (ImageView) bindings[52]
        , (ImageView) bindings[50]
        , (ImageView) bindings[47]
        , (ImageView) bindings[31]
        , (TextInputLayout) bindings[32]
        , (TextInputLayout) bindings[38]
        , (TextInputLayout) bindings[36]
        , (TextInputLayout) bindings[39]
        , (TextInputLayout) bindings[33]
        , (TextInputLayout) bindings[40]
        , (TextInputLayout) bindings[28]
        , (TextInputLayout) bindings[37]
        , (TextInputLayout) bindings[35]
        , (LinearLayout) bindings[34]
        , (NestedScrollView) bindings[25]
        , (RelativeLayout) bindings[51]
        , (RelativeLayout) bindings[26]
        , (RelativeLayout) bindings[27]
        , (RelativeLayout) bindings[48]
        , (RelativeLayout) bindings[45]
        , (RelativeLayout) bindings[44]
        , (RelativeLayout) bindings[29]
        , (RelativeLayout) bindings[30]
        , (LinearLayout) bindings[24]
        , (RelativeLayout) bindings[42]
        , (LinearLayout) bindings[43]
        , (ContentSectionBinding) bindings[23]
        , (TextView) bindings[21]
        , (TextView) bindings[20]
        , (TextView) bindings[5]
        , (TextView) bindings[19]
        , (TextView) bindings[17]
        , (TextView) bindings[18]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[3]
        , (TextView) bindings[22]
        , (TextView) bindings[13]
        , (View) bindings[41]
        , (View) bindings[49]
        , (View) bindings[46]
        );
    // The 23 views cleared here are exactly slots 0 to 22, the tag-located ones. Clearing their
    // tags after lookup leaves the tags free for other use.
    this.nameInput.setTag(null);
    this.address1Input.setTag(null);
    this.address2Input.setTag(null);
    this.landmarkInput.setTag(null);
    this.cityInput.setTag(null);
    this.stateInput.setTag(null);
    this.postalCodeInput.setTag(null);
    this.emailInput.setTag(null);
    this.mobileInput.setTag(null);
    this.toolbarLayout.setTag(null);
    this.rootLayout.setTag(null);
    // registers the included top bar as a contained binding
    setContainedBinding(this.topBarBinding);
    this.titleLabel.setTag(null);
    this.subtitleLabel.setTag(null);
    this.primaryLabel.setTag(null);
    this.addressLabel.setTag(null);
    this.landmarkLabel.setTag(null);
    this.stateLabel.setTag(null);
    this.cityLabel.setTag(null);
    this.postalCodeLabel.setTag(null);
    this.emailLabel.setTag(null);
    this.mobileLabel.setTag(null);
    this.monStartLabel.setTag(null);
    this.monCloseLabel.setTag(null);
    // Attaches this binding to root so it can be found from the view later.
    setRootTag(root);
    // Sets 0x2 so the first executeBindings() applies the fonts, and invalidates the top bar too.
    invalidateAll();
  }

  // marks everything dirty and schedules a rebind
  @Override
  public void invalidateAll() {
    // Only this binding's flag is set under the lock. The top bar is called after the monitor is
    // released, so this lock is not held while its invalidateAll() runs.
    synchronized(this) {
        // Exactly 0x2, the only bit executeBindings() tests. Other bits from the all-ones initial value are
        // dropped here.
        mDirtyFlags = 0x2L;
    }
    // Keeps the top bar's flags in step with this binding's, so a full invalidation reaches both.
    topBarBinding.invalidateAll();
    // Schedules this binding's pass; its executeBindings() later forwards to the top bar.
    requestRebind();
  }

  // true while this binding or the included top bar has pending work
  @Override
  public boolean hasPendingBindings() {
    // This binding's own flags are read under the monitor, and the top bar is asked afterwards, so
    // no lock is held while it answers.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Returns true even when this binding's flags are 0, for example after a pass cleared them
    // while the top bar was invalidated on its own.
    if (topBarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  // applies the fonts once, then runs the included top bar's bindings
  @Override
  public void executeBindings() {
    // Copy-then-clear under the lock: an invalidateAll() that arrives while fonts are being
    // applied sets 0x2 again and gets its own pass instead of being wiped by a later clear.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Bit 0x2 comes from invalidateAll() or from the all-ones initial value. Fonts are applied on the first
    // pass and after each invalidateAll(), but not on a pass that has no own flags.
    if ((dirtyFlags & 0x2L) != 0) {
        // Each of the nine inputs gets the regular face. Among the labels, title, subtitle and
        // monStartLabel get the medium face and the rest get the regular face.
        FontApplier.setEditTextFont(this.nameInput, "RobotoRegular");
        FontApplier.setEditTextFont(this.address1Input, "RobotoRegular");
        FontApplier.setEditTextFont(this.address2Input, "RobotoRegular");
        FontApplier.setEditTextFont(this.landmarkInput, "RobotoRegular");
        FontApplier.setEditTextFont(this.cityInput, "RobotoRegular");
        FontApplier.setEditTextFont(this.stateInput, "RobotoRegular");
        FontApplier.setEditTextFont(this.postalCodeInput, "RobotoRegular");
        FontApplier.setEditTextFont(this.emailInput, "RobotoRegular");
        FontApplier.setEditTextFont(this.mobileInput, "RobotoRegular");
        FontApplier.setTextViewFont(this.titleLabel, "RobotoMedium");
        FontApplier.setTextViewFont(this.subtitleLabel, "RobotoMedium");
        FontApplier.setTextViewFont(this.primaryLabel, "RobotoRegular");
        FontApplier.setTextViewFont(this.addressLabel, "RobotoRegular");
        FontApplier.setTextViewFont(this.landmarkLabel, "RobotoRegular");
        FontApplier.setTextViewFont(this.stateLabel, "RobotoRegular");
        FontApplier.setTextViewFont(this.cityLabel, "RobotoRegular");
        FontApplier.setTextViewFont(this.postalCodeLabel, "RobotoRegular");
        FontApplier.setTextViewFont(this.emailLabel, "RobotoRegular");
        FontApplier.setTextViewFont(this.mobileLabel, "RobotoRegular");
        FontApplier.setTextViewFont(this.monStartLabel, "RobotoMedium");
        FontApplier.setTextViewFont(this.monCloseLabel, "RobotoRegular");
    }
    // Sits outside the if, so the top bar's bindings run on every pass, including one with no own
    // flags.
    ViewDataBinding.executeBindingsOn(topBarBinding);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
