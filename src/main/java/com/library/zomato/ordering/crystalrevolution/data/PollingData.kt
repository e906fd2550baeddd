/*
 * Carries one polling_time value read from JSON; pollingTime is null when that key is missing.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PollingData(
    @SerializedName("polling_time") @Expose val pollingTime: Long?
) : Serializable
