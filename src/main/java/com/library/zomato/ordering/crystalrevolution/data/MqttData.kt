/*
 * Wraps the channel parsed from the subscriber_channel key and is Serializable so it can sit
 * inside a serialized OrderDetails.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.polling.SubscriberChannel
import java.io.Serializable

data class MqttData(
    @Expose @SerializedName("subscriber_channel") val subscriberChannel: SubscriberChannel?
) : Serializable
