/*
 * Fetches a product page and reports it through two live data streams: a Resource going from
 * loading to success or error, and one shared overlay object that is switched and reposted at each
 * step. Starting a load cancels any call in flight, so only the latest request posts a result.
 */
package app.nutrition.product.ui

import androidx.lifecycle.MutableLiveData
import app.core.click.listener.ClickListener as RefreshClickListener
import app.network.callbacks.ApiCallback
import app.config.token.NetworkUtils
import app.nutrition.api.NutritionOrderApi
import app.snippet.style.SnippetStyle as NoContentViewData
import com.library.zomato.ordering.R
import com.library.zomato.ordering.home.repo.NutritionStoreDataFetcher
import com.zomato.commons.network.Resource
import com.zomato.library.nutrition.pages.productAndResearch.NutritionProductAndResearchInitModel
import com.zomato.library.nutrition.pages.productAndResearch.product.NutritionProductResponse
import com.zomato.ui.android.overlay.NitroOverlayData
import retrofit2.Call
import retrofit2.Response
import java.util.HashMap

class NutritionProductRepositoryImpl(
        private val initModel: NutritionProductAndResearchInitModel,
        private val productService: NutritionOrderApi    ) : NutritionProductRepository {

    /**
     * One instance is mutated and reposted for every state: type 3 while loading, 0 after success,
     * 1 for no content.
     */
    private val overlayData = NitroOverlayData().apply {
        initModel.id
        overlayType = 3
        sizeType = 5
        progressBarType = 1
        shimmerLayoutID = R.layout.shimmer_home_order
        shimmerChildTextViewArray = R.array.nutrition_shimmer_phrases_array
        // Retrying drops any chosen variant and postback data and reloads the base product.
        ncvRefreshClickListener = RefreshClickListener { loadProduct(null, null) }
    }
    private val overlayLiveData = MutableLiveData<NitroOverlayData>()
    private val resourceLiveData = MutableLiveData<Resource<NutritionProductResponse>>()
    private var currentCall: Call<NutritionProductResponse>? = null

    override fun getProductLiveData() = resourceLiveData

    override fun getOverlayLiveData() = overlayLiveData

    override fun loadProduct(variantId: Int?, postbackData: String?) {
        overlayData.overlayType = 3
        overlayLiveData.value = overlayData
        resourceLiveData.value = Resource.loading()
        // The fixed keys are put after initModel.params, so they overwrite same-named entries
        // there; variant keys are left out when null.
        val requestParams = HashMap<String, Any>().apply {
            putAll(initModel.params)
            put("sku_id", initModel.id)
            variantId?.let { put("variant_id", variantId) }
            postbackData?.let { put("variant_postback_data", postbackData) }
            put("location", NutritionStoreDataFetcher.buildLocationParams())
        }
        currentCall?.cancel()
        // If fetchProduct returns null, nothing is enqueued and both streams stay in the loading
        // state just posted.
        currentCall = productService.fetchProduct(NutritionOrderApi.Endpoints.productUrl, requestParams)?.apply {
            enqueue(object: ApiCallback<NutritionProductResponse>() {
                override fun onFailureImpl(call: Call<NutritionProductResponse>?, t: Throwable?) {
                    // A cancelled call means a newer load took over, so posting an error here
                    // would overwrite its loading state.
                    if (call?.isCanceled == true) return
                    resourceLiveData.value = Resource.error()
                    showNoContentState()
                    overlayLiveData.value = overlayData
                }

                override fun onResponseImpl(call: Call<NutritionProductResponse>?, response: Response<NutritionProductResponse>?) {
                    // A body with status "failed" is treated as an error
                    val responseValue = response?.body().takeIf { it?.status != "failed" }
                    if (responseValue != null) {
                        resourceLiveData.value = Resource.success(responseValue)
                        overlayData.overlayType = 0
                        overlayLiveData.value = overlayData
                    } else {
                        // Reached for a missing body as well as a failed status; with no body, the
                        // message is null.
                        resourceLiveData.value = Resource.error(response?.body()?.message)
                        showNoContentState()
                        overlayLiveData.value = overlayData
                    }
                }
            })
        }
    }

    /**
     * Puts the shared overlay in type 1 with fresh no-content data, sort order 1 online and 0
     * offline; callers repost it afterwards.
     */
    private fun showNoContentState() {
        overlayData.apply {
            overlayType = 1
            noContentViewData = NoContentViewData().apply {
                sortOrder = if (NetworkUtils.isNetworkAvailable()) 1 else 0
            }
        }
    }
}
