package app.variations.host;

import app.product.variations.add.AddVariationFragment;

import f.a.b_2;

public interface ActionHost extends b_2<AddVariationFragment> {
  abstract class ActionHostAdapter extends b_2.a<AddVariationFragment> {}
}
