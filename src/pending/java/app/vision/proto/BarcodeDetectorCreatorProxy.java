/*
 * Client-side proxy that asks a remote creator for a barcode detector: it writes the wrapper and
 * options into a parcel, sends transaction 1, and turns the returned binder into a
 * BarcodeDetector.
 */
package app.vision.proto;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.vision.zze;

import app.wrapper.ObjectWrapper;

public final class BarcodeDetectorCreatorProxy extends ProxyBase implements BarcodeCreatorInterface {
    public BarcodeDetectorCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetectorCreator");
    }

    @Override
    public final BarcodeDetector newBarcodeDetector(ObjectWrapper objectWrapper, zze options) throws RemoteException {
        BarcodeDetector detector;
        Parcel obtainParcel = obtainParcel();
        ParcelWriter.writeStrongInterface(obtainParcel, objectWrapper);
        ParcelWriter.writeOptions(obtainParcel, options);
        Parcel transact = transact(1, obtainParcel);
        IBinder strongBinder = transact.readStrongBinder();
        // A null binder yields null; otherwise an in-process object that implements
        // BarcodeDetector is used directly, and anything else is wrapped in a
        // BarcodeDetectorProxy.
        if (strongBinder == null) {
            detector = null;
        } else {
            IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
            detector = queryLocalInterface instanceof BarcodeDetector ? (BarcodeDetector) queryLocalInterface : new BarcodeDetectorProxy(strongBinder);
        }
        // The reply parcel is recycled only after the binder has been read from it.
        transact.recycle();
        return detector;
    }
}
