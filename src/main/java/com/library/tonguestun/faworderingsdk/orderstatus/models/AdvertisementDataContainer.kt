/*
 * Wraps the advertisement list found under the JSON key data; a missing key leaves the list null
 * rather than empty.
 */
package com.library.tonguestun.faworderingsdk.orderstatus.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AdvertisementDataContainer(

    @Expose
    @SerializedName("data")
    val advertisements: ArrayList<Advertisement>? = null

) : Serializable
