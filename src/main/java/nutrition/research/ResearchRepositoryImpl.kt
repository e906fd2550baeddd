/*
 * Loads research data for one ingredient and publishes progress through two LiveData streams: a
 * Resource for the response, and one shared NitroOverlayData. Its overlayType goes from 3 while
 * loading to 0 on success or 1 on failure. fetchData posts the loading state, builds the query
 * from the init model and enqueues the request. The callback then posts the result first and the
 * overlay after it. Each fetch cancels the previous call, and the failure of a cancelled call is
 * ignored.
 */
package nutrition.research

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Response
import com.library.zomato.ordering.R
import app.nutrition.api.NutritionOrderApi
import app.snippet.style.SnippetStyle
import app.config.token.NetworkUtils
import app.network.callbacks.BaseApiCallback
import com.zomato.commons.network.Resource
import com.zomato.library.nutrition.pages.productAndResearch.NutritionProductAndResearchInitModel
import com.zomato.library.nutrition.pages.productAndResearch.research.NutritionResearchResponse
import com.zomato.ui.android.overlay.NitroOverlayData
import app.core.click.listener.ClickListener

class ResearchRepositoryImpl(private val initModel: NutritionProductAndResearchInitModel,
                             private val service: NutritionOrderApi): ResearchRepository {

    private val overlayLiveData = MutableLiveData<NitroOverlayData>()
    private val resourceLiveData = MutableLiveData<Resource<NutritionResearchResponse>>()
    /**
     * One instance is changed and posted again on every state change, so observers get the same
     * object each time. Its refresh listener runs fetchData again.
     */
    private val overlayData = NitroOverlayData().apply {
        overlayType = 3
        sizeType = 5
        progressBarType = 1

        shimmerLayoutID = R.layout.shimmer_home_order
        shimmerChildTextViewArray = R.array.nutrition_shimmer_phrases_array
        ncvRefreshClickListener = object : ClickListener {
            override fun onClick(view: View) {
                fetchData()
            }
        }
    }
    private var call: Call<NutritionResearchResponse>? = null

    override fun getOverlayLiveData(): LiveData<NitroOverlayData> {
        return overlayLiveData
    }

    override fun getResourceLiveData(): LiveData<Resource<NutritionResearchResponse>> {
        return resourceLiveData
    }

    override fun fetchData() {
        overlayData.overlayType = 3
        resourceLiveData.value = Resource.loading()
        overlayLiveData.value = overlayData

        // Params from the init model are copied first, so ingredient_id, set after them, replaces
        // any key of the same name.
        val map: HashMap<String, Any> = HashMap()
        map.putAll(initModel.params)
        map["ingredient_id"] = initModel.id

        // Cancelling the previous call keeps a slower earlier request from posting over the state
        // of this one.
        call?.cancel()
        call = service.fetchProductResearch(NutritionOrderApi.Endpoints.productIngredientsUrl, map)
        call?.enqueue(object : BaseApiCallback<NutritionResearchResponse>() {
            override fun onResponseImpl(call: Call<NutritionResearchResponse>?, response: Response<NutritionResearchResponse>?) {
                when {
                    // A body with any status other than "failed", null included, counts as
                    // success. A null body, or status "failed", goes to the error branch with the
                    // body's message, if there is one.
                    response?.body() != null && response.body()?.status != "failed" -> {
                        resourceLiveData.value = Resource.success(response.body())
                        overlayData.overlayType = 0
                        overlayLiveData.value = overlayData
                    }
                    else -> {
                        resourceLiveData.value = Resource.error(response?.body()?.message)
                        showNoContent()
                        overlayLiveData.value = overlayData
                    }
                }
            }

            override fun onFailureImpl(call: Call<NutritionResearchResponse>?, t: Throwable?) {
                when {
                    // Cancellation arrives here as a failure. Returning leaves the state to the
                    // call that replaced this one.
                    call != null && call.isCanceled -> {
                        return
                    }
                }

                resourceLiveData.value = Resource.error()
                showNoContent()
                overlayLiveData.value = overlayData
            }
        })
    }

    private fun showNoContent() {
        overlayData.apply {
            overlayType = 1
            noContentViewData = SnippetStyle().apply {
                // sortOrder is 1 when the network is available and 0 otherwise. That value is the
                // only difference between the two no-content states.
                sortOrder = when {
                    NetworkUtils.isNetworkAvailable() -> {
                        1
                    }
                    else -> {
                        0
                    }
                }
            }
        }
    }
}
