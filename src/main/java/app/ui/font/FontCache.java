/*
 * A lazily created shared instance that maps font names to asset file names. Each createTypeface
 * call builds a new Typeface from the application's assets. Paths must be registered before a name
 * can resolve.
 */
package app.ui.font;

import android.graphics.Typeface;

import co.valrinia.marketing.baseApplication.BaseApplicationBM;

import java.util.HashMap;

public class FontCache {

    public static FontCache instance;
    public HashMap<String, String> fontPaths = new HashMap<>();

    public static FontCache getInstance() {
        if (instance == null) {
            instance = new FontCache();
        }

        return instance;
    }

    public void registerPath(String fontName, String fontPath) {
        // Registering the same name again replaces its path.
        fontPaths.put(fontName, fontPath);
    }

    public Typeface createTypeface(String name) {
        String fontPath = fontPaths.get(name);

        if (fontPath == null) {
            // An unregistered name gives null, which FontApplier treats as "leave the font alone".
            return null;
        } else {
            // The path is relative to the assets fonts folder; registering "bold" with "b.ttf"
            // loads "fonts/b.ttf".
            return Typeface.createFromAsset(BaseApplicationBM.getInstance().getAssets(),
                    "fonts/" + fontPath);
        }
    }
}
