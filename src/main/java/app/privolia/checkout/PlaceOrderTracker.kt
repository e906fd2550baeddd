/*
 * Sends the place-order button click analytics event to Firebase and CleverTap with a snapshot of
 * the cart. The snapshot holds the number of item entries across non-empty sections, whether more
 * than one section takes part, the view model's cart total, and the selected payment method's id
 * and type. Nothing is sent when no section has items.
 */
package app.privolia.checkout

import f.b.analytics.FwAnalyticsEvent
import f.b.analytics.FwEventProperty
import app.faw.zalvorix.CartInteractor
import app.utils.CollectionUtils
import com.library.tonguestun.faworderingsdk.baseclasses.MultipleCounterStatus
import com.zomato.fawanalytics.base.FwEventName
import com.zomato.fawanalytics.base.FwEventProperties

internal class PlaceOrderTracker constructor(
    private val viewModel: CheckoutViewModel,
) : Runnable {
    override fun run() {
        val cartItems = CartInteractor.instance!!.cartItems
        val filteredSections = cartItems
            .filter { !CollectionUtils.isNullOrEmpty(it.items) }

        if (!CollectionUtils.isNullOrEmpty(filteredSections)) {
            // Counts list entries, not quantities: sections with 3 and 2 entries give "5" whatever
            // each item's quantity is.
            val totalItems = filteredSections.sumOf { it.items?.size ?: 0 }
            val numberOfItemsInCart = totalItems.toString()
            val multipleCounterStatus =
                if (filteredSections.size > 1) MultipleCounterStatus.YES else MultipleCounterStatus.NO
            // A missing cart total is reported as "0.0", and a missing instrument gives empty id
            // and type.
            val cartAmount = (viewModel.cartTotal.value?.totalAmount ?: 0.0).toString()
            val paymentMethodId = viewModel.selectedPaymentInstrument.value?.paymentMethodId ?: ""
            val paymentMethodType = viewModel.selectedPaymentInstrument.value?.paymentMethodType ?: ""
            val event = FwAnalyticsEvent.builder()
            event.eventName = FwEventName.PLACE_ORDER_BUTTON_CLICK.eventName
            event.sendToFirebase = true
            event.sendToCleverTap = true
            event.track(
                listOf(
                    FwEventProperty.create(FwEventProperties.PAGEID, ""),
                    FwEventProperty.create(FwEventProperties.ORDER_ID, ""),
                    FwEventProperty.create(
                        FwEventProperties.NUMBER_OF_ITEMS_IN_CART,
                        numberOfItemsInCart
                    ),
                    FwEventProperty.create(
                        FwEventProperties.MULTIPLE_COUNTER,
                        multipleCounterStatus.status
                    ),
                    FwEventProperty.create(FwEventProperties.CART_AMOUNT, cartAmount),
                    FwEventProperty.create(FwEventProperties.PAYMENT_METHOD_ID, paymentMethodId),
                    FwEventProperty.create(FwEventProperties.PAYMENT_METHOD_TYPE, paymentMethodType)
                )
            )
        }
    }
}
