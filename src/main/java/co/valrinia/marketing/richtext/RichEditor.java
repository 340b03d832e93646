/*
 * Hosts a contenteditable page in a WebView and drives it through JavaScript, with the Java side
 * and the page talking both ways. Java calls go through load, which runs a script only once the
 * page has finished loading. Before that point, setHtml, setEditorFontColor and setPlaceholder
 * only store their values, and onPageFinished replays them. Formatting commands issued before that
 * point are dropped. The page calls back through the "RE" bridge, and onChanged stores the html,
 * which getHtml returns, and turns the format list into Type values for the listeners.
 */
package co.valrinia.marketing.richtext;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Rich text editor: an editable page in a WebView whose commands run as JavaScript
 * (document.execCommand). The page reports each change back with the html and the formats at the
 * caret ("BOLD,ITALIC,..."): to OnTextChangeListener, to OnDecorationChangeListener, and as a
 * "richtext" broadcast with the formats in "typestr". getHtml answers the last html it holds.
 */
public class RichEditor extends WebView {

    /**
     * The names match what the page's formats() reports after upper-casing, for example
     * insertOrderedList becomes ORDEREDLIST and formatBlock h2 becomes H2.
     */
    public enum Type {
        BOLD, ITALIC, SUBSCRIPT, SUPERSCRIPT, STRIKETHROUGH, UNDERLINE, H1, H2, H3, H4, H5, H6,
        ORDEREDLIST, UNORDEREDLIST, JUSTIFYCENTER, JUSTIFYFULL, JUSTIFYLEFT, JUSTIFYRIGHT
    }

    public interface OnTextChangeListener {
        void onTextChange(String text, String html);
    }

    public interface OnInitialLoadListener {
        void onInitialLoad(boolean isReady);
    }

    public interface OnDecorationChangeListener {
        void onDecorationChange(String text, List<Type> types);
    }

    /**
     * The page sends a report on every input event and every change of selection, and after each
     * exec, so the formats follow the caret and not only edits.
     */
    private static final String PAGE = "<html><head><meta name='viewport' content='width=device-width'>"
            + "<style>#editor{min-height:100%;outline:0}#editor:empty:before{content:attr(placeholder);color:#999}</style>"
            + "</head><body><div id='editor' contenteditable='true'></div><script>"
            + "var ed=document.getElementById('editor');"
            + "function formats(){var f=[];['bold','italic','subscript','superscript','strikeThrough','underline',"
            + "'insertOrderedList','insertUnorderedList','justifyCenter','justifyFull','justifyLeft','justifyRight']"
            + ".forEach(function(c){if(document.queryCommandState(c))f.push(c.replace('insert','').replace('strikeThrough','strikethrough').toUpperCase());});"
            + "var b=document.queryCommandValue('formatBlock');if(/^h[1-6]$/i.test(b))f.push(b.toUpperCase());return f.join(',');}"
            + "function report(){RE.changed(ed.innerHTML,formats());}"
            + "ed.addEventListener('input',report);document.addEventListener('selectionchange',report);"
            + "function exec(c,v){ed.focus();document.execCommand(c,false,v);report();}"
            + "</script></body></html>";

    /**
     * The last html known on the Java side, whether it was set by setHtml or reported by the page,
     * and what onPageFinished loads into the editor.
     */
    private String contents = "";
    private String fontColor = "";
    private String placeholder = "";
    /**
     * Stays false until the first page load finishes, and while false, load discards its script.
     */
    private boolean ready;
    private OnTextChangeListener textChangeListener;
    private OnInitialLoadListener loadListener;
    private OnDecorationChangeListener decorationListener;

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // Registered under the name the page's report() calls (RE.changed).
        addJavascriptInterface(new Bridge(), "RE");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                ready = true;
                // Replays the stored html, colour and placeholder that calls made before loading
                // could not apply.
                load("ed.innerHTML=" + JSONObject.quote(contents) + ";ed.style.color='" + fontColor + "';"
                        + "ed.setAttribute('placeholder'," + JSONObject.quote(placeholder) + ");");
                if (loadListener != null) {
                    loadListener.onInitialLoad(true);
                }
            }
        });
        // The asset base URL makes relative image or link URLs in the html resolve against the
        // app's assets.
        loadDataWithBaseURL("file:///android_asset/", PAGE, "text/html", "UTF-8", null);
    }

    /** Receives the page's reports on the JavaScript thread and hands them to the UI thread. */
    class Bridge {
        @JavascriptInterface
        public void changed(final String html, final String formats) {
            post(() -> onChanged(html, formats));
        }
    }

    void onChanged(String html, String formats) {
        contents = html;
        if (textChangeListener != null) {
            // The first argument is the comma-separated format string, not plain text.
            textChangeListener.onTextChange(formats, html);
        }
        if (decorationListener != null) {
            List<Type> types = new ArrayList<>();
            // For example, "BOLD,H2" gives [BOLD, H2], and an empty string gives an empty list.
            for (String name : formats.split(",")) {
                try {
                    types.add(Type.valueOf(name));
                } catch (IllegalArgumentException notAType) {
                    // an empty list or a format this editor does not name
                }
            }
            decorationListener.onDecorationChange(formats, types);
        }
        // setPackage keeps the broadcast inside this app, where RichTextReceiver subclasses read
        // "typestr".
        getContext().sendBroadcast(new Intent("richtext").putExtra("typestr", formats).setPackage(getContext().getPackageName()));
    }

    private void load(String script) {
        if (ready) {
            evaluateJavascript(script, null);
        }
    }

    private void exec(String command, String value) {
        // quote turns each argument into a JSON string literal, which is also valid JavaScript,
        // and a missing value is passed as the literal null that execCommand takes for no value.
        load("exec(" + JSONObject.quote(command) + "," + (value == null ? "null" : JSONObject.quote(value)) + ");");
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        textChangeListener = listener;
    }

    public void setOnInitialLoadListener(OnInitialLoadListener listener) {
        loadListener = listener;
    }

    public void setOnDecorationChangeListener(OnDecorationChangeListener listener) {
        decorationListener = listener;
    }

    public void setHtml(String html) {
        contents = html == null ? "" : html;
        load("ed.innerHTML=" + JSONObject.quote(contents) + ";");
    }

    public String getHtml() {
        return contents;
    }

    public void setEditorFontColor(int color) {
        // Drops the alpha byte and writes six hex digits, for example 0xFF336699 becomes
        // "#336699".
        fontColor = String.format("#%06X", 0xFFFFFF & color);
        load("ed.style.color='" + fontColor + "';");
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
        load("ed.setAttribute('placeholder'," + JSONObject.quote(placeholder) + ");");
    }

    public void focusEditor() {
        requestFocus();
        load("ed.focus();");
    }

    public void undo() {
        exec("undo", null);
    }

    public void redo() {
        exec("redo", null);
    }

    public void setBold() {
        exec("bold", null);
    }

    public void setItalic() {
        exec("italic", null);
    }

    public void setSubscript() {
        exec("subscript", null);
    }

    public void setSuperscript() {
        exec("superscript", null);
    }

    public void setStrikeThrough() {
        exec("strikeThrough", null);
    }

    public void setUnderline() {
        exec("underline", null);
    }

    public void setHeading(int level) {
        // For example, level 2 sends formatBlock with "<h2>".
        exec("formatBlock", "<h" + level + ">");
    }

    public void setIndent() {
        exec("indent", null);
    }

    public void setOutdent() {
        exec("outdent", null);
    }

    public void setAlignLeft() {
        exec("justifyLeft", null);
    }

    public void setAlignCenter() {
        exec("justifyCenter", null);
    }

    public void setAlignRight() {
        exec("justifyRight", null);
    }

    public void setBullets() {
        exec("insertUnorderedList", null);
    }

    public void setNumbers() {
        exec("insertOrderedList", null);
    }

    public void insertImage(String url, String alt) {
        exec("insertHTML", "<img src=\"" + escape(url) + "\" alt=\"" + escape(alt) + "\" style=\"max-width:100%\">");
    }

    public void insertLink(String href, String title) {
        insertLinkWithAttributes(href, title, "");
    }

    public void insertLinkWithAttributes(String href, String title, String attributes) {
        // href and title are escaped, and attributes is inserted exactly as given.
        exec("insertHTML", "<a href=\"" + escape(href) + "\" " + attributes + ">" + escape(title) + "</a>");
    }

    public void insertCheckbox() {
        exec("insertHTML", "<input type=\"checkbox\">&nbsp;");
    }

    private static String escape(String text) {
        // The ampersand is replaced first so the entities added by the later replacements are not
        // escaped again.
        return text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }
}
