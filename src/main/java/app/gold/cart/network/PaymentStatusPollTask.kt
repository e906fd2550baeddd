/*
 * Polls payment status once per run as a TimerTask and chains further polls through the
 * repository. Each run sends getPurchaseStatus for the stored ids. A "pending" status asks the
 * repository to schedule another poll with one fewer remaining attempt. Any other status goes to
 * handlePaymentStatus. A failure or a missing body posts an error to paymentStatusLiveData. The
 * task never compares remainingAttempts against a limit itself; it only passes it on, decremented.
 */
package app.gold.cart.network

import app.network.BaseApiCallback
import com.application.zomato.gold.newgold.cart.models.GoldPaymentStatusResponse
import com.application.zomato.gold.newgold.cart.repositories.CyraTixRepository
import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Response
import java.util.TimerTask

internal class PaymentStatusPollTask(
        val repository: CyraTixRepository, val orderId: String, val paymentId: String,
        val sourceId: String, val defaultPollInterval: Int, val remainingAttempts: Int) : TimerTask() {
    override fun run() {
        repository.api.getPurchaseStatus(orderId, paymentId, sourceId)
                .enqueue(object : BaseApiCallback<GoldPaymentStatusResponse>() {
                    override fun onFailureImpl(call: Call<GoldPaymentStatusResponse>, t: Throwable) {
                        repository.paymentStatusLiveData.value = Resource.error<GoldPaymentStatusResponse>()
                    }

                    override fun onResponseImpl(call: Call<GoldPaymentStatusResponse>, response: Response<GoldPaymentStatusResponse>) {
                        response.body()?.run {
                            if (this.response?.status == "pending") {

                                // The server's interval wins; defaultPollInterval is used only
                                // when the response or its pollInterval is null, so a null
                                // pollInterval with a default of 5 schedules with 5.
                                val pollInterval: Int = this.response?.pollInterval
                                        ?: defaultPollInterval
                                repository.schedulePoll(orderId, paymentId, sourceId, remainingAttempts - 1, pollInterval)
                            } else {
                                repository.handlePaymentStatus(orderId, paymentId, sourceId, this)
                            }
                        } ?: run {
                            // Reached when the response has no body.
                            repository.paymentStatusLiveData.value = Resource.error<GoldPaymentStatusResponse>()
                        }
                    }
                })
    }
}
