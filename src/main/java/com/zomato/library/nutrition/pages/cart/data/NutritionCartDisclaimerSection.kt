/*
 * Carries a cart disclaimer section whose only content is a nullable title text read from "title".
 */
package com.zomato.library.nutrition.pages.cart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData

data class NutritionCartDisclaimerSection(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
) : BaseNutritionCartSection()
