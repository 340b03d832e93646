/*
 * Binds a left-menu list row onto ProfileHeaderBinding3 and sets fonts on its four text views.
 * There are no included layouts. mapBindings fills 18 slots: slot 0 is the root RelativeLayout,
 * slots 1 to 4 are the tagged text views, and slots 5 to 17 are the views listed by id. The
 * constructor sets one dirty bit through invalidateAll. The first executeBindings that sees that
 * bit applies the fonts, so fonts are set once per invalidation rather than on every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class LeftMenuItemBinding2 extends ProfileHeaderBinding3 {

    /**
     * This is null because no layout is included, so mapBindings works only from binding tags and
     * the id table.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_list_item_links, 5);
        sViewsWithIds.put(co.valrinia.marketing.R.id.list_left_menu_main_middle, 6);
        sViewsWithIds.put(co.valrinia.marketing.R.id.list_left_menu_main_sub, 7);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_image_left, 8);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_image, 9);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_image_selected, 10);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_list_item_links_highligt, 11);
        sViewsWithIds.put(co.valrinia.marketing.R.id.view_seperation, 12);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_list_item_business, 13);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_image, 14);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_pic, 15);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_tvs, 16);
        sViewsWithIds.put(co.valrinia.marketing.R.id.view_seperation_business, 17);
    }

    public LeftMenuItemBinding2(DataBindingComponent bindingComponent, View root) {
        // 18 slots are needed because the highest id slot is 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public LeftMenuItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since there is no included binding to observe; the
        // arguments follow the superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[17]
            );
        // These views sit in slots 0 to 4, which carry binding tags instead of ids; the tags are
        // cleared once the views are held in fields.
        this.rowOne.setTag(null);
        this.textFour.setTag(null);
        this.textOne.setTag(null);
        this.textThree.setTag(null);
        this.textTwo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets 0x2, the only bit executeBindings tests.
                mDirtyFlags = 0x2L;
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
        // The flags are copied and cleared under the lock, so the work is decided from the copy
        // and a concurrent invalidateAll leaves a fresh bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // For example, after construction the flags are 0x2, so 0x2 & 0x2 is nonzero and all
            // four fonts are set; a later pass with flags 0 skips them.
            if  ((dirtyFlags & 0x2L) != 0) {

                    app.ui.font.FontApplier.setTextViewFont(this.textOne, "RobotoRegular");
                    app.ui.font.FontApplier.setTextViewFont(this.textTwo, "RobotoRegular");
                    // textThree alone gets the light weight; the other three use the regular one.
                    app.ui.font.FontApplier.setTextViewFont(this.textThree, "RobotoLight");
                    app.ui.font.FontApplier.setTextViewFont(this.textFour, "RobotoRegular");
            }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
