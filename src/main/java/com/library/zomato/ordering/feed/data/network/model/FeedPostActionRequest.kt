/*
 * Wraps one FeedPostAction under the actions key, unlike the response's list.
 */
package com.library.zomato.ordering.feed.data.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeedPostActionRequest(
    @SerializedName("actions")
    @Expose
    val actions: FeedPostAction?
)
