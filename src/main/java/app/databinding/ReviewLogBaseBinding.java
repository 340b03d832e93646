/*
 * Passes the binding component, root and field count to ViewDataBinding, then copies each
 * remaining argument into its matching field. No member here reads or changes a view, so any
 * binding logic lives in a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract holder of sixteen references, each public, final and set once in the constructor.
 * replyBinding is typed ContentSectionBinding, a nested binding rather than a View.
 */
public abstract class ReviewLogBaseBinding extends ViewDataBinding {
  // fields
  public final LinearLayout rootLayout;
  public final RelativeLayout headerLayout;
  public final ImageView firstImage;
  public final ImageView secondImage;
  /**
   * This is the only editable view, typed as plain EditText.
   */
  public final EditText replyEdit;
  public final RecyclerView reviewRecycler;
  /**
   * The RelativeLayout fields are named by ordinal; fourth and fifth come after the attachment and
   * bottom fields, following their constructor position.
   */
  public final RelativeLayout firstRelativeLayout;
  public final RelativeLayout secondRelativeLayout;
  public final RelativeLayout thirdRelativeLayout;
  public final LinearLayout attachmentLayout;
  public final ImageView attachmentImage;
  public final LinearLayout bottomLayout;
  public final RelativeLayout fourthRelativeLayout;
  public final RelativeLayout fifthRelativeLayout;
  public final ContentSectionBinding replyBinding;
  public final TextView replyTitleText;

  /**
   * Many parameters share a type (six RelativeLayout, three ImageView, three LinearLayout), so
   * swapping two of the same type compiles but silently binds the wrong view.
   */
  public ReviewLogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout rootLayout
      , RelativeLayout headerLayout
      , ImageView firstImage
      , ImageView secondImage
      , EditText replyEdit
      , RecyclerView reviewRecycler
      , RelativeLayout firstRelativeLayout
      , RelativeLayout secondRelativeLayout
      , RelativeLayout thirdRelativeLayout
      , LinearLayout attachmentLayout
      , ImageView attachmentImage
      , LinearLayout bottomLayout
      , RelativeLayout fourthRelativeLayout
      , RelativeLayout fifthRelativeLayout
      , ContentSectionBinding replyBinding
      , TextView replyTitleText) {
    // This runs before any field is assigned, as Java requires; after it, each final field is set
    // exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.replyEdit = replyEdit;
    this.reviewRecycler = reviewRecycler;
    this.firstRelativeLayout = firstRelativeLayout;
    this.secondRelativeLayout = secondRelativeLayout;
    this.thirdRelativeLayout = thirdRelativeLayout;
    this.attachmentLayout = attachmentLayout;
    this.attachmentImage = attachmentImage;
    this.bottomLayout = bottomLayout;
    this.fourthRelativeLayout = fourthRelativeLayout;
    this.fifthRelativeLayout = fifthRelativeLayout;
    this.replyBinding = replyBinding;
    this.replyTitleText = replyTitleText;
  }
}
