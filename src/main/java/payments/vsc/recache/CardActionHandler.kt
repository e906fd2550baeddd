package payments.vsc.recache

import androidx.lifecycle.LiveData
import x9.a.h.e.cardops.CardRecacheRequest
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.cards.response.CardRecacheResponse

/**
 * Recaches a saved card's CVV for the recache screen: each request's loading, answer or error is
 * posted to [responseLiveData].
 */
interface CardActionHandler {

    val responseLiveData: LiveData<Resource<CardRecacheResponse>>

    fun recache(request: CardRecacheRequest)

    /** The screen's submit: the same recache. */
    fun handle(request: CardRecacheRequest) = recache(request)
}
