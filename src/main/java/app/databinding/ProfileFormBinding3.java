/*
 * Holds final references to the views of a form screen: an error-showing edit field, a
 * TextInputLayout, a FlowLayout, an image, two scroll containers, a ProgressBar, several action
 * and footer layouts, two text views, and the ContentSectionBinding of an included top bar. A
 * concrete subclass passes every reference once through the constructor. ViewDataBinding receives
 * the component, the root and the local field count, and this class adds no binding state or
 * logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.utils.flowlayout.FlowLayout;
import co.valrinia.marketing.utils.views.EditTextWithCustomError;
import co.valrinia.marketing.utils.views.InteractiveScrollView;

import com.google.android.material.textfield.TextInputLayout;

public abstract class ProfileFormBinding3 extends ViewDataBinding {
    public final LinearLayout containerLayout;
    public final RelativeLayout headerLayout;
    public final EditTextWithCustomError emailInput;
    public final FlowLayout tagsLayout;
    public final ImageView avatarImage;
    public final TextInputLayout passwordLayout;
    /**
     * The NestedScrollView here and the InteractiveScrollView further down are separate fields,
     * each filled from its own argument.
     */
    public final NestedScrollView scrollContainer;
    public final ProgressBar loadingBar;
    public final RelativeLayout submitLayout;
    public final RelativeLayout cancelLayout;
    public final RelativeLayout footerLayout;
    public final LinearLayout bodyLayout;
    public final InteractiveScrollView interactiveScroll;
    public final LinearLayout actionsLayout;
    /**
     * Holds the included layout's binding object rather than a View.
     */
    public final ContentSectionBinding topBar;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Arguments must arrive in this exact order. Same-typed neighbours, such as submitLayout,
     * cancelLayout and footerLayout, or titleText and subtitleText, compile when swapped and then
     * point at the wrong views. Nothing is null-checked.
     */
    public ProfileFormBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout containerLayout, RelativeLayout headerLayout, EditTextWithCustomError emailInput
        , FlowLayout tagsLayout, ImageView avatarImage, TextInputLayout passwordLayout
        , NestedScrollView scrollContainer, ProgressBar loadingBar, RelativeLayout submitLayout
        , RelativeLayout cancelLayout, RelativeLayout footerLayout, LinearLayout bodyLayout
        , InteractiveScrollView interactiveScroll, LinearLayout actionsLayout, ContentSectionBinding topBar
        , TextView titleText, TextView subtitleText) {
        // The superclass constructor runs first, as Java requires; then each field is assigned
        // once and, being final, stays fixed.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.headerLayout = headerLayout;
        this.emailInput = emailInput;
        this.tagsLayout = tagsLayout;
        this.avatarImage = avatarImage;
        this.passwordLayout = passwordLayout;
        this.scrollContainer = scrollContainer;
        this.loadingBar = loadingBar;
        this.submitLayout = submitLayout;
        this.cancelLayout = cancelLayout;
        this.footerLayout = footerLayout;
        this.bodyLayout = bodyLayout;
        this.interactiveScroll = interactiveScroll;
        this.actionsLayout = actionsLayout;
        this.topBar = topBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
