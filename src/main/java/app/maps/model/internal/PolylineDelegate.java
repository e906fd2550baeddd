/*
 * Declares the calls a binder peer serves for one polyline. These cover its points, width, color,
 * joint type, dash pattern, start and end caps, geodesic flag, z-index, visibility, clickability
 * and a WrappedObject tag, plus getId, remove, isEqualTo and getIntValue. Each may throw
 * RemoteException because the object can live in another process.
 */
package app.maps.model.internal;

import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.WrappedObject;

import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;

import java.util.List;

public interface PolylineDelegate extends IInterface  {
   int getIntValue() throws RemoteException;
   List<LatLng> getPoints() throws RemoteException;
   /**
    * Equality is answered by the implementation, which may compare through a proxy rather than by
    * Java identity.
    */
   boolean isEqualTo(PolylineDelegate others) throws RemoteException;
   void setWidth(float width) throws RemoteException;
   /**
    * Caps are passed as Cap objects, while joint type is a bare int whose values the peer defines.
    */
   Cap getStartCap() throws RemoteException;
   void setPattern(List<PatternItem> patternItems) throws RemoteException;
   void setColor(int color) throws RemoteException;
   List<PatternItem> getPattern() throws RemoteException;
   void setJointType(int type) throws RemoteException;
   int getColor() throws RemoteException;
   WrappedObject getTag() throws RemoteException;
   int getJointType() throws RemoteException;
   void setTag(WrappedObject tag) throws RemoteException;
   Cap getEndCap() throws RemoteException;
   void setZIndex(float zIndex) throws RemoteException;
   String getId() throws RemoteException;
   float getWidth() throws RemoteException;
   void setGeodesic(boolean geodesic) throws RemoteException;
   boolean isVisible() throws RemoteException;
   float getZIndex() throws RemoteException;
   void setPoints(List<LatLng> points) throws RemoteException;
   void setClickable(boolean clickable) throws RemoteException;
   boolean isGeodesic() throws RemoteException;
   void setStartCap(Cap startCap) throws RemoteException;
   void remove() throws RemoteException;
   void setVisible(boolean visible) throws RemoteException;
   boolean isClickable() throws RemoteException;
   void setEndCap(Cap endCap) throws RemoteException;
}
