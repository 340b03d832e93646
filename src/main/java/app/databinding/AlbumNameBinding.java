/*
 * Binds an album-name layout that has no included layouts to the fields declared in
 * ItemListBinding. mapBindings places views into a 19-slot array from binding tags and the id map,
 * and the constructor casts them into the superclass. With no include and a local field count of
 * 0, the single dirty bit is 1: invalidateAll sets it, and executeBindings clears it and passes
 * two text views to FontApplier. hasPendingBindings depends on mDirtyFlags alone.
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
import androidx.recyclerview.widget.RecyclerView;

import co.valrinia.marketing.utils.ProgressWheel;

import app.ui.font.FontApplier;

public class AlbumNameBinding extends ItemListBinding {

    public static final ViewDataBinding.IncludedLayouts searchBarLayoutmToolBarBinding;
    public static final SparseIntArray sViewsWithIds;

    static {
        // No include table, since the layout contains no included layouts.
        searchBarLayoutmToolBarBinding = null;
        // Id-only views take slots 3 through 18; slots 0 to 2 are found by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_album_name, 3);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_album_name_sub, 4);
        sViewsWithIds.put(co.valrinia.marketing.R.id.edt_album_name, 5);
        sViewsWithIds.put(co.valrinia.marketing.R.id.tv_album_name, 6);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_edit_album_name, 7);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_edit, 8);
        sViewsWithIds.put(co.valrinia.marketing.R.id.view_album, 9);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_empty, 10);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_empty, 11);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_arrow, 12);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_content_main, 13);
        sViewsWithIds.put(co.valrinia.marketing.R.id.recycler_albums, 14);
        sViewsWithIds.put(co.valrinia.marketing.R.id.recycler_viewposts, 15);
        sViewsWithIds.put(co.valrinia.marketing.R.id.progressBar, 16);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_add, 17);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_add, 18);
    }

    /**
     * -1L has bit 1 set, so the first pass applies the fonts even before invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public AlbumNameBinding(DataBindingComponent dataBindingComponent, View view) {
        this(
            dataBindingComponent,
            view,
            mapBindings(dataBindingComponent, view, 19, searchBarLayoutmToolBarBinding, sViewsWithIds)
        );
    }

    public AlbumNameBinding(
            DataBindingComponent dataBindingComponent,
            View view,
            Object[] objects
    ) {
        // Local field count 0 leaves bit 1 as the first free flag, which is why this class uses 1
        // where its siblings with an include use 2.
        super(
            dataBindingComponent,
            view,
            0,
            (EditText) objects[5],
            (ImageView) objects[18],
            (ImageView) objects[12],
            (ImageView) objects[8],
            (ImageView) objects[11],
            (ProgressWheel) objects[16],
            (RecyclerView) objects[14],
            (RecyclerView) objects[15],
            (RelativeLayout) objects[17],
            (RelativeLayout) objects[3],
            (RelativeLayout) objects[4],
            (RelativeLayout) objects[13],
            (RelativeLayout) objects[7],
            (LinearLayout) objects[10],
            (RelativeLayout) objects[0],
            (TextView) objects[6],
            (TextView) objects[2],
            (TextView) objects[1],
            (View) objects[9]
        );

        // Bound views lose their tags once mapBindings has read them.
        this.sendLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.captionView.setTag(null);

        setRootTag(view);
        // Sets bit 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no include, the local flags are the whole answer.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit tested, so assignment is enough.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a later invalidateAll sets the bit again and
        // requests a new pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Example: after invalidateAll, 1 & 1 = 1 and both font calls run; with flags at 0 they
        // are skipped.
        if ((dirtyFlags & 1) != 0) {
            FontApplier.setTextViewFont(this.subtitleView, "RobotoRegular");
            FontApplier.setTextViewFont(this.captionView, "RobotoBold");
        }

    }

}
