/*
 * Holds one integer resource id, fixed once by the static initializer.
 */
package app.common.res;

public final class ResIdsType01 {
    public static final int resourceId;
    static {
        resourceId = 2130771975;
    }
}
