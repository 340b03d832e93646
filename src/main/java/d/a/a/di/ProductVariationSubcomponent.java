/*
 * Injector for one ProductVariationActivity; its Builder takes the activity through seedInstance
 * and then builds.
 */
package d.a.a.di;

import dagger.android.AndroidInjector;

import co.valrinia.marketing.catalogs.variations.activity.ProductVariationActivity;

public interface ProductVariationSubcomponent extends AndroidInjector<ProductVariationActivity> {

    public abstract class Builder extends AndroidInjector.Builder<ProductVariationActivity> {}

}
