/*
 * Gson model grouping a GPS message, map data, a confirm button and a map footer, each nullable;
 * it is distinct from the rv LocationData base that the form items extend.
 */
package com.library.zomato.ordering.order.address.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.map.MapData
import app.address.model.LocationMapFooter

class LocationData {
    @Expose
    @SerializedName("gps_message_data")
    var gpsMessageData: MessageData? = null

    @Expose
    @SerializedName("map_data")
    var mapData: MapData? = null

    /**
     * Declared val, so only Gson's reflection sets it.
     */
    @Expose
    @SerializedName("confirm_button")
    val confirmButton: ButtonData? = null

    @Expose
    @SerializedName("location_map_footer")
    val locationMapFooter: LocationMapFooter? = null
}
