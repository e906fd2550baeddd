/*
 * Holds the tracking payloads of a model: three TrackingData lists and an isTracked flag.
 * Subclasses such as BaseSnippetData inherit them. extractAndSaveBaseTrackingData copies one
 * instance's values onto another. The companion builds a standalone anonymous instance from given
 * values.
 */
package com.zomato.ui.lib.organisms

import f.b.b.a.tracking.TrackingHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.uitracking.TrackingData
import java.io.Serializable

abstract class BaseTrackingData : TrackingHolder, Serializable {
    /**
     * With "alternate", Gson fills this list from either "tracking_data" or "tracking". If both
     * appear, the one read last wins.
     */
    @SerializedName(value = "tracking_data", alternate = arrayOf("tracking"))
    @Expose
    override var trackingDataList: List<TrackingData>? = null

    @SerializedName("clever_tap_tracking")
    @Expose
    override var cleverTapTrackingDataList: List<TrackingData>? = null

    @SerializedName("apps_flyer_tracking")
    @Expose
    override var appsFlyerTrackingDataList: List<TrackingData>? = null

    /**
     * Has no Gson annotation, starts false and is carried over by extractAndSaveBaseTrackingData.
     */
    override var isTracked: Boolean = false

    /**
     * Copies references, not list contents, so both objects share the same lists afterwards. Every
     * field here is overwritten, including with null.
     */
    fun extractAndSaveBaseTrackingData(baseTrackingData: BaseTrackingData) {
        this.trackingDataList = baseTrackingData.trackingDataList
        this.cleverTapTrackingDataList = baseTrackingData.cleverTapTrackingDataList
        this.appsFlyerTrackingDataList = baseTrackingData.appsFlyerTrackingDataList
        this.isTracked = baseTrackingData.isTracked
    }

    /**
     * Both hooks return false, so tracking stays on unless a subclass overrides them.
     */
    override fun disableImpressionTracking(): Boolean {
        return false
    }

    override fun disableClickTracking(): Boolean {
        return false
    }

    companion object {

        fun getBaseTrackingDataObject(
            trackingDataList: List<TrackingData>? = null,
            cleverTapTrackingDataList: List<TrackingData>? = null,
            appsFlyerTrackingDataList: List<TrackingData>? = null,
            isTracked: Boolean = false
        ): BaseTrackingData {
            // The anonymous subclass redeclares each property with the passed argument as its
            // initial value.
            return object : BaseTrackingData() {
                override var trackingDataList: List<TrackingData>? = trackingDataList
                override var cleverTapTrackingDataList: List<TrackingData>? = cleverTapTrackingDataList
                override var appsFlyerTrackingDataList: List<TrackingData>? = appsFlyerTrackingDataList
                override var isTracked: Boolean = isTracked
            }
        }
    }
}
