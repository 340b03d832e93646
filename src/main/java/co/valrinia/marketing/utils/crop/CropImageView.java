/*
 * Shows a bitmap fitted to the view with a crop window drawn over it and moved or resized by
 * touch. The window is kept in bitmap pixel coordinates. onTouchEvent maps each touch back through
 * the inverse image matrix, and onDraw maps the window forward onto the screen. Setting a new
 * bitmap or changing the aspect ratio recentres the window. getCroppedImage then cuts the bitmap
 * under the window.
 */
package co.valrinia.marketing.utils.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import androidx.appcompat.widget.AppCompatImageView;

import java.io.InputStream;

/**
 * Shows a picture with a crop window over it. Dragging inside the window moves it, dragging near
 * its lower right corner resizes it (keeping the aspect ratio when that is fixed). The cropped
 * image is the part of the picture under the window.
 */
public class CropImageView extends AppCompatImageView {

    public enum CropShape { RECTANGLE, OVAL }

    /**
     * Stored in bitmap pixels, not view pixels, and empty while the view has no bitmap.
     */
    private final RectF window = new RectF();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean fixedAspectRatio;
    /**
     * The aspect values matter only while fixedAspectRatio is true.
     */
    private int aspectWidth = 1, aspectHeight = 1;
    private CropShape cropShape = CropShape.RECTANGLE;
    /**
     * The previous touch point in bitmap coordinates, used to get each move's delta.
     */
    private float lastX, lastY;
    private boolean resizing;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        border.setStyle(Paint.Style.STROKE);
        border.setColor(Color.WHITE);
        border.setStrokeWidth(3);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        resetWindow();
    }

    /** Loads the picture off the main thread and shows it. */
    public void setImageUriAsync(final Uri uri) {
        new Thread(() -> {
            Bitmap bitmap = null;
            // If opening or decoding fails, the bitmap stays null and the view is cleared with an
            // empty window.
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
            final Bitmap loaded = bitmap;
            // Bitmaps must be set on the UI thread, so the result is posted back to it.
            post(() -> setImageBitmap(loaded));
        }).start();
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
        resetWindow();
    }

    public void setAspectRatio(int width, int height) {
        // Clamping to at least 1 keeps the ratio divisions in resetWindow and onTouchEvent from
        // dividing by zero.
        aspectWidth = Math.max(1, width);
        aspectHeight = Math.max(1, height);
        fixedAspectRatio = true;
        resetWindow();
    }

    public void setCropShape(CropShape shape) {
        cropShape = shape;
        invalidate();
    }

    public Bitmap getCroppedImage() {
        Bitmap source = bitmap();
        if (source == null || window.isEmpty()) {
            return null;
        }
        // Rounding the float window can step one pixel past the bitmap, so the offsets and sizes
        // are clamped; Math.max(1, ...) keeps createBitmap from getting a zero size.
        int left = Math.max(0, Math.round(window.left)), top = Math.max(0, Math.round(window.top));
        int width = Math.min(source.getWidth() - left, Math.round(window.width()));
        int height = Math.min(source.getHeight() - top, Math.round(window.height()));
        return Bitmap.createBitmap(source, left, top, Math.max(1, width), Math.max(1, height));
    }

    /** The cropped image scaled down, if needed, to fit within reqWidth x reqHeight. */
    public Bitmap getCroppedImage(int reqWidth, int reqHeight) {
        Bitmap cropped = getCroppedImage();
        if (cropped == null || (cropped.getWidth() <= reqWidth && cropped.getHeight() <= reqHeight)) {
            return cropped;
        }
        // For example, a 2000x1000 crop asked to fit 500x500 uses min(0.25, 0.5) = 0.25 and gives
        // 500x250.
        float scale = Math.min((float) reqWidth / cropped.getWidth(), (float) reqHeight / cropped.getHeight());
        return Bitmap.createScaledBitmap(cropped, Math.max(1, (int) (cropped.getWidth() * scale)), Math.max(1, (int) (cropped.getHeight() * scale)), true);
    }

    private Bitmap bitmap() {
        // A drawable that is not a BitmapDrawable counts as no picture, so cropping returns null
        // and touches go to the default handling.
        return getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) getDrawable()).getBitmap() : null;
    }

    /** The largest window (of the aspect ratio, when fixed) centred on the picture. */
    private void resetWindow() {
        Bitmap source = bitmap();
        if (source == null) {
            window.setEmpty();
            return;
        }
        float width = source.getWidth(), height = source.getHeight();
        if (fixedAspectRatio) {
            // For example, a 1000x800 picture at 1:1 first gets a height of 1000, which is too
            // tall, so it becomes 800x800 with a left edge of 100.
            height = width * aspectHeight / aspectWidth;
            if (height > source.getHeight()) {
                height = source.getHeight();
                width = height * aspectWidth / aspectHeight;
            }
        }
        float left = (source.getWidth() - width) / 2, top = (source.getHeight() - height) / 2;
        window.set(left, top, left + width, top + height);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Bitmap source = bitmap();
        if (source == null) {
            return super.onTouchEvent(event);
        }
        float[] point = {event.getX(), event.getY()};
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        // The image matrix does not include padding, so padding comes off before inverting.
        point[0] -= getPaddingLeft();
        point[1] -= getPaddingTop();
        inverse.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // For example, a 400x200 window resizes when a touch lands within 50 bitmap pixels
                // of its lower right corner.
                float corner = Math.min(window.width(), window.height()) / 4;
                // Chosen once on touch down and kept for the rest of the gesture.
                resizing = Math.abs(point[0] - window.right) < corner && Math.abs(point[1] - window.bottom) < corner;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = point[0] - lastX, dy = point[1] - lastY;
                if (resizing) {
                    // The width stays at least 20 and never runs past the bitmap's right edge.
                    float width = Math.max(20, Math.min(window.width() + dx, source.getWidth() - window.left));
                    float height = fixedAspectRatio ? width * aspectHeight / aspectWidth
                            : Math.max(20, Math.min(window.height() + dy, source.getHeight() - window.top));
                    // A resize that would push the bottom past the picture is skipped for that
                    // move.
                    if (window.top + height <= source.getHeight()) {
                        window.right = window.left + width;
                        window.bottom = window.top + height;
                    }
                } else {
                    // Each delta is clamped so the window stays fully inside the bitmap.
                    window.offset(Math.max(-window.left, Math.min(dx, source.getWidth() - window.right)),
                            Math.max(-window.top, Math.min(dy, source.getHeight() - window.bottom)));
                }
                invalidate();
                break;
        }
        // Updated on every action, including down, so the first move measures from where the
        // finger went down.
        lastX = point[0];
        lastY = point[1];
        // Returning true claims the gesture so the following move events arrive.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (window.isEmpty()) {
            return;
        }
        RectF shown = new RectF();
        getImageMatrix().mapRect(shown, window);
        // mapRect gives coordinates inside the padding, so padding is added back before drawing.
        shown.offset(getPaddingLeft(), getPaddingTop());
        if (cropShape == CropShape.OVAL) {
            canvas.drawOval(shown, border);
        } else {
            canvas.drawRect(shown, border);
        }
    }
}
