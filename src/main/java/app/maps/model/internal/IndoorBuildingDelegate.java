package app.maps.model.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * Remote view of an indoor building. Every call crosses a Binder boundary and can throw
 * RemoteException, even the simple getters.
 */
public interface IndoorBuildingDelegate extends IInterface {

    /* Public methods */

    /**
     * Checks if {@link IndoorBuildingDelegate} is the same as this
     *
     * @param indoorBuildingDelegate {@link IndoorBuildingDelegate}
     * @return true if this delegate is the same as provided indoorBuildingDelegate; otherwise return false
     * @throws RemoteException in case of failure
     */
    boolean isSameBuilding(final IndoorBuildingDelegate indoorBuildingDelegate) throws RemoteException;

    /**
     * Gets active level index
     *
     * @return active level index
     * @throws RemoteException in case of failure
     */
    int getActiveLevelIndex() throws RemoteException;

    /**
     * Gets the list of levels for indoor building
     *
     * @return List of levels for this indoor building.
     * @throws RemoteException in case of failure
     */
    List<IBinder> getLevels() throws RemoteException;

    /**
     * Checks if building is underground
     *
     * @return true if building is underground, false otherwise
     * @throws RemoteException in case of failure
     */
    boolean isUnderground() throws RemoteException;

    /**
     * Gets default level index
     *
     * @return default level index
     * @throws RemoteException in case of failure
     */
    int getDefaultLevelIndex() throws RemoteException;

    /**
     * Gets the number of levels
     *
     * @return the number of levels
     * @throws RemoteException in case of failure
     */
    int getLevelCount() throws RemoteException;
}
