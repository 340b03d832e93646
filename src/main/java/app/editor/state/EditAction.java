/*
 * Lists five edit actions as constants, in declared order.
 */
package app.editor.state;

public enum EditAction {
    EDIT, ADD_IMAGE, DELETE, COLOR_PICK, DISPLAY_IMAGES
}
