/*
 * Binder proxy for a remote ground overlay, built like the circle proxy: setters fill a request
 * parcel from obtainRequest and call transactWithoutReply, and getters send an empty request
 * through transactWithReply and decode the reply. Each of the transaction codes 1 to 25 is used by
 * exactly one method here. Argument order inside a parcel must match what the remote side reads.
 * GroundOverlayStub.wrapBinder creates an instance of this class when a binder has no matching
 * local object.
 */
package app.maps.model.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import app.util2.CommonHelpers;
import app.wrapper.WrappedObject;

public final class GroundOverlayProxy extends ParcelProxy implements GroundOverlayDelegate {
    public GroundOverlayProxy(IBinder binder) {
        // This descriptor is the same string that GroundOverlayStub.wrapBinder passes to
        // queryLocalInterface, so the two must stay identical.
        super(binder, "com.google.android.gms.maps.model.internal.IGroundOverlayDelegate");
    }

    @Override
    public final boolean isSameOverlay(GroundOverlayDelegate groundOverlayDelegate) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelUtils.writeInterface(data, groundOverlayDelegate);
        // The other overlay is written with ParcelUtils.writeInterface, and the remote side's yes
        // or no answer is read back with ParcelUtils.readBoolean.
        Parcel reply = transactWithReply(19, data);
        boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setDimensions(float width, float height) throws RemoteException {
        Parcel data = obtainRequest();
        // Width is written before height, and the remote side must read them in that order.
        // Swapping these two lines would swap the dimensions: (100f, 50f) would arrive as width
        // 50f and height 100f.
        data.writeFloat(width);
        data.writeFloat(height);
        transactWithoutReply(6, data);
    }

    @Override
    public final LatLngBounds getBounds() throws RemoteException {
        Parcel reply = transactWithReply(10, obtainRequest());
        // Bounds are decoded with the LatLngBounds creator, mirroring setBounds, which writes them
        // with ParcelUtils.writeParcelable.
        LatLngBounds latLngBounds = ParcelUtils.createParcelable(reply, LatLngBounds.CREATOR);
        reply.recycle();
        return latLngBounds;
    }

    @Override
    public final float getBearing() throws RemoteException {
        Parcel reply = transactWithReply(18, obtainRequest());
        float readFloat = reply.readFloat();
        reply.recycle();
        return readFloat;
    }

    @Override
    public final void setHeight(float height) throws RemoteException {
        Parcel data = obtainRequest();
        data.writeFloat(height);
        transactWithoutReply(11, data);
    }

    @Override
    public final void setAnchor(WrappedObject wrappedObject) throws RemoteException {
        Parcel data = obtainRequest();
        // The anchor is passed as a WrappedObject reference, not as coordinates, through the same
        // writeInterface helper that setImage uses.
        ParcelUtils.writeInterface(data, wrappedObject);
        transactWithoutReply(21, data);
    }

    @Override
    public final int getOrderIndex() throws RemoteException {
        Parcel reply = transactWithReply(20, obtainRequest());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final WrappedObject getImage() throws RemoteException {
        Parcel reply = transactWithReply(25, obtainRequest());
        // The image comes back as a binder decoded by CommonHelpers.readBinderInterface rather
        // than as parcel fields, matching the writeInterface call in setImage.
        WrappedObject image = CommonHelpers.readBinderInterface(reply);
        return image;
    }

    @Override
    public final void setTransparency(float transparency) throws RemoteException {
        Parcel data = obtainRequest();
        // The float is sent unchanged, since no range check on transparency is made here.
        data.writeFloat(transparency);
        transactWithoutReply(5, data);
    }

    @Override
    public final void setImage(WrappedObject wrappedObject) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelUtils.writeInterface(data, wrappedObject);
        transactWithoutReply(24, data);
    }

    @Override
    public final void setWidth(float width) throws RemoteException {
        Parcel data = obtainRequest();
        data.writeFloat(width);
        transactWithoutReply(17, data);
    }

    @Override
    public final void setZIndex(float zIndex) throws RemoteException {
        Parcel data = obtainRequest();
        data.writeFloat(zIndex);
        transactWithoutReply(13, data);
    }

    @Override
    public final float getHeight() throws RemoteException {
        Parcel reply = transactWithReply(8, obtainRequest());
        float readFloat = reply.readFloat();
        reply.recycle();
        return readFloat;
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel reply = transactWithReply(2, obtainRequest());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final LatLng getPosition() throws RemoteException {
        Parcel reply = transactWithReply(4, obtainRequest());
        LatLng latLng = ParcelUtils.createParcelable(reply, LatLng.CREATOR);
        reply.recycle();
        return latLng;
    }

    @Override
    public final float getWidth() throws RemoteException {
        Parcel reply = transactWithReply(7, obtainRequest());
        float readFloat = reply.readFloat();
        reply.recycle();
        return readFloat;
    }

    @Override
    public final boolean isVisible() throws RemoteException {
        Parcel reply = transactWithReply(16, obtainRequest());
        boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final float getZIndex() throws RemoteException {
        Parcel reply = transactWithReply(14, obtainRequest());
        float readFloat = reply.readFloat();
        reply.recycle();
        return readFloat;
    }

    @Override
    public final void setClickable(boolean clickable) throws RemoteException {
        Parcel data = obtainRequest();
        ClassLoader classLoader = ParcelUtils.classLoader;
        // Booleans are sent as int 1 or 0, and isClickable and isVisible read them back with
        // ParcelUtils.readBoolean.
        data.writeInt(clickable ? 1 : 0);
        transactWithoutReply(22, data);
    }

    @Override
    public final void setBounds(LatLngBounds latLngBounds) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelUtils.writeParcelable(data, latLngBounds);
        transactWithoutReply(9, data);
    }

    @Override
    public final void remove() throws RemoteException {
        Parcel data = obtainRequest();
        // Sends an empty request under code 1 and reads nothing back.
        transactWithoutReply(1, data);
    }

    @Override
    public final void setPosition(LatLng latLng) throws RemoteException {
        Parcel data = obtainRequest();
        // The position is written with ParcelUtils.writeParcelable; getPosition reads it with the
        // matching createParcelable and LatLng.CREATOR.
        ParcelUtils.writeParcelable(data, latLng);
        transactWithoutReply(3, data);
    }

    @Override
    public final void setVisible(boolean visible) throws RemoteException {
        Parcel data = obtainRequest();
        ClassLoader classLoader = ParcelUtils.classLoader;
        data.writeInt(visible ? 1 : 0);
        transactWithoutReply(15, data);
    }

    @Override
    public final boolean isClickable() throws RemoteException {
        Parcel reply = transactWithReply(23, obtainRequest());
        boolean result = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final float getTransparency() throws RemoteException {
        Parcel reply = transactWithReply(12, obtainRequest());
        float readFloat = reply.readFloat();
        reply.recycle();
        return readFloat;
    }
}
