/*
 * A null test for strings. The second argument is checked for null and then ignored, so each
 * overload returns only whether value is null; an empty string counts as not null. The mask method
 * follows the Kotlin default-argument pattern: when bit value 2 is set, retString becomes "".
 */
package app.ui.mapper;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NullChecks {

    public static final NullChecks INSTANCE = new NullChecks();

    public final boolean isNull(@Nullable String value, @NotNull String retString) {
        Intrinsics.checkNotNullParameter(retString, "retString");
        return value == null;
    }

    public static boolean isNull(@Nullable String value) {
        return INSTANCE.isNull(value, "");
    }

    public static boolean isNull$default(NullChecks nullChecks, String value, String retString, int mask, Object marker) {
        // Only this bit is read; the marker argument is ignored.
        if ((mask & 2) != 0) {
            retString = "";
        }
        return nullChecks.isNull(value, retString);
    }

}
