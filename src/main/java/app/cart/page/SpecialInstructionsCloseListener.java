/*
 * Close button handler for the special instructions sheet. It dismisses the sheet without passing
 * the typed instruction to the listener, unlike the save handler.
 */
package app.cart.page;

import android.view.View;

import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet;

public final class SpecialInstructionsCloseListener implements View.OnClickListener {

  public final SpecialInstructionsBottomSheet fragment;

  public SpecialInstructionsCloseListener(SpecialInstructionsBottomSheet fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    fragment.dismissSheet();
  }
}
