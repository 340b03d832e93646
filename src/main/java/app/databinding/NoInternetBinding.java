/*
 * Binds the no-internet card layout. mapBindings fills an 11-slot array, with ids mapping to slots
 * 1 to 10 and slot 0 coming from a layout tag, and the constructor passes the slots, cast to their
 * types, to the superclass fields. Its executeBindings only clears the dirty flags and sets
 * nothing on the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.TextViewCustomFont;

public class NoInternetBinding extends CardItemBinding2
{
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Initialised at its declaration, which runs before the static block below in textual order,
     * so the puts always find an existing array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * All ones at start; the constructor's invalidateAll replaces this with bit 0x1.
     */
    public long mDirtyFlags = -1L;

    static
    {
        sViewsWithIds.put(R.id.rl_subroot, 1);
        sViewsWithIds.put(R.id.rl_close, 2);
        sViewsWithIds.put(R.id.rl_internet_sub, 3);
        sViewsWithIds.put(R.id.im_no_internet, 4);
        sViewsWithIds.put(R.id.tv_internet_header, 5);
        sViewsWithIds.put(R.id.tv_internet_desp, 6);
        sViewsWithIds.put(R.id.card_close, 7);
        sViewsWithIds.put(R.id.card_retry, 8);
        sViewsWithIds.put(R.id.card_retry2, 9);
        sViewsWithIds.put(R.id.tv_retry_full_screen, 10);
    }

    public NoInternetBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public NoInternetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0, (TextViewCustomFont) bindings[7],
              (TextViewCustomFont) bindings[8], (CardView) bindings[9],
              (ImageView) bindings[4], (RelativeLayout) bindings[0],
              (RelativeLayout) bindings[2], (RelativeLayout) bindings[3],
              (RelativeLayout) bindings[1], (TextViewCustomFont) bindings[6],
              (TextViewCustomFont) bindings[5], (TextView) bindings[10]);
        // Clears the tag mapBindings left on this view, after super has assigned the field.
        this.rowOne.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if(mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings()
    {
        // Nothing is bound, so clearing the flags is the whole job; afterwards hasPendingBindings
        // returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
