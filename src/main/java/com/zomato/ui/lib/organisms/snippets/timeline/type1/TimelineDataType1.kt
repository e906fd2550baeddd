package com.zomato.ui.lib.organisms.snippets.timeline.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.Timeline
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

// Spacing getters come from the default implementations in SpacingConfigurationHolder.
data class TimelineDataType1(
    @Expose
    @SerializedName("is_expanded")
    var isExpanded: Boolean? = false,
    @Expose
    @SerializedName("timeline")
    val timeline: List<Timeline>? = null,
    @Expose
    @SerializedName("right_icon")
    val rightIcon: IconData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseTrackingData(), SpacingConfigurationHolder, UniversalRvData {
    /** The payload of a rebind that only collapses an expanded timeline. */
    companion object
}
