/*
 * Carries a server reply listing variant images: an error text and a list read from the
 * "ListImages" key. The fields are public, mutable and nullable with no declared constructor, so
 * Gson sets them and an absent key leaves null. equals and hashCode compare both by value, with
 * list equality delegated to the list and its elements.
 */
package app.catalog.variation.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

public final class GetVariantPicturesModel {
    @SerializedName("Error")
    @Nullable
    public String error;
    @SerializedName("ListImages")
    @Nullable
    public List<ListVariantImages> listVariantImages;

    @Nullable
    public final String getError() {
        return this.error;
    }

    @Nullable
    public final List<ListVariantImages> getListVariantImages() {
        return this.listVariantImages;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof GetVariantPicturesModel) {
                GetVariantPicturesModel getVariantPicturesModel = (GetVariantPicturesModel) obj;
                if (Intrinsics.areEqual(this.error, getVariantPicturesModel.error) && Intrinsics.areEqual(this.listVariantImages, getVariantPicturesModel.listVariantImages)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String error = this.error;
        int i = 0;
        // The hash is 31 times error's hash plus the list's hash, with each null counting as 0;
        // the list's hash in turn depends on every element's hashCode in order.
        int errorHash = (error != null ? error.hashCode() : 0) * 31;
        List<ListVariantImages> listVariantImages = this.listVariantImages;
        if (listVariantImages != null) {
            i = listVariantImages.hashCode();
        }
        return errorHash + i;
    }

    @Override
    @NotNull
    public String toString() {
        return "GetVarientPicturesModel(error=" + this.error + ", listVariantImages=" + this.listVariantImages + ")";
    }
}
