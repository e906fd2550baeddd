/*
 * Loads FAQs by sending the init model's params to the product FAQ URL and reports progress
 * through liveData. fetchData publishes loading first, then enqueues the call. When the callback
 * runs, it publishes success only if the response holds a non-empty faqs list. A missing body, a
 * missing response or an empty list each publish error.
 */
package app.gold.faq

import app.membership.faq.FaqDataProvider
import app.network.BaseApiCallback
import app.nutrition.api.NutritionOrderApi
import retrofit2.Call
import retrofit2.Response
import com.application.zomato.red.screens.faq.data.GoldFaqInitModel
import com.application.zomato.red.screens.faq.data.GoldFaqResponse
import com.application.zomato.red.screens.faq.data.GoldFaqResponseContainer
import com.zomato.commons.network.Resource
import androidx.lifecycle.MutableLiveData

class GoldFaqRepository(private val initModel: GoldFaqInitModel?, private val service: GoldFaqService):
    FaqDataProvider {

    override val liveData: MutableLiveData<Resource<GoldFaqResponse>> = MutableLiveData()

    override fun fetchData(){
        // Observers see loading from this point until the callback replaces it.
        liveData.value = Resource.loading()
        val params = HashMap<String, Any>()
        // A null initModel or null params still sends an empty map, never null.
        initModel?.params?.let {
            params.putAll(it)
        }
        service.fetchFaqResponse(NutritionOrderApi.productFaqsUrl,params).enqueue(object : BaseApiCallback<GoldFaqResponseContainer>() {
            override fun onResponseImpl(
                call: Call<GoldFaqResponseContainer>?,
                response: Response<GoldFaqResponseContainer>?
            ) {
                val faqResponse = response?.body()
                faqResponse?.response?.let {
                    // A null or empty faqs list is reported as an error even when the body parsed.
                    if(!it.faqs.isNullOrEmpty())
                        liveData.value = Resource.success(it)
                    else liveData.value = Resource.error()
                } ?: kotlin.run {
                    liveData.value = Resource.error()
                }
            }

            override fun onFailureImpl(call: Call<GoldFaqResponseContainer>?, t: Throwable?) {
                // A canceled call returns early, so liveData keeps the loading state set above.
                call?.let {
                    if(it.isCanceled)
                        return
                }
                liveData.value = Resource.error()
            }

        })
    }
}
