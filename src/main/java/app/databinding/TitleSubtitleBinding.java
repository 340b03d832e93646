/*
 * Binds a layout whose two text views show the title and subtitle of a Country item and get a
 * regular font. Two dirty bits drive executeBindings: setItem sets 0x1, which refreshes only the
 * texts, while invalidateAll sets 0x2, which applies both texts and fonts. The root and both text
 * views come from binding tags and are held by ItemCardBinding, which also declares the item
 * field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.data.model.Country;
import app.ui.font.FontApplier;

public class TitleSubtitleBinding extends ItemCardBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes =null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public TitleSubtitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TitleSubtitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
                // Uses 2 rather than 1 so the full pass also reapplies fonts. The text updates
                // still run, because their 0x3 mask matches either bit.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setItem(Country Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Country Item = item;
        java.lang.String itemTitle = null;
        java.lang.String itemSubtitle = null;
        // The 0x3 mask matches both setItem (0x1) and invalidateAll (0x2). A null item sets both
        // texts to null.
        if ((dirtyFlags & 0x3L) != 0) {
            // read item.title
            itemTitle = (Item != null) ? Item.title : null;
            // read item.subtitle
            itemSubtitle = (Item != null) ? Item.subtitle : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
            TextViewBindingAdapter.setText(this.subtitleView, itemSubtitle);
        }
        // Only invalidateAll or the initial all-ones value sets bit 0x2. A pass started by setItem
        // alone leaves the fonts unchanged.
        if ((dirtyFlags & 0x2L) != 0) {
            FontApplier.setTextViewFont(titleView,  "RobotoRegular");
        FontApplier.setTextViewFont(subtitleView,  "RobotoRegular");
        }
    }

}
