/*
 * Polls an Edition endpoint with a JSON body built from requestString and parses each reply as an
 * EditionCardSuccessResponseModel. Replies that carry items are posted to cardSuccessDetailsLD.
 * Each reply sets the wait before the next call and whether polling goes on, and its retry count
 * is sent back with the next request.
 */
package com.zomato.library.edition.cardsuccess

import androidx.lifecycle.MutableLiveData
import app.network.ResponseParser
import app.edition.router.EditionApi
import app.edition.overlay.EditionOverlayHelper
import com.google.gson.JsonElement
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.library.edition.misc.interfaces.EditionBaseResponse
import java.util.concurrent.TimeUnit
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject

class EditionCardSuccessPoller(
    private val service: EditionApi,
    private val url: String,
    private val requestString: String,
    private val cardSuccessDetailsLD: MutableLiveData<Resource<EditionBaseResponse>> = MutableLiveData()
) : LifecycleAwarePoller<Any?>() {
    /**
     * Starts at 0 and is then overwritten by any retry count the server returns.
     */
    private var retryCount = 0

    override suspend fun doWork(): Any? {
        return try {
            // The body is parsed again from requestString on every call, so only retry_count
            // changes between requests; put replaces any retry_count already in the string.
            val createBody = JSONObject(requestString).apply {
                put("retry_count", retryCount)
            }
            val requestBody: RequestBody = EditionOverlayHelper.utils.getRequestBody(
                createBody
            )
            val jsonElement: JsonElement = service.postRawJson(url, requestBody)
            val responseObject: EditionCardSuccessResponseModel? = ResponseParser.fromJson(
                jsonElement.asJsonObject.toString(),
                EditionCardSuccessResponseModel::class.java
            )

            responseObject?.retryCount?.let {
                retryCount = it.toInt()
            }
            // A reply with no items or an empty list is still returned for the polling decisions
            // but is not posted; postValue allows this to run off the main thread.
            if (responseObject?.items?.isNotEmpty() == true) {
                cardSuccessDetailsLD.postValue(Resource.success(responseObject))
            }
            responseObject
        } catch (e: JSONException) {
            null
        }
    }

    /**
     * Based on the response returns the next time we should be going to call api
     */
    override fun nextIntervalDelayInMillis(response: Any?): Long {
        // Example: a pollingInterval of 5 gives 5000 ms, and a null response or interval gives 0.
        val castedResponse = response as EditionCardSuccessResponseModel?

        return TimeUnit.SECONDS.toMillis(castedResponse?.pollingInterval?.toLong() ?: 0)
    }

    /**
     * @return true if polling should continue,
     *          false otherwise
     */
    override fun shouldContinuePolling(response: Any?): Boolean {
        val castedResponse = response as EditionCardSuccessResponseModel?
        return castedResponse?.shouldPoll == true
    }
}
