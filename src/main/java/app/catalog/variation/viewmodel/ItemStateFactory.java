/*
 * Dagger Factory that builds a ManageProductVarientViewModel from an ApiService provider and an
 * AppPrefs provider.
 */
package app.catalog.variation.viewmodel;

import app.api2.ApiService;
import app.util.AppPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemStateFactory implements Factory<ManageProductVarientViewModel> {
  public final Provider<ApiService> storeProvider;
  public final Provider<AppPrefs> repositoryProvider;

  public ItemStateFactory(Provider<ApiService> storeProvider,
      Provider<AppPrefs> repositoryProvider) {
    this.storeProvider = storeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static ItemStateFactory create(Provider<ApiService> storeProvider,
      Provider<AppPrefs> repositoryProvider) {
    return new ItemStateFactory(storeProvider, repositoryProvider);
  }

  /**
   * Calls get() on both providers on every call, so each view model receives whatever the
   * providers yield at that moment; get() goes through here.
   */
  public static ManageProductVarientViewModel newInstance(Provider<ApiService> storeProvider,
      Provider<AppPrefs> repositoryProvider) {
    return new ManageProductVarientViewModel(storeProvider.get(), repositoryProvider.get());
  }

  @Override
  public ManageProductVarientViewModel get() {
    return newInstance(storeProvider, repositoryProvider);
  }
}
