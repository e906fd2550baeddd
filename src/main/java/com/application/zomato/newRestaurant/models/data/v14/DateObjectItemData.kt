/*
 * Carries a date split into day, month and time strings, plus the unsplit value from
 * raw_date_time.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Nothing here parses the strings, so the split parts and rawDateTime are never checked against
 * each other.
 */
data class DateObjectItemData(
    @Expose
    @SerializedName("day")
    val day: String?,
    @Expose
    @SerializedName("month")
    val month: String?,
    @Expose
    @SerializedName("time")
    val time: String?,
    @Expose
    @SerializedName("raw_date_time")
    val rawDateTime: String?
) : Serializable
