/*
 * Holds the LiveData streams for fetching a bill, placing an order and polling that order's
 * status, and drives one reusable poller. The fetch and place-order callbacks post into the first
 * two streams. startPolling posts a loading state, points the poller at an order id, and stops the
 * poller after the first result or failure.
 */
package app.edition.paybill.ui

import app.edition.router.EditionApi
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.library.edition.paybill.EditionPayBillPlaceOrderResponse
import com.zomato.library.edition.paybill.EditionPayBillPoller
import com.zomato.library.edition.paybill.EditionPayBillPollerResponse
import com.zomato.library.edition.paybill.EditionPayBillResponse
import androidx.lifecycle.MutableLiveData

class PayBillViewModel(val service: EditionApi) {
    val billLiveData = MutableLiveData<Resource<EditionPayBillResponse>>()
    val placeOrderLiveData = MutableLiveData<Resource<EditionPayBillPlaceOrderResponse>>()
    val pollerLiveData = MutableLiveData<Resource<EditionPayBillPollerResponse>>()
    /**
     * Created with an empty order id, so startPolling must set the real id before the poller
     * starts.
     */
    var poller: EditionPayBillPoller = EditionPayBillPoller(service, "")

    fun startPolling(orderID: String) {
        pollerLiveData.postValue(Resource.loading())
        poller.orderID = orderID
        poller.explicitStart(callback = object : LifecycleAwarePoller.PollingCallback {
            override fun onPollResponse(result: Any?) {
                // Any status other than "success", including a null response, is posted as an
                // error with an empty message fallback. The poller is stopped on every result, so
                // polling ends on the first poll.
                val response = result as EditionPayBillPollerResponse?
                when (response?.status) {
                    "success" -> {
                        pollerLiveData.postValue(Resource.success(response))
                        poller.explicitStop()
                    }
                    else -> {
                        pollerLiveData.postValue(Resource.error(response?.message ?: ""))
                        poller.explicitStop()
                    }
                }
            }

            override fun onPollFailure(e: Exception?) {
                pollerLiveData.postValue(Resource.error())
                poller.explicitStop()
            }
        })
    }
}
