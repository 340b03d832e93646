/*
 * Holds final references to fourteen views of one screen: a RecyclerView with empty and loading
 * containers, a ProgressWheel, an avatar image, a count label and a FloatingActionMenu beside two
 * FloatingActionButtons. The constructor forwards the binding component, root and local-field
 * count to ViewDataBinding, then stores each view.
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

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public abstract class FloatingMenuBinding extends ViewDataBinding {

    /**
     * Positional arguments: two FloatingActionButtons, three ImageViews, three RelativeLayouts and
     * two TextViews each share a type. Reordering within a type compiles but binds the wrong
     * views.
     */
    public FloatingMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FloatingActionButton fTopActionAdd
        , FloatingActionButton fTopActionUpload
        , ImageView imArrow
        , ImageView imEmpty
        , ImageView imgAvatar
        , ProgressWheel progressBar
        , RecyclerView recyclerView
        , RelativeLayout rlEmpty
        , FloatingActionMenu rlFabs
        , RelativeLayout rlLoading
        , LinearLayout rlMain
        , RelativeLayout rlMain2
        , TextView tvCameraAlbumBottomSheetTitle
        , TextView txtCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fTopActionAdd = fTopActionAdd;
        this.fTopActionUpload = fTopActionUpload;
        this.imArrow = imArrow;
        this.imEmpty = imEmpty;
        this.imgAvatar = imgAvatar;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.rlEmpty = rlEmpty;
        this.rlFabs = rlFabs;
        this.rlLoading = rlLoading;
        this.rlMain = rlMain;
        this.rlMain2 = rlMain2;
        this.tvCameraAlbumBottomSheetTitle = tvCameraAlbumBottomSheetTitle;
        this.txtCount = txtCount;
    }
    public final FloatingActionButton fTopActionAdd;
    public final FloatingActionButton fTopActionUpload;
    public final ImageView imArrow;
    public final ImageView imEmpty;
    public final ImageView imgAvatar;
    public final ProgressWheel progressBar;
    public final RecyclerView recyclerView;
    public final RelativeLayout rlEmpty;
    /**
     * Typed as FloatingActionMenu, not as a RelativeLayout like rlEmpty and rlLoading, so the
     * menu's own methods are called on it directly.
     */
    public final FloatingActionMenu rlFabs;
    public final RelativeLayout rlLoading;
    public final LinearLayout rlMain;
    public final RelativeLayout rlMain2;
    public final TextView tvCameraAlbumBottomSheetTitle;
    public final TextView txtCount;

}
