/*
 * Injection helper assigning a supplied ViewModelProvider.Factory to ProductVariationsFragment's
 * viewModelFactory, which createViewModel requires to be set.
 */
package app.product.variations.add;

import androidx.lifecycle.ViewModelProvider;

public final class ProductVariationsFactoryInjector {
  public static void injectViewModelFactory(ProductVariationsFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
