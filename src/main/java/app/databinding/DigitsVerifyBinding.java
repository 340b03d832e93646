/*
 * Binds a form with four EditText inputs and two labels for MultiFieldFormBinding, together with
 * one included top_bar_fragments layout. mapBindings fills 28 slots from tagged views, the id
 * table and the include, and the constructor hands the slots on. Its own bindings set RobotoMedium
 * on the inputs and RobotoRegular on the labels. invalidateAll, hasPendingBindings and
 * executeBindings act on dirtyFlags and then forward to contentSection, the included binding, so
 * the two are rebound together.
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

import app.ui.font.FontApplier;

public class DigitsVerifyBinding extends MultiFieldFormBinding
{

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdsByKey;
    public long dirtyFlags;

    static 
    {
        includes = new ViewDataBinding.IncludedLayouts(28);
        // The view in slot 1 holds one include of top_bar_fragments. Its binding is stored in slot
        // 8 and reaches the constructor as a ContentSectionBinding.
        includes.setIncludes(1, new String[] {
            "top_bar_fragments"
        }, new int[] {
            8
        }, new int[] {
            co.valrinia.marketing.R.layout.top_bar_fragments
        });
        // Ids fill slots 9 to 27. Slots 0 to 7 are the root, the views found through binding tags,
        // and the include.
        viewIdsByKey = new SparseIntArray();
        viewIdsByKey.put(co.valrinia.marketing.R.id.rl_shadow, 9);
        viewIdsByKey.put(co.valrinia.marketing.R.id.activity_main, 10);
        viewIdsByKey.put(co.valrinia.marketing.R.id.webLinearLayout, 11);
        viewIdsByKey.put(co.valrinia.marketing.R.id.ll_digits, 12);
        viewIdsByKey.put(co.valrinia.marketing.R.id.rl_one, 13);
        viewIdsByKey.put(co.valrinia.marketing.R.id.view_one, 14);
        viewIdsByKey.put(co.valrinia.marketing.R.id.rl_two, 15);
        viewIdsByKey.put(co.valrinia.marketing.R.id.view_two, 16);
        viewIdsByKey.put(co.valrinia.marketing.R.id.rl_three, 17);
        viewIdsByKey.put(co.valrinia.marketing.R.id.view_three, 18);
        viewIdsByKey.put(co.valrinia.marketing.R.id.rl_four, 19);
        viewIdsByKey.put(co.valrinia.marketing.R.id.view_four, 20);
        viewIdsByKey.put(co.valrinia.marketing.R.id.rl_bottom_buttons, 21);
        viewIdsByKey.put(co.valrinia.marketing.R.id.rl_bottom_center_main, 22);
        viewIdsByKey.put(co.valrinia.marketing.R.id.im_reload, 23);
        viewIdsByKey.put(co.valrinia.marketing.R.id.rl_bottom_buttons_bcak, 24);
        viewIdsByKey.put(co.valrinia.marketing.R.id.im_back, 25);
        viewIdsByKey.put(co.valrinia.marketing.R.id.rl_bottom_buttons_front, 26);
        viewIdsByKey.put(co.valrinia.marketing.R.id.im_front, 27);
    }

    public DigitsVerifyBinding(DataBindingComponent databindingcomponent, View view, Object aobj[])
    {
        // Slots 2 to 5 are the four EditText fields, passed in the order 5, 2, 4, 3 that the
        // superclass parameters take. The 1 declares one observed field.
        super(databindingcomponent, view, 1, (RelativeLayout)aobj[10], (RelativeLayout)aobj[0], (EditText)aobj[5], (EditText)aobj[2], (EditText)aobj[4], (EditText)aobj[3], (ImageView)aobj[25], (ImageView)aobj[27], (ImageView)aobj[23], (LinearLayout)aobj[12], (RelativeLayout)aobj[21], (RelativeLayout)aobj[24], (RelativeLayout)aobj[26], (RelativeLayout)aobj[22], (RelativeLayout)aobj[1], (RelativeLayout)aobj[19], (RelativeLayout)aobj[13], (LinearLayout)aobj[9], (RelativeLayout)aobj[17], (RelativeLayout)aobj[15], (ContentSectionBinding)aobj[8], (TextView)aobj[6], (TextView)aobj[7], (View)aobj[20], (View)aobj[14], (View)aobj[18], (View)aobj[16], (LinearLayout)aobj[11]);
        // All bits stay set until invalidateAll below replaces them with 2.
        dirtyFlags = -1L;
        // Drops the binding tags that mapBindings used to find these views.
        headerLayout.setTag(null);
        firstInput.setTag(null);
        secondInput.setTag(null);
        thirdInput.setTag(null);
        fourthInput.setTag(null);
        fifthRowLayout.setTag(null);
        // Ties contentSection to this binding so it is tracked and rebound with it.
        setContainedBinding(contentSection);
        firstLabel.setTag(null);
        secondLabel.setTag(null);
        setRootTag(view);
        // Sets flag 2, invalidates contentSection and schedules the first pass, which applies the
        // fonts.
        invalidateAll();
    }

    public DigitsVerifyBinding(DataBindingComponent databindingcomponent, View view)
    {
        this(databindingcomponent, view, ViewDataBinding.mapBindings(databindingcomponent, view, 28, includes, viewIdsByKey));
    }

    @Override
    public void executeBindings()
    {
        long l;
        synchronized (this)
        {
            // Take and clear the flags under the lock, so an invalidation made during the pass is
            // not lost.
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Fonts are applied only when bit 2 is present, which is the value invalidateAll stores.
        if ((2L & l) != 0L)
        {
            FontApplier.setEditTextFont(firstInput, "RobotoMedium");
            FontApplier.setEditTextFont(secondInput, "RobotoMedium");
            FontApplier.setEditTextFont(thirdInput, "RobotoMedium");
            FontApplier.setEditTextFont(fourthInput, "RobotoMedium");
            FontApplier.setTextViewFont(firstLabel, "RobotoRegular");
            FontApplier.setTextViewFont(secondLabel, "RobotoRegular");
        }
        // Runs the top bar's pending bindings even when this form had nothing to do.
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
        // This binding's own flags were clear, so pending work can only be in the include.
        return contentSection.hasPendingBindings();

    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Matches the bit tested in executeBindings.
            dirtyFlags = 2L;
        }
        // Forwards before requestRebind, so the include is dirty when the scheduled pass reaches
        // executeBindingsOn.
        contentSection.invalidateAll();
        requestRebind();
        return;

    }
}
