/*
 * Loads review section items for a text from a given URL through ReviewApi, with at most one
 * request tracked at a time. Each fetch cancels the previous call before enqueueing a new one. The
 * listener receives onStart before the request is enqueued, then either onReviewsLoaded with the
 * body's items or onFailure. Cancelled requests report nothing.
 */
package app.review.submit

import app.network.BaseApiCallback
import app.review.api.ReviewApi
import retrofit2.Call
import retrofit2.Response
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.garsario.reviews.api.model.ReviewSectionItem

class ReviewFetcher(
    var listener: Listener?
) {

    companion object {}

    /**
     * Holds the most recent request and is replaced on every fetch.
     */
    private var call: Call<ReviewSectionItem>? = null

    /** The request in flight, if any. */
    val currentCall: Call<ReviewSectionItem>?
        get() = call
    private val api: ReviewApi = RetrofitHelper.getService(ReviewApi::class.java)


    fun fetch(text: String, url: String) {
        // Cancelling the earlier call makes its callback arrive as a cancellation, which the
        // failure filter below drops, so only the newest request reaches the listener.
        call?.cancel()
        call = api.fetchTags(url, text)

        if (call != null) {
            listener?.onStart()
            call?.let { apiCall ->
                apiCall.enqueue(object : BaseApiCallback<ReviewSectionItem>() {

                    override fun onFailureImpl(
                        call: Call<ReviewSectionItem>?, t: Throwable?
                    ) {
                        // Cancellation is detected either by the "Canceled" message or by the
                        // call's own flag.
                        if (!t?.message.equals("Canceled") && call?.isCanceled != true) {
                            listener?.onFailure()
                        }
                    }

                    override fun onResponseImpl(
                        call: Call<ReviewSectionItem>?,
                        response: Response<ReviewSectionItem>?
                    ) {

                        // Non-success responses are reported as failures with a null throwable; a
                        // null message never equals "Canceled", so onFailure fires unless the call
                        // was cancelled.
                        if (response?.isSuccessful == false) {
                            onFailureImpl(call, null)
                            return
                        }

                        // A null body calls no listener method.
                        response?.body()?.let {
                            listener?.onReviewsLoaded(it.items)
                        }
                    }
                })
            }
        }
    }

    /** Fetches the tags for [text] from [url], as [fetch]. */
    fun fetchTags(text: String, url: String) = fetch(text, url)

    interface Listener {
        fun onStart()
        fun onReviewsLoaded(list: List<ReviewSectionItem>?)
        fun onFailure()
    }
}
