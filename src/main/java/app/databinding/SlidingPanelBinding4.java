/*
 * Holds final references to nine views, among them a SlidingUpPanelLayout and two GridViews, plus
 * the ContentSectionBinding of an included layout. All binding logic is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import co.valrinia.marketing.utils.ProgressWheel;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class SlidingPanelBinding4 extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final GridView photoGrid;

  @NonNull
  public final GridView secondaryGrid;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RelativeLayout emptyState;

  @NonNull
  public final ProgressWheel loadingWheel;

  @NonNull
  public final RelativeLayout topBarContainer;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final SlidingUpPanelLayout slidingPanel;

  /**
   * A nested binding object rather than a view; the included layout's views are reached through
   * its own fields.
   */
  @NonNull
  public final ContentSectionBinding topBar;

  /**
   * Stores each argument unchecked in the field of the same name. The two GridView parameters
   * share a type, so their order must match the subclass's call.
   */
  public SlidingPanelBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, GridView photoGrid, GridView secondaryGrid, ImageView coverImage,
      RelativeLayout emptyState, ProgressWheel loadingWheel, RelativeLayout topBarContainer,
      RelativeLayout bottomBar, SlidingUpPanelLayout slidingPanel, ContentSectionBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.photoGrid = photoGrid;
    this.secondaryGrid = secondaryGrid;
    this.coverImage = coverImage;
    this.emptyState = emptyState;
    this.loadingWheel = loadingWheel;
    this.topBarContainer = topBarContainer;
    this.bottomBar = bottomBar;
    this.slidingPanel = slidingPanel;
    this.topBar = topBar;
  }
}
