/*
 * Gson-mapped action payload carrying a predicted latitude and longitude and an address id. Every
 * field is nullable and stays null when its key is absent.
 */
package com.library.zomato.ordering.location.useraddress

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionData

data class PredictedAddressClickActionData(
    @Expose
    @SerializedName("predicted_lat")
    val lat: Double? = null,
    @Expose
    @SerializedName("predicted_lng")
    val lng: Double? = null,
    @Expose
    @SerializedName("address_id")
    val addressId: Int? = null
) : ActionData
