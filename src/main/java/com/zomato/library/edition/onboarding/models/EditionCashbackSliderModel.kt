/*
 * Model for a cashback slider snippet: a stroke color and top and bottom sections, each with its
 * own background and item list, mapped from JSON by Gson.
 */
package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Either section stays null when its key is absent. spacingConfiguration carries no JSON key, so
 * it is set by list code.
 */
data class EditionCashbackSliderModel(@Expose @SerializedName("stroke_color") val strokeColor: ColorData?,
                                      @Expose @SerializedName("top_section") val topSection: EditionCashbackSliderSectionModel?,
                                      @Expose @SerializedName("bottom_section") val bottomSection: EditionCashbackSliderSectionModel?,
                                      override var spacingConfiguration: SpacingConfiguration?) : BaseSnippetData(),
        UniversalRvData, SpacingConfigurationHolder
