/*
 * Start and end time of a section item, both defaulting to TIME_UNSET; an explicit JSON null sets
 * null instead.
 */
package com.zomato.ui.lib.data.video.timeDependant

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VideoTimeDependantSectionItemMetaData(
    @SerializedName("start_time")
    @Expose
    val startTime: Int? = VideoTimeDependantSection.TIME_UNSET,

    @SerializedName("end_time")
    @Expose
    val endTime: Int? = VideoTimeDependantSection.TIME_UNSET
) : Serializable
