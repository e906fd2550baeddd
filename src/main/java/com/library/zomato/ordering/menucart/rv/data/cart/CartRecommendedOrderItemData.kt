/*
 * Recommended item row that reuses every CartOrderItemData field and behaviour, forwarding its
 * constructor arguments positionally in the same order.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.OrderItem
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.TagData

/**
 * Only thirteen arguments are forwarded, so isDisableStepper stays false and shouldShowStepper,
 * shouldShowTotalPrice and atleastOneOrderItemHasIcon stay true; to change them, set those vars
 * after construction. These parameters are not val, so the only properties are the parent's.
 */
class CartRecommendedOrderItemData(orderItem: OrderItem,
                                   currency: String,
                                   currencySuffix: Boolean,
                                   goldApplied: Boolean,
                                   goldOfferText: String? = null,
                                   showImage: Boolean = false,
                                   showTotalPrice: Boolean = true,
                                   bgColor: ColorData? = null,
                                   showNotOnGoldTag: Boolean = false,
                                   tags: List<TagData>? = null,
                                   showOfferText: Boolean = false,
                                   goldBrandingText: String? = null,
                                   isSuperAdOnAndQuantityZero : Boolean? = false) : CartOrderItemData(
        orderItem,
        currency,
        currencySuffix,
        goldApplied,
        goldOfferText,
        showImage,
        showTotalPrice,
        bgColor,
        showNotOnGoldTag,
        tags,
        showOfferText,
        goldBrandingText,
        isSuperAdOnAndQuantityZero)
