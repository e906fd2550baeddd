/*
 * Holds a cart bill section as a nullable list of item rows read from the JSON key "items".
 */
package com.zomato.library.nutrition.pages.cart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NutritionCartBillSection(
    @SerializedName("items")
    @Expose
    val items: List<NutritionCartBillSectionItem>? = null,
) : BaseNutritionCartSection()
