/*
 * Binds a section built around a ListView. It holds root and body LinearLayouts, an icon and
 * header label, three linear sections with six RelativeLayout containers spread between them, a
 * divider, an arrow icon, four text labels and a nested ContentSectionBinding. The constructor
 * forwards obj, rootView and bindingIndex to ViewDataBinding, then copies its 21 view arguments
 * one for one into final public fields, in declaration order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListSectionBinding2 extends ViewDataBinding {

    /*=========== Views with IDs Start ===============*/
    public final LinearLayout       linearRoot;
    public final LinearLayout       linearBody;
    public final ListView           itemListView;
    public final ImageView          iconView;
    public final TextView           headerLabel;
    public final LinearLayout       linearSection1;
    public final RelativeLayout     sectionContainer1;
    public final RelativeLayout     sectionContainer2;
    public final LinearLayout       linearSection2;
    public final RelativeLayout     sectionContainer3;
    public final View               divider;
    public final RelativeLayout     sectionContainer4;
    public final RelativeLayout     sectionContainer5;
    public final RelativeLayout     sectionContainer6;
    public final LinearLayout       linearSection3;
    public final ImageView          arrowIcon;
    /**
     * contentSection is a binding object, not a view. Callers reach the views it binds through its
     * own fields, not through this class.
     */
    public final ContentSectionBinding contentSection;
    public final TextView           titleLabel;
    public final TextView           subtitleLabel;
    public final TextView           hintLabel;
    public final TextView           captionLabel;
    /*=========== Views with IDs End ===============*/

    public ListSectionBinding2(Object obj, View rootView, int bindingIndex, LinearLayout linearLayout1, LinearLayout linearLayout2, ListView listView1, ImageView imgView, TextView textView1, LinearLayout linearSection11, RelativeLayout parent1, RelativeLayout container1, LinearLayout linearSection21, RelativeLayout container2, View dividerView, RelativeLayout container3, RelativeLayout container4, RelativeLayout container5, LinearLayout linearSection31, ImageView headerIcon, ContentSectionBinding includeSection, TextView textA, TextView textB, TextView headerLabelA, TextView headerLabelB) {
        // super must run before any final field is assigned. Each field below is then set exactly
        // once, and leaving one out would not compile.
        super(obj, rootView, bindingIndex);
        this.linearRoot = linearLayout1;
        this.linearBody = linearLayout2;
        this.itemListView = listView1;
        this.iconView = imgView;
        this.headerLabel = textView1;
        this.linearSection1 = linearSection11;
        // parent1 and container1 fill sectionContainer1 and sectionContainer2. container2 to
        // container5 then fill sectionContainer3 to sectionContainer6, so after the first two each
        // container's field number is one above its parameter number, for example container5 goes
        // to sectionContainer6.
        this.sectionContainer1 = parent1;
        this.sectionContainer2 = container1;
        this.linearSection2 = linearSection21;
        this.sectionContainer3 = container2;
        this.divider = dividerView;
        this.sectionContainer4 = container3;
        this.sectionContainer5 = container4;
        this.sectionContainer6 = container5;
        this.linearSection3 = linearSection31;
        // Parameter names and field names differ here: headerIcon goes to arrowIcon, and
        // headerLabelA and headerLabelB go to hintLabel and captionLabel. Callers see only the
        // field names.
        this.arrowIcon = headerIcon;
        this.contentSection = includeSection;
        this.titleLabel = textA;
        this.subtitleLabel = textB;
        this.hintLabel = headerLabelA;
        this.captionLabel = headerLabelB;
    }
}
