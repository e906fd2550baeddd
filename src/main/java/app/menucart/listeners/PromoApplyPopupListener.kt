/*
 * Shared singleton that satisfies the promo apply listener contract by ignoring every apply-popup
 * event.
 */
package app.menucart.listeners

import app.cart.gold.PromoCodeViewHolder
import com.library.zomato.ordering.data.PromoCodeDetails

object PromoApplyPopupListener : PromoCodeViewHolder.PromoApplyListener {
    override fun onApplyPromo(popupObject: PromoCodeDetails.ApplyPopupObject) {
        // Intentionally does nothing
    }
}
