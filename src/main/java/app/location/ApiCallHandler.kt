/*
 * Sends a POST to a server-relative URL taken from ApiCallActionData and reports the outcome to an
 * optional callback. callApi chooses how the body is encoded from postToorgs, postParams and
 * postBody, builds the Retrofit call and enqueues it with an ApiCallback. That callback handles
 * the data's success or failure action and then notifies the caller's callback, which it holds
 * only through a WeakReference so a pending request does not keep it reachable.
 */
package app.location

import app.network.AppConfig2
import app.network.Callback
import app.network.ResponseParser
import app.network.callbacks.BaseApiCallback
import app.search.api.SearchApi
import com.google.gson.reflect.TypeToken
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.lib.data.action.ApiCallActionData
import f.j.b.f.h.a.um
import commons.network.notifyFailure
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import java.lang.ref.WeakReference

object ApiCallHandler {

    /**
     * The response and failure paths both work on the same action data the call was built from. If
     * the caller's callback has been garbage-collected by then, the actions still run but no one
     * is notified.
     */
    private class ApiCallback(
        private val data: ApiCallActionData?,
        private val reference: WeakReference<Callback<Any>?>
    ) : BaseApiCallback<Any>() {

        override fun onResponseImpl(call: Call<Any>?, response: Response<Any>?) {
            // run the configured success action
            um.p3(data?.successAction, null, null, null, 14)
            // Retrofit gives a null body for an unsuccessful HTTP status, so those responses are
            // reported to the callback as failures.
            val responseBody = response?.body()
            if (responseBody != null) {
                reference.get()?.onSuccess(responseBody) ?: reference.get()?.let { it.notifyFailure() }
            } else {
                // report the error to the callback
                reference.get()?.let { it.notifyFailure() }
            }
        }

        override fun onFailureImpl(call: Call<Any>?, throwable: Throwable?) {
            // run the configured failure action
            um.p3(data?.failureAction, null, null, null, 14)
            reference.get()?.let { it.notifyFailure() }
        }
    }

    /**
     * Does nothing, and notifies no one, when data is null. The branches are tested in order, so
     * postParams wins over postBody. With postToorgs true and postParams "x", the request is a
     * form with the single field postback_params=x. With postToorgs false and only postBody set,
     * postBody is sent raw as JSON. With neither set, an empty parameter map is posted.
     */
    fun callApi(data: ApiCallActionData?, callback: Callback<Any>? = null, postToorgs: Boolean = false) {
        data?.let {
            val callbackReference = WeakReference(callback)
            // it.url is appended directly to the server base, so it is read as a path relative to
            // that base.
            val url = AppConfig2.getServerWithoutVersion() + it.url
            val service =
                RetrofitHelper.createService(SearchApi::class.java)
            val postBody = it.postBody
            val postParams = it.postParams
            var apiCall: Call<Any>? = null
            // Any failure while building the call is logged and leaves apiCall null, so nothing is
            // sent and the callback is told of the failure.
            try {
                if (postToorgs && postParams != null) {
                    apiCall = service.postFormBody(url, FormBody.Builder().apply {
                        add("postback_params", postParams)
                    }.build())
                } else if (postToorgs && postBody != null) {
                    var map: Map<String, String?>
                    // postBody is read as a flat JSON object of string values, so
                    // {"a":"1","b":"2"} becomes form fields a=1 and b=2. If it cannot be parsed,
                    // the error is logged and an empty form is still posted.
                    try {
                        map =
                            ResponseParser.gson.fromJson<Map<String?, String?>>(
                                postBody,
                                object : TypeToken<Map<String?, String?>>() {}.type
                            ) as Map<String, String?>
                    } catch (e: Exception) {
                        ZCrashLogger.logException(e)
                        map = emptyMap()
                    }
                    apiCall = service.postFormBody(url, FormBody.Builder().apply {
                        map.entries.forEach { entry ->
                            add(entry.key, entry.value)
                        }
                    }.build())
                } else if (postParams != null) {
                    apiCall = service.postSearchParams(url, HashMap<String, Any?>().apply {
                        put("postback_params", postParams)
                    })
                } else if (postBody != null) {
                    apiCall = service.postRawBody(
                        url,
                        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postBody)
                    )
                } else {
                    apiCall = service.postSearchParams(url, HashMap())
                }
            } catch (e: Exception) {
                ZCrashLogger.logException(e)
                callback?.notifyFailure()
            }
            apiCall?.enqueue(ApiCallback(it, callbackReference))
        }
    }
}
