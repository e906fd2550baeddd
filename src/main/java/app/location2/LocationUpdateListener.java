package app.location2;

import android.location.Location;

/**
 * A screen that follows the device location through the application's {@link LocationRegistry}
 * (the restaurant map): the fix, and the prompts the request may need.
 */
public interface LocationUpdateListener {
    void onLocationUpdate(Location location);

    /** The device request failed or timed out; the screen may ask again. */
    void onRetryRequested();

    void onPermissionDenied();

    /** Location is switched off: the screen asks the user to open the location settings. */
    void showPermissionDialog();

    void onPermissionRationale();

    void onMessageReceived(String message);

    void onDialogDismissed();
}
