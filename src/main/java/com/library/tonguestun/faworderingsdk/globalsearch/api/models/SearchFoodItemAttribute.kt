/*
 * Search-result attributes that carry everything MenuItemAttribute holds, plus renteNixId read
 * from "food_counter_id", which is null when absent.
 */
package com.library.tonguestun.faworderingsdk.globalsearch.api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.tonguestun.faworderingsdk.menu.api.models.MenuItemAttribute

class SearchFoodItemAttribute : MenuItemAttribute() {
    @SerializedName("food_counter_id")
    @Expose
    val renteNixId: String? = null
}
