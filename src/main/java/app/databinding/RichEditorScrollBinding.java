/*
 * Binds a form with a layout close to RichEditorFormBinding, with header, list, footer and
 * included-layout views added. It holds 28 section containers, a header LinearLayout and
 * RelativeLayout, the RichEditor, EditTextWithCustomError, EditText and HorizontalScrollView, 35
 * image icons, a TextInputLayout, a NestedScrollView and a RecyclerView. It also holds ten option
 * containers, four footer layouts, a nested ContentSectionBinding, six labels and two dividers.
 * The constructor forwards obj, rootView and bindingIndex to ViewDataBinding, then copies each of
 * its 95 view arguments into the final field at the same position.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.valrinia.marketing.richtext.RichEditor;
import co.valrinia.marketing.utils.views.EditTextWithCustomError;

import com.google.android.material.textfield.TextInputLayout;

public abstract class RichEditorScrollBinding extends ViewDataBinding {

    /*=========== Views with IDs Start ===============*/
    public final RelativeLayout     sectionContainer1;
    /**
     * All 28 section containers take the first 28 view arguments in order, from parent1 through
     * panelLayout15, with the same order and names as in RichEditorFormBinding.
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
     * linearHeader and headerContainer come from viewA and viewB, right after the section
     * containers. This shifts every later view letter by two compared with RichEditorFormBinding:
     * the RichEditor is viewC and the TextInputLayout is viewG.
     */
    public final LinearLayout       linearHeader;
    public final RelativeLayout     headerContainer;
    /**
     * viewC to viewF fill contentEditor, titleInput, searchField and tagScroller in that order, as
     * view arguments 31 to 34.
     */
    public final RichEditor         contentEditor;
    public final EditTextWithCustomError titleInput;
    public final EditText           searchField;
    public final HorizontalScrollView tagScroller;
    /**
     * The icons follow the same letter-to-number rule as in RichEditorFormBinding: imgA is
     * imageIcon1, imgZ is imageIcon26, and imgAI is 26 plus 9, which gives imageIcon35.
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
     * inputLayout takes viewG, the only TextInputLayout argument, placed right after imgAI.
     */
    public final TextInputLayout    inputLayout;
    /**
     * scrollPanel and itemList come from scrollView and listView, in that order. Despite the
     * parameter name, itemList holds a RecyclerView, not a ListView.
     */
    public final NestedScrollView   scrollPanel;
    public final RecyclerView      itemList;
    /**
     * There are ten option containers, layoutA to layoutJ. Indexing past optionContainer10 is not
     * possible here, unlike in RichEditorFormBinding.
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
    /**
     * The footer group takes the two LinearLayouts first (footerA, footerB) and then the two
     * RelativeLayouts (footerContainerA, footerContainerB). Because the types differ, mixing up
     * the two pairs fails to compile, but swapping within a pair does not.
     */
    public final LinearLayout       footerLinear1;
    public final LinearLayout       footerLinear2;
    public final RelativeLayout     footerContainer1;
    public final RelativeLayout     footerContainer2;
    /**
     * contentSection, from includePanel, is a nested binding object. Callers reach the views it
     * binds through its fields, not through this class.
     */
    public final ContentSectionBinding contentSection;
    /**
     * textA to textF fill titleLabel, subtitleLabel, bodyLabel, captionLabel, hintLabel and
     * footerLabel, in the same order as in RichEditorFormBinding.
     */
    public final TextView           titleLabel;
    public final TextView           subtitleLabel;
    public final TextView           bodyLabel;
    public final TextView           captionLabel;
    public final TextView           hintLabel;
    public final TextView           footerLabel;
    /**
     * The two divider Views are the last arguments. divider1 becomes topDivider and divider2
     * becomes bottomDivider.
     */
    public final View               topDivider;
    public final View               bottomDivider;
    /*=========== Views with IDs End ===============*/

    public RichEditorScrollBinding(Object obj, View rootView, int bindingIndex, RelativeLayout parent1, RelativeLayout container1, RelativeLayout container2, RelativeLayout layout1, RelativeLayout rootLayout1, RelativeLayout container3, RelativeLayout panelContainer1, RelativeLayout container4, RelativeLayout container5, RelativeLayout container6, RelativeLayout container7, RelativeLayout panelContainer2, RelativeLayout optionPanel1, RelativeLayout panelLayout1, RelativeLayout panelLayout2, RelativeLayout panelLayout3, RelativeLayout panelLayout4, RelativeLayout panelLayout5, RelativeLayout panelLayout6, RelativeLayout panelLayout7, RelativeLayout panelLayout8, RelativeLayout panelLayout9, RelativeLayout panelLayout10, RelativeLayout panelLayout11, RelativeLayout panelLayout12, RelativeLayout panelLayout13, RelativeLayout panelLayout14, RelativeLayout panelLayout15, LinearLayout viewA, RelativeLayout viewB, RichEditor viewC, EditTextWithCustomError viewD, EditText viewE, HorizontalScrollView viewF, ImageView imgA, ImageView imgB, ImageView imgC, ImageView imgD, ImageView imgE, ImageView imgF, ImageView imgG, ImageView imgH, ImageView imgI, ImageView imgJ, ImageView imgK, ImageView imgL, ImageView imgM, ImageView imgN, ImageView imgO, ImageView imgP, ImageView imgQ, ImageView imgR, ImageView imgS, ImageView imgT, ImageView imgU, ImageView imgV, ImageView imgW, ImageView imgX, ImageView imgY, ImageView imgZ, ImageView imgAA, ImageView imgAB, ImageView imgAC, ImageView imgAD, ImageView imgAE, ImageView imgAF, ImageView imgAG, ImageView imgAH, ImageView imgAI, TextInputLayout viewG, NestedScrollView scrollView, RecyclerView listView, RelativeLayout layoutA, RelativeLayout layoutB, RelativeLayout layoutC, RelativeLayout layoutD, RelativeLayout layoutE, RelativeLayout layoutF, RelativeLayout layoutG, RelativeLayout layoutH, RelativeLayout layoutI, RelativeLayout layoutJ, LinearLayout footerA, LinearLayout footerB, RelativeLayout footerContainerA, RelativeLayout footerContainerB, ContentSectionBinding includePanel, TextView textA, TextView textB, TextView textC, TextView textD, TextView textE, TextView textF, View divider1, View divider2) {
        // The super call must come first. Every one of the 95 final fields is then assigned
        // exactly once, and a missing assignment fails to compile.
        super(obj, rootView, bindingIndex);
        this.sectionContainer1 = parent1;
        this.sectionContainer2 = container1;
        this.sectionContainer3 = container2;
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
        // The header views sit between sectionContainer28 and contentEditor, which is why the
        // editor's argument here is viewC rather than viewA.
        this.linearHeader = viewA;
        this.headerContainer = viewB;
        this.contentEditor = viewC;
        this.titleInput = viewD;
        this.searchField = viewE;
        this.tagScroller = viewF;
        // Worked mapping: imgA to imageIcon1, imgZ to imageIcon26, imgAA to imageIcon27, imgAI to
        // imageIcon35. All are ImageViews, so an out-of-order argument compiles unnoticed.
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
        this.imageIcon27 = imgAA;
        this.imageIcon28 = imgAB;
        this.imageIcon29 = imgAC;
        this.imageIcon30 = imgAD;
        this.imageIcon31 = imgAE;
        this.imageIcon32 = imgAF;
        this.imageIcon33 = imgAG;
        this.imageIcon34 = imgAH;
        this.imageIcon35 = imgAI;
        // viewG marks the end of the single-letter view arguments. Everything after it is named by
        // its role.
        this.inputLayout = viewG;
        // The scroll container and the RecyclerView are assigned before the option containers,
        // which is the reverse of where RichEditorFormBinding puts its scrollPanel.
        this.scrollPanel = scrollView;
        this.itemList = listView;
        // layoutA to layoutJ become optionContainer1 to optionContainer10, one for one.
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
        // footerA and footerB fill footerLinear1 and footerLinear2. footerContainerA and
        // footerContainerB fill footerContainer1 and footerContainer2.
        this.footerLinear1 = footerA;
        this.footerLinear2 = footerB;
        this.footerContainer1 = footerContainerA;
        this.footerContainer2 = footerContainerB;
        // includePanel is stored as given. The nested binding is not inspected or changed here.
        this.contentSection = includePanel;
        this.titleLabel = textA;
        this.subtitleLabel = textB;
        this.bodyLabel = textC;
        this.captionLabel = textD;
        this.hintLabel = textE;
        this.footerLabel = textF;
        // The dividers close the list. Any new view added to this binding needs a field, a
        // parameter in the matching position and an assignment here.
        this.topDivider = divider1;
        this.bottomDivider = divider2;
    }
}
