/*
 * Handles one payment status request for a fixed order, payment and source id. A parsed body goes
 * to the repository's handlePaymentStatus together with the three ids kept from construction. A
 * failure or an empty body sets an error Resource straight on the repository's
 * paymentStatusLiveData and does not call handlePaymentStatus.
 */
package app.gold.cart.network

import app.network.BaseApiCallback
import com.application.zomato.gold.newgold.cart.models.GoldPaymentStatusResponse
import com.application.zomato.gold.newgold.cart.repositories.CyraTixRepository
import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Response

internal class PaymentStatusCallback(private val repository: CyraTixRepository, private val orderId: String,
                            private val paymentId: String, private val sourceId: String)
    : BaseApiCallback<GoldPaymentStatusResponse>() {

    override fun onFailureImpl(call: Call<GoldPaymentStatusResponse>, t: Throwable) {
        repository.paymentStatusLiveData.value = Resource.error()
    }

    override fun onResponseImpl(call: Call<GoldPaymentStatusResponse>, response: Response<GoldPaymentStatusResponse>) {
        response.body()?.run {
            repository.handlePaymentStatus(orderId, paymentId, sourceId, this)
            return
        }

        repository.paymentStatusLiveData.value = Resource.error()
    }
}
