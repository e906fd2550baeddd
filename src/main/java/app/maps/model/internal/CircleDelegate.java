/*
 * Declares the operations a binder peer serves for one circle. These are getters and setters for
 * center, radius, stroke and fill colors, stroke width and pattern, z-index, visibility,
 * clickability and an opaque WrappedObject tag, plus getId, remove and isEqualTo. Every call may
 * throw RemoteException because the circle can live in another process.
 */
package app.maps.model.internal;

import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.WrappedObject;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;

import java.util.List;

public interface CircleDelegate extends IInterface  {
   void setCenter(LatLng latLng) throws RemoteException;
   void setStrokePattern(List<PatternItem> patternItems) throws RemoteException;
   LatLng getCenter() throws RemoteException;
   void setStrokeColor(int colorValue) throws RemoteException;
   int getFillColor() throws RemoteException;
   int getColorCount() throws RemoteException;
   void setFillColor(int color) throws RemoteException;
   WrappedObject getTag() throws RemoteException;
   void setTag(WrappedObject tag) throws RemoteException;
   void setStrokeWidth(float width) throws RemoteException;
   String getId() throws RemoteException;
   int getStrokeColor() throws RemoteException;
   float getStrokeWidth() throws RemoteException;
   /**
    * The other delegate may be a local object or a proxy, so equality is decided by the
    * implementation and not by Java identity.
    */
   boolean isEqualTo(CircleDelegate circleDelegate) throws RemoteException;
   boolean isVisible() throws RemoteException;
   void setClickable(boolean flag) throws RemoteException;
   List<PatternItem> getStrokePattern() throws RemoteException;
   void remove() throws RemoteException;
   void setZIndex(float zIndex) throws RemoteException;
   void setVisible(boolean visible) throws RemoteException;
   boolean isClickable() throws RemoteException;
   float getZIndex() throws RemoteException;
   double getRadius() throws RemoteException;
   void setRadius(double radius) throws RemoteException;
}
