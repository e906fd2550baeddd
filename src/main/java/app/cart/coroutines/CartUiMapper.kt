package app.cart.coroutines

import com.application.zomato.lorneVioV2.cartPage.data.model.LorneVioV2CartPageData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Translates network data models into list items.
 */
interface CartUiMapper {
    /**
     * Only the types mapped here produce items; any other input item is left out.
     */
    fun mapToUiItems(data: LorneVioV2CartPageData): List<UniversalRvData>

    // Turns on the shimmer of matching items and returns the positions of the items that changed
    fun markShimmerForIds(items: List<UniversalRvData>?, ids: Set<String>): List<Pair<Int, UniversalRvData>>

}
