/*
 * Serializable pair of nullable start and stop timestamps, which Gson maps under their property
 * names.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import java.io.Serializable

@Keep
data class StartStopIntervalTrackingDTO(
    @Expose
    val startTimestamp: Long?,
    @Expose
    val stopTimeStamp: Long?
) : Serializable
