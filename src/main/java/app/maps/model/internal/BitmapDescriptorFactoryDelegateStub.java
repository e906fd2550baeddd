/*
 * Abstract receiving-side base for the factory interface; it hands DelegateStub a null descriptor,
 * unlike its sibling stubs, and defines defaultCode as 0.
 */
package app.maps.model.internal;

public abstract class BitmapDescriptorFactoryDelegateStub extends DelegateStub
   implements BitmapDescriptorFactoryDelegate {
   
   // ------------------------ FINAL STATIC FIELDS ------------------------
   
   public static final int defaultCode = 0;
   
   // --------------------------- CONSTRUCTORS ---------------------------
   
   protected BitmapDescriptorFactoryDelegateStub() {
      super(null);
   }
   
}
