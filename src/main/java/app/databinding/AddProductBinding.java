/*
 * Binds a product form layout with one included top bar to the view fields declared in
 * RegisterFormBinding. The two static tables tell mapBindings where each view lands in a 39-slot
 * array. The constructor casts those slots into the superclass, clears the binding tags and
 * registers the include as a contained binding. invalidateAll sets the dirty bit and asks for a
 * rebind; executeBindings later snapshots and clears that bit, passes the text fields to
 * FontApplier, then runs the included binding's pending work. Each method here reads or writes
 * mDirtyFlags only inside synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.utils.flowlayout.FlowLayout;
import co.valrinia.marketing.utils.views.EditTextWithCustomError;

import com.google.android.material.textfield.TextInputLayout;

import app.ui.font.FontApplier;

public class AddProductBinding extends RegisterFormBinding {

    /**
     * Include table: the view in slot 1 (kept in mboundView1) hosts the top_bar_fragments layout,
     * whose binding goes into slot 11 of the 39-slot array that mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts searchBarLayoutmToolBarBinding;
    /**
     * Maps view ids to fixed slots 12 through 38 so mapBindings can place views found by id; slots
     * 0 to 10 come from binding tags and slot 11 from the include.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Parent of the included top bar, held here because it is not among the views handed to the
     * superclass constructor.
     */
    public final RelativeLayout mboundView1;

    static {
        searchBarLayoutmToolBarBinding = new ViewDataBinding.IncludedLayouts(39);
        searchBarLayoutmToolBarBinding
            .setIncludes(1, new String[]{"top_bar_fragments"}, new int[]{11}, new int[]{co.valrinia.marketing.R.layout.top_bar_fragments});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_shadow, 12);
        sViewsWithIds.put(co.valrinia.marketing.R.id.activity_main, 13);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_bottom_sheet_main, 14);
        sViewsWithIds.put(co.valrinia.marketing.R.id.nested, 15);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_content, 16);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_main_top, 17);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_main_no_image, 18);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_empty_image_sub, 19);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_upload_main_gallery, 20);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_logo_bg, 21);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_logo_bg2, 22);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_logo_placeholder, 23);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_edt, 24);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_erro2, 25);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_error, 26);
        sViewsWithIds.put(co.valrinia.marketing.R.id.input_layout_title, 27);
        sViewsWithIds.put(co.valrinia.marketing.R.id.input_layout_price, 28);
        sViewsWithIds.put(co.valrinia.marketing.R.id.input_layout_desp, 29);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_categories, 30);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_category_sub, 31);
        sViewsWithIds.put(co.valrinia.marketing.R.id.id_flowlayout, 32);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_switch_lables, 33);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_category, 34);
        sViewsWithIds.put(co.valrinia.marketing.R.id.view_category, 35);
        sViewsWithIds.put(co.valrinia.marketing.R.id.rl_expire, 36);
        sViewsWithIds.put(co.valrinia.marketing.R.id.im_drop_down, 37);
        sViewsWithIds.put(co.valrinia.marketing.R.id.view_edt_expire, 38);
    }

    /**
     * Starts with every bit set, so the first executeBindings sees bit 2 as dirty even before
     * invalidateAll runs: -1L & 2 = 2, which is non-zero.
     */
    public long mDirtyFlags = -1L;

    /**
     * Inflation path: mapBindings walks the view tree once and returns the 39-slot array that the
     * three-argument constructor unpacks.
     */
    public AddProductBinding(DataBindingComponent dataBindingComponent, View view) {
        this(
            dataBindingComponent,
            view,
            mapBindings(dataBindingComponent, view, 39, searchBarLayoutmToolBarBinding, sViewsWithIds)
        );
    }

    public AddProductBinding(
            DataBindingComponent dataBindingComponent,
            View view,
            Object[] objects
    ) {
        // The third argument is the local field count given to ViewDataBinding, here 1; the
        // full-rebind flag set in invalidateAll is the next bit up, 2.
        super(
            dataBindingComponent,
            view,
            1,
            (LinearLayout) objects[13],
            (RelativeLayout) objects[0],
            (EditTextWithCustomError) objects[5],
            (EditTextWithCustomError) objects[4],
            (EditTextWithCustomError) objects[3],
            (FlowLayout) objects[32],
            (ImageView) objects[34],
            (ImageView) objects[37],
            (ImageView) objects[21],
            (ImageView) objects[22],
            (ImageView) objects[23],
            (TextInputLayout) objects[29],
            (TextInputLayout) objects[28],
            (TextInputLayout) objects[27],
            (NestedScrollView) objects[15],
            (RelativeLayout) objects[14],
            (RelativeLayout) objects[30],
            (RelativeLayout) objects[31],
            (RelativeLayout) objects[16],
            (RelativeLayout) objects[24],
            (RelativeLayout) objects[19],
            (RelativeLayout) objects[25],
            (RelativeLayout) objects[26],
            (RelativeLayout) objects[36],
            (RelativeLayout) objects[18],
            (RelativeLayout) objects[17],
            (LinearLayout) objects[12],
            (RelativeLayout) objects[33],
            (RelativeLayout) objects[20],
            (ContentSectionBinding) objects[11],
            (TextView) objects[6],
            (TextView) objects[7],
            (TextView) objects[10],
            (TextView) objects[8],
            (TextView) objects[2],
            (TextView) objects[9],
            (View) objects[35],
            (View) objects[38]
        );

        // The tags on bound views were only needed by mapBindings, which has already read them, so
        // they are cleared here.
        this.rootRelativeLayout.setTag(null);
        this.nameField.setTag(null);
        this.emailField.setTag(null);
        this.passwordField.setTag(null);

        this.mboundView1 = (RelativeLayout) objects[1];
        this.mboundView1.setTag(null);

        // Links the included top bar to this binding so its rebind requests go through this parent
        // binding.
        setContainedBinding(this.topBarInclude);

        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.hintText.setTag(null);
        this.errorText.setTag(null);
        this.actionText.setTag(null);
        this.captionText.setTag(null);

        // Stores this binding on the root view so a later lookup for the same view returns it
        // instead of binding again.
        setRootTag(view);
        // Marks bit 2 dirty and schedules the first pass, so the fonts are applied even if nothing
        // else changes.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock; the include is asked afterwards because it keeps
        // its own flags.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.topBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because bit 2 is the only bit this class tests.
            this.mDirtyFlags = 2L;
        }
        // The include is invalidated too, so a full rebind also refreshes the top bar.
        this.topBarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: an invalidateAll arriving after this point sets the
        // bit again and requests another pass, so no change is lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Font calls run only when bit 2 was set; in a pass where only the include had pending
        // work, dirtyFlags is 0 here and they are skipped.
        if ((dirtyFlags & 2) != 0) {
            FontApplier.setEditTextFont(this.nameField, "RobotoRegular");
            FontApplier.setEditTextFont(this.emailField, "RobotoRegular");
            FontApplier.setEditTextFont(this.passwordField, "RobotoRegular");
            FontApplier.setTextViewFont(this.titleText, "RobotoRegular");
            FontApplier.setTextViewFont(this.subtitleText, "RobotoRegular");
            FontApplier.setTextViewFont(this.hintText, "RobotoMedium");
            FontApplier.setTextViewFont(this.errorText, "RobotoRegular");
            FontApplier.setTextViewFont(this.actionText, "RobotoRegular");
            FontApplier.setTextViewFont(this.captionText, "RobotoMedium");
        }

        // Runs after the local views so the include's pending bindings execute within the same
        // pass.
        ViewDataBinding.executeBindingsOn(this.topBarInclude);

    }

}
