/*
 * Gson-mapped action payload, typed as ActionData, that carries one menu item and up to two
 * buttons.
 */
package com.library.zomato.ordering.nutrition.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionData
import com.zomato.ui.lib.data.button.ButtonData

/**
 * All fields default to null, so a payload lacking button2 or the menu item still parses.
 */
data class NutritionMenuItemSheetActionData(
        @SerializedName("menu_item")
        @Expose
        val menuItem: NutritionMenuItem? = null,

        @SerializedName("button")
        @Expose
        val button: ButtonData? = null,

        @SerializedName("button2")
        @Expose
        val button2: ButtonData? = null

) : ActionData
