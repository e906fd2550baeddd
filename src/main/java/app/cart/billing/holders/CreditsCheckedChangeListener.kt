/*
 * Forwards each checked-state change of the attached button to the credits holder's listener as a
 * plain boolean.
 */
package app.cart.billing.holders

import android.widget.CompoundButton

class CreditsCheckedChangeListener(
    val owner: CreditsViewHolder
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        owner.listener.onCreditsChecked(isChecked)
    }
}
