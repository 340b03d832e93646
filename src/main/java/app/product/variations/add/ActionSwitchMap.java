package app.product.variations.add;

import app.editor.state.EditAction;

public final class ActionSwitchMap {
  public static final int[] $SwitchMap$app$core$main$catalogs$variations$VariationAction = new int[EditAction.values().length];

  static {
    $SwitchMap$app$core$main$catalogs$variations$VariationAction[EditAction.EDIT.ordinal()] = 1;
    $SwitchMap$app$core$main$catalogs$variations$VariationAction[EditAction.ADD_IMAGE.ordinal()] = 2;
    $SwitchMap$app$core$main$catalogs$variations$VariationAction[EditAction.COLOR_PICK.ordinal()] = 3;
    $SwitchMap$app$core$main$catalogs$variations$VariationAction[EditAction.DELETE.ordinal()] = 4;
    $SwitchMap$app$core$main$catalogs$variations$VariationAction[EditAction.DISPLAY_IMAGES.ordinal()] = 5;
  }
}
