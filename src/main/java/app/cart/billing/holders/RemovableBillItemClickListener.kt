/*
 * Sends the removable bill item's title, type and added flag to the holder's remove listener on
 * click. The flag is passed as stored, not flipped.
 */
package app.cart.billing.holders

import android.view.View
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemData

class RemovableBillItemClickListener(
   val owner: RemovableBillItemViewHolder,
   val removableItemData: CartRemovableBillItemData
) : View.OnClickListener {

    override fun onClick(v: View?) {
        owner.removeListener.onRemoveClick(removableItemData.title, removableItemData.billItemType, removableItemData.added)
    }
}
