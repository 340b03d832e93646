/*
 * Holds the reply to a variant picture upload: a feature id, a return string, the uploaded image
 * URL, an error, a plan-upgrade message and a referral message, each bound to a JSON key by
 * @SerializedName. Only imageUrl and error have getters. Unlike UpdateVarientInfoModel, its
 * defaults are empty strings rather than null. An instance from the no-argument constructor
 * returns "" from getImageUrl and getError, while the main constructor stores nulls as given.
 */
package app.catalog.variation.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UploadVarientPictureModel {
    @SerializedName("FeatureID")
    @Nullable
    public final String featureID;
    @SerializedName("RetString")
    @Nullable
    public final String retString;
    @SerializedName("ImageUrl")
    @Nullable
    public final String imageUrl;
    @SerializedName("Error")
    @Nullable
    public final String error;
    @SerializedName("PlanUpgradeMessage")
    @Nullable
    public final String planUpgradeMessage;
    @SerializedName("ReferralMessage")
    @Nullable
    public final String referralMessage;

    /**
     * The URL may be null or empty depending on how the instance was built, so callers checking
     * for a URL must test both.
     */
    @Nullable
    public final String getImageUrl() {
        return this.imageUrl;
    }

    @Nullable
    public final String getError() {
        return this.error;
    }

    /**
     * Stores all six arguments unchanged, nulls included.
     */
    public UploadVarientPictureModel(@Nullable String featureID, @Nullable String retString, @Nullable String imageUrl, @Nullable String error, @Nullable String planUpgradeMessage, @Nullable String referralMessage) {
        this.featureID = featureID;
        this.retString = retString;
        this.imageUrl = imageUrl;
        this.error = error;
        this.planUpgradeMessage = planUpgradeMessage;
        this.referralMessage = referralMessage;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public UploadVarientPictureModel(String featureID, String retString, String imageUrl, String error, String planUpgradeMessage, String referralMessage, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1, 2, 4, 8, 16 and 32 replace the matching argument, in parameter order, with ""
        // instead of null. For example, mask 4 gives imageUrl "" whatever was passed.
        this((mask & 1) != 0 ? "" : featureID, (mask & 2) != 0 ? "" : retString, (mask & 4) != 0 ? "" : imageUrl, (mask & 8) != 0 ? "" : error, (mask & 16) != 0 ? "" : planUpgradeMessage, (mask & 32) != 0 ? "" : referralMessage);
    }

    public UploadVarientPictureModel() {
        // 63 is 2^6−1, which sets all six bits, so every field starts as an empty string.
        this(null, null,null,null, null,null,63,null);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UploadVarientPictureModel)) {
            return false;
        }
        UploadVarientPictureModel other = (UploadVarientPictureModel) o;
        // All six fields must match through the null-safe areEqual, so an empty string and null
        // differ.
        return Intrinsics.areEqual(featureID, other.featureID) && Intrinsics.areEqual(retString, other.retString)
                && Intrinsics.areEqual(imageUrl, other.imageUrl) && Intrinsics.areEqual(error, other.error)
                && Intrinsics.areEqual(planUpgradeMessage, other.planUpgradeMessage)
                && Intrinsics.areEqual(referralMessage, other.referralMessage);
    }

    @Override
    public int hashCode() {
        int result = featureID != null ? featureID.hashCode() : 0;
        result = result * 31 + (retString != null ? retString.hashCode() : 0);
        result = result * 31 + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = result * 31 + (error != null ? error.hashCode() : 0);
        result = result * 31 + (planUpgradeMessage != null ? planUpgradeMessage.hashCode() : 0);
        result = result * 31 + (referralMessage != null ? referralMessage.hashCode() : 0);
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "UploadVarientPictureModel(featureID=" + featureID + ", retString=" + retString + ", imageUrl="
                + imageUrl + ", error=" + error + ", planUpgradeMessage=" + planUpgradeMessage
                + ", referralMessage=" + referralMessage + ")";
    }
}
