/*
 * Holds three optional tracking lists that Gson reads from the JSON keys rider_ping_list,
 * timer_ping_list and start_stop_interval, and the class is Serializable; a key missing from the
 * JSON leaves its list null.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class RiderTrackingDTO(
    @SerializedName("rider_ping_list")
    @Expose
    val riderPingTrackingList: List<RiderPingTrackingDTO>?,
    @SerializedName("timer_ping_list")
    @Expose
    val timerPingTrackingList: List<TimerPingTrackingDTO>?,
    @SerializedName("start_stop_interval")
    @Expose
    val startStopIntervalList: List<StartStopIntervalTrackingDTO>?
) : Serializable
