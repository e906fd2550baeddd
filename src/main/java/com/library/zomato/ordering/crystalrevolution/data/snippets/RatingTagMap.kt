/*
 * Holds five nullable integer lists read from the JSON keys "1" through "5".
 */
package com.library.zomato.ordering.crystalrevolution.data.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A key missing from the JSON leaves its list null, so callers must handle null for each entry.
 */
data class RatingTagMap(
    @Expose @SerializedName("1") val tag1Map: ArrayList<Int>?,
    @Expose @SerializedName("2") val tag2Map: ArrayList<Int>?,
    @Expose @SerializedName("3") val tag3Map: ArrayList<Int>?,
    @Expose @SerializedName("4") val tag4Map: ArrayList<Int>?,
    @Expose @SerializedName("5") val tag5Map : ArrayList<Int>?
) : Serializable
