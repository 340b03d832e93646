/*
 * Holds the reply to a variant info update: an error, a return string, a plan-upgrade message, a
 * referral message and a feature id, each mapped to a JSON key through @SerializedName. Every
 * field is final and nullable, and only error has a getter. The masked and no-argument
 * constructors both default all five fields to null. Any two such empty instances are equal and
 * hash to 0.
 */
package app.catalog.variation.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpdateVarientInfoModel {
    @SerializedName("Error")
    @Nullable
    public final String error;
    @SerializedName("RetString")
    @Nullable
    public final String retString;
    @SerializedName("PlanUpgradeMessage")
    @Nullable
    public final String planUpgradeMessage;
    @SerializedName("ReferralMessage")
    @Nullable
    public final String referralMessage;
    @SerializedName("FeatureID")
    @Nullable
    public final String featureID;

    @Nullable
    public final String getError() {
        return this.error;
    }

    /**
     * Takes error first and featureId last, unlike AddVarientResponse, which starts with the
     * feature id. The JSON keys, not this order, decide how parsed values are placed.
     */
    public UpdateVarientInfoModel(@Nullable String error, @Nullable String retString, @Nullable String planUpgradeMessage, @Nullable String referralMessage, @Nullable String featureId) {
        this.error = error;
        this.retString = retString;
        this.planUpgradeMessage = planUpgradeMessage;
        this.referralMessage = referralMessage;
        this.featureID = featureId;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public UpdateVarientInfoModel(String error, String retString, String planUpgradeMessage, String referralMessage, String featureId, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1, 2, 4, 8 and 16 each set their argument to null. Since the default is null, a set
        // bit and a null argument give the same result.
        this((mask & 1) != 0 ? null : error, (mask & 2) != 0 ? null : retString, (mask & 4) != 0 ? null : planUpgradeMessage, (mask & 8) != 0 ? null : referralMessage, (mask & 16) != 0 ? null : featureId);
    }

    public UpdateVarientInfoModel() {
        // 31 sets all five bits.
        this(null, null,null, null, null,31,null);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UpdateVarientInfoModel)) {
            return false;
        }
        UpdateVarientInfoModel other = (UpdateVarientInfoModel) o;
        return Intrinsics.areEqual(error, other.error) && Intrinsics.areEqual(retString, other.retString)
                && Intrinsics.areEqual(planUpgradeMessage, other.planUpgradeMessage)
                && Intrinsics.areEqual(referralMessage, other.referralMessage)
                && Intrinsics.areEqual(featureID, other.featureID);
    }

    @Override
    public int hashCode() {
        // Folds fields in declaration order with multiplier 31, with null counted as 0.
        int result = error != null ? error.hashCode() : 0;
        result = result * 31 + (retString != null ? retString.hashCode() : 0);
        result = result * 31 + (planUpgradeMessage != null ? planUpgradeMessage.hashCode() : 0);
        result = result * 31 + (referralMessage != null ? referralMessage.hashCode() : 0);
        result = result * 31 + (featureID != null ? featureID.hashCode() : 0);
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "UpdateVarientInfoModel(error=" + error + ", retString=" + retString + ", planUpgradeMessage="
                + planUpgradeMessage + ", referralMessage=" + referralMessage + ", featureID=" + featureID + ")";
    }
}
