package app.maps.model.internal;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Remote view of a tile overlay on the map. Every call crosses a Binder boundary and can throw
 * RemoteException.
 */
public interface TileOverlayDelegate extends IInterface {

    void remove() throws RemoteException;

    void clearTileCache() throws RemoteException;

    String getId() throws RemoteException;

    void setZIndex(float zIndex) throws RemoteException;

    float getZIndex() throws RemoteException;

    void setVisible(boolean visible) throws RemoteException;

    boolean isVisible() throws RemoteException;

    /** Whether this overlay and the other one are the same overlay on the serving side. */
    boolean isEqualTo(TileOverlayDelegate other) throws RemoteException;

    int getMemoryCacheSize() throws RemoteException;

    void setFadeIn(boolean fadeIn) throws RemoteException;

    boolean getFadeIn() throws RemoteException;

    void setTransparency(float transparency) throws RemoteException;

    float getTransparency() throws RemoteException;
}
