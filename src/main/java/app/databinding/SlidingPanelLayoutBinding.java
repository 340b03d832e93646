/*
 * Holds the views of a layout with a sliding-up panel around a scroll view: a main container, a
 * header and seven row layouts, six icons, eight labels, five dividers and an included
 * ContentSectionBinding. A subclass constructor passes every view positionally after the binding
 * component, root and local field count. Those three go to ViewDataBinding and the rest are stored
 * in public final fields for callers. No font, include or dirty-flag handling lives here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class SlidingPanelLayoutBinding extends ViewDataBinding {

    public final LinearLayout mainContainer;
    public final RelativeLayout headerLayout, firstRowLayout, secondRowLayout, thirdRowLayout, fourthRowLayout,
            fifthRowLayout, sixthRowLayout, seventhRowLayout;
    public final ScrollView scrollView;
    public final ImageView firstIcon, secondIcon, thirdIcon, fourthIcon, fifthIcon, sixthIcon;
    public final SlidingUpPanelLayout slidingPanel;
    public final ContentSectionBinding contentSection;
    public final TextView firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel, sixthLabel, seventhLabel,
            eighthLabel;
    public final View firstDivider, secondDivider, thirdDivider, fourthDivider, fifthDivider;

    /**
     * Thirty-one views follow the three base arguments: 1 container, 8 RelativeLayouts, 1 scroll
     * view, 6 ImageViews, the panel, the include, 8 TextViews and 5 Views. Within each same-typed
     * run, a misordered subclass call compiles and silently swaps views.
     */
    public SlidingPanelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        LinearLayout mainContainer, RelativeLayout headerLayout,
                                        RelativeLayout firstRowLayout, RelativeLayout secondRowLayout,
                                        RelativeLayout thirdRowLayout, RelativeLayout fourthRowLayout,
                                        RelativeLayout fifthRowLayout, RelativeLayout sixthRowLayout,
                                        RelativeLayout seventhRowLayout, ScrollView scrollView,
                                        ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon,
                                        ImageView fourthIcon, ImageView fifthIcon, ImageView sixthIcon,
                                        SlidingUpPanelLayout slidingPanel, ContentSectionBinding contentSection,
                                        TextView firstLabel, TextView secondLabel, TextView thirdLabel,
                                        TextView fourthLabel, TextView fifthLabel, TextView sixthLabel,
                                        TextView seventhLabel, TextView eighthLabel,
                                        View firstDivider, View secondDivider, View thirdDivider,
                                        View fourthDivider, View fifthDivider) {
        // ViewDataBinding uses _localFieldCount to size its table of observed fields; this class
        // never reads it itself.
        super(_bindingComponent, _root, _localFieldCount);
        this.mainContainer = mainContainer;
        this.headerLayout = headerLayout;
        this.firstRowLayout = firstRowLayout;
        this.secondRowLayout = secondRowLayout;
        this.thirdRowLayout = thirdRowLayout;
        this.fourthRowLayout = fourthRowLayout;
        this.fifthRowLayout = fifthRowLayout;
        this.sixthRowLayout = sixthRowLayout;
        this.seventhRowLayout = seventhRowLayout;
        this.scrollView = scrollView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.sixthIcon = sixthIcon;
        this.slidingPanel = slidingPanel;
        this.contentSection = contentSection;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabel;
        this.eighthLabel = eighthLabel;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.fourthDivider = fourthDivider;
        this.fifthDivider = fifthDivider;
    }
}
