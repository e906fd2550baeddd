/*
 * On any checked change, ignores the new state and has the holder dispatch the credits data's
 * popup object. Nothing is dispatched when that object is null.
 */
package app.cart.billing.holders

import android.widget.CompoundButton
import com.library.zomato.ordering.menucart.rv.data.cart.CartCreditsData

class CreditsPopupCheckedListener(
    val owner: CreditsViewHolder,
    val creditsData: CartCreditsData
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        CreditsViewHolder.dispatchPopupObject(owner, creditsData.popupObject)
    }
}
