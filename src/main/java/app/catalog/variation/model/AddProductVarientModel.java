/*
 * Holds one editable product variant entry: its VarientType, a value, a color given as a code, a
 * drawable and separate red, green and blue strings, an id, a limit, an image URL and an existing
 * image count. All fields are public. value, colorCode, colorDrawable and the RGB, limit and count
 * strings can be changed after construction, while type, id and imageUrl are final. The masked
 * constructor swaps in a default for each argument whose bit is set, and the no-argument
 * constructor sets every bit. equals, hashCode and toString cover all eleven fields, so changing a
 * mutable field also changes the hash of an instance already stored in a hashed collection.
 */
package app.catalog.variation.model;

import android.graphics.drawable.GradientDrawable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddProductVarientModel {
    @NotNull
    public final VarientType type;
    @Nullable
    public String value;
    @Nullable
    public String colorCode;
    /**
     * The drawable is kept beside colorCode. Nothing here derives one from the other, so callers
     * must keep the two in step.
     */
    @Nullable public GradientDrawable colorDrawable;
    @NotNull
    public final String id;

    /**
     * red, green and blue are plain strings. The main constructor stores them with no null or
     * range check.
     */
    @NotNull
    public String red;
    @NotNull
    public String green;
    @NotNull
    public String blue;
    /**
     * limit is a string and defaults to "5" in the masked constructor, so any numeric use must
     * parse it first.
     */
    @NotNull
    public String limit;
    @NotNull
    public final String imageUrl;
    @NotNull
    public String existingImageCount;

    @NotNull
    public final VarientType getType() {
        return this.type;
    }

    @Nullable
    public final String getValue() {
        return this.value;
    }

    @Nullable
    public final String getColorCode() {
        return this.colorCode;
    }

    @Nullable
    public final GradientDrawable getColorDrawable() {  return colorDrawable;  }

    @NotNull
    public final String getId() {
        return this.id;
    }

    public final void setValue(@Nullable String str) {
        this.value = str;
    }

    public final void setColorCode(@Nullable String str) {
        this.colorCode = str;
    }

    public final void setColorDrawable(@Nullable GradientDrawable colorDrawable) {  this.colorDrawable = colorDrawable;  }

    @NotNull
    public final String getImageUrl() {
        return this.imageUrl;
    }

    @NotNull
    public final String getExistingImageCount() {
        return this.existingImageCount;
    }

    public AddProductVarientModel(@NotNull VarientType type, @Nullable String varentValue, @Nullable String colorCode, @Nullable GradientDrawable colorDrwable, @NotNull String id, @NotNull String red, @NotNull String green, @NotNull String blue, @NotNull String limit, @NotNull String imageUrl, @NotNull String existingImageCount) {
        this.type = type;
        this.value = varentValue;
        this.colorCode = colorCode;
        this.colorDrawable = colorDrwable;
        this.id = id;
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.limit = limit;
        this.imageUrl = imageUrl;
        this.existingImageCount = existingImageCount;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public AddProductVarientModel(VarientType type, String varentValue, String colorCode,  GradientDrawable colorDrwable, String id, String red, String green, String blue, String limit, String imageUrl, String existingImageCount, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits follow parameter order. Bit 1 sets type to SIZE, 8 sets colorDrawable to null and
        // 256 sets limit to "5". Bits 2, 4, 16, 32, 64, 128, 512 and 1024 set their strings to "".
        // For example, mask 256 with a null limit gives "5". A cleared bit passes its argument
        // through even when it is null.
        this((mask & 1) != 0 ? VarientType.SIZE : type, (mask & 2) != 0 ? "" : varentValue, (mask & 4) != 0 ? "" : colorCode, (mask & 8) != 0 ? null : colorDrwable, (mask & 16) != 0 ? "" : id, (mask & 32) != 0 ? "" : red, (mask & 64) != 0 ? "" : green, (mask & 128) != 0 ? "" : blue, (mask & 256) != 0 ? "5" : limit, (mask & 512) != 0 ? "" : imageUrl, (mask & 1024) != 0 ? "" : existingImageCount);
    }

    public AddProductVarientModel() {
        // 2047 is 2^11−1, which sets all eleven bits and replaces every argument. The result has
        // type SIZE, limit "5", a null drawable and every other string empty.
        this(null, null,null, null, null, null, null,null,null,null,null,2047,null);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AddProductVarientModel)) {
            return false;
        }
        AddProductVarientModel other = (AddProductVarientModel) o;
        // Compares field by field with the null-safe Intrinsics.areEqual. The drawable is compared
        // with its own equals.
        return Intrinsics.areEqual(type, other.type) && Intrinsics.areEqual(value, other.value)
                && Intrinsics.areEqual(colorCode, other.colorCode) && Intrinsics.areEqual(colorDrawable, other.colorDrawable)
                && Intrinsics.areEqual(id, other.id) && Intrinsics.areEqual(red, other.red)
                && Intrinsics.areEqual(green, other.green) && Intrinsics.areEqual(blue, other.blue)
                && Intrinsics.areEqual(limit, other.limit) && Intrinsics.areEqual(imageUrl, other.imageUrl)
                && Intrinsics.areEqual(existingImageCount, other.existingImageCount);
    }

    @Override
    public int hashCode() {
        // Folds the same eleven fields that equals uses, with multiplier 31 and null counted as 0,
        // so equal instances get equal hashes. Int overflow simply wraps.
        int result = type != null ? type.hashCode() : 0;
        result = result * 31 + (value != null ? value.hashCode() : 0);
        result = result * 31 + (colorCode != null ? colorCode.hashCode() : 0);
        result = result * 31 + (colorDrawable != null ? colorDrawable.hashCode() : 0);
        result = result * 31 + (id != null ? id.hashCode() : 0);
        result = result * 31 + (red != null ? red.hashCode() : 0);
        result = result * 31 + (green != null ? green.hashCode() : 0);
        result = result * 31 + (blue != null ? blue.hashCode() : 0);
        result = result * 31 + (limit != null ? limit.hashCode() : 0);
        result = result * 31 + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = result * 31 + (existingImageCount != null ? existingImageCount.hashCode() : 0);
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        // The drawable is labelled colorDrwable here, so searches of logged output must use that
        // spelling.
        return "AddProductVarientModel(type=" + type + ", value=" + value + ", colorCode=" + colorCode
                + ", colorDrwable=" + colorDrawable + ", id=" + id + ", red=" + red + ", green=" + green
                + ", blue=" + blue + ", limit=" + limit + ", imageUrl=" + imageUrl
                + ", existingImageCount=" + existingImageCount + ")";
    }
}
