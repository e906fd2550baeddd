package com.library.zomato.ordering.data

import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import com.zomato.ui.atomiclib.data.interfaces.common.ActionHolder
import com.zomato.ui.atomiclib.data.interfaces.common.BackgroundColorItem

import java.io.Serializable

/**
 * Adapts PromoHeaderData into a list row; bgColor is overridden so BackgroundColorItem can read
 * and change it.
 */
data class PromoHeaderDataWrapper(
    var promoHeaderData: PromoHeaderData? = null,
    override var bgColor: ColorData? = null
) : Serializable, UniversalRvData, ActionHolder, BackgroundColorItem
