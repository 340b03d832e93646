package co.valrinia.marketing.utils.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An input whose screens show their own error popups: they hand it the listeners to run when it
 * gains or loses focus and when its keyboard action is pressed.
 */
public class EditTextWithCustomError extends AppCompatEditText {
    public View.OnFocusChangeListener focusListener;
    public View.OnFocusChangeListener focusChangeListener;
    public TextView.OnEditorActionListener actionListener;

    public EditTextWithCustomError(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnEditorActionListener((v, actionId, event) ->
                actionListener != null && actionListener.onEditorAction(v, actionId, event));
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focusListener != null) {
            focusListener.onFocusChange(this, focused);
        }
        if (focusChangeListener != null) {
            focusChangeListener.onFocusChange(this, focused);
        }
    }
}
