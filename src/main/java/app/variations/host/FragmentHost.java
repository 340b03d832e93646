package app.variations.host;

import app.product.variations.add.ProductVariationsFragment;

import f.a.b_2;

public interface FragmentHost extends b_2<ProductVariationsFragment> {
  abstract class FragmentHostAdapter extends b_2.a<ProductVariationsFragment> {}
}
