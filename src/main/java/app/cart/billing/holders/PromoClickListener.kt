/*
 * Forwards a click to the given holder's removeListener, passing the bound promo's popup object
 * and state.
 */
package app.cart.billing.holders

import android.view.View
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoAppliedData

class PromoClickListener(
    val listener: RemoveItemViewHolder,
    val promoData: CartPromoAppliedData
) : View.OnClickListener {

    override fun onClick(view: View) {
        listener.removeListener.onRemoveClicked(promoData.popupObject, promoData.state)
    }
}
