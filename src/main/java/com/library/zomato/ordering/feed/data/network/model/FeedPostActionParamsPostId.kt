/*
 * Action params carrying a single post id, serialized under the post_id key.
 */
package com.library.zomato.ordering.feed.data.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeedPostActionParamsPostId(
    @SerializedName("post_id")
    @Expose
    val postId: String?
) : FeedPostActionParams()
