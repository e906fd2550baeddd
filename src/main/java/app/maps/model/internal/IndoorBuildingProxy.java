/*
 * Binder proxy for a remote indoor building that uses transaction codes 1 to 6, one per method.
 * Every method sends a request from obtainRequest through transactWithReply and reads the reply
 * before recycling it.
 */
package app.maps.model.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class IndoorBuildingProxy extends ParcelProxy implements IndoorBuildingDelegate {
    public IndoorBuildingProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.IIndoorBuildingDelegate");
    }

    @Override
    public final boolean isSameBuilding(IndoorBuildingDelegate indoorBuildingDelegate) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelUtils.writeInterface(data, indoorBuildingDelegate);
        // The other building is written by reference with ParcelUtils.writeInterface, and the
        // answer is decoded with ParcelUtils.readBoolean.
        Parcel reply = transactWithReply(5, data);
        boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final int getActiveLevelIndex() throws RemoteException {
        Parcel reply = transactWithReply(1, obtainRequest());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final List<IBinder> getLevels() throws RemoteException {
        Parcel reply = transactWithReply(3, obtainRequest());
        // Levels come back as raw binders from createBinderArrayList, not as wrapped delegates, so
        // callers must wrap each one themselves. A count of -1 from the remote side yields null.
        ArrayList<IBinder> levels = reply.createBinderArrayList();
        reply.recycle();
        return levels;
    }

    @Override
    public final boolean isUnderground() throws RemoteException {
        Parcel reply = transactWithReply(4, obtainRequest());
        boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final int getDefaultLevelIndex() throws RemoteException {
        Parcel reply = transactWithReply(6, obtainRequest());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final int getLevelCount() throws RemoteException {
        Parcel reply = transactWithReply(2, obtainRequest());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }
}
