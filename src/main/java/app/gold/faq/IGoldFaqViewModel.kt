package app.gold.faq

import androidx.lifecycle.LiveData
import com.application.zomato.red.screens.faq.data.GoldFaqResponse
import com.zomato.commons.network.Resource

/** The gold FAQ page's data: fetchData loads the FAQs, whose states faqLiveData carries. */
interface IGoldFaqViewModel {
    val faqLiveData: LiveData<Resource<GoldFaqResponse>>

    fun fetchData()
}
