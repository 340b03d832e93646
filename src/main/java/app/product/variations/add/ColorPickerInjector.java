/*
 * Sets the ViewModel factory on a ColorPickerFragment from outside; createViewModel later passes
 * that field to ViewModelProvider.
 */
package app.product.variations.add;

import androidx.lifecycle.ViewModelProvider;

public final class ColorPickerInjector {

    public static void injectViewModelFactory(ColorPickerFragment colorPickerFragment,
                                              ViewModelProvider.Factory viewModelFactory) {
        colorPickerFragment.viewModelFactory = viewModelFactory;
    }
}
