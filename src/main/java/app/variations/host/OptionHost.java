/*
 * Declares a dagger.android member injector for VariantImageUploadFragment, with a nested abstract
 * Builder type that creates it.
 */
package app.variations.host;

import app.product.variations.add.VariantImageUploadFragment;

import dagger.android.AndroidInjector;

public interface OptionHost extends AndroidInjector<VariantImageUploadFragment> {
  abstract class OptionHostAdapter
      extends AndroidInjector.Builder<VariantImageUploadFragment> {}
}
