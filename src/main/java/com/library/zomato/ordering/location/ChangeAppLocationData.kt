/*
 * A Serializable Gson payload that pairs an optional ZomatoLocation under "location" with optional
 * postback_params text; both default to null.
 */
package com.library.zomato.ordering.location

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.location.model.ZomatoLocation
import java.io.Serializable

data class ChangeAppLocationData(@SerializedName("location") @Expose val zomatoLocation :
ZomatoLocation? = null, @SerializedName("postback_params") @Expose val postbackParams : String? =
        null) : Serializable
