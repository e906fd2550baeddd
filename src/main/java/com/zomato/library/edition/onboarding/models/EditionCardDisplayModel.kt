/*
 * Model for an onboarding card snippet in a recycler list. Gson fills its ribbon overlay,
 * background color, gradient, image, subtitle, title, description and accept button from the JSON
 * keys named in each SerializedName. spacingConfiguration has neither Expose nor SerializedName,
 * so list code assigns it after parsing.
 */
package com.zomato.library.edition.onboarding.models

import app.ui.snippet.listener.SubtitledItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * titleData and subtitleData override SubtitledItem, so code holding a SubtitledItem reads these
 * same values. As a data class, equals and hashCode include the mutable spacingConfiguration, so
 * setting spacing changes equality.
 */
data class EditionCardDisplayModel(@Expose
                                   @SerializedName("ribbon_overlay") val ribbonData: EditionRibbonModel?,
                                   @Expose @SerializedName("bg_color") val bgColor: ColorData?,
                                   @Expose @SerializedName("gradient") val gradientModel: EditionGradientModel?,
                                   @Expose @SerializedName("image") val imageCard: ImageData?,
                                   @Expose @SerializedName("subtitle") override val subtitleData: TextData?,
                                   @Expose @SerializedName("title") override val titleData: TextData?,
                                   @Expose @SerializedName("description") val descriptionData: TextData?,
                                   @Expose @SerializedName("button_accept") val buttonData: ButtonData?,
                                   override var spacingConfiguration: SpacingConfiguration?) : BaseSnippetData(),
        SubtitledItem, UniversalRvData, SpacingConfigurationHolder
