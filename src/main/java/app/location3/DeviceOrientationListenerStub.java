/*
 * Receiving side of the orientation listener binder interface: its constructor passes a null
 * descriptor, and every incoming transaction throws NoSuchMethodError, so it answers no calls.
 */
package app.location3;

import android.os.Parcel;
import android.os.RemoteException;

import app.location3.internal.BinderStub;

public class DeviceOrientationListenerStub extends BinderStub implements DeviceOrientationListener {
    public static final int UNSET = 0;

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        throw new NoSuchMethodError();
    }

    protected DeviceOrientationListenerStub() {
        super(null);
    }
}
