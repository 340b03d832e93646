/*
 * Declares an abstract binding base that only holds references to views. The constructor takes the
 * binding component, the root view and a local field count for ViewDataBinding, followed by one
 * argument per view. It stores each argument in the public final field of the same name. No method
 * here reads, checks or changes a view, so any use of the views goes through these fields after
 * construction. The arguments are positional and many share a type, so the order in which a caller
 * passes them decides which view sits behind which name.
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
import androidx.recyclerview.widget.RecyclerView;

import co.valrinia.marketing.utils.flowlayout.FlowLayout;
import co.valrinia.marketing.utils.views.EditTextWithCustomError;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Being abstract, this class is only instantiated through a subclass, and that subclass's
 * constructor must supply every view argument. Nothing here implements executeBindings,
 * hasPendingBindings, invalidateAll or the other abstract ViewDataBinding methods, so those also
 * fall to the subclass.
 */
public abstract class FormBaseBinding extends ViewDataBinding {
  // fields
  public final RelativeLayout headerLayout;
  /**
   * This is the first of four FlowLayout fields, with chipsLayout, secondaryTagsLayout and
   * footerTagsLayout. FlowLayout is imported from a utils package rather than the Android
   * framework, so its layout behaviour is defined there and not here.
   */
  public final FlowLayout tagsLayout;
  /**
   * The eleven fields from titleEdit to websiteEdit, except descriptionEdit, share the type
   * EditTextWithCustomError. Because of that, the compiler cannot catch two of them being passed
   * in swapped order; only parameter position decides which view each name holds.
   */
  public final EditTextWithCustomError titleEdit;
  public final EditTextWithCustomError emailEdit;
  /**
   * This is the only field typed as plain EditText. Giving it the custom type means changing the
   * matching constructor parameter as well, because assigning an EditText argument to an
   * EditTextWithCustomError field does not compile.
   */
  public final EditText descriptionEdit;
  public final EditTextWithCustomError nameEdit;
  public final EditTextWithCustomError phoneEdit;
  public final EditTextWithCustomError addressEdit;
  public final EditTextWithCustomError cityEdit;
  public final EditTextWithCustomError zipEdit;
  public final EditTextWithCustomError stateEdit;
  public final EditTextWithCustomError countryEdit;
  public final EditTextWithCustomError companyEdit;
  public final EditTextWithCustomError websiteEdit;
  public final FlowLayout chipsLayout;
  public final FlowLayout secondaryTagsLayout;
  /**
   * There are fifteen ImageView fields, firstIcon to fifteenthIcon, named only by ordinal. The
   * ordinal matches the field's position among the ImageView parameters of the constructor, and
   * nothing in this code ties it to a place on screen.
   */
  public final ImageView firstIcon;
  public final ImageView secondIcon;
  public final ImageView thirdIcon;
  public final ImageView fourthIcon;
  public final ImageView fifthIcon;
  public final ImageView sixthIcon;
  public final ImageView seventhIcon;
  public final ImageView eighthIcon;
  public final ImageView ninthIcon;
  public final ImageView tenthIcon;
  public final ImageView eleventhIcon;
  public final ImageView twelfthIcon;
  public final ImageView thirteenthIcon;
  public final ImageView fourteenthIcon;
  public final ImageView fifteenthIcon;
  /**
   * There are eleven TextInputLayout fields from the Material Components library, again named only
   * by ordinal. Nothing in this class links an input layout to any of the edit fields above; any
   * such pairing is up to the code that reads them.
   */
  public final TextInputLayout firstInputLayout;
  public final TextInputLayout secondInputLayout;
  public final TextInputLayout thirdInputLayout;
  public final TextInputLayout fourthInputLayout;
  public final TextInputLayout fifthInputLayout;
  public final TextInputLayout sixthInputLayout;
  public final TextInputLayout seventhInputLayout;
  public final TextInputLayout eighthInputLayout;
  public final TextInputLayout ninthInputLayout;
  public final TextInputLayout tenthInputLayout;
  public final TextInputLayout eleventhInputLayout;
  /**
   * The LinearLayout fields run from first to sixth here, while seventhLinearLayout and
   * eighthLinearLayout appear further down between RelativeLayout fields. Field order means
   * nothing to Java, but the constructor parameters follow the same interleaving, and there the
   * order matters to every caller.
   */
  public final LinearLayout firstLinearLayout;
  public final LinearLayout secondLinearLayout;
  public final LinearLayout thirdLinearLayout;
  public final LinearLayout fourthLinearLayout;
  public final LinearLayout fifthLinearLayout;
  public final LinearLayout sixthLinearLayout;
  /**
   * RelativeLayout is the most common type in this class: headerLayout plus firstRelativeLayout to
   * fortySecondRelativeLayout, forty-three fields in all. The run is broken by recyclerView and
   * two LinearLayout fields, and each keeps its place in the constructor's parameter list.
   */
  public final RelativeLayout firstRelativeLayout;
  public final RelativeLayout secondRelativeLayout;
  /**
   * This is the only RecyclerView, stored exactly as given. No adapter or layout manager is
   * attached here.
   */
  public final RecyclerView recyclerView;
  public final RelativeLayout thirdRelativeLayout;
  public final RelativeLayout fourthRelativeLayout;
  public final RelativeLayout fifthRelativeLayout;
  public final RelativeLayout sixthRelativeLayout;
  public final RelativeLayout seventhRelativeLayout;
  public final RelativeLayout eighthRelativeLayout;
  public final RelativeLayout ninthRelativeLayout;
  public final RelativeLayout tenthRelativeLayout;
  public final RelativeLayout eleventhRelativeLayout;
  public final LinearLayout seventhLinearLayout;
  public final RelativeLayout twelfthRelativeLayout;
  public final RelativeLayout thirteenthRelativeLayout;
  public final RelativeLayout fourteenthRelativeLayout;
  public final RelativeLayout fifteenthRelativeLayout;
  public final RelativeLayout sixteenthRelativeLayout;
  public final RelativeLayout seventeenthRelativeLayout;
  public final RelativeLayout eighteenthRelativeLayout;
  public final RelativeLayout nineteenthRelativeLayout;
  public final RelativeLayout twentiethRelativeLayout;
  public final RelativeLayout twentyFirstRelativeLayout;
  public final RelativeLayout twentySecondRelativeLayout;
  public final LinearLayout eighthLinearLayout;
  public final RelativeLayout twentyThirdRelativeLayout;
  public final RelativeLayout twentyFourthRelativeLayout;
  public final RelativeLayout twentyFifthRelativeLayout;
  public final RelativeLayout twentySixthRelativeLayout;
  public final RelativeLayout twentySeventhRelativeLayout;
  public final RelativeLayout twentyEighthRelativeLayout;
  public final RelativeLayout twentyNinthRelativeLayout;
  public final RelativeLayout thirtiethRelativeLayout;
  public final RelativeLayout thirtyFirstRelativeLayout;
  public final RelativeLayout thirtySecondRelativeLayout;
  public final RelativeLayout thirtyThirdRelativeLayout;
  public final RelativeLayout thirtyFourthRelativeLayout;
  public final RelativeLayout thirtyFifthRelativeLayout;
  public final RelativeLayout thirtySixthRelativeLayout;
  public final RelativeLayout thirtySeventhRelativeLayout;
  public final RelativeLayout thirtyEighthRelativeLayout;
  public final RelativeLayout thirtyNinthRelativeLayout;
  public final RelativeLayout fortiethRelativeLayout;
  public final RelativeLayout fortyFirstRelativeLayout;
  public final RelativeLayout fortySecondRelativeLayout;
  /**
   * Like every field, this is set once from its argument and may hold null if the caller passes
   * null, because no argument is checked.
   */
  public final NestedScrollView nestedScrollView;
  public final FlowLayout footerTagsLayout;
  /**
   * Unlike the other fields, this holds a nested binding object, ContentSectionBinding, rather
   * than a View. This class only keeps the reference: registering it with setContainedBinding and
   * forwarding invalidateAll to it are left to a subclass, as the concrete bindings in this
   * package do with their own included binding.
   */
  public final ContentSectionBinding topBarBinding;
  /**
   * There are twenty-six TextView fields, firstTextView to twentySixthTextView, whose ordinal
   * follows parameter position only.
   */
  public final TextView firstTextView;
  public final TextView secondTextView;
  public final TextView thirdTextView;
  public final TextView fourthTextView;
  public final TextView fifthTextView;
  public final TextView sixthTextView;
  public final TextView seventhTextView;
  public final TextView eighthTextView;
  public final TextView ninthTextView;
  public final TextView tenthTextView;
  public final TextView eleventhTextView;
  public final TextView twelfthTextView;
  public final TextView thirteenthTextView;
  public final TextView fourteenthTextView;
  public final TextView fifteenthTextView;
  public final TextView sixteenthTextView;
  public final TextView seventeenthTextView;
  public final TextView eighteenthTextView;
  public final TextView nineteenthTextView;
  public final TextView twentiethTextView;
  public final TextView twentyFirstTextView;
  public final TextView twentySecondTextView;
  public final TextView twentyThirdTextView;
  public final TextView twentyFourthTextView;
  public final TextView twentyFifthTextView;
  public final TextView twentySixthTextView;
  /**
   * These five fields are typed as plain View, the most general type in the class, so a caller can
   * pass any View subclass for them without a narrowing cast.
   */
  public final View firstDividerView;
  public final View secondDividerView;
  public final View thirdDividerView;
  public final View fourthDividerView;
  public final View fifthDividerView;

  /**
   * The constructor takes the three ViewDataBinding arguments first, then the views in the same
   * order as the field declarations. The concrete bindings in this package call their bases this
   * way, casting entries of the Object array from mapBindings to each parameter type. If a layout
   * changes a view's type, the failure is therefore a ClassCastException in that caller, not in
   * this constructor.
   */
  public FormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RelativeLayout headerLayout
      , FlowLayout tagsLayout
      , EditTextWithCustomError titleEdit
      , EditTextWithCustomError emailEdit
      , EditText descriptionEdit
      , EditTextWithCustomError nameEdit
      , EditTextWithCustomError phoneEdit
      , EditTextWithCustomError addressEdit
      , EditTextWithCustomError cityEdit
      , EditTextWithCustomError zipEdit
      , EditTextWithCustomError stateEdit
      , EditTextWithCustomError countryEdit
      , EditTextWithCustomError companyEdit
      , EditTextWithCustomError websiteEdit
      , FlowLayout chipsLayout
      , FlowLayout secondaryTagsLayout
      , ImageView firstIcon
      , ImageView secondIcon
      , ImageView thirdIcon
      , ImageView fourthIcon
      , ImageView fifthIcon
      , ImageView sixthIcon
      , ImageView seventhIcon
      , ImageView eighthIcon
      , ImageView ninthIcon
      , ImageView tenthIcon
      , ImageView eleventhIcon
      , ImageView twelfthIcon
      , ImageView thirteenthIcon
      , ImageView fourteenthIcon
      , ImageView fifteenthIcon
      , TextInputLayout firstInputLayout
      , TextInputLayout secondInputLayout
      , TextInputLayout thirdInputLayout
      , TextInputLayout fourthInputLayout
      , TextInputLayout fifthInputLayout
      , TextInputLayout sixthInputLayout
      , TextInputLayout seventhInputLayout
      , TextInputLayout eighthInputLayout
      , TextInputLayout ninthInputLayout
      , TextInputLayout tenthInputLayout
      , TextInputLayout eleventhInputLayout
      , LinearLayout firstLinearLayout
      , LinearLayout secondLinearLayout
      , LinearLayout thirdLinearLayout
      , LinearLayout fourthLinearLayout
      , LinearLayout fifthLinearLayout
      , LinearLayout sixthLinearLayout
      , RelativeLayout firstRelativeLayout
      , RelativeLayout secondRelativeLayout
      , RecyclerView recyclerView
      , RelativeLayout thirdRelativeLayout
      , RelativeLayout fourthRelativeLayout
      , RelativeLayout fifthRelativeLayout
      , RelativeLayout sixthRelativeLayout
      , RelativeLayout seventhRelativeLayout
      , RelativeLayout eighthRelativeLayout
      , RelativeLayout ninthRelativeLayout
      , RelativeLayout tenthRelativeLayout
      , RelativeLayout eleventhRelativeLayout
      , LinearLayout seventhLinearLayout
      , RelativeLayout twelfthRelativeLayout
      , RelativeLayout thirteenthRelativeLayout
      , RelativeLayout fourteenthRelativeLayout
      , RelativeLayout fifteenthRelativeLayout
      , RelativeLayout sixteenthRelativeLayout
      , RelativeLayout seventeenthRelativeLayout
      , RelativeLayout eighteenthRelativeLayout
      , RelativeLayout nineteenthRelativeLayout
      , RelativeLayout twentiethRelativeLayout
      , RelativeLayout twentyFirstRelativeLayout
      , RelativeLayout twentySecondRelativeLayout
      , LinearLayout eighthLinearLayout
      , RelativeLayout twentyThirdRelativeLayout
      , RelativeLayout twentyFourthRelativeLayout
      , RelativeLayout twentyFifthRelativeLayout
      , RelativeLayout twentySixthRelativeLayout
      , RelativeLayout twentySeventhRelativeLayout
      , RelativeLayout twentyEighthRelativeLayout
      , RelativeLayout twentyNinthRelativeLayout
      , RelativeLayout thirtiethRelativeLayout
      , RelativeLayout thirtyFirstRelativeLayout
      , RelativeLayout thirtySecondRelativeLayout
      , RelativeLayout thirtyThirdRelativeLayout
      , RelativeLayout thirtyFourthRelativeLayout
      , RelativeLayout thirtyFifthRelativeLayout
      , RelativeLayout thirtySixthRelativeLayout
      , RelativeLayout thirtySeventhRelativeLayout
      , RelativeLayout thirtyEighthRelativeLayout
      , RelativeLayout thirtyNinthRelativeLayout
      , RelativeLayout fortiethRelativeLayout
      , RelativeLayout fortyFirstRelativeLayout
      , RelativeLayout fortySecondRelativeLayout
      , NestedScrollView nestedScrollView
      , FlowLayout footerTagsLayout
      , ContentSectionBinding topBarBinding
      , TextView firstTextView
      , TextView secondTextView
      , TextView thirdTextView
      , TextView fourthTextView
      , TextView fifthTextView
      , TextView sixthTextView
      , TextView seventhTextView
      , TextView eighthTextView
      , TextView ninthTextView
      , TextView tenthTextView
      , TextView eleventhTextView
      , TextView twelfthTextView
      , TextView thirteenthTextView
      , TextView fourteenthTextView
      , TextView fifteenthTextView
      , TextView sixteenthTextView
      , TextView seventeenthTextView
      , TextView eighteenthTextView
      , TextView nineteenthTextView
      , TextView twentiethTextView
      , TextView twentyFirstTextView
      , TextView twentySecondTextView
      , TextView twentyThirdTextView
      , TextView twentyFourthTextView
      , TextView twentyFifthTextView
      , TextView twentySixthTextView
      , View firstDividerView
      , View secondDividerView
      , View thirdDividerView
      , View fourthDividerView
      , View fifthDividerView) {
    // Java requires this call to come first, so the ViewDataBinding base is set up before any view
    // field is assigned. The component, root and count are handed on unchanged, and the subclasses
    // in this package pass 1 as the count.
    super(_bindingComponent, _root, _localFieldCount);
    // One-to-one copies follow, with no null check and no conversion. Each field ends up pointing
    // at the very object the caller passed, and the fields are final, so none can be replaced
    // afterwards.
    this.headerLayout = headerLayout;
    this.tagsLayout = tagsLayout;
    this.titleEdit = titleEdit;
    this.emailEdit = emailEdit;
    this.descriptionEdit = descriptionEdit;
    this.nameEdit = nameEdit;
    this.phoneEdit = phoneEdit;
    this.addressEdit = addressEdit;
    this.cityEdit = cityEdit;
    this.zipEdit = zipEdit;
    this.stateEdit = stateEdit;
    this.countryEdit = countryEdit;
    this.companyEdit = companyEdit;
    this.websiteEdit = websiteEdit;
    this.chipsLayout = chipsLayout;
    this.secondaryTagsLayout = secondaryTagsLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
    this.sixthIcon = sixthIcon;
    this.seventhIcon = seventhIcon;
    this.eighthIcon = eighthIcon;
    this.ninthIcon = ninthIcon;
    this.tenthIcon = tenthIcon;
    this.eleventhIcon = eleventhIcon;
    this.twelfthIcon = twelfthIcon;
    this.thirteenthIcon = thirteenthIcon;
    this.fourteenthIcon = fourteenthIcon;
    this.fifteenthIcon = fifteenthIcon;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.thirdInputLayout = thirdInputLayout;
    this.fourthInputLayout = fourthInputLayout;
    this.fifthInputLayout = fifthInputLayout;
    this.sixthInputLayout = sixthInputLayout;
    this.seventhInputLayout = seventhInputLayout;
    this.eighthInputLayout = eighthInputLayout;
    this.ninthInputLayout = ninthInputLayout;
    this.tenthInputLayout = tenthInputLayout;
    this.eleventhInputLayout = eleventhInputLayout;
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.thirdLinearLayout = thirdLinearLayout;
    this.fourthLinearLayout = fourthLinearLayout;
    this.fifthLinearLayout = fifthLinearLayout;
    this.sixthLinearLayout = sixthLinearLayout;
    this.firstRelativeLayout = firstRelativeLayout;
    this.secondRelativeLayout = secondRelativeLayout;
    this.recyclerView = recyclerView;
    this.thirdRelativeLayout = thirdRelativeLayout;
    this.fourthRelativeLayout = fourthRelativeLayout;
    this.fifthRelativeLayout = fifthRelativeLayout;
    this.sixthRelativeLayout = sixthRelativeLayout;
    this.seventhRelativeLayout = seventhRelativeLayout;
    this.eighthRelativeLayout = eighthRelativeLayout;
    this.ninthRelativeLayout = ninthRelativeLayout;
    this.tenthRelativeLayout = tenthRelativeLayout;
    this.eleventhRelativeLayout = eleventhRelativeLayout;
    this.seventhLinearLayout = seventhLinearLayout;
    this.twelfthRelativeLayout = twelfthRelativeLayout;
    this.thirteenthRelativeLayout = thirteenthRelativeLayout;
    this.fourteenthRelativeLayout = fourteenthRelativeLayout;
    this.fifteenthRelativeLayout = fifteenthRelativeLayout;
    this.sixteenthRelativeLayout = sixteenthRelativeLayout;
    this.seventeenthRelativeLayout = seventeenthRelativeLayout;
    this.eighteenthRelativeLayout = eighteenthRelativeLayout;
    this.nineteenthRelativeLayout = nineteenthRelativeLayout;
    this.twentiethRelativeLayout = twentiethRelativeLayout;
    this.twentyFirstRelativeLayout = twentyFirstRelativeLayout;
    this.twentySecondRelativeLayout = twentySecondRelativeLayout;
    this.eighthLinearLayout = eighthLinearLayout;
    this.twentyThirdRelativeLayout = twentyThirdRelativeLayout;
    this.twentyFourthRelativeLayout = twentyFourthRelativeLayout;
    this.twentyFifthRelativeLayout = twentyFifthRelativeLayout;
    this.twentySixthRelativeLayout = twentySixthRelativeLayout;
    this.twentySeventhRelativeLayout = twentySeventhRelativeLayout;
    this.twentyEighthRelativeLayout = twentyEighthRelativeLayout;
    this.twentyNinthRelativeLayout = twentyNinthRelativeLayout;
    this.thirtiethRelativeLayout = thirtiethRelativeLayout;
    this.thirtyFirstRelativeLayout = thirtyFirstRelativeLayout;
    this.thirtySecondRelativeLayout = thirtySecondRelativeLayout;
    this.thirtyThirdRelativeLayout = thirtyThirdRelativeLayout;
    this.thirtyFourthRelativeLayout = thirtyFourthRelativeLayout;
    this.thirtyFifthRelativeLayout = thirtyFifthRelativeLayout;
    this.thirtySixthRelativeLayout = thirtySixthRelativeLayout;
    this.thirtySeventhRelativeLayout = thirtySeventhRelativeLayout;
    this.thirtyEighthRelativeLayout = thirtyEighthRelativeLayout;
    this.thirtyNinthRelativeLayout = thirtyNinthRelativeLayout;
    this.fortiethRelativeLayout = fortiethRelativeLayout;
    this.fortyFirstRelativeLayout = fortyFirstRelativeLayout;
    this.fortySecondRelativeLayout = fortySecondRelativeLayout;
    this.nestedScrollView = nestedScrollView;
    this.footerTagsLayout = footerTagsLayout;
    // The nested binding is stored as-is. A subclass that calls setContainedBinding on it can only
    // do so after this constructor returns, which Java's super-first ordering already ensures.
    this.topBarBinding = topBarBinding;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.eighthTextView = eighthTextView;
    this.ninthTextView = ninthTextView;
    this.tenthTextView = tenthTextView;
    this.eleventhTextView = eleventhTextView;
    this.twelfthTextView = twelfthTextView;
    this.thirteenthTextView = thirteenthTextView;
    this.fourteenthTextView = fourteenthTextView;
    this.fifteenthTextView = fifteenthTextView;
    this.sixteenthTextView = sixteenthTextView;
    this.seventeenthTextView = seventeenthTextView;
    this.eighteenthTextView = eighteenthTextView;
    this.nineteenthTextView = nineteenthTextView;
    this.twentiethTextView = twentiethTextView;
    this.twentyFirstTextView = twentyFirstTextView;
    this.twentySecondTextView = twentySecondTextView;
    this.twentyThirdTextView = twentyThirdTextView;
    this.twentyFourthTextView = twentyFourthTextView;
    this.twentyFifthTextView = twentyFifthTextView;
    this.twentySixthTextView = twentySixthTextView;
    // These are the last assignments. Every final field must be assigned on this path for the
    // class to compile, so a new field added without a matching assignment here fails to build.
    this.firstDividerView = firstDividerView;
    this.secondDividerView = secondDividerView;
    this.thirdDividerView = thirdDividerView;
    this.fourthDividerView = fourthDividerView;
    this.fifthDividerView = fifthDividerView;
  }
}
