/*
 * Shared, stateless connection-failure listener for the Google API client; it only passes the
 * failure's error message to the crash logger.
 */
package app.login2;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.zomato.commons.logging.ZCrashLogger;

public final class GoogleConnectionFailureListener implements GoogleApiClient.OnConnectionFailedListener {

    public static final GoogleConnectionFailureListener instance = new GoogleConnectionFailureListener();

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        ZCrashLogger.logMessage(result.getErrorMessage());
    }
}
