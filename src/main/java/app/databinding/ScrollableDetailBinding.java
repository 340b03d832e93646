/*
 * Abstract binding base for a scrolling detail layout, holding nineteen final references, among
 * them a plain ListView, an ExpandableHeightListView and a CustomScrollView. The constructor
 * passes the binding component, root and local field count to ViewDataBinding and then stores each
 * remaining argument in its field, and a subclass supplies the rebind logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.utils.CustomScrollView;
import co.valrinia.marketing.utils.ExpandableHeightListView;

public abstract class ScrollableDetailBinding extends ViewDataBinding {

    public final LinearLayout topContainer;
    public final LinearLayout middleContainer;
    /**
     * itemsList is a plain ListView while expandableList is typed as ExpandableHeightListView, so
     * that class's members are reachable only through the latter.
     */
    public final ListView itemsList;
    public final TextView summaryLabel;
    public final LinearLayout sectionOne;
    public final LinearLayout sectionTwo;
    public final ExpandableHeightListView expandableList;
    public final TextView captionLabel;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final RelativeLayout rowOne;
    public final RelativeLayout rowTwo;
    public final LinearLayout sectionThree;
    public final RelativeLayout rowThree;
    /**
     * Typed as CustomScrollView rather than a platform ScrollView, so callers get that class's
     * members directly.
     */
    public final CustomScrollView scrollView;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;

    /**
     * LinearLayout, TextView and RelativeLayout arguments interleave, so keep callers in this
     * order, because swaps of the same type still compile.
     */
    public ScrollableDetailBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout topContainer, LinearLayout middleContainer, ListView itemsList, TextView summaryLabel, LinearLayout sectionOne, LinearLayout sectionTwo, ExpandableHeightListView expandableList, TextView captionLabel, ImageView imageOne, ImageView imageTwo, ImageView imageThree, RelativeLayout rowOne, RelativeLayout rowTwo, LinearLayout sectionThree, RelativeLayout rowThree, CustomScrollView scrollView, TextView textOne, TextView textTwo, TextView textThree) {
        super(bindingComponent, root, localFieldCount);
        this.topContainer = topContainer;
        this.middleContainer = middleContainer;
        this.itemsList = itemsList;
        this.summaryLabel = summaryLabel;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.expandableList = expandableList;
        this.captionLabel = captionLabel;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.sectionThree = sectionThree;
        this.rowThree = rowThree;
        this.scrollView = scrollView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

}
