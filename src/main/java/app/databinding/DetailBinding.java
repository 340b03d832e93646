/*
 * Abstract holder for a detail screen's views: two icons, a header LinearLayout, a details
 * LinearLayout, nine RelativeLayout info rows, twelve TextViews and a divider View. Subclass
 * constructors locate these views and pass them in one long argument list. This constructor
 * forwards the component, root and local field count to ViewDataBinding and stores each view in a
 * public final field of the same name. Nothing here binds data or reads the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DetailBinding extends ViewDataBinding {

    // Layout component references
    public final ImageView headerIcon;
    public final ImageView detailIcon;
    public final LinearLayout headerLayout;
    public final LinearLayout detailsLayout;
    public final RelativeLayout infoRowOne;
    public final RelativeLayout infoRowTwo;
    public final RelativeLayout infoRowThree;
    public final RelativeLayout infoRowFour;
    public final RelativeLayout infoRowFive;
    public final RelativeLayout infoRowSix;
    public final RelativeLayout infoRowSeven;
    public final RelativeLayout infoRowEight;
    public final RelativeLayout infoRowNine;
    public final TextView main;
    public final TextView mainInside;
    public final TextView location;
    public final TextView locationInside;
    public final TextView typeText;
    public final TextView timeInside;
    public final TextView hoursOpen;
    public final TextView openHoursInside;
    public final TextView phoneNumber;
    public final TextView phoneNumberInside;
    public final TextView distance;
    public final TextView distanceInside;
    public final View divider;

    /**
     * Subclasses pass the views by position, and many neighbouring parameters share a type (nine
     * RelativeLayouts, twelve TextViews). Reordering two parameters of the same type would still
     * compile but would silently swap the views.
     */
    public DetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView headerIcon, ImageView detailIcon, LinearLayout headerLayout, LinearLayout detailsLayout
        , RelativeLayout infoRowOne, RelativeLayout infoRowTwo, RelativeLayout infoRowThree, RelativeLayout infoRowFour
        , RelativeLayout infoRowFive, RelativeLayout infoRowSix, RelativeLayout infoRowSeven, RelativeLayout infoRowEight
        , RelativeLayout infoRowNine
        , TextView main, TextView mainInside, TextView location, TextView locationInside, TextView typeText, TextView timeInside, TextView hoursOpen, TextView openHoursInside
        , TextView phoneNumber, TextView phoneNumberInside, TextView distance, TextView distanceInside, View divider) {
        // ViewDataBinding must be constructed first. The assignments that follow only copy
        // references and make no checks, so a null view passed in stays null in its field.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerIcon = headerIcon;
        this.detailIcon = detailIcon;
        this.headerLayout = headerLayout;
        this.detailsLayout = detailsLayout;
        this.infoRowOne = infoRowOne;
        this.infoRowTwo = infoRowTwo;
        this.infoRowThree = infoRowThree;
        this.infoRowFour = infoRowFour;
        this.infoRowFive = infoRowFive;
        this.infoRowSix = infoRowSix;
        this.infoRowSeven = infoRowSeven;
        this.infoRowEight = infoRowEight;
        this.infoRowNine = infoRowNine;
        this.main = main;
        this.mainInside = mainInside;
        this.location = location;
        this.locationInside = locationInside;
        this.typeText = typeText;
        this.timeInside = timeInside;
        this.hoursOpen = hoursOpen;
        this.openHoursInside = openHoursInside;
        this.phoneNumber = phoneNumber;
        this.phoneNumberInside = phoneNumberInside;
        this.distance = distance;
        this.distanceInside = distanceInside;
        this.divider = divider;
    }

}
