/*
 * Implements SupportTopicsSource by running the topics call asynchronously and adapting the
 * Retrofit result to the app's Callback.
 */
package app.support.service

import app.network.Callback
import app.support.model.SupportTopicsResponse
import com.library.tonguestun.faworderingsdk.network.RetrofitCallback

internal class SupportTopicsRepository(private val service: SupportService) : SupportTopicsSource {

    /**
     * Passes a Retrofit error to onFailure and the parsed response to onSuccess.
     */
    class SupportTopicsCallback(private val callback: Callback<SupportTopicsResponse>) :
        RetrofitCallback<SupportTopicsResponse>() {

        override fun onError(t: Throwable) = callback.onFailure(t)

        override fun onSuccess(response: SupportTopicsResponse) = callback.onSuccess(response)
    }

    override fun fetchTopics(callback: Callback<SupportTopicsResponse>) {
        // Enqueues the call and returns at once, leaving the callback to deliver the result.
        service.getSupportTopics().enqueue(SupportTopicsCallback(callback))
    }
}
