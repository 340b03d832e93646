/*
 * Turns variation API responses into UI models. The colour and size mappers first collect the
 * variants already added to the product, then build the list of options still on offer, headed by
 * an "Add All" entry, leaving out names already added. Each returns a pair of (offered options,
 * added variants). The detail mapper copies one variant and replaces null text fields with "". The
 * variant-list mapper builds rows typed colour, size or colour-size.
 */
package app.ui.mapper;

import android.graphics.drawable.GradientDrawable;

import app.ui.extensions.ProductUtils;
import app.catalog.variation.model.AddProductVarientModel;
import app.catalog.variation.model.DefaultColorModel;
import app.catalog.variation.model.DefaultColorsResponse;
import app.catalog.variation.model.DefaultSizeModel;
import app.catalog.variation.model.DefaultSizesResponse;
import app.catalog.variation.model.GetVariantDetails;
import app.catalog.variation.model.GetVariantsResponse;
import app.catalog.variation.model.ListAddedColorsItem;
import app.catalog.variation.model.ListAddedSizesItem;
import app.catalog.variation.model.ListColorsItem;
import app.catalog.variation.model.ListManageVariant;
import app.catalog.variation.model.ListSizesItem;
import app.catalog.variation.model.ListVarientsItem;
import app.catalog.variation.model.ProductVarientModel;
import app.catalog.variation.model.VarientType;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class ResponseMapper {

    public static final ResponseMapper INSTANCE = new ResponseMapper();

    @NotNull
    public static Pair<ArrayList<DefaultColorModel>, ArrayList<AddProductVarientModel>> mapColorResponse(@NotNull DefaultColorsResponse defaultColorsResponse) {
        Intrinsics.checkNotNullParameter(defaultColorsResponse, "response");
        // Names of colours already on the product, used later to drop them from the offered
        // defaults.
        ArrayList<String> addedColorNames = new ArrayList<>();
        ArrayList<AddProductVarientModel> addedVariants = new ArrayList<>();

        // A null or empty added list skips straight to building the defaults.
        if (!(defaultColorsResponse.getListAddedColorsItem() == null || defaultColorsResponse.getListAddedColorsItem().isEmpty())) {
            for (ListAddedColorsItem listAddedColorsItem : defaultColorsResponse.getListAddedColorsItem()) {
                // Items failing any of the three hasValue checks are left out of both the added
                // variants and the name filter.
                if (ProductUtils.hasValue(listAddedColorsItem.getColorName()) && ProductUtils.hasValue(listAddedColorsItem.getColorCode()) && ProductUtils.hasValue(listAddedColorsItem.getColorId())) {
                    addedColorNames.add(listAddedColorsItem.getColorName() != null ? listAddedColorsItem.getColorName() : "");
                    String title = listAddedColorsItem.getColorName();
                    if (title == null) {
                        // A null at this point calls Intrinsics.throwNpe() and then throws NullPointerException,
                        // aborting the whole mapping instead of skipping the item.
                        Intrinsics.throwNpe();
                        throw null;
                    } else {
                        String description = listAddedColorsItem.getColorCode();
                        if (description == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        } else {
                            // The swatch drawable is built from the colour code string.
                            GradientDrawable background = ProductUtils.createColorDrawable(listAddedColorsItem.getColorCode());
                            String value = listAddedColorsItem.getColorId();
                            if (value == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            } else {
                                VarientType type = VarientType.COLOR;
                                // A missing image count or image id becomes "" so the model never
                                // gets null for them.
                                String imageCount = listAddedColorsItem.getImageCount();
                                if (imageCount == null) {
                                    imageCount = "";
                                }
                                String imageId = listAddedColorsItem.getImageId();
                                addedVariants.add(new AddProductVarientModel(type, title, description, background, value, null, null, null, null, (imageId == null) ? "" : imageId, imageCount, 480, null));
                            }
                        }
                    }
                }
            }
        }

        ArrayList<DefaultColorModel> defaultColors = new ArrayList<>();

        // "Add All" goes in only when the response has default colours, so a null or empty list
        // leaves defaultColors empty.
        if (!(defaultColorsResponse.getListColors() == null || defaultColorsResponse.getListColors().isEmpty())) {
            // The only entry built with true; each real colour below is built with false.
            defaultColors.add(new DefaultColorModel("Add All", "", null, null, null, null, true, 56, null));

            for (ListColorsItem listColorsItem : defaultColorsResponse.getListColors()) {
                if (ProductUtils.hasValue(listColorsItem.getColorName()) && ProductUtils.hasValue(listColorsItem.getColorCode())) {
                    String colorName = listColorsItem.getColorName();

                    // colors already added to the product are not offered again
                    if (!ProductUtils.containsValue(addedColorNames, (colorName == null) ? "" : colorName)) {
                        String title = listColorsItem.getColorName();
                        if (title == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        } else {
                            String description = listColorsItem.getColorCode();
                            if (description == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            } else {
                                defaultColors.add(new DefaultColorModel(title, description, ProductUtils.createColorDrawable(listColorsItem.getColorCode()), null, null, null, false, 120, null));
                            }
                        }
                    }
                }
            }
        }
        // only the "Add All" entry left
        if (defaultColors.size() <= 1) {
            // Example: three defaults, all already added, leave just "Add All", size 1, so the
            // list is emptied and the UI gets no options.
            defaultColors.clear();
        }
        // First is the offered defaults, second is the colours already added.
        return new Pair<>(defaultColors, addedVariants);
    }

    @NotNull
    public static Pair<ArrayList<DefaultSizeModel>, ArrayList<AddProductVarientModel>> mapSizeResponse(@NotNull DefaultSizesResponse defaultSizesResponse) {
        Intrinsics.checkNotNullParameter(defaultSizesResponse, "response");
        // Size labels already on the product, used to filter the default sizes.
        ArrayList<String> addedSizes = new ArrayList<>();
        ArrayList<AddProductVarientModel> addedVariants = new ArrayList<>();

        if (!(defaultSizesResponse.getListAddedSizesItem() == null || defaultSizesResponse.getListAddedSizesItem().isEmpty())) {
            for (ListAddedSizesItem listAddedSizesItem : defaultSizesResponse.getListAddedSizesItem()) {
                // Both the label and the size id must pass hasValue; other items are skipped.
                if (ProductUtils.hasValue(listAddedSizesItem.getSize()) && ProductUtils.hasValue(listAddedSizesItem.getSizeId())) {
                    String size = listAddedSizesItem.getSize();

                    if (size == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    } else {
                        // Recorded before the variant is built, in the same order as the added
                        // variants.
                        addedSizes.add(size);
                        String title = listAddedSizesItem.getSize();
                        if (title == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        } else {
                            String sizeId = listAddedSizesItem.getSizeId();
                            if (sizeId == null) {
                                Intrinsics.throwNpe();
                                throw null;
                            } else {
                                VarientType type = VarientType.SIZE;
                                String imageCount = listAddedSizesItem.getImageCount();
                                if (imageCount == null) {
                                    imageCount = "";
                                }
                                String imageId = listAddedSizesItem.getImageId();
                                // A size variant has no description or drawable; the size id fills
                                // the value slot that holds the colour id for colours.
                                addedVariants.add(new AddProductVarientModel(type, title, null, null, sizeId, null, null, null, null, (imageId == null) ? "" : imageId, imageCount, 492, null));
                            }
                        }
                    }
                }
            }
        }

        ArrayList<DefaultSizeModel> defaultSizes = new ArrayList<>();
        // Unlike the colour list, "Add All" is always added here, so an exact size of 1 means no
        // real size survived.
        defaultSizes.add(new DefaultSizeModel("Add All", true));

        if (!(defaultSizesResponse.getListSizes() == null || defaultSizesResponse.getListSizes().isEmpty())) {
            for (ListSizesItem listSizesItem : defaultSizesResponse.getListSizes()) {
                if (ProductUtils.hasValue(listSizesItem.getSize())) {
                    String size = listSizesItem.getSize();
                    // sizes already added to the product are not offered again
                    if (!ProductUtils.containsValue(addedSizes, (size == null) ? "" : size)) {
                        String title = listSizesItem.getSize();
                        if (title == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        } else {
                            defaultSizes.add(new DefaultSizeModel(title, false, 2, null));
                        }
                    }
                }
            }
        }
        // only the "Add All" entry left
        if (defaultSizes.size() == 1) {
            // Example: a null size list, or one where every size was already added, leaves only
            // "Add All", and the list is emptied.
            defaultSizes.clear();
        }
        // First is the offered sizes, second is the sizes already added.
        return new Pair<>(defaultSizes, addedVariants);
    }

    @NotNull
    public static ListManageVariant mapProductDetail(@NotNull GetVariantDetails getVariantDetails) {
        Intrinsics.checkNotNullParameter(getVariantDetails, "response");
        // Only a holder; the built model is stored in it and read straight back.
        Ref.ObjectRef ref = new Ref.ObjectRef();

        // Used without a null check, so a response without a variant throws NullPointerException
        // on the next line.
        ListManageVariant listManageVariant = getVariantDetails.getListManageVariant();

        // Colour name, colour code and discount type are passed on as they are and may be null;
        // every other text field defaults to "".
        String colorName = listManageVariant.getColorName();
        String colorCode = listManageVariant.getColorCode();

        String size = listManageVariant.getSize();

        String sizeText = (size == null) ? "" : size;
        String sku = listManageVariant.getSKU();

        String skuText = (sku == null) ? "" : sku;
        String price = listManageVariant.getPrice();
        String priceText = (price == null) ? "" : price;
        String discountPerCent = listManageVariant.getDiscountPerCent();
        String discountPerCentText = (discountPerCent == null) ? "" : discountPerCent;

        String discountFlat = listManageVariant.getDiscountFlat();

        String discountFlatText = (discountFlat == null) ? "" : discountFlat;
        String discountType = listManageVariant.getDiscountType();
        String finalPrice = listManageVariant.getFinalPrice();
        String finalPriceText = (finalPrice == null) ? "" : finalPrice;
        String itemsLeft = listManageVariant.getItemsLeft();
        String itemsLeftText = (itemsLeft == null) ? "" : itemsLeft;
        String inStock = listManageVariant.getInStock();
        String inStockText = (inStock == null) ? "" : inStock;
        String showInWebsite = listManageVariant.getShowInWebsite();
        String showInWebsiteText = (showInWebsite == null) ? "" : showInWebsite;
        // Constructor order differs from read order: in-stock comes before price, and discount
        // type sits between the percent and flat discounts.
        ref.element = new ListManageVariant(colorName, colorCode, sizeText, skuText, inStockText, priceText, discountPerCentText, discountType, discountFlatText, finalPriceText, itemsLeftText, showInWebsiteText);

        return (ListManageVariant) ref.element;
    }

    @NotNull
    public static ArrayList<ProductVarientModel> mapVariantResponse(@NotNull GetVariantsResponse getVariantsResponse) {
        Intrinsics.checkNotNullParameter(getVariantsResponse, "response");
        // Stays empty when the response has no variants.
        ArrayList<ProductVarientModel> variants = new ArrayList<>();

        if (!(getVariantsResponse.getListVariants() == null || getVariantsResponse.getListVariants().isEmpty())) {
            for (ListVarientsItem listVarientsItem : getVariantsResponse.getListVariants()) {
                // Rows without a colour code or an item count are skipped, size-only rows
                // included.
                if (ProductUtils.hasValue(listVarientsItem.getColorCode()) && ProductUtils.hasValue(listVarientsItem.getNoOfItems())) {
                    String productId = listVarientsItem.getProductId();

                    // String.valueOf turns a null colour name into the text "null"; that title is
                    // kept only when no size replaces it.
                    String title = String.valueOf(listVarientsItem.getColorName());
                    VarientType varientType = VarientType.COLOR;

                    // A size replaces the title and makes the row a size row.
                    if (ProductUtils.hasValue(listVarientsItem.getSize())) {
                        title = listVarientsItem.getSize();
                        if (title == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        varientType = VarientType.SIZE;
                    }
                    // With both present, the title joins them: colour "Red" and size "M" give "Red
                    // - M" and the type COLOR_SIZE.
                    if (ProductUtils.hasValue(listVarientsItem.getSize()) && ProductUtils.hasValue(listVarientsItem.getColorName())) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(listVarientsItem.getColorName());
                        sb.append(" - ");
                        sb.append(listVarientsItem.getSize());
                        title = sb.toString();
                        varientType = VarientType.COLOR_SIZE;
                    }
                    String colorCode = listVarientsItem.getColorCode();
                    if (colorCode == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    } else {
                        String noOfItems = listVarientsItem.getNoOfItems();
                        if (noOfItems == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        } else {
                            // The swatch is built even for size-only rows, since a colour code is
                            // required for every row.
                            GradientDrawable background = ProductUtils.createColorDrawable(colorCode);

                            String price = listVarientsItem.getPrice();
                            if (price == null) {
                                price = "";
                            }
                            String colorName = listVarientsItem.getColorName();

                            String colorNameText = (colorName == null) ? "" : colorName;
                            String showInWebsite = listVarientsItem.getShowInWebsite();
                            if (showInWebsite == null) {
                                // A missing flag is treated as "T" before isTrue is applied; the
                                // result is then negated into the hide-on-website value.
                                showInWebsite = "T";
                            }
                            boolean hideOnWebsite = !ProductUtils.isTrue(showInWebsite);
                            String size = listVarientsItem.getSize();

                            // Null size, image id and product id become "", so only the title can
                            // hold the text "null".
                            variants.add(new ProductVarientModel(varientType, title, price, noOfItems, colorCode, (size == null) ? "" : size, background, colorNameText, (listVarientsItem.getImageId() == null) ? "" : listVarientsItem.getImageId(), (productId == null) ? "" : productId, hideOnWebsite));
                        }
                    }
                }
            }
        }
        return variants;
    }
}
