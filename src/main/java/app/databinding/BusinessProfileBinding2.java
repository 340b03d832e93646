/*
 * Binds a form layout of 73 views, one of them a nested layout, to the fields declared by
 * FormBinding, and sets the font on seven of its text inputs. The static tables tell
 * ViewDataBinding.mapBindings where each view goes in a 73-slot array. The second constructor then
 * casts those slots into the base class's fields. Dirty bits in mDirtyFlags drive the work:
 * invalidateAll sets bit 0x2 and requests a rebind, and executeBindings later consumes the bits,
 * applies the fonts and runs the nested toolbar binding. hasPendingBindings reports work from
 * either this binding or the nested one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.utils.views.EditTextWithCustomError;

import com.google.android.material.textfield.TextInputLayout;

public class BusinessProfileBinding2 extends FormBinding {
  /**
   * Sized to the full 73-slot bindings array; only slot 1 carries an include, which the static
   * block below registers.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(73);

  /**
   * Maps resource ids of views that have no binding expressions to their slot. Its indices run
   * from 10 to 72, so slots 0 to 9 come from elsewhere: slot 9 holds the include's binding and
   * slots 0 to 8 are views that mapBindings finds by their tags.
   */
  public static final SparseIntArray sViewsWithIds;

  // dirty flag
  public  long mDirtyFlags = -1L;

  // included layout and view ids mapped to their index in the bindings array
  static {
    // The view at slot 1 contains the include of layout top_bar_fragments, and that include's
    // binding object is stored in slot 9, which the constructor casts to ContentSectionBinding.
    sIncludes.setIncludes(1, new String[]{"top_bar_fragments"}, new int[]{9},
        new int[]{co.valrinia.marketing.R.layout.top_bar_fragments});
    // Each put pairs an id with the slot whose cast in the constructor must match the view's
    // class. For example, rl_shadow at slot 10 is cast to LinearLayout and tv_save at slot 72 to
    // TextView, so changing a view's type in the layout means changing that cast too.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(co.valrinia.marketing.R.id.rl_shadow, 10);
    sViewsWithIds.put(co.valrinia.marketing.R.id.activity_main, 11);
    sViewsWithIds.put(co.valrinia.marketing.R.id.nested, 12);
    sViewsWithIds.put(co.valrinia.marketing.R.id.rl_main, 13);
    sViewsWithIds.put(co.valrinia.marketing.R.id.ll_one, 14);
    sViewsWithIds.put(co.valrinia.marketing.R.id.rl_error_business_name, 15);
    sViewsWithIds.put(co.valrinia.marketing.R.id.input_layout_bnamee, 16);
    sViewsWithIds.put(co.valrinia.marketing.R.id.txt_Business_name, 17);
    sViewsWithIds.put(co.valrinia.marketing.R.id.txt_business_name_limit, 18);
    sViewsWithIds.put(co.valrinia.marketing.R.id.edt_bnamees, 19);
    sViewsWithIds.put(co.valrinia.marketing.R.id.view_bname, 20);
    sViewsWithIds.put(co.valrinia.marketing.R.id.tv_currency, 21);
    sViewsWithIds.put(co.valrinia.marketing.R.id.rl_header_currency, 22);
    sViewsWithIds.put(co.valrinia.marketing.R.id.edt_currency, 23);
    sViewsWithIds.put(co.valrinia.marketing.R.id.dropdown, 24);
    sViewsWithIds.put(co.valrinia.marketing.R.id.view_state, 25);
    sViewsWithIds.put(co.valrinia.marketing.R.id.ll_two, 26);
    sViewsWithIds.put(co.valrinia.marketing.R.id.input_layout_street_1, 27);
    sViewsWithIds.put(co.valrinia.marketing.R.id.tv_address, 28);
    sViewsWithIds.put(co.valrinia.marketing.R.id.tv_street_one, 29);
    sViewsWithIds.put(co.valrinia.marketing.R.id.edt_street_s1, 30);
    sViewsWithIds.put(co.valrinia.marketing.R.id.view_street_1, 31);
    sViewsWithIds.put(co.valrinia.marketing.R.id.layout_city_state, 32);
    sViewsWithIds.put(co.valrinia.marketing.R.id.tv_state, 33);
    sViewsWithIds.put(co.valrinia.marketing.R.id.edt_state, 34);
    sViewsWithIds.put(co.valrinia.marketing.R.id.state_dropdown, 35);
    sViewsWithIds.put(co.valrinia.marketing.R.id.view_state_original, 36);
    sViewsWithIds.put(co.valrinia.marketing.R.id.tv_city, 37);
    sViewsWithIds.put(co.valrinia.marketing.R.id.edt_city, 38);
    sViewsWithIds.put(co.valrinia.marketing.R.id.dropdown_city, 39);
    sViewsWithIds.put(co.valrinia.marketing.R.id.view_city, 40);
    sViewsWithIds.put(co.valrinia.marketing.R.id.tv_street_two, 41);
    sViewsWithIds.put(co.valrinia.marketing.R.id.edt_street_2, 42);
    sViewsWithIds.put(co.valrinia.marketing.R.id.view_street_2, 43);
    sViewsWithIds.put(co.valrinia.marketing.R.id.layout_zip_code, 44);
    sViewsWithIds.put(co.valrinia.marketing.R.id.txt_starts_on, 45);
    sViewsWithIds.put(co.valrinia.marketing.R.id.edt_start_on, 46);
    sViewsWithIds.put(co.valrinia.marketing.R.id.dropdown_starton, 47);
    sViewsWithIds.put(co.valrinia.marketing.R.id.view_start_on, 48);
    sViewsWithIds.put(co.valrinia.marketing.R.id.input_layout_zip_code, 49);
    sViewsWithIds.put(co.valrinia.marketing.R.id.tv_zip_cod, 50);
    sViewsWithIds.put(co.valrinia.marketing.R.id.edt_zip_codes, 51);
    sViewsWithIds.put(co.valrinia.marketing.R.id.dropdown_zip_code, 52);
    sViewsWithIds.put(co.valrinia.marketing.R.id.view_zipcode, 53);
    sViewsWithIds.put(co.valrinia.marketing.R.id.ll_three, 54);
    sViewsWithIds.put(co.valrinia.marketing.R.id.tv_business_phone, 55);
    sViewsWithIds.put(co.valrinia.marketing.R.id.edt_business_phone_, 56);
    sViewsWithIds.put(co.valrinia.marketing.R.id.view_business_phone, 57);
    sViewsWithIds.put(co.valrinia.marketing.R.id.input_layout_business_phone, 58);
    sViewsWithIds.put(co.valrinia.marketing.R.id.input_layout_mobile, 59);
    sViewsWithIds.put(co.valrinia.marketing.R.id.tv_mobile, 60);
    sViewsWithIds.put(co.valrinia.marketing.R.id.edt_mobiles, 61);
    sViewsWithIds.put(co.valrinia.marketing.R.id.view_mobile, 62);
    sViewsWithIds.put(co.valrinia.marketing.R.id.input_layout_website, 63);
    sViewsWithIds.put(co.valrinia.marketing.R.id.tv_website, 64);
    sViewsWithIds.put(co.valrinia.marketing.R.id.edt_websites, 65);
    sViewsWithIds.put(co.valrinia.marketing.R.id.view_website, 66);
    sViewsWithIds.put(co.valrinia.marketing.R.id.rl_email, 67);
    sViewsWithIds.put(co.valrinia.marketing.R.id.input_layout_email, 68);
    sViewsWithIds.put(co.valrinia.marketing.R.id.tv_email, 69);
    sViewsWithIds.put(co.valrinia.marketing.R.id.edt_emails, 70);
    sViewsWithIds.put(co.valrinia.marketing.R.id.view_email, 71);
    sViewsWithIds.put(co.valrinia.marketing.R.id.tv_save, 72);
  }

  /**
   * Scans root once with mapBindings to fill a 73-element array, then delegates to the array
   * constructor. The count must equal the size given to sIncludes and exceed the largest slot, 72.
   */
  public BusinessProfileBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 73, sIncludes, sViewsWithIds));
  }

  /**
   * Passes 1 as the count of observable local fields, then each array slot cast to the type the
   * base class expects at that position. A slot whose view has another class fails here with
   * ClassCastException.
   */
  public BusinessProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1 

, (LinearLayout) bindings[11], (RelativeLayout) bindings[0], (ImageView) bindings[24], (ImageView) bindings[39], (ImageView) bindings[47], (ImageView) bindings[52], (EditTextWithCustomError) bindings[2], (EditText) bindings[19], (EditTextWithCustomError) bindings[5], (EditText) bindings[56], (TextView) bindings[38], (TextView) bindings[23], (EditTextWithCustomError) bindings[8], (EditText) bindings[70], (EditTextWithCustomError) bindings[6], (EditText) bindings[61], (EditText) bindings[46], (TextView) bindings[34], (EditTextWithCustomError) bindings[3], (EditText) bindings[42], (EditText) bindings[30], (EditTextWithCustomError) bindings[7], (EditText) bindings[65], (EditTextWithCustomError) bindings[4], (EditText) bindings[51], (TextInputLayout) bindings[16], (TextInputLayout) bindings[58], (TextInputLayout) bindings[68], (TextInputLayout) bindings[59], (TextInputLayout) bindings[27], (TextInputLayout) bindings[63], (TextInputLayout) bindings[49], (LinearLayout) bindings[32], (LinearLayout) bindings[44], (RelativeLayout) bindings[14], (LinearLayout) bindings[54], (LinearLayout) bindings[26], (NestedScrollView) bindings[12], (RelativeLayout) bindings[1], (RelativeLayout) bindings[67], (RelativeLayout) bindings[15], (RelativeLayout) bindings[22], (RelativeLayout) bindings[13], (LinearLayout) bindings[10], (ImageView) bindings[35], (ContentSectionBinding) bindings[9], (TextView) bindings[28], (TextView) bindings[55], (TextView) bindings[37], (TextView) bindings[21], (TextView) bindings[69], (TextView) bindings[60], (TextView) bindings[72], (TextView) bindings[33], (TextView) bindings[29], (TextView) bindings[41], (TextView) bindings[64], (TextView) bindings[50], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[45], (View) bindings[20], (View) bindings[57], (View) bindings[40], (View) bindings[71], (View) bindings[62], (View) bindings[48], (View) bindings[25], (View) bindings[36], (View) bindings[31], (View) bindings[43], (View) bindings[66], (View) bindings[53]);
    // Resets the tag of nine views to null after mapping; seven of them are the inputs that
    // receive fonts in executeBindings.
    this.contentLayout.setTag(null);
    this.passwordInput.setTag(null);
    this.phoneInput.setTag(null);
    this.emailInput.setTag(null);
    this.dateInput.setTag(null);
    this.cityInput.setTag(null);
    this.zipInput.setTag(null);
    this.countryInput.setTag(null);
    this.rowOneLayout.setTag(null);
    // Registers the nested binding as contained by this one, so the framework treats it as a child
    // of this binding.
    setContainedBinding(this.toolbarBinding);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // Must come last, because it touches toolbarBinding and schedules executeBindings, which read
    // the fields assigned above.
    invalidateAll();
  }

  @Override
  @SuppressWarnings({"unchecked","RedundantCast","synthetic-access"})
  public void executeBindings() {
    // Copies and zeroes the flags under the lock. An invalidation that arrives while fonts are
    // being applied then sets fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
      // Bit 0x2 is written by invalidateAll, which the constructor calls, so fonts are applied on
      // the first pass and after each full invalidation, but not on passes without that bit.
      if ((dirtyFlags & 0x2L) != 0) {

              app.ui.font.FontApplier.setEditTextFont(this.passwordInput, "RobotoRegular");
              app.ui.font.FontApplier.setEditTextFont(this.phoneInput, "RobotoRegular");
              app.ui.font.FontApplier.setEditTextFont(this.emailInput, "RobotoRegular");
              app.ui.font.FontApplier.setEditTextFont(this.dateInput, "RobotoRegular");
              app.ui.font.FontApplier.setEditTextFont(this.cityInput, "RobotoRegular");
              app.ui.font.FontApplier.setEditTextFont(this.zipInput, "RobotoRegular");
              app.ui.font.FontApplier.setEditTextFont(this.countryInput, "RobotoRegular");
      }
    // Sits outside the flag check, so the nested binding is executed on every pass of this one,
    // whatever bits were set here.
    ViewDataBinding.executeBindingsOn(toolbarBinding);
}
  @Override
  public boolean hasPendingBindings() {
    // Returns true when either this binding has unconsumed bits or the nested binding reports
    // pending work.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
      return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Overwrites the flags rather than combining them, leaving only bit 0x2, the one
        // executeBindings tests.
        mDirtyFlags = 2L;
    }
    // Invalidates the nested binding before the rebind is requested, so it is marked for a full
    // refresh as well.
    toolbarBinding.invalidateAll();
    requestRebind();
}
}
