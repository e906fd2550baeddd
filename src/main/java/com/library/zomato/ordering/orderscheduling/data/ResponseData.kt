/*
 * Carries a whole scheduling response: header, positive and negative buttons, styling config and
 * the top-level ScheduleData list. Its tracking lists and flag make it usable wherever a
 * TrackingHolder is expected.
 */
package com.library.zomato.ordering.orderscheduling.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.uitracking.TrackingData
import f.b.b.a.tracking.TrackingHolder
import java.io.Serializable

data class ResponseData(
    @SerializedName("header")
    @Expose
    val header: HeaderData?,
    @SerializedName("positive_button")
    @Expose
    val primaryButton: ButtonData?,
    @SerializedName("negative_button")
    @Expose
    val secondaryButton: ButtonData?,
    @SerializedName("config")
    @Expose
    val config: OrderScheduleConfigData?,
    @SerializedName("items")
    @Expose
    val items: List<ScheduleData>?,
    @SerializedName("tracking_data")
    @Expose
    override val trackingDataList: List<TrackingData>?,
    override val cleverTapTrackingDataList: List<TrackingData>?,
    override val appsFlyerTrackingDataList: List<TrackingData>?,
    override var isTracked: Boolean = false
) : Serializable, TrackingHolder {

    /**
     * Both overrides return false, so neither click nor impression tracking is turned off for this
     * response.
     */
    override fun disableClickTracking(): Boolean = false

    override fun disableImpressionTracking(): Boolean = false
}
