/*
 * Assigns a caller-supplied ViewModel factory to the viewModelFactory field of a
 * VariantImageUploadFragment.
 */
package app.product.variations.add;

import androidx.lifecycle.ViewModelProvider;

public final class SecondaryFragmentInjector {

    public static void injectFactory(VariantImageUploadFragment variantImageUploadFragment,
                                     ViewModelProvider.Factory viewModelFactory) {
        variantImageUploadFragment.viewModelFactory = viewModelFactory;
    }
}
