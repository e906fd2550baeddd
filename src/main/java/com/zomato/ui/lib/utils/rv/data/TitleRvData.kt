/*
 * Holds the data for a title row in a recycler list: a title, a subtitle, a background colour,
 * vertical subtitles, an optional button, image and layout settings. Only title, subtitle,
 * bg_color and vertical_subtitles carry JSON keys. The four edge spacings are read through an
 * optional spacing configuration.
 */
package com.zomato.ui.lib.utils.rv.data

import androidx.lifecycle.LiveData
import app.ui.recycler.decor.BackgroundColorItem
import app.ui.snippet.listener.Identifiable
import app.ui.snippet.listener.PositionAware
import app.ui.snippet.listener.TitleHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData

/**
 * The position, spacing configuration, background colour, layout config, text data and letter
 * spacing are var, so they can be changed after construction; the position starts at
 * Int.MIN_VALUE.
 */
data class TitleRvData(
    @Expose @SerializedName("title")
    override val titleData: TextData?,
    @Expose @SerializedName("subtitle")
    val subtitleData: TextData?,
    @Expose @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    val buttonData: ButtonData? = null,
    val titleImage: ImageData? = null,
    val isAllCaps: Boolean = false,
    var textData: ZTextData? = null,
    var letterSpacing: Float = 0f,
    val visibleLD: LiveData<Boolean>? = null,
    @Expose @SerializedName("vertical_subtitles")
    val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    override val id: String? = null,
    var layoutConfigData: LayoutConfigData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var position: Int = Int.MIN_VALUE,
    val cornerRadius: Float? = null
) : TitleHolder, UniversalRvData, BackgroundColorItem, Identifiable, SpacingConfigurationHolder,PositionAware {
    /**
     * Each spacing getter reads the current spacingConfiguration on every access and falls back to
     * 0, so with no configuration set all four edges return 0.
     */
    override val bottomSpacing: Int get() = (spacingConfiguration?.bottomSpacing ?: 0)
    override val topSpacing: Int get() = (spacingConfiguration?.topSpacing ?: 0)
    override val rightSpacing: Int get() = (spacingConfiguration?.rightSpacing ?: 0)
    override val leftSpacing: Int get() = (spacingConfiguration?.leftSpacing ?: 0)
}
