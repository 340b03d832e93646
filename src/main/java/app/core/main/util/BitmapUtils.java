package app.core.main.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * Bitmap helpers for the crop screens.
 */
public class BitmapUtils {

    /** The bitmap cut to a circle of the given radius around its centre; the rest is transparent. */
    public static Bitmap toCircle(Bitmap source, int radius) {
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawCircle(source.getWidth() / 2f, source.getHeight() / 2f, radius, paint);
        return out;
    }
}
