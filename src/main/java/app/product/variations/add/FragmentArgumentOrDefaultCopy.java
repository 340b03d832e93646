/*
 * Lazy argument reader: invoke looks up key in the fragment's arguments, keeps the value only if
 * it is a String, otherwise substitutes defaultValue, and throws IllegalArgumentException carrying
 * the key when the result would be null.
 */
package app.product.variations.add;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class FragmentArgumentOrDefaultCopy extends Lambda implements Function0 {
  public FragmentArgumentOrDefaultCopy(Fragment fragment, String key, Object defaultValue) {
    super(0);
    this.fragment = fragment;
    this.key = key;
    this.defaultValue = defaultValue;
  }

  @Override
  @NotNull
  public final Object invoke() {
    Bundle bundle = fragment.getArguments();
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
