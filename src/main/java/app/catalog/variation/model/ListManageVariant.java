/*
 * Immutable snapshot of one variant's editable details: color, size, SKU, stock flag and count,
 * price, discount settings, final price and a website visibility flag. All twelve values, prices,
 * counts and flags included, are nullable strings read from JSON keys and are never parsed or
 * cross-checked here, so nothing ties finalPrice to price and the discount fields.
 * GetVariantDetails holds one of these under "VarientInfo". The masked and no-argument
 * constructors fill in empty strings, except for the two flags, which default to the string
 * "false".
 */
package app.catalog.variation.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

public final class ListManageVariant {
    @SerializedName("ColorCode")
    @Nullable
    public final String colorCode;
    @SerializedName("ColorName")
    @Nullable
    public final String colorName;
    @SerializedName("DiscountFlat")
    @Nullable
    public final String discountFlat;
    @SerializedName("DiscountPerCent")
    @Nullable
    public final String discountPerCent;
    /**
     * The three discount fields are stored independently, and nothing here links discountType to
     * whether discountFlat or discountPerCent applies.
     */
    @SerializedName("DiscountType")
    @Nullable
    public final String discountType;
    @SerializedName("FinalPrice")
    @Nullable
    public final String finalPrice;
    /**
     * Stock flag kept as a string; the default constructors set it to "false" rather than leaving
     * it empty.
     */
    @SerializedName("InStock")
    @Nullable
    public final String inStock;
    /**
     * Count of items left, kept as a string and never parsed here.
     */
    @SerializedName("ItemsLeft")
    @Nullable
    public final String itemsLeft;
    @SerializedName("Price")
    @Nullable
    public final String price;
    @SerializedName("SKU")
    @Nullable
    public final String sKU;
    /**
     * Visibility flag kept as a string, defaulting to "false" like inStock.
     */
    @SerializedName("ShowInWebsite")
    @Nullable
    public final String showInWebsite;
    @SerializedName("Size")
    @Nullable
    public final String size;

    /**
     * The twelve parameters come in an order unlike the field declarations: colorName, colorCode,
     * size, sKU, inStock, price, discountPerCent, discountType, discountFlat, finalPrice,
     * itemsLeft, showInWebsite. equals, hashCode and toString follow this order, so all four must
     * change together when a field is added.
     */
    public ListManageVariant(@Nullable String colorName, @Nullable String colorCode, @Nullable String size, @Nullable String sKU, @Nullable String inStock, @Nullable String price, @Nullable String discountPerCent, @Nullable String discountType, @Nullable String discountFlat, @Nullable String finalPrice, @Nullable String itemsLeft, @Nullable String showInWebsite) {
        this.colorName = colorName;
        this.colorCode = colorCode;
        this.size = size;
        this.sKU = sKU;
        this.inStock = inStock;
        this.price = price;
        this.discountPerCent = discountPerCent;
        this.discountType = discountType;
        this.discountFlat = discountFlat;
        this.finalPrice = finalPrice;
        this.itemsLeft = itemsLeft;
        this.showInWebsite = showInWebsite;
    }

    @Nullable
    public final String getColorCode() {
        return this.colorCode;
    }

    @Nullable
    public final String getColorName() {
        return this.colorName;
    }

    @Nullable
    public final String getDiscountFlat() {
        return this.discountFlat;
    }

    @Nullable
    public final String getDiscountPerCent() {
        return this.discountPerCent;
    }

    @Nullable
    public final String getDiscountType() {
        return this.discountType;
    }

    @Nullable
    public final String getFinalPrice() {
        return this.finalPrice;
    }

    @Nullable
    public final String getInStock() {
        return this.inStock;
    }

    @Nullable
    public final String getItemsLeft() {
        return this.itemsLeft;
    }

    @Nullable
    public final String getPrice() {
        return this.price;
    }

    @Nullable
    public final String getSKU() {
        return this.sKU;
    }

    @Nullable
    public final String getShowInWebsite() {
        return this.showInWebsite;
    }

    @Nullable
    public final String getSize() {
        return this.size;
    }

    /**
     * Bits 1, 2, 4 and so on up to 2048 of i stand for the twelve parameters in constructor order,
     * and a set bit replaces that argument with an empty string, or with "false" for inStock (16)
     * and showInWebsite (2048); mask 2064 = 16 + 2048 defaults only those two flags and keeps the
     * other ten arguments.
     */
    public ListManageVariant(String colorName, String colorCode, String size, String sKU, String inStock, String price, String discountPerCent, String discountType, String discountFlat, String finalPrice, String itemsLeft, String showInWebsite, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? "" : colorName, (i & 2) != 0 ? "" : colorCode, (i & 4) != 0 ? "" : size, (i & 8) != 0 ? "" : sKU, (i & 16) != 0 ? "false" : inStock, (i & 32) != 0 ? "" : price, (i & 64) != 0 ? "" : discountPerCent, (i & 128) != 0 ? "" : discountType, (i & 256) != 0 ? "" : discountFlat, (i & 512) != 0 ? "" : finalPrice, (i & 1024) != 0 ? "" : itemsLeft, (i & 2048) != 0 ? "false" : showInWebsite);
    }

    public ListManageVariant() {
        // 4095 is 2^12 - 1, so all twelve bits are set and every field takes its default.
        this(null, null, null, null, null, null, null, null, null, null, null, null, 4095, null);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof ListManageVariant) {
                ListManageVariant listManageVariant = (ListManageVariant) obj;
                // Fields are compared in constructor order, and the check stops at the first
                // mismatch.
                if (Intrinsics.areEqual(this.colorName, listManageVariant.colorName) && Intrinsics.areEqual(this.colorCode, listManageVariant.colorCode) && Intrinsics.areEqual(this.size, listManageVariant.size) && Intrinsics.areEqual(this.sKU, listManageVariant.sKU) && Intrinsics.areEqual(this.inStock, listManageVariant.inStock) && Intrinsics.areEqual(this.price, listManageVariant.price) && Intrinsics.areEqual(this.discountPerCent, listManageVariant.discountPerCent) && Intrinsics.areEqual(this.discountType, listManageVariant.discountType) && Intrinsics.areEqual(this.discountFlat, listManageVariant.discountFlat) && Intrinsics.areEqual(this.finalPrice, listManageVariant.finalPrice) && Intrinsics.areEqual(this.itemsLeft, listManageVariant.itemsLeft) && Intrinsics.areEqual(this.showInWebsite, listManageVariant.showInWebsite)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String colorName = this.colorName;
        int i = 0;
        // The running total is multiplied by 31 before each next field is added, so colorName ends
        // up weighted by 31^11 and the int wraps around; what keeps it consistent with equals is
        // that both cover the same fields.
        int colorNameHash = (colorName != null ? colorName.hashCode() : 0) * 31;
        String colorCode = this.colorCode;
        int colorCodeHash = (colorNameHash + (colorCode != null ? colorCode.hashCode() : 0)) * 31;
        String size = this.size;
        int sizeHash = (colorCodeHash + (size != null ? size.hashCode() : 0)) * 31;
        String sKU = this.sKU;
        int skuHash = (sizeHash + (sKU != null ? sKU.hashCode() : 0)) * 31;
        String inStock = this.inStock;
        int inStockHash = (skuHash + (inStock != null ? inStock.hashCode() : 0)) * 31;
        String price = this.price;
        int priceHash = (inStockHash + (price != null ? price.hashCode() : 0)) * 31;
        String discountPerCent = this.discountPerCent;
        int discountPerCentHash = (priceHash + (discountPerCent != null ? discountPerCent.hashCode() : 0)) * 31;
        String discountType = this.discountType;
        int discountTypeHash = (discountPerCentHash + (discountType != null ? discountType.hashCode() : 0)) * 31;
        String discountFlat = this.discountFlat;
        int discountFlatHash = (discountTypeHash + (discountFlat != null ? discountFlat.hashCode() : 0)) * 31;
        String finalPrice = this.finalPrice;
        int finalPriceHash = (discountFlatHash + (finalPrice != null ? finalPrice.hashCode() : 0)) * 31;
        String itemsLeft = this.itemsLeft;
        int itemsLeftHash = (finalPriceHash + (itemsLeft != null ? itemsLeft.hashCode() : 0)) * 31;
        String showInWebsite = this.showInWebsite;
        if (showInWebsite != null) {
            i = showInWebsite.hashCode();
        }
        return itemsLeftHash + i;
    }

    @Override
    @NotNull
    public String toString() {
        return "ListManageVariant(colorName=" + this.colorName + ", colorCode=" + this.colorCode + ", size=" + this.size + ", sKU=" + this.sKU + ", inStock=" + this.inStock + ", price=" + this.price + ", discountPerCent=" + this.discountPerCent + ", discountType=" + this.discountType + ", discountFlat=" + this.discountFlat + ", finalPrice=" + this.finalPrice + ", itemsLeft=" + this.itemsLeft + ", showInWebsite=" + this.showInWebsite + ")";
    }
}
