package app.ordering.sdk.core.promo.repository

import app.ordering.sdk.core.promo.repository.model.PromoResponse
import com.zomato.commons.network.Resource

/**
 * Loads the promo codes that a cart can use; null when nothing could be made of the response.
 */
interface PromoRepository {
    suspend fun getPromoCodes(): Resource<out PromoResponse>?
}
