/*
 * Binds a screen of twelve color swatches, each with a check mark, plus hex and red, green and
 * blue entry fields. The static tables tell mapBindings which of 86 slots each view goes into. The
 * second constructor casts those slots, in the superclass's fixed parameter order, into view
 * fields. The layout's single include becomes a nested binding that this class registers as a
 * child and drives: invalidating, checking for pending work and executing each reach it too. The
 * class binds no expressions of its own, so its dirty flag only records that a rebind was asked
 * for.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.views.CustomCircleView;

public class ColorPickerBinding extends CircleMenuBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size 86 must equal the slot count passed to mapBindings in the first constructor:
        // slot 0 is the root, slot 1 holds the include, slot 2 its binding, and slots 3 to 85 come
        // from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(86);
        // The view in slot 1 contains the top_bar_fragments include; mapBindings inflates that
        // layout's binding and stores it in slot 2 rather than storing a plain view.
        sIncludes.setIncludes(1
            , new String[] {"top_bar_fragments"}
            , new int[] {2}
            , new int[] {R.layout.top_bar_fragments});
        // Maps each view id to its slot, and mapBindings leaves a slot null if no view with that
        // id is found. Each swatch takes four consecutive slots, wrapper, frame, circle and check
        // mark: rl_11 is 8, f_11 is 9, Color11 is 10 and check_selected_color11 is 11, and the
        // constructor casts slot 10 to the first CustomCircleView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_shadow, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.ll_main, 5);
        sViewsWithIds.put(R.id.recycler_view_colors, 6);
        // Each row of four swatches is preceded by its row container's slot, so row 1 covers 7 to
        // 23, row 2 covers 24 to 40 and row 3 covers 41 to 57.
        sViewsWithIds.put(R.id.ll_colors_1, 7);
        sViewsWithIds.put(R.id.rl_11, 8);
        sViewsWithIds.put(R.id.f_11, 9);
        sViewsWithIds.put(R.id.Color11, 10);
        sViewsWithIds.put(R.id.check_selected_color11, 11);
        sViewsWithIds.put(R.id.rl_12, 12);
        sViewsWithIds.put(R.id.f_12, 13);
        sViewsWithIds.put(R.id.Color12, 14);
        sViewsWithIds.put(R.id.check_selected_color12, 15);
        sViewsWithIds.put(R.id.rl_13, 16);
        sViewsWithIds.put(R.id.f_13, 17);
        sViewsWithIds.put(R.id.Color13, 18);
        sViewsWithIds.put(R.id.check_selected_color13, 19);
        sViewsWithIds.put(R.id.rl_14, 20);
        sViewsWithIds.put(R.id.f_14, 21);
        sViewsWithIds.put(R.id.Color14, 22);
        sViewsWithIds.put(R.id.check_selected_color14, 23);
        sViewsWithIds.put(R.id.ll_colors_2, 24);
        sViewsWithIds.put(R.id.rl_21, 25);
        sViewsWithIds.put(R.id.f_21, 26);
        sViewsWithIds.put(R.id.Color21, 27);
        sViewsWithIds.put(R.id.check_selected_color21, 28);
        sViewsWithIds.put(R.id.rl_22, 29);
        sViewsWithIds.put(R.id.f_22, 30);
        sViewsWithIds.put(R.id.Color22, 31);
        sViewsWithIds.put(R.id.check_selected_color22, 32);
        sViewsWithIds.put(R.id.rl_23, 33);
        sViewsWithIds.put(R.id.f_23, 34);
        sViewsWithIds.put(R.id.Color23, 35);
        sViewsWithIds.put(R.id.check_selected_color23, 36);
        sViewsWithIds.put(R.id.rl_24, 37);
        sViewsWithIds.put(R.id.f_24, 38);
        sViewsWithIds.put(R.id.Color24, 39);
        sViewsWithIds.put(R.id.check_selected_color24, 40);
        sViewsWithIds.put(R.id.ll_colors_3, 41);
        sViewsWithIds.put(R.id.rl_31, 42);
        sViewsWithIds.put(R.id.f_31, 43);
        sViewsWithIds.put(R.id.Color31, 44);
        sViewsWithIds.put(R.id.check_selected_color31, 45);
        sViewsWithIds.put(R.id.rl_32, 46);
        sViewsWithIds.put(R.id.f_32, 47);
        sViewsWithIds.put(R.id.Color32, 48);
        sViewsWithIds.put(R.id.check_selected_color32, 49);
        sViewsWithIds.put(R.id.rl_33, 50);
        sViewsWithIds.put(R.id.f_33, 51);
        sViewsWithIds.put(R.id.Color33, 52);
        sViewsWithIds.put(R.id.check_selected_color33, 53);
        sViewsWithIds.put(R.id.rl_34, 54);
        sViewsWithIds.put(R.id.f_34, 55);
        sViewsWithIds.put(R.id.Color34, 56);
        sViewsWithIds.put(R.id.check_selected_color34, 57);
        sViewsWithIds.put(R.id.rl_custom_colordummy, 58);
        sViewsWithIds.put(R.id.tv_hashdummy, 59);
        sViewsWithIds.put(R.id.edt_colordummy, 60);
        // Slots 58 to 85 hold the custom-color controls. Adding an id here means raising 86 in
        // both places and adding a matching cast in the constructor.
        sViewsWithIds.put(R.id.selection_layout1_color_picker, 61);
        sViewsWithIds.put(R.id.cancel_color_picker, 62);
        sViewsWithIds.put(R.id.selection_color_picker, 63);
        sViewsWithIds.put(R.id.listView_Colors, 64);
        sViewsWithIds.put(R.id.txts_layouts_color_picker, 65);
        sViewsWithIds.put(R.id.txts_hex_color_picker, 66);
        sViewsWithIds.put(R.id.txt_hex, 67);
        sViewsWithIds.put(R.id.lay_hex_code, 68);
        sViewsWithIds.put(R.id.txt_hash, 69);
        sViewsWithIds.put(R.id.edt_hexcode, 70);
        sViewsWithIds.put(R.id.view_dish_price, 71);
        sViewsWithIds.put(R.id.button_custom_color, 72);
        sViewsWithIds.put(R.id.im_rgb, 73);
        sViewsWithIds.put(R.id.txts_Red_color_picker, 74);
        sViewsWithIds.put(R.id.txt_red, 75);
        sViewsWithIds.put(R.id.lay_red_code, 76);
        sViewsWithIds.put(R.id.edt_redcode, 77);
        sViewsWithIds.put(R.id.txts_green_color_picker, 78);
        sViewsWithIds.put(R.id.txt_green, 79);
        sViewsWithIds.put(R.id.lay_green_code, 80);
        sViewsWithIds.put(R.id.edt_greencode, 81);
        sViewsWithIds.put(R.id.txts_blue_color_picker, 82);
        sViewsWithIds.put(R.id.txt_blue, 83);
        sViewsWithIds.put(R.id.lay_blue_code, 84);
        sViewsWithIds.put(R.id.edt_bluecode, 85);
    }

    /**
     * Walks the inflated tree once through mapBindings, then hands the filled slot array to the
     * casting constructor.
     */
    public ColorPickerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 86, sIncludes, sViewsWithIds));
    }
    /**
     * Every argument is a positional cast into the superclass constructor, and the twelve
     * swatches, check marks and wrappers repeat one type each. Misordering them compiles and wires
     * the wrong swatch. Slot 2 must stay a ContentSectionBinding because mapBindings stores the
     * include's binding there.
     */
    public ColorPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count the base class tracks for observed fields. The casts are
        // grouped by type and not by slot number, so the twelve swatch circles come first (slots
        // 10 to 56), followed by the root and other views.
        super(bindingComponent, root, 1
            , (CustomCircleView) bindings[10]
            , (CustomCircleView) bindings[14]
            , (CustomCircleView) bindings[18]
            , (CustomCircleView) bindings[22]
            , (CustomCircleView) bindings[27]
            , (CustomCircleView) bindings[31]
            , (CustomCircleView) bindings[35]
            , (CustomCircleView) bindings[39]
            , (CustomCircleView) bindings[44]
            , (CustomCircleView) bindings[48]
            , (CustomCircleView) bindings[52]
            , (CustomCircleView) bindings[56]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[72]
            , (android.widget.TextView) bindings[62]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.EditText) bindings[85]
            , (android.widget.EditText) bindings[60]
            , (android.widget.EditText) bindings[81]
            , (android.widget.EditText) bindings[70]
            , (android.widget.EditText) bindings[77]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.FrameLayout) bindings[43]
            , (android.widget.FrameLayout) bindings[47]
            , (android.widget.FrameLayout) bindings[51]
            , (android.widget.FrameLayout) bindings[55]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.LinearLayout) bindings[84]
            , (android.widget.LinearLayout) bindings[80]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[76]
            , (android.widget.GridView) bindings[64]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[63]
            , (android.widget.LinearLayout) bindings[61]
            , (ContentSectionBinding) bindings[2]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[75]
            , (android.widget.RelativeLayout) bindings[82]
            , (android.widget.RelativeLayout) bindings[78]
            , (android.widget.RelativeLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.RelativeLayout) bindings[74]
            , (android.view.View) bindings[71]
            );
        // The root and the view holding the include are found through binding tags rather than
        // ids. Once mapped, their tags are cleared so the views' tag slot is free for other use.
        this.mboundView0.setTag(null);
        this.relativeLayout1.setTag(null);
        // Registers the nested binding as a child so settings made on this binding, such as a
        // lifecycle owner, also reach it.
        setContainedBinding(toolbar);
        // Stores this binding on the root view, which lets a lookup from the root view return this
        // instance.
        setRootTag(root);
        // Replaces the all-ones start value of the dirty flag with 0x2 and schedules the first
        // bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class ever sets, and no method here reads which bits
                // are set.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the nested binding as well, so a full rebind of this screen also refreshes
        // the included layout.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if either this binding's flag is set or the nested binding has
            // pending work, so a change made only in the include still counts as pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the nested binding runs, so a request made while the
            // nested binding is executing sets it again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work as part of this pass; with no expressions of its
        // own, this is all the execution does.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
