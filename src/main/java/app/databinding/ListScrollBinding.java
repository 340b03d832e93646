/*
 * Keeps thirty-four view references from one layout, among them two ListViews and a
 * CustomScrollView, as public final fields that callers read directly. The constructor forwards
 * the binding component, root view and local field count to ViewDataBinding and then copies each
 * remaining argument into the field of the same name; the class adds no methods.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.utils.CustomScrollView;

public abstract class ListScrollBinding extends ViewDataBinding {
    public final LinearLayout headerLayout;
    /**
     * rootLayout and the three panels after it are four RelativeLayouts in a row, so their
     * arguments are told apart only by position.
     */
    public final RelativeLayout rootLayout;
    public final RelativeLayout firstPanel;
    public final RelativeLayout secondPanel;
    public final RelativeLayout thirdPanel;
    /**
     * Two ListViews side by side; swapping their arguments would compile and silently exchange
     * which list each field names.
     */
    public final ListView primaryList;
    public final ListView secondaryList;
    /**
     * Four more consecutive RelativeLayouts; the same position rule holds.
     */
    public final RelativeLayout firstCard;
    public final RelativeLayout secondCard;
    public final RelativeLayout thirdCard;
    public final RelativeLayout fourthCard;
    public final LinearLayout footerLayout;
    public final RelativeLayout leftPanel;
    public final RelativeLayout rightPanel;
    /**
     * Only a CustomScrollView or a subclass of it fits this field.
     */
    public final CustomScrollView scrollView;
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final TextView headingText;
    /**
     * Stored between headingText and labelOneText, and its argument takes the same place in the
     * constructor.
     */
    public final ContentSectionBinding includedBinding;
    public final TextView labelOneText;
    public final TextView labelTwoText;
    public final TextView labelThreeText;
    public final TextView labelFourText;
    public final TextView labelFiveText;
    public final TextView labelSixText;
    public final TextView labelSevenText;
    /**
     * Declared as plain View, so the eight dividers accept any View subclass.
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
   * Takes 37 arguments: three for ViewDataBinding, then one per field in declaration order, with
   * no null checks.
   */
  public ListScrollBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout headerLayout, RelativeLayout rootLayout,
      RelativeLayout firstPanel, RelativeLayout secondPanel, RelativeLayout thirdPanel,
      ListView primaryList, ListView secondaryList, RelativeLayout firstCard,
      RelativeLayout secondCard, RelativeLayout thirdCard, RelativeLayout fourthCard,
      LinearLayout footerLayout, RelativeLayout leftPanel, RelativeLayout rightPanel,
      CustomScrollView scrollView, ImageView leftImage, ImageView rightImage, TextView headingText,
      ContentSectionBinding includedBinding, TextView labelOneText, TextView labelTwoText,
      TextView labelThreeText, TextView labelFourText, TextView labelFiveText, TextView labelSixText,
      TextView labelSevenText, View dividerOne, View dividerTwo, View dividerThree,
      View dividerFour, View dividerFive, View dividerSix, View dividerSeven, View dividerEight) {
    // Java requires this call first; the field assignments below run only after ViewDataBinding
    // has received the root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.rootLayout = rootLayout;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.thirdPanel = thirdPanel;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.fourthCard = fourthCard;
    this.footerLayout = footerLayout;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.scrollView = scrollView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.headingText = headingText;
    this.includedBinding = includedBinding;
    this.labelOneText = labelOneText;
    this.labelTwoText = labelTwoText;
    this.labelThreeText = labelThreeText;
    this.labelFourText = labelFourText;
    this.labelFiveText = labelFiveText;
    this.labelSixText = labelSixText;
    this.labelSevenText = labelSevenText;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.dividerFive = dividerFive;
    this.dividerSix = dividerSix;
    this.dividerSeven = dividerSeven;
    // dividerEight is the last parameter and the last assignment; nothing runs after it.
    this.dividerEight = dividerEight;
  }
}
