/*
 * Turns a click into a checked-change callback for the credits holder. It passes the holder's
 * checkbox and the inverse of its current state, and leaves setting the checkbox to that listener.
 */
package app.cart.gold;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public final class CheckboxToggleListener implements View.OnClickListener {
    public final CreditsViewHolder owner;

    @Override
    public final void onClick(View view) {
        CreditsViewHolder creditsViewHolder = this.owner;
        CompoundButton.OnCheckedChangeListener checkedChangeListener = creditsViewHolder.checkedChangeListener;
        CheckBox creditToggle = creditsViewHolder.zcreditToggle;
        // The listener is called without a null check, so the holder must have
        // checkedChangeListener set before any click.
        checkedChangeListener.onCheckedChanged(creditToggle, !creditToggle.isChecked());
    }

    public CheckboxToggleListener(CreditsViewHolder creditsViewHolder) {
        this.owner = creditsViewHolder;
    }
}
