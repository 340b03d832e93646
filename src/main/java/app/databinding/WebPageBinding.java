/*
 * Binds a web content screen: a RelativeLayout root, an included top bar, two WebViews, a
 * ProgressWheel, scroll and save layouts, and four text views. The constructor maps 18 slots,
 * casts and passes them to WebContentBinding2, clears tags, registers the included bar as a child
 * binding and invalidates. invalidateAll() marks both this binding and the bar dirty.
 * executeBindings() sets four fonts once per invalidation and then always flushes the bar, so the
 * bar is rebound through this parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.ProgressWheel;

import app.ui.font.FontApplier;

public class WebPageBinding extends WebContentBinding2  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The top_bar_fragments include sits inside the view at slot 1, not the root, and its
        // binding object fills slot 6, which is later cast to ContentSectionBinding.
        sIncludes.setIncludes(1
            , new String[] {"top_bar_fragments"}
            , new int[] {6}
            , new int[] {co.valrinia.marketing.R.layout.top_bar_fragments});
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 17 come from ids. R.id.webView fills slot 16 and R.id.webView_scrollview
        // fills slot 13, and they are passed as the two WebView arguments in that order.
        sViewsWithIds.put(R.id.rl_shadow, 7);
        sViewsWithIds.put(R.id.activity_main, 8);
        sViewsWithIds.put(R.id.activity_main_mini, 9);
        sViewsWithIds.put(R.id.webLinearLayout, 10);
        sViewsWithIds.put(R.id.scrollView, 11);
        sViewsWithIds.put(R.id.ll_web, 12);
        sViewsWithIds.put(R.id.webView_scrollview, 13);
        sViewsWithIds.put(R.id.rl_save, 14);
        sViewsWithIds.put(R.id.rl_save_send, 15);
        sViewsWithIds.put(R.id.webView, 16);
        sViewsWithIds.put(R.id.progressBar, 17);
    }
    public long mDirtyFlags = -1L;

    public WebPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. The two WebView arguments are adjacent, so swapping
        // slots 16 and 13 would compile but bind them the other way round.
        super(bindingComponent, root, 1
        , (LinearLayout) bindings[8]
        , (RelativeLayout) bindings[0]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[12]
        , (ProgressWheel) bindings[17]
        , (RelativeLayout) bindings[1]
        , (RelativeLayout) bindings[14]
        , (RelativeLayout) bindings[15]
        , (LinearLayout) bindings[7]
        , (NestedScrollView) bindings[11]
        , (ContentSectionBinding) bindings[6]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (LinearLayout) bindings[10]
        , (WebView) bindings[16]
        , (WebView) bindings[13]
        );
        this.headerLayout.setTag(null);
        this.firstLayout.setTag(null);
        // Makes the bar forward its rebind requests to this binding, which is why
        // executeBindings() runs the bar's bindings itself.
        setContainedBinding(this.toolbarInclude);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.captionText.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only one set here and tested later; the bar is invalidated as
                // well, so both rebind in the same pass.
                mDirtyFlags = 0x2L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the bar also counts as pending for this binding.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and the reset happen under one lock, so no invalidation is lost between
            // them.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                FontApplier.setTextViewFont(this.titleText, "RobotoMedium");
                FontApplier.setTextViewFont(this.subtitleText, "RobotoRegular");
                FontApplier.setTextViewFont(this.captionText, "RobotoMedium");
                FontApplier.setTextViewFont(this.labelText, "RobotoRegular");
        }
        // Runs whether or not bit 0x2 was set, so changes in the bar are applied even when this
        // binding has nothing of its own to do.
        ViewDataBinding.executeBindingsOn(toolbarInclude);
    }
}
