/*
 * Immutable snapshot of a suborder cart screen, with mutable flags marking which sections changed;
 * updateRvPayloads applies cart updates to a copied row list.
 */
package com.library.zomato.ordering.dine.suborderCart.data

import app.dine.checkout.cart.model.CartUpdate
import app.dine.suborder.cart.payment.CartButtonBannerData
import com.library.zomato.ordering.dine.DineUtils
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class DineSuborderCartPageModel(
    val nitroOverlayData: NitroOverlayData,
    val rvItems: List<UniversalRvData> = listOf(),
    val bottomButtonData: DineGenericCartButtonData? = null,
    val cartButtonBanner: CartButtonBannerData? = null
) {

    var updateBottomButton: Boolean = false
    var updateRvItems: Boolean = false
    var updateNitroOverlay: Boolean = false
    var updateCartButtonBanner: Boolean = false

    fun updateRvPayloads(newRvPayloads: List<CartUpdate>) : DineSuborderCartPageModel {
        val rvItems = rvItems.toMutableList()
        DineUtils.applyPayloadsToList(newRvPayloads, rvItems)
        // copy() carries only constructor properties, so the returned model's update flags all
        // start as false, and the original list object is left unchanged.
        return this.copy(rvItems = rvItems)
    }
}
