/*
 * Recycler row model for a bill line that carries a list of order items to show in a popup. The
 * primary constructor takes values that are already resolved, while the secondary constructor
 * derives them all from a single OrderItem.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import app.ui.SpanTextUtils
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.OrderItem
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class CartClickableBillItemData(
    val title: String,
    val originalCost: String,
    val cost: String,
    val titleColor: Int,
    val originalCostColor: Int,
    val costColor: Int,
    val billItemType: String,
    val popupData: ArrayList<OrderItem>,
    val bgColor: Int,
    val priceLeftImage: ImageData?
) : UniversalRvData {
    /**
     * Defaults let the caller pass only the bill: popupData becomes a one-item list holding that
     * bill, the name and cost colour strings are parsed, and bgColor falls back to the cart bill
     * background. originalCostColor defaults to sushi_red_500, and a null actualDisplayCost
     * becomes an empty string.
     */
    constructor(
        bill: OrderItem,
        popupData: ArrayList<OrderItem> = arrayListOf(bill),
        nameTextColor: Int = SpanTextUtils.parseColorSafe(bill.itemNameColor),
        originalCostColor: Int = ResourceHelper.getColor(R.color.sushi_red_500),
        costColor: Int = SpanTextUtils.parseColorSafe(bill.displayCostColor),
        bgColor: Int = SpanTextUtils.parseColorOr(bill.bgColor, ResourceHelper.getColor(R.color.cart_bill_background))
    ) : this(bill.item_name, bill.actualDisplayCost ?: "", bill.display_cost, nameTextColor, originalCostColor, costColor, bill.type, popupData, bgColor, bill.priceLeftImage)
}
