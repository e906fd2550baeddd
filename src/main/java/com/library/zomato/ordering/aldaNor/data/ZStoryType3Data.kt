/*
 * Reads the leanest story page from JSON: a background ColorData, one Media, a duration and a
 * bottom container, each keyed by @SerializedName.
 */
package com.library.zomato.ordering.aldaNor.data

import com.library.zomato.ordering.aldaNor.IZStoryPageTypeData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.BaseTrackingData
import java.io.Serializable

/**
 * Null defaults give Gson a no-argument constructor, so omitted keys stay null, and only these
 * five parameters take part in equals and hashCode.
 */
data class ZStoryType3Data(
    @SerializedName("id")
    @Expose
    val id: String? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColorData: ColorData? = null,

    @SerializedName("media")
    @Expose
    val media: Media? = null,

    @SerializedName("duration")
    @Expose
    val duration: Long? = null,

    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: ZStoryBottomContainer? = null,

) : BaseTrackingData(), Serializable, IZStoryPageTypeData
