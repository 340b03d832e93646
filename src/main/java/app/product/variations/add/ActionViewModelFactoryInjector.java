package app.product.variations.add;

import c.o.x;

public final class ActionViewModelFactoryInjector {
  public static void injectViewModelFactory(AddVariationFragment instance, x.a factory) {
    instance.viewModelFactory = factory;
  }
}
