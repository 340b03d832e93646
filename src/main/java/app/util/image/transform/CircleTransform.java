/*
 * A Glide bitmap transformation that crops each loaded bitmap to a circle. Its cache key, equality
 * and hash depend on nothing but the class, so Glide treats every instance as the same
 * transformation and can reuse cached results across them.
 */
package app.util.image.transform;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Crops a loaded image to a circle (logos and avatars).
 */
public class CircleTransform extends BitmapTransformation {

    private static final byte[] ID = "app.util.image.transform.CircleTransform".getBytes();

    public CircleTransform(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Glide mixes these bytes into the disk-cache key, so the circle-cropped result is cached
        // apart from the plain image.
        messageDigest.update(ID);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleTransform;
    }

    @Override
    public int hashCode() {
        // Agrees with equals: every instance gets the same hash, taken from the class name.
        return CircleTransform.class.getName().hashCode();
    }
}
