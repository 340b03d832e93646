package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import co.valrinia.marketing.utils.TextViewCustomFont;

/**
 * Holds the views of a compose form. icComposeProduct and icComposeProtect are bindings of
 * included layouts rather than views.
 */
public abstract class ComposeFormBinding extends ViewDataBinding
{
    public final ImageView secondIcon;
    public final ImageView firstIcon;
    public final ImageView thirdIcon;
    public final EditText fourthInput;
    public final RelativeLayout successLayout;
    public final RelativeLayout websiteLayout;
    /**
     * lineView, dividerView, spacerView and shadowView are plain Views. Any View fits their
     * parameters, so the compiler never catches a mix-up among them.
     */
    public final View secondDivider;
    public final EditText firstInput;
    public final RelativeLayout verificationLayout;
    /**
     * This included-layout binding has the type ItemDetailBinding. Its views are reached through
     * its own fields, not through this class.
     */
    public final ItemDetailBinding includedItem;
    public final TextBinding includedPanel;
    public final RelativeLayout rootLayout;
    public final RelativeLayout bottomButtonsLayout;
    public final RelativeLayout backButtonLayout;
    public final View firstDivider;
    public final LinearLayout otpContainer;
    public final LinearLayout linearProp;
    public final RelativeLayout firstLayout;
    public final RelativeLayout demoLayout;
    public final RelativeLayout nextButtonLayout;
    public final RelativeLayout resendLayout;
    public final RelativeLayout rlBody;
    public final RelativeLayout liveScreenLayout;
    public final View fourthDivider;
    public final View thirdDivider;
    public final EditText secondInput;
    public final EditText thirdInput;
    public final TextViewCustomFont tvAddAttachData;
    public final TextViewCustomFont tvAddAttachImage;
    public final TextViewCustomFont tvTimming;
    public final TextView secondLabel;
    public final TextView firstLabel;
    public final TextView headerText;
    public final ViewPager viewPager;
    public final RelativeLayout wrapperLayout;
    /**
     * Parameter order differs from field declaration order, and the assignments follow the
     * parameters. Callers must pass views in this order. The four digit inputs are all
     * EditTexts, and eleven RelativeLayouts run in a row from bottomButtonsLayout to websiteLayout. A swap
     * inside either run compiles and binds the wrong view.
     */
    public ComposeFormBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final EditText firstInput, final EditText secondInput, final EditText thirdInput, final EditText fourthInput, final ImageView firstIcon, final ImageView secondIcon, final ImageView thirdIcon, final LinearLayout otpContainer, final LinearLayout linearProp, final RelativeLayout bottomButtonsLayout, final RelativeLayout backButtonLayout, final RelativeLayout nextButtonLayout, final RelativeLayout resendLayout, final RelativeLayout wrapperLayout, final RelativeLayout rlBody, final RelativeLayout rootLayout, final RelativeLayout liveScreenLayout, final RelativeLayout demoLayout, final RelativeLayout verificationLayout, final RelativeLayout websiteLayout, final ItemDetailBinding includedItem, final TextBinding includedPanel, final RelativeLayout firstLayout, final RelativeLayout successLayout, final TextViewCustomFont tvAddAttachData, final TextViewCustomFont tvAddAttachImage, final TextViewCustomFont tvTimming, final TextView secondLabel, final TextView firstLabel, final TextView headerText, final View firstDivider, final View secondDivider, final ViewPager viewPager, final View thirdDivider, final View fourthDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.otpContainer = otpContainer;
        this.linearProp = linearProp;
        this.bottomButtonsLayout = bottomButtonsLayout;
        this.backButtonLayout = backButtonLayout;
        this.nextButtonLayout = nextButtonLayout;
        this.resendLayout = resendLayout;
        this.wrapperLayout = wrapperLayout;
        this.rlBody = rlBody;
        this.rootLayout = rootLayout;
        this.liveScreenLayout = liveScreenLayout;
        this.demoLayout = demoLayout;
        this.verificationLayout = verificationLayout;
        this.websiteLayout = websiteLayout;
        this.includedItem = includedItem;
        this.includedPanel = includedPanel;
        this.firstLayout = firstLayout;
        this.successLayout = successLayout;
        this.tvAddAttachData = tvAddAttachData;
        this.tvAddAttachImage = tvAddAttachImage;
        this.tvTimming = tvTimming;
        this.secondLabel = secondLabel;
        this.firstLabel = firstLabel;
        this.headerText = headerText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.viewPager = viewPager;
        this.thirdDivider = thirdDivider;
        this.fourthDivider = fourthDivider;
    }
}
