/*
 * View model for the status row. Beyond its base class, it only holds a nullable listener exposed
 * as a plain Java field.
 */
package myorders.rv.status

import app.collapse.listener.PayloadListener
import app.ui.listing.BaseItemViewModel
import com.library.tonguestun.faworderingsdk.myorders.rv.items.status.OrderStatusWithRepeatOrderData

class StatusWithRepeatOrderViewModel(@JvmField val listener: PayloadListener? = null) : BaseItemViewModel<OrderStatusWithRepeatOrderData>() {

}
