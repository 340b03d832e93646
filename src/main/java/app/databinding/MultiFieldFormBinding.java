/*
 * Holds the views of a form with four edit texts, three icons, eleven relative layouts, three
 * linear containers, four dividers, two labels and an included ContentSectionBinding. A subclass
 * constructor passes them all positionally after the binding component, root and local field
 * count. The constructor forwards those three to ViewDataBinding and stores every view in a public
 * final field. Nothing here applies fonts, tracks dirty flags or forwards rebinds to the include.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MultiFieldFormBinding extends ViewDataBinding {

    public final RelativeLayout topLayout,headerLayout;
    public final EditText firstInput, secondInput, thirdInput, fourthInput;
    public final ImageView firstIcon, secondIcon,thirdIcon;
    public final LinearLayout firstContainer;
    public final RelativeLayout firstRowLayout, secondRowLayout, thirdRowLayout, fourthRowLayout, fifthRowLayout,
            sixthRowLayout, seventhRowLayout;
    public final LinearLayout secondContainer;
    public final RelativeLayout eighthRowLayout, ninthRowLayout;
    /**
     * Held as a plain field like the views; this class never calls setContainedBinding on it.
     */
    public final ContentSectionBinding contentSection;
    public final TextView firstLabel, secondLabel;
    public final View firstDivider, secondDivider, thirdDivider, fourthDivider;
    public final LinearLayout thirdContainer;

    /**
     * The parameter list is the contract for subclasses. Most arguments come in runs of
     * RelativeLayout, EditText, ImageView or View, so the compiler cannot catch two same-typed
     * views passed in the wrong order. secondContainer sits between seventhRowLayout and
     * eighthRowLayout, and thirdContainer comes last.
     */
    public MultiFieldFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    RelativeLayout topLayout,RelativeLayout headerLayout,
                                    EditText firstInput, EditText secondInput, EditText thirdInput,
                                    EditText fourthInput,
                                    ImageView firstIcon, ImageView secondIcon,ImageView thirdIcon,
                                    LinearLayout firstContainer, RelativeLayout firstRowLayout,
                                    RelativeLayout secondRowLayout, RelativeLayout thirdRowLayout,
                                    RelativeLayout fourthRowLayout, RelativeLayout fifthRowLayout,
                                    RelativeLayout sixthRowLayout, RelativeLayout seventhRowLayout,
                                    LinearLayout secondContainer,RelativeLayout eighthRowLayout,
                                    RelativeLayout ninthRowLayout,
                                    ContentSectionBinding contentSection, TextView firstLabel, TextView secondLabel,
                                    View firstDivider, View secondDivider, View thirdDivider, View fourthDivider,
                                    LinearLayout thirdContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.headerLayout = headerLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon=thirdIcon;
        this.firstContainer = firstContainer;
        this.firstRowLayout = firstRowLayout;
        this.secondRowLayout = secondRowLayout;
        this.thirdRowLayout = thirdRowLayout;
        this.fourthRowLayout = fourthRowLayout;
        this.fifthRowLayout = fifthRowLayout;
        this.sixthRowLayout = sixthRowLayout;
        this.seventhRowLayout = seventhRowLayout;
        this.secondContainer = secondContainer;
        this.eighthRowLayout = eighthRowLayout;
        this.ninthRowLayout = ninthRowLayout;
        this.contentSection = contentSection;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.fourthDivider = fourthDivider;
        this.thirdContainer = thirdContainer;
    }
}
