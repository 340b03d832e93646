/*
 * Holds one size entry read from JSON, with its single field filled from the "Size" key; equality,
 * hashing and the text form all depend on that one nullable string alone.
 */
package app.catalog.variation.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ListSizesItem {
    @Nullable
    @SerializedName("Size")
    public final String size;

    /**
     * The no-argument form passes mask 1, so size becomes the empty string rather than null.
     */
    public ListSizesItem() {
        this(null, 1, null);
    }

    // Set bits of mask select the arguments that take their default value.
    public ListSizesItem(String size, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : size);
    }

    @Nullable
    public final String getSize() {
        return this.size;
    }

    public ListSizesItem(@Nullable String size) {
        this.size = size;
    }

    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            return (obj instanceof ListSizesItem) && Intrinsics.areEqual(this.size, ((ListSizesItem) obj).size);
        }
        return true;
    }

    /**
     * A null size hashes to 0; otherwise the string's own hash is returned.
     */
    public int hashCode() {
        String value = this.size;
        return value != null ? value.hashCode() : 0;
    }

    @NotNull
    public String toString() {
        return "ListSizesItem(size=" + this.size + ")";
    }
}
