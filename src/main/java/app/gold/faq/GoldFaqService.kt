package app.gold.faq

import ba.d
import ba.f0.a
import ba.f0.o
import ba.f0.y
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
