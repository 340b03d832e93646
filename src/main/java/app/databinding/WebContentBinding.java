/*
 * Holds final references to a web content screen: a container, header and body, a loading progress
 * wheel, three section layouts, a details layout, a scroll view, the nested binding of an included
 * top bar, four text views, a web container and two web views. The constructor forwards the first
 * three arguments to ViewDataBinding and assigns the remaining seventeen to their fields
 * unchanged.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.utils.ProgressWheel;

public abstract class WebContentBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final RelativeLayout header;

    public final LinearLayout body;

    public final ProgressWheel loadingWheel;

    public final RelativeLayout sectionOne;
    public final RelativeLayout sectionTwo;
    public final RelativeLayout sectionThree;
    public final LinearLayout details;

    public final ScrollView scrollView;

    /**
     * A binding object for an included layout, kept by reference only.
     */
    public final ContentSectionBinding topBarInclude;

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView captionText;
    public final TextView footnoteText;

    public final LinearLayout webContainer;
    /**
     * Two WebView fields of the same type; which is which rests solely on the order the caller
     * passes them.
     */
    public final WebView webView;
    public final WebView secondWebView;

    /**
     * The three RelativeLayout sections and the four LinearLayout slots (container, body, details
     * and webContainer) are told apart only by position, so reordering arguments of one type still
     * compiles.
     */
    public WebContentBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, RelativeLayout header, LinearLayout body, ProgressWheel loadingWheel, RelativeLayout sectionOne, RelativeLayout sectionTwo, RelativeLayout sectionThree, LinearLayout details, ScrollView scrollView, ContentSectionBinding topBarInclude, TextView titleText, TextView subtitleText, TextView captionText, TextView footnoteText, LinearLayout webContainer, WebView webView, WebView secondWebView) {
        super(bindingComponent, root, localFieldCount);

        this.container = container;

        this.header = header;

        this.body = body;

        this.loadingWheel = loadingWheel;

        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.details = details;

        this.scrollView = scrollView;

        this.topBarInclude = topBarInclude;

        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.footnoteText = footnoteText;

        this.webContainer = webContainer;
        this.webView =  webView;
        this.secondWebView = secondWebView;

    }

}
