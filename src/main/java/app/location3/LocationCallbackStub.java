/*
 * Receives location callbacks over binder: transaction 1 carries a LocationResult and transaction
 * 2 a LocationAvailability, each unparcelled, wrapped in a notifier and passed to the transport's
 * listenerHolder.notifyListener.
 */
package app.location3;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import app.location3.internal.BinderStub;
import app.location3.internal.LocationAvailabilityNotifier;
import app.location3.internal.LocationCallbackTransport;
import app.location3.internal.LocationResultNotifier;
import app.maps.model.internal.ParcelUtils;

public abstract class LocationCallbackStub extends BinderStub implements LocationCallbackInterface {
    public static final int UNSET = 0;

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            LocationResult locationResult = ParcelUtils.createParcelable(data, LocationResult.CREATOR);
            ((LocationCallbackTransport) this).listenerHolder.notifyListener(new LocationResultNotifier(locationResult));
            return true;
        } else if (code != 2) {
            return false;
        } else {
            LocationAvailability locationAvailability = ParcelUtils.createParcelable(data, LocationAvailability.CREATOR);
            ((LocationCallbackTransport) this).listenerHolder.notifyListener(new LocationAvailabilityNotifier(locationAvailability));
            return true;
        }
    }

    public LocationCallbackStub() {
        super("com.google.android.gms.location.ILocationCallback");
    }
}
