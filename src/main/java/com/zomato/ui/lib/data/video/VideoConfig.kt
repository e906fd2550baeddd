/*
 * Serializable player settings mapped by Gson, whose Int switches default to 0 or 1 and whose
 * orientation uses the companion constants.
 */
package com.zomato.ui.lib.data.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All parameters have defaults, so VideoConfig() gives seekbar and force-full-screen 0, mute,
 * expandable and autoplay 1, landscape orientation, and both bitrates 0.
 */
class VideoConfig constructor(
    @SerializedName("show_seekbar")
    @Expose
    var showSeekbar: Int? = 0,

    @SerializedName("show_mute")
    @Expose
    var showMute: Int? = 1,

    @SerializedName("expandable")
    @Expose
    var expandable: Int? = 1,

    @SerializedName("autoplay")
    @Expose
    var autoplay: Int? = 1,

    @SerializedName("orientation")
    @Expose
    val orientation: Int? = VIDEO_ORIENTATION_LANDSCAPE,

    @SerializedName("force_full_screen")
    @Expose
    var forceFullScreen: Int? = 0,

    @SerializedName("initial_bitrate")
    @Expose
    val initialBitrate: Long? = 0,

    @SerializedName("max_bitrate")
    @Expose
    val maxBitrate: Long? = 0
) : Serializable {

    companion object {
        const val VIDEO_ORIENTATION_LANDSCAPE: Int = 1

        const val VIDEO_ORIENTATION_PORTRAIT: Int = 2
    }
}
