/*
 * Holds a server reply listing product variants, with an error text and two counts. The counts
 * come from "SizeCount" and "ColorsCount" as strings, so callers must parse them, and nothing here
 * checks that they are numeric. The fields are public, mutable and nullable with no declared
 * constructor, so Gson fills them and an absent key stays null. equals and hashCode both run
 * through listVariants, error, sizeCount and colorsCount in that order.
 */
package app.catalog.variation.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

public final class GetVariantsResponse {
    @SerializedName("ColorsCount")
    @Nullable
    public String colorsCount;
    @SerializedName("Error")
    @Nullable
    public String error;
    /**
     * Read from the JSON key spelled "ListVarients", so changing that key string would stop this
     * field from being filled.
     */
    @SerializedName("ListVarients")
    @Nullable
    public List<ListVarientsItem> listVariants;
    @SerializedName("SizeCount")
    @Nullable
    public String sizeCount;

    @Nullable
    public final List<ListVarientsItem> getListVariants() {
        return this.listVariants;
    }

    @Nullable
    public final String getError() {
        return this.error;
    }

    @Nullable
    public final String getSizeCount() {
        return this.sizeCount;
    }

    @Nullable
    public final String getColorsCount() {
        return this.colorsCount;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof GetVariantsResponse) {
                GetVariantsResponse getVariantsResponse = (GetVariantsResponse) obj;
                if (Intrinsics.areEqual(this.listVariants, getVariantsResponse.listVariants) && Intrinsics.areEqual(this.error, getVariantsResponse.error) && Intrinsics.areEqual(this.sizeCount, getVariantsResponse.sizeCount) && Intrinsics.areEqual(this.colorsCount, getVariantsResponse.colorsCount)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<ListVarientsItem> listVariants = this.listVariants;
        int i = 0;
        // Each field's hash, or 0 for null, is added after the prior total is multiplied by 31, so
        // an all-null response gives 0 and one with only colorsCount "a" gives 97.
        int listVariantsHash = (listVariants != null ? listVariants.hashCode() : 0) * 31;
        String error = this.error;
        int errorHash = (listVariantsHash + (error != null ? error.hashCode() : 0)) * 31;
        String sizeCount = this.sizeCount;
        int sizeCountHash = (errorHash + (sizeCount != null ? sizeCount.hashCode() : 0)) * 31;
        String colorsCount = this.colorsCount;
        if (colorsCount != null) {
            i = colorsCount.hashCode();
        }
        return sizeCountHash + i;
    }

    @Override
    @NotNull
    public String toString() {
        return "GetVarientsResponse(listVarients=" + this.listVariants + ", error=" + this.error + ", sizeCount=" + this.sizeCount + ", colorsCount=" + this.colorsCount + ")";
    }
}
