/*
 * Minimal video snippet model with an optional title, description and video, each read from the
 * JSON key named in @SerializedName. As a data class, its equality and hashCode come from these
 * three properties only.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.BaseSnippetData
import java.io.Serializable

data class VideoTextSnippetDataType3(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("description") val description: TextData? = null,
    @Expose @SerializedName("media") val video: NetworkVideoData? = null,
) : BaseSnippetData(), Serializable
