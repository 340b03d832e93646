/*
 * Exposes sixty-five views of one layout as public final fields: a RichEditor, a
 * HorizontalScrollView, a SlidingUpPanelLayout and a nested ContentSectionBinding, plus thirty-two
 * RelativeLayouts and twenty-eight ImageViews. The constructor hands the first three arguments to
 * ViewDataBinding and stores each of the rest in the field of the same name; no listener, editor
 * content or panel state is set here.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.richtext.RichEditor;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Abstract with only a constructor, so instances come from a subclass.
 */
public abstract class RichEditorPanelBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final RelativeLayout topLayout;
    /**
     * Each panel name carries its position in the run that starts here: panelSix is sixth and
     * panelThirteen thirteenth, while the named buttons fill the gaps, with boldButton fourth,
     * headingButton fifth, bulletsButton twelfth and underlineButton twenty-fifth.
     */
    public final RelativeLayout panelOne;
    public final RelativeLayout panelTwo;
    public final RelativeLayout panelThree;
    /**
     * Counting rootLayout as first, boldButton is sixth among the leading RelativeLayouts, the
     * same position boldIcon holds among the icons; underlineButton and underlineIcon likewise
     * share position twenty-seven, so inserting a view into one run shifts that match for every
     * later name.
     */
    public final RelativeLayout boldButton;
    public final RelativeLayout headingButton;
    public final RelativeLayout panelSix;
    public final RelativeLayout panelSeven;
    public final RelativeLayout panelEight;
    public final RelativeLayout panelNine;
    public final RelativeLayout panelTen;
    public final RelativeLayout panelEleven;
    public final RelativeLayout bulletsButton;
    public final RelativeLayout panelThirteen;
    public final RelativeLayout imageButton;
    public final RelativeLayout linkButton;
    public final RelativeLayout numbersButton;
    public final RelativeLayout productButton;
    public final RelativeLayout italicButton;
    public final RelativeLayout panelNineteen;
    public final RelativeLayout panelTwenty;
    public final RelativeLayout panelTwentyOne;
    public final RelativeLayout panelTwentyTwo;
    public final RelativeLayout panelTwentyThree;
    public final RelativeLayout panelTwentyFour;
    public final RelativeLayout underlineButton;
    public final RelativeLayout panelTwentySix;
    /**
     * The panel run breaks here. toolbarLayout, richEditor, toolbarScroll and the 28 icons come
     * between panelTwentySix and backgroundView.
     */
    public final LinearLayout toolbarLayout;
    /**
     * Only field typed as RichEditor; it is stored as given, with no content or callbacks set by
     * this class.
     */
    public final RichEditor richEditor;
    /**
     * The HorizontalScrollView sits between richEditor and the first icon in both the fields and
     * the parameters.
     */
    public final HorizontalScrollView toolbarScroll;
    /**
     * Each toolIconN is the Nth icon in this run, and the named icons take the remaining slots:
     * boldIcon 6, headingIcon 7, bulletsIcon 14, imageIcon 16, linkIcon 17, numbersIcon 18,
     * productIcon 19, italicIcon 20, underlineIcon 27.
     */
    public final ImageView toolIcon1;
    public final ImageView toolIcon2;
    public final ImageView toolIcon3;
    public final ImageView toolIcon4;
    public final ImageView toolIcon5;
    public final ImageView boldIcon;
    public final ImageView headingIcon;
    public final ImageView toolIcon8;
    public final ImageView toolIcon9;
    public final ImageView toolIcon10;
    public final ImageView toolIcon11;
    public final ImageView toolIcon12;
    public final ImageView toolIcon13;
    public final ImageView bulletsIcon;
    public final ImageView toolIcon15;
    public final ImageView imageIcon;
    public final ImageView linkIcon;
    public final ImageView numbersIcon;
    public final ImageView productIcon;
    public final ImageView italicIcon;
    public final ImageView toolIcon21;
    public final ImageView toolIcon22;
    public final ImageView toolIcon23;
    public final ImageView toolIcon24;
    public final ImageView toolIcon25;
    public final ImageView toolIcon26;
    public final ImageView underlineIcon;
    public final ImageView toolIcon28;
    /**
     * backgroundView through panelThirty follow the icons, so the thirty panels appear in two
     * groups of 26 and 4.
     */
    public final RelativeLayout backgroundView;
    /**
     * panelLayout and contentLayout are adjacent RelativeLayouts in the trailing group of four, as
     * open to a silent swap as the long run above.
     */
    public final RelativeLayout panelLayout;
    public final RelativeLayout contentLayout;
    public final RelativeLayout panelThirty;
    /**
     * Typed by the library's SlidingUpPanelLayout class and stored without any panel state being
     * set.
     */
    public final SlidingUpPanelLayout slidingLayout;
    /**
     * Named header but typed as ContentSectionBinding, the type the other bindings here store as
     * includedBinding.
     */
    public final ContentSectionBinding header;

  /**
   * After _localFieldCount there are 65 positional arguments: 2 layouts + 26 panels + 3 toolbar
   * views + 28 icons + 4 panels + slidingLayout + header. The 28 consecutive
   * RelativeLayouts and the 28 consecutive ImageViews compile even when shifted by one, so keep
   * the order in step with the assignments.
   */
  public RichEditorPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootLayout, RelativeLayout topLayout,
      RelativeLayout panelOne, RelativeLayout panelTwo, RelativeLayout panelThree,
      RelativeLayout boldButton, RelativeLayout headingButton, RelativeLayout panelSix,
      RelativeLayout panelSeven, RelativeLayout panelEight, RelativeLayout panelNine,
      RelativeLayout panelTen, RelativeLayout panelEleven, RelativeLayout bulletsButton,
      RelativeLayout panelThirteen, RelativeLayout imageButton, RelativeLayout linkButton,
      RelativeLayout numbersButton, RelativeLayout productButton, RelativeLayout italicButton,
      RelativeLayout panelNineteen, RelativeLayout panelTwenty, RelativeLayout panelTwentyOne,
      RelativeLayout panelTwentyTwo, RelativeLayout panelTwentyThree, RelativeLayout panelTwentyFour,
      RelativeLayout underlineButton, RelativeLayout panelTwentySix, LinearLayout toolbarLayout,
      RichEditor richEditor, HorizontalScrollView toolbarScroll, ImageView toolIcon1,
      ImageView toolIcon2, ImageView toolIcon3, ImageView toolIcon4, ImageView toolIcon5,
      ImageView boldIcon, ImageView headingIcon, ImageView toolIcon8, ImageView toolIcon9,
      ImageView toolIcon10, ImageView toolIcon11, ImageView toolIcon12, ImageView toolIcon13,
      ImageView bulletsIcon, ImageView toolIcon15, ImageView imageIcon, ImageView linkIcon,
      ImageView numbersIcon, ImageView productIcon, ImageView italicIcon, ImageView toolIcon21,
      ImageView toolIcon22, ImageView toolIcon23, ImageView toolIcon24, ImageView toolIcon25,
      ImageView toolIcon26, ImageView underlineIcon, ImageView toolIcon28,
      RelativeLayout backgroundView, RelativeLayout panelLayout,
      RelativeLayout contentLayout, RelativeLayout panelThirty, SlidingUpPanelLayout slidingLayout,
      ContentSectionBinding header) {
    // Java requires this call before any assignment; the base class receives the root view and
    // local field count unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.topLayout = topLayout;
    this.panelOne = panelOne;
    this.panelTwo = panelTwo;
    this.panelThree = panelThree;
    this.boldButton = boldButton;
    this.headingButton = headingButton;
    this.panelSix = panelSix;
    this.panelSeven = panelSeven;
    this.panelEight = panelEight;
    this.panelNine = panelNine;
    this.panelTen = panelTen;
    this.panelEleven = panelEleven;
    this.bulletsButton = bulletsButton;
    this.panelThirteen = panelThirteen;
    this.imageButton = imageButton;
    this.linkButton = linkButton;
    this.numbersButton = numbersButton;
    this.productButton = productButton;
    this.italicButton = italicButton;
    this.panelNineteen = panelNineteen;
    this.panelTwenty = panelTwenty;
    this.panelTwentyOne = panelTwentyOne;
    this.panelTwentyTwo = panelTwentyTwo;
    this.panelTwentyThree = panelTwentyThree;
    this.panelTwentyFour = panelTwentyFour;
    this.underlineButton = underlineButton;
    this.panelTwentySix = panelTwentySix;
    this.toolbarLayout = toolbarLayout;
    this.richEditor = richEditor;
    this.toolbarScroll = toolbarScroll;
    // The 28 icon assignments run toolIcon1 to toolIcon28 by position, so a field added to the
    // icon run must be inserted at the same position in the parameters and here.
    this.toolIcon1 = toolIcon1;
    this.toolIcon2 = toolIcon2;
    this.toolIcon3 = toolIcon3;
    this.toolIcon4 = toolIcon4;
    this.toolIcon5 = toolIcon5;
    this.boldIcon = boldIcon;
    this.headingIcon = headingIcon;
    this.toolIcon8 = toolIcon8;
    this.toolIcon9 = toolIcon9;
    this.toolIcon10 = toolIcon10;
    this.toolIcon11 = toolIcon11;
    this.toolIcon12 = toolIcon12;
    this.toolIcon13 = toolIcon13;
    this.bulletsIcon = bulletsIcon;
    this.toolIcon15 = toolIcon15;
    this.imageIcon = imageIcon;
    this.linkIcon = linkIcon;
    this.numbersIcon = numbersIcon;
    this.productIcon = productIcon;
    this.italicIcon = italicIcon;
    this.toolIcon21 = toolIcon21;
    this.toolIcon22 = toolIcon22;
    this.toolIcon23 = toolIcon23;
    this.toolIcon24 = toolIcon24;
    this.toolIcon25 = toolIcon25;
    this.toolIcon26 = toolIcon26;
    this.underlineIcon = underlineIcon;
    this.toolIcon28 = toolIcon28;
    // The trailing four RelativeLayouts are assigned after all icons, matching where their
    // parameters sit.
    this.backgroundView = backgroundView;
    this.panelLayout = panelLayout;
    this.contentLayout = contentLayout;
    this.panelThirty = panelThirty;
    this.slidingLayout = slidingLayout;
    // header is the last argument and the last assignment; a null passed here is kept as null,
    // like every other field.
    this.header = header;
  }
}
