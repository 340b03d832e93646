/*
 * Binds a photo grid cell for PhotoGridBinding, and its only work on the views is setting the
 * RobotoRegular font on captionL and captionK. The static tables tell ViewDataBinding.mapBindings
 * where each view of the inflated layout goes in a 14-slot array, and the constructor passes those
 * slots to PhotoGridBinding. invalidateAll sets the dirty flag and schedules a rebind.
 * executeBindings later consumes that flag, and hasPendingBindings reports it in between.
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

import app.ui.font.FontApplier;

import co.valrinia.marketing.utils.views.SquareImageView;

public class AlbumPhotoBinding extends PhotoGridBinding
{

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdsByKey;
    public long dirtyFlags;

    static 
    {
        includes = null;
        // Maps a view id to its slot in the array returned by mapBindings. Slots 0 to 2 are not
        // listed here; they hold the root and the views found through binding tags.
        viewIdsByKey = new SparseIntArray();
        viewIdsByKey.put(co.valrinia.marketing.R.id.pic_lanout, 3);
        viewIdsByKey.put(co.valrinia.marketing.R.id.im_main, 4);
        viewIdsByKey.put(co.valrinia.marketing.R.id.im_main_dummy, 5);
        viewIdsByKey.put(co.valrinia.marketing.R.id.im_main_album_empty, 6);
        viewIdsByKey.put(co.valrinia.marketing.R.id.im_plus_ico, 7);
        viewIdsByKey.put(co.valrinia.marketing.R.id.im_dummy2, 8);
        viewIdsByKey.put(co.valrinia.marketing.R.id.im_main2, 9);
        viewIdsByKey.put(co.valrinia.marketing.R.id.im_main2_album, 10);
        viewIdsByKey.put(co.valrinia.marketing.R.id.rl_remove, 11);
        viewIdsByKey.put(co.valrinia.marketing.R.id.im_remove, 12);
        viewIdsByKey.put(co.valrinia.marketing.R.id.album_text, 13);
    }

    public AlbumPhotoBinding(DataBindingComponent databindingcomponent, View view, Object aobj[])
    {
        // Each argument is cast from its slot. For example, the view with id im_main is stored at
        // slot 4 and passed as the third view. A slot whose view is not found stays null. The 0
        // declares no observed fields.
        super(databindingcomponent, view, 0, (LinearLayout)aobj[13], (ImageView)aobj[8], (ImageView)aobj[4], (ImageView)aobj[9], (SquareImageView)aobj[10], (SquareImageView)aobj[6], (SquareImageView)aobj[5], (ImageView)aobj[7], (ImageView)aobj[12], (RelativeLayout)aobj[3], (RelativeLayout)aobj[0], (RelativeLayout)aobj[11], (TextView)aobj[2], (TextView)aobj[1]);
        // All bits stay set until invalidateAll below replaces them with 1.
        dirtyFlags = -1L;
        // Drops the binding tags that mapBindings used to locate these views, now that fields hold
        // them.
        rowI.setTag(null);
        captionL.setTag(null);
        captionK.setTag(null);
        setRootTag(view);
        // Sets flag 1 and requests a rebind, so the first pass applies the fonts.
        invalidateAll();
    }

    public AlbumPhotoBinding(DataBindingComponent databindingcomponent, View view)
    {
        this(databindingcomponent, view, ViewDataBinding.mapBindings(databindingcomponent, view, 14, includes, viewIdsByKey));
    }

    @Override
    public void executeBindings()
    {
        long l;
        synchronized (this)
        {
            // Reads and clears the flags in one locked step. An invalidateAll that arrives while
            // the fonts are being applied sets the flag again and triggers another pass instead of
            // being lost.
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Bit 1 is the only flag this binding sets or tests.
        if ((l & 1L) != 0L)
        {
            FontApplier.setTextViewFont(captionL, "RobotoRegular");
            FontApplier.setTextViewFont(captionK, "RobotoRegular");
        }
        return;

    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (dirtyFlags != 0L)
            {
                return true;
            }
        }
        return false;

    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 1L;
        }
        requestRebind();
        return;

    }
}
