/*
 * Dagger Factory that builds a VariantImageUploadViewModel from an ApiService provider and an
 * AppPrefs provider.
 */
package app.catalog.variation.viewmodel;

import app.api2.ApiService;
import app.util.AppPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgressStateFactory implements Factory<VariantImageUploadViewModel> {
  public final Provider<ApiService> storeProvider;
  public final Provider<AppPrefs> repositoryProvider;

  public ProgressStateFactory(Provider<ApiService> storeProvider,
      Provider<AppPrefs> repositoryProvider) {
    this.storeProvider = storeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static ProgressStateFactory create(Provider<ApiService> storeProvider,
      Provider<AppPrefs> repositoryProvider) {
    return new ProgressStateFactory(storeProvider, repositoryProvider);
  }

  /**
   * Calls get() on both providers on every call, so each view model receives whatever the
   * providers yield at that moment; get() goes through this same path.
   */
  public static VariantImageUploadViewModel newInstance(Provider<ApiService> storeProvider,
      Provider<AppPrefs> repositoryProvider) {
    return new VariantImageUploadViewModel(storeProvider.get(), repositoryProvider.get());
  }

  @Override
  public VariantImageUploadViewModel get() {
    return newInstance(storeProvider, repositoryProvider);
  }
}
