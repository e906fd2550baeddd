/*
 * Defines what an order summary screen reads: title, subtitle, details text, event summary,
 * tickets, and the load state of loadOrderSummary.
 */
package app.galvotro.cart

import androidx.lifecycle.LiveData
import app.checkout.order.Event
import app.checkout.order.OrderItem2
import com.zomato.commons.network.LoadState

interface OrderSummaryContract {
    fun getOrderTitle(): String
    fun loadOrderSummary()
    fun getOrderSubtitle(): String
    fun getDetailsText(): String
    fun getSummary(): Event
    fun getLoadState(): LiveData<LoadState>
    fun getTickets(): List<OrderItem2>
}
