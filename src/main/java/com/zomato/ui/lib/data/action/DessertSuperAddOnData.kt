/*
 * Dessert add-on action made of a header, an order item list and a checkout button. It also
 * extends BaseTrackingData, so it carries that base class's state.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.BaseTrackingData

data class DessertSuperAddOnData(
    @Expose @SerializedName("header") val header: HeaderData?,
    @Expose @SerializedName("order_items") val orderItems: List<OrderItemData>?,
    @Expose @SerializedName("checkout_button") val checkoutButton: CheckoutButtonData?
) : BaseTrackingData(), ActionData
