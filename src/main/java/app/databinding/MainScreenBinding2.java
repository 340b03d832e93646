/*
 * Holds final references to 73 views of one screen layout, so code can reach each view without
 * searching the hierarchy. The class adds no behavior: the constructor only stores each argument
 * in the field of the same name. A concrete subclass must map the layout, call this constructor
 * with the views in parameter order and implement the binding methods of ViewDataBinding. Views of
 * custom or library classes, such as ProgressWheel, CurveView, SlidingUpPanelLayout and
 * SwipeRefreshLayout, are typed exactly, so a layout that switches to another class needs this
 * file and the subclass changed together.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.valrinia.marketing.utils.ProgressWheel;
import co.valrinia.marketing.utils.views.CurveView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class MainScreenBinding2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerRow;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final LinearLayout actionRow;

  /**
   * Typed as the custom ProgressWheel, as are topSpinner and bottomSpinner, so the subclass's cast
   * fails at construction if the layout uses another class.
   */
  @NonNull
  public final ProgressWheel loadingSpinner;

  /**
   * Uses the custom CurveView type, so code using this field can call methods that only that class
   * has.
   */
  @NonNull
  public final CurveView curveChart;

  @NonNull
  public final ImageView avatarImage;

  /**
   * The search and filter inputs are both EditText, so swapping their constructor arguments
   * compiles without error.
   */
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final EditText filterInput;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final ImageView callButton;

  @NonNull
  public final ImageView mapButton;

  @NonNull
  public final ImageView cameraButton;

  @NonNull
  public final ImageView micButton;

  @NonNull
  public final ImageView closeButton;

  /**
   * One of 23 RelativeLayout fields, together with heroContainer, the fifteen cards and the six
   * sections.
   */
  @NonNull
  public final RelativeLayout toolbarContainer;

  @NonNull
  public final LinearLayout tabsRow;

  @NonNull
  public final LinearLayout sideRow;

  /**
   * A HorizontalScrollView rather than a plain layout, so its child scrolls sideways inside it.
   */
  @NonNull
  public final HorizontalScrollView chipScroll;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ProgressWheel topSpinner;

  @NonNull
  public final ProgressWheel bottomSpinner;

  /**
   * One of three RecyclerView fields; each needs a layout manager and adapter set by calling code
   * before it shows items.
   */
  @NonNull
  public final RecyclerView feedList;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final RecyclerView notifyList;

  @NonNull
  public final RelativeLayout heroContainer;

  @NonNull
  public final RelativeLayout cardOne;

  @NonNull
  public final RelativeLayout cardTwo;

  @NonNull
  public final RelativeLayout cardThree;

  @NonNull
  public final RelativeLayout cardFour;

  @NonNull
  public final RelativeLayout cardFive;

  @NonNull
  public final RelativeLayout cardSix;

  @NonNull
  public final RelativeLayout cardSeven;

  @NonNull
  public final RelativeLayout cardEight;

  @NonNull
  public final RelativeLayout cardNine;

  @NonNull
  public final RelativeLayout cardTen;

  @NonNull
  public final RelativeLayout cardEleven;

  @NonNull
  public final RelativeLayout cardTwelve;

  @NonNull
  public final RelativeLayout cardThirteen;

  @NonNull
  public final RelativeLayout cardFourteen;

  @NonNull
  public final RelativeLayout cardFifteen;

  /**
   * footerColumn and sideColumn are LinearLayouts, like the rows declared above.
   */
  @NonNull
  public final LinearLayout footerColumn;

  @NonNull
  public final RelativeLayout sectionOne;

  @NonNull
  public final RelativeLayout sectionTwo;

  @NonNull
  public final RelativeLayout sectionThree;

  @NonNull
  public final RelativeLayout sectionFour;

  @NonNull
  public final RelativeLayout sectionFive;

  @NonNull
  public final RelativeLayout sectionSix;

  /**
   * Type from the third-party sliding up panel library, so the layout's panel must be exactly this
   * class.
   */
  @NonNull
  public final SlidingUpPanelLayout drawerPanel;

  /**
   * AndroidX SwipeRefreshLayout; its refreshing indicator stays on until calling code turns it
   * off.
   */
  @NonNull
  public final SwipeRefreshLayout pullRefresh;

  /**
   * One of 13 TextView fields, along with statusText and the texts from subtitleText through
   * footnoteText.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView footnoteText;

  /**
   * Typed as plain View, as are all seven dividers, so only View methods are reachable without a
   * cast.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  @NonNull
  public final View dividerFive;

  @NonNull
  public final View dividerSix;

  @NonNull
  public final View dividerSeven;

  @NonNull
  public final LinearLayout sideColumn;

  /**
   * Loading content and changing settings are left to calling code.
   */
  @NonNull
  public final WebView webView;

  /**
   * Arguments arrive in a fixed order that a subclass's super call must follow exactly. Many share
   * a type, for instance 23 RelativeLayouts and 13 TextViews, so a shifted argument compiles yet
   * binds a field to the wrong view. Keep the parameter list, the field list and the subclass call
   * in step when editing.
   */
  public MainScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerRow, LinearLayout footerRow, LinearLayout actionRow,
      ProgressWheel loadingSpinner, CurveView curveChart, ImageView avatarImage,
      EditText searchInput, EditText filterInput, ImageView backButton, ImageView menuButton,
      ImageView shareButton, ImageView likeButton, ImageView callButton, ImageView mapButton,
      ImageView cameraButton, ImageView micButton, ImageView closeButton,
      RelativeLayout toolbarContainer, LinearLayout tabsRow, LinearLayout sideRow,
      HorizontalScrollView chipScroll, TextView statusText, ProgressWheel topSpinner,
      ProgressWheel bottomSpinner, RecyclerView feedList, RecyclerView commentList,
      RecyclerView notifyList, RelativeLayout heroContainer, RelativeLayout cardOne,
      RelativeLayout cardTwo, RelativeLayout cardThree, RelativeLayout cardFour,
      RelativeLayout cardFive, RelativeLayout cardSix, RelativeLayout cardSeven,
      RelativeLayout cardEight, RelativeLayout cardNine, RelativeLayout cardTen,
      RelativeLayout cardEleven, RelativeLayout cardTwelve, RelativeLayout cardThirteen,
      RelativeLayout cardFourteen, RelativeLayout cardFifteen, LinearLayout footerColumn,
      RelativeLayout sectionOne, RelativeLayout sectionTwo, RelativeLayout sectionThree,
      RelativeLayout sectionFour, RelativeLayout sectionFive, RelativeLayout sectionSix,
      SlidingUpPanelLayout drawerPanel, SwipeRefreshLayout pullRefresh, TextView titleText,
      TextView subtitleText, TextView priceText, TextView dateText, TextView timeText,
      TextView distanceText, TextView ratingText, TextView countText, TextView authorText,
      TextView bodyText, TextView captionText, TextView footnoteText, View dividerOne,
      View dividerTwo, View dividerThree, View dividerFour, View dividerFive, View dividerSix,
      View dividerSeven, LinearLayout sideColumn, WebView webView) {
    // _localFieldCount sizes the base class's table of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerRow = headerRow;
    this.footerRow = footerRow;
    this.actionRow = actionRow;
    this.loadingSpinner = loadingSpinner;
    this.curveChart = curveChart;
    this.avatarImage = avatarImage;
    this.searchInput = searchInput;
    this.filterInput = filterInput;
    this.backButton = backButton;
    this.menuButton = menuButton;
    this.shareButton = shareButton;
    this.likeButton = likeButton;
    this.callButton = callButton;
    this.mapButton = mapButton;
    this.cameraButton = cameraButton;
    this.micButton = micButton;
    this.closeButton = closeButton;
    this.toolbarContainer = toolbarContainer;
    this.tabsRow = tabsRow;
    this.sideRow = sideRow;
    this.chipScroll = chipScroll;
    this.statusText = statusText;
    this.topSpinner = topSpinner;
    this.bottomSpinner = bottomSpinner;
    this.feedList = feedList;
    this.commentList = commentList;
    this.notifyList = notifyList;
    this.heroContainer = heroContainer;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.cardFour = cardFour;
    this.cardFive = cardFive;
    this.cardSix = cardSix;
    this.cardSeven = cardSeven;
    this.cardEight = cardEight;
    this.cardNine = cardNine;
    this.cardTen = cardTen;
    this.cardEleven = cardEleven;
    this.cardTwelve = cardTwelve;
    this.cardThirteen = cardThirteen;
    this.cardFourteen = cardFourteen;
    this.cardFifteen = cardFifteen;
    this.footerColumn = footerColumn;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
    this.sectionFive = sectionFive;
    this.sectionSix = sectionSix;
    this.drawerPanel = drawerPanel;
    this.pullRefresh = pullRefresh;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.distanceText = distanceText;
    this.ratingText = ratingText;
    this.countText = countText;
    this.authorText = authorText;
    this.bodyText = bodyText;
    this.captionText = captionText;
    this.footnoteText = footnoteText;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
    this.dividerFive = dividerFive;
    this.dividerSix = dividerSix;
    this.dividerSeven = dividerSeven;
    this.sideColumn = sideColumn;
    this.webView = webView;
  }
}
