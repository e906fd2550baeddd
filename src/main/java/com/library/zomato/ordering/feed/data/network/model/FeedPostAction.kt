/*
 * Models one post action for Gson; params is typed Any, so any params object is written by its
 * runtime class but read back as generic maps.
 */
package com.library.zomato.ordering.feed.data.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeedPostAction(
    @SerializedName("type")
    @Expose
    val type: String?,
    @SerializedName("params")
    @Expose
    val params: Any?,
    @SerializedName("id")
    @Expose
    val id: Int = 0,
    @SerializedName("status")
    @Expose
    val status: String? = null,
)
