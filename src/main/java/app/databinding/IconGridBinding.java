/*
 * Gathers final references to a layout built from rows and cells: fourteen ImageViews, sixteen
 * LinearLayout rows, thirty-four RelativeLayout cells, forty-six TextView labels, a separator and
 * five dividers. The constructor receives every view by position after the three ViewDataBinding
 * arguments. It passes those three to the base, then stores each view in its field. Nothing else
 * runs: the class holds no logic and no state beyond these references. Field names carry only a
 * sequence number, so what each view shows is set by the layout that supplies it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconGridBinding extends ViewDataBinding {
    /**
     * Icons are numbered in words, first to fourteenth, while cells, labels and dividers use
     * two-digit numbers. In every case the number is a sequence only.
     */
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;
    public final ImageView fifthIcon;
    /**
     * The separator sits between fifthIcon and sixthIcon in both the field list and the parameter
     * list. It is typed as plain View, so any view kind may back it.
     */
    public final View separator;
    public final ImageView sixthIcon;
    public final ImageView seventhIcon;
    public final ImageView eighthIcon;
    public final ImageView ninthIcon;
    public final ImageView tenthIcon;
    public final ImageView eleventhIcon;
    public final ImageView twelfthIcon;
    public final ImageView thirteenthIcon;
    public final ImageView fourteenthIcon;
    /**
     * Fourteen rows are declared here. rowFifteen and rowSixteen are declared later, after cell28,
     * and take that same later spot in the constructor.
     */
    public final LinearLayout rowOne;
    public final LinearLayout rowTwo;
    public final LinearLayout rowThree;
    public final LinearLayout rowFour;
    public final LinearLayout rowFive;
    public final LinearLayout rowSix;
    public final LinearLayout rowSeven;
    public final LinearLayout rowEight;
    public final LinearLayout rowNine;
    public final LinearLayout rowTen;
    public final LinearLayout rowEleven;
    public final LinearLayout rowTwelve;
    public final LinearLayout rowThirteen;
    public final LinearLayout rowFourteen;
    /**
     * cell01 to cell28 are RelativeLayouts. Cells 29 to 34 come after the last two rows.
     */
    public final RelativeLayout cell01;
    public final RelativeLayout cell02;
    public final RelativeLayout cell03;
    public final RelativeLayout cell04;
    public final RelativeLayout cell05;
    public final RelativeLayout cell06;
    public final RelativeLayout cell07;
    public final RelativeLayout cell08;
    public final RelativeLayout cell09;
    public final RelativeLayout cell10;
    public final RelativeLayout cell11;
    public final RelativeLayout cell12;
    public final RelativeLayout cell13;
    public final RelativeLayout cell14;
    public final RelativeLayout cell15;
    public final RelativeLayout cell16;
    public final RelativeLayout cell17;
    public final RelativeLayout cell18;
    public final RelativeLayout cell19;
    public final RelativeLayout cell20;
    public final RelativeLayout cell21;
    public final RelativeLayout cell22;
    public final RelativeLayout cell23;
    public final RelativeLayout cell24;
    public final RelativeLayout cell25;
    public final RelativeLayout cell26;
    public final RelativeLayout cell27;
    public final RelativeLayout cell28;
    /**
     * These two rows are placed after cell28 rather than with the other rows. The constructor
     * parameters use the same position, so keep both lists aligned when moving either.
     */
    public final LinearLayout rowFifteen;
    public final LinearLayout rowSixteen;
    /**
     * These are the final six cells, bringing the total to thirty-four.
     */
    public final RelativeLayout cell29;
    public final RelativeLayout cell30;
    public final RelativeLayout cell31;
    public final RelativeLayout cell32;
    public final RelativeLayout cell33;
    public final RelativeLayout cell34;
    /**
     * There are forty-six labels, label01 to label46. Nothing in this class ties a label's number
     * to a cell's or icon's number.
     */
    public final TextView label01;
    public final TextView label02;
    public final TextView label03;
    public final TextView label04;
    public final TextView label05;
    public final TextView label06;
    public final TextView label07;
    public final TextView label08;
    public final TextView label09;
    public final TextView label10;
    public final TextView label11;
    public final TextView label12;
    public final TextView label13;
    public final TextView label14;
    public final TextView label15;
    public final TextView label16;
    public final TextView label17;
    public final TextView label18;
    public final TextView label19;
    public final TextView label20;
    public final TextView label21;
    public final TextView label22;
    public final TextView label23;
    public final TextView label24;
    public final TextView label25;
    public final TextView label26;
    public final TextView label27;
    public final TextView label28;
    public final TextView label29;
    public final TextView label30;
    public final TextView label31;
    public final TextView label32;
    public final TextView label33;
    public final TextView label34;
    public final TextView label35;
    public final TextView label36;
    public final TextView label37;
    public final TextView label38;
    public final TextView label39;
    public final TextView label40;
    public final TextView label41;
    public final TextView label42;
    public final TextView label43;
    public final TextView label44;
    public final TextView label45;
    public final TextView label46;
    /**
     * Five dividers, typed as plain View.
     */
    public final View divider01;
    public final View divider02;
    public final View divider03;
    public final View divider04;
    public final View divider05;

    /**
     * Takes one hundred sixteen views by position after bindingComponent, root and
     * localFieldCount. Long runs of one type, such as thirty-four RelativeLayouts and forty-six
     * TextViews, mean a swapped or misplaced argument still compiles. It then shifts views into
     * the wrong fields, so caller order must match this list exactly.
     */
    public IconGridBinding(Object bindingComponent, View root, int localFieldCount, ImageView firstIcon,
                              ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon, ImageView fifthIcon,
                              View separator, ImageView sixthIcon, ImageView seventhIcon, ImageView eighthIcon,
                              ImageView ninthIcon, ImageView tenthIcon, ImageView eleventhIcon, ImageView twelfthIcon,
                              ImageView thirteenthIcon, ImageView fourteenthIcon, LinearLayout rowOne,
                              LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour, LinearLayout rowFive,
                              LinearLayout rowSix, LinearLayout rowSeven, LinearLayout rowEight, LinearLayout rowNine,
                              LinearLayout rowTen, LinearLayout rowEleven, LinearLayout rowTwelve,
                              LinearLayout rowThirteen, LinearLayout rowFourteen, RelativeLayout cell01,
                              RelativeLayout cell02, RelativeLayout cell03, RelativeLayout cell04, RelativeLayout cell05,
                              RelativeLayout cell06, RelativeLayout cell07, RelativeLayout cell08, RelativeLayout cell09,
                              RelativeLayout cell10, RelativeLayout cell11, RelativeLayout cell12,
                              RelativeLayout cell13, RelativeLayout cell14, RelativeLayout cell15,
                              RelativeLayout cell16, RelativeLayout cell17, RelativeLayout cell18,
                              RelativeLayout cell19, RelativeLayout cell20, RelativeLayout cell21, RelativeLayout cell22,
                              RelativeLayout cell23, RelativeLayout cell24, RelativeLayout cell25,
                              RelativeLayout cell26, RelativeLayout cell27, RelativeLayout cell28,
                              LinearLayout rowFifteen, LinearLayout rowSixteen, RelativeLayout cell29,
                              RelativeLayout cell30, RelativeLayout cell31, RelativeLayout cell32, RelativeLayout cell33,
                              RelativeLayout cell34, TextView label01, TextView label02, TextView label03, TextView label04,
                              TextView label05, TextView label06, TextView label07, TextView label08, TextView label09,
                              TextView label10, TextView label11, TextView label12, TextView label13, TextView label14,
                              TextView label15, TextView label16, TextView label17, TextView label18, TextView label19,
                              TextView label20, TextView label21, TextView label22, TextView label23, TextView label24,
                              TextView label25, TextView label26, TextView label27, TextView label28, TextView label29,
                              TextView label30, TextView label31, TextView label32, TextView label33, TextView label34,
                              TextView label35, TextView label36, TextView label37, TextView label38, TextView label39,
                              TextView label40, TextView label41, TextView label42, TextView label43, TextView label44,
                              TextView label45, TextView label46, View divider01, View divider02, View divider03,
                              View divider04, View divider05) {

        // ViewDataBinding is set up first, as Java requires, with the three leading arguments
        // unchanged.
        super(bindingComponent, root, localFieldCount);

        // Assignments follow the declaration order, which makes a missed field easy to spot. Each
        // final field must be assigned exactly once or the class does not compile.
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        // The separator is stored between the fifth and sixth icons, matching its parameter slot.
        this.separator = separator;
        this.sixthIcon = sixthIcon;
        this.seventhIcon = seventhIcon;
        this.eighthIcon = eighthIcon;
        this.ninthIcon = ninthIcon;
        this.tenthIcon = tenthIcon;
        this.eleventhIcon = eleventhIcon;
        this.twelfthIcon = twelfthIcon;
        this.thirteenthIcon = thirteenthIcon;
        this.fourteenthIcon = fourteenthIcon;
        // These are rows one to fourteen; the last two rows are stored further down, after cell28.
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.rowEight = rowEight;
        this.rowNine = rowNine;
        this.rowTen = rowTen;
        this.rowEleven = rowEleven;
        this.rowTwelve = rowTwelve;
        this.rowThirteen = rowThirteen;
        this.rowFourteen = rowFourteen;
        this.cell01 = cell01;
        this.cell02 = cell02;
        this.cell03 = cell03;
        this.cell04 = cell04;
        this.cell05 = cell05;
        this.cell06 = cell06;
        this.cell07 = cell07;
        this.cell08 = cell08;
        this.cell09 = cell09;
        this.cell10 = cell10;
        this.cell11 = cell11;
        this.cell12 = cell12;
        this.cell13 = cell13;
        this.cell14 = cell14;
        this.cell15 = cell15;
        this.cell16 = cell16;
        this.cell17 = cell17;
        this.cell18 = cell18;
        this.cell19 = cell19;
        this.cell20 = cell20;
        this.cell21 = cell21;
        this.cell22 = cell22;
        this.cell23 = cell23;
        this.cell24 = cell24;
        this.cell25 = cell25;
        this.cell26 = cell26;
        this.cell27 = cell27;
        this.cell28 = cell28;
        // rowFifteen and rowSixteen are stored here, between cell28 and cell29, matching where
        // they sit in the parameter list.
        this.rowFifteen = rowFifteen;
        this.rowSixteen = rowSixteen;
        this.cell29 = cell29;
        this.cell30 = cell30;
        this.cell31 = cell31;
        this.cell32 = cell32;
        this.cell33 = cell33;
        this.cell34 = cell34;
        // All forty-six labels are stored in numeric order.
        this.label01 = label01;
        this.label02 = label02;
        this.label03 = label03;
        this.label04 = label04;
        this.label05 = label05;
        this.label06 = label06;
        this.label07 = label07;
        this.label08 = label08;
        this.label09 = label09;
        this.label10 = label10;
        this.label11 = label11;
        this.label12 = label12;
        this.label13 = label13;
        this.label14 = label14;
        this.label15 = label15;
        this.label16 = label16;
        this.label17 = label17;
        this.label18 = label18;
        this.label19 = label19;
        this.label20 = label20;
        this.label21 = label21;
        this.label22 = label22;
        this.label23 = label23;
        this.label24 = label24;
        this.label25 = label25;
        this.label26 = label26;
        this.label27 = label27;
        this.label28 = label28;
        this.label29 = label29;
        this.label30 = label30;
        this.label31 = label31;
        this.label32 = label32;
        this.label33 = label33;
        this.label34 = label34;
        this.label35 = label35;
        this.label36 = label36;
        this.label37 = label37;
        this.label38 = label38;
        this.label39 = label39;
        this.label40 = label40;
        this.label41 = label41;
        this.label42 = label42;
        this.label43 = label43;
        this.label44 = label44;
        this.label45 = label45;
        this.label46 = label46;
        // The five dividers close the list. After this every field is set and none can change.
        this.divider01 = divider01;
        this.divider02 = divider02;
        this.divider03 = divider03;
        this.divider04 = divider04;
        this.divider05 = divider05;

    }
}
