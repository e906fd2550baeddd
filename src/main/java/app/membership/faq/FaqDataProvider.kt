package app.membership.faq

import androidx.lifecycle.LiveData
import com.application.zomato.red.screens.faq.data.GoldFaqResponse
import com.zomato.commons.network.Resource

/** A source of the FAQ page: fetchData loads the FAQs, whose states liveData carries. */
interface FaqDataProvider {
    val liveData: LiveData<Resource<GoldFaqResponse>>

    fun fetchData()
}
