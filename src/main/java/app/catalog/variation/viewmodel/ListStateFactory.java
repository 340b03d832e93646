/*
 * Dagger Factory that builds a ProductVariationViewModel from an ApiService provider and an
 * AppPrefs provider.
 */
package app.catalog.variation.viewmodel;

import app.api2.ApiService;
import app.util.AppPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListStateFactory implements Factory<ProductVariationViewModel> {
  public final Provider<ApiService> storeProvider;
  public final Provider<AppPrefs> repositoryProvider;

  public ListStateFactory(Provider<ApiService> storeProvider,
      Provider<AppPrefs> repositoryProvider) {
    this.storeProvider = storeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static ListStateFactory create(Provider<ApiService> storeProvider,
      Provider<AppPrefs> repositoryProvider) {
    return new ListStateFactory(storeProvider, repositoryProvider);
  }

  /**
   * Calls get() on both providers on every call, so each view model receives whatever the
   * providers yield at that moment; get() goes through here.
   */
  public static ProductVariationViewModel newInstance(Provider<ApiService> storeProvider,
      Provider<AppPrefs> repositoryProvider) {
    return new ProductVariationViewModel(storeProvider.get(), repositoryProvider.get());
  }

  @Override
  public ProductVariationViewModel get() {
    return newInstance(storeProvider, repositoryProvider);
  }
}
