/*
 * Holds the views of a form with a search row, a dropdown and two text inputs for
 * FormInputBinding. It has no include and no expressions. executeBindings only clears the dirty
 * flag that invalidateAll sets, and hasPendingBindings reports that flag in between.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.utils.views.EditTextWithCustomError;

import com.google.android.material.textfield.TextInputLayout;

public class LogisticsAreasBinding extends FormInputBinding
{

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdsByKey;
    public long dirtyFlags;

    static 
    {
        includes = null;
        // Ids fill slots 1 to 11. Slot 0, the root, comes from its binding tag, giving the 12
        // slots requested from mapBindings.
        viewIdsByKey = new SparseIntArray();
        viewIdsByKey.put(co.valrinia.marketing.R.id.logistic_item_search_top_layout, 1);
        viewIdsByKey.put(co.valrinia.marketing.R.id.logistic_text_item_search, 2);
        viewIdsByKey.put(co.valrinia.marketing.R.id.radio_select_logistics, 3);
        viewIdsByKey.put(co.valrinia.marketing.R.id.txt_logistic_city, 4);
        viewIdsByKey.put(co.valrinia.marketing.R.id.txt_logistic_state, 5);
        viewIdsByKey.put(co.valrinia.marketing.R.id.lay_dropdown_logistics, 6);
        viewIdsByKey.put(co.valrinia.marketing.R.id.dropdown_logistics, 7);
        viewIdsByKey.put(co.valrinia.marketing.R.id.lay_logistics_areas, 8);
        viewIdsByKey.put(co.valrinia.marketing.R.id.input_edt_one_tax, 9);
        viewIdsByKey.put(co.valrinia.marketing.R.id.edt_areas_city, 10);
        viewIdsByKey.put(co.valrinia.marketing.R.id.edt_areas_city2, 11);
    }

    public LogisticsAreasBinding(DataBindingComponent databindingcomponent, View view, Object aobj[])
    {
        // For example, the view with id edt_areas_city is in slot 10 and is cast to
        // EditTextWithCustomError. The 0 declares no observed fields.
        super(databindingcomponent, view, 0, (ImageView)aobj[7], (EditTextWithCustomError)aobj[10], (EditText)aobj[11], (TextInputLayout)aobj[9], (RelativeLayout)aobj[6], (RelativeLayout)aobj[0], (LinearLayout)aobj[8], (RelativeLayout)aobj[1], (RelativeLayout)aobj[2], (ImageView)aobj[3], (TextView)aobj[4], (TextView)aobj[5]);
        // All bits stay set until invalidateAll below replaces them with 1.
        dirtyFlags = -1L;
        // Drops the binding tag that mapBindings used to find this view.
        secondRowLayout.setTag(null);
        setRootTag(view);
        // Sets flag 1 and schedules a pass, which only clears it.
        invalidateAll();
    }

    public LogisticsAreasBinding(DataBindingComponent databindingcomponent, View view)
    {
        this(databindingcomponent, view, ViewDataBinding.mapBindings(databindingcomponent, view, 12, includes, viewIdsByKey));
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            // There is nothing to apply. Clearing the flag makes hasPendingBindings return false
            // afterwards.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (dirtyFlags != 0L)
            {
                return true;
            }
        }
        // There are no included bindings, so the own flag gives the whole answer.
        return false;

    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Any nonzero value makes hasPendingBindings return true until executeBindings runs.
            dirtyFlags = 1L;
        }
        requestRebind();
        return;

    }
}
