/*
 * Immutable color choice holding a code and a name, both nullable strings from the "ColorCode" and
 * "ColorName" keys. The primary constructor keeps nulls as given, while the masked and no-argument
 * constructors put empty strings in their place. equals and hashCode compare both fields by value.
 */
package app.catalog.variation.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

public final class ListColorsItem {
    @SerializedName("ColorCode")
    @Nullable
    public final String colorCode;
    @SerializedName("ColorName")
    @Nullable
    public final String colorName;

    public ListColorsItem(@Nullable String colorCode, @Nullable String colorName) {
        this.colorCode = colorCode;
        this.colorName = colorName;
    }

    @Nullable
    public final String getColorCode() {
        return this.colorCode;
    }

    @Nullable
    public final String getColorName() {
        return this.colorName;
    }

    /**
     * Bit 1 of i blanks colorCode and bit 2 blanks colorName; mask 2 with code "a" gives "a" and
     * an empty name.
     */
    public ListColorsItem(String colorCode, String colorName, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? "" : colorCode, (i & 2) != 0 ? "" : colorName);
    }

    public ListColorsItem() {
        // Mask 3 sets both bits, so neither null argument is kept.
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof ListColorsItem) {
                ListColorsItem listColorsItem = (ListColorsItem) obj;
                if (Intrinsics.areEqual(this.colorCode, listColorsItem.colorCode) && Intrinsics.areEqual(this.colorName, listColorsItem.colorName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String colorCode = this.colorCode;
        int i = 0;
        // The hash is 31 times colorCode's hash plus colorName's hash, with nulls counting as 0;
        // ("a", "b") gives 97 * 31 + 98 = 3105.
        int colorCodeHash = (colorCode != null ? colorCode.hashCode() : 0) * 31;
        String colorName = this.colorName;
        if (colorName != null) {
            i = colorName.hashCode();
        }
        return colorCodeHash + i;
    }

    @Override
    @NotNull
    public String toString() {
        return "ListColorsItem(colorCode=" + this.colorCode + ", colorName=" + this.colorName + ")";
    }
}
