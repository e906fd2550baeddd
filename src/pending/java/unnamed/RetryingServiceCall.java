package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.amazon.identity.auth.device.AuthError;

public abstract class RetryingServiceCall<Result> {

    public static final String TAG = "y8";

    /**
     * Calls the service, trying again after a RemoteException, at most four attempts in all.
     * @param context Application context used to bind to the service.
     * @param binder ServiceConnector to bind to the service.
     * @return Result of type Result.
     * @throws AuthError if handling the response fails, or if no attempt succeeded and a RemoteException occurred
     */
    public final Result execute(Context context, ServiceConnector binder) throws AuthError {
        // At most four attempts (i = 0..3); only the fourth is flagged as the last to the
        // connector.
        Result result = null;
        RemoteException remoteException = null;
        for (int i = 0; i <= 3; i++) {
            final boolean last = i == 3;
            try {
                final ServiceResponse response = binder.connect(context, last);
                // A null response is not an error: no disconnect is made and the next attempt
                // runs. If all four are null, execution falls through and returns null.
                if (response != null) {
                    try {
                        result = handleResponse(context, response);
                    } catch (AuthError e) {
                        ServiceConnector.disconnect(context);
                        throw e;
                    }
                    ServiceConnector.disconnect(context);
                    return result;
                }
            } catch (RemoteException e) {
                // Only the most recent RemoteException is kept; it becomes the cause if every
                // attempt fails.
                remoteException = e;
                Log.e(TAG, "RemoteException", remoteException);
                ServiceConnector.disconnect(context);
            }
        }

        // An AuthError is thrown only when a RemoteException occurred and no result was produced.
        // Four null responses return null instead.
        if(result == null && remoteException != null){
            throw new AuthError("Service Failure", remoteException, AuthError.ERROR_TYPE.ERROR_THREAD);
        }
        return result;
    }

    public abstract Result handleResponse(Context context, ServiceResponse response) throws AuthError,
            RemoteException;
}
