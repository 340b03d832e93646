package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.CustomScrollView;

/**
 * Wires the layout's 34 view slots into ListScrollBinding. It has no expressions of its own and
 * only forwards pending work to the included top bar.
 */
public class PaymentOptionsBinding2 extends ListScrollBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    /**
     * Starts with every bit set, so the binding counts as dirty until invalidateAll() at the end of the
     * constructor replaces the value with 2.
     */
    public long dirtyFlags = -1;

    static {
        // 34 must equal the count passed to u(). Slot 0 is the root, slot 1 hosts the include,
        // slot 2 holds the top bar binding, and slots 3 to 33 come from viewIdMap.
        includedLayouts = new ViewDataBinding.IncludedLayouts(34);
        // The include name, slot 2 and R.layout.top_bar_fragments go together, and the constructor
        // casts slot 2 to ContentSectionBinding, so all of them must change in step.
        includedLayouts.setIncludes(
                1,
                new String[]{"top_bar_fragments"},
                new int[]{2},
                new int[]{R.layout.top_bar_fragments});

        // Each value is the bindings[] index the constructor reads, so renumbering an entry means
        // changing the matching cast as well.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rl_shadow, 3);
        viewIdMap.put(R.id.activity_main, 4);
        viewIdMap.put(R.id.scrolview, 5);
        viewIdMap.put(R.id.rl_top_options, 6);
        viewIdMap.put(R.id.rl_cod, 7);
        viewIdMap.put(R.id.tv_COD, 8);
        viewIdMap.put(R.id.view_cod, 9);
        viewIdMap.put(R.id.lay_status_cod, 10);
        viewIdMap.put(R.id.txt_status_cod, 11);
        viewIdMap.put(R.id.slection_cod_status, 12);
        viewIdMap.put(R.id.view_cod_bottom, 13);
        viewIdMap.put(R.id.rl_cod_sms, 14);
        viewIdMap.put(R.id.tv_COD_sms, 15);
        viewIdMap.put(R.id.view_cod_sms, 16);
        viewIdMap.put(R.id.lay_status_cod_sms, 17);
        viewIdMap.put(R.id.txt_status_cod_sms, 18);
        viewIdMap.put(R.id.slection_cod_status_sms, 19);
        viewIdMap.put(R.id.view_cod_bottom_sms, 20);
        viewIdMap.put(R.id.rl_wallets, 21);
        viewIdMap.put(R.id.tv_wallet, 22);
        viewIdMap.put(R.id.view_wallet, 23);
        viewIdMap.put(R.id.listView, 24);
        viewIdMap.put(R.id.view_wallets_bottom, 25);
        viewIdMap.put(R.id.rl_gateways, 26);
        viewIdMap.put(R.id.tv_gateways, 27);
        viewIdMap.put(R.id.view_gateway, 28);
        viewIdMap.put(R.id.listView_gateways, 29);
        viewIdMap.put(R.id.view_bottom, 30);
        viewIdMap.put(R.id.tv_bottom_text, 31);
        viewIdMap.put(R.id.btn_continue, 32);
        viewIdMap.put(R.id.textView_cntinue, 33);
    }

    public PaymentOptionsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, includedLayouts, viewIdMap));
    }

    public PaymentOptionsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. Each of the 34
        // slots is passed exactly once, and a cast that doesn't match the view at its slot throws
        // ClassCastException.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[4]
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[32]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[17]
                , (ListView) bindings[24]
                , (ListView) bindings[29]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[14]
                , (RelativeLayout) bindings[26]
                , (LinearLayout) bindings[3]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[21]
                , (CustomScrollView) bindings[5]
                , (ImageView) bindings[12]
                , (ImageView) bindings[19]
                , (TextView) bindings[33]
                , (ContentSectionBinding) bindings[2]
                , (TextView) bindings[31]
                , (TextView) bindings[8]
                , (TextView) bindings[15]
                , (TextView) bindings[27]
                , (TextView) bindings[22]
                , (TextView) bindings[11]
                , (TextView) bindings[18]
                , (View) bindings[30]
                , (View) bindings[9]
                , (View) bindings[13]
                , (View) bindings[20]
                , (View) bindings[16]
                , (View) bindings[28]
                , (View) bindings[23]
                , (View) bindings[25]
        );

        // set and initialise views
        this.rootLayout.setTag(null);
        // Slots 0 and 1 have no viewIdMap entry, so these are the two views whose tags are cleared
        // once bound.
        this.firstCard.setTag(null);

        // set and initialise contained views
        setContainedBinding(includedBinding);

        // data-set root view
        setRootTag(root);

        // rebind, invalidate
        invalidateAll();
    }

    // runs the pending bindings, including the included top bar
    @Override
    public void executeBindings() {
        // Only the flags are reset under the lock. The top bar's pending bindings run after the
        // lock is released.
        synchronized (this) {
            dirtyFlags = 0;
        }

        ViewDataBinding.executeBindingsOn(includedBinding);
    }

    // whether this binding or the included top bar has pending bindings
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, so this method never holds its own lock and the child's at
        // once.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // marks everything dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is 2 here, where 1 is used in bindings without an include. executeBindings() never reads
            // the bits, so any nonzero value just marks work as pending.
            dirtyFlags = 2;
        }

        // The top bar is marked dirty as well, so hasPendingBindings() reports its work and the next pass refreshes
        // it.
        includedBinding.invalidateAll();
        requestRebind();
    }
}
