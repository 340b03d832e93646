/*
 * Binds a website demo and publish screen of 35 views that embeds two included layouts, placed at
 * slots 10 and 11 and held as child bindings. Its own work is setting fonts on four edit texts and
 * three text views when bit 0x4 is set. invalidateAll sets that bit and resets both children, and
 * hasPendingBindings reports work in any of the three bindings. executeBindings applies the fonts
 * if they are due and then always runs both children's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import app.ui.font.FontApplier;
import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.TextViewCustomFont;

public class WebsiteDemoBinding extends ComposeFormBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 35 slots, 0 to 34: view ids fill slots 12 to 34, the two includes fill slots 10 and 11
        // from inside slots 7 and 8, and the remaining low slots come from binding tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        // The publish_demo_temp layout inside slot 7 becomes slot 10, cast below to
        // ItemDetailBinding. The next line puts website_live_screen inside slot 8 into slot 11,
        // cast to TextBinding.
        sIncludes.setIncludes(7, new String[]{"publish_demo_temp"}, new int[]{10}, new int[]{R.layout.publish_demo_temp});
        sIncludes.setIncludes(8, new String[]{"website_live_screen"}, new int[]{11}, new int[]{R.layout.website_live_screen});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_digits, 12);
        sViewsWithIds.put(R.id.rl_one, 13);
        sViewsWithIds.put(R.id.view_one, 14);
        sViewsWithIds.put(R.id.rl_two, 15);
        sViewsWithIds.put(R.id.view_two, 16);
        sViewsWithIds.put(R.id.rl_three, 17);
        sViewsWithIds.put(R.id.view_three, 18);
        sViewsWithIds.put(R.id.rl_four, 19);
        sViewsWithIds.put(R.id.view_four, 20);
        sViewsWithIds.put(R.id.rl_publish_demo_main, 21);
        sViewsWithIds.put(R.id.rl_bottom_buttons, 22);
        sViewsWithIds.put(R.id.rl_bottom_center_main, 23);
        sViewsWithIds.put(R.id.im_reload, 24);
        sViewsWithIds.put(R.id.rl_bottom_buttons_bcak, 25);
        sViewsWithIds.put(R.id.im_back, 26);
        sViewsWithIds.put(R.id.rl_bottom_buttons_front, 27);
        sViewsWithIds.put(R.id.im_front, 28);
        sViewsWithIds.put(R.id.rl_coach_marks, 29);
        sViewsWithIds.put(R.id.view_pager_coarch_marks, 30);
        sViewsWithIds.put(R.id.tv_back, 31);
        sViewsWithIds.put(R.id.pageIndicator, 32);
        sViewsWithIds.put(R.id.tv_next, 33);
        sViewsWithIds.put(R.id.tv_skip, 34);
    }
    /**
     * -1 includes bit 0x4, so the font step in executeBindings() runs on the first pass even before invalidateAll().
     */
    public long mDirtyFlags = -1L;

    public WebsiteDemoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    public WebsiteDemoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor order, not slot order, so each cast must
        // match the view type at that slot.
        super(bindingComponent, root, 2
            , (EditText) bindings[5]
            , (EditText) bindings[2]
            , (EditText) bindings[4]
            , (EditText) bindings[3]
            , (ImageView) bindings[26]
            , (ImageView) bindings[28]
            , (ImageView) bindings[24]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[32]
            , (RelativeLayout) bindings[22]
            , (RelativeLayout) bindings[25]
            , (RelativeLayout) bindings[27]
            , (RelativeLayout) bindings[23]
            , (RelativeLayout) bindings[29]
            , (RelativeLayout) bindings[19]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[21]
            , (ItemDetailBinding) bindings[10]
            , (TextBinding) bindings[11]
            , (RelativeLayout) bindings[17]
            , (RelativeLayout) bindings[15]
            , (TextViewCustomFont) bindings[31]
            , (TextViewCustomFont) bindings[33]
            , (TextViewCustomFont) bindings[34]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (View) bindings[20]
            , (View) bindings[14]
            , (ViewPager) bindings[30]
            , (View) bindings[18]
            , (View) bindings[16]
            );
        // Clears the binding tags on the views that mapBindings found by tag; the two included
        // roots are registered as contained bindings instead.
        this.et.setTag(null);
        this.subject.setTag(null);
        this.to.setTag(null);
        this.bodyInput.setTag(null);
        this.innerLayout.setTag(null);
        this.sectionLayout.setTag(null);
        this.panelLayout.setTag(null);
        // Registration must come before invalidateAll below, which calls invalidateAll on both
        // children.
        setContainedBinding(icComposeProduct);
        setContainedBinding(icComposeProtect);
        this.unsetCompose.setTag(null);
        this.unsetSubject.setTag(null);
        this.unsetTo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is this class's full-rebind bit; executeBindings() applies fonts only when it is set.
                mDirtyFlags = 0x4L;
        }
        // Both included bindings are reset with this one. hasPendingBindings() checks them too, so pending work in
        // either keeps this binding pending.
        icComposeProduct.invalidateAll();
        icComposeProtect.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked after this binding's own flag, so any one of the three with
        // work makes the result true.
        if (icComposeProduct.hasPendingBindings()) {
            return true;
        }
        if (icComposeProtect.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped to zero under the lock, so a bit set during the font step waits
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When only a child has changed, no bit here is set and the fonts are skipped, while the
        // children still run.
        if ((dirtyFlags & 0x4L) != 0) {
            FontApplier.setEditTextFont(this.et, "RobotoMedium");
            FontApplier.setEditTextFont(this.subject, "RobotoMedium");
            FontApplier.setEditTextFont(this.to, "RobotoMedium");
            FontApplier.setEditTextFont(this.bodyInput, "RobotoMedium");
            FontApplier.setTextViewFont(this.unsetCompose, "RobotoRegular");
            FontApplier.setTextViewFont(this.unsetSubject, "RobotoMedium");
            FontApplier.setTextViewFont(this.unsetTo, "RobotoBold");
        }
        // These run on every pass whatever the flags, so a child's own changes are applied along
        // with the parent.
        ViewDataBinding.executeBindingsOn(this.icComposeProduct);
        ViewDataBinding.executeBindingsOn(this.icComposeProtect);
    }
}
