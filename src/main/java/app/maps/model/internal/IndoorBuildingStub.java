/*
 * Base class for local indoor building delegates; its static wrapBinder turns a received binder
 * into an IndoorBuildingDelegate.
 */
package app.maps.model.internal;

import android.os.IBinder;
import android.os.IInterface;

public abstract class IndoorBuildingStub extends DelegateStub implements IndoorBuildingDelegate {
    public static IndoorBuildingDelegate wrapBinder(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A null binder yields null. A local object found under this descriptor is returned
        // directly; any other binder is wrapped in an IndoorBuildingProxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IIndoorBuildingDelegate");
        return queryLocalInterface instanceof IndoorBuildingDelegate ? (IndoorBuildingDelegate) queryLocalInterface : new IndoorBuildingProxy(iBinder);
    }

    protected IndoorBuildingStub() {
        super("com.google.android.gms.maps.model.internal.IIndoorBuildingDelegate");
    }
}
