/*
 * Binds a testimonial row layout of eleven views and gives its four text views one typeface.
 * mapBindings fills slots 0 to 4 from binding tags and slots 5 to 10 from viewIdMap. The
 * constructor casts them into the parent's order, clears the five tags, marks the root and calls
 * invalidateAll(). That sets 0x1 and schedules executeBindings(), which takes and clears the flags
 * under the lock and applies the fonts if 0x1 was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.ui.font.FontApplier;

import co.valrinia.marketing.R;

public class TestimonialBinding extends ProfileHeaderBinding  {

    public static final ViewDataBinding.IncludedLayouts includeBindings;
    /**
     * Six ids for slots 5 to 10; slots 0 to 4 are the tagged views whose tags the constructor
     * clears.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Every bit is set at first, so hasPendingBindings() is true before invalidateAll() runs. invalidateAll() then leaves only 0x1.
     */
    public long dirtyFlags = -1;

    public TestimonialBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the slot count: highest index 10 plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includeBindings, viewIdMap));
    }

    public TestimonialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The last argument, slot 10, is cast to plain View, so its type in the layout can change
        // without breaking this cast; the other casts throw ClassCastException on a type change.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (ImageView) bindings[9]
                , (RelativeLayout) bindings[0]
                , (LinearLayout) bindings[8]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (View) bindings[10]
        );
        this.topLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // Runs after every field is set, because the pass it schedules reads the four text views.
        invalidateAll();
    }

    static {
        includeBindings = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.im_pic, 5);
        viewIdMap.put(R.id.rl_txt, 6);
        viewIdMap.put(R.id.rl_ttile, 7);
        viewIdMap.put(R.id.rl_stars_date, 8);
        viewIdMap.put(R.id.im_starss, 9);
        viewIdMap.put(R.id.view_testimonials, 10);
    }

    /**
     * Sets bit 0x1, the only bit executeBindings() tests, so a reset reapplies all four fonts.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any set bit, including the all-ones start value, not only 0x1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, then apply fonts outside it, so an invalidateAll()
            // arriving meanwhile is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a single bit in use, any invalidation redoes all four text views together.
        if ((dirtyFlags & 0x1L) != 0) {
            FontApplier.setTextViewFont(this.titleText, "RobotoRegular");
            FontApplier.setTextViewFont(this.subtitleText, "RobotoRegular");
            FontApplier.setTextViewFont(this.valueText, "RobotoRegular");
            FontApplier.setTextViewFont(this.labelText, "RobotoRegular");
        }
    }
}
