/*
 * Registers for location updates: the user's listener holder goes to the base class, while the
 * request and a transport holder are kept for the client's listener manager.
 */
package app.location3;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RegisterListenerMethod;
import com.google.android.gms.internal.location.zzbd;

import app.location3.internal.LocationClientImpl;
import app.tasks.TaskSource;

public final class RegisterLocationListenerMethod extends RegisterListenerMethod {
    public final zzbd request;
    public final ListenerHolder holder;

    public RegisterLocationListenerMethod(ListenerHolder listenerHolder, zzbd locationRequest, ListenerHolder transportHolder) {
        super(listenerHolder);
        request = locationRequest;
        holder = transportHolder;
    }

    @Override
    public final void registerListener(Api.AnyClient anyClient, TaskSource taskSource) throws RemoteException {
        LocationClientImpl client = (LocationClientImpl) anyClient;
        // taskSource is completed through this callback when its onResult is called.
        FusedLocationClient.VoidResultCallback voidResultCallback = new FusedLocationClient.VoidResultCallback(taskSource);
        zzbd locationRequest = request;
        ListenerHolder transport = holder;
        // Holds the listenerManager's lock during requestUpdates, so other code synchronizing on
        // the same manager cannot interleave with this request.
        synchronized (client.listenerManager) {
            client.listenerManager.requestUpdates(locationRequest, transport, voidResultCallback);
        }
    }
}
