/*
 * Task call that reads the client's last location and completes the task with it.
 */
package app.location3;

import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.TaskApiCall;

import app.location3.internal.LocationClientImpl;
import app.tasks.TaskSource;

public final class GetLastLocationCall extends TaskApiCall {
    @Override
    public final void doExecute(Api.AnyClient anyClient, TaskSource taskSource) throws RemoteException {
        // The client must be a LocationClientImpl; any other type throws ClassCastException before
        // the task is touched.
        Location location = ((LocationClientImpl) anyClient).getLastLocation();
        taskSource.task.setResult(location);
    }
}
