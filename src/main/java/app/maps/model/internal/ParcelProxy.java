package app.maps.model.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Shared base for the client-side proxies of the maps delegates: writes the interface token on each
 * request parcel and sends it to the remote binder, with or without a reply.
 */
public class ParcelProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public ParcelProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /**
     * A request parcel that starts with this proxy's interface token.
     */
    public final Parcel obtainRequest() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public final Parcel newRequest() {
        return obtainRequest();
    }

    /**
     * Sends the request and returns the reply, after rethrowing any exception the remote side
     * wrote; the request is recycled and the caller recycles the reply.
     */
    public final Parcel transactWithReply(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    public final Parcel transactForReply(int code, Parcel data) throws RemoteException {
        return transactWithReply(code, data);
    }

    /**
     * Sends the request one way: nothing is read back, and the request is recycled.
     */
    public final void transactWithoutReply(int code, Parcel data) throws RemoteException {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
