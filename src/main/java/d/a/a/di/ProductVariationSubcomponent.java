package d.a.a.di;

import co.valrinia.marketing.catalogs.variations.activity.ProductVariationActivity;

/**
 * Subcomponent for ProductVariationActivity. DaggerAppComponent creates one Builder per activity.
 */
public interface ProductVariationSubcomponent extends f.a.b_2<ProductVariationActivity> {

    public abstract class Builder extends f.a.b_2.a<ProductVariationActivity> {}

}
