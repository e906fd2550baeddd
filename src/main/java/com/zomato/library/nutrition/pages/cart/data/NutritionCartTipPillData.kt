/*
 * One tip choice parsed by Gson, pairing a display title with a numeric tip value, and
 * Serializable so Java serialization can carry it.
 */
package com.zomato.library.nutrition.pages.cart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class NutritionCartTipPillData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("value")
    @Expose
    val value: Double? = null
) : Serializable
