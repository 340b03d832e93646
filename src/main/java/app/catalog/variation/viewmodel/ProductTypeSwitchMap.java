package app.catalog.variation.viewmodel;

import app.catalog.variation.model.VariationType;

/**
 * Ordinal lookup tables for switches over {@link VariationType}.
 */
public final class ProductTypeSwitchMap {
  /**
   * Indexed by VariationType ordinal: SIZE maps to 1, COLOR to 2, and any other constant stays 0,
   * which a switch treats as no matching case.
   */
  public static final int[] $SwitchMap$app$catalog$variation$model$VariationType = new int[VariationType.values().length];
  public static final int[] $SwitchMap$app$catalog$variation$model$VariationType$;
  public static final int[] $SwitchMap$app$catalog$variation$model$VariationType$$;

  static {
    VariationType size = VariationType.SIZE;
    $SwitchMap$app$catalog$variation$model$VariationType[size.ordinal()] = 1;
    VariationType color = VariationType.COLOR;
    $SwitchMap$app$catalog$variation$model$VariationType[color.ordinal()] = 2;
    // The second and third tables repeat the same mapping, each sized from values().
    $SwitchMap$app$catalog$variation$model$VariationType$ = new int[VariationType.values().length];
    $SwitchMap$app$catalog$variation$model$VariationType$[size.ordinal()] = 1;
    $SwitchMap$app$catalog$variation$model$VariationType$[color.ordinal()] = 2;
    $SwitchMap$app$catalog$variation$model$VariationType$$ = new int[VariationType.values().length];
    $SwitchMap$app$catalog$variation$model$VariationType$$[size.ordinal()] = 1;
    $SwitchMap$app$catalog$variation$model$VariationType$$[color.ordinal()] = 2;
  }
}
