/*
 * Loads the payment status for one order and posts loading, success or error into resultLiveData;
 * ratings are posted as feedback and never touch that LiveData. Each kind of call keeps its latest
 * in-flight request, so a new call cancels the older one, and cancelled calls return early in
 * their failure callbacks. Page-load success is tracked at most once per instance, while failures
 * are tracked on every failed load.
 */
package app.lornevio.success.repository

import retrofit2.Call
import retrofit2.Response
import app.gold.feedback.network.FeedbackApi
import app.gold.feedback.network.FeedbackResponse2
import app.network.BaseApiCallback
import app.config.token.NetworkUtils
import app.lornevio.network.LorneVioApi
import com.application.zomato.red.nitro.goldRating.GoldFeedbackConfig
import com.application.zomato.lorneVio.LorneVioTrackingHelper
import com.application.zomato.lorneVio.LorneVioTrackingHelperTrackTransactionLoadFailureClosure
import com.application.zomato.lorneVio.LorneVioTrackingHelperTrackTransactionPageLoadSuccessClosure
import com.application.zomato.lorneVio.success.models.LorneVioSuccessData
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import androidx.lifecycle.MutableLiveData

class LorneVioSuccessRepositoryImpl(private val orderId: String, private val pageSource: String?) : LorneVioSuccessRepository {

    override val resultLiveData: MutableLiveData<Resource<LorneVioSuccessData?>> = MutableLiveData()
    private var dataCall: Call<LorneVioSuccessData>? = null
    /**
     * Set on the first successful load. Later refetches still post success but skip the success
     * tracking event.
     */
    private var trackingSent = false
    var ratingCall: Call<FeedbackResponse2.ResponseContainer>? = null


    private val ratingService =
        RetrofitHelper.createService(FeedbackApi::class.java)
    private val paymentService = RetrofitHelper.createService(LorneVioApi::class.java)

    /**
     * Each rating replaces any pending one. The cancelled call's failure callback returns early,
     * so the cancel is not logged.
     */
    override fun submitRating(cardId: Int, rating: Int) {
        ratingCall?.let {
            if (!it.isCanceled) {
                it.cancel()
            }
        }
        val feedbackConfig = GoldFeedbackConfig.getGoldVisitRatingConfig(cardId)
        val params = HashMap<String, String>()
        params[feedbackConfig.feedbackFieldKey] =
            feedbackConfig.feedbackId.toString()
        // The feedback id is always sent, and the rating only when the config asks for it. For
        // example, rating 4 with shouldPostRating false sends only the feedback id entry.
        if (feedbackConfig.shouldPostRating) {
            params[feedbackConfig.ratingFieldKey] = rating.toString()
        }
        ratingCall = ratingService.submitFeedback(
            "red/post_visit_review.json",
            params,
            NetworkUtils.getVersionMap()
        )
        ratingCall?.enqueue(RatingCallback())
    }

    override fun fetchData() {
        // setValue is used, so fetchData must be called on the main thread; loading is posted
        // before the request starts.
        resultLiveData.value = Resource.loading()

        // A null source is sent as an empty string, but tracking still receives the original,
        // possibly null, value.
        val pgSource = pageSource ?: ""

        // Any call still in flight is cancelled before a new one replaces dataCall, so only the
        // latest response updates resultLiveData.
        dataCall?.let {
            if (!it.isCanceled) {
                it.cancel()
            }
        }
        dataCall = paymentService.getPaymentStatus(orderId, pgSource, NetworkUtils.getVersionMap())

        dataCall?.enqueue(object : BaseApiCallback<LorneVioSuccessData>() {
            override fun onResponseImpl(
                call: Call<LorneVioSuccessData>?,
                response: Response<LorneVioSuccessData>?
            ) {
                // Only a body whose status is exactly "success" counts. A null body or any other
                // status falls through to failure tracking and an error result.
                response?.body()?.takeIf { it.status == "success" }?.let { body ->

                    if (!trackingSent) {
                        trackingSent = true
                        LorneVioTrackingHelper
                            .executeAsync(LorneVioTrackingHelperTrackTransactionPageLoadSuccessClosure(
                                pageSource, orderId, body.trackingDataList))
                    }

                    resultLiveData.value = Resource.success(body)
                    return
                }

                LorneVioTrackingHelper
                    .executeAsync(LorneVioTrackingHelperTrackTransactionLoadFailureClosure(pageSource, orderId))

                resultLiveData.value = Resource.error()
            }

            override fun onFailureImpl(call: Call<LorneVioSuccessData>?, t: Throwable?) {
                // Only fetchData cancels dataCall, so returning here stops a replaced request from
                // posting an error over the newer one.
                if (call?.isCanceled == true) {
                    return
                }

                LorneVioTrackingHelper
                    .executeAsync(LorneVioTrackingHelperTrackTransactionLoadFailureClosure(pageSource, orderId))

                resultLiveData.value = Resource.error()
            }
        })
    }

    class RatingCallback : BaseApiCallback<FeedbackResponse2.ResponseContainer>() {
        override fun onResponseImpl(
            call: Call<FeedbackResponse2.ResponseContainer>?,
            response: Response<FeedbackResponse2.ResponseContainer>?
        ) {
            // Success - do nothing
        }

        /**
         * Successful responses are ignored; failures are logged unless the call was cancelled by a
         * newer submitRating.
         */
        override fun onFailureImpl(call: Call<FeedbackResponse2.ResponseContainer>?, t: Throwable?) {
            if (call != null && call.isCanceled) {
                return
            }
            ZCrashLogger.logException(t)
        }
    }

}
