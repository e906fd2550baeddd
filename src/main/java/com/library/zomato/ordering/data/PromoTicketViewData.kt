/*
 * Extends MenuPromoData for a promo ticket by adding a click action and a layout config. It passes
 * promo, index and tracked up to the parent, and layoutConfigData defaults to a new
 * LayoutConfigData.
 */
package com.library.zomato.ordering.data

import com.library.zomato.ordering.menucart.rv.data.MenuPromoData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.config.LayoutConfigData

data class PromoTicketViewData(
    override val promo: OrderPromo,
    override val index: Int,
    override var tracked: Boolean = false,
    val clickAction: ActionItemData? = null,
    val layoutConfigData: LayoutConfigData = LayoutConfigData()
) : MenuPromoData(promo, index, tracked)
