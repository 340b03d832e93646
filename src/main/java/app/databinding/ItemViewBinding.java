/*
 * Holds typed views for a row showing a DeviceItem, plus the item itself. A concrete subclass
 * supplies the views through the constructor and defines how setViewModel pushes the item into
 * them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.webdevices.model.DeviceItem;

public abstract class ItemViewBinding extends ViewDataBinding
{
    /**
     * Starts null because the constructor never sets it, so readers must allow for no item.
     */
    public DeviceItem mViewModel;
    public final View strip;
    public final ImageView imageView;
    public final ImageView imageViewOptions;
    public final TextView textView;
    public final TextView textViewWebsite;
    public ItemViewBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final View strip, final ImageView imageView, final ImageView imageViewOptions, final TextView textView, final TextView textViewWebsite) {
        super(_bindingComponent, _root, _localFieldCount);
        this.strip = strip;
        this.imageView = imageView;
        this.imageViewOptions = imageViewOptions;
        this.textView = textView;
        this.textViewWebsite = textViewWebsite;
    }
    
    /**
     * Abstract, so each concrete binding decides how the item reaches the views.
     */
    public abstract void setViewModel(final DeviceItem viewModel);
}
