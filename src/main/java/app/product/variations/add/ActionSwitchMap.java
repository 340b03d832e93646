/*
 * Lookup table from each EditAction ordinal to a case number from 1 to 5; any constant not
 * assigned here keeps Java's default 0.
 */
package app.product.variations.add;

import app.editor.state.EditAction;

public final class ActionSwitchMap {
  public static final int[] EDIT_ACTION_CASES = new int[EditAction.values().length];

  static {
    EDIT_ACTION_CASES[EditAction.EDIT.ordinal()] = 1;
    EDIT_ACTION_CASES[EditAction.ADD_IMAGE.ordinal()] = 2;
    EDIT_ACTION_CASES[EditAction.COLOR_PICK.ordinal()] = 3;
    EDIT_ACTION_CASES[EditAction.DELETE.ordinal()] = 4;
    EDIT_ACTION_CASES[EditAction.DISPLAY_IMAGES.ordinal()] = 5;
  }
}
