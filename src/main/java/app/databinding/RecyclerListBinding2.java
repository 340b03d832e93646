/*
 * Stores typed references to the views of a layout with a search EditText, several ImageViews, a
 * RecyclerView, container layouts and a nested binding. The constructor only assigns the 19 views
 * it receives. Locating them, tracking dirty flags and running bindings are left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding2 extends ViewDataBinding {

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final RelativeLayout loadingLayout;

  /**
   * Holds only the RecyclerView reference; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final RelativeLayout bottomLeftLayout;

  @NonNull
  public final RelativeLayout bottomRightLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView countText;

  /**
   * A nested binding object rather than a View, so it has pending state of its own, separate from
   * this binding's.
   */
  @NonNull
  public final ContentSectionBinding topBarBinding;

  @NonNull
  public final LinearLayout bottomContainer;

  /**
   * Arguments follow the field order. Several share a type, such as the four ImageViews and five
   * RelativeLayouts, so a swapped pair compiles without error.
   */
  public RecyclerListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, RelativeLayout toolbarLayout, EditText searchEditText,
      ImageView searchIcon, ImageView clearIcon, ImageView backIcon, RelativeLayout emptyLayout,
      RelativeLayout loadingLayout, RecyclerView recyclerView, LinearLayout listContainer,
      TextView titleText, TextView subtitleText, ImageView actionIcon,
      RelativeLayout bottomLeftLayout, RelativeLayout bottomRightLayout, LinearLayout footerLayout,
      TextView countText, ContentSectionBinding topBarBinding, LinearLayout bottomContainer) {
    // Must run first; the base class keeps the root and the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.toolbarLayout = toolbarLayout;
    this.searchEditText = searchEditText;
    this.searchIcon = searchIcon;
    this.clearIcon = clearIcon;
    this.backIcon = backIcon;
    this.emptyLayout = emptyLayout;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.listContainer = listContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionIcon = actionIcon;
    this.bottomLeftLayout = bottomLeftLayout;
    this.bottomRightLayout = bottomRightLayout;
    this.footerLayout = footerLayout;
    this.countText = countText;
    this.topBarBinding = topBarBinding;
    this.bottomContainer = bottomContainer;
  }
}
