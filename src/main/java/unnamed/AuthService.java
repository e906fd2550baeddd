/*
 * Declares a Binder IPC contract with two calls. Each call sends an optional Bundle, a string and
 * a string array, and gets back an optional Bundle. Stub is the Binder-side base type. Its nested
 * Proxy is the caller side: it wraps a remote IBinder, writes the arguments into a request parcel
 * in a fixed order, and unpacks the reply. The two calls share one wire layout and differ only in
 * their transaction code.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AuthService
extends IInterface {
    public Bundle getAccountBundle(Bundle bundle, String string, String[] strings) throws RemoteException;

    public Bundle getTokenBundle(Bundle bundle, String string, String[] strings) throws RemoteException;

    public static abstract class Stub
    extends Binder
    implements AuthService {
        public static final int TRANSACTION_ID = 0;

        public static class Proxy
        implements AuthService {
            /**
             * Every call is sent through this binder, and asBinder hands it back.
             */
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public Bundle getAccountBundle(Bundle bundle, String string, String[] strings) throws RemoteException {
                // Both parcels come from the pool and are recycled in the finally block, even when
                // transact or readException throws.
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    // The interface token goes first so the receiver can check that the caller
                    // targets the same interface.
                    parcel.writeInterfaceToken("k");
                    // Nullable bundle is encoded as a 1/0 marker followed by the bundle when
                    // present.
                    if (bundle != null) {
                        parcel.writeInt(1);
                        bundle.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    // The receiving side must read in this same order: token, bundle marker and
                    // bundle, string, then string array.
                    parcel.writeString(string);
                    parcel.writeStringArray(strings);
                    // Code 2 selects this call, and flags 0 make it block until the reply is
                    // filled.
                    this.remote.transact(2, parcel, parcel2, 0);
                    // If the service wrote an exception into the reply, it is rethrown here before
                    // any result is read.
                    parcel2.readException();
                    if (parcel2.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(parcel2);
                        return bundle;
                    }
                    bundle = null;
                    return bundle;
                }
                finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public Bundle getTokenBundle(Bundle bundle, String string, String[] strings) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("k");
                    if (bundle != null) {
                        parcel.writeInt(1);
                        bundle.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    parcel.writeString(string);
                    parcel.writeStringArray(strings);
                    // Code 1 selects this call; the layout is otherwise the same as
                    // getAccountBundle.
                    this.remote.transact(1, parcel, parcel2, 0);
                    parcel2.readException();
                    if (parcel2.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(parcel2);
                        return bundle;
                    }
                    bundle = null;
                    return bundle;
                }
                finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }
        }

    }

}
