package com.zomato.ui.lib.data.ads.admob

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The payload of an ad of type "google": the ad unit to load native ads from.
 */
data class GoogleAdMobData(
    @SerializedName("ad_id") @Expose val adId: String? = null
) : Serializable
