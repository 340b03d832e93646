/*
 * Gson target for the token endpoint's reply, mapping the JSON keys "RetString" and "Error".
 * equals, hashCode and toString are value-based over both fields and tolerate nulls.
 */
package app.network;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AuthResponse {
    @SerializedName("RetString")
    @Nullable
    public String retString;

    @SerializedName("Error")
    @Nullable
    public String error;

    @Nullable
    public final String getRetString() {
        return this.retString;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof AuthResponse) {
                AuthResponse that = (AuthResponse)other;
                // Intrinsics.areEqual treats two nulls as equal, so two empty responses compare
                // equal.
                if (Intrinsics.areEqual(this.retString, that.retString) && Intrinsics.areEqual(this.error, that.error)) {
                    return true;
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String value = this.retString;
        // hashCode is 31 times the retString hash plus the error hash, with null counting as 0.
        // For example, both fields null gives 0*31+0 = 0.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.error;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "AuthResponse(retString=" + this.retString + ", error=" + this.error + ")";
    }
}
