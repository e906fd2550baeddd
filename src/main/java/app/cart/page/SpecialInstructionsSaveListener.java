/*
 * Save button handler that hands the sheet's current instruction text to the sheet's listener and
 * then dismisses the sheet.
 */
package app.cart.page;

import android.view.View;

import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet;

public final class SpecialInstructionsSaveListener implements View.OnClickListener {

  public final SpecialInstructionsBottomSheet fragment;

  public SpecialInstructionsSaveListener(SpecialInstructionsBottomSheet fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View it) {
    // The update comes before dismissSheet, so the listener gets the text before the sheet closes.
    fragment.listener.updateMessage(fragment.specialInstruction);
    fragment.dismissSheet();
  }
}
