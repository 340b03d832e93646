/*
 * Describes one variant kind: its VarientType, a fixed value string, an int icon and a mutable
 * count string. The main constructor checks type, value and varientCount for null, and so does the
 * count setter, so a null there throws instead of being stored. equals and hashCode include
 * varientCount, so calling the setter changes the hash.
 */
package app.catalog.variation.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddVarientModel {
    @NotNull
    public final VarientType type;
    @NotNull
    public final String value;
    public final int varientIcon;
    @NotNull
    public String varientCount;

    @NotNull
    public final VarientType getType() {
        return this.type;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    public final int getVarientIcon() {
        return this.varientIcon;
    }

    @NotNull
    public final String getVarientCount() {
        return this.varientCount;
    }

    /**
     * Throws on null through the Kotlin intrinsic check, which keeps the non-null rule the
     * constructor sets up.
     */
    public final void setVarientCount(@NotNull String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.varientCount = str;
    }

    public AddVarientModel(@NotNull VarientType type, @NotNull String value, int varientIcon, @NotNull String varientCount) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(value, "value");
        Intrinsics.checkParameterIsNotNull(varientCount, "varientCount");
        this.type = type;
        this.value = value;
        this.varientIcon = varientIcon;
        this.varientCount = varientCount;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public AddVarientModel(VarientType type, String value, int varientIcon, String varientCount, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Only bit 1 (type becomes SIZE) and bit 8 (varientCount becomes "") are tested. value and
        // varientIcon always pass through, so a null value still reaches the main constructor and
        // throws there.
        this((mask & 1) != 0 ? VarientType.SIZE : type, value, varientIcon, (mask & 8) != 0 ? "" : varientCount);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AddVarientModel)) {
            return false;
        }
        AddVarientModel other = (AddVarientModel) o;
        return Intrinsics.areEqual(type, other.type) && Intrinsics.areEqual(value, other.value)
                && varientIcon == other.varientIcon && Intrinsics.areEqual(varientCount, other.varientCount);
    }

    @Override
    public int hashCode() {
        int result = type != null ? type.hashCode() : 0;
        result = result * 31 + (value != null ? value.hashCode() : 0);
        // The icon int is added directly, with no hashCode call.
        result = result * 31 + varientIcon;
        result = result * 31 + (varientCount != null ? varientCount.hashCode() : 0);
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "AddVarientModel(type=" + type + ", value=" + value + ", varientIcon=" + varientIcon
                + ", varientCount=" + varientCount + ")";
    }
}
