/*
 * Shared touch listener that stops parent views from taking over gestures while a view is pressed
 * or dragged, and lifts that block when the gesture ends.
 */
package app.cart.page;

import android.view.MotionEvent;
import android.view.View;

import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet;

public final class SpecialInstructionsTouchListener implements View.OnTouchListener {

  public static final SpecialInstructionsTouchListener INSTANCE = new SpecialInstructionsTouchListener();

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    int defaultInt = SpecialInstructionsBottomSheet.DEFAULT_INT;
    switch (event.getAction()) {
      // Down (0) and move (2) stop the parent from intercepting, then return false so the view
      // still handles the event itself.
      case 0:
      case 2:
        v.getParent().requestDisallowInterceptTouchEvent(true);
        return false;

      // Up (1) and cancel (3) restore parent interception and let the view handle the event.
      case 1:
      case 3:
        v.getParent().requestDisallowInterceptTouchEvent(false);
        return false;

      // Any other action is consumed here and does not change parent interception.
      default:
        return true;
    }
  }
}
