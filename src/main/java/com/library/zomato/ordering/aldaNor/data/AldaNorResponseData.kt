/*
 * Gson model of a story-collections response: a list of collections plus two nullable ColorData
 * values read from the progress color keys.
 */
package com.library.zomato.ordering.aldaNor.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import java.io.Serializable

data class AldaNorResponseData(
    @SerializedName("story_collections")
    @Expose
    val storyCollections: List<AldaNorCollectionData>,
    @SerializedName("progress_bg_color")
    @Expose
    val progressBgColor: ColorData?,
    @SerializedName("progress_color")
    @Expose
    val progressColor: ColorData?
) : Serializable
