package app.membership.faq

import androidx.lifecycle.MutableLiveData
import app.api.response.RedApiService
import app.config.token.NetworkUtils
import com.application.zomato.red.screens.faq.data.GoldFaqInitModel
import com.application.zomato.red.screens.faq.data.GoldFaqResponse
import com.application.zomato.red.screens.faq.data.GoldFaqResponseContainer
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The gold FAQs of the init model's city and tag (its faq id), from the red FAQ endpoint; a null
 * model asks with empty ids. A response without FAQs is an error, like the other providers.
 */
class DefaultFaqProvider(private val initModel: GoldFaqInitModel?) : FaqDataProvider {

    override val liveData = MutableLiveData<Resource<GoldFaqResponse>>()

    override fun fetchData() {
        liveData.value = Resource.loading()
        RetrofitHelper.createService(RedApiService::class.java)
            .getFaqs(initModel?.cityId.orEmpty(), initModel?.faqId.orEmpty(), NetworkUtils.getVersionMap())
            .enqueue(object : Callback<GoldFaqResponseContainer> {
                override fun onResponse(call: Call<GoldFaqResponseContainer>, response: Response<GoldFaqResponseContainer>) {
                    val faqResponse = response.body()?.response
                    liveData.value = if (faqResponse?.faqs.isNullOrEmpty()) Resource.error() else Resource.success(faqResponse)
                }

                override fun onFailure(call: Call<GoldFaqResponseContainer>, t: Throwable) {
                    if (call.isCanceled) return
                    liveData.value = Resource.error()
                }
            })
    }
}
