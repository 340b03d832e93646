/*
 * Abstract ViewDataBinding with no view fields; its constructor only forwards the three base
 * arguments.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainLayoutBinding extends ViewDataBinding {

    public PlainLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
