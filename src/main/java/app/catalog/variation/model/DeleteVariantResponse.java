/*
 * Immutable reply to a variant delete request: five nullable strings read from the keys "Error",
 * "RetString", "PlanUpgradeMessage", "ReferralMessage" and "FeatureID". No field is checked for
 * null, so any mix of present and absent values is accepted. equals compares all five in
 * constructor order and hashCode mixes them in that same order, so equal instances hash alike. The
 * masked and no-argument constructors default every field to null, giving the same state as
 * passing five nulls.
 */
package app.catalog.variation.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

public final class DeleteVariantResponse {
    @SerializedName("Error")
    @Nullable
    public final String error;
    @SerializedName("FeatureID")
    @Nullable
    public final String featureId;
    @SerializedName("PlanUpgradeMessage")
    @Nullable
    public final String planUpgradeMessage;
    @SerializedName("ReferralMessage")
    @Nullable
    public final String referralMessage;
    @SerializedName("RetString")
    @Nullable
    public final String retString;

    /**
     * Parameter order is error, retString, planUpgradeMessage, referralMessage, featureId, which
     * differs from the field declaration order; equals, hashCode and toString all follow this
     * parameter order.
     */
    public DeleteVariantResponse(@Nullable String error, @Nullable String retString, @Nullable String planUpgradeMessage, @Nullable String referralMessage, @Nullable String featureId) {
        this.error = error;
        this.retString = retString;
        this.planUpgradeMessage = planUpgradeMessage;
        this.referralMessage = referralMessage;
        this.featureId = featureId;
    }

    @Nullable
    public final String getError() {
        return this.error;
    }

    /**
     * Bits 1, 2, 4, 8 and 16 of i map to the five parameters in order, and each set bit forces
     * that value to null; mask 6 nulls only retString and planUpgradeMessage.
     */
    public DeleteVariantResponse(String error, String retString, String planUpgradeMessage, String referralMessage, String featureId, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : error, (i & 2) != 0 ? null : retString, (i & 4) != 0 ? null : planUpgradeMessage, (i & 8) != 0 ? null : referralMessage, (i & 16) != 0 ? null : featureId);
    }

    public DeleteVariantResponse() {
        // Mask 31 sets all five bits, so every field ends up null.
        this(null, null, null, null, null, 31, null);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof DeleteVariantResponse) {
                DeleteVariantResponse deleteVariantResponse = (DeleteVariantResponse) obj;
                if (Intrinsics.areEqual(this.error, deleteVariantResponse.error) && Intrinsics.areEqual(this.retString, deleteVariantResponse.retString) && Intrinsics.areEqual(this.planUpgradeMessage, deleteVariantResponse.planUpgradeMessage) && Intrinsics.areEqual(this.referralMessage, deleteVariantResponse.referralMessage) && Intrinsics.areEqual(this.featureId, deleteVariantResponse.featureId)) {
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
        // The running total is multiplied by 31 before each next field's hash is added, so with
        // only error set to "a" the result is 97 * 31^4 = 89581537; longer strings make the int
        // wrap around silently.
        int errorHash = (error != null ? error.hashCode() : 0) * 31;
        String retString = this.retString;
        int retStringHash = (errorHash + (retString != null ? retString.hashCode() : 0)) * 31;
        String planUpgradeMessage = this.planUpgradeMessage;
        int planUpgradeMessageHash = (retStringHash + (planUpgradeMessage != null ? planUpgradeMessage.hashCode() : 0)) * 31;
        String referralMessage = this.referralMessage;
        int referralMessageHash = (planUpgradeMessageHash + (referralMessage != null ? referralMessage.hashCode() : 0)) * 31;
        String featureId = this.featureId;
        if (featureId != null) {
            i = featureId.hashCode();
        }
        return referralMessageHash + i;
    }

    @Override
    @NotNull
    public String toString() {
        return "DeleteVarientResponse(error=" + this.error + ", retString=" + this.retString + ", planUpgradeMessage=" + this.planUpgradeMessage + ", referralMessage=" + this.referralMessage + ", featureID=" + this.featureId + ")";
    }
}
