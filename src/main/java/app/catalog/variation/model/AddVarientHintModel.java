/*
 * Immutable pair of strings, a display label and its description, with value equality over both.
 */
package app.catalog.variation.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddVarientHintModel {
    @NotNull
    public final String displaylable;
    @NotNull
    public final String labelDesp;

    @NotNull
    public final String getDisplaylable() {
        return this.displaylable;
    }

    @NotNull
    public final String getLabelDesp() {
        return this.labelDesp;
    }

    /**
     * Stores both strings with no null check.
     */
    public AddVarientHintModel(@NotNull String displaylable, @NotNull String labelDesp) {
        this.displaylable = displaylable;
        this.labelDesp = labelDesp;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AddVarientHintModel)) {
            return false;
        }
        AddVarientHintModel other = (AddVarientHintModel) o;
        return Intrinsics.areEqual(displaylable, other.displaylable) && Intrinsics.areEqual(labelDesp, other.labelDesp);
    }

    @Override
    public int hashCode() {
        // Folds both strings with multiplier 31. For example, "a" (97) and "b" (98) give 97*31+98
        // = 3105.
        int result = displaylable != null ? displaylable.hashCode() : 0;
        result = result * 31 + (labelDesp != null ? labelDesp.hashCode() : 0);
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "AddVarientHintModel(displaylable=" + displaylable + ", labelDesp=" + labelDesp + ")";
    }
}
