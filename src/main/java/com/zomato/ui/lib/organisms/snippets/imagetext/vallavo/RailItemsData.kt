/*
 * Describes one item in a media rail: the media it shows and the action used when it is tapped.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.vallavo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Position and isPlayedOnce have no Gson annotations and are mutable; position stays Int.MIN_VALUE
 * and isPlayedOnce stays false until other code sets them.
 */
data class RailItemsData(
    @SerializedName("media_content")
    @Expose
    val media: Media? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,

    var position: Int = Int.MIN_VALUE,
    var isPlayedOnce: Boolean = false

) : Serializable, UniversalRvData
