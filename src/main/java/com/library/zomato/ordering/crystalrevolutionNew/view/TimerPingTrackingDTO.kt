/*
 * Serializable, Gson-exposed record of a ping time and whether MQTT and the network were
 * connected.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import com.google.gson.annotations.Expose

import java.io.Serializable

data class TimerPingTrackingDTO(
    @Expose
    val timestamp: Long?,
    @Expose
    val isMqttConnected: Boolean?,
    @Expose
    val isNetworkConnected: Boolean?
) : Serializable
