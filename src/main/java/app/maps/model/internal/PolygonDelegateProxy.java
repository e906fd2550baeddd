/*
 * Client-side proxy that maps each polygon call to one binder transaction with a fixed code.
 * Setters fill a request from newRequest and send it with transactWithoutReply. Getters send with
 * transactForReply, read the single result, and most then recycle the reply parcel. Booleans go
 * out as ints 1 or 0, and lists use the typed or untyped Parcel list formats that their getters
 * read back.
 */
package app.maps.model.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.util2.CommonHelpers;
import app.wrapper.WrappedObject;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;

import java.util.ArrayList;
import java.util.List;

public final class PolygonDelegateProxy extends ParcelProxy
   implements PolygonDelegate {
   
   // --------------------------- CONSTRUCTORS ---------------------------
   
   public PolygonDelegateProxy(IBinder binder) {
      // Codes 1 to 28 below are numbered for this interface, and the remote stub decides which
      // method each code runs.
      super(binder, "com.google.android.gms.maps.model.internal.IPolygonDelegate");
   }
   
   // -------------------------- OTHER METHODS --------------------------
   
   @Override
   public final List getHoles() throws RemoteException {
      Parcel reply = this.transactForReply(6, this.newRequest());
      // The untyped list is read with ParcelUtils.classLoader so its parceled elements can be
      // recreated; this mirrors writeList in setHoles.
      ArrayList result = reply.readArrayList(ParcelUtils.classLoader);
      reply.recycle();
      return result;
   }
   
   @Override
   public final List<LatLng> getPoints() throws RemoteException {
      Parcel reply = this.transactForReply(4, this.newRequest());
      // The typed list is rebuilt with LatLng.CREATOR, the counterpart of writeTypedList in
      // setPoints; a -1 length marker yields null instead of a list.
      ArrayList result = reply.createTypedArrayList(LatLng.CREATOR);
      reply.recycle();
      return result;
   }
   
   @Override
   public final boolean isEqualTo(PolygonDelegate others) throws RemoteException {
      Parcel parcel = this.newRequest();
      ParcelUtils.writeStrongInterface(parcel, others);
      parcel = this.transactForReply(19, parcel);
      // The comparison runs in the peer; this side only reads back the boolean it reports.
      boolean result = ParcelUtils.readBoolean(parcel);
      parcel.recycle();
      return result;
   }
   
   @Override
   public final void setStrokePattern(List<PatternItem> patternItems) throws RemoteException {
      Parcel data = this.newRequest();
      // writeTypedList writes the list length followed by each item, or -1 for a null list.
      data.writeTypedList(patternItems);
      this.transactWithoutReply(25, data);
   }
   
   @Override
   public final void setStrokeJointType(int type) throws RemoteException {
      Parcel data = this.newRequest();
      data.writeInt(type);
      this.transactWithoutReply(11, data);
   }
   
   @Override
   public final int getFillColor() throws RemoteException {
      // A property's getter and setter codes are not always neighbours: getFillColor is 20 while
      // setFillColor is 9, and stroke color uses 10 and 23. Check each code against the remote
      // numbering before changing it.
      Parcel reply = this.transactForReply(20, this.newRequest());
      int result = reply.readInt();
      reply.recycle();
      return result;
   }
   
   @Override
   public final int getStrokeJointType() throws RemoteException {
      Parcel reply = this.transactForReply(12, this.newRequest());
      int result = reply.readInt();
      reply.recycle();
      return result;
   }
   
   @Override
   public final void setFillColor(int color) throws RemoteException {
      Parcel data = this.newRequest();
      data.writeInt(color);
      this.transactWithoutReply(9, data);
   }
   
   @Override
   public final WrappedObject getTag() throws RemoteException {
      Parcel reply = this.transactForReply(28, this.newRequest());
      WrappedObject result = CommonHelpers.readBinderInterface(reply);
      return result;
   }
   
   @Override
   public final void setTag(WrappedObject tag) throws RemoteException {
      Parcel data = this.newRequest();
      ParcelUtils.writeStrongInterface(data, tag);
      this.transactWithoutReply(27, data);
   }
   
   @Override
   public final int getRemoteCount() throws RemoteException {
      // Another int-only reply: it is read once and then recycled, so the parcel must not be read
      // after this point.
      Parcel reply = this.transactForReply(24, this.newRequest());
      int result = reply.readInt();
      reply.recycle();
      return result;
   }
   
   @Override
   public final void setHoles(List list) throws RemoteException {
      Parcel data = this.newRequest();
      // writeList tags each element with its type, which is why getHoles needs a class loader to
      // read it back.
      data.writeList(list);
      this.transactWithoutReply(5, data);
   }
   
   @Override
   public final void setStrokeWidth(float strokeWidth) throws RemoteException {
      Parcel data = this.newRequest();
      data.writeFloat(strokeWidth);
      this.transactWithoutReply(13, data);
   }
   
   @Override
   public final String getId() throws RemoteException {
      Parcel reply = this.transactForReply(2, this.newRequest());
      // readString can give null when the peer wrote a null id.
      String result = reply.readString();
      reply.recycle();
      return result;
   }
   
   @Override
   public final int getStrokeColor() throws RemoteException {
      Parcel reply = this.transactForReply(10, this.newRequest());
      int result = reply.readInt();
      reply.recycle();
      return result;
   }
   
   @Override
   public final void setGeodesic(boolean geodesic) throws RemoteException {
      Parcel data = this.newRequest();
      // true is sent as 1 and false as 0, the same encoding setClickable and setVisible use.
      data.writeInt(geodesic ? 1 : 0);
      this.transactWithoutReply(17, data);
   }
   
   @Override
   public final boolean isVisible() throws RemoteException {
      Parcel reply = this.transactForReply(16, this.newRequest());
      boolean result = ParcelUtils.readBoolean(reply);
      reply.recycle();
      return result;
   }
   
   @Override
   public final float getStrokeWidth() throws RemoteException {
      Parcel reply = this.transactForReply(14, this.newRequest());
      float result = reply.readFloat();
      reply.recycle();
      return result;
   }
   
   @Override
   public final void setPoints(List<LatLng> list) throws RemoteException {
      Parcel data = this.newRequest();
      // Points travel as typed LatLng parcelables, in list order.
      data.writeTypedList(list);
      this.transactWithoutReply(3, data);
   }
   
   @Override
   public final void setClickable(boolean clickable) throws RemoteException {
      Parcel data = this.newRequest();
      data.writeInt(clickable ? 1 : 0);
      this.transactWithoutReply(21, data);
   }
   
   @Override
   public final boolean isGeodesic() throws RemoteException {
      Parcel reply = this.transactForReply(18, this.newRequest());
      boolean result = ParcelUtils.readBoolean(reply);
      reply.recycle();
      return result;
   }
   
   @Override
   public final List<PatternItem> getStrokePattern() throws RemoteException {
      Parcel reply = this.transactForReply(26, this.newRequest());
      // PatternItem.CREATOR rebuilds each element of the list the peer wrote.
      ArrayList result = reply.createTypedArrayList(PatternItem.CREATOR);
      reply.recycle();
      return result;
   }
   
   @Override
   public final void remove() throws RemoteException {
      // remove sends an empty request with code 1 and expects no reply data.
      this.transactWithoutReply(1, this.newRequest());
   }
   
   @Override
   public final void setZIndex(float zIndex) throws RemoteException {
      Parcel data = this.newRequest();
      data.writeFloat(zIndex);
      this.transactWithoutReply(7, data);
   }
   
   @Override
   public final void setVisible(boolean visible) throws RemoteException {
      Parcel data = this.newRequest();
      data.writeInt(visible ? 1 : 0);
      this.transactWithoutReply(15, data);
   }
   
   @Override
   public final boolean isClickable() throws RemoteException {
      Parcel reply = this.transactForReply(22, this.newRequest());
      boolean result = ParcelUtils.readBoolean(reply);
      reply.recycle();
      return result;
   }
   
   @Override
   public final float getZIndex() throws RemoteException {
      Parcel reply = this.transactForReply(8, this.newRequest());
      float result = reply.readFloat();
      reply.recycle();
      return result;
   }
   
   @Override
   public final void setStrokeColor(int color) throws RemoteException {
      Parcel data = this.newRequest();
      data.writeInt(color);
      this.transactWithoutReply(23, data);
   }
   
}
