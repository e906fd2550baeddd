/*
 * One food item in a search result: its id and its attributes object, both read by Gson from the
 * JSON and null when absent.
 */
package com.library.tonguestun.faworderingsdk.globalsearch.api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class SearchFoodItem : Serializable {
    @SerializedName("attributes")
    @Expose
    val attributes: SearchFoodItemAttribute? = null

    @SerializedName("id")
    @Expose
    val id: String? = null
}
