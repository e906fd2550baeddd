/*
 * Adapts the ordering module's delivery instruction model into a cart section read from
 * "delivery_instruction". The field stays null when that key is absent.
 */
package com.zomato.library.nutrition.pages.cart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.menucart.models.CartDeliveryInstructionData

data class NutritionCartDeliveryInstructionData(
    @SerializedName("delivery_instruction")
    @Expose
    val deliveryInstructionData: CartDeliveryInstructionData? = null
) : BaseNutritionCartSection()
