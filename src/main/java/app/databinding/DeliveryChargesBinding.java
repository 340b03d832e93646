/*
 * Binds a delivery charges form for CheckoutFormBinding. mapBindings fills a 54-slot array from
 * tagged views, from the id table and from one included top_bar_fragments layout, and the
 * constructor passes every slot on, including the ContentSectionBinding built for that include.
 * The binding's own work is setting fonts on four inputs and on labelH. invalidateAll,
 * hasPendingBindings and executeBindings each act on this binding's dirtyFlags and then forward to
 * headerInclude, so a rebind of the form also rebinds the top bar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.font.FontApplier;

import co.valrinia.marketing.utils.views.EditTextWithCustomError;

import com.google.android.material.textfield.TextInputLayout;

public class DeliveryChargesBinding extends CheckoutFormBinding
{

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdsByKey;
    public long dirtyFlags;

    static 
    {
        // Sizes the include table to the same 54 slots requested from mapBindings below.
        includes = new ViewDataBinding.IncludedLayouts(54);
        // Declares that the view in slot 1 contains one include of layout top_bar_fragments.
        // mapBindings binds that included view and stores its binding object in slot 7 in place of
        // a View.
        includes.setIncludes(1, new String[] {
            "top_bar_fragments"
        }, new int[] {
            7
        }, new int[] {
            co.valrinia.marketing.R.layout.top_bar_fragments
        });
        // Ids fill slots 8 to 53. Slots 0 to 6 are the root and the tagged views, and slot 7 is
        // the include.
        viewIdsByKey = new SparseIntArray();
        viewIdsByKey.put(co.valrinia.marketing.R.id.rl_shadow, 8);
        viewIdsByKey.put(co.valrinia.marketing.R.id.activity_main, 9);
        viewIdsByKey.put(co.valrinia.marketing.R.id.scroll, 10);
        viewIdsByKey.put(co.valrinia.marketing.R.id.top_layout, 11);
        viewIdsByKey.put(co.valrinia.marketing.R.id.lay_no_delvery_charges, 12);
        viewIdsByKey.put(co.valrinia.marketing.R.id.txt_no_delvery_charges, 13);
        viewIdsByKey.put(co.valrinia.marketing.R.id.im_no_delvery_charges, 14);
        viewIdsByKey.put(co.valrinia.marketing.R.id.view_no_delvery_charges, 15);
        viewIdsByKey.put(co.valrinia.marketing.R.id.lay_catgory_delvry_charges, 16);
        viewIdsByKey.put(co.valrinia.marketing.R.id.navgtion, 17);
        viewIdsByKey.put(co.valrinia.marketing.R.id.txt_catgory_delvry_charges, 18);
        viewIdsByKey.put(co.valrinia.marketing.R.id.im_catgory_delvry_charges, 19);
        viewIdsByKey.put(co.valrinia.marketing.R.id.view_order_less_delvry_charges, 20);
        viewIdsByKey.put(co.valrinia.marketing.R.id.lay_one_delvery_charges_main, 21);
        viewIdsByKey.put(co.valrinia.marketing.R.id.lay_one_delvery_charges, 22);
        viewIdsByKey.put(co.valrinia.marketing.R.id.txt_one_delvery_charges, 23);
        viewIdsByKey.put(co.valrinia.marketing.R.id.im_one_delvery_charges, 24);
        viewIdsByKey.put(co.valrinia.marketing.R.id.layout_one_charge, 25);
        viewIdsByKey.put(co.valrinia.marketing.R.id.txt_one_charge, 26);
        viewIdsByKey.put(co.valrinia.marketing.R.id.txt_one_charge_header, 27);
        viewIdsByKey.put(co.valrinia.marketing.R.id.txt_one_charge_currency, 28);
        viewIdsByKey.put(co.valrinia.marketing.R.id.layout_one_charge_inner, 29);
        viewIdsByKey.put(co.valrinia.marketing.R.id.input_edt_one_charge, 30);
        viewIdsByKey.put(co.valrinia.marketing.R.id.input_edt_one_tax, 31);
        viewIdsByKey.put(co.valrinia.marketing.R.id.edt_one_charge1, 32);
        viewIdsByKey.put(co.valrinia.marketing.R.id.view_one_charge, 33);
        viewIdsByKey.put(co.valrinia.marketing.R.id.view_one_delvry_charges, 34);
        viewIdsByKey.put(co.valrinia.marketing.R.id.lay_order_less_delvry_charges_main, 35);
        viewIdsByKey.put(co.valrinia.marketing.R.id.lay_order_less_delvry_charges, 36);
        viewIdsByKey.put(co.valrinia.marketing.R.id.txt_order_less_delvry_charges, 37);
        viewIdsByKey.put(co.valrinia.marketing.R.id.im_order_less_delvry_charges, 38);
        viewIdsByKey.put(co.valrinia.marketing.R.id.layout_less_order_charge, 39);
        viewIdsByKey.put(co.valrinia.marketing.R.id.txt_less_charge, 40);
        viewIdsByKey.put(co.valrinia.marketing.R.id.txt_less_charge_header, 41);
        viewIdsByKey.put(co.valrinia.marketing.R.id.txt_less_charge_currency, 42);
        viewIdsByKey.put(co.valrinia.marketing.R.id.layout_less_charge_inner, 43);
        viewIdsByKey.put(co.valrinia.marketing.R.id.input_edt_edt_less_charge, 44);
        viewIdsByKey.put(co.valrinia.marketing.R.id.edt_less_charge123, 45);
        viewIdsByKey.put(co.valrinia.marketing.R.id.view_less_charge, 46);
        viewIdsByKey.put(co.valrinia.marketing.R.id.txt_less_charge_price_header, 47);
        viewIdsByKey.put(co.valrinia.marketing.R.id.txt_less_charge_currency1, 48);
        viewIdsByKey.put(co.valrinia.marketing.R.id.layout_less_charge_inner1, 49);
        viewIdsByKey.put(co.valrinia.marketing.R.id.input_edt_edt_less_charge1, 50);
        viewIdsByKey.put(co.valrinia.marketing.R.id.edt_less_charge13, 51);
        viewIdsByKey.put(co.valrinia.marketing.R.id.view_less_charge1, 52);
        viewIdsByKey.put(co.valrinia.marketing.R.id.listView_taxes, 53);
    }

    public DeliveryChargesBinding(DataBindingComponent databindingcomponent, View view, Object aobj[])
    {
        // Casts each slot to the type CheckoutFormBinding expects. For example, the view with id
        // listView_taxes sits in slot 53 and is passed as the ListView, while slot 7 arrives as a
        // ContentSectionBinding. The 1 declares one observed field.
        super(databindingcomponent, view, 1, (LinearLayout)aobj[9], (RelativeLayout)aobj[0], (EditTextWithCustomError)aobj[4], (EditTextWithCustomError)aobj[5], (EditText)aobj[45], (EditText)aobj[51], (EditTextWithCustomError)aobj[2], (EditText)aobj[32], (EditTextWithCustomError)aobj[3], (ImageView)aobj[19], (ImageView)aobj[14], (ImageView)aobj[24], (ImageView)aobj[38], (TextInputLayout)aobj[44], (TextInputLayout)aobj[50], (TextInputLayout)aobj[30], (TextInputLayout)aobj[31], (RelativeLayout)aobj[16], (RelativeLayout)aobj[12], (RelativeLayout)aobj[22], (RelativeLayout)aobj[21], (RelativeLayout)aobj[36], (RelativeLayout)aobj[35], (RelativeLayout)aobj[43], (RelativeLayout)aobj[49], (RelativeLayout)aobj[39], (RelativeLayout)aobj[25], (RelativeLayout)aobj[29], (ListView)aobj[53], (ImageView)aobj[17], (RelativeLayout)aobj[1], (LinearLayout)aobj[8], (NestedScrollView)aobj[10], (ContentSectionBinding)aobj[7], (RelativeLayout)aobj[11], (TextView)aobj[6], (TextView)aobj[18], (TextView)aobj[40], (TextView)aobj[42], (TextView)aobj[48], (TextView)aobj[41], (TextView)aobj[47], (TextView)aobj[13], (TextView)aobj[26], (TextView)aobj[28], (TextView)aobj[27], (TextView)aobj[23], (TextView)aobj[37], (View)aobj[46], (View)aobj[52], (View)aobj[15], (View)aobj[33], (View)aobj[34], (View)aobj[20]);
        // All bits stay set until invalidateAll below replaces them with 2.
        dirtyFlags = -1L;
        // Drops the binding tags that mapBindings used to locate these views, now that fields hold
        // them.
        rowZ.setTag(null);
        thirdInputE.setTag(null);
        fourthInputG.setTag(null);
        firstInputA.setTag(null);
        secondInputB.setTag(null);
        optionRow.setTag(null);
        // Registers headerInclude as contained in this binding, so rebind requests it makes are
        // routed through this one.
        setContainedBinding(headerInclude);
        labelH.setTag(null);
        setRootTag(view);
        // Marks this form and headerInclude dirty and schedules the first pass, which applies the
        // fonts.
        invalidateAll();
    }

    public DeliveryChargesBinding(DataBindingComponent databindingcomponent, View view)
    {
        this(databindingcomponent, view, ViewDataBinding.mapBindings(databindingcomponent, view, 54, includes, viewIdsByKey));
    }

    @Override
    public void executeBindings()
    {
        long l;
        synchronized (this)
        {
            // Snapshot and clear under the lock, so an invalidation made during the pass is kept
            // for the next pass.
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Only bit 2, the value that invalidateAll stores, starts the font pass. Any other bits
        // are cleared without effect.
        if ((2L & l) != 0L)
        {
            FontApplier.setEditTextFont(thirdInputE, "RobotoRegular");
            FontApplier.setEditTextFont(fourthInputG, "RobotoRegular");
            FontApplier.setEditTextFont(firstInputA, "RobotoRegular");
            FontApplier.setEditTextFont(secondInputB, "RobotoRegular");
            FontApplier.setTextViewFont(labelH, "RobotoMedium");
        }
        // Runs whether or not bit 2 was set, so pending changes in the top bar are applied even
        // when the form itself is clean.
        ViewDataBinding.executeBindingsOn(headerInclude);
        return;

    }

    @Override
    public boolean hasPendingBindings()
    {
        // The binding counts as pending if its own flags are set or if headerInclude has work.
        synchronized (this)
        {
            if (dirtyFlags != 0L)
            {
                return true;
            }
        }
        // Reached only when this binding's own flags are zero.
        return headerInclude.hasPendingBindings();

    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Uses 2 rather than 1, matching the bit that executeBindings tests.
            dirtyFlags = 2L;
        }
        // Forwards before requestRebind, so the top bar is already dirty when executeBindingsOn
        // runs it in the scheduled pass.
        headerInclude.invalidateAll();
        requestRebind();
        return;

    }
}
