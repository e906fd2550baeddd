package app.zalvorix;

/**
 * Told when a zalvorix deeplink asks for an in-app update.
 */
public interface ZalvoRixTrackingListener {
    void onInAppUpdate();
}
