/*
 * Binds a 26-view list row to its base class and sets the same regular font on nine text views on
 * the first pass after each full invalidation. The constructor maps the views, clears binding tags
 * on the ten views found by tag, attaches the binding to the root and calls invalidateAll. The
 * single dirty bit 0x1 links the methods: invalidateAll sets it and schedules a pass,
 * hasPendingBindings reports it, and executeBindings consumes it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.R;

import app.ui.font.FontApplier;

public class ProductItemBinding extends PanelBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public ProductItemBinding(DataBindingComponent bindingComponent, View root) {
        // 26 slots: 0 to 9 are found by binding tags and 10 to 25 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    public ProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[11]
                , (ImageView) bindings[22]
                , (ImageView) bindings[15]
                , (ImageView) bindings[19]
                , (LinearLayout) bindings[17]
                , (RelativeLayout) bindings[14]
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[13]
                , (RelativeLayout) bindings[18]
                , (RelativeLayout) bindings[21]
                , (RelativeLayout) bindings[23]
                , (RelativeLayout) bindings[16]
                , (RelativeLayout) bindings[24]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[1]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (View) bindings[12]
                , (View) bindings[20]
                , (View) bindings[25]
        );
        // Each view here was located by its binding tag, so the tag is cleared once mapping is
        // done.
        rowTwoLayout.setTag(null);
        badgeText.setTag(null);
        detailText.setTag(null);
        actionText.setTag(null);
        titleText.setTag(null);
        detailTextTwo.setTag(null);
        extraText.setTag(null);
        labelText.setTag(null);
        subtitleText.setTag(null);
        valueText.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the fonts are set before the row is first drawn.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock so work taken by this pass is not run again
        // by the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: a new row has 0x1 set, so all nine calls run once; a later pass with flags 0
        // runs none of them.
        if ((dirtyFlags & 0x1L) != 0) {
            FontApplier.setTextViewFont(this.badgeText, "RobotoRegular");
            FontApplier.setTextViewFont(this.detailText, "RobotoRegular");
            FontApplier.setTextViewFont(this.detailTextTwo, "RobotoRegular");
            FontApplier.setTextViewFont(this.actionText, "RobotoRegular");
            FontApplier.setTextViewFont(this.extraText, "RobotoRegular");
            FontApplier.setTextViewFont(this.labelText, "RobotoRegular");
            FontApplier.setTextViewFont(this.subtitleText, "RobotoRegular");
            FontApplier.setTextViewFont(this.titleText, "RobotoRegular");
            FontApplier.setTextViewFont(this.valueText, "RobotoRegular");
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets every bit to just 0x1, the only bit executeBindings tests.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    static {
        sIncludes = null;
        // Only slots 10 to 25 are listed; the lower slots are left to tag lookup.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_lables, 10);
        sViewsWithIds.put(R.id.im_arrow, 11);
        sViewsWithIds.put(R.id.view, 12);
        sViewsWithIds.put(R.id.rl_products, 13);
        sViewsWithIds.put(R.id.rl_content_products, 14);
        sViewsWithIds.put(R.id.im_product, 15);
        sViewsWithIds.put(R.id.rl_txt_products, 16);
        sViewsWithIds.put(R.id.ll_prices, 17);
        sViewsWithIds.put(R.id.rl_reorder, 18);
        sViewsWithIds.put(R.id.im_reorder, 19);
        sViewsWithIds.put(R.id.view_products, 20);
        sViewsWithIds.put(R.id.rl_services_main, 21);
        sViewsWithIds.put(R.id.im_pic, 22);
        sViewsWithIds.put(R.id.rl_txt, 23);
        sViewsWithIds.put(R.id.top_layer, 24);
        sViewsWithIds.put(R.id.view_services, 25);
    }

}
