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

/**
 * Holds the 28 views of the main screen layout, passed in by position.
 */
public abstract class MainScreenBinding extends ViewDataBinding {

    public MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText searchInput
        , ImageView backImage
        , ImageView logoImage
        , ImageView imLogoBg2
        , ImageView headerImage
        , ImageView imageView11
        , ImageView searchIcon
        , ImageView emptyImage
        , LinearLayout categoryContainer
        , RecyclerView categoriesList
        , RelativeLayout backLayout
        , RelativeLayout logoLayout
        , RelativeLayout editDoneLayout
        , RelativeLayout iconLayout
        , RelativeLayout closeLayout
        , RelativeLayout errorLayout
        , RelativeLayout editButton
        , RelativeLayout helpLayout
        , FrameLayout contentFrame
        , RelativeLayout rlSwipeReloadMain
        , LinearLayout rlMain
        , NestedScrollView scrollContainer
        , RelativeLayout clearLayout
        , LinearLayout searchLayout
        , TextView categoriesText
        , TextView nameText
        , TextView titleText
        , TextView taglineText
    ) {
        // With many same-typed neighbours (eight ImageViews and runs of RelativeLayouts), a
        // reordered call still compiles and puts views in the wrong fields. Keep parameter and
        // field order matched to the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.backImage = backImage;
        this.logoImage = logoImage;
        this.imLogoBg2 = imLogoBg2;
        this.headerImage = headerImage;
        this.imageView11 = imageView11;
        this.searchIcon = searchIcon;
        this.emptyImage = emptyImage;
        this.categoryContainer = categoryContainer;
        this.categoriesList = categoriesList;
        this.backLayout = backLayout;
        this.logoLayout = logoLayout;
        this.editDoneLayout = editDoneLayout;
        this.iconLayout = iconLayout;
        this.closeLayout = closeLayout;
        this.errorLayout = errorLayout;
        this.editButton = editButton;
        this.helpLayout = helpLayout;
        this.contentFrame = contentFrame;
        this.rlSwipeReloadMain = rlSwipeReloadMain;
        this.rlMain = rlMain;
        this.scrollContainer = scrollContainer;
        this.clearLayout = clearLayout;
        this.searchLayout = searchLayout;
        this.categoriesText = categoriesText;
        this.nameText = nameText;
        this.titleText = titleText;
        this.taglineText = taglineText;
    }
    public final EditText searchInput;
    public final ImageView backImage;
    public final ImageView logoImage;
    public final ImageView imLogoBg2;
    public final ImageView headerImage;
    public final ImageView imageView11;
    public final ImageView searchIcon;
    public final ImageView emptyImage;
    public final LinearLayout categoryContainer;
    public final RecyclerView categoriesList;
    public final RelativeLayout backLayout;
    public final RelativeLayout logoLayout;
    public final RelativeLayout editDoneLayout;
    public final RelativeLayout iconLayout;
    public final RelativeLayout closeLayout;
    public final RelativeLayout errorLayout;
    public final RelativeLayout editButton;
    public final RelativeLayout helpLayout;
    public final FrameLayout contentFrame;
    /**
     * A RelativeLayout in this class. The scrolling container is scrollContainer.
     */
    public final RelativeLayout rlSwipeReloadMain;
    /**
     * A LinearLayout, unlike editButton, which is a RelativeLayout.
     */
    public final LinearLayout rlMain;
    public final NestedScrollView scrollContainer;
    public final RelativeLayout clearLayout;
    public final LinearLayout searchLayout;
    public final TextView categoriesText;
    public final TextView nameText;
    public final TextView titleText;
    public final TextView taglineText;

}
