package app.product.variations.add;

import c.o.x;

public final class FragmentViewModelFactoryInjector {
  public static void injectViewModelFactory(ProductFragment instance, x.a factory) {
    instance.viewModelFactory = factory;
  }
}
