/*
 * Shows an AppCompat EditText in a font named by an XML attribute. The attribute value is an asset
 * path that loadTypeface resolves through a static cache shared by every instance, so each path is
 * read from assets once per process. A failed load is logged, returns false and leaves the current
 * typeface in place.
 */
package co.valrinia.marketing.utils.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import res.attrs.AttributeIds;
import app.util.AppUtils;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class EditTextPlus extends AppCompatEditText {
    public static final String TAG = "JlTextViewPlus";

    public EditTextPlus(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
        applyFontFromAttributes(context, attrs);
    }

    public final void applyFontFromAttributes(Context ctx, AttributeSet attrs) {
        TypedArray typedArray = ctx.obtainStyledAttributes(attrs, AttributeIds.editTextPlus);
        // Reads index 0 of AttributeIds.editTextPlus. A missing attribute gives null, and the
        // default typeface stays.
        String font = typedArray.getString(0);
        if (font != null) {
            loadTypeface(ctx, font);
        }
        typedArray.recycle();
    }

    public final boolean loadTypeface(@NotNull Context ctx, @NotNull String font) {
        Typeface tf = typefaceCache.get(font);
        if (tf == null) {
            try {
                // The path is taken relative to the assets root as given, unlike TextViewPlus,
                // which adds a "fonts/" prefix.
                tf = Typeface.createFromAsset(ctx.getAssets(), font);
                typefaceCache.put(font, tf);
            } catch (Exception e) {
                AppUtils.logMessage("Could not get typeface: " + e.getMessage());
                return false;
            }
        }
        setTypeface(tf);
        return true;
    }

    // Typefaces loaded from assets, keyed by asset path
    public static final HashMap<String, Typeface> typefaceCache = new HashMap<>();

    public static final class Companion {
        public Companion () {}
    }

    public static final Companion Companion = new Companion();
}
