/*
 * Loads one order's booking details by the order id from its init model and exposes them through
 * getters plus a LoadState LiveData. loadOrderSummary must run and reach LOADED before the getters
 * return server data; until then they return empty defaults or freshly built Event and Order2
 * objects.
 */
package app.galvotro.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.Callback
import app.network.galvotro.BookingDetailsService
import app.checkout.order.Event
import app.checkout.order.Order2
import app.checkout.order.OrderItem2
import app.checkout.order.OrderResponse
import com.application.zomato.galvotro.data.OrderSummaryIM
import com.zomato.commons.network.LoadState

class OrderSummaryViewModel(
    private val dataFetcher: BookingDetailsService,
    private val initModel: OrderSummaryIM
) : OrderSummaryContract {

    /**
     * These start as null or empty defaults, and the getters turn null strings into "".
     */
    private var orderTitle: String? = null
    private var orderSubtitle: String? = null
    private var summary: Event = Event()
    private var tickets: List<OrderItem2> = listOf()
    private var details: Order2 = Order2()
    private val loadState = MutableLiveData<LoadState>()

    override fun getOrderTitle(): String {
        return orderTitle.orEmpty()
    }

    override fun loadOrderSummary() {
        loadState.setValue(LoadState.LOADING)
        dataFetcher.fetchBookingDetails(
            initModel.orderId,
            object : Callback<OrderResponse?> {
                // A null response counts as FAILED and leaves every stored value unchanged.
                override fun onSuccess(response: OrderResponse?) {
                    response ?: run {
                        loadState.setValue(LoadState.FAILED)
                        return
                    }
                    // Event, order and orderDetails each replace the stored value only when
                    // present; missing parts keep their earlier values.
                    response.event?.let { summary = it }
                    response.order?.let { details = it }
                    response.order?.orderDetails?.let { tickets = it }
                    // The title is filled from response.image and the subtitle from
                    // response.title.
                    orderTitle = response.image
                    orderSubtitle = response.title
                    loadState.setValue(LoadState.LOADED)
                }

                override fun onFailure(throwable: Throwable?) {
                    loadState.setValue(LoadState.FAILED)
                }
            }
        )
    }

    override fun getOrderSubtitle(): String {
        return orderSubtitle.orEmpty()
    }

    /**
     * Gives "" when the order has no totalFormatted.
     */
    override fun getDetailsText(): String {
        return details.totalFormatted.orEmpty()
    }

    override fun getSummary(): Event {
        return summary
    }

    override fun getLoadState(): LiveData<LoadState> {
        return loadState
    }

    override fun getTickets(): List<OrderItem2> {
        // Filters on every call and keeps only items whose itemType is exactly "ticket",
        // case-sensitive, so "Ticket" is dropped.
        return tickets.filter {
            it.itemType == "ticket"
        }
    }
}
