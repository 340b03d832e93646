/*
 * Carries one product variant as read from JSON: price, size, item count, product id, colour code
 * and name, image id and a website-visibility flag, all kept as nullable strings exactly as the
 * keys deliver them. Nothing is parsed or validated here; numeric-looking values such as price
 * stay text, so callers must convert them themselves. Instances are immutable, and equals and
 * hashCode span all eight fields in the main constructor's parameter order.
 */
package app.catalog.variation.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ListVarientsItem {
    @Nullable
    @SerializedName("Price")
    public final String price;
    @Nullable
    @SerializedName("Size")
    public final String size;

    /**
     * Mask 255 has all eight low bits set, so every field defaults to the empty string.
     */
    public ListVarientsItem() {
        this(null, null, null, null, null, null, null, null, 255, null);
    }

    // Set bits of mask select the arguments that take their default value.
    public ListVarientsItem(String price, String size, String noOfItems, String productId, String colorCode, String colorName, String imageId, String showInWebsite, int mask, DefaultConstructorMarker marker) {
        // Bit k of mask maps to the k-th parameter in order. For example, mask 5 (bits 1 and 4)
        // replaces price and noOfItems with "", while the other six arguments pass through
        // unchanged, nulls included.
        this((mask & 1) != 0 ? "" : price, (mask & 2) != 0 ? "" : size, (mask & 4) != 0 ? "" : noOfItems,
                (mask & 8) != 0 ? "" : productId, (mask & 16) != 0 ? "" : colorCode, (mask & 32) != 0 ? "" : colorName,
                (mask & 64) != 0 ? "" : imageId, (mask & 128) != 0 ? "" : showInWebsite);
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
    public final String getImageId() {
        return this.imageId;
    }

    @Nullable
    public final String getNoOfItems() {
        return this.noOfItems;
    }

    @Nullable
    public final String getPrice() {
        return this.price;
    }

    @Nullable
    public final String getProductId() {
        return this.productId;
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
     * The remaining fields are declared below the getters but are still final and are set only by
     * the eight-argument constructor, each mapped to the JSON key named in its annotation.
     */
    @SerializedName("NoOfItems")
    @Nullable
    public final String noOfItems;
    @SerializedName("ProductID")
    @Nullable
    public final String productId;
    @SerializedName("ColorCode")
    @Nullable
    public final String colorCode;
    @SerializedName("ColorName")
    @Nullable
    public final String colorName;
    @SerializedName("ImageID")
    @Nullable
    public final String imageId;
    @SerializedName("ShowInWebsite")
    @Nullable
    public final String showInWebsite;

    /**
     * Compares all eight fields with a null-safe check; any single difference, including null
     * against "", makes the items unequal.
     */
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            return (obj instanceof ListVarientsItem) && Intrinsics.areEqual(this.price, ((ListVarientsItem) obj).price) && Intrinsics.areEqual(this.size, ((ListVarientsItem) obj).size) && Intrinsics.areEqual(this.noOfItems, ((ListVarientsItem) obj).noOfItems) && Intrinsics.areEqual(this.productId, ((ListVarientsItem) obj).productId) && Intrinsics.areEqual(this.colorCode, ((ListVarientsItem) obj).colorCode) && Intrinsics.areEqual(this.colorName, ((ListVarientsItem) obj).colorName) && Intrinsics.areEqual(this.imageId, ((ListVarientsItem) obj).imageId) && Intrinsics.areEqual(this.showInWebsite, ((ListVarientsItem) obj).showInWebsite);
        }
        return true;
    }

    /**
     * Folds the eight field hashes in constructor-parameter order, multiplying by 31 before each
     * addition and using 0 for null, so reordering these lines changes every hash value.
     */
    public int hashCode() {
        int result = this.price != null ? this.price.hashCode() : 0;
        result = result * 31 + (this.size != null ? this.size.hashCode() : 0);
        result = result * 31 + (this.noOfItems != null ? this.noOfItems.hashCode() : 0);
        result = result * 31 + (this.productId != null ? this.productId.hashCode() : 0);
        result = result * 31 + (this.colorCode != null ? this.colorCode.hashCode() : 0);
        result = result * 31 + (this.colorName != null ? this.colorName.hashCode() : 0);
        result = result * 31 + (this.imageId != null ? this.imageId.hashCode() : 0);
        result = result * 31 + (this.showInWebsite != null ? this.showInWebsite.hashCode() : 0);
        return result;
    }

    @NotNull
    public String toString() {
        return "ListVarientsItem(price=" + this.price + ", size=" + this.size + ", noOfItems=" + this.noOfItems + ", productID=" + this.productId + ", colorCode=" + this.colorCode + ", colorName=" + this.colorName + ", imageID=" + this.imageId + ", showInWebsite=" + this.showInWebsite + ")";
    }

    /**
     * Stores each argument as given, null included; every other constructor delegates here, so
     * this is the only place the fields are assigned.
     */
    public ListVarientsItem(@Nullable String price, @Nullable String size, @Nullable String noOfItems, @Nullable String productId, @Nullable String colorCode, @Nullable String colorName, @Nullable String imageId, @Nullable String showInWebsite) {
        this.price = price;
        this.size = size;
        this.noOfItems = noOfItems;
        this.productId = productId;
        this.colorCode = colorCode;
        this.colorName = colorName;
        this.imageId = imageId;
        this.showInWebsite = showInWebsite;
    }
}
