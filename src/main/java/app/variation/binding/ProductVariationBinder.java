/*
 * Injects the view-model factory into a ProductVariationActivity by assigning its viewModelFactory
 * field directly.
 */
package app.variation.binding;

import androidx.lifecycle.ViewModelProvider;

import co.valrinia.marketing.catalogs.variations.activity.ProductVariationActivity;

public final class ProductVariationBinder  {
    public static void bindListener(ProductVariationActivity injectee, ViewModelProvider.Factory viewModelFactory) {
        injectee.viewModelFactory = viewModelFactory;
    }
}
