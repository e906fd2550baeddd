/*
 * Section item whose "data" is a VideoSnippetResponseDataWrapper, so that wrapper's own adapter
 * parses the layout and the payload.
 */
package com.zomato.ui.lib.data.video.timeDependant

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MediaSectionRestaurantModel : VideoTimeDependantSectionItem() {

    @SerializedName("data")
    @Expose
    val data: VideoSnippetResponseDataWrapper? = null
}
