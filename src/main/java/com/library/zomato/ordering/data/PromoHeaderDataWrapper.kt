/*
 * Wraps a PromoHeaderData with a background color so it can be a recycler list item. It has no
 * JSON annotations, and bgColor overrides a property inherited from its interfaces.
 */
package com.library.zomato.ordering.data

import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.BackgroundColorItem

import java.io.Serializable

data class PromoHeaderDataWrapper(
    var promoHeaderData: PromoHeaderData? = null,
    override var bgColor: ColorData? = null
) : Serializable, UniversalRvData, ActionHolder, BackgroundColorItem
