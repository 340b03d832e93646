package app.ui.extensions;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.util.List;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Small view and value helpers shared by the variation screens.
 */
public final class ProductUtils {

    private ProductUtils() {}

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    public static void gone(View view) {
        view.setVisibility(View.GONE);
    }

    public static void setClickAction(View view, Function0<Unit> action) {
        view.setOnClickListener(v -> action.invoke());
    }

    public static void resetImage(ImageView imageView) {
        imageView.setImageDrawable(null);
    }

    public static void applyTextStyle(TextView textView) {
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
    }

    /** Not null and not blank. */
    public static boolean hasValue(String value) {
        return value != null && !value.trim().isEmpty();
    }

    public static boolean isNotEmpty(String value) {
        return value != null && !value.isEmpty();
    }

    public static boolean isValid(String value) {
        return hasValue(value) && !value.trim().equalsIgnoreCase("null");
    }

    /** The server's "T" flag. */
    public static boolean isTrue(String flag) {
        return "T".equalsIgnoreCase(flag);
    }

    public static String inStockFlag(boolean inStock) {
        return inStock ? "T" : "F";
    }

    public static String visibilityFlag(boolean visible) {
        return visible ? "T" : "F";
    }

    public static boolean isUrl(String value) {
        return value != null && (value.startsWith("http://") || value.startsWith("https://"));
    }

    public static boolean containsValue(List<String> values, String value) {
        for (String each : values) {
            if (each.equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    /** A round swatch of the colour given as hex, with or without '#'. */
    public static GradientDrawable createColorDrawable(String hex) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(Color.parseColor(hex.startsWith("#") ? hex : "#" + hex));
        return drawable;
    }

    public static String colorToHex(int color) {
        return String.format("#%06X", 0xFFFFFF & color);
    }

    /** Red, green and blue of a hex colour, as decimal strings. */
    public static Triple<String, String, String> splitRgb(String hex) {
        int color = Color.parseColor(hex.startsWith("#") ? hex : "#" + hex);
        return new Triple<>(String.valueOf(Color.red(color)), String.valueOf(Color.green(color)), String.valueOf(Color.blue(color)));
    }
    /** Camera and Gallery picks ask for a permission first; other sources have none to ask. */
    public static boolean needsPermission(String source) {
        return "Camera".equalsIgnoreCase(source) || "Gallery".equalsIgnoreCase(source);
    }

    /** The name the provider shows for the document, else the Uri's last segment. */
    public static String getDisplayName(ContentResolver resolver, Uri uri) {
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
        }
        return String.valueOf(uri.getLastPathSegment());
    }

    /** The copied file, or null when nothing was copied into it. */
    public static File resolveFile(File file, Context context) {
        return file != null && file.isFile() && file.length() > 0 ? file : null;
    }
}
