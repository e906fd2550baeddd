/*
 * Describes one slider snippet read by Gson: its title, its current value, its range and step
 * settings, and a weight, each nullable when the JSON leaves the key out. Through UniversalRvData
 * and SpacingConfigurationHolder it can sit in a recycler list whose gaps are read from
 * spacingConfiguration.
 */
package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.snippet.listener.TitleHolder

/**
 * spacingConfiguration has no SerializedName or Expose annotation and is a var, so it can be set
 * after parsing. The "value" key here fills sliderValueData, apart from the "value" key inside the
 * slider properties.
 */
data class EditionSliderModel(@SerializedName("title")
                              @Expose
                              override val titleData: TextData?,
                              @SerializedName("value")
                              @Expose
                              val sliderValueData: EditionSliderValue?,
                              @SerializedName("slider")
                              @Expose
                              val sliderProperties: EditionSliderPropertiesModel?,
                              @SerializedName("weight")
                              @Expose
                              val sliderWeight: Float?,
                              override var spacingConfiguration: SpacingConfiguration?):
    BaseSnippetData(), TitleHolder, UniversalRvData, SpacingConfigurationHolder
