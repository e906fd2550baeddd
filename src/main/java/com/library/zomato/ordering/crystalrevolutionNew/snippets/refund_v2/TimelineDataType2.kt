/*
 * Holds a Gson-mapped, serializable list item that pairs an optional header, footer, timeline
 * content and bottom separator with collapse and expand flags. It also reports its impression:
 * shouldTrack stays true until trackImpression sets isTracked and hands the item to the bridge's
 * tracking handler.
 */
package com.library.zomato.ordering.crystalrevolutionNew.snippets.refund_v2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.FooterType2
import com.zomato.ui.lib.organisms.snippets.accordion.type1.Header
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.lib.uitracking.TrackingData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.rv.data.ImpressionTrackable
import app.core.state.AppBridgeHolder
import f.b.b.a.tracking.TrackingHolder
import java.io.Serializable

/**
 * Only the annotated properties map to JSON keys; cleverTapTrackingDataList,
 * appsFlyerTrackingDataList, spacingConfiguration and isTracked carry no SerializedName.
 */
data class TimelineDataType2(
    @Expose @SerializedName("is_collapsible") var isCollapsible: Boolean? = false,
    @Expose @SerializedName("is_expanded") var isExpanded: Boolean? = true,
    @Expose @SerializedName("header") val header: Header? = null,
    @Expose @SerializedName("footer") val footer: FooterType2? = null,
    @Expose @SerializedName("content") val content: TimelineDataType1? = null,
    @Expose @SerializedName("bottom_separator") val bottomSeparator: SnippetConfigSeparatorType? = null,


    override var spacingConfiguration: SpacingConfiguration? = null,
    @Expose @SerializedName("tracking_data") override val trackingDataList: List<TrackingData>?,
    override val cleverTapTrackingDataList: List<TrackingData>?,
    override val appsFlyerTrackingDataList: List<TrackingData>?,
    override var isTracked: Boolean = false
) : CustomRecyclerViewData(16), Serializable, TrackingHolder, SpacingConfigurationHolder, UniversalRvData,
    ImpressionTrackable {

    /**
     * The four spacing getters add no logic and return the supertype's implementation unchanged.
     */
    override val bottomSpacing: Int get() = super.bottomSpacing

    override val leftSpacing: Int get() = super.leftSpacing

    override val rightSpacing: Int get() = super.rightSpacing

    override val topSpacing: Int get() = super.topSpacing

    override fun disableClickTracking() = false

    override fun disableImpressionTracking() = false

    /**
     * Impression tracking is gated on the isTracked flag, which only trackImpression sets to true
     * in the shown code.
     */
    override fun shouldTrack() = !isTracked

    override fun trackImpression(position: Int) {
        // The flag is set before the call, so the item counts as tracked even when bridge or
        // trackingHandler is null and nothing is sent.
        isTracked = true
        // The safe calls skip reporting when no bridge or handler is present; otherwise the item
        // is passed with three empty attribute maps.
        AppBridgeHolder.bridge?.trackingHandler?.trackWithAttributes(this, emptyMap(), emptyMap(), emptyMap())
    }

}
