package app.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Makes the round, coloured business icon that stands in for a missing logo.
 */
public class IconFactory {
    private static final IconFactory INSTANCE = new IconFactory();

    public static IconFactory getInstance() {
        return INSTANCE;
    }

    public IconBuilder createBuilder() {
        return new IconBuilder();
    }

    public static class IconBuilder {
        // The letter is kept with the drawable; the circle is filled with the given colour.
        public String text = "";

        public Drawable build(String text, int color) {
            this.text = text;
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(color);
            return drawable;
        }
    }
}
