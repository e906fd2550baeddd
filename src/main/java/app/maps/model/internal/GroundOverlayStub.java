/*
 * Base class for local ground overlay delegates; its static wrapBinder turns a received binder
 * into a GroundOverlayDelegate.
 */
package app.maps.model.internal;

import android.os.IBinder;
import android.os.IInterface;

public abstract class GroundOverlayStub extends DelegateStub implements GroundOverlayDelegate {
    public static GroundOverlayDelegate wrapBinder(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A null binder yields null. A local object found under this descriptor is returned as it
        // is; otherwise, for example for a binder from another process, the binder is wrapped in a
        // GroundOverlayProxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IGroundOverlayDelegate");
        return queryLocalInterface instanceof GroundOverlayDelegate ? (GroundOverlayDelegate) queryLocalInterface : new GroundOverlayProxy(iBinder);
    }

    protected GroundOverlayStub() {
        super("com.google.android.gms.maps.model.internal.IGroundOverlayDelegate");
    }
}
