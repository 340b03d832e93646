/*
 * Callback that receives the keyboard height in pixels and the Configuration orientation constant.
 */
package app.ui.keyboard;

public interface KeyboardListener {
    void onKeyboardHeightChanged(int height,int orientation);
}
