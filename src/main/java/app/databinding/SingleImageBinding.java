/*
 * Abstract base that keeps one ImageView reference; its constructor passes the binding component,
 * root view and local field count to ViewDataBinding, then stores the image view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The views of the layout that LogoScrollBinding binds. */
public abstract class SingleImageBinding extends ViewDataBinding {
    public final android.widget.ImageView imageView1;

    protected SingleImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView imageView1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
    }
}
