package app.location3.internal;

import android.os.IBinder;

import app.maps.model.internal.ParcelProxy;

/**
 * Base of the location service's client-side proxies: the shared binder proxy (interface token on
 * each request, sent to the remote binder) under the location interfaces' descriptors.
 */
public class BaseProxy extends ParcelProxy {

    public BaseProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
