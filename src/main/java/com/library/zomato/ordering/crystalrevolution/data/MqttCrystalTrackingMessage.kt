package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Mqtt crystal tracking message wrapping the order tracking payload.
 *
 * @param mqttCrystalTrackingMessagePayload MqttCrystalTrackingMessagePayload mqtt crystal tracking message payload.
 *
 */
data class MqttCrystalTrackingMessage(@SerializedName("order_tracking") @Expose val mqttCrystalTrackingMessagePayload: MqttCrystalTrackingMessagePayload?)
