/*
 * Immutable record of one color already attached to a product: color code and name, a variant
 * product id, an image id and an image count, all nullable strings read from JSON keys. The
 * primary constructor accepts nulls, while the masked and no-argument constructors substitute
 * empty strings, so a default-built item holds five empty strings rather than nulls. equals,
 * hashCode and toString all follow the constructor order colorCode, colorName, colorId, imageId,
 * imageCount rather than the field declaration order.
 */
package app.catalog.variation.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

public final class ListAddedColorsItem {
    @SerializedName("ColorCode")
    @Nullable
    public final String colorCode;
    /**
     * Read from the "Variant_Product_ID" key despite its name; ListAddedSizesItem reads the same
     * key into sizeId.
     */
    @SerializedName("Variant_Product_ID")
    @Nullable
    public final String colorId;
    @SerializedName("ColorName")
    @Nullable
    public final String colorName;
    /**
     * The count arrives as a string and is never parsed here.
     */
    @SerializedName("ImageCount")
    @Nullable
    public final String imageCount;
    @SerializedName("ImageID")
    @Nullable
    public final String imageId;

    public ListAddedColorsItem(@Nullable String colorCode, @Nullable String colorName, @Nullable String colorId, @Nullable String imageId, @Nullable String imageCount) {
        this.colorCode = colorCode;
        this.colorName = colorName;
        this.colorId = colorId;
        this.imageId = imageId;
        this.imageCount = imageCount;
    }

    @Nullable
    public final String getColorCode() {
        return this.colorCode;
    }

    @Nullable
    public final String getColorId() {
        return this.colorId;
    }

    @Nullable
    public final String getColorName() {
        return this.colorName;
    }

    @Nullable
    public final String getImageCount() {
        return this.imageCount;
    }

    @Nullable
    public final String getImageId() {
        return this.imageId;
    }

    /**
     * Bits 1, 2, 4, 8 and 16 of i select colorCode, colorName, colorId, imageId and imageCount,
     * and a set bit replaces that argument with an empty string; mask 5, for example, blanks
     * colorCode and colorId and keeps the other three arguments.
     */
    public ListAddedColorsItem(String colorCode, String colorName, String colorId, String imageId, String imageCount, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? "" : colorCode, (i & 2) != 0 ? "" : colorName, (i & 4) != 0 ? "" : colorId, (i & 8) != 0 ? "" : imageId, (i & 16) != 0 ? "" : imageCount);
    }

    public ListAddedColorsItem() {
        // Mask 31 sets all five bits, so every null argument is replaced and the item holds five
        // empty strings.
        this(null, null, null, null, null, 31, null);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof ListAddedColorsItem) {
                ListAddedColorsItem listAddedColorsItem = (ListAddedColorsItem) obj;
                // Fields are compared in constructor order, and the check stops at the first
                // mismatch.
                if (Intrinsics.areEqual(this.colorCode, listAddedColorsItem.colorCode) && Intrinsics.areEqual(this.colorName, listAddedColorsItem.colorName) && Intrinsics.areEqual(this.colorId, listAddedColorsItem.colorId) && Intrinsics.areEqual(this.imageId, listAddedColorsItem.imageId) && Intrinsics.areEqual(this.imageCount, listAddedColorsItem.imageCount)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String colorCode = this.colorCode;
        int i = 0;
        // The total is multiplied by 31 before each next field's hash is added, so colorCode ends
        // up weighted by 31^4 and imageCount by 1, with each null counting as 0.
        int colorCodeHash = (colorCode != null ? colorCode.hashCode() : 0) * 31;
        String colorName = this.colorName;
        int colorNameHash = (colorCodeHash + (colorName != null ? colorName.hashCode() : 0)) * 31;
        String colorId = this.colorId;
        int colorIdHash = (colorNameHash + (colorId != null ? colorId.hashCode() : 0)) * 31;
        String imageId = this.imageId;
        int imageIdHash = (colorIdHash + (imageId != null ? imageId.hashCode() : 0)) * 31;
        String imageCount = this.imageCount;
        if (imageCount != null) {
            i = imageCount.hashCode();
        }
        return imageIdHash + i;
    }

    @Override
    @NotNull
    public String toString() {
        return "ListAddedColorsItem(colorCode=" + this.colorCode + ", colorName=" + this.colorName + ", colorID=" + this.colorId + ", imageID=" + this.imageId + ", imageCount=" + this.imageCount + ")";
    }
}
