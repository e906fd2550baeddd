package app.util.callback;

/**
 * Receives one value, such as the view that was tapped.
 */
public interface ValueCallback {
    void accept(Object value);
}
