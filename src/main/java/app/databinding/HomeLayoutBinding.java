/*
 * Binds a 17-view screen layout, which holds a web view, a swipe-to-refresh container and a
 * progress wheel, and sets the title font on the first pass after each full invalidation. The
 * constructor keeps the root layout in its own field, clears binding tags, stores the binding on
 * the root view and schedules a pass through invalidateAll. State is the single bit 0x1 in
 * mDirtyFlags, which invalidateAll sets and executeBindings consumes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.ProgressWheel;

import app.ui.font.FontApplier;

public class HomeLayoutBinding extends RefreshBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public HomeLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root and slot 1 the only text view; both are found by binding tags, and
        // slots 2 to 16 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public HomeLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[9]
                , (ImageView) bindings[16]
                , (ImageView) bindings[4]
                , (ImageView) bindings[7]
                , (ImageView) bindings[11]
                , (ProgressWheel) bindings[14]
                , (RelativeLayout) bindings[15]
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[10]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[12]
                , (TextView) bindings[1]
                , (WebView) bindings[13]
        );
        // The root is held here, not passed to the base class, which receives only slots 1 to 16.
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        titleText.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Stays true from construction until the first executeBindings, because the
                // constructor's invalidateAll sets 0x1.
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock so an invalidation arriving now is either seen
        // by this pass or kept for the next.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll, 0x1 & 0x1 is nonzero so the font is set once; a later pass
        // without invalidation sees 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            FontApplier.setTextViewFont(this.titleText, "RobotoBold");
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_home_main, 2);
        sViewsWithIds.put(R.id.rl_home_back, 3);
        sViewsWithIds.put(R.id.im_home_back, 4);
        sViewsWithIds.put(R.id.rl_home_middle, 5);
        sViewsWithIds.put(R.id.rl_home_middle_sub, 6);
        sViewsWithIds.put(R.id.im_home_middle, 7);
        sViewsWithIds.put(R.id.rl_desktop, 8);
        sViewsWithIds.put(R.id.im_desktop, 9);
        sViewsWithIds.put(R.id.rl_home_notification, 10);
        sViewsWithIds.put(R.id.im_home_notifications, 11);
        sViewsWithIds.put(R.id.swipe_refresh_theme_display, 12);
        sViewsWithIds.put(R.id.webview, 13);
        sViewsWithIds.put(R.id.progressBar, 14);
        sViewsWithIds.put(R.id.rl_bottom_buttons_front, 15);
        sViewsWithIds.put(R.id.im_front, 16);
    }

}
