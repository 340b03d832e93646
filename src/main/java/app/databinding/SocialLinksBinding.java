/*
 * Binds a profile form of 62 slots with one include. Tagged slots 0 to 13 hold the root, header,
 * input field, edit texts and labels, and the top_bar_fragments layout is included inside slot 1
 * with its binding in slot 14. Slots 15 to 61 come from view ids for four social-account rows,
 * their edit and save controls, borders and an options list. Only tvTitle, in slot 3, is kept as a
 * field here; every other view goes to the parent constructor. Dirty bit 0x2 drives one font pass
 * over twelve views, and each method forwards to the included binding so the top bar is
 * invalidated, tracked and executed along with the form.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.font.FontApplier;

public class SocialLinksBinding extends SearchFormBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
    static {
        // Sized 62 to match the slot count given to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(62);
        // Slot 1 is the view holding the include; the top bar's binding is stored in slot 14,
        // which is why the id-mapped slots start at 15.
        includes.setIncludes(
            1
            , new String[] {"top_bar_fragments"}
            , new int[] {14}
            , new int[] {co.valrinia.marketing.R.layout.top_bar_fragments});
    }
    /**
     * Slots 23 to 58 form four rows of nine slots each: row, image holder, image, edit holder,
     * edit image, save holder, save image, save text and border. The first row, for example, spans
     * 23 to 31. A new row would need slots past 61 and a larger count in both places that use 62.
     */
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_shadow, 15);
        viewsWithIds.put(co.valrinia.marketing.R.id.nested, 16);
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_content, 17);
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_error, 18);
        viewsWithIds.put(co.valrinia.marketing.R.id.input_layout_business_name, 19);
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_scocial_links, 20);
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_social_accts_header, 21);
        viewsWithIds.put(co.valrinia.marketing.R.id.tv_add_more, 22);
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_face_book, 23);
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_face_book_im, 24);
        viewsWithIds.put(co.valrinia.marketing.R.id.im_face_book, 25);
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_face_book_edit, 26);
        viewsWithIds.put(co.valrinia.marketing.R.id.im_edit_face_book, 27);
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_save_face_book, 28);
        viewsWithIds.put(co.valrinia.marketing.R.id.im_save_face_book, 29);
        viewsWithIds.put(co.valrinia.marketing.R.id.tv_save_face_book, 30);
        viewsWithIds.put(co.valrinia.marketing.R.id.view_border_face_book, 31);
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_twitter, 32);
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_twitter_im, 33);
        viewsWithIds.put(co.valrinia.marketing.R.id.im_twitter, 34);
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_twitter_edit, 35);
        viewsWithIds.put(co.valrinia.marketing.R.id.im_edit_twitter, 36);
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_save_twitter, 37);
        viewsWithIds.put(co.valrinia.marketing.R.id.im_save_twitter, 38);
        viewsWithIds.put(co.valrinia.marketing.R.id.tv_save_twitter, 39);
        viewsWithIds.put(co.valrinia.marketing.R.id.view_border_twitter, 40);
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_google_plus, 41);
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_google_plus_im, 42);
        viewsWithIds.put(co.valrinia.marketing.R.id.im_google_plus, 43);
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_google_plus_edit, 44);
        viewsWithIds.put(co.valrinia.marketing.R.id.im_edit_google_plus, 45);
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_save_google_plus, 46);
        viewsWithIds.put(co.valrinia.marketing.R.id.im_save_google_plus, 47);
        viewsWithIds.put(co.valrinia.marketing.R.id.tv_save_google_plus, 48);
        viewsWithIds.put(co.valrinia.marketing.R.id.view_border_google_plus, 49);
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_instagram, 50);
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_instagram_im, 51);
        viewsWithIds.put(co.valrinia.marketing.R.id.im_instagram, 52);
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_instagram_edit, 53);
        viewsWithIds.put(co.valrinia.marketing.R.id.im_edit_instagram, 54);
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_save_instagram, 55);
        viewsWithIds.put(co.valrinia.marketing.R.id.im_save_instagram, 56);
        viewsWithIds.put(co.valrinia.marketing.R.id.tv_save_instagram, 57);
        viewsWithIds.put(co.valrinia.marketing.R.id.view_border_instagram, 58);
        viewsWithIds.put(co.valrinia.marketing.R.id.view_social_Accounts, 59);
        viewsWithIds.put(co.valrinia.marketing.R.id.rl_locations, 60);
        viewsWithIds.put(co.valrinia.marketing.R.id.recycler_view_options, 61);
    }
    /**
     * Slot 3, the one tagged view the parent takes no parameter for.
     */
    public final android.widget.TextView tvTitle;

    public SocialLinksBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // This 62 must equal the size given to IncludedLayouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 62, includes, viewsWithIds));
    }
    public SocialLinksBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count for ViewDataBinding. The casts follow the parent's
        // parameter order, so the slot numbers jump around, and every slot except 3 is passed
        // exactly once.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (co.valrinia.marketing.utils.views.EditTextWithCustomError) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[34]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[61]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.RelativeLayout) bindings[60]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[33]
            , (app.databinding.ContentSectionBinding) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[39]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[58]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[59]
            );
        // Fourteen views are untagged in all, counting tvTitle; the included binding at slot 14
        // and the id-mapped slots are not touched.
        this.contentLayout.setTag(null);
        this.fourthEdit.setTag(null);
        this.firstEdit.setTag(null);
        this.headerLayout.setTag(null);
        this.inputField.setTag(null);
        this.label1.setTag(null);
        this.label3.setTag(null);
        this.label2.setTag(null);
        this.label5.setTag(null);
        this.label6.setTag(null);
        this.label7.setTag(null);
        this.secondEdit.setTag(null);
        this.thirdEdit.setTag(null);
        // Read from the array only after super returns, and it must be assigned before its setTag
        // call on the next line.
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.tvTitle.setTag(null);
        // Registers the top bar binding as contained in this one, matching the forwarding done by
        // the three methods below.
        setContainedBinding(includedBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the bit the font block checks.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well means one call here rebinds both the form and the top
        // bar.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when the form is clean, it still reports pending work while the top bar has any.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under one lock, so an invalidation raised during this pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // fonts are applied only after a full invalidation
        if ((dirtyFlags & 0x2L) != 0) {

                // Three views take setEditTextFont and the other nine take setTextViewFont, with
                // secondEdit and thirdEdit among the latter. label3 and label7 get RobotoMedium,
                // and the remaining ten get RobotoRegular.
                FontApplier.setEditTextFont(this.fourthEdit, "RobotoRegular");
                FontApplier.setEditTextFont(this.firstEdit, "RobotoRegular");
                FontApplier.setTextViewFont(this.secondEdit, "RobotoRegular");
                FontApplier.setTextViewFont(this.thirdEdit, "RobotoRegular");
                FontApplier.setEditTextFont(this.inputField, "RobotoRegular");
                FontApplier.setTextViewFont(this.tvTitle, "RobotoRegular");
                FontApplier.setTextViewFont(this.label1, "RobotoRegular");
                FontApplier.setTextViewFont(this.label3, "RobotoMedium");
                FontApplier.setTextViewFont(this.label2, "RobotoRegular");
                FontApplier.setTextViewFont(this.label5, "RobotoRegular");
                FontApplier.setTextViewFont(this.label6, "RobotoRegular");
                FontApplier.setTextViewFont(this.label7, "RobotoMedium");
        }
        // Runs after the font block whether or not bit 0x2 was set, so the top bar's pending
        // bindings are executed on every pass.
        ViewDataBinding.executeBindingsOn(includedBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
