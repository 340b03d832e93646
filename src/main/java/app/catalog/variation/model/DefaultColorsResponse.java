/*
 * Holds a color list reply: the available colors, an error string and the colors already on a
 * product, under the Gson keys ListColors, Error and ListProductColors. There is no declared
 * constructor, so every field starts null and stays null for any key missing from the parsed JSON.
 * Callers must null-check both lists before use.
 */
package app.catalog.variation.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DefaultColorsResponse {
    /**
     * The fields are public and mutable. The getters return the same list references the fields
     * hold.
     */
    @SerializedName("ListColors")
    @Nullable
    public List<ListColorsItem> listColors;
    @SerializedName("Error")
    @Nullable
    public String error;
    @SerializedName("ListProductColors")
    @Nullable
    public List<ListAddedColorsItem> listAddedColorsItem;

    @Nullable
    public final String getError() {
        return this.error;
    }

    @Nullable
    public final List<ListAddedColorsItem> getListAddedColorsItem() {
        return this.listAddedColorsItem;
    }

    @Nullable
    public final List<ListColorsItem> getListColors() {
        return this.listColors;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DefaultColorsResponse)) {
            return false;
        }
        DefaultColorsResponse other = (DefaultColorsResponse) o;
        // The lists compare with List.equals, so equality depends on element order and on each
        // item's equals.
        return Intrinsics.areEqual(listColors, other.listColors) && Intrinsics.areEqual(error, other.error)
                && Intrinsics.areEqual(listAddedColorsItem, other.listAddedColorsItem);
    }

    @Override
    public int hashCode() {
        // Folds the three fields with multiplier 31. A missing list counts as 0.
        int result = listColors != null ? listColors.hashCode() : 0;
        result = result * 31 + (error != null ? error.hashCode() : 0);
        result = result * 31 + (listAddedColorsItem != null ? listAddedColorsItem.hashCode() : 0);
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "DefaultColorsResponse(listColors=" + listColors + ", error=" + error + ", listAddedColorsItem="
                + listAddedColorsItem + ")";
    }
}
