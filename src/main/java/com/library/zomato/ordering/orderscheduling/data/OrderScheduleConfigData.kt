/*
 * Pairs separate ConfigData styling for the header level and the item level of the schedule;
 * either stays null when its JSON key is absent.
 */
package com.library.zomato.ordering.orderscheduling.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class OrderScheduleConfigData : Serializable {
    @SerializedName("header_config")
    @Expose
    val headerConfigData: ConfigData? = null

    @SerializedName("item_config")
    @Expose
    val itemConfigData: ConfigData? = null
}
