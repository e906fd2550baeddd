/*
 * One entry of the container, with image, prefix icon, title, subtitle, gradient and corner
 * radius, each read by Gson from the JSON key in its SerializedName.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.GradientColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import app.ui.snippet.listener.ImageHolder
import app.ui.snippet.listener.SubtitledItem
import java.io.Serializable

/**
 * Every field is nullable with a null default; imageData, titleData and subtitleData override
 * ImageHolder and SubtitledItem members, so code written against those interfaces reads them.
 */
data class ImageTagBottomContainerItem(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,

    @SerializedName("prefix_icon")
    @Expose
    val iconData: IconData? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("gradient")
    @Expose
    val gradientColorData: GradientColorData? = null,

    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Int? = null

) : ImageHolder, SubtitledItem, Serializable
