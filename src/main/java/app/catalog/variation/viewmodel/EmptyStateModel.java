/*
 * An empty view model that Dagger builds through its injectable constructor.
 */
package app.catalog.variation.viewmodel;

import app.ui.base.BaseViewModel;

import javax.inject.Inject;

public final class EmptyStateModel extends BaseViewModel {
  @Inject
  public EmptyStateModel() {
  }
}
