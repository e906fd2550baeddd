/*
 * Client-side binder proxy for the orientation listener interface; it only binds the given IBinder
 * to that interface's descriptor string.
 */
package app.location3;

import android.os.IBinder;

import app.location3.internal.BaseProxy;

public final class DeviceOrientationListenerProxy extends BaseProxy implements DeviceOrientationListener {
    public DeviceOrientationListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.IDeviceOrientationListener");
    }
}
