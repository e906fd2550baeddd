/*
 * Loads FAQs into faqLiveData for the country in the init model. A missing model or country ID
 * posts an error at once. Otherwise it posts loading and enqueues getFaqs with the FAQ ID as
 * postback and the version query map. It then posts success with the response, or posts an error
 * when the call fails or returns no FAQs.
 */
package app.galvotro

import app.gold.faq.IGoldFaqViewModel
import app.config.token.NetworkUtils
import com.application.zomato.red.screens.faq.data.GoldFaqInitModel
import com.application.zomato.red.screens.faq.data.GoldFaqResponse
import com.application.zomato.red.screens.faq.data.GoldFaqResponseContainer
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GoldFaqViewModelImpl(val initModel: GoldFaqInitModel?) : IGoldFaqViewModel {

    override fun fetchData() {
        if (initModel?.countryId == null) {
            faqLiveData.value = Resource.error<GoldFaqResponse>()
            return
        }
        faqLiveData.value = Resource.loading()
        // Initiate Network Call
        val service = RetrofitHelper.createService(GalvotroService::class.java)
        service.getFaqs(initModel.countryId!!, initModel.faqId , NetworkUtils.getVersionMap()).enqueue(object: Callback<GoldFaqResponseContainer> {
            override fun onResponse(call: Call<GoldFaqResponseContainer>, apiResponse: Response<GoldFaqResponseContainer>) {
                if (apiResponse.body()?.response?.faqs.isNullOrEmpty()) {
                    // An empty or missing FAQ list, including a null body from an HTTP error
                    // status, goes through onFailure, so it appears as the same error state.
                    onFailure(call, Throwable())
                } else {
                    faqLiveData.value = Resource.success(apiResponse.body()?.response!!)
                }
            }

            override fun onFailure(call: Call<GoldFaqResponseContainer>, t: Throwable) {
                faqLiveData.value = Resource.error<GoldFaqResponse>()
            }

        })
    }

    override val faqLiveData = MutableLiveData<Resource<GoldFaqResponse>>()
}
