package app.product.variations.add;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

// Reads a String argument of the fragment, falling back to the default value
public final class VariantColorArgument extends Lambda implements Function0 {
    public final Fragment fragment;
    public final String key;
    public final Object defaultValue;

    public VariantColorArgument(Fragment fragment, String key, Object defaultValue) {
        super(0);
        this.fragment = fragment;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    @NotNull
    public final Object invoke() {
        Bundle bundle = fragment.getArguments();
        Object value;
        if (bundle != null) {
            value = bundle.get(key);
        } else {
            value = null;
        }
        // A non-string value is treated like a missing one, as is a null getArguments() bundle. Both fall
        // back to defaultValue.
        if (!(value instanceof String)) {
            value = defaultValue;
        }
        // Throws only when defaultValue is also null. initObservers passes "#000000", so for
        // variantColor this never throws.
        if (value == null) {
            String message = key;
            throw new IllegalArgumentException(message.toString());
        }
        return value;
    }
}
