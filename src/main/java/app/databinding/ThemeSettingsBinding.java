/*
 * Binds a theme settings screen that includes a top bar layout, along with views for a color
 * choice, a logo and a save control. Construction maps fourteen slots and hands every one to
 * ProfileBaseBinding, including the root and the nested top bar binding. It then clears two view
 * tags, registers the top bar as a child and calls invalidateAll. Its own dirty flag only records
 * that a pass is due: executeBindings clears it and runs the top bar's bindings, and
 * hasPendingBindings also asks the top bar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ThemeSettingsBinding extends ProfileBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(14);
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The include lives inside slot 1, a RelativeLayout. Its layout is top_bar_fragments, and
        // its binding lands in slot 2, which is then cast to ContentSectionBinding.
        includes.setIncludes(1, new String[] {"top_bar_fragments"}, new int[] {2}, new int[] {co.valrinia.marketing.R.layout.top_bar_fragments});
        viewIdMap.put(co.valrinia.marketing.R.id.rl_shadow, 3);
        viewIdMap.put(co.valrinia.marketing.R.id.activity_main, 4);
        viewIdMap.put(co.valrinia.marketing.R.id.rl_color, 5);
        viewIdMap.put(co.valrinia.marketing.R.id.tv_color_lable, 6);
        viewIdMap.put(co.valrinia.marketing.R.id.im_info, 7);
        viewIdMap.put(co.valrinia.marketing.R.id.lay_color_selected, 8);
        viewIdMap.put(co.valrinia.marketing.R.id.main_logo_layout, 9);
        viewIdMap.put(co.valrinia.marketing.R.id.tv_logo, 10);
        viewIdMap.put(co.valrinia.marketing.R.id.tv_logo_sub, 11);
        viewIdMap.put(co.valrinia.marketing.R.id.lay_logo, 12);
        viewIdMap.put(co.valrinia.marketing.R.id.colors_save, 13);
    }

    public ThemeSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots, matching the size given to IncludedLayouts; slots 3 to 13 come from
        // viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewIdMap));
    }
    public ThemeSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No root field is kept: slot 0 goes straight to the superclass with the rest, and
        // localFieldCount is 1.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[13]
                , (android.widget.ImageView) bindings[7]
                , (co.valrinia.marketing.utils.views.CustomCircleView) bindings[8]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[3]
                , (app.databinding.ContentSectionBinding) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
        );
        // layoutMain and layoutSecondary are superclass fields; only these two have their tags
        // cleared.
        this.layoutMain.setTag(null);
        this.layoutSecondary.setTag(null);
        // Makes this binding the container of topBar. It needs topBar already assigned by super.
        setContainedBinding(topBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the top bar alone makes this return true.
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override public void executeBindings() {
        synchronized(this) {
            // Nothing else of this binding's own is updated; the call below runs any pending
            // bindings of the top bar.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(topBar);
    }

    @Override public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks this binding. The top bar is invalidated too, so its own bindings
            // rerun on the next pass.
            dirtyFlags = 2;
        }
        topBar.invalidateAll();
        requestRebind();
    }
    // dirty flag
    public long dirtyFlags = -1;
}
