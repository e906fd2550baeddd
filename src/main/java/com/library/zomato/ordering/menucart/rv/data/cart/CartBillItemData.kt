/*
 * Recycler row model for one bill line, holding title, original and current cost strings and
 * already-resolved colour ints.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * When no bgColor is passed, ResourceHelper looks up the cart bill background colour each time an
 * instance is built.
 */
class CartBillItemData(
    val title: String,
    val originalCost: String,
    val cost: String,
    val titleColor: Int,
    val originalCostColor: Int,
    val costColor: Int,
    val billItemType: String,
    val savingBgColor: Int,
    val orderItemsSaving: Boolean = false,
    val bgColor: Int = ResourceHelper.getColor(R.color.cart_bill_background)
) : UniversalRvData
