/*
 * Describes a timing window to show: display text plus start and end times.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData

import java.io.Serializable

/**
 * Times stay raw strings, unparsed here; absent keys leave null.
 */
data class DisplayTiming(

    @SerializedName("display_text")
    @Expose
    val displayTextData: TextData? = null,

    @SerializedName("start_time")
    @Expose
    val startTime: String? = null,

    @SerializedName("end_time")
    @Expose
    val endTime: String? = null,

) : Serializable
