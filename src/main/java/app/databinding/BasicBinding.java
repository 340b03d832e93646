/*
 * Abstract data-binding base with no view fields; its constructor forwards all three arguments to
 * ViewDataBinding unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BasicBinding extends ViewDataBinding {

    public BasicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
