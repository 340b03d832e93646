/*
 * Tracks one image shown for preview, whether it came from the server or from the device. It holds
 * the image's path, uri, mime type, source type, an optional in-memory bitmap and three status
 * flags for selection, upload and cropping. Unlike the JSON models it is mutable: setters change
 * most fields in place, and equals and hashCode read every field, including the flags. Changing
 * any field therefore changes equality and the hash, so an instance held in a hash-based set or
 * map must not be modified while it is stored there.
 */
package app.catalog.variation.model;

import android.graphics.Bitmap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PreviewImageModel {
    /**
     * fromServer has no setter, so it keeps the value fixed at construction unless the public
     * field is written directly.
     */
    public boolean fromServer;
    @NotNull
    public String image;
    @NotNull
    public ImageSourceType imageType;
    public boolean isCropped;
    public boolean isSelected;
    public boolean isUploaded;
    /**
     * The only nullable field; every field marked NotNull is expected to hold a string, even an
     * empty one.
     */
    @Nullable
    public Bitmap bitmap;
    @NotNull
    public String path;
    @NotNull
    public String mimeType;
    @NotNull
    public String serverImageId;
    @NotNull
    public String serverUrl;
    @NotNull
    public String uri;

    /**
     * Stores all twelve arguments as given. No field is derived from another, so setting path does
     * not update uri or image.
     */
    public PreviewImageModel(@NotNull String image, @NotNull String path, @NotNull String serverImageId, boolean fromServer, boolean isSelected, boolean isUploaded, @NotNull String serverUrl, @Nullable Bitmap bitmap, @NotNull String uri, @NotNull String mimeType, @NotNull ImageSourceType imageType, boolean isCropped) {
        this.image = image;
        this.path = path;
        this.serverImageId = serverImageId;
        this.fromServer = fromServer;
        this.isSelected = isSelected;
        this.isUploaded = isUploaded;
        this.serverUrl = serverUrl;
        this.bitmap = bitmap;
        this.uri = uri;
        this.mimeType = mimeType;
        this.imageType = imageType;
        this.isCropped = isCropped;
    }

    // Set bits of mask select the arguments that take their default value.
    public PreviewImageModel(String image, String path, String serverImageId, boolean fromServer, boolean isSelected, boolean isUploaded, String serverUrl, Bitmap bitmap, String uri, String mimeType, ImageSourceType imageType, boolean isCropped, int mask, DefaultConstructorMarker marker) {
        // Only bits 4, 8, 16, 32, 64, 512 and 2048 are tested, so image, path, bitmap, uri and
        // imageType always come from the caller. For example, mask 76 (4 + 8 + 64) blanks
        // serverImageId and serverUrl and forces fromServer to false.
        this(image, path, (mask & 4) != 0 ? "" : serverImageId, (mask & 8) != 0 ? false : fromServer, (mask & 16) != 0 ? false : isSelected, (mask & 32) != 0 ? false : isUploaded, (mask & 64) != 0 ? "" : serverUrl, bitmap, uri, (mask & 512) != 0 ? "" : mimeType, imageType, (mask & 2048) != 0 ? false : isCropped);
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final boolean isUploaded() {
        return this.isUploaded;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final void setUploaded(boolean isUploaded) {
        this.isUploaded = isUploaded;
    }

    public final boolean isFromServer() {
        return this.fromServer;
    }

    @NotNull
    public final String getImage() {
        return this.image;
    }

    public final void setImage(@NotNull String image) {
        this.image = image;
    }

    @NotNull
    public final String getPath() {
        return this.path;
    }

    @NotNull
    public final String getServerImageId() {
        return this.serverImageId;
    }

    @NotNull
    public final String getUri() {
        return this.uri;
    }

    public final void setUri(@NotNull String uri) {
        this.uri = uri;
    }

    @NotNull
    public final ImageSourceType getImageType() {
        return this.imageType;
    }

    public final void setPath(@NotNull String path) {
        this.path = path;
    }

    public final void setCropped(boolean isCropped) {
        this.isCropped = isCropped;
    }

    @Nullable
    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    @NotNull
    public final String getMimeType() {
        return this.mimeType;
    }

    @NotNull
    public final String getServerUrl() {
        return this.serverUrl;
    }

    /**
     * Passing null drops this model's reference; the Bitmap object itself is not recycled here.
     */
    public final void setBitmap(@Nullable Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final void setServerUrl(@NotNull String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public final void setMimeType(@NotNull String mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * All twelve fields must match; strings and objects use a null-safe equals, booleans a direct
     * ==.
     */
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            return (obj instanceof PreviewImageModel) && Intrinsics.areEqual(this.image, ((PreviewImageModel) obj).image) && Intrinsics.areEqual(this.path, ((PreviewImageModel) obj).path) && Intrinsics.areEqual(this.serverImageId, ((PreviewImageModel) obj).serverImageId) && this.fromServer == ((PreviewImageModel) obj).fromServer && this.isSelected == ((PreviewImageModel) obj).isSelected && this.isUploaded == ((PreviewImageModel) obj).isUploaded && Intrinsics.areEqual(this.serverUrl, ((PreviewImageModel) obj).serverUrl) && Intrinsics.areEqual(this.bitmap, ((PreviewImageModel) obj).bitmap) && Intrinsics.areEqual(this.uri, ((PreviewImageModel) obj).uri) && Intrinsics.areEqual(this.mimeType, ((PreviewImageModel) obj).mimeType) && Intrinsics.areEqual(this.imageType, ((PreviewImageModel) obj).imageType) && this.isCropped == ((PreviewImageModel) obj).isCropped;
        }
        return true;
    }

    /**
     * Booleans add 1 for true and 0 for false. For example, flipping isSelected from false to true
     * adds 1 at its step, which is then multiplied by 31 once for each of the seven later fields,
     * so 31^7 is added to the result, modulo int overflow.
     */
    public int hashCode() {
        int result = this.image != null ? this.image.hashCode() : 0;
        result = result * 31 + (this.path != null ? this.path.hashCode() : 0);
        result = result * 31 + (this.serverImageId != null ? this.serverImageId.hashCode() : 0);
        result = result * 31 + (this.fromServer ? 1 : 0);
        result = result * 31 + (this.isSelected ? 1 : 0);
        result = result * 31 + (this.isUploaded ? 1 : 0);
        result = result * 31 + (this.serverUrl != null ? this.serverUrl.hashCode() : 0);
        result = result * 31 + (this.bitmap != null ? this.bitmap.hashCode() : 0);
        result = result * 31 + (this.uri != null ? this.uri.hashCode() : 0);
        result = result * 31 + (this.mimeType != null ? this.mimeType.hashCode() : 0);
        result = result * 31 + (this.imageType != null ? this.imageType.hashCode() : 0);
        result = result * 31 + (this.isCropped ? 1 : 0);
        return result;
    }

    @NotNull
    public String toString() {
        return "PreviewImageModel(image=" + this.image + ", path=" + this.path + ", serverImageID=" + this.serverImageId + ", fromServer=" + this.fromServer + ", isselected=" + this.isSelected + ", isUploaded=" + this.isUploaded + ", serverUrl=" + this.serverUrl + ", bitmap=" + this.bitmap + ", uri=" + this.uri + ", mime_type=" + this.mimeType + ", imagetype=" + this.imageType + ", isCropped=" + this.isCropped + ")";
    }
}
