/*
 * Declares the calls a binder peer serves for one polygon. These cover outline points and holes,
 * stroke color, width, joint type and pattern, fill color, geodesic, z-index, visibility,
 * clickability and a WrappedObject tag, plus getId, remove and isEqualTo. Each may throw
 * RemoteException.
 */
package app.maps.model.internal;

import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.WrappedObject;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;

import java.util.List;

public interface PolygonDelegate extends IInterface  {
   /**
    * Holes come back as a raw List, so element types are not checked at compile time; setHoles
    * takes the same raw shape.
    */
   List getHoles() throws RemoteException;
   List<LatLng> getPoints() throws RemoteException;
   boolean isEqualTo(PolygonDelegate others) throws RemoteException;
   void setStrokePattern(List<PatternItem> patternItems) throws RemoteException;
   /**
    * Joint type travels as a plain int, and the meaning of each value is set by the peer.
    */
   void setStrokeJointType(int type) throws RemoteException;
   int getFillColor() throws RemoteException;
   int getStrokeJointType() throws RemoteException;
   void setFillColor(int color) throws RemoteException;
   WrappedObject getTag() throws RemoteException;
   void setTag(WrappedObject tag) throws RemoteException;
   int getRemoteCount() throws RemoteException;
   void setHoles(List list) throws RemoteException;
   void setStrokeWidth(float strokeWidth) throws RemoteException;
   String getId() throws RemoteException;
   int getStrokeColor() throws RemoteException;
   void setGeodesic(boolean geodesic) throws RemoteException;
   boolean isVisible() throws RemoteException;
   float getStrokeWidth() throws RemoteException;
   void setPoints(List<LatLng> list) throws RemoteException;
   void setClickable(boolean clickable) throws RemoteException;
   boolean isGeodesic() throws RemoteException;
   List<PatternItem> getStrokePattern() throws RemoteException;
   void remove() throws RemoteException;
   void setZIndex(float zIndex) throws RemoteException;
   void setVisible(boolean visible) throws RemoteException;
   boolean isClickable() throws RemoteException;
   float getZIndex() throws RemoteException;
   void setStrokeColor(int color) throws RemoteException;
}
