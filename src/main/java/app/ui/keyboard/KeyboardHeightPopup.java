/*
 * Measures the soft keyboard height with an invisible popup. The popup covers the activity content
 * and resizes for the input method. On each global layout of its content, the code subtracts the
 * bottom of the visible frame from the display height and reports the result with the current
 * orientation. Expected order: construct, setListener, show once the content view is attached, and
 * close to stop callbacks and dismiss.
 */
package app.ui.keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

import co.valrinia.marketing.R;

// Zero-width, full-height popup whose visible frame shrinks when the soft keyboard opens.
public class KeyboardHeightPopup extends PopupWindow {

    public KeyboardListener listener;
    public Activity activity;
    /**
     * The last non-zero height measured in portrait; landscapeHeight is the same for landscape.
     * Reports use the fresh measurement, not these stored values.
     */
    public int portraitHeight;
    public int landscapeHeight;
    public View anchorView;
    public View contentView;


    public KeyboardHeightPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.contentView = inflater.inflate(R.layout.popupwindow, null, false);
        setContentView(contentView);
        // Adjust-resize lets the popup's window shrink when the keyboard opens, which is what
        // moves the visible frame's bottom.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.anchorView = activity.findViewById(android.R.id.content);
        // Zero width keeps the popup from covering content, while full height makes its frame span
        // the screen so the keyboard's top edge can be measured.
        setWidth(0);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // Fires on every layout pass of the popup content, so the listener can get the same height
        // several times in a row.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (contentView != null) {
                    updateKeyboardHeight();
                }
            }
        });
    }

    public final int getOrientation() {
        return activity.getResources().getConfiguration().orientation;
    }

    public final void updateKeyboardHeight() {
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        int orientation = getOrientation();
        // Example: a display 1920 pixels tall with the frame ending at 1200 gives a keyboard
        // height of 720.
        int keyboardHeight = screenSize.y - (rect.bottom);
        if (keyboardHeight == 0) {
            // A zero height is reported without overwriting the stored per-orientation heights.
            notifyHeightChanged(0, orientation);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            portraitHeight = keyboardHeight;
            notifyHeightChanged(portraitHeight, orientation);
        } else {
            landscapeHeight = keyboardHeight;
            notifyHeightChanged(landscapeHeight, orientation);

        }
    }

    public final void notifyHeightChanged(int height, int orientation) {
        // After close the listener is null, so later layouts report nothing.
        if (listener != null) {
            listener.onKeyboardHeightChanged(height, orientation);
        }
    }


    public void setListener(KeyboardListener listener) {
        this.listener = listener;
    }
    public void close()
    {
        // The listener is cleared before dismissing, so no callback arrives during the dismissal.
        this.listener = null;
        this.dismiss();
    }
    public void show() {
        if (!isShowing()) {
            // The content view has no window token before it is attached, and then show does
            // nothing; the caller must call it again later.
            if (anchorView.getWindowToken() != null) {
                // Fully transparent background.
                setBackgroundDrawable(new ColorDrawable(0));
                showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
            }
        }
    }
}
