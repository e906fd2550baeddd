/*
 * Gson model that wraps the food items of a global search result under the JSON key "data"; data
 * stays null when that key is missing.
 */
package com.library.tonguestun.faworderingsdk.globalsearch.api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class FoodItemsContainer : Serializable {
    @SerializedName("data")
    @Expose
    val data: List<SearchFoodItem>? = null
}
