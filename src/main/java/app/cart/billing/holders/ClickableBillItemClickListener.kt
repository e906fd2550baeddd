/*
 * Passes a clicked bill item's title, type and popup data on to the owning holder's listener. The
 * data is fixed at construction, so the callback always reports that item.
 */
package app.cart.billing.holders

import android.view.View
import com.library.zomato.ordering.menucart.rv.data.cart.CartClickableBillItemData

class ClickableBillItemClickListener(
    val owner: ClickableBillItemViewHolder,
    val billItemData: CartClickableBillItemData
) : View.OnClickListener {

    override fun onClick(v: View?) {
        owner.listener?.onBillItemClick(billItemData.title, billItemData.billItemType, billItemData.popupData)
    }
}
