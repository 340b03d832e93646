/*
 * Binds a layout with a list view, several rows and one included layout. mapBindings fills a
 * 21-slot array, the superclass receives the views, and the included binding from slot 3 is kept
 * as contentSection. invalidateAll sets bit 0x2 in the dirty word. executeBindings clears the
 * word, applies a font to one label when that bit was set, and then always runs the nested
 * binding. hasPendingBindings reports work in either this binding or the nested one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.font.FontApplier;

public class ProfilePagesBinding extends ListSectionBinding2 {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The layout included inside the view at slot 1 is bound into slot 3, which the
        // constructor casts to ContentSectionBinding.
        INCLUDES = new IncludedLayouts(21);
        INCLUDES.setIncludes
                (1,
                        new String[]{"top_bar_fragments"},
                        new int[]{3},
                        new int[]{co.valrinia.marketing.R.layout.top_bar_fragments});
        // maps view ids to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 20 come from ids. Slots 0 to 2 hold the root, the include's parent, and a
        // text view reached by its binding tag.
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_shadow, 4);
        sViewsWithIds.put(co.valrinia.marketing.R.id.activity_main, 5);
        sViewsWithIds.put(co.valrinia.marketing.R.id.RLMain, 6);
        sViewsWithIds.put(co.valrinia.marketing.R.id.LLProfile, 7);
        sViewsWithIds.put(co.valrinia.marketing.R.id.txtprofile, 8);
        sViewsWithIds.put(co.valrinia.marketing.R.id.RLProfile, 9);
        sViewsWithIds.put(co.valrinia.marketing.R.id.ProfileLogo, 10);
        sViewsWithIds.put(co.valrinia.marketing.R.id.ProfileName, 11);
        sViewsWithIds.put(co.valrinia.marketing.R.id.selection_check_profile, 12);
        sViewsWithIds.put(co.valrinia.marketing.R.id.LLPages, 13);
        sViewsWithIds.put(co.valrinia.marketing.R.id.txtPages, 14);
        sViewsWithIds.put(co.valrinia.marketing.R.id.ListPages, 15);
        sViewsWithIds.put(co.valrinia.marketing.R.id.bottomview, 16);
        sViewsWithIds.put(co.valrinia.marketing.R.id.RLBottom, 17);
        sViewsWithIds.put(co.valrinia.marketing.R.id.layout_always, 18);
        sViewsWithIds.put(co.valrinia.marketing.R.id.txtAlways, 19);
        sViewsWithIds.put(co.valrinia.marketing.R.id.layout_once, 20);
    }

    public long mDirtyFlags = -1L;

    public ProfilePagesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, INCLUDES, sViewsWithIds));
    }

    public ProfilePagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order: for example, slot 13 comes first and
        // slot 0, the root RelativeLayout, comes tenth.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[7]
                , (ListView) bindings[15]
                , (ImageView) bindings[10]
                , (TextView) bindings[11]
                , (LinearLayout) bindings[17]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[9]
                , (LinearLayout) bindings[5]
                , (RelativeLayout) bindings[0]
                , (View) bindings[16]
                , (RelativeLayout) bindings[18]
                , (RelativeLayout) bindings[20]
                , (RelativeLayout) bindings[1]
                , (LinearLayout) bindings[4]
                , (ImageView) bindings[12]
                , (ContentSectionBinding) bindings[3]
                , (TextView) bindings[19]
                , (TextView) bindings[2]
                , (TextView) bindings[14]
                , (TextView) bindings[8]
        );
        // Resets the binding tags left on these views once mapping is done.
        this.sectionContainer3.setTag(null);
        this.sectionContainer6.setTag(null);
        // Makes this binding the nested binding's container, so its rebind requests come here.
        this.setContainedBinding(this.contentSection);
        this.subtitleLabel.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The word is read and reset together under the lock, so an invalidateAll during the font
        // call below is kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Example: the constructor leaves 0x2, so the first pass sets the font, and later passes
        // skip it until invalidateAll runs.
        if ((dirtyFlags & 0x2L) != 0) {
            FontApplier.setTextViewFont(this.subtitleLabel, "RobotoMedium");
        }
        // Runs on every pass regardless of the local bits.
        ViewDataBinding.executeBindingsOn(this.contentSection);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        contentSection.invalidateAll();
        requestRebind();
    }

}
