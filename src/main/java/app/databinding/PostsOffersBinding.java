/*
 * Binds a card layout that holds both a posts section and an offers section, each with its own
 * image and text layouts. The constructor maps 27 slots, with slots 0 to 9 found by binding tag
 * and slots 10 to 26 by id. It casts each slot and passes them in a fixed order to
 * MainScreenBinding3, clears the tags on one layout and nine text views, then invalidates. The
 * rebind sets a font on each of those nine text views. No includes, local fields or child bindings
 * are involved.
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

public class PostsOffersBinding extends MainScreenBinding3  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids fill slots 10 to 26 in order; for example R.id.im_posts_youtube_image fills slot
        // 14, which is passed as the third ImageView argument.
        sViewsWithIds.put(R.id.rl_posts_main, 10);
        sViewsWithIds.put(R.id.rl_post_title, 11);
        sViewsWithIds.put(R.id.rl_posts_image, 12);
        sViewsWithIds.put(R.id.im_posts_normal_image, 13);
        sViewsWithIds.put(R.id.im_posts_youtube_image, 14);
        sViewsWithIds.put(R.id.im_posts_youtube_play, 15);
        sViewsWithIds.put(R.id.rl_posts_text, 16);
        sViewsWithIds.put(R.id.rl_desp, 17);
        sViewsWithIds.put(R.id.view_posts, 18);
        sViewsWithIds.put(R.id.rl_offers_main, 19);
        sViewsWithIds.put(R.id.oferrs_top_view, 20);
        sViewsWithIds.put(R.id.rl_code_offers, 21);
        sViewsWithIds.put(R.id.rl_code, 22);
        sViewsWithIds.put(R.id.rl_offers_image, 23);
        sViewsWithIds.put(R.id.im_offers_image, 24);
        sViewsWithIds.put(R.id.rl_offers_text, 25);
        sViewsWithIds.put(R.id.view_offers, 26);
    }
    /**
     * Overwritten with 0x1 by invalidateAll() before the constructor returns.
     */
    public long mDirtyFlags = -1L;

    public PostsOffersBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    public PostsOffersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match MainScreenBinding3's parameters. Many neighbours share a type, with
        // eleven RelativeLayouts and nine TextViews, so a slot given in the wrong place compiles
        // and only shows up as the wrong view being bound. A slot holding another view type throws
        // ClassCastException. Slot 0, the root, goes to the superclass and has no field in this
        // class.
        super(bindingComponent, root, 0
        , (ImageView) bindings[24]
        , (ImageView) bindings[13]
        , (ImageView) bindings[14]
        , (ImageView) bindings[15]
        , (RelativeLayout) bindings[20]
        , (RelativeLayout) bindings[22]
        , (RelativeLayout) bindings[21]
        , (RelativeLayout) bindings[17]
        , (RelativeLayout) bindings[23]
        , (RelativeLayout) bindings[19]
        , (RelativeLayout) bindings[25]
        , (RelativeLayout) bindings[11]
        , (RelativeLayout) bindings[12]
        , (LinearLayout) bindings[10]
        , (RelativeLayout) bindings[16]
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (View) bindings[26]
        , (View) bindings[18]
        );
        // Removes the binding tags that mapBindings used to locate these views; once the views are
        // held in fields the tags are no longer needed.
        this.eleventhLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.bodyText.setTag(null);
        this.captionText.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.hintText.setTag(null);
        this.footerText.setTag(null);
        this.buttonText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock that read them keeps a concurrent invalidateAll()
            // for the next pass.
            mDirtyFlags = 0;
        }
        // All nine fonts are set together and only when invalidateAll() has raised bit 0x1:
        // titleText gets "RobotoMedium" and the other eight get "RobotoRegular".
        if ((dirtyFlags & 0x1L) != 0) {
                FontApplier.setTextViewFont(this.titleText, "RobotoMedium");
                FontApplier.setTextViewFont(this.subtitleText, "RobotoRegular");
                FontApplier.setTextViewFont(this.bodyText, "RobotoRegular");
                FontApplier.setTextViewFont(this.captionText, "RobotoRegular");
                FontApplier.setTextViewFont(this.labelText, "RobotoRegular");
                FontApplier.setTextViewFont(this.valueText, "RobotoRegular");
                FontApplier.setTextViewFont(this.hintText, "RobotoRegular");
                FontApplier.setTextViewFont(this.footerText, "RobotoRegular");
                FontApplier.setTextViewFont(this.buttonText, "RobotoRegular");
        }
    }
}
