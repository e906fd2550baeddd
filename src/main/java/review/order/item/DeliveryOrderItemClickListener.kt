/*
 * Forwards a tap on a delivery order row to the holder's listener. It does so only when the click
 * action data is CrystalDeliveryRatingClickActionData with a non-empty tabId; otherwise the tap
 * does nothing.
 */
package review.order.item

import android.view.View
import com.zomato.library.garsario.reviews.api.model.CrystalDeliveryRatingClickActionData
import com.zomato.library.garsario.reviews.api.model.DeliveryOrderItemData

class DeliveryOrderItemClickListener(private val item: DeliveryOrderItemData, private val holder: DeliveryOrderItemViewHolder) : View.OnClickListener {
    override fun onClick(view: View?) {
        item.clickAction?.actionData?.let {
            it as? CrystalDeliveryRatingClickActionData
        }?.run {
            if (tabId?.isNotEmpty() == true) {
                holder.listener?.onItemClicked(item)
            }
        }
    }
}
