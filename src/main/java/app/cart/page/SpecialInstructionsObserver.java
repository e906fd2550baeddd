/*
 * Lifecycle observer that stores each emitted Boolean in the sheet's toggleKeyboardOnDismiss flag.
 */
package app.cart.page;

import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet;

public final class SpecialInstructionsObserver implements androidx.lifecycle.Observer {

  public final SpecialInstructionsBottomSheet fragment;

  public SpecialInstructionsObserver(SpecialInstructionsBottomSheet fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object o) {
    // A value that is not a Boolean makes this cast throw; a null emission sets the flag to false.
    Boolean shouldToggle = (Boolean) o;
    fragment.toggleKeyboardOnDismiss = shouldToggle != null ? shouldToggle.booleanValue() : false;
  }
}
