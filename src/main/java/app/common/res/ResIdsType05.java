/*
 * Holds two integer resource ids, both fixed once by the static initializer.
 */
package app.common.res;

public final class ResIdsType05 {
    public static final int resourceIdFirst;
    public static final int resourceIdSecond;

    static {
        resourceIdFirst = 2131034407;
        resourceIdSecond = 2131034428;
    }
}
