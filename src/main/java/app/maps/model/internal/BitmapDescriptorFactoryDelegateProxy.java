/*
 * Client-side proxy that turns each factory call into one binder transaction. Each method takes a
 * request parcel from newRequest, writes its single argument if it has one, and sends it with a
 * fixed code through transactForReply. The result is then read from the reply with
 * CommonHelpers.readBinderInterface.
 */
package app.maps.model.internal;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.util2.CommonHelpers;
import app.wrapper.WrappedObject;

public final class BitmapDescriptorFactoryDelegateProxy extends ParcelProxy
   implements BitmapDescriptorFactoryDelegate {
   
   // --------------------------- CONSTRUCTORS ---------------------------
   
   public BitmapDescriptorFactoryDelegateProxy(IBinder binder) {
      // Codes 1 to 7 below are the transaction numbers for this named interface, one per factory
      // method.
      super(binder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
   }
   
   // -------------------------- OTHER METHODS --------------------------
   
   @Override
   public final WrappedObject defaultMarkerFromHue(float hue) throws RemoteException {
      Parcel parcel = this.newRequest();
      parcel.writeFloat(hue);
      // Code 5 selects the hue variant, while defaultMarker sends no argument with code 4, so the
      // two differ only by code and payload.
      parcel = this.transactForReply(5, parcel);
      WrappedObject result = CommonHelpers.readBinderInterface(parcel);
      return result;
   }
   
   @Override
   public final WrappedObject defaultMarker() throws RemoteException {
      Parcel reply = this.transactForReply(4, this.newRequest());
      WrappedObject result = CommonHelpers.readBinderInterface(reply);
      return result;
   }
   
   @Override
   public final WrappedObject fromBitmap(Bitmap bitmap) throws RemoteException {
      Parcel parcel = this.newRequest();
      // The bitmap goes in as a parcelable through ParcelUtils, and code 6 tells the peer to
      // decode that payload.
      ParcelUtils.writeParcelable(parcel, bitmap);
      parcel = this.transactForReply(6, parcel);
      WrappedObject result = CommonHelpers.readBinderInterface(parcel);
      return result;
   }
   
   @Override
   public final WrappedObject fromAsset(String asset) throws RemoteException {
      Parcel parcel = this.newRequest();
      parcel.writeString(asset);
      parcel = this.transactForReply(7, parcel);
      WrappedObject result = CommonHelpers.readBinderInterface(parcel);
      return result;
   }
   
   @Override
   public final WrappedObject fromFile(String file) throws RemoteException {
      Parcel parcel = this.newRequest();
      parcel.writeString(file);
      // fromAsset, fromFile and fromPath each send one string and differ only in code (7, 3 and
      // 2), so changing a code routes the string to a different remote method.
      parcel = this.transactForReply(3, parcel);
      WrappedObject result = CommonHelpers.readBinderInterface(parcel);
      return result;
   }
   
   @Override
   public final WrappedObject fromPath(String path) throws RemoteException {
      Parcel parcel = this.newRequest();
      parcel.writeString(path);
      parcel = this.transactForReply(2, parcel);
      WrappedObject result = CommonHelpers.readBinderInterface(parcel);
      return result;
   }
   
   @Override
   public final WrappedObject fromResource(int resource) throws RemoteException {
      Parcel parcel = this.newRequest();
      parcel.writeInt(resource);
      parcel = this.transactForReply(1, parcel);
      WrappedObject result = CommonHelpers.readBinderInterface(parcel);
      return result;
   }
   
}
