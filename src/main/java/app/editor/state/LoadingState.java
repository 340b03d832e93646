package app.editor.state;

import c.o.r;

import org.jetbrains.annotations.NotNull;

/**
 * Single shared holder; setLoading forwards the flag to the static loadingState.
 */
public final class LoadingState {
    public static final LoadingState INSTANCE = new LoadingState();

    @NotNull public static r<Boolean> loadingState = new r<>();

    @NotNull
    public final r<Boolean> getLoadingState() {
        return loadingState;
    }

    public final void setLoading(boolean state) {
        loadingState.g(state);
    }
}
