/*
 * Binder proxy for a remote circle: each setter writes its arguments into a request parcel from
 * obtainRequest and sends it with transactWithoutReply, and each getter sends an empty request
 * through transactWithReply and decodes the reply. Every method is bound to a fixed transaction
 * code, and the remote side must use the same code and read or write fields in the same order.
 * Most getters read the whole reply before recycling it, because a recycled Parcel goes back to
 * the pool and must not be read afterwards.
 */
package app.maps.model.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;

import app.util2.CommonHelpers;
import app.wrapper.WrappedObject;

import java.util.ArrayList;
import java.util.List;

public final class CircleDelegateProxy extends ParcelProxy implements CircleDelegate {
    public CircleDelegateProxy(IBinder binder) {
        // The binder and the interface descriptor go to ParcelProxy; every call below goes through
        // its obtainRequest and transact helpers, so this class keeps no state of its own.
        super(binder, "com.google.android.gms.maps.model.internal.ICircleDelegate");
    }

    @Override
    public final void remove() throws RemoteException {
        Parcel data = obtainRequest();
        // Sends an empty request under code 1 and reads nothing back, so there is no result to
        // return.
        transactWithoutReply(1, data);
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel reply = transactWithReply(2, obtainRequest());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final void setCenter(LatLng latLng) throws RemoteException {
        Parcel data = obtainRequest();
        // The LatLng is written with ParcelUtils.writeParcelable, and getCenter reads it back with
        // the matching ParcelUtils.createParcelable and LatLng.CREATOR, so the two helpers must
        // stay paired.
        ParcelUtils.writeParcelable(data, latLng);
        transactWithoutReply(3, data);
    }

    @Override
    public final LatLng getCenter() throws RemoteException {
        Parcel reply = transactWithReply(4, obtainRequest());
        LatLng latLng = ParcelUtils.createParcelable(reply, LatLng.CREATOR);
        reply.recycle();
        return latLng;
    }

    @Override
    public final void setRadius(double radius) throws RemoteException {
        Parcel data = obtainRequest();
        data.writeDouble(radius);
        transactWithoutReply(5, data);
    }

    @Override
    public final double getRadius() throws RemoteException {
        Parcel reply = transactWithReply(6, obtainRequest());
        double readDouble = reply.readDouble();
        reply.recycle();
        return readDouble;
    }

    @Override
    public final void setZIndex(float zIndex) throws RemoteException {
        Parcel data = obtainRequest();
        data.writeFloat(zIndex);
        transactWithoutReply(7, data);
    }

    @Override
    public final float getZIndex() throws RemoteException {
        Parcel reply = transactWithReply(8, obtainRequest());
        float readFloat = reply.readFloat();
        reply.recycle();
        return readFloat;
    }

    @Override
    public final void setFillColor(int color) throws RemoteException {
        Parcel data = obtainRequest();
        data.writeInt(color);
        transactWithoutReply(9, data);
    }

    @Override
    public final int getFillColor() throws RemoteException {
        // The fill colour is read back under code 18. Codes are assigned per method rather than
        // per setter and getter pair, so the two codes for one property need not be adjacent.
        Parcel reply = transactWithReply(18, obtainRequest());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final void setStrokeColor(int color) throws RemoteException {
        Parcel data = obtainRequest();
        data.writeInt(color);
        transactWithoutReply(11, data);
    }

    @Override
    public final int getStrokeColor() throws RemoteException {
        Parcel reply = transactWithReply(10, obtainRequest());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final int getColorCount() throws RemoteException {
        Parcel reply = transactWithReply(12, obtainRequest());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final void setStrokeWidth(float width) throws RemoteException {
        Parcel data = obtainRequest();
        data.writeFloat(width);
        transactWithoutReply(13, data);
    }

    @Override
    public final float getStrokeWidth() throws RemoteException {
        Parcel reply = transactWithReply(14, obtainRequest());
        float readFloat = reply.readFloat();
        reply.recycle();
        return readFloat;
    }

    @Override
    public final void setVisible(boolean visible) throws RemoteException {
        Parcel data = obtainRequest();
        ClassLoader classLoader = ParcelUtils.classLoader;
        // Booleans go over the wire as an int, 1 for true and 0 for false; isVisible and
        // isClickable decode theirs with ParcelUtils.readBoolean.
        data.writeInt(visible ? 1 : 0);
        transactWithoutReply(15, data);
    }

    @Override
    public final boolean isVisible() throws RemoteException {
        Parcel reply = transactWithReply(16, obtainRequest());
        boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isEqualTo(CircleDelegate circleDelegate) throws RemoteException {
        Parcel data = obtainRequest();
        // The other delegate is written with ParcelUtils.writeInterface as a reference, not field
        // by field, and the remote side's answer is read from the reply as a boolean.
        ParcelUtils.writeInterface(data, circleDelegate);
        Parcel reply = transactWithReply(17, data);
        boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setClickable(boolean clickable) throws RemoteException {
        Parcel data = obtainRequest();
        ClassLoader classLoader = ParcelUtils.classLoader;
        data.writeInt(clickable ? 1 : 0);
        transactWithoutReply(19, data);
    }

    @Override
    public final boolean isClickable() throws RemoteException {
        Parcel reply = transactWithReply(20, obtainRequest());
        boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setStrokePattern(List<PatternItem> list) throws RemoteException {
        Parcel data = obtainRequest();
        // writeTypedList writes the element count and then each PatternItem. A null list is
        // written as a count of -1, which createTypedArrayList in getStrokePattern turns back into
        // null.
        data.writeTypedList(list);
        transactWithoutReply(21, data);
    }

    @Override
    public final List<PatternItem> getStrokePattern() throws RemoteException {
        Parcel reply = transactWithReply(22, obtainRequest());
        // Rebuilt with PatternItem.CREATOR, element by element, in the order the remote side wrote
        // them.
        ArrayList pattern = reply.createTypedArrayList(PatternItem.CREATOR);
        reply.recycle();
        return pattern;
    }

    @Override
    public final void setTag(WrappedObject wrappedObject) throws RemoteException {
        Parcel data = obtainRequest();
        // The tag goes through the same ParcelUtils.writeInterface helper used for delegate
        // arguments, and getTag reads it back with CommonHelpers.readBinderInterface.
        ParcelUtils.writeInterface(data, wrappedObject);
        transactWithoutReply(23, data);
    }

    @Override
    public final WrappedObject getTag() throws RemoteException {
        Parcel reply = transactWithReply(24, obtainRequest());
        // Turning the reply into a WrappedObject is left to CommonHelpers.readBinderInterface.
        WrappedObject tag = CommonHelpers.readBinderInterface(reply);
        return tag;
    }
}
