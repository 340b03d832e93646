/*
 * Holds the views of a screen for SlidingListBinding: a ListView and a button row inside a
 * SlidingUpPanelLayout, plus one included top_bar_fragments layout. mapBindings fills 11 slots
 * from binding tags, ids and the include, and the constructor passes them on. The binding has no
 * expressions of its own. Each pass clears dirtyFlags and runs contentSection, and invalidateAll
 * and hasPendingBindings forward to it the same way.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class PaymentOptionsBinding extends SlidingListBinding
{

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdsByKey;
    public long dirtyFlags;

    static 
    {
        includes = new ViewDataBinding.IncludedLayouts(11);
        // Slot 1 holds the include, and its binding object goes to slot 2.
        includes.setIncludes(1, new String[] {
            "top_bar_fragments"
        }, new int[] {
            2
        }, new int[] {
            co.valrinia.marketing.R.layout.top_bar_fragments
        });
        // Ids fill slots 3 to 10. Slots 0 and 1 come from binding tags.
        viewIdsByKey = new SparseIntArray();
        viewIdsByKey.put(co.valrinia.marketing.R.id.main_layout, 3);
        viewIdsByKey.put(co.valrinia.marketing.R.id.activity_main, 4);
        viewIdsByKey.put(co.valrinia.marketing.R.id.layout_pay, 5);
        viewIdsByKey.put(co.valrinia.marketing.R.id.listView_pay_options, 6);
        viewIdsByKey.put(co.valrinia.marketing.R.id.pay_btn, 7);
        viewIdsByKey.put(co.valrinia.marketing.R.id.lay_pay, 8);
        viewIdsByKey.put(co.valrinia.marketing.R.id.im_phone, 9);
        viewIdsByKey.put(co.valrinia.marketing.R.id.txt_phone, 10);
    }

    public PaymentOptionsBinding(DataBindingComponent databindingcomponent, View view, Object aobj[])
    {
        // For example, the view with id listView_pay_options is stored in slot 6 and passed as the
        // ListView. The 1 declares one observed field.
        super(databindingcomponent, view, 1, (LinearLayout)aobj[4], (ImageView)aobj[9], (RelativeLayout)aobj[8], (RelativeLayout)aobj[5], (ListView)aobj[6], (RelativeLayout)aobj[3], (RelativeLayout)aobj[7], (RelativeLayout)aobj[1], (SlidingUpPanelLayout)aobj[0], (ContentSectionBinding)aobj[2], (TextView)aobj[10]);
        dirtyFlags = -1L;
        // Drops the binding tags that mapBindings used to find these views.
        slidingPanel.setTag(null);
        fifthRowLayout.setTag(null);
        // Ties the included top bar binding to this one.
        setContainedBinding(contentSection);
        setRootTag(view);
        // Sets flag 2, invalidates the top bar and schedules the first pass.
        invalidateAll();
    }

    public PaymentOptionsBinding(DataBindingComponent databindingcomponent, View view)
    {
        this(databindingcomponent, view, ViewDataBinding.mapBindings(databindingcomponent, view, 11, includes, viewIdsByKey));
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            // Cleared without being read, because no step of this pass depends on it.
            dirtyFlags = 0L;
        }
        // This is the whole pass: run the top bar's pending bindings.
        ViewDataBinding.executeBindingsOn(contentSection);
        return;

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
        // Reached only when this binding's own flags are clear.
        return contentSection.hasPendingBindings();

    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 2L;
        }
        // Forwards before requestRebind, so the scheduled pass finds the top bar dirty.
        contentSection.invalidateAll();
        requestRebind();
        return;

    }
}
