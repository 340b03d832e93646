/*
 * Dagger member injector for ProductVariationsFragment, filling its @Inject viewModelFactory; the
 * nested abstract class is its builder.
 */
package app.variations.host;

import app.product.variations.add.ProductVariationsFragment;

import dagger.android.AndroidInjector;

public interface FragmentHost extends AndroidInjector<ProductVariationsFragment> {
  abstract class FragmentHostAdapter extends AndroidInjector.Builder<ProductVariationsFragment> {}
}
