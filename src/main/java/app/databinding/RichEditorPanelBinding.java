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
 * Binds the rich-text editing screen. It holds the RichEditor, a horizontally scrolling toolbar of
 * 28 icons, thirty RelativeLayout panels and a SlidingUpPanelLayout, all as final fields set once
 * in the constructor.
 */
public abstract class RichEditorPanelBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final RelativeLayout topLayout;
    public final RelativeLayout panelOne;
    public final RelativeLayout panelTwo;
    public final RelativeLayout panelThree;
    public final RelativeLayout panelFour;
    public final RelativeLayout panelFive;
    public final RelativeLayout panelSix;
    public final RelativeLayout panelSeven;
    public final RelativeLayout panelEight;
    public final RelativeLayout panelNine;
    public final RelativeLayout panelTen;
    public final RelativeLayout panelEleven;
    public final RelativeLayout panelTwelve;
    public final RelativeLayout panelThirteen;
    public final RelativeLayout panelFourteen;
    public final RelativeLayout panelFifteen;
    public final RelativeLayout panelSixteen;
    public final RelativeLayout panelSeventeen;
    public final RelativeLayout panelEighteen;
    public final RelativeLayout panelNineteen;
    public final RelativeLayout panelTwenty;
    public final RelativeLayout panelTwentyOne;
    public final RelativeLayout panelTwentyTwo;
    public final RelativeLayout panelTwentyThree;
    public final RelativeLayout panelTwentyFour;
    public final RelativeLayout panelTwentyFive;
    public final RelativeLayout panelTwentySix;
    /**
     * The panel run breaks here. toolbarLayout, richEditor, toolbarScroll and the 28 icons come
     * between panelTwentySix and panelTwentySeven.
     */
    public final LinearLayout toolbarLayout;
    public final RichEditor richEditor;
    public final HorizontalScrollView toolbarScroll;
    public final ImageView toolIcon1;
    public final ImageView toolIcon2;
    public final ImageView toolIcon3;
    public final ImageView toolIcon4;
    public final ImageView toolIcon5;
    public final ImageView toolIcon6;
    public final ImageView toolIcon7;
    public final ImageView toolIcon8;
    public final ImageView toolIcon9;
    public final ImageView toolIcon10;
    public final ImageView toolIcon11;
    public final ImageView toolIcon12;
    public final ImageView toolIcon13;
    public final ImageView toolIcon14;
    public final ImageView toolIcon15;
    public final ImageView toolIcon16;
    public final ImageView toolIcon17;
    public final ImageView toolIcon18;
    public final ImageView toolIcon19;
    public final ImageView toolIcon20;
    public final ImageView toolIcon21;
    public final ImageView toolIcon22;
    public final ImageView toolIcon23;
    public final ImageView toolIcon24;
    public final ImageView toolIcon25;
    public final ImageView toolIcon26;
    public final ImageView toolIcon27;
    public final ImageView toolIcon28;
    /**
     * panelTwentySeven through panelThirty follow the icons, so the thirty panels appear in two
     * groups of 26 and 4.
     */
    public final RelativeLayout panelTwentySeven;
    public final RelativeLayout panelTwentyEight;
    public final RelativeLayout panelTwentyNine;
    public final RelativeLayout panelThirty;
    public final SlidingUpPanelLayout slidingPanel;
    /**
     * This is a nested binding, not a View. Its views are reached through it.
     */
    public final ContentSectionBinding includedBinding;

  /**
   * After _localFieldCount there are 65 positional arguments: 2 layouts + 26 panels + 3 toolbar
   * views + 28 icons + 4 panels + slidingPanel + includedBinding. The 28 consecutive
   * RelativeLayouts and the 28 consecutive ImageViews compile even when shifted by one, so keep
   * the order in step with the assignments.
   */
  public RichEditorPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootLayout, RelativeLayout topLayout,
      RelativeLayout panelOne, RelativeLayout panelTwo, RelativeLayout panelThree,
      RelativeLayout panelFour, RelativeLayout panelFive, RelativeLayout panelSix,
      RelativeLayout panelSeven, RelativeLayout panelEight, RelativeLayout panelNine,
      RelativeLayout panelTen, RelativeLayout panelEleven, RelativeLayout panelTwelve,
      RelativeLayout panelThirteen, RelativeLayout panelFourteen, RelativeLayout panelFifteen,
      RelativeLayout panelSixteen, RelativeLayout panelSeventeen, RelativeLayout panelEighteen,
      RelativeLayout panelNineteen, RelativeLayout panelTwenty, RelativeLayout panelTwentyOne,
      RelativeLayout panelTwentyTwo, RelativeLayout panelTwentyThree, RelativeLayout panelTwentyFour,
      RelativeLayout panelTwentyFive, RelativeLayout panelTwentySix, LinearLayout toolbarLayout,
      RichEditor richEditor, HorizontalScrollView toolbarScroll, ImageView toolIcon1,
      ImageView toolIcon2, ImageView toolIcon3, ImageView toolIcon4, ImageView toolIcon5,
      ImageView toolIcon6, ImageView toolIcon7, ImageView toolIcon8, ImageView toolIcon9,
      ImageView toolIcon10, ImageView toolIcon11, ImageView toolIcon12, ImageView toolIcon13,
      ImageView toolIcon14, ImageView toolIcon15, ImageView toolIcon16, ImageView toolIcon17,
      ImageView toolIcon18, ImageView toolIcon19, ImageView toolIcon20, ImageView toolIcon21,
      ImageView toolIcon22, ImageView toolIcon23, ImageView toolIcon24, ImageView toolIcon25,
      ImageView toolIcon26, ImageView toolIcon27, ImageView toolIcon28,
      RelativeLayout panelTwentySeven, RelativeLayout panelTwentyEight,
      RelativeLayout panelTwentyNine, RelativeLayout panelThirty, SlidingUpPanelLayout slidingPanel,
      ContentSectionBinding includedBinding) {
    // Java requires the base constructor call first. _localFieldCount tells ViewDataBinding how
    // many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.topLayout = topLayout;
    this.panelOne = panelOne;
    this.panelTwo = panelTwo;
    this.panelThree = panelThree;
    this.panelFour = panelFour;
    this.panelFive = panelFive;
    this.panelSix = panelSix;
    this.panelSeven = panelSeven;
    this.panelEight = panelEight;
    this.panelNine = panelNine;
    this.panelTen = panelTen;
    this.panelEleven = panelEleven;
    this.panelTwelve = panelTwelve;
    this.panelThirteen = panelThirteen;
    this.panelFourteen = panelFourteen;
    this.panelFifteen = panelFifteen;
    this.panelSixteen = panelSixteen;
    this.panelSeventeen = panelSeventeen;
    this.panelEighteen = panelEighteen;
    this.panelNineteen = panelNineteen;
    this.panelTwenty = panelTwenty;
    this.panelTwentyOne = panelTwentyOne;
    this.panelTwentyTwo = panelTwentyTwo;
    this.panelTwentyThree = panelTwentyThree;
    this.panelTwentyFour = panelTwentyFour;
    this.panelTwentyFive = panelTwentyFive;
    this.panelTwentySix = panelTwentySix;
    this.toolbarLayout = toolbarLayout;
    this.richEditor = richEditor;
    this.toolbarScroll = toolbarScroll;
    this.toolIcon1 = toolIcon1;
    this.toolIcon2 = toolIcon2;
    this.toolIcon3 = toolIcon3;
    this.toolIcon4 = toolIcon4;
    this.toolIcon5 = toolIcon5;
    this.toolIcon6 = toolIcon6;
    this.toolIcon7 = toolIcon7;
    this.toolIcon8 = toolIcon8;
    this.toolIcon9 = toolIcon9;
    this.toolIcon10 = toolIcon10;
    this.toolIcon11 = toolIcon11;
    this.toolIcon12 = toolIcon12;
    this.toolIcon13 = toolIcon13;
    this.toolIcon14 = toolIcon14;
    this.toolIcon15 = toolIcon15;
    this.toolIcon16 = toolIcon16;
    this.toolIcon17 = toolIcon17;
    this.toolIcon18 = toolIcon18;
    this.toolIcon19 = toolIcon19;
    this.toolIcon20 = toolIcon20;
    this.toolIcon21 = toolIcon21;
    this.toolIcon22 = toolIcon22;
    this.toolIcon23 = toolIcon23;
    this.toolIcon24 = toolIcon24;
    this.toolIcon25 = toolIcon25;
    this.toolIcon26 = toolIcon26;
    this.toolIcon27 = toolIcon27;
    this.toolIcon28 = toolIcon28;
    this.panelTwentySeven = panelTwentySeven;
    this.panelTwentyEight = panelTwentyEight;
    this.panelTwentyNine = panelTwentyNine;
    this.panelThirty = panelThirty;
    this.slidingPanel = slidingPanel;
    this.includedBinding = includedBinding;
  }
}
