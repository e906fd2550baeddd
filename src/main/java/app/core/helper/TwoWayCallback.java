/*
 * Callback with one method for acceptance and one for rejection.
 */
package app.core.helper;

public interface TwoWayCallback {
    void onAccept();
    void onReject();
}
