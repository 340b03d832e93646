/*
 * Wraps one variant's details from a server reply: an error text and a ListManageVariant read from
 * the "VarientInfo" key. Both fields are public and mutable with no declared constructor, so Gson
 * sets them by reflection, and equals and hashCode compare both by value.
 */
package app.catalog.variation.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GetVariantDetails {
    @SerializedName("Error")
    @Nullable
    public String error;
    /**
     * Although it is marked not-null, nothing here assigns it, so it stays null when a reply lacks
     * "VarientInfo"; hashCode handles that by counting it as 0, and getListManageVariant returns
     * whatever is stored.
     */
    @SerializedName("VarientInfo")
    @NotNull
    public ListManageVariant listManageVariant;

    @Nullable
    public final String getError() {
        return this.error;
    }

    @NotNull
    public final ListManageVariant getListManageVariant() {
        return this.listManageVariant;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof GetVariantDetails) {
                GetVariantDetails getVariantDetails = (GetVariantDetails) obj;
                if (Intrinsics.areEqual(this.error, getVariantDetails.error) && Intrinsics.areEqual(this.listManageVariant, getVariantDetails.listManageVariant)) {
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
        int errorHash = (error != null ? error.hashCode() : 0) * 31;
        ListManageVariant listManageVariant = this.listManageVariant;
        if (listManageVariant != null) {
            i = listManageVariant.hashCode();
        }
        return errorHash + i;
    }

    @Override
    @NotNull
    public String toString() {
        return "GetVariantDetails(error=" + this.error + ", listManageVariant=" + this.listManageVariant + ")";
    }
}
