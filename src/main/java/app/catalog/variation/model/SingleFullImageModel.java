/*
 * Holds one image for a full-size view: its display string, path, server url, source type, mime
 * type, uri, optional bitmap, and flags for server origin and selection. Fields are public and
 * mutable, yet equals and hashCode read all nine of them. Changing a field after the instance is
 * placed in a hash-based collection makes it unreachable there. No defaults are offered: every
 * non-null field must be supplied to the single constructor.
 */
package app.catalog.variation.model;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SingleFullImageModel {
    public boolean fromServer;
    @NotNull
    public String image;
    @NotNull
    public ImageSourceType imageType;
    public boolean isSelected;
    @Nullable
    public Bitmap bitmap;
    @NotNull
    public String path;
    @NotNull
    public String mimeType;
    @NotNull
    public String serverUrl;
    @NotNull
    public String uri;

    /**
     * Parameter order differs from the field declarations (fromServer comes third, isSelected
     * sixth), so positional calls must follow this list.
     */
    public SingleFullImageModel(@NotNull String image, @NotNull String path, boolean fromServer, @NotNull String serverUrl, @Nullable Bitmap bitmap, boolean isSelected, @NotNull String uri, @NotNull String mimeType, @NotNull ImageSourceType imageType) {
        this.image = image;
        this.path = path;
        this.fromServer = fromServer;
        this.serverUrl = serverUrl;
        this.bitmap = bitmap;
        this.isSelected = isSelected;
        this.uri = uri;
        this.mimeType = mimeType;
        this.imageType = imageType;
    }

    @NotNull
    public final String getImage() {
        return this.image;
    }

    @NotNull
    public final String getServerUrl() {
        return this.serverUrl;
    }

    /**
     * All nine fields must match; strings and objects use a null-safe equals, booleans use ==.
     */
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            return (obj instanceof SingleFullImageModel) && Intrinsics.areEqual(this.image, ((SingleFullImageModel) obj).image) && Intrinsics.areEqual(this.path, ((SingleFullImageModel) obj).path) && this.fromServer == ((SingleFullImageModel) obj).fromServer && Intrinsics.areEqual(this.serverUrl, ((SingleFullImageModel) obj).serverUrl) && Intrinsics.areEqual(this.bitmap, ((SingleFullImageModel) obj).bitmap) && this.isSelected == ((SingleFullImageModel) obj).isSelected && Intrinsics.areEqual(this.uri, ((SingleFullImageModel) obj).uri) && Intrinsics.areEqual(this.mimeType, ((SingleFullImageModel) obj).mimeType) && Intrinsics.areEqual(this.imageType, ((SingleFullImageModel) obj).imageType);
        }
        return true;
    }

    /**
     * Folds the fields in constructor order with multiplier 31, counting nulls as 0 and true as 1.
     * For example, with every reference field null and both flags false, the result is 0.
     */
    public int hashCode() {
        int result = this.image != null ? this.image.hashCode() : 0;
        result = result * 31 + (this.path != null ? this.path.hashCode() : 0);
        result = result * 31 + (this.fromServer ? 1 : 0);
        result = result * 31 + (this.serverUrl != null ? this.serverUrl.hashCode() : 0);
        result = result * 31 + (this.bitmap != null ? this.bitmap.hashCode() : 0);
        result = result * 31 + (this.isSelected ? 1 : 0);
        result = result * 31 + (this.uri != null ? this.uri.hashCode() : 0);
        result = result * 31 + (this.mimeType != null ? this.mimeType.hashCode() : 0);
        result = result * 31 + (this.imageType != null ? this.imageType.hashCode() : 0);
        return result;
    }

    @NotNull
    public String toString() {
        return "SingleFullImageModel(image=" + this.image + ", path=" + this.path + ", fromServer=" + this.fromServer + ", serverUrl=" + this.serverUrl + ", bitmap=" + this.bitmap + ", isselected=" + this.isSelected + ", uri=" + this.uri + ", mime_type=" + this.mimeType + ", imagetype=" + this.imageType + ")";
    }
}
