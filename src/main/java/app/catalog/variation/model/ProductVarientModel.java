/*
 * Represents one product variant as prepared for display. It holds the variant's kind, value,
 * price, stock, colour code and name, size, an optional colour swatch drawable, image url, variant
 * id and a hide-on-website flag. All fields are final and every string is non-null; the default
 * constructor fills absent strings with the empty string. Equality and hashing span all eleven
 * fields, including the drawable.
 */
package app.catalog.variation.model;

import android.graphics.drawable.GradientDrawable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProductVarientModel {
    @NotNull
    public final String colorCode;
    /**
     * The only nullable field; the default path leaves it null, so callers must check it before
     * drawing.
     */
    @Nullable
    public final GradientDrawable colorDrawable;
    @NotNull
    public final String colorName;
    public final boolean hideOnWebsite;
    @NotNull
    public final String imageUrl;
    @NotNull
    public final String price;
    @NotNull
    public final String productStock;
    @NotNull
    public final String size;
    /**
     * Defaults to VarientType.SIZE when the mask's lowest bit is set.
     */
    @NotNull
    public final VarientType type;
    @NotNull
    public final String value;
    @NotNull
    public final String variantId;

    /**
     * Mask 2047 is eleven set bits, one per parameter, so the result has type SIZE, empty strings,
     * no drawable and hideOnWebsite false.
     */
    public ProductVarientModel() {
        this(null, null, null, null, null, null, null, null, null, null, false, 2047, null);
    }

    // Set bits of mask select the arguments that take their default value.
    public ProductVarientModel(VarientType type, String value, String price, String productStock, String colorCode, String size, GradientDrawable colorDrawable, String colorName, String imageUrl, String variantId, boolean hideOnWebsite, int mask, DefaultConstructorMarker marker) {
        // Bit values double with each parameter position, from 1 for type up to 1024 for
        // hideOnWebsite. For example, mask 6 (2 + 4) blanks value and price, while type, stock and
        // the rest pass through as given; the annotations on the main constructor do not reject
        // null at run time.
        this((mask & 1) != 0 ? VarientType.SIZE : type, (mask & 2) != 0 ? "" : value, (mask & 4) != 0 ? "" : price, (mask & 8) != 0 ? "" : productStock, (mask & 16) != 0 ? "" : colorCode, (mask & 32) != 0 ? "" : size, (mask & 64) != 0 ? null : colorDrawable, (mask & 128) != 0 ? "" : colorName, (mask & 256) != 0 ? "" : imageUrl, (mask & 512) != 0 ? "" : variantId, (mask & 1024) != 0 ? false : hideOnWebsite);
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    @NotNull
    public final String getPrice() {
        return this.price;
    }

    @NotNull
    public final String getProductStock() {
        return this.productStock;
    }

    public final boolean isHideOnWebsite() {
        return this.hideOnWebsite;
    }

    @Nullable
    public final GradientDrawable getColorDrawable() {
        return this.colorDrawable;
    }

    @NotNull
    public final String getImageUrl() {
        return this.imageUrl;
    }

    @NotNull
    public final String getVariantId() {
        return this.variantId;
    }

    /**
     * The drawable is compared with its own equals after a null check, so two models with equal
     * strings but separate swatch drawable objects may compare unequal.
     */
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            return (obj instanceof ProductVarientModel) && Intrinsics.areEqual(this.type, ((ProductVarientModel) obj).type) && Intrinsics.areEqual(this.value, ((ProductVarientModel) obj).value) && Intrinsics.areEqual(this.price, ((ProductVarientModel) obj).price) && Intrinsics.areEqual(this.productStock, ((ProductVarientModel) obj).productStock) && Intrinsics.areEqual(this.colorCode, ((ProductVarientModel) obj).colorCode) && Intrinsics.areEqual(this.size, ((ProductVarientModel) obj).size) && Intrinsics.areEqual(this.colorDrawable, ((ProductVarientModel) obj).colorDrawable) && Intrinsics.areEqual(this.colorName, ((ProductVarientModel) obj).colorName) && Intrinsics.areEqual(this.imageUrl, ((ProductVarientModel) obj).imageUrl) && Intrinsics.areEqual(this.variantId, ((ProductVarientModel) obj).variantId) && this.hideOnWebsite == ((ProductVarientModel) obj).hideOnWebsite;
        }
        return true;
    }

    /**
     * Folds the fields in the constructor's parameter order with multiplier 31, counting nulls as
     * 0 and hideOnWebsite as 1 or 0; keep it in step with equals whenever a field is added.
     */
    public int hashCode() {
        int result = this.type != null ? this.type.hashCode() : 0;
        result = result * 31 + (this.value != null ? this.value.hashCode() : 0);
        result = result * 31 + (this.price != null ? this.price.hashCode() : 0);
        result = result * 31 + (this.productStock != null ? this.productStock.hashCode() : 0);
        result = result * 31 + (this.colorCode != null ? this.colorCode.hashCode() : 0);
        result = result * 31 + (this.size != null ? this.size.hashCode() : 0);
        result = result * 31 + (this.colorDrawable != null ? this.colorDrawable.hashCode() : 0);
        result = result * 31 + (this.colorName != null ? this.colorName.hashCode() : 0);
        result = result * 31 + (this.imageUrl != null ? this.imageUrl.hashCode() : 0);
        result = result * 31 + (this.variantId != null ? this.variantId.hashCode() : 0);
        result = result * 31 + (this.hideOnWebsite ? 1 : 0);
        return result;
    }

    @NotNull
    public String toString() {
        return "ProductVarientModel(type=" + this.type + ", value=" + this.value + ", price=" + this.price + ", productStock=" + this.productStock + ", colorCode=" + this.colorCode + ", size=" + this.size + ", colorDrwable=" + this.colorDrawable + ", colorName=" + this.colorName + ", imageUrl=" + this.imageUrl + ", variantId=" + this.variantId + ", hideOnWebsite=" + this.hideOnWebsite + ")";
    }

    /**
     * Stores the arguments unchanged, and every other constructor ends here. Nothing is derived,
     * so colorDrawable is not built from colorCode.
     */
    public ProductVarientModel(@NotNull VarientType type, @NotNull String value, @NotNull String price, @NotNull String productStock, @NotNull String colorCode, @NotNull String size, @Nullable GradientDrawable colorDrawable, @NotNull String colorName, @NotNull String imageUrl, @NotNull String variantId, boolean hideOnWebsite) {
        this.type = type;
        this.value = value;
        this.price = price;
        this.productStock = productStock;
        this.colorCode = colorCode;
        this.size = size;
        this.colorDrawable = colorDrawable;
        this.colorName = colorName;
        this.imageUrl = imageUrl;
        this.variantId = variantId;
        this.hideOnWebsite = hideOnWebsite;
    }
}
