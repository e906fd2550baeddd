/*
 * Receives Google API client connection failures and records the result's error message through
 * the crash logger; a single shared instance is exposed for registration with the client.
 */
package app.personaldetails;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.library.zomato.ordering.personaldetails.PersonalDetailsFragment;
import com.zomato.commons.logging.ZCrashLogger;

public final class ConnectionFailureLogger implements GoogleApiClient.OnConnectionFailedListener {
    public static final ConnectionFailureLogger instance = new ConnectionFailureLogger();

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        String str = PersonalDetailsFragment.TAG;
        ZCrashLogger.logMessage(result.getErrorMessage());
    }
}
