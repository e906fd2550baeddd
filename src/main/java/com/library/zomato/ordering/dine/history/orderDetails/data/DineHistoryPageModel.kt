/*
 * Holds the dine history screen state: overlay data, an optional title-and-buttons header, list
 * items and pending CartUpdate payloads. updateRvPayloads returns a copy with the new payloads
 * applied to a copied item list and appended to the pending ones, and rvPayloadsConsumed clears
 * the payloads once they are handled.
 */
package com.library.zomato.ordering.dine.history.orderDetails.data

import app.dine.checkout.cart.model.CartUpdate
import com.library.zomato.ordering.dine.DineUtils
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class DineHistoryPageModel(
    val nitroOverlayData: NitroOverlayData,
    var pageHeaderData: Pair<ZTextData, List<ButtonData>>? = null,
    val rvItems: List<UniversalRvData> = emptyList(),
    var rvPayloads: List<CartUpdate> = emptyList()
) {

    /**
     * These flags are not constructor parameters, so copy() gives the returned model false for all
     * three.
     */
    var updateNitroOverlay: Boolean = false
    var updatePageHeader: Boolean = false
    var updateRvItems: Boolean = false

    fun rvPayloadsConsumed() {
        rvPayloads = emptyList()
    }

    fun updateRvPayloads(newRvPayloads: List<CartUpdate>): DineHistoryPageModel {

        // DineUtils edits this copy, not this model's rvItems list.
        val updatedRVItems = rvItems.toMutableList()
        val total = mutableListOf<CartUpdate>()
        DineUtils.applyPayloadsToList(newRvPayloads, updatedRVItems)
        // Pending payloads come first, then the new ones, so unconsumed updates survive: 2 pending
        // plus 3 new gives 5.
        total.addAll(rvPayloads)
        total.addAll(newRvPayloads)

        return copy(rvItems = updatedRVItems, rvPayloads = total)
    }

}
