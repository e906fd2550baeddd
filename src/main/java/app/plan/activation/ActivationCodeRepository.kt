/*
 * Checks an activation code with the server for the user's current city. redeemCode reads the city
 * from LocationController, sends the code with the common network parameters through a Retrofit
 * service, and enqueues the call. ActivationCallback then turns the reply into either onSuccess
 * with the activation data or onFailure.
 */
package app.plan.activation

import app.api.response.RedApiService
import app.config.token.NetworkUtils
import app.location.core.LocationController
import app.network.Callback
import app.network.callback.BaseApiCallback
import app.promo.data.GoldActivationData
import app.promo.data.GoldActivationResponse
import retrofit2.Call
import retrofit2.Response
import com.zomato.commons.network.retrofit.RetrofitHelper

class ActivationCodeRepository {
    /**
     * One service instance is built per repository and reused for every request it sends.
     */
    internal val api: RedApiService = RetrofitHelper.createService(RedApiService::class.java) as RedApiService

    fun redeemCode(callback: Callback<in GoldActivationData>, activationCode: String) {
        // nothing is requested while no city is known
        val city = LocationController.getCurrentLocation()?.city ?: return
        val cityId: Int = city.id

        api.checkActivationCode(cityId, activationCode, NetworkUtils.getCommonParams())
                .enqueue(ActivationCodeRepository.ActivationCallback(callback))
    }

    /**
     * Passes a successful activation result on; a response without data is reported to the
     * callback as a failure.
     */
    class ActivationCallback(private val callback: Callback<in GoldActivationData>) : BaseApiCallback<GoldActivationResponse>() {
        override fun onFailureImpl(call: Call<GoldActivationResponse>, error: Throwable) {
            callback.onFailure(error)
        }

        override fun onResponseImpl(call: Call<GoldActivationResponse>, response: Response<GoldActivationResponse>?) {
            // Data is read only when both the response and its body exist, so a missing response
            // or a missing body also ends in the failure branch below.
            val data: GoldActivationData? = if (response != null && response.body() != null) response.body()?.response else null
            if (data != null && response?.body() != null) {
                val activationData = response.body()?.response
                if (activationData != null) {
                    callback.onSuccess(activationData)
                }
            } else {
                callback.onFailure(Throwable("Activation response has no data"))
            }
        }
    }
}
