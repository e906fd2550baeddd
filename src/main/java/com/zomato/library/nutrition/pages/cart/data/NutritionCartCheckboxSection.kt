/*
 * Wraps one nullable checkbox, read from the JSON key "checkbox", as a single cart section.
 */
package com.zomato.library.nutrition.pages.cart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.checkbox.CheckBoxData

data class NutritionCartCheckboxSection(
    @SerializedName("checkbox")
    @Expose
    val checkbox: CheckBoxData? = null
) : BaseNutritionCartSection()
