/*
 * Models one notification action button. Gson reads it only through
 * NotificationActionJsonDeserializer, which fills the title and both click actions but leaves
 * trackingParams null.
 */
package com.zomato.notifications.notification.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.notifications.notification.parser.NotificationActionJsonDeserializer
import java.io.Serializable
import java.util.HashMap

@JsonAdapter(NotificationActionJsonDeserializer::class)
data class NotificationAction(
        @SerializedName("text")
        @Expose val title: String? = null,
        @SerializedName("click_action")
        @Expose val primaryAction: Any? = null,
        @SerializedName("secondary_click_action")
        @Expose val secondaryAction: Any? = null,
        @SerializedName("track_params")
        @Expose
        val trackingParams: HashMap<String, String>? = null): Serializable{
    /**
     * These are the JSON keys shared with the deserializer; the first four match the
     * SerializedName values above, so renaming one means changing both.
     */
    companion object {
        const val TITLE = "text"
        const val PRIMARY_CLICK_ACTION = "click_action"
        const val SECONDARY_CLICK_ACTION = "secondary_click_action"
        const val TRACK_PARAMS = "track_params"
        const val NOTIF_ACTION = "notif_action"
    }
}
