/*
 * Loads one order's detail over the network and publishes the outcome on two LiveData streams. One
 * carries a Resource that is loading, success or error. The other carries a single shared
 * NitroOverlayData that is mutated in place and posted again each time. fetchData marks both
 * streams as loading, cancels any call still running and enqueues a new one. The callback then
 * posts success with overlay type 0, or error with the error overlay, whose refresh listener calls
 * fetchData again.
 */
package app.order.summary.repo

import androidx.lifecycle.LiveData
import app.config.token.NetworkUtils
import app.network.BaseApiCallback
import app.nutrition.api.NutritionOrderApi
import app.snippet.style.SnippetStyle
import app.core.click.listener.ClickListener
import retrofit2.Call
import retrofit2.Response
import com.library.zomato.ordering.R
import com.zomato.commons.network.Resource
import com.zomato.library.nutrition.pages.summary.GenericOrderSummaryInitModel
import com.zomato.library.nutrition.pages.summary.data.GenericOrderDetailResponse
import com.zomato.ui.android.overlay.NitroOverlayData
import androidx.lifecycle.MutableLiveData

class SummaryRepositoryImpl(private val service: NutritionOrderApi, private val initModel: GenericOrderSummaryInitModel) : SummaryRepository {

    private val overlayLiveData = MutableLiveData<NitroOverlayData>()

    private val resourceLiveData = MutableLiveData<Resource<GenericOrderDetailResponse>>()

    /**
     * Kept so that a repeated fetchData can cancel the previous request. The failure reported for
     * that cancelled call is then dropped by the check in onFailureImpl.
     */
    private var activeCall: Call<GenericOrderDetailResponse>? = null

    override fun getOverlayLiveData(): LiveData<NitroOverlayData> {
        return overlayLiveData
    }

    override fun getResourceLiveData(): LiveData<Resource<GenericOrderDetailResponse>> {
        return resourceLiveData
    }

    override fun fetchData() {
        overlayData.overlayType = 3
        resourceLiveData.value = Resource.loading()
        overlayLiveData.value = overlayData
        val queParams: MutableMap<String, Any?> = HashMap()
        queParams["order_id"] = initModel.orderId
        activeCall?.cancel()
        activeCall = service.fetchOrderDetail(NutritionOrderApi.Endpoints.orderUrl, queParams as HashMap<String, Any>)
        activeCall?.enqueue(object : BaseApiCallback<GenericOrderDetailResponse>() {
            override fun onFailureImpl(call: Call<GenericOrderDetailResponse?>?, throwable: Throwable?) {
                // A cancelled call was replaced by a newer fetchData, so its failure must not
                // overwrite the newer loading state.
                if (call != null && call.isCanceled()) return
                resourceLiveData.value = Resource.error()
                showErrorState()
                overlayLiveData.value = overlayData
            }

            override fun onResponseImpl(call: Call<GenericOrderDetailResponse?>?, response: Response<GenericOrderDetailResponse?>?) {
                // A body whose status is "failed", or a missing body, falls through to the error
                // branch. There the body's message is passed on, and it may be null.
                val data = response?.body()?.takeIf { it.status != "failed" }
                if (data != null) {
                    resourceLiveData.value = Resource.success(data = data)
                    overlayData.overlayType = 0
                    overlayLiveData.value = overlayData
                    return
                }
                val message = response?.body()?.message
                resourceLiveData.value = Resource.error(message = message)
                showErrorState()
                overlayLiveData.value = overlayData
            }
        })
    }

    private fun showErrorState() {
        overlayData.overlayType = 1
        overlayData.sizeType = 1
        overlayData.progressBarType = 1
        overlayData.noContentViewData = SnippetStyle().apply {
            // sortOrder is 1 when a network is available and 0 when it is not, and it is checked
            // each time an error is shown.
            sortOrder = if (NetworkUtils.isNetworkAvailable()) 1 else 0
        }
    }

    private val overlayData = NitroOverlayData().apply {
        overlayType = 3
        sizeType = 1
        progressBarType = 1
        shimmerLayoutID = R.layout.shimmer_home_order
        shimmerChildTextViewArray = R.array.nutrition_shimmer_phrases_array
        ncvRefreshClickListener = ClickListener { fetchData() }
    }
}
