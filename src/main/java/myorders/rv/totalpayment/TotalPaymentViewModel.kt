/*
 * View model for the total-payment row. It only adds a nullable listener, exposed as a Java field.
 */
package myorders.rv.totalpayment

import app.collapse.listener.PayloadListener
import app.ui.listing.BaseItemViewModel
import com.library.tonguestun.faworderingsdk.myorders.rv.items.totalpayment.TotalPaymentData

class TotalPaymentViewModel(@JvmField val listener: PayloadListener? = null) : BaseItemViewModel<TotalPaymentData>() {
}
