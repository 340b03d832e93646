/*
 * Holds final references to the views of a form: three error-showing edit fields with three
 * TextInputLayouts, a FlowLayout, five ImageViews, a NestedScrollView, eleven section layouts,
 * footer and action layouts, six text views, two plain Views, and the ContentSectionBinding of an
 * included top bar. A concrete subclass passes all of them in once through the constructor.
 * ViewDataBinding receives the component, the root and the local field count, and this class adds
 * no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.utils.flowlayout.FlowLayout;
import co.valrinia.marketing.utils.views.EditTextWithCustomError;

import com.google.android.material.textfield.TextInputLayout;

public abstract class RegisterFormBinding extends ViewDataBinding {
    /**
     * The form keeps two root-level containers, a LinearLayout and a RelativeLayout, each in its
     * own field.
     */
    public final LinearLayout rootLinearLayout;
    public final RelativeLayout rootRelativeLayout;
    public final EditTextWithCustomError nameField;
    public final EditTextWithCustomError emailField;
    public final EditTextWithCustomError passwordField;
    public final FlowLayout tagsFlowLayout;
    public final ImageView photoOne;
    public final ImageView photoTwo;
    public final ImageView photoThree;
    public final ImageView photoFour;
    public final ImageView photoFive;
    /**
     * These three layouts are not linked in code to the edit fields above; any pairing comes only
     * from the views that the subclass passes in.
     */
    public final TextInputLayout nameLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout passwordLayout;
    public final NestedScrollView scrollContainer;
    /**
     * The eleven section layouts can be told apart only by their field names and their argument
     * positions.
     */
    public final RelativeLayout sectionOne;
    public final RelativeLayout sectionTwo;
    public final RelativeLayout sectionThree;
    public final RelativeLayout sectionFour;
    public final RelativeLayout sectionFive;
    public final RelativeLayout sectionSix;
    public final RelativeLayout sectionSeven;
    public final RelativeLayout sectionEight;
    public final RelativeLayout sectionNine;
    public final RelativeLayout sectionTen;
    public final RelativeLayout sectionEleven;
    public final LinearLayout footerLayout;
    public final RelativeLayout submitLayout;
    public final RelativeLayout closeLayout;
    /**
     * This is the only field that holds a child binding rather than a View.
     */
    public final ContentSectionBinding topBarInclude;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView hintText;
    public final TextView errorText;
    public final TextView actionText;
    public final TextView captionText;
    /**
     * These two are typed only as View, so callers get nothing more specific than View methods.
     */
    public final View dividerLine;
    public final View shadowView;

    /**
     * The constructor takes 38 view arguments, and their positions decide everything. The edit
     * fields, the ImageViews, the TextInputLayouts, the section RelativeLayouts and the TextViews
     * each come in runs of the same type, so a shifted argument still compiles and silently stores
     * the wrong view. Every argument is stored as given, including null.
     */
    public RegisterFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLinearLayout, RelativeLayout rootRelativeLayout
        , EditTextWithCustomError nameField, EditTextWithCustomError emailField
        , EditTextWithCustomError passwordField, FlowLayout tagsFlowLayout, ImageView photoOne
        , ImageView photoTwo, ImageView photoThree, ImageView photoFour, ImageView photoFive
        , TextInputLayout nameLayout, TextInputLayout emailLayout, TextInputLayout passwordLayout
        , NestedScrollView scrollContainer, RelativeLayout sectionOne, RelativeLayout sectionTwo
        , RelativeLayout sectionThree, RelativeLayout sectionFour, RelativeLayout sectionFive
        , RelativeLayout sectionSix, RelativeLayout sectionSeven, RelativeLayout sectionEight
        , RelativeLayout sectionNine, RelativeLayout sectionTen, RelativeLayout sectionEleven
        , LinearLayout footerLayout, RelativeLayout submitLayout, RelativeLayout closeLayout
        , ContentSectionBinding topBarInclude, TextView titleText, TextView subtitleText
        , TextView hintText, TextView errorText, TextView actionText, TextView captionText
        , View dividerLine, View shadowView) {
        // ViewDataBinding must be built first, as Java requires; the fields below are final and
        // each is set exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLinearLayout = rootLinearLayout;
        this.rootRelativeLayout = rootRelativeLayout;
        this.nameField = nameField;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.tagsFlowLayout = tagsFlowLayout;
        this.photoOne = photoOne;
        this.photoTwo = photoTwo;
        this.photoThree = photoThree;
        this.photoFour = photoFour;
        this.photoFive = photoFive;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.scrollContainer = scrollContainer;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.sectionFive = sectionFive;
        this.sectionSix = sectionSix;
        this.sectionSeven = sectionSeven;
        this.sectionEight = sectionEight;
        this.sectionNine = sectionNine;
        this.sectionTen = sectionTen;
        this.sectionEleven = sectionEleven;
        this.footerLayout = footerLayout;
        this.submitLayout = submitLayout;
        this.closeLayout = closeLayout;
        this.topBarInclude = topBarInclude;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.actionText = actionText;
        this.captionText = captionText;
        this.dividerLine = dividerLine;
        this.shadowView = shadowView;
    }
}
