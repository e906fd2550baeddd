/*
 * Gson model for the body of a global search response, holding both the food counters and the food
 * items of the result. Each field is read from its snake_case JSON key and stays null when that
 * key is absent, so readers must null-check both.
 */
package com.library.tonguestun.faworderingsdk.globalsearch.api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.tonguestun.faworderingsdk.home.models.FoodCounters

import java.io.Serializable

class GlobalSearchResponseContainer : Serializable {
    @SerializedName("food_counters")
    @Expose
    val foodCounters: FoodCounters? = null

    @SerializedName("food_items")
    @Expose
    val foodItems: FoodItemsContainer? = null
}
