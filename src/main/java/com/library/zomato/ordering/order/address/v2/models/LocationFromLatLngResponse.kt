/*
 * Gson reply model carrying status, message, a location, UI and pin message data, and title,
 * subtitle and footer; every field is nullable and mutable.
 */
package com.library.zomato.ordering.order.address.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.location.model.ZomatoLocation
import java.io.Serializable

/**
 * Java serialization of an instance needs every non-null field type to be Serializable too,
 * including the nested models.
 */
class LocationFromLatLngResponse : Serializable {
    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("location")
    @Expose
    var location: ZomatoLocation? = null

    @SerializedName("ui_data")
    @Expose
    var uiData: UIData? = null

    @SerializedName("pin_message_data")
    @Expose
    var pinMessageData: MessageData? = null

    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("footer_data")
    @Expose
    var footerData: FooterData? = null

    @SerializedName("subtitle")
    @Expose
    var subtitle: String? = null
}
