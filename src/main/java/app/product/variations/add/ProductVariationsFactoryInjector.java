package app.product.variations.add;

import c.o.x;

public final class ProductVariationsFactoryInjector {
  public static void injectViewModelFactory(ProductVariationsFragment instance, x.a factory) {
    instance.viewModelFactory = factory;
  }
}
