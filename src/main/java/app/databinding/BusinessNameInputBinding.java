/*
 * Gives a screen final, typed references to the views of one layout, so code reaches
 * editBusinessName, its TextInputLayout, the logo images and the error, loading and switch
 * containers without looking them up. The layout has thirteen views plus a nested
 * ContentSectionBinding. A subclass supplies them: the constructor passes the binding component,
 * root and local-field count to ViewDataBinding, then stores each argument in the field of the
 * same name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.utils.views.EditTextWithCustomError;

import com.google.android.material.textfield.TextInputLayout;

public abstract class BusinessNameInputBinding extends ViewDataBinding {

    /**
     * Arguments are matched by position, and several share a type (three ImageViews, four
     * RelativeLayouts, two LinearLayouts, two TextViews). Swapping two of the same type still
     * compiles but leaves each field pointing at the other's view.
     */
    public BusinessNameInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout activityMain2
        , RelativeLayout rlHeader
        , EditTextWithCustomError editBusinessName
        , ImageView imLogoBg
        , ImageView imLogoBg2
        , ImageView imLogoPlaceholder
        , TextInputLayout inputLayoutBusinessName
        , RelativeLayout rlError
        , RelativeLayout rlLoading
        , LinearLayout rlMain
        , RelativeLayout rlSwitch
        , ContentSectionBinding topLayout
        , TextView tvSelectBusiness
        , TextView tvWarningMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityMain2 = activityMain2;
        this.rlHeader = rlHeader;
        this.editBusinessName = editBusinessName;
        this.imLogoBg = imLogoBg;
        this.imLogoBg2 = imLogoBg2;
        this.imLogoPlaceholder = imLogoPlaceholder;
        this.inputLayoutBusinessName = inputLayoutBusinessName;
        this.rlError = rlError;
        this.rlLoading = rlLoading;
        this.rlMain = rlMain;
        this.rlSwitch = rlSwitch;
        this.topLayout = topLayout;
        this.tvSelectBusiness = tvSelectBusiness;
        this.tvWarningMessage = tvWarningMessage;
    }
    public final LinearLayout activityMain2;
    public final RelativeLayout rlHeader;
    public final EditTextWithCustomError editBusinessName;
    public final ImageView imLogoBg;
    public final ImageView imLogoBg2;
    public final ImageView imLogoPlaceholder;
    public final TextInputLayout inputLayoutBusinessName;
    public final RelativeLayout rlError;
    public final RelativeLayout rlLoading;
    public final LinearLayout rlMain;
    public final RelativeLayout rlSwitch;
    /**
     * Holds the binding object of a nested layout as a ContentSectionBinding, not a view; the
     * views inside that layout are reached through this object.
     */
    public final ContentSectionBinding topLayout;
    public final TextView tvSelectBusiness;
    public final TextView tvWarningMessage;

}
