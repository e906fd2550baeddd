/*
 * Polls a JSON endpoint on a lifecycle-aware schedule and reports each round through a LiveData.
 * Every round posts loading, sends the request map as a JSON body along with the latest retry
 * count, and parses the reply as a credit or status poll response, chosen by the poller type. The
 * base poller then asks for the next delay. That step stores the server's retry count, posts
 * success or error, and converts seconds to milliseconds. Finally it asks whether to continue,
 * which depends on the response's poll flag.
 */
package com.zomato.library.edition.poller

import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.library.edition.creditlimitpoller.models.EditionCreditPollerResponse
import com.zomato.library.edition.status.models.EditionStatusResponse
import app.edition.router.EditionApi
import app.network.ResponseParser
import edition.poller.ui.PollResponse
import androidx.lifecycle.MutableLiveData
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class EditionLifecyclePoller(val endPoint: String,
                             val requestMap: HashMap<String, Any?>,
                             val pollerType: EditionPollerType,
                             val responseLD: MutableLiveData<Resource<PollResponse>>) : LifecycleAwarePoller<Any?>() {

    val api: EditionApi = RetrofitHelper.createService(EditionApi::class.java)

    /**
     * Starts at 0, so the first request already carries retry_count 0; later rounds send whatever
     * the last response reported.
     */
    var retryCount: Int? = 0

    override suspend fun doWork(): Any? {
        responseLD.postValue(Resource.loading())

        // The last retry count reported by the server goes back with every poll request
        retryCount?.let { requestMap["retry_count"] = it }

        // The request map is written in place, so the map handed to the constructor also gains the
        // retry_count key.
        val requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                JSONObject(requestMap as Map<*, *>).toString())

        val jsonElement = api.postRawJson(endPoint, requestBody)

        // The target class is picked by an exhaustive when, so adding a poller type forces a new
        // branch here.
        return ResponseParser.fromJson(jsonElement.asJsonObject.toString(), when (pollerType) {
            EditionPollerType.CREDIT -> EditionCreditPollerResponse::class.java
            EditionPollerType.STATUS -> EditionStatusResponse::class.java
        }) as EditionPollerResponse?
    }

    /**
     * A null result posts an error and returns a null delay; otherwise the stored retry count
     * changes only when the response carries one.
     */
    override fun nextIntervalDelayInMillis(result: Any?): Long? {
        val response = result as PollResponse?

        return response?.let {
            it.retryCount?.let { retryNum ->
                retryCount = retryNum
            }
            responseLD.postValue(Resource.success(response))
            // The interval is read as seconds: 5 gives 5000 ms, and a missing interval gives a
            // delay of 0.
            TimeUnit.SECONDS.toMillis(response.pollingInterval?.toLong() ?: 0)
        } ?: run {
            responseLD.postValue(Resource.error())
            null
        }
    }

    /**
     * Polling stops when the result is null or its shouldPoll flag is null or false.
     */
    override fun shouldContinuePolling(result: Any?): Boolean {
        val pollResult = result as PollResponse?
        return pollResult?.shouldPoll ?: false
    }
}
