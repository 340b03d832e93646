/*
 * Holds final references to every view of a long input form, so callers reach each view through a
 * named field instead of an id lookup. Text entries come in up to three layers per topic: a
 * TextInputLayout, an EditTextWithCustomError and a plain EditText, each kept as a separate field.
 * Five numbered row containers, fifteen caption TextViews, twelve divider Views, four icons,
 * several wrapper layouts and a nested ContentSectionBinding complete the set. All of them arrive
 * through the single constructor in one fixed order and are stored as given.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.utils.views.EditTextWithCustomError;

import com.google.android.material.textfield.TextInputLayout;

public abstract class FormBinding extends ViewDataBinding {
    public final LinearLayout formLayout;
    public final RelativeLayout contentLayout;

    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    public final ImageView iconFourth;

    /**
     * Email, password, phone, date, city, zip and country each have an EditTextWithCustomError
     * field beside an EditText field. These are separate references, so a change must pick the one
     * it actually means.
     */
    public final EditTextWithCustomError emailInput;
    public final EditText emailEdit;
    public final EditTextWithCustomError passwordInput;
    public final EditText passwordEdit;
    public final TextView labelFirst;

    public final TextView labelSecond;
    public final EditTextWithCustomError phoneInput;
    public final EditText phoneEdit;

    public final EditTextWithCustomError dateInput;
    public final EditText dateEdit;
    /**
     * addressEdit has no EditTextWithCustomError partner, unlike the topics around it. The address
     * entry is reached only through this EditText and addressLayout.
     */
    public final EditText addressEdit;

    public final TextView labelThird;
    public final EditTextWithCustomError cityInput;
    public final EditText cityEdit;
    /**
     * stateEdit, like addressEdit, is only a plain EditText. Unlike addressEdit, it also has no
     * TextInputLayout field.
     */
    public final EditText stateEdit;

    public final EditTextWithCustomError zipInput;
    public final EditText zipEdit;

    public final EditTextWithCustomError countryInput;
    /**
     * countryEdit has an EditTextWithCustomError partner but no TextInputLayout field.
     */
    public final EditText countryEdit;

    /**
     * There are seven TextInputLayout wrappers, one each for email, password, phone, date,
     * address, city and zip. State and country have none here.
     */
    public final TextInputLayout emailLayout;
    public final TextInputLayout passwordLayout;

    public final TextInputLayout phoneLayout;
    public final TextInputLayout dateLayout;

    public final TextInputLayout addressLayout;
    public final TextInputLayout cityLayout;

    public final TextInputLayout zipLayout;
    public final LinearLayout buttonLayout;

    public final LinearLayout footerLayout;
    public final RelativeLayout progressLayout;

    public final LinearLayout sectionLayout;
    public final LinearLayout sectionFooter;
    /**
     * NestedScrollView scrolls its single child and takes part in nested scrolling with parents
     * and children that support it.
     */
    public final NestedScrollView scrollView;

    /**
     * These are five numbered RelativeLayout rows. The names carry a sequence only, so which entry
     * each row holds is set by the layout, not by this class.
     */
    public final RelativeLayout rowOneLayout;
    public final RelativeLayout rowTwoLayout;

    public final RelativeLayout rowThreeLayout;
    public final RelativeLayout rowFourLayout;

    public final RelativeLayout rowFiveLayout;
    public final LinearLayout checkboxLayout;

    public final ImageView helpIcon;
    /**
     * A nested ContentSectionBinding; views inside it are reached through that object rather than
     * through fields here.
     */
    public final ContentSectionBinding toolbarBinding;

    /**
     * There are fifteen captions, captionOne to captionFifteen, all typed TextView, and their
     * names give position only.
     */
    public final TextView captionOne;
    public final TextView captionTwo;

    public final TextView captionThree;
    public final TextView captionFour;

    public final TextView captionFive;
    public final TextView captionSix;

    public final TextView captionSeven;
    public final TextView captionEight;

    public final TextView captionNine;
    public final TextView captionTen;

    public final TextView captionEleven;
    public final TextView captionTwelve;

    public final TextView captionThirteen;
    public final TextView captionFourteen;

    public final TextView captionFifteen;
    /**
     * There are twelve dividers, dividerOne to dividerTwelve, typed only as View, so any view kind
     * in the layout can back them.
     */
    public final View dividerOne;

    public final View dividerTwo;
    public final View dividerThree;

    public final View dividerFour;
    public final View dividerFive;

    public final View dividerSix;
    public final View dividerSeven;

    public final View dividerEight;
    public final View dividerNine;

    public final View dividerTen;
    public final View dividerEleven;

    public final View dividerTwelve;

    /**
     * Takes seventy-three views by position after the three base arguments. Many share a type,
     * such as fifteen TextView captions, twelve View dividers and seven TextInputLayouts, so a
     * swapped pair compiles and silently binds a view to the wrong field. Keep this parameter
     * order in step with every caller.
     */
    public FormBinding(Object bindingComponent, View root, int localFieldCount,
                       LinearLayout formLayout, RelativeLayout contentLayout,
                       ImageView iconFirst, ImageView iconSecond, ImageView iconThird, ImageView iconFourth,
                       EditTextWithCustomError emailInput, EditText emailEdit,
                       EditTextWithCustomError passwordInput, EditText passwordEdit,
                       TextView labelFirst, TextView labelSecond,
                       EditTextWithCustomError phoneInput, EditText phoneEdit,
                       EditTextWithCustomError dateInput, EditText dateEdit, EditText addressEdit, TextView labelThird,
                       EditTextWithCustomError cityInput, EditText cityEdit, EditText stateEdit,
                       EditTextWithCustomError zipInput, EditText zipEdit,
                       EditTextWithCustomError countryInput, EditText countryEdit,
                       TextInputLayout emailLayout, TextInputLayout passwordLayout, TextInputLayout phoneLayout,
                       TextInputLayout dateLayout, TextInputLayout addressLayout,
                       TextInputLayout cityLayout, TextInputLayout zipLayout, LinearLayout buttonLayout,
                       LinearLayout footerLayout, RelativeLayout progressLayout, LinearLayout sectionLayout,
                       LinearLayout sectionFooter, NestedScrollView scrollView,
                       RelativeLayout rowOneLayout, RelativeLayout rowTwoLayout, RelativeLayout rowThreeLayout,
                       RelativeLayout rowFourLayout, RelativeLayout rowFiveLayout, LinearLayout checkboxLayout, ImageView helpIcon,
                       ContentSectionBinding toolbarBinding, TextView captionOne, TextView captionTwo, TextView captionThree,
                       TextView captionFour, TextView captionFive, TextView captionSix,
                       TextView captionSeven, TextView captionEight, TextView captionNine,
                       TextView captionTen, TextView captionEleven, TextView captionTwelve,
                       TextView captionThirteen, TextView captionFourteen, TextView captionFifteen,
                       View dividerOne, View dividerTwo,
                       View dividerThree, View dividerFour, View dividerFive, View dividerSix,
                       View dividerSeven, View dividerEight, View dividerNine, View dividerTen,
                       View dividerEleven, View dividerTwelve) {

        // Java requires the base ViewDataBinding to be built first. It receives the root view and
        // the observed-field count before any view is stored.
        super(bindingComponent, root, localFieldCount);

        // Each final field must be assigned exactly once in this constructor. Adding a field
        // without an assignment, or assigning one twice, fails to compile.
        this.formLayout = formLayout;
        this.contentLayout = contentLayout;

        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;

        this.emailInput = emailInput;
        this.emailEdit = emailEdit;
        this.passwordInput = passwordInput;
        this.passwordEdit = passwordEdit;
        this.labelFirst = labelFirst;

        this.labelSecond = labelSecond;
        this.phoneInput = phoneInput;
        this.phoneEdit = phoneEdit;

        this.dateInput = dateInput;
        this.dateEdit = dateEdit;

        this.addressEdit = addressEdit;
        this.labelThird = labelThird;

        this.cityInput = cityInput;
        this.cityEdit = cityEdit;

        this.stateEdit = stateEdit;
        this.zipInput = zipInput;

        this.zipEdit = zipEdit;
        this.countryInput = countryInput;

        this.countryEdit = countryEdit;
        this.emailLayout = emailLayout;

        this.passwordLayout = passwordLayout;
        this.phoneLayout = phoneLayout;

        this.dateLayout = dateLayout;
        this.addressLayout = addressLayout;

        this.cityLayout = cityLayout;
        this.zipLayout = zipLayout;

        this.buttonLayout = buttonLayout;
        this.footerLayout = footerLayout;
        this.progressLayout = progressLayout;

        this.sectionLayout = sectionLayout;
        this.sectionFooter = sectionFooter;
        this.scrollView = scrollView;

        this.rowOneLayout = rowOneLayout;
        this.rowTwoLayout = rowTwoLayout;

        this.rowThreeLayout = rowThreeLayout;
        this.rowFourLayout = rowFourLayout;

        this.rowFiveLayout = rowFiveLayout;
        this.checkboxLayout = checkboxLayout;

        this.helpIcon = helpIcon;
        // The nested binding is stored as given; this constructor neither inspects it nor sets
        // anything on it.
        this.toolbarBinding = toolbarBinding;

        this.captionOne = captionOne;
        this.captionTwo = captionTwo;

        this.captionThree = captionThree;
        this.captionFour = captionFour;

        this.captionFive = captionFive;
        this.captionSix = captionSix;

        this.captionSeven = captionSeven;
        this.captionEight = captionEight;

        this.captionNine = captionNine;
        this.captionTen = captionTen;

        this.captionEleven = captionEleven;
        this.captionTwelve = captionTwelve;

        this.captionThirteen = captionThirteen;
        this.captionFourteen = captionFourteen;

        this.captionFifteen = captionFifteen;
        this.dividerOne = dividerOne;

        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;

        this.dividerFour = dividerFour;
        this.dividerFive = dividerFive;

        this.dividerSix = dividerSix;
        this.dividerSeven = dividerSeven;

        this.dividerEight = dividerEight;
        this.dividerNine = dividerNine;

        this.dividerTen = dividerTen;
        this.dividerEleven = dividerEleven;

        // This is the last assignment. After it the object holds every view it was handed and
        // never replaces any of them.
        this.dividerTwelve = dividerTwelve;

    }
}
