/*
 * Wraps the top-level "response" object of the post-order JSON, which may be absent.
 */
package com.library.zomato.ordering.postorder.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PostOrderBaseResponse(
    @Expose @SerializedName("response") val response: PostOrderResponse?
)
