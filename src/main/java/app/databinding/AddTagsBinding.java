/*
 * Binds a tag-entry layout with one included top bar to the fields declared in
 * ProfileFormBinding3. mapBindings fills a 17-slot array using the include table and the id map,
 * and the constructor casts each slot into the superclass, clears binding tags and registers the
 * top bar as a contained binding. Rebinds use one dirty bit, 2: invalidateAll sets it and asks for
 * a rebind, and executeBindings clears it, passes the input and subtitle to FontApplier, then runs
 * the top bar's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.utils.flowlayout.FlowLayout;
import co.valrinia.marketing.utils.views.EditTextWithCustomError;
import co.valrinia.marketing.utils.views.InteractiveScrollView;

import com.google.android.material.textfield.TextInputLayout;

import app.ui.font.FontApplier;

public class AddTagsBinding extends ProfileFormBinding3 {

    /**
     * The top_bar_fragments layout is included inside slot 1 and its binding is stored in slot 4,
     * which the constructor casts to ContentSectionBinding.
     */
    public static final ViewDataBinding.IncludedLayouts searchBarLayoutmToolBarBinding;
    /**
     * Id-only views take slots 5 through 16; slots 0 to 3 are found by binding tag, and slot 4 is
     * the include.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        searchBarLayoutmToolBarBinding = new ViewDataBinding.IncludedLayouts(17);
        searchBarLayoutmToolBarBinding
            .setIncludes(1, new String[]{"top_bar_fragments"}, new int[]{4}, new int[]{co.valrinia.marketing.R.layout.top_bar_fragments});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_shadow, 5);
        sViewsWithIds.put(co.valrinia.marketing.R.id.activity_main, 6);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_search_main, 7);
        sViewsWithIds.put(co.valrinia.marketing.R.id.input_layout_add_new, 8);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_save, 9);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_save, 10);
        sViewsWithIds.put(co.valrinia.marketing.R.id.tv_add_tag, 11);
        sViewsWithIds.put(co.valrinia.marketing.R.id.nested, 12);
        sViewsWithIds.put(co.valrinia.marketing.R.id.id_flowlayout, 13);
        sViewsWithIds.put(co.valrinia.marketing.R.id.scroll_tags, 14);
        sViewsWithIds.put(co.valrinia.marketing.R.id.tags_layout, 15);
        sViewsWithIds.put(co.valrinia.marketing.R.id.progressBar1, 16);
    }

    /**
     * -1L has bit 2 set, so even a pass before invalidateAll applies the fonts.
     */
    public long mDirtyFlags = -1L;

    public AddTagsBinding(DataBindingComponent dataBindingComponent, View view) {
        this(
            dataBindingComponent,
            view,
            mapBindings(dataBindingComponent, view, 17, searchBarLayoutmToolBarBinding, sViewsWithIds)
        );
    }

    public AddTagsBinding(
            DataBindingComponent dataBindingComponent,
            View view,
            Object[] objects
    ) {
        // Local field count 1 puts the full-rebind flag on bit 2, the value invalidateAll writes.
        super(
            dataBindingComponent,
            view,
            1,
            (LinearLayout) objects[6],
            (RelativeLayout) objects[0],
            (EditTextWithCustomError) objects[2],
            (FlowLayout) objects[13],
            (ImageView) objects[10],
            (TextInputLayout) objects[8],
            (NestedScrollView) objects[12],
            (ProgressBar) objects[16],
            (RelativeLayout) objects[1],
            (RelativeLayout) objects[9],
            (RelativeLayout) objects[7],
            (LinearLayout) objects[5],
            (InteractiveScrollView) objects[14],
            (LinearLayout) objects[15],
            (ContentSectionBinding) objects[4],
            (TextView) objects[11],
            (TextView) objects[3]
        );

        // Bound views lose their build-time tags once mapBindings has read them.
        this.headerLayout.setTag(null);
        this.emailInput.setTag(null);
        this.submitLayout.setTag(null);

        // Routes the top bar's rebind requests through this binding.
        setContainedBinding(this.topBar);

        this.subtitleText.setTag(null);

        setRootTag(view);
        // Schedules the first pass with bit 2 set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the top bar alone also counts, since executeBindings runs it.
        if (this.topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit tested, so assignment covers every case.
            this.mDirtyFlags = 2L;
        }
        this.topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock means an invalidation arriving later
        // triggers a fresh pass rather than being wiped out.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Example: after invalidateAll, dirtyFlags is 2, and 2 & 2 = 2, so both font calls run; a
        // pass with flags at 0 skips them.
        if ((dirtyFlags & 2) != 0) {
            FontApplier.setEditTextFont(this.emailInput, "RobotoRegular");
            FontApplier.setTextViewFont(this.subtitleText, "RobotoMedium");
        }

        // The top bar's pending bindings run within the same pass, after the local fonts.
        ViewDataBinding.executeBindingsOn(this.topBar);
    }

}
