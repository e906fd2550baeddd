package app.wrapper;

import android.os.IBinder;
import android.os.IInterface;

/**
 * A binder-carried reference to an object of the serving side: the maps delegates pass their tags,
 * images and bitmap descriptors as these.
 */
public interface WrappedObject extends IInterface {

    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    /**
     * The wrapped object behind a binder: the local one when the binder lives in this process,
     * else one that carries the remote binder; null for a null binder.
     */
    static WrappedObject asInterface(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof WrappedObject) {
            return (WrappedObject) local;
        }
        return () -> binder;
    }
}
