/*
 * Describes a media snippet made of a title, a subtitle, a description, an image and a network
 * video. It also carries spacing, a background color and a selection flag. Gson reads the content
 * fields by key, while the remaining fields are set in code. The class turns off click and
 * impression tracking for every instance.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type20

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.BackgroundColorItem
import java.io.Serializable

/**
 * A plain class rather than a data class, so equality is by identity. Every parameter defaults to
 * null or false, so an empty JSON object still builds an instance. The subtitle comes from
 * "subtitle1" and the video from "media".
 */
class ImageTextSnippetDataType20(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle: TextData? = null,
    @Expose @SerializedName("description") val description: TextData? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("media") val video: NetworkVideoData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var bgColor: ColorData? = null,
    var isSelected: Boolean = false
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder, Serializable, BackgroundColorItem {

    /**
     * Each of the four spacing getters returns the inherited value unchanged.
     */
    override val topSpacing: Int get() = super.topSpacing

    override val bottomSpacing: Int get() = super.bottomSpacing

    override val rightSpacing: Int get() = super.rightSpacing

    override val leftSpacing: Int get() = super.leftSpacing

    /**
     * Always true, so clicks on this snippet are not tracked.
     */
    override fun disableClickTracking(): Boolean {
        return true
    }

    /**
     * Always true, so impressions of this snippet are not tracked.
     */
    override fun disableImpressionTracking(): Boolean {
        return true
    }
}
