/*
 * Maps eight JSON keys to nullable icon strings, one for each restaurant detail section such as
 * cuisine, timing or parking, so Gson can fill them and the object can be passed as Serializable.
 */
package com.zomato.restaurantkit.newRestaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SectionIcon(
        @SerializedName("establishment_type")
        @Expose
        val establishmentType: String?,
        @SerializedName("cuisine")
        @Expose
        val cuisine: String?,
        @SerializedName("bank_offers")
        @Expose
        val bankOffer: String?,
        @SerializedName("timing_info")
        @Expose
        val timingInfo: String?,
        @SerializedName("website")
        @Expose
        val website: String?,
        @SerializedName("happy_hours")
        @Expose
        val happyHours: String?,
        @SerializedName("known_for")
        @Expose
        val knownFor: String?,
        @SerializedName("parking")
        @Expose
        val parking: String?
) : Serializable
