/*
 * Binds the payment gateways screen, which nests an included top bar binding inside a layout
 * holding a scroll view, view pager, page indicator and list. Construction maps seven slots,
 * passes six to ScrollListBinding, keeps the root layout, registers the top bar as a child and
 * calls invalidateAll, which marks both this binding and the top bar dirty. executeBindings clears
 * this binding's flag and runs the top bar's pending bindings, and hasPendingBindings also
 * consults the top bar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PaymentGatewaysBinding extends ScrollListBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The include sits inside slot 0, the root. Its layout is named top_bar_global, and its
        // binding goes into slot 1, which the constructor casts to StatusHeaderBinding.
        includes.setIncludes(0, new String[] {"top_bar_global"}, new int[] {1}, new int[] {co.valrinia.marketing.R.layout.top_bar_global});
        viewIdMap.put(co.valrinia.marketing.R.id.scroll_list_apps, 2);
        viewIdMap.put(co.valrinia.marketing.R.id.lay_viewpager, 3);
        viewIdMap.put(co.valrinia.marketing.R.id.viewpager_images, 4);
        viewIdMap.put(co.valrinia.marketing.R.id.pageIndicator_payment_gateways, 5);
        viewIdMap.put(co.valrinia.marketing.R.id.listView_payment_gate_ways, 6);
    }
    // views
    public final RelativeLayout rootLayout;

    public PaymentGatewaysBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the root, 1 is the included top bar, and 2 to 6 come from viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }
    public PaymentGatewaysBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[3]
                , (co.valrinia.marketing.utils.ExpandableHeightListView) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
                , (co.valrinia.marketing.utils.CustomScrollView) bindings[2]
                , (app.databinding.StatusHeaderBinding) bindings[1]
                , (androidx.viewpager.widget.ViewPager) bindings[4]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the container of topBar. It needs topBar already assigned by super,
        // so it cannot move above that call.
        setContainedBinding(topBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the top bar alone is enough to report work, even when this binding's
        // own flag is 0.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override public void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared; nothing else of this binding's own is updated, so all
            // remaining work is the top bar's.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(topBar);
    }

    @Override public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0x2, then invalidates the top bar as well, so both report pending bindings
            // until the next executeBindings.
            dirtyFlags = 2;
        }
        topBar.invalidateAll();
        requestRebind();
    }
    // dirty flag
    public long dirtyFlags = -1;
}
