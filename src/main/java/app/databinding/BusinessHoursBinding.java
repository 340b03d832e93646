/*
 * Binds a weekly business-hours layout, made of one row per day plus an all-days row, with an
 * included top bar to the fields declared in ProfileBinding. mapBindings fills a 32-slot array
 * from binding tags, the include table and the id map, and the constructor casts each slot into
 * the superclass. The constructor then clears binding tags and registers the include as a
 * contained binding. Rebinds use dirty bit 2: invalidateAll sets it, and executeBindings clears
 * it, passes the footer text to FontApplier and then runs the included binding's pending work.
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

import app.ui.font.FontApplier;

public class BusinessHoursBinding extends ProfileBinding {

    public static final ViewDataBinding.IncludedLayouts searchBarLayoutmToolBarBinding;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The top_bar_fragments layout is included inside slot 1, with its binding stored in slot
        // 3, which the constructor casts to ContentSectionBinding.
        searchBarLayoutmToolBarBinding = new ViewDataBinding.IncludedLayouts(32);
        searchBarLayoutmToolBarBinding
            .setIncludes(1, new String[]{"top_bar_fragments"}, new int[]{3}, new int[]{co.valrinia.marketing.R.layout.top_bar_fragments});
        // Id-only views take slots 4 through 31, three per day row (layout, label, check image)
        // after the all-days row; slots 0 to 2 are found by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_shadow, 4);
        sViewsWithIds.put(co.valrinia.marketing.R.id.activity_main, 5);
        sViewsWithIds.put(co.valrinia.marketing.R.id.lay_all, 6);
        sViewsWithIds.put(co.valrinia.marketing.R.id.txt_all, 7);
        sViewsWithIds.put(co.valrinia.marketing.R.id.all_check, 8);
        sViewsWithIds.put(co.valrinia.marketing.R.id.view_name, 9);
        sViewsWithIds.put(co.valrinia.marketing.R.id.scrollView_addbusiness, 10);
        sViewsWithIds.put(co.valrinia.marketing.R.id.lay_mon, 11);
        sViewsWithIds.put(co.valrinia.marketing.R.id.txt_monday, 12);
        sViewsWithIds.put(co.valrinia.marketing.R.id.mon_check, 13);
        sViewsWithIds.put(co.valrinia.marketing.R.id.lay_tue, 14);
        sViewsWithIds.put(co.valrinia.marketing.R.id.text_tues, 15);
        sViewsWithIds.put(co.valrinia.marketing.R.id.tue_check, 16);
        sViewsWithIds.put(co.valrinia.marketing.R.id.lay_wed, 17);
        sViewsWithIds.put(co.valrinia.marketing.R.id.text_wednesss, 18);
        sViewsWithIds.put(co.valrinia.marketing.R.id.wed_check, 19);
        sViewsWithIds.put(co.valrinia.marketing.R.id.lay_thur, 20);
        sViewsWithIds.put(co.valrinia.marketing.R.id.text_thur, 21);
        sViewsWithIds.put(co.valrinia.marketing.R.id.thu_check, 22);
        sViewsWithIds.put(co.valrinia.marketing.R.id.lay_fri, 23);
        sViewsWithIds.put(co.valrinia.marketing.R.id.text_fri, 24);
        sViewsWithIds.put(co.valrinia.marketing.R.id.fri_check, 25);
        sViewsWithIds.put(co.valrinia.marketing.R.id.lay_sat, 26);
        sViewsWithIds.put(co.valrinia.marketing.R.id.text_satur, 27);
        sViewsWithIds.put(co.valrinia.marketing.R.id.sat_check, 28);
        sViewsWithIds.put(co.valrinia.marketing.R.id.lay_sun, 29);
        sViewsWithIds.put(co.valrinia.marketing.R.id.text_sund, 30);
        sViewsWithIds.put(co.valrinia.marketing.R.id.sun_check, 31);
    }

    /**
     * -1L has bit 2 set, so the first pass applies the font before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings returns the 32-slot array that the three-argument constructor unpacks.
     */
    public BusinessHoursBinding(DataBindingComponent dataBindingComponent, View view) {
        this(
            dataBindingComponent,
            view,
            mapBindings(dataBindingComponent, view, 32, searchBarLayoutmToolBarBinding, sViewsWithIds)
        );
    }

    public BusinessHoursBinding(
            DataBindingComponent dataBindingComponent,
            View view,
            Object[] objects
    ) {
        // Local field count 1 puts the full-rebind flag on bit 2; the slots are passed in the
        // superclass's parameter order, not in slot order.
        super(
            dataBindingComponent,
            view,
            1,
            (LinearLayout) objects[5],
            (RelativeLayout) objects[0],
            (ImageView) objects[8],
            (ImageView) objects[25],
            (LinearLayout) objects[6],
            (LinearLayout) objects[23],
            (LinearLayout) objects[11],
            (LinearLayout) objects[26],
            (LinearLayout) objects[29],
            (LinearLayout) objects[20],
            (LinearLayout) objects[14],
            (LinearLayout) objects[17],
            (ImageView) objects[13],
            (RelativeLayout) objects[1],
            (LinearLayout) objects[4],
            (ImageView) objects[28],
            (ScrollView) objects[10],
            (ImageView) objects[31],
            (TextView) objects[24],
            (TextView) objects[27],
            (TextView) objects[30],
            (TextView) objects[21],
            (TextView) objects[15],
            (TextView) objects[18],
            (ImageView) objects[22],
            (ContentSectionBinding) objects[3],
            (ImageView) objects[16],
            (TextView) objects[2],
            (TextView) objects[7],
            (TextView) objects[12],
            (View) objects[9],
            (ImageView) objects[19]
        );

        // Bound views lose their build-time tags once mapBindings has read them.
        this.rootLayout.setTag(null);
        this.mainContainer.setTag(null);

        // Routes the included binding's rebind requests through this binding.
        setContainedBinding(this.includedBinding);

        this.footerText.setTag(null);

        // Stores the binding on the root view, then marks bit 2 and schedules the first pass.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding alone also makes this binding pending.
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment suffices because bit 2 is the only bit tested.
            this.mDirtyFlags = 2L;
        }
        // A full rebind refreshes the include as well.
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so an invalidation arriving later requests another
        // pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Example: after invalidateAll, 2 & 2 = 2 and the footer font is applied; with flags at 0
        // it is skipped.
        if ((dirtyFlags & 2) != 0) {
            FontApplier.setTextViewFont(this.footerText, "RobotoMedium");
        }

        // The included binding's pending work runs in the same pass.
        ViewDataBinding.executeBindingsOn(this.includedBinding);

    }

}
