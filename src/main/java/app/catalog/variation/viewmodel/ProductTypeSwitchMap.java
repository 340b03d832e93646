package app.catalog.variation.viewmodel;

import app.catalog.variation.model.VarientType;

/**
 * Ordinal lookup tables for switches over {@link VarientType}.
 */
public final class ProductTypeSwitchMap {
  /**
   * Indexed by VarientType ordinal: SIZE maps to 1, COLOR to 2, and any other constant stays 0,
   * which a switch treats as no matching case.
   */
  public static final int[] $SwitchMap$app$catalog$variation$model$VarientType = new int[VarientType.values().length];
  public static final int[] $SwitchMap$app$catalog$variation$model$VarientType$;
  public static final int[] $SwitchMap$app$catalog$variation$model$VarientType$$;

  static {
    VarientType size = VarientType.SIZE;
    $SwitchMap$app$catalog$variation$model$VarientType[size.ordinal()] = 1;
    VarientType color = VarientType.COLOR;
    $SwitchMap$app$catalog$variation$model$VarientType[color.ordinal()] = 2;
    // The second and third tables repeat the same mapping, each sized from values().
    $SwitchMap$app$catalog$variation$model$VarientType$ = new int[VarientType.values().length];
    $SwitchMap$app$catalog$variation$model$VarientType$[size.ordinal()] = 1;
    $SwitchMap$app$catalog$variation$model$VarientType$[color.ordinal()] = 2;
    $SwitchMap$app$catalog$variation$model$VarientType$$ = new int[VarientType.values().length];
    $SwitchMap$app$catalog$variation$model$VarientType$$[size.ordinal()] = 1;
    $SwitchMap$app$catalog$variation$model$VarientType$$[color.ordinal()] = 2;
  }
}
