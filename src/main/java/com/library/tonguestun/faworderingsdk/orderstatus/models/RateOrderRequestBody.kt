/*
 * Request body for rating an order: a required integer rating plus an optional comment and tags.
 */
package com.library.tonguestun.faworderingsdk.orderstatus.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson omits null fields by default, so a rating with no comment or tags is sent as rating alone.
 */
class RateOrderRequestBody(
    @Expose @SerializedName("rating")
    val rating: Int,
    @Expose @SerializedName("content")
    val comment: String? = null, // the content of rating
    @Expose @SerializedName("tags")
    val tags: Map<String, List<String>>? = null // the tags for rating
) : Serializable
