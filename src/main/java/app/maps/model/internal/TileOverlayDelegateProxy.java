/*
 * Client-side proxy for a tile overlay. Each method builds a request with newRequest, writes at
 * most one argument, and sends it with a fixed code. Setters and commands expect no reply, while
 * getters use transactForReply, read one value and recycle the reply. Booleans travel as ints 1 or
 * 0.
 */
package app.maps.model.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class TileOverlayDelegateProxy extends ParcelProxy
   implements TileOverlayDelegate {
   
   // --------------------------- CONSTRUCTORS ---------------------------
   
   public TileOverlayDelegateProxy(IBinder binder) {
      // Codes 1 to 13 below belong to this interface name.
      super(binder, "com.google.android.gms.maps.model.internal.ITileOverlayDelegate");
   }
   
   // -------------------------- OTHER METHODS --------------------------
   
   @Override
   public final void clearTileCache() throws RemoteException {
      // clearTileCache carries no arguments; code 2 alone tells the peer what to do, just as code
      // 1 does for remove.
      this.transactWithoutReply(2, this.newRequest());
   }
   
   @Override
   public final void setFadeIn(boolean fadeIn) throws RemoteException {
      Parcel data = this.newRequest();
      data.writeInt(fadeIn ? 1 : 0);
      this.transactWithoutReply(10, data);
   }
   
   @Override
   public final boolean getFadeIn() throws RemoteException {
      // The reply is recycled right after the single read, so the parcel must not be touched
      // afterwards.
      Parcel reply = this.transactForReply(11, this.newRequest());
      boolean result = ParcelUtils.readBoolean(reply);
      reply.recycle();
      return result;
   }
   
   @Override
   public final float getZIndex() throws RemoteException {
      Parcel reply = this.transactForReply(13, this.newRequest());
      float result = reply.readFloat();
      reply.recycle();
      return result;
   }
   
   @Override
   public final int getMemoryCacheSize() throws RemoteException {
      // The cache size is whatever int the peer reports; no conversion happens here.
      Parcel reply = this.transactForReply(9, this.newRequest());
      int result = reply.readInt();
      reply.recycle();
      return result;
   }
   
   @Override
   public final boolean isEqualTo(TileOverlayDelegate other) throws RemoteException {
      Parcel parcel = this.newRequest();
      ParcelUtils.writeStrongInterface(parcel, other);
      // The comparison runs in the peer; this side only reads back the boolean it reports.
      parcel = this.transactForReply(8, parcel);
      boolean result = ParcelUtils.readBoolean(parcel);
      parcel.recycle();
      return result;
   }
   
   @Override
   public final void setZIndex(float zIndex) throws RemoteException {
      Parcel data = this.newRequest();
      data.writeFloat(zIndex);
      this.transactWithoutReply(12, data);
   }
   
   @Override
   public final void setTransparency(float transparency) throws RemoteException {
      Parcel data = this.newRequest();
      // Transparency is sent as a raw float with code 4, with no range check on this side.
      data.writeFloat(transparency);
      this.transactWithoutReply(4, data);
   }
   
   @Override
   public final String getId() throws RemoteException {
      Parcel reply = this.transactForReply(3, this.newRequest());
      // readString may yield null if the peer wrote no id.
      String result = reply.readString();
      reply.recycle();
      return result;
   }
   
   @Override
   public final boolean isVisible() throws RemoteException {
      Parcel reply = this.transactForReply(7, this.newRequest());
      boolean result = ParcelUtils.readBoolean(reply);
      reply.recycle();
      return result;
   }
   
   @Override
   public final float getTransparency() throws RemoteException {
      Parcel reply = this.transactForReply(5, this.newRequest());
      float result = reply.readFloat();
      reply.recycle();
      return result;
   }
   
   @Override
   public final void remove() throws RemoteException {
      this.transactWithoutReply(1, this.newRequest());
   }
   
   @Override
   public final void setVisible(boolean visible) throws RemoteException {
      Parcel data = this.newRequest();
      data.writeInt(visible ? 1 : 0);
      this.transactWithoutReply(6, data);
   }
   
}
