/*
 * Fetches scheduling timings through SchedulingApi and publishes each outcome to one LiveData that
 * observers obtain from getTimingsLiveData. Each requestTimings call cancels the call held in
 * currentCall, builds the URL and body map, and enqueues the new call asynchronously. A non-null
 * body becomes Resource.success; a null body or a failure becomes Resource.error.
 */
package order.scheduling.repository

import androidx.lifecycle.LiveData
import retrofit2.Call
import retrofit2.Response
import com.library.zomato.ordering.data.AppContextualParams
import com.library.zomato.ordering.data.SchedulingAppContextualParamsData
import com.library.zomato.ordering.orderscheduling.data.SchedulingTimeResponseData
import com.zomato.commons.network.Resource
import app.location.GiftingContextHolder
import app.dialog.SchedulingContextHolder
import app.network.AppConfig2 as AppConfig
import app.network.BaseApiCallback
import app.search.fragment.listeners.AutoSuggestTrackingFactory
import androidx.lifecycle.MutableLiveData
import order.scheduling.network.SchedulingApi
import java.util.HashMap

class SchedulingRepositoryImpl(private val apiService: SchedulingApi) : SchedulingRepository {
    companion object

    private val endpoint = "gw/order/scheduling/timings"

    /**
     * Shared by every request, so observers see the latest published result rather than one stream
     * per request.
     */
    private val timingsLiveData = MutableLiveData<Resource<SchedulingTimeResponseData>>()
    override fun getTimingsLiveData(): LiveData<Resource<SchedulingTimeResponseData>> {
        return timingsLiveData
    }

    /**
     * Holds the most recent call so that the next request can cancel it before replacing it.
     */
    private var currentCall: Call<SchedulingTimeResponseData>? = null
    override fun requestTimings(trackingInfo: String?, postBodyString:String?, deeplinkParams:HashMap<String, String>?) {
        currentCall?.cancel()
        // Without a given path the default timings endpoint is used
        currentCall = apiService.fetchSchedulingTimings(
            AppConfig.getServerWithoutVersion() + (if (trackingInfo.isNullOrEmpty()) endpoint else trackingInfo),
            hashMapOf<String, Any?>("location" to AutoSuggestTrackingFactory.createTrackingData(),
                "post_body" to postBodyString,
                "deeplink_params" to deeplinkParams,
                "app_contextual_params" to AppContextualParams(SchedulingAppContextualParamsData(SchedulingContextHolder.source), GiftingContextHolder.contextualParams)
            )
        )
        // The callbacks assign value directly, which LiveData permits only on the main thread.
        currentCall?.enqueue(object : BaseApiCallback<SchedulingTimeResponseData>() {
            override fun onResponseImpl(
                call: Call<SchedulingTimeResponseData>,
                response: Response<SchedulingTimeResponseData>?
            ) {
                val data = response?.body()
                // A null response or a null parsed body is published as an error with a null
                // message.
                if (data != null) {
                    timingsLiveData.value = (Resource.success(data))
                } else {
                    timingsLiveData.value = (Resource.error(null))
                }
            }

            override fun onFailureImpl(call: Call<SchedulingTimeResponseData>, t: Throwable?) {
                // The failure's localized message, which may be null, becomes the error message.
                timingsLiveData.value = (Resource.error(t?.localizedMessage))
            }
        })
    }
}
