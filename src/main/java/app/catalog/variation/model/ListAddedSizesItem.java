/*
 * Immutable record of one size already attached to a product: the size label, a variant product
 * id, an image id and an image count, each a nullable string from a JSON key. Instances arrive in
 * DefaultSizesResponse's "ListProductSizes" list. The primary constructor takes nulls, while the
 * masked and no-argument constructors use empty strings instead. equals and hashCode use all four
 * fields in the constructor order size, sizeId, imageId, imageCount.
 */
package app.catalog.variation.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

public final class ListAddedSizesItem {
    @SerializedName("ImageCount")
    @Nullable
    public final String imageCount;
    @SerializedName("ImageID")
    @Nullable
    public final String imageId;
    @SerializedName("Size")
    @Nullable
    public final String size;
    /**
     * Uses the same "Variant_Product_ID" key that ListAddedColorsItem reads into colorId.
     */
    @SerializedName("Variant_Product_ID")
    @Nullable
    public final String sizeId;

    /**
     * Constructor order differs from the declaration order; equals, hashCode and toString follow
     * this constructor order.
     */
    public ListAddedSizesItem(@Nullable String size, @Nullable String sizeId, @Nullable String imageId, @Nullable String imageCount) {
        this.size = size;
        this.sizeId = sizeId;
        this.imageId = imageId;
        this.imageCount = imageCount;
    }

    @Nullable
    public final String getImageCount() {
        return this.imageCount;
    }

    @Nullable
    public final String getImageId() {
        return this.imageId;
    }

    @Nullable
    public final String getSize() {
        return this.size;
    }

    @Nullable
    public final String getSizeId() {
        return this.sizeId;
    }

    /**
     * Bits 1, 2, 4 and 8 of i pick size, sizeId, imageId and imageCount, and each set bit replaces
     * that argument with an empty string; mask 8 keeps the first three arguments and blanks
     * imageCount.
     */
    public ListAddedSizesItem(String size, String sizeId, String imageId, String imageCount, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? "" : size, (i & 2) != 0 ? "" : sizeId, (i & 4) != 0 ? "" : imageId, (i & 8) != 0 ? "" : imageCount);
    }

    public ListAddedSizesItem() {
        // Mask 15 sets all four bits, so the nulls passed here never reach the fields.
        this(null, null, null, null, 15, null);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof ListAddedSizesItem) {
                ListAddedSizesItem listAddedSizesItem = (ListAddedSizesItem) obj;
                if (Intrinsics.areEqual(this.size, listAddedSizesItem.size) && Intrinsics.areEqual(this.sizeId, listAddedSizesItem.sizeId) && Intrinsics.areEqual(this.imageId, listAddedSizesItem.imageId) && Intrinsics.areEqual(this.imageCount, listAddedSizesItem.imageCount)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String size = this.size;
        int i = 0;
        // With only size set to "a" the result is 97 * 31^3 = 2889727, because three more
        // multiplications by 31 follow.
        int sizeHash = (size != null ? size.hashCode() : 0) * 31;
        String sizeId = this.sizeId;
        int sizeIdHash = (sizeHash + (sizeId != null ? sizeId.hashCode() : 0)) * 31;
        String imageId = this.imageId;
        int imageIdHash = (sizeIdHash + (imageId != null ? imageId.hashCode() : 0)) * 31;
        String imageCount = this.imageCount;
        if (imageCount != null) {
            i = imageCount.hashCode();
        }
        return imageIdHash + i;
    }

    @Override
    @NotNull
    public String toString() {
        return "ListAddedSizesItem(size=" + this.size + ", sizeID=" + this.sizeId + ", imageID=" + this.imageId + ", imageCount=" + this.imageCount + ")";
    }
}
