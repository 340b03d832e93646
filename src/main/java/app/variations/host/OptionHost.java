package app.variations.host;

import app.product.variations.add.VariantImageUploadFragment;

import f.a.b_2;

public interface OptionHost extends b_2<VariantImageUploadFragment> {
  abstract class OptionHostAdapter
      extends b_2.a<VariantImageUploadFragment> {}
}
