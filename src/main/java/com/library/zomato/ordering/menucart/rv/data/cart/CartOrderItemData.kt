/*
 * Describes one cart line item row: the order item plus currency, gold, tag, image, price and
 * stepper display flags, as UniversalRvData with a changeable BackgroundColorItem background. The
 * var fields let the row be changed in place after it is built.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.OrderItem
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.BackgroundColorItem
open class CartOrderItemData(var orderItem: OrderItem,
                        val currency: String,
                        val currencySuffix: Boolean,
                        val goldApplied: Boolean,
                        val goldOfferText: String?=null,
                        val showImage: Boolean=false,
                        val showTotalPrice: Boolean=true,
                        override var bgColor: ColorData?=null,
                        val showNotOnGoldTag: Boolean = false,
                        val tags: List<TagData>?=null,
                        val showOfferText: Boolean = false,
                        val goldBrandingText: String?=null,
                        var isSuperAdOnAndQuantityZero : Boolean? = false,
                        var isDisableStepper: Boolean? = false,
                        var shouldShowStepper: Boolean = true,
                        var shouldShowTotalPrice:Boolean = true,
                        var atleastOneOrderItemHasIcon: Boolean = true): UniversalRvData, BackgroundColorItem {
    /**
     * Not a constructor argument, so it starts false for every instance and must be set
     * afterwards.
     */
    var isEmulatingRailItem : Boolean? = false

    /**
     * These are two singletons with no members, so a receiver can tell them apart only by which
     * object it gets.
     */
    object EnableStepperTapPayload
    object DisableStepperTapPayload
}
