/*
 * Binds a statistics screen with a line chart, a card list, an empty-state view and nine text
 * views that receive fixed fonts. Construction maps twenty slots, passes nineteen of them to
 * ChartBaseBinding, keeps the root layout, clears tags on the root and the nine text views, links
 * the binding to the root and calls invalidateAll. invalidateAll sets bit 0x1 and requests a
 * rebind. executeBindings takes and clears the flags under the lock and, when that bit is set,
 * applies a light or regular font to each text view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.font.FontApplier;

public class StatisticsBinding extends ChartBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Covers slots 10 to 19. Slots 0 to 9 are the root and the nine text views, the ones whose
     * tags the constructor clears.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(co.valrinia.marketing.R.id.swipeRefreshLayout, 10);
        viewIdMap.put(co.valrinia.marketing.R.id.rl_chart, 11);
        viewIdMap.put(co.valrinia.marketing.R.id.chart2, 12);
        viewIdMap.put(co.valrinia.marketing.R.id.ll_graph_bottom_tvs, 13);
        viewIdMap.put(co.valrinia.marketing.R.id.rl_one, 14);
        viewIdMap.put(co.valrinia.marketing.R.id.rl_two, 15);
        viewIdMap.put(co.valrinia.marketing.R.id.rl_three, 16);
        viewIdMap.put(co.valrinia.marketing.R.id.recycler_view_cards, 17);
        viewIdMap.put(co.valrinia.marketing.R.id.rl_empty, 18);
        viewIdMap.put(co.valrinia.marketing.R.id.im_empty, 19);
    }
    // views
    public final RelativeLayout rootLayout;

    public StatisticsBinding(DataBindingComponent bindingComponent, View root) {
        // Twenty slots, because the highest index used is 19. includes is null, so no nested
        // binding is created.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includes, viewIdMap));
    }
    public StatisticsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text views come from slots 7, 8, 9, 2, 1, 4, 3, 6 and 5, in that order. Which
        // superclass field receives which slot follows ChartBaseBinding's parameter order, not the
        // slot number.
        super(bindingComponent, root, 0
                , (com.github.mikephil.charting.charts.LineChart) bindings[12]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.LinearLayout) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[17]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[15]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Tags of the root and all nine text views are reset now that mapping is done.
        this.rootLayout.setTag(null);
        this.textTotal.setTag(null);
        this.textAverage.setTag(null);
        this.textMin.setTag(null);
        this.textMax.setTag(null);
        this.textDate.setTag(null);
        this.textLabelOne.setTag(null);
        this.textLabelTwo.setTag(null);
        this.textValueOne.setTag(null);
        this.textValueTwo.setTag(null);
        setRootTag(root);
        // Called last so the first rebind sees every field assigned above.
        invalidateAll();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) {
            // The field starts at -1, but the constructor's invalidateAll has already replaced it
            // with 1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means an invalidateAll that arrives while fonts are
        // being set is kept for the next pass rather than erased.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: right after construction the field is 1, so 1 & 0x1 is nonzero and all nine
        // fonts are applied. A second executeBindings with no invalidateAll in between finds 0 and
        // does nothing.
        if ((dirtyFlags & 0x1L) != 0) {

                // Four of the nine views get RobotoLight and the other five get RobotoRegular.
                FontApplier.setTextViewFont(this.textTotal, "RobotoLight");
                FontApplier.setTextViewFont(this.textAverage, "RobotoRegular");
                FontApplier.setTextViewFont(this.textMin, "RobotoRegular");
                FontApplier.setTextViewFont(this.textMax, "RobotoLight");
                FontApplier.setTextViewFont(this.textDate, "RobotoRegular");
                FontApplier.setTextViewFont(this.textLabelOne, "RobotoLight");
                FontApplier.setTextViewFont(this.textLabelTwo, "RobotoRegular");
                FontApplier.setTextViewFont(this.textValueOne, "RobotoLight");
                FontApplier.setTextViewFont(this.textValueTwo, "RobotoRegular");
        }
    }

    @Override public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 is set, the one executeBindings tests. requestRebind then schedules
            // that pass instead of running it at once.
            dirtyFlags = 1;
        }
        requestRebind();
    }
    // dirty flag
    public long dirtyFlags = -1;
}
