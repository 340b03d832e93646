/*
 * Shows an AppCompat TextView in a font named by an XML attribute. The name is resolved under the
 * assets "fonts/" folder through a static cache shared by all instances, which is separate from
 * EditTextPlus's cache. Any Throwable during loading prints a stack trace, returns false and keeps
 * the current typeface.
 */
package co.valrinia.marketing.utils.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import res.attrs.AttributeIds;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class TextViewPlus extends AppCompatTextView {
    public static final String TAG = "TextViewPlus";

    public TextViewPlus(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
        applyFontFromAttributes(context, attrs);
    }

    public final void applyFontFromAttributes(Context ctx, AttributeSet attrs) {
        TypedArray typedArray = ctx.obtainStyledAttributes(attrs, AttributeIds.textViewPlus);
        // Reads index 0 of AttributeIds.textViewPlus. A null value skips loading.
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
                // For example, the value "Roboto.ttf" loads assets/fonts/Roboto.ttf, but it is
                // cached under the key "Roboto.ttf" without the prefix.
                tf = Typeface.createFromAsset(ctx.getAssets(), "fonts/" + font);
                typefaceCache.put(font, tf);
            } catch (Throwable th) {
                // The failure is not cached, so the same name is retried on the next call.
                th.printStackTrace();
                return false;
            }
        }
        setTypeface(tf);
        return true;
    }

    // Typefaces loaded from assets, keyed by font file name
    public static final HashMap<String, Typeface> typefaceCache = new HashMap<>();

    public static final class Companion {
        public Companion() {}
    }

    public static final Companion Companion = new Companion();
}
