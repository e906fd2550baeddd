/*
 * Model for a cashback value snippet: percentage weight, title and currency from JSON, with
 * spacing assigned outside parsing.
 */
package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * percentageWeight is a nullable Float, so a missing JSON value leaves it null instead of 0, and
 * readers must choose a default.
 */
data class EditionCashbackValueModel(@Expose @SerializedName("percentage_weight") val percentageWeight : Float?,
                                     @Expose @SerializedName("title") val titleData: TextData?,
                                     @Expose @SerializedName("currency") val currencyModel : EditionCurrencyModel?,
                                     override var spacingConfiguration: SpacingConfiguration?) : BaseSnippetData(),
        UniversalRvData, SpacingConfigurationHolder
