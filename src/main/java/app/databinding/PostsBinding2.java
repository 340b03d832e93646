/*
 * Binds a posts list layout with an included status header and applies fonts to three text views.
 * mapBindings fills nine slots. Slots 0 to 3 are tagged views, slot 4 is the header's own binding
 * registered in the static block, and slots 5 to 8 are found by id. The header binding is attached
 * with setContainedBinding(). invalidateAll(), hasPendingBindings() and executeBindings() handle
 * this binding's 0x2 bit first and then pass the same call to the header.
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
import androidx.recyclerview.widget.RecyclerView;

import app.ui.font.FontApplier;

import co.valrinia.marketing.R;

public class PostsBinding2 extends ListSectionBinding  {

    public static final ViewDataBinding.IncludedLayouts includeBindings;
    /**
     * Ids for slots 5 to 8, the views with no binding tag.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work even before invalidateAll() runs. invalidateAll() then
     * narrows it to 0x2.
     */
    public long dirtyFlags = -1;

    public PostsBinding2(DataBindingComponent bindingComponent, View root) {
        // 9 is the slot count: highest index 8 plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includeBindings, viewIdMap));
    }

    public PostsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as localFieldCount, as MainBinding does for its include; the font bit is 0x2.
        super(bindingComponent, root, 1
                , (ImageView) bindings[6]
                , (RecyclerView) bindings[8]
                , (RelativeLayout) bindings[7]
                , (LinearLayout) bindings[5]
                , (RelativeLayout) bindings[0]
                , (StatusHeaderBinding) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        this.rlFooter.setTag(null);
        // The header binding gets no setTag(null); it is attached to this binding instead.
        setContainedBinding(this.rlStatus);
        this.textView19.setTag(null);
        this.textView18.setTag(null);
        this.tvAddMore.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // The include lands in slot 4 and belongs to the view in slot 0; the name and layout id
        // given here must match the layout's include.
        includeBindings = new ViewDataBinding.IncludedLayouts(9);
        String[] temp = { "top_bar_global" };
        includeBindings.setIncludes(0, temp,
                new int[] { 4 },
                new int[] { R.layout.top_bar_global });
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rl_empty, 5);
        viewIdMap.put(R.id.im_empty, 6);
        viewIdMap.put(R.id.rl_content_main, 7);
        viewIdMap.put(R.id.recycler_viewposts, 8);
    }

    /**
     * Sets only bit 0x2, the one executeBindings() tests, so the fonts are applied again on the next pass. The
     * header is reset too.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        // The header is reset before requestRebind(), so the scheduled pass finds it dirty as
        // well.
        rlStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A dirty header makes this binding report pending work even when its own flags are zero.
        if (rlStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0x2 covers only the three fonts; the header below is executed whatever bits were set.
        if ((dirtyFlags & 0x2L) != 0) {
            FontApplier.setTextViewFont(this.textView19, "RobotoRegular");
            FontApplier.setTextViewFont(this.textView18, "RobotoBold");
            FontApplier.setTextViewFont(this.tvAddMore, "RobotoMedium");
        }
        // Runs on every pass, so pending header work is applied together with this layout.
        ViewDataBinding.executeBindingsOn(rlStatus);
    }
}
