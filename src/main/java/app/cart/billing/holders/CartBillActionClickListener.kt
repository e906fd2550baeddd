package app.cart.billing.holders

import android.view.View
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData

/**
 * Taps on a removable bill row: code 0 is its title (opens the row's popup), 1 the credits row's
 * action and 2 any other row's action; an action toggles the item, so it reports the state opposite
 * to the one shown.
 */
class CartBillActionClickListener(
    val code: Int,
    val holder: RemovableLinkBillItemViewHolder,
    val data: CartRemovableBillItemWithPopupData
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (code) {
            0 -> holder.removeListener.onLinkPopupClick(data.billItemType, data.popupObject)
            1, 2 -> holder.removeListener.onLinkRemoveClick(data.title, data.billItemType, !data.added)
        }
    }
}
