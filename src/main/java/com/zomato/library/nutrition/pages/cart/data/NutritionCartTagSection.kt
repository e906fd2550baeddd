/*
 * Holds one optional tag, parsed by Gson from the "tag" key, as one kind of
 * BaseNutritionCartSection.
 */
package com.zomato.library.nutrition.pages.cart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.TagData

data class NutritionCartTagSection(
    @SerializedName("tag")
    @Expose
    val tag: TagData? = null
) : BaseNutritionCartSection()
