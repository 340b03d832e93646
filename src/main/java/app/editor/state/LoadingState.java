/*
 * Shares one LiveData flag for showing progress: setLoading writes it with setValue, which
 * LiveData requires on the main thread, and observers of getLoadingState receive each value.
 */
package app.editor.state;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public final class LoadingState {
    public static final LoadingState INSTANCE = new LoadingState();

    @NotNull public static MutableLiveData<Boolean> loadingState = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public final void setLoading(boolean state) {
        loadingState.setValue(state);
    }
}
