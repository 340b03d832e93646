/*
 * Carries the reply to an add-variant request: a feature id, a referral message, an error, a
 * plan-upgrade message and a return string, each bound to a capitalised JSON key by Gson's
 * @SerializedName. All fields are final and nullable. Only error and planUpgradeMessage have
 * getters, so the other fields are read directly. The no-argument constructor sets retString to an
 * empty string and the rest to null. When Gson builds an instance through that constructor, a
 * missing key leaves the field at that default.
 */
package app.catalog.variation.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddVarientResponse {
    @SerializedName("FeatureID")
    @Nullable
    public final String featureID;
    @SerializedName("ReferralMessage")
    @Nullable
    public final String referralMessage;
    @SerializedName("Error")
    @Nullable
    public final String error;
    @SerializedName("PlanUpgradeMessage")
    @Nullable
    public final String planUpgradeMessage;
    @SerializedName("RetString")
    @Nullable
    public final String retString;

    @Nullable
    public final String getError() {
        return this.error;
    }

    @Nullable
    public final String getPlanUpgradeMessage() {
        return this.planUpgradeMessage;
    }

    /**
     * This parameter order differs from UpdateVarientInfoModel, which takes error first, so
     * positional calls must follow this list.
     */
    public AddVarientResponse(@Nullable String featureId, @Nullable String referralMessage, @Nullable String error, @Nullable String planUpgradeMessage, @Nullable String retString) {
        this.featureID = featureId;
        this.referralMessage = referralMessage;
        this.error = error;
        this.planUpgradeMessage = planUpgradeMessage;
        this.retString = retString;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public AddVarientResponse(String featureId, String referralMessage, String error, String planUpgradeMessage, String retString, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1, 2, 4 and 8 set the first four arguments to null. Bit 16 sets retString to ""
        // rather than null.
        this((mask & 1) != 0 ? null : featureId, (mask & 2) != 0 ? null : referralMessage, (mask & 4) != 0 ? null : error, (mask & 8) != 0 ? null : planUpgradeMessage, (mask & 16) != 0 ? "" : retString);
    }

    public AddVarientResponse() {
        // 31 sets all five bits, so featureID, referralMessage, error and planUpgradeMessage
        // become null and retString becomes "".
        this(null,null, null,null,null,31,null);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AddVarientResponse)) {
            return false;
        }
        AddVarientResponse other = (AddVarientResponse) o;
        return Intrinsics.areEqual(featureID, other.featureID) && Intrinsics.areEqual(referralMessage, other.referralMessage)
                && Intrinsics.areEqual(error, other.error) && Intrinsics.areEqual(planUpgradeMessage, other.planUpgradeMessage)
                && Intrinsics.areEqual(retString, other.retString);
    }

    @Override
    public int hashCode() {
        // Folds fields in declaration order with multiplier 31, with null counted as 0.
        int result = featureID != null ? featureID.hashCode() : 0;
        result = result * 31 + (referralMessage != null ? referralMessage.hashCode() : 0);
        result = result * 31 + (error != null ? error.hashCode() : 0);
        result = result * 31 + (planUpgradeMessage != null ? planUpgradeMessage.hashCode() : 0);
        result = result * 31 + (retString != null ? retString.hashCode() : 0);
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "AddVarientResponse(featureID=" + featureID + ", referralMessage=" + referralMessage + ", error="
                + error + ", planUpgradeMessage=" + planUpgradeMessage + ", retString=" + retString + ")";
    }
}
