package app.product.variations.add;

import app.core.main.catalogs.variations.VariationAction;

public final class ActionSwitchMap {
  public static final int[] $SwitchMap$app$core$main$catalogs$variations$VariationAction = new int[VariationAction.values().length];

  static {
    $SwitchMap$app$core$main$catalogs$variations$VariationAction[VariationAction.EDIT.ordinal()] = 1;
    $SwitchMap$app$core$main$catalogs$variations$VariationAction[VariationAction.ADD_IMAGE.ordinal()] = 2;
    $SwitchMap$app$core$main$catalogs$variations$VariationAction[VariationAction.COLOR_PICK.ordinal()] = 3;
    $SwitchMap$app$core$main$catalogs$variations$VariationAction[VariationAction.DELETE.ordinal()] = 4;
    $SwitchMap$app$core$main$catalogs$variations$VariationAction[VariationAction.DISPLAY_IMAGES.ordinal()] = 5;
  }
}
