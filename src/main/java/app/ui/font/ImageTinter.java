/*
 * Tints an ImageView by drawing the colour with SRC_ATOP over the image, keeping the image's
 * transparency. Exceptions are printed and ignored.
 */
package app.ui.font;

import android.graphics.PorterDuff;
import android.widget.ImageView;

public class ImageTinter {

    public static void setTint(ImageView imageView, int color) {
        try {
            imageView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
