package app.cart.billing.holders

import android.view.View
import com.library.zomato.ordering.data.OnTimeOrFree
import com.zomato.ui.lib.data.action.ActionItemData

/**
 * Taps on the bottom container of the on-time-or-free row: type 0 is its right button, type 1 the
 * whole container; each hands its action to the holder's listener.
 */
class BottomContainerClickListener(
    val type: Int,
    val action: ActionItemData?,
    val data: OnTimeOrFree.BottomContainer?,
    val clickListener: CartOnTimeOrFreeViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> clickListener.clickListener.onBottomRightButtonClicked(action)
            1 -> clickListener.clickListener.onBottomContainerClicked(action)
        }
    }
}
