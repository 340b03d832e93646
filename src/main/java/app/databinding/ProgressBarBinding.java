/*
 * Wraps a single ProgressBar, reached through the progressBar field, after obj, rootView and
 * bindingIndex have been forwarded to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBarBinding extends ViewDataBinding {

    /*=========== Views with IDs Start ===============*/
    public final ProgressBar        progressBar;
    /*=========== Views with IDs End ===============*/

    public ProgressBarBinding(Object obj, View rootView, int bindingIndex, ProgressBar progressBar1) {
        super(obj, rootView, bindingIndex);
        this.progressBar = progressBar1;
    }
}
