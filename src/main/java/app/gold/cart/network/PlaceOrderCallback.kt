/*
 * Handles the place-order response by clearing the repository's cartSource and publishing the
 * outcome on cartLiveData. The source is cleared first on both the failure and the response path,
 * before any value is posted.
 */
package app.gold.cart.network

import app.gold.cart.view.GoldPlaceOrderResponse
import app.network.BaseApiCallback
import com.application.zomato.gold.newgold.cart.repositories.CyraTixRepository
import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Response

internal class PlaceOrderCallback(private val repository: CyraTixRepository)
    : BaseApiCallback<GoldPlaceOrderResponse>() {

    override fun onFailureImpl(call: Call<GoldPlaceOrderResponse>, t: Throwable) {
        repository.cartSource = null
        repository.cartLiveData.value = Resource.error()
    }

    override fun onResponseImpl(call: Call<GoldPlaceOrderResponse>, response: Response<GoldPlaceOrderResponse>) {
        repository.cartSource = null

        response.body()?.run {
            // "success" and "pending" both post success, and "failed" posts an error carrying the
            // server message. Any other status, including null, posts nothing but still returns
            // before the error below.
            when (this.response?.status) {
                "success", "pending" -> repository.cartLiveData.value = Resource.success(this)
                "failed" -> repository.cartLiveData.value = Resource.error(this.response!!.message, this)
            }

            return
        }

        repository.cartLiveData.value = Resource.error()
    }
}
