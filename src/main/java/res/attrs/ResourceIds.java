/*
 * Gathers view ids from the generated R.id class into one holder, each constant named as its
 * resource is, so lookups can refer to ResourceIds rather than to R.
 */
package res.attrs;

import co.valrinia.marketing.R;

/**
 * View ids that the variation screens and their rows look up.
 */
public final class ResourceIds {
    /**
     * Each field copies its R.id value when the class initialises, so it equals the id the layouts
     * are inflated with. Renaming or removing an id in the layouts breaks the build here.
     */
    public static final int addImage = R.id.addImage;
    public static final int backButton = R.id.backButton;
    public static final int colorImage = R.id.colorImage;
    public static final int colorName = R.id.colorName;
    public static final int colorPickImage = R.id.colorPickImage;
    public static final int delete = R.id.delete;
    public static final int dragHandle = R.id.dragHandle;
    public static final int edit = R.id.edit;
    public static final int helpButton = R.id.helpButton;
    public static final int hintDesc = R.id.hintDesc;
    public static final int hintLabel = R.id.hintLabel;
    public static final int imageVariant = R.id.imageVariant;
    public static final int ivPagerImage = R.id.ivPagerImage;
    public static final int ivPhoto = R.id.ivPhoto;
    public static final int ivSelected = R.id.ivSelected;
    public static final int ivVariationIcon = R.id.ivVariationIcon;
    public static final int ivVariationImage = R.id.ivVariationImage;
    public static final int label = R.id.label;
    public static final int progressLayout = R.id.progressLayout;
    public static final int recyclerView = R.id.recyclerView;
    public static final int rootLayout = R.id.rootLayout;
    public static final int subtitle = R.id.subtitle;
    public static final int toolbar = R.id.toolbar;
    public static final int toolbarIconEnd = R.id.toolbarIconEnd;
    public static final int toolbarIconStart = R.id.toolbarIconStart;
    public static final int toolbarTitle = R.id.toolbarTitle;
    public static final int tvSizes = R.id.tvSizes;
    public static final int tvStock = R.id.tvStock;
    public static final int tvVariationName = R.id.tvVariationName;
    /**
     * Field names match the resource names, so a new id is added the same way, one line per R.id
     * entry.
     */
    public static final int tvVariationPrice = R.id.tvVariationPrice;
}
