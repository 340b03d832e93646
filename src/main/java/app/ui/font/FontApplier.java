/*
 * Sets a typeface, looked up by font name in FontCache, on an EditText or TextView. A name with no
 * registered path leaves the view unchanged, and any exception is printed and swallowed.
 */
package app.ui.font;

import android.widget.EditText;
import android.widget.TextView;

public class FontApplier {

    public static void setEditTextFont(EditText editText, String name) {
        try {
            // createTypeface runs twice here, so the font asset is loaded twice; FontCache keeps
            // only paths, not Typeface objects.
            if (FontCache.getInstance().createTypeface(name) != null) {
                editText.setTypeface(FontCache.getInstance().createTypeface(name));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void setTextViewFont(TextView textView, String name) {
        try {
            if (FontCache.getInstance().createTypeface(name) != null) {
                textView.setTypeface(FontCache.getInstance().createTypeface(name));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
