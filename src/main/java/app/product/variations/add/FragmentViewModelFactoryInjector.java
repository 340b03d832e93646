/*
 * Injection helper that writes a supplied ViewModelProvider.Factory into a ProductFragment's
 * viewModelFactory field.
 */
package app.product.variations.add;

import androidx.lifecycle.ViewModelProvider;

public final class FragmentViewModelFactoryInjector {
  public static void injectViewModelFactory(ProductFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
