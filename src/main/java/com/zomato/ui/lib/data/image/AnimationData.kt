/*
 * Describes an animation asset read from JSON: url, height and width as strings, a name, play and
 * repeat settings, and a height ratio that defaults to 1. It also tracks a runtime playback state.
 */
package com.zomato.ui.lib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AnimationData(
    @Expose
    @SerializedName("url")
    var url: String? = null,
    @Expose
    @SerializedName("height")
    var height: String? = null,
    @Expose
    @SerializedName("width")
    val width: String? = null,
    @Expose
    @SerializedName("image_name")
    val imageName: String? = null,
    @Expose
    @SerializedName("animate")
    val animate: Boolean? = true,
    @Expose
    @SerializedName("repeat")
    val repeat: Boolean? = null,
    @Expose
    @SerializedName("repeat_count")
    val repeatCount: Int? = null,
    @Expose
    @SerializedName("height_ratio")
    val heightRatio: Float = 1f
) : Serializable {
    /**
     * This is declared in the class body, so copy, equals and hashCode ignore it. It starts at
     * DEFAULT, and the companion defines DEFAULT, LOADED and PLAYED as 0, 1 and 2.
     */
    var currentState = DEFAULT

    companion object {
        const val DEFAULT = 0
        const val LOADED = 1
        const val PLAYED = 2
    }
}
