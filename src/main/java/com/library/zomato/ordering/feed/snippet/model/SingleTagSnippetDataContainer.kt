package com.library.zomato.ordering.feed.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.action.ActionData
import java.io.Serializable

/**
 * One tag of a post's tag row. Its data is also the action data of a tag search, so a tap on a
 * tag with a post key searches reviews by that tag.
 */
data class SingleTagSnippetDataContainer(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("data") val data: Data? = null
) : Serializable {

    data class Data(
        @Expose @SerializedName("id") val id: Int? = null,
        @Expose @SerializedName("text") val text: String? = null,
        @Expose @SerializedName("text_color") val textColor: ColorData? = null,
        @Expose @SerializedName("post_key") val postKey: String? = null
    ) : ActionData, Serializable
}
