/*
 * Receiving-side base for polygon delegates; it attaches itself under the polygon interface name,
 * and asInterface turns any binder into a PolygonDelegate.
 */
package app.maps.model.internal;

import android.os.IBinder;
import android.os.IInterface;

public abstract class PolygonDelegateStub extends DelegateStub implements PolygonDelegate {
   
   // ------------------------ CANNOT OVERRIDE METHOD ------------------------
   
   public static PolygonDelegate asInterface(IBinder iBinder) {
      if (iBinder == null) {
         return null;
      } else {
         // This string must equal the constructor's descriptor, or local stubs would not be found
         // and would be wrapped in a proxy.
         IInterface d = iBinder
            .queryLocalInterface("com.google.android.gms.maps.model.internal.IPolygonDelegate");
         if (d instanceof PolygonDelegate) {
            return (PolygonDelegate) d;
         } else {
            return new PolygonDelegateProxy(iBinder);
         }
      }
   }
   
   // --------------------------- CONSTRUCTORS ---------------------------
   
   protected PolygonDelegateStub() {
      super("com.google.android.gms.maps.model.internal.IPolygonDelegate");
   }
   
}
