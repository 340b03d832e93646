/*
 * Binds the profile settings form. A static table maps 43 view ids to slots 4 through 46 of a
 * 47-slot array, and mapBindings fills that array from the inflated tree, taking slots 0 to 3 from
 * layout tags. The constructor casts the slots to the types the superclass expects and keeps slot
 * 0 in its one local field, rootLayout. invalidateAll sets dirty bit 0x1 and schedules a rebind,
 * and executeBindings consumes the bit to apply the regular font to two edit fields and one label.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.views.EditTextWithCustomError;

import com.google.android.material.textfield.TextInputLayout;

import app.ui.font.FontApplier;

public class ProfileSettingsBinding extends FormBinding2
{
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x1.
     */
    public long mDirtyFlags = -1L;
    /**
     * Not passed to the superclass; this class keeps the slot 0 view itself.
     */
    public final LinearLayout rootLayout;

    static
    {
        sIncludes = null;
        // Slots 0 to 3 have no entry here, so they come from binding tags. Any id added here needs
        // a free slot below 47 and a matching cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nested, 4);
        sViewsWithIds.put(R.id.ll_top, 5);
        sViewsWithIds.put(R.id.rl_top, 6);
        sViewsWithIds.put(R.id.rl_logo_main, 7);
        sViewsWithIds.put(R.id.rl_upload_main, 8);
        sViewsWithIds.put(R.id.im_logo_bg, 9);
        sViewsWithIds.put(R.id.im_logo_bg2, 10);
        sViewsWithIds.put(R.id.im_logo_placeholder, 11);
        sViewsWithIds.put(R.id.im_pro_pic, 12);
        sViewsWithIds.put(R.id.im_deit_pro_pic, 13);
        sViewsWithIds.put(R.id.input_layoutprofile_details_edt_name, 14);
        sViewsWithIds.put(R.id.input_layoutprofile_details_edt_email, 15);
        sViewsWithIds.put(R.id.profile_details_txt_name, 16);
        sViewsWithIds.put(R.id.txt_name_limit, 17);
        sViewsWithIds.put(R.id.profile_detaisls_edt_name, 18);
        sViewsWithIds.put(R.id.view_name, 19);
        sViewsWithIds.put(R.id.profile_details_txt_email, 20);
        sViewsWithIds.put(R.id.txt_email_limit, 21);
        sViewsWithIds.put(R.id.profile_details_edt_emaila, 22);
        sViewsWithIds.put(R.id.view_email, 23);
        sViewsWithIds.put(R.id.tv_updatee, 24);
        sViewsWithIds.put(R.id.view_top1, 25);
        sViewsWithIds.put(R.id.view_top2, 26);
        sViewsWithIds.put(R.id.rl_bottom, 27);
        sViewsWithIds.put(R.id.rl_qr, 28);
        sViewsWithIds.put(R.id.tv_qr, 29);
        sViewsWithIds.put(R.id.view_qr, 30);
        sViewsWithIds.put(R.id.rlchange_mobile_number, 31);
        sViewsWithIds.put(R.id.tv_change_mobile_number, 32);
        sViewsWithIds.put(R.id.rl_help, 33);
        sViewsWithIds.put(R.id.tv_help, 34);
        sViewsWithIds.put(R.id.rl_rate, 35);
        sViewsWithIds.put(R.id.tv_rate, 36);
        sViewsWithIds.put(R.id.rl_refer, 37);
        sViewsWithIds.put(R.id.tv_refer, 38);
        sViewsWithIds.put(R.id.rl_settings, 39);
        sViewsWithIds.put(R.id.tv_settings, 40);
        sViewsWithIds.put(R.id.view_settings, 41);
        sViewsWithIds.put(R.id.rl_support, 42);
        sViewsWithIds.put(R.id.tv_support, 43);
        sViewsWithIds.put(R.id.rl_logout, 44);
        sViewsWithIds.put(R.id.tv_logout, 45);
        sViewsWithIds.put(R.id.view_top3, 46);
    }

    public ProfileSettingsBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }

    public ProfileSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Slot 1 is cast to TextView and slots 2 and 3 to EditTextWithCustomError. The argument
        // order must follow the superclass constructor, and a view of another type in a slot
        // throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0, (ImageView) bindings[13],
                (ImageView) bindings[9], (ImageView) bindings[10],
                (ImageView) bindings[11], (ImageView) bindings[12],
                (TextInputLayout) bindings[15], (TextInputLayout) bindings[14],
                (RelativeLayout) bindings[5], (NestedScrollView) bindings[4],
                (EditTextWithCustomError) bindings[3], (EditText) bindings[22],
                (EditTextWithCustomError) bindings[2], (TextView) bindings[20],
                (TextView) bindings[16], (EditText) bindings[18],
                (LinearLayout) bindings[27], (RelativeLayout) bindings[33],
                (RelativeLayout) bindings[7], (RelativeLayout) bindings[44],
                (RelativeLayout) bindings[28], (RelativeLayout) bindings[35],
                (RelativeLayout) bindings[37], (RelativeLayout) bindings[39],
                (RelativeLayout) bindings[42], (RelativeLayout) bindings[6],
                (RelativeLayout) bindings[8], (RelativeLayout) bindings[31],
                (TextView) bindings[32], (TextView) bindings[34],
                (TextView) bindings[1], (TextView) bindings[45],
                (TextView) bindings[29], (TextView) bindings[36],
                (TextView) bindings[38], (TextView) bindings[40],
                (TextView) bindings[43], (TextView) bindings[24],
                (TextView) bindings[21], (TextView) bindings[17],
                (View) bindings[23], (View) bindings[19], (View) bindings[30],
                (View) bindings[41], (View) bindings[25], (View) bindings[26],
                (View) bindings[46]);
        // Assigned after super returns, since Java allows field assignments only after the
        // superclass constructor has run.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used, here and on the three fields below, before the root is
        // tagged with this binding.
        this.rootLayout.setTag(null);
        this.inputOne.setTag(null);
        this.inputTwo.setTag(null);
        this.labelFourteen.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies the fonts.
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {
            // Overwrites the flags, so bit 0x1 is the only one pending afterwards.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if(mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means an invalidation during the font work sets
            // the bit again and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Apply the fonts after the bindings were invalidated
        if ((dirtyFlags & 0x1L) != 0)
        {
            // The edit fields go through setEditTextFont while the label uses setTextViewFont. All
            // three get the regular font, and only when bit 0x1 was pending.
            FontApplier.setEditTextFont(this.inputOne, "RobotoRegular");
            FontApplier.setEditTextFont(this.inputTwo, "RobotoRegular");
            FontApplier.setTextViewFont(this.labelFourteen, "RobotoRegular");
        }
    }
}
