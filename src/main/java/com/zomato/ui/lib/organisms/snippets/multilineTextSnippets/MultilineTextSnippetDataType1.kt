/*
 * Holds the data for a multiline text snippet: a title, three subtitle texts, a rating, an image,
 * a bottom button and a snippet config. The annotated properties take their values from the JSON
 * keys named in their annotations. The unannotated vars for background colour, separator layout,
 * spacing and layout config can be changed after construction. The four spacing getters read from
 * spacingConfiguration, which can be replaced at any time, so they always reflect its current
 * value.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets

import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.snippet.layout.LayoutConfigProvider
import app.ui.snippet.listener.Subtitle2Item
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.snippets.SnippetConfig
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * The separator layout defaults to a LayoutConfigData built from R.dimen.sushi_spacing_page_side.
 * The image and bottom button default to null only when the object is built in code.
 */
data class MultilineTextSnippetDataType1(
    @Expose
    @SerializedName("title")
    override val titleData: TextData?,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData?,
    @Expose
    @SerializedName("subtitle2")
    override val subtitle2Data: TextData?,
    @Expose
    @SerializedName("subtitle3")
    val subtitle3Data: TextData?,
    @Expose
    @SerializedName("rating_snippet")
    val ratingSnippet: RatingSnippetItemData?,
    @Expose
    @SerializedName("image")
    val imageData: ImageData? = null,
    @Expose
    @SerializedName("bottom_button")
    val bottomButtonData: ButtonData? = null,
    @Expose
    @SerializedName("config")
    val snippetConfig: SnippetConfig?,
    override var bgColor: ColorData? = null,
    var separatorConfigData: LayoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_page_side),
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : BaseSnippetData(),
    UniversalRvData,
    ActionHolder,
    Subtitle2Item,
    SpacingConfigurationHolder,
    BackgroundColorItem,
    LayoutConfigProvider {
    /**
     * Returns 0 when spacingConfiguration is null. For example, a configuration with bottomSpacing
     * 16 yields 16 here.
     */
    override val bottomSpacing: Int get() {
        return (spacingConfiguration?.bottomSpacing ?: 0)
    }

    /**
     * Uses the same null-to-0 fallback as bottomSpacing, applied to the left side.
     */
    override val leftSpacing: Int get() {
        return (spacingConfiguration?.leftSpacing ?: 0)
    }

    /**
     * The right side also falls back to 0 when no configuration is set.
     */
    override val rightSpacing: Int get() {
        return (spacingConfiguration?.rightSpacing ?: 0)
    }

    /**
     * The top side follows the same rule, so a null configuration gives 0 on all four sides.
     */
    override val topSpacing: Int get() {
        return (spacingConfiguration?.topSpacing ?: 0)
    }
}
