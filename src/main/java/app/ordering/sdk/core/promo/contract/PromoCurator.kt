package app.ordering.sdk.core.promo.contract

import app.ordering.sdk.core.promo.repository.model.PromoResponse
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Turns a promo codes page into the rows of the promo list.
 */
interface PromoCurator {
    fun toRvData(response: PromoResponse): List<UniversalRvData?>?
}
