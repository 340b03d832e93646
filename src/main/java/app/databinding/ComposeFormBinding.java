/*
 * Holds a final typed reference to each view of a compose form, including two nested bindings for
 * included layouts, so callers reach views by field instead of by id lookup. A concrete subclass
 * resolves the views and passes them to the one constructor. That constructor hands the component,
 * root and local field count to ViewDataBinding and then stores each view. Nothing here applies
 * values to views; that work belongs to the subclass's executeBindings.
 */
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

public abstract class ComposeFormBinding extends ViewDataBinding
{
    public final ImageView arrowImage;
    public final ImageView attachImage;
    public final ImageView attachmentImage;
    public final EditText bodyInput;
    public final RelativeLayout boxLayout;
    public final RelativeLayout containerLayout;
    /**
     * Declared only as View, so anything beyond View methods needs a cast, and that cast could
     * fail if the layout changes.
     */
    public final View dividerView;
    public final EditText et;
    public final RelativeLayout holderLayout;
    /**
     * Binding of an included layout; its inner views are reached through this object, not through
     * fields on this class.
     */
    public final ItemDetailBinding icComposeProduct;
    /**
     * Second included layout, reached the same way.
     */
    public final TextBinding icComposeProtect;
    public final RelativeLayout innerLayout;
    public final RelativeLayout layForm;
    public final RelativeLayout layoutPaypal;
    public final View lineView;
    public final LinearLayout linearLayout5;
    public final LinearLayout linearProp;
    public final RelativeLayout outerLayout;
    public final RelativeLayout panelLayout;
    public final RelativeLayout rlAddAttachData;
    public final RelativeLayout rlAddAttachImage;
    public final RelativeLayout rlBody;
    public final RelativeLayout sectionLayout;
    public final View shadowView;
    public final View spacerView;
    public final EditText subject;
    public final EditText to;
    public final TextViewCustomFont tvAddAttachData;
    public final TextViewCustomFont tvAddAttachImage;
    public final TextViewCustomFont tvTimming;
    public final TextView unsetCompose;
    public final TextView unsetSubject;
    public final TextView unsetTo;
    /**
     * A ViewPager shows no pages until an adapter is set, and nothing here sets one.
     */
    public final ViewPager viewPager;
    public final RelativeLayout wrapperLayout;
    /**
     * Parameters follow a different order from the field declarations. For example, et comes first
     * here but is declared after dividerView. Runs of one type, such as the four EditTexts at the
     * start, mean a swapped argument still compiles and silently lands in the wrong field.
     */
    public ComposeFormBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final EditText et, final EditText subject, final EditText to, final EditText bodyInput, final ImageView attachImage, final ImageView arrowImage, final ImageView attachmentImage, final LinearLayout linearLayout5, final LinearLayout linearProp, final RelativeLayout layForm, final RelativeLayout layoutPaypal, final RelativeLayout rlAddAttachData, final RelativeLayout rlAddAttachImage, final RelativeLayout wrapperLayout, final RelativeLayout rlBody, final RelativeLayout innerLayout, final RelativeLayout sectionLayout, final RelativeLayout panelLayout, final RelativeLayout holderLayout, final RelativeLayout containerLayout, final ItemDetailBinding icComposeProduct, final TextBinding icComposeProtect, final RelativeLayout outerLayout, final RelativeLayout boxLayout, final TextViewCustomFont tvAddAttachData, final TextViewCustomFont tvAddAttachImage, final TextViewCustomFont tvTimming, final TextView unsetCompose, final TextView unsetSubject, final TextView unsetTo, final View lineView, final View dividerView, final ViewPager viewPager, final View spacerView, final View shadowView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is assigned once and is final, so the references cannot be repointed if the
        // view tree changes; a new binding is needed instead.
        this.et = et;
        this.subject = subject;
        this.to = to;
        this.bodyInput = bodyInput;
        this.attachImage = attachImage;
        this.arrowImage = arrowImage;
        this.attachmentImage = attachmentImage;
        this.linearLayout5 = linearLayout5;
        this.linearProp = linearProp;
        this.layForm = layForm;
        this.layoutPaypal = layoutPaypal;
        this.rlAddAttachData = rlAddAttachData;
        this.rlAddAttachImage = rlAddAttachImage;
        this.wrapperLayout = wrapperLayout;
        this.rlBody = rlBody;
        this.innerLayout = innerLayout;
        this.sectionLayout = sectionLayout;
        this.panelLayout = panelLayout;
        this.holderLayout = holderLayout;
        this.containerLayout = containerLayout;
        this.icComposeProduct = icComposeProduct;
        this.icComposeProtect = icComposeProtect;
        this.outerLayout = outerLayout;
        this.boxLayout = boxLayout;
        this.tvAddAttachData = tvAddAttachData;
        this.tvAddAttachImage = tvAddAttachImage;
        this.tvTimming = tvTimming;
        this.unsetCompose = unsetCompose;
        this.unsetSubject = unsetSubject;
        this.unsetTo = unsetTo;
        this.lineView = lineView;
        this.dividerView = dividerView;
        this.viewPager = viewPager;
        this.spacerView = spacerView;
        this.shadowView = shadowView;
    }
}
