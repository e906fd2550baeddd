/*
 * Reports the promo error data's state string to the holder's listener on click, and does nothing
 * when that listener is null.
 */
package app.cart.billing.holders

import android.view.View
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoErrorData

class PromoErrorClickListener(
    val owner: PromoErrorViewHolder,
    val promoErrorData: CartPromoErrorData
) : View.OnClickListener {

    override fun onClick(v: View?) {
        owner.listener?.onPromoStateClick(promoErrorData.state)
    }
}
