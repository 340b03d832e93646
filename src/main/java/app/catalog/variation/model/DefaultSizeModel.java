/*
 * Immutable pair of a size string and an isAdd flag, with value-based equals and hashCode so two
 * instances holding the same pair compare equal and hash alike. The primary constructor rejects a
 * null value, while the masked and no-argument constructors fill in an empty value and false.
 */
package app.catalog.variation.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DefaultSizeModel {
    @NotNull
    public final String value;
    public final boolean isAdd;

    /**
     * Throws before any field is set when value is null, so value is never null once an instance
     * exists.
     */
    public DefaultSizeModel(@NotNull String value, boolean isAdd) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
        this.isAdd = isAdd;
    }

    public final boolean isAdd() {
        return this.isAdd;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    /**
     * Bit 1 of i replaces value with an empty string and bit 2 replaces isAdd with false, while a
     * clear bit keeps the argument; mask 2 with value "M" yields ("M", false).
     */
    public DefaultSizeModel(String value, boolean isAdd, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? "" : value, (i & 2) != 0 ? false : isAdd);
    }

    public DefaultSizeModel() {
        // Mask 3 sets both bits, so the null passed here never reaches the null check.
        this(null, false, 3, null);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // The same reference returns true at once; otherwise obj must be a DefaultSizeModel with
        // equal value and isAdd, and null or another type gives false.
        if (this != obj) {
            if (obj instanceof DefaultSizeModel) {
                DefaultSizeModel defaultSizeModel = (DefaultSizeModel) obj;
                if (Intrinsics.areEqual(this.value, defaultSizeModel.value) && this.isAdd == defaultSizeModel.isAdd) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String value = this.value;
        // The value hash is multiplied by 31, then 1 is added for true or 0 for false; for ("a",
        // true) that is 97 * 31 + 1 = 3008.
        int valueHash = (value != null ? value.hashCode() : 0) * 31;
        boolean isAdd = this.isAdd;
        int i = 0;
        if (isAdd) {
            i = 1;
        }
        return valueHash + i;
    }

    @Override
    @NotNull
    public String toString() {
        return "DefaultSizeModel(value=" + this.value + ", isAdd=" + this.isAdd + ")";
    }
}
