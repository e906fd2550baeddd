/*
 * Network model for a text snippet with a title, one subtitle and a background colour, read from
 * JSON by Gson, which also exposes its spacing as four plain integers through the spacing holder
 * interface.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import app.ui.recycler.decor.BackgroundColorItem
import java.io.Serializable

data class TextSnippetType5Data(
    @Expose @SerializedName("title")
    val titleData: TextData?,
    @Expose @SerializedName("subtitle1")
    val subtitle1Data: TextData?,
    @Expose @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
        override var spacingConfiguration: SpacingConfiguration? = null
) : Serializable, SpacingConfigurationHolder, BackgroundColorItem {

    /**
     * Each side falls back to 0 when no configuration is set, and the four getters follow the same
     * pattern.
     */
    override val bottomSpacing: Int
        get() = (spacingConfiguration?.bottomSpacing ?: 0)

    override val leftSpacing: Int
        get() = (spacingConfiguration?.leftSpacing ?: 0)

    override val rightSpacing: Int
        get() = (spacingConfiguration?.rightSpacing ?: 0)

    override val topSpacing: Int
        get() = (spacingConfiguration?.topSpacing ?: 0)
}
