/*
 * Binds a form that has a RichEditor, an EditTextWithCustomError, a plain EditText and a
 * HorizontalScrollView. Alongside them it holds 28 section containers, 35 image icons, a
 * TextInputLayout, 11 option containers, a NestedScrollView, six text labels and two dividers. The
 * constructor hands obj, rootView and bindingIndex to ViewDataBinding, then copies each of its 88
 * view arguments into the final public field at the same position. RichEditorScrollBinding holds a
 * similar field set, but both extend ViewDataBinding directly, so code typed against one cannot
 * accept the other.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.richtext.RichEditor;
import co.valrinia.marketing.utils.views.EditTextWithCustomError;

import com.google.android.material.textfield.TextInputLayout;

public abstract class RichEditorFormBinding extends ViewDataBinding {

    /*=========== Views with IDs Start ===============*/
    public final RelativeLayout     sectionContainer1;
    /**
     * sectionContainer1 to sectionContainer28 are all plain RelativeLayouts. They are filled in
     * argument order from parent1, container1, container2, layout1, rootLayout1 and on through
     * panelLayout15, so a field's number gives its position among the first 28 view arguments, not
     * anything about the parameter's name.
     */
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
    public final RelativeLayout     sectionContainer14;
    public final RelativeLayout     sectionContainer15;
    public final RelativeLayout     sectionContainer16;
    public final RelativeLayout     sectionContainer17;
    public final RelativeLayout     sectionContainer18;
    public final RelativeLayout     sectionContainer19;
    public final RelativeLayout     sectionContainer20;
    public final RelativeLayout     sectionContainer21;
    public final RelativeLayout     sectionContainer22;
    public final RelativeLayout     sectionContainer23;
    public final RelativeLayout     sectionContainer24;
    public final RelativeLayout     sectionContainer25;
    public final RelativeLayout     sectionContainer26;
    public final RelativeLayout     sectionContainer27;
    public final RelativeLayout     sectionContainer28;
    /**
     * The four editing views come straight after the section containers, as arguments viewA to
     * viewD. In RichEditorScrollBinding, viewA and viewB are header layouts and the RichEditor is
     * viewC, so calls for the two classes cannot share an argument list.
     */
    public final RichEditor         contentEditor;
    public final EditTextWithCustomError titleInput;
    public final EditText           searchField;
    public final HorizontalScrollView tagScroller;
    /**
     * imageIcon1 to imageIcon35 take imgA to imgAI in alphabetical order. imgZ fills imageIcon26,
     * and the two-letter names continue from 27, so imgAD is 26 plus 4 and lands in imageIcon30.
     */
    public final ImageView          imageIcon1;
    public final ImageView          imageIcon2;
    public final ImageView          imageIcon3;
    public final ImageView          imageIcon4;
    public final ImageView          imageIcon5;
    public final ImageView          imageIcon6;
    public final ImageView          imageIcon7;
    public final ImageView          imageIcon8;
    public final ImageView          imageIcon9;
    public final ImageView          imageIcon10;
    public final ImageView          imageIcon11;
    public final ImageView          imageIcon12;
    public final ImageView          imageIcon13;
    public final ImageView          imageIcon14;
    public final ImageView          imageIcon15;
    public final ImageView          imageIcon16;
    public final ImageView          imageIcon17;
    public final ImageView          imageIcon18;
    public final ImageView          imageIcon19;
    public final ImageView          imageIcon20;
    public final ImageView          imageIcon21;
    public final ImageView          imageIcon22;
    public final ImageView          imageIcon23;
    public final ImageView          imageIcon24;
    public final ImageView          imageIcon25;
    public final ImageView          imageIcon26;
    public final ImageView          imageIcon27;
    public final ImageView          imageIcon28;
    public final ImageView          imageIcon29;
    public final ImageView          imageIcon30;
    public final ImageView          imageIcon31;
    public final ImageView          imageIcon32;
    public final ImageView          imageIcon33;
    public final ImageView          imageIcon34;
    public final ImageView          imageIcon35;
    /**
     * inputLayout is the only TextInputLayout argument, viewE, and its argument sits right after
     * the last icon, matching its declaration.
     */
    public final TextInputLayout    inputLayout;
    /**
     * There are eleven option containers here, layoutA to layoutK. RichEditorScrollBinding has
     * ten, ending at layoutJ, so code that walks these by number must not assume the same count on
     * both classes.
     */
    public final RelativeLayout     optionContainer1;
    public final RelativeLayout     optionContainer2;
    public final RelativeLayout     optionContainer3;
    public final RelativeLayout     optionContainer4;
    public final RelativeLayout     optionContainer5;
    public final RelativeLayout     optionContainer6;
    public final RelativeLayout     optionContainer7;
    public final RelativeLayout     optionContainer8;
    public final RelativeLayout     optionContainer9;
    public final RelativeLayout     optionContainer10;
    public final RelativeLayout     optionContainer11;
    /**
     * Here scrollPanel follows the option containers. In RichEditorScrollBinding it comes before
     * them, next to a RecyclerView.
     */
    public final NestedScrollView   scrollPanel;
    /**
     * textA to textF map in order to titleLabel, subtitleLabel, bodyLabel, captionLabel, hintLabel
     * and footerLabel. RichEditorScrollBinding uses the same order.
     */
    public final TextView           titleLabel;
    public final TextView           subtitleLabel;
    public final TextView           bodyLabel;
    public final TextView           captionLabel;
    public final TextView           hintLabel;
    public final TextView           footerLabel;
    /**
     * The two dividers are plain Views and the last two arguments: divider1 becomes topDivider and
     * divider2 becomes bottomDivider.
     */
    public final View               topDivider;
    public final View               bottomDivider;
    /*=========== Views with IDs End ===============*/

    public RichEditorFormBinding(Object obj, View rootView, int bindingIndex, RelativeLayout parent1, RelativeLayout container1, RelativeLayout container2, RelativeLayout layout1, RelativeLayout rootLayout1, RelativeLayout container3, RelativeLayout panelContainer1, RelativeLayout container4, RelativeLayout container5, RelativeLayout container6, RelativeLayout container7, RelativeLayout panelContainer2, RelativeLayout optionPanel1, RelativeLayout panelLayout1, RelativeLayout panelLayout2, RelativeLayout panelLayout3, RelativeLayout panelLayout4, RelativeLayout panelLayout5, RelativeLayout panelLayout6, RelativeLayout panelLayout7, RelativeLayout panelLayout8, RelativeLayout panelLayout9, RelativeLayout panelLayout10, RelativeLayout panelLayout11, RelativeLayout panelLayout12, RelativeLayout panelLayout13, RelativeLayout panelLayout14, RelativeLayout panelLayout15, RichEditor viewA, EditTextWithCustomError viewB, EditText viewC, HorizontalScrollView viewD, ImageView imgA, ImageView imgB, ImageView imgC, ImageView imgD, ImageView imgE, ImageView imgF, ImageView imgG, ImageView imgH, ImageView imgI, ImageView imgJ, ImageView imgK, ImageView imgL, ImageView imgM, ImageView imgN, ImageView imgO, ImageView imgP, ImageView imgQ, ImageView imgR, ImageView imgS, ImageView imgT, ImageView imgU, ImageView imgV, ImageView imgW, ImageView imgX, ImageView imgY, ImageView imgZ, ImageView imgAA, ImageView imgAB, ImageView imgAC, ImageView imgAD, ImageView imgAE, ImageView imgAF, ImageView imgAG, ImageView imgAH, ImageView imgAI, TextInputLayout viewE, RelativeLayout layoutA, RelativeLayout layoutB, RelativeLayout layoutC, RelativeLayout layoutD, RelativeLayout layoutE, RelativeLayout layoutF, RelativeLayout layoutG, RelativeLayout layoutH, RelativeLayout layoutI, RelativeLayout layoutJ, RelativeLayout layoutK, NestedScrollView scrollView1, TextView textA, TextView textB, TextView textC, TextView textD, TextView textE, TextView textF, View divider1, View divider2) {
        // Java requires the super call first. Each of the 88 final fields must then be assigned
        // exactly once in this body, and a missing or repeated assignment fails to compile.
        super(obj, rootView, bindingIndex);
        this.sectionContainer1 = parent1;
        this.sectionContainer2 = container1;
        this.sectionContainer3 = container2;
        // layout1 and rootLayout1 fill sectionContainer4 and sectionContainer5. Despite their
        // names they are treated like every other section container.
        this.sectionContainer4 = layout1;
        this.sectionContainer5 = rootLayout1;
        this.sectionContainer6 = container3;
        this.sectionContainer7 = panelContainer1;
        this.sectionContainer8 = container4;
        this.sectionContainer9 = container5;
        this.sectionContainer10 = container6;
        this.sectionContainer11 = container7;
        this.sectionContainer12 = panelContainer2;
        this.sectionContainer13 = optionPanel1;
        this.sectionContainer14 = panelLayout1;
        this.sectionContainer15 = panelLayout2;
        this.sectionContainer16 = panelLayout3;
        this.sectionContainer17 = panelLayout4;
        this.sectionContainer18 = panelLayout5;
        this.sectionContainer19 = panelLayout6;
        this.sectionContainer20 = panelLayout7;
        this.sectionContainer21 = panelLayout8;
        this.sectionContainer22 = panelLayout9;
        this.sectionContainer23 = panelLayout10;
        this.sectionContainer24 = panelLayout11;
        this.sectionContainer25 = panelLayout12;
        this.sectionContainer26 = panelLayout13;
        this.sectionContainer27 = panelLayout14;
        this.sectionContainer28 = panelLayout15;
        // The editor group takes view arguments 29 to 32, right after the 28 section containers.
        this.contentEditor = viewA;
        this.titleInput = viewB;
        this.searchField = viewC;
        this.tagScroller = viewD;
        // All 35 icon arguments share the ImageView type, so a swap at a call site compiles
        // without complaint. Keep the letter order of the arguments in step with the numbered
        // fields.
        this.imageIcon1 = imgA;
        this.imageIcon2 = imgB;
        this.imageIcon3 = imgC;
        this.imageIcon4 = imgD;
        this.imageIcon5 = imgE;
        this.imageIcon6 = imgF;
        this.imageIcon7 = imgG;
        this.imageIcon8 = imgH;
        this.imageIcon9 = imgI;
        this.imageIcon10 = imgJ;
        this.imageIcon11 = imgK;
        this.imageIcon12 = imgL;
        this.imageIcon13 = imgM;
        this.imageIcon14 = imgN;
        this.imageIcon15 = imgO;
        this.imageIcon16 = imgP;
        this.imageIcon17 = imgQ;
        this.imageIcon18 = imgR;
        this.imageIcon19 = imgS;
        this.imageIcon20 = imgT;
        this.imageIcon21 = imgU;
        this.imageIcon22 = imgV;
        this.imageIcon23 = imgW;
        this.imageIcon24 = imgX;
        this.imageIcon25 = imgY;
        this.imageIcon26 = imgZ;
        // The two-letter run starts here: imgAA is argument position 27 among the icons and fills
        // imageIcon27.
        this.imageIcon27 = imgAA;
        this.imageIcon28 = imgAB;
        this.imageIcon29 = imgAC;
        this.imageIcon30 = imgAD;
        this.imageIcon31 = imgAE;
        this.imageIcon32 = imgAF;
        this.imageIcon33 = imgAG;
        this.imageIcon34 = imgAH;
        this.imageIcon35 = imgAI;
        this.inputLayout = viewE;
        // layoutA to layoutK fill optionContainer1 to optionContainer11, so the last one, layoutK,
        // lands in optionContainer11.
        this.optionContainer1 = layoutA;
        this.optionContainer2 = layoutB;
        this.optionContainer3 = layoutC;
        this.optionContainer4 = layoutD;
        this.optionContainer5 = layoutE;
        this.optionContainer6 = layoutF;
        this.optionContainer7 = layoutG;
        this.optionContainer8 = layoutH;
        this.optionContainer9 = layoutI;
        this.optionContainer10 = layoutJ;
        this.optionContainer11 = layoutK;
        // The NestedScrollView argument, scrollView1, comes after all eleven option containers.
        this.scrollPanel = scrollView1;
        this.titleLabel = textA;
        this.subtitleLabel = textB;
        this.bodyLabel = textC;
        this.captionLabel = textD;
        this.hintLabel = textE;
        this.footerLabel = textF;
        // divider1 and divider2 are the final two arguments and finish the assignments.
        this.topDivider = divider1;
        this.bottomDivider = divider2;
    }
}
