/*
 * Stores final typed references to a screen holding three images, a progress wheel, a
 * RecyclerView, containers and two texts, supplied once by a concrete subclass. Nothing here binds
 * values or tracks dirty state.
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

public abstract class ProgressListBinding extends ViewDataBinding
{
    public final ImageView imRtlogo;
    public final ImageView imgClose;
    public final ImageView imgInstagram;
    public final ProgressWheel progressWheel;
    /**
     * Shows nothing until an adapter and layout manager are attached, and this class attaches
     * neither.
     */
    public final RecyclerView rvContact;
    public final RelativeLayout topLayout;
    public final RelativeLayout middleLayout;
    /**
     * Typed as LinearLayout here but as RelativeLayout in ProgressGridBinding, so code shared
     * between the two cannot treat the fields as one type.
     */
    public final LinearLayout rlCopy;
    public final RelativeLayout bottomLayout;
    public final TextView tvText;
    public final TextView tvTitle;
    /**
     * Parameters run in field declaration order.
     */
    public ProgressListBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final ImageView imRtlogo, final ImageView imgClose, final ImageView imgInstagram, final ProgressWheel progressWheel, final RecyclerView rvContact, final RelativeLayout topLayout, final RelativeLayout middleLayout, final LinearLayout rlCopy, final RelativeLayout bottomLayout, final TextView tvText, final TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imRtlogo = imRtlogo;
        this.imgClose = imgClose;
        this.imgInstagram = imgInstagram;
        this.progressWheel = progressWheel;
        this.rvContact = rvContact;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.rlCopy = rlCopy;
        this.bottomLayout = bottomLayout;
        this.tvText = tvText;
        this.tvTitle = tvTitle;
    }
}
