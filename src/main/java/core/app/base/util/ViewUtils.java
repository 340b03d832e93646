package core.app.base.util;

import android.text.Html;

/** Shows a post's text, which the rich text editor writes as HTML, with its line breaks. */
public class ViewUtils {
    public static CharSequence formatText(String text) {
        return Html.fromHtml(text.replace("\n", "<br>"), Html.FROM_HTML_MODE_LEGACY);
    }
}
