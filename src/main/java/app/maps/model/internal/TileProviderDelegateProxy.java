/*
 * Client proxy that fetches one tile per call by sending x, y and zoom with code 1 and reading a
 * Tile from the reply.
 */
package app.maps.model.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Tile;

public final class TileProviderDelegateProxy extends ParcelProxy
   implements TileProviderDelegate {
   
   // --------------------------- CONSTRUCTORS ---------------------------
   
   public TileProviderDelegateProxy(IBinder binder) {
      super(binder, "com.google.android.gms.maps.model.internal.ITileProviderDelegate");
   }
   
   // -------------------------- OTHER METHODS --------------------------
   
   @Override
   public final Tile getTile(int x, int y, int zoom) throws RemoteException {
      Parcel parcel = this.newRequest();
      // The argument order x, y, zoom must match the stub, which reads three ints in that same
      // order.
      parcel.writeInt(x);
      parcel.writeInt(y);
      parcel.writeInt(zoom);
      parcel = this.transactForReply(1, parcel);
      Tile tile = ParcelUtils.readParcelable(parcel, Tile.CREATOR);
      parcel.recycle();
      return tile;
   }
   
}
