/*
 * Model whose food_counters key holds a FoodCounters wrapper; the default null allows constructing
 * it with no arguments.
 */
package com.library.tonguestun.faworderingsdk.home.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RenteNixData(
    @SerializedName("food_counters")
    @Expose
    val foodCounters: FoodCounters? = null
): Serializable
