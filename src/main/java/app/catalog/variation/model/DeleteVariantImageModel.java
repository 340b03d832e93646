/*
 * Immutable pair of a required string str and an optional error text, with value-based equals and
 * hashCode. Only error is bound to a JSON key, and the no-argument constructor yields an empty str
 * and a null error.
 */
package app.catalog.variation.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

public final class DeleteVariantImageModel {
    @SerializedName("Error")
    @Nullable
    public final String error;
    @NotNull
    public final String str;

    /**
     * str is checked before either field is set, so a null str throws and no instance can hold a
     * null str.
     */
    public DeleteVariantImageModel(@NotNull String str, @Nullable String error) {
        Intrinsics.checkNotNullParameter(str, "str");
        this.str = str;
        this.error = error;
    }

    @Nullable
    public final String getError() {
        return this.error;
    }

    /**
     * Bit 1 of i swaps str for an empty string and bit 2 swaps error for null; with bit 1 clear, a
     * null str still reaches the check and throws.
     */
    public DeleteVariantImageModel(String str, String error, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? null : error);
    }

    public DeleteVariantImageModel() {
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof DeleteVariantImageModel) {
                DeleteVariantImageModel deleteVariantImageModel = (DeleteVariantImageModel) obj;
                if (Intrinsics.areEqual(this.str, deleteVariantImageModel.str) && Intrinsics.areEqual(this.error, deleteVariantImageModel.error)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.str;
        int i = 0;
        // The hash is 31 times str's hash plus error's hash, or plus 0 when error is null.
        int strHash = (str != null ? str.hashCode() : 0) * 31;
        String error = this.error;
        if (error != null) {
            i = error.hashCode();
        }
        return strHash + i;
    }

    @Override
    @NotNull
    public String toString() {
        return "DeleteVarientImageModel(str=" + this.str + ", error=" + this.error + ")";
    }
}
