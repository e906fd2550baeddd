/*
 * Action payload carrying a map point; either coordinate may be null when absent from JSON.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MapActionData(
        @SerializedName("latitude")
        @Expose
        val latitude: Double?,
        @SerializedName("longitude")
        @Expose
        val longitude: Double?): ActionData
