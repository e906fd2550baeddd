/*
 * Holds the state of one order's status screen. Three LiveData streams carry loading, success or
 * error for the status, support and rating requests, while tags and ratingDetails cache data
 * fetched along the way. Each load or submit method first sets loading, then starts an
 * asynchronous call whose callback sets the result on the matching LiveData. loadOrderStatus also
 * fetches feedback tags while none are cached, and it restores saved app rating details until
 * preferences mark the app as rated. addMaskFeedback is the only suspend call, and it returns its
 * result instead of posting it.
 */
package app.order.status

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.network.Callback
import app.order.model.IdTextData
import app.order.api.MaskFeedbackRepository
import app.order.api.OrderActionRepository
import app.order.rating.api.OrderRatingApi
import app.rating.repository.AppRatingRepository
import app.utils.CollectionUtils
import app.utils.Prefs
import com.google.gson.Gson
import com.library.tonguestun.faworderingsdk.orderrating.models.FeedbackTag
import com.library.tonguestun.faworderingsdk.orderrating.models.FeedbackTagsResponse
import com.library.tonguestun.faworderingsdk.orderstatus.models.OrderStatus
import com.library.tonguestun.faworderingsdk.support.api.models.DataMessageResponse
import com.zomato.commons.network.Resource
import user.profile.model.ConfirmationDialogData

class OrderStatusRepository(
    val orderId: String,
    private val orderStatusFetcher: OrderActionRepository,
    val orderRatingApiManager: OrderRatingApi,
    private val appRatingManager: AppRatingRepository,
    val maskFeedbackFetcher: MaskFeedbackRepository
) {

    /**
     * Callbacks write most results through value, which LiveData accepts only on the main thread,
     * so the fetchers' callbacks must be delivered there.
     */
    val orderStatusLiveData: MutableLiveData<Resource<OrderStatus>> = MutableLiveData()
    val supportMessageLiveData: MutableLiveData<Resource<DataMessageResponse>> = MutableLiveData()
    val ratingLiveData: MutableLiveData<Resource<DataMessageResponse>> = MutableLiveData()

    /**
     * Cached feedback tags. A null or empty list makes loadOrderStatus request them again, and a
     * failed request leaves the cache as it was.
     */
    var tags: List<FeedbackTag>? = null
    /**
     * App rating dialog data, restored from preferences in loadOrderStatus and set back to null by
     * AppRatingSuccessCallback after a successful rating.
     */
    var ratingDetails: ConfirmationDialogData? = null

    /**
     * Calls cancelOrder for this order and reports through supportMessageLiveData; a null
     * throwable gives an error with a null message.
     */
    fun submitSupportRequest() {
        supportMessageLiveData.value = Resource.loading()
        orderStatusFetcher.cancelOrder(orderId, object : Callback<DataMessageResponse> {
            override fun onSuccess(response: DataMessageResponse) {
                supportMessageLiveData.value = Resource.success(response)
            }

            override fun onFailure(t: Throwable?) {
                supportMessageLiveData.value = Resource.error(t?.message)
            }

        })
    }

    fun loadOrderStatus() {
        orderStatusLiveData.value = Resource.loading()
        // The tag request runs alongside the status request below and is not awaited, so status
        // can be posted before tags arrive.
        if (CollectionUtils.isNullOrEmpty(tags)) {
            orderRatingApiManager.fetchFeedbackTags(object : Callback<FeedbackTagsResponse> {
                override fun onSuccess(response: FeedbackTagsResponse) {
                    tags = response.data
                }

                override fun onFailure(e: Throwable?) {}

            })
        }
        orderStatusFetcher.getOrderStatus(orderId, object : Callback<OrderStatus> {
            override fun onSuccess(response: OrderStatus) {
                // Reads the same flag that AppRatingSuccessCallback sets; once it is true, rating
                // details are no longer restored.
                if (!Prefs.getBoolean("fw_has_rated_app", false)) {
                    // Restore the stored app rating details while the app has not been rated yet
                    val gson = Gson()
                    val ratingData = Prefs.getString("APP_RATING_DETAILS_PREFERENCES_IDENTIFIER", "")
                    // An empty stored string skips parsing, and any ratingDetails set earlier are
                    // kept.
                    if (!TextUtils.isEmpty(ratingData)) {
                        ratingDetails = gson.fromJson(ratingData, ConfirmationDialogData::class.java)
                    }
                    // postValue hands the update to the main thread later, while the else branch
                    // sets it at once; observers get success in both cases.
                    orderStatusLiveData.postValue(Resource.success(response))
                } else {
                    orderStatusLiveData.value = Resource.success(response)
                }
            }

            override fun onFailure(t: Throwable?) {
                // Unlike the other failure paths, this error carries no message.
                orderStatusLiveData.value = Resource.error()
            }

        })
    }

    /**
     * Requests this order's invoice through getInvoice and reports the outcome through
     * ratingLiveData.
     */
    fun submitOrderRating() {
        ratingLiveData.value = Resource.loading()
        orderStatusFetcher.getInvoice(orderId, object : Callback<DataMessageResponse> {
            override fun onSuccess(response: DataMessageResponse) {
                ratingLiveData.value = Resource.success(response)
            }

            override fun onFailure(t: Throwable?) {
                ratingLiveData.value = Resource.error(t?.message)
            }

        })
    }


    /**
     * Sends the order's mask feedback ("yes" or "no"); a failed call or response comes back as an
     * error with its message.
     */
    suspend fun addMaskFeedback(feedback: String): Resource<Any> = try {
        // IdTextData pairs this repository's orderId with the feedback text.
        val response = maskFeedbackFetcher.addFeedback(IdTextData(orderId, feedback))
        // Retrofit counts only 2xx codes as successful; any other code becomes an error carrying
        // the HTTP status message, and a successful body may still be null.
        if (response.isSuccessful) Resource.success(response.body()) else Resource.error(response.message())
    } catch (e: Exception) {
        // Thrown exceptions, such as network failures, are returned as an error result instead of
        // propagating to the caller.
        Resource.error(e.message)
    }

}
