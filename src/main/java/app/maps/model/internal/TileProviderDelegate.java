/*
 * Declares a single call that fetches the tile at x, y and zoom from a binder peer.
 */
package app.maps.model.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Tile;

public interface TileProviderDelegate extends IInterface  {
   Tile getTile(int x, int y, int zoom) throws RemoteException;
}
