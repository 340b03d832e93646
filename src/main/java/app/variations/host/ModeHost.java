package app.variations.host;

import app.product.variations.add.ProductFragment;

import f.a.b_2;

public interface ModeHost extends b_2<ProductFragment> {
  abstract class ModeHostAdapter extends b_2.a<ProductFragment> {}
}
