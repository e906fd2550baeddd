/*
 * Sends order modifications through Retrofit and unwraps each reply for the caller. modifyOrder
 * enqueues the request with a ModifyOrderCallback, which passes a non-null inner response to
 * onSuccess and turns every other outcome into onFailure.
 */
package app.postorder.network

import app.net.livedata.BaseApiCallback
import app.network.Callback
import retrofit2.Call
import retrofit2.Response
import com.library.zomato.ordering.postorder.data.PostOrderBaseResponse
import com.library.zomato.ordering.postorder.data.PostOrderResponse
import com.zomato.commons.network.retrofit.RetrofitHelper

class PostOrderDataFetcherImpl : PostOrderDataFetcher {

    /**
     * The service is created once per instance, and every modifyOrder call reuses it.
     */
    private val api = RetrofitHelper.createService(PostOrderApi::class.java)

    override fun modifyOrder(tabId: String, method: String,
                             instructions: String?, reasonId: Int?, callback: Callback<in PostOrderResponse>) {
        api.modifyOrder(tabId, method, instructions, reasonId).enqueue(ModifyOrderCallback(callback))
    }

    inner class ModifyOrderCallback(private val responseCallback: Callback<in PostOrderResponse>):
            BaseApiCallback<PostOrderBaseResponse>() {

        override fun onFailureImpl(call: Call<PostOrderBaseResponse>?, t: Throwable?) {
            // The throwable is passed on unchanged, so callers must expect it to be null.
            responseCallback.onFailure(t)
        }

        override fun onResponseImpl(call: Call<PostOrderBaseResponse>?, response: Response<PostOrderBaseResponse>?) {
            // Both the body and its inner response must be present. If either is missing, the
            // caller gets onFailure(null), which carries no exception explaining why.
            if (response?.body() != null) {
                if(response.body()?.response != null){
                // The !! cannot fail here because the line above already checked this same value
                // for null.
                responseCallback.onSuccess(response.body()?.response!!)
            } else {
                responseCallback.onFailure(null)
            } }
            else {
                responseCallback.onFailure(null)
            }
        }
    }
}
