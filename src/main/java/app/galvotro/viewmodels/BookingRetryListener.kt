/*
 * Click listener that asks the order summary contract to load the summary again each time its view
 * is clicked.
 */
package app.galvotro.viewmodels

import android.view.View
import app.core.click.listener.ClickListener
import app.galvotro.cart.OrderSummaryContract

class BookingRetryListener(repository: OrderSummaryContract) : ClickListener {
    private val repository: OrderSummaryContract = repository

    override fun onClick(v: View?) {
        repository.loadOrderSummary()
    }
}
