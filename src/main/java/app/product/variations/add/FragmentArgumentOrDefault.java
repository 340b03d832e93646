package app.product.variations.add;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import j.w.c.a;
import j.w.d.h_2;

import org.jetbrains.annotations.NotNull;

public final class FragmentArgumentOrDefault extends h_2 implements a {
  public FragmentArgumentOrDefault(Fragment fragment, String key, Object defaultValue) {
    super(0);
    this.fragment = fragment;
    this.key = key;
    this.defaultValue = defaultValue;
  }

  @Override
  @NotNull
  public final Object c() {
    Bundle bundle = fragment.X();
    Object value = null;
    if (bundle != null) {
      value = bundle.get(key);
    }
    if (!(value instanceof String)) {
      value = defaultValue;
    }
    if (value == null) {
      throw new IllegalArgumentException(key.toString());
    }
    return value;
  }

  public final Fragment fragment;
  public final String key;
  public final Object defaultValue;
}
