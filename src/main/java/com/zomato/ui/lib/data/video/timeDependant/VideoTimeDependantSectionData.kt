/*
 * Holds a section's type and its item list. Gson builds each element through the item
 * deserializer, so any element it cannot map becomes a null entry.
 */
package com.zomato.ui.lib.data.video.timeDependant

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VideoTimeDependantSectionData(
        @SerializedName(VideoTimeDependantSection.SECTION_TYPE)
        @Expose
        val sectionType: String? = null,

        @SerializedName(VideoTimeDependantSection.SECTION_ITEMS)
        @Expose
        val sectionItems: ArrayList<VideoTimeDependantSectionItem>? = null,
) : Serializable
