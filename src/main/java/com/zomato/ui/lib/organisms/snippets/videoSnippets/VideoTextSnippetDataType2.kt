/*
 * Data for a second video-and-text snippet layout, which adds a restaurant rating block. The list
 * it sits in can read its spacing and background colour. The four spacing getters read
 * spacingConfiguration on every access, so assigning a new configuration changes the reported
 * spacing at once.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import snippet.rating.data.RatingSnippetData
import app.ui.recycler.decor.BackgroundColorItem as BackgroundColorHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.io.Serializable

class VideoTextSnippetDataType2(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("description") val description: TextData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("media") val video: NetworkVideoData? = null,
    @Expose @SerializedName("restaurant") val restaurant: RatingSnippetData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var bgColor: ColorData? = null
) : BaseSnippetData(), SpacingConfigurationHolder, UniversalRvData, Serializable, BackgroundColorHolder {
    /**
     * Falls back to 0 when no configuration is set. For example, a null spacingConfiguration gives
     * 0 for left, right, top and bottom alike.
     */
    override val leftSpacing: Int get() {
        return (spacingConfiguration?.leftSpacing ?: 0)
    }

    override val rightSpacing: Int get() {
        return (spacingConfiguration?.rightSpacing ?: 0)
    }

    override val topSpacing: Int get() {
        return (spacingConfiguration?.topSpacing ?: 0)
    }

    override val bottomSpacing: Int get() {
        return (spacingConfiguration?.bottomSpacing ?: 0)
    }

    /**
     * Both tracking hooks return a constant true, so impressions and clicks of this snippet are
     * switched off whatever the data holds.
     */
    override fun disableImpressionTracking() = true

    override fun disableClickTracking() = true
}
