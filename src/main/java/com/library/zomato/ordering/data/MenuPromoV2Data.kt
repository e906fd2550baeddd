/*
 * Pairs a promo at a given index with optional tag styling and layout settings, on top of
 * MenuPromoData.
 */
package com.library.zomato.ordering.data

import com.library.zomato.ordering.menucart.rv.data.MenuPromoData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.config.LayoutConfigData

/**
 * Overrides promo, index and tracked and passes the same values to the base constructor.
 */
data class MenuPromoV2Data(
    val tagData: TagData? = null,
    override val promo: OrderPromo,
    override val index: Int,
    override var tracked: Boolean = false,
    val layoutConfigData: LayoutConfigData = LayoutConfigData()
    ) : MenuPromoData(promo, index, tracked)
