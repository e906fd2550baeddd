/*
 * Click handler for the special-instruction header text: every click ignores the clicked view and
 * calls onHeaderClicked on the listener passed to the constructor, the same listener the cross
 * icon handler receives.
 */
package app.cart.billing.holders;

import android.view.View;

public final class SpecialInstructionClickListener implements View.OnClickListener {
    public final SpecialInstructionViewHolder.InstructionActionListener callback;

    public SpecialInstructionClickListener(SpecialInstructionViewHolder.InstructionActionListener instructionActionListener) {
        this.callback = instructionActionListener;
    }

    @Override
    public final void onClick(View view) {
        SpecialInstructionViewHolder.InstructionActionListener instructionActionListener = this.callback;
        int i = SpecialInstructionViewHolder.DEFAULT_VALUE;
        instructionActionListener.onHeaderClicked();
    }
}
