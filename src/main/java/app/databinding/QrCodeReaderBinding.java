/*
 * Binds a QR code scanner layout that hosts a QRCodeReaderView, an included top bar and a status
 * text view, and sets the status font on the first pass after each full invalidation. Bit 0x2 of
 * mDirtyFlags and the top bar binding are kept in step: invalidateAll marks both,
 * hasPendingBindings reports either, and executeBindings consumes the bit before rebinding the top
 * bar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.R;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

import app.ui.font.FontApplier;

public class QrCodeReaderBinding extends ScannerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public QrCodeReaderBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots: 0 to 2 by binding tag, 3 for the top bar include, 4 to 7 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public QrCodeReaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[0]
                , (QRCodeReaderView) bindings[7]
                , (RelativeLayout) bindings[1]
                , (LinearLayout) bindings[4]
                , (RelativeLayout) bindings[6]
                , (ContentSectionBinding) bindings[3]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[5]
        );
        overlay.setTag(null);
        actionsLayout.setTag(null);
        // Registers the included top bar as a child binding of this one.
        setContainedBinding(topBarInclude);
        statusText.setTag(null);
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
        // Pending work in the top bar alone keeps this binding pending.
        if (topBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags hold 0x2, so the font call runs; on a pass with
        // flags 0 it is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            FontApplier.setTextViewFont(this.statusText, "RobotoRegular");
        }
        // Runs on every pass so the top bar's pending changes are applied even when this binding
        // has none.
        ViewDataBinding.executeBindingsOn(topBarInclude);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        topBarInclude.invalidateAll();
        requestRebind();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot 1 is the view containing the include, and the include's binding is stored at slot
        // 3.
        sIncludes.setIncludes(1
                , new String[]{"top_bar_fragments"}
                , new int[]{3}
                , new int[]{R.layout.top_bar_fragments});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_shadow, 4);
        sViewsWithIds.put(R.id.webLinearLayout, 5);
        sViewsWithIds.put(R.id.rl_text_hint, 6);
        sViewsWithIds.put(R.id.qrdecoderview, 7);
    }

}
