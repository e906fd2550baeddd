/*
 * Models a second story page layout read from JSON by Gson, pairing media with titles, images and
 * a ZStoryBottomContainer. Like its siblings it extends BaseTrackingData and implements
 * IZStoryPageTypeData. Serializable lets it pass through Java serialization only if each held type
 * is serializable too.
 */
package com.library.zomato.ordering.aldaNor.data

import com.library.zomato.ordering.aldaNor.IZStoryPageTypeData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.GradientColorData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseTrackingData
import java.io.Serializable

/**
 * Every property is nullable with a null default, so a payload that lacks, say, media or
 * bottom_container still parses, and the caller must decide what to show.
 */
data class ZStoryType2Data(
    @SerializedName("id")
    @Expose
    val id: String? = null,

    @SerializedName("gradient")
    @Expose
    val gradient: GradientColorData? = null,

    @SerializedName("image")
    @Expose
    val image: ImageData? = null,

    @SerializedName("top_image")
    @Expose
    val topImage: ImageData? = null,

    @SerializedName("duration")
    @Expose
    val duration: Long? = null,

    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData? = null,

    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData? = null,

    @SerializedName("media")
    @Expose
    val media: Media? = null,

    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: ZStoryBottomContainer? = null

) : BaseTrackingData(), Serializable, IZStoryPageTypeData
