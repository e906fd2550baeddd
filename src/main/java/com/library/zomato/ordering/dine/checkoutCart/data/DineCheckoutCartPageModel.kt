/*
 * Holds one snapshot of cart page state: the overlay, an optional header, the list items and
 * pending list updates, plus flags marking which parts changed.
 */
package com.library.zomato.ordering.dine.checkoutCart.data

import app.dine.checkout.cart.model.CartUpdate
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.commons.snippets.gradientBanner.ZDineGradientBannerData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class DineCheckoutCartPageModel constructor(
    val nitroOverlayData: NitroOverlayData,
    var pageHeaderData: ZDineGradientBannerData? = null,
    val rvItems: List<UniversalRvData> = emptyList(),
    var rvPayloads: List<CartUpdate> = emptyList(),

){

    /**
     * These flags are declared in the body, so copy() never carries them over. Every copy starts
     * with all three set to false.
     */
    var updatePageHeader = false
    var updateNitroOverlay = false
    var updateRvItems = false

    fun rvDataPayloadConsumed(){
        rvPayloads = emptyList()
    }

    fun updateDataRvPayloads(newRvPayloads: List<CartUpdate>): DineCheckoutCartPageModel{
        val finalList = rvItems.toMutableList()
        val payloadList = mutableListOf<CartUpdate>()
        DineUtils.applyPayloadsToList(newRvPayloads, finalList)
        // Pending payloads accumulate until rvDataPayloadConsumed empties them. For example,
        // existing [a] plus new [b, c] gives [a, b, c].
        payloadList.addAll(rvPayloads)
        payloadList.addAll(newRvPayloads)
        return copy(
            rvItems = finalList,
            rvPayloads = payloadList
        )
    }

}
