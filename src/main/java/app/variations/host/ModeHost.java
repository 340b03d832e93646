/*
 * Declares a dagger.android member injector for ProductFragment, with a nested abstract Builder
 * that creates it.
 */
package app.variations.host;

import app.product.variations.add.ProductFragment;

import dagger.android.AndroidInjector;

public interface ModeHost extends AndroidInjector<ProductFragment> {
  abstract class ModeHostAdapter extends AndroidInjector.Builder<ProductFragment> {}
}
