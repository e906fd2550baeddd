/*
 * Gson model for polling settings: whether polling is required, as an Int, and the delay in
 * seconds, read from either poll_delay or polling_time.
 */
package com.library.zomato.ordering.polling

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.dine.commons.ApiActionDataWithState
import java.io.Serializable

data class PollDataConfig(
    @SerializedName("poll_required") @Expose val pollRequired: Int? = null,
    @SerializedName(value = "poll_delay", alternate = ["polling_time"])
    @Expose
    val pollDelayInSeconds: Long? = null
) : ApiActionDataWithState(), Serializable
