/*
 * Carries a boxed text snippet whose title, subtitle and background colour come from JSON, plus a
 * spacing configuration for its place in a list.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * spacingConfiguration lacks Expose, so Gson built to require Expose skips it; as a var it can be
 * set after parsing.
 */
data class EditionTextSnippetBoxModel(
    @Expose @SerializedName("title") val titleData: TextData?,
    @Expose @SerializedName("subtitle") val subTitleData: TextData?,
    @Expose @SerializedName("bg_color") val backgroundColor: ColorData?,
    override var spacingConfiguration: SpacingConfiguration?
): UniversalRvData, SpacingConfigurationHolder, Serializable
