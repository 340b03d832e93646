/*
 * Binds a card layout with no bound variables to the twenty-six views declared in DetailBinding.
 * The one-argument constructor maps the root's view tree into a 27-slot array. The second
 * constructor then casts slots 1 to 26 in order into the base constructor, keeps slot 0 as the
 * root field, tags the root with this binding and marks itself dirty. mDirtyFlags is the only
 * state: invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import co.valrinia.marketing.R;

/** Binds the dashboard_list_item_reservation_card layout: the root at slot 0, its views by id. */
public class ReservationsCardBinding extends DetailBinding {

    public static final IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_IDS;
    static {
        // Each id maps to a fixed slot, and the value must match the argument position in the
        // constructor below. For example, R.id.main at 14 is cast to TextView and passed as the
        // fourteenth view.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.header_icon, 1);
        VIEW_IDS.put(R.id.detail_icon, 2);
        VIEW_IDS.put(R.id.header_layout, 3);
        VIEW_IDS.put(R.id.details_layout, 4);
        VIEW_IDS.put(R.id.info_row_one, 5);
        VIEW_IDS.put(R.id.info_row_two, 6);
        VIEW_IDS.put(R.id.info_row_three, 7);
        VIEW_IDS.put(R.id.info_row_four, 8);
        VIEW_IDS.put(R.id.info_row_five, 9);
        VIEW_IDS.put(R.id.info_row_six, 10);
        VIEW_IDS.put(R.id.info_row_seven, 11);
        VIEW_IDS.put(R.id.info_row_eight, 12);
        VIEW_IDS.put(R.id.info_row_nine, 13);
        VIEW_IDS.put(R.id.main, 14);
        VIEW_IDS.put(R.id.main_inside, 15);
        VIEW_IDS.put(R.id.location, 16);
        VIEW_IDS.put(R.id.location_inside, 17);
        VIEW_IDS.put(R.id.type_text, 18);
        VIEW_IDS.put(R.id.time_inside, 19);
        VIEW_IDS.put(R.id.hours_open, 20);
        VIEW_IDS.put(R.id.open_hours_inside, 21);
        VIEW_IDS.put(R.id.phone_number, 22);
        VIEW_IDS.put(R.id.phone_number_inside, 23);
        VIEW_IDS.put(R.id.distance, 24);
        VIEW_IDS.put(R.id.distance_inside, 25);
        VIEW_IDS.put(R.id.divider, 26);
    }
    public final android.widget.RelativeLayout mboundView0;
    public long mDirtyFlags = -1L;

    public ReservationsCardBinding(DataBindingComponent bindingComponent, View root) {
        // 27 slots: the root at 0 plus the 26 ids, whose highest value is 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, INCLUDES, VIEW_IDS));
    }

    public ReservationsCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view whose type differs from its cast here throws ClassCastException during
        // construction. An id missing from the layout leaves its slot null, and that null is
        // passed to the base.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[26]
            );
        // The root is read from slot 0 rather than from the root parameter, and its mapping tag is
        // then cleared, so slot 0 must be filled.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the first bind: the flags go from -1 to 0x1 and a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized (this) {
            // No variables are bound, so clearing the flag is the whole pass. Afterwards
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
