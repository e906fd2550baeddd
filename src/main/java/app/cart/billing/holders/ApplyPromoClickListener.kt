/*
 * Turns a view click into a popup-action callback on the holder's listener, passing the promo
 * data's popup object, click action and state.
 */
package app.cart.billing.holders

import android.view.View
import com.library.zomato.ordering.menucart.rv.data.cart.CartApplyPromoData

class ApplyPromoClickListener(
    val owner: PromoViewHolder,
    val promoData: CartApplyPromoData
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The safe call skips the callback when the holder has no listener set.
        owner.listener?.onPopupAction(promoData.applyPopupObject, promoData.clickAction, promoData.state)
    }
}
