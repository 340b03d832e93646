/*
 * Declares a dagger.android member injector for AddVariationFragment, with a nested abstract
 * Builder type for creating it.
 */
package app.variations.host;

import app.product.variations.add.AddVariationFragment;

import dagger.android.AndroidInjector;

public interface ActionHost extends AndroidInjector<AddVariationFragment> {
  abstract class ActionHostAdapter extends AndroidInjector.Builder<AddVariationFragment> {}
}
