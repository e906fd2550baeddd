/*
 * Maps the numeric view types of the orders list to view holders. The optional listener is passed
 * only to the holders whose from accepts one.
 */
package myorders.recyclerview

import android.view.ViewGroup
import app.collapse.listener.PayloadListener
import app.list.item.GenericItemAdapter
import app.menu.separator.SeparatorViewHolder
import app.overlay2.OverlayViewHolder
import app.orderstatus.token.OrderTokenItemViewHolder as TokenViewHolder
import app.orderstatus.twotext.TwoTextItemViewHolder as TwoTextViewHolder
import ui.rv.snap.BaseViewHolder
import com.library.tonguestun.faworderingsdk.recyclerview.RecyclerViewItemTypes
import myorders.rv.status.StatusWithRepeatOrderViewHolder
import myorders.rv.totalpayment.TotalPaymentViewHolder

class MyOrdersItemFactory(private val listener: ItemListener? = null) : GenericItemAdapter<RecyclerViewItemTypes>() {

    /**
     * Adds no members to PayloadListener. It only names the listener type this adapter accepts.
     */
    interface ItemListener : PayloadListener

    /**
     * An unknown view type returns null, and what happens next is left to GenericItemAdapter. The
     * separator receives no listener. The overlay holder is built directly from the parent's
     * context instead of through a from factory.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*, *>? = when (viewType) {
        43741 -> StatusWithRepeatOrderViewHolder.from(parent, listener)
        43742 -> TotalPaymentViewHolder.from(parent, listener)
        43724 -> TokenViewHolder.from(parent, listener)
        43707 -> SeparatorViewHolder.from(parent)
        43725 -> TwoTextViewHolder.from(parent, listener)
        43755 -> OverlayViewHolder(parent.context, 4)
        else -> null
    }
}
