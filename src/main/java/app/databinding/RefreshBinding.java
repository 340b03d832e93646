/*
 * Holds final references to a refreshable web screen: five icons, a progress wheel, seven button
 * or row layouts, a swipe-to-refresh container, a title text view and a web view. The constructor
 * forwards the binding component, root and observed-field count to ViewDataBinding, then stores
 * each view argument in the matching field, unchanged and unchecked.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.valrinia.marketing.utils.ProgressWheel;

public abstract class RefreshBinding extends ViewDataBinding {

    /**
     * The five icons are told apart only by position in the constructor call.
     */
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;
    public final ImageView iconFive;

    public final ProgressWheel progressWheel;

    public final RelativeLayout doneButton;
    public final RelativeLayout mobileButton;
    public final RelativeLayout backButton;
    public final RelativeLayout rowFour;
    public final RelativeLayout rowFive;
    public final RelativeLayout rowSix;
    public final RelativeLayout desktopButton;

    public final SwipeRefreshLayout refreshLayout;

    public final TextView titleText;

    public final WebView webView;

    /**
     * The seven RelativeLayout parameters are distinguished only by position. The caller must
     * follow this order: doneButton, mobileButton, backButton, rowFour, rowFive, rowSix,
     * desktopButton.
     */
    public RefreshBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour, ImageView iconFive, ProgressWheel progressWheel, RelativeLayout doneButton, RelativeLayout mobileButton, RelativeLayout backButton, RelativeLayout rowFour, RelativeLayout rowFive, RelativeLayout rowSix, RelativeLayout desktopButton, SwipeRefreshLayout refreshLayout, TextView titleText, WebView webView) {
        super(bindingComponent, root, localFieldCount);

        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;

        this.progressWheel = progressWheel;

        this.doneButton = doneButton;
        this.mobileButton = mobileButton;
        this.backButton = backButton;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.desktopButton = desktopButton;

        this.refreshLayout = refreshLayout;

        this.titleText = titleText;

        this.webView = webView;

    }

}
