/*
 * Adapts the signup API reply to a Callback by handing on the data object inside the response
 * body.
 */
package app.plan.activation

import app.network.Callback
import app.network.callback.BaseApiCallback
import app.plan.activation.model.GoldSignupResponse
import retrofit2.Call
import retrofit2.Response
import com.application.zomato.red.planpage.model.data.GoldSignupData

/**
 * Passes signup data on; a response without body or data is reported as a failure.
 */
class GoldSignupCallback(private val callback: Callback<in GoldSignupData>) : BaseApiCallback<GoldSignupResponse>() {

    override fun onFailureImpl(call: Call<GoldSignupResponse>, error: Throwable) {
        // Network errors are forwarded as received, without wrapping.
        callback.onFailure(error)
    }

    override fun onResponseImpl(call: Call<GoldSignupResponse>, response: Response<GoldSignupResponse>?) {
        if (response?.body()?.getResponse() != null) {
            // The null check on the whole chain above makes these non-null assertions hold.
            callback.onSuccess(response.body()!!.getResponse()!!)
        } else {
            callback.onFailure(Throwable("Signup response has no data"))
        }
    }
}
