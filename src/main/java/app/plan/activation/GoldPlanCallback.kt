/*
 * Adapts the plan page API reply to a Callback, passing the plan data on only when it can be shown
 * and reporting a failure otherwise.
 */
package app.plan.activation

import app.network.Callback
import app.network.callback.BaseApiCallback
import app.plan.activation.model.GoldPlanResponse
import retrofit2.Call
import retrofit2.Response
import com.application.zomato.red.planpage.model.data.GoldPlanData

class GoldPlanCallback(private val callback: Callback<in GoldPlanData>) : BaseApiCallback<GoldPlanResponse>() {

    override fun onFailureImpl(call: Call<GoldPlanResponse>, error: Throwable?) {
        // The error may be null and is passed on unchanged.
        callback.onFailure(error)
    }

    override fun onResponseImpl(call: Call<GoldPlanResponse>, response: Response<GoldPlanResponse>?) {
        val data = response?.body()?.getResponse()

        // without sections the page is only shown to red users
        if (data == null || (data.sections?.isEmpty() != false && (data.redConfig == null || !data.redConfig!!.getIsUserRedEnabled()))) {
            callback.onFailure(null)
            return
        }

        if (response?.body() != null && response.body()!!.getResponse() != null) {
            callback.onSuccess(response.body()!!.getResponse()!!)
        }
    }

}
