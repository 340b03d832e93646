/*
 * Binds a screen whose views include a SlidingUpPanelLayout and a ScrollView. It also holds a root
 * LinearLayout, six icons, two ListViews, three linear sections, thirteen RelativeLayout
 * containers, a nested ContentSectionBinding, twelve labels and six dividers. The constructor
 * forwards obj, rootView and bindingIndex to ViewDataBinding, then stores each of its 46 view
 * arguments in the final field at the same position.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class SlidingPanelBinding8 extends ViewDataBinding {

    /*=========== Views with IDs Start ===============*/
    public final LinearLayout       linearRoot;
    /**
     * iconView1 to iconView6 take imgView, imgViewAlt and imgViewB to imgViewE, in that order.
     * imgViewAlt therefore fills iconView2, and imgViewE fills iconView6.
     */
    public final ImageView          iconView1;
    public final ImageView          iconView2;
    public final ImageView          iconView3;
    public final ImageView          iconView4;
    public final ImageView          iconView5;
    public final ImageView          iconView6;
    /**
     * The two ListViews come from listView1 and listView2, and their numbers match those of the
     * fields.
     */
    public final ListView           itemListView1;
    public final ListView           itemListView2;
    /**
     * linearLayout1 to linearLayout3 fill linearSection1 to linearSection3 in order.
     */
    public final LinearLayout       linearSection1;
    public final LinearLayout       linearSection2;
    public final LinearLayout       linearSection3;
    /**
     * sectionContainer1 takes parent1, and sectionContainerN for N from 2 to 13 takes
     * container(N-1). For example, sectionContainer13 holds container12.
     */
    public final RelativeLayout     sectionContainer1;
    public final RelativeLayout     sectionContainer2;
    public final RelativeLayout     sectionContainer3;
    public final RelativeLayout     sectionContainer4;
    public final RelativeLayout     sectionContainer5;
    public final RelativeLayout     sectionContainer6;
    public final RelativeLayout     sectionContainer7;
    public final RelativeLayout     sectionContainer8;
    public final RelativeLayout     sectionContainer9;
    public final RelativeLayout     sectionContainer10;
    public final RelativeLayout     sectionContainer11;
    public final RelativeLayout     sectionContainer12;
    public final RelativeLayout     sectionContainer13;
    /**
     * scrollPanel is a framework ScrollView here, not the NestedScrollView used by the rich editor
     * bindings.
     */
    public final ScrollView         scrollPanel;
    /**
     * slidingPanel holds a SlidingUpPanelLayout from the com.sothree slidinguppanel library. Its
     * panel state is controlled through that library's API on this field.
     */
    public final SlidingUpPanelLayout slidingPanel;
    /**
     * contentSection is a nested binding for an included layout. Callers reach that layout's views
     * through its fields.
     */
    public final ContentSectionBinding contentSection;
    public final TextView           titleLabel1;
    /**
     * titleLabel1 to titleLabel12 take textA to textL alphabetically, so textL fills titleLabel12.
     */
    public final TextView           titleLabel2;
    public final TextView           titleLabel3;
    public final TextView           titleLabel4;
    public final TextView           titleLabel5;
    public final TextView           titleLabel6;
    public final TextView           titleLabel7;
    public final TextView           titleLabel8;
    public final TextView           titleLabel9;
    public final TextView           titleLabel10;
    public final TextView           titleLabel11;
    public final TextView           titleLabel12;
    public final View               divider1;
    /**
     * divider1 to divider6 are plain Views and the last six arguments.
     */
    public final View               divider2;
    public final View               divider3;
    public final View               divider4;
    public final View               divider5;
    public final View               divider6;
    /*=========== Views with IDs End ===============*/

    public SlidingPanelBinding8(Object obj, View rootView, int bindingIndex, LinearLayout linearLayoutMain, ImageView imgView, ImageView imgViewAlt, ImageView imgViewB, ImageView imgViewC, ImageView imgViewD, ImageView imgViewE, ListView listView1, ListView listView2, LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3, RelativeLayout parent1, RelativeLayout container1, RelativeLayout container2, RelativeLayout container3, RelativeLayout container4, RelativeLayout container5, RelativeLayout container6, RelativeLayout container7, RelativeLayout container8, RelativeLayout container9, RelativeLayout container10, RelativeLayout container11, RelativeLayout container12, ScrollView scrollView1, SlidingUpPanelLayout slidingPanel1, ContentSectionBinding includeSection, TextView textA, TextView textB, TextView textC, TextView textD, TextView textE, TextView textF, TextView textG, TextView textH, TextView textI, TextView textJ, TextView textK, TextView textL, View divider1, View divider2, View divider3, View divider4, View divider5, View divider6) {
        // The super call runs first. After it, all 46 final fields are set exactly once, and
        // leaving one out would not compile.
        super(obj, rootView, bindingIndex);
        // linearLayoutMain is the first view argument. Its field sits before the icons, matching
        // the argument order.
        this.linearRoot = linearLayoutMain;
        this.iconView1 = imgView;
        this.iconView2 = imgViewAlt;
        this.iconView3 = imgViewB;
        this.iconView4 = imgViewC;
        this.iconView5 = imgViewD;
        this.iconView6 = imgViewE;
        this.itemListView1 = listView1;
        this.itemListView2 = listView2;
        this.linearSection1 = linearLayout1;
        this.linearSection2 = linearLayout2;
        this.linearSection3 = linearLayout3;
        // parent1 fills sectionContainer1, then container1 through container12 fill
        // sectionContainer2 through sectionContainer13.
        this.sectionContainer1 = parent1;
        this.sectionContainer2 = container1;
        this.sectionContainer3 = container2;
        this.sectionContainer4 = container3;
        this.sectionContainer5 = container4;
        this.sectionContainer6 = container5;
        this.sectionContainer7 = container6;
        this.sectionContainer8 = container7;
        this.sectionContainer9 = container8;
        this.sectionContainer10 = container9;
        this.sectionContainer11 = container10;
        this.sectionContainer12 = container11;
        this.sectionContainer13 = container12;
        this.scrollPanel = scrollView1;
        // The slidingPanel1 argument is stored as given, with no setup of the panel here.
        this.slidingPanel = slidingPanel1;
        this.contentSection = includeSection;
        // textA to textL map onto titleLabel1 to titleLabel12. All twelve share the TextView type,
        // so the argument order alone decides which label shows what.
        this.titleLabel1 = textA;
        this.titleLabel2 = textB;
        this.titleLabel3 = textC;
        this.titleLabel4 = textD;
        this.titleLabel5 = textE;
        this.titleLabel6 = textF;
        this.titleLabel7 = textG;
        this.titleLabel8 = textH;
        this.titleLabel9 = textI;
        this.titleLabel10 = textJ;
        this.titleLabel11 = textK;
        this.titleLabel12 = textL;
        // Here the parameters share the fields' names, so the this. prefix is needed. Without it
        // the parameter would be assigned to itself, the final field would stay unassigned, and
        // the code would not compile.
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
    }
}
