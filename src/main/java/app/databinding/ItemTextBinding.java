/*
 * Binds one device row. setViewModel stores a DeviceItem and marks bit 0x1, invalidateAll marks
 * bit 0x2, and each of them requests a rebind. executeBindings takes and clears the flags under
 * the lock. If either bit is set, it reads the item's fields, keeping defaults when the item is
 * null, derives text, colour and visibilities from its selected flag, and pushes them to the
 * views. Fonts are applied only when 0x2 is set. No id table is used, so mapBindings places all
 * six views by their binding tags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.webdevices.model.DeviceItem;
import app.ui.font.FontApplier;
import app.ui.font.ImageLoader;
import app.ui.font.ImageTinter;

import co.valrinia.marketing.R;

public class ItemTextBinding extends ItemViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Both are null: the six views are found only through their binding tags, so no include or
        // id table is needed.
        sIncludes = null;
        sViewsWithIds = null;
    }
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public ItemTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.strip.setTag(null);
        this.imageView.setTag(null);
        this.imageViewOptions.setTag(null);
        // The root layout is bound here rather than in the superclass, which takes only the five
        // child views.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        this.textViewWebsite.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning 0x2 drops a pending 0x1. executeBindings() still refreshes the view model because it
                // tests both bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(DeviceItem ViewModel) {
        // The field is stored before the flag is ORed in, so an executeBindings() that sees 0x1 reads the new
        // item. ORing keeps a pending 0x2.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 3, then schedules executeBindings().
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once into a local, so a single pass works on one item even if
        // setViewModel runs meanwhile.
        DeviceItem viewModel = this.mViewModel;

        String viewModelName = null;
        int viewModelIconRes = 0;
        String viewModelSubtitle = null;
        int viewModelTint = 0;
        boolean viewModelSelected = false;
        String viewModelPrefix = null;
        int viewModelSelectedViewGONEViewVISIBLE = 0;
        int viewModelSelectedViewVISIBLEViewGONE = 0;
        String viewModelPrefixViewModelName = null;
        String viewModelImageUrl = null;
        int subtitleTextColor = 0;

        // 0x1: view model changed, 0x2: full rebind
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item every field local keeps its default (null, zero or false), so the
            // row takes the unselected branch.
            if (viewModel != null) {
                viewModelName = viewModel.pcName;
                viewModelIconRes = viewModel.iconRes;
                viewModelSubtitle = viewModel.detail;
                viewModelPrefix = viewModel.address;
                viewModelSelected = viewModel.selected;
                viewModelImageUrl = viewModel.browserIcon;
                viewModelTint = viewModel.tint;
            }
            if(viewModelSelected) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }

            // Plain concatenation: the address line (ending in a newline) above the device name.
            viewModelPrefixViewModelName = viewModelPrefix + viewModelName;

            // Example: selected true gives the tealish subtitle colour, hides the strip, image and
            // main text, and shows the options icon; false gives the normal text colour and the
            // reverse visibilities.
            subtitleTextColor = ViewDataBinding.getColorFromResource(this.textViewWebsite, viewModelSelected ? R.color.tealish : R.color.normal_txt_color);

            viewModelSelectedViewGONEViewVISIBLE = viewModelSelected ? View.GONE : View.VISIBLE;
            viewModelSelectedViewVISIBLEViewGONE = viewModelSelected ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.strip.setVisibility(viewModelSelectedViewGONEViewVISIBLE);
            this.imageView.setVisibility(viewModelSelectedViewGONEViewVISIBLE);
            // The URL image and the resource icon are both loaded whether or not their view ends
            // up visible.
            ImageLoader.loadUrl(this.imageView, viewModelImageUrl);
            this.imageViewOptions.setVisibility(viewModelSelectedViewVISIBLEViewGONE);
            ImageLoader.loadResourceId(this.imageViewOptions, viewModelIconRes);
            ImageTinter.setTint(this.imageViewOptions, viewModelTint);
            TextViewBindingAdapter.setText(this.textView, viewModelPrefixViewModelName);
            this.textView.setVisibility(viewModelSelectedViewGONEViewVISIBLE);
            this.textViewWebsite.setTextColor(subtitleTextColor);
            TextViewBindingAdapter.setText(this.textViewWebsite, viewModelSubtitle);
        }
        // Fonts depend only on the full-rebind bit, so a call to setViewModel alone never
        // reapplies them.
        if ((dirtyFlags & 0x2L) != 0) {
            FontApplier.setTextViewFont(this.textView, "RobotoRegular");
            FontApplier.setTextViewFont(this.textViewWebsite, "RobotoRegular");
        }
    }
}
