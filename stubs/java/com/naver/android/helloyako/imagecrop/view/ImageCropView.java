// Stand-in for ImageCropView (not served by Maven Central): an image view that shows the picture
// and crops the largest centred area of the set aspect ratio from it.
package com.naver.android.helloyako.imagecrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageCropView extends ImageView {

    private int aspectWidth = 1, aspectHeight = 1;
    private int gridInnerMode, gridOuterMode;

    public ImageCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(int width, int height) {
        aspectWidth = Math.max(1, width);
        aspectHeight = Math.max(1, height);
        invalidate();
    }

    public void setGridInnerMode(int mode) {
        gridInnerMode = mode;
        invalidate();
    }

    public void setGridOuterMode(int mode) {
        gridOuterMode = mode;
        invalidate();
    }

    public void setImageFilePath(String path) {
        setImageBitmap(BitmapFactory.decodeFile(path));
    }

    /** True while a pinch is scaling the picture; this view has no gestures. */
    public boolean isChangingScale() {
        return false;
    }

    public Bitmap getCroppedImage() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap source = ((BitmapDrawable) drawable).getBitmap();
        int width = source.getWidth();
        int height = width * aspectHeight / aspectWidth;
        if (height > source.getHeight()) {
            height = source.getHeight();
            width = height * aspectWidth / aspectHeight;
        }
        return Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
    }
}
