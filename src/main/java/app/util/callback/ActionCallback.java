package app.util.callback;

/**
 * An action that CallbackManager runs for a screen.
 */
public interface ActionCallback {
    void onAction();
}
