/*
 * Dagger Factory that builds an AddProductVariationViewModel from an ApiService provider and an
 * AppPrefs provider.
 */
package app.catalog.variation.viewmodel;

import app.api2.ApiService;
import app.util.AppPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingStateFactory implements Factory<AddProductVariationViewModel> {
  public final Provider<ApiService> storeProvider;
  public final Provider<AppPrefs> repositoryProvider;

  public BillingStateFactory(Provider<ApiService> storeProvider,
      Provider<AppPrefs> repositoryProvider) {
    this.storeProvider = storeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static BillingStateFactory create(Provider<ApiService> storeProvider,
      Provider<AppPrefs> repositoryProvider) {
    return new BillingStateFactory(storeProvider, repositoryProvider);
  }

  /**
   * Calls get() on both providers on every call, so each view model receives whatever the
   * providers yield at that moment; get() goes through this same path.
   */
  public static AddProductVariationViewModel newInstance(Provider<ApiService> storeProvider,
      Provider<AppPrefs> repositoryProvider) {
    return new AddProductVariationViewModel(storeProvider.get(), repositoryProvider.get());
  }

  @Override
  public AddProductVariationViewModel get() {
    return newInstance(storeProvider, repositoryProvider);
  }
}
