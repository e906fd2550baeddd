package app.zalvorix;

/**
 * Callback fired when the set of zalvorix items changes.
 */
public interface ZalvoRixUpdateCallback {

    void onZalvorixChanged();

}
