/*
 * Wraps one nullable error string, bound to the JSON key Error, with value equality on it.
 */
package app.catalog.variation.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VarientReorderResponse {
    @SerializedName("Error")
    @Nullable
    public final String error;

    @Nullable
    public final String getError() {
        return this.error;
    }

    public VarientReorderResponse(@Nullable String error) {
        this.error = error;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public VarientReorderResponse(String error, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 sets error to null, so a set bit and a null argument give the same state.
        this((mask & 1) != 0 ? null : error);
    }

    public VarientReorderResponse() {
        // Mask 1 sets the only bit, which leaves error null.
        this(null, 1, null);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VarientReorderResponse)) {
            return false;
        }
        VarientReorderResponse other = (VarientReorderResponse) o;
        return Intrinsics.areEqual(error, other.error);
    }

    @Override
    public int hashCode() {
        // Uses the error's own hash, or 0 when it is null, so two replies with no error compare
        // and hash equal.
        return error != null ? error.hashCode() : 0;
    }

    @Override
    @NotNull
    public String toString() {
        return "VarientReorderResponse(error=" + error + ")";
    }
}
