/*
 * Action params carrying a single user id, serialized under the user_id key.
 */
package com.library.zomato.ordering.feed.data.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeedPostActionParamsUserId(
    @SerializedName("user_id")
    @Expose
    val userId: String?
):FeedPostActionParams()
