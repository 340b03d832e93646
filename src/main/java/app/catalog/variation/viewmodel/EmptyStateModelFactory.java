/*
 * Dagger Factory held as one shared instance; each get() returns a new EmptyStateModel, which
 * needs no dependencies.
 */
package app.catalog.variation.viewmodel;

import dagger.internal.Factory;

public final class EmptyStateModelFactory implements Factory<EmptyStateModel> {
  public static final EmptyStateModelFactory INSTANCE = new EmptyStateModelFactory();

  public static EmptyStateModelFactory getInstance() {
    return INSTANCE;
  }

  public static EmptyStateModel newInstance() {
    return new EmptyStateModel();
  }

  @Override
  public EmptyStateModel get() {
    return newInstance();
  }
}
