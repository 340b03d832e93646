/*
 * Injection helper that stores a supplied ViewModelProvider.Factory in an AddVariationFragment's
 * viewModelFactory field.
 */
package app.product.variations.add;

import androidx.lifecycle.ViewModelProvider;

public final class ActionViewModelFactoryInjector {
  public static void injectViewModelFactory(AddVariationFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
