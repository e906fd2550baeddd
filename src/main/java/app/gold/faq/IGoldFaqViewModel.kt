package app.gold.faq

import androidx.lifecycle.LiveData
import app.membership.faq.FaqDataProvider
import com.application.zomato.red.screens.faq.data.GoldFaqResponse
import com.zomato.commons.network.Resource

/**
 * The gold FAQ page's data: fetchData loads the FAQs, whose states faqLiveData carries. As an
 * FaqDataProvider it hands the same states on as liveData.
 */
interface IGoldFaqViewModel : FaqDataProvider {
    val faqLiveData: LiveData<Resource<GoldFaqResponse>>

    override val liveData: LiveData<Resource<GoldFaqResponse>>
        get() = faqLiveData

    override fun fetchData()
}
