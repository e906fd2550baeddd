/*
 * Gson model of a playlist response: the snippet results, a page title, share data and the index
 * of the item to start on, all Serializable so it can be stored in a Bundle.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.video.ShareData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor that Gson uses. A missing
 * "active_index" key stays 0, while an explicit JSON null sets it to null.
 */
class PlaylistData(
    @SerializedName("results")
    @Expose
    val results: List<SnippetResponseData>? = null,
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("share_data")
    val shareData: ShareData? = null,
    @Expose
    @SerializedName("active_index")
    val activeIndex: Int? = 0
) : Serializable
