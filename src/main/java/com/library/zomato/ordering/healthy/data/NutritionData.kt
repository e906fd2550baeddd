/*
 * Gson model grouping a calorie tag, NutrientsData rows and disclaimer text; calorie is read from
 * either the "calorie" or the "calories" JSON key.
 */
package com.library.zomato.ordering.healthy.data

import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.molecules.TextImageTagData
import java.io.Serializable

data class NutritionData(
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName(value = "calorie", alternate = ["calories"])
    val calorie: TextImageTagData?,
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("nutrients")
    val nutrients: List<NutrientsData>?,
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName("disclaimer_text")
    val disclaimerText: TextData?
): Serializable
