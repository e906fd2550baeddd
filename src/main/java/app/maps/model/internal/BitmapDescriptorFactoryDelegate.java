/*
 * Declares the calls a binder peer answers with a WrappedObject: a default marker, optionally
 * tinted by hue, or a descriptor built from a bitmap, asset, file, path or resource id. Every call
 * may throw RemoteException.
 */
package app.maps.model.internal;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.WrappedObject;

public interface BitmapDescriptorFactoryDelegate extends IInterface  {
   WrappedObject defaultMarkerFromHue(float hue) throws RemoteException;
   WrappedObject defaultMarker() throws RemoteException;
   WrappedObject fromBitmap(Bitmap bitmap) throws RemoteException;
   WrappedObject fromAsset(String asset) throws RemoteException;
   WrappedObject fromFile(String file) throws RemoteException;
   WrappedObject fromPath(String path) throws RemoteException;
   WrappedObject fromResource(int resource) throws RemoteException;
}
