/*
 * Holds a snippet's gradient, title, subtitle and corner radii, which Gson reads from the JSON
 * keys named in each @SerializedName, along with a spacing setting. The model exposes these values
 * through the list-item, spacing-holder and subtitled-item interfaces it implements.
 */
package com.zomato.library.edition.misc.models

import app.ui.snippet.listener.SubtitledItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.onboarding.models.EditionGradientModel
import com.zomato.ui.lib.data.CornerRadiusData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class EditionGradientTextModel(
    @Expose
    @SerializedName("gradient")
    val gradientModel: EditionGradientModel?,

    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData?,

    @Expose
    @SerializedName("title")
    override val titleData: TextData?,

    @Expose
    @SerializedName("corners")
    val cornerRadiusModel: CornerRadiusData,

    override var spacingConfiguration: SpacingConfiguration?

) :
    UniversalRvData,
    SpacingConfigurationHolder,
    SubtitledItem,
    BaseSnippetData()
