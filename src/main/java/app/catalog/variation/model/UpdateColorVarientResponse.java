/*
 * Wraps the reply to a colour-variant update, read from JSON with the "Error" key mapped to its
 * one nullable field. Equality, hashing and the text form depend only on that string.
 */
package app.catalog.variation.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpdateColorVarientResponse {
    @Nullable
    @SerializedName("Error")
    public final String error;

    /**
     * Mask 1 selects the default for error, which here is null rather than empty, so the
     * no-argument instance carries no error text.
     */
    public UpdateColorVarientResponse() {
        this(null, 1, null);
    }

    // Set bits of mask select the arguments that take their default value.
    public UpdateColorVarientResponse(String error, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : error);
    }

    public UpdateColorVarientResponse(@Nullable String error) {
        this.error = error;
    }

    @Nullable
    public final String getError() {
        return this.error;
    }

    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            return (obj instanceof UpdateColorVarientResponse) && Intrinsics.areEqual(this.error, ((UpdateColorVarientResponse) obj).error);
        }
        return true;
    }

    /**
     * A null error hashes to 0; otherwise the string's own hash is returned.
     */
    public int hashCode() {
        String value = this.error;
        return value != null ? value.hashCode() : 0;
    }

    @NotNull
    public String toString() {
        return "UpdateColorVarientResponse(error=" + this.error + ")";
    }
}
