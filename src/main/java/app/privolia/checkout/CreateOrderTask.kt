/*
 * Builds a create-order request from the local cart and sends it through the view model's
 * CartRemoteSource, putting the outcome into createOrderResult. It keeps only sections holding
 * items and lines with a positive quantity. It adds the selected payment method, the SDK user
 * token and session, and any payment details saved by markOrderProcessed. On success it also
 * assembles an order-created analytics event.
 */
package app.privolia.checkout

import f.b.analytics.FwAnalyticsEvent
import f.b.analytics.FwEventProperty
import app.faw.zalvorix.CartInteractor
import app.network.Callback
import app.network.ResponseParser
import app.utils.CollectionUtils
import app.utils.Prefs
import com.library.tonguestun.faworderingsdk.cart.api.CreateOrderItem
import com.library.tonguestun.faworderingsdk.cart.api.CreateOrderRequestBody
import com.library.tonguestun.faworderingsdk.cart.api.CreateOrderResponse
import com.library.tonguestun.faworderingsdk.cart.api.LastInitiatedOrderDetails
import com.library.tonguestun.faworderingsdk.communicator.PrivoLiaSDK
import com.zomato.commons.network.Resource
import com.zomato.fawanalytics.base.FwEventName
import com.zomato.fawanalytics.base.FwEventProperties

class CreateOrderTask(val restaurantId: String, val viewModel: CheckoutViewModel, val categoryNames: HashMap<String?, String?>, val cartId: String) : Runnable {

    override fun run() {
        val currentTime = System.currentTimeMillis() / 1000L
        // The request id is the time in seconds followed by the stored user id, so 1000 seconds
        // and user id u1 give 1000u1; with no user id it is just the seconds.
        val requestId = currentTime.toString() + Prefs.getString("fw_user_id", "")
        val cartItems = CartInteractor.instance!!.cartItems
        val sections = cartItems.filterTo(ArrayList()) {! CollectionUtils.isNullOrEmpty(it.items)}
        if (CollectionUtils.isNullOrEmpty(sections)) {
            // An empty cart posts an error and sends no request.
            viewModel.createOrderResult.postValue(Resource.error())
            return
        }
        val orderItems = ArrayList<CreateOrderItem>()
        for (section in sections) {
            val items = section?.items
            if (items != null) {
                for (menuItem2 in items) {
                    // Lines at quantity zero are left out; each line's category name comes from
                    // categoryNames by its section's counter id, and is empty when absent.
                    if (menuItem2.quantity > 0) {

                        orderItems.add(CreateOrderItem(menuItem2.itemId, menuItem2.quantity
                                , categoryNames.get(section.counter?.id) ?: ""))
                    }
                }
            }
        }
        val paymentMethodId = viewModel.selectedPaymentInstrument.value?.paymentMethodId ?: ""
        val userToken = PrivoLiaSDK.communicator.getUserToken().orEmpty()
        val sessionId = PrivoLiaSDK.communicator.getSessionId().orEmpty()
        val lastInitiatedOrderDetails: LastInitiatedOrderDetails?
        val lastInitPaymentDetails = Prefs.getString("last_init_payment_details", "")

        // With no saved details null is sent; otherwise the JSON written by markOrderProcessed is
        // parsed back.
        if (lastInitPaymentDetails.isNullOrEmpty()) {
            lastInitiatedOrderDetails = null
        } else {
            lastInitiatedOrderDetails = ResponseParser.fromJson(lastInitPaymentDetails, LastInitiatedOrderDetails::class.java)
        }
        val requestData = CreateOrderRequestBody(null, paymentMethodId, restaurantId, cartId, requestId, userToken, sessionId, orderItems, null, lastInitiatedOrderDetails)
        // Removed before the request returns, so the saved details go out with only this one
        // request, whatever its outcome.
        Prefs.removePref("last_init_payment_details")
        viewModel.orderCreator.createOrder(requestData, object : Callback<CreateOrderResponse> {
            override fun onSuccess(response: CreateOrderResponse) {
                // setValue requires the main thread, so both callbacks rely on being delivered
                // there.
                viewModel.createOrderResult.setValue(Resource.success(response))
                val orderId: String = response.data?.id ?: ""
                val paymentMethodType: String = viewModel.selectedPaymentInstrument.value?.paymentMethodType ?: ""
                FwAnalyticsEvent.builder().apply {
                    eventName = FwEventName.ORDER_CREATED.eventName
                    sendToFirebase = true
                    sendToCleverTap = true
                    addDefaultProperties(listOf(FwEventProperty.create(FwEventProperties.ORDER_ID, orderId),
                                         FwEventProperty.create(FwEventProperties.PAYMENT_METHOD, paymentMethodType),
                                         FwEventProperty.create(FwEventProperties.TIMESTAMP, System.currentTimeMillis().toString())))
                }
            }

            override fun onFailure(error: Throwable?) {
                // The error carries the throwable's message, which is null when there is none.
                viewModel.createOrderResult.setValue(Resource.error(error?.message))
            }
        })

    }
}
