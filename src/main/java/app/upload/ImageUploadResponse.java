/*
 * Gson-mapped holder for an upload reply's Error, RetString and PlanUpgradeMessage strings, with
 * value semantics. equals compares all three fields null-safely, and hashCode combines the same
 * three fields, so equal objects always hash alike.
 */
package app.upload;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageUploadResponse {
    /**
     * Gson fills each field from the JSON key named in its annotation; a missing key leaves the
     * field null.
     */
    @SerializedName("Error")
    @Nullable
    public String error;
    @SerializedName("RetString")
    @Nullable
    public String retString;
    @SerializedName("PlanUpgradeMessage")
    @Nullable
    public String planUpgradeMessage;

    @Nullable
    public final String getError() {
        return this.error;
    }

    @Nullable
    public final String getPlanUpgradeMessage() {
        return this.planUpgradeMessage;
    }

    @Nullable
    public final String getRetString() {
        return this.retString;
    }

    /**
     * Identical references are equal at once. Otherwise the other object must be an
     * ImageUploadResponse whose three fields all match, with two nulls counting as equal.
     */
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof ImageUploadResponse) {
                ImageUploadResponse response = (ImageUploadResponse) other;
                if (Intrinsics.areEqual(this.error, response.error) && Intrinsics.areEqual(this.retString, response.retString) && Intrinsics.areEqual(this.planUpgradeMessage, response.planUpgradeMessage)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Computes (errorHash * 31 + retHash) * 31 + planHash, with null fields counting as 0. For
     * example, all three fields null give 0.
     */
    public int hashCode() {
        String value = this.error;
        int planHash = 0;
        int errorHash;
        if (value != null) {
            errorHash = value.hashCode();
        } else {
            errorHash = 0;
        }

        value = this.retString;
        int retHash;
        if (value != null) {
            retHash = value.hashCode();
        } else {
            retHash = 0;
        }

        int partial = (errorHash * 31 + retHash) * 31;
        value = this.planUpgradeMessage;
        if (value != null) {
            planHash = value.hashCode();
        }

        return partial + planHash;
    }

    @NotNull
    public String toString() {
        return "ImgeUploadResponse(Error=" + this.error + ", RetString=" + this.retString + ", planUpgradeMessage=" + this.planUpgradeMessage + ")";
    }
}
