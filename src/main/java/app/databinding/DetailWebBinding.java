/*
 * Gathers seventy view references from one layout, including a WebView, a CustomScrollView and an
 * ExpandableHeightListView, into public final fields so callers can reach each one without a
 * lookup. The constructor forwards the binding component, root view and local field count to
 * ViewDataBinding, then assigns every remaining argument to the field of the same name. There are
 * no methods, checks or listeners, so the class itself attaches no behaviour to any of these
 * views.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.utils.CustomScrollView;
import co.valrinia.marketing.utils.ExpandableHeightListView;

/**
 * Abstract, so it cannot be created with new directly; only a subclass can call this constructor.
 */
public abstract class DetailWebBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final RelativeLayout headerLayout;
    public final LinearLayout firstSection;
    public final LinearLayout secondSection;
    public final RelativeLayout thirdSection;
    /**
     * firstIcon sits between thirdSection and fourthSection, so the seven icons are not declared
     * as one block.
     */
    public final ImageView firstIcon;
    public final LinearLayout fourthSection;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;
    public final ImageView fifthIcon;
    public final ImageView sixthIcon;
    public final ImageView seventhIcon;
    /**
     * Five panels and then five rows of matching types follow one after another; constructor
     * arguments in such runs line up with fields only by position.
     */
    public final RelativeLayout firstPanel;
    public final RelativeLayout secondPanel;
    public final RelativeLayout thirdPanel;
    public final RelativeLayout fourthPanel;
    public final RelativeLayout fifthPanel;
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    public final LinearLayout fourthRow;
    public final LinearLayout fifthRow;
    /**
     * Typed as ExpandableHeightListView, so callers can use its own methods without a cast.
     */
    public final ExpandableHeightListView expandableList;
    public final LinearLayout sixthRow;
    public final LinearLayout seventhRow;
    public final LinearLayout eighthRow;
    public final RelativeLayout ninthPanel;
    public final RelativeLayout tenthPanel;
    public final RelativeLayout eleventhPanel;
    public final LinearLayout footerLayout;
    /**
     * Only a CustomScrollView or a subclass of it can be passed in for this field.
     */
    public final CustomScrollView scrollView;
    /**
     * Twenty-eight TextViews in all: eight here, then includedBinding, then twenty more from
     * ninthText to twentyEighthText.
     */
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView sixthText;
    public final TextView seventhText;
    public final TextView eighthText;
    /**
     * Sits between eighthText and ninthText, so its constructor argument must keep that position
     * as well.
     */
    public final ContentSectionBinding includedBinding;
    public final TextView ninthText;
    public final TextView tenthText;
    public final TextView eleventhText;
    public final TextView twelfthText;
    public final TextView thirteenthText;
    public final TextView fourteenthText;
    public final TextView fifteenthText;
    public final TextView sixteenthText;
    public final TextView seventeenthText;
    public final TextView eighteenthText;
    public final TextView nineteenthText;
    public final TextView twentiethText;
    public final TextView twentyFirstText;
    public final TextView twentySecondText;
    public final TextView twentyThirdText;
    public final TextView twentyFourthText;
    public final TextView twentyFifthText;
    public final TextView twentySixthText;
    public final TextView twentySeventhText;
    public final TextView twentyEighthText;
    /**
     * Declared as plain View, so any View subclass is accepted for each of the eight dividers.
     */
    public final View dividerOne;
    public final View dividerTwo;
    public final View dividerThree;
    public final View dividerFour;
    public final View dividerFive;
    public final View dividerSix;
    public final View dividerSeven;
    public final View dividerEight;
    /**
     * Last field and last constructor argument; the WebView is stored as given, with no settings
     * applied here.
     */
    public final WebView webView;

  /**
   * Takes 73 arguments: the three for ViewDataBinding plus one per field, in the same order as the
   * declarations. Long runs of one type, such as the twenty TextViews from ninthText on and the
   * eight dividers, still compile if two arguments trade places, and the wrong view would then sit
   * behind a field name, so edit the parameter list and the assignments together.
   */
  public DetailWebBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootLayout, RelativeLayout headerLayout,
      LinearLayout firstSection, LinearLayout secondSection, RelativeLayout thirdSection,
      ImageView firstIcon, LinearLayout fourthSection, ImageView secondIcon, ImageView thirdIcon,
      ImageView fourthIcon, ImageView fifthIcon, ImageView sixthIcon, ImageView seventhIcon,
      RelativeLayout firstPanel, RelativeLayout secondPanel, RelativeLayout thirdPanel,
      RelativeLayout fourthPanel, RelativeLayout fifthPanel, LinearLayout firstRow,
      LinearLayout secondRow, LinearLayout thirdRow, LinearLayout fourthRow, LinearLayout fifthRow,
      ExpandableHeightListView expandableList, LinearLayout sixthRow, LinearLayout seventhRow,
      LinearLayout eighthRow, RelativeLayout ninthPanel, RelativeLayout tenthPanel,
      RelativeLayout eleventhPanel, LinearLayout footerLayout, CustomScrollView scrollView,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
      TextView fifthText, TextView sixthText, TextView seventhText, TextView eighthText,
      ContentSectionBinding includedBinding, TextView ninthText, TextView tenthText,
      TextView eleventhText, TextView twelfthText, TextView thirteenthText, TextView fourteenthText,
      TextView fifteenthText, TextView sixteenthText, TextView seventeenthText,
      TextView eighteenthText, TextView nineteenthText, TextView twentiethText,
      TextView twentyFirstText, TextView twentySecondText, TextView twentyThirdText,
      TextView twentyFourthText, TextView twentyFifthText, TextView twentySixthText,
      TextView twentySeventhText, TextView twentyEighthText, View dividerOne, View dividerTwo,
      View dividerThree, View dividerFour, View dividerFive, View dividerSix, View dividerSeven,
      View dividerEight, WebView webView) {
    // Java requires the superclass call first; the fields are assigned only after ViewDataBinding
    // has received the root view and local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.firstIcon = firstIcon;
    this.fourthSection = fourthSection;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
    this.sixthIcon = sixthIcon;
    this.seventhIcon = seventhIcon;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.thirdPanel = thirdPanel;
    this.fourthPanel = fourthPanel;
    this.fifthPanel = fifthPanel;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.fifthRow = fifthRow;
    this.expandableList = expandableList;
    this.sixthRow = sixthRow;
    this.seventhRow = seventhRow;
    this.eighthRow = eighthRow;
    this.ninthPanel = ninthPanel;
    this.tenthPanel = tenthPanel;
    this.eleventhPanel = eleventhPanel;
    this.footerLayout = footerLayout;
    this.scrollView = scrollView;
    // No argument is null-checked, so a null passed for a view stays null in its field and
    // surfaces only when a caller uses it.
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.includedBinding = includedBinding;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
    this.eleventhText = eleventhText;
    this.twelfthText = twelfthText;
    this.thirteenthText = thirteenthText;
    this.fourteenthText = fourteenthText;
    this.fifteenthText = fifteenthText;
    this.sixteenthText = sixteenthText;
    this.seventeenthText = seventeenthText;
    this.eighteenthText = eighteenthText;
    this.nineteenthText = nineteenthText;
    this.twentiethText = twentiethText;
    this.twentyFirstText = twentyFirstText;
    this.twentySecondText = twentySecondText;
    this.twentyThirdText = twentyThirdText;
    this.twentyFourthText = twentyFourthText;
    this.twentyFifthText = twentyFifthText;
    this.twentySixthText = twentySixthText;
    this.twentySeventhText = twentySeventhText;
    this.twentyEighthText = twentyEighthText;
    // The eight dividers are assigned in declaration order, matching their parameter positions.
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.dividerFive = dividerFive;
    this.dividerSix = dividerSix;
    this.dividerSeven = dividerSeven;
    this.dividerEight = dividerEight;
    this.webView = webView;
  }
}
