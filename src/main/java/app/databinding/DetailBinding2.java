/*
 * Holds typed, final references to the views of one detail-style layout: a root and a header
 * layout, seven row containers, a content layout inside a ScrollView, six icons, eight labels, six
 * dividers and the nested topBar binding. The class is abstract, so an extending class creates it
 * and passes every view as a constructor argument. The constructor forwards the first three
 * arguments to ViewDataBinding and stores the rest one-to-one in fields of the same name. The
 * fields never change after construction, so every read returns the same view object for the life
 * of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DetailBinding2 extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final RelativeLayout headerLayout;
    public final RelativeLayout row1;
    public final RelativeLayout row2;
    public final RelativeLayout row3;
    public final RelativeLayout row4;
    public final RelativeLayout row5;
    public final RelativeLayout row6;
    public final RelativeLayout row7;
    public final LinearLayout contentLayout;
    public final ScrollView scrollView;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;
    public final ImageView iconFive;
    public final ImageView iconSix;
    /**
     * This is a nested binding rather than a View, so the views of the included section are
     * reached through its own fields, one level down.
     */
    public final ContentSectionBinding topBar;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    public final TextView label7;
    public final TextView label8;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final View divider5;
    public final View divider6;

    /**
     * localFieldCount goes to ViewDataBinding, which sizes its storage for observed fields from
     * it. The view arguments are not checked, so a null passed in stays null in the matching
     * field.
     */
    public DetailBinding2(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, RelativeLayout headerLayout,
                          RelativeLayout row1, RelativeLayout row2, RelativeLayout row3, RelativeLayout row4, RelativeLayout row5,
                          RelativeLayout row6, RelativeLayout row7, LinearLayout contentLayout, ScrollView scrollView,
                          ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour, ImageView iconFive,
                          ImageView iconSix, ContentSectionBinding topBar, TextView label1, TextView label2, TextView label3,
                          TextView label4, TextView label5, TextView label6, TextView label7, TextView label8, View divider1,
                          View divider2, View divider3, View divider4, View divider5, View divider6) {
        // Java requires the superclass constructor to run before any field here is assigned, and
        // each final field below must then be set exactly once.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.row6 = row6;
        this.row7 = row7;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.topBar = topBar;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
    }
}
