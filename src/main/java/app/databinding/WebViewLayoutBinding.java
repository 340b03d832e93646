/*
 * Binds a 17-view layout with two web views, a progress wheel, scrolling sections and an included
 * top bar, and sets fonts on four text views on the first pass after each full invalidation. The
 * constructor maps the views, registers the top bar as a child, clears binding tags on the views
 * found by tag and schedules a first pass. Bit 0x2 of mDirtyFlags and the top bar binding are
 * marked together by invalidateAll, reported together by hasPendingBindings and consumed by
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.ProgressWheel;

import app.ui.font.FontApplier;

public class WebViewLayoutBinding extends WebContentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public WebViewLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 17 slots: 0 to 5 by binding tag, 6 for the top bar include, 7 to 16 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public WebViewLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[8]
                , (RelativeLayout) bindings[0]
                , (LinearLayout) bindings[11]
                , (ProgressWheel) bindings[16]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[13]
                , (RelativeLayout) bindings[14]
                , (LinearLayout) bindings[7]
                , (ScrollView) bindings[10]
                , (ContentSectionBinding) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[9]
                , (WebView) bindings[15]
                , (WebView) bindings[12]
        );
        header.setTag(null);
        sectionOne.setTag(null);
        // Registers the included top bar as this binding's child.
        setContainedBinding(topBarInclude);
        captionText.setTag(null);
        footnoteText.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the top bar alone counts as pending here.
        if (topBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared as one step under the lock, so an invalidateAll running
        // at the same time is either seen by this pass or left for the next.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: a new binding has 0x2 set, so 0x2 & 0x2 is nonzero and all four fonts are set;
        // with flags 0 nothing is set.
        if ((dirtyFlags & 0x2L) != 0) {
            FontApplier.setTextViewFont(this.captionText, "RobotoMedium");
            FontApplier.setTextViewFont(this.footnoteText, "RobotoRegular");
            FontApplier.setTextViewFont(this.subtitleText, "RobotoRegular");
            FontApplier.setTextViewFont(this.titleText, "RobotoMedium");
        }
        // The top bar is rebound after this binding's own views, on every pass.
        ViewDataBinding.executeBindingsOn(topBarInclude);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated before requestRebind, so one scheduled pass covers both.
        topBarInclude.invalidateAll();
        requestRebind();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Slot 1 is the view containing the include, and slot 6 receives its binding.
        sIncludes.setIncludes(1
                , new String[]{"top_bar_fragments"}
                , new int[]{6}
                , new int[]{R.layout.top_bar_fragments});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_shadow, 7);
        sViewsWithIds.put(R.id.activity_main, 8);
        sViewsWithIds.put(R.id.webLinearLayout, 9);
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(R.id.ll_web, 11);
        sViewsWithIds.put(R.id.webView_scrollview, 12);
        sViewsWithIds.put(R.id.rl_save, 13);
        sViewsWithIds.put(R.id.rl_save_send, 14);
        sViewsWithIds.put(R.id.webView, 15);
        sViewsWithIds.put(R.id.progressBar, 16);
    }

}
