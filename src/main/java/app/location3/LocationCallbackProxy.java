/*
 * Client-side binder proxy that binds the given IBinder to the location callback interface
 * descriptor; it adds no calls of its own.
 */
package app.location3;

import android.os.IBinder;

import app.location3.internal.BaseProxy;

public final class LocationCallbackProxy extends BaseProxy implements LocationCallbackInterface {
    public LocationCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.ILocationCallback");
    }
}
