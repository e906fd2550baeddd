/*
 * Receiving-side base for tile providers. asInterface picks the local object or a proxy.
 * dispatchTransaction serves code 1 by calling the subclass's getTile and writing the tile back.
 */
package app.maps.model.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class TileProviderDelegateStub extends DelegateStub
   implements TileProviderDelegate {
   
   // ------------------------ CANNOT OVERRIDE METHOD ------------------------
   
   public static TileProviderDelegate asInterface(IBinder iBinder) {
      if (iBinder == null) {
         return null;
      } else {
         IInterface d = iBinder
            .queryLocalInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
         if (d instanceof TileProviderDelegate) {
            return (TileProviderDelegate) d;
         } else {
            return new TileProviderDelegateProxy(iBinder);
         }
      }
   }
   
   // -------------------------- OTHER METHODS --------------------------
   
   @Override
   public final boolean dispatchTransaction(int id, Parcel in, Parcel out, int flag)
      throws RemoteException {
      if (id == 1) {
         // Java evaluates arguments left to right, so the three reads bind to x, y and zoom in the
         // order the proxy wrote them.
         Parcelable out2 = this.getTile(in.readInt(), in.readInt(), in.readInt());
         // The no-exception header goes first so the caller can check for a remote error before
         // reading the tile.
         out.writeNoException();
         if (out2 == null) {
            out.writeInt(0);
         } else {
            out.writeInt(1);
            // A leading 1 marks a present tile and 0 marks none; flag 1 here is
            // Parcelable.PARCELABLE_WRITE_RETURN_VALUE.
            out2.writeToParcel(out, 1);
         }
         return true;
      } else {
         // Unknown codes return false, which onTransact passes back as unhandled.
         return false;
      }
   }
   
   // --------------------------- CONSTRUCTORS ---------------------------
   
   public TileProviderDelegateStub() {
      super("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
   }
   
}
