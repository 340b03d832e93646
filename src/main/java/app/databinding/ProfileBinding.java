/*
 * Holds thirty-two view references of one layout, among them a plain ScrollView, as public final
 * fields. The constructor gives its binding component, root view and local field count to
 * ViewDataBinding and copies every other argument into the field of the same name. Fields hold
 * whatever they were given and cannot be reassigned afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileBinding extends ViewDataBinding {
    public final LinearLayout headerLayout;
    public final RelativeLayout rootLayout;
    /**
     * topImage and bottomImage are adjacent ImageViews, so exchanging their arguments would
     * compile unnoticed.
     */
    public final ImageView topImage;
    public final ImageView bottomImage;
    /**
     * Eight LinearLayout rows in one run; the constructor matches them to fields purely by
     * position.
     */
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    public final LinearLayout fourthRow;
    public final LinearLayout fifthRow;
    public final LinearLayout sixthRow;
    public final LinearLayout seventhRow;
    public final LinearLayout eighthRow;
    public final ImageView leftIcon;
    public final RelativeLayout mainContainer;
    public final LinearLayout actionRow;
    public final ImageView avatarImage;
    /**
     * Typed as the framework ScrollView, unlike the CustomScrollView fields in DetailWebBinding
     * and ListScrollBinding.
     */
    public final ScrollView scrollContainer;
    public final ImageView badgeImage;
    /**
     * Six TextViews follow one another from titleText to addressText; keep their parameters in the
     * same order.
     */
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView nameText;
    public final TextView emailText;
    public final TextView phoneText;
    public final TextView addressText;
    public final ImageView photoImage;
    /**
     * Sits between photoImage and footerImage in both the fields and the parameter list.
     */
    public final ContentSectionBinding includedBinding;
    public final ImageView footerImage;
    public final TextView footerText;
    public final TextView captionText;
    public final TextView detailText;
    /**
     * A plain View, so any View subclass may be passed.
     */
    public final View dividerView;
    public final ImageView closeIcon;

  /**
   * Thirty-five arguments: three handed to ViewDataBinding and thirty-two stored unchecked, so a
   * null stays null in its field.
   */
  public ProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout headerLayout, RelativeLayout rootLayout, ImageView topImage,
      ImageView bottomImage, LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow,
      LinearLayout fourthRow, LinearLayout fifthRow, LinearLayout sixthRow,
      LinearLayout seventhRow, LinearLayout eighthRow, ImageView leftIcon,
      RelativeLayout mainContainer, LinearLayout actionRow, ImageView avatarImage,
      ScrollView scrollContainer, ImageView badgeImage, TextView titleText, TextView subtitleText,
      TextView nameText, TextView emailText, TextView phoneText, TextView addressText,
      ImageView photoImage, ContentSectionBinding includedBinding, ImageView footerImage,
      TextView footerText, TextView captionText, TextView detailText, View dividerView,
      ImageView closeIcon) {
    // Java requires the superclass call before the assignments below.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.rootLayout = rootLayout;
    this.topImage = topImage;
    this.bottomImage = bottomImage;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.fifthRow = fifthRow;
    this.sixthRow = sixthRow;
    this.seventhRow = seventhRow;
    this.eighthRow = eighthRow;
    this.leftIcon = leftIcon;
    this.mainContainer = mainContainer;
    this.actionRow = actionRow;
    this.avatarImage = avatarImage;
    this.scrollContainer = scrollContainer;
    this.badgeImage = badgeImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.nameText = nameText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.photoImage = photoImage;
    this.includedBinding = includedBinding;
    this.footerImage = footerImage;
    this.footerText = footerText;
    this.captionText = captionText;
    this.detailText = detailText;
    this.dividerView = dividerView;
    this.closeIcon = closeIcon;
  }
}
