/*
 * Base class for every timed section item, carrying its timing metadata and its type string. The
 * class-level adapter picks a subclass from "type", and private setters leave both fields for Gson
 * to fill.
 */
package com.zomato.ui.lib.data.video.timeDependant

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(VideoTimeDependantSectionItemDeserializer::class)
open class VideoTimeDependantSectionItem: Serializable {

    @SerializedName(VideoTimeDependantSection.META)
    @Expose
    var meta: VideoTimeDependantSectionItemMetaData? = null
        private set

    @SerializedName(VideoTimeDependantSection.TYPE)
    @Expose
    var type: String? = null
        private set

}
