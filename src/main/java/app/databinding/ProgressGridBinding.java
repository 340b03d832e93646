/*
 * Stores final typed references to the views of a screen with three images, a progress wheel, a
 * RecyclerView and several containers, handed in once by a concrete subclass. Nothing here binds
 * data or tracks state.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.valrinia.marketing.utils.ProgressWheel;

public abstract class ProgressGridBinding extends ViewDataBinding
{
    public final ImageView imBack;
    public final ImageView imgClose;
    public final ImageView imgSubmit;
    public final LinearLayout llFinger;
    public final ProgressWheel progressWheel;
    /**
     * A RecyclerView draws nothing until an adapter and layout manager are attached, and this
     * class attaches neither.
     */
    public final RecyclerView rvContact;
    public final RelativeLayout topLayout;
    public final RelativeLayout middleLayout;
    /**
     * A RelativeLayout here, while ProgressListBinding declares a field of the same name as a
     * LinearLayout.
     */
    public final RelativeLayout rlCopy;
    public final RelativeLayout lowerLayout;
    public final RelativeLayout bottomLayout;
    public final TextView tvText;
    public final TextView tvTitle;
    /**
     * Parameters follow the field declaration order.
     */
    public ProgressGridBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final ImageView imBack, final ImageView imgClose, final ImageView imgSubmit, final LinearLayout llFinger, final ProgressWheel progressWheel, final RecyclerView rvContact, final RelativeLayout topLayout, final RelativeLayout middleLayout, final RelativeLayout rlCopy, final RelativeLayout lowerLayout, final RelativeLayout bottomLayout, final TextView tvText, final TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imBack = imBack;
        this.imgClose = imgClose;
        this.imgSubmit = imgSubmit;
        this.llFinger = llFinger;
        this.progressWheel = progressWheel;
        this.rvContact = rvContact;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.rlCopy = rlCopy;
        this.lowerLayout = lowerLayout;
        this.bottomLayout = bottomLayout;
        this.tvText = tvText;
        this.tvTitle = tvTitle;
    }
}
