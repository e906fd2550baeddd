package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

// Top, bottom, left and right spacing come from SpacingConfigurationHolder's default implementations.
data class AccordionSnippetDataType1(
    @Expose @SerializedName("header") val header: Header? = null,
    @Expose @SerializedName("footer") val footer: Footer? = null,
    @Expose @SerializedName("is_expanded") var isExpanded: Boolean? = null,
    @Expose @SerializedName("content") val content: Content? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
) : BaseTrackingData(), UniversalRvData, SpacingConfigurationHolder
