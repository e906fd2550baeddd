package app.cart.billing.holders

import android.view.View
import com.library.zomato.ordering.menucart.rv.data.cart.CartCreditsData

/**
 * Taps on a credits row that carries a popup: type 0 is the row, type 1 its check box; both open
 * the popup (a null popup object is dropped).
 */
class CreditsClickListener(
    val type: Int,
    val owner: CreditsViewHolder,
    val creditsData: CartCreditsData
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0, 1 -> CreditsViewHolder.dispatchPopupObject(owner, creditsData.popupObject)
        }
    }
}
