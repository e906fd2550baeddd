/*
 * A Gson model pairing a polling configuration with a current state string and a map of named
 * per-state display data.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.polling.PollDataConfig
import java.io.Serializable
import java.util.HashMap

data class CallServerData(
    @Expose @SerializedName("poll_config") val pollConfig: PollDataConfig? = null,
    @Expose @SerializedName("current_state") val currentState: String? = null,
    @Expose @SerializedName("states") val states: HashMap<String, CallServerStateData>? = null
) : Serializable
