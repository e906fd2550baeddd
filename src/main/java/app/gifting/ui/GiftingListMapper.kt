/*
 * Contract for turning a gifting page response into recycler view rows.
 */
package app.gifting.ui

import com.library.zomato.ordering.gifting.GiftingPageFetchResponse
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface GiftingListMapper {
    fun toRvItems(giftingPageFetchResponse: GiftingPageFetchResponse): List<UniversalRvData>
}
