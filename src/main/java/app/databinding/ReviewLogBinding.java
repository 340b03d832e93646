/*
 * Maps a nineteen-slot layout with an included top bar onto its superclass fields and keeps the
 * include in step with this binding. The static block places the include's binding in slot 2 and
 * maps ids to slots 3 to 18. The two-argument constructor runs mapBindings and hands the array on;
 * the array constructor casts each slot, clears two tags, registers the include and invalidates.
 * Each executeBindings() pass only clears the flags and runs the top bar's bindings, because this
 * class binds nothing itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ReviewLogBinding extends RecyclerListBinding2 {

    /**
     * Nineteen, the same count mapBindings is given: slots 0 and 1 are tag-located, 2 is the
     * include, and 3 to 18 come from viewIdMap.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(19);
    public static final SparseIntArray viewIdMap;
    
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work even before invalidateAll() narrows the flags to
     * 0x2.
     */
    public long dirtyFlags = -1;

    static {
        // the top bar layout is included at binding index 2
        includes.setIncludes(1, new String[]{"top_bar_fragments"}, new int[]{2},
                new int[]{co.valrinia.marketing.R.layout.top_bar_fragments});
        // For example, R.id.recycler_reviewlog goes to slot 12, which the constructor casts to
        // RecyclerView, and R.id.edt_reviewreply goes to 16, which is cast to EditText.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(co.valrinia.marketing.R.id.rl_shadow, 3);
        viewIdMap.put(co.valrinia.marketing.R.id.activity_main, 4);
        viewIdMap.put(co.valrinia.marketing.R.id.top_review_layout, 5);
        viewIdMap.put(co.valrinia.marketing.R.id.review_log_textView_reviewTitle, 6);
        viewIdMap.put(co.valrinia.marketing.R.id.review_log_user_rateing, 7);
        viewIdMap.put(co.valrinia.marketing.R.id.review_log_textView_review_description, 8);
        viewIdMap.put(co.valrinia.marketing.R.id.layout_testimonial, 9);
        viewIdMap.put(co.valrinia.marketing.R.id.im_testimonial, 10);
        viewIdMap.put(co.valrinia.marketing.R.id.textView_testimonial, 11);
        viewIdMap.put(co.valrinia.marketing.R.id.recycler_reviewlog, 12);
        viewIdMap.put(co.valrinia.marketing.R.id.review_btm_layout, 13);
        viewIdMap.put(co.valrinia.marketing.R.id.lay_attachment, 14);
        viewIdMap.put(co.valrinia.marketing.R.id.img_attachment, 15);
        viewIdMap.put(co.valrinia.marketing.R.id.edt_reviewreply, 16);
        viewIdMap.put(co.valrinia.marketing.R.id.review_reply, 17);
        viewIdMap.put(co.valrinia.marketing.R.id.im_reviewreply, 18);
    }
    
    public ReviewLogBinding

(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewIdMap));
    }
    public ReviewLogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass's parameter order, so a type change in the layout at any
        // slot surfaces here as a ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.EditText) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (app.databinding.ContentSectionBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Two tags are cleared, matching the two tag-located slots 0 and 1.
        this.toolbarLayout.setTag(null);
        this.bottomRightLayout.setTag(null);
        setContainedBinding(topBarBinding);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        // Set under the same lock that hasPendingBindings() and executeBindings() use. The top bar is reset right after, so both
        // bindings are marked for rework together.
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        topBarBinding.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked first, under the lock; only if they are zero is the
        // top bar asked, outside the lock.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (topBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are zeroed without being read, since no bit selects any work here.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // The top bar's pending bindings run on every pass.
        ViewDataBinding.executeBindingsOn(topBarBinding);
    }
}
