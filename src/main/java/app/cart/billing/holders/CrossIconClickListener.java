/*
 * Click handler for the cross icon: every click, whatever view triggered it, calls onCrossClicked
 * on the listener passed to the constructor, which SpecialInstructionViewHolder supplies when it
 * binds its cross icon.
 */
package app.cart.billing.holders;

import android.view.View;

public final class CrossIconClickListener implements View.OnClickListener {
    public final SpecialInstructionViewHolder.InstructionActionListener callback;

    public CrossIconClickListener(SpecialInstructionViewHolder.InstructionActionListener instructionActionListener) {
        this.callback = instructionActionListener;
    }

    @Override
    public final void onClick(View view) {
        SpecialInstructionViewHolder.InstructionActionListener instructionActionListener = this.callback;
        int i = SpecialInstructionViewHolder.DEFAULT_VALUE;
        instructionActionListener.onCrossClicked();
    }
}
