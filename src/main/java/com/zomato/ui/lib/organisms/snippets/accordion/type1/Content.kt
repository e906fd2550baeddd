/*
 * Holds the body as an optional list of timeline entries read from the JSON key timeline.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Content(
    @Expose @SerializedName("timeline") var timeline: List<Timeline>? = null,
) : Serializable
