/*
 * Holds a parsed server reply about sizes: an error text, a list under the "ListSizes" key and a
 * list under the "ListProductSizes" key. All three fields are public, mutable and nullable with no
 * declared constructor, so Gson fills them by reflection and an absent key leaves its field null.
 * equals and hashCode compare all three by value, relying on the lists' element-wise equality and
 * hashing.
 */
package app.catalog.variation.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

public final class DefaultSizesResponse {
    @SerializedName("Error")
    @Nullable
    public String error;
    /**
     * The JSON key "ListProductSizes" is stored in the field named for added sizes.
     */
    @SerializedName("ListProductSizes")
    @Nullable
    public List<ListAddedSizesItem> listAddedSizesItem;
    @SerializedName("ListSizes")
    @Nullable
    public List<ListSizesItem> listSizes;

    @Nullable
    public final String getError() {
        return this.error;
    }

    @Nullable
    public final List<ListAddedSizesItem> getListAddedSizesItem() {
        return this.listAddedSizesItem;
    }

    @Nullable
    public final List<ListSizesItem> getListSizes() {
        return this.listSizes;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof DefaultSizesResponse) {
                DefaultSizesResponse defaultSizesResponse = (DefaultSizesResponse) obj;
                if (Intrinsics.areEqual(this.error, defaultSizesResponse.error) && Intrinsics.areEqual(this.listSizes, defaultSizesResponse.listSizes) && Intrinsics.areEqual(this.listAddedSizesItem, defaultSizesResponse.listAddedSizesItem)) {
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
        // Fields are mixed in the order error, listSizes, listAddedSizesItem, and each null adds
        // 0, so an all-null response hashes to 0.
        int errorHash = (error != null ? error.hashCode() : 0) * 31;
        List<ListSizesItem> listSizes = this.listSizes;
        int listSizesHash = (errorHash + (listSizes != null ? listSizes.hashCode() : 0)) * 31;
        List<ListAddedSizesItem> listAddedSizesItem = this.listAddedSizesItem;
        if (listAddedSizesItem != null) {
            i = listAddedSizesItem.hashCode();
        }
        return listSizesHash + i;
    }

    @Override
    @NotNull
    public String toString() {
        return "DefaultSizesReponse(error=" + this.error + ", listSizes=" + this.listSizes + ", listAddedSizesItem=" + this.listAddedSizesItem + ")";
    }
}
