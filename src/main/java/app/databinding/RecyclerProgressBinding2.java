/*
 * Keeps sixteen views of one layout, among them a RecyclerView and a ProgressWheel, as public
 * final fields for direct access. The constructor forwards the first three arguments to
 * ViewDataBinding and stores the rest one per field; no adapter, layout manager or progress state
 * is set here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.valrinia.marketing.utils.ProgressWheel;

public abstract class RecyclerProgressBinding2 extends ViewDataBinding {
    public final LinearLayout headerLayout;
    public final RelativeLayout rootLayout;
    /**
     * Three ImageViews in a row, matched to fields only by argument position.
     */
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ProgressWheel progressWheel;
    /**
     * Stored as passed; this class attaches nothing to the RecyclerView.
     */
    public final RecyclerView recyclerView;
    /**
     * Five consecutive RelativeLayouts; swapping any two arguments would still compile.
     */
    public final RelativeLayout firstPanel;
    public final RelativeLayout secondPanel;
    public final RelativeLayout thirdPanel;
    public final RelativeLayout fourthPanel;
    public final RelativeLayout fifthPanel;
    public final LinearLayout footerLayout;
    /**
     * Stored between footerLayout and firstText, the same slot its argument takes.
     */
    public final ContentSectionBinding includedBinding;
    public final TextView firstText;
    public final TextView secondText;

  /**
   * Takes nineteen arguments and checks none, so a null view is kept as null.
   */
  public RecyclerProgressBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout headerLayout, RelativeLayout rootLayout,
      ImageView firstImage, ImageView secondImage, ImageView thirdImage,
      ProgressWheel progressWheel, RecyclerView recyclerView, RelativeLayout firstPanel,
      RelativeLayout secondPanel, RelativeLayout thirdPanel, RelativeLayout fourthPanel,
      RelativeLayout fifthPanel, LinearLayout footerLayout, ContentSectionBinding includedBinding,
      TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.rootLayout = rootLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.progressWheel = progressWheel;
    this.recyclerView = recyclerView;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.thirdPanel = thirdPanel;
    this.fourthPanel = fourthPanel;
    this.fifthPanel = fifthPanel;
    this.footerLayout = footerLayout;
    this.includedBinding = includedBinding;
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
