/*
 * Describes one variant image record mapped from the JSON keys "ID", "ImageID" and
 * "Thumb_ImageID". All three strings are nullable and final, so an instance never changes after
 * construction. Two records with the same three strings are equal and hash alike.
 */
package app.catalog.variation.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ListVariantImages {
    @Nullable
    @SerializedName("ID")
    public final String id;
    @Nullable
    @SerializedName("ImageID")
    public final String imageId;
    @Nullable
    @SerializedName("Thumb_ImageID")
    public final String thumbImageId;

    /**
     * Mask 7 sets bits 1, 2 and 4, so every field starts as the empty string.
     */
    public ListVariantImages() {
        this(null, null, null, 7, null);
    }

    // Set bits of mask select the arguments that take their default value.
    public ListVariantImages(String id, String imageId, String thumbImageId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : imageId, (mask & 4) != 0 ? "" : thumbImageId);
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getImageId() {
        return this.imageId;
    }

    public ListVariantImages(@Nullable String id, @Nullable String imageId, @Nullable String thumbImageId) {
        this.id = id;
        this.imageId = imageId;
        this.thumbImageId = thumbImageId;
    }

    /**
     * Fields are compared with a null-safe check, so two nulls match while null and "" do not.
     */
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            return (obj instanceof ListVariantImages) && Intrinsics.areEqual(this.id, ((ListVariantImages) obj).id) && Intrinsics.areEqual(this.imageId, ((ListVariantImages) obj).imageId) && Intrinsics.areEqual(this.thumbImageId, ((ListVariantImages) obj).thumbImageId);
        }
        return true;
    }

    /**
     * Combines field hashes left to right with multiplier 31, counting nulls as 0: for hashes a,
     * b, c the result is (a*31 + b)*31 + c, that is 961a + 31b + c, with int overflow wrapping
     * silently.
     */
    public int hashCode() {
        int result = this.id != null ? this.id.hashCode() : 0;
        result = result * 31 + (this.imageId != null ? this.imageId.hashCode() : 0);
        result = result * 31 + (this.thumbImageId != null ? this.thumbImageId.hashCode() : 0);
        return result;
    }

    @NotNull
    public String toString() {
        return "ListVariantImages(iD=" + this.id + ", imageID=" + this.imageId + ", thumb_ImageID=" + this.thumbImageId + ")";
    }
}
