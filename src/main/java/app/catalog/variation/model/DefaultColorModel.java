/*
 * Describes one selectable color: a value label, a color string, an optional drawable, separate r,
 * g and b strings and an isAdd flag. Only value and color carry @SerializedName keys. The main
 * constructor throws if any of its five string arguments is null, but colorDrawable may be null.
 * rValue, gValue and bValue are mutable public fields and the rest are final. equals and hashCode
 * cover all seven fields.
 */
package app.catalog.variation.model;

import android.graphics.drawable.GradientDrawable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DefaultColorModel {
    @SerializedName("value")
    @NotNull
    public final String value;
    @SerializedName("color")
    @NotNull
    public final String color;
    @Nullable
    public final GradientDrawable colorDrawable;
    /**
     * The RGB strings have no setters, so any change is a direct write to these public fields.
     */
    @NotNull
    public String rValue;
    @NotNull
    public String gValue;
    @NotNull
    public String bValue;
    /**
     * Defaults to false in the masked constructor and is read through isAdd() below.
     */
    public final boolean isAdd;


    @NotNull
    public final String getValue() {
        return this.value;
    }


    @NotNull
    public final String getColor() {
        return this.color;
    }

    public DefaultColorModel(@NotNull String value, @NotNull String color, @Nullable GradientDrawable colorDrawable, @NotNull String rValue, @NotNull String gValue, @NotNull String bValue, boolean isAdd) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        Intrinsics.checkParameterIsNotNull(color, "color");
        Intrinsics.checkParameterIsNotNull(rValue, "rValue");
        Intrinsics.checkParameterIsNotNull(gValue, "gValue");
        Intrinsics.checkParameterIsNotNull(bValue, "bValue");
        this.value = value;
        this.color = color;
        this.colorDrawable = colorDrawable;
        this.rValue = rValue;
        this.gValue = gValue;
        this.bValue = bValue;
        this.isAdd = isAdd;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public DefaultColorModel(String value, String color, GradientDrawable colorDrawable, String rValue, String gValue, String bValue, boolean isAdd, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1, 2, 8, 16 and 32 give empty strings for value, color, rValue, gValue and bValue.
        // Bit 4 sets the drawable to null and bit 64 sets isAdd to false. Using empty strings
        // keeps the main constructor's null checks from throwing.
        this((mask & 1) != 0 ? "" : value, (mask & 2) != 0 ? "" : color, (mask & 4) != 0 ? null : colorDrawable, (mask & 8) != 0 ? "" : rValue, (mask & 16) != 0 ? "" : gValue, (mask & 32) != 0 ? "" : bValue, (mask & 64) != 0 ? false : isAdd);
    }

    @Nullable
    public final GradientDrawable getColorDrawable() {
        return this.colorDrawable;
    }

    public final boolean isAdd() {
        return this.isAdd;
    }

    public DefaultColorModel() {
        // 127 is 2^7−1, which sets all seven bits. The result is a blank color with no drawable
        // and isAdd false, and the null arguments never reach the checks.
        this(null, null, null, null, null, null,false,127,null);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DefaultColorModel)) {
            return false;
        }
        DefaultColorModel other = (DefaultColorModel) o;
        return Intrinsics.areEqual(value, other.value) && Intrinsics.areEqual(color, other.color)
                && Intrinsics.areEqual(colorDrawable, other.colorDrawable) && Intrinsics.areEqual(rValue, other.rValue)
                && Intrinsics.areEqual(gValue, other.gValue) && Intrinsics.areEqual(bValue, other.bValue)
                && isAdd == other.isAdd;
    }

    @Override
    public int hashCode() {
        int result = value != null ? value.hashCode() : 0;
        result = result * 31 + (color != null ? color.hashCode() : 0);
        result = result * 31 + (colorDrawable != null ? colorDrawable.hashCode() : 0);
        result = result * 31 + (rValue != null ? rValue.hashCode() : 0);
        result = result * 31 + (gValue != null ? gValue.hashCode() : 0);
        result = result * 31 + (bValue != null ? bValue.hashCode() : 0);
        // The flag adds 1 when true and 0 when false.
        result = result * 31 + (isAdd ? 1 : 0);
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "DefaultColorModel(value=" + value + ", color=" + color + ", colorDrwable=" + colorDrawable
                + ", rValue=" + rValue + ", gValue=" + gValue + ", bValue=" + bValue + ", isAdd=" + isAdd + ")";
    }
}
