/*
 * Stores final typed references to the views of a registration form: two custom edit fields, two
 * TextInputLayouts, two RecyclerViews, a progress wheel, a scroll container, images, containers
 * and texts. It also holds a nested ContentSectionBinding for an included section. A concrete
 * subclass passes them all in once through the constructor; nothing here binds values or keeps
 * state.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.valrinia.marketing.utils.ProgressWheel;
import co.valrinia.marketing.utils.views.EditTextWithCustomError;

import com.google.android.material.textfield.TextInputLayout;

public abstract class RegistrationFormBinding extends ViewDataBinding
{
    public final LinearLayout bottomLayout;
    public final ImageView closeImage;
    public final RelativeLayout contentLayout;
    /**
     * Both edit fields share the custom type, so swapping their constructor arguments still
     * compiles.
     */
    public final EditTextWithCustomError etPassword;
    public final EditTextWithCustomError etReenterEmail;
    public final LinearLayout formLayout;
    public final ImageView iconImage;
    public final TextInputLayout inputLayoutPassword;
    public final TextInputLayout inputLayoutReenterEmail;
    public final LinearLayout linearLayout5;
    public final ImageView logoImage;
    public final NestedScrollView nestedscroll;
    public final ImageView passeyeImage;
    public final ProgressWheel progressWheel2;
    /**
     * Two separate RecyclerViews, each showing nothing until an adapter and layout manager are
     * attached; this class attaches neither.
     */
    public final RecyclerView recycleremail;
    public final RecyclerView recyclerview;
    public final RelativeLayout rlContacts;
    public final RelativeLayout rlEmail;
    public final RelativeLayout rlOterms;
    public final RelativeLayout rlProgress;
    public final RelativeLayout rlReenterEmail;
    public final LinearLayout termsLayout;
    /**
     * Differs from toplayout below only in letter case: this one is a RelativeLayout view and that
     * one a nested binding, so a slip in case picks the wrong member.
     */
    public final RelativeLayout topLayout;
    /**
     * Nested binding of an included section; its views are reached through it, not through fields
     * here.
     */
    public final ContentSectionBinding toplayout;
    public final TextView tvCaption;
    public final TextView tvEmailerror;
    public final TextView tvPass;
    public final TextView tvPasserror;
    public final TextView tvSubtitle;
    /**
     * Parameter order differs from declaration order. For example, contentLayout is the second
     * argument but declared third, and closeImage is the fourth argument but declared second.
     * Same-type runs such as four ImageViews or five RelativeLayouts compile even when swapped,
     * binding fields to the wrong views.
     */
    public RegistrationFormBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final LinearLayout bottomLayout, final RelativeLayout contentLayout, final LinearLayout formLayout, final ImageView closeImage, final ImageView iconImage, final ImageView logoImage, final ImageView passeyeImage, final EditTextWithCustomError etPassword, final EditTextWithCustomError etReenterEmail, final TextInputLayout inputLayoutPassword, final TextInputLayout inputLayoutReenterEmail, final LinearLayout linearLayout5, final NestedScrollView nestedscroll, final ProgressWheel progressWheel2, final RecyclerView recycleremail, final RecyclerView recyclerview, final RelativeLayout rlContacts, final RelativeLayout rlEmail, final RelativeLayout rlOterms, final RelativeLayout rlProgress, final RelativeLayout rlReenterEmail, final LinearLayout termsLayout, final RelativeLayout topLayout, final ContentSectionBinding toplayout, final TextView tvCaption, final TextView tvEmailerror, final TextView tvPass, final TextView tvPasserror, final TextView tvSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.formLayout = formLayout;
        this.closeImage = closeImage;
        this.iconImage = iconImage;
        this.logoImage = logoImage;
        this.passeyeImage = passeyeImage;
        this.etPassword = etPassword;
        this.etReenterEmail = etReenterEmail;
        this.inputLayoutPassword = inputLayoutPassword;
        this.inputLayoutReenterEmail = inputLayoutReenterEmail;
        this.linearLayout5 = linearLayout5;
        this.nestedscroll = nestedscroll;
        this.progressWheel2 = progressWheel2;
        this.recycleremail = recycleremail;
        this.recyclerview = recyclerview;
        this.rlContacts = rlContacts;
        this.rlEmail = rlEmail;
        this.rlOterms = rlOterms;
        this.rlProgress = rlProgress;
        this.rlReenterEmail = rlReenterEmail;
        this.termsLayout = termsLayout;
        this.topLayout = topLayout;
        this.toplayout = toplayout;
        this.tvCaption = tvCaption;
        this.tvEmailerror = tvEmailerror;
        this.tvPass = tvPass;
        this.tvPasserror = tvPasserror;
        this.tvSubtitle = tvSubtitle;
    }
}
