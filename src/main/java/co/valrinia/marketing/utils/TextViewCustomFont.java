/*
 * Applies the RobotoRegular font through FontApplier to every instance.
 */
package co.valrinia.marketing.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.font.FontApplier;

/** A text view in the app's regular font. */
public class TextViewCustomFont extends AppCompatTextView {

    public TextViewCustomFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Skipped in the layout editor's preview, which then shows the default font.
        if (!isInEditMode()) {
            FontApplier.setTextViewFont(this, "RobotoRegular");
        }
    }
}
