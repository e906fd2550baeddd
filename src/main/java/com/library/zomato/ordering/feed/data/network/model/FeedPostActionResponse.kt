/*
 * Reply to a post action call: an overall status plus the list of actions, each with its own
 * status.
 */
package com.library.zomato.ordering.feed.data.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeedPostActionResponse(
    @SerializedName("status")
    @Expose
    val status: String?,
    @SerializedName("actions")
    @Expose
    val actions : List<FeedPostAction>?,
)
