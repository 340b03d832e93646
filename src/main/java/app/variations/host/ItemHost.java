package app.variations.host;

import app.product.variations.add.ColorPickerFragment;

import f.a.b_2;

public interface ItemHost extends b_2<ColorPickerFragment> {
  abstract class ItemHostAdapter extends b_2.a<ColorPickerFragment> {}
}
