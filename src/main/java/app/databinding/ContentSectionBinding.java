/*
 * Holds direct references to seventeen views of a nested layout: six ImageViews, eight
 * RelativeLayouts and three TextViews. It is the type of the include at slot 9 of
 * BusinessProfileBinding2 and of the topBar field of SlidingPanelBinding4. It adds no binding
 * logic, so a concrete subclass supplies the views and implements executeBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContentSectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView navHome;

  @NonNull
  public final ImageView navSearch;

  @NonNull
  public final ImageView navProfile;

  @NonNull
  public final ImageView navMessages;

  @NonNull
  public final ImageView navMore;

  @NonNull
  public final ImageView navAlerts;

  @NonNull
  public final RelativeLayout tabHome;

  @NonNull
  public final RelativeLayout tabSearch;

  @NonNull
  public final RelativeLayout tabProfile;

  @NonNull
  public final RelativeLayout tabMessages;

  @NonNull
  public final RelativeLayout tabMore;

  @NonNull
  public final RelativeLayout tabAlerts;

  @NonNull
  public final RelativeLayout tabSettings;

  @NonNull
  public final RelativeLayout tabHelp;

  @NonNull
  public final TextView labelHome;

  @NonNull
  public final TextView labelSearch;

  @NonNull
  public final TextView labelProfile;

  public ContentSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView navHome, ImageView navSearch, ImageView navProfile, ImageView navMessages,
      ImageView navMore, ImageView navAlerts, RelativeLayout tabHome, RelativeLayout tabSearch,
      RelativeLayout tabProfile, RelativeLayout tabMessages, RelativeLayout tabMore,
      RelativeLayout tabAlerts, RelativeLayout tabSettings, RelativeLayout tabHelp,
      TextView labelHome, TextView labelSearch, TextView labelProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHome = navHome;
    this.navSearch = navSearch;
    this.navProfile = navProfile;
    this.navMessages = navMessages;
    this.navMore = navMore;
    this.navAlerts = navAlerts;
    this.tabHome = tabHome;
    this.tabSearch = tabSearch;
    this.tabProfile = tabProfile;
    this.tabMessages = tabMessages;
    this.tabMore = tabMore;
    this.tabAlerts = tabAlerts;
    this.tabSettings = tabSettings;
    this.tabHelp = tabHelp;
    this.labelHome = labelHome;
    this.labelSearch = labelSearch;
    this.labelProfile = labelProfile;
  }
}
