/*
 * Gson model for a scheduling-time response: a status, a message and a nested ResponseData
 * payload. It also carries tracking lists through TrackingHolder so that tracking code can read
 * the lists and mark the response as tracked.
 */
package com.library.zomato.ordering.orderscheduling.data

import f.b.b.a.tracking.TrackingHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.uitracking.TrackingData
import java.io.Serializable

/**
 * Of the tracking lists, only trackingDataList has a JSON key. isTracked is the only mutable field
 * and starts as false.
 */
data class SchedulingTimeResponseData(
        @Expose @SerializedName("message") val message: String?,
        @Expose @SerializedName("status") val status: String?,
        @Expose @SerializedName("response") val responseData: ResponseData?,
        @Expose @SerializedName("tracking_data") override val trackingDataList: List<TrackingData>?,
        override val cleverTapTrackingDataList: List<TrackingData>?,
        override val appsFlyerTrackingDataList: List<TrackingData>?,
        override var isTracked: Boolean = false) : Serializable, TrackingHolder {
    /**
     * Returning false from both overrides leaves click and impression tracking enabled.
     */
    override fun disableClickTracking(): Boolean {
        return false
    }

    override fun disableImpressionTracking(): Boolean {
        return false
    }
}
