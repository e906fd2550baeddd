/*
 * Base binder for the delegate stubs. It attaches itself under a descriptor and checks that
 * descriptor on each incoming user-range call. It then forwards the call to dispatchTransaction,
 * which subclasses override per interface.
 */
package app.maps.model.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class DelegateStub extends Binder implements IInterface {
   
   // ------------------------ STATIC FIELDS ------------------------
   
   private static DelegateTag registry;
   
   // -------------------------- METHODS --------------------------
   
   @Override
   public boolean onTransact(int code, Parcel data, Parcel res, int flag)
      throws RemoteException {
      boolean flag1 = false;
      // codes above the user range are handled by Binder itself
      if (code > 16777215) {
         flag1 = super.onTransact(code, data, res, flag);
      } else {
         // enforceInterface throws SecurityException when the caller's token names another
         // interface, so a mismatched request never reaches dispatchTransaction.
         data.enforceInterface(getInterfaceDescriptor());
      }
      if (flag1) {
         return true;
      } else {
         return dispatchTransaction(code, data, res, flag);
      }
   }
   
   @Override
   public IBinder asBinder() {
      return this;
   }
   
   public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
      // Subclasses override this; TileProviderDelegateStub, for example, returns false for codes
      // it does not know.
      throw null;
   }
   
   // --------------------------- CONSTRUCTORS ---------------------------
   
   public DelegateStub(String descriptor) {
      this.attachInterface(this, descriptor);
   }
   
}
