/*
 * Holds the views of a settings screen whose root is a SlidingUpPanelLayout, for
 * SlidingPanelLayoutBinding, plus one included top_bar_fragments layout. mapBindings fills 31
 * slots from tagged views, the id table and that include. No expression here touches the views:
 * executeBindings only clears the flags and runs contentSection, the included binding.
 * invalidateAll and hasPendingBindings likewise combine the own flag with the state of
 * contentSection. The class therefore amounts to passing view references on and keeping the
 * include in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class EcommerceSettingsBinding extends SlidingPanelLayoutBinding
{

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdsByKey;
    public long dirtyFlags;

    static 
    {
        includes = new ViewDataBinding.IncludedLayouts(31);
        // The view in slot 1 contains the one include, and mapBindings stores that include's
        // binding object in slot 2.
        includes.setIncludes(1, new String[] {
            "top_bar_fragments"
        }, new int[] {
            2
        }, new int[] {
            co.valrinia.marketing.R.layout.top_bar_fragments
        });
        // Ids fill slots 3 to 30. Slot 0 is the root, and slot 1 comes from its binding tag.
        viewIdsByKey = new SparseIntArray();
        viewIdsByKey.put(co.valrinia.marketing.R.id.main_layout, 3);
        viewIdsByKey.put(co.valrinia.marketing.R.id.activity_main, 4);
        viewIdsByKey.put(co.valrinia.marketing.R.id.scrolview_ecomerce_settings, 5);
        viewIdsByKey.put(co.valrinia.marketing.R.id.lay_status_ecommerce, 6);
        viewIdsByKey.put(co.valrinia.marketing.R.id.txt_status_ecomrce, 7);
        viewIdsByKey.put(co.valrinia.marketing.R.id.slection_ecomerce_status, 8);
        viewIdsByKey.put(co.valrinia.marketing.R.id.view_enable_ecomerce, 9);
        viewIdsByKey.put(co.valrinia.marketing.R.id.lay_status_cod, 10);
        viewIdsByKey.put(co.valrinia.marketing.R.id.txt_status_cod, 11);
        viewIdsByKey.put(co.valrinia.marketing.R.id.slection_cod_status, 12);
        viewIdsByKey.put(co.valrinia.marketing.R.id.view_enable_cod, 13);
        viewIdsByKey.put(co.valrinia.marketing.R.id.lay_delvery_charges, 14);
        viewIdsByKey.put(co.valrinia.marketing.R.id.txt_set_delvery_charges, 15);
        viewIdsByKey.put(co.valrinia.marketing.R.id.set_ecomerce_status, 16);
        viewIdsByKey.put(co.valrinia.marketing.R.id.view_delvry_charges, 17);
        viewIdsByKey.put(co.valrinia.marketing.R.id.lay_tax_charges, 18);
        viewIdsByKey.put(co.valrinia.marketing.R.id.txt_set_tax_charges, 19);
        viewIdsByKey.put(co.valrinia.marketing.R.id.set_tax_status, 20);
        viewIdsByKey.put(co.valrinia.marketing.R.id.view_tax_charges, 21);
        viewIdsByKey.put(co.valrinia.marketing.R.id.lay_logistics_settings, 22);
        viewIdsByKey.put(co.valrinia.marketing.R.id.txt_logistics_settings, 23);
        viewIdsByKey.put(co.valrinia.marketing.R.id.set_logistics_settings, 24);
        viewIdsByKey.put(co.valrinia.marketing.R.id.view_logistics_settings, 25);
        viewIdsByKey.put(co.valrinia.marketing.R.id.lay_terms, 26);
        viewIdsByKey.put(co.valrinia.marketing.R.id.txt_set_terms, 27);
        viewIdsByKey.put(co.valrinia.marketing.R.id.set_terms, 28);
        viewIdsByKey.put(co.valrinia.marketing.R.id.tv_naviagtion, 29);
        viewIdsByKey.put(co.valrinia.marketing.R.id.tv_navigation_btn, 30);
    }

    public EcommerceSettingsBinding(DataBindingComponent databindingcomponent, View view, Object aobj[])
    {
        // For example, the view with id set_terms lands in slot 28 and is passed as an ImageView,
        // and slot 0 is cast to SlidingUpPanelLayout. The 1 declares one observed field.
        super(databindingcomponent, view, 1, (LinearLayout)aobj[4], (RelativeLayout)aobj[14], (RelativeLayout)aobj[22], (RelativeLayout)aobj[10], (RelativeLayout)aobj[6], (RelativeLayout)aobj[18], (RelativeLayout)aobj[26], (RelativeLayout)aobj[3], (RelativeLayout)aobj[1], (ScrollView)aobj[5], (ImageView)aobj[16], (ImageView)aobj[24], (ImageView)aobj[20], (ImageView)aobj[28], (ImageView)aobj[12], (ImageView)aobj[8], (SlidingUpPanelLayout)aobj[0], (ContentSectionBinding)aobj[2], (TextView)aobj[29], (TextView)aobj[30], (TextView)aobj[23], (TextView)aobj[15], (TextView)aobj[19], (TextView)aobj[27], (TextView)aobj[11], (TextView)aobj[7], (View)aobj[17], (View)aobj[13], (View)aobj[9], (View)aobj[25], (View)aobj[21]);
        // All bits stay set until invalidateAll below replaces them with 2.
        dirtyFlags = -1L;
        // Drops the binding tags that mapBindings used to locate these views.
        slidingPanel.setTag(null);
        seventhRowLayout.setTag(null);
        // Ties the included top bar binding to this one so it is tracked and rebound with it.
        setContainedBinding(contentSection);
        setRootTag(view);
        // Sets flag 2, invalidates contentSection and schedules the first pass.
        invalidateAll();
    }

    public EcommerceSettingsBinding(DataBindingComponent databindingcomponent, View view)
    {
        this(databindingcomponent, view, ViewDataBinding.mapBindings(databindingcomponent, view, 31, includes, viewIdsByKey));
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            // The flags are cleared without being read, because no step of this pass depends on
            // them. A later invalidateAll sets them again.
            dirtyFlags = 0L;
        }
        // This is the whole pass: apply whatever the top bar has pending.
        ViewDataBinding.executeBindingsOn(contentSection);
        return;

    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // A nonzero own flag means a pass is still due, even though that pass does nothing
            // besides running the include.
            if (dirtyFlags != 0L)
            {
                return true;
            }
        }
        // This binding's own flags were clear, so pending work can only come from contentSection.
        return contentSection.hasPendingBindings();

    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Nothing here tests which bit is set; any nonzero value makes hasPendingBindings
            // return true until the next pass.
            dirtyFlags = 2L;
        }
        // Forwards before requestRebind, so the include is dirty when the pass runs
        // executeBindingsOn.
        contentSection.invalidateAll();
        requestRebind();
        return;

    }
}
