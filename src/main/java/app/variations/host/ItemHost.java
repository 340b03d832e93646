/*
 * Declares a dagger.android member injector for ColorPickerFragment, with a nested abstract
 * Builder that creates it.
 */
package app.variations.host;

import app.product.variations.add.ColorPickerFragment;

import dagger.android.AndroidInjector;

public interface ItemHost extends AndroidInjector<ColorPickerFragment> {
  abstract class ItemHostAdapter extends AndroidInjector.Builder<ColorPickerFragment> {}
}
