/*
 * Receiving-side base for circle delegates; it attaches itself under the circle interface name,
 * and asInterface turns any binder into a CircleDelegate.
 */
package app.maps.model.internal;

import android.os.IBinder;
import android.os.IInterface;

public abstract class CircleDelegateStub extends DelegateStub implements CircleDelegate {
   
   // ------------------------ CANNOT OVERRIDE METHOD ------------------------
   
   public static CircleDelegate asInterface(IBinder iBinder) {
      if (iBinder == null) {
         return null;
      } else {
         IInterface d = iBinder
            .queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate");
         // A same-process binder hands back the attached stub itself, so calls skip marshalling;
         // otherwise queryLocalInterface gives null and the binder is wrapped in a proxy.
         if (d instanceof CircleDelegate) {
            return (CircleDelegate) d;
         } else {
            return new CircleDelegateProxy(iBinder);
         }
      }
   }
   
   // --------------------------- CONSTRUCTORS ---------------------------
   
   protected CircleDelegateStub() {
      super("com.google.android.gms.maps.model.internal.ICircleDelegate");
   }
   
}
