/*
 * Holds final references to twenty-eight views of one screen: seven ImageViews, ten
 * RelativeLayouts, three LinearLayouts, four TextViews, and one each of EditText, RecyclerView,
 * FrameLayout and NestedScrollView. Together they cover the header, filter tabs, error, loading
 * and content areas. The constructor forwards the binding component, root and local-field count to
 * ViewDataBinding, then stores each view in the field of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MainScreenBinding extends ViewDataBinding {

    /**
     * Arguments are matched by position, and the list holds seven ImageViews and ten
     * RelativeLayouts. A reordering within a type compiles but binds the wrong views. The field
     * declarations below follow the same order as the parameters.
     */
    public MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etKeywords
        , ImageView imArrow
        , ImageView imLogoBg
        , ImageView imLogoBg2
        , ImageView imLogoPlaceholder
        , ImageView imageView11
        , ImageView imageView12
        , ImageView imageView
        , LinearLayout llFiltersTabs
        , RecyclerView recyclerView
        , RelativeLayout relativeLayout2
        , RelativeLayout relativeLayout4
        , RelativeLayout relativeLayout8
        , RelativeLayout rlError
        , RelativeLayout rlHeader
        , RelativeLayout rlLoading
        , RelativeLayout rlMain2
        , RelativeLayout rlNearby
        , FrameLayout rlSecond
        , RelativeLayout rlSwipeReloadMain
        , LinearLayout rlMain
        , NestedScrollView nestedScrollView
        , RelativeLayout rlProducts
        , LinearLayout rlTop
        , TextView tvCategory
        , TextView tvName
        , TextView tvProductsLabel
        , TextView tvTagLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etKeywords = etKeywords;
        this.imArrow = imArrow;
        this.imLogoBg = imLogoBg;
        this.imLogoBg2 = imLogoBg2;
        this.imLogoPlaceholder = imLogoPlaceholder;
        this.imageView11 = imageView11;
        this.imageView12 = imageView12;
        this.imageView = imageView;
        this.llFiltersTabs = llFiltersTabs;
        this.recyclerView = recyclerView;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout4 = relativeLayout4;
        this.relativeLayout8 = relativeLayout8;
        this.rlError = rlError;
        this.rlHeader = rlHeader;
        this.rlLoading = rlLoading;
        this.rlMain2 = rlMain2;
        this.rlNearby = rlNearby;
        this.rlSecond = rlSecond;
        this.rlSwipeReloadMain = rlSwipeReloadMain;
        this.rlMain = rlMain;
        this.nestedScrollView = nestedScrollView;
        this.rlProducts = rlProducts;
        this.rlTop = rlTop;
        this.tvCategory = tvCategory;
        this.tvName = tvName;
        this.tvProductsLabel = tvProductsLabel;
        this.tvTagLine = tvTagLine;
    }
    public final EditText etKeywords;
    public final ImageView imArrow;
    public final ImageView imLogoBg;
    public final ImageView imLogoBg2;
    public final ImageView imLogoPlaceholder;
    public final ImageView imageView11;
    public final ImageView imageView12;
    public final ImageView imageView;
    public final LinearLayout llFiltersTabs;
    public final RecyclerView recyclerView;
    public final RelativeLayout relativeLayout2;
    public final RelativeLayout relativeLayout4;
    public final RelativeLayout relativeLayout8;
    public final RelativeLayout rlError;
    public final RelativeLayout rlHeader;
    public final RelativeLayout rlLoading;
    public final RelativeLayout rlMain2;
    public final RelativeLayout rlNearby;
    /**
     * A FrameLayout, unlike the RelativeLayout containers beside it, so FrameLayout layout params
     * apply to views added to it.
     */
    public final FrameLayout rlSecond;
    /**
     * A RelativeLayout in this binding; the scrolling container is the separate nestedScrollView
     * field.
     */
    public final RelativeLayout rlSwipeReloadMain;
    /**
     * A LinearLayout, whereas rlMain2 above is a RelativeLayout.
     */
    public final LinearLayout rlMain;
    public final NestedScrollView nestedScrollView;
    public final RelativeLayout rlProducts;
    public final LinearLayout rlTop;
    public final TextView tvCategory;
    public final TextView tvName;
    public final TextView tvProductsLabel;
    public final TextView tvTagLine;

}
