package app.util;

import java.util.Arrays;
import java.util.List;

/**
 * Picks a colour for a key from a fixed palette, so the same key (a business's position, an
 * account) always gets the same colour. DEFAULT is the palette every screen shares.
 */
public class CacheStrategy {

    public static final CacheStrategy DEFAULT = new CacheStrategy(Arrays.asList(
            0xffe57373, 0xfff06292, 0xffba68c8, 0xff9575cd, 0xff7986cb, 0xff64b5f6,
            0xff4fc3f7, 0xff4dd0e1, 0xff4db6ac, 0xff81c784, 0xffaed581, 0xffff8a65));

    private final List<Integer> colors;

    public CacheStrategy(List<Integer> colors) {
        this.colors = colors;
    }

    public int getColor(Object key) {
        return colors.get(Math.abs(key.hashCode() % colors.size()));
    }
}
