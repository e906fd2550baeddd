package app.gold.faq

import retrofit2.Call as d
import retrofit2.http.Body as a
import retrofit2.http.POST as o
import retrofit2.http.Url as y
import com.application.zomato.red.screens.faq.data.GoldFaqResponseContainer

/**
 * Service interface for fetching FAQ content from a URL supplied by the caller.
 */
interface GoldFaqService {
    @o
    fun fetchFaqResponse(
        @y url: String,
        @a params: HashMap<String, Any>?
    ): d<GoldFaqResponseContainer>
}
