/*
 * Holds final references to a scanner screen: an overlay, a QR code reader view, action and
 * bottom-bar layouts, a list container, the nested binding of an included top bar, a status text
 * view and a footer layout. The constructor passes the first three arguments to ViewDataBinding
 * and stores the rest as given.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

public abstract class ScannerBinding extends ViewDataBinding {

    public final RelativeLayout overlay;

    public final QRCodeReaderView scannerView;

    public final RelativeLayout actionsLayout;
    public final LinearLayout listContainer;
    public final RelativeLayout bottomBar;

    /**
     * A binding for an included layout rather than a view; this class only keeps the reference.
     */
    public final ContentSectionBinding topBarInclude;

    public final TextView statusText;

    public final LinearLayout footerLayout;

    /**
     * The three RelativeLayout arguments (overlay, actionsLayout and bottomBar) are distinguished
     * only by position.
     */
    public ScannerBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout overlay, QRCodeReaderView scannerView, RelativeLayout actionsLayout, LinearLayout listContainer, RelativeLayout bottomBar, ContentSectionBinding topBarInclude, TextView statusText, LinearLayout footerLayout) {
        super(bindingComponent, root, localFieldCount);

        this.overlay = overlay;

        this.scannerView = scannerView;

        this.actionsLayout = actionsLayout;
        this.listContainer = listContainer;
        this.bottomBar = bottomBar;

        this.topBarInclude = topBarInclude;

        this.statusText = statusText;

        this.footerLayout = footerLayout;

    }

}
