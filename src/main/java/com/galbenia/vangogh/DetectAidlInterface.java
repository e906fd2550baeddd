/*
 * Defines a binder IPC contract with one call, scanEnvironment, which takes two strings and
 * returns an int. A caller turns an IBinder into the interface through DetectAidlStub.asInterface.
 * In the same process it gets the local stub object; otherwise it gets a DetectAidlProxy that
 * writes the interface token and both strings into a Parcel and sends transaction code 1. On the
 * service side, a subclass of DetectAidlStub gets that transaction in onTransact, checks the
 * token, calls its own scanEnvironment and writes the int back, so both sides must use the same
 * string order.
 */
package com.galbenia.vangogh;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DetectAidlInterface extends IInterface {
    public int scanEnvironment(String hiddenPaths, String magiskNames) throws RemoteException;

    public static abstract class DetectAidlStub extends Binder implements DetectAidlInterface {
        public static class DetectAidlProxy implements DetectAidlInterface {
            private IBinder remote;

            public DetectAidlProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public int scanEnvironment(String hiddenPaths, String magiskNames) throws RemoteException {
                // Both parcels come from the system pool and are handed back in the finally block,
                // even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.galbenia.vangogh.IDetectAidlInterface");
                    data.writeString(hiddenPaths);
                    data.writeString(magiskNames);
                    this.remote.transact(1, data, reply, 0);
                    // The reply holds a status first and the result second, so any exception
                    // recorded by the remote side is rethrown here before the int is read.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public DetectAidlStub() {
            // Registering this object under the token lets queryLocalInterface in asInterface
            // return it directly to callers in the same process.
            attachInterface(this, "com.galbenia.vangogh.IDetectAidlInterface");
        }

        public static DetectAidlInterface asInterface(IBinder b) {
            if (b == null) {
                return null;
            }
            IInterface iin = b.queryLocalInterface("com.galbenia.vangogh.IDetectAidlInterface");
            if (iin == null || !(iin instanceof DetectAidlInterface)) {
                return new DetectAidlProxy(b);
            }
            return (DetectAidlInterface) iin;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    // This throws SecurityException if the caller's token differs, so proxy and
                    // stub must agree on the exact string.
                    data.enforceInterface("com.galbenia.vangogh.IDetectAidlInterface");
                    // Java evaluates arguments left to right, so the first readString is
                    // hiddenPaths, matching the proxy's write order.
                    int result = scanEnvironment(data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                // INTERFACE_TRANSACTION
                case 1598968902:
                    reply.writeString("com.galbenia.vangogh.IDetectAidlInterface");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
