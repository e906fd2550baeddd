/*
 * Removes a registered location listener by its ListenerKey and reports the outcome through a
 * StatusResultCallback on the task.
 */
package app.location3;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.UnregisterListenerMethod;

import app.location3.internal.LocationClientImpl;
import app.tasks.TaskSource;

import java.util.Objects;

public final class UnregisterLocationListenerMethod extends UnregisterListenerMethod {
    public final FusedLocationClient client;

    public UnregisterLocationListenerMethod(FusedLocationClient fusedLocationClient, ListenerHolder.ListenerKey listenerKey) {
        super(listenerKey);
        client = fusedLocationClient;
    }

    @Override
    public final void unregisterListener(Api.AnyClient anyClient, TaskSource taskSource) throws RemoteException {
        LocationClientImpl locationClient = (LocationClientImpl) anyClient;
        // This check sits outside the try, so a null client throws from unregisterListener instead
        // of failing the task.
        Objects.requireNonNull(this.client);
        StatusResultCallback statusResultCallback = new StatusResultCallback(taskSource);
        try {
            locationClient.removeListener(getListenerKey(), statusResultCallback);
        } catch (RuntimeException e) {
            taskSource.setException(e);
        }
    }
}
