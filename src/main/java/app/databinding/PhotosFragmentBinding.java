/*
 * Binds a fragment layout with a RecyclerView and an included top bar. The static tables tell
 * mapBindings where each id and the include go, and the second constructor casts the 16 filled
 * slots into the parent class's fields. One dirty-flag word, guarded by the instance lock, is
 * shared by three methods: invalidateAll() sets it and schedules a pass, executeBindings()
 * snapshots and clears it, applies the RobotoRegular font to two text views when bit 0x2 is set
 * and rebinds the top bar, and hasPendingBindings() reports work left in either binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.ProgressWheel;

import app.ui.font.FontApplier;

/**
 * Indexes 0 to 15. Index 4 is the included top bar, and 2 and 3 are the two TextViews whose fonts
 * are set in executeBindings().
 */
public class PhotosFragmentBinding extends RecyclerProgressBinding2 {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    // included top bar layout, then the binding index of each view id
    static {
        INCLUDES = new IncludedLayouts(16);
        INCLUDES.setIncludes(1, new String[]{"top_bar_fragments"}, new int[]{4}, new int[]{R.layout.top_bar_fragments});
        VIEW_IDS = new SparseIntArray();
        // Slots 5 to 15 come from ids. Slots 0 through 3 are not listed, so mapBindings places
        // them from the views' tags, and slot 4 comes from the include.
        VIEW_IDS.put(R.id.rl_shadow, 5);
        VIEW_IDS.put(R.id.activity_main, 6);
        VIEW_IDS.put(R.id.rl_content_main, 7);
        VIEW_IDS.put(R.id.recycler_view_photos, 8);
        VIEW_IDS.put(R.id.progressBar, 9);
        VIEW_IDS.put(R.id.rl_empty, 10);
        VIEW_IDS.put(R.id.im_empty, 11);
        VIEW_IDS.put(R.id.rl_im_arrow, 12);
        VIEW_IDS.put(R.id.im_arrow, 13);
        VIEW_IDS.put(R.id.rl_add, 14);
        VIEW_IDS.put(R.id.im_add, 15);
    }

    /**
     * -1 includes bit 0x2, so the first executeBindings() after construction applies the fonts even before invalidateAll()
     * is called.
     */
    public long mDirtyFlags = -1L;

    public PhotosFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDES, VIEW_IDS));
    }

    /**
     * Each cast must match the view at that slot, for example slot 8 (the recycler view id) must
     * be a RecyclerView and slot 9 a ProgressWheel. Editing the table without the casts throws
     * ClassCastException here.
     */
    public PhotosFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayout) bindings[6], (RelativeLayout) bindings[0], (ImageView) bindings[15],
                (ImageView) bindings[13], (ImageView) bindings[11], (ProgressWheel) bindings[9], (RecyclerView) bindings[8],
                (RelativeLayout) bindings[14], (RelativeLayout) bindings[1], (RelativeLayout) bindings[7], (RelativeLayout) bindings[10],
                (RelativeLayout) bindings[12], (LinearLayout) bindings[5], (ContentSectionBinding) bindings[4], (TextView) bindings[3],
                (TextView) bindings[2]);
        // Clears tags that mapBindings has already used to place these views.
        this.rootLayout.setTag(null);
        this.secondPanel.setTag(null);
        setContainedBinding(includedBinding);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing under one lock means an invalidateAll() on another thread is either
        // captured in this snapshot or left set for the next pass, never lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // flag 0x2 is set by invalidateAll(), so fonts are applied on a full rebind
        if ((dirtyFlags & 2L) != 0L) {
            FontApplier.setTextViewFont(firstText, "RobotoRegular");
            FontApplier.setTextViewFont(secondText, "RobotoRegular");
        }
        executeBindingsOn(includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

}
